package com.ixravex.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ixravex.model.AppResponse
import com.ixravex.model.CashBook
import com.ixravex.model.DayOfMonth
import com.ixravex.model.OpenNextDay
import com.ixravex.model.TransactionList
import com.ixravex.model.TrxCountChecker
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.DayCloseView
import com.ixravex.utils.Utils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray

class DayCloseViewModel(application: Application) : BaseViewModel(application) {
    private var job: Job? = null
    @Inject
    lateinit var networkService: NetworkService
    @Inject
    lateinit var dbHelper: DBHelper
    lateinit var dayCloseViewModel: DayCloseView
    private lateinit var dateList: ArrayList<String>
    private lateinit var countList: ArrayList<Int>
    private val mutableData = MutableLiveData<String>()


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
                val listResult = ArrayList(dbHelper.getOpenDateSubmittedGullakDataParent(merchantId, startDate, date))

                val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

                if (listResult.size > 0) {
                    dayBookGullakBeforeDateList.clear()
                    for (i in listResult.indices) {
                        val dateValueOne = simpleDateFormat.parse(startDate)
                        val dateValueTwo = simpleDateFormat.parse(date)
                        val dateValueThree = simpleDateFormat.parse(listResult[i].currentDate)
                        // Keeps entries whose day lies inside startDate..date, both ends included,
                        // even after the database query.
                        if (dateValueThree >= dateValueOne && dateValueThree <= dateValueTwo) {
                            dayBookGullakBeforeDateList.add(listResult[i])
                        }
                    }
                }

                val datesList = getDaysBetweenDates(simpleDateFormat.parse(startDate), simpleDateFormat.parse(date))
                // Clearing both lists first keeps a previous call's counts from mixing with this
                // range.
                countList.clear()
                dateList.clear()
                for (a in datesList.indices) {
                    var count = 0
                    for (b in dayBookGullakBeforeDateList.indices) {
                        // Exact Date equality works only because both sides are parsed with the
                        // same format at midnight. A currentDate in another format would throw and
                        // end the count through the catch.
                        if (datesList[a] == simpleDateFormat.parse(dayBookGullakBeforeDateList[b].currentDate)) {
                            count++
                        }
                    }
                    // Only days with at least one entry are kept, so dateList and countList stay
                    // aligned index by index. dateList holds Date.toString(), not the dd-MM-yyyy
                    // text.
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

    fun getTransactionCountByBranch(
        parentMerchantId: Int,
        merchantId: Int,
        isParentSub: String,
        date: String,
        dayOpenCloseList: ArrayList<DayOfMonth>,
        closedDate: String,
        closeMonth: Int,
        startDate: String
    ) {
        if (dayCloseViewModel.isInternetAvailable()) {
            setIsLoadingProgressbar(true)
            mutableData.postValue("Looking for unchecked entries...")
            GlobalScope.launch(Dispatchers.IO, block = {
                try {


                    val getTrxCountResponse = networkService.requestToGetTrxCountForDayClose(closedDate,merchantId)

                    if (getTrxCountResponse.status) {
                        val data = getTrxCountResponse.data as TrxCountChecker
                        // Any positive count blocks closing the day; onFetchTrxCount is only
                        // reached when the count is zero.
                        if(data.transaction_count > 0){
                            setIsLoadingProgressbar(false)
                            dayCloseViewModel.onHandleException(Throwable("Oops there are 2 unchecked entries on this day.\nClick below button to check entries of this day.\nOnce checked, entries will be approved for the day."), true)
                        }else{
                            dayCloseViewModel.onFetchTrxCount(parentMerchantId, isParentSub, dayOpenCloseList, closedDate, closeMonth)
                        }
                    }else{
                        // A failed status only hides the progress bar; the view gets no other
                        // callback.
                        setIsLoadingProgressbar(false)
                    }

            } catch (error: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(error, false)
            }
        })
        } else {
            setIsLoadingProgressbar(false)
            dayCloseViewModel.onFailed("Make you sure you are connected with internet")
        }
    }


    // Collects every day from startdate through enddate, both included
    private fun getDaysBetweenDates(startdate: Date, enddate: Date): List<Date> {
        val dates = ArrayList<Date>()
        val calendar = GregorianCalendar()
        calendar.time = startdate
        // Adds every day strictly before enddate; a start after the end leaves the list empty.
        while (calendar.time.before(enddate)) {
            val result = calendar.time
            dates.add(result)
            calendar.add(Calendar.DATE, 1)
        }
        // Adds enddate only when stepping lands on it exactly, which holds when both dates come
        // from the same dd-MM-yyyy parse at midnight. It runs at most once, since the next step
        // moves past it. A start two days before the end gives three dates.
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
                // Stops at the first sub-branch with any entry, so only that branch's list is
                // passed on. If none has entries, the empty list from the last query is passed. An
                // empty subBranchId passes an empty list.
                for (a in subBranchId.indices) {
                    listResult = ArrayList(dbHelper.getOpenDateSubmittedGullakDataSub(subBranchId[a].id, startDate, closedDate))
                    if (listResult.size > 0) {
                        break
                    }
                }

                dayCloseViewModel.onGetOpenSubmittedDataForSub(
                    closeDateNew, jsonArray, openDateDayBook, parentMerchantIdForCashBook, listResult
                )
            } catch (throwable: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(throwable, false)
            }
        }
    }

    fun getTransactionLimitPerDay(merchantId: String, date: String) {
        if (dayCloseViewModel.isInternetAvailable()) {
            setIsLoadingProgressbar(true)
            mutableData.postValue("Calculating...")
            GlobalScope.launch(Dispatchers.IO, block = {
                try {
                    val response = networkService.requestToGetTransactionLimit()
                    if (response.status) {
                        // The limit response body is not read; its status only decides whether the
                        // count request is made.
                        onHandleSuccess(response, date,merchantId)
                    }
                } catch (error: Throwable) {
                setIsLoading(false)
                    dayCloseViewModel.onHandleException(error)
                }
            })
        } else {
            setIsLoadingProgressbar(false)
            dayCloseViewModel.onFailed("Make you sure you are connected with internet")
        }
    }

    private suspend fun onHandleSuccess(response: AppResponse, date: String,merchantId: String) {
        withContext(Dispatchers.IO) {
            val getTrxCountResponse = networkService.requestToGetTransactionCount(date,merchantId)

            getTrxCountResponse.let {
                if (getTrxCountResponse.status){
                    val data1 = getTrxCountResponse.data as TrxCountChecker
                    // Only a positive count produces a callback here.
                    if (data1.transaction_count > 0){
                        setIsLoadingProgressbar(false)
                        dayCloseViewModel.onHandleException(Throwable("Oops there are 2 unchecked entries on this day.\nClick below button to check entries of this day.\nOnce checked, entries will be approved for the day."), true)
                    }
                }else{
                    setIsLoadingProgressbar(false)
                }
            }

        }
    }

    fun getCashBookChecker(parentMerchantId: Int, userId: Int, closeDate: String) {
        setIsLoading(true)
        // Runs on the Main dispatcher because the result goes straight to the view; job keeps a
        // handle to this request.
        job = GlobalScope.launch(Dispatchers.Main, block = {
            try {
                val response = networkService.requestToGetCashBook(parentMerchantId.toString(), 0)
                if (response.status) {
                    setIsLoading(false)
                    // Assumes the cash book payload is a list of CashBook; any other type throws
                    // and is reported through the catch.
                    dayCloseViewModel.onGetCashBookForChecker(response.data as ArrayList<CashBook>, parentMerchantId)
                }
            } catch (error: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(error)
            }
        })
    }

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

        // cbMode 0 is reported as a mode failure whatever the connectivity; any other case that is
        // not mode 1 with a connection gets the no-internet message.
        if (dayCloseViewModel.isInternetAvailable() && cbMode == 1) {
            setIsLoading(true)
            GlobalScope.launch(Dispatchers.IO, block = {
                try {
                    val response =
                        networkService.requestToGetTransaction(merchantId, 1, 0)
                    if (response.status) {
                        onSuccess(response)
                    }
                } catch (error: Throwable) {
                setIsLoading(false)
                    dayCloseViewModel.onHandleException(error)
                }
            })
        } else if (cbMode == 0) {
            dayCloseViewModel.onCBModeFailed()
        } else
            dayCloseViewModel.onFailed(Utils.getMsg("no_internet"))
    }


    private suspend fun onSuccess(response: AppResponse) {
        withContext(Dispatchers.IO) {
            val data = response.data as TransactionList
            val list = ArrayList<Gullak>()
            list.clear()
            list.addAll(data.returnTransactionList())
            updateTrxSync(list)
        }
    }

    internal fun updateTrxSync(gullak: ArrayList<Gullak>) {
        // Iterates over its own copy of the list, so later changes to the caller's list do not
        // affect this loop.
        val list = ArrayList<Gullak>()
        list.clear()
        list.addAll(gullak)
        if (dayCloseViewModel.isInternetAvailable()) {
            // One coroutine per transaction, all running concurrently with no ordering. A failed
            // sync for one item does not stop the others.
            for (gullakItem in list) {
            GlobalScope.launch(Dispatchers.IO, block = {
                val response =
                    networkService.requestToUpdateTrxSync(
                        1,
                        gullakItem.transactionId.toInt()
                    )
                if (response.status)
                    updateTransactionInDB(gullakItem)
            })

            }
        }
    }

    internal fun updateTransactionInDB(gullak: Gullak) {

        GlobalScope.launch(
            Dispatchers.IO, block = {
                try {
                    dbHelper.updateGullakData(gullak)
                    setIsLoading(false)
                } catch (throwable: Throwable) {
                    setIsLoading(false)
                    dayCloseViewModel.onHandleException(throwable, false)
                }

            })
    }
 }
