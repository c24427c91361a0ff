/*
 * Adds to BaseView one callback per kind of lookup data an implementer can receive, such as
 * countries, states, cities, branches, payment modes, account heads, banks and suppliers, each as
 * a list of roomDB entity or model objects. Each of its own methods returns Unit, and
 * supplierNotFound takes no arguments.
 */
package com.ixravex.uiView

import com.ixravex.model.CommonData
import com.ixravex.model.SubMenu
import com.ixravex.roomDB.entity.AccountGroupList
import com.ixravex.roomDB.entity.AccountHead
import com.ixravex.roomDB.entity.AccountHeadCrDr
import com.ixravex.roomDB.entity.AccountHeadCrDrDOP
import com.ixravex.roomDB.entity.AccountHeadList
import com.ixravex.roomDB.entity.Bank
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.City
import com.ixravex.roomDB.entity.Country
import com.ixravex.roomDB.entity.Enterprise
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.roomDB.entity.HOParentBranch
import com.ixravex.roomDB.entity.MerchantRepType
import com.ixravex.roomDB.entity.PaymentMode
import com.ixravex.roomDB.entity.Rahebar
import com.ixravex.roomDB.entity.ReasonReceipt
import com.ixravex.roomDB.entity.RegistrationType
import com.ixravex.roomDB.entity.State
import com.ixravex.roomDB.entity.Supplier
import com.ixravex.roomDB.entity.TransactionStatus
import com.ixravex.roomDB.entity.ViewTransactionStatus

import java.text.ParseException
import java.util.ArrayList

interface DifferentListView : BaseView {

    fun onGetCountry(arrCountry: ArrayList<Country>)
    fun onGetState(arrState: ArrayList<State>)
    fun onGetCity(arrCity: ArrayList<City>)
    /**
     * Takes a read-only List, not an ArrayList, so any List implementation can be passed;
     * onGetDataAccountHead does the same.
     */
    fun onGetEnterprise(arrBranch: List<Enterprise>)
    fun onGetMerchantRepType(arrMerchantRepType: ArrayList<MerchantRepType>)
    fun onGetPaymentMode(arrPaymentMode: ArrayList<PaymentMode>)
    fun onGetReasonReceipt(arrReasonReceipt: ArrayList<ReasonReceipt>)
    fun onGetRegisterType(arrCountry: ArrayList<RegistrationType>)
    /**
     * Overloaded with onGetData(ArrayList<CommonData>); Kotlin picks the overload from the
     * argument's static type, so an implementer must provide both.
     */
    fun onGetData(arrHOBranch: HOBranch)
    fun onGetTransactionStatus(arrTransactionStatus: ArrayList<TransactionStatus>)
    fun onGetViewTransactionStatus(arrTransactionStatus: ArrayList<ViewTransactionStatus>)
    fun onGetHOParent(hoParentBranch: ArrayList<HOParentBranch>)
    fun onGetBranch(arrBranch: ArrayList<Branch>)
    fun getAccountGroupList(accountGroupList: ArrayList<AccountGroupList>)
    fun onGetAccountHeadList(arrAccountHead: ArrayList<AccountHeadList>)
    fun onGetSubMenu(subMenu: ArrayList<SubMenu>)
    fun onGetData(arrCommon: ArrayList<CommonData>)
    @Throws(ParseException::class)
    fun getBanachListForFiscalYear(merchantId: Int, data: HOBranch, currentYear: String)
    fun supplierNotFound()
    fun onGetSupplier(arrSupplier: ArrayList<Supplier>)
    fun onGetDataAccountHead(data: List<AccountHead>)
    /**
     * Same signatures as the assignment callbacks in DayCloseView and FormListView, so a class
     * implementing several of these views satisfies each pair with one method.
     */
    fun onGetAccountHeadAssignment(data: AccountHeadCrDr)
    fun onGetAccountHeadAssignmentDOP(data: AccountHeadCrDrDOP)
    fun onGetBankDetails(arrBankDetails: ArrayList<Bank>)
    /**
     * java.util.ArrayList spelled out is the same type as the imported ArrayList.
     */
    fun onGetDOP(arrDOP: java.util.ArrayList<AccountHeadCrDrDOP>)
    @Throws(ParseException::class)
    fun onGetMonthFromBranch(data: HOBranch, openDate: Int, preViewYear: Int, monthName: String)
    fun onGetRahebar(arrRahebar: ArrayList<Rahebar>)
}
