/*
 * Fetches the head-office account head assignments from the server only when online and none is
 * stored under the slug; otherwise it reads them from the database. The assignment matching the
 * transaction id goes to the view, and the whole server list is saved.
 */
package com.ixravex.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal fun CashTransferInterBranchViewModel.loadAccountHeadAssignments(slug: String, hoId: Int, trxId: Int) {
    if (gullakView.isInternetAvailable() && dbHelper.getAccountHeadAssignmentBySlugDOP(slug) == null)
    {
        job = GlobalScope.launch(Dispatchers.Main) {
            try
            {
                val response = networkService.requestGetAccountHeadAssignmentDOP(hoId)
                setIsLoading(false)
                if (response.status) {
                    val accountHeadAssignmentHODataSet = response.data
                    for (item in  accountHeadAssignmentHODataSet)
                    {
                        if (item.trx_id == trxId){
                            gullakView.onGetAccountHeadAssignmentDOP(item)
                            // Only the first match is sent; later items with the same trx_id are
                            // skipped.
                            break
                        }
                    }
                    saveAccountHeadAssignmentInDB(accountHeadAssignmentHODataSet)
                }
                else
                {
                    gullakView.onFailed(response.message, response.error)
                }
            }
            catch (t: Throwable)
            {
                // A positive result from the exception handler falls back to the stored
                // assignment; otherwise loading just stops.
                val isSuccess = gullakView.onHandleException(t)
                if (isSuccess > 0){
                    getAccountHeadAssignmentFromDB(trxId)
                }
                else
                {
                    setIsLoading(false)
                }

            }
        }
    } else {
        getAccountHeadAssignmentFromDB(trxId)
    }
}
