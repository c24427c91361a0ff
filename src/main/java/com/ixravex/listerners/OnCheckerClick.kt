package com.ixravex.listerners

/**
 * A single callback that passes the id and name of a chosen entry.
 */
interface OnCheckerClick {
    fun onItemClick(id: Int, name: String)
}
