/*
 * Decides whether to fetch the branch merchant for userId from the network or read it from the
 * database. invoke goes to the network only when online and dbHelper holds no merchant for userId.
 * In that case it sets loading and launches loadMerchant on the main dispatcher, keeping the job
 * on the model. Otherwise it calls getMerchantFromDB with userId, code and enterpriseId.
 */
package com.ixravex.viewModel

import com.ixravex.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MerchantCheck(
    val model: DifferentListViewModel,
    val userId: Int,
    val code: Int,
    val enterpriseId: Int
) {
    operator fun invoke() {
        if (model.differentListView.isInternetAvailable() && model.dbHelper.getBranchMerchant(userId) == null) {
            model.setIsLoading(true)
            model.job = GlobalScope.launch(Dispatchers.Main) { loadMerchant(this@MerchantCheck) }
        } else model.getMerchantFromDB(userId, code, enterpriseId)

    }
}

/**
 * The network half of MerchantCheck: stores the first merchant returned, or falls back to the
 * stored one when onHandleException reports a connection error.
 */
suspend fun loadMerchant(check: MerchantCheck) {
    val model = check.model
    try {
        val response = model.networkService.requestGetMerchant()
        if (response.status) {
            // A successful response with an empty list stores nothing and only clears loading.
            if (response.data.size > 0) {
                model.addBranchMerchantInDB(Utils.setHOData(response.data[0], check.userId), response.is_subscribe, check.code, check.enterpriseId)
            } else model.setIsLoading(false)
        } else {
            model.setIsLoading(false)
            model.differentListView.onFailed(response.message, response.error)
        }
    } catch (e: Throwable) {
        if (model.differentListView.onHandleException(e) > 0) model.getMerchantFromDB(check.userId, check.code, check.enterpriseId)
        else model.setIsLoading(false)
    }
}
