/*
 * Fetches the head-office account heads from the network and stores them in the local database,
 * but only when a connection exists and no account head is stored yet. The request runs in a
 * coroutine started on the main dispatcher.
 */
package com.ixravex.service

import android.content.Context
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal fun SaveDataInDBService.getAccountHead(
    context: Context,
    dbHelper: DBHelper,
    networkService: NetworkService,
    sessionManager: SessionManager
) {
    if (Utils.isInternetConnectionAvail(context)) {
        // This emptiness check makes the download effectively one-time: once rows are saved, later
        // calls skip the request, while a failed attempt leaves the table empty so the next call
        // tries again.
        if (dbHelper.getAccountHead().isEmpty()) {
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response =
                        networkService.requestGetAccountHead(
                            sessionManager.getHOId(),
                            sessionManager.getHOId()
                        )
                    // A successful status with null data saves nothing and does not fall through
                    // to getRahebar.
                    if (response.status) {
                        if (response.data != null)
                            saveAccountHeadInDB(response.data)
                    } else {
                        // On an unsuccessful response, continue with the rahebar list
                        getRahebar()
                    }
                } catch (e: Throwable) {
                    // Any error from the request or the save is only printed, so getRahebar is not
                    // reached after an exception.
                    e.printStackTrace()
                }
            }
        }
    }
}
