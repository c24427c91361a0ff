package com.ixravex.activity

import android.app.Activity

import com.ixravex.R
import com.ixravex.customViews.CustomTextView
import com.ixravex.utils.CustomAlertDialog

/**
 * Asks whether to go on closing the day although entries are pending. Yes goes on to the
 * need-clarity check of the branch for the close date; the other buttons only close the dialog.
 */
internal class PendingEntryDialog(private val outer: PendingDataRunnable, activity: Activity, message: String, positiveText: String, negativeText: String) : CustomAlertDialog(activity, message, positiveText, negativeText) {
    override fun onBtnClick(id: Int) {
        if (id == findViewById<CustomTextView>(R.id.btnPos).id) {
            val activity = outer.activity
            val branch = activity.selectedBranch
            // Same mapping as the runnable: parent_branch 1 is sent as "1", 0 as "2", else "0".
            activity.dayCloseViewModel.getOpenNeedClarityData(branch.parent_merchant_id, branch.id,
                    if (branch.parent_branch.toString() == "1") "1" else if (branch.parent_branch.toString() == "0") "2" else "0",
                    activity.sdfDate.format(activity.sdf.parse(activity.closeDate)!!), outer.dayOpenCloseList,
                    activity.closeDate, outer.closeMonth)
        }
    }
}
