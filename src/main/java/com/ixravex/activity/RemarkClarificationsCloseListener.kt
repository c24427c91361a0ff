/*
 * Click handler that dismisses the dialog given to it whenever the view is tapped.
 */
package com.ixravex.activity

import android.app.Dialog
import android.view.View

internal class RemarkClarificationsCloseListener(private val dialogAlert: Dialog) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        dialogAlert.dismiss()
    }

}
