/*
 * Lists the account head limits in headLimit, one row per entry, each with a serial number, the
 * head name, cash limit, daily cash expense and total balance. RecyclerView creates rows from the
 * head limit layout, and onBindViewHolder hands the position to the holder's bind. bind looks the
 * views up again on every call and reads the entry at adapterPosition.
 */
package com.ixravex.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixravex.R
import com.ixravex.roomDB.entity.AccountHeadLimit

class TransactionLimitHeadAdapter(val pettycashLimit: ArrayList<AccountHeadLimit>, val headLimit: ArrayList<AccountHeadLimit>, usedTotalHead: String) : RecyclerView.Adapter<TransactionLimitHeadAdapter.ViewHolder>() {

    private var transactionPettycashLimitHeadAdapter: TransactionPettycashLimitHeadAdapter? = null
    var totalHead =usedTotalHead

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_item_expense_head_limit, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // Row count comes from headLimit alone; the size of pettycashLimit does not add rows.
        return headLimit.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.bind(pos)

    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val tvName = itemView.findViewById(com.bre.R.id.tvName) as TextView
            val tvDailyCashExpLimit = itemView.findViewById(com.bre.R.id.tvDailyCashExpLimit) as TextView
            val tvDailyCashExp = itemView.findViewById(com.bre.R.id.tvDailyCashExp) as TextView
            val tvBalance = itemView.findViewById(com.bre.R.id.tvBalance) as TextView
            val tvNoHead = itemView.findViewById(R.id.tvNoHead) as TextView


            // Serial numbers start at 1: the row at adapterPosition 2 is formatted with 3 through
            // the serial string resource.
            tvNoHead.text = String.format(itemView.resources.getString(R.string.serial), adapterPosition+1)

            tvName.text = headLimit.get(adapterPosition).account_head_name
            tvDailyCashExpLimit.text = headLimit.get(adapterPosition).cash_limit.toString()
            tvDailyCashExp.text = headLimit.get(adapterPosition).daily_cash_expense_head.toString()
            tvBalance.text = headLimit.get(adapterPosition).head_total_balance
        }
    }
}
