/*
 * Fetches Rahebar entries for the check's agentTypeId, saves them and hands them to the view, or
 * reports the failure.
 */
package com.ixravex.viewModel

class RahebarRequest(private val check: RahebarCheck) {

    suspend fun run() {
        val model = check.model
        try {
            val response = model.networkService.requestToGetRahebar(check.agentTypeId)
            // Loading is cleared before the status is read, so it is off after both success and
            // failure.
            model.setIsLoading(false)
            if (response.status) {
                model.saveRahebarToDB(response.data)
                model.differentListView.onGetRahebar(response.data)
            } else model.differentListView.onFailed(response.message, response.error)
        } catch (e: Throwable) {
            if (model.differentListView.onHandleException(e) > 0) model.getRahebarFromDB()
            else  model.setIsLoading(false)
        }
    }
}
