/*
 * Shows one row per entry in name, each with submitted, approved and need-clarity totals, a
 * collapsible detail section and a nested list. Row 0 computes its totals by summing the with-bill
 * item lists. Every later row reads precomputed figures from the amount lists at its own position.
 * Two toggle labels, tvExpand and tvExpandHead, flip between "+" and "-" and share control of the
 * petty and exp sections, while only tvExpandHead opens the nested list. Each bind builds a new
 * CashbookSubTrxAmountAdapter from the three with-bill lists and attaches it to that row's nested
 * list.
 */
package com.ixravex.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixravex.R
import com.ixravex.customViews.CustomTextView
import com.ixravex.roomDB.entity.CrDrItem
import com.ixravex.roomDB.entity.CrDrItemNew
import kotlinx.android.synthetic.main.item_show_cashbook_trx_amount_row.view.*

class CashbookTrxAmountAdapter(
    val name: ArrayList<String>,
    val amountSubmitted: ArrayList<Int>,
    val itemVoucherSubmitted: ArrayList<CrDrItem>,
    val itemWithBillSubmitted: ArrayList<CrDrItemNew>,
    val amountApprove: ArrayList<Int>,
    val itemVoucherApprove: ArrayList<CrDrItem>,
    val itemWithBillApprove: ArrayList<CrDrItemNew>,
    val amountNeedClarity: ArrayList<Int>,
    val itemVoucherNeedClarity: ArrayList<CrDrItem>,
    val itemWithBillNeedClarity: ArrayList<CrDrItemNew>,
    val dopNameForLimit: String
) : RecyclerView.Adapter<CashbookTrxAmountAdapter.ViewHolder>() {

    // True while the first (with-bill totals) row is being bound
    var istemVoucher = false

    // Replaced on every bind, so it refers to the nested adapter of the most recently bound row,
    // not of any particular row.
    private lateinit var cashbookSubTrxAmountAdapter: CashbookSubTrxAmountAdapter


    // Inflate the layout for each row item
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_show_cashbook_trx_amount_row, parent, false)
        return ViewHolder(view)
    }

    // The row count comes from name alone, so each amount list must be at least this long, since
    // rows after 0 index them directly.
    override fun getItemCount(): Int {
        return name.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.bind(pos)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {

            // Numbering is one-based: position 0 reads "1. " followed by the first name.
            itemView.tvName.text = (position + 1).toString() + ". " + name[position]

            // Set dopNameForLimit if it's not empty
            if (dopNameForLimit.isNotEmpty()) {
                // When dopNameForLimit is empty, tvNamePetty keeps whatever the layout or an
                // earlier bind of this holder set.
                itemView.tvNamePetty.text = dopNameForLimit
            }

            if (position == 0) {
                // First row shows the with-bill totals
                istemVoucher = true

                // Each amount goes through toInt() before adding, and sumBy keeps an Int total, so
                // a very large total wraps. For example, amounts 100, 250 and 0 give 350.
                val submittedWithBillAmounts = itemWithBillSubmitted.sumBy { it.amount.toInt() }

                val approveWithBillAmounts = itemWithBillApprove.sumBy { it.amount.toInt() }

                val needClarityWithBillAmounts = itemWithBillNeedClarity.sumBy { it.amount.toInt() }

                // The main, petty and exp fields all show the same three sums, and adding 0 leaves
                // each value unchanged.
                itemView.tvSubmittedAmount.text =
                    (0 + submittedWithBillAmounts).toString()

                itemView.tvApproveAmount.text = (0 + approveWithBillAmounts).toString()

                itemView.tvNeedClarityAmount.text =
                    (0 + needClarityWithBillAmounts).toString()

                itemView.tvSubmittedAmountPetty.text =
                    (submittedWithBillAmounts).toString()

                itemView.tvApproveAmountPetty.text = (approveWithBillAmounts).toString()

                itemView.tvNeedClarityAmountPetty.text =
                    (needClarityWithBillAmounts).toString()

                itemView.tvSubmittedAmountExp.text =
                    (0 + submittedWithBillAmounts).toString()

                itemView.tvApproveAmountExp.text = (0 + approveWithBillAmounts).toString()

                itemView.tvNeedClarityAmountExp.text =
                    (0 + needClarityWithBillAmounts).toString()

                itemView.tvExpand.visibility = View.VISIBLE

            } else {
                // For other positions, show the amounts given for that position
                istemVoucher = false

                // Index 0 of these lists is never read, because row 0 shows the sums above
                // instead.
                itemView.tvSubmittedAmount.text = (amountSubmitted[position]).toString()
                itemView.tvApproveAmount.text = (amountApprove[position]).toString()
                itemView.tvNeedClarityAmount.text =
                    (amountNeedClarity[position]).toString()

                // INVISIBLE rather than GONE, so the toggle still takes up its layout space on
                // these rows.
                itemView.tvExpand.visibility = View.INVISIBLE

                // A reused holder may still be expanded from row 0, so start collapsed.
                itemView.linearPetty.visibility = View.GONE
                itemView.linearExp.visibility = View.GONE
                itemView.rvSubBranch.visibility = View.GONE
                itemView.tvExpand.text = "+"
                itemView.tvExpandHead.text = "+"
            }

            // The listeners are set again on every bind, replacing those left from the holder's
            // earlier row. The "+" or "-" text is the only record of whether a section is open.
            itemView.tvExpand.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Check the current text of the tvExpand button
                    if (itemView.tvExpand.text == "+") {
                        // Show linear layouts
                        itemView.linearPetty.visibility = View.VISIBLE
                        itemView.linearExp.visibility = View.VISIBLE
                        // Update the text of the button
                        itemView.tvExpand.text = "-"
                    } else {
                        // Hide linear layouts and the sub list
                        itemView.linearPetty.visibility = View.GONE
                        // Closing from tvExpand also hides the nested list and resets
                        // tvExpandHead, so tvExpandHead does not keep showing "-" over a hidden
                        // list.
                        itemView.linearExp.visibility = View.GONE
                        // Update the text of the button
                        itemView.tvExpand.text = "+"

                        itemView.rvSubBranch.visibility = View.GONE
                        itemView.linearPetty.visibility = View.GONE
                        itemView.linearExp.visibility = View.GONE

                        itemView.tvExpandHead.text = "+"
                    }
                }
            })

            // Opening here shows the petty and exp sections as well as the nested list. Closing
            // hides only the nested list and leaves the sections and tvExpand's label as they
            // were.
            itemView.tvExpandHead.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Check the current text of the tvExpandHead button
                    if (itemView.tvExpandHead.text == "+") {
                        // Show linear layouts and the sub list
                        itemView.linearPetty.visibility = View.VISIBLE
                        itemView.linearExp.visibility = View.VISIBLE
                        // Update the text of the button
                        itemView.tvExpandHead.text = "-"

                        itemView.rvSubBranch.visibility = View.VISIBLE
                    } else {
                        // Update the text of the button and hide the sub list
                        itemView.tvExpandHead.text = "+"

                        itemView.rvSubBranch.visibility = View.GONE
                    }
                }
            })

            // Every row, not just row 0, gets a nested adapter over the same three with-bill
            // lists.
            cashbookSubTrxAmountAdapter = CashbookSubTrxAmountAdapter(
                itemWithBillSubmitted,
                itemWithBillApprove,
                itemWithBillNeedClarity
            )

            // A new LinearLayoutManager is attached on each bind, which lays the nested items out
            // as a vertical list.
            itemView.rvSubBranch.setLayoutManager(
                LinearLayoutManager(
                    itemView.context
                )
            )
            itemView.rvSubBranch.setAdapter(cashbookSubTrxAmountAdapter)
        }
    }

}
