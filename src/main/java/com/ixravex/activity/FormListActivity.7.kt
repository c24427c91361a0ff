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
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.ixravex.R
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.ActivityFormListBinding
import com.ixravex.fragment.FilterFragment
import com.ixravex.listerners.OnInteractionWithForms
import com.ixravex.uiView.FormListView
import com.ixravex.utils.Constants
import com.ixravex.utils.SessionManager

import java.io.File
import java.io.InputStream
import java.io.OutputStream

import javax.inject.Inject

import vi.pdfscanner.activity.DocScannerMainActivity
import vi.pdfscanner.interfaces.OnInteractionWithDoc

/**
 * Form list screen: opens the filter, the add flow and the document upload options.
 */
class FormListActivity : BaseActivity<ActivityFormListBinding>(), FormListView,
  OnInteractionWithDoc,
  OnInteractionWithForms {

  @Inject
  lateinit var sessionManager: SessionManager

  private var fileUri: Uri? = null
  private var docFile: File? = null

  private var ivUpload: ImageView? = null
  /**
   * Current filter selections, passed to FilterFragment. They start as 0 or an empty string until
   * set.
   */
  private var menuId: Int = 0
  private var parentId: Int = 0
  private var parentBranchName: String = ""
  private var parentBranchId: String = ""
  private var subId: Int = 0
  private var subBranchName: String = ""
  private var subBranchId: String = ""
  private var fiscalYearName: String = ""
  private var fromDate: String = ""
  private var toDate: String = ""
  private var transactionStatusId: Int = 0
  private var transactionStatusName: String = ""
  private var transactionTypeId: Int = 0
  private var transactionTypeName: String = ""
  private var dopId: Int = 0
  private var dopName: String = ""
  private var paymentModeId: Int = 0
  private var paymentModeName: String = ""
  private var supplierId: Int = 0
  private var supplierName: String = ""
  lateinit var tvDocumentPdf: TextView

  /**
   * Opens the filter fragment or starts the add flow, depending on the clicked view.
   */
  fun toAddFragment(view: View) {
    if (view == findViewById<ImageView>(R.id.ivFilter) ||
      view == findViewById<CustomTextView>(R.id.tvDefaultCashbookFilter)
    ) {
      // While the filter fragment is shown, the tabs and the toolbar actions are hidden and the
      // title reads "filter".
      val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
      tabLayout.visibility = View.GONE
      findViewById<CustomTextView>(R.id.tvToolBarTitle).text = getString(R.string.filter)
      setVisibilityOfFilter(false)
      setVisibilityOfSave(false)
      setVisibilityOfAdd(false)
      setVisibilityOfFrCashBalance(false)

      // Passes the current filter state to FilterFragment so it opens with these values. The
      // boolean argument is true only when menuId is 79.
      addFragment(
        FilterFragment.getInstance(
          parentId,
          parentBranchName,
          subId,
          subBranchName,
          parentBranchId,
          subBranchId,
          fiscalYearName,
          menuId,
          fromDate,
          toDate,
          transactionStatusId,
          transactionStatusName,
          transactionTypeId,
          transactionTypeName,
          false,
          menuId == 79,
          paymentModeId,
          paymentModeName,
          "",
          "", supplierId, supplierName, dopId, dopName
        ) as Fragment, "FilterFragment"
      )
    } else

      if (view == findViewById<CustomTextView>(R.id.ivAdd) ||
        view == findViewById<CustomTextView>(R.id.tvAddNew)
      ) {
        // The add flow starts only after both storage permissions are granted. Otherwise they are
        // requested under code 158.
        isReadWritePermissionGrantedNew()
      }
  }

  /**
   * Select image
   */
  fun selectImage(ivUpload: ImageView) {
    // Kept on the activity. Each call replaces the previously stored view.
    this.ivUpload = ivUpload
    val items = arrayOf<CharSequence>(
      getString(R.string.scan_document),
      getString(R.string.attach),
    )
    val builder = AlertDialog.Builder(this)
    builder.setTitle(getString(R.string.upload_document))
    builder.setIcon(R.drawable.ic_attach)
    builder.setItems(items) { dialog: DialogInterface, item: Int ->
      when (item) {
        // Indices follow the order of the items array: 0 is scan, 1 is attach.
        0 -> isCameraPermissionGranted()
        1 -> isReadWritePermissionGranted()
        2 -> isCameraPermissionGrantedNew()
      }
    }
    builder.show()
  }

  /**
   * Is camera permission granted
   *
   */
  private fun isCameraPermissionGranted() {
    // From API 23 (M), permissions are checked at runtime. Below that they are granted at install,
    // so the scanner starts directly.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      // Both CAMERA and WRITE_EXTERNAL_STORAGE must be granted. If either is missing, both are
      // requested under code 102.
      if (ActivityCompat.checkSelfPermission(
          this@FormListActivity,
          Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED &&
        ActivityCompat.checkSelfPermission(
          this@FormListActivity,
          Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
      ) {
        // Starts the scanner under request code 107 and hands it the S3 settings and branch name
        // from the session manager.
        startActivityForResult(
          Intent(this, DocScannerMainActivity::class.java)
            .putExtra(
              "is_finish", true
            )
            .putExtra(
              "s3_key",
              sessionManager.s3Key
            )
            .putExtra(
              "s3_secret",
              sessionManager.s3Secret
            )
            .putExtra(
              "s3_bucket",
              sessionManager.s3Bucket
            )
            .putExtra(
              "s3_bucket_sub_folder",
              sessionManager.s3BucketSubFolder
            )
            .putExtra(
              "BRANCH_NAME",
              sessionManager.selectedBranch.name
            ), 107
        )
      } else {
        ActivityCompat.requestPermissions(
          this@FormListActivity, arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
          ), 102
        )
      }
    } else {
      startActivityForResult(
        Intent(this, DocScannerMainActivity::class.java).putExtra(
          "is_finish",
          true
        )
          .putExtra(
            "s3_key",
            sessionManager.s3Key
          )
          .putExtra(
            "s3_secret",
            sessionManager.s3Secret
          )
          .putExtra(
            "s3_bucket",
            sessionManager.s3Bucket
          )
          .putExtra(
            "s3_bucket_sub_folder",
            sessionManager.s3BucketSubFolder
          )
          .putExtra(
            "BRANCH_NAME",
            sessionManager.selectedBranch.name
          ), 107
      )
    }
  }

  /**
   * Is camera permission granted new
   *
   */
  private fun isCameraPermissionGrantedNew() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (ActivityCompat.checkSelfPermission(
          this@FormListActivity,
          Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED &&
        ActivityCompat.checkSelfPermission(
          this@FormListActivity,
          Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
      ) {
        takePicture()
      } else {
        // The permission request for the direct-camera path uses code 55, separate from the
        // scanner's 102.
        ActivityCompat.requestPermissions(
          this@FormListActivity, arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
          ), 55
        )
      }
    } else {
      takePicture()
    }
  }

  /**
   * Take picture
   *
   */
  private fun takePicture() {
    val state: String = Environment.getExternalStorageState()
    // The file name is the current time in milliseconds, for example 1700000000000.jpeg. Two calls
    // in the same millisecond get the same name.
    docFile = File(
      Constants.FILE_PATH,
      "${System.currentTimeMillis()}.jpeg"
    )
    val intent = Intent("android.media.action.IMAGE_CAPTURE")
    // Lets the receiving camera app read the passed URI.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

    try {
      fileUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // When external storage is not mounted, a fixed content URI is used instead of the file.
        if (Environment.MEDIA_MOUNTED == state)
          FileProvider.getUriForFile(this, "com.bre.provider", docFile!!)
        else
          Uri.parse("content://com.piggycoin")
      } else {
        if (Environment.MEDIA_MOUNTED == state)
          Uri.fromFile(docFile!!)
        else
          Uri.parse("content://com.piggycoin")
      }
      intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
      intent.putExtra("return-data", true)
      intent.putExtra(
        "android.intent.extra.screenOrientation",
        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
      )
      // Request code 101. Any exception while building the URI or starting the camera is only
      // logged, and no camera opens.
      startActivityForResult(intent, 101)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Is read write permission granted
   *
   */
  private fun isReadWritePermissionGranted() {
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
      if (checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
        checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
      ) {
        chooseFromGallery()
      } else {
        // Both storage permissions are requested together under code 106.
        ActivityCompat.requestPermissions(
          this@FormListActivity,
          arrayOf(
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
   * Is read write permission granted new
   *
   */
  private fun isReadWritePermissionGrantedNew() {
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
      if (checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
        checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
      ) {
        addFragmentOnClick()
      } else {
        ActivityCompat.requestPermissions(
          this@FormListActivity,
          arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
          ),
          158
        )
      }
    } else {
      addFragmentOnClick()
    }
  }

  /**
   * Choose from gallery
   *
   */
  private fun chooseFromGallery() {
    val state: String = Environment.getExternalStorageState()
    docFile = File(
      Constants.FILE_PATH,
      "${System.currentTimeMillis()}.jpeg"
    )
    fileUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      FileProvider.getUriForFile(this, "com.bre.provider", docFile!!)
    } else {
      if (Environment.MEDIA_MOUNTED == state) {
        Uri.fromFile(docFile!!)
      } else {
        Uri.parse("content://com.piggycoin")
      }
    }
    val intent = Intent(Intent.ACTION_GET_CONTENT)
    intent.type = "image/*"
    startActivityForResult(
      intent, 105
    )
  }

  /**
   * On save instance state
   */
  override fun onSaveInstanceState(savedInstanceState: Bundle) {
    super.onSaveInstanceState(savedInstanceState)
    // The activity can be recreated while the camera app is in front. Saving fileUri keeps the
    // output location across that, and a null value is stored as null.
    savedInstanceState.putParcelable("fileUri", fileUri)
  }

  /**
   * On restore instance state
   */
  override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
    super.onRestoreInstanceState(savedInstanceState)
    // The bundle may be null here, so fileUri keeps its current value in that case.
    if (savedInstanceState != null) {
      fileUri = savedInstanceState.getParcelable("fileUri")
    }
  }

  /**
   * Copy input stream
   */
  private fun copyInputStream(input: InputStream, output: OutputStream) {
    // Copies in 1024-byte chunks until read returns -1. For example, 2500 bytes are written as
    // 1024, 1024 and 452. Neither stream is closed here, so the caller owns both.
    val buffer = ByteArray(1024)
    var read: Int
    while ((input.read(buffer).also { read = it }) != -1) {
      output.write(buffer, 0, read)
    }
  }

  /**
   * Delete file
   */
  private fun deleteFile(inputPath: String, inputFile: String) {
    try {
      // The two parts are joined as-is, so inputPath must end with a separator, for example "dir/"
      // + "a.jpeg". The result of delete is ignored, and a missing file just yields false.
      val file = File(inputPath + inputFile)
      file.delete()
    } catch (e: Exception) {
      Log.e("tag", e.message!!)
    }
  }

}
