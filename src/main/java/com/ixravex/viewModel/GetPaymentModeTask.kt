package com.ixravex.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// Plain (non-suspend) helper; launches the request in GlobalScope on the main dispatcher
class GetPaymentModeTask(
    private val viewModel: GullakViewModel,
    private val slug: String
) {
    @Suppress("DEPRECATION")
    fun run() {
        // Payment modes are fetched only when online and the cache is empty. Otherwise the cached
        // ones are used.
        if (viewModel.gullakView.isInternetAvailable() && viewModel.dbHelper.getPaymentMode().isEmpty()) {
            viewModel.job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response = viewModel.networkService.requestToGetPaymentMode("")
                    if (response.status) {
                        viewModel.savePaymentModeInDB(response.data, slug)
                    }
                } catch (e: Throwable) {
                    // Failures are logged and fall back to the cache.
                    e.printStackTrace()
                    viewModel.getPaymentModeFromDB(slug)
                }
            }
        } else {
            viewModel.getPaymentModeFromDB(slug)
        }
    }
}
