/*
 * Lists AccountGroupList records, one item_parent_list row per group showing its name. Each
 * group's parent_account_group entries appear in a nested RecyclerView run by ItemSubListAdapter.
 * No clicks are handled here; onItemClick is only handed down to the nested adapter together with
 * the group.
 */
package com.ixravex.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixravex.R
import com.ixravex.listerners.OnItemClick
import com.ixravex.roomDB.entity.AccountGroupList
import kotlinx.android.synthetic.main.item_parent_list.view.*

class ItemParentListAdapter(val accountGroupList: ArrayList<AccountGroupList>,val onItemClick: OnItemClick) : RecyclerView.Adapter<ItemParentListAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_parent_list, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return accountGroupList.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.bind(pos)
    }

    // All rows share this field, and each bind of a group with sub groups overwrites it. It
    // therefore holds only the adapter created last, while each nested RecyclerView keeps its own
    // through rvShowSub.adapter.
    private lateinit  var itemSubListAdapter:ItemSubListAdapter

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            itemView.apply {
                tvAccountGroup.text = accountGroupList[position].name
                // Groups with sub groups show them in a nested list
                if(accountGroupList[position].parent_account_group.size>0) {
                    rvShowSub.visibility = View.VISIBLE
                    // A fresh nested adapter and LinearLayoutManager are created on every bind of
                    // such a group.
                    itemSubListAdapter =  ItemSubListAdapter(accountGroupList[position].parent_account_group,onItemClick,accountGroupList[position])
                    rvShowSub.layoutManager = LinearLayoutManager(context)
                    rvShowSub.adapter = itemSubListAdapter
                }else {
                    // Hiding is needed because a recycled row may still show the nested list of a
                    // group bound earlier.
                    rvShowSub.visibility = View.GONE
                }
            }
        }
    }
}
