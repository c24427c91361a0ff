package com.ixravex.networking

import com.ixravex.model.AppResponse
import com.ixravex.roomDB.entity.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody

// Suspending calls that send petty cash add or edit requests, with and without bill
// image URLs, and run each request on the IO dispatcher.
class NetworkService(private val networkRequest: NetworkRequest) {


    /**
     * Sends an add or edit request whose bills refer to image URLs and returns the response as
     * AppResponse<User>. Unlike the method below, it also forwards deleteAccountHeadId. The
     * per-bill lists go out exactly as given: nothing here checks that their lengths match or that
     * they are non-empty.
     */
    suspend fun requestToAddOrEditPettyCashWithBillImageUrl(id: RequestBody,
                                          slug: RequestBody,
                                          hoId: RequestBody,
                                          merchantId: RequestBody,
                                          parentMerchantId: RequestBody,
                                          status: RequestBody,
                                          userType: RequestBody,
                                          payerId: RequestBody,
                                          payerName: RequestBody,
                                          payerPAN: RequestBody,
                                          date: RequestBody,
                                          totalAmount: RequestBody,
                                          reasonId: RequestBody,
                                          paymentModeId: RequestBody,
                                          makerRemarkId: RequestBody,
                                          accountHeadId:ArrayList<Int>,
                                          itemListId: ArrayList<String>,
                                          billNo: ArrayList<String>,
                                          amount: ArrayList<Float>,
                                          imageFileUrl: ArrayList<String> ,
                                          imageFileType: ArrayList<Int>,
                                          billDate: ArrayList<String>,
                                          drAccountHead: ArrayList<Int>,
                                          crAccountHead: ArrayList<Int>,
                                          drType: ArrayList<String>,
                                          crType: ArrayList<String>,
                                          checkerRemark: RequestBody,
                                          deleteAccountHeadId: RequestBody,
                                          rbNetAmountBal:RequestBody,
                                          docImageList: List<MultipartBody.Part>,
                                          invoiceFileIb:List<MultipartBody.Part>,
                                          ibFileUrl:ArrayList<String>,
                                          oldAmount:ArrayList<Float>,
                                          amtTypeId:RequestBody,
                                          dopaAmtId:RequestBody,
                                          drCrAmtFlag:RequestBody,
                                          dopAmtJSONData:ArrayList<String>,
                                          isRegister:RequestBody,
                                          supplierTypeId:RequestBody,
                                          gst:RequestBody): AppResponse<User> =
        withContext(Dispatchers.IO){
            // Arguments are positional, and many share a type (RequestBody, ArrayList<String>,
            // ArrayList<Int>). Swapping two of the same type still compiles but sends values under
            // the wrong fields, so this order must follow the networkRequest signature exactly.
            networkRequest.requestToAddOrEditPettyCashWithBillImageUrlAsync(
                id,
                slug,
                hoId,
                merchantId,
                parentMerchantId,
                status,
                payerId,
                payerName,
                date,
                totalAmount,
                reasonId,
                paymentModeId,
                makerRemarkId,
                accountHeadId,
                itemListId,
                billNo,
                amount,
                imageFileUrl,
                imageFileType,
                billDate,
                drAccountHead,
                crAccountHead,
                drType,
                crType,
                checkerRemark,
                deleteAccountHeadId,
                rbNetAmountBal,
                docImageList,
                invoiceFileIb,
                ibFileUrl,
                oldAmount,
                amtTypeId,
                dopaAmtId,
                drCrAmtFlag,
                dopAmtJSONData,
                isRegister,
                supplierTypeId,
                gst
            ).await()
        }


    /**
     * Sends an add or edit request with bills and returns an untyped AppResponse<Any>. Compared
     * with the URL variant above, it sends no deleteAccountHeadId and adds the two single-value
     * fields billsDate and billsNo. Both methods keep the per-bill lists (billNo, billDate)
     * alongside these single values.
     */
    suspend fun requestToAddOrEditPettyCashWithBill(id: RequestBody,
                                          slug: RequestBody,
                                          hoId: RequestBody,
                                          merchantId: RequestBody,
                                          parentMerchantId: RequestBody,
                                          status: RequestBody,
                                          userType: RequestBody,
                                          payerId: RequestBody,
                                          payerName: RequestBody,
                                          payerPAN: RequestBody,
                                          date: RequestBody,
                                          totalAmount: RequestBody,
                                          reasonId: RequestBody,
                                          paymentModeId: RequestBody,
                                          makerRemarkId: RequestBody,
                                          accountHeadId:ArrayList<Int>,
                                          itemListId: ArrayList<String>,
                                          billNo: ArrayList<String>,
                                          amount: ArrayList<Float>,
                                          imageFileUrl: ArrayList<String> ,
                                          imageFileType: ArrayList<Int>,
                                          billDate: ArrayList<String>,
                                          drAccountHead: ArrayList<Int>,
                                          crAccountHead: ArrayList<Int>,
                                          drType: ArrayList<String>,
                                          crType: ArrayList<String>,
                                          checkerRemark: RequestBody,
                                          rbNetAmountBal:RequestBody,
                                          docImageList: List<MultipartBody.Part>,
                                          invoiceFileIb:List<MultipartBody.Part>,
                                          ibFileUrl:ArrayList<String>,
                                          oldAmount:ArrayList<Float>,
                                          amtTypeId:RequestBody,
                                          dopaAmtId:RequestBody,
                                          drCrAmtFlag:RequestBody,
                                          dopAmtJSONData:ArrayList<String>,
                                          isRegister:RequestBody,
                                          supplierTypeId:RequestBody,
                                          gst:RequestBody,
                                          billsDate:RequestBody,
                                          billsNo:RequestBody): AppResponse<Any> =
        withContext(Dispatchers.IO){
            // Keep this argument order in step with requestToAddOrEditPettyCashWithBillAsync, as
            // with the call above. billsDate and billsNo are the last two arguments and sit after
            // gst.
            networkRequest.requestToAddOrEditPettyCashWithBillAsync(
                id,
                slug,
                hoId,
                merchantId,
                parentMerchantId,
                status,
                payerId,
                payerName,
                date,
                totalAmount,
                reasonId,
                paymentModeId,
                makerRemarkId,
                accountHeadId,
                itemListId,
                billNo,
                amount,
                imageFileUrl,
                imageFileType,
                billDate,
                drAccountHead,
                crAccountHead,
                drType,
                crType,
                checkerRemark,
                rbNetAmountBal,
                docImageList,
                invoiceFileIb,
                ibFileUrl,
                oldAmount,
                amtTypeId,
                dopaAmtId,
                drCrAmtFlag,
                dopAmtJSONData,
                isRegister,
                supplierTypeId,
                gst,
                billsDate,
                billsNo
            ).await()
        }

}
