/*
 * Loads the country list, using the network only when the device is online and dbHelper.getCountry
 * returns nothing; then it fetches from the server, shows the result and saves it. In every other
 * case it reads the stored list via getCountryFromDB.
 */
package com.ixravex.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GetCountryCoroutine(private val viewModel: BranchDetailViewModel) {
    fun start()
    {
        if (viewModel.branchDetailView.isInternetAvailable()) {
            if (viewModel.dbHelper.getCountry().isEmpty()) {
                viewModel.setIsLoading(true)
                viewModel.job = GlobalScope.launch(Dispatchers.Main) {
                    try {
                        val response =
                            viewModel.networkService.requestToGetCountry()
                        if (response.status) {
                            viewModel.branchDetailView.onGetCountry(
                                response.data,
                                3
                            )
                            // The view receives the data before it is saved, and loading is not
                            // cleared on this path.
                            viewModel.saveCountryToDB(response.data)
                        } else {
                            viewModel.setIsLoading(false)
                            viewModel.branchDetailView.onFailed(
                                response.message,
                                response.error
                            )
                        }
                    } catch (th: Throwable) {
                        // A positive result from onHandleException means falling back to the
                        // stored countries; zero or negative just stops loading.
                        if (viewModel.branchDetailView.onHandleException(th) > 0)
                            viewModel.getCountryFromDB()
                        else
                            viewModel.setIsLoading(false)
                    }
                }
            } else
                viewModel.getCountryFromDB()
        } else
            viewModel.getCountryFromDB()
    }
}
