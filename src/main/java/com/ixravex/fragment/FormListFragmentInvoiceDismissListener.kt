/*
 * A click listener that closes the Dialog it was built with and ignores the clicked view.
 */
package com.ixravex.fragment

import android.app.Dialog
import android.view.View

class FormListFragmentInvoiceDismissListener(private val dialogAlert: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialogAlert.dismiss()
    }
}
