/*
 * Shows a month's cash book rows (CashBook lists, sub menu 81) or draft rows (Gullak lists, sub
 * menu 82) inside CashbookListActivity and narrows them in memory by branch, date range, status
 * and type. Each kind of row is held twice: a "Search" list with everything loaded so far and a
 * working list that filtering and text search rebuild, after which the view model's live data is
 * updated and the observers refresh the adapter. setDefaultFilterOnCashBook turns the "year_month"
 * argument and the session's branch into the starting filter, and filter or clear callbacks from
 * the activity replace those fields and call onFilter. Loads go through getData or getDataFromDB,
 * which are gated by isCashBookCalled; onGetCashBook, onGetCashBookDraft, onFailedTransactionList
 * and onHandleException clear that flag again. Whenever the page becomes visible, refreshes, or is
 * returned to from the filter, it tells the activity which toolbar controls to show and registers
 * itself as the activity's listener.
 */
package com.ixravex.fragment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixravex.R
import com.ixravex.activity.CashbookListActivity
import com.ixravex.activity.FormListActivity
import com.ixravex.adapter.CashBookDraftListAdapter
import com.ixravex.adapter.OpeningBalanceListAdapter
import com.ixravex.adapter.TransactionListAdapter
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.FragmentCashbookListBinding
import com.ixravex.listerners.OnFilterClick
import com.ixravex.listerners.OnFormListItemClick
import com.ixravex.listerners.OnFragmentBackPressed
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnRefreshData
import com.ixravex.model.CommonData
import com.ixravex.model.PermissionRole
import com.ixravex.model.SubMenu
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.CashBook
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.roomDB.entity.OpeningBalance
import com.ixravex.roomDB.entity.OpeningClosingBranchYearMonth
import com.ixravex.uiView.FragmentFormListView
import com.ixravex.utils.Constants
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.FragmentFormListViewModel
import kotlinx.android.synthetic.main.fragment_cashbook_list.view.*
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Serves as the view interface for FragmentFormListViewModel and as the filter, refresh, click and
 * back listener for CashbookListActivity and the adapters, so most of its members are callbacks
 * that outside code invokes.
 */
class CashbookDraftListFragment : BaseFragment<FragmentCashbookListBinding>(),
    FragmentFormListView, OnFilterClick, OnRefreshData, OnFormListItemClick,
    OnItemClick, OnInteractionWithFragment, OnFragmentBackPressed {
    /**
     * Filled from the selected branch or from the filter. It appears in the filter line only when
     * parentMerchantId is above zero; otherwise the sub branch's id and name are shown.
     */
    private var parentAshramId: String = ""
    /**
     * Written only by onMerchantList: the single parent's id, or -1 when the branch tree has no
     * parent branches.
     */
    private var parentId: Int = 0
    private var parentBranchName: String = ""
    /**
     * Written only by onMerchantList: the single sub branch's id, or -1 when there is none.
     */
    private var subId: Int = 0
    private var subAshramId: String = ""
    private var subBranchName: String = ""
    /**
     * Copied from the only parent branch in onMerchantList; nothing else on this page writes it.
     */
    private var isParentCashBookActive: Int = 0
    private var isSubCashBookActive: Int = 0
    /**
     * Set from the activity's filter, or by setFiscalYear through setDefaultFilterOnCashBook, and
     * passed back to the activity's getFilterData.
     */
    private var fiscalYearName: String = ""
    /**
     * Range ends as "dd-MM-yyyy" strings, parsed with sdf in the filter methods. The range applies
     * only when both strings are non-empty.
     */
    var fromDate: String = ""
    var toDate: String = ""
    /**
     * True while the filter line shows its collapsed text; each click on tvDefaultCashbookFilter
     * flips it and switches the text.
     */
    var isClicked: Boolean = true
    private var slug = ""
    private var permissionRole = PermissionRole()

    override fun getViewModel(): FragmentFormListViewModel {
        return fragmentFormListViewModel
    }

    override fun getSlug(): String {
        return slug
    }

    override fun getPermissionRole(): PermissionRole {
        return permissionRole
    }

    override fun getSubMenuId(): Int {
        // Reads the "id" argument on every call. That value decides whether the CashBook path (81)
        // or the Gullak path (82) handles filtering, search, paging and failures, and it throws if
        // the fragment has no arguments.
        return arguments!!.getInt("id")
    }

    private var binding: FragmentCashbookListBinding? = null
    /**
     * Parsed forms of fromDate and toDate. They stay null until both strings are non-empty, and
     * the filter methods test their nullness to pick a case. Once set they are not reset to null
     * here, so later filters keep the last parsed range.
     */
    var fDate: Date? = null
    var tDate: Date? = null
    /**
     * Created in initUI before any filtering; filterCashBook and filterCashBookDraft call
     * sdf.parse and would throw if it were still unset.
     */
    private lateinit var sdf: DateFormat

    lateinit var fragmentFormListViewModel: FragmentFormListViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var layoutView: View

    @Inject
    lateinit var sessionManager: SessionManager
    /**
     * Guard against overlapping loads. It is set before each request in getData or getDataFromDB
     * and cleared when a cash book or draft result, a failure or an exception arrives.
     */
    private var isCashBookCalled: Boolean = false
    /**
     * The only adapter created in this class. It is bound to arrCashBookDraft, so rebuilding that
     * list and notifying is enough to redraw.
     */
    lateinit var cashBookListAdapter: CashBookDraftListAdapter
    /**
     * Never assigned here; the click handler and observers check isInitialized before touching
     * this and openingBalanceListAdapter.
     */
    lateinit var transactionListAdapter: TransactionListAdapter
    lateinit var openingBalanceListAdapter: OpeningBalanceListAdapter
    /**
     * Working list of CashBook rows. Filtering and searchCashBook clear it and refill it from
     * arrCashBookSearch, and it is what updateCashBookArr pushes to the view model.
     */
    private val arrCashBook = ArrayList<CashBook>()
    /**
     * Every CashBook row loaded so far across pages. It is only cleared on the first page or on
     * failure, so filters can be reapplied without reloading.
     */
    private val arrCashBookSearch = ArrayList<CashBook>()
    /**
     * Offset sent with each load. At 0 a result replaces both lists; above 0 it is appended.
     * onNextPageLoad moves it to the number of rows loaded.
     */
    private var startCashBookPage = 0

    /**
     * Gullak counterparts of the two CashBook lists; they follow the same rules and are the lists
     * sub menu 82 uses.
     */
    private val arrCashBookDraft = ArrayList<Gullak>()
    private val arrCashBookDraftSearch = ArrayList<Gullak>()

    /**
     * Branch ids used for filtering. setDefaultFilterOnCashBook makes one of them the selected
     * branch's id and the other 0; the filter dialog can set both.
     */
    private var parentMerchantId = 0
    private var subMerchantId = 0
    /**
     * Zero means no status filter. A value above zero must equal a row's transaction_id.
     */
    private var transactionStatusId = 0
    private var transactionStatusName = ""
    private var displayNetBalance = 0
    /**
     * Zero means no type filter. A value above zero must equal a row's menu_id.
     */
    private var transactionTypeId = 0
    private var transactionTypeName = ""
    private var paymentModeName = ""
    private var paymentModeId = 0
    /**
     * Balance strings from onGetOpeningBalanceOfMonth. They must hold numbers whenever the
     * currency symbol is shown, because that path calls toFloat.
     */
    private var openingCashBalance = ""
    private var closingCashBalace = ""

    /**
     * Set when an opening balance row is switched on, and shown by onCashBookStatusChange.
     */
    private var merchantName: String = ""
    /**
     * Cleared by onGetOpeningBalance.
     */
    private var isOpeningBalanceCalled: Boolean = false
    private val arrOpeningBalance = ArrayList<OpeningBalance>()
    private val arrOpeningBalanceSearch = ArrayList<OpeningBalance>()

    /**
     * From the "year_month" argument and used as Calendar.MONTH, so it is zero-based: 0 is January
     * and 11 is December. The factory without a month leaves it at 0.
     */
    private var monthNumber = 0

    /**
     * Short month name of fDate, for example "Mar". The balance labels use it.
     */
    private var currentMonth = ""
    /**
     * Makes filterCashBook trigger getData at most once for this fragment instance, on the first
     * filter pass that runs while online.
     */
    private var isGetDataFromServer = false
    /**
     * Reset to false on failure, on exception and on refresh.
     */
    private var isCallForDB = false
    private var fromHome = false

    /**
     * Injection has to happen here, before onViewCreated, because setupViewModel needs
     * viewModelFactory and initUI needs sessionManager.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)
    }

    /**
     * The order matters: setupViewModel reads the arguments and creates the view model, and both
     * of those are needed by initUI.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutView = view
        setupViewModel()
        initUI()
    }

    private fun setupViewModel() {
        // Scopes the view model to this fragment, so the same instance comes back for as long as
        // the fragment is alive.
        fragmentFormListViewModel = ViewModelProviders.of(
            this,
            viewModelFactory
        ).get(FragmentFormListViewModel::class.java)
        // Routes the view model's results back to this fragment's onGet… and onFailed… callbacks.
        fragmentFormListViewModel.setViewInterface(this)
        binding = viewBinding
        binding!!.viewModel = fragmentFormListViewModel
        // A missing "year_month" reads as 0. A missing "slug" or "permission_role" throws through
        // the !! operators.
        monthNumber = arguments!!.getInt("year_month")
        slug = arguments!!.getString("slug")!!
        fromHome = arguments!!.getBoolean("FROM_HOME")
        permissionRole = arguments!!.getParcelable("permission_role")!!
    }

    private fun initUI() {
        // Day-month-year pattern in the device locale. It must match the fromDate, toDate and
        // CashBook.date strings it parses.
        sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        // Does nothing unless the fragment is already the visible page. setUserVisibleHint and
        // onRefreshData apply the toolbar state later.
        setListenersNViews()
        layoutView.rvForms.layoutManager = LinearLayoutManager(activity)
        filterSwitch()
        // Sets the branch and the month range before the adapter and the first load, so the first
        // filter pass has values to use.
        setDefaultFilterOnCashBook()
        // The adapter gets this fragment for both of its listener roles and shares
        // arrCashBookDraft itself, not a copy.
        cashBookListAdapter = CashBookDraftListAdapter(
            this@CashbookDraftListFragment,
            this@CashbookDraftListFragment, sessionManager,
            arrCashBookDraft
        )
        layoutView.rvForms.adapter = cashBookListAdapter
        requireView().findViewById<CustomTextView>(R.id.tvDefaultCashbookFilter).visibility =
            View.VISIBLE

        // Observed with the view's lifecycle owner. These callbacks can still fire before an
        // adapter exists, and the isInitialized checks keep them from touching an unset lateinit
        // adapter, which would throw.
        fragmentFormListViewModel.liveDataArrCashBook.observe(viewLifecycleOwner, Observer {
            if (this@CashbookDraftListFragment::cashBookListAdapter.isInitialized)
                cashBookListAdapter.notifyDataSetChanged()
        })
        fragmentFormListViewModel.liveDataArrOpeningBalance.observe(viewLifecycleOwner, Observer {
            if (this@CashbookDraftListFragment::openingBalanceListAdapter.isInitialized)
                openingBalanceListAdapter.notifyDataSetChanged()
        })

        fragmentFormListViewModel.liveDataArrGullak.observe(viewLifecycleOwner, Observer {
            if (this@CashbookDraftListFragment::cashBookListAdapter.isInitialized)
                cashBookListAdapter.notifyDataSetChanged()
        })
        // First load. It is skipped when the page is not the visible one, or while a request is
        // already pending.
        getDataFromDB()
    }

    /**
     * Stores the filter chosen in the activity's dialog and reapplies it. It then hands the same
     * values back through the activity's getFilterData, with blanks and zeros for the fields this
     * page does not use and true as the last flag. setDefaultFilterOnCashBook passes false there.
     */
    override fun onGetFilterData(
        parentMerchantId: Int, subBranchId: Int, parentMerchantName: String, subMerchantName: String,
        parentMerchantAshramId: String, subMerchantAshramId: String, fiscalYearName: String,
        fromDate: String, toDate: String, transactionStatusId: Int,
        transactionStatusName: String, transactionTypeId: Int, transactionTypeName: String,
        openingBalance: String, paymentModeId: Int,
        paymentModeName: String, displayNetBalance: Int,
        effectiveDate: String, transactionMaxDate: String,
        supplierId: Int, supplierName: String,
        dopId: Int, dopName: String,
        accountGroupId: Int, accountGroupName: String,
        accountHeadID: Int, accountHeadName: String,
        fromMonth: String, fromMonthId: Int, toMonth: String, toMonthId: Int,
        entAccounting: String, entAccountingId: Int
    ) {
        this.parentMerchantId = parentMerchantId
        this.parentBranchName = parentMerchantName
        this.subMerchantId = subBranchId
        this.subBranchName = subMerchantName
        this.subAshramId = subMerchantAshramId
        this.parentAshramId = parentMerchantAshramId
        this.fiscalYearName = fiscalYearName
        this.transactionStatusId = transactionStatusId
        this.transactionStatusName = transactionStatusName
        this.transactionTypeId = transactionTypeId
        this.transactionTypeName = transactionTypeName
        this.paymentModeId = paymentModeId
        this.paymentModeName = paymentModeName
        this.fromDate = fromDate
        this.toDate = toDate
        this.displayNetBalance = displayNetBalance

        // Has to come after the assignments, because filterCashBook and filterCashBookDraft read
        // these fields.
        onFilter()
        (activity as CashbookListActivity).onFilterColor(context!!)
        (activity as CashbookListActivity).getFilterData(
            parentMerchantId, subBranchId, parentMerchantName, subMerchantName,
            parentMerchantAshramId, subMerchantAshramId, fiscalYearName,
            fromDate, toDate, transactionStatusId, transactionStatusName, transactionTypeId,
            transactionTypeName, paymentModeId, paymentModeName, displayNetBalance,
            "", "", 0, "", 0,
            "", true
        )
        (activity as CashbookListActivity).setVisibilityOfFilter(true)
        // Sub menus 81 and 82 are the only ones that get the filter switch here.
        if (getSubMenuId() == 81 || getSubMenuId() == 82) {
            (activity as CashbookListActivity).setVisibilityOfFilterSwitch(true)
        }
    }

    /**
     * Takes the cleared values, then lets setDefaultFilterOnCashBook overwrite the branch, fiscal
     * year and dates with the session branch and this page's month. Status and type keep the
     * values passed in, and the payment mode and net balance fields are left untouched.
     */
    override fun onClearFilter(
        parentMerchantId: Int, subBranchId: Int,
        parentMerchantName: String, subMerchantName: String,
        parentMerchantAshramId: String, subMerchantAshramId: String,
        fiscalYearName: String,
        fromDate: String, toDate: String,
        transactionStatusId: Int,
        transactionStatusName: String,
        transactionTypeId: Int,
        transactionTypeName: String,
        openingBalance: String,
        paymentModeId: Int,
        paymentModeName: String,
        supplierId: Int,
        supplierName: String,
        dopId: Int,
        dopName: String,
        accountGroupId: Int,
        accountHeadID: Int,
        accountHeadName: String,
        accountGroupName: String,
        fromMonth: String,
        fromMonthId: Int,
        toMonth: String,
        toMonthId: Int
    ) {
        this.parentMerchantId = parentMerchantId
        this.parentBranchName = parentMerchantName
        this.subMerchantId = subBranchId
        this.subBranchName = subMerchantName
        this.subAshramId = subMerchantAshramId
        this.parentAshramId = parentMerchantAshramId
        this.fiscalYearName = fiscalYearName
        this.transactionStatusId = transactionStatusId
        this.transactionStatusName = transactionStatusName
        this.transactionTypeId = transactionTypeId
        this.transactionTypeName = transactionTypeName
        this.fromDate = fromDate
        this.toDate = toDate

        // Runs after the assignments, so the branch and date fields end up from the session and
        // monthNumber rather than from the parameters.
        setDefaultFilterOnCashBook()
        onFilter()
        (activity as CashbookListActivity).setVisibilityOfFilter(true)
        (activity as CashbookListActivity).setVisibilityOfFilterSwitch(true)
        (activity as CashbookListActivity).clearFilterColor()
    }

    /**
     * Passes merchantName, the branch name last stored when an opening balance row was switched
     * on, with 0 as the last argument.
     */
    override fun onCashBookStatusChange(message: String) {
        cashBookActivatedAlert(message, merchantName, 0)
    }

    override fun onClickOfFragmentView(view: View) {
        onClickFragment(view)
    }

    /**
     * With isEdit set, it opens EditOpeningBalanceFragment for the row. Otherwise it flips the
     * row's cash book flag, both on the server and locally.
     */
    override fun onFormOpeningBalanceClick(openingBalance: OpeningBalance, position: Int, isEdit: Boolean) {
        if (isEdit) {
            (activity as CashbookListActivity).addFragment(
                EditOpeningBalanceFragment.getInstance(
                    getSubMenuId(), getSlug(),
                    getPermissionRole(), openingBalance, fromHome
                ), "EditOpeningBalanceFragment"
            )
        } else {
            updateCheckBookStatus(position)
            // Read after updateCheckBookStatus has flipped the flag, so 1 here means the row was
            // just switched on.
            if (openingBalance.cash_book_active == 1) {
                merchantName = openingBalance.merchant_name
            }
        }
    }

    /**
     * A name containing ".pdf" anywhere goes to the PDF viewer; any other name is shown in the
     * image dialog.
     */
    override fun onItemClick(position: Int, name: String) {
        if (name.contains(".pdf")) {
            Utils.openPDF(activity!!, name)
        } else {
            showInvoiceImageFileView(name)
        }
    }

    /**
     * Copies ids from the branch tree only when there is exactly one parent, or exactly one sub
     * branch under the first parent. An id of 0 or less leaves every field as it was. With several
     * parents, parentId keeps its earlier value.
     */
    override fun onMerchantList(branch: HOBranch) {
        if (branch.id > 0) {
            if (branch.parent_branch.size > 0) {
                if (branch.parent_branch.size == 1) {
                    parentId = branch.parent_branch[0].id
                    parentAshramId = branch.parent_branch[0].ashram_id
                    isParentCashBookActive = branch.parent_branch[0].cash_book_active
                } else {
                    if (branch.parent_branch.size == 0) {
                        parentId = -1
                    }
                }
                // Sub branches are always taken from the first parent branch, whatever the number
                // of parents.
                if (branch.parent_branch[0].sub_branch.size > 0) {
                    if (branch.parent_branch[0].sub_branch.size == 1) {
                        subId = branch.parent_branch[0].sub_branch[0].id
                        subBranchName = branch.parent_branch[0].sub_branch[0].name
                        subAshramId = branch.parent_branch[0].sub_branch[0].ashram_id
                        isSubCashBookActive = branch.parent_branch[0].sub_branch[0].cash_book_active
                    }
                } else {
                    if (branch.parent_branch[0].sub_branch.size == 0) {
                        subId = -1
                    }
                }
            } else {
                // -1 marks that the branch tree had no parent branches at all.
                parentId = -1
                subId = -1
            }
        }
    }

    /**
     * Asks for the sub menus of the row's menu; the answer arrives in onGetMenuFromCashBookItem.
     */
    override fun onGullakItemClick(gullak: Gullak) {
        fragmentFormListViewModel.getMenuFromCashBookItem(
            sessionManager.userId,
            gullak.menu_id,
            gullak.id
        )
    }

    override fun onCashBookItemClick(
        cashBook: CashBook,
        gullak: Gullak,
        permissionRole: PermissionRole
    ) {
        // Uses the CashBook row's ids; the gullak and permissionRole arguments are not read.
        fragmentFormListViewModel.getMenuFromCashBookItem(
            sessionManager.userId, cashBook.menu_id, cashBook.id
        )
    }

    override fun onGetMenuFromCashBookItem(
        subMenuList: ArrayList<SubMenu>,
        menuId: Int,
        subMenuId: Int,
        menuName: String,
        orderId: Int
    ) {
        // Opens the form list with the sub menus returned for the tapped row and the session's
        // selected branch.
        FormListActivity.startActivity(
            activity!!, subMenuList, menuId, 0, menuName, orderId, true, sessionManager
                .selectedBranch, 0f, false
        )
    }

    /**
     * Page 0 replaces both draft lists and later pages append to them. For example, 20 rows
     * followed by a page of 15 leave 35 rows in the search list. onFilter then rebuilds the
     * working list from the full one.
     */
    override fun onGetCashBookDraft(cashBookDraftList: ArrayList<Gullak>) {
        if (startCashBookPage == 0) {
            arrCashBookDraft.clear()
            arrCashBookDraftSearch.clear()
        }
        arrCashBookDraft.addAll(cashBookDraftList)
        arrCashBookDraftSearch.addAll(cashBookDraftList)
        // Cleared before onFilter, so a getData posted by the filter is not blocked by this
        // finished request.
        isCashBookCalled = false
        onFilter()
    }

    /**
     * Same page rule as for drafts, applied to the CashBook lists; onFilter then rebuilds the
     * working list.
     */
    override fun onGetCashBook(cashBookList: ArrayList<CashBook>) {
        if (startCashBookPage == 0) {
            arrCashBook.clear()
            arrCashBookSearch.clear()
        }
        arrCashBook.addAll(cashBookList)
        arrCashBookSearch.addAll(cashBookList)
        isCashBookCalled = false
        onFilter()
    }

    /**
     * Opening balances are not paged, so each result replaces both lists completely.
     */
    override fun onGetOpeningBalance(openingBalanceList: ArrayList<OpeningBalance>) {
        arrOpeningBalance.clear()
        arrOpeningBalanceSearch.clear()
        arrOpeningBalance.addAll(openingBalanceList)
        arrOpeningBalanceSearch.addAll(openingBalanceList)
        fragmentFormListViewModel.updateOpeningBalanceArr(arrOpeningBalance)
        isOpeningBalanceCalled = false
    }

    /**
     * Runs only online, from the current offset. The result comes back in onGetCashBookFromSync,
     * which asks the activity to refresh.
     */
    fun syncApi() {
        if (isInternetAvailable()) {
            fragmentFormListViewModel.getCashBookForSync(
                sessionManager.selectedBranch.id,
                sessionManager.userId,
                startCashBookPage
            )
        }
    }

    override fun onGetCashBookFromSync(cashBookList: ArrayList<CashBook>) {
        (activity as CashbookListActivity).refreshMyData()
    }

    /**
     * Empties the lists of the active sub menu and pushes the empty list so the screen clears.
     * Clearing the guard lets the next load run; other sub menu ids only reset the flags.
     */
    override fun onFailedTransactionList(message: String, error: Int) {
        isCallForDB = false
        isCashBookCalled = false
        when (getSubMenuId()) {
            81 -> {
                arrCashBook.clear()
                arrCashBookSearch.clear()
                fragmentFormListViewModel.updateCashBookArr(arrCashBook)
            }
            82 -> {
                arrCashBookDraft.clear()
                arrCashBookDraftSearch.clear()
                fragmentFormListViewModel.updateCashBookDraftArr(arrCashBookDraft)
            }
        }
    }

    /**
     * The base class handles any alert first; the flags are then reset so loading can start again.
     */
    override fun onHandleException(e: Throwable, isDisplayAlert: Boolean) {
        super.onHandleException(e, isDisplayAlert)
        isCallForDB = false
        isCashBookCalled = false
    }

    override fun onNextPageLoad() {
        if (isInternetAvailable()) {
            when (getSubMenuId()) {
                // The offset is set to the number of rows loaded so far; 20 rows after the
                // first page make the next request start at 20. The offset only moves while
                // online, even though the rows themselves come through getDataFromDB.
                81 -> startCashBookPage = arrCashBookSearch.size
                82 -> startCashBookPage = arrCashBookDraftSearch.size
            }
            // The guard inside getDataFromDB keeps a second page from being requested while one is
            // pending.
            getDataFromDB()
        }
    }

    /**
     * Syncs the activity's filter switch with the saved session setting. Each toggle shows or
     * hides the filter icon and saves the new state, so the choice carries over to later pages.
     */
    private fun filterSwitch() {
        (activity as CashbookListActivity).setVisibilityOfFilterSwitch(true)
        (activity as CashbookListActivity).setVisibilityOfFilter(sessionManager.isShowFilterSwitch)
        (activity as CashbookListActivity).findViewById<SwitchCompat>(R.id.switchFilter).isChecked =
            sessionManager.isShowFilterSwitch
        (activity as CashbookListActivity).findViewById<SwitchCompat>(R.id.switchFilter)
            .setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                    // Both branches save isChecked; they differ only in the icon's visibility.
                    if (isChecked) {
                        (activity as CashbookListActivity).findViewById<ImageView>(R.id.ivFilter).visibility =
                            View.VISIBLE
                        sessionManager.setShowFilterSwich(isChecked)
                    } else {
                        (activity as CashbookListActivity).findViewById<ImageView>(R.id.ivFilter).visibility =
                            View.GONE
                        sessionManager.setShowFilterSwich(isChecked)
                    }
                }
            })
    }

    /**
     * Applies this page's toolbar state only when the activity's current fragment is visible.
     * getDataFromDB runs either way; its own guard checks that the view model exists, because this
     * hint can arrive before onViewCreated.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (activity != null && (activity as CashbookListActivity).getCurrentFragment() != null && (activity as
                    CashbookListActivity).getCurrentFragment()!!.userVisibleHint
        ) {
            (activity as CashbookListActivity).setVisibilityOfAdd(
                !(getSubMenuId() == 75 ||
                        getSubMenuId() == 80 || getSubMenuId() == 81 || getSubMenuId() == 82))
            (activity as CashbookListActivity).setVisibilityOfFilter(true)
            // The drafts have no summary or limits: the month pages show those icons again.
            (activity as CashbookListActivity).setVisibilityOfSummary(false)
            (activity as CashbookListActivity).setVisibilityOfLimit(false)
            (activity as CashbookListActivity).setListenerOfInteractionWithFragment(this)
            (activity as CashbookListActivity).setListenerOfInteractionWithFilter(this)
            // The filter's way back (onFragmentBackPressed) shows this page's controls again.
            if (isVisibleToUser) (activity as CashbookListActivity).setListenerOfOnFragmentBackPressed(this)
            (activity as CashbookListActivity).setVisibilityOfFilterSwitch(getSubMenuId() == 81 ||
                    getSubMenuId() == 82)
        }
        getDataFromDB()
    }

    /**
     * Stores the month's balances and writes both labels. The day part is the date of the last
     * draft row plus "-" and currentMonth, for example "31-Mar", or only "Mar" when there are no
     * draft rows. The labels use arrCashBookDraft on both sub menus.
     */
    override fun onGetOpeningBalanceOfMonth(
        openingCashBalance: String,
        closingCashBalace: String,
        insertOpClBalArr: ArrayList<OpeningClosingBranchYearMonth>
    ) {
        this.openingCashBalance = openingCashBalance
        this.closingCashBalace = closingCashBalace

        // With the currency symbol on, the amount is parsed to Float and formatted after the
        // symbol; otherwise the string itself is passed to the format.
        requireView().findViewById<CustomTextView>(R.id.tvMonthOpeningBalance).text =
            String.format(
                getString(R.string.month_opening_balance),
                if (arrCashBookDraft.size > 0) (SimpleDateFormat(
                    "dd",
                    Locale.getDefault()
                ).format(
                    arrCashBookDraft[arrCashBookDraft.size - 1].date
                ) + "-" + currentMonth) else currentMonth
                , if (sessionManager.isShowCurrencySymbol) sessionManager.currency + String.format(
                    getString(R.string.amount_format), openingCashBalance.toFloat()
                ) else String.format(getString(R.string.amount_format), openingCashBalance)
            )

        requireView().findViewById<CustomTextView>(R.id.tvMonthClosingBalance).text =
            String.format(
                getString(R.string.month_closing_balance),
                if (arrCashBookDraft.size > 0) (SimpleDateFormat(
                    "dd",
                    Locale.getDefault()
                ).format(
                    arrCashBookDraft[arrCashBookDraft.size - 1].date
                ) + "-" + currentMonth) else currentMonth
                , if (sessionManager.isShowCurrencySymbol) sessionManager.currency + String.format(
                    getString(R.string.amount_format), closingCashBalace.toFloat()
                ) else String.format(getString(R.string.amount_format), closingCashBalace)
            )

        // Only the opening label is made visible here. setDefaultFilterOnCashBook has already made
        // the closing label visible.
        requireView().findViewById<CustomTextView>(R.id.tvMonthOpeningBalance).visibility =
            View.VISIBLE
    }

    /**
     * Handles the clicks the activity forwards through onClickOfFragmentView. Views are matched by
     * equality with the fragment's own views, and any other view does nothing.
     */
    private fun onClickFragment(view: View) {
        when (view) {
            // Empties the search box and hides the clear icon, then notifies the first initialized
            // adapter, checked in this order: transaction, cash book, opening balance.
            layoutView.imgClear -> {
                layoutView.etFilter.setText("")
                layoutView.imgClear.visibility = View.GONE
                if (this::transactionListAdapter.isInitialized) {
                    transactionListAdapter.notifyDataSetChanged()
                } else if (this::cashBookListAdapter.isInitialized) {
                    cashBookListAdapter.notifyDataSetChanged()
                } else if (this::openingBalanceListAdapter.isInitialized) {
                    openingBalanceListAdapter.notifyDataSetChanged()
                }
            }
            // The same label toggles between the long and the short filter text; isClicked records
            // which one is showing.
            requireView().findViewById<CustomTextView>(R.id.tvDefaultCashbookFilter) -> {
                if (isClicked) {
                    isClicked = false
                    filterCashBookLineExpand()
                } else {
                    isClicked = true
                    filterCashBookCollapse()
                }
            }
        }
    }

    /**
     * Builds the short filter line from the branch, the dates and the chosen ids. With no status
     * (id 0) it uses the plain template whatever the type. A status alone adds its name, and a
     * status with a type adds both names. Negative ids match no case and leave the text unchanged.
     */
    private fun filterCashBookCollapse() {
        // Posted to the UI thread, so view callbacks can call it; it is skipped when the fragment
        // has no activity.
        activity?.runOnUiThread {
            // The branch in the text is the parent's when parentMerchantId is above zero,
            // otherwise the sub branch's.
            if (transactionStatusId == 0) {
                requireView().findViewById<CustomTextView>(R.id.tvDefaultCashbookFilter).text =
                    String.format(
                        getString(R.string.default_filter_with_comma), sessionManager.shortCode,
                        if (parentMerchantId > 0) parentAshramId else subAshramId,
                        if (parentMerchantId > 0) parentBranchName else subBranchName, fromDate,
                        toDate
                    )
            } else if (transactionStatusId > 0 && transactionTypeId == 0) {
                requireView().findViewById<CustomTextView>(R.id.tvDefaultCashbookFilter).text =
                    String.format(
                        getString(R.string.default_filter_with_status_comma),
                        sessionManager.shortCode,
                        if (parentMerchantId > 0) parentAshramId else subAshramId,
                        if (parentMerchantId > 0) parentBranchName else subBranchName, fromDate,
                        toDate, transactionStatusName
                    )
            } else if (transactionTypeId > 0 && transactionStatusId == 0) {
                requireView().findViewById<CustomTextView>(R.id.tvDefaultCashbookFilter).text =
                    String.format(
                        getString(R.string.default_filter_with_status_comma),
                        sessionManager.shortCode,
                        if (parentMerchantId > 0) parentAshramId else subAshramId,
                        if (parentMerchantId > 0) parentBranchName else subBranchName, fromDate,
                        toDate, transactionTypeName
                    )
            } else if (transactionTypeId > 0 && transactionStatusId > 0) {
                requireView().findViewById<CustomTextView>(R.id.tvDefaultCashbookFilter).text =
                    String.format(
                        getString(R.string.filtered_transactions_type_date_comma),
                        sessionManager.shortCode,
                        if (parentMerchantId > 0) parentAshramId else subAshramId,
                        if (parentMerchantId > 0) parentBranchName else subBranchName, fromDate,
                        toDate, transactionStatusName, transactionTypeName
                    )
            }
        }
    }

    /**
     * The long version of the same filter line. It uses the templates without "comma", picks the
     * case in the same order, and sets the text directly on the calling thread.
     */
    private fun filterCashBookLineExpand() {
        if (transactionStatusId == 0) {
            requireView().findViewById<CustomTextView>(R.id.tvDefaultCashbookFilter).text =
                String.format(
                    getString(R.string.default_filter_with), sessionManager.shortCode,
                    if (parentMerchantId > 0) parentAshramId else subAshramId,
                    if (parentMerchantId > 0) parentBranchName else subBranchName, fromDate,
                    toDate
                )
        } else if (transactionStatusId > 0 && transactionTypeId == 0) {
            requireView().findViewById<CustomTextView>(R.id.tvDefaultCashbookFilter).text =
                String.format(
                    getString(R.string.default_filter_with_status),
                    sessionManager.shortCode,
                    if (parentMerchantId > 0) parentAshramId else subAshramId,
                    if (parentMerchantId > 0) parentBranchName else subBranchName, fromDate,
                    toDate, transactionStatusName
                )
        } else if (transactionTypeId > 0 && transactionStatusId == 0) {
            requireView().findViewById<CustomTextView>(R.id.tvDefaultCashbookFilter).text =
                String.format(
                    getString(R.string.default_filter_with_status),
                    sessionManager.shortCode,
                    if (parentMerchantId > 0) parentAshramId else subAshramId,
                    if (parentMerchantId > 0) parentBranchName else subBranchName, fromDate,
                    toDate, transactionTypeName
                )
        } else if (transactionTypeId > 0 && transactionStatusId > 0) {
            requireView().findViewById<CustomTextView>(R.id.tvDefaultCashbookFilter).text =
                String.format(
                    getString(R.string.filtered_transactions_type),
                    sessionManager.shortCode,
                    if (parentMerchantId > 0) parentAshramId else subAshramId,
                    if (parentMerchantId > 0) parentBranchName else subBranchName, fromDate,
                    toDate, transactionStatusName, transactionTypeName
                )
        }
    }

    /**
     * Watches the search box. Each edit lowercases the text in the default locale, shows the clear
     * icon only while text is present, and sends the text to the search for the given sub menu.
     * Other sub menu ids only toggle the icon.
     */
    private fun searchData(subMenuId: Int) {
        layoutView.etFilter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                val enteredText = s.toString().toLowerCase(Locale.getDefault())
                if (enteredText.isNotEmpty()) {
                    layoutView.imgClear.visibility = View.VISIBLE
                } else {
                    layoutView.imgClear.visibility = View.GONE
                }
                when (subMenuId) {
                    81
                    -> {
                        searchCashBook(enteredText)
                    }
                    82 -> {
                        searchCashBookDraft(enteredText)
                    }
                }
            }
        })
    }

    /**
     * Rebuilds arrCashBook from the full list with the rows whose merchant_name begins with the
     * text, ignoring case. For example, "ma" keeps "Main Branch". Empty text keeps every row; an
     * empty full list leaves the working list empty and notifies nothing.
     */
    private fun searchCashBook(enteredText: String) {
        arrCashBook.clear()
        if (arrCashBookSearch.size > 0) {
            for (i in 0 until arrCashBookSearch.size) {
                if (arrCashBookSearch[i].merchant_name.toLowerCase(
                        Locale.getDefault()
                    ).startsWith(enteredText)
                ) {
                    arrCashBook.add(arrCashBookSearch[i])
                    // Called on every row; the call for the last row carries whether anything
                    // matched in the end.
                    fragmentFormListViewModel.setIsVisible(arrCashBook.size == 0)
                    layoutView.rvForms.visibility = View.VISIBLE

                } else {
                    fragmentFormListViewModel.setIsVisible(arrCashBook.size == 0)
                }
            }
            // Notifies the shared adapter once, after the loop.
            cashBookListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Same prefix search over the Gullak lists: it rebuilds arrCashBookDraft, which is the
     * adapter's own list.
     */
    private fun searchCashBookDraft(enteredText: String) {
        arrCashBookDraft.clear()
        if (arrCashBookDraftSearch.size > 0) {
            for (i in 0 until arrCashBookDraftSearch.size) {
                if (arrCashBookDraftSearch[i].merchant_name.toLowerCase(
                        Locale.getDefault()
                    ).startsWith(enteredText)
                ) {
                    arrCashBookDraft.add(arrCashBookDraftSearch[i])
                    fragmentFormListViewModel.setIsVisible(arrCashBookDraft.size == 0)
                    layoutView.rvForms.visibility = View.VISIBLE

                } else {
                    fragmentFormListViewModel.setIsVisible(arrCashBookDraft.size == 0)
                }
            }
            cashBookListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Sends a refilter to the list of the active sub menu; other ids do nothing.
     */
    private fun onFilter() {
        when (getSubMenuId()) {
            81 -> {
                filterCashBook()
            }
            82 -> {
                filterCashBookDraft()
            }
        }
    }

    /**
     * Refreshes the filter line, asks for the month's balances when a date range exists, and
     * rebuilds arrCashBook with the first matching case. It then pushes the result to the view
     * model and, only once, posts a server load.
     */
    private fun filterCashBook() {
        filterCashBookCollapse()
        requireView().findViewById<CustomTextView>(R.id.tvDefaultCashbookFilter).visibility =
            View.VISIBLE

        // fDate and tDate are parsed only when both strings are present, so they are either both
        // from this range or both from an earlier one.
        if (!TextUtils.isEmpty(fromDate) && !TextUtils.isEmpty(toDate)) {
            fDate = sdf.parse(fromDate)
            tDate = sdf.parse(toDate)

            currentMonth = SimpleDateFormat(
                "MMM",
                Locale.getDefault()
            ).format(fDate)

            if (isInternetAvailable()) {
                // The key is the year followed by the month from "dd-MM-yyyy": the parts "01",
                // "03" and Y give Y followed by "03". The branch is the parent if one is set, else
                // the sub branch. The third argument is 1 only for sub menu 82.
                fragmentFormListViewModel.getOpeningBalanceOfMonth(
                    fromDate.split("-")[2] + fromDate.split("-")[1],
                    if (parentMerchantId > 0) parentMerchantId else subMerchantId,
                    if (getSubMenuId() == 82) 1 else 0,
                    sessionManager.getCBMode()
                )
            }
        }

        // With no rows loaded, the working list is not cleared and keeps whatever it held.
        if (arrCashBookSearch.size > 0) {
            arrCashBook.clear()
            // The cases are tried in order. The first one whose branch, date and id conditions all
            // hold does the copying, and if none holds the working list stays empty.
            if ((subMerchantId > 0 || parentMerchantId > 0)
                && fDate != null && tDate != null && transactionStatusId > 0 && transactionTypeId
                > 0
            ) {
                //Custom Date, status and type
                for (i in 0 until arrCashBookSearch.size) {
                    // Row dates are parsed with the same pattern as the range, so all of them fall
                    // at midnight and equality with an end works per day.
                    var tempFromDate = sdf.parse(arrCashBookSearch[i].date)
                    // Date.compareTo gives -1, 0 or 1. The product is positive only when the row
                    // is strictly between the ends: with fDate before the row and the row before
                    // tDate it is (-1)×(-1)=1, and a reversed range also gives 1.
                    if (tempFromDate == fDate || tempFromDate == tDate || (fDate!!
                            .compareTo(
                                tempFromDate
                            ) * tempFromDate.compareTo(tDate) > 0)
                    ) {
                        if (transactionStatusId == arrCashBookSearch[i].transaction_id && transactionTypeId ==
                            arrCashBookSearch[i].menu_id && (arrCashBookSearch[i].sub_merchant_id == subMerchantId
                                    || arrCashBookSearch[i].merchant_id == parentMerchantId)
                        ) {
                            arrCashBook.add(arrCashBookSearch[i])
                        }
                    }
                }
            } else if ((subMerchantId > 0 || parentMerchantId > 0)
                && fDate == null && tDate == null && transactionStatusId == 0
                && transactionTypeId == 0
            ) {
                //Default
                for (i in 0 until arrCashBookSearch.size) {

                    if (arrCashBookSearch[i].sub_merchant_id == subMerchantId
                        || arrCashBookSearch[i].merchant_id == parentMerchantId
                    ) {
                        arrCashBook.add(arrCashBookSearch[i])
                    }
                }
            } else if ((subMerchantId > 0 || parentMerchantId > 0)
                && fDate != null && tDate != null && transactionStatusId == 0 &&
                transactionTypeId == 0
            ) {
                //Custom Date
                for (i in 0 until arrCashBookSearch.size) {
                    val tempFromDate = sdf.parse(arrCashBookSearch[i].date)
                    if (tempFromDate == fDate || tempFromDate == tDate
                        || fDate!!.compareTo(tempFromDate) * tempFromDate.compareTo(tDate) > 0
                    ) {
                        if (arrCashBookSearch[i].sub_merchant_id == subMerchantId ||
                            arrCashBookSearch[i].merchant_id == parentMerchantId
                        ) {
                            arrCashBook.add(arrCashBookSearch[i])
                        }
                    }
                }
            } else if ((subMerchantId > 0 || parentMerchantId > 0) && fDate == null && tDate ==
                null && transactionStatusId > 0 && transactionTypeId == 0
            ) {
                //For Status
                for (i in 0 until arrCashBookSearch.size) {

                    if ((arrCashBookSearch[i].sub_merchant_id == subMerchantId
                                || arrCashBookSearch[i].merchant_id == parentMerchantId)
                        && transactionStatusId == arrCashBookSearch[i].transaction_id
                    ) {

                        arrCashBook.add(arrCashBookSearch[i])
                    }
                }
            } else if ((subMerchantId > 0 || parentMerchantId > 0) && fDate == null
                && tDate == null && transactionStatusId == 0 && transactionTypeId > 0
            ) {
                //For Type
                for (i in 0 until arrCashBookSearch.size) {

                    if ((arrCashBookSearch[i].sub_merchant_id == subMerchantId
                                || arrCashBookSearch[i].merchant_id == parentMerchantId) &&
                        transactionTypeId == arrCashBookSearch[i].menu_id
                    ) {
                        arrCashBook.add(arrCashBookSearch[i])
                    }
                }
            } else if ((subMerchantId == 0 || parentMerchantId == 0) && fDate != null
                && tDate != null && transactionStatusId == 0 && transactionTypeId == 0
            ) {
                //Custom Date without branch
                for (i in 0 until arrCashBookSearch.size) {
                    val tempFromDate = sdf.parse(arrCashBookSearch[i].date)
                    if (tempFromDate == fDate || tempFromDate == tDate
                        || fDate!!.compareTo(tempFromDate) * tempFromDate.compareTo(tDate) > 0
                    ) {
                        arrCashBook.add(arrCashBookSearch[i])
                    }
                }
            } else if ((subMerchantId == 0 || parentMerchantId == 0) && fDate != null
                && tDate != null && transactionStatusId > 0 && transactionTypeId == 0
            ) {
                //Custom Date and status
                for (i in 0 until arrCashBookSearch.size) {
                    val tempFromDate = sdf.parse(arrCashBookSearch[i].date)
                    if (tempFromDate == fDate || tempFromDate == tDate
                        || fDate!!.compareTo(tempFromDate) * tempFromDate.compareTo(tDate) > 0
                    ) {
                        // The branch check is skipped only when both ids are 0 or below.
                        if (transactionStatusId == arrCashBookSearch[i].transaction_id
                            && ((subMerchantId <= 0 && parentMerchantId <= 0) ||
                                    arrCashBookSearch[i].sub_merchant_id == subMerchantId ||
                                    arrCashBookSearch[i].merchant_id == parentMerchantId)
                        ) {
                            arrCashBook.add(arrCashBookSearch[i])
                        }
                    }
                }
            } else if ((subMerchantId == 0 || parentMerchantId == 0) && fDate != null
                && tDate != null && transactionStatusId == 0 && transactionTypeId > 0
            ) {
                //Custom Date and type
                for (i in 0 until arrCashBookSearch.size) {
                    val tempFromDate = sdf.parse(arrCashBookSearch[i].date)
                    if (tempFromDate == fDate || tempFromDate == tDate
                        || fDate!!.compareTo(tempFromDate) * tempFromDate.compareTo(tDate) > 0
                    ) {
                        if (transactionTypeId == arrCashBookSearch[i].menu_id
                            && ((subMerchantId <= 0 && parentMerchantId <= 0) ||
                                    arrCashBookSearch[i].sub_merchant_id == subMerchantId ||
                                    arrCashBookSearch[i].merchant_id == parentMerchantId)
                        ) {
                            arrCashBook.add(arrCashBookSearch[i])
                        }
                    }
                }
            } else if ((subMerchantId == 0 || parentMerchantId == 0) && fDate == null
                && tDate == null && transactionStatusId > 0 && transactionTypeId == 0
            ) {
                //For Status without branch
                for (i in 0 until arrCashBookSearch.size) {
                    if (transactionStatusId == arrCashBookSearch[i].transaction_id) {
                        arrCashBook.add(arrCashBookSearch[i])
                    }
                }
            } else if ((subMerchantId == 0 || parentMerchantId == 0) && fDate == null
                && tDate == null && transactionStatusId > 0 && transactionTypeId > 0
            ) {
                //For Type and Status
                for (i in 0 until arrCashBookSearch.size) {
                    if (transactionStatusId == arrCashBookSearch[i].transaction_id && transactionTypeId ==
                        arrCashBookSearch[i].menu_id
                        && ((subMerchantId <= 0 && parentMerchantId <= 0) ||
                                arrCashBookSearch[i].sub_merchant_id == subMerchantId ||
                                arrCashBookSearch[i].merchant_id == parentMerchantId)
                    ) {
                        arrCashBook.add(arrCashBookSearch[i])
                    }
                }
            } else if ((subMerchantId == 0 || parentMerchantId == 0) && fDate == null
                && tDate == null && transactionStatusId == 0 && transactionTypeId > 0
            ) {
                //For Type without branch
                for (i in 0 until arrCashBookSearch.size) {

                    if (transactionTypeId == arrCashBookSearch[i].menu_id) {
                        arrCashBook.add(arrCashBookSearch[i])
                    }
                }
            }
        }
        // Publishing the list fires liveDataArrCashBook, whose observer notifies the adapter.
        fragmentFormListViewModel.updateCashBookArr(arrCashBook)
        // Posted to the list's message queue, so it runs after the current pass.
        // isGetDataFromServer is set before the call, and that keeps later filters from loading
        // again.
        requireView().rvForms.post {
            if (!isGetDataFromServer) {
                if (isInternetAvailable()) {
                    isGetDataFromServer = true
                    getData()
                }
            }
        }
    }

    /**
     * The Gullak version of filterCashBook, with the same case order and the same balance request,
     * but it does not post a load afterwards. Row dates are Date values here and are compared
     * directly with fDate and tDate.
     */
    private fun filterCashBookDraft() {
        filterCashBookCollapse()
        requireView().findViewById<CustomTextView>(R.id.tvDefaultCashbookFilter).visibility =
            View.VISIBLE

        if (!TextUtils.isEmpty(fromDate) && !TextUtils.isEmpty(toDate)) {
            fDate = sdf.parse(fromDate)
            tDate = sdf.parse(toDate)

            currentMonth = SimpleDateFormat(
                "MMM",
                Locale.getDefault()
            ).format(fDate)

            if (isInternetAvailable()) {
                fragmentFormListViewModel.getOpeningBalanceOfMonth(
                    fromDate.split("-")[2] + fromDate.split("-")[1],
                    if (parentMerchantId > 0) parentMerchantId else subMerchantId,
                    if (getSubMenuId() == 82) 1 else 0,
                    sessionManager.getCBMode()
                )
            }
        }

        // With no draft rows loaded, the working list is left as it was.
        if (arrCashBookDraftSearch.size > 0) {
            arrCashBookDraft.clear()
            if ((subMerchantId > 0 || parentMerchantId > 0)
                && fDate != null && tDate != null && transactionStatusId > 0 && transactionTypeId
                > 0
            ) {
                //Custom Date, status and type
                for (i in 0 until arrCashBookDraftSearch.size) {
                    // Date equality compares exact milliseconds, so a row matches an end only at
                    // that end's midnight; otherwise it has to lie strictly between the ends by
                    // the compareTo product.
                    if (arrCashBookDraftSearch[i].date == fDate || arrCashBookDraftSearch[i].date == tDate || (fDate!!.compareTo(arrCashBookDraftSearch[i].date) * arrCashBookDraftSearch[i].date.compareTo(tDate) > 0)) {
                        if (arrCashBookDraftSearch[i].sub_merchant_id == subMerchantId ||
                            arrCashBookDraftSearch[i].merchant_id == parentMerchantId
                        ) {
                            if (transactionStatusId == arrCashBookDraftSearch[i].transaction_id
                                && transactionTypeId == arrCashBookDraftSearch[i].menu_id
                            ) {
                                arrCashBookDraft.add(arrCashBookDraftSearch[i])
                            }
                        }
                    }
                }
            } else if ((subMerchantId > 0 || parentMerchantId > 0)
                && fDate == null && tDate == null && transactionStatusId == 0
                && transactionTypeId == 0
            ) {
                //Default
                for (i in 0 until arrCashBookDraftSearch.size) {
                    if (arrCashBookDraftSearch[i].sub_merchant_id == subMerchantId ||
                        arrCashBookDraftSearch[i].merchant_id == parentMerchantId
                    ) {
                        arrCashBookDraft.add(arrCashBookDraftSearch[i])
                    }
                }
            } else if ((subMerchantId > 0 || parentMerchantId > 0) && fDate != null && tDate !=
                null && transactionStatusId == 0 && transactionTypeId == 0
            ) {
                //Custom Date
                for (i in 0 until arrCashBookDraftSearch.size) {
                    if (arrCashBookDraftSearch[i].date == fDate || arrCashBookDraftSearch[i].date == tDate ||
                        (fDate!!.compareTo(arrCashBookDraftSearch[i].date) * arrCashBookDraftSearch[i].date.compareTo(tDate) > 0)
                    ) {
                        if (arrCashBookDraftSearch[i].sub_merchant_id == subMerchantId ||
                            arrCashBookDraftSearch[i].merchant_id == parentMerchantId
                        ) {
                            arrCashBookDraft.add(arrCashBookDraftSearch[i])
                        }
                    }
                }
            } else if (((subMerchantId > 0 || parentMerchantId > 0) && fDate == null && tDate ==
                        null) && transactionStatusId > 0 && transactionTypeId == 0
            ) {
                //For Status
                for (i in 0 until arrCashBookDraftSearch.size) {
                    if ((arrCashBookDraftSearch[i].sub_merchant_id == subMerchantId
                                || arrCashBookDraftSearch[i].merchant_id == parentMerchantId) &&
                        transactionStatusId == arrCashBookDraftSearch[i].transaction_id
                    ) {
                        arrCashBookDraft.add(arrCashBookDraftSearch[i])
                    }
                }
            } else if ((subMerchantId > 0 || parentMerchantId > 0) && fDate == null && tDate
                == null && transactionStatusId == 0 && transactionTypeId > 0
            ) {
                //For Type
                for (i in 0 until arrCashBookDraftSearch.size) {
                    if ((arrCashBookDraftSearch[i].sub_merchant_id == subMerchantId ||
                                arrCashBookDraftSearch[i].merchant_id == parentMerchantId) &&
                        transactionTypeId == arrCashBookDraftSearch[i].menu_id
                    ) {
                        arrCashBookDraft.add(arrCashBookDraftSearch[i])
                    }
                }
            } else if ((subMerchantId == 0 || parentMerchantId == 0) && fDate != null
                && tDate != null && transactionStatusId == 0 && transactionTypeId == 0
            ) {
                //Custom Date without branch
                for (i in 0 until arrCashBookDraftSearch.size) {
                    if (arrCashBookDraftSearch[i].date == fDate || arrCashBookDraftSearch[i].date == tDate ||
                        (fDate!!.compareTo(arrCashBookDraftSearch[i].date) * arrCashBookDraftSearch[i].date.compareTo(tDate) > 0)
                    ) {
                        arrCashBookDraft.add(arrCashBookDraftSearch[i])
                    }
                }
            } else if ((subMerchantId == 0 || parentMerchantId == 0) && fDate != null
                && tDate != null && transactionStatusId > 0 && transactionTypeId == 0
            ) {
                //Custom Date and status
                for (i in 0 until arrCashBookDraftSearch.size) {
                    if (arrCashBookDraftSearch[i].date == fDate || arrCashBookDraftSearch[i].date == tDate ||
                        (fDate!!.compareTo(arrCashBookDraftSearch[i].date) * arrCashBookDraftSearch[i].date.compareTo(tDate) > 0)
                    ) {
                        // The branch check is skipped only when both ids are 0 or below; otherwise
                        // a row must match one of them.
                        if (transactionStatusId == arrCashBookDraftSearch[i].transaction_id
                            && ((subMerchantId <= 0 && parentMerchantId <= 0) ||
                                    arrCashBookDraftSearch[i].sub_merchant_id == subMerchantId ||
                                    arrCashBookDraftSearch[i].merchant_id == parentMerchantId)
                        ) {
                            arrCashBookDraft.add(arrCashBookDraftSearch[i])
                        }
                    }
                }
            } else if ((subMerchantId == 0 || parentMerchantId == 0) && fDate != null
                && tDate != null && transactionStatusId == 0 && transactionTypeId > 0
            ) {
                //Custom Date and type
                for (i in 0 until arrCashBookDraftSearch.size) {
                    if (arrCashBookDraftSearch[i].date == fDate || arrCashBookDraftSearch[i].date == tDate ||
                        (fDate!!.compareTo(arrCashBookDraftSearch[i].date) * arrCashBookDraftSearch[i].date.compareTo(tDate) > 0)
                    ) {
                        if (transactionTypeId == arrCashBookDraftSearch[i].menu_id
                            && ((subMerchantId <= 0 && parentMerchantId <= 0) ||
                                    arrCashBookDraftSearch[i].sub_merchant_id == subMerchantId ||
                                    arrCashBookDraftSearch[i].merchant_id == parentMerchantId)
                        ) {
                            arrCashBookDraft.add(arrCashBookDraftSearch[i])
                        }
                    }
                }
            } else if ((subMerchantId == 0 || parentMerchantId == 0) && fDate == null &&
                tDate == null && transactionStatusId > 0 && transactionTypeId == 0
            ) {
                //For Status without branch
                for (i in 0 until arrCashBookDraftSearch.size) {
                    if (transactionStatusId == arrCashBookDraftSearch[i].transaction_id) {
                        arrCashBookDraft.add(arrCashBookDraftSearch[i])
                    }
                }
            } else if ((subMerchantId == 0 || parentMerchantId == 0) && fDate == null &&
                tDate == null && transactionStatusId > 0 && transactionTypeId > 0
            ) {
                //For Type and Status
                for (i in 0 until arrCashBookDraftSearch.size) {
                    if (transactionStatusId == arrCashBookDraftSearch[i].transaction_id
                        && transactionTypeId == arrCashBookDraftSearch[i].menu_id
                        && ((subMerchantId <= 0 && parentMerchantId <= 0) ||
                                arrCashBookDraftSearch[i].sub_merchant_id == subMerchantId ||
                                arrCashBookDraftSearch[i].merchant_id == parentMerchantId)
                    ) {
                        arrCashBookDraft.add(arrCashBookDraftSearch[i])
                    }
                }
            } else if ((subMerchantId == 0 || parentMerchantId == 0) && fDate == null &&
                tDate == null && transactionStatusId == 0 && transactionTypeId > 0
            ) {
                //For Type without branch
                for (i in 0 until arrCashBookDraftSearch.size) {
                    if (transactionTypeId == arrCashBookDraftSearch[i].menu_id) {
                        arrCashBookDraft.add(arrCashBookDraftSearch[i])
                    }
                }
            }
        }
        // Fires liveDataArrGullak, whose observer notifies the adapter bound to arrCashBookDraft.
        fragmentFormListViewModel.updateCashBookDraftArr(arrCashBookDraft)
    }

    /**
     * Requests the current page of drafts for the session user. It runs only when the activity's
     * current fragment is visible, the view model exists and no request is pending.
     */
    private fun getData() {
        if (activity != null && (activity as CashbookListActivity).getCurrentFragment() != null && (activity as
                    CashbookListActivity).getCurrentFragment()!!.userVisibleHint
            && ::fragmentFormListViewModel.isInitialized && !isCashBookCalled
        ) {

            // Set before the request, so a callback that starts another load cannot stack a second
            // request while this one is outstanding.
            isCashBookCalled = true
            fragmentFormListViewModel.getCashBookDraftFromDB(sessionManager.userId, startCashBookPage)
        }
    }

    /**
     * The guard lets this be called on every visibility change and refresh without stacking
     * requests. isCashBookCalled stays true until a result, a failure or an exception clears it.
     */
    private fun getDataFromDB() {
        if (activity != null && (activity as CashbookListActivity).getCurrentFragment() != null && (activity as
                    CashbookListActivity).getCurrentFragment()!!.userVisibleHint
            && ::fragmentFormListViewModel.isInitialized && !isCashBookCalled
        ) {
            // Set before the call, so even a result delivered during the call finds the flag set
            // and clears it.
            isCashBookCalled = true
            fragmentFormListViewModel.getCashBookDraftFromDB(sessionManager.userId, startCashBookPage)

        }
    }

    override fun onGetFiscalYear(fiscal: ArrayList<CommonData>) {
        TODO("not implemented")
    }

    /**
     * Computes the current fiscal year label and stores it in fiscalYearName; the list of three
     * labels is built, but only the first is read.
     */
    private fun setFiscalYear() {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val fiscalYearList = ArrayList<CommonData>()
        // Calendar.MONTH is zero-based and MARCH is 2, so January to March count as the previous
        // year's. In February of year Y, fYear is Y-1 and the label is "(Y-1)-Y".
        var fYear = if (calendar.get(Calendar.MONTH) <= Calendar.MARCH) year - 1 else year
        // Builds labels for the current fiscal year (January to March belong to the one begun the
        // year before) and the two before it, each as "Y-(Y+1)". Only the first is kept.
        for (i in 0..2) {
            val fiscalYear = CommonData()
            fiscalYear.name = "$fYear-${fYear + 1}"
            fiscalYearList.add(fiscalYear)
            fYear--
        }
        fiscalYearName = fiscalYearList[0].name
    }

    /**
     * Resets the filter to the session's selected branch and this page's month, reports it to the
     * activity, writes the default filter line, shows the open day line and asks the activity for
     * balances. It needs the view to exist, because of requireView.
     */
    private fun setDefaultFilterOnCashBook() {
        setFiscalYear()
        val dBranch = sessionManager.selectedBranch
        // A parent branch fills the parent fields and blanks the sub fields; any other branch does
        // the opposite. That leaves exactly one id set.
        if (dBranch.parent_branch == 1) {
            this.parentMerchantId = dBranch.id
            this.parentBranchName = dBranch.name
            this.parentAshramId = dBranch.ashram_id
            subMerchantId = 0
            subBranchName = ""
            subAshramId = ""
        } else {
            this.subMerchantId = dBranch.id
            this.subBranchName = dBranch.name
            this.subAshramId = dBranch.ashram_id
            parentMerchantId = 0
            parentBranchName = ""
            parentAshramId = ""
        }

        // A local formatter with the same pattern as the sdf field, so this method also works
        // before initUI sets that field.
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

        val mydate = Calendar.getInstance()
        // Uses the current year. The month is set first and the day moved to the first day, so
        // asking for the maximum below cannot roll into the next month. Example: monthNumber 1 in
        // a non-leap year gives "01-02-Y" and "28-02-Y".
        mydate.set(Calendar.MONTH, monthNumber)
        mydate.set(
            Calendar.DAY_OF_MONTH,
            mydate.getActualMinimum(Calendar.DAY_OF_MONTH)
        )
        setTimeToBeginningOfDay(mydate)
        fromDate = sdf.format(mydate.time)

        mydate.set(Calendar.MONTH, monthNumber)
        mydate.set(
            Calendar.DAY_OF_MONTH,
            mydate.getActualMaximum(Calendar.DAY_OF_MONTH)
        )
        // The time fields do not survive the date-only pattern; only the day reaches toDate.
        setTimeToEndOfDay(mydate)
        toDate = sdf.format(mydate.time)

        (activity as CashbookListActivity).getFilterData(
            parentMerchantId, subMerchantId, parentBranchName, subBranchName, parentAshramId,
            subAshramId, fiscalYearName, fromDate, toDate, transactionStatusId,
            transactionStatusName, transactionTypeId, transactionTypeName, paymentModeId,
            paymentModeName, displayNetBalance, "", "", 0, "", 0,
            "", false
        )

        // Uses the branch values straight from the session rather than the fields set above, which
        // hold the same values.
        requireView().findViewById<CustomTextView>(R.id.tvDefaultCashbookFilter).text =
            String.format(
                getString(R.string.default_filter_with_comma),
                sessionManager.shortCode, dBranch.ashram_id, dBranch.name, fromDate, toDate
            )
        // A checker flag of 0 shows dayopenDate through Utils.dateFormate1. Any other value shows
        // the result of Utils.getNextDate on cheakerDayClose. An empty source date hides the line.
        if (sessionManager.getIsChecker() == 0) {
            if (!TextUtils.isEmpty(dBranch.dayopenDate)) {
                requireView().findViewById<LinearLayout>(R.id.linearOpenDayDisplay).visibility = View.VISIBLE
                requireView().findViewById<CustomTextView>(R.id.tvOpenDayDisplay).text =
                    Utils.dateFormate1(dBranch.dayopenDate)

            } else {
                requireView().findViewById<LinearLayout>(R.id.linearOpenDayDisplay).visibility = View.GONE
            }
        } else {
            if (!TextUtils.isEmpty(dBranch.cheakerDayClose)) {
                requireView().findViewById<LinearLayout>(R.id.linearOpenDayDisplay).visibility =
                    View.VISIBLE
                requireView().findViewById<CustomTextView>(R.id.tvOpenDayDisplay).text =
                    Utils.getNextDate(
                        dBranch.cheakerDayClose
                    )
            } else {
                requireView().findViewById<LinearLayout>(R.id.linearOpenDayDisplay).visibility =
                    View.GONE
            }
        }

        requireView().findViewById<CustomTextView>(R.id.tvDefaultCashbookFilter).visibility =
            View.VISIBLE

        requireView().findViewById<CustomTextView>(R.id.tvMonthOpeningBalance).visibility =
            View.VISIBLE

        requireView().findViewById<CustomTextView>(R.id.tvMonthClosingBalance).visibility =
            View.VISIBLE

        (activity as CashbookListActivity).getBalance()
    }

    /**
     * Moves the calendar to midnight of its current day.
     */
    private fun setTimeToBeginningOfDay(date: Calendar) {
        date.set(Calendar.HOUR_OF_DAY, 0)
        date.set(Calendar.MINUTE, 0)
        date.set(Calendar.SECOND, 0)
        date.set(Calendar.MILLISECOND, 0)
    }

    /**
     * Moves the calendar to the last millisecond of its current day.
     */
    private fun setTimeToEndOfDay(date: Calendar) {
        date.set(Calendar.HOUR_OF_DAY, 23)
        date.set(Calendar.MINUTE, 59)
        date.set(Calendar.SECOND, 59)
        date.set(Calendar.MILLISECOND, 999)
    }

    /**
     * Sends the opposite of the row's current flag, then flips the local copy at once without
     * waiting for the answer. For example, a flag of 0 sends 1 and sets 1. The position must be
     * inside arrOpeningBalance, or indexing throws.
     */
    private fun updateCheckBookStatus(position: Int) {
        fragmentFormListViewModel.requestBranchCheckBookStatusUpdate(
            arrOpeningBalance[position].merchant_id,
            if (arrOpeningBalance[position].cash_book_active == 0) 1 else 0
        )
        if (arrOpeningBalance[position].cash_book_active == 0) {
            arrOpeningBalance[position].cash_book_active = 1
        } else {
            arrOpeningBalance[position].cash_book_active = 0
        }
    }

    /**
     * The date argument is only logged by name. The current fragment's hint is forced to true so
     * the visibility gate in getData and getDataFromDB passes, and this throws if the activity has
     * no current fragment. Both paths still skip the load while a request is pending.
     */
    override fun onRefreshData(date: String) {
        Log.w("FormList", "onRefreshData")
        isCallForDB = false
        (activity as CashbookListActivity).getCurrentFragment()!!.userVisibleHint = true
        // Reapplies the toolbar state before loading, because the refresh may come while another
        // page changed it.
        setListenersNViews()
        if (isInternetAvailable()) {
            getData()
        } else {
            getDataFromDB()
        }
    }

    private fun setListenersNViews() {
        // Sets the shared flag on every call, even when the fragment is not visible.
        Constants.CASH_BOOK_FROM_ONCE = true
        // Acts only while this fragment is the visible one and attached.
        if (userVisibleHint && activity != null) {
            (activity as CashbookListActivity).setListenerOfInteractionWithFilter(this@CashbookDraftListFragment)
            (activity as CashbookListActivity).setListenerOfOnRefreshData(this@CashbookDraftListFragment)

            // When nt is 21, the toolbar is left as it is. Otherwise Add is hidden on
            // sub menus 75, 80, 81 and 82, the same set used in setUserVisibleHint.
            if ((activity as CashbookListActivity).nt != 21) {
                (activity as CashbookListActivity).setListenerOfOnFragmentBackPressed(
                    this@CashbookDraftListFragment
                )
                (activity as CashbookListActivity).setListenerOfInteractionWithFragment(this@CashbookDraftListFragment)
                (activity as CashbookListActivity).setVisibilityOfSave(false)
                (activity as CashbookListActivity).setVisibilityOfDelete(false)
                (activity as CashbookListActivity).setVisibilityOfFilter(true)
                (activity as CashbookListActivity).setVisibilityOfAdd(
                    getSubMenuId() != 80 &&
                            getSubMenuId() != 81 &&
                            getSubMenuId() != 82 &&
                            getSubMenuId() != 75
                )
                (activity as CashbookListActivity).setVisibilityOfTab(
                    getSubMenuId() != 80 &&
                            getSubMenuId() != 81 &&
                            getSubMenuId() != 64
                )
                (activity as CashbookListActivity).setVisibilityOfFrCashBalance(getSubMenuId() != 80)
                (activity as CashbookListActivity).setVisibilityOfBranch(
                    getSubMenuId() != 80 &&
                            getSubMenuId() != 81 &&
                            getSubMenuId() != 82
                )
                (activity as CashbookListActivity).setVisibilityOfFilterSwitch(
                    getSubMenuId() == 81 ||
                            getSubMenuId() == 82
                )
                // The filter line is shown only for sub menus 81 and 82.
                requireView().findViewById<CustomTextView>(R.id.tvDefaultCashbookFilter).visibility =
                    if (getSubMenuId() == 81 ||
                        getSubMenuId() == 82
                    ) View.VISIBLE else View.GONE
            } else {
                (activity as CashbookListActivity).selectedSlug
            }
        }
    }

    /**
     * Shows the file in a full-screen dialog with a close button, loading it through
     * Utils.loadPrivateAwsUrl with the session. The dialog is not shown once the activity is
     * finishing, and any exception, for example a missing activity, is printed and dropped.
     */
    private fun showInvoiceImageFileView(invoice: String) {
        try {
            val dialog = Dialog(this.activity!!, R.style.CustomDialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_profile_image)
            dialog.setCancelable(true)
            val imgProfileDialog = dialog.findViewById(R.id.imgProfileDialog) as ImageView
            val imgClose = dialog.findViewById(R.id.imgClose) as ImageView
            Utils.loadPrivateAwsUrl(activity!!, sessionManager, imgProfileDialog, invoice)
            dialog.window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            dialog.window?.setGravity(Gravity.CENTER)
            if (!activity!!.isFinishing) {
                dialog.show()
            }

            imgClose.setOnClickListener { dialog.dismiss() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only delegates to the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun getBindingVariable(): Int {
        return 1
    }

    override fun getLayoutId(): Int {
        // The layout whose views the synthetic layoutView accessors such as rvForms, etFilter and
        // imgClear resolve.
        return R.layout.fragment_cashbook_list
    }

    /**
     * The view model's onDestroy runs before the base class's. The field is set in onViewCreated,
     * so this relies on the view having been created.
     */
    override fun onDestroy() {
        fragmentFormListViewModel.onDestroy()
        super.onDestroy()
    }

    /**
     * Empty here: branch picks that the activity passes on have no effect on this page.
     */
    override fun onClickOfFragmentPassReqCode(
        branchReqCode: Int,
        branch: Branch,
        openDAyYear: String,
        openDayYearFormated: String
    ) {
    }

    override fun onItemClick(subBranch: Branch, isEdit: Boolean) {

    }

    /**
     * Empty: the draft opening and closing totals are not shown by this page, which uses
     * onGetOpeningBalanceOfMonth instead.
     */
    override fun onGetOpeningClosingDraft(
        openingCashBalance: String,
        closingCashBalance: String
    ) {
    }

    override fun onFailedMerchant(message: String) {
    }

    override fun onGetData(gullak: Gullak) {
        TODO("not implemented")
    }

    override fun onItemClick(position: Int) {
    }

    override fun onSaveData() {
    }

    override fun onGetCashBookForLimitDialog(cashBookList: ArrayList<CashBook>) {
    }

    override fun onGetImageFile(file: File) {
    }

    override fun onDeleteData() {
    }

    /**
     * Empty: this page's rows arrive through onGetCashBook and onGetCashBookDraft rather than
     * here.
     */
    override fun onGetCashBookFromDB(cashBookList: ArrayList<CashBook>) {
    }

    override fun onGetBranchData(branchData: HOBranch, parentMerchantId: Int) {
    }

    override fun onGetCashBookDraftDate(cashBookDraftList: ArrayList<Gullak>) {
        TODO("not implemented")
    }

    override fun onGetDataFromDB(gullakList: List<Gullak>) {
    }

    override fun onGetGullak(gullakList: ArrayList<Gullak>) {
    }

    /**
     * Coming back from the filter screen reapplies this page's listeners and toolbar controls.
     */
    override fun onFragmentBackPressed() {
        setListenersNViews()
    }

    override fun onViewRemark(
        remark: String, clarification: String,
        remarkDate: String, clarificationDate: String, userName: String
    ) {
    }

    override fun openDate(openDate: String) {
    }

    override fun onItemClick(position: Int, name: String, mobileNumber: String) {
    }

    override fun onGetOpeningClosingPreviousMonth(
        openingCashBalance: String,
        closingCashBalance: String
    ) {
    }

    override fun onQuickCheck(
        cashBook: CashBook,
        arrGullak: Gullak,
        permissionRole: PermissionRole
    ) {

    }

    override fun onRegisterTypeClick(
        position: Int, name: String, merchantId: Int,
        agentTypeId: Int, agentTypeSlug: String
    ) {
    }

    override fun onItemClickAccountHead(position: Int, accountHeadId: Int, name: String) {
    }

    override fun onGetTotalReceiptAmount(
        totalReceiptAmount: Float,
        recieptCount: Int,
        totalIBAmount: Float,
        ibCount: Int,
        totalPaymentAmount: Float,
        paymentCount: Int,
        totalPaymentReceiptAmount: Float,
        paymentReceiptCount: Int,
        totalCDBAmount: Float,
        cdbCount: Int,
        totalExpenseAmount: Float,
        expenseCount: Int,
        totalIBIn: Float,
        totalIBOut: Float,
        pendingCount: Int,
        pendingAmount: Float
    ) {
    }

    override fun onImageItemClick(position: Int, name: String) {

    }

    override fun onCBModeFailed() {
    }

    /**
     * Both factories use the argument keys that setupViewModel and getSubMenuId read.
     */
    companion object {
        /**
         * Leaves out "year_month", so monthNumber reads 0 and the default range is January of the
         * current year.
         */
        fun getInstance(id: Int, slug: String, permissionRole: PermissionRole, fromHome: Boolean):
                CashbookDraftListFragment {
            val fragment = CashbookDraftListFragment()
            val args = Bundle()
            args.putInt("id", id)
            args.putString("slug", slug)
            args.putBoolean("FROM_HOME", fromHome)
            args.putParcelable("permission_role", permissionRole)
            fragment.arguments = args
            return fragment
        }

        /**
         * Carries the zero-based month that setDefaultFilterOnCashBook turns into the first and
         * last day of that month.
         */
        fun getInstance(
            id: Int, slug: String, permissionRole: PermissionRole,
            fromHome: Boolean, monthNumber: Int
        ):
                CashbookDraftListFragment {
            val fragment = CashbookDraftListFragment()
            val args = Bundle()
            args.putInt("year_month", monthNumber)
            args.putInt("id", id)
            args.putString("slug", slug)
            args.putBoolean("FROM_HOME", fromHome)
            args.putParcelable("permission_role", permissionRole)
            fragment.arguments = args
            return fragment
        }
    }
}
