/*
 * Adds to BaseView a no-argument onOtpNext and a String-message callback.
 */
package com.ixravex.uiView

interface ForgotPasswordOtpView: BaseView {

    fun onOtpNext()
    fun onForgotPasswordOtpSuccess(msg: String)
}
