/*
 * A click listener that closes the Dialog it was built with and ignores the clicked view.
 */
package com.ixravex.fragment

import android.app.Dialog
import android.view.View

class CashbookListLimitDismissListener(private val dialogAlertForLimit: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialogAlertForLimit.dismiss()
    }
}
