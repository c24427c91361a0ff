/*
 * A Runnable that shows MybookOnItemClick3Dialog with the local under-development message and an
 * OK label.
 */
package com.ixravex.activity

import com.ixravex.R

internal class MybookOnItemClick3Runnable(val mybookActivity:MybookActivity) : Runnable{

    override fun run() {
        MybookOnItemClick3Dialog(this, mybookActivity, mybookActivity.getString(R.string.msg_under_devlopment),mybookActivity.getString(R.string.ok),""
        ).show()
    }
}
