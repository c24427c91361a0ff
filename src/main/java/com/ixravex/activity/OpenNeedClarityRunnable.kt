/*
 * Starts loading open-date draft data through the activity's
 * dayCloseViewModel.getOpenDateDraftData. When gullakList has entries, the user must first confirm
 * in a yes/no dialog. When the list is empty, the load starts at once. Every other argument comes
 * unchanged from the constructor.
 */
package com.ixravex.activity

import com.ixravex.R
import com.ixravex.customViews.CustomTextView
import com.ixravex.model.DayOfMonth
import com.ixravex.utils.CustomAlertDialog

internal class OpenNeedClarityRunnable(
        private val activity: DayCloseActivity,
        private val gullakList: List<*>,
        private val parentMerchantId: Int,
        private val merchantId: Int,
        private val isParentSub: String,
        private val date: String,
        private val dayOpenCloseList: ArrayList<DayOfMonth>,
        private val closedDate: String,
        private val closeMonth: Int
) : Runnable {

    override fun run() {
        // Only whether the list has any entries matters here. Its element type is never inspected.
        if (!gullakList.isEmpty()) {
            val message = activity.getString(R.string.msg_need_clarity_entry)
            val btnYes = activity.getString(R.string.yes)
            val btnNo = activity.getString(R.string.no)
            object : CustomAlertDialog(activity, message, btnYes, btnNo) {
                override fun onBtnClick(id: Int) {
                    // Only the positive button starts the load, using the constructor's date. This
                    // branch does not call dismiss() itself.
                    if (id == (findViewById(R.id.btnPos) as CustomTextView).id) {
                        this@OpenNeedClarityRunnable.activity.dayCloseViewModel.getOpenDateDraftData(parentMerchantId, merchantId,
                                isParentSub, date, dayOpenCloseList, closedDate, closeMonth)
                    }
                    if (id == (findViewById(R.id.btnView) as CustomTextView).id) {
                        dismiss()
                    }
                }
            }.show()
        } else {
            // Unlike the dialog path, this path does not pass the constructor's date. It passes
            // activity.closeDate, parsed with activity.sdf and reformatted with activity.sdfDate.
            activity.dayCloseViewModel.getOpenDateDraftData(parentMerchantId, merchantId,
                    isParentSub, activity.sdfDate.format(activity.sdf.parse(activity.closeDate)),
                    dayOpenCloseList, closedDate, closeMonth)
        }
    }
}
