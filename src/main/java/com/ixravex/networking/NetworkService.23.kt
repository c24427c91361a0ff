package com.ixravex.networking

import com.ixravex.model.AppResponse
import com.ixravex.model.CommonData
import com.ixravex.model.HelpData
import com.ixravex.model.OpenNextDay
import com.ixravex.model.UserPermissions
import com.ixravex.roomDB.entity.UserList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

// Suspend wrappers that run network requests on the IO dispatcher and return their awaited results.
class NetworkService(private val networkRequest: NetworkRequest) {

    /**
     * The three RequestBody arguments must keep this order; the compiler cannot catch a swap.
     */
    suspend fun requestToDeleteOpenDateDraftDataAsync(merchantId: RequestBody, dayBookDate: RequestBody, isParentSub: RequestBody): AppResponse<String> {
        // withContext hands back the awaited response as this function's result. Anything thrown
        // by await() reaches the caller. Cancelling the caller cancels the wait.
        return withContext(Dispatchers.IO) {
            networkRequest.requestToDeleteOpenDateDraftDataAsync(merchantId, dayBookDate, isParentSub).await()
        }
    }

    suspend fun requestToGetUserList(): AppResponse<ArrayList<UserList>> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToGetUserListAsync().await()
        }
    }

    /**
     * The three Int arguments go through in this order; a swapped pair still compiles.
     */
    suspend fun requestToEditUserAsync(adminId: Int, status: Int, requiredOtp:Int): AppResponse<String> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToEditUserAsync(adminId, status, requiredOtp).await()
        }
    }

    suspend fun requestToGetUserPermission(userId: Int): AppResponse<UserPermissions> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToGetUserPermissionAsync(userId).await()
        }
    }

    suspend fun requestToGetHelpData(): AppResponse<HelpData> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToGetHelpDataAsync().await()
        }
    }

    suspend fun requestSetMpin(finalMpin: RequestBody): AppResponse<String> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestSetMpinAsync(finalMpin).await()
        }
    }

    suspend fun requestToGetMerchantTitle(): AppResponse<ArrayList<CommonData>> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToGetMerchantTitleAsync().await()
        }
    }

    suspend fun requestToAmountColor(color: RequestBody): AppResponse<ArrayList<OpenNextDay>> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToAmountColor(color).await()
        }
    }

    /**
     * All five arguments share one type and are passed by position, so swapping any two still
     * compiles but sends the wrong fields.
     */
    suspend fun requestSendMailOrSms(send_type: RequestBody, email_id: RequestBody, subject: RequestBody, send_message: RequestBody, phone_no: RequestBody): AppResponse<String> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestSendMailOrSmsAsync(send_type, email_id, subject, send_message, phone_no).await()
        }
    }

    suspend fun requestToGetCheckerUserList(): AppResponse<ArrayList<CommonData>> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToGetCheckerUserListAsync().await()
        }
    }
}
