package com.ixravex.activity

import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.ixravex.R
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.ActivityFormListBinding
import com.ixravex.listerners.OnInteractionWithForms
import com.ixravex.model.CommonData
import com.ixravex.model.SubMenu
import com.ixravex.roomDB.entity.Branch
import com.ixravex.uiView.FormListView
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.FormListViewModel
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import vi.pdfscanner.activity.DocScannerMainActivity
import vi.pdfscanner.activity.FilterActivity
import vi.pdfscanner.activity.NoteGroupActivity
import vi.pdfscanner.interfaces.OnInteractionWithDoc

class FormListActivity : BaseActivity<ActivityFormListBinding>(), FormListView,
    OnInteractionWithDoc, OnInteractionWithForms {
    @Inject
    lateinit var sessionManager: SessionManager
    private lateinit var formListViewModel: FormListViewModel
    private var menuId: Int = 0
    private var subMenuId: Int = 0
    private var menuName = ""
    private var fromHome = false
    private var subMenuList: ArrayList<SubMenu> = ArrayList()

    private var nt: Int = 0

    private var commonDataArr: ArrayList<CommonData> = ArrayList()

    private var tvFiscalYear: TextView? = null
    private var tvFiscalYearDisply: TextView? = null
    /**
     * Branch dates are parsed and formatted in yyyy-MM-dd.
     */
    private val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    private val sdfDD = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

    private fun initUI() {
        setVersion()
        tvFiscalYear = findViewById(com.bre.R.id.tvFiscalYear)
        tvFiscalYearDisply = findViewById(R.id.tvFiscalYearDisply)
        getData()
        val poweredBy: Boolean = sessionManager.isPoweredBy()
        val tvPoweredBy = findViewById<CustomTextView>(R.id.tvPoweredBy)
        Utils.showHidePoweredBy(poweredBy, tvPoweredBy)
        val tvToolBarTitle = findViewById<CustomTextView>(R.id.tvToolBarTitle)
        tvToolBarTitle.text = menuName
        val ivAdd = findViewById<CustomTextView>(R.id.ivAdd)
        ivAdd.visibility = View.VISIBLE
        setEninIcon()
        openEninMenu()
        val instance: OnInteractionWithDoc = this

        // Registers this activity as the callback for the scanner screens.
        FilterActivity.setListenerOfInteractionWithFragmentDoc(instance);
        NoteGroupActivity.setListenerOfInteractionWithFragmentDoc(instance);
        DocScannerMainActivity.setListenerOfInteractionWithFragmentDocMain(instance);

        formListViewModel.getLastOpenDateBranch(
            userId =  sessionManager.userId,
            branchId = sessionManager.selectedBranch.id,
            isChecker = sessionManager.isChecker
        )


        getBalance()
       setTab()
        // Parsing and splitting below need a yyyy-MM-dd effective date.
        if(!TextUtils.isEmpty(sessionManager.selectedBranch.effective_date)) {
            createMonthYearFromEffectiveToOpen(sessionManager.selectedBranch.effective_date);
        }
    }

    private fun createMonthYearFromEffectiveToOpen(openDay: String?) {
        val cal: Calendar = Calendar.getInstance()

        val now = Calendar.getInstance()
        now.time = sdf.parse(sessionManager.selectedBranch.effective_date)

        val day =
            sessionManager.selectedBranch.effective_date.split("-")[2]

        // Both dates are moved to day 01, so the count covers whole months with both ends
        // included.
        val firstDate: Date? =
            sdf.parse(sessionManager.selectedBranch.effective_date.replace(sessionManager.selectedBranch.effective_date.split("-")[2], "01"))
        // Without a day-open date both ends are the effective month, so exactly one entry is
        // built.
        val secondDate: Date =
            if (!TextUtils.isEmpty(sessionManager.selectedBranch.dayopenDate)) sdf.parse(sessionManager.selectedBranch.dayopenDate.replace(day, "01")) else sdf.parse(sessionManager.selectedBranch.effective_date.replace(day, "01"))
        // Example: effective 2023-04-15 and day-open 2023-06-20 give 2023-04-01 to 2023-06-01,
        // which is 3 months (Apr, May, Jun).
        val noOfMonths: Int? = secondDate?.let { firstDate?.let { it1 -> monthsBetweenDates(it1, it) } }

        // The list is rebuilt from scratch on every call, so old months are never kept.
        commonDataArr.clear()
        var commonData = CommonData()
        // name is the two-digit month followed by the year, e.g. 042023
        commonData.name = if ((now.get(Calendar.MONTH) + 1).toString().length == 1) "0" + (now.get(Calendar.MONTH) + 1) + now.get(Calendar.YEAR) else "" + (now.get(Calendar.MONTH) + 1) + now.get(Calendar.YEAR)
        commonData.title = SimpleDateFormat("MMM", Locale.getDefault()).format(now.time) + "-" + Utils.getFiscalYearFrom(sdfDD.format(now.time));
        commonDataArr.add(commonData)

        // The first month is already added, so the loop adds count - 1 more and the list ends with
        // noOfMonths entries.
        val count = noOfMonths!!
        for(i in 1 until count){
            // Advancing `now` in place leaves it on the last listed month, and the display text
            // below reads it.
            now.add(Calendar.MONTH, 1)
            var date = sdf.format(now.time)
            var dates = date.split("-")
            commonData = CommonData()
            // Gives the same MMyyyy shape as the first entry, taken from the yyyy-MM-dd string.
            commonData.name = dates[1] + dates[0]

            commonData.title = SimpleDateFormat("MMM", Locale.getDefault()).format(now.time) + "-" + Utils.getFiscalYearFrom(sdfDD.format(now.time));
            commonDataArr.add(commonData)
        }
        // The day-open date takes precedence and the effective date is the fallback.
        var dateInt: List<String>
        if (!TextUtils.isEmpty(sessionManager.selectedBranch.dayopenDate)
        ) {
            dateInt = sessionManager.selectedBranch.dayopenDate.split("-")
        } else {
            dateInt = sessionManager.selectedBranch.effective_date.split("-")
        }
        cal.time = if (!TextUtils.isEmpty(sessionManager.selectedBranch.dayopenDate)
        ) sdf.parse(sessionManager.selectedBranch.dayopenDate) else sdf.parse(
            sessionManager.selectedBranch.effective_date
        )

        // initUI always passes a non-empty effective date, so on that path the text is openDay
        // itself.
        if (tvFiscalYear != null) tvFiscalYear!!.text =
            if (TextUtils.isEmpty(openDay)) "" + dateInt[1] + dateInt[0] else openDay
        // Shows the month and fiscal year of the last generated month.
        if (tvFiscalYearDisply != null) tvFiscalYearDisply!!.text =  SimpleDateFormat("MMM", Locale.getDefault()).format(now.time) + "-" + Utils.getFiscalYearFrom(sdfDD.format(now.time))

    }

    /**
     * Counts months inclusively. A month counts only when the end day-of-month is not earlier than
     * the start day. For 2023-04-01 to 2023-06-01: dateDiff 0 gives 1, plus 2 months gives 3.
     */
    fun monthsBetweenDates(startDate: Date, endDate: Date): Int {
        val start: Calendar = Calendar.getInstance()
        start.time = startDate
        val end: Calendar = Calendar.getInstance()
        end.time = endDate
        var monthsBetween = 0
        var dateDiff = end.get(Calendar.DAY_OF_MONTH) - start.get(Calendar.DAY_OF_MONTH)
        // When the end day is earlier, borrow the end month's length. The partial month is dropped
        // unless the borrowed difference stays above zero.
        if (dateDiff < 0) {
            val borrrow = end.getActualMaximum(Calendar.DAY_OF_MONTH)
            dateDiff = end.get(Calendar.DAY_OF_MONTH) + borrrow - start.get(Calendar.DAY_OF_MONTH)
            monthsBetween--
            if (dateDiff > 0) {
                monthsBetween++
            }
        } else {
            monthsBetween++
        }
        monthsBetween += end.get(Calendar.MONTH) - start.get(Calendar.MONTH)
        monthsBetween += (end.get(Calendar.YEAR) - start.get(Calendar.YEAR)) * 12
        return monthsBetween
    }

    private fun openParticularTransactionFromNotification() {
        if (intent != null) {
            // NT 21 is the only notification type handled here. Any other value leaves the screen
            // as is.
            if (intent.hasExtra("NT")) {
                nt = intent.getIntExtra("NT", 0)
            }
            val orderId = intent.getIntExtra("order_id", 0)
            when (nt) {
                21 -> {
                    if (sessionManager.updatePush == 0) {
                            formListViewModel.getGullakFromOrderId(
                                orderId = orderId,
                                userId = sessionManager.userId,
                                isChecker = sessionManager.isChecker,
                                menuId = subMenuId
                            )
                    } else {
                            formListViewModel.getGullakFromOrderIdLive(
                                orderId = orderId,
                                menuId = subMenuId,
                                branchId = sessionManager.selectedBranch.id
                            )
                    }
                    if (intent.hasExtra("menu")) {
                        subMenuList = intent.getParcelableArrayListExtra("menu")!!
                    }
                    if (intent.hasExtra("id")) {
                        menuId = intent.getIntExtra("id", 0)
                    }
                    if (intent.hasExtra("sub_menu")) {
                        subMenuId = intent.getIntExtra("sub_menu", 0)
                    }
                    if (intent.hasExtra("name")) {
                        menuName = intent.getStringExtra("name")!!
                    }
                    if (intent.hasExtra("FROM_HOME")) {
                        fromHome = intent.getBooleanExtra("FROM_HOME", fromHome)
                    }

                    // A branch sent with the notification overrides the selected branch.
                    branch = if (intent.hasExtra("branch")) intent.getParcelableExtra<Parcelable>("branch") as Branch else sessionManager.selectedBranch
                }

            }
        }
    }

    fun getBalance() {
        formListViewModel.getBalance(
            userId =  sessionManager.userId,
            branchId = sessionManager.selectedBranch.id,
            parent_branch = sessionManager.selectedBranch.parent_branch
        )
    }

    /**
     * A positive branchId is used as a parent branch (flag 1). Otherwise subBranchId is queried
     * with flag 0.
     */
    fun getBalance(branchId: Int, subBranchId: Int) {
        formListViewModel.getBalance(
            userId =  sessionManager.userId,
            branchId = if (branchId > 0) branchId else subBranchId,
            parent_branch = if(branchId > 0) 1 else 0
        )
    }

    // live balance update
    private fun updateLiveBalance() {
        // Without a connection, the plain balance request is used.
        if (isInternetAvailable()) {
            formListViewModel.getMerchant(
                sessionManager.userId,
                sessionManager.selectedBranch.id,
                sessionManager.selectedBranch.parent_branch,
                sessionManager.cbMode
            )
        } else getBalance()
    }

    /**
     * After a unique-constraint failure the balance is requested again.
     */
    override fun onUniqueConstraintFail() {
        getBalance()
    }

}
