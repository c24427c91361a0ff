/*
 * Runnable that shows the logout confirmation for one account; the dialog reads back this object's
 * activity, account, index and counter when a button is pressed.
 */
package com.ixravex.activity

import com.ixravex.R
import com.ixravex.roomDB.entity.MyAccount
import com.ixravex.utils.Utils

import kotlin.jvm.internal.Ref

/**
 * totalUser is a mutable reference, so the dialog sees its value at click time.
 */
class LogoutAllNewRunnable(val homeActivity: HomeActivity, val totalUser: Ref.IntRef, val account: MyAccount, val index: Int) : Runnable {
    override fun run() {
        LogoutAllNewDialog(this, homeActivity, Utils.getMsg("msg_logout"), homeActivity.getString(R.string.yes), homeActivity.getString(R.string.no)).show()
    }
}
