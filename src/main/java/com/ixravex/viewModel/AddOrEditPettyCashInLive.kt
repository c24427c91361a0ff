/*
 * Builds one multipart request from a petty-cash Gullak and its items, then hands the server's
 * answer on. The items are turned into lists that stay aligned by position. The slug and whether
 * any item has a local bill file choose the request. The view model's loading flag is set before
 * the call and cleared on every way out, including exceptions, before the result is applied or the
 * failure is reported.
 */
package com.ixravex.viewModel

import com.ixravex.roomDB.entity.Gullak
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray

/**
 * Sends a petty-cash voucher to the server (CexpPV) with one row per item. A voucher with bills
 * (CexpWB) also carries the payer's type and PAN and the bills' date and number. An item's bill
 * still on the device goes as the file part invoice_file[i]; one already uploaded goes as its URL.
 * The answer is applied by ApplyAddOrEditPettyCashResult, the same for all four requests.
 */
internal class AddOrEditPettyCashInLive(
    val viewModel: PettyCashViewModel,
    val gullak: Gullak,
    val addEdit: Boolean,
    val draftDb: Boolean,
    val transactionStatusSlug: String,
    val oldTransactionStatusSlug: String,
    private val hoId: Int,
    private val deleteAccountHeadId: JSONArray,
    private val netAmountBal: Float,
    private val isRegister: Int,
    private val supplierTypeId: Int,
    private val gst: String
) {
    /**
     * Every scalar goes as a text/plain part of its toString(): a Float 12.5 becomes "12.5" and
     * the JSONArray becomes its JSON text.
     */
    private fun body(value: Any): RequestBody = value.toString().toRequestBody("text/plain".toMediaTypeOrNull())

    /**
     * Suspends during the network call, so the caller must run it inside a coroutine.
     */
    suspend operator fun invoke() {
        // Any Throwable, including one thrown by the request, lands in the catch below.
        try {
            // With no items, every list below is empty, withFiles is false and an image-URL
            // request is sent.
            val items = gullak.petty_cash_items
            // docImageList holds only the file parts. imageFileUrl and imageFileType get one entry
            // per item, so index i in each of them matches item i.
            val docImageList = ArrayList<MultipartBody.Part>()
            val imageFileUrl = ArrayList<String>()
            val imageFileType = ArrayList<Int>()
            // Example: items holding a local a.jpg, an uploaded URL and an empty path give one
            // part invoice_file[0], urls ["", URL, ""] and types [1, 0, 0].
            for ((i, item) in items.withIndex()) {
                // An empty path or a URL still makes a File object; the isFile test below decides
                // whether it is sent as a local file.
                val file = File(item.invoice_file)
                // Only a non-empty path naming an existing file counts as local; anything else
                // falls to the URL branch.
                if (item.invoice_file.isNotEmpty() && file.isFile) {
                    docImageList.add(MultipartBody.Part.createFormData("invoice_file[$i]", file.name,
                        file.asRequestBody((if (file.name.endsWith(".pdf")) "application/pdf" else "image/*").toMediaTypeOrNull())))
                    // An empty URL keeps this list aligned with the items while the file travels
                    // as a part.
                    imageFileUrl.add("")
                    imageFileType.add(1)
                } else {
                    // The stored value is sent as it stands, which may be an empty string when the
                    // item has no bill.
                    imageFileUrl.add(item.invoice_file)
                    imageFileType.add(0)
                }
            }
            // Each list below takes one field per item, in item order, so all lists line up with
            // imageFileUrl and imageFileType.
            val accountHeadId = ArrayList(items.map { it.account_head_id })
            // itemListId carries each item's item_title.
            val itemListId = ArrayList(items.map { it.item_title })
            val billNo = ArrayList(items.map { it.bill_no })
            val amount = ArrayList(items.map { it.amount })
            val billDate = ArrayList(items.map { it.bill_date })
            val drAccountHead = ArrayList(items.map { it.dr_account_head })
            val crAccountHead = ArrayList(items.map { it.cr_account_head })
            val drType = ArrayList(items.map { it.dr_type })
            val crType = ArrayList(items.map { it.cr_type })
            val dopAmtJSONData = ArrayList(items.map { it.dop_amt_json_data })
            // A new voucher has no earlier amounts; an edit sends each row's amount as it stands.
            val oldAmount = ArrayList(items.map { if (addEdit) it.amount else 0f })
            // A positive sub_merchant_id wins. With sub 0 and merchant 7 it sends 7; with sub 12
            // it sends 12, while parentMerchantId still carries merchant_id.
            val merchantId = if (gullak.sub_merchant_id > 0) gullak.sub_merchant_id else gullak.merchant_id
            // True when at least one item had a local file. It picks the file-upload request over
            // the image-URL one.
            val withFiles = docImageList.isNotEmpty()
            // The flag is cleared after the call in each of the four branches and in the catch.
            viewModel.setIsLoading(true)
            // An exact, case-sensitive match. Other slugs use the plain requests, which omit
            // userType, payerPAN, billsDate and billsNo.
            if (gullak.slug == "CexpWB") {
                if (withFiles) {
                    // invoiceFileIb and ibFileUrl are always sent empty here, and
                    // deleteAccountHeadId goes as its JSON text.
                    val response = viewModel.networkService.requestToAddOrEditPettyCashWithBill(
                        id = body(gullak.id), slug = body(gullak.slug), hoId = body(hoId), merchantId = body(merchantId),
                        parentMerchantId = body(gullak.merchant_id), status = body(gullak.transaction_id),
                        userType = body(gullak.user_type), payerId = body(gullak.payer_id), payerName = body(gullak.payer_name),
                        payerPAN = body(gullak.payer_pancard), date = body(gullak.expense_date), totalAmount = body(gullak.amount),
                        reasonId = body(gullak.reason_list_id), paymentModeId = body(gullak.payment_mode),
                        makerRemarkId = body(gullak.remark_maker), accountHeadId = accountHeadId, itemListId = itemListId,
                        billNo = billNo, amount = amount, imageFileUrl = imageFileUrl, imageFileType = imageFileType,
                        billDate = billDate, drAccountHead = drAccountHead, crAccountHead = crAccountHead,
                        docImageList = docImageList, drTpye = drType, crType = crType, checkerRemark = body(gullak.remark),
                        deleteAccountHeadId = body(deleteAccountHeadId), rbNetAmountBal = body(netAmountBal),
                        invoiceFileIb = ArrayList(), ibFileUrl = ArrayList(), oldAmount = oldAmount,
                        amtTypeId = body(gullak.amt_type_id), dopaAmtId = body(gullak.dop_amt_id),
                        drCrAmtFlag = body(gullak.dr_cr_amt_flag), dopAmtJSONData = dopAmtJSONData,
                        isRegister = body(isRegister), supplierTypeId = body(supplierTypeId), gst = body(gst),
                        billsDate = body(gullak.bills_date), billsNo = body(gullak.bills_no))
                    // Cleared before the result is applied, so the view's callbacks run with
                    // loading off.
                    viewModel.setIsLoading(false)
                    // A true status applies the answer through ApplyAddOrEditPettyCashResult with
                    // this object's state. Otherwise the server's message and error go to
                    // onFailed.
                    if (response.status) ApplyAddOrEditPettyCashResult(response, this)()
                    else viewModel.pettyCashView.onFailed(response.message, response.error)
                } else {
                    // Here docImageList is always empty because withFiles is false, so only the
                    // URLs and type 0 describe the bills.
                    val response = viewModel.networkService.requestToAddOrEditPettyCashWithBillImageUrl(
                        id = body(gullak.id), slug = body(gullak.slug), hoId = body(hoId), merchantId = body(merchantId),
                        parentMerchantId = body(gullak.merchant_id), status = body(gullak.transaction_id),
                        userType = body(gullak.user_type), payerId = body(gullak.payer_id), payerName = body(gullak.payer_name),
                        payerPAN = body(gullak.payer_pancard), date = body(gullak.expense_date), totalAmount = body(gullak.amount),
                        reasonId = body(gullak.reason_list_id), paymentModeId = body(gullak.payment_mode),
                        makerRemarkId = body(gullak.remark_maker), accountHeadId = accountHeadId, itemListId = itemListId,
                        billNo = billNo, amount = amount, imageFileUrl = imageFileUrl, imageFileType = imageFileType,
                        billDate = billDate, drAccountHead = drAccountHead, crAccountHead = crAccountHead,
                        drType = drType, crType = crType, checkerRemark = body(gullak.remark),
                        deleteAccountHeadId = body(deleteAccountHeadId), rbNetAmountBal = body(netAmountBal),
                        docImageList = docImageList, invoiceFileIb = ArrayList(), ibFileUrl = ArrayList(), oldAmount = oldAmount,
                        amtTypeId = body(gullak.amt_type_id), dopaAmtId = body(gullak.dop_amt_id),
                        drCrAmtFlag = body(gullak.dr_cr_amt_flag), dopAmtJSONData = dopAmtJSONData,
                        isRegister = body(isRegister), supplierTypeId = body(supplierTypeId), gst = body(gst),
                        billsDate = body(gullak.bills_date), billsNo = body(gullak.bills_no))
                    viewModel.setIsLoading(false)
                    if (response.status) ApplyAddOrEditPettyCashResult(response, this)()
                    else viewModel.pettyCashView.onFailed(response.message, response.error)
                }
            } else if (withFiles) {
                // itemListId is copied into an ArrayList<String?> to fit the nullable element type
                // this request is called with.
                val response = viewModel.networkService.requestToAddOrEditPettyCash(
                    id = body(gullak.id), slug = body(gullak.slug), hoId = body(hoId), merchantId = body(merchantId),
                    parentMerchantId = body(gullak.merchant_id), status = body(gullak.transaction_id),
                    date = body(gullak.expense_date), totalAmount = body(gullak.amount), reasonId = body(gullak.reason_list_id),
                    payerId = body(gullak.payer_id), payerName = body(gullak.payer_name),
                    paymentModeId = body(gullak.payment_mode), makerRemarkId = body(gullak.remark_maker),
                    accountHeadId = accountHeadId, itemListId = ArrayList<String?>(itemListId), amount = amount,
                    imageFileUrl = imageFileUrl, imageFileType = imageFileType, drAccountHead = drAccountHead,
                    crAccountHead = crAccountHead, billNo = billNo, billDate = billDate, docImageList = docImageList,
                    drType = drType, crType = crType, checkerRemark = body(gullak.remark),
                    deleteAccountHeadId = body(deleteAccountHeadId), rbNetAmountBal = body(netAmountBal),
                    invoiceFileIb = ArrayList(), ibFileUrl = ArrayList(), oldAmount = oldAmount,
                    amtTypeId = body(gullak.amt_type_id), dopaAmtId = body(gullak.dop_amt_id),
                    drCrAmtFlag = body(gullak.dr_cr_amt_flag), dopAmtJSONData = dopAmtJSONData,
                    isRegister = body(isRegister), supplierTypeId = body(supplierTypeId), gst = body(gst))
                viewModel.setIsLoading(false)
                if (response.status) ApplyAddOrEditPettyCashResult(response, this)()
                else viewModel.pettyCashView.onFailed(response.message, response.error)
            } else {
                // As in the bill branch, docImageList is empty on this path, and bills are
                // referred to only by the URLs in imageFileUrl.
                val response = viewModel.networkService.requestToAddOrEditPettyCashImageUrl(
                    id = body(gullak.id), slug = body(gullak.slug), hoId = body(hoId), merchantId = body(merchantId),
                    parentMerchantId = body(gullak.merchant_id), status = body(gullak.transaction_id),
                    date = body(gullak.expense_date), totalAmount = body(gullak.amount), reasonId = body(gullak.reason_list_id),
                    payerId = body(gullak.payer_id), payerName = body(gullak.payer_name),
                    paymentModeId = body(gullak.payment_mode), makerRemarkId = body(gullak.remark_maker),
                    accountHeadId = accountHeadId, itemListId = ArrayList<String?>(itemListId), amount = amount,
                    imageFileUrl = imageFileUrl, imageFileType = imageFileType, drAccountHead = drAccountHead,
                    crAccountHead = crAccountHead, billNo = billNo, billDate = billDate,
                    drType = drType, crType = crType, checkerRemark = body(gullak.remark),
                    deleteAccountHeadId = body(deleteAccountHeadId), rbNetAmountBal = body(netAmountBal),
                    docImageList = docImageList, invoiceFileIb = ArrayList(), ibFileUrl = ArrayList(), oldAmount = oldAmount,
                    amtTypeId = body(gullak.amt_type_id), dopaAmtId = body(gullak.dop_amt_id),
                    drCrAmtFlag = body(gullak.dr_cr_amt_flag), dopAmtJSONData = dopAmtJSONData,
                    isRegister = body(isRegister), supplierTypeId = body(supplierTypeId), gst = body(gst))
                viewModel.setIsLoading(false)
                if (response.status) ApplyAddOrEditPettyCashResult(response, this)()
                else viewModel.pettyCashView.onFailed(response.message, response.error)
            }
        } catch (e: Throwable) {
            // The exception may come from the request itself, before any branch cleared the flag,
            // so it is reset here too.
            viewModel.setIsLoading(false)
            // Exceptions are passed to the view rather than rethrown, so the caller sees no
            // failure from invoke.
            viewModel.pettyCashView.onHandleException(e, true)
        }
    }
}
