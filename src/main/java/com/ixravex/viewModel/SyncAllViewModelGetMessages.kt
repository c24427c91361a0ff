/*
 * Launches loadMessages on the main dispatcher, and skips it entirely when the view reports no
 * internet.
 */
package com.ixravex.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun SyncAllViewModel.getMessages() {
    if (!syncAllView.isInternetAvailable()) return
    job = GlobalScope.launch(Dispatchers.Main) {
        loadMessages()
    }

}
