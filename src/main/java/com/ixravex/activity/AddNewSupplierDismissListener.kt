/*
 * Click handler for dialog buttons that dismisses the dialog it came from, ignoring null.
 */
package com.ixravex.activity

import android.content.DialogInterface

internal object AddNewSupplierDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
