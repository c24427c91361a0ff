/*
 * Handles a tap in the bottom dialog by posting BottomDialogClickRunnable, built with this
 * listener, to run 500 ms later.
 */
package com.ixravex.fragment

import android.os.Handler
import android.view.View

class BottomDialogClickListener(
    val fragment: MyLocalFragment,
    val isScan: Boolean,
    val isBatch: Boolean,
    val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        Handler().postDelayed(BottomDialogClickRunnable(this), 500)
    }

}
