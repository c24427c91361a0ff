package com.ixravex.viewModel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.CashBook
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.MerchantDayCashIO
import com.ixravex.uiView.BaseView
import com.ixravex.uiView.DayCloseView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DayCloseViewModel(networkService: NetworkService, dbHelper: DBHelper, baseView: BaseView) : BaseViewModel(networkService, dbHelper, baseView) {

    var count: Int = 0
    var fDate: Date? = null
    var tDate: Date? = null
    val networkService: NetworkService
    val dbHelper: DBHelper
    private var dayCloseViewModel: DayCloseView
    private var sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
    private var sdfParse = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    private var dateList: ArrayList<String> = ArrayList()
    private var countList: ArrayList<Int> = ArrayList()
    private val mIsLoading = ObservableBoolean(false)
    private val mutableData = MutableLiveData<String>()
    val liveData: LiveData<String> = mutableData
    private lateinit var job: Job
    init {
        this.networkService = networkService
        this.dbHelper = dbHelper
        // The cast fails with ClassCastException unless the view passed in implements
        // DayCloseView.
        this.dayCloseViewModel = baseView as DayCloseView
    }

    fun getIsLoadingProgressbar(): ObservableBoolean {
        return mIsLoading
    }

    /**
     * This shows the progress flag and also has the view enable or disable user interaction, so
     * both always change together.
     */
    fun setIsLoadingProgressbar(isLoading: Boolean) {
        mIsLoading.set(isLoading)
        dayCloseViewModel.onEnableDisableUIInteraction(isLoading)
    }

    /**
     * Reports the ids of every sub branch under the parent branch whose id equals merchantId,
     * joined with ", ". For example, parent 7 with sub branches 11 and 12 gives "11, 12". If no
     * parent matches, an empty string is reported. View callbacks here run on the IO dispatcher.
     */
    fun getAllBranch(merchantId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                var branchId: ArrayList<Int> = arrayListOf()
                branchId.clear()
                val allBranch = dbHelper.getBranchMerchant()
                for (i in 0 until allBranch.parent_branch.size) {
                    if (merchantId == allBranch.parent_branch[i].id) {
                        for (j in 0 until allBranch.parent_branch[i].sub_branch.size) {
                            branchId.add(allBranch.parent_branch[i].sub_branch[j].id)
                            val strBranchId = branchId.joinToString()
                        }
                    }
                }
                setIsLoading(false)
                dayCloseViewModel.onGetSubBranchId(branchId.joinToString())
            } catch (e: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(e, false)
            }
        }
    }

    fun getMerchantCashDayInOut() {
        // When offline, nothing is requested and the view gets no callback.
        if (dayCloseViewModel.isInternetAvailable()) {
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val merchantDayCashIOResponse = networkService.requestToGetMerchantCashDayIoAsync()
                    setIsLoading(false)
                    when (merchantDayCashIOResponse.status) {
                        true -> {
                            // A successful response is stored in the database on the IO
                            // dispatcher, not on Main.
                            insertMerchantCashDayIO(merchantDayCashIOResponse.data)
                        }
                        false -> dayCloseViewModel.onFailed(merchantDayCashIOResponse.message, merchantDayCashIOResponse.error)
                    }
                } catch (e: Throwable) {
                    setIsLoading(false)
                    dayCloseViewModel.onHandleException(e, false)
                }
            }
        }
    }

    private fun insertMerchantCashDayIO(cashIO: ArrayList<MerchantDayCashIO>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val dayCashIo = dbHelper.insertMerchantCashDayIO(cashIO)
                when {
                    // The balance callback fires only when the insert result is greater than 1; a
                    // result of 0 or 1 gives no callback.
                    dayCashIo > 1 -> {
                        dayCloseViewModel.onGetUpdatedBal(cashIO, 0.0f)
                    }
                }
                setIsLoading(false)
            } catch (e: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(e, false)
            }
        }
    }

    fun getCashBookDraftFromDB(userId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // At most 50 rows with status "draft" are requested for this user.
                val draftCashBook: ArrayList<Gullak> = dbHelper.getDraftGullak("draft", userId, 50, 0) as ArrayList<Gullak>
                setIsLoading(false)
                dayCloseViewModel.onGetDataFromDB(draftCashBook)
            } catch (e: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(e, false)
            }
        }
    }

    fun getOpeningClosingBalanceForDraftMonthYear(userId: Int, yearMonth: String, merchantId: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // A non-numeric merchantId throws NumberFormatException here, and the view gets it
                // through onHandleException. This method never changes the loading flag.
                val openingBalance = dbHelper.getOpeningRowClose(userId, merchantId.toInt(), yearMonth)
                val closingBalance = dbHelper.getClosingRowClose(userId, merchantId.toInt(), yearMonth)
                dayCloseViewModel.onGetOpeningClosingDraft(openingBalance.toString(), closingBalance.toString())
            } catch (e: Throwable) {
                dayCloseViewModel.onHandleException(e, false)
            }
        }
    }

    fun getCashBookFromDB(userId: Int, startCashBookCount: Int) {
        // The loading flag is set on the caller's thread before the IO work starts, so the spinner
        // shows at once.
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val gullakData: List<CashBook> = dbHelper.getCashBook(userId)
                setIsLoading(false)
                dayCloseViewModel.onGetCashBookFromDB(gullakData as ArrayList<CashBook>)
                setIsLoading(false)
            } catch (e: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(e, false)
            }
        }
    }

}
