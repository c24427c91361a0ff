package com.ixravex.viewModel

import android.util.Log
import com.ixravex.application.PiggycoinApplication
import com.ixravex.model.DayOfMonth
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.CashBookOfflineOpenClose
import com.ixravex.roomDB.entity.DayOpenClose
import com.ixravex.roomDB.entity.MerchantDayCashIO
import com.ixravex.uiView.HomeView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject

// Fetches merchant cash-book day open/close data from the network, stores it locally,
// and loads messages from the local database.
class HomeViewModel @Inject constructor(
    private val networkService: NetworkService,
    private val dbHelper: DBHelper
) : BaseViewModel() {

    private lateinit var branch: Branch
    var job: Job? = null

    private lateinit var arrDayOpenClose: ArrayList<DayOpenClose>
    /**
     * Must be assigned before any fetch method runs; reading it uninitialised throws
     * UninitializedPropertyAccessException.
     */
    lateinit var homeView: HomeView


    fun getMerchantCashInOutDay() {

        // This check sits outside the coroutine, so an unset homeView throws straight to the
        // caller instead of reaching onHandleException.
        if (homeView.isInternetAvailable()) {
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val getmerchant_day_open_close_async = networkService.requestToGetMerchantCashIoAsync()
                    // Loading is cleared before the status check, so it ends on both the success
                    // and the onFailed path.
                    setIsLoading(false)
                    if (getmerchant_day_open_close_async.status) {
                        // Only the ArrayList type is checked at runtime; the element type is
                        // erased, so wrong elements fail later, where they are read.
                        insertDayOpenCloseBook(getmerchant_day_open_close_async.data as ArrayList<CashBookOfflineOpenClose>)

                    } else {
                        homeView.onFailed(
                            getmerchant_day_open_close_async.message,
                            getmerchant_day_open_close_async.error)

                    }

                } catch (e: Throwable) {
                    setIsLoading(false)
                    homeView.onHandleException(e, false)
                }
            }

        }
    }

    fun insertDayOpenCloseBook(data: ArrayList<CashBookOfflineOpenClose>) {
        // Overwrites job, so job refers only to the most recently launched coroutine.
        job = GlobalScope.launch(Dispatchers.IO) {
            try {
                val hoBranch = dbHelper.getBranchMerchant(
                    PiggycoinApplication.appComponent().sessionManager().getUserId())

                // With no parent branches, nothing is built or stored.
                if (hoBranch.parent_branch.size>0) {

                    // The shared list is cleared once per call, not once per parent branch.
                    getArrDayOpenClose().clear()
                    for (merchant in hoBranch.parent_branch.iterator()) {
                        for (model in data) {
                            var dayOpenClose: DayOpenClose
                            // Each server row is compared against every parent; a row matching
                            // neither the parent nor any of its sub-branches is dropped.
                            if (merchant.id == model.merchant_id) {

                                dayOpenClose = DayOpenClose()
                                dayOpenClose.userId = model.userId
                                dayOpenClose.merchant_id = merchant.id
                                dayOpenClose.autoSweep = merchant.auto_sweep
                                dayOpenClose.parent = merchant.parent_branch
                                dayOpenClose.branchName = merchant.name
                                // A non-numeric FY_month throws NumberFormatException, which ends
                                // the whole loop through the catch below.
                                dayOpenClose.month = Integer.parseInt(model.FY_month)
                                dayOpenClose.date_close_cashbook = model.date_close_cashbook
                                getArrDayOpenClose().add(dayOpenClose)
                            } else {
                                if (merchant.sub_branch.size > 0) {
                                    for (subMerchant in merchant.sub_branch) {
                                        // A row is added once for every sub-branch whose id
                                        // matches it.
                                        if (subMerchant.id == model.merchant_id) {
                                            dayOpenClose = DayOpenClose()
                                            dayOpenClose.userId = model.userId
                                            dayOpenClose.merchant_id = subMerchant.id
                                            dayOpenClose.autoSweep = subMerchant.auto_sweep
                                            dayOpenClose.parent = subMerchant.parent_branch
                                            dayOpenClose.branchName = subMerchant.name
                                            dayOpenClose.month = Integer.parseInt(model.FY_month)
                                            dayOpenClose.date_close_cashbook =
                                                model.date_close_cashbook
                                            getArrDayOpenClose().add(dayOpenClose)
                                        }
                                    }
                                }
                            }
                        }
                        // The list keeps rows from earlier parents, so each call passes everything
                        // collected so far. For example, parent A with 2 matches and parent B with
                        // 1 gives calls with 2 and then 3 rows.
                        if (getArrDayOpenClose().size > 0) {
                            insertDayBookCloseOpenBranchWise(getArrDayOpenClose())
                        }
                    }

                }

            } catch (e: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(e, false)
            }
        }
    }

    /**
     * This coroutine is not stored in job.
     */
    private fun insertDayBookCloseOpenBranchWise(arrDayOpenClose: ArrayList<DayOpenClose>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // An empty list skips the database call.
                if (arrDayOpenClose.size > 0) {
                    dbHelper.insertOpenCloseDay(arrDayOpenClose)
                }
            } catch (e: Throwable) {
                homeView.onHandleException(e, false)
            }
        }
    }

    fun getMerchantCashDayInOut() {

        if (homeView.isInternetAvailable()) {
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val getmerchant_cash_day_io_async = networkService.requestToGetMerchantCashDayIoAsync()
                    if (getmerchant_cash_day_io_async.status) {
                        insertMerchantCashDayIO(getmerchant_cash_day_io_async.data as ArrayList<MerchantDayCashIO>)

                    } else {

                        homeView.onFailed(getmerchant_cash_day_io_async.message,
                            getmerchant_cash_day_io_async.error)
                    }

                } catch (e: Throwable) {
                    setIsLoading(false)
                    homeView.onHandleException(e, false)
                }
            }

        }

    }

    fun getMessages() {

        GlobalScope.launch(Dispatchers.IO) {
            getMessagesFromDB()
        }
    }

    internal fun getMessagesFromDB() {

        GlobalScope.launch(Dispatchers.IO) {
            try {
                val arrMsg = dbHelper.messages
                // Wraps the result in a new ArrayList before passing it to makeJSON.
                makeJSON(ArrayList(arrMsg))

            } catch (e: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(e, false)
            }
        }
    }

    private fun insertMerchantCashIO(cashIO: ArrayList<CashBookOfflineOpenClose>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.insertCashBookOpenCloseList(cashIO)
                // Loading is cleared on both the insert and the failure path.
                setIsLoading(false)
            } catch (e: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(e, false)
            }
        }
    }

    /**
     * Gathers days with isClose equal to 0 for every parent branch of the session user and every
     * sub-branch of each parent.
     */
    fun getDayOpenClose() {

        GlobalScope.launch(Dispatchers.IO) {
            try {
                val arrCloseOpen= ArrayList<DayOfMonth>()
                arrCloseOpen.clear()
                val hoBranch = dbHelper.getBranchMerchant(
                    PiggycoinApplication.appComponent().sessionManager().getUserId())
                if (hoBranch.parent_branch.size>0){
                    for (parent in hoBranch.parent_branch){
                        val arrDayCloseOpens = dbHelper.getDayOpenCloseByMerchant(PiggycoinApplication.appComponent().sessionManager().getUserId(),parent.id)
                        for (arrDayClose in arrDayCloseOpens){
                            for (dayClose in arrDayClose.date_close_cashbook){
                                if (dayClose.isClose==0){
                                    arrCloseOpen.add(dayClose)
                                }
                            }
                        }
                        for (sub in parent.sub_branch){
                            val arrDayCloseOpen = dbHelper.getDayOpenCloseByMerchant(PiggycoinApplication.appComponent().sessionManager().getUserId(),sub.id)
                            for (arrClose in arrDayCloseOpen){
                                for (dayClose in arrClose.date_close_cashbook){
                                    if (dayClose.isClose==0){
                                        arrCloseOpen.add(dayClose)
                                    }
                                }
                            }
                        }

                    }
                }
                // Only the count of gathered days leaves this method, through the log.
                Log.i("arrCloseOpen",""+arrCloseOpen.size)
                setIsLoading(false)
            } catch (e: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(e, false)
            }
        }
    }

}
