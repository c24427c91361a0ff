/*
 * A confirmation dialog for logging out the account at a list position, shown by
 * MybookOnItemLongPressRunnable. It follows the same three-way decision as
 * MybookLogoutAllNewDialog. The difference is that it reads the account from
 * mybookActivity.myAccountDataList each time it is needed, and it calls logout rather than
 * logoutAllExit.
 */
package com.ixravex.activity

import android.app.Activity
import com.ixravex.R
import com.ixravex.customViews.CustomTextView
import com.ixravex.utils.CustomAlertDialog

class MybookOnItemLongPressDialog internal constructor(private val runnable: MybookOnItemLongPressRunnable,
                                                       activity: Activity, message:String, positiveText:String,
                                                       negativeText:String) :
    CustomAlertDialog(activity, message, positiveText,
        negativeText
    ) {
    override fun onBtnClick(id: Int) {
        if(id == findViewById<CustomTextView>(R.id.btnPos).id){
            // The entry is looked up by position at click time, so the list must still hold that
            // index. Example: with totalUser.element 2 and position 1 holding another user, the
            // second branch flags that user with true and leaves the session alone.
            if (1 == runnable.totalUser.element && runnable.mybookActivity.myAccountDataList[runnable.position].user_id == runnable.mybookActivity.sessionManager.getUserId()) {
                runnable.mybookActivity.sbookViewModel.setLogOutInDB(runnable.mybookActivity.myAccountDataList[runnable.position].user_id, false)
                runnable.mybookActivity.sbookViewModel.logout(runnable.mybookActivity.myAccountDataList[runnable.position].user_id)
            } else if (runnable.mybookActivity.myAccountDataList[runnable.position].user_id != runnable.mybookActivity.sessionManager.getUserId()) {
                runnable.mybookActivity.sbookViewModel.setLogOutInDB(runnable.mybookActivity.myAccountDataList[runnable.position].user_id, true)
            } else if (runnable.mybookActivity.myAccountDataList[runnable.position].user_id == runnable.mybookActivity.sessionManager.getUserId()) {
                // This branch is reached only when the entry is the session user and the count is
                // not 1. The position is passed as the second argument.
                runnable.mybookActivity.sbookViewModel.setLogOutInDBChangeUser(runnable.mybookActivity.myAccountDataList[runnable.position].user_id,
                    runnable.position
                )
            }
        }
    }
}
