/*
 * Declares the callbacks a HomeView implementer receives for login and logout outcomes, menus,
 * settings, fiscal years, accounts, opening balances, sync completion and branch data. Several
 * names are overloaded by parameter list, such as onLogout and onLogoutSuccess, and each form must
 * be overridden separately.
 */
package com.ixravex.uiView

import com.ixravex.model.CommonData
import com.ixravex.model.MenuData
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.CashBookOfflineOpenClose
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.roomDB.entity.MyAccount
import com.ixravex.roomDB.entity.OpeningBalance
import com.ixravex.roomDB.entity.Settings
import com.ixravex.roomDB.entity.User
import com.ixravex.roomDB.entity.ViewTransactionStatus

import java.text.ParseException
import java.util.ArrayList

interface HomeView : BaseView {
    /**
     * This method and onUpdateCount take the same ArrayList<ViewTransactionStatus>; only the
     * method name tells the receiver which case applies.
     */
    fun onGetViewTransactionStatus(arrViewTransactionStatus: ArrayList<ViewTransactionStatus>)
    fun onUpdateCount(arrViewTransactionStatus: ArrayList<ViewTransactionStatus>)
    fun getMaxMonth(month: Int)
    fun onSuccessOflineBranchCreated(branch: Branch)
    fun onCompleteSync()
    fun onLogoutSuccess()
    /**
     * Shares most settings parameters with onMerchantList, from enterpriseId through s3Secret. It
     * adds msg, error, branchIdRangeFrom, branchIdRangeTo and trustCode, and it lacks the HOBranch
     * and the selected Branch.
     */
    fun onMerchantFailed(
        msg: String,
        error: Int,
        enterpriseId: Int,
        isSubscribe: Int,
        is_hide_show_dashboard: Int,
        branchIdRangeFrom: Int,
        branchIdRangeTo: Int,
        isChecker: Int,
        is_update_push_noti_recode: Int,
        isShowVoucher: Int,
        tagLimit: String, s3Slug: String, s3Key: String, s3Secret: String,
        trustCode: String
    )

    /**
     * Overload of the parameterless onLogout below; Kotlin picks between them by argument count,
     * and both must be overridden.
     */
    fun onLogout(userId: Int)
    fun onLoginWithDifferentDevice()
    fun onIsNotLoginFound(position: Int)
    fun onIsLoginFound(userList: User, accessToken: String, checker: Int)
    /**
     * Takes six parameters, one fewer than LoginView's onLoginSuccess, which adds isGroupAccount.
     * The two are separate declarations in unrelated interfaces.
     */
    fun onLoginSuccess(
        accessToken: String,
        user: User,
        provider: String,
        isChecker: Int,
        userId: Int,
        isDbEmpty: Boolean
    )

    fun onUpdateMenu(menu: ArrayList<MenuData>)
    fun onLoginWithOTP(user: User)
    fun onLogout()
    fun onLogoutAllExit()
    fun onLogoutSingleUserSuccess()
    fun onLogoutSingleUserSuccessAllExit()
    fun onLogoutAllUserSuccess()
    fun onLogoutSuccess(userList: User, accessToken: String, checker: Int)
    fun onMultipalLogoutSuccess()
    fun onGeMenuData(menuData: ArrayList<MenuData>)
    fun onGetSettings(settings: ArrayList<Settings>)
    /**
     * Takes a read-only List rather than an ArrayList, so the receiver cannot add or remove items
     * through this reference.
     */
    fun onGetDataFromDB(gullakList: List<Gullak>, fromLogin: Boolean)
    fun onMerchantList(
        hoBranch: HOBranch,
        enterpriseId: Int,
        isSubscribe: Int,
        is_hide_show_dashboard: Int,
        selectedBranch: Branch,
        activeBranch: Int,
        isChecker: Int,
        user_status: Int,
        branch_authorise: Int,
        default_enin_icon: String,
        is_update_push_noti_recode: Int,
        isShowVoucher: Int,
        tagLimit: String, s3Slug: String, s3Key: String, s3Secret: String
    )

    fun onGetFiscalYear(fiscal: ArrayList<CommonData>)
    fun onGetMyAccountList(myaccountList: ArrayList<MyAccount>)
    fun onGetMerchantCashIO(data: ArrayList<CashBookOfflineOpenClose>)
    @Throws(ParseException::class)
    fun onGetOpeningBalance(openingBalanceList: ArrayList<OpeningBalance>)
    fun privacyPolicyAndContactUs(userList: ArrayList<User>)
}
