/*
 * Click listener that dismisses the shared popup, then calls sortBySize on the cash book fragment.
 */
package com.ixravex.activity

import android.view.View
import android.widget.PopupWindow
import com.ixravex.fragment.MyBookCashBookFragment
import kotlin.jvm.internal.Ref

internal class SortMyBookCashBookBySize(private val popupWindow: Ref.ObjectRef<*>,
                                        private val fragment: MyBookCashBookFragment) : View.OnClickListener {
    /**
     * The element is cast when the click happens, so the reference must hold a PopupWindow by
     * then.
     */
    override fun onClick(v: View) {
        (popupWindow.element as PopupWindow).dismiss()
        fragment.sortBySize()
    }
}
