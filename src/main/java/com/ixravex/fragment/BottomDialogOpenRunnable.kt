/*
 * Closes the dialog, passes false to the adapter's updateDoubleTap, then shows the chosen file's
 * image, picking the list by the same isScan, isBatch and non-empty test as the attach and share
 * runnables.
 */
package com.ixravex.fragment

internal class BottomDialogOpenRunnable (private val listener: BottomDialogOpenListener) : Runnable{
    override fun run() {
        listener.fragment.dialog.dismiss()
        listener.fragment.myLocalAdapter.updateDoubleTap(false)
        listener.fragment.showImageView(
            (if (!listener.isScan && listener.isBatch && listener.fragment.myLocalScanDataList.size > 0) listener.fragment.myLocalScanDataList
        else listener.fragment.myLocalDataList)[listener.position].filePath)
    }
}
