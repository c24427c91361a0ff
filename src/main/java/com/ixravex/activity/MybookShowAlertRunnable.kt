package com.ixravex.activity

import com.ixravex.R

/**
 * Shows msg with an OK button; run it on the UI thread.
 */
internal class MybookShowAlertRunnable(private val mybookActivity: MybookActivity, private val msg: String) : Runnable {
    override fun run() {
        MybookShowAlertDialog(this, mybookActivity, msg, mybookActivity.getString(R.string.ok), "").show()
    }
}
