package com.ixravex.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.ixravex.R
import com.ixravex.application.PiggycoinApplication
import com.ixravex.customViews.CustomEditText
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.roomDB.entity.Branch
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import java.text.SimpleDateFormat
import java.util.Locale

class FilterFragment : Fragment(), OnInteractionWithFragment {

    private lateinit var layoutView: View

    /**
     * An id of 0 means nothing is selected. The month handlers depend on this for fromMonthId and
     * toMonthId, and the supplier handler turns -1 into 0.
     */
    private var parentMerchantId = 0
    private var subMerchantId = 0
    private var accountHeadID = 0
    private var accountGroupId = 0
    private var entAccountingId = 0
    private var supplierId = 0
    private var dopId = 0
    private var transactionStatusId = 0
    private var transactionTypeId = 0
    private var paymentModeId = 0
    private var fromMonthId = 0
    private var toMonthId = 0
    private var parentMerchantAshramId = ""
    private var subMerchantAshramId = ""
    private var parentMerchantName: String = ""
    private var subMerchantName: String = ""
    private var fiscalYearName: String = ""
    private var transactionStatusName: String = ""
    private var transactionTypeName: String = ""
    private var openingBalance = ""
    private var paymentModeName: String = ""
    private var fromMonth = ""
    private var fiscalFromMonth = ""
    private var toMonth = ""
    private var fiscalToMonth = ""
    private var effectiveDate = ""
    private var transactionMaxDate = ""
    private var entAccounting = ""
    private var accountHeadName = ""
    private var accountGroupName = ""
    private var dopName = ""
    private var supplierName = ""
    private var fiscalYearMonth = ""
    private var selectedYearMonth = ""
    private var displayNetBalance = 0

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 111 is handled. resultCode is not checked, so any returned Intent with
        // data is applied.
        if (requestCode == 111 && data != null) {
            val type = data.getIntExtra("type", 0)
            val id = data.getIntExtra("id", 0)
            // name may be null, but every case below asserts it with !!. A result without "name"
            // throws once its type is matched.
            val name = data.getStringExtra("name")
            data.getStringExtra("slug")
            val branchId = data.getStringExtra("branchId")
            // Any result that carries a "branch" extra becomes the session's selected branch,
            // whatever its type.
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
                    // When a sub branch is picked while no parent name is set, the parent id is
                    // cleared so it cannot point at an earlier selection.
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
                    // -1 comes back as a pick and is stored as 0, the unset value.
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

                    // Type 16 requires the "branch" extra and throws if it is absent.
                    val branch: Branch = data.getParcelableExtra<Branch>("branch")!!
                    layoutView.findViewById<CustomEditText>(R.id.etBranch).setText(String.format(getString(R.string.branch_name_id_filter), PiggycoinApplication.appComponent().sessionManager().shortCode, branch.ashram_id, branch.name))
                    effectiveDate = branch.effective_date
                    transactionMaxDate = branch.transactionMaxDate
                    // The month-year field is cleared first, so it is empty if parsing the date
                    // below fails.
                    requireView().findViewById<CustomEditText>(R.id.etFiscalYearWithMMM).setText("")
                    // Non-checkers start from the branch's day-open date. Checkers start from its
                    // transactionMaxDate.
                    if(PiggycoinApplication.appComponent().sessionManager().isChecker == 0){
                        // The date is split as year-month-day, so "2023-04-15" becomes a from-date
                        // of "01-04-2023".
                        requireView().findViewById<CustomEditText>(R.id.etFromDate).setText("01-" + branch.dayopenDate.split("-")[1] + "-" + branch.dayopenDate.split("-")[0])
                        lastDateofMonth(branch.dayopenDate.split("-")[1], branch.dayopenDate.split("-")[0])
                        // The month number is turned into a short month name in the default
                        // locale, e.g. "04" gives "Apr" in English.
                        val monthDate = SimpleDateFormat("MM", Locale.getDefault()).parse(branch.dayopenDate.split("-")[1])
                        val monthInStr = SimpleDateFormat("MMM", Locale.getDefault()).format(monthDate)
                        val fiscalYearMonthText = monthInStr + "-" + Utils.getFiscalYearFrom(Utils.dateFormate1(branch.dayopenDate))
                        requireView().findViewById<CustomEditText>(R.id.etFiscalYearWithMMM).setText(fiscalYearMonthText)
                        fiscalYearMonth = monthInStr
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

                    // This reads etToDate after the steps above, so their order matters.
                    val fiscalYear = Utils.getFiscalYearFrom(requireView().findViewById<CustomEditText>(R.id.etToDate).text.toString())
                    // This takes the first part, then the first two characters of the whole
                    // string, then the second part. For example, "2023-24" becomes "2023-2024".
                    fiscalYearName = fiscalYear.split("-")[0] + "-" + fiscalYear.take(2) + fiscalYear.split("-")[1]

                    // Exactly one of parent and sub is kept. The other side's id, name and ashram
                    // id are reset, so a stale pairing cannot carry over.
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
                501 -> {
                    layoutView.findViewById<CustomEditText>(R.id.etFiscalYearWithMMM).setText(name)
                    fiscalYearName = name!!
                    selectedYearMonth = name
                    setFromToDate(name)
                    setFirstLastDateOfMonth()

                }
                // The first month picked also fills the empty to-month, so the range is never
                // open-ended.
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
                602 -> {
                    layoutView.findViewById<CustomEditText>(R.id.etToMonth).setText(name)
                    toMonth = name!!
                    fiscalToMonth = name
                    toMonthId = id
                    // The from-date is only recomputed when the from-month was empty. An existing
                    // from-month is left as it is.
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
                // Types 18 and 7 update the same transaction-status field and values.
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
}
