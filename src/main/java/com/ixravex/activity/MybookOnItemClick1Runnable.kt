package com.ixravex.activity

import com.ixravex.R

/**
 * Shows a fixed in-development notice with an OK label and empty negative text.
 */
internal class MybookOnItemClick1Runnable(val mybookActivity:MybookActivity) : Runnable{

    override fun run() {
        MybookOnItemClick1Dialog(this, mybookActivity, mybookActivity.getString(R.string.msg_under_devlopment),mybookActivity.getString(R.string.ok),""
        ).show()
    }
}
