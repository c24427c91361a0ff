package com.ixravex.viewModel

import androidx.lifecycle.MutableLiveData
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.GullakView
import com.ixravex.utils.Utils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CashDepositBankViewModel(val dbHelper: DBHelper) : BaseViewModel() {

    /**
     * postValue lets this be called from the IO coroutines. If several posts land before the main
     * thread runs, observers see only the last one.
     */
    fun updateCashDepositBank(gullak: Gullak) {
        mutableGullak.postValue(gullak)
    }

    private val mutableGullak = MutableLiveData<Gullak>()

    // Saves an edited cash deposit: adjusts the draft balances for cash payments,
    // then either sends it online or stores it locally.
    private fun editInDB(gullak: Gullak, docFile: File, oldAmount: String, oldTransactionSlug: String, hoId: Int, draftDb: Boolean, isSubscribe: Int, hoSubscribe: Int, netBalance: Int, branch: Branch, userId: Int, oldDate: String, paymentModeId: Int, currentTime: String, subMenuId: Int, cbMode: Int, netAmountBal: Float, paymentModeSlug: String) {
        // GlobalScope is not tied to this ViewModel's lifecycle, so an edit already started still
        // finishes after the screen is gone. All database calls here run on the IO dispatcher.
        GlobalScope.launch(Dispatchers.IO) {
            // A blank or non-numeric amount makes toFloat() throw. The catch below clears the
            // loading state and passes the error to the view.
            try {
                var netAmount = ""
                var doAddCash = true
                // Leaving draft takes the full new amount off the running balance. For example,
                // with a balance of 500 and an amount of 200, netAmount is "300.0".
                if (oldTransactionSlug == "draft" && gullak.status_slug != oldTransactionSlug) {
                    netAmount = (netAmountBal - gullak.amount.toFloat()).toString() + ""
                } else {
                    // When the status is unchanged, only the change in amount moves the balance.
                    // If old is 300 and new is 200 on a balance of 500, the result is "600.0". If
                    // old is 200 and new is 300, the result is "400.0".
                    if (oldAmount.toFloat() == gullak.amount.toFloat()) {
                        netAmount = netAmountBal.toString() + ""
                    } else if (oldAmount.toFloat() > gullak.amount.toFloat()) {
                        netAmount = (netAmountBal + (oldAmount.toFloat() - gullak.amount.toFloat())).toString() + ""
                    } else if (oldAmount.toFloat() < gullak.amount.toFloat()) {
                        netAmount = (netAmountBal - (gullak.amount.toFloat() - oldAmount.toFloat())).toString() + ""
                    }
                }
                if (gullak.status_slug == "draft") {
                    // An offline draft is stamped with the creation time, the menu and the debit
                    // amount before it is saved locally.
                    if (!gullakView!!.isInternetAvailable()) {
                        gullak.created_at = currentTime
                        gullak.menu_id = subMenuId
                        gullak.dr = gullak.amount
                    }
                }
                // A cash book open/close entry is written for cash drafts, and for cash entries
                // moving out of draft.
                if (gullak.status_slug == "draft") {
                    if (paymentModeSlug == "cash") {
                        insertCashBookOpenClose(branch, gullak, userId, oldAmount, false, oldDate)
                    }
                } else if (oldTransactionSlug == "draft") {
                    if (gullak.status_slug != oldTransactionSlug) {
                        if (paymentModeSlug == "cash") {
                            insertCashBookOpenClose(branch, gullak, userId, oldAmount, false, oldDate)
                        }
                    }
                }
                // Draft balances change only for cash payments. Other payment modes skip straight
                // to the save step.
                if (paymentModeSlug == "cash") {
                    // Moving out of draft checks the new amount against the available cash
                    // balance. The outcome is kept in doAddCash, which later decides whether a
                    // submitted entry may be sent.
                    if (oldTransactionSlug == "draft" && gullak.status_slug != oldTransactionSlug) {
                        if (oldAmount.toFloat() == gullak.amount.toFloat()) {
                            if (gullak.autoSwipe1 == 1) {
                                if (dbHelper.getBalance(gullak.merchant_id, gullak.user_id).cashBalance.toFloat() >= gullak.amount.toFloat()) doAddCash = true else doAddCash = false
                                if (doAddCash) {
                                    dbHelper.addDraftBalance(gullak.merchant_id, gullak.user_id, gullak.amount)
                                }
                            } else if (gullak.autoSwipe1 == 0) {
                                if (dbHelper.getBalance(gullak.merchant_id, gullak.user_id).cashBalance.toFloat() >= gullak.amount.toFloat()) doAddCash = true else doAddCash = false
                            }
                            if (doAddCash) {
                                dbHelper.addDraftBalance(gullak.merchant_id, gullak.user_id, gullak.amount)
                            } else if (gullak.autoSwipe1 == 1 && gullak.sub_merchant_id == 0) {
                                if (dbHelper.getBalance(gullak.merchant_id, gullak.user_id).cashBalance.toFloat() >= gullak.amount.toFloat()) doAddCash = true else doAddCash = false
                                if (doAddCash) {
                                    dbHelper.addDraftBalance(gullak.merchant_id, gullak.user_id, gullak.amount)
                                }
                            } else if (gullak.autoSwipe1 == 0) {
                                if (dbHelper.getBalance(gullak.merchant_id, gullak.user_id).cashBalance.toFloat() >= gullak.amount.toFloat()) doAddCash = true else doAddCash = false
                            }
                            // If the main branch balance is too low, the sub-branch balance is
                            // checked and credited instead.
                            if (doAddCash) {
                                dbHelper.addDraftBalance(gullak.merchant_id, gullak.user_id, gullak.amount)
                            } else {
                                if (dbHelper.getSubBranchBalance(gullak.sub_merchant_id, gullak.user_id).cashBalance.toFloat() >= gullak.amount.toFloat()) doAddCash = true else doAddCash = false
                                if (doAddCash) {
                                    dbHelper.addSubBranchDraftBalance(gullak.sub_merchant_id, gullak.user_id, gullak.amount)
                                }
                            }
                        } else if (oldAmount.toFloat() > gullak.amount.toFloat()) {
                            // When the amount has changed while leaving draft, the check uses the
                            // new amount, but the credit uses oldAmount.
                            if (gullak.autoSwipe1 == 1) {
                                if (dbHelper.getBalance(gullak.merchant_id, gullak.user_id).cashBalance.toFloat() >= gullak.amount.toFloat()) doAddCash = true else doAddCash = false
                                if (doAddCash) {
                                    dbHelper.addDraftBalance(gullak.merchant_id, gullak.user_id, oldAmount)
                                }
                            } else if (gullak.autoSwipe1 == 0 && gullak.sub_merchant_id == 0) {
                                if (dbHelper.getBalance(gullak.merchant_id, gullak.user_id).cashBalance.toFloat() >= gullak.amount.toFloat()) doAddCash = true else doAddCash = false
                                if (doAddCash) {
                                    dbHelper.addDraftBalance(gullak.merchant_id, gullak.user_id, oldAmount)
                                }
                            } else {
                                if (dbHelper.getSubBranchBalance(gullak.sub_merchant_id, gullak.user_id).cashBalance.toFloat() >= gullak.amount.toFloat()) doAddCash = true else doAddCash = false
                                if (doAddCash) {
                                    dbHelper.addSubBranchDraftBalance(gullak.sub_merchant_id, gullak.user_id, oldAmount)
                                }
                            }
                        } else if (oldAmount.toFloat() < gullak.amount.toFloat()) {
                            if (gullak.autoSwipe1 == 1) {
                                if (dbHelper.getBalance(gullak.merchant_id, gullak.user_id).cashBalance.toFloat() >= gullak.amount.toFloat()) doAddCash = true else doAddCash = false
                                if (doAddCash) {
                                    dbHelper.addDraftBalance(gullak.merchant_id, gullak.user_id, oldAmount)
                                }
                            } else if (gullak.autoSwipe1 == 0 && gullak.sub_merchant_id == 0) {
                                if (dbHelper.getBalance(gullak.merchant_id, gullak.user_id).cashBalance.toFloat() >= gullak.amount.toFloat()) doAddCash = true else doAddCash = false
                                if (doAddCash) {
                                    dbHelper.addDraftBalance(gullak.merchant_id, gullak.user_id, oldAmount)
                                }
                            } else {
                                if (dbHelper.getSubBranchBalance(gullak.sub_merchant_id, gullak.user_id).cashBalance.toFloat() >= gullak.amount.toFloat()) doAddCash = true else doAddCash = false
                                if (doAddCash) {
                                    dbHelper.addSubBranchDraftBalance(gullak.sub_merchant_id, gullak.user_id, oldAmount)
                                }
                            }
                        }
                    } else {
                        // While the entry stays in draft, only the difference is applied. Old 300
                        // and new 200 credits "100.0"; old 200 and new 300 deducts "100.0".
                        if (oldTransactionSlug == gullak.status_slug) {
                            if (oldAmount.toFloat() > gullak.amount.toFloat()) {
                                if (gullak.status_slug == "draft") {
                                    // autoSwipe1 == 1, or no sub-merchant, routes to the main
                                    // branch balance. Every other case uses the sub-branch
                                    // balance.
                                    if (gullak.autoSwipe1 == 1) {
                                        dbHelper.addDraftBalance(gullak.merchant_id, gullak.user_id, (oldAmount.toFloat() - gullak.amount.toFloat()).toString() + "")
                                    } else if (gullak.autoSwipe1 == 0 && gullak.sub_merchant_id == 0) {
                                        dbHelper.addDraftBalance(gullak.merchant_id, gullak.user_id, (oldAmount.toFloat() - gullak.amount.toFloat()).toString() + "")
                                    } else {
                                        dbHelper.addSubBranchDraftBalance(gullak.sub_merchant_id, gullak.user_id, (oldAmount.toFloat() - gullak.amount.toFloat()).toString() + "")
                                    }
                                }
                            } else if (oldAmount.toFloat() < gullak.amount.toFloat()) {
                                if (gullak.status_slug == "draft") {
                                    if (gullak.autoSwipe1 == 1) {
                                        dbHelper.deductDraftBalance(gullak.merchant_id, gullak.user_id, (gullak.amount.toFloat() - oldAmount.toFloat()).toString() + "")
                                    } else if (gullak.autoSwipe1 == 0 && gullak.sub_merchant_id == 0) {
                                        dbHelper.deductDraftBalance(gullak.merchant_id, gullak.user_id, (gullak.amount.toFloat() - oldAmount.toFloat()).toString() + "")
                                    } else {
                                        dbHelper.deductSubBranchDraftBalance(gullak.sub_merchant_id, gullak.user_id, (gullak.amount.toFloat() - oldAmount.toFloat()).toString() + "")
                                    }
                                }
                            }
                        }
                    }
                }
                // && binds tighter than ||. So cbMode gates only submitted and draft;
                // needs-clarity and approved go online whenever the internet is available.
                if (cbMode == 1 && (gullakView!!.isInternetAvailable() && gullak.status_slug == "submitted" || gullakView!!.isInternetAvailable() && gullak.status_slug == "draft") || gullakView!!.isInternetAvailable() && gullak.status_slug == "needs-clarity" || gullakView!!.isInternetAvailable() && gullak.status_slug == "approved") {
                    // doAddCash starts true and is cleared only by a failed cash balance check. So
                    // a submitted entry is blocked only in that case.
                    if ((gullak.status_slug == "submitted" && doAddCash) || gullak.status_slug == "draft" || gullak.status_slug == "needs-clarity" || gullak.status_slug == "approved") {
                        addCashDepositInLive(gullak.id, gullak.slug, gullak.merchant_id, gullak.sub_merchant_id, gullak.transaction_id, gullak.deposit_date, gullak.amount, gullak.bank_id, docFile, hoId, isSubscribe, draftDb, gullak, hoSubscribe, netBalance, netAmountBal, netAmount, oldTransactionSlug, gullak.reason_list_id, gullak.dop_amt_id, gullak.amt_type_id, gullak.dr_cr_amt_flag, gullak.dop_amt_json_data, gullak.status_slug, currentTime, subMenuId, paymentModeSlug, userId, oldDate, oldAmount, branch, gullak.old_dr_head_id, gullak.old_dr_head_name, gullak.old_cr_head_id, gullak.old_cr_head_name)
                    } else {
                        setIsLoading(false)
                        gullakView!!.showMsg(Utils.getMsg("msg_not_enough_balance_save_transaction"))
                    }
                } else if (cbMode == 0 || gullak.status_slug == "draft") {
                    dbHelper.updateGullakData(gullak)
                    setIsLoading(false)
                    // A blank Gullak is passed because this path has no server response to
                    // forward.
                    gullakView!!.onGullakSuccess(0, "", Gullak(), "", false, currentTime, subMenuId, branch, paymentModeSlug, userId, oldDate, oldTransactionSlug, oldAmount, false)
                } else {
                    setIsLoading(false)
                    gullakView!!.showMsg(Utils.getMsg("no_internet"))
                }
            } catch (ex: Throwable) {
                setIsLoading(false)
                gullakView!!.onHandleException(ex, false)
            }
        }
    }

    /**
     * The view must be set before any edit runs. Reading this lateinit field earlier throws.
     */
    private lateinit var gullakView: GullakView

    /**
     * The status request runs on the IO dispatcher, off the main thread.
     */
    fun getTransactionStatus(transactionStatusId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            getTransactionStatusBody(transactionStatusId)
        }
    }

}
