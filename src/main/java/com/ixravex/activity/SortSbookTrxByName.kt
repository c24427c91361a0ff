/*
 * Click listener that dismisses the shared popup, then calls sortByName on the transaction
 * fragment.
 */
package com.ixravex.activity

import android.view.View
import android.widget.PopupWindow
import com.ixravex.fragment.SbookTrxFragment
import kotlin.jvm.internal.Ref

internal class SortSbookTrxByName(private val popupWindow: Ref.ObjectRef<*>,
                                  private val fragment: SbookTrxFragment) : View.OnClickListener {
    /**
     * The element is cast at click time, so it must hold a PopupWindow by then.
     */
    override fun onClick(v: View) {
        (popupWindow.element as PopupWindow).dismiss()
        fragment.sortByName()
    }
}
