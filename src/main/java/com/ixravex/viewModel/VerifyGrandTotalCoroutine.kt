/*
 * Sends the report's credit and debit totals, with its filters, to the server for a grand-total
 * check and passes the result or the failure message to the report view. The loading flag stays
 * raised while the request runs.
 */
package com.ixravex.viewModel

import com.ixravex.model.TBDrCrTotal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun verifyGrandTotalCoroutine(
    model: TrialBalanceViewModel,
    creditTotal: Double,
    debitTotal: Double,
    parentMerchantId: Int,
    accountHeadID: Int,
    accountGroupId: Int,
    paymentModeId: Int,
    fromMonthId: Int,
    toMonthId: Int,
    fiscalYearName: String
) {
    try {
        model.setIsLoading(true)
        model.job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = model.networkService.requestVerifyGrandTotal(
                    creditTotal,
                    debitTotal, parentMerchantId, accountHeadID, accountGroupId,
                    paymentModeId, fromMonthId, toMonthId, fiscalYearName
                )
                // Loading is cleared before either callback, so the flag is already off when the
                // view hears whether the check passed or failed.
                model.setIsLoading(false)
                if (response.status) {
                    model.reportView.onGetVerifyGrandResult(
                        response.data,
                        response.message
                    )
                } else {
                    model.reportView.onFailed(response.message)
                }

            } catch (th: Throwable) {
                model.setIsLoading(false)
                model.reportView.onHandleException(th)
            }

        }
    } catch (th: Throwable) {
        // This catch is reached only if starting the request fails; request errors are handled
        // inside the coroutine.
        th.printStackTrace()
    }

}
