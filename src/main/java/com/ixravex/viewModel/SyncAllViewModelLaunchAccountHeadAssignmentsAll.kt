/*
 * Starts the account head assignments all-sync for hoId on the main thread and stores the
 * coroutine in job.
 */
package com.ixravex.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal fun SyncAllViewModel.launchAccountHeadAssignmentsAll(hoId: Int) {
    job = GlobalScope.launch(Dispatchers.Main) {
        getAccountHeadAssignmentsAllWork(hoId)
    }
}
