package com.ixravex.activity

import android.content.DialogInterface

/**
 * Click listener of the color picker dialog that does nothing.
 */
internal object NoOpDialogClickListener : DialogInterface.OnClickListener {
    /**
     * Ignores both the dialog and which button was pressed.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // no-op
    }
}
