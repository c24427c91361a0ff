package com.ixravex.viewModel

import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.LastOpenDateBranch
import com.ixravex.roomDB.entity.ViewTransactionStatus
import com.ixravex.uiView.HomeView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HomeViewModel(val networkService: NetworkService, val dbHelper: DBHelper) : BaseViewModel() {

    lateinit var homeView: HomeView
    var job: Job? = null

    fun getViewTransactionStatus(nt: Int) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            // The network is used only when online with an empty cache, or when nt > 0 forces it;
            // otherwise cached rows are shown.
            if (homeView.isInternetAvailable() && dbHelper.viewTransactionStatus.isEmpty()) {
                getViewTransactionStatus()
            } else if (nt > 0) {
                getViewTransactionStatus()
            } else {
                getViewTransactionStatusFromDB()
            }
        }
    }

    private fun getViewTransactionStatus() {
        // Launched on Main so the view callbacks run on the main thread; the job reference is
        // replaced on each call.
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val appResponse = networkService.requestToGetViewStatus()
                setIsLoading(false)
                if (appResponse.status) {
                    homeView.onGetViewTransactionStatus(appResponse.data as ArrayList<ViewTransactionStatus>)
                    // The view is updated before saving, so a save failure does not hide rows
                    // already shown.
                    saveViewTransactionStatusToDB(appResponse.data as ArrayList<ViewTransactionStatus>)
                } else {
                    homeView.onFailed(appResponse.message, appResponse.error)
                }
            } catch (throwable: Throwable) {
                // A positive result falls back to cached rows, which clear the loading flag
                // themselves; otherwise loading is stopped here.
                val shouldShowOfflineMessage = homeView.onHandleException(throwable)
                if (shouldShowOfflineMessage > 0) {
                    getViewTransactionStatusFromDB()
                } else {
                    setIsLoading(false)
                }
            }
        }
    }

    private fun saveViewTransactionStatusToDB(arrViewTransactionStatus: ArrayList<ViewTransactionStatus>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                for (viewTransactionStatus in arrViewTransactionStatus)
                    dbHelper.insertViewTransactionStatus(viewTransactionStatus)
            } catch (throwable: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(throwable, false)
            }
        }
    }

    private fun getViewTransactionStatusFromDB() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val arrViewTransactionStatus =
                    dbHelper.viewTransactionStatus as ArrayList<ViewTransactionStatus>
                setIsLoading(false)
                // Unlike the network path, this callback runs on an IO thread.
                homeView.onGetViewTransactionStatus(arrViewTransactionStatus)
            } catch (throwable: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(throwable, false)
            }
        }
    }

    fun getUpdatedCount(
        userId: Int,
        parentMerchantId: Int,
        subMerchantId: Int,
        fiscalYear: String,
        arrViewTransactionStatus: ArrayList<ViewTransactionStatus>
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            // An empty list skips the update, so onUpdateCount is not called.
            if (arrViewTransactionStatus.size > 0 && !arrViewTransactionStatus.isEmpty()) {
                // Status 13 is counted against transaction type 10
                for (viewTransactionStatus in arrViewTransactionStatus) {
                    // A positive parent id counts by parent branch; otherwise the sub-merchant id
                    // is used.
                    if (parentMerchantId > 0) {
                        // Status 13 queries type 10 with the flag true, status 11 queries type 11
                        // with the flag true, and every other id queries its own id with the flag
                        // false.
                        viewTransactionStatus.count =
                            dbHelper.getGullakByTransactionNParentBranchIdBothHome(
                                if (viewTransactionStatus.id == 13) 10 else viewTransactionStatus.id,
                                userId,
                                parentMerchantId,
                                if (viewTransactionStatus.id == 13) viewTransactionStatus.id != 11 else viewTransactionStatus.id == 11,
                                fiscalYear
                            ).size
                    } else {
                        viewTransactionStatus.count =
                            dbHelper.getGullakByTransactionNSubBranchIdBothHome(
                                if (viewTransactionStatus.id == 13) 10 else viewTransactionStatus.id,
                                userId,
                                subMerchantId,
                                if (viewTransactionStatus.id == 13) viewTransactionStatus.id != 11 else viewTransactionStatus.id == 11,
                                fiscalYear
                            ).size
                    }
                }
                // Counts were written into the same list objects, and this callback runs on an IO
                // thread.
                homeView.onUpdateCount(arrViewTransactionStatus)
            }
        }
    }

    private fun insertLastOpenDate(effectiveDate: String, merchantId: Int, userId: Int) {
        job = GlobalScope.launch(Dispatchers.IO) {
            try {
                val lastOpenDateBranch = LastOpenDateBranch()
                lastOpenDateBranch.userId = userId
                lastOpenDateBranch.merchant_id = merchantId
                lastOpenDateBranch.openDate = effectiveDate
                lastOpenDateBranch.lastDayClose = ""
                dbHelper.insertLastOpenDate(lastOpenDateBranch)
            } catch (throwable: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(throwable, false)
            }
        }
    }
}
