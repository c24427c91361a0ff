/*
 * Loads the DOP list from the network into the local database when online and none is stored yet.
 * On an unsuccessful status it moves on to the supplier download instead of saving.
 */
package com.ixravex.service

import android.content.Context
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal fun SaveDataInDBService.getDOP(
    context: Context,
    dbHelper: DBHelper,
    networkService: NetworkService
) {
    if (Utils.isInternetConnectionAvail(context)) {
        if (dbHelper.getDOP().isEmpty()) {
            // The new coroutine replaces whatever job the service held before, so the job field
            // keeps only the most recently started download.
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response =
                        networkService.requestGetDOP()
                    if (response.status)
                        saveDOPToDB(response.data)
                    else
                        // On an unsuccessful response, continue with the supplier list
                        getSupplier()
                } catch (e: Throwable) {
                    // Errors from the request or the save are only printed, so the supplier step
                    // never runs after an exception.
                    e.printStackTrace()
                }
            }
        }
    }
}
