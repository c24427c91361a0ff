/*
 * Lists the sub-branches of one branch inside that branch's row, reading them from the shared
 * branch list at parentPosition. Rows reuse the branch row layout, and checkbox clicks go to the
 * same AddUserOnItemClick with true as the third argument, followed by the parent and child
 * indices.
 */
package com.ixravex.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixravex.R
import com.ixravex.listerners.AddUserOnItemClick
import com.ixravex.model.GetBranchList
import kotlinx.android.synthetic.main.item_add_user_branch_row.view.*
import java.util.ArrayList

class AddUserSubBranchAdapter(
    val context: Context,
    val subBranchList: ArrayList<GetBranchList>,
    val onItemClick: AddUserOnItemClick,
    var isCheckedItem: Boolean,
    var parentPosition: Int
) : RecyclerView.Adapter<AddUserSubBranchAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_add_user_branch_row, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // An empty sub_branch gives zero rows; parentPosition must index the list or this throws.
        return subBranchList[parentPosition].sub_branch.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * The rebind matters more than the flag: bind reads sub_is_selected, which the parent adapter
     * zeroes before calling this.
     */
    fun unselectall() {
        isCheckedItem=true
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {

            itemView.tvUserBranchName.text = subBranchList[parentPosition].sub_branch[position].sub_name
            // Checked only when sub_is_selected equals exactly 1.
            itemView.cbBranch.isChecked = subBranchList[parentPosition].sub_branch[position].sub_is_selected==1

            itemView.cbBranch.setOnClickListener {
                if (itemView.cbBranch.isChecked) {
                    // The parent branch object is passed, not the sub-branch entry, so the
                    // receiver identifies the child only by position.
                    onItemClick.onItemClick(subBranchList[parentPosition],true,true,parentPosition,position)
                    // This rvSubBranch belongs to the sub-row's own copy of the branch layout and
                    // has no adapter set here.
                    itemView.rvSubBranch.visibility = View.VISIBLE
                } else {
                    onItemClick.onItemClick(subBranchList[parentPosition],false,true,parentPosition,position)
                    itemView.rvSubBranch.visibility = View.GONE
                }

            }

        }

    }
}
