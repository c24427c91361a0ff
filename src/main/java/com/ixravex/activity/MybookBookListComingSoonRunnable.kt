/*
 * A Runnable that builds and shows the book-list coming-soon dialog on the given MybookActivity
 * each time it runs.
 */
package com.ixravex.activity

import android.text.TextUtils
import com.ixravex.R
import com.ixravex.utils.Utils

internal class MybookBookListComingSoonRunnable(val mybookActivity:MybookActivity) : Runnable{

    override fun run() {
        // It uses the coming_soon text from Utils.getMsg when that text is non-empty. Otherwise it
        // falls back to the local string resource, because TextUtils.isEmpty treats null as empty.
        MybookBookListComingSoonDialog(this, mybookActivity, if (!TextUtils.isEmpty(Utils.getMsg("coming_soon"))) Utils.getMsg(
            "coming_soon") else mybookActivity.resources.getString(R.string.coming_soon),mybookActivity.getString(R.string.ok),""
        ).show()
    }
}
