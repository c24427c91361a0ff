/*
 * Controls tag creation by login state. If there is an access token, or the user already chose
 * later, createTag runs at once. Otherwise a TagLoginDialog offers to log in or to do it later.
 */
package com.ixravex.fragment

import android.text.TextUtils
import android.view.View

import com.ixravex.R
import com.ixravex.utils.Utils

class TagClickListener(val fragment: MyLocalFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (!TextUtils.isEmpty(fragment.sessionManager.accessToken)) {
            fragment.createTag()
        } else {
            if (fragment.sessionManager.later) {
                fragment.createTag()
            } else {
                // The message uses the text from Utils.getMsg, or the bundled string resource when
                // that is empty or null. activity!! throws if the fragment is not attached.
                TagLoginDialog(
                    this, fragment.activity!!,
                    if (!TextUtils.isEmpty(Utils.getMsg("msg_not_logged_in")))
                        Utils.getMsg("msg_not_logged_in") else
                        fragment.getString(R.string.msg_not_logged_in),
                    fragment.getString(R.string.login),
                    fragment.getString(R.string.later)
                ).show()
            }
        }
    }

}
