package com.ixravex.activity

import com.ixravex.R
import com.ixravex.model.DayOfMonth

/**
 * Shows the pending-entries question for closing the day on closedDate; OpenPendingDialog reads the
 * values back from here when a button is pressed.
 */
internal class OpenPendingRunnable(
    val activity: DayCloseActivity,
    val closedDate: String,
    val dayOpenCloseList: ArrayList<DayOfMonth>,
    val closeMonth: Int
) : Runnable {
    override fun run() {
        if (!activity.isFinishing)
            OpenPendingDialog(this, activity, activity.getString(R.string.msg_pending_entry),
                activity.getString(R.string.yes), activity.getString(R.string.no)).show()
    }
}
