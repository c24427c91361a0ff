package com.ixravex.uiView

import com.ixravex.viewModel.BaseViewModel

/**
 * Base interface that any class that wants to act as a View in the MVVM pattern
 * should implement. Generally this interface will be extended by a more specific interface
 * that then usually will be implemented by an Activity and Fragment.
 */
interface BaseView {

    fun getBindingVariable(): Int

    fun getLayoutId(): Int

    fun getViewModel(): BaseViewModel

    /**
     * Overloaded: this form returns nothing and takes an alert flag; the single-argument form
     * returns an Int.
     */
    fun onHandleException(throwable: Throwable, isDisplayAlert: Boolean)

    fun onHandleException(throwable: Throwable): Int

    /**
     * Overloads are picked by argument type: with an Int error this one runs, with a lone String
     * the next.
     */
    fun onFailed(message: String, error: Int)

    fun onFailed(msgId: String)

    fun onSuccess(message: String)

    fun isInternetAvailable(): Boolean

    fun hideKeyboard()

    /**
     * An Int argument selects this overload; a String selects the next.
     */
    fun showMsg(msgId: Int)

    fun showMsg(msgId: String)


    fun isSubscribe(): Boolean

    fun onEnableDisableUIInteraction(isDisable: Boolean)
}
