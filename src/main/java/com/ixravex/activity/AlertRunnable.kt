package com.ixravex.activity

import android.app.Activity
import com.ixravex.R
import com.ixravex.utils.CustomAlertDialog

/**
 * Shows msg with a single OK button. Post it to the UI thread, because the dialog is built when it
 * runs.
 */
internal class AlertRunnable(private val activity: Activity, private val msg: String) : Runnable {
    override fun run() {
        object : CustomAlertDialog(activity, msg, activity.getString(R.string.ok), "") {
            override fun onBtnClick(id: Int) {}
        }.show()
    }
}
