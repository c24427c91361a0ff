/*
 * Passes connectivity changes to one listener held in the companion object. onReceive runs on each
 * broadcast, works out connectivity through isConnectedOrConnecting and passes the Boolean to that
 * listener; it does nothing when no listener is set. isConnectedOrConnecting also writes its
 * result into the session manager's internet-available flag on every path, so that flag is only
 * refreshed while a listener is set. The check depends on the API level: the NetworkInfo type
 * below 23, NetworkInfo.isConnected on 28, and transport capabilities otherwise.
 */
package com.ixravex.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build

import com.ixravex.application.PiggycoinApplication

class ConnectivityReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (connectivityReceiverListener != null) {
            connectivityReceiverListener!!
                .onNetworkConnectionChanged(isConnectedOrConnecting(context))
        }
    }

    private fun isConnectedOrConnecting(context: Context): Boolean {
        var isConnected: Boolean
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) { //for 22 and less level
            val activeNetwork = cm.activeNetworkInfo
            if (activeNetwork != null) { // a network is active
                // Below API 23, only a connected network of WiFi or mobile type counts; for
                // example, a connected Ethernet network returns false.
                isConnected = if (activeNetwork.isConnected && (activeNetwork.type == ConnectivityManager.TYPE_WIFI || activeNetwork.type == ConnectivityManager.TYPE_MOBILE)) { // connected over wifi or mobile data
                    true
                } else { // not connected to the internet
                    false
                }
                PiggycoinApplication.appComponent().sessionManager().setInternetAvailable(isConnected)
                return isConnected
            }
        } else { //for 23 level and above

            val activeNet: Network?
            activeNet = cm.activeNetwork
            if (activeNet != null) {
                // On API 28 only, the result comes from NetworkInfo.isConnected instead of
                // transport capabilities. The session flag is written with that result.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                    // isNetworkConnected queries ConnectivityManager again on each call here, so
                    // the stored flag and the returned value come from separate reads.
                    if (isNetworkConnected(context)) {
                        PiggycoinApplication.appComponent().sessionManager().setInternetAvailable(isNetworkConnected(context))
                        return isNetworkConnected(context)
                    }
                    PiggycoinApplication.appComponent().sessionManager().setInternetAvailable(false)
                    return isNetworkConnected(context)
                }
                val nc = cm.getNetworkCapabilities(activeNet)
                // Only the transport type is tested, not whether the network has internet
                // capability. An active network with neither WiFi nor cellular transport gives
                // false.
                isConnected = (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                PiggycoinApplication.appComponent().sessionManager().setInternetAvailable(isConnected)
                return isConnected
            }
        }
        // With no active network, false is returned and the session flag is set to false.
        PiggycoinApplication.appComponent().sessionManager().setInternetAvailable(false)
        return false
    }

    /**
     * True only when an active NetworkInfo exists and reports isConnected; with no active network
     * the result is false.
     */
    private fun isNetworkConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnected
    }

    interface ConnectivityReceiverListener {
        fun onNetworkConnectionChanged(isConnected: Boolean)
    }

    companion object {
        /**
         * A single shared slot: whichever listener was assigned last receives the callbacks, and
         * setting it to null stops delivery.
         */
        var connectivityReceiverListener: ConnectivityReceiverListener? = null
    }
}
