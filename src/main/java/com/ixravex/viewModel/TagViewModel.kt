/*
 * Loads, creates and updates tags for a TagView, running each database step in a GlobalScope
 * coroutine on the IO dispatcher and sending results or thrown errors back through the view's
 * callbacks. The three write methods first call isValid, which shows a message and skips the work
 * when the name or text is empty. updateTagsInMasterAndSubTags keeps a master tag's stored value
 * in step with one image's tag value by applying only the change from that image's previous value,
 * then updates or inserts the image link. Every callback runs on the IO thread, not the main
 * thread.
 */
package com.ixravex.viewModel

import android.text.TextUtils

import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.ImageTags
import com.ixravex.roomDB.entity.TAGMaster
import com.ixravex.uiView.BaseView
import com.ixravex.uiView.TagView
import com.ixravex.utils.Utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TagViewModel(private val networkService: NetworkService, private val dbHelper: DBHelper, baseView: BaseView) :
    BaseViewModel(networkService, dbHelper, baseView) {

    /**
     * The cast throws a ClassCastException while the object is being built if the given view is
     * not a TagView.
     */
    private val tagView = baseView as TagView
    private var job: Job? = null


    /**
     * Reads both the master tags and the image tags, then passes copies of the two lists to the
     * view. The count argument comes from a third, separate master-table query rather than from
     * commonDataTags.size.
     */
    fun getTags(fromTagCreate: Boolean) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val commonDataTags = dbHelper.getTagsFromTagMaster()
                val commonDataImageTags = dbHelper.getTagsImages()
                tagView.onGetImageTag(
                    dbHelper.getTagsFromTagMaster().size,
                    ArrayList(commonDataTags),
                    ArrayList(commonDataImageTags),
                    fromTagCreate
                )
            } catch (throwable: Throwable) {
                // Clears the loading state before passing the throwable to the view.
                setIsLoading(false)
                tagView.onHandleException(throwable, false)
            }
        }
    }

    /**
     * Creates a master tag only when no existing tag has the same name. The comparison is exact
     * string equality, so "Work" and "work" count as different names. An empty insert result
     * produces no callback.
     */
    fun insertTagMaster(tagMaster: TAGMaster) {
        if (isValid(tagMaster.tagName, tagMaster.tagText)) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val commonDataTags = dbHelper.getTagsFromTagMaster()
                    var isTagPresent = false
                    // Scans every master tag in turn and stops at the first name match.
                    for (master in commonDataTags) {
                        if (tagMaster.tagName == master.tagName) {
                            isTagPresent = true
                            break
                        }
                    }
                    if (!isTagPresent) {
                        val isInserted = dbHelper.insertTagMaster(tagMaster).isNotEmpty()
                        if (isInserted)
                            tagView.onSuccessTagCreate(ArrayList(dbHelper.getTagsFromTagMaster()))
                    } else {
                        tagView.showMsg("Tag is already exist")
                    }
                } catch (throwable: Throwable) {
                    setIsLoading(false)
                    tagView.onHandleException(throwable, false)
                }
            }
        }

    }

    /**
     * Example: the master value is 10 and the image's old value is 3. A new value of 5 gives diff
     * 2, so the master becomes 12. A new value of 1 also gives diff 2, so the master becomes 8. An
     * equal value leaves the master unchanged.
     */
    fun updateTagsInMasterAndSubTags(
        tagMaster: TAGMaster, imageTags: ImageTags,
        isUnTagged: Boolean
    ) {
        if (isValid(imageTags.tagName, imageTags.tagText)) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    // Read before any write, so the adjustment is based on the master value as it
                    // was before this call.
                    val oldTags = dbHelper.getTagsValue(tagMaster.id)
                    val imageName = dbHelper.getImageTagName(imageTags.imageName)
                    val oldImageTags = dbHelper.getImageTagsValue(imageTags.imageName)
                    // A missing image-tag row is treated the same as a stored value of 0.
                    val tagValue = oldImageTags?.tagValue ?: 0

                    //if tagValue is 0, then previously this tag was not present in old tags master
                    //so just add new tag value to the old tags value
                    if (tagValue == 0) {
                        dbHelper.updateTagMasterValueAdd(tagMaster.id, imageTags.tagValue)
                    } else {
                        //update old tags value with the imageTagValue difference
                        if (tagValue > imageTags.tagValue) {
                            //reduce tag value from old tag value
                            val diff = tagValue - imageTags.tagValue
                            dbHelper.updateTagMasterValue(tagMaster.id, oldTags.tagValue - diff)
                        } else if (tagValue < imageTags.tagValue) {
                            //add tag value to old tag value
                            val diff = imageTags.tagValue - tagValue
                            dbHelper.updateTagMasterValue(tagMaster.id, oldTags.tagValue + diff)
                        }
                    }

                    var isTagUpdateOrInsert = 0
                    // A non-null name means a row already links a tag to this image. The update
                    // returns the count of changed rows, and the view is told only when that count
                    // is above 0.
                    if (imageName != null) {
                        //TAGS is already linked to this image
                        isTagUpdateOrInsert =
                            dbHelper.updateImageTag(
                                imageTags.tagId,
                                imageTags.tagText, imageTags.tagValue, imageTags.imageName
                            )
                    } else {
                        //i.e TAG is not linked to this image
                        dbHelper.insertImageTags(imageTags)
                        // The insert path sets success directly. Any failure shows up only as an
                        // exception that reaches the catch block.
                        isTagUpdateOrInsert = 1
                    }

                    if (isTagUpdateOrInsert > 0) {
                        tagView.onSuccessTagUpdated(
                            ArrayList(dbHelper.getTagsImages()),
                            ArrayList(dbHelper.getTagsFromTagMaster()),
                            isUnTagged
                        )
                    }
                } catch (throwable: Throwable) {
                    setIsLoading(false)
                    tagView.onHandleException(throwable, false)
                }
            }
        }
    }

    /**
     * Writes only the name and icon. tagText is checked by isValid but is not saved here.
     */
    fun updateMasterTag(tags: TAGMaster) {
        if (isValid(tags.tagName, tags.tagText)) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val isTagUpdate =
                        dbHelper.updateTagMasterNameIcon(tags.id, tags.tagName, tags.tagIcon)
                    if (isTagUpdate > 0) {
                        tagView.onSuccessMasterTagUpdate()
                    }
                } catch (throwable: Throwable) {
                    setIsLoading(false)
                    tagView.onHandleException(throwable, false)
                }
            }
        }
    }


    /**
     * Returns true only when both strings are non-empty. The name is checked first, so at most one
     * message is shown. Each message uses the Utils.getMsg text when that text is non-empty and
     * falls back to the built-in English wording otherwise.
     */
    fun isValid(tagName: String, tagText: String): Boolean {
        var message = ""
        if (TextUtils.isEmpty(tagName)) {
            message = if (!TextUtils.isEmpty(Utils.getMsg("msg_empty_tag_name")))
                Utils.getMsg("msg_empty_tag_name")
            else "TAG name can not be empty"
        } else if (TextUtils.isEmpty(tagText)) {
            message = if (!TextUtils.isEmpty(Utils.getMsg("msg_empty_tag_text")))
                Utils.getMsg("msg_empty_tag_text")
            else "TAG text can not be empty"
        }
        if (!TextUtils.isEmpty(message)) tagView.showMsg(message)
        return TextUtils.isEmpty(message)
    }
}
