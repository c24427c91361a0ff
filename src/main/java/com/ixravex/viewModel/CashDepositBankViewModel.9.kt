package com.ixravex.viewModel

import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.MerchantDayCashIO
import com.ixravex.uiView.GullakView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Keeps the local cash in/out table, cash balances and gullak rows in step, reporting every result
 * through gullakView, which must be set before any call.
 */
class CashDepositBankViewModel(
    private val networkService: NetworkService,
    private val dbHelper: DBHelper
) : BaseViewModel() {
    private var job: Job? = null
    lateinit var gullakView: GullakView

    fun getMerchantCashDayInOut(
        fromAddEdit: Boolean,
        gullak: Gullak,
        currentTime: String,
        subMenuId: Int,
        branch: Branch,
        paymentModeSlug: String,
        userId: Int,
        oldDate: String,
        oldTransactionSlug: String,
        oldAmount: String,
        isDelete: Boolean
    ) {
        // Without a connection nothing runs: no loading state is set and no callback reaches the
        // view.
        if (gullakView.isInternetAvailable()) {
            setIsLoading(true)
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response = networkService.requestToGetMerchantCashDayIoAsync()
                    // A false status leaves the local rows untouched but still reports success to
                    // the view.
                    if (response.status) {
                        insertMerchantCashDayIO(
                            response.data as ArrayList<MerchantDayCashIO>,
                            fromAddEdit,
                            gullak,
                            currentTime,
                            subMenuId,
                            branch,
                            paymentModeSlug,
                            userId,
                            oldDate,
                            oldTransactionSlug,
                            oldAmount,
                            isDelete
                        )
                    } else {
                        gullakView.onSuccessUpdate()
                    }
                } catch (throwable: Throwable) {
                    setIsLoading(false)
                    gullakView.onHandleException(throwable, false)
                }
            }
        }
    }

    private fun insertMerchantCashDayIO(
        cashIO: ArrayList<MerchantDayCashIO>,
        fromAddEdit: Boolean,
        gullak: Gullak,
        currentTime: String,
        subMenuId: Int,
        branch: Branch,
        paymentModeSlug: String,
        userId: Int,
        oldDate: String,
        oldTransactionSlug: String,
        oldAmount: String,
        isDelete: Boolean
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Clear the table first so it ends up holding only the rows just received; if an
                // insert throws, the rows already written stay and the error goes to the view.
                dbHelper.deleteMerchantDayCashIO()
                for (dataCashIO in cashIO) {
                    count++
                    dbHelper.insertMerchantCashDayIONew(dataCashIO)
                }
                // Report success once every received row has been stored
                if (count == cashIO.size) {
                    setIsLoading(false)
                    gullakView.onSuccessUpdate()
                }
            } catch (throwable: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(throwable, false)
            }
        }
    }

    /**
     * Failures are passed to the view, but the loading state is left as it was.
     */
    fun updateCashBalance(userId: Int, merchantId: Int, balance: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.updateCashBalance(userId, merchantId, balance)
            } catch (throwable: Throwable) {
                gullakView.onHandleException(throwable, false)
            }
        }
    }


    fun getCashBalances(branch: Branch, userId: Int) {
        // Stays empty when no branch rule matches, e.g. auto_sweep 1 with parent_branch 1, and the
        // view is then given an empty balance.
        var cashNetBalance = ""
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Auto-sweep sub-branches report the parent merchant's balance
                if (branch.auto_sweep == 0 && branch.parent_branch == 1) {
                    cashNetBalance = dbHelper.getBalance(branch.id, userId).cashBalance
                } else if (branch.auto_sweep == 0 && branch.parent_branch == 0) {
                    cashNetBalance = dbHelper.getSubBranchBalance(branch.id, userId).cashBalance
                } else if (branch.auto_sweep == 1 && branch.parent_branch == 0) {
                    cashNetBalance = dbHelper.getBalance(branch.parent_merchant_id, userId).cashBalance
                }
                gullakView.onNetBalance(cashNetBalance)
            } catch (throwable: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(throwable, false)
            }
        }
    }

    fun getLastOpenDateBranch(userId: Int, merchantId: Int) {
        var date = ""
        GlobalScope.launch(Dispatchers.IO) {
            try {
                date = dbHelper.getLastOpenDate(userId, merchantId)
                gullakView.openDate(date)
            } catch (throwable: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(throwable, false)
            }
        }
    }

    fun insertDataInGullak(
        gullak: Gullak,
        date: String,
        fromAddEdit: Boolean,
        currentTime: String,
        subMenuId: Int,
        branch: Branch,
        paymentModeSlug: String,
        userId: Int,
        oldDate: String,
        oldTransactionSlug: String,
        oldAmount: String,
        isDelete: Boolean
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // fromAddEdit true adds a new gullak row; false updates the existing one.
                val status = if (fromAddEdit) {
                    dbHelper.insertGullakData(gullak)
                } else {
                    dbHelper.updateGullakData(gullak)
                }.toString()
                // The transaction step runs only when the insert or update result turns into
                // non-empty text.
                if (status.isNotEmpty()) {
                    getTransaction(
                        gullak.slug,
                        gullak.merchant_id,
                        date,
                        fromAddEdit,
                        gullak,
                        currentTime,
                        subMenuId,
                        branch,
                        paymentModeSlug,
                        userId,
                        oldDate,
                        oldTransactionSlug,
                        oldAmount,
                        isDelete
                    )
                }
            } catch (throwable: Throwable) {
                gullakView.onHandleException(throwable, false)
            }
        }
    }
}
