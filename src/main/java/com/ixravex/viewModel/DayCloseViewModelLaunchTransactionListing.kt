/*
 * Fetches transactions for one merchant from a main-thread coroutine held in job and passes them
 * to updateTrxSync. On a false status or an exception, it clears the loading flag and reports
 * through dayCloseViewModel.
 */
package com.ixravex.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun DayCloseViewModel.launchTransactionListing(merchantId: Int) {
    job = GlobalScope.launch(Dispatchers.Main) {
        try {
            val response = networkService.requestToGetTransaction("", merchantId, 0, "", 1)
            when (response.status) {
                true -> {
                    setIsLoading(false)
                    updateTrxSync(response.data)
                }
                else -> {
                    setIsLoading(false)
                    // The server's message is replaced here by a fixed text, and only the error is
                    // passed on.
                    dayCloseViewModel.onFailed("Nothing to update", response.error)
                }
            }
        } catch (t: Throwable) {
            setIsLoading(false)
            dayCloseViewModel.onHandleException(t, false)
        }
    }
}
