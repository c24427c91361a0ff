/*
 * Shows a list of local untagged files in a RecyclerView, where each row can appear in either a
 * tile or a list layout. Every row inflates item_sbook_list, which holds both layouts. The shared
 * tileOrList flag picks which one is visible on each bind. Taps on either layout send the row's
 * MyLocalData to the supplied OnTagClick. The list and the flag are replaced through the two
 * update methods, which only assign fields.
 */
package com.ixravex.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixravex.R
import com.ixravex.application.PiggycoinApplication
import com.ixravex.customViews.CustomTextView
import com.ixravex.listerners.OnTagClick
import com.ixravex.model.MyLocalData
import com.ixravex.utils.Utils

/**
 * tagsImages and tileOrList are both read on every bind, so changing them through the update
 * methods affects rows bound afterwards.
 */
class UnTaggedImageAdapter(
    var tagsImages: ArrayList<MyLocalData>, var tileOrList: Boolean,
    val onTagClick: OnTagClick
) :
    RecyclerView.Adapter<UnTaggedImageAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnTaggedImageAdapter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_sbook_list, parent, false)
        return ViewHolder(view)
    }

    /**
     * Only stores the flag and does not notify the adapter. Rows already on screen keep their old
     * layout until the caller triggers a rebind.
     */
    fun updateTileListFlag(flag: Boolean) {
        tileOrList = flag
    }

    /**
     * Swaps the backing list without notifying. getItemCount and bind read the new list only after
     * the caller refreshes the adapter.
     */
    fun updateUnTaggedList(tagsImages: ArrayList<MyLocalData>) {
        this.tagsImages = tagsImages
    }

    override fun getItemCount(): Int {
        return tagsImages.size
    }

    override fun onBindViewHolder(viewHolder: UnTaggedImageAdapter.ViewHolder, pos: Int) {
        viewHolder.bind(pos)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("SetTextI18n")
        fun bind(position: Int): Any {
            val name: CustomTextView = itemView.findViewById(R.id.tvName)
            name.text = tagsImages[position].filename

            // Runs on every bind in both modes and loads the item's filePath into ivMenu. In list
            // mode ivMenu is then hidden.
            Utils.loadPrivateAwsUrl(
                itemView.context, PiggycoinApplication.appComponent().sessionManager(),
                itemView.findViewById(R.id.ivMenu),
                tagsImages[position].filePath
            )

            // Each lambda captures the position at bind time. Both layouts pass the same item, so
            // a tap behaves the same in either mode.
            itemView.findViewById<LinearLayout>(R.id.llTiles).setOnClickListener {
                onTagClick.onUnTagImageClick(tagsImages[position])
            }
            itemView.findViewById<LinearLayout>(R.id.llList).setOnClickListener {
                onTagClick.onUnTagImageClick(tagsImages[position])
            }

            // true shows the tile layout, false the list layout
            return if (tileOrList) {
                // Tile mode shows the loaded file in ivMenu and hides the ivImage placeholder. The
                // branch ends with Unit so that both branches yield Any.
                itemView.findViewById<LinearLayout>(R.id.llTiles).visibility = View.VISIBLE
                itemView.findViewById<LinearLayout>(R.id.llList).visibility = View.GONE
                itemView.findViewById<CustomTextView>(R.id.tvName).text =
                    tagsImages[position].filename

                itemView.findViewById<ImageView>(R.id.ivImage).visibility = View.GONE
                itemView.findViewById<ImageView>(R.id.ivMenu).visibility = View.VISIBLE
                Unit
            } else {
                itemView.findViewById<LinearLayout>(R.id.llTiles).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.llList).visibility = View.VISIBLE
                itemView.findViewById<CustomTextView>(R.id.tvNameList).text =
                    tagsImages[position].filename

                itemView.findViewById<ImageView>(R.id.ivMenu).visibility = View.GONE
                itemView.findViewById<ImageView>(R.id.ivImage).visibility = View.VISIBLE
                // List mode shows the ic_gallery drawable instead of the file. The target returned
                // by into becomes bind's result, which onBindViewHolder ignores.
                Glide.with(itemView.context)
                    .load(R.drawable.ic_gallery)
                    .into(itemView.findViewById<ImageView>(R.id.ivImage))
            }
        }
    }
}
