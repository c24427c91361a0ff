/*
 * Closes the bottom dialog, then opens the metadata dialog with this listener's position and scan
 * and batch flags.
 */
package com.ixravex.fragment

internal class BottomDialogPropertiesRunnable (private val listener: BottomDialogPropertiesListener) : Runnable{
    override fun run() {
        listener.fragment.dialog.dismiss()
        listener.fragment.openMetaDataDialog(listener.position, listener.isScan, listener.isBatch)
    }
}
