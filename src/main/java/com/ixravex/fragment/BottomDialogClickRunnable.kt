package com.ixravex.fragment

internal class BottomDialogClickRunnable(private val listener: BottomDialogClickListener) : Runnable {
    override fun run() {
        listener.fragment.dialog.dismiss()
        // The edit action: the picked page goes back to the scanner. As for the other actions, a
        // batch item reads the scan list only while it has entries.
        listener.fragment.onBatchImageClick(listener.position,
            (if (!listener.isScan && listener.isBatch && listener.fragment.myLocalScanDataList.size > 0) listener.fragment.myLocalScanDataList
            else listener.fragment.myLocalDataList)[listener.position].filePath)
    }
}
