/*
 * Lists one month of a branch's cash book and lets the user narrow, sync and sum it. onViewCreated
 * builds the view model and makes this fragment its view, then initUi sets the month window, the
 * search box and the open-day request, and setRecycler picks the saved or draft adapter and asks
 * for rows and the month's balances. The view model answers through the FragmentFormListView
 * callbacks: loaded rows land in the Search lists, and onFilter copies the matching ones into the
 * lists the adapters hold, so every reload and every filter change ends in onFilter. Filter,
 * refresh and back-press events from the host activity reach this page only after
 * setListenersNViews has registered it there.
 */
package com.ixravex.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.RadioButton
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixravex.R
import com.ixravex.activity.CashbookListActivity
import com.ixravex.activity.FormListActivity
import com.ixravex.adapter.CashBookDraftListAdapter
import com.ixravex.adapter.CashBookListAdapter
import com.ixravex.adapter.CashBookLiveListAdapter
import com.ixravex.adapter.CashbookTrxAmountAdapter
import com.ixravex.adapter.OpeningBalanceListAdapter
import com.ixravex.adapter.TransactionListAdapter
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
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.FragmentFormListViewModel
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * One month of the cash book (sub menu 81) in CashbookListActivity: the saved entries of the
 * selected branch, or its drafts when the activity's draft radio is on, narrowed by the filter;
 * the month's opening and closing balance, the open day, sync, the month summary and the
 * head-limit summary dialog (OpenLimitDialogRunnable).
 */
class CashbookListFragment : BaseFragment<FragmentCashbookListBinding>(), FragmentFormListView,
    OnFilterClick, OnRefreshData, OnFormListItemClick, OnItemClick, OnInteractionWithFragment,
    OnFragmentBackPressed {

    /**
     * Injected in onCreate; supplies the selected branch, user id, checker flag and cash book mode
     * read throughout the page.
     */
    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Used once, in onViewCreated, to build fragmentFormListViewModel.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Set in onViewCreated; being lateinit, any read before then throws.
     */
    lateinit var fragmentFormListViewModel: FragmentFormListViewModel
    /**
     * Stays null until setRecycler runs with the draft radio off, and onFilter notifies it only
     * when it is set.
     */
    var cashBookListAdapter: CashBookListAdapter? = null
    var cashBookLiveListAdapter: CashBookLiveListAdapter? = null
    /**
     * Assigned only when setRecycler sees the draft radio on, so onFilter checks isInitialized
     * before notifying it.
     */
    lateinit var cashBookDraftListAdapter: CashBookDraftListAdapter
    lateinit var transactionListAdapter: TransactionListAdapter
    lateinit var openingBalanceListAdapter: OpeningBalanceListAdapter
    lateinit var cashbookTrxAmountAdapter: CashbookTrxAmountAdapter
    var dialogAlertForLimit: Dialog? = null

    /**
     * Filled from the "slug" argument in onViewCreated and returned by getSlug.
     */
    private var slug = ""
    /**
     * Replaced in onViewCreated by the "permission_role" argument, or by a default PermissionRole
     * when that argument is absent; handed to CashBookListAdapter.
     */
    private var permissionRole = PermissionRole()
    var selectedBranch: Branch? = null
    /**
     * Branch id that every row is matched against in onFilter and that is sent with each load;
     * initUi sets it to the session's branch, and onGetFilterData can move it to a filtered sub
     * branch or parent.
     */
    var parentMerchantId = 0
    /**
     * 0 means any type; any other value lets only rows whose menu_id equals it through onFilter.
     */
    var transactionTypeId = 0
    /**
     * 0 means any status; any other value lets only rows whose transaction_id equals it through
     * onFilter.
     */
    private var transactionStatusId = 0
    /**
     * Month bounds as dd-MM-yyyy text, shown in the filter label and the summary header;
     * setRecycler splits fromDate on "-" to build its yyyyMM key.
     */
    var fromDate = ""
    var toDate = ""
    /**
     * Parsed back from the dd-MM-yyyy strings, so both hold midnight of their day; inRange
     * compares against them.
     */
    var fDate: Date? = null
    var tDate: Date? = null
    /**
     * One pattern both writes and re-reads the month bounds, and onGetFilterData parses its dates
     * with it too, so the text and the Date values stay in step.
     */
    var sdf: DateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

    /** Saved entries shown, and all loaded ones they are narrowed from. */
    val arrCashBook = ArrayList<CashBook>()
    /**
     * Replaced wholesale by each onGetCashBook and only read by onFilter.
     */
    private val arrCashBookSearch = ArrayList<CashBook>()

    /** Drafts shown, all loaded ones, and the shown ones newest first. */
    private val arrCashBookDraft = ArrayList<Gullak>()
    /**
     * Replaced wholesale by each onGetCashBookDraft and only read by onFilter.
     */
    private val arrCashBookDraftSearch = ArrayList<Gullak>()
    /**
     * Rebuilt by every onFilter pass from the drafts that passed the filter.
     */
    val arrCashBookDraftRevUpdated = ArrayList<Gullak>()

    /**
     * Captured from the activity's radio on each setRecycler; it picks which list's size drives
     * the empty text, what openTransactionSummary sums and the draft flag of the balance request.
     */
    private var isDraft = false
    /**
     * One buffer reused for every summary; onGetTotalReceiptAmount empties it before appending.
     */
    private val summary = StringBuilder()

    override fun getBindingVariable(): Int {
        return 1
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_cashbook_list
    }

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
        // Throws if the fragment was made without arguments; getInstance always puts "id".
        return arguments!!.getInt("id")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here, before onViewCreated reads viewModelFactory and
        // sessionManager.
        activityComponent!!.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the view model is kept for as long as the fragment is.
        fragmentFormListViewModel = ViewModelProviders.of(this, viewModelFactory).get(FragmentFormListViewModel::class.java)
        // Makes this fragment the receiver of the view model's answers, onGetCashBook and the
        // rest.
        fragmentFormListViewModel.setViewInterface(this)
        viewBinding.viewModel = fragmentFormListViewModel
        slug = arguments!!.getString("slug", "")
        permissionRole = arguments!!.getParcelable("permission_role") ?: PermissionRole()
        initUi()
    }

    private fun initUi() {
        // The session's branch is read again on each call, so onClearFilter's call to initUi
        // resets parentMerchantId to it; a null branch throws on the next line.
        selectedBranch = sessionManager.selectedBranch
        parentMerchantId = selectedBranch!!.id
        // Must run before the label below, which prints fromDate and toDate, and before
        // setRecycler, which builds the month key from fromDate.
        setMonth()
        viewBinding.rvForms.layoutManager = LinearLayoutManager(activity)
        viewBinding.tvDefaultCashbookFilter.visibility = View.VISIBLE
        viewBinding.tvDefaultCashbookFilter.text = String.format(getString(R.string.default_filter_with_comma),
            sessionManager.shortCode, selectedBranch!!.ashram_id, selectedBranch!!.name, fromDate, toDate)
        // Each edit reruns onFilter over the rows already loaded; nothing is fetched again.
        viewBinding.etFilter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewBinding.imgClear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                onFilter()
            }
        })
        // Clearing the text fires afterTextChanged, which hides this icon and reruns onFilter with
        // an empty search.
        viewBinding.imgClear.setOnClickListener { viewBinding.etFilter.setText("") }
        // The branch's last open date comes back through openDate.
        fragmentFormListViewModel.getLastOpenDateBranch(sessionManager.userId, parentMerchantId, sessionManager.isChecker)
        // setRecycler loads the rows, while setListenersNViews hooks this page into the host only
        // if it is the page showing.
        setRecycler()
        setListenersNViews()
    }

    /**
     * The tab's month: from the 1st to its last day. A tab made without a month shows the current
     * one.
     */
    private fun setMonth() {
        // Starts from today, which is the month shown when the tab carries no year_month.
        val calendar = Calendar.getInstance()
        if (arguments!!.containsKey("year_month")) {
            calendar.set(Calendar.YEAR, arguments!!.getInt("year"))
            // The day goes to 1 before the month changes, so a day such as the 31st cannot roll
            // the calendar into the next month when the target month is shorter.
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            // Calendar months count from 0: year_month 1 with year Y gives February of Y, so
            // fromDate becomes 01-02-Y and toDate 28-02-Y, or 29-02-Y in a leap year.
            calendar.set(Calendar.MONTH, arguments!!.getInt("year_month"))
        }
        // Repeated for the path without arguments, where the calendar still holds today's day.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        fromDate = sdf.format(calendar.time)
        // getActualMaximum gives the real length of that month, 28 to 31.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        toDate = sdf.format(calendar.time)
        // Parsing the formatted text drops the time of day, so fDate and tDate are midnight of the
        // first and last day.
        fDate = sdf.parse(fromDate)
        tDate = sdf.parse(toDate)
    }

    /**
     * Shows the saved entries or, with the activity's draft radio on, the drafts, and loads them.
     */
    fun setRecycler() {
        // With no activity or no such radio, this reads false and the saved entries show.
        isDraft = activity?.findViewById<RadioButton>(R.id.radioCashBookDraft)?.isChecked == true
        if (isDraft) {
            // The adapter holds arrCashBookDraft itself, which onFilter refills in place, so a
            // notify is all it needs later.
            cashBookDraftListAdapter = CashBookDraftListAdapter(this, this, sessionManager, arrCashBookDraft)
            viewBinding.rvForms.adapter = cashBookDraftListAdapter
            fragmentFormListViewModel.getCashBookDraftFromDB(sessionManager.userId, 0)
        } else {
            // A new adapter over arrCashBook on every call; the previous one is simply replaced on
            // the list.
            cashBookListAdapter = CashBookListAdapter(arrCashBook, this, this, sessionManager, ArrayList(), permissionRole)
            viewBinding.rvForms.adapter = cashBookListAdapter
            // Online the rows are fetched and stored, offline they are read from the device; both
            // answers reach onFilter through onGetCashBook, since onGetCashBookFromDB forwards to
            // it.
            if (isInternetAvailable()) fragmentFormListViewModel.getNInsertCashBook(parentMerchantId, sessionManager.userId, 0)
            else fragmentFormListViewModel.getCashBookFromDB(sessionManager.userId, 0)
        }
        // Offline no balance request is made, so the month's balance lines are not updated.
        if (isInternetAvailable()) {
            // The month key is part 2 then part 1 of the dd-MM-yyyy fromDate, i.e. yyyyMM; the
            // third argument is 1 for drafts and 0 otherwise.
            fragmentFormListViewModel.getOpeningBalanceOfMonth(fromDate.split("-")[2] + fromDate.split("-")[1],
                parentMerchantId, if (isDraft) 1 else 0, sessionManager.getCBMode())
        }
    }

    private fun inRange(date: Date?): Boolean {
        // Inclusive at both ends: a date equal to fDate or tDate passes. A null date, or bounds
        // not yet set, keeps the row out.
        return date != null && fDate != null && tDate != null && !date.before(fDate) && !date.after(tDate)
    }

    /**
     * Narrows the loaded rows to this branch and month, then to the filter's status and type and
     * the typed search text.
     */
    private fun onFilter() {
        // Lower-cased in the default locale, as each merchant_name below is, so the match ignores
        // case; an empty text matches every name.
        val text = viewBinding.etFilter.text.toString().toLowerCase(Locale.getDefault())
        // Both shown lists are rebuilt from their Search copies on every call, so a row dropped by
        // one filter comes back once the filter widens.
        arrCashBook.clear()
        for (cashBook in arrCashBookSearch) {
            // A saved row belongs to the branch when any of its three merchant ids matches; its
            // date text is parsed with the same dd-MM-yyyy pattern as the bounds.
            if ((cashBook.filter_merchant_id == parentMerchantId || cashBook.merchant_id == parentMerchantId ||
                        cashBook.sub_merchant_id == parentMerchantId) &&
                inRange(Utils.getStringToData(cashBook.date, "dd-MM-yyyy")) &&
                (transactionStatusId == 0 || cashBook.transaction_id == transactionStatusId) &&
                (transactionTypeId == 0 || cashBook.menu_id == transactionTypeId) &&
                cashBook.merchant_name.toLowerCase(Locale.getDefault()).contains(text)
            ) arrCashBook.add(cashBook)
        }
        arrCashBookDraft.clear()
        for (gullak in arrCashBookDraftSearch) {
            // Drafts are matched on merchant_id and sub_merchant_id only, and their date is
            // compared as it is, without parsing.
            if ((gullak.merchant_id == parentMerchantId || gullak.sub_merchant_id == parentMerchantId) &&
                inRange(gullak.date) &&
                (transactionStatusId == 0 || gullak.transaction_id == transactionStatusId) &&
                (transactionTypeId == 0 || gullak.menu_id == transactionTypeId) &&
                gullak.merchant_name.toLowerCase(Locale.getDefault()).contains(text)
            ) arrCashBookDraft.add(gullak)
        }
        arrCashBookDraftRevUpdated.clear()
        // The filtered drafts in reverse order, so rows A, B, C give C, B, A.
        arrCashBookDraftRevUpdated.addAll(arrCashBookDraft.reversed())
        // runOnUiThread runs the block at once when already on the main thread, and otherwise
        // posts it there.
        activity?.runOnUiThread {
            // The empty text follows the list of the mode shown, though both lists were rebuilt
            // above.
            viewBinding.tvNoData.visibility = if ((if (isDraft) arrCashBookDraft.size else arrCashBook.size) == 0) View.VISIBLE else View.GONE
            cashBookListAdapter?.notifyDataSetChanged()
            if (this::cashBookDraftListAdapter.isInitialized) cashBookDraftListAdapter.notifyDataSetChanged()
        }
    }

    private fun setListenersNViews() {
        // Does nothing under any host other than CashbookListActivity.
        val host = activity as? CashbookListActivity ?: return
        // Only the page the host reports as current, or one marked visible to the user, takes over
        // the host's listeners and header icons.
        if (host.getCurrentFragment() == this || userVisibleHint) {
            host.setListenerOfInteractionWithFragment(this)
            host.setListenerOfInteractionWithFilter(this)
            host.setListenerOfOnRefreshData(this)
            host.setListenerOfOnFragmentBackPressed(this)
            host.setVisibilityOfFilter(true)
            host.setVisibilityOfFrCashBalance(true) // hidden while the filter shows
            // Checkers get no limit or sync icon.
            host.setVisibilityOfLimit(sessionManager.isChecker == 0)
            host.setVisibilityOfSummary(true)
            host.findViewById<View>(R.id.ivSyncCB).visibility = if (sessionManager.isChecker == 0) View.VISIBLE else View.GONE
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Waits for the view to exist; before that, initUi makes the same call itself.
        if (isVisibleToUser && view != null) setListenersNViews()
    }

    /** Fetches the branch's cash book again from the server and reloads the tab. */
    fun syncApi() {
        if (isInternetAvailable()) {
            // The answer comes back in onGetCashBookFromSync, which passes the reload to the
            // activity.
            fragmentFormListViewModel.getCashBookForSync(parentMerchantId, sessionManager.userId, 0)
        } else {
            showMsg(getString(R.string.no_internet))
        }
    }

    /**
     * Totals of the month's shown entries by kind, as a message. A maker's totals are summed from the month's
     * entries in Room (onGetGullak), a checker's from the shown cash book rows.
     */
    fun openTransactionSummary() {
        // The lists are passed as copies, so a later onFilter pass cannot change what is being
        // summed; the last argument is true unless drafts show.
        if (!isDraft && sessionManager.isChecker == 0) fragmentFormListViewModel.getGullakFromDB()
        else fragmentFormListViewModel.getTotalAmountOfReceipts(ArrayList(arrCashBook),
            if (isDraft) ArrayList(arrCashBookDraft) else ArrayList(), sessionManager.isChecker, !isDraft)
    }

    /** The maker's entries in Room: the branch's non-draft ones in Cash of the month go to the summary. */
    override fun onGetGullak(data: ArrayList<Gullak>) {
        // The cash book list is empty here and the Room rows go in the second list; status_slug
        // and payment_modes_slug are compared exactly, so case matters.
        fragmentFormListViewModel.getTotalAmountOfReceipts(ArrayList(), ArrayList(data.filter {
            it.status_slug != "draft" && it.payment_modes_slug == "cash" && (it.merchant_id == parentMerchantId || it.sub_merchant_id == parentMerchantId) && inRange(it.date)
        }), sessionManager.isChecker, true)
    }

    /** The month's totals per status, type and expense head (OpenLimitDialogRunnable). */
    fun showLimitDialog() {
        // The rows come back in onGetCashBookForLimitDialog.
        fragmentFormListViewModel.getCashBookForLimitDialog(sessionManager.userId, parentMerchantId)
    }

    override fun onGetCashBookForLimitDialog(data: ArrayList<CashBook>) {
        // The dialog is built and shown on the main thread.
        activity?.runOnUiThread(OpenLimitDialogRunnable(this, data))
    }

    /** Called on a background thread: the lists the adapter shows change on the main thread, before its notify. */
    override fun onGetCashBook(data: ArrayList<CashBook>) {
        activity?.runOnUiThread {
            arrCashBookSearch.clear()
            arrCashBookSearch.addAll(data)
            onFilter()
        }
    }

    override fun onGetCashBookFromDB(data: ArrayList<CashBook>) {
        // Rows read from the device take the same path as fetched ones.
        onGetCashBook(data)
    }

    /** After the sync every month page lists again with its balances, and the header shows the server's balance. */
    override fun onGetCashBookFromSync(data: ArrayList<CashBook>) {
        (activity as? CashbookListActivity)?.refreshMyData()
    }

    override fun onGetCashBookDraft(data: ArrayList<Gullak>) {
        activity?.runOnUiThread {
            arrCashBookDraftSearch.clear()
            arrCashBookDraftSearch.addAll(data)
            onFilter()
        }
    }

    override fun onGetCashBookDraftDate(data: ArrayList<Gullak>) {
        // Drafts found by date take the same path as the plain draft load.
        onGetCashBookDraft(data)
    }

    override fun onGetOpeningBalanceOfMonth(openingbal: String, closingbal: String, insertOpClBalArr: ArrayList<OpeningClosingBranchYearMonth>) {
        // The month's short name in the default locale, from fDate, which setMonth sets before any
        // balance request is made.
        val month = SimpleDateFormat("MMM", Locale.getDefault()).format(fDate!!)
        activity?.runOnUiThread {
            viewBinding.tvMonthOpeningBalance.text = String.format(getString(R.string.month_opening_balance), month, openingbal)
            viewBinding.tvMonthClosingBalance.text = String.format(getString(R.string.month_closing_balance), month, closingbal)
            viewBinding.tvMonthOpeningBalance.visibility = View.VISIBLE
            viewBinding.tvMonthClosingBalance.visibility = View.VISIBLE
        }
    }

    override fun openDate(openDate: String) {
        // The open date is handled on the main thread by OpenDateRunnable.
        activity?.runOnUiThread(OpenDateRunnable(this, openDate))
    }

    override fun onGetTotalReceiptAmount(totalReceiptAmount: Float, receiptCount: Int, totalIBAmount: Float, ibCount: Int,
                                         totalPaymentAmount: Float, paymentCount: Int, totalPaymentReceiptAmount: Float,
                                         paymentReceiptCount: Int, totalCDBAmount: Float, cdbCount: Int, totalExpenseAmount: Float,
                                         expenseCount: Int, ibInAmount: Float, ibOutAmount: Float, pendingTransCount: Int,
                                         pendingTransAmount: Float) {
        // Emptied first, so a second summary does not append to the first.
        summary.setLength(0)
        addSummary(getString(R.string.cash_receipt), totalReceiptAmount, receiptCount)
        // The order of these calls is the order of the lines in the message.
        addSummary("Expenses", totalExpenseAmount, expenseCount)
        addSummary("Inter-branch", totalIBAmount, ibCount)
        addSummary("Money sent", totalPaymentAmount, paymentCount)
        addSummary("Money received", totalPaymentReceiptAmount, paymentReceiptCount)
        addSummary(getString(R.string.cash_deposit), totalCDBAmount, cdbCount)
        // The header gives the month bounds, then a blank line and one line per kind.
        activity?.runOnUiThread { showMsg(getString(R.string.summary_for) + " " + fromDate + " - " + toDate + "\n\n" + summary) }
    }

    private fun addSummary(name: String, amount: Float, count: Int) {
        // Each line reads name, colon, amount through amount_format, then the count in brackets
        // and a line break; Expenses with 3 entries gives "Expenses: " plus the formatted amount
        // plus " (3)".
        summary.append(name).append(": ").append(String.format(getString(R.string.amount_format), amount))
            .append(" (").append(count).append(")\n")
    }

    override fun onGetFilterData(parentMerchantId: Int, subMerchantId: Int, parentMerchantName: String, subMerchantName: String,
                                 parentMerchantAshramName: String, subMerchantAshramName: String, mFiscalYear: String,
                                 fromDate: String, toDate: String, transactionStatusId: Int, transactionStatusName: String,
                                 transactionTypeId: Int, transactionTypeName: String, openingBalance: String, paymentModeId: Int,
                                 paymentModeName: String, netBalance: Int, effectiveDate: String, transactionMaxDate: String,
                                 supplierId: Int, supplierName: String, dopId: Int, dopName: String, accountGroudId: Int,
                                 accountGroupName: String, accountHeadID: Int, accountHeadName: String, fromMonth: String,
                                 fromMonthId: Int, toMonth: String, toMonthId: Int, entAccounting: String, entAccountingId: Int) {
        // A sub branch picked in the filter wins over its parent.
        if (subMerchantId > 0) this.parentMerchantId = subMerchantId
        else if (parentMerchantId > 0) this.parentMerchantId = parentMerchantId
        // The range changes only when both bounds are given; text the pattern cannot parse throws
        // ParseException.
        if (!TextUtils.isEmpty(fromDate) && !TextUtils.isEmpty(toDate)) {
            this.fromDate = fromDate
            this.toDate = toDate
            fDate = sdf.parse(fromDate)
            tDate = sdf.parse(toDate)
        }
        // 0 in either id clears that narrowing in onFilter.
        this.transactionStatusId = transactionStatusId
        this.transactionTypeId = transactionTypeId
        viewBinding.tvDefaultCashbookFilter.text = String.format(getString(R.string.default_filter_with_comma),
            sessionManager.shortCode, if (subMerchantId > 0) subMerchantAshramName else parentMerchantAshramName,
            if (subMerchantId > 0) subMerchantName else parentMerchantName, this.fromDate, this.toDate)
        (activity as CashbookListActivity).onFilterColor(requireContext())
        // Reloads through setRecycler rather than just onFilter, so rows of a changed branch are
        // fetched.
        setRecycler()
    }

    override fun onClearFilter(parentMerchantId: Int, subMerchantId: Int, parentMerchantName: String, subMerchantName: String,
                               parentMerchantAshramName: String, subMerchantAshramName: String, mFiscalYear: String,
                               fromDate: String, toDate: String, transactionStatusId: Int, transactionStatusName: String,
                               transactionTypeId: Int, transactionTypeName: String, openingBalance: String, paymentModeId: Int,
                               paymentModeName: String, supplierId: Int, supplierName: String, dopId: Int, dopName: String,
                               accountGroudId: Int, accountHeadID: Int, accountHeadName: String, accountGroupName: String,
                               fromMonth: String, fromMonthId: Int, toMonth: String, toMonthId: Int) {
        // Status and type go back to any; initUi then restores the session branch, the tab's month
        // and the label, and reloads.
        this.transactionStatusId = 0
        this.transactionTypeId = 0
        (activity as CashbookListActivity).clearFilterColor()
        initUi()
    }

    override fun onRefreshData(addFrom: String) {
        // Every refresh reloads the same way; addFrom is not read.
        setRecycler()
    }

    override fun onFragmentBackPressed() {
        // Coming back to this page registers it with the host again before reloading.
        setListenersNViews()
        setRecycler()
    }

    override fun onClickOfFragmentView(v: View) {
    }

    override fun onCashBookItemClick(item: CashBook, arrGullak: Gullak, permissionRole: PermissionRole) {
        // The menu lookup's answer opens the entry's form in onGetMenuFromCashBookItem.
        fragmentFormListViewModel.getMenuFromCashBookItem(sessionManager.userId, item.menu_id, item.id)
    }

    override fun onQuickCheck(item: CashBook, arrGullak: Gullak, permissionRole: PermissionRole) {
        // A quick check opens the entry just as a click does.
        onCashBookItemClick(item, arrGullak, permissionRole)
    }

    override fun onGullakItemClick(item: Gullak) {
        // A draft opens through the same menu lookup as a saved entry.
        fragmentFormListViewModel.getMenuFromCashBookItem(sessionManager.userId, item.menu_id, item.id)
    }

    /** Opens the entry's form in FormListActivity. */
    override fun onGetMenuFromCashBookItem(parentMenu: ArrayList<SubMenu>, menuId: Int, submenuId: Int, menuSlug: String, orderId: Int) {
        // The session's branch is passed, not parentMerchantId, even when a filter picked a sub
        // branch.
        FormListActivity.startActivity(activity!!, parentMenu, menuId, submenuId, menuSlug, orderId, true,
            sessionManager.selectedBranch, 0f, false)
    }

    /** A document opens as a PDF, or full screen as an image. */
    override fun onImageItemClick(id: Int, name: String) {
        // Any name that contains ".pdf" anywhere goes to the PDF viewer.
        if (name.contains(".pdf")) {
            Utils.openPDF(activity!!, name)
            return
        }
        val dialog = Dialog(requireActivity(), R.style.CustomDialog)
        dialog.setContentView(R.layout.dialog_profile_image)
        Utils.loadPrivateAwsUrl(requireActivity(), sessionManager, dialog.findViewById(R.id.imgProfileDialog), name)
        dialog.findViewById<View>(R.id.imgClose).setOnClickListener(CashbookListInvoiceDismissListener(dialog))
        // A finishing activity gets no dialog, so no window is added to an activity that is
        // closing.
        if (!activity!!.isFinishing) dialog.show()
    }

    override fun onCashBookStatusChange(msg: String) {
        showMsg(msg)
    }

    /**
     * Callbacks of the shared interfaces that this page answers with nothing.
     */
    override fun onNextPageLoad() {}
    override fun onFormOpeningBalanceClick(openingBalance: OpeningBalance, mPosition: Int, isPBazaar: Boolean) {}
    override fun onMerchantList(data: HOBranch) {}
    override fun onCBModeFailed() {}
    override fun onFailedMerchant(msg: String) {}
    override fun onGetData(gullak: Gullak) {}
    override fun onGetBranchData(data: HOBranch, parentMerchantId: Int) {}
    override fun onGetOpeningClosingPreviousMonth(openingbal: String, closingbal: String) {}
    override fun onGetOpeningBalance(data: ArrayList<OpeningBalance>) {}
    override fun onFailedTransactionList(msg: String, error: Int) {}
    override fun onGetDataFromDB(dataFromDB: List<Gullak>) {}
    override fun onGetFiscalYear(data: ArrayList<CommonData>) {}
    override fun onGetOpeningClosingDraft(openingData: String, closingData: String) {}
    override fun onItemClick(item: Branch, isEdit: Boolean) {}
    override fun onItemClick(id: Int, name: String) {}
    override fun onItemClick(id: Int) {}
    override fun onViewRemark(remark: String, remarkFY: String, remarkDate: String, clarificationDate: String, changeBy: String) {}
    override fun onItemClickAccountHead(keyAccountHeadName: Int, keyAccountGroupName: Int, keyAccountSubGroupName: String) {}
    override fun onRegisterTypeClick(id: Int, name: String, merchant_id: Int, agent_type_id: Int, agentTypeSlug: String) {}
    override fun onItemClick(id: Int, name: String, mobileno: String) {}
    override fun onDeleteData() {}
    override fun onSaveData() {}
    override fun onClickOfFragmentPassReqCode(branchReqCode: Int, branch: Branch, openDAyYear: String, openDayYearFormated: String) {}
    override fun onGetImageFile(photoFile: File) {}

    override fun onDestroy() {
        // The view model is cleaned up before the fragment's own teardown.
        fragmentFormListViewModel.onDestroy()
        super.onDestroy()
    }

    companion object {
        /**
         * id is later read by getSubMenuId, and slug and permission_role by onViewCreated.
         */
        fun getInstance(id: Int, slug: String, permissionRole: PermissionRole, fromHome: Boolean): CashbookListFragment {
            val fragment = CashbookListFragment()
            val args = Bundle()
            args.putInt("id", id)
            args.putString("slug", slug)
            args.putBoolean("FROM_HOME", fromHome)
            args.putParcelable("permission_role", permissionRole)
            fragment.arguments = args
            return fragment
        }

        /**
         * A month tab; monthNumber is the zero-based Calendar month.
         */
        fun getInstance(id: Int, slug: String, permissionRole: PermissionRole, fromHome: Boolean, monthNumber: Int, year: Int): CashbookListFragment {
            val fragment = getInstance(id, slug, permissionRole, fromHome)
            // setMonth switches to the given month when year_month is present, with year read
            // alongside it.
            fragment.arguments!!.putInt("year_month", monthNumber)
            fragment.arguments!!.putInt("year", year)
            return fragment
        }
    }
}
