package com.ixravex.viewModel

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.utils.Utils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class GullakViewModel  {

    /**
     * Builds text/plain multipart fields from the arguments and the gullak, then calls the add or
     * the edit endpoint. Results are reported only through gullakView callbacks; nothing is
     * returned.
     */
    fun addOrEditGullakInLive(
        id: Int,
        slug: String,
        merchantId: Int,
        subMerchantId: Int,
        amount: String,
        receiptDate: String,
        transactionStatusId: Int,
        hoId: Int,
        reasonListId: Int,
        oldDrHeadId: Int,
        oldDrHeadName: String,
        oldCrHeadId: Int,
        oldCrHeadName: String,
        paymentModeId: Int,
        gullak: Gullak,
        accountHeadId: Int,
        dopAmtId: Int,
        dopAmtTypeId: Int,
        drCrAmtFlag: String,
        dopJsonAmount: String,
        refundRemark: String,
        context: Context,
        docFile: File?,
        isSubscribe: Int,
        netAmountBal: Float,
        netBalEdit: String,
        hoSubscribe: Int,
        netBalance: Int,
        currentTime: String,
        subMenuId: Int,
        branch: Branch?,
        paymentModeSlug: String,
        userId: Int,
        oldDate: String,
        oldTransactionSlug: String,
        oldAmount: String,
        draftDb: Boolean,
        transactionStatusSlug: String?
    ) {
        // Runs on the main dispatcher in GlobalScope, so the request is not cancelled when the
        // calling screen goes away. Any throw inside, including the non-null assertions below,
        // lands in the catch at the end.
        GlobalScope.launch(Dispatchers.Main) {
            try {

                val idPart = (if (id == 0) "0" else id.toString())
                    .toRequestBody("text/plain".toMediaTypeOrNull())
                val slugPart = slug.toRequestBody("text/plain".toMediaTypeOrNull())
                val merchantId =
                    merchantId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val subMerchantPart =
                    subMerchantId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val amountPart = amount.toRequestBody("text/plain".toMediaTypeOrNull())
                val receiptDatePart = receiptDate.toRequestBody("text/plain".toMediaTypeOrNull())
                val transactionStatusPart = transactionStatusId.toString()
                    .toRequestBody("text/plain".toMediaTypeOrNull())

                val hoIdPart =
                    hoId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val reasonListIdPart =
                    reasonListId.toString().toRequestBody("text/plain".toMediaTypeOrNull())

                // The four old head fields are sent only by the edit request.
                var oldDrHeadIdPart =
                    oldDrHeadId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                var oldDrHeadNamePart =
                    oldDrHeadName.toRequestBody("text/plain".toMediaTypeOrNull())

                var oldCrHeadIdPart =
                    oldCrHeadId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                var oldCrHeadNamePart =
                    oldCrHeadName.toRequestBody("text/plain".toMediaTypeOrNull())

                val paymentModePart =
                    paymentModeId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val drAccountHeadPart = gullak.dr_account_head.toString()
                    .toRequestBody("text/plain".toMediaTypeOrNull())
                val crAccountHeadPart = gullak.cr_account_head
                    .toString()
                    .toRequestBody("text/plain".toMediaTypeOrNull())
                val accountHeadIdPart =
                    accountHeadId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val remarkMakerPart =
                    gullak.remark_maker.toRequestBody("text/plain".toMediaTypeOrNull())
                val remarkPart = gullak.remark.toRequestBody("text/plain".toMediaTypeOrNull())

                val dopAmtId =
                    dopAmtId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val dopAmtTypeId =
                    dopAmtTypeId.toString().toRequestBody("text/plain".toMediaTypeOrNull())

                val drCrAmtFlag =
                    drCrAmtFlag.toRequestBody("text/plain".toMediaTypeOrNull())
                val dopJsonAmount =
                    dopJsonAmount.toRequestBody("text/plain".toMediaTypeOrNull())

                val refundRemark =
                    refundRemark.toRequestBody("text/plain".toMediaTypeOrNull())

                var invoiceFile: RequestBody? = null
                var invoiceImageFile: MultipartBody.Part? = null

                val imageFile = Utils.saveBitmapToFile(context)

                if (docFile != null) {
                    invoiceImageFile = MultipartBody.Part.createFormData(
                        "invoice_file", docFile.name,
                        docFile.asRequestBody("image/*".toMediaTypeOrNull())
                    )
                    invoiceFile = (
                        if (!TextUtils.isEmpty(docFile.absolutePath)) {
                            docFile.absolutePath
                        } else {
                            gullak.invoice_file
                        }
                    ).toRequestBody("text/plain".toMediaTypeOrNull())
                } else {
                    // If docFile is null and invoice_file is empty, both invoice parts stay null.
                    // The invoiceImageFile assertion then throws on the add path, and so does the
                    // invoiceFile assertion on the edit path.
                    if (!TextUtils.isEmpty(gullak.invoice_file)) {
                        invoiceFile = gullak.invoice_file
                            .toRequestBody("text/plain".toMediaTypeOrNull())
                        // An empty, unnamed "invoice_file" part keeps the field present in the
                        // request when only a stored path exists.
                        invoiceImageFile = MultipartBody.Part.createFormData(
                            "invoice_file", "",
                            "".toRequestBody("image/*".toMediaTypeOrNull())
                        )
                    }
                }

                val multiPartList = ArrayList<MultipartBody.Part>()
                multiPartList.clear()

                if (gullak.id == 0 && isSubscribe == 1) {
                    // For a new entry with a subscription, docFile must be non-null; otherwise the
                    // assertion throws and the error goes through onHandleException.
                    multiPartList.addAll(Utils.createMultiPart(docFile!!))
                } else {
                    // This check replaces the invoiceFile set above. A stored invoice_file without
                    // "https" counts as a local file, so the document is uploaded again and the
                    // text field is sent empty. A remote URL, or no subscription, is sent back
                    // unchanged.
                    if (isSubscribe == 1 && !gullak.invoice_file.contains("https")) {
                        multiPartList.addAll(Utils.createMultiPart(docFile!!))
                        invoiceFile = "".toRequestBody("text/plain".toMediaTypeOrNull())
                    } else {
                        invoiceFile = gullak.invoice_file
                            .toRequestBody("text/plain".toMediaTypeOrNull())
                    }
                }

                val drType =
                    gullak.dr_type.toRequestBody("text/plain".toMediaTypeOrNull())
                val crType =
                    gullak.cr_type.toRequestBody("text/plain".toMediaTypeOrNull())
                // A new entry sends the float balance as text, so 1500f becomes "1500.0". An
                // existing entry sends netBalEdit exactly as given.
                val netBalancePart = (
                    if ((gullak.id == 0)) netAmountBal.toString() else netBalEdit
                ).toRequestBody("text/plain".toMediaTypeOrNull())

                // a new entry, or an existing one with a new document file, is added; anything else is edited
                if (isSubscribe == 1 && hoSubscribe == 1 && netBalance == 1 &&
                    (id == 0 || (id > 0 && docFile != null && docFile.isFile))
                ) {
                    Log.i("cbMode3", "add")
                    // The add request carries no separate invoiceFile text part; only
                    // invoiceImageFile and multiPartList hold the document.
                    val addGullakResponse = networkService.requestToAddGullak(
                        idPart,
                        slugPart,
                        merchantId,
                        subMerchantPart,
                        amountPart,
                        receiptDatePart,
                        transactionStatusPart,
                        hoIdPart,
                        paymentModePart,
                        drAccountHeadPart,
                        crAccountHeadPart,
                        remarkMakerPart,
                        accountHeadIdPart,
                        drType,
                        crType,
                        invoiceImageFile!!,
                        remarkPart,
                        netBalancePart,
                        multiPartList,
                        reasonListIdPart,
                        dopAmtId,
                        dopAmtTypeId,
                        drCrAmtFlag,
                        dopJsonAmount,
                        refundRemark
                    )
                    if (addGullakResponse.getStatus()) {
                        // Success callbacks run on the IO dispatcher, unlike the failure
                        // callbacks, which stay on Main. onSuccessSendMoneyResponse must switch
                        // threads itself before touching views.
                        GlobalScope.launch(Dispatchers.IO) {
                            // This block now runs on a background thread
                            Log.i("cbMode3", "true")
                            gullakView.onSuccessSendMoneyResponse(
                                addGullakResponse,
                                slug,
                                id.toString(),
                                amount,
                                paymentModeSlug,
                                receiptDate,
                                draftDb
                            )
                            Log.i("dataIs", "" + addGullakResponse)
                        }
                    } else if (addGullakResponse.getError() == 701) {
                        // Each failure clears the loading state before passing the server message
                        // and error code to the view.
                        setIsLoading(false)
                        gullakView.onFailed(
                            addGullakResponse.getMessage(),
                            addGullakResponse.getError()
                        )
                    } else {
                        setIsLoading(false)
                        gullakView.onFailed(
                            addGullakResponse.getMessage(),
                            addGullakResponse.getError()
                        )
                    }
                } else {
                    // The edit request needs invoiceFile and invoiceImageFile to be non-null, and
                    // it also carries the old debit and credit head values.
                    val editGullakResponse = networkService.requestToEditGullak(
                        idPart,
                        slugPart,
                        merchantId,
                        subMerchantPart,
                        amountPart,
                        receiptDatePart,
                        transactionStatusPart,
                        hoIdPart,
                        paymentModePart,
                        drAccountHeadPart,
                        crAccountHeadPart,
                        remarkMakerPart,
                        accountHeadIdPart,
                        drType,
                        crType,
                        invoiceFile!!,
                        remarkPart,
                        netBalancePart,
                        invoiceImageFile!!,
                        multiPartList,
                        reasonListIdPart,
                        dopAmtId,
                        dopAmtTypeId,
                        drCrAmtFlag,
                        dopJsonAmount,
                        refundRemark,
                        oldDrHeadIdPart,
                        oldDrHeadNamePart,
                        oldCrHeadIdPart,
                        oldCrHeadNamePart
                    )

                    if (editGullakResponse.getStatus()) {
                        // Same threading as the add path: success is reported from the IO
                        // dispatcher.
                        GlobalScope.launch(Dispatchers.IO) {
                            // This block now runs on a background thread
                            Log.i("cbMode3", "true")
                            gullakView.onSuccessSendMoneyResponse(
                                editGullakResponse,
                                slug,
                                id.toString(),
                                amount,
                                paymentModeSlug,
                                receiptDate,
                                draftDb
                            )
                            Log.i("dataIs", "" + editGullakResponse)
                        }
                    } else if (editGullakResponse.getError() == 701) {
                        setIsLoading(false)
                        gullakView.onFailed(
                            editGullakResponse.getMessage(),
                            editGullakResponse.getError()
                        )
                    } else {
                        gullakView.onFailed(
                            editGullakResponse.getMessage(),
                            editGullakResponse.getError()
                        )
                    }
                }
            } catch (throwable: Throwable) {
                // Both onHandleException overloads are called, first without and then with the
                // flag.
                setIsLoading(false)
                gullakView.onHandleException(throwable)
                gullakView.onHandleException(throwable, true)
            }
        }
    }

}
