/*
 * Finds the drawer menu RecyclerView and posts a refresh to it, so the refresh runs later on the
 * UI thread rather than inside this call.
 */
package com.ixravex.activity

import androidx.recyclerview.widget.RecyclerView

import com.ixravex.R

class MenuDataRunnable(val homeActivity: HomeActivity) : Runnable {
    override fun run() {
        val rvMasterListSetting = homeActivity.findViewById<RecyclerView>(R.id.rvMasterMenuDrawer)
        rvMasterListSetting.post(MenuRefreshRunnable(this))
    }
}
