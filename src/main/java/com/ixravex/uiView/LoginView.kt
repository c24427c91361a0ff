/*
 * Declares the callbacks a LoginView implementer receives for settings, login outcomes, OTP and
 * social registration, MPIN success, skipping and adding a user to a group. Here onLoginSuccess
 * carries isGroupAccount as an extra Int that HomeView's version lacks.
 */
package com.ixravex.uiView

import com.ixravex.model.HelpData
import com.ixravex.model.MenuData
import com.ixravex.roomDB.entity.MyAccount
import com.ixravex.roomDB.entity.Settings
import com.ixravex.roomDB.entity.User

import java.util.ArrayList

interface LoginView : BaseView {
    fun onGetSettings(settings: ArrayList<Settings>)
    fun onLoginSuccess(
        accessToken: String,
        user: User,
        provider: String,
        isChecker: Int,
        userId: Int,
        isDbEmpty: Boolean,
        isGroupAccount: Int
    )

    fun onLogin()
    /**
     * A single callback covers both alert and non-alert errors, chosen by isShowAlert, with
     * tagLimit passed alongside the message.
     */
    fun ongetErrorMsg(msg: String, isShowAlert: Boolean, tagLimit: String)
    fun onLoginWithDifferentDevice()
    fun onLoginWithOTP(user: User, provider: String)
    fun onRegisterWithSocial(userId: Int, provider: String)
    fun onSuccessHelpReg(help: HelpData)
    fun onSkip()
    /**
     * The last parameter has the same name as the method, which Kotlin allows. Inside an
     * implementation, the bare name onMpinSuccess denotes that Int.
     */
    fun onMpinSuccess(
        menuDataList: ArrayList<MenuData>,
        fromLogin: Boolean,
        fromWhere: Int,
        onMpinSuccess: Int
    )

    fun onSkipButton(userList: ArrayList<User>)
    fun onCheckAddUserInGroup(isUserFound: Boolean)
    fun onInsertMyAccountDataForInGroup()
    fun onAddUserInGroupSuccess(myAccount: ArrayList<MyAccount>)
    fun privacyPolicyAndContactUs(userList: ArrayList<User>)
}
