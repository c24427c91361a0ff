/*
 * Handles the popup-menu share tap. It dismisses the popup, builds the raw S3 object URL of the
 * file at the position and posts a PopupShareRunnable to the UI thread to share it.
 */
package com.ixravex.fragment

import android.view.View
import android.widget.PopupWindow

class PopupShareClickListener(private val fragment: MyBookCashBookFragment, private val popupWindow: PopupWindow, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        popupWindow.dismiss()
        val objectUrl = "https://" + fragment.sessionManager.s3Bucket + ".s3.amazonaws.com/" + fragment.sbookDataList[position].folder_path + fragment.sbookDataList[position].fileName
        fragment.activity!!.runOnUiThread(PopupShareRunnable(fragment, objectUrl))
    }
}
