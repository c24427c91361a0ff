/*
 * Handles the bottom-sheet preview tap. It closes the sheet, builds the S3 object URL of the file
 * at the position and gets a private URL from Utils. It then loads that URL as a bitmap into a
 * BottomSheetImageTarget, which opens the file dialog.
 */
package com.ixravex.fragment

import android.view.View

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixravex.utils.Utils

class BottomSheetPreviewClickListener(private val fragment: MyBookCashBookFragment, private val dialog: BottomSheetDialog, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        val objectUrl = "https://" + fragment.sessionManager.s3Bucket + ".s3.amazonaws.com/" + fragment.sbookDataList[position].folder_path + fragment.sbookDataList[position].fileName
        val privateUrlFromAWS = Utils.getPrivateUrlFromAWS(fragment.sessionManager, objectUrl)
        // context!! throws if the fragment is detached when the tap arrives.
        Glide.with(fragment.context!!)
                .asBitmap()
                .load(privateUrlFromAWS)
                .into(BottomSheetImageTarget(fragment, position))
    }
}
