/*
 * Closes the fragment's dialog and starts DocScannerMainActivity for one entry of
 * myLocalScanDataList, passing session values and that entry's filename and filePath as extras. It
 * reads fragment and position from a BottomDialogScannerListener.
 */
package com.ixravex.fragment

import android.content.Intent
import com.ixravex.utils.Constants
import vi.pdfscanner.activity.DocScannerMainActivity
import vi.pdfscanner.main.Const

internal class BottomDialogScannerRunnable (private val listener: BottomDialogScannerListener) : Runnable{
    override fun run() {
        listener.fragment.dialog.dismiss()
        // Clears both FROM_SCAN and FROM_NOTE on Const before the scanner activity is started.
        Const.FROM_SCAN = false
        Const.FROM_NOTE = false

        // The entry always comes from myLocalScanDataList, whatever the scan or batch mode;
        // activity!! throws if the fragment is no longer attached.
        listener.fragment.startActivity(Intent(listener.fragment.activity!!, DocScannerMainActivity::class.java)
            .putExtra("IS_SUBSCRIBE", listener.fragment.sessionManager.isSubscribe)
            .putExtra("KEY_MERCHANT", listener.fragment.sessionManager.merchantId)
            .putExtra(Constants.PATH, listener.fragment.myLocalScanDataList[listener.position].filename)
            .putExtra("FOLDER", listener.fragment.sessionManager.rootFolder)
            .putExtra("FILE_PATH_LOCAL", listener.fragment.myLocalScanDataList[listener.position].filePath)
            .putExtra("ACCESS_REQUEST", listener.fragment.sessionManager.accessToken)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))

        // Passing 0 for both enter and exit animations makes the switch to the scanner appear
        // without a transition.
        listener.fragment.activity!!.overridePendingTransition(0, 0)
    }
}
