/*
 * Fetches payment modes from the network only when online and the database holds none, then saves
 * them under slug. Offline, with a filled database, or after a thrown error, it reads them from
 * the database instead.
 */
package com.ixravex.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class PaymentModeFetch(
    private val viewModel: PettyCashViewModel,
    private val slug: String
) {
    fun load() {
        if (viewModel.pettyCashView.isInternetAvailable() &&
            viewModel.dbHelper.getPaymentMode().isEmpty()
        ) {
            viewModel.job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response = viewModel.networkService.requestToGetPaymentMode("")
                    // A response whose status is false is neither saved nor reported.
                    if (response.status)
                        viewModel.savePaymentModeInDB(response.data, slug)
                } catch (exp: Throwable) {
                    exp.printStackTrace()
                    viewModel.getPaymentModeFromDB2(slug)
                }
            }
        } else
            viewModel.getPaymentModeFromDB2(slug)
    }
}
