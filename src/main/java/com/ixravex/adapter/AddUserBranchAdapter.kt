/*
 * Shows each branch as a row with a checkbox and a "+"/"-" toggle, and nests a sub-branch list
 * inside every row. Each bind builds a fresh AddUserSubBranchAdapter over the same shared branch
 * list, keyed by row position, so both levels read and write the same model objects. Parent
 * checkbox clicks expand or collapse the nested list, clear child selections on uncheck, and
 * report to the shared AddUserOnItemClick with false as the third argument.
 */
package com.ixravex.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixravex.R
import com.ixravex.listerners.AddUserOnItemClick
import com.ixravex.model.GetBranchList
import kotlinx.android.synthetic.main.item_add_user_branch_row.view.*
import java.util.ArrayList

class AddUserBranchAdapter(
    val context: Context,
    val branchList: ArrayList<GetBranchList>,
    val onItemClick: AddUserOnItemClick
) : RecyclerView.Adapter<AddUserBranchAdapter.ViewHolder>() {
    /**
     * Set true by any uncheck and never reset here, so every sub-adapter built by later binds
     * receives true.
     */
    var isCheckedItem=false
    /**
     * Overwritten on every bind, so it holds the adapter of the most recently bound row, not of
     * any particular branch.
     */
    private lateinit var addUserSubBranchAdapter: AddUserSubBranchAdapter
     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_add_user_branch_row, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return branchList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            itemView.tvUserBranchName.text = branchList[position].parent_name
            // Only a value of exactly 1 shows as checked; any other number leaves the box
            // unchecked.
            itemView.cbBranch.isChecked = branchList[position].parent_is_selected==1
            // The expand control appears only for branches that have sub-branches.
            if (branchList[position].sub_branch.size > 0) {
                itemView.tvExpandBranch.visibility = View.VISIBLE
            } else {
                itemView.tvExpandBranch.visibility = View.GONE
            }
            itemView.tvExpandBranch.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    itemView.rvSubBranch.visibility = View.VISIBLE
                }
            })

            // Toggles the sub-branch list, replacing the listener set above
            itemView.tvExpandBranch.setOnClickListener {

                // Expanded state is kept in the model's isClickBranch flag, read via adapterPosition
                // at click time.
                if (!branchList[adapterPosition].isClickBranch) {
                    // "-" marks the expanded state and "+" the collapsed one; the same pairing is
                    // used by the checkbox listener below.
                    itemView.tvExpandBranch.text = "-"
                    branchList[adapterPosition].isClickBranch = true
                    itemView.rvSubBranch.visibility = View.VISIBLE
                } else {
                    itemView.tvExpandBranch.text = "+"
                    branchList[adapterPosition].isClickBranch = false
                    itemView.rvSubBranch.visibility = View.GONE
                }

            }
            itemView.cbBranch.setOnClickListener {
                // The click has already toggled the box, so isChecked here is the new state.
                if (itemView.cbBranch.isChecked) {
                    itemView.tvExpandBranch.text = "-"
                    branchList[adapterPosition].isClickBranch = true
                    itemView.rvSubBranch.visibility = View.VISIBLE
                    // The row position is passed twice because a parent row has no separate child
                    // index.
                    onItemClick.onItemClick(branchList[position], true, false,position, position)
              } else {
                    // Children are cleared in the model first so the refresh below rebinds them as
                    // unchecked.
                    for (i in 0 until branchList[position].sub_branch.size) {
                        branchList[position].sub_branch[i].sub_is_selected=0
                    }
                    isCheckedItem = true
                    (itemView.rvSubBranch.adapter as AddUserSubBranchAdapter).unselectall()
                    itemView.rvSubBranch.adapter?.notifyDataSetChanged()
                    itemView.tvExpandBranch.text = "+"
                    branchList[adapterPosition].isClickBranch = false
                    itemView.rvSubBranch.visibility = View.GONE
                    onItemClick.onItemClick(branchList[position], false,false,position, position)
                }

            }

            // The sub-adapter gets the whole list plus this row's position and picks its children
            // itself; isCheckedItem is a Boolean, so its value is copied at this moment.
            addUserSubBranchAdapter =
                AddUserSubBranchAdapter(
                    itemView.context,
                    branchList,
                    onItemClick,
                    isCheckedItem,
                    position
                )
            // A new layout manager is required each time because the adapter is replaced on every
            // bind.
            itemView.rvSubBranch.layoutManager = LinearLayoutManager(itemView.context)
            itemView.rvSubBranch.adapter =addUserSubBranchAdapter
        }

    }
}
