/*
 * Click handler that waits 500 ms, then runs BottomDialogShareRunnable, which reads the fragment,
 * scan and batch flags and position kept here.
 */
package com.ixravex.fragment

import android.os.Handler
import android.view.View

class BottomDialogShareListener (val fragment: MyLocalFragment,
                                  val isScan: Boolean, val isBatch: Boolean,
                                  val position: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        Handler().postDelayed(BottomDialogShareRunnable(this), 500)
    }
}
