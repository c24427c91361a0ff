/*
 * On tap, passes the gullakList entry at the stored position to onGullakItemClick unless that
 * entry's slug is "sync".
 */
package com.ixravex.adapter

import android.view.View
import com.ixravex.listerners.OnFormListItemClick

class GullakSelectClickListener(
    val holder: TransactionListAdapter.ViewHolder,
    val adapterPosition: Int,
    val onFormListItemClick: OnFormListItemClick,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (holder.adapter.gullakList.get(adapterPosition).slug != "sync") {
            onFormListItemClick.onGullakItemClick(holder.adapter.gullakList.get(adapterPosition))
        }
    }
}
