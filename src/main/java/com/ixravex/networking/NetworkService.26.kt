package com.ixravex.networking

import com.ixravex.model.AppResponse
import com.ixravex.model.MenuData
import com.ixravex.roomDB.entity.AccountHeadList
import com.ixravex.roomDB.entity.Messages
import com.ixravex.roomDB.entity.MyAccount
import com.ixravex.roomDB.entity.VoucherType

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

// Suspend wrappers that run account, message, voucher and menu requests on the IO dispatcher.
class NetworkService(private val networkRequest: NetworkRequest) {


    /**
     * Arguments are forwarded by position in this order. Keep them matched to
     * requestToAccountHeadAsync, since every parameter has the same type and a mismatch would not
     * fail to compile.
     */
    suspend fun requestToAddAccountHeadAsync(name: RequestBody, status : RequestBody,
                                             accountId : RequestBody,cashLimit : RequestBody,
                                             rbParentBranch :  RequestBody,
                                             rbIsPrefix: RequestBody,
                                             rbIsDefault: RequestBody,
                                             rbIsLedgerRestrict: RequestBody,
                                             rbAgentType: RequestBody)
            : AppResponse<ArrayList<AccountHeadList>> {
        // The request runs and is awaited on the IO dispatcher, so callers can suspend here from
        // the main thread. Anything thrown while awaiting reaches the caller from withContext.
        return withContext(Dispatchers.IO) {
            networkRequest.requestToAccountHeadAsync(name, status, accountId, cashLimit, rbParentBranch,
                rbIsPrefix, rbIsDefault, rbIsLedgerRestrict, rbAgentType).await()
        }
    }

    /**
     * Takes the add call's fields plus id, which goes between cashLimit and rbParentBranch. Every
     * parameter is a RequestBody, so a swapped pair still compiles but sends the wrong field.
     */
    suspend fun requestToEditAccountHeadAsync(name: RequestBody, status : RequestBody,
                                              accountId : RequestBody,cashLimit : RequestBody,
                                              id : RequestBody,
                                              rbParentBranch : RequestBody, rbIsPrefix : RequestBody,
                                              rbIsDefault : RequestBody, rbIsLedgerRestrict : RequestBody,
                                              rbAgentType: RequestBody)
            : AppResponse<ArrayList<AccountHeadList>> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToEditAccountHeadAsync(name, status, accountId, cashLimit ,id,
                rbParentBranch, rbIsPrefix, rbIsDefault, rbIsLedgerRestrict, rbAgentType).await()
        }
    }

    suspend fun requestToGetMessagesAsync(): AppResponse<ArrayList<Messages>> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToGetMessagesAsync().await()
        }
    }

    /**
     * orderId is forwarded as given, with no range check here.
     */
    suspend fun requestToUpdateTrxSyncAsync(orderId: Int)
            : AppResponse<Any> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToUpdateTrxSyncAsync(orderId).await()
        }
    }

    suspend fun requestToCBOfflineAsync()
            : AppResponse<Any> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToCBOfflineAsync().await()
        }
    }

    /**
     * hoId is forwarded as given, with no check here.
     */
    suspend fun requestToGetVoucherTypeWithDopAsync(hoId: Int)
            : AppResponse<ArrayList<VoucherType>> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToGetVoucherTypeWithDopAsync(hoId).await()
        }
    }

    suspend fun requestGetMyAccountList(): AppResponse<ArrayList<MyAccount>> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestGetMyAccountListAsync().await()
        }
    }

    suspend fun requestGetDefaultMenu(): AppResponse<ArrayList<MenuData>> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestGetDefaultMenuAsync().await()
        }
    }


}
