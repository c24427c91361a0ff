/*
 * Passes the tapped row's gullakList entry to onGullakItemClick, finding it by the position stored
 * when the listener was built.
 */
package com.ixravex.adapter

import android.view.View
import com.ixravex.listerners.OnFormListItemClick

class GullakItemClickListener(
    val holder: TransactionListAdapter.ViewHolder,
    val adapterPosition: Int,
    val onFormListItemClick: OnFormListItemClick,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Entries with slug "sync" are never passed on, and an empty list skips the lookup.
        if (holder.adapter.gullakList.size > 0 && holder.adapter.gullakList.get(adapterPosition).slug != "sync") {
            onFormListItemClick.onGullakItemClick(holder.adapter.gullakList.get(adapterPosition))
        }
    }

}
