/*
 * A Runnable that carries the activity, a shared user count, the account to log out and an index
 * j. It shows MybookLogoutAllNewDialog with yes/no buttons.
 */
package com.ixravex.activity

import com.ixravex.R
import com.ixravex.roomDB.entity.MyAccount
import com.ixravex.utils.Utils
import kotlin.jvm.internal.Ref

/**
 * totalUser is a Ref.IntRef, so the dialog reads its element at click time.
 */
internal class MybookLogoutAllNewRunnable(val mybookActivity: MybookActivity,val totalUser: Ref.IntRef,
                                          val account: MyAccount,val j:Int) : Runnable{
    override fun run() {
        MybookLogoutAllNewDialog(this,mybookActivity,Utils.getMsg("msg_logout"),mybookActivity.getString(R.string.yes),mybookActivity.getString(R.string.no)
        ).show()
    }
}
