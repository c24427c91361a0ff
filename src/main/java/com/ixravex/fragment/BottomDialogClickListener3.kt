package com.ixravex.fragment

import android.os.Handler
import android.view.View

class BottomDialogClickListener3 (val fragment: MyLocalFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Waits 500 ms before closing the dialog and opening tags.
        Handler().postDelayed(BottomDialogRunnable3(this), 500)
    }
}
