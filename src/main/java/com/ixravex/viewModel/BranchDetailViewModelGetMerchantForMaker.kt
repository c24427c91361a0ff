/*
 * Works like launchGetMerchant, but it calls the network only once no merchant for the user is
 * stored yet. Any stored merchant is read back from the database instead.
 */
package com.ixravex.viewModel

import com.ixravex.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal fun BranchDetailViewModel.launchGetMerchantForMaker(userId: Int, isFirstTime: Boolean) {
    // A stored merchant with a non-zero id skips the request. For example, id 5 goes straight to
    // getMerchantFromDB even when online. Only id 0 triggers a fetch.
    if (branchDetailView.isInternetAvailable() &&
        dbHelper.getBranchMerchant(userId).id == 0
    ) {
        job = GlobalScope.launch(Dispatchers.Main) {
            setIsLoading(true)
            try {
                val response = networkService.requestGetMerchant()
                if (response.status) {
                    setIsLoading(false)
                    // With an empty data list nothing is saved and the view gets no failure
                    // callback.
                    if (response.data.size > 0) {
                        addBranchMerchantInDB(
                            Utils.setHOData(
                                response.data[0],
                                userId
                            ), response.is_subscribe, isFirstTime
                        )
                    }
                } else {
                    setIsLoading(false)
                    branchDetailView.onFailedMerchant(response.message)
                }
            } catch (e: Throwable) {
                val count = branchDetailView.onHandleException(e)
                // Exception path: a count above zero loads from the database, while any other
                // count just ends loading.
                if (count > 0) {
                    getMerchantFromDB(userId, isFirstTime)
                } else {
                    setIsLoading(false)
                }
            }
        }
    } else {
        getMerchantFromDB(userId, isFirstTime)
    }
}
