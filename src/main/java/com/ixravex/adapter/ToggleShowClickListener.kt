/*
 * On tap, toggles the show flag of the gullakList entry at the stored position, then rebinds the
 * whole list so views that read that flag refresh.
 */
package com.ixravex.adapter

import android.view.View
import com.ixravex.listerners.OnFormListItemClick

class ToggleShowClickListener(
    val holder: TransactionListAdapter.ViewHolder,
    val adapterPosition: Int,
    val onFormListItemClick: OnFormListItemClick,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (holder.adapter.gullakList.size > 0) holder.adapter.gullakList.get(adapterPosition).show =
            !holder.adapter.gullakList.get(adapterPosition).show
        holder.adapter.notifyDataSetChanged()
    }

}
