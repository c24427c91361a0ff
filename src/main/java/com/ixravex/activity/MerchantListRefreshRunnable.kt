/*
 * Runnable that calls setEninIcon and then openEninMenu, in that order, on the
 * MerchantListRunnable's activity.
 */
package com.ixravex.activity

class MerchantListRefreshRunnable(val runnable: MerchantListRunnable) : Runnable {
    override fun run() {
        runnable.activity.setEninIcon()
        runnable.activity.openEninMenu()
    }
}
