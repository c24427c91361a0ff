package com.ixravex.networking

import com.ixravex.model.AppResponse
import com.ixravex.roomDB.entity.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Suspend functions that submit cash deposit and gullak requests on the IO
 * dispatcher and return the awaited response.
 */
class NetworkService(var url: String?) {

    /**
     * Built once per instance when it is constructed. If APIClient.getClient returns null for this
     * url, the !! makes construction throw, so no NetworkService exists without a client.
     */
    private val networkRequest = APIClient.getClient(url)!!.create(NetworkRequest::class.java)

    /**
     * Every field is already wrapped as a multipart RequestBody by the caller. docFile is the only
     * optional part and is passed through as is, including null.
     */
    suspend fun requestToAddCashDepositBank(
        id: RequestBody,
        slug: RequestBody,
        merchant_id: RequestBody,
        parent_merchant_id: RequestBody,
        deposit_date: RequestBody,
        amount: RequestBody,
        bankId: RequestBody,
        status: RequestBody,
        ho_id: RequestBody,
        paymentModeId: RequestBody,
        drAccountHeadId: RequestBody,
        crAccountHeadId: RequestBody,
        makerRemark: RequestBody,
        accountHeadId: RequestBody,
        docFile: MultipartBody.Part?,
        drType: RequestBody,
        crType: RequestBody,
        checkerRemark: RequestBody,
        netAmountBal: RequestBody,
        reasonId: RequestBody,
        amtTypeId: RequestBody,
        dopaAmtId: RequestBody,
        drCrAmtFlag: RequestBody,
        dopAmtJSONData: RequestBody
    ): AppResponse<User> {
        // Building the call and awaiting it both run on the IO dispatcher, so callers may invoke
        // this from the main thread. Nothing here catches errors, so a failure raised by await
        // reaches the caller.
        return withContext(Dispatchers.IO) {

            val networkCall =  networkRequest.requestToAddCashInDepositBankAsync(id, slug, merchant_id, parent_merchant_id, deposit_date, amount, bankId,  status, ho_id, paymentModeId, drAccountHeadId, crAccountHeadId, makerRemark, accountHeadId, docFile, drType, crType, checkerRemark, netAmountBal, reasonId, amtTypeId, dopaAmtId, drCrAmtFlag, dopAmtJSONData)

            networkCall.await()
        }
    }

    /**
     * Unlike the add request, this one takes plain values and an existing imageFileUrl rather than
     * a file part. The old debit and credit head ids and names are sent alongside the new ones.
     */
    suspend fun requestToEditCashDepositBank(
        id: Int,
        slug: String,
        merchant_id: Int,
        parent_merchant_id: Int,
        deposit_date: String,
        amount: String,
        bankId: Int,
        status: Int,
        ho_id: Int,
        paymentModeId: Int,
        drAccountHeadId: Int,
        crAccountHeadId: Int,
        makerRemark: String,
        accountHeadId: Int,
        imageFileUrl: String,
        drType: String,
        crType: String,
        checkerRemark: String,
        netAmountBal: String,
        reasonId: Int,
        amtTypeId: Int,
        dopaAmtId: Int,
        drCrAmtFlag: String,
        dopAmtJSONData: String,
        oldDrHeadId: Int,
        oldDrHeadName: String,
        oldCrHeadId: Int,
        oldCrHeadName: String
    ): AppResponse<User> {
        return withContext(Dispatchers.IO) {

            val networkCall =  networkRequest.requestToEditCashInDepositBankWithOutImageAsync(id, slug, merchant_id, parent_merchant_id, deposit_date, amount, bankId,  status, ho_id, paymentModeId, drAccountHeadId, crAccountHeadId, accountHeadId, makerRemark, imageFileUrl, drType, crType, checkerRemark, netAmountBal, reasonId, amtTypeId, dopaAmtId, drCrAmtFlag, dopAmtJSONData, oldDrHeadId, oldDrHeadName, oldCrHeadId, oldCrHeadName)

            networkCall.await()
        }
    }

    /**
     * Both docFile and the invoiceFileIb list are optional and are forwarded unchanged.
     */
    suspend fun requestToAddGullak(
        id: RequestBody,
        slug: RequestBody,
        merchantId: RequestBody,
        parentMerchantId: RequestBody,
        amount: RequestBody,
        date: RequestBody,
        transactionStatus: RequestBody,
        ho_id: RequestBody,
        paymentModeId: RequestBody,
        drAccountHeadId: RequestBody,
        crAccountHeadId: RequestBody,
        makerRemark: RequestBody,
        accountHeadId: RequestBody,
        drType: RequestBody,
        crType: RequestBody,
        docFile: MultipartBody.Part?,
        checkerRemark: RequestBody,
        netAmountBal: RequestBody,
        invoiceFileIb: MutableList<MultipartBody.Part>?,
        reasonId: RequestBody,
        amtTypeId: RequestBody,
        dopaAmtId: RequestBody,
        drCrAmtFlag: RequestBody,
        dopAmtJSONData: RequestBody,
        rbRefundRemark: RequestBody
    ): AppResponse<User> {
        return withContext(Dispatchers.IO) {

            val networkCall =  networkRequest.requestToAddOrEditGullakAsync(id, slug, merchantId, parentMerchantId, amount, date, transactionStatus, ho_id, paymentModeId, drAccountHeadId, crAccountHeadId, makerRemark, accountHeadId, drType, crType, docFile, checkerRemark, netAmountBal, invoiceFileIb, reasonId, amtTypeId, dopaAmtId, drCrAmtFlag, dopAmtJSONData, rbRefundRemark)

            networkCall.await()
        }
    }

}
