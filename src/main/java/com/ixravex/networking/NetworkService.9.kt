package com.ixravex.networking

import com.ixravex.model.AppResponse
import com.ixravex.roomDB.entity.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody

// Suspending functions that send inter-branch requests (edit IB, add MMM, edit MM)
// on the IO dispatcher and return the awaited responses.
class NetworkService(private val networkRequest: NetworkRequest) {

    /**
     * Sends plain values rather than multipart parts, so imageFileUrl here is a string, not an
     * uploaded file.
     */
    suspend fun requestToEditInterBranchIB(
        order_id: Int,
        slug: String?,
        merchant_id: Int,
        sender_merchant_id: Int,
        status: Int,
        receiver_merchant_id: Int,
        rahebar_id: Int,
        remark: String?,
        total_amount: String?,
        date_of_transfer: String?,
        paymentModeId: Int,
        makerRemark: String?,
        accountHeadId: Int,
        drAccountHeadId: Int,
        crAccountHeadId: Int,
        imageFileUrl: String?,
        drType: String?,
        crType: String?
    ): AppResponse<Any> =
        withContext(Dispatchers.IO) {
            // Arguments are positional and many share a type, so a swapped pair still compiles.
            // Keep this order matched to the NetworkRequest signature. Here sender_merchant_id
            // comes before status, unlike in the two MM calls.
            networkRequest.requestToEditIBWithoutImageAsync(
                order_id,
                slug,
                merchant_id,
                sender_merchant_id,
                status,
                receiver_merchant_id,
                rahebar_id,
                remark,
                total_amount,
                date_of_transfer,
                paymentModeId,
                makerRemark,
                accountHeadId,
                drAccountHeadId,
                crAccountHeadId,
                imageFileUrl,
                drType,
                crType
            ).await()
        }


    /**
     * Every field is an optional multipart body. invoiceFileIb may be null or hold null entries,
     * and both are passed on unchanged.
     */
    suspend fun requestToAddInterBranchMMM(
        order_id: RequestBody?,
        slug: RequestBody?,
        merchant_id: RequestBody?,
        status: RequestBody?,
        sender_merchant_id: RequestBody?,
        receiver_merchant_id: RequestBody?,
        rahebar_id: RequestBody?,
        remark: RequestBody?,
        total_amount: RequestBody?,
        date_of_transfer: RequestBody?,
        receiver_rahebar_id: RequestBody?,
        paymentModeId: RequestBody?,
        makerRemark: RequestBody?,
        accountHeadId: RequestBody?,
        drAccountHeadId: RequestBody?,
        crAccountHeadId: RequestBody?,
        docFile: MultipartBody.Part?,
        drType: RequestBody?,
        crType: RequestBody?,
        ibStatus: RequestBody?,
        netAmountBal: RequestBody?,
        invoiceFileIb: List<MultipartBody.Part?>?,
        reasonId: RequestBody?,
        amtTypeId: RequestBody?,
        dopaAmtId: RequestBody?,
        drCrAmtFlag: RequestBody?,
        dopAmtJSONData: RequestBody?
    ): AppResponse<User> =
        withContext(Dispatchers.IO) {
            // Here status comes before sender_merchant_id, and docFile follows crAccountHeadId.
            // Running on Dispatchers.IO keeps the request off the caller's thread, and the result
            // is only returned once await completes.
            networkRequest.requestToAddMMAsync(
                order_id,
                slug,
                merchant_id,
                status,
                sender_merchant_id,
                receiver_merchant_id,
                rahebar_id, remark,
                total_amount,
                date_of_transfer,
                receiver_rahebar_id,
                paymentModeId,
                makerRemark,
                accountHeadId,
                drAccountHeadId,
                crAccountHeadId,
                docFile,
                drType,
                crType,
                ibStatus,
                netAmountBal,
                invoiceFileIb,
                reasonId,
                amtTypeId,
                dopaAmtId,
                drCrAmtFlag,
                dopAmtJSONData,

                ).await()
        }

    /**
     * Takes the add call's fields plus imageFileUrl and the four rbOld* values, which go at the
     * end of the argument list.
     */
    suspend fun requestToEditInterBranchMM(
        order_id: RequestBody?,
        slug: RequestBody?,
        merchant_id: RequestBody?,
        status: RequestBody?,
        sender_merchant_id: RequestBody?,
        receiver_merchant_id: RequestBody?,
        rahebar_id: RequestBody?,
        remark: RequestBody?,
        total_amount: RequestBody?,
        date_of_transfer: RequestBody?,
        receiver_rahebar_id: RequestBody?,
        paymentModeId: RequestBody?,
        makerRemark: RequestBody?,
        accountHeadId: RequestBody?,
        drAccountHeadId: RequestBody?,
        crAccountHeadId: RequestBody?,
        imageFileUrl: RequestBody?,
        drType: RequestBody?,
        crType: RequestBody?,
        ibStatus: RequestBody?,
        netAmountBal: RequestBody?,
        docFile: MultipartBody.Part?,
        invoiceFileIb: List<MultipartBody.Part?>?,
        reasonId: RequestBody?,
        amtTypeId: RequestBody?,
        dopaAmtId: RequestBody?,
        drCrAmtFlag: RequestBody?,
        dopAmtJSONData: RequestBody?,
        rbOldDrHeadId: RequestBody?,
        rbOldDrHeadName: RequestBody?,
        rbOldCrHeadId: RequestBody?,
        rbOldCrHeadName: RequestBody?
    ): AppResponse<User> =
        withContext(Dispatchers.IO) {
            // docFile follows netAmountBal here, not crAccountHeadId as in the add call. Copying
            // one argument list into the other would shift every later part without a compile
            // error.
            networkRequest.requestToEditMMWithOutImageAsync(
                order_id,
                slug,
                merchant_id,
                status,
                sender_merchant_id,
                receiver_merchant_id,
                rahebar_id, remark,
                total_amount,
                date_of_transfer,
                receiver_rahebar_id,
                paymentModeId,
                makerRemark,
                accountHeadId,
                drAccountHeadId,
                crAccountHeadId,
                imageFileUrl,
                drType,
                crType,
                ibStatus,
                netAmountBal,
                docFile,
                invoiceFileIb,
                reasonId,
                amtTypeId,
                dopaAmtId,
                drCrAmtFlag,
                dopAmtJSONData,
                rbOldDrHeadId,
                rbOldDrHeadName,
                rbOldCrHeadId,
                rbOldCrHeadName,
            ).await()
        }


}
