/*
 * A Runnable that shows MybookOnMultipalLogoutSuccessDialog with the local logout_successfully
 * message.
 */
package com.ixravex.activity

import com.ixravex.R

internal class MybookOnMultipalLogoutSuccessRunnable(val mybookActivity:MybookActivity) : Runnable{
    override fun run() {

        MybookOnMultipalLogoutSuccessDialog(this, mybookActivity, mybookActivity.getString(R.string.logout_successfully),mybookActivity.getString(R.string.ok),""
        ).show()
    }
}
