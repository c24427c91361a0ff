/*
 * Clears the stored account heads and account groups, then refreshes them with two parallel
 * requests on the main dispatcher: the ledger list and the payment-mode ledger list. Each
 * successful response is passed, with the report filters, to its own save method on the model.
 * Errors from either request go to the report view.
 */
package com.ixravex.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun syncLedgerReportCoroutine(
    model: TrialBalanceViewModel,
    merchantId: Int,
    accountHeadID: Int,
    accountGroupId: Int,
    fromMonthId: Int,
    toMonthId: Int,
    fiscalYearName: String,
    enterPriseId: Int,
    fromDate: String,
    toDate: String,
    paymentModeId: Int
) {
    try {
        model.setIsLoading(true)
        model.dbHelper.deleteAccountHeadList()
        model.dbHelper.deleteAccountGroupData()
        // Counts the requests still running. Both coroutines run on the main dispatcher, so the
        // decrements happen on one thread, and whichever request ends second, by success or
        // failure, takes it from 1 to 0.
        var pending = 2
        model.job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = model.networkService.getLedgerIO()
                if (response.status) {
                    model.saveLedgerInDB(
                        response.data,
                        merchantId,
                        accountHeadID,
                        accountGroupId,
                        fromMonthId,
                        toMonthId,
                        fiscalYearName,
                        enterPriseId, fromDate, toDate
                    )
                }
                // A false status skips the save and reports nothing, but the request still counts
                // as finished.
                if (--pending == 0) model.setIsLoading(false)
            } catch (th: Throwable) {
                if (--pending == 0) model.setIsLoading(false)
                model.reportView.onHandleException(th)
            }

        }
         model.job = GlobalScope.launch(Dispatchers.Main) {
             try {
                val response = model.networkService.getPaymentModeLedger()
                // The loading flag is cleared only once both requests have finished.
                if (response.status) {
                    model.savePaymentModeLedgerInDB(
                        response.data,
                        merchantId,
                        accountHeadID,
                        accountGroupId,
                        paymentModeId,
                        fromMonthId,
                        toMonthId,
                        fiscalYearName,
                        enterPriseId, fromDate, toDate
                    )
                }
                if (--pending == 0) model.setIsLoading(false)
            } catch (th: Throwable) {
                if (--pending == 0) model.setIsLoading(false)
                model.reportView.onHandleException(th, true)
            }

        }
    } catch (th: Throwable) {
        // Only failures while starting the sync land here; errors inside the requests are caught
        // within each coroutine.
        th.printStackTrace()
    }

}
