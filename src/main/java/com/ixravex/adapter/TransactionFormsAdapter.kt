/*
 * Shows a list of SubMenuDoc entries as tappable rows and reports the tapped entry to a callback.
 * onCreateViewHolder inflates item_transaction for each row. onBindViewHolder passes the holder's
 * adapter position to ViewHolder.bind, which fills in the label, text colour and icon and attaches
 * the click listener. The label prefers name over alias_name, but the click reports alias_name
 * first, so what is shown and what is sent can differ for one entry.
 */
package com.ixravex.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixravex.R
import kotlinx.android.synthetic.main.item_transaction.view.*
import vi.pdfscanner.utils.SubMenuDoc

class TransactionFormsAdapter(
    var subMenu: ArrayList<SubMenuDoc>,
    var callBack: vi.pdfscanner.activity.adapters.TransactionFormsAdapter.Callback
) : RecyclerView.Adapter<TransactionFormsAdapter.ViewHolder>() {

    inner class ViewHolder
        (itemView: View) : RecyclerView.ViewHolder(itemView) {

        // The click lambda captures position and reads subMenu only when tapped, so it reports
        // whatever entry sits at that index at click time.
        fun bind(position: Int, callBack: vi.pdfscanner.activity.adapters.TransactionFormsAdapter.Callback) {
            // TextUtils.isEmpty treats null and "" alike, so a null or empty name falls back to
            // alias_name; for example, name "" with alias_name "Receipt" shows "Receipt".
            if (!TextUtils.isEmpty(subMenu[position].name)) {
                itemView.tvMenuName.text = subMenu[position].name
            } else {
                itemView.tvMenuName.text = subMenu[position].alias_name
            }
            itemView.tvMenuName.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    android.R.color.black
                )
            )

            // Icon depends on the row position; rows after the fourth share one icon
            when (adapterPosition) {
                0 -> itemView.ivMenu.setImageResource(R.drawable.pay)
                1 -> itemView.ivMenu.setImageResource(R.drawable.ic_cash_receipt)
                2 -> itemView.ivMenu.setImageResource(R.drawable.ic_deposit_bank)
                3 -> itemView.ivMenu.setImageResource(R.drawable.ic_payment)
                else -> itemView.ivMenu.setImageResource(R.drawable.money)
            }

            itemView.constraintMenu.setOnClickListener {
                // Sends alias_name when it is non-empty, otherwise name, which is the reverse of
                // the label's order of preference.
                callBack.onFormItemClick(
                    subMenu[position].menu_id,
                    subMenu[position].sub_menu_id,
                    if (!TextUtils.isEmpty(subMenu[position].alias_name)) subMenu[position].alias_name else subMenu[position].name
                )
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TransactionFormsAdapter.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_transaction, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = subMenu.size

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        // The holder's adapterPosition is passed to bind instead of the pos argument.
        val position = viewHolder.adapterPosition
        viewHolder.bind(position, callBack)
    }
}
