/*
 * Click handler that waits 500 ms, then runs BottomDialogPropertiesRunnable; its constructor takes
 * position before the two flags, unlike the other bottom-dialog listeners.
 */
package com.ixravex.fragment

import android.os.Handler
import android.view.View

class BottomDialogPropertiesListener (val fragment: MyLocalFragment,
                                  val position: Int,
                                  val isScan: Boolean, val isBatch: Boolean) : View.OnClickListener {

    override fun onClick(view: View?) {
        Handler().postDelayed(BottomDialogPropertiesRunnable(this), 500)
    }
}
