package com.ixravex.fragment

import android.os.Handler
import android.view.View

class BottomDialogClickListener5 (val fragment: MyLocalFragment,
                                  val position: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Starts the scanner 500 ms after the tap.
        Handler().postDelayed(BottomDialogRunnable5(this), 500)
    }
}
