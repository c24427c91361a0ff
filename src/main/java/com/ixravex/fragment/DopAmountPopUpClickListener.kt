/*
 * Stateless singleton dialog button handler that dismisses the dialog whichever button index is
 * pressed.
 */
package com.ixravex.fragment

import android.content.DialogInterface

internal object DopAmountPopUpClickListener : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
