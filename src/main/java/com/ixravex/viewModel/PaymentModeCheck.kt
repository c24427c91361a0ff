/*
 * Fetches payment modes from the network only when online and the stored list is empty, otherwise
 * reads them from the database. Loading is never set here.
 */
package com.ixravex.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PaymentModeCheck(
    val  model:DifferentListViewModel) {

    operator fun invoke() {
        if (model.differentListView.isInternetAvailable() && model.dbHelper.getPaymentMode().isEmpty()) {
            model.job = GlobalScope.launch(Dispatchers.Main) { PaymentModeRequest(this@PaymentModeCheck).run() }
        } else model.getPaymentModeFromDB()
    }

}
