/*
 * A confirmation dialog shown by MybookLogoutAllUserRunnable. A positive click calls logoutAllUser
 * on the activity's view model.
 */
package com.ixravex.activity

import android.app.Activity
import com.ixravex.R
import com.ixravex.customViews.CustomTextView
import com.ixravex.utils.CustomAlertDialog

class MybookLogoutAllUserDialog internal constructor(private val runnable: MybookLogoutAllUserRunnable,
                                                     activity:Activity, message:String, positiveText:String,
                                                     negativeText:String) :
    CustomAlertDialog(activity, message, positiveText,
        negativeText
    ) {
    /**
     * Clicks whose id is not btnPos cause no action in this method.
     */
    override fun onBtnClick(id: Int) {
        if(id == findViewById<CustomTextView>(R.id.btnPos).id){
            runnable.mybookActivity.sbookViewModel.logoutAllUser()
        }
    }
}
