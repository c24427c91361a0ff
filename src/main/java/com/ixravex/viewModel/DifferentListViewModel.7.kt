package com.ixravex.viewModel

import com.ixravex.application.PiggycoinApplication
import com.ixravex.model.CommonData
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.PaymentMode
import com.ixravex.uiView.DifferentListView
import com.ixravex.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

// Loads payment modes and fiscal years or months from the database and builds the month and
// year lists for the view.
class DifferentListViewModel(private val dbHelper: DBHelper) : BaseViewModel() {

    private lateinit var job: Job
    private lateinit var differentListView: DifferentListView
    /**
     * Must be called before any load method, since every callback reads this lateinit view.
     */
    fun setView(differentListView: DifferentListView) {
        this.differentListView = differentListView
    }

    fun getPaymentModeFromDB() {
        // Runs on Dispatchers.IO, so the view callbacks are invoked off the main thread.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val list: ArrayList<PaymentMode> =
                    dbHelper.getPaymentModeByByUniqueId() as ArrayList<PaymentMode>
                setIsLoading(false)
                differentListView.onGetPaymentMode(list)
            } catch (e: Throwable) {
                setIsLoading(false)
                differentListView.onHandleException(e, false)
            }
        }
    }


    fun onDestroy() {
        // Guards the lateinit job, because reading it before assignment throws
        // UninitializedPropertyAccessException.
        if (::job.isInitialized) {
            job.cancel()
        }
    }

    fun getFiscalYear2(parentBranchId: Int, subBranchId: Int, forFiscalYear: Boolean) {
        var eff_date = ""
        var openDay = ""
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val hOBranch = dbHelper.getBranchMerchant(
                    PiggycoinApplication.appComponent().sessionManager()
                        .getUserId()
                )
                // When getIsChecker is 0, the end date is the branch's dayopenDate. Otherwise it
                // is transactionMaxDate.
                if (PiggycoinApplication.appComponent().sessionManager()
                        .getIsChecker() == 0
                ) {
                    for (parentBranch in hOBranch.parent_branch) {
                        // A parent match requires a positive id. In this path, a sub-branch is
                        // searched when its id is 0 or more.
                        if (parentBranchId > 0 && parentBranchId == parentBranch.id) {
                            eff_date = parentBranch.effective_date
                            openDay = parentBranch.dayopenDate
                            break
                        } else if (subBranchId >= 0) {
                            for (subBranch in parentBranch
                                .sub_branch) {
                                if (subBranchId == subBranch.id) {
                                    eff_date = subBranch.effective_date
                                    openDay = subBranch.dayopenDate
                                    break
                                }
                            }
                        }
                    }
                } else {
                    for (parentBranch in hOBranch.parent_branch) {
                        if (parentBranchId > 0 && parentBranchId == parentBranch.id) {
                            eff_date = parentBranch.effective_date
                            openDay = parentBranch.transactionMaxDate
                            break
                        } else if (subBranchId > 0) {
                            for (subBranch in parentBranch
                                .sub_branch) {
                                if (subBranchId == subBranch.id) {
                                    eff_date = subBranch.effective_date
                                    openDay = subBranch.transactionMaxDate
                                    break
                                }
                            }
                        }
                    }
                }
                // Both date arguments get openDay, so the end date used for counting is always the
                // open or max-transaction date chosen above.
                if (forFiscalYear) {
                    createMonthYearFromEffectiveToOpen(eff_date, openDay, openDay)
                } else {
                    createMonthYearFromEffectiveToOpen2(eff_date, openDay, openDay)
                }
            } catch (e: Throwable) {
                setIsLoading(false)
                differentListView.onHandleException(e, true)
            }
        }
    }

    fun getFiscalMonth(parentBranchId: Int, subBranchId: Int, forFiscalYear: Boolean) {
        var eff_date = ""
        var openDay = ""
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val hOBranch = dbHelper.getBranchMerchant(
                    PiggycoinApplication.appComponent().sessionManager()
                        .getUserId()
                )
                // Uses the same branch lookup and list building as getFiscalYear2.
                if (PiggycoinApplication.appComponent().sessionManager()
                        .getIsChecker() == 0
                ) {
                    for (parentBranch in hOBranch.parent_branch) {
                        if (parentBranchId > 0 && parentBranchId == parentBranch.id) {
                            eff_date = parentBranch.effective_date
                            openDay = parentBranch.dayopenDate
                            break
                        } else if (subBranchId >= 0) {
                            for (subBranch in parentBranch
                                .sub_branch) {
                                if (subBranchId == subBranch.id) {
                                    eff_date = subBranch.effective_date
                                    openDay = subBranch.dayopenDate
                                    break
                                }
                            }
                        }
                    }
                } else {
                    for (parentBranch in hOBranch.parent_branch) {
                        if (parentBranchId > 0 && parentBranchId == parentBranch.id) {
                            eff_date = parentBranch.effective_date
                            openDay = parentBranch.transactionMaxDate
                            break
                        } else if (subBranchId > 0) {
                            for (subBranch in parentBranch
                                .sub_branch) {
                                if (subBranchId == subBranch.id) {
                                    eff_date = subBranch.effective_date
                                    openDay = subBranch.transactionMaxDate
                                    break
                                }
                            }
                        }
                    }
                }
                if (forFiscalYear) {
                    createMonthYearFromEffectiveToOpen(eff_date, openDay, openDay)
                } else {
                    createMonthYearFromEffectiveToOpen2(eff_date, openDay, openDay)
                }
            } catch (e: Throwable) {
                setIsLoading(false)
                differentListView.onHandleException(e, true)
            }
        }

    }

    private fun createMonthYearFromEffectiveToOpen(
        effective_date: String,
        dayopenDate: String,
        openDay: String
    ) {
        val calobj_open = Calendar.getInstance()
        val calendarEffective = Calendar.getInstance()
        val df = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val listMonthYear = ArrayList<CommonData>()
        calendarEffective.time = fmt.parse(effective_date)
        // Both dates are moved to the first day of their month before counting months
        val startDate: Date = fmt.parse(effective_date.replaceAfterLast("-", "01"))
        val endDate: Date = fmt.parse(dayopenDate.replaceAfterLast("-", "01"))
        val monthsBetween: Int = monthsBetweenDates(startDate, endDate)
        listMonthYear.clear()
        val commonData = CommonData()
        // Calendar.MONTH is 0-based, hence the + 1. The month is padded to two digits and followed
        // by the year, so April 2021 gives "042021". Only the first entry gets a title.
        val monthYear =
            if ((calendarEffective[Calendar.MONTH] + 1).toString().length == 1) "0" + (calendarEffective[Calendar.MONTH] + 1) + calendarEffective[Calendar.YEAR] else (calendarEffective[Calendar.MONTH] + 1).toString() + calendarEffective[Calendar.YEAR]
        commonData.setTitle(monthYear)
        commonData.setName(
            "" + SimpleDateFormat(
                "MMM",
                Locale.getDefault()
            ).format(calendarEffective.time) + "-" + Utils.getFiscalYearFrom(
                df.format(calendarEffective.time)
            )
        )
        listMonthYear.add(commonData)
        // Adds monthsBetween - 1 more entries after the first, so the list covers the effective
        // month through the open month. If monthsBetween is 1 or less, only the first entry is
        // sent.
        for (dff in 1 until monthsBetween) {
            // Steps from the unadjusted effective date. A day of 31 can be clamped by add, but
            // only the month and year are formatted, so this does not change the labels.
            calendarEffective.add(Calendar.MONTH, 1)
            val commonData1 = CommonData()
            commonData1.setName(
                "" + SimpleDateFormat(
                    "MMM",
                    Locale.getDefault()
                ).format(calendarEffective.time) + "-" + Utils.getFiscalYearFrom(
                    df.format(calendarEffective.time)
                )
            )
            listMonthYear.add(commonData1)
        }
        val calendarOpen = Calendar.getInstance()
        calendarOpen.time = fmt.parse(dayopenDate)

        differentListView.onGetData(listMonthYear)
    }

    private fun createMonthYearFromEffectiveToOpen2(
        effective_date: String,
        dayopenDate: String,
        openDay: String
    ) {
        val calobj_open = Calendar.getInstance()
        val calendarEffective = Calendar.getInstance()
        val df = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val listMonthYear = ArrayList<CommonData>()
        calendarEffective.time = fmt.parse(effective_date)
        // Both dates are moved to the first day of their month before counting months
        val startDate: Date = fmt.parse(effective_date.replaceAfterLast("-", "01"))
        val endDate: Date = fmt.parse(dayopenDate.replaceAfterLast("-", "01"))
        val monthsBetween: Int = monthsBetweenDates(startDate, endDate)
        listMonthYear.clear()
        var monthYear = ""
        var commonData = CommonData()
        monthYear =
            if ((calendarEffective[Calendar.MONTH] + 1).toString().length == 1) "0" + (calendarEffective[Calendar.MONTH] + 1) + calendarEffective[Calendar.YEAR] else (calendarEffective[Calendar.MONTH] + 1).toString() + calendarEffective[Calendar.YEAR]
        commonData.setTitle(monthYear)
        var mth = SimpleDateFormat("MM", Locale.getDefault()).format(calendarEffective.time)
        // For January to March, the label takes the first part of getFiscalYearFrom's value, split
        // on "-", and adds one. Later months use that part as it is. The label reads year, then
        // "-", then the month abbreviation.
        if (mth.toInt() <= 3) {
            commonData.setName(
                (Utils.getFiscalYearFrom(df.format(calendarEffective.time)).split("-")
                    .toTypedArray()[0].toInt() + 1).toString() + "-" + SimpleDateFormat(
                    "MMM",
                    Locale.getDefault()
                ).format(calendarEffective.time)
            )
        } else {
            commonData.setName(
                "" + Utils.getFiscalYearFrom(df.format(calendarEffective.time)).split("-")
                    .toTypedArray()[0] + "-" + SimpleDateFormat(
                    "MMM",
                    Locale.getDefault()
                ).format(calendarEffective.time)
            )
        }
        listMonthYear.add(commonData)
        for (dff in 1 until monthsBetween) {
            calendarEffective.add(Calendar.MONTH, 1)
            commonData = CommonData()
            mth = SimpleDateFormat("MM", Locale.getDefault()).format(calendarEffective.time)
            if (mth.toInt() <= 3) {
                commonData.setName(
                    (Utils.getFiscalYearFrom(df.format(calendarEffective.time)).split("-")
                        .toTypedArray()[0].toInt() + 1).toString() + "-" + SimpleDateFormat(
                        "MMM",
                        Locale.getDefault()
                    ).format(calendarEffective.time)
                )
            } else {
                commonData.setName(
                    "" + Utils.getFiscalYearFrom(df.format(calendarEffective.time)).split("-")
                        .toTypedArray()[0] + "-" + SimpleDateFormat(
                        "MMM",
                        Locale.getDefault()
                    ).format(calendarEffective.time)
                )
            }
            listMonthYear.add(commonData)
        }
        val calendarOpen = Calendar.getInstance()
        calendarOpen.time = fmt.parse(dayopenDate)

        differentListView.onGetData(listMonthYear)
    }

    fun monthsBetweenDates(
        startDate: Date,
        endDate: Date
    ): Int {
        val start = Calendar.getInstance()
        start.time = startDate
        val end = Calendar.getInstance()
        end.time = endDate
        var monthsBetween = 0
        // Both callers pass dates already moved to day 1, so dateDiff is 0 and the count includes
        // both end months: 2021-04-01 to 2022-03-01 gives 1 + (2 - 3) + 12 * 1 = 12.
        var dateDiff: Int = end[Calendar.DAY_OF_MONTH] - start[Calendar.DAY_OF_MONTH]
        // A negative day difference borrows the length of the end month; the month is counted only
        // if days remain after borrowing.
        if (dateDiff < 0) {
            val borrow = end.getActualMaximum(Calendar.DAY_OF_MONTH)
            dateDiff = (end[Calendar.DAY_OF_MONTH]
                    + borrow - start[Calendar.DAY_OF_MONTH])
            monthsBetween--
            if (dateDiff > 0) {
                monthsBetween++
            }
        } else {
            monthsBetween++
        }
        monthsBetween += end[Calendar.MONTH] - start[Calendar.MONTH]
        monthsBetween += (end[Calendar.YEAR] - start[Calendar.YEAR]) * 12
        return monthsBetween
    }


}
