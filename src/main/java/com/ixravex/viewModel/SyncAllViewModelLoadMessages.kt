/*
 * Fetches messages and inserts them; a failed status goes to onFailed, and thrown errors go to
 * onHandleException with false.
 */
package com.ixravex.viewModel

suspend fun SyncAllViewModel.loadMessages() {
    try {
        val response = networkService.requestToGetMessagesAsync()
        if (response.status) {
            insertMessages(response.data)
        } else {
            syncAllView.onFailed(response.message, response.error)
        }
    } catch (e: Throwable) {
        syncAllView.onHandleException(e, false)
    }

}
