/*
 * Confirmation dialog for logging out one stored account. On the positive button it picks one of
 * three logout paths, based on the shared account count and on whether the account is the session
 * user.
 */
package com.ixravex.activity

import android.app.Activity

import com.ixravex.R
import com.ixravex.customViews.CustomTextView
import com.ixravex.utils.CustomAlertDialog

class LogoutAllNewDialog(val runnable: LogoutAllNewRunnable, activity: Activity, msg: String, yesText: String, noText: String) : CustomAlertDialog(activity, msg, yesText, noText) {
    override fun onBtnClick(buttonId: Int) {
        if (buttonId == findViewById<CustomTextView>(R.id.btnPos).id) {
            // Last remaining account, and it is the active one (for example totalUser 1 and
            // matching ids): it is marked logged out with false, and then everything exits.
            if (1 == runnable.totalUser.element && runnable.account.user_id == runnable.homeActivity.sessionManager.userId) {
                runnable.homeActivity.homeViewModel.setLogOutInDB(runnable.account.user_id, false)
                runnable.homeActivity.homeViewModel.logoutAllExit(runnable.account.user_id)
            } else if (runnable.account.user_id != runnable.homeActivity.sessionManager.userId) {
                runnable.homeActivity.homeViewModel.setLogOutInDB(runnable.account.user_id, true)
            } else if (runnable.account.user_id == runnable.homeActivity.sessionManager.userId) {
                runnable.homeActivity.homeViewModel.setLogOutInDBChangeUser(runnable.account.user_id, runnable.index)
            }
        }
    }
}
