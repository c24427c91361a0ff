/*
 * Flattens a three-level structure of sections, items and sub items into one list of RecyclerView
 * positions. The subclass supplies that structure through the abstract count methods.
 * getItemCount() clears and rebuilds the position maps on every call. getItemViewType() and
 * onBindViewHolder() then look positions up in those maps to choose a view type and the section,
 * item and sub item indexes for the matching bind method, so lookups are only as current as the
 * last getItemCount() call.
 */
package com.ixravex.adapter

import androidx.collection.ArrayMap
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

abstract class SectionedAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    companion object {

        /**
         * View type values returned by getItemViewType(); subclasses can compare the viewType
         * passed to onCreateViewHolder against these.
         */
        protected const val VIEW_TYPE_HEADER = 1
        protected const val VIEW_TYPE_ITEM = 2
        protected const val VIEW_TYPE_SUB_ITEM = 3
    }

    /**
     * When true, headers are placed for sections with no items, and item rows for items with no
     * sub items.
     */
    private var mShowHeadersForEmptySections: Boolean = false
    /**
     * Maps the adapter position of a header row to its section index; isHeader() also reads it.
     */
    private val mHeaderLocationMap = ArrayMap<Int, Int>()
    /**
     * itemMap and itemSectionMap are keyed by the position of an item row and hold its section and
     * its item index within that section.
     */
    private val itemMap = ArrayMap<Int, Int>()
    private val itemSectionMap = ArrayMap<Int, Int>()
    /**
     * Keyed by sub item row position: this map holds the sub item index, subItemSecMap the owning
     * item index, and subMap the section.
     */
    private val subItemSectionMap = ArrayMap<Int, Int>()
    private val subItemSecMap = ArrayMap<Int, Int>()
    private val subMap = ArrayMap<Int, Int>()

    abstract fun onBindHeaderViewHolder(headerHolder: VH, section: Int)

    abstract fun onBindItemViewHolder(itemHolder: VH, section: Int, itemPosition: Int)

    abstract fun onBindSubViewHolder(subItemHolder: VH, section: Int, itemPosition: Int, subItemPosition: Int)

    abstract fun getSectionCount(): Int

    abstract fun getItemCount(section: Int): Int

    abstract fun getSubItemCount(section: Int, itemSection: Int): Int

    /**
     * True only for positions recorded as headers by the last getItemCount() call.
     */
    fun isHeader(position: Int): Boolean {
        return mHeaderLocationMap[position] != null
    }

    protected fun shouldShowHeadersForEmptySections(show: Boolean) {
        mShowHeadersForEmptySections = show
    }

    /**
     * Walks sections, then items, then sub items in order, giving each placed row the next
     * position. Example with the flag off, two sections, section 0 holding one item with two sub
     * items and section 1 holding none: 0 header(0), 1 item(0,0), 2 sub(0,0,0), 3 sub(0,0,1), so
     * it returns 4.
     */
    override fun getItemCount(): Int {
        // Clearing first stops rows from an earlier, larger data set from lingering in the
        // lookups.
        mHeaderLocationMap.clear()
        itemMap.clear()
        itemSectionMap.clear()
        subItemSectionMap.clear()
        subItemSecMap.clear()
        subMap.clear()
        val sectionCount = getSectionCount()
        var itemCount = 0
        for (i in 0 until sectionCount) {
            val itemcount = getItemCount(i)
            // A header is placed only for a non-empty section, unless empty sections were asked to
            // show headers.
            if (mShowHeadersForEmptySections || itemcount > 0) {
                mHeaderLocationMap.put(itemCount, i)
                itemCount += 1
            }
            (0 until this.getItemCount(i)).forEach { j ->
                val subitemCount = getSubItemCount(i, j)
                // An item row is placed only when its item has sub items, unless the flag is set;
                // its sub items are placed either way.
                if (mShowHeadersForEmptySections || subitemCount > 0) {
                    itemMap.put(itemCount, i)
                    itemSectionMap.put(itemCount, j)
                    itemCount += 1
                }
                (0 until getSubItemCount(i, j)).forEach { k ->
                    subMap.put(itemCount, i)
                    // the owning item row sits k + 1 positions before this sub item
                    subItemSecMap.put(itemCount, itemSectionMap[itemCount - (k + 1)])
                    subItemSectionMap.put(itemCount, k)
                    itemCount += 1
                }
            }
        }
        return itemCount
    }

    override fun getItemViewType(position: Int): Int {
        // Checks headers first, then item rows, then sub item rows; any position found in none of
        // them gets 0.
        return if (mHeaderLocationMap[position] != null)
            headerViewType
        else if (itemMap[position] != null)
            itemViewType
        else if (subMap[position] != null)
            subItemViewType
        else
            0
    }

    override fun onBindViewHolder(holder: VH, position: Int) {

        var params: StaggeredGridLayoutManager.LayoutParams? = null

        // Grid params are replaced by new staggered params that fill the width, while staggered
        // params are changed in place; with any other layout manager params stays null and the
        // layout is left alone.
        if(holder.itemView.layoutParams is GridLayoutManager.LayoutParams) {
            params = StaggeredGridLayoutManager.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        }else if(holder.itemView.layoutParams is StaggeredGridLayoutManager.LayoutParams){
            params = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
        }

        // Looks up holder.adapterPosition rather than the position argument.
        if (mHeaderLocationMap[holder.adapterPosition] != null) {
            // Headers span every column of a staggered grid; item and sub item rows take a single
            // span.
            params?.isFullSpan = true
            val section : Int = mHeaderLocationMap[holder.adapterPosition]!!
            onBindHeaderViewHolder(holder, section)

        } else if (itemMap[holder.adapterPosition] != null) {
            params?.isFullSpan = (false)
            val section : Int =itemMap[holder.adapterPosition]!!
            val sectionPosition: Int =itemSectionMap[holder.adapterPosition]!!
            onBindItemViewHolder(holder, section, sectionPosition)

        } else if (subMap[holder.adapterPosition] != null) {
            params?.isFullSpan = (false)
            val section : Int =subMap[holder.adapterPosition]!!
            val sectionPosition: Int =subItemSecMap[holder.adapterPosition]!!
            val subitemPosition : Int=subItemSectionMap[holder.adapterPosition]!!
            onBindSubViewHolder(holder, section, sectionPosition, subitemPosition)
        }

        // Assigning the params back applies the new or changed span setting to the view.
        params?.let {
            holder.itemView.layoutParams = it
        }

    }

    private val headerViewType: Int
        get() = VIEW_TYPE_HEADER

    private val itemViewType: Int
        get() = VIEW_TYPE_ITEM

    private val subItemViewType: Int
        get() = VIEW_TYPE_SUB_ITEM

}
