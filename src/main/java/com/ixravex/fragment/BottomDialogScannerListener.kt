/*
 * Carries a fragment and a scan-list position into BottomDialogScannerRunnable, which reads both
 * when the delayed click runs.
 */
package com.ixravex.fragment

import android.os.Handler
import android.view.View

class BottomDialogScannerListener (val fragment: MyLocalFragment,
                                  val position: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Starts the scanner 500 ms after the tap.
        Handler().postDelayed(BottomDialogScannerRunnable(this), 500)
    }
}
