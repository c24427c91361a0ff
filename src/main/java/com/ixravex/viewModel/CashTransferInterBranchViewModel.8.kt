package com.ixravex.viewModel

import android.text.TextUtils
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.CashBookOfflineOpenClose
import com.ixravex.roomDB.entity.Gullak

/**
 * Holds the cash book open/close bookkeeping for transfers between branches, reading and writing
 * through dbHelper.
 */
class CashTransferInterBranchViewModel(
    val dbHelper: DBHelper,
) : BaseViewModel() {

    /**
     * Works out the merchant for a cash transfer between branches and writes the matching cash
     * book open/close entries, adjusting existing draft balances when a transfer changes.
     */
    fun insertCashBookOpenClose(
        branch: Branch,
        gullak: Gullak,
        userId: Int,
        oldAmount: String, isDelete: Boolean, oldDate: String
    ) {
        val cashBookOpenClose = CashBookOfflineOpenClose()
        // An empty oldAmount counts as 0; any other text that isn't a number makes toFloat throw
        // NumberFormatException.
        val amt = if (TextUtils.isEmpty(oldAmount)) "0".toFloat() else oldAmount.toFloat()
        // A saved transfer (id above 0) takes its merchant from the gullak's sweep flags. A new
        // one takes it from the branch. If none of the four flag pairs match, merchant_id keeps
        // its default.
        if (gullak.id > 0) {
            if (gullak.sub_branch_auto_sweep == 1 && branch.parent_branch == 0) {
                cashBookOpenClose.merchant_id = gullak.merchant_id
            } else if (gullak.sub_branch_auto_sweep == 0 && branch.parent_branch == 0) {
                cashBookOpenClose.merchant_id = gullak.sub_merchant_id
            } else if (gullak.sub_branch_auto_sweep == 0 && branch.parent_branch == 1) {
                cashBookOpenClose.merchant_id = gullak.sender_merchant_id
            } else if (gullak.sub_branch_auto_sweep == 1 && branch.parent_branch == 1) {
                cashBookOpenClose.merchant_id = gullak.merchant_id
            }
        } else {
            if (branch.auto_sweep == 1 && branch.parent_branch == 0) {
                cashBookOpenClose.merchant_id = branch.parent_merchant_id
            } else {
                cashBookOpenClose.merchant_id = branch.id
            }
        }
        // With no draft transfers the opening balance starts at 0. With no cash book rows at all,
        // the closing balance starts from this transfer's amount.
        val draft: List<Gullak> = dbHelper.getGullakByStatusSlug("draft", userId)
        val cashBook: List<CashBookOfflineOpenClose> = dbHelper.getCashBookOpenClose()
        if (draft.isEmpty()) {
            cashBookOpenClose.draft_opening_cash_balance_Sys = 0.00f
        }
        if (cashBook.isEmpty()) {
            cashBookOpenClose.draft_closing_cash_balance_sys += gullak.amount.toFloat()
        }
        val mDate = gullak.date_of_transfer
        // The month is the second "-" field, with every "0" removed, so "05" becomes "5".
        var mMonth = mDate.split("-")[1]
        mMonth = mMonth.replace("0", "")
        cashBookOpenClose.fY_month = mMonth
        cashBookOpenClose.fiscal_year = gullak.fiscal_year
        // The key is the third field followed by the second, so "15-05-2024" gives "202405". The
        // same key selects the month's rows below.
        cashBookOpenClose.year_month = gullak.date_of_transfer.split("-")[2] +
                gullak.date_of_transfer.split("-")[1]

        cashBookOpenClose.userId = userId

        // get the cash book rows of this merchant for the transfer's month
        var cashBookPerMonth = dbHelper.getMonthFRomCashBookOpenClose(userId, cashBookOpenClose.merchant_id, gullak.date_of_transfer.split("-")[2] +
                gullak.date_of_transfer.split("-")[1])
        // If this merchant has no row for the month, a new row is inserted. Otherwise the existing
        // row is updated.
        if (cashBookPerMonth.isEmpty()) {
            if (draft.isNotEmpty()) {
                // To get balance according to branch or sub branch.
                var balance = "0"
                // Only these three flag pairs look up a stored balance. Any other pair, or a null
                // result, leaves the balance at "0".
                if (branch.auto_sweep == 0 && branch.parent_branch == 1) {
                    if (dbHelper.getBalance(cashBookOpenClose.merchant_id, userId) != null) {
                        balance = dbHelper.getBalance(cashBookOpenClose.merchant_id, userId).draftBalance
                    }
                } else if (branch.auto_sweep == 0 && branch.parent_branch == 0) {
                    if (dbHelper.getSubBranchBalance(cashBookOpenClose.merchant_id, userId) != null) {
                        balance = dbHelper.getSubBranchBalance(cashBookOpenClose.merchant_id, userId).draftBalance
                    }
                } else if (branch.auto_sweep == 1 && branch.parent_branch == 0) {
                    if (dbHelper.getBalance(cashBookOpenClose.merchant_id, userId) != null) {
                        balance = dbHelper.getBalance(cashBookOpenClose.merchant_id, userId).draftBalance
                    }
                }
                // if draft already there then add gullak amount in draft balance
                cashBookOpenClose.draft_opening_cash_balance_Sys = balance.toFloat()
                // For example, a stored balance of 500 and an amount of 200 give an opening of 500
                // and a closing of 700.
                cashBookOpenClose.draft_closing_cash_balance_sys =
                    cashBookOpenClose.draft_opening_cash_balance_Sys + gullak.amount.toFloat()
            }
            // The new month's row is written before the old month's rows are adjusted.
            dbHelper.insertCashBookOpenClose(cashBookOpenClose)
            if (gullak.id > 0) {
                // This runs only when an existing transfer has moved to a different year-month.
                // oldDate must have three "-" fields, or indexing throws.
                if (oldDate.split("-")[2] + oldDate.split("-")[1] != gullak.date_of_transfer.split(
                        "-"
                    )[2] +
                    gullak.date_of_transfer.split("-")[1]
                ) {
                    // The amount went up, say from 100 to 150. The old month's rows first have
                    // closing minus opening taken off as an expense. Then both balances are set to
                    // the 50 difference and written back as balances.
                    if (gullak.status_slug == "draft" && !isDelete && amt < gullak.amount.toFloat()) {
                        val addedGulakOpidsQueries = dbHelper.getOpeningRow(
                            userId, cashBookOpenClose.merchant_id,
                            oldDate.split("-")[2] + oldDate.split("-")[1]
                        )
                        val addedGulakOpidsQueries2 = dbHelper.getClosingRow(
                            userId, cashBookOpenClose.merchant_id,
                            oldDate.split("-")[2] + oldDate.split("-")[1]
                        )
                        dbHelper.updateClosingBalanceExpense(
                            userId,
                            cashBookOpenClose.merchant_id,
                            cashBookOpenClose.draft_closing_cash_balance_sys - cashBookOpenClose.draft_opening_cash_balance_Sys,
                            addedGulakOpidsQueries2
                        )
                        dbHelper.updateOpeningBalanceExpense(
                            userId,
                            cashBookOpenClose.merchant_id,
                            cashBookOpenClose.draft_closing_cash_balance_sys - cashBookOpenClose.draft_opening_cash_balance_Sys,
                            addedGulakOpidsQueries
                        )
                        cashBookOpenClose.draft_opening_cash_balance_Sys =
                            gullak.amount.toFloat() - amt
                        cashBookOpenClose.draft_closing_cash_balance_sys =
                            gullak.amount.toFloat() - amt

                        // The row ids are queried again, so the second pair of updates acts on the
                        // rows as they stand after the first pair.
                        val addedGulakOpids = dbHelper.getOpeningRow(
                            userId, cashBookOpenClose.merchant_id,
                            oldDate.split("-")[2] + oldDate.split("-")[1]
                        )
                        val addedGulakOpids2 = dbHelper.getClosingRow(
                            userId, cashBookOpenClose.merchant_id,
                            oldDate.split("-")[2] + oldDate.split("-")[1]
                        )
                        dbHelper.updateClosingBalance(
                            userId,
                            cashBookOpenClose.merchant_id,
                            cashBookOpenClose.draft_closing_cash_balance_sys,
                            addedGulakOpids2
                        )
                        dbHelper.updateOpeningBalance(
                            userId,
                            cashBookOpenClose.merchant_id,
                            cashBookOpenClose.draft_opening_cash_balance_Sys,
                            addedGulakOpids
                        )
                    } else if (gullak.status_slug == "draft" && !isDelete && amt > gullak.amount.toFloat()) {
                        val addedGulakOpids = dbHelper.getOpeningRow(
                            userId, cashBookOpenClose.merchant_id,
                            oldDate.split("-")[2] + oldDate.split("-")[1]
                        )
                        val addedGulakOpidsQueries = dbHelper.getClosingRow(
                            userId, cashBookOpenClose.merchant_id,
                            oldDate.split("-")[2] + oldDate.split("-")[1]
                        )
                        dbHelper.updateClosingBalanceExpense(
                            userId,
                            cashBookOpenClose.merchant_id,
                            cashBookOpenClose.draft_closing_cash_balance_sys - cashBookOpenClose.draft_opening_cash_balance_Sys,
                            addedGulakOpidsQueries
                        )
                        dbHelper.updateOpeningBalanceExpense(
                            userId,
                            cashBookOpenClose.merchant_id,
                            cashBookOpenClose.draft_closing_cash_balance_sys - cashBookOpenClose.draft_opening_cash_balance_Sys,
                            addedGulakOpids
                        )
                        cashBookOpenClose.draft_opening_cash_balance_Sys =
                            amt - gullak.amount.toFloat()
                        cashBookOpenClose.draft_closing_cash_balance_sys =
                            amt - gullak.amount.toFloat()
                        val addedGulakOpids1 = dbHelper.getOpeningRow(
                            userId, cashBookOpenClose.merchant_id,
                            oldDate.split("-")[2] + oldDate.split("-")[1]
                        )
                        val addedGulakOpids2 = dbHelper.getClosingRow(
                            userId, cashBookOpenClose.merchant_id,
                            oldDate.split("-")[2] + oldDate.split("-")[1]
                        )
                        dbHelper.updateClosingBalanceExpense(
                            userId,
                            cashBookOpenClose.merchant_id,
                            cashBookOpenClose.draft_closing_cash_balance_sys,
                            addedGulakOpids2
                        )
                        dbHelper.updateOpeningBalanceExpense(
                            userId,
                            cashBookOpenClose.merchant_id,
                            cashBookOpenClose.draft_closing_cash_balance_sys,
                            addedGulakOpids1
                        )
                    }
                    // This always runs once the month has changed, including for deletes and equal
                    // amounts. After either branch above, opening equals closing, so the
                    // difference passed here is 0.
                    val addedGulakOpids = dbHelper.getOpeningRow(
                        userId, cashBookOpenClose.merchant_id,
                        oldDate.split("-")[2] + oldDate.split("-")[1]
                    )
                    val addedGulakOpids1 = dbHelper.getClosingRow(
                        userId, cashBookOpenClose.merchant_id,
                        oldDate.split("-")[2] + oldDate.split("-")[1]
                    )
                    dbHelper.updateClosingBalanceExpense(
                        userId,
                        cashBookOpenClose.merchant_id,
                        cashBookOpenClose.draft_closing_cash_balance_sys - cashBookOpenClose.draft_opening_cash_balance_Sys,
                        addedGulakOpids1
                    )
                    dbHelper.updateOpeningBalanceExpense(
                        userId,
                        cashBookOpenClose.merchant_id,
                        cashBookOpenClose.draft_closing_cash_balance_sys - cashBookOpenClose.draft_opening_cash_balance_Sys,
                        addedGulakOpids
                    )
                }
            }
        } else {
            // A month row exists for this merchant, so the change goes through updateBalance with
            // the old amount as text. That is skipped only when the cash book table comes back
            // empty.
            if (cashBook.isEmpty()) {
                // no cash book rows yet: insert a new row
                dbHelper.insertCashBookOpenClose(cashBookOpenClose)

            } else {

                //update the existing row
                updateBalance(
                    cashBookOpenClose,
                    gullak.amount,
                    gullak.date_of_transfer.split("-")[2] +
                            gullak.date_of_transfer.split("-")[1],
                    gullak, amt.toString(),
                    isDelete,
                    cashBookOpenClose.merchant_id,
                    userId,
                    oldDate
                )

            }
        }
    }
}
