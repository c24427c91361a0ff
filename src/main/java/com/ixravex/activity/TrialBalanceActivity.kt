/*
 * Shows a branch's trial balance. loadReport starts a ledger query on an IO coroutine and uses the
 * payment mode ledger when a mode is filtered. The view model answers through onGetLedgerIO or
 * onGetPaymentModeLedger, which group rows by account head into HeadRow objects. showReport then
 * draws the table, the totals and the cash opening and closing. setDefaultFilter resets the filter
 * fields, onGetFilterData overwrites them through setFilter, and each change reloads the report.
 * The difference icon sends the last drawn totalDr and totalCr to verifyGrandTotal. Tapping a head
 * row requests its ledger, which getAccountLegerData shows in a popup filled by
 * createAccountLedgerRow.
 */
package com.ixravex.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.ixravex.R
import com.ixravex.databinding.ActivityTrialBalanceBinding
import com.ixravex.fragment.FilterFragment
import com.ixravex.listerners.OnFilterClick
import com.ixravex.model.CommonData
import com.ixravex.model.PermissionRole
import com.ixravex.model.TBDrCrTotal
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.roomDB.entity.LedgerIO
import com.ixravex.roomDB.entity.PaymentMode
import com.ixravex.roomDB.entity.PaymentModeCashLedger
import com.ixravex.uiView.ReportView
import com.ixravex.utils.SessionManager
import com.ixravex.viewModel.TrialBalanceViewModel
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The trial balance of a branch: per account head the Dr and Cr totals of its ledger (all of it, or
 * the fiscal year, months, head, group and payment mode chosen in the filter), the opening and
 * closing of the cash accounts, a check of the grand totals with the server, and per head the ledger
 * of its entries in a popup.
 */
class TrialBalanceActivity : BaseActivity<ActivityTrialBalanceBinding>(), ReportView, OnFilterClick {

    /**
     * Set by activityComponent.inject in onCreate. That call must come before the view model is
     * built from this factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Supplies the selected branch, the short code and the user id. Set by inject in onCreate.
     */
    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Assigned from bindViewData in onCreate. It is public, so it can only be read after onCreate
     * has run.
     */
    lateinit var binding: ActivityTrialBalanceBinding

    /**
     * Obtained through ViewModelProviders in onCreate, so a recreated activity gets back the same
     * view model from its store.
     */
    private lateinit var trialBalanceViewModel: TrialBalanceViewModel

    // The filter; zero or empty means not filtered.
    private var branchId = 0
    private var branchName = ""
    /**
     * Shown in the title next to the branch name. setFilter keeps the current value when the
     * filter result gives neither a sub nor a parent ashram id.
     */
    private var ashramId = ""
    private var subAshramId = ""
    private var effectiveDate = ""
    private var fiscalYearName = ""
    /**
     * The date range is shown in the title only when both fromDate and toDate are non-empty.
     */
    private var fromDate = ""
    private var toDate = ""
    /**
     * A value above zero switches loadReport to the payment mode ledger.
     */
    private var paymentModeId = 0
    private var paymentModeName = ""
    private var accountGroupId = 0
    private var accountGroupName = ""
    private var accountHeadId = 0
    private var accountHeadName = ""
    /**
     * A value above zero also chooses the month of the ledger popup in openLedger.
     */
    private var fromMonthId = 0
    private var fromMonth = ""
    private var toMonthId = 0
    private var toMonth = ""
    /**
     * Set only from the entAccountingId of a filter result. setFilter does not change it.
     */
    private var enterpriseId = 0
    private var enterpriseName = ""

    /**
     * Sums of the last drawn report, written in showReport on the UI thread. The difference icon
     * sends them and onGetVerifyGrandResult compares them. Both are zero until the first report is
     * drawn.
     */
    private var totalDr = 0.0
    private var totalCr = 0.0

    /** One account head of the report, summed over its months. */
    private class HeadRow(val id: Int, val name: String, val isCash: Boolean) {
        /**
         * Summed over every row of the head, whatever its month.
         */
        var dr = 0.0
        var cr = 0.0
        /**
         * Starts above any yearMonth, so the first add always sets it. lastMonth starts at zero
         * for the same reason.
         */
        var firstMonth = Int.MAX_VALUE
        var lastMonth = 0
        /**
         * opening holds the earliest month seen and closing the latest; each sums the rows of that
         * one month.
         */
        var opening = 0.0
        var closing = 0.0
        var fiscalYear = ""

        /**
         * Rows may arrive in any month order. Example rows: yearMonth 202405 (opening 100, closing
         * 150), then 202404 (80, 100), then 202405 again (20, 30). Opening goes 100, then resets
         * to 80 when the earlier month arrives, and stays 80. Closing goes 150, is untouched by
         * 202404, then becomes 180.
         */
        fun add(yearMonth: Int, fy: String, dr: Int, cr: Int, opening: Int, closing: Int) {
            this.dr += dr
            this.cr += cr
            // Rows of the same month (other modes or branches of the head) add up.
            if (yearMonth < firstMonth) {
                firstMonth = yearMonth
                this.opening = 0.0
            }
            if (yearMonth == firstMonth) this.opening += opening
            // A later month restarts the closing and takes that month's fiscal year, which
            // openLedger falls back to.
            if (yearMonth > lastMonth) {
                lastMonth = yearMonth
                this.closing = 0.0
                fiscalYear = fy
            }
            if (yearMonth == lastMonth) this.closing += closing
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_trial_balance

    override fun getViewModel(): TrialBalanceViewModel = trialBalanceViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first: the next line reads viewModelFactory, a lateinit that throws if unset.
        activityComponent.inject(this)
        trialBalanceViewModel = ViewModelProviders.of(this, viewModelFactory).get(TrialBalanceViewModel::class.java)
        binding = bindViewData()
        binding.viewModel = trialBalanceViewModel
        // initUI starts the first load, so binding and the view model must both be set before it.
        initUI()
    }

    private fun initUI() {
        setVersion()
        setToolbarTitle(getString(R.string.trial_balance))
        setListenerOfInteractionWithFilter(this)
        // Sets branchId and ashramId, which the loadReport call below reads.
        setDefaultFilter()
        setVisibilityOfFilter(true)
        setVisibilityOfSyncForApi(true)
        setVisibilityOfDiffStatus(true)
        // Sends the totals of the report on screen, which are zero if nothing has been drawn yet.
        // The answer arrives in onGetVerifyGrandResult.
        findViewById<ImageView>(R.id.ivDifference).setOnClickListener {
            trialBalanceViewModel.verifyGrandTotal(totalCr, totalDr, branchId, accountHeadId, accountGroupId, paymentModeId,
                fromMonthId, toMonthId, fiscalYearName)
        }
        // The column headings go into tableRow4, not into tLInvoice, which showReport refills with
        // one row per head.
        for (text in listOf(getString(R.string.account_head), "Dr", "Cr")) binding.tableRow4.addView(cell(text, true))
        loadReport()
    }

    /** The selected branch, the whole ledger. */
    private fun setDefaultFilter() {
        // The branch comes from the session. Every other filter field goes back to zero or empty,
        // so the report covers the whole ledger.
        val branch = sessionManager.getSelectedBranch()
        branchId = branch.id
        branchName = branch.name
        ashramId = branch.ashram_id
        subAshramId = ""
        effectiveDate = branch.effective_date
        fiscalYearName = ""
        fromDate = ""
        toDate = ""
        paymentModeId = 0
        paymentModeName = ""
        accountGroupId = 0
        accountGroupName = ""
        accountHeadId = 0
        accountHeadName = ""
        fromMonthId = 0
        fromMonth = ""
        toMonthId = 0
        toMonth = ""
        enterpriseId = 0
        enterpriseName = ""
    }

    private fun loadReport() {
        binding.tvReportTitle.text = getString(R.string.trial_balance)
        binding.tvTitle.text = String.format(getString(R.string.branch_name_id_filter), sessionManager.getShortCode(), ashramId, branchName)
        // A date range takes precedence over a fiscal year. With neither, the line is left blank.
        binding.tvStartEndDate.text = when {
            fromDate.isNotEmpty() && toDate.isNotEmpty() -> String.format(getString(R.string.date_format), fromDate, toDate).trim()
            fiscalYearName.isNotEmpty() -> String.format(getString(R.string.fiscal_year_format), fiscalYearName)
            else -> ""
        }
        // The view model looks into the local ledger on the calling thread, so it is asked off the
        // main thread.
        GlobalScope.launch(Dispatchers.IO) {
            // With a payment mode, the answer comes through onGetPaymentModeLedger; otherwise
            // through onGetLedgerIO. showReport posts its drawing to the UI thread, so it can be
            // reached from this worker.
            if (paymentModeId > 0)
                trialBalanceViewModel.getPaymentModeLedger(branchId, accountHeadId, accountGroupId, paymentModeId, fromMonthId, toMonthId,
                    fiscalYearName, enterpriseId, fromDate, toDate)
            else
                trialBalanceViewModel.getLedger(branchId, accountHeadId, accountGroupId, fromMonthId, toMonthId, fiscalYearName,
                    enterpriseId, fromDate, toDate)
        }
    }

    /**
     * Two decimals in the device locale, so the decimal mark may be a comma. The result is only
     * displayed here, never parsed back.
     */
    private fun amount(value: Double): String = String.format(Locale.getDefault(), "%.2f", value)

    /**
     * The padding is in pixels, not dp.
     */
    private fun cell(text: String, bold: Boolean): TextView = TextView(this).apply {
        this.text = text
        setPadding(8, 8, 8, 8)
        if (bold) setTypeface(typeface, Typeface.BOLD)
    }

    /**
     * Adds one cell per text, in argument order. bold is used for the header and total rows.
     */
    private fun row(vararg texts: String, bold: Boolean = false): TableRow {
        val row = TableRow(this)
        for (text in texts) row.addView(cell(text, bold))
        return row
    }

    /** Sums the ledger rows per account head and lays out the report. */
    private fun showReport(rows: List<HeadRow>) {
        // Summing happens inside this block too, so totalDr and totalCr are only written on the UI
        // thread, where the difference click reads them.
        runOnUiThread {
            // Removes the previous report's rows, and the totals are reset, so a reload does not
            // add onto the last report.
            removeLedgerPopupRows(binding.tLInvoice)
            totalDr = 0.0
            totalCr = 0.0
            var opening = 0.0
            var closing = 0.0
            for (head in rows) {
                totalDr += head.dr
                totalCr += head.cr
                // Only cash heads count toward the opening and closing shown. With no cash head,
                // both show 0.00.
                if (head.isCash) {
                    opening += head.opening
                    closing += head.closing
                }
                val tableRow = row(head.name, amount(head.dr), amount(head.cr))
                // Each listener captures its own HeadRow, so a tap opens the ledger of that row's
                // head.
                tableRow.setOnClickListener { openLedger(head) }
                binding.tLInvoice.addView(tableRow)
            }
            binding.tLInvoice.addView(row("Total", amount(totalDr), amount(totalCr), bold = true))
            binding.tvOpeningBalance.text = amount(opening)
            binding.tvClosingBalance.text = amount(closing)
            // An empty list still gets a total row of zeros, shown with the no data text.
            binding.tvNoData.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    /** The entries of one head for the filtered month, or else for its latest month. */
    private fun openLedger(head: HeadRow) {
        // Uses the filter's from month, or else the last two digits of the head's latest
        // yearMonth: 202405 gives 5. With a month range, only the first month is used.
        val month = if (fromMonthId > 0) fromMonthId else head.lastMonth % 100
        val fiscalYear = if (fiscalYearName.isNotEmpty()) fiscalYearName else head.fiscalYear
        // The answer comes back in getAccountLegerData, with the head id and the head name as the
        // title.
        trialBalanceViewModel.getLedgerAccountData(sessionManager.getUserId(), branchId, head.id, fiscalYear, month, branchId, head.name)
    }

    override fun onGetLedgerIO(ledgerList: ArrayList<LedgerIO>) {
        // LinkedHashMap keeps the heads in the order their first row arrives, which becomes the
        // table order. Rows of the same head from other months or modes fold into one HeadRow.
        val rows = LinkedHashMap<Int, HeadRow>()
        for (io in ledgerList)
            // An is_cash_account of 1 marks a cash head. The name and cash flag are taken from the
            // head's first row only.
            rows.getOrPut(io.account_head_id) { HeadRow(io.account_head_id, io.account_head_name, io.is_cash_account == 1) }
                .add(io.year_month, io.fiscal_year, io.dr_balance, io.cr_balance, io.Opening_cash_balance_Sys, io.Closing_cash_balance_sys)
        showReport(rows.values.toList())
    }

    /**
     * Groups the payment mode rows the same way as onGetLedgerIO.
     */
    override fun onGetPaymentModeLedger(ledgerList: ArrayList<PaymentModeCashLedger>) {
        val rows = LinkedHashMap<Int, HeadRow>()
        for (io in ledgerList)
            rows.getOrPut(io.account_head_id) { HeadRow(io.account_head_id, io.account_head_name, io.is_cash_account == 1) }
                .add(io.year_month, io.fiscal_year, io.dr_balance, io.cr_balance, io.Opening_cash_balance_Sys, io.Closing_cash_balance_sys)
        showReport(rows.values.toList())
    }

    override fun onGetPaymentModeLedger(ledgerList: ArrayList<PaymentModeCashLedger>, messages: String) {
        // The rows are drawn first, then the message is shown.
        onGetPaymentModeLedger(ledgerList)
        showMsg(messages)
    }

    override fun onGetVerifyGrandResult(tbDrCrTotal: TBDrCrTotal, message: String) {
        // The local sums are rounded before comparing, since the server totals compare as whole
        // numbers. For example, a local Dr of 1234.5 rounds to 1235. On a mismatch, the server's
        // message is shown if it has one, else the server's totals with the difference label.
        val tallied = tbDrCrTotal.total_grand_dr == totalDr.roundToInt() && tbDrCrTotal.total_grand_cr == totalCr.roundToInt()
        showMsg(if (tallied) "The Dr and Cr totals match the server: Dr ${tbDrCrTotal.total_grand_dr}, Cr ${tbDrCrTotal.total_grand_cr}."
        else if (message.isNotEmpty()) message
        else getString(R.string.difference) + ": Dr ${tbDrCrTotal.total_grand_dr}, Cr ${tbDrCrTotal.total_grand_cr}")
    }

    override fun getAccountLegerData(gullakData: ArrayList<Gullak>, accountHeadId: Int, title: String) {
        // An empty ledger shows a message and opens no popup.
        if (gullakData.isEmpty()) showMsg(R.string.no_data_available)
        else runOnUiThread(AccountLedgerPopupRunnable(this, gullakData, title, accountHeadId))
    }

    /**
     * Fills the ledger popup: a header, then per date its entries (or, with isChecked, one row per
     * date), a separator after each date and the grand total. Dr is an entry whose debit head is this
     * head; the other side's head is shown as the particulars.
     */
    fun createAccountLedgerRow(map: LinkedHashMap<String, ArrayList<Gullak>>, dialog: Dialog, accountHeadId: Int, isChecked: Boolean = false) {
        // The header is added only while the table is empty, so filling the same dialog again does
        // not repeat it.
        if (dialog.findViewById<TableLayout>(R.id.tbLedgerAccount).childCount == 0)
            runOnUiThread(AddAccountLedgerRowRunnable(dialog, row(getString(R.string.date), getString(R.string.account_head), "Dr", "Cr", bold = true)))
        var dr = 0.0
        var cr = 0.0
        for ((date, entries) in map) {
            var dayDr = 0.0
            var dayCr = 0.0
            for (gullak in entries) {
                // An amount that does not parse counts as zero. For example, for head 7, an entry
                // with dr_account_head 7 and amount 500 adds 500 to Dr and shows the credit head's
                // name.
                val value = gullak.amount.toDoubleOrNull() ?: 0.0
                val isDr = gullak.dr_account_head == accountHeadId
                if (isDr) dayDr += value else dayCr += value
                // Without isChecked, every entry gets its own row. With it, the single row per
                // date shows the entry count in the second column.
                if (!isChecked)
                    runOnUiThread(AddAccountLedgerRowRunnable(dialog, row(date,
                        if (isDr) gullak.cr_account_head_name else gullak.dr_account_head_name,
                        if (isDr) amount(value) else "", if (isDr) "" else amount(value))))
            }
            if (isChecked)
                runOnUiThread(AddAccountLedgerRowRunnable(dialog, row(date, entries.size.toString(), amount(dayDr), amount(dayCr))))
            dr += dayDr
            cr += dayCr
            // A new separator is made for each date, because a view can have only one parent. It
            // is one pixel high.
            val separator = TableRow(this)
            separator.setBackgroundColor(Color.LTGRAY)
            runOnUiThread(AddRowSeparatorRunnable(dialog, separator, TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, 1)))
        }
        // runOnUiThread runs at once when called on the UI thread and otherwise posts in call
        // order, so the rows keep their sequence either way.
        runOnUiThread(AddGrandTotalRowRunnable(dialog, row("Total", "", amount(dr), amount(cr), bold = true)))
    }

    /** Every row but the header. */
    fun removeLedgerPopupRows(tbView: TableLayout) {
        runOnUiThread(RemoveLedgerPopupRowsRunnable(tbView))
    }

    /**
     * Only shows the no data text; any rows already in the table stay.
     */
    override fun noDataFoundForOpenCloseDate() {
        runOnUiThread { binding.tvNoData.visibility = View.VISIBLE }
    }

    /**
     * This ReportView callback and the three below it do nothing on this screen.
     */
    override fun onGetMonthFromBranch(branchData: HOBranch, merchantId: Int, monthName: String, lastOpenDate: String) {
    }

    override fun getBanachListForFiscalYear(merchantId: Int, branchData: HOBranch, fiscalYear: String) {
    }

    override fun onGetPaymentMode(paymentModeList: ArrayList<PaymentMode>) {
    }

    override fun onGetData(commonDataArr: ArrayList<CommonData>) {
    }

    // Toolbar handlers named in include_toolbar.
    fun toAddFragment(view: View) {
        if (view.id == R.id.ivFilter) {
            setToolbarTitle(getString(R.string.filter))
            // Passes the whole current filter so the fragment opens with it. 170 is passed as it
            // stands.
            addFragment(FilterFragment.getInstance(branchId, branchName, ashramId, subAshramId, fiscalYearName, 170, paymentModeId,
                paymentModeName, effectiveDate, accountHeadId, accountHeadName, accountGroupId, accountGroupName, fromMonthId, fromMonth,
                toMonthId, toMonth, fromDate, toDate, enterpriseName, enterpriseId), "FilterFragment")
        }
    }

    fun changeView(view: View) {
        if (view.id == R.id.ivSyncForApi)
            // Syncs using the same filter values as the report.
            trialBalanceViewModel.syncLedgerReport(branchId, accountHeadId, accountGroupId, paymentModeId, fromMonthId, toMonthId,
                fiscalYearName, enterpriseId, fromDate, toDate)
    }

    // Handler named in fragment_filter: the filter's taps go to the filter.
    fun onClickOfFragmentViews(view: View) {
        // Null when no fragment has registered, and then the tap does nothing.
        getOnInteractionWithFragment()?.onClickOfFragmentView(view)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Pickers of the filter (DifferentListActivity) answer the fragment that asked.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK)
            // If the result has no tag or the tag matches no fragment, the result is dropped.
            supportFragmentManager.findFragmentByTag(data?.getStringExtra("tag"))?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onGetFilterData(
        parentMerchantId: Int, subMerchantId: Int, parentMerchantName: String, subMerchantName: String,
        parentMerchantAshramName: String, subMerchantAshramName: String, mFiscalYear: String, fromDate: String, toDate: String,
        transactionStatusId: Int, transactionStatusName: String, transactionTypeId: Int, transactionTypeName: String,
        openingBalance: String, paymentModeId: Int, paymentModeName: String, netBalance: Int, effectiveDate: String,
        transactionMaxDate: String, supplierId: Int, supplierName: String, dopId: Int, dopName: String, accountGroudId: Int,
        accountGroupName: String, accountHeadID: Int, accountHeadName: String, fromMonth: String, fromMonthId: Int, toMonth: String,
        toMonthId: Int, entAccounting: String, entAccountingId: Int
    ) {
        // Ids of zero mean unfiltered, as in setDefaultFilter. The transaction, supplier, DOP,
        // balance and max date values of the result are not passed on.
        setFilter(parentMerchantId, subMerchantId, parentMerchantName, subMerchantName, parentMerchantAshramName, subMerchantAshramName,
            mFiscalYear, fromDate, toDate, paymentModeId, paymentModeName, accountGroudId, accountGroupName, accountHeadID, accountHeadName,
            fromMonth, fromMonthId, toMonth, toMonthId)
        // An empty effective date keeps the current one.
        if (effectiveDate.isNotEmpty()) this.effectiveDate = effectiveDate
        enterpriseName = entAccounting
        enterpriseId = entAccountingId
        loadReport()
    }

    override fun onClearFilter(
        parentMerchantId: Int, subMerchantId: Int, parentMerchantName: String, subMerchantName: String,
        parentMerchantAshramName: String, subMerchantAshramName: String, mFiscalYear: String, fromDate: String, toDate: String,
        transactionStatusId: Int, transactionStatusName: String, transactionTypeId: Int, transactionTypeName: String,
        openingBalance: String, paymentModeId: Int, paymentModeName: String, supplierId: Int, supplierName: String, dopId: Int,
        dopName: String, accountGroudId: Int, accountHeadID: Int, accountHeadName: String, accountGroupName: String,
        fromMonth: String, fromMonthId: Int, toMonth: String, toMonthId: Int
    ) {
        // The arguments are ignored; the filter goes back to the selected branch and the whole
        // ledger.
        setDefaultFilter()
        loadReport()
    }

    private fun setFilter(
        parentMerchantId: Int, subMerchantId: Int, parentMerchantName: String, subMerchantName: String, parentAshramId: String,
        subAshramId: String, fiscalYear: String, fromDate: String, toDate: String, paymentModeId: Int, paymentModeName: String,
        accountGroupId: Int, accountGroupName: String, accountHeadId: Int, accountHeadName: String, fromMonth: String,
        fromMonthId: Int, toMonth: String, toMonthId: Int
    ) {
        // A sub branch, when one is chosen, is the branch of the report.
        if (subMerchantId > 0) {
            // When neither id is above zero, the branch stays as it was.
            branchId = subMerchantId
            branchName = subMerchantName
        } else if (parentMerchantId > 0) {
            branchId = parentMerchantId
            branchName = parentMerchantName
        }
        // Follows the same precedence: the sub ashram, then the parent, then the current value.
        ashramId = if (subAshramId.isNotEmpty()) subAshramId else parentAshramId.ifEmpty { ashramId }
        this.subAshramId = subAshramId
        fiscalYearName = fiscalYear
        this.fromDate = fromDate
        this.toDate = toDate
        this.paymentModeId = paymentModeId
        this.paymentModeName = paymentModeName
        this.accountGroupId = accountGroupId
        this.accountGroupName = accountGroupName
        this.accountHeadId = accountHeadId
        this.accountHeadName = accountHeadName
        this.fromMonth = fromMonth
        this.fromMonthId = fromMonthId
        this.toMonth = toMonth
        this.toMonthId = toMonthId
    }

    override fun onDestroy() {
        super.onDestroy()
        trialBalanceViewModel.onDestroy()
    }

    companion object {
        /**
         * Clears any activities above an existing TrialBalanceActivity and turns off both
         * transition animations. The permission role travels under the menu key.
         */
        fun startActivity(activity: Activity, permissionRole: PermissionRole) {
            val intent = Intent(activity, TrialBalanceActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
            intent.putExtra("menu", permissionRole)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        }
    }
}
