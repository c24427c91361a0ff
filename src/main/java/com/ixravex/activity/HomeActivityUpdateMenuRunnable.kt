/*
 * Defers a drawer menu refresh by posting it to the RecyclerView's message queue, then clears the
 * activity's updateMenuCalled flag.
 */
package com.ixravex.activity

import androidx.recyclerview.widget.RecyclerView
import com.ixravex.R

internal class HomeActivityUpdateMenuRunnable : Runnable {

  constructor(activity:HomeActivity)  {
    this.activity = activity
  }
  var activity:HomeActivity

    override fun run(): Unit {
        activity.findViewById<RecyclerView>(R.id.rvMasterMenuDrawer).post(HomeActivityUpdateMenuPostRunnable(this))
         // The flag is cleared at once, before the posted refresh runs.
         activity.updateMenuCalled = false
  }
}
