/*
 * Finishes a petty cash add or edit once the server replies. It drops a local draft copy, takes
 * the order id and date from the reply when needed, and passes the reply's merchant id and cash
 * balance to the view. The reply data must be a User, or the cast throws ClassCastException.
 */
package com.ixravex.viewModel

import com.ixravex.model.AppResponse
import com.ixravex.roomDB.entity.User

internal class ApplyAddOrEditPettyCashResult(private val response: AppResponse<*>, val outer: AddOrEditPettyCashInLive) {

    private val viewModel : PettyCashViewModel get() = outer.viewModel

    operator fun invoke() {
        if (outer.draftDb)
            viewModel.dbHelper.deleteGullakData(outer.gullak)
        // When addEdit is false, the voucher takes the id the server gave it.
        if (!outer.addEdit) {
            outer.gullak.id = (response.data as User).order_id
            outer.gullak.date_order = (response.data as User).date_order
        }

        // A draft that is now submitted takes the server's order date, even on an edit.
        if (outer.transactionStatusSlug == "submitted" && outer.oldTransactionStatusSlug == "draft") {
            outer.gullak.date_order = (response.data as User).date_order
        }

        viewModel.pettyCashView.onPettyCashSuccess(
            (response.data as User).merchant_id,
            (response.data as User).cash_balance, outer.gullak, outer.gullak.expense_date, outer.addEdit
        )
    }
}
