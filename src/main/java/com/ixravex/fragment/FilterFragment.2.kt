package com.ixravex.fragment

import android.text.TextUtils
import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import com.amazonaws.mobileconnectors.cognito.internal.util.StringUtils
import com.ixravex.R
import com.ixravex.activity.CashbookListActivity
import com.ixravex.activity.FormListActivity
import com.ixravex.activity.TransactionAllActivity
import com.ixravex.activity.TrialBalanceActivity
import com.ixravex.application.PiggycoinApplication
import com.ixravex.customViews.CustomEditText
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.utils.SessionManager
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Fills its fields with filter values passed in its arguments and lays them out in the layout
 * views. For the four known host activities it also hides that host's filter controls.
 */
class FilterFragment : Fragment(), OnInteractionWithFragment {

    private lateinit var layoutView: View
    private var menuId = 0
    lateinit var sessionManager: SessionManager
    private var sdf: DateFormat? = null
    private var parentMerchantId = 0
    private var parentMerchantAshramId = ""
    private var subMerchantId = 0
    private var subMerchantAshramId = ""
    private var parentMerchantName = ""
    private var subMerchantName = ""
    private var entAccounting = ""
    private var entAccountingId = 0
    private var fiscalYearName = ""
    private var transactionStatusId = 0
    private var transactionStatusName = ""
    private var transactionTypeId = 0
    private var transactionTypeName = ""
    private var fromDate = ""
    private var toDate = ""
    private var paymentModeId = 0
    private var paymentModeName = ""

    private var fromMonthId = 0
    private var toMonthId = 0

    private var supplierId = 0
    private var dopId = 0
    private var accountHeadID = 0
    private var accountGroupId = 0

    private var isFromTransaction = false
    private var isFromCashbook = false

    private var fiscalFromMonth = ""
    private var fiscalToMonth = ""

    private var supplierName = ""
    private var dopName = ""
    private var accountGroupName = ""
    private var accountHeadName = ""

    private var fiscalYearName2: String = ""
    private var selectedYearMonth: String = ""

    /**
     * Needs layoutView assigned and arguments set before this call. Otherwise the lateinit read or
     * arguments!! throws. A key that is missing keeps its field's default (0, "" or false).
     */
    fun initUI() {
        PiggycoinApplication.getInstance().setFilterFragment(context)
        sessionManager = PiggycoinApplication.appComponent().sessionManager()
        sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        // Each host hides its own filter and filter switch and registers this fragment as its
        // listener. Any other host gets neither. TrialBalanceActivity also hides its sync and
        // diff-status views.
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
        if (arguments!!.containsKey("parent_merchant_id")) {
            parentMerchantId = arguments!!.getInt("parent_merchant_id")
        }
        if (arguments!!.containsKey("PARENT_BRANCH_NAME")) {
            // !! throws if the key is present but maps to null. This applies to every getString
            // below.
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

        // The key contains "[]" but is read as a single Int.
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

        // Enterprise values are read and shown only for TrialBalanceActivity. Other hosts leave
        // them at their defaults.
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
        // The two choices use different tests. The ashram id falls back to the parent when the sub
        // id string is empty, and the name falls back when subMerchantId is 0 or less. The label
        // can therefore mix a sub-branch id with a parent name.
        layoutView.findViewById<CustomEditText>(R.id.etBranch)
            .setText(String.format(resources.getString(R.string.branch_name_id_filter), PiggycoinApplication.appComponent().sessionManager().getShortCode(), if (!TextUtils.isEmpty(subMerchantAshramId)) subMerchantAshramId else parentMerchantAshramId, if (subMerchantId > 0) subMerchantName else parentMerchantName))
        layoutView.findViewById<CustomEditText>(R.id.etSubBranch).setText(subMerchantName)
        layoutView.findViewById<CustomEditText>(R.id.etFiscalYear).setText(fiscalYearName)
        layoutView.findViewById<CustomEditText>(R.id.etFromMonth).setText(fiscalFromMonth)
        layoutView.findViewById<CustomEditText>(R.id.etToMonth).setText(fiscalToMonth)

        var fiscalYearRange = ""
        var emtMonth = ""
        // Builds the "MMM-yyyy-yy" label from the month of fromDate and the fiscal year
        if (fiscalYearName != "" && fromDate!= "" && toDate != "") {
            val inputFormat: DateFormat = SimpleDateFormat("MM", Locale.getDefault())
            // fromDate is taken as dd-MM-yyyy, matching sdf, so index 1 is the month. For
            // "15-05-2023", "05" becomes the month shown by "MMM", whose text follows the default
            // locale.
            val date: Date = inputFormat.parse(fromDate.split("-")[1])
            val inputFormat2: DateFormat = SimpleDateFormat("MMM", Locale.getDefault())
            emtMonth = inputFormat2.format(date)
            if (activity is TransactionAllActivity) {
                // fiscalYearName must be two numeric parts joined by "-", or toInt() throws. For
                // months 4 to 12 both years move up by one, so "2022-2023" with month 05 gives
                // "2023-2024" and the label "May-2023-24". For months 1 to 3 it stays "2022-2023",
                // so month 02 gives "Feb-2022-23".
                fiscalYearRange = if(fromDate.split("-")[1].toInt() > 3){
                    (fiscalYearName.split("-")[0].toInt() + 1).toString() + "-" + (fiscalYearName.split("-")[1].toInt() + 1)
                }else{
                    fiscalYearName.split("-")[0].toInt().toString() + "-" + (fiscalYearName.split("-")[1])
                }
                fiscalYearName2 = "${emtMonth}-${fiscalYearRange.split("-")[0]}-${fiscalYearRange.split("-")[1].takeLast(2)}"
                layoutView.findViewById<CustomEditText>(R.id.etFiscalYearWithMMM).setText(fiscalYearName2)
            } else if (activity is CashbookListActivity) {
                // Unlike the TransactionAllActivity branch, the fiscal year is used unshifted
                // whatever the month. "2022-2023" with month 05 gives "May-2022-23".
                fiscalYearName2 = "${emtMonth}-${fiscalYearName.split("-")[0]}-${fiscalYearName.split("-")[1].takeLast(2)}"
                layoutView.findViewById<CustomEditText>(R.id.etFiscalYearWithMMM).setText(fiscalYearName2)
            }else if (activity is TrialBalanceActivity) {
                fiscalYearName2 = "${emtMonth}-${fiscalYearName.split("-")[0]}-${fiscalYearName.split("-")[1].takeLast(2)}"
                layoutView.findViewById<CustomEditText>(R.id.etFiscalYearWithMMM).setText(fiscalYearName2)
                // selectedYearMonth is set only here. Other hosts leave it "".
                selectedYearMonth = fiscalYearName2
            }
        }else{
            // This runs when the fiscal year or either date is empty. setFiscalYearDate() is
            // called only if fromDate is non-empty.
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

        layoutView.findViewById<CustomEditText>(R.id.etFromDate).setText(fromDate)
        layoutView.findViewById<CustomEditText>(R.id.etToDate).setText(toDate)
        layoutView.findViewById<CustomEditText>(R.id.etTransactionStatus).setText(transactionStatusName)
        layoutView.findViewById<CustomEditText>(R.id.etTransactionType).setText(transactionTypeName)
        layoutView.findViewById<CustomEditText>(R.id.etPaymentMode).setText(paymentModeName)
        layoutView.findViewById<CustomEditText>(R.id.etSupplierName).setText(supplierName)
        layoutView.findViewById<CustomEditText>(R.id.etDOP).setText(dopName)
        layoutView.findViewById<CustomEditText>(R.id.etAccountHead).setText(accountHeadName)
        layoutView.findViewById<CustomEditText>(R.id.etAccountGroup).setText(accountGroupName)
        if (activity is CashbookListActivity) {
            // For CashbookListActivity the "menu" argument is overridden by the host's radio
            // button: 81 if radioCashBook is checked, otherwise 82.
            menuId = if ((activity as CashbookListActivity).findViewById<RadioButton>(R.id.radioCashBook).isChecked)
                81 else 82
        }
        // Must stay after the CashbookListActivity override so visibility uses the final menuId.
        setVisibilityFilter(menuId)
    }

}
