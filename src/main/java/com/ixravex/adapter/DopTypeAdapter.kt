package com.ixravex.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixravex.R
import com.ixravex.listerners.OnDOPClick
import com.ixravex.roomDB.entity.DOP
import com.ixravex.roomDB.entity.TAGMaster
import kotlinx.android.synthetic.main.item_created_tag.view.*

/**
 * A pick list of either tags (isTag true) or the DOP entries of a voucher type. A tag row hands
 * back the tag id, its value, name and text; a DOP row its menu and sub menu ids, dop id, title and
 * slug.
 */
class DopTypeAdapter(
    val context: Context,
    var dopList: ArrayList<DOP>,
    var tags: ArrayList<TAGMaster>,
    val isTag: Boolean,
    var callBack: OnDOPClick
) : RecyclerView.Adapter<DopTypeAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_created_tag, parent, false))
    }

    override fun getItemCount(): Int {
        return if (isTag) tags.size else dopList.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.bind(pos)
    }

    /**
     * Only swaps the list reference; the caller notifies.
     */
    fun updateTagList(tags: ArrayList<TAGMaster>) {
        this.tags = tags
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            itemView.tvTagCount.visibility = View.GONE
            itemView.ivTagIcon.visibility = if (isTag) View.VISIBLE else View.GONE
            if (isTag) {
                val tag = tags[position]
                itemView.tvTagName.text = tag.tagName
                itemView.tvTagValue.text = tag.tagText
                itemView.linearTag.setOnClickListener {
                    callBack.onDopClick(tag.id, 0, tag.tagValue, tag.tagName, tag.tagText)
                }
            } else {
                val dop = dopList[position]
                itemView.tvTagName.text = dop.title
                itemView.tvTagValue.text = dop.dop_name
                itemView.linearTag.setOnClickListener {
                    callBack.onDopClick(dop.main_menu_id, dop.menu_id, dop.dop_id, dop.title, dop.slug)
                }
            }
        }
    }
}
