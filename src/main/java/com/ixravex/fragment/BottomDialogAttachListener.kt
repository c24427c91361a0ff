/*
 * Click handler that waits 500 ms on the clicking thread's Looper, then runs
 * BottomDialogAttachRunnable, which reads the fragment, flags and position kept here.
 */
package com.ixravex.fragment

import android.os.Handler
import android.view.View

class BottomDialogAttachListener (val fragment: MyLocalFragment,
                                  val isScan: Boolean, val isBatch: Boolean,
                                  val position: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        Handler().postDelayed(BottomDialogAttachRunnable(this), 500)
    }
}
