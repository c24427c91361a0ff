/*
 * Builds the logout-success message and OK label from the activity's string resources and shows
 * the dialog. Because it creates a dialog, it must run on the UI thread.
 */
package com.ixravex.activity

import com.ixravex.R

internal class HomeActivityMultipalLogoutSuccessRunnable(var activity: HomeActivity) : Runnable{
        override fun run() {
            val msg = activity.getString(R.string.logout_successfully)
            val btnPos = activity.getString(R.string.ok)
            val btnNeg = ""

            HomeActivityMultipalLogoutSuccessDialog(this, activity, msg, btnPos, btnNeg).show()
        }
    }
