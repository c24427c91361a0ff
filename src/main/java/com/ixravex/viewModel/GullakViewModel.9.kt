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
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray

/**
 * Validates a gullak entry and either saves it directly or first loads the day's cash balances so
 * the view can check the new balance before saving.
 */
class GullakViewModel @Inject constructor(private val dbHelper: DBHelper) : BaseViewModel() {

    lateinit var gullakView: GullakView

    /**
     * Runs only when isValid passes. A submitted entry with showBalance set goes through
     * calculateDayOpenBalances. Any other entry goes straight to addOrEditInDB.
     */
    fun addOrEditGullak(
        id: Int,
        userId: Int,
        slug: String,
        amount: String,
        receiptDate: String,
        transactionStatusId: Int,
        TransactionStatusName: String,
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
        hoSubscribe: Int,
        netBalance: Int,
        drType: String,
        crType: String,
        oldDate: String,
        checkerRemark: String,
        currentTime: String,
        subMenuId: Int,
        openDate: String,
        openDt: String,
        cbMode: Int,
        netAmountBal: Float,
        dateOrder: String,
        showBalance: Boolean,
        paymentModeSlug: String,
        reasonForReceiptId: Int,
        reasonForReceiptName: String,
        dopAmtId: Int,
        dopAmtTypeId: Int,
        drCrAmtFlag: String,
        dopJsonAmount: JSONArray,
        transactionStatusSlug: String,
        context: Context,
        invoiceFile: String,
        remarkRefund: String,
        oldCrHeadName: String,
        oldCrHeadId: Int,
        oldDrHeadName: String,
        oldDrHeadId: Int
    ) {
        if (isValid(
                id,
                amount,
                receiptDate,
                transactionStatusSlug,
                paymentModeId,
                drAccountHead,
                crAccountHead,
                docFile,
                openDate,
                context,
                invoiceFile,
                remarkRefund,
                reasonForReceiptId,
                reasonForReceiptName
            )
        ) {

            Log.i("transactionStatusSlug","" + transactionStatusSlug)

            if (showBalance && transactionStatusSlug == "submitted") {

                // branch.id is passed as merchantId, and openDt (not openDate) becomes the
                // callee's openDate. The balance lookups therefore use openDt, while isValid
                // checked openDate.
                calculateDayOpenBalances(
                    branch.id, id, userId, slug, amount, receiptDate,
                    transactionStatusId, TransactionStatusName, currentDate, branch, docFile,
                    oldAmount, oldTransactionSlug, hoId, oldGullak, draftDb, isSubscribe,
                    fiscalYear, paymentModeId, paymentModeName, crAccountHead, drAccountHead,
                    makerRemark, accountHeadId, drAccountHeadName, crAccountHeadName, hoSubscribe,
                    netBalance, drType, crType, oldDate, checkerRemark, currentTime, subMenuId,
                    openDt, cbMode, netAmountBal, dateOrder, paymentModeSlug,
                    reasonForReceiptId, reasonForReceiptName, dopAmtId, dopAmtTypeId, drCrAmtFlag,
                    dopJsonAmount, transactionStatusSlug
                )

            } else {

                addOrEditInDB(
                    id,
                    userId,
                    slug,
                    amount,
                    receiptDate,
                    transactionStatusId,
                    TransactionStatusName,
                    currentDate,
                    branch,
                    docFile,
                    oldAmount,
                    oldTransactionSlug,
                    hoId,
                    oldGullak,
                    draftDb,
                    isSubscribe,
                    fiscalYear,
                    paymentModeId,
                    paymentModeName,
                    crAccountHead,
                    drAccountHead,
                    makerRemark,
                    accountHeadId,
                    drAccountHeadName,
                    crAccountHeadName,
                    hoSubscribe,
                    netBalance,
                    drType,
                    crType,
                    oldDate,
                    checkerRemark,
                    currentTime,
                    subMenuId,
                    openDt,
                    cbMode,
                    netAmountBal,
                    dateOrder,
                    paymentModeSlug,
                    reasonForReceiptId,
                    reasonForReceiptName,
                    dopAmtId,
                    dopAmtTypeId,
                    drCrAmtFlag,
                    dopJsonAmount,
                    transactionStatusSlug,
                    context,
                    remarkRefund,
                    oldDrHeadName,
                    oldDrHeadId,
                    oldCrHeadName,
                    oldCrHeadId
                )
            }

        }
    }

    private fun calculateDayOpenBalances(
        merchantId: Int,
        id: Int,
        userId: Int,
        slug: String,
        amount: String,
        receiptDate: String,
        transactionStatusId: Int,
        TransactionStatusName: String,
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
        hoSubscribe: Int,
        netBalance: Int,
        drType: String,
        crType: String,
        oldDate: String,
        checkerRemark: String,
        currentTime: String,
        subMenuId: Int,
        openDate: String,
        cbMode: Int,
        netAmountBal: Float,
        dateOrder: String,
        paymentModeSlug: String,
        reasonForReceiptId: Int,
        reasonForReceiptName: String,
        dopAmtId: Int,
        dopAmtTypeId: Int,
        drCrAmtFlag: String,
        dopJsonAmount: JSONArray,
        transactionStatusSlug: String
    ) {
        // The queries and the gullakView callbacks both run on the IO dispatcher, not the caller's
        // thread.
        GlobalScope.launch(Dispatchers.IO) {
            try {

                // Balances are read under the id returned by getMerchantIdByAutoSweep, which may
                // differ from the branch's own id.
                val merchantIdByAutoSweep =
                    Utils.getMerchantIdByAutoSweep(branch, merchantId)

                val getDayOpeningClosingTotal =
                    dbHelper.getMerchantCashDayIODayTotal(
                        userId,
                        merchantIdByAutoSweep,
                        openDate
                    )

                val getDayOpening =
                    dbHelper.getMerchantCashDayIODayOpening(
                        userId,
                        merchantIdByAutoSweep,
                        openDate
                    )

                val getDayClosing = dbHelper.getMerchantCashDayIODayClosing(
                    userId,
                    merchantIdByAutoSweep,
                    openDate
                )

                Log.i("onGetBalance1.11", "" + getDayOpening)
                Log.i("onGetBalance2.22", "" + getDayClosing)
                Log.i("onGetBalance3.33", "" + getDayOpeningClosingTotal)

                // Every branch below sets newAmount. If none matches, for example when an amount
                // parses to NaN, "".toFloat() throws and the catch block handles it.
                var newAmount = ""

                // A draft that changes status adds its full amount, since the draft was not yet in
                // netAmountBal. Example: netAmountBal 500 and amount "200" give 700.0.
                if (oldTransactionSlug == "draft" && transactionStatusSlug != oldTransactionSlug) {
                    val value: Float = netAmountBal + amount.toFloat()
                    newAmount = value.toString()
                } else {
                    // An entry that already exists has its old amount counted in netAmountBal, so
                    // only the difference is applied.
                    if (oldGullak.id > 0) {
                        // The strings are compared as parsed floats, so "100" and "100.0" count as
                        // equal and leave the balance unchanged.
                        if (oldAmount.toFloat() == amount.toFloat()) {
                            val value: Float = netAmountBal
                            newAmount = value.toString()
                        } else {

                            if (oldAmount.toFloat() > amount.toFloat()) {
                                // For a smaller new amount, the drop is subtracted. Example:
                                // netAmountBal 1000, old "300" and new "200" give 900.0.
                                val value: Float =
                                    netAmountBal - (oldAmount.toFloat() - amount.toFloat())
                                newAmount = value.toString()
                            } else if (oldAmount.toFloat() < amount.toFloat()) {
                                // For a larger new amount, the increase is added. Example:
                                // netAmountBal 1000, old "200" and new "350" give 1150.0.
                                val value: Float =
                                    netAmountBal + (amount.toFloat() - oldAmount.toFloat())
                                newAmount = value.toString()
                            }
                        }
                    } else {
                        // A new entry with id 0 or less leaves netAmountBal as it is.
                        val value: Float = netAmountBal
                        newAmount = value.toString()
                    }
                }

                // Sends the opening, closing and day total along with the projected balance and
                // every original input, so the view can finish the save through its own callback.
                gullakView.onGetDayOpeningClosingTotal(
                    getDayOpeningClosingTotal,
                    getDayOpening,
                    getDayClosing,
                    newAmount.toFloat(),
                    id,
                    userId,
                    slug,
                    amount,
                    receiptDate,
                    transactionStatusId,
                    TransactionStatusName,
                    currentDate,
                    branch,
                    docFile,
                    oldAmount,
                    oldTransactionSlug,
                    hoId,
                    oldGullak,
                    draftDb,
                    isSubscribe,
                    fiscalYear,
                    paymentModeId,
                    paymentModeName,
                    crAccountHead,
                    drAccountHead,
                    makerRemark,
                    accountHeadId,
                    drAccountHeadName,
                    crAccountHeadName,
                    hoSubscribe,
                    netBalance,
                    drType,
                    crType,
                    oldDate,
                    checkerRemark,
                    currentTime,
                    subMenuId,
                    openDate,
                    cbMode,
                    netAmountBal,
                    dateOrder,
                    paymentModeSlug,
                    reasonForReceiptId,
                    reasonForReceiptName,
                    dopAmtId,
                    dopAmtTypeId,
                    drCrAmtFlag,
                    dopJsonAmount,
                    transactionStatusSlug
                )

            } catch (e: Throwable) {
                // Any failure here, including a NumberFormatException from a non-numeric amount or
                // oldAmount, clears the loading state before the view is told of the error.
                setIsLoading(false)
                gullakView.onHandleException(e, false)
            }
        }

    }

}
