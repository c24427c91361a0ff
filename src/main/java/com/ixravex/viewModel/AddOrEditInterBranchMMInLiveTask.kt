/*
 * Builds a multipart request from one inter-branch transfer record, sends it to either the add or
 * the edit endpoint of the view model's network service, and reports the outcome to the view. The
 * constructor only stores its arguments. Then run() turns each value into a text/plain part,
 * builds the invoice file parts, and picks the endpoint from the subscription flags, the record id
 * and the attachment. On success, the add path writes the server's order id and date into gullak
 * before notifying the view. The edit path hands the response to the view model on an IO coroutine
 * and also notifies the view itself, while failures and thrown errors clear the loading flag and
 * go to gullakView.
 */
package com.ixravex.viewModel

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.ixravex.model.AppResponse
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.User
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

/**
 * Holds every input for one add-or-edit submission; run() is a suspend function, so it must be
 * called from a coroutine, and it catches every Throwable itself, so the caller never sees an
 * exception.
 */
internal class AddOrEditInterBranchMMInLiveTask(
viewModel: CashTransferInterBranchViewModel,
id: Int,
slug: String,
ib_status: String,
merchantId: Int,
senderMerchantId: Int,
transactionStatusId: Int,
receiverMerchantId: Int,
rahebarId: Int,
remark: String,
amount: String,
dateOfTransfer: String,
receiverRahebarId: Int,
gullak: Gullak,
reasonListId: Int,
dopAmtId: Int,
dopAmtTypeId: Int,
drCrAmtFlag: String,
dopJsonAmount: String,
oldDrHeadId: Int,
oldDrHeadName: String,
oldCrHeadId: Int,
oldCrHeadName: String,
docFile: File?,
context: Context,
isSubscribe: Int,
netAmountBal: Float,
netBalEdit: String,
hoSubscribe: Int,
netBalance: Int,
currentTime: String,
subMenuId: Int,
branch: Branch,
paymentModeSlug: String,
userId: Int,
oldDate: String,
oldTransactionSlug: String,
oldAmount: String,
draftDb: Boolean,
transactionStatusSlug: String
) {
    /**
     * Supplies networkService, gullakView, setIsLoading and applyAddOrEditInterBranchResult; every
     * result of run() is reported through it.
     */
    private val viewModel: CashTransferInterBranchViewModel
    /**
     * Zero marks a new record: it is sent as "0", and the endpoint choice in run() reads this
     * field.
     */
    private val id: Int
    private val slug: String
    private val ib_status: String
    private val merchantId: Int
    private val senderMerchantId: Int
    private val transactionStatusId: Int
    private val receiverMerchantId: Int
    private val rahebarId: Int
    private val remark: String
    private val amount: String
    private val dateOfTransfer: String
    private val receiverRahebarId: Int
    /**
     * Mutable record whose fields feed several request parts; on add success, its id and
     * date_order are overwritten with the server's values.
     */
    private val gullak: Gullak
    private val reasonListId:Int
    private val dopAmtId:Int
    private val dopAmtTypeId:Int
    private val drCrAmtFlag:String
    private val dopJsonAmount:String
    private val oldDrHeadId:Int
    private val oldDrHeadName:String
    private val oldCrHeadId:Int
    private val oldCrHeadName:String
    /**
     * Optional attachment; whether it is null decides which invoice parts are built and, for an
     * existing record, whether the add endpoint can be chosen.
     */
    private val docFile: File?
    private val context: Context
        /**
         * Compared against 1 both for adding extra document parts and for choosing the add
         * endpoint.
         */
        private val isSubscribe: Int
        /**
         * Sent as net_balance only when gullak.id is 0; otherwise netBalEdit is sent unchanged.
         */
        private val netAmountBal: Float
        private val netBalEdit: String
        private val hoSubscribe: Int
        /**
         * One of three flags that must all equal 1 before the add endpoint is used.
         */
        private val netBalance: Int
        private val currentTime: String
        private val subMenuId: Int
        private val branch: Branch
        private val paymentModeSlug: String
        private val userId: Int
        private val oldDate: String
        private val oldTransactionSlug: String
        private val oldAmount: String
        /**
         * Read only when the edit endpoint succeeds, where it is passed to
         * applyAddOrEditInterBranchResult.
         */
        private val draftDb: Boolean
        private val transactionStatusSlug: String

            /**
             * Constructor parameters are not declared as properties, so this block is the only
             * place the fields are set; each field takes the parameter of the same name.
             */
            init {
                this.viewModel = viewModel
                this.id = id
                this.slug = slug
                this.ib_status = ib_status
                this.merchantId = merchantId
                this.senderMerchantId = senderMerchantId
                this.transactionStatusId = transactionStatusId
                this.receiverMerchantId = receiverMerchantId
                this.rahebarId = rahebarId
                this.amount = amount
                this.dateOfTransfer = dateOfTransfer
                this.receiverRahebarId = receiverRahebarId
                this.remark = remark
                this.gullak = gullak
                this.reasonListId = reasonListId
                this.dopAmtId = dopAmtId
                this.dopAmtTypeId = dopAmtTypeId
                this.drCrAmtFlag = drCrAmtFlag
                this.dopJsonAmount = dopJsonAmount
                this.oldDrHeadId = oldDrHeadId
                this.oldDrHeadName = oldDrHeadName
                this.oldCrHeadId = oldCrHeadId
                this.oldCrHeadName = oldCrHeadName
                this.docFile = docFile
                this.context = context
                this.isSubscribe = isSubscribe
                this.netAmountBal = netAmountBal
                this.netBalEdit = netBalEdit
                this.hoSubscribe = hoSubscribe
                this.netBalance = netBalance
                this.currentTime = currentTime
                this.subMenuId = subMenuId
                this.branch = branch
                this.paymentModeSlug = paymentModeSlug
                this.userId = userId
                this.oldDate = oldDate
                this.oldTransactionSlug = oldTransactionSlug
                this.oldAmount = oldAmount
                this.draftDb = draftDb
                this.transactionStatusSlug = transactionStatusSlug
            }

        /** A new transfer takes the server's order id and date; the view is told it was added. */
        private fun onAddInterBranchSuccess(response: AppResponse<User>) {
            // deleteOnExit only schedules removal for when the VM ends, so the file still exists
            // while the view handles the result.
            docFile?.deleteOnExit()
            // The same gullak instance is passed to the view below, so the view sees the
            // server-assigned id rather than the local one.
            gullak.id = response.data.order_id
            gullak.date_order = response.data.date_order
            // The fifth argument is true here and false on the edit path; this is the only thing
            // in the call that separates an add from an edit.
            viewModel.gullakView.onGullakSuccess(response.data.merchant_id, response.data.cash_balance, gullak, gullak.date_of_transfer,
                true, currentTime, subMenuId, branch, paymentModeSlug, userId, oldDate, oldTransactionSlug, oldAmount, false)
        }

        /**
         * Called on an IO coroutine, so it can still be running when run() reports edit success to
         * the view.
         */
        private fun onEditInterBranchSuccess(response: AppResponse<User>) {
            viewModel.applyAddOrEditInterBranchResult(response, draftDb, gullak, transactionStatusSlug, oldTransactionSlug)
        }

        suspend fun run() {
            try {
                // The local RequestBody shadows the field; from here on, plain names refer to
                // parts, and the field is reached only as this.id. Both branches give the same
                // text for zero, since 0.toString() is "0".
                val id = if (id == 0) {
                    "0".toRequestBody("text/plain".toMediaTypeOrNull())
                } else {
                    id.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                }
                val slug = slug.toRequestBody("text/plain".toMediaTypeOrNull())
                val ib_status = ib_status.toRequestBody("text/plain".toMediaTypeOrNull())
                val merchantId = merchantId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val senderMerchantId =
                    senderMerchantId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val transactionStatusId =
                    transactionStatusId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val receiverMerchantId =
                    receiverMerchantId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val rahebarId =
                    rahebarId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val remark = remark.toRequestBody("text/plain".toMediaTypeOrNull())
                // Produces the same kind of text/plain body as the toRequestBody calls around it.
                val amount = RequestBody.create("text/plain".toMediaTypeOrNull(), amount)
                val dateOfTransfer =
                    dateOfTransfer.toRequestBody("text/plain".toMediaTypeOrNull())
                val receiverRahebarId =
                    receiverRahebarId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val payment_mode = gullak.payment_mode.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val dr_account_head =
                    gullak.dr_account_head.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val cr_account_head =
                    gullak.cr_account_head.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val account_head_id =
                    gullak.account_head_id.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val remark_maker =
                    gullak.remark_maker.toRequestBody("text/plain".toMediaTypeOrNull())
                val reasonListId =
                    reasonListId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val dopAmtId =
                    dopAmtId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val dopAmtTypeId =
                    dopAmtTypeId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val drCrAmtFlag =
                    drCrAmtFlag.toRequestBody("text/plain".toMediaTypeOrNull())
                val dopJsonAmount =
                    dopJsonAmount.toRequestBody("text/plain".toMediaTypeOrNull())
                val oldDrHeadId =
                    oldDrHeadId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val oldDrHeadName =
                    oldDrHeadName.toRequestBody("text/plain".toMediaTypeOrNull())
                val oldCrHeadId =
                    oldCrHeadId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val oldCrHeadName =
                    oldCrHeadName.toRequestBody("text/plain".toMediaTypeOrNull())

                // In only one case does the subscription block below keep the value set here: a
                // new record with isSubscribe 1. Otherwise, that block replaces invoice_file.
                var invoice_file: RequestBody? = null
                var fileToUpload: MultipartBody.Part? = null

                if (docFile != null) {
                    fileToUpload = MultipartBody.Part.createFormData(
                        "invoice_file",
                        docFile.name,
                        docFile.asRequestBody("image/*".toMediaTypeOrNull()))
                    // Falls back to the stored gullak.invoice_file when the absolute path is
                    // empty.
                    invoice_file = (if (!TextUtils.isEmpty(docFile.absolutePath)) {
                        docFile.absolutePath
                    } else {
                        gullak.invoice_file
                    }).toRequestBody("text/plain".toMediaTypeOrNull())

                } else {
                    invoice_file = gullak.invoice_file
                        .toRequestBody("text/plain".toMediaTypeOrNull())
                    // With no attachment, an empty part is still built, so fileToUpload is
                    // non-null in both branches and the !! in both requests cannot fail on it.
                    fileToUpload = MultipartBody.Part.createFormData(
                        "invoice_file",
                        "",
                        "".toRequestBody("image/*".toMediaTypeOrNull()))
                }

                val bitmapFile = Utils.saveBitmapToFile(context)
                // Passed to both endpoints; it stays empty unless one of the subscribed branches
                // below adds parts.
                val fullList = ArrayList<MultipartBody.Part?>()
                fullList.clear()
                // Extra document parts are added only when subscribed. For a new record docFile
                // must be non-null; a null throws here and ends in the catch block.
                if (gullak.id == 0 && isSubscribe == 1) {
                    fullList.addAll(Utils.createMultiPart(docFile!!))
                } else if (isSubscribe == 1 && docFile != null && !gullak.invoice_file.contains("https")) {
                    fullList.addAll(Utils.createMultiPart(docFile!!))
                    invoice_file = "".toRequestBody("text/plain".toMediaTypeOrNull())
                } else {
                    invoice_file = gullak.invoice_file
                        .toRequestBody("text/plain".toMediaTypeOrNull())
                }
                val dr_type = gullak.dr_type.toRequestBody("text/plain".toMediaTypeOrNull())
                val cr_type = gullak.cr_type.toRequestBody("text/plain".toMediaTypeOrNull())
                // A new record sends the Float as text, so 1500f becomes "1500.0"; an existing
                // record sends netBalEdit exactly as given.
                val net_balance = if (gullak.id == 0) {
                    netAmountBal.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                } else {
                    netBalEdit.toRequestBody("text/plain".toMediaTypeOrNull())
                }
                // Uses the add endpoint only when all three flags are 1 and the record is new, or
                // exists and has a new file. For example, flags 1/1/1 with id 5 and no docFile go
                // to edit, and any flag of 0 goes to edit even when id is 0.
                if (isSubscribe == 1 && hoSubscribe == 1 && netBalance == 1 && (this.id == 0 || (this.id > 0 && docFile!=null))) {
                    // This request sends fileToUpload but neither invoice_file nor the old debit
                    // and credit head values.
                    val response = viewModel.networkService.requestToAddInterBranchMMM(
                        id, slug, merchantId, transactionStatusId,
                        senderMerchantId, receiverMerchantId, rahebarId, remark, amount,
                        dateOfTransfer, receiverRahebarId, payment_mode, remark_maker,
                        account_head_id, dr_account_head, cr_account_head,
                        fileToUpload!!, dr_type, cr_type, ib_status, net_balance,fullList,reasonListId,dopAmtId,
                        dopAmtTypeId,drCrAmtFlag,dopJsonAmount
                    )
                    if (response.status) {
                        // The success handler runs on its own coroutine, so run() returns without
                        // waiting for it.
                        GlobalScope.launch(Dispatchers.IO) {
                            onAddInterBranchSuccess(response)
                        }
                    } else {
                        // Every error code ends in the same two calls; code 400 also writes a log
                        // line.
                        if (response.error == 701) {
                            viewModel.setIsLoading(false)
                            viewModel.gullakView.onFailed(response.message, response.error)
                        } else if (response.error == 400) {
                            viewModel.setIsLoading(false)
                            Log.i("ERRROR", "" + response.error)
                            viewModel.gullakView.onFailed(response.message, response.error)
                        } else {
                            viewModel.setIsLoading(false)
                            viewModel.gullakView.onFailed(response.message, response.error)
                        }
                    }
                } else {
                    // Unlike the add request, this one also sends the invoice_file text and the
                    // old debit and credit head ids and names.
                    val response = viewModel.networkService.requestToEditInterBranchMM(
                        id, slug, merchantId, transactionStatusId,
                        senderMerchantId, receiverMerchantId, rahebarId, remark, amount,
                        dateOfTransfer, receiverRahebarId, payment_mode, remark_maker,
                        account_head_id, dr_account_head, cr_account_head,
                        invoice_file, dr_type, cr_type, ib_status, net_balance,fileToUpload!!,fullList,
                        reasonListId,dopAmtId,
                        dopAmtTypeId,drCrAmtFlag,dopJsonAmount,oldDrHeadId,oldDrHeadName,oldCrHeadId,oldCrHeadName)
                    if (response.status) {
                        GlobalScope.launch(Dispatchers.IO) {
                            onEditInterBranchSuccess(response)
                        }
                        // Only the edit path reports success to the view directly. This is called
                        // right after launching onEditInterBranchSuccess, so it may run before
                        // that handler finishes. If response.data is not a User, the implicit cast throws
                        // and the catch block handles it.
                        viewModel.gullakView.onGullakSuccess(
                            response.data.merchant_id,
                            response.data.cash_balance,
                            gullak,
                            gullak.date_of_transfer,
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
                    } else {
                        // Both branches make the same calls, so the view receives the server's
                        // message and error code whatever the code is.
                        if (response.error == 701) {
                            viewModel.setIsLoading(false)
                            viewModel.gullakView.onFailed(response.message, response.error)
                        } else {
                            viewModel.setIsLoading(false)
                            viewModel.gullakView.onFailed(response.message, response.error)
                        }
                    }
                }
            } catch (throwable: Throwable) {
                // Reached by any failure in run(), including network errors and the docFile!! used
                // for a new subscribed record.
                viewModel.setIsLoading(false)
                Log.i("ERRROR", "" + throwable.message)
                // A positive return from onHandleException still triggers the success callback,
                // with merchant id 0, an empty balance and date, and a fresh Gullak.
                if (viewModel.gullakView.onHandleException(throwable) > 0)
                    viewModel.gullakView.onGullakSuccess(0, "", Gullak(), "", false, currentTime, subMenuId, branch, paymentModeSlug, userId, oldDate, oldTransactionSlug, oldAmount, false)
            }
        }
    }
