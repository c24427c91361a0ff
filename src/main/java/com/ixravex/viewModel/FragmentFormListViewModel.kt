/*
 * Drives a cash book and transaction list screen by fetching transactions, cash book pages,
 * opening balances and merchant data from NetworkService, storing them through DBHelper and
 * reading them back for the FragmentFormListView callbacks. Nearly every method launches a
 * GlobalScope coroutine, with network calls on Main and database work on IO, and many are chained
 * as delete, fetch, insert, then re-read. Shared state is the last network Job (cancelled by
 * onDestroy), the paging offsets start and startCashBook, the arrOpeningBal list, and the global
 * Utils.count and Utils.insertOpClBalArr month cache. Empty-list visibility, two progress flags
 * and a progress label are exposed for binding. A background pass also totals cash book amounts
 * per transaction type slug.
 */
package com.ixravex.viewModel

import android.text.TextUtils
import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixravex.application.PiggycoinApplication
import com.ixravex.model.AppResponse
import com.ixravex.model.BranchNew
import com.ixravex.model.CommonData
import com.ixravex.model.SubMenu
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.CashBook
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.roomDB.entity.OpeningBalance
import com.ixravex.roomDB.entity.OpeningClosingBranchYearMonth
import com.ixravex.uiView.BaseView
import com.ixravex.uiView.FragmentFormListView
import com.ixravex.utils.Utils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// View model for the form list screen: holds the live data lists, the list
// update and visibility helpers, and the coroutine calls that load fiscal
// years, transactions and gullak data.
// Coroutine-based loaders that read opening and closing balances, gullak entries and menu data
// from the database and pass the results to the fragment view.
/**
 * Cash book work of the form list: deleting and inserting cash book rows, loading cash book
 * and draft lists from the database, and recalculating running balances.
 *
 * Loads form-list data from the database and the network and reports results to fragmentListView.
 *
 * Rebuilds the stored opening balances from branch data and passes the last open date to the view.
 */
class FragmentFormListViewModel(private val networkService: NetworkService, private val dbHelper: DBHelper, baseView: BaseView) :
    BaseViewModel(networkService,dbHelper,baseView) {
    /**
     * Shared row that insertOpeningClosingBalBranchYearMonth overwrites field by field before each
     * insert. getOpeningBalanceOfMonth declares a local of the same name, which shadows this field
     * there.
     */
    var insertOpClBal=OpeningClosingBranchYearMonth()
    /**
     * Every result and error of this view model goes through this reference. The cast runs at
     * construction, so passing a BaseView that is not a FragmentFormListView throws
     * ClassCastException.
     */
    private var fragmentListView:FragmentFormListView = baseView as FragmentFormListView
    /**
     * Reassigned by each network launch, so it holds only the most recently started network
     * coroutine. DB coroutines launched on IO are never stored here.
     */
    lateinit var job:Job
    /**
     * Paging offset for the slug-based getTransaction. A startNo of -1 advances it by 50 and any
     * other value replaces it.
     */
    private var start = 0

    /**
     * INSERTING AND CALLING CASHBOOK FROM DB
     *
     * Holds the last start count passed to any fetch; the coroutines read it when they run.
     */
    private var startCashBook = 0

    /**
     * Written with postValue, so updateGullakArr and updateCashBookDraftArr may be called from IO
     * threads as well as from Main.
     */
    private val mutableArrGullak = MutableLiveData<ArrayList<Gullak>>()
    val liveDataArrGullak: LiveData<ArrayList<Gullak>>
        get() = mutableArrGullak

    /**
     * Empty-state flag: each update method sets it to true when the list it posts has no rows.
     * getCashBookDraftFromDB sets it to true before its query runs.
     */
    private val mIsVisible = ObservableBoolean(false)

    /**
     * Posted only by updateCashBookArr. Observers get the same ArrayList instance the caller
     * passed in.
     */
    private val mutableArrCashBook = MutableLiveData<ArrayList<CashBook>>()
    val liveDataArrCashBook: LiveData<ArrayList<CashBook>>
        get() = mutableArrCashBook
    /**
     * Posted only by updateOpeningBalanceArr.
     */
    private val mutableArrOpeningBalance = MutableLiveData<ArrayList<OpeningBalance>>()
    val liveDataArrOpeningBalance: LiveData<ArrayList<OpeningBalance>>
        get() = mutableArrOpeningBalance
    /**
     * Posted by updateOpeningBalance, which takes BranchNew rows despite its parameter name.
     */
    private val mutableArrBranch = MutableLiveData<ArrayList<BranchNew>>()
    val liveDataArrBranch: LiveData<ArrayList<BranchNew>>
        get() = mutableArrBranch

    /**
     * Collects converted opening balances across the branch loop in addOpeningInDB. getMerchant
     * clears it before each fetch, and the insert chain reads this same list by reference.
     */
    val arrOpeningBal = ArrayList<OpeningBalance>()

    /**
     * Label shown with the first progress bar: getCashBookForSync posts "Please wait..." and
     * getCashBookForLimitDialog posts "Calculating...".
     */
    private val mutableData = MutableLiveData<String>()
    val liveData: LiveData<String> = mutableData
    /**
     * Backing flag for the first progress bar, read through getIsLoadingProgressbar and set by
     * setIsLoadingProgressbar.
     */
    private val mIsLoading = ObservableBoolean(false)
    /**
     * Backing flag for the second progress bar. getTransaction(parentMerchantId, ...) and
     * getCashBookChecker set it while their request runs.
     */
    private val mIsLoading2 = ObservableBoolean(false)
    private var sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
    private var sdfParse = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /**
     * Cancels only the Job last assigned to job. The isInitialized check avoids
     * UninitializedPropertyAccessException when no network call has run yet.
     */
    fun onDestroy() {
        if (::job.isInitialized) {
            job.cancel()
        }
    }

    // cbMode 1 fetches the balance online, 0 reads it from the local database
    fun getOpeningBalanceOfMonth(cbMode: Int, yearMonth: String, merchantId: Int, isDraft: Int) {
        // The outer coroutine uses the default dispatcher, so the isInternetAvailable check runs
        // off the main thread. Only the network request moves to Main.
        GlobalScope.launch {
            // Three paths are possible. cbMode 1 while online asks the server. cbMode 0 reads
            // saved month rows from the database. Anything else, such as cbMode 1 while offline,
            // reads the in-memory month cache through getOpeningClosingBal.
            if (fragmentListView.isInternetAvailable() && cbMode == 1) {
                Log.i("yearMonth",""+yearMonth)
                Log.i("merchantId",""+merchantId)
                Log.i("isDraft",""+isDraft)

                // The request runs in a second coroutine on Main, and job keeps a reference to it
                // so onDestroy can cancel it.
                job = GlobalScope.launch(Dispatchers.Main) {
                    try {
                        val response = networkService.requestToGetOpeningBalanceOfMonth(
                            yearMonth,
                            merchantId,
                            isDraft
                        )
                        // On a successful status the global month cache is updated and the view
                        // receives both balances together with the cache list itself, not a copy.
                        if (response.status) {
                            setIsLoading(false)
                            // Utils.count counts successful monthly responses. When it reaches the
                            // cache size, the cache is emptied and the count reset before the new
                            // month is appended. For example, with count 0 and one cached month,
                            // the next success makes count 1, equal to the size, so the list is
                            // cleared and then holds only the new month.
                            Utils.count = Utils.count + 1

                            if (Utils.count == Utils.insertOpClBalArr.size) {
                                Utils.insertOpClBalArr.clear()
                                Utils.count = 0
                            }
                            // A fresh object per response, so each cached month is a distinct
                            // entry and later responses do not change earlier ones.
                            val insertOpClBal = OpeningClosingBranchYearMonth()
                            insertOpClBal.merchantId = merchantId
                            insertOpClBal.yearMonth = yearMonth
                            // The !! operators throw NullPointerException when the server omits
                            // either balance. The catch below routes that to onHandleException.
                            insertOpClBal.openingBal = response.opening_cash_balance!!
                            insertOpClBal.closingBal = response.close_cash_balance!!
                            Utils.insertOpClBalArr.add(insertOpClBal)
                            Log.i("onGetOpening",""+response.opening_cash_balance)
                            Log.i("onGetOpening",""+response.close_cash_balance)

                            // Null is already excluded by the !! above, so these checks only turn
                            // an empty balance string into "0".
                            fragmentListView.onGetOpeningBalanceOfMonth(
                                if (!TextUtils.isEmpty(response.opening_cash_balance)) response.opening_cash_balance!! else "0",
                                if (!TextUtils.isEmpty(response.close_cash_balance)) response.close_cash_balance!! else "0",
                                Utils.insertOpClBalArr
                            )

                        } else {
                            // A non-success status calls setIsLoading(false) and passes both the
                            // server message and its error code to the view.
                            setIsLoading(false)
                            fragmentListView.onFailed(response.message, response.error)
                        }
                    } catch (t: Throwable) {
                        setIsLoading(false)
                        fragmentListView.onHandleException(t, false)
                    }
                }
            } else if (cbMode == 0) {
                // The offline path takes the user id from the session rather than from a
                // parameter, and answers with an empty month list.
                getOpeningClosingOffline(
                    PiggycoinApplication.appComponent().sessionManager().getUserId(),
                    yearMonth,
                    merchantId
                )
            } else {
                // Answers from Utils.insertOpClBalArr only, with no database or network access.
                getOpeningClosingBal(merchantId, yearMonth)
            }
        }
    }

    /**
     * Asks the server for transactions with an empty slug, start 0, an empty string and a final
     * argument of 1, then sends each returned row to updateTrxSync.
     */
    fun getTransactionListing(merchantId: Int) {
        GlobalScope.launch {
            // The request runs on Main inside an outer background coroutine. The caller,
            // getTransactionListing(merchantId, cbMode), has already called setIsLoading(true).
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response = networkService.requestToGetTransaction(
                        "",
                        merchantId,
                        0,""
                        ,1
                    )
                    // setIsLoading(false) runs before the status check, so it happens for both
                    // success and failure.
                    setIsLoading(false)
                    if (response.status) {
                        // The implicit cast throws if data is not an ArrayList, and that is
                        // handled by the catch below.
                        updateTrxSync(response.data)
                    } else {
                        // A failed status shows the fixed text "Nothing to update" with the
                        // server's error code, not the server message.
                        fragmentListView.onFailed("Nothing to update", response.error)
                    }
                } catch (t: Throwable) {
                    setIsLoading(false)
                    fragmentListView.onHandleException(t, false)
                }
            }
        }
    }

    /**
     * Launches one coroutine per transaction, and each sends that row's id to the server. A
     * successful answer updates the same row in the database. An empty list launches nothing.
     */
    fun updateTrxSync(trxList: ArrayList<Gullak>) {
        for (data in trxList) {
            GlobalScope.launch {
                // Each loop pass overwrites job, so after the loop job refers to whichever per-row
                // coroutine assigned it last.
                job = GlobalScope.launch(Dispatchers.Main) {
                    try {

                        val response = networkService.requestToUpdateTrxSyncAsync(
                            data.id
                        )
                        // Only rows the server accepts are written back through
                        // updateTransactionInDBCB. A rejected row leaves the database unchanged
                        // and triggers an onFailed call.
                        if (response.status) {
                            updateTransactionInDBCB(data)
                        } else {
                            fragmentListView.onFailed("Nothing to update", response.error)
                        }
                    } catch (t: Throwable) {
                        setIsLoading(false)
                        fragmentListView.onHandleException(t, false)
                    }
                }
            }
        }
    }

    /**
     * Getter for binding the empty-state flag.
     */
    fun getIsVisible(): ObservableBoolean {
        return mIsVisible
    }

    /**
     * Sets the empty-state flag. The list update methods call this with true when their list is
     * empty.
     */
    fun setIsVisible(isVisible: Boolean) {
        mIsVisible.set(isVisible)
    }

    /**
     * Sorts the caller's list in place by ascending id, then reverses it, so the newest id comes
     * first. For example, ids 3, 1, 2 become 1, 2, 3 and then 3, 2, 1. The same list instance is
     * then posted.
     */
    fun updateGullakArr(arrGullak: ArrayList<Gullak>) {
        arrGullak.sortWith(Comparator { first, second -> first.id.compareTo(second.id) })
        arrGullak.reverse()
        mutableArrGullak.postValue(arrGullak)
        Log.d("FormList", "viewModel Size -> ${arrGullak.size}")
        setIsVisible(arrGullak.size == 0)
    }

    /**
     * Unlike updateGullakArr, this posts the draft list in its existing order, without sorting,
     * and also hides the keyboard.
     */
    fun updateCashBookDraftArr(arrGullak: ArrayList<Gullak>) {
        mutableArrGullak.postValue(arrGullak)
        setIsVisible(arrGullak.size == 0)
        fragmentListView.hideKeyboard()
    }

    /**
     * Posts the cash book list, sets the empty-state flag from its size and hides the keyboard.
     */
    fun updateCashBookArr(arrCashBook: ArrayList<CashBook>) {
        mutableArrCashBook.postValue(arrCashBook)
        setIsVisible(arrCashBook.size == 0)
        fragmentListView.hideKeyboard()
    }

    /**
     * Same pattern as updateCashBookArr, for the opening balance list.
     */
    fun updateOpeningBalanceArr(arrOpeningBalance: ArrayList<OpeningBalance>) {
        mutableArrOpeningBalance.postValue(arrOpeningBalance)
        setIsVisible(arrOpeningBalance.size == 0)
        fragmentListView.hideKeyboard()
    }

    /**
     * Same pattern for branch rows, posting them to liveDataArrBranch.
     */
    fun updateOpeningBalance(arrOpeningBalance: ArrayList<BranchNew>) {
        mutableArrBranch.postValue(arrOpeningBalance)
        setIsVisible(arrOpeningBalance.size == 0)
        fragmentListView.hideKeyboard()
    }

     /**
      * Every call first removes the stored online rows for the slug and then fetches, so the
      * database never keeps old online rows next to the new page.
      */
     fun getNInsertTransaction(slug: String, parentMerchantId: Int, userId: Int,start:Int,isChecker: Int){
         deleteTransaction(slug,parentMerchantId,userId,start,isChecker)
     }

    /**
     * Runs on IO: reads the stored online rows for the slug, deletes them, and only then calls the
     * slug overload of getTransaction. Running in this order means the fetched page replaces rows
     * instead of adding to them.
     */
    private fun deleteTransaction(slug: String, parentMerchantId: Int, userId: Int,start: Int,isChecker: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            var arrOnlineGullak=dbHelper.getOnlineGullakBySlug(slug)
            dbHelper.deleteOnLineGullak(arrOnlineGullak)
            getTransaction(slug,parentMerchantId,userId,start,isChecker)
        }
    }

    /**
     * The cast to ArrayList throws ClassCastException if getFiscalYear returns another List type.
     * The catch handles that like any other failure.
     */
    fun getFiscalYearFromDB(){
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Calls setIsLoading(false) before the callback, and also in the catch.
                var arr = dbHelper.getFiscalYear() as java.util.ArrayList<CommonData>
                setIsLoading(false)
                fragmentListView.onGetFiscalYear(arr)
            } catch (e: Throwable) {
                setIsLoading(false)
                fragmentListView.onHandleException(e,false)
            }
        }
    }

    /**
     * Unpaged-by-slug variant: the server result goes straight to onGetGullak without being
     * stored. Both the base loading flag and the second progress bar are raised first.
     */
    fun getTransaction(parentMerchantId: Int, userId: Int,start: Int){
        setIsLoading(true)
        setIsLoadingProgressbar2(true)
        job= GlobalScope.launch(Dispatchers.Main) {
            try {
                // Requests with an empty slug, the given start offset, an empty string and 0 as
                // the final argument.
                val response = networkService.requestToGetTransaction("",parentMerchantId,start,"",0)
                setIsLoading(false)
                if (response.status) {
                    // The second progress flag is cleared here and in the failure branch.
                    setIsLoadingProgressbar2(false)
                    fragmentListView.onGetGullak(response.data)
                } else {
                    setIsLoadingProgressbar2(false)
                    fragmentListView.onFailed(response.message)
                }
            } catch (e: Throwable) {
                // An exception clears both flags and reports with the boolean overload of
                // onHandleException, with no database fallback.
                setIsLoading(false)
                setIsLoadingProgressbar2(false)
                fragmentListView.onHandleException(e,false)
            }
        }
    }

    /**
     * Paging example: start 0 and startNo -1 give 50, another -1 gives 100, and startNo 0 resets
     * to 0. A successful page is stored and then re-read from the database. A failed status reads
     * the database directly. An exception reads the database only when the one-argument
     * onHandleException returns a number above zero.
     */
    fun getTransaction(slug:String,parentMerchantId: Int, userId: Int, startNo:Int,isChecker:Int){
        // -1 requests the next page of 50 records
        if(startNo==-1){
            start+=50
        }else{
            start=startNo
        }
        // Set before the launch. The request below reads the updated start field.
        setIsLoading(true)
        job= GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = networkService.requestToGetTransaction(slug,parentMerchantId,start,"",0)
                setIsLoading(false)
                if (response.status) {
                    // Hands the page to insertGullakInDB, which re-reads by slug only if at least
                    // one row was inserted.
                    insertGullakInDB(response.data,slug,parentMerchantId,userId,isChecker)
                }else{
                    // A non-success status falls back to whatever rows are already stored for the
                    // slug.
                    getGullakDataFromDB(slug,userId,isChecker)
                }
            } catch (e: Throwable) {
                // The return value of onHandleException decides the path. Above zero falls back to
                // stored rows, otherwise only setIsLoading(false) is called.
                if(fragmentListView.onHandleException(e)>0){
                    getGullakDataFromDB(slug,userId,isChecker)
                }else{setIsLoading(false)}
            }
        }
    }

    /**
     * GETTING GULLAK FROM DB
     */
    fun getGullakDataFromDB(slug: String, userId: Int, icChecker: Int){
        // setIsLoading(false) is called before the query. icChecker 1 selects rows by slug alone,
        // and any other value also filters by userId.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                setIsLoading(false)
                // Both DBHelper methods take the slug, but only getGullakBySlug also takes userId.
                val arrGullak = if (icChecker == 1) dbHelper.getGullakBySlugChecker(slug) else dbHelper.getGullakBySlug(slug, userId)
                fragmentListView.onGetDataFromDB(arrGullak)

            }catch (error: Throwable){
                setIsLoading(false)
                fragmentListView.onHandleException(error, false)
            }
        }
    }

    /**
     * INSERTING AND CALLING GULLAK FROM DB
     */
    private fun insertGullakInDB(arrGullak : ArrayList<Gullak>, slug: String, parentMerchantId: Int, userId: Int, isChecker: Int) {

        // insertGullakList returns a count. Only when it is above zero does the view receive the
        // re-read rows. With zero inserted, no callback reaches the view.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val insertedCount = dbHelper.insertGullakList(arrGullak)
                if(insertedCount > 0)
                    getGullakDataFromDB(slug, userId, isChecker)

            }catch (error: Throwable){
                fragmentListView.onHandleException(error, false)
            }
        }
    }

    /**
     * Offset 0 wipes the whole cash book table before fetching the first page. Any other offset
     * fetches without deleting, so later pages are added to the stored rows.
     */
    fun getNInsertCashBook(parentMerchantId: Int, userId: Int, startCashBookCount: Int){
        setIsLoading(true)
        if(startCashBookCount == 0)
            deleteCashbook(parentMerchantId, userId, startCashBookCount)
        else
            getCashBook(parentMerchantId, userId, startCashBookCount)
    }

    /**
     * Stores the offset in startCashBook, and the request inside the coroutine reads it from that
     * field. A successful page is stored and shown. A failed status shows stored rows. An
     * exception shows stored rows only when onHandleException returns above zero.
     */
    fun getCashBook(parentMerchantId: Int, userId: Int, startCashBookCount: Int) {

        startCashBook = startCashBookCount
        setIsLoading(true)
        job = GlobalScope.launch(Dispatchers.Main) {
            try {

                val response = networkService.requestToGetCashBook(parentMerchantId.toString(), startCashBook)
                setIsLoading(false)
                if(response.status){
                    // The page goes to insertCashbookInDB, which reports it to the view only when
                    // the insert returns a positive row count.
                    insertCashbookInDB(response.data, parentMerchantId, userId)
                }else{
                    // Falls back to every stored row for the user. startCashBook is passed along,
                    // but getCashBookFromDB's query uses only userId.
                    getCashBookFromDB(userId, startCashBook)
                }
            } catch (error: Throwable) {
                if(fragmentListView.onHandleException(error) > 0)
                    getCashBookFromDB(userId, startCashBook)
                else
                    setIsLoading(false)
            }
        }
    }

    /**
     * Same delete-on-zero rule as getNInsertCashBook, but for the day book path, whose stored page
     * is not reported back to the view.
     */
    fun getNInsertCashBookForDayBookUpdate(parentMerchantId: Int, userId: Int, startCashBookCount: Int){
        setIsLoading(true)
        if(startCashBookCount == 0)
            deleteCashbookDayBookUpdate(parentMerchantId, userId, startCashBookCount)
        else
            getCashBookForDayBookUpdate(parentMerchantId, userId, startCashBookCount)
    }

    /**
     * On success the page is only written to the database, with no callback. A failed status calls
     * setIsLoading(false) and shows the server message.
     */
    fun getCashBookForDayBookUpdate(parentMerchantId: Int, userId: Int, startCashBookCount: Int) {

        startCashBook = startCashBookCount
        setIsLoading(true)
        job = GlobalScope.launch(Dispatchers.Main) {
            try {

                val response = networkService.requestToGetCashBook(parentMerchantId.toString(), startCashBook)
                if(response.status){
                    // This insert path calls setIsLoading(false) itself, since this method does
                    // not do so on success.
                    insertCashbookInDBDayBookUpdate(response.data, parentMerchantId, userId)
                }else{
                    setIsLoading(false)
                    fragmentListView.onFailed(response.message)
                }
            } catch (error: Throwable) {
                // On an exception the fallback is the general getCashBookFromDB, which does report
                // rows to the view through onGetCashBookFromDB.
                if(fragmentListView.onHandleException(error) > 0)
                    getCashBookFromDB(userId, startCashBook)
                else
                    setIsLoading(false)
            }
        }
    }

    /**
     * Checker variant: the server page goes straight to onGetCashBookFromDB without touching the
     * database. Both flags are cleared in every branch.
     */
    fun getCashBookChecker(parentMerchantId: Int, userId: Int, startCashBookCount: Int) {

        startCashBook = startCashBookCount
        setIsLoading(true)
        setIsLoadingProgressbar2(true)
        job = GlobalScope.launch(Dispatchers.Main) {
            try {

                val response = networkService.requestToGetCashBook(parentMerchantId.toString(), startCashBook)

                // Both flags are cleared inside each branch rather than once before the status
                // check.
                if(response.status){
                    setIsLoading(false)
                    setIsLoadingProgressbar2(false)
                    fragmentListView.onGetCashBookFromDB(response.data)
                }else{
                    setIsLoading(false)
                    setIsLoadingProgressbar2(false)
                    fragmentListView.onFailed(response.message)
                }
            } catch (error: Throwable) {
                setIsLoading(false)
                setIsLoadingProgressbar2(false)
                fragmentListView.onHandleException(error)
            }
        }
    }

    /**
     * Maker variant: like the checker variant but with one flag. It logs the server data or
     * message before calling back.
     */
    fun getCashBookMaker(parentMerchantId: Int, userId: Int, startCashBookCount: Int) {

        startCashBook = startCashBookCount
        setIsLoading(true)
        job = GlobalScope.launch(Dispatchers.Main) {
            try {

                val response = networkService.requestToGetCashBook(parentMerchantId.toString(), startCashBook)
                setIsLoading(false)
                if(response.status){
                    Log.i("getCashBookMaker", ""+response.data)
                    fragmentListView.onGetCashBookFromDB(response.data)
                }else{
                    Log.i("getCashBookMakerELSE", ""+response.message)
                    fragmentListView.onFailed(response.message)
                }
            } catch (error: Throwable) {
                setIsLoading(false)
                fragmentListView.onHandleException(error)
            }
        }
    }

    /**
     * Deletes the whole cash book table with no user filter, then calls getCashBook from the IO
     * thread. getCashBook then raises the flag again and launches its request on Main.
     */
    private fun deleteCashbook(parentMerchantId: Int, userId: Int, startCashBookCount: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            dbHelper.deleteCashBook()
            getCashBook(parentMerchantId, userId, startCashBookCount)

        }
    }

    /**
     * Same delete-then-fetch order as deleteCashbook, continuing into the day book fetch.
     */
    private fun deleteCashbookDayBookUpdate(
        parentMerchantId: Int,
        userId: Int,
        startCashBookCount: Int
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            dbHelper.deleteCashBook()
            getCashBookForDayBookUpdate(parentMerchantId, userId, startCashBookCount)
        }
    }

    /**
     * Reports the server page itself, not a database re-read, and only when insertCashbook returns
     * a positive row count. With zero rows, the view gets no callback.
     */
    private fun insertCashbookInDB(
        arrCashBook: ArrayList<CashBook>,
        parentMerchantId: Int,
        userId: Int
    ) {

        GlobalScope.launch(Dispatchers.IO) {
            try {
                // insertCashbook receives the userId along with the rows. Its return value is
                // compared with zero below.
                val row = dbHelper.insertCashbook(userId, arrCashBook)
                if (row > 0) {
                    fragmentListView.onGetCashBook(arrCashBook)

                }
            } catch (e: Throwable) {
                fragmentListView.onHandleException(e,false)
            }
        }

    }

    /**
     * Calls setIsLoading(false) before the insert and never notifies the view of success. Only a
     * failure reaches the view.
     */
    private fun insertCashbookInDBDayBookUpdate(
        arrCashBook: ArrayList<CashBook>,
        parentMerchantId: Int,
        userId: Int
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                setIsLoading(false)
                dbHelper.insertCashbook(userId, arrCashBook)
            } catch (e: Throwable) {
                fragmentListView.onHandleException(e,false)
            }
        }
    }

    /**
     * Reads every stored row for the user through getCashBookByTransactionId. The cast throws
     * ClassCastException if DBHelper returns another List type, and that is caught.
     */
    fun getCashBookFromDB(userId: Int, startCashBookCount : Int) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val cashbookList = dbHelper.getCashBookByTransactionId(userId) as ArrayList<CashBook>
                setIsLoading(false)
                fragmentListView.onGetCashBookFromDB(cashbookList)
                setIsLoading(false)
            } catch (e: Throwable) {
                setIsLoading(false)
                fragmentListView.onHandleException(e,false)
            }
        }
    }

    /********************** Calculate Cashbook Balance By ArrayList  *****************/
    private fun calculateCashBookBalance(arrCashbook: ArrayList<CashBook>): ArrayList<CashBook> {
        // The new list holds the same CashBook objects, so the netBalance values set below change
        // the caller's rows too. Row 0 starts from its own get_opening_balance, and each later row
        // builds on the previous row's netBalance.
        val arrCashBook = ArrayList<CashBook>()
        arrCashBook.clear()
        arrCashBook.addAll(arrCashbook)

        var x = 0
        val yLen = arrCashBook.size

        // Example: row 0 has opening 1000 and CrcptG with cr "200", giving 1200. Row 1 is CDB with
        // dr "50", giving 1150. Row 2 is Ctfr-MM with dr "30" and empty cr, giving 1120.
        while (x < yLen) {
            // The first row has no predecessor, so the opening balance stored on that row is the
            // base.
            if (x == 0) {
                // CrcptG and CrcptO add cr. toInt throws NumberFormatException for text such as
                // "12.5" or an empty cr.
                if (arrCashBook[0].transaction_type_slug == "CrcptG" ||
                    arrCashBook[0].transaction_type_slug == "CrcptO") {
                    arrCashBook[0].netBalance = arrCashBook[0].get_opening_balance + arrCashBook[0].cr.toInt()

                } else if (arrCashBook[0].transaction_type_slug == "Ctfr-MM") {
                    if (TextUtils.isEmpty(arrCashBook[0].dr) && !TextUtils.isEmpty(arrCashBook[0].cr)) {
                        arrCashBook[0].netBalance = arrCashBook[0].get_opening_balance + arrCashBook[0].cr.toInt()

                    } else if (TextUtils.isEmpty(arrCashBook[0].cr) && !TextUtils.isEmpty(arrCashBook[0].dr)) {
                        arrCashBook[0].netBalance = arrCashBook[0].get_opening_balance - arrCashBook[0].dr.toInt()

                    }
                } else if (arrCashBook[0].transaction_type_slug == "CDB" ||
                    arrCashBook[0].transaction_type_slug == "CexpPV" ||
                    arrCashBook[0].transaction_type_slug == "CexpWB") {
                    // CDB, CexpPV and CexpWB always subtract dr.
                    arrCashBook[0].netBalance = arrCashBook[0].get_opening_balance - arrCashBook[0].dr.toInt()

                } else if (arrCashBook[0].transaction_type_slug == "Ctfr-IB") {
                    if (TextUtils.isEmpty(arrCashBook[0].dr) && !TextUtils.isEmpty(arrCashBook[0].cr)) {
                        arrCashBook[0].netBalance = arrCashBook[0].get_opening_balance + arrCashBook[0].cr.toInt()
                    } else if (TextUtils.isEmpty(arrCashBook[0].cr) && !TextUtils.isEmpty(arrCashBook[0].dr)) {
                        arrCashBook[0].netBalance = arrCashBook[0].get_opening_balance - arrCashBook[0].dr.toInt()
                    }
                }
            } else {
                // Any slug not listed leaves this row's netBalance as it was, and the next row
                // then builds on that value.
                if (
                    arrCashBook[x].transaction_type_slug == "CrcptG" ||
                    arrCashBook[x].transaction_type_slug == "CrcptO") {
                    // Receipts add this row's credit to the previous row's running balance.
                    arrCashBook[x].netBalance = arrCashBook[x - 1].netBalance + arrCashBook[x].cr.toInt()
                } else if (arrCashBook[x].transaction_type_slug == "Ctfr-MM") {
                    if (TextUtils.isEmpty(arrCashBook[x].dr) && !TextUtils.isEmpty(arrCashBook[x].cr)) {
                        arrCashBook[x].netBalance = arrCashBook[x - 1].netBalance + arrCashBook[x].cr.toInt()
                    } else if (TextUtils.isEmpty(arrCashBook[x].cr) && !TextUtils.isEmpty(arrCashBook[x].dr)) {
                        arrCashBook[x].netBalance = arrCashBook[x - 1].netBalance - arrCashBook[x].dr.toInt()
                    }
                } else if (arrCashBook[x].transaction_type_slug == "CDB" ||
                    arrCashBook[x].transaction_type_slug == "CexpPV" ||
                    arrCashBook[x].transaction_type_slug == "CexpWB") {
                    // Same debit rule as row 0, applied to the previous row's netBalance.
                    arrCashBook[x].netBalance = arrCashBook[x - 1].netBalance - arrCashBook[x].dr.toInt()
                } else if (arrCashBook[x].transaction_type_slug == "Ctfr-IB") {
                    if (TextUtils.isEmpty(arrCashBook[x].dr) && !TextUtils.isEmpty(arrCashBook[x].cr)) {
                        arrCashBook[x].netBalance = arrCashBook[x - 1].netBalance + arrCashBook[x].cr.toInt()
                    } else if (TextUtils.isEmpty(arrCashBook[x].cr) && !TextUtils.isEmpty(arrCashBook[x].dr)) {
                        arrCashBook[x].netBalance = arrCashBook[x - 1].netBalance - arrCashBook[x].dr.toInt()
                    }
                }
            }
            x++
        }
        // Returns the new list, whose rows are the caller's CashBook objects with updated
        // netBalance values.
        return arrCashBook
    }

    /**
     * Loads the stored drafts with status "draft" for the user and sorts them ascending by date,
     * then reverses them, so the latest date comes first. The callback gets the whole draft set,
     * with no paging.
     */
    fun getCashBookDraftFromDB(userId: Int, startCashBookCount : Int) {
        setIsVisible(true)

        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The cast throws ClassCastException if getDraftCashBook returns another List
                // type, and that is caught below.
                val cashbookDraftList = dbHelper.getDraftCashBook("draft", userId) as ArrayList<Gullak>
                Collections.sort<Gullak>(cashbookDraftList, Comparator { o1, o2 -> compareValues(o1.date, o2.date) })
                Collections.reverse(cashbookDraftList)
                setIsLoading(false)
                fragmentListView.onGetCashBookDraft(cashbookDraftList)

            } catch (e: Throwable) {
                setIsLoading(false)
                fragmentListView.onHandleException(e,false)
            }
        }
    }

    /** Every entry in Room, for the cash book month's summary of a maker (onGetGullak). */
    fun getGullakFromDB() {
        // Reads every Gullak row straight from the Room DAO, with no user or slug filter, and
        // copies it into an ArrayList for onGetGullak.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                fragmentListView.onGetGullak(ArrayList(dbHelper.appDB.gullakDao().getGullakList()))
            } catch (e: Throwable) {
                fragmentListView.onHandleException(e, false)
            }
        }
    }

    /**
     * Paged draft read: passes 50 and the start count to getDraftGullak. Sorting and reversing
     * happen only inside the returned page, so newest-first order holds per page.
     */
    fun getCashBookDraftFromDBDate(userId: Int, startCashBookCount : Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val cashbookDraftList = dbHelper.getDraftGullak("draft", userId, 50, startCashBookCount) as ArrayList<Gullak>
                setIsLoading(false)
                Collections.sort<Gullak>(cashbookDraftList, Comparator { o1, o2 -> compareValues(o1.date, o2.date) })
                Collections.reverse(cashbookDraftList)
                fragmentListView.onGetCashBookDraftDate(cashbookDraftList)

            } catch (e: Throwable) {
                setIsLoading(false)
                fragmentListView.onHandleException(e,false)
            }
        }
    }

    /**
     * Reads all stored transactions for one user and merchant and sends them to onGetGullak. A
     * failed cast or query is reported with onHandleException(ex, false).
     */
    fun getTransactionOffline(userId: Int, merchantId: Int) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val getAllGullakDataBranchWise = dbHelper.getAllGullakDataBranchWise(userId, merchantId)
                val list = getAllGullakDataBranchWise as ArrayList<Gullak>
                setIsLoading(isLoading = false)
                fragmentListView.onGetGullak(list)
            } catch (ex: Throwable) {
                setIsLoading(isLoading = false)
                fragmentListView.onHandleException(ex, false)
            }
        }
    }

    /**
     * Deletes all stored opening balances before fetching, so the server list fully replaces them.
     */
    private fun deleteOpeningBalance(userId: Int, isChecker: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            dbHelper.deleteOpeningBalance()
            getOpeningBalance(userId, isChecker)
        }


    }

    /**
     * Sync path: always wipes the stored opening balances and refetches, whatever the table holds.
     */
    fun getNInsertOpeningBalanceForSync(userId: Int, isChecker: Int) {
        setIsLoading(true)
        deleteOpeningBalance(userId, isChecker)
    }

    fun getNInsertOpeningBalance(userId: Int, isChecker: Int) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            // The cast below throws ClassCastException if getOpeningBalance returns another List
            // type. This coroutine has no catch.
            val openingBalance = dbHelper.getOpeningBalance(userId)
            val list = openingBalance as ArrayList<OpeningBalance>

            // The stored rows are shown when some already exist or when offline. Otherwise the
            // table is cleared and refilled from the server.
            if (!fragmentListView.isInternetAvailable() || list.size > 0) {
                getOpeningBalanceFromDB(userId)
            } else {
                deleteOpeningBalance(userId, isChecker)
            }
        }
    }

    /**
     * Checker users (isChecker 1) see the server list directly and nothing is stored. Other users
     * get it stored and then re-read. An exception falls back to stored rows when
     * onHandleException returns above zero.
     */
    private fun getOpeningBalance(userId: Int, isChecker: Int) {
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = networkService.requestToGetOpeningBalance()
                setIsLoading(isLoading = false)
                if (response.status) {
                    val list = response.data
                    if (isChecker == 1) {
                        fragmentListView.onGetOpeningBalance(list)
                    } else {
                        insertOpeningBalanceInDB(
                            response.data,
                            userId
                        )
                    }

                } else {
                    // A failed status uses the list-specific failure callback with the message and
                    // error code.
                    fragmentListView.onFailedTransactionList(response.message, response.error)
                }
            } catch (ex: Throwable) {
                setIsLoading(isLoading = false)
                val showMessage = fragmentListView.onHandleException(ex)
                if (showMessage > 0) {
                    getOpeningBalanceFromDB(userId)
                } else {
                    setIsLoading(isLoading = false)
                }
            }
        }
    }

    /**
     * Re-reads and shows the table only when insertOpeningBalance returns a positive count.
     */
    private fun insertOpeningBalanceInDB(
        arrOpeningBalance: ArrayList<OpeningBalance>,
        userId: Int
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val insertGullakInDB = dbHelper.insertOpeningBalance(userId, arrOpeningBalance)
                if (insertGullakInDB > 0) {
                    getOpeningBalanceFromDB(userId)
                }
            } catch (ex: Throwable) {
                fragmentListView.onHandleException(ex, false)
            }
        }
    }

    /**
     * Reads the stored opening balances for the user, calls setIsLoading(false), then hands them
     * to onGetOpeningBalance.
     */
    fun getOpeningBalanceFromDB(userId: Int) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val getAllGullakDataBranchWise = dbHelper.getOpeningBalance(userId)
                val list = getAllGullakDataBranchWise as ArrayList<OpeningBalance>
                setIsLoading(isLoading = false)
                fragmentListView.onGetOpeningBalance(list)

            } catch (ex: Throwable) {
                setIsLoading(isLoading = false)
                fragmentListView.onHandleException(ex, false)
            }
        }
    }

    /**
     * Sends the branch cash book status change and shows the server message on success. Exceptions
     * use onHandleException(ex, true), unlike most calls here, which pass false.
     */
    fun requestBranchCheckBookStatusUpdate(parentMerchantId: Int, status: Int) {
        setIsLoading(true)
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val response =
                    networkService.requestBranchCashBookStatusUpdate(parentMerchantId, status)
                setIsLoading(isLoading = false)
                if (response.status) {
                    fragmentListView.onCashBookStatusChange(response.message)
                } else {
                    fragmentListView.onFailedTransactionList(response.message, response.error)
                }
            } catch (ex: Throwable) {
                setIsLoading(isLoading = false)
                fragmentListView.onHandleException(ex, true)
            }
        }

    }

    /**
     * Overload with the month first and cbMode last. It calls setIsLoading(true) and then moves to
     * IO to call the other overload, which launches its own coroutine. Kotlin picks the overload
     * by parameter types, (String, Int, Int, Int) here versus (Int, String, Int, Int).
     */
    fun getOpeningBalanceOfMonth(
        yearMonth: String,
        merchantId: Int,
        isDraft: Int,
        cbMode: Int
    ) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            getOpeningBalanceOfMonth(
                cbMode,
                yearMonth,
                merchantId,
                isDraft
            )
        }

    }

    /**
     * Keeps the values from the last row returned for the user, merchant and month. For example,
     * rows 100/150 and then 150/175 report 150 and 175. No rows leaves both strings empty, which
     * become "0".
     */
    fun getOpeningClosingOffline(userId:Int,yearMonth:String,merchantId: Int){


        GlobalScope.launch(Dispatchers.IO) {


            try{
                var openingBal = ""
                var closingBal = ""
                dbHelper.getMonthFRomCashBookOpenClose(userId,merchantId,yearMonth).forEach {cashOpenClose->

                    openingBal = cashOpenClose.opening_cash_balance_Sys.toString()

                    closingBal = cashOpenClose.closing_cash_balance_sys.toString()

                }

                // The month cache argument is an empty list here, unlike the online path, which
                // passes Utils.insertOpClBalArr.
                setIsLoading(false)
                fragmentListView.onGetOpeningBalanceOfMonth(
                    if (TextUtils.isEmpty(openingBal))"0" else "$openingBal",
                    if (TextUtils.isEmpty(closingBal))"0" else "$closingBal", arrayListOf()
                )
            }catch ( throwable:Throwable){
                setIsLoading(false)
                fragmentListView.onHandleException(throwable, false)
            }
        }

    }

    /**
     * Fills the shared insertOpClBal field, including the session user id, then inserts it. It
     * then reads the stored row back by merchant and month to log its closing balance.
     */
    private fun insertOpeningClosingBalBranchYearMonth(merchantId:Int,yearMonth:String,openingBal:String,closingBal:String){

        GlobalScope.launch(Dispatchers.IO) {


            try{
                insertOpClBal.merchantId = merchantId
                insertOpClBal.yearMonth = yearMonth
                insertOpClBal.openingBal = openingBal
                insertOpClBal.closingBal = closingBal
                insertOpClBal.user_id = PiggycoinApplication.appComponent().sessionManager().userId
                dbHelper.insertOpeningClosingBranchWiseYearMonth(insertOpClBal)
                Log.i("insertOpClBal",
                    "${dbHelper.getOpeningClosingBal(merchantId, yearMonth).closingBal}")

            }catch ( throwable:Throwable){
                setIsLoading(false)
                fragmentListView.onHandleException(throwable, false)
            }
        }
    }

    /**
     * Scans the global month cache for a matching merchant and month. The last match wins, and no
     * match reports "0" and "0". getOrNull keeps the two log lines from throwing when the cache
     * has fewer than two entries.
     */
    fun getOpeningClosingBal(merchantId: Int, yearMonth: String){
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {

            try{

                var openingBal = ""
                var closingBal = ""
               Utils.insertOpClBalArr.forEach { month->
                   if (merchantId == month.merchantId && yearMonth == month.yearMonth){
                       openingBal = month.openingBal
                       closingBal = month.closingBal
                   }
               }
                Log.i("onGetOpening12",
                    "${Utils.insertOpClBalArr.getOrNull(0)?.closingBal}")
                Log.i("onGetOpening12",
                    "${Utils.insertOpClBalArr.getOrNull(1)?.openingBal}")


                setIsLoading(false)
                fragmentListView.onGetOpeningBalanceOfMonth(
                    if (TextUtils.isEmpty(openingBal))"0" else "$openingBal",
                    if (TextUtils.isEmpty(closingBal))"0" else "$closingBal", arrayListOf()
                )

            }catch ( throwable:Throwable){
                setIsLoading(false)
                fragmentListView.onHandleException(throwable, false)
            }
        }
    }

    /**
     * Shows the first row found for the order id. An empty result makes gullak[0] throw
     * IndexOutOfBoundsException, which is caught and reported.
     */
    fun getGullakFromOrderId(orderId :Int){

        GlobalScope.launch(Dispatchers.IO) {


            try{
                val gullak = dbHelper.getGullakByOrderIdChecker(orderId)
                setIsLoading(false)
                fragmentListView.onGetData(gullak[0])

            }catch ( throwable:Throwable){
                setIsLoading(false)
                fragmentListView.onHandleException(throwable, false)
            }
        }

    }

    /**
     * Searches the stored user's menus for the sub menu id. break only leaves the inner loop, so
     * each menu containing that id produces its own callback, with that menu's whole sub menu
     * list, id and master_menu.
     */
    fun getMenuFromCashBookItem(userId: Int,subMenuId:Int,orderId: Int) {

        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {


                val menu = dbHelper.getUser(userId).menu
                menu.forEach { menuData ->

                    for (subMenu in menuData.sub_menu!!) {
                       if (subMenuId == subMenu.sub_menu_id){
                           fragmentListView.onGetMenuFromCashBookItem(menuData.sub_menu!!,menuData.id,subMenuId,menuData.master_menu,orderId)
                           break
                       }
                    }

                }
                // setIsLoading(false) is called after all menus are scanned, whether or not a
                // match was found.
                setIsLoading(false)



            } catch (throwable: Throwable) {
                setIsLoading(false)
                fragmentListView.onHandleException(throwable,false)
            }
        }

    }

    /**
     * With no drafts, the view gets "0" and "0" once. Otherwise each month id up to the selected
     * month starts its own lookup. For example, selected month 3 with ids 1 to 12 starts lookups
     * for 1, 2 and 3, whose callbacks come back in whatever order the IO work finishes.
     */
    fun getLastMonthData(
        cashBookDraft:ArrayList<Gullak>,
        subMenuListMonth:ArrayList<SubMenu>,
        currentSelectedMonth:Int,
        userId: Int,
        parentMerchantId: Int,
        subMerchantId: Int
    ){
        if (cashBookDraft.size > 0){
            subMenuListMonth.forEach {subMenu->
                if (subMenu.sub_menu_id <= currentSelectedMonth){
                    getLastMonthDataFromDb(subMenu.sub_menu_id,userId,parentMerchantId,subMerchantId)
                }
            }

        }else{
            fragmentListView.onGetOpeningClosingPreviousMonth(
                 0.toString(),  0.toString())
        }
    }

    /**
     * Picks the query from which id is set. A positive merchantId with subMerchantId 0 uses the
     * parent query, and a positive subMerchantId with merchantId 0 uses the sub query. Both set or
     * both zero give an empty list and no callback.
     */
    private fun getLastMonthDataFromDb(
        monthNumber:Int,
        userId: Int,
        merchantId: Int,
        subMerchantId: Int
    ){

        GlobalScope.launch(Dispatchers.IO) {


            try{
                val newArrayList = arrayListOf<Gullak>()
                val cashBookItem = if (merchantId > 0 && subMerchantId == 0)
                    dbHelper.getGullakByTransactionIdDrafForMonthParent(
                        "draft",
                        userId,
                        monthNumber,
                        merchantId
                    )
                else if (subMerchantId > 0 && merchantId == 0)
                    dbHelper.getGullakByTransactionIdDrafForMonthSub(
                        "draft",
                        userId,
                        monthNumber,
                        subMerchantId
                    )
                else newArrayList

                // Reports the closing value of the first and of the last row in the list returned
                // for the month.
                if (cashBookItem.size > 0)
                    fragmentListView.onGetOpeningClosingPreviousMonth(cashBookItem[0].closing,  cashBookItem[cashBookItem.size - 1].closing)
            }catch ( throwable:Throwable){
                fragmentListView.onHandleException(throwable, false)
            }
        }


    }

    /**
     * Converts merchantId from String with toInt, which throws NumberFormatException for
     * non-numeric text. That is caught and reported. The two results are turned into strings with
     * toString.
     */
    fun getOpeningClosingBalanceForDraftMonthYear(userId: Int, yearMonth: String, merchantId: String){

        GlobalScope.launch(Dispatchers.IO) {


            try{
                    val openingBal = dbHelper.getOpeningRowClose(userId, merchantId.toInt(),yearMonth).toString()

                    val closingBal = dbHelper.getClosingRowClose(userId, merchantId.toInt(),yearMonth).toString()

                fragmentListView.onGetOpeningClosingDraft(openingBal, closingBal)
            }catch ( throwable:Throwable){
                fragmentListView.onHandleException(throwable, false)
            }
        }
    }

    // Totals the receipts by transaction type in the background and reports them to the view.
    fun getTotalAmountOfReceipts(arrCashBook: ArrayList<CashBook>, arrGullak: ArrayList<Gullak>, isChecker: Int, isOnline: Boolean) {
        // Works on copies of both lists, so the loops below are not affected if the caller changes
        // its lists, although the row objects themselves are shared.
        GlobalScope.launch(Dispatchers.IO) {
       var arr_cash_book_value= arrayListOf<CashBook>()
        arr_cash_book_value.clear()
        if(arrCashBook.size>0){
        arr_cash_book_value.addAll(arrCashBook)}

        var arr_gullak_value = arrayListOf<Gullak>()
        arr_gullak_value.clear()
        if(arrGullak.size>0){
            arr_gullak_value.addAll(arrGullak)}

            // Float sums and Int counts, one pair per category, plus the bank in/out sums and the
            // pending pair. All stay zero if no branch below matches.
            var crcpt_cr = 0f
            var crcpt_cr_count = 0
            var cash_in_bank_btw = 0f
            var cash_in_bank_btw_count = 0
            var momo_total = 0f
            var momo_total_count = 0
            var cash_in_bank_in = 0f
            var cash_in_bank_out = 0f
            var deposit_in_bank_btw = 0f
            var deposit_in_bank_btw_count = 0
            var cash_expenses_btw = 0f
            var cash_expenses_btw_count = 0
            var cash_momo = 0f
            var cash_momo_count = 0
            var momo_pending = 0f
            var momo_pending_count = 0

            // Branch choice: online checker with cash book rows uses transaction_type_slug on
            // CashBook. Online maker with Gullak rows uses slug on Gullak. Offline uses the
            // simpler Gullak rules below. Online with the selected list empty reports all zeros.
            if (isOnline && isChecker == 1 && arr_cash_book_value.size > 0) {
                for (cashBook in arr_cash_book_value) {

                    // With a cashinout value, "in" adds cr and "out" subtracts dr, and neither is
                    // counted. Without one, cr is added and counted. For example, in 100, out 30
                    // and an unflagged 50 give a total of 120 with a count of 1.
                    if (cashBook.transaction_type_slug == "CrcptG" || cashBook.transaction_type_slug == "CrcptO") {
                        if (!TextUtils.isEmpty(cashBook.cashinout)) {
                            if (cashBook.cashinout == "in") {
                                crcpt_cr = crcpt_cr + if (!TextUtils.isEmpty(cashBook.cr)) cashBook.cr.toFloat() else 0f
                            }
                            if (cashBook.cashinout == "out") {
                                crcpt_cr = crcpt_cr - if (!TextUtils.isEmpty(cashBook.dr)) cashBook.dr.toFloat() else 0f
                            }
                        } else {
                            crcpt_cr = crcpt_cr + if (!TextUtils.isEmpty(cashBook.cr)) cashBook.cr.toFloat() else 0f
                            crcpt_cr_count = crcpt_cr_count + 1
                        }
                    } else if (cashBook.transaction_type_slug == "Ctfr-IB") {
                        if (!TextUtils.isEmpty(cashBook.cashinout)) {
                            if (cashBook.cashinout == "in") {
                                cash_in_bank_btw = cash_in_bank_btw + if (!TextUtils.isEmpty(cashBook.cr)) cashBook.cr.toFloat() else 0f
                                cash_in_bank_in = cash_in_bank_in + if (!TextUtils.isEmpty(cashBook.cr)) cashBook.cr.toFloat() else 0f

                            }
                            if (cashBook.cashinout == "out") {
                                cash_in_bank_btw = cash_in_bank_btw - if (!TextUtils.isEmpty(cashBook.dr)) cashBook.dr.toFloat() else 0f
                                cash_in_bank_out = cash_in_bank_out + if (!TextUtils.isEmpty(cashBook.dr)) cashBook.dr.toFloat() else 0f
                            }
                        } else {
                            cash_in_bank_btw = cash_in_bank_btw + if (!TextUtils.isEmpty(cashBook.cr)) cashBook.cr.toFloat() else 0f
                        }
                        cash_in_bank_btw_count = cash_in_bank_btw_count + 1
                    } else if (cashBook.transaction_type_slug == "Ctfr-MM") {
                        if (!TextUtils.isEmpty(cashBook.cashinout)) {
                            if (cashBook.cashinout == "in") {
                                momo_total = momo_total + if (!TextUtils.isEmpty(cashBook.amount)) cashBook.amount.toFloat() else 0f
                            }
                            if (cashBook.cashinout == "out") {
                                momo_total = momo_total - if (!TextUtils.isEmpty(cashBook.amount)) cashBook.amount.toFloat() else 0f
                            }

                        } else {
                            // submitted subtracts dr, cancel-and-return adds cr, and any other
                            // unlisted status adds cr. These three cases are counted in
                            // momo_total_count.
                            if (cashBook.status_slug == "submitted") {
                                momo_total = momo_total - if (!TextUtils.isEmpty(cashBook.dr)) cashBook.dr.toFloat() else 0f
                            } else if (cashBook.status_slug == "cancel-and-return") {
                                momo_total = momo_total + if (!TextUtils.isEmpty(cashBook.cr)) cashBook.cr.toFloat() else 0f
                            } else if (cashBook.status_slug == "received") {
                                cash_momo = cash_momo + if (!TextUtils.isEmpty(cashBook.cr)) cashBook.cr.toFloat() else 0f
                                cash_momo_count = cash_momo_count + 1
                                continue
                            } else if (cashBook.status_slug == "pending") {
                                momo_pending = momo_pending + if (!TextUtils.isEmpty(cashBook.amount)) cashBook.amount.toFloat() else 0f
                                momo_pending_count = momo_pending_count + 1
                                continue
                            } else {
                                momo_total = momo_total + if (!TextUtils.isEmpty(cashBook.cr)) cashBook.cr.toFloat() else 0f
                            }
                            momo_total_count = momo_total_count + 1
                        }
                    } else if (cashBook.transaction_type_slug == "CDB") {
                        if (!TextUtils.isEmpty(cashBook.cashinout)) {
                            if (cashBook.cashinout == "in") {
                                deposit_in_bank_btw = deposit_in_bank_btw + if (!TextUtils.isEmpty(cashBook.amount)) cashBook.amount.toFloat() else 0f
                            }
                            if (cashBook.cashinout == "out") {
                                deposit_in_bank_btw = deposit_in_bank_btw - if (!TextUtils.isEmpty(cashBook.amount)) cashBook.amount.toFloat() else 0f
                            }
                        } else {
                            deposit_in_bank_btw = deposit_in_bank_btw + if (!TextUtils.isEmpty(cashBook.dr)) cashBook.dr.toFloat() else 0f
                            deposit_in_bank_btw_count = deposit_in_bank_btw_count + 1
                        }
                    } else if (cashBook.transaction_type_slug == "CexpPV" || cashBook.transaction_type_slug == "CexpWB") {
                        if (!TextUtils.isEmpty(cashBook.cashinout)) {
                            if (cashBook.cashinout == "in") {
                                cash_expenses_btw = cash_expenses_btw + if (!TextUtils.isEmpty(cashBook.cr)) cashBook.cr.toFloat() else 0f
                            }
                            if (cashBook.cashinout == "out") {
                                cash_expenses_btw = cash_expenses_btw - if (!TextUtils.isEmpty(cashBook.dr)) cashBook.dr.toFloat() else 0f
                            }
                        } else {
                            cash_expenses_btw = cash_expenses_btw + if (!TextUtils.isEmpty(cashBook.dr)) cashBook.dr.toFloat() else 0f
                            cash_expenses_btw_count = cash_expenses_btw_count + 1
                        }
                    }

                }

            } else if (isOnline && isChecker == 0 && arr_gullak_value.size > 0) {
                // Maker rows follow exactly the same rules as the checker loop above, keyed on
                // Gullak.slug instead of transaction_type_slug.
                for (gullak in arr_gullak_value) {
                    if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO") {
                        if (!TextUtils.isEmpty(gullak.cashinout)) {
                            if (gullak.cashinout == "in") {
                                crcpt_cr = crcpt_cr + if (!TextUtils.isEmpty(gullak.cr)) gullak.cr.toFloat() else 0f
                            }
                            if (gullak.cashinout == "out") {
                                crcpt_cr = crcpt_cr - if (!TextUtils.isEmpty(gullak.dr)) gullak.dr.toFloat() else 0f
                            }
                        } else {
                            crcpt_cr = crcpt_cr + if (!TextUtils.isEmpty(gullak.cr)) gullak.cr.toFloat() else 0f
                            crcpt_cr_count = crcpt_cr_count + 1
                        }
                    } else if (gullak.slug == "Ctfr-IB") {
                        if (!TextUtils.isEmpty(gullak.cashinout)) {
                            if (gullak.cashinout == "in") {
                                cash_in_bank_btw = cash_in_bank_btw + if (!TextUtils.isEmpty(gullak.cr)) gullak.cr.toFloat() else 0f
                                cash_in_bank_in = cash_in_bank_in + if (!TextUtils.isEmpty(gullak.cr)) gullak.cr.toFloat() else 0f

                            }
                            if (gullak.cashinout == "out") {
                                cash_in_bank_btw = cash_in_bank_btw - if (!TextUtils.isEmpty(gullak.dr)) gullak.dr.toFloat() else 0f
                                cash_in_bank_out = cash_in_bank_out + if (!TextUtils.isEmpty(gullak.dr)) gullak.dr.toFloat() else 0f
                            }
                        } else {
                            cash_in_bank_btw = cash_in_bank_btw + if (!TextUtils.isEmpty(gullak.cr)) gullak.cr.toFloat() else 0f
                        }
                        cash_in_bank_btw_count = cash_in_bank_btw_count + 1
                    } else if (gullak.slug == "Ctfr-MM") {
                        if (!TextUtils.isEmpty(gullak.cashinout)) {
                            if (gullak.cashinout == "in") {
                                momo_total = momo_total + if (!TextUtils.isEmpty(gullak.amount)) gullak.amount.toFloat() else 0f
                            }
                            if (gullak.cashinout == "out") {
                                momo_total = momo_total - if (!TextUtils.isEmpty(gullak.amount)) gullak.amount.toFloat() else 0f
                            }
                        } else {
                            if (gullak.status_slug == "submitted") {
                                momo_total = momo_total - if (!TextUtils.isEmpty(gullak.dr)) gullak.dr.toFloat() else 0f
                            } else if (gullak.status_slug == "cancel-and-return") {
                                momo_total = momo_total + if (!TextUtils.isEmpty(gullak.cr)) gullak.cr.toFloat() else 0f
                            } else if (gullak.status_slug == "received") {
                                cash_momo = cash_momo + if (!TextUtils.isEmpty(gullak.cr)) gullak.cr.toFloat() else 0f
                                cash_momo_count = cash_momo_count + 1
                                continue
                            } else if (gullak.status_slug == "pending") {
                                momo_pending = momo_pending + if (!TextUtils.isEmpty(gullak.amount)) gullak.amount.toFloat() else 0f
                                momo_pending_count = momo_pending_count + 1
                                continue
                            } else {
                                momo_total = momo_total + if (!TextUtils.isEmpty(gullak.cr)) gullak.cr.toFloat() else 0f
                            }
                            momo_total_count = momo_total_count + 1
                        }
                    } else if (gullak.slug == "CDB") {
                        if (!TextUtils.isEmpty(gullak.cashinout)) {
                            if (gullak.cashinout == "in") {
                                deposit_in_bank_btw = deposit_in_bank_btw + if (!TextUtils.isEmpty(gullak.amount)) gullak.amount.toFloat() else 0f
                            }
                            if (gullak.cashinout == "out") {
                                deposit_in_bank_btw = deposit_in_bank_btw - if (!TextUtils.isEmpty(gullak.amount)) gullak.amount.toFloat() else 0f
                            }
                        } else {
                            deposit_in_bank_btw = deposit_in_bank_btw + if (!TextUtils.isEmpty(gullak.dr)) gullak.dr.toFloat() else 0f
                            deposit_in_bank_btw_count = deposit_in_bank_btw_count + 1
                        }
                    } else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB") {
                        if (!TextUtils.isEmpty(gullak.cashinout)) {
                            if (gullak.cashinout == "in") {
                                cash_expenses_btw = cash_expenses_btw + if (!TextUtils.isEmpty(gullak.cr)) gullak.cr.toFloat() else 0f
                            }
                            if (gullak.cashinout == "out") {
                                cash_expenses_btw = cash_expenses_btw - if (!TextUtils.isEmpty(gullak.dr)) gullak.dr.toFloat() else 0f
                            }
                        } else {
                            cash_expenses_btw = cash_expenses_btw + if (!TextUtils.isEmpty(gullak.dr)) gullak.dr.toFloat() else 0f
                            cash_expenses_btw_count = cash_expenses_btw_count + 1
                        }
                    }

                }
            } else {
                // Offline rules are simpler: receipts add cr and are counted whatever cashinout
                // holds. Ctfr-MM adds dr and counts every row, with no status split, so cash_momo
                // and momo_pending stay zero.
                if (!isOnline) {
                    if (arr_gullak_value.size > 0) {
                        for (gullak in arr_gullak_value) {
                            if (gullak.slug == "CrcptG" || gullak.slug == "CrcptO") {
                                crcpt_cr = crcpt_cr + if (!TextUtils.isEmpty(gullak.cr)) gullak.cr.toFloat() else 0f
                                crcpt_cr_count = crcpt_cr_count + 1
                            } else if (gullak.slug == "Ctfr-IB") {
                                if (!TextUtils.isEmpty(gullak.cashinout)) {
                                    if (gullak.cashinout == "in") {
                                        cash_in_bank_btw = cash_in_bank_btw + if (!TextUtils.isEmpty(gullak.cr)) gullak.cr.toFloat() else 0f
                                        cash_in_bank_in = cash_in_bank_in + if (!TextUtils.isEmpty(gullak.cr)) gullak.cr.toFloat() else 0f
                                    }
                                    if (gullak.cashinout == "out") {
                                        cash_in_bank_btw = cash_in_bank_btw - if (!TextUtils.isEmpty(gullak.dr)) gullak.dr.toFloat() else 0f
                                        cash_in_bank_out = cash_in_bank_out + if (!TextUtils.isEmpty(gullak.dr)) gullak.dr.toFloat() else 0f
                                    }
                                } else {
                                    cash_in_bank_btw = cash_in_bank_btw + if (!TextUtils.isEmpty(gullak.cr)) gullak.cr.toFloat() else 0f
                                }
                                cash_in_bank_btw_count = cash_in_bank_btw_count + 1
                            } else if (gullak.slug == "Ctfr-MM") {
                                // Offline Ctfr-MM rows add dr to the total rather than amount, and
                                // every such row is counted.
                                momo_total = momo_total + if (!TextUtils.isEmpty(gullak.dr)) gullak.dr.toFloat() else 0f
                                momo_total_count = momo_total_count + 1
                            } else if (gullak.slug == "CDB") {
                                deposit_in_bank_btw = deposit_in_bank_btw + if (!TextUtils.isEmpty(gullak.dr)) gullak.dr.toFloat() else 0f
                                deposit_in_bank_btw_count = deposit_in_bank_btw_count + 1
                            } else if (gullak.slug == "CexpPV" || gullak.slug == "CexpWB") {
                                cash_expenses_btw = cash_expenses_btw + if (!TextUtils.isEmpty(gullak.dr)) gullak.dr.toFloat() else 0f
                                cash_expenses_btw_count = cash_expenses_btw_count + 1
                            }
                        }
                    }
                }
            }
            // Sixteen values in a fixed order that the view callback must match. Most pairs are
            // sum then count, but the last two are the pending count followed by the pending sum.
            fragmentListView.onGetTotalReceiptAmount(

                //crcpt_cr
                crcpt_cr,

                //crcpt_cr_count
                crcpt_cr_count,

                //cash_in_bank
                cash_in_bank_btw,

                //cash_in_bank_count
                cash_in_bank_btw_count,

                //MOMOtotal
                momo_total,

                //momo_total_count
                momo_total_count,

                cash_momo,

                //received_count
                cash_momo_count,

                //deposit_in_bank_btw
                deposit_in_bank_btw,

                //deposit_in_bank_btw_count
                deposit_in_bank_btw_count,

                //cash_expenses
                cash_expenses_btw,

                //cash_expenses_count
                cash_expenses_btw_count,

                cash_in_bank_in,

                cash_in_bank_out,

                momo_pending_count,

                momo_pending
            )

        }
    }

    /**
     * Another direct variant: the server page goes to onGetCashBookFromDB without being stored,
     * and errors use the one-argument onHandleException.
     */
    fun getCashBookCheckedr(parentMerchantId: Int, userId: Int, startCashBookCount: Int) {
        startCashBook = startCashBookCount
        setIsLoading(true)

        job = GlobalScope.launch(Dispatchers.Main) {

            try {
                val response = networkService.requestToGetCashBook(parentMerchantId.toString(), startCashBook)
                setIsLoading(false)

                if (response.status) {
                    // The implicit cast only checks that data is an ArrayList, not the element type; if
                    // data is not an ArrayList, the exception reaches the catch below and goes to
                    // onHandleException.
                    fragmentListView.onGetCashBookFromDB(response.data)
                } else {
                    fragmentListView.onFailed(response.message)
                }

            } catch (e: Throwable) {
                setIsLoading(false)
                fragmentListView.onHandleException(e)
            }
        }
    }

    /**
     * Same as getCashBookCheckedr, with a when on status and logging of the data or the message.
     */
    fun getCashBookMakerSync(parentMerchantId: Int, userId: Int, startCashBookCount: Int) {
        startCashBook = startCashBookCount
        setIsLoading(true)
        job = GlobalScope.launch(Dispatchers.Main) {

            try {
                val response = networkService.requestToGetCashBook(parentMerchantId.toString(), startCashBook)
                setIsLoading(false)

                when (response.status) {
                    true -> {
                        Log.i("getCashBookMaker", "${response.data}")
                        fragmentListView.onGetCashBookFromDB(response.data)
                    }
                    else -> {
                        Log.i("getCashBookMakerELSE", "${response.message}")
                        fragmentListView.onFailed(response.message)
                    }
                }

            } catch (e: Throwable) {
                setIsLoading(false)
                fragmentListView.onHandleException(e)
            }
        }
    }

    /**
     * Getter for binding the first progress bar.
     */
    fun getIsLoadingProgressbar(): ObservableBoolean {
        return mIsLoading
    }

    /**
     * Both setters forward their value to onEnableDisableUIInteraction, so whichever flag was set
     * last decides whether the screen accepts input.
     */
    fun setIsLoadingProgressbar(isLoading: Boolean) {
        mIsLoading.set(isLoading)
        fragmentListView.onEnableDisableUIInteraction(isLoading)
    }

    /**
     * Getter for binding the second progress bar.
     */
    fun getIsLoadingProgressbar2(): ObservableBoolean {
        return mIsLoading2
    }

    /**
     * Mirrors setIsLoadingProgressbar for the second bar. It also forwards the value to
     * onEnableDisableUIInteraction.
     */
    fun setIsLoadingProgressbar2(isLoading: Boolean) {
        mIsLoading2.set(isLoading)
        fragmentListView.onEnableDisableUIInteraction(isLoading)
    }

    /**
     * Sync fetch: shows the first progress bar with a "Please wait..." label. A successful page is
     * stored and passed to onGetCashBookFromSync. A failed status shows the message through
     * showMsg.
     */
    fun getCashBookForSync(parentMerchantId: Int, userId: Int, startCashBookCount: Int) {
        startCashBook = startCashBookCount
        setIsLoadingProgressbar(true)
        mutableData.postValue("Please wait...")
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = networkService.requestToGetCashBook(parentMerchantId.toString(), startCashBook)
                setIsLoading(false)
                if (response.status) {
                    insertCashbookInDBForSync(response.data, parentMerchantId, userId)
                } else {
                    setIsLoadingProgressbar(false)
                    fragmentListView.showMsg(response.message)
                }
            } catch (e: Throwable) {
                setIsLoadingProgressbar(false)
                // An exception falls back to stored rows only when onHandleException returns above
                // zero.
                if (fragmentListView.onHandleException(e) > 0)
                    getCashBookFromDB(userId, startCashBook)
                else
                    setIsLoading(false)
            }
        }
    }

    /**
     * Reports the page only when insertCashbook returns more than zero rows. The first progress
     * bar is cleared either way.
     */
    private fun insertCashbookInDBForSync(arrCashBook: ArrayList<CashBook>, parentMerchantId: Int, userId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                if (dbHelper.insertCashbook(userId, arrCashBook) > 0L) {
                    fragmentListView.onGetCashBookFromSync(arrCashBook)
                }
                setIsLoadingProgressbar(false)

            } catch (e: Throwable) {
                setIsLoadingProgressbar(false)
                fragmentListView.onHandleException(e, false)
            }
        }
    }

    /**
     * Reads the user's branch merchants and passes them with parentMerchantId to the view. An
     * exception is only printed, and the view gets no callback.
     */
    fun getBranchData(userId: Int, parentMerchantId: Int)
    {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val branchMerchant = dbHelper.getBranchMerchant(userId)
                fragmentListView.onGetBranchData(branchMerchant, parentMerchantId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getCashBookForLimitDialog(
        userId: Int,
        parentMerchantId: Int
    ) {
        //use the db cashbook when offline or when the db already has entries, else fetch from server
        setIsLoading(true)
        // Raises both the base flag and the first progress bar with a "Calculating..." label
        // before the database check.
        setIsLoadingProgressbar(true)
        mutableData.postValue("Calculating...")
        GlobalScope.launch(Dispatchers.IO) {
            // Uses stored rows when offline or when the user already has cash book rows. Only an
            // online device with an empty table fetches the first page, at offset 0.
            if (!fragmentListView.isInternetAvailable()|| dbHelper.getCashBook(userId).isNotEmpty()) {
                getCashBookFromDBForLimitDialog(userId, parentMerchantId)
            } else
            {
                try {
                    // This call runs on IO rather than Main, because it is inside the IO coroutine
                    // that did the database check.
                    val response = networkService.requestToGetCashBook(parentMerchantId.toString(), 0)
                    setIsLoading(false)
                    setIsLoadingProgressbar(false)
                    if (response.status) {
                        // Stores the page, and the insert helper then re-reads all stored rows for
                        // the dialog. A failed status only clears the flags, with no callback.
                        insertCashbookInDBForLimitDialog(response.data, parentMerchantId, userId)

                    } else {
                        setIsLoadingProgressbar(false)
                        setIsLoading(false)
                    }
                } catch (e: Throwable) {
                    setIsLoading(false)
                    setIsLoadingProgressbar(false)
                    fragmentListView.onHandleException(e, false)
                }

            }
        }
    }

    /**
     * Re-reads the table for the dialog only when the insert returns a positive count.
     */
    private fun insertCashbookInDBForLimitDialog(arrCashBook: ArrayList<CashBook>, parentMerchantId: Int, userId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val isInsert = dbHelper.insertCashbook(userId, arrCashBook)
                if (isInsert > 0) getCashBookFromDBForLimitDialog(userId, parentMerchantId)
            } catch (e: Throwable) {
                setIsLoadingProgressbar(false)
                fragmentListView.onHandleException(e, false)
            }
        }
    }

    /**
     * Reads all stored cash book rows for the user, clears both flags and hands the list to
     * onGetCashBookForLimitDialog.
     */
    private fun getCashBookFromDBForLimitDialog(userId: Int, parentMerchantId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val arrayListCB = dbHelper.getCashBook(userId) as ArrayList<CashBook>
                setIsLoading(false)
                setIsLoadingProgressbar(false)
                fragmentListView.onGetCashBookForLimitDialog(arrayListCB)
            } catch (e: Throwable) {
                setIsLoadingProgressbar(false)
                fragmentListView.onHandleException(e, false)
            }
        }
    }

    /**
     * Runs getGullakBySlug with an empty slug for the user, then clears both progress flags.
     * Failures are reported through onHandleException(e, false).
     */
    fun getCashBookFromDBForLimitDialogNewOffline(userId: Int, parentMerchantId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val arrayListGullak = dbHelper.getGullakBySlug("", userId) as ArrayList<Gullak>
                setIsLoading(false)
                setIsLoadingProgressbar(false)
            } catch (e: Throwable) {
                setIsLoadingProgressbar(false)
                fragmentListView.onHandleException(e, false)
            }
        }
    }

    /**
     * Entry point: online with cbMode 1 starts the sync listing on IO. cbMode 0 reports
     * onCBModeFailed. Any other case, such as cbMode 1 while offline, shows the "no_internet"
     * message.
     */
    fun getTransactionListing(merchantId: Int, cbMode: Int) {
        if (fragmentListView.isInternetAvailable() && cbMode == 1) {
            setIsLoading(true)
            GlobalScope.launch(Dispatchers.IO) { getTransactionListing(merchantId) }
        } else if (cbMode == 0) fragmentListView.onCBModeFailed()
        else fragmentListView.onFailed(Utils.getMsg("no_internet"))
    }

    /**
     * Writes one accepted transaction back to the database and calls setIsLoading(false). A
     * failure is reported through onHandleException(e, false).
     */
    private fun updateTransactionInDBCB(gullak: Gullak) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.updateGullakData(gullak)
                setIsLoading(false)
            } catch (e: Throwable) {
                setIsLoading(false)
                fragmentListView.onHandleException(e, false)
            }
        }
    }

    /**
     * Runs only when the internet is available, otherwise it does nothing. Success is silent, and
     * only a non-success status or an exception reaches the view.
     */
    fun sendMailCBModeOffline() {
        if (fragmentListView.isInternetAvailable()) {
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val appResponse = networkService.requestToCBOfflineAsync()
                    if (!appResponse.status) fragmentListView.onFailed(appResponse.message, appResponse.error)
                } catch (e: Throwable) {
                    setIsLoading(false)
                    fragmentListView.onHandleException(e, false)
                }
            }
        }
    }

    /**
     * Picks the last merchant in the user's list. The list is queried twice, and an empty list
     * gives index -1, which throws and is caught.
     */
    fun getOpeningBalFromDB(userId: Int) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val merchant = dbHelper.getMerchantList(userId)[dbHelper.getMerchantList(userId).size - 1]
                setIsLoading(false)
                fragmentListView.onMerchantList(merchant)
            } catch (e: Throwable) {
                setIsLoading(false)
                fragmentListView.onHandleException(e, false)
            }
        }
    }

    /**
     * Clears arrOpeningBal, then fetches merchants and converts the first entry with
     * Utils.setHOData before storing branch opening balances. Error code 201 reports the message.
     * Any other failed status only calls setIsLoading(false).
     */
    fun getMerchant(userId: Int) {
        setIsLoading(true)
        arrOpeningBal.clear()
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = networkService.requestGetMerchant()
                if (response.status) {
                    val arr = response.data
                    if (arr.size > 0) addOpeningInDB(Utils.setHOData(arr[0], userId))
                } else if (response.error == 201) {
                    setIsLoading(false)
                    fragmentListView.onFailed(response.message, response.error)
                } else setIsLoading(false)
            } catch (e: Throwable) {
                fragmentListView.onHandleException(e)
                setIsLoading(false)
            }
        }
    }

    // Collects opening balances for every parent branch and its sub-branches and stores them.
    private fun addOpeningInDB(hoBranch: HOBranch) {
        // Nothing happens without parent branches. Otherwise cb_mode is saved to the session
        // before the branches are converted.
        if (hoBranch.parent_branch.size > 0) {
            PiggycoinApplication.appComponent().sessionManager().setCBMode(hoBranch.cb_mode)
            for (branch in hoBranch.parent_branch) {
                // Each parent goes through setBranchData, then setBranchDataNew, then
                // setBranchToOpeningBal. Each sub-branch goes through the Sub versions of the same
                // three steps.
                var bn = Utils.setBranchData(
                    branch,
                    PiggycoinApplication.appComponent().sessionManager().getUserId()
                );
                // parent_merchant_name is copied onto the converted object after setBranchData.
                // The sub-branch loop does the same after setBranchDataSub.
                bn.parent_merchant_name = branch.parent_merchant_name
                val branch1 = Utils.setBranchDataNew(
                    bn,
                    PiggycoinApplication.appComponent().sessionManager().getUserId()
                );
                val openingBalance = Utils.setBranchToOpeningBal(branch1)
                arrOpeningBal.add(openingBalance)
                for (branch2 in branch.sub_branch) {
                    var bn = Utils.setBranchDataSub(
                        branch2, PiggycoinApplication.appComponent().sessionManager().getUserId()
                    )
                    bn.parent_merchant_name = branch2.parent_merchant_name
                    val branch3 = Utils.setBranchDataNewSub(
                        bn,
                        PiggycoinApplication.appComponent().sessionManager().getUserId()
                    )
                    val openingBalance1 = Utils.setBranchToOpeningBalSub(branch3)
                    arrOpeningBal.add(openingBalance1)
                }

                // Called inside the parent loop, so the delete-then-insert chain starts once per
                // parent with the same shared arrOpeningBal. For example, two parents with one
                // sub-branch each start two chains, after 2 and after 4 entries have been added.
                getNInsertOpeningBalanceNew(
                    PiggycoinApplication.appComponent().sessionManager().getUserId(),
                    arrOpeningBal
                )
            }
        }
    }

    /**
     * Passes straight through to deleteOpeningBalanceNew.
     */
    private fun getNInsertOpeningBalanceNew(
        userId: Int,
        arrOpeningBal: ArrayList<OpeningBalance>
    ) {
        deleteOpeningBalanceNew(userId, arrOpeningBal)
    }

    /**
     * Deletes all stored opening balances on IO, then starts the insert of the collected list.
     */
    private fun deleteOpeningBalanceNew(
        userId: Int,
        arrOpeningBal: ArrayList<OpeningBalance>
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            dbHelper.deleteOpeningBalance()
            insertOpeningBalanceInDBNew(arrOpeningBal, userId)
        }
    }

    /**
     * Inserts the collected balances without re-reading them or notifying the view on success.
     */
    private fun insertOpeningBalanceInDBNew(
        arrOpeningBalance: ArrayList<OpeningBalance>,
        userId: Int
    ) {

        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.insertOpeningBalance(userId, arrOpeningBalance)
                setIsLoading(false)
            } catch (e: Throwable) {
                setIsLoading(false)
                fragmentListView.onHandleException(e, false)
            }
        }
    }

    /**
     * isChecker 0 reads the maker's last open date, and any other value uses the checker query.
     * The resulting string goes to openDate.
     */
    fun getLastOpenDateBranch(userId: Int, merchantId: Int, isChecker: Int) {
        var strDate : String = ""
        GlobalScope.launch(Dispatchers.IO) {

            try {
                if (isChecker == 0) {
                    strDate = dbHelper.getLastOpenDate(
                        userId,
                        merchantId
                    )
                } else {
                    strDate = dbHelper.getLastOpenDateChecker(
                        userId,
                        merchantId
                    )
                }
                fragmentListView.openDate(strDate)
            } catch (e: Throwable) {
                setIsLoading(false)
                fragmentListView.onHandleException(e, false)
            }
        }
    }

    /**
     * Orders Gullak rows ascending by receipt_date, using that field's own compareTo.
     */
    class ReceiptDateComparator : Comparator<Gullak> {
        override fun compare(gullak: Gullak, gullak1: Gullak): Int {
            return gullak.receipt_date.compareTo(gullak1.receipt_date)
        }
    }

    /**
     * Orders Gullak rows ascending by date.
     */
    class CashBookDraftComparator : Comparator<Gullak> {
        override fun compare(gullak: Gullak, gullak1: Gullak): Int {
            return gullak.date.compareTo(gullak1.date)
        }
    }

    /**
     * Applies the same ascending date comparison as CashBookDraftComparator.
     */
    class CashBookDraftDateComparator : Comparator<Gullak> {
        override fun compare(gullak: Gullak, gullak1: Gullak): Int {
            return gullak.date.compareTo(gullak1.date)
        }
    }
}
