package com.ixravex.viewModel

import android.util.Log
import com.ixravex.model.AppResponse
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.User
import java.io.File

// Applies the server response to a newly added entry and notifies the view.
internal class ApplyAddGullakResult(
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
        // A null docFile is allowed. An existing one is only scheduled for deletion at normal JVM
        // shutdown, not removed now.
        docFile?.deleteOnExit()
        // response.data must be a User, or reading it throws. The server's order_id and date_order
        // replace the local values before the view is notified.
        gullak.id = response.data.order_id
        gullak.date_order = response.data.date_order
        Log.i("cbMode4", "add")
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
