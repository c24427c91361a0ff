package com.ixravex.viewModel

import android.text.TextUtils
import android.util.Log

import com.ixravex.application.PiggycoinApplication
import com.ixravex.model.AppResponse
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.OpeningClosingBranchYearMonth
import com.ixravex.uiView.FragmentFormListView
import com.ixravex.utils.Utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FragmentFormListViewModel : ViewModel() {

    private lateinit var networkService: NetworkService
    lateinit var insertOpClBal: OpeningClosingBranchYearMonth
    private lateinit var fragmentListView: FragmentFormListView

    private lateinit var job: Job

    override fun onDestroy() {
        super.onDestroy()
        // The guard is needed because job stays unset until a request launches, and reading an
        // unset lateinit property throws. Only the most recently assigned job is cancelled here.
        if (::job.isInitialized) job.cancel()
    }

    class ReceiptDateComparator : Comparator<Gullak> {
        override fun compare(gullak: Gullak, gullak1: Gullak): Int {
            // Sorts in ascending order of receipt_date.
            return gullak.receipt_date.compareTo(gullak1.receipt_date)
        }
    }

    class CashBookDraftComparator : Comparator<Gullak> {
        override fun compare(gullak: Gullak, gullak1: Gullak): Int {
            // Sorts in ascending order of date.
            return gullak.date.compareTo(gullak1.date)
        }
    }

    class CashBookDraftDateComparator : Comparator<Gullak> {
        override fun compare(gullak: Gullak, gullak1: Gullak): Int {
            return gullak.date.compareTo(gullak1.date)
        }
    }

    // cbMode 1 fetches the balance online, 0 reads it from the local database
    fun getOpeningBalanceOfMonth(cbMode: Int, yearMonth: String, merchantId: Int, isDraft: Int) {
        GlobalScope.launch {
            // cbMode 0 always reads offline, whatever the connectivity. cbMode 1 without internet,
            // or any other value, falls through to getOpeningClosingBal.
            if (fragmentListView.isInternetAvailable() && cbMode == 1) {
                Log.i("yearMonth",""+yearMonth)
                Log.i("merchantId",""+merchantId)
                Log.i("isDraft",""+isDraft)

                job = GlobalScope.launch(Dispatchers.Main) {
                    try {
                        val response = networkService.requestToGetOpeningBalanceOfMonth(
                            yearMonth,
                            merchantId,
                            isDraft
                        )
                        if (response.status) {
                            setIsLoading(false)
                            Utils.count = Utils.count + 1

                            // Once count reaches the list size, the list is emptied before this
                            // month is added. For example, with 2 entries and count going from 1
                            // to 2, the list is cleared, count goes to 0, and the list then holds
                            // just this month.
                            if (Utils.count == Utils.insertOpClBalArr.size) {
                                Utils.insertOpClBalArr.clear()
                                Utils.count = 0
                            }
                            insertOpClBal.merchantId = merchantId
                            insertOpClBal.yearMonth = yearMonth
                            // A null balance throws here and is reported through onHandleException
                            // in the catch below.
                            insertOpClBal.openingBal = response.opening_cash_balance!!
                            insertOpClBal.closingBal = response.close_cash_balance!!
                            Utils.insertOpClBalArr.add(insertOpClBal)
                            Log.i("onGetOpening",""+response.opening_cash_balance)
                            Log.i("onGetOpening",""+response.close_cash_balance)

                            // Empty balances are passed to the view as "0".
                            fragmentListView.onGetOpeningBalanceOfMonth(
                                if (!TextUtils.isEmpty(response.opening_cash_balance)) response.opening_cash_balance!! else "0",
                                if (!TextUtils.isEmpty(response.close_cash_balance)) response.close_cash_balance!! else "0",
                                Utils.insertOpClBalArr
                            )

                        } else {
                            setIsLoading(false)
                            fragmentListView.onFailed(response.message, response.error)
                        }
                    } catch (t: Throwable) {
                        setIsLoading(false)
                        fragmentListView.onHandleException(t, false)
                    }
                }
            } else if (cbMode == 0) {
                getOpeningClosingOffline(
                    PiggycoinApplication.appComponent().sessionManager().getUserId(),
                    yearMonth,
                    merchantId
                )
            } else {
                getOpeningClosingBal(merchantId, yearMonth)
            }
        }
    }

    fun getTransactionListing(merchantId: Int) {
        GlobalScope.launch {
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response: AppResponse = networkService.requestToGetTransaction(
                        "",
                        merchantId,
                        0,""
                        ,1
                    )
                    // Loading is cleared before the status check, so it is also cleared on
                    // failure.
                    setIsLoading(false)
                    if (response.status) {
                        // The unchecked cast throws if data is not an ArrayList, and that is
                        // handled by the catch below.
                        updateTrxSync(response.data as ArrayList<Gullak>)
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

    fun updateTrxSync(trxList: ArrayList<Gullak>) {
        // Each record is synced in its own coroutine. A failure is reported for that record alone,
        // and an empty list sends nothing.
        for (data in trxList) {
            GlobalScope.launch {
                job = GlobalScope.launch(Dispatchers.Main) {
                    try {

                        val response: AppResponse = networkService.requestToUpdateTrxSyncAsync(
                            data.id
                        )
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

}
