/*
 * A confirmation dialog for logging out one chosen account. MybookLogoutAllNewRunnable supplies
 * the account, a shared user count and an index j. On confirmation, the dialog compares the
 * account with the session user to choose which view-model calls to make.
 */
package com.ixravex.activity

import android.app.Activity
import com.ixravex.R
import com.ixravex.customViews.CustomTextView
import com.ixravex.utils.CustomAlertDialog

class MybookLogoutAllNewDialog internal constructor(private val runnable: MybookLogoutAllNewRunnable,
                                                    activity:Activity, message:String, positiveText:String,
                                                    negativeText:String) :
    CustomAlertDialog(activity, message, positiveText,
        negativeText
    ) {
    override fun onBtnClick(id: Int) {
        if(id == findViewById<CustomTextView>(R.id.btnPos).id){
            // The first case is when this is the only account and it is the session user: it is
            // flagged with false and logoutAllExit runs. Example: with totalUser.element 1 and
            // matching ids, this branch runs. With totalUser.element 3 and matching ids, the third
            // branch runs instead.
            if (1 == runnable.totalUser.element && runnable.account.user_id == runnable.mybookActivity.sessionManager.getUserId()) {
                runnable.mybookActivity.sbookViewModel.setLogOutInDB(runnable.account.user_id, false)
                runnable.mybookActivity.sbookViewModel.logoutAllExit(runnable.account.user_id)
            } else if (runnable.account.user_id != runnable.mybookActivity.sessionManager.getUserId()) {
                runnable.mybookActivity.sbookViewModel.setLogOutInDB(runnable.account.user_id, true)
            } else if (runnable.account.user_id == runnable.mybookActivity.sessionManager.getUserId()) {
                runnable.mybookActivity.sbookViewModel.setLogOutInDBChangeUser(runnable.account.user_id,runnable.j)
            }
        }
    }
}
