/*
 * Retrieves merchant data from within a coroutine the caller runs, reading the view model, user id
 * and first-time flag from the enclosing GetMerchantCoroutine. On success the first merchant
 * record, passed through Utils.setHOData with the user id, is stored with the subscription flag; a
 * failed status goes to onFailedMerchant, and a thrown error may fall back to merchants already in
 * the database.
 */
package com.ixravex.viewModel

import com.ixravex.utils.Utils

class GetMerchantFetcher(private val outer: GetMerchantCoroutine) {
    suspend fun load(){
        outer.viewModel.setIsLoading(true)

            try {

                val response =
                    outer.viewModel.networkService.requestGetMerchant()

                if(response.status) {
                    outer.viewModel.setIsLoading(false)
                    // An empty data list stores nothing and sends no callback; entries after the
                    // first are ignored.
                    if (response.data.size > 0)
                        outer.viewModel.addBranchMerchantInDB(
                            Utils.setHOData(
                                response.data[0],
                                outer.userId
                            ),
                            response.is_subscribe,
                            outer.isFirstTime
                        )
                }
                else
                {
                    outer.viewModel.setIsLoading(false)
                    outer.viewModel.branchDetailView.onFailedMerchant(response.message
                    )
                }

        } catch (th: Throwable) {

            if (outer.viewModel.branchDetailView.onHandleException(th) > 0)
                outer.viewModel.getMerchantFromDB(outer.userId, outer.isFirstTime)
            else
                outer.viewModel.setIsLoading(false)

        }
    }
}
