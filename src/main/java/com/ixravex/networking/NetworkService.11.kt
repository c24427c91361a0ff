package com.ixravex.networking

import com.ixravex.model.AppResponse
import com.ixravex.roomDB.entity.AccountHead
import com.ixravex.roomDB.entity.DOP
import com.ixravex.roomDB.entity.Supplier
import com.ixravex.roomDB.entity.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody

// Suspending wrappers that run the network requests for gullak drafts and edits, DOP, supplier
// and account head lookups on the IO dispatcher and return their awaited results.
class NetworkService(private val networkRequest: NetworkRequest) {

    suspend fun requestToAddOrEditGullakDraftAsync(id: Int, slug: String?, merchantId: Int, parentMerchantId: Int, amount: String?, date: String?, transactionStatus: Int,
                                              ho_id: Int, paymentModeId: Int, drAccountHeadId: Int, crAccountHeadId: Int, makerRemark: String?,
                                              accountHeadId: Int,drType: String?,crType:String?,checkerRemark:String?,netAmountBal:String?, reasonId:Int
                                              ,amtTypeId:Int,dopaAmtId:Int,drCrAmtFlag:String?,dopAmtJSONData:String?): AppResponse<User> {

        // The request and its await both run on the IO dispatcher. An exception raised by await
        // reaches the caller unchanged.
        return withContext(Dispatchers.IO) {
            // Plain values are forwarded in the order they are declared.
            networkRequest.requestToAddOrEditGullakDraftAsync(id, slug, merchantId, parentMerchantId, amount, date, transactionStatus,
                    ho_id, paymentModeId, drAccountHeadId, crAccountHeadId, makerRemark, accountHeadId,
                    drType,crType,checkerRemark,netAmountBal,reasonId,amtTypeId,dopaAmtId,drCrAmtFlag,dopAmtJSONData).await()
        }
    }

    /**
     * Every field is an optional multipart body. The doc file and the invoice parts are sent in
     * the same request as the text fields.
     */
    suspend fun requestToEditGullak(id: RequestBody?, slug: RequestBody?, merchantId: RequestBody?, parentMerchantId: RequestBody?, amount: RequestBody?, date: RequestBody?, transactionStatus: RequestBody?,
                                              ho_id: RequestBody?, paymentModeId: RequestBody?, drAccountHeadId: RequestBody?, crAccountHeadId: RequestBody?, makerRemark: RequestBody?,
                                              accountHeadId: RequestBody?,drType: RequestBody?,crType:RequestBody?,imageFileUrl:RequestBody?,checkerRemark:RequestBody?,netAmountBal:RequestBody?,
                                    docFile: MultipartBody.Part?, invoiceFileIb: List<MultipartBody.Part?>?, reasonReceiptId: RequestBody?,amtTypeId: RequestBody?,
                                              dopaAmtId: RequestBody?, drCrAmtFlag: RequestBody?,dopAmtJSONData: RequestBody?, rbRefundRemark:RequestBody?, rbOldDrHeadId:RequestBody?,
                                    rbOldDrHeadName: RequestBody?, rbOldCrHeadId: RequestBody?, rbOldCrHeadName: RequestBody?): AppResponse<User> {

        return withContext(Dispatchers.IO) {
            // Arguments go in a different order than this method declares them. makerRemark is
            // passed after crType, and accountHeadId comes right after crAccountHeadId. Keep this
            // list in step with requestToEditGullakWithoutImageAsync's parameter order, not with
            // the order above.
            networkRequest.requestToEditGullakWithoutImageAsync(id, slug, merchantId, parentMerchantId, amount, date, transactionStatus,
                    ho_id, paymentModeId, drAccountHeadId, crAccountHeadId, accountHeadId,
                    drType,crType,makerRemark,imageFileUrl,checkerRemark,netAmountBal,docFile,invoiceFileIb,reasonReceiptId,
                    amtTypeId,dopaAmtId,drCrAmtFlag,dopAmtJSONData,rbRefundRemark,rbOldDrHeadId,rbOldDrHeadName,rbOldCrHeadId,rbOldCrHeadName).await()
        }
    }

    /**
     * A null slug is forwarded as is. The overload below without a slug calls a separate request
     * instead of passing null.
     */
    suspend fun requestGetDOP(slug: String?): AppResponse<ArrayList<DOP>> {

        return withContext(Dispatchers.IO) {
            networkRequest.requestGetDOPAsync(slug).await()
        }
    }

    suspend fun requestGetDOP(): AppResponse<ArrayList<DOP>> {

        return withContext(Dispatchers.IO) {
            networkRequest.requestGetDOPAsync().await()
        }
    }

    suspend fun requestGetSupplier(): AppResponse<ArrayList<Supplier>> {

        return withContext(Dispatchers.IO) {
            networkRequest.requestGetSupplierAsync().await()
        }
    }

    /**
     * Both ids are forwarded without checks, so zero or negative values reach the request as
     * given.
     */
    suspend fun requestGetAccountHead(hoId:Int,merchantId:Int): AppResponse<ArrayList<AccountHead>> {

        return withContext(Dispatchers.IO) {
            networkRequest.requestGetAccountHeadAsync(hoId,merchantId).await()
        }
    }
}
