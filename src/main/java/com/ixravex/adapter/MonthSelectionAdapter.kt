/*
 * Lists month names as rows and reports a tapped name through OnSbookClick.onMonthItemClick. It
 * uses the item_sbook_list row layout, so bind hides that layout's menu icon before setting the
 * name.
 */
package com.ixravex.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixravex.R
import com.ixravex.listerners.OnSbookClick
import kotlinx.android.synthetic.main.item_sbook_list.view.*

class MonthSelectionAdapter(val monthNameList: ArrayList<String>, val onSbookClick: OnSbookClick) :
        RecyclerView.Adapter<MonthSelectionAdapter.ViewHolder>() {
   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
      val itemView = LayoutInflater.from(parent.context)
              .inflate(R.layout.item_sbook_list, parent, false)

      return ViewHolder(itemView)
   }

   override fun getItemCount(): Int {
      return monthNameList.size
   }

   override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
      viewHolder.bind(pos)

   }

   inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

      fun bind(position: Int) {
         // Month rows don't use the layout's menu icon; GONE also frees the space the icon would
         // take.
         itemView.ivMenu.visibility=View.GONE
         itemView.tvName.text = monthNameList[position]


         itemView.llmain.setOnClickListener {
            // Sends the month name string itself, not its index.
            onSbookClick.onMonthItemClick(monthNameList[position])
         }
      }
   }
}
