package com.ixravex.listerners

import android.view.View

interface OnMyAccountsClick {
    /**
     * Passes the tapped View alongside the position.
     */
    fun onItemClick(position: Int, accountNumber: View)
    fun onItemLongPress(position: Int)
    fun onItemDoubleClick(position: Int)
}
