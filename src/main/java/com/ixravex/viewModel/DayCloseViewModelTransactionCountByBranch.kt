/*
 * Requests the data submitted for one merchant on the closed date and forwards it, with every
 * constructor value, to onGetTransactionCountByBranch. It launches no coroutine and sets no job,
 * so it runs in the coroutine that calls it. Failures go to onFailed or onHandleException.
 */
package com.ixravex.viewModel

import android.util.Log
import com.ixravex.model.DayOfMonth
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class DayCloseViewModelTransactionCountByBranch(
    private val model: DayCloseViewModel,
    private val parentMerchantId: Int,
    private val merchantId: Int,
    private val isParentSub: String,
    private val dayOpenCloseList: ArrayList<DayOfMonth>,
    private val closedDate: String,
    private val closeMonth: Int
) {
    suspend fun invokeSuspend(coroutineScope: CoroutineScope) {
        try {
            // Both values are sent as text/plain request bodies, so merchant 42 is sent as the
            // text "42".
            val rbMerchantId = merchantId.toString().toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )
            Log.i("rbMerchantId", "" + merchantId)
            Log.i("rbDate", "" + closedDate)
            val rbDate = closedDate.toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )
            val appResponse =
                model.networkService.requestTogetSubmittedDataAsync(rbMerchantId, rbDate)
            // Clears the progress-bar flag before branching on status, rather than the loading
            // flag the other flows use.
            model.setIsLoadingProgressbar(false)
            when (appResponse.status) {
                // The inputs pass through unchanged so the callback can relate the returned data
                // and totalCount to this branch and day.
                true -> model.dayCloseViewModel.onGetTransactionCountByBranch(
                    parentMerchantId,
                    merchantId,
                    isParentSub,
                    dayOpenCloseList,
                    closedDate,
                    closeMonth,
                    appResponse.data,
                    appResponse.totalCount
                )
                false -> model.dayCloseViewModel.onFailed(
                    appResponse.message,
                    appResponse.error
                )
            }
        } catch (t: Throwable) {
            model.setIsLoadingProgressbar(false)
            model.dayCloseViewModel.onHandleException(t, false)
        }
    }
}
