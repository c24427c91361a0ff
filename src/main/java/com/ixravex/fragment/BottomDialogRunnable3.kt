package com.ixravex.fragment

internal class BottomDialogRunnable3 (private val listener: BottomDialogClickListener3) : Runnable{
    override fun run() {
        // Closes the bottom dialog first, then opens the tag dialog.
        listener.fragment.dialog.dismiss()
        listener.fragment.openTagDialog()
    }
}
