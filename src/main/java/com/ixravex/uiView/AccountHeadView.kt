/*
 * Declares what an implementer must handle on top of every BaseView member: one HOBranch,
 * ArrayList lists of AccountGroupList, Branch and AccountHeadList entities, and a String message.
 */
package com.ixravex.uiView

import com.ixravex.roomDB.entity.AccountGroupList
import com.ixravex.roomDB.entity.AccountHeadList
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.HOBranch

import java.util.ArrayList

interface AccountHeadView : BaseView {

    fun onGetData(hoBranch: HOBranch)
    fun getAccountGroupList(accountGroupList: ArrayList<AccountGroupList>)
    fun onGetBranch(arrBranch: ArrayList<Branch>)
    fun getAccountHeadList(accountHeadList: ArrayList<AccountHeadList>)
    fun onSuccesoFAddorEditAccountGroup(msg: String)
}
