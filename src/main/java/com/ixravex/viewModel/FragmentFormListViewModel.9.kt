package com.ixravex.viewModel

import android.app.Application
import com.ixravex.model.HOBranchData
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.CashBook
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.OpeningBalance
import com.ixravex.uiView.FragmentFormListView
import com.ixravex.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Loads form-list data from the database and the network and reports results to fragmentListView.
 * That view is lateinit, so it must be assigned before any method here runs, or the first access
 * throws.
 */
class FragmentFormListViewModel(
    app: Application,
    private val networkService: NetworkService,
    private val dbHelper: DBHelper
) : BaseViewModel(app) {

    private lateinit var fragmentListView: FragmentFormListView
    private val arrOpeningBal = ArrayList<OpeningBalance>()
    private var job: Job? = null

    private fun insertCashbookInDBForLimitDialog(arrCashBook: ArrayList<CashBook>, parentMerchantId: Int, userId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val isInsert = dbHelper.insertCashbook(userId, arrCashBook)
                // The cash book is re-read for the dialog only when the insert reports a positive
                // count. Otherwise the dialog is not refreshed.
                if (isInsert > 0) getCashBookFromDBForLimitDialog(userId, parentMerchantId)
            } catch (e: Throwable) {
                setIsLoadingProgressbar(false)
                fragmentListView.onHandleException(e, false)
            }
        }
    }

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

    fun getTransactionListing(merchantId: Int, cbMode: Int) {
        // Fetches only when online and cbMode is 1. If cbMode is 0, the mode failure is reported
        // even when offline. Any other case reports no_internet.
        if (fragmentListView.isInternetAvailable() && cbMode == 1) {
            setIsLoading(true)
            GlobalScope.launch(Dispatchers.IO) { fetchTransactionListing(merchantId) }
        } else if (cbMode == 0) fragmentListView.onCBModeFailed()
        else fragmentListView.onFailed(Utils.getMsg("no_internet"))
    }

    private fun updateTrxSync(gullak: ArrayList<Gullak>) {
        val trxList = ArrayList<Gullak>()
        trxList.clear()
        trxList.addAll(gullak)
        if (fragmentListView.isInternetAvailable()) {
            for (gullak in trxList) {
                // Each record gets its own IO coroutine, so the updates run concurrently in no set
                // order.
                GlobalScope.launch(Dispatchers.IO) {
                    updateTrxSyncInDB(gullak)
                }
            }
        }
    }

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

    fun sendMailCBModeOffline() {
        if (fragmentListView.isInternetAvailable()) {
            // Launched on Main so that view callbacks run on the UI thread.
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

    fun getOpeningBalFromDB(userId: Int) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Uses the last merchant in the list. An empty list throws here, and the catch
                // below reports it through onHandleException.
                val obj = dbHelper.getMerchantList(userId)[dbHelper.getMerchantList(userId).size - 1]
                setIsLoading(false)
                fragmentListView.onMerchantList(obj)
            } catch (e: Throwable) {
                setIsLoading(false)
                fragmentListView.onHandleException(e, false)
            }
        }
    }

    fun getMerchant(userId: Int) {
        setIsLoading(true)
        // Cleared first so that entries from an earlier call are not kept.
        arrOpeningBal.clear()
        // job holds only the most recently started request.
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = networkService.requestGetMerchant()
                if (response.status) {
                    val arr = response.data as ArrayList<HOBranchData>
                    // Only the first branch record becomes opening data. An empty list does
                    // nothing further here.
                    if (arr.size > 0) addOpeningInDB(Utils.setHOData(arr[0], userId))
                } else if (response.error == 201) fragmentListView.onFailed(response.message, response.error)
                else setIsLoading(false)
            } catch (e: Throwable) {
                fragmentListView.onHandleException(e)
                setIsLoading(false)
            }
        }
    }

}
