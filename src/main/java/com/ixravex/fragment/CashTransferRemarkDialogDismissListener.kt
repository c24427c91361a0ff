/*
 * Click listener that dismisses its stored dialog, no matter which view fired.
 */
package com.ixravex.fragment

import android.app.Dialog
import android.view.View

internal class CashTransferRemarkDialogDismissListener(private val dialogAlert: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialogAlert.dismiss()
    }
}
