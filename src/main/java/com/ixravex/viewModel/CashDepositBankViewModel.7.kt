package com.ixravex.viewModel

import android.text.TextUtils
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.CashBookOfflineOpenClose
import com.ixravex.roomDB.entity.Gullak

class CashDepositBankViewModel : BaseViewModel() {
    /**
     * Throws at construction if the DBHelper singleton is not available.
     */
    private val dbHelper: DBHelper = DBHelper.getInstance()!!

    /*Gullak :code of offline created and updated Gullak*/
    private fun insertCashBookOpenClose(branch: Branch, gullak: Gullak, userId: Int, oldAmount: String?, isDelete: Boolean, oldDate: String) {
        var openClose = CashBookOfflineOpenClose()
        // A null or empty old amount counts as 0; any other text must parse as a float or this
        // throws.
        val oldAmnt: Float = if (TextUtils.isEmpty(oldAmount)) {
            0f
        } else {
            oldAmount!!.toFloat()
        }

        // A positive id takes the merchant from the gullak's own ids. Otherwise the branch
        // decides. Only auto-sweep 0 with parent_branch 0 uses sub_merchant_id.
        if (gullak.id > 0) {
            if (gullak.sub_branch_auto_sweep == 1 && branch.parent_branch == 0) {
                openClose.merchant_id = gullak.merchant_id
            } else if (gullak.sub_branch_auto_sweep == 0 && branch.parent_branch == 0) {
                openClose.merchant_id = gullak.sub_merchant_id
            } else if (gullak.sub_branch_auto_sweep == 0 && branch.parent_branch == 1) {
                openClose.merchant_id = gullak.merchant_id
            } else if (gullak.sub_branch_auto_sweep == 1 && branch.parent_branch == 1) {
                openClose.merchant_id = gullak.merchant_id

            }
        } else {
            // A new deposit on an auto-sweep branch with parent_branch 0 is booked under the
            // parent merchant.
            if (branch.auto_sweep == 1 && branch.parent_branch == 0) {
                openClose.merchant_id = branch.parent_merchant_id
            } else {
                openClose.merchant_id = branch.id
            }
        }

        val deposits = dbHelper.getGullakByStatusSlug("draft", userId)
        var draftBalance = ""
        var openingBalance = dbHelper.getCashBookOpenClose()
        if (deposits.isEmpty()) {
            openClose.draft_opening_cash_balance_Sys = 0f
        }
        if (openingBalance.isEmpty()) {

            openClose.draft_closing_cash_balance_sys = openClose.draft_closing_cash_balance_sys - gullak.amount!!.toFloat()
        }
        // deposit_date is split on "-" with the month at index 1 and the year at index 2. Every
        // "0" is stripped, so "05" becomes "5".
        openClose.FY_month = gullak.deposit_date!!.split("-")[1].replace("0", "")
        openClose.fiscal_year = gullak.fiscal_year
        // The month key is year then month, so the last two parts of "dd-MM-yyyy" give "yyyyMM".
        openClose.year_month = gullak.deposit_date!!.split("-")[2] + gullak.deposit_date!!.split("-")[1]
        openClose.userId = userId
        // If no row exists for this user, merchant and month, a new one is inserted below.
        val offlineOpenCloseCashBook = dbHelper.getMonthFRomCashBookOpenClose(userId, openClose.merchant_id, gullak.deposit_date!!.split("-")[2] + gullak.deposit_date!!.split("-")[1])


        if (offlineOpenCloseCashBook.isEmpty()) {
            if (deposits.isNotEmpty()) {
                if (branch.auto_sweep == 0 && branch.parent_branch == 1) {
                    if (dbHelper.getBalance(openClose.merchant_id, userId) != null)
                        draftBalance = dbHelper.getBalance(openClose.merchant_id, userId)!!.draftBalance!!
                    else
                        draftBalance = "0"

                } else if (branch.auto_sweep == 0 && branch.parent_branch == 0) {
                    if (dbHelper.getSubBranchBalance(openClose.merchant_id, userId) != null)
                        draftBalance = dbHelper.getSubBranchBalance(openClose.merchant_id, userId)!!.draftBalance!!
                    else draftBalance = "0"

                } else if (branch.auto_sweep == 1 && branch.parent_branch == 0) {
                    if (dbHelper.getBalance(openClose.merchant_id, userId) != null)
                        draftBalance = dbHelper.getBalance(openClose.merchant_id, userId)!!.draftBalance!!
                    else draftBalance = "0"
                } else {
                    draftBalance = "0"
                }
                // The opening balance is seeded from the stored draft balance. For example, a
                // balance of "500" and an amount of "120" give opening 500 and closing 380.
                openClose.draft_opening_cash_balance_Sys = draftBalance.toFloat()
                openClose.draft_closing_cash_balance_sys = openClose.draft_opening_cash_balance_Sys - gullak.amount!!.toFloat()

            }

            dbHelper.insertCashBookOpenClose(openClose)
            if (gullak.id > 0) {
                // Only when an edited deposit has moved to a different month are the old month's
                // rows adjusted.
                if (oldDate.split("-")[2] + oldDate.split("-")[1] != gullak.deposit_date!!.split("-")[2] + gullak.deposit_date!!.split("-")[1]) {
                    // Amounts are compared as text, and the old amount is rendered from a Float,
                    // so 100f becomes "100.0".
                    if (gullak.status_slug.equals("draft") && !isDelete && (oldAmnt.toString().compareTo(gullak.amount!!) < 0)) {
                        var openingRow = dbHelper.getOpeningRow(userId, openClose.merchant_id, oldDate.split("-")[2] + oldDate.split("-")[1])
                        var closingRow = dbHelper.getClosingRow(userId, openClose.merchant_id, oldDate.split("-")[2] + oldDate.split("-")[1])
                        dbHelper.updateOpeningBalance(userId, openClose.merchant_id, oldAmnt, openingRow)
                        dbHelper.updateClosingBalance(userId, openClose.merchant_id, oldAmnt, closingRow)
                    } else if (gullak.status_slug.equals("draft") && !isDelete && (oldAmnt.toString().compareTo(gullak.amount!!) > 0)) {
                        var openingRow = dbHelper.getOpeningRow(userId, openClose.merchant_id, oldDate.split("-")[2] + oldDate.split("-")[1])
                        var closingRow = dbHelper.getClosingRow(userId, openClose.merchant_id, oldDate.split("-")[2] + oldDate.split("-")[1])
                        dbHelper.updateOpeningBalance(userId, openClose.merchant_id, oldAmnt, openingRow)
                        dbHelper.updateClosingBalance(userId, openClose.merchant_id, oldAmnt, closingRow)
                    } else if (gullak.status_slug.equals("draft") && !isDelete && (oldAmnt.toString() == gullak.amount!!)) {
                        var openingRow = dbHelper.getOpeningRow(userId, openClose.merchant_id, oldDate.split("-")[2] + oldDate.split("-")[1])
                        var closingRow = dbHelper.getClosingRow(userId, openClose.merchant_id, oldDate.split("-")[2] + oldDate.split("-")[1])
                        dbHelper.updateOpeningBalance(userId, openClose.merchant_id, gullak.amount!!.toFloat(), openingRow)
                        dbHelper.updateClosingBalance(userId, openClose.merchant_id, gullak.amount!!.toFloat(), closingRow)
                    }
                }

            }



        } else {

           // A row for this month already exists. Insert only if the table has no rows at all;
           // otherwise update the balance for this month.
           if(openingBalance.isEmpty()){
               dbHelper.insertCashBookOpenClose(openClose)
           }
            else

               updateBalance(openClose, gullak.amount, gullak.deposit_date!!.split("-")[2] + gullak.deposit_date!!.split("-")[1], gullak, oldAmnt.toString(), isDelete, openClose.merchant_id, userId, oldDate)

        }

    }

    }
