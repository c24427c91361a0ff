/*
 * Shows one row per TAGMaster, either as a tile or as a list entry depending on tileOrList, with
 * the tag's name, icon, the number of ImageTags pointing at it and the sum of their values. Row 0
 * is treated specially: its count is the size of unTagged and its clicks go to onUnTaggedClick.
 * The update methods only swap the backing lists or flag and do not notify the adapter, so the
 * caller must trigger a redraw afterwards. Clicks are forwarded to the OnTagClick passed in.
 */
package com.ixravex.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.ixravex.R
import com.ixravex.application.PiggycoinApplication
import com.ixravex.listerners.OnTagClick
import com.ixravex.model.MyLocalData
import com.ixravex.roomDB.entity.ImageTags
import com.ixravex.roomDB.entity.TAGMaster
import com.ixravex.utils.Utils
import kotlinx.android.synthetic.main.item_sbook_list.view.*

class TagMasterAdapter(
    var tags : ArrayList<TAGMaster>,
    var tagsImages : ArrayList<ImageTags>,
    var unTagged : ArrayList<MyLocalData>,
    var tileOrList : Boolean,
    val onTagClick: OnTagClick
) : RecyclerView.Adapter<TagMasterAdapter.ViewHolder>(){

    // These are shared across rows and used as per-bind accumulators. For example, three ImageTags
    // with this row's id and values 2, 5 and 0 give count 3 and value 7.
    var count = 0
    var value = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_sbook_list, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int = tags.size

    fun updateTileListFlag(tile:Boolean){
        tileOrList = tile
    }

    fun updateImageTagList(images:ArrayList<ImageTags>){
        this.tagsImages = images
    }

    fun updateTagList(tagsdb:ArrayList<TAGMaster>){
        this.tags = tagsdb
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        @SuppressLint("SetTextI18n")
        fun bind(position: Int) = with(itemView) {

            tvName.text=tags[position].tagName
            tvCount.visibility = View.VISIBLE
            // This reset is needed because the fields live on the adapter; without it, totals from
            // the previously bound row would carry over.
            count = 0
            value = 0
            // A tag no image has shows no count, whatever this recycled row showed before.
            tvCount.text = ""
            tvCountList.text = ""
            // Every bind scans the whole image-tag list. The count text is rewritten on each
            // match, so the last write shows the final total.
            tagsImages.forEach {
                if (tags[position].id == it.tagId){
                    value += it.tagValue
                    count++
                    if (tileOrList){
                        tvCount.text = "( " + "$count" + " )"
                    }else{
                        tvCountList.text = "( " + "$count" + " )"
                    }
                }
            }

            // The visibility test uses the tag's own tagValue, but the number displayed is the
            // value summed from matching images.
            if (tags[position].tagValue > 0){
                tvValueCount.text = "$value"
                tvValueCount.visibility = View.VISIBLE
            }
            else
                tvValueCount.visibility = View.GONE

            // For the first row, the untagged count replaces whatever the loop wrote, whatever
            // matches it found.
            if (adapterPosition==0){
                if (tileOrList)
                    tvCount.text = "( " + "${unTagged.size}" + " )"
                else
                    tvCountList.text = "( " + "${unTagged.size}" + " )"
            }
            else {
                //"ZERO COUNT"
                if (tagsImages.size==0){
                    // When there are no image tags at all, every row but the first hides the count
                    // for the current mode.
                    if (tileOrList)
                        tvCount.visibility = View.GONE
                    else
                        tvCountList.visibility = View.GONE
                }
            }

            // The adapterPosition check runs at click time and routes row 0 to the untagged
            // handler. Other rows pass the id and name from the position captured when bound.
            llTiles.setOnClickListener{
                if (adapterPosition==0)
                    onTagClick.onUnTaggedClick(0)
                else
                    onTagClick.onTagClick(tags[position].id,tags[position].tagName)
            }

            llList.setOnClickListener{
                if (adapterPosition==0)
                    onTagClick.onUnTaggedClick(0)
                else
                    onTagClick.onTagClick(tags[position].id,tags[position].tagName)
            }

            // Tile mode uses llTiles with ivMenu and falls back to a folder drawable. List mode
            // uses llList with ivImage and falls back to a gallery drawable.
            if (tileOrList){
                llTiles.visibility = View.VISIBLE
                llList.visibility = View.GONE
                tvName.text=tags[position].tagName
                ivImage.visibility = View.GONE
                ivMenu.visibility = View.VISIBLE
                tvCountList.visibility = View.GONE
                if (!TextUtils.isEmpty(tags[position].tagIcon)) {
                    // A non-empty tagIcon is loaded through Utils.loadPrivateAwsUrl using the
                    // application's session manager.
                    Utils.loadPrivateAwsUrl(itemView.context, PiggycoinApplication.appComponent().sessionManager(), ivMenu, tags[position].tagIcon)
                }else{
                    Glide.with(itemView.context)
                        .load(R.drawable.folder)
                        .into(ivMenu)
                }
            }else{
                llTiles.visibility = View.GONE
                llList.visibility = View.VISIBLE
                tvNameList.text=tags[position].tagName
                ivMenu.visibility = View.GONE
                ivImage.visibility = View.VISIBLE
                tvCountList.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(tags[position].tagIcon)) {
                    Utils.loadPrivateAwsUrl(itemView.context, PiggycoinApplication.appComponent().sessionManager(), ivImage, tags[position].tagIcon)
                }else{
                    Glide.with(itemView.context)
                        .load(R.drawable.ic_gallery)
                        .into(ivImage)
                }
            }

        }
    }
}
