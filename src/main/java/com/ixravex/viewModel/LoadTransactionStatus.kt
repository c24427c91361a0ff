/*
 * Loads the transaction status list from the server when online and saves it with the given status
 * id; when offline it reads the statuses from the database.
 */
package com.ixravex.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal fun CashTransferInterBranchViewModel.loadTransactionStatus(transactionStatusId: Int) {
    if (gullakView.isInternetAvailable()) {
        job = GlobalScope.launch(Dispatchers.Main) {
            try
            {
                val response = networkService.requestToGetTransactionStatus()
                setIsLoading(false)
                if (response.status) {
                    saveTransactionStatusInDB(transactionStatusId, response.data)
                }
                else
                {
                    gullakView.onFailed(response.message, response.error)
                }
            }
            catch (t: Throwable)
            {
                setIsLoading(false)
                val isSuccess = gullakView.onHandleException(t)
                // Only a thrown error with a positive handler result reads the stored statuses; a
                // response with status false just reports the error.
                if (isSuccess > 0){
                    getTransactionStatusFromDB(transactionStatusId)
                }
            }
        }
    } else {
        getTransactionStatusFromDB(transactionStatusId)
    }
}
