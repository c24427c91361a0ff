/*
 * Fetches the merchant over the network on the main dispatcher and stores the first returned
 * record locally, falling back to the local database when offline. Loading is switched on before
 * the request and off on every network outcome. The one exception is the fallback taken when an
 * exception occurs, which does not clear loading itself.
 */
package com.ixravex.viewModel

import com.ixravex.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal fun BranchDetailViewModel.launchGetMerchant(userId: Int, isFirstTime: Boolean) {
    if (branchDetailView.isInternetAvailable()) {
        job = GlobalScope.launch(Dispatchers.Main) {
            setIsLoading(true)
            try {
                val response = networkService.requestGetMerchant()
                if (response.status) {
                    setIsLoading(false)
                    // A true status with an empty list stores nothing and reports nothing;
                    // otherwise only element 0 is kept, after Utils.setHOData pairs it with
                    // userId.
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
                // A positive count from onHandleException reads the stored copy instead; zero or
                // less only clears loading.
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
