/*
 * Shows image files from two storage folders, plus scanner note groups, in a grid or list, and
 * lets the user select, share, rename, delete, tag, view, turn into a PDF or attach them to book
 * forms. After injection in onCreate, onViewCreated binds the view model and initUI builds the
 * adapter; loadFiles then refills three MyLocalData lists in place, which the adapters hold by
 * reference and redraw after notifyDataSetChanged. Adapter callbacks collect ticked paths in
 * selectedFilePath, and share, PDF and rename read that list, with pos as the index. Rename and
 * delete end the selection and reload from disk, and a rename also replaces the object in S3.
 */
package com.ixravex.fragment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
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
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.ListObjectsRequest
import com.amazonaws.services.s3.model.ObjectMetadata
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixravex.R
import com.ixravex.activity.HelpActivity
import com.ixravex.activity.MybookActivity
import com.ixravex.activity.SbookActivity
import com.ixravex.adapter.BookSelectionAttachAdapter
import com.ixravex.adapter.DopTypeAdapter
import com.ixravex.adapter.MyBatchImagesAdapter
import com.ixravex.adapter.MyLocalAdapter
import com.ixravex.customViews.CustomButton
import com.ixravex.customViews.CustomEditText
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.FragmentMylocalBinding
import com.ixravex.listerners.OnDOPClick
import com.ixravex.listerners.OnSbookClick
import com.ixravex.model.MenuData
import com.ixravex.model.MyLocalData
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.AccountHeadCrDrDOP
import com.ixravex.roomDB.entity.BookByForm
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.ImageTags
import com.ixravex.roomDB.entity.MyAccount
import com.ixravex.roomDB.entity.MyBook
import com.ixravex.roomDB.entity.SbookData
import com.ixravex.roomDB.entity.SbookMonthData
import com.ixravex.roomDB.entity.TAGMaster
import com.ixravex.roomDB.entity.User
import com.ixravex.uiView.SbookView
import com.ixravex.utils.Constants
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.BaseViewModel
import com.ixravex.viewModel.SbookViewModel

import imagestopdf.CreatePDFListener
import imagestopdf.PDFEngine

import java.io.File
import java.io.FilenameFilter
import java.io.IOException
import java.security.Security
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import vi.pdfscanner.activity.DocScannerMainActivity
import vi.pdfscanner.activity.adapters.TransactionFormsAdapter
import vi.pdfscanner.db.DBManager
import vi.pdfscanner.db.models.Note
import vi.pdfscanner.db.models.NoteGroup
import vi.pdfscanner.main.Const
import vi.pdfscanner.utils.AppUtility

class MyLocalFragment : BaseFragment<FragmentMylocalBinding>(), SbookView, OnSbookClick,
    TransactionFormsAdapter.Callback, CreatePDFListener, OnDOPClick {

    /**
     * Filled by activityComponent.inject in onCreate, so it is ready before setupViewModel uses
     * it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Created in setupViewModel, which is also where this fragment registers as the view the model
     * reports back to.
     */
    lateinit var sbookViewModel: SbookViewModel
    private lateinit var binding: FragmentMylocalBinding
    private var layoutView: View? = null
    @Inject
    lateinit var sessionManager: SessionManager
    /**
     * Bottom sheet from openDialogFromBottom, replaced on each open; its option listeners dismiss
     * it before acting.
     */
    lateinit var dialog: BottomSheetDialog
    /**
     * Action bar shown while at least one item is ticked and hidden again by endSelection or after
     * the last untick.
     */
    var linearAction: LinearLayout? = null
    var folderPath = ""
    /**
     * Client built in setAWSCredentials; the rename dialog only deletes the old object first when
     * this is non-null.
     */
    var s3: AmazonS3? = null
    /**
     * General image folder from Constants.FILE_PATH, set and created if needed on each loadFiles.
     */
    var file: File? = null
    /**
     * Scan folder from Constants.MY_SCAN_FILE_PATH, assigned in loadFiles before any read of it.
     */
    lateinit var fileScan: File
    var filePath: ArrayList<String> = ArrayList()
    var filename: ArrayList<String> = ArrayList()
    /**
     * Paths of ticked items in tick order; shareImages, onGeneratePDFClicked and the untick logic
     * all work on it.
     */
    var selectedFilePath: ArrayList<String> = ArrayList()
    /**
     * Copy of selectedFilePath taken after each tick change; untick loops walk this copy so that
     * removing from selectedFilePath does not disturb the loop.
     */
    var selectedFilePathNew: ArrayList<String> = ArrayList()
    /**
     * Filled only by ticks in the batch list, kept index for index with selectedFilePath there;
     * the rename dialog reads its source file from here.
     */
    var selectedFilePathEdit: ArrayList<String> = ArrayList()
    /**
     * Name of the most recently ticked item; a rename passes it as the old object name to
     * deleteSingleFile.
     */
    var selectedFileName = ""
    /**
     * Books with status 1, sorted by book_name, that feed the book selection dialog.
     */
    var myBookDataList: ArrayList<BookByForm> = java.util.ArrayList()
    private lateinit var bookSelectionAttachAdapter: BookSelectionAttachAdapter
    lateinit var myLocalAdapter: MyLocalAdapter
    lateinit var myLocalBatchAdapter: MyBatchImagesAdapter
    var dialogAlert: Dialog? = null
    /**
     * Set to true by onFolderClick; from then on sorting and the tile/list switch act on rvScan
     * and myLocalScanDataList instead of rvLocal and myLocalDataList.
     */
    var myScan = false
    private var listFile: Array<File>? = null
    private var listFileScan: Array<File>? = null
    /**
     * Index into selectedFilePath, selectedFilePathEdit and noteGroupNew used by PDF, rename and
     * the batch total.
     */
    var pos = 0
    /**
     * One-element list shared with both adapters: "1" means tile layout and "2" means list layout,
     * rewritten by sortByTileOrList.
     */
    private var tileOrList: ArrayList<String> = ArrayList()
    /**
     * General folder images; when the scan folder can be listed, a folder entry named after the
     * root folder sits at index 0.
     */
    val myLocalDataList = ArrayList<MyLocalData>()
    /**
     * Scan folder images whose names do not start with "IMG", followed by one entry per note group
     * whose imageMode is false.
     */
    val myLocalScanDataList = ArrayList<MyLocalData>()
    val myLocalScanDataBatchList = ArrayList<MyLocalData>()
    /**
     * Copy of every note group from DBManager, read in initUI and again after a rename; delete
     * edits it in place.
     */
    var noteGroup: ArrayList<NoteGroup> = ArrayList()
    /**
     * Note groups with imageMode false, rebuilt on each scan-folder pass; used to resolve note
     * names and the batch total.
     */
    var noteGroupNew: ArrayList<NoteGroup> = ArrayList()
    val notes = java.util.ArrayList<Note>()
    private lateinit var vdopTypeAdapter: DopTypeAdapter
    /**
     * Path of the image to attach to a form, set by a long press or the attach option and read in
     * onFormItemClick.
     */
    var imgUrlForAddFrom = ""
    /**
     * Name and path of the item the bottom sheet was last opened for; the tag dialog and the edit
     * option read them.
     */
    var fileNameTag = ""
    var filePathTag = ""
    /**
     * "1" when the arguments carry myLocal "1", which shows the back arrow and hides the book
     * menu.
     */
    var myLocal = "0"
    var linearAddTag: LinearLayout? = null
    var edtTagName: EditText? = null
    var edtTagValue: EditText? = null
    var edtTagText: EditText? = null
    var rvTagList: RecyclerView? = null
    var tvSelectedTag: TextView? = null
    var tvTagCount: TextView? = null
    var linearTagListHeader: LinearLayout? = null
    /**
     * Tag picked in the tag dialog; a tagId of 0 means none has been chosen, and createTag refuses
     * to save.
     */
    var tagId = 0
    var tagName = ""
    var tagText = ""
    var tagValue = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_mylocal
    }

    override fun getBindingVariable(): Int {
        return 1
    }

    override fun getViewModel(): BaseViewModel {
        return sbookViewModel
    }

    /**
     * Injection must run here, before onViewCreated reaches setupViewModel and initUI, which read
     * viewModelFactory and sessionManager.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activityComponent.inject(this)
    }

    /**
     * The view model is scoped to this fragment through the injected factory, and registering the
     * view routes results such as onGetBookByForm and onGetImageTag back here.
     */
    private fun setupViewModel() {
        sbookViewModel = ViewModelProviders.of(this, viewModelFactory).get(
            SbookViewModel::class.java)
        sbookViewModel.setViewInterface(this)
        binding = viewBinding
        binding.viewModel = sbookViewModel
    }

    /**
     * The view model and binding are set up before initUI builds the adapters and click listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutView = view
        setupViewModel()
        initUI()
    }

    /**
     * Called by DopTypeAdapter when a tag row is picked: it stores the id and name, fills the text
     * and value boxes that createTag later reads, and collapses the tag list.
     */
    override fun onDopClick(tagId: Int, subMenuId: Int, tagValue: Int, tagName: String, tagText: String) {
        this.tagId = tagId
        this.tagName = tagName
        tvSelectedTag?.text = tagName
        edtTagText?.setText(tagText)
        edtTagValue?.setText(tagValue.toString())
        rvTagList?.visibility = View.GONE
        linearTagListHeader?.visibility = View.GONE
    }

    var imagePath = ""
    var deviceId = ""
    var imageTag: ArrayList<TAGMaster> = ArrayList()
    /**
     * Builds the S3 client, reads the device id, sets the toolbar for whichever host activity
     * holds the fragment, creates the grid adapter and wires share, rename and PDF buttons; it
     * lists no files itself.
     */
    private fun initUI() {
        setAWSCredentials()

        // The Android ID becomes the middle segment of every S3 key, as in
        // bucket/deviceId/groupId/name.
        deviceId = Settings.Secure.getString(requireActivity().contentResolver,
            Settings.Secure.ANDROID_ID)


        linearAction = view?.findViewById<LinearLayout>(R.id.linearAction)
        // noteGroup is read from the database here and again after a rename, and loadFiles
        // builds scan entries from this copy.
        noteGroup = ArrayList(DBManager.getInstance().allNoteGroups)
        selectedFilePath.clear()
        selectedFilePathEdit.clear()

        // Under MybookActivity the title comes from the "menuName" argument; arguments!! throws if
        // the fragment was started without arguments.
        if (activity is MybookActivity) {
            if (!TextUtils.isEmpty(arguments?.getString("myLocal"))) {
                myLocal = arguments?.getString("myLocal").toString()
            }
            (requireActivity().findViewById<View>(R.id.tvToolBarTitle) as CustomTextView).text = arguments!!.getString(
                "menuName")
            (activity as MybookActivity?)!!.setVisibilityOfAttachement(false)
            (activity as MybookActivity?)!!.setVisibilityOfSort(true)
            if (myLocal == "1") {
                (requireActivity().findViewById<View>(R.id.ivBack) as ImageView).visibility =
                    View.VISIBLE
                (activity as MybookActivity?)!!.setVisibilityOfMyBookMenu(false)
            } else {
                (requireActivity().findViewById<View>(R.id.ivBack) as ImageView).visibility =
                    View.GONE
                (activity as MybookActivity?)!!.setVisibilityOfMyBookMenu(true)
                (requireActivity().findViewById<View>(R.id.ivMyBooks) as ImageView).visibility =
                    View.GONE
            }
            (activity as MybookActivity?)!!.setVisibilityOfMenuLine(false)
            (activity as MybookActivity?)!!.setVisibilityOfScan(true)
        } else if (activity is SbookActivity) {
            // Under SbookActivity the title is the saved local menu name, or the my_files string
            // when that is empty.
            if (!TextUtils.isEmpty(sessionManager.getLocalMenuName())) {
                (requireActivity().findViewById<View>(R.id.tvToolBarTitle) as CustomTextView).text = sessionManager.getLocalMenuName()
            } else {
                (requireActivity().findViewById<View>(R.id.tvToolBarTitle) as CustomTextView).text = getString(
                    R.string.my_files)
            }
            (activity as SbookActivity?)!!.setVisibilityOfAttachement(false)
            (activity as SbookActivity?)!!.setVisibilityOfMyBookMenu(false)
            (activity as SbookActivity?)!!.setVisibilityOfSort(true)

            // Checked for null first, since the host layout may hold no ivLogout view.
            if ((activity as SbookActivity?)!!.findViewById<View>(R.id.ivLogout) != null) {
                (activity as SbookActivity?)!!.findViewById<View>(R.id.ivLogout).visibility =
                    View.GONE
            }
        }




        // Starts as tile mode, matching the three-column grid set on rvLocal below.
        tileOrList.clear()
        tileOrList.add("1")
        // The adapter gets the three lists and tileOrList by reference, so later clear and add
        // calls in loadFiles and the sort methods appear after a notifyDataSetChanged.
        myLocalAdapter = MyLocalAdapter(
            myLocalDataList,
            myLocalScanDataList,
            myLocalScanDataBatchList,
            tileOrList,
            this,
            false,
            true
        )
        requireView().findViewById<RecyclerView>(R.id.rvLocal).layoutManager =
            GridLayoutManager(activity, 3)
        requireView().findViewById<RecyclerView>(R.id.rvLocal).adapter = myLocalAdapter

        // The storage permission check is handed to the host activity, with the argument that
        // activity expects.
        if (activity is MybookActivity) {
            (activity as MybookActivity?)!!.isReadWritePermissionGranted(2)
        } else if (activity is SbookActivity) {
            (activity as SbookActivity?)!!.isReadWritePermissionGranted(2)
        }

        for (i in filename) {
            Log.i("DataData", "Path $i")
        }

        requireView().findViewById<View>(R.id.tvShare).setOnClickListener {
            shareImages()
        }

        if (activity is MybookActivity) {
            (activity as MybookActivity?)!!.findViewById<View>(R.id.ivShare)
                .setOnClickListener {
                    shareImages()
                }
        }

        // The rename icon is handed to a RenameClickListener built around this fragment.
        if (activity is MybookActivity) {
            (activity as MybookActivity?)!!.findViewById<View>(R.id.ivEdit)
                .setOnClickListener(RenameClickListener(this))
        }


        if (activity is MybookActivity) {
            (activity as MybookActivity?)!!.findViewById<View>(R.id.ivPdf)
                .setOnClickListener {
                    onGeneratePDFClicked()
                }
        }
    }

    /**
     * Builds the S3 client from the key and secret kept in the session.
     */
    private fun setAWSCredentials() {
        val s3Key = sessionManager.getS3Key()
        val s3Secret = sessionManager.getS3Secret()

        val credentials = BasicAWSCredentials(s3Key, s3Secret)
        s3 = AmazonS3Client(credentials)

        // Sets the JVM address cache time to 60 seconds; this is a process-wide security property,
        // not a setting of this client.
        Security.setProperty("networkaddress.cache.ttl", "60")
        s3?.setRegion(Region.getRegion(Regions.AP_SOUTH_1))
    }

    /**
     * Makes a PDF from the single image at selectedFilePath[pos], so at least pos + 1 paths must
     * be ticked; the PDF engine is skipped when it reports one already exists, and onPDFGenerated
     * receives the result.
     */
    fun onGeneratePDFClicked() {
        val notes: ArrayList<File> = getFilesFromNoteGroup()
        val isPDFAlreadyCreated: Boolean =
            PDFEngine.getInstance().checkIfPDFExists(notes, selectedFilePath[pos])
        if (!isPDFAlreadyCreated) {
            PDFEngine.getInstance().createPDF(activity, notes, this)
        }
    }

    /**
     * Returns a list of zero or one file: the ticked image at pos, or nothing when that file no
     * longer exists.
     */
    private fun getFilesFromNoteGroup(): ArrayList<File> {
        val notes = java.util.ArrayList<File>()
        val image = File(selectedFilePath[pos])
        if (image.exists()) {
            notes.add(image)
        }
        return notes
    }

    /**
     * Asks for a new name, moves the ticked batch file to the root folder as name.jpeg, updates
     * the note in the database and replaces the S3 object under groupId; imageMode picks the
     * uploaded mode value.
     */
    fun showRenameDialog(noteId: Int, fileName: String, groupId: Int, imageMode: Boolean) {
        val builder = AlertDialog.Builder(requireActivity())
        val inflater = requireActivity().layoutInflater
        val dialogLayout = inflater.inflate(R.layout.rename_alert_layout, null)
        builder.setView(dialogLayout)
        builder.setTitle("Rename Document")
        builder.setPositiveButton("Done", null)
        builder.setNegativeButton("Cancel") { dialogInterface, _ -> dialogInterface.dismiss() }

        val input = dialogLayout.findViewById<EditText>(R.id.rename_et)
        input.setText(fileName)
        val dialog = builder.create()
        val clickListener = View.OnClickListener {

            // Trims spaces and control characters at both ends, so "  bill  " becomes "bill" and
            // the target is external storage, then the root folder, then bill.jpeg.
            val formatedName = input.text.toString().trim { it <= ' ' }
            var file: File? = null

            // A blank name renames nothing, as it touches no note below.
            if (!TextUtils.isEmpty(formatedName) && Environment.getExternalStorageDirectory().exists()) {
                // The source is the batch-ticked path at pos, so a batch item must have been
                // ticked before the dialog is used.
                val from = File(selectedFilePathEdit[pos])
                file =
                    File(
                        Environment.getExternalStorageDirectory()
                            .toString() + "/" + (if (!TextUtils.isEmpty(
                                sessionManager.getRootFolder()
                            )
                        ) {
                            // The session root folder wins; when it is empty, the fixed fallback
                            // folder after the else is used.
                            sessionManager.getRootFolder()
                        } else {
                            "BRE/MyScan"
                        }) + "/" + formatedName + ".jpeg"
                    )
                // When the source file is missing nothing moves on disk, yet the database update
                // below still runs.
                if (from.exists()) {
                    val to = file
                    from.renameTo(to)
                }
            }


            if (!TextUtils.isEmpty(formatedName)) {
                // The note is updated only when the scanner database holds at least one group.
                if (DBManager.getInstance().allNoteGroups.size > 0) {
                    DBManager.getInstance().updateNoteNameFromLocal(
                        noteId, formatedName + ".jpeg",
                        Environment.getExternalStorageDirectory()
                            .toString() + "/" + (if (!TextUtils.isEmpty(sessionManager.getRootFolder())) sessionManager.getRootFolder() else "BRE/MyScan") + "/" + formatedName + ".jpeg"
                    )
                    // Re-reading the groups keeps loadFiles, which runs after this listener, in
                    // step with the new name.
                    noteGroup = ArrayList(DBManager.getInstance().allNoteGroups)

                    if (s3 != null) {
                        // The object stored under the previous name (selectedFileName) is removed
                        // on a background thread before the renamed file is uploaded, so the
                        // store does not keep both names.
                        val oldName = selectedFileName
                        // The client and the new file are captured as locals so the thread does
                        // not read fields that a later call may change.
                        val client = s3!!
                        val renamed = file!!
                        Thread {
                            deleteSingleFile(groupId.toString(), oldName, client, deviceId)
                            // The upload is posted back to the UI thread because uploadToAWS calls
                            // requireActivity.
                            activity?.runOnUiThread { uploadToAWS(renamed, groupId, imageMode) }
                        }.start()
                    } else uploadToAWS(file!!, groupId, imageMode)
                }
            }
            // After the dialog closes, both adapters' flags are reset and the selection is
            // dropped, its icons hidden as after the last untick, before the lists are rebuilt
            // from disk.
            dialog.dismiss()
            endSelection()
            loadFiles()
            changeScanTotalOnBack()
        }
        // The positive button is wired up after showing so that the dialog only closes from the listener
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(clickListener)
        }
        builder.setNegativeButton("Cancel") { dialogInterface, _ -> dialogInterface.dismiss() }
        dialog.show()
    }

    /**
     * Resets both adapters' selection flags, empties all three selection lists and hides the
     * action bar and the host's edit, share and PDF icons; the batch adapter only exists once a
     * folder was opened.
     */
    private fun endSelection() {
        if (this::myLocalBatchAdapter.isInitialized) myLocalBatchAdapter.flag = false
        myLocalAdapter.flag = false
        selectedFilePath.clear()
        selectedFilePathNew.clear()
        selectedFilePathEdit.clear()
        linearAction?.visibility = View.GONE
        if (activity is MybookActivity) for (icon in arrayOf(R.id.ivEdit, R.id.ivShare, R.id.ivPdf))
            (activity as MybookActivity?)!!.findViewById<View>(icon).visibility = View.GONE
    }

    /**
     * Reads EXIF size data and the file time into user metadata, then uploads the file with
     * TransferUtility under the bucket name joined with deviceId and groupId, keyed by the file
     * name.
     */
    private fun uploadToAWS(file: File, groupId: Int, mode: Boolean) {
        var myTime = ""
        var imageSize = ""
        var imageOrientation = ""
        try {
            // If the file cannot be read, the constructor throws IOException and orientation, size
            // and time all stay empty strings in the metadata.
            val exif = ExifInterface(file.absolutePath)
            imageOrientation =
                (exif.getAttribute(ExifInterface.TAG_IMAGE_WIDTH) + " * " + exif.getAttribute(ExifInterface.TAG_IMAGE_LENGTH))
            try {
                // Megapixels are width times height divided by 1,024,000, so 4000 by 3000 gives
                // 12,000,000 / 1,024,000 = 11.71875.
                imageSize =
                    ((exif.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0).toFloat() * exif.getAttributeInt(
                        ExifInterface.TAG_IMAGE_LENGTH, 0).toFloat()) / 1024000).toString()
                val lastModified = file.lastModified()
                val time = Date(lastModified)
                val fileDate =
                    SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(
                        time)
                // The time reads as day-month name-year, a bar, then a 12-hour clock with AM or
                // PM, in the device locale.
                myTime = "$fileDate | " + SimpleDateFormat("hh:mm aa",
                    Locale.getDefault()).format(Date(lastModified))
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // true is stored as mode "1" and false as mode "2".
        val mModeInt = if (mode) {
            "1"
        } else {
            "2"
        }

        val s3Key = sessionManager.getS3Key()
        val s3Secret = sessionManager.getS3Secret()

        val credentials = BasicAWSCredentials(s3Key, s3Secret)
        // Each upload builds its own client from the current session key and secret rather than
        // reusing the s3 field.
        val s3 = AmazonS3Client(credentials)

        Security.setProperty("networkaddress.cache.ttl", "60")
        s3.setRegion(Region.getRegion(Regions.AP_SOUTH_1))
        val transferUtility = TransferUtility(s3, requireActivity())
        val objectMetadata = ObjectMetadata()
        objectMetadata.addUserMetadata("name", file.name)
        objectMetadata.addUserMetadata("image", file.name)
        objectMetadata.addUserMetadata("image_storage", file.absolutePath)
        objectMetadata.addUserMetadata("orientation", imageOrientation)
        objectMetadata.addUserMetadata("megaPixel", imageSize)
        objectMetadata.addUserMetadata("time", myTime)
        objectMetadata.addUserMetadata("mode", mModeInt)

        // The listener only prints transfer errors; state and progress changes are ignored, so the
        // caller never learns whether the upload finished.
        transferUtility.upload(
            sessionManager.getS3Bucket() + "/" + deviceId + "/" + groupId,
            file.name, file, objectMetadata).setTransferListener(object : TransferListener {
            override fun onStateChanged(id: Int, state: TransferState?) {
            }

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
            }

            override fun onError(id: Int, ex: Exception?) {
                ex?.printStackTrace()
            }
        })

    }


    /**
     * Deletes every object in the bucket named here whose key starts with deviceId/id/path, paging
     * with listNextBatchOfObjects while the listing is truncated; each call goes over the network,
     * so the rename runs it on a background thread.
     */
    fun deleteSingleFile(id: String, path: String, s3: AmazonS3, deviceId: String) {
        val bucketName = "ixravex"
        if (s3.doesBucketExist(bucketName)) {
            var objectListing =
                s3.listObjects(
                    ListObjectsRequest().withBucketName(bucketName).withPrefix("$deviceId/$id/$path")
                )
            while (true) {
                for (obj in objectListing.objectSummaries) {
                    s3.deleteObject(bucketName, obj.key)
                }
                objectListing = if (objectListing.isTruncated) {
                    s3.listNextBatchOfObjects(objectListing)
                } else {
                    break
                }
            }
        }
    }

    /**
     * Shares one to five ticked images; with none it asks the user to select, and with six or more
     * it refuses.
     */
    fun shareImages() {
        if (selectedFilePath.size > 0) {
            if (selectedFilePath.size > 5) {
                showMsg(getString(R.string.can_not_select_more_than_five_image))
            } else {
                Utils.getUrisFromNotes(requireActivity(), selectedFilePath)
                shareDocuments(
                    requireActivity(),
                    Utils.getUrisFromNotes(requireActivity(), selectedFilePath)
                )
            }
        } else {
            showMsg(resources.getString(R.string.select_image_to_share))
        }
    }

    /**
     * Sends all URIs in one ACTION_SEND_MULTIPLE intent, with EXTRA_STREAM carrying the list,
     * through a chooser.
     */
    fun shareDocuments(context: Context, uris: java.util.ArrayList<Uri?>) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND_MULTIPLE
        shareIntent.type = "image/*"
        shareIntent.putExtra(Intent.EXTRA_STREAM, uris)
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
        context.startActivity(Intent.createChooser(shareIntent, "Share notes.."))

    }

    /**
     * Rebuilds all three lists from scratch: it clears them, stops with a toast and an empty view
     * when external storage is not mounted, creates both folders if missing, then lists the scan
     * folder before the general folder.
     */
    fun loadFiles() {
        myLocalDataList.clear()
        myLocalScanDataList.clear()
        myLocalScanDataBatchList.clear()

        noteGroupNew.clear()


        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            Toast.makeText(activity, getString(R.string.no_sdcard), Toast.LENGTH_LONG).show();
            myLocalAdapter.notifyDataSetChanged()
            return
        } else {
            file = File(Constants.FILE_PATH)
            fileScan = File(Constants.MY_SCAN_FILE_PATH)
            if (!fileScan.exists()) {
                fileScan.mkdirs()
            }
            if (!file!!.exists()) {
                file!!.mkdirs()
            }
        }

        filePath.clear()
        filename.clear()

        // The suffix test is case-sensitive, so "A.JPG" is left out while "a.jpg" is kept.
        val imageFilter = FilenameFilter { _, name ->
            name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
        }

        if (fileScan.isDirectory) {
            // listFiles returns null when the folder cannot be read; in that case that folder adds
            // nothing, not even the folder entry.
            val listFileScanDir = fileScan.listFiles(imageFilter)
            if (listFileScanDir != null) {
                listFileScan = fileScan.listFiles(imageFilter)
                loadFilesDetails(listFileScan!!, true)
            }
        }

        if (file!!.isDirectory) {
            val listFileDir = file!!.listFiles(imageFilter)
            if (listFileDir != null) {
                listFile = file!!.listFiles(imageFilter)
                loadFilesDetails(listFile!!, false)
            }
        }
        // The total counts myLocalDataList including the folder entry, so two general images plus
        // the folder show as 3.
        requireView().findViewById<CustomTextView>(R.id.tvTotalTrx).text =
            getString(R.string.total_transaction) + " " + myLocalDataList.size
        myLocalAdapter.notifyDataSetChanged()

    }

    /**
     * For the scan pass it first adds the folder entry, then one record per image, then one record
     * per note group; the general pass adds only image records.
     */
    private fun loadFilesDetails(listFile: Array<File>, isScan: Boolean) {

        if (isScan) {
            val myLocalData = MyLocalData()
            myLocalData.filename = if (!TextUtils.isEmpty(sessionManager.getRootFolder())) {
                // Takes the second segment of the root folder split on "/", so "A/Docs" shows as
                // "Docs"; a root folder with no "/" throws IndexOutOfBoundsException.
                sessionManager.getRootFolder().split("/")[1]
            } else {
                "MyScan"
            }
            myLocalDataList.add(myLocalData)
        }
        for (file in listFile) {
            val exif = ExifInterface(file.absolutePath)
            val myLocalData = MyLocalData()
            myLocalData.filePath = file.absolutePath

            val name = file.name
            myLocalData.filename = name
            // Size is stored as whole kilobytes in a string, which the sorts and the properties
            // dialog parse back into numbers.
            myLocalData.size = calculateFileSize(file.absolutePath)
            // A missing EXIF width or length makes that side read "null" in the text.
            myLocalData.orientation =
                exif.getAttribute(ExifInterface.TAG_IMAGE_WIDTH)
                    .toString() + " * " + exif.getAttribute(
                    ExifInterface.TAG_IMAGE_LENGTH
                )
            myLocalData.megaPixel =
                (exif.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0)
                    .toFloat() * exif.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0)
                    .toFloat() / (1024 * 1000)).toString()

            val lastModified = file.lastModified()
            val time = Date(lastModified)
            val fileDate = SimpleDateFormat("dd-MMM-yyyy",
                Locale.getDefault()).format(time)
            myLocalData.time =
                "$fileDate | " + SimpleDateFormat("hh:mm aa",
                    Locale.getDefault()).format((Date(lastModified)))

            if (isScan) {
                // Scan folder files whose names start with "IMG" are left out of the scan list.
                if (!myLocalData.filename.startsWith("IMG"))
                    myLocalScanDataList.add(myLocalData)
            } else {
                myLocalDataList.add(myLocalData)
            }


            Log.i("DataDataG", "file.lastModified() $time")
            Log.i("DataDataG", "formateDate $fileDate")
            // Uses HH, a 24-hour hour, unlike the hh stored in the record above.
            Log.i("DataDataG",
                "formateDate ${SimpleDateFormat("HH:mm aa",
                    Locale.getDefault()).format((Date(lastModified)))}")

        }
        // A group with no notes still joins noteGroupNew but adds no row; otherwise its first note
        // supplies path and details, and a group "Receipts" with 3 notes shows as "Receipts ( 3 )
        // ".
        if (noteGroup.size > 0 && isScan) {
            for (noteGroup in noteGroup) {
                if (!noteGroup.imageMode) {
                    noteGroupNew.add(noteGroup)
                    val myLocalData = MyLocalData()
                    if (noteGroup.notes.size > 0) {
                        myLocalData.filePath = noteGroup.notes[0].filePath
                        myLocalData.filename =
                            noteGroup.name + " ( " + noteGroup.notes.size + " ) "
                        myLocalData.megaPixel = noteGroup.notes[0].megaPixel
                        myLocalData.orientation = noteGroup.notes[0].orientation
                        myLocalData.size = noteGroup.notes[0].fileSize
                        myLocalData.time = noteGroup.notes[0].time

                        myLocalScanDataList.add(myLocalData)
                    }
                }
            }
        }


        if (this::myLocalAdapter.isInitialized) {
            myLocalAdapter.notifyDataSetChanged()
        }
        if (this::myLocalBatchAdapter.isInitialized) {
            myLocalBatchAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Integer division truncates, so 1,500,000 bytes gives 1464 and any file under 1024 bytes
     * gives "0"; only the kilobyte string is returned.
     */
    fun calculateFileSize(filepath: String): String {
        val file = File(filepath)
        val filesizeinBytes = file.length()
        val filesizeInKb = filesizeinBytes / 1024
        val filesizeInMb = filesizeInKb / 1024
        val sizeInMB = filesizeInMb.toFloat().toInt()
        val sizeInKB = filesizeInKb.toString()
        return sizeInKB
    }

    /**
     * Writes "1" or "2" into the shared tileOrList, swaps the layout manager on whichever list is
     * showing, and re-attaches the matching adapter so every row binds again in the new mode.
     */
    fun sortByTileOrList(isTile: Boolean) {
        tileOrList.clear()
        if (isTile) {
            tileOrList.add("1")
            if (myScan) {
                requireView().findViewById<RecyclerView>(R.id.rvScan).layoutManager =
                    GridLayoutManager(activity, 3)
            } else {
                requireView().findViewById<RecyclerView>(R.id.rvLocal).layoutManager =
                    GridLayoutManager(activity, 3)
            }
        } else {
            tileOrList.add("2")
            if (myScan) {
                requireView().findViewById<RecyclerView>(R.id.rvScan).layoutManager =
                    LinearLayoutManager(activity)
            } else {
                requireView().findViewById<RecyclerView>(R.id.rvLocal).layoutManager =
                    LinearLayoutManager(activity)
            }
        }

        if (!myScan) {
            if (this::myLocalAdapter.isInitialized) {
                requireView().findViewById<RecyclerView>(R.id.rvLocal).adapter = myLocalAdapter
                myLocalAdapter.notifyDataSetChanged()
            }
        } else {
            if (this::myLocalBatchAdapter.isInitialized) {
                requireView().findViewById<RecyclerView>(R.id.rvScan).adapter = myLocalBatchAdapter
                myLocalBatchAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Each flag starts true, so the first sort of a kind is descending and each later call flips
     * direction; ascend and ascendSize serve the scan list, ascendName and ascendNameSize the
     * general list.
     */
    var ascend = true
    var ascendSize = true
    var ascendName = true
    var ascendNameSize = true
    /**
     * In the scan view it sorts myLocalScanDataList by name in place; in the general view it drops
     * entries named Constants.MY_SCAN, sorts the rest and puts a fresh folder entry back at index
     * 0.
     */
    fun sortByName() {
        if (myScan) {
            if (ascend) {
                ascend = false
                if (myLocalScanDataList.size > 1) {
                    // String ordering is case-sensitive, so names starting with capitals come
                    // before lower-case ones.
                    myLocalScanDataList.sortWith(compareByDescending<MyLocalData> { it.filename })
                }
            } else {
                ascend = true
                if (myLocalScanDataList.size > 1) {
                    myLocalScanDataList.sortWith(compareBy<MyLocalData> { it.filename })
                }
            }
            // myScan is only set in onFolderClick, which also creates the batch adapter, so this
            // adapter exists here.
            myLocalBatchAdapter.notifyDataSetChanged()
        } else {
            val tempList = java.util.ArrayList<MyLocalData>()
            tempList.clear()
            for (items in myLocalDataList) {
                if (items.filename != Constants.MY_SCAN) {
                    tempList.add(items)
                }
            }
            myLocalDataList.clear()
            myLocalDataList.addAll(tempList)

            if (ascendName) {
                ascendName = false
                if (myLocalDataList.size > 1) {
                    myLocalDataList.sortWith(compareByDescending<MyLocalData> { it.filename })
                }
            } else {
                ascendName = true
                if (myLocalDataList.size > 1) {
                    myLocalDataList.sortWith(compareBy<MyLocalData> { it.filename })
                }
            }

            val myLocalData = MyLocalData()
            myLocalData.filename = if (!TextUtils.isEmpty(sessionManager.getRootFolder())) {
                sessionManager.getRootFolder().split("/")[1]
            } else {
                "MyScan"
            }
            // A new folder entry is inserted at the head whether or not one was there before the
            // sort.
            myLocalDataList.add(0, myLocalData)
            myLocalAdapter.notifyDataSetChanged()

        }
    }

    /**
     * Sorts by the kilobyte string read as a number, so "120" ranks below "1464", unlike plain
     * string order; values that do not parse become null and sort first when ascending. Nothing
     * happens with one entry or none.
     */
    fun sortBySize() {
        if (!myScan) {
            if (myLocalDataList.size > 1) {
                val tempList = java.util.ArrayList<MyLocalData>()
                tempList.clear()
                for (items in myLocalDataList) {
                    if (items.filename != Constants.MY_SCAN) {
                        tempList.add(items)
                    }
                }
                myLocalDataList.clear()
                myLocalDataList.addAll(tempList)

                if (ascendNameSize) {
                    ascendNameSize = false
                    if (myLocalDataList.size > 1) {
                        myLocalDataList.sortWith(compareByDescending<MyLocalData> { it.size.toLongOrNull() })
                    }
                } else {
                    ascendNameSize = true
                    if (myLocalDataList.size > 1) {
                        myLocalDataList.sortWith(compareBy<MyLocalData> { it.size.toLongOrNull() })
                    }
                }

                val myLocalData = MyLocalData()
                myLocalData.filename = if (!TextUtils.isEmpty(sessionManager.getRootFolder())) {
                    sessionManager.getRootFolder().split("/")[1]
                } else {
                    "MyScan"
                }
                myLocalDataList.add(0, myLocalData)
                myLocalAdapter.notifyDataSetChanged()
            }
        } else {
            if (myLocalScanDataList.size > 1) {

                val tempList = java.util.ArrayList<MyLocalData>()
                tempList.clear()
                tempList.addAll(myLocalScanDataList)

                if (ascendSize) {
                    ascendSize = false
                    if (myLocalScanDataList.size > 1) {
                        myLocalScanDataList.sortWith(compareByDescending<MyLocalData> { it.size.toLongOrNull() })
                    }
                } else {
                    ascendSize = true
                    if (myLocalScanDataList.size > 1) {
                        myLocalScanDataList.sortWith(compareBy<MyLocalData> { it.size.toLongOrNull() })
                    }
                }

                myLocalBatchAdapter.notifyDataSetChanged()
            }
        }
    }


    /**
     * Shows the given path full screen through Utils.loadPrivateAwsUrl; the close button turns the
     * adapter's double tap back on, which onItemDoubleClick turned off.
     */
    internal fun showImageView(url: String) {
        try {
            val dialogAlert = Dialog(requireActivity(), R.style.CustomDialog)
            dialogAlert.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogAlert.setContentView(R.layout.dialog_profile_image)
            dialogAlert.setCancelable(true)
            val imgProfile = dialogAlert.findViewById<ImageView>(R.id.imgProfileDialog)
            val imgClose = dialogAlert.findViewById<ImageView>(R.id.imgClose)

            Utils.loadPrivateAwsUrl(requireActivity(), sessionManager, imgProfile, url)
            dialogAlert.window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            dialogAlert.window?.setGravity(Gravity.CENTER)
            if (!requireActivity().isFinishing) {
                dialogAlert.show()
            }
            imgClose.setOnClickListener {
                myLocalAdapter.updateDoubleTap(true)
                dialogAlert.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Finds the name of the note whose file matches filePath and opens the scanner screen on it
     * with the session's account and S3 settings; with no match the name passed is empty.
     */
    override fun onBatchImageClick(position: Int, filePath: String) {
        var fileName = ""
        for (noteGroups in noteGroupNew) {
            for (note in noteGroups.notes) {
                if (filePath == note.filePath) {
                    fileName = note.name
                    // break leaves only the inner loop, so a later group with the same path would
                    // overwrite the name.
                    break
                }
            }
        }
        // Global scanner flag, set before launch so the scanner screen starts in batch mode rather
        // than scan mode.
        Const.FROM_SCAN = false
        val intent = Intent(requireActivity(), DocScannerMainActivity::class.java)
            .putExtra("IS_SUBSCRIBE", sessionManager.isSubscribe())
            .putExtra("KEY_MERCHANT", sessionManager.getMerchantId())
            .putExtra(Constants.PATH, fileName)
            .putExtra("FROM_BATCH", true)
            .putExtra("FOLDER", sessionManager.getRootFolder())
            .putExtra("ACCESS_REQUEST", sessionManager.getAccessToken())
            .putExtra("FILE_PATH_LOCAL", filePath)
            .putExtra("s3_key", sessionManager.getS3Key())
            .putExtra("s3_secret", sessionManager.getS3Secret())
            .putExtra("s3_bucket", sessionManager.getS3Bucket())
            .putExtra("s3_bucket_sub_folder", sessionManager.getS3BucketSubFolder())
        startActivity(intent)
        requireActivity().overridePendingTransition(0, 0)
    }

    /**
     * Opens the system image picker; the pick returns under request code 513.
     */
    protected fun selectImageFromGallery(noteGroup: NoteGroup) {
        val mIntentI = Intent(Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(mIntentI, 513)
    }


    /**
     * Tick handler for the main grid: a tick appends the item's path and records its name, an
     * untick removes the first matching path, and the last untick hides the action bar and icons.
     * The edit icon stays hidden, since rename reads selectedFilePathEdit, which only batch ticks
     * fill.
     */
    override fun onSelectImage(position: Int, isScan: Boolean, isChecked: Boolean) {
        linearAction?.visibility = View.VISIBLE
        if (activity is MybookActivity) for (icon in arrayOf(R.id.ivShare, R.id.ivPdf))
            (activity as MybookActivity?)!!.findViewById<View>(icon).visibility = View.VISIBLE
        val path: String
        if (isScan && myLocalScanDataList.size > 0) {
            if (isChecked) {
                selectedFilePath.add(myLocalScanDataList[position].filePath)
                selectedFileName =
                    myLocalScanDataList[position].filename
            }
            path = myLocalScanDataList[position].filePath

        } else if (!isScan && myLocalDataList.size > 0) {
            if (isChecked) {
                selectedFilePath.add(myLocalDataList[position].filePath)
                selectedFileName =
                    myLocalDataList[position].filename
            }
            path = myLocalDataList[position].filePath
        } else {
            if (isChecked) {
                selectedFilePath.add(noteGroupNew[pos].notes[position].filePath)
                selectedFileName = noteGroupNew[pos].notes[position].name
            }
            path = myLocalDataList[position].filePath
        }

        if (!isChecked) {
            var index = 0
            // With ticks [a, b, c], unticking b finds index 1 in the copy and removes it, leaving
            // [a, c].
            for (s in selectedFilePathNew) {
                if (s == path) {
                    selectedFilePath.removeAt(index)
                }
                index++
            }

        }

        selectedFilePathNew.clear()
        selectedFilePathNew.addAll(selectedFilePath)

        if (!isChecked && selectedFilePath.size == 0) {
            myLocalAdapter.refreshCheckBox()
            linearAction?.visibility = View.GONE
            if (activity is MybookActivity) {
                (activity as MybookActivity?)!!.findViewById<View>(R.id.ivEdit).visibility =
                    View.GONE
                (activity as MybookActivity?)!!.findViewById<View>(R.id.ivShare).visibility =
                    View.GONE
                (activity as MybookActivity?)!!.findViewById<View>(R.id.ivPdf).visibility =
                    View.GONE
            }
        }
    }

    /**
     * Tick handler for the batch list; it keeps selectedFilePath and selectedFilePathEdit index
     * for index so one index removes from both, and it also shows the edit icon.
     */
    override fun onSelectImageBatch(position: Int, path: String, isChecked: Boolean) {
        linearAction?.visibility = View.VISIBLE
        if (activity is MybookActivity) for (icon in arrayOf(R.id.ivEdit, R.id.ivShare, R.id.ivPdf))
            (activity as MybookActivity?)!!.findViewById<View>(icon).visibility = View.VISIBLE
        if (isChecked) {
            selectedFilePath.add(path)
            selectedFilePathEdit.add(path)
        }

        if (!isChecked) {
            var index = 0
            for (s in selectedFilePathNew) {
                if (s == path) {
                    selectedFilePath.removeAt(index)
                    selectedFilePathEdit.removeAt(index)
                }
                index++
            }
        }

        selectedFilePathNew.clear()
        selectedFilePathNew.addAll(selectedFilePath)

        if (!isChecked && selectedFilePath.size == 0) {
            myLocalBatchAdapter.refreshCheckBox()
            linearAction?.visibility = View.GONE
            if (activity is MybookActivity) for (icon in arrayOf(R.id.ivEdit, R.id.ivShare, R.id.ivPdf))
                (activity as MybookActivity?)!!.findViewById<View>(icon).visibility = View.GONE
        }
    }

    /**
     * Plain taps open the bottom sheet; isScan tells which list the position belongs to.
     */
    override fun onItemClick(position: Int, isScan: Boolean) {
        openDialogFromBottom(position, isScan, false)

    }

    /**
     * Batch taps pass isScan false so that the bottom sheet reads the scan list when isBatch is
     * true and that list has entries.
     */
    override fun onBatchItemClick(position: Int, isBatch: Boolean) {
        openDialogFromBottom(position, false, isBatch)
    }

    /**
     * Counts myLocalDataList, folder entry included.
     */
    fun changeDocumentTotalOnBack() {
        requireView().findViewById<CustomTextView>(R.id.tvTotalTrx).text =
            getString(R.string.total_transaction) + " " + myLocalDataList.size
    }

    /**
     * Counts the notes of noteGroupNew[pos], which must exist.
     */
    fun changeBatchTotalOnBack() {
        requireView().findViewById<CustomTextView>(R.id.tvTotalTrx).text =
            getString(R.string.total_transaction) + " " + noteGroupNew[pos].notes.size
    }

    fun changeScanTotalOnBack() {
        requireView().findViewById<CustomTextView>(R.id.tvTotalTrx).text =
            getString(R.string.total_transaction) + " " + myLocalScanDataList.size
    }

    /**
     * Opening the folder switches to the scan view: it hides rvLocal, shows rvScan and attaches a
     * new batch adapter over myLocalScanDataList with the shared tileOrList; the position is not
     * used.
     */
    override fun onFolderClick(position: Int) {
        myScan = true

        changeScanTotalOnBack()
        requireView().findViewById<RecyclerView>(R.id.rvLocal).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.rvScan).visibility = View.VISIBLE


        myLocalBatchAdapter = MyBatchImagesAdapter(
            myLocalScanDataList,
            java.util.ArrayList<Note>(),
            tileOrList,
            this
        )

        requireView().findViewById<RecyclerView>(R.id.rvScan).layoutManager =
            GridLayoutManager(context, 3)
        requireView().findViewById<RecyclerView>(R.id.rvScan).adapter = myLocalBatchAdapter

    }

    override fun onBranchItemClick(path: String) {
        TODO("Not yet implemented")
    }

    override fun onMonthItemClick(path: String) {
        TODO("Not yet implemented")
    }

    /**
     * Keeps the path and turns the adapter's double tap off until the viewer's close button turns
     * it back on.
     */
    override fun onItemDoubleClick(path: String, isScan: Boolean) {
        imagePath = path
        myLocalAdapter.updateDoubleTap(false)
        showImageView(path)
    }

    /**
     * Only when the selected branch has an id above 0, status 1 and an active cash book does it
     * keep the path and ask the view model for forms; the answer arrives in onGetBookByForm.
     */
    override fun onItemLongPress(position: Int, isScan: Boolean) {
        if (sessionManager.getSelectedBranch().getId() > 0) {
            if (sessionManager.getSelectedBranch().getStatus() == 1) {
                if (sessionManager.getSelectedBranch().getCash_book_active() == 1) {
                    imgUrlForAddFrom =
                        if (!isScan) myLocalDataList[position].filePath else myLocalScanDataList[position].filePath
                    sbookViewModel.getBookByForm()
                }
            }
        }
    }

    /**
     * Keeps books with status 1, sorted by book_name with compareValues, which places nulls first;
     * with at least one book the selection dialog is posted to the UI thread, otherwise the help
     * dialog opens.
     */
    override fun onGetBookByForm(myBookData: java.util.ArrayList<BookByForm>) {
        myBookDataList.clear()
        for (row in myBookData) {
            if(row.status == 1) {
                myBookDataList.add(row)
            }
        }
        if (myBookDataList.size > 0) {
            java.util.Collections.sort(myBookDataList,
                Comparator<BookByForm> { first, second -> compareValues(first.book_name, second.book_name) })
            activity?.runOnUiThread {
                openTransactionFormsWithBookSelection()
            }
        } else {
            openNeedHelp()
        }
    }

    override fun onFailGetBook() {
        openNeedHelp()
    }

    /**
     * Help dialog: tvHelp opens HelpActivity with help_data true, and btnPos only closes; any
     * error while building it is printed and no dialog shows.
     */
    private fun openNeedHelp() {
        try {
            val dialogAlert = Dialog(requireActivity())
            dialogAlert.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogAlert.setContentView(R.layout.need_help_dialog)
            dialogAlert.setCancelable(true)
            dialogAlert.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)

            val tvHelp = dialogAlert.findViewById<TextView>(R.id.tvHelp)
            val btnCancel = dialogAlert.findViewById<TextView>(R.id.btnPos)
            tvHelp.setOnClickListener {
                startActivity(Intent(activity,
                    HelpActivity::class.java)
                    .putExtra("help_data", true))
                requireActivity().overridePendingTransition(0, 0)
                dialogAlert.dismiss()
            }
            btnCancel.setOnClickListener {
                dialogAlert.dismiss()
            }

            if (!requireActivity().isFinishing) {
                dialogAlert.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onGetMonthList(monthNameList: ArrayList<String>) {
        TODO("Not yet implemented")
    }

    override fun onGetTRxList(sbookData: ArrayList<SbookData>) {
        TODO("Not yet implemented")
    }

    override fun onGetMyAccountList(myaccountList: ArrayList<MyAccount>) {
        TODO("Not yet implemented")
    }

    override fun onLogout() {
        TODO("Not yet implemented")
    }

    override fun onLogout(userId: Int) {
        TODO("Not yet implemented")
    }

    override fun onLogoutSingleUserSuccess() {
        TODO("Not yet implemented")
    }

    override fun privacyPolicyAndContactUs(userList: ArrayList<User>) {
        TODO("Not yet implemented")
    }

    override fun onIsLoginFound(userList: User, accessToken: String, checker: Int) {
        TODO("Not yet implemented")
    }

    override fun onIsNotLoginFound(position: Int) {
        TODO("Not yet implemented")
    }

    override fun onLogoutSuccess() {
        TODO("Not yet implemented")
    }

    override fun onLogoutSuccess(userList: User, accessToken: String, checker: Int) {
        TODO("Not yet implemented")
    }

    override fun onMultipalLogoutSuccess() {
        TODO("Not yet implemented")
    }

    override fun onLogoutAllUserSuccess() {
        TODO("Not yet implemented")
    }

    override fun onLoginWithOTP(user: User, provider: String) {
        TODO("Not yet implemented")
    }

    override fun onLoginSuccess(
        accessToken: String,
        user: User,
        provider: String,
        isChecker: Int,
        userId: Int,
        isDbEmpty: Boolean
    ) {
        TODO("Not yet implemented")
    }

    override fun onLoginWithDifferentDevice() {
        TODO("Not yet implemented")
    }

    override fun onRegisterWithSocial(userId: Int, provider: String) {
        TODO("Not yet implemented")
    }

    override fun onMyBookClick(name: String, status: Int, bookSlug: String) {
        TODO("Not yet implemented")
    }


    /**
     * Lists the books with the host's sub-menu documents; if the host is neither activity, the
     * adapter stays uninitialized and the access throws, which the catch prints without showing
     * the dialog.
     */
    private fun openTransactionFormsWithBookSelection() {
        try {
            dialogAlert = Dialog(requireActivity())
            dialogAlert!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogAlert!!.setContentView(R.layout.item_trx_form_book_selection)
            dialogAlert!!.setCancelable(false)
            dialogAlert!!.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)

            if (activity is MybookActivity) {
                // Passing this as the listener routes a form choice back to onFormItemClick.
                bookSelectionAttachAdapter = BookSelectionAttachAdapter(myBookDataList,
                    (activity as MybookActivity?)!!.getSubMenuDocs(),
                    this)
            } else if (activity is SbookActivity) {
                bookSelectionAttachAdapter = BookSelectionAttachAdapter(myBookDataList,
                    (activity as SbookActivity?)!!.subMenuDocs,
                    this)
            }
            dialogAlert!!.findViewById<RecyclerView>(R.id.rvFromBookSelection).layoutManager =
                LinearLayoutManager(requireActivity())
            dialogAlert!!.findViewById<RecyclerView>(R.id.rvFromBookSelection).adapter =
                bookSelectionAttachAdapter

            dialogAlert!!.findViewById<ImageView>(R.id.btnCloseForm)
                .setOnClickListener {
                    dialogAlert?.dismiss()
                }
            if (!requireActivity().isFinishing) {
                dialogAlert!!.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Casts the host to MybookActivity, so under another host the cast throws and the catch prints
     * it without showing the dialog.
     */
    private fun openTransactionForms() {
        try {
            dialogAlert = Dialog(requireActivity())
            dialogAlert!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogAlert!!.setContentView(R.layout.upload_local_aws_drive_dialog)
            dialogAlert!!.setCancelable(false)
            dialogAlert!!.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)

            dialogAlert!!.findViewById<LinearLayout>(R.id.linearTransactionForms)
                ?.setBackgroundColor(ContextCompat.getColor(requireActivity(),
                    android.R.color.white))
            val rvTransactionForms = dialogAlert!!.findViewById<RecyclerView>(
                R.id.rvTransactionForms
            )
            rvTransactionForms.layoutManager = LinearLayoutManager(requireActivity())
            rvTransactionForms.adapter = com.ixravex.adapter.TransactionFormsAdapter(
                (activity as MybookActivity).getSubMenuDocs(), this)
            dialogAlert!!.findViewById<TextView>(R.id.btnView) as TextView
            dialogAlert!!.findViewById<TextView>(R.id.btnUpload) as TextView
            val tvTransactionForm = dialogAlert!!.findViewById<TextView>(
                R.id.tvTransactionForm
            )
            val tvAttachTo = dialogAlert!!.findViewById<TextView>(
                R.id.tvAttachTo
            )
            val linearOption = dialogAlert!!.findViewById<LinearLayout>(
                R.id.linearOption
            )
            val ivCloseTransaction = dialogAlert!!.findViewById<ImageView>(
                R.id.ivCloseTransaction
            )
            tvAttachTo.visibility = View.VISIBLE
            tvTransactionForm.visibility = View.GONE
            linearOption.visibility = View.GONE
            ivCloseTransaction.visibility = View.VISIBLE
            tvAttachTo.text = resources.getString(R.string.select_to_enter)
            ivCloseTransaction.setOnClickListener {
                dialogAlert?.dismiss()
            }

            if (!requireActivity().isFinishing) {
                dialogAlert!!.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Hands the chosen image file and form ids to the static listener on MybookActivity, which
     * must be set or !! throws.
     */
    override fun onFormItemClick(menuId: Int, subMenuId: Int, menuName: String) {
        dialogAlert?.dismiss()
        val mFile = File(imgUrlForAddFrom)
        MybookActivity.onInteractionWithFormFragment!!.onGetSelectedImageFileFromAWS(true,
            mFile,
            menuId,
            subMenuId)
    }

    /**
     * Builds the tag dialog, whose chosen-tag views are kept in fields so that onDopClick and
     * onGetTags can fill them later; createTags starts the chain onGetImageTag, then getImageTags,
     * then onGetTags.
     */
    internal fun openTagDialog() {
        try {
            dialogAlertTag = Dialog(requireActivity())
            dialogAlertTag!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogAlertTag!!.setContentView(R.layout.create_tag_image_dialog)
            dialogAlertTag!!.setCancelable(true)
            dialogAlertTag!!.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)

            var isClickTag = true
            linearAddTag = dialogAlertTag!!.findViewById<LinearLayout>(R.id.linearAddTag)
            edtTagName = dialogAlertTag!!.findViewById<EditText>(R.id.edtTagName)
            edtTagValue = dialogAlertTag!!.findViewById<EditText>(R.id.edtTagValue)
            edtTagText = dialogAlertTag!!.findViewById<EditText>(R.id.edtTagText)
            rvTagList = dialogAlertTag!!.findViewById<RecyclerView>(R.id.rvTagList)
            val linearChooseTag = dialogAlertTag!!.findViewById<LinearLayout>(R.id.linearChooseTag)
            tvSelectedTag = dialogAlertTag!!.findViewById<TextView>(R.id.tvSelectedTag)
            val btnCancel = dialogAlertTag!!.findViewById<TextView>(R.id.btnCancel)
            linearTagListHeader = dialogAlertTag!!.findViewById<LinearLayout>(R.id.linearTagListHeader)

            sbookViewModel.createTags(ArrayList())

            // imageTag is passed by reference, so filling it in onGetImageTag feeds this adapter.
            vdopTypeAdapter =
                DopTypeAdapter(requireContext(),
                    ArrayList(),
                    imageTag,
                    true,
                    this)
            rvTagList?.layoutManager = LinearLayoutManager(context)
            rvTagList?.adapter = vdopTypeAdapter

            // isClickTag is local to this dialog, so each new dialog starts with the first tap
            // opening the list.
            linearChooseTag.setOnClickListener {
                if (isClickTag) {
                    isClickTag = false
                    rvTagList?.visibility = View.VISIBLE
                    linearTagListHeader?.visibility = View.VISIBLE
                } else {
                    isClickTag = true
                    rvTagList?.visibility = View.GONE
                    linearTagListHeader?.visibility = View.GONE
                }
            }

            dialogAlertTag!!.findViewById<CustomTextView>(R.id.btnPos).setOnClickListener {
                createTag()
            }

            dialogAlertTag!!.findViewById<CustomTextView>(R.id.btnCancel).setOnClickListener {
                dialogAlertTag?.dismiss()
            }

            if (!requireActivity().isFinishing) {
                dialogAlertTag!!.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Saves the chosen tag for the bottom sheet's file only when a tag is chosen and the value box
     * is not empty; a value that is not a number, such as "abc", is saved as 0.
     */
    internal fun createTag() {
        val tagMaster = TAGMaster()
        val tags = ImageTags()

        if (tagId > 0) {
            tagMaster.id = tagId
            tagMaster.tagText = edtTagText?.text.toString()
            tags.tagId = tagId
            tags.tagName = tagName
            tags.tagText = edtTagText?.text.toString()
            tags.tagValue = edtTagValue?.text.toString().toIntOrNull() ?: 0
            tags.imageName = fileNameTag
            tags.imagePath = filePathTag
            // The tag date is the current day as dd-MM-yyyy in the device locale.
            val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            val currentDate = dateFormat.format(Date())
            tags.taggedDate = currentDate
            if (!TextUtils.isEmpty(edtTagValue?.text.toString())) {
                dialogAlertTag?.dismiss()
                sbookViewModel.insertAndUpdateTagsInMasterAndSubTags(tagMaster, tags)
            } else {
                showMsg(resources.getString(R.string.msg_empty_tag_value))
            }
        } else {
            showMsg(resources.getString(R.string.choose_tag))
        }
    }

    /**
     * Fills the dialog from the stored tag of the current file; only the visibility changes are
     * posted to the UI thread.
     */
    override fun onGetTags(tags: ImageTags) {
        tvSelectedTag?.text = tags.tagName
        edtTagText?.setText(tags.tagText)
        edtTagValue?.setText(tags.tagValue.toString())
        tagId = tags.tagId
        tagName = tags.tagName
        tagText = tags.tagText
        tagValue = tags.tagValue
        activity!!.runOnUiThread {
            rvTagList?.visibility = View.GONE
            linearTagListHeader?.visibility = View.GONE
        }
    }

    var dialogAlertTag: Dialog? = null
    /**
     * Rebuilds imageTag from the returned rows, leaving out the row with id 1, and then asks for
     * the current file's own tag, which arrives in onGetTags.
     */
    override fun onGetImageTag(size: Int, tags: ArrayList<TAGMaster>) {
        activity!!.runOnUiThread {
            imageTag.clear()
            for (row in tags) {
                if (row.id != 1) {
                    imageTag.add(row)
                }
            }
            sbookViewModel.getImageTags(fileNameTag)
        }

    }

    /**
     * Shows the tag count badge of the open bottom sheet only when the count is above 0.
     */
    override fun onGetImageTagValue(value: Int) {
        if (value > 0) {
            tvTagCount?.visibility = View.VISIBLE
            tvTagCount?.text = value.toString()
        } else {
            tvTagCount?.visibility = View.GONE
        }
    }

    /**
     * The record is myLocalScanDataList[position] only when isScan is false, isBatch is true and
     * that list has entries; every other call, isScan true included, reads
     * myLocalDataList[position].
     */
    internal fun openMetaDataDialog(position: Int, isScan: Boolean, isBatch: Boolean) {
        try {
            dialogAlert = Dialog(requireActivity())
            dialogAlert!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogAlert!!.setContentView(R.layout.item_metadata)
            dialogAlert!!.setCancelable(true)
            dialogAlert!!.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            dialogAlert!!.findViewById<LinearLayout>(R.id.llMetaData).visibility = View.GONE
            dialogAlert!!.findViewById<LinearLayout>(R.id.llImagesMetaData).visibility = View.VISIBLE
            dialogAlert!!.findViewById<LinearLayout>(R.id.llImagesMp).visibility = View.VISIBLE
            val btnName = dialogAlert!!.findViewById<CustomButton>(R.id.btnName)
            btnName.text = getString(R.string.document_data)
            val etStorageImages = dialogAlert!!.findViewById<CustomEditText>(R.id.etStorageImages)
            etStorageImages.setText((if (!isScan && isBatch && myLocalScanDataList.size > 0) myLocalScanDataList[position] else myLocalDataList[position]).filePath)

            val etImagesName = dialogAlert!!.findViewById<CustomEditText>(R.id.etImagesName)
            etImagesName.setText((if (!isScan && isBatch && myLocalScanDataList.size > 0) myLocalScanDataList[position] else myLocalDataList[position]).filename)
            val etTime = dialogAlert!!.findViewById<CustomEditText>(R.id.etTime)
            etTime.setText((if (!isScan && isBatch && myLocalScanDataList.size > 0) myLocalScanDataList[position] else myLocalDataList[position]).time)

            val etOrientation = dialogAlert!!.findViewById<CustomEditText>(R.id.etOrientation)
            etOrientation.setText((if (!isScan && isBatch && myLocalScanDataList.size > 0) myLocalScanDataList[position] else myLocalDataList[position]).orientation)
            // Size is the stored kilobytes over 1024, so "1536" shows as 1.5 MB and "800", at
            // about 0.78, shows as "800 KB"; an empty or non-numeric size throws, and the catch
            // skips the dialog.
            val size =
                ((if (!isScan && isBatch && myLocalScanDataList.size > 0) myLocalScanDataList[position] else myLocalDataList[position]).size.toLong() / (1024.0))


            if (size > 1) {
                val etSize = dialogAlert!!.findViewById<CustomEditText>(R.id.etSize)
                etSize.setText(Utils.roundOffDecimal(size).toString() + " " + "MB")
            } else {
                val etSize = dialogAlert!!.findViewById<CustomEditText>(R.id.etSize)
                etSize.setText((if (!isScan && isBatch && myLocalScanDataList.size > 0) myLocalScanDataList[position].size + " " + "KB" else myLocalDataList[position].size + " " + "KB"))
            }
            val etMp = dialogAlert!!.findViewById<CustomEditText>(R.id.etMp)
            etMp.setText((if (!isScan && isBatch && myLocalScanDataList.size > 0) Utils.roundOffDecimal(
                myLocalScanDataList[position].megaPixel.toDouble()).toString() + " " + "MP" else Utils.roundOffDecimal(
                myLocalDataList[position].megaPixel.toDouble()).toString() + " " + "MP"))

            dialogAlert!!.findViewById<ImageView>(R.id.btnClose)
                .setOnClickListener { dialogAlert?.dismiss() }
            if (!requireActivity().isFinishing) {
                dialogAlert!!.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Popup under the total line with delete and share; both branches anchor it the same way, and
     * delete removes the file and its row from myLocalDataList.
     */
    private fun oepnDialogWithMultipalOption(isLeftOrRight: Boolean, position: Int) {
        val view: View =
            LayoutInflater.from(requireActivity()).inflate(R.layout.item_awssubmenu_scanner, null, false)

        val popupWindow = PopupWindow(view)
        popupWindow.width = (ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow.height = (ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(requireActivity(),
            android.R.color.transparent))
        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = true
        popupWindow.isFocusable = true
        popupWindow.elevation = 5F
        if (isLeftOrRight) {
            popupWindow.showAsDropDown(requireView().findViewById(R.id.tvTotalTrx),
                0,
                0,
                Gravity.START)
        } else {
            popupWindow.showAsDropDown(requireView().findViewById(R.id.tvTotalTrx),
                0,
                0,
                Gravity.START)
        }
        val llProperties = view.findViewById<LinearLayout>(R.id.llProperties)
        val lldataInfile = view.findViewById<LinearLayout>(R.id.lldataInfile)
        val llShare = view.findViewById<LinearLayout>(R.id.llShare)
        val llDelete = view.findViewById<LinearLayout>(R.id.llDelete)

        lldataInfile.visibility = View.GONE
        llDelete.visibility = View.VISIBLE

        llDelete.setOnClickListener {
            popupWindow.dismiss()
            val file = File(myLocalDataList[position].filePath)
            file.delete()
            myLocalDataList.removeAt(position)
            myLocalAdapter.notifyDataSetChanged()
        }
        llProperties.setOnClickListener {
            popupWindow.dismiss()
        }
        llShare.setOnClickListener {
            popupWindow.dismiss()
            val file = File(myLocalDataList[position].filePath)
            // The authority given here must match a FileProvider declared in the app manifest, or
            // getUriForFile throws.
            val uri = FileProvider.getUriForFile(context!!, "com.bre.provider", file)
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "image/*"
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            context!!.startActivity(intent)
        }
    }

    /**
     * Bottom sheet for one item: it records that item in fileNameTag and filePathTag, asks for its
     * tag count, and wires open, attach, tags, properties, edit, share and delete to the same
     * record choice as openMetaDataDialog.
     */
    private fun openDialogFromBottom(position: Int, isScan: Boolean, isBatch: Boolean) {
        val view = layoutInflater.inflate(R.layout.item_awssubmenu, null)
        dialog = BottomSheetDialog(requireActivity())
        dialog.setContentView(view)
        dialog.show()

        val tvName = view.findViewById<TextView>(R.id.tvName)
        val llProperties = view.findViewById<LinearLayout>(R.id.llProperties)
        val lldataInfile = view.findViewById<LinearLayout>(R.id.lldataInfile)
        val llShare = view.findViewById<LinearLayout>(R.id.llShare)
        val llDelete = view.findViewById<LinearLayout>(R.id.llDelete)
        val llEdit = view.findViewById<LinearLayout>(R.id.llEdit)
        val llOpen = view.findViewById<LinearLayout>(R.id.llOpen)
        val llAttach = view.findViewById<LinearLayout>(R.id.llAttach)
        val llEditTags = view.findViewById<TextView>(R.id.llEditTags)
        tvTagCount = view.findViewById<TextView>(R.id.tvTagCount)

        lldataInfile?.visibility = View.GONE
        llDelete.visibility = View.VISIBLE
        // Edit, which opens the scanner screen, is offered for scan and batch items but not for
        // general folder images.
        if (isScan) {
            llEdit.visibility = View.VISIBLE
        } else if (isBatch) {
            llEdit.visibility = View.VISIBLE
        } else {
            llEdit.visibility = View.GONE
        }
        sbookViewModel.getImageTagValue(if (!isScan && isBatch && myLocalScanDataList.size > 0) myLocalScanDataList[position].filename else myLocalDataList[position].filename)
        tvName.text =
            if (!isScan && isBatch && myLocalScanDataList.size > 0) myLocalScanDataList[position].filename else myLocalDataList[position].filename
        fileNameTag =
            if (!isScan && isBatch && myLocalScanDataList.size > 0) myLocalScanDataList[position].filename else myLocalDataList[position].filename
        filePathTag =
            if (!isScan && isBatch && myLocalScanDataList.size > 0) myLocalScanDataList[position].filePath else myLocalDataList[position].filePath

        llOpen.setOnClickListener {
            dialog.dismiss()
            showImageView(if (!isScan && isBatch && myLocalScanDataList.size > 0) myLocalScanDataList[position].filePath else myLocalDataList[position].filePath)
        }
        llAttach.setOnClickListener {
            dialog.dismiss()
            imgUrlForAddFrom =
                if (!isScan && isBatch && myLocalScanDataList.size > 0) myLocalScanDataList[position].filePath else myLocalDataList[position].filePath
            sbookViewModel.getBookByForm()
        }
        llEditTags.setOnClickListener {
            dialog.dismiss()
            openTagDialog()
        }

        llProperties.setOnClickListener {
            dialog.dismiss()
            openMetaDataDialog(position, isScan, isBatch)
        }
        llEdit.setOnClickListener {
            dialog.dismiss()
            onBatchImageClick(position, filePathTag)
        }
        llShare.setOnClickListener {
            dialog.dismiss()
            val file = File(if (!isScan && isBatch && myLocalScanDataList.size > 0) myLocalScanDataList[position].filePath else myLocalDataList[position].filePath)
            val uri = FileProvider.getUriForFile(requireContext(), "com.bre.provider", file)
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "image/*"
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            startActivity(intent)
        }
        llDelete.setOnClickListener {
            dialog.dismiss()
            onDeleteOptionClicked(position, isScan, isBatch)
        }
    }

    /**
     * After confirmation it deletes the file; for a batch item it also removes its note before the
     * reload, and a general item just ends the selection and reloads.
     */
    internal fun onDeleteOptionClicked(position: Int, isScan: Boolean, isBatch: Boolean) {
        AppUtility.askAlertDialog(
            activity,
            "Delete Document",
            "Are you sure you want to delete?",
            { dialog, which ->
                val file = File(if (!isScan && isBatch && myLocalScanDataList.size > 0) myLocalScanDataList[position].filePath else myLocalDataList[position].filePath)
                file.delete()
                if (!isScan && isBatch && myLocalScanDataList.size > 0) {
                    // its note goes too, the selection ends as after a rename, and the scans are listed again from the folder and the notes
                    delete(position)
                    endSelection()
                    loadFiles()
                    changeScanTotalOnBack()
                } else {
                    endSelection()
                    loadFiles()
                }
                if (this::myLocalBatchAdapter.isInitialized) {
                    myLocalBatchAdapter.notifyDataSetChanged()
                }
            },
            { dialogInterface, _ -> dialogInterface.dismiss() })
    }


    /**
     * Must run before loadFiles clears myLocalScanDataList, since position still indexes the old
     * list here.
     */
    private fun delete(position: Int) {
        // The note of the file, in whichever group holds it; the copy loadFiles lists from loses it too
        for (data in noteGroup) {
            val note = data.notes.find { it.filePath == myLocalScanDataList[position].filePath } ?: continue
            DBManager.getInstance().deleteNote(note.id)
            data.notes.remove(note)
            // A group left with no notes is deleted from the database as well, although it stays
            // in noteGroup until the next read.
            if (data.notes.size == 0) {
                DBManager.getInstance().deleteNoteGroup(data.id)
            }
        }
    }

    override fun onGetAccountHeadAssignmentDOP(accountHeadCrDr: AccountHeadCrDrDOP) {
    }

    override fun onGetBranch(arrBranch: ArrayList<Branch>) {
    }

    override fun onGetDefaultMenu(defaultMenu: ArrayList<MenuData>) {
    }

    override fun onGetMonthListFromDB(sbookData: ArrayList<SbookMonthData>) {
    }

    override fun onGetMyBook(myBookData: ArrayList<MyBook>) {
    }

    override fun onLogoutAllExit() {
    }

    override fun onLogoutSingleUserSuccessAllExit() {
    }

    override fun onNoDeleted() {
    }

    override fun onNoGetTRxList() {
    }

    override fun onNoTRxListInDB() {
    }

    /**
     * A null file means the PDF engine failed and only a toast shows; otherwise the PDF opens
     * through Utils.openPDF.
     */
    override fun onPDFGenerated(pdfFile: File?, numOfImages: Int) {
        if (pdfFile == null) {
            Toast.makeText(activity, R.string.scan_pdf_failed, Toast.LENGTH_LONG).show()
            return
        }
        Utils.openPDF(requireActivity(), pdfFile.absolutePath)
    }

    override fun onRequestGetBookAccess(msg: String) {
    }

    override fun onSucceso(msg: String) {
    }

}
