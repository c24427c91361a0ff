/*
 * Sends the user id as a plain-text request body, clears the loading flag, then gives the view
 * either the returned data or the failure message and error.
 */
package com.ixravex.viewModel

import com.ixravex.model.AddUser
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/** Requests the user's default data and reports the result to the view */
internal class GetUserDefaultDataFetcher(
    private val model: BranchDetailViewModel,
    private val userId: Int
) {

    suspend fun fetch() {
        try {
            val userIdBody = userId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val response =
                model.networkService.requestGetUserDefaultData(userIdBody)
            // Loading is cleared here, before the status check, and again in the catch, so the
            // indicator stops on every outcome.
            model.setIsLoading(false)
            if (response.status) {
                model.branchDetailView.useByCreateUser(response.data)
            } else {
                model.branchDetailView.onFailed(response.message, response.error)
            }
        } catch (e: Throwable) {
            model.setIsLoading(false)
            model.branchDetailView.onHandleException(e, false)
        }
    }
}
