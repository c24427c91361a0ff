package com.ixravex.listerners

/**
 * Callbacks keyed by list position for a click, an invoice click and a view.
 */
interface OnPettyCashItemClick {
    fun onItemClick(mPosition: Int, isFindDuplicate: Boolean)
    fun onItemClickInvoice(mPosition: Int, invoiceCode: String)
    fun onItemView(mPosition: Int)
}
