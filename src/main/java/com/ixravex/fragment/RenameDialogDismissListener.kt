/*
 * Singleton button handler that only dismisses the dialog it receives, exactly as
 * RenameDialogCloseListener does.
 */
package com.ixravex.fragment

import android.content.DialogInterface

object RenameDialogDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
