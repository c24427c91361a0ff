/*
 * Turns a bank cash deposit form into a stored Gullak row. isValid checks the input.
 * addOrEditCashDepositInDB builds the row from the branch for a new entry, or from the old row for
 * an edit. addInDB or editInDB then adjust local draft balances and monthly cash book rows, and
 * choose between a server upload, a local save or a message. Uploads go through the private
 * addCashDepositInLive, which launches the suspend overload; that overload sends either a
 * multipart add request or a field-based edit request and passes success to result handler
 * objects. A second chain, insertDataInGullak → getTransaction → updateTransactionByOrderId →
 * getMerchantCashDayInOut → insertMerchantCashDayIO, refreshes local rows from the server and,
 * when online, ends in onSuccessUpdate. Most methods launch their own GlobalScope coroutine and
 * answer through gullakView callbacks, so replies can come on IO or main threads; the job field
 * keeps only the latest launch of five of them.
 */
package com.ixravex.viewModel

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixravex.R
import com.ixravex.application.PiggycoinApplication
import com.ixravex.model.DayOfMonth
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.AccountHeadCrDrDOP
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.CashBook
import com.ixravex.roomDB.entity.CashBookOfflineOpenClose
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.MerchantDayCashIO
import com.ixravex.roomDB.entity.PaymentMode
import com.ixravex.roomDB.entity.TransactionStatus
import com.ixravex.roomDB.entity.User
import com.ixravex.uiView.BaseView
import com.ixravex.uiView.GullakView
import com.ixravex.utils.Utils
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import vi.pdfscanner.utils.AppUtility

// Updates the cash balances of a day's open and close records, loads the cash book and
// its day closes, and stores the cash book in the local database.
/**
 * Loads and reloads transaction statuses, and routes a cash bank deposit either to a balance check
 * or straight to saving. Results and errors reach gullakView, which must be set before any call.
 *
 * Keeps the local cash in/out table, cash balances and gullak rows in step, reporting every result
 * through gullakView, which must be set before any call.
 *
 * Keeps local draft and sub-branch cash balances in step with added and edited entries, and syncs
 * transactions fetched from the server.
 */
class CashDepositBankViewModel(val networkService: NetworkService, val dbHelper: DBHelper, baseView: BaseView) : BaseViewModel(networkService, dbHelper, baseView) {
    /**
     * Written only by insertMerchantCashDayIO. It resets the field to 0, adds one per row as it
     * inserts, and compares the total with the list size before reporting success. Because it is a
     * class field rather than a local, a second refresh that starts while the first is still
     * looping works on the same counter.
     */
    var count: Int = 0
    /**
     * Offset sent with requestToGetCashBook. getCashBook stores its startCashBookCount here before
     * launching, and the coroutine reads this field, not the argument. A later call therefore
     * changes the offset any still-running request will read.
     */
    private var startCashBook = 0
    /**
     * Holds the Job of the most recent launch made by getCashBook, getMerchantCashDayInOut,
     * getTransaction, the private addCashDepositInLive or setPastDayViewLimits. Each of those
     * launches overwrites the reference. Coroutines started by the other methods are never stored
     * here.
     */
    var job : Job? = null
    /**
     * Day-first pattern used by isValid to parse both depositeDate and openDate, so both must be
     * dd-MM-yyyy text. SimpleDateFormat is lenient by default, so an out-of-range day such as 32
     * rolls over into the next month instead of failing.
     */
    var sdf: DateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
    var sdfDD: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /**
     * Kotlin's as cast runs once, when the object is built. A baseView that does not implement
     * GullakView throws ClassCastException from the constructor. Every result and error in this
     * class is reported through this reference.
     */
    var gullakView: GullakView = baseView as GullakView

    /**
     * Private writable side of liveDataGullak. Only updateCashDepositBank writes it, and it does
     * so with postValue, so it may be called from any thread.
     */
    private val mutableGullak = MutableLiveData<Gullak>()
    /**
     * Read-only view for observers. They see the latest Gullak posted by updateCashDepositBank,
     * and nothing else in this class changes it.
     */
    val liveDataGullak: LiveData<Gullak> = mutableGullak

    /**
     * Does the server upload for both new and edited deposits. Each scalar is wrapped as a
     * text/plain RequestBody. When all three subscription flags are 1 and the entry is new or
     * brings a real file, a multipart add request is sent; every other case sends a field-based
     * edit request. A success goes to ApplyAddCashDepositResult or ApplyEditCashDepositResult on
     * an IO coroutine. A false status goes to onFailed. Anything thrown ends in the catch at the
     * bottom.
     */
    suspend fun addCashDepositInLive(
        id: Int,
        slug: String,
        parentMerchantId: Int,
        subMerchantId: Int,
        transactionStatusId: Int,
        depositDate: String,
        amount: String,
        hoId: Int,
        bankId: Int,
        gullak: Gullak,
        reasonId: Int,
        dopAmtId: Int,
        dopAmtTypeId: Int,
        drCrAmtFlag: String,
        dopJsonAmount: String,
        oldDrHeadId: Int,
        oldDrHeadName: String,
        oldCrHeadId: Int,
        oldCrHeadName: String,
        docFile: File?,
        netAmountBal: Float,
        netBalEdit: String,
        isSubscribe: Int,
        hoSubscribe: Int,
        netBalance: Int,
        currentTime: String,
        subMenuId: Int,
        branch: Branch,
        paymentModeSlug: String,
        userId: Int,
        oldDate: String, oldTransactionSlug: String, oldAmount: String,
        draftDb: Boolean, transactionStatusSlug: String
    ) {
        // Packs the gullak, file, time, menu, branch, payment mode, user and old-value arguments
        // into one object. It is handed to whichever result handler runs after a successful
        // response, so those values must be captured before the request.
        val state = AddCashDepositInLiveState(this, gullak, docFile, currentTime, subMenuId, branch, paymentModeSlug,
            userId, oldDate, oldTransactionSlug, oldAmount, draftDb, transactionStatusSlug)
        try {
            // Stays null unless docFile is non-null. For id 0, isValid has already demanded a
            // docFile on the addOrEditCashDepositInBank path, which is what the multipart branch's
            // !! relies on.
            var addMultiPart: MultipartBody.Part? = null
            // Both branches give the decimal text of id: 0 gives "0", 57 gives "57".
            val idPart = if (id.toString() == "0") {
                "0"
            } else {
                "" + id
            }
            // Each form field becomes its own text/plain part. Numbers are turned into text by
            // concatenating them with an empty string, so 12 is sent as "12".
            val idBody = idPart.toRequestBody("text/plain".toMediaTypeOrNull())
            val slugBody = slug.toRequestBody("text/plain".toMediaTypeOrNull())

            val parentMerchantIdBody =
                ("" + parentMerchantId).toRequestBody("text/plain".toMediaTypeOrNull())

            val subMerchantIdBody =
                ("" + subMerchantId).toRequestBody("text/plain".toMediaTypeOrNull())

            val transactionStatusIdBody =
                ("" + transactionStatusId).toRequestBody("text/plain".toMediaTypeOrNull())

            val invoiceDateBody = depositDate.toRequestBody("text/plain".toMediaTypeOrNull())

            val invoiceAmountBody = amount.toRequestBody("text/plain".toMediaTypeOrNull())

            val hoIdBody = ("" + hoId).toRequestBody("text/plain".toMediaTypeOrNull())
            val bankIdBody = ("" + bankId).toRequestBody("text/plain".toMediaTypeOrNull())

            // Payment mode, both account heads, maker remark, account head id, remark and the
            // dr/cr types are read from the gullak, not taken as arguments. The caller must have
            // copied the form values into the gullak before this call.
            val paymentModeBody =
                ("" + gullak.payment_mode).toRequestBody("text/plain".toMediaTypeOrNull())

            val drAccountHeadBody =
                ("" + gullak.dr_account_head).toRequestBody("text/plain".toMediaTypeOrNull())

            val crAccountHeadBody =
                ("" + gullak.cr_account_head).toRequestBody("text/plain".toMediaTypeOrNull())

            val remarkMakerBody =
                gullak.remark_maker.toRequestBody("text/plain".toMediaTypeOrNull())

            val accountHeadIdBody =
                ("" + gullak.account_head_id).toRequestBody("text/plain".toMediaTypeOrNull())

            val remarkBody = gullak.remark.toRequestBody("text/plain".toMediaTypeOrNull())

            val reasonIdBody = ("" + reasonId).toRequestBody("text/plain".toMediaTypeOrNull())

            val dopAmtIdBody = ("" + dopAmtId).toRequestBody("text/plain".toMediaTypeOrNull())

            val dopAmtTypeIdBody = ("" + dopAmtTypeId).toRequestBody("text/plain".toMediaTypeOrNull())

            val drCrAmtFlagBody = drCrAmtFlag.toRequestBody("text/plain".toMediaTypeOrNull())

            val dopJsonAmountBody = dopJsonAmount.toRequestBody("text/plain".toMediaTypeOrNull())

            val oldDrHeadIdBody = ("" + oldDrHeadId).toRequestBody("text/plain".toMediaTypeOrNull())

            val oldDrHeadNameBody = oldDrHeadName.toRequestBody("text/plain".toMediaTypeOrNull())

            val oldCrHeadIdBody = ("" + oldCrHeadId).toRequestBody("text/plain".toMediaTypeOrNull())

            val oldCrHeadNameBody = oldCrHeadName.toRequestBody("text/plain".toMediaTypeOrNull())

            val oldInvoicePhoto = if (docFile != null) {
                addMultiPart = MultipartBody.Part.createFormData(
                    "invoice_file",
                    docFile.name,
                    docFile.asRequestBody("image/*".toMediaTypeOrNull())
                )
                docFile.absolutePath.toString()
            } else gullak.invoice_file

            val drTypeBody = gullak.dr_type.toRequestBody("text/plain".toMediaTypeOrNull())

            val crTypeBody = gullak.cr_type.toRequestBody("text/plain".toMediaTypeOrNull())

            // A new entry (gullak.id 0) sends netAmountBal as text, so 1500f becomes "1500.0". An
            // existing entry sends netBalEdit as given: the netAmount worked out in editInDB, or
            // an empty string when the call came from addInDB.
            val netBalanceValue =
                if (gullak.id.toString() == "0") "" + netAmountBal.toString() else netBalEdit

            val netBalanceBody = netBalanceValue.toRequestBody("text/plain".toMediaTypeOrNull())

            // Multipart upload only when subscribed and the entry is new or carries a document file
            if (isSubscribe == 1 && hoSubscribe == 1 && netBalance == 1 && (id == 0 || (id > 0 && docFile != null && docFile.isFile))) {

                // Suspends until the response arrives. Network, parsing and !! failures jump
                // straight to the catch at the bottom, so no partial result reaches the view.
                val responseGullak = networkService.requestToAddCashDepositBank(
                    idBody,
                    slugBody,
                    parentMerchantIdBody,
                    subMerchantIdBody,
                    invoiceDateBody,
                    invoiceAmountBody,
                    bankIdBody,
                    transactionStatusIdBody,
                    hoIdBody,
                    paymentModeBody,
                    drAccountHeadBody,
                    crAccountHeadBody,
                    remarkMakerBody,
                    accountHeadIdBody,
                    addMultiPart!!,
                    drTypeBody,
                    crTypeBody,
                    remarkBody,
                    netBalanceBody,
                    reasonIdBody,
                    dopAmtIdBody, dopAmtTypeIdBody, drCrAmtFlagBody, dopJsonAmountBody
                )

                // The handler's invokeSuspend runs on an IO coroutine, and setIsLoading(false)
                // follows it, so the loader stays on until the handler returns. Unlike the edit
                // branch, this branch makes no onGullakSuccess call itself.
                if (responseGullak.status) {
                    GlobalScope.launch(Dispatchers.IO) {
                        ApplyAddCashDepositResult(responseGullak, state).invokeSuspend()

                        setIsLoading(false)
                    }
                } else {
                    // Error 701 and every other error code take the same two steps: the loader is
                    // cleared, then the message and code go to onFailed.
                    if (responseGullak.error == 701) {
                        setIsLoading(false)
                        gullakView.onFailed(responseGullak.message, responseGullak.error)
                    } else {
                        setIsLoading(false)
                        gullakView.onFailed(responseGullak.message, responseGullak.error)
                    }
                }
            } else {
                // These locals shadow the parameters of the same names, including oldDrHeadId,
                // oldDrHeadName, oldCrHeadId and oldCrHeadName. The edit request therefore sends
                // the gullak's old_* fields, not the arguments the caller passed.
                val payment_mode = gullak.payment_mode
                val dr_account_head = gullak.dr_account_head
                val cr_account_head = gullak.cr_account_head
                val remark_maker = gullak.remark_maker
                val account_head_id = gullak.account_head_id
                val dr_type = gullak.dr_type
                val cr_type = gullak.cr_type
                val remark = gullak.remark
                val oldDrHeadId = gullak.old_dr_head_id
                val oldDrHeadName = gullak.old_dr_head_name
                val oldCrHeadId = gullak.old_cr_head_id
                val oldCrHeadName = gullak.old_cr_head_name

                // The edit path always sends netBalEdit. A new entry lands here when any
                // subscription flag is not 1, and when it comes from addInDB this value is the
                // empty string.
                val netBalanceValue = netBalEdit

                // Field-based request with plain values and the file path as text. It serves edits
                // without a new file, and any entry, new or old, when isSubscribe, hoSubscribe and
                // netBalance are not all 1.
                val editGullak = networkService.requestToEditCashDepositBank(
                    id,
                    slug,
                    parentMerchantId,
                    subMerchantId,
                    depositDate,
                    amount,
                    bankId,
                    transactionStatusId,
                    hoId,
                    payment_mode,
                    dr_account_head,
                    cr_account_head,
                    remark_maker,
                    account_head_id,
                    oldInvoicePhoto,
                    dr_type,
                    cr_type,
                    remark,
                    netBalanceValue,
                    reasonId,
                    dopAmtId, dopAmtTypeId, drCrAmtFlag, dopJsonAmount,
                    oldDrHeadId, oldDrHeadName, oldCrHeadId, oldCrHeadName
                )

                // The edit handler is launched on IO and not awaited, and onGullakSuccess is
                // called right away, so the two can run in either order. merchant_id is parsed
                // with toInt, so non-numeric text throws into the catch below.
                if (editGullak.status) {
                    GlobalScope.launch(Dispatchers.IO) {
                        ApplyEditCashDepositResult(editGullak, state).invokeSuspend()
                    }

                    gullakView.onGullakSuccess(
                        editGullak.data.merchant_id.toInt(),
                        editGullak.data.cash_balance, gullak, gullak.deposit_date,
                        false, currentTime, subMenuId, branch,
                        paymentModeSlug, userId, oldDate, oldTransactionSlug, oldAmount, false
                    )
                } else {
                    if (editGullak.error == 701) {
                        setIsLoading(false)
                        gullakView.onFailed(editGullak.message, editGullak.error)
                    } else {
                        setIsLoading(false)
                        gullakView.onFailed(editGullak.message, editGullak.error)
                    }
                }
            }
        } catch (exp: Throwable) {
            // Catches everything thrown above. When onHandleException returns a positive number,
            // the view still receives onGullakSuccess with merchant id 0, an empty balance string
            // and an empty Gullak, together with the original time, menu, branch and old values.
            setIsLoading(false)
            if (gullakView.onHandleException(exp) > 0) {
                gullakView.onGullakSuccess(
                    0, "", Gullak(), "", false,
                    currentTime, subMenuId, branch, paymentModeSlug, userId,
                    oldDate, oldTransactionSlug, oldAmount, false
                )
            }
        }
    }

    /**
     * Runs on IO and reads the user row, then walks the menus in stored order. If no sub menu has
     * subMenuId, the view gets no callback at all. A menu whose sub_menu list is null throws at
     * the !!, and the catch reports it.
     */
    fun isSubscribeForMenu(userId:Int,subMenuId:Int){
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Reports the net balance flag of the first sub menu matching subMenuId.
                var user =dbHelper.getUser(userId)
                // The label lets the inner break leave both loops. Without it, a later menu
                // holding the same sub_menu_id would report a second time.
                loop@ for (subSub in user.menu){
                    for(sub in subSub.sub_menu!!){
                        if(subMenuId == sub.sub_menu_id){
                            gullakView.onIsSubscribeForMenu( sub.is_net_balance)
                            break@loop
                        }
                    }
                }
            } catch (e: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(e, false)
            }
        }
    }

    /**
     * Loads payment modes for the slug on IO and passes them to the view. The result is cast to
     * ArrayList, so a list of any other implementation throws ClassCastException, which the catch
     * reports.
     */
    fun getPaymentModeFromDB(slug: String){
        GlobalScope.launch(Dispatchers.IO) {
            try {

                val result =  dbHelper.getPaymentModeBySlug(slug)
                setIsLoading(false)
                gullakView.onGetPaymentMode(result as ArrayList<PaymentMode> )
            } catch (e: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(e, false)
            }
        }
    }

    /**
     * Loads the account head assignments for the slug on IO and passes the result to the view
     * unchanged. The loader is cleared before the callback.
     */
    fun getAccountHeadAssignmentFromDB(slug: String){
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val result =  dbHelper.getAccountHeadAssignmentBySlugDOP(slug)
                setIsLoading(false)
                gullakView.onGetAccountHeadAssignmentDOP(result )
            } catch (e: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(e, false)
            }
        }
    }

    /**
     * Turns the loader on the calling thread, then runs the task on IO. Only a thrown error clears
     * the loader here; the normal path leaves that to the task.
     */
    fun getAccountHeadAssignments(slug: String, hoId: Int, merchantId: Int){
        setIsLoading(true)
        // Captured before launch because inside the launch lambda this means the CoroutineScope
        // receiver, not the view model the task needs.
        val viewModel = this
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // A cached row for the slug skips the network; see AccountHeadAssignmentTask.
                AccountHeadAssignmentTask(viewModel, slug, hoId).run()

            } catch (e: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(e, false)
            }
        }
    }

    /**
     * Replaces the whole table: every row is deleted first, then each item is inserted in list
     * order. An empty list leaves the table empty. An insert that throws stops the loop there, and
     * the catch reports it; success gives no callback.
     */
    fun saveAccountHeadAssignmentInDB(arrAccountHead:ArrayList<AccountHeadCrDrDOP>){
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.deleteAccountHeadAssignmentDOP()
                for(i in arrAccountHead){
                    dbHelper.insertAccountHeadAssignmentDOP(i)
                }

            } catch (e: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(e, false)
            }
        }
    }

    /**
     * Saves a new entry on IO. For cash drafts it first updates the month cash book and deducts
     * the draft balance. It then tests connectivity, cb_mode and status to send the entry to the
     * server, store it locally, or show a message. strCodeSubmittedDate receives the caller's
     * oldDate, and oldStatusSlug its oldTransactionSlug.
     */
    private fun addInDB(
        gullak: Gullak,
        docFile: File?,
        oldStatusSlug: String,
        hoId: Int,
        isDraftDB: Boolean,
        isSubscribe: Int,
        ho_subscribe: Int,
        net_balance: Int,
        branch: Branch,
        userId: Int,
        strCodeSubmittedDate: String,
        mCashSubBranch: Int,
        time: String,
        subMenuId: Int,
        cb_mode: Int,
        netAmountBal: Float,
        paymentMode: String,
        transactionStatus: String,
        oldAmount: String
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // An offline draft is stamped with time, subMenuId and dr = amount before it can
                // be stored locally, so the local row carries them.
                if (gullak.status_slug == "draft" && !gullakView.isInternetAvailable()) {
                    gullak.created_at = time
                    gullak.menu_id = subMenuId
                    gullak.dr = gullak.amount
                }

                // Uses the paymentMode argument, while the balance check below reads
                // gullak.payment_modes_slug. Both must say cash for a cash draft to get both the
                // cash book update and the deduction. The empty old amount becomes 0 inside
                // insertCashBookOpenClose.
                if (gullak.status_slug == "draft" && paymentMode == "cash") {
                    gullak.created_at = time
                    gullak.menu_id = subMenuId

                    insertCashBookOpenClose(branch, gullak, userId, "", false, strCodeSubmittedDate)
                }

                // Cash drafts deduct their amount from the draft balance; other cash entries
                // check whether the available cash balance covers the amount.
                val balance: Boolean = if (gullak.payment_modes_slug == "cash") {
                    // A cash draft has its amount deducted from a draft balance. If autoSwipe1 is
                    // 1, or 0 with no sub-merchant, the merchant balance is used. Otherwise the
                    // sub-branch balance is used.
                    if (gullak.status_slug == "draft") {
                        if (gullak.autoSwipe1 == 1)
                            dbHelper.deductDraftBalance(
                                gullak.merchant_id,
                                gullak.user_id,
                                gullak.amount
                            )
                        else if (gullak.autoSwipe1 == 1 && gullak.sub_merchant_id == 0) {
                            dbHelper.deductDraftBalance(
                                gullak.merchant_id,
                                gullak.user_id,
                                gullak.amount
                            )
                        } else if (gullak.autoSwipe1 == 0 && gullak.sub_merchant_id == 0) {
                            dbHelper.deductDraftBalance(
                                gullak.merchant_id,
                                gullak.user_id,
                                gullak.amount
                            )
                        } else {
                            dbHelper.deductSubBranchDraftBalance(
                                gullak.sub_merchant_id,
                                gullak.user_id,
                                gullak.amount
                            )
                        }
                        // A draft never counts as having balance. Drafts pass the online gate
                        // below by their status alone, after their amount has already been
                        // deducted.
                        false
                    } else {
                        // A non-draft cash entry with autoSwipe1 1, or a parent branch, is tested
                        // against the merchant cash balance; every other case uses the sub-branch
                        // cash balance. For example, an amount of 500 against a balance of 450.5
                        // gives false.
                        if (gullak.autoSwipe1 == 1) {
                            dbHelper.getBalance(gullak.merchant_id,gullak.user_id)
                                .cashBalance.toFloat() >= gullak.amount.toFloat()
                        } else {
                            if (branch.parent_branch == 1 && gullak.autoSwipe1 == 0) {
                                dbHelper.getBalance(gullak.merchant_id,gullak.user_id)
                                    .cashBalance.toFloat() >= gullak.amount.toFloat()
                            } else {
                                dbHelper.getSubBranchBalance(gullak.sub_merchant_id,gullak.user_id)
                                    .cashBalance.toFloat() >= gullak.amount.toFloat()
                            }
                        }
                    }
                } else {
                    // Non-cash entries get false. So a non-cash submitted entry that reaches the
                    // online gate gets the not-enough-balance message.
                    false
                }

                // The online path needs a connected device and either cb_mode 1 with status
                // submitted or draft, or status needs-clarity whatever cb_mode is. For example,
                // cb_mode 0, online and submitted skips this branch and is saved locally by the
                // next one.
                if (((cb_mode == 1 && ((gullakView.isInternetAvailable() && gullak.status_slug == "submitted") || gullakView.isInternetAvailable() && gullak.status_slug == "draft")) || (gullakView.isInternetAvailable() && gullak.status_slug == "needs-clarity"))) {
                    // && binds tighter than ||, so this reads (submitted and balance) or draft. A
                    // needs-clarity entry that passed the gate above is neither, so it gets the
                    // balance message.
                    if (gullak.status_slug == "submitted" && balance || gullak.status_slug == "draft") {
                        // Hands off to the private overload, which launches the suspend upload and
                        // returns at once, so this coroutine ends without waiting. The empty
                        // string fills netBalEdit, gullak.status_slug fills oldTransactionSlug,
                        // and the transactionStatus argument fills transactionStatusSlug.
                        addCashDepositInLive(
                            gullak.id,
                            gullak.slug,
                            gullak.merchant_id,
                            gullak.sub_merchant_id,
                            gullak.transaction_id,
                            gullak.deposit_date,
                            gullak.amount,
                            gullak.bank_id,
                            docFile,
                            hoId,
                            isSubscribe,
                            isDraftDB,
                            gullak,
                            ho_subscribe,
                            net_balance,
                            netAmountBal,
                            "",
                            gullak.status_slug,
                            gullak.reason_list_id,
                            gullak.dop_amt_id,
                            gullak.amt_type_id,
                            gullak.dr_cr_amt_flag,
                            gullak.dop_amt_json_data,
                            transactionStatus,
                            time,
                            subMenuId,
                            paymentMode,
                            userId,
                            strCodeSubmittedDate,
                            oldAmount,
                            branch,
                            gullak.old_dr_head_id,
                            gullak.old_dr_head_name,
                            gullak.old_cr_head_id,
                            gullak.old_cr_head_name
                        )
                    } else {
                        setIsLoading(false)
                        gullakView.showMsg(
                            Utils.getMsg("msg_not_enough_balance_save_transaction")
                        )
                    }
                } else if (cb_mode == 0 || gullak.status_slug == "draft") {
                    // Reached offline, with cb_mode 0, or by a draft that failed the online gate.
                    // Id 0 inserts and any other id updates, and the result's text decides whether
                    // success is reported.
                    val id = if (gullak.id == 0)
                        dbHelper.insertGullakData(gullak).toString()
                    else
                        dbHelper.updateGullakData(gullak).toString()

                    if (id.isNotEmpty()) {
                        setIsLoading(false)
                        // The fifth argument is true only when the row was inserted. The empty
                        // Gullak and zero merchant id signal that no server data came back.
                        gullakView.onGullakSuccess(
                            0,
                            "",
                            Gullak(),
                            "",
                            gullak.id == 0,
                            time,
                            subMenuId,
                            branch,
                            paymentMode,
                            userId,
                            strCodeSubmittedDate,
                            oldStatusSlug,
                            oldAmount,
                            false
                        )
                    }
                } else {
                    // What is left is a connected or offline entry with cb_mode other than 0 that
                    // is not a draft and missed the online gate, for example cb_mode 1, offline,
                    // submitted.
                    setIsLoading(false)
                    gullakView.showMsg(Utils.getMsg("no_internet"))
                }
            } catch (throwable: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(throwable, false)
            }
        }
    }

    /**
     * postValue passes the value to the main thread. If it is called several times before that
     * runs, observers receive only the last Gullak.
     */
    fun updateCashDepositBank(gullak: Gullak) {
        mutableGullak.postValue(gullak)
    }

    // Saves an edited cash deposit: adjusts the draft balances for cash payments,
    // then either sends it online or stores it locally.
    private fun editInDB(gullak: Gullak, docFile: File?, oldAmount: String, oldTransactionSlug: String, hoId: Int, draftDb: Boolean, isSubscribe: Int, hoSubscribe: Int, netBalance: Int, branch: Branch, userId: Int, oldDate: String, paymentModeId: Int, currentTime: String, subMenuId: Int, cbMode: Int, netAmountBal: Float, paymentModeSlug: String) {
        // Runs on IO. As passed by addOrEditCashDepositInDB, currentTime here is the old row's
        // created_at and subMenuId is its menu_id, so offline draft stamping keeps the original
        // values.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // netAmount becomes the new net balance text, used later as netBalEdit for the
                // upload. A draft changing status subtracts the full amount: 1000 and 200 give
                // "800.0". Otherwise only the change is applied: with netAmountBal 1000, old 300
                // and new 200 it is "1100.0"; with new 450 it is "850.0"; equal amounts keep
                // "1000.0".
                var netAmount = ""
                var doAddCash = true
                if (oldTransactionSlug == "draft" && gullak.status_slug != oldTransactionSlug) {
                    netAmount = (netAmountBal - gullak.amount.toFloat()).toString() + ""
                } else {
                    if (oldAmount.toFloat() == gullak.amount.toFloat()) {
                        netAmount = netAmountBal.toString() + ""
                    } else if (oldAmount.toFloat() > gullak.amount.toFloat()) {
                        netAmount = (netAmountBal + (oldAmount.toFloat() - gullak.amount.toFloat())).toString() + ""
                    } else if (oldAmount.toFloat() < gullak.amount.toFloat()) {
                        netAmount = (netAmountBal - (gullak.amount.toFloat() - oldAmount.toFloat())).toString() + ""
                    }
                }
                // Same offline stamping as in addInDB: created_at, menu_id and dr are set before a
                // local save.
                if (gullak.status_slug == "draft") {
                    if (!gullakView!!.isInternetAvailable()) {
                        gullak.created_at = currentTime
                        gullak.menu_id = subMenuId
                        gullak.dr = gullak.amount
                    }
                }
                // Month cash book rows are adjusted for a cash draft being edited, or for a cash
                // entry moving out of draft. The old amount and old date go along so a month
                // change can be applied to both months.
                if (gullak.status_slug == "draft") {
                    if (paymentModeSlug == "cash") {
                        insertCashBookOpenClose(branch, gullak, userId, oldAmount, false, oldDate)
                    }
                } else if (oldTransactionSlug == "draft") {
                    if (gullak.status_slug != oldTransactionSlug) {
                        if (paymentModeSlug == "cash") {
                            insertCashBookOpenClose(branch, gullak, userId, oldAmount, false, oldDate)
                        }
                    }
                }
                // Only cash entries touch draft balances. For a draft leaving draft, a cash
                // balance is tested against the new amount before the draft balance is credited,
                // and a failed test sets doAddCash false, which blocks a submitted upload below.
                // For an entry that stays a draft, the difference is credited or deducted without
                // any test.
                if (paymentModeSlug == "cash") {
                    if (oldTransactionSlug == "draft" && gullak.status_slug != oldTransactionSlug) {
                        if (oldAmount.toFloat() == gullak.amount.toFloat()) {
                            if (gullak.autoSwipe1 == 1) {
                                // autoSwipe1 values 1 and 0 run the same merchant cash test. Any
                                // other value leaves doAddCash at its initial true.
                                if (dbHelper.getBalance(gullak.merchant_id, gullak.user_id).cashBalance.toFloat() >= gullak.amount.toFloat()) doAddCash = true else doAddCash = false
                            } else if (gullak.autoSwipe1 == 0) {
                                if (dbHelper.getBalance(gullak.merchant_id, gullak.user_id).cashBalance.toFloat() >= gullak.amount.toFloat()) doAddCash = true else doAddCash = false
                            }
                            if (doAddCash) {
                                // The draft balance is credited once, below.
                            } else if (gullak.autoSwipe1 == 1 && gullak.sub_merchant_id == 0) {
                                if (dbHelper.getBalance(gullak.merchant_id, gullak.user_id).cashBalance.toFloat() >= gullak.amount.toFloat()) doAddCash = true else doAddCash = false
                                if (doAddCash) {
                                    dbHelper.addDraftBalance(gullak.merchant_id, gullak.user_id, gullak.amount)
                                }
                            } else if (gullak.autoSwipe1 == 0) {
                                if (dbHelper.getBalance(gullak.merchant_id, gullak.user_id).cashBalance.toFloat() >= gullak.amount.toFloat()) doAddCash = true else doAddCash = false
                            }
                            // With doAddCash true, the merchant draft balance gets the full amount
                            // back. Otherwise the sub-branch cash is tested and, if it covers the
                            // amount, the sub-branch draft is credited and doAddCash turns true.
                            // Example: merchant cash 150, sub-branch cash 400, amount 200 →
                            // sub-branch draft +200.
                            if (doAddCash) {
                                dbHelper.addDraftBalance(gullak.merchant_id, gullak.user_id, gullak.amount)
                            } else {
                                if (dbHelper.getSubBranchBalance(gullak.sub_merchant_id, gullak.user_id).cashBalance.toFloat() >= gullak.amount.toFloat()) doAddCash = true else doAddCash = false
                                if (doAddCash) {
                                    dbHelper.addSubBranchDraftBalance(gullak.sub_merchant_id, gullak.user_id, gullak.amount)
                                }
                            }
                        } else if (oldAmount.toFloat() > gullak.amount.toFloat()) {
                            // A draft leaving draft with a smaller amount credits oldAmount, the
                            // whole earlier draft, not the difference. For 300 → 200, 300 is
                            // credited when the chosen cash balance is at least 200. Routing:
                            // autoSwipe1 1, or 0 with no sub-merchant, uses the merchant; anything
                            // else uses the sub-branch.
                            if (gullak.autoSwipe1 == 1) {
                                if (dbHelper.getBalance(gullak.merchant_id, gullak.user_id).cashBalance.toFloat() >= gullak.amount.toFloat()) doAddCash = true else doAddCash = false
                                if (doAddCash) {
                                    dbHelper.addDraftBalance(gullak.merchant_id, gullak.user_id, oldAmount)
                                }
                            } else if (gullak.autoSwipe1 == 0 && gullak.sub_merchant_id == 0) {
                                if (dbHelper.getBalance(gullak.merchant_id, gullak.user_id).cashBalance.toFloat() >= gullak.amount.toFloat()) doAddCash = true else doAddCash = false
                                if (doAddCash) {
                                    dbHelper.addDraftBalance(gullak.merchant_id, gullak.user_id, oldAmount)
                                }
                            } else {
                                if (dbHelper.getSubBranchBalance(gullak.sub_merchant_id, gullak.user_id).cashBalance.toFloat() >= gullak.amount.toFloat()) doAddCash = true else doAddCash = false
                                if (doAddCash) {
                                    dbHelper.addSubBranchDraftBalance(gullak.sub_merchant_id, gullak.user_id, oldAmount)
                                }
                            }
                        } else if (oldAmount.toFloat() < gullak.amount.toFloat()) {
                            // Larger amount, same routing, still crediting oldAmount. For 300 →
                            // 450, 300 is credited only if the chosen cash balance is at least
                            // 450; otherwise doAddCash becomes false.
                            if (gullak.autoSwipe1 == 1) {
                                if (dbHelper.getBalance(gullak.merchant_id, gullak.user_id).cashBalance.toFloat() >= gullak.amount.toFloat()) doAddCash = true else doAddCash = false
                                if (doAddCash) {
                                    dbHelper.addDraftBalance(gullak.merchant_id, gullak.user_id, oldAmount)
                                }
                            } else if (gullak.autoSwipe1 == 0 && gullak.sub_merchant_id == 0) {
                                if (dbHelper.getBalance(gullak.merchant_id, gullak.user_id).cashBalance.toFloat() >= gullak.amount.toFloat()) doAddCash = true else doAddCash = false
                                if (doAddCash) {
                                    dbHelper.addDraftBalance(gullak.merchant_id, gullak.user_id, oldAmount)
                                }
                            } else {
                                if (dbHelper.getSubBranchBalance(gullak.sub_merchant_id, gullak.user_id).cashBalance.toFloat() >= gullak.amount.toFloat()) doAddCash = true else doAddCash = false
                                if (doAddCash) {
                                    dbHelper.addSubBranchDraftBalance(gullak.sub_merchant_id, gullak.user_id, oldAmount)
                                }
                            }
                        }
                    } else {
                        // Reached when the old status was not draft, or when it is unchanged. Only
                        // an unchanged draft status moves a balance; any other pair, such as
                        // submitted to approved, changes nothing here.
                        if (oldTransactionSlug == gullak.status_slug) {
                            if (oldAmount.toFloat() > gullak.amount.toFloat()) {
                                if (gullak.status_slug == "draft") {
                                    if (gullak.autoSwipe1 == 1) {
                                        // A draft lowered from 300 to 200 returns "100.0" to the
                                        // merchant draft balance (autoSwipe1 1, or 0 with no
                                        // sub-merchant) or otherwise to the sub-branch draft.
                                        dbHelper.addDraftBalance(gullak.merchant_id, gullak.user_id, (oldAmount.toFloat() - gullak.amount.toFloat()).toString() + "")
                                    } else if (gullak.autoSwipe1 == 0 && gullak.sub_merchant_id == 0) {
                                        dbHelper.addDraftBalance(gullak.merchant_id, gullak.user_id, (oldAmount.toFloat() - gullak.amount.toFloat()).toString() + "")
                                    } else {
                                        dbHelper.addSubBranchDraftBalance(gullak.sub_merchant_id, gullak.user_id, (oldAmount.toFloat() - gullak.amount.toFloat()).toString() + "")
                                    }
                                }
                            } else if (oldAmount.toFloat() < gullak.amount.toFloat()) {
                                if (gullak.status_slug == "draft") {
                                    if (gullak.autoSwipe1 == 1) {
                                        // A draft raised from 300 to 450 deducts "150.0" from
                                        // whichever draft balance the same routing picks. An
                                        // unchanged amount falls through both branches and moves
                                        // nothing.
                                        dbHelper.deductDraftBalance(gullak.merchant_id, gullak.user_id, (gullak.amount.toFloat() - oldAmount.toFloat()).toString() + "")
                                    } else if (gullak.autoSwipe1 == 0 && gullak.sub_merchant_id == 0) {
                                        dbHelper.deductDraftBalance(gullak.merchant_id, gullak.user_id, (gullak.amount.toFloat() - oldAmount.toFloat()).toString() + "")
                                    } else {
                                        dbHelper.deductSubBranchDraftBalance(gullak.sub_merchant_id, gullak.user_id, (gullak.amount.toFloat() - oldAmount.toFloat()).toString() + "")
                                    }
                                }
                            }
                        }
                    }
                }
                // && binds tighter than ||. The online path needs a connected device, and either
                // cbMode 1 with submitted or draft, or needs-clarity or approved under any cbMode.
                // For example, cbMode 0, online and submitted falls to the local update below.
                if (cbMode == 1 && (gullakView!!.isInternetAvailable() && gullak.status_slug == "submitted" || gullakView!!.isInternetAvailable() && gullak.status_slug == "draft") || gullakView!!.isInternetAvailable() && gullak.status_slug == "needs-clarity" || gullakView!!.isInternetAvailable() && gullak.status_slug == "approved") {
                    // doAddCash is set only in the leaving-draft branch above. So a non-cash
                    // submitted edit, or a cash edit that was already submitted, always passes
                    // this check.
                    if ((gullak.status_slug == "submitted" && doAddCash) || gullak.status_slug == "draft" || gullak.status_slug == "needs-clarity" || gullak.status_slug == "approved") {
                        addCashDepositInLive(gullak.id, gullak.slug, gullak.merchant_id, gullak.sub_merchant_id, gullak.transaction_id, gullak.deposit_date, gullak.amount, gullak.bank_id, docFile, hoId, isSubscribe, draftDb, gullak, hoSubscribe, netBalance, netAmountBal, netAmount, oldTransactionSlug, gullak.reason_list_id, gullak.dop_amt_id, gullak.amt_type_id, gullak.dr_cr_amt_flag, gullak.dop_amt_json_data, gullak.status_slug, currentTime, subMenuId, paymentModeSlug, userId, oldDate, oldAmount, branch, gullak.old_dr_head_id, gullak.old_dr_head_name, gullak.old_cr_head_id, gullak.old_cr_head_name)
                    } else {
                        setIsLoading(false)
                        gullakView!!.showMsg(Utils.getMsg("msg_not_enough_balance_save_transaction"))
                    }
                } else if (cbMode == 0 || gullak.status_slug == "draft") {
                    // Edits always carry an existing id, so the local save is an update. The view
                    // then gets onGullakSuccess with an empty Gullak and the fifth argument false.
                    dbHelper.updateGullakData(gullak)
                    setIsLoading(false)
                    gullakView!!.onGullakSuccess(0, "", Gullak(), "", false, currentTime, subMenuId, branch, paymentModeSlug, userId, oldDate, oldTransactionSlug, oldAmount, false)
                } else {
                    setIsLoading(false)
                    gullakView!!.showMsg(Utils.getMsg("no_internet"))
                }
            } catch (ex: Throwable) {
                setIsLoading(false)
                gullakView!!.onHandleException(ex, false)
            }
        }
    }

    /**
     * Delegates on IO to TransactionStatusTask with this view model and the selected id. The
     * qualified this is needed because a plain this inside launch would be the coroutine scope.
     */
    fun getTransactionStatus(transactionStatusId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            TransactionStatusTask(this@CashDepositBankViewModel, transactionStatusId).run()
        }
    }

    /**
     * With id 0, the first row whose slug is draft is marked selected and the loop stops; rows
     * before it keep their selected value. With an id above 0, every row is cleared to unselected.
     * A negative id changes nothing. The view then receives the list.
     */
    fun getTransactionStatusFromDB(transactionStatusId: Int){
        GlobalScope.launch(Dispatchers.IO) {
            try{
                // The cast checks only the ArrayList class; a list of any other implementation
                // throws ClassCastException, which the catch reports.
                val transactionStatusList = dbHelper.getTransactionStatus() as ArrayList<TransactionStatus>
               for(item in transactionStatusList) {
                   if(item.status_slug.equals("draft") && transactionStatusId == 0){
                       item.selected = true
                       break
                   }else if(transactionStatusId > 0){
                       item.selected = false
                   }
               }
                setIsLoading(false)
                gullakView.onGetTransactionStatus(transactionStatusList)
            }catch (e: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(e, false)
            }
        }
    }

    /**
     * Replaces the stored statuses, then reloads them through getTransactionStatusFromDB, which
     * launches its own coroutine. The reload happens only if every insert returned a non-empty
     * result, so one empty result gives no view callback. An empty list also gives none, because
     * the check sits inside the loop.
     */
    fun saveTransactionStatusInDB(transactionStatusId: Int, transactionStatusList: ArrayList<TransactionStatus>) {
        GlobalScope.launch(Dispatchers.IO) {
            try{
                dbHelper.deleteTransactionStatus()
                var index = 0
                for(item in transactionStatusList) {
                    val row = dbHelper.insertTransactionStatus(item)
                    // index counts only inserts with a non-empty result, so it reaches the list
                    // size only on the last item and only if no insert came back empty.
                    if(!row.isEmpty()){
                        index++
                    }
                    // Reload once every status has been inserted
                    if(transactionStatusList.size == index) {
                        getTransactionStatusFromDB(transactionStatusId)
                    }
                }
            }catch (e: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(e, false)
            }
        }
    }

    /**
     * Form entry point. Invalid input gets a message from isValid and nothing else. When balances
     * are shown and the status is submitted, the day totals are fetched first and sent to the
     * view. Every other valid case goes straight to building and saving the row.
     */
    fun addOrEditCashDepositInBank(id: Int, userId: Int, slug: String, transactionStatusId: Int, transactionStatusName: String, depositeDate: String,
                                   amount: String, currentDate: Date, branch: Branch, docFile: File?,
                                   oldAmount: String, oldTransactionSlug: String, hoId: Int, oldGullak: Gullak,
                                   draftDb: Boolean, isSubscribe: Int, fiscalYear: String, bankId: Int, bankName: String, paymentModeId: Int, paymentModeName: String,
                                   crAccountHead: Int, drAccountHead: Int, makerRemark: String, accountHeadId: Int,
                                   drAccountHeadName: String, crAccountHeadName: String, hoSubscribe: Int, netBalance: Int,
                                   drType: String, crType: String, oldDate: String, checkerRemark: String, currentTime: String,
                                   subMenuId: Int, openDate: String, openDt: String, cbMode: Int,
                                   netAmountBal: Float, dateOrder: String, showBalance: Boolean, paymentModeSlug: String,
                                    reasonId: Int, reasonForReceiptName: String, dopAmtId: Int,
                                    dopAmtTypeId: Int, drCrAmtFlag: String, dopJsonAmount: JSONArray,
                                   transactionStatusSlug: String, context: Context, invoiceFile: String,
                                   oldCrHeadId: Int, oldCrHeadName: String, oldDrHeadId: Int, oldDrHeadName: String) {
        if(isValid(id, amount, depositeDate, bankId, docFile, transactionStatusSlug, paymentModeId, drAccountHead, crAccountHead, openDate, context, invoiceFile)) {
            if (showBalance && transactionStatusSlug == "submitted") {
                // branch.id becomes merchantId, oldGullak.status_slug takes the place of
                // oldTransactionSlug, openDt becomes sessionFromTime, and dateOrder becomes
                // dayOpenServerDate. The old credit and debit head values are not passed on this
                // path.
                calculateDayOpenBalances(branch.id, id, userId, slug, transactionStatusId, transactionStatusName, depositeDate,
                    amount, currentDate, branch, docFile,
                    oldAmount, oldGullak.status_slug, hoId, oldGullak,
                    draftDb, isSubscribe, fiscalYear, bankId, bankName, paymentModeId, paymentModeName, crAccountHead, drAccountHead, makerRemark, accountHeadId, drAccountHeadName,
                    crAccountHeadName, hoSubscribe, netBalance, drType, crType, oldDate, checkerRemark, currentTime, subMenuId, openDt, cbMode,
                    netAmountBal, dateOrder, paymentModeSlug, reasonId, reasonForReceiptName,
                    dopAmtId, dopAmtTypeId, drCrAmtFlag, dopJsonAmount, transactionStatusSlug)
            } else {
                // openDt is passed as openDate, and the old credit and debit head ids and names go
                // at the end. openDate itself is used only by isValid.
                addOrEditCashDepositInDB(id, userId, slug, transactionStatusId, transactionStatusName, depositeDate, amount, currentDate, branch, docFile, oldAmount, oldTransactionSlug, hoId, oldGullak,
                    draftDb, isSubscribe, fiscalYear, bankId, bankName, paymentModeId, paymentModeName, crAccountHead, drAccountHead, makerRemark, accountHeadId, drAccountHeadName,
                    crAccountHeadName, hoSubscribe, netBalance, drType, crType, oldDate, checkerRemark, currentTime, subMenuId, openDt, cbMode,
                    netAmountBal, dateOrder, paymentModeSlug, reasonId, reasonForReceiptName,
                    dopAmtId, dopAmtTypeId, drCrAmtFlag, dopJsonAmount, transactionStatusSlug,
                    oldCrHeadId, oldCrHeadName, oldDrHeadId, oldDrHeadName)
            }
        }
    }

    /**
     * Runs on IO. It reads the day total, opening and closing from the local day cash in/out table
     * for the auto-sweep-resolved merchant and session start, then works out the net total.
     * Everything, plus all original arguments, goes back through onGetDayOpeningClosingTotalCDB.
     * Nothing is saved here.
     */
    private fun calculateDayOpenBalances(merchantId: Int,
                                         id: Int,
                                         userId: Int,
                                         slug: String,
                                         transactionStatusId: Int,
                                         transactionStatusName: String,
                                         depositeDate: String,
                                         amount: String,
                                         currentDate: Date,
                                         branch: Branch,
                                         docFile: File?,
                                         oldAmount: String,
                                         oldStatusSlug: String,
                                         hoId: Int,
                                         oldGullak: Gullak,
                                         draftDb: Boolean,
                                         isSubscribe: Int,
                                         fiscalYear: String,
                                         bankId: Int,
                                         bankName: String,
                                         paymentModeId: Int,
                                         paymentModeName: String,
                                         crAccountHeadId: Int,
                                         drAccountHeadId: Int,
                                         makerRemark: String,
                                         autoSweepId: Int,
                                         drAccountHeadName: String,
                                         crAccountHeadName: String,
                                         hoSubscribe: Int,
                                         netBalance: Int,
                                         drType: String,
                                         crType: String,
                                         oldDate: String,
                                         checkerRemark: String,
                                         currentTime: String,
                                         subMenuId: Int,
                                         sessionFromTime: String,
                                         cbMode: Int,
                                         netAmountBal: Float,
                                         dayOpenServerDate: String,
                                         paymentModeSlug: String,
                                         reasonId: Int, reasonForReceiptName: String,
                                         dopAmtId: Int, dopAmtTypeId: Int, drCrAmtFlag: String,
                                         dopJsonAmount: JSONArray, transactionStatusSlug: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                var netTotal = ""

                // The id used for all three lookups comes from Utils.getMerchantIdByAutoSweep
                // given the branch and its id, not from merchantId alone.
                val merchantIdByAutoSweep = Utils.getMerchantIdByAutoSweep(branch, merchantId)
                val dayIOTotal = dbHelper.getMerchantCashDayIODayTotal(userId, merchantIdByAutoSweep, sessionFromTime)
                val dayOpening = dbHelper.getMerchantCashDayIODayOpening(userId, merchantIdByAutoSweep, sessionFromTime)
                val dayClosing = dbHelper.getMerchantCashDayIODayClosing(userId, merchantIdByAutoSweep, sessionFromTime)
                Log.i("onGetBalance1.11", "" + dayOpening)
                Log.i("onGetBalance2.22", "" + dayClosing)
                Log.i("onGetBalance3.33", "" + dayIOTotal)

                // Net balance after this deposit, adjusted by the previously saved amount when editing
                if(oldStatusSlug.equals("draft") && !transactionStatusSlug.equals(oldStatusSlug)){
                    // A draft changing status subtracts the full amount: netAmountBal 1000 and
                    // amount 250 give "750.0".
                    netTotal = (netAmountBal -amount.toFloat()).toString()
                }else if(oldGullak.id > 0){
                    // For an existing row only the change counts: old 250 to new 300 gives
                    // "950.0", and 300 to 250 gives "1050.0".
                    if(oldAmount.toFloat() == amount.toFloat()){
                        netTotal = netAmountBal.toString()
                    }else if(oldAmount.toFloat() > amount.toFloat()){
                        netTotal = (netAmountBal +(oldAmount.toFloat() - amount.toFloat())).toString()
                    }else if(oldAmount.toFloat() < amount.toFloat()){
                        netTotal = (netAmountBal -(amount.toFloat() - oldAmount.toFloat())).toString()
                    }
                }else {
                    // A new row reports netAmountBal unchanged; the deposit is not subtracted at
                    // this point.
                    netTotal = netAmountBal.toString()
                }

                // netTotal is parsed back to Float for the call. The callback runs on the IO
                // thread of this coroutine, not the main thread.
                gullakView.onGetDayOpeningClosingTotalCDB(dayIOTotal, dayOpening, dayClosing, netTotal.toFloat(), id, userId, slug, transactionStatusId, transactionStatusName, depositeDate, amount, currentDate, branch, docFile,
                    oldAmount, oldStatusSlug, hoId, oldGullak, draftDb, isSubscribe, fiscalYear, bankId, bankName, paymentModeId, paymentModeName, crAccountHeadId, drAccountHeadId, makerRemark, autoSweepId, drAccountHeadName,
                    crAccountHeadName, hoSubscribe, netBalance, drType, crType, oldDate, checkerRemark, currentTime, subMenuId, sessionFromTime, cbMode,
                    netAmountBal, dayOpenServerDate, paymentModeSlug, reasonId, reasonForReceiptName,
                    dopAmtId, dopAmtTypeId, drCrAmtFlag, dopJsonAmount, transactionStatusSlug)
            } catch (e: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(e, false)
            }
        }
    }

 /**
  * Builds a full Gullak from the form, then passes it to addInDB when id is 0 or to editInDB
  * otherwise. Both run on their own IO coroutine. A new row takes merchant, sub-branch and
  * location fields from branch. An edited row takes them from oldGullak, so a branch change during
  * an edit does not reach those fields. The loader is switched on here on the caller's thread.
  */
 fun addOrEditCashDepositInDB(  id: Int,
                                userId: Int,
                                slug: String,
                                transactionStatusId: Int,
                                transactionStatusName: String,
                                depositeDate: String,
                                amount: String,
                                currentDate: Date,
                                branch: Branch,
                                docFile: File?,
                                oldAmount: String,
                                oldTransactionSlug: String,
                                hoId: Int,
                                oldGullak: Gullak,
                                draftDb: Boolean,
                                isSubscribe: Int,
                                fiscalYear: String,
                                bankId: Int,
                                bankName: String,
                                paymentModeId: Int,
                                paymentModeName: String,
                                crAccountHead: Int,
                                drAccountHead: Int,
                                makerRemark: String,
                                accountHeadId: Int,
                                drAccountHeadName: String,
                                crAccountHeadName: String,
                                hoSubscribe: Int,
                                netBalance: Int,
                                drType: String,
                                crType: String,
                                oldDate: String,
                                checkerRemark: String,
                                currentTime: String,
                                subMenuId:Int,
                                openDate:String,
                                cbMode:Int,
                                netAmountBal:Float,
                                dateOrder: String,
                                paymentModeSlug:String,
                                reasonListId:Int,
                                reasonName:String,
                                dopAmtId: Int,
                                dopAmtTypeId: Int,
                                drCrAmtFlag: String,
                                dopJsonAmount: JSONArray,
                                transactionStatusSlug: String,

                                //for old credit and debit head
                                oldCrHeadId: Int,
                                oldCrHeadName: String,
                                oldDrHeadId: Int,
                                oldDrHeadName: String

 )
 {
  // The branch draft balance minus the amount: "1200" and "300" give 900.0. Both branches store it
  // as the row's draft balance text.
  val netBalEdit:Float = branch.draft_balance.toFloat() - amount.toFloat()
  setIsLoading(true)

  if (id == 0) {
   //for insert data

    val parentMerchantId = if (branch.parent_branch == 1) {
     branch.id
    } else {
     branch.parent_merchant_id
    }

    // A parent branch (parent_branch 1) is its own merchant and uses its own id, ashram id and
    // name. A sub-branch uses the parent_merchant_* values instead.
    val parentMerchantAshramId = if (branch.parent_branch == 1) {
     branch.ashram_id
    } else {
     branch.parent_merchant_ashram_id
    }

    val parentMerchantName = if (branch.parent_branch == 1) {
     branch.name
    } else {
     branch.parent_merchant_name
    }

   // Only a sub-branch (parent_branch 0) fills the sub-merchant id, ashram id and name from
   // itself. A parent branch stores 0 and empty strings.
   val subMerchantId = if (branch.parent_branch == 0) {
    branch.id
   } else {
    0
   }

   val subMerchantAshramId = if (branch.parent_branch == 0) {
    branch.ashram_id
   } else {
    ""
   }

   val subMerchantName = if (branch.parent_branch == 0) {
    branch.name
   } else {
    ""
   }

   // A parent branch is stored with sub-branch auto sweep 1, while a sub-branch keeps its own
   // auto_sweep value.
   val subMerchantAutoSweep = if (branch.parent_branch == 1) {
    1
   } else {
    branch.auto_sweep
   }

   // The !! relies on a file having been picked for a new entry, which isValid requires on the
   // addOrEditCashDepositInBank path.
   val invoiceFile= docFile!!.absolutePath
   // State and city follow the same rule as the merchant fields: the branch's own values for a
   // parent branch, the parent merchant's for a sub-branch.
   val stateId= if (branch.parent_branch == 1) {
    branch.state_id
   } else {
    branch.parent_merchant_state_id
   }

   val stateName= if (branch.parent_branch == 1) {
    branch.state
   } else {
    branch.parent_merchant_state
   }

   val cityId= if (branch.parent_branch == 1) {
    branch.city_id
   } else {
    branch.parent_merchant_city_id
   }

   val cityName= if (branch.parent_branch == 1) {
    branch.city
   } else {
    branch.parent_merchant_city
   }
   val draftBalance = netBalEdit.toString()
   val currentdate = oldGullak.currentDate;
   // draftValue and isOnlineDraft are both 1 for a draft and 0 for any other status.
   val draftValue = if(transactionStatusSlug == "draft") 1 else 0
   val isOnlineDraft = if(transactionStatusSlug == "draft") 1 else 0
   val menuId = ""
   val filterMerchantId = 0
   val filterBranchId = ""
   val filterBranchName = ""
   val hohubId = 0
   val hohubAshramId = ""
   val hohubName = ""
   val transferredTo = 0
   val transferrerName = ""
   val bankAccNumber = ""
   val lastClosingBalance = 0
   val fiscalYearBalance = ""
   // Captured once, while the row is built. The row keeps this value even if connectivity changes
   // before addInDB checks it again.
   val offline = !gullakView.isInternetAvailable()
   val autoSweep = branch.auto_sweep
   val openDayDate = ""
   val subMenuSlug = ""
   val netBalanceInt: Int = branch.display_net_balance
   // Two-digit month of currentDate, such as "03", formatted with the default locale.
   val month = SimpleDateFormat("MM", Locale.getDefault()).format(currentDate).toString()
   // netBalance is the integer that the upload compares with 1; here it is stored as a Float, so 1
   // becomes 1.0.
   val balance = netBalance.toFloat()
   val parentMerchantIdAuth = branch.id
   // The amount lands in exactly one of these two text fields, chosen by branch.auto_sweep: 0
   // fills autoSweepTrue and 1 fills autoSweepFalse. Any other value leaves both empty.
   val autoSweepTrue = if(branch.auto_sweep == 0) amount else ""
   val autoSweepFalse =  if(branch.auto_sweep == 1) amount else ""
   val cbkNumber = ""
   val createdAt = currentTime
   val errorType =  0
   val filter_open_date = openDate
   // Joins the second and first dash-separated parts of openDate, so dd-MM-yyyy text yields MM
   // followed by dd.
   val dateOrderValue = openDate.split("-")[1]+openDate.split("-")[0]
   val mmReceived = oldGullak.mm_received
   val transferStatus = oldGullak.transfer_status
   val userName = oldGullak.user_name
   val clarificationDate = oldGullak.clarification_date
   // Keeps the old row's remarks_date when it has one. TextUtils.isEmpty treats both null and an
   // empty string as missing, and then currentTime is used.
   val remarksDate = if(TextUtils.isEmpty(oldGullak.remarks_date)) currentTime else oldGullak.remarks_date
   val transactionTypeName = oldGullak.transaction_type_name
   // Falls back to 69 whenever the old row's main_menu_id is 0 or negative.
   val mainMenuIdValue = if(oldGullak.main_menu_id > 0) oldGullak.main_menu_id else 69
   // Positional constructor. The argument order must match the Gullak declaration exactly, and
   // many neighbouring arguments share a type, so a swap would still compile and store values in
   // the wrong fields. Id 0 is what addInDB later reads as a new row.
   val savedGullakItem = Gullak(
    0,
    userId,
      slug,
    parentMerchantId,
    parentMerchantAshramId,
    parentMerchantName,
    subMerchantId,
    subMerchantAshramId,
    subMerchantName,
    subMerchantAutoSweep,
    amount,
    invoiceFile,
    0,
    paymentModeId,
    cbkNumber,
    bankAccNumber,
    stateId,
    stateName,
    cityId,
      cityName,
      transactionStatusName,
      transactionStatusId,
      currentdate,
      currentDate,
      draftValue,
      isOnlineDraft,
      menuId,
      filterMerchantId,
      filterBranchId,
      filterBranchName,
      hohubId,
      hohubAshramId,
      hohubName,
      transferredTo,
      transferrerName,
      lastClosingBalance,
      fiscalYearBalance,
      0,
      openDayDate,
      subMenuSlug,
      depositeDate,
      checkerRemark,
      "",
      reasonListId,
      reasonName,
      "",
      0,
      "",
      "",
      fiscalYear,
      "",
      ArrayList(),
      offline,
      autoSweep,
      0,
      paymentModeName,
      subMenuId,
      drAccountHead,
      crAccountHead,
      makerRemark,
      drAccountHeadName,
      crAccountHeadName,
    accountHeadId,
    bankId,
    bankName,
    0,
    "",
    drType,
      crType,
      draftBalance,
      false,
      netBalanceInt,
      month,
      balance,
      parentMerchantIdAuth,
      autoSweepTrue,
      autoSweepFalse,
      cbkNumber,
      createdAt,
      errorType,
      filter_open_date,
      dateOrderValue,
      mmReceived,
      transferStatus,
      userName,
      clarificationDate,
      remarksDate,
      transactionTypeName,
      mainMenuIdValue,
    dateOrder,
      paymentModeSlug,
      dopAmtId, dopAmtTypeId, drCrAmtFlag, dopJsonAmount.toString(), transactionStatusSlug
    )

    // paymentModeId goes into addInDB's mCashSubBranch position and oldDate into
    // strCodeSubmittedDate. The order must follow addInDB's parameter list, not the names.
    addInDB(savedGullakItem,docFile,oldTransactionSlug,hoId,draftDb,isSubscribe,hoSubscribe,netBalance,branch,userId,oldDate,paymentModeId,currentTime,subMenuId,cbMode,netAmountBal,paymentModeSlug,transactionStatusSlug,oldAmount)
  } else {

    /*for update data*/
    val draftBalance = netBalEdit.toString()
    val draftValue = if(transactionStatusSlug == "draft") 1 else 0
    val isOnlineDraft = if(transactionStatusSlug == "draft") 1 else 0
    val netBalanceInt: Int = branch.display_net_balance

    // An edit keeps merchant, sub-branch, location, fiscal year, creation time and open-day fields
    // from oldGullak. Only the form values, connectivity, draft balance and branch.auto_sweep are
    // taken fresh.
    val merchantId = oldGullak.merchant_id
    val merchantBranchId = oldGullak.merchant_branch_id
    val merchantName = oldGullak.merchant_name
    val subMerchantId = oldGullak.sub_merchant_id
    val subMerchantAshramId = oldGullak.sub_branch_id
    val subMerchantName = oldGullak.sub_branch

    val subMerchantAutoSweep = oldGullak.sub_branch_auto_sweep
    // A newly picked file replaces the stored path; without one, the old invoice_file is kept.
    val invoiceFile = if(docFile != null) docFile.absolutePath  else oldGullak.invoice_file
    val transactionTypeId = oldGullak.transaction_type
    val stateId = oldGullak.state_id;
    val stateName = oldGullak.state
    val cityId = oldGullak.city_id
    val cityName = oldGullak.city
    val fiscalYearVal = oldGullak.fiscal_year
    val offline = !gullakView.isInternetAvailable()

    val autoSweepValue = branch.auto_sweep
    val filterBranchId = oldGullak.filter_branch_id
   val createdAt = oldGullak.created_at
   val openDate = oldGullak.open_day_date
   val monthStr = oldGullak.openDayYear
   val mmReceived = oldGullak.mm_received
   val transferStatus = oldGullak.transfer_status
   val userName = oldGullak.user_name
   val clarificationDate = oldGullak.clarification_date
   val remarksDate = if(TextUtils.isEmpty(oldGullak.remarks_date)) currentTime else oldGullak.remarks_date
   val transactionTypeName = oldGullak.transaction_type_name
   val mainMenuIdValue = oldGullak.main_menu_id
   // The trailing nulls and 0 and the old credit and debit head values fill later constructor
   // parameters that the insert branch does not pass. Here depositeDate fills both date slots, and
   // the month and balance slots get "" and 0.0F.
   val savedGullakItem =
    Gullak(
     id,
     userId,
      slug,
     merchantId,
     merchantBranchId,
     merchantName,
     subMerchantId,
     subMerchantAshramId,
     subMerchantName,
     subMerchantAutoSweep,
     amount,
      invoiceFile,
      transactionTypeId,
      paymentModeId,
      "",
      "",
      stateId,
      stateName,
      cityId,
      cityName,
      transactionStatusName,
      transactionStatusId,
      depositeDate,
      currentDate,
      draftValue,
      isOnlineDraft,
      "",
      0,
      "",
      "",
      0,
      "",
      "",
      0,
      "",
      0,
      "",
      0,
      "",
      "",
      depositeDate,
      checkerRemark,
      "",
      reasonListId,
      reasonName,
      "",
      0,
      "",
      "",
      fiscalYearVal,
      "",
      ArrayList(),
      offline,
      autoSweepValue,
      0,
      paymentModeName,
      oldGullak.menu_id,
      drAccountHead,
      crAccountHead,
      makerRemark,
      drAccountHeadName,
      crAccountHeadName,
      accountHeadId,
      bankId,
      bankName,
      0,
      "",
      drType,
      crType,
      draftBalance,
      false,
      netBalanceInt,
      "",
      0.0F,
      oldGullak.filter_merchant_id,
      amount,
      "",
      filterBranchId,
      createdAt,
      oldGullak.dop_id,
       openDate,
      monthStr,
      mmReceived,
      transferStatus,
      userName,
      clarificationDate,
      remarksDate,
      transactionTypeName,
      mainMenuIdValue,
     oldGullak.date_order,
      paymentModeSlug,
      dopAmtId, dopAmtTypeId, drCrAmtFlag, dopJsonAmount.toString(), transactionStatusSlug,null,null,null,0,null,null,null,null, oldCrHeadId,oldCrHeadName,oldDrHeadId,oldDrHeadName
    )

    // oldGullak.created_at and oldGullak.menu_id go where editInDB expects currentTime and
    // subMenuId, so the edit keeps the original creation time and menu.
    editInDB(savedGullakItem,docFile,oldAmount,oldTransactionSlug,hoId,draftDb,isSubscribe,hoSubscribe,netBalance,branch,userId,oldDate,paymentModeId,oldGullak.created_at,oldGullak.menu_id,cbMode,netAmountBal,paymentModeSlug)
  }
 }

    //for live db
    private fun addCashDepositInLive(  id: Int,
                                       slug: String,
                                       parentMerchantId: Int,
                                       subMerchantId: Int,
                                       transactionStatusId: Int,
                                       depositDate: String,
                                       amount: String,
                                       bankId: Int,
                                       docFile: File?,
                                       hoId: Int,
                                       isSubscribe: Int,
                                       draftDb: Boolean,
                                       gullak: Gullak,
                                       hoSubscribe: Int,
                                       netBalance: Int,
                                       netAmountBal: Float,
                                       netBalEdit: String,
                                       oldTransactionSlug: String,
                                       reasonId: Int,
                                       dopAmtId: Int,
                                       dopAmtTypeId: Int,
                                       drCrAmtFlag: String,
                                       dopJsonAmount: String,
                                       transactionStatusSlug: String,
                                       currentTime: String,
                                       subMenuId: Int,
                                       paymentModeSlug: String,
                                       userId:Int,
                                        oldDate: String,
                                        oldAmount: String,
                                        branch: Branch,
                                       oldDrHeadId: Int,
                                       oldDrHeadName: String,
                                       oldCrHeadId: Int,
                                       oldCrHeadName: String) {

        // Non-suspending bridge for callers already inside IO coroutines. It launches the suspend
        // overload on the main dispatcher, stores the Job so onDestroy can cancel it while it is
        // the latest, and reorders the arguments to fit the suspend signature.
        job = GlobalScope.launch(Dispatchers.Main) {
            addCashDepositInLive(id, slug, parentMerchantId, subMerchantId, transactionStatusId, depositDate, amount, hoId, bankId,
                gullak, reasonId, dopAmtId, dopAmtTypeId, drCrAmtFlag, dopJsonAmount, oldDrHeadId, oldDrHeadName, oldCrHeadId,
                oldCrHeadName, docFile, netAmountBal, netBalEdit, isSubscribe, hoSubscribe, netBalance, currentTime, subMenuId,
                branch, paymentModeSlug, userId, oldDate, oldTransactionSlug, oldAmount, draftDb, transactionStatusSlug)
        }
    }

    /**
     * The checks run top to bottom and the first failure wins. Its message goes to showMsg and
     * false is returned. When everything passes, the message is empty and the result is true.
     */
    private fun isValid(
        id: Int,
        amount: String,
        depositeDate: String,
        bankId: Int,
        docFile: File?,
        transactionStatusSlug: String,
        paymentModeId: Int,
        drAccountHeadId: Int,
        crAccountHeadId: Int,
        openDate:String,
        context: Context,
        invoiceFile:String
    ):Boolean
    {
        var fileSize:Double = 0.0
        if(docFile != null){
            // The value from calculateFileSize is cut to a Long, then divided by 1024.0. A result
            // of 5000 gives about 4.88, which fails the size check below.
            fileSize  = AppUtility.calculateFileSize(docFile.absolutePath).toLong() / 1024.0
        }

        // when picks the first matching branch, so a missing amount is reported even if the file,
        // payment mode and heads are also missing.
        val err_msg = when {

            TextUtils.isEmpty(amount) -> Utils.getMsg("msg_empty_amount")
            // Only an amount that parses to exactly zero is rejected here: "0.00" fails, while
            // "-5" passes on to the next checks.
            amount.toFloat() == 0.0f -> Utils.getMsg("msg_amount_more_then_zero")
            TextUtils.isEmpty(depositeDate) -> Utils.getMsg("msg_empty_date")
            // A new entry needs a picked docFile. An existing entry passes with its stored
            // invoiceFile path even without a new file.
            id == 0 && docFile == null -> Utils.getMsg("msg_select_file")
            id > 0 && TextUtils.isEmpty(invoiceFile) -> Utils.getMsg("msg_select_file")
            // Uses the server-provided message when one exists, and otherwise the app's own string
            // resource.
            fileSize > 4 ->
                if(!TextUtils.isEmpty(Utils.getMsg("msg_file_size")))
                    Utils.getMsg("msg_file_size")
                else
                    context.resources.getString(R.string.msg_file_size)
            // An id of 0 means nothing was selected, for the payment mode and for each account
            // head.
            paymentModeId == 0 -> Utils.getMsg("msg_select_payment_mode")
            drAccountHeadId == 0 -> Utils.getMsg("msg_select_dr_account_head")
            crAccountHeadId == 0 -> Utils.getMsg("msg_select_cr_account_head")
            TextUtils.isEmpty(transactionStatusSlug) -> Utils.getMsg("msg_select_transaction_status")
            // The dates are compared as dd-MM-yyyy calendar dates. Only new records with status
            // "submitted" dated after a non-empty openDate are rejected.
            id == 0 && !TextUtils.isEmpty(openDate) && transactionStatusSlug == "submitted" && sdf.parse(depositeDate)!!.compareTo(sdf.parse(openDate)!!) > 0 -> Utils.getMsg("msg_can_not_entry_submitted")
            else -> ""
        }

        // The message is shown only on failure; the return value is the same emptiness test.
        if (!TextUtils.isEmpty(err_msg)) {
            gullakView.showMsg(err_msg)
        }
        return TextUtils.isEmpty(err_msg)
    }

    /**
     * Loader on, then DeleteGullakTask runs on IO. slug moves to the last argument, after oldDate.
     */
    fun deleteGullak(
            slug: String,
            gullak: Gullak,
            branch: Branch,
            oldAmount: String,
            userId:Int,
            oldDate: String
    ) {
       setIsLoading(true)

        GlobalScope.launch(Dispatchers.IO) {
            DeleteGullakTask(this@CashDepositBankViewModel, gullak, branch, userId, oldAmount, oldDate, slug).run()
        }
    }

    /*Gullak :code of offline created and updated Gullak*/
    fun insertCashBookOpenClose(branch: Branch, gullak: Gullak, userId: Int, oldAmount: String?, isDelete: Boolean, oldDate: String) {
        // Runs on the caller's thread and keeps the month's draft open/close row in step. It
        // chooses the merchant the row belongs to and fills the month and fiscal fields from
        // deposit_date. It then inserts a new month row or hands the change to updateBalance.
        var openClose = CashBookOfflineOpenClose()
        // A null or empty oldAmount counts as 0; any other text must parse as a float.
        val oldAmnt: Float = if (TextUtils.isEmpty(oldAmount)) {
            0f
        } else {
            oldAmount!!.toFloat()
        }

        // For an existing row, only a sub-branch screen whose gullak has sub_branch_auto_sweep 0
        // is filed under the sub-merchant; the other three 0/1 pairs use the gullak's merchant_id.
        if (gullak.id > 0) {
            if (gullak.sub_branch_auto_sweep == 1 && branch.parent_branch == 0) {
                openClose.merchant_id = gullak.merchant_id
            } else if (gullak.sub_branch_auto_sweep == 0 && branch.parent_branch == 0) {
                openClose.merchant_id = gullak.sub_merchant_id
            } else if (gullak.sub_branch_auto_sweep == 0 && branch.parent_branch == 1) {
                openClose.merchant_id = gullak.merchant_id
            } else if (gullak.sub_branch_auto_sweep == 1 && branch.parent_branch == 1) {
                openClose.merchant_id = gullak.merchant_id

            }
        } else {
            // For a new row, an auto-sweep sub-branch files under its parent merchant; every other
            // branch uses its own id.
            if (branch.auto_sweep == 1 && branch.parent_branch == 0) {
                openClose.merchant_id = branch.parent_merchant_id
            } else {
                openClose.merchant_id = branch.id
            }
        }

        // Only its emptiness is used: whether this user has any draft entry at all.
        val deposits = dbHelper.getGullakByStatusSlug("draft", userId)
        var draftBalance = ""
        // Every stored open/close row; only its emptiness is read, both here and in the update
        // branch further down.
        var openingBalance = dbHelper.getCashBookOpenClose()
        if (deposits.isEmpty()) {
            openClose.draft_opening_cash_balance_Sys = 0f
        }
        // With no rows stored, the closing balance is lowered by this amount from the new object's
        // starting value.
        if (openingBalance.isEmpty()) {

            openClose.draft_closing_cash_balance_sys = openClose.draft_closing_cash_balance_sys - gullak.amount!!.toFloat()
        }
        // deposit_date is split on "-" with the month at index 1 and the year at index 2. Every
        // leading "0" is stripped, so "05" becomes "5".
        openClose.FY_month = gullak.deposit_date!!.split("-")[1].trimStart('0')
        openClose.fiscal_year = gullak.fiscal_year
        // yyyy followed by MM from a dd-MM-yyyy deposit_date. The same key finds the month row
        // below and is passed to updateBalance as orderDate.
        openClose.year_month = gullak.deposit_date!!.split("-")[2] + gullak.deposit_date!!.split("-")[1]
        openClose.userId = userId
        // Looks up this user's row for the chosen merchant and month; whether it is empty decides
        // between insert and update.
        val offlineOpenCloseCashBook = dbHelper.getMonthFRomCashBookOpenClose(userId, openClose.merchant_id, gullak.deposit_date!!.split("-")[2] + gullak.deposit_date!!.split("-")[1])


        // No row for the month yet. If drafts exist, the opening balance is seeded from the stored
        // draft balance and the closing balance is that minus this amount, e.g. "800" and 250 give
        // 800.0 and 550.0. Then the row is inserted.
        if (offlineOpenCloseCashBook.isEmpty()) {
            if (deposits.isNotEmpty()) {
                // A parent branch without auto sweep reads the merchant balance. A sub-branch
                // without auto sweep reads the sub-branch balance. An auto-sweep sub-branch reads
                // the merchant balance. Any other pairing, or a missing balance row, seeds "0".
                if (branch.auto_sweep == 0 && branch.parent_branch == 1) {
                    if (dbHelper.getBalance(openClose.merchant_id, userId) != null)
                        draftBalance = dbHelper.getBalance(openClose.merchant_id, userId)!!.draftBalance!!
                    else
                        draftBalance = "0"

                } else if (branch.auto_sweep == 0 && branch.parent_branch == 0) {
                    if (dbHelper.getSubBranchBalance(openClose.merchant_id, userId) != null)
                        draftBalance = dbHelper.getSubBranchBalance(openClose.merchant_id, userId)!!.draftBalance!!
                    else draftBalance = "0"

                } else if (branch.auto_sweep == 1 && branch.parent_branch == 0) {
                    if (dbHelper.getBalance(openClose.merchant_id, userId) != null)
                        draftBalance = dbHelper.getBalance(openClose.merchant_id, userId)!!.draftBalance!!
                    else draftBalance = "0"
                } else {
                    draftBalance = "0"
                }
                openClose.draft_opening_cash_balance_Sys = draftBalance.toFloat()
                openClose.draft_closing_cash_balance_sys = openClose.draft_opening_cash_balance_Sys - gullak.amount!!.toFloat()

            }

            dbHelper.insertCashBookOpenClose(openClose)
            // An existing entry whose month differs between oldDate and deposit_date updates the
            // old month's rows, but only for non-delete drafts. The three tests compare text, not
            // numbers: oldAmnt's Float text such as "300.0" against gullak.amount as stored, so
            // against "300" it counts as greater. The first two tests pass oldAmnt; only an exact
            // text match passes gullak.amount.
            if (gullak.id > 0) {
                // Both sides are built as yyyyMM from dd-MM-yyyy text, so a change of day inside
                // the same month skips this block.
                if (oldDate.split("-")[2] + oldDate.split("-")[1] != gullak.deposit_date!!.split("-")[2] + gullak.deposit_date!!.split("-")[1]) {
                    if (gullak.status_slug.equals("draft") && !isDelete && (oldAmnt.toString().compareTo(gullak.amount!!) < 0)) {
                        var openingRow = dbHelper.getOpeningRow(userId, openClose.merchant_id, oldDate.split("-")[2] + oldDate.split("-")[1])
                        var closingRow = dbHelper.getClosingRow(userId, openClose.merchant_id, oldDate.split("-")[2] + oldDate.split("-")[1])
                        dbHelper.updateOpeningBalance(userId, openClose.merchant_id, oldAmnt, openingRow)
                        dbHelper.updateClosingBalance(userId, openClose.merchant_id, oldAmnt, closingRow)
                    } else if (gullak.status_slug.equals("draft") && !isDelete && (oldAmnt.toString().compareTo(gullak.amount!!) > 0)) {
                        var openingRow = dbHelper.getOpeningRow(userId, openClose.merchant_id, oldDate.split("-")[2] + oldDate.split("-")[1])
                        var closingRow = dbHelper.getClosingRow(userId, openClose.merchant_id, oldDate.split("-")[2] + oldDate.split("-")[1])
                        dbHelper.updateOpeningBalance(userId, openClose.merchant_id, oldAmnt, openingRow)
                        dbHelper.updateClosingBalance(userId, openClose.merchant_id, oldAmnt, closingRow)
                    } else if (gullak.status_slug.equals("draft") && !isDelete && (oldAmnt.toString() == gullak.amount!!)) {
                        var openingRow = dbHelper.getOpeningRow(userId, openClose.merchant_id, oldDate.split("-")[2] + oldDate.split("-")[1])
                        var closingRow = dbHelper.getClosingRow(userId, openClose.merchant_id, oldDate.split("-")[2] + oldDate.split("-")[1])
                        dbHelper.updateOpeningBalance(userId, openClose.merchant_id, gullak.amount!!.toFloat(), openingRow)
                        dbHelper.updateClosingBalance(userId, openClose.merchant_id, gullak.amount!!.toFloat(), closingRow)
                    }
                }

            }



        } else {

           // When a row for the month already exists and the table holds other rows, updateBalance
           // adjusts them. oldAmnt travels as Float text, for example "0.0" for a new entry.
           if(openingBalance.isEmpty()){
               dbHelper.insertCashBookOpenClose(openClose)
           }
            else

               updateBalance(openClose, gullak.amount, gullak.deposit_date!!.split("-")[2] + gullak.deposit_date!!.split("-")[1], gullak, oldAmnt.toString(), isDelete, openClose.merchant_id, userId, oldDate)

        }

    }

    private fun updateBalance(
        cashBookOfflineOpenClose: CashBookOfflineOpenClose,
        amt: String,
        orderDate: String,
        gullak: Gullak,
        oldAmount: String,
        delete: Boolean,
        branchId: Int,
        userId: Int,
        oldDate: String
    ) {
        // Launches its own IO coroutine, so insertCashBookOpenClose returns before the rows
        // change. One case is picked by status, delete flag and a numeric comparison of old and
        // new amounts, and each case writes the opening and closing rows with the plain update or
        // the Expense update.
        GlobalScope.launch(Dispatchers.IO) {
            // orderDate is the yyyyMM key the caller built from deposit_date. Row ids for both the
            // opening and the closing row are looked up under it.
            val rowIdOpening = dbHelper.getOpeningRow(userId, branchId, orderDate)
            val rowIdClose = dbHelper.getClosingRow(userId, branchId, orderDate)

            val openingBal = dbHelper.getOpeningRowClose(userId, branchId, orderDate)
            // Default values, used only by the new-entry branch at the end. Closing takes the
            // amount. Opening takes the stored opening value, or the amount when an opening row
            // already exists.
            cashBookOfflineOpenClose.draft_closing_cash_balance_sys = amt.toFloat()
            cashBookOfflineOpenClose.draft_opening_cash_balance_Sys = openingBal
            if (rowIdOpening.isNotEmpty()) {
                cashBookOfflineOpenClose.draft_opening_cash_balance_Sys =
                    amt.toFloat()
            }
            // An id above 0 is an existing entry; id 0 or below goes to the last branch.
            if (gullak.id > 0) {
                // Draft lowered, e.g. 300 to 200: both values become 100.0. In the same month,
                // both rows get the plain update with 100.0. After a month change, the old month's
                // rows get 300.0 and the new month's closing row gets the Expense update with the
                // current amount.
                if (gullak.status_slug == "draft" && !delete && oldAmount.toFloat() > amt.toFloat()) {
                    cashBookOfflineOpenClose.draft_opening_cash_balance_Sys =
                        oldAmount.toFloat() - amt.toFloat()
                    cashBookOfflineOpenClose.draft_closing_cash_balance_sys =
                        oldAmount.toFloat() - amt.toFloat()
                    // The entry has moved to another month: the old date's "dd-MM-yyyy" gives yyyy + MM
                    if (oldDate.split("-")[2] + oldDate.split("-")[1] != orderDate) {
                        val rowIdOpeningOld =
                            dbHelper.getOpeningRow(
                                userId,
                                branchId,
                                oldDate.split("-")[2] + oldDate.split("-")[1]
                            )
                        val rowIdCloseOld = dbHelper.getClosingRow(
                            userId,
                            branchId,
                            oldDate.split("-")[2] + oldDate.split("-")[1]
                        )
                        dbHelper.updateOpeningBalance(
                            userId,
                            branchId,
                            oldAmount.toFloat(),
                            rowIdOpeningOld
                        )
                        dbHelper.updateClosingBalance(
                            userId,
                            branchId,
                            oldAmount.toFloat(),
                            rowIdCloseOld
                        )
                        val rowIdCloseNew = dbHelper.getClosingRow(userId, branchId, orderDate)
                        dbHelper.updateClosingBalanceExpense(
                            userId,
                            branchId,
                            gullak.amount.toFloat(),
                            rowIdCloseNew
                        )

                    } else {
                        dbHelper.updateOpeningBalance(
                            userId,
                            branchId,
                            cashBookOfflineOpenClose.draft_opening_cash_balance_Sys,
                            rowIdOpening
                        )
                        dbHelper.updateClosingBalance(
                            userId,
                            branchId,
                            cashBookOfflineOpenClose.draft_closing_cash_balance_sys,
                            rowIdClose
                        )
                    }

                }

                else if (gullak.status_slug == "draft" && !delete && oldAmount.toFloat() < amt.toFloat()) {
                    // Draft raised, e.g. 200 to 350: both values become 150.0. In the same month,
                    // the Expense updates apply 150.0. A month change is handled as in the lowered
                    // case, with the old amount on the old month.
                    cashBookOfflineOpenClose.draft_opening_cash_balance_Sys =
                        amt.toFloat() - oldAmount.toFloat()
                    cashBookOfflineOpenClose.draft_closing_cash_balance_sys =
                        amt.toFloat() - oldAmount.toFloat()

                    if (oldDate.split("-")[2] + oldDate.split("-")[1] != orderDate) {
                        val rowIdOpeningOld =
                            dbHelper.getOpeningRow(
                                userId,
                                branchId,
                                oldDate.split("-")[2] + oldDate.split("-")[1]
                            )
                        val rowIdCloseOld = dbHelper.getClosingRow(
                            userId,
                            branchId,
                            oldDate.split("-")[2] + oldDate.split("-")[1]
                        )
                        dbHelper.updateOpeningBalance(
                            userId,
                            branchId,
                            oldAmount.toFloat(),
                            rowIdOpeningOld
                        )
                        dbHelper.updateClosingBalance(
                            userId,
                            branchId,
                            oldAmount.toFloat(),
                            rowIdCloseOld
                        )
                        val rowIdCloseNew = dbHelper.getClosingRow(userId, branchId, orderDate)
                        dbHelper.updateClosingBalanceExpense(
                            userId,
                            branchId,
                            gullak.amount.toFloat(),
                            rowIdCloseNew
                        )

                    } else {
                        dbHelper.updateOpeningBalanceExpense(
                            userId,
                            branchId,
                            cashBookOfflineOpenClose.draft_opening_cash_balance_Sys,
                            rowIdOpening
                        )
                        dbHelper.updateClosingBalanceExpense(
                            userId,
                            branchId,
                            cashBookOfflineOpenClose.draft_closing_cash_balance_sys,
                            rowIdClose
                        )
                    }
                } else if (gullak.status_slug == "draft" && !delete && oldAmount.toFloat() == amt.toFloat()) {
                    // Amount unchanged: both values become the old amount. After a month change,
                    // the old month's rows and the new month's closing row (via Expense) receive
                    // it.
                    cashBookOfflineOpenClose.draft_opening_cash_balance_Sys =
                        oldAmount.toFloat()
                    cashBookOfflineOpenClose.draft_closing_cash_balance_sys =
                        oldAmount.toFloat()

                    if (oldDate.split("-")[2] + oldDate.split("-")[1] != orderDate) {
                        val rowIdOpeningOld =
                            dbHelper.getOpeningRow(
                                userId,
                                branchId,
                                oldDate.split("-")[2] + oldDate.split("-")[1]
                            )
                        val rowIdCloseOld = dbHelper.getClosingRow(
                            userId,
                            branchId,
                            oldDate.split("-")[2] + oldDate.split("-")[1]
                        )
                        dbHelper.updateOpeningBalance(
                            userId,
                            branchId,
                            cashBookOfflineOpenClose.draft_closing_cash_balance_sys,
                            rowIdOpeningOld
                        )
                        dbHelper.updateClosingBalance(
                            userId,
                            branchId,
                            cashBookOfflineOpenClose.draft_opening_cash_balance_Sys,
                            rowIdCloseOld
                        )

                        val rowIdCloseNew = dbHelper.getClosingRow(userId, branchId, orderDate)
                        dbHelper.updateClosingBalanceExpense(
                            userId,
                            branchId,
                            cashBookOfflineOpenClose.draft_closing_cash_balance_sys,
                            rowIdCloseNew
                        )

                    } else {
                        // Same month with an equal amount: the values are reset to amount minus
                        // oldAmount, which is 0.0 for equal numbers, before the plain updates.
                        cashBookOfflineOpenClose.draft_opening_cash_balance_Sys =
                            gullak.amount.toFloat() - oldAmount.toFloat()
                        cashBookOfflineOpenClose.draft_closing_cash_balance_sys =
                            gullak.amount.toFloat() - oldAmount.toFloat()
                        dbHelper.updateOpeningBalance(
                            userId,
                            branchId,
                            cashBookOfflineOpenClose.draft_opening_cash_balance_Sys,
                            rowIdOpening
                        )
                        dbHelper.updateClosingBalance(
                            userId,
                            branchId,
                            cashBookOfflineOpenClose.draft_closing_cash_balance_sys,
                            rowIdClose
                        )
                    }
                } else if (gullak.status_slug == "draft" && delete) {
                    // Deleting a draft: both rows get the plain update with the old amount,
                    // without any month check.
                    cashBookOfflineOpenClose.draft_opening_cash_balance_Sys =
                        oldAmount.toFloat()
                    cashBookOfflineOpenClose.draft_closing_cash_balance_sys =
                        oldAmount.toFloat()


                    dbHelper.updateOpeningBalance(
                        userId,
                        branchId,
                        cashBookOfflineOpenClose.draft_opening_cash_balance_Sys,
                        rowIdOpening
                    )
                    dbHelper.updateClosingBalance(
                        userId,
                        branchId,
                        cashBookOfflineOpenClose.draft_closing_cash_balance_sys,
                        rowIdClose
                    )
                } else if (gullak.status_slug == "submitted") {
                    // A submitted entry passes the old amount to both rows in the same way. Any
                    // other status, such as approved, makes no update.
                    cashBookOfflineOpenClose.draft_closing_cash_balance_sys =
                        oldAmount.toFloat()
                    cashBookOfflineOpenClose.draft_opening_cash_balance_Sys =
                        oldAmount.toFloat()
                    dbHelper.updateOpeningBalance(
                        userId,
                        branchId,
                        cashBookOfflineOpenClose.draft_opening_cash_balance_Sys,
                        rowIdOpening
                    )
                    dbHelper.updateClosingBalance(
                        userId,
                        branchId,
                        cashBookOfflineOpenClose.draft_closing_cash_balance_sys,
                        rowIdClose
                    )
                }
            } else {
                // New entries (id 0 or below) get the Expense updates with the default values set
                // above.
                dbHelper.updateOpeningBalanceExpense(
                    userId,
                    branchId,
                    cashBookOfflineOpenClose.draft_opening_cash_balance_Sys,
                    rowIdOpening
                )
                dbHelper.updateClosingBalanceExpense(
                    userId,
                    branchId,
                    cashBookOfflineOpenClose.draft_closing_cash_balance_sys,
                    rowIdClose
                )

            }
        }

    }

    /**
     * Runs on IO. It gathers the date_close_cashbook lists of every stored day book row for the
     * user and merchant, in stored order, then sends the view the closed days up to the first open
     * one.
     */
    fun getOpenCloseDateMerchantWise(userId: Int, merchantId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val selectedDayClose = ArrayList<DayOfMonth>()
                val daysClose = ArrayList<DayOfMonth>()
                selectedDayClose.clear()
                daysClose.clear()
                for (cashBookOfflineOpenCloseDayBook in dbHelper.getOpenCloseDayBookDate(
                    userId,
                    merchantId
                )) {
                    // Rows are concatenated in the order the database returns them, so the cut
                    // below depends on that order.
                    for (dayClose in cashBookOfflineOpenCloseDayBook.date_close_cashbook) {
                        daysClose.add(dayClose)
                    }
                }
                // Closed days up to and including the first day that is still open
                for ((i, dayMonth) in daysClose.withIndex()) {
                    if (dayMonth.isClose == 1) {
                        selectedDayClose.add(dayMonth)
                    } else {
                        // daysClose[i] is the same element as dayMonth. For closed, closed, open,
                        // closed the view gets the first three; if every day is closed it gets all
                        // of them; an empty list stays empty. Any isClose other than 1 counts as
                        // open.
                        selectedDayClose.add(daysClose[i])
                        break
                    }
                }
                gullakView.onGetDaysClose(selectedDayClose)
            } catch (e: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(e, false)
            }
        }
    }

    /**
     * The coroutine runs on the main dispatcher. On success, the list goes to insertCashbookInDB,
     * which replaces the table on IO. A false status reports onSuccessUpdate without saving
     * anything.
     */
    fun getCashBook(parentMerchantId: Int, userId: Int, startCashBookCount: Int) {
        // Stored before the launch, because the coroutine reads this field rather than the
        // parameter.
        this.startCashBook = startCashBookCount
        setIsLoading(true)
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                // Suspends until the response arrives. The loader is cleared right after, whatever
                // the status.
                val res = networkService.requestToGetCashBook(
                    parentMerchantId.toString(),
                    startCashBook
                )
                setIsLoading(false)
                if (res.status) {
                    // Only the ArrayList type is checked at runtime. A wrong element type fails
                    // later, not at this implicit cast.
                    val arrCashbook = res.data
                    insertCashbookInDB(arrCashbook, parentMerchantId, userId)
                } else {
                    gullakView.onSuccessUpdate()
                }
            } catch (e: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(e, false)
            }
        }
    }

    private fun insertCashbookInDB(
        arrCashBook: ArrayList<CashBook>,
        parentMerchantId: Int,
        userId: Int
    ) {
        // Runs on IO. It deletes every stored cash book row, then inserts the new list for userId.
        // A thrown error is reported without touching the loader.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                var afterInsert: Long
                dbHelper.deleteCashBook()
                afterInsert = dbHelper.insertCashbook(userId, arrCashBook)
                // Only a positive result from insertCashbook triggers onSuccessUpdate; any other
                // result gives no callback.
                if (afterInsert > 0)
                    gullakView.onSuccessUpdate()
            } catch (e: Throwable) {
                gullakView.onHandleException(e, false)
            }
        }
    }

    /**
     * Refreshes the local merchant day cash in/out table from the server. The gullak, time, branch
     * and old-value arguments are only passed along to insertMerchantCashDayIO.
     */
    fun getMerchantCashDayInOut(
        fromAddEdit: Boolean,
        gullak: Gullak,
        currentTime: String,
        subMenuId: Int,
        branch: Branch,
        paymentModeSlug: String,
        userId: Int,
        oldDate: String,
        oldTransactionSlug: String,
        oldAmount: String,
        isDelete: Boolean
    ) {
        // Offline, the method returns at once with no callback and without touching the loader.
        if (gullakView.isInternetAvailable()) {
            setIsLoading(true)
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response = networkService.requestToGetMerchantCashDayIoAsync()
                    // On a false status nothing is stored, and the view gets onSuccessUpdate.
                    if (response.status) {
                        insertMerchantCashDayIO(
                            response.data,
                            fromAddEdit,
                            gullak,
                            currentTime,
                            subMenuId,
                            branch,
                            paymentModeSlug,
                            userId,
                            oldDate,
                            oldTransactionSlug,
                            oldAmount,
                            isDelete
                        )
                    } else {
                        gullakView.onSuccessUpdate()
                    }
                } catch (throwable: Throwable) {
                    setIsLoading(false)
                    gullakView.onHandleException(throwable, false)
                }
            }
        }
    }

    private fun insertMerchantCashDayIO(
        cashIO: ArrayList<MerchantDayCashIO>,
        fromAddEdit: Boolean,
        gullak: Gullak,
        currentTime: String,
        subMenuId: Int,
        branch: Branch,
        paymentModeSlug: String,
        userId: Int,
        oldDate: String,
        oldTransactionSlug: String,
        oldAmount: String,
        isDelete: Boolean
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Clears the table first, so afterwards it holds only this response. The check
                // below also passes for an empty list (0 == 0), and an insert that throws skips it
                // and goes to the catch.
                dbHelper.deleteMerchantDayCashIO()
                count = 0
                for (dataCashIO in cashIO) {
                    count++
                    dbHelper.insertMerchantCashDayIONew(dataCashIO)
                }
                // Report success once every received row has been stored
                if (count == cashIO.size) {
                    setIsLoading(false)
                    gullakView.onSuccessUpdate()
                }
            } catch (throwable: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(throwable, false)
            }
        }
    }

    /**
     * Writes the balance for the user and merchant on IO; success gives no callback, and a failure
     * is reported without touching the loader.
     */
    fun updateCashBalance(userId: Int, merchantId: Int, balance: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.updateCashBalance(userId, merchantId, balance)
            } catch (throwable: Throwable) {
                gullakView.onHandleException(throwable, false)
            }
        }
    }

    /**
     * cashNetBalance is captured by the coroutine and set inside it. For parent_branch 1 with
     * auto_sweep 1, or any other pairing outside the three listed, no balance is read and the
     * initial value is sent.
     */
    fun getCashBalances(branch: Branch, userId: Int) {
        var cashNetBalance = ""
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Auto-sweep sub-branches report the parent merchant's balance
                if (branch.auto_sweep == 0 && branch.parent_branch == 1) {
                    cashNetBalance = dbHelper.getBalance(branch.id, userId).cashBalance
                } else if (branch.auto_sweep == 0 && branch.parent_branch == 0) {
                    cashNetBalance = dbHelper.getSubBranchBalance(branch.id, userId).cashBalance
                } else if (branch.auto_sweep == 1 && branch.parent_branch == 0) {
                    cashNetBalance = dbHelper.getBalance(branch.parent_merchant_id, userId).cashBalance
                }
                gullakView.onNetBalance(cashNetBalance)
            } catch (throwable: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(throwable, false)
            }
        }
    }

    /**
     * Reads the last open date on IO and passes it straight to the view's openDate from that IO
     * thread.
     */
    fun getLastOpenDateBranch(userId: Int, merchantId: Int) {
        var date = ""
        GlobalScope.launch(Dispatchers.IO) {
            try {
                date = dbHelper.getLastOpenDate(userId, merchantId)
                gullakView.openDate(date)
            } catch (throwable: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(throwable, false)
            }
        }
    }

    /**
     * Runs on IO. It inserts when fromAddEdit is true and updates otherwise, then starts
     * getTransaction. From there updateTransactionByOrderId, getMerchantCashDayInOut and
     * insertMerchantCashDayIO follow, each launching its own coroutine, and when online the chain
     * ends in onSuccessUpdate.
     */
    fun insertDataInGullak(
        gullak: Gullak,
        date: String,
        fromAddEdit: Boolean,
        currentTime: String,
        subMenuId: Int,
        branch: Branch,
        paymentModeSlug: String,
        userId: Int,
        oldDate: String,
        oldTransactionSlug: String,
        oldAmount: String,
        isDelete: Boolean
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // fromAddEdit alone picks insert or update; the row's id is not checked.
                val status = if (fromAddEdit) {
                    dbHelper.insertGullakData(gullak)
                } else {
                    dbHelper.updateGullakData(gullak)
                }.toString()
                if (status.isNotEmpty()) {
                    getTransaction(
                        gullak.slug,
                        gullak.merchant_id,
                        date,
                        fromAddEdit,
                        gullak,
                        currentTime,
                        subMenuId,
                        branch,
                        paymentModeSlug,
                        userId,
                        oldDate,
                        oldTransactionSlug,
                        oldAmount,
                        isDelete
                    )
                }
            } catch (throwable: Throwable) {
                gullakView.onHandleException(throwable, false)
            }
        }
    }

        /**
         * Runs on the caller's thread and applies the balance side of an edit made outside
         * editInDB. The month cash book rows change for a cash draft, or for a cash entry leaving
         * draft; any other case reports onSuccessUpdate at once. Draft balances then follow the
         * same rules as editInDB.
         */
        fun editBalances(
            gullak: Gullak,
            currentTime: String,
            subMenuId: Int,
            branch: Branch,
            paymentModeSlug: String,
            userId: Int,
            oldDate: String,
            oldTransactionSlug: String,
            oldAmount: String
        ) {

            // The old amount and old date go along so a month change can touch both months' rows.
            if (gullak.status_slug == "draft" && paymentModeSlug == "cash") {
                insertCashBookOpenClose(branch, gullak, userId, oldAmount, false, oldDate)
            } else {
                if (oldTransactionSlug == "draft" && gullak.status_slug != oldTransactionSlug && paymentModeSlug == "cash"
                ) {
                    insertCashBookOpenClose(branch, gullak, userId, oldAmount, false, oldDate)
                } else {
                    gullakView.onSuccessUpdate()
                }
            }
            if (paymentModeSlug == "cash") {
                if (oldTransactionSlug == "draft" && gullak.status_slug != oldTransactionSlug) {
                    // Leaving draft with an unchanged amount: the merchant cash test decides
                    // between crediting the merchant draft and testing the sub-branch. Either way
                    // the full amount is credited.
                    if (oldAmount.toFloat() == gullak.amount.toFloat()) {
                        // autoSwipe1 values other than 0 and 1 are not checked against the balance
                        var isSufficientBalance = true



                        if (gullak.autoSwipe1 == 1) {
                            isSufficientBalance =
                                dbHelper.getBalance(gullak.merchant_id, gullak.user_id).cashBalance.toFloat() >= gullak.amount.toFloat()
                        } else if (gullak.autoSwipe1 == 0) {
                            isSufficientBalance =
                                dbHelper.getBalance(gullak.merchant_id, gullak.user_id).cashBalance.toFloat() >= gullak.amount.toFloat()
                        }

                        if (isSufficientBalance) {
                            // The draft balance is credited once, below.

                        } else {
                            if (gullak.autoSwipe1 == 1 && gullak.sub_merchant_id == 0) {
                                isSufficientBalance =
                                    dbHelper.getBalance(gullak.merchant_id, gullak.user_id).cashBalance.toFloat() >= gullak.amount.toFloat()
                                if (isSufficientBalance) {
                                    dbHelper.addDraftBalance(
                                        gullak.merchant_id,
                                        gullak.user_id,
                                        gullak.amount
                                    )
                                }
                            } else if (gullak.autoSwipe1 == 0) {
                                isSufficientBalance =
                                    dbHelper.getBalance(gullak.merchant_id, gullak.user_id).cashBalance.toFloat() >= gullak.amount.toFloat()
                            }

                        }

                        // Example: merchant cash 150, sub-branch cash 400, amount 200. The
                        // merchant test fails, the sub-branch test passes, and the sub-branch
                        // draft gets +200.
                        if (isSufficientBalance) {
                            dbHelper.addDraftBalance(
                                gullak.merchant_id,
                                gullak.user_id,
                                gullak.amount
                            )
                        } else {
                            isSufficientBalance =
                                dbHelper.getSubBranchBalance(
                                    gullak.sub_merchant_id,
                                    gullak.user_id
                                ).cashBalance.toFloat() >= gullak.amount.toFloat()
                            if (isSufficientBalance) {
                                dbHelper.addSubBranchDraftBalance(
                                    gullak.sub_merchant_id,
                                    gullak.user_id,
                                    gullak.amount
                                )
                            }

                        }
                    } else if (oldAmount.toFloat() > gullak.amount.toFloat()) {

                        // A lower amount on leaving draft credits oldAmount, the whole earlier
                        // draft, once the chosen cash balance covers the new amount. For 300 →
                        // 200, 300 is credited if that balance is at least 200.
                        if (gullak.autoSwipe1 == 1) {
                            val isSufficientBalance =
                                dbHelper.getBalance(gullak.merchant_id, gullak.user_id).cashBalance.toFloat() >= gullak.amount.toFloat()

                            if (isSufficientBalance) {
                                dbHelper.addDraftBalance(gullak.merchant_id, gullak.user_id, oldAmount)
                            }

                        } else if (gullak.autoSwipe1 == 0 && gullak.sub_merchant_id == 0) {

                            val isSufficientBalance =
                                dbHelper.getBalance(gullak.merchant_id, gullak.user_id).cashBalance.toFloat() >= gullak.amount.toFloat()

                            if (isSufficientBalance) {
                                dbHelper.addDraftBalance(gullak.merchant_id, gullak.user_id, oldAmount)
                            }
                        } else {
                            val isSufficientBalance =
                                dbHelper.getSubBranchBalance(gullak.sub_merchant_id, gullak.user_id).cashBalance.toFloat() >= gullak.amount.toFloat()
                            if (isSufficientBalance) {
                                dbHelper.addSubBranchDraftBalance(
                                    gullak.sub_merchant_id,
                                    gullak.user_id,
                                    oldAmount
                                )
                            }
                        }

                    } else if (oldAmount.toFloat() < gullak.amount.toFloat()) {

                        // A higher amount on leaving draft uses the same routing and credit: 300 →
                        // 450 credits 300 only if the chosen cash balance is at least 450.
                        if (gullak.autoSwipe1 == 1) {
                            val isSufficientBalance =
                                dbHelper.getBalance(gullak.merchant_id, gullak.user_id).cashBalance.toFloat() >= gullak.amount.toFloat()

                            if (isSufficientBalance) {
                                dbHelper.addDraftBalance(gullak.merchant_id, gullak.user_id, oldAmount)
                            }
                        } else if (gullak.autoSwipe1 == 0 && gullak.sub_merchant_id == 0) {

                            val isSufficientBalance =
                                dbHelper.getBalance(gullak.merchant_id, gullak.user_id).cashBalance.toFloat() >= gullak.amount.toFloat()

                            if (isSufficientBalance) {
                                dbHelper.addDraftBalance(gullak.merchant_id, gullak.user_id, oldAmount)
                            }
                        } else {
                            val isSufficientBalance =
                                dbHelper.getSubBranchBalance(gullak.sub_merchant_id, gullak.user_id).cashBalance.toFloat() >= gullak.amount.toFloat()
                            if (isSufficientBalance) {
                                dbHelper.addSubBranchDraftBalance(
                                    gullak.sub_merchant_id,
                                    gullak.user_id,
                                    oldAmount
                                )
                            }
                        }
                    }
                } else if (oldTransactionSlug == gullak.status_slug) {
                    // With an unchanged draft status, the difference moves as Float text: 300 →
                    // 200 adds "100.0" to the merchant draft (autoSwipe1 1, or 0 with no
                    // sub-merchant) or to the sub-branch draft.
                    if (oldAmount.toFloat() > gullak.amount.toFloat()) {
                        if (gullak.status_slug == "draft") {
                            if (gullak.autoSwipe1 == 1) {
                                val calAmt =
                                    oldAmount.toFloat() - gullak.amount.toFloat()
                                dbHelper.addDraftBalance(gullak.merchant_id, gullak.user_id, calAmt.toString())
                            } else if (gullak.autoSwipe1 == 0 && gullak.sub_merchant_id == 0) {
                                val calAmt =
                                    oldAmount.toFloat() - gullak.amount.toFloat()
                                dbHelper.addDraftBalance(gullak.merchant_id, gullak.user_id, calAmt.toString()
                                )
                            } else {
                                val calAmt =
                                    oldAmount.toFloat() - gullak.amount.toFloat()
                                dbHelper.addSubBranchDraftBalance(
                                    gullak.sub_merchant_id,
                                    gullak.user_id,
                                    calAmt.toString()
                                )
                            }

                        }
                    } else if (oldAmount.toFloat() < gullak.amount.toFloat()) {
                        // A draft raised from 300 to 450 deducts "150.0" from the balance the same
                        // routing picks. An unchanged amount moves nothing.
                        if (gullak.status_slug == "draft") {
                            if (gullak.autoSwipe1 == 1) {
                                val calAmt =
                                    gullak.amount.toFloat() - oldAmount.toFloat()
                                dbHelper.deductDraftBalance(gullak.merchant_id, gullak.user_id, calAmt.toString()
                                )
                            } else if (gullak.autoSwipe1 == 0 && gullak.sub_merchant_id == 0) {
                                val calAmt =
                                    gullak.amount.toFloat() - oldAmount.toFloat()
                                dbHelper.deductDraftBalance(gullak.merchant_id, gullak.user_id, calAmt.toString()
                                )
                            } else {
                                val calAmt =
                                    gullak.amount.toFloat() - oldAmount.toFloat()
                                dbHelper.deductSubBranchDraftBalance(
                                    gullak.sub_merchant_id,
                                    gullak.user_id,
                                    calAmt.toString()
                                )
                            }
                        }

                    }
                }
            }
        }

    private fun getTransaction(
        slug: String,
        merchantId: Int,
        date: String,
            fromAddEdit: Boolean,
            gullak: Gullak,
            currentTime: String,
            subMenuId: Int,
            branch: Branch,
            paymentModeSlug: String,
            userId: Int,
            oldDate: String,
            oldTransactionSlug: String,
            oldAmount: String,
            isDelete: Boolean
    ) {
        // Runs on the main dispatcher and fetches the merchant's transactions for the date. The
        // leading empty string and the zeros are fixed request arguments.
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = networkService.requestToGetTransaction(
                    "",
                    merchantId,
                    0,
                    date,
                    0
                )
                if (response.status) {
                    // The implicit cast checks only that the data is an ArrayList, because the element type
                    // is erased. Any other type throws ClassCastException, which the catch below
                    // handles.
                    updateTransactionByOrderId(response.data,
                        fromAddEdit,
                        gullak,
                        currentTime,
                        subMenuId,
                        branch,
                        paymentModeSlug,
                        userId,
                        oldDate,
                        oldTransactionSlug,
                        oldAmount,
                        isDelete)
                } else {
                    // On a false status the local update is skipped, but the chain still moves on
                    // to the day cash refresh.
                    getMerchantCashDayInOut(
                        fromAddEdit,
                        gullak,
                        currentTime,
                        subMenuId,
                        branch,
                        paymentModeSlug,
                        userId,
                        oldDate,
                        oldTransactionSlug,
                        oldAmount,
                        isDelete)
                }

            } catch (e: Throwable) {
                this@CashDepositBankViewModel.setIsLoading(false)
                this@CashDepositBankViewModel.gullakView.onHandleException(e, false)
            }
        }
    }

    private fun updateTransactionByOrderId(
        gullakList: ArrayList<Gullak>,
        fromAddEdit: Boolean,
        gullak: Gullak,
        currentTime: String,
        subMenuId: Int,
        branch: Branch,
        paymentModeSlug: String,
        userId: Int,
        oldDate: String,
        oldTransactionSlug: String,
        oldAmount: String,
        isDelete: Boolean
    ) {
        // Runs on IO. Each server row updates the order-by balance, dr, cr, date order and invoice
        // file of the local row with the same user, filter merchant and id. Ctfr-IB rows also get
        // their amount updated.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                var i = 0;

                for (items in gullakList) {
                    val id = dbHelper.updateTransactionOrderBy(
                        items.user_id,
                        items.filter_merchant_id,
                        items.id,
                        items.bill_book_balance
                    )
                    dbHelper.updateIBDateDr(
                        items.user_id,
                        items.filter_merchant_id,
                        items.dr,
                        items.id
                    )
                    dbHelper.updateIBDateCr(
                        items.user_id,
                        items.filter_merchant_id,
                        items.cr,
                        items.id
                    )
                    dbHelper.updateIBDateOrder(
                        items.user_id,
                        items.filter_merchant_id,
                        items.date_order,
                        items.id,
                        items.invoice_file
                    )
                    // The match is exact and case-sensitive; only the slug "Ctfr-IB" gets the
                    // amount update.
                    if (items.slug == "Ctfr-IB") {
                        dbHelper.updateIBAmount(
                            items.user_id,
                            items.filter_merchant_id,
                            items.amount,
                            items.id
                        )
                    }
                    // A result from updateTransactionOrderBy below 1 is taken to mean there is no
                    // local row, and the whole server row is inserted.
                    if (id < 1) {
                        dbHelper.insertGullakData(
                            items
                        )
                    }
                    i++
                }
                // i counts processed rows, so once the loop finishes without throwing it equals
                // the size, including 0 for an empty list, and the day cash refresh always
                // follows.
                if (i == gullakList.size) {
                    getMerchantCashDayInOut(
                        fromAddEdit,
                        gullak,
                        currentTime,
                        subMenuId,
                        branch,
                        paymentModeSlug,
                        userId,
                        oldDate,
                        oldTransactionSlug,
                        oldAmount,
                        isDelete
                    )
                }
            } catch (e: Throwable) {
                this@CashDepositBankViewModel.gullakView.onHandleException(
                    e,
                    false
                )
            }
        }
    }

    /**
     * Runs on the caller's thread. For a cash draft it stamps creation time and menu id, updates
     * the month cash book with no old amount, and deducts the draft balance. Any other entry only
     * reports onSuccessUpdate.
     */
    fun addBalances(
        gullak: Gullak,
        currentTime: String,
        subMenuId: Int,
        branch: Branch,
        paymentModeSlug: String,
        userId: Int,
        oldDate: String
    ) {
if (gullak.status_slug == "draft" && paymentModeSlug == "cash") {
    gullak.created_at = currentTime
    gullak.menu_id = subMenuId

    // The empty old amount becomes 0 inside insertCashBookOpenClose, so the month row is treated
    // as holding no earlier amount.
    insertCashBookOpenClose(
        branch,
        gullak,
        userId,
        "",
        false,
        oldDate
    )

    // autoSwipe1 1, or 0 with no sub-merchant, deducts from the merchant draft balance. Otherwise
    // it deducts from the sub-branch balance keyed by sub_merchant_id.
    if (gullak.autoSwipe1 == 1) {
        dbHelper.deductDraftBalance(gullak.merchant_id, gullak.user_id, gullak.amount)
    } else if (gullak.autoSwipe1 == 1 && gullak.sub_merchant_id == 0) {
        dbHelper.deductDraftBalance(gullak.merchant_id, gullak.user_id, gullak.amount)
    } else if (gullak.autoSwipe1 == 0 && gullak.sub_merchant_id == 0) {
        dbHelper.deductDraftBalance(gullak.merchant_id, gullak.user_id, gullak.amount)
    } else {
        dbHelper.deductSubBranchDraftBalance(
            gullak.sub_merchant_id,
            gullak.user_id,
            gullak.amount
        )
    }

} else {
gullakView.onSuccessUpdate()
}




    }

    /**
     * Runs on the caller's thread. A draft first updates the month cash book with isDelete true,
     * then returns its amount to a draft balance. A non-draft changes no balance. Every status
     * then has its row deleted, and the view is told onSuccessUpdate.
     */
    fun deleteFromGullak(gullak: Gullak, branch: Branch, userId: Int, oldDate: String, oldAmount: String) {
        if (gullak.status_slug == "draft") {
            insertCashBookOpenClose(branch, gullak, userId, oldAmount, true, oldDate)
            // Entries without a sub-branch always restore the main branch's draft balance
            if (gullak.sub_merchant_id == 0 || gullak.sub_branch_auto_sweep == 1)
             // Only when sub_merchant_id is non-zero and sub_branch_auto_sweep is neither 0 nor 1
             // is the sub-branch draft balance restored; every other draft restores the merchant's.
             dbHelper.addDraftBalance(gullak.merchant_id, gullak.user_id, gullak.amount)
            else if (gullak.sub_branch_auto_sweep == 0)
                    dbHelper.addDraftBalance(gullak.merchant_id, gullak.user_id, gullak.amount)
                else
                    dbHelper.addSubBranchDraftBalance(gullak.sub_merchant_id, gullak.user_id, gullak.amount)
        }
        // Deletion comes after the balance work, so the cash book step's lookup of the user's
        // drafts runs while this row is still stored.
        dbHelper.deleteGullakData(gullak)
        gullakView.onSuccessUpdate()
    }

    /**
     * Cancels only the Job last stored in job; coroutines launched without being assigned to it
     * keep running.
     */
    fun onDestroy() {
        // job stays null until a launch assigns it.
        job?.cancel()
    }

    /**
     * Runs on IO. It loads the merchant row for the session's user id and copies its
     * allow_past_day_limit and allow_past_day_after_open_day values into the session manager.
     * Success gives no callback.
     */
    fun setPastDayViewLimits() {
        job = GlobalScope.launch(Dispatchers.IO) {
            try {
                val merchant = dbHelper.getMerchant(PiggycoinApplication.appComponent().sessionManager().userId)
                PiggycoinApplication.appComponent().sessionManager().allowDayLimitHO = merchant.allow_past_day_limit
                PiggycoinApplication.appComponent().sessionManager().allowDayPastLimitHO = merchant.allow_past_day_after_open_day
            } catch (e: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(e, false)
            }
        }
    }
}
