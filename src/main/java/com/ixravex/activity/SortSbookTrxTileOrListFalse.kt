/*
 * Click listener that dismisses the shared popup, then passes false to the transaction fragment's
 * sortByTileOrList.
 */
package com.ixravex.activity

import android.view.View
import android.widget.PopupWindow
import com.ixravex.fragment.SbookTrxFragment
import kotlin.jvm.internal.Ref

internal class SortSbookTrxTileOrListFalse(
    private val popupWindow: Ref.ObjectRef<*>,
    private val fragment: SbookTrxFragment
) : View.OnClickListener {
    /**
     * Closing the popup first means it is gone before the fragment call runs.
     */
    override fun onClick(v: View) {
        (popupWindow.element as PopupWindow).dismiss()
        fragment.sortByTileOrList(false)
    }
}
