package com.ixravex.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DayCloseViewModelGetMerchantCashInOut(private val model: DayCloseViewModel) {
    fun invokeSuspend() {
        // Replaces the reference in model.job with this launch.
        model.job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val appResponse = model.networkService.requestToGetMerchantCashIoAsync()
                model.setIsLoading(false)
                when (appResponse.status) {
                    // The implicit cast does not check element types. Data that is not a list throws here
                    // and is handled by the catch below.
                    true -> model.dayCloseViewModel.onGetMerchantCashIO(appResponse.data)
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
