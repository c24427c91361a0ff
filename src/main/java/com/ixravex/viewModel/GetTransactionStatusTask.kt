/*
 * Fetches transaction statuses and saves them under the given id, sending error responses to the
 * view. Because run suspends, it runs in the caller's coroutine.
 */
package com.ixravex.viewModel

// Requests the transaction statuses; run from a coroutine
class GetTransactionStatusTask(
    private val viewModel: GullakViewModel,
    private val transactionStatusId: Int
) {
    suspend fun run() {
        try {
            val response = viewModel.networkService.requestToGetTransactionStatus()
            viewModel.setIsLoading(false)
            if (response.status) {
                viewModel.saveTransactionStatusInDB(transactionStatusId, response.data)
            } else {
                viewModel.gullakView.onFailed(response.message, response.error)
            }
        } catch (e: Throwable) {
            // A positive handler result falls back to the cached statuses; otherwise only loading
            // is cleared.
            val status = viewModel.gullakView.onHandleException(e)
            if (status > 0) {
                viewModel.getTransactionStatusFromDB(transactionStatusId)
            } else {
                viewModel.setIsLoading(false)
            }
        }
    }
}
