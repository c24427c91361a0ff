/*
 * Runs inside the coroutine launched by UpdatedDataServiceGetState, requesting states and handing
 * the data to the service's saveStateToDB.
 */
package com.ixravex.service

import kotlin.Unit

internal class UpdatedDataServiceRequestState(private val outer: UpdatedDataServiceGetState) {
    suspend fun invokeSuspend(): Unit {
        try {
            val responseStateLists = outer.networkService.requestToGetState(0)
            // A false status or any thrown error leaves stored states untouched.
            if (responseStateLists.status) {
                outer.outer.saveStateToDB(responseStateLists.data)
            }
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }
}
