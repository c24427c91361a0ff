/*
 * Adds to BaseView methods receiving an HOBranch, an AddUser model, a GetBranchList list and a
 * String message; onCreateUser takes no arguments.
 */
package com.ixravex.uiView

import com.ixravex.model.AddUser
import com.ixravex.model.GetBranchList
import com.ixravex.roomDB.entity.HOBranch

import java.util.ArrayList

interface AddUserView: BaseView {

    fun showBranch(data: HOBranch)
    fun onCreateUser()
    fun createUserSuccess(msg: String)
    fun useByCreateUser(user: AddUser)
    fun getBranchListByUser(getBranchList: java.util.ArrayList<GetBranchList>)
}
