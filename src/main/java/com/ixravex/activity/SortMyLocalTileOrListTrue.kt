/*
 * Click listener that dismisses the shared popup, then passes true to the local fragment's
 * sortByTileOrList.
 */
package com.ixravex.activity

import android.view.View
import android.widget.PopupWindow
import com.ixravex.fragment.MyLocalFragment
import kotlin.jvm.internal.Ref

internal class SortMyLocalTileOrListTrue(
    private val popupWindow: Ref.ObjectRef<*>,
    private val fragment: MyLocalFragment
) : View.OnClickListener {
    /**
     * Dismissing first means the popup is closed before the fragment call runs.
     */
    override fun onClick(v: View) {
        (popupWindow.element as PopupWindow).dismiss()
        fragment.sortByTileOrList(true)
    }
}
