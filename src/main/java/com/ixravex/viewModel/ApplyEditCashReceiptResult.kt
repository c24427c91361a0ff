/*
 * Removes the local draft copy when one was kept, then takes the server's date_order only for a
 * draft now submitted; it calls no view method.
 */
package com.ixravex.viewModel

import com.ixravex.model.AppResponse
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.User

// Applies the server response to an edited cash receipt.
internal class ApplyEditCashReceiptResult(
    private val viewModel: GullakViewModel,
    private val draftDb: Boolean,
    private val gullak: Gullak,
    private val transactionStatusSlug: String,
    private val oldTransactionSlug: String
) {

    operator fun invoke(response: AppResponse<User>) {
        if (draftDb) {
            viewModel.dbHelper.deleteGullakData(gullak)
        }
        // Only a draft-to-submitted change reads response.data; for example, submitted to
        // submitted keeps the local date_order.
        if (transactionStatusSlug == "submitted" && oldTransactionSlug == "draft") {
            gullak.date_order = response.data.date_order
        }
    }
}
