/*
 * Callbacks for creating, listing and updating tags, with results delivered as TAGMaster lists,
 * ImageTags lists or both.
 */
package com.ixravex.uiView

import com.ixravex.roomDB.entity.ImageTags
import com.ixravex.roomDB.entity.TAGMaster

import java.util.ArrayList

interface TagView : BaseView {

    fun onSuccessTagCreate(tags: ArrayList<TAGMaster>)
    /**
     * fromTagCreate marks which flow produced the call.
     */
    fun onGetImageTag(size: Int, tags: ArrayList<TAGMaster>,
                      imageTags: ArrayList<ImageTags>,
                      fromTagCreate: Boolean)
    /**
     * Returns both updated lists in the opposite order to onGetImageTag, plus the isUnTagged flag;
     * onSuccessMasterTagUpdate carries no data.
     */
    fun onSuccessTagUpdated(imageTags: ArrayList<ImageTags>, tagMaster: ArrayList<TAGMaster>,
                            isUnTagged: Boolean)
    fun onSuccessMasterTagUpdate()
}
