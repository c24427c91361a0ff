package com.ixravex.viewModel

import android.content.Context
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
 * Records cash transfers in the local database and, when online, hands them to the live add/edit
 * calls. Results go back through gullakView.
 */
class CashTransferInterBranchViewModel(private val dbHelper: DBHelper) : BaseViewModel() {

    /**
     * Must be assigned before either method runs, because both read it on the IO thread.
     */
    private lateinit var gullakView: GullakView

    private fun addInterBranchIBInDB(
        gullak: Gullak,
        docFile: File,
        oldStatusId: Int, draftDb: Boolean, isSubscribe: Int,
        merchantId: Int, hoSubscribe: Int, netBalance: Int, currentTime: String, subMenuId: Int,
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Only offline drafts get the current time, the menu id and a dr equal to the
                // amount. Online drafts reach the live call without these fields set.
                if (gullak.status_slug == "draft" && !gullakView.isInternetAvailable()) {
                    gullak.created_at = currentTime
                    gullak.menu_id = subMenuId
                    gullak.dr = gullak.amount
                }
                var isEnoughBal = false

                // Every draft moves its amount from the sender's sub-branch draft balance to the
                // receiver's before any connection check. Drafts then count as having enough
                // balance.
                if (gullak.status_slug == "draft") {
                    dbHelper.deductSubBranchDraftBalance(
                        gullak.sender_merchant_id,
                        gullak.user_id,
                        gullak.amount
                    )
                    dbHelper.addSubBranchDraftBalance(
                        gullak.receiver_merchant_id,
                        gullak.user_id,
                        gullak.amount
                    )
                    isEnoughBal = true
                } else {
                    // Other statuses compare the sender's sub-branch cash balance with the amount
                    // as Floats. A balance of 500 and an amount of 500 passes, because the test is
                    // >=.
                    val balancelist = dbHelper.getSubBranchBalance(
                        gullak.sender_merchant_id,
                        gullak.user_id
                    )
                    if(balancelist.cashBalance.toFloat() >= gullak.amount.toFloat()) {
                        isEnoughBal = true
                    }
                }


                // An online submitted, draft or needs-clarity transfer goes to the live call. No
                // connection, or any other status, falls through to the local branch.
                if ((gullakView.isInternetAvailable() && gullak.status_slug == "submitted"
                            ) || (gullakView.isInternetAvailable() && gullak.status_slug == "draft"
                            ) ||
                    (gullakView.isInternetAvailable() && gullak.status_slug == "needs-clarity")
                ) {
                    // Only submitted transfers need enough balance. Draft and needs-clarity go to
                    // the live call regardless.
                    if ((isEnoughBal && gullak.status_slug == "submitted")
                        || (gullak.status_slug == "draft")
                        || (gullak.status_slug == "needs-clarity")
                    ) {
                        addOrEditInterBranchIBInLive(
                            gullak_id = gullak.id,
                            id = gullak.slug,
                            sender_mc_id = gullak.sender_merchant_id,
                            receiver_mc_id = gullak.receiver_merchant_id,
                            transaction_id = gullak.transaction_id,
                            rahebar_id = gullak.rahebar_id,
                            remark = gullak.remark,
                            amount = gullak.amount,
                            date_of_transfer = gullak.date_of_transfer,
                            docFile = docFile,
                            isSubscribe = isSubscribe, draftDb = draftDb, gullak = gullak,
                            merchantId = merchantId, hoSubscribe = hoSubscribe, netBalance = netBalance
                        )
                    } else {
                        setIsLoading(false)
                        gullakView.showMsg(Utils.getMsg("msg_not_enough_balance"))
                    }
                }
                else {
                    // Offline, only drafts are stored. Success is reported with placeholder
                    // values, and only when insertGullakData returns a non-empty result.
                    if (gullak.status_slug == "draft") {
                        val insert = dbHelper.insertGullakData(gullak)
                        if(insert.isNotEmpty()) {
                            setIsLoading(false)
                            gullakView.onGullakSuccess(
                                0, "", Gullak(), "",
                                false, "", 0, Branch(), "",
                                0, "", "", "",false
                            )
                        }
                    } else {
                        setIsLoading(false)
                        gullakView.showMsg(Utils.getMsg("no_internet"))
                    }
                }
            } catch (exp: Throwable) {
                // Any failure, including one thrown by a view callback, clears loading and is
                // passed to onHandleException.
                setIsLoading(false)
                gullakView.onHandleException(exp, false)
            }
        }
    }

    private fun addTransferMMInDB(
        gullak: Gullak,
        docFile: File,
        transactionStatusSlug: String, draftDb: Boolean, isSubscribe: Int,
        hoSubscribe: Int, netBalance: Int, branch: Branch, userId: Int, oldDate: String,
        paymentModeId: Int, currentTime: String, subMenuId: Int, cbMode: Int,
        netAmountBal: Float, paymentModeSlug: String, context: Context,
        oldTransactionSlug: String, oldAmount: String
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                var menuNameNew = ""
                // subMenuId 111 maps to "receipts" and 78 to "payment". Any other id leaves the
                // menu name empty for the live call.
                if (subMenuId == 111) {
                    menuNameNew = "receipts"
                } else if (subMenuId == 78) {
                    menuNameNew = "payment"
                }

                if (gullak.status_slug == "draft" && !gullakView.isInternetAvailable()) {
                    gullak.created_at = currentTime
                    gullak.menu_id = subMenuId
                    gullak.dr = gullak.amount
                    gullak.transfer_status = "Payment"
                }
                // This test uses the paymentModeSlug argument, while the balance step below uses
                // gullak.payment_modes_slug. Cash drafts reach insertCashBookOpenClose whether or
                // not a connection exists.
                if (gullak.status_slug == "draft" && paymentModeSlug == "cash") {
                    insertCashBookOpenClose(
                        branch,
                        gullak,
                        userId,
                        "",
                        false,
                        oldDate
                    )
                }
                if (gullak.payment_modes_slug == "cash") {
                    // The draft balance credited depends on autoSwipe1. A value of 1 credits
                    // receiver_merchant_id and 0 credits merchant_id. Any other value credits the
                    // receiver's sub-branch draft balance.
                    if (gullak.status_slug == "draft") {
                        if (gullak.autoSwipe1 == 1) {
                            dbHelper.addDraftBalance(
                                gullak.receiver_merchant_id,
                                gullak.user_id,
                                gullak.amount
                            )
                        } else if (gullak.autoSwipe1 == 1 && gullak.sub_merchant_id == 0) {
                            dbHelper.addDraftBalance(gullak.merchant_id, gullak.user_id, gullak.amount)
                        } else if (gullak.autoSwipe1 == 0) {
                            dbHelper.addDraftBalance(gullak.merchant_id, gullak.user_id, gullak.amount)
                        } else {
                            dbHelper.addSubBranchDraftBalance(gullak.receiver_merchant_id,
                                gullak.user_id, gullak.amount)
                        }
                    } else {
                        val balance = dbHelper.getBalance(gullak.sender_merchant_id, gullak.user_id)
                        val cashBalance = balance.cashBalance.toFloat()
                        val amount = gullak.amount.toFloat()
                    }
                }

                // The live path is taken when cbMode is 1 and the device is online with a
                // submitted or draft transfer. It is also taken when the device is online with a
                // needs-clarity transfer, whatever cbMode is. Everything else is handled locally.
                if (!(cbMode == 1 && ((gullakView.isInternetAvailable() && gullak.status_slug == "submitted"
                            ) || (gullakView.isInternetAvailable() && gullak.status_slug == "draft"))
                            || (gullakView.isInternetAvailable() && gullak.status_slug == "needs-clarity")
                            )
                ) {
                    // Locally, rows are saved only when cbMode is 0 or the transfer is a draft. An
                    // id of 0 means a new row to insert, otherwise the row is updated. The same id
                    // == 0 test is passed to onGullakSuccess.
                    if (cbMode == 0 || gullak.status_slug == "draft") {
                        var result1 = "";
                        if (gullak.id == 0) {
                            result1 = dbHelper.insertGullakData(gullak).toString()
                        } else {
                            result1 = (dbHelper.updateGullakData(gullak).toString())
                        }
                        if (result1.isNotEmpty()) {
                            setIsLoading(false)
                            gullakView.onGullakSuccess(
                                0, "", Gullak(), "",
                                gullak.id == 0, currentTime, subMenuId, branch, paymentModeSlug,
                                userId,oldDate, oldTransactionSlug, oldAmount, false
                            )
                        }
                    } else {
                        setIsLoading(false)
                        gullakView.showMsg(Utils.getMsg("no_internet"))
                    }
                } else {
                    if (gullak.status_slug == "submitted" || gullak.status_slug == "draft"
                        || gullak.status_slug == "needs-clarity") {
                        addOrEditInterBranchMMInLive(
                            id = gullak.id,
                            slug = gullak.slug, merchant_id = gullak.merchant_id,
                            sender_mc_id = gullak.sender_merchant_id,
                            receiver_mc_id = gullak.receiver_merchant_id,
                            rahebar_id = gullak.rahebar_id,
                            receiver_rahebar_id = gullak.receiver_rahebar_id,
                            amount = gullak.amount,
                            date_of_transfer = gullak.date_of_transfer, docFile = docFile,
                            remark = gullak.remark,
                            transaction_id = gullak.transaction_id, isSubscribe = isSubscribe, draftDb = draftDb,
                            gullak = gullak, hoSubscribe = hoSubscribe, netBalance = netBalance,
                            menuName = menuNameNew, netAmountBal = netAmountBal,
                            errorMsg = "", statusId = gullak.status_slug,
                            reason_id_json = gullak.reason_list_id, dop_amt = gullak.dop_amt_id,
                            amount_type = gullak.amt_type_id,
                            dr_cr_amount_flag_json = gullak.dr_cr_amt_flag,
                            dop_amt_array = gullak.dop_amt_json_data, old_status = transactionStatusSlug,
                            context = context, currentTime = currentTime,
                            subMenuId = subMenuId, paymentModeSlug = paymentModeSlug, userId = userId,
                            oldDate = oldDate,oldAmount = oldAmount, branch = branch,
                            old_dr_head_id = gullak.old_dr_head_id,
                            old_dr_head_name = gullak.old_dr_head_name,
                            old_cr_head_id = gullak.old_cr_head_id,
                            old_cr_head_name = gullak.old_cr_head_name,
                        )
                    } else {
                        setIsLoading(false)
                        gullakView.showMsg(Utils.getMsg("msg_not_enough_balance_save_transaction"))
                    }
                }
            } catch (exp: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(exp, false)
            }
        }
    }
}
