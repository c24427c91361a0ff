/*
 * A Runnable that shows the logout confirmation dialog, using the msg_logout text from
 * Utils.getMsg and yes/no labels.
 */
package com.ixravex.activity

import com.ixravex.R
import com.ixravex.utils.Utils

internal class MybookDirectLogoutRunnable(val mybookActivity:MybookActivity) : Runnable{

    override fun run() {
        MybookDirectLogoutDialog(this, mybookActivity, Utils.getMsg("msg_logout"),mybookActivity.getString(R.string.yes),mybookActivity.getString(R.string.no)).show()
    }
}
