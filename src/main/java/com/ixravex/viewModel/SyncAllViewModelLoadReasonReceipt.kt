/*
 * Fetches receipt reasons and saves them; a failed status calls getFiscalYear instead, and a
 * thrown error clears the progress bar.
 */
package com.ixravex.viewModel

suspend fun SyncAllViewModel.loadReasonReceipt() {
    try {
        val response = networkService.requestToGetReasons()
        if (response.status) {
            saveReasonReceiptInDB(response.data)
        } else {
            getFiscalYear()
        }
    } catch (e: Throwable) {
        setIsLoadingProgressbar(false)
        syncAllView.onHandleException(e, false)
    }

}
