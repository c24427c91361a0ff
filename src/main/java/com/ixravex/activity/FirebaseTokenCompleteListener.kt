/*
 * Singleton completion listener for an instance-ID task: it writes one debug log line, and it
 * neither checks whether the task succeeded nor reads its result.
 */
package com.ixravex.activity

import android.util.Log

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.InstanceIdResult

object FirebaseTokenCompleteListener: OnCompleteListener<InstanceIdResult> {
    override fun onComplete(it: Task<InstanceIdResult>) {
        Log.d("MyFireBaseMessaging", "onComplete: ")
    }
}
