/*
 * Re-enables the merchant card view, but only while the activity's user is active.
 */
package com.ixravex.activity

internal class MerchantListUiRunnable(var outer: MerchantListRunnable) : Runnable {
    override fun run() {
        if (outer.activity.isUserActive)
            outer.activity.cvMerchantMain!!.isEnabled = true
    }

}
