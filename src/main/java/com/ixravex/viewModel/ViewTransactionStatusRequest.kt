/*
 * Requests view transaction statuses from the network service, then either shows and stores the
 * returned data or reports the failure, and passes any thrown error to the view's exception
 * handler.
 */
package com.ixravex.viewModel

internal class ViewTransactionStatusRequest(private val viewModel: DifferentListViewModel) {
	 		suspend fun run() {
	 			try {
					val response= viewModel.networkService.requestToGetViewStatus()
					viewModel.setIsLoading(false)
					// A null status is treated as a failure.
					if (response.status == true) {
						viewModel.differentListView.onGetViewTransactionStatus(response.data)
						viewModel.saveViewTransactionStatusToDB(response.data!!)
					}
					else{
						viewModel.differentListView.onFailed(response.message,response.error)
					}
				}
	 			catch (ioe: Throwable) {
	 				// Fall back to the stored statuses when the handler allows it
	 				if (viewModel.differentListView.onHandleException(ioe) > 0) {
	 					viewModel.getViewTransactionStatusFromDB()
	 				}
					else {
						// A throw can skip the earlier setIsLoading call, so the loading flag is
						// cleared here instead.
						viewModel.setIsLoading(false)
					}
	 			}
	 		}
	 	}
