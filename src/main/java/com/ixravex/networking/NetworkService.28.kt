package com.ixravex.networking

import com.ixravex.model.AppResponse
import com.ixravex.model.HelpData
import com.ixravex.model.TBDrCrTotal
import com.ixravex.roomDB.entity.AgentSupplier
import com.ixravex.roomDB.entity.Enterprise
import com.ixravex.roomDB.entity.LedgerIO
import com.ixravex.roomDB.entity.MyBranch
import com.ixravex.roomDB.entity.PaymentModeCashLedger
import com.ixravex.roomDB.entity.Settings

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Suspending calls that await the network request helper's deferred results on the IO dispatcher.
class NetworkService(private val networkRequest: NetworkRequest) {

    suspend fun getCustomerList(): AppResponse<ArrayList<AgentSupplier>> {
        // The caller suspends until the deferred completes. If the request fails, await rethrows
        // that exception here. Every method below follows the same pattern.
        return withContext(Dispatchers.IO) {
            val deferred: Deferred<AppResponse<ArrayList<AgentSupplier>>> =
                networkRequest.requestGetCustomerListAsync()
            deferred.await()
        }
    }

    suspend fun getPartnersList(): AppResponse<ArrayList<AgentSupplier>> {
        return withContext(Dispatchers.IO) {
            val deferred: Deferred<AppResponse<ArrayList<AgentSupplier>>> =
                networkRequest.requestGetPartnerListAsync()
            deferred.await()
        }
    }

    suspend fun getLedgerIO(): AppResponse<ArrayList<LedgerIO>> {
        return withContext(Dispatchers.IO) {
            val deferred: Deferred<AppResponse<ArrayList<LedgerIO>>> = networkRequest.requestGetLedgerAsync()
            deferred.await()
        }
    }

    suspend fun getPaymentModeLedger(): AppResponse<ArrayList<PaymentModeCashLedger>> {
        return withContext(Dispatchers.IO) {
            val deferred: Deferred<AppResponse<ArrayList<PaymentModeCashLedger>>> = networkRequest.requestGetPaymentModeLedgerAsync()
            deferred.await()
        }
    }

    suspend fun requestToGetSettingsAsync(): AppResponse<ArrayList<Settings>> {
        return withContext(Dispatchers.IO) {
            val deferred: Deferred<AppResponse<ArrayList<Settings>>> = networkRequest.requestToGetSettingsAsync()
            deferred.await()
        }
    }

    /**
     * The fiscal year name may be null and is passed on unchanged.
     */
    suspend fun requestVerifyGrandTotal(
        creditTotal: Double,
        debitTotal: Double,
        parentMerchantId: Int,
        accountHeadID: Int,
        accountGroupId: Int,
        paymentModeId: Int,
        fromMonthId: Int,
        toMonthId: Int,
        fiscalYearName: String?,
        ): AppResponse<TBDrCrTotal> {
        return withContext(Dispatchers.IO) {
            // Arguments go in the request helper's order, not this method's: paymentModeId comes
            // before accountHeadID and accountGroupId, and fiscalYearName comes before the month
            // range. Keep this order in step with the helper's signature, since the Int values
            // would still compile if swapped.
            val deferred: Deferred<AppResponse<TBDrCrTotal>> = networkRequest.requestVerifyGrandTotalAsync(
                creditTotal,
                debitTotal,
                parentMerchantId,
                paymentModeId,
                accountHeadID,
                accountGroupId,
                fiscalYearName,
                fromMonthId, toMonthId
            )
            deferred.await()
        }
    }

    suspend fun getEnterprise(): AppResponse<ArrayList<Enterprise>> {
        return withContext(Dispatchers.IO){
            val deferred: Deferred<AppResponse<ArrayList<Enterprise>>> = networkRequest.requestGetEnterpriseAsync()
            deferred.await()
        }
    }

    /**
     * The response payload type is nullable, so callers must handle a response that carries no
     * help data.
     */
    suspend fun requestGetHelpRegAsync(): AppResponse<HelpData?> {
        return withContext(Dispatchers.IO){
            val deferred: Deferred<AppResponse<HelpData?>> = networkRequest.requestGetHelpRegAsync()
            deferred.await()
        }
    }
    /**
     * Both ids may be null and are forwarded as given. This method adds no check of its own.
     */
    suspend fun requestToCheckUniqueBranchAsync(branchId: String?,trustCode: String?): AppResponse<String> {
        return withContext(Dispatchers.IO){
            val deferred: Deferred<AppResponse<String>> = networkRequest.requestToCheckUniqueBranchAsync(branchId,trustCode)
            deferred.await()
        }
    }

    suspend fun requestGetMyBranchList(): AppResponse<ArrayList<MyBranch>> {
        return withContext(Dispatchers.IO){
            val deferred: Deferred<AppResponse<ArrayList<MyBranch>>> = networkRequest.requestGetMyBranchListAsync()
            deferred.await()
        }
    }

}
