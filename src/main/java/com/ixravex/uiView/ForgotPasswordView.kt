/*
 * Adds to BaseView a no-argument onEmailNext and a String-message callback.
 */
package com.ixravex.uiView

interface ForgotPasswordView: BaseView {

    fun onEmailNext()
    fun onForgotPasswordSuccess(msg: String)
}
