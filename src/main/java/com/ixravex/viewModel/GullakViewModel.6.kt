package com.ixravex.viewModel

import android.text.TextUtils
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.CashBookOfflineOpenClose
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.GullakView

// Live cash-book insertion logic, which decides how an opening and closing
// balance row is created or adjusted for a gullak entry.
class GullakViewModel(val dbHelper: DBHelper) : BaseViewModel() {
    lateinit var gullakView: GullakView

    /**
     * Builds the month row for an entry and, when the entry moves to another month, adjusts the
     * old month's rows. oldAmount1 may be empty, which counts as zero. Dates are split on "-", so
     * they need at least three parts.
     */
    private fun insertCashBookOpenCloseLive(branch: Branch, gullak: Gullak, userId: Int, oldAmount1: String, isDelete: Boolean, oldDate: String) {
        val openClose = CashBookOfflineOpenClose()
        // A non-empty value that is not a number throws NumberFormatException here.
        val oldAmount = if (TextUtils.isEmpty(oldAmount1)) 0.0f else oldAmount1.toFloat()
        //merchant id depends on the entry's auto sweep and on the branch type
        if (gullak.id > 0) {
            // For a saved entry, sub_merchant_id is used only when there is no auto sweep and the
            // branch is not a parent. If a flag is neither 0 nor 1, merchant_id keeps its default.
            if (gullak.sub_branch_auto_sweep == 1 && branch.parent_branch == 0) {
                openClose.merchant_id = gullak.merchant_id
            } else if (gullak.sub_branch_auto_sweep == 0 && branch.parent_branch == 0) {
                openClose.merchant_id = gullak.sub_merchant_id
            } else if (gullak.sub_branch_auto_sweep == 0 && branch.parent_branch == 1) {
                openClose.merchant_id = gullak.merchant_id
            } else if (gullak.sub_branch_auto_sweep == 1 && branch.parent_branch == 1) {
                openClose.merchant_id = gullak.merchant_id
            }
        } else if (branch.auto_sweep == 1 && branch.parent_branch == 0) {
            openClose.merchant_id = branch.parent_merchant_id
        } else {
            openClose.merchant_id = branch.id
        }

        var gullakEntryList = dbHelper.getGullakList(userId)
        var dbCashList = dbHelper.getCashBookOpenClose()
        //For opening balance
        if (gullakEntryList.isEmpty()) {
            openClose.opening_cash_balance_Sys = 0.0f
        }
        //For closing balance
        if (dbCashList.isEmpty()) {
            openClose.closing_cash_balance_sys = openClose.closing_cash_balance_sys + gullak.amount.toFloat()
        }
        openClose.FY_month = gullak.receipt_date.split("-")[1].replace("0","")
        openClose.fiscal_year = gullak.fiscal_year
        // The month key is the third date part followed by the second. For parts d-m-y it is y
        // then m.
        openClose.year_month = gullak.receipt_date.split("-")[2] + gullak.receipt_date.split("-")[1]
        openClose.userId = userId

        // With no row for this merchant and month, a new row is inserted.
        if (dbHelper.getMonthFRomCashBookOpenClose(userId, openClose.merchant_id, gullak.receipt_date.split("-")[2]+gullak.receipt_date.split("-")[1]).isEmpty()){
            //If it is empty entry
            //For opening balance
            if (!gullakEntryList.isEmpty()) {
                var blnce : String =""
                // The branch type picks the stored balance used as the opening. A missing record
                // counts as "0".
                if (branch.auto_sweep == 0 && branch.parent_branch == 1) {
                    if(dbHelper.getBalance(openClose.merchant_id,userId)!=null) {
                        val draftBalance=dbHelper.getBalance(openClose.merchant_id,userId)!!.draftBalance
                        blnce =draftBalance
                    }else{
                        blnce ="0"
                    }
                }else if (branch.auto_sweep == 0 && branch.parent_branch == 0){
                    if(dbHelper.getSubBranchBalance(openClose.merchant_id,userId)!=null) {
                        val cashBalance=dbHelper.getSubBranchBalance(openClose.merchant_id,userId)!!.cashBalance
                        blnce = cashBalance
                    }else{
                        blnce = "0"
                    }
                }else if (branch.auto_sweep == 1 && branch.parent_branch == 0) {
                    if(dbHelper.getBalance(openClose.merchant_id,userId)!=null) {
                        val cashBalance=dbHelper.getBalance(openClose.merchant_id,userId)!!.cashBalance
                        blnce = cashBalance
                    }else{
                        blnce ="0"
                    }
                }else{
                    blnce ="0"
                }
                // An empty or non-numeric stored balance throws here.
                openClose.opening_cash_balance_Sys = blnce.toFloat()
                //For closing balance
                openClose.closing_cash_balance_sys = openClose.opening_cash_balance_Sys + gullak.amount.toFloat()
            }
            // The new month's row is written before any old-month rows change. The adjustments
            // below reuse openClose as a scratch value.
            dbHelper.insertCashBookOpenClose(openClose)

            //an edited entry moved to another month also adjusts the rows of its old month
            if (gullak.id > 0) {
                if (oldDate.split("-")[2]+oldDate.split("-")[1] != gullak.receipt_date.split("-")[2]+gullak.receipt_date.split("-")[1]) {
                    if ((gullak.status_slug != "submitted" && gullak.status_slug != "needs-clarity" && gullak.status_slug != "approved") || isDelete || oldAmount.toString().compareTo(gullak.amount) >= 0) {
                        if ((gullak.status_slug == "submitted" || gullak.status_slug == "needs-clarity" || gullak.status_slug == "approved") && !isDelete && oldAmount.toString().compareTo(gullak.amount) > 0) {
                            var openingRow = dbHelper.getOpeningRow(userId, openClose.merchant_id, oldDate.split("-")[2]+oldDate.split("-")[1])
                            var closingRow = dbHelper.getClosingRow(userId, openClose.merchant_id, oldDate.split("-")[2]+oldDate.split("-")[1])
                            // closing minus opening is the entry amount. For example, an opening
                            // of 100 plus 20 gives a closing of 120, so 20 is passed.
                            dbHelper.updateClosingBalanceExpenseLive(userId,openClose.merchant_id,openClose.closing_cash_balance_sys-openClose.opening_cash_balance_Sys,closingRow)
                            dbHelper.updateOpeningBalanceExpenseLive(userId,openClose.merchant_id,openClose.closing_cash_balance_sys-openClose.opening_cash_balance_Sys,openingRow)
                            openClose.opening_cash_balance_Sys = oldAmount - gullak.amount.toFloat()
                            openClose.closing_cash_balance_sys = oldAmount - gullak.amount.toFloat()
                            // The rows are fetched again after each pair of updates instead of
                            // being reused.
                            openingRow = dbHelper.getOpeningRow(userId, openClose.merchant_id, oldDate.split("-")[2]+oldDate.split("-")[1])
                            closingRow = dbHelper.getClosingRow(userId, openClose.merchant_id, oldDate.split("-")[2]+oldDate.split("-")[1])
                            dbHelper.updateClosingBalanceExpenseLive(userId,openClose.merchant_id,openClose.closing_cash_balance_sys,closingRow)
                            dbHelper.updateOpeningBalanceExpenseLive(userId,openClose.merchant_id,openClose.closing_cash_balance_sys,openingRow)
                        }
                    } else {
                        var openingRow = dbHelper.getOpeningRow(userId, openClose.merchant_id, oldDate.split("-")[2]+oldDate.split("-")[1])
                        var closingRow = dbHelper.getClosingRow(userId, openClose.merchant_id, oldDate.split("-")[2]+oldDate.split("-")[1])
                        dbHelper.updateClosingBalanceExpenseLive(userId,openClose.merchant_id,openClose.closing_cash_balance_sys-openClose.opening_cash_balance_Sys,closingRow)
                        dbHelper.updateOpeningBalanceExpenseLive(userId,openClose.merchant_id,openClose.closing_cash_balance_sys-openClose.opening_cash_balance_Sys,openingRow)
                        // This is the change in amount. A new amount of 50 over an old amount of
                        // 30 gives 20.
                        openClose.opening_cash_balance_Sys = gullak.amount.toFloat() - oldAmount
                        openClose.closing_cash_balance_sys = gullak.amount.toFloat() - oldAmount
                        openingRow = dbHelper.getOpeningRow(userId, openClose.merchant_id, oldDate.split("-")[2]+oldDate.split("-")[1])
                        closingRow = dbHelper.getClosingRow(userId, openClose.merchant_id, oldDate.split("-")[2]+oldDate.split("-")[1])
                        dbHelper.updateClosingBalanceLive(userId,openClose.merchant_id,openClose.closing_cash_balance_sys,closingRow)
                        dbHelper.updateOpeningBalanceLive(userId,openClose.merchant_id,openClose.opening_cash_balance_Sys,openingRow)
                    }
                    // This runs after either branch above, using whatever openClose holds at that
                    // point.
                    val openingRow = dbHelper.getOpeningRow(userId, openClose.merchant_id, oldDate.split("-")[2]+oldDate.split("-")[1])
                    val closingRow = dbHelper.getClosingRow(userId, openClose.merchant_id, oldDate.split("-")[2]+oldDate.split("-")[1])
                    dbHelper.updateClosingBalanceExpenseLive(userId,openClose.merchant_id,openClose.closing_cash_balance_sys-openClose.opening_cash_balance_Sys,closingRow)
                    dbHelper.updateOpeningBalanceExpenseLive(userId,openClose.merchant_id,openClose.closing_cash_balance_sys-openClose.opening_cash_balance_Sys,openingRow)
                }
            }
        } else if (dbCashList.isEmpty()) {
            // The month lookup found a row, but the whole table was empty when read above, so a
            // fresh row is inserted.
            dbHelper.insertCashBookOpenClose(openClose)
        } else {
            //If entry found
            updateLiveBalance(openClose, gullak.amount, gullak.receipt_date.split("-")[2]+gullak.receipt_date.split("-")[1], gullak, oldAmount, isDelete, openClose.merchant_id, userId, oldDate)
        }
        // gullakView must be assigned before this point, or the lateinit access throws. Deletes
        // send no success callback.
        if (!isDelete) gullakView.onSuccessUpdate()
    }
}
