/*
 * Singleton button handler that dismisses the dialog that raised the click, whichever button was
 * pressed.
 */
package com.ixravex.fragment

import android.content.DialogInterface

object RenameDialogCloseListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

}
