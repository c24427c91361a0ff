/*
 * Launches getFiscalYearAllWork on the main dispatcher, replacing job with the new coroutine.
 */
package com.ixravex.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

 fun SyncAllViewModel.launchFiscalYearAll() {
    job = GlobalScope.launch(Dispatchers.Main) {
        getFiscalYearAllWork()
    }
}
