/*
 * Two callbacks: a bare signal, and a success that carries a message String.
 */
package com.ixravex.uiView

interface ResetPasswordView : BaseView {
    fun onReset()
    fun onResetPasswordSuccess(msg: String)
}
