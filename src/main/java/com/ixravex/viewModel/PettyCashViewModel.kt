/*
 * Serves the petty-cash voucher screen through pettyCashView callbacks. Picker data (transaction
 * statuses, Dr/Cr heads with DOPs, payment modes) is fetched by helper classes or read from the
 * local tables that the save methods replace. A save goes through isValid for each item, then
 * addOrEditPettyCash, which either calls addOrEditInDB at once or first reports the day balances
 * so the view can confirm and call it. addOrEditInDB builds the Gullak and either sends it live or
 * stores it locally while keeping draft balances and the offline cash book in step. Work runs in
 * GlobalScope, and only the coroutine last stored in job is cancelled by onDestroy.
 */
package com.ixravex.viewModel

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixravex.R
import com.ixravex.application.PiggycoinApplication
import com.ixravex.model.DayOfMonth
import com.ixravex.model.PettyCashItem
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.AccountHeadCrDrDOP
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.CashBookOfflineOpenClose
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.PaymentMode
import com.ixravex.roomDB.entity.TransactionStatus
import com.ixravex.uiView.BaseView
import com.ixravex.uiView.PettyCashView
import com.ixravex.utils.Utils
import java.io.File
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray

/**
 * Petty-cash expense vouchers (CexpPV, and CexpWB with bills): the pickers' data, the item checks,
 * the day balances shown before a submit, and the save, either live on the server or as a draft in
 * the local database with the draft balances kept in step. Results reach pettyCashView.
 */
class PettyCashViewModel(val networkService: NetworkService, val dbHelper: DBHelper, baseView: BaseView) : BaseViewModel(networkService, dbHelper, baseView) {
    /**
     * Within this class, only checkAccountHeadLimit, addOrEditInDB and setPastDayViewLimits assign
     * job. Each assignment replaces the reference to the earlier coroutine without stopping it,
     * and the other launches are never stored here.
     */
    lateinit var job: Job

    /**
     * Throws ClassCastException at construction unless baseView is a PettyCashView.
     */
    var pettyCashView: PettyCashView = baseView as PettyCashView

    /**
     * Kept private so that only updatePettyCash can change it. Observers get the read-only
     * liveDataGullak.
     */
    private val mutableGullak = MutableLiveData<Gullak>()
    val liveDataGullak: LiveData<Gullak> = mutableGullak

    /** A voucher's save and the local store its success asks for run one after the other. */
    private val saveAndStore = Dispatchers.IO.limitedParallelism(1)

    /**
     * postValue may be called from any thread. If several values are posted before the main thread
     * runs, observers see only the last one.
     */
    fun updatePettyCash(gullak: Gullak) {
        mutableGullak.postValue(gullak)
    }

    /**
     * Runs on IO, so onIsSubscribeForMenu is called off the main thread. If no sub menu matches,
     * the view gets no call. A menu with a null sub_menu throws at the !! and is reported through
     * onHandleException.
     */
    fun isSubscribeForMenu(userId: Int, subMenuId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Reports the net balance flag of the first sub menu matching subMenuId.
                loop@ for (menu in dbHelper.getUser(userId).menu) {
                    for (sub in menu.sub_menu!!) {
                        if (subMenuId == sub.sub_menu_id) {
                            pettyCashView.onIsSubscribeForMenu(sub.is_net_balance)
                            break@loop
                        }
                    }
                }
            } catch (e: Throwable) {
                setIsLoading(false)
                pettyCashView.onHandleException(e, false)
            }
        }
    }

    fun getTransactionStatus(transactionStatusId: Int) {
        TransactionStatusFetch(this, transactionStatusId).load()
    }

    /**
     * The callback is made from this IO coroutine, not the caller's thread.
     */
    fun getTransactionStatusFromDB(transactionStatusId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val transactionStatusList = ArrayList(dbHelper.getTransactionStatus())
                // A new entry (id 0) starts on the draft status; a saved one has none preselected.
                for (item in transactionStatusList) {
                    // Trace: with transactionStatusId 0 and statuses [draft, submitted], draft is
                    // marked and the loop stops. With an id above 0, every item is unmarked. A
                    // negative id changes nothing, so the stored flags pass through unchanged.
                    if (item.status_slug == "draft" && transactionStatusId == 0) {
                        item.selected = true
                        break
                    } else if (transactionStatusId > 0) {
                        item.selected = false
                    }
                }
                setIsLoading(false)
                pettyCashView.onGetTransactionStatus(transactionStatusList)
            } catch (e: Throwable) {
                setIsLoading(false)
                pettyCashView.onHandleException(e, false)
            }
        }
    }

    fun saveTransactionStatusInDB(transactionStatusId: Int, transactionStatusList: ArrayList<TransactionStatus>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The table is replaced by the list, then read back for the view.
                dbHelper.deleteTransactionStatus()
                for (item in transactionStatusList) {
                    dbHelper.insertTransactionStatus(item)
                }
                getTransactionStatusFromDB(transactionStatusId)
            } catch (e: Throwable) {
                setIsLoading(false)
                pettyCashView.onHandleException(e, false)
            }
        }
    }

    /**
     * Loads the Dr/Cr heads and DOPs of the form, then its payment modes.
     */
    fun getAccountHeadAssignments(slug: String, hoId: Int, merchantId: Int) {
        // Loading is set before the launch and cleared by whichever step reports last or fails.
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Both loads run in order in one coroutine. A throw in the first skips the
                // payment-mode load.
                AccountHeadAssignmentsFetch(this@PettyCashViewModel, slug, hoId).load()
                PaymentModeFetch(this@PettyCashViewModel, slug).load()
            } catch (e: Throwable) {
                setIsLoading(false)
                pettyCashView.onHandleException(e, false)
            }
        }
    }

    /**
     * Local counterpart of getAccountHeadAssignments for the heads and DOPs of one slug.
     */
    fun getAccountHeadAssignmentFromDB(slug: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val accountHeadAssignment = dbHelper.getAccountHeadAssignmentBySlugDOP(slug)
                setIsLoading(false)
                pettyCashView.onGetAccountHeadAssignmentDOP(accountHeadAssignment)
            } catch (e: Throwable) {
                setIsLoading(false)
                pettyCashView.onHandleException(e, false)
            }
        }
    }

    /**
     * Replaces every stored DOP assignment with the given list. Unlike savePaymentModeInDB,
     * success neither reads the rows back nor clears loading.
     */
    fun saveAccountHeadAssignmentInDB(arrAccountHead: ArrayList<AccountHeadCrDrDOP>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.deleteAccountHeadAssignmentDOP()
                for (accountHeadCrDr in arrAccountHead) {
                    dbHelper.insertAccountHeadAssignmentDOP(accountHeadCrDr)
                }
            } catch (e: Throwable) {
                setIsLoading(false)
                pettyCashView.onHandleException(e, false)
            }
        }
    }

    /**
     * The whole payment-mode table is replaced, but only the modes for slug are read back for the
     * view.
     */
    fun savePaymentModeInDB(paymentModeList: ArrayList<PaymentMode>, slug: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.deletePaymentMode()
                for (paymentMode in paymentModeList) {
                    dbHelper.insertPaymentMode(paymentMode)
                }
                getPaymentModeFromDB2(slug)
            } catch (e: Throwable) {
                setIsLoading(false)
                pettyCashView.onHandleException(e, false)
            }
        }
    }

    fun getPaymentModeFromDB2(slug: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val paymentModeList = ArrayList(dbHelper.getPaymentModeBySlug(slug))
                setIsLoading(false)
                pettyCashView.onGetPaymentMode(paymentModeList)
            } catch (e: Throwable) {
                setIsLoading(false)
                pettyCashView.onHandleException(e, false)
            }
        }
    }

    /**
     * Asks the server whether the head's daily limit takes this amount; the view adds the item
     * only on success.
     */
    fun checkAccountHeadLimit(hoId: Int, merchantId: Int, date: String, accountHeadId: Int, amount: String, dopId: Int) {
        setIsLoading(true)
        // Runs on Main, so the view callbacks reach the UI thread. Network failures go to
        // onHandleException with true, while the database methods here pass false.
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = networkService.requestToCheckAccountHeadLimit(hoId, merchantId, date, accountHeadId, amount, dopId)
                setIsLoading(false)
                if (response.status) pettyCashView.onCheckAccountHeadLimit(response.message)
                else pettyCashView.onFailed(response.message, response.error)
            } catch (e: Throwable) {
                setIsLoading(false)
                pettyCashView.onHandleException(e, true)
            }
        }
    }

    /**
     * Checks one item line before it is added. Only the first failing check is shown.
     */
    fun isValid(
        date: String,
        accountHeadId: Int,
        nature: String,
        invoiceNo: String,
        invoiceDate: String,
        paymentModeId: Int,
        amount: String,
        drAccountHeadId: Int,
        crAccountHeadId: Int,
        dopId: Int,
        docFile: File?,
        dateCheck: Int,
        dopName: String,
        context: Context,
        invoiceFile: String,
        id: Int
    ): Boolean {
        // Size in KB, as the message key says; more than 4 MB is refused.
        val fileSizeKb = if (docFile != null) docFile.length() / 1024.0 else 0.0
        val msg = if (TextUtils.isEmpty(date))
            Utils.getMsg("msg_empty_date")
        else if (TextUtils.isEmpty(nature))
            Utils.getMsg("msg_empty_title")
        else if (TextUtils.isEmpty(amount))
            Utils.getMsg("msg_empty_amount")
        else if (amount.toFloat() == 0f)
            Utils.getMsg("msg_amount_more_then_zero")
        else if (dateCheck < 0)
            // The expense is dated before its bill.
            context.getString(R.string.bill_date_show, invoiceDate)
        else if (fileSizeKb > 4 * 1024)
            // An empty text from Utils.getMsg for msg_file_size falls back to the app's own string
            // resource.
            if (!TextUtils.isEmpty(Utils.getMsg("msg_file_size"))) Utils.getMsg("msg_file_size")
            else context.resources.getString(R.string.msg_file_size)
        else if (paymentModeId == 0)
            Utils.getMsg("msg_select_payment_mode")
        else if (drAccountHeadId == 0)
            Utils.getMsg("msg_select_dr_account_head")
        else if (crAccountHeadId == 0)
            Utils.getMsg("msg_select_cr_account_head")
        else ""
        if (!TextUtils.isEmpty(msg)) pettyCashView.showMsg(msg)
        // The result is true only when no check produced a message.
        return TextUtils.isEmpty(msg)
    }

    /**
     * Saves a voucher. A submit with the balance display on first reports the day's opening,
     * total and closing so the view can confirm; the view then calls addOrEditInDB.
     */
    fun addOrEditPettyCash(
        id: Int, userId: Int, slug: String, hoId: Int, expenseDate: String,
        transactionStatusId: Int, transactionStatusName: String, currentDate: Date, userType: String,
        supplierId: Int, supplierName: String, supplierPAN: String, totalAmount: String,
        dopId: Int, dopName: String, itemList: ArrayList<PettyCashItem>, branch: Branch,
        oldAmount: String, oldStatusSlug: String, oldGullak: Gullak, draftDb: Boolean, isEdit: Boolean,
        isSubscribe: Int, fiscalYear: String, paymentModeId: Int, paymentModeName: String,
        makerRemark: String, hoSubscribe: Int, netBalance: Int, oldDate: String, checkerRemark: String,
        currentTime: String, subMenuId: Int, deleteAccountHeadId: JSONArray, minDate: String,
        openDate: String, cbMode: Int, netAmountBal: Float, addEdit: Boolean, dateOrder: String,
        showBalance: Boolean, paymentModeSlug: String, transactionStatusSlug: String, dopAmtId: Int,
        dopAmtTypeId: Int, drCrAmtFlag: String, isRegister: Int, supplierTypeId: Int, gst: String,
        context: Context, billDate: String, billNo: String
    ) {
        // An empty item list gives the empty-amount message, since the voucher then has no amount.
        val msg = if (itemList.isEmpty()) Utils.getMsg("msg_empty_amount")
        else if (TextUtils.isEmpty(transactionStatusSlug)) Utils.getMsg("msg_select_transaction_status")
        else ""
        if (!TextUtils.isEmpty(msg)) {
            pettyCashView.showMsg(msg)
            // onNoValidData lets the view undo its own submit state when nothing is saved.
            pettyCashView.onNoValidData()
            return
        }
        // Drafts, needs-clarity answers and submits with the balance display off skip the balance
        // step and are saved at once.
        if (!(showBalance && transactionStatusSlug == "submitted")) {
            addOrEditInDB(id, userId, slug, expenseDate, transactionStatusId, transactionStatusName, currentDate,
                userType, supplierId, supplierName, supplierPAN, totalAmount, dopId, dopName, branch, itemList,
                oldAmount, oldStatusSlug, hoId, oldGullak, draftDb, isEdit, isSubscribe, fiscalYear, paymentModeId,
                paymentModeName, makerRemark, hoSubscribe, netBalance, oldDate, checkerRemark, currentTime,
                subMenuId, deleteAccountHeadId, openDate, cbMode, netAmountBal, addEdit, dateOrder,
                paymentModeSlug, dopAmtId, dopAmtTypeId, drCrAmtFlag, transactionStatusSlug, isRegister,
                supplierTypeId, gst, context, billDate, billNo)
            return
        }
        // The day figures are read on IO, so onGetDayOpeningClosingTotalExpense is called off the
        // main thread.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val merchantId = Utils.getMerchantIdByAutoSweep(branch, branch.id)
                val dayTotal = dbHelper.getMerchantCashDayIODayTotal(userId, merchantId, openDate)
                val dayOpening = dbHelper.getMerchantCashDayIODayOpening(userId, merchantId, openDate)
                val dayClosing = dbHelper.getMerchantCashDayIODayClosing(userId, merchantId, openDate)
                // The balance after this voucher: a promoted draft takes its whole amount, an edit
                // only the change, a new entry is already counted in netAmountBal.
                val netTotal = if (oldStatusSlug == "draft" && transactionStatusSlug != oldStatusSlug)
                    netAmountBal - totalAmount.toFloat()
                else if (oldGullak.id > 0)
                    netAmountBal + (oldAmount.toFloat() - totalAmount.toFloat())
                else netAmountBal
                pettyCashView.onGetDayOpeningClosingTotalExpense(dayTotal, dayOpening, dayClosing, netTotal,
                    id, userId, slug, expenseDate, transactionStatusId, transactionStatusName, currentDate,
                    userType, supplierId, supplierName, supplierPAN, totalAmount, dopId, dopName, branch, itemList,
                    oldAmount, oldStatusSlug, hoId, oldGullak, draftDb, isEdit, isSubscribe, fiscalYear, paymentModeId,
                    paymentModeName, makerRemark, hoSubscribe, netBalance, oldDate, checkerRemark, currentTime,
                    subMenuId, deleteAccountHeadId, openDate, cbMode, netAmountBal, addEdit, dateOrder,
                    paymentModeSlug, dopAmtId, dopAmtTypeId, drCrAmtFlag, transactionStatusSlug, isRegister,
                    supplierTypeId, gst)
            } catch (e: Throwable) {
                setIsLoading(false)
                pettyCashView.onHandleException(e, false)
            }
        }
    }

    /**
     * Builds the voucher and sends it live when online in cash-book online mode (cbMode 1) or as a
     * needs-clarity answer; otherwise a draft, or anything in offline mode, is stored locally.
     */
    fun addOrEditInDB(
        id: Int, userId: Int, slug: String, expenseDate: String, transactionStatusId: Int,
        transactionStatusName: String, currentDate: Date, userType: String, supplierId: Int,
        supplierName: String, supplierPAN: String, totalAmount: String, dopId: Int, dopName: String,
        branch: Branch, itemList: ArrayList<PettyCashItem>, oldAmount: String, oldStatusSlug: String,
        hoId: Int, oldGullak: Gullak, draftDb: Boolean, isEdit: Boolean, isSubscribe: Int,
        fiscalYear: String, paymentModeId: Int, paymentModeName: String, makerRemark: String,
        hoSubscribe: Int, netBalance: Int, oldDate: String, checkerRemark: String, currentTime: String,
        subMenuId: Int, deleteAccountHeadId: JSONArray, openDate: String, cbMode: Int,
        netAmountBal: Float, addEdit: Boolean, dateOrder: String, paymentModeSlug: String,
        dopAmtId: Int, dopAmtTypeId: Int, drCrAmtFlag: String, transactionStatusSlug: String,
        isRegister: Int, supplierTypeId: Int, gst: String, context: Context, billDate: String,
        billNo: String
    ) {
        // Loading is set before the Gullak is built. Every exit of the launch below clears it,
        // except the live path, which leaves that to the code it calls.
        setIsLoading(true)
        // An edit, of a saved voucher or of a local draft (u_id set), keeps the row's other fields.
        val gullak = if (id == 0 && oldGullak.u_id == 0) Gullak() else oldGullak
        gullak.id = id
        gullak.user_id = userId
        gullak.slug = slug
        // parent_branch 1 marks a main branch. Trace for a sub-branch with id 7 and
        // parent_merchant_id 3: merchant_id becomes 3 and sub_merchant_id becomes 7. For a main
        // branch, sub_merchant_id is 0.
        gullak.merchant_id = if (branch.parent_branch == 1) branch.id else branch.parent_merchant_id
        gullak.merchant_branch_id = if (branch.parent_branch == 1) branch.ashram_id else branch.parent_merchant_ashram_id
        gullak.merchant_name = if (branch.parent_branch == 1) branch.name else branch.parent_merchant_name
        gullak.sub_merchant_id = if (branch.parent_branch == 0) branch.id else 0
        gullak.sub_branch_id = if (branch.parent_branch == 0) branch.ashram_id else ""
        gullak.sub_branch = if (branch.parent_branch == 0) branch.name else ""
        // A main branch always counts as auto-sweep here, so deductDraftBalance and
        // addDraftBalance use its main balance.
        gullak.sub_branch_auto_sweep = if (branch.parent_branch == 1) 1 else branch.auto_sweep
        gullak.autoSwipe1 = branch.auto_sweep
        gullak.amount = totalAmount
        // The voucher's whole total goes on the debit side.
        gullak.dr = totalAmount
        gullak.transaction_status = transactionStatusName
        gullak.transaction_id = transactionStatusId
        gullak.status_slug = transactionStatusSlug
        gullak.date = currentDate
        gullak.expense_date = expenseDate
        // The form opened again on the saved voucher reads its date and open day (its statuses, its delete).
        gullak.currentDate = expenseDate
        // open_day_date and created_at are set only for new vouchers. The draft path below
        // overwrites created_at anyway.
        if (id == 0) gullak.open_day_date = openDate
        gullak.user_type = userType
        gullak.payer_id = supplierId
        gullak.payer_name = supplierName
        gullak.payer_pancard = supplierPAN
        gullak.fiscal_year = fiscalYear
        gullak.petty_cash_items = itemList
        gullak.draftDB = draftDb
        gullak.payment_mode = paymentModeId
        gullak.payment_mode_name = paymentModeName
        gullak.payment_modes_slug = paymentModeSlug
        gullak.remark_maker = makerRemark
        gullak.remark = checkerRemark
        gullak.reason_list_id = dopId
        gullak.reason_name = dopName
        gullak.dop_amt_id = dopAmtId
        gullak.amt_type_id = dopAmtTypeId
        gullak.dr_cr_amt_flag = drCrAmtFlag
        gullak.menu_id = subMenuId
        // A main_menu_id already above 0 is kept.
        if (gullak.main_menu_id <= 0) gullak.main_menu_id = 69
        if (id == 0) gullak.created_at = currentTime
        // The caller's date_order is stored. The live result replaces it for new vouchers and for
        // drafts being submitted.
        gullak.date_order = dateOrder
        gullak.bills_date = billDate
        gullak.bills_no = billNo
        // The voucher header takes its heads from the first item only. An empty list leaves the
        // heads already on the Gullak.
        if (itemList.isNotEmpty()) {
            gullak.dr_account_head = itemList[0].dr_account_head
            gullak.cr_account_head = itemList[0].cr_account_head
            gullak.dr_account_head_name = itemList[0].dr_account_head_name
            gullak.cr_account_head_name = itemList[0].cr_account_head_name
        }
        // Runs on saveAndStore, so the store that insertDataInGullak queues waits for this save.
        job = GlobalScope.launch(saveAndStore) {
            try {
                val online = pettyCashView.isInternetAvailable()
                // Routing trace: online with cbMode 1 and submitted or draft, or online with
                // needs-clarity, goes live. Offline drafts, and anything in cbMode 0, are stored
                // locally. Everything else, such as an offline submit in cbMode 1, only shows
                // no_internet.
                if (online && ((cbMode == 1 && (transactionStatusSlug == "submitted" || transactionStatusSlug == "draft")) || transactionStatusSlug == "needs-clarity")) {
                    // A cash submit must be covered by the cash in hand.
                    if (transactionStatusSlug == "submitted" && paymentModeSlug == "cash" && id == 0 &&
                        availableCash(branch, userId) < totalAmount.toFloat()) {
                        setIsLoading(false)
                        pettyCashView.showMsg(Utils.getMsg("msg_not_enough_balance_save_transaction"))
                        // This exit shows a message but does not call onNoValidData.
                        return@launch
                    }
                    // The object is built and invoked in one step. Its result handling deletes the
                    // local draft when draftDb is set and reports through onPettyCashSuccess.
                    AddOrEditPettyCashInLive(this@PettyCashViewModel, gullak, addEdit, draftDb,
                        transactionStatusSlug, oldStatusSlug, hoId, deleteAccountHeadId, netAmountBal,
                        isRegister, supplierTypeId, gst)()
                } else if (cbMode == 0 || transactionStatusSlug == "draft") {
                    if (transactionStatusSlug == "draft") {
                        gullak.created_at = currentTime
                        // Runs before the draft balance changes below. A new cash-book row
                        // therefore takes as its opening the draft balance from before this
                        // voucher.
                        insertCashBookOpenClose(branch, gullak, userId, if (oldStatusSlug == "draft") oldAmount else "", false, oldDate)
                        // The draft balance takes the new amount less what an earlier draft of
                        // this entry took.
                        if (oldStatusSlug == "draft" && oldAmount.isNotEmpty()) addDraftBalance(gullak, oldAmount)
                        // Trace: an old draft of 150 re-saved at 200 adds 150 back, then deducts
                        // 200, a net change of -50. A new draft of 200 deducts 200.
                        deductDraftBalance(gullak, totalAmount)
                    }
                    // u_id 0 means the voucher has no local row yet. A non-draft saved in cbMode 0
                    // is stored without changing any balance.
                    if (gullak.u_id == 0) dbHelper.insertGullakData(gullak) else dbHelper.updateGullakData(gullak)
                    setIsLoading(false)
                    pettyCashView.onSuccessUpdate()
                } else {
                    setIsLoading(false)
                    pettyCashView.showMsg(Utils.getMsg("no_internet"))
                }
            } catch (e: Throwable) {
                setIsLoading(false)
                pettyCashView.onHandleException(e, false)
            }
        }
    }

    /**
     * A sub-branch without auto-sweep uses its own cash balance. Anything else uses the balance of
     * the merchant chosen by Utils.getMerchantIdByAutoSweep. An empty cashBalance makes toFloat
     * throw, and the save's catch reports it.
     */
    private fun availableCash(branch: Branch, userId: Int): Float {
        return if (branch.auto_sweep == 0 && branch.parent_branch == 0)
            dbHelper.getSubBranchBalance(branch.id, userId).cashBalance.toFloat()
        else dbHelper.getBalance(Utils.getMerchantIdByAutoSweep(branch, branch.id), userId).cashBalance.toFloat()
    }

    // Entries without their own sub-branch balance use the main branch's draft balance.
    private fun deductDraftBalance(gullak: Gullak, amount: String) {
        if (gullak.sub_merchant_id == 0 || gullak.sub_branch_auto_sweep == 1)
            dbHelper.deductDraftBalance(gullak.merchant_id, gullak.user_id, amount)
        else dbHelper.deductSubBranchDraftBalance(gullak.sub_merchant_id, gullak.user_id, amount)
    }

    /**
     * Mirror of deductDraftBalance. It gives back the amount an earlier draft of the same entry
     * took.
     */
    private fun addDraftBalance(gullak: Gullak, amount: String) {
        if (gullak.sub_merchant_id == 0 || gullak.sub_branch_auto_sweep == 1)
            dbHelper.addDraftBalance(gullak.merchant_id, gullak.user_id, amount)
        else dbHelper.addSubBranchDraftBalance(gullak.sub_merchant_id, gullak.user_id, amount)
    }

    /**
     * Keeps the month's draft closing balance in the offline cash book in step with a draft
     * expense: an expense lowers it, a deleted or lowered one gives the difference back.
     */
    fun insertCashBookOpenClose(branch: Branch, gullak: Gullak, userId: Int, oldAmount: String?, isDelete: Boolean, oldDate: String) {
        val openClose = CashBookOfflineOpenClose()
        // A saved voucher picks its merchant from its own fields: the sub-merchant for a
        // sub-branch without auto-sweep, otherwise the main merchant. An unsaved one picks from
        // branch, with the parent for an auto-sweep sub-branch.
        openClose.merchant_id = if (gullak.id > 0) {
            if (gullak.sub_branch_auto_sweep == 0 && branch.parent_branch == 0) gullak.sub_merchant_id else gullak.merchant_id
        } else if (branch.auto_sweep == 1 && branch.parent_branch == 0) branch.parent_merchant_id else branch.id
        // expense_date is dd-MM-yyyy; the month key is yyyyMM.
        val parts = gullak.expense_date.split("-")
        // Year part then month part. FY_month drops a leading zero, so month "03" becomes "3".
        openClose.year_month = parts[2] + parts[1]
        openClose.FY_month = parts[1].toInt().toString()
        openClose.fiscal_year = gullak.fiscal_year
        openClose.userId = userId
        // A null or empty oldAmount counts as 0, so the month is not treated as moved.
        val old = if (TextUtils.isEmpty(oldAmount)) 0f else oldAmount!!.toFloat()
        // An edit that moves the expense to another month gives the old amount back to the old month.
        val oldParts = oldDate.split("-")
        // An oldDate without three dash-separated parts is taken as the same month.
        val oldMonth = if (oldParts.size == 3) oldParts[2] + oldParts[1] else openClose.year_month
        val movedMonth = !isDelete && old != 0f && oldMonth != openClose.year_month
        if (movedMonth) {
            val oldRow = dbHelper.getClosingRow(userId, openClose.merchant_id, oldMonth)
            // If the old month has no row, nothing is given back to it.
            if (oldRow.isNotEmpty()) dbHelper.updateClosingBalance(userId, openClose.merchant_id,
                dbHelper.getClosingRowClose(userId, openClose.merchant_id, oldMonth) + old, oldRow)
        }
        // Trace: an edit from 150 to 200 in the same month gives -50. A move to another month
        // gives 150 back to the old month and -200 to the new one. Deleting 200 gives +200.
        val change = if (isDelete) gullak.amount.toFloat() else (if (movedMonth) 0f else old) - gullak.amount.toFloat()
        val closingRow = dbHelper.getClosingRow(userId, openClose.merchant_id, openClose.year_month)
        if (closingRow.isEmpty()) {
            val draftBalance = if (branch.auto_sweep == 0 && branch.parent_branch == 0)
                dbHelper.getSubBranchBalance(openClose.merchant_id, userId).draftBalance
            else dbHelper.getBalance(openClose.merchant_id, userId).draftBalance
            // Trace: a draft balance of "1000" and a change of -200 give opening 1000 and closing
            // 800. An empty draft balance starts the row at 0.
            openClose.draft_opening_cash_balance_Sys = if (TextUtils.isEmpty(draftBalance)) 0f else draftBalance.toFloat()
            openClose.draft_closing_cash_balance_sys = openClose.draft_opening_cash_balance_Sys + change
            dbHelper.insertCashBookOpenClose(openClose)
        } else {
            // An existing month row keeps its opening, and only its closing moves by change.
            dbHelper.updateClosingBalance(userId, openClose.merchant_id,
                dbHelper.getClosingRowClose(userId, openClose.merchant_id, openClose.year_month) + change, closingRow)
        }
    }

    fun deletePettyCash(slug: String, gullak: Gullak, branch: Branch, oldAmount: String, userId: Int, oldDate: String) {
        // Loading is set here, and the task invoked on IO is responsible for clearing it.
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            DeletePettyCashTask(this@PettyCashViewModel, gullak, branch, userId, oldAmount, oldDate, slug)()
        }
    }

    /**
     * Failures are reported without touching loading, since this method never sets it.
     */
    fun updateCashBalance(userId: Int, merchantId: Int, balance: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.updateCashBalance(userId, merchantId, balance)
            } catch (e: Throwable) {
                pettyCashView.onHandleException(e, false)
            }
        }
    }

    /**
     * Stores the voucher the server accepted (fromAddEdit true: an edit, so the row is updated),
     * then lets the view refresh and close.
     */
    fun insertDataInGullak(gullak: Gullak, date: String, fromAddEdit: Boolean) {
        // Queued behind the live save that reported success, so the view's own UI work, which that
        // report queues on the main thread, comes before the close.
        GlobalScope.launch(saveAndStore) {
            try {
                // Cleared so the stored row no longer counts as a draft.
                gullak.draftDB = false
                if (fromAddEdit) dbHelper.updateGullakData(gullak) else dbHelper.insertGullakData(gullak)
                setIsLoading(false)
                // Only the view callback switches to Main. A failure is reported from the IO
                // thread.
                withContext(Dispatchers.Main) { pettyCashView.onSuccessUpdate() }
            } catch (e: Throwable) {
                setIsLoading(false)
                pettyCashView.onHandleException(e, false)
            }
        }
    }

    fun getCashBalances(branch: Branch, userId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Auto-sweep sub-branches report the parent merchant's balance.
                val cashNetBalance = if (branch.auto_sweep == 0 && branch.parent_branch == 1)
                    dbHelper.getBalance(branch.id, userId).cashBalance
                else if (branch.auto_sweep == 0 && branch.parent_branch == 0)
                    dbHelper.getSubBranchBalance(branch.id, userId).cashBalance
                else if (branch.auto_sweep == 1 && branch.parent_branch == 0)
                    dbHelper.getBalance(branch.parent_merchant_id, userId).cashBalance
                else ""
                pettyCashView.onNetBalance(cashNetBalance)
            } catch (e: Throwable) {
                setIsLoading(false)
                pettyCashView.onHandleException(e, false)
            }
        }
    }

    fun getLastOpenDateBranch(userId: Int, merchantId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The callback is made from the IO thread.
                pettyCashView.openDate(dbHelper.getLastOpenDate(userId, merchantId))
            } catch (e: Throwable) {
                setIsLoading(false)
                pettyCashView.onHandleException(e, false)
            }
        }
    }

    /**
     * Reports the closed days up to and including the first day still open.
     */
    fun getOpenCloseDateMerchantWise(userId: Int, merchantId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val selectedDayClose = ArrayList<DayOfMonth>()
                // Trace: day books [[closed, closed], [closed, open, later]] report the first four
                // days. If every day is closed, all of them are reported. An empty day book leaves
                // the list as it was and moves on.
                for (dayBook in dbHelper.getOpenCloseDayBookDate(userId, merchantId)) {
                    for (dayClose in dayBook.date_close_cashbook) {
                        selectedDayClose.add(dayClose)
                        if (dayClose.isClose != 1) break
                    }
                    if (selectedDayClose.isNotEmpty() && selectedDayClose.last().isClose != 1) break
                }
                pettyCashView.onGetDaysClose(selectedDayClose)
            } catch (e: Throwable) {
                setIsLoading(false)
                pettyCashView.onHandleException(e, false)
            }
        }
    }

    fun setPastDayViewLimits() {
        // Copies the merchant's two past-day flags into the session. Success makes no view
        // callback, and the new job replaces any earlier one.
        job = GlobalScope.launch(Dispatchers.IO) {
            try {
                val sessionManager = PiggycoinApplication.appComponent().sessionManager()
                val merchant = dbHelper.getMerchant(sessionManager.userId)
                sessionManager.allowDayLimitHO = merchant.allow_past_day_limit
                sessionManager.allowDayPastLimitHO = merchant.allow_past_day_after_open_day
            } catch (e: Throwable) {
                setIsLoading(false)
                pettyCashView.onHandleException(e, false)
            }
        }
    }

    fun onDestroy() {
        // Cancels only the coroutine last stored in job. Launches that were never stored, or were
        // replaced, keep running.
        if (::job.isInitialized) job.cancel()
    }
}
