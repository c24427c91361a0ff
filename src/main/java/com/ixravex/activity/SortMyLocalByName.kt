/*
 * Click listener that dismisses the shared popup, then calls sortByName on the local fragment.
 */
package com.ixravex.activity

import android.view.View
import android.widget.PopupWindow
import com.ixravex.fragment.MyLocalFragment
import kotlin.jvm.internal.Ref

internal class SortMyLocalByName(
    private val popupWindow: Ref.ObjectRef<*>,
    private val fragment: MyLocalFragment
) : View.OnClickListener {
    /**
     * The reference is cast at click time and must then hold a PopupWindow.
     */
    override fun onClick(v: View) {
        (popupWindow.element as PopupWindow).dismiss()
        fragment.sortByName()
    }
}
