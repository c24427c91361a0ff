/*
 * Lists SubmittedCount entries as one row per branch, showing a serial number, the branch name,
 * the summed count of its date entries and a collapsible nested list of those entries. Expanded
 * state is kept in each entry's isClickBranch, so a rebind restores it and the +/- click flips
 * both the flag and the views. Every bind builds a new ShowSubmiitedDateCountAdapter for the row's
 * date_count and attaches it with a vertical LinearLayoutManager.
 */
package com.ixravex.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixravex.R
import com.ixravex.model.SubmittedCount
import kotlinx.android.synthetic.main.item_submitted_row.view.*

class ShowSubmiitedDateAdapter(val context: Context, val submittedList: ArrayList<SubmittedCount>) :
    RecyclerView.Adapter<ShowSubmiitedDateAdapter.ViewHolder>() {

    // Holds only the nested adapter made by the latest bind; each row's RecyclerView keeps its
    // own.
    private lateinit var showSubmiitedDateCountAdapter: ShowSubmiitedDateCountAdapter

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_submitted_row, parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {

        return submittedList!!.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.bind(pos)

    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            with(itemView)
            {

                // Serial numbers start at one, so adapterPosition 0 is shown as 1 through the
                // serial format string.
                tvSrNo.text =
                    String.format(this.resources.getString(R.string.serial), adapterPosition + 1)

                tvBranchName.text = submittedList!![position].name
                // Adds count over every date entry; counts 2, 0 and 5 show as 7.
                var unCheckedcount=0
                for(j in 0 until submittedList[position].date_count.size) {
                    unCheckedcount+=submittedList[position].date_count[j].count
                }
                tvUnchecked.text=String.format(this.resources.getString(R.string.count), unCheckedcount)

                // The toggle is hidden when the branch has no date entries.
                if (submittedList[position].date_count.size > 0) {
                    tvExpandDate.visibility = View.VISIBLE
                } else {
                    tvExpandDate.visibility = View.GONE
                }
                // Views are set from the stored flag on every bind, so a recycled row never shows
                // another branch's expand state.
                val expanded = submittedList[position].isClickBranch
                tvExpandDate.setText(if (expanded) "-" else "+")
                rvDateCountList.visibility = if (expanded) View.VISIBLE else View.GONE
                linearTitle.visibility = if (expanded) View.VISIBLE else View.GONE
                tvExpandDate.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        Log.i("tvExpandDate", "tvExpandDate");
                        // Reads adapterPosition at click time, so it flips the entry this row
                        // shows now; views change directly and the adapter is not notified.
                        if (!submittedList[adapterPosition]!!.isClickBranch) {
                            tvExpandDate.setText("-")
                            submittedList[adapterPosition].isClickBranch = true
                            rvDateCountList.visibility = View.VISIBLE
                            linearTitle.visibility = View.VISIBLE

                        } else {
                            tvExpandDate.setText("+")
                            submittedList[adapterPosition].isClickBranch = false
                            rvDateCountList.visibility = View.GONE
                            linearTitle.visibility = View.GONE
                        }

                    }

                })

                // A fresh nested adapter and layout manager replace whatever the recycled row held
                // before.
                showSubmiitedDateCountAdapter =
                    ShowSubmiitedDateCountAdapter(submittedList!![position].date_count!!)
                rvDateCountList.layoutManager =
                    LinearLayoutManager(this.context)
                rvDateCountList.adapter = showSubmiitedDateCountAdapter

            }
        }
    }
}
