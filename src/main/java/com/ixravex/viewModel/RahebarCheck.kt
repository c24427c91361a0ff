/*
 * Fetches Rahebar entries from the network for agentTypeId only when online and none are stored,
 * otherwise reads the stored entries. Loading is not set here.
 */
package com.ixravex.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RahebarCheck(
    val  model:DifferentListViewModel,
    val agentTypeId: Int
) {

    operator fun invoke() {
        if (model.differentListView.isInternetAvailable() && model.dbHelper.getRahebar().isEmpty()) {
            model.job = GlobalScope.launch(Dispatchers.Main) { RahebarRequest(this@RahebarCheck).run() }
        } else model.getRahebarFromDB()
    }

}
