package com.ixravex.viewModel

import com.ixravex.application.PiggycoinApplication
import com.ixravex.model.CommonData
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.roomDB.entity.VoucherType
import com.ixravex.uiView.DayCloseView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DayCloseViewModel : BaseViewModel() {

    lateinit var networkService: NetworkService

    private lateinit var dbHelper: DBHelper
    /**
     * Holds only the most recent job from sendMailCBModeOffline or setPastDayViewLimits.
     */
    private var job: Job? = null
    private lateinit var dayCloseViewModel: DayCloseView

    fun sendMailCBModeOffline() {
        // With no connection nothing is sent and the loading state is left untouched.
        if (dayCloseViewModel.isInternetAvailable()) {
            setIsLoading(true)
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response = networkService.requestToCBOfflineAsync()
                    if (response.status) {
                        setIsLoading(false)
                        dayCloseViewModel.onSuccess(response.message)
                    } else {
                        dayCloseViewModel.onFailed(response.message, response.error)
                    }
                } catch (throwable: Throwable) {
                    setIsLoading(false)
                    dayCloseViewModel.onHandleException(throwable, false)
                }
            }
        }
    }

    fun getVoucherType(hoId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val response = networkService.getVoucherTypeAsync(hoId)
                if (response.status) {
                    // insertVoucherType only starts its own coroutine, so the database read below
                    // is not ordered after this insert and may see the rows from before it.
                    insertVoucherType(response.data)
                }
                // Stored voucher types are read whether or not the server call succeeded, so the
                // cached list still reaches the view when status is false.
                getVoucherFromDb()
            } catch (throwable: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(throwable, false)
            }
        }
    }

    internal fun getVoucherFromDb() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The cast throws if the returned list is not an ArrayList, which lands in the
                // catch below.
                val voucherList : ArrayList<VoucherType> = dbHelper.getVoucherType() as ArrayList<VoucherType>
                // Fails into the exception path when no voucher type is stored
                voucherList[0].dop
                setIsLoading(false)
                dayCloseViewModel.onGetVoucherWithDop(voucherList)
            } catch (throwable: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(throwable, false)
            }
        }
    }

    internal fun insertVoucherType(voucherType: ArrayList<VoucherType>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.insertVoucher(voucherType)
                setIsLoading(false)
            } catch (throwable: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(throwable, false)
            }
        }
    }

    fun getFiscalYear(userId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val response = networkService.getFiscalYearAsync(userId)
                if (response.status) {
                    saveFiscalYearToDB(response.data)
                } else {
                    // When the server reports failure, the previously saved fiscal years are shown
                    // instead.
                    getFiscalYearFromDB()
                }
            } catch (throwable: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(throwable, false)
            }
        }
    }

    internal fun saveFiscalYearToDB(arrFiscalYear: ArrayList<CommonData>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Existing fiscal years are cleared first so the table matches the server list. If
                // an insert throws, the rows already inserted stay and the view gets the
                // exception.
                dbHelper.deleteFiscalYear()
                for (commonData in arrFiscalYear) {
                    count++
                    dbHelper.insertFiscalYear(commonData)
                }
                // With an empty list and count at zero, this still reports the empty list to the
                // view.
                if (count == arrFiscalYear.size) {
                    setIsLoading(false)
                    dayCloseViewModel.onGetFiscalYear(arrFiscalYear)
                }
            } catch (throwable: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(throwable, false)
            }
        }
    }

    fun getFiscalYearFromDB() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val commonList : ArrayList<CommonData> =
                    dbHelper.fiscalYear as ArrayList<CommonData>
                setIsLoading(false)
                dayCloseViewModel.onGetFiscalYear(commonList)
            } catch (throwable: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(throwable, false)
            }
        }
    }

    fun setPastDayViewLimits() {
        job = GlobalScope.launch(Dispatchers.IO) {
            try {
                // Copies the merchant's two past-day flags into the session. On any failure the
                // session keeps its previous values.
                val merchant: HOBranch = dbHelper.getMerchant(
                    PiggycoinApplication.appComponent().sessionManager().userId
                )
                PiggycoinApplication.appComponent().sessionManager()
                    .setAllowDayLimitHO(merchant.allow_past_day_limit)
                PiggycoinApplication.appComponent().sessionManager()
                    .setAllowDayPastLimitHO(merchant.allow_past_day_after_open_day)
            } catch (throwable: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(throwable, false)
            }
        }
    }
}
