/*
 * Fetches bank details for hoId and saves them only when the status is true; a false status is
 * ignored without telling the view.
 */
package com.ixravex.viewModel

class HomeViewModelGetBankDetailsFetch(private val viewModel: HomeViewModel, private val hoId: Int) {
    suspend fun run() {
        try {
            val response = viewModel.networkService.requestToGetBankDetails(hoId)
            viewModel.setIsLoading(false)
            if(response.status) viewModel.saveBankDetailsToDB(response.data)
        } catch(t: Throwable) {
            viewModel.setIsLoading(false)
            // Passes false to the exception handler, where the fiscal year fetch passes true.
            viewModel.homeView.onHandleException(t, false)
        }
    }
}
