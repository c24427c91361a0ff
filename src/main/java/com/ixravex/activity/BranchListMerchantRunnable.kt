/*
 * A singleton Runnable whose run method does nothing when invoked.
 */
package com.ixravex.activity

internal object BranchListMerchantRunnable: Runnable {
    override fun run() {
    }

}
