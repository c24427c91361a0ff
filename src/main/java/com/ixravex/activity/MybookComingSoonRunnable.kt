/*
 * A Runnable that shows MybookComingSoonDialog on the MybookActivity it holds, with an OK label.
 */
package com.ixravex.activity

import android.text.TextUtils
import com.ixravex.R
import com.ixravex.utils.Utils

internal class MybookComingSoonRunnable(val mybookActivity:MybookActivity) : Runnable{

    override fun run() {
        // The message comes from Utils.getMsg("coming_soon") when that is non-null and non-empty,
        // and from R.string.coming_soon otherwise.
        MybookComingSoonDialog(this, mybookActivity, if (!TextUtils.isEmpty(Utils.getMsg("coming_soon"))) Utils.getMsg(
            "coming_soon") else mybookActivity.resources.getString(R.string.coming_soon),mybookActivity.getString(R.string.ok),""
        ).show()
    }
}
