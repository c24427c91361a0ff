/*
 * Starts loadHOParentAll for the given hoId in a main-thread coroutine stored in job.
 */
package com.ixravex.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun SyncAllViewModel.getHOParentAll(hoId: Int) {
    job = GlobalScope.launch(Dispatchers.Main) {
        loadHOParentAll(hoId)
    }

}
