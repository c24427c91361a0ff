/*
 * Five callbacks for the MPIN outcome and group membership; the last three signatures match those
 * in LoginView and OtpView.
 */
package com.ixravex.uiView

import com.ixravex.roomDB.entity.MyAccount

import java.util.ArrayList

interface MpinView : BaseView {
    fun onMpinSuccess()
    fun onMpinNext()
    fun onCheckAddUserInGroup(isUserFound: Boolean)
    fun onInsertMyAccountDataForInGroup()
    fun onAddUserInGroupSuccess(myAccount: ArrayList<MyAccount>)
}
