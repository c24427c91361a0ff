package com.ixravex.viewModel

import android.text.TextUtils
import android.util.Log
import com.ixravex.application.PiggycoinApplication
import com.ixravex.model.DayOfMonth
import com.ixravex.model.MenuData
import com.ixravex.model.SubMenu
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.CashBook
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.DayCloseView
import java.text.SimpleDateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DayCloseViewModel(val dbHelper : DBHelper) : BaseViewModel() {
    /**
     * Must be assigned before any method here is called, because every method calls back through
     * it.
     */
    lateinit var dayCloseViewModel : DayCloseView

    /**
     * Output layout for dates sent to the database; sdfParse below reads the dd-MM-yyyy layout the
     * callers pass in.
     */
    private var sdf = SimpleDateFormat("yyyy-MM-dd")
    private var sdfParse = SimpleDateFormat("dd-MM-yyyy")

    fun getDayTotal(userId: Int, merchantId: Int, dayBookDate: String) {
        // The queries and the view callbacks below all run on an IO thread, not on the main
        // thread.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val totalCashBookDayOpenCloseData =
                    dbHelper.getMerchantCashDayIODayTotal(userId, merchantId, dayBookDate)
                val openingBalance = dbHelper.getMerchantCashDayIODayOpening(userId, merchantId, dayBookDate)
                val closingBalance = dbHelper.getMerchantCashDayIODayClosing(userId, merchantId, dayBookDate)

                Log.i("onGetBalance1.11", "" + openingBalance)
                Log.i("onGetBalance2.22", "" + closingBalance)
                Log.i("onGetBalance3.33", "" + totalCashBookDayOpenCloseData)


                // Hands the day total, opening balance and closing balance for the same date to
                // the view in a single callback.
                dayCloseViewModel.onGetDayOpeningClosingTotal(
                    totalCashBookDayOpenCloseData,
                    openingBalance,
                    closingBalance,
                    dayBookDate
                )
            } catch (throwable: Throwable) {
                // Any failure clears the loading state before the error goes to the view.
                setIsLoading(false)
                dayCloseViewModel.onHandleException(throwable, false)
            }
        }
    }

    fun getOpeningClosingDayLive(
        userId: Int,
        merchantId: Int,
        dayBookDate: String,
        parentBranch: Int,
        subMerchantId: Int,
        autoSweep: Int
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val totalCashBookDayOpenCloseData =
                    dbHelper.getMerchantCashDayIO(userId, merchantId, dayBookDate)
                dbHelper.getMerchantCashDayIODay(userId, merchantId)
                dbHelper.getMerchantCashDayIOAll()
                var closingBalance = 0.00f

                dayCloseViewModel.onGetBalance(
                    ArrayList(totalCashBookDayOpenCloseData),
                    closingBalance
                )
            } catch (throwable: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(throwable, false)
            }
        }
    }

    fun getOpenDateDraftData(
        parentMerchantId: Int,
        merchantId: Int,
        isParentSub: String,
        date: String,
        dayOpenCloseList: ArrayList<DayOfMonth>,
        closedDate: String,
        closeMonth: Int
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                var arrGullak = ArrayList<Gullak>()
                arrGullak.clear()
                val getOpenDateGullakData =
                    dbHelper.getOpenDateGullakData(PiggycoinApplication.appComponent().sessionManager().getUserId())
                Log.i(
                    "draft",
                    "" + dbHelper.getOpenDateGullakData(
                        PiggycoinApplication.appComponent().sessionManager().getUserId()
                    ).size
                )
                // Keep only drafts whose entry date (chosen by slug) is on or before the given date
                for (GullakData in getOpenDateGullakData) {
                    var entryDate = ""
                    // The date field used for comparison depends on the slug, because each
                    // transaction type stores its date in a different column.
                    if (GullakData.slug == "CrcptG" || GullakData.slug == "CrcptO") {
                        entryDate = GullakData.receipt_date
                    } else if (GullakData.slug == "CDB") {
                        entryDate = GullakData.deposit_date
                    } else if (GullakData.slug == "Ctfr-MM") {
                        entryDate = GullakData.date_of_transfer
                    } else if (GullakData.slug == "CexpPV" || GullakData.slug == "CexpWB") {
                        entryDate = GullakData.expense_date
                    }
                    Log.i("entryDate", "" + entryDate)
                    Log.i("entryDate", "" + date)
                    // Plain string comparison, so the result follows date order only when both
                    // strings use the same zero-padded, year-first layout.
                    if (entryDate.compareTo(date) <= 0) {
                        arrGullak.add(GullakData)
                    }
                }
                dayCloseViewModel.onGetOpenDraftData(
                    parentMerchantId,
                    merchantId,
                    isParentSub,
                    arrGullak,
                    dayOpenCloseList,
                    closedDate,
                    closeMonth
                )

            } catch (throwable: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(throwable, false)
            }
        }
    }

    fun getOpenCloseMonthMerchantWise(
        userId: Int,
        parentMerchantId: Int,
        merchantId: Int,
        date: String,
        month: Int
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                var arrayList = ArrayList<DayOfMonth>()
                var arrayListParent = ArrayList<DayOfMonth>()

                arrayList.clear()
                arrayListParent.clear()
                var getDayOpenCloseByMerchant =
                    dbHelper.getDayOpenCloseByMerchant(userId, merchantId, month)
                var getDayOpenCloseByMerchantParent =
                    dbHelper.getDayOpenCloseByMerchant(userId, parentMerchantId, month)

                // Gathers the day entries of every returned month into one flat list, so a given
                // day can be searched in a single loop.
                for (dayClose in getDayOpenCloseByMerchant) {
                    for (date_close_cashbook in dayClose.date_close_cashbook) {
                        arrayList.add(date_close_cashbook)
                    }
                }
                for (day in arrayList) {
                    if (date == day.dayOfMonth) {
                        day.isClose
                        break
                    }
                }

                for (parentMonth in getDayOpenCloseByMerchantParent) {
                    if (parentMonth.date_close_cashbook.size > 0)
                        for (i in 0 until parentMonth.date_close_cashbook.size) {
                            arrayListParent.add(parentMonth.date_close_cashbook.get(i))
                        }
                }
                for (day in arrayListParent) {
                    if (date == day.dayOfMonth) {
                        day.isClose
                        break
                    }

                }


            } catch (throwable: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(throwable, false)
            }
        }
    }

    fun getMenuFromCashBookItem(userId: Int, subMenuId: Int, orderId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Loading is cleared on both the success path and the failure path.
                setIsLoading(true)
                var user = dbHelper.getUser(userId)
                var userMenu = user.menu
                for (menuModel: MenuData in userMenu) {
                    var subMenu = menuModel.sub_menu
                    // A menu whose sub_menu is null throws here, which ends up in the catch below.
                    for (menuSubModel: SubMenu in subMenu!!) {
                        if (subMenuId == menuSubModel.sub_menu_id) {
                            dayCloseViewModel.onGetMenuFromCashBookItem(
                                menuModel.sub_menu!!,
                                menuModel.id,
                                menuModel.master_menu,
                                orderId
                            )
                            // Leaves only the inner loop, so a sub_menu_id that appears under
                            // several menus sends the callback once for each of them.
                            break
                        }
                    }
                }
                setIsLoading(false)
            } catch (throwable: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(throwable, false)
            }
        }
    }

    fun getTotalAmountOfReceiptsCashbook(date: String,
                                         slug: String,
                                         branchId: Int,
                                         isParent: Boolean, arrCashBook: ArrayList<CashBook>) {

        GlobalScope.launch(Dispatchers.IO) {
            // Turns the caller's day-month-year text into the year-month-day form passed to the
            // cashbook queries; a date that fails to parse throws here, outside any try.
            val format = sdf.format(sdfParse.parse(date))

            var myIncomeAmount = 0.00f
            var gullakArray = ArrayList<CashBook>()

            if (isParent) {
                // A parent looks up rows by branch, and a child looks up rows by sub branch.
                gullakArray = ArrayList<CashBook>(dbHelper.getGullakByTransactionNBranchIdNonMakerdayBookCashbook(format,slug,branchId,0))
            } else {
                gullakArray = ArrayList<CashBook>(dbHelper.getGullakByTransactionNSubBranchIdNonMakerDayBookCashbook(format,slug,branchId))
            }
            // Credits add to the total, debits subtract from it
            for (gullakAmount in gullakArray) {
                // A row with both cr and dr set counts only its cr; a value that is not a number
                // makes toFloat throw.
                if (!TextUtils.isEmpty(gullakAmount.cr)) {
                    myIncomeAmount = myIncomeAmount + gullakAmount.cr.toFloat()
                }
                else if (!TextUtils.isEmpty(gullakAmount.dr)) {
                    myIncomeAmount = myIncomeAmount - gullakAmount.dr.toFloat()
                }
            }
            dayCloseViewModel.onGetTotalReceiptAmount(myIncomeAmount, gullakArray.size)

            // Starts the expense total only after the receipt total has been reported, reusing the
            // converted date and joining both expense slugs with a comma.
            getTotalAmountOfExpenseCashbook(format, "CexpPV" + "," + "CexpWB", branchId, isParent)

        }


    }

}
