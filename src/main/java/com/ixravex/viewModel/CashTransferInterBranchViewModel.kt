package com.ixravex.viewModel

import com.ixravex.model.AppResponse
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.User
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Sends an inter-branch entry to the server. The multipart add request is used only when all three
 * flags equal 1. Otherwise the plain edit request is used.
 */
suspend fun CashTransferInterBranchViewModel.addOrEditInterBranchIBInLive(
    id: Int, slug: String, senderMerchantId: Int, transactionStatusId: Int,
    receiverMerchantId: Int, rahebarId: Int, remark: String, total_amount: String, date_of_transfer: String,gullak:Gullak,
    docFile: File?, merchantId:Int, isSubscribe: Int, hoSubscribe: Int, netBalance: Int, draftDb: Boolean
){
    try {
        val merchantIdBody = (if (id == 0) "0" else id.toString()).toRequestBody("text/plain".toMediaTypeOrNull())
        val entryTypeBody = slug.toRequestBody("text/plain".toMediaTypeOrNull())
        val receiverBranchIdBody = senderMerchantId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        val paymentIdBody = transactionStatusId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        val senderBranchIdBody = receiverMerchantId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        val accountHeadBody = rahebarId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        val remarkBody = remark.toRequestBody("text/plain".toMediaTypeOrNull())
        val totalAmountBody = total_amount.toRequestBody("text/plain".toMediaTypeOrNull())
        val dateBody = date_of_transfer.toRequestBody("text/plain".toMediaTypeOrNull())
        val paymentModeBody = gullak.payment_mode.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        val dr_account_headBody = gullak.dr_account_head.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        val cr_account_headBody = gullak.cr_account_head.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        val remark_makerBody = gullak.remark_maker.toRequestBody("text/plain".toMediaTypeOrNull())
        val account_head_idBody = gullak.account_head_id.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        var invoiceImg: MultipartBody.Part? = null
        // The edit request sends a path string, not a file part. It starts as the stored invoice
        // path and becomes the new file's absolute path when one is given.
        var imageInLocal = gullak.invoice_file
        if (docFile != null) {
            val fileBody = docFile.asRequestBody("image/*".toMediaTypeOrNull())
            invoiceImg = MultipartBody.Part.createFormData("invoice_file", docFile.name, fileBody)
            imageInLocal = docFile.absolutePath
        }
        val merchant_id = merchantId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        val dr_type = gullak.dr_type.toRequestBody("text/plain".toMediaTypeOrNull())
        val cr_type = gullak.cr_type.toRequestBody("text/plain".toMediaTypeOrNull())

        var response: AppResponse
        // New entries, or edits that come with a new invoice file, are sent as multipart; anything else goes through the edit request
        if (isSubscribe == 1 && hoSubscribe == 1 && netBalance == 1 &&
            (id == 0 || (id > 0 && docFile != null && docFile.isFile))) {
            // invoiceImg is set only when docFile is non-null, so this call expects a file.
            // Without one, the !! throws and the catch below handles it.
            response = networkService.requestToAddInterBranchIB(
                merchantIdBody,entryTypeBody,merchant_id,receiverBranchIdBody,paymentIdBody,senderBranchIdBody,accountHeadBody,
                remarkBody,totalAmountBody,dateBody,paymentModeBody,remark_makerBody,
                account_head_idBody,dr_account_headBody,cr_account_headBody,invoiceImg!!,dr_type,cr_type)
            // Loading is cleared before the status is checked, so both outcomes hide the
            // indicator.
            setIsLoading(false)
            if (response.status) {
                // deleteOnExit only schedules removal at JVM shutdown, so the file stays readable
                // until then.
                docFile!!.deleteOnExit()
                gullakView.onGullakSuccess(
                    0, "", Gullak(), "", false, "", 0,
                    Branch(), "", 0,"","","", false
                )
            } else {
                gullakView.onFailed(response.message, response.error)
            }
        } else {
            response = networkService.requestToEditInterBranchIB(
                id,slug,merchantId,senderMerchantId,transactionStatusId,receiverMerchantId,rahebarId,remark,
                total_amount,date_of_transfer,gullak.payment_mode,gullak.remark_maker,gullak.account_head_id,gullak.dr_account_head,
                gullak.cr_account_head,imageInLocal,gullak.dr_type, gullak.cr_type)
            setIsLoading(false)
            if (response.status) {
                // Draft removal runs on the IO dispatcher and is not awaited, so onGullakSuccess
                // can run before the row is deleted.
                GlobalScope.launch(Dispatchers.IO) {
                    if (draftDb) {
                        dbHelper.deleteGullakData(gullak)
                    }
                }
                gullakView.onGullakSuccess(
                    0, "", Gullak(), "", false, "", 0,
                    Branch(), "", 0,"","","", false
                )
            } else {
                gullakView.onFailed(response.message, response.error)
            }
        }
    } catch (t: Throwable) {
        // Any Throwable, including network and parse errors, clears loading here.
        setIsLoading(false)
        val code = gullakView.onHandleException(t)
        // A positive code from onHandleException gets the same empty success callback as a normal
        // completion.
        if (code > 0) {
            gullakView.onGullakSuccess(
                0, "", Gullak(), "", false, "", 0,
                Branch(), "", 0,"","","", false
            )
        }
    }
}

/**
 * response.data must be a User, or each cast throws ClassCastException.
 */
fun CashTransferInterBranchViewModel.onInterBranchMMEdited(
    response: AppResponse,
    docFile: File?,
    gullak: Gullak,
    currentTime: String,
    subMenuId: Int,
    branch: Branch,
    paymentModeSlug: String,
    userId: Int,
    oldAmount: String,
    oldDate: String,
    oldTransactionSlug: String
) {
    docFile!!.deleteOnExit()
    // The server's order_id and date_order replace the entry's local values before it is passed
    // on.
    gullak.id = (response.data as User).order_id
    gullak.date_order = (response.data as User).date_order
    gullakView.onGullakSuccess(
        (response.data as User).merchant_id,
        (response.data as User).cash_balance, gullak, gullak.date_of_transfer,
        true, currentTime, subMenuId,
        branch, paymentModeSlug, userId, oldDate, oldTransactionSlug,oldAmount, false
    )
}
