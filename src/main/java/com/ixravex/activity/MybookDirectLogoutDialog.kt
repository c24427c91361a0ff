/*
 * A yes/no confirmation dialog shown by MybookDirectLogoutRunnable. Confirming asks the activity's
 * view model to log out the user that sessionManager currently reports.
 */
package com.ixravex.activity

import android.app.Activity
import com.ixravex.R
import com.ixravex.customViews.CustomTextView
import com.ixravex.utils.CustomAlertDialog

class MybookDirectLogoutDialog internal constructor(private val runnable: MybookDirectLogoutRunnable,
                                                    activity: Activity, message:String, positiveText:String,
                                                    negativeText:String) :
    CustomAlertDialog(activity, message, positiveText,
        negativeText
    ) {
    /**
     * Only the positive button triggers logout, and the user id is read from sessionManager at
     * click time. Any other id causes no action in this method.
     */
    override fun onBtnClick(id: Int) {
        if(id == findViewById<CustomTextView>(R.id.btnPos).id){
            runnable.mybookActivity.sbookViewModel.logout(runnable.mybookActivity.sessionManager.getUserId())
        }
    }
}
