/*
 * When run, builds and shows an alert dialog for the activity with the given message and the
 * activity's ok string.
 */
package com.ixravex.activity

import com.ixravex.R

internal class ShowAlertRunnable(
    private val activity: MybookActivity,
    private val msg: String
) : Runnable {

    override fun run() {
        AlertMessageDialog(activity, msg, activity.getString(R.string.ok), "").show()
    }
}
