/*
 * Close-button handler that dismisses the activity's current voucher type dialog, if one is set.
 */
package com.ixravex.activity

import android.view.View

internal class VoucherTypeCloseListener(private val dialogRunnable: VoucherTypeDialogRunnable) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // The dialog is read from the activity at click time, so whichever dialog the runnable
        // last stored is the one closed.
        dialogRunnable.activity.dialogAlertForSubmiitedCount?.dismiss()
    }
}
