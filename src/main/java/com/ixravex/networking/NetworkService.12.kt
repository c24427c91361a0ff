package com.ixravex.networking

import com.ixravex.model.AppResponse
import com.ixravex.roomDB.entity.AccountHeadCrDr
import com.ixravex.roomDB.entity.AccountHeadCrDrDOP
import com.ixravex.roomDB.entity.HOParentBranch
import com.ixravex.roomDB.entity.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Wraps each Deferred-returning NetworkRequest call in a suspend function. Callers get the
 * AppResponse directly, and any exception the Deferred completes with is rethrown by await() to
 * the caller.
 */
class NetworkService constructor(private val networkRequest: NetworkRequest) {
    suspend fun requestGetAccountHeadAssignment (hoId: Int, merchantId: Int): AppResponse<ArrayList<AccountHeadCrDr>>{
        // The Deferred is created and awaited on Dispatchers.IO, so callers may invoke this from
        // the main dispatcher. The caller stays suspended until the response arrives.
        return withContext(Dispatchers.IO) {
            val deferred = networkRequest.requestGetAccountHeadAssignmentAsync(hoId)
            deferred.await()
        }
    }

    suspend fun requestGetAccountHeadAssignmentDOP (hoId: Int): AppResponse<ArrayList<AccountHeadCrDrDOP>>{
        return withContext(Dispatchers.IO) {
            val deferred = networkRequest.requestGetAccountHeadAssignmentDOPAsync(hoId)
            deferred.await()
        }
    }

    suspend fun requestGetHOParent (hoId: Int): AppResponse<ArrayList<HOParentBranch>>{
        return withContext(Dispatchers.IO) {
            val deferred = networkRequest.requestGetHOParentAsync(hoId)
            deferred.await()
        }
    }


    suspend fun requestToDeleteGullak(slug: String, oderId: Int):AppResponse<User> {
        return withContext(Dispatchers.IO) {
            val deferred = networkRequest.requestToDeleteGullakAsync(slug, oderId)
            deferred.await()
        }
    }

    suspend fun requestToAddOrEditPettyCashWithBill(id:  RequestBody, slug: RequestBody, hoId: RequestBody, merchantId: RequestBody, parentMerchantId: RequestBody, status: RequestBody, userType: RequestBody, payerId: RequestBody,
                                                    payerName: RequestBody, payerPAN: RequestBody, date: RequestBody, totalAmount: RequestBody, reasonId: RequestBody, paymentModeId: RequestBody, makerRemarkId: RequestBody,
                                                    accountHeadId: ArrayList<Int>, itemListId: ArrayList<String>,
                                                    billNo: ArrayList<String>, amount: ArrayList<Float>, imageFileUrl: ArrayList<String>, imageFileType: ArrayList<Int>, billDate: ArrayList<String>, drAccountHead: ArrayList<Int>, crAccountHead: ArrayList<Int>,
                                                    docImageList: MutableList<MultipartBody.Part>, drTpye:  ArrayList<String>, crType: ArrayList<String>, checkerRemark: RequestBody, deleteAccountHeadId: RequestBody, rbNetAmountBal: RequestBody, invoiceFileIb: MutableList<MultipartBody.Part>, ibFileUrl: ArrayList<String>, oldAmount: ArrayList<Float>, amtTypeId: RequestBody, dopaAmtId: RequestBody, drCrAmtFlag: RequestBody, dopAmtJSONData: ArrayList<String>, isRegister: RequestBody,
    supplierTypeId: RequestBody, gst: RequestBody, billsDate: RequestBody, billsNo: RequestBody): AppResponse<User> {
        return withContext(Dispatchers.IO) {
            // Arguments are passed by position, and most are RequestBody. Swapping two of them
            // still compiles but sends a value under the wrong field, so this order must track the
            // requestToAddOrEditPettyCashWithBillAsync signature exactly.
            val deferred = networkRequest.requestToAddOrEditPettyCashWithBillAsync(id, slug, hoId, merchantId, parentMerchantId, status, payerId, payerName, date, totalAmount, reasonId, paymentModeId, makerRemarkId,
                accountHeadId, itemListId, billNo, amount, imageFileUrl, imageFileType, billDate, drAccountHead, crAccountHead,
                docImageList, drTpye, crType, checkerRemark, deleteAccountHeadId, rbNetAmountBal, invoiceFileIb, ibFileUrl, oldAmount, amtTypeId, dopaAmtId, drCrAmtFlag, dopAmtJSONData, isRegister,
                supplierTypeId, gst, billsDate, billsNo)
            deferred.await()
        }
    }


}
