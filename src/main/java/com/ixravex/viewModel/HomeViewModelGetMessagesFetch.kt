/*
 * Fetches messages, then inserts them on success or reports the server's failure to the view;
 * unlike the other fetches, it clears loading only when an exception is thrown.
 */
package com.ixravex.viewModel

class HomeViewModelGetMessagesFetch(private val viewModel: HomeViewModel) {
    suspend fun run() {
        try {
            val response = viewModel.networkService.requestToGetMessagesAsync()
            if (response.status) viewModel.insertMessages(response.data)
            else viewModel.homeView.onFailed(response.message, response.error)
        } catch (t: Throwable) {
            viewModel.setIsLoading(false)
            viewModel.homeView.onHandleException(t, false)
        }
    }
}
