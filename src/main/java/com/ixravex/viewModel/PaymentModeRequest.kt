/*
 * Requests payment modes and saves them in the database when the status is true.
 */
package com.ixravex.viewModel

class PaymentModeRequest(private val check: PaymentModeCheck) {

    suspend fun run() {
        val model = check.model
        try {
            val response = model.networkService.requestToGetPaymentMode("")
            if (response.status) {
                model.savePaymentModeInDB(response.data)
            }
        } catch (e: Throwable) {
            // A failed status or an exception never reaches the view.
            e.printStackTrace()
        }
    }
}
