/*
 * Sends the stored position and the matching gullakList entry's invoice_file to the adapter's
 * onImageItemClick callback whenever the view is tapped.
 */
package com.ixravex.adapter

import android.view.View
import com.ixravex.listerners.OnFormListItemClick

class InvoiceImageClickListener(
    val holder: TransactionListAdapter.ViewHolder,
    val adapterPosition: Int,
    val onFormListItemClick: OnFormListItemClick,
) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.adapter.onImageItemClick.onImageItemClick(
            adapterPosition,
            holder.adapter.gullakList[adapterPosition].invoice_file
        )
    }

}
