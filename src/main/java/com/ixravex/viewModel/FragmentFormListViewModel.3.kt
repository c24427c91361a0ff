package com.ixravex.viewModel

import android.util.Log
import com.ixravex.model.AppResponse
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.CashBook
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.FragmentFormListView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FragmentFormListViewModel(val networkService: NetworkService, private val dbHelper : DBHelper): BaseViewModel() {
    lateinit var fragmentListView: FragmentFormListView


    lateinit var job: Job

    /**
     * GETTING GULLAK FROM DB
     */
    fun getGullakDataFromDB(slug: String, userId: Int, icChecker: Int){
        GlobalScope.launch(Dispatchers.IO) {
            try {
                setIsLoading(false)
                val arrGullak = dbHelper.getGullakBySlugChecker(slug)
                fragmentListView.onGetDataFromDB(arrGullak)

            }catch (error: Throwable){
                setIsLoading(false)
                fragmentListView.onHandleException(error, false)
            }
        }
    }

    /**
     * INSERTING AND CALLING GULLAK FROM DB
     */
    private fun insertGullakInDB(arrGullak : ArrayList<Gullak>, slug: String, parentMerchantId: Int, userId: Int, isChecker: Int) {

        GlobalScope.launch(Dispatchers.IO) {
            try {
                val insertedCount = dbHelper.insertGullakList(arrGullak)
                // The list is reloaded only when at least one row was inserted. An empty list
                // gives the view no callback.
                if(insertedCount > 0)
                    getGullakDataFromDB(slug, userId, isChecker)

            }catch (error: Throwable){
                fragmentListView.onHandleException(error, false)
            }
        }
    }

    /**
     * INSERTING AND CALLING CASHBOOK FROM DB
     */
    private var startCashBook : Int = 0

    fun getNInsertCashBook(parentMerchantId: Int, userId: Int, startCashBookCount: Int){
        setIsLoading(true)
        // An offset of 0 means the first page, so the stored cashbooks are deleted before
        // fetching. Later offsets fetch straight away and keep the existing rows.
        if(startCashBookCount == 0)
            deleteCashbook(parentMerchantId, userId, startCashBookCount)
        else
            getCashBook(parentMerchantId, userId, startCashBookCount)
    }

    fun getCashBook(parentMerchantId: Int, userId: Int, startCashBookCount: Int) {

        // The offset is stored in a shared field that the coroutine reads when the request runs. A
        // later call can change it before the request goes out.
        startCashBook = startCashBookCount
        setIsLoading(true)
        // Only the latest request is kept in job. Each call replaces the previous reference.
        job = GlobalScope.launch(Dispatchers.Main) {
            try {

                val response: AppResponse = networkService.requestToGetCashBook(parentMerchantId.toString(), startCashBook)
                setIsLoading(false)
                if(response.status){
                    insertCashbookInDB(response.data as ArrayList<CashBook>, parentMerchantId, userId)
                }else{
                    // When the server reports a failed status, the stored cashbooks for this
                    // offset are shown instead of new data.
                    getCashBookFromDB(userId, startCashBook)
                }
            } catch (error: Throwable) {
                // A positive result from onHandleException means the stored cashbooks should be
                // shown instead. Otherwise only the loading flag is cleared.
                if(fragmentListView.onHandleException(error) > 0)
                    getCashBookFromDB(userId, startCashBook)
                else
                    setIsLoading(false)
            }
        }
    }


    fun getNInsertCashBookForDayBookUpdate(parentMerchantId: Int, userId: Int, startCashBookCount: Int){
        setIsLoading(true)
        if(startCashBookCount == 0)
            deleteCashbookDayBookUpdate(parentMerchantId, userId, startCashBookCount)
        else
            getCashBookForDayBookUpdate(parentMerchantId, userId, startCashBookCount)
    }

    fun getCashBookForDayBookUpdate(parentMerchantId: Int, userId: Int, startCashBookCount: Int) {

        startCashBook = startCashBookCount
        setIsLoading(true)
        // Here a successful response is written to the database through the day-book path.
        job = GlobalScope.launch(Dispatchers.Main) {
            try {

                val response: AppResponse = networkService.requestToGetCashBook(parentMerchantId.toString(), startCashBook)
                if(response.status){
                    insertCashbookInDBDayBookUpdate(response.data as ArrayList<CashBook>, parentMerchantId, userId)
                }
            } catch (error: Throwable) {
                if(fragmentListView.onHandleException(error) > 0)
                    getCashBookFromDB(userId, startCashBook)
                else
                    setIsLoading(false)
            }
        }
    }

    fun getCashBookChecker(parentMerchantId: Int, userId: Int, startCashBookCount: Int) {

        startCashBook = startCashBookCount
        setIsLoading(true)
        setIsLoadingProgressbar2(true)
        job = GlobalScope.launch(Dispatchers.Main) {
            try {

                val response: AppResponse = networkService.requestToGetCashBook(parentMerchantId.toString(), startCashBook)

                // The checker flow passes server data straight to the view without storing it.
                // Both progress indicators are cleared on every outcome.
                if(response.status){
                    setIsLoading(false)
                    setIsLoadingProgressbar2(false)
                    fragmentListView.onGetCashBookFromDB(response.data as ArrayList<CashBook>)
                }else{
                    setIsLoading(false)
                    setIsLoadingProgressbar2(false)
                    fragmentListView.onFailed(response.message)
                }
            } catch (error: Throwable) {
                setIsLoading(false)
                setIsLoadingProgressbar2(false)
                fragmentListView.onHandleException(error)
            }
        }
    }

    /**
     * The maker flow also shows server data directly and never falls back to the database.
     */
    fun getCashBookMaker(parentMerchantId: Int, userId: Int, startCashBookCount: Int) {

        startCashBook = startCashBookCount
        setIsLoading(true)
        job = GlobalScope.launch(Dispatchers.Main) {
            try {

                val response: AppResponse = networkService.requestToGetCashBook(parentMerchantId.toString(), startCashBook)
                setIsLoading(false)
                if(response.status){
                    Log.i("getCashBookMaker", ""+response.data as ArrayList<CashBook>)
                    fragmentListView.onGetCashBookFromDB(response.data as ArrayList<CashBook>)
                }else{
                    Log.i("getCashBookMakerELSE", ""+response.message)
                    fragmentListView.onFailed(response.message)
                }
            } catch (error: Throwable) {
                setIsLoading(false)
                fragmentListView.onHandleException(error)
            }
        }
    }

    private fun deleteCashbook(parentMerchantId: Int, userId: Int, startCashBookCount: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            dbHelper.deleteCashBook()
            // This runs only after the delete has finished, so the fetched page is never wiped by
            // it. getCashBook starts its own coroutine on the main thread.
            getCashBook(parentMerchantId, userId, startCashBookCount)

        }
    }

}
