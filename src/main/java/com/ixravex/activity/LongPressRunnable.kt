/*
 * Runnable that shows the long-press logout dialog. The dialog reads this object's activity,
 * shared user count and list position back when a button is pressed.
 */
package com.ixravex.activity

import com.ixravex.R
import com.ixravex.utils.Utils

import kotlin.jvm.internal.Ref

class LongPressRunnable(val homeActivity: HomeActivity, val totalUser: Ref.IntRef, val position: Int) : Runnable {
    override fun run() {
        LongPressDialog(this, homeActivity, Utils.getMsg("msg_logout"), homeActivity.getString(R.string.yes), homeActivity.getString(R.string.no)).show()
    }
}
