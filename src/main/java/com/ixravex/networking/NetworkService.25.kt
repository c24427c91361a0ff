package com.ixravex.networking

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

/**
 * Each call runs on Dispatchers.IO and suspends until the NetworkRequest result is awaited, so
 * callers may invoke it from the main thread. Any exception thrown by await reaches the caller
 * unchanged.
 */
class NetworkService(private val networkRequest: NetworkRequest) {

    /** <----------------account head api -------------------> */
    suspend fun requestToGetAccountHead() = withContext(Dispatchers.IO) { networkRequest.requestToGetAccountHeadAsync().await() }


    /** <----------------Accounts Group api -------------------> */
    suspend fun requestToGetAccountGroup() = withContext(Dispatchers.IO) { networkRequest.requestToGetAccountGroupAsync().await() }
    /**
     * Every argument is a nullable RequestBody passed by position, so swapping two of them still
     * compiles. Keep the order identical to the NetworkRequest signature.
     */
    suspend fun requestToAddEditAccountGroupAsync(name: RequestBody?,status: RequestBody?,pId: RequestBody?,id: RequestBody?,rbLedgerRestrict: RequestBody?,rbIsLedgerOpening: RequestBody?) = withContext(Dispatchers.IO) { networkRequest.requestToAddEditAccountGroupAsync(name,status,pId,id,rbLedgerRestrict,rbIsLedgerOpening).await() }
    /**
     * Here ledgerRestrict comes before pId, unlike the add/edit call above.
     */
    suspend fun requestToAddSubAccountGroupAsync(name: RequestBody?,status: RequestBody?,ledgerRestrict: RequestBody?,pId: RequestBody?,isLedgerOpening: RequestBody?) = withContext(Dispatchers.IO) { networkRequest.requestToAddSubAccountGroupAsync(name,status,ledgerRestrict,pId,isLedgerOpening).await() }
    suspend fun requestToEditParentAccountGroupAsync(name: RequestBody?,status: RequestBody?,pId: RequestBody?,rbLedgerRestrict: RequestBody?) = withContext(Dispatchers.IO) { networkRequest.requestToEditParentAccountGroupAsync(name,status,pId,rbLedgerRestrict).await() }
    suspend fun requestToAddParentAccountGroupAsync(name: RequestBody?,status: RequestBody?,rbLedgerRestrict: RequestBody?) = withContext(Dispatchers.IO) { networkRequest.requestToAddParentAccountGroupAsync(name,status,rbLedgerRestrict).await() }


    /** <----------------Edit User api -------------------> */
    suspend fun requestEditUser(firstName: RequestBody?,lastName: RequestBody?,phoneNumber: RequestBody?,email: RequestBody?,selectedTransactionTypes: RequestBody?,selecteddefaultAppMenu: RequestBody?,branch_id: RequestBody?,onlyShowYourTransaction: RequestBody?,instruction: RequestBody?,help: RequestBody?,switchOTP: RequestBody?,switchStatus: RequestBody?,deviceId: RequestBody?,deviceType: RequestBody?,id: RequestBody?) = withContext(Dispatchers.IO) { networkRequest.requestToEditUserAsync(firstName,lastName,phoneNumber,email,selectedTransactionTypes,selecteddefaultAppMenu,branch_id,onlyShowYourTransaction,instruction,help,switchOTP,switchStatus,deviceId,deviceType,id).await() }

}
