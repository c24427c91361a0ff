/*
 * Fills the local rahebar table from the network when online and the table is empty. Failures
 * leave the table empty, so a later call retries the download.
 */
package com.ixravex.service

import android.content.Context
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal fun SaveDataInDBService.getRahebar(
    context: Context,
    dbHelper: DBHelper,
    networkService: NetworkService
) {
    // When offline, the function returns at once without launching anything.
    if (Utils.isInternetConnectionAvail(context)) {
        if (dbHelper.getRahebar().isEmpty()) {
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response = networkService.requestToGetRahebar(0)
                    // Data is saved only on a successful status; otherwise the response is
                    // discarded and no follow-up request is made.
                    if (response.status) saveRahebarToDB(response.data)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }
}
