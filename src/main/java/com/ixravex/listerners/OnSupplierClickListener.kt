package com.ixravex.listerners

import com.ixravex.roomDB.entity.AgentSupplier

interface OnSupplierClickListener {
    fun onItemClickListener(item: AgentSupplier)
    fun onItemEditClickListener(item: AgentSupplier, isEdit: Boolean)
    /**
     * Delete passes the list position with the item.
     */
    fun onItemDeleteClickListener(item: AgentSupplier, position: Int)
    fun onSearchResultFound()
    fun onSearchResultNoFound()
}
