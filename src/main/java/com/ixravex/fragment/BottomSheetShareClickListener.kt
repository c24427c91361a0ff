/*
 * Handles the bottom-sheet share tap. It closes the sheet, builds the S3 object URL of the file at
 * the position and posts a BottomSheetShareRunnable to the UI thread.
 */
package com.ixravex.fragment

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShareClickListener(private val fragment: MyBookCashBookFragment, private val dialog: BottomSheetDialog, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        val objectUrl = "https://" + fragment.sessionManager.s3Bucket + ".s3.amazonaws.com/" + fragment.sbookDataList[position].folder_path + fragment.sbookDataList[position].fileName
        // Unlike the preview listener, this passes the raw object URL, not the result of
        // getPrivateUrlFromAWS.
        fragment.activity!!.runOnUiThread(BottomSheetShareRunnable(fragment, objectUrl))
    }
}
