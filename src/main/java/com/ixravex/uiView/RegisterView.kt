/*
 * Declares the callbacks a RegisterView implementer receives for registration steps, for
 * uniqueness and existence checks on branch, mobile and email, for the country list, for an OTP
 * requirement and for trust code lookup.
 */
package com.ixravex.uiView

import com.ixravex.model.HelpData
import com.ixravex.model.Merchant
import com.ixravex.roomDB.entity.Country
import com.ixravex.roomDB.entity.User

import java.util.ArrayList

interface RegisterView : BaseView {
    fun onRegister()
    fun onSaveNNext()
    fun onSave()
    /**
     * Passes userId separately from the User object, and ashramId as a String.
     */
    fun registerSuccess(
        accessToken: String,
        userId: Int,
        user: User,
        provider: String,
        ashramId: String
    )

    fun onSuccessUniqueBranch(msg: String)
    fun onFailedUniqueBranch(msg: String)
    fun onGetCountry(arrCountry: ArrayList<Country>)
    /**
     * onMobileSuccess and onEmailSuccess take the same fromFocus flag, while the matching Exist
     * callbacks take a response String.
     */
    fun onMobileSuccess(fromFocus: Boolean)
    fun onRequiredOtp(accessToken: String, userId: Int, user: User, provider: String)
    fun ongetUserList(userList: ArrayList<User>)
    fun onSuccessHelpReg(help: HelpData)
    fun onEmailSuccess(fromFocus: Boolean)
    fun onEmailExist(response: String)
    fun onMobileExist(response: String)
    /**
     * Success returns the Merchant together with the trustCode; onTrustCodeFailed carries no data.
     */
    fun onTrustCodeSuccess(data: Merchant, trustCode: String)
    fun onTrustCodeFailed()
}
