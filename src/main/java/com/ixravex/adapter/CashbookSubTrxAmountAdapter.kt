/*
 * Shows one row per transaction item by combining three parallel lists by index: the name and
 * submitted amount come from itemWithBillSubmitted, and the approve and need-clarity amounts come
 * from the other two lists at the same position. Only the submitted list sets the row count, so
 * the other two lists must be at least as long or bind throws an IndexOutOfBoundsException.
 */
package com.ixravex.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixravex.R
import com.ixravex.customViews.CustomTextView
import com.ixravex.roomDB.entity.CrDrItemNew

class CashbookSubTrxAmountAdapter(val itemWithBillSubmitted: ArrayList<CrDrItemNew>, val itemWithBillApprove: ArrayList<CrDrItemNew>, val itemWithBillNeedClarity: ArrayList<CrDrItemNew>)
    : RecyclerView.Adapter<CashbookSubTrxAmountAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            // Numbers rows from one, so position 0 shows as "1. " followed by the name.
            itemView.findViewById<CustomTextView>(R.id.tvName).text = "${position + 1}. ${itemWithBillSubmitted[position].name}"
            itemView.findViewById<CustomTextView>(R.id.tvSubmittedAmount).text = itemWithBillSubmitted[position].amount.toString()
            itemView.findViewById<CustomTextView>(R.id.tvApproveAmount).text = itemWithBillApprove[position].amount.toString()
            itemView.findViewById<CustomTextView>(R.id.tvNeedClarityAmount).text = itemWithBillNeedClarity[position].amount.toString()

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_show_exp_cashbook_trx_amount_row, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return itemWithBillSubmitted.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bind(position)
    }
}
