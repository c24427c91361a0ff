/*
 * Click listener that closes the popup held in the shared reference and then calls sortByName on
 * the fragment.
 */
package com.ixravex.activity

import android.view.View
import android.widget.PopupWindow
import com.ixravex.fragment.MyBookFragment
import kotlin.jvm.internal.Ref

internal class SortMyBookByName(private val popupWindow: Ref.ObjectRef<*>,
                                private val fragment: MyBookFragment) : View.OnClickListener {
    /**
     * The reference is read only at click time, so its element may be set after this listener is
     * built, but it must then be a PopupWindow or the cast throws.
     */
    override fun onClick(v: View) {
        (popupWindow.element as PopupWindow).dismiss()
        fragment.sortByName()
    }
}
