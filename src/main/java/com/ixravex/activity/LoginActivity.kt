/*
 * Runs the login screen: it collects credentials or a social sign-in, hands them to
 * LoginViewModel, and reacts to the LoginView callbacks that the view model sends back. A password
 * login first passes through a RECEIVE_SMS permission check, and both outcomes of that check end
 * in loginViewModel.login with the stored or freshly fetched push token. Social sign-ins (Google
 * with request code 100, the "linkedin" result with code 110) fill the profile fields and call
 * socialLogin. onLoginSuccess writes the new session into SessionManager. It then goes to the MPIN
 * screen, to a group-membership check chain (checkAddUserInGroup, onCheckAddUserInGroup,
 * onAddUserInGroupSuccess, onInsertMyAccountDataForInGroup), or straight to HomeActivity. diffUser
 * and userMenu carry state between those steps.
 */
package com.ixravex.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.InputType
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.request.RequestOptions
import com.facebook.CallbackManager
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.ixravex.R
import com.ixravex.application.PiggycoinApplication
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.ActivityLoginBinding
import com.ixravex.model.HelpData
import com.ixravex.model.MenuData
import com.ixravex.model.MpinData
import com.ixravex.module.GlideApp
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.MyAccount
import com.ixravex.roomDB.entity.Settings
import com.ixravex.roomDB.entity.User
import com.ixravex.uiView.LoginView
import com.ixravex.utils.CustomAlertDialog
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.LoginViewModel

import kotlinx.android.synthetic.main.activity_login.*

import javax.inject.Inject

/*
* Activity provide login functionalities
* */
class LoginActivity : BaseActivity<ActivityLoginBinding>(), LoginView,
    GoogleApiClient.OnConnectionFailedListener,
    GoogleApiClient.ConnectionCallbacks {

    private lateinit var activityLoginBinding: ActivityLoginBinding
    /**
     * Toggle state for the password reveal control: 0 means masked and 1 means shown; openScreen
     * flips it on each tap.
     */
    private var showPasswordCount = 0
    private lateinit var callbackManager: CallbackManager
    private lateinit var loginManager: LoginManager
    /**
     * firstName through profileUrl are filled by handleSignInResult or fetchLinkedInData. They are
     * read back by socialLogin and by onRegisterWithSocial. Values from an earlier sign-in stay in
     * place when a later one lacks them.
     */
    var firstName ="";
    var lastName ="";
    var email ="";
    var providerId ="";
    var profileUrl="";
    /**
     * Built once in initializeGoogleApi and rebuilt in each onStart; googleSignIn and onStop use
     * whichever instance was assigned last.
     */
    private lateinit var mGoogleApiClient: GoogleApiClient
    private lateinit var gso: GoogleSignInOptions
    var dialogAlert: Dialog? = null
    /**
     * Copy of the token fetched by checkFirebaseToken. It is the fallback when SessionManager has
     * none at login time.
     */
    private var firebaseToken = ""
    /**
     * ID of the user who was signed in before this login, captured in onLoginSuccess before the
     * session is overwritten.
     */
    internal var lastLoginUserId: Int =0
    private var lastLoginUserName: String =""
    /**
     * Set in onLoginSuccess when the account that just logged in differs from the previous one or
     * the local DB is empty. It is passed on to Home or MPIN, and it decides whether group
     * accounts are inserted locally.
     */
    var diffUser =false
    /**
     * Menu of the logged-in user, kept so the asynchronous group callbacks can still open
     * HomeActivity with it.
     */
    var userMenu = ArrayList<MenuData>()
    lateinit var loginViewModel: LoginViewModel

    @Inject
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    companion object {
        /* method used to start activity */
        fun startActivity(activity: Activity, fromExisting: Int) {
            val intent = Intent(activity, LoginActivity::class.java)
            //If Account already exist then show only Login otherwise it will show login with Skip button
            intent.putExtra("EXISTING_ACC", fromExisting)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        }

        /**
         * Starts login as a fresh task, clearing all earlier activities. The skip flag makes
         * getData turn the form into a phone-number verification form.
         */
        fun startActivity(activity: Activity, skip: Boolean) {
            val intent = Intent(activity, LoginActivity::class.java)
            intent.putExtra("skip", skip)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        }

        /**
         * Same as the Activity overload, but usable from any Context. NEW_TASK is required when
         * the caller is not an activity.
         */
        fun startActivity(context: Context, skip: Boolean) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("skip", skip)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_login

    override fun getViewModel(): LoginViewModel {
        return loginViewModel
    }

    /**
     * Each setting is matched by slug, so if a slug appears more than once the last one written
     * wins. Bucket and sub-folder are stored whatever the head-office ID is.
     */
    override fun onGetSettings(settings: ArrayList<Settings>) {
        for (setting in settings) {
            // S3 credentials are only taken from settings when no head office is set
            if (sessionManager.getHOId() == 0) {
                if (setting.slug == "s3_default_folder") {
                    sessionManager.setS3Slug(setting.data)
                }
                if (setting.slug == "s3_key") {
                    sessionManager.setS3Key(setting.data)
                }
                if (setting.slug == "s3_secret") {
                    sessionManager.setS3Secret(setting.data)
                }
            }
            if (setting.slug == "s3_bucket") {
                sessionManager.setS3Bucket(setting.data)
            }
            if (setting.slug == "s3_bucket_sub_folder") {
                sessionManager.setS3BucketSubFolder(setting.data)
            }
        }
    }

    override fun onSuccessHelpReg(help: HelpData) {
        // Shows the help text with only a positive button. findViewById here resolves on the
        // dialog, so a tap on btnPos closes it.
        object : CustomAlertDialog(this, help.help, getString(R.string.ok), "") {
            override fun onBtnClick(id: Int) {
                if (id == findViewById<CustomTextView>(R.id.btnPos).id) {
                    dismiss()
                }
            }
        }.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first because viewModelFactory is injected and is needed right
        // below to create the view model.
        getActivityComponent().inject(this)
        loginViewModel = ViewModelProviders.of(this, viewModelFactory).get(
            LoginViewModel::class.java
        )
        // The binding receives the view model before any helper runs, since getData and the
        // view-model calls below update views from it.
        activityLoginBinding = bindViewData()
        activityLoginBinding.viewModel = loginViewModel
        checkIMEINumber()
        checkFirebaseToken()
        getData()
        // Also creates callbackManager, which faceBookLogin and onActivityResult depend on.
        initializeGoogleApi()
        skipButton()
        setDeviceIdAndModelName()
        loginViewModel.getSettings()
        setVersion()

       // On API 23 and later the theme-aware getColor overload is used; older devices get the same
       // white by parsing a colour string.
       if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
           tvPoweredBy.setTextColor(resources.getColor(android.R.color.white,null))
           tvAppVersion.setTextColor(resources.getColor(android.R.color.white,null))
       }else{
           tvPoweredBy.setTextColor(Color.parseColor("#ffffffff"))
           tvAppVersion.setTextColor(Color.parseColor("#ffffffff"))
       }

    }

    override fun onLoginSuccess(
            accessToken: String, user: User, provider: String, isChecker: Int, userId: Int,
            isDbEmpty: Boolean, isGroupAccount: Int
    ) {

        // Order matters here: the current session user ID and name are copied into the last-user
        // slots before setUserId and setUserName overwrite them with the new account.
        sessionManager.setGroupId(isGroupAccount)
        sessionManager.setProvider(provider)
        sessionManager.setLastUserId(sessionManager.getUserId())
        sessionManager.setLastUserName(sessionManager.getUserName())
        lastLoginUserId = sessionManager.getUserId()
        lastLoginUserName = sessionManager.getUserName()
        userMenu = user.menu
        sessionManager.setGroupId(isGroupAccount)
        sessionManager.setAccessToken(accessToken)
        sessionManager.setHideShowTimeStamp(user.hide_show_timestamp == 1)
        sessionManager.setIsChecker(isChecker)
        sessionManager.setMerchantId(user.merchant_id)
        sessionManager.setUserId(user.userId)
        sessionManager.setUserName(user.title_name + " " + user.fname + " " + user.lname)

        sessionManager.setLoginType(provider)
        sessionManager.setShortCode(user.receipt_number_prefix)
        sessionManager.setBranchStatus(user.valid_trustcode)
        sessionManager.setUserEmail(user.email)
        sessionManager.setUserProfileUrl(user.profile_image)
        // Example: previous userId 5 and new user.userId 7 gives diffUser true. With previous 7
        // and new 7 and a non-empty DB, diffUser stays at its current value. An empty DB always
        // forces true.
        if (userId > 0 && userId != user.userId) {
            diffUser =true
        }else if (isDbEmpty) {
            diffUser =true
        } else if (userId == 0 && userId != user.userId) {
            diffUser =true
        }

        // The MPIN arrives as text and is stored as an Int only when it is non-empty.
        if (!TextUtils.isEmpty(user.mpin))
            sessionManager.setMpin(user.mpin.toInt())

        sessionManager.setIsMpin(user.set_mpin)

        // An MPIN-enabled account with a four-character PIN is written to the DB first. The result
        // comes back through onMpinSuccess, which opens MpinActivity instead of Home.
        if (user.set_mpin == 1 && user.mpin.toString().length == 4) {
            val mpinData = MpinData()
            mpinData.id = user.userId
            mpinData.mpin = if (!TextUtils.isEmpty(user.mpin)) user.mpin.toInt() else 0
            loginViewModel.addMpinInDB(mpinData, user.menu, true, 2, isGroupAccount)
        } else {
            // Only when switching from a different, previously signed-in user on a group account
            // is group membership checked; the answer arrives in onCheckAddUserInGroup.
            if (lastLoginUserId != 0 && lastLoginUserId != sessionManager.getUserId() && isGroupAccount == 1) {
                loginViewModel.checkAddUserInGroup(lastLoginUserId, sessionManager.getUserId())
            }else{
                HomeActivity.startActivity(this, user.menu, "", true, 2,diffUser)
            }
        }

    }

    override fun onMpinSuccess(menuDataList: ArrayList<MenuData>, fromLogin: Boolean, fromWhere: Int, isGroupAccount: Int) {
        // Reached after addMpinInDB completes; the user must enter the MPIN before reaching the
        // menu.
        MpinActivity.startActivity(this, menuDataList, "", fromLogin, fromWhere, diffUser)
    }

    override fun onLoginWithOTP(user: User, provider: String) {
        // The whole User is passed as a Parcelable under the key "user_id", together with the
        // provider, so the OTP screen can finish the login.
        val bundle = Bundle()
        bundle.putParcelable("user_id", user)
        bundle.putString("provider", provider)
        OTPActivity.startActivity(this, bundle)
    }

    override fun onSkip() {
        startActivity(Intent(this, MybookActivity::class.java))
        overridePendingTransition(0, 0)
    }

    override fun onLogin() {
        // A password login never calls login directly; it first passes through the SMS permission
        // check.
        checkSMSReceivePermission()
    }

    override fun onRegisterWithSocial(userId: Int, provider: String) {
        // Pre-fills registration with the profile collected by the last social sign-in, plus the
        // user ID that the view model returned.
        val bundle = Bundle()
        bundle.putString("fname", firstName)
        bundle.putString("lname", lastName)
        bundle.putString("email",email)
        bundle.putString("provider",provider)
        bundle.putInt("user_id", userId)
        RegisterActivity.startActivity(this, bundle)
    }

    private fun checkIMEINumber() {
        // Skips all work once an IMEI is stored. If the permission is missing and a rationale is
        // due, no request is made, so the IMEI stays empty until a later launch.
        if (TextUtils.isEmpty(sessionManager.getIMEINumber())) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_PHONE_STATE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.READ_PHONE_STATE
                    )
                ) {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.READ_PHONE_STATE),
                        /*requestId =*/111
                    )
                }
            } else {
                getIMEINumber()
            }
        }
    }

    /**
     * Login goes ahead immediately only if RECEIVE_SMS is already granted. Otherwise request code
     * 113 is used, and onRequestPermissionsResult then logs in whatever the user chose. When a
     * rationale is due, the permission is still requested with the same code.
     */
    private fun checkSMSReceivePermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.RECEIVE_SMS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.RECEIVE_SMS
                )
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.RECEIVE_SMS),
                    /*requestId =*/113
                )
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.RECEIVE_SMS),
                    /*requestId =*/113
                )
            }
        } else {

            // Permission already granted: log in now, preferring the persisted push token over the
            // in-memory copy.
            loginViewModel.login(
                etUser.text.toString(), etPassword.text.toString(),
                if (sessionManager.getFirebaseToken().isNotEmpty()) {
                    sessionManager.getFirebaseToken()
                } else {
                    firebaseToken
                }
            )
        }
    }

    @SuppressLint("NewApi")
    private fun getIMEINumber() {
        try {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_PHONE_STATE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            val manager =
                getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            val imei: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) manager!!.imei else manager!!.deviceId
            sessionManager.setIMEINumber(imei)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 111 is the phone-state request from checkIMEINumber: the IMEI is read only on a grant.
        // 113 is the SMS request: login proceeds whether or not it was granted.
        if (requestCode == 111) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getIMEINumber()
            }
        } else if (requestCode == 113) {
            Log.i("TOKEN1", "" + sessionManager.getFirebaseToken())
            loginViewModel.login(
                etUser.text.toString(), etPassword.text.toString(),
                if (sessionManager.getFirebaseToken().isNotEmpty()) {
                    sessionManager.getFirebaseToken()
                } else {
                    firebaseToken
                }
            )
        }
    }

    private fun checkFirebaseToken() {
        // Fetches a token only when none is persisted. The listener stores it in both
        // SessionManager and the field, so either one can feed login.
        if(TextUtils.isEmpty(sessionManager.getFirebaseToken())) {
            val toke = FirebaseInstanceId.getInstance()
            toke.instanceId.addOnSuccessListener(object : OnSuccessListener<InstanceIdResult> {
                override fun onSuccess(instanceIdResult: InstanceIdResult) {
                    if (sessionManager.getFirebaseToken() != instanceIdResult.token) {
                        Log.d("MyFireBaseMessaging", "onSuccess: " + instanceIdResult.token)
                        sessionManager.setFirebaseToken(instanceIdResult.token)
                        firebaseToken = instanceIdResult.token
                    }
                }
            }).addOnFailureListener { e -> }
                    .addOnCompleteListener { task -> }
                    .addOnCanceledListener { }
        }
    }

    private fun getData() {
        // When the extra is absent, both links keep their layout visibility.
        if (intent.hasExtra("EXISTING_ACC")) {
            if (intent.getIntExtra("EXISTING_ACC", 0) == 1) {
                tvLaterLogin.visibility = View.VISIBLE
                tvSkipNew.visibility = View.GONE
            } else {
                tvLaterLogin.visibility = View.GONE
                tvSkipNew.visibility = View.VISIBLE
            }
        }
        // A tag limit of 0 means none has been fetched yet. getMessages(false, …) returns through
        // ongetErrorMsg, which stores the new limit instead of showing an alert.
        if (sessionManager.getTagLimit() == 0) {
            loginViewModel.getMessages(false, sessionManager.getTagLimit().toString())
        }

        // Loads the head-office logo when one is saved; otherwise, and on load errors, the
        // launcher icon is used.
        if (!TextUtils.isEmpty(sessionManager.getHOLogo())) {
            GlideApp.with(this).load(sessionManager.getHOLogo())
                .apply(RequestOptions.errorOf(R.mipmap.ic_launcher_sat_round))
                .into(ivMerchantLogo)
        } else {
            GlideApp.with(this).load(R.mipmap.ic_launcher_sat_round)
                .apply(RequestOptions.errorOf(R.mipmap.ic_launcher_sat_round))
                .into(ivMerchantLogo)
        }

        // Skip mode hides every password and registration control and relabels the user field for
        // a phone number, so only the phone field and the save button remain.
        if (intent.hasExtra("skip") && intent.getBooleanExtra("skip", false)) {
            ivPassword.visibility = View.GONE
            tvPassword.visibility = View.GONE
            etPassword.visibility = View.GONE
            tvForgotPassword.visibility = View.GONE
            tvRegisterNow.visibility = View.GONE
            tvOr2.visibility = View.GONE
            tvLoginTitle.text = resources.getString(R.string.verification)
            tvLogin.text = resources.getString(R.string.save)
            ivSeller.setImageResource(R.drawable.phone)
            tvUser.text = resources.getString(R.string.phone_number)
            etUser.hint = resources.getString(R.string.type_phone_number)
        } else {
            ivSeller.background = resources.getDrawable(R.drawable.seller, null)
        }
    }

    /**
     * Dispatches taps by comparing the view against each bound widget. Views that match none of
     * the branches do nothing.
     */
    fun openScreen(view: View) {
        if (view == ivTrustHelp) {
            loginViewModel.getHelpRegistration()
        } else if (view == tvLaterLogin) {
            onBackPressed()
        } else if (view == tvForgotPassword) {
            startActivity(Intent(this, ForgotPasswordActivity::class.java))
            overridePendingTransition(0, 0)
        } else if (view == tvBranchOfc || view == tvRegisterNow) {
            startActivity(Intent(this, RegisterActivity::class.java))
            overridePendingTransition(0, 0)

        } else if (view == tvSkipNew || view == tvSkip) {
            // Online, the visitor is registered through the view model with token, IMEI and SDK
            // level. Offline, the skip flag is set locally and the book screen opens at once.
            if (isInternetAvailable()) {
                val token = sessionManager.getFirebaseToken()
                loginViewModel.skipVisitor(token, sessionManager.getIMEINumber(), Build.VERSION.SDK_INT.toString())
            }else{
                sessionManager.setSkip(true)
                startActivity(Intent(this, MybookActivity::class.java))
                overridePendingTransition(0, 0)
            }
        } else if (view == tvPoweredBy || view == tvPoweredByIcon || view == tvPoweredByEnin) {
            startActivity(Intent(this, MybookActivity::class.java))
            overridePendingTransition(0, 0)

        } else if (view == tvPrivacyPolicy || view == tvContact) {
            // Without a connection the tap does nothing. Otherwise the result arrives in
            // privacyPolicyAndContactUs.
            if (isInternetAvailable()) {
                loginViewModel.privacyPolicyAndContactUs()
            }
        } else if (view == tvLoginShowHide) {
            // Changing inputType can reset the EditText typeface, so the asset font is applied
            // again after each change. The cursor is moved to the length of the trimmed text.
            if (showPasswordCount == 0) {
                // variation without TYPE_CLASS_TEXT, so the text is not masked
                etPassword.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD
                tvLoginShowHide.text = resources.getString(R.string.hide)
                showPasswordCount = 1
                etPassword.setSelection(etPassword.text.toString().trim().length)
                val font = Typeface.createFromAsset(this.assets, "bahnschrift.ttf")
                etPassword.typeface = font
            } else if (showPasswordCount == 1) {
                tvLoginShowHide.text = resources.getString(R.string.show)
                etPassword.inputType =
                    InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                showPasswordCount = 0
                etPassword.setSelection(etPassword.text.toString().trim().length)
                val font = Typeface.createFromAsset(this.assets, "bahnschrift.ttf")
                etPassword.typeface = font
            }
        } else if (view == ivGoogle) {
            googleSignIn()
        }
    }

    /**
     * Logs out first so the login dialog appears instead of reusing an old session. The result
     * reaches the callback through onActivityResult and callbackManager.
     */
    private fun faceBookLogin() {
        LoginManager.getInstance().logOut()
        loginManager = LoginManager.getInstance()
        loginManager.registerCallback(callbackManager, FaceBookLoginCallback(this))
        loginManager.logInWithReadPermissions(this, listOf("email", "public_profile"))
    }

    override fun onStart() {
        // Builds a new client, without auto-manage, for the visible period; onStop disconnects it.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()
        mGoogleApiClient = GoogleApiClient.Builder(this)
            .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
            .build()
        mGoogleApiClient.connect()
        super.onStart()
    }

    override fun onStop() {
        mGoogleApiClient.disconnect()
        super.onStop()
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
    }

    override fun onConnectionSuspended(cause: Int) {
    }

    private fun initializeGoogleApi() {
        // The callback manager is created here so that the Facebook request code in
        // onActivityResult has a receiver.
        callbackManager = CallbackManager.Factory.create()
        gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()
        // enableAutoManage ties this client to the activity lifecycle and routes failures to
        // onConnectionFailed.
        mGoogleApiClient =
            GoogleApiClient.Builder(this).enableAutoManage(this, this).addApi(
                Auth.GOOGLE_SIGN_IN_API,
                gso
            ).build()
    }

    private fun googleSignIn() {
        // Signs out before each attempt so the account chooser is shown again. Request code 100 is
        // matched in onActivityResult.
        Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(object : ResultCallback<Status> {
                override fun onResult(it: Status) {
                    val signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient)
                    startActivityForResult(signInIntent, 100)
                }
            })
    }

    private fun handleSignInResult(result: GoogleSignInResult) {
        if (result.isSuccess) {
            sessionManager.setIsGoogleLogin(1)
            val acct = result.signInAccount
            // The display name is split on spaces: "Ana Maria Lopez" gives firstName "Ana" and
            // lastName "Maria". A single word throws on index 1; the exception is caught, and
            // lastName keeps its previous value.
            if (acct?.displayName != null && (acct.displayName.toString() != "" || !TextUtils.isEmpty(acct.displayName.toString()))) {
                firstName = (acct.displayName.toString().split(" "))[0]
                try {
                    lastName = (acct.displayName.toString().split(" "))[1]
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            providerId = acct?.id!!
            if (acct.photoUrl != null && !TextUtils.isEmpty(acct.photoUrl!!.toString())) {
                profileUrl = acct.photoUrl!!.toString()
            }

            // The email is replaced only when the account provides a non-empty one.
            if (acct.email != null && acct.email != "") {
                email = acct.email.toString()
            }
            loginViewModel.socialLogin(profileUrl,email,firstName, lastName,"google",providerId,sessionManager.getFirebaseToken())

        }
    }

    override fun onResume() {
        // Registers this instance on the application object while it is in front; onDestroy clears
        // the reference.
        PiggycoinApplication.getInstance().loginActivity = this
        super.onResume()
    }

    override fun onConnected(bundle: Bundle?) {
        mGoogleApiClient.connect()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Facebook results are forwarded only for the SDK's login request code. Code 100 with
        // RESULT_OK is Google, and code 110 with data is the "linkedin" profile.
        if (requestCode == CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode() ) {
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data)
            handleSignInResult(result)
        }
        if (requestCode == 110 && data != null) {
            fetchLinkedInData(data)
        }
    }

    /*
    * Method used to get linkedin profile data
    * */
    private fun fetchLinkedInData(data: Intent) {
        // Every extra is force-unwrapped, so the result intent must carry all five keys before
        // socialLogin is called with provider "linkedin".
        firstName = data.getStringExtra("firstname")!!
        lastName = data.getStringExtra("lastname")!!
        providerId =data.getStringExtra("id")!!
        profileUrl = data.getStringExtra("imageurl")!!
        email = data.getStringExtra("email")!!
        loginViewModel.socialLogin(profileUrl,email,firstName, lastName,"linkedin",providerId,sessionManager.getFirebaseToken())
    }

    private fun skipButton() {
        // The stored users arrive in onSkipButton, which adjusts the welcome text and the
        // registration links.
        loginViewModel.getUserFromDB()
    }

    override fun onSkipButton(userList: ArrayList<User>) {
        // Touches views, so it is posted to the UI thread. When a user is stored, the first one's
        // name and the session profile image are shown, and registration is hidden.
        runOnUiThread(Runnable {
            if (userList.size > 0) {
                tvLoginTitle.text = getString(R.string.welcome)+" " + userList[0].fname
                if(!TextUtils.isEmpty(sessionManager.getUserProfileUrl())){
                    Utils.loadPrivateAwsUrl(this@LoginActivity,sessionManager,ivProfileImage,sessionManager.getUserProfileUrl())
                }
                tvRegisterNow.visibility = View.GONE
                tvOr2.visibility = View.GONE
            } else {
                tvRegisterNow.visibility = View.VISIBLE
                tvOr2.visibility = View.VISIBLE
            }
        })
    }

    override fun privacyPolicyAndContactUs(userList: ArrayList<User>) {
        runOnUiThread(Runnable {
            // Only the stored user whose ID matches the session user triggers navigation.
            // outside_open == 1 opens the website, or the fixed homepage when no URL is saved; any
            // other value opens the in-app page.
            if (userList.size > 0) {
                userList.forEach { user ->
                    run {
                        if (user.userId == sessionManager.getUserId()) {
                            if (user.outside_open == 1) {
                                if (!TextUtils.isEmpty(
                                        PiggycoinApplication.appComponent().sessionManager()
                                            .getWebsiteUrl()
                                    )
                                ) {
                                    startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse(
                                                PiggycoinApplication.appComponent()
                                                    .sessionManager().getWebsiteUrl()
                                            )
                                        )
                                    )
                                } else {
                                    startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse("https://homepage.example")
                                        )
                                    )
                                }
                            } else {
                                startActivity(
                                    Intent(
                                        this@LoginActivity,
                                        PrivacyPolicyAndContactUsActivity::class.java
                                    )
                                )
                                overridePendingTransition(0, 0)
                            }
                        }
                    }
                }
            } else {
                // With no stored users, messages are requested with the alert flag, so
                // ongetErrorMsg shows the server text, or sign_up_only when that text is empty.
                loginViewModel.getMessages(true, sessionManager.getTagLimit().toString())
            }
        })
    }

    override fun ongetErrorMsg(msg: String, isShowAlert: Boolean, tagLimit: String) {
        if (isShowAlert) {
            if (!TextUtils.isEmpty(msg)) {
                showAlert(msg)
            } else {
                showAlert(resources.getString(R.string.sign_up_only))
            }
        } else {
            // The silent path: the limit arrives as text and is stored as an Int for later
            // getMessages calls.
            sessionManager.setTagLimit(tagLimit.toInt())
        }
    }

    override fun onLoginWithDifferentDevice() {
        showAlert(getString(R.string.msg_different_device))
    }

    override fun onCheckAddUserInGroup(isUserFound: Boolean) {
        // The message is formatted with the session email, and it is used only when the user is
        // not yet in the group.
        val msg =  String.format(
            getString(R.string.msg_add_user_in_group),
            sessionManager.getUserEmail()
        )
        if (!isUserFound){
            showAddUserInGroupDialog(msg)
        }else{
            HomeActivity.startActivity(this, userMenu, "", true, 2,diffUser)
        }
    }

    override fun onAddUserInGroupSuccess(myAccount: ArrayList<MyAccount>) {
        // The returned accounts are stored locally only when the login did not switch to a
        // different user. Insertion then ends in onInsertMyAccountDataForInGroup, which opens
        // Home.
        if (!diffUser) {
            loginViewModel.insertMyAccountList(myAccount)
        } else {
            HomeActivity.startActivity(this, userMenu, "", true, 2,diffUser)
        }
    }

    override fun onInsertMyAccountDataForInGroup() {
        HomeActivity.startActivity(this, userMenu, "", true, 2, diffUser)
    }

    private fun showAddUserInGroupDialog(msg: String) {
        // Both dialogs are posted through runOnUiThread because these callbacks may not arrive on
        // the main thread.
        runOnUiThread(AddUserInGroupDialogRunnable(this,msg))
    }

    private fun showAlert(msg:String) {
        runOnUiThread(AlertRunnable(this,msg))
    }

    private fun chooseBrowser() {
        try {
            // A chooser dialog: one row opens the website when the head office is subscribed and a
            // URL is saved (otherwise the fixed homepage), one opens the in-app page, and the
            // close button dismisses it.
            dialogAlert = Dialog(this)
            dialogAlert!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogAlert!!.setContentView(R.layout.item_openwith)
            dialogAlert!!.setCancelable(true)
            val window = dialogAlert!!.window
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            dialogAlert!!.findViewById<LinearLayout>(R.id.lleb)
                .setOnClickListener {
                    if (PiggycoinApplication.appComponent().sessionManager().isHOSubscribe() == 1 && !TextUtils.isEmpty(PiggycoinApplication.appComponent().sessionManager().getWebsiteUrl())) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PiggycoinApplication.appComponent().sessionManager().getWebsiteUrl())))
                    } else {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://homepage.example")))
                    }
                }
            dialogAlert!!.findViewById<LinearLayout>(R.id.llib).setOnClickListener {
                startActivity(Intent(this@LoginActivity, PrivacyPolicyAndContactUsActivity::class.java))
                overridePendingTransition(0, 0)
            }
            dialogAlert!!.findViewById<ImageView>(R.id.btnClose).setOnClickListener {
                dialogAlert?.dismiss()
            }
            // Showing a dialog on a finishing activity would fail, so the dialog is shown only
            // while the activity is alive.
            if (!isFinishing) {
                dialogAlert!!.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        // Releases the view model's work before the application reference is cleared.
        loginViewModel.onDestroy()
        PiggycoinApplication.getInstance().loginActivity = null
        super.onDestroy()
    }

    private fun setDeviceIdAndModelName() {
        // Stores the device model and Android ID in the session on every creation.
        sessionManager.setDeviceModelName(Utils.deviceModelName)
        sessionManager.setAndroidDeviceId(Utils.androidDeviceId(this))
    }

}
