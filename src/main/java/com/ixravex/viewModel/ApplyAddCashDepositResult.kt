/*
 * Copies the server's order id and date from a deposit response onto the shared gullak record,
 * then reports success to gullakView.
 */
package com.ixravex.viewModel

import com.ixravex.model.AppResponse
import com.ixravex.roomDB.entity.User

class ApplyAddCashDepositResult(
    private val response: AppResponse<*>,
    private val state: AddCashDepositInLiveState
) {
    suspend fun invokeSuspend() {
        // The !! throws if no document was attached, and deleteOnExit only removes the file when
        // the JVM exits.
        state.docFile!!.deleteOnExit()

        // The cast throws unless the response data is a User.
        val responseObj = response.data as User
        state.gullak.id = responseObj.order_id
        state.gullak.date_order = responseObj.date_order

        state.viewModel.gullakView.onGullakSuccess(
            responseObj.merchant_id,
            responseObj.cash_balance,
            state.gullak,
            state.gullak.deposit_date,
            true,
            state.currentTime,
            state.subMenuId,
            state.branch,
            state.paymentModeSlug,
            state.userId,
            state.oldDate,
            state.oldTransactionSlug,
            state.oldAmount,
            false
        )
    }
}
