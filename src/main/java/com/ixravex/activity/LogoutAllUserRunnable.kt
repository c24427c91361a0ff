/*
 * Runnable that, each time it runs, builds and shows the log-out-all-users confirmation dialog
 * with the message from Utils.getMsg and localized yes/no labels.
 */
package com.ixravex.activity

import com.ixravex.R
import com.ixravex.utils.Utils

class LogoutAllUserRunnable(val homeActivity: HomeActivity) : Runnable {
    override fun run() {
        LogoutAllUserDialog(this, homeActivity, Utils.getMsg("msg_logout"), homeActivity.getString(R.string.yes), homeActivity.getString(R.string.no)).show()

    }
}
