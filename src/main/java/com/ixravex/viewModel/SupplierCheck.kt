package com.ixravex.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class SupplierCheck(private val viewModel: DifferentListViewModel) {

    operator fun invoke() {

        // Connected to internet and nothing cached yet
        if (viewModel.differentListView.isInternetAvailable() && viewModel.dbHelper.getSupplier().isEmpty()) {

            viewModel.job = GlobalScope.launch(Dispatchers.Main) {

                try {

                    // Getting suppliers from network
                    val response = viewModel.networkService.requestGetSupplier()

                    // Loading is cleared before the status check, so it ends up off on both the
                    // data and the error branch.
                    viewModel.setIsLoading(false)

                    // Response was success
                    if (response.status) {

                        val data = response.data

                        // An empty list is not saved, so the supplier cache stays empty and the
                        // next call with internet will ask the network again.
                        if (data.size > 0) {

                            // Saving response to DB
                            viewModel.saveSupplierToDB(data)

                            // Sending response to views
                            viewModel.differentListView.onGetSupplier(data)
                        } else
                            viewModel.differentListView.supplierNotFound()
                    } else {

                        // Sending error to views
                        viewModel.differentListView.onFailed(response.message, response.error)
                    }
                } catch (e: Throwable) {

                    // A positive result from onHandleException means cached suppliers are loaded
                    // instead; otherwise only the loading flag is reset.
                    if (viewModel.differentListView.onHandleException(e) > 0) {

                        // Falling back to cached response
                        viewModel.getSupplierFromDB()
                    } else
                        viewModel.setIsLoading(false)
                }
            }
        } else {

            // Not connected to internet or already cached
            viewModel.getSupplierFromDB()
        }
    }
}
