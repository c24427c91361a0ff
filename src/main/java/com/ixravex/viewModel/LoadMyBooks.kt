/*
 * Loads the user's books, reading from the local database when it already holds rows and otherwise
 * calling the network on the main dispatcher. Both loading flags are raised first. Every network
 * outcome clears them: success passes the data to insertMybookData, a false status goes to
 * onFailed, and a thrown error goes to onHandleException.
 */
package com.ixravex.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/*To load mybook Data*/
 fun SbookViewModel.loadMyBooks() {
    setIsLoading(true)
    setIsLoadingProgressbar(true)

    // A non-empty cache skips the network call completely, so this method never refreshes stored
    // rows.
    if (dbHelper.myBookData.isEmpty()) {
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val result = networkService.requestGetMyBooks()
                if (result.status) {
                    setIsLoading(false)
                    setIsLoadingProgressbar(false)
                    insertMybookData(result.data)
                } else {
                    setIsLoading(false)
                    setIsLoadingProgressbar(false)
                    sbookView.onFailed(result.message, result.error)
                }
            } catch (exception: Throwable) {
                setIsLoading(false)
                setIsLoadingProgressbar(false)
                sbookView.onHandleException(exception, false)
            }
        }
    } else {
        getMyBookFromDB()
    }
}
