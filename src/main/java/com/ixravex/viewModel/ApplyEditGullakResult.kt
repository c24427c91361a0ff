package com.ixravex.viewModel

import com.ixravex.model.AppResponse
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.User

// Applies the server response to an edited entry and notifies the view.
internal class ApplyEditGullakResult(
    private val viewModel: GullakViewModel,
    private val draftDb: Boolean,
    private val gullak: Gullak,
    private val transactionStatusSlug: String,
    private val currentTime: String,
    private val subMenuId: Int,
    private val branch: Branch,
    private val paymentModeSlug: String,
    private val userId: Int,
    private val oldDate: String,
    private val oldTransactionSlug: String,
    private val oldAmount: String
) {

    operator fun invoke(response: AppResponse<User>) {
        if (draftDb) {
            viewModel.dbHelper.deleteGullakData(gullak)
        }
        // Only a draft being submitted takes its date_order from the server. Any other edit keeps
        // the local date.
        if (transactionStatusSlug == "submitted" && oldTransactionSlug == "draft") {
            gullak.date_order = response.data.date_order
        }
        // The date reported is the entry's stored receipt_date, not a separate argument.
        // response.data must be a User, or reading it throws.
        viewModel.gullakView.onGullakSuccess(
            response.data.merchant_id,
            response.data.cash_balance,
            gullak,
            gullak.receipt_date,
            false,
            currentTime,
            subMenuId,
            branch,
            paymentModeSlug,
            userId,
            oldDate,
            oldTransactionSlug,
            oldAmount,
            false
        )
    }
}
