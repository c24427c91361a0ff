/*
 * CustomAlertDialog subclass tied to a HomeActivityShowAlertRunnable. Its onBtnClick override has
 * an empty body.
 */
package com.ixravex.activity

import android.app.Activity
import com.ixravex.utils.CustomAlertDialog

class HomeActivityShowAlertDialog internal constructor(private val outer: HomeActivityShowAlertRunnable, activity: Activity, msg: String, btnPos: String, btnNeg: String) : CustomAlertDialog(activity, msg, btnPos, btnNeg) {

    override fun onBtnClick(viewId: Int) {

    }
}
