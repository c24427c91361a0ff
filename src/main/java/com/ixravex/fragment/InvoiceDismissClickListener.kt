/*
 * Click listener whose only action is to dismiss the dialog given to its constructor.
 */
package com.ixravex.fragment

import android.app.Dialog
import android.view.View

class InvoiceDismissClickListener(private val dialogAlert: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialogAlert.dismiss()
    }
}
