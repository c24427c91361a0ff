package com.ixravex.networking

import com.ixravex.model.AppResponse
import com.ixravex.model.HOBranchData
import com.ixravex.roomDB.entity.BookByForm
import com.ixravex.roomDB.entity.City
import com.ixravex.roomDB.entity.MyBook
import com.ixravex.roomDB.entity.PaymentMode
import com.ixravex.roomDB.entity.Rahebar
import com.ixravex.roomDB.entity.ReasonReceipt
import com.ixravex.roomDB.entity.TransactionStatus
import com.ixravex.roomDB.entity.ViewTransactionStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every method here runs its request on Dispatchers.IO and suspends until the result arrives, so
 * callers can use it from the main thread. Nothing catches errors, so a failed request is thrown
 * to the caller of the suspend function.
 */
class NetworkService(private val networkRequest: NetworkRequest) {

    suspend fun requestToGetCity(countryId: Int, stateId: Int): AppResponse<ArrayList<City>> {
        // withContext hands the result back on the caller's own dispatcher once the await
        // finishes.
        return withContext(Dispatchers.IO) {
            networkRequest.requestToGetCityAsync(countryId, stateId).await()
        }
    }

    suspend fun requestToGetRahebar(agentTypeId: Int): AppResponse<ArrayList<Rahebar>> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToGetRahebarAsync(agentTypeId).await()
        }
    }

    suspend fun requestToGetReasons(): AppResponse<ArrayList<ReasonReceipt>> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToGetReasonsAsync().await()
        }
    }

    suspend fun requestToGetViewStatus(): AppResponse<ArrayList<ViewTransactionStatus>> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToGetViewStatusAsync().await()
        }
    }

    suspend fun requestToGetTransactionStatus(): AppResponse<ArrayList<TransactionStatus>> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToGetTransactionStatusAsync().await()
        }
    }

    /**
     * The slug is passed through unchecked; an empty string is sent as is.
     */
    suspend fun requestToGetPaymentMode(slug: String): AppResponse<ArrayList<PaymentMode>> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToGetPaymentModeAsync(slug).await()
        }
    }

    /**
     * The body is typed Any because callers read no fields from it.
     */
    suspend fun requestLogout(userId: Int): AppResponse<Any> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestLogoutAsync(userId).await()
        }
    }

    suspend fun requestGetMerchant(): AppResponse<ArrayList<HOBranchData>> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestGetMerchantAsync().await()
        }
    }

    suspend fun requestGetMyBooks(): AppResponse<ArrayList<MyBook>> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestGetMyBooksAsync().await()
        }
    }

    suspend fun requestGetBookByForm(): AppResponse<ArrayList<BookByForm>> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestGetBookByFormAsync().await()
        }
    }
}
