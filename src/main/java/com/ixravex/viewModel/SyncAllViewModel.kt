/*
 * Keeps the device's local Room data in step with the server. It uploads unsent entries and
 * offline branches, then downloads reference data and stores it. syncData uploads entries one at a
 * time, with sendEntry and sendPettyCash turning each stored entry into multipart fields, and
 * syncBranchData sends pending branches before the entries. Downloads form a chain: each step
 * makes one request on the main dispatcher, stores the result on an IO coroutine and then calls
 * the next step, so the order comes from these calls, not from a caller. The full refresh starts
 * from the cash book or day book and reports percentages through mutableData up to
 * addBranchMerchantInDB; the shorter refresh after a sync of entries ends in saveFiscalYear with
 * onSyncSuccessfull. Results and errors go to SyncAllView callbacks, some of them from IO threads,
 * and each request launch overwrites job.
 */
package com.ixravex.viewModel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixravex.application.PiggycoinApplication
import com.ixravex.model.AppResponse
import com.ixravex.model.CommonData
import com.ixravex.model.HOBranchData
import com.ixravex.model.MenuData
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.AccountHeadCrDrDOP
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.roomDB.entity.HOParentBranch
import com.ixravex.roomDB.entity.Messages
import com.ixravex.roomDB.entity.PaymentMode
import com.ixravex.roomDB.entity.ReasonReceipt
import com.ixravex.roomDB.entity.Supplier
import com.ixravex.roomDB.entity.TransactionStatus
import com.ixravex.roomDB.entity.User
import com.ixravex.uiView.BaseView
import com.ixravex.uiView.SyncAllView
import com.ixravex.utils.Utils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class SyncAllViewModel(val networkService: NetworkService, val dbHelper: DBHelper, baseView: BaseView) : BaseViewModel(networkService, dbHelper, baseView) {
    /**
     * Holds only the coroutine stored last; each request step overwrites it, so onDestroy reaches
     * just that one. The IO launches of the save steps and branchStoreJob are never stored here.
     */
    lateinit var job: Job

    /**
     * Full-refresh step after transaction statuses, and unlike its neighbours it posts no progress
     * value. On a true status the reasons are stored and saveReasonReceipt goes on to the fiscal
     * years. On a false status storing is skipped and the fiscal years are fetched at once, so
     * both paths reach getFiscalYearAll.
     */
    private fun getReasonReceiptAll() {
        // The outer coroutine on the main dispatcher only starts the inner GlobalScope one and
        // then ends; the inner job is the one kept in job and cancelled by onDestroy.
        CoroutineScope(Dispatchers.Main).launch {
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response = networkService.requestToGetReasons()
                    if (response.status) {
                        saveReasonReceiptInDBAll(response.data as ArrayList<ReasonReceipt>?)
                    } else {
                        getFiscalYearAll()
                    }
                } catch (e: Throwable) {
                    // An exception ends the chain here: the progress bar is hidden and no later
                    // step is called.
                    setIsLoadingProgressbar(false)
                    syncAllView.onHandleException(e, false)
                }
            }
        }
    }


    /**
     * First reference-data step of the full refresh, reached once the cash book or day book has
     * loaded. Both outcomes post 40 percent and both reach getAccountHeadAll: directly on a false
     * status, or through saveSupplierToDBAll after storing.
     */
    private fun getSupplierAll() {
        CoroutineScope(Dispatchers.Main).launch {
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response = networkService.requestGetSupplier()
                    if (response.status) {
                        // postValue works from any thread, and several steps of this chain are
                        // entered from IO coroutines; LiveData delivers only the newest value if
                        // posts come faster than the main thread hands them out.
                        mutableData.postValue(40)
                        saveSupplierToDBAll(response.data as ArrayList<Supplier>?)
                    } else {
                        mutableData.postValue(40)
                        getAccountHeadAll()
                    }
                } catch (e: Throwable) {
                    setIsLoadingProgressbar(false)
                    syncAllView.onHandleException(e, false)
                }
            }
        }
    }

    /**
     * Step of the shorter refresh after a sync of entries. It posts 90 percent just like the full
     * variant, then goes on to reason receipts: through saveTransactionStatusInDB when the status
     * is true, or through getReasonReceipt directly when it is false.
     */
    private fun getTransactionStatus() {
        CoroutineScope(Dispatchers.Main).launch {
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response = networkService.requestToGetTransactionStatus()
                    if (response.status) {
                        mutableData.postValue(90)
                        saveTransactionStatusInDB(response.data as ArrayList<TransactionStatus>?)
                    } else {
                        mutableData.postValue(90)
                        getReasonReceipt()
                    }
                } catch (e: Throwable) {
                    setIsLoadingProgressbar(false)
                    syncAllView.onHandleException(e, false)
                }
            }
        }
    }

    /**
     * Full-refresh twin of getTransactionStatus; it differs only in continuing with
     * saveTransactionStatusInDBAll or getReasonReceiptAll, so the chain stays on the All path.
     */
    private fun getTransactionStatusAll() {
        CoroutineScope(Dispatchers.Main).launch {
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response = networkService.requestToGetTransactionStatus()
                    if (response.status) {
                        mutableData.postValue(90)
                        saveTransactionStatusInDBAll(response.data as ArrayList<TransactionStatus>?)
                    } else {
                        mutableData.postValue(90)
                        getReasonReceiptAll()
                    }
                } catch (e: Throwable) {
                    setIsLoadingProgressbar(false)
                    syncAllView.onHandleException(e, false)
                }
            }
        }
    }

    fun onDestroy() {
        // Cancel the running sync request, if one was started
        if (::job.isInitialized) {
            // Every step reassigns job, so this stops whichever request step is current. A save
            // step already running on IO still finishes and still calls the next step, which
            // launches and stores a new job.
            job.cancel()
        }
    }

    /**
     * Throws ClassCastException at construction unless baseView is a SyncAllView.
     */
    val syncAllView: SyncAllView = baseView as SyncAllView
    /**
     * Shared session store: the account-head and user-list steps read HOId from it, and
     * saveAllSessionFrmHOBranch and addBranchMerchantInDB write to it.
     */
    val sessionManager = PiggycoinApplication.appComponent().sessionManager()

    /** Progress of the master-data refresh in percent, shown by the percentage loader. */
    val mutableData = MutableLiveData<Int>()
    /**
     * Bound through getIsLoadingProgressbar. It is set at the start of a refresh and cleared at
     * its end or on any error that stops the chain.
     */
    private val isLoadingProgressbar = ObservableBoolean(false)

    /** Offset of the next page of transactions. */
    internal var start = 0
    /**
     * Read only by getAccountHeadAll. It stays 0 until setMerchantId is called, and that 0 is then
     * sent with the account-head request.
     */
    private var merchantId = 0
    /**
     * Holds the last launch of addBranchMerchantInDB, so getMerchantForUserActive can wait for the
     * branch tables to be rewritten before reading them. It is null until the first store.
     */
    private var branchStoreJob: Job? = null

    /**
     * The mutable holders stay private: observers use the read-only liveDataArrGullak and
     * liveDataArrBranch, and only updateArr and updateArrBranch write them, via postValue so any
     * thread may call them.
     */
    private val mutableArrGullak = MutableLiveData<ArrayList<Gullak>>()
    val liveDataArrGullak: LiveData<ArrayList<Gullak>> = mutableArrGullak
    private val mutableArrBranch = MutableLiveData<ArrayList<Branch>>()
    val liveDataArrBranch: LiveData<ArrayList<Branch>> = mutableArrBranch

    /**
     * Returns the same object as mutableData, typed as read-only LiveData for observers.
     */
    fun getLiveData(): LiveData<Int> = mutableData

    fun getIsLoadingProgressbar(): ObservableBoolean = isLoadingProgressbar

    fun setIsLoadingProgressbar(isLoading: Boolean) {
        isLoadingProgressbar.set(isLoading)
    }

    /**
     * The screen reads the page offset here. Nothing in this class changes start, because
     * getTransaction takes its offset as a parameter instead.
     */
    fun getStart(): Int = start

    fun setMerchantId(merchantId: Int) {
        this.merchantId = merchantId
    }

    fun updateArr(arrGullak: ArrayList<Gullak>) {
        mutableArrGullak.postValue(arrGullak)
    }

    fun updateArrBranch(arrBranch: ArrayList<Branch>) {
        mutableArrBranch.postValue(arrBranch)
    }

    /** The entries saved on the device while offline (draftDB) and not yet sent. */
    fun getAllDraftData(userId: Int) {
        // Runs on an IO thread and calls onGetDataFromDB from that thread. The user filter runs in
        // memory after getOnlineGullak(true) returns, so a userId with no entries yields an empty
        // list, not an error.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                syncAllView.onGetDataFromDB(dbHelper.getAppDB().gullakDao().getOnlineGullak(true).filter { it.user_id == userId })
            } catch (e: Throwable) {
                syncAllView.onHandleException(e, false)
            }
        }
    }

    /** The branches made or changed on the device and not yet sent. */
    fun getBranchFromDB(userId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val offline = ArrayList<Branch>()
                // Walks the parent branches and one level of sub_branch, adding each parent before
                // its subs; deeper levels are not visited. Example: parent A flagged
                // offlineBranch, with subs A1 unflagged and A2 flagged offlineBranchEdit, gives
                // [A, A2]. syncBranchData sends the first element first.
                for (branch in dbHelper.getBranchMerchant(userId).parent_branch) {
                    if (branch.offlineBranch || branch.offlineBranchEdit) offline.add(branch)
                    for (subBranch in branch.sub_branch) {
                        if (subBranch.offlineBranch || subBranch.offlineBranchEdit) offline.add(subBranch)
                    }
                }
                // Called on the IO thread, and also called with an empty list when nothing is
                // pending.
                syncAllView.onMerchantList(offline)
            } catch (e: Throwable) {
                syncAllView.onHandleException(e, false)
            }
        }
    }

    /**
     * Every scalar field travels as a text/plain part holding toString of the value, and null
     * becomes an empty string rather than the text null. Example: body(12) sends 12, and
     * body(null) sends an empty part.
     */
    private fun body(value: Any?): RequestBody = (value ?: "").toString().toRequestBody("text/plain".toMediaTypeOrNull())

    private fun filePart(name: String, path: String): MultipartBody.Part? {
        val file = File(path)
        if (path.isEmpty() || !file.isFile) return null
        return MultipartBody.Part.createFormData(name, file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
    }

    /**
     * Sends the device's unsent entries one by one (add-draft-form-data); each one the server takes
     * is removed from the device. Then the reference data is fetched again.
     */
    fun syncData(arrGullak: ArrayList<*>, currentDate: String, hoId: Int, isSubscribe: Int, branch: Branch, userId: Int) {
        setIsLoading(true)
        job = GlobalScope.launch(Dispatchers.Main) {
            // The screen's own list: each entry sent leaves it, so the list shows what is still unsent.
            @Suppress("UNCHECKED_CAST")
            val remaining = arrGullak as ArrayList<Gullak>
            try {
                // Iterates a copy because remaining shrinks inside the loop; removing from the
                // list being iterated would throw ConcurrentModificationException. Entries go in
                // list order, each request awaited before the next.
                for (gullak in ArrayList(remaining)) {
                    val response = sendEntry(gullak, currentDate, hoId)
                    // The first refusal stops the whole sync. That entry and every later one stay
                    // in remaining and on the device, while earlier ones are already deleted.
                    // Example: with three entries and the second refused, the first is gone and
                    // remaining holds the second and third.
                    if (!response.status) {
                        setIsLoading(false)
                        syncAllView.onFailed(response.message, response.error)
                        syncAllView.onSyncSuccess(remaining)
                        return@launch
                    }
                    // Deletion and the balance update run on IO and are awaited before the entry
                    // leaves remaining, so the list and the database agree before the next entry
                    // is sent. The balance comes from the merchant_id and cash_balance in the
                    // server's reply.
                    withContext(Dispatchers.IO) {
                        dbHelper.deleteGullakData(gullak)
                        dbHelper.updateCashBalance(userId, response.data.merchant_id, response.data.cash_balance)
                    }
                    remaining.remove(gullak)
                }
                setIsLoading(false)
                syncAllView.onSyncSuccess(remaining)
                // Reached only when every entry went through. The progress bar is shown, and
                // launchHOParent starts the shorter reference-data refresh, which ends when
                // saveFiscalYear calls onSyncSuccessfull.
                setIsLoadingProgressbar(true)
                launchHOParent(hoId)
            } catch (e: Throwable) {
                setIsLoading(false)
                syncAllView.onSyncSuccess(remaining)
                syncAllView.onHandleException(e, true)
            }
        }
    }

    /**
     * Builds and awaits the upload for one entry, choosing the endpoint by slug. merchant is
     * sub_merchant_id when that is above 0, else merchant_id. Example: sub_merchant_id 12 and
     * merchant_id 3 send 12 with 3 as parent; sub_merchant_id 0 sends 3 in both fields.
     */
    private suspend fun sendEntry(g: Gullak, currentDate: String, hoId: Int): AppResponse<User> {
        val merchant = body(if (g.sub_merchant_id > 0) g.sub_merchant_id else g.merchant_id)
        val docFile = filePart("invoice_file", g.invoice_file)
        // Each slug reads its own date field: deposit_date, date_of_transfer, expense_date or
        // receipt_date. Ctfr-IB sends sender_merchant_id and receiver_merchant_id in place of
        // merchant, and Ctfr-MM sends both plus merchant and the entry's id as order_id. Any slug
        // not listed goes to the cash-receipt request, and invoiceFileIb is always an empty list.
        return when (g.slug) {
            "CDB" -> networkService.requestToSyncCDB(slug = body(g.slug), merchantId = merchant, parentMerchantId = body(g.merchant_id),
                amount = body(g.amount), currentDate = body(currentDate), date = body(g.deposit_date), transactionStatus = body(g.transaction_id),
                ho_id = body(hoId), docFile = docFile, bankId = body(g.bank_id), paymentModeId = body(g.payment_mode),
                drAccountHeadId = body(g.dr_account_head), crAccountHeadId = body(g.cr_account_head), remark = body(g.remark_maker),
                accountHeadId = body(g.account_head_id), drType = body(g.dr_type), crType = body(g.cr_type), checkerRemark = body(g.remark),
                netAmountBal = body(g.netBalance), reasonId = body(g.reason_list_id), amtTypeId = body(g.amt_type_id),
                dopaAmtId = body(g.dop_amt_id), drCrAmtFlag = body(g.dr_cr_amt_flag), dopAmtJSONData = body(g.dop_amt_json_data))
            "Ctfr-IB" -> networkService.requestToSyncCashTransferIB(slug = body(g.slug), merchantId = body(g.sender_merchant_id),
                parentMerchantId = body(g.receiver_merchant_id), amount = body(g.amount), currentDate = body(currentDate),
                date = body(g.date_of_transfer), transactionStatus = body(g.transaction_id), rahebarId = body(g.rahebar_id),
                remark = body(g.remark), ho_id = body(hoId), docFile = docFile)
            "Ctfr-MM" -> networkService.requestToSyncCashTransferMM(order_id = body(g.id), slug = body(g.slug), merchantId = merchant,
                sender_merchant_id = body(g.sender_merchant_id), parentMerchantId = body(g.receiver_merchant_id), amount = body(g.amount),
                currentDate = body(currentDate), date = body(g.date_of_transfer), transactionStatus = body(g.transaction_id),
                rahebarId = body(g.rahebar_id), remark = body(g.remark), receiverRahebarId = body(g.receiver_rahebar_id), ho_id = body(hoId),
                docFile = docFile, paymentModeId = body(g.payment_mode), drAccountHeadId = body(g.dr_account_head),
                crAccountHeadId = body(g.cr_account_head), makerRemark = body(g.remark_maker), accountHeadId = body(g.account_head_id),
                drType = body(g.dr_type), crType = body(g.cr_type), ibStatus = body(g.transfer_status), netAmountBal = body(g.netBalance),
                invoiceFileIb = ArrayList(), reasonId = body(g.reason_list_id), amtTypeId = body(g.amt_type_id),
                dopaAmtId = body(g.dop_amt_id), drCrAmtFlag = body(g.dr_cr_amt_flag), dopAmtJSONData = body(g.dop_amt_json_data))
            "CexpPV", "CexpWB" -> sendPettyCash(g, currentDate, hoId, merchant)
            else -> networkService.requestToSyncCashReceipt(slug = body(g.slug), merchantId = merchant, parentMerchantId = body(g.merchant_id),
                amount = body(g.amount), currentDate = body(currentDate), date = body(g.receipt_date), transactionStatus = body(g.transaction_id),
                ho_id = body(hoId), docFile = docFile, paymentModeId = body(g.payment_mode), drAccountHeadId = body(g.dr_account_head),
                crAccountHeadId = body(g.cr_account_head), remark = body(g.remark_maker), accountHeadId = body(g.account_head_id),
                drType = body(g.dr_type), crType = body(g.cr_type), checkerRemark = body(g.remark), netAmountBal = body(g.netBalance),
                invoiceFileIb = ArrayList(), reasonListId = body(g.reason_list_id), amtTypeId = body(g.amt_type_id),
                dopaAmtId = body(g.dop_amt_id), drCrAmtFlag = body(g.dr_cr_amt_flag), dopAmtJSONData = body(g.dop_amt_json_data))
        }
    }

    /** A petty-cash voucher: one row per item, an item's bill as invoice_file[i] when on the device. */
    private suspend fun sendPettyCash(g: Gullak, currentDate: String, hoId: Int, merchant: RequestBody): AppResponse<User> {
        // Every per-item list is built in the order of petty_cash_items, so index i of each list
        // describes the same item. An empty items list sends empty lists.
        val items = g.petty_cash_items
        val docImageList = ArrayList<MultipartBody.Part>()
        val imageFileUrl = ArrayList<String>()
        val imageFileType = ArrayList<Int>()
        // A bill found on the device goes as a file part named with the item's index, with an
        // empty URL and type 1; otherwise the stored invoice_file string goes as the URL with type
        // 0. Example: item 0 with a local file and item 1 whose invoice_file names no local file
        // give parts [invoice_file[0]], URLs ["", item 1's string] and types [1, 0].
        for ((i, item) in items.withIndex()) {
            val part = filePart("invoice_file[$i]", item.invoice_file)
            if (part != null) docImageList.add(part)
            imageFileUrl.add(if (part != null) "" else item.invoice_file)
            imageFileType.add(if (part != null) 1 else 0)
        }
        // Only CexpWB adds userType and payerPANCard. Both variants send payerId and payerName, a
        // 0 oldAmount per item, "[]" as deleteAccountHeadId, isRegister and supplierTypeId as 0,
        // and an empty gst.
        return if (g.slug == "CexpWB") networkService.requestToSyncPettyCashWithBill(slug = body(g.slug), merchantId = merchant,
            parentMerchantId = body(g.merchant_id), totalAmount = body(g.amount), currentDate = body(currentDate), date = body(g.expense_date),
            transactionStatus = body(g.transaction_id), reasonListId = body(g.reason_list_id), ho_id = body(hoId), userType = body(g.user_type),
            payerId = body(g.payer_id), payerName = body(g.payer_name), payerPANCard = body(g.payer_pancard),
            accountHeadId = ArrayList(items.map { it.account_head_id }), itemListId = ArrayList(items.map { it.item_title }),
            billNo = ArrayList(items.map { it.bill_no }), amount = ArrayList(items.map { it.amount }), imageFileUrl = imageFileUrl,
            imageFileType = imageFileType, docImageList = docImageList, paymentModeId = body(g.payment_mode), makerRemarkId = body(g.remark_maker),
            drTpye = ArrayList(items.map { it.dr_type }), crType = ArrayList(items.map { it.cr_type }),
            drAccountHead = ArrayList(items.map { it.dr_account_head }), crAccountHead = ArrayList(items.map { it.cr_account_head }),
            checkerRemark = body(g.remark), deleteAccountHeadId = body("[]"), rbNetAmountBal = body(g.netBalance), invoiceFileIb = ArrayList(),
            oldAmount = ArrayList(items.map { 0f }), amtTypeId = body(g.amt_type_id), dopaAmtId = body(g.dop_amt_id),
            drCrAmtFlag = body(g.dr_cr_amt_flag), dopAmtJSONData = ArrayList(items.map { it.dop_amt_json_data }), isRegister = body(0),
            supplierTypeId = body(0), gst = body(""))
        else networkService.requestToSyncPettyCash(slug = body(g.slug), merchantId = merchant, parentMerchantId = body(g.merchant_id),
            totalAmount = body(g.amount), currentDate = body(currentDate), date = body(g.expense_date), transactionStatus = body(g.transaction_id),
            reasonListId = body(g.reason_list_id), ho_id = body(hoId), accountHeadId = ArrayList(items.map { it.account_head_id }),
            itemListId = ArrayList(items.map { it.item_title }), billNo = ArrayList(items.map { it.bill_no }),
            amount = ArrayList(items.map { it.amount }), imageFileUrl = imageFileUrl, imageFileType = imageFileType,
            docImageList = docImageList, paymentModeId = body(g.payment_mode), makerRemarkId = body(g.remark_maker),
            drTpye = ArrayList(items.map { it.dr_type }), crType = ArrayList(items.map { it.cr_type }),
            drAccountHead = ArrayList(items.map { it.dr_account_head }), crAccountHead = ArrayList(items.map { it.cr_account_head }),
            checkerRemark = body(g.remark), deleteAccountHeadId = body("[]"), rbNetAmountBal = body(g.netBalance), invoiceFileIb = ArrayList(),
            oldAmount = ArrayList(items.map { 0f }), amtTypeId = body(g.amt_type_id), dopaAmtId = body(g.dop_amt_id),
            drCrAmtFlag = body(g.dr_cr_amt_flag), dopAmtJSONData = ArrayList(items.map { it.dop_amt_json_data }), isRegister = body(0),
            supplierTypeId = body(0), gst = body(""), payerId = body(g.payer_id), payerName = body(g.payer_name))
    }

    /**
     * Sends the first offline branch, a new one (create-branch) or a changed one (edit-branch); the
     * request then goes on with the rest and finally with the entries.
     */
    fun syncBranchData(arrGullak: ArrayList<*>, arrBranch: ArrayList<Branch>, currentDate: String, hoId: Int, enterpriseId: Int,
                       isSubscribe: Int, branch: Branch, userId: Int) {
        // With no branches pending, this falls straight through to syncData. When there are no
        // entries either, it does nothing at all and shows no loading.
        if (arrBranch.isEmpty()) {
            if (arrGullak.isNotEmpty()) syncData(arrGullak, currentDate, hoId, isSubscribe, branch, userId)
            return
        }
        setIsLoading(true)
        @Suppress("UNCHECKED_CAST")
        val entries = arrGullak as ArrayList<Any>
        job = GlobalScope.launch(Dispatchers.Main) {
            // A branch goes to editBranchRequest only when flagged as edited and not as new, so
            // one created offline and then edited is still sent through addBranchRequest. The two
            // requests take hoId and enterpriseId in different argument positions.
            if (arrBranch[0].offlineBranchEdit && !arrBranch[0].offlineBranch)
                editBranchRequest(arrBranch, enterpriseId, entries, currentDate, hoId, isSubscribe, branch, userId)
            else addBranchRequest(arrBranch, hoId, enterpriseId, entries, currentDate, isSubscribe, branch, userId)
        }
    }

    /** My transactions: the branch's entries from the server stored on the device. */
    fun getTransaction(merchantId: Int, userId: Int, start: Int) {
        // The start parameter, not the start field, sets the offset, and the field is left
        // unchanged. The other arguments are fixed empty strings and 0.
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = networkService.requestToGetTransaction("", merchantId, start, "", 0)
                if (response.status) {
                    // The insert runs on IO and is joined, so the view's callbacks come after the
                    // entries are stored.
                    GlobalScope.launch(Dispatchers.IO) { dbHelper.insertGullakList(response.data) }.join()
                    // onMyTransactionSyncSuccess is called on success, on a refused request and on
                    // an exception alike; only success adds onUserSyncSuccess with TRX.
                    syncAllView.onMyTransactionSyncSuccess()
                    syncAllView.onUserSyncSuccess("TRX")
                } else {
                    syncAllView.onMyTransactionSyncSuccess()
                    syncAllView.onFailed(response.message, response.error)
                }
            } catch (e: Throwable) {
                syncAllView.onMyTransactionSyncSuccess()
                syncAllView.onHandleException(e, false)
            }
        }
    }

    /**
     * Shared by the single and full cash-book syncs. A refused request is reported here and
     * returns false, true comes only after the cash book is stored, and exceptions pass to the
     * caller's catch.
     */
    private suspend fun loadCashBook(merchantId: Int, userId: Int): Boolean {
        val response = networkService.requestToGetCashBook(merchantId.toString(), 0)
        if (!response.status) {
            syncAllView.onFailed(response.message, response.error)
            return false
        }
        GlobalScope.launch(Dispatchers.IO) { dbHelper.insertCashbook(userId, response.data) }.join()
        return true
    }

    fun getCashBookForSync(merchantId: Int, userId: Int) {
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                // onUserSyncSuccess with CB comes only on success. onCashBookSyncSuccess after the
                // try runs on every path: success, refusal or exception.
                if (loadCashBook(merchantId, userId)) syncAllView.onUserSyncSuccess("CB")
            } catch (e: Throwable) {
                syncAllView.onHandleException(e, false)
            }
            syncAllView.onCashBookSyncSuccess()
        }
    }

    /** A checker's full refresh: the cash book, then all reference data. */
    fun getCashBookForSyncAll(merchantId: Int, userId: Int) {
        // Starts the full refresh at 10 percent. Later steps post 40, 50, 70, 85 and 90, and
        // addBranchMerchantInDB posts 100.
        setIsLoadingProgressbar(true)
        mutableData.postValue(10)
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                // A refusal was already reported inside loadCashBook, so only the bar is hidden
                // and the chain stops.
                if (loadCashBook(merchantId, userId)) getSupplierAll() else setIsLoadingProgressbar(false)
            } catch (e: Throwable) {
                setIsLoadingProgressbar(false)
                syncAllView.onHandleException(e, false)
            }
        }
    }

    /**
     * Same contract as loadCashBook, for the merchant's daily cash in and out: false after
     * reporting a refusal, true once the data is stored.
     */
    private suspend fun loadDayBook(): Boolean {
        val response = networkService.requestToGetMerchantCashDayIoAsync()
        if (!response.status) {
            syncAllView.onFailed(response.message, response.error)
            return false
        }
        GlobalScope.launch(Dispatchers.IO) { dbHelper.insertMerchantCashDayIO(response.data) }.join()
        return true
    }

    fun getMerchantCashDayInOutForSync() {
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                // onUserSyncSuccess with DAYBOOK comes only on success; onDayBookSuccess runs
                // after the try on every path.
                if (loadDayBook()) syncAllView.onUserSyncSuccess("DAYBOOK")
            } catch (e: Throwable) {
                syncAllView.onHandleException(e, false)
            }
            syncAllView.onDayBookSuccess()
        }
    }

    /** A maker's full refresh: the day book, then all reference data. */
    fun getMerchantCashDayInOutForSyncAll() {
        // Same start as getCashBookForSyncAll, with the day book as the first load; both go on
        // into getSupplierAll.
        setIsLoadingProgressbar(true)
        mutableData.postValue(10)
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                if (loadDayBook()) getSupplierAll() else setIsLoadingProgressbar(false)
            } catch (e: Throwable) {
                setIsLoadingProgressbar(false)
                syncAllView.onHandleException(e, false)
            }
        }
    }

    /** Refreshes the head office, its branches, balances and the menu (the user's active state). */
    fun getMerchantForUserActive(userId: Int, isBranch: Boolean, fromWhere: String) {
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = networkService.requestGetMerchant()
                // Only the first element of data is used, and an empty list counts as a failure.
                if (response.status && response.data.size > 0) {
                    saveAllSessionFrmHOBranch(response.data[0])
                    // updateMenu runs on its own IO coroutine and is not awaited.
                    if (response.menu.size > 0) updateMenu(userId, response.menu)
                    // addBranchMerchantInDB rewrites the stored branches on IO and, as its last
                    // step, posts 100 percent and hides the progress bar.
                    addBranchMerchantInDB(Utils.setHOData(response.data[0], userId), sessionManager.selectedBranch,
                        response.is_subscribe, response.checker, response.user_status, userId)
                    if (isBranch) {
                        // Waits for the branch store before reading branches; without the wait,
                        // the read could run between deleteHoBranch and the insert and miss rows.
                        // getBranchFromDB then runs on its own coroutine, so onMerchantList may
                        // arrive after onUserSyncSuccess.
                        branchStoreJob?.join()
                        getBranchFromDB(userId)
                    }
                    syncAllView.onUserSyncSuccess(fromWhere)
                } else {
                    // On a refusal and on an exception, the view gets an empty source tag instead
                    // of fromWhere.
                    syncAllView.onUserSyncSuccess("")
                    syncAllView.onFailed(response.message, response.error)
                }
            } catch (e: Throwable) {
                syncAllView.onUserSyncSuccess("")
                syncAllView.onHandleException(e, false)
            }
        }
    }

    /**
     * Copies the head office's settings into the session; getUserListAll and getAccountHeadAll
     * later read HOId from the session.
     */
    fun saveAllSessionFrmHOBranch(data: HOBranchData) {
        sessionManager.setHOId(data.id)
        sessionManager.setShortCode(data.receipt_number_prefix)
        sessionManager.setIsHOSubscribe(data.ho_is_subscribe)
        sessionManager.setCBMode(data.cb_mode)
        sessionManager.setTrustCode(data.trust_code)
        sessionManager.setCurrency(data.currency)
        sessionManager.setAllowDayLimitHO(data.allow_past_day_limit)
        sessionManager.setAllowDayPastLimitHO(data.allow_past_day_after_open_day)
    }

    /**
     * Replaces the stored user's menu and saves it through updateUser, while insertMenu below
     * writes menu_origional through updateMenu. Neither method catches errors, and no caller
     * awaits either one.
     */
    fun updateMenu(userId: Int, menu: ArrayList<MenuData>) {
        GlobalScope.launch(Dispatchers.IO) {
            val user = dbHelper.getUser(userId)
            user.menu = menu
            dbHelper.updateUser(user)
        }
    }

    fun insertMenu(userId: Int, menu: ArrayList<MenuData>) {
        GlobalScope.launch(Dispatchers.IO) {
            val user = dbHelper.getUser(userId)
            user.menu_origional = menu
            dbHelper.updateMenu(user)
        }
    }

    /**
     * Stores the head office and its branches with their live and draft balances; the user's
     * checker and active flags go to the session. Ends the full refresh.
     */
    fun addBranchMerchantInDB(hoBranch: HOBranch, selectedBranch: Branch, isSubscribe: Int, checker: Int, userStatus: Int, userId: Int) {
        // Session flags are set first. Then this user's head-office rows are deleted and written
        // again, so reads made in between see no branches.
        branchStoreJob = GlobalScope.launch(Dispatchers.IO) {
            try {
                sessionManager.setIsChecker(checker)
                sessionManager.setUserStatus(userStatus)
                dbHelper.deleteHoBranch(userId)
                dbHelper.insertBranchMerchantData(hoBranch)
                // The session's selected branch is replaced by the fresh object with the same id,
                // whether parent or sub-branch. If no id matches, the old one stays.
                for (branch in hoBranch.parent_branch) {
                    dbHelper.insertBalance(branch.id, userId, branch.cash_balance, branch.draft_balance, isSubscribe)
                    if (branch.id == selectedBranch.id) sessionManager.setSelectedBranch(branch)
                    for (subBranch in branch.sub_branch) {
                        dbHelper.insertSubBranchBalance(subBranch.id, userId, subBranch.cash_balance, subBranch.draft_balance, isSubscribe)
                        if (subBranch.id == selectedBranch.id) sessionManager.setSelectedBranch(subBranch)
                    }
                }
                // Reached only when every insert succeeded. On an exception, 100 is never posted
                // and the error is reported instead.
                mutableData.postValue(100)
                setIsLoadingProgressbar(false)
            } catch (e: Throwable) {
                setIsLoadingProgressbar(false)
                syncAllView.onHandleException(e, false)
            }
        }
    }

    fun insertMessages(messages: ArrayList<Messages>) {
        // Runs on IO without being awaited; an insert error goes to onHandleException from that
        // thread.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.insertMessages(messages)
            } catch (e: Throwable) {
                syncAllView.onHandleException(e, false)
            }
        }
    }

    /** The last step of both refreshes before the head office: the fiscal years. */
    private fun saveFiscalYear(arrFiscalYear: ArrayList<CommonData>, all: Boolean) {
        // Deletes the table, then inserts each year. A failure is only printed and the chain still
        // goes on, keeping whatever rows were written.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.deleteFiscalYear()
                for (fiscalYear in arrFiscalYear) dbHelper.insertFiscalYear(fiscalYear)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            // The refresh after a sync of entries ends here; the full one goes on with the head office.
            if (all) getMerchaant() else {
                setIsLoadingProgressbar(false)
                syncAllView.onSyncSuccessfull()
            }
        }
    }

    fun saveFiscalYearToDB(arrFiscalYear: ArrayList<CommonData>) = saveFiscalYear(arrFiscalYear, false)

    fun saveFiscalYearToDBAll(arrFiscalYear: ArrayList<CommonData>) = saveFiscalYear(arrFiscalYear, true)

    fun getFiscalYear() = launchFiscalYear()

    fun getFiscalYearAll() = launchFiscalYearAll()

    /**
     * A null list counts as empty, so the table is still cleared. Storing errors are printed and
     * do not stop the step to the fiscal years.
     */
    private fun saveReasonReceipt(arrReasonReceipt: ArrayList<ReasonReceipt>?, all: Boolean) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.deleteReasonReceip()
                for (reason in arrReasonReceipt ?: ArrayList()) dbHelper.insertReasonReceipt(reason)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            if (all) getFiscalYearAll() else getFiscalYear()
        }
    }

    fun saveReasonReceiptInDB(arrReasonReceipt: ArrayList<ReasonReceipt>?) = saveReasonReceipt(arrReasonReceipt, false)

    fun saveReasonReceiptInDBAll(arrReasonReceipt: ArrayList<ReasonReceipt>?) = saveReasonReceipt(arrReasonReceipt, true)

    /**
     * A null list clears the table. Storing errors are printed, and the step to reason receipts
     * runs either way.
     */
    private fun saveTransactionStatus(arrTransactionStatus: ArrayList<TransactionStatus>?, all: Boolean) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.deleteTransactionStatus()
                for (status in arrTransactionStatus ?: ArrayList()) dbHelper.insertTransactionStatus(status)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            if (all) getReasonReceiptAll() else getReasonReceipt()
        }
    }

    fun saveTransactionStatusInDB(arrTransactionStatus: ArrayList<TransactionStatus>?) = saveTransactionStatus(arrTransactionStatus, false)

    fun saveTransactionStatusInDBAll(arrTransactionStatus: ArrayList<TransactionStatus>?) = saveTransactionStatus(arrTransactionStatus, true)

    /**
     * Posts 85 percent in both refreshes. A refused request leaves the stored payment modes as
     * they are and still goes on to transaction statuses, while an exception stops the chain.
     */
    private fun loadPaymentMode(all: Boolean) {
        mutableData.postValue(85)
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = networkService.requestToGetPaymentMode("")
                if (response.status) {
                    // Joined, so the table is rewritten before the next step starts.
                    GlobalScope.launch(Dispatchers.IO) {
                        dbHelper.deletePaymentMode()
                        for (paymentMode: PaymentMode in response.data) dbHelper.insertPaymentMode(paymentMode)
                    }.join()
                }
                if (all) getTransactionStatusAll() else getTransactionStatus()
            } catch (e: Throwable) {
                setIsLoadingProgressbar(false)
                syncAllView.onHandleException(e, false)
            }
        }
    }

    fun getPaymentMode() = loadPaymentMode(false)

    fun getPaymentModeAll() = loadPaymentMode(true)

    /**
     * Each element is cast to HOParentBranch. A ClassCastException stops the inserts and keeps the
     * rows already written; it is only printed, and the step still goes on to payment modes.
     */
    private fun saveHOParent(arrHOParent: ArrayList<*>, all: Boolean) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.deleteHOParentBranch()
                for (hoParent in arrHOParent) dbHelper.insertHOParent(hoParent as HOParentBranch)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            if (all) getPaymentModeAll() else getPaymentMode()
        }
    }

    fun saveHOParentInDB(arrHOParent: ArrayList<*>) = saveHOParent(arrHOParent, false)

    fun saveHOParentInDBAll(arrHOParent: ArrayList<*>) = saveHOParent(arrHOParent, true)

    suspend fun loadHOParentAll(hoId: Int) = getHOParentAllWork(hoId)

    /**
     * Posts 70 percent. The user list is replaced only on success, and both outcomes go on with
     * getHOParentAll for the session's head office.
     */
    fun getUserListAll() {
        mutableData.postValue(70)
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = networkService.requestToGetUserList()
                if (response.status) {
                    GlobalScope.launch(Dispatchers.IO) {
                        dbHelper.deleteUserList()
                        for (user in response.data) dbHelper.insertUserList(user)
                    }.join()
                }
                getHOParentAll(sessionManager.HOId)
            } catch (e: Throwable) {
                setIsLoadingProgressbar(false)
                syncAllView.onHandleException(e, false)
            }
        }
    }

    suspend fun getAccountHeadAssignmentsAllWork(hoId: Int) = getAccountHeadAssignmentsAllRequest(hoId)

    /**
     * Elements must be AccountHeadCrDrDOP. A failed cast or insert is only printed, and
     * getUserListAll runs either way.
     */
    fun saveAccountHeadAssignmentInDBAll(arrAccountHead: ArrayList<Any>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.deleteAccountHeadAssignmentDOP()
                for (accountHead in arrAccountHead) dbHelper.insertAccountHeadAssignmentDOP(accountHead as AccountHeadCrDrDOP)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            getUserListAll()
        }
    }

    /**
     * Posts 50 percent and requests account heads for the session's head office and the merchantId
     * field. On success the table is replaced and awaited; then launchAccountHeadAssignmentsAll
     * continues the chain whatever the status.
     */
    fun getAccountHeadAll() {
        mutableData.postValue(50)
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = networkService.requestGetAccountHead(sessionManager.HOId, merchantId)
                if (response.status) {
                    GlobalScope.launch(Dispatchers.IO) {
                        dbHelper.deleteAccountHead()
                        for (accountHead in response.data) dbHelper.insertAccountHead(accountHead)
                    }.join()
                }
                launchAccountHeadAssignmentsAll(sessionManager.HOId)
            } catch (e: Throwable) {
                setIsLoadingProgressbar(false)
                syncAllView.onHandleException(e, false)
            }
        }
    }

    /**
     * A null list clears the supplier table, and storing errors are only printed.
     * getAccountHeadAll is then called from this IO thread and launches its own request on the
     * main dispatcher.
     */
    fun saveSupplierToDBAll(arrSupplier: ArrayList<Supplier>?) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.deleteSupplier()
                for (supplier in arrSupplier ?: ArrayList()) dbHelper.insertSupplier(supplier)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            getAccountHeadAll()
        }
    }

}
