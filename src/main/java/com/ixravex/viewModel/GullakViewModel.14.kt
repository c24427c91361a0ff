package com.ixravex.viewModel

import android.app.Application
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.CashBook
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.MerchantDayCashIO
import com.ixravex.uiView.GullakView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GullakViewModel(application: Application) : BaseViewModel(application) {
    private lateinit var gullakView: GullakView
    private val networkService = NetworkService().getInstance()
    private var job: Job? = null
    private val dbHelper = DBHelper.getInstance(application)
    private var startCashBook: Int = 0

    fun setGullakView(gullakView: GullakView) {
        this.gullakView = gullakView
    }

    fun getNInsertCashBookForDayBookUpdate(parentMerchantId: Int, userId: Int, startCashBookCount: Int) {
        setIsLoading(true)
        // A start count of zero clears the stored cash book first, then fetches; any other count
        // fetches without clearing.
        if (startCashBookCount == 0)
            deleteCashbookDayBookUpdate(parentMerchantId, userId, startCashBookCount)
        else
            getCashBookForDayBookUpdate(parentMerchantId, userId, startCashBookCount)
    }
    fun getCashBookForDayBookUpdate(parentMerchantId: Int, userId: Int, startCashBookCount: Int) {
        // The coroutine reads this field, not the parameter, so the request sends whatever count
        // the latest call stored.
        this.startCashBook = startCashBookCount
        setIsLoading(true)
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = networkService.requestToGetCashBook(parentMerchantId.toString(), this@GullakViewModel.startCashBook)
                // Unlike getCashBook, a false status gets no callback here, and loading is cleared
                // only in the catch.
                if (response.status)
                    insertCashbookInDB(response.data as ArrayList<CashBook>, parentMerchantId, userId)
            } catch (throwable: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(throwable)
            }
        }
    }

    private fun deleteCashbookDayBookUpdate(parentMerchantId: Int, userId: Int, startCashBookCount: Int) {
        // The delete runs on the IO dispatcher; the fetch then launches its own coroutine on Main.
        GlobalScope.launch(Dispatchers.IO) {
            dbHelper.deleteCashBook()
            getCashBookForDayBookUpdate(parentMerchantId, userId, startCashBookCount)
        }
    }

    fun getCashBook(parentMerchantId: Int, userId: Int, startCashBookCount: Int) {
        this.startCashBook = startCashBookCount
        setIsLoading(true)
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = networkService.requestToGetCashBook(parentMerchantId.toString(), this@GullakViewModel.startCashBook)
                // Loading is cleared as soon as the response arrives, before the database write
                // starts.
                setIsLoading(false)
                if (response.status)
                    insertCashbookInDB(response.data as ArrayList<CashBook>, parentMerchantId, userId)
                else
                    gullakView.onSuccessUpdate()
            } catch (throwable: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(throwable, false)
            }
        }
    }

    private fun insertCashbookInDB(arrCashBook: ArrayList<CashBook>, parentMerchantId: Int, userId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The whole table is replaced, never merged: all rows are deleted, then the new
                // list is inserted.
                dbHelper.deleteCashBook()
                val noOfRows = dbHelper.insertCashbook(userId, arrCashBook)
                // An empty list inserts no rows, so the view gets no success callback.
                if (noOfRows > 0)
                    gullakView.onSuccessUpdate()
            } catch (e: Throwable) {
                gullakView.onHandleException(e, false)
            }
        }
    }

    fun getMerchantCashDayInOut(fromAddEdit: Boolean, gullak: Gullak, currentTime: String,
                                subMenuId: Int, branch: Branch, paymentModeSlug: String, userId: Int,
                                oldDate: String, oldTransactionSlug: String, oldAmount: String, isDelete: Boolean) {
        // Without internet this does nothing: no loading flag and no callback.
        if(gullakView.isInternetAvailable()) {
            setIsLoading(true)
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response = networkService.requestToGetMerchantCashDayIoAsync()
                    if (response.status)
                        insertMerchantCashDayIO(response.data as ArrayList<MerchantDayCashIO>, fromAddEdit, gullak, currentTime, subMenuId, branch, paymentModeSlug, userId, oldDate, oldTransactionSlug, oldAmount, isDelete)
                    else {
                        // On a false status the balance work runs on the day cash rows already
                        // stored.
                        if (fromAddEdit)
                            addBalances(gullak, currentTime, subMenuId, branch, paymentModeSlug, userId, oldDate)
                        else {
                            if(isDelete)
                                deleteFromGullak(gullak, branch, userId, oldDate,oldAmount)
                            else
                                editBalances(gullak, currentTime, subMenuId, branch, paymentModeSlug, userId, oldDate, oldTransactionSlug, oldAmount)
                        }
                    }
                } catch (throwable: Throwable) {
                    setIsLoading(false)
                    gullakView.onHandleException(throwable, false)
                }
            }
        }
    }

    private fun insertMerchantCashDayIO(cashIO: ArrayList<MerchantDayCashIO>, fromAddEdit: Boolean, gullak: Gullak, currentTime: String, subMenuId: Int, branch: Branch, paymentModeSlug: String, userId: Int, oldDate: String, oldTransactionSlug: String, oldAmount: String, isDelete: Boolean) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Stored day cash rows are replaced before any balance is changed.
                dbHelper.deleteMerchantDayCashIO()
                for (io in cashIO) {
                    count++
                    dbHelper.insertMerchantCashDayIONew(io)
                }
                // Balances change only after the loop has run over every row; an insert that
                // throws skips them and goes to the catch.
                if (count == cashIO.size) {
                    if (fromAddEdit)
                        addBalances(gullak, currentTime, subMenuId, branch, paymentModeSlug, userId, oldDate)
                    else {
                        if(isDelete)
                            deleteFromGullak(gullak, branch, userId, oldDate,oldAmount)
                        else
                            editBalances(gullak, currentTime, subMenuId, branch, paymentModeSlug, userId, oldDate, oldTransactionSlug, oldAmount)
                    }
                }
            } catch (e: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(e, false)
            }
        }
    }

}
