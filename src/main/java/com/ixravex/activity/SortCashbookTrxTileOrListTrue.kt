package com.ixravex.activity

import android.view.View
import android.widget.PopupWindow
import com.ixravex.fragment.SbookTrxFragment
import kotlin.jvm.internal.Ref

/**
 * Passes true to sortByTileOrList; SortCashbookTrxTileOrListFalse passes false for the other choice.
 */
internal class SortCashbookTrxTileOrListTrue(popup: Ref.ObjectRef<PopupWindow>, fragment: SbookTrxFragment) : View.OnClickListener {
    val popupWindow = popup
    val fragment = fragment
    override fun onClick(v: View?) {
        popupWindow.element.dismiss()
        this.fragment.sortByTileOrList(true)
    }
}
