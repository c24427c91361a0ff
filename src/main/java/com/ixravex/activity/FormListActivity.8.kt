package com.ixravex.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.request.RequestOptions
import com.ixravex.R
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.ActivityFormListBinding
import com.ixravex.listerners.OnInteractionWithForms
import com.ixravex.module.GlideApp
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.MonthEntity
import com.ixravex.uiView.FormListView
import com.ixravex.utils.Constants
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import javax.inject.Inject
import vi.pdfscanner.activity.DocScannerMainActivity
import vi.pdfscanner.interfaces.OnInteractionWithDoc

/**
 * Hosts the form fragments and routes camera, gallery, scanner and picker results to them through
 * onInteractionWithFragment.
 */
class FormListActivity : BaseActivity<ActivityFormListBinding>(), FormListView,
    OnInteractionWithDoc, OnInteractionWithForms {

    lateinit var tvDocumentPdf: TextView
    private lateinit var ivUpload: ImageView

    /**
     * 1 once a result has reported the cash book as active, otherwise 0.
     */
    private var isCashBookActive = 0

    @Inject
    lateinit var sessionManager: SessionManager

    private var docFile: File? = null

    private var merchantName = ""

    /**
     * Path of the latest scanned document, read when the scanner returns.
     */
    private var scanImagePath = ""

    /**
     * Results are matched by request code. 107 and 108 are handled whatever the resultCode, while
     * the rest run only on RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 107) {
            // scanImagePath decides the preview. A non-empty path without "pdf" is loaded as an
            // image, and anything else shows the PDF label and puts back the upload placeholder.
            if (!TextUtils.isEmpty(scanImagePath) && !scanImagePath.contains("pdf"))
            {
                tvDocumentPdf.visibility = View.GONE
                ivUpload.visibility = View.VISIBLE
                val privateUrl = Utils.getPrivateUrlFromAWS(sessionManager, scanImagePath)
                GlideApp.with(this)
                        .load(privateUrl)
                        .apply(RequestOptions.overrideOf(700, 500))
                        .into(ivUpload)
            }
            else{
                tvDocumentPdf.visibility = View.VISIBLE
                ivUpload.visibility = View.GONE
                ivUpload.setImageResource(R.drawable.upload)
            }
        }

        if (requestCode == 108 && data != null) {
            if (data.hasExtra("MERCHANT_NAME")) {
                merchantName = data.getStringExtra("MERCHANT_NAME")!!
            }

            if (data.hasExtra("cash_book_active")) {
                isCashBookActive = data.getIntExtra("cash_book_active", 0)
            }

            // isCashBookActive is a field, so a 1 from an earlier result stays set. setBranch runs
            // even when branch.id is not positive.
            if (isCashBookActive == 1){
                if (branch.id > 0){
                    branch.cash_book_active = 1
                    sessionManager.selectedBranch  = branch
                }
                setBranch()
            }
        }

        if (resultCode == RESULT_OK) {
            when (requestCode) {
                55, 101 -> {
                    val docpath = docFile!!.absolutePath
                    applyExifInterface(docpath)
                }
                105 -> {
                    data?.let {
                        // The content path loses any "/document/raw:" prefix before the ".pdf"
                        // check. PDFs are handed to the fragment where they are, while anything
                        // else is copied into docFile and then re-oriented.
                        if (Utils.generatePath(this, data.data!!).replace("/document/raw:", "").contains(".pdf")) {
                            docFile = File(Utils.generatePath(this, data.data!!).replace("/document/raw:", ""))
                            onInteractionWithFragment?.onGetImageFile(docFile!!)
                        } else {
                            var input: InputStream? = null

                            try {
                                input = contentResolver?.openInputStream(data.data!!)

                                // Constants.FILE_PATH is created before opening the output stream.
                                // FileOutputStream throws FileNotFoundException when the folder
                                // does not exist.
                                if (!docFile!!.exists()) {
                                    File(Constants.FILE_PATH).mkdirs()
                                }
                                val output = FileOutputStream(docFile!!)
                                if (input != null) {
                                    copyInputStream(input, output)
                                    input.close()
                                }
                                output.close()
                                val finalPath = docFile?.absolutePath
                                applyExifInterface(finalPath!!)
                                // After the copy, the picked source file is deleted and the media
                                // scanner is pointed at its path, so the gallery drops the entry.
                                val file = File(Utils.generatePath(this, data.data!!))
                                file.delete()
                                val imageUri = Uri.fromFile(File(Utils.generatePath(this, data.data!!)))

                                sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imageUri))
                            } catch (ex: FileNotFoundException) {
                                ex.printStackTrace()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
                158 -> addFragmentOnClick()
                111 -> {
                    data?.let{
                    val fragment = supportFragmentManager
                    .findFragmentByTag(data
                        .getStringExtra("tag"))
                    // The result is forwarded to the fragment whose tag the launching screen put
                    // in the "tag" extra.
                    fragment!!.onActivityResult(requestCode, resultCode, data)
                    }
                }
                112 -> {
                    if (data != null) {
                        val requestActivityResult = data.getIntExtra("type", 0)
                        val accNo = data.getStringExtra("name")
                        val returnString = data.getStringExtra("title")
                        // This local branch shadows the activity's branch property. Only type 16
                        // copies it, with its refreshed payment_status list, into the session.
                        val branch = data.getParcelableExtra<Branch>("branch")
                        val firstList = data.getParcelableArrayListExtra<MonthEntity>("payment_status")

                        if (requestActivityResult == 16) {
                            branch.payment_status.clear()
                            branch.payment_status.addAll(firstList)
                            sessionManager.selectedBranch = branch
                            this.setTabTitle()
                            if(!TextUtils.isEmpty(accNo)) {
                                createMonthYearFromEffectiveToOpen(accNo)
                            }
                            findViewById<CustomTextView>(R.id.tvBranch).text = String.format(getString(R.string.branch_name_id),
                                    sessionManager.shortCode,
                                    branch.ashram_id, branch.name, branch.city)

                            getBalance()
                        }

                        if (onInteractionWithFragment != null) {
                            onInteractionWithFragment!!.onClickOfFragmentView(findViewById<CustomTextView>(R.id.tvBranch))
                            // The fragment gets a new empty Branch here, not the one returned in
                            // the extras.
                            onInteractionWithFragment!!.onClickOfFragmentPassReqCode(requestCode, Branch(), accNo, returnString)
                        }
                    }
                }
            }
        }
    }

    /**
     * Each request code pairs with the action it unlocks. A grant runs that action, a denial with
     * rationale asks again, and a permanent denial opens the app settings.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == 55) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED
            ) {
                takePicture()
            } else if (grantResults.isNotEmpty()) {
                if (grantResults[0] == PackageManager.PERMISSION_DENIED ||
                    grantResults[1] == PackageManager.PERMISSION_DENIED
                ) {
                    // The rationale is checked only for the first denied permission.
                    val showRationale = shouldShowRequestPermissionRationale(
                        if (grantResults[0] == PackageManager.PERMISSION_DENIED) permissions[0] else permissions[1]
                    )
                    // No rationale means the user has chosen not to be asked again, so only the
                    // system settings page can grant it.
                    if (!showRationale) {
                        // user also CHECKED "never ask again", so open the app settings
                        val subAccount = Intent()
                        subAccount.action =
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        subAccount.data = Uri.fromParts(
                            "package",
                            packageName,
                            null
                        )
                        startActivity(subAccount)
                    } else {
                        isCameraPermissionGrantedNew()
                    }
                } else {
                    isCameraPermissionGrantedNew()
                }
            }
        }
        else if (requestCode == 106) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED
            ) {
                chooseFromGallery()
            } else if (grantResults.isNotEmpty()) {
                if (grantResults[0] == PackageManager.PERMISSION_DENIED || grantResults[1] == PackageManager.PERMISSION_DENIED
                ) {
                    val showRationale = shouldShowRequestPermissionRationale(
                        if (grantResults[0] == PackageManager.PERMISSION_DENIED) permissions[0] else permissions[1]
                    )
                    if (!showRationale) {
                        // user also CHECKED "never ask again", so open the app settings
                        val subAccount = Intent()
                        subAccount.action =
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        subAccount.data = Uri.fromParts(
                            "package", packageName,
                            null
                        )
                        startActivity(subAccount)
                    } else {
                        isReadWritePermissionGranted()
                    }
                } else {
                    isReadWritePermissionGranted()
                }
            }
        } else if (requestCode == 102) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED
            ) {
                // The scanner is started with the session's bucket settings and branch name, and
                // it answers under request code 107.
                val intent = Intent(this, DocScannerMainActivity::class.java)
                        .putExtra("is_finish", true)
                        .putExtra("s3_key", sessionManager.s3Key)
                        .putExtra("s3_secret", sessionManager.s3Secret)
                        .putExtra("s3_bucket", sessionManager.s3Bucket)
                        .putExtra("s3_bucket_sub_folder", sessionManager.s3BucketSubFolder)
                        .putExtra("BRANCH_NAME", sessionManager.selectedBranch.name)
                startActivityForResult(intent, 107)
            } else if (grantResults.isNotEmpty()) {
                if (grantResults[0] == PackageManager.PERMISSION_DENIED || grantResults[1] == PackageManager.PERMISSION_DENIED
                ) {
                    val showRationale = shouldShowRequestPermissionRationale(
                        if (grantResults[0] == PackageManager.PERMISSION_DENIED) permissions[0] else permissions[1]
                    )
                    if (!showRationale) {
                        // user also CHECKED "never ask again", so open the app settings
                        val subAccount = Intent()
                        subAccount.action =
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        subAccount.data = Uri.fromParts(
                            "package", packageName,
                            null
                        )
                        startActivity(subAccount)
                    } else {
                        isCameraPermissionGranted()
                    }
                } else {
                    isCameraPermissionGranted()
                }
            }
        } else if (requestCode == 158) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED
            ) {
                addFragmentOnClick()
            } else if (grantResults.isNotEmpty()) {

                if (grantResults[0] == PackageManager.PERMISSION_DENIED || grantResults[1] == PackageManager.PERMISSION_DENIED
                ) {
                    val showRationale = shouldShowRequestPermissionRationale(
                        if (grantResults[0] == PackageManager.PERMISSION_DENIED) permissions[0] else permissions[1]
                    )
                    if (!showRationale) {
                        // user also CHECKED "never ask again", so open the app settings
                        val subAccount = Intent()
                        subAccount.action =
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        subAccount.data = Uri.fromParts(
                            "package", packageName,
                            null
                        )
                        startActivity(subAccount)
                    } else {
                        isReadWritePermissionGrantedNew()
                    }
                } else {
                    isReadWritePermissionGrantedNew()
                }
            }
        }
    }

    /**
     * Reads the EXIF orientation, rewrites the file rotated upright, then previews it and notifies
     * the fragment. IO errors are only printed, so the preview may not update.
     */
    private fun applyExifInterface(finalPath: String) {
        try {
            val ei = ExifInterface(finalPath)
            val orientation: Int = ei.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            // Only the three plain rotations are handled. Mirrored or transposed orientations fall
            // through to 0 and keep their pixels unrotated.
            val angle = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
            val bitmap = BitmapFactory.decodeFile(finalPath, BitmapFactory.Options())
            val matrix = Matrix()
            matrix.postRotate(angle.toFloat())
            // For ROTATE_90, a 4000x3000 bitmap comes out as 3000x4000 because width and height
            // swap.
            val rotatedBitmap = Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                bitmap.height,
                matrix,
                true
            )

            // This overwrites the source file, so the rotation ends up in the pixels and the EXIF
            // orientation tag is dropped. Running this again on the same file therefore gives an
            // angle of 0.
            val picOut = FileOutputStream(finalPath)
            // JPEG quality 20 on a 0–100 scale, so the saved image is much smaller than the
            // original.
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 20, picOut)
            picOut.close()
            rotatedBitmap.recycle()

            // tvDocumentPdf is lateinit and may not be assigned yet when a result arrives, so it
            // is touched only once set.
            if (::tvDocumentPdf.isInitialized) {
                tvDocumentPdf.visibility = View.GONE
            }
            Log.i("pathPETTY1", "" + finalPath)

            val privateUrl = Utils.getPrivateUrlFromAWS(sessionManager, finalPath)
            GlideApp.with(this)
                .load(privateUrl)
                .apply(
                    RequestOptions.overrideOf(700, 500)
                )
                .apply(
                    RequestOptions.errorOf(R.drawable.upload)
                )
                .into(ivUpload)

            if (onInteractionWithFragment != null) {
                // The fragment receives docFile, not finalPath. In every shown call the two are
                // the same file.
                onInteractionWithFragment!!.onGetImageFile(docFile!!)
            }
        } catch (e1: IOException) {
            e1.printStackTrace()
        }
    }

}
