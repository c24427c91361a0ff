/*
 * After the delay, closes the fragment's dialog and then passes the stored position, isScan and
 * isBatch to onDeleteOptionClicked.
 */
package com.ixravex.fragment

class BottomDialogDeleteRunnable(private val listener: BottomDialogDeleteListener) : Runnable {
    override fun run() {
        listener.fragment.dialog.dismiss()
        listener.fragment.onDeleteOptionClicked(listener.position,listener.isScan,listener.isBatch)
    }

}
