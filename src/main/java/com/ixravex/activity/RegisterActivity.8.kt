package com.ixravex.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.request.RequestOptions
import com.ixravex.R
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.ActivityRegisterBinding
import com.ixravex.module.GlideApp
import com.ixravex.roomDB.entity.User
import com.ixravex.service.LocationService
import com.ixravex.uiView.RegisterView
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.RegisterViewModel
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject

@Suppress("DEPRECATION")
class RegisterActivity : BaseActivity<ActivityRegisterBinding>(), RegisterView,
    LocationService.LocationUpdateCallback {

    companion object {
        private const val REQUEST_LOCATION_PERMISSION = 104
        /**
         * Passes the caller's bundle wrapped under the "BUNDLE" extra.
         * overridePendingTransition(0, 0) turns off the open animation.
         */
        fun startActivity(activity: Activity, bundle: Bundle) {
            val intent = Intent(activity, RegisterActivity::class.java)
            intent.putExtra("BUNDLE", bundle)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        }

        /**
         * Passes the two flags as separate boolean extras instead of a bundle.
         */
        fun startActivity(activity: Activity, isFromMyAccount: Boolean, isLogin: Boolean) {
            val intent = Intent(activity, RegisterActivity::class.java)
            intent.putExtra("isFromMyAccount", isFromMyAccount)
            intent.putExtra("isLogin", isLogin)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        }
    }

    private lateinit var registerViewModel: RegisterViewModel
    private var existingUserId = 0
    private var isFromMyAccount = false
    private var isLogin = false
    private var isBound = false
    var isMpinRequired = 0
    private var type = 0

    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Reads the EXIF orientation of the image at path, rotates the pixels to match, and overwrites
     * the same file as a JPEG at quality 20 before showing it. If the file cannot be opened, the
     * IOException is logged and no view changes.
     */
    private fun applyExifInterface(path: String) {
        val exifInterface: ExifInterface
        try {
            exifInterface = ExifInterface(path)
            exifInterface.let { exif ->
                val orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
                // Only the three plain rotations are handled; any other orientation value,
                // including mirrored ones, maps to 0.
                val rotationAngle = when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }

                val options = BitmapFactory.Options()
                var bitmap = BitmapFactory.decodeFile(path, options)
                val matrix = Matrix()
                matrix.postRotate(rotationAngle.toFloat())
                // This always builds a new bitmap, even when the angle is 0. The filter flag
                // smooths the pixels when rotating.
                bitmap = Bitmap.createBitmap(
                    bitmap, 0, 0, bitmap.width,
                    bitmap.height, matrix, true
                )

                // Overwrites the source file, so Glide below loads the rotated, recompressed image
                // rather than the original.
                val out = FileOutputStream(path)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 20, out)
                out.close()
                // Recycled only after compress has finished writing the file.
                bitmap.recycle()

                // type 1 drives the document preview views; any other value drives the logo views.
                if (type == 1) {
                    findViewById<CustomTextView>(R.id.tvDocumentPdf).visibility = View.GONE
                } else {
                    findViewById<CustomTextView>(R.id.tvDocumentPdfLogo).visibility = View.GONE
                }
                // overrideOf(500) limits the decoded size to 500 pixels so the full image is not
                // held for the preview.
                GlideApp.with(this)
                    .load(path)
                    .apply(RequestOptions.overrideOf(500))
                    .into(if (type == 1) findViewById<ImageView>(R.id.ivUploadDoc) else findViewById<ImageView>(R.id.ivUploadLogo))
                if (type == 1) {
                    findViewById<ImageView>(R.id.ivCancel).visibility = View.VISIBLE
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun requestLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
            ) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this, Manifest.permission.ACCESS_FINE_LOCATION
                    )
                ) {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        REQUEST_LOCATION_PERMISSION
                    )
                } else {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        REQUEST_LOCATION_PERMISSION
                    )
                }
            } else {
                bindService()
            }
        } else {
            bindService()
        }
    }

    // Bind to LocationService
    private fun bindService() {
        // The service is started as well as bound, so it keeps running until stopService in
        // unbindService.
        val intent = Intent(this, LocationService::class.java)
        startService(intent)
        bindService(intent, locationServiceConnection, BIND_AUTO_CREATE)
    }

    private fun unbindService() {
        // Does nothing unless isBound is true, so a second call, or a destroy before binding, is a
        // no-op.
        if (isBound) {
            unbindService(locationServiceConnection)
            isBound = false
            var intent = Intent(this, LocationService::class.java)
            stopService(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_register
    }

    override fun onDestroy() {
        // Clears the view model and the location service before the base class tears down the
        // activity.
        registerViewModel.onDestroy()
        unbindService()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // While the address step is showing, Back returns to the personal-details step instead of
        // closing the screen.
        if (findViewById<View>(R.id.llAddress).isVisible) {
            findViewById<CustomTextView>(R.id.tvPersonalDetail).isSelected = true
            findViewById<CustomTextView>(R.id.tvAddress).isSelected = false

            findViewById<View>(R.id.llAddress).visibility = View.GONE
            findViewById<View>(R.id.llPersonal).visibility = View.VISIBLE
        } else {
            super.onBackPressed()
        }
    }

    override fun onSave() {
    }

    override fun ongetUserList(userList: ArrayList<User>) {
        runOnUiThread {
            // An empty list leaves existingUserId as it was, 0 by default.
            if (userList.size > 0) {
                existingUserId = userList[0].userId
            }
        }
    }

    override fun onRequiredOtp(
        accessToken: String,
        userId: Int,
        user: User,
        provider: String
    ) {
        // Copies user_id into userId before the user is parceled, so OTPActivity receives the id
        // in that field.
        user.userId = user.user_id
        OTPActivity.startActivity(
            this, Bundle().apply {
                putParcelable("user_id", user)
                putString("provider", provider)
            }, true, isMpinRequired
        )
    }

    private fun myAccountPositiveClick(
        accessToken: String,
        userId: Int,
        user: User,
    ) {
        // The session is filled before any navigation, so the next screen can read it.
        sessionManager.accessToken = accessToken
        sessionManager.hideShowTimeStamp = user.hide_show_timestamp == 1
        sessionManager.userId = userId
        // hOId and merchantId both take merchant_id.
        sessionManager.hOId = user.merchant_id
        sessionManager.merchantId = user.merchant_id
        // Joined with single spaces, e.g. "Mr", "A", "B" gives "Mr A B".
        sessionManager.userName = user.title_name + " " + user.fname + " " + user.lname
        sessionManager.shortCode = user.receipt_number_prefix
        sessionManager.branchStatus = user.valid_trustcode
        sessionManager.userEmail = user.email
        // A value of 1 shows the dialog; any other value goes to the OTP screen.
        if (isMpinRequired == 1) {
            runOnUiThread(
                MyAccountPositiveClick(
                    this, user
                )
            )
        } else {
            OTPActivity.startActivity(
                this, Bundle().apply {
                    putParcelable("user_id", user)
                }, true, isMpinRequired
            )
        }
    }

    private fun mPinRequiedDialog(accessToken: String, userId: Int, user: User) {
        runOnUiThread(
            MPinRequiredDialog(this, user)
        )
    }

    private fun setDeviceIdAndModelName() {
        sessionManager.deviceModelName = Utils.getDeviceModelName()
        sessionManager.androidDeviceId = Utils.androidDeviceId(this)
    }

}
