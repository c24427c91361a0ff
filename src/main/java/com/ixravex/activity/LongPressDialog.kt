/*
 * Long-press logout confirmation that looks up the account in the activity's myAccountDataList by
 * the runnable's position at click time, then takes one of three logout paths.
 */
package com.ixravex.activity

import android.app.Activity

import com.ixravex.R
import com.ixravex.customViews.CustomTextView
import com.ixravex.utils.CustomAlertDialog

class LongPressDialog(val runnable: LongPressRunnable, activity: Activity, msg: String, yesText: String, noText: String) : CustomAlertDialog(activity, msg, yesText, noText) {
    override fun onBtnClick(buttonId: Int) {

        // The position must still be a valid index into myAccountDataList when the button is
        // pressed, because each branch indexes the list again.
        if (buttonId == findViewById<CustomTextView>(R.id.btnPos).id) {
            // Only account left and it is the session user (for example totalUser 1 and matching
            // ids): it is marked logged out with false, then that user is logged out.
            if (1 == runnable.totalUser.element && runnable.homeActivity.myAccountDataList[runnable.position].user_id == runnable.homeActivity.sessionManager.userId) {
                runnable.homeActivity.homeViewModel.setLogOutInDB(runnable.homeActivity.myAccountDataList[runnable.position].user_id, false)
                runnable.homeActivity.homeViewModel.logout(runnable.homeActivity.myAccountDataList[runnable.position].user_id)
            } else if (runnable.homeActivity.myAccountDataList[runnable.position].user_id != runnable.homeActivity.sessionManager.userId) {
                runnable.homeActivity.homeViewModel.setLogOutInDB(runnable.homeActivity.myAccountDataList[runnable.position].user_id, true)
            } else if (runnable.homeActivity.myAccountDataList[runnable.position].user_id == runnable.homeActivity.sessionManager.userId) {
                runnable.homeActivity.homeViewModel.setLogOutInDBChangeUser(runnable.homeActivity.myAccountDataList[runnable.position].user_id, runnable.position)
            }
        }

    }
}
