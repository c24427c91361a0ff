/*
 * Click listener that closes the shared popup, then calls sortByName on the list fragment.
 */
package com.ixravex.activity

import android.view.View
import android.widget.PopupWindow
import com.ixravex.fragment.SbookListFragment
import kotlin.jvm.internal.Ref

internal class SortSbookListByName(private val popupWindow: Ref.ObjectRef<*>,
                                   private val fragment: SbookListFragment) : View.OnClickListener {
    /**
     * The cast happens on click, so the reference must by then hold a PopupWindow or this throws.
     */
    override fun onClick(v: View) {
        (popupWindow.element as PopupWindow).dismiss()
        fragment.sortByName()
    }
}
