package com.ixravex.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class StateCheck(private val viewModel: DifferentListViewModel, private val countryId: Int) {

    operator fun invoke() {

        // Connected to internet and nothing cached yet
        if (viewModel.differentListView.isInternetAvailable() && viewModel.dbHelper.getState(
                countryId
            ).isEmpty()
        ) {

            // Loading is switched on before the coroutine starts, so the view shows progress
            // during the request.
            viewModel.setIsLoading(true)

            viewModel.job = GlobalScope.launch(Dispatchers.Main) {

                try {

                    // Getting state from network
                    val response = viewModel.networkService.requestToGetState(countryId)

                    // Loading is cleared before the status check, so it ends up off on both the
                    // success and the error branch.
                    viewModel.setIsLoading(false)

                    // Response was success
                    if (response.status) {

                        // Sending response to views
                        viewModel.differentListView.onGetState(response.data)

                    } else {

                        // Sending error to views
                        viewModel.differentListView.onFailed(response.message, response.error)
                    }
                } catch (e: Throwable) {

                    // A positive result from onHandleException means cached states are loaded
                    // instead; otherwise only the loading flag is reset.
                    if (viewModel.differentListView.onHandleException(e) > 0) {

                        // Falling back to cached response
                        viewModel.getStateFromDB(countryId)

                    } else
                        viewModel.setIsLoading(false)
                }
            }
        } else {

            // Not connected to internet or already cached
            viewModel.getStateFromDB(countryId)
        }
    }
}
