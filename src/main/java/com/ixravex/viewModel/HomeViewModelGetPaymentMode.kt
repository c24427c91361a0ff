/*
 * Fetches payment modes only when online and none are cached locally, then stores them on a
 * successful response.
 */
package com.ixravex.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun HomeViewModel.fetchPaymentModeIfEmpty() {
    if (homeView.isInternetAvailable() && dbHelper.getPaymentMode().isEmpty()) {
        job = GlobalScope.launch(Dispatchers.Main) {
            requestPaymentMode()
        }
    }
}

suspend fun HomeViewModel.requestPaymentMode() {
    try {
        val response = networkService.requestToGetPaymentMode("")
        // A false status is ignored silently; only thrown errors reach the view.
        if (response.status) {
            savePaymentModeInDB(response.data)
        }
    } catch (ex: Throwable) {
        homeView.onHandleException(ex, false)
    }
}
