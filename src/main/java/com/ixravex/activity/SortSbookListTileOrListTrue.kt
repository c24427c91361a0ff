/*
 * Click listener that closes the shared popup, then passes true to the list fragment's
 * sortByTileOrList.
 */
package com.ixravex.activity

import android.view.View
import android.widget.PopupWindow
import com.ixravex.fragment.SbookListFragment
import kotlin.jvm.internal.Ref

internal class SortSbookListTileOrListTrue(
    private val popupWindow: Ref.ObjectRef<*>,
    private val fragment: SbookListFragment
) : View.OnClickListener {
    /**
     * The popup is dismissed first, so it is already closed if the fragment call throws.
     */
    override fun onClick(v: View) {
        (popupWindow.element as PopupWindow).dismiss()
        fragment.sortByTileOrList(true)
    }
}
