/*
 * Handles a click on a bottom dialog entry by waiting 500 ms, closing the activity's dialog,
 * copying the untagged image's name and path into the activity's selection, and then opening the
 * tag dialog.
 */
package com.ixravex.activity

import android.os.Handler
import android.text.TextUtils
import android.view.View

import com.ixravex.model.MyLocalData

class BottomDialogOpenListener(
        val activity: TagCreateAndListingActivity,
        val unTagImages: MyLocalData?,
        val isUnTagged:Boolean) : View.OnClickListener {
    override fun onClick(v: View?) {
        val handler = Handler()
        handler.postDelayed(object : Runnable {
            override fun run() {
                activity.dialog.dismiss()
                // A blank filename or filePath keeps the activity's previous value, but
                // unTagImages itself must be non-null or the task throws.
                activity.selectedImageName = if (!TextUtils.isEmpty(unTagImages!!.filename)) unTagImages.filename else activity.selectedImageName
                activity.selectedImagePath = if (!TextUtils.isEmpty(unTagImages!!.filePath)) unTagImages.filePath else activity.selectedImagePath
                activity.openTagDialog(isUnTagged)
            }
        }, 500)
    }


}
