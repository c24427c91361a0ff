/*
 * Launches loadMerchaant on the main dispatcher and keeps the coroutine handle in job.
 */
package com.ixravex.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun SyncAllViewModel.getMerchaant() {
    job = GlobalScope.launch(Dispatchers.Main) {
        loadMerchaant()
    }
}
