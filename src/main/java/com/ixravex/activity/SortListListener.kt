/*
 * Popup option handler: it closes the popup held in the shared reference at click time, then calls
 * the fragment's sortByTileOrList with false.
 */
package com.ixravex.activity

import android.view.View
import android.widget.PopupWindow
import com.ixravex.fragment.SbookTrxFragment
import kotlin.jvm.internal.Ref

internal class SortListListener(
    private val popupWindow: Ref.ObjectRef<PopupWindow>,
    private val fragment: SbookTrxFragment
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        popupWindow.element.dismiss()
        fragment.sortByTileOrList(false)
    }
}
