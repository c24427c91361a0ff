package com.ixravex.viewModel

import com.ixravex.utils.Utils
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

/**
 * The network half of GetMerchantLambda: stores the first merchant returned, or falls back to the
 * stored one when onHandleException reports a connection error.
 */
suspend fun loadMerchant(lambda: GetMerchantLambda) {
    val model = lambda.model
    try {
        val response = model.networkService.requestGetMerchant()
        if (response.status) {
            if (response.data.size > 0) {
                model.addBranchMerchantInDB(Utils.setHOData(response.data[0], lambda.userId), response.is_subscribe, lambda.code, lambda.enterpriseId)
            } else model.setIsLoading(false)
        } else {
            model.setIsLoading(false)
            model.differentListView.onFailed(response.message, response.error)
        }
    } catch (e: Throwable) {
        if (model.differentListView.onHandleException(e) > 0) model.getMerchantFromDB(lambda.userId, lambda.code, lambda.enterpriseId)
        else model.setIsLoading(false)
    }
}
