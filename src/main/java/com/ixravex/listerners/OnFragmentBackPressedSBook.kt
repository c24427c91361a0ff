package com.ixravex.listerners

/**
 * Two no-argument back press callbacks, plus one callback that passes a transaction id string.
 */
interface OnFragmentBackPressedSBook {
    fun onFragmentBackPressedList()
    fun onFragmentBackPressedTrx()
    fun onInteractionWithFragmentTrx(trxId: String)
}
