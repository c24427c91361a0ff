/*
 * Shows account sub-groups as RecyclerView rows, one per entry of accountSubGroupList, each with
 * its name and an active or inactive badge. Every row shares the single accountGroupList given at
 * construction. Tapping a row or its edit label passes that group, the flag true and the tapped
 * sub-group to onViewSubClick.
 */
package com.ixravex.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixravex.R
import com.ixravex.listerners.OnAccountHeadGroupClick
import com.ixravex.roomDB.entity.AccountGroupList
import com.ixravex.roomDB.entity.AccountSubGroupList
import kotlinx.android.synthetic.main.item_account_sub_group_list.view.*
import java.util.ArrayList

class AccountSubGroupListAdapter(
    val accountSubGroupList: ArrayList<AccountSubGroupList>,
    val onAccountHeadGroupClick: OnAccountHeadGroupClick,
    val accountGroupList: AccountGroupList
) : RecyclerView.Adapter<AccountSubGroupListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_account_sub_group_list, parent, false
            )
        )
    }

    /**
     * The row count follows the list directly, so changes to the list show only after this adapter
     * is notified of them.
     */
    override fun getItemCount(): Int {
        return accountSubGroupList.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bind(position)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            itemView.tvAccountGroup.text = accountSubGroupList[position].parent_name
            // Only a parent_status of 1 counts as active. Any other value, such as 0, shows the
            // inactive text here and the gray background on the next line.
            itemView.tvUserStatus.text = if (accountSubGroupList[position].parent_status == 1) itemView.resources.getString(R.string.active) else itemView.resources.getString(R.string.deactive)
            itemView.tvUserStatus.background = if (accountSubGroupList[position].parent_status == 1) ContextCompat.getDrawable(itemView.context,R.drawable.bg_blue) else ContextCompat.getDrawable(itemView.context,R.drawable.bg_gray_shade)


            // Both listeners read the list at the position captured when this row was bound and
            // send the same arguments, so the row and its edit label act alike.
            itemView.llSubMain.setOnClickListener {
                onAccountHeadGroupClick.onViewSubClick(accountGroupList,true, accountSubGroupList[position])
            }

            itemView.tvEdit.setOnClickListener {
                onAccountHeadGroupClick.onViewSubClick(accountGroupList,true, accountSubGroupList[position])
            }

        }
    }
}
