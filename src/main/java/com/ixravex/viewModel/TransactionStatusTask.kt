/*
 * Fetches the transaction-status list for the given id. When the view reports internet, a
 * main-dispatcher coroutine requests it and hands the data to the model to save; offline, the
 * model reads it from its local DB. The launched coroutine is kept in the model's job.
 */
package com.ixravex.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Offline-first fetch of the transaction-status list.
 *
 * The launched coroutine is stored in the model's own `job`.
 */
internal class TransactionStatusTask(
    private val model: CashDepositBankViewModel,
    private val transactionStatusId: Int,
) {
    /**
     * Reads and writes go straight to model.job, so this class holds no job of its own.
     */
    private var job: Job?
        get() = model.job
        set(value) {
            model.job = value
        }

    fun run() {
        // Online → fetch from the network. Offline → serve from the local DB.
        if (model.gullakView.isInternetAvailable()) {
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val jsonResponse = model.networkService.requestToGetTransactionStatus()

                    // Loading is cleared before the status check, so both branches run with it
                    // already off.
                    model.setIsLoading(false)
                    if (jsonResponse.status) {
                        val jsonArray = jsonResponse.data
                        model.saveTransactionStatusInDB(transactionStatusId, jsonArray)
                    } else {
                        model.gullakView.onFailed(jsonResponse.message, jsonResponse.error)
                    }
                } catch (ex: Throwable) {
                    val error = model.gullakView.onHandleException(ex)
                    // A positive code from onHandleException falls back to the DB; zero or below
                    // only clears loading.
                    if (error > 0) {
                        model.getTransactionStatusFromDB(transactionStatusId) // falls back to cache
                    } else {
                        model.setIsLoading(false)
                    }
                }
            }
        } else {
            model.getTransactionStatusFromDB(transactionStatusId)
        }
    }
}
