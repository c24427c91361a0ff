package com.ixravex.networking

import com.ixravex.model.AgentType
import com.ixravex.model.AppResponse
import com.ixravex.model.VoucherTypeHO
import com.ixravex.roomDB.entity.RegistrationType

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Networking service: suspend calls that fetch and add or edit agent
 * types, voucher types, voucher books and registration types by running
 * the matching requests from [NetworkRequest] on the IO dispatcher.
 */
class NetworkService(private val networkRequest: NetworkRequest) {

    /**
     * Each call runs and awaits its request on the IO dispatcher, so callers may invoke it from
     * the main thread. Any exception thrown by await passes to the caller.
     */
    suspend fun requestToGetAgentTypeByHO(): AppResponse<ArrayList<AgentType>> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToGetAgentTypeByHOAsync().await()
        }
    }

    // voucherTypes
    suspend fun requestToGetVoucherTypeByHO(): AppResponse<ArrayList<VoucherTypeHO>> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToGetVoucherTypeByHOAsync().await()
        }
    }

    // voucherBook
    suspend fun requestToGetVoucherBookByHO(): AppResponse<ArrayList<VoucherTypeHO>> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToGetVoucherBookByHOAsync().await()
        }
    }
    suspend fun requestGetRegisterTypeByHO(): AppResponse<ArrayList<RegistrationType>> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestRegisterTypesByHOAsync().await()
        }
    }

    /**
     * Goes through the same edit request as requestEditAgentType, passing no id.
     */
    suspend fun requestAddAgentType(title: String, status: Int ): AppResponse<Any> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestEditAgentTypeAsync(title, status).await()
        }
    }

    suspend fun requestAddVoucherType(title: String, status: Int): AppResponse<Any> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestAddVoucherTypeAsync(title, status).await()
        }
    }

    /**
     * isLedgerUpdate is passed as an Int, like status, rather than a Boolean.
     */
    suspend fun requestAddVoucherBook(title: String, status: Int, isLedgerUpdate: Int): AppResponse<Any> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestAddVoucherBookAsync(title, status, isLedgerUpdate).await()
        }
    }

    /**
     * Goes through the edit request for registration types, passing agentTypeId and no id.
     */
    suspend fun requestAddRegisterType(title: String, agentTypeId: Int, status: Int ): AppResponse<Any> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestEditRegisterTypeAsync(title, agentTypeId, status).await()
        }
    }

    /**
     * The id picks the existing agent type to change.
     */
    suspend fun requestEditAgentType(title: String, status: Int, id: Int ): AppResponse<Any> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestEditAgentTypeAsync(title, status,id).await()
        }
    }

    suspend fun requestEditVoucherType(title: String, status: Int, id: Int ): AppResponse<Any> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestEditVoucherTypeAsync(title, status, id).await()
        }
    }
}
