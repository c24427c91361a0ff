/*
 * Downloads the country list into the local database when online and no country is stored yet,
 * running the request in a coroutine launched on the main dispatcher.
 */
package com.ixravex.service

import android.content.Context
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal fun SaveDataInDBService.getCountry(
    context: Context,
    dbHelper: DBHelper,
    networkService: NetworkService
) {
    if (Utils.isInternetConnectionAvail(context)) {
        if (dbHelper.getCountry().isEmpty()) {
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response = networkService.requestToGetCountry()
                    // An unsuccessful status is dropped silently: nothing is saved and no other
                    // list is requested, so the table stays empty for a later call.
                    if (response.status) saveCountryToDB(response.data)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }
}
