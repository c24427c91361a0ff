package com.ixravex.viewModel

import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.GullakView
import com.ixravex.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File

class CashDepositBankViewModel(private val dbHelper: DBHelper) : BaseViewModel() {

    private lateinit var gullakView: GullakView

    private fun addInDB(
        gullak: Gullak,
        docFile: File?,
        oldStatusSlug: String,
        hoId: Int,
        isDraftDB: Boolean,
        isSubscribe: Int,
        ho_subscribe: Int,
        net_balance: Int,
        branch: Branch,
        userId: Int,
        strCodeSubmittedDate: String,
        mCashSubBranch: Int,
        time: String,
        subMenuId: Int,
        cb_mode: Int,
        netAmountBal: Float,
        paymentMode: String,
        transactionStatus: String,
        oldAmount: String
    ) {
        // Database and upload work runs on the IO dispatcher. Every outcome, including failures,
        // is reported back through gullakView from inside this coroutine.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // An offline draft is stamped with time and menu and gets its amount copied into
                // dr before it is saved locally below.
                if (gullak.status_slug == "draft" && !gullakView.isInternetAvailable()) {
                    gullak.created_at = time
                    gullak.menu_id = subMenuId
                    gullak.dr = gullak.amount
                }

                // A cash draft also writes a cash book open/close entry. This happens before any
                // balance is deducted.
                if (gullak.status_slug == "draft" && paymentMode == "cash") {
                    gullak.created_at = time
                    gullak.menu_id = subMenuId

                    insertCashBookOpenClose(branch, gullak, userId, "", false, strCodeSubmittedDate)
                }

                // Cash drafts deduct their amount from the draft balance; other cash entries
                // check whether the available cash balance covers the amount.
                val balance: Boolean = if (gullak.payment_modes_slug == "cash") {
                    // A cash draft has its amount deducted from a draft balance. If autoSwipe1 is
                    // 0 or 1, the merchant balance is used. Any other value uses the sub-branch
                    // balance.
                    if (gullak.status_slug == "draft") {
                        if (gullak.autoSwipe1 == 1)
                            dbHelper.deductDraftBalance(
                                gullak.merchant_id,
                                gullak.user_id,
                                gullak.amount
                            )
                        else if (gullak.autoSwipe1 == 1 && gullak.sub_merchant_id == 0) {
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
                        // Drafts never depend on this flag. The check that follows lets a draft
                        // through whatever its balance.
                        false
                    } else {
                        // The merchant balance is checked when autoSwipe1 is 1, or when a parent
                        // branch has autoSwipe1 0. Otherwise the sub-branch balance is checked.
                        if (gullak.autoSwipe1 == 1) {
                            // Both sides are compared as floats, so an equal amount passes. For
                            // example, a cashBalance of "500" against an amount of "500.00" gives
                            // 500.0 >= 500.0, which is true. A non-numeric string throws and is
                            // handled by the catch below.
                            dbHelper.getBalance(gullak.merchant_id,gullak.user_id)
                                .cashBalance.toFloat() >= gullak.amount.toFloat()
                        } else {
                            if (branch.parent_branch == 1 && gullak.autoSwipe1 == 0) {
                                dbHelper.getBalance(gullak.merchant_id,gullak.user_id)
                                    .cashBalance.toFloat() >= gullak.amount.toFloat()
                            } else {
                                dbHelper.getSubBranchBalance(gullak.sub_merchant_id,gullak.user_id)
                                    .cashBalance.toFloat() >= gullak.amount.toFloat()
                            }
                        }
                    }
                } else {
                    false
                }

                // Records are sent live only when online. With cb_mode 1, submitted and draft
                // records qualify, and needs-clarity records qualify in any mode.
                if (((cb_mode == 1 && ((gullakView.isInternetAvailable() && gullak.status_slug == "submitted") || gullakView.isInternetAvailable() && gullak.status_slug == "draft")) || (gullakView.isInternetAvailable() && gullak.status_slug == "needs-clarity"))) {
                    if (gullak.status_slug == "submitted" && balance || gullak.status_slug == "draft") {
                        addCashDepositInLive(
                            gullak.id,
                            gullak.slug,
                            gullak.merchant_id,
                            gullak.sub_merchant_id,
                            gullak.transaction_id,
                            gullak.deposit_date,
                            gullak.amount,
                            gullak.bank_id,
                            docFile,
                            hoId,
                            isSubscribe,
                            isDraftDB,
                            gullak,
                            ho_subscribe,
                            net_balance,
                            netAmountBal,
                            "",
                            gullak.status_slug,
                            gullak.reason_list_id,
                            gullak.dop_amt_id,
                            gullak.amt_type_id,
                            gullak.dr_cr_amt_flag,
                            gullak.dop_amt_json_data,
                            transactionStatus,
                            time,
                            subMenuId,
                            paymentMode,
                            userId,
                            strCodeSubmittedDate,
                            oldAmount,
                            branch,
                            gullak.old_dr_head_id,
                            gullak.old_dr_head_name,
                            gullak.old_cr_head_id,
                            gullak.old_cr_head_name
                        )
                    } else {
                        setIsLoading(false)
                        gullakView.showMsg(
                            Utils.getMsg("msg_not_enough_balance_save_transaction")
                        )
                    }
                } else if (cb_mode == 0 || gullak.status_slug == "draft") {
                    // An id of 0 marks a new row. The gullak.id == 0 argument below tells the view
                    // whether the row was inserted or updated.
                    val id = if (gullak.id == 0)
                        dbHelper.insertGullakData(gullak).toString()
                    else
                        dbHelper.updateGullakData(gullak).toString()

                    if (id.isNotEmpty()) {
                        setIsLoading(false)
                        gullakView.onGullakSuccess(
                            0,
                            "",
                            Gullak(),
                            "",
                            gullak.id == 0,
                            time,
                            subMenuId,
                            branch,
                            paymentMode,
                            userId,
                            strCodeSubmittedDate,
                            oldStatusSlug,
                            oldAmount,
                            false
                        )
                    }
                } else {
                    // This is reached by a non-draft record with cb_mode 1 while offline.
                    setIsLoading(false)
                    gullakView.showMsg(Utils.getMsg("no_internet"))
                }
            } catch (throwable: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(throwable, false)
            }
        }
    }
}
