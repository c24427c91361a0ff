package com.ixravex.networking

import com.ixravex.model.AppResponse
import com.ixravex.roomDB.entity.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Wraps each sync call of networkRequest in a suspend function that runs on Dispatchers.IO and
 * returns the awaited AppResponse<User>.
 */
class NetworkService(private val networkRequest: NetworkRequest) {

    /**
     * Sends only text fields, with no file parts.
     */
    suspend fun requestToSyncCashTransferIB(
        slug: RequestBody,
        merchantId: RequestBody,
        parentMerchantId: RequestBody,
        amount: RequestBody,
        currentDate: RequestBody,
        date: RequestBody,
        transactionStatus: RequestBody,
        rahebarId: RequestBody,
        remark: RequestBody,
        ho_id: RequestBody,
        imageFileUrl: RequestBody
    ): AppResponse<User> {

        // Starting and awaiting the request on IO keeps the calling thread free while the call is
        // in flight.
        return withContext(Dispatchers.IO) {
            val response = networkRequest.requestToSyncDataCashTransferIBAsync(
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
                imageFileUrl
            )
            response.await()
        }

    }

    /**
     * Sends invoiceFileIb as a list of file parts alongside the text fields. An empty list is
     * passed on as is.
     */
    suspend fun requestToSyncCashTransferMM(
        slug: RequestBody,
        merchantId: RequestBody,
        parentMerchantId: RequestBody,
        amount: RequestBody,
        currentDate: RequestBody,
        date: RequestBody,
        transactionStatus: RequestBody,
        rahebarId: RequestBody,
        remark: RequestBody,
        receiverRahebarId: RequestBody,
        ho_id: RequestBody,
        imageFileUrl: RequestBody,
        paymentModeId: RequestBody,
        drAccountHeadId: RequestBody,
        crAccountHeadId: RequestBody,
        makerRemark: RequestBody,
        accountHeadId: RequestBody,
        drType: RequestBody,
        crType: RequestBody,
        ibStatus: RequestBody,
        netAmountBal: RequestBody,
        invoiceFileIb: List<MultipartBody.Part>,
        reasonId: RequestBody,
        amtTypeId: RequestBody,
        dopaAmtId: RequestBody,
        drCrAmtFlag: RequestBody,
        dopAmtJSONData: RequestBody
    ): AppResponse<User> {

        return withContext(Dispatchers.IO) {
            val response = networkRequest.requestToSyncDataCashTransferMMAsync(
                slug,
                merchantId,
                parentMerchantId,
                amount,
                currentDate,
                date,
                transactionStatus,
                rahebarId,
                remark,
                receiverRahebarId,
                ho_id,
                imageFileUrl,
                paymentModeId,
                drAccountHeadId,
                crAccountHeadId,
                makerRemark,
                accountHeadId,
                drType,
                crType,
                ibStatus,
                netAmountBal,
                invoiceFileIb,
                reasonId,
                amtTypeId,
                dopaAmtId,
                drCrAmtFlag,
                dopAmtJSONData
            )
            response.await()
        }

    }

    /**
     * Overload of the call above. It adds order_id and sender_merchant_id, sends the document as
     * an optional file part docFile instead of the imageFileUrl text field, and lets the last five
     * fields be null. Nulls are passed on unchanged.
     */
    suspend fun requestToSyncCashTransferMM(
        order_id: RequestBody,
        slug: RequestBody,
        merchantId: RequestBody,
        sender_merchant_id: RequestBody,
        parentMerchantId: RequestBody,
        amount: RequestBody,
        currentDate: RequestBody,
        date: RequestBody,
        transactionStatus: RequestBody,
        rahebarId: RequestBody,
        remark: RequestBody,
        receiverRahebarId: RequestBody,
        ho_id: RequestBody,
        docFile: MultipartBody.Part?,
        paymentModeId: RequestBody,
        drAccountHeadId: RequestBody,
        crAccountHeadId: RequestBody,
        makerRemark: RequestBody,
        accountHeadId: RequestBody,
        drType: RequestBody,
        crType: RequestBody,
        ibStatus: RequestBody,
        netAmountBal: RequestBody,
        invoiceFileIb: List<MultipartBody.Part>,
        reasonId: RequestBody?,
        amtTypeId: RequestBody?,
        dopaAmtId: RequestBody?,
        drCrAmtFlag: RequestBody?,
        dopAmtJSONData: RequestBody?
    ): AppResponse<User> {

        return withContext(Dispatchers.IO) {
            // Arguments are positional and nearly all share the RequestBody type, so swapping two
            // still compiles but sends values under the wrong fields. Keep this order matching the
            // parameter list of requestToSyncDataCashTransferMMAsync.
            val response = networkRequest.requestToSyncDataCashTransferMMAsync(
                order_id,
                slug,
                merchantId,
                sender_merchant_id,
                parentMerchantId,
                amount,
                currentDate,
                date,
                transactionStatus,
                rahebarId,
                remark,
                receiverRahebarId,
                ho_id,
                docFile,
                paymentModeId,
                drAccountHeadId,
                crAccountHeadId,
                makerRemark,
                accountHeadId,
                drType,
                crType,
                ibStatus,
                netAmountBal,
                invoiceFileIb,
                reasonId,
                amtTypeId,
                dopaAmtId,
                drCrAmtFlag,
                dopAmtJSONData

            )
            // Suspends until the response arrives. Any failure raised here reaches the caller,
            // since nothing in this class catches it.
            response.await()
        }

    }

}
