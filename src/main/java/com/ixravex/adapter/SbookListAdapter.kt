/*
 * Shows each Branch as either a tile or a list row, and labels it with the session short code
 * joined to its ashram_id by a hyphen. The layout choice comes from the first element of
 * tileOrList. Tapping a row sends a path string, built from the session's S3 slug and that label,
 * to the OnSbookClick listener.
 */
package com.ixravex.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.ixravex.R
import com.ixravex.application.PiggycoinApplication
import com.ixravex.customViews.CustomTextView
import com.ixravex.listerners.OnSbookClick
import com.ixravex.roomDB.entity.Branch

class SbookListAdapter(
    var branchList: ArrayList<Branch>,
    val onSbookClick: OnSbookClick,
    val tileOrList: ArrayList<String>
) : RecyclerView.Adapter<SbookListAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_sbook_list, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return branchList.size

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            val view = itemView

            // Only tileOrList[0] is read, and it must parse as an integer. "1" selects the tile
            // layout and any other number selects the list layout. Both layouts sit in one
            // inflated view, so each bind sets both visibilities; this keeps a recycled view from
            // showing the wrong one.
            when (tileOrList[0].toInt()) {
                1 -> {
                    view.findViewById<LinearLayout>(R.id.llTiles).visibility = View.VISIBLE
                    view.findViewById<LinearLayout>(R.id.llList).visibility = View.GONE
                    view.findViewById<CustomTextView>(R.id.tvName).text =
                        PiggycoinApplication.appComponent().sessionManager().getShortCode()
                            .toString() + "-" + branchList[position].ashram_id
                }
                else -> {
                    view.findViewById<LinearLayout>(R.id.llTiles).visibility = View.GONE
                    view.findViewById<LinearLayout>(R.id.llList).visibility = View.VISIBLE
                    // Only the list layout gets the folder icon; the tile layout sets just its
                    // name text.
                    view.findViewById<ImageView>(R.id.ivImage)
                        .setImageResource(R.drawable.folder)
                    view.findViewById<CustomTextView>(R.id.tvNameList).text =
                        PiggycoinApplication.appComponent().sessionManager().getShortCode()
                            .toString() + "-" + branchList[position].ashram_id

                }
            }
            // The tap builds slug + "/" + shortCode + "-" + ashram_id + "/cash-book". For example,
            // slug "s", short code "AB" and ashram_id 7 give "s/AB-7/cash-book". That string is
            // what onBranchItemClick receives.
            view.findViewById<LinearLayout>(R.id.llmain)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        onSbookClick.onBranchItemClick(
                            PiggycoinApplication.appComponent().sessionManager().getS3Slug()
                                .toString() + "/" +
                                    PiggycoinApplication.appComponent().sessionManager()
                                        .getShortCode()
                                        .toString() + "-" + branchList[position].ashram_id + "/" + "cash-book"
                        )
                    }

                })


        }
    }


}
