/*
 * Posted by HomeActivityUpdateMenuRunnable. It refreshes the drawer menu adapter with the
 * session's alias flag.
 */
package com.ixravex.activity

import androidx.recyclerview.widget.RecyclerView
import com.ixravex.R

internal class HomeActivityUpdateMenuPostRunnable : Runnable {

    override fun run(): Unit {
      // Drops cached view holders so that the full redraw below binds into new ones.
      outer.activity.findViewById<RecyclerView>(R.id.rvMasterMenuDrawer).recycledViewPool.clear()
        outer.activity.homeMenuAdapter?.updateUseAliases(outer.activity.sessionManager.isUseAliases())
        if (outer.activity.homeMenuAdapter!=null)
          outer.activity.homeMenuAdapter!!.notifyDataSetChanged()
  }

  constructor(outer:HomeActivityUpdateMenuRunnable)  {
    this.outer = outer
  }
  var outer:HomeActivityUpdateMenuRunnable
}
