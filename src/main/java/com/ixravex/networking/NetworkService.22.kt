package com.ixravex.networking

import com.ixravex.model.AppResponse
import com.ixravex.model.OpenNextDay
import com.ixravex.roomDB.entity.Bank
import com.ixravex.roomDB.entity.CashBookOfflineOpenClose
import com.ixravex.roomDB.entity.MerchantDayCashIO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

// Suspend wrappers that run the requests of NetworkRequest on the IO dispatcher and return
// their awaited results.
class NetworkService(private val networkRequest: NetworkRequest) {

    /**
     * Dispatchers.IO moves the call off the caller's thread, so this may be called from the main
     * thread; it returns only after await() yields the result.
     */
    suspend fun requestToActiveAccount(): AppResponse<String> {
        return withContext(Dispatchers.IO) { networkRequest.requestToActiveAccount().await() }
    }

    suspend fun requestToGetOpeningBalanceOfMonth(
        yearMonth: String,
        merchantId: Int,
        isDraft: Int
    ): AppResponse<Any> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToGetOpeningBalanceOfMonthAsync(
                yearMonth,
                merchantId,
                isDraft
            ).await()
        }
    }

    /**
     * Overload of the no-argument call above for one merchant; both return AppResponse<String>.
     */
    suspend fun requestToActiveAccount(merchantId: Int): AppResponse<String> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToActiveAccount(merchantId).await()
        }
    }

    suspend fun requestToGetBankDetails(hoId: Int): AppResponse<ArrayList<Bank>> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToGetBankDetailsAsync(hoId).await()
        }
    }

    /**
     * amount is forwarded as a String unchanged, so any formatting or rounding must be done before
     * this call.
     */
    suspend fun requestToCheckAccountHeadLimit(
        hoId: Int, merchantId: Int,
        date: String,
        accountHeadId: Int,
        amount: String,
        dopId: Int
    ): AppResponse<String> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToCheckAccountHeadLimit(
                hoId,
                merchantId,
                date,
                accountHeadId,
                amount,
                dopId
            ).await()
        }
    }

    /**
     * Mirrors requestToCheckAccountHeadLimit argument for argument, with old_amount in the amount
     * position.
     */
    suspend fun requestToDeleteAccountHeadLimit(
        hoId: Int, merchantId: Int,
        date: String,
        accountHeadId: Int,
        old_amount: String,
        dopId: Int
    ): AppResponse<String> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToDeleteAccountHeadLimit(
                hoId,
                merchantId,
                date,
                accountHeadId,
                old_amount,
                dopId
            ).await()
        }
    }

    suspend fun requestToGetMerchantCashIoAsync(): AppResponse<ArrayList<CashBookOfflineOpenClose>> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToGetMerchantCashIoAsync().await()
        }
    }

    /**
     * All seven arguments share the RequestBody type and are forwarded in the same order, so
     * swapping two of them still compiles and sends the wrong field.
     */
    suspend fun requestToCloseDayBook(
        merchantId: RequestBody,
        dayBookDate: RequestBody,
        dateCloseCashbook: RequestBody,
        openDateDayBook: RequestBody,
        isOpeningBalance: RequestBody,
        isParentSub: RequestBody,
        closeParentSubId: RequestBody
    ): AppResponse<ArrayList<OpenNextDay>> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToCloseDayBook(
                merchantId,
                dayBookDate,
                dateCloseCashbook,
                openDateDayBook,
                isOpeningBalance,
                isParentSub,
                closeParentSubId
            ).await()
        }
    }

    suspend fun requestToGetMerchantCashDayIoAsync(): AppResponse<ArrayList<MerchantDayCashIO>> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToGetMerchantCashDayIoAsync().await()
        }
    }
}
