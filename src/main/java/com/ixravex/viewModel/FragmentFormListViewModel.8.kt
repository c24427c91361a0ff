package com.ixravex.viewModel

import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixravex.model.AppResponse
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.CashBook
import com.ixravex.uiView.FragmentFormListView
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// This file shows part 7 of 9 of the FragmentFormListViewModel class. This part holds the
// cash book fetch and sync flows, the branch lookup and the limit dialog loader. It uses these
// members declared in the other parts:
//   fun getCashBookFromDB(userId: Int, startCashBookCount: Int)
//   private fun insertCashbookInDBForLimitDialog(arrCashBook: ArrayList<CashBook>, parentMerchantId: Int, userId: Int)
//   private fun getCashBookFromDBForLimitDialog(userId: Int, parentMerchantId: Int)
class FragmentFormListViewModel : BaseViewModel() {

    lateinit var fragmentListView: FragmentFormListView
    lateinit var networkService: NetworkService
    /**
     * Holds the last start count passed to any fetch; the coroutines read it when they run, and
     * the limit dialog fetch reuses it without setting it.
     */
    private var startCashBook: Int = 0
    private lateinit var dbHelper: DBHelper
    lateinit var liveData: LiveData<String>
        private set
    private lateinit var mutableData: MutableLiveData<String>

    /**
     * Only the three cash book fetches store their job here, so it refers to the most recent one;
     * the insert and branch launches are not kept.
     */
    var job: Job? = null

    fun getCashBookCheckedr(parentMerchantId: Int, userId: Int, startCashBookCount: Int) {
        startCashBook = startCashBookCount
        setIsLoading(true)

        job = GlobalScope.launch(Dispatchers.Main) {

            try {
                val response: AppResponse = networkService.requestToGetCashBook(parentMerchantId.toString(), startCashBook)
                setIsLoading(false)

                if (response.status) {
                    // The cast only checks that data is an ArrayList, not the element type; if
                    // data is not an ArrayList, the exception reaches the catch below and goes to
                    // onHandleException.
                    fragmentListView.onGetCashBookFromDB(response.data as ArrayList<CashBook>)
                } else {
                    fragmentListView.onFailed(response.message)
                }

            } catch (e: Throwable) {
                setIsLoading(false)
                fragmentListView.onHandleException(e)
            }
        }
    }

    fun getCashBookMakerSync(parentMerchantId: Int, userId: Int, startCashBookCount: Int) {
        startCashBook = startCashBookCount
        setIsLoading(true)
        job = GlobalScope.launch(Dispatchers.Main) {

            try {
                val response: AppResponse = networkService.requestToGetCashBook(parentMerchantId.toString(), startCashBook)
                setIsLoading(false)

                when (response.status) {
                    true -> {
                        Log.i("getCashBookMaker", "${response.data}")
                        fragmentListView.onGetCashBookFromDB(response.data as ArrayList<CashBook>)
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

    private lateinit var mIsLoading: ObservableBoolean
    private lateinit var mIsLoading2: ObservableBoolean

    fun getIsLoadingProgressbar(): ObservableBoolean {
        return mIsLoading
    }

    /**
     * Also switches UI interaction with the same flag, so the screen stays locked until this is
     * set back to false.
     */
    fun setIsLoadingProgressbar(isLoading: Boolean) {
        mIsLoading.set(isLoading)
        fragmentListView.onEnableDisableUIInteraction(isLoading)
    }

    fun getIsLoadingProgressbar2(): ObservableBoolean {
        return mIsLoading2
    }

    fun setIsLoadingProgressbar2(isLoading: Boolean) {
        mIsLoading2.set(isLoading)
        fragmentListView.onEnableDisableUIInteraction(isLoading)
    }

    fun getCashBookForSync(parentMerchantId: Int, userId: Int, startCashBookCount: Int) {
        startCashBook = startCashBookCount
        setIsLoadingProgressbar(true)
        mutableData.postValue("Please wait...")
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val response: AppResponse = networkService.requestToGetCashBook(parentMerchantId.toString(), startCashBook)
                // On success the progress bar stays on until insertCashbookInDBForSync finishes
                // writing.
                setIsLoading(false)
                if (response.status) {
                    insertCashbookInDBForSync(response.data as ArrayList<CashBook>, parentMerchantId, userId)
                } else {
                    setIsLoadingProgressbar(false)
                    fragmentListView.showMsg(response.message)
                }
            } catch (e: Throwable) {
                setIsLoadingProgressbar(false)
                // A positive result from onHandleException falls back to the local cash book from
                // the same start count; zero or less just clears loading.
                if (fragmentListView.onHandleException(e) > 0)
                    getCashBookFromDB(userId, startCashBook)
                else
                    setIsLoading(false)
            }
        }
    }

    private fun insertCashbookInDBForSync(arrCashBook: ArrayList<CashBook>, parentMerchantId: Int, userId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The view gets the synced list only when the insert reports more than zero; an
                // empty list or zero result skips it.
                if (dbHelper.insertCashbook(userId, arrCashBook) > 0L) {
                    fragmentListView.onGetCashBookFromSync(arrCashBook)
                }
                // Cleared on both paths so a zero-row insert does not leave the screen locked.
                setIsLoadingProgressbar(false)

            } catch (e: Throwable) {
                setIsLoadingProgressbar(false)
                fragmentListView.onHandleException(e, false)
            }
        }
    }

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
        setIsLoadingProgressbar(true)
        mutableData.postValue("Calculating...")
        GlobalScope.launch(Dispatchers.IO) {
            // The server is asked only when online and the local cash book for this user is empty.
            if (!fragmentListView.isInternetAvailable()|| dbHelper.getCashBook(userId).isNotEmpty()) {
                getCashBookFromDBForLimitDialog(userId, parentMerchantId)
            } else
            {
                try {
                    val response: AppResponse = networkService.requestToGetCashBook(parentMerchantId.toString(), startCashBook)
                    setIsLoading(false)
                    setIsLoadingProgressbar(false)
                    if (response.status) {
                        // Server rows go through the database before the dialog loads them.
                        insertCashbookInDBForLimitDialog(response.data as ArrayList<CashBook>, parentMerchantId, userId)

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

}
