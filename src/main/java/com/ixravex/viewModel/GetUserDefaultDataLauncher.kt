package com.ixravex.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** Starts the user default data request on the main dispatcher and keeps its job */
internal class GetUserDefaultDataLauncher(
    private val model: BranchDetailViewModel,
    private val userId: Int
) {
    fun start() {
        // Assigning the job overwrites any earlier reference, so model.job only ever points at the
        // most recent launch.
        model.job = GlobalScope.launch(Dispatchers.Main) {
            GetUserDefaultDataFetcher(
                model,
                userId
            ).fetch()
        }
    }
}
