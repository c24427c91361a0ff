/*
 * Shows account groups as a sectioned RecyclerView list, with one header per AccountGroupList and
 * one row per entry in its parent_account_group. The section and item counts come from the same
 * accountGroupList that the view holders read, so the indices passed to the bind methods point
 * straight into that list and its nested entries. Both holder types fill in a name label and a
 * status badge, then pass taps to the OnAccountHeadGroupClick given to the constructor. Headers
 * call onViewClick with false, and rows call onViewSubClick with true and the tapped entry.
 */
package com.ixravex.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixravex.R
import com.ixravex.customViews.CustomTextView
import com.ixravex.listerners.OnAccountHeadGroupClick
import com.ixravex.roomDB.entity.AccountGroupList
import com.ixravex.roomDB.entity.AccountSubGroupList

import java.util.ArrayList

class AccountGroupListAdapter(
    val accountGroupList: ArrayList<AccountGroupList>,
    val onAccountHeadGroupClick: OnAccountHeadGroupClick
) :
    SectionedAdapter<RecyclerView.ViewHolder>() {
    private lateinit var accountSubGroupListAdapter: AccountSubGroupListAdapter
    init {
        // This runs in init, so the setting is in place before any section is counted or bound;
        // with true, a group whose parent_account_group is empty still gets its header.
        shouldShowHeadersForEmptySections(true)
    }

    override fun getSectionCount(): Int {
        return accountGroupList.size
    }

    override fun getItemCount(section: Int): Int {

        // A group with three parent_account_group entries reports 3, so itemPosition runs from 0
        // to 2 in the bind methods below.
        return accountGroupList[section].parent_account_group.size
    }

    override fun getSubItemCount(section: Int, itemSection: Int): Int {
        // Returns 0 for every section and item, so no row reports sub items of its own.
        return 0
    }


    override fun onBindHeaderViewHolder(headerHolder: RecyclerView.ViewHolder, section: Int) {
        val mSectionHeader = headerHolder as HeaderViewHolder
        mSectionHeader.bind(section)
    }

    override fun onBindItemViewHolder(
        itemHolder: RecyclerView.ViewHolder,
        section: Int,
        itemPosition: Int
    ) {
        val mViewHolder = itemHolder as ItemViewHolder
        // This guard skips binding when the section's entry list is empty, which leaves the
        // recycled view showing whatever it held before.
        if (accountGroupList[section].parent_account_group.size > 0) {
            var data = accountGroupList[section].parent_account_group[itemPosition]
            mViewHolder.bind(data, accountGroupList[section])
        }
    }

    override fun onBindSubViewHolder(
        subItemHolder: RecyclerView.ViewHolder,
        section: Int,
        itemPosition: Int,
        subItemPosition: Int
    ) {
        val mViewHolder = subItemHolder as ItemViewHolder
        var data = accountGroupList[section].parent_account_group[itemPosition]

        // Reads the entry by itemPosition alone and ignores subItemPosition, so it binds exactly
        // like an item row.
        mViewHolder.bind(data, accountGroupList[section])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 1 inflates the group layout for headers, while 2 and any other value inflate
        // the sub group layout as an item row.
        when (viewType) {
            1 -> {
                val contentView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_account_group_list, parent, false)
                return HeaderViewHolder(contentView)
            }
            2 -> {
                val contentView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_account_sub_group_list, parent, false)
                return ItemViewHolder(contentView)
            }
            else -> {
                val contentView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_account_sub_group_list, parent, false)
                return ItemViewHolder(contentView)
            }
        }
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The position parameter is a section index, so it indexes accountGroupList directly.
         */
        fun bind(position: Int) {
            itemView.findViewById<CustomTextView>(R.id.tvAccountGroup).text =
                itemView.context.getString(R.string.name)+" : "+
                        accountGroupList[position].name

            // Only a status of exactly 1 counts as active; 0 and every other value show the
            // deactive text and the gray background.
            itemView.findViewById<CustomTextView>(R.id.tvUserStatus).text =
                if (accountGroupList[position].status == 1) itemView.resources.getString(R.string.active)
                else itemView.resources.getString(R.string.deactive)
            itemView.findViewById<CustomTextView>(R.id.tvUserStatus)
                .background =
                if (accountGroupList[position].status == 1) ContextCompat.getDrawable(
                    itemView.context, R.drawable.bg_blue
                )
                else ContextCompat.getDrawable(itemView.context, R.drawable.bg_gray_shade)

            // Listeners are set again on each bind, replacing the old ones, so a recycled header
            // reports its current group. Both the row and the edit label send the same call with
            // false.
            itemView.findViewById<LinearLayout>(R.id.linearAccount).setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {

                    onAccountHeadGroupClick.onViewClick(accountGroupList[position],false)
                }

            })
            itemView.findViewById<CustomTextView>(R.id.tvEdit).setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    onAccountHeadGroupClick.onViewClick(accountGroupList[position],false)
                }

            })

        }
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Inside this method the parameter accountGroupList is the single group that owns
         * subBranch, and it hides the adapter's list of the same name.
         */
        fun bind(subBranch: AccountSubGroupList, accountGroupList: AccountGroupList) {
            itemView.findViewById<CustomTextView>(R.id.tvAccountGroup).text =
                itemView.context.getString(R.string.name) + " : " +
            subBranch.parent_name
            // This uses the entry's own parent_status, not the group's status, with the same rule
            // that only 1 counts as active.
            itemView.findViewById<CustomTextView>(R.id.tvUserStatus).text =
                if (subBranch.parent_status == 1) itemView.resources.getString(R.string.active)
                else itemView.resources.getString(R.string.deactive)
            itemView.findViewById<CustomTextView>(R.id.tvUserStatus)
                .background =
                if (subBranch.parent_status == 1) ContextCompat.getDrawable(
                    itemView.context, R.drawable.bg_blue
                )
                else ContextCompat.getDrawable(itemView.context, R.drawable.bg_gray_shade)

            // The card and the edit label both send the owning group, true and this entry, and
            // they are set again on every bind so recycled rows report their current data.
            itemView.findViewById<CardView>(R.id.llSubMain)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        onAccountHeadGroupClick.onViewSubClick(
                            accountGroupList,
                            true,
                            subBranch
                        )
                    }
                })

            itemView.findViewById<CustomTextView>(R.id.tvEdit)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        onAccountHeadGroupClick.onViewSubClick(
                            accountGroupList,
                            true,
                            subBranch
                        )
                    }

                })
        }
    }

}
