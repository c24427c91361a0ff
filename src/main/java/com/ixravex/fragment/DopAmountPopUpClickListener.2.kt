package com.ixravex.fragment

import android.content.DialogInterface

/**
 * Stateless singleton: dismisses whichever dialog calls it; the button index is ignored.
 */
internal object DopAmountPopUpClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, p1: Int) {
        di.dismiss()
    }
}
