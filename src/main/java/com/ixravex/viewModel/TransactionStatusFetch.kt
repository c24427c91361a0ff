/*
 * Fetches transaction statuses from the network whenever online, without first checking the
 * database. Offline it reads them from the database by transactionStatusId. A successful response
 * is saved under that id, and a failed one goes to onFailed.
 */
package com.ixravex.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class TransactionStatusFetch(
  private val viewModel: PettyCashViewModel,
  private val transactionStatusId: Int,
) {
  fun load() {
    if (viewModel.pettyCashView.isInternetAvailable()) {
      viewModel.job = GlobalScope.launch(Dispatchers.Main) {
        try {
          val response = viewModel.networkService.requestToGetTransactionStatus()
          // Cleared before the status check so both branches end loading; the catch clears it only
          // when onHandleException returns zero or less, and falls back to the database otherwise.
          viewModel.setIsLoading(false)

          if (response.status) {
            viewModel.saveTransactionStatusInDB(
                transactionStatusId,
                response.data
            )
          } else {
            viewModel.pettyCashView.onFailed(response.message, response.error)
          }
        } catch (exp: Throwable) {
          if (viewModel.pettyCashView.onHandleException(exp) > 0) {
            viewModel.getTransactionStatusFromDB(transactionStatusId)
          } else {
            viewModel.setIsLoading(false)
          }
        }
      }
    } else {
      viewModel.getTransactionStatusFromDB(transactionStatusId)
    }
  }
}
