package com.ixravex.activity

import com.ixravex.R
import com.ixravex.utils.CustomAlertDialog

/**
 * Shows the edit-profile success message and reloads the user profile when its button is clicked.
 */
internal class EditProfileSuccessRunnable(private val activity: ProfileActivity, private val message: String) : Runnable {
    override fun run() {
        object : CustomAlertDialog(
            activity,
            message, activity.getString(R.string.ok), ""
        ) {
            /**
             * Every button click, whatever its id, reloads the profile for the session's current
             * user id.
             */
            override fun onBtnClick(id: Int) {
                this@EditProfileSuccessRunnable.activity.let { it.editProfileViewModel.getUserProfile(it.sessionManager.userId) }
            }
        }.show()
    }
}
