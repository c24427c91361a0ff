package com.ixravex.networking

import com.ixravex.model.AppResponse
import com.ixravex.roomDB.entity.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Thin suspend wrapper over NetworkRequest. Each call switches to Dispatchers.IO, so callers may
 * invoke it from the main thread.
 */
class NetworkService(private val networkRequest: NetworkRequest) {

    /**
     * Every field is nullable and passed through as given; this class neither checks nor fills in
     * any of them. invoiceFileIb may be null or empty.
     */
    suspend fun requestToAddCashReceipt(
        id: RequestBody?,
        slug: RequestBody?,
        merchantId: RequestBody?,
        parentMerchantId: RequestBody?,
        amount: RequestBody?,
        date: RequestBody?,
        transactionStatus: RequestBody?,
        ho_id: RequestBody?,
        paymentModeId: RequestBody?,
        drAccountHeadId: RequestBody?,
        crAccountHeadId: RequestBody?,
        makerRemark: RequestBody?,
        accountHeadId: RequestBody?,
        drType: RequestBody?,
        crType: RequestBody?,
        docFile: MultipartBody.Part?,
        checkerRemark: RequestBody?,
        netAmountBal: RequestBody?,
        invoiceFileIb: List<MultipartBody.Part>?,
        reasonListId: RequestBody?,
        amtTypeId: RequestBody?,
        dopaAmtId: RequestBody?,
        drCrAmtFlag: RequestBody?,
        dopAmtJSONData: RequestBody?,
        rbRefundRemark: RequestBody?,
        rbOldDrHeadId: RequestBody?,
        rbOldDrHeadName: RequestBody?,
        rbOldCrHeadId: RequestBody?,
        rbOldCrHeadName: RequestBody?,
    ): AppResponse<User> = withContext(Dispatchers.IO) {
        // Arguments go by position in the same order as this method's parameters. A failure raised
        // by await() reaches the caller unchanged.
        networkRequest.requestToAddCashReceiptAsync(
            id,
            slug,
            merchantId,
            parentMerchantId,
            amount,
            date,
            transactionStatus,
            ho_id,
            paymentModeId,
            drAccountHeadId,
            crAccountHeadId,
            makerRemark,
            accountHeadId,
            drType,
            crType,
            docFile,
            checkerRemark,
            netAmountBal,
            invoiceFileIb,
            reasonListId,
            amtTypeId,
            dopaAmtId,
            drCrAmtFlag,
            dopAmtJSONData,
            rbRefundRemark,
            rbOldDrHeadId,
            rbOldDrHeadName,
            rbOldCrHeadId,
            rbOldCrHeadName,
        ).await()
    }
    /**
     * Takes imageFileUrl in addition to what the add call takes, and places docFile after
     * netAmountBal. Callers must pass by name or follow this order.
     */
    suspend fun requestToEditCashReceipt(
        id: RequestBody?,
        slug: RequestBody?,
        merchantId: RequestBody?,
        parentMerchantId: RequestBody?,
        amount: RequestBody?,
        date: RequestBody?,
        transactionStatus: RequestBody?,
        ho_id: RequestBody?,
        imageFileUrl: RequestBody?,
        paymentModeId: RequestBody?,
        drAccountHeadId: RequestBody?,
        crAccountHeadId: RequestBody?,
        makerRemark: RequestBody?,
        accountHeadId: RequestBody?,
        drType: RequestBody?,
        crType: RequestBody?,
        checkerRemark: RequestBody?,
        netAmountBal: RequestBody?,
        docFile: MultipartBody.Part?,
        invoiceFileIb: List<MultipartBody.Part>?,
        reasonListId: RequestBody?,
        amtTypeId: RequestBody?,
        dopaAmtId: RequestBody?,
        drCrAmtFlag: RequestBody?,
        dopAmtJSONData: RequestBody?,
        rbRefundRemark: RequestBody?,
        rbOldDrHeadId: RequestBody?,
        rbOldDrHeadName: RequestBody?,
        rbOldCrHeadId: RequestBody?,
        rbOldCrHeadName: RequestBody?,

        ): AppResponse<User> = withContext(Dispatchers.IO) {
        // Arguments go by position, so they must follow the order of
        // requestToEditCashReceiptWithoutImageAsync. Here accountHeadId, drType and crType come
        // before makerRemark, unlike this method's own parameter order.
        networkRequest.requestToEditCashReceiptWithoutImageAsync(
            id,
            slug,
            merchantId,
            parentMerchantId,
            amount,
            date,
            transactionStatus,
            ho_id,
            imageFileUrl,
            paymentModeId,
            drAccountHeadId,
            crAccountHeadId,
            accountHeadId,
            drType,
            crType,
            makerRemark,
            checkerRemark,
            netAmountBal,
            docFile,
            invoiceFileIb,
            reasonListId,
            amtTypeId,
            dopaAmtId,
            drCrAmtFlag,
            dopAmtJSONData,
            rbRefundRemark,
            rbOldDrHeadId,
            rbOldDrHeadName,
            rbOldCrHeadId,
            rbOldCrHeadName,
        ).await()
    }

    /**
     * Unlike the cash-receipt calls, this returns AppResponse<Any>, so callers must inspect the
     * payload type themselves.
     */
    suspend fun requestToAddInterBranchIB(

        order_id: RequestBody?,
        slug: RequestBody?,
        merchant_id: RequestBody?,
        sender_merchant_id: RequestBody?,
        status: RequestBody?,
        receiver_merchant_id: RequestBody?,
        rahebar_id: RequestBody?,
        remark: RequestBody?,
        total_amount: RequestBody?,
        date_of_transfer: RequestBody?,
        paymentModeId: RequestBody?,
        makerRemark: RequestBody?,
        accountHeadId: RequestBody?,
        drAccountHeadId: RequestBody?,
        crAccountHeadId: RequestBody?,
        docFile: MultipartBody.Part?,
        drType: RequestBody?,
        crType: RequestBody?

    ): AppResponse<Any> = withContext(Dispatchers.IO) {
        // Positional order matches this method's parameters. The result is returned only after
        // await() completes on the IO dispatcher.
        networkRequest.requestToAddIBAsync(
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
            docFile,
            drType,
            crType,

            ).await()
    }

}
