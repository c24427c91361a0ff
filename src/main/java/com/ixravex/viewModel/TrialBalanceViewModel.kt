package com.ixravex.viewModel

import com.ixravex.model.AppResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TrialBalanceViewModel : BaseViewModel<ReportView>() {
    /**
     * Holds only the most recent launch; each network fetch overwrites it, so onDestroy cancels
     * just the last one started.
     */
    private lateinit var job: Job

    // Fetches from the network only when online and the local cache is empty; otherwise reads from the DB.
    fun getLedger(
        parentMerchantId: Int, accountHeadID: Int, accountGroupId: Int,
        fromMonthId: Int, toMonthId: Int, fiscalYearName: String, enterPriseId: Int,
        fromDate: String, toDate: String
    ) {
        // Throws if reportView is null, before any fetch or DB read.
        if (reportView!!.isInternetAvailable()) {
            // Once any rows are cached, later calls never hit the network again, even when online.
            if (dbHelper.getLedgerIO().isEmpty()) {
                job = GlobalScope.launch(Dispatchers.Main) {
                    try {
                        // The request takes no filters; they only reach the save step.
                        val response = networkService.getLedgerIO() as AppResponse
                        // Cleared before the status check, so loading ends even when the response
                        // reports failure.
                        setIsLoading(false)
                        if (response.status) {
                            saveLedgerInDB(
                                response.data as ArrayList<*>, parentMerchantId,
                                accountHeadID, accountGroupId, fromMonthId, toMonthId,
                                fiscalYearName, enterPriseId, fromDate, toDate
                            )
                        }

                    } catch (throwable: Throwable) {
                        setIsLoading(false)
                        // On failure the DB read still runs before the error is reported, so the
                        // view gets the same path as when offline.
                        getLedgerIOFromDB(
                            parentMerchantId, accountHeadID, accountGroupId, fromMonthId,
                            toMonthId, fiscalYearName, enterPriseId, fromDate, toDate
                        )
                        reportView?.onHandleException(throwable)
                    }
                }
            } else {
                getLedgerIOFromDB(
                    parentMerchantId, accountHeadID, accountGroupId, fromMonthId,
                    toMonthId, fiscalYearName, enterPriseId, fromDate, toDate
                )
            }
        } else {
            getLedgerIOFromDB(
                parentMerchantId, accountHeadID, accountGroupId, fromMonthId,
                toMonthId, fiscalYearName, enterPriseId, fromDate, toDate
            )
        }
    }

    fun getPaymentMode() {
        if (reportView!!.isInternetAvailable()) {
            if (dbHelper.getPaymentMode().isEmpty()) {
                job = GlobalScope.launch(Dispatchers.Main) {
                    try {
                        val response =
                            networkService.requestToGetPaymentMode("") as AppResponse
                        // Unlike the ledger fetches, this path neither clears loading nor falls
                        // back to the DB on failure.
                        if (response.status) {
                            savePaymentModeInDB(response.data as ArrayList<*>)
                        }
                    } catch (throwable: Throwable) {
                        reportView?.onHandleException(throwable)
                    }
                }
            } else {
                getPaymentFromDB()
            }
        } else {
            getPaymentFromDB()
        }
    }


    fun getPaymentModeLedger(
        branchId: Int, accountHeadId: Int, accountGroupId: Int, paymentTypeId: Int,
        fromMonthId: Int, toMonthId: Int, fiscalYearName: String, enterPriseId: Int,
        fromDate: String, toDate: String
    ) {
        if (reportView!!.isInternetAvailable()) {
            if (dbHelper.getPaymentModeLedger().isEmpty()) {
                job = GlobalScope.launch(Dispatchers.Main) {
                    try {
                        val response =
                            networkService.getPaymentModeLedger() as AppResponse
                        setIsLoading(false)
                        if (response.status) {
                            savePaymentModeLedgerInDB(
                                response.data as ArrayList<*>, branchId,
                                accountHeadId, accountGroupId, paymentTypeId, fromMonthId,
                                toMonthId, fiscalYearName, enterPriseId, fromDate, toDate
                            )
                        }
                    } catch (throwable: Throwable) {
                        // Loading is cleared before the DB fallback and the error callback run.
                        setIsLoading(false)
                        getPaymentModeLedgerFromDB(
                            branchId, accountHeadId, accountGroupId, paymentTypeId,
                            fromMonthId, toMonthId, fiscalYearName, enterPriseId, fromDate, toDate
                        )
                        reportView?.onHandleException(throwable, true)
                    }
                }
            } else {
                getPaymentModeLedgerFromDB(
                    branchId, accountHeadId, accountGroupId, paymentTypeId, fromMonthId,
                    toMonthId, fiscalYearName, enterPriseId, fromDate, toDate
                )
            }
        } else {
            getPaymentModeLedgerFromDB(
                branchId, accountHeadId, accountGroupId, paymentTypeId, fromMonthId,
                toMonthId, fiscalYearName, enterPriseId, fromDate, toDate
            )
        }
    }

    fun onDestroy() {
        // job is assigned only when a network fetch was launched; reading it uninitialized would
        // throw.
        if (::job.isInitialized) {
            job.cancel()
        }
    }
}
