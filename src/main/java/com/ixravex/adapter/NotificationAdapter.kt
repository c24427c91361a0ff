/*
 * Shows one notification row per BranchBalanceExceed entry. Each row's text is a message looked up
 * by key, filled with the entry's name.
 */
package com.ixravex.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixravex.R
import com.ixravex.customViews.CustomTextView
import com.ixravex.model.BranchBalanceExceed
import com.ixravex.utils.Utils

import java.util.ArrayList

class NotificationAdapter(var arrBranchBalanceExceed: ArrayList<BranchBalanceExceed>) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_notification, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount() = arrBranchBalanceExceed.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {

            // The name fills the template's first format placeholder, and a template without one
            // shows no name. The list field is read live at bind time.
            itemView.findViewById<CustomTextView>(R.id.tvNotification)
                    .text = java.lang.String.format(Utils.getMsg("msg_cash_limit_exceed_branch"), arrBranchBalanceExceed[position].name)
        }
    }
}
