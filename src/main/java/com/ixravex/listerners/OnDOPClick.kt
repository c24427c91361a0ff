package com.ixravex.listerners

/**
 * A single callback that passes two ids plus the DOP id, name and code.
 */
interface OnDOPClick {
    fun onDopClick(id: Int, subId: Int, dopId: Int, dopName: String, dopCode: String)
}
