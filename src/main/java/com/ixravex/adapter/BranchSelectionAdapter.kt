/*
 * Lists branches in a RecyclerView, reading from either the head-office parent list or the plain
 * branch list according to isHOBranches. The same flag decides both getItemCount and which list
 * bind reads, so the row count and the indexes always refer to one list. Each row fills a format
 * string with shortCode and the entry's ashram_id and name, and a tap hands that entry to the
 * OnBranchItemClick callback that matches its type.
 */
package com.ixravex.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixravex.R
import com.ixravex.customViews.CustomTextView
import com.ixravex.listerners.OnBranchItemClick
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.HOParentBranch

class BranchSelectionAdapter(var branchList: ArrayList<Branch>,
                             var hoBranchList: ArrayList<HOParentBranch>,
                             var isHOBranches: Boolean,
                             var shortCode: String,
                             var onItemClick: OnBranchItemClick) : RecyclerView.Adapter<BranchSelectionAdapter.ViewHolder>() {
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looks the text view up on every bind and attaches a new click listener whose lambda
         * captures this position, so rebinding the holder replaces both.
         */
        fun bind(position: Int) {
            if (isHOBranches) {
                itemView.findViewById<CustomTextView>(R.id.tvChooserItem).text = String.format(itemView.context.getString(R.string.branch_name_format), shortCode, hoBranchList[position].ashram_id, hoBranchList[position].name)
                itemView.findViewById<CustomTextView>(R.id.tvChooserItem).setOnClickListener {
                    onItemClick.onHOParentItemClick(hoBranchList[position])
                }
            } else {
                itemView.findViewById<CustomTextView>(R.id.tvChooserItem).text = String.format(itemView.context.getString(R.string.branch_name_format), shortCode, branchList[position].ashram_id, branchList[position].name)
                itemView.findViewById<CustomTextView>(R.id.tvChooserItem).setOnClickListener {
                    onItemClick.onBranchItemClick(branchList[position])
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_branch, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(holder.adapterPosition)
    }

    override fun getItemCount(): Int {
        // Must branch on isHOBranches the same way bind does, or rows would index past the end of
        // the shorter list.
        return if (isHOBranches) hoBranchList.size else branchList.size
    }
}
