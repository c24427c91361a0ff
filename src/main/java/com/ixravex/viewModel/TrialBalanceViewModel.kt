/*
 * Drives the trial balance report screens. Ledger rows, payment modes and payment-mode cash
 * ledgers are downloaded only when the device is online and the matching local table is empty.
 * Downloaded rows are stored through DBHelper by emptying the table and inserting each row, then
 * read back from the database, filtered by branch, account head, group, payment type and
 * fiscal-month range, and handed to ReportView. The class also builds month pick lists from a
 * branch's effective date to its day-open or last-transaction date, pages transaction rows into
 * the local store during a sync, and collects one account head's ledger entries for a month. Its
 * own network requests run in GlobalScope coroutines on Dispatchers.Main and store their Job in
 * the shared job field that onDestroy cancels, while database work runs on Dispatchers.IO and
 * calls the view from there. The paging offset start is the other piece of shared state; it is
 * reset at the start of each sync and advanced by each stored page.
 */
package com.ixravex.viewModel

import android.text.TextUtils
import com.ixravex.R
import com.ixravex.application.PiggycoinApplication
import com.ixravex.model.AppResponse
import com.ixravex.model.CommonData
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.roomDB.entity.LedgerIO
import com.ixravex.roomDB.entity.MerchantDayCashIO
import com.ixravex.roomDB.entity.PaymentMode
import com.ixravex.roomDB.entity.PaymentModeCashLedger
import com.ixravex.uiView.BaseView
import com.ixravex.uiView.ReportView
import com.ixravex.utils.Utils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Most methods return at once after launching a GlobalScope coroutine, and their results and
 * errors arrive later through ReportView callbacks, many of them from Dispatchers.IO threads
 * rather than the main thread. Across the DB readers, an id of 0 or an empty fiscal year name
 * means that filter is not applied.
 */
class TrialBalanceViewModel(
    val networkService: NetworkService,
    val dbHelper: DBHelper,
    baseView: BaseView
) :
    BaseViewModel(networkService, dbHelper, baseView) {
    /**
     * Holds only the most recent launch; each network fetch overwrites it, so onDestroy cancels
     * just the last one started.
     *
     * Holds only the most recently launched network job, so onDestroy cancels that one alone.
     */
    lateinit var job: Job

    /**
     * The unchecked cast makes construction throw ClassCastException when the BaseView passed in
     * is not a ReportView. Every callback in this class goes through this field.
     */
    var reportView: ReportView = baseView as ReportView

    /**
     * Row offset for paging transactions during a sync, shared across the chained coroutines of
     * getTransaction and insertGullakInDB. getTransaction's own start parameter shadows it, so
     * each request uses the value passed in rather than reading this field.
     */
    private var start: Int = 0

    // Fetches from the network only when online and the local cache is empty; otherwise reads from the DB.
    /*method to get report(treeview list) from server*/
    fun getLedger(
        parentMerchantId: Int, accountHeadID: Int, accountGroupId: Int,
        fromMonthId: Int, toMonthId: Int, fiscalYearName: String, enterPriseId: Int,
        fromDate: String, toDate: String
    ) {
        // The emptiness check runs synchronously on the caller's thread, before any coroutine is
        // launched.
        if (reportView!!.isInternetAvailable()) {
            if (dbHelper.getLedgerIO().isEmpty()) {
                // The request runs in a Main-dispatched coroutine, and the save it triggers moves
                // to Dispatchers.IO. This launch replaces any earlier Job held in job.
                job = GlobalScope.launch(Dispatchers.Main) {
                    try {
                        val response = networkService.getLedgerIO() as AppResponse<*>
                        // Loading is cleared before status is checked. When status is false,
                        // nothing further runs here: there is no save and no DB read.
                        setIsLoading(false)
                        if (response.status) {
                            // The downloaded rows are not sent to the view directly;
                            // saveLedgerInDB re-reads them through getLedgerIOFromDB with the same
                            // filters.
                            saveLedgerInDB(
                                response.data as ArrayList<LedgerIO>, parentMerchantId,
                                accountHeadID, accountGroupId, fromMonthId, toMonthId,
                                fiscalYearName, enterPriseId, fromDate, toDate
                            )
                        }

                    } catch (throwable: Throwable) {
                        setIsLoading(false)
                        // On any failure, including a failed cast of the response, the view still
                        // receives whatever the local table holds, followed by the exception.
                        getLedgerIOFromDB(
                            parentMerchantId, accountHeadID, accountGroupId, fromMonthId,
                            toMonthId, fiscalYearName, enterPriseId, fromDate, toDate
                        )
                        reportView?.onHandleException(throwable)
                    }
                }
            } else {
                // Once the table holds any rows, no request is made even when online.
                getLedgerIOFromDB(
                    parentMerchantId, accountHeadID, accountGroupId, fromMonthId,
                    toMonthId, fiscalYearName, enterPriseId, fromDate, toDate
                )
            }
        } else {
            getLedgerIOFromDB(
                parentMerchantId, accountHeadID, accountGroupId, fromMonthId,
                toMonthId, fiscalYearName, enterPriseId, fromDate, toDate
            )
        }
    }

    /*method to get payment mode from server*/
    fun getPaymentMode() {
        if (reportView!!.isInternetAvailable()) {
            // setIsLoading is never called directly in this method. Each path ends in
            // getPaymentFromDB, which clears it, unless savePaymentModeInDB throws before its
            // read.
            if (dbHelper.getPaymentMode().isEmpty()) {
                job = GlobalScope.launch(Dispatchers.Main) {
                    try {
                        val response =
                            networkService.requestToGetPaymentMode("") as AppResponse<*>
                        // On failure this path falls back to the DB read, which also clears
                        // loading.
                        if (response.status) {
                            savePaymentModeInDB(response.data as ArrayList<PaymentMode>)
                        } else {
                            getPaymentFromDB()
                        }
                    } catch (throwable: Throwable) {
                        getPaymentFromDB()
                        reportView?.onHandleException(throwable)
                    }
                }
            } else {
                getPaymentFromDB()
            }
        } else {
            getPaymentFromDB()
        }
    }

    /*method to get cash book from server*/
    fun getPaymentModeLedger(
        branchId: Int, accountHeadId: Int, accountGroupId: Int, paymentTypeId: Int,
        fromMonthId: Int, toMonthId: Int, fiscalYearName: String, enterPriseId: Int,
        fromDate: String, toDate: String
    ) {
        if (reportView!!.isInternetAvailable()) {
            // Same table-empty-then-fetch flow as getLedger, except that errors are reported with
            // the second flag set to true and the DB result goes to onGetPaymentModeLedger.
            if (dbHelper.getPaymentModeLedger().isEmpty()) {
                job = GlobalScope.launch(Dispatchers.Main) {
                    try {
                        val response =
                            networkService.getPaymentModeLedger() as AppResponse<*>
                        setIsLoading(false)
                        if (response.status) {
                            savePaymentModeLedgerInDB(
                                response.data as ArrayList<PaymentModeCashLedger>, branchId,
                                accountHeadId, accountGroupId, paymentTypeId, fromMonthId,
                                toMonthId, fiscalYearName, enterPriseId, fromDate, toDate
                            )
                        }
                    } catch (throwable: Throwable) {
                        setIsLoading(false)
                        getPaymentModeLedgerFromDB(
                            branchId, accountHeadId, accountGroupId, paymentTypeId,
                            fromMonthId, toMonthId, fiscalYearName, enterPriseId, fromDate, toDate
                        )
                        reportView?.onHandleException(throwable, true)
                    }
                }
            } else {
                getPaymentModeLedgerFromDB(
                    branchId, accountHeadId, accountGroupId, paymentTypeId, fromMonthId,
                    toMonthId, fiscalYearName, enterPriseId, fromDate, toDate
                )
            }
        } else {
            getPaymentModeLedgerFromDB(
                branchId, accountHeadId, accountGroupId, paymentTypeId, fromMonthId,
                toMonthId, fiscalYearName, enterPriseId, fromDate, toDate
            )
        }
    }

    /*handle onDestroy*/
    fun onDestroy() {
        // The isInitialized check is needed because job is lateinit and stays unset until a
        // network fetch or sync launches; reading it earlier would throw. Coroutines launched for
        // DB work are never stored in job, so they keep running after this call.
        if (::job.isInitialized) {
            job.cancel()
        }
    }

    /*method to save payment mode in local db*/
    fun savePaymentModeInDB(paymentModeList: ArrayList<PaymentMode>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The table is replaced wholesale: it is emptied, then filled row by row. If an
                // insert throws partway, only the rows inserted so far remain, the stack trace is
                // printed, and the view gets no callback.
                dbHelper.deletePaymentMode()
                for (mode in paymentModeList) {
                    dbHelper.insertPaymentMode(mode)
                }
                // Reading back through getPaymentFromDB gives the view the stored rows and clears
                // loading.
                getPaymentFromDB()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /*method to get payment list from db*/
    fun getPaymentFromDB() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The cast fails with ClassCastException if DBHelper returns another List type,
                // and that lands in the catch below.
                val paymentModeList: ArrayList<PaymentMode> =
                    dbHelper.getPaymentMode() as ArrayList<PaymentMode>
                setIsLoading(false)
                // Like the other DB reader callbacks, this is invoked on a Dispatchers.IO thread.
                reportView.onGetPaymentMode(paymentModeList)
            } catch (e: Throwable) {
                setIsLoading(false)
                reportView.onHandleException(e, false)
            }
        }
    }

    /*method to save report(treeview list) in local db*/
    fun saveLedgerInDB(
        ledgerList: ArrayList<LedgerIO>, parentMerchantId: Int, accountHeadID: Int, accountGroupId: Int,
        fromMonthId: Int, toMonthId: Int, fiscalYearName: String, enterPriseId: Int,
        fromDate: String, toDate: String
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The ledger table is emptied, then refilled one row at a time. If that fails, the
                // catch still re-reads, so the view may receive a partly filled table, and the
                // exception is only printed.
                dbHelper.deleteAllLedgerIO()
                for (io in ledgerList) {
                    dbHelper.insertLedgerIO(io)
                }
                getLedgerIOFromDB(
                    parentMerchantId, accountHeadID, accountGroupId,
                    fromMonthId, toMonthId, fiscalYearName, enterPriseId, fromDate, toDate
                )
            } catch (e: Throwable) {
                getLedgerIOFromDB(
                    parentMerchantId,
                    accountHeadID,
                    accountGroupId,
                    fromMonthId,
                    toMonthId,
                    fiscalYearName,
                    enterPriseId,
                    fromDate,
                    toDate
                )
                e.printStackTrace()
            }
        }
    }

    /*method to get report(treeview list) from local db*/
    fun getLedgerIOFromDB(
        branchId: Int, accountHeadId: Int, accountGroupId: Int,
        fromMonthId: Int, toMonthId: Int, fiscalYearName: String, enterPriseI: Int,
        fromDate: String, toDate: String
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The query is chosen by which ids are non-zero: head and group both set use the
                // three-filter getLedgerIO; group alone uses getLedgerIOWithAcGroup; head alone
                // uses the two-argument getLedgerIO; neither uses the branch-only query. Inside
                // each branch the ids already tested always map to themselves, so only branchId
                // can become null. Callers pass parentMerchantId into branchId. Example: branch 0,
                // head 0, group 7 calls getLedgerIOWithAcGroup(null, 7).
                val ledgerList: List<LedgerIO> = if (accountGroupId != 0 && accountHeadId != 0) {
                    dbHelper.getLedgerIO(
                        if (branchId != 0) branchId else null,
                        if (accountHeadId != 0) accountHeadId else null,
                        if (accountGroupId != 0) accountGroupId else null
                    )
                } else if (accountGroupId != 0) {
                    dbHelper.getLedgerIOWithAcGroup(
                        if (branchId != 0) branchId else null,
                        if (accountGroupId != 0) accountGroupId else null
                    )
                } else {
                    if (accountHeadId != 0) {
                        dbHelper.getLedgerIO(
                            if (branchId != 0) branchId else null,
                            if (accountHeadId != 0) accountHeadId else null
                        )
                    } else {
                        dbHelper.getLedgerIO(
                            if (branchId != 0) branchId else null
                        )
                    }
                }
                val finalLedgerList = ArrayList<LedgerIO>()
                // The month filter applies only when both month ids are non-zero and a fiscal year
                // name is given; otherwise every row from the query is kept. A row must match
                // fiscal_year exactly and have FY_month inside the inclusive range. The range ends
                // are swapped when given backwards: from 9 and to 3 give 3..9, and from 5 and to 5
                // give only month 5.
                if (toMonthId != 0 && fromMonthId != 0 && fiscalYearName != "") {
                    for (io in ledgerList) {
                        if (io.fiscal_year == fiscalYearName) {
                            val range = if (fromMonthId < toMonthId) {
                                fromMonthId..toMonthId
                            } else {
                                toMonthId..fromMonthId
                            }
                            if (range.contains(io.FY_month)) {
                                finalLedgerList.add(io)
                            }
                        }
                    }
                } else {
                    finalLedgerList.addAll(ledgerList)
                }
                // Loading is cleared before the callback, on this IO thread.
                setIsLoading(false)
                reportView.onGetLedgerIO(finalLedgerList)
            } catch (e: Throwable) {
                setIsLoading(false)
                reportView.onHandleException(e, false)
            }
        }
    }

    /*method to save cash book in db*/
    fun savePaymentModeLedgerInDB(
        ledgerList: ArrayList<PaymentModeCashLedger>,
        branchId: Int,
        accountHeadId: Int,
        accountGroupId: Int,
        paymentTypeId: Int,
        fromMonthId: Int,
        toMonthId: Int,
        fiscalYearName: String,
        enterPriseId: Int,
        fromDate: String,
        toDate: String
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            // count equals ledgerList.size whenever every insert returned without throwing, so the
            // re-read runs only after the full list is stored. A throw skips to the catch instead.
            var count = 0
            try {
                dbHelper.deleteAllPaymentModeLedger()
                for (ledger in ledgerList) {
                    dbHelper.insertPaymentModeLedger(ledger)
                    count++
                }

                if (count == ledgerList.size) {
                    getPaymentModeLedgerFromDB(
                        branchId,
                        accountHeadId,
                        accountGroupId,
                        paymentTypeId,
                        fromMonthId,
                        toMonthId,
                        fiscalYearName,
                        enterPriseId,
                        fromDate,
                        toDate
                    )
                }
            } catch (e: Throwable) {
                // The catch still re-reads whatever the table holds after the partial insert, then
                // reports the error with the flag set to true.
                getPaymentModeLedgerFromDB(
                    branchId,
                    accountHeadId,
                    accountGroupId,
                    paymentTypeId,
                    fromMonthId,
                    toMonthId,
                    fiscalYearName,
                    enterPriseId,
                    fromDate,
                    toDate
                )
                reportView.onHandleException(e, true)
                e.printStackTrace()
            }
        }
    }

    /*method to save cash book in db*/
    fun savePaymentModeLedgerInDB(
        ledgerList: ArrayList<PaymentModeCashLedger>,
        branchId: Int,
        accountHeadId: Int,
        accountGroupId: Int,
        paymentTypeId: Int,
        fromMonthId: Int,
        toMonthId: Int,
        fiscalYearName: String,
        enterPriseId: Int,
        fromDate: String,
        toDate: String,
        message: String
    ) {
        // This overload differs only in passing message to getPaymentModeLedgerFromDB on success,
        // which then uses the two-argument onGetPaymentModeLedger. The failure re-read omits
        // message, so it uses the default empty string.
        GlobalScope.launch(Dispatchers.IO) {
            var count = 0
            try {
                dbHelper.deleteAllPaymentModeLedger()
                for (ledger in ledgerList) {
                    dbHelper.insertPaymentModeLedger(ledger)
                    count++
                }

                if (count == ledgerList.size) {
                    getPaymentModeLedgerFromDB(
                        branchId,
                        accountHeadId,
                        accountGroupId,
                        paymentTypeId,
                        fromMonthId,
                        toMonthId,
                        fiscalYearName,
                        enterPriseId,
                        fromDate,
                        toDate,
                        message
                    )
                }
            } catch (e: Throwable) {
                getPaymentModeLedgerFromDB(
                    branchId,
                    accountHeadId,
                    accountGroupId,
                    paymentTypeId,
                    fromMonthId,
                    toMonthId,
                    fiscalYearName,
                    enterPriseId,
                    fromDate,
                    toDate
                )
                reportView.onHandleException(e, true)
                e.printStackTrace()
            }
        }
    }

    /*method to get cash book from db*/
    private fun getPaymentModeLedgerFromDB(
        branchId: Int,
        accountHeadId: Int,
        accountGroupId: Int,
        paymentTypeId: Int,
        fromMonthId: Int,
        toMonthId: Int,
        fiscalYearName: String,
        enterPriseId: Int,
        fromDate: String,
        toDate: String,
        message: String = ""
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            try {

                // Selection follows getLedgerIOFromDB, with paymentTypeId as an extra filter that
                // becomes null when 0. When no head or group is given and paymentTypeId is 0, rows
                // are read by the literal "cash" through getPaymentModeLedgerPaymentModeCash
                // instead of by a type id. Example: branch 12 with head, group and type all 0
                // calls getPaymentModeLedgerPaymentModeCash(12, "cash").
                val ledgerList: List<PaymentModeCashLedger> = if (accountGroupId != 0 && accountHeadId != 0) {
                    dbHelper.getPaymentModeLedger(
                        if (branchId != 0) branchId else null,
                        if (paymentTypeId != 0) paymentTypeId else null,
                        if (accountHeadId != 0) accountHeadId else null,
                        if (accountGroupId != 0) accountGroupId else null
                    )
                } else if (accountGroupId != 0) {
                    dbHelper.getPaymentModeLedgerWithAccountGroup(
                        if (branchId != 0) branchId else null,
                        if (paymentTypeId != 0) paymentTypeId else null,
                        if (accountGroupId != 0) accountGroupId else null
                    )
                } else if (accountHeadId != 0) {
                    dbHelper.getPaymentModeLedgerWithAccountHead(
                        if (branchId != 0) branchId else null,
                        if (paymentTypeId != 0) paymentTypeId else null,
                        if (accountHeadId != 0) accountHeadId else null
                    )
                } else {
                    if (paymentTypeId == 0) {
                        dbHelper.getPaymentModeLedgerPaymentModeCash(
                            if (branchId != 0) branchId else null,
                            "cash"
                        )
                    } else {
                        dbHelper.getPaymentModeLedger(
                            if (branchId != 0) branchId else null,
                            if (paymentTypeId != 0) paymentTypeId else null
                        )
                    }
                }
                val finalProductSalePurchaseList = ArrayList<PaymentModeCashLedger>()
                // There are three filter tiers. With both months and a fiscal year, rows must
                // match both. With both months but an empty fiscal year, only FY_month is checked,
                // so the same months of every fiscal year pass. Otherwise nothing is filtered.
                // Example: from 4, to 6 and an empty year keep FY_month 4, 5 and 6 from all years.
                if (toMonthId != 0 && fromMonthId != 0 && fiscalYearName != "") {
                    for (ledger in ledgerList) {
                        if (ledger.fiscal_year == fiscalYearName) {
                            val range = if (fromMonthId < toMonthId) {
                                fromMonthId..toMonthId
                            } else {
                                toMonthId..fromMonthId
                            }
                            if (range.contains(ledger.FY_month)) {
                                finalProductSalePurchaseList.add(ledger)
                            }
                        }
                    }
                } else if (toMonthId != 0 && fromMonthId != 0) {
                    for (ledger in ledgerList) {
                        val range = if (fromMonthId < toMonthId) {
                            fromMonthId..toMonthId
                        } else {
                            toMonthId..fromMonthId
                        }
                        if (range.contains(ledger.FY_month)) {
                            finalProductSalePurchaseList.add(ledger)
                        }
                    }
                } else {
                    finalProductSalePurchaseList.addAll(ledgerList)
                }
                // A non-empty message selects the two-argument callback; the default empty string
                // selects the one-argument form.
                if (!TextUtils.isEmpty(message)) {
                    reportView.onGetPaymentModeLedger(finalProductSalePurchaseList, message)
                } else {
                    reportView.onGetPaymentModeLedger(finalProductSalePurchaseList)
                }
            } catch (e: Throwable) {
                setIsLoading(false)
                reportView.onHandleException(e, true)
            }
        }
    }

    /*method to get fiscal year*/
    fun getFiscalYear2(selectedBrnachId: Int, forFiscalYear: Boolean) {
        // These locals are captured by the coroutine and stay empty when no branch matches.
        var effectiveDate = ""
        var dayopenDate = ""
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The branch tree is loaded for the session's user id, and selectedBrnachId is
                // then searched within it.
                val branchMerchant: HOBranch =
                    dbHelper.getBranchMerchant(PiggycoinApplication.appComponent().sessionManager().userId)

                /*a checker gets months up to the last transaction date, others up to the day open date*/
                if (PiggycoinApplication.appComponent().sessionManager().isChecker == 0) {
                    for (merchant in branchMerchant.parent_branch) {
                        // Ids of 0 or below skip the search, so both dates stay empty and the view
                        // gets noDataFoundForOpenCloseDate.
                        if (selectedBrnachId > 0) {
                            if (selectedBrnachId == merchant.id) {
                                effectiveDate =
                                    merchant.effective_date
                                dayopenDate = merchant.dayopenDate
                                // This break ends the scan over parents once a parent matches.
                                break
                            } else {
                                for (subMerchant in merchant.sub_branch) {
                                    if (selectedBrnachId == subMerchant.id) {
                                        effectiveDate =
                                            subMerchant.effective_date
                                        dayopenDate = subMerchant.dayopenDate
                                        // This break leaves only the sub-branch loop. The outer
                                        // loop goes on through the remaining parents, and a later
                                        // match on the same id would overwrite the dates.
                                        break
                                    }
                                }
                            }
                        }
                    }
                } else {
                    for (merchant in branchMerchant.parent_branch) {
                        if (selectedBrnachId > 0) {
                            if (selectedBrnachId == merchant.id) {
                                effectiveDate = merchant.effective_date
                                dayopenDate = merchant.transactionMaxDate
                                break
                            } else {
                                for (subMerchant in merchant.sub_branch) {
                                    if (selectedBrnachId == subMerchant.id) {
                                        effectiveDate = subMerchant.effective_date
                                        dayopenDate = subMerchant.transactionMaxDate
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
                // Both dates must be non-empty. forFiscalYear picks the label style: true builds
                // names with the month first, false builds names with the year first.
                if (!TextUtils.isEmpty(effectiveDate) && !TextUtils.isEmpty(dayopenDate)) {
                    if (forFiscalYear) {
                        createMonthYearFromEffectiveToOpen(effectiveDate, dayopenDate)
                    } else {
                        createMonthYearFromEffectiveToOpen2(effectiveDate, dayopenDate)
                    }

                } else {
                    reportView.noDataFoundForOpenCloseDate()
                }
            } catch (e: Throwable) {
                // Parse and number-format failures in the month builders also land here, because
                // those builders run inside this try.
                setIsLoading(false)
                reportView.onHandleException(e, true)
            }
        }
    }

    private fun createMonthYearFromEffectiveToOpen(effective_date: String, dayopenDate: String) {
        val currentCalendar = Calendar.getInstance()
        val calendar = Calendar.getInstance()

        val sdfForList = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val sdfForOriginal = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val commonDataList = ArrayList<CommonData>()

        // calendar keeps the effective date's real day and moves one month per step. Calendar.add
        // clamps to the last valid day, so 31 Jan plus one month gives 28 or 29 Feb, and each step
        // still lands in the next month.
        calendar.time = sdfForOriginal.parse(effective_date)

        /*both dates are moved to the first day of their month*/
        val startDate: Date = sdfForOriginal.parse(effective_date.substringBeforeLast("-") + "-01")

        val openDate: Date = sdfForOriginal.parse(dayopenDate.substringBeforeLast("-") + "-01")

        // Because both bounds sit on day 1, the count includes both end months. Example: effective
        // 2021-11-15 and open 2022-02-10 give four entries, for Nov, Dec, Jan and Feb.
        val monthCount = monthsBetweenDates(startDate, openDate)
        commonDataList.clear()
        val commonData = CommonData()

        // The title is the month number padded to two digits followed by the four-digit year:
        // November 2021 gives "112021" and March 2022 gives "032022".
        val month = if ((calendar[Calendar.MONTH] + 1).toString().length == 1) {
            val newMonth = "0" + (calendar[Calendar.MONTH] + 1).toString()
            newMonth + calendar[Calendar.YEAR].toString()
        } else {
            (calendar[Calendar.MONTH] + 1).toString() + calendar[Calendar.YEAR].toString()
        }

        // Only the first entry gets a title; entries added in the loop set name alone.
        commonData.title = month
        // The name joins the locale's short month name, a hyphen, and whatever
        // Utils.getFiscalYearFrom returns for the date in dd-MM-yyyy form.
        commonData.name =
            SimpleDateFormat("MMM", Locale.getDefault()).format(calendar.time) + "-" + Utils.getFiscalYearFrom(
                sdfForList.format(calendar.time)
            )

        commonDataList.add(commonData)
        // When the open month is on or before the effective month, the count is 1 or less and the
        // list holds only the first month.
        for (i in 1 until monthCount) {
            calendar.add(Calendar.MONTH, 1)
            val commonData = CommonData()
            commonData.name =
                SimpleDateFormat("MMM", Locale.getDefault()).format(calendar.time) + "-" + Utils.getFiscalYearFrom(
                    sdfForList.format(calendar.time)
                )
            commonDataList.add(commonData)
        }
        val calOpen = Calendar.getInstance()
        calOpen.time = sdfForOriginal.parse(dayopenDate)

        // Called on the IO thread of getFiscalYear2's coroutine.
        reportView.onGetData(commonDataList)
    }

    /*number of months from start to end, counting both ends*/
    private fun monthsBetweenDates(startDate: Date, endDate: Date): Int {
        val startCalendar = Calendar.getInstance()
        startCalendar.time = startDate

        val endCalendar = Calendar.getInstance()
        endCalendar.time = endDate

        // increment is 1 when the end day of month is not before the start day. Otherwise it is 0,
        // or -1 when even adding the end month's length does not pass the start day; for example,
        // start day 31 and 1 Feb in a 28-day year give 1 + 28 − 31 = −2. Callers here pass day-1
        // dates, so increment is always 1.
        val increment = if (endCalendar[Calendar.DAY_OF_MONTH] - startCalendar[Calendar.DAY_OF_MONTH] < 0) {
            val daysInEndMonth = endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            if (endCalendar[Calendar.DAY_OF_MONTH] + daysInEndMonth - startCalendar[Calendar.DAY_OF_MONTH] > 0) 0 else -1
        } else {
            1
        }
        // Example: 2021-11-01 to 2022-02-01 gives 1 + (1 − 10) + 1 × 12 = 4.
        return increment + (endCalendar[Calendar.MONTH] - startCalendar[Calendar.MONTH]) +
                (endCalendar[Calendar.YEAR] - startCalendar[Calendar.YEAR]) * 12
    }

    /*method to create month list from effective date till open date, named year-month*/
    private fun createMonthYearFromEffectiveToOpen2(effective_date: String, dayopenDate: String) {
        val currentCalendar = Calendar.getInstance()
        val calendar = Calendar.getInstance()
        val sdfForList = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val sdfForOriginal = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val commonDataList = ArrayList<CommonData>()

        calendar.time = sdfForOriginal.parse(effective_date)

        /*both dates are moved to the first day of their month*/
        val startDate: Date = sdfForOriginal.parse(effective_date.substringBeforeLast("-") + "-01")

        val openDate: Date = sdfForOriginal.parse(dayopenDate.substringBeforeLast("-") + "-01")

        val monthCount = monthsBetweenDates(startDate, openDate)
        commonDataList.clear()
        val commonData = CommonData()


        // Same two-digit-month-plus-year title as createMonthYearFromEffectiveToOpen, and again
        // set only on the first entry.
        val monthWithTwoDigit = if ((calendar[Calendar.MONTH] + 1).toString().length == 1) {
            val newMonth = "0" + (calendar[Calendar.MONTH] + 1).toString()
            newMonth + calendar[Calendar.YEAR].toString()
        } else {
            (calendar[Calendar.MONTH] + 1).toString() + calendar[Calendar.YEAR].toString()
        }

        // The "MM" pattern always yields two digits, so toInt gives 1 to 12.
        val monthWithNumber =
            SimpleDateFormat("MM", Locale.getDefault()).format(calendar.time)

        // For January to March, the leading year of the fiscal year text is incremented; from
        // April on it is used as is. If Utils.getFiscalYearFrom's text begins "2021-" for a
        // February date, the name becomes "2022-Feb". A non-numeric prefix throws
        // NumberFormatException, which getFiscalYear2 catches.
        if (monthWithNumber.toInt() <= 3) {
            commonData.title = monthWithTwoDigit
            commonData.name =
                (Utils.getFiscalYearFrom(sdfForList.format(calendar.time)).split("-")
                    .get(0).toInt() + 1).toString() + "-" + SimpleDateFormat(
                    "MMM",
                    Locale.getDefault()
                ).format(calendar.time)

        } else {
            commonData.title = monthWithTwoDigit
            commonData.name =
                Utils.getFiscalYearFrom(sdfForList.format(calendar.time)).split("-")
                    .get(0) + "-" + SimpleDateFormat("MMM", Locale.getDefault()).format(
                    calendar.time
                )
        }

        commonDataList.add(commonData)
        for (i in 1 until monthCount) {
            calendar.add(Calendar.MONTH, 1)
            val commonData = CommonData()

            val monthWithNumber =
                SimpleDateFormat("MM", Locale.getDefault()).format(calendar.time)

            // Each following month applies the same January-to-March rule and sets only name.
            if (monthWithNumber.toInt() <= 3) {
                commonData.name =
                    (Utils.getFiscalYearFrom(sdfForList.format(calendar.time)).split("-")
                        .get(0).toInt() + 1).toString() + "-" + SimpleDateFormat(
                        "MMM",
                        Locale.getDefault()
                    ).format(calendar.time)

            } else {
                commonData.name =
                    Utils.getFiscalYearFrom(sdfForList.format(calendar.time)).split("-")
                        .get(0) + "-" + SimpleDateFormat("MMM", Locale.getDefault()).format(
                        calendar.time
                    )
            }


            commonDataList.add(commonData)
        }


        val calOpen = Calendar.getInstance()
        calOpen.time = sdfForOriginal.parse(dayopenDate)

        reportView.onGetData(commonDataList)
    }

    /*method to sync ledger report/treeview*/
    fun syncLedgerReport(
        merchantId: Int,
        accountHeadID: Int,
        accountGroupId: Int,
        paymentModeId: Int,
        fromMonthId: Int,
        toMonthId: Int,
        fiscalYearName: String,
        enterPriseId: Int,
        fromDate: String,
        toDate: String
    ) {
        // The cash-day and transaction sync is started first and runs on its own.
        // syncLedgerReportCoroutine is launched right after, without waiting for it.
        getMerchantCashDayInOutForSync(
            merchantId,
            PiggycoinApplication.appComponent().sessionManager().userId
        )

        // Offline, the call above does nothing, so only the no-internet message is shown.
        if (reportView.isInternetAvailable()) {
            GlobalScope.launch(Dispatchers.IO) {
                // this@TrialBalanceViewModel passes the view model itself, not the coroutine scope
                // that this refers to inside launch.
                syncLedgerReportCoroutine(
                    this@TrialBalanceViewModel, merchantId, accountHeadID, accountGroupId,
                    fromMonthId, toMonthId, fiscalYearName, enterPriseId, fromDate, toDate,
                    paymentModeId
                )
            }
        } else {
            reportView.showMsg(R.string.no_internet_msg)
        }
    }

    fun getMerchantCashDayInOutForSync(merchantId: Int, userId: Int) {
        if (reportView.isInternetAvailable()) {
            start = 0
            // Storing the launch in job lets onDestroy cancel this request; each later page
            // request replaces it.
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val data =
                        networkService.requestToGetMerchantCashDayIoAsync()
                    // A failed status skips storing cash-day rows, but transaction paging still
                    // starts at offset 0. A thrown error stops the whole sync chain.
                    if (data.status) {
                        insertMerchantCashDayIOForSync(
                            data.data,
                            merchantId,
                            userId
                        )
                    } else {
                        getTransaction(merchantId, userId, 0)
                    }
                } catch (e: Throwable) {
                    reportView.onHandleException(e, false)
                }
            }
        }
    }

    private fun insertMerchantCashDayIOForSync(
        cashIO: ArrayList<MerchantDayCashIO>,
        merchantId: Int, userId: Int
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // All cash-day rows go in one insert call before paging starts.
                dbHelper.insertMerchantCashDayIO(cashIO)

                getTransaction(merchantId, userId, 0)
            } catch (e: Throwable) {
                reportView.onHandleException(e, false)
            }
        }
    }

    private fun getTransaction(parentMerchantId: Int, userId: Int, start: Int) {
        // Each page request replaces job, so onDestroy cancels whichever page is in flight. A
        // false status ends the chain with no callback.
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = networkService.requestToGetTransaction(
                    "",
                    parentMerchantId,
                    start,
                    "", 0
                )
                if (response.status) {
                    insertGullakInDB(
                        parentMerchantId, userId,
                        response.data
                    )
                }
            } catch (e: Throwable) {
                reportView.onHandleException(e, false)
            }
        }
    }

    /**
     * Each non-empty stored page triggers the next request, so the chain stops on an empty page, a
     * failed status, an error or a negative insert result.
     */
    private fun insertGullakInDB(
        parentMerchantId: Int, userId: Int,
        arrGullak: ArrayList<Gullak>
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                if (dbHelper.insertGullakList(arrGullak) >= 0) {
                    // Each page moves the offset on by the page size, and paging keeps going until
                    // an empty page arrives, the server reports a failed status, the request
                    // throws, or the insert returns a negative value. The offset lives in the
                    // field and is reset when a sync starts.
                    start += arrGullak.size
                    // Example: pages of 50 and 20 rows followed by an empty page request offsets
                    // 0, 50 and 70. The empty page leaves start at 70, and no request follows.
                    if (arrGullak.isNotEmpty()) {
                        getTransaction(parentMerchantId, userId, start)
                    }
                }
            } catch (e: Throwable) {
                reportView.onHandleException(e, false)
            }
        }
    }

    /*method to varify grand total whether it is tallied or not*/
    fun verifyGrandTotal(
        creditTotal: Double, debitTotal: Double, parentMerchantId: Int, accountHeadID: Int,
        accountGroupId: Int, paymentModeId: Int, fromMonthId: Int, toMonthId: Int, fiscalYearName: String
    ) {
        // Offline, only the no-internet message is shown. Online, the work happens in
        // verifyGrandTotalCoroutine, which receives the view model as its first argument.
        if (reportView.isInternetAvailable()) {
            GlobalScope.launch(Dispatchers.IO) {
                verifyGrandTotalCoroutine(
                    this@TrialBalanceViewModel, creditTotal, debitTotal, parentMerchantId, accountHeadID,
                    accountGroupId, paymentModeId, fromMonthId, toMonthId, fiscalYearName
                )
            }
        } else {
            reportView.showMsg(R.string.no_internet_msg)
        }
    }

    /*method to get branch list for the selected fiscal year*/
    fun getMonthFromFiscalYear(userId: Int, merchantId: Int, fiscalYear: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Loading is cleared after the callback here, whereas getMonthToShow clears it
                // before.
                val branchMerchant = dbHelper.getBranchMerchant(userId)
                reportView.getBanachListForFiscalYear(
                    merchantId,
                    branchMerchant,
                    fiscalYear
                )
                setIsLoading(false)
            } catch (e: Exception) {
                setIsLoading(false)
                reportView.onHandleException(e)
            }
        }
    }

    /*method to get all month from new date till last open date*/
    fun getMonthToShow(userId: Int, merchantId: Int, subMerchantId: Int, monthName: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {

                val branchMerchant: HOBranch =
                    dbHelper.getBranchMerchant(userId)
                // The last open date is looked up for merchantId together with the user, while the
                // branch tree is loaded for the user alone.
                val dayOpenDate =
                    dbHelper.getLastOpenDate(userId, merchantId)
                setIsLoading(false)
                reportView.onGetMonthFromBranch(
                    branchMerchant,
                    merchantId,
                    monthName,
                    dayOpenDate
                )
            } catch (e: Throwable) {
                setIsLoading(false)
                reportView.onHandleException(e, false)
            }
        }
    }

    /*method to get ledger account*/
    fun getLedgerAccountData(
        userId: Int,
        merchantId: Int,
        accountHeadId: Int,
        fiscalYear: String,
        month: Int,
        branchId: Int, title: String
    ) {
        // The month is zero-padded to two characters: 4 becomes "04", 11 stays "11", and 0 becomes
        // "00".
        val selctedMonth =
            if (month < 10) "0" + month.toString() else month.toString()
        val contraId = PiggycoinApplication.appComponent().sessionManager().contraID
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val gullakList: List<Gullak>
                val debitLedger = ArrayList<Gullak>()
                // The assignment for the session's contra transaction id decides whether
                // accountHeadId is handled as the contra head.
                val accountHeadAssignmentByTrxId = dbHelper.getAccountHeadAssignmentByTrxId(contraId)

                // The value is typed Any so it can hold either the first dop entry's contra head
                // or an empty string. The empty string never equals the Int accountHeadId, so with
                // no dop entries the regular ledger path is taken.
                val contraAccountHead: Any =
                    if (accountHeadAssignmentByTrxId.dop.isNotEmpty()) {
                        accountHeadAssignmentByTrxId.dop[0].contra_account_head
                    } else ""

                if (contraAccountHead == accountHeadId) {
                    // Contra rows are queried by the assignment's slug rather than by head or
                    // branch; slug!! throws when slug is null, and the catch reports it.
                    gullakList = dbHelper.getGullakListLedgerFromContra(
                        merchantId, fiscalYear, selctedMonth,
                        accountHeadAssignmentByTrxId.slug!!
                    )
                } else {
                    gullakList = dbHelper.getGullakListLedger(
                        userId, merchantId, accountHeadId, fiscalYear, selctedMonth,
                        branchId
                    ) as ArrayList<Gullak>
                }


                // Contra rows are kept whole. Other rows are kept when the head appears on either
                // the debit or the credit side.
                if (contraAccountHead == accountHeadId) {
                    debitLedger.addAll(gullakList)
                } else {
                    if (!gullakList.isEmpty()) {
                        for (gullak in gullakList) {
                            if (gullak.dr_account_head == accountHeadId || gullak.cr_account_head == accountHeadId) {
                                debitLedger.add(gullak)
                            }

                            // Each matching petty cash item is added as its own Gullak built from
                            // the item and its parent, so one transaction can contribute its own
                            // row plus several item rows.
                            if (!gullak.petty_cash_items.isEmpty()) {
                                for (pettyCash in gullak.petty_cash_items) {
                                    if (pettyCash.dr_account_head == accountHeadId || pettyCash.cr_account_head == accountHeadId) {
                                        debitLedger.add(
                                            Utils.setGullakFromPettyCash(pettyCash, gullak)
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        debitLedger.addAll(gullakList)
                    }
                }

                reportView.getAccountLegerData(debitLedger, accountHeadId, title)
            } catch (e: Throwable) {
                setIsLoading(false)
                reportView.onHandleException(e, false)
            }
        }
    }
}
