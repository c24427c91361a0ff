/*
 * Shows one row per AccountHeadList record, giving its group, head name and cash limit plus an
 * active or inactive status badge. Tapping the row or its edit label passes the record and its
 * position to OnAccountHeadGroupClick. The adapter holds the list passed in, not a copy, so edits
 * made by the owner appear after the owner notifies the adapter.
 */
package com.ixravex.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixravex.R
import com.ixravex.customViews.CustomTextView
import com.ixravex.listerners.OnAccountHeadGroupClick
import com.ixravex.roomDB.entity.AccountHeadList

import java.util.ArrayList

class AccountHeadListAdapter(val accountHeadList: ArrayList<AccountHeadList>,val onAccountHeadGroupClick: OnAccountHeadGroupClick) : RecyclerView.Adapter<AccountHeadListAdapter.ViewHolder>()  {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountHeadListAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_account_head_list, parent,false)
        return ViewHolder(view)


    }

    override fun getItemCount(): Int {
        // The row count reads the shared list's current size, so items added elsewhere show only
        // after a notify call.
        return accountHeadList.size


    }

    override fun onBindViewHolder(viewHolder: AccountHeadListAdapter.ViewHolder, pos: Int) {

        // All view work is done by the holder, which looks up its views by id on each bind.
        viewHolder.bind(pos)

    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            // Each label is a localized prefix, then " : ", then the raw field. For example, a
            // cash_limit of 5000 shows the cash-limit string followed by " : 5000".
            itemView.findViewById<CustomTextView>(R.id.tvAccountGroup).text=itemView.context.getString(R.string.account_group)+" : "+accountHeadList.get(position).account_group_name
            itemView.findViewById<CustomTextView>(R.id.tvAccountHead).text=itemView.context.getString(R.string.account_head)+" : "+accountHeadList.get(position).name
            itemView.findViewById<CustomTextView>(R.id.tvCashLimit).text=itemView.context.getString(R.string.cash_limit)+" : "+accountHeadList.get(position).cash_limit
            // Only status 1 counts as active, shown with the blue background. Status 0 or any
            // other value shows the deactive text on the gray shade.
            itemView.findViewById<CustomTextView>(R.id.tvUserStatus).text=if (accountHeadList.get(position).status==1) itemView.resources.getString(R.string.active)  else itemView.resources.getString(R.string.deactive)
            itemView.findViewById<CustomTextView>(R.id.tvUserStatus).background=if (accountHeadList.get(position).status==1)  ContextCompat.getDrawable(itemView.context, R.drawable.bg_blue) else ContextCompat.getDrawable(itemView.context, R.drawable.bg_gray_shade)
            // The row and the edit label fire the same onViewHeadClick. Both pass the position
            // captured at this bind.
            itemView.findViewById<ConstraintLayout>(R.id.linearAccount).setOnClickListener(View.OnClickListener {
                onAccountHeadGroupClick.onViewHeadClick(accountHeadList.get(position),position)
            })

            itemView.findViewById<CustomTextView>(R.id.tvEdit).setOnClickListener(View.OnClickListener {
                onAccountHeadGroupClick.onViewHeadClick(accountHeadList.get(position),position)
            })





        }
    }
}
