/*
 * Binds a list of transaction statuses to rows that show each status's name and count on a
 * coloured label. onCreateViewHolder inflates one row, and onBindViewHolder passes the position to
 * ViewHolder.bind. bind fills the texts, sets a click listener and picks the label's background
 * from the status id. The listener reports the clicked status's id and name through the
 * OnItemClick given to the constructor, reading the shared list at click time.
 */
package com.ixravex.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixravex.R
import com.ixravex.listerners.OnItemClick
import com.ixravex.roomDB.entity.ViewTransactionStatus
import kotlinx.android.synthetic.main.item_view_transaction_status.view.*

class ViewTransactionStatusAdapter(
    var arrViewTransactionStatus: ArrayList<ViewTransactionStatus>,
    var onItemClick: OnItemClick
): RecyclerView.Adapter<ViewTransactionStatusAdapter.ViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_view_transaction_status, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrViewTransactionStatus.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The click listener below reads the holder's current position, so a click reports the id
        // and name of the row as it stands when clicked.
        holder.bind(position, onItemClick)
    }

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        /**
         * Captured once from the freshly inflated layout, before any bind changes it, so the else
         * branch can restore it on a recycled row that earlier got a coloured drawable; without it
         * that colour would carry over to the next status shown in the row.
         */
        private val defaultBackground = itemView.tvStatus.background

        fun bind(position: Int, onItemClick: OnItemClick) {
            // With an empty list nothing is filled in and no listener is set.
            if (arrViewTransactionStatus.isNotEmpty() && arrViewTransactionStatus.size > 0) {

                // A null or empty name shows as empty text instead of failing.
                itemView.tvStatus.text = (if (!TextUtils.isEmpty(arrViewTransactionStatus[position].name)) {
                    arrViewTransactionStatus[position].name
                } else {
                    ""
                }).toString()
                // The count is shown in its string form, so a count of 5 becomes "5".
                itemView.tvStatusCount.text =
                    (if (!TextUtils.isEmpty("" + arrViewTransactionStatus[position].count)) {
                        "" + arrViewTransactionStatus[position].count
                    } else {
                        ""
                    }).toString()

                // Setting the listener on every bind replaces the one left from the row's previous
                // item, so each label holds a single listener.
                itemView.tvStatus.setOnClickListener {
                    val pos = adapterPosition
                    // NO_POSITION means the holder is no longer tied to an item, for example after
                    // it was removed, so the click is dropped instead of indexing the list with
                    // -1.
                    if (pos != RecyclerView.NO_POSITION) {
                        onItemClick.onItemClick(
                            arrViewTransactionStatus[pos].id,
                            arrViewTransactionStatus[pos].name
                        )
                    }
                }

                // Background colour depends on the status id
                when ( arrViewTransactionStatus[position].id){
                    // Ids not listed, such as 6, get the layout's original background.
                    1,4,9,12 -> {
                        itemView.tvStatus.background = ContextCompat.getDrawable(
                            itemView.context,R.drawable.bg_orange
                        )
                    }
                    2,5,8,11 -> {
                        itemView.tvStatus.background = ContextCompat.getDrawable(
                            itemView.context,R.drawable.bg_green_shade
                        )
                    }
                    // Ids 3 and 7 both get the gray shade.
                    3 -> {
                        itemView.tvStatus.background = ContextCompat.getDrawable(
                            itemView.context,R.drawable.bg_gray_shade
                        )
                    }
                    7 -> {
                        itemView.tvStatus.background = ContextCompat.getDrawable(
                            itemView.context,R.drawable.bg_gray_shade
                        )
                    }
                    10,13 -> {
                        itemView.tvStatus.background = ContextCompat.getDrawable(
                            itemView.context,R.drawable.bg_blue
                        )
                    }
                    else -> {
                        itemView.tvStatus.background = defaultBackground
                    }

                }

            }

        }

    }
}
