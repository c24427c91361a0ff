/*
 * Singleton listener for a canceled Firebase task: it writes one debug log line and does nothing
 * else.
 */
package com.ixravex.activity

import android.util.Log

import com.google.android.gms.tasks.OnCanceledListener

object FirebaseTokenCanceledListener: OnCanceledListener {
    override fun onCanceled() {
        Log.d("MyFireBaseMessaging", "onCanceled: ")
    }
}
