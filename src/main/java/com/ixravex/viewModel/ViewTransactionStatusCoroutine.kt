package com.ixravex.viewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// Fetches the view transaction statuses from the network when online and none are stored, otherwise reads them from the database.
internal class ViewTransactionStatusCoroutine(
	private val viewModel: DifferentListViewModel
	) : suspend (CoroutineScope) -> Unit {
		override suspend operator fun invoke(scope: CoroutineScope) {
			 // A non-empty database skips the request even when online.
			 if (viewModel.differentListView.isInternetAvailable() && viewModel.dbHelper.getViewTransactionStatus().isEmpty()) {
				 // Launched in GlobalScope on Main, so it is not tied to the passed scope; the
				 // view model holds the job.
				 viewModel.job = GlobalScope.launch(Dispatchers.Main) {
					 ViewTransactionStatusRequest(viewModel).run()
				 }
			 }
			 else {
				 viewModel.getViewTransactionStatusFromDB()
			 }
		}
	}
