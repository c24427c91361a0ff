package com.ixravex.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.ixravex.R
import com.ixravex.activity.FormListActivity
import com.ixravex.activity.TrialBalanceActivity
import com.ixravex.application.PiggycoinApplication
import com.ixravex.customViews.CustomEditText
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.roomDB.entity.Branch
import com.ixravex.utils.CustomAlertDialog
import java.io.File
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class FilterFragment : Fragment(),OnInteractionWithFragment {

    private var parentMerchantId: Int = 0
    private var isFromTransaction: Boolean = false
    private var menuId: Int = 0
    private var fiscalYearName:String=""
    private lateinit var layoutView: View
    private var transactionStatusId: Int = 0
    private var transactionStatusName: String = ""
    private var transactionTypeId: Int = 0
    private var transactionTypeName: String = ""
    private var isFromCashbook: Boolean = false
    private var fromDate: String = ""
    private var toDate: String = ""
    private lateinit var sdf: DateFormat

    private var paymentModeId: Int = 0
    private var paymentModeName: String = ""
    private var fromMonthId: Int = 0
    private var toMonthId: Int = 0
    private var fromMonth: String = ""
    private var toMonth: String = ""

    private var effectiveDate: String = ""
    private var transactionMaxDate: String = ""
    private var accountHeadID: Int = 0
    private var accountHeadName: String = ""
    private var accountGroupId: Int = 0
    private var accountGroupName: String = ""
    private var dopId: Int = 0
    private var dopName: String = ""
    private var supplierId: Int = 0
    private var supplierName: String = ""


    private fun showCustomAlert(msg: String) {
        // activity!! throws if the fragment is not attached. The click callback takes no action of
        // its own.
        object : CustomAlertDialog(activity!! as Activity, msg, getString(R.string.ok), "") {
            override fun onBtnClick(btnId: Int) {
            }
        }.show()
    }

    companion object {

        /**
         * This overload adds no sub-branch, transaction-status, transaction-type or cashbook keys,
         * so Bundle getters return 0, false or null for them. It also returns Fragment rather than
         * FilterFragment.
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
            // The key includes the brackets, and readers must use "account_head_id[]" exactly.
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
         * Callers reach this overload instead of the next one only by leaving out the four
         * trailing account head and group parameters.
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
         * Writes the same keys as the previous overload, plus account head and account group.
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
         * Sets only the menu id, so every other argument reads back as its Bundle default.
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
        // view!! throws if this is called while the fragment has no view, either before
        // onCreateView or after onDestroyView.
        val datePart = view!!.findViewById<CustomEditText>(R.id.etFromDate).text.toString()
        // Throws ParseException when the from-date field is empty or not in dd-MM-yyyy form, so
        // that field must be filled before this is called.
        val date = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).parse(datePart)
        val getCalender = Calendar.getInstance()
        getCalender.setTime(date);
        getCalender[Calendar.DATE] = getCalender.getActualMaximum(Calendar.DATE)
        // toInt() drops leading zeros, so "05" is stored as "5". A non-numeric month throws
        // NumberFormatException.
        toMonth = monthOfYear.toInt().toString()

        // The day is the length of the from-date's month, but the month and year come from the
        // arguments. For example, a from-date in a 30-day month with monthOfYear "05" gives day
        // 30. Parsing and then formatting through sdf rewrites the text in sdf's pattern, so sdf
        // must be initialised before this runs.
        layoutView.findViewById<CustomEditText>(R.id.etToDate).setText(sdf.format(sdf.parse(getCalender.getActualMaximum(Calendar.DATE).toString() + "-" + monthOfYear + "-" + year)))

        // Both ends get the same month, so the stored range always covers a single month.
        fromMonthId = monthOfYear.toInt()
        toMonthId= monthOfYear.toInt()
        // These are read back after setText, so toDate holds the formatted text now shown in the
        // field.
        toDate = view!!.findViewById<CustomEditText>(R.id.etToDate).text.toString()
        fromDate = view!!.findViewById<CustomEditText>(R.id.etFromDate).text.toString()

    }
    /**
     * This fragment takes no action on these interface callbacks.
     */
    override fun onClickOfFragmentPassReqCode(
        branchReqCode: Int,
        branch: Branch,
        openDAyYear: String,
        openDayYearFormated: String
    ) {

    }

    override fun onDeleteData() {

    }

    override fun onSaveData() {

    }

    override fun onDetach() {
        super.onDetach()
        // Lets FormListActivity refresh its tab title once the filter fragment is detached.
        if (activity is FormListActivity) {
            (activity as FormListActivity).setTabTitle()
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Clears the application-wide reference so it does not keep pointing at a destroyed
        // fragment.
        PiggycoinApplication.getInstance().setFilterFragment(null)
        // onDestroy runs before onDetach, so the activity and resources are still reachable here.
        // This restores the trial-balance title and the controls that were hidden for the filter.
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


    override fun onGetImageFile(file: File) {
    }

}
