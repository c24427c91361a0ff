/*
 * Dismisses the dialog passed at construction on every click of the view it listens to.
 */
package com.ixravex.fragment

import android.app.Dialog
import android.view.View

internal class TransactionInvoiceImageClickListener(private val dialogAlert: Dialog):View.OnClickListener {
    override fun onClick(view: View?) {
        dialogAlert.dismiss()
    }
}
