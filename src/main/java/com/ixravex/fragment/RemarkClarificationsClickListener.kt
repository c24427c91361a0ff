/*
 * Closes the Dialog passed to the constructor whenever the view it is attached to is clicked.
 */
package com.ixravex.fragment

import android.app.Dialog
import android.view.View

internal class RemarkClarificationsClickListener(private val dialogAlert: Dialog) : View.OnClickListener {

    override fun onClick(view: View) {
        dialogAlert.dismiss()
    }
}
