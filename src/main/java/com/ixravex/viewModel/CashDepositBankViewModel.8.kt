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

// Updates the cash balances of a day's open and close records, loads the cash book and
// its day closes, and stores the cash book in the local database.
class CashDepositBankViewModel(val networkService: NetworkService, val dbHelper: DBHelper):BaseViewModel(){
    private var startCashBook = 0
    /**
     * Must be set before any method runs, because every path reports through it.
     */
    lateinit var gullakView: GullakView
    var job : Job? = null


    /**
     * Applies a saved gullak entry to the month's opening and closing rows on an IO coroutine.
     * oldDate is split on "-", so it needs at least three parts. amt and oldAmount must parse as
     * floats, or toFloat throws inside the coroutine, where nothing catches it.
     */
    private fun updateBalance(
        cashBookOfflineOpenClose: CashBookOfflineOpenClose,
        amt: String,
        orderDate: String,
        gullak: Gullak,
        oldAmount: String,
        delete: Boolean,
        branchId: Int,
        userId: Int,
        oldDate: String
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            val rowIdOpening = dbHelper.getOpeningRow(userId, branchId, orderDate)
            val rowIdClose = dbHelper.getClosingRow(userId, branchId, orderDate)

            val openingBal = dbHelper.getOpeningRowClose(userId, branchId, orderDate)
            // Closing defaults to the new amount. Opening comes from getOpeningRowClose unless an
            // opening row exists for the month, in which case it is also the new amount.
            cashBookOfflineOpenClose.draft_closing_cash_balance_sys = amt.toFloat()
            cashBookOfflineOpenClose.draft_opening_cash_balance_Sys = openingBal
            if (rowIdOpening.isNotEmpty()) {
                cashBookOfflineOpenClose.draft_opening_cash_balance_Sys =
                    amt.toFloat()
            }
            // An id above zero is an existing entry, and each status branch below decides what to
            // write. Any status other than draft or submitted writes nothing.
            if (gullak.id > 0) {
                // Amount lowered: both balances hold the positive difference (old 500, new 300
                // gives 200), written through the non-Expense updates. The raised case writes the
                // same positive difference through the Expense updates, so the direction comes
                // from which call is made, not from the sign.
                if (gullak.status_slug == "draft" && !delete && oldAmount.toFloat() > amt.toFloat()) {
                    cashBookOfflineOpenClose.draft_opening_cash_balance_Sys =
                        oldAmount.toFloat() - amt.toFloat()
                    cashBookOfflineOpenClose.draft_closing_cash_balance_sys =
                        oldAmount.toFloat() - amt.toFloat()
                    // The entry has moved to another month: the old date's "dd-MM-yyyy" gives yyyy + MM
                    if (oldDate.split("-")[2] + oldDate.split("-")[1] != orderDate) {
                        val rowIdOpeningOld =
                            dbHelper.getOpeningRow(
                                userId,
                                branchId,
                                oldDate.split("-")[2] + oldDate.split("-")[1]
                            )
                        val rowIdCloseOld = dbHelper.getClosingRow(
                            userId,
                            branchId,
                            oldDate.split("-")[2] + oldDate.split("-")[1]
                        )
                        // Old month's rows get the full old amount and the new month's closing row
                        // gets gullak.amount. The difference computed above is not written on this
                        // path.
                        dbHelper.updateOpeningBalance(
                            userId,
                            branchId,
                            oldAmount.toFloat(),
                            rowIdOpeningOld
                        )
                        dbHelper.updateClosingBalance(
                            userId,
                            branchId,
                            oldAmount.toFloat(),
                            rowIdCloseOld
                        )
                        val rowIdCloseNew = dbHelper.getClosingRow(userId, branchId, orderDate)
                        dbHelper.updateClosingBalanceExpense(
                            userId,
                            branchId,
                            gullak.amount.toFloat(),
                            rowIdCloseNew
                        )

                    } else {
                        dbHelper.updateOpeningBalance(
                            userId,
                            branchId,
                            cashBookOfflineOpenClose.draft_opening_cash_balance_Sys,
                            rowIdOpening
                        )
                        dbHelper.updateClosingBalance(
                            userId,
                            branchId,
                            cashBookOfflineOpenClose.draft_closing_cash_balance_sys,
                            rowIdClose
                        )
                    }

                }

                else if (gullak.status_slug == "draft" && !delete && oldAmount.toFloat() < amt.toFloat()) {
                    // Amount raised: old 300, new 500 gives 200.
                    cashBookOfflineOpenClose.draft_opening_cash_balance_Sys =
                        amt.toFloat() - oldAmount.toFloat()
                    cashBookOfflineOpenClose.draft_closing_cash_balance_sys =
                        amt.toFloat() - oldAmount.toFloat()

                    if (oldDate.split("-")[2] + oldDate.split("-")[1] != orderDate) {
                        val rowIdOpeningOld =
                            dbHelper.getOpeningRow(
                                userId,
                                branchId,
                                oldDate.split("-")[2] + oldDate.split("-")[1]
                            )
                        val rowIdCloseOld = dbHelper.getClosingRow(
                            userId,
                            branchId,
                            oldDate.split("-")[2] + oldDate.split("-")[1]
                        )
                        // Same split as the lowered case: old month gets oldAmount, new month's
                        // closing gets gullak.amount.
                        dbHelper.updateOpeningBalance(
                            userId,
                            branchId,
                            oldAmount.toFloat(),
                            rowIdOpeningOld
                        )
                        dbHelper.updateClosingBalance(
                            userId,
                            branchId,
                            oldAmount.toFloat(),
                            rowIdCloseOld
                        )
                        val rowIdCloseNew = dbHelper.getClosingRow(userId, branchId, orderDate)
                        dbHelper.updateClosingBalanceExpense(
                            userId,
                            branchId,
                            gullak.amount.toFloat(),
                            rowIdCloseNew
                        )

                    } else {
                        dbHelper.updateOpeningBalanceExpense(
                            userId,
                            branchId,
                            cashBookOfflineOpenClose.draft_opening_cash_balance_Sys,
                            rowIdOpening
                        )
                        dbHelper.updateClosingBalanceExpense(
                            userId,
                            branchId,
                            cashBookOfflineOpenClose.draft_closing_cash_balance_sys,
                            rowIdClose
                        )
                    }
                } else if (gullak.status_slug == "draft" && !delete && oldAmount.toFloat() == amt.toFloat()) {
                    // Amounts compare as exact Float values, so "10" and "10.0" both land here.
                    cashBookOfflineOpenClose.draft_opening_cash_balance_Sys =
                        oldAmount.toFloat()
                    cashBookOfflineOpenClose.draft_closing_cash_balance_sys =
                        oldAmount.toFloat()

                    if (oldDate.split("-")[2] + oldDate.split("-")[1] != orderDate) {
                        val rowIdOpeningOld =
                            dbHelper.getOpeningRow(
                                userId,
                                branchId,
                                oldDate.split("-")[2] + oldDate.split("-")[1]
                            )
                        val rowIdCloseOld = dbHelper.getClosingRow(
                            userId,
                            branchId,
                            oldDate.split("-")[2] + oldDate.split("-")[1]
                        )
                        // Opening and closing both hold oldAmount here, so the crossed arguments
                        // write the same value.
                        dbHelper.updateOpeningBalance(
                            userId,
                            branchId,
                            cashBookOfflineOpenClose.draft_closing_cash_balance_sys,
                            rowIdOpeningOld
                        )
                        dbHelper.updateClosingBalance(
                            userId,
                            branchId,
                            cashBookOfflineOpenClose.draft_opening_cash_balance_Sys,
                            rowIdCloseOld
                        )

                        val rowIdCloseNew = dbHelper.getClosingRow(userId, branchId, orderDate)
                        dbHelper.updateClosingBalanceExpense(
                            userId,
                            branchId,
                            cashBookOfflineOpenClose.draft_closing_cash_balance_sys,
                            rowIdCloseNew
                        )

                    } else {
                        // Same month, unchanged amount: both rows get gullak.amount minus
                        // oldAmount, e.g. 500 and 500 give 0.
                        cashBookOfflineOpenClose.draft_opening_cash_balance_Sys =
                            gullak.amount.toFloat() - oldAmount.toFloat()
                        cashBookOfflineOpenClose.draft_closing_cash_balance_sys =
                            gullak.amount.toFloat() - oldAmount.toFloat()
                        dbHelper.updateOpeningBalance(
                            userId,
                            branchId,
                            cashBookOfflineOpenClose.draft_opening_cash_balance_Sys,
                            rowIdOpening
                        )
                        dbHelper.updateClosingBalance(
                            userId,
                            branchId,
                            cashBookOfflineOpenClose.draft_closing_cash_balance_sys,
                            rowIdClose
                        )
                    }
                } else if (gullak.status_slug == "draft" && delete) {
                    // A deleted draft writes oldAmount to the rows for orderDate only. A date move
                    // is not checked here.
                    cashBookOfflineOpenClose.draft_opening_cash_balance_Sys =
                        oldAmount.toFloat()
                    cashBookOfflineOpenClose.draft_closing_cash_balance_sys =
                        oldAmount.toFloat()


                    dbHelper.updateOpeningBalance(
                        userId,
                        branchId,
                        cashBookOfflineOpenClose.draft_opening_cash_balance_Sys,
                        rowIdOpening
                    )
                    dbHelper.updateClosingBalance(
                        userId,
                        branchId,
                        cashBookOfflineOpenClose.draft_closing_cash_balance_sys,
                        rowIdClose
                    )
                } else if (gullak.status_slug == "submitted") {
                    // Submitted entries write oldAmount whatever delete, amt or oldDate hold.
                    cashBookOfflineOpenClose.draft_closing_cash_balance_sys =
                        oldAmount.toFloat()
                    cashBookOfflineOpenClose.draft_opening_cash_balance_Sys =
                        oldAmount.toFloat()
                    dbHelper.updateOpeningBalance(
                        userId,
                        branchId,
                        cashBookOfflineOpenClose.draft_opening_cash_balance_Sys,
                        rowIdOpening
                    )
                    dbHelper.updateClosingBalance(
                        userId,
                        branchId,
                        cashBookOfflineOpenClose.draft_closing_cash_balance_sys,
                        rowIdClose
                    )
                }
            } else {
                // An id of 0 or less is written through the Expense updates with the defaults set
                // above.
                dbHelper.updateOpeningBalanceExpense(
                    userId,
                    branchId,
                    cashBookOfflineOpenClose.draft_opening_cash_balance_Sys,
                    rowIdOpening
                )
                dbHelper.updateClosingBalanceExpense(
                    userId,
                    branchId,
                    cashBookOfflineOpenClose.draft_closing_cash_balance_sys,
                    rowIdClose
                )

            }
        }

    }

    /**
     * Runs on IO, so onGetDaysClose and onHandleException are called off the main thread.
     */
    fun getOpenCloseDateMerchantWise(userId: Int, merchantId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val selectedDayClose = ArrayList<DayOfMonth>()
                val daysClose = ArrayList<DayOfMonth>()
                selectedDayClose.clear()
                daysClose.clear()
                // Flattens the day closes of every day book row for this user and merchant, in the
                // order returned.
                for (cashBookOfflineOpenCloseDayBook in dbHelper.getOpenCloseDayBookDate(
                    userId,
                    merchantId
                )) {
                    for (dayClose in cashBookOfflineOpenCloseDayBook.date_close_cashbook) {
                        daysClose.add(dayClose)
                    }
                }
                // Closed days up to and including the first day that is still open
                for ((i, dayMonth) in daysClose.withIndex()) {
                    // Example: closed, closed, open, closed keeps the first three. If every day is
                    // closed, all are kept. No days sends an empty list.
                    if (dayMonth.isClose() == 1) {
                        selectedDayClose.add(dayMonth)
                    } else {
                        selectedDayClose.add(daysClose[i])
                        break
                    }
                }
                gullakView.onGetDaysClose(selectedDayClose)
            } catch (e: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(e, false)
            }
        }
    }


    fun getCashBook(parentMerchantId: Int, userId: Int, startCashBookCount: Int) {
        // Stored before the launch so the request reads this offset.
        this.startCashBook = startCashBookCount
        setIsLoading(true)
        // job holds only this coroutine. The database launch that follows is separate and is not
        // cancelled through it.
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val res = networkService.requestToGetCashBook(
                    parentMerchantId.toString(),
                    startCashBook
                )
                // Loading is cleared before the status check, so both outcomes end it. A false
                // status reports success without touching the database.
                setIsLoading(false)
                if (res.status) {
                    // Only the ArrayList type is checked at runtime. A wrong element type fails
                    // later, not at this cast.
                    val arrCashbook = res.data as ArrayList<CashBook>
                    insertCashbookInDB(arrCashbook, parentMerchantId, userId)
                } else {
                    gullakView.onSuccessUpdate()
                }
            } catch (e: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(e, false)
            }
        }
    }

    private fun insertCashbookInDB(
        arrCashBook: ArrayList<CashBook>,
        parentMerchantId: Int,
        userId: Int
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                var afterInsert: Long
                // The whole cached cash book is replaced. If the insert throws, the rows removed
                // here stay removed.
                dbHelper.deleteCashBook()
                afterInsert = dbHelper.insertCashbook(userId, arrCashBook)
                // A count of 0 or less sends the view no callback.
                if (afterInsert > 0)
                    gullakView.onSuccessUpdate()
            } catch (e: Throwable) {
                gullakView.onHandleException(e, false)
            }
        }
    }


}
