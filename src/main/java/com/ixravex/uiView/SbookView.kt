/*
 * Declares the callbacks a SbookView implementer receives for books, months, transactions, tags,
 * branches, menus and accounts, plus full login and logout flows. Many of the login and logout
 * methods repeat HomeView's and MyAccountsView's signatures. onLogout and onLogoutSuccess are
 * overloaded by parameter list.
 */
package com.ixravex.uiView

import com.ixravex.model.MenuData
import com.ixravex.roomDB.entity.AccountHeadCrDrDOP
import com.ixravex.roomDB.entity.BookByForm
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.ImageTags
import com.ixravex.roomDB.entity.MyAccount
import com.ixravex.roomDB.entity.MyBook
import com.ixravex.roomDB.entity.SbookData
import com.ixravex.roomDB.entity.SbookMonthData
import com.ixravex.roomDB.entity.TAGMaster
import com.ixravex.roomDB.entity.User

import java.util.ArrayList

interface SbookView : BaseView {

    fun onLoginWithDifferentDevice()
    fun onGetMyBook(myBookData: ArrayList<MyBook>)
    fun onFailGetBook()
    fun onGetMyAccountList(myaccountList: ArrayList<MyAccount>)
    fun onGetDefaultMenu(defaultMenu: ArrayList<MenuData>)
    fun onGetBranch(arrBranch: ArrayList<Branch>)
    fun onRequestGetBookAccess(msg: String)
    fun onGetMonthList(monthNameList: ArrayList<String>)
    fun onLogoutSuccess()
    /**
     * Overload of the parameterless onLogoutSuccess above; both forms must be overridden.
     */
    fun onLogoutSuccess(userList: User, accessToken: String, checker: Int)
    fun onLogoutAllUserSuccess()
    fun onMultipalLogoutSuccess()
    fun onLogoutSingleUserSuccess()
    fun onLogoutSingleUserSuccessAllExit()
    fun onGetBookByForm(myBookData: ArrayList<BookByForm>)
    /**
     * Months arrive here as SbookMonthData, whereas onGetMonthList passes plain month name
     * Strings.
     */
    fun onGetMonthListFromDB(sbookData: ArrayList<SbookMonthData>)
    fun onGetTRxList(sbookData: ArrayList<SbookData>)
    /**
     * imageTags may be an empty list. size is
     * passed separately and is not derived here.
     */
    fun onGetImageTag(size: Int, imageTags: ArrayList<TAGMaster>)
    fun onGetImageTagValue(value: Int)
    fun onGetAccountHeadAssignmentDOP(accountHeadCrDr: AccountHeadCrDrDOP)
    fun onSucceso(msg: String)
    fun onGetTags(tags: ImageTags)
    /**
     * onNoTRxListInDB, onNoDeleted and onNoGetTRxList carry no data, so only the method name
     * distinguishes these cases.
     */
    fun onNoTRxListInDB()
    fun onNoDeleted()
    fun onNoGetTRxList()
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
    fun onLogout()
    fun onLogoutAllExit()
    fun onLogout(userId: Int)
    /**
     * java.util.ArrayList written out in full is the same type as the imported ArrayList used
     * elsewhere.
     */
    fun privacyPolicyAndContactUs(userList: java.util.ArrayList<User>)
}
