/*
 * Click listener that dismisses the shared popup, then calls sortByName on the month list
 * fragment.
 */
package com.ixravex.activity

import android.view.View
import android.widget.PopupWindow
import com.ixravex.fragment.SbookListMonthFragment
import kotlin.jvm.internal.Ref

internal class SortSbookListMonthByName(
    private val popupWindow: Ref.ObjectRef<*>,
    private val fragment: SbookListMonthFragment
) : View.OnClickListener {
    /**
     * The popup is closed before sorting, so it is dismissed even if sortByName throws.
     */
    override fun onClick(v: View) {
        (popupWindow.element as PopupWindow).dismiss()
        fragment.sortByName()
    }
}
