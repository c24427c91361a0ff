package com.ixravex.viewModel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SyncAllViewModel() : ViewModel() {
    /**
     * Reassigned by every step, so it holds only the latest request; cancelling it stops the chain
     * at whichever step is running.
     */
    private lateinit var job: Job

    private fun getReasonReceiptAll() {
        CoroutineScope(Dispatchers.Main).launch {
            // GlobalScope is not bound to the ViewModel, so clearing the ViewModel does not stop
            // this; only onDestroy cancels it.
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response = networkService.requestToGetReasons()
                    // A false status skips saving and goes straight to the next step, so the sync
                    // goes on without this data.
                    if (response.status) {
                        saveReasonReceiptInDBAll(response.data as ArrayList<AccountReceiptEntity>?)
                    } else {
                        getFiscalYearAll()
                    }
                } catch (e: Throwable) {
                    // Any failure ends the chain here: the progress bar is hidden and no further
                    // step is started.
                    setIsLoadingProgressbar(false)
                    syncAllView.onHandleException(e, false)
                }
            }
        }
    }


    private fun getSupplierAll() {
        CoroutineScope(Dispatchers.Main).launch {
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response = networkService.requestGetSupplier()
                    if (response.status) {
                        // Posted in both branches so progress reaches 40 whether or not suppliers
                        // were returned.
                        mutableData.postValue(40)
                        saveSupplierToDBAll(response.data as ArrayList<SupplierEntity>?)
                    } else {
                        mutableData.postValue(40)
                        getAccountHeadAll()
                    }
                } catch (e: Throwable) {
                    setIsLoadingProgressbar(false)
                    syncAllView.onHandleException(e, false)
                }
            }
        }
    }

    private fun getTransactionStatus() {
        CoroutineScope(Dispatchers.Main).launch {
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response = networkService.requestToGetTransactionStatus()
                    if (response.status) {
                        mutableData.postValue(90)
                        saveTransactionStatusInDB(response.data as ArrayList<TransactionStatusEntity>?)
                    } else {
                        mutableData.postValue(90)
                        // Continues the non-All chain; getTransactionStatusAll goes on to
                        // getReasonReceiptAll instead.
                        getReasonReceipt()
                    }
                } catch (e: Throwable) {
                    setIsLoadingProgressbar(false)
                    syncAllView.onHandleException(e, false)
                }
            }
        }
    }

    private fun getTransactionStatusAll() {
        CoroutineScope(Dispatchers.Main).launch {
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response = networkService.requestToGetTransactionStatus()
                    if (response.status) {
                        mutableData.postValue(90)
                        saveTransactionStatusInDBAll(response.data as ArrayList<TransactionStatusEntity>?)
                    } else {
                        mutableData.postValue(90)
                        getReasonReceiptAll()
                    }
                } catch (e: Throwable) {
                    setIsLoadingProgressbar(false)
                    syncAllView.onHandleException(e, false)
                }
            }
        }
    }

    fun onDestroy() {
        // Cancel the running sync request, if one was started
        if (::job.isInitialized) {
            job.cancel()
        }
    }

}
