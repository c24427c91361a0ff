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

    override fun onCreateViewHolder(parent: ViewGroup, p1: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_view_transaction_status, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrViewTransactionStatus.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The index bound here is captured by the click listener below, so a click reports the id
        // and name of the row as it stood when bound.
        holder.bind(holder.adapterPosition, onItemClick)
    }

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        fun bind(position: Int, onItemClick: OnItemClick) {
            // With an empty list nothing is set on the view.
            if (arrViewTransactionStatus.isNotEmpty() && arrViewTransactionStatus.size > 0) {

                // A null or empty name is shown as empty text.
                itemView.tvStatus.text = (if (!TextUtils.isEmpty(arrViewTransactionStatus[position].name)) {
                    arrViewTransactionStatus[position].name
                } else {
                    ""
                }).toString()
                // The count is turned into text by string concatenation, so a count of 5 shows as
                // "5".
                itemView.tvStatusCount.text =
                    (if (!TextUtils.isEmpty("" + arrViewTransactionStatus[position].count)) {
                        "" + arrViewTransactionStatus[position].count
                    } else {
                        ""
                    }).toString()

                // Only the status label is clickable, not the whole row.
                itemView.tvStatus.setOnClickListener {
                    onItemClick.onItemClick(
                        arrViewTransactionStatus[position].id,
                        arrViewTransactionStatus[position].name
                    )
                }

                // Background colour depends on the status id
                when ( arrViewTransactionStatus[position].id){
                    // Ids not listed, such as 6, set no background, so a recycled view keeps the
                    // drawable from the row it last showed.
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

                }

            }

        }

    }
}
