package com.ixravex.activity

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider

import com.ixravex.R
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.ActivitySubBranchListBinding
import com.ixravex.listerners.OnFormListItemClick
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnUserActiveInactive
import com.ixravex.uiView.BranchDetailView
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

import vi.pdfscanner.activity.DocScannerMainActivity
import vi.pdfscanner.interfaces.OnInteractionWithDoc

class BranchListActivity : BaseActivity<ActivitySubBranchListBinding>(), BranchDetailView, OnItemClick, CompoundButton.OnCheckedChangeListener, OnFormListItemClick, OnInteractionWithDoc, OnUserActiveInactive {

    private var docFile: File? = null
    private var scanImagePath: String = ""
    private var tvDocumentPdf: TextView? = null
    private lateinit var ivUpload: ImageView
    private var fileUri: Uri? = null
    private var requestCode: Int = 0
    @Inject
    lateinit var sessionManager: SessionManager
    private var cityId: Int = 0
    private var etCity: EditText? = null
    private var etRahebar: EditText? = null
    private var etState: EditText? = null
    private var isFromBackPress: Boolean = false
    private var rahebarId: Int = 0
    private var stateId: Int = 0
    private var stateName: String = ""
    private var cityName: String = ""
    private var rahebarName: String = ""

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i("onActivityResult", "$requestCode" + "and" + "$resultCode")
        // The latest request code is kept in a field so it outlives this callback.
        this.requestCode = requestCode
        when (requestCode) {
            101, 55 -> {
                // Codes 101 and 55 both expect docFile to have been set by takePicture or
                // chooseFromGallery before the result arrives. Only fileUri is saved in instance
                // state, not docFile.
                applyExifInterface(docFile!!.absolutePath)
            }
            105 -> {
                setVisibilityOfAddBranch(false)
                // A gallery result also switches the toolbar title to the opening balance edit
                // screen and hides the add-branch control.
                findViewById<CustomTextView>(R.id.tvToolBarTitle).text = getString(R.string.opening_balance_edit)
                if (data != null) {

                    val pathUri: Uri? = data.data
                    if (pathUri != null) {
                        try {
                            // The picked content URI is copied into docFile so the EXIF step and
                            // later code read a local file instead of the provider's stream.
                            val inputStream = contentResolver.openInputStream(pathUri)

                            if (!docFile!!.exists()) {
                                // mkdirs does nothing if the directory already exists. It only
                                // matters on the first write into FILE_PATH.
                                File(Constants.FILE_PATH).mkdirs()
                            }

                            // FileOutputStream creates docFile, or truncates it if it is already
                            // there.
                            val output = FileOutputStream(docFile!!)
                            if (inputStream != null) {

                                // copyInputStream leaves both streams open, so they are closed
                                // here. An exception thrown mid-copy skips both close calls.
                                copyInputStream(inputStream, output)
                                inputStream.close()
                            }

                            output.close()
                            applyExifInterface(docFile!!.absolutePath)

                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                    }

                }
            }
            107 -> {
                // Nothing is loaded into ivUpload while scanImagePath is empty.
                if (!TextUtils.isEmpty(scanImagePath))
                    Utils.loadPrivateAwsUrl(this, sessionManager, ivUpload, scanImagePath)
            }
            // The picker result puts "type", "id", "name" and "tag" in the extras. A missing id
            // reads as 0.
            111 -> {
                if (data != null) {
                    val type = data.getIntExtra("type", 0)
                    val id = data.getIntExtra("id", 0)
                    val name = data.getStringExtra("name")
                    when (type) {
                        2 -> {
                            etRahebar?.setText(name)
                            rahebarId = id
                            // For types 2, 4 and 5 the "name" extra must be present, or the !!
                            // throws.
                            rahebarName = name!!
                        }

                        4 -> {
                            etState?.setText(name)
                            stateId = id
                            stateName = name!!
                        }

                        5 -> {
                            etCity?.setText(name)
                            cityId = id
                            cityName = name!!
                        }
                        else -> {
                            // Any other type is forwarded to the fragment registered under the
                            // "tag" extra. It is silently ignored if no such fragment exists.
                            if (supportFragmentManager.findFragmentByTag(data.getStringExtra("tag")) != null) {
                                val fragment = supportFragmentManager.findFragmentByTag(data.getStringExtra("tag"))
                                fragment!!.onActivityResult(requestCode, resultCode, data)
                            }

                        }
                    }
                }
            }
        }
    }

    
    override fun onBackPressed() {
        // The flag and the toolbar, button and switch visibility are set before super, which may
        // pop a fragment or finish the activity.
        isFromBackPress = true
        setVisibilityOfSave(false)
        setTootBarNAdd()
        setVisibilityOfAddNew(false)
        setVisibilityOfClear(true, true)
        findViewById<SwitchCompat>(R.id.switchBranchUser).visibility = View.VISIBLE
        super.onBackPressed()
    }
    fun selectImage(ivUpload: ImageView) {
        this.ivUpload = ivUpload
        val items = arrayOf<CharSequence>(getString(R.string.scan_document), getString(R.string.attach))
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.upload_document))
        builder.setIcon(R.drawable.ic_attach)
        builder.setItems(items) { _, item ->
            when (item) {
                0 -> isCameraPermissionGranted()
                1 -> isReadWritePermissionGranted()
                2 -> isCameraPermissionGrantedNew()
            }
        }
        builder.show()
    }

    fun setTvDocumentPdf(tvDocumentPdf: TextView) {
        this.tvDocumentPdf = tvDocumentPdf
    }

    private fun isCameraPermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both CAMERA and WRITE_EXTERNAL_STORAGE must be granted. Below Android M they are
            // granted at install, so the scanner opens without a check.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(Intent(this, DocScannerMainActivity::class.java).putExtra("is_finish", true).putExtra("s3_key", sessionManager.s3Key).putExtra("s3_secret", sessionManager.s3Secret).putExtra("s3_bucket", sessionManager.s3Bucket).putExtra("s3_bucket_sub_folder", sessionManager.s3BucketSubFolder), 107)
            } else {
                // Request code 102 is handled in onRequestPermissionsResult, which launches the
                // scanner once both permissions are granted.
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), 102)
            }
        } else {
            startActivityForResult(Intent(this, DocScannerMainActivity::class.java).putExtra("is_finish", true).putExtra("s3_key", sessionManager.s3Key).putExtra("s3_secret", sessionManager.s3Secret).putExtra("s3_bucket", sessionManager.s3Bucket).putExtra("s3_bucket_sub_folder", sessionManager.s3BucketSubFolder), 107)
        }
    }

    private fun isCameraPermissionGrantedNew() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                takePicture()
            } else {
                // Request code 55 is also handled in onActivityResult, where it runs the same EXIF
                // step as a capture result.
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), 55)
            }
        } else {
            takePicture()
        }
    }

    private fun takePicture() {
        val state = Environment.getExternalStorageState()
        // Each capture gets a new file named by the current millisecond timestamp, e.g.
        // 1700000000000.jpeg.
        docFile = File(Constants.FILE_PATH, "${System.currentTimeMillis()}.jpeg")
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            val docUriPath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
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
            // fileUri is kept so it can be written out in onSaveInstanceState while the camera app
            // is in front.
            fileUri = docUriPath
            intent.putExtra(MediaStore.EXTRA_OUTPUT, docUriPath)
            intent.putExtra("return-data", true)
            intent.putExtra(MediaStore.EXTRA_SCREEN_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            startActivityForResult(intent, 101)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun isReadWritePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                chooseFromGallery()
            } else {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 106)
            }
        } else {
            chooseFromGallery()
        }
    }

    private fun chooseFromGallery() {
        val state = Environment.getExternalStorageState()
        docFile = File(Constants.FILE_PATH, "${System.currentTimeMillis()}.jpeg")
        val uri: Uri?
        uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(this,
                    "com.bre.provider", docFile!!)
        } else {
            if (Environment.MEDIA_MOUNTED == state) {
                Uri.fromFile(docFile!!)
            } else {
                Uri.parse("content://com.piggycoin")
            }
        }
        fileUri = uri
        // ACTION_GET_CONTENT does not use fileUri. The chosen image comes back in data.data under
        // request code 105.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        startActivityForResult(intent, 105)
    }

    
    public override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        // Keeps the capture URI across activity recreation. onRestoreInstanceState reads it back
        // under the same key.
        savedInstanceState.putParcelable("fileUri", fileUri)
    }

    
    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        if (savedInstanceState != null) fileUri = savedInstanceState.getParcelable<Uri>("fileUri")
    }

    @Throws(IOException::class)
    private fun copyInputStream(`in`: InputStream, out: OutputStream) {
        // The stream is copied in 1024-byte chunks until read returns -1. For example, 2500 bytes
        // are written as 1024, 1024 and 452.
        val buffer = ByteArray(1024)
        while (true) {
            val read = `in`.read(buffer)
            if (read == -1) break
            out.write(buffer, 0, read)
        }
    }

    
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            106 -> {
                when {
                    // grantResults follows the order of the requested array, so index 0 and index
                    // 1 are the two permissions asked for. An empty array means the request was
                    // interrupted, and then nothing happens.
                    grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED -> chooseFromGallery()
                    grantResults.isNotEmpty() -> {
                        if (grantResults[0] == PackageManager.PERMISSION_DENIED || grantResults[1] == PackageManager.PERMISSION_DENIED) {
                            // After a denial, a false rationale flag means the system will not
                            // show the dialog again. So the app details settings page is opened
                            // instead of asking again.
                            if (!shouldShowRequestPermissionRationale(if (grantResults[0] == PackageManager.PERMISSION_DENIED) permissions[0] else permissions[1])) {
                                val intent = Intent()
                                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                intent.data = Uri.fromParts("package", packageName, null)
                                startActivity(intent)
                            } else
                                isReadWritePermissionGranted()
                        } else
                            isReadWritePermissionGranted()
                    }
                }
            }
            102 -> {
                when {
                    // Same two-permission check as code 106. Granting both launches the scanner,
                    // whose result returns under 107.
                    grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED -> {
                        startActivityForResult(Intent(this, DocScannerMainActivity::class.java).putExtra("is_finish", true).putExtra("s3_key", sessionManager.s3Key).putExtra("s3_secret", sessionManager.s3Secret).putExtra("s3_bucket", sessionManager.s3Bucket).putExtra("s3_bucket_sub_folder", sessionManager.s3BucketSubFolder), 107)
                    }
                    grantResults.isNotEmpty() -> {
                        if (grantResults[0] == PackageManager.PERMISSION_DENIED || grantResults[1] == PackageManager.PERMISSION_DENIED) {
                            if (!shouldShowRequestPermissionRationale(if (grantResults[0] == PackageManager.PERMISSION_DENIED) permissions[0] else permissions[1])) {
                                val intent = Intent()
                                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                intent.data = Uri.fromParts("package", packageName, null)
                                startActivity(intent)
                            } else
                                isCameraPermissionGranted()
                        } else
                            isCameraPermissionGranted()
                    }
                }
            }
            55 -> {
                when {
                    // Granting both permissions here starts the camera directly. Its result
                    // returns under 101.
                    grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED -> takePicture()
                    grantResults.isNotEmpty() -> {
                        if (grantResults[0] == PackageManager.PERMISSION_DENIED || grantResults[1] == PackageManager.PERMISSION_DENIED) {
                            if (!shouldShowRequestPermissionRationale(if (grantResults[0] == PackageManager.PERMISSION_DENIED) permissions[0] else permissions[1])) {
                                val intent = Intent()
                                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                intent.data = Uri.fromParts("package", packageName, null)
                                startActivity(intent)
                            } else
                                isCameraPermissionGrantedNew()
                        } else
                            isCameraPermissionGrantedNew()
                    }
                }
            }
        }
    }

}
