package com.ixravex.viewModel

import com.ixravex.model.DayOfMonth
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.CashBook
import com.ixravex.roomDB.entity.CashBookOfflineOpenClose
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.GullakView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CashTransferInterBranchViewModel : BaseViewModel() {
    private lateinit var dbHelper: DBHelper
    lateinit var gullakView: GullakView
    var job: Job? = null
    private var startCashBook: Int = 0
    lateinit var networkService: NetworkService

    private fun updateBalance(
        open_close: CashBookOfflineOpenClose,
        amt: String,
        monthYear: String,
        gullak: Gullak,
        oldAmount: String,
        isDelete: Boolean,
        branchId: Int,
        userId: Int,
        oldDate: String
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            // Reads the current month's rows once, before any branch. Branches that write to the
            // current month reuse these values rather than reading them again.
            val rowOpen = dbHelper.getOpeningRow(userId, branchId, monthYear)
            val rowClose = dbHelper.getClosingRow(userId, branchId, monthYear)
            val rowExpense = dbHelper.getOpeningRowClose(userId, branchId, monthYear)

            // Defaults for a record with id 0 or less. Closing is the new amount; opening is the
            // expense row, or the new amount when an opening row exists.
            open_close.draft_closing_cash_balance_sys = amt.toFloat()
            open_close.draft_opening_cash_balance_Sys = rowExpense
            if (rowOpen.isNotEmpty()) {
                open_close.draft_opening_cash_balance_Sys = amt.toFloat()

            }
            // A non-positive id skips to the last branch, which writes these defaults. A positive
            // id whose status is neither draft nor submitted writes nothing.
            if (gullak.id > 0) {
                // A lower draft amount writes the difference through the Expense updates. For
                // example, old 500 and new 300 writes 200. Both amounts must parse as floats, or
                // toFloat throws.
                if (gullak.status_slug == "draft" && !isDelete && oldAmount.toFloat() > amt.toFloat()) {
                    open_close.draft_opening_cash_balance_Sys =
                        oldAmount.toFloat() - amt.toFloat()
                    open_close.draft_closing_cash_balance_sys =
                        oldAmount.toFloat() - amt.toFloat()
                    // The month key is the third dash-separated part of oldDate followed by the
                    // second, so it must be built the same way as monthYear. A date with fewer
                    // than three parts throws IndexOutOfBoundsException.
                    if (oldDate.split("-")[2] + oldDate.split("-")[1] != monthYear) {
                        val rowOpen1 = dbHelper.getOpeningRow(
                            userId, branchId,
                            oldDate.split("-")[2] + oldDate.split("-")[1]
                        )
                        val rowClose1 = dbHelper.getClosingRow(
                            userId, branchId, oldDate.split("-")[2] + oldDate.split("-")[1]
                        )
                        // When the month changed, the whole old amount goes to the old month's
                        // rows and gullak.amount to the current closing row. The difference
                        // computed above is only used when the month stays the same.
                        dbHelper.updateClosingBalanceExpense(
                            userId,
                            branchId,
                            oldAmount.toFloat(),
                            rowClose1
                        )
                        dbHelper.updateOpeningBalanceExpense(
                            userId,
                            branchId,
                            oldAmount.toFloat(),
                            rowOpen1
                        )
                        dbHelper.updateClosingBalanceExpense(
                            userId,
                            branchId,
                            gullak.amount.toFloat(),
                            rowClose
                        )
                    } else {
                        dbHelper.updateOpeningBalanceExpense(
                            userId,
                            branchId,
                            open_close.draft_opening_cash_balance_Sys,
                            rowOpen
                        )
                        dbHelper.updateClosingBalanceExpense(
                            userId,
                            branchId,
                            open_close.draft_closing_cash_balance_sys,
                            rowClose
                        )
                    }

                } else if (gullak.status_slug == "draft" && !isDelete && oldAmount.toFloat() < amt.toFloat()) {
                    open_close.draft_opening_cash_balance_Sys =
                        amt.toFloat() - oldAmount.toFloat()
                    open_close.draft_closing_cash_balance_sys =
                        amt.toFloat() - oldAmount.toFloat()
                    if (oldDate.split("-")[2] + oldDate.split("-")[1] != monthYear) {
                        val rowOpen1 = dbHelper.getOpeningRow(
                            userId, branchId, oldDate.split("-")[2] + oldDate.split("-")[1]
                        )
                        val rowClose1 = dbHelper.getClosingRow(
                            userId, branchId, oldDate.split("-")[2] + oldDate.split("-")[1]
                        )
                        dbHelper.updateClosingBalanceExpense(
                            userId,
                            branchId,
                            oldAmount.toFloat(),
                            rowClose1
                        )
                        dbHelper.updateOpeningBalanceExpense(
                            userId,
                            branchId,
                            oldAmount.toFloat(),
                            rowOpen1
                        )
                        dbHelper.updateClosingBalance(
                            userId,
                            branchId,
                            gullak.amount.toFloat(),
                            rowClose
                        )
                    } else {
                        dbHelper.updateOpeningBalance(
                            userId,
                            branchId,
                            open_close.draft_opening_cash_balance_Sys,
                            rowOpen
                        )
                        dbHelper.updateClosingBalance(
                            userId,
                            branchId,
                            open_close.draft_closing_cash_balance_sys,
                            rowClose
                        )
                    }


                } else if (gullak.status_slug == "draft" && !isDelete && oldAmount.toFloat() == amt.toFloat()) {
                    open_close.draft_opening_cash_balance_Sys = oldAmount.toFloat()
                    open_close.draft_closing_cash_balance_sys = oldAmount.toFloat()
                    if (oldDate.split("-")[2] + oldDate.split("-")[1] != monthYear) {
                        val rowOpen1 = dbHelper.getOpeningRow(
                            userId, branchId, oldDate.split("-")[2] + oldDate.split("-")[1]
                        )
                        val rowClose1 = dbHelper.getClosingRow(
                            userId, branchId, oldDate.split("-")[2] + oldDate.split("-")[1]
                        )
                        dbHelper.updateOpeningBalanceExpense(
                            userId,
                            branchId,
                            open_close.draft_closing_cash_balance_sys,
                            rowOpen1
                        )
                        dbHelper.updateClosingBalanceExpense(
                            userId,
                            branchId,
                            open_close.draft_opening_cash_balance_Sys,
                            rowClose1
                        )
                        // Re-reads the current closing row after the old month's rows were
                        // changed. The other branches reuse the row read at the start.
                        val rowClose2 = dbHelper.getClosingRow(
                            userId, branchId, monthYear
                        )
                        dbHelper.updateClosingBalance(
                            userId,
                            branchId,
                            open_close.draft_closing_cash_balance_sys,
                            rowClose2
                        )
                    } else {
                        dbHelper.updateOpeningBalance(
                            userId,
                            branchId,
                            open_close.draft_opening_cash_balance_Sys,
                            rowOpen
                        )
                        dbHelper.updateClosingBalance(
                            userId,
                            branchId,
                            open_close.draft_closing_cash_balance_sys,
                            rowClose
                        )
                    }

                } else if (gullak.status_slug == "draft" && isDelete) {
                    open_close.draft_opening_cash_balance_Sys = oldAmount.toFloat()
                    open_close.draft_closing_cash_balance_sys = oldAmount.toFloat()
                    dbHelper.updateOpeningBalanceExpense(
                        userId,
                        branchId,
                        open_close.draft_opening_cash_balance_Sys,
                        rowOpen
                    )
                    dbHelper.updateClosingBalanceExpense(
                        userId,
                        branchId,
                        open_close.draft_closing_cash_balance_sys,
                        rowClose
                    )
                } else if (gullak.status_slug == "submitted") {
                    open_close.draft_closing_cash_balance_sys = oldAmount.toFloat()
                    open_close.draft_opening_cash_balance_Sys = oldAmount.toFloat()
                    dbHelper.updateOpeningBalanceExpense(
                        userId,
                        branchId,
                        open_close.draft_opening_cash_balance_Sys,
                        rowOpen
                    )
                    dbHelper.updateClosingBalanceExpense(
                        userId,
                        branchId,
                        open_close.draft_closing_cash_balance_sys,
                        rowClose
                    )
                }

            } else {
                dbHelper.updateOpeningBalance(
                    userId,
                    branchId,
                    open_close.draft_opening_cash_balance_Sys,
                    rowOpen
                )
                dbHelper.updateClosingBalance(
                    userId,
                    branchId,
                    open_close.draft_closing_cash_balance_sys,
                    rowClose
                )
            }
        }
    }

    fun getOpenCloseDateMerchantWise(userId: Int, merchantId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                var dateClose = ArrayList<DayOfMonth>()
                // Day lists from all records are joined in the order the query returns them.
                val list = dbHelper.getOpenCloseDayBookDate(userId, merchantId)
                for (l in list) {
                    for (l1 in l.date_close_cashbook) {
                        dateClose.add(l1)
                    }
                }

                // Keep the closed days up to and including the first day that is not closed
                var dt = ArrayList<DayOfMonth>()
                dt.clear()
                var i = 0
                // Keeps days while isClose is 1, then also keeps the first day that is not closed
                // and stops. If every day is closed, all are kept; an empty list stays empty. i
                // always equals the loop position, because the loop stops at the first non-closed
                // day.
                loop@ for (dataModel: DayOfMonth in dateClose) {
                    if (dataModel.isClose == 1) {
                        dt.add(dateClose[i])
                        i++
                    } else {
                        dt.add(dateClose[i])
                        break@loop
                    }
                }

                dateClose  = dt

                gullakView.onGetDaysClose(dateClose)

            } catch (ex: Throwable) {
                // Clears loading here too, so a failure reaches the view the same way as in the
                // network calls.
                setIsLoading(false)
                gullakView.onHandleException(ex, false)
            }
        }
    }

    fun getCashBook(parentMerchantId: Int, userId: Int, startCashBookCount: Int) {
        // Stored before the launch so the request reads this page start.
        startCashBook = startCashBookCount
        setIsLoading(true)
        // The Job is kept so the request can be cancelled by the caller.
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val result = networkService.requestToGetCashBook(parentMerchantId.toString(), startCashBook)
                // Loading ends once the response arrives, before the local insert runs.
                setIsLoading(false)
                if (result.status) {
                    // The cast fails with ClassCastException when data is not an ArrayList; the
                    // catch below reports it.
                    insertCashbookInDB(result.data as ArrayList<CashBook>, parentMerchantId, userId)
                } else {
                    // A false status is still reported as success, with nothing written to the
                    // database.
                    gullakView.onSuccessUpdate()
                }
            } catch (ex: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(ex, false)
            }
        }
    }


    private fun insertCashbookInDB(
        data: ArrayList<CashBook>, parentMerchantId: Int, userId: Int
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Deletes all rows first, so the table ends up holding only this response. If the
                // insert throws, the table stays empty.
                dbHelper.deleteCashBook()
                val result = dbHelper.insertCashbook(userId, data)
                // The view is told only when the insert reports more than zero. An empty response
                // clears the table with no callback.
                if (result > 0) {
                    gullakView.onSuccessUpdate()
                }
            } catch (ex: Throwable) {
                gullakView.onHandleException(ex, false)
            }
        }
    }
}
