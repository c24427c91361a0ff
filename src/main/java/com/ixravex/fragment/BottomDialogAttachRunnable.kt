/*
 * Closes the fragment's bottom dialog and, only for a usable selected branch, stores the chosen
 * file's path in imgUrlForAddFrom and asks sbookViewModel for the book list.
 */
package com.ixravex.fragment

internal class BottomDialogAttachRunnable (private val listener: BottomDialogAttachListener) : Runnable{
    override fun run() {
        listener.fragment.dialog.dismiss()

        // The branch must have a positive id, status 1 and cash_book_active 1; otherwise the
        // dialog just closes and nothing is stored.
        if (listener.fragment.sessionManager.selectedBranch.id > 0 &&
            listener.fragment.sessionManager.selectedBranch.status == 1 &&
            listener.fragment.sessionManager.selectedBranch.cash_book_active == 1) {
            // The scan list is used only when isScan is false, isBatch is true and that list is
            // non-empty; e.g. isScan=false, isBatch=true with 3 scan items reads
            // myLocalScanDataList[position].
            listener.fragment.imgUrlForAddFrom =
                (if (!listener.isScan && listener.isBatch && listener.fragment.myLocalScanDataList.size > 0) listener.fragment.myLocalScanDataList
            else listener.fragment.myLocalDataList)[listener.position].filePath
            listener.fragment.sbookViewModel.getBookByForm()
        }
    }
}
