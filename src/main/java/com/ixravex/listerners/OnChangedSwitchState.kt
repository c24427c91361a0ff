/*
 * Callbacks for a list of days: one toggles a single day's switch, and the other steps the shown
 * date with the left or right arrow.
 */
package com.ixravex.listerners

import com.ixravex.model.DayOfMonth

interface OnChangedSwitchState {
    fun onItemClick(id: Int, day: String?, date: Int, dayOpenCloseList: ArrayList<DayOfMonth>, isCheck: Boolean)
    fun onArrowClick(dateValue: Int, isLeftArrowClick: Boolean, isRightArrowClick: Boolean)
}
