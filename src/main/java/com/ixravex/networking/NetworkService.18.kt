package com.ixravex.networking

import com.ixravex.model.AppResponse
import com.ixravex.roomDB.entity.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody

// Suspend functions that send cash receipt, CDB and cash transfer IB sync requests on the IO dispatcher.
class NetworkService(private val networkRequest: NetworkRequest) {

    /**
     * Sends one cash receipt sync. It runs on the IO dispatcher, and a failed or cancelled call
     * surfaces as the exception thrown by await, which propagates to the caller uncaught.
     */
    suspend fun requestToSyncCashReceipt(
        slug: RequestBody?,
        merchantId: RequestBody?,
        parentMerchantId: RequestBody?,
        amount: RequestBody?,
        currentDate: RequestBody?,
        date: RequestBody?,
        transactionStatus: RequestBody?,
        ho_id: RequestBody?,
        imageFileUrl: RequestBody?,
        paymentModeId: RequestBody?,
        drAccountHeadId: RequestBody?,
        crAccountHeadId: RequestBody?,
        remark: RequestBody?,
        accountHeadId: RequestBody?,
        drType: RequestBody?,
        crType: RequestBody?,
        checkerRemark: RequestBody?,
        netAmountBal: RequestBody?,
        invoiceFileIb: List<MultipartBody.Part>?,
        reasonListId: RequestBody?,
        amtTypeId: RequestBody?,
        dopaAmtId: RequestBody?,
        drCrAmtFlag: RequestBody?,
        dopAmtJSONData: RequestBody?,
    ):AppResponse<User> = withContext(Dispatchers.IO)
    {
        // Arguments go by position, and most share the type RequestBody?, so the compiler cannot
        // catch a reordering. invoiceFileIb is the only list here, so several invoice parts can go
        // in one request.
        val getOrderdata=networkRequest.requestToSyncDataCashReceiptAsync(
            slug,
            merchantId,
            parentMerchantId,
            amount,
            currentDate,
            date,
            transactionStatus,
            ho_id,
            imageFileUrl,
            paymentModeId,
            drAccountHeadId,
            crAccountHeadId,
            remark,
            accountHeadId,
            drType,
            crType,
            checkerRemark,
            netAmountBal,
            invoiceFileIb,
            reasonListId,
            amtTypeId,
            dopaAmtId,drCrAmtFlag,dopAmtJSONData
            ).await()
            getOrderdata
        }


    /**
     * This overload and the next differ only in the ninth parameter: a file part here, a
     * RequestBody there. A call passing a bare null in that position matches both and will not
     * compile, so the null must be typed.
     */
    suspend fun requestToSyncCDB(
        slug: RequestBody?,
        merchantId: RequestBody?,
        parentMerchantId: RequestBody?,
        amount: RequestBody?,
        currentDate: RequestBody?,
        date: RequestBody?,
        transactionStatus: RequestBody?,
        ho_id: RequestBody?,
        docFile: MultipartBody.Part?,
        bankId: RequestBody?,
        paymentModeId: RequestBody?,
        drAccountHeadId: RequestBody?,
        crAccountHeadId: RequestBody?,
        remark: RequestBody?,
        accountHeadId: RequestBody?,
        drType: RequestBody?,
        crType: RequestBody?,
        checkerRemark: RequestBody?,
        netAmountBal: RequestBody?,
        reasonId: RequestBody?,
        amtTypeId: RequestBody?,
        dopaAmtId: RequestBody?,
        drCrAmtFlag: RequestBody?,
        dopAmtJSONData: RequestBody?,
    ):AppResponse<User> = withContext(Dispatchers.IO)
    {
        // Every argument is a nullable RequestBody passed by position, so two swapped arguments
        // still compile. The order must match the parameter order of requestToSyncDataCDBAsync
        // exactly.
        val getOrderdata=networkRequest.requestToSyncDataCDBAsync(
            slug,
            merchantId,
            parentMerchantId,
            amount,
            currentDate,
            date,
            transactionStatus,
            ho_id,
            docFile,
            bankId,
            paymentModeId,
            drAccountHeadId,
            crAccountHeadId,
            remark,
            accountHeadId,
            drType,
            crType,
            checkerRemark,
            netAmountBal,
            reasonId,
            amtTypeId,
            dopaAmtId,drCrAmtFlag,dopAmtJSONData
        ).await()
        getOrderdata
    }
    /**
     * Same request as the overload above, but the ninth field is sent as a RequestBody text part
     * instead of an uploaded file.
     */
    suspend fun requestToSyncCDB(
        slug: RequestBody?,
        merchantId: RequestBody?,
        parentMerchantId: RequestBody?,
        amount: RequestBody?,
        currentDate: RequestBody?,
        date: RequestBody?,
        transactionStatus: RequestBody?,
        ho_id: RequestBody?,
        imageFileUrl: RequestBody?,
        bankId: RequestBody?,
        paymentModeId: RequestBody?,
        drAccountHeadId: RequestBody?,
        crAccountHeadId: RequestBody?,
        remark: RequestBody?,
        accountHeadId: RequestBody?,
        drType: RequestBody?,
        crType: RequestBody?,
        checkerRemark: RequestBody?,
        netAmountBal: RequestBody?,
        reasonId: RequestBody?,
        amtTypeId: RequestBody?,
        dopaAmtId: RequestBody?,
        drCrAmtFlag: RequestBody?,
        dopAmtJSONData: RequestBody?,
    ):AppResponse<User> = withContext(Dispatchers.IO)
    {
        val getOrderdata=networkRequest.requestToSyncDataCDBAsync(
            slug,
            merchantId,
            parentMerchantId,
            amount,
            currentDate,
            date,
            transactionStatus,
            ho_id,
            imageFileUrl,
            bankId,
            paymentModeId,
            drAccountHeadId,
            crAccountHeadId,
            remark,
            accountHeadId,
            drType,
            crType,
            checkerRemark,
            netAmountBal,
            reasonId,
            amtTypeId,
            dopaAmtId,drCrAmtFlag,dopAmtJSONData
        ).await()
        getOrderdata
    }
    /**
     * Sends one cash transfer IB sync. Note that remark comes before ho_id here, unlike the other
     * requests, so the argument order differs.
     */
    suspend fun requestToSyncCashTransferIB(
        slug: RequestBody?,
        merchantId: RequestBody?,
        parentMerchantId: RequestBody?,
        amount: RequestBody?,
        currentDate: RequestBody?,
        date: RequestBody?,
        transactionStatus: RequestBody?,
        rahebarId: RequestBody?,
        remark: RequestBody?,
        ho_id: RequestBody?,
        docFile: MultipartBody.Part?,
    ):AppResponse<User> = withContext(Dispatchers.IO)
    {
        val getOrderdata=networkRequest.requestToSyncDataCashTransferIBAsync(
            slug,
            merchantId,
            parentMerchantId,
            amount,
            currentDate,
            date,
            transactionStatus,
            rahebarId,
            remark,
            ho_id,
            docFile
        ).await()
        getOrderdata
    }


}
