/*
 * Collects a 4-digit one-time code for the User passed in the launch bundle, sends it to
 * OtpViewModel for checking, and on success writes that user into SessionManager and picks the
 * next screen. The code reaches etOTP in several ways: typing, a broadcast caught while the
 * activity is running, an SMS string left in SessionManager, or phone-auth auto-verification. Each
 * of these fills the field, and the text watcher then submits it. The view model answers through
 * the OtpView callbacks. After onOTPComplete, the group path runs checkAddUserInGroup,
 * onCheckAddUserInGroup, addUserInGroup, insertMyAccountList and onInsertMyAccountDataForInGroup,
 * in that order.
 */
package com.ixravex.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.ixravex.R
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.ActivityOtpBinding
import com.ixravex.model.MenuData
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.MyAccount
import com.ixravex.roomDB.entity.User
import com.ixravex.uiView.OtpView
import com.ixravex.utils.CustomAlertDialog
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.OtpViewModel
import kotlinx.android.synthetic.main.activity_otp.*
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class OTPActivity : BaseActivity<ActivityOtpBinding>(), OtpView {
    /**
     * Set to true by onCodeSent once the phone-auth provider reports that a code went out.
     */
    private var isCodeSend = false
    /**
     * Holds the SMS code delivered by automatic phone-auth verification.
     */
    private var otp: String = ""
    /**
     * Read from the launch bundle and copied into the session only after the OTP is accepted.
     */
    private var provider: String = ""
    private lateinit var activityOtpBinding: ActivityOtpBinding

    lateinit var otpViewModel: OtpViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Replaced in initUI by the parcelable under "user_id" whenever the intent carries a bundle;
     * otherwise it stays an empty User.
     */
    var user = User()

    /**
     * Only the four-argument launcher sets this; when true, a successful OTP opens the mpin
     * question dialog instead of the group or home routing.
     */
    private var isFromRegister: Boolean = false
    /**
     * A value of 1 makes the dialog's "yes" answer open MpinActivity rather than HomeActivity.
     */
    var isMpinRequired: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_otp
    }

    /**
     * Returns the model built in initUI; since the property is lateinit, calling this earlier
     * throws.
     */
    override fun getViewModel(): OtpViewModel {
        return otpViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUI()
    }

    override fun onResume() {
        super.onResume()
        registerSmsBroadcastReceiver()
        // The stored SMS is split at "-" and its second part is trimmed, e.g. "Code - 1234" gives
        // "1234". It is then cleared so the next resume does not fill the field again.
        if (!TextUtils.isEmpty(sessionManager.getSMS())) {
            (etOTP).setText(sessionManager.getSMS().split("-")[1].trim())
            sessionManager.setSMS("")
        }
    }

    /**
     * Filled in onOTPComplete before the session user id is overwritten, so it still names the
     * previously logged-in user.
     */
    var lastLoginUserId = 0
    private var lastLoginUserName = ""

    private var userMenu = ArrayList<MenuData>()

    /**
     * Injection must come first, because the ViewModelProviders call needs the injected
     * viewModelFactory.
     */
    fun initUI() {
        activityComponent.inject(this)

        otpViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(OtpViewModel::class.java)
        activityOtpBinding = bindViewData()
        activityOtpBinding.viewModel = otpViewModel

        if (intent != null) {
            val bundle = intent.getBundleExtra("BUNDLE")
            if (bundle != null) {
                // When a bundle is present, both "user_id" and "provider" must be in it; the
                // non-null assertions throw otherwise.
                user = bundle.getParcelable("user_id")!!
                provider = bundle.getString("provider")!!
            }
            if (intent.hasExtra("isFromRegister")) {
                // The hasExtra guards keep the field defaults (false, 0) when the simpler launcher
                // was used.
                isFromRegister = intent.getBooleanExtra("isFromRegister", isFromRegister)
            }
            if (intent.hasExtra("isMpinRequired")) {
                isMpinRequired = intent.getIntExtra("isMpinRequired", isMpinRequired)
            }
        }
        setListener()
    }

    companion object {
        /**
         * Leaves isFromRegister false and isMpinRequired 0; passing 0, 0 to
         * overridePendingTransition suppresses the transition animation.
         */
        fun startActivity(activity: Activity, bundle: Bundle) {
            val intent = Intent(activity, OTPActivity::class.java)
            intent.putExtra("BUNDLE", bundle)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        }

        fun startActivity(
            activity: Activity,
            bundle: Bundle,
            isFromRegister: Boolean,
            isMpinRequired: Int
        ) {
            val intent = Intent(activity, OTPActivity::class.java)
            intent.putExtra("BUNDLE", bundle)
            intent.putExtra("isFromRegister", isFromRegister)
            intent.putExtra("isMpinRequired", isMpinRequired)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        }
    }

    /**
     * Starts phone-number verification with a 60-second timeout, using the country code followed
     * by phone_otp as the number; the callbacks are tied to this activity.
     */
    private fun requestForOTP() {
        PhoneAuthProvider.getInstance().verifyPhoneNumber(
            user.country_code + user.phone_otp, 60,
            TimeUnit.SECONDS, this,
            object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                    // Writing the code into etOTP fires the text watcher, which submits it once it
                    // is 4 characters long.
                    otp = credential.smsCode!!
                    etOTP.setText(credential.smsCode)
                }

                // Only these two exception types show a message; any other failure passes
                // silently.
                override fun onVerificationFailed(e: FirebaseException) {
                    if (e is FirebaseAuthInvalidCredentialsException) {
                        showMsg(e.localizedMessage)
                    } else if (e is FirebaseTooManyRequestsException) {
                        showMsg(e.localizedMessage)
                    }
                }

                override fun onCodeAutoRetrievalTimeOut(verificationId: String) {
                    super.onCodeAutoRetrievalTimeOut(verificationId)
                    showMsg(verificationId)
                }

                override fun onCodeSent(
                    verificationId: String,
                    token: PhoneAuthProvider.ForceResendingToken
                ) {
                    isCodeSend = true
                }
            }
        )
    }

    /**
     * Auto-submits only when the field holds exactly 4 characters, e.g. "123" does nothing and
     * "1234" calls verifyOTP. Because programmatic setText also fires this watcher, codes filled
     * from the SMS or the broadcast are submitted automatically.
     */
    private fun setListener() {
        etOTP.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (!TextUtils.isEmpty(etOTP.text.toString())) {
                    if ((etOTP.text.toString().length == 4)) {
                        otpViewModel.verifyOTP(user, etOTP.text.toString())
                    }
                }
            }

        })
    }

    /**
     * The button submits any non-empty text, so a code that is not 4 characters long still reaches
     * verifyOTP from here.
     */
    fun onClickView(view: View) {
        when (view) {
            tvVerifyOTP -> {
                if (TextUtils.isEmpty(etOTP.text.toString()))
                    showMsg(Utils.getMsg("msg_empty_otp"))
                else {
                    otpViewModel.verifyOTP(user, etOTP.text.toString())
                }
            }
            tvResend -> {
                // Resend goes by userId; onOTPResend then clears the field for the new code.
                otpViewModel.resendOTP(user.userId)
            }
        }
    }

    /**
     * The order matters: isDifferentUser, lastLoginUserId and the previous name are read before
     * setUserId replaces the stored user id.
     */
    override fun onOTPComplete(accessToken: String, isGroupAccount: Int) {
        sessionManager.setGroupId(isGroupAccount)
        var isDifferentUser = user.userId != sessionManager.getUserId()
        lastLoginUserId = sessionManager.getUserId()
        this.lastLoginUserName = sessionManager.getUserName()
        this.userMenu = user.menu
        sessionManager.setProvider(provider)
        sessionManager.setAccessToken(accessToken)
        sessionManager.setMerchantId(user.merchant_id)
        sessionManager.setUserId(user.userId)
        // Builds the name as title, fname and lname joined by spaces, e.g. "Mr", "Ann", "Lee"
        // gives "Mr Ann Lee".
        sessionManager.setUserName(user.title_name.plus(" ").plus(user.fname + " ").plus(user.lname))
        sessionManager.setShortCode(user.receipt_number_prefix)
        sessionManager.setUserEmail(user.email)
        sessionManager.setHideShowTimeStamp(user.hide_show_timestamp == 1)
        sessionManager.setHOId(user.merchant_id)
        sessionManager.setBranchStatus(user.valid_trustcode)

        if (isFromRegister) {
            myAccountPositiveClick(accessToken, user.userId, user)
        } else if (lastLoginUserId != 0 && lastLoginUserId != sessionManager.getUserId() && isGroupAccount == 1) { // Another user was logged in before on a group account
            otpViewModel.checkAddUserInGroup(lastLoginUserId, sessionManager.getUserId())
        } else {// Open home page
            HomeActivity.startActivity(this, user.menu, "", isDifferentUser, 0, isDifferentUser)
        }
    }

    override fun onCheckAddUserInGroup(isUserFound: Boolean) {
        // The message is formatted with the email just stored for the new user.
        val msg = String.format(getString(R.string.msg_add_user_in_group), sessionManager.getUserEmail())
        if (!isUserFound) { // Ask to add user in group
            showAddUserInGroupDialog(msg)
        } else {// Open home page
            HomeActivity.startActivity(this, user.menu, "", false, 0, false)
        }
    }

    /**
     * The linked accounts are stored first; home opens only after the insert reports back through
     * onInsertMyAccountDataForInGroup.
     */
    override fun onAddUserInGroupSuccess(myAccount: ArrayList<MyAccount>) {
        otpViewModel.insertMyAccountList(myAccount)
    }

    override fun onInsertMyAccountDataForInGroup() {
        HomeActivity.startActivity(this, user.menu, "", false, 0, false)
    }

    /**
     * runOnUiThread makes sure the dialog is built on the main thread, whatever thread the
     * view-model callback came from.
     */
    private fun showAddUserInGroupDialog(msg: String) {
        runOnUiThread {
            object : CustomAlertDialog(this@OTPActivity, msg, getString(R.string.ok), getString(R.string.cancel)) {
                override fun onBtnClick(id: Int) {
                    // The positive button links the previous and current users; any other button
                    // goes home without linking.
                    if (id == com.bre.R.id.btnPos) {
                        otpViewModel.addUserInGroup(lastLoginUserId, sessionManager.getUserId())
                    } else {
                        HomeActivity.startActivity(this@OTPActivity, user.menu, "", false, 0, false)
                    }
                }
            }.show()
        }
    }

    /**
     * Asks whether to activate an mpin; reached only on the register path.
     */
    private fun myAccountPositiveClick(
        accessToken: String,
        userId: Int,
        user: User
    ) {
        runOnUiThread {
            user.set_mpin
            object : CustomAlertDialog(this@OTPActivity, Utils.getMsg("msg_active_mpin"), getString(R.string.yes), getString(R.string.no)) {
                override fun onBtnClick(i: Int) {
                    if (i == findViewById<CustomTextView>(R.id.btnPos).id) {
                            if (isMpinRequired == 1) {
                                // The HomeActivity and MpinActivity branches both show the
                                // subtitle as "email / phone".
                                MpinActivity.startActivity(this@OTPActivity, user.menu, user.email + " / " +user.phone, false, 1)
                            } else {
                                HomeActivity.startActivity(this@OTPActivity, user.menu, user.email + " / " +user.phone, true, 1, true)
                            }
                    } else if (i == findViewById<CustomTextView>(R.id.btnNeg).id) {
                        // Declining opens the accounts screen, titled with the menu name stored in
                        // the session.
                        MyAccountsActivity.startActivity(
                            this@OTPActivity,
                                sessionManager.getMyAccountMenuName()
                        )
                    }
                }
            }.show()
        }
    }

    override fun onOTPResend() {
        etOTP.setText("")
    }

    /**
     * Clearing the stored SMS keeps a later instance from reading a stale code in onResume.
     */
    override fun onDestroy() {
        sessionManager.setSMS("")
        otpViewModel.onDestroy()
        unregisterSmsBroadcastReceiver()
        super.onDestroy()
    }

    /**
     * Called from every onResume; only broadcasts with the action "tag" reach smsReceiver.
     */
    private fun registerSmsBroadcastReceiver() {
        // What ContextCompat.registerReceiver(..., RECEIVER_NOT_EXPORTED) does in androidx.core 1.9+
        // (this build links 1.6): the flag from API 33, where the platform honours it; below that,
        // senders must hold the app's own permission, which the manifest declares with signature
        // protection, so no other app holds it.
        if (Build.VERSION.SDK_INT >= 33) registerReceiver(smsReceiver, IntentFilter("tag"), Context.RECEIVER_NOT_EXPORTED)
        else registerReceiver(smsReceiver, IntentFilter("tag"), "$packageName.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null)
    }

    private fun unregisterSmsBroadcastReceiver() {
        unregisterReceiver(smsReceiver)
    }

    // Fills in the OTP from the "code-part" text of a received broadcast
    private val smsReceiver = object : BroadcastReceiver() {
        // Parses the extra "name" the same way as onResume, but with null-safe steps: a missing
        // extra or text without "-" leaves the field unchanged, while "OTP-5678" fills in "5678"
        // and triggers auto-submit.
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null && intent.action == "tag") {
                val code = intent.getStringExtra("name")?.split("-")?.getOrNull(1)?.trim()
                if (code != null) {
                    etOTP.setText(code)
                }
            }
        }
    }

}
