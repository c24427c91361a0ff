/*
 * Click listener that closes the popup from the shared reference, then calls the transaction
 * fragment's sortBySize.
 */
package com.ixravex.activity

import android.view.View
import android.widget.PopupWindow
import com.ixravex.fragment.SbookTrxFragment
import kotlin.jvm.internal.Ref

internal class SortSbookTrxBySize(private val popupWindow: Ref.ObjectRef<*>,
                                  private val fragment: SbookTrxFragment) : View.OnClickListener {
    /**
     * Dismissal runs before sorting, so the popup is closed even if sortBySize throws.
     */
    override fun onClick(v: View) {
        (popupWindow.element as PopupWindow).dismiss()
        fragment.sortBySize()
    }
}
