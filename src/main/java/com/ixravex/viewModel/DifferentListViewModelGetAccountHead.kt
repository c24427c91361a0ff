/*
 * Loads account heads for a head office and merchant. When online, it launches a main-thread
 * coroutine, keeps it in job, reports the response and caches successful data. When offline, or
 * after an error whose handler result is positive, it reads the database.
 */
package com.ixravex.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun DifferentListViewModel.getAccountHead(hoId: Int, merchantId: Int) {
    // The result of this check is not used
    dbHelper.getAccountHead().isEmpty()
    if (differentListView.isInternetAvailable()) {
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val appResponse = networkService.requestGetAccountHead(hoId, merchantId)
                setIsLoading(false)
                if (appResponse.status) {
                    differentListView.onGetDataAccountHead(appResponse.data)
                    // Saving runs after the view callback, so the view already has the data if the
                    // save throws and control moves to the catch below.
                    saveAccountHeadInDB(appResponse.data) // Save items in the database
                } else {
                    differentListView.onFailed(appResponse.message, appResponse.error)
                }
            } catch (t: Throwable) {
                if (differentListView.onHandleException(t) > 0) {
                    getAccountHeadFromDB()
                } else {
                    setIsLoading(false)
                }
            }
        }
    } else {
        getAccountHeadFromDB()
    }
}
