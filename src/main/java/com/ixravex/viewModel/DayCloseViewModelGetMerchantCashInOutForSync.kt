/*
 * Uses the merchant cash in/out request only as a gate and discards its data. A true status starts
 * a cash-book sync for the given merchant and user. A false status reports the server message and
 * error, and a thrown error clears loading before going to onHandleException.
 */
package com.ixravex.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DayCloseViewModelGetMerchantCashInOutForSync(
    private val model: DayCloseViewModel,
    private val merchantId: Int,
    private val userId: Int
) {
    fun invokeSuspend() {
        model.job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val appResponse = model.networkService.requestToGetMerchantCashIoAsync()
                model.setIsLoading(false)
                when (appResponse.status) {
                    true -> {
                        model.getCashBookForSync(merchantId, userId)
                    }
                    false -> model.dayCloseViewModel.onFailed(
                        appResponse.message,
                        appResponse.error
                    )
                }
            } catch (t: Throwable) {
                model.setIsLoading(false)
                model.dayCloseViewModel.onHandleException(t, false)
            }
        }
    }
}
