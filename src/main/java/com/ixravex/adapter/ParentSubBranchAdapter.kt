/*
 * Shows a searchable RecyclerView list of Branch rows and picks one of two list pairs by type:
 * when type is 8 it uses branchList and branchListWhole, and otherwise it uses subBranchList and
 * subBranchListWhole. In each pair, the "Whole" list keeps every row and is only read while
 * filtering. The other list is the one that is counted, bound and clicked. The Filter builds a
 * prefix-matched copy of the whole list on its worker side, then swaps it in as the shown list and
 * redraws.
 */
package com.ixravex.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import com.ixravex.R
import com.ixravex.application.PiggycoinApplication
import com.ixravex.customViews.CustomTextView
import com.ixravex.listerners.OnBranchItemClick
import com.ixravex.roomDB.entity.Branch

import java.util.Locale

class ParentSubBranchAdapter(
    var branchList: ArrayList<Branch>,
    var branchListWhole: ArrayList<Branch>,
    var subBranchList: ArrayList<Branch>,
    var subBranchListWhole: ArrayList<Branch>,
    var type: Int,
    var onItemClick: OnBranchItemClick
) : RecyclerView.Adapter<ParentSubBranchAdapter.ViewHolder>(),
    Filterable {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_content, parent, false)
        )
    }

    /**
     * The count follows the shown list of the active pair, so it shrinks after a filter and goes
     * back to full size after an empty query.
     */
    override fun getItemCount(): Int {
        if (type == 8)
            return branchList.size
        else
            return subBranchList.size

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position, onItemClick)
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int, onItemClick: OnBranchItemClick) {
            val view = itemView;
            // Each row shows one line from the branch_name_id format string. Its arguments are the
            // session's short code and the branch's ashram_id, name and city, in that order.
            if (type == 8) {
                view.findViewById<CustomTextView>(R.id.tvChooserItem).text =
                    String.format(
                        itemView.context.getString(R.string.branch_name_id),
                        PiggycoinApplication.appComponent().sessionManager().shortCode,
                        branchList.get(position).ashram_id,
                        branchList.get(position).name,
                        branchList.get(position).city
                    )
            } else {
                view.findViewById<CustomTextView>(R.id.tvChooserItem).text =
                    String.format(
                        itemView.context.getString(R.string.branch_name_id),
                        PiggycoinApplication.appComponent().sessionManager().shortCode,
                        subBranchList.get(position).ashram_id,
                        subBranchList.get(position).name,
                        subBranchList.get(position).city
                    )
            }
            // For either list kind, the Branch at the bound position is passed to
            // onSubBranchItemClick, taken from whichever shown list is active.
            view.findViewById<CustomTextView>(R.id.tvChooserItem)
                .setOnClickListener(object :
                    View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (type == 8)
                            onItemClick.onSubBranchItemClick(branchList[position])
                        else
                            onItemClick.onSubBranchItemClick(subBranchList[position])
                    }

                })

        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                // An empty or null query leaves values null, and publishResults reads that as
                // "restore the whole list" rather than as an empty result.
                if (TextUtils.isEmpty(charSequence)) {
                    filterResults.values = null
                } else {
                    if (type == 8) {
                        val filtered = getFilteredList(charSequence.toString())
                        filterResults.count = filtered.size
                        filterResults.values = filtered
                    } else {
                        val filtered = getFilteredListSubBranch(charSequence.toString())
                        filterResults.count = filtered.size
                        filterResults.values = filtered
                    }

                }

                return filterResults;
            }


            /**
             * Only the shown list reference is replaced and the whole list is never touched, so
             * each new query starts again from every row. For example, typing "pa" and then
             * deleting back to "p" widens the list again.
             */
            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                if (type == 8)
                    branchList =
                        (if (filterResults!!.values != null) filterResults.values as ArrayList<Branch> else branchListWhole)
                else
                    subBranchList =
                        (if (filterResults!!.values != null) filterResults.values as ArrayList<Branch> else subBranchListWhole)
                // A full redraw is used because the shown list reference has changed, so the old
                // item positions no longer line up.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Keeps each branch whose name starts with the query, in the original order, comparing
     * lowercase forms under the default locale. Branches with a null or empty name are skipped.
     * Example: the names "Pune", "Patna" and "Delhi" with the query "Pa" give only Patna.
     */
    private fun getFilteredList(searchText: String): ArrayList<Branch> {
        val filteredList = ArrayList<Branch>()
        for (branch in branchListWhole) {
            if (!TextUtils.isEmpty(branch.name)) {
                if (branch.name!!.toLowerCase(Locale.getDefault())
                        .startsWith(searchText.toLowerCase(Locale.getDefault()))
                ) {
                    filteredList.add(branch)
                }
            }
        }

        return filteredList
    }

    /**
     * Uses the same prefix rule as getFilteredList, but walks subBranchListWhole instead.
     */
    private fun getFilteredListSubBranch(searchText: String): ArrayList<Branch> {
        val filteredList = ArrayList<Branch>()
        for (branch in subBranchListWhole) {
            if (!TextUtils.isEmpty(branch.name)) {
                if (branch.name!!.toLowerCase(Locale.getDefault())
                        .startsWith(searchText.toLowerCase(Locale.getDefault()))
                ) {
                    filteredList.add(branch)
                }
            }

        }
        return filteredList

    }

}
