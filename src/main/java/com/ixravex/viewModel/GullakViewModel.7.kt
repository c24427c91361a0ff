package com.ixravex.viewModel

import android.util.Log
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.CashBookOfflineOpenClose
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.GullakView
import com.ixravex.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GullakViewModel(private val dbHelper: DBHelper) : BaseViewModel() {

    /**
     * This must be assigned before updateDayBalances can fail, or the catch block throws on
     * access.
     */
    private lateinit var gullakView: GullakView

    private fun updateLiveBalance(openClose: CashBookOfflineOpenClose,amt :String ,monthYear:String,gullak: Gullak,oldAmount: Float,isDelete:Boolean,branchId:Int,userId:Int,oldDate: String) {
        GlobalScope.launch(Dispatchers.IO) { // start coroutine

                Log.i("amt",""+oldAmount)

                val cur = dbHelper.getOpeningRow(userId, branchId,monthYear)

                val endOpe = dbHelper.getClosingRow(userId, branchId,monthYear)

                val prevCur =
                    dbHelper.getOpeningRowClose(userId, branchId, monthYear)

                // A non-numeric amt throws NumberFormatException inside the coroutine.
                openClose.closing_cash_balance_sys = amt.toFloat()
                // The opening balance defaults to the value from getOpeningRowClose. If this month
                // already has an opening row, amt replaces it.
                openClose.opening_cash_balance_Sys = prevCur
                if(cur.isNotEmpty()) {
                    openClose.opening_cash_balance_Sys = amt.toFloat()
                }
                if(gullak.id > 0) {
                    // Amounts are compared as text, not as numbers. Float.toString turns an
                    // oldAmount of 50 into "50.0", so an amt of "50.0" takes the equal branch,
                    // while an amt of "50" sorts before it and takes this greater branch.
                    if ((gullak.status_slug == "submitted" || gullak.status_slug == "needs-clarity" || gullak.status_slug == "approved") && !isDelete && oldAmount.toString()
                            .compareTo(amt) > 0) {
                        // Only the difference is applied. For example, an oldAmount of 100 and an
                        // amt of 40 write 60.
                        openClose.opening_cash_balance_Sys = oldAmount - amt.toFloat()
                        openClose.closing_cash_balance_sys = oldAmount - amt.toFloat()
                        // This takes the third and then the second dash-separated part of oldDate,
                        // so a day-month-year date gives year then month, the same key shape as
                        // monthYear. A date with fewer than three parts throws here.
                        if(oldDate.split("-")[2]+oldDate.split("-")[1] != monthYear) {
                            val currentPrev = dbHelper.getOpeningRow(
                                userId,
                                branchId,
                                oldDate.split("-")[2] + oldDate.split("-")[1]
                            )
                            val endOpePrev = dbHelper.getClosingRow(
                                userId,
                                branchId,
                                oldDate.split("-")[2] + oldDate.split("-")[1]
                            )
                            // The entry moved from another month, so that month's rows get
                            // oldAmount, and this month's closing row gets the full gullak.amount.
                            dbHelper.updateClosingBalanceExpenseLive(
                                userId,
                                branchId,
                                oldAmount,
                                endOpePrev
                            )
                            dbHelper.updateOpeningBalanceExpenseLive(
                                userId,
                                branchId,
                                oldAmount,
                                currentPrev
                            )
                            dbHelper.updateClosingBalanceExpenseLive(
                                userId,
                                branchId,
                                gullak.amount.toFloat(), endOpe
                            )
                        }else{
                            dbHelper.updateOpeningBalanceExpenseLive(
                                userId,
                                branchId,
                                openClose.opening_cash_balance_Sys, cur
                            )
                            dbHelper.updateClosingBalanceExpenseLive(
                                userId,
                                branchId,
                                openClose.closing_cash_balance_sys, endOpe
                            )
                        }
                    }else if ((gullak.status_slug == "submitted" || gullak.status_slug == "needs-clarity" || gullak.status_slug == "approved") && !isDelete && oldAmount.toString().compareTo(
                            amt
                        ) < 0
                    ) {
                        // For example, an oldAmount of 100 and an amt of 150 write 50. The rise
                        // goes through the non-Expense update calls, while the decrease branch
                        // uses the Expense ones.
                        openClose.opening_cash_balance_Sys = amt.toFloat() - oldAmount
                        openClose.closing_cash_balance_sys = amt.toFloat() - oldAmount
                        if(oldDate.split("-")[2]+oldDate.split("-")[1] != monthYear) {
                            val currentPrev = dbHelper.getOpeningRow(
                                userId,
                                branchId,
                                oldDate.split("-")[2] + oldDate.split("-")[1]
                            )
                            val endOpePrev = dbHelper.getClosingRow(
                                userId,
                                branchId,
                                oldDate.split("-")[2] + oldDate.split("-")[1]
                            )
                            dbHelper.updateClosingBalanceExpenseLive(
                                userId,
                                branchId,
                                oldAmount,
                                endOpePrev
                            )
                            dbHelper.updateOpeningBalanceExpenseLive(
                                userId,
                                branchId,
                                oldAmount,
                                currentPrev
                            )
                            // Here the current month's closing row takes gullak.amount through
                            // updateClosingBalanceLive, the non-Expense variant.
                            dbHelper.updateClosingBalanceLive(
                                userId,
                                branchId,
                                gullak.amount.toFloat(), endOpe
                            )
                        }else{
                            dbHelper.updateOpeningBalanceLive(
                                userId,
                                branchId,
                                openClose.opening_cash_balance_Sys, cur
                            )
                            dbHelper.updateClosingBalanceLive(
                                userId,
                                branchId,
                                openClose.closing_cash_balance_sys, endOpe
                            )
                        }
                    }else if ((gullak.status_slug == "submitted" || gullak.status_slug == "needs-clarity" || gullak.status_slug == "approved") && !isDelete && oldAmount.toString() == amt) {
                        openClose.opening_cash_balance_Sys = oldAmount
                        openClose.closing_cash_balance_sys = oldAmount
                        if(oldDate.split("-")[2]+oldDate.split("-")[1] != monthYear) {
                            val currentPrev = dbHelper.getOpeningRow(
                                userId,
                                branchId,
                                oldDate.split("-")[2] + oldDate.split("-")[1]
                            )
                            val endOpePrev = dbHelper.getClosingRow(
                                userId,
                                branchId,
                                oldDate.split("-")[2] + oldDate.split("-")[1]
                            )
                            // The amount did not change, but the month did. Both old-month rows
                            // get oldAmount.
                            dbHelper.updateOpeningBalanceExpenseLive(
                                userId,
                                branchId,
                                openClose.closing_cash_balance_sys,
                                currentPrev
                            )
                            dbHelper.updateClosingBalanceExpenseLive(
                                userId,
                                branchId,
                                openClose.opening_cash_balance_Sys,
                                endOpePrev
                            )
                            // The closing row is read again here rather than reusing endOpe.
                            val endOpeMonth = dbHelper.getClosingRow(
                                userId,
                                branchId,
                                monthYear
                            )
                            dbHelper.updateClosingBalanceLive(
                                userId,
                                branchId,
                                openClose.closing_cash_balance_sys, endOpeMonth
                            )
                        }else{
                            // Within the same month this writes gullak.amount minus oldAmount,
                            // which is zero when the two match.
                            openClose.opening_cash_balance_Sys = gullak.amount.toFloat() - oldAmount
                            openClose.closing_cash_balance_sys = gullak.amount.toFloat() - oldAmount
                            dbHelper.updateOpeningBalanceLive(
                                userId,
                                branchId,
                                openClose.opening_cash_balance_Sys, cur
                            )
                            dbHelper.updateClosingBalanceLive(
                                userId,
                                branchId,
                                openClose.closing_cash_balance_sys, endOpe
                            )
                        }
                    } else if ((gullak.status_slug == "submitted" || gullak.status_slug == "needs-clarity" || gullak.status_slug == "approved") && isDelete) {
                        // A delete always applies oldAmount to this month's rows, whatever month
                        // oldDate names.
                        openClose.opening_cash_balance_Sys = oldAmount
                        openClose.closing_cash_balance_sys = oldAmount
                        dbHelper.updateOpeningBalanceExpenseLive(
                            userId,
                            branchId,
                            openClose.opening_cash_balance_Sys, cur
                        )
                        dbHelper.updateClosingBalanceExpenseLive(
                            userId,
                            branchId,
                            openClose.closing_cash_balance_sys, endOpe
                        )
                    } else if (gullak.status_slug == "submitted" || gullak.status_slug == "needs-clarity" || gullak.status_slug == "approved") {
                        openClose.closing_cash_balance_sys = oldAmount
                        openClose.opening_cash_balance_Sys = oldAmount
                        dbHelper.updateOpeningBalanceExpenseLive(
                            userId,
                            branchId,
                            openClose.opening_cash_balance_Sys, cur
                        )
                        dbHelper.updateClosingBalanceExpenseLive(
                            userId,
                            branchId,
                            openClose.closing_cash_balance_sys, endOpe
                        )
                    }
                }else{
                    dbHelper.updateOpeningBalanceLive(
                        userId,
                        branchId,
                        openClose.opening_cash_balance_Sys, cur
                    )
                    dbHelper.updateClosingBalanceLive(
                        userId,
                        branchId,
                        openClose.closing_cash_balance_sys, endOpe
                    )
                }
        }
        // This starts its own coroutine right away without waiting for the one above, so the day
        // balances and the month balances may be updated in either order.
        updateDayBalances(
            monthYear, gullak,  branchId,
            userId
        )
    }

    fun updateDayBalances(yearMonth:String,gullak: Gullak,merchantId:Int,userId:Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {

                // This reformats currentDate from the sdfDD pattern to the sdf pattern. A parse
                // failure is caught below.
                val date_selected2 =  sdf.format(sdfDD.parse(gullak.currentDate))
                val fiscalYear = Utils.getFiscalYearFromNew(date_selected2)
                val userData =
                    dbHelper.getDayBookRecords(userId, merchantId,gullak.currentDate,yearMonth,fiscalYear)
                val cur = dbHelper.getOpeningRowDayBook(userId, merchantId,yearMonth,gullak.currentDate)

                val endOpe = dbHelper.getClosingRowDayBook(userId, merchantId,yearMonth,gullak.currentDate)
                // Day book rows are handled only for entries that are not draft, pending or
                // rejected and whose transaction_id is not 11.
                if(userData.size != 0 && gullak.status_slug != "draft" && gullak.transaction_id != 11 && gullak.status_slug != "pending" && gullak.status_slug != "rejected") {
                    // The day book rows are read but no balance is written back here
                    cur.size
                    endOpe.size
                    if(gullak.id > 0) {
                        gullak.status_slug == "submitted"
                    }
                }
            }catch (ex:Throwable){
                // Loading is turned off before the error reaches the view.
                setIsLoading(false)
                gullakView.onHandleException(ex,true)
            }
        }
    }
}
