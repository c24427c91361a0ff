package com.ixravex.viewModel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.ixravex.application.PiggycoinApplication
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.CashBook
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.OpeningBalance
import com.ixravex.uiView.HomeView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HomeViewModel : BaseViewModel() {

    lateinit var homeView: HomeView
    var job: Job? = null
    lateinit var networkService: NetworkService
    lateinit var dbHelper: DBHelper
    /**
     * Holds the progress percentages posted during loading, from 45 up to 100.
     */
    private val mutableData = MutableLiveData<Int>()
    private var start : Int = 0
    private var startCashBook : Int = 0

    private fun insertGullakInDB(parentId: Int, userId: Int, arrGullak: ArrayList<Gullak>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The progress value differs for checker and non-checker sessions.
                if (PiggycoinApplication.appComponent().sessionManager().getIsChecker() == 1) {
                    mutableData.postValue(45)
                }
                else{
                    mutableData.postValue(90)
                }

                val gullakList = ArrayList<Gullak>()
                gullakList.clear()
                // The list copies the references, so setting openDayYear below also changes the
                // items in arrGullak.
                gullakList.addAll(arrGullak)

                // openDayYear is built from the second and third parts of the "-" separated date
                for (i in 0 until arrGullak.size) {
                    if (!TextUtils.isEmpty(arrGullak[i].currentDate)) {
                        val date = arrGullak[i].currentDate
                        val auxDate = date.split("-")
                        // The date must have at least three "-" separated parts. It joins the
                        // second and third with no separator, so parts "a-b-c" give "bc". A
                        // shorter date throws here, and the catch below reports it.
                        val monthYear = auxDate[1] + auxDate[2]
                        gullakList[i].openDayYear = monthYear
                    }
                }
                val result = dbHelper.insertGullakList(gullakList)
                Log.i("insertGullakList", "insertGullakList$result")
                if(result >= 0) {
                    // This advances start in the same way as the cash book offset: 20 rows add 21.
                    start = start + (gullakList.size+1)
                    mutableData.postValue(100)
                    setIsLoadingProgressbar(false)
                    setIsLoading(false)
                }

            } catch (e: Throwable) {
                setIsLoading(false)
                setIsLoadingProgressbar(false)
                homeView.onHandleException(e, false)
            }
        }
    }
    private fun getNInsertCashBook(parentId: Int, userId: Int, start: Int) {

        // Only checker sessions reload opening balances.
        if (PiggycoinApplication.appComponent().sessionManager().getIsChecker() == 1) {
            getNInsertOpeningBalance(userId)
        }
    }

    private fun deleteCashbook(parentId: Int, userId: Int, start: Int) {
        mutableData.postValue(50)
        GlobalScope.launch(Dispatchers.IO) {
            dbHelper.deleteCashBook()
            // The parent ids are sent as one string, joined with ", ".
            getCashBook(parentMerchantIdForCashBook.joinToString(), userId, start)
        }
    }

    private fun getCashBook(parentId: String, userId: Int, startCashBook: Int) {
        setIsLoading(true)
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val res =
                    networkService.requestToGetCashBook(parentId, startCashBook)
                if (res.status) {
                    insertCashbookInDB(res.data as ArrayList<CashBook>, parentId, userId)
                } else {
                    setIsLoading(false)
                    setIsLoadingProgressbar(false)
                }

            } catch (e: Throwable) {
                setIsLoading(false)
                setIsLoadingProgressbar(false)
                homeView.onHandleException(e, false)
            }
        }
    }

    private fun insertCashbookInDB(arrCashBook: ArrayList<CashBook>, parentId: String, userId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                mutableData.postValue(60)
                val result = dbHelper.insertCashbook(userId, arrCashBook)
                if (result >= 0) {
                    // fetch the next page of the cash book
                    startCashBook = startCashBook + (arrCashBook.size + 1)
                    // Each accepted page fetches the next one, so paging goes on until the server
                    // returns a false status or a call throws. Every page starts a new coroutine,
                    // and job keeps only the latest.
                    getCashBook(parentId, userId, startCashBook)
                }
                // These progress steps and the first-time flag are posted even when the insert
                // result is negative.
                mutableData.postValue(80)
                mutableData.postValue(90)
                mutableData.postValue(100)
                PiggycoinApplication.instance.setIsHomeFirstTime(false)

            } catch (e: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(e, false)
            }
        }
    }

    private fun getNInsertOpeningBalance(userId: Int) {
        deleteOpeningBalance(userId)
    }

    private fun deleteOpeningBalance(userId: Int) {
        if (PiggycoinApplication.appComponent().sessionManager().getIsChecker() == 1) {
            mutableData.postValue(75)
        }
        else{
            mutableData.postValue(80)
        }
        GlobalScope.launch(Dispatchers.IO) {
            dbHelper.deleteOpeningBalance()
        }
        // The delete is not awaited, so this fetch starts without waiting for it to finish.
        getOpeningBalance(userId)
    }

    private fun getOpeningBalance(userId: Int) {

        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val res = networkService.requestToGetOpeningBalance()
                if (res.status) {
                    insertOpeningBalanceInDB(res.data as ArrayList<OpeningBalance>, userId)
                } else {
                    setIsLoading(false)
                }

                // This runs whether the status is true or false. It also runs before the launched
                // insert has finished.
                getUserList()

            } catch (e: Throwable) {
                setIsLoadingProgressbar(false)
                setIsLoading(false)
                homeView.onHandleException(e, false)
            }
        }
    }

    private fun insertOpeningBalanceInDB(
        arrOpeningBalance: ArrayList<OpeningBalance>,
        userId: Int
    ) {

        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.insertOpeningBalance(userId, arrOpeningBalance)
                setIsLoading(false)
            } catch (e: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(e, false)
            }
        }
    }

    private fun insertOpeningBalanceInDBNew(
        arrOpeningBalance: ArrayList<OpeningBalance>,
        userId: Int,
    ) {

        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Clears all opening balance rows, then stamps userId on each new row before
                // inserting it.
                dbHelper.deleteOpeningBalance()
                for (openingBalance in arrOpeningBalance) {
                    openingBalance.userId = userId
                    dbHelper.insertOpening(openingBalance)
                }
                setIsLoading(false)
            } catch (e: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(e, false)
            }
        }
    }


}
