/*
 * Click listener that closes the popup from the shared reference, then calls the local fragment's
 * sortBySize.
 */
package com.ixravex.activity

import android.view.View
import android.widget.PopupWindow
import com.ixravex.fragment.MyLocalFragment
import kotlin.jvm.internal.Ref

internal class SortMyLocalBySize(private val popupWindow: Ref.ObjectRef<*>,
                                 private val fragment: MyLocalFragment) : View.OnClickListener {
    /**
     * The popup is dismissed before sorting, so it stays closed even if sortBySize throws.
     */
    override fun onClick(v: View) {
        (popupWindow.element as PopupWindow).dismiss()
        fragment.sortBySize()
    }
}
