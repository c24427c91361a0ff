/*
 * Lists MyBook entries in a RecyclerView using the item_sbook_list row layout, in tile or list
 * form chosen from the first string of tileOrList. Each row shows the book name, greys its icons
 * when status is 0, and passes the name, status and slug to OnSbookClick when tapped.
 */
package com.ixravex.adapter

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixravex.R
import com.ixravex.listerners.OnSbookClick
import com.ixravex.roomDB.entity.MyBook

import kotlinx.android.synthetic.main.item_sbook_list.view.*

import java.util.ArrayList

class MyBookAdapter(
    var myBookData: ArrayList<MyBook>,
    val onSbookClick: OnSbookClick,
    val tileOrList: ArrayList<String>
) : RecyclerView.Adapter<MyBookAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            // "1" selects the tile form, any other integer the list form, and a non-numeric string
            // throws NumberFormatException.
            when (tileOrList[0].toInt()) {
                1 -> {/* tile layout */
                    itemView.tvName.text = myBookData[position].book_name
                }
                else -> {
                    // The list form shows llList instead of llTiles and uses the folder drawable
                    // as its icon.
                    itemView.llTiles.visibility = View.GONE
                    itemView.llList.visibility = View.VISIBLE
                    itemView.ivImage.setImageResource(R.drawable.folder)
                    itemView.tvNameList.text = myBookData[position].book_name
                }
            }

            // inactive books are greyed out
            if (myBookData[position].status == 0) {
                // SRC_IN tints the whole drawable in light grey, keeping only its shape.
                itemView.ivMenu.setColorFilter( ContextCompat.getColor(itemView.context, R.color.colorLitGray), android.graphics.PorterDuff.Mode.SRC_IN )
                itemView.ivImage.setColorFilter( ContextCompat.getColor(itemView.context, R.color.colorLitGray), android.graphics.PorterDuff.Mode.SRC_IN )

            } else {
                // Clearing is needed because a recycled view may still carry the grey tint from an
                // inactive book.
                itemView.ivMenu.clearColorFilter()
                itemView.ivImage.clearColorFilter()
            }
            itemView.llmain.setOnClickListener {
                // The list is read when the tap happens, using the position captured at bind time.
                onSbookClick.onMyBookClick(myBookData[position].book_name, myBookData[position].status, myBookData[position].book_slug)
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sbook_list, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return myBookData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }
}
