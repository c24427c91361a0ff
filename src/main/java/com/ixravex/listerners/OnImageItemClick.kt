package com.ixravex.listerners

/**
 * A single callback with the same signature as onImageItemClick in OnFormListItemClick.
 */
interface OnImageItemClick {
    fun onImageItemClick(id: Int, name: String)
}
