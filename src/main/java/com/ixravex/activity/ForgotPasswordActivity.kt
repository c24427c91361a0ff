/*
 * Handles the first step of password recovery. onCreate injects the factory and binds the view
 * model, and onEmailNext sends the trimmed user field to ForgotPasswordViewModel. When the view
 * model calls back onForgotPasswordSuccess, the same field is read again and passed to
 * ForgotPasswordOtpActivity.
 */
package com.ixravex.activity

import android.os.Bundle

import androidx.lifecycle.ViewModelProviders

import com.ixravex.R
import com.ixravex.databinding.ActivityForgotPasswordBinding
import com.ixravex.module.ViewModelFactory
import com.ixravex.uiView.ForgotPasswordView
import com.ixravex.viewModel.ForgotPasswordViewModel

import kotlinx.android.synthetic.main.activity_forgot_password.*

import javax.inject.Inject

class ForgotPasswordActivity : BaseActivity<ActivityForgotPasswordBinding>(), ForgotPasswordView {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var forgotPasswordViewModel: ForgotPasswordViewModel
    private lateinit var forgotPasswordBinding : ActivityForgotPasswordBinding

    override fun getLayoutId(): Int {
        return R.layout.activity_forgot_password
    }

    override fun getViewModel(): ForgotPasswordViewModel {
        return forgotPasswordViewModel
    }

    override fun getBindingVariable(): Int {
        return 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the factory is used below, since viewModelFactory is lateinit
        // and would throw if it were still unset.
        getActivityComponent().inject(this)
        forgotPasswordViewModel = ViewModelProviders.of(this,
            viewModelFactory
        ).get(ForgotPasswordViewModel::class.java)
        forgotPasswordBinding = this.bindViewData()
        forgotPasswordBinding.viewModel = forgotPasswordViewModel
    }

    override fun onEmailNext() {
        val etUser = etUser.text.toString().trim()

        forgotPasswordViewModel.onEmailNext(etUser)
    }

    override fun onForgotPasswordSuccess(msg: String) {
        // The user text is read again from the field rather than kept from onEmailNext, so the OTP
        // screen receives whatever the field holds when the success callback runs.
        val etUser = etUser.text.toString().trim()

        ForgotPasswordOtpActivity.startActivity(this, etUser)
    }
}
