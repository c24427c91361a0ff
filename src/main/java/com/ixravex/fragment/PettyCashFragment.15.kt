package com.ixravex.fragment

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.core.widget.NestedScrollView
import com.ixravex.R
import com.ixravex.adapter.PettyCashItemAdapter
import com.ixravex.databinding.FragmentPettycashExpensesBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnPettyCashFragmentBackPressed
import com.ixravex.listerners.OnPettyCashItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.model.PettyCashItem
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.PettyCashView
import com.ixravex.utils.SessionManager
import com.ixravex.viewModel.PettyCashViewModel
import kotlinx.android.synthetic.main.fragment_pettycash_expenses.view.*
import javax.inject.Inject

class PettyCashFragment : BaseFragment<FragmentPettycashExpensesBinding>(), PettyCashView, OnItemClick,
    OnInteractionWithFragment, OnPettyCashItemClick, OnPettyCashFragmentBackPressed,
    TransactionStatusClickListener {

    private lateinit var layoutView: View

    private var dopAmountId: Int = 0
    private var dopAmountTypeId: Int = 0
    private var drAccountHeadId: Int = 0
    private var crAccountHeadId: Int = 0
    private var paymentModeId: Int = 0

    private var accountHeadId: Int = 0
    private var totalAmount = 0f
    private var dopId: Int = 0
    private var cashLimitExpense: Int = 0
    private var transactionStatusId: Int = 0
    private var transactionStatusName: String = ""
    private var transactionStatusSlug: String = ""

    private var gullak: Gullak = Gullak()
    private var dopName: String = ""
    private var supplierId: Int = -1
    private var supplierName: String = ""
    private var newSupplierName: String = ""
    private var userType: String = ""

    private var arrPettyCashItem = ArrayList<PettyCashItem>()
    private var paymentModeName = ""
    private var paymentModeSlug = ""
    private var crType: String = ""
    private var drType: String = ""
    private var drAccountHeadName: String = ""
    private var crAccountHeadName: String = ""
    private var branchName: String = ""
    private var drCrAmountFlag: String = ""

    lateinit var pettyCashViewModel: PettyCashViewModel
    @Inject lateinit var sessionManager: SessionManager

    lateinit var pettyCashItemAdapter: PettyCashItemAdapter

    /**
     * Use to set data for update petty cash
     * <p>
     */
    private fun setDataWhenEdit(){
        // Only an existing entry (id above zero) is loaded; for a new entry every field keeps its
        // default.
        if (gullak.id > 0) {
            // The remove icon follows the upload icon, so it only appears while uploading is still
            // allowed.
            if (layoutView.ivUpload.isClickable) {
                requireView().ivRemove.visibility = View.VISIBLE
            }else{
                requireView().ivRemove.visibility = View.GONE
            }

            // A limit of zero or less leaves the current cashLimitExpense unchanged.
            if (gullak.cashExpenseLimit > 0) {
                cashLimitExpense = gullak.cashExpenseLimit
            }

            // Posted so the scroll runs after the next layout pass, when the content height is
            // known.
            layoutView.nestedScroll.post {
                layoutView.nestedScroll.fullScroll(NestedScrollView.FOCUS_DOWN)
            }
            transactionStatusId = gullak.transaction_id
            transactionStatusName = gullak.transaction_status
            transactionStatusSlug = gullak.status_slug
            paymentModeId = gullak.payment_mode
            paymentModeSlug = gullak.payment_modes_slug
            paymentModeName = gullak.payment_mode_name
            drType = gullak.dr_type
            crType = gullak.cr_type

            dopAmountId = gullak.dop_amt_id
            dopAmountTypeId = gullak.amt_type_id
            drCrAmountFlag = gullak.dr_cr_amt_flag

            // Uses the sub-branch when sub_merchant_id is above zero, otherwise the merchant
            // branch, in the same label format.
            branchName = if (gullak.sub_merchant_id > 0) {
                String.format(getString(R.string.branch_name_id), sessionManager.shortCode,gullak.sub_branch_id,gullak.sub_branch, gullak.city)
            } else {
                String.format(getString(R.string.branch_name_id), sessionManager.shortCode,gullak.merchant_branch_id,gullak.merchant_name, gullak.city)
            }

            requireView().etPaymentMode.setText(gullak.payment_mode_name)
            requireView().etPaymentModeInItem.setText(gullak.payment_mode_name)

            drAccountHeadId = gullak.dr_account_head
            crAccountHeadId = gullak.cr_account_head
            // The literal "Branch" in the account head names is replaced by the branch label built
            // above.
            drAccountHeadName = gullak.dr_account_head_name.replace("Branch", branchName)
            crAccountHeadName = gullak.cr_account_head_name.replace("Branch", branchName)
            // Written back into gullak so that updatePettyCash below receives the resolved names.
            gullak.dr_account_head_name = drAccountHeadName
            gullak.cr_account_head_name = crAccountHeadName

            accountHeadId = gullak.account_head_id
            drType = gullak.dr_type
            crType = gullak.cr_type

            dopId = gullak.reason_list_id
            dopName = gullak.reason_name

            requireView().etDop.setText(dopName)

            userType = gullak.user_type
            supplierId = gullak.payer_id
            supplierName = gullak.payer_name

            // Cleared first so loading the same entry again does not duplicate its items.
            arrPettyCashItem.clear()
            arrPettyCashItem.addAll(gullak.petty_cash_items)
            layoutView.llAddItem.visibility = View.GONE

            layoutView.llContent.visibility = View.VISIBLE
            layoutView.rvItems.visibility = View.VISIBLE
            layoutView.tvAddItem.visibility = View.VISIBLE

            totalAmount = gullak.amount.toFloat()
            pettyCashViewModel.updatePettyCash(gullak)

            // Supplier and bill fields show only for an exact, case-sensitive match of this reason
            // name.
            layoutView.llSupplierName.visibility =
                if (gullak.reason_name == "Cash Bill - Paid") View.VISIBLE else View.GONE
            layoutView.llBillForCash.visibility =
                if (gullak.reason_name == "Cash Bill - Paid") View.VISIBLE else View.GONE
            // The currency is put in front of the amount only when the session says to show it.
            layoutView.tvTotalAmount.text = String.format(
                if (sessionManager.isShowCurrencySymbol) sessionManager.currency + getString(R.string.amount_format_no_point) else getString(
                    R.string.amount_format_no_point
                ), totalAmount
            )
            // The top amount copies the formatted total so both always show the same text.
            layoutView.tvAmountTop.text = layoutView.tvTotalAmount.text.toString().trim()
            changeTransactionStatus()
            isVisibleViewRemark(gullak)
            // The adapter may not exist yet; touching an uninitialized lateinit property would
            // throw.
            if (::pettyCashItemAdapter.isInitialized) {
                pettyCashItemAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Shows the remark icons when the entry has remarks
     */
    private fun isVisibleViewRemark(gullak: Gullak) {
        // TextUtils.isEmpty treats both null and an empty string as no remark.
        if (!TextUtils.isEmpty(gullak.remark)) {
            requireView().ivViewRemark.visibility = View.VISIBLE
        } else {
            requireView().ivViewRemark.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(gullak.remark_maker)) {
            requireView().ivViewRemarkMaker.visibility = View.VISIBLE
        } else {
            requireView().ivViewRemarkMaker.visibility = View.GONE
        }
    }

    private fun changeTransactionStatus() {
        // Only the "needs-clarity" status changes the label; other statuses leave it as it is.
        if (transactionStatusSlug == "needs-clarity") {
            requireView().tvTransactionStatus.text = String.format(
                resources.getString(R.string.payment_status_name),
                transactionStatusName
            )
        }
    }

    /**
     * Use to changed new supplier name
     * <p>
     */
    private fun setSupplierNameTextWatcher(){
        layoutView.etSupplierName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The typed name is kept only while the new-supplier option is checked; text typed
                // in any other mode is ignored.
                if (layoutView.rbNewSupplier.isChecked) {
                    newSupplierName = layoutView.etSupplierName.text.toString()
                }
            }
        })
    }
}
