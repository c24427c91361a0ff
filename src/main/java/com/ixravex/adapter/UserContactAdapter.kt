/*
 * Lists ContactHelp entries in a RecyclerView, each inflated from item_contact and showing a name
 * and a number. Three icons per row forward that contact to OnUserClick as a call, WhatsApp or
 * email action. The list reference is fixed at construction. Changes made to it appear only when
 * the caller notifies the adapter.
 */
package com.ixravex.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ixravex.R
import com.ixravex.customViews.CustomTextView
import com.ixravex.listerners.OnUserClick
import com.ixravex.roomDB.entity.ContactHelp

class UserContactAdapter(
    val contact: ArrayList<ContactHelp>, val onItemClick : OnUserClick
) :
    RecyclerView.Adapter<UserContactAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserContactAdapter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_contact, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return contact.size
    }

    /**
     * Expression body; bind returns Unit, which matches the override's return type.
     */
    override fun onBindViewHolder(viewHolder: UserContactAdapter.ViewHolder, pos: Int) =
        viewHolder.bind(pos)

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("SetTextI18n")
        fun bind(position: Int) {
            itemView.findViewById<CustomTextView>(R.id.tvSupplierNumber).text = contact[position].number
            itemView.findViewById<CustomTextView>(R.id.tvUserName).text = contact[position].name
            // Each listener captures the position at bind time and looks up the contact when
            // tapped, so it reads whatever entry sits at that index then.
            itemView.findViewById<ImageView>(R.id.ivSupplierPhoneNumber).setOnClickListener {
                onItemClick.onCall(contact[position])
            }
            itemView.findViewById<ImageView>(R.id.ivSupplierWhatsApp).setOnClickListener {
                onItemClick.onWhatsAppClick(contact[position])
            }
            itemView.findViewById<ImageView>(R.id.ivSupplierEmail).setOnClickListener {
                onItemClick.onEmailClick(contact[position])
            }
        }
    }
}
