/*
 * Collects a password-reset code typed one character per field into six fields and passes it, with
 * the email from the launching intent, to the view model. The companion startActivity is the entry
 * point: it puts the email extra, starts this screen and finishes the caller. onCreate injects
 * dependencies, creates the view model, binds the layout, then reads the email and wires the focus
 * listeners. onOtpNext joins the fields into finalOtp and sends it with the email to the view
 * model. onForgotPasswordOtpSuccess hands the same email and finalOtp to ResetPasswordActivity.
 */
package com.ixravex.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProviders
import com.ixravex.R
import com.ixravex.databinding.ActivityForgotPasswordOtpBinding
import com.ixravex.module.ViewModelFactory
import com.ixravex.uiView.ForgotPasswordOtpView
import com.ixravex.viewModel.ForgotPasswordOtpViewModel
import kotlinx.android.synthetic.main.activity_forgot_password_otp.*
import javax.inject.Inject

class ForgotPasswordOtpActivity : BaseActivity<ActivityForgotPasswordOtpBinding>(),
    ForgotPasswordOtpView {
    companion object {
        /**
         * Finishing the calling activity after starting this one keeps it off the back stack, and
         * overridePendingTransition(0, 0) suppresses the switch animation.
         */
        fun startActivity(activity: Activity, email: String) {
            val intent = Intent(activity, ForgotPasswordOtpActivity::class.java)
            intent.putExtra("email",email)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
            activity.finish()
        }
    }

    lateinit var forgotPasswordOtpBinding: ActivityForgotPasswordOtpBinding
    lateinit var forgotPasswordOtpViewModel: ForgotPasswordOtpViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * email stays empty if the intent has no "email" extra, and finalOtp keeps the last joined
     * code so the success callback can forward it.
     */
    var email=""
    var finalOtp=""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first because the next statement reads the lateinit
        // viewModelFactory, which would throw if still unset.
        activityComponent.inject(this)
        forgotPasswordOtpViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(ForgotPasswordOtpViewModel::class.java)
        forgotPasswordOtpBinding = bindViewData()
        // The view model must already exist here, so its creation has to come before this
        // assignment.
        forgotPasswordOtpBinding.viewModel = forgotPasswordOtpViewModel
        getData()
    }


    private fun getData() {
        if (intent.hasExtra("email")) {
            // The !! throws if the extra key is present but holds a null string.
            email = intent.getStringExtra("email")!!
        }
        branchCodeAddOnText()
    }

    // Moves focus to the next OTP field once a digit is entered, and back when a field is cleared
    private fun branchCodeAddOnText() {
        etOtp1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Reads the field's own text rather than s; a length of 1 means one character is
                // present, so focus advances.
                if (etOtp1.text.toString().length == 1) {
                    etOtp2.requestFocus()
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        etOtp2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (etOtp2.text.toString().length == 1) {
                    etOtp3.requestFocus()
                }
                // When the field drops to length 0, as after a backspace, focus returns to the
                // previous field.
                if (etOtp2.text.toString().length == 0)
                    etOtp1.requestFocus()
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        etOtp3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (etOtp3.text.toString().length == 1) {
                    etOtp4.requestFocus()
                }
                if (etOtp3.text.toString().length == 0)
                    etOtp2.requestFocus()
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        etOtp4.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (etOtp4.text.toString().length == 1) {
                    etOtp5.requestFocus()
                }
                if (etOtp4.text.toString().length == 0)
                    etOtp3.requestFocus()
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        etOtp5.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (etOtp5.text.toString().length == 1) {
                    etOtp6.requestFocus()
                }
                if (etOtp5.text.toString().length == 0)
                    etOtp4.requestFocus()

            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        etOtp6.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (etOtp6.text.toString().length == 1) {
                    etOtp6.requestFocus()
                }
                // Clearing the last field sends focus back to etOtp5.
                if (etOtp6.text.toString().length == 0)
                    etOtp5.requestFocus()
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
    }

    override fun onOtpNext() {
        // Each field is trimmed before joining, so fields "1", "2", " ", "4", "5", "6" give
        // "12456". The joined string is passed on whatever its length.
        val et1 = etOtp1.text.toString().trim()
        val et2 = etOtp2.text.toString().trim()
        val et3 = etOtp3.text.toString().trim()
        val et4 = etOtp4.text.toString().trim()
        val et5 = etOtp5.text.toString().trim()
        val et6 = etOtp6.text.toString().trim()
        finalOtp = et1 + et2 + et3 + et4 + et5 + et6
        forgotPasswordOtpViewModel.onOtpNext(email,finalOtp)
    }
    override fun onForgotPasswordOtpSuccess(msg: String) {
        // Relies on finalOtp having been set by onOtpNext; before that it is still the empty
        // string.
        ResetPasswordActivity.startActivity(this@ForgotPasswordOtpActivity,email,finalOtp)
    }

    override fun getBindingVariable(): Int {
        return 1
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_forgot_password_otp
    }

    /**
     * Throws UninitializedPropertyAccessException if read before onCreate assigns
     * forgotPasswordOtpViewModel.
     */
    override fun getViewModel(): ForgotPasswordOtpViewModel {
        return forgotPasswordOtpViewModel
    }
}
