package com.ixravex.viewModel

import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.MerchantDayCashIO
import com.ixravex.uiView.GullakView
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Loads merchant cash IO and branch balances and writes gullak rows, reporting each result or
 * error through GullakView.
 */
class CashTransferInterBranchViewModel(private val networkService: NetworkService,
                                       private val dbHelper: DBHelper) : BaseViewModel() {

    private var job: Job? = null
    /**
     * Must be set before any method here runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var gullakView: GullakView

    fun getMerchantCashDayInOut(fromAddEdit: Boolean, gullak: Gullak, currentTime: String,
                                subMenuId: Int, branch: Branch, paymentModeSlug: String, userId: Int,
                                oldDate: String, oldTransactionSlug: String, oldAmount: String, isDelete: Boolean) {
        // With no connection nothing is fetched, the loading state is not touched and the view
        // gets no callback.
        if (gullakView.isInternetAvailable()) {
            setIsLoading(true)
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val data = networkService.requestToGetMerchantCashDayIoAsync()
                    if (data.status) {
                        insertMerchantCashDayIO(data.data as ArrayList<MerchantDayCashIO>, fromAddEdit, gullak, currentTime,
                            subMenuId, branch, paymentModeSlug, userId, oldDate, oldTransactionSlug, oldAmount, isDelete)
                    } else {
                        // A false status still reports success to the view and leaves the stored
                        // cash IO rows as they are.
                        gullakView.onSuccessUpdate()
                    }
                } catch (e: Throwable) {
                    setIsLoading(false)
                    gullakView.onHandleException(e, false)
                }
            }
        }
    }

    // Replaces the stored merchant cash IO rows with the fetched ones
    private fun insertMerchantCashDayIO(cashIO: ArrayList<MerchantDayCashIO>, fromAddEdit: Boolean,
                                        gullak: Gullak, currentTime: String, subMenuId: Int,
                                        branch: Branch, paymentModeSlug: String, userId: Int,
                                        oldDate: String, oldTransactionSlug: String, oldAmount: String, isDelete: Boolean) {
        GlobalScope.launch(Dispatchers.IO) {
           try{
               // Clearing first means the table ends up holding only the fetched rows, not a mix
               // with older ones.
               dbHelper.deleteMerchantDayCashIO()
               for(i in cashIO.iterator()) {
                   count++
                   dbHelper.insertMerchantCashDayIONew(i)
               }
               // Success is reported only once the counter matches the number of fetched rows.
               if(count == cashIO.size) {
                   setIsLoading(false)
                   gullakView.onSuccessUpdate()
               }
           }catch(e : Throwable){
               setIsLoading(false)
               gullakView.onHandleException(e, false)
           }
        }
    }

    fun updateCashBalance(userId: Int, merchantId: Int, balance: String){
        GlobalScope.launch(Dispatchers.IO){
            try {
                dbHelper.updateCashBalance(userId, merchantId, balance)
            } catch (e: Throwable) {
                gullakView.onHandleException(e, false)
            }
        }
    }

    fun getLastOpenDateBranch(userId: Int, merchantId: Int) {
        var date = ""
        GlobalScope.launch(Dispatchers.IO) {
            try{
                date = dbHelper.getLastOpenDate(userId, merchantId)
                gullakView.openDate(date)
            } catch (e: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(e, false)
            }
        }
    }

    fun getCashBalances(branch: Branch, userId: Int) {
        var cashNetBalance = ""
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Without auto sweep, a parent branch reads its own balance and a sub-branch reads
                // its sub-branch balance. An auto-sweep sub-branch reads its parent merchant's
                // balance. Any other pairing reports an empty string.
                if (branch.auto_sweep == 0 && branch.parent_branch == 1) {
                    cashNetBalance = dbHelper.getBalance(branch.id, userId).cashBalance
                } else if (branch.auto_sweep == 0 && branch.parent_branch == 0) {
                    cashNetBalance = dbHelper.getSubBranchBalance(branch.id, userId).cashBalance
                } else if (branch.auto_sweep == 1 && branch.parent_branch == 0) {
                    cashNetBalance = dbHelper.getBalance(branch.parent_merchant_id, userId).cashBalance
                }
                gullakView.onNetBalance(cashNetBalance)
            } catch (e: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(e, false)
            }
        }
    }

    fun insertDataInGullak(gullak: Gullak, date: String, fromAddEdit: Boolean, currentTime: String, subMenuId: Int,
                           branch: Branch, paymentModeSlug: String, userId: Int,
                           oldDate: String, oldTransactionSlug: String, oldAmount: String, isDelete: Boolean) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // True inserts a new gullak row; false updates the existing one.
                val response = when(fromAddEdit){
                    true -> { dbHelper.insertGullakData(gullak).toString() }
                    else -> { dbHelper.updateGullakData(gullak).toString() }
                }
                // The follow-up transaction step runs only when the write's result converts to
                // non-empty text.
                if(response.isNotEmpty()) {
                    getTransaction(gullak.slug, gullak.merchant_id, date, fromAddEdit, gullak,
                        currentTime, subMenuId, branch, paymentModeSlug, userId, oldDate, oldTransactionSlug, oldAmount, isDelete)
                }
            }catch (e: Throwable){
                gullakView.onHandleException(e, false)
            }
        }
    }

}
