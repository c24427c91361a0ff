package com.ixravex.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.ixravex.R
import com.ixravex.activity.DifferentListActivity
import com.ixravex.activity.TrialBalanceActivity
import com.ixravex.application.PiggycoinApplication
import com.ixravex.customViews.CustomButton
import com.ixravex.customViews.CustomEditText
import com.ixravex.listerners.OnInteractionWithFragment
import java.text.DateFormat
import java.util.Date

// This file shows one part of the FilterFragment class: its click handling, which
// opens the matching list screen or runs the filter and clear actions for a tapped view.
// Members used here but declared in other parts of the class:
//   private fun setFirstLastDateOfMonth()
//   private fun clearFilter()
//   private fun passData()
//   private fun showFromDatePickerDialog(isRestrict: Boolean)
//   private fun showToDatePickerDialog(isRestrict: Boolean)
//   private fun showCustomAlert(msg: String)
class FilterFragment : Fragment(), OnInteractionWithFragment {

    private lateinit var layoutView: View

    private var menuId: Int = 0

    private var isFromCashbook: Boolean = false
    private var isFromTransaction: Boolean = false
    private var entAccountingId = 0
    private var parentMerchantId = 0
    private var subMerchantId = 0
    private var accountGroupId = 0

    private var fiscalYearName = ""
    private lateinit var sdf: DateFormat
    private var fromDate = ""

    /**
     * Views are matched by equality against fresh findViewById lookups on layoutView, so a view
     * outside layoutView falls through to the else branch and does nothing. Every branch returns.
     */
    override fun onClick(view: View) {
        when (view) {
            layoutView.findViewById<CustomEditText>(R.id.etEnterprise), layoutView.findViewById<ImageView>(R.id.ivAddEnterprise), layoutView.findViewById<LinearLayout>(R.id.llEnterprise) -> {
                val bundle = Bundle()
                bundle.putInt("type", 28)
                bundle.putString("tag", "FilterFragment")
                // activity!! throws NullPointerException if the fragment is not attached when the
                // click arrives. The same holds for every list branch.
                DifferentListActivity.startActivity(activity!!, bundle)
                return
            }

            layoutView.findViewById<CustomEditText>(R.id.etBranch), layoutView.findViewById<ImageView>(R.id.ivAddBranch), layoutView.findViewById<LinearLayout>(R.id.llBranch) -> {
                val bundle = Bundle()
                bundle.putInt("type", 16)
                bundle.putString("tag", "FilterFragment")
                // The branch list is scoped by entAccountingId, which is still 0 until an
                // enterprise is chosen.
                bundle.putInt("enterprise_id", entAccountingId)
                DifferentListActivity.startActivity(activity!!, bundle)
                return
            }

            layoutView.findViewById<CustomEditText>(R.id.etMainBranch), layoutView.findViewById<ImageView>(R.id.ivAddMainBranch), layoutView.findViewById<LinearLayout>(R.id.llMainBranch) -> {
                val bundle = Bundle()
                bundle.putInt("type", 8)
                bundle.putString("tag", "FilterFragment")
                DifferentListActivity.startActivity(activity!!, bundle)
                return
            }

            layoutView.findViewById<CustomEditText>(R.id.etSubBranch), layoutView.findViewById<ImageView>(R.id.ivAddSubBranch) -> {
                // The list opens only when the session merchantId is above 0; otherwise the tap is
                // ignored with no message. The check reads the session, but the list is sent
                // parentMerchantId.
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

            layoutView.findViewById<CustomEditText>(R.id.etFiscalYearWithMMM), layoutView.findViewById<ImageView>(R.id.ivAddFiscalYearWithMMM) -> {
                // Zero means no branch and no sub-branch is chosen. Either one being set is enough
                // to open the list, and both ids are passed even when one is 0.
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

            layoutView.findViewById<CustomEditText>(R.id.etFromMonth) -> {
                if (parentMerchantId == 0 && subMerchantId == 0) {
                    val string = resources.getString(R.string.msg_select_branch_sub_branch)
                    showCustomAlert(string)
                    return
                }
                val bundle = Bundle()
                bundle.putInt("type", 601)
                bundle.putString("tag", "FilterFragment")
                // FROM_DATE is the String field, not the parsed Date used by btnFilter. Only the
                // from-month request also carries fiscal_year.
                bundle.putString("FROM_DATE", fromDate)
                bundle.putInt("PARENT_BRANCH_ID", parentMerchantId)
                bundle.putInt("SUB_BRANCH_ID", subMerchantId)
                bundle.putString("fiscal_year", fiscalYearName)
                DifferentListActivity.startActivity(activity!!, bundle)
                return
            }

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
                // Unlike the from-month request, this one sends no fiscal_year.
                DifferentListActivity.startActivity(activity!!, bundle)
                return
            }

            layoutView.findViewById<CustomEditText>(R.id.etFromDate) -> {
                setFirstLastDateOfMonth()
                // setFirstLastDateOfMonth runs before the picker opens, so what it sets is in
                // place when the dialog shows. The restrict flag is true only when hosted in
                // TrialBalanceActivity.
                showFromDatePickerDialog(activity is TrialBalanceActivity)
                return
            }

            layoutView.findViewById<CustomEditText>(R.id.etToDate) -> {
                setFirstLastDateOfMonth()
                showToDatePickerDialog(activity is TrialBalanceActivity)
                return
            }

            layoutView.findViewById<CustomEditText>(R.id.etTransactionStatus), layoutView.findViewById<ImageView>(R.id.ivAddTransactionStatus) -> {
                val bundle = Bundle()
                // Type 18 is used when opened from a transaction or the cashbook, otherwise type
                // 7. Both flags are sent either way.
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

            layoutView.findViewById<CustomEditText>(R.id.etDOP), layoutView.findViewById<ImageView>(R.id.ivAddDOP) -> {
                val bundle = Bundle()
                bundle.putInt("type", 11)
                bundle.putString("tag", "FilterFragment")
                bundle.putString("slug", "CexpPV")
                DifferentListActivity.startActivity(activity!!, bundle)
                return
            }

            layoutView.findViewById<CustomEditText>(R.id.etAccountHead), layoutView.findViewById<ImageView>(R.id.ivAddAccountHead) -> {
                val bundle = Bundle()
                bundle.putInt("type", 115)
                bundle.putString("tag", "FilterFragment")
                // The account head list is scoped by accountGroupId, which is 0 until a group is
                // chosen.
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

            layoutView.findViewById<CustomButton>(R.id.btnFilter) -> {
                // An empty date field keeps the current time. So with only From filled, a From
                // date later than now fails the order check below. DateFormat.parse throws
                // ParseException on text it cannot read, and nothing here catches it.
                var toDate = Date()
                // This local Date shadows the String field fromDate, which the month branches send
                // as FROM_DATE.
                var fromDate = Date()
                if (!TextUtils.isEmpty(layoutView.findViewById<CustomEditText>(R.id.etToDate).text.toString())) toDate = sdf.parse(layoutView.findViewById<CustomEditText>(R.id.etToDate).text.toString().trim())
                if (!TextUtils.isEmpty(layoutView.findViewById<CustomEditText>(R.id.etFromDate).text.toString())) fromDate = sdf.parse(layoutView.findViewById<CustomEditText>(R.id.etFromDate).text.toString().trim())
                // When hosted in TrialBalanceActivity, passData runs with no order check on the
                // dates.
                if (activity is TrialBalanceActivity) {
                    passData()
                } else {
                    // The order check is skipped when menuId is 67. From later than to shows the
                    // alert and stops; equal dates pass. For example, from the 10th and to the 5th
                    // is rejected.
                    if (menuId != 67 && fromDate.compareTo(toDate) > 0) {
                        val string = getString(R.string.from_date_not_greater)
                        showCustomAlert(string)
                        return
                    } else if (menuId != 67 && toDate.compareTo(fromDate) < 0) {
                        val string = getString(R.string.from_date_not_greater)
                        showCustomAlert(string)
                        return
                    }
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

}
