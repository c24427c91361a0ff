/*
 * Login prompt opened by TagClickListener. The positive button opens LoginActivity with 0. The
 * negative button saves the later choice in the session and then creates the tag.
 */
package com.ixravex.fragment

import android.app.Activity

import com.ixravex.R
import com.ixravex.activity.LoginActivity
import com.ixravex.customViews.CustomTextView
import com.ixravex.utils.CustomAlertDialog

class TagLoginDialog(
    private val owner: TagClickListener,
    activity: Activity,
    msg: String,
    loginText: String,
    laterText: String
) : CustomAlertDialog(activity, msg, loginText, laterText) {

    override fun onBtnClick(id: Int) {
        if (id == findViewById<CustomTextView>(R.id.btnPos).id) {
            LoginActivity.startActivity(activity, 0)
        }
        if (id == findViewById<CustomTextView>(R.id.btnNeg).id) {
            // With later set, TagClickListener skips this dialog on later taps and calls createTag
            // directly.
            if (!owner.fragment.sessionManager.later) {
                owner.fragment.sessionManager.later = true
            }
            owner.fragment.createTag()
        }
    }
}
