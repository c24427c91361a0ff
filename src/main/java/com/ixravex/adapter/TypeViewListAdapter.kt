/*
 * Shows one of four lists in a RecyclerView, picked once by the constructor's viewType.
 * getItemCount and onBindViewHolder both switch on that value, so they always read the same list.
 * Every row uses one layout, and the holder's overloaded bind fills the title. Row and delete taps
 * go to clickListener with the bound position, and isEdit and isDelete show or hide the edit and
 * delete views.
 */
package com.ixravex.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixravex.R
import com.ixravex.listerners.OnViewTypeItemClickListener
import com.ixravex.model.AgentType
import com.ixravex.model.VoucherTypeHO
import com.ixravex.roomDB.entity.RegistrationType

import kotlinx.android.synthetic.main.item_view_type_list.view.*

import java.util.ArrayList

/**
 * Only the list matching viewType is read, so it must be non-null or the !! calls throw. The other
 * lists may be null.
 */
class TypeViewListAdapter(
    private val context: Context,
    private val viewType: Int,
    private val agentList: ArrayList<AgentType>?,
    private val registerTypeList: ArrayList<RegistrationType>?,
    private val VoucherTypeHOList: ArrayList<VoucherTypeHO>?,
    private val VoucherBookHOList: ArrayList<VoucherTypeHO>?,
    val clickListener: OnViewTypeItemClickListener,
    val isEdit: Boolean,
    private val isDelete: Boolean
) : RecyclerView.Adapter<TypeViewListAdapter.TypeViewViewHolder>() {

    /**
     * Any viewType other than these four falls back to agentList.
     */
    companion object {
        const val AGENT_TYPE_VIEW = 0
        const val REGISTER_TYPE_VIEW = 1
        const val VOUCHER_TYPE_VIEW = 2
        const val VOUCHER_BOOK_VIEW = 3
    }

    inner class TypeViewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Agent rows hide tvAgentType and registration rows show it, because holders are reused
         * across positions.
         */
        fun bind(item: AgentType,position: Int){
            itemView.tvTitle.setText(item.title)
            itemView.tvAgentType.visibility = View.GONE
            itemView.linearAccount.setOnClickListener {
                // The position is captured at bind time. isEdit is passed along so the listener
                // knows which mode the tap came from.
                clickListener.onItemClickListener(position, isEdit)
            }
            itemView.tvDelete.visibility = if (isDelete){View.VISIBLE} else {View.GONE}
            itemView.tvEdit.visibility = if (isEdit){View.VISIBLE} else {View.GONE}
            itemView.tvDelete.setOnClickListener {
                clickListener.onItemDeleteClickListener(position)
            }
        }

        fun bind(item: RegistrationType, position: Int) {
            itemView.tvTitle.setText(item.name)
            itemView.tvAgentType.visibility = View.VISIBLE
            itemView.tvAgentType.setText(item.agent_type_name)
            itemView.linearAccount.setOnClickListener {
                clickListener.onItemClickListener(position, isEdit)
            }
            itemView.tvDelete.visibility = if (isDelete){View.VISIBLE} else {View.GONE}
            itemView.tvEdit.visibility = if (isEdit){View.VISIBLE} else {View.GONE}
            itemView.tvDelete.setOnClickListener {
                clickListener.onItemDeleteClickListener(position)
            }
        }

        fun bind(item: VoucherTypeHO, position: Int) {
            itemView.tvTitle.setText(item.name)
            itemView.linearAccount.setOnClickListener {
                clickListener.onItemClickListener(position, isEdit)
            }
            itemView.tvDelete.visibility = if (isDelete){View.VISIBLE} else {View.GONE}
            itemView.tvEdit.visibility = if (isEdit){View.VISIBLE} else {View.GONE}
            itemView.tvDelete.setOnClickListener {
                clickListener.onItemDeleteClickListener(position)
            }
        }
    }

    /**
     * One layout serves every list, so the viewType parameter here is not consulted.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypeViewViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_view_type_list, parent, false)
        return TypeViewViewHolder(view)
    }

    override fun onBindViewHolder(holder: TypeViewViewHolder, position: Int) {
        when(viewType) {
            AGENT_TYPE_VIEW -> holder.bind(agentList!![position],position)
            REGISTER_TYPE_VIEW -> holder.bind(registerTypeList!![position],position)
            VOUCHER_TYPE_VIEW -> holder.bind(VoucherTypeHOList!![position],position)
            // Voucher books hold VoucherTypeHO items, so they reuse the voucher-type bind.
            VOUCHER_BOOK_VIEW -> holder.bind(VoucherBookHOList!![position],position)
            else -> holder.bind(agentList!![position],position)
        }
    }

    /**
     * The count comes from the same list as the bind. For example, REGISTER_TYPE_VIEW with 3
     * registration types binds positions 0 to 2 from registerTypeList.
     */
    override fun getItemCount(): Int {
        return when(viewType) {
            AGENT_TYPE_VIEW -> agentList!!.size
            REGISTER_TYPE_VIEW -> registerTypeList!!.size
            VOUCHER_TYPE_VIEW -> VoucherTypeHOList!!.size
            VOUCHER_BOOK_VIEW -> VoucherBookHOList!!.size
            else -> agentList!!.size
        }
    }

}
