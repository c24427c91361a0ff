/*
 * On tap, hands onImageItemClick the given position and the text now shown in the row's
 * tvImgPdfUrlPettyNotDisplay view, so the value comes from that view and not from gullakList.
 */
package com.ixravex.adapter

import android.view.View
import com.ixravex.R
import com.ixravex.customViews.CustomTextView
import com.ixravex.listerners.OnFormListItemClick

class PdfUrlClickListener(
    val position: Int,
    val rowView: View,
    val holder: TransactionListAdapter.ViewHolder,
    val adapterPosition: Int,
    val onFormListItemClick: OnFormListItemClick,
) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.adapter.onImageItemClick.onImageItemClick(position, rowView.findViewById<CustomTextView>(R.id.tvImgPdfUrlPettyNotDisplay).text.toString())

    }

}
