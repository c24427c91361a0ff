package com.ixravex.viewModel

import com.ixravex.model.AppResponse
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.User

internal fun CashTransferInterBranchViewModel.applyAddOrEditInterBranchResult(response: AppResponse<User>, draftDb: Boolean, gullak: Gullak, transactionStatusSlug: String, oldTransactionSlug: String) {
    // A gullak that came from the draft table is removed from it once its add or edit result
    // arrives.
    if (draftDb){
        dbHelper.deleteGullakData(gullak)
    }
    // A draft that has just been submitted takes the order date returned by the server
    if (transactionStatusSlug == "submitted" && oldTransactionSlug == "draft"){
        // The response data is cast to User, so any other payload type throws here.
        gullak.date_order = response.data.date_order
    }
}
