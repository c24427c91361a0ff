/*
 * Runs a forgot-password request for a view. The input is checked as either an e-mail address or a
 * 10-character phone entry, and connectivity is checked next. The request then runs in a coroutine
 * on the main dispatcher, and the server's status picks the success or failure callback on the
 * view. The loading flag is set before launch and cleared on every completed path, including
 * exceptions.
 */
package com.ixravex.viewModel

import android.text.TextUtils
import android.util.Patterns

import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.uiView.BaseView
import com.ixravex.uiView.ForgotPasswordView
import com.ixravex.utils.Utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ForgotPasswordViewModel(
    private val networkService: NetworkService,
    private val dbHelper: DBHelper,
    baseView: BaseView
) : BaseViewModel(networkService, dbHelper, baseView) {

    private var job: Job? = null
    /**
     * The cast throws at construction if baseView is not a ForgotPasswordView.
     */
    private var forgotPasswordView : ForgotPasswordView = baseView as ForgotPasswordView

    fun onEmailNext(){
        this.forgotPasswordView.onEmailNext()
    }

    /**
     * On invalid input it returns with no loading state, since checkValidation has already shown
     * the message.
     */
    fun onEmailNext(email: String) {

        val isValid: Boolean = checkValidation(email)

        if (isValid) {
            if (this@ForgotPasswordViewModel.forgotPasswordView.isInternetAvailable()) {
                setIsLoading(true)
                // The main dispatcher means the view callbacks below run on the UI thread.
                job = GlobalScope.launch(Dispatchers.Main) {
                    try {
                        val response = networkService.requestForgotPassword(email)
                        // Loading is cleared before either callback, and again in the catch.
                        setIsLoading(false)
                        if (response.status) {
                            forgotPasswordView.onForgotPasswordSuccess(response.message)
                        } else {
                            forgotPasswordView.onFailed(response.message)
                        }

                    } catch (exception: Throwable) {
                        setIsLoading(false)
                        forgotPasswordView.onHandleException(exception, true)
                    }
                }
            } else forgotPasswordView.showMsg(Utils.getMsg("no_internet"))

        }
    }

    // Accepts either an e-mail address or a 10-digit mobile number
    private fun checkValidation(email: String): Boolean {
        // An empty msg means valid, and the first failing branch sets it.
        var msg = ""
        if (TextUtils.isEmpty(email)) {
            msg = Utils.getMsg("msg_empty_email_or_mobile")
        } else if (email.contains("@") && !Patterns.EMAIL_ADDRESS.matcher(email)
                .matches()
        ) {
            msg = Utils.getMsg("msg_invalid_email")
        } else if (!email.contains("@") && !Patterns.PHONE.matcher(email).matches()) {
            msg = Utils.getMsg("msg_invalid_phone")
        } else if (!email.contains("@") && email.length < 10) {
            msg = Utils.getMsg("msg_invalid_phone")
        } else if (!email.contains("@") && email.length > 10) {
            msg = Utils.getMsg("msg_invalid_phone")
        }

        if (!TextUtils.isEmpty(msg)) {
            forgotPasswordView.showMsg(msg)
        }

        return TextUtils.isEmpty(msg)
    }

}
