/*
 * Flips the show flag of the tapped row's gullakList entry, then makes the adapter rebind every
 * row so the change appears.
 */
package com.ixravex.adapter

import android.text.TextUtils
import android.view.View
import com.ixravex.listerners.OnFormListItemClick

class PendingToggleClickListener(
    val holder: TransactionListAdapter.ViewHolder,
    val adapterPosition: Int,
    val onFormListItemClick: OnFormListItemClick,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Entries without credit or debit can only be expanded while pending
        if (TextUtils.isEmpty(holder.adapter.gullakList.get(adapterPosition).cr) && TextUtils.isEmpty(holder.adapter.gullakList.get(adapterPosition).dr)) {
            // When cr and dr are both empty, the flag toggles only if status_slug is "pending".
            // Any other status sets show to false, so such rows close and cannot be reopened.
            if (holder.adapter.gullakList.size > 0 && holder.adapter.gullakList.get(adapterPosition).status_slug=="pending") {
                holder.adapter.gullakList.get(adapterPosition).show = !holder.adapter.gullakList.get(adapterPosition).show
            } else if (holder.adapter.gullakList.size > 0) {
                holder.adapter.gullakList.get(adapterPosition).show = false
            }
        } else {
            // An entry with cr or dr set toggles freely, whatever its status.
            if (holder.adapter.gullakList.size > 0) {
                holder.adapter.gullakList.get(adapterPosition).show = !holder.adapter.gullakList.get(adapterPosition).show
            }
        }
        // Runs after every branch, so all rows rebind even when no flag changed.
        holder.adapter.notifyDataSetChanged()
    }

}
