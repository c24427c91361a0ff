/*
 * Downloads the states for a country only when online and none are stored for countryId. It saves
 * the list when the status is true.
 */
package com.ixravex.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal fun BranchDetailViewModel.launchGetState(countryId: Int) {
    if (branchDetailView.isInternetAvailable() && dbHelper.getState(countryId).isEmpty()) {
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = networkService.requestToGetState(countryId)
                if (response.status) {
                    saveStateToDB(response.data, countryId)
                }
            } catch (e: Throwable) {
                // Failures are only printed. A false status is ignored too, and loading state is
                // never changed here.
                e.printStackTrace()
            }
        }
    }
}
