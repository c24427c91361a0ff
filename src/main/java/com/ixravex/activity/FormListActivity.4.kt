package com.ixravex.activity

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.ixravex.R
import com.ixravex.adapter.TabAdapter
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.ActivityFormListBinding
import com.ixravex.fragment.FormListFragment
import com.ixravex.listerners.OnInteractionWithForms
import com.ixravex.model.MenuData
import com.ixravex.model.SubMenu
import com.ixravex.uiView.FormListView
import com.ixravex.utils.Constants
import com.ixravex.utils.CustomAlertDialog
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.FormListViewModel
import javax.inject.Inject
import vi.pdfscanner.interfaces.OnInteractionWithDoc

/**
 * Shows the forms of one menu as tabs, one tab per permitted sub menu, and also serves the scan,
 * order and notification entry points.
 */
class FormListActivity : BaseActivity<ActivityFormListBinding>(), FormListView,
    OnInteractionWithDoc, OnInteractionWithForms {

    private lateinit var formListViewModel: FormListViewModel

    @Inject
    lateinit var sessionManager: SessionManager

    private var scanFlowStep = 0

    private var parentId = 0
    private var parentBranchId: String = ""
    private var parentBranchName: String = ""

    private var rahebarId: Int = 0
    private var rahebarName: String = ""

    private var subId = 0
    private var subBranchId: String = ""
    private var subBranchName: String = ""

    private var fromHome = false
    private var fromCashBook = false
    private var fromDaybook = false

    private var subMenuId = 0
    private var scanImagePath = ""
    private var isDialog = false
    private var fromSelectedFile = false
    private var menuId: Int = 0
    private var subMenuList: ArrayList<SubMenu> = ArrayList()
    private var menuName = ""
    private var netbalance = 0f
    private var draftBalance = 0f
    private var isParentCashBookActive: Int = 0
    private var menuDataList: ArrayList<MenuData> = ArrayList()
    private var menuDataListForms: ArrayList<MenuData> = ArrayList()

    override fun getLayoutId(): Int = R.layout.activity_form_list

    override fun onInjectDependency(androidComponent: AndroidComponent?) {
        androidComponent!!.getActivityComponent().inject(this)
    }

    override fun initViewProperties() {
        formListViewModel = viewModelProviderFactory.create(FormListViewModel::class.java)
        formListViewModel.setView(this)
        formListViewModel.context = this
        getData()


    }


    private fun openFormsToUploadImageFromScan() {
        navigateToScanForms()

    }


    /**
     * Filled only by onGeMenuData with the sub menus of menu 67; openCashBook passes it on when
     * its dialog button is tapped.
     */
    val subList: ArrayList<SubMenu> = ArrayList()
    private fun getData() {

        if (intent.hasExtra("IS_DIALOG")) {
            isDialog = intent.getBooleanExtra("IS_DIALOG", false)
        }

        if (intent != null && intent.hasExtra("menu_data")) {
            menuDataList.addAll(intent.getParcelableArrayListExtra<MenuData>("menu_data")!!)
        }

        if (intent != null && intent.hasExtra("menu_data_forms")) {
            menuDataListForms.addAll(intent.getParcelableArrayListExtra<MenuData>("menu_data_forms")!!)
        }

        if (intent.hasExtra("FROM_SELECTED_FILE")) {
            fromSelectedFile = intent.getBooleanExtra("FROM_SELECTED_FILE", fromSelectedFile)
        }

        // Opening from a selected file in dialog mode forces cash-book mode and opens the scan
        // forms before the branch and menu extras below are read.
        if (isDialog && fromSelectedFile) {
            fromCashBook = true
            if (intent.hasExtra(Constants.SCAN_PATH)) {
                scanImagePath = intent.getStringExtra(Constants.SCAN_PATH)!!
            }
            if (intent.hasExtra("id")) {
                menuId = intent.getIntExtra("id", 0)
            }
            if (intent.hasExtra("menu_id")) {
                subMenuId = intent.getIntExtra("menu_id", 0)
            }
            openFormsToUploadImageFromScan()
        }

        // Only intents with a "branch" extra or with id 67 take the normal path; every other
        // intent opens a single transaction as if from a notification.
        if (intent != null) {
            if (intent.hasExtra("branch") ||
                (intent.hasExtra("id") &&
                        intent.getIntExtra(
                            "id", 0
                        ) == 67)
            ) {

                if (intent.hasExtra("menu")) {
                    subMenuList = intent.getParcelableArrayListExtra<SubMenu>("menu")!!
                }
                if (intent.hasExtra("id")) {
                    menuId = intent.getIntExtra("id", 0)
                }

                if (intent.hasExtra("name")) {
                    menuName = intent.getStringExtra("name")!!
                }


                if (intent.hasExtra("FROM_HOME")) {
                    fromHome = intent.getBooleanExtra("FROM_HOME", fromHome)
                }

                if (intent.hasExtra("branch")) {
                    branch = intent?.getParcelableExtra("branch")!!
                }

                // The default is the current value, so a true set above survives a missing extra,
                // but an explicit false overrides it.
                if (intent.hasExtra("FROM_CASHBOOK")) {
                    fromCashBook = intent.getBooleanExtra("FROM_CASHBOOK", fromCashBook)
                }
                if (intent.hasExtra("FROM_DAYBOOK")) {
                    fromDaybook = intent.getBooleanExtra("FROM_DAYBOOK", fromDaybook)
                }

                if (intent.hasExtra("sub_menu")) {
                    subMenuId = intent.getIntExtra("sub_menu", 0)
                }
                if (intent.hasExtra("net_balance")) {
                    netbalance = intent.getFloatExtra("net_balance", 0f)
                }
                if (intent.hasExtra("draft_balance")) {
                    draftBalance = intent.getFloatExtra("draft_balance", 0f)
                }

                if (intent.hasExtra("order_id")) {
                    val orderId: Int = intent.getIntExtra("order_id", 0)

                    // When the dialog also came from a selected file, the scan forms were already
                    // opened above and are opened again here.
                    if (isDialog) {
                        openFormsToUploadImageFromScan()
                        setVisibilityOfSave(true)
                    }
                    // In cash-book mode the tabs, cash balance and branch row are hidden and the
                    // entry is loaded from the order id alone.
                    if (fromCashBook) {
                        scanFlowStep = 21
                        setVisibilityOfTab(false)
                        setVisibilityOfFrCashBalance(false)
                        setVisibilityOfBranch(false)
                        formListViewModel.getGullakFromOrderId(
                            orderId, sessionManager.userId, sessionManager.getIsChecker(), subMenuId
                        )
                    }
                }
            } else {
                openParticularTransactionFromNotification()
            }
        }


        // Parent and sub branch fields are exclusive: filling one side resets the other to 0 or
        // "".
        if (sessionManager.selectedBranch.parent_branch == 1) {
            parentId = sessionManager.selectedBranch.id
            parentBranchName = sessionManager.selectedBranch.name
            parentBranchId = sessionManager.selectedBranch.parent_merchant_id.toString()

            subId = 0
            subBranchName = ""
            subBranchId = ""

            rahebarId = sessionManager.selectedBranch.rahebar_id.toInt()
            rahebarName = sessionManager.selectedBranch.rahebar_name

        } else {
            subId = sessionManager.selectedBranch.id
            subBranchName = sessionManager.selectedBranch.name
            subBranchId = sessionManager.selectedBranch.parent_merchant_id.toString()

            parentId = 0
            parentBranchName = ""
            parentBranchId = ""

            // An empty rahebar_id on a sub branch falls back to 1, and an empty name falls back to
            // "".
            rahebarId =
                if (TextUtils.isEmpty(sessionManager.selectedBranch.rahebar_id)) 1 else sessionManager.selectedBranch.rahebar_id.toInt()
            rahebarName =
                if (TextUtils.isEmpty(sessionManager.selectedBranch.rahebar_name)) "" else sessionManager.selectedBranch.rahebar_name
        }



        // Read on every path; it is 0 when the extra is absent.
        isParentCashBookActive = intent.getIntExtra("is_parent_cash_book_active", 0)
        setBranch()


    }

    /**
     * Returns true only when a branch label was shown and a balance requested. The session branch
     * wins; otherwise the intent branch is checked: -1 asks the user to create a branch, an
     * inactive parent cash book blocks it with a prompt, and any other id of 0 or less returns
     * false silently.
     */
    private fun setBranch(): Boolean {
        if (sessionManager.selectedBranch.id > 0) {
            findViewById<CustomTextView>(R.id.tvBranch).text = String.format(
                getString(R.string.branch_name_id),
                sessionManager.shortCode, sessionManager.selectedBranch.ashram_id,
                sessionManager.selectedBranch.name, sessionManager.selectedBranch.city
            )
            getBalance()
            return true
        } else {
            if (branch.id == -1) {
                showMsg(Utils.getMsg("msg_create_branch"))
                return false
            }
            if (branch.id > 0) {
                return if (branch.parent_merchant_is_cash_book_active == 0) {
                    val msg = String.format(
                        Utils.getMsg("activate_cashbook"),
                        branch.parent_merchant_name
                    )
                    openCashBook(msg)
                    false
                } else {
                    // The intent branch becomes the session branch only once its parent cash book
                    // is active.
                    sessionManager.selectedBranch = branch
                    findViewById<CustomTextView>(R.id.tvBranch).text = String.format(
                        getString(R.string.branch_name_id),
                        sessionManager.shortCode, branch.ashram_id,
                        branch.name, branch.city
                    )
                    getBalance()
                    true
                }
            }
        }
        return false
    }


    /**
     * Appends without clearing, so repeated calls add duplicate entries. A menu 67 entry with a
     * null sub_menu throws here.
     */
    override fun onGeMenuData(menuData: ArrayList<MenuData>) {
        for (data in menuData) {
            if (data.id == 67) {
                subList.addAll(data.sub_menu!!)
            }
        }

    }

    private fun openCashBook(msg: String) {

        // Requested before the dialog opens, so subList can be filled before the button is tapped.
        formListViewModel.getMenuData(sessionManager.userId)
        val pDialog = object : CustomAlertDialog(
            this,
            msg, getString(R.string.ok_msg), ""
        ) {
            override fun onBtnClick(id: Int) {
                FormListActivity.startActivityForResult(
                    this@FormListActivity, subList, 67,
                    "Accounts Master Data", false
                )
            }

        }
        pDialog.show()
    }

    private fun getFragmentList(): ArrayList<Fragment> {
        val fragmentList = ArrayList<Fragment>()
        for (sub_menu in subMenuList) {
            // Built in subMenuList order, which has to match the tab order passed to TabAdapter.
            fragmentList.add(
                FormListFragment.getInstance(
                    sub_menu.sub_menu_id,
                    sub_menu.permission_slug,
                    sub_menu.permission_role,
                    fromHome,
                    if (!TextUtils.isEmpty(sub_menu.name)) sub_menu.name else sub_menu.alias_name
                )
            )

        }

        return fragmentList
    }

    private fun setTab() {
        // Sub menu 80 always gets full permissions
        val tempSub = ArrayList<SubMenu>()
        for (item in subMenuList) {
            if (item.sub_menu_id == 80) {
                // Changes the SubMenu objects themselves, not copies.
                item.permission_role.add = 1
                item.permission_role.all = 1
                item.permission_role.delete = 1
                item.permission_role.edit = 1
                item.permission_role.list = 1
            }
            // "all" is not checked, so an item with only "all" set is dropped.
            if (item.permission_role.list == 1 ||
                item.permission_role.delete == 1 ||
                item.permission_role.add == 1 ||
                item.permission_role.edit == 1
            ) {
                tempSub.add(item)
            }
        }
        // The same list is cleared and refilled, so the titles, fragments and adapter below all
        // use the filtered list.
        subMenuList.clear()
        subMenuList.addAll(tempSub)
        setTabTitle()
        val tabAdapter = TabAdapter(
            supportFragmentManager, subMenuList, getFragmentList(),
            sessionManager.isUseAliases
        )
        findViewById<ViewPager>(R.id.viewPager).adapter = tabAdapter
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById<ViewPager>(R.id.viewPager))
        // Runs before the listener is added, so any tab it selects does not trigger the reset in
        // onTabSelected.
        setTabWhenOpenFromScan()

        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Every tab switch hides save and delete, removes added fragments and shows the cash
            // balance again.
            override fun onTabSelected(tab: TabLayout.Tab) {
                setVisibilityOfSave(false)
                setVisibilityOfDelete(false)
                removeAllFragment()
                setVisibilityOfFrCashBalance(true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    fun onBackClick(view: View) {
        onBackPressed()
    }


}
