/*
 * Click listener that dismisses the shared popup, then passes true to the cash book fragment's
 * sortByTileOrList.
 */
package com.ixravex.activity

import android.view.View
import android.widget.PopupWindow
import com.ixravex.fragment.MyBookCashBookFragment
import kotlin.jvm.internal.Ref

internal class SortMyBookCashBookTileOrListTrue(
    private val popupWindow: Ref.ObjectRef<*>,
    private val fragment: MyBookCashBookFragment
) : View.OnClickListener {
    /**
     * The popup is closed before the fragment call, so it is dismissed even if that call fails.
     */
    override fun onClick(v: View) {
        (popupWindow.element as PopupWindow).dismiss()
        fragment.sortByTileOrList(true)
    }
}
