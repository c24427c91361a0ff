/*
 * Handles the forgot-password OTP step. It checks that the entered OTP is exactly six characters,
 * then sends it with the email to the network service on the main dispatcher and reports the
 * outcome to ForgotPasswordOtpView. Loading is set before the request and cleared before success,
 * failure or an exception is reported. Without internet the view gets the no_internet message
 * instead.
 */
package com.ixravex.viewModel

import android.text.TextUtils
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.uiView.BaseView
import com.ixravex.uiView.ForgotPasswordOtpView
import com.ixravex.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ForgotPasswordOtpViewModel(private val networkService: NetworkService, private val dbHelper: DBHelper, baseView:BaseView) : BaseViewModel(networkService, dbHelper, baseView){

    /**
     * The cast fails at construction if baseView does not implement ForgotPasswordOtpView.
     */
    private var forgotPasswordOtpView:ForgotPasswordOtpView =baseView as ForgotPasswordOtpView

    private var job: Job?=null


    fun onOtpNext() {
        forgotPasswordOtpView.onOtpNext()
    }



    fun onOtpNext(email:String,finalOtp:String){

        if(isValid(finalOtp)){

            if(forgotPasswordOtpView.isInternetAvailable()) {
                setIsLoading(true)

                job = GlobalScope.launch(Dispatchers.Main) {
                    try {
                        val response = networkService.requestForgotPasswordOtp(email,finalOtp)
                        setIsLoading(false)

                        if(response.status){

                            forgotPasswordOtpView.onForgotPasswordOtpSuccess(response.message)
                        }
                        else{

                            forgotPasswordOtpView.onFailed(response.message)
                        }
                    }
                    catch(e:Throwable){

                        setIsLoading(false)
                        forgotPasswordOtpView.onHandleException(e,true)
                    }

                }
            } else forgotPasswordOtpView.showMsg(Utils.getMsg("no_internet"))

        }
    }

    private fun isValid(finalOtp:String):Boolean{

        var msg=""

        // Only the length is checked: 12345 gets msg_valid_otp, while any six characters pass.
        msg = if (finalOtp.length != 6) {
            Utils.getMsg("msg_valid_otp")
        } else {
            ""
        }


        // The message is shown here, so callers only need the boolean.
        if(!TextUtils.isEmpty(msg)){

            forgotPasswordOtpView.showMsg(msg)
        }

        // Returns true when the OTP had exactly six characters and no message was set.
        return TextUtils.isEmpty(msg)

    }
}
