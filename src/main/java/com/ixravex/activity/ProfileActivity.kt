/*
 * Shows and edits the signed-in user's profile, address, document, profile picture, screen
 * background, dashboard colours and app settings. On creation the activity injects its
 * dependencies, builds the view model, fills the settings switches from SessionManager and starts
 * the profile load. The profile data then arrives through the EditProfileView callbacks, which
 * fill the fields on the main thread. List fields (country, state, city, document type, title)
 * open DifferentListActivity, and the pick comes back through onActivityResult. Images flow
 * through selectImage, then a permission check, then the camera or the gallery, then a copy into a
 * local file, then applyExifInterface; setIvSaveButtonAction later picks the save call by which of
 * those files exist.
 */
package com.ixravex.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.EditText

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.request.RequestOptions
import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.OnColorSelectedListener
import com.flask.colorpicker.builder.ColorPickerClickListener
import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import com.ixravex.R
import com.ixravex.adapter.AmountColorChooserAdapter
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.ActivityProfileBinding
import com.ixravex.listerners.OnItemClick
import com.ixravex.model.CommonData
import com.ixravex.model.MenuData
import com.ixravex.model.Profile
import com.ixravex.module.GlideApp
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.User
import com.ixravex.uiView.EditProfileView
import com.ixravex.utils.Constants
import com.ixravex.utils.CustomAlertDialog
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.EditProfileViewModel

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_profile.*

import org.json.JSONObject

import vi.pdfscanner.activity.DocScannerMainActivity

/**
 * Screen controller for the profile page; it is also the click, item-click and checked-change
 * listener that several views and the colour adapter report to.
 */
class ProfileActivity : BaseActivity<ActivityProfileBinding>(), EditProfileView, View.OnClickListener,
    OnItemClick, CompoundButton.OnCheckedChangeListener {

    /**
     * Filled by the component injection in setupViewModel, which must run before the factory is
     * used to build editProfileViewModel.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Created in setupViewModel from viewModelFactory; every load and save request goes through
     * it, and onDestroy releases it.
     */
    lateinit var editProfileViewModel: EditProfileViewModel
    private lateinit var binding: ActivityProfileBinding
    /**
     * The country, state and city ids are set from the loaded profile or from a pick in
     * DifferentListActivity; they are sent with every save and passed as filters when the state or
     * city list is opened.
     */
    private var countryId: Int = 0
    private var stateId: Int = 0
    private var cityId: Int = 0
    private lateinit var amountColorChooserAdapter: AmountColorChooserAdapter

    @Inject
    lateinit var sessionManager: SessionManager
    private var fname: String = ""
    private var lname: String = ""
    /**
     * Id of the chosen document type, set from the profile or from a list pick of type 1, and sent
     * with every save.
     */
    private var documentTypeId: Int = 0
    /**
     * Target files for picked or captured images. Each one is recreated with a timestamped name
     * before every pick, and `type` decides which one a step uses: 1 selects docFile, 120 selects
     * logoFile, and any other value selects profileFile.
     */
    private var docFile: File? = null
    private var profileFile: File? = null
    private var logoFile: File? = null
    /**
     * Set by takePicture and chooseFromGallery; takePicture hands it to the camera as the output
     * location.
     */
    private var fileUri: Uri? = null

    /**
     * Passed to the colour adapter after a menu colour is picked.
     */
    private var arrMenu: ArrayList<MenuData> = ArrayList()
    /**
     * Flag sent with each save. Loading the profile resets it to 0, and so do both switch
     * handlers; it also picks the wording of the confirm dialog in onCheckedChanged.
     */
    private var set_mpin: Int = 0
    /**
     * onCheckedChanged shows its confirm dialog only while this is 1.
     */
    private var onChangeSwMpin: Int = 0
    /**
     * Taken from the loaded profile; switchActiveStatus checks its length.
     */
    private var mpin: String = ""
    /**
     * Last tab chosen in changeView (1 personal, 2 address, 3 settings); onResume uses it to
     * restore the tab header selection.
     */
    private var clickTab: Int = 1
    /**
     * Image target chosen in onClick before selectImage runs: 0 for the profile picture, 1 for the
     * document, 120 for the background. It decides the dialog entries, the file used, and where
     * the result is shown.
     */
    private var type: Int = 0
    /**
     * Title id sent with saves, set from the cached user or from a list pick of type 114.
     */
    private var titleId: Int = 0
    /**
     * Title options built by onGetTitle and passed to DifferentListActivity when the title list is
     * opened.
     */
    private var merchantTitle: ArrayList<CommonData> = ArrayList()
    /**
     * 1 or 0 copy of the timestamp switch. It is sent with saves, and the switch's own listener
     * keeps it current without writing to SessionManager.
     */
    private var hideShowTimeStamp: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_profile
    }

    /**
     * Handles a freshly loaded profile. It runs inside runOnUiThread so the view updates land on
     * the main thread whatever thread calls it. It packs the profile into a User for the view
     * model's updateUser, fills every field, and also rewrites the cached name (title, first and
     * last name), email and picture URL in SessionManager.
     */
    override fun onGetProfile(profile: Profile) {

        runOnUiThread {
            val user = Utils.updateUser(
                profile.userId,
                profile.email,
                profile.phone,
                profile.phone_otp,
                profile.fname,
                profile.lname,
                profile.gender,
                profile.address,
                profile.country_id,
                profile.state_id,
                profile.city_id,
                profile.city,
                profile.zipcode,
                if (TextUtils.isEmpty(profile.document_id.toString())) 0 else profile.document_id,
                profile.title,
                profile.set_mpin,
                profile.document_image,
                profile.profile_image,
                profile.title_name,
                profile.govt_id_number,
                profile.document_name,
                profile.hide_show_timestamp,
                profile.outside_open
            )
            // Hands the rebuilt User to the view model, so the next onGetUser reflects these
            // server values.
            editProfileViewModel.updateUser(user)
            etPhoneNumber.setText(profile.phone)
            etEmail.setText(profile.email)
            etPhoneNumberOtp.setText(profile.phone_otp)
            etFirstName.setText(profile.fname)
            etLastName.setText(profile.lname)
            etTitle.setText(profile.title_name)
            // The session name here includes the title, while a save in onClick stores only the
            // first and last name.
            sessionManager.userName = profile?.title_name + " " + profile.fname + " " + profile.lname
            sessionManager.userEmail = profile.email
            sessionManager.userProfileUrl = profile.profile_image
            // Only gender values 1 and 2 change the radio buttons; any other value leaves them as
            // they were. onGetUser instead checks Female for every value other than 1.
            if (profile.gender == 1) {
                rbMale.isChecked = true
                rbFemale.isChecked = false
            } else if (profile.gender == 2) {
                rbMale.isChecked = false
                rbFemale.isChecked = true
            }
            etAddress.setText(profile.address)
            etCountry.setText(profile.country_name)
            etState.setText(profile.state)
            etCity.setText(profile.city)
            etZipCode.setText(profile.zipcode)
            // Keeps the ids in step with the names just shown, so a later save or state/city
            // lookup uses the loaded location.
            countryId = profile.country_id
            stateId = profile.state_id
            cityId = profile.city_id
            documentTypeId = profile.document_id
            etGovmentIdNumber.setText(profile.govt_id_number)
            etDocumentType.setText(profile.document_name)

            // The stored document image is a key in private cloud storage. It is turned into a
            // loadable URL first, and Glide downsizes it to 500 pixels for the preview.
            if (!TextUtils.isEmpty(profile.document_image)){
                val bucketName=Utils.getPrivateUrlFromAWS(sessionManager,profile.document_image)
                GlideApp.with(this)
                    .load(bucketName)
                    .apply(RequestOptions.overrideOf(500))
                    .into(ivUploadDoc)
            }

            if (!TextUtils.isEmpty(profile.profile_image)) Utils.loadPrivateAwsUrl(this, sessionManager, ivProfileImage, profile.profile_image)
            mpin = profile.mpin
            // A fresh load always starts with set_mpin at 0, whatever the profile reports.
            set_mpin = 0
            swOutsideapp.isChecked = profile.outside_open == 1
        }
    }

    /**
     * Fills the form from the cached User on the main thread. It also sets titleId, loads logo_url
     * into the profile image, and feeds the user's menu entries to the colour adapter. Unlike
     * onGetProfile, it does not write to SessionManager.
     */
    override fun onGetUser(user: User) {

        runOnUiThread {
            titleId = user.title
            etPhoneNumber.setText(user.phone)
            etEmail.setText(user.email)
            etPhoneNumberOtp.setText(user.phone_otp)
            etFirstName.setText(user.fname)
            etLastName.setText(user.lname)
            etTitle.setText(user.title_name)
            if (user.gender == 1) {
                rbMale.isChecked = true
                rbFemale.isChecked = false
            } else {
                rbMale.isChecked = false
                rbFemale.isChecked = true
            }
            etAddress.setText(user.address)
            etCountry.setText(user.country_name)
            etState.setText(user.state)
            etCity.setText(user.city)
            etZipCode.setText(user.zipcode)
            countryId = user.country_id
            stateId = user.state_id
            cityId = user.city_id
            documentTypeId = user.document_id
            etGovmentIdNumber.setText(user.govt_id_number)
            etDocumentType.setText(user.document_name)

            if (!TextUtils.isEmpty(user.document_image)){
                val bucketName=Utils.getPrivateUrlFromAWS(sessionManager,user.document_image)
                GlideApp.with(this)
                    .load(bucketName)
                    .apply(RequestOptions.overrideOf(500))
                    .into(ivUploadDoc)
            }

            if (!TextUtils.isEmpty(user.logo_url)) Utils.loadPrivateAwsUrl(this, sessionManager, ivProfileImage, user.logo_url)
            isAliasesExist(user.menu)
            // The adapter is created in initUI. The list is replaced and then redrawn in full with
            // notifyDataSetChanged.
            amountColorChooserAdapter.updateMenu(user.menu)
            amountColorChooserAdapter.notifyDataSetChanged()
        }
    }

    private fun isAliasesExist(menuData: ArrayList<MenuData>) {
        for (menu in menuData) {
        }
    }

    /**
     * After a successful save, it shows the server message and puts the form back into edit mode.
     */
    override fun onEdiprofileSuccess(message: String) {

        runOnUiThread(Runnable {
            showMsg(message)
            setivAddButtonClickAction()
        })
    }

    override fun getViewModel(): EditProfileViewModel {

        return editProfileViewModel
    }

    override fun onClick(view: View?) {
        // Dispatches on the clicked view's id. A null view throws here, because of the !!
        // operator.
        when (view!!.id) {

            R.id.ivBack -> finish()

            // Each list field opens DifferentListActivity with a numeric "type". onActivityResult,
            // under request 111, reads a "type" extra with these same values (1, 3, 4, 5, 114) to
            // decide which field and id to fill.
            R.id.etDocumentType -> {
                val bundle = Bundle()
                bundle.putInt("type", 1)
                DifferentListActivity.startActivity(this, bundle)
            }

            R.id.etCountry -> {
                val bundle = Bundle()
                bundle.putInt("type", 3)
                DifferentListActivity.startActivity(this, bundle)
            }

            // The state list is filtered by the current countryId, and the city list below by both
            // stateId and countryId. So changing the country does not clear a state or city that
            // was picked earlier.
            R.id.etState -> {
                val bundle = Bundle()
                bundle.putInt("type", 4)
                bundle.putInt("country_id", countryId)
                DifferentListActivity.startActivity(this, bundle)
            }

            R.id.etCity -> {
                val bundle = Bundle()
                bundle.putInt("type", 5)
                bundle.putInt("state_id", stateId)
                bundle.putInt("country_id", countryId)
                DifferentListActivity.startActivity(this, bundle)
            }

            // Sets the image target before opening the chooser. Every later step (file choice,
            // copy, rotation, preview) reads `type` to decide which file and view to use.
            R.id.ivProfileImage -> {
                type = 0
                selectImage()
            }

            R.id.ivUploadDoc -> {
                type = 1
                selectImage()
            }

            R.id.ivUploadBackground -> {
                type = 120
                selectImage()
            }

            R.id.etTitle,
            R.id.ivAddTitle -> {
                val bundle = Bundle()
                bundle.putInt("type", 114)
                bundle.putParcelableArrayList("merchant_type", merchantTitle)
                DifferentListActivity.startActivity(this, bundle)
            }

            R.id.ivSave -> {
                // Checks the phone, email, names, address and zip code. The session's login type
                // is passed along with them.
                val isValid = editProfileViewModel.isValid(
                    etPhoneNumber.text.toString(),
                    etEmail.text.toString(),
                    etFirstName.text.toString(),
                    etLastName.text.toString(),
                    etAddress.text.toString(),
                    etZipCode.text.toString(),
                    sessionManager.loginType
                )
                // The session name and email are updated as soon as validation passes, before the
                // save request is sent. They therefore change even if the request later fails.
                if (isValid) {
                    sessionManager.userName =
                        etFirstName.text.toString().trim() + " " + etLastName.text.toString().trim()
                    sessionManager.userEmail =
                        etEmail.text.toString()
                }

                if (isValid) setIvSaveButtonAction()
            }
        }
    }

    /**
     * Chooses between four save calls by which picked files exist on disk: both files, document
     * only, profile image only, or neither. Gender is sent as 1 for Male, 2 for Female, or 0 when
     * neither radio is checked. For example, if a gallery copy of the profile image failed and
     * deletePickedFile removed it, profileFile.exists() is false and the save goes out without a
     * profile image. The background file is never sent; the background lives only in
     * SessionManager.
     */
    private fun setIvSaveButtonAction() {

        if (docFile != null && docFile!!.exists()) {
            if (profileFile != null && profileFile!!.exists()) {
                editProfileViewModel.editProfileWithProfileAndDoc(
                    sessionManager.merchantId,
                    etPhoneNumber.text.toString(),
                    etEmail.text.toString(),
                    etPhoneNumberOtp.text.toString(),
                    etFirstName.text.toString(),
                    etLastName.text.toString(),
                    if (rbMale.isChecked) 1 else if (rbFemale.isChecked) 2 else 0,
                    documentTypeId,
                    etGovmentIdNumber.text.toString().trim(),
                    etAddress.text.toString(),
                    countryId,
                    stateId,
                    cityId,
                    etCity.text.toString().trim(),
                    etZipCode.text.toString().trim(),
                    docFile,
                    profileFile!!,
                    titleId,
                    set_mpin,
                    genarteCloseDateJSONArray(),
                    etTitle.text.toString().trim(),
                    etDocumentType.text.toString(),
                    hideShowTimeStamp,
                    if(swOutsideapp.isChecked) 1 else 0
                )
            } else {
                editProfileViewModel.editProfileWithDocument(
                    sessionManager.merchantId,
                    etPhoneNumber.text.toString(),
                    etEmail.text.toString(),
                    etPhoneNumberOtp.text.toString(),
                    etFirstName.text.toString(),
                    etLastName.text.toString(),
                    if (rbMale.isChecked) 1 else if (rbFemale.isChecked) 2 else 0,
                    documentTypeId,
                    etGovmentIdNumber.text.toString().trim(),
                    etAddress.text.toString(),
                    countryId,
                    stateId,
                    cityId,
                    etCity.text.toString().trim(),
                    etZipCode.text.toString().trim(),
                    docFile!!,
                    titleId,
                    set_mpin,
                    genarteCloseDateJSONArray(),
                    etTitle.text.toString().trim(),
                    etDocumentType.text.toString(),
                    hideShowTimeStamp,
                    if(swOutsideapp.isChecked) 1 else 0
                )
            }
        } else {
            if (profileFile != null && profileFile!!.exists()) {
                if (docFile != null && docFile!!.exists()) {
                    editProfileViewModel.editProfileWithProfileAndDoc(
                        sessionManager.merchantId,
                        etPhoneNumber.text.toString(),
                        etEmail.text.toString(),
                        etPhoneNumberOtp.text.toString(),
                        etFirstName.text.toString(),
                        etLastName.text.toString(),
                        if (rbMale.isChecked) 1 else if (rbFemale.isChecked) 2 else 0,
                        documentTypeId,
                        etGovmentIdNumber.text.toString().trim(),
                        etAddress.text.toString(),
                        countryId,
                        stateId,
                        cityId,
                        etCity.text.toString().trim(),
                        etZipCode.text.toString().trim(),
                        docFile,
                        profileFile!!,
                        titleId,
                        set_mpin,
                        genarteCloseDateJSONArray(),
                        etTitle.text.toString().trim(),
                        etDocumentType.text.toString(),
                        hideShowTimeStamp,
                        if(swOutsideapp.isChecked) 1 else 0
                    )
                } else {
                    editProfileViewModel.editProfileWithProfile(
                        sessionManager.merchantId,
                        etPhoneNumber.text.toString(),
                        etEmail.text.toString(),
                        etPhoneNumberOtp.text.toString(),
                        etFirstName.text.toString(),
                        etLastName.text.toString(),
                        if (rbMale.isChecked) 1 else if (rbFemale.isChecked) 2 else 0,
                        documentTypeId,
                        etGovmentIdNumber.text.toString().trim(),
                        etAddress.text.toString(),
                        countryId,
                        stateId,
                        cityId,
                        etCity.text.toString().trim(),
                        etZipCode.text.toString().trim(),
                        profileFile!!,
                        titleId,
                        set_mpin,
                        genarteCloseDateJSONArray(),
                        etTitle.text.toString().trim(),
                        etDocumentType.text.toString(),
                        hideShowTimeStamp,
                        if(swOutsideapp.isChecked) 1 else 0
                    )
                }
            } else {
                editProfileViewModel.editProfile(
                    sessionManager.merchantId,
                    etPhoneNumber.text.toString(),
                    etEmail.text.toString(),
                    etPhoneNumberOtp.text.toString(),
                    etFirstName.text.toString(),
                    etLastName.text.toString(),
                    if (rbMale.isChecked) 1 else if (rbFemale.isChecked) 2 else 0,
                    documentTypeId,
                    etGovmentIdNumber.text.toString().trim(),
                    etAddress.text.toString(),
                    countryId,
                    stateId,
                    cityId,
                    etCity.text.toString().trim(),
                    etZipCode.text.toString().trim(),
                    titleId,
                    set_mpin,
                    genarteCloseDateJSONArray(),
                    etTitle.text.toString().trim(),
                    etDocumentType.text.toString(),
                    hideShowTimeStamp,
                    if(swOutsideapp.isChecked) 1 else 0
                )
            }
        }
    }


    /**
     * Puts the form into edit mode. It makes the free-text fields focusable with the cursor at the
     * end of their text, wires the picker fields and image views to onClick, and enables the
     * gender radios. It runs at start-up and again after each successful save.
     */
    private fun setivAddButtonClickAction() {

        ivSave.visibility = View.VISIBLE
        ivAdd.visibility = View.GONE
        setFocusable(etFirstName)
        setFocusable(etLastName)
        setFocusable(etPhoneNumberOtp)
        setFocusable(etZipCode)
        setFocusable(etAddress)

        etFirstName.setSelection(etFirstName.text.toString().length)
        etLastName.setSelection(etLastName.text.toString().length)
        etZipCode.setSelection(etZipCode.text.toString().length)
        etAddress.setSelection(etAddress.text.toString().length)

        etDocumentType.setOnClickListener(this)
        ivProfileImage.setOnClickListener(this)
        ivUploadDoc.setOnClickListener(this)
        etCountry.setOnClickListener(this)
        etState.setOnClickListener(this)
        etCity.setOnClickListener(this)
        rbFemale.isEnabled = true
        rbMale.isEnabled = true
    }

    /**
     * Turns an EditText into an editable field with a visible cursor.
     */
    private fun setFocusable(myEdittext: EditText) {
        myEdittext.isFocusable = true
        myEdittext.isFocusableInTouchMode = true
        myEdittext.isCursorVisible = true
    }

    /**
     * setupViewModel must run first, because initUI reads sessionManager and editProfileViewModel,
     * which exist only after injection.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViewModel()
        initUI()
    }

    /**
     * Order matters. Injection fills viewModelFactory and sessionManager, the factory then builds
     * the view model, and only then is the view model attached to the data binding.
     */
    private fun setupViewModel() {

        (this as BaseActivity<ActivityProfileBinding>).getActivityComponent().inject(this)
        editProfileViewModel =
            ViewModelProviders.of(this@ProfileActivity, viewModelFactory).get(EditProfileViewModel::class.java)
        binding = bindViewData()
        binding.viewModel = editProfileViewModel
    }

    /**
     * Loads the settings state from SessionManager into the switches and then attaches their
     * listeners. Because the checked states are set before any listener exists, those initial
     * assignments do not write anything back. It then starts the profile and title loads and sets
     * up the menu colour list.
     */
    @SuppressLint("SetTextI18n")
    private fun initUI() {
        // Draws the stored background image, if one is set, after turning its storage key into a
        // loadable URL.
        if(!TextUtils.isEmpty(sessionManager.backGroundImage)){
            val bucketName=Utils.getPrivateUrlFromAWS(sessionManager,sessionManager.backGroundImage)
            GlideApp.with(this)
                .load(bucketName)
                .apply(RequestOptions.overrideOf(500))
                .into(ivUploadBackground)
        }

        Utils.showHidePoweredBy(sessionManager.isPoweredBy, tvPoweredBy)
        setEninIcon()
        openEninMenu()
        setVersion()
        // Resources.getColor(int, Theme) exists only from API 23, so older devices get the same
        // white colour by parsing its hex string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tvPoweredBy.setTextColor(resources.getColor(android.R.color.white, null))
            tvAppVersion.setTextColor(resources.getColor(android.R.color.white, null))
        } else {
            tvPoweredBy.setTextColor(Color.parseColor("#ffffffff"))
            tvAppVersion.setTextColor(Color.parseColor("#ffffffff"))
        }

        tvPersonalDetail.isSelected = true

        switchProfile.isChecked = sessionManager.isShowWelcome

        switchPowerBy.isChecked = sessionManager.isPoweredBy

        switchCaptureSS.isChecked = sessionManager.isCaptureSS

        switchCountBtns.isChecked = sessionManager.isShowCount

        switchCurrencySymbol.isChecked = sessionManager.isShowCurrencySymbol

        swCBFilterToggle.isChecked = sessionManager.cbFilterToggle

        swShowBalance.isChecked = sessionManager.showBal

        swShowHideTimeStamp.isChecked = sessionManager.hideShowTimeStamp
        // The timestamp switch only updates this field, which is sent with the next save; unlike
        // the other switches, it does not store its value in SessionManager.
        hideShowTimeStamp = if (sessionManager.hideShowTimeStamp) 1 else 0

        etPhoneNumberOtp.isEnabled = false

        // A subscription flag of 1 shows the active text on a green background. Any other value
        // shows the inactive text on a red background.
        tvUserSubscribe.text =
            getString(if (sessionManager.isSubscribe == 1) R.string.active else R.string.inactive)
        tvUserSubscribe.background = if (sessionManager.isSubscribe == 1)
            ContextCompat.getDrawable(this, R.drawable.bg_green_shade) else
            ContextCompat.getDrawable(this, R.drawable.bg_red)

        editProfileViewModel.getUserProfile(sessionManager.userId)
        setivAddButtonClickAction()
        etDocumentType.isClickable = false
        setClickFalse(etCountry)
        setClickFalse(etState)
        setClickFalse(etCity)
        setClickFalse(etPhoneNumber)
        ivSave.visibility = View.VISIBLE
        tvToolBarTitle.text = getString(R.string.profile)
        ivBack.setOnClickListener(this)
        ivSave.setOnClickListener(this)
        // A CompoundButton keeps only one checked-change listener. For these three switches, the
        // lambdas set just below therefore replace the activity listener set here.
        swCBFilterToggle.setOnCheckedChangeListener(this)
        swShowBalance.setOnCheckedChangeListener(this)
        swShowHideTimeStamp.setOnCheckedChangeListener(this)
        swShowHideTimeStamp.setOnCheckedChangeListener { compoundButton, isChecked ->
            hideShowTimeStamp = if (isChecked) 1 else 0
        }
        swCBFilterToggle.setOnCheckedChangeListener { compoundButton, isChecked ->
            sessionManager.cbFilterToggle = isChecked
        }
        swShowBalance.setOnCheckedChangeListener { compoundButton, isChecked ->
            sessionManager.showBal = isChecked
        }

        // The count switches row is shown only when the session flag equals 1; otherwise it keeps
        // its layout visibility.
        if (sessionManager.dashBoardHideShow == 1)
            llCountOnOff.visibility = View.VISIBLE

        switchProfile.setOnCheckedChangeListener { _, isChecked -> sessionManager.setShowWelcome(isChecked) }

        switchCountBtns.setOnCheckedChangeListener { _, isChecked -> sessionManager.setCount(isChecked) }

        switchCurrencySymbol.setOnCheckedChangeListener { _, isChecked -> sessionManager.setCurrencySymbol(isChecked) }

        // Hides or shows the powered-by label right away and stores the choice.
        switchPowerBy.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                tvPoweredBy.visibility = View.VISIBLE
                sessionManager.setPoweredBy(isChecked)
            } else {
                tvPoweredBy.visibility = View.GONE
                sessionManager.setPoweredBy(isChecked)
            }
        }

        // When screenshots are allowed, FLAG_SECURE is cleared. When they are not, FLAG_SECURE is
        // set, which blocks screenshots and hides the window content in the recent-apps view.
        switchCaptureSS.setOnCheckedChangeListener { _, isChecked ->
            sessionManager.setCaptureSS(isChecked)
            if (isChecked) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            } else {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
            }
        }
        fname = etFirstName.text.toString().trim()
        lname = etLastName.text.toString().trim()
        setSelectedColor()
        // The adapter is given this activity as its click listener, so tapping a colour row calls
        // onItemClick(position), which opens the colour picker.
        rvMenuAmountColor.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        amountColorChooserAdapter = AmountColorChooserAdapter(sessionManager, this)
        rvMenuAmountColor.adapter = amountColorChooserAdapter
        editProfileViewModel.getTitle()

        // The address tab header is shown only when the user status is not 0 and the selected
        // branch's approveOpeningBalance is not 0. onBackPressed checks the same two values.
        if (sessionManager.userStatus == 0) {
            tvAddress.visibility = View.GONE
        } else {
            if (sessionManager.selectedBranch.approveOpeningBalance == 0) {
                tvAddress.visibility = View.GONE
            } else {
                tvAddress.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Colours the two swatches from the stored strings. Color.parseColor expects the #RRGGBB or
     * #AARRGGBB form that openColorPicker writes.
     */
    private fun setSelectedColor() {
        ivCIHLiveColor.setBackgroundColor(
            Color.parseColor(sessionManager.liveColor)
        )
        ivCIHDraftColor.setBackgroundColor(
            Color.parseColor(sessionManager.draftColor)
        )
    }

    private fun setClickFalse(myEdittext: EditText) {
        myEdittext.isClickable = true
    }

    /**
     * Switches between the personal, address and settings panels and records the tab in clickTab.
     * The aliases header leaves clickTab unchanged and opens NewAliasesActivity with no transition
     * animation. The two colour swatches open the picker for their own colour.
     */
    fun changeView(view: View) {
        if (view == tvPersonalDetail) {
            clickTab = 1
            tvMyAliases.isSelected = false
            tvPersonalDetail.isSelected = true
            tvAddress.isSelected = false
            llAddress.visibility = View.GONE
            llPersonal.visibility = View.VISIBLE
            tvSettings.isSelected = false
            llSettings.visibility = View.GONE
        } else if (view == tvAddress) {
            clickTab = 2
            tvMyAliases.isSelected = false
            tvPersonalDetail.isSelected = false
            tvAddress.isSelected = true
            llAddress.visibility = View.VISIBLE
            llPersonal.visibility = View.GONE
            tvSettings.isSelected = false
            llSettings.visibility = View.GONE
        } else if (view == tvSettings) {
            clickTab = 3
            tvMyAliases.isSelected = false
            tvSettings.isSelected = true
            tvAddress.isSelected = false
            tvPersonalDetail.isSelected = false
            llAddress.visibility = View.GONE
            llPersonal.visibility = View.GONE
            llSettings.visibility = View.VISIBLE
        } else if (view == tvMyAliases) {
            tvMyAliases.isSelected = true
            tvSettings.isSelected = false
            tvAddress.isSelected = false
            tvPersonalDetail.isSelected = false
            llAddress.visibility = View.GONE
            llPersonal.visibility = View.GONE
            llSettings.visibility = View.VISIBLE
            startActivity(Intent(this, NewAliasesActivity::class.java))
            overridePendingTransition(0, 0)
        } else if (view == ivCIHLiveColor) {
            openColorPicker("live_balance", 0)
        } else if (view == ivCIHDraftColor) {
            openColorPicker("Draft", 0)
        }
    }

    /**
     * The value from the adapter reaches openColorPicker as the menu id. An empty name tells the
     * picker to use the id branch.
     */
    override fun onItemClick(position: Int) {
        openColorPicker("", position)
    }

    override fun onItemClick(i: Int, name: String) {

    }

    override fun onItemClick(
        i: Int,
        name: String,
        mobileNumber: String
    ) {

    }

    override fun onItemClickAccountHead(sortBy: Int, id: Int, name: String) {

    }

    override fun onItemClick(branch: Branch, isEdit: Boolean) {
    }

    override fun onRegisterTypeClick(
        id: Int,
        name: String,
        merchantId: Int,
        agentTypeId: Int,
        agentTypeSlug: String
    ) {
    }

    override fun onViewRemark(
        remark: String,
        clarification: String,
        remarkDate: String,
        clarificationDate: String,
        userName: String
    ) {

    }

    /**
     * Opens a colour wheel dialog. The chosen ARGB int is stored in SessionManager as a hex
     * string. A non-empty nbDraft ("live_balance" or "Draft") updates one of the two header
     * swatches; any other non-empty name does nothing. An empty name matches `id` against the
     * fixed menu ids. Those stored strings are what genarteCloseDateJSONArray sends on the next
     * save.
     */
    private fun openColorPicker(nbDraft: String?, id: Int) {

        ColorPickerDialogBuilder
            .with(this)
            .setTitle("Choose color")
            .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
            .density(12)
            .setOnColorSelectedListener(OnColorSelectedListener { })
            .setPositiveButton("ok", ColorPickerClickListener { dialog, selectedColor, allColors ->

                if (!TextUtils.isEmpty(nbDraft)) {
                    when (nbDraft) {
                        "live_balance" -> {
                            // The ARGB int is written as eight zero-padded hex digits. For example,
                            // 0xFF3366CC becomes "#ff3366cc", the #AARRGGBB form Color.parseColor
                            // reads back.
                            sessionManager.liveColor = "#" + String.format("%08x", selectedColor)
                            ivCIHLiveColor.setBackgroundColor(
                                Color.parseColor(sessionManager.liveColor)
                            )
                            // Marks which header colour the user changed, next to the colour value
                            // itself.
                            sessionManager?.liveColorUpdated = true
                        }
                        "Draft" -> {
                            sessionManager.draftColor = "#" + String.format("%08x", selectedColor)
                            ivCIHDraftColor.setBackgroundColor(
                                Color.parseColor(sessionManager.draftColor)
                            )
                            sessionManager?.draftColorUpdated = true
                        }
                        else -> {

                        }
                    }
                } else {
                    // sub menu ids of the dashboard amount entries
                    when (id) {
                        // An id that matches none of these cases stores nothing, but the list
                        // below is still refreshed.
                        78 -> {
                            sessionManager.mmColor = "#" + String.format("%08x", selectedColor)
                        }
                        64 -> {
                            sessionManager.pvColor = "#" + String.format("%08x", selectedColor)
                        }
                        65 -> {
                            sessionManager.gullakColor = "#" + String.format("%08x", selectedColor)
                        }
                        74 -> {
                            sessionManager.receiptColor = "#" + String.format("%08x", selectedColor)
                        }

                        75 -> {
                            sessionManager.ibColor = "#" + String.format("%08x", selectedColor)
                        }
                        76 -> {
                            sessionManager.cdbColor = "#" + String.format("%08x", selectedColor)
                        }
                        63 -> {
                            sessionManager.wbColor = "#" + String.format("%08x", selectedColor)
                        }
                    }
                    // Redraws the colour list after the pick.
                    amountColorChooserAdapter.updateMenu(arrMenu)
                    amountColorChooserAdapter.notifyDataSetChanged()
                }
            }
            )
            .setNegativeButton("cancel", DialogInterface.OnClickListener { _, _ -> })
            .build()
            .show()
    }

    /**
     * Back steps through the tabs before leaving the screen. From the address panel it goes to the
     * personal panel. From settings it goes to the address panel if the address tab is available,
     * using the same user-status and approveOpeningBalance tests as initUI, and otherwise to the
     * personal panel. From the personal panel it finishes the activity.
     */
    override fun onBackPressed() {
        if (llAddress.visibility == View.VISIBLE) {
            tvPersonalDetail.isSelected = true
            tvAddress.isSelected = false
            llAddress.visibility = View.GONE
            llPersonal.visibility = View.VISIBLE
            tvSettings.isSelected = false
            llSettings.visibility = View.GONE
        } else if (llSettings.visibility == View.VISIBLE) {
            if (llAddress.visibility == View.GONE && llSettings.visibility == View.VISIBLE) {
                if (sessionManager.userStatus == 0) {
                    tvAddress.isSelected = false
                    llAddress.visibility = View.GONE
                    llPersonal.visibility = View.VISIBLE
                    tvPersonalDetail.isSelected = true
                    tvSettings.isSelected = false
                    llSettings.visibility = View.GONE
                    return
                } else {
                    if (sessionManager.selectedBranch.approveOpeningBalance == 0) {
                        tvAddress.isSelected = false
                        llAddress.visibility = View.GONE
                        llPersonal.visibility = View.VISIBLE
                        tvPersonalDetail.isSelected = true
                        tvSettings.isSelected = false
                        llSettings.visibility = View.GONE
                        return
                    } else {
                        tvAddress.isSelected = true
                        llAddress.visibility = View.VISIBLE
                        tvPersonalDetail.isSelected = false
                        llPersonal.visibility = View.GONE
                        tvSettings.isSelected = false
                        llSettings.visibility = View.GONE
                        return
                    }
                }
            }
            tvAddress.isSelected = true
            llAddress.visibility = View.VISIBLE
            tvPersonalDetail.isSelected = false
            llPersonal.visibility = View.GONE
            tvSettings.isSelected = false
            llSettings.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Restores the tab header highlight from clickTab when the screen comes back, for example
     * after NewAliasesActivity. The panels' visibility is left as it was.
     */
    override fun onResume() {
        super.onResume()
        when {
            clickTab == 1 -> {
                tvPersonalDetail.isSelected = true
                tvAddress.isSelected = false
                tvSettings.isSelected = false
                tvMyAliases.isSelected = false
            }
            clickTab == 2 -> {
                tvAddress.isSelected = true
                tvPersonalDetail.isSelected = false
                tvSettings.isSelected = false
                tvMyAliases.isSelected = false
            }
            clickTab == 3 -> {
                tvSettings.isSelected = true
                tvPersonalDetail.isSelected = false
                tvAddress.isSelected = false
                tvMyAliases.isSelected = false
            }
        }
    }

    /**
     * Results with any code other than RESULT_OK are ignored. That includes a cancelled pick,
     * which leaves the freshly named target file uncreated.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {

                // picked from gallery
                105 -> {
                    if (data != null) {

                        // The picked image's content URI, which is read through the
                        // ContentResolver.
                        val selectedImage = data.data
                        if (selectedImage != null) {
                            try {
                                val inputStream: InputStream? =
                                    this@ProfileActivity.contentResolver.openInputStream(
                                        selectedImage!!
                                    )
                                // The target file is the one chooseFromGallery just named for the
                                // current `type`.
                                val file: File
                                when (type) {
                                    1 -> {
                                        file = docFile!!
                                    }
                                    120 -> {
                                        file = logoFile!!
                                    }
                                    else -> {
                                        file = profileFile!!
                                    }
                                }

                                // Creates the storage folder when the target file does not exist
                                // yet, so FileOutputStream can create the file inside it.
                                if (!file.exists()) {
                                    val path = Constants.FILE_PATH
                                    val direct = File(path)
                                    direct.mkdirs()
                                }

                                val file1: File
                                when (type) {
                                    1 -> {
                                        file1 = docFile!!
                                    }
                                    120 -> {
                                        file1 = logoFile!!
                                    }
                                    else -> {
                                        file1 = profileFile!!
                                    }
                                }
                                // Both use blocks close their streams, even when the copy throws.
                                inputStream.use {
                                    val fos: OutputStream = FileOutputStream(file1)
                                    fos.use {
                                        if (inputStream != null) {
                                            copyInputStream(inputStream!!, fos)
                                        }
                                    }
                                }
                                // Rotates the copied JPEG upright in place and shows it in the
                                // matching preview.
                                applyExifInterface(file.absolutePath)
                            } catch (e: FileNotFoundException) {
                                e.printStackTrace()
                                deletePickedFile()
                            } catch (e: IOException) {
                                e.printStackTrace()
                                deletePickedFile()
                            }

                        }
                    }
                }

                // taken with the camera
                101 -> {

                    // The camera wrote straight into this file through EXTRA_OUTPUT, so only the
                    // rotation and the preview remain.
                    val file: File
                    when (type) {
                        1 -> {
                            file = docFile!!
                        }
                        120 -> {
                            file = logoFile!!
                        }
                        else -> {
                            file = profileFile!!
                        }
                    }
                    applyExifInterface(file.absolutePath)
                }

                // item chosen in DifferentListActivity
                111 -> {
                    // Fills one field and its id from the list pick. A missing "id" becomes 0, and
                    // a "type" that matches no case changes nothing.
                    if (data != null) {
                        val type: Int = data.getIntExtra("type", 0)
                        val id: Int = data.getIntExtra("id", 0)
                        val title: String? = data.getStringExtra("name")
                        when (type) {

                            4 -> {
                                etState.setText(title)
                                stateId = id
                            }
                            3 -> {
                                etCountry.setText(title)
                                countryId = id
                            }

                            1 -> {
                                etDocumentType.setText(title)
                                documentTypeId = id
                            }

                            5 -> {
                                etCity.setText(title)
                                cityId = id
                            }
                            114 -> {
                                Log.i("CODE_TITLE_TYPE", "" + id)
                                titleId = id
                                etTitle.setText(title)
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Copies the whole stream in chunks of up to 1024 bytes until read returns -1. For example, a
     * 2500-byte stream is written as 1024, 1024 and 452 bytes. Neither stream is closed here; the
     * caller's use blocks do that.
     */
    private fun copyInputStream(inputStream: InputStream, out: OutputStream) {

        val buffer = ByteArray(1024)
        var read: Int

        read = inputStream.read(buffer)
        while (read != -1) {
            out.write(buffer, 0, read)
            read = inputStream.read(buffer)
        }
    }

    /**
     * Deletes the target file for the current `type`. The safe calls skip a file that was never
     * created.
     */
    private fun deletePickedFile() {
        when (type) {
            1 -> docFile?.delete()
            120 -> logoFile?.delete()
            else -> profileFile?.delete()
        }
    }

    private fun selectImage() {
        // The background image offers three entries and the others offer one. For the background,
        // item 0 takes a photo, item 1 goes to the gallery flow and item 2 removes the background.
        // The single entry of the others goes to the gallery flow.
        val options = if (type == 120) arrayOf<CharSequence>(getString(R.string.take_photo), getString(R.string.attach), getString(R.string.remove_bg))
        else arrayOf<CharSequence>(getString(R.string.attach))
        val builder = AlertDialog.Builder(this)
        // The dialog title follows the same three-way `type` choice as the files.
        builder.setTitle(when (type) {
            1 -> getString(R.string.upload_document)
            120 -> getString(R.string.upload_background)
            else -> getString(R.string.upload_profile_image)
        })
        builder.setItems(options) { dialog, item ->
            if (item == 0 && type == 120) {
                isCameraPermissionGranted()
            } else if (item == 0 || item == 1) {
                isReadWritePermissionGranted()
            } else if (item == 2) {
                removeBackGround()
            }
        }
        builder.show()
    }

    /**
     * Clears the stored background only when one is set. Loading an empty model clears Glide's
     * current image from the view, and the upload drawable is then shown as its background.
     */
    private fun removeBackGround() {
        if(!TextUtils.isEmpty(sessionManager.backGroundImage)) {
            sessionManager.backGroundImage = ""
            GlideApp.with(this)
                .load("")
                .apply(RequestOptions.overrideOf(500))
                .into(ivUploadBackground)
            ivUploadBackground.setBackgroundResource(R.drawable.upload)
        }
    }

    /**
     * The camera flow needs both CAMERA and WRITE_EXTERNAL_STORAGE. Below API 23 these are granted
     * at install, so the photo is taken at once; otherwise a missing grant triggers request code
     * 102.
     */
    private fun isCameraPermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this@ProfileActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this@ProfileActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                takePicture()
            } else {
                ActivityCompat.requestPermissions(this,
                        arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        102)
            }
        } else {
            takePicture()
        }
    }

    /**
     * Names a new timestamped JPEG for the current target and asks the camera app to write into
     * it. From API 24 the file is shared through FileProvider, whose authority string must match a
     * provider declared in the manifest. When external storage is not mounted, a fixed content URI
     * is used instead.
     */
    private fun takePicture() {

        val state = Environment.getExternalStorageState()
        if (type == 1)
            docFile = File(Constants.FILE_PATH, "" + System.currentTimeMillis() + ".jpeg")
        else if (type == 120) logoFile = File(Constants.FILE_PATH, "" + System.currentTimeMillis() + ".jpeg")
        else
            profileFile = File(Constants.FILE_PATH, "" + System.currentTimeMillis() + ".jpeg")

        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Lets the camera app use the content URI passed as EXTRA_OUTPUT.
        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            fileUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (Environment.MEDIA_MOUNTED == state) {
                    FileProvider.getUriForFile(this, "com.bre.provider", when (type) {
                        1 -> docFile!!

                        120 -> logoFile!!

                        else -> profileFile!!
                    })
                } else {
                    Uri.parse("content://com.piggycoin")
                }
            } else {
                if (Environment.MEDIA_MOUNTED == state) {
                    val temp = when (type) {
                        1 -> docFile!!

                        120 -> logoFile!!

                        else -> profileFile!!
                    }
                    Uri.fromFile(temp)
                } else {
                    Uri.parse("content://com.piggycoin")
                }
            }
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
            cameraIntent.putExtra("return-data", true)
            // Sent with the camera intent. onActivityResult reads the activity's own `type` field
            // to choose the file.
            cameraIntent.putExtra("type", type)
            cameraIntent.putExtra("android.intent.extra.screenOrientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            startActivityForResult(cameraIntent, 101)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Gallery picks need both storage permissions from API 23; a missing grant triggers request
     * code 106.
     */
    private fun isReadWritePermissionGranted() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                chooseFromGallery()
            } else {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 106)
            }
        } else {
            chooseFromGallery()
        }
    }

    /**
     * Names a new timestamped target file for the current `type`, so each pick overwrites no
     * earlier file. It then opens the image picker, and the result arrives as request 105.
     */
    private fun chooseFromGallery() {
        val state = Environment.getExternalStorageState()
        if (type == 1)
            docFile = File(Constants.FILE_PATH, "" + System.currentTimeMillis() + ".jpeg")
        else if (type == 120) logoFile = File(Constants.FILE_PATH, "" + System.currentTimeMillis() + ".jpeg")
        else profileFile = File(Constants.FILE_PATH, "" + System.currentTimeMillis() + ".jpeg")
        fileUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(this, "com.bre.provider", when (type) {
                1 -> docFile!!

                120 -> logoFile!!

                else -> profileFile!!
            })
        } else {
            if (Environment.MEDIA_MOUNTED == state) {
                Uri.fromFile(when (type) {
                    1 -> docFile!!

                    120 -> logoFile!!

                    else -> profileFile!!
                })
            } else {
                Uri.parse("content://com.piggycoin")
            }
        }

        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        startActivityForResult(intent, 105)
    }

    /**
     * Rewrites the JPEG at `path` so it shows upright. The EXIF orientation is mapped to degrees:
     * for example ORIENTATION_ROTATE_90 gives 90, so a 4000x3000 bitmap is saved as 3000x4000. Any
     * other tag value gives 0, and the image is re-encoded unrotated. A file that cannot be
     * decoded returns early with no preview. The result then goes to the document preview, the
     * background prompt, or the profile preview, according to `type`.
     */
    private fun applyExifInterface(path: String) {
        try {
            val exif = ExifInterface(path)
            val orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            var rotate = 0
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_270 -> rotate = 270
                ExifInterface.ORIENTATION_ROTATE_180 -> rotate = 180
                ExifInterface.ORIENTATION_ROTATE_90 -> rotate = 90
            }
            val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options()) ?: return
            val matrix = Matrix()
            matrix.postRotate(rotate.toFloat())
            val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            val fileOutputStream = FileOutputStream(path)
            // Re-encodes the bitmap at full JPEG quality over the same path. Bitmap.compress
            // writes no EXIF orientation tag, so a second pass does not rotate the file again.
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
            fileOutputStream.close()
            rotatedBitmap.recycle()
            if (type == 1)
                GlideApp.with(this)
                        .load(path)
                        .apply(RequestOptions.overrideOf(500))
                        .into(ivUploadDoc)
            else if (type == 120) {
                askForChangeBg(path, this)
            }
            else
                GlideApp.with(this)
                        .load(path)
                        .apply(RequestOptions.overrideOf(500))
                        .into(ivProfileImage)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Asks before making the picked image the background. On confirm, it stores the local file
     * path as the session background and reloads the view through the same URL conversion that
     * initUI uses.
     */
    private fun askForChangeBg(path: String, context: Context) {
        // Captured here because the dialog object below has its own scope.
        val uploadBackground = ivUploadBackground

        object : CustomAlertDialog(this, Utils.getMsg("msg_change_bg"),
                getString(R.string.yes), getString(R.string.no)) {

            override fun onBtnClick(id: Int) {
                // Confirmation is detected by comparing the clicked id with the id of the view
                // named btnPos; any other button does nothing.
                if (id == findViewById<CustomTextView>(R.id.btnPos).id) {
                    sessionManager.backGroundImage = path
                    val bucketName=Utils.getPrivateUrlFromAWS(sessionManager,path)
                    GlideApp.with(context)
                        .load(bucketName)
                        .apply(RequestOptions.overrideOf(500))
                        .into(uploadBackground)
                    showMsg(Utils.getMsg("background_changed"))
                }
            }
        }.show()
    }

    /**
     * Both requests ask for two permissions, so when results are present, indexes 0 and 1 are
     * read. An empty result array, as from an interrupted request, does nothing. When a permission
     * was denied and the system still allows a rationale, the request is repeated. Otherwise the
     * app's system settings page opens, so the user can grant it by hand.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {

        when (requestCode) {

            // camera permissions
            102 -> {
                if (grantResults.isNotEmpty() && grantResults?.get(0) == PackageManager.PERMISSION_GRANTED && grantResults?.get(1) == PackageManager.PERMISSION_GRANTED) {
                    // With camera and storage granted, the document scanner opens with the
                    // session's storage settings as extras, under request code 107.
                    startActivityForResult(Intent(this, DocScannerMainActivity::class.java)
                            .putExtra("is_finish", true)
                            .putExtra("s3_key", sessionManager.s3Key)
                            .putExtra("s3_secret", sessionManager.s3Secret)
                            .putExtra("s3_bucket", sessionManager.s3Bucket)
                            .putExtra("s3_bucket_sub_folder", sessionManager.s3BucketSubFolder),
                            107
                    )
                } else if (grantResults.isNotEmpty()) {

                    if (grantResults[0] == PackageManager.PERMISSION_DENIED || grantResults[1] == PackageManager.PERMISSION_DENIED) {
                        if (shouldShowRequestPermissionRationale(if (grantResults[0] == PackageManager.PERMISSION_DENIED) permissions[0] else permissions[1])) {
                            isCameraPermissionGranted()
                        } else {
                            @Suppress("DEPRECATION") val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            val uri = Uri.fromParts("package", packageName, null)
                            intent.data = uri
                            startActivity(intent)
                        }
                    } else {
                        isCameraPermissionGranted()
                    }
                }
            }

            // storage permissions
            106 -> {
                // With both storage permissions granted, the gallery flow continues at once.
                if (grantResults.isNotEmpty() && grantResults?.get(0) == PackageManager.PERMISSION_GRANTED && grantResults?.get(1) == PackageManager.PERMISSION_GRANTED) {
                    chooseFromGallery()
                } else if (grantResults.isNotEmpty()) {

                    if (grantResults[0] == PackageManager.PERMISSION_DENIED || grantResults[1] == PackageManager.PERMISSION_DENIED) {
                        if (shouldShowRequestPermissionRationale(if (grantResults[0] == PackageManager.PERMISSION_DENIED) permissions[0] else permissions[1])) {
                            isReadWritePermissionGranted()
                        } else {
                            @Suppress("DEPRECATION") val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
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
     * Releases the view model before the activity itself is torn down.
     */
    override fun onDestroy() {
        editProfileViewModel.onDestroy()
        super.onDestroy()
    }

    /**
     * Acts only while onChangeSwMpin is 1. It asks for confirmation, using wording chosen by
     * set_mpin. Yes runs the active or inactive handler according to the new checked state; No
     * resets set_mpin to 0.
     */
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        if (onChangeSwMpin == 1) {
            object : CustomAlertDialog(this, Utils.getMsg(if (set_mpin == 1) "msg_inactive_mpin" else "msg_active_mpin"),
                    getString(R.string.yes), getString(R.string.no)) {

                override fun onBtnClick(id: Int) {
                    if (id == findViewById<CustomTextView>(R.id.btnPos).id) {
                        if (isChecked) switchActiveStatus() else switchInactiveStatus()
                    } else if (id == findViewById<CustomTextView>(R.id.btnNeg).id) {
                        switchStatus()
                    }
                }
            }.show()
        }
    }

    private fun switchActiveStatus() {
        // Opens the MPIN screen only when the stored MPIN is not exactly four characters long.
        if (mpin.length != 4) MpinActivity.startActivity(this, ArrayList(), "", false, 4)
    }

    private fun switchInactiveStatus() {
        set_mpin = 0
    }

    private fun switchStatus() {
        set_mpin = 0
    }

    /**
     * Collects every stored colour string under a fixed key, so each save variant sends the full
     * colour set. The result is a JSON object, not an array.
     */
    private fun genarteCloseDateJSONArray(): JSONObject {
        val json = JSONObject()

        json.put("NetBalance", sessionManager.liveColor)
        json.put("DraftBalance", sessionManager.draftColor)
        json.put("CrcptG", sessionManager.gullakColor)
        json.put("CrcptO", sessionManager.receiptColor)
        json.put("Ctfr-IB", sessionManager.ibColor)
        json.put("CDB", sessionManager.cdbColor)
        json.put("Ctfr-MM", sessionManager.mmColor)
        json.put("CexpWB", sessionManager.wbColor)
        json.put("CexpPV", sessionManager.pvColor)


        Log.i("ARRAY===>", "" + json)
        return json
    }

    /**
     * Copies each title entry into a new CommonData, with its id stored in user_id. Entries are
     * appended, not replaced, so every call adds to merchantTitle.
     */
    override fun onGetTitle(gettitle: ArrayList<CommonData>) {

        for (value in gettitle) {
            val commonData = CommonData()

            commonData.user_id = value.id
            commonData.title = value.title
            merchantTitle.add(commonData)

        }
    }
}
