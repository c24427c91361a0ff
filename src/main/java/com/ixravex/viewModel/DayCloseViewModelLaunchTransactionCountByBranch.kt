/*
 * Starts a coroutine on the main thread, stores it in job, and runs
 * DayCloseViewModelTransactionCountByBranch with the branch parameters.
 */
package com.ixravex.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun DayCloseViewModel.launchTransactionCountByBranch(merchantId: Int, closedDate: String, parentMerchantId: Int,isParentSub: String,dayOpenCloseList:ArrayList<DayOpenCloseData>,closeMonth:Int) {
    job = GlobalScope.launch(Dispatchers.Main) {
        // Parent id comes before merchant id, and closedDate comes after the list, unlike this
        // function's parameter order.
        DayCloseViewModelTransactionCountByBranch(this@launchTransactionCountByBranch, parentMerchantId, merchantId, isParentSub, dayOpenCloseList, closedDate, closeMonth).invokeSuspend(this)
    }
}
