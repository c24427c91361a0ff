package com.ixravex.activity

import android.app.KeyguardManager
import android.content.Context
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import com.ixravex.R
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.ActivityCashbookListBinding
import com.ixravex.fragment.CashbookListFragment
import com.ixravex.listerners.OnSbookClick
import com.ixravex.model.MenuData
import com.ixravex.model.SubMenu
import com.ixravex.roomDB.entity.Branch
import com.ixravex.uiView.FormListView
import com.ixravex.utils.Constants
import com.ixravex.utils.CustomAlertDialog
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.FormListViewModel
import javax.inject.Inject
import vi.pdfscanner.activity.adapters.TransactionFormsAdapter
import vi.pdfscanner.interfaces.OnInteractionWithDoc

class CashbookListActivity : BaseActivity<ActivityCashbookListBinding>(), FormListView, OnInteractionWithDoc, TransactionFormsAdapter.Callback, OnSbookClick {

    @Inject
    lateinit var sessionManager: SessionManager
    private var notificationType: Int = 0
    private lateinit var formListViewModel: FormListViewModel
    private var menuId: Int = 0
    private var menuName: String = ""
    private var selectedBranch: Branch? = null
    private var fromHome: Boolean = false
    private var fromCashBook: Boolean = false
    var subMenuList = ArrayList<SubMenu>()
    var menuDataList = ArrayList<MenuData>()
    private var isDialog: Boolean = false
    private var maxMonth: Int = 0
    var displayNetBalance = 0
    private var scanImagePath = ""
    private var subMenuId = 0
    private var fromSelectedFile = false

    private fun openParticularTransactionFromNotification() {
        if (intent != null) {
            if (intent.hasExtra("NT")) {
                // Without NT the previous type (initially 0) is kept. Only type 21 opens a
                // transaction, and any other type does nothing.
                notificationType = intent.getIntExtra("NT", 0)
            }
            val orderId = intent.getIntExtra("order_id", 0)
            when (notificationType) {
                21 -> {
                    val userId = sessionManager.userId
                    formListViewModel.getGullakFromOrderId(orderId, userId, sessionManager.getIsChecker(), subMenuId)
                    if (intent.hasExtra("menu")) {
                        subMenuList = intent.getParcelableArrayListExtra("menu")
                    }
                    if (intent.hasExtra("id")) {
                        menuId = intent.getIntExtra("id", 0)
                    }
                    if (intent.hasExtra("name")) {
                        menuName = intent.getStringExtra("name")
                    }
                    if (intent.hasExtra("FROM_HOME")) {
                        fromHome = intent.getBooleanExtra("FROM_HOME", fromHome)
                    }
                    // Without a branch extra, selectedBranch must already be non-null.
                    branch = if (intent.hasExtra("branch")) {
                        intent.getParcelableExtra("branch")
                    } else {
                        selectedBranch!!
                    }

                }
            }
        }
    }

    fun getBalance() {
        val userId = sessionManager.userId
        // Both id and parent_branch must be set, or the !! throws.
        formListViewModel.getBalance(userId, selectedBranch?.id!!, selectedBranch?.parent_branch!!)
    }
    fun getBalanceFilteredBranch() {
        Log.i("balanceFilteredBranch","balanceFilteredBranch")
        val userId = sessionManager.userId
        formListViewModel.getBalance(userId, selectedBranch?.id!!, selectedBranch?.parent_branch!!)
    }

    private fun updateLiveBalance() {
        // Without a connection this falls back to the stored balance query. Both branch ids must
        // be non-null either way.
        if (isInternetAvailable()){
            val userId = sessionManager.userId
            formListViewModel.getMerchant(userId, selectedBranch?.id!!, selectedBranch?.parent_branch!!, sessionManager.cBMode)
        }else{
            getBalance()
        }
    }

    private fun setVisibilityOfNetBalanceAsPerBranch(displayNetBalance: Int) {
        // Only 0 hides the live balance. Any other value shows it.
        findViewById<CustomTextView>(R.id.tvLiveBalance).visibility = if (displayNetBalance == 0) View.GONE else View.VISIBLE

    }

    private fun getData() {
        if (intent.hasExtra("max_month")) maxMonth = intent.getIntExtra("max_month", 0)
        if (intent.hasExtra("IS_DIALOG")) isDialog = intent.getBooleanExtra("IS_DIALOG", false)
        intent?.let {
            // Entries are appended, so an earlier list is kept.
            if (it.hasExtra("menu_data")) {
                menuDataList.addAll(it.getParcelableArrayListExtra("menu_data"))
            }
        }
        if (intent.hasExtra("FROM_SELECTED_FILE")) fromSelectedFile = intent.getBooleanExtra("FROM_SELECTED_FILE", fromSelectedFile)
        // The scan upload starts only when both flags are set. It runs before branch handling, so
        // it uses only the menuId and subMenuId read just below.
        if (isDialog && fromSelectedFile) {
            if (intent.hasExtra(Constants.SCAN_PATH)) scanImagePath = intent.getStringExtra(Constants.SCAN_PATH)
            if (intent.hasExtra("id")) menuId = intent.getIntExtra("id", 0)
            if (intent.hasExtra("menu_id")) subMenuId = intent.getIntExtra("menu_id", 0)
            openFormsToUploadImageFromScan()
        }
        // The branch path runs when a branch is passed, or when id is 67, the menu id openCashBook
        // passes when it reopens this screen without a branch. Every other intent is treated as a
        // notification.
        if (intent != null && (intent.hasExtra("branch") || (intent.hasExtra("id") && intent.getIntExtra("id", 0) == 67))) {
            if (intent.hasExtra("menu")) {
                subMenuList = intent.getParcelableArrayListExtra("menu")
            }
            if (intent.hasExtra("id")) {
                menuId = intent.getIntExtra("id", 0)
            }
            if (intent.hasExtra("name")) {
                menuName = intent.getStringExtra("name")
            }
            if (intent.hasExtra("FROM_HOME")) {
                fromHome = intent.getBooleanExtra("FROM_HOME", fromHome)
            }
            if (intent.hasExtra("branch")) {
                branch = intent.getParcelableExtra("branch")
            }
            if (intent.hasExtra("FROM_CASHBOOK")) {
                fromCashBook = intent.getBooleanExtra("FROM_CASHBOOK", fromCashBook)
            }
            if (intent.hasExtra("order_id")) {
                val orderId = intent.getIntExtra("order_id", 0)
                if (fromCashBook) {
                    // An order id coming from the cash book is handled as a type 21 notification.
                    // Without FROM_CASHBOOK the order id is ignored.
                    notificationType = 21
                    val userId = sessionManager.userId
                    formListViewModel.getGullakFromOrderId(orderId, userId, sessionManager.getIsChecker(), subMenuId)
                }
            }
        } else {
            openParticularTransactionFromNotification()
        }
        setBranch()
        val keyguardManager: KeyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
    }

    private fun setBranch(): Boolean {
        // selectedBranch must be non-null here, or the !! throws. An id above 0 means a branch is
        // already selected and the branch field is not consulted.
        if (selectedBranch!!.id > 0) {
            findViewById<CustomTextView>(R.id.tvBranch).text = String.format(getString(R.string.branch_name_id), sessionManager.shortCode, selectedBranch!!.ashram_id, selectedBranch!!.name, selectedBranch!!.city)
            displayNetBalance = selectedBranch!!.display_net_balance
            getBalance()
            return true
        } else {
            // -1 means the user has no branch, so the user is asked to create one and false is
            // returned.
            if (branch.id == -1) {
                showMsg(Utils.getMsg("msg_create_branch"))
                return false
            } else if (branch.id > 0) {
                // The branch is not stored in the session while its merchant's cash book is
                // inactive. The user is sent to activate it instead.
                if (branch.parent_merchant_is_cash_book_active == 0) {//cash book not active for merchant
                    openCashBook(String.format(Utils.getMsg("activate_cashbook"), branch.parent_merchant_name))
                    return false
                } else {
                    sessionManager.setSelectedBranch(branch)
                    displayNetBalance = selectedBranch!!.display_net_balance
                    findViewById<CustomTextView>(R.id.tvBranch).text = String.format(getString(R.string.branch_name_id), sessionManager.shortCode, branch.ashram_id, branch.name, branch.city)
                    getBalance()
                }
                return true
            }
        }
        // Any id of 0 or below other than -1 returns false without a message.
        return false
    }
    private fun openCashBook(msg: String) {
        val list = ArrayList<SubMenu>()
        val subMenu = SubMenu()
        subMenu.name = "Opening Balance"
        subMenu.sub_menu_id = 80
        subMenu.permission_slug = "CashBookFymm"
        list.add(subMenu)
        // Pressing OK reopens this activity with the single Opening Balance submenu (80) under
        // menu id 67.
        object : CustomAlertDialog(this, msg, getString(R.string.ok), "") {
            override fun onBtnClick(i: Int) {
                CashbookListActivity.startActivityForResult(this@CashbookListActivity, list, 67, "Accounts Master Data", false)
            }
        }.show()
    }

    private fun getFragmentList(): ArrayList<Fragment> {
        val list = ArrayList<Fragment>()
        // One fragment per submenu, in list order. An empty subMenuList gives no fragments.
        for (subMenu in subMenuList) {
            list.add(CashbookListFragment.getInstance(subMenu.sub_menu_id, subMenu.permission_slug, subMenu.permission_role, fromHome))
        }
        return list
    }
}
