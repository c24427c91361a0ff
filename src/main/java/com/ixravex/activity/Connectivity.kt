package com.ixravex.activity

import android.content.Context
import android.net.ConnectivityManager

/**
 * Connection check for callers that hold only a context.
 */
object Connectivity {
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }
}
