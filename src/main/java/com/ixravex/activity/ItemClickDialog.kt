/*
 * Alert dialog built with an OnItemClickTask whose button handler closes the dialog and takes no
 * other action.
 */
package com.ixravex.activity

import android.app.Activity

import com.ixravex.R
import com.ixravex.customViews.CustomTextView
import com.ixravex.utils.CustomAlertDialog

class ItemClickDialog(val runnable: OnItemClickTask, activity: Activity, msg: String, positiveText: String, negativeText: String) : CustomAlertDialog(activity, msg, positiveText, negativeText) {

    /**
     * Both branches only call dismiss, so the positive and negative buttons behave the same.
     */
    override fun onBtnClick(buttonId: Int) {
        if (buttonId == findViewById<CustomTextView>(R.id.btnPos).id) {
            dismiss()
        } else {
            dismiss()
        }
    }

}
