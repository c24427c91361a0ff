/*
 * A single shared listener that dismisses the clicked dialog and ignores the button index.
 */
package com.ixravex.fragment

import android.content.DialogInterface

internal object DismissDialogInterfaceListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.dismiss()
    }
}
