/*
 * Confirmation dialog whose positive button asks the home view model to log out all users.
 */
package com.ixravex.activity

import android.app.Activity

import com.ixravex.R
import com.ixravex.customViews.CustomTextView
import com.ixravex.utils.CustomAlertDialog

class LogoutAllUserDialog(val runnable: LogoutAllUserRunnable,  activity: Activity, msg: String, yesText: String, noText: String) : CustomAlertDialog(activity, msg, yesText, noText) {
    override fun onBtnClick(buttonId: Int) {
        // The clicked id is compared with btnPos, so other buttons never start the logout.
        if (buttonId == findViewById<CustomTextView>(R.id.btnPos).id) {
            runnable.homeActivity.homeViewModel.logoutAllUser()
        }
    }
}
