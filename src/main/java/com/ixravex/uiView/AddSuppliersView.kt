/*
 * Adds to BaseView methods receiving an HOBranch, a User, a Branch list and two String messages,
 * plus onAddSuppliers, which takes no arguments.
 */
package com.ixravex.uiView

import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.roomDB.entity.User

import java.util.ArrayList

interface AddSuppliersView : BaseView{

    fun onGetData(data: HOBranch)
    fun onAddSuppliers()
    fun onGetUserDetail(user: User)
    fun onAddSuppliersSuccess(message: String)
    fun onGetBranch(arrBranch: ArrayList<Branch>)
    fun onEditSuppliersSuccess(message: String)
}
