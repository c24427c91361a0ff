/*
 * Runs a tag screen with two tabs: one browses tags, the images filed under a chosen tag and the
 * local files not yet tagged; the other lists tag masters, edits one in an inline form and creates
 * new ones in a dialog. TagViewModel results arrive through the TagView overrides, which refill
 * the shared lists tags, tagsList, imageTag, imageTagList and myLocalDataList and then notify the
 * adapters that initUI built with them. Which list is on screen is kept only as view visibility,
 * and sorting, layout switching and back navigation all read that visibility to decide what to act
 * on. Icons are picked through selectImage, a permission check, the camera or gallery, and
 * onActivityResult, with docFile carrying the picked file into the create or update call.
 */
package com.ixravex.activity

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixravex.R
import com.ixravex.adapter.CreatedTagListAdapter
import com.ixravex.adapter.DopTypeAdapter
import com.ixravex.adapter.ImageTagsAdapter
import com.ixravex.adapter.TagMasterAdapter
import com.ixravex.adapter.UnTaggedImageAdapter
import com.ixravex.customViews.CustomButton
import com.ixravex.customViews.CustomEditText
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.ActivityImageTagsBinding
import com.ixravex.listerners.OnDOPClick
import com.ixravex.listerners.OnTagClick
import com.ixravex.model.MyLocalData
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.ImageTags
import com.ixravex.roomDB.entity.TAGMaster
import com.ixravex.uiView.TagView
import com.ixravex.utils.Constants
import com.ixravex.utils.CustomAlertDialog
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.BaseViewModel
import com.ixravex.viewModel.TagViewModel

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FilenameFilter
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_image_tags.*

import vi.pdfscanner.utils.AppUtility

/**
 * Each adapter built here is given this as its listener, so the OnTagClick and OnDOPClick
 * overrides below are the item-click entry points, while the TagView overrides receive results
 * such as tag lists and update notices.
 */
class TagCreateAndListingActivity : BaseActivity<ActivityImageTagsBinding>(), TagView, OnTagClick, OnDOPClick {
    lateinit var dialog: BottomSheetDialog
    /**
     * Image that the tag dialog saves a tag against. onTagImageClick sets both values from a
     * tagged row, and the untagged branch of the bottom sheet sets them from a local file;
     * createTag copies them into the ImageTags row it sends.
     */
    var selectedImageName = ""
    var selectedImagePath = ""
    @Inject
    lateinit var sessionManager: SessionManager
    lateinit var createdTagListAdapter: CreatedTagListAdapter
    lateinit var tagMasterAdapter: TagMasterAdapter
    lateinit var imageTagsAdapter: ImageTagsAdapter
    /**
     * URI for docFile, handed to the camera as EXTRA_OUTPUT and saved across recreation.
     */
    private var fileUri: Uri? = null
    /**
     * Destination file for a camera shot or a gallery copy, named by the current millis in
     * Constants.FILE_PATH. The create and update paths use it as the new icon only if the file
     * exists, and onTagEdit and addTagDialog reset it to null so a pick from an earlier form is
     * not reused.
     */
    private var docFile: File? = null
    /**
     * Selects where applyExifInterface previews a picked icon: true means ivDocumentRef on the
     * edit form, false means ivDocumentRefCreate in the create dialog. applyExifInterface flips it
     * after each use.
     */
    private var isFromUpdateTagIcon = false
    private var binding: ActivityImageTagsBinding? = null
    var alertDialog: AlertDialog? = null
    /**
     * Views of the create-tag dialog, reassigned every time addTagDialog inflates a new one.
     * onGetImageTag reads the name, text and value from them when it builds the new TAGMaster, so
     * they belong to the most recently built dialog.
     */
    var edtTagNameAdd: EditText? = null
    var edtTagTextAdd: EditText? = null
    var edtTagValueAdd: EditText? = null
    var ivDocumentRefCreate: ImageView? = null
    /**
     * Tag shown in the inline edit form. onTagEdit stores the object the adapter passed in, and
     * the btnTagUpdate branch of onClickTag writes the form fields into that same object before
     * calling updateMasterTag.
     */
    private var editTagMaster = TAGMaster()
    /**
     * Tag masters shown in the tag grid; tagMasterAdapter is built with this list and the name and
     * text sorts reorder it in place.
     */
    var tags = ArrayList<TAGMaster>()
    /**
     * Tag masters for the created-tag list. openTagDialog refills it with every tag except id 1
     * and builds a new DopTypeAdapter with it, so it also feeds the tag picker; the view model
     * callbacks overwrite it with the full set again.
     */
    var tagsList = ArrayList<TAGMaster>()
    /**
     * Every image-to-tag row from the last result. openTagImages filters it by tag id, and
     * loadFilesDetails drops local files whose names match an imageName here.
     */
    var imageTag = ArrayList<ImageTags>()
    /**
     * Rows of the tag currently open, filled by openTagImages and reordered by the name, text and
     * date sorts on the image list.
     */
    var imageTagList = ArrayList<ImageTags>()
    /**
     * Rows of the open tag (mainTagId), rebuilt in onSuccessTagUpdated and passed to
     * imageTagsAdapter.
     */
    var imageTagcount = ArrayList<ImageTags>()
    /**
     * Local files not matched by any tagged image. It is a val, so the adapters are constructed
     * with this one instance; loadFilesBREScan clears and refills it and the sorts reorder it in
     * place.
     */
    val myLocalDataList = ArrayList<MyLocalData>()
    var dialogBuilder: AlertDialog.Builder? = null
    /**
     * Tag count from the last onGetImageTag, compared with sessionManager.tagLimit before a new
     * tag is inserted.
     */
    private var tagSize = 0
    /**
     * Set by the ivRestore click. On update it clears the icon to an empty string after the
     * picked-file check, so restore wins over a picked file, and it is then reset to false.
     */
    private var tagDefaultIcon = false
    /**
     * Views of the image tag dialog, set in openTagDialog and written by onDopClick when a tag is
     * picked from the list.
     */
    var edtTagTextCreate: EditText? = null
    var edtTagValueCreate: EditText? = null
    var rvTagListCreate: RecyclerView? = null
    var tvSelectedTagCreate: TextView? = null
    /**
     * Tag chosen for the image in the tag dialog. 0 means none chosen, and createTag saves nothing
     * until it is above 0. onTagImageClick, onDopClick and the untagged bottom-sheet branch set
     * it.
     */
    private var tagId = 0
    lateinit var dopTypeAdapter: DopTypeAdapter
    var dialogAlert: Dialog? = null
    var dialogAlertTag: Dialog? = null
    /**
     * Name, text and value used to prefill the tag dialog; onTagImageClick copies them from the
     * tapped row, and the untagged flow clears them.
     */
    private var tagName = ""
    private var tagText = ""
    private var tagValue = 0
    /**
     * Tag whose images are open. openTagImages sets it; 1 shows the untagged list instead of the
     * image list, and createTag's first path needs it above 0. It stays 0 until a tag is opened.
     */
    private var mainTagId: Int = 0
    /**
     * Sort direction flags, all starting true, each flipped on every tap. ascendTag is shared by
     * the name and text sorts of the tag grid, and ascendImageTag by the name and text sorts of
     * the image list, so one sort's state carries into the other.
     */
    var ascendTag = true
    var ascendUnTagName = true
    var ascendUnTagDate = true
    var ascendTagDate = true
    var ascendImageTag = true
    lateinit var unTaggedImageAdapter: UnTaggedImageAdapter
    private lateinit var tagViewModel: TagViewModel
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Arrays and folders written by loadFilesBREScan: fileScan and listFileScan for
     * Constants.MY_SCAN_FILE_PATH, file and listFile for Constants.FILE_PATH.
     */
    private lateinit var listFileScan: Array<File>
    private lateinit var listFile: Array<File>
    lateinit var fileScan: File
    var file: File? =null

    /**
     * Injection comes first because viewModelFactory is an injected field used on the next line;
     * the binding is then given the view model, and initUI runs last since it touches the inflated
     * views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)
        tagViewModel = ViewModelProviders.of(this, viewModelFactory).get(TagViewModel::class.java)
        binding = bindViewData()
        binding!!.viewModel = tagViewModel
        initUI()
    }

    /**
     * getTags is called with false here, from onSuccessMasterTagUpdate and from the image-tag tab;
     * addTag is the only caller passing true. Each adapter is constructed with one of the
     * activity's list fields, and later code changes those fields, calls the adapter update
     * methods and then notifyDataSetChanged.
     */
    private fun initUI() {
        setVersion()
        if (intent.hasExtra("master_menu")) {
            tvToolBarTitle.text = intent.getStringExtra("master_menu")
        }
        ivSort.visibility=View.VISIBLE
        tagViewModel.getTags(false)
        tagMasterAdapter = TagMasterAdapter(tags, imageTag, myLocalDataList, true, this)
        findViewById<RecyclerView>(R.id.rvTagList)?.layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.rvTagList)?.adapter = tagMasterAdapter
        imageTagsAdapter = ImageTagsAdapter(imageTagList,true, this,true)
        findViewById<RecyclerView>(R.id.rvImageList)?.layoutManager = GridLayoutManager(this,3)
        findViewById<RecyclerView>(R.id.rvImageList)?.adapter = imageTagsAdapter
        unTaggedImageAdapter = UnTaggedImageAdapter(myLocalDataList,true,this)
        findViewById<RecyclerView>(R.id.rvUnTagList)?.layoutManager = GridLayoutManager(this,3)
        findViewById<RecyclerView>(R.id.rvUnTagList)?.adapter = unTaggedImageAdapter
        createdTagListAdapter = CreatedTagListAdapter(tagsList, imageTag, myLocalDataList, this)
        findViewById<RecyclerView>(R.id.rvCreatedTagList)?.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        findViewById<RecyclerView>(R.id.rvCreatedTagList)?.adapter = createdTagListAdapter
    }

    /**
     * Runs after a master tag update: closes the edit form, shows the created-tag list again and
     * reloads tags with false, so no tag creation follows.
     */
    override fun onSuccessMasterTagUpdate() {
        runOnUiThread {
            linearCreateTag.visibility = View.GONE
            rvCreatedTagList.visibility=View.VISIBLE
            tagViewModel.getTags(false)
        }
    }

    override fun getBindingVariable(): Int {
        return 1
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_image_tags
    }

    override fun getViewModel(): BaseViewModel {
        return tagViewModel
    }

    /**
     * Double-tap is switched off while the viewer is open and switched back on when it is
     * dismissed.
     */
    override fun onTagImageDoubleClick(path: String) {
        imageTagsAdapter.updateDoubleTap(false)
        showImageView(path)
    }

    /**
     * Switches to the image-tag tab, hiding the create tab, list, form and add button, and opens
     * the tapped tag's images by id as a tag click would.
     */
    override fun onTagHotLink(tagImages: TAGMaster) {
        viImageTag.visibility=View.VISIBLE
        viCreateTag.visibility=View.GONE
        rvCreatedTagList.visibility=View.GONE
        linearCreateTag.visibility=View.GONE
        floatAddTag.visibility=View.GONE
        openTagImages(tagImages.id, tagImages.tagName)
    }



    /**
     * Fills the inline form from the tapped tag and titles the toolbar with its name. A non-empty
     * tagIcon is loaded through Utils.loadPrivateAwsUrl; an empty one shows the folder drawable.
     * docFile is cleared first so only an icon picked in this form is applied on update.
     */
    override fun onTagEdit(tagMaster: TAGMaster) {
        docFile = null
        tvToolBarTitle.text=tagMaster.tagName
        rvCreatedTagList.visibility=View.GONE
        linearCreateTag.visibility=View.VISIBLE
        floatAddTag.visibility=View.GONE
        edtTagName.setText(tagMaster.tagName)
        edtTagTextEdit.setText(tagMaster.tagText)
        edtTagValueEdit.setText(tagMaster.tagValue.toString())
        if (!TextUtils.isEmpty(tagMaster.tagIcon))
            Utils.loadPrivateAwsUrl(
                this,
                sessionManager,
                imageView = ivDocumentRef,
                path = tagMaster.tagIcon
            )
        else Glide.with(this).load(R.drawable.folder).into(ivDocumentRef)
        editTagMaster = tagMaster
    }

    /**
     * Shows the untagged file list in place of the tag grid and image list. Unlike openTagImages,
     * it leaves mainTagId and imageTagList unchanged.
     */
    override fun onUnTaggedClick(tagId: Int) {
        rvTagList.visibility = View.GONE
        rvImageList.visibility = View.GONE
        rvUnTagList.visibility = View.VISIBLE
        tvToolBarTitle.text = resources.getString(R.string.untagged)
        runOnUiThread {
            if (this::unTaggedImageAdapter.isInitialized) {
                unTaggedImageAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onTagClick(tagId: Int, tagName: String) {
        openTagImages( tagId, tagName)
    }


    /**
     * Collects the rows of imageTag whose tagId matches, then picks a case. Id 1 always opens,
     * even with no rows; an id above 1 opens only if it has rows; anything else shows the
     * no_tagged_images message. Example: id 5 with row ids [5, 2, 5] opens two images, while id 5
     * with no rows shows the message, with mainTagId already 5 and imageTagList already cleared.
     */
    private fun openTagImages( tagId: Int, tagName: String) {
        mainTagId = tagId
        imageTagList.clear()
        for (tags in imageTag){
            if (mainTagId==tags.tagId)imageTagList.add(tags)
        }
        if (imageTagList.size>0&&tagId>1) {
            openTagImages(imageTagList, tagName)
        }
        else if (tagId==1){openTagImages(imageTagList, tagName)}
        else {
            showMsg(resources.getString(R.string.no_tagged_images))

        }
    }

    /**
     * Shows the image list, or the untagged list when mainTagId is 1, then passes the filtered
     * rows and the local file list to their adapters and notifies all three grid adapters on the
     * main thread.
     */
    private fun openTagImages(imageTagList: ArrayList<ImageTags>, tagName: String) {
        tvToolBarTitle.text = tagName
        rvTagList.visibility = View.GONE
        rvImageList.visibility = View.VISIBLE
        if (mainTagId==1) {
            rvUnTagList.visibility = View.VISIBLE
            rvImageList.visibility = View.GONE
        }
        imageTagsAdapter.updateImageTagList(imageTagList)
        unTaggedImageAdapter.updateUnTaggedList(myLocalDataList)
        runOnUiThread {
            if (this::tagMasterAdapter.isInitialized) {
                tagMasterAdapter.notifyDataSetChanged()
            }
            if (this::imageTagsAdapter.isInitialized) {
                imageTagsAdapter.notifyDataSetChanged()
            }
            if (this::unTaggedImageAdapter.isInitialized) {
                unTaggedImageAdapter.notifyDataSetChanged()
            }
        }
    }
    /**
     * Copies the tapped row's tag and image into the fields that openTagDialog prefills from and
     * createTag saves, then opens the bottom sheet in tagged mode with an empty MyLocalData.
     */
    override fun onTagImageClick(imageTag: ImageTags) {
        tagId = imageTag.tagId
        tagName = imageTag.tagName
        tagText = imageTag.tagText
        tagValue = imageTag.tagValue
        selectedImageName = imageTag.imageName
        selectedImagePath = imageTag.imagePath
        openDialogFromBottom(imageTag, MyLocalData(), false)
    }

    /**
     * Opens the bottom sheet in untagged mode with an empty ImageTags, then clears the text and
     * value; these are read only when the tag dialog is built later, so clearing after opening the
     * sheet still gives an empty dialog.
     */
    override fun onUnTagImageClick(unTagImages: MyLocalData) {
        openDialogFromBottom(ImageTags(), unTagImages, true)
        tagText = ""
        tagValue=0
    }

    /**
     * Stores the picked tag's id, name and text and shows them in the open tag dialog. The value
     * goes only to edtTagValueCreate, which createTag reads; the picker list is hidden again.
     */
    override fun onDopClick(tagId: Int, dopId: Int, tagValue: Int, tagName: String, tagText: String) {
        this.tagId = tagId
        this.tagName = tagName
        this.tagText = tagText
        runOnUiThread {
            tvSelectedTagCreate?.text = this.tagName
            edtTagTextCreate?.setText(tagText)
            edtTagValueCreate?.setText(tagValue.toString())
            rvTagListCreate?.visibility = View.GONE
        }
    }

    /**
     * Replaces imageTag, tags and tagsList with the new data, keeps only the rows of mainTagId in
     * imageTagcount for the image adapter, and pushes the tag list to both tag adapters. For an
     * untagged save it rescans local files so the newly tagged file drops out of the untagged
     * list, and shows tag_updated.
     */
    override fun onSuccessTagUpdated(
            imageTags: ArrayList<ImageTags>,
            tagMaster: ArrayList<TAGMaster>,
            isUnTagged: Boolean
    ) {
        imageTagList.clear()
        imageTagList.addAll(imageTags)
        imageTagcount.clear()
        imageTag.clear()
        imageTag.addAll(imageTags)
        tagsList.clear()
        tagsList.addAll(tagMaster)
        tags.clear()
        tags.addAll(tagMaster)
        // Example: mainTagId 3 and row tag ids [3, 4, 3] leave two rows in imageTagcount.
        for (tags in imageTags) {
            if (mainTagId == tags.tagId) imageTagcount.add(tags)
        }
        tagMasterAdapter.updateTagList(tagsList)
        dopTypeAdapter.updateTagList(tagsList)
        imageTagsAdapter.updateImageTagList(imageTagcount)
        if (isUnTagged) {
            loadFilesBREScan(isUnTagged)
            showMsg(resources.getString(R.string.tag_updated))
        }
        runOnUiThread {
            if (this::tagMasterAdapter.isInitialized) {
                tagMasterAdapter.notifyDataSetChanged()
            }
            if (this::imageTagsAdapter.isInitialized) {
                imageTagsAdapter.notifyDataSetChanged()
            }
            if (this::dopTypeAdapter.isInitialized) {
                dopTypeAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Refills tags, imageTag and tagsList and rescans local files, which excludes any name in the
     * new imageTag. With fromTagCreate set, a tag count equal to sessionManager.tagLimit blocks
     * creation; otherwise a TAGMaster is built from the create dialog and inserted. Example: with
     * limit 10, size 10 blocks and size 9 inserts.
     */
    override fun onGetImageTag(size: Int, tags: ArrayList<TAGMaster>, imageTags: ArrayList<ImageTags>, fromTagCreate: Boolean) {
        tagSize = size
        this.tags.clear()
        this.tags.addAll(tags)
        imageTag.clear()
        imageTag.addAll(imageTags)
        tagsList.clear()
        tagsList.addAll(tags)
        loadFilesBREScan(false)
        if (fromTagCreate) {
            if (tagSize == sessionManager.tagLimit) {
                runOnUiThread {
                    //disable tag creation if limit complete and user exists.
                    if (!TextUtils.isEmpty(sessionManager.accessToken)) {
                        showMsg(resources.getString(R.string.can_not_create_tag))
                        alertDialog?.dismiss()
                    } else {
                        popupLoginDialog()
                    }
                }
            } else {
                // Name and text are trimmed, so surrounding spaces never reach the stored tag.
                val tagMaster = TAGMaster()
                tagMaster.tagName = edtTagNameAdd?.text.toString().trim()
                tagMaster.tagText = edtTagTextAdd?.text.toString().trim()
                // Empty or non-numeric text in the value field is saved as 0, as createTag does.
                tagMaster.tagValue = edtTagValueAdd?.text.toString().toIntOrNull() ?: 0
                // The icon is the file picked in this dialog by a photo or gallery pick. If
                // nothing was picked, the tag keeps TAGMaster's own icon value.
                if (docFile?.exists() == true) tagMaster.tagIcon = docFile?.absolutePath!!
                tagViewModel.insertTagMaster(tagMaster)
            }
        }
        runOnUiThread {
            if (this::tagMasterAdapter.isInitialized) {
                tagMasterAdapter.notifyDataSetChanged()
            }
            if (this::createdTagListAdapter.isInitialized) {
                createdTagListAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Asks a user without a session to log in once the tag limit is reached. The text comes from
     * Utils.getMsg for msg_not_logged_tag, or from the string resource when that is empty. The
     * positive button opens LoginActivity; the negative one closes the create dialog.
     */
    private fun popupLoginDialog() {
        object : CustomAlertDialog(
                this,
                if (!TextUtils.isEmpty(Utils.getMsg("msg_not_logged_tag"))) Utils.getMsg(
                        "msg_not_logged_tag"
                ) else getString(R.string.msg_not_logged_tag), getString(R.string.login), getString(R.string.later)
        ) {
            override fun onBtnClick(i: Int) {
                if (i == findViewById<CustomTextView>(R.id.btnPos).id) LoginActivity.startActivity(this@TagCreateAndListingActivity, 0)
                if (i == findViewById<CustomTextView>(R.id.btnNeg).id) {
                    alertDialog?.dismiss()
                }
            }
        }.show()
    }

    /**
     * Closes the create dialog and refreshes the created-tag list with the new set. The view
     * model calls this from its IO thread, so the changes are posted to the main thread.
     */
    override fun onSuccessTagCreate(tags: ArrayList<TAGMaster>) = runOnUiThread {
        alertDialog?.dismiss()
        tagsList.clear()
        tagsList.addAll(tags)
        if (::createdTagListAdapter.isInitialized) {
            createdTagListAdapter.updateList(tagsList)
            createdTagListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * One click handler for several views, dispatched by comparing the clicked view with each
     * synthetic view property. btnCreateTag shows the created-tag tab with its add button and
     * hides the sort icon; btnImageTag returns to the tag grid and reloads tags.
     */
    fun onClickTag(view: View) {
        if (view == this.btnCreateTag) {
            viCreateTag.visibility=View.VISIBLE
            viImageTag.visibility=View.GONE
            rvCreatedTagList.visibility = View.VISIBLE
            linearCreateTag.visibility=View.GONE
            rvImageList.visibility=View.GONE
            rvTagList.visibility=View.GONE
            ivSort.visibility=View.GONE
            rvUnTagList.visibility=View.GONE
            floatAddTag.visibility = View.VISIBLE
        }
        else if (view == this.btnImageTag) {
            viCreateTag.visibility=View.GONE
            viImageTag.visibility=View.VISIBLE
            rvCreatedTagList.visibility = View.GONE
            linearCreateTag.visibility = View.GONE
            rvTagList.visibility = View.VISIBLE
            tagViewModel.getTags(false)
            ivSort.visibility = View.VISIBLE
            floatAddTag.visibility = View.GONE
        }
        else if (view == this.floatAddTag) {
            addTagDialog()
        }
        else if (view == this.btnTagUpdate) {
            editTagMaster.id
            // Form values are trimmed; a value that is empty or not a number becomes 0 before
            // updateMasterTag.
            editTagMaster.tagName = edtTagName.text.toString().trim()
            editTagMaster.tagText = edtTagTextEdit.text.toString().trim()
            editTagMaster.tagValue = edtTagValueEdit.text.toString().toIntOrNull() ?: 0
            if (docFile?.exists() == true) editTagMaster.tagIcon = docFile?.absolutePath!!
            // This check runs after the picked-file check, so a restore tap clears the icon even
            // if a new file was picked.
            if (tagDefaultIcon) {
                editTagMaster.tagIcon = ""
                tagDefaultIcon = false
            }
            tagViewModel.updateMasterTag(editTagMaster)
        }
        else if (view == this.ivUploadTag) {
            // selectImage only shows the chooser, so setting the flag afterwards still comes
            // before any result reaches applyExifInterface.
            selectImage()
            isFromUpdateTagIcon = true
        }
        else if (view == this.ivRestore) {
            tagDefaultIcon = true
        }
    }
    /**
     * Handles the sort icon by opening the sort popup.
     */
    fun onClickOfFragmentViews(view: View){
        if (view==this.ivSort){
            sortDialog()
        }
    }

    /**
     * Builds the create-tag dialog with a fresh view each time; docFile is cleared first so the
     * icon from an earlier pick is not reused.
     */
    fun addTagDialog() {
        docFile = null
        dialogBuilder = AlertDialog.Builder(this)
        val layoutInflater = this.layoutInflater
        val dialogView = layoutInflater.inflate(R.layout.dialog_create_tag, null)
        dialogBuilder?.setView(dialogView)
        dialogBuilder?.setTitle("Create Tag")
        // A null listener is given here and the real one is attached once the dialog is shown,
        // because AlertDialog's own handling would dismiss on the Create tap; this way the dialog
        // stays open until code dismisses it, as onSuccessTagCreate does.
        dialogBuilder?.setPositiveButton("Create", null)
        dialogBuilder?.setNegativeButton("Cancel") { dialogInterface, _ -> dialogInterface.dismiss() }
        edtTagNameAdd = dialogView.findViewById<View>(R.id.edtTagNameCreate) as EditText
        edtTagTextAdd = dialogView.findViewById<View>(R.id.edtTagTextCreate) as EditText
        edtTagValueAdd = dialogView.findViewById<View>(R.id.edtTagValueCreate) as EditText
        val ivUpload = dialogView.findViewById<View>(R.id.ivUploadTagCreate) as ImageView
        ivDocumentRefCreate = dialogView.findViewById<View>(R.id.ivDocumentRefCreate) as ImageView
        ivUpload.setOnClickListener {
            // The create dialog's upload sets the flag to false, so applyExifInterface previews
            // into ivDocumentRefCreate.
            selectImage()
            isFromUpdateTagIcon = false
        }
        alertDialog = dialogBuilder?.create()
        val myListener = View.OnClickListener {
            addTag()
        }
        // getButton returns the button only after the dialog is shown, so the click listener is
        // attached in the show listener.
        alertDialog?.setOnShowListener {
            val b = (alertDialog as AlertDialog?)?.getButton(AlertDialog.BUTTON_POSITIVE)
            b?.setOnClickListener(myListener)
        }
        dialogBuilder?.setNegativeButton("Cancel") { dialogInterface, _ -> dialogInterface.dismiss() }
        alertDialog?.show()
    }

    /**
     * A non-empty accessToken, or an earlier "later" choice stored in sessionManager, goes
     * straight to getTags(true). Otherwise a prompt appears: the positive button opens
     * LoginActivity, and the negative one stores later as true, so the prompt is skipped next
     * time, and goes on with getTags(true).
     */
    private fun addTag() {
        if (!TextUtils.isEmpty(sessionManager.accessToken)) tagViewModel.getTags(true)
        else {
            if (sessionManager.later) {
                    tagViewModel.getTags(true)
            } else {
                object : CustomAlertDialog(
                        this,
                        if (!TextUtils.isEmpty(Utils.getMsg("msg_not_logged_in"))) Utils.getMsg(
                                "msg_not_logged_in"
                        ) else getString(R.string.msg_not_logged_in), getString(R.string.login), getString(R.string.later)
                ) {
                    override fun onBtnClick(i: Int) {
                        if (i == findViewById<CustomTextView>(R.id.btnPos).id) LoginActivity.startActivity(
                                this@TagCreateAndListingActivity,
                                0
                        )
                        if (i == findViewById<CustomTextView>(R.id.btnNeg).id) {
                            if (!sessionManager.later) {
                                sessionManager.later = true
                            }
                                    tagViewModel.getTags(true)
                        }
                    }
                }.show()
            }
        }
    }
    /**
     * Shows the sort menu as a focusable popup under the toolbar, aligned to its end. The date
     * option is hidden on the tag grid and the text option on the untagged list, matching what
     * sortByTagDate and sortByTagText handle. Each option runs its action and closes the popup.
     */
    fun sortDialog() {
        val view = LayoutInflater.from(this).inflate(R.layout.item_sort,null,false)
        val mp = PopupWindow(view)
        mp.width = WindowManager.LayoutParams.WRAP_CONTENT
        mp.height = WindowManager.LayoutParams.WRAP_CONTENT
        mp.setBackgroundDrawable(ContextCompat.getDrawable(this, android.R.color.transparent))
        mp.isOutsideTouchable = true
        mp.isTouchable = true
        mp.isFocusable = true
        mp.elevation = 5f
        mp.showAsDropDown(toolbar, 0, 0, Gravity.END)
        val llName = view.findViewById<LinearLayout>(R.id.llName)
        val llFileType = view.findViewById<LinearLayout>(R.id.llFileType)
        val llSize = view.findViewById<LinearLayout>(R.id.llSize)
        val llTile = view.findViewById<LinearLayout>(R.id.llTile)
        val llList = view.findViewById<LinearLayout>(com.bre.R.id.llList)
        val llImport = view.findViewById<LinearLayout>(R.id.llImport)
        val tvTagText = view.findViewById<TextView>(R.id.tvTagText)
        val tvTagDate = view.findViewById<TextView>(R.id.tvTagDate)

        tvTagText.text = resources.getString(R.string.tag_text)
        tvTagDate.text = resources.getString(R.string.tag_date)

        llImport.visibility = View.GONE
        if (rvUnTagList.visibility == View.VISIBLE)
            llFileType.visibility = View.GONE
        else
            llFileType.visibility = View.VISIBLE
        if (rvTagList.visibility == View.VISIBLE)
            llSize.visibility = View.GONE
        else
            llSize.visibility = View.VISIBLE

        // llFileType runs the tag-text sort and llSize the date sort; their labels were replaced
        // with tag_text and tag_date above.
        llFileType.setOnClickListener {
            sortByTagText()
            mp.dismiss()
        }
        llSize.setOnClickListener {
            sortByTagDate()
            mp.dismiss()
        }
        llName.setOnClickListener {
            sortByName()
            mp.dismiss()
        }
        llTile.setOnClickListener {
            sortByTileOrList(true)
            mp.dismiss()

        }
        llList.setOnClickListener {
            sortByTileOrList(false)
            mp.dismiss()
        }
    }

    /**
     * The target list is chosen by visibility: with both the tag grid and the untagged list gone
     * it is the image list, then the untagged list, else the tag grid. true gives a three-column
     * grid and false a vertical list; the adapter is set again and given the flag through
     * updateTileListFlag.
     */
    fun sortByTileOrList(fickerFlag: Boolean) {
        if ((rvTagList.visibility == View.GONE) && (rvUnTagList.visibility == View.GONE)) {
            if (fickerFlag) rvImageList.layoutManager = GridLayoutManager(this, 3)
            else rvImageList.layoutManager = LinearLayoutManager(this)
            rvImageList.adapter = imageTagsAdapter
            imageTagsAdapter.updateTileListFlag(fickerFlag)
            imageTagsAdapter.notifyDataSetChanged()
        }
        else if (rvUnTagList.visibility == View.VISIBLE) {
            if (fickerFlag) rvUnTagList.layoutManager = GridLayoutManager(this, 3)
            else rvUnTagList.layoutManager = LinearLayoutManager(this)
            rvUnTagList.adapter = unTaggedImageAdapter
            unTaggedImageAdapter.updateTileListFlag(fickerFlag)
            unTaggedImageAdapter.notifyDataSetChanged()
        } else {
            if (fickerFlag) rvTagList.layoutManager = GridLayoutManager(this, 3)
            else rvTagList.layoutManager = LinearLayoutManager(this)
            rvTagList.adapter = tagMasterAdapter
            tagMasterAdapter.updateTileListFlag(fickerFlag)
            tagMasterAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Sorts the visible list by name in place and flips its flag; since the flags start true, the
     * first tap sorts descending. Lists with one item or none are left alone. Example: tags named
     * b, a, c become c, b, a on the first tap and a, b, c on the next.
     */
    fun sortByName() {
        if (rvTagList.visibility == View.VISIBLE) {
            if (ascendTag) {
                ascendTag=false
                if (tags.size>1) {
                    tags.sortWith(compareByDescending { it.tagName })
                }
            }
            else {
                ascendTag=true
                if (tags.size>1) {
                    tags.sortWith(compareBy { it.tagName })
                }
            }
            tagMasterAdapter.notifyDataSetChanged()
        }
        else if (rvUnTagList.visibility == View.VISIBLE) {
            if (ascendUnTagName) {
                ascendUnTagName=false
                if (myLocalDataList.size>1) {
                    myLocalDataList.sortWith(compareByDescending { it.filename })
                }
            }
            else {
                ascendUnTagName=true
                if (myLocalDataList.size>1) {
                    myLocalDataList.sortWith(compareBy { it.filename })
                }
            }
            unTaggedImageAdapter.notifyDataSetChanged()
        }
        else {
            if (ascendImageTag) {
                ascendImageTag=false
                if (imageTagList.size>1) {
                    imageTagList.sortWith(compareByDescending { it.imageName })
                }
            }
            else {
                ascendImageTag=true
                if (imageTagList.size>1) {
                    imageTagList.sortWith(compareBy { it.imageName })
                }
            }
            imageTagsAdapter.notifyDataSetChanged()
        }
    }
    /**
     * Sorts untagged files by last-modified time, otherwise image rows by taggedDate. Here a true
     * flag sorts ascending, so the first tap puts the oldest first, the opposite of the name sort.
     * compareBy places null keys first, so rows whose date does not parse come first ascending and
     * last descending.
     */
    private fun sortByTagDate() {
        if (rvUnTagList.visibility == View.VISIBLE) {
            if (ascendUnTagDate) {
                ascendUnTagDate=false
                if (myLocalDataList.size>1) {
                    myLocalDataList.sortWith(compareBy { File(it.filePath).lastModified() })
                }
            }
            else {
                ascendUnTagDate=true
                if (myLocalDataList.size>1) {
                    myLocalDataList.sortWith(compareByDescending { File(it.filePath).lastModified() })
                }
            }
            unTaggedImageAdapter.notifyDataSetChanged()
        }
        else {
            if (ascendTagDate) {
                ascendTagDate=false
                if (imageTagList.size>1) {
                    imageTagList.sortWith(compareBy { parseTaggedDate(it.taggedDate) })
                }
            }
            else {
                ascendTagDate=true
                if (imageTagList.size>1) {
                    imageTagList.sortWith(compareByDescending { parseTaggedDate(it.taggedDate) })
                }
            }
            imageTagsAdapter.notifyDataSetChanged()
        }
    }
    /**
     * Reads the dd-MM-yyyy pattern that createTag writes. A null or unparseable string gives null
     * instead of an exception, and a new formatter is made on each call.
     */
    private fun parseTaggedDate(date: String?): Date? {
        if (date == null) return null
        return try {
            SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).parse(date)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Sorts the tag grid or the image list by tagText; the untagged list is not handled, and
     * sortDialog hides this option there. Because the flags are shared with sortByName, a name tap
     * followed by a text tap on the tag grid sorts the text ascending.
     */
    private fun sortByTagText() {
        if (rvTagList.visibility == View.VISIBLE) {
            if (ascendTag) {
                ascendTag=false
                if (tags.size>1) {
                    tags.sortWith(compareByDescending { it.tagText })
                }
            }
            else {
                ascendTag=true
                if (tags.size>1) {
                    tags.sortWith(compareBy { it.tagText })
                }
            }
            tagMasterAdapter.notifyDataSetChanged()
        }
        else {
            if (ascendImageTag) {
                ascendImageTag=false
                if (imageTagList.size>1) {
                    imageTagList.sortWith(compareByDescending { it.tagText })
                }
            }
            else {
                ascendImageTag=true
                if (imageTagList.size>1) {
                    imageTagList.sortWith(compareBy { it.tagText })
                }
            }
            imageTagsAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Shows an actions sheet for either a tagged row or an untagged file; the flag picks which
     * argument supplies the title, path and name. Rename, share, download and attach are hidden
     * and properties is shown. The title is "tagName - tagText" for a tagged row or the file name
     * otherwise, and the count badge shows only for a tagValue above 0.
     */
    private fun openDialogFromBottom(imageTagItem: ImageTags, unTagImage: MyLocalData, isUnTagged: Boolean) {
        val view = this.layoutInflater.inflate(R.layout.item_awssubmenu, null)
        dialog = BottomSheetDialog(this)
        dialog.setContentView(view)
        dialog.show()
        val tvName = view.findViewById<TextView>(com.bre.R.id.tvName)
        val llMetaData = view.findViewById<LinearLayout>(R.id.llProperties)
        val llDownload = view.findViewById<LinearLayout>(R.id.lldataInfile)
        val llShare = view.findViewById<LinearLayout>(R.id.llShare)
        val llDelete = view.findViewById<LinearLayout>(R.id.llDelete)
        val llRename = view.findViewById<LinearLayout>(R.id.llEdit)
        val llMove = view.findViewById<LinearLayout>(R.id.llOpen)
        val llAttach = view.findViewById<LinearLayout>(R.id.llAttach)
        val tvTagEditUnTag = view.findViewById<TextView>(R.id.llEditTags)

        val tvTagCount = view.findViewById<TextView>(com.bre.R.id.tvTagCount)
        llMetaData?.visibility = View.VISIBLE
        llRename?.visibility = View.GONE
        llShare?.visibility = View.GONE
        llDownload?.visibility = View.GONE
        llAttach?.visibility = View.GONE
        val fileName: String = if (!isUnTagged) imageTagItem.tagName + " - " +imageTagItem.tagText
        else unTagImage.filename
        tvName.text = fileName
        if (!TextUtils.isEmpty(imageTagItem.tagValue.toString()) && imageTagItem.tagValue>0) {
            tvTagCount.visibility = View.VISIBLE
            tvTagCount.text = imageTagItem.tagValue.toString()
        } else {
            tvTagCount.visibility = View.GONE
        }
        llMetaData.setOnClickListener {
            // Path and name come from the tagged row or the local file, by the flag.
            val filePath = if (!isUnTagged) imageTagItem.imagePath else unTagImage.filePath
            val imageName = if (!isUnTagged) imageTagItem.imageName else unTagImage.filename
            openMetaDataDialog(filePath, imageName)
        }
        // llOpen closes the sheet and opens the full-screen viewer on the image path.
        llMove.setOnClickListener {
            dialog.dismiss()
            showImageView(if (!isUnTagged) imageTagItem.imagePath else unTagImage.filePath)
        }

        // An untagged image has no tag yet, so tagName and tagId are cleared (the dialog then
        // shows the "choose tag" prompt) and the selected image is taken from the file. Tagged
        // images set these fields in onTagImageClick.
        tvTagEditUnTag.setOnClickListener {
            if (isUnTagged) {
                tagName = ""
                tagId = 0
                selectedImageName = unTagImage.filename
                selectedImagePath = unTagImage.filePath
            }
            dialog.dismiss()
            openTagDialog(isUnTagged)
        }
    }

    /**
     * Fills the metadata dialog for an image file: the path, the name, the last-modified time as
     * dd-MMM-yyyy | hh:mm aa, width * height from EXIF, a size from AppUtility.calculateFileSize
     * and a megapixel figure. Any exception, such as a missing EXIF width making the !! throw, is
     * printed and the dialog is not shown, because show is the last step.
     */
    private fun openMetaDataDialog(path: String, imageName: String) {
        try {
            dialogAlert = Dialog(this)
            dialogAlert!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogAlert!!.setContentView(R.layout.item_metadata)
            dialogAlert!!.setCancelable(true)
            dialogAlert?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialogAlert!!.findViewById<LinearLayout>(R.id.llMetaData).visibility = View.GONE
            dialogAlert!!.findViewById<LinearLayout>(R.id.llImagesMetaData).visibility = View.VISIBLE
            dialogAlert!!.findViewById<LinearLayout>(R.id.llImagesMp).visibility = View.VISIBLE
            val exif = ExifInterface(path)
            val size2 = AppUtility.calculateFileSize(path)
            val orientation = exif.getAttribute(ExifInterface.TAG_IMAGE_WIDTH) + " * " + exif.getAttribute(ExifInterface.TAG_IMAGE_LENGTH)
            val megaPixels = (exif.getAttribute(ExifInterface.TAG_IMAGE_WIDTH)!!.toFloat() * exif.getAttribute(ExifInterface.TAG_IMAGE_LENGTH)!!
                    .toFloat()) / 1024000
            // format of the date
            val formattedDate: String
            val date = Date(File(path).lastModified())
            val dateFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
            formattedDate = dateFormat.format(date)
            var formattedTime = formattedDate + " | "
            val dateFormat1 = SimpleDateFormat("hh:mm aa", Locale.getDefault())
            formattedTime += dateFormat1.format(date)
            dialogAlert!!.findViewById<CustomButton>(R.id.btnName).text = getString(R.string.document_data)
            dialogAlert!!.findViewById<CustomEditText>(R.id.etStorageImages).setText(path)
            dialogAlert!!.findViewById<CustomEditText>(R.id.etImagesName).setText(imageName)
            dialogAlert!!.findViewById<CustomEditText>(R.id.etTime).setText(formattedTime)
            dialogAlert!!.findViewById<CustomEditText>(R.id.etOrientation).setText(orientation)
            // fileSize / 1024.0 picks the branch: 512 gives 0.5 and shows the raw size2, while
            // 4096 gives 4.0 and shows the rounded figure.
            val fileSize = size2.toLong()
            val kb = fileSize / 1024.0
            if (kb > 1) {
                val roundKb = Utils.roundOffDecimal(kb)
                val sizeInKb = "$roundKb "
                dialogAlert!!.findViewById<CustomEditText>(R.id.etSize).setText("$sizeInKb" + "MB")
            } else {
                val roundKb = "$size2 "
                dialogAlert!!.findViewById<CustomEditText>(R.id.etSize).setText("$roundKb" + "KB")
            }
            val roundMP = Utils.roundOffDecimal(megaPixels.toDouble())
            val megaPixel = "$roundMP "
            dialogAlert!!.findViewById<CustomEditText>(R.id.etMp).setText("$megaPixel" + "MP")
            val btnClose = dialogAlert!!.findViewById<ImageView>(R.id.btnClose)
            btnClose.setOnClickListener { dialogAlert?.dismiss() }
            if (!isFinishing) {
                dialogAlert?.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the dialog that attaches a tag, text and value to the selected image. Fields are
     * prefilled from tagName, tagText and tagValue, with the choose_tag prompt when no name is
     * set. tagsList is refilled with every tag except id 1, which openTagImages treats as the
     * untagged view, and a new DopTypeAdapter is built with it, so dopTypeAdapter is initialized
     * only once this has run. Save calls createTag with the flag.
     */
    fun openTagDialog(isUnTagged: Boolean) {
        try {

            dialogAlertTag = Dialog(this)
            dialogAlertTag!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogAlertTag!!.setContentView(R.layout.create_tag_image_dialog)
            dialogAlertTag!!.setCancelable(true)
            dialogAlertTag?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            edtTagTextCreate = dialogAlertTag!!.findViewById(R.id.edtTagText)
            edtTagValueCreate = dialogAlertTag!!.findViewById(R.id.edtTagValue)
            rvTagListCreate = dialogAlertTag!!.findViewById(com.bre.R.id.rvTagList)
            tvSelectedTagCreate = dialogAlertTag!!.findViewById(R.id.tvSelectedTag)
            tvSelectedTagCreate?.text = if (!TextUtils.isEmpty(tagName)) tagName else resources.getString(R.string.choose_tag)
            edtTagTextCreate?.setText(tagText)
            edtTagValueCreate?.setText(tagValue.toString())
            rvTagListCreate?.visibility = View.GONE
            tagsList.clear()
            for (tag in tags) {
                if (tag.id != 1) {
                    tagsList.add(tag)
                }
            }
            dopTypeAdapter = DopTypeAdapter(this, ArrayList(), tagsList, true, this)
            rvTagListCreate?.layoutManager = LinearLayoutManager(this)
            rvTagListCreate?.adapter = dopTypeAdapter
            dialogAlertTag!!.findViewById<LinearLayout>(R.id.linearChooseTag).setOnClickListener(object : View.OnClickListener {
                // Each listener keeps its own toggle, so each new dialog starts with the picker
                // hidden and the first tap shows it.
                private var isClickTag = false
                override fun onClick(v: View) {
                    if (!isClickTag) {
                        isClickTag = true
                        rvTagListCreate?.visibility = View.VISIBLE
                    } else {
                        isClickTag = false
                        rvTagListCreate?.visibility = View.GONE
                    }
                }
            })
            val btnPos = dialogAlertTag!!.findViewById<CustomTextView>(R.id.btnPos)
            btnPos.setOnClickListener { createTag(isUnTagged) }
            val btnCancel = dialogAlertTag!!.findViewById<CustomTextView>(R.id.btnCancel)
            btnCancel.setOnClickListener { dialogAlertTag?.dismiss() }
            if (!isFinishing) {
                dialogAlertTag?.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * There are two paths. With a tag's images open (mainTagId > 0) and a tag chosen (tagId > 0),
     * the image is saved under tagId and stamped with today's date as dd-MM-yyyy. With none open, only the untagged flow
     * may save, and only after a tag was chosen (tagId > 0), with no date stamp. Either path stops
     * with a message when the value field is empty, and non-numeric text is saved as 0. Everything
     * else falls through to the "choose tag" message.
     */
    fun createTag(isUnTagged: Boolean) {
        val imageTagDao = ImageTags()
        val tagMaster = TAGMaster()
        // Only the id and text are set on tagMaster; the image row carries the name, value, image
        // and date.
        tagMaster.tagText = edtTagTextCreate?.text.toString()
        if(mainTagId>0 && tagId>0){
            tagMaster.id = tagId
            imageTagDao.tagId = tagId
            imageTagDao.tagName = tagName
            imageTagDao.tagText = edtTagTextCreate?.text.toString()
            imageTagDao.tagValue = edtTagValueCreate?.text.toString().toIntOrNull() ?: 0
            imageTagDao.imageName = selectedImageName
            imageTagDao.imagePath = selectedImagePath
            val date = Date()
            val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            val dateString = dateFormat.format(date)
            imageTagDao.taggedDate = dateString
            // The raw text is checked, so "0" passes while an empty field stops here with a
            // message and keeps the dialog open.
            if (!TextUtils.isEmpty(edtTagValueCreate?.text.toString())) {
                dialogAlertTag?.dismiss()

                tagViewModel.updateTagsInMasterAndSubTags(tagMaster, imageTagDao, isUnTagged)
            }
            else {
                showMsg(resources.getString(R.string.msg_empty_tag_value))
            }
            return
        }
        // Reached when no tag's images are open or no tag was chosen. Example: mainTagId 0 and
        // tagId 3 save here only in the untagged flow; with mainTagId 4 and tagId 0 nothing is
        // saved and choose_tag is shown.
        if (isUnTagged) {
            if(tagId>0){
                tagMaster.id = tagId
                imageTagDao.tagId = tagId
                imageTagDao.tagName = tagName
                imageTagDao.tagText = edtTagTextCreate?.text.toString()
                imageTagDao.tagValue = edtTagValueCreate?.text.toString().toIntOrNull() ?: 0
                imageTagDao.imageName = selectedImageName
                imageTagDao.imagePath = selectedImagePath
                if (!TextUtils.isEmpty(edtTagValueCreate?.text.toString())) {
                    dialogAlertTag?.dismiss()
                    tagViewModel.updateTagsInMasterAndSubTags(tagMaster, imageTagDao, isUnTagged)
                }
                else {
                    showMsg(resources.getString(R.string.msg_empty_tag_value))
                }
                return
            }
        }
        showMsg(resources.getString(R.string.choose_tag))
    }

    /**
     * Shows the image full screen in a CustomDialog-styled dialog, loading it through
     * Utils.loadPrivateAwsUrl. Both the dismiss listener and the close button turn double tap back
     * on in imageTagsAdapter, so it is restored however the dialog closes. Errors are printed and
     * the viewer is skipped.
     */
    fun showImageView(url: String) {
        try {
            val imageDialog = Dialog(this, R.style.CustomDialog)
            imageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            imageDialog.setContentView(R.layout.dialog_profile_image)
            imageDialog.setCancelable(true)
            imageDialog.setOnDismissListener { imageTagsAdapter.updateDoubleTap(true) }
            val imgProfileDialog = imageDialog.findViewById<ImageView>(R.id.imgProfileDialog)
            val imgClose = imageDialog.findViewById<ImageView>(R.id.imgClose)
            Utils.loadPrivateAwsUrl(
                this,
                sessionManager,
                imageView = imgProfileDialog,
                path = url
            )
            imageDialog.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            imageDialog.window?.setGravity(Gravity.CENTER)
            if (!isFinishing) {
                imageDialog.show()
            }
            imgClose.setOnClickListener {
                imageTagsAdapter.updateDoubleTap(true)
                imageDialog.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Rebuilds myLocalDataList from disk. It is cleared first, so when storage is not mounted the
     * toast shows and the list stays empty. Both folders are created if missing, then the regular
     * files of Constants.MY_SCAN_FILE_PATH and then those of Constants.FILE_PATH are appended, in
     * that order; subfolders are skipped by the filter.
     */
    fun loadFilesBREScan(isUnTagged:Boolean) {
        myLocalDataList.clear()
        val sdCardAvail = Environment.getExternalStorageState()
        if (sdCardAvail != Environment.MEDIA_MOUNTED) {
            Toast.makeText(this, getString(R.string.no_sdcard), Toast.LENGTH_LONG).show()
            return
        } else {
            file = File(Constants.FILE_PATH)
            fileScan = File(Constants.MY_SCAN_FILE_PATH)
            if (!fileScan.exists()) fileScan.mkdirs()
            if (!file!!.exists()) {
                file!!.mkdirs()
            }
        }
        if (fileScan.isDirectory) {
            // listFiles returns null when the path cannot be listed, so the result is checked
            // before the second call whose result is kept.
            if (fileScan.listFiles(FilenameFilter { dir, name -> File(dir, name).isFile }) != null) {
                listFileScan = fileScan.listFiles(FilenameFilter { dir, name -> File(dir, name).isFile })!!
                loadFilesDetails(listFileScan, isUnTagged)
            }
        }
        if (file!!.isDirectory) {
            if (file!!.listFiles(FilenameFilter { dir, name -> File(dir, name).isFile }) != null) {
                listFile = file!!.listFiles(FilenameFilter { dir, name -> File(dir, name).isFile })!!
                loadFilesDetails(listFile, isUnTagged)
            }
        }
    }

    /**
     * Adds one entry per file, then removes every entry whose name equals an imageName in
     * imageTag, so a match is by file name alone and hits same-named files from either folder.
     * Example: files a.jpg and b.jpg with one tag row for b.jpg leave only a.jpg. The adapters are
     * notified on the main thread after each file.
     */
    private fun loadFilesDetails(listFile: Array<File>, isUnTagged: Boolean) {
        for (file in listFile) {
            val myLocalData = MyLocalData()
            myLocalData.filePath = file.absolutePath
            myLocalData.filename = file.name
            myLocalDataList.add(myLocalData)
            for (tag in imageTag) {
                myLocalDataList.removeAll { it.filename == tag.imageName }
            }
            runOnUiThread {
                if (this::tagMasterAdapter.isInitialized) {
                    tagMasterAdapter.notifyDataSetChanged()
                }
                if (this::tagMasterAdapter.isInitialized) {
                    if (isUnTagged)unTaggedImageAdapter.updateUnTaggedList(myLocalDataList)
                    unTaggedImageAdapter.notifyDataSetChanged()
                }
            }
        }
    }
    /**
     * Offers the camera (index 0) or the gallery (index 1); each path checks its permissions
     * before starting.
     */
    fun selectImage() {
        val items = arrayOf<CharSequence>(getString(R.string.take_photo), getString(R.string.attach))
        val builder = android.app.AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.upload_document))
        builder.setIcon(R.drawable.ic_attach)
        builder.setItems(items) { _, item ->
            when (item) {
                0 -> {
                    isCameraPermissionGranted()
                }
                1 -> {
                    isReadWritePermissionGranted()
                }
                2 -> {
                    isCameraPermissionGrantedNew()
                }
            }
        }
        builder.show()
    }

    /**
     * On API 23 and up both CAMERA and WRITE_EXTERNAL_STORAGE must be granted; otherwise they are
     * requested with code 102, and onRequestPermissionsResult calls back here or calls
     * takePicture. Earlier versions grant them at install, so the camera opens directly.
     */
    private fun isCameraPermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                takePicture()
            } else {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), 102)
            }
        } else {
            takePicture()
        }
    }

    /**
     * Names docFile by the current millis in Constants.FILE_PATH and passes a URI for it as
     * EXTRA_OUTPUT so the camera writes the photo there. From Android N a FileProvider content URI
     * is used, since file URIs may not be shared with other apps there; without mounted storage a
     * fixed URI is parsed instead. Result code 101 leads onActivityResult to rotate the file.
     */
    private fun takePicture() {
        val state = Environment.getExternalStorageState()
        val timeStamp = System.currentTimeMillis().toString()
        docFile = File(Constants.FILE_PATH, "$timeStamp.jpeg")
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            fileUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (Environment.MEDIA_MOUNTED == state) {
                    FileProvider.getUriForFile(this, "com.bre.provider", docFile!!)
                } else {
                    Uri.parse("content://com.piggycoin")
                }
            } else {
                if (Environment.MEDIA_MOUNTED == state) {
                    Uri.fromFile(docFile!!)
                } else {
                    Uri.parse("content://com.piggycoin")
                }
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
            intent.putExtra("return-data", true)
            intent.putExtra(MediaStore.EXTRA_SCREEN_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            startActivityForResult(intent, 101)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same pattern for READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE, with request code 106 and
     * chooseFromGallery as the action.
     */
    private fun isReadWritePermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                chooseFromGallery()
            } else {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 106)
            }
        } else {
            chooseFromGallery()
        }
    }

    /**
     * Same as isCameraPermissionGranted but with request code 55, which onRequestPermissionsResult
     * routes back here.
     */
    private fun isCameraPermissionGrantedNew() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                takePicture()

            } else {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), 55)
            }
        } else {
            takePicture()
        }
    }

    private fun chooseFromGallery() {
        val state = Environment.getExternalStorageState()
        val timeStamp = System.currentTimeMillis().toString()
        docFile = File(Constants.FILE_PATH, "$timeStamp.jpeg")

        fileUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(this, "com.bre.provider", docFile!!)
        } else {
            if (Environment.MEDIA_MOUNTED == state) {
                Uri.fromFile(docFile!!)
            } else {
                Uri.parse("content://com.piggycoin")
            }
        }

        val pickIntent = Intent(Intent.ACTION_PICK)
        pickIntent.type = "image/*"
        startActivityForResult(pickIntent, 105)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // fileUri and docFile are kept across recreation, since the activity can be destroyed
        // while the camera or gallery app is in front. They are read back in onRestoreInstanceState.
        outState.putParcelable("fileUri", fileUri)
        outState.putString("docFile", docFile?.absolutePath)
    }

    /**
     * Restores fileUri and docFile saved above; docFile is rebuilt only when a path was saved, so
     * a missing path keeps the current value.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        if (savedInstanceState != null) {
            fileUri = savedInstanceState.getParcelable("fileUri")
            savedInstanceState.getString("docFile")?.let { docFile = File(it) }
        }
    }

    /**
     * Copies in 1 KB chunks until read returns -1 at the end of the stream. Neither stream is
     * closed here; callers close them.
     */
    private fun copyInputStream(inputStream: InputStream, out: OutputStream) {

        val buffer = ByteArray(1024)
        while (true) {
            val count = inputStream.read(buffer)
            if (count == -1) {
                break
            }
            out.write(buffer, 0, count)
        }
    }

    /**
     * Results other than RESULT_OK are ignored and docFile stays as set. Codes 101 and 55 rotate
     * the photo already written to docFile; code 105 carries the picked image's URI in data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                101, 55 -> {
                    applyExifInterface(docFile!!.absolutePath)
                }
                105 -> {
                    if (data != null) {
                        val imageUri = data.data!!
                        var input: InputStream? = null
                        if (File(Constants.FILE_PATH).length() / 1024 > 1024) {
                            try {
                                input = contentResolver.openInputStream(imageUri)
                            } catch (e: FileNotFoundException) {
                                e.printStackTrace()
                            }
                        }
                        try {
                            FileOutputStream(Constants.FILE_PATH).use { output ->
                                BufferedOutputStream(output).use { bufferedOutput ->
                                    contentResolver.openInputStream(imageUri).use {
                                        copyInputStream(input!!, output)
                                        bufferedOutput.flush()
                                    }
                                }
                                output.fd.sync()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // The path from Utils.generatePath, with any /document/raw: part removed,
                        // decides the kind: a path containing .pdf is passed as a File to
                        // getOnInteractionWithFragment, through a safe call that does nothing when
                        // it returns null.
                        if (Utils.generatePath(this, imageUri).replace(
                                        "/document/raw:",
                                        ""
                                ).contains(".pdf")
                        ) {
                            val docFilePath =
                                    Utils.generatePath(this, imageUri).replace(
                                            "/document/raw:",
                                            ""
                                    )
                            docFile = File(docFilePath)
                            getOnInteractionWithFragment()?.onGetImageFile(docFile!!)
                        } else {
                            // Other picks are copied into docFile, rotated and previewed, then the
                            // file at the picked path is deleted and a media-scan broadcast for
                            // that path updates the media store, so the pick acts as a move into
                            // Constants.FILE_PATH.
                            try {
                                input = contentResolver?.openInputStream(imageUri)
                                if (!docFile!!.exists()) {
                                    File(Constants.FILE_PATH).mkdirs()
                                }
                                val output = FileOutputStream(docFile)

                                if (input != null) {
                                    copyInputStream(input, output)
                                    input.close()

                                }
                                output.close()
                                applyExifInterface(docFile!!.absolutePath)

                                val file4 = File(Utils.generatePath(this, imageUri))
                                file4.delete()
                                val contentUri =
                                        Uri.fromFile(File(Utils.generatePath(this, imageUri)))
                                val intent = Intent(
                                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                        contentUri
                                )
                                sendBroadcast(intent)
                            } catch (e: FileNotFoundException) {
                                e.printStackTrace()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles all three request codes the same way. An empty result, as when the request is
     * cancelled, does nothing. With both granted the action runs. With one denied, if the system
     * would not show a rationale, as after "don't ask again", the app's settings page opens;
     * otherwise the check runs again and asks once more.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        val permissionCheck = grantResults.isNotEmpty()
        when (requestCode) {
            55 -> {
                if (permissionCheck && (grantResults[0] == PackageManager.PERMISSION_GRANTED) && (grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                    takePicture()
                } else {
                    if (permissionCheck) {
                        if (grantResults[0] == PackageManager.PERMISSION_DENIED || grantResults[1] == PackageManager.PERMISSION_DENIED) {
                            // The first denied permission is the one tested; index 0 is CAMERA or
                            // READ_EXTERNAL_STORAGE and index 1 is WRITE_EXTERNAL_STORAGE,
                            // following the request arrays.
                            val permission = if (grantResults[0] == PackageManager.PERMISSION_DENIED) permissions[0] else permissions[1]
                            if (!shouldShowRequestPermissionRationale(permission)) {
                                val intent = Intent()
                                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                val uri = Uri.fromParts("package", packageName, null)
                                intent.data = uri
                                startActivity(intent)
                            } else {
                                isCameraPermissionGrantedNew()
                            }
                        } else {
                            isCameraPermissionGrantedNew()
                        }
                    }
                }

            }
            106 -> {
                if (permissionCheck && (grantResults[0] == PackageManager.PERMISSION_GRANTED) && (grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                    chooseFromGallery()
                } else {
                    if (permissionCheck) {
                        if (grantResults[0] == PackageManager.PERMISSION_DENIED || grantResults[1] == PackageManager.PERMISSION_DENIED) {
                            val permission = if (grantResults[0] == PackageManager.PERMISSION_DENIED) permissions[0] else permissions[1]
                            if (!shouldShowRequestPermissionRationale(permission)) {
                                val intent = Intent()
                                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                val uri = Uri.fromParts("package", packageName, null)
                                intent.data = uri
                                startActivity(intent)
                            } else {
                                isReadWritePermissionGranted()
                            }
                        } else {
                            isReadWritePermissionGranted()
                        }
                    }
                }
            }
            102 -> {
                if (permissionCheck && (grantResults[0] == PackageManager.PERMISSION_GRANTED) && (grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                    takePicture()
                } else {
                    if (permissionCheck) {
                        if (grantResults[0] == PackageManager.PERMISSION_DENIED || grantResults[1] == PackageManager.PERMISSION_DENIED) {
                            val permission = if (grantResults[0] == PackageManager.PERMISSION_DENIED) permissions[0] else permissions[1]
                            if (!shouldShowRequestPermissionRationale(permission)) {
                                val intent = Intent()
                                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                val uri = Uri.fromParts("package", packageName, null)
                                intent.data = uri
                                startActivity(intent)
                            } else {
                                isCameraPermissionGranted()
                            }
                        } else {
                            isCameraPermissionGranted()
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the EXIF orientation and maps 90, 180 and 270 to a rotation and anything else to 0;
     * the whole image is decoded, rotated by a matrix and written back over the same path as JPEG
     * at quality 100. Bitmap.compress writes no EXIF, so the rotated file is not turned again when
     * reloaded. Only IOException is caught.
     */
    private fun applyExifInterface(filePath: String) {
        try {
            //Getting The rotation value of Image -> degree value
            val exif = ExifInterface(filePath)
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            val degreeValue: Int
            degreeValue = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
            //Rotating image to degreeValue variable
            var bitmapImg = BitmapFactory.decodeFile(filePath, BitmapFactory.Options())
            val matrix = Matrix()
            matrix.postRotate(degreeValue.toFloat())
            bitmapImg = Bitmap.createBitmap(bitmapImg, 0, 0, bitmapImg.width, bitmapImg.height, matrix, true)

            //Overwriting the file with the rotated image
            val fOut = FileOutputStream(filePath)
            bitmapImg.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
            fOut.close()
            bitmapImg.recycle()
            // Example: a pick from the edit form sets the flag true, so the preview goes to
            // ivDocumentRef and the flag drops to false; a pick from the create dialog takes the
            // other branch and sets it to true.
            if (isFromUpdateTagIcon) {
                isFromUpdateTagIcon = false
                Utils.loadPrivateAwsUrl(
                    this,
                    sessionManager,
                    imageView = ivDocumentRef,
                    path = filePath
                )
            } else {
                isFromUpdateTagIcon = true
                Utils.loadPrivateAwsUrl(
                    this,
                    sessionManager,
                    imageView = ivDocumentRefCreate!!,
                    path = filePath
                )
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    /**
     * The title is reset from the master_menu extra first. The first visible view in this order
     * decides the step: the tag grid leaves the screen; the image or untagged list returns to the
     * tag grid; the edit form returns to the created-tag list; the created-tag list returns to the
     * image-tag tab; anything else takes the default.
     */
    override fun onBackPressed() {

        tvToolBarTitle.text = intent.getStringExtra("master_menu")
        if (rvTagList.visibility == View.VISIBLE) {
            super.onBackPressed()
        }
        else if (rvImageList.visibility == View.VISIBLE) {
            rvImageList.visibility = View.GONE
            rvTagList.visibility = View.VISIBLE
            rvUnTagList.visibility = View.GONE
        }
      else if (rvUnTagList.visibility == View.VISIBLE) {
          rvImageList.visibility = View.GONE
          rvTagList.visibility = View.VISIBLE
          rvUnTagList.visibility = View.GONE
      }
        else if (linearCreateTag.visibility == View.VISIBLE) {
            rvCreatedTagList.visibility=View.VISIBLE
            linearCreateTag.visibility=View.GONE
            floatAddTag.visibility=View.VISIBLE

        }
       else if (rvCreatedTagList.visibility == View.VISIBLE) {
            rvCreatedTagList.visibility = View.GONE
            rvTagList.visibility = View.VISIBLE
            rvImageList.visibility = View.GONE
            linearCreateTag.visibility = View.GONE
            floatAddTag.visibility = View.GONE
            viImageTag.visibility=View.VISIBLE
            viCreateTag.visibility=View.GONE
        }
        else {
            super.onBackPressed()
        }
    }

    /**
     * Opens this screen with menuName as the master_menu extra, which initUI and onBackPressed use
     * as the title, and turns off the transition animation.
     */
    companion object {
        fun startActivity(activity: Activity, menuName: String) {
            val intent = Intent(activity, TagCreateAndListingActivity::class.java)
            intent.putExtra("master_menu", menuName)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        }
    }
}
