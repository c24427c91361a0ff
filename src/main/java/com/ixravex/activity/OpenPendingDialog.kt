/*
 * A yes/no dialog whose positive button asks the activity's view model for open need-clarity data
 * for the currently selected branch. It reads dayOpenCloseList and closeMonth from the
 * OpenPendingRunnable that created it. The view button only dismisses the dialog.
 */
package com.ixravex.activity

import android.app.Activity
import android.util.Log

import com.ixravex.R
import com.ixravex.customViews.CustomTextView
import com.ixravex.utils.CustomAlertDialog

internal class OpenPendingDialog(private val outer: OpenPendingRunnable, activity: Activity, message: String, positiveText: String, negativeText: String) : CustomAlertDialog(activity, message, positiveText, negativeText) {
    override fun onBtnClick(id: Int) {
        if (id == (findViewById(R.id.btnPos) as CustomTextView).id) {
            // These two log lines only record closedDate and the reformatted closeDate. They do
            // not change the request.
            Log.i("pending1","${outer.closedDate}")
            Log.i("pending2","${outer.activity.sdfDate.format(outer.activity.sdf.parse(outer.activity.closeDate))}")
            // The third argument maps parent_branch by its string form: "1" passes "1", "0" passes
            // "2", and any other value passes "0".
            outer.activity.dayCloseViewModel.getOpenNeedClarityData(outer.activity.selectedBranch.parent_merchant_id,
                    outer.activity.selectedBranch.id, if (outer.activity.selectedBranch.parent_branch.toString() == "1") outer.activity.selectedBranch.parent_branch.toString() else if (outer.activity.selectedBranch.parent_branch.toString() == "0") "2" else "0",
                    outer.activity.sdfDate.format(outer.activity.sdf.parse(outer.activity.closeDate)!!), outer.dayOpenCloseList
                    , outer.activity.closeDate, outer.closeMonth)
        }
        if (id == (findViewById(R.id.btnView) as CustomTextView).id) {
            dismiss()
        }
    }
}
