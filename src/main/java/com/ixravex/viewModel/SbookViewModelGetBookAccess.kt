/*
 * Requests access to a book over the network on a Main-dispatcher coroutine and reports the
 * outcome to sbookView, clearing the loading flag on success, on failure and on any thrown error.
 */
package com.ixravex.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.RequestBody

internal fun SbookViewModel.launchGetBookAccess(bookName: RequestBody) {
    setIsLoading(true)
    // The running coroutine is kept in job.
    job = GlobalScope.launch(Dispatchers.Main) {
        try {
            val response = networkService.requestGetBookAccess(bookName)

            if (response.status) {
                setIsLoading(false)
                sbookView.onRequestGetBookAccess(response.message)
            } else {
                setIsLoading(false)
                sbookView.onFailed(response.message, response.error)
            }
        } catch (e: Throwable) {
            setIsLoading(false)
            sbookView.onHandleException(e, false)
        }
    }
}
