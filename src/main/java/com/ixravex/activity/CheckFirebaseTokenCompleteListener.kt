/*
 * A completion listener for a Task that yields an InstanceIdResult. It only logs that the task
 * finished. It does not read the task's result, and it does not check whether the task succeeded.
 */
package com.ixravex.activity

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.InstanceIdResult

internal object CheckFirebaseTokenCompleteListener : OnCompleteListener<InstanceIdResult>{
    override fun onComplete(it: Task<InstanceIdResult>) {
        Log.d("MyFireBaseMessaging","onComplete: ")
    }
}
