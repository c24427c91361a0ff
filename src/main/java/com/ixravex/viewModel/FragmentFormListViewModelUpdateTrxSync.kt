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
        // Hands the record to the list update, which syncs each record in its own coroutine.
        updateTrxSync(arrayListOf(data))
    }
}
