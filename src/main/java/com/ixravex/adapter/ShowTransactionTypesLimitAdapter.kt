/*
 * Lists the account heads of only the first HeadLimit in the given list, one row per head. Each
 * row shows a label from a string resource followed by " : " and a value. The values are the
 * head's name, daily_cash_expense_head and cash_limit.
 */
package com.ixravex.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixravex.R
import com.ixravex.customViews.CustomTextView
import com.ixravex.model.HeadLimit

class ShowTransactionTypesLimitAdapter(
    val accountHeadLimitList: ArrayList<HeadLimit>,
) :
    RecyclerView.Adapter<ShowTransactionTypesLimitAdapter.ViewHolder>() {


    override fun getItemCount(): Int {
        // Only element 0 is read, and further HeadLimit entries are ignored. An empty
        // accountHeadLimitList throws IndexOutOfBoundsException here, before any row is built.
        return this.accountHeadLimitList[0].account_head.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            var tvName = itemView.findViewById<CustomTextView>(R.id.tvName)
            // The label is the resource text plus " : ", so a resource text X yields "X : "
            // followed by the head's name.
            val nameLabel = itemView.context.getString(R.string.name) + " : "
            tvName.text = nameLabel + accountHeadLimitList[0].account_head[position].account_head_name

            var tvCashExpenseLimit = itemView.findViewById<CustomTextView>(R.id.tvCashExpenseLimit)
            val cashExpenseLimitLabel =
                itemView.context.getString(R.string.daily_cash_expense_head) + " : "
            tvCashExpenseLimit.text =
                cashExpenseLimitLabel + accountHeadLimitList[0].account_head[position].daily_cash_expense_head.toString()

            // tvCashExpense receives cash_limit under the cash_limit label. tvCashExpenseLimit
            // above receives daily_cash_expense_head.
            var tvCashExpense = itemView.findViewById<CustomTextView>(R.id.tvCashExpense)
            val cashLimitLabel = itemView.context.getString(R.string.cash_limit) + " : "
            tvCashExpense.text =
                cashLimitLabel + accountHeadLimitList[0].account_head[position].cash_limit.toString()




        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_account_head_limit, parent, false)
        return ViewHolder(itemView)
    }

}
