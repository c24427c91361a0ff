/*
 * A failure listener for a Play Services task. It logs under the MyFireBaseMessaging tag and then
 * prints the exception's stack trace.
 */
package com.ixravex.activity

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

internal object CheckFirebaseTokenFailureListener : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.d("MyFireBaseMessaging", "onFailure: ")
        e.printStackTrace()
    }
}
