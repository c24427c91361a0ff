/*
 * Fills checkbox rows from one of three lists held by the first AddUser, chosen by the
 * TransactionTypes, TransactionStatus and defaultAppMenu flags, or sizes the list by addUesrList
 * itself when no flag is set. Each tap reports to AddUserOnItemClick the first AddUser, all three
 * flags, the row position and the new checked state. The tap also toggles the row's expand label
 * and sub-list.
 */
package com.ixravex.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixravex.R
import com.ixravex.listerners.AddUserOnItemClick
import com.ixravex.model.AddUser
import kotlinx.android.synthetic.main.item_add_user_branch_row.view.*
import java.util.ArrayList

class AddUserAdapter(val context: Context, val addUesrList: ArrayList<AddUser>, val onItemClick: AddUserOnItemClick, var TransactionTypes:Boolean, var TransactionStatus: Boolean,var defaultAppMenu:Boolean) : RecyclerView.Adapter<AddUserAdapter.ViewHolder>() {
    /**
     * Set to true when a box is cleared. Nothing shown here sets it back to false.
     */
    var isCheckedItem = false
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_add_user_branch_row, parent, false))
    }

    override fun getItemCount(): Int {
        // The flags are tested in order, so the first true one decides the count. For example,
        // with TransactionTypes true and three transaction types, three rows appear. Any true flag
        // needs addUesrList to hold at least one entry.
        return if (TransactionTypes) {
            addUesrList[0].TransactionTypes.size
        } else if (TransactionStatus) {
            addUesrList[0].TransactionStatus.size
        } else if (defaultAppMenu) {
            addUesrList[0].defaultAppMenu.size
        } else {
            addUesrList.size
        }
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bind(position)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            // Both expander views are hidden on each bind so that a recycled row does not keep the
            // state set by an earlier tap.
            itemView.rvSubBranch.visibility = View.GONE
            itemView.tvExpandBranch.visibility = View.GONE
            // Each flag is checked separately here, so if several are true, the last matching
            // block sets the text and the tick.
            if (TransactionTypes) {
                itemView.tvUserBranchName.text = addUesrList[0].TransactionTypes[position].name
                itemView.cbBranch.isChecked = addUesrList[0].TransactionTypes[position].is_selected == 1
            }
            if (TransactionStatus) {
                itemView.tvUserBranchName.text = addUesrList[0].TransactionStatus[position].name
                itemView.cbBranch.isChecked = addUesrList[0].TransactionStatus[position].is_selected == 1
            }
            if (defaultAppMenu){
                itemView.tvUserBranchName.text = addUesrList[0].defaultAppMenu[position].name
                itemView.cbBranch.isChecked = addUesrList[0].defaultAppMenu[position].is_selected == 1
            }

            itemView.cbBranch.setOnClickListener {
                // isChecked already holds the state after the tap. A tick shows "-", shows the
                // sub-list and reports true. Clearing the box shows "+", hides the sub-list and
                // reports false.
                if (itemView.cbBranch.isChecked) {
                    itemView.tvExpandBranch.text = "-"
                    itemView.rvSubBranch.visibility = View.VISIBLE
                    onItemClick.onAddUserItemClick(addUesrList[0], TransactionTypes, TransactionStatus,defaultAppMenu,position, true)
                } else {
                    isCheckedItem = true
                    itemView.tvExpandBranch.text = "+"
                    itemView.rvSubBranch.visibility = View.GONE
                    onItemClick.onAddUserItemClick(addUesrList[0], TransactionTypes, TransactionStatus,defaultAppMenu,position, false)
                }
            }
        }
    }

}
