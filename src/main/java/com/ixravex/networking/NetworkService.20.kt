package com.ixravex.networking

import com.ixravex.model.AppResponse
import com.ixravex.roomDB.entity.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody

// Suspending helpers that send the petty cash with bill sync request on the IO dispatcher
// and return its response.
class NetworkService private constructor(
    private val networkRequest: NetworkRequest

) {

    /**
     * Overload for syncs that send document images in docImageList as well as invoice parts in
     * invoiceFileIb. The call runs on the IO dispatcher and suspends until the awaited result
     * arrives. A failure from await is rethrown to the caller.
     */
    suspend fun requestToSyncPettyCashWithBill(
        slug: RequestBody,
        merchantId: RequestBody,
        parentMerchantId: RequestBody,
        totalAmount: RequestBody,
        currentDate: RequestBody,
        date: RequestBody,
        transactionStatus: RequestBody,
        reasonListId: RequestBody,
        ho_id: RequestBody,
        userType: RequestBody,
        payerId: RequestBody,
        payerName: RequestBody,
        payerPANCard: RequestBody,
        accountHeadId: ArrayList<Int>,
        itemListId: ArrayList<String>,
        billNo: ArrayList<String>,
        amount: ArrayList<Float>,
        imageFileUrl: ArrayList<String>,
        imageFileType: ArrayList<Int>,
        docImageList: List<MultipartBody.Part>,
        paymentModeId: RequestBody,
        makerRemarkId: RequestBody,
        drTpye: java.util.ArrayList<String>,
        crType: java.util.ArrayList<String>,
        drAccountHead: java.util.ArrayList<Int>,
        crAccountHead: java.util.ArrayList<Int>,
        checkerRemark: RequestBody,
        deleteAccountHeadId: RequestBody,
        rbNetAmountBal: RequestBody,
        invoiceFileIb: List<MultipartBody.Part>,
        oldAmount: ArrayList<Float>,
        amtTypeId: RequestBody,
        dopaAmtId: RequestBody,
        drCrAmtFlag: RequestBody,
        dopAmtJSONData: java.util.ArrayList<String>,
        isRegister: RequestBody,
        supplierTypeId: RequestBody,
        gst: RequestBody
    ): AppResponse<User> = withContext(Dispatchers.IO) {
        // Arguments are passed by position, and most share the RequestBody type, so their order
        // must exactly match the parameters of the NetworkRequest call. A swap still compiles but
        // sends a value under the wrong field.
        networkRequest.requestToSyncDataCashTransferPettyCashWithBillAsync(
            slug, merchantId, parentMerchantId, totalAmount,currentDate, date, transactionStatus, reasonListId, ho_id, userType, payerId,
            payerName,payerPANCard, accountHeadId, itemListId, billNo, amount, imageFileUrl, imageFileType, docImageList,paymentModeId,makerRemarkId,drTpye,crType,
            drAccountHead,crAccountHead,checkerRemark,deleteAccountHeadId,rbNetAmountBal, invoiceFileIb, oldAmount, amtTypeId,dopaAmtId,drCrAmtFlag,dopAmtJSONData,isRegister,supplierTypeId
            ,gst
        ).await()
    }
    /**
     * Same request without docImageList, so invoiceFileIb is the only file part list. When a field
     * is added or removed, both overloads and both calls need the same change.
     */
    suspend fun requestToSyncPettyCashWithBill(
        slug: RequestBody,
        merchantId: RequestBody,
        parentMerchantId: RequestBody,
        totalAmount: RequestBody,
        currentDate: RequestBody,
        date: RequestBody,
        transactionStatus: RequestBody,
        reasonListId: RequestBody,
        ho_id: RequestBody,
        userType: RequestBody,
        payerId: RequestBody,
        payerName: RequestBody,
        payerPANCard: RequestBody,
        accountHeadId: ArrayList<Int>,
        itemListId: ArrayList<String>,
        billNo: ArrayList<String>,
        amount: ArrayList<Float>,
        imageFileUrl: ArrayList<String>,
        imageFileType: ArrayList<Int>,
        paymentModeId: RequestBody,
        makerRemarkId: RequestBody,
        drTpye: java.util.ArrayList<String>,
        crType: java.util.ArrayList<String>,
        drAccountHead: java.util.ArrayList<Int>,
        crAccountHead: java.util.ArrayList<Int>,
        checkerRemark: RequestBody,
        deleteAccountHeadId: RequestBody,
        rbNetAmountBal: RequestBody,
        invoiceFileIb: List<MultipartBody.Part>,
        oldAmount: ArrayList<Float>,
        amtTypeId: RequestBody,
        dopaAmtId: RequestBody,
        drCrAmtFlag: RequestBody,
        dopAmtJSONData: java.util.ArrayList<String>,
        isRegister: RequestBody,
        supplierTypeId: RequestBody,
        gst: RequestBody
    ): AppResponse<User> = withContext(Dispatchers.IO) {
        // docImageList is left out here, so this resolves to the NetworkRequest overload that
        // lacks it. The remaining order must match the call above.
        networkRequest.requestToSyncDataCashTransferPettyCashWithBillAsync(
            slug, merchantId, parentMerchantId, totalAmount,currentDate, date, transactionStatus, reasonListId, ho_id, userType, payerId,
            payerName,payerPANCard, accountHeadId, itemListId, billNo, amount, imageFileUrl, imageFileType,paymentModeId,makerRemarkId,drTpye,crType,
            drAccountHead,crAccountHead,checkerRemark,deleteAccountHeadId,rbNetAmountBal, invoiceFileIb, oldAmount, amtTypeId,dopaAmtId,drCrAmtFlag,dopAmtJSONData,isRegister,supplierTypeId
            ,gst
        ).await()
    }

}
