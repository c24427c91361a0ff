package com.ixravex.networking

import com.ixravex.model.AppResponse
import com.ixravex.roomDB.entity.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody

// Suspend calls that send sync requests for Gullak and cash receipt data on the IO dispatcher.
class NetworkService(private val networkRequest: NetworkRequest) {

    /**
     * Uploads the document as a file part. Passing a null literal for the ninth argument matches
     * this overload and the RequestBody one equally, so such a call is ambiguous; give it a typed
     * value.
     */
    suspend fun requestToSyncGullak(
        slug: RequestBody?,
        merchantId: RequestBody?,
        parentMerchantId: RequestBody?,
        amount: RequestBody?,
        currentDate: RequestBody?,
        date: RequestBody?,
        transactionStatus: RequestBody?,
        ho_id: RequestBody?,
        docFile: MultipartBody.Part?,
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
        dopAmtJSONData: RequestBody?
    ): AppResponse<User> {
        // The request is started and awaited in the IO context, and the caller resumes with its
        // result. An exception thrown while awaiting leaves withContext and reaches the caller;
        // nothing here catches it.
        return withContext(Dispatchers.IO) {
            // Almost every argument is a RequestBody?, so two swapped arguments still compile and
            // reach the wrong fields. Keep this order identical to the parameter order of
            // requestToSyncDataGullakAsync.
            networkRequest.requestToSyncDataGullakAsync(
                slug,
                merchantId,
                parentMerchantId,
                amount,
                currentDate,
                date,
                transactionStatus,
                ho_id,
                docFile,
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
                dopaAmtId,
                drCrAmtFlag,
                dopAmtJSONData
            ).await()
        }
    }

    /**
     * Same sync as the overload above, except the document is sent as a RequestBody (imageFileUrl)
     * rather than an uploaded file part. Every other argument, nulls included, is forwarded
     * unchanged.
     */
    suspend fun requestToSyncGullak(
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
        dopAmtJSONData: RequestBody?
    ): AppResponse<User> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToSyncDataGullakAsync(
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
                dopaAmtId,
                drCrAmtFlag,
                dopAmtJSONData
            ).await()
        }
    }

    /**
     * Takes the same parameter list as the Gullak sync but calls the cash receipt request. Nothing
     * here checks for nulls, so any required fields must be set by the caller.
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
        docFile: MultipartBody.Part?,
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
        dopAmtJSONData: RequestBody?
    ): AppResponse<User> {
        return withContext(Dispatchers.IO) {
            networkRequest.requestToSyncDataCashReceiptAsync(
                slug,
                merchantId,
                parentMerchantId,
                amount,
                currentDate,
                date,
                transactionStatus,
                ho_id,
                docFile,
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
                dopaAmtId,
                drCrAmtFlag,
                dopAmtJSONData
            ).await()
        }
    }
}
