/*
 * Runs getFiscalYearWork in a main-thread coroutine and keeps its handle in job.
 */
package com.ixravex.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

 fun SyncAllViewModel.launchFiscalYear() {
        job = GlobalScope.launch(Dispatchers.Main) {
            getFiscalYearWork()
        }
    }
