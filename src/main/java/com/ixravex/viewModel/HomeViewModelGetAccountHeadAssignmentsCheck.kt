/*
 * Launches the account head assignment download only when the device is online and none are stored
 * locally; otherwise it does nothing.
 */
package com.ixravex.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HomeViewModelGetAccountHeadAssignmentsCheck(private val viewModel: HomeViewModel, private val hoId: Int) {
    fun run() {
        if (viewModel.homeView.isInternetAvailable() && viewModel.dbHelper.getAccountHeadAssignmentDOP().isEmpty()) {
            // The new job replaces whatever job the view model held before.
            viewModel.job = GlobalScope.launch(Dispatchers.Main) { HomeViewModelGetAccountHeadAssignmentsFetch(viewModel, hoId).run() }
        }
    }
}
