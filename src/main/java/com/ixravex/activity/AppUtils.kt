package com.ixravex.activity

import android.app.Dialog

/**
 * Keeps the progress dialog of a running request; dismissDialog closes it when one is open.
 */
object AppUtils {
    private var dialog: Dialog? = null

    fun dismissDialog() {
        if (dialog != null && dialog!!.isShowing) dialog!!.dismiss()
        dialog = null
    }
}
