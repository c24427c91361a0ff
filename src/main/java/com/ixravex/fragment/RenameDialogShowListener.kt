/*
 * When the dialog appears, sets myListener as the click handler of its positive button.
 */
package com.ixravex.fragment

import android.content.DialogInterface
import android.view.View

import androidx.appcompat.app.AlertDialog

class RenameDialogShowListener(
    private val alertDialog: AlertDialog,
    private val myListener: View.OnClickListener
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        // getButton only gives the button once the dialog is shown. A listener set directly on the
        // button also stops the automatic dismiss on tap.
        val positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        positiveButton.setOnClickListener(myListener)
    }
}
