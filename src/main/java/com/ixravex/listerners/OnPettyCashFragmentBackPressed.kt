package com.ixravex.listerners

/**
 * A single no-argument callback named for a petty cash back press.
 */
interface OnPettyCashFragmentBackPressed {
    fun onPettyCashFragmentBackPressed()
}
