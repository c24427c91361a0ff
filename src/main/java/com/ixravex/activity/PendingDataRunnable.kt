/*
 * Decides the next step of a day close. When pending gullak entries exist, it shows a yes/no
 * PendingEntryDialog and hands this runnable to it. Otherwise it reformats the activity's close
 * date and asks the day-close view model for the open and need-clarity data of the selected
 * branch. The date and branch come from the activity, not from the constructor arguments.
 */
package com.ixravex.activity

import android.app.Activity
import com.ixravex.R

class PendingDataRunnable(
    val activity: DayCloseActivity, private val gullakList: List<GullakListResult>,
    private val closedDate: String,
    val dayOpenCloseList: ArrayList<DayOpenCloseResult>, val closeMonth: Int
) :
    Runnable {
    override fun run() {
        // Ask about pending gullak entries first
        if (gullakList.isNotEmpty()) {
            PendingEntryDialog(
                this,
                activity as Activity,
                activity.getString(R.string.msg_pending_entry),
                activity.getString(R.string.yes), activity.getString(R.string.no)
            ).show()
        } else {
            // Otherwise load the open and need-clarity data of the branch for the close date
            val formattedClosedDate = activity.sdfDate.format(activity.sdf.parse(activity.closeDate)!!)

            // The branch type sent is mapped from parent_branch: "1" stays "1", "0" becomes "2",
            // and anything else, including a null that prints as "null", becomes "0".
            activity.dayCloseViewModel.getOpenNeedClarityData(
                activity.selectedBranch.parent_merchant_id, activity.selectedBranch.id,
                if (activity.selectedBranch.parent_branch.toString() == "1")
                    activity.selectedBranch.parent_branch.toString()
                else if (activity.selectedBranch.parent_branch.toString() == "0") "2" else "0", formattedClosedDate,
                dayOpenCloseList, activity.closeDate, closeMonth
            )
        }
    }
}
