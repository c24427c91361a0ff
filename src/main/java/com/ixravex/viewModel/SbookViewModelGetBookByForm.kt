/*
 * Loads the book-by-form list from the network only when a connection exists and the local copy is
 * empty; otherwise it reads the list from the database through getBookByFormDB.
 */
package com.ixravex.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal fun SbookViewModel.launchGetBookByForm() {
    if (sbookView.isInternetAvailable() && dbHelper.getBookByForm().isEmpty()) {

        setIsLoading(true)
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = networkService.requestGetBookByForm()

                if (response.status) {
                    setIsLoading(false)
                    // Saving before display means later calls find a non-empty local list and read
                    // from the database instead.
                    insertBookByForm(response.data)
                    sbookView.onGetBookByForm(response.data)
                } else {
                    setIsLoading(false)
                    sbookView.onFailGetBook()
                }
            } catch (e: Throwable) {
                setIsLoading(false)
                sbookView.onHandleException(e, false)
            }
        }

    } else {
        getBookByFormDB()
    }
}
