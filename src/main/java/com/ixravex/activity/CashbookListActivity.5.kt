package com.ixravex.activity

import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.ixravex.R
import com.ixravex.adapter.TabAdapter
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.ActivityCashbookListBinding
import com.ixravex.fragment.CashDepositBankFragment
import com.ixravex.fragment.CashTransferInterBranchFragment
import com.ixravex.fragment.CashbookListFragment
import com.ixravex.fragment.GullakFragment
import com.ixravex.fragment.PettyCashFragment
import com.ixravex.listerners.OnSbookClick
import com.ixravex.model.PermissionRole
import com.ixravex.model.SubMenu
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.FormListView
import com.ixravex.utils.SessionManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import vi.pdfscanner.activity.adapters.TransactionFormsAdapter
import vi.pdfscanner.interfaces.OnInteractionWithDoc

/**
 * Shows one cashbook tab per month for the selected branch and opens an edit form when an
 * unapproved entry is picked.
 */
class CashbookListActivity : BaseActivity<ActivityCashbookListBinding>(), FormListView, OnInteractionWithDoc, TransactionFormsAdapter.Callback, OnSbookClick {
    companion object

    @Inject
    lateinit var sessionManager: SessionManager
    private val cal: Calendar = Calendar.getInstance()
    private var fromHome = false
    private var fromCashBook = false
    private var menuName = ""
    var subMenuListMonth = ArrayList<SubMenu>()
    private var subMenuListMonthNew = ArrayList<SubMenu>()
    var subMenuList = ArrayList<SubMenu>()
    private var selectedSlug = ""
    private var selectedBranch: Branch? = null


    /**
     * Rebuilds the month lists. subMenuListMonth keeps every month in range, and
     * subMenuListMonthNew keeps only the newest showCashBookPreviousMonth of them. Needs
     * selectedBranch set and subMenuList non-empty.
     */
    private fun addMonthMenu() {
        subMenuListMonthNew.clear()
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val monthFormat = SimpleDateFormat("MMM", Locale.getDefault())
        Log.i("startdate", sessionManager.showCashBookPreviousMonth.toString() + "")

        val firstdate: Date
        val seconddate: Date
        if (!TextUtils.isEmpty(selectedBranch!!.startMonthDate)) {
            Log.i("startdate", selectedBranch!!.startMonthDate + "")
            Log.i("startdate", selectedBranch!!.transactionMaxDate + "")
            Log.i("opendate", sessionManager.openDate.toString() + "")
            val startDateArray = selectedBranch!!.startMonthDate.split("-")
            // A session open date, when present, takes precedence over the branch's
            // transactionMaxDate as the last month shown.
            val endDateArray: List<String> = if (!TextUtils.isEmpty(sessionManager.openDate)) {
                sessionManager.openDate.split("-")
            } else {
                selectedBranch!!.transactionMaxDate.split("-")
            }

            // Dates must split into at least three "-" parts. The day part is swapped for "01", so
            // a day of 18 becomes 01. Both ends then sit on the first of their month, and
            // monthsBetweenDates counts them inclusively.
            val str1 = startDateArray[0] + "-" + startDateArray[1] + ("-" + startDateArray[2]).replace(startDateArray[2], "01")
            val str2 = endDateArray[0] + "-" + endDateArray[1] + ("-" + endDateArray[2]).replace(endDateArray[2], "01")
            firstdate = simpleDateFormat.parse(str1)
            seconddate = simpleDateFormat.parse(str2)
        } else {
            val startDateArray = Calendar.getInstance()
            // Formatting and re-parsing drops the time of day. Both ends are today, so exactly one
            // tab is built for the current month.
            firstdate = simpleDateFormat.parse(simpleDateFormat.format(startDateArray.time))
            val endDateArray = Calendar.getInstance()
            seconddate = simpleDateFormat.parse(simpleDateFormat.format(endDateArray.time))
        }
        // cal is shared state, so it is reset to the first month on every rebuild before stepping
        // forward.
        cal.time = firstdate
        val totalMonth = monthsBetweenDates(firstdate, seconddate)
        subMenuListMonth.clear()
        // If the end month is before the start month, totalMonth is zero or less and no tabs are
        // built.
        for (i in 0 until totalMonth) {
            val data = SubMenu()
            // Holds the zero-based Calendar month, so January is 0.
            data.sub_menu_id = cal[Calendar.MONTH]
            // The name has the form "MMM-yyyy". The fragments read the year from part [1], and tab
            // selection reads the month from part [0].
            data.name = monthFormat.format(cal.time) + "-" + cal[Calendar.YEAR]
            data.permission_role = PermissionRole()
            data.alias_name = ""
            data.permission_role = subMenuList[0].permission_role
            subMenuListMonth.add(data)
            cal.add(Calendar.MONTH, 1)
        }

        subMenuListMonthNew.addAll(subMenuListMonth)
        // Example: 14 months with a limit of 12 gives 2, and the two oldest entries are dropped
        // from the front.
        val removeMonth = if (totalMonth > sessionManager.showCashBookPreviousMonth) {
            totalMonth - sessionManager.showCashBookPreviousMonth
        } else {
            0
        }
        if (totalMonth > sessionManager.showCashBookPreviousMonth) {
            var i = 0
            for (item in subMenuListMonth) {
                if (i < removeMonth) {
                    subMenuListMonthNew.removeAt(0)
                }
                i++
            }
        }
    }

    fun monthsBetweenDates(startDate: Date, endDate: Date): Int {
        Log.i("monthsBetweenDates", startDate.time.toString() + "")
        Log.i("monthsBetweenDates", endDate.time.toString() + "")

        val startCal = Calendar.getInstance()
        startCal.time = startDate

        val endCal = Calendar.getInstance()
        endCal.time = endDate

        // Counts both the start and end month unless the end day falls short of the start day
        var dayAdjust: Int
        // Example: start day 31 and end day 1 in a 28-day month gives 1 + 28 - 31 = -2, so the end
        // month is not counted. With equal days the adjustment is 1, and both months count.
        if (endCal[Calendar.DATE] - startCal[Calendar.DATE] < 0) {
            val borrow = endCal.getActualMaximum(Calendar.DAY_OF_MONTH)
            val dateDiff = endCal[Calendar.DAY_OF_MONTH] + borrow - startCal[Calendar.DAY_OF_MONTH]
            dayAdjust = -1
            if (dateDiff > 0) {
                dayAdjust = 0
            }
        } else {
            dayAdjust = 1
        }
        return dayAdjust + (endCal[Calendar.MONTH] - startCal[Calendar.MONTH]) + (endCal[Calendar.YEAR] - startCal[Calendar.YEAR]) * 12
    }

    fun getFragmentListMonth(): ArrayList<Fragment> {
        val frags = ArrayList<Fragment>()
        for (item in subMenuListMonthNew) {
            frags.add(
                    CashbookListFragment.getInstance(
                            subMenuList[0].sub_menu_id,
                            item.permission_slug,
                            item.permission_role, fromHome,
                            item.sub_menu_id, item.name.split("-").toTypedArray()[1].toInt()
                    )
            )
        }
        return frags
    }

    private var width: Int = 0
    private fun getDeviceWidth() {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        width = displayMetrics.widthPixels
    }

    fun setTabMonth() {
        val monthAdapter = TabAdapter(supportFragmentManager, subMenuListMonthNew, getFragmentListMonth(), sessionManager.isUseAliases)
        findViewById<ViewPager>(R.id.viewPager).adapter = monthAdapter
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById<ViewPager>(R.id.viewPager))
        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                setVisibilityOfSave(false)
                setVisibilityOfDelete(false)
                setVisibilityOfAdd(false)
                val simpleDateFormat = SimpleDateFormat("MMM", Locale.getDefault())
                val transactionDate = SimpleDateFormat("MM", Locale.getDefault()).format(
                        simpleDateFormat.parse(subMenuListMonth[tab!!.position].name
                                .split("-").toTypedArray()[0])
                )
                setSelectedMonth(subMenuListMonth[tab.position].name)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // More than two month tabs switch to scrolling so their labels are not squeezed.
        if (subMenuListMonth.size > 2) {
            findViewById<TabLayout>(R.id.tabLayout).tabMode = TabLayout.MODE_SCROLLABLE
        } else {
            findViewById<TabLayout>(R.id.tabLayout).tabMode = TabLayout.MODE_FIXED
        }
        // Opens on the newest month.
        findViewById<ViewPager>(R.id.viewPager).currentItem = subMenuListMonth.size - 1
        findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit = 1
        setTabTitle()
    }

    fun setTabTitle() {
        // With a single submenu the tab strip and online icon are hidden. The toolbar shows the
        // alias only when aliases are enabled and the alias is non-empty.
        if (subMenuList.size == 1) {
            findViewById<TabLayout>(R.id.tabLayout).visibility = View.GONE
            findViewById<ImageView>(R.id.ivOnline).visibility = View.GONE
            findViewById<CustomTextView>(R.id.tvToolBarTitle).text = if (sessionManager.isUseAliases && !TextUtils.isEmpty(subMenuList[0].alias_name)) subMenuList[0].alias_name else subMenuList[0].name
        } else if (subMenuList.size > 1 || !TextUtils.isEmpty(menuName)) {
            findViewById<TabLayout>(R.id.tabLayout).visibility = View.VISIBLE
            findViewById<CustomTextView>(R.id.tvToolBarTitle).text = if (sessionManager.isUseAliases && !TextUtils.isEmpty(subMenuList[0].alias_name)) subMenuList[0].alias_name else subMenuList[0].name
        }
    }

    fun removeAllFragment() {
        val manager: FragmentManager = supportFragmentManager
        if (manager.backStackEntryCount > 0) {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry, leaving just
            // the month tabs.
            manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    override fun onGetData(gullak: Gullak) {
        // The slug is recorded even when the entry is approved and no form is opened.
        selectedSlug = gullak.slug
        // Changes views and fragments, so it is posted to the UI thread whatever thread delivers
        // the callback.
        runOnUiThread {
            // Approved entries are read-only here, so no form opens for them.
            if (gullak.status_slug != "approved") {
                // Each slug takes its permission role from a fixed subMenuList position. "CDB"
                // needs at least five entries, and unknown slugs open nothing.
                when (gullak.slug) {
                    "CrcptG" -> {
                        setVisibilityOfSave(true)
                        setVisibilityOfFilter(false)
                        setVisibilityOfAdd(false)
                        addFragment(GullakFragment.getInstance(65, gullak, subMenuList[0].permission_role, fromCashBook), "GullakFragment")
                    }

                    "CrcptO" -> {
                        setVisibilityOfSave(true)
                        setVisibilityOfFilter(false)
                        setVisibilityOfAdd(false)
                        addFragment(GullakFragment.getInstance(74, gullak, subMenuList[1].permission_role, fromCashBook), "GullakFragment")
                    }

                    "CexpPV", "CexpWB" -> {
                        setVisibilityOfSave(true)
                        setVisibilityOfFilter(false)
                        setVisibilityOfAdd(false)
                        addFragment(
                                PettyCashFragment.getInstance(64, gullak, true, subMenuList[0].permission_role, fromCashBook),
                                "PettyCashExpenseFragment"
                        )
                    }

                    "Ctfr-IB" -> {
                        setVisibilityOfSave(true)
                        setVisibilityOfFilter(false)
                        setVisibilityOfAdd(false)
                        addFragment(CashTransferInterBranchFragment.getInstance(75, gullak, subMenuList[2].permission_role, fromCashBook), "CashTransferInterBranchFragment")
                    }

                    "CDB" -> {
                        setVisibilityOfSave(true)
                        setVisibilityOfFilter(false)
                        setVisibilityOfAdd(false)
                        addFragment(CashDepositBankFragment.getInstance(76, gullak, subMenuList[4].permission_role, fromCashBook), "CashDepositBankFragment")
                    }

                    "Ctfr-MM" -> {
                        setVisibilityOfSave(true)
                        setVisibilityOfFilter(false)
                        setVisibilityOfAdd(false)
                        addFragment(CashTransferInterBranchFragment.getInstance(78, gullak, subMenuList[3].permission_role, fromCashBook), "CashTransferInterBranchFragment")
                    }
                }
            }
        }
    }

}
