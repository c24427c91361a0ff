/*
 * Shows one row per month name in a RecyclerView and reports a tap on a row back through
 * onSbookClick with that row's month name. Each row can use either a tile layout or a list layout,
 * and both live in the same item view. The first entry of tileOrList picks the layout for every
 * row.
 */
package com.ixravex.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixravex.R
import com.ixravex.listerners.OnSbookClick

import kotlinx.android.synthetic.main.item_sbook_list.view.*

class SbookListMonthAdapter(
    val monthNameList: ArrayList<String>,
    val onSbookClick: OnSbookClick,
    val tileOrList: ArrayList<String>
) :
    RecyclerView.Adapter<SbookListMonthAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_sbook_list,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        // The row count comes from monthNameList alone; tileOrList is read only for its first
        // entry.
        return monthNameList.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bind(position)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @SuppressLint("SetTextI18n")
        fun bind(position: Int) {
            // tileOrList must hold at least one entry that parses as an Int. "1" shows the tiles,
            // and any other number shows the list layout with a folder icon.
            if (tileOrList[0].toInt() == 1) {
                itemView.llTiles.visibility = View.VISIBLE
                itemView.llList.visibility = View.GONE
                itemView.tvName.text = monthNameList[position]
            } else {
                itemView.llTiles.visibility = View.GONE
                itemView.llList.visibility = View.VISIBLE
                itemView.ivImage.setImageResource(R.drawable.folder)
                itemView.tvNameList.setText(monthNameList[position])
            }
            // The listener captures position at bind time, so the month passed on is the one shown
            // when this row was last bound.
            itemView.llmain.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    onSbookClick.onMonthItemClick(monthNameList[position])
                }
            })
        }
    }
}
