/*
 * Shows the under-development message with an OK button; the dialog is built when run, so use the
 * UI thread.
 */
package com.ixravex.activity

import com.ixravex.R

internal class MybookUnderDevelopmentRunnable(val mybookActivity:MybookActivity) : Runnable{

    override fun run() {
        MybookUnderDevelopmentDialog(this, mybookActivity, mybookActivity.getString(R.string.msg_under_devlopment),mybookActivity.getString(R.string.ok),""
        ).show()
    }
}
