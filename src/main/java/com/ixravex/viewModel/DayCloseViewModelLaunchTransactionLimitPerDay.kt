/*
 * Sends a merchant id and a date to the per-day transaction limit request from a main-thread
 * coroutine kept in job. Whatever the outcome, it clears both loading flags and reports the data,
 * the failure or the exception to dayCloseViewModel.
 */
package com.ixravex.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

fun DayCloseViewModel.launchTransactionLimitPerDay(merchantId: String,date: String) {
    job =  GlobalScope.launch(Dispatchers.Main){
        try {
            // The network call takes both values as text/plain request bodies, not as raw strings.
            val requestMerchantId = merchantId.toRequestBody("text/plain".toMediaTypeOrNull())
            val requestDate = date.toRequestBody("text/plain".toMediaTypeOrNull())
            val response = networkService.requestToTransactionLimitPerDayAsync(requestMerchantId,requestDate)
            when(response.status){
                true->{
                    setIsLoading(false)
                    setIsLoadingProgressbar(false)
                    dayCloseViewModel.onGetTransactionLimitPerDayTest(response.data)
                }
                else->{
                    setIsLoading(false)
                    setIsLoadingProgressbar(false)
                    dayCloseViewModel.onFailed(response.message, response.error)
                }
            }
        }catch (t:Throwable){
            // Catching Throwable also catches cancellation of job, and the flags are cleared here
            // too, so the indicators never stay on.
            setIsLoading(false)
            setIsLoadingProgressbar(false)
            dayCloseViewModel.onHandleException(t, false)
        }
    }
}
