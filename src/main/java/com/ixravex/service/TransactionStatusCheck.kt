/*
 * Fills the local transaction-status table from the network when a connection is available and the
 * table is empty. The fetch runs in a main-dispatcher coroutine whose job replaces whatever
 * service.job held.
 */
package com.ixravex.service

import android.content.Context
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class TransactionStatusCheck(
    private val service: SaveDataInDBService,
    private val context: Context,
    private val dbHelper: DBHelper,
    private val networkService: NetworkService
) {
    fun check() {
        if (Utils.isInternetConnectionAvail(context)) {
            if (dbHelper.transactionStatus.isEmpty()) {
                service.job = GlobalScope.launch(Dispatchers.Main) {
                    try {
                        val response = networkService.requestToGetTransactionStatus()
                        if (response.status) {
                            service.saveTransactionStatusInDB(response.data)
                        }
                    } catch (t: Throwable) {
                        // Any throwable from the request or the save is printed and swallowed; the
                        // caller of check() is not told.
                        t.printStackTrace()
                    }
                }
            }
        }
    }
}
