/*
 * Click listener that dismisses the shared popup, then passes false to the local fragment's
 * sortByTileOrList.
 */
package com.ixravex.activity

import android.view.View
import android.widget.PopupWindow
import com.ixravex.fragment.MyLocalFragment
import kotlin.jvm.internal.Ref

internal class SortMyLocalTileOrListFalse(private val popupWindow: Ref.ObjectRef<*>,
                                          private val fragment: MyLocalFragment) : View.OnClickListener {
    /**
     * The element is read only when clicked, so it may be assigned later but must be a
     * PopupWindow.
     */
    override fun onClick(v: View) {
        (popupWindow.element as PopupWindow).dismiss()
        fragment.sortByTileOrList(false)
    }
}
