/*
 * Drives an expandable list where each group row shows a transaction type's name, daily cash
 * expense limit, daily expense and total balance, and each child row shows one account head limit
 * from that group's account_head list. The base library adapter turns the groups list into flat
 * positions and calls the create and bind methods below. Group rows use one layout and child rows
 * another. Group view holders set the shared isClick flag and their +/- marker as a group expands
 * or collapses. Each child bind records its holder and flat position in holderN and pos.
 */
package com.ixravex.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.ixravex.R
import com.ixravex.model.TransactionTypes
import com.ixravex.roomDB.entity.AccountHeadLimit
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder

/**
 * Every group passed in must be a TransactionTypes, because each bind casts to it and throws
 * ClassCastException otherwise. Child rows are read from each group's own account heads.
 */
class TransactionLimitExpandableAdapter(private val context: Context, groups: ArrayList<out ExpandableGroup<*>>, var transactionTypes: TransactionTypes) :
        ExpandableRecyclerViewAdapter<TransactionLimitExpandableAdapter.MyViewHolder, TransactionLimitExpandableAdapter.DetailViewHolder>(groups) {

    /**
     * Set true by any group holder's expand and false by its collapse, so it follows whichever
     * group was toggled last rather than each group on its own.
     */
    var isClick = false
    /**
     * holderN and pos are overwritten on every child bind, so they hold the holder and flat
     * position of the most recently bound child only.
     */
    var holderN: DetailViewHolder? = null
    var pos: Int = 0

    override fun onCreateGroupViewHolder(parent: ViewGroup?, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.row_item_cash_transaction_limit, parent, false)
        return MyViewHolder(view)
    }

    override fun onCreateChildViewHolder(parent: ViewGroup?, viewType: Int): DetailViewHolder {
        // Child rows inflate the head limit layout, the same one TransactionLimitHeadAdapter
        // inflates, so that layout must carry every id DetailViewHolder looks up.
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.row_item_expense_head_limit, parent, false)
        return DetailViewHolder(view)
    }

    override fun onBindChildViewHolder(holder: DetailViewHolder?, flatPosition: Int, group: ExpandableGroup<*>?, childIndex: Int) {
        holderN = holder
        pos = flatPosition
        // The local transactionTypes is the bound group and shadows the constructor property;
        // this.transactionTypes is the adapter-wide value passed on to setGroupName.
        val transactionTypes: TransactionTypes = group as TransactionTypes
        holder?.setGroupName(group, this.transactionTypes)
        // Heads are indexed by childIndex into the bound group's own account_head list.
        holder?.tvName?.text = (transactionTypes.account_head?.get(childIndex) as AccountHeadLimit).account_head_name
        // Each entry is cast to AccountHeadLimit, so any other element type in account_head throws
        // ClassCastException, and a childIndex past the list end throws an index exception.
        holder?.tvDailyCashExpLimit?.text = (transactionTypes.account_head?.get(childIndex) as AccountHeadLimit).daily_cash_expense_head.toString()
        holder?.tvDailyCashExp?.text = (transactionTypes.account_head?.get(childIndex) as AccountHeadLimit).cash_limit.toString()
        holder?.tvBalance?.text = (transactionTypes.account_head?.get(childIndex) as AccountHeadLimit).head_total_balance
    }

    override fun onBindGroupViewHolder(holder: MyViewHolder?, flatPosition: Int, group: ExpandableGroup<*>?) {
        val transactionTypes: TransactionTypes = group as TransactionTypes
        holder?.setGroupName(group, this.transactionTypes)

        // holder is dereferenced with !! below, so a null holder throws. The row data is read
        // from the bound group.
        if (flatPosition <= groups.size) {

            // flatPosition counts visible children too. With two groups and the first expanded to
            // two heads, the second group sits at flat position 3, which exceeds groups.size of 2.
            // Its marker and texts are then left as the recycled holder had them.
            if (transactionTypes.account_head.size > 0)
                // Any non-empty head list shows the marker: 0 heads hides it with GONE, 3 heads
                // shows it.
                holder!!.tvExpand.visibility = View.VISIBLE
            else
                holder!!.tvExpand.visibility = View.GONE


            // After holder!! succeeds here, holder smart-casts to non-null, so the following lines
            // need no further !!.
            holder!!.tvName.text = transactionTypes.name
            holder.tvDailyCashExpLimit.text = transactionTypes.daily_cash_expense_limit
            holder.tvDailyCashExp.text = transactionTypes.daily_cash_expense
            holder.tvBalance.text = transactionTypes.total_balance

        }
    }

    private fun setVoucher(flatPosition: Int, holder: DetailViewHolder) {

        val transactionTypes: TransactionTypes = groups?.get(0) as TransactionTypes

        if (transactionTypes.PettyCashVoucher.size > 0) {

            if (isClick)
                holder.linearExp.visibility = View.VISIBLE

            holder.tvNameExp.text = (groups.get(0) as TransactionTypes).dop_name
            holder.tvDailyCashExpLimitExp.text = (groups.get(0) as TransactionTypes).dop_limit
            holder.tvDailyCashExpPetty.text = (groups.get(0) as TransactionTypes).used_expense
            holder.tvBalanceExp.text = (groups.get(0) as TransactionTypes).dop_total_balance


        } else
            holder.linearExp.visibility = View.GONE


    }

    /**
     * Each view is looked up once when the holder is built and typed non-null, so a layout missing
     * one of these ids throws at construction.
     */
    inner class MyViewHolder(itemView: View) : GroupViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(com.bre.R.id.tvName)
        val tvDailyCashExpLimit: TextView = itemView.findViewById(com.bre.R.id.tvDailyCashExpLimit)
        val tvDailyCashExp: TextView = itemView.findViewById(com.bre.R.id.tvDailyCashExp)
        val tvBalance: TextView = itemView.findViewById(com.bre.R.id.tvBalance)
        val tvExpand: TextView = itemView.findViewById(com.bre.R.id.tvExpand)

        override fun expand() {
            // Marks the group open by showing a minus and setting the shared isClick flag.
            tvExpand.text = "-"
            isClick = true
        }

        override fun collapse() {
            // Runs the base collapse first, then resets the marker to plus and clears the shared
            // flag.
            super.collapse()
            tvExpand.text = "+"
            isClick = false
        }

        fun setGroupName(group: ExpandableGroup<*>, history: TransactionTypes) {
            val transactionTypes: TransactionTypes = group as TransactionTypes
        }
    }

    /**
     * Views are looked up once at creation with non-null types, so a child layout missing any id
     * throws when the holder is created.
     */
    inner class DetailViewHolder(itemView: View) : ChildViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(com.bre.R.id.tvName)
        val tvDailyCashExpLimit: TextView = itemView.findViewById(com.bre.R.id.tvDailyCashExpLimit)
        val tvDailyCashExp: TextView = itemView.findViewById(com.bre.R.id.tvDailyCashExp)
        val tvBalance: TextView = itemView.findViewById(com.bre.R.id.tvBalance)
        val tvNameExp: TextView = itemView.findViewById(R.id.tvNameExp)
        val tvDailyCashExpLimitExp: TextView = itemView.findViewById(R.id.tvDailyCashExpLimitExp)
        val tvDailyCashExpPetty: TextView = itemView.findViewById(R.id.tvDailyCashExpPetty)
        val tvBalanceExp: TextView = itemView.findViewById(R.id.tvBalanceExp)
        val linearExp: LinearLayout = itemView.findViewById(com.bre.R.id.linearExp)

        fun setGroupName(group: ExpandableGroup<*>, history: TransactionTypes) {
            val transactionTypes: TransactionTypes = group as TransactionTypes
        }
    }
}
