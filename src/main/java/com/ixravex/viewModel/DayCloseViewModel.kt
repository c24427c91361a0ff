/*
 * Drives a day-close screen by reading and writing local rows through dbHelper and calling
 * networkService, reporting each result, failure and exception to the DayCloseView cast from
 * baseView. Nearly every method launches its own GlobalScope coroutine, with network calls mostly
 * on Main and database work on IO, and passes any Throwable caught there to onHandleException. Day
 * totals run as chains in which each step reports one total and then launches the next: receipts,
 * expenses, inter-branch, Ctfr-MM, then bank deposit. There is a gullak version and a cash book
 * version of this chain. The sync path downloads and replaces the cash book, then downloads and
 * stores merchant cash in/out before calling onGetSync.
 */
package com.ixravex.viewModel

import android.text.TextUtils
import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixravex.application.PiggycoinApplication
import com.ixravex.model.AppResponse
import com.ixravex.model.CommonData
import com.ixravex.model.DayOfMonth
import com.ixravex.model.MenuData
import com.ixravex.model.OpenNextDay
import com.ixravex.model.SubMenu
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.CashBook
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.roomDB.entity.LastOpenDateBranch
import com.ixravex.roomDB.entity.MerchantDayCashIO
import com.ixravex.roomDB.entity.VoucherType
import com.ixravex.uiView.BaseView
import com.ixravex.uiView.DayCloseView
import com.ixravex.utils.Utils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray

// Day close totals are loaded one after another: each step reports its total to the
// view and then starts the next step of the chain.
/**
 * Deletes day-close drafts and loads cash book and day open/close data, reporting every result to
 * the DayCloseView held in dayCloseViewModel.
 *
 * Needed for the unchecked casts of response.data to ArrayList<OpenNextDay>.
 *
 * Drives the day-close screen: a two-step sync of cash book and merchant cash in/out, and lookups
 * of open "needs-clarity" and "pending" gullak entries.
 */
class DayCloseViewModel(networkService: NetworkService, dbHelper: DBHelper, baseView: BaseView) : BaseViewModel(networkService, dbHelper, baseView) {
    /**
     * Counter used only by saveFiscalYearToDB, which resets it to zero before counting the
     * inserted fiscal year rows; its value is whatever the latest run of that method left.
     */
    var count: Int = 0
    var fDate: Date? = null
    var tDate: Date? = null
    /**
     * Set from the constructor parameters in init, since those parameters are handed to
     * BaseViewModel but are not declared as properties of this class.
     */
    val networkService: NetworkService
    val dbHelper: DBHelper
    /**
     * Despite its name this holds the screen's DayCloseView; every result, failure and exception
     * of this class is reported through it.
     */
    var dayCloseViewModel: DayCloseView

    /**
     * Output layout for dates sent to the database; sdfParse below reads the dd-MM-yyyy layout the
     * callers pass in.
     *
     * sdfParse reads the caller's dd-MM-yyyy date, and sdf rewrites it as yyyy-MM-dd, which is the
     * form every later step passes to dbHelper.
     */
    private var sdf = SimpleDateFormat("yyyy-MM-dd")

    /**
     * Neither formatter is given a Locale, so both follow the device default; sdfParse throws
     * ParseException on text that does not start with a dd-MM-yyyy date.
     */
    private var sdfParse = SimpleDateFormat("dd-MM-yyyy")
    /**
     * Filled by getOpenSubmittedData with the Date.toString form of each day that has at least one
     * submitted entry; index i here pairs with index i of countList.
     */
    private var dateList: ArrayList<String> = ArrayList()
    /**
     * Number of submitted entries for the day at the same index of dateList; both lists are
     * cleared together at the start of each counting run.
     */
    private var countList: ArrayList<Int> = ArrayList()
    /**
     * Backs the progress bar binding; it changes only through setIsLoadingProgressbar, separately
     * from the setIsLoading calls used elsewhere in this class.
     */
    private val mIsLoading = ObservableBoolean(false)
    /**
     * Only getCashBookForSync posts to it, using postValue so the wait message can be sent from
     * any thread; observers read it through liveData, which exposes it as read-only.
     */
    private val mutableData = MutableLiveData<String>()
    val liveData: LiveData<String> = mutableData
    /**
     * Holds the most recent coroutine launched by the methods that assign it, each assignment
     * replacing the earlier reference; reading it before any such launch throws
     * UninitializedPropertyAccessException.
     */
    lateinit var job: Job

    init {
        this.networkService = networkService
        this.dbHelper = dbHelper
        // The cast throws ClassCastException during construction when baseView is not a
        // DayCloseView, so this view model can only be built for that screen.
        this.dayCloseViewModel = baseView as DayCloseView
    }

    fun getIsLoadingProgressbar(): ObservableBoolean {
        return mIsLoading
    }

    /**
     * The observable is updated first, then the view receives the same flag so it can enable or
     * disable its interaction while the work runs.
     */
    fun setIsLoadingProgressbar(isLoading: Boolean) {
        mIsLoading.set(isLoading)
        dayCloseViewModel.onEnableDisableUIInteraction(isLoading)
    }

    /**
     * Looks through the stored branch tree for parent entries whose id equals merchantId and joins
     * the ids of their sub-branches with the default ", " separator of joinToString, so sub-branch
     * ids 4 and 7 give "4, 7". When no parent matches, the view receives an empty string. When
     * several parent entries match, their sub-branch ids are appended in order.
     */
    fun getAllBranch(merchantId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                var branchId: ArrayList<Int> = arrayListOf()
                branchId.clear()
                val allBranch = dbHelper.getBranchMerchant()
                for (i in 0 until allBranch.parent_branch.size) {
                    if (merchantId == allBranch.parent_branch[i].id) {
                        for (j in 0 until allBranch.parent_branch[i].sub_branch.size) {
                            branchId.add(allBranch.parent_branch[i].sub_branch[j].id)
                            val strBranchId = branchId.joinToString()
                        }
                    }
                }
                setIsLoading(false)
                dayCloseViewModel.onGetSubBranchId(branchId.joinToString())
            } catch (e: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(e, false)
            }
        }
    }

    /**
     * Downloads the merchant's day cash in/out rows and stores them through
     * insertMerchantCashDayIO, which then reports the balances. The request runs on the Main
     * dispatcher. When offline, nothing is launched and the view gets no callback.
     */
    fun getMerchantCashDayInOut() {
        if (dayCloseViewModel.isInternetAvailable()) {
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val merchantDayCashIOResponse = networkService.requestToGetMerchantCashDayIoAsync()
                    setIsLoading(false)
                    when (merchantDayCashIOResponse.status) {
                        true -> {
                            // Storing happens in a separate IO coroutine, so this coroutine
                            // finishes without waiting for the rows to be written.
                            insertMerchantCashDayIO(merchantDayCashIOResponse.data)
                        }
                        false -> dayCloseViewModel.onFailed(merchantDayCashIOResponse.message, merchantDayCashIOResponse.error)
                    }
                } catch (e: Throwable) {
                    setIsLoading(false)
                    dayCloseViewModel.onHandleException(e, false)
                }
            }
        }
    }

    private fun insertMerchantCashDayIO(cashIO: ArrayList<MerchantDayCashIO>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Any positive result from the insert triggers onGetUpdatedBal with the received
                // rows and a balance of 0.0f; for zero or less, only the loading state is cleared.
                val dayCashIo = dbHelper.insertMerchantCashDayIO(cashIO)
                when {
                    // The balance callback fires when every row was stored (the insert returns 1).
                    dayCashIo > 0 -> {
                        dayCloseViewModel.onGetUpdatedBal(cashIO, 0.0f)
                    }
                }
                setIsLoading(false)
            } catch (e: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(e, false)
            }
        }
    }

    fun getCashBookDraftFromDB(userId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The draft rows of the given user are read with the status text and the two
                // numbers as passed. The cast to ArrayList throws ClassCastException when the
                // helper returns another List implementation, and the catch below reports it.
                val draftCashBook: ArrayList<Gullak> = dbHelper.getDraftGullak("draft", userId, 50, 0) as ArrayList<Gullak>
                setIsLoading(false)
                dayCloseViewModel.onGetDataFromDB(draftCashBook)
            } catch (e: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(e, false)
            }
        }
    }

    fun getOpeningClosingBalanceForDraftMonthYear(userId: Int, yearMonth: String, merchantId: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // merchantId.toInt() throws NumberFormatException for non-numeric text, which
                // lands in the catch. Both reads use the same user, merchant and yearMonth, and
                // the view receives each result through toString.
                val openingBalance = dbHelper.getOpeningRowClose(userId, merchantId.toInt(), yearMonth)
                val closingBalance = dbHelper.getClosingRowClose(userId, merchantId.toInt(), yearMonth)
                dayCloseViewModel.onGetOpeningClosingDraft(openingBalance.toString(), closingBalance.toString())
            } catch (e: Throwable) {
                dayCloseViewModel.onHandleException(e, false)
            }
        }
    }

    fun getCashBookFromDB(userId: Int, startCashBookCount: Int) {
        // Loading is switched on in the calling thread before the coroutine starts; the IO
        // coroutine switches it off again on both success and failure.
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val gullakData: List<CashBook> = dbHelper.getCashBook(userId)
                setIsLoading(false)
                // This cast needs the returned List to be an ArrayList at runtime; otherwise
                // ClassCastException goes to the catch.
                dayCloseViewModel.onGetCashBookFromDB(gullakData as ArrayList<CashBook>)
                setIsLoading(false)
            } catch (e: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(e, false)
            }
        }
    }

    /**
     * Asks the server to delete the draft data for the open date, then removes the local drafts
     * and reverses their balance effects through deleteDraftDataFromDB. When offline, nothing is
     * launched and no callback is made.
     */
    fun deleteDraftData(
        parentMerchantId: Int,
        merchantId: Int,
        isParentSub: String,
        dayBookDate: String,
        dayOpenCloseList: ArrayList<DayOfMonth>,
        closedDate: String,
        closeMonth: Int,
        gullak: ArrayList<Gullak>
    ) {
        if (dayCloseViewModel.isInternetAvailable()) {
            setIsLoading(true)
            // The three values go out as text/plain request parts, with merchantId sent as its
            // decimal string.
            val merchantIdData = merchantId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val isParent = isParentSub.toRequestBody("text/plain".toMediaTypeOrNull())
            val dayOpenDate = dayBookDate.toRequestBody("text/plain".toMediaTypeOrNull())
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response = networkService.requestToDeleteOpenDateDraftDataAsync(merchantIdData, dayOpenDate, isParent)
                    setIsLoading(false)
                    // Both outcomes of the server reply lead to the same local delete; only a
                    // thrown exception, such as a network failure, skips it and goes to
                    // onHandleException. The local step takes the date before the branch flag, the
                    // reverse of this method's parameter order.
                    if (response.status) {
                        deleteDraftDataFromDB(
                            parentMerchantId,
                            merchantId,
                            dayBookDate,
                            isParentSub,
                            gullak,
                            dayOpenCloseList,
                            closedDate,
                            closeMonth
                        )
                    } else {
                        deleteDraftDataFromDB(
                            parentMerchantId,
                            merchantId,
                            dayBookDate,
                            isParentSub,
                            gullak,
                            dayOpenCloseList,
                            closedDate,
                            closeMonth
                        )
                    }
                } catch (e: Throwable) {
                    setIsLoading(false)
                    dayCloseViewModel.onHandleException(e, false)
                }
            }
        }
    }

    @Suppress("Duplicates")
    private fun deleteDraftDataFromDB(
        dbParentMerchantId: Int,
        merchantId: Int,
        dayClosedDate: String,
        isParentSub: String,
        gullakList: ArrayList<Gullak>,
        dbDayOpenCLoseDates: ArrayList<DayOfMonth>,
        closedDate: String,
        closeMonth: Int
    ) {
        // The parse below uses a local dd-MM-yyyy format. It runs before any coroutine starts, so
        // a ParseException here propagates to the caller; when called from deleteDraftData, that
        // caller is its Main coroutine, whose catch reports it.
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val cal = GregorianCalendar()
        cal.time = sdf.parse(dayClosedDate)
        cal.time

        // Splitting on '-' gives day, month and year parts, so a closing date in month 04 yields
        // the year digits followed by 04. That dateClose value is passed to the closing-balance
        // updates below.
        val parts = dayClosedDate.split("-")
        // Year followed by month, taken from a dd-MM-yyyy date
        var dateClose = parts[2] + parts[1]
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                setIsLoading(false)
                // Removes the session user's draft rows for dayClosedDate; the returned count is
                // logged and later decides whether the view hears of success.
                val deletedRow = dbHelper.deleteDraftData(PiggycoinApplication.appComponent().sessionManager().userId, dayClosedDate)
                Log.i("deletedraft", "" + deletedRow)

                // For "1" the balances are adjusted on merchantId, and for "2" on
                // dbParentMerchantId; any other flag deletes the drafts without touching balances.
                // In each branch, the four listed slugs go through the expense variants of the
                // helper calls and every other slug through the plain ones, once per entry of
                // gullakList.
                if (isParentSub == "1") {
                    interRuptComp@ for (i in gullakList) {
                        if (i.slug == "Ctfr-MM" || i.slug == "CexpPV" || i.slug == "CexpWB" || i.slug == "CDB") {
                            // Each draft's amount is deducted from the running balance first, then
                            // the month's closing balance is updated with the same amount
                            // converted to Float.
                            dbHelper.deductDraftBalanceExpense(merchantId, PiggycoinApplication.appComponent().sessionManager().userId, i.amount)
                            dbHelper.updateClosingBalDraftDeleteExpense(
                                PiggycoinApplication.appComponent().sessionManager().userId,
                                merchantId,
                                i.amount.toFloat(),
                                dateClose
                            )
                        } else {
                            dbHelper.deductDraftBalance(merchantId, PiggycoinApplication.appComponent().sessionManager().userId, i.amount)
                            dbHelper.updateClosingBalDraftDelete(PiggycoinApplication.appComponent().sessionManager().userId, merchantId, i.amount.toFloat(), dateClose)
                        }
                    }
                } else if (isParentSub == "2") {
                    interRuptComp@ for (i in gullakList) {
                        if (i.slug == "Ctfr-MM" || i.slug == "CexpPV" || i.slug == "CexpWB" || i.slug == "CDB") {
                            dbHelper.deductDraftBalanceExpense(
                                dbParentMerchantId,
                                PiggycoinApplication.appComponent().sessionManager().userId,
                                i.amount
                            )
                            dbHelper.deductSubBranchBalanceDraftExpense(
                                dbParentMerchantId,
                                PiggycoinApplication.appComponent().sessionManager().userId,
                                i.amount
                            )
                        } else {
                            dbHelper.deductSubBranchBalanceDraft(dbParentMerchantId, PiggycoinApplication.appComponent().sessionManager().userId, i.amount)
                            dbHelper.updateClosingBalDraftDelete(PiggycoinApplication.appComponent().sessionManager().userId, dbParentMerchantId, i.amount.toFloat(), dateClose)
                        }
                    }
                }
                // The balance adjustments above run whatever the delete count. The view is told of
                // success only when at least one draft row was removed; a count of zero ends
                // without a callback.
                if (deletedRow > 0) {
                    dayCloseViewModel.onSuccessDraftDelete(dbDayOpenCLoseDates, closedDate, closeMonth)
                }
            } catch (e: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(e, false)
            }
        }
    }

    /**
     * Loads the transaction rows of one user, date and merchant and hands them to the view; the
     * date is logged and then passed to the query as given.
     */
    fun getCashBookDatewiseFromDB(userId: Int, startCashBookCount: Int, closeDate: String, merchantId: Int) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                Log.i("closeDate", "" + closeDate)
                val datewiseList = dbHelper.getTransactionData(userId, closeDate, merchantId) as ArrayList<Gullak>
                setIsLoading(false)
                dayCloseViewModel.onGetCashBookDateWiseDataFromDB(datewiseList)
                setIsLoading(false)
            } catch (e: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(e, false)
            }
        }
    }

    /**
     * Online, loading is handed to DayCloseViewModelGetMerchantCashInOut. Offline, the stored day open/close
     * records for the merchant are used instead.
     */
    fun getMerchantCashInOut(merchantId: Int) {
        if (dayCloseViewModel.isInternetAvailable()) {
            GlobalScope.launch(Dispatchers.IO) {
                // Runs DayCloseViewModelGetMerchantCashInOut, built with this instance, inside an
                // IO coroutine; no try block wraps the call at this level.
                DayCloseViewModelGetMerchantCashInOut(this@DayCloseViewModel).invokeSuspend()
            }
        } else {
            getDayBookFromDB(merchantId)
        }
    }

    /**
     * Offline path: reads the merchant's stored day open/close rows and passes the view an
     * ArrayList copy of them.
     */
    private fun getDayBookFromDB(merchantId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                setIsLoading(true)
                val list = dbHelper.getDayOpenCloseByMerchant(merchantId)
                setIsLoading(false)
                dayCloseViewModel.onGetMerchantCashIO(ArrayList(list))
            } catch (e: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(e, false)
            }
        }
    }

//=============================Close Day Book==================================


    fun requestToCloseDayBook(
        userId: Int,
        merchantId: Int,
        dayBookDate: String,
        dateCloseCashbook: JSONArray,
        dayOpenCloseList: ArrayList<DayOfMonth>,
        open_date_day_book: String,
        isOpeningBalance: Int,
        isParentSub: String,
        closeParentSubId: String
    ) {

        if (dayCloseViewModel.isInternetAvailable()) {


            // Unlike deleteDraftDataFromDB, this expects open_date_day_book with the year first:
            // parts 0 and 1 are joined, so a value in month 04 gives the year digits followed by
            // 04. A value with fewer than two dash-separated parts throws
            // IndexOutOfBoundsException here, outside any try block.
            val split_open_date = open_date_day_book.split("-")
            val year_month = split_open_date[0] + split_open_date[1]
            // Drops leading zeros of the second part, so "04" becomes "4" and "10" stays "10".
            val FY_month = split_open_date[1].trimStart('0')

            // sDate is converted through Utils.sdf3 and Utils.sdf2 before the fiscal year lookup.
            // This parse also runs outside the coroutine, so a ParseException reaches the caller
            // instead of onHandleException.
            val sDate =
                Utils.sdf2.format(Utils.sdf3.parse(open_date_day_book))
            //mapping accounting date to fiscal year
            val fiscalYear = Utils.getFiscalYearFromNew(sDate)

            //close day request
            val rdate_close_cashbook: RequestBody = dateCloseCashbook.toString().toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )

            val rmerchant_id: RequestBody = merchantId.toString().toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )

            val rday_book_date: RequestBody = dayBookDate.toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )
            val ropen_date_day_book: RequestBody = open_date_day_book.toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )
            val ris_opening_balance: RequestBody = isOpeningBalance.toString().toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )
            val rIsParentSub: RequestBody = isParentSub.toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )

            val rCloseParentSubId: RequestBody = closeParentSubId.toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )


            job = GlobalScope.launch(Dispatchers.Main) {
                try {

                    // The seven parts are passed in this order: merchant, day book date,
                    // close-cashbook array, open date, opening-balance flag, parent/sub flag and
                    // parent/sub id.
                    val response = networkService.requestToCloseDayBook(
                        rmerchant_id,
                        rday_book_date,
                        rdate_close_cashbook,
                        ropen_date_day_book,
                        ris_opening_balance,
                        rIsParentSub,
                        rCloseParentSubId
                    )

                    if (response.status) {
                        // These two local updates each launch their own IO coroutine and are not
                        // awaited, so onCloseDayBook below can run before the open/close days and
                        // the last open date are stored.
                        updateOpenCloseDay(userId, merchantId, dayOpenCloseList, year_month)
                        updateLastOpenDate(
                            userId, merchantId, open_date_day_book, dayBookDate
                        ) //update last open date in room db
                        Log.i("opendate", "" + open_date_day_book)

                        //close day book and open next day
                        val list: ArrayList<OpenNextDay> = response.data
                        dayCloseViewModel.onCloseDayBook(list, open_date_day_book)


                        // Only the first returned row's balances and day total are stored, for the
                        // merchant passed in, with day_close set to 1. An empty data list throws
                        // IndexOutOfBoundsException here after the view has already received
                        // onCloseDayBook, and the catch reports it.
                        insertCloseDateWithOpenClosDayBalance(
                            userId,
                            merchantId,
                            open_date_day_book,
                            list[0].opening_net_balance, list[0].closing_net_balance,
                            list[0].opening_draft_balance, list[0].closing_draft_balance,
                            year_month, fiscalYear, FY_month, 1,
                            list[0].day_total.toString()
                        )
                    } else {
                        //insert zero balances for each returned branch
                        val list: ArrayList<OpenNextDay> = response.data
                        // On failure, each returned branch gets a close row for the open date with
                        // all four balances at zero and a day total of "0". The view then receives
                        // the message, the error and the same list.
                        for (ls: OpenNextDay in list) {
                            insertCloseDateWithOpenClosDayBalance(
                                userId, ls.id, open_date_day_book,
                                0f, 0f, 0f, 0f, year_month, fiscalYear, FY_month, 1,
                                "0"
                            )
                        }
                        dayCloseViewModel.onFailedCloseDayBook(
                            response.message,
                            response.error,
                            response.data
                        )
                    }

                } catch (e: Throwable) {
                    setIsLoading(false)
                    dayCloseViewModel.onHandleException(e, false)
                }
            }
        }

    }

    /**
     * Stores the open date and last close date for a user and merchant: an existing stored value
     * leads to an update, and otherwise a new row is inserted.
     */
    fun updateLastOpenDate(userId: Int, merchantId: Int, openDate: String, lastCloseDate: String) {

        job = GlobalScope.launch(Dispatchers.IO) {
            try {
                val count: String = dbHelper.getLastOpenDate(userId, merchantId)
                // TextUtils.isEmpty is true for both null and "", so either one leads to the
                // insert branch.
                if (!TextUtils.isEmpty(count)) {
                    dbHelper.updateLastOpenDate(userId, merchantId, openDate, lastCloseDate)
                } else {

                    val lastDateBranch = LastOpenDateBranch()//room entity object
                    lastDateBranch.userId = userId
                    lastDateBranch.merchant_id = merchantId
                    lastDateBranch.openDate = openDate
                    // A newly inserted row uses merchantId as its own parent id.
                    lastDateBranch.parentMerchantId =
                        merchantId
                    lastDateBranch.lastDayClose = lastCloseDate
                    dbHelper.insertLastOpenDate(lastDateBranch)

                }


            } catch (e: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(e, false)
            }
        }
    }

    //===============================================IF DAY CLOSE THEN PUT DATA INTO BALANCE_ENTITY FOR LAST DATE============================
    private fun insertCloseDateWithOpenClosDayBalance(
        user_id: Int,
        merchant_id: Int,
        day_book_date: String,
        openingNetBal: Float,
        closingNetBal: Float,
        openingDraftNetBal: Float,
        closingDraftNetBal: Float,
        year_month: String,
        fiscalYear: String,
        FY_month: String,
        dayClose: Int,
        dayTotal: String
    ) {

        // Builds one MerchantDayCashIO row from the arguments, field by field, and inserts it;
        // every caller in this class passes 1 for dayClose.
        GlobalScope.launch(Dispatchers.IO) {
            try {


                val dateCloseBalance = MerchantDayCashIO()
                dateCloseBalance.userId = user_id
                dateCloseBalance.merchant_id = merchant_id
                dateCloseBalance.day_book_date = day_book_date
                dateCloseBalance.opening_net_balance = openingNetBal
                dateCloseBalance.closing_net_balance = closingNetBal
                dateCloseBalance.opening_draft_net_balance = openingDraftNetBal
                dateCloseBalance.closing_draft_net_balance = closingDraftNetBal
                dateCloseBalance.year_month = year_month
                dateCloseBalance.fiscal_year = fiscalYear
                dateCloseBalance.FY_month = FY_month
                dateCloseBalance.day_close = dayClose
                dateCloseBalance.day_total = dayTotal
                dbHelper.insertDateCloseBalances(dateCloseBalance)

            } catch (e: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(e, false)
            }
        }

    }

    //===============================UPDATE OPEN CLOSE DAY======================================================
    fun updateOpenCloseDay(
        userId: Int, merchantId: Int,
        dayOpenCloseList: ArrayList<DayOfMonth>, yearMonth: String
    ) {
        // The month-level row for yearMonth is updated first and the per-day open/close list
        // second; an exception in the first update skips the second and goes to onHandleException.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                Log.i("yearMonth", "" + yearMonth)
                dbHelper.updateDayCloseDayBookOffline(
                    yearMonth,
                    userId, merchantId, dayOpenCloseList
                )
                dbHelper.updateDayOpenClose(
                    userId, merchantId, dayOpenCloseList
                )

            } catch (e: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(e, false)
            }
        }
    }

    /**
     * Runs three separate reads for the same user, merchant and date. It then sends the day total,
     * the opening value, the closing value and the date back to the view in one callback.
     */
    fun getDayTotal(userId: Int, merchantId: Int, dayBookDate: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val totalCashBookDayOpenCloseData =
                    dbHelper.getMerchantCashDayIODayTotal(userId, merchantId, dayBookDate)
                val openingBalance = dbHelper.getMerchantCashDayIODayOpening(userId, merchantId, dayBookDate)
                val closingBalance = dbHelper.getMerchantCashDayIODayClosing(userId, merchantId, dayBookDate)

                Log.i("onGetBalance1.11", "" + openingBalance)
                Log.i("onGetBalance2.22", "" + closingBalance)
                Log.i("onGetBalance3.33", "" + totalCashBookDayOpenCloseData)


                dayCloseViewModel.onGetDayOpeningClosingTotal(
                    totalCashBookDayOpenCloseData,
                    openingBalance,
                    closingBalance,
                    dayBookDate
                )
            } catch (throwable: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(throwable, false)
            }
        }
    }

    fun getOpeningClosingDayLive(
        userId: Int,
        merchantId: Int,
        dayBookDate: String,
        parentBranch: Int,
        subMerchantId: Int,
        autoSweep: Int
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val totalCashBookDayOpenCloseData =
                    dbHelper.getMerchantCashDayIO(userId, merchantId, dayBookDate)
                dbHelper.getMerchantCashDayIODay(userId, merchantId)
                dbHelper.getMerchantCashDayIOAll()
                var closingBalance = 0.00f

                // The view receives a copy of the rows for this merchant and date, together with a
                // closing balance of 0.00f.
                dayCloseViewModel.onGetBalance(
                    ArrayList(totalCashBookDayOpenCloseData),
                    closingBalance
                )
            } catch (throwable: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(throwable, false)
            }
        }
    }

    fun getOpenDateDraftData(
        parentMerchantId: Int,
        merchantId: Int,
        isParentSub: String,
        date: String,
        dayOpenCloseList: ArrayList<DayOfMonth>,
        closedDate: String,
        closeMonth: Int
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                var arrGullak = ArrayList<Gullak>()
                arrGullak.clear()
                // Reads the session user's open-date drafts, then keeps those dated on or before
                // date; the slug decides which date field is compared.
                val getOpenDateGullakData =
                    dbHelper.getOpenDateGullakData(PiggycoinApplication.appComponent().sessionManager().getUserId())
                Log.i(
                    "draft",
                    "" + dbHelper.getOpenDateGullakData(
                        PiggycoinApplication.appComponent().sessionManager().getUserId()
                    ).size
                )
                // Keep only drafts whose entry date (chosen by slug) is on or before the given date
                for (GullakData in getOpenDateGullakData) {
                    var entryDate = ""
                    if (GullakData.slug == "CrcptG" || GullakData.slug == "CrcptO") {
                        entryDate = GullakData.receipt_date
                    } else if (GullakData.slug == "CDB") {
                        entryDate = GullakData.deposit_date
                    } else if (GullakData.slug == "Ctfr-MM") {
                        entryDate = GullakData.date_of_transfer
                    } else if (GullakData.slug == "CexpPV" || GullakData.slug == "CexpWB") {
                        entryDate = GullakData.expense_date
                    }
                    Log.i("entryDate", "" + entryDate)
                    Log.i("entryDate", "" + date)
                    // The comparison is on strings, so it follows calendar order only when
                    // entryDate and date share a year-first, zero-padded layout. A slug outside
                    // the listed ones leaves entryDate empty, which sorts before any non-empty
                    // date, so such entries are always kept.
                    if (entryDate.compareTo(date) <= 0) {
                        arrGullak.add(GullakData)
                    }
                }
                // Every argument except the filtered list is passed back unchanged, so the view
                // gets back the same context it supplied.
                dayCloseViewModel.onGetOpenDraftData(
                    parentMerchantId,
                    merchantId,
                    isParentSub,
                    arrGullak,
                    dayOpenCloseList,
                    closedDate,
                    closeMonth
                )

            } catch (throwable: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(throwable, false)
            }
        }
    }

    fun getOpenCloseMonthMerchantWise(
        userId: Int,
        parentMerchantId: Int,
        merchantId: Int,
        date: String,
        month: Int
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                var arrayList = ArrayList<DayOfMonth>()
                var arrayListParent = ArrayList<DayOfMonth>()

                arrayList.clear()
                arrayListParent.clear()
                // The same month query runs twice, once for merchantId and once for
                // parentMerchantId, and the date_close_cashbook days of each result are flattened
                // into their own list.
                var getDayOpenCloseByMerchant =
                    dbHelper.getDayOpenCloseByMerchant(userId, merchantId, month)
                var getDayOpenCloseByMerchantParent =
                    dbHelper.getDayOpenCloseByMerchant(userId, parentMerchantId, month)

                for (dayClose in getDayOpenCloseByMerchant) {
                    for (date_close_cashbook in dayClose.date_close_cashbook) {
                        arrayList.add(date_close_cashbook)
                    }
                }
                for (day in arrayList) {
                    if (date == day.dayOfMonth) {
                        day.isClose
                        break
                    }
                }

                for (parentMonth in getDayOpenCloseByMerchantParent) {
                    if (parentMonth.date_close_cashbook.size > 0)
                        for (i in 0 until parentMonth.date_close_cashbook.size) {
                            arrayListParent.add(parentMonth.date_close_cashbook.get(i))
                        }
                }
                for (day in arrayListParent) {
                    if (date == day.dayOfMonth) {
                        day.isClose
                        break
                    }

                }


            } catch (throwable: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(throwable, false)
            }
        }
    }

    fun getMenuFromCashBookItem(userId: Int, subMenuId: Int, orderId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                setIsLoading(true)
                // Searches the stored user's menus for a sub-menu whose sub_menu_id equals
                // subMenuId. It reports the whole sub_menu list of the containing menu, with that
                // menu's id, its master menu and orderId.
                var user = dbHelper.getUser(userId)
                var userMenu = user.menu
                for (menuModel: MenuData in userMenu) {
                    var subMenu = menuModel.sub_menu
                    // A null sub_menu throws NullPointerException here, which goes to the catch.
                    // The break leaves only the inner loop, so a later menu holding the same
                    // sub_menu_id triggers the callback again.
                    for (menuSubModel: SubMenu in subMenu!!) {
                        if (subMenuId == menuSubModel.sub_menu_id) {
                            dayCloseViewModel.onGetMenuFromCashBookItem(
                                menuModel.sub_menu!!,
                                menuModel.id,
                                menuModel.master_menu,
                                orderId
                            )
                            break
                        }
                    }
                }
                setIsLoading(false)
            } catch (throwable: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(throwable, false)
            }
        }
    }

    fun getTotalAmountOfReceiptsCashbook(date: String,
                                         slug: String,
                                         branchId: Int,
                                         isParent: Boolean, arrCashBook: ArrayList<CashBook>) {

        GlobalScope.launch(Dispatchers.IO) {
            // The dd-MM-yyyy input becomes yyyy-MM-dd once here, and that string is passed along
            // the chain, so later steps do not parse again. This chain has no try block, so a
            // failure here is not passed to onHandleException.
            val format = sdf.format(sdfParse.parse(date))

            var myIncomeAmount = 0.00f
            var gullakArray = ArrayList<CashBook>()

            // isParent chooses between the branch query and the sub-branch query for the same
            // date, slug and branchId.
            if (isParent) {
                gullakArray = ArrayList<CashBook>(dbHelper.getGullakByTransactionNBranchIdNonMakerdayBookCashbook(format,slug,branchId,0))
            } else {
                gullakArray = ArrayList<CashBook>(dbHelper.getGullakByTransactionNSubBranchIdNonMakerDayBookCashbook(format,slug,branchId))
            }
            // Credits add to the total, debits subtract from it
            for (gullakAmount in gullakArray) {
                // cr is checked first, so a row with both fields filled counts only its credit.
                // Rows with cr 100 and dr 40 give a total of 60.0.
                if (!TextUtils.isEmpty(gullakAmount.cr)) {
                    myIncomeAmount = myIncomeAmount + gullakAmount.cr.toFloat()
                }
                else if (!TextUtils.isEmpty(gullakAmount.dr)) {
                    myIncomeAmount = myIncomeAmount - gullakAmount.dr.toFloat()
                }
            }
            // The view receives the receipt total and row count first; the expense step launches
            // only after that, as its own coroutine.
            dayCloseViewModel.onGetTotalReceiptAmount(myIncomeAmount, gullakArray.size)

            // Both expense slugs travel to the expense queries as one comma-joined string.
            getTotalAmountOfExpenseCashbook(format, "CexpPV" + "," + "CexpWB", branchId, isParent)

        }


    }

    /**
     * Second cash book step: sums the expense rows for the converted date with the signs reversed
     * from receipts, reports them, then starts the inter-branch step.
     */
    private fun getTotalAmountOfExpenseCashbook(
        currentDate: String,
        slug: String,
        branchId: Int,
        isParent: Boolean
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            val cashBooks: List<CashBook>
            if (isParent) {
                cashBooks =
                    dbHelper.getGullakByTransactionNBranchIdNonMakerdayBookCashbook(
                        currentDate,
                        slug,
                        branchId,
                        0
                    )

            } else {
                cashBooks =
                    dbHelper.getGullakByTransactionNSubBranchIdNonMakerDayBookCashbook(
                        currentDate,
                        slug,
                        branchId
                    )

            }
            var totalAmount = 0f
            // Here debits add and credits subtract, so rows with dr 50 and cr 20 give 30.0.
            for (cashBook in cashBooks) {
                if (!TextUtils.isEmpty(cashBook.cr)) {
                    totalAmount -= cashBook.cr.toFloat()
                } else if (!TextUtils.isEmpty(cashBook.dr)) {
                    totalAmount += cashBook.dr.toFloat()
                }
            }
            dayCloseViewModel.onGetTotalExpenseAmount(
                totalAmount,
                cashBooks.size
            )
            getTotalAmountOfIBCashbook(
                currentDate,
                "Ctfr-IB",
                branchId,
                isParent
            )
        }
    }

    private fun getTotalAmountOfIBCashbook(
        currentDate: String,
        slug: String,
        branchId: Int,
        isParent: Boolean
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            // This query has no parent/sub variant, so isParent is only forwarded to the following
            // steps.
            val cashBooks: List<CashBook> =
                dbHelper.getIBByTransactionNBranchIdNonMakerDayBookCashbook(
                    currentDate,
                    slug,
                    branchId
                )
            var totalIBIn = 0f
            var totalIBOut = 0f
            var totalAmount = 0f

            // A credit counts as money out and a debit as money in. For rows with dr 200 and cr
            // 50, totalIBIn is 200, totalIBOut is 50 and totalAmount is 150.
            for (cashBook in cashBooks) {
                if (!TextUtils.isEmpty(cashBook.cr)) {
                    totalAmount -= cashBook.cr.toFloat()
                    totalIBOut += cashBook.cr.toFloat()
                } else if (!TextUtils.isEmpty(cashBook.dr)) {
                    totalAmount += cashBook.dr.toFloat()
                    totalIBIn += cashBook.dr.toFloat()
                }
            }
            Log.i("totalIBIn", "" + totalIBIn)
            Log.i("totalIBOut", "" + totalIBOut)
            dayCloseViewModel.onGetTotalIBAmount(
                totalAmount,
                cashBooks.size,
                totalIBIn,
                totalIBOut
            )
            // The Ctfr-MM step follows, and the bank deposit step after it ends the chain.
            getTotalAmountOfMMCashbook(currentDate, "Ctfr-MM", branchId, isParent)
        }
    }

    private fun getTotalAmountOfMMCashbook(
        currentDate: String,
        slug: String,
        branchId: Int,
        isParent: Boolean
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            var totalAmount = 0f
            var childrenAmount = 0f
            var submitCount = 0
            var childrenCount = 0
            var pendingCount = 0
            var pendingAmount = 0f
            val cashBooks: List<CashBook> =
                dbHelper.getIBByTransactionNBranchIdNonMakerDayBookCashbook(
                    currentDate,
                    slug,
                    branchId
                )
            // status_slug sorts rows into buckets: submitted subtracts, while cancel-and-return
            // and any other status add, and all three raise submitCount; received and pending keep
            // their own sums and counts. Rows of submitted 100, cancel-and-return 30, received 50
            // and pending 20 give totalAmount -70, childrenAmount 50, submitCount 2, childrenCount
            // 1, pendingCount 1 and pendingAmount 20.
            for (cashBook in cashBooks) {
                if (cashBook.status_slug == "submitted") {
                    totalAmount -= cashBook.amount.toFloat()
                    submitCount++
                } else if (cashBook.status_slug == "cancel-and-return") {
                    totalAmount += cashBook.amount.toFloat()
                    submitCount++
                } else if (cashBook.status_slug == "received") {
                    childrenAmount += cashBook.amount.toFloat()
                    childrenCount++
                } else if (cashBook.status_slug == "pending") {
                    pendingAmount += cashBook.amount.toFloat()
                    pendingCount++
                } else {
                    totalAmount += cashBook.amount.toFloat()
                    submitCount++
                }
            }
            dayCloseViewModel.onGetTotalMMAmount(
                totalAmount,
                childrenAmount,
                submitCount,
                childrenCount,
                pendingCount,
                pendingAmount
            )
            getTotalAmountOfBankDepositCashBook(
                currentDate,
                "CDB",
                branchId,
                isParent
            )
        }
    }

    /**
     * Last cash book step: sums bank deposit rows with debits adding and credits subtracting,
     * reports the total and count, and starts no further step.
     */
    private fun getTotalAmountOfBankDepositCashBook(
        currentDate: String,
        slug: String,
        branchId: Int,
        isParent: Boolean
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            val cashBooks: List<CashBook>
            if (isParent) {
                cashBooks =
                    dbHelper.getGullakByTransactionNBranchIdNonMakerdayBookCashbook(
                        currentDate,
                        slug,
                        branchId,
                        0
                    )

            } else {
                cashBooks =
                    dbHelper.getGullakByTransactionNSubBranchIdNonMakerDayBookCashbook(
                        currentDate,
                        slug,
                        branchId
                    )

            }
            var totalAmount = 0f
            for (cashBook in cashBooks) {
                if (!TextUtils.isEmpty(cashBook.cr)) {
                    totalAmount -= cashBook.cr.toFloat()
                } else if (!TextUtils.isEmpty(cashBook.dr)) {
                    totalAmount += cashBook.dr.toFloat()
                }
            }
            dayCloseViewModel.onGetTotalBankDepositAmount(
                totalAmount,
                cashBooks.size
            )
        }
    }

    /**
     * Start of the gullak-based chain: totals the receipts for the date, then launches the
     * expense, inter-branch, Ctfr-MM and bank deposit steps in turn, each reporting before it
     * starts the next.
     */
    fun getTotalAmountOfReceipts(
        date: String,
        slug: String,
        branchId: Int,
        isParent: Boolean
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            val dayBooks: List<Gullak>
            // A date that is not in dd-MM-yyyy form makes parse throw here, and no callback is
            // reached.
            val currentDate = sdf.format(sdfParse.parse(date))
            if (isParent) {
                dayBooks = dbHelper.getGullakByTransactionNBranchIdNonMakerdayBook(
                    currentDate,
                    slug,
                    branchId,
                    0
                )
            } else {
                dayBooks = dbHelper.getGullakByTransactionNSubBranchIdNonMakerDayBook(
                    currentDate,
                    slug,
                    branchId
                )
            }

            var totalAmount = 0f
            // cashinout "in" adds and "out" subtracts; an empty or null value counts as an
            // addition, while any other non-empty value is skipped but still counted in
            // dayBooks.size. Rows of in 100, out 30 and 20 with no direction give 90.0.
            for (gullak in dayBooks) {
                if (!TextUtils.isEmpty(gullak.cashinout)) {
                    if (gullak.cashinout == "in") {
                        totalAmount += gullak.amount.toFloat()
                    }
                    if (gullak.cashinout == "out") {
                        totalAmount -= gullak.amount.toFloat()
                    }
                } else {
                    totalAmount += gullak.amount.toFloat()
                }
            }

            dayCloseViewModel.onGetTotalReceiptAmount(
                totalAmount,
                dayBooks.size
            )
            // The converted yyyy-MM-dd date is passed on, so the later steps query with the same
            // string.
            getTotalAmountOfExpense(
                currentDate,
                "CexpPV," + "CexpWB",
                branchId,
                isParent
            )
        }
    }

    private fun getTotalAmountOfExpense(
        currentDate: String,
        slug: String,
        branchId: Int,
        isParent: Boolean
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            val dayBooks: List<Gullak>
            if (isParent) {
                dayBooks = dbHelper.getGullakByTransactionNBranchIdNonMakerdayBook(
                    currentDate,
                    slug,
                    branchId,
                    0
                )

            } else {
                dayBooks = dbHelper.getGullakByTransactionNSubBranchIdNonMakerDayBook(
                    currentDate,
                    slug,
                    branchId
                )

            }

            var totalAmount = 0f
            // Expenses follow the same direction rule as receipts here, unlike the cash book
            // variant, where debits add.
            for (gullak in dayBooks) {
                if (!TextUtils.isEmpty(gullak.cashinout)) {
                    if (gullak.cashinout == "in") {
                        totalAmount += gullak.amount.toFloat()
                    }
                    if (gullak.cashinout == "out") {
                        totalAmount -= gullak.amount.toFloat()
                    }
                } else {
                    totalAmount += gullak.amount.toFloat()
                }
            }

            dayCloseViewModel.onGetTotalExpenseAmount(
                totalAmount,
                dayBooks.size
            )
            getTotalAmountOfIB(
                currentDate,
                "Ctfr-IB",
                branchId,
                isParent
            )
        }
    }

    private fun getTotalAmountOfIB(
        date: String,
        transactionTypeSlug: String,
        merchantId: Int,
        isParent: Boolean
    ) {
        GlobalScope.launch(Dispatchers.IO) {

            val arrGullak =
                dbHelper.getIBByTransactionNBranchIdNonMakerDayBook(
                    date,
                    transactionTypeSlug,
                    merchantId
                )

            var totalInAmt = 0.0f
            var debitAmt = 0.0f
            var creditAmt = 0.0f

            // "in" adds to the total and to creditAmt, "out" subtracts from the total and adds to
            // debitAmt, and any other non-empty value adds only to the total. Rows with no
            // direction change nothing but are still counted. For in 300 and out 100, the view
            // gets a total of 200, credit 300 and debit 100.
            for (gullak in arrGullak) {

                if (!TextUtils.isEmpty(gullak.cashinout)) {

                    if (gullak.cashinout == "in") {
                        totalInAmt += gullak.amount.toFloat()
                        creditAmt += gullak.amount.toFloat()
                    } else if (gullak.cashinout == "out") {
                        totalInAmt -= gullak.amount.toFloat()
                        debitAmt += gullak.amount.toFloat()
                    } else {
                        totalInAmt += gullak.amount.toFloat()
                    }

                }
            }

            // creditAmt and debitAmt take the positions that the cash book step fills with
            // totalIBIn and totalIBOut.
            dayCloseViewModel.onGetTotalIBAmount(
                totalInAmt,
                arrGullak.size,
                creditAmt,
                debitAmt
            )
            // the mutual money totals follow the inter-branch totals
            getTotalAmountOfMM(date, "Ctfr-MM", merchantId, isParent)


        }
    }

    private fun getTotalAmountOfMM(
        date: String,
        transactionTypeSlug: String,
        merchantId: Int,
        isParent: Boolean
    ) {
        GlobalScope.launch(Dispatchers.IO) {

            val arrGullak =
                dbHelper.getIBByTransactionNBranchIdNonMakerDayBook(
                    date,
                    transactionTypeSlug,
                    merchantId
                )

            var openingBalanceSentMoney = 0.0f
            var openingBalanceReceivedMoney = 0.0f
            var openingBalanceChequeIssue = 0

            var totalPendingMM = 0.0f

            var totalNumberOfReceivedMM = 0
            var totalNumberOfPendingMM = 0

            // Rows with a direction adjust openingBalanceSentMoney without being counted. Rows
            // without one go by status: submitted subtracts, cancel-and-return and other statuses
            // add, and those three raise openingBalanceChequeIssue; received and pending skip that
            // counter through continue and keep their own sums and counts. For undirected rows of
            // submitted 100 and received 40, sent money is -100, received is 40, and both counts
            // are 1.
            for (gullak in arrGullak) {

                if (!TextUtils.isEmpty(gullak.cashinout)) {

                    if (gullak.cashinout == "in") {
                        openingBalanceSentMoney += gullak.amount.toFloat()
                    }

                    if (gullak.cashinout == "out") {
                        openingBalanceSentMoney -= gullak.amount.toFloat()
                    }

                } else {

                    if (gullak.status_slug == "submitted") {

                        openingBalanceSentMoney -= gullak.amount.toFloat()

                    } else if (gullak.status_slug == "cancel-and-return") {
                        openingBalanceSentMoney += gullak.amount.toFloat()

                    } else if (gullak.status_slug == "received") {

                        openingBalanceReceivedMoney += gullak.amount.toFloat()

                        totalNumberOfReceivedMM += 1
                        continue

                    } else if (gullak.status_slug == "pending") {

                        totalPendingMM += gullak.amount.toFloat()
                        totalNumberOfPendingMM += 1
                        continue

                    } else {
                        openingBalanceSentMoney += gullak.amount.toFloat()
                    }

                    ++openingBalanceChequeIssue
                }

            }


            dayCloseViewModel.onGetTotalMMAmount(
                openingBalanceSentMoney,
                openingBalanceReceivedMoney,
                openingBalanceChequeIssue,
                totalNumberOfReceivedMM,
                totalNumberOfPendingMM,
                totalPendingMM
            )

            // Bank deposit is the final step of the gullak chain.
            getTotalAmountOfBankDeposit(date, "CDB", merchantId, isParent)

        }

    }

    private fun getTotalAmountOfBankDeposit(
        date: String,
        transactionTypeSlug: String,
        merchantId: Int,
        isParent: Boolean
    ) {
        GlobalScope.launch(Dispatchers.IO) {

            val arrCashBook = if (isParent) dbHelper.getGullakByTransactionNBranchIdNonMakerdayBook(
                date,
                transactionTypeSlug,
                merchantId,
                0
            ) else {
                dbHelper.getGullakByTransactionNSubBranchIdNonMakerDayBook(
                    date,
                    transactionTypeSlug,
                    merchantId
                )

            }

            var bankDepositAmount = 0.0f

            // Same direction rule as the receipts step: in adds, out subtracts, and an empty
            // direction adds.
            for (cashBook in arrCashBook) {

                if (!TextUtils.isEmpty(cashBook.cashinout)) {

                    if (cashBook.cashinout == "in") {
                        bankDepositAmount += cashBook.amount.toFloat()
                    }

                    if (cashBook.cashinout == "out") {
                        bankDepositAmount -= cashBook.amount.toFloat()
                    }

                } else {
                    bankDepositAmount += cashBook.amount.toFloat()
                }
            }

            dayCloseViewModel.onGetTotalBankDepositAmount(
                bankDepositAmount,
                arrCashBook.size
            )
        }

    }

    fun getMerchantCashInOutForSync(merchantId: Int, userId: Int) {
        if (dayCloseViewModel.isInternetAvailable()) {
            GlobalScope.launch(Dispatchers.IO) {
                // Online only: the work runs in DayCloseViewModelGetMerchantCashInOutForSync,
                // built with this instance, the merchant and the user. When offline, nothing is
                // launched.
                DayCloseViewModelGetMerchantCashInOutForSync(this@DayCloseViewModel, merchantId, userId).invokeSuspend()
            }
        }
    }

    /**
     * Totals the draft entries per category in one pass and reports all of them in a single
     * onGetTotalReceiptAmountDraft call, whose last two arguments are always 0.0f and 0.
     */
    fun getTotalAmountOfReceiptsDraft(
        arrGullak: ArrayList<Gullak>,
        arrCashBook: ArrayList<CashBook>
    ) {

        GlobalScope.launch(Dispatchers.IO) {

            var receivedMoneyAmt = 0.0f
            var receivedMoneyAmtCount = 0

            var sentMoneyAmount = 0.0f
            var sentMoneyAmountCount = 0

            var receivedMMAmount = 0.0f
            var receivedMMAmountCount = 0

            var bankDepositAmount = 0.0f
            var bankDepositAmountCount = 0

            var ExpensePVAmount = 0.0f
            var ExpensePVAmountCount = 0

            var ibAmount = 0.0f
            var ibOutAmount = 0.0f
            var ibInAmount = 0.0f
            var ibInAmtCount = 0

            val gullakList = arrayListOf<Gullak>()

            gullakList.clear()

            // gullak entries take precedence; the cash book is only used when there are none
            if (arrGullak.size > 0) {
                gullakList.addAll(arrGullak)

                for (gullak in gullakList) {

                    // Receipts add their credit, and expenses and bank deposits add their debit,
                    // with an empty value counting as zero; slugs outside the listed ones are
                    // ignored.
                    if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO") {
                        receivedMoneyAmt += if (!TextUtils.isEmpty(gullak.cr)) gullak.cr.toFloat() else 0.0f
                        receivedMoneyAmtCount++
                    } else if (gullak.slug == "Ctfr-IB") {

                        // Inter-branch rows: "in" adds the credit to ibInAmount and ibAmount,
                        // "out" subtracts the debit from ibAmount and adds it to ibOutAmount, and
                        // no direction adds the credit to ibAmount. Every such row raises
                        // ibInAmtCount. For in 500 and out 200, ibAmount is 300, ibInAmount 500,
                        // ibOutAmount 200 and the count 2.
                        if (!TextUtils.isEmpty(gullak.cashinout)) {
                            if (gullak.cashinout == "in") {
                                ibInAmount += if (!TextUtils.isEmpty(gullak.cr)) gullak.cr.toFloat() else 0.0f
                                ibAmount += if (!TextUtils.isEmpty(gullak.cr)) gullak.cr.toFloat() else 0.0f
                            } else if (gullak.cashinout == "out") {
                                ibAmount -= if (!TextUtils.isEmpty(gullak.dr)) gullak.dr.toFloat() else 0.0f
                                ibOutAmount += if (!TextUtils.isEmpty(gullak.dr)) gullak.dr.toFloat() else 0.0f
                            }
                        } else {
                            ibAmount += if (!TextUtils.isEmpty(gullak.cr)) gullak.cr.toFloat() else 0.0f
                        }
                        ibInAmtCount++
                    } else if (gullak.slug == "Ctfr-MM") {

                        // Unlike getTotalAmountOfMM, every sent status here adds to
                        // sentMoneyAmount. Received rows go to their own sum and count, and
                        // rejected rows are left out of every total and count.
                        if (gullak.status_slug == "submitted") {

                            sentMoneyAmount += gullak.amount.toFloat()
                            sentMoneyAmountCount++

                        } else if (gullak.status_slug == "cancel-and-return") {

                            sentMoneyAmount += gullak.amount.toFloat()
                            sentMoneyAmountCount++

                        } else if (gullak.status_slug == "received") {

                            receivedMMAmount += gullak.amount.toFloat()
                            receivedMMAmountCount++
                            continue

                        } else if (gullak.status_slug == "rejected") {
                            continue
                        } else {

                            sentMoneyAmount += gullak.amount.toFloat()
                            sentMoneyAmountCount++
                        }


                    } else if (gullak.slug == "CDB") {

                        bankDepositAmount += if (!TextUtils.isEmpty(gullak.dr)) gullak.dr.toFloat() else 0.0f
                        bankDepositAmountCount++

                    } else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB") {

                        ExpensePVAmount += if (!TextUtils.isEmpty(gullak.dr)) gullak.dr.toFloat() else 0.0f
                        ExpensePVAmountCount++
                    }

                }

            } else if (arrCashBook.size > 0) {

                // Used only when arrGullak is empty; the same rules apply, keyed on
                // transaction_type_slug instead of slug.
                for (cashBook in arrCashBook) {

                    if (cashBook.transaction_type_slug == "CrcptG" || cashBook.transaction_type_slug == "CrcptO") {
                        receivedMoneyAmt += if (!TextUtils.isEmpty(cashBook.cr)) cashBook.cr.toFloat() else 0.0f
                        receivedMoneyAmtCount++
                    } else if (cashBook.transaction_type_slug == "Ctfr-IB") {

                        if (!TextUtils.isEmpty(cashBook.cashinout)) {
                            if (cashBook.cashinout == "in") {
                                ibInAmount += if (!TextUtils.isEmpty(cashBook.cr)) cashBook.cr.toFloat() else 0.0f
                                ibAmount += if (!TextUtils.isEmpty(cashBook.cr)) cashBook.cr.toFloat() else 0.0f
                            } else if (cashBook.cashinout == "out") {
                                ibAmount -= if (!TextUtils.isEmpty(cashBook.dr)) cashBook.dr.toFloat() else 0.0f
                                ibOutAmount += if (!TextUtils.isEmpty(cashBook.dr)) cashBook.dr.toFloat() else 0.0f
                            }
                        } else {
                            ibAmount += if (!TextUtils.isEmpty(cashBook.cr)) cashBook.cr.toFloat() else 0.0f
                        }
                        ibInAmtCount++
                    } else if (cashBook.transaction_type_slug == "Ctfr-MM") {

                        if (cashBook.status_slug == "submitted") {

                            sentMoneyAmount += cashBook.amount.toFloat()
                            sentMoneyAmountCount++

                        } else if (cashBook.status_slug == "cancel-and-return") {

                            sentMoneyAmount += cashBook.amount.toFloat()
                            sentMoneyAmountCount++

                        } else if (cashBook.status_slug == "received") {

                            receivedMMAmount += cashBook.amount.toFloat()
                            receivedMMAmountCount++
                            continue

                        } else if (cashBook.status_slug == "rejected") {
                            continue
                        } else {

                            sentMoneyAmount += cashBook.amount.toFloat()
                            sentMoneyAmountCount++
                        }


                    } else if (cashBook.transaction_type_slug == "CDB") {

                        bankDepositAmount += if (!TextUtils.isEmpty(cashBook.dr)) cashBook.dr.toFloat() else 0.0f
                        bankDepositAmountCount++

                    } else if (cashBook.transaction_type_slug == "CexpPV" || cashBook.transaction_type_slug == "CexpWB") {

                        ExpensePVAmount += if (!TextUtils.isEmpty(cashBook.dr)) cashBook.dr.toFloat() else 0.0f
                        ExpensePVAmountCount++
                    }

                }

            }

            dayCloseViewModel.onGetTotalReceiptAmountDraft(
                receivedMoneyAmt,
                receivedMoneyAmtCount,

                ibAmount,
                ibInAmtCount,

                sentMoneyAmount,
                sentMoneyAmountCount,

                receivedMMAmount,
                receivedMMAmountCount,

                bankDepositAmount,
                bankDepositAmountCount,

                ExpensePVAmount,
                ExpensePVAmountCount,

                ibInAmount,
                ibOutAmount,

                0.0f,
                0

            )

        }
    }

    /**
     * Starts a full resync: shows the progress bar and a wait message, then downloads the cash
     * book. Through insertCashbookInDBForSync and getMerchantCashDayInOutForSync it replaces the
     * local rows and ends with onGetSync.
     */
    fun getCashBookForSync(merchantId: Int, userId: Int){

        setIsLoadingProgressbar(true)

        mutableData.postValue("Please wait...")
        job = GlobalScope.launch(Dispatchers.Main) {

            try {
                val data = networkService.requestToGetCashBook(merchantId.toString(),0)
                setIsLoading(false)
                setIsLoadingProgressbar(false)
                // A false status shows the server message and stops the sync before any local row
                // is changed.
                if (data.status) {
                    insertCashbookInDBForSync(data.data, merchantId, userId)
                } else {
                    dayCloseViewModel.showMsg(data.message)
                }

            } catch (e: Throwable) {
                setIsLoading(false)
                setIsLoadingProgressbar(false)
                dayCloseViewModel.onHandleException(e, false)
            }
        }

    }

    private fun insertCashbookInDBForSync(arrCashBook: ArrayList<CashBook>,parentMerchantId: Int, userId: Int){
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // All stored cash book rows are deleted before the download is inserted, so the
                // inserted rows are the only ones this sync leaves. An exception in either call
                // stops the sync before the cash in/out step.
                dbHelper.deleteCashBook()
                dbHelper.insertCashbook(userId,arrCashBook)
                getMerchantCashDayInOutForSync()
            } catch (ex: Throwable) {
                dayCloseViewModel.onHandleException(ex, false)
            }
        }
    }

    private fun getMerchantCashDayInOutForSync(){
        // When offline, the sync ends here without onGetSync or any other callback.
        if (dayCloseViewModel.isInternetAvailable()) {
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response = networkService.requestToGetMerchantCashDayIoAsync()
                    setIsLoading(false)
                    if(response.status){
                        insertMerchantCashDayIOForSync(response.data)
                    }else{
                        dayCloseViewModel.onFailed(response.message,response.error)
                    }
                } catch (ex: Throwable) {
                    setIsLoading(false)
                    dayCloseViewModel.onHandleException(ex, false)
                }
            }
        }
    }

    private fun insertMerchantCashDayIOForSync(cashIO: ArrayList<MerchantDayCashIO>){
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Unlike insertMerchantCashDayIO, the insert result is not checked here; onGetSync
                // follows any insert that does not throw.
                dbHelper.insertMerchantCashDayIO(cashIO)
                setIsLoading(false)
                dayCloseViewModel.onGetSync()
            } catch (ex: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(ex, false)
            }
        }
    }

    fun getOpenNeedClarityData(parentMerchantId: Int,merchantId:Int,isParentSub:String,date:String,dayOpenCloseList:ArrayList<DayOfMonth>,closedDate:String,closeMonth:Int){

        GlobalScope.launch(Dispatchers.IO) {
            try {
                var needClarityList = ArrayList<Gullak>()
                // "1" reads the parent query and "2" the sub query, both asking for needs-clarity
                // entries; any other flag sends the view an empty list together with the unchanged
                // context values.
                if(isParentSub == "1"){
                    needClarityList = ArrayList(dbHelper.getOpenDateNeedClarityGullakDataParent(merchantId,"needs-clarity"))
                }else if(isParentSub == "2"){
                    needClarityList = ArrayList(dbHelper.getOpenDateNeedClarityGullakDataSub(merchantId,"needs-clarity"))
                }
                dayCloseViewModel.onGetOpenNeedClarityData(parentMerchantId,merchantId,isParentSub, needClarityList,dayOpenCloseList,closedDate,closeMonth)
            } catch (ex: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(ex, false)
            }
        }
    }

    fun getOpenPendingData(parentMerchantId: Int,merchantId:Int,isParentSub:String,date:String,dayOpenCloseList:ArrayList<DayOfMonth>,closedDate:String,closeMonth:Int){
        GlobalScope.launch(Dispatchers.IO) {
            try {
                var pendingList = ArrayList<Gullak>()
                val gullakList = ArrayList<Gullak>()
                gullakList.clear()
                // Same parent/sub choice as getOpenNeedClarityData, but with status pending. The
                // result is then filtered by entry date as in getOpenDateDraftData, with the same
                // string-comparison precondition.
                if(isParentSub == "1"){
                    pendingList = ArrayList(dbHelper.getOpenDateNeedClarityGullakDataParent(merchantId,"pending"))
                }else if(isParentSub == "2"){
                    pendingList = ArrayList(dbHelper.getOpenDateNeedClarityGullakDataSub(merchantId,"pending"))
                }

                // Keep only entries whose slug-specific date is on or before the given date
                for(data in pendingList){
                    var entryDate = ""
                    if(data.slug == "CrcptG" || data.slug == "CrcptO"){
                        entryDate = data.receipt_date
                    }
                    else if(data.slug == "CDB"){
                        entryDate = data.deposit_date
                    }
                    else if(data.slug == "Ctfr-MM"){
                        entryDate = data.date_of_transfer
                    }else if(data.slug == "CexpPV" || data.slug == "CexpWB"){
                        entryDate = data.expense_date
                    }
                    if(entryDate.compareTo(date) <= 0){
                        gullakList.add(data)
                    }
                }
                dayCloseViewModel.onGetOpenPendingData(parentMerchantId,merchantId,isParentSub, gullakList,dayOpenCloseList,closedDate,closeMonth)
            } catch (ex: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(ex, false)
            }
        }
    }

    // Counts the submitted entries of each day between startDate and date
    fun getOpenSubmittedData(
        parentMerchantId: Int,
        merchantId: Int,
        isParentSub: String,
        date: String,
        dayOpenCloseList: ArrayList<DayOfMonth>,
        closedDate: String,
        closeMonth: Int,
        startDate: String,
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val dayBookGullakBeforeDateList = ArrayList<Gullak>()
                // Reads the submitted entries for merchantId between startDate and date, then
                // keeps only those whose currentDate, parsed as dd-MM-yyyy, falls inside that
                // range, with both ends included.
                val listResult = ArrayList(dbHelper.getOpenDateSubmittedGullakDataParent(merchantId, startDate, date))

                val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

                if (listResult.size > 0) {
                    dayBookGullakBeforeDateList.clear()
                    for (i in listResult.indices) {
                        // Both bounds are parsed again on every pass; a ParseException from any of
                        // the three dates ends the run in the catch.
                        val dateValueOne = simpleDateFormat.parse(startDate)
                        val dateValueTwo = simpleDateFormat.parse(date)
                        val dateValueThree = simpleDateFormat.parse(listResult[i].currentDate)
                        if (dateValueThree >= dateValueOne && dateValueThree <= dateValueTwo) {
                            dayBookGullakBeforeDateList.add(listResult[i])
                        }
                    }
                }

                // Counts the entries for each day of the range and keeps only days with at least
                // one. With three entries on the second day and none on the first, dateList holds
                // just the second day and countList holds 3. The lists stay in the fields, and no
                // view callback follows.
                val datesList = getDaysBetweenDates(simpleDateFormat.parse(startDate), simpleDateFormat.parse(date))
                countList.clear()
                dateList.clear()
                for (a in datesList.indices) {
                    var count = 0
                    for (b in dayBookGullakBeforeDateList.indices) {
                        if (datesList[a] == simpleDateFormat.parse(dayBookGullakBeforeDateList[b].currentDate)) {
                            count++
                        }
                    }
                    if (count != 0) {
                        dateList.add(datesList[a].toString())
                        countList.add(count)
                    }
                }

            } catch (throwable: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(throwable, false)
            }
        }
    }

    // Collects every day from startdate through enddate, both included
    private fun getDaysBetweenDates(startdate: Date, enddate: Date): List<Date> {
        val dates = ArrayList<Date>()
        val calendar = GregorianCalendar()
        calendar.time = startdate
        // calendar.time returns a new Date on each call, so the stored days are separate objects.
        // The first loop stores each day before enddate; the second stores enddate only when the
        // stepping lands exactly on it, which needs both dates to share a time of day. A start
        // after the end gives an empty list, and a start of day 1 with an end of day 3, both at
        // midnight, gives days 1, 2 and 3.
        while (calendar.time.before(enddate)) {
            val result = calendar.time
            dates.add(result)
            calendar.add(Calendar.DATE, 1)
        }
        while (calendar.time == enddate) {
            val result = calendar.time
            dates.add(result)
            calendar.add(Calendar.DATE, 1)
        }
        return dates
    }

    fun getOpenSubmittedDataForSub(
        jsonArray: JSONArray,
        openDateDayBook: String,
        closedDate: String,
        dayOpenCloseList: ArrayList<DayOfMonth>,
        closeDateNew: String,
        startDate: String,
        subBranchId: ArrayList<OpenNextDay>,
        parentMerchantIdForCashBook: String,
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                var listResult = ArrayList<Gullak>()
                // Queries each sub-branch in order and stops at the first one with submitted
                // entries in the startDate to closedDate range. When none has any, or subBranchId
                // is empty, the view gets an empty list.
                for (a in subBranchId.indices) {
                    listResult = ArrayList(dbHelper.getOpenDateSubmittedGullakDataSub(subBranchId[a].id, startDate, closedDate))
                    if (listResult.size > 0) {
                        break
                    }
                }

                // The callback takes closeDateNew first, then the array, the open date, the parent
                // id and the list.
                dayCloseViewModel.onGetOpenSubmittedDataForSub(
                    closeDateNew, jsonArray, openDateDayBook, parentMerchantIdForCashBook, listResult
                )
            } catch (throwable: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(throwable, false)
            }
        }
    }

    /**
     * Downloads the cash book for parentMerchantId on the Main dispatcher and hands the rows, with
     * that id, to the view's checker callback without storing them here.
     */
    fun getCashBookChecker(parentMerchantId: Int, userId: Int, closeDate: String) {
        setIsLoading(true)
        job = GlobalScope.launch(Dispatchers.Main, block = {
            try {
                val response = networkService.requestToGetCashBook(parentMerchantId.toString(), 0)
                if (response.status) {
                    setIsLoading(false)
                    dayCloseViewModel.onGetCashBookForChecker(response.data, parentMerchantId)
                } else {
                    setIsLoading(false)
                    dayCloseViewModel.onFailed(response.message, response.error)
                }
            } catch (error: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(error)
            }
        })
    }

    /**
     * Reads the account head assignment for a slug from the database and passes it to the view
     * from the IO thread.
     */
    fun getAccountHeadAssignmentFromDB(slug: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val accountHeadCrDrData = dbHelper.getAccountHeadAssignmentBySlugDOP(slug)
                setIsLoading(false)
                dayCloseViewModel.onGetAccountHeadAssignmentDOP(accountHeadCrDrData)
            } catch (throwable: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(throwable, false)
            }
        }
    }

    fun getTransactionListing(
        merchantId: Int,
        cbMode: Int
    ) {

        // The branches are checked in order. Online with cbMode 1 launches the listing, and cbMode
        // 0 gives onCBModeFailed whether online or not. Anything else, such as cbMode 1 offline or
        // cbMode 2 online, gives the failure message that Utils.getMsg returns for no_internet.
        if (dayCloseViewModel.isInternetAvailable() && cbMode == 1) {
            setIsLoading(true)
            launchTransactionListing(merchantId)
        } else if (cbMode == 0) {
            dayCloseViewModel.onCBModeFailed()
        } else
            dayCloseViewModel.onFailed(Utils.getMsg("no_internet"))
    }

    internal fun updateTrxSync(gullak: ArrayList<Gullak>) {
        // The entries are copied into a new list before the loop, so later changes to the caller's
        // list do not change which items are sent. When online, one DayCloseViewModelUpdateTrxSync
        // is built and invoked per entry; when offline, nothing happens.
        val list = ArrayList<Gullak>()
        list.clear()
        list.addAll(gullak)
        if (dayCloseViewModel.isInternetAvailable()) {
            for (gullakItem in list) {
                DayCloseViewModelUpdateTrxSync(this, gullakItem)()
            }
        }
    }

    internal fun updateTransactionInDB(gullak: Gullak) {

        GlobalScope.launch(
            Dispatchers.IO, block = {
                try {
                    // Writes the given gullak row back through the helper; it is internal, so code
                    // elsewhere in the module can call it.
                    dbHelper.updateGullakData(gullak)
                    setIsLoading(false)
                } catch (throwable: Throwable) {
                    setIsLoading(false)
                    dayCloseViewModel.onHandleException(throwable, false)
                }

            })
    }

    /**
     * Online only: sends the offline-mode request and reports the server message as a success or a
     * failure.
     */
    fun sendMailCBModeOffline() {
        if (dayCloseViewModel.isInternetAvailable()) {
            setIsLoading(true)
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response = networkService.requestToCBOfflineAsync()
                    if (response.status) {
                        setIsLoading(false)
                        dayCloseViewModel.onSuccess(response.message)
                    } else {
                        setIsLoading(false)
                        dayCloseViewModel.onFailed(response.message, response.error)
                    }
                } catch (throwable: Throwable) {
                    setIsLoading(false)
                    dayCloseViewModel.onHandleException(throwable, false)
                }
            }
        }
    }

    fun getVoucherType(hoId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val response = networkService.requestToGetVoucherTypeWithDopAsync(hoId)
                // insertVoucherType and getVoucherFromDb each launch their own coroutine and are
                // not awaited, so the read can run before the new rows are stored. A false status
                // skips the insert but still reads the vouchers already stored.
                if (response.status) {
                    insertVoucherType(response.data)
                }
                getVoucherFromDb()
            } catch (throwable: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(throwable, false)
            }
        }
    }

    internal fun getVoucherFromDb() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // This cast needs the helper to return an ArrayList at runtime; otherwise
                // ClassCastException goes to the catch.
                val voucherList : ArrayList<VoucherType> = dbHelper.getVoucherType() as ArrayList<VoucherType>
                // Fails into the exception path when no voucher type is stored
                voucherList[0].dop
                setIsLoading(false)
                dayCloseViewModel.onGetVoucherWithDop(voucherList)
            } catch (throwable: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(throwable, false)
            }
        }
    }

    internal fun insertVoucherType(voucherType: ArrayList<VoucherType>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.insertVoucher(voucherType)
                setIsLoading(false)
            } catch (throwable: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(throwable, false)
            }
        }
    }

    fun getFiscalYear(userId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                DayCloseViewModelGetFiscalYear(this@DayCloseViewModel, userId).invokeSuspend()
            } catch (throwable: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(throwable, false)
            }
        }
    }

    internal fun saveFiscalYearToDB(arrFiscalYear: ArrayList<CommonData>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Existing fiscal years are removed before the new ones go in. count reaches
                // arrFiscalYear.size whenever the loop finishes, since a failed insert jumps to
                // the catch. An empty list still gives onGetFiscalYear with an empty list.
                dbHelper.deleteFiscalYear()
                count = 0
                for (commonData in arrFiscalYear) {
                    count++
                    dbHelper.insertFiscalYear(commonData)
                }
                if (count == arrFiscalYear.size) {
                    setIsLoading(false)
                    dayCloseViewModel.onGetFiscalYear(arrFiscalYear)
                }
            } catch (throwable: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(throwable, false)
            }
        }
    }

    fun getFiscalYearFromDB() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The fiscalYear property must be an ArrayList at runtime for this cast; otherwise
                // ClassCastException goes to the catch.
                val commonList : ArrayList<CommonData> =
                    dbHelper.fiscalYear as ArrayList<CommonData>
                setIsLoading(false)
                dayCloseViewModel.onGetFiscalYear(commonList)
            } catch (throwable: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(throwable, false)
            }
        }
    }

    fun setPastDayViewLimits() {
        job = GlobalScope.launch(Dispatchers.IO) {
            try {
                // Reads the HOBranch row for the session user and copies its two past-day settings
                // into the session manager; the view receives no callback on success.
                val merchant: HOBranch = dbHelper.getMerchant(
                    PiggycoinApplication.appComponent().sessionManager().userId
                )
                PiggycoinApplication.appComponent().sessionManager()
                    .setAllowDayLimitHO(merchant.allow_past_day_limit)
                PiggycoinApplication.appComponent().sessionManager()
                    .setAllowDayPastLimitHO(merchant.allow_past_day_after_open_day)
            } catch (throwable: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(throwable, false)
            }
        }
    }
}
