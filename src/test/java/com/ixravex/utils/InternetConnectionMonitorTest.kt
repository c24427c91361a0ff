/*
 * The test checks that enabling an InternetConnectionMonitor puts network callbacks on the
 * ConnectivityManager, and that each callback updates both the session's internet flag and the
 * ConnectivityReceiver listener. Robolectric's shadow exposes those callbacks, so the test fires
 * onLost and then onAvailable on the active network, checking the state after each.
 */
package com.ixravex.utils

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app's online/offline mode follows the default network: the session flag and the screen's listener. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InternetConnectionMonitorTest {
    @Test
    fun sessionAndListenerFollowTheNetwork() {
        val context: Context = RuntimeEnvironment.getApplication()
        val heard = ArrayList<Boolean>()
        // The listener is a static field, so it is set before enable() for the later callbacks to
        // reach it.
        ConnectivityReceiver.connectivityReceiverListener = object : ConnectivityReceiver.ConnectivityReceiverListener {
            override fun onNetworkConnectionChanged(isConnected: Boolean) { heard.add(isConnected) }
        }
        InternetConnectionMonitor(context).enable()
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = manager.activeNetwork!!
        // The callbacks in this list were registered by enable(). If the list is empty, forEach
        // does nothing and the session checks below fail.
        val callbacks = shadowOf(manager).networkCallbacks

        callbacks.forEach { it.onLost(network) }
        assertFalse(SessionManager(context).isInternetAvailable())
        callbacks.forEach { it.onAvailable(network) }
        assertTrue(SessionManager(context).isInternetAvailable())
        // Exactly one report per callback is expected, in order: false from onLost, then true from
        // onAvailable.
        assertEquals(listOf(false, true), heard)
    }
}
