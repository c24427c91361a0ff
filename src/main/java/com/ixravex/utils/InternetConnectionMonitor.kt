package com.ixravex.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

/**
 * From API 24 on, keeps the session's internet flag in step with the default network, as
 * ConnectivityReceiver does for the connectivity broadcast on older levels.
 */
class InternetConnectionMonitor(context: Context) : ConnectivityManager.NetworkCallback() {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // Same preferences as the app's SessionManager
    private val sessionManager = SessionManager(context)

    fun enable() {
        connectivityManager.registerDefaultNetworkCallback(this)
    }

    override fun onAvailable(network: Network) {
        onChanged(true)
    }

    override fun onLost(network: Network) {
        onChanged(false)
    }

    private fun onChanged(isConnected: Boolean) {
        sessionManager.setInternetAvailable(isConnected)
        ConnectivityReceiver.connectivityReceiverListener?.onNetworkConnectionChanged(isConnected)
    }
}
