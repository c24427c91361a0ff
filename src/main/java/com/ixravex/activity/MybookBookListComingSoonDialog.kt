/*
 * An alert dialog built by MybookBookListComingSoonRunnable. It shows a coming-soon message with
 * an OK label, and its button handling only closes the dialog.
 */
package com.ixravex.activity

import android.app.Activity
import com.ixravex.R
import com.ixravex.customViews.CustomTextView
import com.ixravex.utils.CustomAlertDialog

class MybookBookListComingSoonDialog internal constructor(private val runnable: MybookBookListComingSoonRunnable,
                                                    activity: Activity, message:String, positiveText:String,
                                                    negativeText:String) : CustomAlertDialog(activity, message, positiveText, negativeText) {
    /**
     * The click is checked against the btnPos view's id, but both branches dismiss the dialog, so
     * either button just closes it.
     */
    override fun onBtnClick(id: Int) {
        if(id == findViewById<CustomTextView>(R.id.btnPos).id){
            dismiss()
        }else{
            dismiss()
        }
    }
}
