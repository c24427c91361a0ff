/*
 * Hosts two tabs, My Folders and My Books, in one fragment container, and sends toolbar clicks to
 * whichever fragment is visible. Fragments are found by the tag they were added with, so each tag
 * passed to replace must match the one used with findFragmentByTag. The sort popup gives the
 * visible fragment its sort and layout actions. On the local tab it also offers an import, which
 * runs a storage permission check, then a gallery pick, then a copy into Constants.FILE_PATH, and
 * then reloads the local list. An S3 client is built at start-up from keys held by the
 * SessionManager.
 */
package com.ixravex.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
import androidx.lifecycle.ViewModelProviders
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3
import com.amazonaws.services.s3.AmazonS3Client
import com.ixravex.R
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.ActivitySbookBinding
import com.ixravex.fragment.MyLocalFragment
import com.ixravex.fragment.SbookListFragment
import com.ixravex.fragment.SbookListMonthFragment
import com.ixravex.fragment.SbookTrxFragment
import com.ixravex.model.MenuData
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
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.Security
import java.util.ArrayList
import javax.inject.Inject
import vi.pdfscanner.utils.SubMenuDoc

/**
 * Implements SbookView alongside the base activity. The screen's own behaviour lives in the tab
 * listeners, the sort popup, the gallery import and the back handling below.
 */
class SbookActivity : BaseActivity<ActivitySbookBinding>(), SbookView {

    /**
     * Assigned in onCreate from bindViewData. It is lateinit, so any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivitySbookBinding
    /**
     * Assigned in onCreate through viewModelFactory and handed to the binding. getViewModel
     * returns this field.
     */
    private lateinit var sbookViewModel: SbookViewModel

    /**
     * Filled by activityComponent.inject in onCreate. The injection must run before
     * ViewModelProviders.of reads this field.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Supplies the S3 key and secret, the bucket subfolder used as the list fragment's folderPath,
     * and the optional local menu title. initUI reads all of these after injection.
     */
    @Inject
    lateinit var sessionManager: SessionManager
    /**
     * Set only from a Branch returned under request code 112. A branch with parent_branch == 1
     * sets parentMerchantId; any other value sets subMerchantId.
     */
    private var parentMerchantId = 0
    private var subMerchantId = 0
    private var fileUri: Uri? = null
    /**
     * Target file chosen by chooseFromGallery before the picker opens. The 105 result writes the
     * copied image into it, so it must be set before that result arrives.
     */
    private var docFile: File? = null
    private var layoutView: View? = null

    var isClicked = true
    /**
     * Cleared and refilled from the "master_menu" extra in initUI. It stays empty when the extra
     * is absent.
     */
    val subMenuDocs = ArrayList<SubMenuDoc>()
    /**
     * Toggle state for onOnlineAWS. While it is true, the next tap shows offline_draft and calls
     * setDraftOrLive(true); while it is false, the next tap shows draft_icon and calls
     * setDraftOrLive(false).
     */
    var isClickedAWS = true

    /**
     * Becomes the toolbar title in initUI. If the "alias_name" extra is missing it stays "", which
     * leaves the title blank.
     */
    var menuName: String = ""

    /**
     * Built once in s3credentialsProvider during initUI. It stays null until then.
     */
    var s3Client: AmazonS3? = null

    companion object {
        /**
         * Writes the two extras, "master_menu" and "alias_name", that initUI reads back.
         * overridePendingTransition(0, 0) turns off the enter and exit animations for the new
         * screen.
         */
        fun startActivity(activity: Activity, menuDataListDoc: ArrayList<SubMenuDoc>, menuName: String) {
            val intent = Intent(activity, SbookActivity::class.java)
            intent.putParcelableArrayListExtra("master_menu", menuDataListDoc)
            intent.putExtra("alias_name", menuName)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        }
    }

    /**
     * sbookViewModel is lateinit and is only assigned in onCreate, so calling this any earlier
     * throws.
     */
    override fun getViewModel(): BaseViewModel = sbookViewModel

    override fun getBindingVariable() = 1

    override fun getLayoutId() = R.layout.activity_sbook

    /**
     * The order matters. Injection fills viewModelFactory, the factory creates sbookViewModel, and
     * the binding receives it before initUI touches the views or sessionManager.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this@SbookActivity)
        sbookViewModel = ViewModelProviders.of(this@SbookActivity, viewModelFactory).get(SbookViewModel::class.java)
        binding = bindViewData()
        binding.viewModel = sbookViewModel
        initUI()
    }

    private fun initUI() {
        setVersion()
        val toolbarTitle = findViewById<CustomTextView>(R.id.tvToolBarTitle)
        toolbarTitle.text = getString(R.string.s_book)

        val logoutView = findViewById<ImageView>(R.id.ivLogout)
        logoutView.visibility = View.GONE

        // Creates the S3 client before any fragment is added, so fragments added afterwards find
        // s3Client already set.
        s3credentialsProvider()

        if (intent != null && intent.hasExtra("master_menu")) {
            subMenuDocs.clear()
            subMenuDocs.addAll(intent.getParcelableArrayListExtra<SubMenuDoc>("master_menu")!!)
        }

        if (intent != null && intent.hasExtra("alias_name")) {
            menuName = intent.getStringExtra("alias_name")!!
        }
        toolbarTitle.text = menuName

        // Uses the session's local menu name as the folders tab label when it is non-empty;
        // otherwise uses the my_files string.
        if(!sessionManager.getLocalMenuName().isNullOrEmpty()) {
            val myFoldersTitle = findViewById<CustomTextView>(R.id.tvMyFolders)
            myFoldersTitle.text = sessionManager.getLocalMenuName()
        }else{
            val myFoldersTitle = findViewById<CustomTextView>(R.id.tvMyFolders)
            myFoldersTitle.text = getString(R.string.my_files)
        }
        val myBooksTitle = findViewById<CustomTextView>(R.id.tvMyBooks)
        myBooksTitle.text = getString(R.string.my_doc_submitted)

        val fragment = SbookListFragment()
        val bundle = Bundle()
        // Turns the bucket subfolder into a prefix ending in a slash. For example, "docs" becomes
        // "docs/", while null or "" becomes "", which means the bucket root.
        val path = if (sessionManager.getS3BucketSubFolder().isNullOrEmpty())
            ""
        else
            sessionManager.getS3BucketSubFolder() + "/"
        bundle.putString("folderPath", path)
        fragment.arguments = bundle
        // Added with addToBackStack(null), so the stack holds one entry at start. The first back
        // press pops it, the count reaches 0, and onBackPressed finishes the activity.
        supportFragmentManager.beginTransaction().addToBackStack(null).replace(com.bre.R.id.frFragmentContainer, fragment, "SbookListFragment").commit()

        // Folders tab. removeAllFragment empties the back stack first, so switching tabs replaces
        // the content instead of piling entries on top of the previous tab.
        findViewById<LinearLayout>(R.id.llMyFolders).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                removeAllFragment()
                findViewById<View>(R.id.vMyFolders).visibility = View.VISIBLE
                findViewById<View>(R.id.vMyBooks).visibility = View.GONE
                // On API 23 and later, the two-argument getColor resolves the colour resource.
                // Older versions set the colours from fixed hex values instead.
                if (Build.VERSION.SDK_INT >= 23) {
                    findViewById<CustomTextView>(R.id.tvMyFolders).setTextColor(resources.getColor(R.color.colorPrimaryBlue, null))
                    findViewById<CustomTextView>(R.id.tvMyBooks).setTextColor(resources.getColor(android.R.color.black, null))
                }else{
                    findViewById<CustomTextView>(R.id.tvMyFolders).setTextColor(Color.parseColor("#143A8F"))
                    findViewById<CustomTextView>(R.id.tvMyBooks).setTextColor(Color.parseColor("#000000"))
                }

                // Tagged "MyLocalFragment", the tag that getMyLocalCurrentFrag, sortDialog and the
                // import and permission paths use to find this fragment.
                val localFragment = MyLocalFragment()
                supportFragmentManager.beginTransaction().replace(com.bre.R.id.frFragmentContainer, localFragment, "MyLocalFragment").addToBackStack("MyLocalFragment").commit()
            }
        })

        // Books tab. Besides clearing the back stack, it hides the sort and logout icons before
        // adding a fresh SbookListFragment with the same folderPath rule that initUI uses.
        findViewById<LinearLayout>(R.id.llMyBooks).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                removeAllFragment()
                setVisibilityOfSort(false)
                findViewById<View>(R.id.vMyFolders).visibility = View.GONE
                findViewById<View>(R.id.vMyBooks).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ivLogout).visibility = View.GONE
                if (Build.VERSION.SDK_INT >= 23) {
                    findViewById<CustomTextView>(R.id.tvMyBooks).setTextColor(resources.getColor(R.color.colorPrimaryBlue, null))
                    findViewById<CustomTextView>(R.id.tvMyFolders).setTextColor(resources.getColor(android.R.color.black, null))
                }else{
                    findViewById<CustomTextView>(R.id.tvMyBooks).setTextColor(Color.parseColor("#143A8F"))
                    findViewById<CustomTextView>(R.id.tvMyFolders).setTextColor(Color.parseColor("#000000"))
                }
                val listFragment = SbookListFragment()
                val listBundle = Bundle()
                listBundle.putString("folderPath", if (sessionManager.getS3BucketSubFolder().isNullOrEmpty())
                    ""
                                    else
                                        sessionManager.getS3BucketSubFolder() + "/")
                listFragment.arguments = listBundle
                supportFragmentManager.beginTransaction().addToBackStack(null).replace(com.bre.R.id.frFragmentContainer, listFragment, "SbookListFragment").commit()
            }
        })
    }

    /**
     * Builds the client from the key and secret stored in the session, pinned to the AP_SOUTH_1
     * region. The networkaddress.cache.ttl security property is JVM-wide, so the 60-second DNS
     * cache lifetime applies to every lookup in the process, not only S3.
     */
    private fun s3credentialsProvider() {
        val s3Key = sessionManager.getS3Key()
        val s3Secret = sessionManager.getS3Secret()
        val credentials = BasicAWSCredentials(s3Key, s3Secret)
        s3Client = AmazonS3Client(credentials)
        Security.setProperty("networkaddress.cache.ttl", "60")
        (s3Client as AmazonS3Client).setRegion(Region.getRegion(Regions.AP_SOUTH_1))
    }

    /**
     * The sync icon goes straight to SbookTrxFragment.syncApi. The cast has no null check, so that
     * fragment must be attached when the icon is tapped. Any other view goes to the interaction
     * listener, and nothing happens if that listener is null.
     */
    fun changeView(view: View) {
        if (view == findViewById<ImageView>(R.id.ivSyncForApi)) {
            (supportFragmentManager.findFragmentByTag("SbookTrxFragment") as SbookTrxFragment).syncApi()
        } else {
            if (getOnInteractionWithFragment() != null)
                getOnInteractionWithFragment()!!.onClickOfFragmentView(view)
        }
    }

    /**
     * The sort icon opens the popup; every other view goes to the interaction listener, if one is
     * set.
     */
    fun onClickOfFragmentViews(view: View) {
        if (view == findViewById<ImageView>(R.id.ivSort))
            sortDialog()
        else {
            if (getOnInteractionWithFragment() != null)
                getOnInteractionWithFragment()!!.onClickOfFragmentView(view)
        }
    }

    /**
     * Inflates the sort menu as a focusable popup under the toolbar, aligned to its end edge.
     * Being focusable and outside-touchable, it closes when the user taps outside it.
     */
    private fun sortDialog() {
        val context = this
        val rowView: View = LayoutInflater.from(context).inflate(R.layout.item_sort, null, false)

        val popupWindow = PopupWindow(rowView)
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, android.R.color.transparent))
        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = true
        popupWindow.isFocusable = true
        popupWindow.elevation = 5.0f
        popupWindow.showAsDropDown(findViewById(R.id.toolbar), 0, 0, Gravity.END)

        val nameLayout = rowView.findViewById<LinearLayout>(R.id.llName)
        val fileTypeLayout = rowView.findViewById<LinearLayout>(R.id.llFileType)
        val sizeLayout = rowView.findViewById<LinearLayout>(R.id.llSize)
        val tileLayout = rowView.findViewById<LinearLayout>(R.id.llTile)
        val listLayout = rowView.findViewById<LinearLayout>(com.bre.R.id.llList)
        val importLayout = rowView.findViewById<LinearLayout>(R.id.llImport)
        val newFolderLayout = rowView.findViewById<LinearLayout>(R.id.llNewFolder)

        // The actions are wired by whichever fragment is visible. If neither the transaction
        // fragment nor the local fragment is visible, the popup still opens but its rows do
        // nothing. Each listener dismisses the popup before calling the fragment.
        if (getSbookTrxCurrentFrag()) {
            val fragment = supportFragmentManager.findFragmentByTag("SbookTrxFragment") as SbookTrxFragment
            nameLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    popupWindow.dismiss()
                    fragment.sortByName()
                }
            })
            fileTypeLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    popupWindow.dismiss()
                    fragment.sortByTrxType()
                }
            })
            sizeLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    popupWindow.dismiss()
                    fragment.sortBySize()
                }
            })
            tileLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    popupWindow.dismiss()
                    // true selects the tile layout and false selects the list layout, the same
                    // convention used for the local fragment below.
                    fragment.sortByTileOrList(true)

                }
            })
            listLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    popupWindow.dismiss()
                    fragment.sortByTileOrList(false)
                }
            })
        } else if (getMyLocalCurrentFrag()) {
            val fragment = supportFragmentManager.findFragmentByTag("MyLocalFragment") as MyLocalFragment
            nameLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    popupWindow.dismiss()
                    fragment.sortByName()

                }
            })
            // The local tab has no sort by file type and no new-folder row. It shows the import
            // row, which starts the permission check with type 1 so that a grant leads to the
            // gallery.
            fileTypeLayout.visibility = View.GONE
            sizeLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    popupWindow.dismiss()
                    fragment.sortBySize()

                }
            })
            tileLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    popupWindow.dismiss()
                    fragment.sortByTileOrList(true)
                }
            })
            listLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    popupWindow.dismiss()
                    fragment.sortByTileOrList(false)
                }
            })

            importLayout.visibility = View.VISIBLE
            importLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    popupWindow.dismiss()
                    isReadWritePermissionGranted(1)
                }
            })
            newFolderLayout.visibility = View.GONE
        }
    }

    /**
     * Each pick gets a new file name built from the current time in milliseconds, so an import
     * does not overwrite an earlier one. The picker result arrives under request code 105 in
     * onActivityResult, where the image is copied into docFile.
     */
    private fun chooseFromGallery() {
        val galleryIntent: Intent

        val storageState = Environment.getExternalStorageState()
        docFile = File(Constants.FILE_PATH, System.currentTimeMillis().toString() + ".jpeg")
        // Picks a URI for docFile by platform: a FileProvider content URI from Android N onward, a
        // file URI when external storage is mounted, and a fixed content URI otherwise. The picker
        // intent below does not carry fileUri.
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> fileUri = FileProvider.getUriForFile(this,
                    "com.bre.provider", docFile!!)
            Environment.MEDIA_MOUNTED == storageState -> fileUri = Uri.fromFile(docFile!!)
            else -> fileUri = Uri.parse("content://com.piggycoin")
        }

        galleryIntent = Intent(Intent.ACTION_PICK)
        galleryIntent.type = "image/*"

        startActivityForResult(galleryIntent, 105)

    }

    /**
     * Only RESULT_OK is handled, so a cancelled pick or a cancelled child screen does nothing.
     * Each request code matches one caller: 105 for the gallery pick, and 111 and 112 for results
     * from other screens.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            var returnUri: Uri? = null
            when (requestCode) {
                105 -> {
                    if (data != null) {
                        returnUri = data.data
                        try {
                            // Copy the picked image into the local folder, then remove the original
                            val inputStream = contentResolver?.openInputStream(returnUri!!)
                            // docFile always has a new name, so it never exists here, and mkdirs
                            // runs on every import. It makes sure Constants.FILE_PATH exists, so
                            // FileOutputStream can create the file inside it.
                            if (!docFile!!.exists())
                                File(Constants.FILE_PATH).mkdirs()
                            val fileOutputStream = FileOutputStream(docFile!!)
                            // If the resolver returns no stream, nothing is copied, but docFile
                            // has already been created by FileOutputStream and remains as an empty
                            // file.
                            inputStream?.let {
                                copyInputStream(it, fileOutputStream)
                                inputStream.close()
                            }
                            fileOutputStream.close()
                            // Utils.generatePath turns the picked URI into a filesystem path. The
                            // file there is deleted, and the media-scanner broadcast for that same
                            // path lets the media index notice the change.
                            val thumbFile = File(Utils.generatePath(this, returnUri!!))
                            thumbFile.delete()
                            val path = Utils.generatePath(this, returnUri!!)
                            val file = File(path)
                            val contentUri = Uri.fromFile(file)
                            sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri))
                            // Reloads the local list only when that tab is on screen, so the
                            // imported image appears at once.
                            if (getMyLocalCurrentFrag()) {
                                val fragment = supportFragmentManager.findFragmentByTag("MyLocalFragment") as MyLocalFragment
                                fragment.loadFiles()
                            }
                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
                111 -> {
                    if (data != null) {
                        // Only type 801 is forwarded. The returned name goes to the listener from
                        // getOnFragmentBackPressedSbook, and nothing happens if that listener is
                        // null.
                        val type = data.getIntExtra("type", 0)
                        val name = data.getStringExtra("name")
                        if (type == 801) {
                            if (getOnFragmentBackPressedSbook() != null)
                                getOnFragmentBackPressedSbook()!!.onInteractionWithFragmentTrx(name)
                        }
                    }
                }
                112 -> {
                    if (data != null) {
                        val type = data.getIntExtra("type", 0)
                        // getParcelableExtra is read into a non-null Branch, so an OK result under
                        // code 112 must carry a "branch" extra.
                        val branch: Branch = data.getParcelableExtra("branch")

                        if (type == 16) {
                            if (branch.parent_branch == 1)
                                parentMerchantId = branch.id
                            else
                                subMerchantId = branch.id
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1. For example, a 2500-byte stream is written
     * as 1024, then 1024, then 452 bytes. Neither stream is closed here; the caller closes both.
     */
    private fun copyInputStream(ins: InputStream, os: OutputStream) {
        val buffer = ByteArray(1024)
        var read = ins.read(buffer)
        while (read != -1) {
            os.write(buffer, 0, read)
            read = ins.read(buffer)
        }
    }

    /**
     * type 1 leads to the gallery pick; any other value reloads MyLocalFragment, which must then
     * be attached because the cast has no null check. Before Android M, storage permissions are
     * granted at install time, so the action runs directly. From M onward, a missing grant is
     * requested under code 106 for type 1 or 158 otherwise, and those codes are handled in
     * onRequestPermissionsResult.
     */
    fun isReadWritePermissionGranted(type: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                if (type == 1)
                    chooseFromGallery()
                else {
                    val fragment = supportFragmentManager.findFragmentByTag("MyLocalFragment") as MyLocalFragment
                    fragment.loadFiles()
                }
            } else {
                if (type == 1)
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE), 106)
                else
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE), 158)
            }
        } else {
            if (type == 1)
                chooseFromGallery()
            else {
                val fragment = supportFragmentManager.findFragmentByTag("MyLocalFragment") as MyLocalFragment
                fragment.loadFiles()
            }
        }
    }

    /**
     * A grant for 158 loads files and a grant for 106 opens the gallery. If a permission was denied and
     * shouldShowRequestPermissionRationale returns false for it, the user chose not to be asked
     * again, so the app's settings page is opened. Otherwise the permission is requested again.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // For 106, both results must be present and granted; any other outcome does nothing and
        // does not ask again.
        if (requestCode == 106 && grantResults.size > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            chooseFromGallery()
        }
        if (requestCode == 158) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                val fragment = supportFragmentManager.findFragmentByTag("MyLocalFragment") as MyLocalFragment
                fragment.loadFiles()
            }else if (grantResults.isNotEmpty()) {
                // If neither result is DENIED, the check runs again through
                // isReadWritePermissionGranted(2). Otherwise the rationale test looks at the first
                // denied permission. For example, results of granted and denied test
                // permissions[1].
                if (grantResults[0] != PackageManager.PERMISSION_DENIED && grantResults[1] != PackageManager.PERMISSION_DENIED) isReadWritePermissionGranted(2)
                else if (!shouldShowRequestPermissionRationale(if(grantResults[0] == PackageManager.PERMISSION_DENIED)
                        permissions[0]
                    else
                        permissions[1])) {
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.data = Uri.fromParts("package", packageName, null)
                    startActivity(intent)
                } else
                    isReadWritePermissionGranted(2)
            }
        }
    }

    override fun onGetMonthList(monthNameList: ArrayList<String>) {
        TODO("Not yet implemented")
    }

    override fun onGetTRxList(sbookData: ArrayList<SbookData>) {
        TODO("Not yet implemented")
    }

    override fun onNoTRxListInDB() {

    }

    override fun onGetMonthListFromDB(sbookData: ArrayList<SbookMonthData>) {

    }

    override fun onFailGetBook() {

    }

    override fun onGetImageTag(size: Int, imageTag: ArrayList<TAGMaster>) {

    }

    override fun onGetTags(tags: ImageTags) {

    }

    override fun onNoDeleted() {

    }

    override fun onGetAccountHeadAssignmentDOP(accountHeadCrDr: AccountHeadCrDrDOP) {

    }

    override fun onGetMyAccountList(myaccountList: ArrayList<MyAccount>) {
        TODO("Not yet implemented")
    }

    override fun onGetBranch(arrBranch: ArrayList<Branch>) {

    }

    override fun onNoGetTRxList() {

    }

    override fun onGetDefaultMenu(defaultMenu: ArrayList<MenuData>) {

    }

    override fun onRegisterWithSocial(userId: Int, provider: String) {

    }

    override fun onRequestGetBookAccess(msg: String) {

    }

    override fun onGetBookByForm(myBookData: ArrayList<BookByForm>) {

    }

    override fun onLogout() {
        TODO("Not yet implemented")
    }

    override fun onLogoutAllExit() {

    }

    override fun onGetMyBook(myBookData: ArrayList<MyBook>) {

    }

    override fun onSucceso(msg: String) {

    }

    override fun onLogout(userId: Int) {
        TODO("Not yet implemented")
    }

    override fun onGetImageTagValue(value: Int) {

    }

    /**
     * Every view except ivOnlineAWS goes to the interaction listener. ivOnlineAWS is handled by
     * onOnlineAWS instead.
     */
    fun onClick(view: View) {
        if (view != findViewById<ImageView>(R.id.ivOnlineAWS)) {
            if (getOnInteractionWithFragment() != null)
                getOnInteractionWithFragment()!!.onClickOfFragmentView(view)
        }
    }

    /**
     * Acts only while SbookTrxFragment is visible; taps at other times leave both the icon and
     * isClickedAWS unchanged.
     */
    fun onOnlineAWS(view: View) {
        if (getSbookTrxCurrentFrag()) {
            val fragment = supportFragmentManager.findFragmentByTag("SbookTrxFragment") as SbookTrxFragment
            if (isClickedAWS) {
                isClickedAWS = false
                findViewById<ImageView>(R.id.ivOnlineAWS).setImageResource(R.drawable.offline_draft)
                fragment.setDraftOrLive(true)
            } else {
                isClickedAWS = true
                findViewById<ImageView>(R.id.ivOnlineAWS).setImageResource(R.drawable.draft_icon)
                fragment.setDraftOrLive(false)
            }
        }
    }

    override fun onLogoutSingleUserSuccessAllExit() {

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

    override fun onLoginSuccess(accessToken: String, user: User, provider: String, isChecker: Int, userId: Int, isDbEmpty: Boolean) {
        TODO("Not yet implemented")
    }

    override fun onLoginWithDifferentDevice() {
        TODO("Not yet implemented")
    }

    /**
     * super.onBackPressed pops one back-stack entry first. When the stack is then empty the
     * activity finishes. When a list or month list is on screen, the attachment and sync icons are
     * hidden and the online icon goes back to draft_icon.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (supportFragmentManager.backStackEntryCount == 0)
            finish()

        if (getSbookListCurrentFrag() || getSbookListMonthCurrentFrag()) {
            setVisibilityOfAttachement(false)
            setVisibilityOfSyncForApi(false)
            findViewById<ImageView>(R.id.ivOnlineAWS).setImageResource(R.drawable.draft_icon)
        }
    }

    /**
     * Returns true only when a fragment with the tag is found and isVisible reports it added, not
     * hidden and attached to a window. The three helpers below apply the same rule to their own
     * tags.
     */
    private fun getSbookTrxCurrentFrag(): Boolean {
        val sbookTrxFragment = supportFragmentManager.findFragmentByTag("SbookTrxFragment") as SbookTrxFragment?
        if (sbookTrxFragment != null && sbookTrxFragment.isVisible)
            return true
        return false
    }

    private fun getSbookListCurrentFrag(): Boolean {
        val fragment = supportFragmentManager.findFragmentByTag("SbookListFragment") as SbookListFragment?
        if (fragment != null && fragment.isVisible)
            return true
        return false
    }

    private fun getSbookListMonthCurrentFrag(): Boolean {
        val fragment = supportFragmentManager.findFragmentByTag("SbookListMonthFragment") as SbookListMonthFragment?
        if (fragment != null && fragment.isVisible)
            return true
        return false
    }

    private fun getMyLocalCurrentFrag(): Boolean {
        val fragment = supportFragmentManager.findFragmentByTag("MyLocalFragment") as MyLocalFragment?
        if (fragment != null && fragment.isVisible)
            return true
        return false
    }

    /**
     * A null name with POP_BACK_STACK_INCLUSIVE pops every entry. The pop is queued, so a replace
     * committed right after it in the tab listeners runs once the stack is empty.
     */
    fun removeAllFragment() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack(null, POP_BACK_STACK_INCLUSIVE)
        }
    }

    override fun onResume() {
        super.onResume()
    }
}
