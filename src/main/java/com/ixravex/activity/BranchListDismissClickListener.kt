/*
 * A click listener that dismisses the Dialog given to its constructor when any view it is attached
 * to is clicked.
 */
package com.ixravex.activity

import android.app.Dialog
import android.view.View

internal class BranchListDismissClickListener(private val dialogAlert: Dialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialogAlert.dismiss()
    }
}
