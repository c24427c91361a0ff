/*
 * Fetches receipt reasons when online and none are cached locally, saving them with the given hoId
 * or reporting failure to the view.
 */
package com.ixravex.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun HomeViewModel.fetchReasonReceiptIfEmpty(hoId: Int) {
    if (homeView.isInternetAvailable() && dbHelper.getReasonReceipt().isEmpty()) {
        job = GlobalScope.launch(Dispatchers.Main) {
            requestReasonReceipt(hoId)
        }
    }
}

suspend fun HomeViewModel.requestReasonReceipt(hoId: Int) {
    try {
        val response = networkService.requestToGetReasons()
        // Loading is cleared before checking status, so it ends whether the response succeeds or
        // fails.
        setIsLoading(false)
        if (response.status) {
            saveReasonReceiptToDB(response.data, hoId)
        } else {
            homeView.onFailed(response.message, response.error)
        }
    } catch (ex: Throwable) {
        setIsLoading(false)
        homeView.onHandleException(ex)
    }
}
