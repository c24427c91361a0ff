/*
 * Callbacks for picking a tag, opening untagged items, editing or linking a TAGMaster, and single
 * or double taps on tagged and untagged images.
 */
package com.ixravex.listerners

import com.ixravex.model.MyLocalData
import com.ixravex.roomDB.entity.ImageTags
import com.ixravex.roomDB.entity.TAGMaster

interface OnTagClick {
    fun onTagClick(tagId: Int, tagName: String)
    fun onUnTaggedClick(tagId: Int)
    fun onTagEdit(unTagImages: TAGMaster)
    fun onTagHotLink(tagImages: TAGMaster)
    fun onTagImageClick(imageTag: ImageTags)
    fun onTagImageDoubleClick(path: String)
    fun onUnTagImageClick(unTagImages: MyLocalData)
}
