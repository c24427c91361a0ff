/*
 * Shows one row per SubmittedDateCount entry, with its date reformatted, its total count and seven
 * per-type counts in the row's text views. onCreateViewHolder inflates item_submitted_date_count,
 * and onBindViewHolder hands the position to ViewHolder.bind. bind looks up the row's views and
 * fills them from the list entry at that position.
 */
package com.ixravex.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixravex.R
import com.ixravex.customViews.CustomTextView
import com.ixravex.model.SubmittedDateCount
import java.text.SimpleDateFormat
import java.util.Locale

class ShowSubmiitedDateCountAdapter(
    val submittedDateCount: ArrayList<SubmittedDateCount>
) : RecyclerView.Adapter<ShowSubmiitedDateCountAdapter.ViewHolder>() {


    /**
     * The row count is the size of the list held from the constructor, so every position from 0 to
     * size-1 indexes a valid entry in bind.
     */
    override fun getItemCount(): Int {
        return this.submittedDateCount.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            // The views are looked up again on every bind, not kept in the holder.
            var tvSubmitedDate = itemView.findViewById<TextView>(R.id.tvDateSubmitted)
            var tvSubmitedCount = itemView.findViewById<TextView>(R.id.tvSubmittedCount)

            // Stored as yyyy-MM-dd, shown as dd-MM-yyyy
            val operation = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(submittedDateCount[position].date)

            // The parse step throws ParseException if the stored text can't be read with the
            // yyyy-MM-dd pattern. On success only the order of day, month and year changes in the
            // shown text.
            tvSubmitedDate.text = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(operation)

            tvSubmitedCount.text = submittedDateCount[position].count.toString()
            // Each per-type value is shown with toString in its own CustomTextView. The pairs are
            // GR to tvGr, SBL to tvSbl, PCV to tvPcv, IBP to tvIbp, IBR to tvIbr, BD to tvBd and
            // IBT to tvIbt.
            var tvGR = itemView.findViewById<CustomTextView>(R.id.tvGr)
            tvGR.text = submittedDateCount[position].GR.toString()
            var tvSBL = itemView.findViewById<CustomTextView>(R.id.tvSbl)
            tvSBL.text = submittedDateCount[position].SBL.toString()
            var tvPCV = itemView.findViewById<CustomTextView>(R.id.tvPcv)
            tvPCV.text = submittedDateCount[position].PCV.toString()
            var tvIBP = itemView.findViewById<CustomTextView>(R.id.tvIbp)
            tvIBP.text = submittedDateCount[position].IBP.toString()
            var tvIBR = itemView.findViewById<CustomTextView>(R.id.tvIbr)
            tvIBR.text = submittedDateCount[position].IBR.toString()
            var tvBD = itemView.findViewById<CustomTextView>(R.id.tvBd)
            tvBD.text = submittedDateCount[position].BD.toString()
            var tvIBT = itemView.findViewById<CustomTextView>(R.id.tvIbt)
            tvIBT.text = submittedDateCount[position].IBT.toString()

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_submitted_date_count, parent, false)
        return ViewHolder(itemView)
    }

}
