/*
 * Launches the user list fetch on the main dispatcher when online and stores its job on the view
 * model; offline, it reads the database or reports failure.
 */
package com.ixravex.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** Starts the user list request when online, otherwise falls back to the local database */
internal class GetUserListLauncher(
    private val model: BranchDetailViewModel,
    private val isChecker: Int
) {
    fun start() {

        // This runs before the connectivity check, whichever branch follows.
        model.dbHelper.getUserList()
        if (model.branchDetailView.isInternetAvailable()) {
            model.job = GlobalScope.launch(Dispatchers.Main) {
                GetUserListFetcher(model, isChecker).fetch()
            }
        } else {
            // This matches the fetcher, which writes users to the database only when isChecker is
            // 0.
            if (isChecker == 0) {
                model.getUserFromDB()
            } else {
                model.setIsLoading(false)
                model.branchDetailView.onFailed("Make you sure you are connected with internet")
            }
        }
    }
}
