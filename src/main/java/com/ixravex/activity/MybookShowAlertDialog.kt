/*
 * An alert dialog whose onBtnClick is empty. This class adds no behaviour to button clicks beyond
 * what CustomAlertDialog does.
 */
package com.ixravex.activity

import android.app.Activity
import com.ixravex.utils.CustomAlertDialog

class MybookShowAlertDialog internal constructor(private val runnable: MybookShowAlertRunnable,
                                                 activity: Activity, message:String, positiveText:String,
                                                 negativeText:String) :
    CustomAlertDialog(activity, message, positiveText,
        negativeText
    ) {
    override fun onBtnClick(id: Int) {
    }
}
