/*
 * Shows one row per transaction type of the first HeadLimit in the list. Each row holds that
 * type's name, daily cash expense limit and daily cash expense, each prefixed by a string
 * resource. Entries after the first are never read.
 */
package com.ixravex.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixravex.R
import com.ixravex.model.HeadLimit
import kotlinx.android.synthetic.main.item_account_head_limit.view.*

class ShowHeadLimitAdapter(val accountHeadLimitList: java.util.ArrayList<HeadLimit>) :
    RecyclerView.Adapter<ShowHeadLimitAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_account_head_limit, parent, false)

        return ViewHolder(view)
    }

    // The row count is the size of the first element's transaction_types, so the list needs at
    // least one HeadLimit.
    override fun getItemCount(): Int {
        return accountHeadLimitList[0].transaction_types.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.bind(pos)

    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each label joins a localized title, a separator and the value taken from the transaction
         * type at this position.
         */
        fun bind(position: Int) {
            with(itemView)
            {
                // Show Name
                tvName.text =
                    this.context.getString(R.string.name) + " : " + accountHeadLimitList[0].transaction_types[position].name


                // Show Cash Limit Expense
                tvCashExpenseLimit.text = this.context.getString(R.string.daily_cash_expense_limit) + " : " +
                        accountHeadLimitList[0].transaction_types[position].daily_cash_expense_limit.toString()

                // Show Cash Expense
                tvCashExpense.text = this.context.getString(R.string.daily_cash_expense) + " : " + accountHeadLimitList[0].transaction_types[position]
                    .daily_cash_expense.toString()

                // TextUtils.isEmpty treats null and "" alike. In either case the line is hidden
                // and its text cleared, so a recycled row keeps no earlier name.
                if(!TextUtils.isEmpty(accountHeadLimitList[0].transaction_types[position].dop_name))
                {
                    tvDopName.visibility = View.VISIBLE
                    tvDopName.text = this.context.getString(R.string.dop_title)+ " " + accountHeadLimitList[0].transaction_types[position].dop_name
                }
                else
                {
                    tvDopName.visibility = View.GONE
                    tvDopName.text = ""
                }

            }
        }
    }
}
