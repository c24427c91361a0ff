/*
 * An alert dialog tied to MybookUnderDevelopmentRunnable that displays an under-development
 * message. Its button handling only closes it.
 */
package com.ixravex.activity

import android.app.Activity
import com.ixravex.R
import com.ixravex.customViews.CustomTextView
import com.ixravex.utils.CustomAlertDialog

class MybookUnderDevelopmentDialog internal constructor(private val runnable: MybookUnderDevelopmentRunnable,
                                                    activity: Activity, message:String, positiveText:String,
                                                    negativeText:String) :
    CustomAlertDialog(activity, message, positiveText,
        negativeText
    ) {
    /**
     * The btnPos comparison makes no difference, because both branches dismiss the dialog.
     */
    override fun onBtnClick(id: Int) {
        if(id == findViewById<CustomTextView>(R.id.btnPos).id){
            dismiss()
        }else{
            dismiss()
        }
    }
}
