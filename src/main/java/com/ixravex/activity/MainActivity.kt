package com.ixravex.activity

import android.app.Activity

/**
 * Start of the app after a direct logout: the session is already cleared, so the login screen
 * opens as the only screen of the task. skip shows it with the visitor's "skip" option.
 */
class MainActivity {
    companion object {
        fun startActivity(activity: Activity, skip: Boolean, fromLogin: Boolean, fromWhere: Int) {
            LoginActivity.startActivity(activity, skip)
        }
    }
}
