/*
 * Handles the reset-password screen. A validated password is sent with the email and OTP in a
 * Main-dispatcher coroutine, and the result goes back to ResetPasswordView. Loading is lowered on
 * success, failure and exception. Invalid input or no connection only shows a message.
 */
package com.ixravex.viewModel

import android.text.TextUtils
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.uiView.BaseView
import com.ixravex.uiView.ResetPasswordView
import com.ixravex.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ResetPasswordViewModel(private val networkService: NetworkService, dbHelper: DBHelper, baseView:BaseView): BaseViewModel(networkService, dbHelper, baseView) {

    /**
     * Casts baseView during construction, so any BaseView that is not a ResetPasswordView throws
     * ClassCastException here.
     */
    private var resetPasswordView: ResetPasswordView = baseView as ResetPasswordView
    private var job: Job? = null

    /**
     * This overload only forwards to the view and does no validation or request.
     */
    fun onReset(){
        resetPasswordView.onReset()
    }

    fun onReset(otp: String, email: String, password: String, confirmPassword: String){

        if (isValid(password, confirmPassword)){
            if (resetPasswordView.isInternetAvailable()){
                setIsLoading(true)
                job = GlobalScope.launch(Dispatchers.Main) {
                    try {
                        val response = networkService.requestResetPassword(email, otp, password)
                        setIsLoading(false)
                        if (response.status){
                            resetPasswordView.onResetPasswordSuccess(response.message)
                        }else{
                            resetPasswordView.onFailed(response.message)
                        }
                    } catch (e: Throwable) {
                        setIsLoading(false)
                        resetPasswordView.onHandleException(e, true)
                    }
                }
            } else resetPasswordView.showMsg(Utils.getMsg("no_internet"))
        }
    }

    private fun isValid(password:String, confirmPassword:String): Boolean {

        // The checks run in order, so only the first problem is shown. For example, an empty
        // password with a non-empty confirmation yields only the empty-password message.
        val msg = when {
            TextUtils.isEmpty(password) -> Utils.getMsg("msg_empty_password")
            TextUtils.isEmpty(confirmPassword)-> Utils.getMsg("msg_empty_confirm_password")
            password != confirmPassword-> Utils.getMsg("password_not_match")
            else -> ""
        }

        if (!TextUtils.isEmpty(msg)) {
            resetPasswordView.showMsg(msg)
        }

        return TextUtils.isEmpty(msg)
    }



}
