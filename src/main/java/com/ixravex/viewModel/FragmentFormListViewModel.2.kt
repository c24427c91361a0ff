package com.ixravex.viewModel

import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixravex.model.BranchNew
import com.ixravex.model.CommonData
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.CashBook
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.OpeningBalance
import com.ixravex.roomDB.entity.OpeningClosingBranchYearMonth
import com.ixravex.uiView.BaseView
import com.ixravex.uiView.FragmentFormListView
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// View model for the form list screen: holds the live data lists, the list
// update and visibility helpers, and the coroutine calls that load fiscal
// years, transactions and gullak data.
class FragmentFormListViewModel(private val networkService: NetworkService, private val dbHelper: DBHelper, baseView: BaseView) :
    BaseViewModel(networkService,dbHelper,baseView) {

    private lateinit var job:Job
    private var start = 0
    private var startCashBook = 0
    var insertOpClBal=OpeningClosingBranchYearMonth()
    private var fragmentListView:FragmentFormListView = baseView as FragmentFormListView
    private val mutableArrGullak = MutableLiveData<ArrayList<Gullak>>()
    val liveDataArrGullak: LiveData<ArrayList<Gullak>>
        get() = mutableArrGullak

    /**
     * True means the current list is empty, so the empty-state view can be shown.
     */
    private val mIsVisible = ObservableBoolean(false)

    fun getIsVisible(): ObservableBoolean {
        return mIsVisible
    }

    fun setIsVisible(isVisible: Boolean) {
        mIsVisible.set(isVisible)
    }

    fun updateGullakArr(arrGullak: ArrayList<Gullak>) {
        // Sorting ascending by id and then reversing gives descending id order, e.g. ids 3, 1, 2
        // become 3, 2, 1.
        arrGullak.sortWith(Comparator { first, second -> first.id.compareTo(second.id) })
        arrGullak.reverse()
        // postValue is used because these update methods may be called from background threads;
        // observers receive the list on the main thread.
        mutableArrGullak.postValue(arrGullak)
        Log.d("FormList", "viewModel Size -> ${arrGullak.size}")
        setIsVisible(arrGullak.size == 0)
    }

    fun updateCashBookDraftArr(arrGullak: ArrayList<Gullak>) {
        mutableArrGullak.postValue(arrGullak)
        setIsVisible(arrGullak.size == 0)
        fragmentListView.hideKeyboard()
    }

    private val mutableArrCashBook = MutableLiveData<ArrayList<CashBook>>()

    val liveDataArrCashBook: LiveData<ArrayList<CashBook>>
        get() = mutableArrCashBook

    fun updateCashBookArr(arrCashBook: ArrayList<CashBook>) {
        mutableArrCashBook.postValue(arrCashBook)
        setIsVisible(arrCashBook.size == 0)
        fragmentListView.hideKeyboard()
    }

    private val mutableArrOpeningBalance = MutableLiveData<ArrayList<OpeningBalance>>()

    val liveDataArrOpeningBalance: LiveData<ArrayList<OpeningBalance>>
        get() = mutableArrOpeningBalance

    fun updateOpeningBalanceArr(arrOpeningBalance: ArrayList<OpeningBalance>) {
        mutableArrOpeningBalance.postValue(arrOpeningBalance)
        setIsVisible(arrOpeningBalance.size == 0)
        fragmentListView.hideKeyboard()
    }

    private val mutableArrBranch = MutableLiveData<ArrayList<BranchNew>>()

    val liveDataArrBranch: LiveData<ArrayList<BranchNew>>
        get() = mutableArrBranch

    fun updateOpeningBalance(arrOpeningBalance: ArrayList<BranchNew>) {
        mutableArrBranch.postValue(arrOpeningBalance)
        setIsVisible(arrOpeningBalance.size == 0)
        fragmentListView.hideKeyboard()
    }

    val arrOpeningBal = ArrayList<OpeningBalance>()

    private val mutableData = MutableLiveData<String>()
    private val liveData: LiveData<String> = mutableData

    private val mIsLoading = ObservableBoolean(false)
    private val mIsLoading2 = ObservableBoolean(false)

     fun getNInsertTransaction(slug: String, parentMerchantId: Int, userId: Int,start:Int,isChecker: Int){
         deleteTransaction(slug,parentMerchantId,userId,start,isChecker)
     }

    private var sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
    private var sdfParse = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    private fun deleteTransaction(slug: String, parentMerchantId: Int, userId: Int,start: Int,isChecker: Int) {
        // The online gullak rows for this slug are deleted before the fetch, so the fetched page
        // is not mixed with the rows it replaces.
        GlobalScope.launch(Dispatchers.IO) {
            var arrOnlineGullak=dbHelper.getOnlineGullakBySlug(slug)
            dbHelper.deleteOnLineGullak(arrOnlineGullak)
            getTransaction(slug,parentMerchantId,userId,start,isChecker)
        }
    }

    fun getFiscalYearFromDB(){
        // This runs on the IO dispatcher, so onGetFiscalYear and onHandleException are called off
        // the main thread.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // A result that is not an ArrayList makes this cast throw, which the catch below
                // reports as an exception.
                var arr = dbHelper.getFiscalYear() as java.util.ArrayList<CommonData>
                setIsLoading(false)
                fragmentListView.onGetFiscalYear(arr)
            } catch (e: Throwable) {
                setIsLoading(false)
                fragmentListView.onHandleException(e,false)
            }
        }
    }

    fun getTransaction(parentMerchantId: Int, userId: Int,start: Int){
        setIsLoading(true)
        setIsLoadingProgressbar2(true)
        job= GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = networkService.requestToGetTransaction("",parentMerchantId,start,"",0)
                if (response.status) {
                    // Only the second progress flag is cleared here; mIsLoading is cleared only in
                    // the catch.
                    setIsLoadingProgressbar2(false)
                    fragmentListView.onGetGullak(response.data as java.util.ArrayList<Gullak>)
                } else {
                    setIsLoadingProgressbar2(false)
                    fragmentListView.onFailed(response.message)
                }
            } catch (e: Throwable) {
                setIsLoading(false)
                setIsLoadingProgressbar2(false)
                fragmentListView.onHandleException(e,false)
            }
        }
    }

    fun getTransaction(slug:String,parentMerchantId: Int, userId: Int, startNo:Int,isChecker:Int){
        // -1 requests the next page of 50 records
        if(startNo==-1){
            start+=50
        }
        setIsLoading(true)
        job= GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = networkService.requestToGetTransaction(slug,parentMerchantId,start,"",0)
                setIsLoading(false)
                if (response.status) {
                    insertGullakInDB(response.data as java.util.ArrayList<Gullak>,slug,parentMerchantId,userId,isChecker)
                }else{
                    // A response with a false status falls back to the gullak rows already stored
                    // locally for this slug.
                    getGullakDataFromDB(slug,userId,isChecker)
                }
            } catch (e: Throwable) {
                // Cached rows are shown after an exception only when onHandleException returns a
                // positive value; otherwise just the loading flag is cleared.
                if(fragmentListView.onHandleException(e)>0){
                    getGullakDataFromDB(slug,userId,isChecker)
                }else{setIsLoading(false)}
            }
        }
    }
}
