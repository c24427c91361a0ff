package com.ixravex.viewModel

import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// Plain (non-suspend) helper; launches the request in GlobalScope on the main dispatcher
class GullakDeleteTask(
    private val viewModel: GullakViewModel,
    private val slug: String,
    private val gullak: Gullak,
    private val branch: Branch,
    private val userId: Int,
    private val oldDate: String,
    private val oldAmount: String
) {
    @Suppress("DEPRECATION")
    fun run() {
        // This catch only covers work done before the launch. Failures inside the coroutine reach
        // the inner catch, which passes true instead of false.
        try {
            if (viewModel.gullakView.isInternetAvailable()) {
                viewModel.job = GlobalScope.launch(Dispatchers.Main) {
                    try {
                        val response = viewModel.networkService.requestToDeleteGullak(slug, gullak.id)
                        viewModel.setIsLoading(false)
                        if (response.status) {
                            // A payload that is not a User throws here and is handled by the inner
                            // catch.
                            val user = response.data
                            viewModel.gullakView.onGullakSuccess(user.merchant_id, user.cash_balance,
                                gullak, gullak.receipt_date, false, "", 0, branch, "", userId,
                                oldDate, "", oldAmount, true)
                        } else {
                            viewModel.gullakView.onFailed(response.message, response.error)
                        }
                    } catch (e: Throwable) {
                        viewModel.setIsLoading(false)
                        viewModel.gullakView.onHandleException(e, true)
                    }
                }
            } else {
                viewModel.setIsLoading(false)
                viewModel.gullakView.onGullakSuccess(0, "", Gullak(), "",
                    false, "", 0, branch, "", userId, oldDate, "", oldAmount, false)
            }
        } catch (e: Throwable) {
            viewModel.setIsLoading(false)
            viewModel.gullakView.onHandleException(e, false)
        }
    }
}
