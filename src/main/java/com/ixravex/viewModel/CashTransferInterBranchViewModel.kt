/*
 * Checks, stores and sends cash transfers between branches: it builds a Gullak row, keeps local
 * draft balances and monthly cash book open/close rows in step, then either calls the server or
 * saves locally. IB saves run addOrEditInterBranchIB, then addInterBranchIBInDB or
 * editInterBranchIBInDB, then the suspend addOrEditInterBranchIBInLive. MM saves run
 * addOrEditInterBranchMM, then calculateDayOpenBalances or addOrEditTransferMMInDB,
 * addTransferMMInDB or editTransferMMInDB, and addOrEditInterBranchMMInLive. insertDataInGullak
 * starts a refresh chain through getTransaction, updateTransactionByOrderId and
 * getMerchantCashDayInOut. Work runs in GlobalScope coroutines, results and errors return through
 * gullakView, and several launches overwrite job, which onDestroy cancels.
 */
package com.ixravex.viewModel

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixravex.R
import com.ixravex.application.PiggycoinApplication
import com.ixravex.model.AppResponse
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
import java.util.ArrayList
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

/**
 * The view passed in must be a GullakView, or the cast on the next property fails when the view
 * model is built.
 *
 * Records cash transfers in the local database and, when online, hands them to the live add/edit
 * calls. Results go back through gullakView.
 *
 * Saves or edits a cash transfer between branches, optionally checking the day's opening, closing
 * and total balances first.
 *
 * Holds the cash book open/close bookkeeping for transfers between branches, reading and writing
 * through dbHelper.
 *
 * Loads merchant cash IO and branch balances and writes gullak rows, reporting each result or
 * error through GullakView.
 *
 * Fetches and updates inter-branch cash transfer transactions, sets the past-day view limits,
 * and changes the balances when a cash transfer is added, edited or deleted.
 */
class CashTransferInterBranchViewModel(networkService: NetworkService, dbHelper: DBHelper, baseView: BaseView) : BaseViewModel(networkService, dbHelper, baseView) {
    /**
     * Counts the rows inserted by insertMerchantCashDayIO and is reset to 0 at the start of each
     * run. Because it is a class field, two runs at the same time share it.
     * updateTransactionByOrderId declares its own local count instead.
     */
    var count = 0
    /**
     * Start position for the cash book request. getCashBook sets it just before its coroutine
     * reads it.
     */
    private var startCashBook = 0
    /**
     * The constructor values go to BaseViewModel and are also kept here as public properties,
     * which the coroutines below use.
     */
    val networkService: NetworkService = networkService
    val dbHelper: DBHelper = dbHelper
    /**
     * Results, messages and errors below are delivered through this reference. It is a var, so a
     * caller can swap the receiving view.
     */
    var gullakView: GullakView = baseView as GullakView
    /**
     * Holds the Job of the latest launch that assigns it: the live add or edit, the cash book, the
     * cash day IO, the transaction fetch or the past-day limits. Other launches are not kept here,
     * so onDestroy cannot cancel them.
     */
    var job: Job? =  null
    /**
     * Backing store for liveDataGullak. Only updateCashTransfer writes to it, and observers read
     * it through the read-only LiveData below.
     */
    private val mutableGullak = MutableLiveData<Gullak>()
    val liveDataGullak: LiveData<Gullak> = mutableGullak
    /**
     * Pattern dd-MM-yyyy. It formats currentDate into the created date of new IB rows and parses
     * date_of_transfer and openDate in isValidPayment. The split("-") code in the cash book
     * methods reads transfer dates in this same field order.
     */
    var sdf: DateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
    var sdfDD: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /**
     * Sends one IB transfer to the server and reports the outcome. Every value is wrapped as a
     * text/plain request body. The add call is multipart and carries the invoice file, while the
     * edit call takes plain values plus a local file path. A false status passes message and error
     * to onFailed. Any throwable goes to onHandleException, and a positive code from it is still
     * reported as success.
     */
    suspend fun addOrEditInterBranchIBInLive(
        id: Int, slug: String, senderMerchantId: Int, transactionStatusId: Int,
        receiverMerchantId: Int, rahebarId: Int, remark: String, total_amount: String, date_of_transfer: String,gullak:Gullak,
        docFile: File?, merchantId:Int, isSubscribe: Int, hoSubscribe: Int, netBalance: Int, draftDb: Boolean
    ){
        try {
            // Zero stays "0", so the server sees 0 for a new transfer and the row id for an
            // existing one.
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
            // invoiceImg is built only when docFile is given. imageInLocal starts as the path
            // already stored on the row and switches to the new file's absolute path, which is
            // what the edit request sends.
            var invoiceImg: MultipartBody.Part? = null
            var imageInLocal = gullak.invoice_file
            if (docFile != null) {
                val fileBody = docFile.asRequestBody("image/*".toMediaTypeOrNull())
                invoiceImg = MultipartBody.Part.createFormData("invoice_file", docFile.name, fileBody)
                imageInLocal = docFile.absolutePath
            }
            val merchant_id = merchantId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val dr_type = gullak.dr_type.toRequestBody("text/plain".toMediaTypeOrNull())
            val cr_type = gullak.cr_type.toRequestBody("text/plain".toMediaTypeOrNull())

            // The multipart add call needs isSubscribe, hoSubscribe and netBalance all equal to 1,
            // plus a new entry or a real file. For example, a new entry with netBalance 0 still
            // goes to the edit request, with id 0 and the file path.
            var response: AppResponse<Any>
            // New entries, or edits that come with a new invoice file, are sent as multipart; anything else goes through the edit request
            if (isSubscribe == 1 && hoSubscribe == 1 && netBalance == 1 &&
                (id == 0 || (id > 0 && docFile != null && docFile.isFile))) {
                // invoiceImg is non-null only if docFile was given. A new entry that reaches here
                // without a file makes the !! throw, and the catch below handles it.
                response = networkService.requestToAddInterBranchIB(
                    merchantIdBody,entryTypeBody,merchant_id,receiverBranchIdBody,paymentIdBody,senderBranchIdBody,accountHeadBody,
                    remarkBody,totalAmountBody,dateBody,paymentModeBody,remark_makerBody,
                    account_head_idBody,dr_account_headBody,cr_account_headBody,invoiceImg!!,dr_type,cr_type)
                // Loading is cleared before the status is checked, so it ends on both success and
                // failure.
                setIsLoading(false)
                if (response.status) {
                    // deleteOnExit only asks the VM to delete the uploaded file at normal exit.
                    // The file stays on disk until then.
                    docFile!!.deleteOnExit()
                    // The success callback gets zeros, empty strings and new Gullak and Branch
                    // objects, so the view receives no server data on this path, unlike
                    // onInterBranchMMEdited.
                    gullakView.onGullakSuccess(
                        0, "", Gullak(), "", false, "", 0,
                        Branch(), "", 0,"","","", false
                    )
                } else {
                    gullakView.onFailed(response.message, response.error)
                }
            } else {
                // The edit request takes plain values and sends the invoice as the path string in
                // imageInLocal, not as file content.
                response = networkService.requestToEditInterBranchIB(
                    id,slug,merchantId,senderMerchantId,transactionStatusId,receiverMerchantId,rahebarId,remark,
                    total_amount,date_of_transfer,gullak.payment_mode,gullak.remark_maker,gullak.account_head_id,gullak.dr_account_head,
                    gullak.cr_account_head,imageInLocal,gullak.dr_type, gullak.cr_type)
                setIsLoading(false)
                if (response.status) {
                    // The draft delete runs in its own IO coroutine that is not awaited, so
                    // onGullakSuccess below can run before the row is gone.
                    GlobalScope.launch(Dispatchers.IO) {
                        // The local copy of the transfer is removed after the server accepts it
                        // only when draftDb is true.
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
            setIsLoading(false)
            // onHandleException returns a code. A positive code reports the failure to the view as
            // success with blank values. Zero or less leaves the handling to onHandleException
            // alone.
            val code = gullakView.onHandleException(t)
            if (code > 0) {
                gullakView.onGullakSuccess(
                    0, "", Gullak(), "", false, "", 0,
                    Branch(), "", 0,"","","", false
                )
            }
        }
    }

    /**
     * Takes a response whose data must be a User and copies its order_id and date_order onto
     * gullak. The view then gets the merchant id, the cash balance, the updated gullak and the
     * caller's old values through onGullakSuccess, with true as the fifth argument.
     */
    fun onInterBranchMMEdited(
        response: AppResponse<*>,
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
        // docFile must not be null here. A null throws before any field is copied, and this method
        // has no catch of its own.
        docFile!!.deleteOnExit()
        // Each read casts response.data to User. Data of any other type throws ClassCastException
        // to the caller.
        gullak.id = (response.data as User).order_id
        gullak.date_order = (response.data as User).date_order
        gullakView.onGullakSuccess(
            (response.data as User).merchant_id,
            (response.data as User).cash_balance, gullak, gullak.date_of_transfer,
            true, currentTime, subMenuId,
            branch, paymentModeSlug, userId, oldDate, oldTransactionSlug,oldAmount, false
        )
    }

    /**
     * Searches the stored user's menus for subMenuId and sends the matching sub menu's
     * is_net_balance to the view. When nothing matches, no callback is made.
     */
    fun isSubscribeForMenu(userId: Int, subMenuId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The flag lets the outer loop stop as soon as the inner loop finds the sub menu.
                var isSubMenu = false
                // Stops at the first sub menu that matches
                for (menuMain in dbHelper.getUser(userId).menu) {
                    // sub_menu!! throws for a menu without a sub menu list. The throwable ends the
                    // search, lands in the catch and goes to onHandleException.
                    for (submenu in menuMain.sub_menu!!) {
                        if (subMenuId == submenu.sub_menu_id) {
                            isSubMenu = true
                            // This callback runs on the IO thread of this coroutine, like every
                            // gullakView call made from a Dispatchers.IO launch in this class.
                            gullakView.onIsSubscribeForMenu(submenu.is_net_balance)
                            break
                        }
                    }
                    if (isSubMenu) {
                        break
                    }
                }
            } catch (throwable: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(throwable, false)
            }
        }
    }

    /**
     * Loads the payment modes for the given slug and hands them to the view. If the database layer
     * returns another List type, the cast to java.util.ArrayList fails and the catch takes over.
     */
    fun getPaymentModeFromDB(slug: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val arrPaymentModeList = dbHelper.getPaymentModeBySlug(slug) as java.util.ArrayList<PaymentMode>
                setIsLoading(false)
                gullakView.onGetPaymentMode(arrPaymentModeList)
            } catch (throwable: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(throwable, false)
            }
        }
    }

    /**
     * Reads the account head assignment stored for trxId, clears loading and passes the result to
     * onGetAccountHeadAssignmentDOP.
     */
    fun getAccountHeadAssignmentFromDB(trxId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val defaultAmt = dbHelper.getAccountHeadAssignmentByTrxId(trxId)
                setIsLoading(false)
                gullakView.onGetAccountHeadAssignmentDOP(defaultAmt)
            } catch (throwable: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(throwable, false)
            }
        }
    }

    /**
     * Loading is set on the caller's thread before the IO launch, so the spinner shows at once.
     * Within this method, only the catch clears it.
     */
    fun getAccountHeadAssignments(slug: String, hoId: Int, trxId: Int) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The server is asked only when online and nothing is stored for the slug.
                loadAccountHeadAssignments(slug, hoId, trxId)
            } catch (throwable: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(throwable, false)
            }
        }
    }

    /**
     * Rows are cleared first and then inserted one at a time. If an insert throws, the loop stops,
     * the rows inserted so far stay, and the error goes to the view. Success sends no callback.
     */
    fun saveAccountHeadAssignmentInDB(arrAccountHead: ArrayList<AccountHeadCrDrDOP>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.deleteAccountHeadAssignmentDOP()
                arrAccountHead.forEach {
                    dbHelper.insertAccountHeadAssignmentDOP(it)
                }
            } catch (throwable: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(throwable, false)
            }
        }
    }

    /**
     * Saves a new IB transfer. Draft balances are moved first. The transfer then goes to the
     * server when online with status submitted, draft or needs-clarity; a submitted transfer is
     * sent only if the sender sub-branch holds enough cash. Otherwise drafts are kept locally and
     * other statuses get a no-internet message.
     */
    private fun addInterBranchIBInDB(
        gullak: Gullak,
        docFile: File,
        oldStatusId: Int, draftDb: Boolean, isSubscribe: Int,
        merchantId: Int, hoSubscribe: Int, netBalance: Int, currentTime: String, subMenuId: Int,
    ) {
        // All the work starts from this IO coroutine, including the live send, which launches
        // another coroutine on Dispatchers.Main.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // A draft saved while offline gets a local created time, the menu id and its
                // amount as dr before anything is stored.
                if (gullak.status_slug == "draft" && !gullakView.isInternetAvailable()) {
                    gullak.created_at = currentTime
                    gullak.menu_id = subMenuId
                    gullak.dr = gullak.amount
                }
                var isEnoughBal = false

                // For a draft, deductSubBranchDraftBalance runs for the sender and
                // addSubBranchDraftBalance for the receiver before any network call. Nothing in
                // this method moves them back if the server later refuses the transfer.
                if (gullak.status_slug == "draft") {
                    dbHelper.deductSubBranchDraftBalance(
                        gullak.sender_merchant_id,
                        gullak.user_id,
                        gullak.amount
                    )
                    dbHelper.addSubBranchDraftBalance(
                        gullak.receiver_merchant_id,
                        gullak.user_id,
                        gullak.amount
                    )
                    isEnoughBal = true
                } else {
                    // For other statuses, the sender's sub-branch cash balance is compared to the
                    // amount as floats. For example, a cashBalance of "500" and an amount of "750"
                    // leave isEnoughBal false. A non-numeric string throws into the catch.
                    val balancelist = dbHelper.getSubBranchBalance(
                        gullak.sender_merchant_id,
                        gullak.user_id
                    )
                    if(balancelist.cashBalance.toFloat() >= gullak.amount.toFloat()) {
                        isEnoughBal = true
                    }
                }


                // Being online is not enough. A status such as approved falls to the else branch
                // and gets the no-internet message even with a connection.
                if ((gullakView.isInternetAvailable() && gullak.status_slug == "submitted"
                            ) || (gullakView.isInternetAvailable() && gullak.status_slug == "draft"
                            ) ||
                    (gullakView.isInternetAvailable() && gullak.status_slug == "needs-clarity")
                ) {
                    // Only a submitted transfer needs enough balance. Drafts and needs-clarity
                    // entries are sent regardless.
                    if ((isEnoughBal && gullak.status_slug == "submitted")
                        || (gullak.status_slug == "draft")
                        || (gullak.status_slug == "needs-clarity")
                    ) {
                        addOrEditInterBranchIBInLive(
                            gullak.id,
                            gullak.slug,
                            gullak.sender_merchant_id,
                            gullak.receiver_merchant_id,
                            gullak.transaction_id,
                            gullak.rahebar_id,
                            gullak.remark,
                            gullak.amount,
                            gullak.date_of_transfer,
                            docFile,
                            isSubscribe, draftDb, gullak,
                            merchantId, hoSubscribe, netBalance
                        )
                    } else {
                        // A submitted transfer without enough balance ends here, with loading
                        // cleared and a message shown.
                        setIsLoading(false)
                        gullakView.showMsg(Utils.getMsg("msg_not_enough_balance"))
                    }
                }
                else {
                    // Offline, only drafts are kept. The row is inserted locally and the view gets
                    // the blank success callback.
                    if (gullak.status_slug == "draft") {
                        val insert = dbHelper.insertGullakData(gullak)
                        // An empty insert result leaves loading on and sends no callback.
                        if(insert.isNotEmpty()) {
                            setIsLoading(false)
                            gullakView.onGullakSuccess(
                                0, "", Gullak(), "",
                                false, "", 0, Branch(), "",
                                0, "", "", "",false
                            )
                        }
                    } else {
                        setIsLoading(false)
                        gullakView.showMsg(Utils.getMsg("no_internet"))
                    }
                }
            } catch (exp: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(exp, false)
            }
        }
    }

    /**
     * Saves a new MM transfer. It maps the sub menu to an ib_status and writes cash book rows and
     * draft balances for cash drafts. It then stores the row locally or passes every value to
     * addOrEditInterBranchMMInLive, depending on cbMode, connectivity and status.
     */
    private fun addTransferMMInDB(
        gullak: Gullak,
        docFile: File,
        transactionStatusSlug: String, draftDb: Boolean, isSubscribe: Int,
        hoSubscribe: Int, netBalance: Int, branch: Branch, userId: Int, oldDate: String,
        paymentModeId: Int, currentTime: String, subMenuId: Int, cbMode: Int,
        netAmountBal: Float, paymentModeSlug: String, context: Context,
        oldTransactionSlug: String, oldAmount: String
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                var menuNameNew = ""
                // Sub menu 111 gives "receipts" and 78 gives "payment". Any other sub menu sends
                // an empty ib_status.
                if (subMenuId == 111) {
                    menuNameNew = "receipts"
                } else if (subMenuId == 78) {
                    menuNameNew = "payment"
                }

                // An offline draft is stamped with the local created time, the menu id, dr equal
                // to the amount and transfer_status "Payment".
                if (gullak.status_slug == "draft" && !gullakView.isInternetAvailable()) {
                    gullak.created_at = currentTime
                    gullak.menu_id = subMenuId
                    gullak.dr = gullak.amount
                    gullak.transfer_status = "Payment"
                }
                // Cash drafts get cash book open/close rows. insertCashBookOpenClose reads the
                // empty oldAmount as 0.
                if (gullak.status_slug == "draft" && paymentModeSlug == "cash") {
                    insertCashBookOpenClose(
                        branch,
                        gullak,
                        userId,
                        "",
                        false,
                        oldDate
                    )
                }
                // This check reads payment_modes_slug on the row itself, while the cash book step
                // above uses the paymentModeSlug argument.
                if (gullak.payment_modes_slug == "cash") {
                    if (gullak.status_slug == "draft") {
                        // The draft balance target depends on autoSwipe1. A value of 1 goes to
                        // addDraftBalance for receiver_merchant_id, 0 goes to addDraftBalance for
                        // merchant_id, and any other value goes to the receiver's sub-branch draft
                        // balance.
                        if (gullak.autoSwipe1 == 1) {
                            dbHelper.addDraftBalance(
                                gullak.receiver_merchant_id,
                                gullak.user_id,
                                gullak.amount
                            )
                        } else if (gullak.autoSwipe1 == 1 && gullak.sub_merchant_id == 0) {
                            dbHelper.addDraftBalance(gullak.merchant_id, gullak.user_id, gullak.amount)
                        } else if (gullak.autoSwipe1 == 0) {
                            dbHelper.addDraftBalance(gullak.merchant_id, gullak.user_id, gullak.amount)
                        } else {
                            dbHelper.addSubBranchDraftBalance(gullak.receiver_merchant_id,
                                gullak.user_id, gullak.amount)
                        }
                    } else {
                        val balance = dbHelper.getBalance(gullak.sender_merchant_id, gullak.user_id)
                        val cashBalance = balance.cashBalance.toFloat()
                        val amount = gullak.amount.toFloat()
                    }
                }

                // The transfer goes live only when online and either cbMode is 1 with status
                // submitted or draft, or the status is needs-clarity. Everything else takes the
                // local branch. For example, cbMode 0, online and submitted is saved locally,
                // while cbMode 1, offline and submitted gets the no-internet message.
                if (!(cbMode == 1 && ((gullakView.isInternetAvailable() && gullak.status_slug == "submitted"
                            ) || (gullakView.isInternetAvailable() && gullak.status_slug == "draft"))
                            || (gullakView.isInternetAvailable() && gullak.status_slug == "needs-clarity")
                            )
                ) {
                    // In the local branch, the row is saved when cbMode is 0 or the status is
                    // draft. Otherwise the user gets the no-internet message.
                    if (cbMode == 0 || gullak.status_slug == "draft") {
                        var result1 = "";
                        // Id 0 inserts and any other id updates. The DAO result is turned into a
                        // string, and any non-empty string counts as saved. The fifth callback
                        // argument tells the view whether this was an insert.
                        if (gullak.id == 0) {
                            result1 = dbHelper.insertGullakData(gullak).toString()
                        } else {
                            result1 = (dbHelper.updateGullakData(gullak).toString())
                        }
                        if (result1.isNotEmpty()) {
                            setIsLoading(false)
                            gullakView.onGullakSuccess(
                                0, "", Gullak(), "",
                                gullak.id == 0, currentTime, subMenuId, branch, paymentModeSlug,
                                userId,oldDate, oldTransactionSlug, oldAmount, false
                            )
                        }
                    } else {
                        setIsLoading(false)
                        gullakView.showMsg(Utils.getMsg("no_internet"))
                    }
                } else {
                    if (gullak.status_slug == "submitted" || gullak.status_slug == "draft"
                        || gullak.status_slug == "needs-clarity") {
                        // On this path netBalEdit is empty, oldTransactionSlug receives the new
                        // status slug, and menuNameNew goes in as ib_status.
                        addOrEditInterBranchMMInLive(
                            id = gullak.id,
                            slug = gullak.slug, merchantId = gullak.merchant_id,
                            senderMerchantId = gullak.sender_merchant_id,
                            receiverMerchantId = gullak.receiver_merchant_id,
                            rahebarId = gullak.rahebar_id,
                            receiverRahebarId = gullak.receiver_rahebar_id,
                            amount = gullak.amount,
                            dateOfTransfer = gullak.date_of_transfer, docFile = docFile,
                            remark = gullak.remark,
                            transactionStatusId = gullak.transaction_id, isSubscribe = isSubscribe, draftDb = draftDb,
                            gullak = gullak, hoSubscribe = hoSubscribe, netBalance = netBalance,
                            ib_status = menuNameNew, netAmountBal = netAmountBal,
                            netBalEdit = "", oldTransactionSlug = gullak.status_slug,
                            reasonListId = gullak.reason_list_id, dopAmtId = gullak.dop_amt_id,
                            dopAmtTypeId = gullak.amt_type_id,
                            drCrAmtFlag = gullak.dr_cr_amt_flag,
                            dopJsonAmount = gullak.dop_amt_json_data, transactionStatusSlug = transactionStatusSlug,
                            context = context, currentTime = currentTime,
                            subMenuId = subMenuId, paymentModeSlug = paymentModeSlug, userId = userId,
                            oldDate = oldDate,oldAmount = oldAmount, branch = branch,
                            oldDrHeadId = gullak.old_dr_head_id,
                            oldDrHeadName = gullak.old_dr_head_name,
                            oldCrHeadId = gullak.old_cr_head_id,
                            oldCrHeadName = gullak.old_cr_head_name,
                        )
                    } else {
                        setIsLoading(false)
                        gullakView.showMsg(Utils.getMsg("msg_not_enough_balance_save_transaction"))
                    }
                }
            } catch (exp: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(exp, false)
            }
        }
    }

    /**
     * Saves an edited MM transfer. It works out the net balance left after the edit and writes
     * cash book rows when the cash transfer is or was a draft. It then adjusts draft balances and
     * checks cash. Finally it sends the row to the server or updates it locally, depending on
     * cbMode, connectivity and status.
     */
    private fun editTransferMMInDB(gullak: Gullak, mainFile: File?, oldAmount: String, oldStatusSlug: String, draftAppLevel: Boolean, isSubscribe: Int, hoSubscribe: Int, netBalance: Int, gullakData: Branch, userId: Int, oIaDate: String, amountId: Int, myDate: String, menuId: Int, cbMode: Int, netAmountBal: Float,paymentModeSlug: String, mContext: Context) {
        GlobalScope.launch(Dispatchers.IO) {

            try {
                // transferStatus is the net balance after the edit and is passed on as netBalEdit.
                // Leaving draft takes the whole new amount off; otherwise only the change counts.
                // With netAmountBal 1000, draft to submitted with amount 200 gives 800.0, old 300
                // and new 200 give 1100.0, and old 200 and new 300 give 900.0.
                var transferStatus=""
                if(oldStatusSlug == "draft" && gullak.status_slug != oldStatusSlug){
                    transferStatus=(netAmountBal- gullak.amount.toFloat()).toString()
                }else if(oldAmount.toFloat() == gullak.amount.toFloat()){
                    transferStatus=netAmountBal.toString()
                }else if(oldAmount.toFloat() > gullak.amount.toFloat()){
                    transferStatus=(netAmountBal+(oldAmount.toFloat()- gullak.amount.toFloat())).toString()
                }else if(oldAmount.toFloat() < gullak.amount.toFloat()){
                    transferStatus=(netAmountBal-(gullak.amount.toFloat()-oldAmount.toFloat())).toString()
                }


                // An offline draft is stamped with myDate, menuId and dr before saving. Its
                // transfer_status keeps its value.
                if (gullak.status_slug == "draft" && !gullakView.isInternetAvailable()) {
                    gullak.created_at = myDate //draft saved offline gets a local created_at
                    gullak.menu_id = menuId             //and menu id
                    gullak.dr=gullak.amount
                    gullak.transfer_status=gullak.transfer_status
                }

                // Cash book rows are written when the edited cash transfer is a draft. They are
                // also written when it was a draft and now has another status. Both calls pass the
                // same arguments.
                if(gullak.status_slug== "draft" && paymentModeSlug == "cash") {

                    insertCashBookOpenClose(
                        gullakData,
                        gullak,
                        userId,
                        oldAmount,
                        false,
                        oIaDate
                    )
                }
                else if(oldStatusSlug == "draft" && gullak.status_slug != oldStatusSlug && paymentModeSlug=="cash"){
                    insertCashBookOpenClose(
                        gullakData,
                        gullak,
                        userId,
                        oldAmount,
                        false,
                        oIaDate
                    )
                }

                // isBalanceSufficient stays true unless a cash transfer that is leaving draft
                // finds the sender's cash balance below the new amount.
                var isBalanceSufficient = true
                if(paymentModeSlug== "cash") {

                    // When leaving draft and the cash covers the amount, addDraftBalance gets the
                    // new amount if it equals the old one, and the old amount otherwise. With old
                    // 300 and new 200 it gets "300".
                    if(oldStatusSlug == "draft" && gullak.status_slug != oldStatusSlug){

                        isBalanceSufficient = dbHelper.getBalance(gullak.sender_merchant_id,gullak.user_id).cashBalance.toFloat() >= gullak.amount.toFloat()
                        if (isBalanceSufficient) {
                            if(oldAmount.toFloat() == gullak.amount.toFloat()){
                                dbHelper.addDraftBalance(gullak.sender_merchant_id,gullak.user_id,"${gullak.amount}")
                            }else if(oldAmount.toFloat() > gullak.amount.toFloat()){
                                dbHelper.addDraftBalance(gullak.sender_merchant_id,gullak.user_id,oldAmount)
                            }else if(oldAmount.toFloat() < gullak.amount.toFloat()){
                                dbHelper.addDraftBalance(gullak.sender_merchant_id,gullak.user_id,oldAmount)
                            }
                        }
                    }else {
                        // When the status is unchanged and a draft's amount changed,
                        // addDraftBalance gets the size of the change as a positive string. Old
                        // 300 with new 200 and old 200 with new 300 both give "100.0". Equal
                        // amounts change nothing.
                        if(oldStatusSlug==gullak.status_slug) {
                            if (oldAmount.toFloat() > gullak.amount.toFloat()) {
                                if (gullak.status_slug == "draft") {
                                    dbHelper.addDraftBalance(
                                        gullak.sender_merchant_id,
                                        gullak.user_id,
                                        "${oldAmount.toFloat() - gullak.amount.toFloat()}"
                                    )
                                }
                            } else if (oldAmount.toFloat() < gullak.amount.toFloat()) {
                                if (gullak.status_slug == "draft") {
                                    dbHelper.addDraftBalance(
                                        gullak.sender_merchant_id,
                                        gullak.user_id,
                                        "${gullak.amount.toFloat() - oldAmount.toFloat()}"
                                    )
                                }
                            }
                        }
                    }
                }
                // By operator precedence, cbMode 1 gates only submitted and draft. When online,
                // needs-clarity, received, rejected, pending and approved go live with any cbMode.
                // For example, cbMode 0, online and approved goes live, while cbMode 0, online and
                // submitted falls to the local update.
                if (cbMode == 1 && (gullakView.isInternetAvailable() && gullak.status_slug=="submitted" || gullakView.isInternetAvailable() && gullak.status_slug=="draft") || gullakView.isInternetAvailable() && gullak.status_slug== "needs-clarity"
                    || gullakView.isInternetAvailable() && gullak.status_slug=="received" || gullakView.isInternetAvailable() && gullak.status_slug=="rejected" || gullakView.isInternetAvailable() && gullak.status_slug=="pending"
                    || gullakView.isInternetAvailable() && gullak.status_slug=="approved"){
                    // A submitted edit goes live only if isBalanceSufficient held. The other
                    // listed statuses are sent without a balance check.
                    if ((isBalanceSufficient && gullak.status_slug=="submitted") || gullak.status_slug=="draft" || gullak.status_slug== "needs-clarity" || gullak.status_slug=="received"
                        || gullak.status_slug=="rejected" || gullak.status_slug=="pending" || gullak.status_slug=="approved") {

                        // The arguments are positional. The row's transfer_status becomes
                        // ib_status, transferStatus becomes netBalEdit, and the status slug fills
                        // both oldTransactionSlug and transactionStatusSlug.
                        addOrEditInterBranchMMInLive(gullak.id, gullak.slug, gullak.merchant_id,
                            gullak.sender_merchant_id, gullak.receiver_merchant_id, gullak.rahebar_id, gullak.receiver_rahebar_id,
                            gullak.amount, gullak.date_of_transfer, mainFile, gullak.remark, gullak.transaction_id, isSubscribe,draftAppLevel,gullak
                            ,hoSubscribe,netBalance,gullak.transfer_status,netAmountBal,transferStatus, gullak.status_slug, gullak.reason_list_id,
                            gullak.dop_amt_id, gullak.amt_type_id,gullak.dr_cr_amt_flag,gullak.dop_amt_json_data,gullak.status_slug,mContext,myDate,menuId,
                            paymentModeSlug,userId,oIaDate, oldAmount,gullakData,gullak.old_dr_head_id,gullak.old_dr_head_name,gullak.old_cr_head_id,gullak.old_cr_head_name)
                    } else {
                        setIsLoading(false)
                        gullakView.showMsg(Utils.getMsg("msg_not_enough_balance"))
                    }
                }else if(cbMode == 0 || gullak.status_slug=="draft") {
                    // This path runs when cbMode is 0 or the status is draft. The row is updated
                    // in place and the view is told, with oldStatusSlug given as the old
                    // transaction slug.
                    dbHelper.updateGullakData(gullak)
                    setIsLoading(false)
                    gullakView.onGullakSuccess(0, "", Gullak(), "",false,myDate,menuId,gullakData,paymentModeSlug,userId,oIaDate,oldStatusSlug,oldAmount,false)
                }else {
                    setIsLoading(false)
                    gullakView.showMsg(Utils.getMsg("no_internet"))
                }
            } catch (exception: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(
                    exception, false )
            }
        }

    }

    /**
     * Saves an edited IB transfer, keyed by numeric transaction status ids instead of slugs. It
     * adjusts the sender's sub-branch draft balance when the status id was or still is 10. It then
     * sends the row live, updates it locally or shows the no-internet message.
     */
    private fun editInterBranchIBInDB(gullak: Gullak, mainFile: File?, oldAmount: String, oldStatusId: Int, mDropToDraft: Boolean, isSubscribe: Int, merchantId: Int, hoSubscribe: Int, netBalance: Int, myDate: String, mMenuId: Int) {

        GlobalScope.launch(Dispatchers.IO) {


            try {
                // Offline drafts get myDate, mMenuId and dr before any save. This check uses the
                // status slug, while the rest of the method uses transaction_id.
                if (gullak.status_slug == "draft" && !gullakView.isInternetAvailable()) {
                    gullak.created_at = myDate //draft saved offline gets a local created_at
                    gullak.menu_id = mMenuId             //and menu id
                    gullak.dr=gullak.amount

                }

                // Stays true unless a transfer leaving status id 10 finds too little sub-branch
                // cash. Only id 1 depends on it afterwards.
                var isBalanceSufficient = true

                // When leaving id 10 and the sender's sub-branch cash covers the new amount,
                // addSubBranchDraftBalance gets the new amount if unchanged, and the old amount
                // otherwise.
                if(oldStatusId == 10 && gullak.transaction_id != oldStatusId){

                    isBalanceSufficient = dbHelper.getSubBranchBalance(gullak.sender_merchant_id,gullak.user_id).cashBalance.toFloat() >= gullak.amount.toFloat()
                    if (isBalanceSufficient) {
                        if(oldAmount.toFloat() == gullak.amount.toFloat()){
                            dbHelper.addSubBranchDraftBalance(gullak.sender_merchant_id,gullak.user_id,"${gullak.amount}")
                        }else if(oldAmount.toFloat() > gullak.amount.toFloat()){
                            dbHelper.addSubBranchDraftBalance(gullak.sender_merchant_id,gullak.user_id,oldAmount)
                        }else if(oldAmount.toFloat() < gullak.amount.toFloat()){
                            dbHelper.addSubBranchDraftBalance(gullak.sender_merchant_id,gullak.user_id,oldAmount)
                        }
                    }
                }else {
                    // When the status id stays 10 and the amount changed, addSubBranchDraftBalance
                    // gets the positive difference, for example "50.0" for old 150 and new 100.
                    if(oldStatusId == gullak.transaction_id) {
                        if (oldAmount.toFloat() > gullak.amount.toFloat()) {
                            if (gullak.transaction_id == 10) {
                                dbHelper.addSubBranchDraftBalance(
                                    gullak.sender_merchant_id,
                                    gullak.user_id,
                                    "${oldAmount.toFloat() - gullak.amount.toFloat()}"
                                )
                            }
                        } else if (oldAmount.toFloat() < gullak.amount.toFloat()) {
                            if (gullak.transaction_id == 10) {
                                dbHelper.addSubBranchDraftBalance(
                                    gullak.sender_merchant_id,
                                    gullak.user_id,
                                    "${gullak.amount.toFloat() - oldAmount.toFloat()}"
                                )
                            }
                        }
                    }
                }
                // Online with id 1, 10 or 7 goes live, and id 1 only with enough balance. Offline
                // id 10 is updated locally. Any other case gets the no-internet message, including
                // online with another id.
                if (gullakView.isInternetAvailable() && gullak.transaction_id==1 || gullakView.isInternetAvailable() && gullak.transaction_id==10 || gullakView.isInternetAvailable() && gullak.transaction_id==7) {
                    if ((isBalanceSufficient && gullak.transaction_id==1) || gullak.transaction_id==10 || gullak.transaction_id==7) {
                        // mDropToDraft is passed on as draftDb, so it decides whether the local
                        // row is deleted after the edit request succeeds.
                        addOrEditInterBranchIBInLive(gullak.id, gullak.slug, gullak.sender_merchant_id,
                            gullak.receiver_merchant_id, gullak.transaction_id, gullak.rahebar_id, gullak.remark, gullak.amount,
                            gullak.date_of_transfer, mainFile, isSubscribe,mDropToDraft,gullak,merchantId,hoSubscribe ,netBalance)
                    } else {
                        setIsLoading(false)
                        gullakView.showMsg(Utils.getMsg("msg_not_enough_balance"))
                    }
                }else if(gullak.transaction_id==10) {
                    dbHelper.updateGullakData(gullak)
                    setIsLoading(false)
                    gullakView.onGullakSuccess(0, "", Gullak(), "",false,"",0,Branch(),"",0,"","","",false)

                }else {
                    setIsLoading(false)
                    gullakView.showMsg(Utils.getMsg("no_internet"))
                }
            } catch (exception: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(
                    exception, false )
            }
        }
    }

    /**
     * postValue can be called from any thread and delivers on the main thread. If several values
     * are posted before delivery, observers see only the last one.
     */
    fun updateCashTransfer(gullak: Gullak) = mutableGullak.postValue(gullak)

    /**
     * Runs loadTransactionStatus on the IO dispatcher. Unlike the other launches here, there is no
     * catch around it.
     */
    fun getTransactionStatus(transactionStatusId: Int){
        GlobalScope.launch(Dispatchers.IO) {
            loadTransactionStatus(transactionStatusId)
        }
    }

    /**
     * Marks the selected status, then hands the stored list to the view. With id 0, the first
     * "draft" status is selected, the loop stops, and earlier entries keep their stored values;
     * without a draft status nothing changes. With a positive id every entry is cleared and none
     * is selected here.
     */
    fun getTransactionStatusFromDB(transactionStatusId: Int){
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // If the database layer returns another List type, the cast to ArrayList throws
                // into the catch.
                val list = dbHelper.getTransactionStatus() as ArrayList<TransactionStatus>
                for (status in list) {
                    if(status.status_slug == "draft" && transactionStatusId == 0){
                        status.selected = true
                        break
                    }
                    if (transactionStatusId > 0)
                        status.selected = false
                }

                setIsLoading(false)
                gullakView.onGetTransactionStatus(list)
            }catch (t: Throwable){
                setIsLoading(false)
                gullakView.onHandleException(t, false)
            }
        }
    }

    /**
     * Replaces the stored statuses with the given list, then reloads them through
     * getTransactionStatusFromDB, which sends them to the view. The reload starts only if every
     * insert returned a non-empty result. One empty result, or an empty list, means no reload and
     * no callback.
     */
    fun saveTransactionStatusInDB(transactionStatusId: Int, transactionStatusList: ArrayList<TransactionStatus>){
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.deleteTransactionStatus()
                val size = transactionStatusList.size
                var i =0

                transactionStatusList.forEach { ts ->
                    if(dbHelper.insertTransactionStatus(ts).isNotEmpty())
                        // i counts successful inserts. Because it is checked inside the loop, it
                        // can equal size only on the last element.
                        i++

                    // Reload from the database once every status has been inserted
                    if(size==i)
                        // The reload launches its own coroutine and is not awaited.
                        getTransactionStatusFromDB(transactionStatusId)
                }
            }catch (t: Throwable){
                setIsLoading(false)
                gullakView.onHandleException(t, false)
            }
        }
    }

    /**
     * Public entry for IB transfers. It runs isValid on the form values. Only if that passes does
     * it turn loading on and build and save the row. A failed check shows its message and leaves
     * loading as it was.
     */
    fun addOrEditInterBranchIB(id: Int, userId: Int, slug: String, senderMerchantId: Int, receiverMerchantId: Int, subBranchName: String, receiverMerchantName: String, transactionStatusId: Int, transactionStatusName: String, rahebarId: Int, rahebarName: String, remark: String, total_amount: String, currentDate: Date, date_of_transfer: String, branch: Branch, docFile: File?, oldAmount: String, oldStatusId: Int, autoSwipe1: Int, autoSwipe2: Int, oldGullak: Gullak, draftDb: Boolean, isSubscribe: Int, fiscalYear: String, paymentModeId: Int, paymentModeName: String, crAccountHead: Int, drAccountHead: Int, makerRemark: String, accountHeadId: Int, drAccountHeadName: String, crAccountHeadName: String, hoSubscribe: Int, netBalance: Int, drType: String, crType: String, currentTime: String, subMenuId: Int, oldCrHeadId : Int, oldCrHeadName : String, oldDrHeadId : Int, oldDrHeadName : String) {
        if(isValid(id, rahebarId, total_amount, date_of_transfer, senderMerchantId, receiverMerchantId, docFile, remark, transactionStatusId, paymentModeId, drAccountHead, crAccountHead)){
            setIsLoading(true)
            addOrEditInterBranchIBInDB(id, userId, slug, senderMerchantId, receiverMerchantId, subBranchName, receiverMerchantName, transactionStatusId, transactionStatusName, rahebarId, rahebarName, remark, total_amount, currentDate, date_of_transfer, branch, docFile, oldAmount, oldStatusId, autoSwipe1, autoSwipe2, oldGullak, draftDb, isSubscribe, fiscalYear, paymentModeId, paymentModeName, crAccountHead, drAccountHead, makerRemark, accountHeadId, drAccountHeadName, crAccountHeadName, hoSubscribe, netBalance, drType, crType, currentTime, subMenuId, oldCrHeadId, oldCrHeadName, oldDrHeadId, oldDrHeadName)
        }
    }

    private fun addOrEditInterBranchIBInDB(id: Int, userId: Int, slug: String, senderMerchantId: Int, receiverMerchantId: Int, subBranchName: String, receiverMerchantName: String, transactionStatusId: Int, transactionStatusName: String, rahebarId: Int, rahebarName: String, remark: String, total_amount: String, currentDate: Date, date_of_transfer: String, branch: Branch, docFile: File?, oldAmount: String, oldStatusId: Int, autoSwipe1: Int, autoSwipe2: Int, oldGullak: Gullak, draftDb: Boolean, isSubscribe: Int, fiscalYear: String, paymentModeId: Int, paymentModeName: String, crAccountHead: Int, drAccountHead: Int, makerRemark: String, accountHeadId: Int, drAccountHeadName: String, crAccountHeadName: String, hoSubscribe: Int, netBalance: Int, drType: String, crType: String, currentTime: String, subMenuId: Int, oldCrHeadId : Int, oldCrHeadName : String, oldDrHeadId : Int, oldDrHeadName : String) {

        // Id 0 builds a new row for addInterBranchIBInDB. Any other id builds the edited row for
        // editInterBranchIBInDB, which keeps the location, fiscal year and menu id of oldGullak,
        // plus its invoice path when no new file is chosen. The edit also passes
        // oldGullak.created_at and menu_id as myDate and mMenuId.
        if(id == 0)
            // For a new row, the location comes from branch and the created date is
            // sdf.format(currentDate). Status id 10 sets the two flag slots after the date to 1.
            // docFile!! relies on isValid, which refuses id 0 without a file. branch.id is passed
            // as merchantId.
            addInterBranchIBInDB(
                Gullak(0, userId, slug,  branch.id, "", subBranchName, 0, "", subBranchName, 0,total_amount, docFile!!.absolutePath,0, 0,"","", branch.state_id, branch.state, branch.city_id, branch.city, transactionStatusName, transactionStatusId, sdf.format(currentDate), currentDate,if(transactionStatusId==10)1 else 0,if (transactionStatusId==10) 1 else 0,"",receiverMerchantId, receiverMerchantName, "", senderMerchantId, subBranchName,"",0,"",rahebarId, rahebarName,0,"",date_of_transfer,"", remark,"",0,"","",0,"","", fiscalYear, "", arrayListOf(), !gullakView.isInternetAvailable(), autoSwipe1, autoSwipe2, paymentModeName, 0, drAccountHead, crAccountHead, makerRemark, drAccountHeadName, crAccountHeadName, accountHeadId, 0, null, 0, null, null, null, null, false, 0, null, 0.0f, 0, null, null, null, null, 0, null, null, 0, null, null, null, null, null, 0, null, null, 0, 0, null, null, null, null, null, null, 0, null, null, null, null, oldCrHeadId, oldCrHeadName, oldDrHeadId, oldDrHeadName),docFile, oldStatusId, draftDb, isSubscribe, branch.id, hoSubscribe, netBalance, currentTime, subMenuId)
        else
            editInterBranchIBInDB(
                Gullak(id, userId, slug,  branch.id, "", subBranchName, 0, "", subBranchName, 0,total_amount, if (docFile != null) docFile.absolutePath else oldGullak.invoice_file,0, 0,"","", oldGullak.state_id, oldGullak.state, oldGullak.city_id, oldGullak.city, transactionStatusName, transactionStatusId, sdf.format(currentDate), currentDate,if(transactionStatusId==10)1 else 0,if (transactionStatusId==10) 1 else 0,"",receiverMerchantId, receiverMerchantName, "", senderMerchantId, subBranchName,"",0,"",rahebarId, rahebarName,0,"",date_of_transfer,"", remark,"",0,"","",0,"","", oldGullak.fiscal_year, "", arrayListOf(), !gullakView.isInternetAvailable(), autoSwipe1, autoSwipe2, paymentModeName, oldGullak.menu_id, drAccountHead, crAccountHead, makerRemark, drAccountHeadName, crAccountHeadName, accountHeadId),docFile, oldAmount, oldStatusId, draftDb, isSubscribe, branch.id, hoSubscribe, netBalance, oldGullak.created_at, oldGullak.menu_id)
    }

    /**
     * A non-suspending wrapper. It launches the suspend overload on Dispatchers.Main, reorders the
     * arguments into that overload's parameter order, and keeps the Job in job, so a later launch
     * replaces it.
     */
    private fun addOrEditInterBranchIBInLive(id: Int, slug: String, senderMerchantId: Int, receiverMerchantId: Int, transactionStatusId: Int, rahebarId: Int, remark: String, total_amount: String, date_of_transfer: String, docFile: File?, isSubscribe: Int, draftDb: Boolean, gullak: Gullak, merchantId: Int, hoSubscribe: Int, netBalance: Int) {
        job = GlobalScope.launch(Dispatchers.Main) { addOrEditInterBranchIBInLive(id, slug, senderMerchantId, transactionStatusId, receiverMerchantId, rahebarId, remark, total_amount, date_of_transfer, gullak, docFile, merchantId, isSubscribe, hoSubscribe, netBalance, draftDb) }
    }

    /**
     * Add/Edit Gullak to other Branch
     */
    fun addOrEditInterBranchMM(
        id: Int, userId: Int, merchantId: Int, slug: String, senderMerchantId: Int,
        receiverMerchantId: Int, receiverRahebarId: Int, receiverRahebarName: String, senderMerchantName: String, receiverMerchantName: String,
        transactionStatusId: Int, transactionStatusName: String, rahebarId: Int,
        rahebarName: String, makerRemark: String, total_amount: String,
        currentDate: Date, date_of_transfer: String, branch: Branch,
        docFile: File?, oldAmount: String, oldStatusSlug: String, oldGullak: Gullak,
        draftDb: Boolean, isSubscribe: Int, fiscalYear: String,
        paymentModeId: Int, paymentModeName: String, crAccountHead: Int,
        drAccountHead: Int, remark: String, accountHeadId: Int,
        drAccountHeadName: String, crAccountHeadName: String, hoSubscribe: Int,
        netBalance: Int, drType: String, crType: String,
        oldDate: String, currentTime: String, subMenuId: Int,
        openDate: String, openDt: String, cbMode: Int,
        netAmountBal: Float, dateOrder: String, showBalance: Boolean, paymentModeSlug: String,
        reasonListId: Int, reasonName: String,
        dopAmtId: Int, dopAmtTypeId: Int, drCrAmtFlag: String,
        dopJsonAmount: JSONArray, transactionStatusSlug: String, context: Context,
        invoiceFile:String, oldCrHeadId: Int, oldCrHeadName: String,
        oldDrHeadId: Int, oldDrHeadName: String
    ) {
        // Validation runs first. A failed check shows its message and nothing else happens.
        if (isValidPayment(
                id, senderMerchantId, rahebarId, total_amount,
                date_of_transfer, receiverMerchantId, receiverRahebarId,
                docFile,
                makerRemark, transactionStatusSlug, paymentModeId,
                drAccountHead, crAccountHead, openDate, context,invoiceFile
            )
        ) {
            // With showBalance on and a submitted status, nothing is saved yet:
            // calculateDayOpenBalances reads the day's balances and gives them, with every form
            // value, to the view. Any other case saves at once through addOrEditTransferMMInDB,
            // which is also where loading is turned on.
            if (showBalance && transactionStatusSlug == "submitted")
                calculateDayOpenBalances(
                    id, userId, merchantId, slug, senderMerchantId,
                    receiverMerchantId, receiverRahebarId, receiverRahebarName
                    , senderMerchantName, receiverMerchantName,
                    transactionStatusId, transactionStatusName, rahebarId,
                    rahebarName, makerRemark, total_amount,
                    currentDate, date_of_transfer, branch,
                    docFile, oldAmount, oldStatusSlug,
                    oldGullak, draftDb, isSubscribe, fiscalYear,
                    paymentModeId, paymentModeName, crAccountHead,
                    drAccountHead, remark, accountHeadId,
                    drAccountHeadName, crAccountHeadName, hoSubscribe,
                    netBalance, drType, crType, oldDate, currentTime, subMenuId,
                    openDt, cbMode, netAmountBal, dateOrder, paymentModeSlug,reasonListId,
                    reasonName,dopAmtId, dopAmtTypeId, drCrAmtFlag, dopJsonAmount, transactionStatusSlug
                )
            else
                addOrEditTransferMMInDB(
                    id, userId, merchantId, slug, senderMerchantId,
                    receiverMerchantId, receiverRahebarId, receiverRahebarName,
                    senderMerchantName, receiverMerchantName,
                    transactionStatusId, transactionStatusName, rahebarId,
                    rahebarName, makerRemark, total_amount,
                    currentDate, date_of_transfer, branch,
                    docFile, oldAmount, oldStatusSlug, oldGullak,
                    draftDb, isSubscribe, fiscalYear,
                    paymentModeId, paymentModeName, crAccountHead,
                    drAccountHead, remark, accountHeadId,
                    drAccountHeadName, crAccountHeadName, hoSubscribe,
                    netBalance, drType, crType, oldDate, currentTime, subMenuId,
                    openDt, cbMode, netAmountBal, dateOrder, paymentModeSlug,reasonListId,
                    reasonName,dopAmtId, dopAmtTypeId, drCrAmtFlag, dopJsonAmount, transactionStatusSlug,context,oldCrHeadId,oldCrHeadName,oldDrHeadId,oldDrHeadName
                )
        }
    }

    /**
     * Reads the day's total, opening and closing cash IO for the merchant picked by
     * Utils.getMerchantIdByAutoSweep on openDate. It works out the net balance after this transfer
     * and passes everything to onGetDayOpeningClosingTotalMM. It neither saves the transfer nor
     * turns loading on.
     */
    private fun calculateDayOpenBalances(
        id: Int, userId: Int, merchantId: Int, slug: String, senderMerchantId: Int, receiverMerchantId: Int,
        receiverRahebarId: Int, receiverRahebarName: String, senderMerchantName: String, receiverMerchantName: String,
        transactionStatusId: Int, transactionStatusName: String, rahebarId: Int, rahebarName: String,
        makerRemark: String, total_amount: String, currentDate: Date, date_of_transfer: String,
        branch: Branch, docFile: File?, oldAmount: String, oldTransactionSlug: String, oldGullak: Gullak,
        draftDb: Boolean, isSubscribe: Int, fiscalYear: String, paymentModeId: Int, paymentModeName: String,
        crAccountHead: Int, drAccountHead: Int, remark: String, accountHeadId: Int, drAccountHeadName: String,
        crAccountHeadName: String, hoSubscribe: Int, netBalance: Int, drType: String, crType: String, oldDate: String,
        currentTime: String, subMenuId: Int, openDate: String, cbMode: Int, netAmountBal: Float,
        dateOrder: String, paymentModeSlug: String, reasonForReceiptId: Int, reasonForReceiptName: String,
        dopAmtId: Int, dopAmtTypeId: Int, drCrAmtFlag: String, dopJsonAmount: JSONArray, transactionStatusSlug: String
    ) {

        GlobalScope.launch(Dispatchers.IO) {
            try {
                val autoSweepMerchantId = Utils.getMerchantIdByAutoSweep(branch,merchantId)
                // All three reads use the same user, merchant and openDate, so they describe one
                // day of one merchant.
                val merchantCashDayIODayTotal = dbHelper.getMerchantCashDayIODayTotal(userId,autoSweepMerchantId, openDate)
                val merchantCashDayIODayOpening = dbHelper.getMerchantCashDayIODayOpening(userId,autoSweepMerchantId, openDate)
                val merchantCashDayIODayClosing = dbHelper.getMerchantCashDayIODayClosing(userId,autoSweepMerchantId, openDate)
                Log.i("onGetBalance1.11", merchantCashDayIODayOpening.toString())
                Log.i("onGetBalance2.22", merchantCashDayIODayClosing.toString())
                Log.i("onGetBalance3.33", merchantCashDayIODayTotal.toString())
                Log.i("merchantid", autoSweepMerchantId.toString())
                Log.i("openDate", openDate)

                // Net balance after this transfer: a submitted draft takes the full amount off,
                // an edited transfer only the difference to its old amount
                val netBalEdit: String = if (oldTransactionSlug == "draft" && transactionStatusSlug != oldTransactionSlug)
                    (netAmountBal.minus(
                        total_amount.toFloat()
                    ).toString())
                else {
                    // For an existing row, equal amounts keep netAmountBal, a smaller amount adds
                    // the difference and a larger one subtracts it. For example, netAmountBal 1000
                    // with old 300 and new 250 gives 1050.0. The empty-string case is reached only
                    // when no comparison holds, as with NaN. The toFloat call in the callback
                    // below then throws into the catch.
                    if (oldGullak.id > 0) {
                        if (oldAmount.toFloat() == total_amount.toFloat()) {
                            netAmountBal.toString()
                        } else if (oldAmount.toFloat() > total_amount.toFloat()) {
                            (netAmountBal + (oldAmount.toFloat() - total_amount.toFloat())).toString()
                        } else if (oldAmount.toFloat() < total_amount.toFloat()) {
                            (netAmountBal - (total_amount.toFloat() - oldAmount.toFloat())).toString()
                        } else ""
                    } else {
                        // A new row leaves the net balance as it is.
                        netAmountBal.toString()
                    }
                }
                Log.i("netBalEdit", netBalEdit)
                gullakView.onGetDayOpeningClosingTotalMM(
                    merchantCashDayIODayTotal,
                    merchantCashDayIODayOpening, merchantCashDayIODayClosing, netBalEdit.toFloat(),
                    id, userId, merchantId, slug, senderMerchantId,
                    receiverMerchantId, receiverRahebarId, receiverRahebarName,
                    senderMerchantName, receiverMerchantName, transactionStatusId, transactionStatusName, rahebarId,
                    rahebarName, makerRemark, total_amount,
                    currentDate, date_of_transfer, branch,
                    docFile, oldAmount, oldTransactionSlug, oldGullak,
                    draftDb, isSubscribe, fiscalYear,
                    paymentModeId, paymentModeName, crAccountHead,
                    drAccountHead, remark, accountHeadId,
                    drAccountHeadName, crAccountHeadName, hoSubscribe,
                    netBalance, drType, crType, oldDate, currentTime, subMenuId,
                    openDate, cbMode, netAmountBal, dateOrder, paymentModeName,reasonForReceiptId,
                    reasonForReceiptName,dopAmtId, dopAmtTypeId, drCrAmtFlag, dopJsonAmount, transactionStatusSlug
                )

            } catch (e: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(e, false)
            }
        }
    }

    /**
     * Builds the MM Gullak and hands it to addTransferMMInDB for id 0 or to editTransferMMInDB
     * otherwise. It is public, so it can be called without the day-balance step. For example,
     * draft_balance "1000" and amount "250" store "750.0" as the row's net balance.
     */
    fun addOrEditTransferMMInDB(
        id: Int,
        userId: Int,
        merchantId: Int,
        slug: String,
        senderMerchantId: Int,
        receiverMerchantId: Int,
        receiverRahebarId: Int,
        receiverRahebarName: String,
        senderMerchantName: String,
        receiverMerchantName: String,
        transactionStatusId: Int,
        transactionStatusName: String,
        rahebarId: Int,
        rahebarName: String,
        makerRemark: String,
        total_amount: String,
        currentDate: Date,
        date_of_transfer: String,
        branch: Branch,
        docFile: File?,
        oldAmount: String,
        oldTransactionSlug: String,
        oldGullak: Gullak,
        draftDb: Boolean,
        isSubscribe: Int,
        fiscalYear: String,
        paymentModeId: Int,
        paymentModeName: String,
        crAccountHead: Int,
        drAccountHead: Int,
        remark: String,
        accountHeadId: Int,
        drAccountHeadName: String,
        crAccountHeadName: String,
        hoSubscribe: Int,
        netBalance: Int,
        drType: String,
        crType: String,
        oldDate: String,
        currentTime: String,
        subMenuId: Int,
        openDate: String,
        cbMode: Int,
        netAmountBal: Float,
        dateOrder: String,
        paymentModeSlug: String,
        reasonListId: Int,
        reasonName: String,
        dopAmtId: Int,
        dopAmtTypeId: Int,
        drCrAmtFlag: String,
        dopJsonAmount: JSONArray,
        transactionStatusSlug: String,
        context: Context,
        oldCrHeadId: Int,
        oldCrHeadName: String,
        oldDrHeadId: Int,
        oldDrHeadName: String
    ) {
        // Draft balance of the branch left after this transfer
        val netAmountBalEdit = branch.draft_balance.toFloat() - total_amount.toFloat()

        // Loading is turned on here, not in addOrEditInterBranchMM, so the day-balance path never
        // sets it.
        setIsLoading(true)
        if (id == 0) {
            // openDate needs at least two '-' fields, and the second and first are joined in that
            // order for the row. An empty openDate makes [1] throw IndexOutOfBoundsException,
            // which this method does not catch.
            val openDateParts = openDate.split("-")
            // docFile!! relies on isValidPayment refusing id 0 without a file. The amount goes to
            // the first of two columns when branch.auto_sweep is 0, to the second when it is 1,
            // and to neither otherwise. Without an old main menu id, sub menu 111 gives 70 and any
            // other sub menu gives 69.
            addTransferMMInDB(
                Gullak(
                    0, userId, slug, merchantId, "", senderMerchantName, 0, "", senderMerchantName,
                    0, total_amount, docFile!!.absolutePath, 0, paymentModeId, "", "",
                    branch.state_id, branch.state, branch.city_id, branch.city,
                    transactionStatusName, transactionStatusId, oldGullak.currentDate, currentDate,
                    if (transactionStatusSlug == "draft") 1 else 0,
                    if (transactionStatusSlug == "draft") 1 else 0, "",
                    receiverMerchantId, receiverMerchantName, "", senderMerchantId, senderMerchantName, "",
                    receiverRahebarId, receiverRahebarName, rahebarId, rahebarName, 0, "", date_of_transfer, "", remark,
                    "", reasonListId, reasonName, "", 0, "", "", fiscalYear, "",
                    ArrayList(), !gullakView.isInternetAvailable(), 0, 0, paymentModeName,
                    subMenuId, drAccountHead, crAccountHead, makerRemark, drAccountHeadName, crAccountHeadName,
                    accountHeadId, 0, "", 0, "", drType, crType,
                    netAmountBalEdit.toString(), false, branch.display_net_balance,
                    SimpleDateFormat("MM", Locale.getDefault()).format(currentDate).toString(),
                    netBalance.toFloat(), branch.id,
                    // Amount goes to one of two columns depending on the branch's auto sweep setting
                    if (branch.auto_sweep == 0) total_amount else "",
                    if (branch.auto_sweep == 1) total_amount else "", "",
                    currentTime, 0, openDate, openDateParts[1] + openDateParts[0], oldGullak.mm_received,
                    if (!TextUtils.isEmpty(oldGullak.transfer_status)) oldGullak.transfer_status else "Payment",
                    if (!TextUtils.isEmpty(oldGullak.user_name)) oldGullak.user_name else "",
                    oldGullak.clarification_date,
                    if (!TextUtils.isEmpty(oldGullak.remarks_date)) oldGullak.remarks_date else currentTime,
                    oldGullak.transaction_type_name,
                    // Fall back to a main menu chosen by the sub menu when the old entry has none
                    if (oldGullak.main_menu_id > 0) oldGullak.main_menu_id else if (subMenuId == 111) 70 else 69,
                    dateOrder, paymentModeSlug, dopAmtId, dopAmtTypeId, drCrAmtFlag, dopJsonAmount.toString(),
                    transactionStatusSlug
                ),
                docFile, transactionStatusSlug, draftDb, isSubscribe, hoSubscribe, netBalance, branch, userId,
                oldDate, paymentModeId, currentTime, subMenuId, cbMode, netAmountBal, paymentModeSlug, context,
                oldTransactionSlug, oldAmount
            )
        } else {
            // The edited row takes its transaction type, location, fiscal year, menu, filter ids,
            // created_at, dop id, open day fields, main menu and date order from oldGullak. The
            // amount always goes to the first column, and the slot that gets netBalance on the add
            // path gets 0f. oldGullak.created_at and menu_id are passed as myDate and menuId, and
            // paymentModeId as amountId.
            editTransferMMInDB(
                Gullak(
                    id, userId, slug, merchantId, "", senderMerchantName, 0, "", senderMerchantName,
                    0, total_amount,
                    if (docFile != null) docFile.absolutePath else oldGullak.invoice_file,
                    oldGullak.transaction_type, paymentModeId, "", "",
                    oldGullak.state_id, oldGullak.state, oldGullak.city_id, oldGullak.city,
                    transactionStatusName, transactionStatusId, date_of_transfer, currentDate,
                    if (transactionStatusSlug == "draft") 1 else 0,
                    if (transactionStatusSlug == "draft") 1 else 0, "",
                    receiverMerchantId, receiverMerchantName, "", senderMerchantId, senderMerchantName, "",
                    receiverRahebarId, receiverRahebarName, rahebarId, rahebarName, 0, "", date_of_transfer, "", remark,
                    "", reasonListId, reasonName, "", 0, "", "", oldGullak.fiscal_year, "",
                    ArrayList(), !gullakView.isInternetAvailable(), 0, 0, paymentModeName,
                    oldGullak.menu_id, drAccountHead, crAccountHead, makerRemark, drAccountHeadName, crAccountHeadName,
                    accountHeadId, 0, "", 0, "", drType, crType,
                    netAmountBalEdit.toString(), false, branch.display_net_balance,
                    SimpleDateFormat("MM", Locale.getDefault()).format(currentDate).toString(),
                    0f, oldGullak.filter_merchant_id,
                    total_amount, "", oldGullak.filter_branch_id,
                    oldGullak.created_at, oldGullak.dop_id, oldGullak.open_day_date, oldGullak.openDayYear,
                    oldGullak.mm_received,
                    oldGullak.transfer_status,
                    oldGullak.user_name,
                    oldGullak.clarification_date,
                    if (!TextUtils.isEmpty(oldGullak.remarks_date)) oldGullak.remarks_date else currentTime,
                    oldGullak.transaction_type_name,
                    oldGullak.main_menu_id,
                    oldGullak.date_order, paymentModeSlug, dopAmtId, dopAmtTypeId, drCrAmtFlag,
                    dopJsonAmount.toString(), transactionStatusSlug, "", "", "", 0, "", "", "", "",
                    oldCrHeadId,
                    oldCrHeadName,
                    oldDrHeadId,
                    oldDrHeadName
                ),
                docFile, oldAmount, oldTransactionSlug, draftDb, isSubscribe, hoSubscribe, netBalance, branch,
                userId, oldDate, paymentModeId, oldGullak.created_at, oldGullak.menu_id, cbMode, netAmountBal,
                paymentModeSlug, context
            )
        }
    }

    /**
     * Takes every value of an MM transfer as named parameters and forwards them to the live task
     * below.
     */
    private fun addOrEditInterBranchMMInLive(
        id: Int,
        slug: String,
        merchantId: Int,
        senderMerchantId: Int,
        receiverMerchantId: Int,
        rahebarId: Int,
        receiverRahebarId: Int,
        amount: String,
        dateOfTransfer: String,
        docFile: File?,
        remark: String,
        transactionStatusId: Int,
        isSubscribe: Int,
        draftDb: Boolean,
        gullak: Gullak,
        hoSubscribe: Int,
        netBalance: Int,
        ib_status: String,
        netAmountBal: Float,
        netBalEdit: String,
        oldTransactionSlug: String,
        reasonListId: Int,
        dopAmtId: Int,
        dopAmtTypeId: Int,
        drCrAmtFlag: String,
        dopJsonAmount: String,
        transactionStatusSlug: String,
        context: Context,
        currentTime: String,
        subMenuId: Int,
        paymentModeSlug: String,
        userId: Int,
        oldDate: String,
        oldAmount: String,
        branch: Branch,
        oldDrHeadId: Int,
        oldDrHeadName: String,
        oldCrHeadId: Int,
        oldCrHeadName: String
    ) {
        // Runs AddOrEditInterBranchMMInLiveTask with this view model and all the values on
        // Dispatchers.Main, calling run(). The Job replaces whatever job held.
        job = GlobalScope.launch(Dispatchers.Main) {
            AddOrEditInterBranchMMInLiveTask(this@CashTransferInterBranchViewModel, id, slug, ib_status, merchantId,
                senderMerchantId, transactionStatusId, receiverMerchantId, rahebarId, remark, amount, dateOfTransfer,
                receiverRahebarId, gullak, reasonListId, dopAmtId, dopAmtTypeId, drCrAmtFlag, dopJsonAmount, oldDrHeadId,
                oldDrHeadName, oldCrHeadId, oldCrHeadName, docFile, context, isSubscribe, netAmountBal, netBalEdit,
                hoSubscribe, netBalance, currentTime, subMenuId, branch, paymentModeSlug, userId, oldDate,
                oldTransactionSlug, oldAmount, draftDb, transactionStatusSlug).run()
        }
    }

    /**
     * Checks the IB form values in a fixed order. It stops at the first failure, shows that
     * message and returns false. The order decides which message wins: a sender and receiver that
     * are both 0 give the same-branch message, not a select-branch one.
     */
    private fun isValid(
        id: Int,
        rahebarId: Int,
        total_amount: String,
        date_of_transfer: String,
        senderMerchantId: Int,
        receiverMerchantId: Int,
        docFile: File?,
        remark: String,
        transactionStatusId: Int, paymentModeId: Int, drAccountHeadId: Int, crAccountHeadId: Int
    ): Boolean {
        // total_amount is parsed only after the empty check. "0.00" gives the zero-amount message,
        // and a non-numeric string throws NumberFormatException to the caller.
        var msg = ""

        if (senderMerchantId == receiverMerchantId) {
            msg = Utils.getMsg("msg_same_branch")

        } else if (rahebarId == 0) {
            msg = Utils.getMsg("msg_empty_rahebar")

        } else if (TextUtils.isEmpty(total_amount)) {
            msg = Utils.getMsg("msg_empty_amount")

        } else if (total_amount.toFloat() == 0F) {
            msg = Utils.getMsg("msg_amount_more_then_zero")

        } else if (TextUtils.isEmpty(date_of_transfer)) {
            msg = Utils.getMsg("msg_empty_date")

        } else if (senderMerchantId == 0) {
            msg = Utils.getMsg("msg_select_sender_branch")

        } else if (receiverMerchantId == 0) {
            msg = Utils.getMsg("msg_select_receiver_branch")

        } else if (id == 0 && docFile == null) {
            // The file is required only for new transfers, so an edit may keep its old invoice.
            msg = Utils.getMsg("msg_select_file")

        } else if (TextUtils.isEmpty(remark)) {
            msg = Utils.getMsg("msg_empty_remark")

        } else if (paymentModeId == 0) {
            msg = Utils.getMsg("msg_select_payment_mode")

        } else if (drAccountHeadId == 0) {
            msg = Utils.getMsg("msg_select_dr_account_head")

        } else if (crAccountHeadId == 0) {
            msg = Utils.getMsg("msg_select_cr_account_head")
        } else if (transactionStatusId == 0) {
            msg = Utils.getMsg("msg_select_transaction_status")
        }
        if (msg.isNotEmpty()) {
            gullakView.showMsg(msg)
        }
        return TextUtils.isEmpty(msg)
    }

    /**
     * Checks the MM form values in order, and the first failure wins. Beyond the IB checks, it
     * covers the receiver rahebar, the stored invoice on edits, the file size and the open date.
     * Returns true only when no message was set.
     */
    private fun isValidPayment(
        id: Int,
        senderMerchantId: Int,
        rahebarId: Int,
        total_amount: String,
        date_of_transfer: String,
        receiverMerchantId: Int,
        receiverRahebarId: Int,
        docFile: File?,
        remark: String,
        transactionStatusSlug: String, paymentModeId: Int, drAccountHeadId: Int, crAccountHeadId: Int,
        openDate: String,
        context: Context,
        invoiceFile: String
    ): Boolean {
        var msg = ""

        // The value from AppUtility.calculateFileSize is turned into a Long and divided by 1024.0.
        // Anything above 4 fails the size check below: 5120 gives 5.0 and is refused, while 4096
        // gives 4.0 and passes. Without a file the size is 0.0.
        val fileSizeInKB = if (docFile != null) {
            AppUtility.calculateFileSize(docFile.absolutePath).toLong() / 1024.0
        } else {
            0.0
        }
        if (senderMerchantId == receiverMerchantId) {
            msg = Utils.getMsg("msg_same_branch")
        } else if (senderMerchantId == 0) {
            msg = Utils.getMsg("msg_empty_sender_merchant")
        } else if (rahebarId == 0) {
            msg = Utils.getMsg("msg_empty_rahebar_mm")
        } else if (TextUtils.isEmpty(total_amount)) {
            msg = Utils.getMsg("msg_empty_amount")
        } else if (total_amount.toFloat() == 0F) {
            msg = Utils.getMsg("msg_amount_more_then_zero")
        } else if (TextUtils.isEmpty(date_of_transfer)) {
            msg = Utils.getMsg("msg_empty_date")
        } else if (receiverMerchantId == 0) {
            msg = Utils.getMsg("msg_select_receiver_merchant")
        } else if (receiverRahebarId == 0) {
            msg = Utils.getMsg("msg_select_receiver_rahebar")
        } else if (id == 0 && docFile == null) {
            msg = Utils.getMsg("msg_select_file")
        } else if (id > 0 && TextUtils.isEmpty(invoiceFile)) {
            // An edit needs a stored invoice path in invoiceFile, even when no new file is chosen.
            msg = Utils.getMsg("msg_select_file")
        } else if (fileSizeInKB > 4) {
            // Falls back to the app's string resource when Utils.getMsg has no text for the key.
            msg = if (!TextUtils.isEmpty(Utils.getMsg("msg_file_size"))) {
                Utils.getMsg("msg_file_size")
            } else {
                context.resources.getString(R.string.msg_file_size)
            }
        } else if (paymentModeId == 0) {
            msg = Utils.getMsg("msg_select_payment_mode")
        } else if (drAccountHeadId == 0) {
            msg = Utils.getMsg("msg_select_dr_account_head")
        } else if (crAccountHeadId == 0) {
            msg = Utils.getMsg("msg_select_cr_account_head")
        } else if (TextUtils.isEmpty(transactionStatusSlug)) {
            msg = Utils.getMsg("msg_select_transaction_status")
        } else if (id == 0 && !TextUtils.isEmpty(openDate) && transactionStatusSlug == "submitted" && sdf.parse(date_of_transfer)!!.after(sdf.parse(openDate))) {
            // A new submitted transfer dated after openDate is refused. The same day passes
            // because after() is strict. Both strings are parsed with sdf, so a value not in
            // dd-MM-yyyy form throws ParseException to the caller. The check is skipped when
            // openDate is empty.
            msg = Utils.getMsg("msg_can_not_entry_submitted")
        }

        if (msg.isNotEmpty()) {
            gullakView.showMsg(msg)
        }
        return TextUtils.isEmpty(msg)
    }

    /**
     * Turns loading on and runs deleteGullakInBackground on the IO dispatcher. The arguments are
     * passed in a different order from this method's own parameters.
     */
    fun deleteGullak(
        slug: String,
        gullak: Gullak,
        branch: Branch,
        oldAmount: String, userId: Int, oldDate: String
    ) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            deleteGullakInBackground(gullak, branch, userId, oldAmount, oldDate, slug)
        }
    }

    /**
     * Works out the merchant for a cash transfer between branches and writes the matching cash
     * book open/close entries, adjusting existing draft balances when a transfer changes.
     */
    fun insertCashBookOpenClose(
        branch: Branch,
        gullak: Gullak,
        userId: Int,
        oldAmount: String, isDelete: Boolean, oldDate: String
    ) {
        // This method has no coroutine of its own, so all its database calls run on the caller's
        // thread. The row built here is filled in below and then either inserted or passed to
        // updateBalance.
        val cashBookOpenClose = CashBookOfflineOpenClose()
        // An empty oldAmount counts as 0, which is how new transfers arrive.
        val amt = if (TextUtils.isEmpty(oldAmount)) "0".toFloat() else oldAmount.toFloat()
        // For an existing transfer, the merchant depends on the (sub_branch_auto_sweep,
        // parent_branch) pair. The pairs 1/0 and 1/1 use merchant_id, 0/0 uses sub_merchant_id,
        // and 0/1 uses sender_merchant_id. Any other pair leaves merchant_id at the row's default.
        if (gullak.id > 0) {
            if (gullak.sub_branch_auto_sweep == 1 && branch.parent_branch == 0) {
                cashBookOpenClose.merchant_id = gullak.merchant_id
            } else if (gullak.sub_branch_auto_sweep == 0 && branch.parent_branch == 0) {
                cashBookOpenClose.merchant_id = gullak.sub_merchant_id
            } else if (gullak.sub_branch_auto_sweep == 0 && branch.parent_branch == 1) {
                cashBookOpenClose.merchant_id = gullak.sender_merchant_id
            } else if (gullak.sub_branch_auto_sweep == 1 && branch.parent_branch == 1) {
                cashBookOpenClose.merchant_id = gullak.merchant_id
            }
        } else {
            // For a new transfer, auto_sweep 1 with parent_branch 0 books under
            // parent_merchant_id. Any other branch books under branch.id.
            if (branch.auto_sweep == 1 && branch.parent_branch == 0) {
                cashBookOpenClose.merchant_id = branch.parent_merchant_id
            } else {
                cashBookOpenClose.merchant_id = branch.id
            }
        }
        // Drafts are fetched for the whole user, not per merchant, and cashBook holds every stored
        // open/close row. Both feed only the emptiness checks and the draft branch below.
        val draft: List<Gullak> = dbHelper.getGullakByStatusSlug("draft", userId)
        val cashBook: List<CashBookOfflineOpenClose> = dbHelper.getCashBookOpenClose()
        if (draft.isEmpty()) {
            cashBookOpenClose.draft_opening_cash_balance_Sys = 0.00f
        }
        // When no open/close rows are stored at all, the amount is added to the new row's closing
        // balance.
        if (cashBook.isEmpty()) {
            cashBookOpenClose.draft_closing_cash_balance_sys += gullak.amount.toFloat()
        }
        val mDate = gullak.date_of_transfer
        // The month is the second "-" field, with leading zeros removed, so "05" becomes "5".
        var mMonth = mDate.split("-")[1]
        mMonth = mMonth.trimStart('0')
        cashBookOpenClose.FY_month = mMonth
        cashBookOpenClose.fiscal_year = gullak.fiscal_year
        // year_month is the year field followed by the month field, keeping the leading zero, so a
        // dd-MM-yyyy date gives yyyyMM. The same key selects rows per month below.
        cashBookOpenClose.year_month = gullak.date_of_transfer.split("-")[2] +
                gullak.date_of_transfer.split("-")[1]

        cashBookOpenClose.userId = userId

        // get the cash book rows of this merchant for the transfer's month
        var cashBookPerMonth = dbHelper.getMonthFRomCashBookOpenClose(userId, cashBookOpenClose.merchant_id, gullak.date_of_transfer.split("-")[2] +
                gullak.date_of_transfer.split("-")[1])
        // When no row exists yet for this merchant and month, a new one is inserted. With drafts
        // present, its opening is the stored draft balance and its closing is that plus the
        // amount. For example, a balance of "400" and an amount of 100 give 400.0 and 500.0.
        if (cashBookPerMonth.isEmpty()) {
            if (draft.isNotEmpty()) {
                // To get balance according to branch or sub branch.
                var balance = "0"
                // The balance source depends on the branch. Auto_sweep 0 with parent_branch 1
                // reads getBalance, 0 with 0 reads getSubBranchBalance, and 1 with 0 reads
                // getBalance. Any other pair keeps "0".
                if (branch.auto_sweep == 0 && branch.parent_branch == 1) {
                    if (dbHelper.getBalance(cashBookOpenClose.merchant_id, userId) != null) {
                        balance = dbHelper.getBalance(cashBookOpenClose.merchant_id, userId).draftBalance
                    }
                } else if (branch.auto_sweep == 0 && branch.parent_branch == 0) {
                    if (dbHelper.getSubBranchBalance(cashBookOpenClose.merchant_id, userId) != null) {
                        balance = dbHelper.getSubBranchBalance(cashBookOpenClose.merchant_id, userId).draftBalance
                    }
                } else if (branch.auto_sweep == 1 && branch.parent_branch == 0) {
                    if (dbHelper.getBalance(cashBookOpenClose.merchant_id, userId) != null) {
                        balance = dbHelper.getBalance(cashBookOpenClose.merchant_id, userId).draftBalance
                    }
                }
                // if draft already there then add gullak amount in draft balance
                cashBookOpenClose.draft_opening_cash_balance_Sys = balance.toFloat()
                cashBookOpenClose.draft_closing_cash_balance_sys =
                    cashBookOpenClose.draft_opening_cash_balance_Sys + gullak.amount.toFloat()
            }
            dbHelper.insertCashBookOpenClose(cashBookOpenClose)
            // After the insert, an existing transfer whose month changed gets its old month's rows
            // adjusted. The months are compared as the year and month fields of oldDate and
            // date_of_transfer.
            if (gullak.id > 0) {
                if (oldDate.split("-")[2] + oldDate.split("-")[1] != gullak.date_of_transfer.split(
                        "-"
                    )[2] +
                    gullak.date_of_transfer.split("-")[1]
                ) {
                    // For a draft whose amount grew, the old month's rows first get closing minus
                    // opening through the Expense updates. Both values are then set to new minus
                    // old and written with the plain updates. Old 300 and new 500 write 200.0.
                    if (gullak.status_slug == "draft" && !isDelete && amt < gullak.amount.toFloat()) {
                        val addedGulakOpidsQueries = dbHelper.getOpeningRow(
                            userId, cashBookOpenClose.merchant_id,
                            oldDate.split("-")[2] + oldDate.split("-")[1]
                        )
                        val addedGulakOpidsQueries2 = dbHelper.getClosingRow(
                            userId, cashBookOpenClose.merchant_id,
                            oldDate.split("-")[2] + oldDate.split("-")[1]
                        )
                        dbHelper.updateClosingBalanceExpense(
                            userId,
                            cashBookOpenClose.merchant_id,
                            cashBookOpenClose.draft_closing_cash_balance_sys - cashBookOpenClose.draft_opening_cash_balance_Sys,
                            addedGulakOpidsQueries2
                        )
                        dbHelper.updateOpeningBalanceExpense(
                            userId,
                            cashBookOpenClose.merchant_id,
                            cashBookOpenClose.draft_closing_cash_balance_sys - cashBookOpenClose.draft_opening_cash_balance_Sys,
                            addedGulakOpidsQueries
                        )
                        cashBookOpenClose.draft_opening_cash_balance_Sys =
                            gullak.amount.toFloat() - amt
                        cashBookOpenClose.draft_closing_cash_balance_sys =
                            gullak.amount.toFloat() - amt

                        val addedGulakOpids = dbHelper.getOpeningRow(
                            userId, cashBookOpenClose.merchant_id,
                            oldDate.split("-")[2] + oldDate.split("-")[1]
                        )
                        val addedGulakOpids2 = dbHelper.getClosingRow(
                            userId, cashBookOpenClose.merchant_id,
                            oldDate.split("-")[2] + oldDate.split("-")[1]
                        )
                        dbHelper.updateClosingBalance(
                            userId,
                            cashBookOpenClose.merchant_id,
                            cashBookOpenClose.draft_closing_cash_balance_sys,
                            addedGulakOpids2
                        )
                        dbHelper.updateOpeningBalance(
                            userId,
                            cashBookOpenClose.merchant_id,
                            cashBookOpenClose.draft_opening_cash_balance_Sys,
                            addedGulakOpids
                        )
                    } else if (gullak.status_slug == "draft" && !isDelete && amt > gullak.amount.toFloat()) {
                        // For a draft whose amount shrank, the first step is the same. Both values
                        // then become old minus new and go through the Expense updates again. Old
                        // 500 and new 300 give 200.0.
                        val addedGulakOpids = dbHelper.getOpeningRow(
                            userId, cashBookOpenClose.merchant_id,
                            oldDate.split("-")[2] + oldDate.split("-")[1]
                        )
                        val addedGulakOpidsQueries = dbHelper.getClosingRow(
                            userId, cashBookOpenClose.merchant_id,
                            oldDate.split("-")[2] + oldDate.split("-")[1]
                        )
                        dbHelper.updateClosingBalanceExpense(
                            userId,
                            cashBookOpenClose.merchant_id,
                            cashBookOpenClose.draft_closing_cash_balance_sys - cashBookOpenClose.draft_opening_cash_balance_Sys,
                            addedGulakOpidsQueries
                        )
                        dbHelper.updateOpeningBalanceExpense(
                            userId,
                            cashBookOpenClose.merchant_id,
                            cashBookOpenClose.draft_closing_cash_balance_sys - cashBookOpenClose.draft_opening_cash_balance_Sys,
                            addedGulakOpids
                        )
                        cashBookOpenClose.draft_opening_cash_balance_Sys =
                            amt - gullak.amount.toFloat()
                        cashBookOpenClose.draft_closing_cash_balance_sys =
                            amt - gullak.amount.toFloat()
                        val addedGulakOpids1 = dbHelper.getOpeningRow(
                            userId, cashBookOpenClose.merchant_id,
                            oldDate.split("-")[2] + oldDate.split("-")[1]
                        )
                        val addedGulakOpids2 = dbHelper.getClosingRow(
                            userId, cashBookOpenClose.merchant_id,
                            oldDate.split("-")[2] + oldDate.split("-")[1]
                        )
                        dbHelper.updateClosingBalanceExpense(
                            userId,
                            cashBookOpenClose.merchant_id,
                            cashBookOpenClose.draft_closing_cash_balance_sys,
                            addedGulakOpids2
                        )
                        dbHelper.updateOpeningBalanceExpense(
                            userId,
                            cashBookOpenClose.merchant_id,
                            cashBookOpenClose.draft_closing_cash_balance_sys,
                            addedGulakOpids1
                        )
                    }
                    // Runs for every transfer that changed month, after the cases above, passing
                    // closing minus opening to the Expense updates on the old month's rows. After
                    // either case above the two values are equal, so it passes 0.
                    val addedGulakOpids = dbHelper.getOpeningRow(
                        userId, cashBookOpenClose.merchant_id,
                        oldDate.split("-")[2] + oldDate.split("-")[1]
                    )
                    val addedGulakOpids1 = dbHelper.getClosingRow(
                        userId, cashBookOpenClose.merchant_id,
                        oldDate.split("-")[2] + oldDate.split("-")[1]
                    )
                    dbHelper.updateClosingBalanceExpense(
                        userId,
                        cashBookOpenClose.merchant_id,
                        cashBookOpenClose.draft_closing_cash_balance_sys - cashBookOpenClose.draft_opening_cash_balance_Sys,
                        addedGulakOpids1
                    )
                    dbHelper.updateOpeningBalanceExpense(
                        userId,
                        cashBookOpenClose.merchant_id,
                        cashBookOpenClose.draft_closing_cash_balance_sys - cashBookOpenClose.draft_opening_cash_balance_Sys,
                        addedGulakOpids
                    )
                }
            }
        } else {
            // updateBalance receives the amount, the yyyyMM key and amt as a string, so an empty
            // oldAmount arrives as "0.0".
            if (cashBook.isEmpty()) {
                // no cash book rows yet: insert a new row
                dbHelper.insertCashBookOpenClose(cashBookOpenClose)

            } else {

                //update the existing row
                updateBalance(
                    cashBookOpenClose,
                    gullak.amount,
                    gullak.date_of_transfer.split("-")[2] +
                            gullak.date_of_transfer.split("-")[1],
                    gullak, amt.toString(),
                    isDelete,
                    cashBookOpenClose.merchant_id,
                    userId,
                    oldDate
                )

            }
        }
    }

    /**
     * Adjusts the open/close rows of merchant branchId for monthYear after a transfer changes; amt
     * is the new amount and oldAmount the previous one. It runs in its own IO coroutine with no
     * catch. The caller does not wait for it, and a failure is not passed to gullakView.
     */
    private fun updateBalance(
        open_close: CashBookOfflineOpenClose,
        amt: String,
        monthYear: String,
        gullak: Gullak,
        oldAmount: String,
        isDelete: Boolean,
        branchId: Int,
        userId: Int,
        oldDate: String
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            // The rows are looked up once for monthYear and reused by the cases below. Only the
            // equal-amount case looks up the closing row again.
            val rowOpen = dbHelper.getOpeningRow(userId, branchId, monthYear)
            val rowClose = dbHelper.getClosingRow(userId, branchId, monthYear)
            val rowExpense = dbHelper.getOpeningRowClose(userId, branchId, monthYear)

            // These are the defaults for a new transfer. Closing is the amount, and opening is the
            // getOpeningRowClose value, replaced by the amount when opening rows exist for the
            // month.
            open_close.draft_closing_cash_balance_sys = amt.toFloat()
            open_close.draft_opening_cash_balance_Sys = rowExpense
            if (rowOpen.isNotEmpty()) {
                open_close.draft_opening_cash_balance_Sys = amt.toFloat()

            }
            if (gullak.id > 0) {
                // For an existing draft with a smaller amount, both values become old minus new,
                // so 300 and 200 give 100.0. If the month changed, the old month gets the full old
                // amount through the Expense updates and the current closing rows get the new
                // amount. Otherwise the difference goes through the Expense updates on this month.
                if (gullak.status_slug == "draft" && !isDelete && oldAmount.toFloat() > amt.toFloat()) {
                    open_close.draft_opening_cash_balance_Sys =
                        oldAmount.toFloat() - amt.toFloat()
                    open_close.draft_closing_cash_balance_sys =
                        oldAmount.toFloat() - amt.toFloat()
                    if (oldDate.split("-")[2] + oldDate.split("-")[1] != monthYear) {
                        val rowOpen1 = dbHelper.getOpeningRow(
                            userId, branchId,
                            oldDate.split("-")[2] + oldDate.split("-")[1]
                        )
                        val rowClose1 = dbHelper.getClosingRow(
                            userId, branchId, oldDate.split("-")[2] + oldDate.split("-")[1]
                        )
                        dbHelper.updateClosingBalanceExpense(
                            userId,
                            branchId,
                            oldAmount.toFloat(),
                            rowClose1
                        )
                        dbHelper.updateOpeningBalanceExpense(
                            userId,
                            branchId,
                            oldAmount.toFloat(),
                            rowOpen1
                        )
                        dbHelper.updateClosingBalance(
                            userId,
                            branchId,
                            gullak.amount.toFloat(),
                            rowClose
                        )
                    } else {
                        dbHelper.updateOpeningBalanceExpense(
                            userId,
                            branchId,
                            open_close.draft_opening_cash_balance_Sys,
                            rowOpen
                        )
                        dbHelper.updateClosingBalanceExpense(
                            userId,
                            branchId,
                            open_close.draft_closing_cash_balance_sys,
                            rowClose
                        )
                    }

                } else if (gullak.status_slug == "draft" && !isDelete && oldAmount.toFloat() < amt.toFloat()) {
                    // For an existing draft with a larger amount, both values become new minus
                    // old, so 200 and 300 give 100.0. A month change treats the old month as in
                    // the case above. Within one month, the difference goes through the plain
                    // updates.
                    open_close.draft_opening_cash_balance_Sys =
                        amt.toFloat() - oldAmount.toFloat()
                    open_close.draft_closing_cash_balance_sys =
                        amt.toFloat() - oldAmount.toFloat()
                    if (oldDate.split("-")[2] + oldDate.split("-")[1] != monthYear) {
                        val rowOpen1 = dbHelper.getOpeningRow(
                            userId, branchId, oldDate.split("-")[2] + oldDate.split("-")[1]
                        )
                        val rowClose1 = dbHelper.getClosingRow(
                            userId, branchId, oldDate.split("-")[2] + oldDate.split("-")[1]
                        )
                        dbHelper.updateClosingBalanceExpense(
                            userId,
                            branchId,
                            oldAmount.toFloat(),
                            rowClose1
                        )
                        dbHelper.updateOpeningBalanceExpense(
                            userId,
                            branchId,
                            oldAmount.toFloat(),
                            rowOpen1
                        )
                        dbHelper.updateClosingBalance(
                            userId,
                            branchId,
                            gullak.amount.toFloat(),
                            rowClose
                        )
                    } else {
                        dbHelper.updateOpeningBalance(
                            userId,
                            branchId,
                            open_close.draft_opening_cash_balance_Sys,
                            rowOpen
                        )
                        dbHelper.updateClosingBalance(
                            userId,
                            branchId,
                            open_close.draft_closing_cash_balance_sys,
                            rowClose
                        )
                    }


                } else if (gullak.status_slug == "draft" && !isDelete && oldAmount.toFloat() == amt.toFloat()) {
                    // For an existing draft with the same amount, both values are the old amount.
                    // On a month change, that amount goes to the old month through the Expense
                    // updates and to this month's closing rows, looked up again, through the plain
                    // update. Within one month, the plain updates write it.
                    open_close.draft_opening_cash_balance_Sys = oldAmount.toFloat()
                    open_close.draft_closing_cash_balance_sys = oldAmount.toFloat()
                    if (oldDate.split("-")[2] + oldDate.split("-")[1] != monthYear) {
                        val rowOpen1 = dbHelper.getOpeningRow(
                            userId, branchId, oldDate.split("-")[2] + oldDate.split("-")[1]
                        )
                        val rowClose1 = dbHelper.getClosingRow(
                            userId, branchId, oldDate.split("-")[2] + oldDate.split("-")[1]
                        )
                        dbHelper.updateOpeningBalanceExpense(
                            userId,
                            branchId,
                            open_close.draft_closing_cash_balance_sys,
                            rowOpen1
                        )
                        dbHelper.updateClosingBalanceExpense(
                            userId,
                            branchId,
                            open_close.draft_opening_cash_balance_Sys,
                            rowClose1
                        )
                        val rowClose2 = dbHelper.getClosingRow(
                            userId, branchId, monthYear
                        )
                        dbHelper.updateClosingBalance(
                            userId,
                            branchId,
                            open_close.draft_closing_cash_balance_sys,
                            rowClose2
                        )
                    } else {
                        dbHelper.updateOpeningBalance(
                            userId,
                            branchId,
                            open_close.draft_opening_cash_balance_Sys,
                            rowOpen
                        )
                        dbHelper.updateClosingBalance(
                            userId,
                            branchId,
                            open_close.draft_closing_cash_balance_sys,
                            rowClose
                        )
                    }

                } else if (gullak.status_slug == "draft" && isDelete) {
                    // Deleting a draft passes the old amount to the Expense updates on this
                    // month's rows.
                    open_close.draft_opening_cash_balance_Sys = oldAmount.toFloat()
                    open_close.draft_closing_cash_balance_sys = oldAmount.toFloat()
                    dbHelper.updateOpeningBalanceExpense(
                        userId,
                        branchId,
                        open_close.draft_opening_cash_balance_Sys,
                        rowOpen
                    )
                    dbHelper.updateClosingBalanceExpense(
                        userId,
                        branchId,
                        open_close.draft_closing_cash_balance_sys,
                        rowClose
                    )
                } else if (gullak.status_slug == "submitted") {
                    // A submitted transfer passes the old amount to the Expense updates in the
                    // same way. Any other status writes nothing.
                    open_close.draft_closing_cash_balance_sys = oldAmount.toFloat()
                    open_close.draft_opening_cash_balance_Sys = oldAmount.toFloat()
                    dbHelper.updateOpeningBalanceExpense(
                        userId,
                        branchId,
                        open_close.draft_opening_cash_balance_Sys,
                        rowOpen
                    )
                    dbHelper.updateClosingBalanceExpense(
                        userId,
                        branchId,
                        open_close.draft_closing_cash_balance_sys,
                        rowClose
                    )
                }

            } else {
                // For a new transfer, the defaults set above are written with the plain updates.
                dbHelper.updateOpeningBalance(
                    userId,
                    branchId,
                    open_close.draft_opening_cash_balance_Sys,
                    rowOpen
                )
                dbHelper.updateClosingBalance(
                    userId,
                    branchId,
                    open_close.draft_closing_cash_balance_sys,
                    rowClose
                )
            }
        }
    }

    /**
     * Collects every closed-cash-book day stored for the user and merchant and sends the leading
     * run to the view. With isClose values 1, 1, 0, 1, the first three days are sent. If all days
     * are closed, all are sent; with no days, an empty list is sent.
     */
    fun getOpenCloseDateMerchantWise(userId: Int, merchantId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                var dateClose = ArrayList<DayOfMonth>()
                val list = dbHelper.getOpenCloseDayBookDate(userId, merchantId)
                for (openCloseDate in list) {
                    for (closedDay in openCloseDate.date_close_cashbook) {
                        dateClose.add(closedDay)
                    }
                }

                // Keep the closed days up to and including the first day that is not closed
                var dt = ArrayList<DayOfMonth>()
                dt.clear()
                var i = 0
                // i follows the position of dataModel: it grows only on closed days and the loop
                // stops at the first open one, so dateClose[i] is always dataModel.
                loop@ for (dataModel: DayOfMonth in dateClose) {
                    if (dataModel.isClose == 1) {
                        dt.add(dateClose[i])
                        i++
                    } else {
                        dt.add(dateClose[i])
                        break@loop
                    }
                }

                dateClose  = dt

                gullakView.onGetDaysClose(dateClose)

            } catch (ex: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(ex, false)
            }
        }
    }

    /**
     * The start count is stored before the launch because the coroutine reads the field. A true
     * status replaces the local cash book with the fetched rows. A false one only calls
     * onSuccessUpdate.
     */
    fun getCashBook(parentMerchantId: Int, userId: Int, startCashBookCount: Int) {
        startCashBook = startCashBookCount
        setIsLoading(true)
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val result = networkService.requestToGetCashBook(parentMerchantId.toString(), startCashBook)
                setIsLoading(false)
                if (result.status) {
                    insertCashbookInDB(result.data, parentMerchantId, userId)
                } else {
                    gullakView.onSuccessUpdate()
                }
            } catch (ex: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(ex, false)
            }
        }
    }

    /**
     * Clears the stored cash book, then inserts the fetched rows. onSuccessUpdate follows only
     * when insertCashbook returns more than 0, so an empty fetch gives no callback. getCashBook
     * has already cleared loading.
     */
    private fun insertCashbookInDB(
        data: ArrayList<CashBook>, parentMerchantId: Int, userId: Int
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.deleteCashBook()
                val result = dbHelper.insertCashbook(userId, data)
                if (result > 0) {
                    gullakView.onSuccessUpdate()
                }
            } catch (ex: Throwable) {
                gullakView.onHandleException(ex, false)
            }
        }
    }

    /**
     * Refreshes the merchant cash IO from the server, but only when online. Offline it does
     * nothing: no callback, and loading unchanged. A false status calls onSuccessUpdate without
     * clearing loading.
     */
    fun getMerchantCashDayInOut(fromAddEdit: Boolean, gullak: Gullak, currentTime: String,
                                subMenuId: Int, branch: Branch, paymentModeSlug: String, userId: Int,
                                oldDate: String, oldTransactionSlug: String, oldAmount: String, isDelete: Boolean) {
        if (gullakView.isInternetAvailable()) {
            setIsLoading(true)
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val data = networkService.requestToGetMerchantCashDayIoAsync()
                    if (data.status) {
                        insertMerchantCashDayIO(data.data, fromAddEdit, gullak, currentTime,
                            subMenuId, branch, paymentModeSlug, userId, oldDate, oldTransactionSlug, oldAmount, isDelete)
                    } else {
                        gullakView.onSuccessUpdate()
                    }
                } catch (e: Throwable) {
                    setIsLoading(false)
                    gullakView.onHandleException(e, false)
                }
            }
        }
    }

    // Replaces the stored merchant cash IO rows with the fetched ones
    private fun insertMerchantCashDayIO(cashIO: ArrayList<MerchantDayCashIO>, fromAddEdit: Boolean,
                                        gullak: Gullak, currentTime: String, subMenuId: Int,
                                        branch: Branch, paymentModeSlug: String, userId: Int,
                                        oldDate: String, oldTransactionSlug: String, oldAmount: String, isDelete: Boolean) {
        // count is the shared class field. It equals the list size once the loop finishes without
        // an exception, so an empty list also ends in onSuccessUpdate. An insert failure keeps the
        // earlier rows and goes to the catch.
        GlobalScope.launch(Dispatchers.IO) {
           try{
               dbHelper.deleteMerchantDayCashIO()
               count = 0
               for(i in cashIO.iterator()) {
                   count++
                   dbHelper.insertMerchantCashDayIONew(i)
               }
               if(count == cashIO.size) {
                   setIsLoading(false)
                   gullakView.onSuccessUpdate()
               }
           }catch(e : Throwable){
               setIsLoading(false)
               gullakView.onHandleException(e, false)
           }
        }
    }

    /**
     * Writes the balance string for the user and merchant. Success sends no callback, and a
     * failure does not clear loading.
     */
    fun updateCashBalance(userId: Int, merchantId: Int, balance: String){
        GlobalScope.launch(Dispatchers.IO){
            try {
                dbHelper.updateCashBalance(userId, merchantId, balance)
            } catch (e: Throwable) {
                gullakView.onHandleException(e, false)
            }
        }
    }

    /**
     * Reads the last open date for the user and merchant and passes it to openDate from the IO
     * thread. The local date is used only inside this launch.
     */
    fun getLastOpenDateBranch(userId: Int, merchantId: Int) {
        var date = ""
        GlobalScope.launch(Dispatchers.IO) {
            try{
                date = dbHelper.getLastOpenDate(userId, merchantId)
                gullakView.openDate(date)
            } catch (e: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(e, false)
            }
        }
    }

    /**
     * The cash balance source depends on the branch. Auto_sweep 0 with parent_branch 1 uses
     * getBalance of the branch, 0 with 0 uses getSubBranchBalance, and 1 with 0 uses getBalance of
     * the parent merchant. Any other pair sends an empty string to onNetBalance.
     */
    fun getCashBalances(branch: Branch, userId: Int) {
        var cashNetBalance = ""
        GlobalScope.launch(Dispatchers.IO) {
            try {
                if (branch.auto_sweep == 0 && branch.parent_branch == 1) {
                    cashNetBalance = dbHelper.getBalance(branch.id, userId).cashBalance
                } else if (branch.auto_sweep == 0 && branch.parent_branch == 0) {
                    cashNetBalance = dbHelper.getSubBranchBalance(branch.id, userId).cashBalance
                } else if (branch.auto_sweep == 1 && branch.parent_branch == 0) {
                    cashNetBalance = dbHelper.getBalance(branch.parent_merchant_id, userId).cashBalance
                }
                gullakView.onNetBalance(cashNetBalance)
            } catch (e: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(e, false)
            }
        }
    }

    /**
     * The refresh chain after a save starts here. The row is inserted when fromAddEdit is true and
     * updated otherwise. A non-empty result then asks the server for the merchant's transactions
     * on date; the other arguments are only passed along the chain.
     */
    fun insertDataInGullak(gullak: Gullak, date: String, fromAddEdit: Boolean, currentTime: String, subMenuId: Int,
                           branch: Branch, paymentModeSlug: String, userId: Int,
                           oldDate: String, oldTransactionSlug: String, oldAmount: String, isDelete: Boolean) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val response = when(fromAddEdit){
                    true -> { dbHelper.insertGullakData(gullak).toString() }
                    else -> { dbHelper.updateGullakData(gullak).toString() }
                }
                if(response.isNotEmpty()) {
                    getTransaction(gullak.slug, gullak.merchant_id, date, fromAddEdit, gullak,
                        currentTime, subMenuId, branch, paymentModeSlug, userId, oldDate, oldTransactionSlug, oldAmount, isDelete)
                }
            }catch (e: Throwable){
                gullakView.onHandleException(e, false)
            }
        }
    }

    /**
     * Get Transaction from api
     */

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
        // Fetches the transactions for merchantId and date on Dispatchers.Main. A true status
        // updates local rows by order id, and a false one goes straight to the cash IO refresh, so
        // both paths end in getMerchantCashDayInOut.
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = networkService.requestToGetTransaction(
                    "", merchantId, 0, date, 0
                )
                if (response.status) {
                    updateTransactionByOrderId(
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
                setIsLoading(false)
                gullakView.onHandleException(e, false)
            }
        }
    }

    private fun updateTransactionByOrderId(
        gullakList: java.util.ArrayList<Gullak>,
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
        // Writes each fetched transaction into the local table. The order/balance, dr, cr, date
        // order and invoice are updated by user, filter merchant and id, and the amount only for
        // slug "Ctfr-IB". When updateTransactionOrderBy returns a value below 1, the item is
        // inserted instead.
        GlobalScope.launch(Dispatchers.IO) {


            // This local count hides the class field, so it does not disturb
            // insertMerchantCashDayIO. It reaches the list size once every item is handled,
            // including for an empty list, and then the cash IO refresh starts.
            var count = 0
            try {
                for (item in gullakList) {
                    val resultInserted = dbHelper.updateTransactionOrderBy(item.user_id,item.filter_merchant_id,item.id,item.bill_book_balance)
                    dbHelper.updateIBDateDr(item.user_id,item.filter_merchant_id,item.dr,item.id)
                    dbHelper.updateIBDateCr(item.user_id,item.filter_merchant_id,item.cr,item.id)
                    dbHelper.updateIBDateOrder(item.user_id,item.filter_merchant_id,item.date_order,item.id,item.invoice_file)
                    if(item.slug == "Ctfr-IB") {
                        dbHelper.updateIBAmount(item.user_id,item.filter_merchant_id,item.amount,item.id)
                    }
                    if(resultInserted < 1) {
                        dbHelper.insertGullakData(item)
                    }
                    count++
                }
                if (count == gullakList.size) {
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
                setIsLoading(false)
                gullakView.onHandleException(e, false)
            }
        }
    }

    /**
     * Copies the session user's stored merchant flags allow_past_day_limit and
     * allow_past_day_after_open_day into the session manager. Success sends no callback.
     */
    fun setPastDayViewLimits() {
        job = GlobalScope.launch(Dispatchers.IO) {


            try {
                val merchants = dbHelper.getMerchant(
                    PiggycoinApplication.appComponent()
                        .sessionManager()
                        .userId
                )
                PiggycoinApplication.appComponent()
                    .sessionManager()
                    .allowDayLimitHO = merchants.allow_past_day_limit

                PiggycoinApplication.appComponent()
                    .sessionManager()
                    .allowDayPastLimitHO = merchants.allow_past_day_after_open_day

            } catch (e: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(e, false)
            }
        }
    }

    /**
     * The draft balance step for a new transfer, run on the caller's thread. Offline drafts are
     * stamped first. A cash draft gets cash book rows and a draft balance entry, and anything else
     * only calls onSuccessUpdate.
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
        if (gullak.status_slug == "draft" && !gullakView.isInternetAvailable()) {
            gullak.created_at = currentTime
            gullak.menu_id = subMenuId
            gullak.dr = gullak.amount
            gullak.transfer_status = "Payment"
        }
        if (gullak.status_slug == "draft" && paymentModeSlug == "cash") {
            insertCashBookOpenClose(branch, gullak, userId, "", false, oldDate)

            // autoSwipe1 1 goes to receiver_merchant_id, 0 goes to merchant_id, and any other
            // value goes to the receiver's sub-branch draft balance.
            if (gullak.autoSwipe1 == 1) {
                dbHelper.addDraftBalance(
                    gullak.receiver_merchant_id,
                    gullak.user_id,
                    gullak.amount
                )

            } else if (gullak.autoSwipe1 == 1 && gullak.sub_merchant_id == 0) {
                dbHelper.addDraftBalance(
                    gullak.merchant_id,
                    gullak.user_id,
                    gullak.amount
                )

            } else if (gullak.autoSwipe1 == 0) {
                dbHelper.addDraftBalance(
                    gullak.merchant_id,
                    gullak.user_id,
                    gullak.amount
                )

            } else {
                dbHelper.addSubBranchDraftBalance(
                    gullak.receiver_merchant_id,
                    gullak.user_id,
                    gullak.amount
                )

            }
        } else {
            // Only this branch calls onSuccessUpdate. The cash draft path above ends without a
            // callback.
            gullakView.onSuccessUpdate()
        }
    }

    /**
     * The balance step for an edited transfer, run on the caller's thread. It writes cash book
     * rows when the cash transfer is or was a draft, and otherwise calls onSuccessUpdate. It then
     * adjusts draft balances for cash transfers in the same way as editTransferMMInDB.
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
        if (gullak.status_slug == "draft" && !gullakView.isInternetAvailable()) {
            gullak.created_at = currentTime
            gullak.menu_id = subMenuId
            gullak.dr = gullak.amount
            gullak.transfer_status = gullak.transfer_status
        }

        if (gullak.status_slug == "draft" && paymentModeSlug == "cash") {
            insertCashBookOpenClose(branch, gullak, userId, oldAmount, false, oldDate)
        } else if (oldTransactionSlug == "draft" && gullak.status_slug != oldTransactionSlug && paymentModeSlug == "cash") {
            insertCashBookOpenClose(branch, gullak, userId, oldAmount, false, oldDate)
        } else {
            // This onSuccessUpdate runs before the draft balance changes below are written.
            gullakView.onSuccessUpdate()
        }

        if (paymentModeSlug == "cash") {
            // When leaving draft, the sender's cash balance must cover the new amount. If it does,
            // addDraftBalance gets the new amount if unchanged, and the old amount otherwise.
            if (oldTransactionSlug == "draft" && gullak.status_slug != oldTransactionSlug) {
                val checkTotalCashBalance =
                    dbHelper.getBalance(
                        gullak.sender_merchant_id,
                        gullak.user_id
                    )

                val check =
                    if (checkTotalCashBalance.cashBalance.toFloat() >= gullak.amount.toFloat()) {
                        1
                    } else {
                        0
                    }
                if (check != 0) {
                    if (oldAmount.toFloat() == gullak.amount.toFloat()) {
                        dbHelper.addDraftBalance(
                            gullak.sender_merchant_id,
                            gullak.user_id,
                            gullak.amount
                        )
                    } else if (oldAmount.toFloat() > gullak.amount.toFloat()) {
                        dbHelper.addDraftBalance(
                            gullak.sender_merchant_id,
                            gullak.user_id,
                            oldAmount
                        )
                    } else if (oldAmount.toFloat() < gullak.amount.toFloat()) {
                        dbHelper.addDraftBalance(
                            gullak.sender_merchant_id,
                            gullak.user_id,
                            oldAmount
                        )
                    }
                }


            } else if (oldTransactionSlug == gullak.status_slug) {
                // When the status is unchanged and the transfer is a draft, addDraftBalance gets
                // the positive difference. Old 300 with new 250 and old 250 with new 300 both pass
                // "50.0".
                if (oldAmount.toFloat() > gullak.amount.toFloat()) {
                    if (gullak.status_slug == "draft") {
                        dbHelper.addDraftBalance(
                            gullak.sender_merchant_id,
                            gullak.user_id,
                            (oldAmount.toFloat() - gullak.amount.toFloat()).toString()
                        )
                    }

                } else if (oldAmount.toFloat() < gullak.amount.toFloat()) {
                    if (gullak.status_slug == "draft") {
                        dbHelper.addDraftBalance(
                            gullak.sender_merchant_id,
                            gullak.user_id,
                            (gullak.amount.toFloat() - oldAmount.toFloat()).toString()
                        )
                    }
                }
            }
        }
    }

    /**
     * Deletes a transfer on the caller's thread. A draft first gets its cash book rows adjusted as
     * a delete, and its amount is passed to addSubBranchDraftBalance for the sender. Other
     * statuses only call onSuccessUpdate. The row is deleted last in both cases.
     */
    fun deleteFromGullak(
        gullak: Gullak,
        branch: Branch,
        userId: Int,
        oldDate: String,
        oldAmount: String
    ) {
        if (gullak.status_slug == "draft") {
            insertCashBookOpenClose(branch, gullak, userId, oldAmount, true, oldDate)

            dbHelper.addSubBranchDraftBalance(
                gullak.sender_merchant_id,
                gullak.user_id,
                gullak.amount
            )
        } else {
            gullakView.onSuccessUpdate()
        }
        dbHelper.deleteGullakData(gullak)
    }

    /**
     * Cancels only the Job held in job. Launches that were not stored there keep running.
     */
    fun onDestroy() {
        if (job != null) {
            job!!.cancel()
        }
    }
}
