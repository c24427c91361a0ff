package com.ixravex.activity

import android.view.View
import android.widget.PopupWindow
import com.ixravex.fragment.SbookTrxFragment
import kotlin.jvm.internal.Ref

/**
 * Same as the SortDialog4 listener except that it passes false to sortByTileOrList.
 */
internal class CashbookListActivitySortDialog5(popup: Ref.ObjectRef<PopupWindow>, fragment: SbookTrxFragment) : View.OnClickListener {
    val popupWindowCountry = popup
    val fragment = fragment
    override fun onClick(v: View?) {
        popupWindowCountry.element.dismiss()
        this.fragment.sortByTileOrList(false)
    }
}
