/*
 * Click listener that dismisses the shared popup, then calls sortByTrxType on the transaction
 * fragment.
 */
package com.ixravex.activity

import android.view.View
import android.widget.PopupWindow
import com.ixravex.fragment.SbookTrxFragment
import kotlin.jvm.internal.Ref

internal class SortSbookTrxByTrxType(private val popupWindow: Ref.ObjectRef<*>,
                                     private val fragment: SbookTrxFragment) : View.OnClickListener {
    /**
     * The reference is read and cast only on click, so it must contain a PopupWindow at that
     * moment.
     */
    override fun onClick(v: View) {
        (popupWindow.element as PopupWindow).dismiss()
        fragment.sortByTrxType()
    }
}
