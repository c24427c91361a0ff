/*
 * Button handler that only closes its dialog, whichever button was pressed.
 */
package com.ixravex.fragment

import android.content.DialogInterface

object DeleteDialogDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.dismiss()
    }
}
