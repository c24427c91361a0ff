/*
 * Downloads suppliers into the local database when a connection is available and none are stored
 * yet, launching the request in a main-dispatcher coroutine held in service.job.
 */
package com.ixravex.service

import android.content.Context
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class SupplierCheck(
    private val service: SaveDataInDBService,
    private val context: Context,
    private val dbHelper: DBHelper,
    private val networkService: NetworkService
) {
    fun check() {
        if (Utils.isInternetConnectionAvail(context)) {
            if (dbHelper.supplier.isEmpty()) {
                service.job = GlobalScope.launch(Dispatchers.Main) {
                    try {
                        val response = networkService.requestGetSupplier()
                        if (response.status) {
                            service.saveSupplierToDB(response.data)
                        } else {
                            service.getAccountHead()
                        }
                    } catch (t: Throwable) {
                        // Exceptions from the request or the save are only printed.
                        t.printStackTrace()
                    }
                }
            }
        }
    }
}
