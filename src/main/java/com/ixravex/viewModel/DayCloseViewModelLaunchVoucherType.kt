/*
 * Requests voucher types only when there is a connection and none are stored locally. In every
 * other case it reads them through getVoucherFromDb.
 */
package com.ixravex.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun DayCloseViewModel.launchVoucherType(hoId:Int) {
    // Both conditions must hold, so a stored non-empty list or no connection always takes the
    // database path.
    if (dayCloseViewModel.isInternetAvailable() && dbHelper.getVoucherType().isEmpty()){
        setIsLoading(true)
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = networkService.requestToGetVoucherTypeWithDopAsync(hoId)
                when (response.status) {
                    true -> {
                        setIsLoading(false)
                        dayCloseViewModel.onGetVoucherWithDop(response.data)
                        // The listener gets the data before it is stored, and once rows exist,
                        // later calls read them from the database.
                        insertVoucherType(response.data)
                    }
                    else -> {
                        setIsLoading(false)
                        dayCloseViewModel.onFailed(response.message, response.error)
                    }
                }
            } catch (t: Throwable) {
                setIsLoading(false)
                dayCloseViewModel.onHandleException(t, false)
            }
        }
    }else{
        getVoucherFromDb()
    }

}
