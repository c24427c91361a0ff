/*
 * Adds to BaseView callbacks receiving branch data with ids and a month name, DOP lists, balances,
 * account head assignments, a Gullak, menu data and an open date; onUpdateBalance and
 * onUniqueConstraintFail take no arguments.
 */
package com.ixravex.uiView

import com.ixravex.model.MenuData
import com.ixravex.roomDB.entity.AccountHeadCrDr
import com.ixravex.roomDB.entity.AccountHeadCrDrDOP
import com.ixravex.roomDB.entity.CashBalance
import com.ixravex.roomDB.entity.DOP
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.roomDB.entity.SubBranchBalance

import java.text.ParseException
import java.util.ArrayList

interface FormListView : BaseView{

    @Throws(ParseException::class)
    fun onGetBranchData(data: HOBranch, parentMerchantId: Int, subBranchId: Int, monthName: String)
    fun onGetDOP(arrDOP: java.util.ArrayList<DOP>)
    /**
     * Overloaded with onGetBalance(SubBranchBalance); the argument's static type selects which one
     * runs.
     */
    fun onGetBalance(data: CashBalance)
    fun onGetBalance(data: SubBranchBalance)
    fun onUpdateBalance()
    fun onGetAccountHeadAssignment(data: AccountHeadCrDr)
    fun onGetAccountHeadAssignmentDOP(data: AccountHeadCrDrDOP)
    fun onGetData(data: Gullak)
    fun onGeMenuData(menuData: ArrayList<MenuData>)
    fun onUniqueConstraintFail()
    fun openDate(openDate: String)
}
