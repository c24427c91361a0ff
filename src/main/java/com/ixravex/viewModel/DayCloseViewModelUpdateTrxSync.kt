/*
 * Sends one Gullak record's id to the network service in a coroutine on the main dispatcher, then
 * either writes that record to the database or clears loading and reports the failure through the
 * view model.
 */
package com.ixravex.viewModel

import com.ixravex.model.AppResponse
import com.ixravex.roomDB.entity.Gullak
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DayCloseViewModelUpdateTrxSync(
    private val model: DayCloseViewModel,
    private val data: Gullak
) {
    operator fun invoke() {
        // The new job reference is stored in model.job, overwriting any earlier one.
        model.job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val resp: AppResponse<Any> = model.networkService.requestToUpdateTrxSyncAsync(data.id)
                if (resp.status) {
                    model.updateTransactionInDB(data)
                } else {
                    model.setIsLoading(false)
                    model.dayCloseViewModel.onFailed("Nothing to update",resp.error)
                }
            } catch (e: Throwable) {
                model.setIsLoading(false)
                model.dayCloseViewModel.onHandleException(e,false)
            }
        }
    }
}
