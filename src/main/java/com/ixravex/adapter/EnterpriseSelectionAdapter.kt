/*
 * Lists enterprises by name in the item_branch layout and passes the tapped one to the
 * OnBranchItemClick listener. The row's text view is looked up with findViewById on each bind.
 */
package com.ixravex.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixravex.R
import com.ixravex.customViews.CustomTextView
import com.ixravex.listerners.OnBranchItemClick
import com.ixravex.roomDB.entity.Enterprise

/**
 * Enterprise picker rows (picker type 28); a tap hands the enterprise back through
 * onEnterpriseItemClick.
 */
class EnterpriseSelectionAdapter(var enterpriseList: ArrayList<Enterprise>,
                                 var onItemClick: OnBranchItemClick) : RecyclerView.Adapter<EnterpriseSelectionAdapter.ViewHolder>() {
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            // The click reads enterpriseList at the tap, so it hands back whatever sits at that
            // index at that moment.
            itemView.findViewById<CustomTextView>(R.id.tvChooserItem).text = enterpriseList[position].name
            itemView.findViewById<CustomTextView>(R.id.tvChooserItem).setOnClickListener {
                onItemClick.onEnterpriseItemClick(enterpriseList[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_branch, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Binds with holder.adapterPosition rather than the position argument.
        holder.bind(holder.adapterPosition)
    }

    override fun getItemCount(): Int {
        // enterpriseList is a public var; after replacing or changing it, the caller must notify
        // the adapter.
        return enterpriseList.size
    }
}
