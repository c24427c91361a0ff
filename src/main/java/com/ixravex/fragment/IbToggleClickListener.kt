/*
 * Expands or collapses the receipt and expense rows on each click. The open/closed flag lives in a
 * Ref.BooleanRef shared with the code that created the listener.
 */
package com.ixravex.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.internal.Ref

internal class IbToggleClickListener(
    private val isClickedIb: Ref.BooleanRef,
    private val tvIbNet: TextView,
    private val linearReceipt: LinearLayout,
    private val linearExpense: LinearLayout
) : View.OnClickListener {

    override fun onClick(v: View) {
        // A true flag means the rows are hidden and show "+", so this click reveals them, shows
        // "-" and clears the flag; the else branch does the reverse.
        if (isClickedIb.element) {
            isClickedIb.element = false
            tvIbNet.text = "-"
            linearReceipt.visibility = View.VISIBLE
            linearExpense.visibility = View.VISIBLE
        } else {
            isClickedIb.element = true
            tvIbNet.text = "+"
            linearReceipt.visibility = View.GONE
            linearExpense.visibility = View.GONE
        }
    }
}
