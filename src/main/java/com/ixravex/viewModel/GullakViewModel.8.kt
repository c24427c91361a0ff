package com.ixravex.viewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.TransactionStatus
import com.ixravex.uiView.GullakView
import com.ixravex.utils.Utils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GullakViewModel : BaseViewModel() {

    lateinit var gullakView: GullakView
    private val mutableGullak = MutableLiveData<Gullak>()
    internal lateinit var dbHelper: DBHelper


    /**
     * Works out the new balance, then sends the change live or stores it locally. All view
     * callbacks run on the IO thread.
     */
    private fun editGullakDB(gullak: Gullak, docFile: File?, oldAmount: String, oldTransactionSlug: String?, hoId: Int, draftDb: Boolean, isSubscribe: Int, accountHeadId: Int, hoSubscribe: Int, netBalance: Int, branch: Branch?, userId: Int, oldDate: String?,
                             paymentModeId: Int, currentTime: String, subMenuId: Int, cbMode: Int, netAmountBal: Float, paymentModeSlug: String?, context: Context) {

        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Amounts must parse as floats. Otherwise toFloat throws and the catch below
                // reports the error.
                var newBalance = ""

                // Adjust the net balance by the change between the old and the new amount
                if (oldTransactionSlug.equals("draft") && gullak.status_slug != oldTransactionSlug) {
                    // A draft leaving draft status adds its whole amount to the balance. For
                    // example, a balance of 100 with an amount of 40 gives "140". This check comes
                    // before the old/new amount comparison.
                    newBalance = (netAmountBal.plus(gullak.amount.toFloat())).toString()
                } else if (oldAmount.toFloat() == gullak.amount.toFloat()) {
                    newBalance = netAmountBal.toString()
                } else if (oldAmount.toFloat() > gullak.amount.toFloat()) {
                    // For example, an old amount of 50, a new one of 30 and a balance of 100 give
                    // "80".
                    newBalance = (netAmountBal.minus((oldAmount.toFloat().minus(gullak.amount.toFloat())))).toString()
                } else if (oldAmount.toFloat() < gullak.amount.toFloat()) {
                    // For example, an old amount of 30, a new one of 50 and a balance of 100 give
                    // "120".
                    newBalance = (netAmountBal.plus((gullak.amount.toFloat().minus(oldAmount.toFloat())))).toString()
                }

                // An offline draft is stamped with the time, the menu and cr before it is saved
                // locally.
                if (gullak.status_slug == "draft" && !gullakView.isInternetAvailable()) {

                    gullak.created_at = currentTime
                    gullak.menu_id = subMenuId
                    gullak.cr = gullak.amount
                }

                // Requires cbMode 1, a connection and one of the four listed statuses. The
                // repeated internet check is the same as checking it once.
                if (cbMode == 1 && (gullakView.isInternetAvailable() && gullak.status_slug == "submitted"
                            || gullakView.isInternetAvailable() && gullak.status_slug == "draft"
                            || gullakView.isInternetAvailable() && gullak.status_slug == "needs-clarity"
                            || gullakView.isInternetAvailable() && gullak.status_slug == "approved"))
                    {
                        // Only slug "CrcptG" takes this call. The other call also passes
                        // reason_receipt_id.
                        if (gullak.slug == "CrcptG") {
                            addOrEditGullakInLive(
                                gullak.id,
                                gullak.slug,
                                gullak.merchant_id,
                                gullak.sub_merchant_id,
                                gullak.amount,
                                gullak.receipt_date,
                                gullak.transaction_id,
                                docFile,
                                hoId,
                                gullak,
                                draftDb,
                                isSubscribe,
                                gullak.payment_mode,
                                accountHeadId,
                                hoSubscribe,
                                netBalance,
                                branch,
                                netAmountBal.toFloat(),
                                newBalance,
                                oldTransactionSlug,
                                gullak.reason_list_id,
                                gullak.dop_amt_id,
                                gullak.amt_type_id,
                                gullak.dr_cr_amt_flag,
                                gullak.dop_amt_json_data,
                                gullak.status_slug,
                                context,
                                gullak.refund_remark,
                                currentTime,
                                subMenuId,
                                paymentModeSlug,
                                userId,
                                oldDate,
                                oldAmount,
                                gullak.old_dr_head_id,
                                gullak.old_dr_head_name,
                                gullak.old_cr_head_id,
                                gullak.old_cr_head_name
                            )
                        } else {
                            addOrEditCashReceiptInLive(
                                gullak.id,
                                gullak.slug,
                                gullak.merchant_id,
                                gullak.sub_merchant_id,
                                gullak.amount,
                                gullak.receipt_date,
                                gullak.transaction_id,
                                gullak.reason_receipt_id,
                                docFile,
                                hoId,
                                gullak,
                                draftDb,
                                isSubscribe,
                                gullak.payment_mode,
                                accountHeadId,
                                hoSubscribe,
                                netBalance,
                                netAmountBal.toFloat(),
                                newBalance,
                                oldTransactionSlug,
                                gullak.reason_list_id,
                                gullak.dop_amt_id,
                                gullak.amt_type_id,
                                gullak.dr_cr_amt_flag,
                                gullak.dop_amt_json_data,
                                gullak.status_slug,
                                context,
                                gullak.refund_remark,
                                currentTime,
                                subMenuId,
                                paymentModeSlug,
                                userId,
                                oldDate,
                                oldAmount, branch,
                                gullak.old_dr_head_id, gullak.old_dr_head_name, gullak.old_cr_head_id, gullak.old_cr_head_name
                            )
                        }

                    } else if (cbMode != 0 && gullak.status_slug != "draft") {
                        // Reached whenever the live branch was not taken and the status is not
                        // draft. Nothing is saved locally here.
                        setIsLoading(false)
                        gullakView.showMsg(Utils.getMsg("no_internet"))
                    } else {
                        // Only cbMode 0 or a draft status reaches this local update. The callback
                        // gets an empty string and both flags false.
                        dbHelper.updateGullakData(gullak)
                        setIsLoading(false)
                        gullakView.onGullakSuccess(
                            gullak.filter_merchant_id,
                            newBalance,
                            gullak,
                            "",
                            false,
                            currentTime,
                            subMenuId,
                            branch,
                            paymentModeSlug,
                            userId,
                            oldDate,
                            oldTransactionSlug,
                            oldAmount,
                            false
                        )
                    }
            } catch (e: Throwable) {
                // Any failure, including a parse error, clears loading and reports with the flag
                // true.
                setIsLoading(false)
                gullakView.onHandleException(e, true)
            }
        }
    }

    fun updateGullak(gullak: Gullak) {
        // postValue may be called from any thread.
        mutableGullak.postValue(gullak)
    }

    fun getTransactionStatus(transactionStatusId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            getTransactionStatusFromDB(transactionStatusId)
        }
    }

    internal fun getTransactionStatusFromDB(transactionStatusId: Int) {
        // Starts its own coroutine, even when called from one already.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The cast throws if the result is not an ArrayList, and the catch then reports
                // it.
                val transactionStatus = dbHelper.getTransactionStatus() as ArrayList<TransactionStatus>

                // With id 0, the first "draft" entry is selected and the loop stops. With a
                // positive id, every entry is cleared. With a negative id, nothing changes.
                for (i in transactionStatus.indices) {
                    if ((transactionStatus[i] as TransactionStatus).status_slug.equals("draft") && transactionStatusId == 0) {
                        (transactionStatus[i] as TransactionStatus).selected = true
                        break
                    } else if (transactionStatusId > 0) {
                        (transactionStatus[i] as TransactionStatus).selected = false
                    }
                }
                setIsLoading(false)
                gullakView.onGetTransactionStatus(transactionStatus)
            } catch (e: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(e, false)
            }
        }
    }


    internal fun saveTransactionStatusInDB(
        transactionStatusId: Int,
        transactionStatusList: ArrayList<TransactionStatus>
    ) {

        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Clears the table first, so the stored statuses become exactly this list.
                dbHelper.deleteTransactionStatus()
                var count = 0

                for (i in transactionStatusList) {

                    if (!dbHelper.insertTransactionStatus(i).isEmpty()) {
                        count++
                    }

                    // True only after the last insert, and only if every insert returned a
                    // non-empty result. Otherwise, and for an empty list, no reload or callback
                    // happens.
                    if (transactionStatusList.size == count) {
                        getTransactionStatusFromDB(transactionStatusId)
                    }
                }
            } catch (e: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(e, false)
            }
        }
    }

    fun getLastOpenDateBranch(userId: Int, merchantId: Int) {
        var date = ""
        GlobalScope.launch(Dispatchers.IO) {
            try {

                // The result reaches the caller only through openDate. The outer date variable is
                // never read afterwards.
                date = dbHelper.getLastOpenDate(userId, merchantId)
                gullakView.openDate(date)

            } catch (e: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(e, false)
            }
        }
    }
}
