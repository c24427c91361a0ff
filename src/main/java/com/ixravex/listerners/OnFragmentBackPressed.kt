package com.ixravex.listerners

/**
 * A single no-argument callback named for a fragment back press.
 */
interface OnFragmentBackPressed {
    fun onFragmentBackPressed()
}
