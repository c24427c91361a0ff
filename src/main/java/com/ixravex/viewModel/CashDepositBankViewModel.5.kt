package com.ixravex.viewModel

import android.content.Context
import android.util.Log
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.TransactionStatus
import com.ixravex.uiView.GullakView
import com.ixravex.utils.Utils
import java.io.File
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray

/**
 * Loads and reloads transaction statuses, and routes a cash bank deposit either to a balance check
 * or straight to saving. Results and errors reach gullakView, which must be set before any call.
 */
class CashDepositBankViewModel(val dbHelper: DBHelper) : BaseViewModel() {
    lateinit var gullakView: GullakView

    fun getTransactionStatusFromDB(transactionStatusId: Int){
        GlobalScope.launch(Dispatchers.IO) {
            try{
                // The cast throws if the helper returns another list type. The catch below reports
                // that to the view.
                val transactionStatusList = dbHelper.getTransactionStatus() as ArrayList<TransactionStatus>
               for(item in transactionStatusList) {
                   // With id 0, only the first "draft" status is marked selected. With a positive
                   // id, every item is cleared. A negative id leaves the flags as loaded.
                   if(item.status_slug.equals("draft") && transactionStatusId == 0){
                       item.selected = true
                       break
                   }else if(transactionStatusId > 0){
                       item.selected = false
                   }
               }
                // Loading is cleared before the callback. Both view callbacks run on the IO
                // dispatcher, not the main thread.
                setIsLoading(false)
                gullakView.onGetTransactionStatus(transactionStatusList)
            }catch (e: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(e, false)
            }
        }
    }
    fun saveTransactionStatusInDB(transactionStatusId: Int, transactionStatusList: ArrayList<TransactionStatus>) {
        GlobalScope.launch(Dispatchers.IO) {
            try{
                // The table is cleared first so it holds exactly the given list. An empty list
                // leaves it empty, and no view callback follows.
                dbHelper.deleteTransactionStatus()
                var index = 0
                for(item in transactionStatusList) {
                    val row = dbHelper.insertTransactionStatus(item)
                    // Only inserts that return a non-empty result are counted. If any insert
                    // returns empty, the count never reaches the list size and the reload below
                    // never runs.
                    if(!row.isEmpty()){
                        index++
                    }
                    // Reload once every status has been inserted
                    if(transactionStatusList.size == index) {
                        getTransactionStatusFromDB(transactionStatusId)
                    }
                }
            }catch (e: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(e, false)
            }
        }
    }

    fun addOrEditCashDepositInBank(id: Int, userId: Int, slug: String, transactionStatusId: Int, transactionStatusName: String, depositeDate: String,
                                   amount: String, currentDate: Date, branch: Branch, docFile: File?,
                                   oldAmount: String, oldTransactionSlug: String, hoId: Int, oldGullak: Gullak,
                                   draftDb: Boolean, isSubscribe: Int, fiscalYear: String, bankId: Int, bankName: String, paymentModeId: Int, paymentModeName: String,
                                   crAccountHead: Int, drAccountHead: Int, makerRemark: String, accountHeadId: Int,
                                   drAccountHeadName: String, crAccountHeadName: String, hoSubscribe: Int, netBalance: Int,
                                   drType: String, crType: String, oldDate: String, checkerRemark: String, currentTime: String,
                                   subMenuId: Int, openDate: String, openDt: String, cbMode: Int,
                                   netAmountBal: Float, dateOrder: String, showBalance: Boolean, paymentModeSlug: String,
                                    reasonId: Int, reasonForReceiptName: String, dopAmtId: Int,
                                    dopAmtTypeId: Int, drCrAmtFlag: String, dopJsonAmount: JSONArray,
                                   transactionStatusSlug: String, context: Context, invoiceFile: String,
                                   oldCrHeadId: Int, oldCrHeadName: String, oldDrHeadId: Int, oldDrHeadName: String) {
        if(isValid(id, amount, depositeDate, bankId, docFile, transactionStatusSlug, paymentModeId, drAccountHead, crAccountHead, openDate, context, invoiceFile)) {
            // Only a submitted entry with showBalance set waits for the day balance check. Every
            // other case saves directly.
            if (showBalance && transactionStatusSlug == "submitted") {
                // Arguments are positional: branch.id becomes merchantId, accountHeadId becomes
                // autoSweepId, openDt becomes sessionFromTime and dateOrder becomes
                // dayOpenServerDate. The old credit and debit heads are not passed on this path.
                calculateDayOpenBalances(branch.id, id, userId, slug, transactionStatusId, transactionStatusName, depositeDate,
                    amount, currentDate, branch, docFile,
                    oldAmount, oldGullak.status_slug, hoId, oldGullak,
                    draftDb, isSubscribe, fiscalYear, bankId, bankName, paymentModeId, paymentModeName, crAccountHead, drAccountHead, makerRemark, accountHeadId, drAccountHeadName,
                    crAccountHeadName, hoSubscribe, netBalance, drType, crType, oldDate, checkerRemark, currentTime, subMenuId, openDt, cbMode,
                    netAmountBal, dateOrder, paymentModeSlug, reasonId, reasonForReceiptName,
                    dopAmtId, dopAmtTypeId, drCrAmtFlag, dopJsonAmount, transactionStatusSlug)
            } else {
                addOrEditCashDepositInDB(id, userId, slug, transactionStatusId, transactionStatusName, depositeDate, amount, currentDate, branch, docFile, oldAmount, oldTransactionSlug, hoId, oldGullak,
                    draftDb, isSubscribe, fiscalYear, bankId, bankName, paymentModeId, paymentModeName, crAccountHead, drAccountHead, makerRemark, accountHeadId, drAccountHeadName,
                    crAccountHeadName, hoSubscribe, netBalance, drType, crType, oldDate, checkerRemark, currentTime, subMenuId, openDt, cbMode,
                    netAmountBal, dateOrder, paymentModeSlug, reasonId, reasonForReceiptName,
                    dopAmtId, dopAmtTypeId, drCrAmtFlag, dopJsonAmount, transactionStatusSlug,
                    oldCrHeadId, oldCrHeadName, oldDrHeadId, oldDrHeadName)
            }
        }
    }

    /**
     * Works out the net balance after this deposit, then hands it to the view with the day totals
     * so the view can decide whether to save. It writes nothing itself.
     */
    private fun calculateDayOpenBalances(merchantId: Int,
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
                                         crAccountHeadId: Int,
                                         drAccountHeadId: Int,
                                         makerRemark: String,
                                         autoSweepId: Int,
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
                                         sessionFromTime: String,
                                         cbMode: Int,
                                         netAmountBal: Float,
                                         dayOpenServerDate: String,
                                         paymentModeSlug: String,
                                         reasonId: Int, reasonForReceiptName: String,
                                         dopAmtId: Int, dopAmtTypeId: Int, drCrAmtFlag: String,
                                         dopJsonAmount: JSONArray, transactionStatusSlug: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                var netTotal = ""

                // All three day figures use the same merchant id, resolved through auto sweep, and
                // the same session start.
                val merchantIdByAutoSweep = Utils.getMerchantIdByAutoSweep(branch, merchantId)
                val dayIOTotal = dbHelper.getMerchantCashDayIODayTotal(userId, merchantIdByAutoSweep, sessionFromTime)
                val dayOpening = dbHelper.getMerchantCashDayIODayOpening(userId, merchantIdByAutoSweep, sessionFromTime)
                val dayClosing = dbHelper.getMerchantCashDayIODayClosing(userId, merchantIdByAutoSweep, sessionFromTime)
                Log.i("onGetBalance1.11", "" + dayOpening)
                Log.i("onGetBalance2.22", "" + dayClosing)
                Log.i("onGetBalance3.33", "" + dayIOTotal)

                // Net balance after this deposit, adjusted by the previously saved amount when editing
                if(oldStatusSlug.equals("draft") && !transactionStatusSlug.equals(oldStatusSlug)){
                    // Promoting a draft deducts the full amount, since the draft was never counted
                    // against the balance. Example: netAmountBal 500, amount 200 gives 300.
                    netTotal = (netAmountBal -amount.toFloat()).toString()
                }else if(oldGullak.id > 0){
                    // A non-numeric amount or oldAmount makes toFloat() throw; the catch below
                    // reports it to the view.
                    if(oldAmount.toFloat() == amount.toFloat()){
                        netTotal = netAmountBal.toString()
                    }else if(oldAmount.toFloat() > amount.toFloat()){
                        // Lowering an edited amount returns the difference. Example: netAmountBal
                        // 500, old 300, new 200 gives 600.
                        netTotal = (netAmountBal +(oldAmount.toFloat() - amount.toFloat())).toString()
                    }else if(oldAmount.toFloat() < amount.toFloat()){
                        // Raising an edited amount deducts only the extra. Example: netAmountBal
                        // 500, old 200, new 300 gives 400.
                        netTotal = (netAmountBal -(amount.toFloat() - oldAmount.toFloat())).toString()
                    }
                }else {
                    // An entry with no saved record passes netAmountBal through unchanged.
                    netTotal = netAmountBal.toString()
                }

                gullakView.onGetDayOpeningClosingTotalCDB(dayIOTotal, dayOpening, dayClosing, netTotal.toFloat(), id, userId, slug, transactionStatusId, transactionStatusName, depositeDate, amount, currentDate, branch, docFile,
                    oldAmount, oldStatusSlug, hoId, oldGullak, draftDb, isSubscribe, fiscalYear, bankId, bankName, paymentModeId, paymentModeName, crAccountHeadId, drAccountHeadId, makerRemark, autoSweepId, drAccountHeadName,
                    crAccountHeadName, hoSubscribe, netBalance, drType, crType, oldDate, checkerRemark, currentTime, subMenuId, sessionFromTime, cbMode,
                    netAmountBal, dayOpenServerDate, paymentModeSlug, reasonId, reasonForReceiptName,
                    dopAmtId, dopAmtTypeId, drCrAmtFlag, dopJsonAmount, transactionStatusSlug)
            } catch (e: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(e, false)
            }
        }
    }

}
