/*
 * Downloads fiscal years when online and none are stored; in every other case, even offline with
 * nothing stored, it reads them from the database.
 */
package com.ixravex.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HomeViewModelGetFiscalYearCheck(private val viewModel: HomeViewModel) {
    fun run() {
        if(viewModel.homeView.isInternetAvailable() && viewModel.dbHelper.getFiscalYear().isEmpty())
            viewModel.job = GlobalScope.launch(Dispatchers.Main) { HomeViewModelGetFiscalYearFetch(viewModel).run() }
        else
            viewModel.getFiscalYearFromDB()
    }
}
