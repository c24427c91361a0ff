/*
 * Runs a registration screen that gathers personal, branch and company details, checks them
 * through RegisterViewModel and reacts to the results that come back through the RegisterView
 * callbacks. The trust code check switches the form between two layouts. On success it shows the
 * fields for joining a known merchant's branch. On failure it shows the company fields for a new
 * head office. onSaveNNext runs the checks in a fixed order, and each server check ends the pass
 * and waits for its callback before the next tap or resume. The shared field type decides whether
 * the camera, gallery and result handlers work on docFile or logoFile. Picker screens send back
 * ids that are stored in fields, and those fields are later sent by onRegister. Location comes
 * from a bound LocationService that calls back into this activity.
 */
package com.ixravex.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Typeface
import android.location.Location
import android.location.LocationManager
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Environment.MEDIA_MOUNTED
import android.os.IBinder
import android.provider.MediaStore
import android.provider.Settings
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.util.Patterns
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.ixravex.R
import com.ixravex.customViews.CustomEditText
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.ActivityRegisterBinding
import com.ixravex.model.CommonData
import com.ixravex.model.HelpData
import com.ixravex.model.Merchant
import com.ixravex.module.GlideApp
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.Country
import com.ixravex.roomDB.entity.User
import com.ixravex.service.LocationService
import com.ixravex.uiView.RegisterView
import com.ixravex.utils.Constants
import com.ixravex.utils.CustomAlertDialog
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.RegisterViewModel
import com.makeramen.roundedimageview.RoundedImageView
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_register.*
import kotlinx.android.synthetic.main.include_register_address.*
import kotlinx.android.synthetic.main.include_register_company_address.*
import kotlinx.android.synthetic.main.include_register_personal_detail.*

// Handles the results of the email, mobile, help registration, unique branch and
// trust code checks, and updates the form views to match each result.
@Suppress("DEPRECATION")
class RegisterActivity : BaseActivity<ActivityRegisterBinding>(), RegisterView,
    LocationService.LocationUpdateCallback {
    // 1: document upload, 2: company logo upload
    private var type = 0

    // Created in setupViewModel from the injected factory. Every other method that touches it runs
    // after onCreate has called setupViewModel, so it is set by then.
    private lateinit var registerViewModel: RegisterViewModel
    // Bound layout for this screen, filled by bindViewData in setupViewModel. The view model is
    // attached to it there, so layout bindings can call into RegisterViewModel.
    private lateinit var binding: ActivityRegisterBinding
    // Filled by getActivityComponent().inject(this) at the start of setupViewModel. Reading it
    // before that call throws, because it is lateinit.
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var sessionManager: SessionManager

    // Id of the chosen title. It is set only by a picker result of type 114. When linearTitle is
    // hidden, onSaveNNext validates its string form instead of etTitle, for example "0" when
    // nothing was picked.
    private var titleId = 0

    // Id of the chosen state, filled by a type 4 picker result. It is sent as state_id to the city
    // picker, so a city list opened before any state is chosen gets 0.
    private var stateId = 0

    // Starts as the first entry from onGetCountry and is replaced by any type 3 picker result. It
    // is passed to both the state and city pickers and to the register calls.
    private var countryId = 0

    // Id from a type 5 picker result. The register calls send it together with the etCompanyCity
    // text.
    private var cityId = 0
    // Id from a type 1 picker result. ivClearGovId resets it to 0 along with the document type and
    // id number fields.
    private var documentTypeId = 0
    // Merchant type picked through list type 25. Only registerWithDocNLogoImage sends it, so a
    // registration with no document and no logo leaves it out.
    private var merchantTypeId = 0
    private var agentTypesId = 0

    // Id of the merchant matched by the trust code, taken from onTrustCodeSuccess. Any edit to
    // etTrustCodeOrPAN, or clearing it, resets it to 0, so it stays 0 until the next successful
    // trust code check. Both register calls send it.
    private var merchantId = 0

    // Set from the merchant's rahebar_id on trust code success, or by a type 2 picker result,
    // whichever comes last.
    private var rahebarId = 0
    // Institution type id from list type 17. It is passed to isValid and to both register calls.
    private var institutionTypeId = 0

    // 0: password hidden, 1: password shown
    private var showPassword = 0

    // Taken from the BUNDLE extra "user_id", and 0 when the screen was not opened with a bundle.
    // Focus-driven email and mobile checks and the register calls use it. The checks started from
    // onSaveNNext use sessionManager.userId instead.
    private var userId = 0
    internal var currentLocationAddress = ""
    // Read from the intent in getIntentData. When true, initUI may show tvLater and loads the
    // stored user so existingUserId can be filled.
    private var isFromMyAccount = false
    // Set true only by onEmailSuccess and false only by onEmailExist. While it is false,
    // onSaveNNext stops at the email step and starts a server check instead of moving on.
    private var isValidEmail = false
    // Phone counterpart of isValidEmail, driven by onMobileSuccess and onMobileExist. onSaveNNext
    // tests it before the email flag, so the phone is always checked first.
    private var isValidPhone = false

    // True after onSuccessUniqueBranch. onFailedUniqueBranch and onTrustCodeSuccess reset it to
    // false. While it is false and the branch layout is shown, onSaveNNext sends checkUniqueBranch
    // instead of registering.
    private var isUniqueTrust = false

    // Target file for the company logo, written by the camera or by a gallery copy when type is 2.
    // If it is non-null, onRegister uses the upload request even when docFile is null.
    private var logoFile: File? = null

    /**
     * Target for the document image, or the picked PDF itself when the gallery returns a .pdf
     * path.
     *
     * Null means no supporting document is chosen; the final document step depends on it.
     */
    private var docFile: File? = null

    // PAN of the merchant matched by trust code. Edits to the trust code clear it.
    // registerWithDocNLogoImage sends it instead of etPANCard only when the session merchant id is
    // above 0 and it is non-empty.
    private var panCard = ""
    // Merchant name copied on trust code success and cleared whenever the trust code field
    // changes.
    private var merchantName = ""
    // Merchant's rahebar mobile from the trust code result. When non-empty it is sent instead of
    // whatever is typed in etRahebarMobileNoReg.
    private var rahebarMobile = ""
    // Provider string from the BUNDLE extra. It is empty for the flag-based entry, stored in the
    // session on success and forwarded to the register calls and OTPActivity.
    private var provider = ""
    // User id of the first row returned by getUserFromDB through ongetUserList. It stays 0 when
    // that list is empty or was never requested.
    private var existingUserId = 0

    // Trust code that last passed checkTrustCode. It is not cleared when the field is edited, so
    // onSaveNNext compares it with the current text to decide whether the check must run again. A
    // non-empty value tells isValidAsramId that the branch path applies.
    private var validTrustCode = ""

    // Uri the camera app writes into. It is saved in onSaveInstanceState and restored in
    // onRestoreInstanceState, so it survives recreation while the camera is open.
    private var fileUri: Uri? = null

    // Read from the "isLogin" extra. Nothing else in this class reads it.
    private var isLogin = false

    // The connection casts the binder to LocationService.ServiceBinder and keeps the service. It
    // then checks GPS and registers this activity, so fixes arrive at getUpdatedLocation. A
    // disconnect only clears isBound.
    private val locationServiceConnection = object : ServiceConnection {

        override fun onServiceDisconnected(component: ComponentName) {
            isBound = false
        }

        override fun onServiceConnected(component: ComponentName, iBinder: IBinder) {

            // The cast throws a ClassCastException if the bound service returns any other binder
            // type.
            val service = iBinder as LocationService.ServiceBinder
            locationService = service.service
            isBound = true
            // locationService has to be assigned above before this call, because checkGPSState
            // uses it only once the lateinit field is initialized.
            checkGPSState()

            // Register callback for the location update.
            locationService.registerCallback(this@RegisterActivity)
        }
    }

    // Guards unbindService, so onDestroy unbinds and stops the service only after a connection was
    // made.
    private var isBound = false

    // Set in onServiceConnected. onActivityResult calls it for code 103 on the assumption that it
    // is assigned, which holds when the GPS dialog was started from onEnableGPS.
    internal lateinit var locationService: LocationService

    // Copied from the merchant's set_mpin. A value of 1 sends registerSuccess to the MPin dialog
    // instead of HomeActivity, and it is forwarded to OTPActivity.
    internal var isMpinRequired = 0
    // Help phone of the matched merchant. It is dialed through a tel: Uri when request 123 returns
    // a granted result.
    internal var contactHelpNumber = ""
    // Titles of the matched merchant, rebuilt on each trust code success. They are sent to the
    // title picker under the key "merchant_type".
    private var merchantTitle = ArrayList<CommonData>()

    // Same value as the literal 103 that onActivityResult matches to call onGPSEnabled.
    private val RESOLVE_LOCATION_SETTINGS = 103

    // Activity result code for the capture intent. Permission codes 55 and 102 both lead to
    // takePicture and then to a result under this code.
    private val requestCamera = 101

    // Result code for the ACTION_PICK image chooser. Permission code 106 leads to it through
    // chooseFromGallery.
    private val requestGallery = 105
    // onActivityResult reads picker results under this code, as "type", "id" and "name" extras.
    private val reqOpenSettings = 111

    override fun getViewModel(): RegisterViewModel {
        return registerViewModel
    }

    // setupViewModel must run before initUI, because initUI and the listeners it installs call
    // registerViewModel and sessionManager.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViewModel()
        initUI()
    }

    // The order matters. Injection supplies viewModelFactory, the factory builds the view model,
    // and only then is it set on the binding.
    private fun setupViewModel() {
        getActivityComponent().inject(this)
        registerViewModel = ViewModelProviders.of(this, viewModelFactory).get(RegisterViewModel::class.java)
        binding = bindViewData()
        binding.viewModel = registerViewModel
    }

    // Prepares the screen. It colors the footer texts, reads the intent, loads the stored user for
    // the my-account route, installs labels and listeners, and requests countries and messages.
    private fun initUI() {
        setVersion()
        // API 23 and later use the theme-aware getColor overload. Older versions parse an opaque
        // white literal instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tvPoweredBy.setTextColor(resources.getColor(android.R.color.white, null))
            tvAppVersion.setTextColor(resources.getColor(android.R.color.white, null))
        } else {
            tvPoweredBy.setTextColor(Color.parseColor("#ffffffff"))
            tvAppVersion.setTextColor(Color.parseColor("#ffffffff"))
        }
        tvPoweredByIcon.visibility = View.GONE
        getIntentData()

        // tvLater is shown only when an access token is already stored. Its click goes back
        // through onBackPressed.
        if (isFromMyAccount) {
            if (!TextUtils.isEmpty(sessionManager.accessToken)) {
                tvLater.visibility = View.VISIBLE
            }

            // The result arrives in ongetUserList, which sets existingUserId for later register
            // calls.
            registerViewModel.getUserFromDB()
        }

        setSpannableData()

        registerViewModel.getCountry()
        registerViewModel.getMessages()
    }

    // Reads two boolean flags, then an optional "BUNDLE" extra from the first companion starter.
    // The bundle fills names and email and hides the password row.
    private fun getIntentData() {
        if (intent.hasExtra("isFromMyAccount")) {
            isFromMyAccount = intent.getBooleanExtra("isFromMyAccount", isFromMyAccount)
        }
        if (intent.hasExtra("isLogin")) {
            isLogin = intent.getBooleanExtra("isLogin", isLogin)
        }

        if (intent != null) {
            if (intent.getBundleExtra("BUNDLE") != null) {
                val bundle = intent.getBundleExtra("BUNDLE")
                // The !! calls mean the bundle must hold fname, lname, email and provider. A
                // missing key throws NullPointerException here.
                val firstName = bundle!!.getString("fname")!!
                val lastName = bundle.getString("lname")!!
                val email = bundle.getString("email")!!
                userId = bundle.getInt("user_id")
                provider = bundle.getString("provider")!!

                if (!TextUtils.isEmpty(firstName)) {
                    etFirstName.setText(firstName)
                }
                if (!TextUtils.isEmpty(lastName)) {
                    etLastName.setText(lastName)
                }
                // A prefilled email is checked on the server right away with fromFocus true.
                // Success only ticks the field and does not move the save flow on.
                if (!TextUtils.isEmpty(email)) {
                    etEmail.setText(email)
                    registerViewModel.checkEmail(etEmail.text.toString(), userId, true)
                }
                llPassword.visibility = View.GONE
                relativePwdDivider.visibility = View.GONE
            }
        }
    }

    // Sets required-field labels on both the personal and the company forms. It then installs the
    // input listeners, stores device details and asks for the country list.
    private fun setSpannableData() {
        tvPersonalDetail.isSelected = true
        tvPhoneNumber.text = getSpannableString(getString(R.string.mobile_number))
        tvEmail.text = getSpannableString(getString(R.string.email))
        tvPassword.text = getSpannableString(getString(R.string.password))
        tvFirstName.text = getSpannableString(getString(R.string.first_name))
        tvLastName.text = getSpannableString(getString(R.string.last_name))
        tvTrustCode.text = getSpannableString(getString(R.string.trust_code))
        tvRegAddress.text = getSpannableString(getString(R.string.address))
        tvCountry.text = getSpannableString(getString(R.string.country))
        tvState.text = getSpannableString(getString(R.string.state))
        tvCity.text = getSpannableString(getString(R.string.city))
        tvPinCode.text = getSpannableString(getString(R.string.pin_code))
        tvPanCard.text = getSpannableString(getString(R.string.institute_PAN))
        tvUploadLogo.text = getSpannableString(getString(R.string.upload_company_logo))
        tvInstitutionType.text = getSpannableString(getString(R.string.institution_type))
        tvCompanyName.text = getSpannableString(getString(R.string.new_company_name))
        tvMerchantType.text = getSpannableString(getString(R.string.merchant_type))
        tvShortCode.text = getSpannableString(getString(R.string.short_code))
        tvTrustCode.text = getSpannableString(getString(R.string.trust_code))
        tvTitleReg.text = getSpannableString(getString(R.string.title))
        tvCompanyGST.text = getSpannableString(getString(R.string.gstnumber))
        tvCompanyRegAddress.text = getSpannableString(getString(R.string.address))
        tvCompanyCountry.text = getSpannableString(getString(R.string.country))
        tvCompanyState.text = getSpannableString(getString(R.string.state))
        tvCompanyCity.text = getSpannableString(getString(R.string.city))
        tvCompanyPinCode.text = getSpannableString(getString(R.string.pin_code))
        tvComPanyWebsite.text = getSpannableString(getString(R.string.website))

        setPhoneNEmailTextWatcher()
        setDeviceIdAndModelName()
        registerViewModel.getCountry()
    }

    // Installs the listeners for phone, OTP phone, email and trust code. Focus loss runs a local
    // format test first, and passing values go to a server check with fromFocus true.
    private fun setPhoneNEmailTextWatcher() {
        etPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Mirror the phone number into the OTP field
            override fun afterTextChanged(s: Editable?) {
                // Every edit copies the phone number into the OTP field, so both hold the same
                // number unless the OTP field is edited later.
                etPhoneNumberOtp.setText(etPhoneNumber.text.toString())
            }
        })

        // Nothing happens for an empty field. "98765" has 5 characters, so it shows
        // msg_invalid_phone and removes the tick. "9876543210" has 10 and is sent to checkMobile.
        // Only the length is tested here.
        etPhoneNumber.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                if (!hasFocus) {
                    if (!TextUtils.isEmpty(etPhoneNumber.text.toString())) {
                        if (etPhoneNumber.text.toString().length < 10) {
                            etPhoneNumber.error = Utils.getMsg("msg_invalid_phone")
                            etPhoneNumber.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
                        } else {
                            registerViewModel.checkMobile(etPhoneNumber.text.toString(), userId,true)
                        }
                    }
                }
            }
        }

        // The OTP copy gets the same 10-character length test but no server check.
        etPhoneNumberOtp.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                if (!hasFocus) {
                    if (!TextUtils.isEmpty(etPhoneNumberOtp.text.toString())) {
                        if (etPhoneNumberOtp.text.toString().length < 10) {
                            etPhoneNumberOtp.error = Utils.getMsg("msg_invalid_phone")
                        }
                    }
                }
            }
        }



        etEmail.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                if (!hasFocus) {
                    if (!TextUtils.isEmpty(etEmail.text.toString())) {
                        if (!Patterns.EMAIL_ADDRESS.matcher(etEmail.text.toString()).matches()) {
                            etEmail.error = Utils.getMsg("msg_invalid_email")
                            etEmail.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
                        } else {
                            registerViewModel.checkEmail(etEmail.text.toString(), userId,true)
                        }
                    }
                }
            }
        }

        // An emptied trust code clears the selected head office
        etTrustCodeOrPAN.onFocusChangeListener = object : View.OnFocusChangeListener {
            // Runs only when focus leaves an empty field. Besides the merchant fields it hides the
            // merchant logo, which the text watcher below leaves visible.
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                if (!hasFocus) {
                    if (TextUtils.isEmpty(etTrustCodeOrPAN.text.toString())) {
                        ivTrustLogo.visibility = View.GONE
                        panCard = ""
                        merchantId = 0
                        sessionManager.hOId = 0
                        merchantName = ""
                        etTrustCodeOrPAN.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)

                    }
                }
            }
        }
        // Any text change drops the stored merchant match, resets the session head office id and
        // removes the tick. validTrustCode is kept, so onSaveNNext can tell that the text no
        // longer matches the checked code.
        etTrustCodeOrPAN.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Runs on every keystroke, including the setText call made by changeView, so
            // merchantId stays 0 until checkTrustCode succeeds again.
            override fun afterTextChanged(s: Editable?) {

                panCard = ""
                merchantId = 0
                sessionManager.hOId = 0
                merchantName = ""
                etTrustCodeOrPAN.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)

            }

        })

        etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Typing an address that no longer matches removes the tick. isValidEmail keeps its
            // previous value until another server check reports.
            override fun afterTextChanged(s: Editable?) {
                if (!Patterns.EMAIL_ADDRESS.matcher(etEmail.text.toString())
                        .matches()) {
                    etEmail.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
                }
            }
        })
    }

    // LocationService callback for each fix. Every fix starts a new address lookup thread.
    override fun getUpdatedLocation(location: Location) {
        getAddressFromLocation(location.latitude, location.longitude)
    }

    // Only a ResolvableApiException opens the system settings dialog. Its result comes back to
    // onActivityResult as code 103. Other failures are ignored apart from the listener.
    override fun onEnableGPS(task: Task<LocationSettingsResponse?>) {
        task.addOnFailureListener(this, OnFailureListener { e ->
            if (e is ResolvableApiException) {
                try {
                    // Show the dialog by calling startResolutionForResult().
                    e.startResolutionForResult(
                        this,
                        RESOLVE_LOCATION_SETTINGS
                    )
                } catch (sendEx: IntentSender.SendIntentException) {
                    // If the resolution intent cannot be sent, the stack trace is printed and GPS
                    // stays off.
                    sendEx.printStackTrace()
                }
            }
        })
    }

    // Stores the session values before navigating, so the next screen can read them. A null or
    // empty ashramId is stored as "". Both hOId and merchantId take user.merchant_id.
    override fun registerSuccess(accessToken: String, userId: Int, user: User, provider: String, ashramId: String) {
        if (!TextUtils.isEmpty(ashramId)){
            sessionManager.ashramId = ashramId
        }else{
            sessionManager.ashramId = ""
        }
        sessionManager.provider = provider
        sessionManager.accessToken = accessToken
        sessionManager.hideShowTimeStamp = user.hide_show_timestamp == 1
        sessionManager.userId = userId
        sessionManager.hOId = user.merchant_id
        sessionManager.merchantId = user.merchant_id
        // Joins title and names with single spaces, for example "Mr" "Ravi" "Kumar" becomes "Mr
        // Ravi Kumar". An empty title still leaves a leading space.
        sessionManager.userName = user.title_name + " " + user.fname + " " + user.lname
        sessionManager.shortCode = user.receipt_number_prefix
        sessionManager.branchStatus = user.valid_trustcode
        sessionManager.userEmail = user.email


        // With isMpinRequired equal to 1, the MPin dialog is shown. Otherwise HomeActivity opens
        // with the menu and an "email / phone" label.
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

    // Always takes the first country as the default for both the personal and the company form. An
    // empty list throws IndexOutOfBoundsException on the index.
    override fun onGetCountry(arrCountry: ArrayList<Country>) {
        countryId = arrCountry[0]!!.id

        findViewById<CustomEditText>(R.id.etCountry).setText(arrCountry[0]!!.name)
        findViewById<CustomEditText>(R.id.etCompanyCountry).setText(arrCountry[0]!!.name)
    }

    // Chooses the request by attachments. With neither docFile nor logoFile it sends the plain
    // register call without PAN, trust code, company name, merchant type, GST or website. Any
    // attached file switches to the upload call, which carries all of them.
    override fun onRegister() {
        if (docFile == null && logoFile == null) {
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

    // Ignores the clicked view and only calls registerViewModel.register().
    fun uploadLogo(view: View) {
        registerViewModel.register()
    }

    // Validates the form step by step: ashram and branch range, trust code, mobile, e-mail,
    // branch uniqueness and the document fields, and registers once everything passes.
    // When the ashram id or branch range check fails, the company address form is validated instead.
    override fun onSaveNNext() {
        // The second argument tells the check whether a trust code has already passed. When this
        // check or the range check below fails, control drops to the company address block after
        // these nested ifs.
        val validId = registerViewModel.isValidAsramId(
            etAshramId.text.toString().trim(),
            !TextUtils.isEmpty(validTrustCode), this
        )
        if(validId) {
            // The range comes from the session values stored by onTrustCodeSuccess.
            val validRangeId = registerViewModel.validBranchID(
                etAshramId.text.toString().trim(),
                sessionManager.rangeFrom, sessionManager.rangeTo, this
            )

            if (validRangeId) {
                // Branch path before the branch id has been confirmed unique. If the field differs
                // from the checked code, for example "T1" checked and "T2" typed, the trust check
                // is triggered again. Otherwise the uniqueness check is sent. Each case ends this
                // pass.
                if (!isUniqueTrust && !TextUtils.isEmpty(validTrustCode)) {
                    if (validTrustCode != etTrustCodeOrPAN.text.toString().trim()) {
                        ivTrustCodeNext.performClick()
                        return
                    }
                    registerViewModel.checkUniqueBranch(
                        etAshramId.text.toString()
                            .trim(), etTrustCodeOrPAN.text.toString().trim()
                    )
                    return
                }

                // The boolean after the short code is true only in new head office mode, when the
                // PAN, logo and institution rows are all visible as onTrustCodeFailed leaves them.
                // The title argument is the typed title when linearTitle is shown, otherwise
                // titleId as text.
                val isValid = registerViewModel.isValid(
                    userId, etPhoneNumber.text.toString(),
                    etEmail.text.toString(),
                    etPassword.text.toString(),
                    etTrustCodeOrPAN.text.toString(),
                    etFirstName.text.toString(),
                    etLastName.text.toString(),
                    etPANCard.text.toString(),
                    etRahebarMobileNoReg.text.toString(),
                    logoFile,
                    institutionTypeId,
                    etShortCode.text.toString().trim(),
                    llPanCard.visibility==View.VISIBLE && llUploadLogo.visibility==View.VISIBLE && llInstitutionType.visibility==View.VISIBLE,
                    etCompanyName.text.toString().trim(),
                    merchantTypeId,
                    if (linearTitle.visibility == View.VISIBLE) etTitle.text.toString() else titleId.toString(),
                    etCompanyGST.text.toString(),
                    etCompanyAddress.text.toString(),
                    etCompanyCountry.text.toString(),
                    etCompanyState.text.toString(),
                    etCompanyCity.text.toString(),
                    etCompanyZipCode.text.toString(),
                    etComPanyWebsite.text.toString(),
                    llCompanyAddress.visibility == View.VISIBLE,
                    this,
                    etAshramId.text.toString().trim(),
                    sessionManager.rangeFrom, sessionManager.rangeTo
                )

                if (isValid) {
                    // Phone is checked before email. Each unconfirmed value starts a server check
                    // with fromFocus false and ends the pass. The success callbacks then call
                    // saveNNext again.
                    if (!isValidPhone) {
                        registerViewModel.checkMobile(
                            etPhoneNumber.text.toString(),
                            sessionManager.userId, false
                        )
                        return
                    }
                    if (!isValidEmail) {
                        registerViewModel.checkEmail(
                            etEmail.text.toString(),
                            sessionManager.userId, false
                        )
                        return
                    }

                    // Applies only in branch mode, with all three company rows gone. When
                    // validTrustCode is "", the first test fails and checkUniqueBranch runs
                    // directly. When it is non-empty and differs from the typed code, the trust
                    // check is clicked again.
                    if (!isUniqueTrust && (llPanCard.visibility == View.GONE && llUploadLogo.visibility == View.GONE && llInstitutionType.visibility == View.GONE)) {
                        if ((validTrustCode != "") && (validTrustCode != etTrustCodeOrPAN.text.toString()
                                .trim() || TextUtils.isEmpty(validTrustCode))
                        ) {
                            ivTrustCodeNext.performClick()
                            return
                        }
                        registerViewModel.checkUniqueBranch(
                            etAshramId.text.toString()
                                .trim(), etTrustCodeOrPAN.text.toString().trim()
                        )
                        return
                    }

                    // Outcomes with a file: a document type set registers. Type and id number both
                    // empty shows document_id_empty. Type empty with an id number registers.
                    // Without a file: type set shows upload_document, both empty registers, and
                    // only an id number shows upload_document.
                    if (docFile != null) {
                        if (!TextUtils.isEmpty(etDocumentType.text.toString().trim())) {
                            registerViewModel.register()
                        } else if (TextUtils.isEmpty(etGovmentIdNumber.text.toString().trim()) && !TextUtils.isEmpty(
                                etDocumentType.text.toString().trim()
                            )
                        ) {
                            registerViewModel.register()
                        } else if (TextUtils.isEmpty(etGovmentIdNumber.text.toString().trim())) {
                            showMsg(resources.getString(R.string.document_id_empty))
                        } else if (!TextUtils.isEmpty(
                                etDocumentType.text.toString().trim()
                            )
                        ) {
                            showMsg(resources.getString(R.string.document_id_empty))
                        } else {
                            registerViewModel.register()
                        }
                    } else if (!TextUtils.isEmpty(etDocumentType.text.toString().trim()) && docFile != null) {
                        registerViewModel.register()
                    } else if (!TextUtils.isEmpty(etDocumentType.text.toString().trim()) && docFile == null) {
                        showMsg(resources.getString(R.string.upload_document))
                    } else if (TextUtils.isEmpty(etDocumentType.text.toString().trim())
                        && TextUtils.isEmpty(etGovmentIdNumber.text.toString().trim()) && docFile == null
                    ) {
                        registerViewModel.register()
                    } else {
                        showMsg(resources.getString(R.string.upload_document))
                    }
                }
                // Returning here keeps the company address block below from running after a valid
                // id and range.
                return
            }
        }
        // Reached after the id or range check fails. If the company address section is hidden, the
        // method ends without a further step. Otherwise the same validation chain runs as above.
        if(llCompanyAddress.visibility==View.VISIBLE) {
            val isValid = registerViewModel.isValid(
                userId, etPhoneNumber.text.toString(),
                etEmail.text.toString(),
                etPassword.text.toString(),
                etTrustCodeOrPAN.text.toString(),
                etFirstName.text.toString(),
                etLastName.text.toString(),
                etPANCard.text.toString(),
                etRahebarMobileNoReg.text.toString(),
                logoFile,
                institutionTypeId,
                etShortCode.text.toString().trim(),
                llPanCard.visibility==View.VISIBLE && llUploadLogo.visibility==View.VISIBLE && llInstitutionType.visibility==View.VISIBLE,
                etCompanyName.text.toString().trim(),
                merchantTypeId,
                if (linearTitle.visibility == View.VISIBLE) etTitle.text.toString() else titleId.toString(),
                etCompanyGST.text.toString(),
                etCompanyAddress.text.toString(),
                etCompanyCountry.text.toString(),
                etCompanyState.text.toString(),
                etCompanyCity.text.toString(),
                etCompanyZipCode.text.toString(),
                etComPanyWebsite.text.toString(),
                llCompanyAddress.visibility == View.VISIBLE,
                this,
                etAshramId.text.toString().trim(),
                sessionManager.rangeFrom, sessionManager.rangeTo
            )

            if (isValid) {
                if (!isValidPhone) {
                    registerViewModel.checkMobile(
                        etPhoneNumber.text.toString(),
                        sessionManager.userId, false
                    )
                    return
                }
                if (!isValidEmail) {
                    registerViewModel.checkEmail(
                        etEmail.text.toString(),
                        sessionManager.userId, false
                    )
                    return
                }

                // The same branch uniqueness gate as in the range-valid path. The company address
                // section is visible here, but these rows may still be gone.
                if (!isUniqueTrust && (llPanCard.visibility == View.GONE && llUploadLogo.visibility == View.GONE && llInstitutionType.visibility == View.GONE)) {
                    if ((validTrustCode != "") && (validTrustCode != etTrustCodeOrPAN.text.toString()
                            .trim() || TextUtils.isEmpty(validTrustCode))
                    ) {
                        ivTrustCodeNext.performClick()
                        return
                    }
                    registerViewModel.checkUniqueBranch(
                        etAshramId.text.toString()
                            .trim(), etTrustCodeOrPAN.text.toString().trim()
                    )
                    return
                }

                // The same document outcome table as in the range-valid path, driven by docFile
                // and the trimmed document type and id number fields.
                if (docFile != null) {
                    if (!TextUtils.isEmpty(etDocumentType.text.toString().trim())) {
                        registerViewModel.register()
                    } else if (TextUtils.isEmpty(etGovmentIdNumber.text.toString().trim()) && !TextUtils.isEmpty(
                            etDocumentType.text.toString().trim()
                        )
                    ) {
                        registerViewModel.register()
                    } else if (TextUtils.isEmpty(etGovmentIdNumber.text.toString().trim())) {
                        showMsg(resources.getString(R.string.document_id_empty))
                    } else if (!TextUtils.isEmpty(
                            etDocumentType.text.toString().trim()
                        )
                    ) {
                        showMsg(resources.getString(R.string.document_id_empty))
                    } else {
                        registerViewModel.register()
                    }
                } else if (!TextUtils.isEmpty(etDocumentType.text.toString().trim()) && docFile != null) {
                    registerViewModel.register()
                } else if (!TextUtils.isEmpty(etDocumentType.text.toString().trim()) && docFile == null) {
                    showMsg(resources.getString(R.string.upload_document))
                } else if (TextUtils.isEmpty(etDocumentType.text.toString().trim())
                    && TextUtils.isEmpty(etGovmentIdNumber.text.toString().trim()) && docFile == null
                ) {
                    registerViewModel.register()
                } else {
                    showMsg(resources.getString(R.string.upload_document))
                }
            }
        }
    }

    // fromFocus is false only for checks started by onSaveNNext, so only those call saveNNext
    // again. Focus checks just set the flag and show the tick.
    override fun onEmailSuccess(fromFocus: Boolean) {
        isValidEmail = true
        if (!fromFocus) {
            registerViewModel.saveNNext()
        }
        findViewById<CustomEditText>(R.id.etEmail).setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_check_green,
            0
        )
    }

    // Clears the flag and the tick, then shows the server message. The save flow stays stopped
    // until the email is checked again.
    override fun onEmailExist(response: String) {
        isValidEmail = false
        findViewById<CustomEditText>(R.id.etEmail).setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            0,
            0
        )
        showMsg(response)
    }

    // Mirrors onEmailSuccess for the phone, ticking etPhoneNumber.
    override fun onMobileSuccess(fromFocus: Boolean) {
        isValidPhone = true
        if (!fromFocus) {
            registerViewModel.saveNNext()
        }
        findViewById<CustomEditText>(R.id.etPhoneNumber).setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_check_green,
            0
        )
    }

    // Clears the phone flag and tick and shows the server text, so the next onSaveNNext starts
    // checkMobile again.
    override fun onMobileExist(response: String) {
        isValidPhone = false
        findViewById<CustomEditText>(R.id.etPhoneNumber).setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            0,
            0
        )
        showMsg(response)
    }

    // Shows the help text returned for ivTrustHelp in a one-button dialog that closes when the
    // positive button is pressed.
    override fun onSuccessHelpReg(help: HelpData) {
        object : CustomAlertDialog(this, help.help, getString(R.string.ok), "") {
            override fun onBtnClick(id: Int) {
                if (id == findViewById<CustomTextView>(R.id.btnPos).id) {
                    dismiss()
                }
            }
        }.show()
    }

    // Marks the branch id as unique and reveals the personal sections, so the next onSaveNNext
    // moves past the uniqueness gate to the document rules.
    override fun onSuccessUniqueBranch(mdg: String) {
        isUniqueTrust = true
        findViewById<CustomEditText>(R.id.etAshramId).setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_check_green,
            0
        )
        findViewById<CustomTextView>(R.id.tvSubTitle).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.linearTitle).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llRahebarMobileNo).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llRahebarMobileNoOTP).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llRegisterEmail).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llPassword).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.relativePwdDivider).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llRegisterFname).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llRegisterLname).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llGender).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llIdDocument).visibility = View.VISIBLE
    }

    // Wrapped in runOnUiThread so the flag, icon and message change on the main thread, whatever
    // thread the callback arrives on.
    override fun onFailedUniqueBranch(msg: String) {
        runOnUiThread {
            isUniqueTrust = false
            findViewById<CustomEditText>(R.id.etAshramId).setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
            showMsg(msg)
        }
    }

    // Records the matched merchant and switches to branch mode. It stores the code, merchant ids,
    // rahebar data, MPin flag and branch id range. It also loads the logo and hides the company
    // rows. isUniqueTrust is reset, so a new branch id must pass checkUniqueBranch again.
    override fun onTrustCodeSuccess(data: Merchant, trustCode: String) {
        validTrustCode = trustCode
        contactHelpNumber = data.help_contact_phone

        isUniqueTrust = false
        findViewById<CustomEditText>(R.id.etTrustCodeOrPAN).setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_check_green,
            0
        )
        panCard = data.pancard
        merchantId = data.id
        // Both the local merchantId and the session head office id take the merchant id. The trust
        // code watcher resets both on the next edit.
        sessionManager.setHOId(data.id)
        merchantName = data.name
        agentTypesId = data.agent_types_id
        rahebarId = data.rahebar_id
        rahebarMobile = data.rahebar_mobile
        isMpinRequired = data.set_mpin
        if (!TextUtils.isEmpty(data.rahebar_name)) {
            findViewById<CustomEditText>(R.id.etRahebarNameRegister).setText(data.rahebar_name)
        }
        findViewById<CustomTextView>(R.id.tvNext).visibility = View.VISIBLE
        // The title row is shown only when the personal rows are already visible, for example
        // after an earlier onSuccessUniqueBranch.
        if (findViewById<LinearLayout>(R.id.llRahebarMobileNo).visibility == View.VISIBLE) {
            findViewById<LinearLayout>(R.id.linearTitle).visibility = View.VISIBLE
        }
        findViewById<LinearLayout>(R.id.llAshramId).visibility = View.VISIBLE
        // Clears any earlier branch id and relabels the field, because a new merchant brings a new
        // allowed id range.
        findViewById<CustomEditText>(R.id.etAshramId).setText("")
        findViewById<CustomTextView>(R.id.tvAshramId).text = resources.getString(R.string.ashram_id)

        sessionManager.rangeFrom = data.branch_id_range_from
        sessionManager.rangeTo = data.branch_id_range_to
        merchantTitle.clear()
        // Each merchant title becomes a CommonData, with its id held in user_id, for the type 114
        // picker.
        for (merchantTitle1 in data.MerchantTitle) {
            val commonData = CommonData()
            commonData.user_id = merchantTitle1.id
            commonData.title = merchantTitle1.title
            merchantTitle.add(commonData)
        }

        // Resolves the private logo URL through Utils with the session and loads it into the
        // merchant logo view.
        val ImageUrl = Utils.getPrivateUrlFromAWS(sessionManager, data.logo)
        GlideApp.with(this).load(ImageUrl).into(findViewById<RoundedImageView>(R.id.ivTrustLogo))
        findViewById<RoundedImageView>(R.id.ivTrustLogo).visibility = View.VISIBLE
        // When rahebar_assign is 1, the rahebar labels use the merchant's agent type name, and the
        // phone row appears only if the merchant has a rahebar mobile. Any other value hides all
        // rahebar rows.
        if (data.rahebar_assign == 1) {
            findViewById<CustomTextView>(R.id.tvRahebarPhoneReg).text = getSpannableString(
                String.format(
                    resources.getString(R.string.rahebar_mobile_phone_reg),
                    data.agent_types_name
                )
            )
            findViewById<CustomTextView>(R.id.tvRahebarReg).text = getSpannableString(
                String.format(
                    resources.getString(R.string.select_rahebar_reg),
                    data.agent_types_name
                )
            )

            if (!TextUtils.isEmpty(data.rahebar_mobile)) {
                findViewById<LinearLayout>(R.id.llRahebarPhone).visibility = View.VISIBLE
            }
        } else {
            findViewById<LinearLayout>(R.id.llRahebar).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llRahebarPhone).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rahebarDivider).visibility = View.GONE
        }

        findViewById<LinearLayout>(R.id.llPanCard).visibility = View.GONE
        findViewById<LinearLayout>(
            R.id.llShortCode
        ).visibility = View.GONE
        findViewById<LinearLayout>(
            R.id.llUploadLogo
        ).visibility = View.GONE
        findViewById<LinearLayout>(
            R.id.llInstitutionType
        ).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llCompanyName).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llMerchantType).visibility = View.GONE

        findViewById<CustomEditText>(R.id.etTitle).requestFocus()
        findViewById<View>(R.id.llCompanyAddress).visibility = View.GONE
    }

    // Switches to new head office mode. It clears both ticks, shows the PAN, short code, logo,
    // institution, company and address rows, hides the title, rahebar and merchant logo, and
    // relabels the id field as office_id.
    override fun onTrustCodeFailed() {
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
        // The title row is hidden in this mode, so onSaveNNext validates titleId as text instead
        // of etTitle.
        linearTitle.visibility = View.GONE

        llAshramId.visibility = View.VISIBLE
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

    // Dispatches clicks by view identity. The picker list type codes sent here are 1, 3, 4, 5, 17,
    // 25 and 114, and they come back as the "type" extra handled in onActivityResult.
    fun changeView(view: View) {
        when (view) {
            ivTrustHelp -> registerViewModel.getHelpRegistration()
            // checkTrustCode reports through onTrustCodeSuccess or onTrustCodeFailed. onSaveNNext
            // reaches this branch through performClick.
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
            // A document image can be attached only after a document type is picked. type is set
            // before selectImage, so later handlers write to docFile.
            ivUploadDoc -> {
                if (!TextUtils.isEmpty(etDocumentType.text.toString().trim())) {
                    type = 1
                    selectImage()
                } else {
                    showMsg(Utils.getMsg("first_select_document_id"))
                }
            }
            // Drops only the document attachment and restores the placeholder. logoFile is left as
            // it is.
            ivCancel -> {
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
            // Country taps from either form open the same list, and the result fills both country
            // fields.
            tvCountry, etCountry, etCompanyCountry -> {
                val bundle = Bundle()
                bundle.putInt("type", 3)
                DifferentListActivity.startActivity(this, bundle)
            }
            // State list filtered by the current countryId.
            etState, etCompanyState -> {
                val bundle = Bundle()
                bundle.putInt("type", 4)
                bundle.putInt("country_id", countryId)
                DifferentListActivity.startActivity(this, bundle)
            }
            // City list filtered by both stateId and countryId, which are 0 until picked.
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
            // showPassword 0 sets the input type to the bare password variation and labels the
            // button hide. Value 1 restores class text with the password variation and labels it
            // show. Both keep the cursor at the trimmed length and reload the asset font.
            tvShowHide -> if (showPassword == 0) {
                etPassword.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD
                tvShowHide.text = resources.getString(R.string.hide)
                showPassword = 1
                etPassword.setSelection(etPassword.text.toString().trim().length)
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
            // Clears the document type, its id and the id number together, so the onSaveNNext
            // document rules treat the document as not chosen.
            ivClearGovId ->{
                etDocumentType.setText("")
                documentTypeId = 0
                etGovmentIdNumber.setText("")
                ivClearGovId.visibility = View.GONE
            }
            // Passes the merchant titles from onTrustCodeSuccess. Before any trust code match the
            // list is empty.
            etTitle ->{
                val bundle = Bundle()
                bundle.putInt("type", 114)
                bundle.putParcelableArrayList("merchant_type", merchantTitle)
                DifferentListActivity.startActivity(this, bundle)
            }
            tvLater -> onBackPressed()
        }
    }

    // Calls the service only when the GPS provider is off. When it is on, nothing happens here and
    // fixes arrive through the registered callback.
    private fun checkGPSState() {
        val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (this::locationService.isInitialized) {
                locationService.checkGPSAndGetCurrentLocation()
            }
        }
    }

    // Each call starts a separate thread that gets this activity and the coordinates.
    private fun getAddressFromLocation(latitude: Double, longitude: Double) {
        val thread = AddressFromLocationThread(this, latitude, longitude)
        thread.start()
    }

    // Offers a single "attach" item at index 0. Choosing it goes through the storage permission
    // check to the gallery. The dialog title follows type, with 1 for the document and anything
    // else for the logo.
    private fun selectImage() {
        val options = arrayOf<CharSequence>(getString(R.string.attach))
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(if (type == 1) R.string.upload_document else R.string.upload_company_logo))
        builder.setIcon(R.drawable.ic_attach)
        builder.setItems(options) { dialog, item ->
            when (item) {
                0 -> isReadWritePermissionGranted()
                2 ->                     //TAKE PICTURE USING CAMERA
                    isCameraPermissionGrantedNew()

            }
        }
        builder.show()
    }

    // Needs both camera and write storage permission. A missing one is requested under code 55,
    // and onRequestPermissionsResult calls back here. Below API 23 it goes straight to
    // takePicture.
    private fun isCameraPermissionGrantedNew() {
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
                    arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    55
                )
            }
        } else {
            takePicture()
        }
    }

    // Same check as isCameraPermissionGrantedNew, but it uses request code 102. Only the retry
    // path for code 102 calls it.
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

    // Replaces the target for the current type with a new file named from the current milliseconds
    // plus ".jpeg" under Constants.FILE_PATH. It then asks the camera to write there. On API 24
    // and later a FileProvider content Uri is used.
    private fun takePicture() {
        val state = Environment.getExternalStorageState()
        if (type == 1) {
            docFile = File(Constants.FILE_PATH, System.currentTimeMillis().toString() + ".jpeg")
        } else {
            logoFile = File(Constants.FILE_PATH, System.currentTimeMillis().toString() + ".jpeg")
        }
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            var uri: Uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // When external storage is not mounted, a fixed placeholder content Uri is used
                // instead of the file.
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
            // Saved so the Uri survives recreation while the camera app is open.
            fileUri = uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            intent.putExtra("return-data", true)
            intent.putExtra("type",type)
            intent.putExtra("android.intent.extra.screenOrientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            startActivityForResult(intent, requestCamera)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Needs both read and write storage permission. A missing one is requested under code 106, and
    // the result handler retries or opens app settings.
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

    // Creates a new target file for the current type before the picker opens. The picker gets no
    // output Uri, so onActivityResult copies the picked content into this file.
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

    // Only fileUri is saved. docFile, logoFile and type are not part of the saved state.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("fileUri", fileUri)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        if (savedInstanceState != null) {
            fileUri = savedInstanceState.getParcelable("fileUri")
        }
    }

    // Copies in 1024-byte chunks until read returns -1. For example, 2500 bytes arrive as 1024,
    // 1024 and 452. Neither stream is closed here, so the caller closes them.
    @Throws(IOException::class)
    private fun copyInputStream(input: InputStream, output: OutputStream) {
        val buffer = ByteArray(1024)

        var len = input.read(buffer)
        while (len != -1) {
            output.write(buffer, 0, len)
            len = input.read(buffer)
        }
    }

    // Handles GPS resolution, camera capture, gallery picks and picker lists only for RESULT_OK.
    // The current value of type routes camera and gallery data to docFile or logoFile.
    override fun onActivityResult(requestCode: Int, resultCode: Int, result: Intent?) {
        super.onActivityResult(requestCode, resultCode, result)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                103 -> locationService.onGPSEnabled()
                requestCamera, 55 -> {
                    // The camera has written into the target file, so it is rotated upright,
                    // compressed and previewed.
                    val absolutePath = if (type == 1) docFile!!.absolutePath else logoFile!!.absolutePath
                    applyExifInterface(absolutePath)
                }
                requestGallery -> {
                    if (result != null) {
                        // Throws if the gallery result carries no data Uri.
                        val uri = result.data!!
                        // The path comes from Utils.generatePath with the "/document/raw:" prefix
                        // removed. The ".pdf" test matches anywhere in the path, not just at the
                        // end.
                        val path1 = Utils.generatePath(this, uri).replace("/document/raw:","")
                        if (path1.contains(".pdf")){
                            // A PDF is referenced in place, not copied, into docFile or logoFile
                            // according to type.
                            val pdfFile = File(path1)
                            if (type == 1) docFile = pdfFile else logoFile = pdfFile
                            setPdfPath(pdfFile, type)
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
                                // The tested value is the target file, but mkdirs is called on the
                                // FILE_PATH directory, which creates the folder when the file does
                                // not exist yet.
                                if (!(if (type == 1) docFile!! else logoFile!!).exists()) {
                                    File(Constants.FILE_PATH).mkdirs()
                                }
                                output = FileOutputStream(if (type == 1) docFile!! else logoFile!!)
                                if (inputStream != null) {
                                    copyInputStream(inputStream, output)
                                    inputStream.close()
                                }
                                output.close()
                                val absolutePath = if (type == 1) docFile!!.absolutePath else logoFile!!.absolutePath
                                // Runs only after both streams are closed, so the rotation reads
                                // the full copied image.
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
                        // This local type is the picker list code from the result. It hides the
                        // field type that chooses between document and logo.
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
                            // Country, state and city results write to both the personal and
                            // company fields, so the two forms always show the same choice.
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
            // A non-OK camera or gallery result for the document clears docFile. logoFile is kept.
            if (type == 1 && (requestCode == requestCamera || requestCode == 55 || requestCode == requestGallery)) {
                docFile=null
            }
        }
    }

    // Shows the PDF's file name and the upload placeholder in the slot given by type. The name is
    // the last path segment, so "/storage/x/report.pdf" shows "report.pdf". Paths without ".pdf"
    // change nothing.
    private fun setPdfPath(docFile: File, type: Int) {
        val absolutePath = docFile.absolutePath
        if (absolutePath.contains(".pdf")){
            // ivUploadDoc is made visible for both types, and the logo branch then draws into
            // ivUploadLogo.
            ivUploadDoc.visibility = View.VISIBLE
            if (type==1){
                tvDocumentPdf.visibility = View.VISIBLE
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

    // Routes permission results by request code. Location grants repeat the request, which now
    // binds the service. The storage and camera codes continue to the picker or camera when both
    // are granted, and an empty result does nothing.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            REQUEST_LOCATION_PERMISSION -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) requestLocationPermission()
            // Code 123 places a call to contactHelpNumber when granted. A permanent denial shows a
            // dialog whose OK opens this app's settings page.
            123 -> {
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
            // For storage code 106, index 1 is read only when index 0 was granted, or in the
            // denial test when index 0 was not denied. A denial where the rationale is no longer
            // shown opens app settings. Otherwise the request is repeated.
            106 -> {
                if (grantResults.isNotEmpty() && (grantResults[0] == PackageManager.PERMISSION_GRANTED) &&
                        grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    chooseFromGallery()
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
                                isReadWritePermissionGranted()
                            }
                        } else {
                            isReadWritePermissionGranted()
                        }
                    }
                }
            }
            // Camera code 102 follows the same rules as 106, but a grant leads to takePicture and
            // a retry goes through isCameraPermissionGranted.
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
            // Code 55 comes from isCameraPermissionGrantedNew and retries through it. The success
            // path matches code 102.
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

    // Builds a non-cancelable dialog. OK runs the given listener, and Cancel only closes the
    // dialog because it has no listener.
    private fun showErrorDialogWithListener(errorMsg: String, listener: DialogInterface.OnClickListener) {
        val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
        builder.setMessage(errorMsg)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(android.R.string.cancel, null)
        val alert = builder.create()
        alert.show()
    }

    // Reads the EXIF orientation, rotates the decoded image by that angle and writes it back over
    // the same path as JPEG at quality 20. The preview is then loaded into the image view for the
    // current type.
    private fun applyExifInterface(path: String) {
        val exifInterface: ExifInterface
        try {
            exifInterface = ExifInterface(path)
            exifInterface.let { exif ->
                val orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
                // Only the 90, 180 and 270 rotation tags turn the image. Any other value,
                // including mirrored ones, gives 0. A 4000×3000 image tagged ROTATE_90 is written
                // as 3000×4000.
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
                bitmap = Bitmap.createBitmap(
                    bitmap, 0, 0, bitmap.width,
                    bitmap.height, matrix, true
                )

                // The file is rewritten even when the angle is 0, so every image goes through the
                // quality 20 compression.
                val out = FileOutputStream(path)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 20, out)
                out.close()
                bitmap.recycle()

                if (type == 1) {
                    findViewById<CustomTextView>(R.id.tvDocumentPdf).visibility = View.GONE
                } else {
                    findViewById<CustomTextView>(R.id.tvDocumentPdfLogo).visibility = View.GONE
                }
                // overrideOf(500) sizes the loaded preview to 500 by 500 pixels instead of
                // decoding the full image.
                GlideApp.with(this)
                    .load(path)
                    .apply(RequestOptions.overrideOf(500))
                    .into(if (type == 1) findViewById<ImageView>(R.id.ivUploadDoc) else findViewById<ImageView>(R.id.ivUploadLogo))
                // Only the document slot gets a cancel button. The logo has no remove action here.
                if (type == 1) {
                    findViewById<ImageView>(R.id.ivCancel).visibility = View.VISIBLE
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    // Requests fine location under REQUEST_LOCATION_PERMISSION when missing, and both rationale
    // branches make the same request. When permission is already granted, or below API 23, the
    // service is started and bound.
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
        // startService runs before binding, so the service keeps running as a started service.
        // unbindService therefore also stops it. BIND_AUTO_CREATE creates it if needed.
        val intent = Intent(this, LocationService::class.java)
        startService(intent)
        bindService(intent, locationServiceConnection, BIND_AUTO_CREATE)
    }

    // Acts only when a connection exists. It unbinds, clears the flag and stops the service that
    // bindService started.
    private fun unbindService() {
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

    // The view model and the location service are released before the activity itself is
    // destroyed.
    override fun onDestroy() {
        registerViewModel.onDestroy()
        unbindService()
        super.onDestroy()
    }

    // While the address tab is open, Back returns to the personal tab instead of closing. tvLater
    // uses the same path.
    override fun onBackPressed() {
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

    // Runs on the main thread and keeps only the first user's id. An empty list leaves
    // existingUserId unchanged.
    override fun ongetUserList(userList: ArrayList<User>) {
        runOnUiThread {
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
        // Copies user_id into userId before the user is parceled to OTPActivity, together with the
        // provider and the MPin flag.
        user.userId = user.user_id
        OTPActivity.startActivity(
            this, Bundle().apply {
                putParcelable("user_id", user)
                putString("provider", provider)
            }, true, isMpinRequired
        )
    }

    // Writes the same session values as registerSuccess, without provider and ashram id. With
    // isMpinRequired equal to 1 it runs MyAccountPositiveClick on the UI thread. Otherwise it
    // opens OTPActivity with the user.
    private fun myAccountPositiveClick(
        accessToken: String,
        userId: Int,
        user: User,
    ) {
        sessionManager.accessToken = accessToken
        sessionManager.hideShowTimeStamp = user.hide_show_timestamp == 1
        sessionManager.userId = userId
        sessionManager.hOId = user.merchant_id
        sessionManager.merchantId = user.merchant_id
        sessionManager.userName = user.title_name + " " + user.fname + " " + user.lname
        sessionManager.shortCode = user.receipt_number_prefix
        sessionManager.branchStatus = user.valid_trustcode
        sessionManager.userEmail = user.email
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

    // Posts MPinRequiredDialog, built for this activity and user, as a Runnable on the UI thread.
    private fun mPinRequiedDialog(accessToken: String, userId: Int, user: User) {
        runOnUiThread(
            MPinRequiredDialog(this, user)
        )
    }

    // Stores the model name and device id in the session when the screen starts.
    private fun setDeviceIdAndModelName() {
        sessionManager.deviceModelName = Utils.getDeviceModelName()
        sessionManager.androidDeviceId = Utils.androidDeviceId(this)
    }

    companion object {
        /**
         * Entry with a prefilled BUNDLE. Its fname, lname, email and provider keys must be
         * present, because getIntentData reads them with !!. The zero transition values turn off
         * the switch animation.
         */
        fun startActivity(activity: Activity, bundle: Bundle) {
            val intent = Intent(activity, RegisterActivity::class.java)
            intent.putExtra("BUNDLE", bundle)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        }

        /**
         * Entry with only the my-account and login flags and no prefilled bundle.
         */
        fun startActivity(activity: Activity, isFromMyAccount: Boolean, isLogin: Boolean) {
            val intent = Intent(activity, RegisterActivity::class.java)
            intent.putExtra("isFromMyAccount", isFromMyAccount)
            intent.putExtra("isLogin", isLogin)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        }

        /**
         * Request code shared by requestLocationPermission and the location branch of
         * onRequestPermissionsResult.
         */
        private const val REQUEST_LOCATION_PERMISSION = 104
    }
}
