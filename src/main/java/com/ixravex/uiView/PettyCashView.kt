/*
 * Declares the callbacks a PettyCashView implementer receives: account-head limit checks,
 * statuses, payment modes, closed days, DOP and account-head assignments, and the day totals for
 * an expense. onGetDayOpeningClosingTotalExpense hands over one expense whole, including supplier
 * details, items and the account heads to delete. onPettyCashSuccess reports the saved result with
 * only five values. Every method is abstract and must be overridden.
 */
package com.ixravex.uiView

import com.ixravex.model.DayOfMonth
import com.ixravex.model.PettyCashItem
import com.ixravex.roomDB.entity.AccountHeadCrDr
import com.ixravex.roomDB.entity.AccountHeadCrDrDOP
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.PaymentMode
import com.ixravex.roomDB.entity.TransactionStatus

import java.text.ParseException
import java.util.ArrayList
import java.util.Date

import org.json.JSONArray

interface PettyCashView : BaseView {
    fun onNoValidData()
    /**
     * A limit problem arrives as a message String, while onDeleteAccountHeadLimit identifies the
     * affected row only by an Int position.
     */
    fun onCheckAccountHeadLimit(message: String)
    fun onDeleteAccountHeadLimit(position: Int)
    fun onIsSubscribeForMenu(isNetBalance: Int)
    fun onNetBalance(netBalance: String)
    fun onGetTransactionStatus(arrTransactionStatus: ArrayList<TransactionStatus>)
    fun onGetPaymentMode(arrPaymentMode: ArrayList<PaymentMode>)

    /**
     * itemList carries the expense lines as PettyCashItem, and delete_account_head_id is a
     * JSONArray. isEdit, addEdit and draftDb are separate Booleans. As in the Gullak variants,
     * netbalance (Float), netBalance (Int) and netAmountBal (Float) coexist, and totalAmount and
     * oldAmount are Strings, so arguments are best passed by name.
     */
    fun onGetDayOpeningClosingTotalExpense(
        dayTotal: Float,
        opening: Float,
        closing: Float,
        netbalance: Float,
        id: Int,
        userId: Int,
        slug: String,
        expenseDate: String,
        transactionStatusId: Int,
        transactionStatusName: String,
        currentDate: Date,
        userType: String,
        supplierId: Int,
        supplierName: String,
        supplierPAN: String,
        totalAmount: String,
        dopId: Int,
        dopName: String,
        branch: Branch,
        itemList: ArrayList<PettyCashItem>,
        oldAmount: String,
        oldStatusSlug: String,
        hoId: Int,
        oldGullak: Gullak,
        draftDb: Boolean,
        isEdit: Boolean,
        isSubscribe: Int,
        fiscalYear: String,
        paymentModeId: Int,
        paymentModeName: String,
        makerRemark: String,
        hoSubscribe: Int,
        netBalance: Int, oldDate: String,
        checkerRemark: String,
        currentTime: String,
        subMenuId: Int,
        delete_account_head_id: JSONArray,
        openDate: String,
        cbMode: Int,
        netAmountBal: Float,
        addEdit: Boolean,
        dateOrder: String,
        paymentModeSlug: String,
        dopAmtId: Int,
        dopAmtTypeId: Int,
        drCrAmtFlag: String,
        transactionStatusSlug: String,
        isRegister: Int,
        supplierTypeId: Int,
        gst: String
    )

    /**
     * Takes five parameters, against fourteen in GullakView's onGullakSuccess; there is no old
     * date, old slug or delete flag.
     */
    fun onPettyCashSuccess(
        merchantId: Int,
        cashBalance: String,
        gullak: Gullak,
        date: String,
        fromAddEdit: Boolean
    )

    @Throws(ParseException::class)
    fun onGetDaysClose(days: ArrayList<DayOfMonth>)
    fun onGetAccountHeadAssignment(accountHeadCrDr: AccountHeadCrDr)
    fun onSuccessUpdate()
    fun onGetAccountHeadAssignmentDOP(accountHeadCrDr: AccountHeadCrDrDOP)
    fun openDate(openDate: String)

}
