package com.ixravex.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.ixravex.R
import com.ixravex.customViews.CustomEditText
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.ActivityHomeBinding
import com.ixravex.listerners.OnInteractionWithForms
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnMyAccountsClick
import com.ixravex.listerners.OnUserActiveInactive
import com.ixravex.model.MpinData
import com.ixravex.roomDB.entity.MyAccount
import com.ixravex.roomDB.entity.User
import com.ixravex.uiView.HomeView
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.HomeViewModel
import de.hdodenhof.circleimageview.CircleImageView
import java.util.ArrayList
import javax.inject.Inject
import vi.pdfscanner.interfaces.OnInteractionWithDoc

class HomeActivity : BaseActivity<ActivityHomeBinding>(), OnItemClick,
    HomeView, OnInteractionWithDoc, OnInteractionWithForms, OnMyAccountsClick,
    OnUserActiveInactive {

    lateinit var homeViewModel: HomeViewModel
    var dialogAlertLogin: Dialog? = null
    private var diffUser = false

    @Inject
    lateinit var sessionManager: SessionManager

    private var showPasswordCount = 0
    private var firebaseToken = ""

    private var myAccountDataList = ArrayList<MyAccount>()

    private fun openLogin(position: Int) {
        try {
            dialogAlertLogin = Dialog(this)
            // requestWindowFeature must run before setContentView, or Android throws.
            dialogAlertLogin!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogAlertLogin!!.setContentView(R.layout.item_login)
            dialogAlertLogin!!.setCancelable(true)
            val window = dialogAlertLogin!!.window
            // The width is set after setContentView so the dialog spans the screen.
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val circular = CircularProgressDrawable(this)
            circular.strokeWidth = 5f
            circular.centerRadius = 30f
            circular.start()

            // position must be a valid index into myAccountDataList. Otherwise the exception is
            // caught below and no dialog appears.
            dialogAlertLogin!!.findViewById<CustomEditText>(R.id.etUser).setText(myAccountDataList[position]!!.email)
            dialogAlertLogin!!.findViewById<CustomTextView>(R.id.tvLoginTitle).text =
                getString(R.string.welcome) + " " + myAccountDataList[position]!!.user_name
            if (!TextUtils.isEmpty(myAccountDataList[position]!!.profile_images)) {
                Utils.loadPrivateAwsUrl(this, sessionManager, dialogAlertLogin!!.findViewById<CircleImageView>(R.id.ivProfileImage), sessionManager.userProfileUrl)
            }
            dialogAlertLogin!!.findViewById<CustomTextView>(R.id.tvForgotPasswordUser)
                .setOnClickListener(View.OnClickListener {
                    dialogAlertLogin?.dismiss()
                    var intent = Intent(this, ForgotPasswordActivity::class.java)
                    startActivity(intent)
                    overridePendingTransition(0, 0)
                })

            dialogAlertLogin!!.findViewById<CustomTextView>(R.id.tvLoginShowHideUser)
                .setOnClickListener(View.OnClickListener {
                    // showPasswordCount only toggles between 0 and 1. At 0 the password is shown
                    // and the label offers "hide"; at 1 it is masked again.
                    if (showPasswordCount == 0) {
                        // Without TYPE_CLASS_TEXT the password is not masked
                        dialogAlertLogin!!.findViewById<CustomEditText>(R.id.etPassword).inputType =
                            InputType.TYPE_TEXT_VARIATION_PASSWORD
                        dialogAlertLogin!!.findViewById<CustomTextView>(R.id.tvLoginShowHideUser).text =
                            resources.getString(R.string.hide)
                        showPasswordCount = 1
                        // Changing inputType moves the cursor, so it is put back at the end. The
                        // trimmed length is never longer than the text, so the index stays in
                        // range.
                        dialogAlertLogin!!.findViewById<CustomEditText>(R.id.etPassword)
                            .setSelection(dialogAlertLogin!!.findViewById<CustomEditText>(R.id.etPassword).text.toString().trim().length)
                        // Changing inputType can reset the typeface, so the custom font is applied
                        // again after each toggle.
                        val typeface: Typeface =
                            Typeface.createFromAsset(assets, "bahnschrift.ttf")
                        dialogAlertLogin!!.findViewById<CustomEditText>(R.id.etPassword)
                            .setTypeface(typeface)
                    } else if (showPasswordCount == 1) {
                        dialogAlertLogin!!.findViewById<CustomTextView>(R.id.tvLoginShowHideUser).text =
                            resources.getString(R.string.show)
                        dialogAlertLogin!!.findViewById<CustomEditText>(R.id.etPassword).inputType =
                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                        showPasswordCount = 0
                        dialogAlertLogin!!.findViewById<CustomEditText>(R.id.etPassword)
                            .setSelection(dialogAlertLogin!!.findViewById<CustomEditText>(R.id.etPassword).text.toString().trim().length)
                        val typeface: Typeface =
                            Typeface.createFromAsset(assets, "bahnschrift.ttf")
                        dialogAlertLogin!!.findViewById<CustomEditText>(R.id.etPassword)
                            .setTypeface(typeface)
                    }
                })
            dialogAlertLogin!!.findViewById<CustomTextView>(R.id.tvLogin)
                .setOnClickListener(View.OnClickListener {
                    if (homeViewModel.checkValidation(dialogAlertLogin!!.findViewById<CustomEditText>(R.id.etUser).text.toString(),
                            dialogAlertLogin!!.findViewById<CustomEditText>(R.id.etPassword).text.toString())
                    ) {
                        homeViewModel.login(
                            dialogAlertLogin!!.findViewById<CustomEditText>(R.id.etUser).text.toString(),
                            dialogAlertLogin!!.findViewById<CustomEditText>(R.id.etPassword).text.toString(), if (!TextUtils.isEmpty(sessionManager.firebaseToken)) sessionManager.firebaseToken else firebaseToken
                        )
                        // The dialog closes as soon as the request is sent, before any result
                        // arrives. Failed validation leaves it open.
                        dialogAlertLogin?.dismiss()
                    }
                })
            dialogAlertLogin!!.findViewById<CustomTextView>(R.id.tvLater)
                .setOnClickListener(View.OnClickListener { dialogAlertLogin?.dismiss() })
            // Showing a dialog on a finishing activity can throw a window token error.
            if (!isFinishing) dialogAlertLogin?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onLoginWithOTP(user: User) {
        val bundle = Bundle()
        bundle.putParcelable("user_id", user)
        OTPActivity.startActivity(this, bundle)
    }

    override fun onLoginSuccess(
        accessToken: String,
        user: User,
        provider: String,
        isChecker: Int,
        userId: Int,
        isDbEmpty: Boolean,
    ) {
        sessionManager.accessToken = accessToken
        // Only the value 1 enables it; any other value disables it.
        sessionManager.setHideShowTimeStamp(user.hide_show_timestamp == 1)
        sessionManager.setIsChecker(isChecker)
        sessionManager.merchantId = user.merchant_id
        sessionManager.userId = user.userId
        sessionManager.userName = user.title_name + " " + user.fname + " " + user.lname
        sessionManager.loginType = provider
        sessionManager.shortCode = user.receipt_number_prefix
        sessionManager.branchStatus = user.valid_trustcode
        sessionManager.userEmail = user.email
        sessionManager.userProfileUrl = user.profile_image
        // diffUser becomes true when the stored userId differs from the one just logged in, or the
        // database is empty; for example stored 0 and new 7 gives true. Nothing here sets it back
        // to false, so once true it stays true for this activity.
        if (userId > 0 && userId != user.userId) {
            diffUser = true
        } else if (isDbEmpty) {
            diffUser = true
        } else if (userId == 0 && userId != user.userId) {
            diffUser = true
        }

        if (!TextUtils.isEmpty(user.mpin)) {
            // toInt() throws on non-digit text and drops leading zeros, so "0123" is stored as
            // 123.
            sessionManager.setMpin(user.mpin!!.toInt())
        }
        sessionManager.setIsMpin(user.set_mpin)
        // Only an enabled MPIN whose text is four characters long skips starting the next screen
        // here; every other case starts it with diffUser.
        if (user.set_mpin == 1 && user.mpin.toString().length == 4) {
            var mPinData = MpinData()
            mPinData.id = user.userId
            mPinData.mpin = if (!TextUtils.isEmpty(user.mpin)) user.mpin!!.toInt() else 0
        } else {
            Companion.startActivity(
                this,
                user.menu,
                "",
                true,
                2,
                diffUser
            )
        }
    }
}
