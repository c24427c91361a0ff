/*
 * Reports OTP completion with an access token and isGroupAccount, a resend, and the same three
 * group-membership callbacks as MpinView.
 */
package com.ixravex.uiView

import com.ixravex.roomDB.entity.MyAccount

import java.util.ArrayList

interface OtpView : BaseView {
    fun onOTPComplete(accessToken: String, isGroupAccount: Int)
    fun onOTPResend()
    fun onCheckAddUserInGroup(isUserFound: Boolean)
    fun onInsertMyAccountDataForInGroup()
    fun onAddUserInGroupSuccess(myAccount: ArrayList<MyAccount>)
}
