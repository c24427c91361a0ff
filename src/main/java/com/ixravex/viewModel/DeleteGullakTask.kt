package com.ixravex.viewModel

import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Gullak
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Offline-first delete of a Gullak: local cash-book update, balance
 * restore and delete, followed (when online) by a network delete.
 *
 * The launched coroutine is stored in the model's own `job`.
 */
internal class DeleteGullakTask(
    private val model: CashDepositBankViewModel,
    private val gullak: Gullak,
    private val branch: Branch,
    private val userId: Int,
    private val oldAmount: String,
    private val oldDate: String,
    private val slug: String,
) {
    /**
     * Reads and writes go straight through to model.job, so assigning here replaces whatever job
     * the model currently holds.
     */
    private var job: Job?
        get() = model.job
        set(value) {
            model.job = value
        }

    fun run() {
        try {
             if(gullak.status_slug == "draft") {
                // Draft-only, and it runs before deleteGullakData so it still sees the record that
                // is about to be removed.
                model.insertCashBookOpenClose(
                    branch,
                    gullak,
                    userId,
                    oldAmount,
                    true,
                    oldDate
                )
            }

            //restore the amount deducted when the draft was created
            if(gullak.status_slug == "draft") {
                // A Gullak with sub_merchant_id 0 always counts as auto-sweep 1, so its amount
                // goes back to the merchant draft balance.
                val autoSweepStatus = if(gullak.sub_merchant_id==0) {
                    1
                }else {
                    gullak.sub_branch_auto_sweep
                }
                if(autoSweepStatus== 1){
                    model.dbHelper.addDraftBalance(
                        gullak.merchant_id,
                        gullak.user_id,
                        gullak.amount
                    )
                }else if(autoSweepStatus==0){
                    model.dbHelper.addSubBranchDraftBalance(
                        gullak.sub_merchant_id,
                        gullak.user_id,
                        gullak.amount
                    )
                }else {
                    // Only auto-sweep values other than 0 and 1 reach here, and then the
                    // sub-merchant's draft balance is restored instead.
                    model.dbHelper.addSubBranchDraftBalance(
                        gullak.sub_merchant_id,
                        gullak.user_id,
                        gullak.amount
                    )
                }
            }

            // The row is deleted locally for every status, and before any network call, so a
            // failed API delete still leaves it gone from the DB.
            model.dbHelper.deleteGullakData(gullak)


            // 👉 CASE: INTERNET AVAILABLE → CALL API
            if (model.gullakView.isInternetAvailable()) {
                // The launch uses the Main dispatcher, so the view callbacks below run on the main
                // thread.
                job = GlobalScope.launch(Dispatchers.Main) {
                    try {
                        val jsonResponse = model.networkService.requestToDeleteGullak(slug,gullak.id)

                        model.setIsLoading(false)
                        if (jsonResponse.status) {
                            val user = jsonResponse.data
                            // The last argument is true here and false in the offline branch. The
                            // offline call also sends merchant 0 and an empty balance instead of
                            // the server's values.
                            model.gullakView.onGullakSuccess(
                                user.merchant_id,
                                user.cash_balance,
                                Gullak(), "", false, "", 0,
                                branch, "", userId, oldDate, "", oldAmount, true
                            )
                        } else {
                            model.gullakView.onFailed(
                                jsonResponse.message,
                                jsonResponse.error
                            )
                        }
                    }catch(ex:Throwable) {
                        model.setIsLoading(false)
                        model.gullakView.onHandleException(ex,true)
                    }
                }
            }
            // 👉 CASE: NO INTERNET → REPORT LOCAL DELETE ONLY
            else {
                model.setIsLoading(false)
                model.gullakView.onGullakSuccess(
                    0, "",
                    Gullak(), "", false, "", 0, branch, "", userId, oldDate, "", oldAmount, false
                )
            }


        } catch (ex: Throwable) {
            // Failures in the local steps are reported with false, and failures inside the network
            // coroutine with true.
            model.setIsLoading(false)
            model.gullakView.onHandleException(
                ex,
                false
            )
        }
    }
}
