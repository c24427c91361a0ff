package com.ixravex.viewModel

import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.CashBookOfflineOpenClose
import com.ixravex.roomDB.entity.Gullak
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GullakViewModel(val dbHelper: DBHelper) : BaseViewModel() {

    // Recalculates the offline opening/closing cash balances in a background coroutine when a Gullak entry changes.
  private fun updateBalance(
            openClose: CashBookOfflineOpenClose,
            amt: String,
            monthYear: String,
            gullak: Gullak,
            oldAmount: String,
            isDelete: Boolean,
            branchId: Int,
            userId: Int, oldDate: String
    ) {
        // Runs on the IO dispatcher in GlobalScope, so the work is not tied to this ViewModel's
        // lifetime and the caller returns before any balance row is written.
        GlobalScope.launch(Dispatchers.IO) {
            val opening_balance = dbHelper.getOpeningRow(userId, branchId, monthYear)
            val closing_balance = dbHelper.getClosingRow(userId, branchId, monthYear)
            var opening_bal_oldAmount = dbHelper.getOpeningRowClose(userId, branchId, monthYear)
            openClose.draft_closing_cash_balance_sys = amt.toFloat()
            openClose.draft_opening_cash_balance_Sys = opening_bal_oldAmount
            if (opening_balance.isNotEmpty()) {
                openClose.apply {
                    draft_opening_cash_balance_Sys = amt.toFloat()
                }
            }
            if (gullak.id > 0) {
               // Any amt or oldAmount that is not numeric makes toFloat() throw inside the
               // coroutine, and nothing further is written.
               if (gullak.status_slug == "draft" && !isDelete && oldAmount.toFloat() > amt.toFloat()) {
                    openClose.apply {
                        // A draft amount was lowered. For example, oldAmount 500 and amt 300 give
                        // 200, which goes through the Expense updates.
                        draft_opening_cash_balance_Sys = oldAmount.toFloat() - amt.toFloat()
                        draft_closing_cash_balance_sys = oldAmount.toFloat() - amt.toFloat()
                    }
                        // year and month parts of oldDate, compared with monthYear
                        if (oldDate.split("-")[2] + oldDate.split("-")[1] == monthYear) {
                            dbHelper.updateOpeningBalanceExpense(
                                userId,
                                branchId,
                                openClose.draft_opening_cash_balance_Sys, opening_balance
                            )
                            dbHelper.updateClosingBalanceExpense(
                                userId,
                                branchId,
                                openClose.draft_closing_cash_balance_sys, closing_balance
                            )
                        } else {
                            // The entry was dated in another month. oldAmount comes off that
                            // month's rows, and only the current month's closing row gets
                            // gullak.amount.
                            val opening_balance1 = dbHelper.getOpeningRow(userId, branchId, oldDate.split("-")[2]+oldDate.split("-")[1])
                            val closing_balance1 = dbHelper.getClosingRow(userId, branchId, oldDate.split("-")[2]+oldDate.split("-")[1])
                            dbHelper.updateClosingBalanceExpense(
                                userId, branchId, oldAmount.toFloat(), closing_balance1)
                            dbHelper.updateOpeningBalanceExpense(userId, branchId, oldAmount.toFloat(), opening_balance1)
                            dbHelper.updateClosingBalanceExpense(userId, branchId, gullak.amount.toFloat(), closing_balance)
                        }
                    }
                else if (gullak.status_slug == "draft" && !isDelete && oldAmount.toFloat() < amt.toFloat()) {
                        openClose.apply {
                            // A draft amount was raised. For example, oldAmount 100 and amt 300
                            // give 200, which goes through the plain updates.
                            draft_opening_cash_balance_Sys = amt.toFloat() - oldAmount.toFloat()
                            draft_closing_cash_balance_sys = amt.toFloat() - oldAmount.toFloat()
                        }
                        if (oldDate.split("-")[2] + oldDate.split("-")[1] == monthYear) {
                            dbHelper.updateOpeningBalance(
                                userId, branchId,
                                openClose.draft_opening_cash_balance_Sys, opening_balance
                            )
                            dbHelper.updateClosingBalance(
                                userId, branchId,
                                openClose.draft_closing_cash_balance_sys, closing_balance
                            )
                        } else {
                            val opening_balance1 = dbHelper.getOpeningRow(userId, branchId, oldDate.split("-")[2]+oldDate.split("-")[1])
                            val closing_balance1 = dbHelper.getClosingRow(userId, branchId, oldDate.split("-")[2]+oldDate.split("-")[1])
                            dbHelper.updateClosingBalanceExpense(
                                userId, branchId, oldAmount.toFloat(), closing_balance1)
                            dbHelper.updateOpeningBalanceExpense(userId, branchId, oldAmount.toFloat(), opening_balance1)
                            dbHelper.updateClosingBalance(userId, branchId, gullak.amount.toFloat(), closing_balance)
                        }
                    }
                 else if (gullak.status_slug == "draft" && !isDelete && oldAmount.toFloat() == amt.toFloat()) {
                        openClose.apply {
                            draft_opening_cash_balance_Sys = oldAmount.toFloat()
                            draft_closing_cash_balance_sys = oldAmount.toFloat()
                        }
                    // When the amounts are equal and the month is unchanged, this overwrites the
                    // values just set with gullak.amount minus oldAmount.
                    if (oldDate.split("-")[2] + oldDate.split("-")[1] == monthYear) {
                        openClose.apply {
                            draft_opening_cash_balance_Sys = gullak.amount.toFloat() -  oldAmount.toFloat()
                            draft_closing_cash_balance_sys = gullak.amount.toFloat() -  oldAmount.toFloat()
                        }
                        dbHelper.updateOpeningBalance(
                            userId, branchId,
                            openClose.draft_opening_cash_balance_Sys, opening_balance
                        )
                        dbHelper.updateClosingBalance(
                            userId, branchId,
                            openClose.draft_closing_cash_balance_sys, closing_balance
                        )
                    } else {
                        val opening_balance1 = dbHelper.getOpeningRow(userId, branchId, oldDate.split("-")[2]+oldDate.split("-")[1])
                        val closing_balance1 = dbHelper.getClosingRow(userId, branchId, oldDate.split("-")[2]+oldDate.split("-")[1])

                            // In the other-month case both fields still hold oldAmount, so the
                            // swapped opening and closing arguments here write the same value.
                            dbHelper.updateOpeningBalanceExpense(
                                userId,
                                branchId,
                                openClose.draft_closing_cash_balance_sys, opening_balance1
                            )
                            dbHelper.updateClosingBalanceExpense(
                                userId,
                                branchId,
                                openClose.draft_opening_cash_balance_Sys, closing_balance1
                            )
                            // Re-reads the current month's closing row after the old month's rows
                            // were changed above.
                            val closing_balance2 = dbHelper.getClosingRow(userId, branchId, monthYear)
                            dbHelper.updateClosingBalance(
                                userId,
                                branchId,
                                openClose.draft_closing_cash_balance_sys, closing_balance2
                            )
                    }

                    }
                 else if (gullak.status_slug == "draft" && isDelete) {
                        openClose.apply {
                            // When a draft is deleted, its whole old amount goes through the
                            // Expense updates.
                            draft_opening_cash_balance_Sys =oldAmount.toFloat()
                            draft_closing_cash_balance_sys = oldAmount.toFloat()

                        }
                        dbHelper.updateOpeningBalanceExpense(
                            userId,
                            branchId,
                            openClose.draft_opening_cash_balance_Sys, opening_balance
                        )
                        dbHelper.updateClosingBalanceExpense(
                            userId,
                            branchId,
                            openClose.draft_closing_cash_balance_sys, closing_balance
                        )
                }
                  else if (gullak.status_slug == "submitted")
                   {
                        openClose.apply {
                            // For a submitted entry, oldAmount is first applied through the
                            // Expense updates and then the difference is applied through the Live
                            // updates.
                            draft_closing_cash_balance_sys = oldAmount.toFloat()
                            draft_opening_cash_balance_Sys = oldAmount.toFloat()
                        }
                        dbHelper.updateOpeningBalanceExpense(
                            userId,
                            branchId,
                            openClose.draft_opening_cash_balance_Sys, opening_balance
                        )
                        dbHelper.updateClosingBalanceExpense(
                            userId,
                            branchId,
                            openClose.draft_closing_cash_balance_sys, closing_balance
                        )
                        // For example, oldAmount 500 and amount 300 send 200 to the Live updates.
                        // When the amounts are equal, both fields keep oldAmount.
                        if (oldAmount.toFloat() > gullak.amount.toFloat()) {
                            openClose.apply {
                                draft_closing_cash_balance_sys = (oldAmount.toFloat() - gullak.amount.toFloat())
                                draft_opening_cash_balance_Sys = (oldAmount.toFloat())
                            }

                        } else if (oldAmount.toFloat() < gullak.amount.toFloat()) {
                            openClose.apply {
                                draft_closing_cash_balance_sys = (gullak.amount.toFloat())
                                draft_opening_cash_balance_Sys = (gullak.amount.toFloat())
                            }
                        }

                        // Both Live updates take draft_closing_cash_balance_sys, so the opening
                        // value set just above is not read here.
                        dbHelper.updateOpeningBalanceLive(
                            userId,
                            branchId,
                            openClose.draft_closing_cash_balance_sys, opening_balance
                        )
                        dbHelper.updateClosingBalanceLive(
                            userId,
                            branchId,
                            openClose.draft_closing_cash_balance_sys, closing_balance
                        )

                    }
                }

            else {

                // A new entry (id not above zero) keeps the defaults from the start: closing is
                // amt, and opening is amt when an opening row exists, otherwise the value from
                // getOpeningRowClose.
                dbHelper.updateOpeningBalance(userId, branchId, openClose.draft_opening_cash_balance_Sys, opening_balance)
                dbHelper.updateClosingBalance(userId, branchId, openClose.draft_closing_cash_balance_sys, closing_balance)
            }
        }
    }
}
