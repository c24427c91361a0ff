/*
 * Adds to BaseView the callbacks for gathering day-open and day-close data: DayOfMonth and
 * OpenNextDay date lists, Gullak and CashBook lists, per-type Float totals with counts, balances,
 * limits, account head assignments and fiscal years. Each of its own methods returns Unit, so
 * results reach the implementer only through arguments. Several share one parameter set of parent
 * merchant id, merchant id, isParentSub, DayOfMonth list, closedDate and closeMonth.
 */
package com.ixravex.uiView

import com.ixravex.model.CommonData
import com.ixravex.model.DayOfMonth
import com.ixravex.model.HeadLimit
import com.ixravex.model.OpenNextDay
import com.ixravex.model.SubMenu
import com.ixravex.model.SubmittedCount
import com.ixravex.model.TransactionTypes
import com.ixravex.roomDB.entity.AccountHeadCrDr
import com.ixravex.roomDB.entity.AccountHeadCrDrDOP
import com.ixravex.roomDB.entity.CashBook
import com.ixravex.roomDB.entity.CashBookOfflineOpenClose
import com.ixravex.roomDB.entity.DayOpenClose
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.MerchantDayCashIO
import com.ixravex.roomDB.entity.VoucherType

import java.text.ParseException
import java.util.ArrayList

import org.json.JSONArray

interface DayCloseView : BaseView {


    fun onGetDayOpenClose(dayOpenCloseData: ArrayList<DayOpenClose>)
    fun onSuccessDraftDelete(dayOfMonth: ArrayList<DayOfMonth>, closedDate: String, closeMonth: Int)
    fun onFailedCloseDayBook(msg: String, error: Int, closeDayBookDate: ArrayList<OpenNextDay>)
    fun onCloseDayBook(closeDayBookDate: ArrayList<OpenNextDay>, openDate: String)
    fun onCBModeFailed()
    @Throws(ParseException::class)
    fun onGetOpenPendingData(parentMerchantId: Int, merchantId: Int, isParentSub: String, gullakList: List<Gullak>, openCloseDatesData: ArrayList<DayOfMonth>, closedDate: String, closeMonth: Int)
    @Throws(ParseException::class)
    fun onGetOpenNeedClarityData(parentMerchantId: Int, merchantId: Int, isParentSub: String, gullakList: List<Gullak>, openCloseDatesData: ArrayList<DayOfMonth>, closedDate: String, closeMonth: Int)
    /**
     * Receives its data as an org.json JSONArray and its dates as Strings, not as typed lists like
     * its neighbours.
     */
    fun onGetOpenSubmittedDataForSub(closeDateNew: String, jsonArray: JSONArray, openDateDayBook: String, parentMerchantIdForCashBook: String, accountHeadWithSubMenuItem: List<Gullak>)
    fun onGetOpenDraftData(parentMerchantId: Int, merchantId: Int, isParentSub: String, gullakList: List<Gullak>, openCloseDatesData: ArrayList<DayOfMonth>, closedDate: String, closeMonth: Int)
    fun onGetCashBookDateWiseDataFromDB(data: ArrayList<Gullak>)
    fun onGetDayOpeningClosingTotal(dayTotal: Float, openingTotal: Float, closingTotal: Float, dayOpen: String)
    fun onGetOpeningClosingDraft(openingbal: String, closingbal: String)
    fun onGetTotalReceiptAmount(totalReceiptAmount: Float, receiptCount: Int)
    /**
     * Sixteen positional values, mostly amount-then-count pairs; a swapped amount and count fails
     * to compile, but ibInAmount and ibOutAmount are both Float and can be swapped silently. The
     * last two are pendingTransAmount then pendingTransCount, the reverse of
     * FragmentFormListView.onGetTotalReceiptAmount.
     */
    fun onGetTotalReceiptAmountDraft(totalReceiptAmount: Float, receiptCount: Int, totalIBAmount: Float, ibCount: Int, totalPaymentAmount: Float, paymentCount: Int, totalPaymentReceiptAmount: Float, paymentReceiptCount: Int, totalCDBAmount: Float, cdbCount: Int, totalExpenseAmount: Float, expenseCount: Int, ibInAmount: Float, ibOutAmount: Float, pendingTransAmount: Float, pendingTransCount: Int)
    fun onGetTotalIBAmount(totalIBAmount: Float, ibCount: Int, ibInAmount: Float, ibOutAmount: Float)
    fun onGetTotalExpenseAmount(totalExpenseAmount: Float, expenseCount: Int)
    /**
     * Here both counts follow both amounts: mmDebitCount and mmCreditCount come after
     * totalMMamount and mmCreditAmount.
     */
    fun onGetTotalMMAmount(totalMMamount: Float, mmCreditAmount: Float, mmDebitCount: Int, mmCreditCount: Int, pendingCashbill: Int, pendingCBAmont: Float)
    fun onGetTotalBankDepositAmount(totalBankDepositAmount: Float, cdbCount: Int)
    /**
     * The only nullable parameter in this interface, so an implementer must handle a null
     * HeadLimit.
     */
    fun onGetTransactionLimitPerDay(headLimit: HeadLimit?)
    fun onGetTransactionLimitPerDayTest(transabillsLimit: ArrayList<TransactionTypes>)
    /**
     * Same signature as onGetBalance below; only the method name tells the two results apart.
     */
    fun onGetUpdatedBal(data: ArrayList<MerchantDayCashIO>, totalAmount: Float)
    fun onGetTransactionCountByBranch(parentmerchantId: Int, merchantId: Int, isParentSub: String, openclosedata: ArrayList<DayOfMonth>, closedDate: String, closeMonth: Int, data: ArrayList<SubmittedCount>, sumofreceipt: Int)
    /**
     * No unchecked entries were found for closedDate, so closing the day can go on.
     */
    fun onFetchTrxCount(parentMerchantId: Int, isParentSub: String, dayOpenCloseList: ArrayList<DayOfMonth>, closedDate: String, closeMonth: Int)
    fun onGetCashBookFromDB(data: ArrayList<CashBook>)
    fun onGetBalance(data: ArrayList<MerchantDayCashIO>, totalAmount: Float)
    fun onGetDataFromDB(data: List<Gullak>)
    @Throws(ParseException::class)
    fun onGetCashBookForChecker(data: ArrayList<CashBook>, parentMerchantId: Int)
    fun onGetMenuFromCashBookItem(parentMenu: ArrayList<SubMenu>, menuId: Int, menuName: String, orderId: Int)
    /**
     * java.util.ArrayList written out is the same type as the imported ArrayList used elsewhere.
     */
    fun onGetMerchantCashIO(data: java.util.ArrayList<CashBookOfflineOpenClose>)
    fun onGetVoucherWithDop(data: ArrayList<VoucherType>)
    fun onGetAccountHeadAssignment(data: AccountHeadCrDr)
    fun onGetAccountHeadAssignmentDOP(data: AccountHeadCrDrDOP)
    fun onGetSync()
    fun onGetSubBranchId(subBranchId: String)
    fun onGetFiscalYear(fy: ArrayList<CommonData>)
}
