/*
 * Sends a user edit to the server: start checks connectivity, wraps every constructor value as a
 * plain-text request part, then launches a coroutine on the main dispatcher that calls
 * requestEditUser and reports the outcome through the view model's branchDetailView. The loading
 * flag is raised before the launch and lowered on every path that finishes, whether success,
 * server failure, thrown error or no connection. The launched Job is stored in viewModel.job,
 * replacing whatever job was held there before.
 */
package com.ixravex.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray

/**
 * Holds the form values for one edit request; integer flags and the branch list keep their raw
 * types and are turned into text only inside start.
 */
class CreateNEditUserCoroutine(private val viewModel: BranchDetailViewModel,private val firstName:String,
                               private val lastName:String,
                               private val phoneNumber:String,
                               private val email:String,
                               private val selectedTransactionTypes: String,
                               private val selecteddefaultAppMenu: String,
                               private val branch_id: JSONArray,
                               private val onlyShowYourTransaction: Int,
                               private val instruction:String,
                               private val help:String,
                               private val switchOTP:Int,
                               private val switchStatus: Int,
                               private val id: Int,
                               private val firebaseToken: String) {
    fun start()
    {
        // Without a connection no request parts are built and the view gets onFailed with a fixed
        // message instead.
        if (viewModel.branchDetailView.isInternetAvailable()) {

            viewModel.setIsLoading(true)
            val firstname: RequestBody = firstName.toRequestBody("text/plain".toMediaTypeOrNull())
            val lastname: RequestBody = lastName.toRequestBody("text/plain".toMediaTypeOrNull())
            val phonenumber: RequestBody = phoneNumber.toRequestBody("text/plain".toMediaTypeOrNull())
            val useremail: RequestBody = email.toRequestBody("text/plain".toMediaTypeOrNull())
            val viewPrice: RequestBody = selectedTransactionTypes.toRequestBody("text/plain".toMediaTypeOrNull())
            val defLogin: RequestBody = selecteddefaultAppMenu.toRequestBody("text/plain".toMediaTypeOrNull())
            // The branch list is sent as its JSON text, so ids 3 and 7 become the string [3,7].
            val branch: RequestBody = branch_id.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            // Integer flags go out as decimal text, for example 1 becomes "1" and 0 becomes "0".
            val onlyShowYourTransaction1: RequestBody = onlyShowYourTransaction.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val transactionInstruction: RequestBody = instruction.toRequestBody("text/plain".toMediaTypeOrNull())
            val helpLine : RequestBody = help.toRequestBody("text/plain".toMediaTypeOrNull())
            val OtpSwitch: RequestBody = switchOTP.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val merchantStatus: RequestBody = switchStatus.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val userId: RequestBody = id.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val firebase: RequestBody = firebaseToken.toRequestBody("text/plain".toMediaTypeOrNull())


            // This part is not taken from the constructor; every request sends the fixed text "1"
            // for it.
            val paylater = "1".toRequestBody("text/plain".toMediaTypeOrNull())

            // Running on Dispatchers.Main means the view callbacks below run on the main thread.
            viewModel.job = GlobalScope.launch(Dispatchers.Main) {

                try {
                    // Arguments follow requestEditUser's parameter order, not the
                    // constructor's: firebase and paylater come before userId.
                    val response = viewModel.networkService.requestEditUser(
                        firstname,
                        lastname,
                        phonenumber,
                        useremail,
                        viewPrice,
                        defLogin,
                        branch,
                        onlyShowYourTransaction1,
                        transactionInstruction,
                        helpLine,
                        OtpSwitch,
                        merchantStatus,
                        firebase,
                        paylater,
                        userId
                    )
                    // Loading is cleared first, then response.status chooses between onUserUpdate
                    // with the message and onFailed with message and error.
                    viewModel.setIsLoading(false)
                    if (response.status)
                        viewModel.branchDetailView.onUserUpdate(response.message)
                    else
                        viewModel.branchDetailView.onFailed(response.message, response.error)
                } catch (th: Throwable) {

                    // Any throwable from the network call ends up here, including cancellation of
                    // viewModel.job; loading is cleared before the view handles it.
                    viewModel.setIsLoading(false)
                    viewModel.branchDetailView.onHandleException(th, false)
                }
            }
        } else {
            viewModel.setIsLoading(false)
            viewModel.branchDetailView.onFailed("Make you sure you are connected with internet")
        }
    }
}
