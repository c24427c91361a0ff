package com.ixravex.viewModel

import android.util.Log
import com.ixravex.application.PiggycoinApplication
import com.ixravex.model.DayOfMonth
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.DayCloseView
import java.text.SimpleDateFormat
import java.util.GregorianCalendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Deletes day-close drafts and loads cash book and day open/close data, reporting every result to
 * the DayCloseView held in dayCloseViewModel.
 */
class DayCloseViewModel : BaseViewModel() {

    private lateinit var dbHelper: DBHelper
    /**
     * networkService and dayCloseViewModel must be set before any method runs, or the first access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var networkService: NetworkService
    private var job: Job? = null
    lateinit var dayCloseViewModel: DayCloseView

    /**
     * Asks the server to drop the draft for dayBookDate, then rolls the same drafts back in the
     * local database.
     */
    fun deleteDraftData(
        parentMerchantId: Int,
        merchantId: Int,
        isParentSub: String,
        dayBookDate: String,
        dayOpenCloseList: ArrayList<DayOfMonth>,
        closedDate: String,
        closeMonth: Int,
        gullak: ArrayList<Gullak>
    ) {
        setIsLoading(true)
        // Without a connection nothing is deleted, neither on the server nor locally.
        if (dayCloseViewModel.isInternetAvailable()) {
            val merchantIdData = merchantId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val isParent = isParentSub.toRequestBody("text/plain".toMediaTypeOrNull())
            val dayOpenDate = dayBookDate.toRequestBody("text/plain".toMediaTypeOrNull())
            // Runs on the main thread, so the view callbacks from this block arrive there.
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response = networkService.requestToDeleteOpenDateDraftDataAsync(merchantIdData, dayOpenDate, isParent)
                    setIsLoading(false)
                    // Local drafts are removed whether or not the server reports success; only a
                    // thrown error skips the local rollback.
                    if (response.status) {
                        deleteDraftDataFromDB(
                            parentMerchantId,
                            merchantId,
                            dayBookDate,
                            isParentSub,
                            gullak,
                            dayOpenCloseList,
                            closedDate,
                            closeMonth
                        )
                    } else {
                        deleteDraftDataFromDB(
                            parentMerchantId,
                            merchantId,
                            dayBookDate,
                            isParentSub,
                            gullak,
                            dayOpenCloseList,
                            closedDate,
                            closeMonth
                        )
                    }
                } catch (e: Throwable) {
                    setIsLoading(false)
                    dayCloseViewModel.onHandleException(e, false)
                }
            }
        }
    }

    @Suppress("Duplicates")
    private fun deleteDraftDataFromDB(
        dbParentMerchantId: Int,
        merchantId: Int,
        dayClosedDate: String,
        isParentSub: String,
        gullakList: ArrayList<Gullak>,
        dbDayOpenCLoseDates: ArrayList<DayOfMonth>,
        closedDate: String,
        closeMonth: Int
    ) {
        // A date not in dd-MM-yyyy throws here, before the coroutine below, so the error reaches
        // the catch in deleteDraftData.
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val cal = GregorianCalendar()
        cal.time = sdf.parse(dayClosedDate)
        cal.time

        // parts[1] is MM and parts[2] is yyyy, so dateClose has the six-digit form yyyyMM.
        val parts = dayClosedDate.split("-")
        // Year followed by month, taken from a dd-MM-yyyy date
        var dateClose = parts[2] + parts[1]
        setIsLoading(true)
        // Unlike deleteDraftData, the view callbacks here arrive on an IO thread.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                setIsLoading(false)
                val deletedRow = dbHelper.deleteDraftData(PiggycoinApplication.appComponent().sessionManager().userId, dayClosedDate)
                Log.i("deletedraft", "" + deletedRow)

                // "1" adjusts balances for merchantId and "2" for dbParentMerchantId. Any other
                // value deletes the draft rows and leaves every balance unchanged.
                if (isParentSub == "1") {
                    interRuptComp@ for (i in gullakList) {
                        // These four slugs go through the expense variants of the balance updates.
                        // Every other slug goes through the plain ones.
                        if (i.slug == "Ctfr-MM" || i.slug == "CexpPV" || i.slug == "CexpWB" || i.slug == "CDB") {
                            dbHelper.deductDraftBalanceExpense(merchantId, PiggycoinApplication.appComponent().sessionManager().userId, i.amount)
                            dbHelper.updateClosingBalDraftDeleteExpense(
                                PiggycoinApplication.appComponent().sessionManager().userId,
                                merchantId,
                                i.amount.toFloat(),
                                dateClose
                            )
                        } else {
                            dbHelper.deductDraftBalance(merchantId, PiggycoinApplication.appComponent().sessionManager().userId, i.amount)
                            dbHelper.updateClosingBalDraftDelete(PiggycoinApplication.appComponent().sessionManager().userId, merchantId, i.amount.toFloat(), dateClose)
                        }
                    }
                } else if (isParentSub == "2") {
                    interRuptComp@ for (i in gullakList) {
                        // For a sub-branch, expense slugs reduce both draft balances but do not
                        // touch the closing balance for dateClose.
                        if (i.slug == "Ctfr-MM" || i.slug == "CexpPV" || i.slug == "CexpWB" || i.slug == "CDB") {
                            dbHelper.deductDraftBalanceExpense(
                                dbParentMerchantId,
                                PiggycoinApplication.appComponent().sessionManager().userId,
                                i.amount
                            )
                            dbHelper.deductSubBranchBalanceDraftExpense(
                                dbParentMerchantId,
                                PiggycoinApplication.appComponent().sessionManager().userId,
                                i.amount
                            )
                        } else {
                            dbHelper.deductSubBranchBalanceDraft(dbParentMerchantId, PiggycoinApplication.appComponent().sessionManager().userId, i.amount)
                            dbHelper.updateClosingBalDraftDelete(PiggycoinApplication.appComponent().sessionManager().userId, dbParentMerchantId, i.amount.toFloat(), dateClose)
                        }
                    }
                }
                // Balances are adjusted even when no row was deleted; only the success callback
                // depends on the count.
                if (deletedRow > 0) {
                    dayCloseViewModel.onSuccessDraftDelete(dbDayOpenCLoseDates, closedDate, closeMonth)
                }
            } catch (e: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(e, false)
            }
        }
    }

    fun getCashBookDatewiseFromDB(userId: Int, startCashBookCount: Int, closeDate: String, merchantId: Int) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                Log.i("closeDate", "" + closeDate)
                // The cast throws if the result is not an ArrayList, and that error is handled by
                // the catch below.
                val datewiseList = dbHelper.getTransactionData(userId, closeDate, merchantId) as ArrayList<Gullak>
                setIsLoading(false)
                dayCloseViewModel.onGetCashBookDateWiseDataFromDB(datewiseList)
                setIsLoading(false)
            } catch (e: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(e, false)
            }
        }
    }

    /**
     * Online, loading is handed to merchantCashInOutWork. Offline, the stored day open/close
     * records for the merchant are used instead.
     */
    fun getMerchantCashInOut(merchantId: Int) {
        if (dayCloseViewModel.isInternetAvailable()) {
            GlobalScope.launch(Dispatchers.IO) {
                merchantCashInOutWork(this@DayCloseViewModel)
            }
        } else {
            getDayBookFromDB(merchantId)
        }
    }

    private fun getDayBookFromDB(merchantId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                setIsLoading(true)
                val list = dbHelper.getDayOpenCloseByMerchant(merchantId)
                dayCloseViewModel.onGetMerchantCashIO(ArrayList(list))
            } catch (e: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(e, false)
            }
        }
    }

}
