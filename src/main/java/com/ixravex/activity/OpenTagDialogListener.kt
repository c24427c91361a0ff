/*
 * Decides whether a click may create a tag right away. It proceeds when the session holds a
 * non-empty access token or the user earlier chose "later". Otherwise it shows a login/later
 * alert: the login button starts LoginActivity, and the later button records that choice and then
 * creates the tag.
 */
package com.ixravex.activity

import android.text.TextUtils
import android.view.View

import com.ixravex.R
import com.ixravex.customViews.CustomTextView
import com.ixravex.utils.CustomAlertDialog
import com.ixravex.utils.Utils

internal class OpenTagDialogListener(val activity: TagCreateAndListingActivity, val isUnTagged:Boolean) : View.OnClickListener {



    override fun onClick(view: View?) {
        if (!TextUtils.isEmpty(activity.sessionManager.accessToken))
            activity.createTag(isUnTagged)
        else if (activity.sessionManager.later)
            activity.createTag(isUnTagged)
        else {
            // Prefer the server-provided message, fall back to the bundled string
            val msg = if (!TextUtils.isEmpty(Utils.getMsg("msg_not_logged_in")))
                Utils.getMsg("msg_not_logged_in")
            else
                activity.getString(R.string.msg_not_logged_in)

            val loginText = activity.getString(R.string.login)
            val laterText = activity.getString(R.string.later)

            object : CustomAlertDialog(activity, msg, loginText, laterText) {
                override fun onBtnClick(buttonId: Int) {
                    // Button ids are matched against the alert's own btnPos and btnNeg views, and
                    // the login branch does not create the tag.
                    if (buttonId == findViewById<CustomTextView>(R.id.btnPos).id) {
                        LoginActivity.startActivity(activity,0)
                    }
                    if (buttonId == findViewById<CustomTextView>(R.id.btnNeg).id) {
                        // Setting later here sends the next click down the second branch, so the
                        // alert is not shown again.
                        if (!this@OpenTagDialogListener.activity.sessionManager.later) {
                            this@OpenTagDialogListener.activity.sessionManager.later = true
                        }
                        this@OpenTagDialogListener.activity.createTag(isUnTagged)
                    }
                }
            }.show()
        }
    }


}
