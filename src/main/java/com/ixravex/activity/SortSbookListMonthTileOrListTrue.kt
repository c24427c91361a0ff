/*
 * Click listener that dismisses the shared popup, then passes true to the month list fragment's
 * sortByTileOrList.
 */
package com.ixravex.activity

import android.view.View
import android.widget.PopupWindow
import com.ixravex.fragment.SbookListMonthFragment
import kotlin.jvm.internal.Ref

internal class SortSbookListMonthTileOrListTrue(
    private val popupWindow: Ref.ObjectRef<*>,
    private val fragment: SbookListMonthFragment
) : View.OnClickListener {
    /**
     * Dismissal comes before the fragment call, so the popup closes whatever that call does.
     */
    override fun onClick(v: View) {
        (popupWindow.element as PopupWindow).dismiss()
        fragment.sortByTileOrList(true)
    }
}
