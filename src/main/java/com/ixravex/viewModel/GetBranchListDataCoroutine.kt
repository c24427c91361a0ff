/*
 * Fetches the branches linked to one user: start launches a main-dispatcher coroutine that sends
 * the user id as a text part to requestGetBranchListData, then passes response.data to
 * getBranchListByUser on success or calls onFailed otherwise. There is no connectivity check and
 * the loading flag is never raised here; it is only cleared when the call finishes or throws.
 */
package com.ixravex.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class GetBranchListDataCoroutine(private val viewModel: BranchDetailViewModel,private val userId:Int) {
    fun start()
    {
        viewModel.job = GlobalScope.launch(Dispatchers.Main) {
            try {
                // The id becomes decimal text, so user 42 is sent as "42".
                val branchUserID: RequestBody= userId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val response =
                    viewModel.networkService.requestGetBranchListData(branchUserID)
                viewModel.setIsLoading(false)
                if (response.status)
                    viewModel.branchDetailView.getBranchListByUser(response.data)
                else
                    viewModel.branchDetailView.onFailed(response.message, response.error)
            } catch (th: Throwable) {
                viewModel.setIsLoading(false)
                viewModel.branchDetailView.onHandleException(th, false)
            }
        }
    }

}
