/*
 * Lists branches as checkbox rows, each showing parent_merchant_name and ticked when
 * parent_is_selected is 1. Ticking or clearing a box does not change the Branch here. It only
 * reports the new state to the AddBranchOnItemClick passed in, which handles any update.
 */
package com.ixravex.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixravex.R
import com.ixravex.listerners.AddBranchOnItemClick
import com.ixravex.roomDB.entity.Branch
import kotlinx.android.synthetic.main.item_add_user_branch_row.view.*
import java.util.ArrayList

class AddBranchAdapter(val context: Context, val branchList: ArrayList<Branch>, val onItemClick: AddBranchOnItemClick) : RecyclerView.Adapter<AddBranchAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_add_user_branch_row, parent, false))
    }

    override fun getItemCount(): Int {
        return branchList.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bind(position)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            itemView.tvUserBranchName.text = branchList[position].parent_merchant_name
            // Any parent_is_selected value other than 1 leaves the box unticked.
            itemView.cbBranch.isChecked = branchList[position].parent_is_selected == 1
            // The expand label in the shared row layout has no role in this list, so it is hidden
            // on every bind.
            itemView.tvExpandBranch.visibility = View.GONE

            itemView.cbBranch.setOnClickListener {
                // The new checked state is passed with the branch and its bound position
                // (given twice).
                onItemClick.onItemClick(branchList[position],itemView.cbBranch.isChecked,false,position, position)
            }
        }
    }

}
