/*
 * Handles a click on a bottom dialog entry by waiting 500 ms on a main-looper Handler, then
 * closing the activity's dialog and showing an image.
 */
package com.ixravex.activity

import android.os.Handler
import android.view.View

import com.ixravex.model.MyLocalData
import com.ixravex.roomDB.entity.ImageTags

class BottomDialogClickListener(val activity: TagCreateAndListingActivity,
                                val isUnTagged:Boolean,
                                val imageTag: ImageTags?,
                                val unTagImages: MyLocalData?) : View.OnClickListener {

    override fun onClick(v: View?) {

        val handler = Handler()

        handler.postDelayed(object : Runnable {
            override fun run() {
                activity.dialog.dismiss()
                // The path comes from imageTag when isUnTagged is false and from unTagImages when
                // it is true, so that object must be non-null or the !! throws inside the delayed
                // task.
                activity.showImageView(if (!isUnTagged) imageTag!!.imagePath else unTagImages!!.filePath)
            }
        }, 500)

    }

}
