/*
 * Refreshes the drawer menu list by dropping cached item views and telling the adapter, if one is
 * set, that all its data changed.
 */
package com.ixravex.activity

import androidx.recyclerview.widget.RecyclerView

import com.ixravex.R

class MenuRefreshRunnable( val runnable: MenuDataRunnable) : Runnable {
    override fun run() {
        val rvMasterListSetting = runnable.homeActivity.findViewById<RecyclerView>(R.id.rvMasterMenuDrawer)
        // Clearing the pool means views recycled for the old data are not reused when items
        // rebind.
        rvMasterListSetting.recycledViewPool.clear()
        // The adapter may not be set yet, and then only the pool is cleared.
        if (runnable.homeActivity.homeMenuAdapter != null) {
            runnable.homeActivity.homeMenuAdapter?.notifyDataSetChanged()
        }
    }
}
