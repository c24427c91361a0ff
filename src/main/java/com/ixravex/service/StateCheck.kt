/*
 * Loads the states of one country from the network into the local database when a connection
 * exists and no states are stored for that country id. The request runs in a main-dispatcher
 * coroutine whose job is written to service.job.
 */
package com.ixravex.service

import android.content.Context
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class StateCheck(
    private val service: SaveDataInDBService,
    private val context: Context,
    private val dbHelper: DBHelper,
    private val countryId: Int,
    private val networkService: NetworkService
) {
    fun check() {
        if (Utils.isInternetConnectionAvail(context)) {
            // Emptiness is checked per countryId, and the same id keys both the request and the
            // save.
            if (dbHelper.getState(countryId).isEmpty()) {
                service.job = GlobalScope.launch(Dispatchers.Main) {
                    try {
                        val response = networkService.requestToGetState(countryId)
                        if (response.status) {
                            service.saveStateToDB(response.data, countryId)
                        }
                    } catch (t: Throwable) {
                        t.printStackTrace()
                    }
                }
            }
        }
    }
}
