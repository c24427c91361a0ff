/*
 * Declares the callbacks a GullakView implementer receives: account-head assignments, transaction
 * statuses, payment modes, closed days, balances and save results. The four
 * onGetDayOpeningClosingTotal variants each pass a day's total, opening, closing and net balance
 * as Float, together with a full set of transaction fields in one call. The MM, plain, Receipt and
 * CDB variants share most parameters. They differ in a few extra fields and in parameter order, so
 * arguments should be matched by name, not position. Every method is abstract, so an implementing
 * class must override all of them.
 */
package com.ixravex.uiView

import com.ixravex.model.DayOfMonth
import com.ixravex.roomDB.entity.AccountHeadCrDr
import com.ixravex.roomDB.entity.AccountHeadCrDrDOP
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.PaymentMode
import com.ixravex.roomDB.entity.TransactionStatus

import java.io.File
import java.text.ParseException
import java.util.ArrayList
import java.util.Date

import org.json.JSONArray

/**
 * Extends BaseView, so an implementer also owes BaseView's members; nothing declared here has a
 * default body.
 */
interface GullakView : BaseView {
    /**
     * Takes no data; the call itself is the whole signal.
     */
    fun onNoValidData()

    /**
     * The DOP counterpart below takes AccountHeadCrDrDOP instead of AccountHeadCrDr. The two are
     * separate methods, so an implementer handles each on its own.
     */
    fun onGetAccountHeadAssignment(accountHeadCrDr: AccountHeadCrDr)
    fun onGetAccountHeadAssignmentDOP(accountHeadCrDr: AccountHeadCrDrDOP)
    /**
     * Carries sender and receiver merchant and rahebar ids and names, total_amount,
     * date_of_transfer, and a remark beside makerRemark. Unlike the other three variants, it has
     * no hoId or checkerRemark. netbalance (Float) and netBalance (Int) are distinct parameters
     * that differ only in case and type, and netAmountBal is a third. docFile is the only nullable
     * parameter. If Java passes null for any other reference parameter, a Kotlin implementation's
     * parameter null check rejects it.
     */
    fun onGetDayOpeningClosingTotalMM(
        dayTotal: Float,
        opening: Float,
        closing: Float,
        netbalance: Float,
        id: Int,
        userId: Int,
        merchantId: Int,
        slug: String,
        senderMerchantId: Int,
        receiverMerchantId: Int,
        receiverRahebarId: Int,
        receiverRahebarName: String,
        senderMerchantName: String,
        receiverMerchantName: String,
        transactionStatusId: Int,
        transactionStatusName: String,
        rahebarId: Int,
        rahebarName: String,
        makerRemark: String,
        total_amount: String,
        currentDate: Date,
        date_of_transfer: String,
        branch: Branch,
        docFile: File?,
        oldAmount: String,
        oldTransactionSlug: String,
        oldGullak: Gullak,
        draftDb: Boolean,
        isSubscribe: Int,
        fiscalYear: String,
        paymentModeId: Int,
        paymentModeName: String,
        crAccountHead: Int,
        drAccountHead: Int,
        remark: String,
        accountHeadId: Int,
        drAccountHeadName: String,
        crAccountHeadName: String,
        hoSubscribe: Int,
        netBalance: Int,
        drType: String, crType: String,
        oldDate: String,
        currentTime: String,
        subMenuId: Int,
        openDate: String,
        cbMode: Int, netAmountBal: Float,
        dateOrder: String,
        paymentModeSlug: String,
        reasonForReceiptId: Int, reasonForReceiptName: String, dopAmtId: Int, dopAmtTypeId: Int,
        drCrAmtFlag: String, dopJsonAmount: JSONArray,
        transactionStatusSlug: String
    )

    /**
     * Plain variant: amount and receiptDate arrive as Strings beside the Float totals, so
     * implementers must parse them. crAccountHead comes before drAccountHead here, but after it in
     * onGetDayOpeningClosingTotalReceipt. Both are Int, so a positional swap compiles without
     * error.
     */
    fun onGetDayOpeningClosingTotal(
        dayTotal: Float,
        opening: Float,
        closing: Float,
        netbalance: Float,
        id: Int,
        userId: Int,
        slug: String,
        amount: String,
        receiptDate: String,
        transactionStatusId: Int,
        transactionStatusName: String,
        currentDate: Date,
        branch: Branch,
        docFile: File?,
        oldAmount: String,
        oldTransactionSlug: String,
        hoId: Int,
        oldGullak: Gullak,
        draftDb: Boolean,
        isSubscribe: Int,
        fiscalYear: String,
        paymentModeId: Int,
        paymentModeName: String,
        crAccountHead: Int,
        drAccountHead: Int,
        makerRemark: String,
        accountHeadId: Int,
        drAccountHeadName: String,
        crAccountHeadName: String,
        hoSubscribe: Int, netBalance: Int,
        drType: String, crType: String,
        oldDate: String,
        checkerRemark: String,
        currentTime: String,
        subMenuId: Int,
        openDate: String,
        cbMode: Int, netAmountBal: Float,
        dateOrder: String,
        paymentModeSlug: String,
        reasonForReceiptId: Int, reasonForReceiptName: String, dopAmtId: Int, dopAmtTypeId: Int,
        drCrAmtFlag: String, dopJsonAmount: JSONArray,
        transactionStatusSlug: String
    )

    /**
     * Receipt variant with two reason pairs, reasonForReceiptId/reasonForReceiptName and
     * reasonListId/reasonName. It names the previous status oldStatusSlug where the plain variant
     * uses oldTransactionSlug, and it puts drAccountHead before crAccountHead.
     */
    fun onGetDayOpeningClosingTotalReceipt(
        dayTotal: Float,
        opening: Float,
        closing: Float,
        netbalance: Float,
        id: Int,
        userId: Int,
        slug: String,
        amount: String,
        reasonForReceiptId: Int,
        reasonForReceiptName: String,
        receiptDate: String,
        transactionStatusId: Int,
        transactionStatusName: String,
        currentDate: Date,
        branch: Branch,
        docFile: File?,
        oldAmount: String,
        oldStatusSlug: String,
        hoId: Int,
        oldGullak: Gullak,
        draftDb: Boolean,
        isSubscribe: Int,
        fiscalYear: String,
        paymentModeId: Int,
        paymentModeName: String,
        drAccountHead: Int,
        crAccountHead: Int,
        makerRemark: String,
        accountHeadId: Int,
        drAccountHeadName: String,
        crAccountHeadName: String,
        hoSubscribe: Int,
        netBalance: Int, drType: String, crType: String, oldDate: String,
        checkerRemark: String,
        currentTime: String,
        subMenuId: Int,
        openDate: String,
        cbMode: Int, netAmountBal: Float,
        dateOrder: String,
        paymentModeSlug: String,
        reasonListId: Int,
        reasonName: String,
        dopAmtId: Int,
        dopAmtTypeId: Int,
        drCrAmtFlag: String,
        dopJsonAmount: JSONArray,
        transactionStatusSlug: String
    )

    /**
     * CDB variant: adds bankId and bankName and takes depositeDate in place of receiptDate. Here
     * the date comes before amount, the reverse of the plain variant's order.
     */
    fun onGetDayOpeningClosingTotalCDB(
        dayTotal: Float,
        opening: Float,
        closing: Float,
        netbalance: Float,
        id: Int,
        userId: Int,
        slug: String,
        transactionStatusId: Int,
        transactionStatusName: String,
        depositeDate: String,
        amount: String,
        currentDate: Date,
        branch: Branch,
        docFile: File?,
        oldAmount: String,
        oldStatusSlug: String,
        hoId: Int,
        oldGullak: Gullak,
        draftDb: Boolean,
        isSubscribe: Int,
        fiscalYear: String,
        bankId: Int,
        bankName: String,
        paymentModeId: Int,
        paymentModeName: String,
        crAccountHead: Int,
        drAccountHead: Int,
        makerRemark: String,
        accountHeadId: Int,
        drAccountHeadName: String,
        crAccountHeadName: String,
        hoSubscribe: Int,
        netBalance: Int, drType: String, crType: String,
        oldDate: String,
        checkerRemark: String,
        currentTime: String,
        subMenuId: Int,
        openDate: String,
        cbMode: Int,
        netAmountBal: Float,
        dateOrder: String,
        paymentModeSlug: String,
        reasonForReceiptId: Int, reasonForReceiptName: String, dopAmtId: Int, dopAmtTypeId: Int,
        drCrAmtFlag: String, dopJsonAmount: JSONArray,
        transactionStatusSlug: String
    )

    fun onIsSubscribeForMenu(isNetBalance: Int)
    /**
     * The net balance arrives here as a String, whereas the DayOpeningClosing variants pass it as
     * both Float and Int.
     */
    fun onNetBalance(netBalance: String)
    fun onGetTransactionStatus(arrTransactionStatus: ArrayList<TransactionStatus>)
    fun onGetPaymentMode(arrPaymentMode: ArrayList<PaymentMode>)
    @Throws(ParseException::class)
    fun onGetDaysClose(days: ArrayList<DayOfMonth>)
    /**
     * Pairs the new cashBalance and gullak with oldDate, oldTransactionSlug and oldAmount.
     * fromAddEdit and isDelete are independent Booleans, so any of the four combinations can be
     * passed.
     */
    fun onGullakSuccess(
        merchantId: Int,
        cashBalance: String,
        gullak: Gullak,
        date: String,
        fromAddEdit: Boolean,
        currentTime: String,
        subMenuId: Int,
        branch: Branch,
        paymentModeSlug: String,
        userId: Int,
        oldDate: String,
        oldTransactionSlug: String,
        oldAmount: String,
        isDelete: Boolean
    )

    fun onSuccessUpdate()
    /**
     * Takes the date as an unparsed String, unlike onGetDaysClose, which receives DayOfMonth
     * objects.
     */
    fun openDate(openDate: String)
}
