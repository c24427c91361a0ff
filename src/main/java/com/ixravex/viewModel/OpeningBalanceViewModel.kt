/*
 * Backs the opening-balance edit screen by pairing a local Room-style database (dbHelper) with
 * server calls (networkService) and reporting every outcome through the OpeningBalanceEditView
 * that the constructor casts from baseView. Reads such as fiscal years and account-head
 * assignments try the database first and go to the network only when nothing is stored locally.
 * For the DOP assignments, being offline also forces the database path. An edit is validated by
 * isValid, sent either as plain fields or as a multipart form with a file, then written back
 * through updateOpeningBalanceRow, which may also seed a monthly cash-book row. Work runs in
 * GlobalScope coroutines, and the most recent Main-dispatched ones are stored in job so that
 * onDestroy can cancel them.
 */
package com.ixravex.viewModel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixravex.application.PiggycoinApplication
import com.ixravex.model.BranchNew
import com.ixravex.model.CommonData
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.AccountHeadCrDrDOP
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.CashBookOfflineOpenClose
import com.ixravex.roomDB.entity.OpeningBalance
import com.ixravex.uiView.BaseView
import com.ixravex.uiView.OpeningBalanceEditView
import com.ixravex.utils.Utils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray

class OpeningBalanceViewModel(private val networkService: NetworkService, private val dbHelper: DBHelper, baseView: BaseView) : BaseViewModel(networkService, dbHelper, baseView) {
    /**
     * Holds only the coroutine most recently assigned here, and each new launch overwrites it.
     * Launches that are never stored, such as those in getFiscalYearFromDB or getEffectiveDate,
     * cannot be cancelled through this field.
     */
    private var job: Job? = null
    private lateinit var openingBalanceEditView: OpeningBalanceEditView
    /**
     * The mutable holder stays private, and observers get the read-only view from
     * getLiveDataOpeningBalance.
     */
    private val mutableopeningBalance = MutableLiveData<OpeningBalance>()
    private val liveDataOpeningBalance: LiveData<OpeningBalance> = mutableopeningBalance //this give you Livedata
    fun getLiveDataOpeningBalance(): LiveData<OpeningBalance> {
        return liveDataOpeningBalance
    }

    /**
     * postValue lets this be called from any thread. If several values are posted before the main
     * thread runs, observers see only the last one.
     */
    fun updateOpeningBalance(openingBalance: OpeningBalance) {
        mutableopeningBalance.postValue(openingBalance)
    }
    /**
     * Every callback in this class goes through openingBalanceEditView. Constructing the view
     * model with a BaseView that does not implement OpeningBalanceEditView throws
     * ClassCastException here.
     */
    init {
        openingBalanceEditView = baseView as OpeningBalanceEditView
    }

    /**
     * Loading is switched on before the background check. Whichever branch runs afterwards
     * (network or database) is responsible for switching it off.
     */
    fun getFiscalYear() {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            val arrFiscal = dbHelper.getFiscalYear()
            // The server is asked only when the local fiscal-year table is empty. Otherwise the
            // stored list is reused through getFiscalYearFromDB.
            if (arrFiscal.isEmpty())
                job = GlobalScope.launch(Dispatchers.Main) {
                    try {
                        val response = networkService.requestToGetFiscalYear()
                        setIsLoading(false)
                        if (response.status) {
                            // Each plain year string from the response is wrapped in a CommonData
                            // carrying that name and the response's user_id. This gives the view
                            // the same item type that the database path returns.
                            val fiscalList = ArrayList<CommonData>()
                            for (i in response.data) {
                                val commonData = CommonData()
                                commonData.name = i
                                commonData.user_id = response.user_id
                                fiscalList.add(commonData)
                            }
                            openingBalanceEditView.onGetFiscalYear(fiscalList)
                        } else {
                            openingBalanceEditView.onFailed(response.message, response.error)
                        }
                    } catch (ex: Throwable) {
                        setIsLoading(false)
                        openingBalanceEditView.onHandleException(ex, true)
                    }
                }
            else
                getFiscalYearFromDB()
        }
    }

    /**
     * Launches its own IO coroutine, so a call from getFiscalYear nests one background launch
     * inside another. A result that is not an ArrayList fails the cast and is reported through
     * onHandleException.
     */
    fun getFiscalYearFromDB() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val arrFiscal = dbHelper.getFiscalYear() as ArrayList<CommonData>
                setIsLoading(false)
                openingBalanceEditView.onGetFiscalYear(arrFiscal)
            } catch (ex: Throwable) {
                setIsLoading(false)
                openingBalanceEditView.onHandleException(ex, false)
            }
        }
    }

    /**
     * Entry point for saving the screen. Nothing happens beyond isValid's message unless
     * validation passes. After that, the request shape depends only on whether a new document file
     * was picked.
     */
    fun editOpeningBalance(cbStartFy: String,
                           cbStartMonth: String,
                           dailyCashLimit: String,
                           isCashBookactive: Int,
                           effectiveDate: String,
                           rahebarId: Int,
                           merchantId: Int,
                           cash_balance: String,
                           checkDailyExpenseLimit: String,
                           displayNetBalance: Boolean,
                           docFile: File?,
                           parent_branch: Int,
                           openingBalance: OpeningBalance,
                           approveOpeningBal: Int,
                           netOpeningBal: Float,
                           userId: Int,
                           dopId: Int,
                           dopName: String,
                           drAccountHead: Int,
                           drAccountHeadName: String,
                           crAccountHead: Int,
                           crAccountHeadName: String,
                           paymentMode: Int,
                           paymentModeName: String,
                           paymentModeSlug: String,
                           transactionStatusId: Int,
                           transactionStatusName: String,
                           transactionStatusSlug: String,
                           invoiceFile: String) {
        if (isValid(openingBalance.invoice_file, cbStartFy, cbStartMonth, dailyCashLimit, effectiveDate, cash_balance, checkDailyExpenseLimit, docFile, drAccountHead, crAccountHead, paymentMode, transactionStatusId))
            // Without a new file, the edit goes out as plain arguments and the already stored
            // invoice_file is relied on to satisfy isValid. displayNetBalance is sent as 1 or 0.
            if (docFile == null) {
                setIsLoading(true)
                job = GlobalScope.launch(Dispatchers.Main) {
                        try {
                            // The date is split on '-', and parts 2 and 1 are joined to form
                            // monthYear. fyMonth is part 1 with leading zeros removed, so "04"
                            // becomes "4" and "10" stays "10". A date with fewer than three parts
                            // throws IndexOutOfBoundsException, which the catch below reports.
                            val dateList = effectiveDate.split("-")
                            val monthYear = dateList[2] + dateList[1]
                            val fyMonth = dateList[1].trimStart('0')
                            val fiscalYear = Utils.getFiscalYearFromNew(effectiveDate)
                            val response = networkService.requestEditOpeningBalance(cbStartFy, cbStartMonth, dailyCashLimit, isCashBookactive, effectiveDate, rahebarId, merchantId, cash_balance, if (displayNetBalance) 1 else 0,
                                    parent_branch, approveOpeningBal, dopId, drAccountHead, crAccountHead, paymentMode, transactionStatusId)
                            setIsLoading(false)
                            if (response.status) {
                                // The session branch flag is set from the screen value first.
                                // updateOpeningBalanceRow then writes approveOpeningBal into the
                                // same field, so that later value is the one left in place.
                                PiggycoinApplication.appComponent().sessionManager().selectedBranch.cash_book_active = isCashBookactive
                                updateOpeningBalanceRow(response.data, approveOpeningBal, response.message, userId, merchantId, monthYear, fyMonth, fiscalYear, netOpeningBal, dopId, dopName, drAccountHead, drAccountHeadName,
                                        crAccountHead, crAccountHeadName, paymentMode, paymentModeName, paymentModeSlug, transactionStatusId, transactionStatusName, transactionStatusSlug)
                            } else {
                                openingBalanceEditView.onOpeningBalanceEditFailed(response.message, response.error)
                            }
                        } catch (throwable: Throwable) {
                            setIsLoading(false)
                            openingBalanceEditView.onHandleException(throwable, true)
                        }
                    }
            } else {
                //upload image
                setIsLoading(true)
                job = GlobalScope.launch(Dispatchers.Main) {
                        try {
                            // Same date derivation as the plain branch, so both paths pass
                            // identical monthYear, fyMonth and fiscalYear values to
                            // updateOpeningBalanceRow.
                            val dateList = effectiveDate.split("-")
                            val monthYear = dateList[2] + dateList[1]
                            val fyMonth = dateList[1].trimStart('0')
                            val fiscalYear = Utils.getFiscalYearFromNew(effectiveDate)
                            val fileReqBody: RequestBody = docFile.asRequestBody("image/*".toMediaTypeOrNull())
                            val part = MultipartBody.Part.createFormData("invoice_file", docFile.name, fileReqBody)
                            val cb_start_fy = cbStartFy.toRequestBody("text/plain".toMediaTypeOrNull())
                            val cb_start_month = cbStartMonth.toRequestBody("text/plain".toMediaTypeOrNull())
                            val daily_cash_limit = dailyCashLimit.toRequestBody("text/plain".toMediaTypeOrNull())
                            val isCashBookActive = isCashBookactive.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                            val effective_date = effectiveDate.toRequestBody("text/plain".toMediaTypeOrNull())
                            val rahebar_id = rahebarId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                            val merchant_id = merchantId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                            val cash_blnc = cash_balance.toRequestBody("text/plain".toMediaTypeOrNull())
                            val parentBranchId = parent_branch.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                            val displayNetBal = (if (displayNetBalance) "1" else "0").toRequestBody("text/plain".toMediaTypeOrNull())
                            val approve = approveOpeningBal.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                            // dopId travels under the local name reason and lands on the entity as
                            // reason_list_id, so the two names refer to one value.
                            val reason = dopId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                            val dr_account_id = drAccountHead.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                            val cr_Account_id = crAccountHead.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                            val payment_mode_id = paymentMode.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                            val transaction_status = transactionStatusId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                            val response = networkService.requestEditOpeningBalance(cb_start_fy, cb_start_month, daily_cash_limit, isCashBookActive, effective_date, rahebar_id,
                                    merchant_id, cash_blnc, displayNetBal, part, parentBranchId, approve, reason, dr_account_id, cr_Account_id, payment_mode_id, transaction_status)
                            setIsLoading(false)
                            if (response.status) {
                                PiggycoinApplication.appComponent().sessionManager().selectedBranch.cash_book_active = isCashBookactive
                                updateOpeningBalanceRow(response.data, approveOpeningBal, response.message, userId, merchantId, monthYear, fyMonth, fiscalYear, netOpeningBal, dopId, dopName, drAccountHead, drAccountHeadName,
                                        crAccountHead, crAccountHeadName, paymentMode, paymentModeName, paymentModeSlug, transactionStatusId, transactionStatusName, transactionStatusSlug)
                            } else
                                openingBalanceEditView.onOpeningBalanceEditFailed(response.message, response.error)
                        } catch (throwable: Throwable) {
                            setIsLoading(false)
                            openingBalanceEditView.onHandleException(throwable, true)
                        }
                    }
            }
    }

    /**
     * Takes the OpeningBalance returned by the server and overlays the names, ids and slugs the
     * screen already holds. The server object is not relied on to carry those display fields
     * before it is stored locally.
     */
    private fun updateOpeningBalanceRow(openingBalance: OpeningBalance, approveOpeningBal: Int, message: String, userId: Int, merchanId: Int, monthYear: String,
                                        fyMonth: String, fiscalYear: String, netOpeningBal: Float,
                                        dopId: Int,
                                        dopName: String,
                                        drAccountHead: Int,
                                        drAccountHeadName: String,
                                        crAccountHead: Int,
                                        crAccountHeadName: String,
                                        paymentMode: Int,
                                        paymentModeName: String,
                                        paymentModeSlug: String,
                                        transactionStatusId: Int,
                                        transactionStatusName: String,
                                        transactionStatusSlug: String) {
        setIsLoading(true)
        job = GlobalScope.launch(Dispatchers.IO) {
                try {
                    // Overwrites the cash_book_active value that editOpeningBalance set just
                    // before, this time using approveOpeningBal.
                    PiggycoinApplication.appComponent().sessionManager().selectedBranch.cash_book_active = approveOpeningBal
                    openingBalance.userId = userId
                    openingBalance.reason_list_id = dopId
                    openingBalance.dop_name = dopName
                    openingBalance.dr_account_head = drAccountHead
                    openingBalance.dr_account_head_name = drAccountHeadName
                    openingBalance.cr_account_head = crAccountHead
                    openingBalance.cr_account_head_name = crAccountHeadName
                    openingBalance.payment_mode = paymentMode
                    openingBalance.payment_mode_name = paymentModeName
                    openingBalance.payment_modes_slug = paymentModeSlug
                    openingBalance.transaction_id = transactionStatusId
                    openingBalance.transaction_status = transactionStatusName
                    openingBalance.status_slug = transactionStatusSlug
                    // The row update must happen before getOpeningClosingBranch. That call starts
                    // its own IO coroutine and is not awaited, so onOpeningBalanceEditSuccess can
                    // run before the cash-book row is inserted.
                    dbHelper.updateOpeningBalanceRow(openingBalance)
                    //update closing balance if not done any entry
                    getOpeningClosingBranch(userId, merchanId, monthYear, fyMonth, fiscalYear, netOpeningBal)
                    openingBalanceEditView.onOpeningBalanceEditSuccess(message, approveOpeningBal)
                } catch (throwable: Throwable) {
                    setIsLoading(false)
                    openingBalanceEditView.onHandleException(throwable, false)
                }
            }
    }

    /**
     * Loads the merchant's parent_branch list from the database inside an IO coroutine. Any
     * failure is reported to the view with onHandleException(ex, false).
     */
    fun getMerchantBranch(userId: Int, openingBalance: BranchNew) {
        job = GlobalScope.launch(Dispatchers.IO) {
                try {
                    val merchant: ArrayList<Branch> = dbHelper.getMerchant(userId).parent_branch
                    val parentBranch = Branch()
                    for (b: Branch in merchant)
                        if (b.id == 1155)
                            parentBranch.payment_mode_name = "test cash"
                } catch (ex: Throwable) {
                    setIsLoading(false)
                    openingBalanceEditView.onHandleException(ex, false)
                }
            }
    }

    /**
     * Does nothing at all, with no callback and no loading change, when the view reports no
     * connection. The request bodies are built on the calling thread before the coroutine starts.
     */
    fun requestToCloseDayBook(userId: Int, merchantId: Int, dayBookDate: String, dateCloseCashbook: JSONArray, isOpeningBalance: Int, closeParentSubId: String) {
        if (openingBalanceEditView.isInternetAvailable()) {
            // The JSONArray is sent as its string form in a text/plain part, so the server
            // receives the serialized array text.
            val date_day_book_closed: RequestBody = dateCloseCashbook.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val merchant_id: RequestBody = merchantId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val closing_date: RequestBody = dayBookDate.toRequestBody("text/plain".toMediaTypeOrNull())
            val parent_branch_id: RequestBody = "".toRequestBody("text/plain".toMediaTypeOrNull())
            val is_opening: RequestBody = isOpeningBalance.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val close_parentsubId: RequestBody = closeParentSubId.toRequestBody("text/plain".toMediaTypeOrNull())
            val ho_ids: RequestBody = "".toRequestBody("text/plain".toMediaTypeOrNull())
            job = GlobalScope.launch(Dispatchers.Main) {
                    try {
                        val response = networkService.requestToCloseDayBook(merchant_id, closing_date, date_day_book_closed, parent_branch_id, is_opening, close_parentsubId, ho_ids)
                        // A successful close only notifies the view. Nothing is written to the
                        // local database here.
                        if (response.status)
                            openingBalanceEditView.onSuccessClose()
                        else
                            openingBalanceEditView.onFailed(response.message, response.error)
                    } catch (ex: Throwable) {
                        setIsLoading(false)
                        openingBalanceEditView.onHandleException(ex, false)
                    }
                }
        }
    }

    /**
     * Seeds the cash-book open/close row for one user, merchant and monthYear only when none
     * exists, so an existing month is never overwritten. Opening and closing system balances both
     * start at netOpeningBal, which represents a month with no entries yet.
     */
    fun getOpeningClosingBranch(userId: Int, merchantId: Int, monthYear: String, fyMonth: String, fiscalYear: String, netOpeningBal: Float) {
        job = GlobalScope.launch(Dispatchers.IO) {
                try {
                    val cashOpenCloseList = dbHelper.getMonthFRomCashBookOpenClose(userId, merchantId, monthYear)
                    if (cashOpenCloseList.isEmpty()) {
                        val cashBookOpenClose = CashBookOfflineOpenClose()
                        cashBookOpenClose.userId = userId
                        cashBookOpenClose.merchant_id = merchantId
                        cashBookOpenClose.FY_month = fyMonth
                        cashBookOpenClose.year_month = monthYear
                        cashBookOpenClose.fiscal_year = fiscalYear
                        cashBookOpenClose.opening_cash_balance_Sys = netOpeningBal
                        cashBookOpenClose.closing_cash_balance_sys = netOpeningBal
                        dbHelper.insertCashBookOpenClose(cashBookOpenClose)
                    }
                } catch (ex: Throwable) {
                    setIsLoading(false)
                    openingBalanceEditView.onHandleException(ex, false)
                }
            }
    }

    /**
     * Checks run in a fixed order, and only the first failing rule's message is shown. For
     * example, an empty effectiveDate hides every later problem.
     */
    fun isValid(invoiceFile: String, cbStartFy: String, cbStartMonth: String, dailyCashLimit: String, effectiveDate: String, cash_balance: String,
                checkDailyExpenseLimit: String, docFile: File?, drAccountHead: Int, crAccountHead: Int, paymentMode: Int, transactionStatusId: Int): Boolean {
        val errorMessage = if (TextUtils.isEmpty(effectiveDate))
            Utils.getMsg("msg_empty_effective_date")
        else if (TextUtils.isEmpty(cbStartMonth))
            Utils.getMsg("msg_empty_start_month")
        else if (TextUtils.isEmpty(cbStartFy))
            Utils.getMsg("msg_empty_fiscalyear")
        else if (TextUtils.isEmpty(dailyCashLimit))
            Utils.getMsg("msg_empty_daily_cash_limit")
        else if (TextUtils.isEmpty(cash_balance))
            Utils.getMsg("msg_empty_cash_balance")
        else if (checkDailyExpenseLimit.toFloat() < dailyCashLimit.toFloat())
            Utils.getMsg("msg_cash_limit_exceed")
        else if (drAccountHead == 0)
            Utils.getMsg("msg_select_dr_account_head")
        else if (crAccountHead == 0)
            Utils.getMsg("msg_select_cr_account_head")
        else if (paymentMode == 0)
            Utils.getMsg("msg_select_payment_mode")
        else if (transactionStatusId == 0)
            Utils.getMsg("msg_select_transaction_status")
        else if (TextUtils.isEmpty(invoiceFile) && docFile == null)
            Utils.getMsg("msg_select_file")
        else ""
        // The message is shown only on failure, and the return value is true exactly when no rule
        // produced a message.
        if (!TextUtils.isEmpty(errorMessage)) {
            openingBalanceEditView.showMsg(errorMessage)
        }
        return TextUtils.isEmpty(errorMessage)
    }

    /**
     * Cancels only the coroutine currently held in job. Nested IO launches stored elsewhere, or
     * never stored, keep running.
     */
    fun onDestroy() {
        job?.cancel()
    }

    /**
     * Loading is switched on inside the IO coroutine rather than before launch. Both the success
     * and the failure path switch it off after the view callback.
     */
    fun getEffectiveDate(userId: Int, merchantId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            setIsLoading(true)
            try {
                val effectiveDate = dbHelper.getEffectiveDate(userId, merchantId)
                openingBalanceEditView.onGetEffectiveDate(effectiveDate)
                setIsLoading(false)
            } catch (th: Throwable) {
                openingBalanceEditView.onHandleException(th, false)
                setIsLoading(false)
            }
        }
    }

    /**
     * Two conditions route to the database: being offline, or already having a cached row for this
     * slug. The network is used only when online with no cached row.
     */
    fun getAccountHeadAssignments(slug: String, hoId: Int) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            // When offline with no cached row for slug, the database path still runs. It then
            // hands the view whatever getAccountHeadAssignmentBySlugDOP returns for that missing
            // slug.
            if (!openingBalanceEditView.isInternetAvailable() || dbHelper.getAccountHeadAssignmentBySlugDOP(slug) != null)
                getAccountHeadAssignmentFromDB(slug)
            else
                job = GlobalScope.launch(Dispatchers.Main) {
                        try {
                            val response = networkService.requestGetAccountHeadAssignmentDOP(hoId)
                            setIsLoading(false)
                            if (response.status) {
                                val arrList = response.data
                                // Only the first entry whose slug matches is passed to the view.
                                // If none matches, the view gets no assignment callback, but the
                                // full list is still saved.
                                for (dop in arrList) {
                                    if (dop.slug == slug) {
                                        openingBalanceEditView.onGetAccountHeadAssignmentDOP(dop)
                                        break
                                    }
                                }
                                saveAccountHeadAssignmentInDB(response.data)
                            } else {
                                openingBalanceEditView.onFailed(response.message, response.error)
                            }
                        } catch (ex: Throwable) {
                            // The view's handler returns an Int. A positive value falls back to
                            // the cached database row, and any other value just clears loading.
                            if (openingBalanceEditView.onHandleException(ex) > 0)
                                getAccountHeadAssignmentFromDB(slug)
                            else
                                setIsLoading(false)
                        }
                    }
        }
    }

    private fun getAccountHeadAssignmentFromDB(slug: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val dop = dbHelper.getAccountHeadAssignmentBySlugDOP(slug)
                setIsLoading(false)
                openingBalanceEditView.onGetAccountHeadAssignmentDOP(dop)
            } catch (ex: Throwable) {
                setIsLoading(false)
                openingBalanceEditView.onHandleException(ex, false)
            }
        }
    }

    /**
     * Deletes every stored DOP assignment before inserting the new list, so the table mirrors the
     * latest server response. If an insert fails part way, only the rows inserted before the
     * failure remain.
     */
    private fun saveAccountHeadAssignmentInDB(arrAccountHead: java.util.ArrayList<AccountHeadCrDrDOP>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.deleteAccountHeadAssignmentDOP()
                for (dop in arrAccountHead)
                    dbHelper.insertAccountHeadAssignmentDOP(dop)
            } catch (ex: Throwable) {
                setIsLoading(false)
                openingBalanceEditView.onHandleException(ex, false)
            }
        }
    }
}
