/*
 * Renders TransactionTypes as numbered rows showing limits, usage and balance, with two
 * collapsible sections: a petty cash block and a nested list of account heads. Each bind builds a
 * TransactionLimitHeadAdapter from the row's PettyCashVoucher, account_head and used_total_head
 * and attaches it to rvHeadShowLimit. Expansion state is kept in the model flags isClick and
 * isClickHead. The click listeners flip these flags and the bind reads them back, so a row's open
 * or closed state outlives holder reuse. isDraft decides whether the petty cash values come from
 * the first voucher or from the row's own fields.
 */
package com.ixravex.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixravex.R
import com.ixravex.model.TransactionTypes
import kotlinx.android.synthetic.main.row_item_cash_transaction_limit.view.*

class TransactionLimitAdapter(
    val transactionTypes: ArrayList<TransactionTypes>,
    val isDraft: Boolean
) :
    RecyclerView.Adapter<TransactionLimitAdapter.ViewHolder>() {

    // One field shared by every holder and replaced on each bind that has account heads; each
    // RecyclerView keeps its own reference to the adapter it was given, so only the most recent
    // one stays in this field.
    private lateinit var headLimitAdapter: TransactionLimitHeadAdapter

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_item_cash_transaction_limit, parent, false)
        return ViewHolder(view)

    }

    override fun getItemCount() = transactionTypes.size

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.bind(pos)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Reads the row through adapterPosition rather than its argument, fills the text fields,
         * builds the head list, fills the petty block, and then restores the expansion state and
         * wires the two toggles.
         */
        fun bind(position: Int) {

            // Views are looked up by id on every bind instead of being cached in the holder.
            val tvDailyCashExp: TextView = itemView.findViewById<View>(R.id.tvDailyCashExpPetty) as TextView
            val linearExp: LinearLayout = itemView.findViewById<View>(com.bre.R.id.linearExp) as LinearLayout
            val cnControlHead: TextView = itemView.findViewById<View>(com.bre.R.id.tvExpandHead) as TextView
            val linearPetty: LinearLayout = itemView.findViewById<View>(com.bre.R.id.linearPetty) as LinearLayout
            val tvNamePetty: TextView = itemView.findViewById<View>(com.bre.R.id.tvNamePetty) as TextView
            val tvDailyCashExpLimitPetty: TextView = itemView.findViewById<View>(R.id.tvDailyCashExpLimitPetty) as TextView
            val tvDailyCashPetty: TextView = itemView.findViewById<View>(R.id.tvDailyCashPetty) as TextView
            val tvBalancePetty: TextView = itemView.findViewById<View>(R.id.tvBalancePetty) as TextView
            (itemView.findViewById<View>(R.id.tvNo) as TextView).text =
                String.format(itemView.resources.getString(R.string.serial), adapterPosition + 1)
            // The ?. calls skip any synthetic view that resolves to null, so a layout without that
            // view binds without error.
            itemView.tvName?.text = transactionTypes[adapterPosition].name
            itemView.tvDailyCashExpLimit?.text =
                transactionTypes[adapterPosition].daily_cash_expense_limit
            itemView.tvDailyCashExp?.text = transactionTypes[adapterPosition].daily_cash_expense
            itemView.tvBalance?.text = transactionTypes[adapterPosition].total_balance

            // With no account heads there is no head list, and tvExpand becomes INVISIBLE, which
            // keeps its space but cannot be tapped; such a row stays collapsed unless isClick was
            // already true.
            if (transactionTypes[adapterPosition].account_head.size > 0) {
                itemView.tvExpand.visibility = View.VISIBLE
                headLimitAdapter = TransactionLimitHeadAdapter(
                    transactionTypes[adapterPosition].PettyCashVoucher,
                    transactionTypes[adapterPosition].account_head,
                    transactionTypes[adapterPosition].used_total_head
                )
                // A new LinearLayoutManager is attached on each bind, since RecyclerView needs one
                // before it lays out the new adapter.
                itemView.rvHeadShowLimit.layoutManager = LinearLayoutManager(itemView.context)
                itemView.rvHeadShowLimit.adapter = headLimitAdapter
            } else {
                itemView.tvExpand.visibility = View.INVISIBLE
            }

            // The petty-block expense field shows the row's used_total_head, which is the same
            // value handed to the head adapter.
            tvDailyCashExp.text = transactionTypes[adapterPosition].used_total_head
            // get(0) below depends on this size check; a row with no vouchers skips the block
            // entirely.
            if (transactionTypes[adapterPosition].PettyCashVoucher.size > 0) {
                // Drafts take the petty cash values from the first voucher entry
                if (isDraft) {
                    tvNamePetty.text = transactionTypes[adapterPosition].PettyCashVoucher
                        .get(0).dop_name
                    tvDailyCashExpLimitPetty.text =
                        transactionTypes[adapterPosition].PettyCashVoucher
                            .get(0).dop_limit
                    tvDailyCashPetty.text = transactionTypes[adapterPosition].PettyCashVoucher
                        .get(0).used_expense
                    tvBalancePetty.text =
                        transactionTypes[adapterPosition].PettyCashVoucher
                            .get(0).dop_total_balance
                } else {
                    // Non-draft rows read the petty values directly from the TransactionTypes
                    // fields.
                    tvNamePetty.text = transactionTypes[adapterPosition].dop_name
                    tvDailyCashExpLimitPetty.text =
                        transactionTypes[adapterPosition].dop_limit
                    tvDailyCashPetty.text = transactionTypes[adapterPosition].used_expense
                    tvBalancePetty.text =
                        transactionTypes[adapterPosition].dop_total_balance
                }
            } else {
                // This is overwritten a few lines below, where visibility is recomputed from
                // isClick and the voucher count.
                linearPetty.visibility = View.GONE
            }

            // Holders are reused, so the toggles and sections are set from the model on every bind.
            val expanded = transactionTypes[adapterPosition].isClick
            val headExpanded = transactionTypes[adapterPosition].isClickHead
            itemView.tvExpand.text = if (expanded) "-" else "+"
            itemView.tvExpand.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    if (expanded) R.color.colorPitch else R.color.color_purple
                )
            )
            cnControlHead.text = if (headExpanded) "-" else "+"
            cnControlHead.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    if (headExpanded) R.color.colorPitch else R.color.color_purple
                )
            )
            // linearExp follows isClick alone, while linearPetty also needs vouchers; for example,
            // isClick true with zero vouchers shows linearExp and keeps linearPetty GONE.
            linearExp.visibility = if (expanded) View.VISIBLE else View.GONE
            linearPetty.visibility =
                if (expanded && transactionTypes[adapterPosition].PettyCashVoucher.size > 0) View.VISIBLE else View.GONE
            // The head list and its title follow only isClickHead; collapsing the row clears that
            // flag, so both sections close together.
            itemView.rvHeadShowLimit.visibility = if (headExpanded) View.VISIBLE else View.GONE
            itemView.tvHead.visibility = if (headExpanded) View.VISIBLE else View.GONE

            // adapterPosition is read at click time, so the listener updates the model entry at
            // the row's current index, not the index captured at bind time.
            itemView.tvExpand?.setOnClickListener {

                // Expanding leaves isClickHead and the head list as they were; the head list is
                // opened separately through cnControlHead.
                if (!transactionTypes[adapterPosition].isClick) {
                    if (transactionTypes[adapterPosition].PettyCashVoucher.size > 0) {
                        linearPetty.visibility = View.VISIBLE
                    }
                    transactionTypes[adapterPosition].isClick = true
                    itemView.tvExpand.text = "-"
                    itemView.tvExpand.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.colorPitch
                        )
                    )
                    linearExp.visibility = View.VISIBLE

                } else {
                    // Collapsing the row also collapses the head list
                    transactionTypes[adapterPosition].isClick = false
                    itemView.tvExpand.text = "+"
                    cnControlHead.text = "+"
                    transactionTypes[adapterPosition].isClickHead = false
                    itemView.tvExpand.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.color_purple
                        )
                    )
                    cnControlHead.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.color_purple
                        )
                    )
                    linearExp.visibility = View.GONE
                    linearPetty.visibility = View.GONE
                    itemView.rvHeadShowLimit.visibility = View.GONE
                    itemView.tvHead.visibility = View.GONE
                }
            }

            // Toggles only the head list, using the same styling the bind applies: "-" in
            // colorPitch when open and "+" in color_purple when closed.
            cnControlHead.setOnClickListener {

                if (!transactionTypes[adapterPosition].isClickHead) {
                    transactionTypes[adapterPosition].isClickHead = true
                    cnControlHead.text = "-"
                    itemView.rvHeadShowLimit.visibility = View.VISIBLE
                    itemView.tvHead.visibility = View.VISIBLE
                    cnControlHead.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.colorPitch
                        )
                    )
                } else {
                    // Clearing the flag here means the next bind of this row also keeps the head
                    // list hidden.
                    transactionTypes[adapterPosition].isClickHead = false
                    cnControlHead.text = "+"
                    cnControlHead.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.color_purple
                        )
                    )
                    itemView.rvHeadShowLimit.visibility = View.GONE
                    itemView.tvHead.visibility = View.GONE
                }

            }

        }

    }

}
