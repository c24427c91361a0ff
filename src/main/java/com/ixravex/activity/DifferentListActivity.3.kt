package com.ixravex.activity

import android.text.TextUtils
import android.util.Log
import com.ixravex.adapter.CommonListAdapter
import com.ixravex.adapter.ParentSubBranchAdapter
import com.ixravex.databinding.ActivityDifferentListBinding
import com.ixravex.listerners.OnBranchItemClick
import com.ixravex.listerners.OnItemClick
import com.ixravex.model.CommonData
import com.ixravex.model.SubMenu
import com.ixravex.roomDB.entity.AccountHead
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.City
import com.ixravex.roomDB.entity.Country
import com.ixravex.roomDB.entity.Enterprise
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.roomDB.entity.ReasonReceipt
import com.ixravex.roomDB.entity.State
import com.ixravex.uiView.DifferentListView
import com.ixravex.utils.Utils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DifferentListActivity : BaseActivity<ActivityDifferentListBinding>(),
        DifferentListView, OnItemClick, OnBranchItemClick {

    private lateinit var commonListAdapter: CommonListAdapter
    private var monthId: Int = 0
    private var parentBranchId: Int = 0
    var subBranchAdapter: ParentSubBranchAdapter? = null
    private var type: Int = 0
    private var name: String = ""
    private var fragmentTag = ""
    private val arrCommon: ArrayList<CommonData> = ArrayList<CommonData>()
    private val arrReasonReceipt = ArrayList<ReasonReceipt>()
    private val arrParentBranch: ArrayList<Branch> = ArrayList()
    private val arrSubBranch: ArrayList<Branch> = ArrayList()
    private val arrBranch: ArrayList<Branch> = ArrayList()
    private val arrEnterprise: ArrayList<Enterprise> = ArrayList()
    private val arrAccountHead: ArrayList<AccountHead> = ArrayList()
    private val arrCountry: ArrayList<Country> = ArrayList()
    private val arrState: ArrayList<State> = ArrayList()
    private val arrCity: ArrayList<City> = ArrayList()
    private val arrCountrySearch = ArrayList<Country>()
    private val arrStateSearch = ArrayList<State>()
    private val arrCitySearch = ArrayList<City>()
    private val arrBranchSearch = ArrayList<Branch>()
    private val arrEnterpriseSearch = ArrayList<Enterprise>()
    private val arrReasonReceiptSearch = ArrayList<ReasonReceipt>()
    private val subMenuListMonth: ArrayList<SubMenu> = ArrayList()
    private val cal: Calendar = Calendar.getInstance()

    // Adds the month of the first branch of the fiscal year opened before the latest transaction date
    override fun getBanachListForFiscalYear(
            merchantId: Int,
            merchantBranchList: HOBranch,
            fiscalYear: String
    ) {
        if (merchantId != 0) {
            val parentBranchList = merchantBranchList.parent_branch

            var parentList = parentBranchList.filter { it ->
                it.cB_Start_FY == fiscalYear
            }

            // Expects at least one parent branch whose cB_Start_FY equals fiscalYear. Only the
            // first match supplies the cut-off date.
            var filterBranch = parentList[0].transactionMaxDate

            val datefilterBranch = Utils.getStringToData(filterBranch, "yyyy-MM-dd")

            for (i in parentList.indices) {
                val dayopenDate = Utils.getStringToData(parentList[i].dayopenDate, "yyyy-MM-dd")

                // Each dayopenDate must parse as yyyy-MM-dd. The loop stops at the first branch
                // opened before the cut-off, so at most one month is added.
                if (dayopenDate!!.before(datefilterBranch)) {
                    val objMonth = CommonData()
                    objMonth.id = Utils.getMonthFromDate(
                            "yyyy-MM-dd",
                            parentList[i].dayopenDate
                    ).toInt()
                    objMonth.name = Utils.getMonthNameFromDate(
                            "yyyy-MM-dd",
                            parentList[i].dayopenDate
                    )
                    arrCommon.add(objMonth)
                    Log.d("DATE", " Date is : " + parentList[i].startMonthDate)
                    break
                }
            }
            runOnUiThread {
                commonListAdapter.notifyDataSetChanged()
            }
        }
    }

    // Fills the month list from the start month up to the month of the last transaction
    private fun addMonthMenu2(
            startMonthDate: String,
            transactionMaxDate: String,
            monthName: String
    ) {

        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val monthDate = SimpleDateFormat("MMM", Locale.getDefault())

        val startDate: Date
        val endDate: Date
        if (!TextUtils.isEmpty(startMonthDate)) {
            val start: List<String> = startMonthDate.split("-")

            // With no transaction date, the end equals the start month, so the list holds that one
            // month.
            val end: List<String> = if (!TextUtils.isEmpty(transactionMaxDate)) {
                transactionMaxDate.split("-")
            } else {
                startMonthDate.split("-")
            }

            // Replaces the day with "01", so "2023-04-15" becomes "2023-04-01". Both ends are on
            // day 1, so monthsBetweenDates always counts whole months.
            val startDateString =
                    start[0] + "-" + start[1] + ("-" + start[2]).replace(start[2], "01")
            val endDateString = end[0] + "-" + end[1] + ("-" + end[2]).replace(end[2], "01")

            startDate = sdf.parse(startDateString)

            endDate = sdf.parse(endDateString)
        } else {
            // With no start date, both ends are today with the time of day dropped by the format
            // and parse round trip, so only the current month is listed.
            val calendar = Calendar.getInstance()
            startDate = sdf.parse(sdf.format(calendar.getTime()))

            val calendar2 = Calendar.getInstance()
            endDate = sdf.parse(sdf.format(calendar2.getTime()))
        }
        // cal is a shared field and is moved one month per loop step, so it must be reset to the
        // start first.
        cal.time = startDate
        val count = monthsBetweenDates(startDate, endDate)

        val monthsList: ArrayList<Int> = ArrayList()
        val monthsName: ArrayList<String> = ArrayList()
        // Clearing first makes repeated calls replace the month list instead of adding to it.
        subMenuListMonth.clear()
        arrCommon.clear()
        for (i in 0 until count) {
            monthId = cal[Calendar.MONTH]
            name = monthDate.format(cal.time)
            // Calendar.MONTH counts from 0, so ids run from 1 to 12.
            monthsList.add(monthId + 1)
            monthsName.add(name)
            cal.add(Calendar.MONTH, 1)
        }

        for (i in 0 until monthsList.size) {
            val objMonth = CommonData()

            objMonth.id = monthsList[i]
            objMonth.name = monthsName[i]
            arrCommon.add(objMonth)
        }
        // Unlike the other callbacks this does not post to the UI thread, so it must be called on
        // the main thread.
        commonListAdapter.notifyDataSetChanged()
    }

    fun monthsBetweenDates(startDate: Date, endDate: Date): Int {
        val start = Calendar.getInstance()
        start.time = startDate
        val end = Calendar.getInstance()
        end.time = endDate
        var monthsBetween: Int = 0
        val dateDiff: Int = end[Calendar.DAY_OF_MONTH] - start[Calendar.DAY_OF_MONTH]
        if (dateDiff < 0) {
            // When the end day is earlier in its month, the days in the end month decide whether
            // the partial month counts. Example: Jan 31 to Mar 1 gives -30 + 31 > 0, so 0 + 2 = 2.
            val borrrow: Int = end.getActualMaximum(Calendar.DAY_OF_MONTH)
            monthsBetween = if ((dateDiff + borrrow) > 0) 0 else -1
        } else {
            monthsBetween = 1
        }
        // Counts both end months. Example: 2023-04-01 to 2023-06-01 gives a day difference of 0,
        // so 1 + (5 - 3) + 0 * 12 = 3, which is April, May and June.
        return monthsBetween + end[Calendar.MONTH] - start[Calendar.MONTH] + (end[Calendar.YEAR] - start[Calendar.YEAR]) * 12
    }

    override fun onGetReasonReceipt(arrReasonReceipt: ArrayList<ReasonReceipt>) {
        this.arrReasonReceipt.clear()
        // The full list and the search copy always get the same contents.
        this.arrReasonReceipt.addAll(arrReasonReceipt)
        arrReasonReceiptSearch.clear()
        arrReasonReceiptSearch.addAll(arrReasonReceipt)
        runOnUiThread { commonListAdapter.notifyDataSetChanged() }
    }

    override fun onGetDataAccountHead(accountHead: List<AccountHead>) {
        arrAccountHead.clear()
        arrAccountHead.addAll(accountHead)
        runOnUiThread { accountHeadListAdapter.notifyDataSetChanged() }
    }


    override fun onGetCountry(arrCountry: ArrayList<Country>) {
        this.arrCountry.clear()
        this.arrCountry.addAll(arrCountry)

        arrCountrySearch.clear()
        arrCountrySearch.addAll(arrCountry)

        runOnUiThread { countryStateCityAdapter.notifyDataSetChanged() }
    }

    override fun onGetState(arrState: ArrayList<State>) {
        this.arrState.clear()
        this.arrState.addAll(arrState)

        arrStateSearch.clear()
        arrStateSearch.addAll(arrState)
        runOnUiThread { countryStateCityAdapter.notifyDataSetChanged() }
    }

    override fun onGetCity(arrCity: ArrayList<City>) {
        this.arrCity.clear()
        this.arrCity.addAll(arrCity)

        arrCitySearch.clear()
        arrCitySearch.addAll(arrCity)
        runOnUiThread { countryStateCityAdapter.notifyDataSetChanged() }
    }

    override fun onGetBranch(arrBranch: ArrayList<Branch>) {
        // First pass keeps the first branch for each name, in input order. A null name counts as
        // one key.
        val uniqueIdList: MutableSet<String?> = HashSet()
        var branchList = ArrayList<Branch>()
        for (p in arrBranch) {
            if (uniqueIdList.add(p.name)) {
                branchList.add(p)
            }
        }

        val uniqueNameList: MutableSet<Int?> = HashSet()
        var enterpriseUniqueList = ArrayList<Branch>()
        // Second pass keeps the first remaining branch for each ashram_id.
        for (p in branchList) {
            if (uniqueNameList.add(p.ashram_id)) {
                enterpriseUniqueList.add(p)
            }
        }

        this.arrBranch.clear()
        this.arrBranch.addAll(enterpriseUniqueList)

        arrBranchSearch.clear()
        arrBranchSearch.addAll(enterpriseUniqueList)

        runOnUiThread { branchSelectionAdapter.notifyDataSetChanged() }
    }

    override fun onGetEnterprise(enterprise: List<Enterprise>) {
        this.arrEnterprise.clear()
        this.arrEnterprise.addAll(enterprise)

        arrEnterpriseSearch.clear()
        arrEnterpriseSearch.addAll(enterprise)
        runOnUiThread { enterpriseSelectionAdapter.notifyDataSetChanged() }
    }

    override fun onGetData(arrHOBranch: HOBranch) {
        // All list changes run on the UI thread, so the adapters never see a list change between
        // notifications.
        runOnUiThread {
            // A result with id 0 or below leaves every list unchanged.
            if (arrHOBranch.id > 0) {
                // Type 8 lists parent branches. Type 9 from CashTransferInterBranchFragment lists
                // the sub-branches of every parent. Otherwise only the sub-branches of the parent
                // whose id equals parentBranchId are listed.
                if (type == 8) {
                    arrParentBranch.clear()
                    arrParentBranch.addAll(arrHOBranch.parent_branch)
                    parentBranchAdapter.notifyDataSetChanged()
                } else if (type == 9 && fragmentTag == "CashTransferInterBranchFragment") {
                    arrSubBranch.clear()
                    for (i in arrHOBranch.parent_branch.indices) {
                        arrSubBranch.addAll(arrHOBranch.parent_branch[i].sub_branch)
                    }
                    // On this path subBranchAdapter must already be set. The other path checks for
                    // null.
                    subBranchAdapter!!.notifyDataSetChanged()
                } else {
                    arrSubBranch.clear()
                    for (i in arrHOBranch.parent_branch.indices) {
                        if (parentBranchId == arrHOBranch.parent_branch[i].id) {
                            arrSubBranch.addAll(arrHOBranch.parent_branch[i].sub_branch)
                            break
                        }
                    }
                    if (subBranchAdapter != null) subBranchAdapter!!.notifyDataSetChanged()
                }
            }
        }
    }

}
