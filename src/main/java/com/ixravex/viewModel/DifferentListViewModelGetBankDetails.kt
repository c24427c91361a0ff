/*
 * Delivers bank details for a head office. It fetches from the network only when online and the
 * cached bank details from dbHelper are empty. Otherwise, or after an error whose handler result
 * is positive, it reads the database.
 */
package com.ixravex.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun DifferentListViewModel.getBankDetails(hoId: Int) {
    if (differentListView.isInternetAvailable() && dbHelper.getBankDetails().isEmpty()) {
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val appResponse = networkService.requestToGetBankDetails(hoId)
                setIsLoading(false)
                if (appResponse.status) {
                    differentListView.onGetBankDetails(appResponse.data)
                    // Saved after display, so the next call finds cached rows and skips the
                    // request.
                    saveBankDetailsToDB(appResponse.data)
                } else {
                    differentListView.onFailed(appResponse.message, appResponse.error)
                }
            } catch (t: Throwable) {
                if (differentListView.onHandleException(t) > 0) {
                    getBankDetailsFromDB()
                } else {
                    setIsLoading(false)
                }
            }
        }
    } else {
        getBankDetailsFromDB()
    }
}
