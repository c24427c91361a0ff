package com.ixravex.activity

import android.content.IntentSender
import android.text.TextUtils
import android.view.View
import android.widget.RadioButton
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.ixravex.R
import com.ixravex.customViews.CustomEditText
import com.ixravex.databinding.ActivityRegisterBinding
import com.ixravex.roomDB.entity.Country
import com.ixravex.roomDB.entity.User
import com.ixravex.service.LocationService
import com.ixravex.uiView.RegisterView
import com.ixravex.utils.SessionManager
import com.ixravex.viewModel.RegisterViewModel
import java.io.File
import javax.inject.Inject

class RegisterActivity : BaseActivity<ActivityRegisterBinding>(), RegisterView,
    LocationService.LocationUpdateCallback {
    /**
     * Request code passed to startResolutionForResult. The settings dialog result returns with
     * this code.
     */
    private val RESOLVE_LOCATION_SETTINGS = 103

    @Inject
    lateinit var sessionManager: SessionManager
    private lateinit var registerViewModel: RegisterViewModel
    private var userId = 0
    private var isMpinRequired = 0

    private var titleId = 0
    private var merchantTypeId = 0
    private var countryId = 0
    private var stateId = 0
    private var cityId = 0
    private var institutionTypeId = 0
    private var merchantId = 0
    private var documentTypeId = 0
    private var existingUserId = 0
    private var rahebarId = 0
    private var panCard = ""
    private var rahebarMobile = ""
    private var provider = ""
    override fun onEnableGPS(task: Task<LocationSettingsResponse?>) {
        // Only a ResolvableApiException can show the system dialog to turn on location. Other
        // failures are dropped. The listener is scoped to this activity.
        task.addOnFailureListener(this, OnFailureListener { e ->
            if (e is ResolvableApiException) {
                try {
                    // Show the dialog by calling startResolutionForResult().
                    e.startResolutionForResult(
                        this,
                        RESOLVE_LOCATION_SETTINGS
                    )
                } catch (sendEx: IntentSender.SendIntentException) {
                    sendEx.printStackTrace()
                }
            }
        })
    }


    override fun registerSuccess(accessToken: String, userId: Int, user: User, provider: String, ashramId: String) {
        // A blank id clears any value left from an earlier session instead of keeping it.
        if (!TextUtils.isEmpty(ashramId)){
            sessionManager.ashramId = ashramId
        }else{
            sessionManager.ashramId = ""
        }
        sessionManager.provider = provider
        sessionManager.accessToken = accessToken
        // Only a value of exactly 1 enables the flag. Any other value disables it.
        sessionManager.hideShowTimeStamp = user.hide_show_timestamp == 1
        sessionManager.userId = userId
        // Both session fields get the same merchant_id.
        sessionManager.hOId = user.merchant_id
        sessionManager.merchantId = user.merchant_id
        // Parts are joined with single spaces, e.g. "Mr", "A", "B" gives "Mr A B".
        sessionManager.userName = user.title_name + " " + user.fname + " " + user.lname
        sessionManager.shortCode = user.receipt_number_prefix
        sessionManager.branchStatus = user.valid_trustcode
        sessionManager.userEmail = user.email


        // The session is fully written before this branch, so both the mPin dialog and
        // HomeActivity see the new token and user.
        if (isMpinRequired == 1) {
            mPinRequiedDialog(accessToken, userId, user)
        } else {
            HomeActivity.startActivity(
                this,
                user.menu,
                user.email + " / " + user.phone,
                true,
                1,
                true
            )
        }
    }

    override fun onGetCountry(arrCountry: ArrayList<Country?>) {
        // Only the first country is used. An empty list throws IndexOutOfBoundsException, and a
        // null first entry throws NullPointerException.
        countryId = arrCountry[0]!!.id

        // Both the personal and company country fields show the same default country.
        findViewById<CustomEditText>(R.id.etCountry).setText(arrCountry[0]!!.name)
        findViewById<CustomEditText>(R.id.etCompanyCountry).setText(arrCountry[0]!!.name)
    }

    private var docFile: File? = null
    private var logoFile: File? = null
    override fun onRegister() {
        // Either file being set selects the multipart call. With neither, the plain call runs and
        // sends no company name, PAN, GST, website or merchant type.
        if (docFile == null && logoFile == null) {
            // Gender is sent as 1 for male, 2 for female and 0 when neither is checked. A stored
            // rahebarMobile takes precedence over the typed number.
            registerViewModel.register(
                userId,
                merchantId,
                findViewById<CustomEditText>(R.id.etPhoneNumber).text.toString(),
                findViewById<CustomEditText>(R.id.etEmail).text.toString(),
                findViewById<CustomEditText>(R.id.etPassword).text.toString(),
                findViewById<CustomEditText>(R.id.etPhoneNumberOtp).text.toString(),
                findViewById<CustomEditText>(R.id.etFirstName).text.toString(),
                findViewById<CustomEditText>(R.id.etLastName).text.toString(),
                rahebarId,
                if (!(TextUtils.isEmpty(rahebarMobile))) rahebarMobile else findViewById<CustomEditText>(R.id.etRahebarMobileNoReg).text.toString()
                    .trim(),
                if (findViewById<RadioButton>(R.id.rbMale).isChecked) 1 else if (findViewById<RadioButton>(R.id.rbFemale).isChecked) 2 else 0,
                documentTypeId,
                findViewById<CustomEditText>(R.id.etGovmentIdNumber).text.toString().trim(),
                findViewById<CustomEditText>(R.id.etCompanyAddress).text.toString(),
                countryId,
                stateId,
                cityId,
                findViewById<CustomEditText>(R.id.etCompanyCity).text.toString().trim(),
                findViewById<CustomEditText>(R.id.etCompanyZipCode).text.toString().trim(),
                sessionManager.firebaseToken,
                institutionTypeId,
                findViewById<CustomEditText>(R.id.etShortCode).text.toString(),
                titleId,
                existingUserId,
                provider,
                findViewById<CustomEditText>(R.id.etAshramId).text.toString().trim()
            )

        } else {
            // The stored panCard is sent only when the session already has a merchant id above 0
            // and panCard is non-empty. Otherwise the typed PAN is used.
            registerViewModel.registerWithDocNLogoImage(
                userId,
                merchantId,
                findViewById<CustomEditText>(R.id.etPhoneNumber).text.toString(),
                findViewById<CustomEditText>(R.id.etEmail).text.toString(),
                findViewById<CustomEditText>(R.id.etPassword).text.toString(),
                findViewById<CustomEditText>(R.id.etPhoneNumberOtp).text.toString(),
                findViewById<CustomEditText>(R.id.etFirstName).text.toString(),
                findViewById<CustomEditText>(R.id.etLastName).text.toString(),
                rahebarId,
                if (!(TextUtils.isEmpty(rahebarMobile))) rahebarMobile else findViewById<CustomEditText>(R.id.etRahebarMobileNoReg).text.toString()
                    .let { if (!(TextUtils.isEmpty(it))) it.trim() else "" },
                if (findViewById<RadioButton>(R.id.rbMale).isChecked) 1 else if (findViewById<RadioButton>(R.id.rbFemale).isChecked) 2 else 0,
                documentTypeId,
                findViewById<CustomEditText>(R.id.etGovmentIdNumber).text.toString().trim(),
                docFile,
                findViewById<CustomEditText>(R.id.etCompanyAddress).text.toString(),
                countryId,
                stateId,
                cityId,
                findViewById<CustomEditText>(R.id.etCompanyCity).text.toString().trim(),
                findViewById<CustomEditText>(R.id.etCompanyZipCode).text.toString().trim(),
                logoFile,
                if (sessionManager.getMerchantId() > 0 && !(TextUtils.isEmpty(panCard))) panCard else findViewById<CustomEditText>(R.id.etPANCard).text.toString(),
                findViewById<CustomEditText>(R.id.etTrustCodeOrPAN).text.toString(),
                sessionManager.firebaseToken,
                institutionTypeId,
                findViewById<CustomEditText>(R.id.etShortCode).text.toString(),
                findViewById<CustomEditText>(R.id.etCompanyName).text.toString().trim(),
                merchantTypeId,
                titleId,
                existingUserId,
                findViewById<CustomEditText>(R.id.etCompanyGST).text.toString(),
                findViewById<CustomEditText>(R.id.etComPanyWebsite).text.toString(),
                findViewById<CustomEditText>(R.id.etPhoneNumber).text.toString(),
                provider,
                findViewById<CustomEditText>(R.id.etAshramId).text.toString().trim()
            )
        }
    }

    fun uploadLogo(view: View) {
        registerViewModel.register()
    }

}
