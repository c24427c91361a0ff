package com.ixravex.activity

import android.app.Activity
import com.ixravex.utils.CustomAlertDialog

/**
 * Message-only alert. The buttons just close it, which CustomAlertDialog does before onBtnClick.
 */
class AlertMessageDialog(activity: Activity, msg: String, positiveText: String, negativeText: String) :
    CustomAlertDialog(activity, msg, positiveText, negativeText) {
    override fun onBtnClick(id: Int) {}
}
