package com.ixravex.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GetMerchantLambda(
    val model: DifferentListViewModel,
    val userId: Int,
    val code: Int,
    val enterpriseId: Int
) {
    operator fun invoke() {
        // Fetch from the network only when online and no merchant is stored for this user;
        // otherwise read the local copy.
        if (model.differentListView.isInternetAvailable() && model.dbHelper.getBranchMerchant(userId) == null) {
            model.setIsLoading(true)
            // Runs on Main so the view callbacks reach the UI thread; the model keeps the job.
            model.job = GlobalScope.launch(Dispatchers.Main) { loadMerchant(this@GetMerchantLambda) }
        } else model.getMerchantFromDB(userId, code, enterpriseId)

    }
}
