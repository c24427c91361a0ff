package com.ixravex.viewModel

import android.app.Application
import android.content.Context
import android.util.Log
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.GullakView
import com.ixravex.utils.Utils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Keeps cash-book and draft-balance bookkeeping in step with saved entries. Storage goes through
 * dbHelper and feedback through gullakView.
 */
class GullakViewModel(application: Application, private val dbHelper: DBHelper) : BaseViewModel(application) {
    /**
     * Must be assigned before any method here runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var gullakView: GullakView

    // Updates the cash book and the draft balances after a new cash entry has been saved.
    fun addBalances(
        gullak: Gullak,
        currentTime: String,
        subMenuId: Int,
        branch: Branch,
        paymentModeSlug: String,
        userId: Int,
        oldDate: String
    ) {

        // created_at is set again below for every cash draft, online or not.
        if (gullak.status_slug == "draft" && !gullakView.isInternetAvailable()) {
            gullak.created_at = currentTime
            gullak.menu_id = subMenuId
            gullak.cr = gullak.amount
        }
        // Only cash entries touch the cash book. Drafts go to insertCashBookOpenClose and
        // submitted ones to the Live variant; other statuses are skipped. An empty old amount is
        // passed because the entry is new.
        if (gullak.status_slug == "draft" && paymentModeSlug == "cash") {

            insertCashBookOpenClose(
                branch,
                gullak,
                userId,
                "",
                false,
                oldDate
            )
        } else if (gullak.status_slug == "submitted" && paymentModeSlug == "cash") {
            insertCashBookOpenCloseLive(
                branch,
                gullak,
                userId,
                "",
                false,
                oldDate
            )
        }

        if (gullak.status_slug == "draft" && paymentModeSlug == "cash") {

            // This stamps created_at for cash drafts even when online. It runs after the cash book
            // call above, so online that call still sees the earlier created_at.
            gullak.created_at = currentTime
            // autoSwipe1 of 1 or 0 credits the merchant's draft balance. Only other values reach
            // the sub-branch call on sub_merchant_id.
            if (gullak.autoSwipe1 == 1) {
                dbHelper.addDraftBalance(
                    gullak.merchant_id,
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
                    gullak.sub_merchant_id,
                    gullak.user_id,
                    gullak.amount
                )
            }
        }
    }

    // Updates the cash book and the draft balances after a cash entry has been edited,
    // taking the previous status and amount into account.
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
        // Order matters. A draft now moved to submitted or approved matches the second test before
        // the third, so it updates the offline cash book, not the Live one.
        if (gullak.status_slug == "draft" && paymentModeSlug == "cash") {

            insertCashBookOpenClose(
                branch,
                gullak,
                userId,
                oldAmount,
                false,
                oldDate
            )
        } else if (oldTransactionSlug == "draft" && gullak.status_slug != oldTransactionSlug && paymentModeSlug == "cash") {

            insertCashBookOpenClose(
                branch,
                gullak,
                userId,
                oldAmount,
                false,
                oldDate
            )
        } else if ((gullak.status_slug == "submitted" ||
                    gullak.status_slug == "needs-clarity" ||
                    gullak.status_slug == "approved") && paymentModeSlug == "cash"
        ) {
            // Reached only when the entry was not a draft before. Statuses outside these three
            // skip the cash book.
            insertCashBookOpenCloseLive(
                branch,
                gullak,
                userId,
                oldAmount,
                false,
                oldDate
            )
        }

        // Draft balances change only for cash entries. A status change that did not start from
        // draft leaves them alone.
        if (paymentModeSlug == "cash") {

            // A draft that changed status: remove its old amount from the draft balance.
            if (oldTransactionSlug == "draft" && gullak.status_slug != oldTransactionSlug) {

                // toFloat throws NumberFormatException for an empty or non-numeric oldAmount, so
                // this method needs a number there. Amounts compare as Float, so "100" and
                // "100.00" count as equal.
                if (oldAmount.toFloat() == gullak.amount.toFloat()) {
                    // Routing matches addBalances: autoSwipe1 of 1 or 0 uses merchant_id, any
                    // other value uses sub_merchant_id.
                    if (gullak.autoSwipe1 == 1) {
                        dbHelper.deductDraftBalance(
                            gullak.merchant_id,
                            gullak.user_id,
                            gullak.amount
                        )
                    } else if (gullak.autoSwipe1 == 1 && gullak.sub_merchant_id == 0) {
                        dbHelper.deductDraftBalance(
                            gullak.merchant_id,
                            gullak.user_id,
                            gullak.amount
                        )
                    } else if (gullak.autoSwipe1 == 0) {
                        dbHelper.deductDraftBalance(
                            gullak.merchant_id,
                            gullak.user_id,
                            gullak.amount
                        )
                    } else {
                        dbHelper.deductSubBranchDraftBalance(
                            gullak.sub_merchant_id,
                            gullak.user_id,
                            gullak.amount
                        )
                    }
                } else if (oldAmount.toFloat() > gullak.amount.toFloat()) {
                    // In every branch below, the full old amount leaves the draft balance. Here it
                    // is sent as a Float string, so "150" goes out as "150.0".
                    if (gullak.autoSwipe1 == 1) {
                        dbHelper.deductDraftBalance(
                            gullak.merchant_id,
                            gullak.user_id,
                            (oldAmount.toFloat()).toString()
                        )
                    } else if (gullak.autoSwipe1 == 0 && gullak.sub_merchant_id == 0) {
                        dbHelper.deductDraftBalance(
                            gullak.merchant_id,
                            gullak.user_id,
                            (oldAmount.toFloat()).toString()
                        )
                    } else if (gullak.autoSwipe1 == 0) {
                        dbHelper.deductDraftBalance(
                            gullak.merchant_id,
                            gullak.user_id,
                            (oldAmount.toFloat()).toString()
                        )
                    } else {
                        dbHelper.deductSubBranchDraftBalance(
                            gullak.sub_merchant_id,
                            gullak.user_id,
                            oldAmount
                        )
                    }
                } else if (oldAmount.toFloat() < gullak.amount.toFloat()) {
                    // Here oldAmount is passed unchanged, so "100" stays "100". The new, larger
                    // amount is not added to any draft balance.
                    if (gullak.autoSwipe1 == 1) {
                        dbHelper.deductDraftBalance(
                            gullak.merchant_id,
                            gullak.user_id,
                            oldAmount
                        )
                    } else if (gullak.autoSwipe1 == 0 && gullak.sub_merchant_id == 0) {
                        dbHelper.deductDraftBalance(
                            gullak.merchant_id,
                            gullak.user_id,
                            oldAmount.toString()
                        )
                    } else if (gullak.autoSwipe1 == 0) {
                        dbHelper.deductDraftBalance(
                            gullak.merchant_id,
                            gullak.user_id,
                            oldAmount.toString()
                        )
                    } else {
                        dbHelper.deductSubBranchDraftBalance(
                            gullak.sub_merchant_id,
                            gullak.user_id,
                            oldAmount
                        )
                    }
                }
            } else if (oldTransactionSlug == gullak.status_slug) {
                // Same status: apply only the difference between the old and the new amount.
                if (oldAmount.toFloat() > gullak.amount.toFloat()) {
                    // Only draft-to-draft edits change the draft balance. Other unchanged statuses
                    // only update the cash book above. Example: old 150, new 100 deducts "50.0".
                    if (gullak.status_slug == "draft") {
                        if (gullak.autoSwipe1 == 1) {
                            dbHelper.deductDraftBalance(
                                gullak.merchant_id,
                                gullak.user_id,
                                (oldAmount.toFloat() - gullak.amount.toFloat()).toString()
                            )
                        } else if (gullak.autoSwipe1 == 0 && gullak.sub_merchant_id == 0) {
                            dbHelper.deductDraftBalance(
                                gullak.merchant_id,
                                gullak.user_id,
                                (oldAmount.toFloat() - gullak.amount.toFloat()).toString()
                            )
                        } else if (gullak.autoSwipe1 == 0) {
                            dbHelper.deductDraftBalance(
                                gullak.merchant_id,
                                gullak.user_id,
                                (oldAmount.toFloat() - gullak.amount.toFloat()).toString()
                            )
                        } else {
                            dbHelper.deductSubBranchDraftBalance(
                                gullak.sub_merchant_id,
                                gullak.user_id,
                                (oldAmount.toFloat() - gullak.amount.toFloat()).toString()
                            )
                        }
                    }
                } else if (oldAmount.toFloat() < gullak.amount.toFloat()) {
                    // Example: old 100, new 150 adds "50.0". Float subtraction can carry rounding
                    // digits for decimal amounts. Equal amounts change nothing.
                    if (gullak.status_slug == "draft") {
                        if (gullak.autoSwipe1 == 1) {
                            dbHelper.addDraftBalance(
                                gullak.merchant_id,
                                gullak.user_id,
                                (gullak.amount.toFloat() - oldAmount.toFloat()).toString()
                            )
                        } else if (gullak.autoSwipe1 == 0 && gullak.sub_merchant_id == 0) {
                            dbHelper.addDraftBalance(
                                gullak.merchant_id,
                                gullak.user_id,
                                (gullak.amount.toFloat() - oldAmount.toFloat()).toString()
                            )
                        } else if (gullak.autoSwipe1 == 0) {
                            dbHelper.addDraftBalance(
                                gullak.merchant_id,
                                gullak.user_id,
                                (gullak.amount.toFloat() - oldAmount.toFloat()).toString()
                            )
                        } else {
                            dbHelper.addSubBranchDraftBalance(
                                gullak.sub_merchant_id,
                                gullak.user_id,
                                (gullak.amount.toFloat() - oldAmount.toFloat()).toString()
                            )
                        }
                    }
                }
            }

        }

    }

    // Saves the entry on the server when online, otherwise stores it in the local database.
    private fun addGullakInDB(
        gullak: Gullak,
        docFile: File?,
        hoId: Int,
        draftDb: Boolean,
        isSubscribe: Int,
        accountHeadId: Int,
        hoSubscribe: Int,
        netBalance: Int,
        branch: Branch,
        userId: Int,
        oldDate: String,
        paymentModeId: Int,
        currentTime: String,
        subMenuId: Int,
        cbMode: Int,
        netAmountBal: Float,
        paymentModeSlug: String,
        transactionStatusSlug: String,
        context: Context,
        oldAmount: String,
        oldTransactionSlug: String
    ) {
        // Runs on an IO thread in GlobalScope, so the job is not cancelled with this ViewModel.
        // Every gullakView call below is made from that background thread.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Offline drafts get the current time and sub-menu, and cr takes the amount,
                // before any save path runs.
                if (gullak.status_slug == "draft" && !gullakView.isInternetAvailable()) {
                    gullak.created_at = currentTime
                    gullak.menu_id = subMenuId
                    gullak.cr = gullak.amount
                }
                // This reads as (cbMode 1 and online and submitted or draft) or (online and
                // needs-clarity). An online needs-clarity entry goes to the server whatever cbMode
                // is.
                if ((cbMode == 1 && (gullakView.isInternetAvailable() && gullak.status_slug == "submitted" || gullakView.isInternetAvailable() && gullak.status_slug == "draft") || gullakView.isInternetAvailable() && gullak.status_slug == "needs-clarity")) {
                    Log.i("cbMode2", "${cbMode}")
                    // Entries with slug "CrcptG" use addOrEditGullakInLive. All others use the
                    // cash-receipt variant, which also sends reason_receipt_id and takes branch
                    // later in its argument list.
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
                            netAmountBal,
                            "",
                            gullak.status_slug,
                            gullak.reason_list_id,
                            gullak.dop_amt_id,
                            gullak.amt_type_id,
                            gullak.dr_cr_amt_flag,
                            gullak.dop_amt_json_data,
                            transactionStatusSlug,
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
                            netAmountBal,
                            "",
                            gullak.status_slug,
                            gullak.reason_list_id,
                            gullak.dop_amt_id,
                            gullak.amt_type_id,
                            gullak.dr_cr_amt_flag,
                            gullak.dop_amt_json_data,
                            transactionStatusSlug,
                            context,
                            gullak.refund_remark,
                            currentTime,
                            subMenuId,
                            paymentModeSlug,
                            userId,
                            oldDate,
                            oldAmount,
                            branch,
                            gullak.old_dr_head_id,
                            gullak.old_dr_head_name,
                            gullak.old_cr_head_id,
                            gullak.old_cr_head_name
                        )
                    }
                } else if (cbMode != 0 && gullak.status_slug != "draft") {
                    // Non-draft entries land here when offline with cbMode 1. They also land here
                    // for any cbMode other than 0 and 1, unless the entry is online needs-clarity.
                    // Nothing is saved on this path.
                    setIsLoading(false)
                    gullakView.showMsg(Utils.getMsg("no_internet"))
                } else {
                    // Reached by cbMode 0 (except online needs-clarity) and by every draft that
                    // did not go live. Drafts are stored locally whenever cbMode is not 1 or the
                    // device is offline.
                    Log.i("cbMode1", "${cbMode}")

                    // New entries are inserted, existing ones updated.
                    val result = if (gullak.id == 0) {
                        // An id of 0 marks an entry not yet stored, so it is inserted. Any other
                        // id is updated in place.
                        dbHelper.insertGullakData(gullak)
                    } else {
                        dbHelper.updateGullakData(gullak)
                    }.toString()
                    // The view is notified only when the stringified insert or update result is
                    // non-empty.
                    if (result.isNotEmpty()) {
                        // gullak.id == 0 is evaluated after the insert or update call, so it
                        // reflects the id the gullak holds at that point.
                        gullakView.onGullakSuccess(
                            gullak.filter_merchant_id,
                            netAmountBal.toString(),
                            gullak,
                            "",
                            gullak.id == 0,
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
                }
            } catch (t: Throwable) {
                // Any failure in the block, including a number parse or database error, clears the
                // loading state before the view is told.
                setIsLoading(false)
                gullakView.onHandleException(t, true)
            }
        }
    }
}
