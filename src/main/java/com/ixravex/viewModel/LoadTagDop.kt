/*
 * Requests DOP tags from the server only when the device reports internet and the tag master table
 * is empty. The result goes to insertDopTag, and failures go to onFailed or to onHandleException
 * with true. Every other case calls createTags with an empty list.
 */
package com.ixravex.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/*To load Tags For DOP.*/
fun SbookViewModel.loadTagDOP() {
    when {
        sbookView.isInternetAvailable() && dbHelper.tagsFromTagMaster.isEmpty() -> {
            setIsLoading(true)
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val serverResult = networkService.requestToGetDOPTagsAsync()
                    // The flag is cleared before the status check, so both the success and the
                    // failure branches end the loading state.
                    setIsLoading(false)
                    if (serverResult.status) {
                        insertDopTag(serverResult.data)
                    } else {
                        sbookView.onFailed(serverResult.message, serverResult.error)
                    }
                } catch (exception: Throwable) {
                    setIsLoading(false)
                    sbookView.onHandleException(exception,true)
                }
            }
        }
        else -> {
            createTags(ArrayList())
        }
    }
}
