package com.ixravex.fragment

import android.util.Log
import androidx.fragment.app.Fragment
import com.ixravex.R
import com.ixravex.activity.CashbookListActivity
import com.ixravex.activity.FormListActivity
import com.ixravex.activity.TransactionAllActivity
import com.ixravex.activity.TrialBalanceActivity
import com.ixravex.customViews.CustomEditText
import com.ixravex.listerners.OnInteractionWithFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Filter screen shown over the list and report activities. It keeps the chosen filter values in
 * fields and hands them back to whichever of four host activities opened it.
 */
class FilterFragment : Fragment(), OnInteractionWithFragment {
    /**
     * Zero ids and empty strings are the cleared state, which clearFilter restores.
     */
    private var toMonth: String = ""
    private var toMonthId: Int = 0
    private var fromMonth: String = ""
    private var fromMonthId: Int = 0
    private var accountGroupId: Int = 0
    private var accountHeadID: Int = 0
    private var accountGroupName: String = ""
    private var accountHeadName: String = ""
    private var fiscalYearMonth = ""
    private var displayNetBalance: Int = 0
    private var dopId: Int = 0
    private var entAccountingId: Int = 0
    private var parentMerchantId: Int = 0
    private var paymentModeId: Int = 0
    private var subMerchantId: Int = 0
    private var supplierId: Int = 0
    private var transactionStatusId: Int = 0
    private var transactionTypeId: Int = 0
    private var parentMerchantAshramId: String = ""
    private var subMerchantAshramId: String = ""
    private var parentMerchantName: String = ""
    private var subMerchantName: String = ""
    private var fiscalYearName: String = ""
    private var transactionStatusName: String = ""
    private var transactionTypeName: String = ""
    private var openingBalance: String = ""
    private var fromDate: String = ""
    private var firstDateOfMonth: String = ""
    private var lastDateOfMonth: String = ""
    private var toDate: String = ""
    private var paymentModeName: String = ""
    private var fiscalFromMonth: String = ""
    private var fiscalToMonth: String = ""
    private var effectiveDate: String = ""
    private var transactionMaxDate: String = ""
    private var entAccounting: String = ""
    private var dopName: String = ""
    private var supplierName: String = ""
    private var selectedYearMonth: String = ""

    // Derives the fiscal year name and the first and last dates of the selected month.
    private fun setFirstLastDateOfMonth() {
        // The month text is parsed with the default locale, so the abbreviation must be in that
        // locale's language or parse throws ParseException.
        val sdf = SimpleDateFormat("MMM", Locale.getDefault())
        // selectedYearMonth must have at least three "-" parts, such as "Feb-2023-24", or the
        // indexing below throws.
        val date = sdf.parse(selectedYearMonth.split("-")[0])
        val sdf2 = SimpleDateFormat("MM", Locale.getDefault())
        val dt = sdf2.format(date!!)
        // Month numbers above 3 (April to December) use the first year. January to March use the
        // second year, built from the first year's leading two digits plus the third part. For
        // "Feb-2023-24", year is "20" + "24" = "2024".
        val year = if (dt.toInt() > 3) selectedYearMonth.split("-")[1] else (selectedYearMonth.split("-")[1].take(2) + selectedYearMonth.split("-")[2])
        // For "Feb-2023-24", this gives "2023-2024".
        fiscalYearName = (selectedYearMonth.split("-")[1] + "-" + selectedYearMonth.split("-")[1].take(2) + selectedYearMonth.split("-")[2])
        fiscalYearMonth = dt
        firstDateOfMonth = "01-$dt-$year"
        val yearMonthDate = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).parse(firstDateOfMonth)
        val cal = Calendar.getInstance()
        cal.time = yearMonthDate
        // getActualMaximum accounts for leap years. For "Feb-2023-24", firstDateOfMonth is
        // "01-02-2024" and lastDateOfMonth is "29-02-2024".
        val maxDate = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        cal[Calendar.DAY_OF_MONTH] = maxDate
        lastDateOfMonth = "$maxDate-$dt-$year"
        Log.d(
            "MONTH_YEAR", "month year fiscal $selectedYearMonth \n AND first date of Month $firstDateOfMonth \n Last Date of Month $lastDateOfMonth"
        )
    }

    /**
     * Resets the visible fields and the stored filter values, then reports the cleared values to
     * the host and closes the screen. requireView throws if the fragment has no view yet.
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

        // The fields are reset before this call, so the host receives the cleared values. The
        // ashram ids are passed with their current values. Hosts other than these four activities
        // get no callback, and the screen stays open.
        if (activity is FormListActivity) {
            (activity as FormListActivity).onFilterClick.onClearFilter(
                parentMerchantId, subMerchantId, parentMerchantName, subMerchantName, parentMerchantAshramId, subMerchantAshramId, fiscalYearName, fromDate, toDate, transactionStatusId, transactionStatusName, transactionTypeId,
                transactionTypeName, openingBalance, paymentModeId, paymentModeName, supplierId, supplierName, dopId, dopName, accountGroupId, accountHeadID, accountHeadName, accountGroupName,
                fromMonth, fromMonthId, toMonth, toMonthId
            )
            (activity as FormListActivity).onBackPressed()
        } else if (activity is TransactionAllActivity) {
            (activity as TransactionAllActivity).onFilterClick.onClearFilter(
                parentMerchantId, subMerchantId, parentMerchantName, subMerchantName, parentMerchantAshramId, subMerchantAshramId, fiscalYearName, fromDate, toDate, transactionStatusId,
                transactionStatusName, transactionTypeId, transactionTypeName, openingBalance, paymentModeId, paymentModeName, supplierId, supplierName, dopId, dopName,
                accountGroupId, accountHeadID, accountHeadName, accountGroupName,
                fromMonth, fromMonthId, toMonth, toMonthId
            )
            (activity as TransactionAllActivity).onBackPressed()
        } else if (activity is CashbookListActivity) {
            (activity as CashbookListActivity).onFilterClick.onClearFilter(
                parentMerchantId, subMerchantId, parentMerchantName, subMerchantName, parentMerchantAshramId, subMerchantAshramId, fiscalYearName, fromDate, toDate, transactionStatusId,
                transactionStatusName, transactionTypeId, transactionTypeName, openingBalance, paymentModeId, paymentModeName, supplierId, supplierName, dopId, dopName,
                accountGroupId, accountHeadID, accountHeadName, accountGroupName,
                fromMonth, fromMonthId, toMonth, toMonthId
            )
            (activity as CashbookListActivity).onBackPressed()
        } else if (activity is TrialBalanceActivity) {
            (activity as TrialBalanceActivity).onFilterClick.onClearFilter(
                parentMerchantId, subMerchantId, parentMerchantName, subMerchantName, parentMerchantAshramId, subMerchantAshramId, fiscalYearName, fromDate, toDate, transactionStatusId,
                transactionStatusName, transactionTypeId, transactionTypeName, openingBalance, paymentModeId, paymentModeName, supplierId, supplierName, dopId, dopName,
                accountGroupId, accountHeadID, accountHeadName, accountGroupName,
                fromMonth, fromMonthId, toMonth, toMonthId
            )
            (activity as TrialBalanceActivity).onBackPressed()
        }
    }

    /**
     * Hands the current filter values to the host activity and closes the screen. Only the four
     * listed activity types are handled. For any other host, nothing happens.
     */
    private fun passData() {

        // Arguments are positional and ordered differently from onClearFilter. Here the account
        // group name comes before the head id, and the fiscal month strings are sent in place of
        // fromMonth and toMonth. Keep each call matched to its own signature.
        if (activity is FormListActivity) {
            (activity as FormListActivity).onFilterClick.onGetFilterData(
                parentMerchantId, subMerchantId, parentMerchantName, subMerchantName, parentMerchantAshramId, subMerchantAshramId, fiscalYearName, fromDate, toDate, transactionStatusId,
                transactionStatusName, transactionTypeId, transactionTypeName, openingBalance, paymentModeId, paymentModeName, displayNetBalance, effectiveDate, transactionMaxDate, supplierId,
                supplierName, dopId, dopName, accountGroupId, accountGroupName, accountHeadID, accountHeadName, fiscalFromMonth, fromMonthId, fiscalToMonth, toMonthId, entAccounting, entAccountingId
            )

            (activity as FormListActivity).onBackPressed()
        } else if (activity is TransactionAllActivity) {
            (activity as TransactionAllActivity).onFilterClick.onGetFilterData(
                parentMerchantId, subMerchantId, parentMerchantName, subMerchantName, parentMerchantAshramId, subMerchantAshramId, fiscalYearName, fromDate, toDate, transactionStatusId,
                transactionStatusName, transactionTypeId, transactionTypeName, openingBalance, paymentModeId, paymentModeName, displayNetBalance, effectiveDate, transactionMaxDate, supplierId,
                supplierName, dopId, dopName, accountGroupId, accountGroupName, accountHeadID, accountHeadName, fiscalFromMonth, fromMonthId, fiscalToMonth, toMonthId, entAccounting, entAccountingId
            )
            (activity as TransactionAllActivity).onBackPressed()
        } else if (activity is CashbookListActivity) {
            (activity as CashbookListActivity).onFilterClick.onGetFilterData(
                parentMerchantId, subMerchantId, parentMerchantName, subMerchantName, parentMerchantAshramId, subMerchantAshramId, fiscalYearName, fromDate, toDate, transactionStatusId,
                transactionStatusName, transactionTypeId, transactionTypeName, openingBalance, paymentModeId, paymentModeName, displayNetBalance, effectiveDate, transactionMaxDate, supplierId,
                supplierName, dopId, dopName, accountGroupId, accountGroupName, accountHeadID, accountHeadName, fiscalFromMonth, fromMonthId, fiscalToMonth, toMonthId, entAccounting, entAccountingId
            )

            (activity as CashbookListActivity).onBackPressed()
        } else if (activity is TrialBalanceActivity) {
            (activity as TrialBalanceActivity).onFilterClick.onGetFilterData(
                parentMerchantId, subMerchantId, parentMerchantName, subMerchantName, parentMerchantAshramId, subMerchantAshramId, fiscalYearName, fromDate, toDate, transactionStatusId,
                transactionStatusName, transactionTypeId, transactionTypeName, openingBalance, paymentModeId, paymentModeName, displayNetBalance, effectiveDate, transactionMaxDate, supplierId,
                supplierName, dopId, dopName, accountGroupId, accountGroupName, accountHeadID, accountHeadName, fiscalFromMonth, fromMonthId, fiscalToMonth, toMonthId, entAccounting, entAccountingId
            )

            (activity as TrialBalanceActivity).onBackPressed()
        }
    }
}
