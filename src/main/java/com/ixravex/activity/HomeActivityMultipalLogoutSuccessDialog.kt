/*
 * Confirmation dialog for the logout-success message, built on CustomAlertDialog. It acts only on
 * a press of its positive button.
 */
package com.ixravex.activity

import android.app.Activity
import com.ixravex.R
import com.ixravex.customViews.CustomTextView
import com.ixravex.utils.CustomAlertDialog

class HomeActivityMultipalLogoutSuccessDialog internal constructor(private val outer: HomeActivityMultipalLogoutSuccessRunnable, activity: Activity, msg: String, btnPos: String, btnNeg: String) : CustomAlertDialog(activity, msg, btnPos, btnNeg) {

    override fun onBtnClick(viewId: Int) {
        // The id comes from the inflated btnPos view, so a press on any other button leaves the
        // dialog open.
        if (viewId == findViewById<CustomTextView>(R.id.btnPos).getId()) {
            dismiss()
        }
    }
}
