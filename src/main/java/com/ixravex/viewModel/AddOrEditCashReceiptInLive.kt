/*
 * Builds a multipart cash-receipt request from the arguments and the Gullak record, sends it to
 * either the add or the edit endpoint, and reports the outcome to gullakView. Each scalar value is
 * wrapped as a text/plain RequestBody. The document file becomes an "invoice_file" part and, for
 * subscribed users, extra image parts in multiplePics. On a failed response the loading flag is
 * cleared and onFailed is called; on success the response is handed to a result-applying object in
 * a GlobalScope coroutine on the IO dispatcher.
 */
package com.ixravex.viewModel

import android.content.Context
import android.text.TextUtils
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.utils.Utils
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Precondition: when gullak.id is 0 and isSubscribe is 1, docFile must be non-null, because the !!
 * below would throw a NullPointerException that ends up in the catch block. Every failure inside
 * the try, network or otherwise, is reported through the same catch.
 */
suspend fun GullakViewModel.addOrEditCashReceiptInLive(
    id: Int,
    slug: String,
    merchantId: Int,
    subBranchId: Int,
    amount: String,
    receiptDate: String,
    transactionStatusId: Int, reasonForReceiptId: Int, reasonListId: Int,
    hoId: Int,
    paymentModeId: Int,
    gullak: Gullak,
    accountHeadId: Int,
    dopAmtId: Int, dopAmtTypeId: Int, drCrAmtFlag: String, dopJsonAmount: String,
    oldDrHeadId: Int, oldDrHeadName: String, oldCrHeadId: Int, oldCrHeadName: String,
    docFile: File?,
    context: Context,
    isSubscribe: Int, netAmountBal: Float, netBalEdit: String, refundRemark: String, hoSubscribe: Int, netBalance: Int, currentTime: String, subMenuId: Int, branch: Branch, paymentModeSlug: String, userId: Int, oldDate: String, oldTransactionSlug: String, oldAmount: String, draftDb: Boolean, transactionStatusSlug: String
) {

    try {
        // An id of 0 marks a new receipt and goes out as "0"; any other id is sent as its decimal
        // string.
        val idBody: RequestBody = if (id == 0) {
            RequestBody.create("text/plain".toMediaTypeOrNull(), "0")
        } else {
            RequestBody.create(
                "text/plain".toMediaTypeOrNull(),
                id.toString()
            )
        }
        // From here on, each local val shadows the parameter of the same name, so the name refers
        // to the request part and no longer to the raw value.
        val slug = RequestBody.create("text/plain".toMediaTypeOrNull(), slug)
        val merchantId = RequestBody.create(
            "text/plain".toMediaTypeOrNull(),
            merchantId.toString()
        )
        val branchId = RequestBody.create(
            "text/plain".toMediaTypeOrNull(),
            subBranchId.toString()
        )

        val amount = RequestBody.create("text/plain".toMediaTypeOrNull(), amount)

        val receiptDate =
            RequestBody.create("text/plain".toMediaTypeOrNull(), receiptDate)
        val transactionStatusId = RequestBody.create(
            "text/plain".toMediaTypeOrNull(),
            transactionStatusId.toString()
        )

        val reasonForReceiptId = RequestBody.create(
            "text/plain".toMediaTypeOrNull(),
            reasonForReceiptId.toString()
        )
        val reasonListId = RequestBody.create(
            "text/plain".toMediaTypeOrNull(),
            reasonListId.toString()
        )

        val hoId = RequestBody.create(
            "text/plain".toMediaTypeOrNull(),
            hoId.toString()
        )

        val paymentModeId = RequestBody.create(
            "text/plain".toMediaTypeOrNull(),
            paymentModeId.toString()
        )

        // The debit and credit account heads come from the Gullak record, not from the function
        // arguments.
        val drAccountHead = RequestBody.create(
            "text/plain".toMediaTypeOrNull(),
            gullak.dr_account_head.toString()
        )

        val crAccountHead = RequestBody.create(
            "text/plain".toMediaTypeOrNull(),
            gullak.cr_account_head.toString()
        )

        val accountHeadId = RequestBody.create(
            "text/plain".toMediaTypeOrNull(),
            accountHeadId.toString()
        )

        val remarkMaker = RequestBody.create(
            "text/plain".toMediaTypeOrNull(),
            gullak.remark_maker
        )

        val remark = RequestBody.create("text/plain".toMediaTypeOrNull(), gullak.remark)

        val dopAmtId = RequestBody.create(
            "text/plain".toMediaTypeOrNull(), dopAmtId.toString()
        )
        val dopAmtTypeId = RequestBody.create(
            "text/plain".toMediaTypeOrNull(), dopAmtTypeId.toString()
        )
        val drCrAmtFlag = RequestBody.create(
            "text/plain".toMediaTypeOrNull(), drCrAmtFlag
        )
        val dopJsonAmount = RequestBody.create(
            "text/plain".toMediaTypeOrNull(), dopJsonAmount
        )
        val oldDrHeadId = RequestBody.create(
            "text/plain".toMediaTypeOrNull(), oldDrHeadId.toString()
        )
        val oldDrHeadName = RequestBody.create(
            "text/plain".toMediaTypeOrNull(), oldDrHeadName
        )
        val oldCrHeadId = RequestBody.create(
            "text/plain".toMediaTypeOrNull(), oldCrHeadId.toString()
        )
        val oldCrHeadName = RequestBody.create(
            "text/plain".toMediaTypeOrNull(), oldCrHeadName
        )

        val body: MultipartBody.Part
        var invoiceFile: RequestBody
        // With no new file, the invoice_file part is still sent, with an empty filename and empty
        // content, and the text field carries the stored gullak.invoice_file value.
        if (docFile == null) {
            invoiceFile = RequestBody.create("text/plain".toMediaTypeOrNull(), gullak.invoice_file)
            val requestFile = "".toRequestBody("image/*".toMediaTypeOrNull())
            body = MultipartBody.Part.createFormData("invoice_file", "", requestFile)
        } else {
            val requestFile = docFile.asRequestBody("image/*".toMediaTypeOrNull())
            body =
                MultipartBody.Part.createFormData("invoice_file", docFile.name, requestFile)
            invoiceFile = RequestBody.create(
                "text/plain".toMediaTypeOrNull(),
                if (!TextUtils.isEmpty(docFile.absolutePath)) docFile.absolutePath else gullak.invoice_file
            )
        }

        val file = Utils.saveBitmapToFile(context)
        val multiplePics = java.util.ArrayList<MultipartBody.Part>()
        multiplePics.clear()

        // For a new receipt from a subscriber, the file is split into parts by
        // Utils.createMultiPart, and invoiceFile keeps the value set just above.
        if (gullak.id == 0 && isSubscribe == 1) {
            multiplePics.addAll(Utils.createMultiPart(docFile!!))
        } else if (isSubscribe == 1 && !gullak.invoice_file.contains("https") && docFile != null) {

            // docFile is non-null here. The text field is blanked because the images travel
            // in multiplePics.
            multiplePics.addAll(Utils.createMultiPart(docFile))
            invoiceFile = RequestBody.create("text/plain".toMediaTypeOrNull(), "")


        } else {
            // In every other case invoiceFile is reset to the stored gullak.invoice_file,
            // replacing the absolute path set earlier. For example, a non-subscriber with a new
            // file sends the stored value as text while the file content still travels in body.
            invoiceFile = RequestBody.create(
                "text/plain".toMediaTypeOrNull(),
                gullak.invoice_file
            )
        }
        // A new receipt sends the float as text, for example 1250.0f becomes "1250.0"; an existing
        // one sends netBalEdit unchanged.
        val netAmountBal =
            RequestBody.create(
                "text/plain".toMediaTypeOrNull(),
                if (gullak.id == 0) netAmountBal.toString() else netBalEdit
            )
        // The debit and credit types are also taken from the Gullak record.
        val drType = RequestBody.create("text/plain".toMediaTypeOrNull(), gullak.dr_type)
        val crType = RequestBody.create("text/plain".toMediaTypeOrNull(), gullak.cr_type)

        val refundRemark = RequestBody.create(
            "text/plain".toMediaTypeOrNull(),
            refundRemark
        )

        // New receipts, or existing ones with a new document file, go through the add endpoint
        if (isSubscribe == 1 && hoSubscribe == 1 && netBalance == 1 && (id == 0 || id > 0 && (docFile != null && docFile.isFile))
        ) {
            // Worked case: with isSubscribe, hoSubscribe and netBalance all 1, id 7 and an
            // existing docFile, this add call runs; with docFile null, the edit call runs instead.
            // The add call passes no invoiceFile text part and places body before remark, while
            // the edit call places body after netAmountBal, so the argument order must match each
            // endpoint.
            networkService.requestToAddCashReceipt(
                idBody,
                slug,
                merchantId,
                branchId,
                amount,
                receiptDate,
                transactionStatusId,
                hoId,
                paymentModeId, drAccountHead, crAccountHead, remarkMaker, accountHeadId, drType, crType, body, remark, netAmountBal, multiplePics,
                reasonListId,
                dopAmtId,
                dopAmtTypeId,
                drCrAmtFlag,
                dopJsonAmount,
                refundRemark,
                oldDrHeadId,
                oldDrHeadName,
                oldCrHeadId,
                oldCrHeadName
            ).apply {
                // status, error and message are read from the response through the apply receiver.
                // Error 701 and every other code both clear the loading flag and forward the
                // message and code to onFailed.
                if (!status) {
                    if (error == 701) {
                        setIsLoading(false)

                        gullakView.onFailed(message, error)
                    } else {
                        setIsLoading(false)
                        gullakView.onFailed(message, error)
                    }
                } else {
                    // The success handling runs on the IO dispatcher in GlobalScope, outside
                    // any view model scope.
                    GlobalScope.launch(Dispatchers.IO) {
                        // ApplyAddCashReceiptResult is built with the view model and the context
                        // values, then invoked with the response as its argument. On this path the
                        // function does not call onGullakSuccess itself.
                        ApplyAddCashReceiptResult(this@addOrEditCashReceiptInLive, docFile, gullak, gullak.receipt_date,
                            currentTime, subMenuId, branch, paymentModeSlug, userId, oldDate, oldTransactionSlug, oldAmount)(this@apply)
                    }
                }
            }
        } else {

            // The edit endpoint also handles new receipts that fail any of the three subscription
            // checks, so for id 0 it still receives "0" as the id.
            networkService.requestToEditCashReceipt(
                idBody,
                slug,
                merchantId,
                branchId,
                amount,
                receiptDate,
                transactionStatusId,
                hoId,
                invoiceFile, paymentModeId, drAccountHead, crAccountHead, remarkMaker, accountHeadId, drType, crType, remark, netAmountBal, body, multiplePics,
                reasonListId,
                dopAmtId,
                dopAmtTypeId,
                drCrAmtFlag,
                dopJsonAmount,
                refundRemark,
                oldDrHeadId,
                oldDrHeadName,
                oldCrHeadId,
                oldCrHeadName
            ).apply {
                if (!status) {
                    if (error == 701) {
                        setIsLoading(false)

                        gullakView.onFailed(message, error)
                    } else {
                        setIsLoading(false)
                        gullakView.onFailed(message, error)
                    }
                } else {

                    // The launched coroutine runs independently of the code that follows, so
                    // onGullakSuccess below can run before ApplyEditCashReceiptResult has
                    // finished.
                    GlobalScope.launch(Dispatchers.IO) {
                        ApplyEditCashReceiptResult(this@addOrEditCashReceiptInLive, draftDb, gullak,
                            transactionStatusSlug, oldTransactionSlug)(this@apply)
                    }
                    // The merchant id and the updated cash balance come from the response data,
                    // not from the arguments.
                    val merchant_id = data.merchant_id
                    val cash_balance = data.cash_balance

                    // The view receives gullak.receipt_date, not the receiptDate argument, as the
                    // receipt date, along with the caller's context values passed through
                    // unchanged.
                    gullakView.onGullakSuccess(
                        merchant_id,
                        cash_balance,
                        gullak,
                        gullak.receipt_date,
                        false,
                        currentTime,
                        subMenuId,
                        branch,
                        paymentModeSlug,
                        userId,
                        oldDate,
                        oldTransactionSlug,
                        oldAmount,
                        false
                    )
                }
            }
        }

    } catch (e: Throwable) {
        run {
            // The loading flag is cleared before the cancellation check, so a cancelled call also
            // stops the loading indicator.
            setIsLoading(false)
            // CancellationException is rethrown so that coroutine cancellation propagates instead
            // of being reported as an error.
            if (e is CancellationException) throw e

            // Only a positive result from onHandleException triggers onGullakSuccess, called here
            // with zeros, empty strings, false flags and default Gullak and Branch objects as
            // placeholders.
            if (gullakView.onHandleException(e) > 0) {
                gullakView.onGullakSuccess(
                    0,
                    "",
                    Gullak(),
                    "",

                    false,
                    "",
                    0,
                    Branch(),
                    "",
                    0,
                    "",
                    "",
                    "",
                    false
                )
            }
        }
    }

}
