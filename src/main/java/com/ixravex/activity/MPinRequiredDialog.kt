/*
 * Asks the user whether to turn on an MPIN. Yes opens MpinActivity, and No goes straight to Home;
 * both pass the user's menu and an "email / phone" label. The dialog is built when the runnable
 * runs, so post it to the UI thread.
 */
package com.ixravex.activity

import com.ixravex.R
import com.ixravex.customViews.CustomTextView
import com.ixravex.roomDB.entity.User
import com.ixravex.utils.CustomAlertDialog
import com.ixravex.utils.Utils

class MPinRequiredDialog(private val activity: RegisterActivity,
                                 private val user: User) : Runnable {
    override fun run() {
        user.set_mpin
        val msg = Utils.getMsg("msg_active_mpin")
        val pos = activity.getString(R.string.yes)
        val neg = activity.getString(R.string.no)

        object : CustomAlertDialog(activity, msg, pos, neg) {
            override fun onBtnClick(id: Int) {
                // The clicked id is matched against the dialog's own two buttons, so any other id
                // does nothing.
                when (id) {
                    findViewById<CustomTextView>(R.id.btnPos).id -> MpinActivity.startActivity(activity, user.menu, "${user.email} / ${user.phone}", false, 1)
                    findViewById<CustomTextView>(R.id.btnNeg).id -> HomeActivity.startActivity(activity, user.menu, "${user.email} / ${user.phone}", true, 1, true)
                }
            }
        }.show()
    }

}
