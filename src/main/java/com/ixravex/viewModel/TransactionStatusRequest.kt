/*
 * Fetches transaction status through the view model held by check; as a suspend function it must
 * run inside a coroutine.
 */
package com.ixravex.viewModel

internal class TransactionStatusRequest(private val check: TransactionStatusCoroutine) {

    suspend operator fun invoke() {

        with(check.viewModel) {

            try {

                val response = networkService.requestToGetTransactionStatus()

                // Loading is cleared as soon as the request returns, before either branch; on
                // success the view gets the data before it is saved.
                setIsLoading(false)

                // Response was success
                if (response.status) {

                    // Sending response to views
                    differentListView.onGetTransactionStatus(response.data)

                    // Saving response to DB
                    saveTransactionStatusInDB(response.data)

                } else {

                    // Sending error to views
                    differentListView.onFailed(response.message, response.error)
                }
            } catch (e: Throwable) {

                // A positive result falls back to the cached status; otherwise only the loading
                // flag is cleared.
                if (differentListView.onHandleException(e) > 0) {

                    // Falling back to cached response
                    getTransactionStatusFromDB()

                } else
                    setIsLoading(false)
            }
        }
    }
}
