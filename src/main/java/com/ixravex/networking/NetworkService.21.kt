package com.ixravex.networking

import com.ixravex.model.AppResponse
import com.ixravex.model.Profile
import com.ixravex.roomDB.entity.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody

// Suspend functions that run the network requests on the IO dispatcher and await their results.
class NetworkService(
    private val networkRequest: NetworkRequest
) {

    /**
     * This function request to sync petty cash api call
     */
    suspend fun requestToSyncPettyCash(
        slug: RequestBody,
        merchantId: RequestBody,
        parentMerchantId: RequestBody,
        totalAmount: RequestBody,
        currentDate: RequestBody,
        date: RequestBody,
        transactionStatus: RequestBody,
        reasonListId: RequestBody,
        ho_id: RequestBody,
        accountHeadId: ArrayList<Int>,
        itemListId: ArrayList<String>,
        billNo: ArrayList<String>,
        amount: ArrayList<Float>,
        imageFileUrl: ArrayList<String>,
        imageFileType: ArrayList<Int>,
        docImageList: MutableList<MultipartBody.Part>,
        paymentModeId: RequestBody,
        makerRemarkId: RequestBody,
        drTpye: ArrayList<String>,
        crType: ArrayList<String>,
        drAccountHead: ArrayList<Int>,
        crAccountHead: ArrayList<Int>,
        checkerRemark: RequestBody,
        deleteAccountHeadId: RequestBody,
        rbNetAmountBal: RequestBody,
        invoiceFileIb: List<MultipartBody.Part>,
        oldAmount: ArrayList<Float>,
        amtTypeId: RequestBody,
        dopaAmtId: RequestBody,
        drCrAmtFlag:RequestBody,
        dopAmtJSONData:ArrayList<String>,
        isRegister:RequestBody,
        supplierTypeId:RequestBody,
        gst:RequestBody,
        payerId:RequestBody,
        payerName:RequestBody
    ): AppResponse<User> =
        withContext(Dispatchers.IO) {
            // Arguments are passed by position, and most of them share the type RequestBody, so
            // swapping two of them still compiles but sends each value under the wrong field. Keep
            // this order in step with the parameter order of the matching NetworkRequest method.
            networkRequest.requestToSyncDataCashTransferPettyCashAsync(
                slug,
                merchantId,
                parentMerchantId,
                totalAmount,
                currentDate,
                date,
                transactionStatus,
                reasonListId,
                ho_id,
                accountHeadId,
                itemListId,
                billNo,
                amount,
                imageFileUrl,
                imageFileType,
                docImageList,
                paymentModeId,
                makerRemarkId,
                drTpye,
                crType,
                drAccountHead,
                crAccountHead,
                checkerRemark,
                deleteAccountHeadId,
                rbNetAmountBal,
                invoiceFileIb,
                oldAmount,
                amtTypeId,
                dopaAmtId,
                drCrAmtFlag,
                dopAmtJSONData,
                isRegister,
                supplierTypeId,
                gst,
                payerId,
                payerName
            ).await()
        }

    /**
     * Same call without docImageList (35 parameters instead of 36). The two overloads differ in
     * arity, so Kotlin picks this one whenever a caller passes no document-image parts. Both
     * resolve to a same-named method on NetworkRequest, which must keep both forms.
     */
    suspend fun requestToSyncPettyCash(
        slug: RequestBody,
        merchantId: RequestBody,
        parentMerchantId: RequestBody,
        totalAmount: RequestBody,
        currentDate: RequestBody,
        date: RequestBody,
        transactionStatus: RequestBody,
        reasonListId: RequestBody,
        ho_id: RequestBody,
        accountHeadId: ArrayList<Int>,
        itemListId: ArrayList<String>,
        billNo: ArrayList<String>,
        amount: ArrayList<Float>,
        imageFileUrl: ArrayList<String>,
        imageFileType: ArrayList<Int>,
        paymentModeId: RequestBody,
        makerRemarkId: RequestBody,
        drTpye: ArrayList<String>,
        crType: ArrayList<String>,
        drAccountHead: ArrayList<Int>,
        crAccountHead: ArrayList<Int>,
        checkerRemark: RequestBody,
        deleteAccountHeadId: RequestBody,
        rbNetAmountBal: RequestBody,
        invoiceFileIb: List<MultipartBody.Part>,
        oldAmount: ArrayList<Float>,
        amtTypeId: RequestBody,
        dopaAmtId: RequestBody,
        drCrAmtFlag:RequestBody,
        dopAmtJSONData:ArrayList<String>,
        isRegister:RequestBody,
        supplierTypeId:RequestBody,
        gst:RequestBody,
        payerId:RequestBody,
        payerName:RequestBody
    ): AppResponse<User> =
        withContext(Dispatchers.IO) {
            // The order here matches the overload above with docImageList left out. paymentModeId
            // now sits right after imageFileType.
            networkRequest.requestToSyncDataCashTransferPettyCashAsync(
                slug,
                merchantId,
                parentMerchantId,
                totalAmount,
                currentDate,
                date,
                transactionStatus,
                reasonListId,
                ho_id,
                accountHeadId,
                itemListId,
                billNo,
                amount,
                imageFileUrl,
                imageFileType,
                paymentModeId,
                makerRemarkId,
                drTpye,
                crType,
                drAccountHead,
                crAccountHead,
                checkerRemark,
                deleteAccountHeadId,
                rbNetAmountBal,
                invoiceFileIb,
                oldAmount,
                amtTypeId,
                dopaAmtId,
                drCrAmtFlag,
                dopAmtJSONData,
                isRegister,
                supplierTypeId,
                gst,
                payerId,
                payerName
            ).await()
        }

    /** Change Aliases*/
    suspend fun requestToChangeAliases(
        menuJsonArray: RequestBody,
        aliasIconList: List<MultipartBody.Part?>,
        restoreDefault: RequestBody?
    ): AppResponse<Any> =
        withContext(Dispatchers.IO) {
            // restoreDefault and the entries of aliasIconList may be null. They are handed on
            // unchanged, and no null check is made here.
            networkRequest.requestToChangeAliasesAsync(
                menuJsonArray,
                aliasIconList,
                restoreDefault
            ).await()
        }

    /** Profile */
    suspend fun requestToGetUserProfile(): AppResponse<Profile> {
        // Running on Dispatchers.IO lets callers use this from the main dispatcher. The coroutine
        // suspends while it waits instead of blocking the thread.
        return withContext(Dispatchers.IO) {
            // Nothing here catches a failure from await(), so it reaches the caller as an
            // exception rather than as an AppResponse.
            networkRequest.requestToGetUserProfileAsync().await()
        }

    }

}
