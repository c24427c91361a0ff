/*
 * Drives the day book through DayCloseViewModel: each user action calls the view model, and the
 * answer comes back on a DayCloseView callback that moves its work onto the UI thread. The month
 * is rebuilt from the closed days the view model returns into arrDayOfMonth, which backs the
 * pager, and the pager's current position chooses the day whose balances and entries are loaded.
 * closeDate, the chosen day as dd-MM-yyyy, is shared by the summary, the limit lookup and the
 * closing chain. Entry forms are fragments on the back stack, and popping the last one brings back
 * the day book and reloads its day.
 */
package com.ixravex.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.request.RequestOptions
import com.ixravex.R
import com.ixravex.adapter.CashBookDraftListAdapter
import com.ixravex.adapter.CashBookListAdapter
import com.ixravex.adapter.CashBookLiveListAdapter
import com.ixravex.adapter.ShowSubmiitedDateAdapter
import com.ixravex.adapter.ShowTransactionTypesLimitAdapter
import com.ixravex.adapter.TransactionFormsAdapter
import com.ixravex.adapter.TransactionLimitAdapter
import com.ixravex.adapter.ViewPagerAdapter
import com.ixravex.adapter.VoucherTypeAdapter
import com.ixravex.databinding.ActivityDayCloseBinding
import com.ixravex.fragment.CashDepositBankFragment
import com.ixravex.fragment.CashTransferInterBranchFragment
import com.ixravex.fragment.GullakFragment
import com.ixravex.fragment.PettyCashFragment
import com.ixravex.listerners.OnChangedSwitchState
import com.ixravex.listerners.OnDOPClick
import com.ixravex.listerners.OnFormListItemClick
import com.ixravex.listerners.OnInteractionWithForms
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnRefreshData
import com.ixravex.model.CommonData
import com.ixravex.model.DayOfMonth
import com.ixravex.model.HeadLimit
import com.ixravex.model.MenuData
import com.ixravex.model.OpenNextDay
import com.ixravex.model.PermissionRole
import com.ixravex.model.SubMenu
import com.ixravex.model.SubmittedCount
import com.ixravex.model.TransactionTypes
import com.ixravex.module.GlideApp
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.AccountHeadCrDr
import com.ixravex.roomDB.entity.AccountHeadCrDrDOP
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.CashBook
import com.ixravex.roomDB.entity.CashBookOfflineOpenClose
import com.ixravex.roomDB.entity.DayOpenClose
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.MerchantDayCashIO
import com.ixravex.roomDB.entity.OpeningBalance
import com.ixravex.roomDB.entity.VoucherType
import com.ixravex.uiView.DayCloseView
import com.ixravex.utils.Constants
import com.ixravex.utils.CustomAlertDialog
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.DayCloseViewModel
import com.ixravex.viewModel.launchTransactionCountByBranch
import com.ixravex.viewModel.launchTransactionLimitPerDay
import com.ixravex.viewModel.launchVoucherType
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import vi.pdfscanner.activity.DocScannerMainActivity
import vi.pdfscanner.activity.FilterActivity
import vi.pdfscanner.activity.NoteGroupActivity
import vi.pdfscanner.interfaces.OnInteractionWithDoc
import vi.pdfscanner.utils.SubMenuDoc

/**
 * The day book of the selected branch: the days of its open month, the balances and entries of the
 * chosen day, and closing a day. Closing runs as a chain of checks, each answered through
 * DayCloseView: unchecked (submitted) entries stop it; pending, need-clarity and draft entries are
 * asked about; then the close request is sent and the next day opens. An entry of the day opens in
 * its form inside frFragmentContainerDay; a new entry is chosen by voucher type and DOP and opens
 * in FormListActivity.
 */
class DayCloseActivity : BaseActivity<ActivityDayCloseBinding>(), DayCloseView, OnChangedSwitchState,
    OnItemClick, OnFormListItemClick, OnDOPClick, OnRefreshData, OnInteractionWithDoc {

    /**
     * Filled by activityComponent.inject in onCreate, before the view model is built from it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var sessionManager: SessionManager

    lateinit var binding: ActivityDayCloseBinding

    lateinit var dayCloseViewModel: DayCloseViewModel

    /**
     * Read from the session in initUI; every request and filter below uses its id, so it must not
     * be read before onCreate.
     */
    lateinit var selectedBranch: Branch

    /**
     * The day being shown or closed, as dd-MM-yyyy (sdf); sdfDate is the yyyy-MM-dd form the
     * entries and the day list use.
     */
    var closeDate = ""
    val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
    val sdfDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /**
     * The last dialog opened by showListDialog; onDopClick closes it once a DOP is picked.
     */
    var dialogAlertForSubmiitedCount: Dialog? = null
    var voucherTypeAdapter: VoucherTypeAdapter? = null
    /**
     * Filled from the master_menu extra in initUI.
     */
    val subMenuDocs = ArrayList<SubMenuDoc>()
    var cashBookListAdapter: CashBookListAdapter? = null
    var cashBookDraftListAdapter: CashBookDraftListAdapter? = null
    var cashBookLiveListAdapter: CashBookLiveListAdapter? = null
    var dayOfMonthPagerAdapter: ViewPagerAdapter? = null
    var transactionFormsAdapter: TransactionFormsAdapter? = null

    /**
     * Internal, so its setter does not clash with setTvDocumentPdf on the JVM.
     */
    internal var tvDocumentPdf: TextView? = null

    /**
     * The menus from the intent. The first one names the toolbar and gives the permission role of
     * the day's entries.
     */
    private val subMenuList = ArrayList<SubMenu>()
    /**
     * One item per day, from the month's first (or effective) day to the open day; the pager and
     * every lookup by position index into it.
     */
    private val arrDayOfMonth = ArrayList<DayOfMonth>()
    /**
     * The entries of the shown day, kept so the summary can total them.
     */
    private val arrDayGullak = ArrayList<Gullak>()
    /**
     * Filled by the total callbacks one line at a time, and shown when the last total arrives.
     */
    private val summary = StringBuilder()
    /**
     * The sub branch ids from getAllBranch, sent when a parent branch closes; the string stays
     * empty until that answer comes.
     */
    private var subBranchIds = ""
    /**
     * The closing balance of the shown day, handed to the form of a new entry.
     */
    private var closingBalance = 0f
    /**
     * The sub menu of the picked DOP, kept until the menu answer opens its form.
     */
    private var formSubMenuId = 0
    /**
     * The image view of the form that asked for a document; an image that comes back is previewed
     * in it.
     */
    private var ivUpload: ImageView? = null
    private var docFile: File? = null

    override fun getLayoutId(): Int = R.layout.activity_day_close

    override fun getViewModel(): DayCloseViewModel = dayCloseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)
        // Injection has to come first, because the factory is an injected field.
        dayCloseViewModel = ViewModelProviders.of(this, viewModelFactory).get(DayCloseViewModel::class.java)
        binding = bindViewData()
        binding.viewModel = dayCloseViewModel
        initUI()
    }

    private fun initUI() {
        setVersion()
        // A missing extra leaves its list empty; with no menus the toolbar shows the daybook
        // string.
        intent.getParcelableArrayListExtra<SubMenu>("menu")?.let { subMenuList.addAll(it) }
        intent.getParcelableArrayListExtra<SubMenuDoc>("master_menu")?.let { subMenuDocs.addAll(it) }
        val first = subMenuList.firstOrNull()
        // An alias is used only when the session allows aliases and the first menu has one.
        setToolbarTitle(if (first != null && sessionManager.isUseAliases() && first.alias_name.isNotEmpty()) first.alias_name
        else first?.name ?: getString(R.string.daybook))
        selectedBranch = sessionManager.getSelectedBranch()
        binding.tvBranchDayBook.text = String.format(getString(R.string.branch_name_id), sessionManager.getShortCode(),
            selectedBranch.ashram_id, selectedBranch.name, selectedBranch.city)
        // Forms report saved or deleted entries through onRefreshData.
        setListenerOfOnRefreshData(this)
        // A maker adds entries (by voucher type) and sees the daily limits.
        setVisibilityOfAddNew(sessionManager.getIsChecker() == 0)
        setVisibilityOfLimit(sessionManager.getIsChecker() == 0)

        // Swiping, or setting currentItem to another page, fires onPageSelected, which loads that
        // day.
        binding.rvDaysOfMonth.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                selectDay(position)
            }
        })
        // The balances and the entries of the day start open.
        binding.tvExpandCollapse.text = "-"
        binding.tvTransactionOfDayPlus.text = "-"
        binding.tvExpandCollapse.setOnClickListener { toggle(binding.linearBalances, binding.tvExpandCollapse) }
        binding.tvTransactionOfDayPlus.setOnClickListener { toggle(binding.rvTransactionOfDay, binding.tvTransactionOfDayPlus) }
        // Closes the day on the current page.
        binding.tvClose.setOnClickListener { closeDay(binding.rvDaysOfMonth.currentItem) }
        binding.ivTransactionSummary.setOnClickListener { showSummary() }
        binding.ivSyncForApiDaybookNew.setOnClickListener {
            dayCloseViewModel.getCashBookForSync(selectedBranch.id, sessionManager.getUserId())
        }
        binding.ivSyncForApiDaybook.setOnClickListener {
            dayCloseViewModel.getTransactionListing(selectedBranch.id, sessionManager.getCBMode())
        }

        dayCloseViewModel.setPastDayViewLimits()
        // A parent branch closes its sub branches with it.
        if (selectedBranch.parent_branch == 1) dayCloseViewModel.getAllBranch(selectedBranch.id)
        loadDays()
    }

    /**
     * The day lists come back through onGetMerchantCashIO or onGetDayOpenClose, and either one
     * rebuilds the month from the selected branch's days only.
     */
    private fun loadDays() {
        dayCloseViewModel.getMerchantCashDayInOut()
        dayCloseViewModel.getMerchantCashInOut(selectedBranch.id)
    }

    private fun toggle(view: View, sign: TextView) {
        // The sign follows the new state: "-" while the view is open and "+" while it is closed.
        view.visibility = if (view.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        sign.text = if (view.visibility == View.VISIBLE) "-" else "+"
    }

    /** "1" for a parent branch, "2" for a sub branch, as the close requests expect. */
    private fun isParentSub(): String =
        if (selectedBranch.parent_branch == 1) "1" else if (selectedBranch.parent_branch == 0) "2" else "0"

    /**
     * A text with at least ten characters and '-' as its fifth character is read as yyyy-MM-dd,
     * and anything else as dd-MM-yyyy. Text that cannot be parsed gives null instead of throwing.
     */
    private fun parseDay(date: String): Date? =
        try {
            if (date.length >= 10 && date[4] == '-') sdfDate.parse(date) else sdf.parse(date)
        } catch (e: Exception) {
            null
        }

    /**
     * Two decimals in the device locale, so 12.5 shows as 12.50, or as 12,50 where the comma is
     * the decimal mark.
     */
    private fun amount(value: Float): String = String.format(Locale.getDefault(), "%.2f", value)

    // ---------------------------------------------------------------- days of the month

    /**
     * Lays out the open month: from its first day (or the branch's effective date) to the open day,
     * which follows the last closed day. Without a closed day the branch's open date is the open day.
     */
    private fun setDaysOfMonth(closedDays: List<DayOfMonth>) {
        // Only days with isClose 1 count. Their dates are turned into the yyyy-MM-dd form, so
        // input in either form matches the day list built below.
        val closed = HashSet<String>()
        var lastClosed: Date? = null
        for (day in closedDays) {
            val date = parseDay(day.dayOfMonth) ?: continue
            if (day.isClose != 1) continue
            closed.add(sdfDate.format(date))
            // Keeps the latest closed day, whatever the order of the list.
            if (lastClosed == null || date.after(lastClosed)) lastClosed = date
        }
        // The open day is the day after the last closed one. Calendar rolls it over, so closing
        // the last day of a month opens the first day of the next.
        val open = Calendar.getInstance()
        if (lastClosed != null) {
            open.time = lastClosed
            open.add(Calendar.DATE, 1)
        } else {
            // With no day closed, the open day is the branch's open date, else its effective date,
            // else today.
            open.time = parseDay(selectedBranch.dayopenDate) ?: parseDay(selectedBranch.effective_date) ?: Date()
        }
        val day = Calendar.getInstance()
        day.time = open.time
        day.set(Calendar.DAY_OF_MONTH, 1)
        val effective = parseDay(selectedBranch.effective_date)
        // With the effective date on the 10th and the open day on the 15th of the same month, the
        // days run from the 10th to the 15th. An effective date before the 1st or after the open
        // day leaves the 1st as the start.
        if (effective != null && effective.after(day.time) && !effective.after(open.time)) day.time = effective
        arrDayOfMonth.clear()
        // The open day itself is included, because the loop stops only once day is after open.
        while (!day.after(open)) {
            val date = sdfDate.format(day.time)
            // Calendar.MONTH counts January as 0, so 1 is added to give months from 1 to 12.
            arrDayOfMonth.add(DayOfMonth(day.get(Calendar.MONTH) + 1, date, if (closed.contains(date)) 1 else 0))
            day.add(Calendar.DATE, 1)
        }
        binding.tvMonth.text = SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(open.time)
        dayOfMonthPagerAdapter = ViewPagerAdapter(this, arrDayOfMonth, ArrayList(), this, selectedBranch.parent_branch, false)
        binding.rvDaysOfMonth.adapter = dayOfMonthPagerAdapter
        // Moving to the open day reports the page, which loads the day; a single day is loaded here.
        binding.rvDaysOfMonth.currentItem = arrDayOfMonth.size - 1
        if (arrDayOfMonth.size == 1) selectDay(0)
    }

    /** Shows the balances and the entries of the day at position. */
    private fun selectDay(position: Int) {
        // A position outside the list, as happens with an empty month, is ignored.
        if (position !in arrDayOfMonth.indices) return
        val day = arrDayOfMonth[position]
        val date = parseDay(day.dayOfMonth) ?: return
        closeDate = sdf.format(date)
        binding.tvDayOfMonth.text = closeDate
        // The close bar is shown only to a maker of a parent branch, and only on a day that is not
        // yet closed.
        binding.llDayClose.visibility =
            if (selectedBranch.parent_branch == 1 && day.isClose == 0 && sessionManager.getIsChecker() == 0) View.VISIBLE else View.GONE
        // The totals request takes the day as yyyy-MM-dd, and the entries request takes it as
        // dd-MM-yyyy.
        dayCloseViewModel.getDayTotal(sessionManager.getUserId(), selectedBranch.id, sdfDate.format(date))
        dayCloseViewModel.getCashBookDatewiseFromDB(sessionManager.getUserId(), 0, closeDate, selectedBranch.id)
    }

    override fun onItemClick(id: Int, day: String?, date: Int, dayOpenCloseList: ArrayList<DayOfMonth>, isCheck: Boolean) {
        // The pager reports position + 1.
        closeDay(id - 1)
    }

    override fun onArrowClick(dateValue: Int, isLeftArrowClick: Boolean, isRightArrowClick: Boolean) {
        // Moves one page, and the page change then loads that day; ViewPager clamps a position
        // outside its pages.
        binding.rvDaysOfMonth.currentItem = if (isLeftArrowClick) dateValue - 1 else dateValue + 1
    }

    override fun onGetMerchantCashIO(data: java.util.ArrayList<CashBookOfflineOpenClose>) {
        val days = ArrayList<DayOfMonth>()
        // Only the selected branch's months are kept, and their days are merged before the month
        // is laid out.
        for (month in data) if (month.merchant_id == selectedBranch.id) days.addAll(month.date_close_cashbook)
        runOnUiThread { setDaysOfMonth(days) }
    }

    override fun onGetDayOpenClose(dayOpenCloseData: ArrayList<DayOpenClose>) {
        val days = ArrayList<DayOfMonth>()
        for (month in dayOpenCloseData) if (month.merchant_id == selectedBranch.id) days.addAll(month.date_close_cashbook)
        runOnUiThread { setDaysOfMonth(days) }
    }

    /**
     * closingBalance is kept for the form of a new entry.
     */
    override fun onGetDayOpeningClosingTotal(dayTotal: Float, openingTotal: Float, closingTotal: Float, dayOpen: String) {
        runOnUiThread {
            closingBalance = closingTotal
            val day = Utils.dateFormate1(dayOpen)
            binding.tvDayOpeningBalance.text = String.format(getString(R.string.month_opening_balance), day, amount(openingTotal))
            binding.tvDayTotalBal.text = getString(R.string.day_total2) + ": " + amount(dayTotal)
            binding.tvDayClosingBalance.text = String.format(getString(R.string.month_closing_balance), day, amount(closingTotal))
            binding.tvDayNetBalance.text = String.format(getString(R.string.net_balance_format), closingTotal)
        }
    }

    /**
     * Draft balances arrive as text and are shown with closeDate as the day.
     */
    override fun onGetOpeningClosingDraft(openingbal: String, closingbal: String) {
        runOnUiThread {
            binding.tvDayOpeningBalance.text = String.format(getString(R.string.month_opening_balance), closeDate, openingbal)
            binding.tvDayClosingBalance.text = String.format(getString(R.string.month_closing_balance), closeDate, closingbal)
        }
    }

    override fun onGetBalance(data: ArrayList<MerchantDayCashIO>, totalAmount: Float) {
        // An empty list leaves the balances as they are. The day total is the closing balance
        // minus the opening balance, so opening 500 and closing 650 show 150.
        val day = data.firstOrNull() ?: return
        onGetDayOpeningClosingTotal(day.closing_net_balance - day.opening_net_balance, day.opening_net_balance,
            day.closing_net_balance, day.day_book_date)
    }

    override fun onGetUpdatedBal(data: ArrayList<MerchantDayCashIO>, totalAmount: Float) {
        // Reloads the shown day so its updated balances appear.
        runOnUiThread { selectDay(binding.rvDaysOfMonth.currentItem) }
    }

    /**
     * Entries of the day use the permission role of the first menu; without one, a default
     * PermissionRole is used.
     */
    private fun dayPermissionRole(): PermissionRole = subMenuList.firstOrNull()?.permission_role ?: PermissionRole()

    override fun onGetCashBookDateWiseDataFromDB(data: ArrayList<Gullak>) {
        runOnUiThread {
            // Kept as the list that the summary totals.
            arrDayGullak.clear()
            arrDayGullak.addAll(data)
            binding.tvTransactionOfDay.text = getString(R.string.total_transaction) + " " + data.size
            cashBookLiveListAdapter = CashBookLiveListAdapter(arrDayGullak, this, this, sessionManager, dayPermissionRole())
            showList(cashBookLiveListAdapter!!)
        }
    }

    /**
     * Each list answer replaces the adapter of the same recycler, so the answer that arrives last
     * is the one shown.
     */
    private fun showList(adapter: RecyclerView.Adapter<*>) {
        binding.rvTransactionOfDay.layoutManager = LinearLayoutManager(this)
        binding.rvTransactionOfDay.adapter = adapter
    }

    override fun onGetCashBookFromDB(data: ArrayList<CashBook>) {
        runOnUiThread {
            cashBookListAdapter = CashBookListAdapter(data, this, this, sessionManager, ArrayList(), dayPermissionRole())
            showList(cashBookListAdapter!!)
        }
    }

    override fun onGetCashBookForChecker(data: ArrayList<CashBook>, parentMerchantId: Int) {
        onGetCashBookFromDB(data)
    }

    override fun onGetDataFromDB(data: List<Gullak>) {
        runOnUiThread {
            cashBookDraftListAdapter = CashBookDraftListAdapter(this, this, sessionManager, ArrayList(data))
            showList(cashBookDraftListAdapter!!)
        }
    }

    // ---------------------------------------------------------------- closing a day

    /** Starts closing the day at position with the count of its unchecked entries. */
    private fun closeDay(position: Int) {
        // A position outside the list starts nothing, and a day that does not parse stops before
        // any request.
        if (position !in arrDayOfMonth.indices) return
        val day = arrDayOfMonth[position]
        closeDate = sdf.format(parseDay(day.dayOfMonth) ?: return)
        // Passes a new list holding the same days, and the count answer comes back in
        // onGetTransactionCountByBranch.
        dayCloseViewModel.launchTransactionCountByBranch(selectedBranch.id, closeDate, selectedBranch.parent_merchant_id,
            isParentSub(), ArrayList(arrDayOfMonth), day.month)
    }

    override fun onGetTransactionCountByBranch(parentmerchantId: Int, merchantId: Int, isParentSub: String, openclosedata: ArrayList<DayOfMonth>,
                                               closedDate: String, closeMonth: Int, data: ArrayList<SubmittedCount>, sumofreceipt: Int) {
        runOnUiThread {
            // Unchecked entries keep the day open; they are listed per branch and date.
            if (sumofreceipt > 0) {
                // The list dialog ends this close, so the day stays open until a close is started
                // again.
                showListDialog(getString(R.string.total_transaction) + " " + sumofreceipt, ShowSubmiitedDateAdapter(this, data))
            } else {
                // With no unchecked entries, the chain goes on to the pending entries.
                onFetchTrxCount(parentmerchantId, isParentSub, openclosedata, closedDate, closeMonth)
            }
        }
    }

    override fun onFetchTrxCount(parentMerchantId: Int, isParentSub: String, dayOpenCloseList: ArrayList<DayOfMonth>, closedDate: String, closeMonth: Int) {
        // The pending entries are fetched for the day as yyyy-MM-dd, while closedDate keeps its
        // dd-MM-yyyy form for the later steps.
        dayCloseViewModel.getOpenPendingData(parentMerchantId, selectedBranch.id, isParentSub,
            sdfDate.format(sdf.parse(closedDate)!!), dayOpenCloseList, closedDate, closeMonth)
    }

    override fun onGetOpenPendingData(parentMerchantId: Int, merchantId: Int, isParentSub: String, gullakList: List<Gullak>,
                                      openCloseDatesData: ArrayList<DayOfMonth>, closedDate: String, closeMonth: Int) {
        // The pending and need-clarity entries are handled by runnables on the UI thread, which
        // take over the chain from here.
        runOnUiThread(PendingDataRunnable(this, ArrayList(gullakList), closedDate, openCloseDatesData, closeMonth))
    }

    override fun onGetOpenNeedClarityData(parentMerchantId: Int, merchantId: Int, isParentSub: String, gullakList: List<Gullak>,
                                          openCloseDatesData: ArrayList<DayOfMonth>, closedDate: String, closeMonth: Int) {
        runOnUiThread(OpenNeedClarityRunnable(this, ArrayList(gullakList), parentMerchantId, merchantId, isParentSub,
            sdfDate.format(sdf.parse(closedDate)!!), openCloseDatesData, closedDate, closeMonth))
    }

    override fun onGetOpenDraftData(parentMerchantId: Int, merchantId: Int, isParentSub: String, gullakList: List<Gullak>,
                                    openCloseDatesData: ArrayList<DayOfMonth>, closedDate: String, closeMonth: Int) {
        runOnUiThread {
            if (gullakList.isEmpty()) {
                // With no drafts, the close request goes out directly.
                requestCloseDay(isParentSub, openCloseDatesData, closedDate)
            } else if (!isFinishing) {
                // Drafts up to the day are deleted before the day closes.
                object : CustomAlertDialog(this, getString(R.string.msg_pending_entry), getString(R.string.yes), getString(R.string.no)) {
                    override fun onBtnClick(id: Int) {
                        // Only Yes deletes the drafts; No ends the close with nothing sent.
                        if (id == R.id.btnPos)
                            dayCloseViewModel.deleteDraftData(parentMerchantId, merchantId, isParentSub, closedDate,
                                openCloseDatesData, closedDate, closeMonth, ArrayList(gullakList))
                    }
                }.show()
            }
        }
    }

    override fun onSuccessDraftDelete(dayOfMonth: ArrayList<DayOfMonth>, closedDate: String, closeMonth: Int) {
        // After the drafts are deleted, the chain goes on with the selected branch's parent-or-sub
        // kind.
        runOnUiThread { requestCloseDay(isParentSub(), dayOfMonth, closedDate) }
    }

    /** Sends the close of closedDate (dd-MM-yyyy); the day after it opens. */
    private fun requestCloseDay(isParentSub: String, days: ArrayList<DayOfMonth>, closedDate: String) {
        // For example, when the 5th is closed, the 5th goes in the JSON array and the 6th is sent
        // as the day that opens; a date that does not parse sends nothing.
        val date = sdf.parse(closedDate) ?: return
        val closedDay = sdfDate.format(date)
        val next = Calendar.getInstance()
        next.time = date
        next.add(Calendar.DATE, 1)
        val list = ArrayList<DayOfMonth>()
        // The list that is sent marks the closed day with isClose 1 and keeps every other day's
        // flag; copies are made, so the list passed in keeps its values.
        for (day in days) list.add(day.copy(isClose = if (day.dayOfMonth == closedDay) 1 else day.isClose))
        // A parent branch sends its sub branch ids along with the close, and a sub branch sends an
        // empty string.
        dayCloseViewModel.requestToCloseDayBook(sessionManager.getUserId(), selectedBranch.id, closedDate, JSONArray().put(closedDay),
            list, sdfDate.format(next.time), 0, isParentSub, if (isParentSub == "1") subBranchIds else "")
    }

    override fun onGetOpenSubmittedDataForSub(closeDateNew: String, jsonArray: JSONArray, openDateDayBook: String,
                                              parentMerchantIdForCashBook: String, accountHeadWithSubMenuItem: List<Gullak>) {
        runOnUiThread {
            // When no sub-branch entries are left, the parent's close is sent; otherwise only
            // their count is shown and nothing closes.
            if (accountHeadWithSubMenuItem.isEmpty()) {
                dayCloseViewModel.requestToCloseDayBook(sessionManager.getUserId(), parentMerchantIdForCashBook.toInt(), closeDateNew,
                    jsonArray, ArrayList(arrDayOfMonth), openDateDayBook, 0, isParentSub(), subBranchIds)
            } else {
                showMsg(getString(R.string.total_transaction) + " " + accountHeadWithSubMenuItem.size)
            }
        }
    }

    /**
     * The view model stores the opened day's balances itself (insertCloseDateWithOpenClosDayBalance, in place of its
     * downloaded row), so only the closed days are fetched again.
     */
    override fun onCloseDayBook(closeDayBookDate: ArrayList<OpenNextDay>, openDate: String) {
        runOnUiThread { dayCloseViewModel.getMerchantCashInOut(selectedBranch.id) }
    }

    override fun onFailedCloseDayBook(msg: String, error: Int, closeDayBookDate: ArrayList<OpenNextDay>) {
        runOnUiThread {
            // After a failed close the days are loaded again, so the pager matches the stored
            // days.
            onFailed(msg, error)
            loadDays()
        }
    }

    override fun onGetSubBranchId(subBranchId: String) {
        // Read by every later close of a parent branch.
        subBranchIds = subBranchId
    }

    // ---------------------------------------------------------------- summary, limits, syncs

    private fun showSummary() {
        // Cleared so that a second tap does not add to the old text.
        summary.setLength(0)
        dayCloseViewModel.getTotalAmountOfReceiptsDraft(ArrayList(arrDayGullak), ArrayList())
    }

    private fun addSummary(name: String, total: Float, count: Int) {
        // One line per kind: a name with 3 entries totalling 120 gives "name (3): 120.00".
        summary.append(name).append(" (").append(count).append("): ").append(amount(total)).append('\n')
    }

    override fun onGetTotalReceiptAmount(totalReceiptAmount: Float, receiptCount: Int) {
        // The receipt line starts the summary, so the text is cleared again here.
        summary.setLength(0)
        addSummary(getString(R.string.cash_receipt), totalReceiptAmount, receiptCount)
    }

    override fun onGetTotalExpenseAmount(totalExpenseAmount: Float, expenseCount: Int) {
        addSummary("Expenses", totalExpenseAmount, expenseCount)
    }

    override fun onGetTotalIBAmount(totalIBAmount: Float, ibCount: Int, ibInAmount: Float, ibOutAmount: Float) {
        // The in and out amounts are written into the line's name, with the total and count after
        // it.
        addSummary("Inter-branch (in ${amount(ibInAmount)}, out ${amount(ibOutAmount)})", totalIBAmount, ibCount)
    }

    override fun onGetTotalMMAmount(totalMMamount: Float, mmCreditAmount: Float, mmDebitCount: Int, mmCreditCount: Int,
                                    pendingCashbill: Int, pendingCBAmont: Float) {
        // Money sent uses the first total and the debit count; money received uses the credit
        // amount and the credit count.
        addSummary("Money sent", totalMMamount, mmDebitCount)
        addSummary("Money received", mmCreditAmount, mmCreditCount)
    }

    override fun onGetTotalBankDepositAmount(totalBankDepositAmount: Float, cdbCount: Int) {
        // The last total of the chain; the summary is complete.
        addSummary(getString(R.string.cash_deposit), totalBankDepositAmount, cdbCount)
        showMsg(getString(R.string.summary_for) + " " + closeDate + "\n\n" + summary)
    }

    override fun onGetTotalReceiptAmountDraft(totalReceiptAmount: Float, receiptCount: Int, totalIBAmount: Float, ibCount: Int,
                                              totalPaymentAmount: Float, paymentCount: Int, totalPaymentReceiptAmount: Float,
                                              paymentReceiptCount: Int, totalCDBAmount: Float, cdbCount: Int, totalExpenseAmount: Float,
                                              expenseCount: Int, ibInAmount: Float, ibOutAmount: Float, pendingTransAmount: Float,
                                              pendingTransCount: Int) {
        // Calls the single totals in the order the summary needs: receipts first, which clear it,
        // and bank deposits last, which show it.
        onGetTotalReceiptAmount(totalReceiptAmount, receiptCount)
        onGetTotalExpenseAmount(totalExpenseAmount, expenseCount)
        onGetTotalIBAmount(totalIBAmount, ibCount, ibInAmount, ibOutAmount)
        // The payment total and count become money sent, and the payment receipts become money
        // received.
        onGetTotalMMAmount(totalPaymentAmount, totalPaymentReceiptAmount, paymentCount, paymentReceiptCount, pendingTransCount, pendingTransAmount)
        onGetTotalBankDepositAmount(totalCDBAmount, cdbCount)
    }

    /** A titled list in the dialog the activity keeps in dialogAlertForSubmiitedCount. */
    private fun showListDialog(title: String, adapter: RecyclerView.Adapter<*>) {
        // A finishing activity gets no dialog.
        if (isFinishing) return
        val dialog = Dialog(this)
        // Kept so that picking a DOP can close it.
        dialogAlertForSubmiitedCount = dialog
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.item_show_submitted_date)
        dialog.setCancelable(true)
        // Full width, and only as tall as its content.
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.findViewById<LinearLayout>(R.id.linearTitle).visibility = View.VISIBLE
        dialog.findViewById<TextView>(R.id.tvTitle).text = title
        val list = dialog.findViewById<RecyclerView>(R.id.rvCountList)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        dialog.findViewById<ImageView>(R.id.btnNameClose).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    override fun onGetTransactionLimitPerDay(headLimit: HeadLimit?) {
        // A null limit shows nothing.
        if (headLimit != null) runOnUiThread {
            showListDialog(getString(R.string.daily_cash_expense_limit), ShowTransactionTypesLimitAdapter(arrayListOf(headLimit)))
        }
    }

    override fun onGetTransactionLimitPerDayTest(transabillsLimit: ArrayList<TransactionTypes>) {
        runOnUiThread { showListDialog(getString(R.string.daily_cash_expense_limit), TransactionLimitAdapter(transabillsLimit, false)) }
    }

    override fun onGetSync() {
        runOnUiThread {
            showMsg(R.string.daybook_sync)
            // After a sync the month is loaded again.
            loadDays()
        }
    }

    override fun onCBModeFailed() {
        runOnUiThread {
            if (!isFinishing)
                object : CustomAlertDialog(this, "The cash book mode does not allow this sync. Send a request to the head office?",
                    getString(R.string.send), getString(R.string.cancel)) {
                    override fun onBtnClick(id: Int) {
                        // Only the positive button sends the request to the head office.
                        if (id == R.id.btnPos) dayCloseViewModel.sendMailCBModeOffline()
                    }
                }.show()
        }
    }

    override fun onGetFiscalYear(fy: ArrayList<CommonData>) {
    }

    override fun onGetAccountHeadAssignment(data: AccountHeadCrDr) {
    }

    override fun onGetAccountHeadAssignmentDOP(data: AccountHeadCrDrDOP) {
    }

    // ---------------------------------------------------------------- entries

    override fun onGetVoucherWithDop(data: ArrayList<VoucherType>) {
        // The runnable builds the voucher type choice on the UI thread.
        runOnUiThread(VoucherTypeDialogRunnable(this, data))
    }

    /** A DOP picked under a voucher type opens the form of its sub menu for a new entry. */
    override fun onDopClick(id: Int, subId: Int, dopId: Int, dopName: String, dopCode: String) {
        dialogAlertForSubmiitedCount?.dismiss()
        formSubMenuId = subId
        // The menu answer opens the form in onGetMenuFromCashBookItem, which reads formSubMenuId.
        dayCloseViewModel.getMenuFromCashBookItem(sessionManager.getUserId(), subId, 0)
    }

    override fun onGetMenuFromCashBookItem(parentMenu: ArrayList<SubMenu>, menuId: Int, menuName: String, orderId: Int) {
        runOnUiThread {
            // The form gets the branch and the shown day's closing balance.
            FormListActivity.startActivity(this, parentMenu, menuId, formSubMenuId, menuName, orderId, false,
                selectedBranch, closingBalance, true)
        }
    }

    override fun onCashBookItemClick(item: CashBook, arrGullak: Gullak, permissionRole: PermissionRole) {
        openEntry(arrGullak, permissionRole)
    }

    override fun onGullakItemClick(item: Gullak) {
        openEntry(item, dayPermissionRole())
    }

    /** Opens an entry of the day in its form; approved entries stay read-only in the list. */
    private fun openEntry(gullak: Gullak, permissionRole: PermissionRole) {
        if (gullak.status_slug == "approved") return
        val fragment: Fragment
        val tag: String
        // Each slug chooses its form fragment and the number passed to it; a slug not listed here
        // opens nothing.
        when (gullak.slug) {
            "CrcptG", "CrcptO" -> {
                fragment = GullakFragment.getInstance(if (gullak.slug == "CrcptG") 65 else 74, gullak, permissionRole, true)
                tag = "GullakFragment"
            }
            "CexpPV", "CexpWB" -> {
                fragment = PettyCashFragment.getInstance(64, gullak, true, permissionRole, true)
                tag = "PettyCashExpenseFragment"
            }
            "Ctfr-IB", "Ctfr-MM" -> {
                fragment = CashTransferInterBranchFragment.getInstance(if (gullak.slug == "Ctfr-IB") 75 else 78, gullak, permissionRole, true)
                tag = "CashTransferInterBranchFragment"
            }
            "CDB" -> {
                fragment = CashDepositBankFragment.getInstance(76, gullak, permissionRole, true)
                tag = "CashDepositBankFragment"
            }
            else -> return
        }
        // The toolbar is switched to form mode before the day book is hidden.
        setVisibilityOfSave(true)
        setVisibilityOfFilter(false)
        setVisibilityOfAdd(false)
        setVisibilityOfLimit(false)
        hideDayBook()
        // The replace is added to the back stack, so Back returns to the day book.
        // commitAllowingStateLoss lets it run even after state is saved, but then it is lost on
        // restore.
        supportFragmentManager.beginTransaction().addToBackStack(tag)
            .replace(R.id.frFragmentContainerDay, fragment, tag).commitAllowingStateLoss()
    }

    /** Back from the forms to the day book, whose day is loaded again. */
    private fun showDayBook() {
        binding.frameDayBook.visibility = View.VISIBLE
        binding.frFragmentContainerDay.visibility = View.GONE
        setVisibilityOfSaveOnly(false)
        setVisibilityOfDelete(false)
        setVisibilityOfFilter(false)
        setVisibilityOfSummary(false)
        setVisibilityOfAddNew(sessionManager.getIsChecker() == 0)
        setVisibilityOfLimit(sessionManager.getIsChecker() == 0)
        // Reloads the current day, so changes made in a form show in the list.
        selectDay(binding.rvDaysOfMonth.currentItem)
    }

    /** A form saved or deleted an entry of day addFrom (dd-MM-yyyy): back to that day. */
    override fun onRefreshData(addFrom: String) {
        runOnUiThread {
            // Pops every open form at once.
            supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            val date = parseDay(addFrom)
            // The entry's day is matched as yyyy-MM-dd; a day outside the shown month leaves the
            // pager where it is.
            val position = if (date == null) -1 else arrDayOfMonth.indexOfFirst { it.dayOfMonth == sdfDate.format(date) }
            if (position >= 0) binding.rvDaysOfMonth.currentItem = position
            showDayBook()
            dayCloseViewModel.getMerchantCashDayInOut()
        }
    }

    override fun onBackPressed() {
        // With no form open, Back leaves the activity.
        if (supportFragmentManager.backStackEntryCount == 0) {
            super.onBackPressed()
            return
        }
        // An item opened inside the petty cash form closes first.
        if (Constants.IS_VIEW && getOnPettyCashFragmentBackPressed() != null) {
            Constants.IS_VIEW = false
            getOnPettyCashFragmentBackPressed()?.onPettyCashFragmentBackPressed()
            return
        }
        // Pops one form and tells it so, then shows the day book again when no form is left.
        supportFragmentManager.popBackStackImmediate()
        getOnFragmentBackPressed()?.onFragmentBackPressed()
        if (supportFragmentManager.backStackEntryCount == 0) showDayBook()
    }

    // Toolbar handlers named in include_toolbar.
    fun onClick(view: View) {
        when (view.id) {
            R.id.ivSave -> getOnInteractionWithFragment()?.onSaveData()
            R.id.ivDelete -> getOnInteractionWithFragment()?.onDeleteData()
            else -> getOnInteractionWithFragment()?.onClickOfFragmentView(view)
        }
    }

    fun toAddFragment(view: View) {
        // With a form open the tap goes to the form; on the day book, the add button asks for the
        // voucher types.
        if (binding.frFragmentContainerDay.visibility == View.VISIBLE) getOnInteractionWithFragment()?.onClickOfFragmentView(view)
        // The view model looks for stored voucher types on the calling thread.
        else if (view.id == R.id.ivAdd) GlobalScope.launch(Dispatchers.IO) { dayCloseViewModel.launchVoucherType(sessionManager.getHOId()) }
    }

    fun changeView(view: View) {
        when (view.id) {
            // The limits are asked for the shown day.
            R.id.ivlimit -> dayCloseViewModel.launchTransactionLimitPerDay(selectedBranch.id.toString(), closeDate)
            R.id.ivSummary -> showSummary()
            else -> getOnInteractionWithFragment()?.onClickOfFragmentView(view)
        }
    }

    fun onClickOfFragmentViews(view: View) {
        getOnInteractionWithFragment()?.onClickOfFragmentView(view)
    }

    fun onOnlineAWS(view: View) {
        getOnInteractionWithFragment()?.onClickOfFragmentView(view)
    }

    // ---------------------------------------------------------------- documents of the forms

    fun setTvDocumentPdf(tvDocumentPdf: TextView) {
        this.tvDocumentPdf = tvDocumentPdf
    }

    /** Scan a document or attach a file for the form that owns ivUpload. */
    fun selectImage(ivUpload: ImageView) {
        setVisibilityOfSummary(false)
        // Kept so that a file which comes back later can be previewed in the same view.
        this.ivUpload = ivUpload
        val items = arrayOf<CharSequence>(getString(R.string.scan_document), getString(R.string.attach))
        AlertDialog.Builder(this).setTitle(getString(R.string.upload_document)).setItems(items) { _, which ->
            if (which == 0) {
                // The scanner screens get this activity as their listener, which is how a scan
                // reaches onGetImageFile or onGetSelectedImageFile.
                FilterActivity.setListenerOfInteractionWithFragmentDoc(this)
                NoteGroupActivity.setListenerOfInteractionWithFragmentDoc(this)
                DocScannerMainActivity.setListenerOfInteractionWithFragmentDocMain(this)
                startActivityForResult(Intent(this, DocScannerMainActivity::class.java).putExtra("is_finish", true)
                    .putExtra("s3_key", sessionManager.getS3Key()).putExtra("s3_secret", sessionManager.getS3Secret())
                    .putExtra("s3_bucket", sessionManager.getS3Bucket())
                    .putExtra("s3_bucket_sub_folder", sessionManager.getS3BucketSubFolder()), 107)
            } else {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "*/*"
                // The type allows any file, and EXTRA_MIME_TYPES limits the picker to PDF, doc and
                // image files.
                intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("application/pdf", "application/doc", "image/*"))
                startActivityForResult(intent, 105)
            }
        }.show()
    }

    /** A file from the scanner or the picker goes to the open form, with a preview of images. */
    override fun onGetImageFile(file: File?) {
        if (file == null) return
        docFile = file
        // Any path containing ".pdf" counts as a PDF and gets no preview; any other file is drawn
        // at 700 by 500 into ivUpload.
        if (!file.absolutePath.contains(".pdf")) {
            tvDocumentPdf?.visibility = View.GONE
            ivUpload?.let { GlideApp.with(this).load(file).apply(RequestOptions.overrideOf(700, 500)).into(it) }
        }
        // The open form gets the file in every case, previewed or not.
        getOnInteractionWithFragment()?.onGetImageFile(file)
    }

    override fun onGetSelectedImageFile(isDialog: Boolean, file: File?, menuId: Int, subMenuId: Int) {
        onGetImageFile(file)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // FormListActivity opened from the day book.
            79 -> loadDays()
            105 -> {
                val uri = data?.data ?: return
                // The path is worked out from the URI, and a "/document/raw:" prefix is removed so
                // that the plain file path remains.
                val path = Utils.generatePath(this, uri).replace("/document/raw:", "")
                if (path.contains(".pdf")) {
                    onGetImageFile(File(path))
                } else {
                    // Any other pick is copied into a new .jpeg under Constants.FILE_PATH, named
                    // by the current time in milliseconds; the folder is created first.
                    val file = File(Constants.FILE_PATH, System.currentTimeMillis().toString() + ".jpeg")
                    file.parentFile?.mkdirs()
                    contentResolver.openInputStream(uri)?.use { input -> FileOutputStream(file).use { input.copyTo(it) } }
                    onGetImageFile(file)
                }
            }
            // Pickers of the forms (DifferentListActivity) answer the fragment that asked.
            111, 112 -> {
                // The fragment named by the tag extra gets the result; without such a fragment,
                // the form in the container gets it.
                val fragment = supportFragmentManager.findFragmentByTag(data?.getStringExtra("tag"))
                    ?: supportFragmentManager.findFragmentById(R.id.frFragmentContainerDay)
                fragment?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    // ---------------------------------------------------------------- list callbacks

    override fun onItemClick(id: Int, name: String) {
        // The document of an entry opens in a viewer.
        val url = Utils.getPrivateUrlFromAWS(sessionManager, name)
        // A null or empty URL opens nothing.
        if (!url.isNullOrEmpty()) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun onViewRemark(remark: String, remarkFY: String, remarkDate: String, clarificationDate: String, changeBy: String) {
        // Only a non-empty remark is shown; the other values are not displayed.
        if (remark.isNotEmpty()) showMsg(remark)
    }

    /**
     * These list callbacks belong to lists that other screens use, and do nothing here.
     */
    override fun onItemClick(item: Branch, isEdit: Boolean) {
    }

    override fun onItemClick(id: Int) {
    }

    override fun onItemClickAccountHead(keyAccountHeadName: Int, keyAccountGroupName: Int, keyAccountSubGroupName: String) {
    }

    override fun onRegisterTypeClick(id: Int, name: String, merchant_id: Int, agent_type_id: Int, agentTypeSlug: String) {
    }

    override fun onItemClick(id: Int, name: String, mobileno: String) {
    }

    override fun onFormOpeningBalanceClick(openingBalance: OpeningBalance, mPosition: Int, isPBazaar: Boolean) {
    }

    override fun onImageItemClick(id: Int, name: String) {
    }

    override fun onNextPageLoad() {
    }

    override fun onQuickCheck(item: CashBook, arrGullak: Gullak, permissionRole: PermissionRole) {
    }

    companion object {
        /**
         * Where a document picked for a form is handed on; the activity that opens the day book
         * takes it when it can. menuDataList (the forms' menus) is not needed here: an entry's menu
         * is found among the user's menus.
         */
        var onInteractionWithForm: OnInteractionWithForms? = null

        fun startActivity(
            activity: Activity,
            subMenuList: ArrayList<SubMenu>,
            subMenuDocs: ArrayList<SubMenuDoc>,
            menuDataList: ArrayList<MenuData>
        ) {
            // Only a caller that implements OnInteractionWithForms replaces the stored listener;
            // any other caller leaves the previous one in place.
            if (activity is OnInteractionWithForms) onInteractionWithForm = activity
            val intent = Intent(activity, DayCloseActivity::class.java)
            intent.putParcelableArrayListExtra("menu", subMenuList)
            intent.putParcelableArrayListExtra("master_menu", subMenuDocs)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        }
    }
}
