package com.ixravex.activity

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Environment.MEDIA_MOUNTED
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import com.bumptech.glide.request.RequestOptions
import com.ixravex.R
import com.ixravex.databinding.ActivityRegisterBinding
import com.ixravex.module.GlideApp
import com.ixravex.service.LocationService
import com.ixravex.uiView.RegisterView
import com.ixravex.utils.Constants
import com.ixravex.utils.Utils
import kotlinx.android.synthetic.main.activity_register.*
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

// This file shows one part of the RegisterActivity class: the camera, gallery, document
// and permission handling. The other parts are not shown. Members used here but declared elsewhere:
//   private fun isCameraPermissionGrantedNew()
//   private fun isCameraPermissionGranted()
//   private fun applyExifInterface(path: String)
//   private fun requestLocationPermission()
class RegisterActivity : BaseActivity<ActivityRegisterBinding>(), RegisterView, LocationService.LocationUpdateCallback {
    /**
     * Target for a captured or picked logo image; replaced with a new timestamped file on every
     * takePicture or chooseFromGallery call.
     */
    private var logoFile: File? = null

    /**
     * Target for the document image, or the picked PDF itself when the gallery returns a .pdf
     * path.
     */
    private var docFile: File? = null
    /**
     * Kept across recreation through onSaveInstanceState, because the activity can be destroyed
     * while the camera app is in front.
     */
    private var fileUri: Uri? = null

    /**
     * Request codes must differ from each other and from 103 and 55, which onActivityResult also
     * matches.
     */
    private val requestCamera = 101
    private val requestGallery = 105
    private val reqOpenSettings = 111

    /**
     * 1 selects docFile and the document views; any other value selects logoFile and the logo
     * views.
     */
    private var type: Int = 0

    private var rahebarId:Int = 0
    private var institutionTypeId:Int = 0
    private var merchantTypeId:Int = 0
    private var documentTypeId:Int = 0
    private var countryId:Int = 0
    private var stateId:Int = 0
    private var cityId:Int = 0
    private var titleId:Int = 0

    var contactHelpNumber = ""
    lateinit var locationService: LocationService

    /**
     * Creates a new timestamped target file for the current type, then asks a camera app to write
     * the full-size image into it.
     */
    private fun takePicture() {
        val state = Environment.getExternalStorageState()
        if (type == 1) {
            docFile = File(Constants.FILE_PATH, System.currentTimeMillis().toString() + ".jpeg")
        } else {
            logoFile = File(Constants.FILE_PATH, System.currentTimeMillis().toString() + ".jpeg")
        }
        // Lets the camera app open the content URI it is handed; without it, the provider URI is
        // not readable by that app.
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            var uri: Uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = if (MEDIA_MOUNTED == state)
                    FileProvider.getUriForFile(this, "com.bre.provider",
                            if (type == 1) docFile!! else logoFile!!)
                else
                    Uri.parse("content://com.piggycoin")
            } else {
                uri = if (MEDIA_MOUNTED == state)
                    Uri.fromFile(if (type == 1) docFile!! else logoFile!!)
                else
                    Uri.parse("content://com.piggycoin")
            }
            fileUri = uri
            // With EXTRA_OUTPUT the image goes to the file, and the result intent may carry no
            // data. The requestCamera branch therefore reads docFile or logoFile by path.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            intent.putExtra("return-data", true)
            intent.putExtra("type",type)
            intent.putExtra("android.intent.extra.screenOrientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            startActivityForResult(intent, requestCamera)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On API 23 and later, opens the gallery only when both storage permissions are held,
     * otherwise requests them under code 106. Older versions grant them at install.
     */
    private fun isReadWritePermissionGranted(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                chooseFromGallery()
            } else {
                ActivityCompat.requestPermissions(this,
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        106)
            }
        } else {
            chooseFromGallery()
        }
    }

    /**
     * The picker does not write to fileUri. The new target file only receives a copy of a picked
     * image in onActivityResult.
     */
    private fun chooseFromGallery() {
        val state = Environment.getExternalStorageState()
        if (type == 1) {
            docFile = File(Constants.FILE_PATH,System.currentTimeMillis().toString() + ".jpeg")
        } else {
            logoFile = File(Constants.FILE_PATH,System.currentTimeMillis().toString() + ".jpeg")
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(this, "com.bre.provider",
                    if (type == 1) docFile!! else logoFile!!)
        } else {
            fileUri = if (MEDIA_MOUNTED == state)
                Uri.fromFile(if (type == 1) docFile!! else logoFile!!)
            else
                Uri.parse("content://com.piggycoin")
        }
        val choosePicture = Intent(Intent.ACTION_PICK)
        choosePicture.type = "image/*"
        startActivityForResult(choosePicture, requestGallery)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only fileUri is saved. docFile, logoFile and type are plain fields.
        outState.putParcelable("fileUri", fileUri)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        if (savedInstanceState != null) {
            fileUri = savedInstanceState.getParcelable("fileUri")
        }
    }

    @Throws(IOException::class)
    private fun copyInputStream(input: InputStream, output: OutputStream) {
        val buffer = ByteArray(1024)

        var len = input.read(buffer)
        while (len != -1) {
            output.write(buffer, 0, len)
            len = input.read(buffer)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, result: Intent?) {
        super.onActivityResult(requestCode, resultCode, result)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // Request 55 is handled the same way as requestCamera.
                103 -> locationService.onGPSEnabled()
                requestCamera, 55 -> {
                    val absolutePath = if (type == 1) docFile!!.absolutePath else logoFile!!.absolutePath
                    applyExifInterface(absolutePath)
                }
                requestGallery -> {
                    if (result != null) {
                        val uri = result.data!!
                        // Strips the "/document/raw:" prefix, so
                        // "/document/raw:/storage/emulated/0/Download/a.pdf" becomes
                        // "/storage/emulated/0/Download/a.pdf".
                        val path1 = Utils.generatePath(this, uri).replace("/document/raw:","")
                        if (path1.contains(".pdf")){
                            // A PDF is referenced in place, not copied, and docFile is overwritten
                            // even when type is not 1.
                            docFile = File(Utils.generatePath(this, uri).replace("/document/raw:",""))
                            setPdfPath(docFile!!, type)
                        }
                        else {
                            if (type == 1) {
                                tvDocumentPdf.visibility = View.GONE
                            } else {
                                tvDocumentPdfLogo.visibility = View.GONE
                            }
                            var inputStream: InputStream? = null
                            var output: FileOutputStream? = null
                            try {
                                inputStream = contentResolver.openInputStream(uri)
                                // FileOutputStream throws FileNotFoundException if the parent
                                // folder is missing, so Constants.FILE_PATH is created first.
                                if (!(if (type == 1) docFile!! else logoFile!!).exists()) {
                                    File(Constants.FILE_PATH).mkdirs()
                                }
                                output = FileOutputStream(if (type == 1) docFile!! else logoFile!!)
                                // When the provider returns no stream, the output is still created
                                // and closed, which leaves an empty target file.
                                if (inputStream != null) {
                                    copyInputStream(inputStream, output)
                                    inputStream.close()
                                }
                                output.close()
                                val absolutePath = if (type == 1) docFile!!.absolutePath else logoFile!!.absolutePath
                                applyExifInterface(absolutePath)
                            } catch (e: FileNotFoundException) {
                                e.printStackTrace()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
                reqOpenSettings -> {
                    if (result != null) {
                        // This local type shadows the field, so a picker result never changes
                        // which of docFile or logoFile is used. It only selects which field and
                        // text views take id and name.
                        val type = result.getIntExtra("type", 0)
                        val id = result.getIntExtra("id", 0)
                        val name = result.getStringExtra("name")
                        when (type) {
                            1 -> {
                                etDocumentType.setText(name)
                                documentTypeId=id
                                ivClearGovId.visibility=View.VISIBLE
                            }
                            2-> {
                                etRahebarNameRegister.setText(name)
                                rahebarId=id
                            }
                            3-> {
                                etCountry.setText(name)
                                etCompanyCountry.setText(name)
                                countryId=id
                            }
                            4-> {
                                etState.setText(name)
                                etCompanyState.setText(name)
                                stateId=id
                            }
                            5-> {
                                etCity.setText(name)
                                etCompanyCity.setText(name)
                                cityId=id
                            }
                            114->{
                                titleId=id
                                etTitle.setText(name)
                            }
                            17->{
                                etInstitutionType.setText(name)
                                institutionTypeId=id
                            }
                            25->{
                                merchantTypeId=id
                                etMerchantType.setText(name)
                            }
                        }
                    }
                }
            }
        }
        else{
            // Every non-OK result clears docFile, whatever the request code. logoFile is kept.
            docFile=null
        }
    }

    private fun setPdfPath(docFile: File, type: Int) {
        val absolutePath = docFile.absolutePath
        // Only a path containing ".pdf" updates the views. The upload drawable stands in for a
        // preview, since no image is decoded from a PDF.
        if (absolutePath.contains(".pdf")){
            ivUploadDoc.visibility = View.VISIBLE
            if (type==1){
                tvDocumentPdf.visibility = View.VISIBLE
                // Shows the last path segment, so "/storage/emulated/0/Download/id.pdf" is shown
                // as "id.pdf".
                tvDocumentPdf.text = docFile.absolutePath.split("/")[docFile.absolutePath.split("/").size-1]
                GlideApp.with(this)
                        .load(R.drawable.upload)
                        .apply(RequestOptions.errorOf(R.drawable.upload))
                        .into(ivUploadDoc)
            }
            else{
                tvDocumentPdfLogo.visibility = View.VISIBLE
                tvDocumentPdfLogo.text = docFile.absolutePath.split("/")[docFile.absolutePath.split("/").size-1]
                GlideApp.with(this)
                        .load(R.drawable.upload)
                        .apply(RequestOptions.errorOf(R.drawable.upload))
                        .into(ivUploadLogo)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            104 -> requestLocationPermission()
            123 -> {
                // ACTION_CALL needs the call permission, so the call is only placed once
                // grantResults[0] is granted.
                if (grantResults.isNotEmpty() && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    val phoneCallIntent = Intent(Intent.ACTION_CALL)
                    phoneCallIntent.data = Uri.parse("tel:" + contactHelpNumber)
                    startActivity(phoneCallIntent)
                } else if (grantResults.isNotEmpty() && (grantResults[0] == PackageManager.PERMISSION_DENIED) &&
                        !shouldShowRequestPermissionRationale(permissions[0])) {
                    showErrorDialogWithListener(Utils.getMsg("deny_not_use_app"), object: DialogInterface.OnClickListener {
                        override fun onClick(di: DialogInterface, i: Int) {
                            di.dismiss()
                            val intent = Intent()
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            val uri = Uri.fromParts("package", this@RegisterActivity.packageName, null)
                            intent.data = uri
                            startActivity(intent)
                        }
                    })
                }
            }
            // The result order follows the request in isReadWritePermissionGranted: index 0 is
            // READ_EXTERNAL_STORAGE and index 1 is WRITE_EXTERNAL_STORAGE.
            106 -> {
                if (grantResults.isNotEmpty() && (grantResults[0] == PackageManager.PERMISSION_GRANTED) &&
                        grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    chooseFromGallery()
                } else {
                    if (grantResults.isNotEmpty()) {
                        if (grantResults[0] == PackageManager.PERMISSION_DENIED
                                        || grantResults[1] == PackageManager.PERMISSION_DENIED) {
                            // The rationale is checked for the first denied permission. If the
                            // user may not be asked again, app settings is opened; otherwise the
                            // storage request is repeated.
                            if (!shouldShowRequestPermissionRationale(
                                            if (grantResults[0] == PackageManager.PERMISSION_DENIED) permissions[0] else permissions[1])) {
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
            // Same flow as 106 for the camera request, retried through isCameraPermissionGranted.
            102 -> {
                if (grantResults.isNotEmpty() && (grantResults[0] == PackageManager.PERMISSION_GRANTED) &&
                        grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    takePicture()
                } else {
                    if (grantResults.isNotEmpty()) {
                        if (grantResults[0] == PackageManager.PERMISSION_DENIED
                                        || grantResults[1] == PackageManager.PERMISSION_DENIED) {
                            if (!shouldShowRequestPermissionRationale(
                                            if (grantResults[0] == PackageManager.PERMISSION_DENIED) permissions[0] else permissions[1])) {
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
            // Same flow as 102, but retried through isCameraPermissionGrantedNew.
            55->{
                if (grantResults.isNotEmpty() && (grantResults[0] == PackageManager.PERMISSION_GRANTED) &&
                        grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    takePicture()
                } else {
                    if (grantResults.isNotEmpty()) {
                        if (grantResults[0] == PackageManager.PERMISSION_DENIED
                                        || grantResults[1] == PackageManager.PERMISSION_DENIED) {
                            if (!shouldShowRequestPermissionRationale(
                                            if (grantResults[0] == PackageManager.PERMISSION_DENIED) permissions[0] else permissions[1])) {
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
        }
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap, so the user must pick OK, which
     * runs the listener, or Cancel, which only closes it.
     */
    private fun showErrorDialogWithListener(errorMsg: String, listener: DialogInterface.OnClickListener) {
        val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
        builder.setMessage(errorMsg)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(android.R.string.cancel, null)
        val alert = builder.create()
        alert.show()
    }

}
