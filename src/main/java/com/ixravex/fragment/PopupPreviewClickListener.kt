/*
 * Handles the popup-menu preview tap. It dismisses the popup, builds the S3 object URL of the file
 * at the position and converts it with getPrivateUrlFromAWS. It then loads it as a bitmap into a
 * PopupImageTarget, which opens the file dialog.
 */
package com.ixravex.fragment

import android.view.View
import android.widget.PopupWindow

import com.bumptech.glide.Glide
import com.ixravex.utils.Utils

class PopupPreviewClickListener(private val fragment: MyBookCashBookFragment, private val popupWindow: PopupWindow, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        popupWindow.dismiss()
        // folder_path and fileName are joined directly, so folder_path must carry its own trailing
        // slash.
        val objectUrl = "https://" + fragment.sessionManager.s3Bucket + ".s3.amazonaws.com/" + fragment.sbookDataList[position].folder_path + fragment.sbookDataList[position].fileName
        val privateUrlFromAWS = Utils.getPrivateUrlFromAWS(fragment.sessionManager, objectUrl)
        Glide.with(fragment.context!!)
                .asBitmap()
                .load(privateUrlFromAWS)
                .into(PopupImageTarget(fragment, position))
    }
}
