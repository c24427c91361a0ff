package com.ixravex.viewModel

import com.ixravex.model.AppResponse

class PaymentModeRequest(private val check: PaymentModeCheck) {

    /**
     * Results only go to the DB and the view gets no callback; failures are only logged, with no
     * DB fallback.
     */
    suspend fun run() {
        val model = check.model
        try {
            val response = model.networkService.requestToGetPaymentMode("") as AppResponse
            if (response.status) {
                model.savePaymentModeInDB(response.data)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
