/*
 * Switches RegisterActivity into a failure state when run. It shows the subtitle, hides the title
 * and all registration input sections, then opens a dialog with msg, a helpline button and a
 * cancel button. Pressing the helpline button either asks for CALL_PHONE permission or, if that is
 * already held, calls the activity's contactHelpNumber.
 */
package com.ixravex.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.ixravex.R
import com.ixravex.customViews.CustomTextView
import com.ixravex.utils.CustomAlertDialog

class OnFailedUniqueBranchRunnable(private val activity: RegisterActivity, private val msg: String) : Runnable {
    override fun run() {
        activity.findViewById<CustomTextView>(R.id.tvSubTitle).visibility = View.VISIBLE
        activity.findViewById<LinearLayout>(R.id.linearTitle).visibility = View.GONE
        activity.findViewById<LinearLayout>(R.id.llRahebarMobileNo).visibility = View.GONE
        activity.findViewById<LinearLayout>(R.id.llRahebarMobileNoOTP).visibility = View.GONE
        activity.findViewById<LinearLayout>(R.id.llRegisterEmail).visibility = View.GONE
        activity.findViewById<LinearLayout>(R.id.llPassword).visibility = View.GONE
        activity.findViewById<RelativeLayout>(R.id.relativePwdDivider).visibility = View.GONE
        activity.findViewById<LinearLayout>(R.id.llRegisterFname).visibility = View.GONE
        activity.findViewById<LinearLayout>(R.id.llRegisterLname).visibility = View.GONE
        activity.findViewById<LinearLayout>(R.id.llGender).visibility = View.GONE
        activity.findViewById<LinearLayout>(R.id.llIdDocument).visibility = View.GONE
        // The button labels come from string resources, so they follow the app's locale.
        val pos = activity.getString(R.string.contact_helpline)
        val neg = activity.getString(R.string.cancel)
        object : CustomAlertDialog(activity, msg, pos, neg) {
            override fun onBtnClick(id: Int) {
                when (id) {
                    // Only the positive button is matched; any other id, such as cancel, does
                    // nothing in this method.
                    findViewById<CustomTextView>(R.id.btnPos).id -> {
                        // Without the permission, this press only requests it and places no call.
                        // The result goes to the activity under request code 123.
                        if (ContextCompat.checkSelfPermission(activity,
                                        Manifest.permission.CALL_PHONE)
                                != PackageManager.PERMISSION_GRANTED) {
                            // Permission is not granted
                            ActivityCompat
                                    .requestPermissions(
                                            activity,
                                            arrayOf(Manifest.permission.CALL_PHONE),
                                            123)
                        } else {
                            // ACTION_CALL dials without asking the user to confirm, so it needs
                            // CALL_PHONE. That is why the permission check comes first.
                            activity.startActivity(Intent(Intent.ACTION_CALL)
                                    .setData(Uri.parse("tel:" + this@OnFailedUniqueBranchRunnable.activity.contactHelpNumber)))
                        }
                    }
                }
            }
        }.show()
    }

}
