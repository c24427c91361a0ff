/*
 * Click listener that closes the popup found in the shared holder and then re-sorts the fragment.
 */
package com.ixravex.activity

import android.view.View
import android.widget.PopupWindow
import com.ixravex.fragment.SbookTrxFragment
import kotlin.jvm.internal.Ref

/**
 * Same as SortCashbookTrxTileOrListTrue except that it passes false to sortByTileOrList.
 */
internal class SortCashbookTrxTileOrListFalse(popup: Ref.ObjectRef<PopupWindow>, fragment: SbookTrxFragment) : View.OnClickListener {
    val popupWindow = popup
    val fragment = fragment
    override fun onClick(v: View?) {
        // The popup is dismissed first, so it is gone before the sort runs.
        popupWindow.element.dismiss()
        this.fragment.sortByTileOrList(false)
    }
}
