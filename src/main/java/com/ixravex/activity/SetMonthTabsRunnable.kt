/*
 * Builds the month tabs of the cashbook list on the activity. A TabAdapter over the activity's
 * month names and month fragments feeds the ViewPager, and the TabLayout is tied to that pager.
 * Selecting a tab hides the save, delete and add actions and records the tab's name as the
 * activity's selected month. The pager then opens on the tab whose name equals the month given to
 * the constructor, and the activity's setTabTitle runs last.
 */
package com.ixravex.activity

import androidx.viewpager.widget.ViewPager
import com.ixravex.R
import com.ixravex.adapter.TabAdapter
import java.text.SimpleDateFormat
import java.util.Locale

internal class SetMonthTabsRunnable(activity: CashbookListActivity, selectedMonth: String) :
    Runnable {
    private val mActivity = activity
    private val monthName = selectedMonth
    override fun run() {
        val adapter = TabAdapter(
                mActivity.supportFragmentManager,
                mActivity.subMenuListMonth,
                mActivity.fragmentListMonth,
                mActivity.sessionManager.isUseAliases()
        )
        mActivity.findViewById<ViewPager>(R.id.viewPager).adapter = adapter
        // The tabs are taken from the adapter set just above, so this call must follow that
        // assignment.
        mActivity.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).setupWithViewPager(mActivity.findViewById(R.id.viewPager))
        mActivity.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object :
            com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: com.google.android.material.tabs.TabLayout.Tab?) {
                mActivity.setVisibilityOfSave(false)
                mActivity.setVisibilityOfDelete(false)
                mActivity.setVisibilityOfAdd(false)

                // Month names are expected as "MMM-..."; the parsed month is only validated here
                val month = SimpleDateFormat("MMM", Locale.getDefault()).parse(mActivity.subMenuListMonth[tab!!.position].name.split("-")[0])
                val numericMonth = SimpleDateFormat("MM", Locale.getDefault()).format(month)

                // The tab's full name becomes the activity's selected month, not the parsed month.
                mActivity.selectedMonth = mActivity.subMenuListMonth[tab.position].name

            }
            override fun onTabUnselected(tab: com.google.android.material.tabs.TabLayout.Tab?) {}
            override fun onTabReselected(tab: com.google.android.material.tabs.TabLayout.Tab?) {}
        })

        // More than two months get scrollable tabs; for example, three months scroll, while one or
        // two months share the width in fixed mode.
        if (mActivity.subMenuListMonth.size > 2) {
            mActivity.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).tabMode = com.google.android.material.tabs.TabLayout.MODE_SCROLLABLE
        } else {
            mActivity.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).tabMode = com.google.android.material.tabs.TabLayout.MODE_FIXED
        }
        var bFound = false
        // The first name equal to the requested month wins, and the loop stops there.
        for (i in mActivity.subMenuListMonth.indices) {
            if (mActivity.subMenuListMonth[i].name == monthName) {
                mActivity.findViewById<ViewPager>(R.id.viewPager).currentItem = i
                bFound = true
                break
            }
        }
        if (bFound == false)
            // With no match, the index is one past the last month; ViewPager clamps it, so the
            // last page opens.
            mActivity.findViewById<ViewPager>(R.id.viewPager).currentItem = mActivity.subMenuListMonth.size
        mActivity.findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit = 1
        // This runs after the pager and its tabs are in place.
        mActivity.setTabTitle()
    }
}
