/*
 * Click handler that, after a 500 ms delay, has BottomDialogEditTagsRunnable close the fragment's
 * dialog and open its tag dialog.
 */
package com.ixravex.fragment

import android.os.Handler
import android.view.View

class BottomDialogEditTagsListener (val fragment: MyLocalFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        Handler().postDelayed(BottomDialogEditTagsRunnable(this), 500)
    }
}
