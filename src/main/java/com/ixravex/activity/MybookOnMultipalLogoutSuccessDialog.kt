/*
 * An alert dialog shown after several accounts are logged out, with an OK label. The positive
 * button closes it.
 */
package com.ixravex.activity

import android.app.Activity
import com.ixravex.R
import com.ixravex.customViews.CustomTextView
import com.ixravex.utils.CustomAlertDialog

class MybookOnMultipalLogoutSuccessDialog internal constructor(private val runnable: MybookOnMultipalLogoutSuccessRunnable,
                                                               activity: Activity, message:String, positiveText:String,
                                                               negativeText:String) :
    CustomAlertDialog(activity, message, positiveText,
        negativeText
    ) {
    /**
     * Only btnPos dismisses the dialog in this method. Any other id is ignored here.
     */
    override fun onBtnClick(id: Int) {
        if(id == findViewById<CustomTextView>(R.id.btnPos).id){
            dismiss()
        }
    }
}
