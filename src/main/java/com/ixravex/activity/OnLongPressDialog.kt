package com.ixravex.activity

import android.app.Activity
import kotlin.jvm.internal.Ref

/**
 * Logout confirmation for the long-pressed account at position; loginCount is the number of
 * accounts still logged in. show() builds and shows LongPressDialog, so call it on the UI thread.
 */
class OnLongPressDialog(private val activity: Activity, private val homeActivity: HomeActivity, private val position: Int,
                        private val accountCount: Int, private val loginCount: Int) {
    fun show() {
        val totalUser = Ref.IntRef()
        totalUser.element = loginCount
        LongPressRunnable(homeActivity, totalUser, position).run()
    }
}
