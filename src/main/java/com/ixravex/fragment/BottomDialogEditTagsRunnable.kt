/*
 * Closes the fragment's bottom dialog first, then opens the tag dialog on the same fragment.
 */
package com.ixravex.fragment

internal class BottomDialogEditTagsRunnable (private val listener: BottomDialogEditTagsListener) : Runnable{
    override fun run() {
        listener.fragment.dialog.dismiss()
        listener.fragment.openTagDialog()
    }
}
