/*
 * Dismisses the dialog it was built with whenever the view it is attached to is clicked.
 */
package com.ixravex.fragment

import android.app.Dialog
import android.view.View

class NeedHelpClickListener(private val dialogAlert: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialogAlert.dismiss()
    }

}
