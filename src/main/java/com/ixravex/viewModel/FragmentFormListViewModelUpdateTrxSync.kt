package com.ixravex.viewModel

import com.ixravex.roomDB.entity.Gullak

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Returns immediately; the update runs later in the launched coroutine.
 */
fun FragmentFormListViewModel.updateTrxSync(data: Gullak) {
    // The sync update runs on the main dispatcher; the launched job is kept on the view model
    job = GlobalScope.launch(Dispatchers.Main) {
        // Hands the inner update this coroutine's own scope, not GlobalScope.
        updateTrxSyncInner(this, data)
    }
}
