/*
 * A Runnable that shows MybookLogoutAllUserDialog with the msg_logout text and yes/no labels.
 */
package com.ixravex.activity

import com.ixravex.R
import com.ixravex.utils.Utils

internal class MybookLogoutAllUserRunnable(val mybookActivity:MybookActivity) : Runnable{
    override fun run() {
        MybookLogoutAllUserDialog(this,mybookActivity,Utils.getMsg("msg_logout"),mybookActivity.getString(R.string.yes),mybookActivity.getString(R.string.no)
        ).show()
    }
}
