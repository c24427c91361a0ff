/*
 * Removes a transfer record on the device first and then, if online, asks the server to delete it,
 * telling the view the outcome. For a draft record, the code first writes a cash-book entry using
 * the old amount and date and adds the record's amount to the sender's draft balance, and only
 * then removes the row.
 */
package com.ixravex.viewModel

import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Gullak
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal fun CashTransferInterBranchViewModel.deleteGullakInBackground(
    gullak: Gullak,
    branch: Branch,
    userId: Int,
    oldAmount: String,
    oldDate: String,
    slug: String
) {
    try {

        if (gullak.status_slug == "draft"){
            insertCashBookOpenClose(branch, gullak, userId, oldAmount, true, oldDate)
        }
        if (gullak.status_slug == "draft"){
            dbHelper.addSubBranchDraftBalance(gullak.sender_merchant_id, gullak.user_id, gullak.amount)
        }
        // The local row goes before any network call, so it stays deleted even if the server
        // request later fails.
        dbHelper.deleteGullakData(gullak)
        setIsLoading(false)
        if (gullakView.isInternetAvailable()){
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response = networkService.requestToDeleteGullak(slug, gullak.id)
                    setIsLoading(false)
                    if (response.status) {
                        gullakView.onGullakSuccess(response.data.merchant_id, response.data.cash_balance, Gullak(), "", false, "", 0, branch, "", userId, oldDate, "", oldAmount, true)
                    } else {
                        gullakView.onFailed(response.message, response.error)
                    }
                } catch (t: Throwable) {
                    setIsLoading(false)
                    gullakView.onHandleException(t, true)
                }
            }
        } else {
            setIsLoading(false)
            // Offline, success is reported at once with a zero merchant id, an empty balance and a
            // false last flag.
            gullakView.onGullakSuccess(0, "", Gullak(), "", false, "", 0, branch, "", userId, oldDate, "", oldAmount, false)
        }
    } catch (t: Throwable) {
        setIsLoading(false)
        gullakView.onHandleException(t, false)
    }

}
