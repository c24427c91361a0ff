/*
 * Lists created tags with their name, text, icon and a usage count, and routes taps back through
 * OnTagClick. Each row's count is the number of imageTag entries whose tagId equals the tag's id,
 * except row 0, which shows the size of localList instead. Rows after the first open the tag
 * editor when the body is tapped, while the count text opens the tag's hot link on any row.
 */
package com.ixravex.adapter

import android.annotation.SuppressLint
import android.graphics.Paint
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
import kotlinx.android.synthetic.main.item_created_tag.view.*
import java.util.ArrayList

class CreatedTagListAdapter(
    var tags: ArrayList<TAGMaster>,
    var imageTag: ArrayList<ImageTags>,
    var localList: ArrayList<MyLocalData>,
    val onTagClick: OnTagClick
) : RecyclerView.Adapter<CreatedTagListAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_created_tag, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return tags.size
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    /**
     * Only swaps the list reference; getItemCount and later binds read the new list from then on.
     */
    fun updateList(tags: ArrayList<TAGMaster>) {
        this.tags = tags
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {

        viewHolder.bind(pos)
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        @SuppressLint("SetTextI18n")
        fun bind(position: Int) {
            itemView.tvTagName.text = tags.get(position).tagName
            itemView.tvTagValue.text = tags.get(position).tagText

            // OR-ing the flag keeps any existing paint flags, and re-binding a recycled view
            // leaves the underline set just once.
            itemView.tvTagCount.paintFlags = itemView.tvTagCount.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            var count =0
            // With imageTag tagIds [7, 3, 7] and a row whose tag id is 7, count ends at 2 and the
            // text reads "2"; a row whose tag matches none has its count hidden.
            if (imageTag.size > 0) {
                // count the images carrying this row's tag
                imageTag.forEach {
                    if(tags.get(adapterPosition).id==it.tagId){
                        count++
                    }
                }
                if (count > 0) {
                    itemView.tvTagCount.visibility = View.VISIBLE
                    itemView.tvTagCount.text = "$count"
                } else {
                    itemView.tvTagCount.visibility = View.GONE
                }
            }
            // Row 0 overrides the computed count with localList.size and stays visible even when
            // that size is 0; when imageTag is empty, every other row hides its count.
            if(adapterPosition==0){
                itemView.tvTagCount.visibility = View.VISIBLE
                itemView.tvTagCount.text="${localList.size}"
            }else if(imageTag.size==0){
                itemView.tvTagCount.visibility = View.GONE
            }
            // A non-empty tagIcon is fetched through the private AWS loader with the app's session
            // manager; otherwise the bundled folder drawable is shown.
            if (!TextUtils.isEmpty(tags.get(position).tagIcon)) {
                Utils.loadPrivateAwsUrl(
                    itemView.context, sessionManager = PiggycoinApplication.appComponent().sessionManager(),
                    itemView.ivTagIcon,
                    tags.get(position).tagIcon
                )

            }else{
                Glide.with(itemView.context)
                    .load(R.drawable.folder )
                    .into(itemView.ivTagIcon)
            }
            itemView.linearTag.setOnClickListener {
                // Row 0 ignores taps on the tag body, so it cannot be edited from here.
                if(adapterPosition>0){


                    onTagClick.onTagEdit(tags.get(position))
                }
            }

            itemView.tvTagCount.setOnClickListener {

                onTagClick.onTagHotLink(tags.get(position))
            }
        }
    }
}
