/*
 * Shared dialog button listener that only dismisses the dialog it is attached to.
 */
package com.ixravex.activity

import android.content.DialogInterface

object AddTagDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.dismiss()
    }

}
