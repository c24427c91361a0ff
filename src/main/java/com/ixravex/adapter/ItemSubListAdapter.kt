/*
 * Fills the nested list of one account group, reusing the item_parent_list row for each
 * AccountSubGroupList entry. Each row shows parent_name after the R.string.desdes prefix. A tap on
 * that text reports parent_id and parent_name to onItemClick.
 */
package com.ixravex.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixravex.R
import com.ixravex.listerners.OnItemClick
import com.ixravex.roomDB.entity.AccountGroupList
import com.ixravex.roomDB.entity.AccountSubGroupList
import kotlinx.android.synthetic.main.item_parent_list.view.*

class ItemSubListAdapter(val accountSubGroupList: ArrayList<AccountSubGroupList>, val onItemClick: OnItemClick, val accountGroupList: AccountGroupList) : RecyclerView.Adapter<ItemSubListAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_parent_list, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return accountSubGroupList.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.bind(pos)
    }

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            itemView.apply {
                // The prefix and parent_name are joined directly, so any spacing between them must
                // come from the string resource.
                tvAccountGroup.text = context.getString(R.string.desdes)+accountSubGroupList[position].parent_name
                // Sub groups are not nested any further
                rvShowSub.visibility = View.GONE
                // The click handler reads the list at click time by the position captured at bind.
                tvAccountGroup.setOnClickListener {
                    onItemClick.onItemClick(accountSubGroupList[position].parent_id, accountSubGroupList[position].parent_name)
                }
            }
        }
    }
}
