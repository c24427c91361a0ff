/*
 * Shows one of three lists in a RecyclerView, with each row a single text view, and passes row
 * clicks to onItemClick. The flags are checked in a fixed order: viewTransaction first, then
 * viewTransactionType, and transactionStatusList when both are false. getItemCount and bind use
 * that same order, so the row count always matches the list being bound. Each mode shows a
 * preferred field and falls back to a plain name when that field is empty. Only the status mode
 * shows the selected state and notifies transactionStatusClickListener.
 */
package com.ixravex.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixravex.R
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.model.SubMenu
import com.ixravex.roomDB.entity.TransactionStatus
import com.ixravex.roomDB.entity.ViewTransactionStatus

import kotlinx.android.synthetic.main.item_transaction_status.view.*

import java.util.ArrayList

/**
 * The lists and flags are public vars, so RecyclerView only shows a change after the adapter is
 * notified.
 */
class TransactionStatusAdapter(
    var transactionStatusList: ArrayList<TransactionStatus>,
    var viewTransactionStatusList: ArrayList<ViewTransactionStatus>,
    var viewTransactionTypeList: ArrayList<SubMenu>,
    var viewTransaction: Boolean,
    var viewTransactionType: Boolean,
    var onItemClick: OnItemClick,
    var transactionStatusClickListener: TransactionStatusClickListener? = null
) :
    RecyclerView.Adapter<TransactionStatusAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_transaction_status, parent, false)
        return ViewHolder(view)
    }

    /**
     * For example, with viewTransaction true and four statuses, this returns 4, whatever the other
     * lists hold.
     */
    override fun getItemCount(): Int =
        if (viewTransaction) viewTransactionStatusList.size else if (viewTransactionType) viewTransactionTypeList.size else transactionStatusList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position, onItemClick)
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int, onItemClick: OnItemClick) {
            itemView.apply {
                if (viewTransaction) {
                    tvTransactionStatus.text =
                        viewTransactionStatusList[position].name
                    tvTransactionStatus.setOnClickListener {
                        onItemClick.onItemClick(
                            viewTransactionStatusList[position].id,
                            viewTransactionStatusList[position].name
                        )
                    }
                } else if (viewTransactionType) {
                    // TextUtils.isEmpty treats null and "" alike, so either one falls back to
                    // name.
                    tvTransactionStatus.text =
                        if (!TextUtils.isEmpty(viewTransactionTypeList[position].alias_name)) viewTransactionTypeList[position].alias_name else viewTransactionTypeList[position].name
                    tvTransactionStatus.setOnClickListener {
                        onItemClick.onItemClick(
                            viewTransactionTypeList[position].sub_menu_id,
                            if (!TextUtils.isEmpty(viewTransactionTypeList[position].alias_name)) viewTransactionTypeList[position].alias_name else viewTransactionTypeList[position].name
                        )
                    }
                } else {
                    tvTransactionStatus.text =
                        if (!TextUtils.isEmpty(transactionStatusList[position].status_name)) transactionStatusList[position].status_name else transactionStatusList[position].name
                    // The row's selected state comes from the model only in this mode. The other
                    // modes never set it.
                    tvTransactionStatus.isSelected = transactionStatusList[position].isSelected
                    tvTransactionStatus.setOnClickListener {
                        // The listener fires only for a row that is not already selected, and it
                        // fires before onItemClick. The adapter never changes isSelected itself,
                        // so the caller must update the list and refresh it.
                        if (transactionStatusClickListener != null && !transactionStatusList[position].isSelected) {
                            transactionStatusClickListener!!.isNewItemSelectedClickListener()
                        }
                        // Unlike the other modes, this sends three values. An id with status_id 5
                        // sends 5, while status_id 0 with id 3 sends 3. The slug falls back in the
                        // same way as the name.
                        onItemClick.onItemClick(
                            if (transactionStatusList[position].status_id > 0) transactionStatusList[position].status_id else transactionStatusList[position].id,
                            if (
                                !TextUtils.isEmpty(
                                    transactionStatusList[position].status_name
                                )
                            ) transactionStatusList[position].status_name else transactionStatusList[position].name,
                            if (
                                !TextUtils.isEmpty(
                                    transactionStatusList[position].status_slug
                                )
                            ) transactionStatusList[position].status_slug else transactionStatusList[position].slug
                        )
                    }
                }
            }
        }
    }
}
