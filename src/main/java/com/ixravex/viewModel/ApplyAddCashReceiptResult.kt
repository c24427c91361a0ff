package com.ixravex.viewModel

import com.ixravex.model.AppResponse
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.User
import java.io.File

// Applies the server response to a newly added cash receipt and notifies the view.
internal class ApplyAddCashReceiptResult(
    private val viewModel: GullakViewModel,
    private val docFile: File?,
    private val gullak: Gullak,
    private val receiptDate: String,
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
        // docFile may be null when no document is attached. deleteOnExit only schedules removal
        // at normal JVM shutdown, so the file stays on disk until then.
        docFile?.deleteOnExit()
        // response.data must be a User, or reading it throws. The server's order_id becomes the
        // local id.
        gullak.id = response.data.order_id
        gullak.date_order = response.data.date_order

        viewModel.gullakView.onGullakSuccess(
            response.data.merchant_id,
            response.data.cash_balance,
            gullak,
            receiptDate,
            true,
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
