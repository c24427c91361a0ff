package com.ixravex.networking

import com.ixravex.model.AppResponse
import com.ixravex.roomDB.entity.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Thin wrapper over networkRequest. Each method switches to Dispatchers.IO before awaiting, so it
 * can be called from a main-thread coroutine. Any exception thrown by the await reaches the caller
 * unchanged, and so does cancellation.
 */
class NetworkService(private val networkRequest: NetworkRequest) {

    // Submits a petty cash add/edit request on the IO dispatcher and awaits the response.
    suspend fun requestToAddOrEditPettyCash(
            id: RequestBody,
            slug: RequestBody,
            hoId: RequestBody,
            merchantId: RequestBody,
            parentMerchantId: RequestBody,
            status: RequestBody,
            date: RequestBody,
            totalAmount: RequestBody,
            reasonId: RequestBody,
            payerId: RequestBody,
            payerName: RequestBody,
            paymentModeId: RequestBody,
            makerRemarkId: RequestBody,
            accountHeadId: ArrayList<Int>,
            itemListId: ArrayList<String?>,
            amount: ArrayList<Float>,
            imageFileUrl: ArrayList<String>,
            imageFileType: ArrayList<Int>,
            drAccountHead: ArrayList<Int>,
            crAccountHead: ArrayList<Int>,
            billNo: ArrayList<String>,
            billDate: ArrayList<String>,
            docImageList: List<MultipartBody.Part>,
            drType: ArrayList<String>,
            crType: ArrayList<String>,
            checkerRemark: RequestBody,
            deleteAccountHeadId: RequestBody,
            rbNetAmountBal: RequestBody,
            invoiceFileIb: List<MultipartBody.Part>,
            ibFileUrl: ArrayList<String>,
            oldAmount: ArrayList<Float>,
            amtTypeId: RequestBody,
            dopaAmtId: RequestBody,
            drCrAmtFlag: RequestBody,
            dopAmtJSONData: ArrayList<String>,
            isRegister: RequestBody,
            supplierTypeId: RequestBody,
            gst: RequestBody,
    ): AppResponse<User> = withContext(Dispatchers.IO) {
        // Arguments are passed by position, and many share a type (RequestBody,
        // ArrayList<String>). A swapped pair would still compile but send the wrong field, so this
        // order must match the requestToAddOrEditPettyCashAsync declaration exactly. Here
        // docImageList follows billDate.
        return@withContext networkRequest.requestToAddOrEditPettyCashAsync(
            id, slug, hoId, merchantId, parentMerchantId, status, date, totalAmount, reasonId, payerId, payerName, paymentModeId, makerRemarkId,
            accountHeadId, itemListId, amount, imageFileUrl, imageFileType, drAccountHead, crAccountHead, billNo, billDate,
            docImageList, drType, crType, checkerRemark, deleteAccountHeadId, rbNetAmountBal, invoiceFileIb, ibFileUrl, oldAmount,
            amtTypeId, dopaAmtId, drCrAmtFlag, dopAmtJSONData, isRegister, supplierTypeId, gst
        ).await()
    }

    // Same as requestToAddOrEditPettyCash, for requests that carry image URLs.
    suspend fun requestToAddOrEditPettyCashImageUrl(
            id: RequestBody,
            slug: RequestBody,
            hoId: RequestBody,
            merchantId: RequestBody,
            parentMerchantId: RequestBody,
            status: RequestBody,
            date: RequestBody,
            totalAmount: RequestBody,
            reasonId: RequestBody,
            payerId: RequestBody,
            payerName: RequestBody,
            paymentModeId: RequestBody,
            makerRemarkId: RequestBody,
            accountHeadId: ArrayList<Int>,
            itemListId: ArrayList<String?>,
            amount: ArrayList<Float>,
            imageFileUrl: ArrayList<String>,
            imageFileType: ArrayList<Int>,
            drAccountHead: ArrayList<Int>,
            crAccountHead: ArrayList<Int>,
            billNo: ArrayList<String>,
            billDate: ArrayList<String>,
            drType: ArrayList<String>,
            crType: ArrayList<String>,
            checkerRemark: RequestBody,
            deleteAccountHeadId: RequestBody,
            rbNetAmountBal: RequestBody,
            docImageList: List<MultipartBody.Part>,
            invoiceFileIb: List<MultipartBody.Part>,
            ibFileUrl: ArrayList<String>,
            oldAmount: ArrayList<Float>,
            amtTypeId: RequestBody, dopaAmtId: RequestBody,
            drCrAmtFlag: RequestBody, dopAmtJSONData: ArrayList<String>, isRegister: RequestBody,
            supplierTypeId: RequestBody, gst: RequestBody,
    ): AppResponse<User> = withContext(Dispatchers.IO) {
        // The argument order differs from requestToAddOrEditPettyCash. Here docImageList comes
        // after rbNetAmountBal, not after billDate, matching this method's own parameter list.
        // Keep it aligned with requestToAddOrEditPettyCashImageUrlAsync rather than copying the
        // other call.
        return@withContext networkRequest.requestToAddOrEditPettyCashImageUrlAsync(
            id, slug, hoId, merchantId, parentMerchantId, status, date, totalAmount, reasonId, payerId, payerName, paymentModeId, makerRemarkId,
            accountHeadId, itemListId, amount, imageFileUrl, imageFileType, drAccountHead, crAccountHead, billNo, billDate,
            drType, crType, checkerRemark, deleteAccountHeadId, rbNetAmountBal, docImageList, invoiceFileIb, ibFileUrl, oldAmount,
            amtTypeId, dopaAmtId, drCrAmtFlag, dopAmtJSONData, isRegister, supplierTypeId, gst
        ).await()
    }

}
