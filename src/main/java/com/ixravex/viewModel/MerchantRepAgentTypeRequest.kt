package com.ixravex.viewModel

class MerchantRepAgentTypeRequest(private val check: MerchantRepAgentTypeCheck) {

    suspend fun run() {
        val model = check.model
        try {
            val response = model.networkService.requestToGetMerchantRepAgentType()
            // Loading is cleared before the status check, so it ends on both success and a
            // server-side failure.
            model.setIsLoading(false)
            if (response.status) {
                model.saveMerchantRepAgentToDB(response.data, check.slug)
            } else
                model.differentListView.onFailed(response.message, response.error)
        } catch (e: Throwable) {
            // A positive result from onHandleException reads the list stored for this slug; any
            // other value only clears loading.
            if (model.differentListView.onHandleException(e) > 0) model.getMerchantRepAgentFromDB(check.slug)
            else  model.setIsLoading(false)
        }
    }
}
