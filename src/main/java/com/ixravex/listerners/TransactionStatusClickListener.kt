package com.ixravex.listerners

/**
 * A single no-argument callback named for selecting a new item.
 */
interface TransactionStatusClickListener{
    fun isNewItemSelectedClickListener()
}
