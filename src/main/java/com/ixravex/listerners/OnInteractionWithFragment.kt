/*
 * Callbacks for a clicked View, for delete and save actions, for a request code sent with a
 * Branch, message and title, and for an image File.
 */
package com.ixravex.listerners

import android.view.View
import com.ixravex.roomDB.entity.Branch
import java.io.File

interface OnInteractionWithFragment {
    fun onClickOfFragmentView(v: View)
    fun onDeleteData()
    fun onSaveData()
    /**
     * The Branch argument is named userMobile.
     */
    fun onClickOfFragmentPassReqCode(
            requestCode: Int, userMobile: Branch,
            message: String, title: String
    )
    fun onGetImageFile(photoFile: File)
}
