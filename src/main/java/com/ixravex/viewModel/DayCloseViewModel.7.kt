package com.ixravex.viewModel

import androidx.lifecycle.MutableLiveData
import com.ixravex.model.DayOfMonth
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.CashBook
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.MerchantDayCashIO
import com.ixravex.uiView.DayCloseView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Drives the day-close screen: a two-step sync of cash book and merchant cash in/out, and lookups
 * of open "needs-clarity" and "pending" gullak entries.
 */
class DayCloseViewModel: BaseViewModel() {

    private var job = Job()
    private lateinit var networkService: NetworkService
    private lateinit var dayCloseViewModel: DayCloseView
    private lateinit var dbHelper: DBHelper
    private lateinit var mutableData: MutableLiveData<String>

    /**
     * Starts the sync chain: cash book, then merchant cash in/out, then onGetSync.
     */
    fun getCashBookForSync(merchantId: Int, userId: Int){

        setIsLoadingProgressbar(true)

        mutableData.postValue("Please wait...")
        job = GlobalScope.launch(Dispatchers.Main) {

            try {
                val data = networkService.requestToGetCashBook(merchantId.toString(),0)
                setIsLoading(false)
                setIsLoadingProgressbar(false)
                if (data.status) {
                    insertCashbookInDBForSync(data.data as ArrayList<CashBook>, merchantId, userId)
                } else {
                    dayCloseViewModel.showMsg(data.message)
                }

            } catch (e: Throwable) {
                setIsLoading(false)
                setIsLoadingProgressbar(false)
                dayCloseViewModel.onHandleException(e, false)
            }
        }

    }

    private fun insertCashbookInDBForSync(arrCashBook: ArrayList<CashBook>,parentMerchantId: Int, userId: Int){
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The old cash book is cleared before the server copy is inserted; if the insert
                // throws, the table stays empty until the next sync.
                dbHelper.deleteCashBook()
                dbHelper.insertCashbook(userId,arrCashBook)
                // Merchant cash in/out is fetched only after the cash book is stored, so onGetSync
                // signals that both are in the database.
                getMerchantCashDayInOutForSync()
            } catch (ex: Throwable) {
                dayCloseViewModel.onHandleException(ex, false)
            }
        }
    }

    private fun getMerchantCashDayInOutForSync(){
        // Without internet the chain stops here, with no callback to the view and no loading-flag
        // reset.
        if (dayCloseViewModel.isInternetAvailable()) {
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response = networkService.requestToGetMerchantCashDayIoAsync()
                    setIsLoading(false)
                    if(response.status){
                        insertMerchantCashDayIOForSync(response.data as ArrayList<MerchantDayCashIO>)
                    }else{
                        dayCloseViewModel.onFailed(response.message,response.error)
                    }
                } catch (ex: Throwable) {
                    setIsLoading(false)
                    dayCloseViewModel.onHandleException(ex, false)
                }
            }
        }
    }

    private fun insertMerchantCashDayIOForSync(cashIO: ArrayList<MerchantDayCashIO>){
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.insertMerchantCashDayIO(cashIO)
                setIsLoading(false)
                dayCloseViewModel.onGetSync()
            } catch (ex: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(ex, false)
            }
        }
    }

    fun getOpenNeedClarityData(parentMerchantId: Int,merchantId:Int,isParentSub:String,date:String,dayOpenCloseList:ArrayList<DayOfMonth>,closedDate:String,closeMonth:Int){

        GlobalScope.launch(Dispatchers.IO) {
            try {
                var needClarityList = ArrayList<Gullak>()
                // Any isParentSub other than "1" or "2" passes an empty list to the view.
                if(isParentSub == "1"){
                    needClarityList = ArrayList(dbHelper.getOpenDateNeedClarityGullakDataParent(merchantId,"needs-clarity"))
                }else if(isParentSub == "2"){
                    needClarityList = ArrayList(dbHelper.getOpenDateNeedClarityGullakDataSub(merchantId,"needs-clarity"))
                }
                // This callback runs on an IO thread, so the view must move any UI work to the
                // main thread.
                dayCloseViewModel.onGetOpenNeedClarityData(parentMerchantId,merchantId,isParentSub, needClarityList,dayOpenCloseList,closedDate,closeMonth)
            } catch (ex: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(ex, false)
            }
        }
    }

    /**
     * Sends the view only the pending entries dated on or before date.
     */
    fun getOpenPendingData(parentMerchantId: Int,merchantId:Int,isParentSub:String,date:String,dayOpenCloseList:ArrayList<DayOfMonth>,closedDate:String,closeMonth:Int){
        GlobalScope.launch(Dispatchers.IO) {
            try {
                var pendingList = ArrayList<Gullak>()
                val gullakList = ArrayList<Gullak>()
                gullakList.clear()
                if(isParentSub == "1"){
                    pendingList = ArrayList(dbHelper.getOpenDateNeedClarityGullakDataParent(merchantId,"pending"))
                }else if(isParentSub == "2"){
                    pendingList = ArrayList(dbHelper.getOpenDateNeedClarityGullakDataSub(merchantId,"pending"))
                }

                // Keep only entries whose slug-specific date is on or before the given date
                for(data in pendingList){
                    // Slugs not listed below keep this empty string as their date.
                    var entryDate = ""
                    if(data.slug == "CrcptG" || data.slug == "CrcptO"){
                        entryDate = data.receipt_date
                    }
                    else if(data.slug == "CDB"){
                        entryDate = data.deposit_date
                    }
                    else if(data.slug == "Ctfr-MM"){
                        entryDate = data.date_of_transfer
                    }else if(data.slug == "CexpPV" || data.slug == "CexpWB"){
                        entryDate = data.expense_date
                    }
                    // The comparison is lexicographic, so it matches date order only when both
                    // strings share the same zero-padded, year-first format.
                    if(entryDate.compareTo(date) <= 0){
                        gullakList.add(data)
                    }
                }
                dayCloseViewModel.onGetOpenPendingData(parentMerchantId,merchantId,isParentSub, gullakList,dayOpenCloseList,closedDate,closeMonth)
            } catch (ex: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(ex, false)
            }
        }
    }
}
