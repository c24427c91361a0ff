/*
 * Popup option handler: it closes the popup currently held in the shared reference, then has
 * SbookTrxFragment sort by name.
 */
package com.ixravex.activity

import android.view.View
import android.widget.PopupWindow
import com.ixravex.fragment.SbookTrxFragment
import kotlin.jvm.internal.Ref

internal class SortByNameListener(
    private val popupWindow: Ref.ObjectRef<PopupWindow>,
    private val fragment: SbookTrxFragment
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        popupWindow.element.dismiss()
        fragment.sortByName()
    }
}
