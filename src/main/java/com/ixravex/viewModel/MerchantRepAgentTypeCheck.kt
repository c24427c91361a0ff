/*
 * Online, this always sets loading and launches MerchantRepAgentTypeRequest on the main
 * dispatcher, keeping the job on the model, with no check of stored data first. Offline, it reads
 * the list stored for slug.
 */
package com.ixravex.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MerchantRepAgentTypeCheck(val  model:DifferentListViewModel, val slug: String) {

    operator fun invoke() {
        if (model.differentListView.isInternetAvailable()) {
            model.setIsLoading(true)
            model.job = GlobalScope.launch(Dispatchers.Main) { MerchantRepAgentTypeRequest(this@MerchantRepAgentTypeCheck).run() }
        } else model.getMerchantRepAgentFromDB(slug)
    }
}
