/*
 * Deletes a petty cash voucher, both on the server and on the device. invoke checks connectivity
 * first. When online, it launches a coroutine on the main thread and stores it in viewModel.job.
 * That coroutine asks the server to delete, updates the cash balance, removes the local copy on
 * the IO dispatcher and then reports success. When offline, the local copy is removed at once.
 * Every path clears the loading flag before it calls back to the view.
 */
package com.ixravex.viewModel

import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Gullak
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class DeletePettyCashTask(
    private val viewModel: PettyCashViewModel,
    private val gullak: Gullak,
    private val branch: Branch,
    private val userId: Int,
    private val oldAmount: String,
    private val oldDate: String,
    private val slug: String
) {
    operator fun invoke() {
        try {
            // Online the server deletes first and its success ends in the local delete of the
            // voucher, as the receipt's delete does; offline only the device's copy goes.
            if (viewModel.pettyCashView.isInternetAvailable()) {
                // The launch call returns at once, so errors inside the coroutine reach the inner
                // catch and not the outer one.
                viewModel.job = GlobalScope.launch(Dispatchers.Main) {
                    try {
                        val response =
                            viewModel.networkService.requestToDeleteGullak(slug, gullak.id)
                        // The flag is cleared before the status check, so both success and failure
                        // stop the loading state.
                        viewModel.setIsLoading(false)
                        if (response.status) {
                            // The balance is updated from the server's figures before the local
                            // copy is deleted.
                            viewModel.updateCashBalance(userId, response.data.merchant_id,
                                response.data.cash_balance)
                            // The database work runs off the main thread. onSuccessUpdate fires
                            // only after the local delete has finished.
                            withContext(Dispatchers.IO) { deleteLocal() }
                            viewModel.pettyCashView.onSuccessUpdate()
                        }
                        else viewModel.pettyCashView.onFailed( response.message, response.error)
                    } catch (e: Throwable) {
                        viewModel.setIsLoading(false)
                        viewModel.pettyCashView.onHandleException(e, true)
                    }
                }
            } else {
                deleteLocal()
                viewModel.setIsLoading(false)
                // No server balance exists offline, so the callback gets a zero merchant id, an
                // empty balance and a blank Gullak.
                viewModel.pettyCashView.onPettyCashSuccess(0, "", Gullak(), "", false)
            }

        } catch (e: Throwable) {
            viewModel.setIsLoading(false)
            viewModel.pettyCashView.onHandleException(e, true)
        }
    }

    /** The device's copy of the voucher goes; a draft first gives its amount back to the draft balances. */
    private fun deleteLocal() {
        // The cash book is called with the voucher's previous amount and date, which come from the
        // constructor.
        if (gullak.status_slug == "draft") {
            viewModel.insertCashBookOpenClose(
                branch,
                gullak,
                userId,
                oldAmount,
                true,
                oldDate
            )
        }
        if (gullak.status_slug == "draft") {
            // The merchant's draft balance is used when there is no sub-merchant or auto sweep is
            // on. For example, sub_merchant_id 5 with sweep 0 credits sub-merchant 5's draft
            // balance.
            if (gullak.sub_merchant_id == 0 || gullak.sub_branch_auto_sweep == 1)
                viewModel.dbHelper.addDraftBalance(
                    gullak.merchant_id, gullak.user_id,
                    gullak.amount
                )
            else
                viewModel.dbHelper.addSubBranchDraftBalance(
                    if (gullak.sub_merchant_id == 0) gullak.merchant_id else gullak.sub_merchant_id, gullak.user_id,
                    gullak.amount
                )
        }
        // The row is deleted for every status, after any draft balance has been restored.
        viewModel.dbHelper.deleteGullakData(gullak)
    }
}
