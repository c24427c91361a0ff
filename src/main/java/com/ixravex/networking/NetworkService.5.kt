package com.ixravex.networking

import com.ixravex.model.AppResponse
import com.ixravex.model.CommonData
import com.ixravex.roomDB.entity.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspend wrappers that run edit, delete and fetch requests from the networking layer
 * on the IO dispatcher.
 */
class NetworkService(private val networkRequest: NetworkRequest) {

    suspend fun requestEditVoucherBook(
        title: String,
        status: Int,
        isLedgerUpdate: Int,
        id: Int
    ): AppResponse<Any> {
        // withContext returns only after await finishes, so callers get a completed AppResponse;
        // anything await throws reaches the caller, since nothing here catches it.
        return withContext(Dispatchers.IO) {
            networkRequest.requestEditVoucherBookAsync(
                title,
                status,
                isLedgerUpdate,
                id
            ).await()
        }
    }

    /**
     * Arguments are forwarded in the same order as declared here, unlike the delete wrappers.
     */
    suspend fun requestEditRegisterType(
        title: String,
        registerType: Int,
        status: Int,
        id: Int
    ): AppResponse<Any> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestEditRegisterTypeAsync(
                title,
                registerType,
                status,
                id
            ).await()
        }
    }

    /**
     * These delete wrappers take id before action, but the request takes action before id; keep
     * that order swap in any new delete wrapper.
     */
    suspend fun requestDeleteAgentType(id: Int, action: String): AppResponse<Any> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestDeleteAgentTypeAsync(action, id).await()
        }
    }
    suspend fun requestDeleteVoucherType(id: Int, action: String): AppResponse<Any> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestDeleteVoucherTypeAsync(action, id).await()
        }
    }
    suspend fun requestDeleteVoucherBook(id: Int, action: String): AppResponse<Any> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestDeleteVoucherTypeAsync(action, id).await()
        }
    }
    suspend fun requestDeleteRegisterType(id: Int, action: String): AppResponse<Any> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestDeleteRegisterTypeAsync(action, id).await()
        }
    }

    suspend fun requestToGetInstitutionType(): AppResponse<ArrayList<CommonData>> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToGetInstitutionAsync().await()
        }
    }

    suspend fun requestToGetMerchantTypeAsync(): AppResponse<ArrayList<CommonData>> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToGetMerchantTypeAsync().await()
        }
    }

    /**
     * Fiscal years come back as plain strings rather than CommonData.
     */
    suspend fun requestToGetFiscalYear(): AppResponse<ArrayList<String>> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToGetFiscalYear().await()
        }
    }

    /**
     * countryId is forwarded unchanged; no range check happens here.
     */
    suspend fun requestToGetState(countryId: Int): AppResponse<ArrayList<State>> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToGetStateAsync(countryId).await()
        }
    }

}
