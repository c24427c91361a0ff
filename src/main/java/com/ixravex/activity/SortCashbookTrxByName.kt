/*
 * Click listener for a popup entry that dismisses the popup held in the shared ref, then calls the
 * fragment's sortByName.
 */
package com.ixravex.activity

import android.view.View
import android.widget.PopupWindow
import com.ixravex.fragment.SbookTrxFragment
import kotlin.jvm.internal.Ref

internal class SortCashbookTrxByName(popup: Ref.ObjectRef<PopupWindow>, fragment: SbookTrxFragment) : View.OnClickListener {
    val popupWindow = popup
    val fragment = fragment
    override fun onClick(v: View?) {
        // The ref is read only at click time, so it must hold the popup by then.
        popupWindow.element.dismiss()
        fragment.sortByName()
    }
}
