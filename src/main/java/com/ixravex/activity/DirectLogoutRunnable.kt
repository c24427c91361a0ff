/*
 * Runnable that, each time it runs, builds and shows the logout confirmation dialog for its home
 * activity, with the message from Utils.getMsg and yes/no labels from string resources.
 */
package com.ixravex.activity

import com.ixravex.R
import com.ixravex.utils.Utils

class DirectLogoutRunnable(val homeActivity: HomeActivity) : Runnable {
    override fun run() {
        DirectLogoutDialog(this, homeActivity, Utils.getMsg("msg_logout"), homeActivity.getString(R.string.yes), homeActivity.getString(R.string.no)).show()

    }
}
