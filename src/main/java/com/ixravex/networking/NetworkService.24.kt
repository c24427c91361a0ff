package com.ixravex.networking

import com.ixravex.model.AddUser
import com.ixravex.model.AppResponse
import com.ixravex.model.GetBranchList
import com.ixravex.model.SubmittedCount
import com.ixravex.model.TransactionTypes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import java.util.ArrayList

// Suspend wrappers that run the network requests on the IO dispatcher
// and return their awaited responses.
class NetworkService(private val networkRequest: NetworkRequest) {

    suspend fun requestToAssignBranch(
            checker_id: RequestBody,
            merchant_id: RequestBody,
            is_parent_sub: RequestBody
    ): AppResponse<String> {
        // withContext rethrows any failure from await to the caller, and nothing here catches it,
        // so callers must handle network and parsing errors. Cancelling the calling coroutine also
        // cancels this block.
        return withContext(Dispatchers.IO) {
            networkRequest.requestToAssignBranchAsync(checker_id, merchant_id, is_parent_sub).await()
        }
    }

    /**
     * Same dispatcher switch as above. The result is returned as received, so an empty list or
     * error body is passed through unchanged.
     */
    suspend fun requestToTransactionLimitPerDayAsync(
            merchantId: RequestBody,
            date: RequestBody): AppResponse<ArrayList<TransactionTypes>> {
        return withContext(Dispatchers.IO) {
            val networkResponse = networkRequest.requestToGetTransactionLimitPerDayAsync(merchantId, date).await()
            networkResponse
        }
    }



    suspend fun requestTogetSubmittedDataAsync(
            merchantId: RequestBody,
            date: RequestBody): AppResponse<ArrayList<SubmittedCount>> {
        return withContext(Dispatchers.IO) {
            val networkResponse = networkRequest.requestToGetSubmittedDataAsync(merchantId, date).await()
            networkResponse
        }
    }




    suspend fun requestGetUserDefaultData(userID: RequestBody): AppResponse<AddUser> {
        return withContext(Dispatchers.IO) {
            val networkResponse =
                    networkRequest.requestToGetUserDefaultDataAsync(userID).await()
            networkResponse
        }
    }

    /**
     * Takes no parameters, so the request carries no user identifier. requestGetUserDefaultData is
     * the variant that sends one.
     */
    suspend fun requestAddUserDefaultData(): AppResponse<AddUser> {
        return withContext(Dispatchers.IO) {
            val networkResponse =
                    networkRequest.requestToAddUserDefaultDataAsync().await()
            networkResponse
        }
    }

    suspend fun requestGetBranchListData(userID: RequestBody): AppResponse<ArrayList<GetBranchList>> {
        return withContext(Dispatchers.IO) {
            val networkResponse =
                    networkRequest.requestToGetBranchListDataAsync(userID).await()
            networkResponse
        }
    }


    suspend fun requestAddBranchListData(): AppResponse<ArrayList<GetBranchList>> {
        return withContext(Dispatchers.IO) {
            val networkResponse =
                    networkRequest.requestToAddBranchListDataAsync().await()
            networkResponse
        }
    }

    suspend fun requestCreateUser(
            firstName: RequestBody,
            lastName: RequestBody,
            phoneNumber: RequestBody,
            email: RequestBody,
            password: RequestBody,
            selectedTransactionTypes: RequestBody,
            selecteddefaultAppMenu: RequestBody,
            branch_id: RequestBody,
            onlyShowYourTransaction: RequestBody,
            instruction: RequestBody,
            help: RequestBody,
            switchOTP: RequestBody,
            switchStatus: RequestBody,
            deviceId: RequestBody,
            deviceType: RequestBody,
    ): AppResponse<ArrayList<GetBranchList>> {
        return withContext(Dispatchers.IO) {
            // Every argument is a RequestBody and is passed by position, so this order must match
            // requestToCreateUserAsync exactly. A swapped pair still compiles and sends the values
            // under the wrong fields.
            val networkResponse = networkRequest.requestToCreateUserAsync(
                    firstName, lastName, phoneNumber, email, password,
                    selectedTransactionTypes, selecteddefaultAppMenu, branch_id,onlyShowYourTransaction,instruction,help,switchOTP,switchStatus,deviceId,deviceType
            ).await()
            networkResponse
        }
    }


}
