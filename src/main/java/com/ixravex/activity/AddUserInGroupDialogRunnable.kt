package com.ixravex.activity

import com.ixravex.R
import com.ixravex.utils.CustomAlertDialog

/**
 * Asks whether the user just logged in joins the group of the previous login. OK links the two
 * users, Cancel opens Home with the saved menu.
 */
internal class AddUserInGroupDialogRunnable(private val loginActivity: LoginActivity, private val msg: String) : Runnable {
    override fun run() {
        object : CustomAlertDialog(loginActivity, msg, loginActivity.getString(R.string.ok), loginActivity.getString(R.string.cancel)) {
            override fun onBtnClick(id: Int) {
                if (id == com.bre.R.id.btnPos) {
                    loginActivity.loginViewModel.addUserInGroup(loginActivity.lastLoginUserId, loginActivity.sessionManager.getUserId())
                } else {
                    HomeActivity.startActivity(loginActivity, loginActivity.userMenu, "", true, 2, loginActivity.diffUser)
                }
            }
        }.show()
    }
}
