package com.ixravex.viewModel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ixravex.application.PiggycoinApplication
import com.ixravex.model.CommonData
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.AccountHeadCrDrDOP
import com.ixravex.roomDB.entity.Bank
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.DayOpenClose
import com.ixravex.roomDB.entity.OpeningBalance
import com.ixravex.roomDB.entity.PaymentMode
import com.ixravex.roomDB.entity.ReasonReceipt
import com.ixravex.uiView.BaseView
import com.ixravex.uiView.HomeView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeViewModel(private val networkService: NetworkService, private val dbHelper: DBHelper, baseView: BaseView)
    : BaseViewModel(networkService, dbHelper, baseView) {

    private lateinit var job: Job
    private var start: Int = 0
    private var startCashBook: Int = 0
    private var homeView: HomeView
    var arrDayOpenClose: ArrayList<DayOpenClose> = ArrayList()
    var parentMerchantIdForCashBook: ArrayList<Int> = ArrayList()
    val branch: Branch = Branch()
    val branchArr: ArrayList<Branch> = ArrayList()
    val mutableData = MutableLiveData<Int>()
    /**
     * Read-only view of mutableData, so observers cannot post values themselves.
     */
    val liveData: LiveData<Int> = mutableData
    var arrOpeningBal: ArrayList<OpeningBalance> = ArrayList()
    private val mIsLoading = ObservableBoolean(false)

    init {
        // Construction fails with a ClassCastException unless baseView also implements HomeView.
        this.homeView = baseView as HomeView
    }

    fun getIsLoadingProgressbar(): ObservableBoolean {
        return mIsLoading
    }

    /**
     * Shows or hides the progress state and enables or disables UI interaction with the same flag.
     */
    fun setIsLoadingProgressbar(isLoading: Boolean) {
        mIsLoading.set(isLoading)
        homeView.onEnableDisableUIInteraction(isLoading)
    }

    fun getFiscalYear() {
        // Launched in GlobalScope, so the request is not cancelled when this ViewModel is cleared.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val responseBody = networkService.getFiscalYear("a")
                withContext(Dispatchers.Main) {
                    setIsLoading(false)
                    when {
                        responseBody.isSuccessful -> {
                            // The fiscal years are shown to the view first, then stored, only when
                            // the body carries status 200.
                            responseBody.body()?.let {
                                if (it.status != null && it.status == 200) {
                                    homeView.onGetFiscalYear(it.data)
                                    saveFiscalYearToDB(it.data)
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                homeView.onHandleException(e, false)
            }
        }
    }

    /**
     * This method is used to insert Fiscal Year into database.
     */
    private fun saveFiscalYearToDB(arrFiscalYear: ArrayList<CommonData>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Clears the table before inserting, so the stored fiscal years always match the
                // latest server list.
                dbHelper.deleteFiscalYear()
                for (el in arrFiscalYear){
                    dbHelper.insertFiscalYear(el)
                }
                setIsLoading(false)
            } catch (e: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(e, false)
            }
        }
    }

    /**
     * This method is used to get Fiscal Year from database.
     */
    fun getFiscalYearFromDB() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The cast needs the stored list to be an ArrayList; otherwise the catch below
                // reports the error.
                val arrFiscalYear = dbHelper.fiscalYear as ArrayList<CommonData>
                setIsLoading(false)
                // Called on the IO thread, not Main.
                homeView.onGetFiscalYear(arrFiscalYear)
            } catch (e: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(e, false)
            }
        }
    }

    fun getAccountHeadAssignments(hoId: Int) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO){
            try {
                val responseBody = networkService.getAccountHeadAssignments("a", "v1/findAllAccountHeadAssignment/$hoId")
                withContext(Dispatchers.Main) {
                    when {
                        responseBody.isSuccessful -> {
                            responseBody.body()?.let {
                                // status is converted with toInt() before comparing, so any
                                // numeric status type works here.
                                if (it.status != null && it!!.status!!.toInt() == 200) {
                                    // The save runs in its own coroutine, so getBranchId() below
                                    // can start before these inserts finish.
                                    saveAccountHeadAssignmentInDB(it.data)
                                }
                            }
                            // Runs for every successful HTTP response, even when the body is null
                            // or its status is not 200.
                            getBranchId()
                        }
                    }
                }
            } catch (e: Exception) {
                setIsLoading(false)
                homeView.onHandleException(e, false)
            }
        }
    }
    /**
     * This method is used to insert Account Head into database.
     */
    private fun saveAccountHeadAssignmentInDB(arrAccountHead: ArrayList<AccountHeadCrDrDOP>) {
        GlobalScope.launch(Dispatchers.IO){
            try {
                // Existing assignments are deleted first, so the table holds only the latest
                // server list.
                dbHelper.deleteAccountHeadAssignmentDOP()
                for(el in arrAccountHead){
                    dbHelper.insertAccountHeadAssignmentDOP(el)
                }

            } catch (e: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(e, false)
            }
        }
    }
    fun getReasonReceipt(hoId: Int) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO){
            try {
                val responseBody = networkService.getReasonReceipt("a", "v1/findAllReasonReceipt/$hoId")
                withContext(Dispatchers.Main) {
                    when {
                        responseBody.isSuccessful -> {
                            responseBody.body()?.let {
                                setIsLoading(false)
                                if (it.status != null && it.status == 200) {
                                    // hoId is passed on because this save starts the next step of
                                    // the chain: banks, then payment modes.
                                    saveReasonReceiptToDB(it.data, hoId)
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                setIsLoading(false)
                homeView.onHandleException(e, false)
            }
        }
    }
    /**
     * This method is used to insert Reason Receipt into database.
     */
    private fun saveReasonReceiptToDB(arrReasonReceipt: ArrayList<ReasonReceipt>, hoId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Existing rows are not cleared first; each record is inserted on top of what is
                // stored.
                for (el in arrReasonReceipt){
                    dbHelper.insertReasonReceipt(el)
                }
                // Chained after the inserts, so bank details are fetched only once all reason
                // receipts are stored.
                getBankDetails(hoId)
            } catch (e: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(e, false)
            }
        }
    }
    fun getBankDetails(hoId: Int) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO){
            try {
                val responseBody = networkService.getBankDetails("a", "v1/findAllBank/$hoId")
                withContext(Dispatchers.Main) {
                    setIsLoading(false)
                    when {
                        responseBody.isSuccessful -> {
                            responseBody.body()?.let {
                                if (it.status != null && it.status == 200) {
                                    saveBankDetailsToDB(it.data)
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                homeView.onHandleException(e, false)
            }
        }
    }
    /**
     * This method is used to insert Bank details into database.
     */
    private fun saveBankDetailsToDB(arrBankDetails: ArrayList<Bank>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                for (el in arrBankDetails){
                    dbHelper.insertBankDetails(el)
                }
                // Chained after the bank inserts; a failed insert stops the chain before payment
                // modes are fetched.
                getPaymentMode()
            } catch (e: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(e, false)
            }
        }
    }
    fun getPaymentMode() {
        GlobalScope.launch(Dispatchers.IO){
            try {
                val responseBody = networkService.getPaymentMode("a", "v1/findAllPaymentMode")
                withContext(Dispatchers.Main) {
                    setIsLoading(false)
                    when {
                        responseBody.isSuccessful -> {
                            responseBody.body()?.let {
                                if (it.status != null && it.status == 200) {
                                    savePaymentModeInDB(it.data)
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                homeView.onHandleException(e, false)
            }
        }
    }

    /**
     * This method is used to insert Payment Mode into database.
     */
    private fun savePaymentModeInDB(paymentModeList: ArrayList<PaymentMode>) {
        // Uses the application component's DBHelper instead of the injected dbHelper.
        val helper = PiggycoinApplication.appComponent().dbHelper()
        GlobalScope.launch(Dispatchers.IO) {
            // No try block: an insert failure here is not passed to onHandleException.
            for (el in paymentModeList){
                helper.insertPaymentMode(el)
            }
        }
    }
    fun getMenuData(userId: Int) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Reads the stored user's menu; a failed lookup is reported to the view through
                // the catch.
                val arrMenuData = dbHelper.getUser(userId).menu
                setIsLoading(false)
                homeView.onGeMenuData(arrMenuData)
            } catch (e: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(e, false)
            }
        }
    }
}
