package com.ixravex.networking

import com.ixravex.model.AppResponse
import com.ixravex.model.BranchAddRequest
import com.ixravex.roomDB.entity.CashBook
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.MyBook
import com.ixravex.roomDB.entity.OpeningBalance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

// Suspending request functions that await the network calls on the IO dispatcher.
class NetworkService(private val networkRequest: NetworkRequest) {

    /**
     * The caller builds the RequestBody, including its media type; it is passed through unchanged.
     */
    suspend fun requestGetBookAccess(book_name: RequestBody): AppResponse<ArrayList<MyBook>> = withContext(Dispatchers.IO) { networkRequest.requestGetBookAccessAsync(book_name).await() }
    /**
     * The return type is inferred from requestToCreateBranchAsync rather than declared, so it
     * changes if that call's type changes.
     */
    suspend fun requestToCreateBranch(branchAddRequest: BranchAddRequest) = withContext(Dispatchers.IO){ networkRequest.requestToCreateBranchAsync(branchAddRequest).await() }
    /**
     * Editing reuses BranchAddRequest, so an edit sends the same body shape as a create; pincode
     * is the only field that may be null.
     */
    suspend fun requestToEditBranch( merchant_id: Int,
                                     id: String,
                                     name: String,
                                     address: String,
                                     city_name: String,
                                     rahebar_name: String,
                                     country_id: Int,
                                     state_id: Int,
                                     city_id: Int,
                                     pincode: String?,
                                     rahebar_id: Int,
                                     landline: String,
                                     rahebar_phone: String,
                                     enterprise_id: Int,
                                     status: Int,
                                     branchIncharge: String,
                                     branchContact: String): AppResponse<Any> = withContext(Dispatchers.IO) {
        // The two zero values are ids that an edit request leaves unset.
        val request = BranchAddRequest(merchant_id,
            id,
            name,
            address,
            city_name,
            rahebar_name,
            country_id,
            state_id,
            city_id,
            pincode,
            0,
            rahebar_id,
            landline,
            rahebar_phone,
            0,
            enterprise_id,
            status,
            branchIncharge,
            branchContact)
        // Anything thrown while awaiting propagates out of withContext to the caller, so callers
        // handle failures and none are turned into an AppResponse here.
        networkRequest.requestToEditBranchAsync(request).await()
    }

    suspend fun requestToGetTransaction(slug: String,
                                        parentMerchantId: Int,
                                        start: Int,
                                        date: String,
                                        getCheckerUpdate:Int) : AppResponse<ArrayList<Gullak>> = withContext(Dispatchers.IO){ networkRequest.requestToGetTransactionAsync("",parentMerchantId,start,date, getCheckerUpdate).await() }
    /**
     * parentMerchantId is a String here, unlike the Int used for transactions.
     */
    suspend fun requestToGetCashBook(parentMerchantId: String, start: Int): AppResponse<ArrayList<CashBook>> = withContext(Dispatchers.IO){ networkRequest.requestToGetCashBookAsync(parentMerchantId,start).await() }
    suspend fun requestToGetOpeningBalance(): AppResponse<ArrayList<OpeningBalance>> = withContext(Dispatchers.IO){ networkRequest.requestToGetOpeningBalanceAsync().await() }
}
