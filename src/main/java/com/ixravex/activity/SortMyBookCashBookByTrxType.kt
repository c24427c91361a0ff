/*
 * Click listener that closes the popup from the shared reference, then calls sortByTrxType on the
 * cash book fragment.
 */
package com.ixravex.activity

import android.view.View
import android.widget.PopupWindow
import com.ixravex.fragment.MyBookCashBookFragment
import kotlin.jvm.internal.Ref

internal class SortMyBookCashBookByTrxType(
    private val popupWindow: Ref.ObjectRef<*>,
    private val fragment: MyBookCashBookFragment
) : View.OnClickListener {
    /**
     * Dismissal comes before sorting, so the menu is gone before the fragment reorders.
     */
    override fun onClick(v: View) {
        (popupWindow.element as PopupWindow).dismiss()
        fragment.sortByTrxType()
    }
}
