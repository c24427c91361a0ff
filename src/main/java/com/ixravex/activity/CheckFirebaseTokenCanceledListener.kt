/*
 * Logs a debug message under the MyFireBaseMessaging tag when a Play Services task is canceled.
 */
package com.ixravex.activity

import android.util.Log
import com.google.android.gms.tasks.OnCanceledListener

internal object CheckFirebaseTokenCanceledListener : OnCanceledListener{
    override fun onCanceled() {
        Log.d("MyFireBaseMessaging","onCanceled: ")
    }
}
