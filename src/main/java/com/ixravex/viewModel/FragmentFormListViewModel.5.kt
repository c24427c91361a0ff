package com.ixravex.viewModel

import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.OpeningBalance
import com.ixravex.uiView.FragmentFormListView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FragmentFormListViewModel : BaseViewModel() {

    lateinit var networkService: NetworkService
    lateinit var fragmentListView: FragmentFormListView
    lateinit var job: Job
    private lateinit var dbHelper: DBHelper

    fun getTransactionOffline(userId: Int, merchantId: Int) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val getAllGullakDataBranchWise = dbHelper.getAllGullakDataBranchWise(userId, merchantId)
                // If the database result is not an ArrayList, the cast throws. The catch below
                // then reports the error.
                val list = getAllGullakDataBranchWise as ArrayList<Gullak>
                setIsLoading(isLoading = false)
                fragmentListView.onGetGullak(list)
            } catch (ex: Throwable) {
                setIsLoading(isLoading = false)
                fragmentListView.onHandleException(ex, false)
            }
        }
    }

    private fun deleteOpeningBalance(userId: Int, isChecker: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            // The delete runs before the fetch inside this coroutine, so the server data is never
            // mixed with old rows.
            dbHelper.deleteOpeningBalance()
            getOpeningBalance(userId, isChecker)
        }


    }


    /**
     * The sync entry always clears the stored opening balance and refetches it, whatever the
     * connectivity.
     */
    fun getNInsertOpeningBalanceForSync(userId: Int, isChecker: Int) {
        setIsLoading(true)
        deleteOpeningBalance(userId, isChecker)
    }

    fun getNInsertOpeningBalance(userId: Int, isChecker: Int) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            val openingBalance = dbHelper.getOpeningBalance(userId)
            val list = openingBalance as ArrayList<OpeningBalance>

            // The stored rows are shown only when online and some already exist. Otherwise the
            // table is cleared and refilled from the server.
            if (fragmentListView.isInternetAvailable() && list.size > 0) {
                getOpeningBalanceFromDB(userId)
            } else {
                deleteOpeningBalance(userId, isChecker)
            }
        }
    }

    private fun getOpeningBalance(userId: Int, isChecker: Int) {
        // The launched job replaces any earlier one held in job.
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = networkService.requestToGetOpeningBalance()
                setIsLoading(isLoading = false)
                if (response.status) {
                    val list = response.data as ArrayList<OpeningBalance>
                    // When isChecker is 1, the server list is shown directly and never stored. Any
                    // other value stores it first and then shows it from the database.
                    if (isChecker == 1) {
                        fragmentListView.onGetOpeningBalance(list)
                    } else {
                        insertOpeningBalanceInDB(
                            response.data as ArrayList<OpeningBalance>,
                            userId
                        )
                    }

                } else {
                    fragmentListView.onFailedTransactionList(response.message, response.error)
                }
            } catch (ex: Throwable) {
                setIsLoading(isLoading = false)
                val showMessage = fragmentListView.onHandleException(ex)
                // A positive result from onHandleException means the stored rows are shown as a
                // fallback. Zero or less leaves the view without data.
                if (showMessage > 0) {
                    getOpeningBalanceFromDB(userId)
                } else {
                    setIsLoading(isLoading = false)
                }
            }
        }
    }

    private fun insertOpeningBalanceInDB(
        arrOpeningBalance: ArrayList<OpeningBalance>,
        userId: Int
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val insertGullakInDB = dbHelper.insertOpeningBalance(userId, arrOpeningBalance)
                // The list is reloaded only when the insert reports more than zero rows. A zero
                // count produces no callback.
                if (insertGullakInDB > 0) {
                    getOpeningBalanceFromDB(userId)
                }
            } catch (ex: Throwable) {
                fragmentListView.onHandleException(ex, false)
            }
        }
    }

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
                // Passing true here differs from the local-database paths, which pass false.
                fragmentListView.onHandleException(ex, true)
            }
        }

    }

    fun getOpeningBalanceOfMonth(
        yearMonth: String,
        merchantId: Int,
        isDraft: Int,
        cbMode: Int
    ) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            getOpeningBalanceOfMonthTask(
                this@FragmentFormListViewModel,
                cbMode,
                yearMonth,
                merchantId,
                isDraft
            )
        }

    }


}
