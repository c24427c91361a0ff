/*
 * Updates the fragment's open-day row and, for a checker session, its maker close-date row, from
 * the date given at construction. The session's checker flag picks the branch. In the checker
 * branch, views are touched directly, so run() must already be on the main thread. In the other
 * branch, work is posted through the activity's runOnUiThread.
 */
package com.ixravex.fragment

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.ixravex.R
import com.ixravex.customViews.CustomTextView
import com.ixravex.utils.Utils

internal class OpenDateRunnable(private val fragment: CashbookListFragment, private val openDate: String) : Runnable {
    override fun run() {
        // A non-zero getIsChecker() selects the checker display. Zero selects the plain open-date
        // display below.
        if (fragment.sessionManager.getIsChecker() != 0) {
            // TextUtils.isEmpty treats an empty string as empty, so an empty openDate hides the
            // row rather than showing blank text.
            if (!TextUtils.isEmpty(openDate)) {
                val linearOpenDayDisplay = fragment.requireView().findViewById<LinearLayout>(R.id.linearOpenDayDisplay)
                linearOpenDayDisplay.visibility = View.VISIBLE
                val tvOpenDayDisplay = fragment.requireView().findViewById<CustomTextView>(R.id.tvOpenDayDisplay)
                // In the checker branch, the displayed day is Utils.getNextDate(openDate) rather
                // than openDate itself.
                tvOpenDayDisplay.text = Utils.getNextDate(openDate)
            } else {
                val linearOpenDayDisplay = fragment.requireView().findViewById<LinearLayout>(R.id.linearOpenDayDisplay)
                linearOpenDayDisplay.visibility = View.GONE
            }
            // selectedBranch must be set before this runs, because the !! throws when it is null.
            // An empty dayCloseDate hides the close-date row.
            if (!TextUtils.isEmpty(fragment.selectedBranch!!.dayCloseDate)) {
                val linearMakerCloseDate = fragment.requireView().findViewById<LinearLayout>(R.id.linearMakerCloseDate)
                linearMakerCloseDate.visibility = View.VISIBLE
                val tvMakerCloseDate = fragment.requireView().findViewById<CustomTextView>(R.id.tvMakerCloseDate)
                tvMakerCloseDate.text = Utils.dateFormate1(fragment.selectedBranch!!.dayCloseDate)
            } else {
                val linearMakerCloseDate = fragment.requireView().findViewById<LinearLayout>(R.id.linearMakerCloseDate)
                linearMakerCloseDate.visibility = View.GONE
            }
        } else {
            if (!TextUtils.isEmpty(openDate)) {
                // activity!! throws if the fragment has no activity when this runs, and
                // requireView throws if its view does not exist.
                fragment.activity!!.runOnUiThread {
                    // The row is looked up again inside the posted block, and the update is
                    // skipped if that view is missing.
                    if (fragment.requireView().findViewById<LinearLayout>(R.id.linearOpenDayDisplay) != null) {
                        val linearOpenDayDisplay = fragment.requireView().findViewById<LinearLayout>(R.id.linearOpenDayDisplay)
                        linearOpenDayDisplay.visibility = View.VISIBLE
                        val tvOpenDayDisplay = fragment.requireView().findViewById<CustomTextView>(R.id.tvOpenDayDisplay)
                        // Unlike the checker branch, the raw openDate is shown here, with no
                        // next-date conversion.
                        tvOpenDayDisplay.text = openDate
                    }
                }
            } else {
                fragment.activity!!.runOnUiThread {
                    if (fragment.requireView().findViewById<LinearLayout>(R.id.linearOpenDayDisplay) != null) {
                        val linearOpenDayDisplay = fragment.requireView().findViewById<LinearLayout>(R.id.linearOpenDayDisplay)
                        linearOpenDayDisplay.visibility = View.GONE
                    }
                }
            }
        }
    }
}
