package com.ixravex.viewModel

import com.ixravex.application.PiggycoinApplication
import com.ixravex.model.AppResponse
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.GullakView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Fetches and updates inter-branch cash transfer transactions, sets the past-day view limits,
 * and changes the balances when a cash transfer is added, edited or deleted.
 */
class CashTransferInterBranchViewModel(
    val networkService: NetworkService,
    val dbHelper: DBHelper
) : BaseViewModel() {

    var job: Job? = null

    lateinit var gullakView: GullakView

    /**
     * Get Transaction from api
     */

    private fun getTransaction(
        slug: String,
        merchantId: Int,
        date: String,
        fromAddEdit: Boolean,
        gullak: Gullak,
        currentTime: String,
        subMenuId: Int,
        branch: Branch,
        paymentModeSlug: String,
        userId: Int,
        oldDate: String,
        oldTransactionSlug: String,
        oldAmount: String,
        isDelete: Boolean
    ) {
        // The job field keeps only the most recent launch, so onDestroy cancels only that one. The
        // IO launch inside updateTransactionByOrderId is never stored here.
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                // Only merchantId and date are variable. The slug and both numeric arguments are
                // always sent as an empty string and zero.
                val response: AppResponse = networkService.requestToGetTransaction(
                    "", merchantId, 0, date, 0
                )
                // When the status is false, no local rows are touched, but the flow still goes on
                // to getMerchantCashDayInOut with the same arguments.
                if (response.status) {
                    updateTransactionByOrderId(
                        response.data as ArrayList<Gullak>,
                        fromAddEdit,
                        gullak,
                        currentTime,
                        subMenuId,
                        branch,
                        paymentModeSlug,
                        userId,
                        oldDate,
                        oldTransactionSlug,
                        oldAmount,
                        isDelete
                    )
                } else {
                    getMerchantCashDayInOut(
                        fromAddEdit,
                        gullak,
                        currentTime,
                        subMenuId,
                        branch,
                        paymentModeSlug,
                        userId,
                        oldDate,
                        oldTransactionSlug,
                        oldAmount,
                        isDelete
                    )
                }
            } catch (e: Throwable) {
                // Any failure, network or parsing, stops the loader and hands the error to the
                // view with false.
                setIsLoading(false)
                gullakView.onHandleException(e, false)
            }
        }
    }

    private fun updateTransactionByOrderId(
        gullakList: java.util.ArrayList<Gullak>,
        fromAddEdit: Boolean,
        gullak: Gullak,
        currentTime: String,
        subMenuId: Int,
        branch: Branch,
        paymentModeSlug: String,
        userId: Int,
        oldDate: String,
        oldTransactionSlug: String,
        oldAmount: String,
        isDelete: Boolean
    ) {
        // The Room writes run on the IO dispatcher so the database work stays off the main thread.
        GlobalScope.launch(Dispatchers.IO) {


            var count = 0
            try {
                for (item in gullakList) {
                    // A result below 1 means no local row matched this id. That row is inserted
                    // after the field updates, which cannot have matched either.
                    val resultInserted = dbHelper.updateTransactionOrderBy(item.user_id,item.filter_merchant_id,item.id,item.bill_book_balance)
                    dbHelper.updateIBDateDr(item.user_id,item.filter_merchant_id,item.dr,item.id)
                    dbHelper.updateIBDateCr(item.user_id,item.filter_merchant_id,item.cr,item.id)
                    dbHelper.updateIBDateOrder(item.user_id,item.filter_merchant_id,item.date_order,item.id,item.invoice_file)
                    // The amount is refreshed only for rows whose slug is "Ctfr-IB". Other rows
                    // keep their stored amount.
                    if(item.slug == "Ctfr-IB") {
                        dbHelper.updateIBAmount(item.user_id,item.filter_merchant_id,item.amount,item.id)
                    }
                    if(resultInserted < 1) {
                        dbHelper.insertGullakData(item)
                    }
                    count++
                }
                // This holds unless an exception leaves the loop early. An empty list gives 0 ==
                // 0, so the flow still continues.
                if (count == gullakList.size) {
                    getMerchantCashDayInOut(
                        fromAddEdit,
                        gullak,
                        currentTime,
                        subMenuId,
                        branch,
                        paymentModeSlug,
                        userId,
                        oldDate,
                        oldTransactionSlug,
                        oldAmount,
                        isDelete
                    )

                }
            } catch (e: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(e, false)
            }
        }
    }

    fun setPastDayViewLimits() {
        job = GlobalScope.launch(Dispatchers.IO) {


            try {
                // This reads the merchant for the session user and copies its two past-day flags
                // into the session. It has no other side effect.
                val merchants = dbHelper.getMerchant(
                    PiggycoinApplication.appComponent()
                        .sessionManager()
                        .userId
                )
                PiggycoinApplication.appComponent()
                    .sessionManager()
                    .allowDayLimitHO = merchants.allow_past_day_limit

                PiggycoinApplication.appComponent()
                    .sessionManager()
                    .allowDayPastLimitHO = merchants.allow_past_day_after_open_day

            } catch (e: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(e, false)
            }
        }
    }


    fun addBalances(
        gullak: Gullak,
        currentTime: String,
        subMenuId: Int,
        branch: Branch,
        paymentModeSlug: String,
        userId: Int,
        oldDate: String
    ) {
        // An offline draft gets its local-only fields set here. Dr mirrors the amount, and the
        // transfer status is fixed to "Payment".
        if (gullak.status_slug == "draft" && !gullakView.isInternetAvailable()) {
            gullak.created_at = currentTime
            gullak.menu_id = subMenuId
            gullak.dr = gullak.amount
            gullak.transfer_status = "Payment"
        }
        // Balances change only for cash drafts. Any other status or payment mode just reports
        // success.
        if (gullak.status_slug == "draft" && paymentModeSlug == "cash") {
            insertCashBookOpenClose(branch, gullak, userId, "", false, oldDate)

            // Because this first branch catches autoSwipe1 == 1, a value of 1 always credits the
            // receiver, and 0 credits merchant_id. Any other value reaches the sub-branch balance
            // of the receiver.
            if (gullak.autoSwipe1 == 1) {
                dbHelper.addDraftBalance(
                    gullak.receiver_merchant_id,
                    gullak.user_id,
                    gullak.amount
                )

            } else if (gullak.autoSwipe1 == 1 && gullak.sub_merchant_id == 0) {
                dbHelper.addDraftBalance(
                    gullak.merchant_id,
                    gullak.user_id,
                    gullak.amount
                )

            } else if (gullak.autoSwipe1 == 0) {
                dbHelper.addDraftBalance(
                    gullak.merchant_id,
                    gullak.user_id,
                    gullak.amount
                )

            } else {
                dbHelper.addSubBranchDraftBalance(
                    gullak.receiver_merchant_id,
                    gullak.user_id,
                    gullak.amount
                )

            }
        } else {
            gullakView.onSuccessUpdate()
        }
    }

    fun editBalances(
        gullak: Gullak,
        currentTime: String,
        subMenuId: Int,
        branch: Branch,
        paymentModeSlug: String,
        userId: Int,
        oldDate: String,
        oldTransactionSlug: String,
        oldAmount: String
    ) {
        if (gullak.status_slug == "draft" && !gullakView.isInternetAvailable()) {
            gullak.created_at = currentTime
            gullak.menu_id = subMenuId
            gullak.dr = gullak.amount
            gullak.transfer_status = gullak.transfer_status
        }

        // Cash-book handling runs for a cash draft, or when a cash draft moves to another status.
        // Otherwise success is reported first, and the balance step below still runs.
        if (gullak.status_slug == "draft" && paymentModeSlug == "cash") {
            insertCashBookOpenClose(branch, gullak, userId, oldAmount, false, oldDate)
        } else if (oldTransactionSlug == "draft" && gullak.status_slug != oldTransactionSlug && paymentModeSlug == "cash") {
            insertCashBookOpenClose(branch, gullak, userId, oldAmount, false, oldDate)
        } else {
            gullakView.onSuccessUpdate()
        }

        if (paymentModeSlug == "cash") {
            if (oldTransactionSlug == "draft" && gullak.status_slug != oldTransactionSlug) {
                // A draft that leaves the draft state is credited only when the sender's cash
                // balance covers the new amount.
                val checkTotalCashBalance =
                    dbHelper.getBalance(
                        gullak.sender_merchant_id,
                        gullak.user_id
                    )

                // toFloat throws NumberFormatException on non-numeric text. This method has no
                // catch, so the exception reaches the caller.
                val check =
                    if (checkTotalCashBalance.cashBalance.toFloat() >= gullak.amount.toFloat()) {
                        1
                    } else {
                        0
                    }
                if (check != 0) {
                    // When the amounts are equal, the new amount is added. Otherwise the old
                    // amount is added, e.g. old 100 and new 80 adds "100".
                    if (oldAmount.toFloat() == gullak.amount.toFloat()) {
                        dbHelper.addDraftBalance(
                            gullak.sender_merchant_id,
                            gullak.user_id,
                            gullak.amount
                        )
                    } else if (oldAmount.toFloat() > gullak.amount.toFloat()) {
                        dbHelper.addDraftBalance(
                            gullak.sender_merchant_id,
                            gullak.user_id,
                            oldAmount
                        )
                    } else if (oldAmount.toFloat() < gullak.amount.toFloat()) {
                        dbHelper.addDraftBalance(
                            gullak.sender_merchant_id,
                            gullak.user_id,
                            oldAmount
                        )
                    }
                }


            } else if (oldTransactionSlug == gullak.status_slug) {
                // With an unchanged status, only drafts are credited, always by the positive
                // difference. For example, old 100 and new 80 adds "20.0", and equal amounts add
                // nothing.
                if (oldAmount.toFloat() > gullak.amount.toFloat()) {
                    if (gullak.status_slug == "draft") {
                        dbHelper.addDraftBalance(
                            gullak.sender_merchant_id,
                            gullak.user_id,
                            (oldAmount.toFloat() - gullak.amount.toFloat()).toString()
                        )
                    }

                } else if (oldAmount.toFloat() < gullak.amount.toFloat()) {
                    if (gullak.status_slug == "draft") {
                        dbHelper.addDraftBalance(
                            gullak.sender_merchant_id,
                            gullak.user_id,
                            (gullak.amount.toFloat() - oldAmount.toFloat()).toString()
                        )
                    }
                }
            }
        }
    }

    fun deleteFromGullak(
        gullak: Gullak,
        branch: Branch,
        userId: Int,
        oldDate: String,
        oldAmount: String
    ) {
        // Only a draft passes true to insertCashBookOpenClose and adds its amount to the sender's
        // sub-branch draft balance.
        if (gullak.status_slug == "draft") {
            insertCashBookOpenClose(branch, gullak, userId, oldAmount, true, oldDate)

            dbHelper.addSubBranchDraftBalance(
                gullak.sender_merchant_id,
                gullak.user_id,
                gullak.amount
            )
        } else {
            gullakView.onSuccessUpdate()
        }
        // The row is deleted whatever its status, after any balance change above.
        dbHelper.deleteGullakData(gullak)
    }

    fun onDestroy() {
        if (job != null) {
            job!!.cancel()
        }
    }

}
