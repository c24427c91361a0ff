/*
 * Fetches receipt reasons, hands them to the view before saving them, or passes the failure
 * message and error to the view.
 */
package com.ixravex.viewModel

import com.ixravex.model.AppResponse

internal class ReasonReceiptRequest(private val check: ReasonReceiptCheck) {

    suspend fun run() {
        val model = check.viewModel
        try {
            val response = model.networkService.requestToGetReasons()
            // Loading is cleared before the status is read.
            model.setIsLoading(false)
            if (response.status) {
                model.differentListView.onGetReasonReceipt(response.data)
                model.saveReasonReceiptToDB(response.data)
            } else
                model.differentListView.onFailed(response.message, response.error)
        } catch (e: Throwable) {
            // A positive onHandleException result reads the stored reasons instead; any other
            // value only clears loading.
            if (model.differentListView.onHandleException(e) > 0) model.getReasonReceiptFromDB()
            else  model.setIsLoading(false)
        }
    }
}
