/*
 * Adds to BaseView callbacks receiving CashBook, Gullak and opening-balance lists, branch data,
 * opening and closing balance Strings, totals, menu items and fiscal years. Beyond BaseView's own
 * getters, it adds getPermissionRole, getSubMenuId and getSlug, through which whoever holds the
 * reference reads values back from the implementer.
 */
package com.ixravex.uiView

import com.ixravex.model.CommonData
import com.ixravex.model.PermissionRole
import com.ixravex.model.SubMenu
import com.ixravex.roomDB.entity.CashBook
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.roomDB.entity.OpeningBalance
import com.ixravex.roomDB.entity.OpeningClosingBranchYearMonth

import java.text.ParseException
import java.util.ArrayList

interface FragmentFormListView : BaseView {
    fun onMerchantList(data: HOBranch)
    fun onCBModeFailed()
    fun onFailedMerchant(msg: String)
    fun onCashBookStatusChange(msg: String)
    fun onGetData(gullak: Gullak)
    @Throws(ParseException::class)
    fun onGetCashBook(data: ArrayList<CashBook>)
    fun onGetBranchData(data: HOBranch, parentMerchantId: Int)
    fun onGetOpeningClosingPreviousMonth(openingbal: String, closingbal: String)
    fun onGetCashBookFromSync(data: ArrayList<CashBook>)
    fun onGetCashBookFromDB(data: ArrayList<CashBook>)
    fun onGetOpeningBalance(data: ArrayList<OpeningBalance>)
    fun onGetGullak(data: ArrayList<Gullak>)
    fun onFailedTransactionList(msg: String, error: Int)
    @Throws(ParseException::class)
    fun onGetCashBookDraft(data: ArrayList<Gullak>)
    fun onGetCashBookDraftDate(data: ArrayList<Gullak>)
    /**
     * Same sixteen values as DayCloseView.onGetTotalReceiptAmountDraft except that
     * pendingTransCount comes before pendingTransAmount here; Kotlin does not convert Int and
     * Float implicitly, so arguments in one order fail to compile for the other.
     */
    fun onGetTotalReceiptAmount(totalReceiptAmount: Float, receiptCount: Int, totalIBAmount: Float, ibCount: Int, totalPaymentAmount: Float, paymentCount: Int, totalPaymentReceiptAmount: Float, paymentReceiptCount: Int, totalCDBAmount: Float, cdbCount: Int, totalExpenseAmount: Float, expenseCount: Int, ibInAmount: Float, ibOutAmount: Float, pendingTransCount: Int, pendingTransAmount: Float)
    /**
     * Takes submenuId and menuSlug where DayCloseView's method of the same name takes menuName, so
     * a class implementing both needs two separate methods.
     */
    fun onGetMenuFromCashBookItem(parentMenu: ArrayList<SubMenu>, menuId: Int, submenuId: Int, menuSlug: String, orderId: Int)
    fun onGetCashBookForLimitDialog(data: ArrayList<CashBook>)
    fun onGetOpeningBalanceOfMonth(openingbal: String, closingbal: String, insertOpClBalArr: ArrayList<OpeningClosingBranchYearMonth>)
    fun getPermissionRole(): PermissionRole
    fun getSubMenuId(): Int
    fun onGetDataFromDB(dataFromDB: List<Gullak>)
    fun onGetFiscalYear(data: ArrayList<CommonData>)
    @Throws(ParseException::class)
    fun onGetOpeningClosingDraft(openingData: String, closingData: String)
    fun getSlug(): String
    fun openDate(openDate: String)
}
