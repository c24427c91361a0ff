package com.ixravex.viewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// Fetches the transaction statuses from the network when online and none are stored, otherwise reads them from the database.
internal class TransactionStatusCoroutine(
	val viewModel: DifferentListViewModel
	) : suspend (CoroutineScope) -> Unit {
		/**
		 * Uses the network only when online and nothing is stored yet; any stored statuses mean no
		 * request is made.
		 */
		override suspend operator fun invoke(scope: CoroutineScope) {
			 if (viewModel.differentListView.isInternetAvailable() && viewModel.dbHelper.getTransactionStatus().isEmpty()) {
				 // The job is launched on Main in GlobalScope, not in the scope passed in, and is
				 // kept on the view model.
				 viewModel.job = GlobalScope.launch(Dispatchers.Main) {
					 TransactionStatusRequest(this@TransactionStatusCoroutine)()
				 }
			 }
			 else {
				 viewModel.getTransactionStatusFromDB()
			 }
		}
	}
