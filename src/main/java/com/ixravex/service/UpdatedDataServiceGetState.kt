/*
 * Starts the state download when online: launches a GlobalScope coroutine on Dispatchers.Main that
 * runs UpdatedDataServiceRequestState and keeps its Job in the service's job field.
 */
package com.ixravex.service

import android.content.Context
import com.ixravex.networking.NetworkService
import com.ixravex.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class UpdatedDataServiceGetState(val outer: UpdatedDataService, val context: Context, val networkService: NetworkService) {
    fun invokeSuspend() {
        // Fetch the states on the main dispatcher only when a connection is available
        if (Utils.isInternetConnectionAvail(context)) {
            outer.job = GlobalScope.launch(Dispatchers.Main) {
                // Passing this instance gives the request networkService and, through outer, the
                // service's saveStateToDB.
                UpdatedDataServiceRequestState(this@UpdatedDataServiceGetState).invokeSuspend()
            }
        }
    }
}
