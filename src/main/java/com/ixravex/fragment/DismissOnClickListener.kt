/*
 * Click listener that dismisses the dialog given at construction, whichever view was clicked.
 */
package com.ixravex.fragment

import android.app.Dialog
import android.view.View

class DismissOnClickListener(dialogAlert: Dialog) : View.OnClickListener {

    private val dialogAlert = dialogAlert;

     override fun onClick(v: View?) {
         this.dialogAlert.dismiss()
    }

}
