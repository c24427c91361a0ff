/*
 * Puts off a delete tap by 500 ms by posting BottomDialogDeleteRunnable, which reads this
 * listener's fragment, position, isScan and isBatch.
 */
package com.ixravex.fragment

import android.os.Handler
import android.view.View

class BottomDialogDeleteListener(val fragment: MyLocalFragment, val position: Int, val isScan: Boolean,
                                 val isBatch: Boolean) : View.OnClickListener {

    override fun onClick(v: View?) {
        Handler().postDelayed(BottomDialogDeleteRunnable(this), 500)
    }
}
