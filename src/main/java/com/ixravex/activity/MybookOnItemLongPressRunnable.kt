/*
 * A Runnable that carries the activity, a shared user count and a list position. It shows
 * MybookOnItemLongPressDialog with the msg_logout text and yes/no labels.
 */
package com.ixravex.activity

import com.ixravex.R
import com.ixravex.utils.Utils
import kotlin.jvm.internal.Ref

internal class MybookOnItemLongPressRunnable(val mybookActivity: MybookActivity, val totalUser: Ref.IntRef,
                                             val position:Int) : Runnable{
    override fun run() {
        MybookOnItemLongPressDialog(this,mybookActivity,Utils.getMsg("msg_logout"),mybookActivity.getString(R.string.yes),mybookActivity.getString(R.string.no)
        ).show()
    }
}
