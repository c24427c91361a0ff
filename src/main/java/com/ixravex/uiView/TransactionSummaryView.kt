/*
 * Declares callbacks that give an implementing view Float totals per category and the branch
 * opening balance as a String.
 */
package com.ixravex.uiView

interface TransactionSummaryView : BaseView {

    fun onGetTotalReceiptAmount(amt: Float)

    fun onGetTotalBankDepositAmount(amt: Float)

    fun onGetTotalMMAmount(amt: Float)

    fun onGetTotalIBAmount(amt: Float)

    fun onGetTotalExpenseAmount(amt: Float)

    fun onGetBranchOpeningBalance(branchOpeningBalance: String)
}
