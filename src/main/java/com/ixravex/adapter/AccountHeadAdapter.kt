/*
 * Shows account heads as a sectioned, searchable list. Each top-level AccountHead in
 * accountHeadList becomes one section, with its name as the header and each entry of its sub_list
 * as a clickable row. Clicking a row reports that entry's id, cash limit and name to OnItemClick.
 * getFilter matches the search text against the top-level names in accountHeadListWhole, replaces
 * accountHeadList with the result (or with the full list when the text is blank) and redraws. The
 * section and row methods all index accountHeadList, so they follow the last published filter
 * result.
 */
package com.ixravex.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixravex.R
import com.ixravex.listerners.OnItemClick
import com.ixravex.roomDB.entity.AccountHead

import java.util.ArrayList
import java.util.Locale

/**
 * accountHeadList is the list on screen and is replaced on every filter pass. accountHeadListWhole
 * is the unfiltered source that every search starts from. type decides whether a search with no
 * match gets an add entry: it does for 2 and 5.
 */
class AccountHeadAdapter(
    private var accountHeadList: ArrayList<AccountHead>,
    private var accountHeadListWhole: ArrayList<AccountHead>,
    private val context: Context,
    private val onItemClick: OnItemClick,
    var type: Int

) : SectionedAdapter<RecyclerView.ViewHolder>(), Filterable {

    init {
        shouldShowHeadersForEmptySections(true)
    }

    /**
     * There is one section per top-level head in the list now shown, so a filter that leaves three
     * heads yields three sections.
     */
    override fun getSectionCount(): Int {
        return accountHeadList.size
    }

    /**
     * No row has anything nested under it, so no sub-items are reported for any row.
     */
    override fun getSubItemCount(section: Int, itemSection: Int): Int {
        return 0
    }

    /**
     * A section's rows are its head's sub_list. A head whose sub_list is empty gives a section
     * with no rows.
     */
    override fun getItemCount(section: Int): Int {
        return accountHeadList[section].sub_list.size
    }

    /**
     * The header shows the section's top-level head name, not a sub_list entry.
     */
    override fun onBindHeaderViewHolder(headerHolder: RecyclerView.ViewHolder, section: Int) {
        val holder = headerHolder as HeaderViewHolder
        holder.tvResidencyName.text = accountHeadList[section].name

    }

    override fun onBindItemViewHolder(
        itemHolder: RecyclerView.ViewHolder,
        section: Int,
        itemPosition: Int
    ) {
        val holder = itemHolder as ItemViewHolder
        // Each sub_list entry's id, cash limit and name go to the click listener.
        val accountHead = accountHeadList[section].sub_list[itemPosition]
        holder.tvChooser.text = accountHead.name
        // The listener is replaced on every bind, so a recycled view reports the entry it
        // currently shows.
        holder.tvChooser.setOnClickListener {
            onItemClick.onItemClickAccountHead(accountHead.id, accountHead.CashExpenseLimit,accountHead.name)

        }
    }

    /**
     * This reads the same sub_list entry as onBindItemViewHolder, found by section and
     * itemPosition. subItemPosition is not read.
     */
    override fun onBindSubViewHolder(
        subItemHolder: RecyclerView.ViewHolder,
        section: Int,
        itemPosition: Int,
        subItemPosition: Int
    ) {
        val holder = subItemHolder as FooterViewHolder
        val data = accountHeadList[section].sub_list[itemPosition]
        holder.tvChooserItem.text = data.name
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v: View
        // viewType 1 inflates a header. Type 2 and every other value inflate the same content row
        // and get an ItemViewHolder.
        when (viewType) {
            1 -> {
                v = LayoutInflater.from(context).inflate(R.layout.item_header, parent, false)
                return HeaderViewHolder(v)
            }
            2 -> {
                v = LayoutInflater.from(context).inflate(R.layout.item_content, parent, false)
                return ItemViewHolder(v)
            }
            else -> {
                v = LayoutInflater.from(context).inflate(R.layout.item_content, parent, false)
                return ItemViewHolder(v)
            }
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Filter runs this off the UI thread. Blank input sets only a count and leaves values
             * null, which publishResults treats as a request for the full list.
             */
            protected override fun performFiltering(constraint: CharSequence?): Filter.FilterResults {
                val results = FilterResults()
                if (TextUtils.isEmpty(constraint)) {
                    results.count = accountHeadListWhole.size
                } else {
                    val filteredList = getFilteredList(constraint.toString())
                    results.count = filteredList.size
                    results.values = filteredList
                }
                return results
            }

            protected override fun publishResults(
                constraint: CharSequence?,
                results: Filter.FilterResults?
            ) {
                // When values is null the search was blank, so the full list comes back. Otherwise
                // the filtered copy becomes the shown list.
                if (results!!.values != null) {
                    accountHeadList = results.values as ArrayList<AccountHead>
                } else {
                    accountHeadList = accountHeadListWhole
                }
                // The whole set is redrawn because the number of sections and each section's row
                // count can change together.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * A match is whole-name equality after both sides are lowercased with the default locale and
     * trimmed. For example, input "  Travel " matches a head named "travel", but "Trav" matches
     * nothing. Matching heads keep their complete sub_list.
     */
    private fun getFilteredList(input: String): ArrayList<AccountHead> {
        val list: ArrayList<AccountHead> = ArrayList()
        for (item in accountHeadListWhole) {
            // Heads with an empty name are never compared, so they cannot match.
            if (!TextUtils.isEmpty(item.name)) {
                if ((item.name).lowercase(Locale.getDefault()).trim().contentEquals(input.lowercase(Locale.getDefault()).trim())) {
                    list.add(item)
                }
            }
        }
        // For city and rahebar lists an "add" entry is offered when nothing matches
        if (type == 5 || type == 2) {
            // The placeholder with id 0 is added only when no real head matched, so a result never
            // mixes matches with the add entry.
            if (list!!.size == 0) {
                val accountHead = AccountHead()
                accountHead.id = 0
                accountHead.name=if(type==5)"Add City" else "Add Rahebar"

                list.add(accountHead)
            }
        }
        return list;
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tvResidencyName = itemView.findViewById(R.id.tvHeader) as TextView;


    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tvChooser = itemView.findViewById(com.bre.R.id.tvChooserItem) as TextView;


    }

    inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tvChooserItem = itemView.findViewById(com.bre.R.id.tvChooserItem) as TextView;

    }
}
