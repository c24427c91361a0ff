/*
 * Loads supplier registration types, using the network only when online and nothing is cached for
 * the chosen key, and otherwise reading from the database. The network path runs in a main-thread
 * coroutine stored in viewModel.job and turns the loading flag on before it starts and off when
 * the request returns.
 */
package com.ixravex.viewModel

import android.text.TextUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class SupplierRegTypeCheck(
    private val viewModel: DifferentListViewModel,
    private val agentSupplier: String,
    private val slug: String
) {

    operator fun invoke() {

        // Connected to internet and nothing cached yet
        if (viewModel.differentListView.isInternetAvailable() && (
                    if (TextUtils.isEmpty(agentSupplier)) {

                        // The cache key is slug when agentSupplier is null or empty, and
                        // agentSupplier otherwise.
                        viewModel.dbHelper.getSupplierRegType(slug).isEmpty()
                    } else
                        viewModel.dbHelper.getSupplierRegType(agentSupplier).isEmpty())) {

            viewModel.setIsLoading(true)

            viewModel.job = GlobalScope.launch(Dispatchers.Main) {

                try {

                    val response = viewModel.networkService.requestToGetRegisterType()

                    viewModel.setIsLoading(false)

                    // Response was success
                    if (response.status) {

                        // On success the view is not called directly here; the data and both keys
                        // go to saveRegisterTypeToDB.
                        viewModel.saveRegisterTypeToDB(
                            response.data,
                            slug, agentSupplier
                        )
                    } else {

                        // Sending error to views
                        viewModel.differentListView.onFailed(response.message, response.error)
                    }
                } catch (e: Throwable) {

                    // A positive result from onHandleException falls back to
                    // getRegistrationTypeFromDB, which takes no key; any other result only clears
                    // the loading flag.
                    if (viewModel.differentListView.onHandleException(e) > 0) {

                        // Falling back to cached response
                        viewModel.getRegistrationTypeFromDB()

                    } else
                        viewModel.setIsLoading(false)
                }
            }
        } else {

            // Not connected to internet or already cached
            viewModel.getSupplierRegTypeFromDB(slug, agentSupplier)
        }
    }
}
