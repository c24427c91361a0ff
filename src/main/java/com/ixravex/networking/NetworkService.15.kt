package com.ixravex.networking

import com.ixravex.model.AppResponse
import com.ixravex.roomDB.entity.OpeningBalance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Runs each NetworkRequest call on Dispatchers.IO and suspends until its result arrives, so
 * callers can invoke these from any coroutine context.
 */
class NetworkService(private val networkRequest: NetworkRequest) {

    suspend fun requestToAddOrEditPettyCash(
        id: RequestBody?,
        slug: RequestBody?,
        hoId: RequestBody?,
        merchantId: RequestBody?,
        parentMerchantId: RequestBody?,
        status: RequestBody?,
        date: RequestBody?,
        totalAmount: RequestBody?,
        reasonId: RequestBody?,
        payerId: RequestBody?,
        payerName: RequestBody?,
        accountHeadId: ArrayList<Int>?,
        itemListId: ArrayList<String>?,
        amount: ArrayList<Float>?,
        imageFileUrl: ArrayList<String>?,
        imageFileType: ArrayList<Int>?,
        drAccountHead: ArrayList<Int>?,
        crAccountHead: ArrayList<Int>?,
        billNo: ArrayList<String>?,
        billDate: ArrayList<String>?,
        drType: ArrayList<String>?,
        crType: ArrayList<String>?,
        checkerRemark: RequestBody?,
        deleteAccountHeadId: RequestBody?,
        rbNetAmountBal: RequestBody?,
        docImageList: List<MultipartBody.Part>?,
        invoiceFileIb: List<MultipartBody.Part>?,
        ibFileUrl: ArrayList<String>?,
        oldAmount: ArrayList<Float>?,
        amtTypeId: RequestBody?,
        dopaAmtId: RequestBody?,
        drCrAmtFlag: RequestBody?,
        dopAmtJSONData: ArrayList<String>?,
        isRegister: RequestBody?,
        supplierTypeId: RequestBody?,
        gst: RequestBody?
    ): AppResponse<Any> = withContext(Dispatchers.IO){
        // Arguments are positional and mostly share one type (RequestBody? or ArrayList), so a
        // reordered argument still compiles but sends values under the wrong field. Keep this
        // order in step with the NetworkRequest declaration.
        networkRequest.requestToAddOrEditPettyCashAsync(
            id, slug,hoId, merchantId, parentMerchantId, status, date, totalAmount, reasonId, payerId, payerName, accountHeadId
            , itemListId, amount, imageFileUrl, imageFileType, drAccountHead, crAccountHead,
            billNo, billDate, drType, crType, checkerRemark,
            deleteAccountHeadId, rbNetAmountBal,
            docImageList, invoiceFileIb, ibFileUrl, oldAmount,
            amtTypeId, dopaAmtId, drCrAmtFlag, dopAmtJSONData, isRegister,
            supplierTypeId,gst
        ).await()
    }

    suspend fun requestBranchCashBookStatusUpdate(merchant_id:Int, status: Int): AppResponse<ArrayList<Any>> = withContext(Dispatchers.IO){
        networkRequest.requestBranchChackBookStatusUpdateAsync(merchant_id, status).await()
    }


    /**
     * Plain-value overload with no document file. Overload choice depends on the argument types:
     * String/Int here, RequestBody below.
     */
    suspend fun requestEditOpeningBalance(cbStartFy: String?,
                                           cbStartMonth: String?, dailyCashLimit: String?, isCashBookactive: Int, effectiveDate: String?,
                                           rahebar_id: Int, merchant_id: Int, cash_balance: String?, displayNetBalance: Int, parent_branch: Int, approveOpeningBal: Int, dopId: Int, drAccountHeadId: Int, crAccountHeadId: Int, paymentModeId: Int, transactionStatusId: Int
    ): AppResponse<OpeningBalance> = withContext(Dispatchers.IO){
        // Eleven of these arguments are Int. A swapped pair compiles silently, so the order must
        // match requestEditOpeningBalanceAsync exactly.
        networkRequest.requestEditOpeningBalanceAsync(cbStartFy, cbStartMonth, dailyCashLimit, isCashBookactive, effectiveDate, rahebar_id, merchant_id, cash_balance, displayNetBalance, parent_branch, approveOpeningBal,dopId, drAccountHeadId, crAccountHeadId, paymentModeId, transactionStatusId).await()
    }



    /**
     * RequestBody overload, and the only one that takes docFile. A null docFile sends the update
     * without a document part.
     */
    suspend fun requestEditOpeningBalance(cbStartFy: RequestBody?,
                                          cbStartMonth: RequestBody?,
                                          dailyCashLimit: RequestBody?,
                                          isCashBookactive: RequestBody?, effectiveDate: RequestBody?,
                                          rahebar_id: RequestBody?,
                                          merchant_id: RequestBody?,
                                          cash_balance: RequestBody?,
                                          displayNetBalance: RequestBody?, docFile: MultipartBody.Part?, parent_branch: RequestBody?, approveOpeningBal: RequestBody?, dopId: RequestBody?, drAccountHeadId: RequestBody?, crAccountHeadId: RequestBody?, paymentModeId: RequestBody?, transactionStatusId: RequestBody?
    ): AppResponse<OpeningBalance> = withContext(Dispatchers.IO){
        // docFile goes between displayNetBalance and parent_branch here, matching its place in
        // this method's own parameter list.
        networkRequest.requestEditOpeningBalanceAsync(cbStartFy, cbStartMonth, dailyCashLimit, isCashBookactive, effectiveDate, rahebar_id, merchant_id, cash_balance, displayNetBalance, docFile, parent_branch, approveOpeningBal,dopId, drAccountHeadId, crAccountHeadId, paymentModeId, transactionStatusId).await()
    }

}
