/*
 * Loads transaction records and transaction-status lists for a transaction screen and hands each
 * result to the TransactionAllView cast from the base view. Records come only from the local
 * database through dbHelper; statuses come from the cached table, or from the network when the
 * device is online and the cache is empty. Successful network responses are then written to the
 * cache. Each loader runs in a GlobalScope coroutine and calls the view's callbacks directly, so
 * those callbacks run on the IO or Main dispatcher that launched them. The view pushes chosen
 * lists back through updateArr and updateArrTransactionStatus, which post them to LiveData for
 * binding.
 */
package com.ixravex.viewModel

import android.text.TextUtils
import android.util.SparseArray
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixravex.model.CommonData
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.ViewTransactionStatus
import com.ixravex.uiView.BaseView
import com.ixravex.uiView.TransactionAllView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The init block casts baseView to TransactionAllView, so construction throws unless the base view
 * is one.
 */
class TransactionAllViewModel(networkService: NetworkService, dbHelper: DBHelper, baseView: BaseView) : BaseViewModel(networkService, dbHelper, baseView) {

    private val networkService = networkService
    private val dbHelper = dbHelper
    private var transactionAllView: TransactionAllView
    /**
     * Both lists are written only through postValue in the update methods, so those methods can be
     * called from background callbacks.
     */
    private val mutableArrGullak = MutableLiveData<ArrayList<Gullak>>()
    private val mutableArrTransactionStatus = MutableLiveData<ArrayList<ViewTransactionStatus>>()
    val liveDataArrGullak: LiveData<ArrayList<Gullak>>
        get() = mutableArrGullak
    val liveDataArrTransactionStatus: LiveData<ArrayList<ViewTransactionStatus>>
        get() = mutableArrTransactionStatus
    /**
     * Bound flag that updateArr sets to true exactly when the list it receives is empty.
     */
    private val mIsVisible = ObservableBoolean(false)

    fun getIsVisible(): ObservableBoolean {
        return mIsVisible
    }

    private fun setIsVisible(isVisible: Boolean) {
        this.mIsVisible.set(isVisible)
    }
    /**
     * getDataNCountForMonth declares its own local count, which shadows this property inside that
     * method.
     */
    var count = 0

    init {
        transactionAllView = baseView as TransactionAllView
    }

    /**
     * For each status, fetches its records, sets the status's count to the number returned and
     * collects the lists in a SparseArray keyed by status id. Parent-merchant queries are used
     * when parentMerchantId > 0, sub-merchant queries otherwise. Of the time arguments, only
     * fiscalYear and openDayDate reach the queries.
     */
    fun getDataNCount(userId: Int, parentMerchantId: Int, subMerchantId: Int, fiscalYear: String, arrViewTransactionStatus: ArrayList<ViewTransactionStatus>, checkerId: Int, fromDate : String, toDate : String, openDayDate: String) {
        GlobalScope.launch(Dispatchers.IO) {
            var sparseArray = SparseArray<List<Gullak>>()
            var cloneViewTransactionStatus = ArrayList<ViewTransactionStatus>()
            // addAll copies element references, so the copy holds the same status objects. Counts
            // set while iterating the copy therefore show up in arrViewTransactionStatus when it
            // is passed to onDataNCount.
            cloneViewTransactionStatus.addAll(arrViewTransactionStatus)
            for (viewTransactionStatus in cloneViewTransactionStatus) {
                val gullak: List<Gullak>
                if (parentMerchantId > 0) {
                    // Status 13 queries as id 10 with the flag true; every other id passes true
                    // only when it is 11. For example, id 13 gives (10, true), id 11 gives (11,
                    // true) and id 5 gives (5, false).
                    gullak = dbHelper.getGullakByTransactionNParentBranchIdBothNonMaker(if (viewTransactionStatus.id == 13) 10 else viewTransactionStatus.id, parentMerchantId, if (viewTransactionStatus.id == 13) viewTransactionStatus.id != 11 else viewTransactionStatus.id == 11, fiscalYear, openDayDate)
                } else {
                    gullak = dbHelper.getGullakByTransactionNSubBranchIdBothNonMaker(if (viewTransactionStatus.id == 13) 10 else viewTransactionStatus.id, subMerchantId, if (viewTransactionStatus.id == 13) viewTransactionStatus.id != 11 else viewTransactionStatus.id == 11, fiscalYear, openDayDate)
                }
                viewTransactionStatus.count = gullak.size
                // The key is the status's own id, so status 13 gets its own entry even though it
                // reads the rows for id 10.
                sparseArray.put(viewTransactionStatus.id, gullak)
            }
            // This callback runs on the IO thread.
            transactionAllView.onDataNCount(arrViewTransactionStatus, sparseArray)
        }
    }

    /**
     * Runs the same per-status pass with the month queries, which take no openDayDate. Counts are
     * then narrowed by fromDate and toDate, but the stored lists are not.
     */
    fun getDataNCountForMonth(userId: Int, parentMerchantId: Int, subMerchantId: Int, fiscalYear: String, arrViewTransactionStatus: ArrayList<ViewTransactionStatus>, checkerId: Int, fromDate : String, toDate : String, openDayDate: String) {
        GlobalScope.launch(Dispatchers.IO) {
            var count = 0
            var sparseArray = SparseArray<List<Gullak>>()
            for (viewTransactionStatus in arrViewTransactionStatus) {
                val gullak: List<Gullak>
                if (parentMerchantId > 0) {
                    gullak = dbHelper.getGullakByTransactionNParentBranchIdBothNonMakerForMonth(if (viewTransactionStatus.id == 13) 10 else viewTransactionStatus.id, parentMerchantId, if (viewTransactionStatus.id == 13) viewTransactionStatus.id != 11 else viewTransactionStatus.id == 11, fiscalYear)

                    // Dates are split on "-" as year-month-day
                    val startDay = if (!TextUtils.isEmpty(fromDate)) fromDate.split("-")[2] else ""
                    val startMonth = if (!TextUtils.isEmpty(fromDate)) fromDate.split("-")[1] else ""
                    val startYear = if (!TextUtils.isEmpty(fromDate)) fromDate.split("-")[0] else ""
                    // A non-empty fromDate or toDate needs at least three dash-separated parts, or
                    // index [2] throws. An empty one yields empty parts, which can only match a
                    // record whose part is also empty.
                    val endDay = if (!TextUtils.isEmpty(toDate)) toDate.split("-")[2] else ""
                    val endMonth = if (!TextUtils.isEmpty(toDate)) toDate.split("-")[1] else ""
                    val endYear = if (!TextUtils.isEmpty(toDate)) toDate.split("-")[0] else ""

                    // count is reset for each status before counting.
                    count = 0
                    // A record counts only when its day and month equal both the start and the end
                    // day and month, and its year lies from startYear to endYear. If fromDate and
                    // toDate differ in day or month, nothing counts. With the same day and month
                    // across a span of years, it counts records on that day and month in each year
                    // of the span.
                    for (i in gullak.indices) {
                        // Each record's currentDate also needs at least three dash-separated
                        // parts.
                        val gullakDate = gullak[i].currentDate.split("-")[2]
                        val gullakMonth = gullak[i].currentDate.split("-")[1]
                        val gullakYear = gullak[i].currentDate.split("-")[0]

                        if (startDay == gullakDate && endDay == gullakDate && startMonth == gullakMonth && endMonth == gullakMonth) {
                            // Years are compared as strings, lexicographically, which agrees with
                            // numeric order only when the year strings have equal length.
                            if (gullakYear.compareTo(startYear) >= 0 && gullakYear.compareTo(endYear) <= 0) {
                                count += 1
                            }
                        }
                    }
                    if (gullak.isEmpty()) count = 0

                    viewTransactionStatus.count = count
                } else {
                    gullak = dbHelper.getGullakByTransactionNSubBranchIdBothNonMakerForMonth(if (viewTransactionStatus.id == 13) 10 else viewTransactionStatus.id, subMerchantId, if (viewTransactionStatus.id == 13) viewTransactionStatus.id != 11 else viewTransactionStatus.id == 11, fiscalYear)

                    // The sub-merchant branch repeats the parsing and counting using Kotlin's
                    // isEmpty; on these non-null strings it behaves the same as TextUtils.isEmpty.
                    val startDay = if(!fromDate.isEmpty()) fromDate.split("-")[2] else ""
                    val startMonth = if(!fromDate.isEmpty()) fromDate.split("-")[1] else ""
                    val startYear = if(!fromDate.isEmpty()) fromDate.split("-")[0] else ""
                    val endDay = if(!toDate.isEmpty()) toDate.split("-")[2] else ""
                    val endMonth = if(!toDate.isEmpty()) toDate.split("-")[1] else ""
                    val endYear = if(!toDate.isEmpty()) toDate.split("-")[0] else ""

                    count = 0
                    for (i in gullak.indices) {
                        val gullakDate = gullak[i].currentDate.split("-")[2]
                        val gullakMonth = gullak[i].currentDate.split("-")[1]
                        val gullakYear = gullak[i].currentDate.split("-")[0]

                        if (startDay == gullakDate && endDay == gullakDate && startMonth == gullakMonth && endMonth == gullakMonth) {
                            if (gullakYear.compareTo(startYear) >= 0 && gullakYear.compareTo(endYear) <= 0) {
                                count += 1
                            }
                        }
                    }
                    viewTransactionStatus.count = count
                }
                // The SparseArray receives a fresh run of the same month query, not a filtered
                // list, so an entry can hold more records than its status's count.
                sparseArray.put(viewTransactionStatus.id, if (parentMerchantId > 0) dbHelper.getGullakByTransactionNParentBranchIdBothNonMakerForMonth(if (viewTransactionStatus.id == 13) 10 else viewTransactionStatus.id, parentMerchantId, if (viewTransactionStatus.id == 13) viewTransactionStatus.id != 11 else viewTransactionStatus.id == 11, fiscalYear) else dbHelper.getGullakByTransactionNSubBranchIdBothNonMakerForMonth(if (viewTransactionStatus.id == 13) 10 else viewTransactionStatus.id, subMerchantId, if (viewTransactionStatus.id == 13) viewTransactionStatus.id != 11 else viewTransactionStatus.id == 11, fiscalYear))
            }
            transactionAllView.onDataNCount(arrViewTransactionStatus, sparseArray)
        }
    }

    /**
     * Fetches one transaction type with openDayDate passed as an empty string and without mapping
     * 13 to 10; the flag is true only for id 11. The result goes to onGetDataFromDB on the IO
     * thread.
     */
    fun getDataFromTransaction(userId: Int, transactionId: Int, parentMerchantId: Int, subMerchantId: Int, fiscalYear: String) {
        GlobalScope.launch(Dispatchers.IO) {
            transactionAllView.onGetDataFromDB(if (parentMerchantId > 0) dbHelper.getGullakByTransactionNParentBranchIdBothNonMaker(transactionId, parentMerchantId, transactionId == 11, fiscalYear, "") else dbHelper.getGullakByTransactionNSubBranchIdBothNonMaker(transactionId, subMerchantId, transactionId == 11, fiscalYear, ""))
        }
    }

    /**
     * When isFirstTime is true, the query filtered by openDayDate is used; otherwise the month
     * query is used. Id 13 maps to 10, and the flag is true for 11 or 13, matching getDataNCount.
     */
    fun getDataFromTransactionNonMaker(transactionId: Int, parentMerchantId: Int, subMerchantId: Int, fiscalYear: String, openDayDate: String, isFirstTime : Boolean) {
        GlobalScope.launch(Dispatchers.IO) {
            transactionAllView.onGetDataFromDB(if (parentMerchantId > 0) if(isFirstTime) dbHelper.getGullakByTransactionNParentBranchIdBothNonMaker(if(transactionId ==13) 10 else transactionId, parentMerchantId, transactionId == 13 || transactionId == 11, fiscalYear, openDayDate) else dbHelper.getGullakByTransactionNParentBranchIdBothNonMakerForMonth(if(transactionId ==13) 10 else transactionId, parentMerchantId, transactionId == 13 || transactionId == 11, fiscalYear) else if(isFirstTime) dbHelper.getGullakByTransactionNSubBranchIdBothNonMaker(if(transactionId ==13) 10 else transactionId, subMerchantId, transactionId == 13 || transactionId == 11, fiscalYear, openDayDate) else dbHelper.getGullakByTransactionNSubBranchIdBothNonMakerForMonth(if(transactionId ==13) 10 else transactionId, subMerchantId, transactionId == 13 || transactionId == 11, fiscalYear))
        }
    }

    /**
     * Every failure, including the cast failing when the result is not an ArrayList, goes to
     * onHandleException with false. Loading is cleared on both paths.
     */
    fun getFiscalYearFromDB() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val user = dbHelper.getFiscalYear() as ArrayList<CommonData>
                setIsLoading(false)
                transactionAllView.onGetFiscalYear(user)
            } catch (exception: Throwable) {
                setIsLoading(false)
                transactionAllView.onHandleException(exception, false)
            }
        }
    }

    /**
     * Turns loading on at once on the caller's thread, then chooses between network and cache on
     * the IO thread.
     */
    fun getViewTransactionStatus() {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            // The network is used only when online and the cached table is empty; any other case
            // reads the cache. On the cache path, getViewTransactionStatusFromDB queries the table
            // again.
            if (transactionAllView.isInternetAvailable() && dbHelper.getViewTransactionStatus().isEmpty()) {
                // This coroutine is stored in job so onDestroy can cancel it. The request and the
                // view callbacks inside it run on the Main dispatcher.
                job = GlobalScope.launch(Dispatchers.Main) {
                    try {
                        val response = networkService.requestToGetViewStatus()
                        setIsLoading(false)
                        // Loading is cleared before the branch, so both a successful and a failed
                        // status end it.
                        if (response.status) {
                            transactionAllView.onGetViewTransactionStatus(response.data)
                            // The view receives the data before the cache write, which runs in its
                            // own coroutine and does not hold up the display.
                            saveViewTransactionStatusToDB(response.data)
                        } else {
                            transactionAllView.onFailed(response.message, response.error)
                        }
                    } catch (exception: Throwable) {
                        // A positive result from onHandleException falls back to the cache read,
                        // which clears loading itself; any other result clears loading here.
                        if(transactionAllView.onHandleException(exception) > 0)
                            getViewTransactionStatusFromDB()
                        else
                            setIsLoading(false)
                    }
                }
            } else {
                getViewTransactionStatusFromDB()
            }
        }
    }

    private fun saveViewTransactionStatusToDB(arrViewTransactionStatus: ArrayList<ViewTransactionStatus>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Statuses are inserted one at a time. The first insert that throws skips the rest
                // of the loop and is reported with false.
                for (viewTransactionStatus in arrViewTransactionStatus) {
                    dbHelper.insertViewTransactionStatus(viewTransactionStatus)
                }
            } catch (exception: Throwable) {
                setIsLoading(false)
                transactionAllView.onHandleException(exception, false)
            }
        }
    }

    private fun getViewTransactionStatusFromDB() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // A result that is not an ArrayList fails this cast and is handled by the catch
                // below.
                val viewTransactionStatus = dbHelper.getViewTransactionStatus() as ArrayList<ViewTransactionStatus>
                setIsLoading(false)
                transactionAllView.onGetViewTransactionStatus(viewTransactionStatus)
            } catch (exception: Throwable) {
                setIsLoading(false)
                transactionAllView.onHandleException(exception, false)
            }
        }
    }

    /**
     * Because postValue is used, this can be called from a background thread. For example, an
     * empty list sets the visible flag to true, and any other size sets it to false.
     */
    fun updateArr(arrGullak: ArrayList<Gullak>) {
        mutableArrGullak.postValue(arrGullak)
        setIsVisible(if (arrGullak.size == 0) true else false)
        transactionAllView.hideKeyboard()
    }

    /**
     * Unlike updateArr, this leaves the visible flag unchanged.
     */
    fun updateArrTransactionStatus(arrTransactionStatus: ArrayList<ViewTransactionStatus>) {
        mutableArrTransactionStatus.postValue(arrTransactionStatus)
        transactionAllView.hideKeyboard()
    }

    /**
     * Only the network coroutine from getViewTransactionStatus is cancelled; the other GlobalScope
     * coroutines are not tracked and may still call the view. The isInitialized guard avoids an
     * exception when no network request was started.
     */
    fun onDestroy() {
        if (::job.isInitialized)
            job.cancel()
    }

    /**
     * Assigned only on the network path. Each new request replaces the reference, so only the
     * latest one can be cancelled.
     */
    private lateinit var job: Job
}
