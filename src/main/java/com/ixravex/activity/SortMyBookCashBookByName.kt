/*
 * Click listener that dismisses the shared popup and then asks the cash book fragment to sort by
 * name.
 */
package com.ixravex.activity

import android.view.View
import android.widget.PopupWindow
import com.ixravex.fragment.MyBookCashBookFragment
import kotlin.jvm.internal.Ref

internal class SortMyBookCashBookByName(
    private val popupWindow: Ref.ObjectRef<*>,
    private val fragment: MyBookCashBookFragment
) : View.OnClickListener {
    /**
     * The popup is dismissed first, so it is already closed even if sortByName throws.
     */
    override fun onClick(v: View) {
        (popupWindow.element as PopupWindow).dismiss()
        fragment.sortByName()
    }
}
