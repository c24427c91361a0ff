package com.ixravex.activity

import android.app.Activity
import android.content.Context
import com.ixravex.R
import com.ixravex.utils.CustomAlertDialog

/**
 * Tells the user that the request needs a network connection. OK only closes it.
 */
class NoConnectionDialog(activity: Activity, context: Context) :
    CustomAlertDialog(activity, context.getString(R.string.no_internet_msg), context.getString(R.string.ok), "") {
    override fun onBtnClick(id: Int) {}
}
