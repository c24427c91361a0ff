package com.ixravex.activity

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.ixravex.R
import com.ixravex.databinding.ActivityRegisterBinding
import com.ixravex.model.CommonData
import com.ixravex.service.LocationService
import com.ixravex.uiView.RegisterView
import com.ixravex.utils.Utils
import com.ixravex.viewModel.RegisterViewModel
import kotlinx.android.synthetic.main.activity_register.*
import java.io.File
import java.util.ArrayList

class RegisterActivity : BaseActivity<ActivityRegisterBinding>(), RegisterView,
    LocationService.LocationUpdateCallback {
    lateinit var locationService: LocationService
    private lateinit var registerViewModel: RegisterViewModel

    private var docFile: File? = null
    // 0: password hidden, 1: password shown
    private var showPassword: Int = 0

    /**
     * 0 means no country, state or document type has been chosen yet.
     */
    private var countryId: Int = 0
    private var stateId: Int = 0
    private var documentTypeId: Int = 0

    // 1: document upload, 2: company logo upload
    private var type: Int = 0

    private var merchantTitle = ArrayList<CommonData>()


    /**
     * Switches the form to manual registration. Personal, company and document fields are shown,
     * and the trust-specific logo, address and rahebar rows are hidden.
     */
    override fun onTrustCodeFailed() {
        // Clears any icon drawn on the trust code and ID fields.
        etAshramId.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        etTrustCodeOrPAN.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

        tvNext.visibility = View.VISIBLE
        tvSubTitle.visibility = View.VISIBLE
        llPanCard.visibility = View.VISIBLE
        llShortCode.visibility = View.VISIBLE
        llUploadLogo.visibility = View.VISIBLE
        llInstitutionType.visibility = View.VISIBLE
        ivTrustLogo.visibility = View.GONE
        llAddress.visibility = View.GONE
        llRahebar.visibility = View.GONE
        llRahebarPhone.visibility = View.GONE
        rahebarDivider.visibility = View.GONE
        llCompanyName.visibility = View.VISIBLE
        llMerchantType.visibility = View.VISIBLE

        etFirstName.requestFocus()
        linearTitle.visibility = View.GONE

        llAshramId.visibility = View.VISIBLE
        // The ID field is emptied and relabelled as the office ID for manual entry.
        etAshramId.setText("")
        tvAshramId.text = resources.getString(R.string.office_id)
        llCompanyAddress.visibility = View.VISIBLE

        llRahebarMobileNo.visibility = View.VISIBLE
        llRahebarMobileNoOTP.visibility = View.VISIBLE
        llRegisterEmail.visibility = View.VISIBLE
        llPassword.visibility = View.VISIBLE
        relativePwdDivider.visibility = View.VISIBLE
        llRegisterFname.visibility = View.VISIBLE
        llRegisterLname.visibility = View.VISIBLE
        llGender.visibility = View.VISIBLE
        llIdDocument.visibility = View.VISIBLE
    }

    /**
     * A single click handler that dispatches on which view was tapped. The "type" value in each
     * bundle selects the list that DifferentListActivity shows.
     */
    fun changeView(view: View) {
        when (view) {
            ivTrustHelp -> registerViewModel.getHelpRegistration()
            ivTrustCodeNext -> {
                registerViewModel.checkTrustCode(etTrustCodeOrPAN.text.toString(),this)
            }
            tvNext -> registerViewModel.saveNNext()
            tvPersonalDetail -> {
                tvPersonalDetail.isSelected = true
                tvAddress.isSelected = false
                llAddress.visibility = View.GONE
                llPersonal.visibility = View.VISIBLE
            }
            tvLoginNow -> {
                Log.i("tvLoginNow", "tvLoginNow")
                LoginActivity.startActivity(this, false)
            }
            ivUploadDoc -> {
                // A document type must be chosen first. Text made only of spaces counts as empty.
                if (!TextUtils.isEmpty(etDocumentType.text.toString().trim())) {
                    // type must be set before selectImage, because the dialog title reads it.
                    type = 1
                    selectImage()
                } else {
                    showMsg(Utils.getMsg("first_select_document_id"))
                }
            }
            ivCancel -> {
                // Drops the chosen document and restores the upload icon.
                docFile = null
                ivUploadDoc.setImageResource(R.drawable.upload)
                ivCancel.visibility = View.GONE
            }
            ivUploadLogo -> {
                type = 2
                selectImage()
            }
            etDocumentType -> {
                val bundle = Bundle()
                bundle.putInt("type", 1)
                DifferentListActivity.startActivity(this, bundle)
            }
            tvCountry, etCountry, etCompanyCountry -> {
                val bundle = Bundle()
                bundle.putInt("type", 3)
                DifferentListActivity.startActivity(this, bundle)
            }
            etState, etCompanyState -> {
                val bundle = Bundle()
                // countryId is 0 until a country has been picked, so the state list is filtered by
                // whatever value it holds at the time.
                bundle.putInt("type", 4)
                bundle.putInt("country_id", countryId)
                DifferentListActivity.startActivity(this, bundle)
            }
            // The city list is filtered by both the state and the country.
            etCity, etCompanyCity -> {
                val bundle = Bundle()
                bundle.putInt("type", 5)
                bundle.putInt("state_id", stateId)
                bundle.putInt("country_id", countryId)
                DifferentListActivity.startActivity(this, bundle)
            }
            etInstitutionType -> {
                val bundle = Bundle()
                bundle.putInt("type", 17)
                DifferentListActivity.startActivity(this, bundle)
            }
            etMerchantType -> {
                val bundle = Bundle()
                bundle.putInt("type", 25)
                DifferentListActivity.startActivity(this, bundle)
            }
            // showPassword only toggles between 0 and 1. Each branch resets the caret to the end
            // of the trimmed text. With "abc " the caret lands at 3, before the trailing space.
            tvShowHide -> if (showPassword == 0) {
                etPassword.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD
                tvShowHide.text = resources.getString(R.string.hide)
                showPassword = 1
                etPassword.setSelection(etPassword.text.toString().trim().length)
                // Changing inputType can reset the typeface, so the asset font is applied again
                // after each switch.
                val tf = Typeface.createFromAsset(assets, "bahnschrift.ttf")
                etPassword.typeface = tf
            } else if (showPassword == 1) {
                tvShowHide.text = resources.getString(R.string.show)
                etPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                showPassword = 0
                etPassword.setSelection(etPassword.text.toString().trim().length)
                val tf = Typeface.createFromAsset(assets, "bahnschrift.ttf")
                etPassword.typeface = tf
            }
            ivCurrentLocation -> requestLocationPermission()
            ivClearGovId ->{
                // Clearing the government ID resets documentTypeId to 0 along with both text
                // fields.
                etDocumentType.setText("")
                documentTypeId = 0
                etGovmentIdNumber.setText("")
                ivClearGovId.visibility = View.GONE
            }
            etTitle ->{
                val bundle = Bundle()
                bundle.putInt("type", 114)
                // The picker receives the merchantTitle list held here, not a list it loads
                // itself.
                bundle.putParcelableArrayList("merchant_type", merchantTitle)
                DifferentListActivity.startActivity(this, bundle)
            }
            tvLater -> onBackPressed()
        }
    }

    private fun checkGPSState() {
        val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Nothing happens when the GPS provider is already on, or when locationService has not
        // been set yet.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (this::locationService.isInitialized) {
                locationService.checkGPSAndGetCurrentLocation()
            }
        }
    }

    private fun getAddressFromLocation(latitude: Double, longitude: Double) {
        // The address lookup runs on its own thread, not on the main thread.
        val thread = AddressFromLocationThread(this, latitude, longitude)
        thread.start()
    }

    private fun selectImage() {
        val options = arrayOf<CharSequence>(getString(R.string.attach))
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(if (type == 1) R.string.upload_document else R.string.upload_company_logo))
        builder.setIcon(R.drawable.ic_attach)
        // The dialog lists a single option, so a tap arrives as item 0 and goes to the storage
        // permission check.
        builder.setItems(options) { dialog, item ->
            when (item) {
                0 -> isReadWritePermissionGranted()
                2 ->                     //TAKE PICTURE USING CAMERA
                    isCameraPermissionGrantedNew()

            }
        }
        builder.show()
    }

    private fun isCameraPermissionGrantedNew() {
        // Runtime permission checks start at API 23. Below that, the permissions are granted at
        // install and the picture is taken directly.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ActivityCompat.checkSelfPermission(this@RegisterActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(
                    this@RegisterActivity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                takePicture()
            } else {
                // Request code 55 tells this request apart in the permission result.
                // isCameraPermissionGranted uses 102.
                ActivityCompat.requestPermissions(
                    this@RegisterActivity,
                    arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    55
                )
            }
        } else {
            takePicture()
        }
    }

    private fun isCameraPermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ActivityCompat.checkSelfPermission(this@RegisterActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(
                    this@RegisterActivity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                takePicture()
            } else {
                ActivityCompat.requestPermissions(
                    this@RegisterActivity,
                    arrayOf<String>(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    102
                )
            }
        } else {
            takePicture()
        }
    }

}
