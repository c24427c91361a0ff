/*
 * A singleton Runnable whose run method does nothing when invoked.
 */
package com.ixravex.activity

internal object BranchListClickRunnable: Runnable {
    override fun run() {
    }
}
