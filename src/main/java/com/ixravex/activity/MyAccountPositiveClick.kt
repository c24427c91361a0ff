/*
 * Asks the user whether to turn on an MPIN. Yes opens MpinActivity with the user's menu and an
 * "email / phone" label. No puts the User as a parcelable under the key "user_id" and opens the
 * OTP screen with the register activity's isMpinRequired flag. The runnable builds the dialog, so
 * run it on the UI thread.
 */
package com.ixravex.activity

import android.os.Bundle
import com.ixravex.R
import com.ixravex.customViews.CustomTextView
import com.ixravex.roomDB.entity.User
import com.ixravex.utils.CustomAlertDialog
import com.ixravex.utils.Utils

class MyAccountPositiveClick(private val activity: RegisterActivity,
                                     private val user: User) : Runnable {
    override fun run() {
        user.set_mpin
        val msg = Utils.getMsg("msg_active_mpin")
        val pos = activity.getString(R.string.yes)
        val neg = activity.getString(R.string.no)

        object : CustomAlertDialog(activity, msg, pos, neg) {
            override fun onBtnClick(id: Int) {
                // The clicked id is compared with the dialog's two button views; any other id does
                // nothing.
                when (id) {
                    findViewById<CustomTextView>(R.id.btnPos).id -> MpinActivity.startActivity(activity, user.menu, "${user.email} / ${user.phone}", false, 1)
                    findViewById<CustomTextView>(R.id.btnNeg).id -> {
                        val bundle = Bundle()
                        bundle.putParcelable("user_id", user)

                        // OTP screen
                        OTPActivity.startActivity(activity, bundle, true, this@MyAccountPositiveClick.activity.isMpinRequired)
                    }
                }
            }
        }.show()
    }
}
