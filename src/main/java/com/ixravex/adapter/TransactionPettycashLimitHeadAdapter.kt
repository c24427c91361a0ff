/*
 * Shows AccountHeadLimit records in a RecyclerView, one inflated row_item_expense_head_limit view
 * per entry. Each row's four text fields are filled from the record's dop_name, dop_limit,
 * used_expense and dop_total_balance. The adapter reads the caller's pettycashLimit list directly,
 * so changes to it appear only after the adapter is notified.
 */
package com.ixravex.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixravex.R
import com.ixravex.roomDB.entity.AccountHeadLimit

class TransactionPettycashLimitHeadAdapter(
    val pettycashLimit: ArrayList<AccountHeadLimit>
) : RecyclerView.Adapter<TransactionPettycashLimitHeadAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.row_item_expense_head_limit, parent, false)
        return ViewHolder(view)
    }

    /**
     * The row count follows the live list size, so an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return pettycashLimit.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * Declared inner so that bind can read the outer adapter's pettycashLimit.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Looks up the record by the holder's adapterPosition rather than by the position
         * argument.
         */
        public fun bind(position: Int) {
            itemView.findViewById<TextView>(com.bre.R.id.tvName).text =
                pettycashLimit.get(adapterPosition).dop_name
            itemView.findViewById<TextView>(com.bre.R.id.tvDailyCashExpLimit).text =
                pettycashLimit.get(adapterPosition).dop_limit
            itemView.findViewById<TextView>(com.bre.R.id.tvDailyCashExp).text =
                pettycashLimit.get(adapterPosition).used_expense
            itemView.findViewById<TextView>(com.bre.R.id.tvBalance).text =
                pettycashLimit.get(adapterPosition).dop_total_balance
        }
    }
}
