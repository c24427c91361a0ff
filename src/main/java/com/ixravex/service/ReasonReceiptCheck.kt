/*
 * Fetches reason receipts from the network and saves them through the service, but only when a
 * connection is available and the local table is empty. The request runs in a main-dispatcher
 * coroutine whose job is assigned to service.job.
 */
package com.ixravex.service

import android.content.Context
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class ReasonReceiptCheck(
    private val service: SaveDataInDBService,
    private val context: Context,
    private val dbHelper: DBHelper,
    private val networkService: NetworkService
) {
    fun check() {
        if (Utils.isInternetConnectionAvail(context)) {
            if (dbHelper.reasonReceipt.isEmpty()) {
                service.job = GlobalScope.launch(Dispatchers.Main) {
                    try {
                        val response = networkService.requestToGetReasons()
                        // A false status saves nothing; the table stays empty, so the next check()
                        // requests again.
                        if (response.status) {
                            service.saveReasonReceiptInDB(response.data)
                        }
                    } catch (t: Throwable) {
                        t.printStackTrace()
                    }
                }
            }
        }
    }
}
