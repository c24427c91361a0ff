package com.ixravex.viewModel

import android.text.TextUtils
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.CashBookOfflineOpenClose
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.GullakView

// Records a cash book open/close entry for a gullak and adjusts the related opening and closing balances.
class GullakViewModel(val dbHelper: DBHelper) : BaseViewModel(){

    lateinit var gullakView: GullakView

    /**
     * Writes or adjusts the cash book row for the gullak's receipt month. `date` must use the same
     * dash format as `receipt_date`, because its third and second fields form the earlier month
     * key.
     */
    private fun insertCashBookOpenClose(branch: Branch, it: Gullak, userId: Int, oldAmountTxt: String?, isDelete: Boolean, date: String) {
        val cashBookOpenClose = CashBookOfflineOpenClose()

        // A null or empty old amount counts as 0. Any other text must parse as a float or this
        // throws NumberFormatException.
        val oldAmount =if(TextUtils.isEmpty(oldAmountTxt))
        0f
        else
            oldAmountTxt!!.toFloat()
        // A positive id means the gullak already exists. The merchant is then chosen from the
        // gullak's sweep flag, otherwise from the branch's. If no case matches, merchant_id keeps
        // the row's default.
        if (it.id > 0) {
            //update
            if (it.sub_branch_auto_sweep == 1 && branch.parent_branch == 0) {
                //1.update gullak amt in parent
                cashBookOpenClose.merchant_id = it.merchant_id
            } else if (it.sub_branch_auto_sweep == 0 && branch.parent_branch == 0) {
                //2. update gullak amt in own
                cashBookOpenClose.merchant_id = it.sub_merchant_id
            } else if (it.sub_branch_auto_sweep == 0 && branch.parent_branch == 1) {
                //3. update gullak amt in parent
                cashBookOpenClose.merchant_id = it.merchant_id
            } else if (it.sub_branch_auto_sweep == 1 && branch.parent_branch == 1) {
                //4. update gullak amt in own
                cashBookOpenClose.merchant_id = it.merchant_id
            }
        } else {
            //insert
            if (branch.auto_sweep == 1 && branch.parent_branch == 0) {
                //1. update gullak amt in parent
                cashBookOpenClose.merchant_id = branch.parent_merchant_id
            } else {
                //2. update gullak amt in own
                cashBookOpenClose.merchant_id = branch.id
            }
        }

        // Both lists are read before anything is inserted below, so they describe the state before
        // this call.
        val list = dbHelper.getGullakByStatusSlug("draft", userId)
        val list2 = dbHelper.getCashBookOpenClose()
        if (list.isEmpty()) {
            cashBookOpenClose.draft_opening_cash_balance_Sys = 0F
        }
        if (list2.isEmpty()) {
            // This adds the amount to whatever closing value a new row starts with. It only
            // applies when no cash book rows exist at all.
            cashBookOpenClose.draft_closing_cash_balance_sys += it.amount.toFloat()
        }


        // Dates are split on "-" and need at least three fields, or this throws. The month field
        // loses its zeros: "03" becomes "3".
        cashBookOpenClose.FY_month =
            it.receipt_date.split("-")[1].replace("0", "")
        cashBookOpenClose.fiscal_year = (it.fiscal_year)
        // The key is year then month, for example "05-03-2024" gives "202403". The same key is
        // used for the month lookup below.
        cashBookOpenClose.year_month =
            (it.receipt_date.split("-")[2]) + (it.receipt_date.split("-")[1])
        cashBookOpenClose.userId = userId
        val list1 = dbHelper.getMonthFRomCashBookOpenClose(
            userId,
            cashBookOpenClose.merchant_id,
            it.receipt_date.split("-")[2] + it.receipt_date.split("-")[1]
        )

        // When no row exists for this merchant and month, a new row is inserted. Its opening
        // balance is seeded from the stored balance only if draft gullaks exist.
        if (list1.isEmpty()) {
            if (list.isNotEmpty()) {
                //get opening balance from balance
                val balance = when {
                    (branch.auto_sweep == 0 && branch.parent_branch == 1) -> {

                        // The lookup runs again after the null check. A missing balance falls back
                        // to "0".
                        if (dbHelper.getBalance(cashBookOpenClose.merchant_id, userId) != null)
                            dbHelper.getBalance(
                                cashBookOpenClose.merchant_id,
                                userId
                            ).draftBalance
                        else "0"
                    }
                    (branch.auto_sweep == 0 && branch.parent_branch == 0) -> {

                        if (dbHelper.getSubBranchBalance(
                                cashBookOpenClose.merchant_id,
                                userId
                            ) != null
                        )
                            dbHelper.getSubBranchBalance(
                                cashBookOpenClose.merchant_id,
                                userId
                            ).draftBalance
                        else "0"
                    }
                    (branch.auto_sweep == 1 && branch.parent_branch == 0) -> {

                        if (dbHelper.getBalance(cashBookOpenClose.merchant_id, userId) != null)
                            dbHelper.getBalance(
                                cashBookOpenClose.merchant_id,
                                userId
                            ).draftBalance
                        else "0"
                    }
                    else -> "0"
                }
                // Example: a draft balance of "500" with an amount of 200 gives opening 500 and
                // closing 700.
                cashBookOpenClose.draft_opening_cash_balance_Sys = balance.toFloat()
                cashBookOpenClose.draft_closing_cash_balance_sys =
                    cashBookOpenClose.draft_opening_cash_balance_Sys + it.amount.toFloat()
            }
            dbHelper.insertCashBookOpenClose(cashBookOpenClose)
            if (it.id > 0) {
                // This only runs when the month of `date` differs from the receipt month. The rows
                // adjusted are the ones for the `date` month.
                if (date.split("-")[2] + date.split("-")[1] != (it.receipt_date.split("-")[2]) + (it.receipt_date.split(
                        "-"
                    )[1])
                ) {
                    // Only undeleted drafts get the old/new amount correction. Equal amounts skip
                    // both branches.
                    if ((it.status_slug == "draft") && !isDelete) {
                        // When the amount rose, for example from 300 to 500, the local fields are
                        // first used with their closing minus opening. They are then overwritten
                        // with the delta 200 for the second pair of updates.
                        if(oldAmount < it.amount.toFloat()){
                            //opening balance update
                            val idList1 = dbHelper.getOpeningRow(
                                userId,
                                cashBookOpenClose.merchant_id,
                                date.split("-")[2]+date.split("-")[1]
                            )
                            //closing balance update
                            val idList2 = dbHelper.getClosingRow(
                                userId,
                                cashBookOpenClose.merchant_id,
                                date.split("-")[2]+date.split("-")[1]
                            )
                            dbHelper.updateClosingBalanceExpense(
                                userId,
                                cashBookOpenClose.merchant_id,
                                cashBookOpenClose.draft_closing_cash_balance_sys - cashBookOpenClose.draft_opening_cash_balance_Sys,
                                idList2
                            )
                            dbHelper.updateOpeningBalanceExpense(
                                userId,
                                cashBookOpenClose.merchant_id,
                                cashBookOpenClose.draft_closing_cash_balance_sys - cashBookOpenClose.draft_opening_cash_balance_Sys,
                                idList1
                            )
                            //local object update
                            cashBookOpenClose.draft_opening_cash_balance_Sys =
                                it.amount.toFloat() - oldAmount
                            // From here on, opening and closing both hold the same delta.
                            cashBookOpenClose.draft_closing_cash_balance_sys =
                                it.amount.toFloat() - oldAmount
                            //own closing and opening balance
                            val idList = dbHelper.getOpeningRow(
                                userId,
                                cashBookOpenClose.merchant_id,
                                date.split("-")[2] + date.split("-")[1]
                            )
                            val idList3 = dbHelper.getClosingRow(
                                userId,
                                cashBookOpenClose.merchant_id,
                                date.split("-")[2] + date.split("-")[1]
                            )
                            // These are the non-expense update calls, applied only when the amount
                            // increased.
                            dbHelper.updateClosingBalance(
                                userId,
                                cashBookOpenClose.merchant_id,
                                cashBookOpenClose.draft_closing_cash_balance_sys,
                                idList3
                            )
                            dbHelper.updateOpeningBalance(
                                userId,
                                cashBookOpenClose.merchant_id,
                                cashBookOpenClose.draft_opening_cash_balance_Sys,
                                idList
                            )
                        }else if(oldAmount > it.amount.toFloat()){
                            //opening balance update
                            val idList1 = dbHelper.getOpeningRow(
                                userId,
                                cashBookOpenClose.merchant_id,
                                date.split("-")[2] + date.split("-")[1]
                            )
                            //closing balance update
                            val idList2 = dbHelper.getClosingRow(
                                userId,
                                cashBookOpenClose.merchant_id,
                                date.split("-")[2] + date.split("-")[1]
                            )

                            dbHelper.updateClosingBalanceExpense(
                                userId,
                                cashBookOpenClose.merchant_id,
                                cashBookOpenClose.draft_closing_cash_balance_sys - cashBookOpenClose.draft_opening_cash_balance_Sys,
                                idList2
                            )
                            dbHelper.updateOpeningBalanceExpense(
                                userId,
                                cashBookOpenClose.merchant_id,
                                cashBookOpenClose.draft_closing_cash_balance_sys - cashBookOpenClose.draft_opening_cash_balance_Sys,
                                idList1
                            )
                            //local object update
                            cashBookOpenClose.draft_opening_cash_balance_Sys =
                                oldAmount - it.amount.toFloat()
                            // When the amount fell, for example from 500 to 300, the delta is 200.
                            // It is applied through the expense update calls, not the plain ones.
                            cashBookOpenClose.draft_closing_cash_balance_sys =
                                oldAmount - it.amount.toFloat()
                            //open and closing balance

                            val idList = dbHelper.getOpeningRow(
                                userId,
                                cashBookOpenClose.merchant_id,
                                date.split("-")[2] + date.split("-")[1]
                            )
                            val idList3 = dbHelper.getClosingRow(
                                userId,
                                cashBookOpenClose.merchant_id,
                                date.split("-")[2] + date.split("-")[1]
                            )
                            dbHelper.updateClosingBalanceExpense(
                                userId,
                                cashBookOpenClose.merchant_id,
                                cashBookOpenClose.draft_closing_cash_balance_sys,
                                idList3
                            )
                            dbHelper.updateOpeningBalanceExpense(
                                userId,
                                cashBookOpenClose.merchant_id,
                                cashBookOpenClose.draft_closing_cash_balance_sys,
                                idList
                            )
                        }
                    }
                    //open and closing balance
                    val idList = dbHelper.getOpeningRow(
                        userId,
                        cashBookOpenClose.merchant_id,
                        date.split("-")[2] + date.split("-")[1]
                    )
                    // This runs for every status whenever the months differ. If one of the
                    // branches above ran, both fields are equal, so the value passed is 0.
                    val idList3 = dbHelper.getClosingRow(
                        userId,
                        cashBookOpenClose.merchant_id,
                        date.split("-")[2] + date.split("-")[1]
                    )
                    dbHelper.updateClosingBalanceExpense(
                        userId,
                        cashBookOpenClose.merchant_id,
                        cashBookOpenClose.draft_closing_cash_balance_sys - cashBookOpenClose.draft_opening_cash_balance_Sys,
                        idList3
                    )
                    dbHelper.updateOpeningBalanceExpense(
                        userId,
                        cashBookOpenClose.merchant_id,
                        cashBookOpenClose.draft_closing_cash_balance_sys - cashBookOpenClose.draft_opening_cash_balance_Sys,
                        idList
                    )
                }
            }
        } else {
            // A row already exists for this month. The work is handed to updateBalance along with
            // the old amount as text.
            if (list2.isEmpty()) {
                dbHelper.insertCashBookOpenClose(cashBookOpenClose)
            } else {
                updateBalance(
                    cashBookOpenClose,
                    it.amount,
                    it.receipt_date.split("-")[2] + it.receipt_date.split("-")[1],
                    it,
                    oldAmount.toString(),
                    isDelete, cashBookOpenClose.merchant_id, userId, date
                )
            }
        }
        // Deletions do not notify the view. For any other call, gullakView must be assigned first,
        // or the lateinit access throws.
        if (!isDelete)
            gullakView.onSuccessUpdate()

    }

}
