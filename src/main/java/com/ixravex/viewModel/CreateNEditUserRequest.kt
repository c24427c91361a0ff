/*
 * Sends a user edit to the server as separate RequestBody parts and reports the result to the
 * branch detail view. Because run() suspends, the caller must provide the coroutine, and every
 * outcome, whether success, server rejection or exception, clears the loading state on the view
 * model.
 */
package com.ixravex.viewModel

import okhttp3.RequestBody

internal class CreateNEditUserRequest(
    private val model: BranchDetailViewModel,
    private val rbFirstName: RequestBody,
    private val rbLastName: RequestBody,
    private val rbPhoneNumber: RequestBody,
    private val rbEmail: RequestBody,
    private val rbSelectedTransactionTypes: RequestBody,
    private val rbSelecteddefaultAppMenu: RequestBody,
    private val rbBranchId: RequestBody,
    private val rbOnlyShowYourTransaction: RequestBody,
    private val rbInstruction: RequestBody,
    private val rbHelp: RequestBody,
    private val rbSwitchOTP: RequestBody,
    private val rbSwitchStatus: RequestBody,
    private val rbFirebaseToken: RequestBody,
    private val rbDeviceType: RequestBody,
    private val rbId: RequestBody
) {

    /**
     * The parts are passed to requestEditUser by position in constructor order, so adding or
     * reordering a field means changing both lists together.
     */
    suspend fun run() {
        try {
            var response = model.networkService.requestEditUser(
                rbFirstName,
                rbLastName,
                rbPhoneNumber,
                rbEmail,
                rbSelectedTransactionTypes,
                rbSelecteddefaultAppMenu,
                rbBranchId,
                rbOnlyShowYourTransaction,
                rbInstruction,
                rbHelp,
                rbSwitchOTP,
                rbSwitchStatus,
                rbFirebaseToken,
                rbDeviceType,
                rbId
            )


            model.setIsLoading(false)
            if (response.status) {
                model.branchDetailView.onUserUpdate(response.message)
            } else {
                model.branchDetailView.onFailed(response.message, response.error)
            }
        } catch (t: Throwable) {
            model.setIsLoading(false)
            // Unlike the branch task, this uses the two-argument onHandleException and ignores its
            // result, so a failed edit is neither retried nor stored locally.
            model.branchDetailView.onHandleException(t, false)
        }
    }

}
