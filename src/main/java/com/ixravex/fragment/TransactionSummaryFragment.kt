/*
 * Shows a cash-book summary for one branch: the opening balance, totals for receipts, expenses,
 * IB, MM and bank deposits, and a net balance. The branch and filter choices are held in private
 * fields. onGetFilterData and onClearFilter copy new values into them and hand them back to
 * TransactionAllActivity through getFilterData. setData then picks the effective branch and
 * redraws the filter text, and updateData asks the view model for totals. The view model answers
 * through the TransactionSummaryView callbacks, each writing one label on the UI thread. The net
 * balance is computed from the totals that earlier callbacks stored.
 */
package com.ixravex.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.ixravex.R
import com.ixravex.activity.TransactionAllActivity
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.FragmentMytxSummaryBinding
import com.ixravex.listerners.OnFilterClick
import com.ixravex.listerners.OnFragmentBackPressed
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.Branch
import com.ixravex.uiView.TransactionSummaryView
import com.ixravex.utils.SessionManager
import com.ixravex.viewModel.TransactionSummaryViewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * The host is cast to TransactionAllActivity in many places, so attaching this fragment to any
 * other activity throws ClassCastException on the first such call.
 */
class TransactionSummaryFragment : BaseFragment<FragmentMytxSummaryBinding>(), TransactionSummaryView,
    OnFilterClick, OnInteractionWithFragment, OnFragmentBackPressed {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var sessionManager: SessionManager

    private lateinit var transactionSummaryViewModel: TransactionSummaryViewModel
    lateinit var binding: FragmentMytxSummaryBinding
    private var layoutView: View? = null

    /**
     * Derived by setData from either the sub-branch or the parent fields; these are the values
     * sent to the view model in updateData.
     */
    private var branchId = 0
    private var branchName = ""
    private var branchAshramId = ""
    private var isParent = false

    /**
     * Set true once a filter is applied. setBranch then keeps the filtered branch and fetches its
     * opening balance instead of resetting from the session branch.
     */
    var isFilter = false
    /**
     * A parentMerchantId above zero makes the filter text use the parent ashram id and name. A
     * subMerchantId above zero makes setData select the sub-branch and drops the MM term from the
     * net balance.
     */
    private var parentMerchantId = 0
    private var subMerchantId = 0
    /**
     * Kept as text and parsed with toFloat when drawn. An empty value is replaced by "0" before
     * parsing; any other non-numeric text throws NumberFormatException.
     */
    private var openingBalance = "0"
    private var parentMerchantName = ""
    private var parentAshramId = ""
    private var subMerchantName = ""
    private var subAshramId = ""
    private var fiscalYearName = ""
    private var fromDate = ""
    private var toDate = ""
    private var transactionStatusId = 0
    private var transactionStatusName = ""
    private var transactionTypeId = 0
    private var transactionTypeName = ""
    private var paymentModeName = ""
    private var paymentModeId = 0
    private var supplierId = 0
    private var supplierName: String = ""
    private var dopId = 0
    private var dopName: String = ""

    /**
     * Cached from the total callbacks so that onGetTotalBankDepositAmount can combine them into
     * the net balance; each starts at 0 until its callback arrives.
     */
    private var totalReceiptAmount = 0f
    private var totalExpenseAmount = 0f
    private var totalIBAmount = 0f
    private var totalMMAmount = 0f

    /**
     * isClicked true means the one-line collapsed text is showing, so a tap expands it; otherwise
     * the tap collapses it back.
     */
    override fun onClickOfFragmentView(view: View) {
        if (view == requireView().findViewById<CustomTextView>(R.id.tvFilteredText)) {
            if (isClicked) {
                isClicked = false
                filterCashBookLineExpand();
            } else {
                isClicked = true
                filterCashBookCollapse();
            }
        }
    }

    override fun onClickOfFragmentPassReqCode(
        branchReqCode: Int,
        branch: Branch,
        openDAyYear: String,
        openDayYearFormated: String
    ) {
        return
    }

    /**
     * Starts true to match the collapsed text that setData draws during initUI.
     */
    var isClicked = true

    override fun getBindingVariable(): Int {
        return 1
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mytx_summary
    }

    override fun getViewModel(): TransactionSummaryViewModel {
        return transactionSummaryViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate, before onViewCreated, because setupViewModel and setDefaults
        // need viewModelFactory and sessionManager.
        activityComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutView = view
        // The view model must exist before initUI: setDefaults reaches setBranch, which calls the
        // view model when isFilter is set.
        setupViewModel()
        initUI()
        // Only a visible page registers itself with the activity and loads totals here; a hidden
        // page does so later in setUserVisibleHint.
        if (userVisibleHint) {
            setListenersNViews()
            updateData()
        }

    }

    /**
     * Only stores the value and redraws nothing; the next filterCashBookCollapse and net balance
     * calculation use it.
     */
    override fun onGetBranchOpeningBalance(openingBalance: String) {
        this.openingBalance = openingBalance
    }

    private fun initUI() {
        setDefaults()
    }

    override fun onGetImageFile(file: File) {
    }

    override fun onSaveData() {
    }

    override fun onDeleteData() {
    }

    /**
     * Going back drops only the status filter. The remaining state is handed back to the activity,
     * and the collapsed text is redrawn without the status part.
     */
    override fun onFragmentBackPressed() {
        transactionStatusId = 0
        transactionStatusName = ""
        (activity as TransactionAllActivity).getFilterData(
            parentMerchantId, subMerchantId,
            parentMerchantName, subMerchantName,
            parentAshramId,
            subAshramId,
            fiscalYearName,
            fromDate, toDate,
            transactionStatusId,
            transactionStatusName,
            transactionTypeId,
            transactionTypeName,
            openingBalance,
            paymentModeId,
            paymentModeName,
            supplierId,
            supplierName,
            dopId,
            dopName
        )

        filterCashBookCollapse()
        setListenersNViews()
    }

    /**
     * Makes this fragment the receiver of the activity's interaction, filter and back-press
     * callbacks, and shows only the filter action. Each visible page re-registers, so the fragment
     * made visible most recently receives the events.
     */
    private fun setListenersNViews() {
        if (userVisibleHint) {
            if (activity != null) {
                requireView().findViewById<CustomTextView>(R.id.tvFilteredText).visibility =
                    View.VISIBLE
                (activity as TransactionAllActivity).setListenerOfInteractionWithFragment(this)
                (activity as TransactionAllActivity).setListenerOfInteractionWithFilter(this)
                (activity as TransactionAllActivity).setListenerOfOnFragmentBackPressed(this)

                (activity as TransactionAllActivity).setVisibilityOfSave(false)
                (activity as TransactionAllActivity).setVisibilityOfDelete(false)

                (activity as TransactionAllActivity).setVisibilityOfFilter(true)

                (activity as TransactionAllActivity).setVisibilityOfAdd(false)


            }
        }
    }

    /**
     * Builds a one-line summary: the branch label, then comma-separated optional parts. For
     * example, status 0, type id 2 named Receipt, no payment mode and both dates set give the
     * branch label + ", Receipt, " + the formatted date range.
     */
    private fun filterCashBookCollapse() {
        isClicked = true

        // Stops the toFloat call below from throwing on an empty balance.
        if (TextUtils.isEmpty(openingBalance))
            openingBalance = "0"
        var filter: String =
            String.format(
                getString(R.string.branch_name_format),
                sessionManager.shortCode,
                if (parentMerchantId > 0) parentAshramId else subAshramId,
                if (parentMerchantId > 0) parentMerchantName else subMerchantName
            )

        if (transactionStatusId > 0)
            filter += ", $transactionStatusName"


        if (transactionTypeId > 0)
            filter += ", $transactionTypeName"

        if (paymentModeId > 0)
            filter += ", $paymentModeName"

        // Both dates are needed; if only one is set, no date part is added. `and` evaluates both
        // sides, which is harmless here.
        if (!TextUtils.isEmpty(fromDate) and !TextUtils.isEmpty(toDate))
            filter += ", " + String.format(getString(R.string.date_format), fromDate, toDate)

        // Posting through runOnUiThread keeps the view writes on the main thread whichever thread
        // calls this. activity!! throws if the fragment is detached.
        activity!!.runOnUiThread {
            requireView().findViewById<CustomTextView>(R.id.tvFilteredText).text = filter
            requireView().findViewById<CustomTextView>(R.id.tvOpeningBalance).text =
                if (sessionManager.isShowCurrencySymbol) sessionManager.currency + String.format(
                    getString(R.string.amount_format),
                    openingBalance.toFloat()
                )
                else
                    String.format(
                        getString(R.string.amount_format),
                        openingBalance.toFloat()
                    )
        }

    }

    /**
     * Builds the expanded, multi-line view: each part is separated by a blank line, and the fiscal
     * year is included, unlike the collapsed line.
     */
    private fun filterCashBookLineExpand() {
        var filter: String = String.format(
            getString(R.string.branch_name_format),
            sessionManager.shortCode,
            if (parentMerchantId > 0) parentAshramId else subAshramId,
            if (parentMerchantId > 0) parentMerchantName else subMerchantName
        )

        if (!TextUtils.isEmpty(fiscalYearName))
            filter = filter + "\n\n" + String.format(
                getString(R.string.fiscal_year_format),
                fiscalYearName
            )

        if (transactionStatusId > 0) {
            filter = filter + "\n\n" + String.format(
                getString(R.string.transaction_status_format),
                transactionStatusName
            )

        }

        if (transactionTypeId > 0) {
            filter = filter + "\n\n" + String.format(
                getString(R.string.transaction_type_format),
                transactionTypeName
            )
        }

        if (paymentModeId > 0) {
            filter = filter + "\n\n" + String.format(
                getString(R.string.payment_mode_format),
                paymentModeName
            )
        }

        // The condition checks the activity's dates, not the fragment's. A range held only in the
        // fragment is not shown when the activity's dates are empty. When both are set, the
        // fragment's own date takes priority over the activity's.
        if (!TextUtils.isEmpty((activity as TransactionAllActivity).fromDate)
            and !TextUtils.isEmpty((activity as TransactionAllActivity).toDate)
        )
            filter += "\n\n" + String.format(
                getString(R.string.date_format_title),
                if (TextUtils.isEmpty(fromDate)) (activity as TransactionAllActivity).fromDate else fromDate,
                if (TextUtils.isEmpty(toDate)) (activity as TransactionAllActivity).toDate else toDate
            )
        requireView().findViewById<CustomTextView>(R.id.tvFilteredText).text = filter

    }

    private fun setupViewModel() {
        // The view model is scoped to this fragment. setViewInterface routes the view model's
        // results back to the callbacks below, and the binding exposes the view model to the
        // layout.
        transactionSummaryViewModel =
            ViewModelProviders.of(this, viewModelFactory)
                .get(TransactionSummaryViewModel::class.java)
        transactionSummaryViewModel.setViewInterface(this)
        binding = viewBinding
        binding.viewModel = transactionSummaryViewModel

    }

    /**
     * Runs when the page becomes visible. The view != null check skips calls made before
     * onViewCreated, when requireView and the view model would not be ready.
     */
    override fun setUserVisibleHint(visible: Boolean) {
        super.setUserVisibleHint(visible)
        if (visible && view != null) {
            if (activity != null)
                (activity as TransactionAllActivity).setListenerOfInteractionWithFragment(this)
            setListenersNViews()
            setData()
            updateData()


        }
    }

    /**
     * The sub-branch wins when its id is above zero. Parent 5 with sub 12 gives branchId 12 and
     * isParent false; parent 5 with sub 0 gives branchId 5 and isParent true.
     */
    private fun setData() {
        if (subMerchantId > 0) {
            branchId = subMerchantId
            branchAshramId = subAshramId
            branchName = subMerchantName
            isParent = false

        } else {
            branchId = parentMerchantId
            branchAshramId = parentAshramId
            branchName = parentMerchantName
            isParent = true

        }
        filterCashBookCollapse()
    }

    /**
     * The guard covers calls made before setupViewModel. Empty fragment dates fall back to the
     * activity's dates, and the fiscal year always comes from the activity. Only the receipts
     * total is requested from this fragment.
     */
    private fun updateData() {
        if (::transactionSummaryViewModel.isInitialized) {
            transactionSummaryViewModel.getTotalAmountOfReceipts(
                sessionManager.userId,
                "CrcptG,CrcptO",
                branchId,
                isParent,
                if (TextUtils.isEmpty(fromDate)) (activity as TransactionAllActivity).fromDate else fromDate,
                if (TextUtils.isEmpty(toDate)) (activity as TransactionAllActivity).toDate else toDate,
                (activity as TransactionAllActivity).fiscalYearName
            )

        }
    }

    /**
     * Stores the total for the net balance, then shows it with the currency symbol prefixed when
     * the session enables it.
     */
    override fun onGetTotalReceiptAmount(amount: Float) {
        totalReceiptAmount = amount
        activity!!.runOnUiThread {
            requireView().findViewById<CustomTextView>(R.id.tvReceiptsAmount).text =
                if (sessionManager.isShowCurrencySymbol) sessionManager.currency + String.format(
                    getString(R.string.amount_format),
                    amount
                )
                else
                    String.format(
                        getString(R.string.amount_format),
                        amount
                    )
        }
    }

    /**
     * Same formatting as receipts; the stored value is subtracted in the net balance.
     */
    override fun onGetTotalExpenseAmount(amount: Float) {
        totalExpenseAmount = amount
        activity!!.runOnUiThread {
            requireView().findViewById<CustomTextView>(R.id.tvExpenses).text =
                if (sessionManager.isShowCurrencySymbol) sessionManager.currency + String.format(
                    getString(R.string.amount_format),
                    amount
                )
                else
                    String.format(
                        getString(R.string.amount_format),
                        amount
                    )
        }
    }

    /**
     * Same formatting as receipts; the stored value is added in the net balance.
     */
    override fun onGetTotalIBAmount(amount: Float) {
        totalIBAmount = amount
        activity!!.runOnUiThread {
            requireView().findViewById<CustomTextView>(R.id.tvIBTransfer).text =
                if (sessionManager.isShowCurrencySymbol) sessionManager.currency + String.format(
                    getString(R.string.amount_format),
                    amount
                )
                else
                    String.format(
                        getString(R.string.amount_format),
                        amount
                    )
        }
    }

    /**
     * The stored value is subtracted from the net balance only when no sub-branch is selected.
     */
    override fun onGetTotalMMAmount(amount: Float) {
        totalMMAmount = amount
        activity!!.runOnUiThread {
            requireView().findViewById<CustomTextView>(R.id.tvMMPayment).text =
                if (sessionManager.isShowCurrencySymbol) sessionManager.currency + String.format(
                    getString(R.string.amount_format),
                    amount
                )
                else
                    String.format(
                        getString(R.string.amount_format),
                        amount
                    )
        }
    }

    /**
     * The net balance is the opening balance + receipts − expenses − deposit + IB, minus MM only
     * for a parent branch. Example: opening "1000", receipts 500, expenses 200, deposit 100, IB 50
     * and MM 30 give 1250 for a sub-branch and 1220 for a parent. The deposit itself is not
     * cached.
     */
    override fun onGetTotalBankDepositAmount(amount: Float) {
        val totalAmount =
            if (subMerchantId > 0)
                (openingBalance.toFloat() + totalReceiptAmount - totalExpenseAmount - amount + totalIBAmount)
            else
                (openingBalance.toFloat() + totalReceiptAmount - totalExpenseAmount - amount + totalIBAmount - totalMMAmount)

        activity!!.runOnUiThread {
            requireView().findViewById<CustomTextView>(R.id.tvBankDeposit).text =
                if (sessionManager.isShowCurrencySymbol) sessionManager.currency + String.format(
                    getString(R.string.amount_format),
                    amount
                )
                else
                    String.format(
                        getString(R.string.amount_format),
                        amount
                    )
            requireView().findViewById<CustomTextView>(R.id.tvNetBalance).text =
                if (sessionManager.isShowCurrencySymbol) sessionManager.currency + String.format(
                    getString(R.string.amount_format),
                    totalAmount
                )
                else
                    String.format(
                        getString(R.string.amount_format),
                        totalAmount
                    )
        }
    }

    /**
     * Applies a filter chosen in the activity. Only the branch, date, status, type, payment mode,
     * opening balance, supplier and dop values are kept; the other parameters are ignored.
     */
    override fun onGetFilterData(
        parentMerchantId: Int,
        subBranchId: Int,
        parentMerchantName: String,
        subMerchantName: String,
        parentMerchantAshramId: String,
        subMerchantAshramId: String,
        fiscalYearName: String,
        fromDate: String,
        toDate: String,
        transactionStatusId: Int,
        transactionStatusName: String,
        transactionTypeId: Int,
        transactionTypeName: String,
        openingBalance: String,
        paymentModeId: Int,
        paymentModeName: String,
        displayNetBalance: Int,
        effectiveDate: String,
        transactionMaxDate: String,
        supplierId: Int,
        supplierName: String,
        dopId: Int,
        dopName: String,
        accountGroupId: Int,
        accountGroupName: String,
        accountHeadID: Int,
        accountHeadName: String,
        fromMonth: String,
        fromMonthId: Int,
        toMonth: String,
        toMonthId: Int,
        entAccounting:String,
        entAccountingId: Int
    ) {
        this.parentMerchantId = parentMerchantId
        subMerchantId = subBranchId
        this.parentMerchantName = parentMerchantName
        this.subMerchantName = subMerchantName
        this.parentAshramId = parentMerchantAshramId
        this.subAshramId = subMerchantAshramId
        this.fiscalYearName = fiscalYearName
        this.fromDate = fromDate
        this.toDate = toDate

        this.transactionStatusId = transactionStatusId
        this.transactionStatusName = transactionStatusName
        this.transactionTypeId = transactionTypeId
        this.transactionTypeName = transactionTypeName
        this.paymentModeId = paymentModeId
        this.paymentModeName = paymentModeName
        this.openingBalance = openingBalance
        this.supplierId = supplierId
        this.supplierName = supplierName
        this.dopId = dopId
        this.dopName = dopName

        requireView().findViewById<CustomTextView>(R.id.tvFilteredText).visibility =
            View.VISIBLE

        // Set before setBranch runs below, so the chosen branch is not overwritten by the session
        // branch.
        isFilter = true
        (activity as TransactionAllActivity).getFilterData(
            parentMerchantId, subBranchId,
            parentMerchantName, subMerchantName,
            parentMerchantAshramId,
            subMerchantAshramId,
            fiscalYearName,
            fromDate, toDate,
            transactionStatusId,
            transactionStatusName,
            transactionTypeId,
            transactionTypeName,
            openingBalance,
            paymentModeId,
            paymentModeName,
            supplierId,
            supplierName,
            dopId,
            dopName
        )


        // setData must run before updateData so that branchId and isParent reflect the new filter.
        setData()
        updateData()
        // Because isFilter is true, setBranch only requests the filtered branch's opening balance;
        // onGetBranchOpeningBalance stores it for later redraws.
        setBranch()

        return
    }

    /**
     * Resets the filter. setDefaults overwrites the branch fields and opening balance passed in
     * with the session branch, while the status, type and payment values passed in are kept.
     */
    override fun onClearFilter(
        parentMerchantId: Int,
        subBranchId: Int,
        parentMerchantName: String,
        subMerchantName: String,
        parentMerchantAshramId: String,
        subMerchantAshramId: String,
        fiscalYearName: String,
        fromDate: String,
        toDate: String,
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
        subMerchantId = subBranchId
        this.parentMerchantName = parentMerchantName
        this.subMerchantName = subMerchantName
        this.parentAshramId = parentMerchantAshramId
        this.subAshramId = subMerchantAshramId
        this.fiscalYearName = fiscalYearName
        this.fromDate = fromDate
        this.toDate = toDate
        this.transactionStatusId = transactionStatusId
        this.transactionStatusName = transactionStatusName
        this.transactionTypeId = transactionTypeId
        this.transactionTypeName = transactionTypeName
        this.openingBalance = openingBalance
        this.paymentModeId = paymentModeId
        this.paymentModeName = paymentModeName
        this.supplierId = supplierId
        this.supplierName = supplierName
        this.dopId = dopId
        this.dopName = dopName

        // Cleared before setDefaults so that setBranch takes the session branch rather than
        // fetching a balance for the old filter.
        isFilter = false
        setDefaults()
        setData()
        // Runs after setData, so the dates it fills in are not in the text drawn by setData, but
        // they are used by updateData and sent to the activity.
        setStartEndMonth()
        updateData()

        (activity as TransactionAllActivity).getFilterData(
            this.parentMerchantId, subMerchantId,
            this.parentMerchantName, this.subMerchantName,
            this.parentAshramId,
            this.subAshramId,
            this.fiscalYearName,
            this.fromDate, this.toDate,
            this.transactionStatusId,
            this.transactionStatusName,
            this.transactionTypeId,
            this.transactionTypeName,
            this.openingBalance,
            paymentModeId,
            paymentModeName,
            supplierId,
            supplierName,
            dopId,
            dopName
        )
    }

    /**
     * Fills only empty dates, with the first and last day of the current month in dd-MM-yyyy; a
     * 30-day month gives day 01 and day 30. The time-of-day settings do not affect the output,
     * because the pattern has no time fields.
     */
    private fun setStartEndMonth() {
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val calendar = Calendar.getInstance()
        calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMinimum(Calendar.DATE)
        setTimeToBeginningOfDay(calendar)
        if (TextUtils.isEmpty(fromDate))
            fromDate = sdf.format(calendar.time)
        // getActualMaximum follows the month length, including February in leap years.
        calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DATE)
        setTimeToEndOfDay(calendar)
        if (TextUtils.isEmpty(toDate))
            toDate = sdf.format(calendar.time)
    }

    private fun setTimeToBeginningOfDay(calendar: Calendar) {
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
    }

    private fun setTimeToEndOfDay(calendar: Calendar) {
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59
        calendar[Calendar.MILLISECOND] = 999
    }

    /**
     * The order matters: setBranch needs no earlier state, and setData then derives branchId from
     * the fields setBranch just wrote.
     */
    private fun setDefaults() {
        setFiscalYear()
        setBranch()
        setData()
    }

    private fun setFiscalYear() {
        fiscalYearName = sessionManager.fiscalYear
    }

    /**
     * With no filter, a session branch whose parent_branch is 1 fills the parent fields and clears
     * the sub fields; any other branch does the opposite. Both cases take the opening balance from
     * the branch.
     */
    private fun setBranch() {
        val branch: Branch = sessionManager.selectedBranch
        if (branch.parent_branch == 1 && !isFilter) {
            parentMerchantId = branch.id
            parentMerchantName = branch.name
            parentAshramId = branch.ashram_id
            subMerchantId = 0
            subMerchantName = ""
            subAshramId = ""
            openingBalance = branch.opening_balance

        } else {
            if (!isFilter) {
                subMerchantId = branch.id
                subMerchantName = branch.name
                subAshramId = branch.ashram_id
                parentMerchantId = 0
                parentMerchantName = ""
                parentAshramId = ""
                openingBalance = branch.opening_balance

            } else {
                // With a filter active, this branch is always taken. The balance comes back
                // asynchronously through onGetBranchOpeningBalance.
                transactionSummaryViewModel.getOpeningBalanceBranch(
                    sessionManager.userId,
                    parentMerchantId,
                    subMerchantId
                )
            }
        }

    }
}
