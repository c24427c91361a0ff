package com.ixravex.networking

import com.ixravex.model.AppResponse
import com.ixravex.model.HelpData
import com.ixravex.roomDB.entity.AgentSupplier
import com.ixravex.roomDB.entity.DOPTag
import com.ixravex.roomDB.entity.MyAccount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Suspending calls that run the network requests for users, groups, help, tags and suppliers
 * on the IO dispatcher.
 */
class NetworkService(private val networkRequest: NetworkRequest) {

    /**
     * The result runs on the IO dispatcher and suspends until the request finishes; a failed
     * request surfaces from await to the caller.
     */
    suspend fun requestToAddUserInGroupAsync(
        from_user: Int,
        to_user: Int
    ): AppResponse<ArrayList<MyAccount>> = withContext(Dispatchers.IO) {
        networkRequest.requestAddUserInGroupAsync(from_user, to_user).await()
    }

    suspend fun requestToGetEninHelpAsync(hoId: Int): AppResponse<HelpData> = withContext(Dispatchers.IO) {
        networkRequest.requestToGetEninHelpAsync(hoId).await()
    }

    suspend fun requestToGetDOPTagsAsync(): AppResponse<ArrayList<DOPTag>> = withContext(Dispatchers.IO) {
        networkRequest.requestToGetDOPTagsAsync().await()
    }

    /**
     * The nullable parts (registerType, repAgentType and the four files) may be null, so the
     * request can go without them; every other part is required.
     */
    suspend fun requestAddSupplier(
        branchId: RequestBody,
        registerType: RequestBody?,
        contactName: RequestBody,
        contactEmail: RequestBody,
        contactPhone: RequestBody,
        fullAddress: RequestBody,
        website: RequestBody,
        panNumber: RequestBody,
        gstNumber: RequestBody,
        tanNumber: RequestBody,
        country: RequestBody,
        state: RequestBody,
        city: RequestBody,
        pinCode: RequestBody,
        isSubscribed: RequestBody,
        checkDuplicateName: RequestBody,
        isActive: RequestBody,
        panFile: MultipartBody.Part?,
        gstFile: MultipartBody.Part?,
        tanFile: MultipartBody.Part?,
        logoFile: MultipartBody.Part?,
        slug: RequestBody,
        repAgentType: RequestBody?
    ): AppResponse<AgentSupplier> = withContext(Dispatchers.IO) {
        // Arguments follow the parameter order of requestAddSuppliersAsync, not this method's.
        // Most are RequestBody, so a swapped pair still compiles but sends each value under the
        // other's part.
        networkRequest.requestAddSuppliersAsync(
            contactName, contactEmail, contactPhone, fullAddress, country, state, city, pinCode,
            panNumber, gstNumber, website, isSubscribed, branchId, registerType, checkDuplicateName,
            tanNumber, logoFile, panFile, gstFile, tanFile, slug, repAgentType
        ).await()
    }

    suspend fun requestEditSupplier(
        id: RequestBody,
        branchId: RequestBody,
        registerType: RequestBody?,
        contactName: RequestBody,
        contactEmail: RequestBody,
        contactPhone: RequestBody,
        fullAddress: RequestBody,
        website: RequestBody,
        panNumber: RequestBody,
        gstNumber: RequestBody,
        tanNumber: RequestBody,
        country: RequestBody,
        state: RequestBody,
        city: RequestBody,
        pinCode: RequestBody,
        isSubscribed: RequestBody,
        checkDuplicateName: RequestBody,
        isActive: RequestBody,
        panFile: MultipartBody.Part?,
        gstFile: MultipartBody.Part?,
        tanFile: MultipartBody.Part?,
        logoFile: MultipartBody.Part?,
        slug: RequestBody,
        repAgentType: RequestBody?
    ): AppResponse<AgentSupplier> = withContext(Dispatchers.IO) {
        // Same order as the add call with id first. Keep both lists in step with NetworkRequest
        // when a field is added.
        networkRequest.requestEditSuppliersAsync(
            id, contactName, contactEmail, contactPhone, fullAddress, country, state, city, pinCode,
            panNumber, gstNumber, website, isSubscribed, branchId, registerType, checkDuplicateName,
            tanNumber, logoFile, panFile, gstFile, tanFile, slug, repAgentType
        ).await()
    }

    /**
     * Unless a caller passes another action, this sends "delete".
     */
    suspend fun requestDeleteSupplier(
        id: Int,
        slug: String,
        action: String = "delete"
    ): AppResponse<Any> = withContext(Dispatchers.IO) {
        networkRequest.requestDeleteSuppliersAsync(id, slug, action).await()
    }

    suspend fun getAgentSupplierList(): AppResponse<ArrayList<AgentSupplier>> = withContext(Dispatchers.IO) {
        networkRequest.requestGetAgentSupplierListAsync().await()
    }
}
