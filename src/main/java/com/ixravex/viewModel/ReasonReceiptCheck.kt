package com.ixravex.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class ReasonReceiptCheck(val viewModel: DifferentListViewModel) {

    operator fun invoke() {

        // Connected to internet and nothing cached yet
        if (viewModel.differentListView.isInternetAvailable() && viewModel.dbHelper.getReasonReceipt().isEmpty()) {

            // The launched job is kept on the view model, and ReasonReceiptFetch runs on the main
            // dispatcher, so view callbacks happen there.
            viewModel.job = GlobalScope.launch(Dispatchers.Main) {

                ReasonReceiptRequest(this@ReasonReceiptCheck).run()

            }
        } else {

            // Not connected to internet or already cached
            viewModel.getReasonReceiptFromDB()
        }
    }
}
