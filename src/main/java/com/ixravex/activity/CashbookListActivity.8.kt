package com.ixravex.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import com.bumptech.glide.request.RequestOptions
import com.ixravex.R
import com.ixravex.databinding.ActivityCashbookListBinding
import com.ixravex.fragment.SbookTrxFragment
import com.ixravex.listerners.OnSbookClick
import com.ixravex.module.GlideApp
import com.ixravex.roomDB.entity.Branch
import com.ixravex.uiView.FormListView
import com.ixravex.utils.Constants
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_cashbook_list.*
import vi.pdfscanner.activity.DocScannerMainActivity
import vi.pdfscanner.activity.adapters.TransactionFormsAdapter
import vi.pdfscanner.interfaces.OnInteractionWithDoc

/**
 * Activity behind the cashbook list. It routes activity results and permission results by request
 * code to its fragments and listeners, and keeps the file picked or captured for an upload.
 */
class CashbookListActivity : BaseActivity<ActivityCashbookListBinding>(), FormListView,
    OnInteractionWithDoc, TransactionFormsAdapter.Callback,
    OnSbookClick {

    @Inject
    lateinit var sessionManager: SessionManager

    private var merchantName = ""

    private lateinit var ivUpload: ImageView
    private var docFile: File? = null
    private var fileUri: Uri? = null
    private var isCashBookActive = 0

    private var scanImagePath: String = ""

    private var selectedBranch: Branch? = null

    /**
     * Builds a timestamped .jpeg name under Constants.FILE_PATH and starts the camera with request
     * 101. The 101 result then processes docFile's path.
     */
    private fun takePicture() {
        val state = Environment.getExternalStorageState()
        docFile = File(
            Constants.FILE_PATH,
            System.currentTimeMillis().toString() + ".jpeg"
        )
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            fileUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (Environment.MEDIA_MOUNTED == state) {
                    FileProvider.getUriForFile(
                        this,
                        "com.bre.provider",
                        docFile!!
                    )
                } else {
                    Uri.parse("content://com.piggycoin")
                }
            } else {
                if (Environment.MEDIA_MOUNTED == state) {
                    Uri.fromFile(
                        docFile!!
                    )
                } else {
                    Uri.parse("content://com.piggycoin")
                }
            }
            // With EXTRA_OUTPUT the camera writes the full image to fileUri and does not return a
            // thumbnail.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
            intent.putExtra("return-data", true)
            intent.putExtra("android.intent.extra.screenOrientation", 1)
            // start the image capture Intent
            startActivityForResult(intent, 101)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Below Android M, storage permissions are granted at install, so the gallery opens directly.
     * Otherwise a missing permission is requested with code 106, and that result calls back into
     * this method or chooseFromGallery().
     */
    private fun isReadWritePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            ) {
                chooseFromGallery()
            } else {
                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    106
                )
            }
        } else {
            chooseFromGallery()
        }
    }

    /**
     * docFile is given a fresh timestamped name here. A non-PDF pick is copied into it in result
     * 105.
     */
    private fun chooseFromGallery() {
        val state = Environment.getExternalStorageState()
        docFile = File(
            Constants.FILE_PATH,
            System.currentTimeMillis().toString() + ".jpeg"
        )
        fileUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                this, "com.bre.provider",
                docFile!!
            )
        } else {
            if (Environment.MEDIA_MOUNTED == state) {
                Uri.fromFile(
                    docFile!!
                )
            } else {
                Uri.parse("content://com.piggycoin")
            }
        }
        val intent = Intent(
            Intent.ACTION_GET_CONTENT
        )
        intent.type = "*/*"
        // The MIME data type filter
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("application/pdf", "application/doc", "image/*"))
        startActivityForResult(intent, 105)
    }

    /**
     * Only fileUri goes into the bundle; docFile is not saved.
     */
    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        // Saving object in the bundle
        savedInstanceState.putParcelable("fileUri", fileUri)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        if (savedInstanceState != null) {
            // Getting object back from the bundle
            fileUri = savedInstanceState.getParcelable("fileUri")
        }
    }

    /**
     * Copies in 1024-byte chunks until read() returns -1. A 2500-byte stream is written as 1024,
     * 1024 and 452 bytes. Neither stream is closed here; the caller closes both.
     */
    @Throws(IOException::class)
    private fun copyInputStream(`in`: InputStream, out: OutputStream) {
        val bufferSize = 1024
        val buffer = ByteArray(bufferSize)
        while (true) {
            val len = `in`.read(buffer)
            if (len == -1) break
            out!!.write(buffer, 0, len)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i("onActivityResult1", "onActivityResult")
        // Request 107 is handled before the RESULT_OK check, so it runs on any result code. The
        // image at scanImagePath is loaded into ivUpload, scaled to 700x500, only when the path is
        // not empty.
        if (requestCode == 107 && !TextUtils.isEmpty(scanImagePath)) {
            val request = GlideApp.with(this).load(scanImagePath).apply(
                RequestOptions.overrideOf(
                    700,
                    500
                )
            )
            request.into(ivUpload)
        }
        // Request 108 is also handled on any result code. If the result has no "cash_book_active"
        // extra, the value from an earlier result is kept. setBranch() runs whenever the flag is
        // 1, but the session branch is updated only when its id is positive.
        if (requestCode == 108 && data != null) {
            if (data.hasExtra("MERCHANT_NAME")) merchantName = data.getStringExtra("MERCHANT_NAME")
            if (data.hasExtra("cash_book_active")) isCashBookActive =
                data.getIntExtra("cash_book_active", 0)
            if (isCashBookActive == 1) {
                if (branch.id > 0) {
                    branch.cash_book_active = 1
                    sessionManager.selectedBranch = branch
                }
                setBranch()
            }
        }

        // The cases below run only when the result is RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                79 -> {
                    setTabMonth()
                }
                101 -> {
                    // Camera (101) and code 55 both post-process the image at docFile.
                    applyExifInterface(docFile!!.absolutePath)
                }
                55 -> {
                    applyExifInterface(docFile!!.absolutePath)
                }
                105 -> if (data != null) {
                    val uri = data.data
                    // The picked URI is resolved to a path and the "/document/raw:" prefix is
                    // removed. For example, "/document/raw:/storage/emulated/0/Download/a.pdf"
                    // becomes "/storage/emulated/0/Download/a.pdf". Any path containing ".pdf" is
                    // used in place and is not copied.
                    if (Utils.generatePath(
                            this,
                            uri!!
                        ).replace(
                            "/document/raw:",
                            ""
                        ).contains(".pdf")
                    ) {
                        val path = Utils.generatePath(
                            this,
                            uri
                        ).replace(
                            "/document/raw:",
                            ""
                        )
                        docFile = File(
                            path
                        )
                        if (onInteractionWithFragment != null) onInteractionWithFragment!!.onGetImageFile(
                            docFile!!
                        )
                    } else {
                        // Any other type is copied into the timestamped docFile set by
                        // chooseFromGallery(). The directory is created first because that fresh
                        // name never exists yet.
                        try {
                            val inputStream = contentResolver.openInputStream(uri)
                            if (!docFile!!.exists()) {
                                File(
                                    Constants.FILE_PATH
                                ).mkdirs()
                            }
                            val fileOutputStream = FileOutputStream(docFile!!)
                            if (inputStream != null) {
                                copyInputStream(
                                    inputStream,
                                    fileOutputStream
                                )
                                inputStream.close()
                            }
                            fileOutputStream.close()
                            applyExifInterface(
                                docFile!!.absolutePath
                            )
                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
                // A null intent returns at once, so the rest of this result is skipped. For type
                // 16, the returned branch's payment_status is replaced, the branch is saved to the
                // session, the label is rebuilt and the balance is reloaded. The fragment is
                // notified with tvBranch for every type.
                112 -> {
                    if (data == null) return
                    val request_code = data.getIntExtra("type", 0)
                    val branch = data.getParcelableExtra<Branch>("branch")
                    val paymentMethods =
                        data.getParcelableArrayListExtra<Parcelable>("payment_status")
                    if (request_code == 16) {
                        branch.payment_status.clear()
                        branch.payment_status.addAll(paymentMethods)
                        sessionManager!!.selectedBranch = branch
                        tvBranch.text = String.format(
                            getString(R.string.branch_name_id),
                            sessionManager!!.shortCode,
                            branch.ashram_id,
                            branch.name,
                            branch.city
                        )

                        getBalance()
                    }
                    if (onInteractionWithFragment != null) onInteractionWithFragment!!.onClickOfFragmentView(
                        tvBranch
                    )
                }
                // If a fragment matches the "tag" extra, it gets the whole result. Otherwise a
                // type-16 result sets selectedBranch and is passed to the fragment listener.
                // Separately, type 801 sends the "name" extra to the Sbook listener, whichever
                // path ran.
                111 -> if (data != null) {
                    if (supportFragmentManager.findFragmentByTag(data.getStringExtra("tag")) != null) {
                        val fragment = supportFragmentManager.findFragmentByTag(
                            data.getStringExtra("tag")
                        )
                        fragment!!.onActivityResult(requestCode, resultCode, data)
                    } else {
                        val request_code = data.getIntExtra("type", 0)
                        val branch = data.getParcelableExtra<Branch>("branch")
                        selectedBranch = branch
                        if (request_code == 16 && onInteractionWithFragment != null) onInteractionWithFragment!!.onClickOfFragmentPassReqCode(
                            requestCode,
                            branch, "", ""
                        )
                    }
                    val request_code = data.getIntExtra("type", 0)
                    val filter_title = data.getStringExtra("name")
                    if (request_code == 801 && onFragmentBackPressedSbook != null) onFragmentBackPressedSbook!!.onInteractionWithFragmentTrx(
                        filter_title
                    )
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // All four cases follow one pattern. If the first two results are both granted, the action
        // proceeds. If either is denied and no rationale is to be shown ("never ask again"), the
        // app details settings screen opens. If a rationale can be shown, the request is made
        // again. Every case reads grantResults[0] and grantResults[1], so each request must ask
        // for at least two permissions.
        when (requestCode) {
            802 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    val sbookTrxFragment =
                        supportFragmentManager.findFragmentByTag("SbookTrxFragment") as SbookTrxFragment
                    // permissions[2] is passed on as data, so request 802 must be made with at
                    // least three entries.
                    sbookTrxFragment.downloadImg(permissions[2])
                } else if (grantResults.isNotEmpty() && (grantResults[0] == PackageManager.PERMISSION_DENIED || grantResults[1] == PackageManager.PERMISSION_DENIED)) {
                    // Only the first denied permission is checked for a rationale.
                    val deniedPermission =
                        if (grantResults[0] == PackageManager.PERMISSION_DENIED) permissions[0] else permissions[1]
                    val showRationaleDialog = shouldShowRequestPermissionRationale(deniedPermission)
                    if (!showRationaleDialog) {
                        // this is called when user has denied and choose "never ask again" option
                        val goToSettings = Intent()
                        goToSettings.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        val uri = Uri.fromParts("package", packageName, null)
                        goToSettings.data = uri
                        startActivity(goToSettings)
                    } else {
                        isReadWritePermissionGrantedForDownloadImage(permissions[2])
                    }
                } else if (grantResults.isNotEmpty()) {
                    isReadWritePermissionGrantedForDownloadImage(permissions[2])
                }
            }
            55 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    takePicture()
                } else if (grantResults.isNotEmpty() && (grantResults[0] == PackageManager.PERMISSION_DENIED || grantResults[1] == PackageManager.PERMISSION_DENIED)) {
                    val deniedPermission =
                        if (grantResults[0] == PackageManager.PERMISSION_DENIED) permissions[0] else permissions[1]
                    val showRationaleDialog = shouldShowRequestPermissionRationale(deniedPermission)
                    if (!showRationaleDialog) {
                        // this is called when user has denied and choose "never ask again" option
                        val goToSettings = Intent()
                        goToSettings.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        val uri = Uri.fromParts("package", packageName, null)
                        goToSettings.data = uri
                        startActivity(goToSettings)
                    } else {
                        isCameraPermissionGrantedNew()
                    }
                } else if (grantResults.isNotEmpty()) {
                    isCameraPermissionGrantedNew()
                }
            }
            106 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    chooseFromGallery()
                } else if (grantResults.isNotEmpty() && (grantResults[0] == PackageManager.PERMISSION_DENIED || grantResults[1] == PackageManager.PERMISSION_DENIED)) {
                    val deniedPermission =
                        if (grantResults[0] == PackageManager.PERMISSION_DENIED) permissions[0] else permissions[1]
                    val showRationaleDialog = shouldShowRequestPermissionRationale(deniedPermission)
                    if (!showRationaleDialog) {
                        // this is called when user has denied and choose "never ask again" option
                        val goToSettings = Intent()
                        goToSettings.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        val uri = Uri.fromParts("package", packageName, null)
                        goToSettings.data = uri
                        startActivity(goToSettings)
                    } else {
                        isReadWritePermissionGranted()
                    }
                } else if (grantResults.isNotEmpty()) {
                    isReadWritePermissionGranted()
                }
            }
            // Once both permissions are granted, the scanner opens with the session's storage
            // settings. Its result comes back as 107, handled at the top of onActivityResult.
            102 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    val newIntent = Intent(this, DocScannerMainActivity::class.java)
                        .putExtra("is_finish", true)
                        .putExtra("s3_key", sessionManager!!.s3Key)
                        .putExtra("s3_secret", sessionManager!!.s3Secret)
                        .putExtra("s3_bucket", sessionManager!!.s3Bucket)
                        .putExtra(
                            "s3_bucket_sub_folder",
                            sessionManager!!.s3BucketSubFolder
                        )
                    startActivityForResult(newIntent, 107)
                } else if (grantResults.isNotEmpty() && (grantResults[0] == PackageManager.PERMISSION_DENIED || grantResults[1] == PackageManager.PERMISSION_DENIED)) {
                    val deniedPermission =
                        if (grantResults[0] == PackageManager.PERMISSION_DENIED) permissions[0] else permissions[1]
                    val showRationaleDialog = shouldShowRequestPermissionRationale(deniedPermission)
                    if (!showRationaleDialog) {
                        // this is called when user has denied and choose "never ask again" option
                        val goToSettings = Intent()
                        goToSettings.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        val uri = Uri.fromParts("package", packageName, null)
                        goToSettings.data = uri
                        startActivity(goToSettings)
                    } else {
                        isCameraPermissionGranted()
                    }
                } else if (grantResults.isNotEmpty()) {
                    isCameraPermissionGranted()
                }
            }
        }
    }

}
