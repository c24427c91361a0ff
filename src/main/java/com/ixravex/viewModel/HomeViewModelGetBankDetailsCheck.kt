/*
 * Launches the bank details download on the main thread for hoId when the device is online; with
 * no connection or details already stored, it does nothing.
 */
package com.ixravex.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HomeViewModelGetBankDetailsCheck(private val viewModel: HomeViewModel, private val hoId: Int) {
    fun run() {
        // only fetch if no bank details are stored yet
        if(viewModel.homeView.isInternetAvailable() && viewModel.dbHelper.getBankDetails().isEmpty())
            viewModel.job = GlobalScope.launch(Dispatchers.Main) { HomeViewModelGetBankDetailsFetch(viewModel, hoId).run() }
    }
}
