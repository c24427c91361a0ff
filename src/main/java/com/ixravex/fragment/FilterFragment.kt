/*
 * Lets the user set list and report filters, such as branch, fiscal month, dates, transaction
 * status and type, payment mode, supplier, DOP, account head and group, and enterprise. initUI
 * copies the bundle built by a getInstance overload into fields and edit texts, hides the host's
 * own filter controls and picks which rows to show from a menu id. Tapping a row opens
 * DifferentListActivity with a list type, and onActivityResult reads the chosen type, id and name
 * back into fields, sometimes deriving dates, month ids and fiscal labels as well. The date
 * pickers and month handlers keep fromDate, toDate, the month ids and the three-part
 * selectedYearMonth label in step. The Filter and Clear buttons hand the fields to the host's
 * filter listener and close the screen through the host's onBackPressed.
 */
package com.ixravex.fragment

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.amazonaws.mobileconnectors.cognito.internal.util.StringUtils
import com.google.android.material.tabs.TabLayout
import com.ixravex.R
import com.ixravex.activity.CashbookListActivity
import com.ixravex.activity.DifferentListActivity
import com.ixravex.activity.FormListActivity
import com.ixravex.activity.TransactionAllActivity
import com.ixravex.activity.TrialBalanceActivity
import com.ixravex.application.PiggycoinApplication
import com.ixravex.customViews.CustomButton
import com.ixravex.customViews.CustomEditText
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.CrDrItem
import com.ixravex.utils.CustomAlertDialog
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import java.io.File
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Filter screen shown over the list and report activities. It keeps the chosen filter values in
 * fields and hands them back to whichever of four host activities opened it.
 *
 * Clicks forwarded through OnInteractionWithFragment and the fragment's own clicks both go to the
 * same onClick handler.
 */
class FilterFragment : Fragment(), OnInteractionWithFragment {
    /**
     * Zero ids and empty strings are the cleared state, which clearFilter restores.
     * An id of 0 means nothing is selected. The month handlers depend on this for fromMonthId and
     * toMonthId, and the supplier handler turns -1 into 0.
     */
    private var parentMerchantAshramId: String = ""
    /**
     * Used in the etBranch label instead of parentMerchantAshramId whenever it is non-empty. The
     * type 16 result empties whichever of the two ashram ids belongs to the slot it did not fill.
     */
    private var subMerchantAshramId: String = ""
    /**
     * When both this and subMerchantId are 0, the fiscal-month, from-month and to-month pickers
     * are blocked with an alert. A sub-branch pick zeroes this id when no parent name is held.
     */
    private var parentMerchantId: Int = 0
    private var paymentModeId: Int = 0
    /**
     * When this is above 0, the etBranch label in initUI shows subMerchantName in place of
     * parentMerchantName.
     */
    private var subMerchantId: Int = 0
    /**
     * Sent with the account-head picker request; it is 0 until a group is chosen or passed in.
     */
    private var accountGroupId: Int = 0
    private var accountHeadID: Int = 0
    private var dopId: Int = 0
    private var reasonId: Int = 0
    private var supplierId: Int = 0

    private var parentMerchantName: String = ""
    private var subMerchantName: String = ""
    /**
     * Different paths write this in different shapes. Arguments and picker names are stored as
     * given, setFromToDate and setFirstLastDateOfMonth write a four-digit pair such as 2024-2025,
     * and the type 16 result rebuilds it from etToDate.
     */
    private var fiscalYearName: String = ""
    /**
     * Only the type 16 result sets this, from the chosen Branch, and clearFilter empties it. No
     * argument key fills it.
     */
    private var openingBalance: String = ""
    /**
     * Held as dd-MM-yyyy text such as 15-07-2024. initUI, setFiscalYearDate and setToMonthDate
     * split it on '-' and read index 1 as the month; setFromMonthDate and setToMonthDate read
     * index 2 as the year.
     */
    private var fromDate: String = ""
    /**
     * With lastDateOfMonth, these are the bounds the date pickers apply for a TrialBalanceActivity
     * host. setFirstLastDateOfMonth recomputes both right before either picker opens.
     */
    private var firstDateOfMonth: String = ""
    private var lastDateOfMonth: String = ""
    /**
     * Uses the same dd-MM-yyyy shape as fromDate, and setToMonthDate reads index 2 as the year.
     * The Filter button checks the edit-text dates, but passData sends this field.
     */
    private var toDate: String = ""
    private var paymentModeName: String = ""
    /**
     * Holds either a month number as text, such as 7, written by the date handlers, or a picker
     * name from a 601 result. onClearFilter receives this field, while onGetFilterData receives
     * fiscalFromMonth.
     */
    var fromMonth: String = ""
    /**
     * The month name shown in etFromMonth. It is filled from the from_month_name argument, from a
     * 601 or 602 result, or from the Utils month tables in setToFromMont.
     */
    var fiscalFromMonth: String = ""
    var toMonth: String = ""
    var fiscalToMonth: String = ""
    /**
     * Copied from the chosen Branch in the type 16 result and passed on in onGetFilterData. No
     * argument key fills it here.
     */
    var effectiveDate: String = ""
    /**
     * If either this or isFromTransaction is true, the transaction-status picker uses list type 18
     * instead of 7. Both flags are forwarded to that picker.
     */
    private var isFromCashbook: Boolean = false
    /**
     * The enterprise name. It is read from arguments only when the host is TrialBalanceActivity,
     * and is otherwise set by a type 28 result.
     */
    var entAccounting: String = ""
    private var accountHeadName: String = ""
    private var accountGroupName: String = ""
    private var dopName: String = ""
    private var supplierName: String = ""
    /**
     * The month of the chosen fiscal month. setFromDateFormat compares it as a number with the
     * picked month and warns when they differ; an empty value skips that warning.
     */
    private var fiscalYearMonth: String = ""
    /**
     * The text shown in etFiscalYearWithMMM. It is built as month-plus-fiscal-year by
     * setFiscalYearDate, or as a three-part month-year-yy label in initUI.
     */
    private var fiscalYearName2: String = ""

    /**
     * A three-part label that setFirstLastDateOfMonth splits on '-'. Index 0 is a short month
     * name, index 1 a four-digit year and index 2 a two-digit year, as in Jul-2024-25.
     */
    var selectedYearMonth: String = ""
    /**
     * Chooses the row layout in setVisibilityFilter, and at 67 the Filter button skips its
     * date-order check. For a CashbookListActivity host, initUI replaces the argument value with
     * 81 or 82 depending on the host's radio button.
     */
    private var menuId = 0
    private lateinit var layoutView: View
    /**
     * Each tap on a date field builds a new dialog and stores it here, so only the most recent
     * dialog is held.
     */
    var datePickerDialog: DatePickerDialog? = null
    /**
     * Passed to the branch picker as enterprise_id. It stays 0 until an enterprise is read from
     * arguments or chosen.
     */
    var entAccountingId = 0
    /**
     * The shared dd-MM-yyyy formatter, assigned in initUI. The date handlers parse and then format
     * through it, so unpadded text such as 5-3-2024 comes out as 05-03-2024.
     */
    private lateinit var sdf: DateFormat

    /**
     * lateinit: reading this before it is assigned throws UninitializedPropertyAccessException.
     * Read only in the 170 branch, so it must be set before that branch runs.
     */
    lateinit var sessionManager: SessionManager
    private var arrDrItem: ArrayList<CrDrItem> = ArrayList()
    private var transactionStatusId = 0
    private var transactionTypeId = 0
    /**
     * An integer copied from the chosen Branch in the type 16 result. It is 0 otherwise, and
     * clearFilter does not reset it.
     */
    private var displayNetBalance = 0
    /**
     * Copied from the chosen Branch. When the session's isChecker is not 0, the type 16 result
     * derives the dates from this value, split on '-' with index 0 as the year and index 1 as the
     * month.
     */
    var transactionMaxDate: String = ""
    private var transactionStatusName: String = ""
    private var transactionTypeName: String = ""
    private var isFromTransaction = false
    /**
     * Set to the picked month number by lastDateofMonth and setToFromMont. Together with toMonthId
     * it is passed to both host callbacks.
     */
    var fromMonthId = 0
    var toMonthId = 0

    /**
     * Clicks forwarded by the host land here and share onClick. A forwarded view matches a branch
     * only if it is the same object that layoutView's findViewById returns.
     */
    override fun onClickOfFragmentView(view: View) {
        onClick(view)
    }

    /**
     * Inflates without attaching to the container. onViewCreated keeps the resulting root as
     * layoutView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before initUI() so that layoutView is already set while initUI() runs;
        // until onViewCreated it stays unassigned.
        layoutView = view
        initUI()
    }

    /**
     * Fills its fields with filter values passed in its arguments and lays them out in the layout
     * views. For the four known host activities it also hides that host's filter controls.
     * Needs layoutView assigned and arguments set before this call. Otherwise the lateinit read or
     * arguments!! throws. A key that is missing keeps its field's default (0, "" or false).
     */
    fun initUI() {
        // Registers this fragment's context with the application object; onDestroy clears it again
        // with null.
        PiggycoinApplication.getInstance().setFilterFragment(context)
        sessionManager = PiggycoinApplication.appComponent().sessionManager()
        // Created before any parsing below. The Filter button and both date pickers parse with it,
        // using the device's default locale.
        sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        // The host checks are exclusive. A host that is none of these four gets no listener, and
        // passData and clearFilter then send nothing to it and do not close the screen.
        if (activity is FormListActivity) {
            (activity as FormListActivity).setVisibilityOfFilter(false)
            (activity as FormListActivity).setVisibilityOfFilterSwitch(false)
            (activity as FormListActivity).setListenerOfInteractionWithFragment(this)
        } else if (activity is TransactionAllActivity) {
            (activity as TransactionAllActivity).setVisibilityOfFilter(false)
            (activity as TransactionAllActivity).setVisibilityOfFilterSwitch(false)
            (activity as TransactionAllActivity).setListenerOfInteractionWithFragment(this)
        } else if (activity is CashbookListActivity) {
            (activity as CashbookListActivity).setVisibilityOfFilter(false)
            (activity as CashbookListActivity).setVisibilityOfFilterSwitch(false)
            (activity as CashbookListActivity).setListenerOfInteractionWithFragment(this)
        } else if (activity is TrialBalanceActivity) {
            (activity as TrialBalanceActivity).setVisibilityOfFilter(false)
            (activity as TrialBalanceActivity).setVisibilityOfFilterSwitch(false)
            (activity as TrialBalanceActivity).setVisibilityOfSyncForApi(false)
            (activity as TrialBalanceActivity).setVisibilityOfDiffStatus(false)
            (activity as TrialBalanceActivity).setListenerOfInteractionWithFragment(this)
        }
        // arguments!! throws when the fragment was built without a bundle; each getInstance
        // overload sets one. Keys missing from the overload used leave their field at its default.
        if (arguments!!.containsKey("parent_merchant_id")) {
            parentMerchantId = arguments!!.getInt("parent_merchant_id")
        }
        if (arguments!!.containsKey("PARENT_BRANCH_NAME")) {
            // The !! throws if the key exists but holds a null String.
            parentMerchantName = arguments!!.getString("PARENT_BRANCH_NAME")!!
        }
        if (arguments!!.containsKey("SUB_BRANCH_ID")) {
            subMerchantId = arguments!!.getInt("SUB_BRANCH_ID")
        }
        if (arguments!!.containsKey("SUB_BRANCH_NAME")) {
            subMerchantName = arguments!!.getString("SUB_BRANCH_NAME")!!
        }
        if (arguments!!.containsKey("PARENT_ASHRAM_ID")) {
            parentMerchantAshramId = arguments!!.getString("PARENT_ASHRAM_ID")!!
        }
        if (arguments!!.containsKey("SUB_ASHRAM_ID")) {
            subMerchantAshramId = arguments!!.getString("SUB_ASHRAM_ID")!!
        }
        if (arguments!!.containsKey("FISCAL_YEAR_NAME")) {
            fiscalYearName = arguments!!.getString("FISCAL_YEAR_NAME")!!
        }

        // Every getInstance overload puts this key, so menuId comes from the caller unless the
        // cashbook override further down replaces it.
        if (arguments!!.containsKey("menu")) {
            menuId = arguments!!.getInt("menu")
        }
        if (arguments!!.containsKey("FROM_DATE")) {
            fromDate = arguments!!.getString("FROM_DATE")!!
        }
        if (arguments!!.containsKey("TO_DATE")) {
            toDate = arguments!!.getString("TO_DATE")!!
        }
        if (arguments!!.containsKey("TRANSACTION_STATUS_ID")) {
            transactionStatusId = arguments!!.getInt("TRANSACTION_STATUS_ID")
        }
        if (arguments!!.containsKey("TRANSACTION_STATUS_NAME")) {
            transactionStatusName = arguments!!.getString("TRANSACTION_STATUS_NAME")!!
        }
        if (arguments!!.containsKey("FROM_CASHBOOK")) {
            isFromCashbook = arguments!!.getBoolean("FROM_CASHBOOK")
        }
        if (arguments!!.containsKey("FROM_TRANSACTION")) {
            isFromTransaction = arguments!!.getBoolean("FROM_TRANSACTION")
        }
        if (arguments!!.containsKey("TRANSACTION_TYPE_ID")) {
            transactionTypeId = arguments!!.getInt("TRANSACTION_TYPE_ID")
        }
        if (arguments!!.containsKey("TRANSACTION_TYPE_NAME")) {
            transactionTypeName = arguments!!.getString("TRANSACTION_TYPE_NAME")!!
        }
        if (arguments!!.containsKey("payment_mode")) {
            paymentModeId = arguments!!.getInt("payment_mode")
        }
        if (arguments!!.containsKey("payment_mode_name")) {
            paymentModeName = arguments!!.getString("payment_mode_name")!!
        }
        if (arguments!!.containsKey("supplier_id")) {
            supplierId = arguments!!.getInt("supplier_id")
        }
        if (arguments!!.containsKey("supplier_name")) {
            supplierName = arguments!!.getString("supplier_name")!!
        }

        if (arguments!!.containsKey("dop_id")) {
            dopId = arguments!!.getInt("dop_id")
        }
        if (arguments!!.containsKey("dop_name")) {
            dopName = arguments!!.getString("dop_name")!!
        }

        // The key includes the brackets and must match the getInstance overloads exactly.
        if (arguments!!.containsKey("account_head_id[]")) {
            accountHeadID = arguments!!.getInt("account_head_id[]")
        }
        if (arguments!!.containsKey("account_head_name")) {
            accountHeadName = arguments!!.getString("account_head_name")!!
        }
        if (arguments!!.containsKey("account_group_id")) {
            accountGroupId = arguments!!.getInt("account_group_id")
        }
        if (arguments!!.containsKey("account_group_name")) {
            accountGroupName = arguments!!.getString("account_group_name")!!
        }
        // The month id and name arrive as separate keys. The id goes to toMonthId, and the name is
        // shown in etToMonth.
        if (arguments!!.containsKey("to_month_data")) {
            toMonthId = arguments!!.getInt("to_month_data")
        }

        if (arguments!!.containsKey("to_month_name")) {
            fiscalToMonth = arguments!!.getString("to_month_name")!!
        }
        if (arguments!!.containsKey("from_month_data")) {
            fromMonthId = arguments!!.getInt("from_month_data")
        }
        if (arguments!!.containsKey("from_month_name")) {
            fiscalFromMonth = arguments!!.getString("from_month_name")!!
        }

        // Enterprise keys are ignored for other hosts even if present. Otherwise etEnterprise is
        // filled only by a type 28 result.
        if (activity is TrialBalanceActivity) {
            if (arguments!!.containsKey("enterprise_name")) {
                entAccounting = arguments!!.getString("enterprise_name")!!
            }
            if (arguments!!.containsKey("enterprise_id")) {
                entAccountingId = arguments!!.getInt("enterprise_id")
            }
            layoutView.findViewById<CustomEditText>(R.id.etEnterprise).setText(entAccounting)
        }

        layoutView.findViewById<CustomEditText>(R.id.etMainBranch).setText(parentMerchantName)
        // The three format arguments are the session short code, the sub-branch ashram id if
        // non-empty or else the parent one, and the sub-branch name if subMerchantId is above 0 or
        // else the parent name. The id and the name are chosen by different tests.
        layoutView.findViewById<CustomEditText>(R.id.etBranch)
            .setText(String.format(resources.getString(R.string.branch_name_id_filter), PiggycoinApplication.appComponent().sessionManager().getShortCode(), if (!TextUtils.isEmpty(subMerchantAshramId)) subMerchantAshramId else parentMerchantAshramId, if (subMerchantId > 0) subMerchantName else parentMerchantName))
        layoutView.findViewById<CustomEditText>(R.id.etSubBranch).setText(subMerchantName)
        layoutView.findViewById<CustomEditText>(R.id.etFiscalYear).setText(fiscalYearName)
        layoutView.findViewById<CustomEditText>(R.id.etFromMonth).setText(fiscalFromMonth)
        layoutView.findViewById<CustomEditText>(R.id.etToMonth).setText(fiscalToMonth)

        // Only the TrialBalanceActivity branch below reads this.
        var emtMonth = ""
        // Builds the "MMM-yyyy-yy" label from the month of fromDate and the fiscal year
        if (fiscalYearName != "" && fromDate!= "" && toDate != "") {
            val inputFormat: DateFormat = SimpleDateFormat("MM", Locale.getDefault())
            // Reads the middle part of fromDate as a month number. For 15-07-2024 it parses 07,
            // which the next lines format as Jul in an English locale.
            val date: Date = inputFormat.parse(fromDate.split("-")[1])
            val inputFormat2: DateFormat = SimpleDateFormat("MMM", Locale.getDefault())
            emtMonth = inputFormat2.format(date)
            // The month label, and the month the date pickers start from, come from fromDate, as when the fiscal year is empty
            if (activity is TransactionAllActivity || activity is CashbookListActivity) {
                setFiscalYearDate()
            }else if (activity is TrialBalanceActivity) {
                // For fiscalYearName 2024-2025 and month Jul, this gives Jul-2024-25: the first
                // year in full, then the last two digits of the second. A fiscal year name without
                // '-' throws at split index 1.
                fiscalYearName2 = "${emtMonth}-${fiscalYearName.split("-")[0]}-${fiscalYearName.split("-")[1].takeLast(2)}"
                layoutView.findViewById<CustomEditText>(R.id.etFiscalYearWithMMM).setText(fiscalYearName2)
                // Stored as selectedYearMonth so that setFirstLastDateOfMonth can split the same
                // three parts later.
                selectedYearMonth = fiscalYearName2
            }
        }else{
            // When the fiscal year name or either date is missing, the label is still built from
            // fromDate if it is present. Otherwise etFiscalYearWithMMM keeps its layout text and
            // selectedYearMonth stays empty.
            if (activity is TransactionAllActivity) {
                if(!StringUtils.isEmpty(fromDate)){
                    setFiscalYearDate()
                }
            } else if (activity is CashbookListActivity) {
                if(!StringUtils.isEmpty(fromDate)){
                    setFiscalYearDate()
                }
            }else  if (activity is TrialBalanceActivity) {
                if(!StringUtils.isEmpty(fromDate)){
                    setFiscalYearDate()
                }
            }
        }

        // The fiscal-label steps above read only fields, so these edit texts show the argument
        // dates unchanged.
        layoutView.findViewById<CustomEditText>(R.id.etFromDate).setText(fromDate)
        layoutView.findViewById<CustomEditText>(R.id.etToDate).setText(toDate)
        layoutView.findViewById<CustomEditText>(R.id.etTransactionStatus).setText(transactionStatusName)
        layoutView.findViewById<CustomEditText>(R.id.etTransactionType).setText(transactionTypeName)
        layoutView.findViewById<CustomEditText>(R.id.etPaymentMode).setText(paymentModeName)
        layoutView.findViewById<CustomEditText>(R.id.etSupplierName).setText(supplierName)
        layoutView.findViewById<CustomEditText>(R.id.etDOP).setText(dopName)
        layoutView.findViewById<CustomEditText>(R.id.etAccountHead).setText(accountHeadName)
        layoutView.findViewById<CustomEditText>(R.id.etAccountGroup).setText(accountGroupName)
        // For the cashbook host, the radio button decides the menu whatever the menu argument was:
        // checked gives 81, unchecked gives 82.
        if (activity is CashbookListActivity) {
            menuId = if ((activity as CashbookListActivity).findViewById<RadioButton>(R.id.radioCashBook).isChecked)
                81 else 82
        }
        // This runs last, so the 170 branch's payment-mode default overwrites the argument value
        // already shown in etPaymentMode.
        setVisibilityFilter(menuId)
    }

    /**
     * Repeats initUI's hiding every time the fragment resumes, including on return from
     * DifferentListActivity. It also hides the month selector, which initUI leaves alone.
     * onDestroy shows these again, except the filter switch.
     */
    override fun onResume() {
        super.onResume()
        // A local copy lets the smart cast after the is check apply, so the calls need no repeated
        // casts.
        val activity = activity
        if(activity is TrialBalanceActivity) {
            activity.setVisibilityOfFilter(false)
            activity.setVisibilityOfFilterSwitch(false)
            activity.setVisibilityOfSyncForApi(false)
            activity.setVisibilityOfDiffStatus(false)
            activity.setVisibilityOfMonthSelector(false)
        }
    }

    // Builds the fiscal year label ("MMM-<fiscal year>") from the month of fromDate.
    private fun setFiscalYearDate() {
        // The month is index 1 of fromDate split on '-'. An empty fromDate has no such index and
        // throws, so both callers in initUI check fromDate first.
        val isoFormat = SimpleDateFormat("MM", Locale.getDefault())
        val monthString = isoFormat.parse(fromDate.split("-")[1])
        val dateFormat: DateFormat = SimpleDateFormat("MMM", Locale.getDefault())
        val month = dateFormat.format(monthString)
        // The text after the month comes from Utils.getFiscalYearFrom, so the label's shape after
        // the month depends on that helper.
        val fiscalYear: String = Utils.getFiscalYearFrom(fromDate)
        fiscalYearName2 = "$month-$fiscalYear"
        val etFiscalYearWithMMM = layoutView.findViewById<CustomEditText>(R.id.etFiscalYearWithMMM)
        etFiscalYearWithMMM.setText(fiscalYearName2)
        // setFirstLastDateOfMonth later splits this same value into three parts, so the helper's
        // result decides whether the date pickers can open.
        selectedYearMonth = fiscalYearName2
        // Keeps the two-digit month, such as 07, which setFromDateFormat compares with the picked
        // month.
        if (!TextUtils.isEmpty(fromDate)) fiscalYearMonth = fromDate.split("-")[1]
    }

    /**
     * Shows or hides filter rows to suit the screen given by a menu id, and reaches into the host
     * activity for a few views outside this fragment.
       * Only the rows named in a branch are changed; any other row keeps its visibility from the
       * layout or an earlier call. An unmatched menuId changes nothing.
       */
      private fun setVisibilityFilter(menuId: Int) {
        // Each branch sets a row and its label together by their ll and tv ids. These ids must
        // exist in fragment_filter; otherwise findViewById gives null and setting visibility
        // throws.
        when (menuId) {

            // Shows the DOP row. Hides the supplier, fiscal year, status, payment mode and type
            // rows and all three branch rows. The date rows are not touched.
            9 -> {
                layoutView.findViewById<LinearLayout>(R.id.llFiscalYear).visibility = View.GONE
                layoutView.findViewById<TextView>(R.id.tvFiscalYear).visibility = View.GONE
                layoutView.findViewById<LinearLayout>(R.id.llTransactionStatus).visibility =
                    View.GONE
                layoutView.findViewById<TextView>(R.id.tvTransactionStatus).visibility = View.GONE
                layoutView.findViewById<LinearLayout>(R.id.llPaymentMode).visibility = View.GONE
                layoutView.findViewById<TextView>(R.id.tvPaymentMode).visibility = View.GONE
                layoutView.findViewById<LinearLayout>(R.id.llBranch).visibility = View.GONE
                layoutView.findViewById<LinearLayout>(R.id.llTransactionType).visibility = View.GONE
                layoutView.findViewById<TextView>(R.id.tvTransactionType).visibility = View.GONE
                layoutView.findViewById<LinearLayout>(R.id.llMainBranch).visibility = View.GONE
                layoutView.findViewById<LinearLayout>(R.id.llSubBranch).visibility = View.GONE
                layoutView.findViewById<TextView>(R.id.tvSubBranch).visibility = View.GONE
                layoutView.findViewById<TextView>(R.id.tvMainBranch).visibility = View.GONE


                // requireView() and layoutView are the same root here, because layoutView is
                // assigned from the view passed to onViewCreated.
                requireView().findViewById<LinearLayout>(R.id.llSupplier).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tvSupplier).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.llDOP).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvDOP).visibility = View.VISIBLE
            }

            // Hides the date block together with the status, type, payment mode and fiscal year
            // rows. The Filter button also skips its date-order check for this id.
            67 -> {
                layoutView.findViewById<LinearLayout>(R.id.llDate).visibility = View.GONE
                layoutView.findViewById<LinearLayout>(R.id.llTransactionStatus).visibility =
                    View.GONE
                layoutView.findViewById<TextView>(R.id.tvTransactionStatus).visibility = View.GONE
                layoutView.findViewById<LinearLayout>(R.id.llTransactionType).visibility = View.GONE
                layoutView.findViewById<TextView>(R.id.tvTransactionType).visibility = View.GONE
                layoutView.findViewById<LinearLayout>(R.id.llPaymentMode).visibility = View.GONE
                layoutView.findViewById<LinearLayout>(R.id.llFiscalYear).visibility = View.GONE
                layoutView.findViewById<TextView>(R.id.tvFiscalYear).visibility = View.GONE
                layoutView.findViewById<TextView>(R.id.tvPaymentMode).visibility = View.GONE
            }

            // Shows the status, type, payment mode, branch, supplier and DOP rows and the fiscal
            // month label, and hides the host's frBalDate frame. That frame is reached through a
            // cast to CashbookListActivity, which throws ClassCastException if another host passes
            // menu 81.
            81 -> {
                layoutView.findViewById<LinearLayout>(R.id.llFiscalYear).visibility = View.GONE
                layoutView.findViewById<TextView>(R.id.tvFiscalYear).visibility = View.GONE
                layoutView.findViewById<LinearLayout>(R.id.llTransactionStatus).visibility =
                    View.VISIBLE
                layoutView.findViewById<TextView>(R.id.tvTransactionStatus).visibility = View.VISIBLE
                layoutView.findViewById<LinearLayout>(R.id.llPaymentMode).visibility = View.VISIBLE
                layoutView.findViewById<TextView>(R.id.tvPaymentMode).visibility = View.VISIBLE
                layoutView.findViewById<LinearLayout>(R.id.llBranch).visibility = View.VISIBLE
                layoutView.findViewById<LinearLayout>(R.id.llTransactionType).visibility =
                    View.VISIBLE
                layoutView.findViewById<TextView>(R.id.tvTransactionType).visibility = View.VISIBLE
                layoutView.findViewById<LinearLayout>(R.id.llMainBranch).visibility = View.GONE
                layoutView.findViewById<LinearLayout>(R.id.llSubBranch).visibility = View.GONE
                layoutView.findViewById<TextView>(R.id.tvSubBranch).visibility = View.GONE
                layoutView.findViewById<TextView>(R.id.tvMainBranch).visibility = View.GONE
                (activity as CashbookListActivity).findViewById<FrameLayout>(R.id.frBalDate).visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.llSupplier).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvSupplier).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.llDOP).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvDOP).visibility = View.VISIBLE
                layoutView.findViewById<LinearLayout>(R.id.llFiscalYearWithMMM).visibility = View.VISIBLE
                layoutView.findViewById<TextView>(R.id.tvFiscalYearWithMMM).visibility = View.VISIBLE
            }

            // Like 81, this needs a CashbookListActivity host for the frBalDate cast. It shows the
            // branch row and hides status, payment mode and fiscal year. Type, supplier, DOP and
            // the fiscal month label keep their current visibility.
            82 -> {
                layoutView.findViewById<LinearLayout>(R.id.llTransactionStatus).visibility =
                    View.GONE
                layoutView.findViewById<TextView>(R.id.tvTransactionStatus).visibility = View.GONE
                layoutView.findViewById<LinearLayout>(R.id.llFiscalYear).visibility = View.GONE
                layoutView.findViewById<TextView>(R.id.tvFiscalYear).visibility = View.GONE
                layoutView.findViewById<LinearLayout>(R.id.llPaymentMode).visibility = View.GONE
                layoutView.findViewById<TextView>(R.id.tvPaymentMode).visibility = View.GONE
                layoutView.findViewById<LinearLayout>(R.id.llBranch).visibility = View.VISIBLE
                layoutView.findViewById<LinearLayout>(R.id.llMainBranch).visibility = View.GONE
                layoutView.findViewById<LinearLayout>(R.id.llSubBranch).visibility = View.GONE
                layoutView.findViewById<TextView>(R.id.tvSubBranch).visibility = View.GONE
                layoutView.findViewById<TextView>(R.id.tvMainBranch).visibility = View.GONE
                (activity as CashbookListActivity).findViewById<FrameLayout>(R.id.frBalDate).visibility =
                    View.GONE

            }
            // Reaches into a FormListActivity host to hide its tab card and tab layout. The casts
            // throw for any other host.
            70 -> {
                (activity as FormListActivity).findViewById<CardView>(R.id.cardViewTab).visibility =
                    View.GONE
                (activity as FormListActivity).findViewById<TabLayout>(R.id.tabLayout).visibility =
                    View.GONE
                layoutView.findViewById<LinearLayout>(R.id.llTransactionType).visibility = View.GONE
                layoutView.findViewById<TextView>(R.id.tvTransactionType).visibility = View.GONE
            }
            // Shows the fiscal year, date and branch rows, and hides status, payment mode, type
            // and the parent and sub-branch rows. There is no host cast, so any host can use this
            // id.
            84 -> {
                layoutView.findViewById<LinearLayout>(R.id.llFiscalYear).visibility = View.VISIBLE
                layoutView.findViewById<TextView>(R.id.tvFiscalYear).visibility = View.VISIBLE
                layoutView.findViewById<LinearLayout>(R.id.llTransactionStatus).visibility =
                    View.GONE
                layoutView.findViewById<TextView>(R.id.tvTransactionStatus).visibility = View.GONE
                layoutView.findViewById<LinearLayout>(R.id.llPaymentMode).visibility = View.GONE
                layoutView.findViewById<TextView>(R.id.tvPaymentMode).visibility = View.GONE
                layoutView.findViewById<LinearLayout>(R.id.llDate).visibility = View.VISIBLE
                layoutView.findViewById<LinearLayout>(R.id.llTransactionType).visibility = View.GONE
                layoutView.findViewById<TextView>(R.id.tvTransactionType).visibility = View.GONE
                layoutView.findViewById<LinearLayout>(R.id.llBranch).visibility = View.VISIBLE
                layoutView.findViewById<LinearLayout>(R.id.llMainBranch).visibility = View.GONE
                layoutView.findViewById<LinearLayout>(R.id.llSubBranch).visibility = View.GONE
                layoutView.findViewById<TextView>(R.id.tvSubBranch).visibility = View.GONE
                layoutView.findViewById<TextView>(R.id.tvMainBranch).visibility = View.GONE

            }
            // Shows the status, branch, supplier and DOP rows and the fiscal month label. The
            // payment mode and type rows keep their current visibility.
            83 -> {
                layoutView.findViewById<LinearLayout>(R.id.llFiscalYear).visibility = View.GONE
                layoutView.findViewById<TextView>(R.id.tvFiscalYear).visibility = View.GONE
                layoutView.findViewById<LinearLayout>(R.id.llTransactionStatus).visibility =
                    View.VISIBLE
                layoutView.findViewById<TextView>(R.id.tvTransactionStatus).visibility = View.VISIBLE
                layoutView.findViewById<LinearLayout>(R.id.llBranch).visibility = View.VISIBLE
                layoutView.findViewById<LinearLayout>(R.id.llMainBranch).visibility = View.GONE
                layoutView.findViewById<LinearLayout>(R.id.llSubBranch).visibility = View.GONE
                layoutView.findViewById<TextView>(R.id.tvSubBranch).visibility = View.GONE
                layoutView.findViewById<TextView>(R.id.tvMainBranch).visibility = View.GONE

                requireView().findViewById<LinearLayout>(R.id.llSupplier).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvSupplier).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.llDOP).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvDOP).visibility = View.VISIBLE
                layoutView.findViewById<LinearLayout>(R.id.llFiscalYearWithMMM).visibility = View.VISIBLE
                layoutView.findViewById<TextView>(R.id.tvFiscalYearWithMMM).visibility = View.VISIBLE

            }

            // Sets the payment mode to id 894 named Cash before its row is shown. This overwrites
            // any payment mode that initUI loaded from the arguments.
            170 -> {
                paymentModeId = 894
                paymentModeName = "Cash"
                layoutView.findViewById<CustomEditText>(R.id.etPaymentMode).setText(paymentModeName)
                layoutView.findViewById<LinearLayout>(R.id.llBranch).visibility = View.VISIBLE
                layoutView.findViewById<TextView>(R.id.tvBranch).visibility = View.VISIBLE
                // The enterprise row appears when any of the three session flags equals 1.
                // Otherwise it keeps the visibility the layout gave it.
                if (sessionManager.getIsChecker() == 1 || sessionManager.getBranchAutorize() == 1 || sessionManager.getIsHoOwner() == 1) {
                    layoutView.findViewById<LinearLayout>(R.id.llEnterprise).visibility =
                        View.VISIBLE
                    layoutView.findViewById<TextView>(R.id.tvEnterprise).visibility = View.VISIBLE
                }
                layoutView.findViewById<LinearLayout>(R.id.llPaymentMode).visibility = View.VISIBLE
                layoutView.findViewById<TextView>(R.id.tvPaymentMode).visibility = View.VISIBLE
                layoutView.findViewById<LinearLayout>(R.id.llAccountHead).visibility = View.VISIBLE
                layoutView.findViewById<TextView>(R.id.tvAccountHead).visibility = View.VISIBLE
                layoutView.findViewById<LinearLayout>(R.id.llAccountGroup).visibility = View.VISIBLE
                layoutView.findViewById<TextView>(R.id.tvAccountGroup).visibility = View.VISIBLE
                layoutView.findViewById<LinearLayout>(R.id.llFiscalYearWithMMM).visibility = View.VISIBLE
                layoutView.findViewById<TextView>(R.id.tvFiscalYearWithMMM).visibility = View.VISIBLE
                //date fields
                layoutView.findViewById<LinearLayout>(R.id.llDate).visibility = View.VISIBLE
                layoutView.findViewById<LinearLayout>(R.id.llFiscalMonths).visibility = View.GONE
                //hide the rest
                layoutView.findViewById<LinearLayout>(R.id.llMainBranch).visibility = View.GONE
                layoutView.findViewById<TextView>(R.id.tvMainBranch).visibility = View.GONE
                layoutView.findViewById<LinearLayout>(R.id.llFiscalYear).visibility = View.GONE
                layoutView.findViewById<TextView>(R.id.tvFiscalYear).visibility = View.GONE
                layoutView.findViewById<LinearLayout>(R.id.llTransactionType).visibility = View.GONE
                layoutView.findViewById<TextView>(R.id.tvTransactionType).visibility = View.GONE
                layoutView.findViewById<LinearLayout>(R.id.llTransactionStatus).visibility =
                    View.GONE
                layoutView.findViewById<TextView>(R.id.tvTransactionStatus).visibility = View.GONE
                layoutView.findViewById<LinearLayout>(R.id.llSubBranch).visibility =
                    View.GONE
                layoutView.findViewById<TextView>(R.id.tvSubBranch).visibility = View.GONE

            }

            else -> {

            }
        }
    }

    /**
     * Compares the tapped view for equality against views looked up from layoutView, top to
     * bottom, and runs only the first match, because each branch returns. Picker branches start
     * DifferentListActivity with a list type and the tag FilterFragment; onActivityResult then
     * switches on the type extra of the returned data.
     */
    fun onClick(view: View) {
        when (view) {
            // The enterprise list uses type 28. onActivityResult's 28 branch writes etEnterprise,
            // entAccounting and entAccountingId.
            layoutView.findViewById<CustomEditText>(R.id.etEnterprise), layoutView.findViewById<ImageView>(R.id.ivAddEnterprise), layoutView.findViewById<LinearLayout>(R.id.llEnterprise) -> {
                val bundle = Bundle()
                bundle.putInt("type", 28)
                bundle.putString("tag", "FilterFragment")
                DifferentListActivity.startActivity(activity!!, bundle)
                return
            }

            // Sends entAccountingId, which is 0 when no enterprise is chosen. onActivityResult's
            // 16 branch rebuilds dates, month ids and fiscal labels from the chosen Branch.
            layoutView.findViewById<CustomEditText>(R.id.etBranch), layoutView.findViewById<ImageView>(R.id.ivAddBranch), layoutView.findViewById<LinearLayout>(R.id.llBranch) -> {
                val bundle = Bundle()
                bundle.putInt("type", 16)
                bundle.putString("tag", "FilterFragment")
                bundle.putInt("enterprise_id", entAccountingId)
                DifferentListActivity.startActivity(activity!!, bundle)
                return
            }

            // Main-branch list type 8. Its result also stores the branchId extra as
            // parentMerchantAshramId.
            layoutView.findViewById<CustomEditText>(R.id.etMainBranch), layoutView.findViewById<ImageView>(R.id.ivAddMainBranch), layoutView.findViewById<LinearLayout>(R.id.llMainBranch) -> {
                val bundle = Bundle()
                bundle.putInt("type", 8)
                bundle.putString("tag", "FilterFragment")
                DifferentListActivity.startActivity(activity!!, bundle)
                return
            }

            // Opens the sub-branch list only when the session's merchantId is above 0, sending the
            // current parent id as id. Otherwise the tap does nothing and shows no alert.
            layoutView.findViewById<CustomEditText>(R.id.etSubBranch), layoutView.findViewById<ImageView>(R.id.ivAddSubBranch) -> {
                if (PiggycoinApplication.appComponent().sessionManager().merchantId > 0) {
                    val bundle = Bundle()
                    bundle.putInt("type", 9)
                    bundle.putString("tag", "FilterFragment")
                    bundle.putInt("id", parentMerchantId)
                    DifferentListActivity.startActivity(activity!!, bundle)
                }
                return
            }

            layoutView.findViewById<CustomEditText>(R.id.etFiscalYear), layoutView.findViewById<ImageView>(R.id.ivAddFiscalYear) -> {
                val bundle = Bundle()
                bundle.putInt("type", 14)
                bundle.putString("tag", "FilterFragment")
                DifferentListActivity.startActivity(activity!!, bundle)
                return
            }

            // Blocked with an alert until a parent or sub-branch id is set. The 501 result resets
            // fiscalYearName and both dates, and for a TrialBalanceActivity host also both month
            // ids.
            layoutView.findViewById<CustomEditText>(R.id.etFiscalYearWithMMM), layoutView.findViewById<ImageView>(R.id.ivAddFiscalYearWithMMM) -> {
                if (parentMerchantId == 0 && subMerchantId == 0) {
                    val string = resources.getString(R.string.msg_select_branch_sub_branch)
                    showCustomAlert(string)
                    return
                }
                val bundle = Bundle()
                bundle.putInt("type", 501)
                bundle.putString("tag", "FilterFragment")
                bundle.putInt("id", parentMerchantId)
                bundle.putInt("SUB_BRANCH_ID", subMerchantId)
                DifferentListActivity.startActivity(activity!!, bundle)
                return
            }

            // Sends fromDate and fiscalYearName along with both branch ids. The to-month request
            // below sends no fiscal year.
            layoutView.findViewById<CustomEditText>(R.id.etFromMonth) -> {
                if (parentMerchantId == 0 && subMerchantId == 0) {
                    val string = resources.getString(R.string.msg_select_branch_sub_branch)
                    showCustomAlert(string)
                    return
                }
                val bundle = Bundle()
                bundle.putInt("type", 601)
                bundle.putString("tag", "FilterFragment")
                bundle.putString("FROM_DATE", fromDate)
                bundle.putInt("PARENT_BRANCH_ID", parentMerchantId)
                bundle.putInt("SUB_BRANCH_ID", subMerchantId)
                bundle.putString("fiscal_year", fiscalYearName)
                DifferentListActivity.startActivity(activity!!, bundle)
                return
            }

            // Sends the same branch ids and fromDate. The 602 result also fills the from month
            // when none is set yet.
            layoutView.findViewById<CustomEditText>(R.id.etToMonth) -> {
                if (parentMerchantId == 0 && subMerchantId == 0) {
                    val string = resources.getString(R.string.msg_select_branch_sub_branch)
                    showCustomAlert(string)
                    return
                }
                val bundle = Bundle()
                bundle.putInt("type", 602)
                bundle.putString("tag", "FilterFragment")
                bundle.putString("FROM_DATE", fromDate)
                bundle.putInt("PARENT_BRANCH_ID", parentMerchantId)
                bundle.putInt("SUB_BRANCH_ID", subMerchantId)
                DifferentListActivity.startActivity(activity!!, bundle)
                return
            }

            // setFirstLastDateOfMonth runs for every host before the picker opens, so
            // selectedYearMonth must already hold a parsable three-part label. The bounds it
            // writes are applied only for a TrialBalanceActivity host.
            layoutView.findViewById<CustomEditText>(R.id.etFromDate) -> {
                setFirstLastDateOfMonth()
                showFromDatePickerDialog(activity is TrialBalanceActivity)
                return
            }

            // Refreshes the bounds the same way as for the from date; setToDateFormat then handles
            // the picked day.
            layoutView.findViewById<CustomEditText>(R.id.etToDate) -> {
                setFirstLastDateOfMonth()
                showToDatePickerDialog(activity is TrialBalanceActivity)
                return
            }

            // Uses list type 18 when either flag is set and 7 otherwise. onActivityResult fills
            // the status id and name the same way for both types.
            layoutView.findViewById<CustomEditText>(R.id.etTransactionStatus), layoutView.findViewById<ImageView>(R.id.ivAddTransactionStatus) -> {
                val bundle = Bundle()
                if (isFromTransaction || isFromCashbook)
                    bundle.putInt("type", 18)
                else
                    bundle.putInt("type", 7)
                bundle.putString("tag", "FilterFragment")
                bundle.putBoolean("FROM_CASHBOOK", isFromCashbook)
                bundle.putBoolean("FROM_TRANSACTION", isFromTransaction)
                DifferentListActivity.startActivity(activity!!, bundle)
                return
            }

            layoutView.findViewById<CustomEditText>(R.id.etTransactionType), layoutView.findViewById<ImageView>(R.id.ivAddTransactionType) -> {
                val bundle = Bundle()
                bundle.putInt("type", 19)
                bundle.putString("tag", "FilterFragment")
                DifferentListActivity.startActivity(activity!!, bundle)
                return
            }

            layoutView.findViewById<CustomEditText>(R.id.etPaymentMode), layoutView.findViewById<ImageView>(R.id.ivAddPaymentMode) -> {
                val bundle = Bundle()
                bundle.putInt("type", 22)
                bundle.putString("tag", "FilterFragment")
                DifferentListActivity.startActivity(activity!!, bundle)
                return
            }

            layoutView.findViewById<CustomEditText>(R.id.etSupplierName), layoutView.findViewById<ImageView>(R.id.ivAddSupplier) -> {
                val bundle = Bundle()
                bundle.putInt("type", 12)
                bundle.putString("tag", "FilterFragment")
                DifferentListActivity.startActivity(activity!!, bundle)
                return
            }

            // The DOP list is type 11 and is sent with a fixed slug string.
            layoutView.findViewById<CustomEditText>(R.id.etDOP), layoutView.findViewById<ImageView>(R.id.ivAddDOP) -> {
                val bundle = Bundle()
                bundle.putInt("type", 11)
                bundle.putString("tag", "FilterFragment")
                bundle.putString("slug", "CexpPV")
                DifferentListActivity.startActivity(activity!!, bundle)
                return
            }

            // Sends the current accountGroupId, which is 0 when no group is chosen, with the
            // account-head request.
            layoutView.findViewById<CustomEditText>(R.id.etAccountHead), layoutView.findViewById<ImageView>(R.id.ivAddAccountHead) -> {
                val bundle = Bundle()
                bundle.putInt("type", 115)
                bundle.putString("tag", "FilterFragment")
                bundle.putInt("account_group_id", accountGroupId)
                DifferentListActivity.startActivity(activity!!, bundle)
                return
            }

            layoutView.findViewById<CustomEditText>(R.id.etAccountGroup), layoutView.findViewById<ImageView>(R.id.ivAddAccountGroup) -> {
                val bundle = Bundle()
                bundle.putInt("type", 116)
                bundle.putString("tag", "FilterFragment")
                DifferentListActivity.startActivity(activity!!, bundle)
                return
            }

            // Parses both date edit texts with sdf and uses the current time for an empty one, so
            // an empty to date compares as now. Text that does not parse throws ParseException
            // here, because this branch does not catch it.
            layoutView.findViewById<CustomButton>(R.id.btnFilter) -> {
                var toDate = Date()
                var fromDate = Date()
                if (!TextUtils.isEmpty(layoutView.findViewById<CustomEditText>(R.id.etToDate).text.toString())) toDate = sdf.parse(layoutView.findViewById<CustomEditText>(R.id.etToDate).text.toString().trim())
                if (!TextUtils.isEmpty(layoutView.findViewById<CustomEditText>(R.id.etFromDate).text.toString())) fromDate = sdf.parse(layoutView.findViewById<CustomEditText>(R.id.etFromDate).text.toString().trim())
                // A TrialBalanceActivity host goes straight to passData without the date-order
                // check.
                if (activity is TrialBalanceActivity) {
                    passData()
                } else {
                    // For other hosts, a from date later than the to date shows an alert and keeps
                    // the screen open. Menu 67 skips this check.
                    if (menuId != 67 && fromDate.compareTo(toDate) > 0) {
                        val string = getString(R.string.from_date_not_greater)
                        showCustomAlert(string)
                        return
                    } else if (menuId != 67 && toDate.compareTo(fromDate) < 0) {
                        val string = getString(R.string.from_date_not_greater)
                        showCustomAlert(string)
                        return
                    }
                    // passData sends the fromDate and toDate fields, not the Date values parsed
                    // above.
                    passData()
                }
                return
            }

            layoutView.findViewById<CustomButton>(R.id.btnClear) -> {
                clearFilter()
                return
            }

            else -> return
        }
    }

    // Derives the fiscal year name and the first and last dates of the selected month.
    private fun setFirstLastDateOfMonth() {
        // The month name is parsed with the default locale, so it must come from the same locale
        // that formatted it, as in setFiscalYearDate and the type 16 result.
        val sdf = SimpleDateFormat("MMM", Locale.getDefault())
        val date = sdf.parse(selectedYearMonth.split("-")[0])
        val sdf2 = SimpleDateFormat("MM", Locale.getDefault())
        val dt = sdf2.format(date!!)
        // Months above 3 take the first year, index 1. Months 1 to 3 take the first two digits of
        // index 1 followed by index 2. Feb-2024-25 gives 20 plus 25, which is 2025; Jul-2024-25
        // gives 2024.
        val year = if (dt.toInt() > 3) selectedYearMonth.split("-")[1] else (selectedYearMonth.split("-")[1].take(2) + selectedYearMonth.split("-")[2])
        // Written as a four-digit pair, for example 2024-2025 from Jul-2024-25, replacing whatever
        // shape fiscalYearName had.
        fiscalYearName = (selectedYearMonth.split("-")[1] + "-" + selectedYearMonth.split("-")[1].take(2) + selectedYearMonth.split("-")[2])
        fiscalYearMonth = dt
        // Both bounds use the dd-MM-yyyy shape that the date pickers read back through
        // Utils.getStringToData.
        firstDateOfMonth = "01-$dt-$year"
        val yearMonthDate = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).parse(firstDateOfMonth)
        val cal = Calendar.getInstance()
        cal.time = yearMonthDate
        // The day count comes from the calendar. Feb-2024-25 gives 01-02-2025 to 28-02-2025, and
        // Jul-2024-25 gives 01-07-2024 to 31-07-2024.
        val maxDate = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        cal[Calendar.DAY_OF_MONTH] = maxDate
        lastDateOfMonth = "$maxDate-$dt-$year"
        Log.d(
            "MONTH_YEAR", "month year fiscal $selectedYearMonth \n AND first date of Month $firstDateOfMonth \n Last Date of Month $lastDateOfMonth"
        )
    }

    /**
     * Empties nine edit texts, resets the filter fields to 0 or empty, hands them to the host's
     * onClearFilter and closes the screen. The status, payment mode, supplier, DOP, branch,
     * enterprise and month edit texts are left as they are.
     */
    private fun clearFilter() {
        requireView().findViewById<CustomEditText>(R.id.etMainBranch).setText("")
        requireView().findViewById<CustomEditText>(R.id.etSubBranch).setText("")
        requireView().findViewById<CustomEditText>(R.id.etFiscalYear).setText("")
        requireView().findViewById<CustomEditText>(R.id.etFiscalYearWithMMM).setText("")
        requireView().findViewById<CustomEditText>(R.id.etFromDate).setText("")
        requireView().findViewById<CustomEditText>(R.id.etToDate).setText("")
        requireView().findViewById<CustomEditText>(R.id.etTransactionType).setText("")
        requireView().findViewById<CustomEditText>(R.id.etAccountGroup).setText("")
        requireView().findViewById<CustomEditText>(R.id.etAccountHead).setText("")
        // The ashram ids, effectiveDate, the enterprise values and displayNetBalance are not
        // reset. The ashram ids reach onClearFilter with their current values.
        parentMerchantId = 0
        subMerchantId = 0
        parentMerchantName = ""
        subMerchantName = ""
        fiscalYearName = ""
        transactionStatusId = 0
        transactionStatusName = ""
        transactionTypeId = 0
        transactionTypeName = ""
        paymentModeId = 0
        paymentModeName = ""
        openingBalance = ""
        fromDate = ""
        toDate = ""
        supplierId = 0
        supplierName = ""
        dopId = 0
        dopName = ""
        accountGroupName = ""
        accountHeadName = ""
        accountHeadID = 0
        accountGroupId = 0
        fromMonth = ""
        fromMonthId = 0
        toMonth = ""
        fiscalFromMonth = ""
        fiscalToMonth = ""
        toMonthId = 0

        // onClearFilter takes accountGroupId, accountHeadID, accountHeadName, accountGroupName in
        // that order, plus the plain fromMonth and toMonth. onGetFilterData uses a different order
        // and the fiscal month names, so keep each call's own order when editing.
        if (activity is FormListActivity) {
            (activity as FormListActivity).getOnFilterClick().onClearFilter(
                parentMerchantId, subMerchantId, parentMerchantName, subMerchantName, parentMerchantAshramId, subMerchantAshramId, fiscalYearName, fromDate, toDate, transactionStatusId, transactionStatusName, transactionTypeId,
                transactionTypeName, openingBalance, paymentModeId, paymentModeName, supplierId, supplierName, dopId, dopName, accountGroupId, accountHeadID, accountHeadName, accountGroupName,
                fromMonth, fromMonthId, toMonth, toMonthId
            )
            (activity as FormListActivity).onBackPressed()
        } else if (activity is TransactionAllActivity) {
            (activity as TransactionAllActivity).getOnFilterClick().onClearFilter(
                parentMerchantId, subMerchantId, parentMerchantName, subMerchantName, parentMerchantAshramId, subMerchantAshramId, fiscalYearName, fromDate, toDate, transactionStatusId,
                transactionStatusName, transactionTypeId, transactionTypeName, openingBalance, paymentModeId, paymentModeName, supplierId, supplierName, dopId, dopName,
                accountGroupId, accountHeadID, accountHeadName, accountGroupName,
                fromMonth, fromMonthId, toMonth, toMonthId
            )
            (activity as TransactionAllActivity).onBackPressed()
        } else if (activity is CashbookListActivity) {
            (activity as CashbookListActivity).getOnFilterClick().onClearFilter(
                parentMerchantId, subMerchantId, parentMerchantName, subMerchantName, parentMerchantAshramId, subMerchantAshramId, fiscalYearName, fromDate, toDate, transactionStatusId,
                transactionStatusName, transactionTypeId, transactionTypeName, openingBalance, paymentModeId, paymentModeName, supplierId, supplierName, dopId, dopName,
                accountGroupId, accountHeadID, accountHeadName, accountGroupName,
                fromMonth, fromMonthId, toMonth, toMonthId
            )
            (activity as CashbookListActivity).onBackPressed()
        } else if (activity is TrialBalanceActivity) {
            (activity as TrialBalanceActivity).getOnFilterClick().onClearFilter(
                parentMerchantId, subMerchantId, parentMerchantName, subMerchantName, parentMerchantAshramId, subMerchantAshramId, fiscalYearName, fromDate, toDate, transactionStatusId,
                transactionStatusName, transactionTypeId, transactionTypeName, openingBalance, paymentModeId, paymentModeName, supplierId, supplierName, dopId, dopName,
                accountGroupId, accountHeadID, accountHeadName, accountGroupName,
                fromMonth, fromMonthId, toMonth, toMonthId
            )
            (activity as TrialBalanceActivity).onBackPressed()
        }
    }

    /**
     * Sends every filter field to the host's onGetFilterData, then calls the host's onBackPressed.
     * The month names passed are fiscalFromMonth and fiscalToMonth, and the enterprise name and id
     * come last.
     */
    private fun passData() {

        // If the host is none of the four types, nothing is sent and the screen stays open.
        if (activity is FormListActivity) {
            (activity as FormListActivity).getOnFilterClick().onGetFilterData(
                parentMerchantId, subMerchantId, parentMerchantName, subMerchantName, parentMerchantAshramId, subMerchantAshramId, fiscalYearName, fromDate, toDate, transactionStatusId,
                transactionStatusName, transactionTypeId, transactionTypeName, openingBalance, paymentModeId, paymentModeName, displayNetBalance, effectiveDate, transactionMaxDate, supplierId,
                supplierName, dopId, dopName, accountGroupId, accountGroupName, accountHeadID, accountHeadName, fiscalFromMonth, fromMonthId, fiscalToMonth, toMonthId, entAccounting, entAccountingId
            )

            (activity as FormListActivity).onBackPressed()
        } else if (activity is TransactionAllActivity) {
            (activity as TransactionAllActivity).getOnFilterClick().onGetFilterData(
                parentMerchantId, subMerchantId, parentMerchantName, subMerchantName, parentMerchantAshramId, subMerchantAshramId, fiscalYearName, fromDate, toDate, transactionStatusId,
                transactionStatusName, transactionTypeId, transactionTypeName, openingBalance, paymentModeId, paymentModeName, displayNetBalance, effectiveDate, transactionMaxDate, supplierId,
                supplierName, dopId, dopName, accountGroupId, accountGroupName, accountHeadID, accountHeadName, fiscalFromMonth, fromMonthId, fiscalToMonth, toMonthId, entAccounting, entAccountingId
            )
            (activity as TransactionAllActivity).onBackPressed()
        } else if (activity is CashbookListActivity) {
            (activity as CashbookListActivity).getOnFilterClick().onGetFilterData(
                parentMerchantId, subMerchantId, parentMerchantName, subMerchantName, parentMerchantAshramId, subMerchantAshramId, fiscalYearName, fromDate, toDate, transactionStatusId,
                transactionStatusName, transactionTypeId, transactionTypeName, openingBalance, paymentModeId, paymentModeName, displayNetBalance, effectiveDate, transactionMaxDate, supplierId,
                supplierName, dopId, dopName, accountGroupId, accountGroupName, accountHeadID, accountHeadName, fiscalFromMonth, fromMonthId, fiscalToMonth, toMonthId, entAccounting, entAccountingId
            )

            (activity as CashbookListActivity).onBackPressed()
        } else if (activity is TrialBalanceActivity) {
            (activity as TrialBalanceActivity).getOnFilterClick().onGetFilterData(
                parentMerchantId, subMerchantId, parentMerchantName, subMerchantName, parentMerchantAshramId, subMerchantAshramId, fiscalYearName, fromDate, toDate, transactionStatusId,
                transactionStatusName, transactionTypeId, transactionTypeName, openingBalance, paymentModeId, paymentModeName, displayNetBalance, effectiveDate, transactionMaxDate, supplierId,
                supplierName, dopId, dopName, accountGroupId, accountGroupName, accountHeadID, accountHeadName, fiscalFromMonth, fromMonthId, fiscalToMonth, toMonthId, entAccounting, entAccountingId
            )

            (activity as TrialBalanceActivity).onBackPressed()
        }
    }

    /**
     * Suppresses the lint warning for the concatenated setText calls in the type 16 branch.
     */
    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 111 with non-null data is handled; anything else leaves every field as
        // it was. Most branches read name with !!, so a result with a type but no name throws.
        if (requestCode == 111 && data != null) {
            val type = data.getIntExtra("type", 0)
            val id = data.getIntExtra("id", 0)
            val name = data.getStringExtra("name")
            data.getStringExtra("slug")
            val branchId = data.getStringExtra("branchId")
            // Any result that carries a Branch makes it the session's selected branch, whatever
            // the type.
            if (data.getParcelableExtra<Branch>("branch") != null) {
                val branch: Branch = data.getParcelableExtra<Branch>("branch")!!
                val sessionManager: SessionManager = PiggycoinApplication.appComponent().sessionManager()
                sessionManager.setSelectedBranch(branch)
            }
            when (type) {
                7 -> {
                    layoutView.findViewById<CustomEditText>(R.id.etTransactionStatus).setText(name)
                    transactionStatusId = id
                    transactionStatusName = name!!
                }
                // branchId!! throws when the result has no branchId extra; type 9 reads it the
                // same way.
                8 -> {
                    layoutView.findViewById<CustomEditText>(R.id.etMainBranch).setText(name)
                    parentMerchantId = id
                    parentMerchantName = name!!
                    parentMerchantAshramId = branchId!!
                }
                9 -> {
                    layoutView.findViewById<CustomEditText>(R.id.etSubBranch).setText(name)
                    subMerchantId = id
                    subMerchantName = name!!
                    subMerchantAshramId = branchId!!
                    // A sub-branch chosen while no parent name is held sets parentMerchantId to 0,
                    // but parentMerchantAshramId is left unchanged.
                    if (parentMerchantName == "") {
                        parentMerchantId = 0
                    }
                }
                11 -> {
                    layoutView.findViewById<CustomEditText>(R.id.etDOP).setText(name)
                    dopId = id
                    dopName = name!!
                }
                12 -> {
                    layoutView.findViewById<CustomEditText>(R.id.etSupplierName).setText(name)
                    supplierId = if (id != -1) {
                        id
                    } else {
                        0
                    }
                    supplierName = name!!

                }
                14 -> {
                    layoutView.findViewById<CustomEditText>(R.id.etFiscalYear).setText(name)
                    fiscalYearName = name!!

                }
                16 -> {

                    // Reads the Branch parcelable again with !!, so a type 16 result without it
                    // throws.
                    val branch: Branch = data.getParcelableExtra<Branch>("branch")!!
                    layoutView.findViewById<CustomEditText>(R.id.etBranch).setText(String.format(getString(R.string.branch_name_id_filter), PiggycoinApplication.appComponent().sessionManager().shortCode, branch.ashram_id, branch.name))
                    effectiveDate = branch.effective_date
                    transactionMaxDate = branch.transactionMaxDate
                    // etFiscalYearWithMMM is emptied first and refilled below from the branch's
                    // date.
                    requireView().findViewById<CustomEditText>(R.id.etFiscalYearWithMMM).setText("")
                    // A session isChecker of 0 uses the day-open date; any other value uses
                    // transactionMaxDate. Both are split with index 0 as the year and index 1 as
                    // the month, so 2024-07-15 gives a from date of 01-07-2024.
                    if(PiggycoinApplication.appComponent().sessionManager().isChecker == 0){
                        requireView().findViewById<CustomEditText>(R.id.etFromDate).setText("01-" + branch.dayopenDate.split("-")[1] + "-" + branch.dayopenDate.split("-")[0])
                        // lastDateofMonth reads back the etFromDate text set just above, so that
                        // setText must come first. It then fills etToDate, toDate, fromDate and
                        // both month ids.
                        lastDateofMonth(branch.dayopenDate.split("-")[1], branch.dayopenDate.split("-")[0])
                        val monthDate = SimpleDateFormat("MM", Locale.getDefault()).parse(branch.dayopenDate.split("-")[1])
                        val monthInStr = SimpleDateFormat("MMM", Locale.getDefault()).format(monthDate)
                        val fiscalYearMonthText = monthInStr + "-" + Utils.getFiscalYearFrom(Utils.dateFormate1(branch.dayopenDate))
                        requireView().findViewById<CustomEditText>(R.id.etFiscalYearWithMMM).setText(fiscalYearMonthText)
                        fiscalYearMonth = monthInStr
                        // selectedYearMonth gets the month name plus Utils.getFiscalYearFrom's
                        // text, and setFirstLastDateOfMonth later splits it into three parts.
                        selectedYearMonth = fiscalYearMonthText
                    }
                    else{
                        requireView().findViewById<CustomEditText>(R.id.etFromDate).setText("01-" + branch.transactionMaxDate.split("-")[1] + "-" + branch.transactionMaxDate.split("-")[0])
                        lastDateofMonth(branch.transactionMaxDate.split("-")[1], branch.transactionMaxDate.split("-")[0])
                        val monthDate = SimpleDateFormat("MM", Locale.getDefault()).parse(branch.transactionMaxDate.split("-")[1])
                        val monthFromStr = SimpleDateFormat("MMM", Locale.getDefault()).format(monthDate)
                        val fiscalYearMonthText = monthFromStr + "-" + Utils.getFiscalYearFrom(Utils.dateFormate1(branch.transactionMaxDate))
                        fiscalYearMonth = monthFromStr
                        requireView().findViewById<CustomEditText>(R.id.etFiscalYearWithMMM).setText(fiscalYearMonthText)
                        selectedYearMonth = fiscalYearMonthText
                    }

                    // Rebuilt from the to date that lastDateofMonth just wrote. A helper result
                    // shaped like 2024-25 would become 2024-2025: the first part, then its first
                    // two digits, then the second part.
                    val fiscalYear = Utils.getFiscalYearFrom(requireView().findViewById<CustomEditText>(R.id.etToDate).text.toString())
                    fiscalYearName = fiscalYear.split("-")[0] + "-" + fiscalYear.take(2) + fiscalYear.split("-")[1]

                    // A parent_branch of 1 fills the parent slot and empties the sub slot; any
                    // other value does the reverse. In both cases the opening balance and net
                    // balance come from the chosen branch.
                    if (branch.parent_branch == 1){
                        parentMerchantId = branch.id
                        parentMerchantName = branch.name
                        parentMerchantAshramId = branch.ashram_id
                        subMerchantId = 0
                        subMerchantName = ""
                        subMerchantAshramId = ""
                        openingBalance = branch.opening_balance
                        displayNetBalance = branch.display_net_balance
                    }else{
                        subMerchantId = branch.id
                        subMerchantName = branch.name
                        subMerchantAshramId = branch.ashram_id
                        parentMerchantId = 0
                        parentMerchantName = ""
                        parentMerchantAshramId = ""
                        openingBalance = branch.opening_balance
                        displayNetBalance = branch.display_net_balance
                    }

                }
                // name must be a three-part month label. setFromToDate overwrites fiscalYearName
                // and both dates, then setFirstLastDateOfMonth recomputes the picker bounds from
                // the selectedYearMonth set here.
                501 -> {
                    layoutView.findViewById<CustomEditText>(R.id.etFiscalYearWithMMM).setText(name)
                    fiscalYearName = name!!
                    selectedYearMonth = name
                    setFromToDate(name)
                    setFirstLastDateOfMonth()

                }
                // If no to month is set yet, the to month copies this pick. setFromMonthDate then
                // changes only the month of the fromDate field, not etFromDate, and toDate stays
                // as it was.
                601 -> {
                    layoutView.findViewById<CustomEditText>(R.id.etFromMonth).setText(name)
                    fromMonth = name!!
                    fiscalFromMonth = name
                    fromMonthId = id
                    if (toMonthId == 0) {
                        toMonth = name
                        fiscalToMonth = name
                        toMonthId = id
                        layoutView.findViewById<CustomEditText>(R.id.etToMonth).setText(name)
                    }
                    setFromMonthDate(id)
                }
                // A missing from month is filled first and fromDate is adjusted before
                // setToMonthDate runs. setToMonthDate reads fromDate's month and year to decide
                // the to date's year.
                602 -> {
                    layoutView.findViewById<CustomEditText>(R.id.etToMonth).setText(name)
                    toMonth = name!!
                    fiscalToMonth = name
                    toMonthId = id
                    if (fromMonthId == 0) {
                        fromMonth = name
                        fiscalFromMonth = name
                        fromMonthId = id
                        layoutView.findViewById<CustomEditText>(R.id.etFromMonth).setText(name)
                        setFromMonthDate(id)
                    }
                    setToMonthDate(id)
                }
                115 -> {
                    layoutView.findViewById<CustomEditText>(R.id.etAccountHead).setText(name)
                    accountHeadID = id
                    accountHeadName = name!!
                }
                116 -> {
                    layoutView.findViewById<CustomEditText>(R.id.etAccountGroup).setText(name)
                    accountGroupId = id
                    accountGroupName = name!!
                }
                // Type 18 writes the same status fields and edit text as type 7.
                18 -> {
                    layoutView.findViewById<CustomEditText>(R.id.etTransactionStatus).setText(name)
                    transactionStatusId = id
                    transactionStatusName = name!!
                }
                19 -> {
                    layoutView.findViewById<CustomEditText>(R.id.etTransactionType).setText(name)
                    transactionTypeId = id
                    transactionTypeName = name!!
                }
                22 -> {
                    layoutView.findViewById<CustomEditText>(R.id.etPaymentMode).setText(name)
                    paymentModeId = id
                    paymentModeName = name!!
                }
                28 -> {
                    layoutView.findViewById<CustomEditText>(R.id.etEnterprise).setText(name)
                    entAccounting = name!!
                    entAccountingId = id
                }
                else -> {
                }
            }
        }
    }

    @Throws(ParseException::class)
    private fun setFromToDate(year: String?) {
        val monthFormatter = SimpleDateFormat("MMM", Locale.getDefault())
        val dateFormatter = SimpleDateFormat("MM", Locale.getDefault())
        // year holds a three-part label such as Feb-2024-25. The !! throws for null, and a label
        // with fewer than three parts throws at the splits below.
        val dateObj = monthFormatter.parse(year!!.split("-")[0])
        val monthOfYear: String = dateFormatter.format(dateObj)
        // Follows the same year rule as setFirstLastDateOfMonth: month 02 is not above 3, so
        // Feb-2024-25 gives 2025, while Jul-2024-25 gives 2024.
        val getYear = if (monthOfYear.toInt() > 3) {
            year.split("-")[1]
        } else {
            "${year.split("-")[1].take(2)}${year.split("-")[2]}"
        }
        fiscalYearName =
            "${year.split("-")[1]}-${year.split("-")[1].take(2)}${year.split("-")[2]}"
        fiscalYearMonth = monthOfYear

        // For a TrialBalanceActivity host, both month ids and names are first set to this month.
        if (activity is TrialBalanceActivity) {
            setToFromMont(monthOfYear)
        }

        "01-${monthOfYear}-${getYear}".also {
            // view!! throws if the fragment has no view. The from date must be in place before
            // lastDateofMonth reads it back; for example, 01-02-2025 gives a to date of
            // 28-02-2025.
            view!!.findViewById<CustomEditText>(R.id.etFromDate).setText(it)
        }
        lastDateofMonth(monthOfYear, getYear)
    }

    private fun setToFromMont(monthOfYear: String) {
        // Walks every entry of Utils.arrayFiscalMonthId. On a match with the month number, it sets
        // both the from and to id and name to that entry. With no match the fields keep their old
        // values, but they are still written to the edit texts.
        for (i in Utils.arrayFiscalMonthId.indices) {
            if (Utils.arrayFiscalMonthId[i] == monthOfYear.toInt()) {
                toMonthId = Utils.arrayFiscalMonthId[i]
                fiscalToMonth = Utils.arrayFiscalMonthName[i]
                fromMonthId = Utils.arrayFiscalMonthId[i]
                fiscalFromMonth = Utils.arrayFiscalMonthName[i]
            }
        }
        view!!.findViewById<CustomEditText>(R.id.etFromMonth).setText(fiscalFromMonth)
        view!!.findViewById<CustomEditText>(R.id.etToMonth).setText(fiscalToMonth)
    }

    private fun setFromMonthDate(monthOfYear: Int) {
        // Keeps fromDate's day and year and swaps in the two-digit month, so 15-04-2024 with month
        // 7 becomes 15-07-2024. An empty fromDate stays empty, and etFromDate is not touched.
        if (!TextUtils.isEmpty(fromDate)) {
            val getDate = fromDate.split("-")[0]
            val getYear = fromDate.split("-")[2]
            "${getDate}-${(DecimalFormat("00")).format(monthOfYear)}-${getYear}".also { fromDate = it }
        }
    }

    @Throws(ParseException::class)
    private fun setToMonthDate(monthOfYear: Int) {
        // Skipped when toDate is empty, so a month pick alone does not create a to date.
        if (!TextUtils.isEmpty(toDate)) {
            val getYear = toDate.split("-")[2]
            val monVal = (DecimalFormat("00")).format(monthOfYear)
            // The year moves forward by one when the new month's index in Utils.arrayFiscalMonthId
            // is lower than fromDate's month index and toDate's year equals fromDate's year. With
            // fromDate 01-11-2024 and toDate 30-11-2024, a lower-indexed month gives 01-MM-2025,
            // and a higher index keeps 2024.
            toDate = "01-${monVal}-" + when {
                Utils.arrayFiscalMonthId.indexOf(monVal.toInt()) < Utils.arrayFiscalMonthId.indexOf(
                        fromDate.split(
                            "-"
                        )[1].toInt()
                    ) && getYear == fromDate.split("-")[2] -> {
                    (getYear.toInt() + 1).toString()
                }
                else -> getYear
            }
            val date =
                SimpleDateFormat("dd-MM-yyy").parse(toDate)
            val cal: Calendar = Calendar.getInstance()
            cal.time = date
            // Goes to the first day of the next month and steps back one day, so 01-02-2025 ends
            // as 28-02-2025.
            cal.add(Calendar.MONTH, 1)
            cal[Calendar.DATE] = 1
            cal.add(Calendar.DATE, -1)
            val lastDayOfMonth: Date = cal.time
            val sdf = SimpleDateFormat("dd-MM-yyyy")
            toDate = sdf.format(lastDayOfMonth)

        }
    }

    /**
     * Show date picker dialog
     */
    private fun showFromDatePickerDialog(isRestrict: Boolean = false) {
        Utils.hideKeyboard(activity!!)

        // Starts from etFromDate, else the fromDate field, else today. If the chosen text does not
        // parse, the exception is printed, date stays null and the !! below throws
        // NullPointerException.
        val calendar =
            if (TextUtils.isEmpty(layoutView.findViewById<CustomEditText>(R.id.etFromDate).text.toString()) && fromDate.isNullOrEmpty()) {
                Calendar.getInstance()
            } else {
                var date: Date? = null
                try {
                    date =
                        if (!TextUtils.isEmpty(layoutView.findViewById<CustomEditText>(R.id.etFromDate).text.toString())) sdf.parse(
                            layoutView.findViewById<CustomEditText>(R.id.etFromDate).text.toString()
                        ) else sdf.parse(
                            fromDate
                        )
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                Calendar.getInstance().apply {
                    time = date!!
                }
            }

        // DatePickerDialog passes a zero-based month, which setFromDateFormat turns into the
        // calendar month by adding 1.
        datePickerDialog = DatePickerDialog(
            activity!!,
            { _, year, monthOfYear, dayOfMonth ->
                setFromDateFormat(year, monthOfYear, dayOfMonth)
            },
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
        // Caps picks at the current time. For a restricted picker, the lines below replace this
        // cap with the month's last day.
        datePickerDialog?.datePicker?.maxDate = System.currentTimeMillis()


        // onClick sets isRestrict to true for a TrialBalanceActivity host. Both bounds must be
        // non-empty, and the !! throws if Utils.getStringToData returns null.
        if (isRestrict && (lastDateOfMonth.isNotEmpty() && firstDateOfMonth.isNotEmpty())) {
            datePickerDialog?.datePicker?.maxDate = Utils.getStringToData(lastDateOfMonth, "dd-MM-yyyy")?.time!!
            datePickerDialog?.datePicker?.minDate = Utils.getStringToData(firstDateOfMonth, "dd-MM-yyyy")?.time!!
        }
        datePickerDialog?.show()
    }

    /**
     * Show date picker dialog
     */
    private fun showToDatePickerDialog(isRestrict: Boolean = false) {
        Utils.hideKeyboard(activity!!)
        // Works like the from picker: it starts from etToDate, else toDate, else today, and
        // setToDateFormat handles the pick.
        val calendar =
            if (TextUtils.isEmpty(layoutView.findViewById<CustomEditText>(R.id.etToDate).text.toString()) && toDate.isNullOrEmpty()) {
                Calendar.getInstance()
            } else {
                var date: Date? = null
                try {
                    date =
                        if (!TextUtils.isEmpty(layoutView.findViewById<CustomEditText>(R.id.etToDate).text.toString())) sdf.parse(layoutView.findViewById<CustomEditText>(R.id.etToDate).text.toString()) else sdf.parse(
                            toDate
                        )
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                Calendar.getInstance().apply {
                    time = date!!
                }
            }

        datePickerDialog = DatePickerDialog(
            activity!!,
            { _, year, monthOfYear, dayOfMonth ->
                setToDateFormat(year, monthOfYear, dayOfMonth)
            },
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
        datePickerDialog?.datePicker?.maxDate = System.currentTimeMillis()


        if (isRestrict && (lastDateOfMonth.isNotEmpty() && firstDateOfMonth.isNotEmpty())) {
            datePickerDialog?.datePicker?.maxDate = Utils.getStringToData(lastDateOfMonth, "dd-MM-yyyy")?.time!!
            datePickerDialog?.datePicker?.minDate = Utils.getStringToData(firstDateOfMonth, "dd-MM-yyyy")?.time!!
        }
        datePickerDialog?.show()
    }

    // Helpers that format and validate the from and to dates picked in the filter screen,
    // and keep the month and date fields and the edit texts in step with them.
    private fun setFromDateFormat(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        try {
            // This only warns; the picked date is still applied after the alert. With a
            // fiscalYearMonth of 07 and a pick in August, where monthOfYear is 7 so the month is
            // 8, the alert shows.
            if (!TextUtils.isEmpty(fiscalYearMonth) && fiscalYearMonth.toInt() != (monthOfYear + 1)) {
                showCustomAlert(getString(R.string.from_date_fiscal_year))
            }

            // Both branches end the same way: the from date becomes the pick and the to date
            // becomes the last day of that month, capped at today. This branch also first records
            // toMonth from the old to date and fromMonth from the pick.
            if (layoutView.findViewById<CustomEditText>(R.id.etToDate).text.toString().trim().isNotEmpty()) {
                fromDate = sdf.format(sdf.parse("$dayOfMonth-${monthOfYear + 1}-$year"))
                val temp = sdf.format(sdf.parse("$dayOfMonth-${monthOfYear + 1}-$year"))
                val convertedTemp = sdf.parse(temp)

                val toDatePartList = sdf.parse(layoutView.findViewById<CustomEditText>(R.id.etToDate).text.toString().trim())
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = toDatePartList.time
                // Overwritten a few lines further down with the picked month.
                toMonth = (calendar.get(Calendar.MONTH) + 1).toString()

                val calendar1 = Calendar.getInstance()
                calendar1.timeInMillis = convertedTemp.time
                fromMonth = (calendar1.get(Calendar.MONTH) + 1).toString()

                layoutView.findViewById<CustomEditText>(R.id.etFromDate).setText(sdf.format(sdf.parse("$dayOfMonth-${monthOfYear + 1}-$year")))

                // When the start date changes, move the to date to the end of that month
                val sdf2 = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                // This local fromDate hides the field of the same name for the rest of the branch;
                // the field was already set above.
                val fromDate: Date = sdf2.parse(view!!.findViewById<CustomEditText>(R.id.etFromDate).text.toString())
                val fromMonthEnd = Calendar.getInstance()
                fromMonthEnd.time = fromDate
                fromMonthEnd.set(Calendar.DAY_OF_MONTH, fromMonthEnd.getActualMaximum(Calendar.DAY_OF_MONTH))
                toMonth = (monthOfYear + 1).toString()


                // Only the month's last day is taken from fromMonthEnd; for example, a pick in February 2024
                // gives a to date of 29-02-2024.
                layoutView.findViewById<CustomEditText>(R.id.etToDate).setText(sdf.format(sdf.parse(fromMonthEnd.getActualMaximum(Calendar.DAY_OF_MONTH).toString() + "-" + (monthOfYear + 1) + "-" + year)))
                // toDate is taken from the edit text, so the field and the text match before the
                // today check.
                toDate = view!!.findViewById<CustomEditText>(R.id.etToDate).text.toString()
                val now: Calendar = Calendar.getInstance()
                val today = sdf2.format(now.time)
                val to: Date = sdf.parse(today)
                val fromForvalidate: Date = sdf.parse(toDate)
                // The to date may not lie after today
                if (fromForvalidate.compareTo(to) > 0) {
                    // today is formatted with sdf2 in dd-MM-yyyy. A pick in the current month
                    // therefore gets today as its to date, not the month's end.
                    toDate = today.toString()
                    view!!.findViewById<CustomEditText>(R.id.etToDate).setText(toDate)
                }

            } else {
                // With no to date yet, the result is the same as above, without reading an old to
                // date.
                layoutView.findViewById<CustomEditText>(R.id.etFromDate).setText(sdf.format(sdf.parse("$dayOfMonth-${monthOfYear + 1}-$year")))
                fromDate = sdf.format(sdf.parse("$dayOfMonth-${monthOfYear + 1}-$year"))

                // When the start date changes, move the to date to the end of that month
                val sdf2 = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                val fromDate2: Date = sdf2.parse(view!!.findViewById<CustomEditText>(R.id.etFromDate).text.toString())
                val fromMonthEnd = Calendar.getInstance()
                fromMonthEnd.time = fromDate2
                fromMonthEnd.set(Calendar.DAY_OF_MONTH, fromMonthEnd.getActualMaximum(Calendar.DAY_OF_MONTH))
                toMonth = (monthOfYear + 1).toString()

                layoutView.findViewById<CustomEditText>(R.id.etToDate).setText(sdf.format(sdf.parse(fromMonthEnd.getActualMaximum(Calendar.DAY_OF_MONTH).toString() + "-" + (monthOfYear + 1) + "-" + year)))
                toDate = view!!.findViewById<CustomEditText>(R.id.etToDate).text.toString()
                val now: Calendar = Calendar.getInstance()
                val today = sdf2.format(now.time)
                val to: Date = sdf.parse(today)
                val fromCalendarForValidate: Date = sdf.parse(toDate)
                // The to date may not lie after today
                if (fromCalendarForValidate.compareTo(to) > 0) {
                    toDate = today.toString()
                    view!!.findViewById<CustomEditText>(R.id.etToDate).setText(toDate)
                }
            }
        } catch (e: ParseException) {
            // Parse failures are only printed, and fields set before the failure keep their new
            // values.
            e.printStackTrace()
        }
    }

    private fun setToDateFormat(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        try {
            // When a from date is present, picking an earlier to date shows an alert and changes
            // nothing.
            if (layoutView.findViewById<CustomEditText>(R.id.etFromDate).text.toString().trim().isNotEmpty()) {
                val temp = sdf.format(sdf.parse("$dayOfMonth-${monthOfYear + 1}-$year"))
                val convertedTemp = sdf.parse(temp)

                val fromDatePartList = sdf.parse(layoutView.findViewById<CustomEditText>(R.id.etFromDate).text.toString().trim())
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = fromDatePartList.time
                fromMonth = (calendar.get(Calendar.MONTH) + 1).toString()

                val calendar1 = Calendar.getInstance()
                calendar1.timeInMillis = convertedTemp.time
                toMonth = (calendar1.get(Calendar.MONTH) + 1).toString()

                if (fromDatePartList.compareTo(convertedTemp) > 0) {
                    showCustomAlert(getString(R.string.from_date_not_greater))
                } else {
                    toDate = temp
                    // Only month numbers are compared, without the year, so 15-03-2024 and
                    // 10-03-2025 count as the same month. A different month moves the from date to
                    // the first of the to date's month: from 15-03-2024 with a pick of 10-04-2024
                    // gives 01-04-2024 to 10-04-2024.
                    if (fromMonth != toMonth) {
                        layoutView.findViewById<CustomEditText>(R.id.etToDate).setText(sdf.format(sdf.parse("$dayOfMonth-${monthOfYear + 1}-$year")))

                        showCustomAlert(getString(R.string.from_to_date_month))
                        // Both dates must share a month: move the from date to the first day of the to date's month
                        calendar1.set(Calendar.DAY_OF_MONTH, calendar1.getActualMinimum(Calendar.DAY_OF_MONTH))
                        layoutView.findViewById<CustomEditText>(R.id.etFromDate).setText(sdf.format(calendar1.time))
                        fromMonth = (calendar1.get(Calendar.MONTH) + 1).toString()
                        // fromDate is set from the moved calendar, so the field matches etFromDate
                        // after the correction.
                        fromDate = sdf.format(calendar1.time).toString()

                    } else {
                        layoutView.findViewById<CustomEditText>(R.id.etToDate).setText(sdf.format(sdf.parse("$dayOfMonth-${monthOfYear + 1}-$year")))
                    }
                }
            } else {
                // Without a from date, the pick is taken as is, with no month or order checks.
                layoutView.findViewById<CustomEditText>(R.id.etToDate).setText(sdf.format(sdf.parse("$dayOfMonth-${monthOfYear + 1}-$year")))
                toDate = sdf.format(sdf.parse("$dayOfMonth-${monthOfYear + 1}-$year"))
            }

        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    /**
     * Shows a one-button alert whose button handler is empty, so the alert only informs and the
     * caller does not wait on it.
     */
    private fun showCustomAlert(msg: String) {
        object : CustomAlertDialog(activity!!, msg, getString(R.string.ok), "") {
            override fun onBtnClick(btnId: Int) {
            }
        }.show()
    }

    /**
     * Four getInstance overloads build the arguments bundle. Their keys must match the strings
     * initUI checks with containsKey.
     */
    companion object {

        /**
         * Puts no sub-branch, status, type, supplier or DOP keys, so those fields keep their
         * defaults and etBranch uses the parent values. It is the only overload with month ids and
         * names, both dates and the enterprise values, and it returns the Fragment type.
         */
        fun getInstance(
                parentMerchantId: Int,
                parentBranchName: String,
                parentAshramId: String,
                subAshramId: String,
                fiscalYearName: String,
                menuId: Int,
                paymentModeId : Int,
                paymentModeName : String,
                effectiveDate : String,
                accountHeadID : Int,
                accountHeadName : String,
                accountGroupId : Int,
                accountGroupName : String,
                fromMonthId : Int,
                fromMonth : String,
                toMonthId : Int,
                toMonth : String,
                fromDate: String,
                toDate: String,
                enterpriseName: String,
                enterpriseId: Int
        ): Fragment {

            val currentFragment = FilterFragment()
            val bundle = Bundle()
            bundle.putInt("parent_merchant_id", parentMerchantId)
            bundle.putString("PARENT_BRANCH_NAME", parentBranchName)
            bundle.putString("PARENT_ASHRAM_ID", parentAshramId)
            bundle.putString("SUB_ASHRAM_ID", subAshramId)
            bundle.putString("FISCAL_YEAR_NAME", fiscalYearName)
            bundle.putInt("menu", menuId)
            bundle.putInt("payment_mode", paymentModeId)
            bundle.putString("payment_mode_name", paymentModeName)
            bundle.putString("effective_date", effectiveDate)
            bundle.putInt("account_head_id[]", accountHeadID)
            bundle.putString("account_head_name", accountHeadName)
            bundle.putInt("account_group_id", accountGroupId)
            bundle.putString("account_group_name", accountGroupName)

            bundle.putInt("from_month_data", fromMonthId)
            bundle.putString("from_month_name", fromMonth)
            bundle.putInt("to_month_data", toMonthId)
            bundle.putString("to_month_name", toMonth)

            bundle.putString("FROM_DATE", fromDate)
            bundle.putString("TO_DATE", toDate)

            bundle.putString("enterprise_name", enterpriseName)
            bundle.putInt("enterprise_id", enterpriseId)
            currentFragment.arguments = bundle


            return currentFragment
        }

        /**
         * Carries branch, date, status, type, payment mode, supplier and DOP values, plus the two
         * host flags that choose the status list type.
         */
        fun getInstance(
                parentMerchantId: Int,
                name: String,
                subBranchId: Int,
                subBranchName: String,
                parentAshramId: String,
                subAshramId: String,
                fiscalYearName: String,
                menuId: Int,
                fromDate: String,
                toDate: String,
                transactionStatusId: Int,
                transactionStatusName: String,
                transactionTypeId: Int,
                transactionTypeName: String,
                isFromTransaction: Boolean,
                isFromCashbook: Boolean,
                paymentModeId: Int,
                paymentModeName: String,
                effectiveDate : String,
                transactionMaxDate : String,
                supplierId : Int,
                supplierName : String,
                dopId : Int,
                dopName : String
        ): FilterFragment {
            val currentFragment = FilterFragment()
            val bundle = Bundle()
            bundle.putInt("parent_merchant_id", parentMerchantId)
            bundle.putString("PARENT_BRANCH_NAME", name)
            bundle.putInt("SUB_BRANCH_ID", subBranchId)
            bundle.putString("SUB_BRANCH_NAME", subBranchName)
            bundle.putString("PARENT_ASHRAM_ID", parentAshramId)
            bundle.putString("SUB_ASHRAM_ID", subAshramId)
            bundle.putString("FISCAL_YEAR_NAME", fiscalYearName)
            bundle.putInt("menu", menuId)
            bundle.putString("FROM_DATE", fromDate)
            bundle.putString("TO_DATE", toDate)
            bundle.putInt("TRANSACTION_STATUS_ID", transactionStatusId)
            bundle.putString("TRANSACTION_STATUS_NAME", transactionStatusName)
            bundle.putInt("TRANSACTION_TYPE_ID", transactionTypeId)
            bundle.putString("TRANSACTION_TYPE_NAME", transactionTypeName)
            bundle.putBoolean("FROM_CASHBOOK", isFromCashbook)
            bundle.putBoolean("FROM_TRANSACTION", isFromTransaction)
            bundle.putInt("payment_mode", paymentModeId)
            bundle.putString("payment_mode_name", paymentModeName)
            bundle.putString("effective_date", effectiveDate)
            bundle.putString("transaction_max_date", transactionMaxDate)

            bundle.putInt("supplier_id", supplierId)
            bundle.putString("supplier_name", supplierName)

            bundle.putInt("dop_id", dopId)
            bundle.putString("dop_name", dopName)

            currentFragment.arguments = bundle
            return currentFragment
        }

        /**
         * Puts the same keys as the overload above, plus account head and group ids and names.
         */
        fun getInstance(
                parentMerchantId: Int,
                name: String,
                subBranchId: Int,
                subBranchName: String,
                parentAshramId: String,
                subAshramId: String,
                fiscalYearName: String,
                menuId: Int,
                fromDate: String,
                toDate: String,
                transactionStatusId: Int,
                transactionStatusName: String,
                transactionTypeId: Int,
                transactionTypeName: String,
                isFromTransaction: Boolean,
                isFromCashbook: Boolean,
                paymentModeId: Int,
                paymentModeName: String,
                effectiveDate : String,
                transactionMaxDate : String,
                supplierId : Int,
                supplierName : String,
                dopId : Int,
                dopName : String,
                accountHeadId: Int,
                accountHeadName: String,
                accountGroupId: Int,
                accountGroupName: String

        ): FilterFragment {
            val currentFragment = FilterFragment()
            val bundle = Bundle()
            bundle.putInt("parent_merchant_id", parentMerchantId)
            bundle.putString("PARENT_BRANCH_NAME", name)
            bundle.putInt("SUB_BRANCH_ID", subBranchId)
            bundle.putString("SUB_BRANCH_NAME", subBranchName)
            bundle.putString("PARENT_ASHRAM_ID", parentAshramId)
            bundle.putString("SUB_ASHRAM_ID", subAshramId)
            bundle.putString("FISCAL_YEAR_NAME", fiscalYearName)
            bundle.putInt("menu", menuId)
            bundle.putString("FROM_DATE", fromDate)
            bundle.putString("TO_DATE", toDate)
            bundle.putInt("TRANSACTION_STATUS_ID", transactionStatusId)
            bundle.putString("TRANSACTION_STATUS_NAME", transactionStatusName)
            bundle.putInt("TRANSACTION_TYPE_ID", transactionTypeId)
            bundle.putString("TRANSACTION_TYPE_NAME", transactionTypeName)
            bundle.putBoolean("FROM_CASHBOOK", isFromCashbook)
            bundle.putBoolean("FROM_TRANSACTION", isFromTransaction)
            bundle.putInt("payment_mode", paymentModeId)
            bundle.putString("payment_mode_name", paymentModeName)
            bundle.putString("effective_date", effectiveDate)
            bundle.putString("transaction_max_date", transactionMaxDate)
            bundle.putInt("supplier_id", supplierId)
            bundle.putString("supplier_name", supplierName)
            bundle.putInt("dop_id", dopId)
            bundle.putString("dop_name", dopName)
            bundle.putInt("account_head_id[]", accountHeadId)
            bundle.putString("account_head_name", accountHeadName)
            bundle.putInt("account_group_id", accountGroupId)
            bundle.putString("account_group_name", accountGroupName)

            currentFragment.arguments = bundle
            return currentFragment
        }

        /**
         * Sets only the menu id. Every other field starts cleared, and initUI skips the fiscal
         * label because fromDate is empty.
         */
        fun getInstance(
                menuId: Int
        ): FilterFragment {
            val currentFragment = FilterFragment()
            val bundle = Bundle()
            bundle.putInt("menu", menuId)

            currentFragment.arguments = bundle
            return currentFragment
        }
    }

    // Sets the to-date field to the last day of the given month and stores the chosen range.
    @Throws(ParseException::class)
    fun lastDateofMonth(monthOfYear: String,year: String) {
        // Reads etFromDate back, so callers must set it first. The day count comes from that
        // date's month, while the written text uses the monthOfYear and year arguments; both
        // callers pass the same month and year they wrote into etFromDate.
        val datePart = view!!.findViewById<CustomEditText>(R.id.etFromDate).text.toString()
        val date = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).parse(datePart)
        val getCalender = Calendar.getInstance()
        getCalender.setTime(date);
        getCalender[Calendar.DATE] = getCalender.getActualMaximum(Calendar.DATE)
        toMonth = monthOfYear.toInt().toString()

        // For etFromDate 01-02-2025 with 02 and 2025, this writes 28-02-2025. The parse-and-format
        // round trip pads the day and month to two digits.
        layoutView.findViewById<CustomEditText>(R.id.etToDate).setText(sdf.format(sdf.parse(getCalender.getActualMaximum(Calendar.DATE).toString() + "-" + monthOfYear + "-" + year)))

        // Both month ids become the same month number, 2 in that example, so a later 601 or 602
        // pick does not copy into the other month.
        fromMonthId = monthOfYear.toInt()
        toMonthId= monthOfYear.toInt()
        toDate = view!!.findViewById<CustomEditText>(R.id.etToDate).text.toString()
        fromDate = view!!.findViewById<CustomEditText>(R.id.etFromDate).text.toString()

    }
    /**
     * Empty; this fragment takes no action on this callback.
     */
    override fun onClickOfFragmentPassReqCode(
        branchReqCode: Int,
        branch: Branch,
        openDAyYear: String,
        openDayYearFormated: String
    ) {

    }

    /**
     * Empty; delete requests through the listener have no effect here.
     */
    override fun onDeleteData() {

    }

    /**
     * Empty; save requests through the listener have no effect here.
     */
    override fun onSaveData() {

    }

    /**
     * Asks a FormListActivity host to set its tab title again once this fragment detaches. Other
     * hosts get no call.
     */
    override fun onDetach() {
        super.onDetach()
        if (activity is FormListActivity) {
            (activity as FormListActivity).setTabTitle()
        }
    }
    /**
     * Clears the application's filter-fragment reference set in initUI. For a TrialBalanceActivity
     * host, it restores the toolbar title and shows the month selector, filter, sync and
     * diff-status controls; the filter switch is not shown again here.
     */
    override fun onDestroy() {
        super.onDestroy()
        PiggycoinApplication.getInstance().setFilterFragment(null)
        if (activity is TrialBalanceActivity) {

            (activity as TrialBalanceActivity).run {
                setToolbarTitle(this@FilterFragment.resources.getString(R.string.trial_balance))
                setVisibilityOfMonthSelector(true)
                setVisibilityOfFilter(true)
                setVisibilityOfSyncForApi(true)
                setVisibilityOfDiffStatus(true)
            }

        }
    }


    /**
     * Empty; image files passed to this listener are ignored.
     */
    override fun onGetImageFile(file: File) {
    }
}
