/*
 * Runs the app's home screen, which holds a drawer menu built from the server's menu tree, a
 * dashboard of transaction status counts, a branch and fiscal-year header, and a two-column grid
 * of saved accounts with login, switch and logout flows. HomeViewModel does the loading and
 * answers through the HomeView callbacks, often off the UI thread, so most callbacks move to the
 * UI thread before they touch the shared lists. Those lists are menuDataList,
 * menuDataListForMyBook, menuDataListDisplayForms and arrSubMenu, and they are rebuilt in place
 * because adapters and later screens hold or receive them. onCreate must inject and bind before
 * initUI creates the adapters and requests the menu. Each onResume re-registers the listeners and
 * receivers and reloads the merchant and the account grid.
 */
package com.ixravex.activity

import android.app.Activity
import android.app.ActivityManager
import android.app.AlertDialog
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.text.InputType
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixravex.R
import com.ixravex.adapter.HomeMenuAdapter
import com.ixravex.adapter.LogoutAccountListAdapter
import com.ixravex.adapter.ViewTransactionStatusAdapter
import com.ixravex.application.PiggycoinApplication
import com.ixravex.customViews.CustomEditText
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
import com.ixravex.model.MpinData
import com.ixravex.model.PermissionRole
import com.ixravex.model.SubMenu
import com.ixravex.module.GlideApp
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.CashBookOfflineOpenClose
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.roomDB.entity.MyAccount
import com.ixravex.roomDB.entity.OpeningBalance
import com.ixravex.roomDB.entity.Settings
import com.ixravex.roomDB.entity.User
import com.ixravex.roomDB.entity.ViewTransactionStatus
import com.ixravex.service.SaveDataInDBService
import com.ixravex.service.UpdatedDataService
import com.ixravex.uiView.HomeView
import com.ixravex.utils.Constants
import com.ixravex.utils.CustomAlertDialogCreateBranch
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.utils.WrapContentLinearLayoutManager
import com.ixravex.viewModel.HomeViewModel
import com.ixravex.viewModel.HomeViewModel.Status
import de.hdodenhof.circleimageview.CircleImageView
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.android.synthetic.main.activity_home.*
import vi.pdfscanner.activity.DocScannerMainActivity
import vi.pdfscanner.activity.NoteGroupActivity
import vi.pdfscanner.interfaces.OnInteractionWithDoc
import vi.pdfscanner.utils.SubMenuDoc

/**
 * Implements HomeView for the view model's results, plus the listener interfaces through which the
 * drawer, the status list, the account grid and other screens call back; onResume points the
 * static listeners of other screens and services at this instance.
 */
@Suppress("NAME_SHADOWING")
class HomeActivity : BaseActivity<ActivityHomeBinding>(), OnItemClick, HomeView,
    OnInteractionWithDoc, OnInteractionWithForms, OnMyAccountsClick, OnUserActiveInactive {
    /**
     * Set in onCreate from bindViewData() before initUI and onViewReady run; everything that reads
     * dataBinding depends on that order.
     */
    lateinit var binding: ActivityHomeBinding
    // The account grid, profile and menu code reach the same binding under this name.
    private val dataBinding: ActivityHomeBinding
        get() = binding
    /**
     * Assigned in onCreate and again in setObserver, with the same factory and owner. The provider
     * keeps one HomeViewModel per activity and class, so both assignments refer to the same
     * instance, and setObserver then calls init() on it.
     */
    lateinit var homeViewModel: HomeViewModel
    @Inject
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    var activeBranch = 0
    private var dialogAlert: Dialog? = null
    private var dialogAlertLogin: Dialog? = null
    private var diffUser: Boolean = false
    /**
     * True when the intent's "day-book-close" extra or a request 97 result says so. Together with
     * isDiffUser it makes onResume ask the server for the merchant and makes onGetDataFromDB load
     * the cash in/out data once; onGetDataFromDB and onMerchantFailed clear it.
     */
    var fromLogin: Boolean = false
    /**
     * Set to true after a branch or fiscal-year pick comes back on request 112; this class never
     * resets it.
     */
    var fromOnActivityResult: Boolean = false
    private var fromWhere = 0
    /**
     * getMenuCalled and updateMenuCalled keep onGeMenuData and onUpdateMenu apart. onGeMenuData
     * rebuilds only while updateMenuCalled is false, and onUpdateMenu only while getMenuCalled is
     * false.
     */
    private var getMenuCalled: Boolean = false
    lateinit var homeMenuAdapter: HomeMenuAdapter
    /**
     * Set only by onBackPressed. When true, the onLogout callbacks sign out of Facebook, log out
     * through the view model and finish. When false, they open MybookActivity and keep this
     * screen.
     */
    private var isAskForLogout: Boolean = false
    var isBranch: Boolean = false
    var isCashBookActive = 0
    private var isDialog: Boolean = false
    /**
     * Comes from the intent's "diff_user" extra and is only read together with fromLogin.
     */
    var isDiffUser: Boolean = false
    var isLoggedIn: Boolean = false
    var isSubCashBookActive = 0
    private var isUserChange: Boolean = false
    private lateinit var logoutAccountListAdapter: LogoutAccountListAdapter
    private var startMonth = 0
    private var endMonth = 0
    private var maxMonth = 0
    var noSubBranch = 0
    private var nt = 0
    var offlineBranch: Boolean = false
    var parentId = 0
    private var parentMerchantId = 0
    private var popupWindow: PopupWindow? = null
    /**
     * 0 while the password is masked and 1 while it shows; each tap on the show/hide label flips
     * it and swaps the input type.
     */
    private var showPasswordCount = 0
    var subId = 0
    private lateinit var subMenuDoc: SubMenuDoc
    private lateinit var subMenuForms: SubMenu
    private var subMerchantId = 0
    var updateMenuCalled: Boolean = false
    private lateinit var viewTransactionListAdapter: ViewTransactionStatusAdapter
    /**
     * Both balances are stored by the image callback that takes a menu id and are forwarded to
     * FormListActivity, MybookActivity and the menu screens. They stay 0 until that callback runs.
     */
    private var closingBal: Float = 0.0F
    private var draftBal: Float = 0.0F
    private var merchantName = ""
    /**
     * setMonthNDays builds arrDayOfMonthFiltered, and filterDayOfMonthList then copies it into
     * arrDayOfMonth; each holds one DayOfMonth per calendar day.
     */
    private var arrDayOfMonth: ArrayList<DayOfMonth> = ArrayList()
    private var arrDayOfMonthFiltered: ArrayList<DayOfMonth> = ArrayList()
    /**
     * The drawer adapter is built over this same list object, so every rebuild clears and refills
     * it rather than assigning a new list. A new list would leave the adapter showing the old
     * entries.
     */
    private var menuDataList: ArrayList<MenuData> = ArrayList()
    private var menuDataListHashSet: HashSet<MenuData> = HashSet()
    /**
     * Holds every menu entry from the last onUpdateMenu, hidden ones included. Form and document
     * lookups by menu id search this list, and onGeMenuData leaves it unchanged.
     */
    private var menuDataListDisplayForms: ArrayList<MenuData> = ArrayList()
    var subBranchId = ""
    var subBranchName = ""
    /**
     * parentBranch goes to every form, book and cash-book screen opened from here, and branch goes
     * to the branch details; this class does not replace either one.
     */
    var parentBranch = Branch()
    var branch = Branch()
    /**
     * Passed to the branch details. onGetDataFromDB checks its size to choose the full cash in/out
     * load.
     */
    var arrBranch: ArrayList<Branch> = ArrayList()
    /**
     * Its id range, agent types and rahebar assignment go to the branch details, and its limit and
     * branch tree drive checkBranchBalanceLimitExceedOrNot. onMerchantFailed writes the id range
     * into it.
     */
    var hoBranch = HOBranch()
    /**
     * Set by onGetFiscalYear and by a fiscal-year pick, and sent with every count request and
     * merchant load.
     */
    private var fiscalYearName = ""
    private var arrViewTransactionStatus: ArrayList<ViewTransactionStatus> = ArrayList()
    /**
     * setBranch fills either the parent trio or the sub trio (id, name, ashram id) and blanks the
     * other.
     */
    private var parentMerchantName = ""
    private var parentAshramId = ""
    private var subMerchantName = ""
    private var subAshramId = ""
    /**
     * Filled by checkBranchBalanceLimitExceedOrNot and handed to NotificationActivity by the
     * notification icon.
     */
    private var arrBranchBalanceExceed: ArrayList<BranchBalanceExceed> = ArrayList()
    /**
     * Holds the document sub menus taken from entries 69 and 70. It is passed to the scanner,
     * MybookActivity, DayCloseActivity and CashbookListActivity.
     */
    private var arrSubMenu: ArrayList<SubMenuDoc> = ArrayList()
    /**
     * Holds the same sub menus as arrSubMenu, but as SubMenu objects without the parent menu id.
     */
    private var arrSubMenuForms: ArrayList<SubMenu> = ArrayList()
    /**
     * Set by drawer clicks for ids 19, 102 and 9 and by the branch-creation dialog; it holds the
     * sub menus of the entry picked last.
     */
    private var subMenuList: ArrayList<SubMenu> = ArrayList()

    /**
     * Holds the role read last from a menu entry by onItemClick or the branch dialog. When a
     * lookup finds no entry, the previous role is passed on.
     */
    private var permissionRole = PermissionRole()

    /**
     * Holds the role of the opening-balance entry. For a non-checker it comes from entry 67's
     * first sub menu, and for a checker from entry 80 itself; it is passed to BranchListActivity.
     */
    private var permissionRoleOpening = PermissionRole()
    /**
     * Holds the account and book group (ids such as 507, 513 and MY_BOOKS). Both menu callbacks
     * refill it, and titles for entry 507 are read from it.
     */
    private var menuDataListForMyBook: ArrayList<MenuData> = ArrayList()
    /**
     * Holds the token from this instance's last Firebase fetch; the login dialog uses it only when
     * the session has no token.
     */
    private var firebaseToken = ""

    // Refreshes the pending counts once the automatic sync reports that it has stopped
    private val updateBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null && intent.action == "AUTO_SYNC_UPDATE") {
                Log.e("HomeActivity", "onReceive")
                // onCompleteSync sends this action with AUTO_SYNC_STOP set to true, so a finished
                // sync on this screen comes back here. AUTO_SYNC_UPDATE broadcasts without that
                // extra do nothing.
                if (intent.getBooleanExtra("AUTO_SYNC_STOP", false)) {
                    getUpdatedCount()
                }
            }
        }
    }

    /**
     * Registered for "UPDATE_SERVICE" in onResume. It reloads the status list and then requests
     * the counts; an exception from either call is printed and dropped inside onReceive.
     */
    private var updateBroadcastReceiverTransactionRole = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                // The broadcast's NT (above 0) makes the view model reload the statuses from the
                // server rather than from the cache.
                homeViewModel.getViewTransactionStatus(intent.getIntExtra("NT", 0))
                getUpdatedCount()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Backs the account grid and the logout popup. onResume fills it from the saved JSON,
     * onGetMyAccountList narrows it to the session user, and onMultipalLogoutSuccess replaces it
     * from the server. Grid positions index into it, so it must match what the adapter shows.
     */
    var myAccountDataList: ArrayList<MyAccount> = ArrayList()
    private var isRefeshing = false
    // The account grid's adapter, set by onResume.
    private var myAccountAdapter: MyAccountAdapter? = null

    // Only an active user (user_status 1) gets the merchant card enabled.
    val isUserActive: Boolean
        get() = sessionManager.userStatus == 1

    // The merchant's card: on this layout, the whole home content.
    val cvMerchantMain: View?
        get() = findViewById(R.id.constraintHomeBg)

    /**
     * Called by UpdatedDataService once onResume has registered this screen. It only redraws the
     * drawer on the UI thread, skipping the redraw while the adapter does not exist yet; the date
     * and merchant id go unused.
     */
    override fun onUserActive(date: String, merchantId: Int) {
        runOnUiThread {
            Log.i("onUserActive", "onUserActive")
            if (::homeMenuAdapter.isInitialized) {
                homeMenuAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The three S3 credential slugs are stored only when the session's HO id is 0, while bucket
     * and sub-folder are stored for any HO. A repeated slug overwrites the earlier value, and
     * unlisted slugs leave the session untouched.
     */
    override fun onGetSettings(settings: ArrayList<Settings>) {
        for (settings1 in settings) {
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

    /**
     * The token is cleared first. MybookActivity opens and this screen finishes only when the
     * application holds no loginActivity; otherwise the screen stays as it is.
     */
    override fun onLogoutSingleUserSuccess() {
        sessionManager.accessToken = ""
        if (PiggycoinApplication.instance.loginActivity == null) {
            val gotoNext = Intent(this, MybookActivity::class.java)
            startActivity(gotoNext)
            overridePendingTransition(0, 0)
            finish()
        }
    }

    /**
     * Looks the menu up by id in menuDataListDisplayForms to get its name and sub menus. With no
     * match, FormListActivity gets an empty name and an empty list, and a matched entry with a
     * null sub_menu throws. The form opens with an empty image path and the given sub menu id.
     */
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
        for (menuData in menuDataListDisplayForms) {
            if (menuData.id == menuId) {
                menuName = menuData.master_menu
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
        // Only the first entry is used, and an empty list throws here. The database's list comes on
        // an IO thread, so the view is set on the UI thread.
        fiscalYearName = fiscal[0].name
        runOnUiThread { findViewById<CustomTextView>(R.id.tvFiscalYear).text = fiscal[0].name }
    }

    /**
     * The list goes straight to makeIsCloseDatesBasedOnBranches; nothing from it is stored here.
     */
    override fun onGetOpeningBalance(openingBalanceList: ArrayList<OpeningBalance>) {
        makeIsCloseDatesBasedOnBranches(openingBalanceList)
    }

    /**
     * Only entries with cash_book_active 1 and a non-empty effective_date count. Each
     * setMonthNDays call clears the day list first, so with several such entries only the days of
     * the last one remain.
     */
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
        // The date must be in yyyy-MM-dd form. A string in another form makes parse throw, and
        // nothing here catches it.
        val openingDateC: Date = sdf.parse(openingDate) as Date
        val cal = Calendar.getInstance()
        cal.time = openingDateC

        // cal2 starts at the opening day itself, so the first month's days run from that day and
        // not from the 1st. cal is moved to the 1st only so the start month can be read from it.
        val futureMonthDate: Date = sdf.parse(openingDate) as Date

        val cal2 = Calendar.getInstance()
        cal2.time = futureMonthDate

        cal.set(Calendar.DAY_OF_MONTH, 1)
        startMonth = cal.get(Calendar.MONTH)

        val c = Calendar.getInstance()
        // Calendar months count from 0, so startMonth and endMonth each lie between 0 and 11
        // within their own years; years are not compared.
        endMonth = c.get(Calendar.MONTH)

        // Gives the number of months to walk: end minus start plus one. For example, opening month
        // index 3 and current index 5 give 5 + 1 - 3 = 3 passes. Removing "-" from the text drops
        // a minus sign, so start 10 and current 1 give -8 and then 8 passes.
        val diff1 =
            endMonth.toString().replace("-", "").toInt() + 1 - startMonth.toString().replace(
                "-", ""
            ).toInt()

        arrDayOfMonthFiltered.clear()

        for (j in 0 until diff1.toString().replace("-", "").toInt()) {

            // Adds one DayOfMonth per day while cal2 stays in startMonth, holding the 1-based
            // month, the yyyy-MM-dd date and 0. After a month's last day, cal2 already sits on the
            // 1st of the next month, so the loop stops there.
            while (startMonth == cal2[Calendar.MONTH]) {

                arrDayOfMonthFiltered.add(
                    DayOfMonth(
                        cal2[Calendar.MONTH] + 1,
                        sdf.format(cal2.time),
                        0
                    )
                )
                cal2.add(Calendar.DATE, 1)
            }
            // Moves on to the next month; in most passes the set call leaves cal2 on the month it
            // already reached. Once startMonth passes 11 it matches no Calendar month, so the
            // remaining passes add no days.
            startMonth++
            cal2.set(Calendar.MONTH, startMonth)
        }

        filterDayOfMonthList()
    }

    /**
     * Copies references to the same DayOfMonth objects, so a change to a day shows in both lists.
     */
    private fun filterDayOfMonthList() {
        arrDayOfMonth.clear()
        for (dayOfMonth in arrDayOfMonthFiltered) {
            arrDayOfMonth.add(dayOfMonth)
        }
    }

    /**
     * The login branch runs only while both flags are set and clears them. An empty DB list with
     * known branches loads the full cash in/out; otherwise only the day's is loaded, and the day
     * in/out loads in both cases. A true from also loads the full cash in/out, so one call can
     * request it twice.
     */
    override fun onGetDataFromDB(gullakList: List<Gullak>, from: Boolean) {

        if (fromLogin) {
            if (isDiffUser) {
                fromLogin = false
                isDiffUser = false
                if (gullakList.isEmpty() && arrBranch.size > 0) {
                    homeViewModel.getMerchantCashInOut()
                } else {
                    homeViewModel.getMerchantCashInOutDay()
                }
                homeViewModel.getMerchantCashDayInOut()
            }
        }
        if (from) {
            homeViewModel.getMerchantCashInOut()
        }

    }

    override fun getViewModel(): HomeViewModel {
        return homeViewModel
    }

    /**
     * Uses the same menu lookup as the balance overload, but the form gets the file path and the
     * isDialog flag, which is also kept for later menu clicks. A null file throws on file!!.
     */
    override fun onGetSelectedImageFileFromAWS(isDialog: Boolean, file: File?, menuId: Int, subMenuId: Int) {
        var s: String
        Log.i("onGetSelectedImageFile", file.toString() + "")
        Log.i("file!!.absolutePath", file!!.path + "")

        this.isDialog = isDialog

        val imagePath = file.path
        s = ""
        var subMenuList: ArrayList<SubMenu> = ArrayList()
        for (i in menuDataListDisplayForms) {
            if (i.id == menuId) {
                s = i.master_menu
                subMenuList = i.sub_menu!!
                break
            }
        }
        FormListActivity.startActivity(this, subMenuList, menuId, s, isDialog,
            false, true, subMenuId, imagePath, parentBranch, menuDataList, menuDataListDisplayForms, isCashBookActive, closingBal, draftBal)
    }

    /**
     * Differs from the AWS variant only in passing the file's absolute path instead of the path as
     * given.
     */
    override fun onGetSelectedImageFile(isDialog: Boolean, file: File?, menuId: Int, subMenuId: Int) {
        Log.i("onGetSelectedImageFile", file.toString() + "")
        this.isDialog = isDialog

        val imagePath = file!!.absolutePath
        var s = ""
        var subMenuList: ArrayList<SubMenu> = ArrayList()

        for (i in menuDataListDisplayForms) {
            if (i.id == menuId) {
                s = i.master_menu
                subMenuList = i.sub_menu!!
                break
            }
        }

        FormListActivity.startActivity(this, subMenuList, menuId, s, isDialog,
            false, true, subMenuId, imagePath, parentBranch, menuDataList, menuDataListDisplayForms, isCashBookActive, closingBal, draftBal)
    }

    /**
     * Passes the file on only when getOnInteractionWithFragment() returns a listener; in that case
     * a null file throws.
     */
    override fun onGetImageFile(file: File?) {
        Log.i("onGetImageFileHome", "" + file)
        if (getOnInteractionWithFragment() != null) {
            getOnInteractionWithFragment()!!.onGetImageFile(file!!)
        }
    }

    override fun onUpdateMenu(menu: ArrayList<MenuData>) = runOnUiThread {
        Log.i("onUpdateMenu", "onUpdateMenu")
        // The view model calls this from its IO thread; the lists that the drawer shows change on
        // the UI thread, never while the drawer lays them out.
        // Runs only while getMenuCalled is false. Each run rebuilds all three lists from the given
        // menu, so the same menu always yields the same lists.
        if (!getMenuCalled) {
            updateMenuCalled = true
            getMenuCalled = false
            menuDataList.clear()
            menuDataListForMyBook.clear()
            menuDataListDisplayForms.clear()
            // Checker path: only visible entries (is_menu_hide 1) are sorted into lists. Ids 69,
            // 70 and 506 never reach the drawer, although 69 and 70 still set the amount colours
            // below.
            if (sessionManager.isChecker == 1) {
                for (i in menu.indices) {
                    if (menu[i].is_menu_hide == 1) {
                        // For id 19, sub menus 166, 167 and 168 become top-level entries through
                        // Utils.setSubtoMenuNew, in sub-menu order, and entry 19 itself follows
                        // them.
                        if (menu[i].id != 69 && menu[i].id != 70 && menu[i].id != 506) {
                            if (menu[i].id == 19) {
                                for (j in menu[i].sub_menu!!.indices) {
                                    if (menu[i].sub_menu!![j].sub_menu_id == 166 || menu[i].sub_menu!![j].sub_menu_id == 168 || menu[i].sub_menu!![j].sub_menu_id == 167) {
                                        menuDataList.add(
                                            Utils.setSubtoMenuNew(
                                                menu[i].sub_menu!![j]
                                            )
                                        )
                                    }
                                }
                                menuDataList.add(menu[i])
                            } else if (menu[i].id == 171) {
                                for (j in menu[i].sub_menu!!.indices) {
                                    if (menu[i].sub_menu!![j].sub_menu_id == 170) {
                                        menuDataList.add(
                                            Utils.setSubtoMenuNew(
                                                menu[i].sub_menu!![j]
                                            )
                                        )
                                    }
                                }
                            } else if (menu[i].id == 67) {
                                for (j in menu[i].sub_menu!!.indices) {
                                    menuDataList.add(
                                        Utils.setSubtoMenuNew(
                                            menu[i].sub_menu!![j]
                                        )
                                    )
                                }
                            } else if (menu[i].id == 513 || menu[i].id == 514 || menu[i].id == 507 || menu[i].id == 505 || menu[i].id == Constants.MY_BOOKS || menu[i].id == 515 || menu[i].id == Constants.HELP_MENU || menu[i].id == 516) {
                                menuDataListForMyBook.add(menu[i])
                                if (menu[i].id == 513) {
                                    sessionManager.setLocalMenuName(menu[i].master_menu)
                                }
                                if (menu[i].id == Constants.MY_BOOKS) {
                                    sessionManager.setBookMenuName(menu[i].master_menu)
                                } else if (menu[i].id == 507) {
                                    sessionManager.setMyAccountMenuName(menu[i].master_menu)
                                }
                            } else {
                                menuDataList.add(menu[i])
                            }
                        }
                        // The amount colours come from the sub menus' permission slugs; when a
                        // slug appears twice, the colour of the later sub menu wins.
                        if (menu[i].id == 70) {
                            for (j in menu[i].sub_menu!!.indices) {
                                if (menu[i].sub_menu!![j].permission_slug == "CrcptG") {
                                    sessionManager.setGullakColor(menu[i].sub_menu!![j].amount_color)
                                }
                                if (menu[i].sub_menu!![j].permission_slug == "CrcptO") {
                                    sessionManager.setReceiptColor(menu[i].sub_menu!![j].amount_color)
                                }
                                if (menu[i].sub_menu!![j].permission_slug == "Ctfr-IB") {
                                    sessionManager.setIBColor(menu[i].sub_menu!![j].amount_color)
                                }
                                if (menu[i].sub_menu!![j].permission_slug == "CDB") {
                                    sessionManager.setCDBColor(menu[i].sub_menu!![j].amount_color)
                                }
                                if (menu[i].sub_menu!![j].permission_slug == "Ctfr-MM") {
                                    sessionManager.setMMColor(menu[i].sub_menu!![j].amount_color)
                                }
                            }
                        }
                        if (menu[i].id == 69) {
                            for (j in menu[i].sub_menu!!.indices) {
                                if (menu[i].sub_menu!![j].permission_slug == "CexpPV") {
                                    sessionManager.setPVColor(menu[i].sub_menu!![j].amount_color)
                                }
                                if (menu[i].sub_menu!![j].permission_slug == "CexpWB") {
                                    sessionManager.setWBColor(menu[i].sub_menu!![j].amount_color)
                                }
                            }
                        }
                    }
                    // Every entry lands here, hidden or not and whatever its id, so the form
                    // lookups also find entries that the drawer does not show.
                    menuDataListDisplayForms.add(menu[i])
                }
            } else {
                // Non-checker path: id 506 is not excluded, so it reaches the drawer through the
                // catch-all branch. 67 gets no special handling and is added whole, while 69 and
                // 70 set colours but join no list.
                for (data in menu) {
                    if (data.is_menu_hide == 1) {
                        if (data.id == 19) {
                            for (i in data.sub_menu!!.indices) {
                                if (data.sub_menu!![i].sub_menu_id == 167 || data.sub_menu!![i].sub_menu_id == 166 || data.sub_menu!![i].sub_menu_id == 168) {
                                    menuDataList.add(
                                        Utils.setSubtoMenuNew(
                                            data.sub_menu!![i]
                                        )
                                    )
                                }
                            }
                            menuDataList.add(data)
                        } else if (data.id == 171) {
                            for (i in data.sub_menu!!.indices) {
                                if (data.sub_menu!![i].sub_menu_id == 170) {
                                    menuDataList.add(
                                        Utils.setSubtoMenuNew(
                                            data.sub_menu!![i]
                                        )
                                    )
                                }
                            }
                        } else if (data.id != 513 && data.id != 514 && data.id != 507 && data.id != 505 && data.id != Constants.MY_BOOKS && data.id != 515 && data.id != 516 && data.id != Constants.HELP_MENU && data.id != 70 && data.id != 69) {
                            menuDataList.add(data)
                        } else if (data.id == 513 || data.id == 514 || data.id == 507 || data.id == 505 || data.id == Constants.MY_BOOKS || data.id == 515 || data.id == Constants.HELP_MENU || data.id == 516) {
                            menuDataListForMyBook.add(data)
                            if (data.id == 513) {
                                sessionManager.setLocalMenuName(data.master_menu)
                            }
                            if (data.id == Constants.MY_BOOKS) {
                                sessionManager.setBookMenuName(data.master_menu)
                            } else if (data.id == 507) {
                                sessionManager.setMyAccountMenuName(data.master_menu)
                            }
                        }
                        if (data.id == 70) {
                            for (i in data.sub_menu!!.indices) {
                                if (data.sub_menu!![i].permission_slug == "CrcptG") {
                                    sessionManager.setGullakColor(data.sub_menu!![i].amount_color)
                                }
                                if (data.sub_menu!![i].permission_slug == "CrcptO") {
                                    sessionManager.setReceiptColor(data.sub_menu!![i].amount_color)
                                }
                                if (data.sub_menu!![i].permission_slug == "Ctfr-IB") {
                                    sessionManager.setIBColor(data.sub_menu!![i].amount_color)
                                }
                                if (data.sub_menu!![i].permission_slug == "CDB") {
                                    sessionManager.setCDBColor(data.sub_menu!![i].amount_color)
                                }
                                if (data.sub_menu!![i].permission_slug == "Ctfr-MM") {
                                    sessionManager.setMMColor(data.sub_menu!![i].amount_color)
                                }
                            }
                        }
                        if (data.id == 69) {
                            for (i in data.sub_menu!!.indices) {
                                if (data.sub_menu!![i].permission_slug == "CexpPV") {
                                    sessionManager.setPVColor(data.sub_menu!![i].amount_color)
                                }
                                if (data.sub_menu!![i].permission_slug == "CexpWB") {
                                    sessionManager.setWBColor(data.sub_menu!![i].amount_color)
                                }
                            }
                        }

                        this.runOnUiThread(Runnable { })
                    }
                    menuDataListDisplayForms.add(data)
                }
            }
            // Both sub menu lists are rebuilt from the full display list, so hidden 69 and 70
            // entries still feed the document menus. They are rebuilt before saveMenu runs,
            // because saveMenu receives arrSubMenu.
            getSubMenu(menuDataListDisplayForms)
            getSubMenuForForms(menuDataListDisplayForms)
            Utils.saveMenu(menuDataListForMyBook, menuDataList, arrSubMenu)
            if (sessionManager.isUseAliases) {
                // Bubble sort by numeric menu order, skipping entries without one
                val tmpList: MutableList<MenuData> =
                    java.util.ArrayList()
                tmpList.addAll(menuDataList)
                menuDataList.clear()
                for (i in 0 until tmpList.size - 1) {
                    for (j in 0 until tmpList.size - i - 1) {
                        // A pair is swapped only when both menu_order values are non-empty, so an
                        // entry without an order stays in place and blocks movement past it. For
                        // example, orders "3", "1", "2" end as "1", "2", "3", while "2", "", "1"
                        // stay unchanged. A non-numeric order throws on toInt.
                        if (!TextUtils.isEmpty(tmpList[j].menu_order) && !TextUtils.isEmpty(
                                tmpList[j + 1].menu_order
                            ) && tmpList[j].menu_order.toInt() > tmpList[j + 1].menu_order.toInt()
                        ) {
                            val tmp = tmpList[j]
                            tmpList[j] = tmpList[j + 1]
                            tmpList[j + 1] = tmp
                        }
                    }
                }
                menuDataList.addAll(tmpList)
            }
            // updateMenuCalled was set true at the start of this block, so the refresh always runs
            // when the guard passes. It is posted to the UI thread because adapter changes must
            // happen there: the drawer's adapter takes the alias setting and redraws the rebuilt menu.
            if (updateMenuCalled && ::homeMenuAdapter.isInitialized) this.runOnUiThread(HomeActivityUpdateMenuRunnable(this))
        }
    }

    private fun addAgentRepVoucherBookMenu() {
        menuDataList.addAll(
            arrayListOf(
                MenuData(
                    161, "Register Type", 0, ArrayList(),
                    "", "Register Type", "", "", 0, 1, PermissionRole()
                ),
                MenuData(
                    160, "Agent Type", 0, ArrayList(),
                    "", "Register Type", "", "", 0, 1, PermissionRole()
                ),
                MenuData(
                    143, "Voucher Type", 0, ArrayList(),
                    "", "Register Type", "", "", 0, 1, PermissionRole()
                ),
                MenuData(
                    203, "Voucher Book", 0, ArrayList(),
                    "", "Register Type", "", "", 0, 1, PermissionRole()
                )

            )
        )
    }

    /**
     * From entries 69 and 70, keeps the sub menus with ids 64, 65, 74, 76 and 78, in menu order,
     * as SubMenuDoc objects that carry the parent id. The list is cleared first, so repeated calls
     * do not pile up entries, and subMenuDoc ends holding the last one added.
     */
    private fun getSubMenu(menuData: ArrayList<MenuData>) {
        arrSubMenu.clear()
        menuData.forEach {
            if (it.id == 70) {
                it.sub_menu!!.forEach { sub ->
                    when (sub.sub_menu_id) {
                        65, 74, 76, 78, 64 -> {
                            subMenuDoc =
                                SubMenuDoc(it.id, sub.sub_menu_id, sub.name, sub.alias_name)
                            arrSubMenu.add(subMenuDoc!!)
                        }
                    }
                }
            } else if (it.id == 69) {
                it.sub_menu!!.forEach { sub ->
                    when (sub.sub_menu_id) {
                        64, 65, 74, 76, 78 -> {
                            subMenuDoc =
                                SubMenuDoc(it.id, sub.sub_menu_id, sub.name, sub.alias_name)
                            arrSubMenu.add(subMenuDoc!!)
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the same id filter as getSubMenu but builds SubMenu objects without a parent id;
     * subMenuForms ends holding the last one added.
     */
    private fun getSubMenuForForms(menuData: ArrayList<MenuData>) {
        arrSubMenuForms.clear()
        menuData.forEach {
            if (it.id == 70) {
                it.sub_menu!!.forEach { sub ->
                    when (sub.sub_menu_id) {
                        65, 74, 76, 78, 64 -> {
                            subMenuForms = SubMenu(sub.sub_menu_id, sub.name, sub.alias_name)
                            arrSubMenuForms.add(subMenuForms!!)
                        }
                    }
                }
            } else if (it.id == 69) {
                it.sub_menu!!.forEach { sub ->
                    when (sub.sub_menu_id) {
                        64, 65, 74, 76, 78 -> {
                            subMenuForms = SubMenu(sub.sub_menu_id, sub.name, sub.alias_name)
                            arrSubMenuForms.add(subMenuForms!!)
                        }
                    }
                }
            }
        }
    }

    /**
     * The token is cleared in both cases. Only the back-press path signs out and finishes; a plain
     * logout opens MybookActivity and leaves this screen in the back stack.
     */
    override fun onLogout() {
        sessionManager.accessToken = ""
        if (isAskForLogout) {
            disconnectFromFacebook()
            homeViewModel.logout()
            finish()
        } else {
            startActivity(Intent(this@HomeActivity, MybookActivity::class.java))
            overridePendingTransition(0, 0)

        }
    }

    /**
     * Behaves like the no-argument onLogout; userId is not used.
     */
    override fun onLogout(userId: Int) {
        sessionManager.accessToken = ""
        if (isAskForLogout) {
            disconnectFromFacebook()
            homeViewModel.logout()
            finish()
        } else {
            startActivity(Intent(this@HomeActivity, MybookActivity::class.java))
            overridePendingTransition(0, 0)

        }
    }

    private fun disconnectFromFacebook() {
        LoginManager.getInstance().logOut()
        if (AccessToken.getCurrentAccessToken() == null) {
            return  // already logged out
        }
        // Revoke the app's Facebook permissions
        GraphRequest(
            AccessToken.getCurrentAccessToken(),
            "/me/permissions/",
            null,
            HttpMethod.DELETE,
            GraphRequest.Callback { LoginManager.getInstance().logOut() }
        ).executeAsync()

    }

    /**
     * Nothing in this class sets updateMenuCalled back to false once onUpdateMenu has set it, so
     * after the first onUpdateMenu this method skips its rebuild. Unlike onUpdateMenu, it leaves
     * menuDataListDisplayForms, both sub menu lists and the colours unchanged.
     */
    override fun onGeMenuData(menuData: ArrayList<MenuData>) = runOnUiThread {
        // Called from the view model's IO thread; on the UI thread, as onUpdateMenu, the two
        // rebuilds never overlap, so onUpdateMenu is not skipped while this one runs.
        if (!updateMenuCalled) {
            updateMenuCalled = false
            getMenuCalled = true

            menuDataList.clear()
            menuDataListForMyBook.clear()

            if (sessionManager.isChecker == 1) {
                for (i in 0 until menuData.size) {
                    if ((menuData[i].id != 69 && menuData[i].id != 70 && menuData[i].id != 506) && menuData[i].is_menu_hide == 1) {
                        if (menuData[i].id == 19) {
                            // The outer loop breaks after its first pass, so the inner loop scans
                            // the sub menus once. With an empty sub_menu nothing is lifted and
                            // only entry 19 is added.
                            for (j in 0 until menuData[i].sub_menu!!.size) {
                                for (k in 0 until menuData[i].sub_menu!!.size) {
                                    if (menuData[i].sub_menu!![k].sub_menu_id == 166 || menuData[i].sub_menu!![k].sub_menu_id == 168
                                        || menuData[i].sub_menu!![k].sub_menu_id == 167
                                    ) {
                                        menuDataList.add(
                                            Utils.setSubtoMenuNew(menuData[i].sub_menu!![k])
                                        )
                                    }
                                }
                                break
                            }
                            menuDataList.add(menuData[i])
                        } else if (menuData[i].id == 171) {
                            for (l in 0 until menuData[i].sub_menu!!.size) {
                                if (menuData[i].sub_menu!![l].sub_menu_id == 170) {
                                    menuDataList.add(
                                        Utils.setSubtoMenuNew(menuData[i].sub_menu!![l])
                                    )
                                }
                            }
                        } else if (menuData[i].id == 67) {
                            for (k in 0 until menuData[i].sub_menu!!.size) {
                                menuDataList.add(
                                    Utils.setSubtoMenuNew(menuData[i].sub_menu!![k])
                                )
                            }
                            // Here, unlike the checker path of onUpdateMenu, entry 67 itself
                            // follows its lifted sub menus.
                            menuDataList.add(menuData[i])
                        } else if (menuData[i].id == 513 || menuData[i].id == 514 || menuData[i].id == 507 || menuData[i].id == 505
                            || menuData[i].id == Constants.MY_BOOKS || menuData[i].id == 515 || menuData[i].id == 516
                            || menuData[i].id == Constants.HELP_MENU
                        ) {
                            menuDataListForMyBook.add(menuData[i])
                            if (menuData[i].id == 513) {
                                sessionManager.localMenuName = menuData[i].master_menu
                            }
                            if (menuData[i].id == Constants.MY_BOOKS) {
                                sessionManager.bookMenuName = menuData[i].master_menu

                            } else if (menuData[i].id == 507) {
                                sessionManager.myAccountMenuName = menuData[i].master_menu

                            }
                        } else {
                            menuDataList.add(menuData[i])
                        }
                    }
                }
            } else {
                // Non-checker path: only visible entries count. 69 and 70 are dropped, while 506
                // reaches the drawer through the last else.
                for (i in 0 until menuData.size) {
                    if (menuData[i].is_menu_hide == 1) {
                        if (menuData[i].id == 19) {

                            for (k in 0 until menuData[i].sub_menu!!.size) {
                                if (menuData[i].sub_menu!![k].sub_menu_id == 167
                                    || menuData[i].sub_menu!![k].sub_menu_id == 166
                                    || menuData[i].sub_menu!![k].sub_menu_id == 168
                                ) {
                                    menuDataList.add(
                                        Utils.setSubtoMenuNew(menuData[i].sub_menu!![k])
                                    )
                                }
                            }
                            menuDataList.add(menuData[i])
                        } else if (menuData[i].id == 171) {

                            for (k in 0 until menuData[i].sub_menu!!.size) {
                                if (menuData[i].sub_menu!![k].sub_menu_id == 170) {
                                    menuDataList.add(
                                        Utils.setSubtoMenuNew(menuData[i].sub_menu!![k])
                                    )
                                }
                            }
                        } else if (menuData[i].id == 513 || menuData[i].id == 514 || menuData[i].id == 507 || menuData[i].id == 505
                            || menuData[i].id == Constants.MY_BOOKS || menuData[i].id == 515 || menuData[i].id == 516 || menuData[i].id == Constants.HELP_MENU || menuData[i].id == 70
                            || menuData[i].id == 69
                        ) {

                            // ids 70 and 69 are left out of both lists
                            if (menuData[i].id == 513 || menuData[i].id == 514 || menuData[i].id == 507 ||
                                menuData[i].id == 505 || menuData[i].id == Constants.MY_BOOKS ||
                                menuData[i].id == 515 ||
                                menuData[i].id == Constants.HELP_MENU || menuData[i].id == 516
                            ) {
                                menuDataListForMyBook.add(menuData[i])
                                if (menuData[i].id == 513) {
                                    sessionManager.localMenuName = menuData[i].master_menu
                                }

                                if (menuData[i].id == Constants.MY_BOOKS) {
                                    sessionManager.bookMenuName = menuData[i].master_menu

                                } else if (menuData[i].id == 507) {
                                    sessionManager.myAccountMenuName = menuData[i].master_menu

                                }
                            }
                        } else {
                            menuDataList.add(menuData[i])
                        }
                    }
                }
            }


            // updateMenuCalled is still false from the start of this block, so the adapter always
            // refreshes; runOnUiThread called from the UI thread runs the refresh at once.
            if (!updateMenuCalled) {
                runOnUiThread {
                    setMenuAdapter()
                }
            }

            // Cleared at the end so that the next onUpdateMenu passes its guard.
            getMenuCalled = false
        }
    }

    // The drawer's adapter wraps menuDataList, so redrawing it shows the rebuilt menu.
    private fun setMenuAdapter() {
        MenuDataRunnable(this).run()
    }

    /**
     * Everything is handed to MerchantListRunnable on the UI thread. fromLogin is read when this
     * method is called, not when the runnable runs.
     */
    override fun onMerchantList(
        branch: HOBranch,
        enterpriseId: Int,
        isSubscribe: Int,
        is_hide_show_dashboard: Int,
        selectedBranch: Branch,
        activeBranch: Int,
        isChecker: Int,
        user_status: Int,
        branchAuthorize: Int,
        default_enin_icon: String,
        is_update_push_noti_recode: Int,
        isShowVoucher: Int,
        tagLimit: String,
        s3Slug: String,
        s3Key: String,
        s3Secret: String
    ) {
        runOnUiThread(
            MerchantListRunnable(
                this,
                branch,
                is_update_push_noti_recode,
                isShowVoucher,
                tagLimit,
                activeBranch,
                isChecker,
                enterpriseId,
                isSubscribe,
                is_hide_show_dashboard,
                branchAuthorize,
                default_enin_icon,
                s3Slug,
                s3Key,
                s3Secret,
                fromLogin,
                selectedBranch
            )
        )
    }

    /**
     * Marks the session as holding an offline branch before the new branch's details open.
     */
    override fun onSuccessOflineBranchCreated(branch: Branch) {
        sessionManager.setOfflineBranch(true)
        BranchDetailActivity.startActivity(this, branch)
    }

    /**
     * The header shows the short code, ashram id, name and city through branch_name_id, and the
     * session's ashram id wins when it is non-empty. A parent branch (parent_branch 1) fills the
     * parent fields and zeroes the sub ones, and any other branch does the reverse, so
     * getUpdatedCount receives one branch id and 0 for the other.
     */
    fun setBranch() {
        val branch = sessionManager.getSelectedBranch()
        findViewById<CustomTextView>(R.id.tvBranch).text = String.format(
            getString(R.string.branch_name_id),
            sessionManager.getShortCode(),
            if (!TextUtils.isEmpty(sessionManager.getAshramId())) sessionManager.getAshramId() else branch.ashram_id,
            branch.name,
            branch.city
        )
        if (branch.parent_branch == 1) {
            parentMerchantId = branch.id
            parentMerchantName = branch.name
            parentAshramId = branch.ashram_id
            subMerchantId = 0
            subMerchantName = ""
            subAshramId = ""
        } else {
            subMerchantId = branch.id
            subMerchantName = branch.name
            subAshramId = branch.ashram_id
            parentMerchantId = 0
            parentMerchantName = ""
            parentAshramId = ""
        }
    }

    /**
     * On a merchant load failure, the login flags are reset, the enterprise and flag values
     * stored, the merchant and HO ids set to 0, and the branch header, fiscal year, status list
     * and trust line hidden on the UI thread. tagLimit must be numeric, because toInt throws
     * otherwise.
     */
    override fun onMerchantFailed(
        msg: String,
        error: Int,
        enterpriseId: Int,
        isSubscribe: Int,
        is_hide_show_dashboard: Int,
        branchIdRangeFrom: Int,
        branchIdRangeTo: Int,
        isChecker: Int,
        is_update_push_noti_recode: Int,
        isShowVoucher: Int,
        tagLimit: String,
        s3Slug: String,
        s3Key: String,
        s3Secret: String,
        trustCode: String
    ) {
        isBranch = false
        fromLogin = false
        isDiffUser = false
        sessionManager.setIsChecker(isChecker)
        sessionManager.setMerchantId(0)
        sessionManager.setHOId(0)
        sessionManager.enterpriseId = enterpriseId
        sessionManager.setIsSubscribe(isSubscribe)
        sessionManager.dashBoardHideShow = is_hide_show_dashboard
        sessionManager.updatePush = (is_update_push_noti_recode)
        sessionManager.voucherShowType = (isShowVoucher)
        hoBranch.branch_id_range_from = branchIdRangeFrom
        hoBranch.branch_id_range_to = branchIdRangeTo
        sessionManager.rangeFrom = branchIdRangeFrom
        sessionManager.rangeTo = branchIdRangeTo
        sessionManager.tagLimit = tagLimit.toInt()
        sessionManager.s3Slug = s3Slug
        sessionManager.s3Key = s3Key
        sessionManager.s3Secret = s3Secret
        sessionManager.trustCode = trustCode

        runOnUiThread {
            findViewById<LinearLayout>(R.id.llBranch).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llFiscalYear).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rvViewTransactionStatus).visibility = View.GONE
            findViewById<CustomTextView>(R.id.tvHoTrust).visibility = View.GONE
        }
    }

    /**
     * Only a non-checker user gets the follow-up: the max month, the status list from cache (NT
     * 0), the save service when sync is neither done nor running, and the AUTO_SYNC_UPDATE
     * broadcast that reaches getUpdatedCount through updateBroadcastReceiver.
     */
    override fun onCompleteSync() {
        if (sessionManager.getIsChecker() == 0) {
            homeViewModel.getMaxMonth(sessionManager.getUserId())
            homeViewModel.getViewTransactionStatus(0)
            if (!sessionManager.isSyncCompleted() && !sessionManager.isSyncServiceRunning()) {
                startService(Intent(this, SaveDataInDBService::class.java))
            }
            val syncIntent = Intent("AUTO_SYNC_UPDATE")
            syncIntent.putExtra("AUTO_SYNC_STOP", true) // Indicating sync is complete
            sendBroadcast(syncIntent)
        }
    }

    /**
     * Stored so that CashbookListActivity receives it on drawer or icon clicks.
     */
    override fun getMaxMonth(month: Int) {
        maxMonth = month
    }

    /**
     * Closes the drawer first and then routes by menu id. Most branches look the entry up in
     * menuDataList for its name, sub menus or role and open the matching screen with no
     * transition.
     */
    override fun onItemClick(menuId: Int) {
        findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(GravityCompat.START)
        var masterMenu: String = ""

        // The scan covers the whole list. The matching entry gives subMenuList and the role and
        // name of its first sub menu (the name, or the alias when the name is empty). In the same
        // pass, the opening role comes from 67's first sub menu for a non-checker or from 80
        // itself for a checker. The break leaves only the sub menu loop.
        if (menuId == 19 || menuId == 102
        ) {
            var branchName = ""
            for (data in menuDataList) {
                if (data.id == menuId) {
                    subMenuList = data.sub_menu!!
                    for (menu in data.sub_menu!!) {
                        permissionRole = menu.permission_role
                        branchName = if (!TextUtils.isEmpty(menu.name)) menu.name else menu.alias_name
                        break
                    }
                }
                if (sessionManager.isChecker == 0) {
                    if (data.id == 67) {
                        for (menu in data.sub_menu!!) {
                            permissionRoleOpening = menu.permission_role
                            break
                        }
                    }
                } else {
                    if (data.id == 80) {
                        permissionRoleOpening = data.permission_role
                    }
                }
            }
            // isBranch chooses the branch list. Otherwise the current branch's details open with
            // the HO branch's assignment and id range, and with empty strings for rahebar fields
            // that the session lacks.
            if (isBranch) {
                BranchListActivity.startActivity(
                    this@HomeActivity,
                    permissionRole, permissionRoleOpening, branchName
                )
            } else {
                BranchDetailActivity.startActivity(
                    this@HomeActivity, branch,
                    false, noSubBranch, hoBranch.rahebar_assign,
                    hoBranch.agent_types_name, hoBranch.agent_types_id,
                    hoBranch.branch_id_range_from, hoBranch.branch_id_range_to,
                    if (!TextUtils.isEmpty(sessionManager.selectedBranch.rahebar_id))
                        sessionManager.selectedBranch.rahebar_id else "",
                    if (!TextUtils.isEmpty(sessionManager.selectedBranch.rahebar_name))
                        sessionManager.selectedBranch.rahebar_name else "",
                    if (!TextUtils.isEmpty(sessionManager.selectedBranch.rahebar_phone))
                        sessionManager.selectedBranch.rahebar_phone else "",
                    arrBranch, permissionRole
                )
            }
        } else if (menuId == 9) {
            // For 9 the entry's sub menus go to the user list; when nothing matches, subMenuList
            // keeps its last value.
            for (data in menuDataList) {
                if (data.id == menuId) {
                    subMenuList = data.sub_menu!!
                    break
                }
            }
            UserListActivity.startActivity(this, subMenuList)
            overridePendingTransition(0, 0)
        } else if (menuId == 167) {
            // For 166, 167, 168 and 170 the entry's own role is used; with no matching entry, the
            // previous permissionRole is passed on.
            for (data in menuDataList) {
                if (data.id == menuId) {
                    permissionRole = data.permission_role
                    break
                }
            }

            SuppliersActivity.startActivity(this@HomeActivity, permissionRole)
            overridePendingTransition(0, 0)
        } else if (menuId == 166) {
            for (data in menuDataList) {
                if (data.id == menuId) {
                    permissionRole = data.permission_role
                    break
                }
            }

            CustomersActivity.startActivity(this@HomeActivity, permissionRole)
            overridePendingTransition(0, 0)
        } else if (menuId == 168) {
            for (data in menuDataList) {
                if (data.id == menuId) {
                    permissionRole = data.permission_role
                    break
                }
            }

            PartnersActivity.startActivity(this@HomeActivity, permissionRole)
            overridePendingTransition(0, 0)
        } else if (menuId == 170) {
            for (data in menuDataList) {
                if (data.id == menuId) {
                    permissionRole = data.permission_role
                    break
                }
            }

            TrialBalanceActivity.startActivity(this@HomeActivity, permissionRole)
            overridePendingTransition(0, 0)
        } else if (menuId == 133) {
            AccountGroupListActivity.startActivity(this@HomeActivity)
            overridePendingTransition(0, 0)
        } else if (menuId == 134) {
            AccountHeadListActivity.startActivity(this@HomeActivity)
            overridePendingTransition(0, 0)
        } else if (menuId == 505) {
            // The scanner opens for a result under request code 107. The subscription, merchant,
            // drawer menu, document sub menus, S3 settings and branch name go with it as extras.
            val intent =
                Intent(this@HomeActivity, DocScannerMainActivity::class.java).putExtra("is_finish", false)
            intent.putExtra("IS_SUBSCRIBE", sessionManager.isSubscribe)
            intent.putExtra("KEY_MERCHANT", sessionManager.merchantId)
            intent.putParcelableArrayListExtra("menu_data", menuDataList)
            intent.putParcelableArrayListExtra("sub_menu", arrSubMenu)
            intent.putExtra("s3_key", sessionManager.s3Key)
            intent.putExtra("s3_secret", sessionManager.s3Secret)
            intent.putExtra("s3_bucket", sessionManager.s3Bucket)
            intent.putExtra("s3_bucket_sub_folder", sessionManager.s3BucketSubFolder)
            intent.putExtra("BRANCH_NAME", sessionManager.selectedBranch.name)
            startActivityForResult(intent, 107)
        } else if (menuId == 506) {
            startActivity(Intent(this@HomeActivity, NewAliasesActivity::class.java))
            overridePendingTransition(0, 0)
        } else if (menuId == 504) {
            startActivity(Intent(this@HomeActivity, SyncAllActivity::class.java))
            overridePendingTransition(0, 0)
        } else if (menuId == 507) {
            startActivity(Intent(this@HomeActivity, ProfileActivity::class.java))
            overridePendingTransition(0, 0)
        } else if (menuId == 508) {
            for (data in menuDataList) {
                if (data.id == menuId) {
                    masterMenu = data.master_menu
                    break
                }
            }
            MybookActivity.startActivity(
                this@HomeActivity, arrSubMenu, masterMenu,
                menuDataListForMyBook, false,
                sessionManager.isSubscribe, sessionManager.merchantId, menuDataList,
                sessionManager.rootFolder, menuDataListDisplayForms, parentBranch,
                isCashBookActive, closingBal, draftBal
            )
        } else if (menuId == 98) {
            // If the display list has entry 98 with master_status 0, the click stops here and
            // posts OnItemClickTask instead. Otherwise every sub menu of every entry is gathered,
            // from the display list or, when that is empty, from the drawer list, and the
            // transaction screen opens with code 0 and FROM_HOME true.
            for (data in menuDataListDisplayForms) {
                if (98 == data.id && data.master_status == 0) {
                    runOnUiThread(OnItemClickTask(this))
                    return
                }
            }
            val alSubMenu = ArrayList<SubMenu>()
            val menuLst =
                if (menuDataListDisplayForms.size > 0) menuDataListDisplayForms
                else menuDataList

            for (data in menuLst) {
                masterMenu = data.master_menu
                val arrSub = data.sub_menu
                alSubMenu.addAll(arrSub!!)
            }

            if (alSubMenu.isNotEmpty()) {
                var bundle = Bundle()
                bundle.putInt("transaction_code", 0)
                bundle.putString("TRANSACTION_STATUS_NAME", "")
                bundle.putBoolean("FROM_HOME", true)
                TransactionAllActivity.startActivity(this@HomeActivity, bundle, alSubMenu)
            }
        } else if (menuId == 99) {
            // Whether or not the subscription checks pass, the entry's sub menus are added once
            // and the loop ends, so DayCloseActivity gets the same list either way.
            val subMenu = ArrayList<SubMenu>()
            for (data in menuDataList) {
                if (data.id == menuId) {
                    masterMenu = data.master_menu
                    if (sessionManager.isChecker == 0) {
                        if (sessionManager.isSubscribe == 1) {
                            if (sessionManager.isHOSubscribe == 1) {
                                subMenu.addAll(data.sub_menu!!)
                                break
                            }
                        }
                    }
                    subMenu.addAll(data.sub_menu!!)
                    break
                }
            }
            if (subMenu.isNotEmpty()) {
                DayCloseActivity.startActivity(
                    this@HomeActivity, subMenu,
                    arrSubMenu, menuDataListDisplayForms
                )
            }
        } else if (menuId == 79) {
            // masterMenu is set only on the subscribed non-checker path and stays empty otherwise.
            // The draft entry 82 is always appended, so the list is never empty and the cash book
            // screen always opens.
            val subMenu = ArrayList<SubMenu>()
            for (data in menuDataList) {
                if (data.id == menuId) {
                    if (sessionManager.isChecker == 0) {
                        if (sessionManager.isSubscribe == 1) {
                            if (sessionManager.isHOSubscribe == 1) {
                                masterMenu = data.master_menu
                                subMenu.addAll(data.sub_menu!!)
                                break
                            }
                        }
                    }
                    subMenu.addAll(data.sub_menu!!)
                    break
                }
            }
            val subMenu1 = SubMenu(82, getString(R.string.cashbook_draft), "", PermissionRole(), "", 1)
            subMenu.add(subMenu1)
            if (subMenu.isNotEmpty()) {
                CashbookListActivity.startActivity(
                    this@HomeActivity, subMenu, menuId, masterMenu,
                    isDialog, true, parentBranch, menuDataListDisplayForms,
                    maxMonth, arrSubMenu
                )
            }
        } else if (menuId == Constants.APP_HELP_MENU) {
            homeViewModel.setIsLoading(false)
            startActivity(Intent(this@HomeActivity, HelpActivity::class.java))
            overridePendingTransition(0, 0)
        } else if (menuId == Constants.MY_FOLDER) {
            for (data in menuDataList) {
                if (data.id == menuId) {
                    masterMenu = data.master_menu
                    break
                }
            }
            SbookActivity.startActivity(this@HomeActivity, arrSubMenu, masterMenu)
        } else if (menuId == Constants.MY_BOOKS) {
            for (data in menuDataList) {
                if (data.id == menuId) {
                    masterMenu = data.master_menu
                    break
                }
            }
            MybookActivity.startActivity(
                this@HomeActivity, arrSubMenu, masterMenu,
                menuDataListForMyBook, false,
                sessionManager.isSubscribe, sessionManager.merchantId, menuDataList,
                sessionManager.rootFolder, menuDataListDisplayForms, parentBranch,
                isCashBookActive, closingBal, draftBal
            )
        } else if (menuId == 161) {
            // firstOrNull keeps the previous permissionRole when no entry matches.
            menuDataList.firstOrNull { it.id == menuId }?.let { permissionRole = it.permission_role }
            RegisterTypeActivity.startActivity(this@HomeActivity, permissionRole)
            overridePendingTransition(0, 0)
        } else if (menuId == 160) {
            menuDataList.firstOrNull { it.id == menuId }?.let { permissionRole = it.permission_role }
            AgentTypeActivity.startActivity(this@HomeActivity, permissionRole)
            overridePendingTransition(0, 0)
        } else if (menuId == 143) {
            menuDataList.firstOrNull { it.id == menuId }?.let { permissionRole = it.permission_role }
            VoucherTypeActivity.startActivity(this@HomeActivity, permissionRole)
            overridePendingTransition(0, 0)
        } else if (menuId == 203) {
            menuDataList.firstOrNull { it.id == menuId }?.let { permissionRole = it.permission_role }
            VoucherBookActivity.startActivity(this@HomeActivity, permissionRole)
            overridePendingTransition(0, 0)
        } else {
            // Default route: an entry with sub menus opens FormListActivity over them. Otherwise
            // only id 80 opens the single-entry form, and any other id does nothing.
            var subMenu = ArrayList<SubMenu>()
            for (data in menuDataList) {
                if (data.id == menuId) {
                    masterMenu = data.master_menu
                    subMenu = data.sub_menu!!
                    break
                }
            }
            if (subMenu.isNotEmpty()) {
                FormListActivity.startActivity(
                    this@HomeActivity, subMenu, menuId, masterMenu, isDialog,
                    true, false, 0, "", parentBranch, menuDataList,
                    menuDataListDisplayForms, isCashBookActive, closingBal, draftBal
                )

            } else {
                // No sub menus: turn the menu itself into a single sub menu entry
                for (data in menuDataList) {
                    if (data.id == menuId) {
                        masterMenu = data.master_menu
                        subMenu.add(Utils.setMenutoSubNew(data))
                        break
                    }
                }
                if (menuId == 80) {
                    FormListActivity.startActivity(
                        this@HomeActivity, subMenu, menuId, masterMenu, isDialog,
                        true, false, 0, "", parentBranch, menuDataList,
                        menuDataListDisplayForms, isCashBookActive, closingBal, draftBal
                    )
                }
            }
        }
    }

    /**
     * Injection must come first, because the view model factory is injected. The binding must
     * exist before initUI and onViewReady reach views through it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().inject(this)
        homeViewModel =
            ViewModelProviders.of(this, viewModelFactory)[HomeViewModel::class.java]
        binding = bindViewData()
        binding.viewModel = homeViewModel
        checkFirebaseToken()
        initUI()
        // The account grid, its swipes and the drawer header's buttons
        onViewReady(savedInstanceState, intent)


    }

    private fun initUI() {

        findViewById<CustomTextView>(R.id.tvAppVersion).visibility = View.VISIBLE

        setVersion()

        savetostoareg()

        homeViewModel.getMessages()
        setFiscalYear()

        // Utils.insertOpClBalArr and Utils.count are shared static state, reset whenever a new
        // Home screen is created.
        Utils.insertOpClBalArr.clear()
        Utils.count = 0
        // These extras come from the companion startActivity methods: "day-book-close" sets
        // fromLogin, "diff_user" sets isDiffUser and "fromWhere" sets fromWhere.
        if (intent != null && intent.hasExtra("day-book-close")) {
            fromLogin = intent.getBooleanExtra("day-book-close", false)
        }

        if (intent != null && intent.hasExtra("diff_user")) {
            isDiffUser = intent.getBooleanExtra("diff_user", false)
        }

        if (intent != null && intent.hasExtra("fromWhere")) {
            fromWhere = intent.getIntExtra("fromWhere", 0)
        }

        Log.i("fromLogin", "" + fromLogin)

        // onCreate runs on the UI thread, so this block runs at once, and both adapters exist
        // before setData and the later callbacks use them.
        runOnUiThread {
            findViewById<RecyclerView>(R.id.rvViewTransactionStatus).layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            viewTransactionListAdapter =
                ViewTransactionStatusAdapter(this.arrViewTransactionStatus, this)

            findViewById<RecyclerView>(R.id.rvViewTransactionStatus).adapter =
                viewTransactionListAdapter

            findViewById<RecyclerView>(R.id.rvMasterMenuDrawer).layoutManager =
                WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

            // The adapter holds menuDataList itself and reads the alias setting here, when it is
            // created.
            homeMenuAdapter = HomeMenuAdapter(
                this,
                this.menuDataList,
                sessionManager.isUseAliases,
                this
            )
            findViewById<RecyclerView>(R.id.rvMasterMenuDrawer).adapter = homeMenuAdapter
            setData()

            showHideWelcomeMsg(sessionManager.isShowWelcome)


            val poweredBy = sessionManager.isPoweredBy
            Utils.showHidePoweredBy(poweredBy, findViewById<CustomTextView>(R.id.tvPoweredBy))

            // Turns the loading state on through the view model; the help menu route turns it off
            // before leaving.
            homeViewModel.setIsLoading(true)

            NoteGroupActivity.setListenerOfInteractionWithFragmentDoc(this@HomeActivity)

            if (intent != null && intent.hasExtra("isUserChange")) {
                this.isUserChange = intent.getBooleanExtra("isUserChange", false)
            }

        }

    }

    /**
     * The HO icon and the welcome text show and hide together; the short code is set only when
     * they show.
     */
    private fun showHideWelcomeMsg(isShow: Boolean) {
        if (isShow) {
            findViewById<ImageView>(R.id.ivHOIcon).visibility = View.VISIBLE
            findViewById<CustomTextView>(R.id.tvWelcome).visibility = View.VISIBLE
            findViewById<CustomTextView>(R.id.tvWelcome).text =
                String.format(getString(R.string.welcome_msg), sessionManager.userName)
            findViewById<CustomTextView>(R.id.tvShortCode).text =
                sessionManager.shortCode
        } else {
            findViewById<CustomTextView>(R.id.tvWelcome).visibility = View.GONE
            findViewById<ImageView>(R.id.ivHOIcon).visibility = View.GONE
        }
    }

    /**
     * Nothing happens when no HO logo is stored. Otherwise the logo loads through a private S3 URL
     * from Utils, falls back to the rahebar drawable on error, and is visible only while the
     * welcome text is on.
     */
    internal fun showHOLogo() {

        if (!TextUtils.isEmpty(sessionManager.hOLogo)) {
            val privateUrlFromAWS =
                Utils.getPrivateUrlFromAWS(sessionManager, sessionManager.hOLogo)
            GlideApp.with(this)
                .load(privateUrlFromAWS)
                .apply(
                    RequestOptions.errorOf(R.drawable.rahebar)
                )
                .into(findViewById<ImageView>(R.id.ivHOIcon))

            findViewById<ImageView>(R.id.ivHOIcon).visibility =
                if (sessionManager.isShowWelcome) View.VISIBLE else View.GONE
        }

    }

    /**
     * The branch header stays visible either way; only the status list depends on
     * dashBoardHideShow being 1.
     */
    internal fun showCount() {
        if (sessionManager.dashBoardHideShow == 1) {
            findViewById<RecyclerView>(R.id.rvViewTransactionStatus).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llBranch).visibility = View.VISIBLE
        } else {
            findViewById<RecyclerView>(R.id.rvViewTransactionStatus).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llBranch).visibility = View.VISIBLE
        }
    }

    /**
     * Only logs when this screen is the single activity of the first task returned, and nothing
     * depends on the result. An empty task list throws on tasksInfo[0], and nothing here catches
     * it.
     */
    private fun getLastActivity() {
        val activityManager = this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val tasksInfo = activityManager.getRunningTasks(10)
        if (tasksInfo[0].numActivities == 1 && tasksInfo[0].topActivity?.className == this.javaClass.name) {

            Log.i("TAG", "This is last activity in the stack" + tasksInfo[0].topActivity?.shortClassName)
            Log.i("TAG", "This is last activity in the stack" + tasksInfo[0].baseActivity?.className)
        }

    }

    // Writes the bundled logo as a JPEG to test.jpg on external storage.
    fun savetostoareg() {
        // Compresses at JPEG quality 40. The directory is created only when the file is missing;
        // the other branch rebuilds the same path with a doubled separator. Only IOException is
        // caught.
        try {
            val bMap: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.g_white)
            val bmpStream = ByteArrayOutputStream()
            bMap.compress(Bitmap.CompressFormat.JPEG, 40, bmpStream)
            var file = File(
                Environment.getExternalStorageDirectory().path + File.separator + "test.jpg"
            )
            if (!file.exists()) {
                File(Environment.getExternalStorageDirectory().path + File.separator)
                    .mkdirs()
                Log.i("CREATEFile", "" + file.absolutePath)
            } else {
                file = File(
                    Environment.getExternalStorageDirectory().path + File.separator + "/test.jpg"
                )
                Log.i("GETFile", "" + file.absolutePath)
            }
            val fos = FileOutputStream(file)
            fos.write(bmpStream.toByteArray())
            fos.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Runs on every return to the screen: the static listeners of NoteGroupActivity,
     * MybookActivity, DayCloseActivity and UpdatedDataService are pointed at this instance, both
     * receivers registered, the header restyled and the merchant reloaded.
     */
    override fun onResume() {
        super.onResume()
        // Constants.ADD_FORMS and sessionManager.syncOpen are shared flags that are reset on each
        // resume.
        Constants.ADD_FORMS=true
        getLastActivity()

        sessionManager.syncOpen=false
        NoteGroupActivity.setListenerOfInteractionWithFragmentDoc(this);
        MybookActivity.setListenerOfInteractionWithFragmentDoc(this);
        DayCloseActivity.onInteractionWithForm = this
        UpdatedDataService.setListenerOfActiveInactive(this)
        registerUpdateBroadcastReceiver()
        registerUpdateBroadcastReceiverTransactionRole()
        // Sets the background from the stored image path, or else to light blue; unlike setData,
        // it sets the colour on every API level.
        if (!TextUtils.isEmpty(sessionManager.backGroundImage)) {
            constraintHomeBg.background =
                Drawable.createFromPath(sessionManager.backGroundImage)
        } else {
            constraintHomeBg.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorLightestBlue
                )
            )
        }

        showCount()
        tvPoweredBy.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.colorAccentBlue
            )
        )

        Utils.showHidePoweredBy(sessionManager.isPoweredBy,tvPoweredBy)
        showHideWelcomeMsg(sessionManager.isShowWelcome)
        tvName.text=getString(R.string.welcome)+ " " + sessionManager.userName
        tvEmail.text= sessionManager.userEmail

        // After a login as another user, the login time is stored. With internet, the merchant and
        // settings come from the server; offline, and on every other resume, the merchant comes
        // from the local database.
        if (fromLogin && isDiffUser) {

            val calendar = Calendar.getInstance()
            val time = calendar.time
            sessionManager.loginTime=time


            // The online call passes the selected branch's id, and the offline call passes the
            // stored branch id range instead.
            if (isInternetAvailable()) {
            homeViewModel.getMerchant(
            sessionManager.selectedBranch, sessionManager.userId,  sessionManager.selectedBranch.id,
            sessionManager.enterpriseId, sessionManager.isSubscribe,
                sessionManager.dashBoardHideShow, fiscalYearName,sessionManager.getIsChecker(),sessionManager.userStatus,
            sessionManager.branchAutorize,sessionManager.eninLogo,sessionManager.updatePush,sessionManager.voucherShowType,
            sessionManager.tagLimit,sessionManager.s3Slug,sessionManager.s3Key,sessionManager.s3Secret, sessionManager.trustCode)
            homeViewModel.getSettings()
            }else{
                homeViewModel.getMerchantFromDB(
                    sessionManager.selectedBranch, sessionManager.userId,
                    sessionManager.enterpriseId, sessionManager.isSubscribe,
                    sessionManager.dashBoardHideShow, fiscalYearName,sessionManager.getIsChecker(),sessionManager.userStatus,
                    sessionManager.branchAutorize,sessionManager.eninLogo,sessionManager.rangeFrom,sessionManager.rangeTo,
                    sessionManager.updatePush,sessionManager.voucherShowType,sessionManager.tagLimit,sessionManager.s3Slug,sessionManager.s3Key,sessionManager.s3Secret, sessionManager.trustCode)

            }
        } else {
            homeViewModel.getMerchantFromDB(
                sessionManager.selectedBranch, sessionManager.userId,
                sessionManager.enterpriseId, sessionManager.isSubscribe,
                sessionManager.dashBoardHideShow, fiscalYearName,sessionManager.getIsChecker(),sessionManager.userStatus,
                sessionManager.branchAutorize,sessionManager.eninLogo,sessionManager.rangeFrom,sessionManager.rangeTo,
                sessionManager.updatePush,sessionManager.voucherShowType,sessionManager.tagLimit,sessionManager.s3Slug,sessionManager.s3Key,sessionManager.s3Secret, sessionManager.trustCode)

        }

        // A one-shot flag from the intent, cleared before use so that later resumes do not reopen
        // the accounts screen.
        if(isUserChange) {
            isUserChange = false
            // Title of the accounts screen: name of menu entry 507, or the default label
            var isMyBook = ""
            for (data in menuDataListForMyBook) {
                if (data.id == 507) {
                    isMyBook = data.master_menu
                    break
                }
            }
            if(TextUtils.isEmpty(isMyBook))
                isMyBook=getString(R.string.my_account)
            MyAccountsActivity.startActivity(this,isMyBook,true)
            overridePendingTransition(0,0)

        }

        checkFirebaseToken()

        //Retrieve Accounts
        myAccountDataList.clear()
        myAccountDataList.shuffle()
        val jsonMyAccountStr = sessionManager.myAccountJsonStr
        // Other users' accounts come first and the session user's last, each group sorted by
        // user_name. For example, with session user 7 and saved names "c" (user 7), "a" (user 3)
        // and "b" (user 4), the order is a, b, c. A null JSON string throws on !!, and an empty
        // one leaves the grid empty.
        if (jsonMyAccountStr!!.isNotEmpty()) {
            val myAccountArrayList: ArrayList<MyAccount> =
                Gson().fromJson(jsonMyAccountStr, object : TypeToken<ArrayList<MyAccount?>?>() {}.type)
            if (myAccountArrayList.isEmpty()) {
            } else {
                val myAccountMSc = myAccountArrayList.filter { account: MyAccount -> account.user_id != sessionManager.userId }
                    .sortedBy { it.user_name }
                val myAccountActUserSc = myAccountArrayList.filter { account: MyAccount -> account.user_id == sessionManager.userId }
                    .sortedBy { it.user_name }
                myAccountDataList.addAll(myAccountMSc)
                if (myAccountActUserSc.isNotEmpty()) {
                    myAccountDataList.addAll(myAccountActUserSc)
                }
            }
        }

        // The flag is cleared through the app component's session before the adapter reads it.
        PiggycoinApplication.appComponent().sessionManager().isDeviceAdhar = false

        //Seting adapter for recyclerView
        val accountAdapter = MyAccountAdapter(this, myAccountDataList, sessionManager.userId!!, this, sessionManager.isDeviceAdhar)
        myAccountAdapter = accountAdapter
        val layoutManager = GridLayoutManager(this@HomeActivity, 2, GridLayoutManager.VERTICAL, false)
        dataBinding.rvAccounts.apply {
            this.adapter = accountAdapter
            this.layoutManager = layoutManager
        }
    }

    /**
     * Called from initUI. With no background image, the home gets the light blue colour on API 23
     * and above, while older versions only recolour the powered-by text.
     */
    private fun setData() {
        if (!TextUtils.isEmpty(sessionManager.backGroundImage)) {
            val d = Drawable.createFromPath(sessionManager.backGroundImage)
            constraintHomeBg.background = d
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                constraintHomeBg.setBackgroundColor(resources.getColor(R.color.colorLightestBlue, null))
            } else {
                tvPoweredBy.setTextColor(ContextCompat.getColor(this, R.color.colorLightestBlue))
            }

        }
        // The "name" extra becomes merchantName, and showMsg shows the registration dialog only
        // when it is set.
        if (intent != null && intent.hasExtra("name")) {
            merchantName = intent.getStringExtra("name")!!
        }
        // With an empty drawer list, as before any menu callback, the menu is requested for the
        // session user. Otherwise the drawer redraws and the registration message may show.
        if (menuDataList.isNullOrEmpty()) {
            homeViewModel.getMenuData(userId = sessionManager.userId)
        } else {
            isLoggedIn = true

            runOnUiThread {
                rvMasterMenuDrawer.recycledViewPool.clear()
                homeMenuAdapter.notifyDataSetChanged()
            }
            showMsg()
        }
    }

    /**
     * Shown only when a merchant name came with the intent. The positive button finds entry 19,
     * keeps its sub menus, takes the role of its last sub menu (the loop has no break, while
     * onItemClick takes the first) and opens the branch details.
     */
    private fun showMsg() {
        if (!TextUtils.isEmpty(merchantName)) {
            object : CustomAlertDialogCreateBranch(
                    this@HomeActivity,
                    String.format(Utils.getMsg("msg_register_success"), merchantName),
                    Utils.getMsg("msg_create_branch"),
                    getString(R.string.later)
            ) {
                override fun onBtnClick(id: Int) {
                    when (id) {
                        findViewById<CustomTextView>(R.id.btnPos).id -> {
                            for (menuData in menuDataList) {
                                if (menuData.id == 19) {
                                    setSubMenuList(menuData.sub_menu!!)
                                    for (subMenu in menuData.sub_menu!!) {
                                        permissionRole = subMenu.permission_role
                                    }
                                    break
                                }
                            }
                            BranchDetailActivity.startActivity(
                                    this@HomeActivity,
                                    branch,
                                    false,
                                    noSubBranch = noSubBranch,
                                    rahebar_assign = hoBranch.rahebar_assign,
                                    agent_types_name = hoBranch.agent_types_name,
                                    agent_types_id = hoBranch.agent_types_id,
                                    branch_id_range_from = hoBranch.branch_id_range_from,
                                    branch_id_range_to = hoBranch.branch_id_range_to,
                                    rahebar_id = if (TextUtils.isEmpty(sessionManager.selectedBranch.rahebar_id)) "" else sessionManager.selectedBranch.rahebar_id!!,
                                    rahebar_name = if (TextUtils.isEmpty(sessionManager.selectedBranch.rahebar_name)) "" else sessionManager.selectedBranch.rahebar_name!!,
                                    rahebar_phone = if (TextUtils.isEmpty(sessionManager.selectedBranch.rahebar_phone)) "" else sessionManager.selectedBranch.rahebar_phone!!,
                                    branchList = arrBranch,
                                    permissionRole = permissionRole,
                            )
                        }
                    }
                }

            }.show()
        }
    }

    private fun setSubMenuList(subMenuList: ArrayList<SubMenu>) {
        this.subMenuList = subMenuList
    }

    /**
     * Handles view clicks by comparing the clicked view with the layout's views; views not listed
     * do nothing.
     */
    fun onClick(view: View) {
        when (view) {
            ivHelp -> {
                startActivity(Intent(this, HelpActivity::class.java))
                overridePendingTransition(0, 0)
            }
            tvContactHelpLine -> {
                val intent = Intent(this, HelpActivity::class.java)
                intent.putExtra("is_help_contacts", true)
                startActivity(intent)
                overridePendingTransition(0, 0)
            }
            tvUserInActiveMsg -> {
                val bundle = Bundle()
                bundle.putBoolean("type_help", true)
                HelpActivity.startActivity(this, bundle)
                overridePendingTransition(0, 0)

            }

            ivMenu -> drawerLayout.openDrawer(GravityCompat.START)
            ivLogout -> {
                askForLogout()
            }
            ivProfile -> {
                drawerLayout.closeDrawer(GravityCompat.START)
                startActivity(Intent(this, ProfileActivity::class.java))
                overridePendingTransition(0, 0)
            }
            ivHOIcon -> {
                if (!TextUtils.isEmpty(sessionManager.websiteUrl)) {
                    openWebsite()
                }

            }

            // Type 16 lists branches and type 14 lists fiscal years; onActivityResult reads the
            // same type codes back under request 112.
            tvBranch -> {
                val bundle = Bundle()
                bundle.putInt("type", 16)  //branch
                bundle.putString("tag", "FormListActivity")
                DifferentListActivity.startActivity(this@HomeActivity, bundle)
            }
            tvFiscalYear -> {
                val bundle = Bundle()
                bundle.putInt("type", 14)
                bundle.putString("tag", "FormListActivity")
                DifferentListActivity.startActivity(this@HomeActivity, bundle)
            }

            ivNotification -> {
                val b = Bundle()
                b.putParcelableArrayList("tag", arrBranchBalanceExceed)
                NotificationActivity.startActivity(this@HomeActivity, b)

            }

            // The day book icon opens only when the drawer adapter has entry 99 with
            // is_defualt_menu 0; otherwise a message says the menu is inactive.
            ivDaybook -> {
                if (isMenuIsActive(99)) {
                    val list = arrayListOf<SubMenu>()
                    for (menuData in menuDataList) {
                        if (menuData.id == 99) {
                            if (sessionManager.getIsChecker() == 0 && sessionManager.isSubscribe() == 1 && sessionManager.isHOSubscribe() == 1) {
                                list.addAll(menuData.sub_menu!!)
                                break
                            }
                            list.addAll(menuData.sub_menu!!)
                            break
                        }
                    }
                    DayCloseActivity.startActivity(this@HomeActivity, list, arrSubMenu, menuDataListDisplayForms)

                } else {
                    showMsg(resources.getString(R.string.menu_is_not_active))

                }
            }
            // Uses the same activity gate for entry 79. masterMenuId stays 0 off the subscribed
            // path, and the draft entry 82 is always added.
            ivCashBook -> {
                if (isMenuIsActive(79)) {
                    var masterMenu = ""
                    var masterMenuId = 0
                    val list = arrayListOf<SubMenu>()
                    for (menuData in menuDataList) {
                        if (menuData.id == 79) {
                            // The master menu is only passed on for a subscribed non-checker user
                            if (sessionManager.getIsChecker() == 0 && sessionManager.isSubscribe() == 1 && sessionManager.isHOSubscribe() == 1) {
                                masterMenu = menuData.master_menu
                                masterMenuId = menuData.id
                                list.addAll(menuData.sub_menu!!)
                                break
                            }
                            list.addAll(menuData.sub_menu!!)
                            break
                        }
                    }

                    list.add(SubMenu(
                            82, getString(R.string.cashbook_draft),
                            "", PermissionRole(), "", 1)
                    )
                    CashbookListActivity.startActivity(this@HomeActivity, list, masterMenuId, masterMenu, isDialog, true, parentBranch, menuDataListDisplayForms, maxMonth, arrSubMenu)


                } else {
                    showMsg(resources.getString(R.string.menu_is_not_active))

                }
            }
        }
    }

    /**
     * Returns true only when the drawer adapter knows the id and that entry's is_defualt_menu is
     * 0; an unknown id counts as inactive.
     */
    private fun isMenuIsActive(menuID: Int): Boolean {
        val i = homeMenuAdapter.getMenuFromID(menuID)
        return if (i != null) {
            i.is_defualt_menu == 0
        } else {
            false
        }
    }

    private fun openWebsite() {
        val url = sessionManager.websiteUrl
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        startActivity(i)
    }

    /**
     * With the limit enabled, a parent branch is listed when the limit is above 0 and the parent's
     * balance exceeds it. Its sub branches are checked only in that case, and only those with
     * auto_sweep 0. An unparsable balance counts as 0, while a non-numeric limit throws. For
     * example, with limit "1000", a parent at "1500" and a sub at "1200" are both listed; a sub at
     * "1200" with auto_sweep 1 is not.
     */
    internal fun checkBranchBalanceLimitExceedOrNot() {

        if (hoBranch.cash_in_hand_limit_enable == 1) {
            arrBranchBalanceExceed.clear()
            hoBranch.parent_branch.forEach { pb ->
                if (hoBranch.cash_in_hand_limit.toFloat() > 0 && (pb.cash_balance.toFloatOrNull() ?: 0f) > hoBranch.cash_in_hand_limit.toFloat()) {
                    arrBranchBalanceExceed.add(BranchBalanceExceed(pb.id, pb.name, pb.cash_balance))
                    pb.sub_branch.forEach { sb ->
                        if (sb.auto_sweep == 0 && hoBranch.cash_in_hand_limit.toFloat() > 0 && (sb.cash_balance.toFloatOrNull() ?: 0f) > hoBranch.cash_in_hand_limit.toFloat()) {
                            arrBranchBalanceExceed.add(BranchBalanceExceed(sb.id, sb.name, sb.cash_balance))
                        }
                    }
                }
            }
            // Any listed branch starts the pulsing icon. No listed branch, or a disabled limit,
            // clears the animation and hides the icon.
            if (arrBranchBalanceExceed.isNotEmpty()) {
                setNotificationIconWithAnim()
            } else {
                ivNotification.animation = null
                ivNotification.visibility = View.GONE
            }
        } else {
            ivNotification.animation = null
            ivNotification.visibility = View.GONE
        }
    }

    // Zoom in and zoom out start each other so the icon keeps pulsing
    private fun setNotificationIconWithAnim() {
        ivNotification.visibility = View.VISIBLE
        val fraZoomIn = AnimationUtils.loadAnimation(applicationContext, R.anim.zoom_in)
        val fraZoomOut = AnimationUtils.loadAnimation(applicationContext, R.anim.zoom_out)

        ivNotification.startAnimation(fraZoomIn)
        // The listeners are attached right after zoom-in starts; its end arrives in a later frame,
        // so the handoff still fires.
        fraZoomIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                ivNotification.startAnimation(fraZoomOut)

            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        fraZoomOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                ivNotification.startAnimation(fraZoomIn)
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
    }

    /**
     * Unregisters both receivers registered in onResume, then runs the view model's cleanup and
     * super.
     */
    override fun onDestroy() {
        unregisterUpdateBroadcastReceiver()
        unregisterUpdateBroadcastReceiverTransactionRole()
        homeViewModel.onDestroy()
        super.onDestroy()
    }

    /**
     * Requests the saved accounts from the database; onGetMyAccountList then shows the account
     * popup or logs out directly.
     */
    private fun askForLogout() {
        homeViewModel.getMyAccountListFormDB()
    }

    /**
     * super is not called, so back never simply closes the screen. It sets isAskForLogout so that
     * a later onLogout finishes the screen.
     */
    override fun onBackPressed() {
        isAskForLogout = true
        askForLogout()
    }

    private fun registerUpdateBroadcastReceiver() {
        registerReceiver(updateBroadcastReceiver, IntentFilter("AUTO_SYNC_UPDATE"))
    }

    private fun unregisterUpdateBroadcastReceiver() {
        unregisterReceiver(updateBroadcastReceiver)
    }

    private fun registerUpdateBroadcastReceiverTransactionRole() {
        registerReceiver(
            updateBroadcastReceiverTransactionRole,
            IntentFilter("UPDATE_SERVICE")
        )
    }

    private fun unregisterUpdateBroadcastReceiverTransactionRole() {
        unregisterReceiver(updateBroadcastReceiverTransactionRole)
    }

    /**
     * Sends a new list with the same entries, so later clear/addAll calls on the field do not
     * change what the view model holds. The branch ids come from setBranch and the fiscal year
     * from the header.
     */
    private fun getUpdatedCount() {
        val arrTrans = ArrayList<ViewTransactionStatus>()
        arrTrans.addAll(arrViewTransactionStatus)
        homeViewModel.getUpdatedCount(
            sessionManager.userId,
            parentMerchantId,
            subMerchantId,
            fiscalYearName,
            arrTrans
        )
    }

    // The view model calls this and onUpdateCount from its own thread; the status list that the
    // screen shows changes on the UI thread, never while it is laid out.
    override fun onGetViewTransactionStatus(arrViewTransactionStatus: ArrayList<ViewTransactionStatus>) { runOnUiThread {
        this.arrViewTransactionStatus.clear()
        this.arrViewTransactionStatus.addAll(arrViewTransactionStatus)
        viewTransactionListAdapter.notifyDataSetChanged()
        // Posting to the list view moves the count request to a later message on the UI thread,
        // after the adapter update.
        findViewById<RecyclerView>(R.id.rvViewTransactionStatus).post { getUpdatedCount() }
    } }

    /**
     * A status row click opens the transaction screen for that status id and name, with FROM_HOME
     * false and no sub menus.
     */
    override fun onItemClick(
        pos: Int,
        name: String
    ) {
        val bundle = Bundle()
        bundle.putInt("id", pos)
        bundle.putString("name", name)
        bundle.putBoolean("FROM_HOME", false)
        TransactionAllActivity.startActivity(this@HomeActivity, bundle, ArrayList())
    }

    /**
     * Replaces the list in place; unlike onGetViewTransactionStatus it requests no further count,
     * so count requests do not loop.
     */
    override fun onUpdateCount(arrViewTransactionStatus: ArrayList<ViewTransactionStatus>) { runOnUiThread {
        this.arrViewTransactionStatus.clear()
        this.arrViewTransactionStatus.addAll(arrViewTransactionStatus)
        viewTransactionListAdapter.notifyDataSetChanged()
    } }

    fun getDialogAlert(): Dialog? {
        return dialogAlert
    }

    fun setDialogAlert(dialogAlert: Dialog?) {
        this.dialogAlert = dialogAlert
    }

    fun getPopupWindow(): PopupWindow? {
        return popupWindow
    }

    fun setPopupWindow(popupWindow: PopupWindow?) {
        this.popupWindow = popupWindow
    }

    /**
     * Only RESULT_OK results count. Request 112 reports a branch (type 16, where a missing branch
     * throws on !!) or a fiscal year (type 14), which is stored in the session and followed by a
     * count refresh; request 97 updates fromLogin.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                112 -> if (data != null) {
                    fromOnActivityResult = true
                    val type = data.getIntExtra("type", 0)
                    val branch = data.getParcelableExtra<Branch>("branch")
                    if (type == 16) {
                        sessionManager.setSelectedBranch(branch!!)
                        setBranch()
                        getUpdatedCount()
                    } else if (type == 14) {
                        fiscalYearName = data.getStringExtra("name")!!
                        sessionManager.setFiscalYear(fiscalYearName)
                        findViewById<CustomTextView>(R.id.tvFiscalYear).text = fiscalYearName
                        getUpdatedCount()
                    }
                }

                97 -> {
                    fromLogin = data!!.getBooleanExtra("day-book-close", false)
                    Log.i("DAY_BOOK_RESULT", "" + data.getBooleanExtra("day-book-close", false))
                }
            }
        }
    }

    /**
     * A non-empty list is narrowed to the session user's entries, and then entries that share
     * user_id and login_user_id with a different aId are removed. Both entries of such a pair go,
     * because the scan runs over an unchanged copy: entries with aId 1 and 2 for the same login
     * user each find the other. An empty list logs out at once.
     */
    override fun onGetMyAccountList(myaccountList: ArrayList<MyAccount>) {
        if (!myaccountList.isEmpty()) {
            this.myAccountDataList.clear()
            val removeMyAccountDataList = ArrayList<MyAccount>()
            for (item in myaccountList) {
                if (item.user_id == sessionManager.userId) {
                    myAccountDataList.add(item)
                }
            }
            // Remove accounts that have another entry for the same login user
            val arr = ArrayList<MyAccount>()
            arr.addAll(myAccountDataList)
            for (item in arr) {
                for (addItem in arr) {
                    if (item.user_id == addItem.user_id && item.login_user_id == addItem.login_user_id && item.aId != addItem.aId) {
                        myAccountDataList.remove(item)
                        break
                    }
                }
            }

            // runOnUiThread lets this callback arrive on any thread before the popup is built.
            runOnUiThread(Runnable { openLogoutDialog() })
        } else {
            directLogout()
        }
    }

    /**
     * The session is cleared before MainActivity starts. Handler() binds to the main looper here,
     * so the start is deferred to the next message after logout returns.
     */
    private fun directLogout() {
        runOnUiThread(object : Runnable {
            override fun run() {
                try {
                    sessionManager.logout()
                    Handler().post {
                        MainActivity.startActivity(
                            this@HomeActivity,
                            false,
                            false,
                            1
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * The popup drops down from the profile image at offset 20, 20 and takes focus, so a touch
     * outside it dismisses it. Each action dismisses it first, and the add, existing-account and
     * my-account actions are blocked with a message when getIsApo() is 1. Exceptions are printed.
     */
    private fun openLogoutDialog() {
        try {
            val drawerLayout = findViewById<DrawerLayout>(R.id.drawerLayout)
            drawerLayout.closeDrawer(GravityCompat.START)
            var layoutInflater = LayoutInflater.from(this)
            val view = layoutInflater.inflate(R.layout.item_recyclerview, null, false)
            popupWindow = PopupWindow(view)
            popupWindow!!.width = WindowManager.LayoutParams.MATCH_PARENT
            popupWindow!!.height = WindowManager.LayoutParams.WRAP_CONTENT
            popupWindow!!.isOutsideTouchable = true
            popupWindow!!.isTouchable = true
            popupWindow!!.isFocusable = true
            popupWindow!!.elevation = 5.0f
            popupWindow!!.showAsDropDown(findViewById(R.id.ivProfile), 20, 20)

            val tvTitle = view.findViewById<TextView>(com.bre.R.id.tvTitle)
            val lltvPrivacyPolicy = view.findViewById<LinearLayout>(R.id.lltvPrivacyPolicy)

            // The title takes entry 507's name. The loop has no break, so the last such entry
            // wins, and the layout's text stays when there is none.
            for (item in menuDataListForMyBook) {
                if (item.id == 507) {
                    tvTitle.text = item.master_menu
                }
            }
            val btnCloseForm = view.findViewById<ImageView>(com.bre.R.id.btnCloseForm)
            val rvMyAccountList = view.findViewById<RecyclerView>(R.id.rvMyAccountList)
            val tvMyAccount = view.findViewById<TextView>(R.id.tvMyAccount)
            val llAddAccount = view.findViewById<LinearLayout>(R.id.llAddAccount)
            val tvAddAccount = view.findViewById<TextView>(R.id.tvAddAccount)
            val tvExistingAccount = view.findViewById<TextView>(R.id.tvExistingAccount)
            val tvLogoutFromAllAccounts = view.findViewById<TextView>(R.id.tvLogoutFromAllAccounts)

            tvAddAccount.setOnClickListener {
                popupWindow!!.dismiss()
                // The blocking message uses the two server messages when both exist, and a local
                // string otherwise.
                if (sessionManager.getIsApo() == 1) {
                    showMsg(if (!TextUtils.isEmpty(Utils.getMsg("feature_organization")) && !TextUtils.isEmpty(Utils.getMsg("playstore_enin")))
                        Utils.getMsg("feature_organization") + "\n" + Utils.getMsg("playstore_enin")
                    else
                        getString(R.string.disable_by_org))
                } else {
                    // The second flag tells the register screen whether a session token exists.
                    RegisterActivity.startActivity(this, true, !TextUtils.isEmpty(sessionManager.accessToken))
                }
            }

            tvLogoutFromAllAccounts.setOnClickListener {
                popupWindow!!.dismiss()
                logoutAllNew()
            }

            tvExistingAccount.setOnClickListener {
                popupWindow!!.dismiss()
                if (sessionManager.getIsApo() == 1) {
                    showMsg(if (!TextUtils.isEmpty(Utils.getMsg("feature_organization")) && !TextUtils.isEmpty(Utils.getMsg("playstore_enin")))
                        Utils.getMsg("feature_organization") + "\n" + Utils.getMsg("playstore_enin")
                    else
                        getString(R.string.disable_by_org))
                } else {
                    LoginActivity.startActivity(this@HomeActivity, 1)
                }
            }

            tvMyAccount.setOnClickListener {
                popupWindow!!.dismiss()
                if (sessionManager.getIsApo() == 1) {
                    showMsg(if (!TextUtils.isEmpty(Utils.getMsg("feature_organization")) && !TextUtils.isEmpty(Utils.getMsg("playstore_enin")))
                        Utils.getMsg("feature_organization") + "\n" + Utils.getMsg("playstore_enin")
                    else getString(R.string.disable_by_org))
                } else {
                    var sTitle = ""
                    for (item in menuDataListForMyBook) {
                        if (item.id == 507) {
                            sTitle = item.master_menu
                            break
                        }
                    }
                    if (TextUtils.isEmpty(sTitle)) {
                        sTitle = getString(R.string.my_account)
                    }
                    MyAccountsActivity.startActivity(this@HomeActivity, sTitle)
                    overridePendingTransition(0, 0)
                }
            }

            lltvPrivacyPolicy.setOnClickListener {
                popupWindow!!.dismiss()
                homeViewModel.privacyPolicyAndContactUs()
            }

            btnCloseForm.setOnClickListener { popupWindow!!.dismiss() }
            // The adapter wraps myAccountDataList as onGetMyAccountList narrowed it.
            logoutAccountListAdapter = LogoutAccountListAdapter(myAccountDataList, this)
            rvMyAccountList.layoutManager = LinearLayoutManager(this)
            rvMyAccountList.adapter = logoutAccountListAdapter

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onViewReady(savedInstanceState: Bundle?, intent: Intent?) {
        setObserver()
        setOnClickListener()
    }

    /**
     * Re-fetches the same view model instance and calls init(). It then loads the profile picture
     * circle-cropped when a URL is set (a null URL throws on !!) and slides in the user name.
     */
    private fun setObserver() {
        homeViewModel =
            ViewModelProvider(this@HomeActivity, viewModelFactory)[HomeViewModel::class.java]
        homeViewModel.init()
        if (sessionManager.userProfileUrl!!.isNotEmpty()) {
            Glide.with(this@HomeActivity).load(sessionManager.userProfileUrl)
                .apply(RequestOptions.circleCropTransform()).into(dataBinding.ivUser)
        }
        dataBinding.tvName.slideAnimation()
        dataBinding.tvName.text = sessionManager.userName
    }

    /**
     * Copies the user into the session. Unless the user has an MPIN set with a 4-character value,
     * Home restarts with fromLogin true, fromWhere 2 and isUserChange true, so the new screen's
     * onResume opens the accounts screen once.
     */
    override fun onLogoutSuccess(userList: User, accessToken: String, checker: Int) {
        sessionManager.accessToken = accessToken
        sessionManager.hideShowTimeStamp = userList.hide_show_timestamp == 1
        sessionManager.isChecker = checker
        sessionManager.merchantId = userList.merchant_id
        sessionManager.userId = userList.userId
        sessionManager.userName = userList.title_name + " " + userList.fname + " " + userList.lname
        sessionManager.shortCode = userList.receipt_number_prefix
        sessionManager.branchStatus = userList.valid_trustcode
        sessionManager.userEmail = userList.email
        sessionManager.userProfileUrl = userList.profile_image
        // mpin must be numeric when present, because toInt throws otherwise.
        if (!userList.mpin.isNullOrEmpty()) {
            sessionManager.mpin = userList.mpin!!.toInt()
        }
        sessionManager.isMpin = userList.set_mpin
        if (userList.set_mpin == 1 && userList.mpin.toString().length == 4) {
            val roomAppModel = MpinData()
            roomAppModel.id = userList.userId
            roomAppModel.mpin = if (!userList.mpin.isNullOrEmpty()) Integer.parseInt(userList.mpin) else 0
        } else {
            startActivity(this, userList.menu, "", true, 2, false, true)
        }
    }

    /**
     * Opens the login dialog for that grid position on the UI thread.
     */
    override fun onIsNotLoginFound(position: Int) {
        runOnUiThread {
            openLogin(position)
        }
    }

    /**
     * Only the session user's entry acts. outside_open 1 opens the website in a browser, falling
     * back to a fixed address when none is stored; any other value opens the in-app policy screen.
     */
    override fun privacyPolicyAndContactUs(userList: ArrayList<User>) {
        runOnUiThread {
            for (userItem in userList) {
                if (userItem.userId == sessionManager.userId) {
                    if (userItem.outside_open == 1) {
                        if (!TextUtils.isEmpty(PiggycoinApplication.appComponent().sessionManager().websiteUrl)) {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PiggycoinApplication.appComponent().sessionManager().websiteUrl!!)))
                        } else {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.homepage.example")))
                        }
                    } else {
                        startActivity(Intent(this, PrivacyPolicyAndContactUsActivity::class.java))
                        overridePendingTransition(0, 0)
                    }
                }
            }
        }
    }

    /**
     * Does the same session copy as onLogoutSuccess, but resets diffUser and restarts with the
     * 6-argument form, so isUserChange is not set.
     */
    override fun onIsLoginFound(userList: User, accessToken: String, checker: Int) {
        sessionManager.accessToken = accessToken
        sessionManager.hideShowTimeStamp = userList.hide_show_timestamp == 1
        sessionManager.isChecker = checker
        sessionManager.merchantId = userList.merchant_id
        sessionManager.userId = userList.userId
        sessionManager.userName = userList.title_name + " " + userList.fname + " " + userList.lname
        sessionManager.shortCode = userList.receipt_number_prefix
        sessionManager.branchStatus = userList.valid_trustcode
        sessionManager.userEmail = userList.email
        sessionManager.userProfileUrl = userList.profile_image
        diffUser = false
        if (!userList.mpin.isNullOrEmpty()) {
            sessionManager.mpin = userList.mpin!!.toInt()
        }
        sessionManager.isMpin = userList.set_mpin
        if (userList.set_mpin == 1 && userList.mpin.toString().length == 4) {
            val roomAppModel = MpinData()
            roomAppModel.id = userList.userId
            roomAppModel.mpin = if (!userList.mpin.isNullOrEmpty()) Integer.parseInt(userList.mpin) else 0
        } else {
            startActivity(this, userList.menu, "", true, 2, diffUser)
        }
    }

    private fun setOnClickListener() {
        // Swipe right opens the drawer and swipe down reopens Home on the current menu without a
        // message.
        // Up and left only call super.
        dataBinding.rvAccounts.setOnTouchListener(object : OnSwipeTouchListener(this) {
            override fun onSwipeRight() {
                super.onSwipeRight()
                runOnUiThread {
                    openDrawer()
                }
            }

            override fun onSwipeUp() {
                super.onSwipeUp()
            }

            override fun onSwipeDown() {
                super.onSwipeDown()
                runOnUiThread {
                    startActivity(this@HomeActivity, menuDataList, "", false, 0, false)
                    overridePendingTransition(0, 0)
                }
            }

            override fun onSwipeLeft() {
                super.onSwipeLeft()
            }
        })

        dataBinding.tvFabLogout.setOnClickListener {
            openLogoutDialog()
        }

        dataBinding.ivMenu.setOnClickListener {
            view: View? ->
            openDrawer()
        }

        dataBinding.scanQr.setOnClickListener { startActivity(Intent(this, ReceiptActivity::class.java)) }

        // Marks a refresh and reloads the grid from the server.
        dataBinding.rlRefresh.setOnClickListener {
            isRefeshing = true
            refreshHomeAccount()
        }

        // Both the drawer header and the profile image open the login dialog for grid position 0.
        // With an empty grid, the index fails inside openLogin's try and no dialog shows.
        dataBinding.navView.findViewById<FrameLayout>(R.id.fl_home).setOnClickListener {
            openLogin(0)
        }

        dataBinding.ivUser.setOnClickListener {
            openLogin(0)
        }
    }

    private fun openDrawer() {
        drawerLayout.openDrawer(GravityCompat.START)
    }

    // Reloads the account grid from the server, as after another account logs out.
    private fun refreshHomeAccount() {
        onMultipalLogoutSuccess()
    }

    private fun View.slideAnimation() {
        startAnimation(AnimationUtils.loadAnimation(this@HomeActivity, android.R.anim.slide_in_left))
    }

    /**
     * Fetches only when the session has no token, and saves the result to both the session and
     * firebaseToken. The failure, completion and cancel listeners do nothing.
     */
    private fun checkFirebaseToken() {
        if (TextUtils.isEmpty(sessionManager.firebaseToken)) {
            FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener { result: InstanceIdResult ->
                if (sessionManager.firebaseToken != result.token) {
                    Log.d("MyFireBaseMessaging", "onSuccess: " + result.token)
                    sessionManager.firebaseToken = result.token
                    firebaseToken = result.token
                }
            }.addOnFailureListener {

            }.addOnCompleteListener {

            }.addOnCanceledListener {

            }
        }
    }

    /**
     * The account popup, if open, is closed first; the grid calls this with no popup. Example: with
     * three logged-in accounts, i is 3 and the per-account dialog gets the list size and 3. With
     * only one, the plain logout dialog shows. Pressing a logged-out account does nothing.
     */
    override fun onItemLongPress(position: Int) {
        popupWindow?.dismiss()
        var i = 0
        for (e in myAccountDataList) {
            if (e.user_login == 1) {
                i++
            }
        }
        if (myAccountDataList[position].user_login == 1) {
            runOnUiThread(object : Runnable {
                override fun run() {
                    if (i > 1) {
                        OnLongPressDialog(this@HomeActivity, this@HomeActivity, position, myAccountDataList.size, i).show()
                    } else {
                        logoutDialog(this@HomeActivity).show()
                    }
                }
            })
        }
    }

    // The yes/no confirmation that logs out the session user.
    private fun logoutDialog(homeActivity: HomeActivity) = DirectLogoutDialog(DirectLogoutRunnable(homeActivity), homeActivity,
        Utils.getMsg("msg_logout"), getString(R.string.yes), getString(R.string.no))

    /**
     * Logs the session user out through the view model; a null userId throws.
     */
    override fun onLogoutSuccess() {
        homeViewModel.logout(sessionManager.userId!!)
    }

    /**
     * Offline, NoConnectionDialog shows. Online, the server list is observed and the progress
     * dialog is dismissed in every state. Only a successful non-empty list replaces the grid, with
     * a new adapter; an empty or failed result keeps the current grid.
     */
    override fun onMultipalLogoutSuccess() {
        runOnUiThread(object : Runnable {
            override fun run() {
                if (Connectivity.isNetworkAvailable(this@HomeActivity)) {
                    // The user id is sent as a Double, together with the access token and 0.
                    homeViewModel.refreshMyAccount(sessionManager.userId!!.toDouble(), sessionManager.accessToken!!, 0).observe(
                        this@HomeActivity,
                        Observer { listApiResponseSource ->
                            runOnUiThread {
                                listApiResponseSource.let {
                                    when (listApiResponseSource.status) {
                                        Status.SUCCESS -> {
                                            AppUtils.dismissDialog()
                                            if (listApiResponseSource.data!!.isNotEmpty()) {
                                                myAccountDataList.clear()
                                                myAccountDataList.addAll(listApiResponseSource.data)
                                                val layoutManager = GridLayoutManager(this@HomeActivity, 2, GridLayoutManager.VERTICAL, false)
                                                dataBinding.rvAccounts.apply {
                                                    this.adapter = MyAccountAdapter(this@HomeActivity, myAccountDataList, sessionManager.userId!!, this@HomeActivity, sessionManager.isDeviceAdhar)
                                                    this.layoutManager = layoutManager
                                                }
                                            }
                                        }
                                        Status.ERROR -> {
                                            AppUtils.dismissDialog()
                                        }
                                        Status.LOADING -> {
                                            AppUtils.dismissDialog()
                                        }
                                    }
                                }
                            }
                        })
                } else {
                    NoConnectionDialog(this@HomeActivity, this@HomeActivity).show()
                }
            }
        })
    }

    /**
     * Only another user's account acts: its position and user id go to checkIsLoginInDB. Tapping
     * the session user's own account does nothing.
     */
    override fun onItemDoubleClick(position: Int) {
        popupWindow?.dismiss()
        if (myAccountDataList[position].user_id != sessionManager.userId) {
            homeViewModel.checkIsLoginInDB(position, myAccountDataList[position].user_id)
        }
    }

    /**
     * Builds a full-width login dialog prefilled with the account's email, name and picture. Login
     * runs only when checkValidation passes, using the session Firebase token or this instance's
     * fallback, and only then does the dialog close. The dialog is not shown while the activity is
     * finishing.
     */
    private fun openLogin(position: Int) {
        try {
            dialogAlertLogin = Dialog(this)
            dialogAlertLogin!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogAlertLogin!!.setContentView(R.layout.item_login)
            dialogAlertLogin!!.setCancelable(true)
            val window = dialogAlertLogin!!.window
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val circular = CircularProgressDrawable(this)
            circular.strokeWidth = 5f
            circular.centerRadius = 30f
            circular.start()

            // A position outside myAccountDataList throws here, and the catch at the end prints
            // it.
            dialogAlertLogin!!.findViewById<CustomEditText>(R.id.etUser).setText(myAccountDataList[position]!!.email)
            dialogAlertLogin!!.findViewById<CustomTextView>(R.id.tvLoginTitle).text =
                getString(R.string.welcome) + " " + myAccountDataList[position]!!.user_name
            if (!TextUtils.isEmpty(myAccountDataList[position]!!.profile_images)) {
                Utils.loadPrivateAwsUrl(this, sessionManager, dialogAlertLogin!!.findViewById<CircleImageView>(R.id.ivProfileImage), myAccountDataList[position]!!.profile_images)
            }
            dialogAlertLogin!!.findViewById<CustomTextView>(R.id.tvForgotPasswordUser)
                .setOnClickListener(View.OnClickListener {
                    dialogAlertLogin?.dismiss()
                    var intent = Intent(this, ForgotPasswordActivity::class.java)
                    startActivity(intent)
                    overridePendingTransition(0, 0)
                })

            dialogAlertLogin!!.findViewById<CustomTextView>(R.id.tvLoginShowHideUser)
                .setOnClickListener(View.OnClickListener {
                    if (showPasswordCount == 0) {
                        // Without TYPE_CLASS_TEXT the password is not masked
                        dialogAlertLogin!!.findViewById<CustomEditText>(R.id.etPassword).inputType =
                            InputType.TYPE_TEXT_VARIATION_PASSWORD
                        dialogAlertLogin!!.findViewById<CustomTextView>(R.id.tvLoginShowHideUser).text =
                            resources.getString(R.string.hide)
                        showPasswordCount = 1
                        dialogAlertLogin!!.findViewById<CustomEditText>(R.id.etPassword)
                            .setSelection(dialogAlertLogin!!.findViewById<CustomEditText>(R.id.etPassword).text.toString().trim().length)
                        val typeface: Typeface =
                            Typeface.createFromAsset(assets, "bahnschrift.ttf")
                        dialogAlertLogin!!.findViewById<CustomEditText>(R.id.etPassword)
                            .setTypeface(typeface)
                    } else if (showPasswordCount == 1) {
                        dialogAlertLogin!!.findViewById<CustomTextView>(R.id.tvLoginShowHideUser).text =
                            resources.getString(R.string.show)
                        dialogAlertLogin!!.findViewById<CustomEditText>(R.id.etPassword).inputType =
                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                        showPasswordCount = 0
                        dialogAlertLogin!!.findViewById<CustomEditText>(R.id.etPassword)
                            .setSelection(dialogAlertLogin!!.findViewById<CustomEditText>(R.id.etPassword).text.toString().trim().length)
                        val typeface: Typeface =
                            Typeface.createFromAsset(assets, "bahnschrift.ttf")
                        dialogAlertLogin!!.findViewById<CustomEditText>(R.id.etPassword)
                            .setTypeface(typeface)
                    }
                })
            dialogAlertLogin!!.findViewById<CustomTextView>(R.id.tvLogin)
                .setOnClickListener(View.OnClickListener {
                    if (homeViewModel.checkValidation(dialogAlertLogin!!.findViewById<CustomEditText>(R.id.etUser).text.toString(),
                            dialogAlertLogin!!.findViewById<CustomEditText>(R.id.etPassword).text.toString())
                    ) {
                        homeViewModel.login(
                            dialogAlertLogin!!.findViewById<CustomEditText>(R.id.etUser).text.toString(),
                            dialogAlertLogin!!.findViewById<CustomEditText>(R.id.etPassword).text.toString(), if (!TextUtils.isEmpty(sessionManager.firebaseToken)) sessionManager.firebaseToken else firebaseToken
                        )
                        dialogAlertLogin?.dismiss()
                    }
                })
            dialogAlertLogin!!.findViewById<CustomTextView>(R.id.tvLater)
                .setOnClickListener(View.OnClickListener { dialogAlertLogin?.dismiss() })
            if (!isFinishing) dialogAlertLogin?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Passes the user as the parcelable "user_id" to OTPActivity.
     */
    override fun onLoginWithOTP(user: User) {
        val bundle = Bundle()
        bundle.putParcelable("user_id", user)
        OTPActivity.startActivity(this, bundle)
    }

    /**
     * Copies the user and provider into the session, then sets diffUser when the earlier id is set
     * and differs, when the database is empty, or when the earlier id is 0 and differs. For
     * example, earlier 12 and new 15 sets it, while earlier 12 and new 12 with data leaves it as
     * it was, since nothing here resets it.
     */
    override fun onLoginSuccess(
        accessToken: String,
        user: User,
        provider: String,
        isChecker: Int,
        userId: Int,
        isDbEmpty: Boolean,
    ) {
        sessionManager.accessToken = accessToken
        sessionManager.setHideShowTimeStamp(user.hide_show_timestamp == 1)
        sessionManager.setIsChecker(isChecker)
        sessionManager.merchantId = user.merchant_id
        sessionManager.userId = user.userId
        sessionManager.userName = user.title_name + " " + user.fname + " " + user.lname
        sessionManager.loginType = provider
        sessionManager.shortCode = user.receipt_number_prefix
        sessionManager.branchStatus = user.valid_trustcode
        sessionManager.userEmail = user.email
        sessionManager.userProfileUrl = user.profile_image
        if (userId > 0 && userId != user.userId) {
            diffUser = true
        } else if (isDbEmpty) {
            diffUser = true
        } else if (userId == 0 && userId != user.userId) {
            diffUser = true
        }

        if (!TextUtils.isEmpty(user.mpin)) {
            sessionManager.setMpin(user.mpin!!.toInt())
        }
        sessionManager.setIsMpin(user.set_mpin)
        if (user.set_mpin == 1 && user.mpin.toString().length == 4) {
            var mPinData = MpinData()
            mPinData.id = user.userId
            mPinData.mpin = if (!TextUtils.isEmpty(user.mpin)) user.mpin!!.toInt() else 0
        } else {
            // Unless the user has a 4-character MPIN set, Home restarts with fromLogin true and
            // fromWhere 2, so its onResume reloads the merchant from the server when online and
            // diffUser is true.
            Companion.startActivity(
                this,
                user.menu,
                "",
                true,
                2,
                diffUser
            )
        }
    }

    override fun onOpeningBalApprove() {

    }

    /**
     * The alert cannot be cancelled by back or by an outside touch; only OK closes it.
     */
    override fun onLoginWithDifferentDevice() {
        val msg = getString(R.string.msg_different_device)
        showAlert(msg)

    }

    private fun showAlert(msg: String) {
        runOnUiThread {
            AlertDialog.Builder(this@HomeActivity)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }

    /**
     * Several logged-in accounts are logged out together after one confirmation; a single one is
     * confirmed on its own.
     */
    private fun logoutAllNew() {
        val totalUser = Ref.IntRef()
        // The count lives in an IntRef so the posted runnables share it and can change it. With
        // more than one logged-in account, one runnable covers all; otherwise a runnable is posted
        // for the single logged-in account, and with none nothing happens.
        for (user in myAccountDataList) if (user.user_login == 1) totalUser.element++
        if (totalUser.element > 1) {
            runOnUiThread(LogoutAllUserRunnable(this))
        } else {
            for ((position, user) in myAccountDataList.withIndex()) {
                if (user.user_login == 1) runOnUiThread(LogoutAllNewRunnable(this, totalUser, user, position))
            }
        }
    }

    /**
     * All three logout-all callbacks clear the token, sign out of Facebook and finish this screen.
     */
    override fun onLogoutAllUserSuccess() {
        sessionManager.setAccessToken("")
        disconnectFromFacebook()
        finish()
    }

    override fun onLogoutAllExit() {
        sessionManager.setAccessToken("")
        disconnectFromFacebook()
        finish()
    }

    override fun onLogoutSingleUserSuccessAllExit() {
        sessionManager.setAccessToken("")
        disconnectFromFacebook()
        finish()
    }

    /**
     * The answer arrives in onGetFiscalYear.
     */
    private fun setFiscalYear() {
        homeViewModel.getFiscalYear()
    }

    override fun onRegisterTypeClick(
        position: Int,
        name: String,
        merchantId: Int,
        agentTypeId: Int,
        agentTypeSlug: String
    ) {

    }

    /* render view */
    override fun getLayoutId(): Int {
        return R.layout.activity_home
    }

    override fun onGetMerchantCashIO(data: ArrayList<CashBookOfflineOpenClose>) {}

    override fun onViewRemark(
        remark: String,
        clarification: String,
        remarkDate: String,
        clarificationDate: String,
        userName: String
    ) {
    }

    override fun onItemClick(position: Int, itemView: View) {
    }

    override fun onItemClick(position: Int, name: String, mobileNumber: String) {

    }

    override fun onItemClick(branch: Branch, isEdit: Boolean) {

    }

    override fun onItemClickAccountHead(position: Int, id: Int, name: String) {

    }

    /**
     * Both starters open Home in a fresh task (NEW_TASK with CLEAR_TASK), so earlier activities
     * are cleared, and both finish the caller. initUI and setData read the extras.
     */
    companion object {
        fun startActivity(activity: Activity, menuDataList: ArrayList<MenuData>, merchantName: String, fromLogin: Boolean, fromWhere: Int, isDiffUser: Boolean) {
            val intent = Intent(activity, HomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
            intent.putParcelableArrayListExtra("menu", menuDataList)
            intent.putExtra("name", merchantName)
            intent.putExtra("day-book-close", fromLogin)
            intent.putExtra("fromWhere", fromWhere)
            intent.putExtra("diff_user", isDiffUser)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
            activity.finish()
        }

        /**
         * Adds "isUserChange", which onResume uses once to open the accounts screen.
         */
        fun startActivity(
            activity: Activity,
            menuDataList: ArrayList<MenuData>,
            merchantName: String,
            fromLogin: Boolean,
            fromWhere: Int,
            isDiffUser: Boolean,
            isUserChange: Boolean
        ) {
            val intent = Intent(activity, HomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
            intent.putParcelableArrayListExtra("menu", menuDataList)
            intent.putExtra("name", merchantName)
            intent.putExtra("day-book-close", fromLogin)
            intent.putExtra("fromWhere", fromWhere)
            intent.putExtra("diff_user", isDiffUser)
            intent.putExtra("isUserChange", isUserChange)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
            activity.finish()
        }
    }
}
