/*
 * Lets the user edit the aliases and icons of their menu items. MyAliasesViewModel loads the items
 * into arrMenu, which MenuAdapter shows in a RecyclerView, and each change to the view model's
 * live list redraws the adapter. Save stores the use-aliases switch in SessionManager and sends
 * the edited list back through the view model. Tapping an item's icon records that item, then the
 * user picks the document scanner or the gallery. Each path checks runtime permissions, starts an
 * activity for result and lands a JPEG in a local file, which applyExifInterface turns upright and
 * sets as that item's alias_icon.
 */
package com.ixravex.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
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
import android.view.View

import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixravex.R
import com.ixravex.adapter.MenuAdapter
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.ActivityMyAliasesBinding
import com.ixravex.listerners.OnMenuAction
import com.ixravex.model.MenuData
import com.ixravex.model.SubMenu
import com.ixravex.module.ViewModelFactory
import com.ixravex.uiView.MyAliasesView
import com.ixravex.utils.Constants
import com.ixravex.utils.SessionManager
import com.ixravex.utils.CustomAlertDialog
import com.ixravex.utils.Utils
import com.ixravex.viewModel.MyAliasesViewModel

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import javax.inject.Inject

import vi.pdfscanner.activity.DocScannerMainActivity
import vi.pdfscanner.activity.NoteGroupActivity
import vi.pdfscanner.interfaces.OnInteractionWithDoc

/**
 * Acts as the view for MyAliasesViewModel, as the click and switch listener for MenuAdapter rows,
 * and as the scanner's callback target through OnInteractionWithDoc.
 */
class MyAliasesActivity : BaseActivity<ActivityMyAliasesBinding>(), MyAliasesView, OnMenuAction, OnInteractionWithDoc {


    /**
     * Injected in onCreate and used there to build MyAliasesViewModel, so it must be set before
     * the view model is requested.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Supplies the user id, the use-aliases flag, the powered-by flag and the scanner's storage
     * extras.
     */
    @Inject
    lateinit var sessionManager: SessionManager
    private lateinit var myAliasesViewModel: MyAliasesViewModel
    /**
     * The list the adapter is built on, so it is only ever cleared and refilled in place.
     * Replacing the reference would leave MenuAdapter showing the old list.
     */
    private var arrMenu = ArrayList<MenuData>()
    /**
     * Filled alongside arrMenu when data arrives, and sent with it on save as the second list.
     */
    private var menuDataListOrigional = ArrayList<MenuData>()
    private lateinit var menuAdapter: MenuAdapter
    /**
     * Set by takePicture and chooseFromGallery, and saved across recreation with docFile.
     */
    private var fileUri: Uri? = null
    /**
     * Destination of the next image. Result handlers for request codes 55, 101 and 105 dereference
     * it with !!, so a capture or pick must have set it first.
     */
    private var docFile: File? = null
    private lateinit var binding: ActivityMyAliasesBinding
    /**
     * The row whose icon is being replaced. onIconClick sets it, and applyExifInterface writes
     * alias_icon on it once an image is ready.
     */
    private var menuData = MenuData()

    override fun onSuccessAliases(success: String) {
        // Posting to the UI thread lets the dialog be shown whatever thread delivers this
        // callback. Pressing OK closes the screen.
        runOnUiThread {
            object : CustomAlertDialog(this, getString(R.string.updated), getString(R.string.ok), "") {
                override fun onBtnClick(id: Int) {
                    finish()
                }

            }.show()
        }
    }

    /**
     * Remembering the row before opening the chooser is what lets the later image reach the right
     * item.
     */
    override fun onIconClick(menuData: MenuData) {
        this.menuData = menuData
        selectImage()
    }

    override fun getViewModel(): MyAliasesViewModel {
        return myAliasesViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_aliases
    }

    /**
     * Injection comes first because the factory is needed for the view model. The binding must
     * exist before initUI touches the views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)
        myAliasesViewModel = ViewModelProviders.of(this, viewModelFactory).get(MyAliasesViewModel::class.java)
        binding = bindViewData()
        binding.viewModel = myAliasesViewModel
        initUI()
    }

    /**
     * Both lists are filled from menuData. arrMenu is copied in place, then handed to the view
     * model so its live data fires and the adapter redraws.
     */
    override fun onGeMenuData(menuData: ArrayList<MenuData>, menuDataOrigional: ArrayList<MenuData>) {
        arrMenu.clear()
        arrMenu.addAll(menuData)
        menuDataListOrigional.clear()
        menuDataListOrigional.addAll(menuData)
        myAliasesViewModel.updateMenuArr(arrMenu)
    }


    /**
     * Required by OnMenuAction; switch changes on rows take no action on this screen.
     */
    override fun onSwitchAction(isChecked: Boolean, menuData: MenuData) {

    }

    override fun onSwitchAction(isChecked: Boolean, subMenu: SubMenu) {

    }


    /**
     * The live-data observer calls menuAdapter, which is assigned on the next line. Calling
     * getMenuData afterwards loads the rows asynchronously into arrMenu through onGeMenuData.
     */
    private fun initUI() {
       setVersion()
        findViewById<CustomTextView>(R.id.tvToolBarTitle).text = getString(R.string.myAliases)
        findViewById<CustomTextView>(R.id.ivSave).visibility = View.VISIBLE
        myAliasesViewModel.getLiveDataArrMenu().observe(this, Observer { menuAdapter.notifyDataSetChanged() })
        menuAdapter = MenuAdapter(arrMenu, this)
        findViewById<RecyclerView>(R.id.rvMenu).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvMenu).adapter = menuAdapter
        findViewById<RecyclerView>(R.id.rvMenu).setItemViewCacheSize(arrMenu.size)
        myAliasesViewModel.getMenuData(sessionManager.userId)
        findViewById<SwitchCompat>(R.id.switchSubOnOff).isChecked = sessionManager.isUseAliases
        Utils.showHidePoweredBy(sessionManager.isPoweredBy(), findViewById<CustomTextView>(R.id.tvPoweredBy))
        setEninIcon()
        openEninMenu()

    }

    /**
     * Index 0 opens the scanner path and index 1 the gallery path. The dialog builds its rows from
     * the options array.
     */
    private fun selectImage() {
        val options = arrayOf(getString(R.string.take_photo), getString(R.string.attach))
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.upload_document))
        builder.setIcon(R.drawable.ic_attach)
        builder.setItems(options) { _, item ->
            when (item) {
                0 -> isCameraPermissionGranted()
                1 -> isReadWritePermissionGranted()
                2 -> isCameraPermissionGrantedNew()
            }
        }
        builder.show()
    }


    /**
     * Only the save view is handled. The switch state is written to the session before the list
     * update is sent.
     */
    fun onClick(view: View) {
        if (view == findViewById<CustomTextView>(R.id.ivSave)) {
            sessionManager.setUseAliases(findViewById<SwitchCompat>(R.id.switchSubOnOff).isChecked)
            myAliasesViewModel.updateMenu(sessionManager.userId, arrMenu, menuDataListOrigional, false)
        }
    }

    /**
     * Same check as isCameraPermissionGranted, but it goes straight to the camera. A denial
     * returns through request code 55.
     */
    private fun isCameraPermissionGrantedNew() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissionCheck = ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA)
            val permissionCheck2 = ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
            // Both CAMERA and WRITE_EXTERNAL_STORAGE must be granted. If either is missing, both
            // are requested together, which keeps grantResults two entries long for
            // onRequestPermissionsResult.
            if (permissionCheck == PackageManager.PERMISSION_GRANTED &&
                    permissionCheck2 == PackageManager.PERMISSION_GRANTED) {
                takePicture()
            } else {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        55)
            }
        } else {
            // Below API 23, permissions are granted at install time, so no runtime check is
            // needed.
            takePicture()
        }
    }

    private fun isCameraPermissionGranted() {
        // Registers this activity with both scanner screens before launching, so their finished
        // image arrives at onGetImageFile.
        NoteGroupActivity.setListenerOfInteractionWithFragmentDoc(this)
        DocScannerMainActivity.setListenerOfInteractionWithFragmentDocMain(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissionCheck = ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA)
            val permissionCheck2 = ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (permissionCheck == PackageManager.PERMISSION_GRANTED &&
                    permissionCheck2 == PackageManager.PERMISSION_GRANTED) {
                // Result code 107 returns from the scanner, and the scanned image comes to
                // onGetImageFile; the storage credentials from the session go along as extras.
                startActivityForResult(Intent(this, DocScannerMainActivity::class.java).putExtra("is_finish", true)
                        .putExtra("s3_key", sessionManager.s3Key)
                        .putExtra("s3_secret", sessionManager.s3Secret)
                        .putExtra("s3_bucket", sessionManager.s3Bucket)
                        .putExtra("s3_bucket_sub_folder", sessionManager.s3BucketSubFolder), 107)
            } else {
                // Request code 102 brings control back to onRequestPermissionsResult, which
                // launches the scanner once both permissions are granted.
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        102)
            }
        } else {
            // Below API 23 this path opens the plain camera rather than the scanner.
            takePicture()
        }
    }

    private fun takePicture() {
        val state: String = Environment.getExternalStorageState()
        // A new millisecond-stamped name is made for each capture, so earlier images in
        // Constants.FILE_PATH are not overwritten.
        docFile = File(Constants.FILE_PATH, System.currentTimeMillis().toString() + ".jpeg")
        val imageCaptureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        imageCaptureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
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
            // The camera writes the full image to EXTRA_OUTPUT. The result handler for code 101
            // therefore reads docFile, not the returned Intent.
            imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
            imageCaptureIntent.putExtra("return-data", true)
            imageCaptureIntent.putExtra("android.intent.extra.screenOrientation",
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            // Any failure to build the Uri or start the camera is only logged, and no result will
            // arrive.
            startActivityForResult(imageCaptureIntent, 101)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Gallery path: it needs both storage permissions. If either is missing, both are requested
     * under code 106.
     */
    private fun isReadWritePermissionGranted() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissionCheck = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
            val permissionCheck2 = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (permissionCheck == PackageManager.PERMISSION_GRANTED && permissionCheck2 == PackageManager.PERMISSION_GRANTED) {
                chooseFromGallery()
            } else {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        106)
            }
        } else {
            chooseFromGallery()
        }
    }

    private fun chooseFromGallery() {
        val state: String = Environment.getExternalStorageState()
        // The pick intent carries no output Uri. The picked content is copied into this docFile
        // when result 105 arrives.
        docFile = File(Constants.FILE_PATH, System.currentTimeMillis().toString() + ".jpeg")
        fileUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                    this, "com.bre.provider", docFile!!)
        } else {
            if (Environment.MEDIA_MOUNTED == state) {
                Uri.fromFile(docFile!!)
            } else {
                Uri.parse("content://com.piggycoin")
            }
        }
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        startActivityForResult(intent, 105)
    }

    /**
     * The camera or gallery app may cause this activity to be destroyed while it is open. Keeping
     * fileUri and docFile lets the result handler find the target file after recreation.
     */
    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        savedInstanceState.putParcelable("fileUri", fileUri)
        savedInstanceState.putString("docFile", docFile?.absolutePath)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        // The file is rebuilt from its absolute path because File is not put into the Bundle
        // directly.
        if (savedInstanceState != null) fileUri = savedInstanceState.getParcelable("fileUri")
        savedInstanceState?.getString("docFile")?.let { docFile = File(it) }
    }


    /**
     * Copies in 1024-byte chunks until read returns -1; for a 2500-byte stream that is 1024, 1024
     * and 452 bytes. It leaves both streams open for the caller to close.
     */
    @Throws(IOException::class)
    private fun copyInputStream(input: InputStream, output: OutputStream) {
        val buffer = ByteArray(1024)
        var bytesRead: Int
        while (true) {
            bytesRead = input.read(buffer)
            if (bytesRead == -1) {
                break
            }
            output.write(buffer, 0, bytesRead)
        }
    }

    /**
     * The scanned image becomes the selected item's icon, as a camera or gallery image does. A
     * scan of several pages comes as a PDF, which applyExifInterface cannot decode, so it is left.
     */
    override fun onGetImageFile(file: File?) {
        // The test is a substring match on the whole absolute path. A null file throws on the !!
        // before any check.
        if (!file!!.absolutePath.contains(".pdf")) applyExifInterface(file.absolutePath)
    }

    // The scanner is opened with is_finish, so its file comes to onGetImageFile, not here.
    override fun onGetSelectedImageFile(isDialog: Boolean, file: File?, menuId: Int, subMenuId: Int) {
    }

    /**
     * Only RESULT_OK is handled; cancelled captures and picks are dropped. The scanner's code 107
     * is not matched, because its file arrives through onGetImageFile.
     */
    override fun onActivityResult(
            requestCode: Int, resultCode: Int,
            data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                55 -> {
                    // Reads docFile the same way as the camera result below; there, the image was
                    // written straight to that path.
                    val path: String = docFile?.absolutePath!!
                    applyExifInterface(path)
                }
                101 -> {
                    val path: String = docFile?.absolutePath!!
                    applyExifInterface(path)
                }
                105 -> {
                    if (data != null) {
                        val selectedImage = data.data
                        if (selectedImage != null) {
                            try {
                                // Copy the picked image into the local document file
                                val input = contentResolver.openInputStream(selectedImage)
                                val imageFile = docFile!!
                                // docFile has a fresh name and normally does not exist yet. mkdirs
                                // makes sure Constants.FILE_PATH exists before FileOutputStream
                                // creates the file.
                                if (!imageFile.exists()) {
                                    val PATH = (Constants.FILE_PATH)
                                    val dir = File(PATH)
                                    dir.mkdirs()
                                }
                                // use closes the content stream and the file stream even if the
                                // copy throws. The exception is then caught and logged below.
                                input.use {
                                    FileOutputStream(imageFile).use { output ->
                                        if (input != null) {
                                            copyInputStream(input, output)
                                        }
                                    }
                                }
                                // applyExifInterface runs only after a copy that did not throw, so
                                // the icon is set only when the file was written.
                                val path: String = imageFile.absolutePath
                                applyExifInterface(path)

                            } catch (e: FileNotFoundException) {
                                e.printStackTrace()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }

                111 -> {
                    // Forwards the result to the fragment named by the tag extra. A missing Intent
                    // or an unknown tag throws on the !! calls.
                    val fragment = supportFragmentManager.findFragmentByTag(data!!.getStringExtra("tag"))
                    fragment!!.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }


    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>, grantResults: IntArray
    ) {
        // Each request asked for exactly two permissions, so indexes 0 and 1 are both present
        // whenever the array is not empty. An empty array means the request was cancelled, and
        // nothing happens.
        when (requestCode) {
            55 -> {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    takePicture()
                } else if (grantResults.isNotEmpty()) {
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED || grantResults[1] == PackageManager.PERMISSION_DENIED) {
                        // The rationale check uses the first denied permission. True means the
                        // user may still be asked, so the request repeats. False usually means the
                        // system will not show the prompt again, so the app's settings page is
                        // opened instead.
                        if (shouldShowRequestPermissionRationale(if (grantResults[0] == PackageManager.PERMISSION_DENIED) permissions[0] else permissions[1])) {
                            isCameraPermissionGrantedNew()
                        } else {
                            val intent = Intent()
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            val uri = Uri.fromParts("package", packageName, null)
                            intent.data = uri
                            startActivity(intent)
                        }
                    } else {
                        isCameraPermissionGrantedNew()
                    }
                }
            }

            102 -> {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(Intent(this, DocScannerMainActivity::class.java).putExtra("is_finish", true)
                            .putExtra("s3_key", sessionManager.s3Key)
                            .putExtra("s3_secret", sessionManager.s3Secret)
                            .putExtra("s3_bucket", sessionManager.s3Bucket)
                            .putExtra("s3_bucket_sub_folder", sessionManager.s3BucketSubFolder), 107)

                } else if (grantResults.isNotEmpty()) {
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED || grantResults[1] == PackageManager.PERMISSION_DENIED) {
                        if (shouldShowRequestPermissionRationale(if (grantResults[0] == PackageManager.PERMISSION_DENIED) permissions[0] else permissions[1])) {
                            isCameraPermissionGranted()
                        } else {
                            val intent = Intent()
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            val uri = Uri.fromParts("package", packageName, null)
                            intent.data = uri
                            startActivity(intent)
                        }
                    } else {
                        isCameraPermissionGranted()
                    }
                }
            }
            106 -> {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    chooseFromGallery()
                } else if (grantResults.isNotEmpty()) {
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED || grantResults[1] == PackageManager.PERMISSION_DENIED) {
                        if (shouldShowRequestPermissionRationale(if (grantResults[0] == PackageManager.PERMISSION_DENIED) permissions[0] else permissions[1])) {
                            isReadWritePermissionGranted()
                        } else {
                            val intent = Intent()
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            val uri = Uri.fromParts("package", packageName, null)
                            intent.data = uri
                            startActivity(intent)
                        }
                    } else {
                        isReadWritePermissionGranted()
                    }
                }
            }

        }
    }

    /**
     * Reads the EXIF orientation and rotates the pixels to match. For example,
     * ORIENTATION_ROTATE_90 on a 4000×3000 image gives a 90° matrix and a 3000×4000 bitmap. The
     * result is rewritten over the same path as JPEG at quality 100. Bitmap.compress writes no
     * EXIF data, so the upright pixels stand alone. Finally it sets the path on menuData and
     * republishes arrMenu so the adapter redraws.
     */
    private fun applyExifInterface(path: String) {
        try {
            val ei = ExifInterface(path)
            val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            val degrees = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
            val options = BitmapFactory.Options()
            // Untagged images map to 0 degrees and are still decoded and re-encoded in place.
            var bitmap = BitmapFactory.decodeFile(path, options)
            val matrix = Matrix()
            matrix.postRotate(degrees.toFloat())
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            val out = FileOutputStream(path)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.close()
            // Recycling after compress frees the pixel memory right away, since the bitmap is not
            // needed once it is on disk.
            bitmap.recycle()
            menuData.alias_icon = path
            myAliasesViewModel.updateMenuArr(arrMenu)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        // Lets the view model release its own resources while the activity is still being torn
        // down.
        myAliasesViewModel.onDestroy()
        super.onDestroy()
    }


}
