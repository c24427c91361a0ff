package com.ixravex.viewModel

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

class GullakViewModel(val dbHelper: DBHelper) : BaseViewModel() {

    lateinit var gullakView: GullakView

    /*
     * Works out the day opening, closing and total balances for a receipt on a background
     * coroutine, derives the new cash balance and passes everything on to the view.
     */
    private fun calculateDayOpenBalancesReceipt( merchantId: Int,id : Int,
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
        docFile: File,
        oldAmount: String,
        oldTransactionSlug: String,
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
        reasonListId: Int,
        reasonName: String,
        dopAmtId: Int,
        dopAmtTypeId: Int,
        drCrAmtFlag: String,
        dopJsonAmount: JSONArray,
        transactionStatusSlug: String
    ) {
        // The balance lookups and the view callback all run on this IO coroutine; nothing here
        // switches back to the main thread before calling gullakView.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                //***recalculation part
                val toMerchantId = Utils.getMerchantIdByAutoSweep(branch,merchantId)
                val dayConsolidatedBalance = dbHelper.getMerchantCashDayIODayTotal(userId,toMerchantId,openDate)
                val cashDayIODayOpeningBalance = dbHelper.getMerchantCashDayIODayOpening(userId,toMerchantId,openDate)
                val cashDayIODayClosingBalance = dbHelper.getMerchantCashDayIODayClosing(userId,toMerchantId,openDate)
                Log.i("onGetBalance1.11","${cashDayIODayOpeningBalance}")
                Log.i("onGetBalance2.22","${cashDayIODayClosingBalance}")
                Log.i("onGetBalance3.33","${dayConsolidatedBalance}")


                var cashBalance = ""
                // A draft moving to another status has not yet touched the balance, so the full
                // amount is added to netAmountBal.
                if(oldTransactionSlug=="draft" && transactionStatusSlug!=oldTransactionSlug){
                    cashBalance = "${netAmountBal + amount.toFloat()}"
                }else if(oldGullak.id > 0){
                    // An existing record (oldGullak.id > 0) applies only the change in amount:
                    // netAmountBal 500, old 100, new 70 gives 470; new 130 gives 530; an unchanged
                    // amount keeps 500.
                    if(oldAmount.toFloat()==amount.toFloat())
                        cashBalance = "${netAmountBal}"
                    else if(oldAmount.toFloat() > amount.toFloat())
                        cashBalance = "${netAmountBal - (oldAmount.toFloat() - amount.toFloat())}"
                    else if(oldAmount.toFloat() < amount.toFloat())
                        cashBalance = "${netAmountBal + (amount.toFloat() - oldAmount.toFloat())}"
                }else {
                    // A new receipt builds on the day's closing balance: closing 1000 plus amount
                    // 250 gives 1250.
                    cashBalance = "${amount.toFloat() + cashDayIODayClosingBalance}"
                }

                gullakView.onGetDayOpeningClosingTotalReceipt(dayConsolidatedBalance,
                    cashDayIODayOpeningBalance,
                    cashDayIODayClosingBalance,
                    cashBalance.toFloat(),
                    id,
                    userId,
                    slug,
                    amount,
                    reasonForReceiptId,
                    reasonForReceiptName,
                    receiptDate,
                    transactionStatusId,
                    transactionStatusName,
                    currentDate,
                    branch,
                    docFile,
                    oldGullak.amount,
                    oldGullak.status_slug,
                    hoId,
                    oldGullak, oldGullak.draftDB, isSubscribe, fiscalYear, paymentModeId, paymentModeName, drAccountHead, crAccountHead,
                makerRemark, accountHeadId, drAccountHeadName, crAccountHeadName, hoSubscribe, netBalance, drType, crType,
                oldDate, checkerRemark, currentTime, subMenuId, openDate, cbMode, netAmountBal, dateOrder,
                paymentModeSlug, reasonListId, reasonName, dopAmtId, dopAmtTypeId, drCrAmtFlag, dopJsonAmount, transactionStatusSlug)
            } catch (e: Throwable) {
                // Any failure, including a NumberFormatException from toFloat on the amount
                // strings, clears the loading flag before the view is told of the error.
                setIsLoading(false)
                gullakView.onHandleException(e, false)
            }
        }
    }

}
