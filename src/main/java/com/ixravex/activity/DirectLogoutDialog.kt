/*
 * Confirmation dialog that logs out the session user when its positive button is pressed.
 */
package com.ixravex.activity

import android.app.Activity

import com.ixravex.R
import com.ixravex.customViews.CustomTextView
import com.ixravex.utils.CustomAlertDialog

class DirectLogoutDialog(val runnable: DirectLogoutRunnable, activity: Activity, msg: String, yesText: String, noText: String) : CustomAlertDialog(activity, msg, yesText, noText) {
    override fun onBtnClick(buttonId: Int) {
        // Only a click whose id matches the btnPos view reaches logout, and the user id is read
        // from the session manager at click time, not when the dialog is built.
        if (buttonId == findViewById<CustomTextView>(R.id.btnPos).id) {
            runnable.homeActivity.homeViewModel.logout(runnable.homeActivity.sessionManager.userId)
        }
    }
}
