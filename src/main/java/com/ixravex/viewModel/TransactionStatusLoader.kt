package com.ixravex.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Loads a transaction status: fetched on the main dispatcher when the network is available,
 * otherwise read from the local database.
 */
class TransactionStatusLoader(
    private val viewModel: GullakViewModel,
    private val transactionStatusId: Int,
) {
    fun load() {
        if (viewModel.gullakView.isInternetAvailable()) {
            // Stored so the launched fetch can be reached through viewModel.job; this replaces any
            // earlier job reference.
            viewModel.job =
                GlobalScope.launch(Dispatchers.Main) {
                    GetTransactionStatusTask(viewModel, transactionStatusId).run()
                }
        } else {
            // Offline, job is not assigned and keeps its previous value.
            viewModel.getTransactionStatusFromDB(transactionStatusId)
        }
    }
}
