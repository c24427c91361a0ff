package com.ixravex.listerners

/**
 * A single refresh callback that takes an addFrom string.
 */
interface OnRefreshData {
    fun onRefreshData(addFrom: String)
}
