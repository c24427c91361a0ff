package com.ixravex.activity

import com.ixravex.R

/**
 * Shows msg with an OK button; run it on the UI thread.
 */
internal class HomeActivityShowAlertRunnable(private val homeActivity: HomeActivity, private val msg: String) : Runnable {
    override fun run() {
        HomeActivityShowAlertDialog(this, homeActivity, msg, homeActivity.getString(R.string.ok), "").show()
    }
}
