/*
 * Requests account head assignments for hoId, stops the loading indicator, then stores the data or
 * passes the server's message and error to the view.
 */
package com.ixravex.viewModel

class HomeViewModelGetAccountHeadAssignmentsFetch(private val viewModel: HomeViewModel, private val hoId: Int) {
    suspend fun run() {
        try {
            val response = viewModel.networkService.requestGetAccountHeadAssignmentDOP(hoId)
            viewModel.setIsLoading(false)
            if (response.status) {
                viewModel.saveContraIDToSession(response.data)
                viewModel.saveAccountHeadAssignmentInDB(response.data)
            } else {
                viewModel.homeView.onFailed(response.message, response.error)
            }
        } catch(t: Throwable) {
            // Any thrown error, from the request or from saving, also clears loading before the
            // view handles it.
            viewModel.setIsLoading(false)
            viewModel.homeView.onHandleException(t)
        }
    }
}
