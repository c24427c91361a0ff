/*
 * Shows each BookByFormName in myFormData as a RecyclerView row inflated from item_transaction,
 * with an icon, the form's name and a tap handler that reports to a
 * TransactionFormsAdapter.Callback. onBindViewHolder passes the position to ViewHolder.bind, which
 * sets the row margin, picks the icon, fills the name and installs the click listener. The row
 * count is the size of myFormData.
 */
package com.ixravex.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.ixravex.R
import com.ixravex.customViews.CustomTextView
import com.ixravex.model.BookByFormName

import vi.pdfscanner.activity.adapters.TransactionFormsAdapter
import vi.pdfscanner.utils.SubMenuDoc

class FormSelectionAttachAdapter(val myFormData: ArrayList<BookByFormName>,var subMenu: ArrayList<SubMenuDoc>, var callBack: TransactionFormsAdapter.Callback) :
    RecyclerView.Adapter<FormSelectionAttachAdapter.ViewHolder>() {
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {

            // New params are built on every bind, giving the row full width and a 20-pixel left
            // margin; setMargins takes pixels, so the visible gap changes with screen density.
            val param = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            param.setMargins(20, 0, 0, 0)
            itemView.findViewById<ConstraintLayout>(R.id.constraintMenu).layoutParams = param


            // The first four rows get fixed icons, all later rows share one
            when (adapterPosition) {
                0 -> {
                    itemView.findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.pay)
                }
                1 -> {
                    itemView.findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.ic_cash_receipt)

                }
                2 -> {
                    itemView.findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.ic_deposit_bank)

                }
                3 -> {
                    itemView.findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.ic_payment)

                }


                else -> {
                    itemView.findViewById<ImageView>(R.id.ivMenu).setImageResource(R.drawable.money)
                }
            }
            // The name is read by the bound position while the icon uses adapterPosition; both
            // point to the same row during a bind started by onBindViewHolder.
            itemView.findViewById<CustomTextView>(R.id.tvMenuName).text =
                myFormData[position].name
            itemView.findViewById<ConstraintLayout>(R.id.constraintMenu).setOnClickListener {
                // The lambda captures the position from the last bind, so a tap reports the ids
                // and name stored at that index of myFormData.
                callBack.onFormItemClick(myFormData[position].main_menu_id,myFormData[position].menu_id,myFormData[position].name)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the inflated row to the parent itself.
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                com.ixravex.R.layout.item_transaction,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return myFormData.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.bind(pos)
    }

}
