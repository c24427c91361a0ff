package com.ixravex.viewModel

import com.ixravex.model.AppResponse
import com.ixravex.roomDB.entity.User

class ApplyEditCashDepositResult(
    private val response: AppResponse<*>,
    private val state: AddCashDepositInLiveState
) {
    suspend fun invokeSuspend() {
        // The local draft row is deleted only when draftDb is set.
        if (state.draftDb) {
            state.viewModel.dbHelper.deleteGullakData(state.gullak)
        }

        // A draft that has just been submitted takes the order date from the server
        if (state.transactionStatusSlug == "submitted" && state.oldTransactionSlug == "draft") {
            // Cast throws if response data is not a User.
            val responseObj = response.data as User
            state.gullak.date_order = responseObj.date_order
        }
    }
}
