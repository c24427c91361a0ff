/*
 * Linear layout manager for RecyclerView whose orientation and reverse-layout flag stay fixed at
 * their construction values, because the overridden setters ignore their arguments and reapply the
 * stored properties.
 */
package com.ixravex.customViews

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

class CustomLinearLayout(
        var context: Context,
        var orien:Int,
        var isReverse:Boolean
) : LinearLayoutManager(context) {

    private var isScrollEnabled = true

    /**
     * The superclass constructor can call these setters before orien and isReverse are assigned,
     * so init reapplies the stored values once they exist.
     */
    init {
        setOrientation(orien)
        setReverseLayout(isReverse)
    }

    // Always uses the orientation given at construction
    override fun setOrientation(orientation: Int) {
        super.setOrientation(orien)
    }

    // Always uses the reverse flag given at construction
    override fun setReverseLayout(reverseLayout: Boolean) {
        super.setReverseLayout(isReverse)
    }

    fun setScrollEnabled(flag: Boolean) {
        isScrollEnabled = flag
    }

    /**
     * Not an override of the manager's no-argument method; it just asks the given view whether it
     * can scroll in the given direction.
     */
    fun canScrollHorizontally(view: View, scroll: Int): Boolean {
        return view.canScrollHorizontally(scroll)
    }
}
