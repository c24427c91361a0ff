/*
 * Declares callbacks that deliver account, branch and HO lists, plus the login outcomes reached
 * from them. onIsNotLoginFound passes only a position Int, while onIsLoginFound passes the User,
 * the access token and the checker flag.
 */
package com.ixravex.uiView

import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.roomDB.entity.MyAccount
import com.ixravex.roomDB.entity.MyBranch
import com.ixravex.roomDB.entity.User

import java.util.ArrayList

interface MyAccountsView : BaseView {
    fun onGetMyAccountList(myaccountList: ArrayList<MyAccount>)
    fun onLoginWithDifferentDevice()
    fun onGetMyBranchList(branchList: ArrayList<MyBranch>)
    fun onIsNotLoginFound(position: Int)
    fun onIsLoginFound(userList: User, accessToken: String, checker: Int)
    fun onLoginSuccess(
        accessToken: String,
        user: User,
        provider: String,
        isChecker: Int,
        userId: Int,
        isDbEmpty: Boolean
    )

    fun onLoginWithOTP(user: User, provider: String)
    fun onRegisterWithSocial(userId: Int, provider: String)
    fun onGetHO(allHO: ArrayList<HOBranch>)
}
