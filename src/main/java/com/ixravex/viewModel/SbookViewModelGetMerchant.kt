/*
 * Loads the user's branch merchant, going to the network only when online and no merchant is
 * stored for userId; otherwise getMerchantFromDB serves it. The first merchant in a successful
 * response is adapted with userId and saved through addBranchMerchantInDB, along with the
 * subscription flag and code.
 */
package com.ixravex.viewModel

import com.ixravex.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal fun SbookViewModel.launchGetMerchant(userId: Int, code:Int) {

    if (sbookView.isInternetAvailable() && dbHelper.getBranchMerchant(userId) == null) {
        setIsLoading(true)
        setIsLoadingProgressbar(true)
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = networkService.requestGetMerchant()

                if (response.status) {

                    if (response.data.size > 0){
                        addBranchMerchantInDB(Utils.setHOData(response.data[0], userId), response.is_subscribe, code)
                    } else {
                        setIsLoading(false)
                        setIsLoadingProgressbar(false)
                        sbookView.onFailed(response.message, response.error)
                    }

                } else {
                    setIsLoading(false)
                    setIsLoadingProgressbar(false)
                    sbookView.onFailed(response.message, response.error)
                }
            } catch (e: Throwable) {
                setIsLoadingProgressbar(false)
                val isInternetError = sbookView.onHandleException(e)

                // A positive result from onHandleException falls back to the stored merchant, and
                // the main loading flag stays set on that path; any other result ends loading.
                if (isInternetError > 0){
                    getMerchantFromDB(userId, code)
                }else{
                    setIsLoading(false)
                }
            }
        }
    } else {

        getMerchantFromDB(userId, code)
    }

}
