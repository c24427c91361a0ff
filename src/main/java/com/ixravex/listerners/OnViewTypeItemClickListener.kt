package com.ixravex.listerners

/**
 * Position-based callbacks for selecting and deleting list items.
 */
interface OnViewTypeItemClickListener {
    fun onItemClickListener(mPosition: Int, isSelected: Boolean)
    fun onItemDeleteClickListener(mPosition: Int)
}
