/*
 * Collects a new password and confirmation for an email and one-time code passed in by the
 * previous screen, and hands them to ResetPasswordViewModel. onCreate must run injection before
 * the view model is fetched, because the factory comes from injection, and it binds the view model
 * to the layout before reading the intent extras. The view model calls back through
 * ResetPasswordView: onReset gathers the trimmed field text, and onResetPasswordSuccess closes the
 * screen. openScreen is the click handler for the two show/hide labels, each keeping its own
 * toggle counter.
 */
package com.ixravex.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProviders

import com.ixravex.R
import com.ixravex.databinding.ActivityResetPasswordBinding
import com.ixravex.module.ViewModelFactory
import com.ixravex.uiView.ResetPasswordView
import com.ixravex.viewModel.ResetPasswordViewModel

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_reset_password.*

class ResetPasswordActivity : BaseActivity<ActivityResetPasswordBinding>(), ResetPasswordView {
    // Toggle state for the password field: 0 means the text is masked and the label reads "show",
    // 1 means it is visible and the label reads "hide".
    private var showPasswordCount = 0
    private var showConfirmPasswordCount = 0

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var resetPasswordViewModel: ResetPasswordViewModel
    lateinit var resetPasswordBinding: ActivityResetPasswordBinding

    var email: String = ""
    var otp: String = ""


    companion object {

        /**
         * Opens this screen without a transition animation and finishes the caller, so Back does
         * not return to it.
         */
        fun startActivity(activity: Activity, email: String, finalOtp: String) {
            val intent = Intent(activity, ResetPasswordActivity::class.java)
            intent.putExtra("email", email)
            intent.putExtra("forgot_otp", finalOtp)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
            activity.finish()
        }
    }

    override fun getBindingVariable(): Int {

        return 1
    }

    override fun getLayoutId(): Int {

        return R.layout.activity_reset_password
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)
        // The factory is only usable after activityComponent.inject(this) on the line above.
        // Without that call, this line would fail on an uninitialised lateinit field.
        resetPasswordViewModel = ViewModelProviders.of(this, viewModelFactory).get(ResetPasswordViewModel::class.java)
        resetPasswordBinding = bindViewData()
        resetPasswordBinding.viewModel = resetPasswordViewModel
        getData()
    }

    private fun getData() {
        // Both extras must be present. If either is missing, email and otp keep their empty
        // defaults and are still passed to onReset.
        if (intent.hasExtra("email") && intent.hasExtra("forgot_otp")) {
            email = intent.getStringExtra("email")
            otp = intent.getStringExtra("forgot_otp")
        }

    }

    override fun onReset() {
        // Both values are trimmed, so surrounding spaces never reach the view model's checks.
        val password = etPassword.text.toString().trim()
        val confirmPassword = etConfirmPassword.text.toString().trim()
        resetPasswordViewModel.onReset(otp, email, password, confirmPassword)
    }

    // Finishing returns to whichever activity is below on the stack. The caller of startActivity
    // has already been finished.
    override fun onResetPasswordSuccess(msg: String) {
        finish()
    }

    override fun getViewModel(): ResetPasswordViewModel = resetPasswordViewModel

    fun openScreen(view: View) {
        when (view) {

            tvPasswordShowHideCn -> {
                if (showPasswordCount == 0) {
                    // The two input-type values alternate between the visible and masked states.
                    // The cursor is moved to the end of the trimmed text, and the asset font is
                    // set again so both states use the same face.
                    etPassword.inputType = 128
                    tvPasswordShowHideCn.text = resources.getString(R.string.hide)
                    showPasswordCount = 1
                    etPassword.setSelection(etPassword.text.toString().trim().length)
                    val typeFace: Typeface = Typeface.createFromAsset(assets, "bahnschrift.ttf")
                    etPassword.typeface = typeFace
                } else if (showPasswordCount == 1) {
                    tvPasswordShowHideCn.text = resources.getString(R.string.show)
                    etPassword.inputType = 129
                    showPasswordCount = 0
                    etPassword.setSelection(etPassword.text.toString().trim().length)
                    val typeFace: Typeface = Typeface.createFromAsset(assets, "bahnschrift.ttf")
                    etPassword.typeface = typeFace
                }
            }
            // Mirrors the password branch, using a separate counter so each field toggles
            // independently.
            tvConfirmPasswordShowHide -> {
                if (showConfirmPasswordCount == 0) {
                    etConfirmPassword.inputType = 128
                    tvConfirmPasswordShowHide.text = resources.getString(R.string.hide)
                    showConfirmPasswordCount = 1
                    etConfirmPassword.setSelection(etConfirmPassword.text.toString().trim().length)
                    val typeFace: Typeface = Typeface.createFromAsset(assets, "bahnschrift.ttf")
                    etConfirmPassword.typeface = typeFace
                } else if (showConfirmPasswordCount == 1) {
                    tvConfirmPasswordShowHide.text = resources.getString(R.string.show)
                    etConfirmPassword.inputType = 129
                    showConfirmPasswordCount = 0
                    etConfirmPassword.setSelection(etConfirmPassword.text.toString().trim().length)
                    val typeFace: Typeface = Typeface.createFromAsset(assets, "bahnschrift.ttf")
                    etConfirmPassword.typeface = typeFace
                }
            }
        }
    }
}
