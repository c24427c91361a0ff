/*
 * Downloads messages on the main thread when online and none are stored; in every other case, even
 * offline with nothing stored, it calls getMessagesFromDB.
 */
package com.ixravex.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HomeViewModelGetMessagesCheck(private val viewModel: HomeViewModel) {
    fun run() {
        if(viewModel.homeView.isInternetAvailable() && viewModel.dbHelper.getMessages().isEmpty())
            viewModel.job = GlobalScope.launch(Dispatchers.Main) { HomeViewModelGetMessagesFetch(viewModel).run() }
        else
            viewModel.getMessagesFromDB()
    }
}
