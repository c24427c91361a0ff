/*
 * Dismisses the limit dialog held by the handler's fragment when clicked, and does nothing if that
 * dialog is null.
 */
package com.ixravex.fragment

import android.view.View

internal class OpenLimitDialogClickListener(private val handler: OpenLimitDialogRunnable) : View.OnClickListener {
    override fun onClick(v: View?) {
        val dialogAlertForLimit = handler.fragment.dialogAlertForLimit
        if (dialogAlertForLimit != null) {
            dialogAlertForLimit.dismiss()
        }
    }
}
