package com.ixravex.activity

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.widget.PopupWindow
import com.ixravex.R
import com.ixravex.adapter.HomeMenuAdapter
import com.ixravex.adapter.LogoutAccountListAdapter
import com.ixravex.adapter.ViewTransactionStatusAdapter
import com.ixravex.application.PiggycoinApplication
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.ActivityHomeBinding
import com.ixravex.listerners.OnInteractionWithForms
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnMyAccountsClick
import com.ixravex.listerners.OnUserActiveInactive
import com.ixravex.model.BranchBalanceExceed
import com.ixravex.model.CommonData
import com.ixravex.model.DayOfMonth
import com.ixravex.model.MenuData
import com.ixravex.model.PermissionRole
import com.ixravex.model.SubMenu
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.roomDB.entity.MyAccount
import com.ixravex.roomDB.entity.OpeningBalance
import com.ixravex.roomDB.entity.Settings
import com.ixravex.roomDB.entity.ViewTransactionStatus
import com.ixravex.uiView.HomeView
import com.ixravex.utils.SessionManager
import com.ixravex.viewModel.HomeViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import vi.pdfscanner.interfaces.OnInteractionWithDoc
import vi.pdfscanner.utils.SubMenuDoc

@Suppress("NAME_SHADOWING")
class HomeActivity : BaseActivity<ActivityHomeBinding>(), OnItemClick, HomeView,
    OnInteractionWithDoc, OnInteractionWithForms, OnMyAccountsClick, OnUserActiveInactive {
    lateinit var binding: ActivityHomeBinding
    lateinit var homeViewModel: HomeViewModel
    @Inject
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private var activeBranch = 0
    private var dialogAlert: Dialog? = null
    private var dialogAlertLogin: Dialog? = null
    private var diffUser: Boolean = false
    private var fromLogin: Boolean = false
    private var fromOnActivityResult: Boolean = false
    private var fromWhere = 0
    private var getMenuCalled: Boolean = false
    private lateinit var homeMenuAdapter: HomeMenuAdapter
    private var isAskForLogout: Boolean = false
    private var isBranch: Boolean = false
    private var isCashBookActive = 0
    private var isDialog: Boolean = false
    private var isDiffUser: Boolean = false
    private var isLoggedIn: Boolean = false
    private var isSubCashBookActive = 0
    private var isUserChange: Boolean = false
    private lateinit var logoutAccountListAdapter: LogoutAccountListAdapter
    private var startMonth = 0
    private var endMonth = 0
    private var maxMonth = 0
    private var noSubBranch = 0
    private var nt = 0
    private var offlineBranch: Boolean = false
    private var parentId = 0
    private var parentMerchantId = 0
    private var popupWindow: PopupWindow? = null
    private var showPasswordCount = 0
    private var subId = 0
    private lateinit var subMenuDoc: SubMenuDoc
    private lateinit var subMenuForms: SubMenu
    private var subMerchantId = 0
    private var updateMenuCalled: Boolean = false
    private lateinit var viewTransactionListAdapter: ViewTransactionStatusAdapter
    private var closingBal: Float = 0.0F
    private var draftBal: Float = 0.0F
    private var merchantName = ""
    private var arrDayOfMonth: ArrayList<DayOfMonth> = ArrayList()
    private var arrDayOfMonthFiltered: ArrayList<DayOfMonth> = ArrayList()
    private var menuDataList: ArrayList<MenuData> = ArrayList()
    private var menuDataListHashSet: HashSet<MenuData> = HashSet()
    private var menuDataListDisplayForms: ArrayList<MenuData> = ArrayList()
    private var subBranchId = ""
    private var subBranchName = ""
    private var parentBranch = Branch()
    private var branch = Branch()
    private var arrBranch: ArrayList<Branch> = ArrayList()
    private var hoBranch = HOBranch()
    private var fiscalYearName = ""
    private var arrViewTransactionStatus: ArrayList<ViewTransactionStatus> = ArrayList()
    private var parentMerchantName = ""
    private var parentAshramId = ""
    private var subMerchantName = ""
    private var subAshramId = ""
    private var arrBranchBalanceExceed: ArrayList<BranchBalanceExceed> = ArrayList()
    private var arrSubMenu: ArrayList<SubMenuDoc> = ArrayList()
    private var arrSubMenuForms: ArrayList<SubMenu> = ArrayList()
    private var subMenuList: ArrayList<SubMenu> = ArrayList()
    private var permissionRole = PermissionRole()
    private var permissionRoleOpening = PermissionRole()
    private var menuDataListForMyBook: ArrayList<MenuData> = ArrayList()
    private var firebaseToken = ""

    // Refreshes the pending counts once the automatic sync reports that it has stopped
    private val updateBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null && intent.action == "AUTO_SYNC_UPDATE") {
                Log.e("HomeActivity", "onReceive")
                // A missing extra counts as false, so only an explicit stop triggers the refresh.
                if (intent.getBooleanExtra("AUTO_SYNC_STOP", false)) {
                    getUpdatedCount()
                }
            }
        }
    }

    private val updateBroadcastReceiverTransactionRole = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
        }
    }

    private var myAccountDataList: ArrayList<MyAccount> = ArrayList()

    override fun onUserActive(date: String, merchantId: Int) {
        runOnUiThread {
            Log.i("onUserActive", "onUserActive")
            // The adapter is lateinit; touching it before assignment would throw, so the refresh
            // is skipped until it exists.
            if (::homeMenuAdapter.isInitialized) {
                homeMenuAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onGetSettings(settings: ArrayList<Settings>) {
        for (settings1 in settings) {
            // The default folder, key and secret are taken only when the HO id is 0; bucket and
            // sub folder are taken in every case. A later entry with the same slug overwrites an
            // earlier one.
            if(sessionManager.getHOId() == 0) {
                if (settings1.slug == "s3_default_folder") {
                    sessionManager.s3Slug = settings1.data
                }
                if (settings1.slug == "s3_key") {
                    sessionManager.s3Key = settings1.data
                }
                if (settings1.slug == "s3_secret") {
                    sessionManager.s3Secret = settings1.data
                }
            }
            if (settings1.slug == "s3_bucket") {
                sessionManager.s3Bucket = settings1.data
            }
            if (settings1.slug == "s3_bucket_sub_folder") {
                sessionManager.s3BucketSubFolder = settings1.data
            }
        }
    }

    override fun onLogoutSingleUserSuccess() {
        // The token is cleared even when a login screen already exists, in which case this
        // activity stays open.
        sessionManager.accessToken = ""
        if (PiggycoinApplication.instance.loginActivity == null) {
            val gotoNext = Intent(this, MybookActivity::class.java)
            startActivity(gotoNext)
            overridePendingTransition(0, 0)
            finish()
        }
    }

    override fun onGetSelectedImageFile(
        menuId: Int,
        subMenuId: Int,
        closingBal: Float,
        draftBalance: Float
    ) {
        Log.i("onGetSelectedImageHome", "" + subMenuId)
        Log.i("closingBal", "" + closingBal)
        this.closingBal = closingBal
        draftBal = draftBalance
        var menuName = ""
        var getSubMenuList = ArrayList<SubMenu>()
        // With no menu matching menuId, an empty name and an empty sub menu list are passed on.
        for (menuData in menuDataListDisplayForms) {
            if (menuData.id == menuId) {
                menuName = menuData.master_menu
                // Throws if the matching menu has no sub menu list.
                getSubMenuList = menuData.sub_menu!!
                break
            }
        }
        FormListActivity.startActivity(
            this,
            getSubMenuList,
            menuId,
            menuName,
            true,
            false,
            true,
            subMenuId,
            "",
            parentBranch,
            menuDataList,
            menuDataListDisplayForms,
            isCashBookActive,
            this.closingBal,
            draftBal
        )
    }

    override fun onGetFiscalYear(fiscal: ArrayList<CommonData>) {
        // Only the first entry is used, and an empty list throws here.
        fiscalYearName = fiscal[0].name
        val tvFiscalYear = findViewById<CustomTextView>(R.id.tvFiscalYear)
        tvFiscalYear.text = fiscal[0].name
    }

    override fun onGetOpeningBalance(openingBalanceList: ArrayList<OpeningBalance>) {
        makeIsCloseDatesBasedOnBranches(openingBalanceList)
    }

    private fun makeIsCloseDatesBasedOnBranches(openingBalanceList: ArrayList<OpeningBalance>) {
        for (openingBalance in openingBalanceList) {
            if (openingBalance.cash_book_active == 1) {
                if (!TextUtils.isEmpty(openingBalance.effective_date)) {
                    setMonthNDays(openingBalance.effective_date)
                }
            }
        }
    }

    // Collects every day from the opening date's month up to the current month
    private fun setMonthNDays(openingDate: String) {

        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // A string not in yyyy-MM-dd form makes parse throw, and the exception leaves this method.
        val openingDateC: Date = sdf.parse(openingDate) as Date
        val cal = Calendar.getInstance()
        cal.time = openingDateC

        // cal2 starts on the opening day itself, so the first month's list begins at that day, not
        // at the 1st; cal only supplies the starting month.
        val futureMonthDate: Date = sdf.parse(openingDate) as Date

        val cal2 = Calendar.getInstance()
        cal2.time = futureMonthDate

        // Moving to the 1st does not change the month, so startMonth stays the opening month.
        cal.set(Calendar.DAY_OF_MONTH, 1)
        startMonth = cal.get(Calendar.MONTH)

        val c = Calendar.getInstance()
        endMonth = c.get(Calendar.MONTH)

        // Month numbers are 0-based and the year is ignored, so an opening date in April (3) with
        // the current month July (6) gives 6 + 1 - 3 = 4 months to walk.
        val diff1 =
            endMonth.toString().replace("-", "").toInt() + 1 - startMonth.toString().replace(
                "-", ""
            ).toInt()

        // Cleared on every call, so when several branches have an active cash book only the last
        // one's days remain.
        arrDayOfMonthFiltered.clear()

        // Any minus sign is stripped from the count, so a negative difference still runs that many
        // iterations.
        for (j in 0 until diff1.toString().replace("-", "").toInt()) {

            // Adds one day at a time until the date rolls into the next month, leaving cal2 on the
            // 1st of that month.
            while (startMonth == cal2[Calendar.MONTH]) {

                // The stored month is 1-based, e.g. April is 4.
                arrDayOfMonthFiltered.add(
                    DayOfMonth(
                        cal2[Calendar.MONTH] + 1,
                        sdf.format(cal2.time),
                        0
                    )
                )
                cal2.add(Calendar.DATE, 1)
            }
            startMonth++
            cal2.set(Calendar.MONTH, startMonth)
        }

        filterDayOfMonthList()
    }

    private fun filterDayOfMonthList() {
        // arrDayOfMonth becomes an element-by-element copy, so later add or remove calls on the
        // filtered list do not change it.
        arrDayOfMonth.clear()
        for (dayOfMonth in arrDayOfMonthFiltered) {
            arrDayOfMonth.add(dayOfMonth)
        }
    }

    override fun onGetDataFromDB(gullakList: List<Gullak>, from: Boolean) {

        if (fromLogin) {
            if (isDiffUser) {
                // Both flags are reset before the requests, so this branch runs once per login of
                // a different user.
                fromLogin = false
                isDiffUser = false
                // An empty local list with known branches fetches the full cash in/out; otherwise
                // only the day data is fetched.
                if (gullakList.isEmpty() && arrBranch.size > 0) {
                    homeViewModel.getMerchantCashInOut()
                } else {
                    homeViewModel.getMerchantCashInOutDay()
                }
                homeViewModel.getMerchantCashDayInOut()
            }
        }
        // Checked independently of the login branch, so one call can request the full cash in/out
        // twice.
        if (from) {
            homeViewModel.getMerchantCashInOut()
        }

    }
}
