package com.ixravex.viewModel

import android.text.TextUtils
import android.util.Log
import com.ixravex.model.AppResponse
import com.ixravex.model.DayOfMonth
import com.ixravex.model.OpenNextDay
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.LastOpenDateBranch
import com.ixravex.roomDB.entity.MerchantDayCashIO
import com.ixravex.uiView.DayCloseView
import com.ixravex.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray

/**
 * Needed for the unchecked casts of response.data to ArrayList<OpenNextDay>.
 */
@Suppress("UNCHECKED_CAST")
class DayCloseViewModel : BaseViewModel() {
    private var job: Job? = null
    lateinit var networkService: NetworkService
    lateinit var dbHelper: DBHelper
    lateinit var dayCloseViewModel: DayCloseView

//=============================Close Day Book==================================


    fun requestToCloseDayBook(
        userId: Int,
        merchantId: Int,
        dayBookDate: String,
        dateCloseCashbook: JSONArray,
        dayOpenCloseList: ArrayList<DayOfMonth>,
        open_date_day_book: String,
        isOpeningBalance: Int,
        isParentSub: String,
        closeParentSubId: String
    ) {

        // When offline, nothing is sent and no view callback fires.
        if (dayCloseViewModel.isInternetAvailable()) {


            // Expects at least three "-" separated parts; anything shorter throws here, before the
            // try block, so onHandleException is not called.
            val split_open_date = open_date_day_book.split("-")
            // Joins the first two parts without a separator, so year and month parts give
            // "yyyyMM".
            val year_month = split_open_date[0] + split_open_date[1]
            // Drops the first character of the second part, so "04" becomes "4".
            val FY_month = split_open_date[1].substring(1)

            // A parse failure here also escapes outside the try block, and no request is sent.
            val sDate =
                Utils.sdf2.format(Utils.sdf3.parse(open_date_day_book))
            //mapping accounting date to fiscal year
            val fiscalYear = Utils.getFiscalYearFromNew(sDate)

            //close day request
            val rdate_close_cashbook: RequestBody = dateCloseCashbook.toString().toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )

            val rmerchant_id: RequestBody = merchantId.toString().toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )

            val rday_book_date: RequestBody = dayBookDate.toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )
            val ropen_date_day_book: RequestBody = open_date_day_book.toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )
            val ris_opening_balance: RequestBody = isOpeningBalance.toString().toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )
            val rIsParentSub: RequestBody = isParentSub.toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )

            val rCloseParentSubId: RequestBody = closeParentSubId.toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )


            // All request bodies are built before launching, so the coroutine only captures
            // finished values.
            job = GlobalScope.launch(Dispatchers.Main) {
                try {

                    val response: AppResponse = networkService.requestToCloseDayBook(
                        rmerchant_id,
                        rday_book_date,
                        rdate_close_cashbook,
                        ropen_date_day_book,
                        ris_opening_balance,
                        rIsParentSub,
                        rCloseParentSubId
                    )

                    // The Room writes below run on their own IO coroutines and are not awaited, so
                    // the view can be notified before they finish.
                    if (response.status) {
                        updateOpenCloseDay(userId, merchantId, dayOpenCloseList, year_month)
                        updateLastOpenDate(
                            userId, merchantId, open_date_day_book, dayBookDate
                        ) //update last open date in room db
                        Log.i("opendate", "" + open_date_day_book)

                        //close day book and open next day
                        val list: ArrayList<OpenNextDay> = response.data as ArrayList<OpenNextDay>
                        // The view is called before list[0] is read; an empty data list then
                        // throws into the catch below after the callback has already run.
                        dayCloseViewModel.onCloseDayBook(list, open_date_day_book)


                        // Only the first returned entry's balances are stored, under the caller's
                        // merchantId, with day_close set to 1.
                        insertCloseDateWithOpenClosDayBalance(
                            userId,
                            merchantId,
                            open_date_day_book,
                            list[0].opening_net_balance, list[0].closing_net_balance,
                            list[0].opening_draft_balance, list[0].closing_draft_balance,
                            year_month, fiscalYear, FY_month, 1,
                            list[0].day_total.toString()
                        )
                    } else {
                        //insert zero balances for each returned branch
                        val list: ArrayList<OpenNextDay> = response.data as ArrayList<OpenNextDay>
                        // On failure, each returned entry gets a zero-balance row keyed by its own
                        // id rather than merchantId, still marked day_close 1.
                        for (ls: OpenNextDay in list) {
                            insertCloseDateWithOpenClosDayBalance(
                                userId, ls.id, open_date_day_book,
                                0f, 0f, 0f, 0f, year_month, fiscalYear, FY_month, 1,
                                "0"
                            )
                        }
                        dayCloseViewModel.onFailedCloseDayBook(
                            response.message,
                            response.error,
                            response.data as ArrayList<OpenNextDay>
                        )
                    }

                } catch (e: Throwable) {
                    setIsLoading(false)
                    dayCloseViewModel.onHandleException(e, false)
                }
            }
        }

    }

    fun updateLastOpenDate(userId: Int, merchantId: Int, openDate: String, lastCloseDate: String) {

        // Replaces the job set by requestToCloseDayBook, so only the most recent coroutine is kept
        // in that field.
        job = GlobalScope.launch(Dispatchers.IO) {
            try {
                val count: String = dbHelper.getLastOpenDate(userId, merchantId)
                // An empty stored value means no row exists yet, so one is inserted instead of
                // updated.
                if (!TextUtils.isEmpty(count)) {
                    dbHelper.updateLastOpenDate(userId, merchantId, openDate, lastCloseDate)
                } else {

                    val lastDateBranch = LastOpenDateBranch()//room entity object
                    lastDateBranch.userId = userId
                    lastDateBranch.merchant_id = merchantId
                    lastDateBranch.openDate = openDate
                    // The branch is recorded as its own parent.
                    lastDateBranch.parentMerchantId =
                        merchantId
                    lastDateBranch.lastDayClose = lastCloseDate
                    dbHelper.insertLastOpenDate(lastDateBranch)

                }


            } catch (e: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(e, false)
            }
        }
    }


    //===============================================IF DAY CLOSE THEN PUT DATA INTO BALANCE_ENTITY FOR LAST DATE============================
    private fun insertCloseDateWithOpenClosDayBalance(
        user_id: Int,
        merchant_id: Int,
        day_book_date: String,
        openingNetBal: Float,
        closingNetBal: Float,
        openingDraftNetBal: Float,
        closingDraftNetBal: Float,
        year_month: String,
        fiscalYear: String,
        FY_month: String,
        dayClose: Int,
        dayTotal: String
    ) {

        // Not assigned to job, so this coroutine is not tracked.
        GlobalScope.launch(Dispatchers.IO) {
            try {


                val dateCloseBalance = MerchantDayCashIO()
                dateCloseBalance.userId = user_id
                dateCloseBalance.merchant_id = merchant_id
                dateCloseBalance.day_book_date = day_book_date
                dateCloseBalance.opening_net_balance = openingNetBal
                dateCloseBalance.closing_net_balance = closingNetBal
                dateCloseBalance.opening_draft_net_balance = openingDraftNetBal
                dateCloseBalance.closing_draft_net_balance = closingDraftNetBal
                dateCloseBalance.year_month = year_month
                dateCloseBalance.fiscal_year = fiscalYear
                dateCloseBalance.FY_month = FY_month
                dateCloseBalance.day_close = dayClose
                dateCloseBalance.day_total = dayTotal
                dbHelper.insertDateCloseBalances(dateCloseBalance)

            } catch (e: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(e, false)
            }
        }

    }

    //===============================UPDATE OPEN CLOSE DAY======================================================
    fun updateOpenCloseDay(
        userId: Int, merchantId: Int,
        dayOpenCloseList: ArrayList<DayOfMonth>, yearMonth: String
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                Log.i("yearMonth", "" + yearMonth)
                // If this update throws, updateDayOpenClose is skipped for the same list.
                dbHelper.updateDayCloseDayBookOffline(
                    yearMonth,
                    userId, merchantId, dayOpenCloseList
                )
                dbHelper.updateDayOpenClose(
                    userId, merchantId, dayOpenCloseList
                )

            } catch (e: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(e, false)
            }
        }
    }


}
