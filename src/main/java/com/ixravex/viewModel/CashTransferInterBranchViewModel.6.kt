package com.ixravex.viewModel

import android.content.Context
import android.util.Log
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.GullakView
import com.ixravex.utils.Utils
import java.io.File
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray

/**
 * Saves or edits a cash transfer between branches, optionally checking the day's opening, closing
 * and total balances first.
 */
class CashTransferInterBranchViewModel(val dbHelper: DBHelper) : BaseViewModel() {

    /**
     * Must be assigned before any add or edit call: every result and error is reported through it,
     * and reading it unset throws.
     */
    lateinit var gullakView: GullakView

    /**
     * Add/Edit Gullak to other Branch
     */
    fun addOrEditInterBranchMM(
        id: Int, userId: Int, merchantId: Int, slug: String, senderMerchantId: Int,
        receiverMerchantId: Int, receiverRahebarId: Int, receiverRahebarName: String, senderMerchantName: String, receiverMerchantName: String,
        transactionStatusId: Int, transactionStatusName: String, rahebarId: Int,
        rahebarName: String, makerRemark: String, total_amount: String,
        currentDate: Date, date_of_transfer: String, branch: Branch,
        docFile: File?, oldAmount: String, oldStatusSlug: String, oldGullak: Gullak,
        draftDb: Boolean, isSubscribe: Int, fiscalYear: String,
        paymentModeId: Int, paymentModeName: String, crAccountHead: Int,
        drAccountHead: Int, remark: String, accountHeadId: Int,
        drAccountHeadName: String, crAccountHeadName: String, hoSubscribe: Int,
        netBalance: Int, drType: String, crType: String,
        oldDate: String, currentTime: String, subMenuId: Int,
        openDate: String, openDt: String, cbMode: Int,
        netAmountBal: Float, dateOrder: String, showBalance: Boolean, paymentModeSlug: String,
        reasonListId: Int, reasonName: String,
        dopAmtId: Int, dopAmtTypeId: Int, drCrAmtFlag: String,
        dopJsonAmount: JSONArray, transactionStatusSlug: String, context: Context,
        invoiceFile:String, oldCrHeadId: Int, oldCrHeadName: String,
        oldDrHeadId: Int, oldDrHeadName: String
    ) {
        // If validation fails, this method does nothing more.
        if (isValidPayment(
                id, senderMerchantId, rahebarId, total_amount,
                date_of_transfer, receiverMerchantId, receiverRahebarId,
                docFile,
                makerRemark, transactionStatusSlug, paymentModeId,
                drAccountHead, crAccountHead, openDate, context,invoiceFile
            )
        ) {
            // The balance check runs only for a submitted transfer with showBalance on. Every
            // other case, drafts included, goes straight to the database write.
            if (showBalance && transactionStatusSlug == "submitted")
                calculateDayOpenBalances(
                    id, userId, merchantId, slug, senderMerchantId,
                    receiverMerchantId, receiverRahebarId, receiverRahebarName
                    , senderMerchantName, receiverMerchantName,
                    transactionStatusId, transactionStatusName, rahebarId,
                    rahebarName, makerRemark, total_amount,
                    currentDate, date_of_transfer, branch,
                    docFile, oldAmount, oldStatusSlug,
                    oldGullak, draftDb, isSubscribe, fiscalYear,
                    paymentModeId, paymentModeName, crAccountHead,
                    drAccountHead, remark, accountHeadId,
                    drAccountHeadName, crAccountHeadName, hoSubscribe,
                    netBalance, drType, crType, oldDate, currentTime, subMenuId,
                    openDt, cbMode, netAmountBal, dateOrder, paymentModeSlug,reasonListId,
                    reasonName,dopAmtId, dopAmtTypeId, drCrAmtFlag, dopJsonAmount, transactionStatusSlug
                )
            else
                addOrEditTransferMMInDB(
                    id, userId, merchantId, slug, senderMerchantId,
                    receiverMerchantId, receiverRahebarId, receiverRahebarName,
                    senderMerchantName, receiverMerchantName,
                    transactionStatusId, transactionStatusName, rahebarId,
                    rahebarName, makerRemark, total_amount,
                    currentDate, date_of_transfer, branch,
                    docFile, oldAmount, oldStatusSlug, oldGullak,
                    draftDb, isSubscribe, fiscalYear,
                    paymentModeId, paymentModeName, crAccountHead,
                    drAccountHead, remark, accountHeadId,
                    drAccountHeadName, crAccountHeadName, hoSubscribe,
                    netBalance, drType, crType, oldDate, currentTime, subMenuId,
                    openDt, cbMode, netAmountBal, dateOrder, paymentModeSlug,reasonListId,
                    reasonName,dopAmtId, dopAmtTypeId, drCrAmtFlag, dopJsonAmount, transactionStatusSlug,context,oldCrHeadId,oldCrHeadName,oldDrHeadId,oldDrHeadName
                )
        }
    }

    /**
     * Reads the day's cash totals and works out the net balance after this transfer. It writes
     * nothing; it passes the totals and every argument to
     * gullakView.onGetDayOpeningClosingTotalMM. The caller passes openDt here as openDate, while
     * validation used openDate.
     */
    private fun calculateDayOpenBalances(
        id: Int, userId: Int, merchantId: Int, slug: String, senderMerchantId: Int, receiverMerchantId: Int,
        receiverRahebarId: Int, receiverRahebarName: String, senderMerchantName: String, receiverMerchantName: String,
        transactionStatusId: Int, transactionStatusName: String, rahebarId: Int, rahebarName: String,
        makerRemark: String, total_amount: String, currentDate: Date, date_of_transfer: String,
        branch: Branch, docFile: File?, oldAmount: String, oldTransactionSlug: String, oldGullak: Gullak,
        draftDb: Boolean, isSubscribe: Int, fiscalYear: String, paymentModeId: Int, paymentModeName: String,
        crAccountHead: Int, drAccountHead: Int, remark: String, accountHeadId: Int, drAccountHeadName: String,
        crAccountHeadName: String, hoSubscribe: Int, netBalance: Int, drType: String, crType: String, oldDate: String,
        currentTime: String, subMenuId: Int, openDate: String, cbMode: Int, netAmountBal: Float,
        dateOrder: String, paymentModeSlug: String, reasonForReceiptId: Int, reasonForReceiptName: String,
        dopAmtId: Int, dopAmtTypeId: Int, drCrAmtFlag: String, dopJsonAmount: JSONArray, transactionStatusSlug: String
    ) {

        // Runs the database reads on the IO dispatcher in GlobalScope, so it is not cancelled with
        // this view model, and gullakView is called from an IO thread.
        GlobalScope.launch(Dispatchers.IO) {
            // Any failure below, including a non-numeric total_amount or oldAmount, ends in the
            // catch block.
            try {
                // The three day totals are looked up under the auto-sweep merchant id, not
                // merchantId directly.
                val autoSweepMerchantId = Utils.getMerchantIdByAutoSweep(branch,merchantId)
                val merchantCashDayIODayTotal = dbHelper.getMerchantCashDayIODayTotal(userId,autoSweepMerchantId, openDate)
                val merchantCashDayIODayOpening = dbHelper.getMerchantCashDayIODayOpening(userId,autoSweepMerchantId, openDate)
                val merchantCashDayIODayClosing = dbHelper.getMerchantCashDayIODayClosing(userId,autoSweepMerchantId, openDate)
                Log.i("onGetBalance1.11", merchantCashDayIODayOpening.toString())
                Log.i("onGetBalance2.22", merchantCashDayIODayClosing.toString())
                Log.i("onGetBalance3.33", merchantCashDayIODayTotal.toString())
                Log.i("merchantid", autoSweepMerchantId.toString())
                Log.i("openDate", openDate)

                // Net balance after this transfer: a submitted draft takes the full amount off,
                // an edited transfer only the difference to its old amount
                val netBalEdit: String = if (oldTransactionSlug == "draft" && transactionStatusSlug != oldTransactionSlug)
                    (netAmountBal.minus(
                        total_amount.toFloat()
                    ).toString())
                else {
                    // An id above zero means an existing transfer is being edited. Otherwise it is
                    // new and the balance is passed on unchanged.
                    if (oldGullak.id > 0) {
                        // The amounts are compared as numbers, so "10" and "10.0" count as equal.
                        // For example, with netAmountBal 1000 and old amount 300, a new amount of
                        // 200 gives 1100 and a new amount of 500 gives 800.
                        if (oldAmount.toFloat() == total_amount.toFloat()) {
                            netAmountBal.toString()
                        } else if (oldAmount.toFloat() > total_amount.toFloat()) {
                            (netAmountBal + (oldAmount.toFloat() - total_amount.toFloat())).toString()
                        } else if (oldAmount.toFloat() < total_amount.toFloat()) {
                            (netAmountBal - (total_amount.toFloat() - oldAmount.toFloat())).toString()
                        } else ""
                    } else {
                        netAmountBal.toString()
                    }
                }
                Log.i("netBalEdit", netBalEdit)
                // netBalEdit is parsed back to a Float here. For a draft being submitted,
                // netAmountBal 1000 with total 250 gives 750.
                gullakView.onGetDayOpeningClosingTotalMM(
                    merchantCashDayIODayTotal,
                    merchantCashDayIODayOpening, merchantCashDayIODayClosing, netBalEdit.toFloat(),
                    id, userId, merchantId, slug, senderMerchantId,
                    receiverMerchantId, receiverRahebarId, receiverRahebarName,
                    senderMerchantName, receiverMerchantName, transactionStatusId, transactionStatusName, rahebarId,
                    rahebarName, makerRemark, total_amount,
                    currentDate, date_of_transfer, branch,
                    docFile, oldAmount, oldTransactionSlug, oldGullak,
                    draftDb, isSubscribe, fiscalYear,
                    paymentModeId, paymentModeName, crAccountHead,
                    drAccountHead, remark, accountHeadId,
                    drAccountHeadName, crAccountHeadName, hoSubscribe,
                    netBalance, drType, crType, oldDate, currentTime, subMenuId,
                    openDate, cbMode, netAmountBal, dateOrder, paymentModeName,reasonForReceiptId,
                    reasonForReceiptName,dopAmtId, dopAmtTypeId, drCrAmtFlag, dopJsonAmount, transactionStatusSlug
                )

            } catch (e: Throwable) {
                // Clears the loading state before reporting, so the view is not left loading after
                // an error.
                setIsLoading(false)
                gullakView.onHandleException(e, false)
            }
        }
    }
}
