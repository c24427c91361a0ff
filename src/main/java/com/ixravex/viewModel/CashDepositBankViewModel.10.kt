package com.ixravex.viewModel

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
 * Keeps local draft and sub-branch cash balances in step with added and edited entries, and syncs
 * transactions fetched from the server.
 */
class CashDepositBankViewModel(
    private val networkService: NetworkService,
    private val dbHelper: DBHelper
) : BaseViewModel() {
    /**
     * Must be assigned before any method here runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gullakView: GullakView


    var job: Job? = null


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

            // Draft cash entries rebuild the cash book with the previous amount and date. Other
            // cases only report success to the view, unless the branch below applies.
            if (gullak.status_slug == "draft" && paymentModeSlug == "cash") {
                insertCashBookOpenClose(branch, gullak, userId, oldAmount, false, oldDate)
            } else {
                // A cash entry that moves out of draft also rebuilds the cash book, using the
                // amount and date from before the edit.
                if (oldTransactionSlug == "draft" && gullak.status_slug != oldTransactionSlug && paymentModeSlug == "cash"
                ) {
                    insertCashBookOpenClose(branch, gullak, userId, oldAmount, false, oldDate)
                } else {
                    gullakView.onSuccessUpdate()
                }
            }
            // Balance adjustments happen only for the cash payment mode, and they run after the
            // view has already been notified or the cash book rebuilt.
            if (paymentModeSlug == "cash") {
                if (oldTransactionSlug == "draft" && gullak.status_slug != oldTransactionSlug) {
                    // Amounts arrive as strings and are parsed with toFloat. A non-numeric
                    // oldAmount or gullak.amount throws NumberFormatException, and nothing in
                    // editBalances catches it.
                    if (oldAmount.toFloat() == gullak.amount.toFloat()) {
                        // autoSwipe1 values other than 0 and 1 are not checked against the balance
                        var isSufficientBalance = true



                        // autoSwipe1 values other than 0 and 1 skip the merchant check, so
                        // isSufficientBalance stays true for them.
                        if (gullak.autoSwipe1 == 1) {
                            isSufficientBalance =
                                dbHelper.getBalance(gullak.merchant_id, gullak.user_id).cashBalance.toFloat() >= gullak.amount.toFloat()
                            if (isSufficientBalance) {
                                dbHelper.addDraftBalance(
                                    gullak.merchant_id,
                                    gullak.user_id,
                                    gullak.amount
                                )
                            }
                        } else if (gullak.autoSwipe1 == 0) {
                            isSufficientBalance =
                                dbHelper.getBalance(gullak.merchant_id, gullak.user_id).cashBalance.toFloat() >= gullak.amount.toFloat()
                        }

                        if (isSufficientBalance) {
                            dbHelper.addDraftBalance(gullak.merchant_id, gullak.user_id, gullak.amount)

                        } else {
                            if (gullak.autoSwipe1 == 1 && gullak.sub_merchant_id == 0) {
                                isSufficientBalance =
                                    dbHelper.getBalance(gullak.merchant_id, gullak.user_id).cashBalance.toFloat() >= gullak.amount.toFloat()
                                if (isSufficientBalance) {
                                    dbHelper.addDraftBalance(
                                        gullak.merchant_id,
                                        gullak.user_id,
                                        gullak.amount
                                    )
                                }
                            } else if (gullak.autoSwipe1 == 0) {
                                isSufficientBalance =
                                    dbHelper.getBalance(gullak.merchant_id, gullak.user_id).cashBalance.toFloat() >= gullak.amount.toFloat()
                            }

                        }

                        if (isSufficientBalance) {
                            dbHelper.addDraftBalance(
                                gullak.merchant_id,
                                gullak.user_id,
                                gullak.amount
                            )
                        } else {
                            // If the merchant cash balance cannot cover the amount, the sub-branch
                            // balance keyed by sub_merchant_id is checked and credited instead.
                            isSufficientBalance =
                                dbHelper.getSubBranchBalance(
                                    gullak.sub_merchant_id,
                                    gullak.user_id
                                ).cashBalance.toFloat() >= gullak.amount.toFloat()
                            if (isSufficientBalance) {
                                dbHelper.addSubBranchDraftBalance(
                                    gullak.sub_merchant_id,
                                    gullak.user_id,
                                    gullak.amount
                                )
                            }

                        }
                    } else if (oldAmount.toFloat() > gullak.amount.toFloat()) {

                        // Which balance is used: autoSwipe1 1 uses the merchant balance.
                        // autoSwipe1 0 with no sub-merchant also uses the merchant balance.
                        // Anything else uses the sub-branch balance.
                        if (gullak.autoSwipe1 == 1) {
                            val isSufficientBalance =
                                dbHelper.getBalance(gullak.merchant_id, gullak.user_id).cashBalance.toFloat() >= gullak.amount.toFloat()

                            if (isSufficientBalance) {
                                // When the amount shrank, the merchant balance is checked against
                                // the new amount but credited with oldAmount, not with the
                                // difference.
                                dbHelper.addDraftBalance(gullak.merchant_id, gullak.user_id, oldAmount)
                            }

                        } else if (gullak.autoSwipe1 == 0 && gullak.sub_merchant_id == 0) {

                            val isSufficientBalance =
                                dbHelper.getBalance(gullak.merchant_id, gullak.user_id).cashBalance.toFloat() >= gullak.amount.toFloat()

                            if (isSufficientBalance) {
                                dbHelper.addDraftBalance(gullak.merchant_id, gullak.user_id, oldAmount)
                            }
                        } else {
                            val isSufficientBalance =
                                dbHelper.getSubBranchBalance(gullak.sub_merchant_id, gullak.user_id).cashBalance.toFloat() >= gullak.amount.toFloat()
                            if (isSufficientBalance) {
                                dbHelper.addSubBranchDraftBalance(
                                    gullak.sub_merchant_id,
                                    gullak.user_id,
                                    oldAmount
                                )
                            }
                        }

                    } else if (oldAmount.toFloat() < gullak.amount.toFloat()) {

                        if (gullak.autoSwipe1 == 1) {
                            val isSufficientBalance =
                                dbHelper.getBalance(gullak.merchant_id, gullak.user_id).cashBalance.toFloat() >= gullak.amount.toFloat()

                            if (isSufficientBalance) {
                                dbHelper.addDraftBalance(gullak.merchant_id, gullak.user_id, oldAmount)
                            }
                        } else if (gullak.autoSwipe1 == 0 && gullak.sub_merchant_id == 0) {

                            val isSufficientBalance =
                                dbHelper.getBalance(gullak.merchant_id, gullak.user_id).cashBalance.toFloat() >= gullak.amount.toFloat()

                            if (isSufficientBalance) {
                                dbHelper.addDraftBalance(gullak.merchant_id, gullak.user_id, oldAmount)
                            }
                        } else {
                            val isSufficientBalance =
                                dbHelper.getSubBranchBalance(gullak.sub_merchant_id, gullak.user_id).cashBalance.toFloat() >= gullak.amount.toFloat()
                            if (isSufficientBalance) {
                                dbHelper.addSubBranchDraftBalance(
                                    gullak.sub_merchant_id,
                                    gullak.user_id,
                                    oldAmount
                                )
                            }
                        }
                    }
                } else if (oldTransactionSlug == gullak.status_slug) {
                    // When the status is unchanged, only the difference is applied, and only while
                    // the entry is still draft. For example, oldAmount "500" and amount "300"
                    // credit "200.0", which is Float.toString of 200f. Equal amounts take neither
                    // branch.
                    if (oldAmount.toFloat() > gullak.amount.toFloat()) {
                        if (gullak.status_slug == "draft") {
                            if (gullak.autoSwipe1 == 1) {
                                val calAmt =
                                    oldAmount.toFloat() - gullak.amount.toFloat()
                                dbHelper.addDraftBalance(gullak.merchant_id, gullak.user_id, calAmt.toString())
                            } else if (gullak.autoSwipe1 == 0 && gullak.sub_merchant_id == 0) {
                                val calAmt =
                                    oldAmount.toFloat() - gullak.amount.toFloat()
                                dbHelper.addDraftBalance(gullak.merchant_id, gullak.user_id, calAmt.toString()
                                )
                            } else {
                                val calAmt =
                                    oldAmount.toFloat() - gullak.amount.toFloat()
                                dbHelper.addSubBranchDraftBalance(
                                    gullak.sub_merchant_id,
                                    gullak.user_id,
                                    calAmt.toString()
                                )
                            }

                        }
                    } else if (oldAmount.toFloat() < gullak.amount.toFloat()) {
                        // A larger new amount deducts the difference. For example, oldAmount "300"
                        // and amount "500" deduct "200.0".
                        if (gullak.status_slug == "draft") {
                            if (gullak.autoSwipe1 == 1) {
                                val calAmt =
                                    gullak.amount.toFloat() - oldAmount.toFloat()
                                dbHelper.deductDraftBalance(gullak.merchant_id, gullak.user_id, calAmt.toString()
                                )
                            } else if (gullak.autoSwipe1 == 0 && gullak.sub_merchant_id == 0) {
                                val calAmt =
                                    gullak.amount.toFloat() - oldAmount.toFloat()
                                dbHelper.deductDraftBalance(gullak.merchant_id, gullak.user_id, calAmt.toString()
                                )
                            } else {
                                val calAmt =
                                    gullak.amount.toFloat() - oldAmount.toFloat()
                                dbHelper.deductSubBranchDraftBalance(
                                    gullak.sub_merchant_id,
                                    gullak.user_id,
                                    calAmt.toString()
                                )
                            }
                        }

                    }
                }
            }
        }

    /**
     * Fetches the merchant's transactions for the date, syncs them into the local database, then
     * continues with getMerchantCashDayInOut.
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
        // job holds only this launch. The IO launch in updateTransactionByOrderId is separate, so
        // cancelling job does not cancel it.
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = networkService.requestToGetTransaction(
                    "",
                    merchantId,
                    0,
                    date,
                    0
                )
                if (response.status) {
                    // The cast checks only that the data is an ArrayList, because the element type
                    // is erased. Any other type throws ClassCastException, which the catch below
                    // handles.
                    updateTransactionByOrderId(response.data as ArrayList<Gullak>,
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
                        isDelete)
                } else {
                    // A false status skips the local sync and goes straight to
                    // getMerchantCashDayInOut with the same arguments.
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
                        isDelete)
                }

            } catch (e: Throwable) {
                // Any failure, including in the request, clears the loading flag before the view
                // is told.
                this@CashDepositBankViewModel.setIsLoading(false)
                this@CashDepositBankViewModel.gullakView.onHandleException(e, false)
            }
        }
    }


    private fun updateTransactionByOrderId(
        gullakList: ArrayList<Gullak>,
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
        // Database writes run on the IO dispatcher, so getMerchantCashDayInOut is called from an
        // IO thread here but from Main in getTransaction.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                var i = 0;

                for (items in gullakList) {
                    // Each server row is written into the local table field by field, keyed by
                    // user_id, filter_merchant_id and id.
                    val id = dbHelper.updateTransactionOrderBy(
                        items.user_id,
                        items.filter_merchant_id,
                        items.id,
                        items.bill_book_balance
                    )
                    dbHelper.updateIBDateDr(
                        items.user_id,
                        items.filter_merchant_id,
                        items.dr,
                        items.id
                    )
                    dbHelper.updateIBDateCr(
                        items.user_id,
                        items.filter_merchant_id,
                        items.cr,
                        items.id
                    )
                    dbHelper.updateIBDateOrder(
                        items.user_id,
                        items.filter_merchant_id,
                        items.date_order,
                        items.id,
                        items.invoice_file
                    )
                    // Only "Ctfr-IB" entries have their stored amount overwritten from the server
                    // copy.
                    if (items.slug == "Ctfr-IB") {
                        dbHelper.updateIBAmount(
                            items.user_id,
                            items.filter_merchant_id,
                            items.amount,
                            items.id
                        )
                    }
                    // A result below 1 from updateTransactionOrderBy is taken to mean no existing
                    // row matched, so the whole item is inserted.
                    if (id < 1) {
                        dbHelper.insertGullakData(
                            items
                        )
                    }
                    i++
                }
                // i counts every pass, so it equals the list size whenever the loop finishes,
                // including for an empty list. An exception inside the loop skips the follow-up
                // call.
                if (i == gullakList.size) {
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
                this@CashDepositBankViewModel.gullakView.onHandleException(
                    e,
                    false
                )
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
// Only draft cash entries touch the cash book and balances. Everything else just reports success.
if (gullak.status_slug == "draft" && paymentModeSlug == "cash") {
    // created_at and menu_id are set before insertCashBookOpenClose so that call receives the
    // stamped entry.
    gullak.created_at = currentTime
    gullak.menu_id = subMenuId

    // An empty old amount is passed because a new entry has no previous value.
    insertCashBookOpenClose(
        branch,
        gullak,
        userId,
        "",
        false,
        oldDate
    )

    // autoSwipe1 1 or 0 deducts from the merchant draft balance. Any other value deducts from the
    // sub-branch balance keyed by sub_merchant_id.
    if (gullak.autoSwipe1 == 1) {
        dbHelper.deductDraftBalance(gullak.merchant_id, gullak.user_id, gullak.amount)
    } else if (gullak.autoSwipe1 == 1 && gullak.sub_merchant_id == 0) {
        dbHelper.deductDraftBalance(gullak.merchant_id, gullak.user_id, gullak.amount)
    } else if (gullak.autoSwipe1 == 0) {
        dbHelper.deductDraftBalance(gullak.merchant_id, gullak.user_id, gullak.amount)
    } else {
        dbHelper.deductSubBranchDraftBalance(
            gullak.sub_merchant_id,
            gullak.user_id,
            gullak.amount
        )
    }

} else {
gullakView.onSuccessUpdate()
}




    }


}
