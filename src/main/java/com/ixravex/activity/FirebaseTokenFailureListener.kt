/*
 * Singleton failure listener for a Firebase task that writes a debug log line and then prints the
 * exception's stack trace.
 */
package com.ixravex.activity

import android.util.Log

import com.google.android.gms.tasks.OnFailureListener

object FirebaseTokenFailureListener: OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.d("MyFireBaseMessaging", "onFailure: ")
        e.printStackTrace()
    }

}
