/*
 * Starts getHOParentWork for hoId on the main dispatcher; job holds the launched coroutine.
 */
package com.ixravex.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal fun SyncAllViewModel.launchHOParent(hoId: Int) {
    job = GlobalScope.launch(Dispatchers.Main) {
        getHOParentWork(hoId)
    }
}
