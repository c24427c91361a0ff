/*
 * Adds to BaseView methods handing an implementer String messages, an HOBranch with a first-time
 * flag, user, country, branch and CommonData lists, and UserPermissions; each of its own methods
 * returns Unit.
 */
package com.ixravex.uiView

import com.ixravex.model.AddUser
import com.ixravex.model.CommonData
import com.ixravex.model.GetBranchList
import com.ixravex.model.UserPermissions
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Country
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.roomDB.entity.UserList

import java.util.ArrayList

interface BranchDetailView: BaseView {


    fun useByCreateUser(user: AddUser)
    fun onFailedUniqueBranch(msg: String)
    fun onFailedMerchant(msg: String)
    fun onCreateBranch()
    fun onUserUpdate(msg: String)
    /**
     * msg is an Int here, unlike the String messages elsewhere, so it matches the
     * BaseView.showMsg(Int) overload.
     */
    fun onCreateBranchSuccess(msg: Int, branchName: String)
    fun onSuccessUniqueBranch()
    fun onMerchantListInBranch(data: HOBranch, isFirstTime: Boolean)
    fun onMerchantListInBranchForSync(data: HOBranch, isFirstTime: Boolean)
    fun onActiveSuccess(msg: String, branch: Branch)
    fun onAssignBranchToChecker(msg: String)
    fun onSendMailOrSms(msg: String)
    fun onGetCheckerUserList(userList: ArrayList<CommonData>)
    fun getBranchListByUser(getBranchList: java.util.ArrayList<GetBranchList>)
    /**
     * The extra fetchFor Int gives this a different signature from DifferentListView.onGetCountry,
     * so a class implementing both needs two separate methods.
     */
    fun onGetCountry(arrCountry: ArrayList<Country>, fetchFor: Int)
    fun onGetUsers(userList: ArrayList<UserList>)
    fun onGetUserPermission(response: UserPermissions)
}
