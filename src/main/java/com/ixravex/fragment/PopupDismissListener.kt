/*
 * Closes the PopupWindow held in a Ref.ObjectRef; the element is read at click time, so it may be
 * assigned after this listener is built.
 */
package com.ixravex.fragment

import android.view.View
import android.widget.PopupWindow
import kotlin.jvm.internal.Ref

internal class PopupDismissListener(private val popupWindow: Ref.ObjectRef<*>) : View.OnClickListener {
    override fun onClick(view: View?) {
        (popupWindow.element as PopupWindow).dismiss()
    }
}
