/*
 * Click listener that closes the shared popup, then passes true to the fragment's
 * sortByTileOrList.
 */
package com.ixravex.activity

import android.view.View
import android.widget.PopupWindow
import com.ixravex.fragment.MyBookFragment
import kotlin.jvm.internal.Ref

internal class SortMyBookTileOrListTrue(
    private val popupWindow: Ref.ObjectRef<*>,
    private val fragment: MyBookFragment
) : View.OnClickListener {
    /**
     * Dismissal runs first, so the popup is already gone when the fragment updates.
     */
    override fun onClick(v: View) {
        (popupWindow.element as PopupWindow).dismiss()
        fragment.sortByTileOrList(true)
    }
}
