/*
 * Click handler that dismisses the given dialog; a null dialog throws on click.
 */
package com.ixravex.fragment

import android.app.Dialog
import android.view.View

internal class RemarkClarificationDismissListener(private val dialogAlert: Dialog?) : View.OnClickListener {
    override fun onClick(v: View) {
        dialogAlert!!.dismiss()
    }
}
