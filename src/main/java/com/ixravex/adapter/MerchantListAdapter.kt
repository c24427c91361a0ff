/*
 * Shows Branch records as rows with name, city, formatted opening balance and an active or
 * inactive badge, and passes the tapped Branch to OnItemClick. RecyclerView takes the row count
 * from getItemCount, inflates rows in onCreateViewHolder and fills them through ViewHolder.bind.
 * bind reads subBranchList by position and SessionManager for the currency setting.
 */
package com.ixravex.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixravex.R
import com.ixravex.listerners.OnItemClick
import com.ixravex.roomDB.entity.Branch
import com.ixravex.utils.SessionManager
import kotlinx.android.synthetic.main.item_branch_merchant.view.*

class MerchantListAdapter(val subBranchList: ArrayList<Branch>, val onItemClick: OnItemClick, val sessionManager: SessionManager) :
        RecyclerView.Adapter<MerchantListAdapter.ViewHolder>() {

   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
      val itemview = LayoutInflater.from(parent.context)
              .inflate(R.layout.item_branch_merchant, parent, false)
      return ViewHolder(itemview)
   }

   override fun getItemCount(): Int {
      return subBranchList.size
   }

   override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
      viewHolder.bind(pos)

   }

   inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

      fun bind(position: Int) {
         itemView.tvBranchName.text=subBranchList[position].name
         itemView.tvLocation.text=subBranchList[position].city
         var amtformat = ""

            // When the session says to show the currency symbol, the symbol is put in front of the
            // amount_format pattern, so with currency "$" the pattern given to String.format is
            // "$" followed by that pattern.
            amtformat = if (sessionManager.isShowCurrencySymbol)
               sessionManager.currency + itemView.context.getString(R.string.amount_format)
            else
               itemView.context.getString(R.string.amount_format)



         // opening_balance is held as a string and parsed to Float before formatting; a value that
         // doesn't parse makes parseFloat throw NumberFormatException.
         itemView.tvOpBal.text = String.format(amtformat,   java.lang.Float.parseFloat(subBranchList[position].opening_balance))
         // Only status 0 gets the deactive label on a red background; any other value counts as
         // active.
         if (subBranchList[position].status == 0) {
            itemView.tvStatus.text = itemView.resources.getString(R.string.deactive)
            itemView.tvStatus.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_red)
         } else {
            itemView.tvStatus.text = itemView.resources.getString(R.string.active)
            itemView.tvStatus.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_green_shade)
         }
         itemView.linearBranch.setOnClickListener {
            // Passes the Branch at the position captured when this row was bound, with true as the
            // second argument.
            onItemClick.onItemClick(subBranchList[position], true)
         }
      }

   }
}
