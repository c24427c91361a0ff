/*
 * Fetches the merchant for a sync and saves it through addBranchMerchantInDBForSync. Unlike the
 * other fetches, this one has no database fallback.
 */
package com.ixravex.viewModel

import com.ixravex.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal fun BranchDetailViewModel.launchGetMerchantForSync(userId: Int, isFirstTime: Boolean) {
    // When offline, nothing happens: loading is not touched and the view is not told.
    if (branchDetailView.isInternetAvailable()) {
        job = GlobalScope.launch(Dispatchers.Main) {
            setIsLoading(true)
            try {
                val response = networkService.requestGetMerchant()
                if (response.status) {
                    setIsLoading(false)
                    // Only the first returned record is saved; an empty list saves nothing.
                    if (response.data.size > 0) {
                        addBranchMerchantInDBForSync(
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
                // Loading is cleared first, then the exception is passed on with false, and its
                // result is not used.
                setIsLoading(false)
                branchDetailView.onHandleException(e, false)
            }
        }
    }
}
