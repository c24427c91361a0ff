package com.ixravex.fragment

import android.view.View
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
import kotlinx.android.synthetic.main.fragment_pettycash_expenses.*
import kotlinx.android.synthetic.main.fragment_pettycash_expenses.view.*

import java.io.File

import javax.inject.Inject

import org.json.JSONArray

/*
 * Members declared elsewhere in the class and used below:
 *   private fun setVisibilityOfSaveNDelete(isVisible: Boolean)
 *   private fun getDate()
 *   private fun genarteCloseDateJSONArray(deleteAccountHeadId: ArrayList<Int>, deleteAccountHeadAmount: ArrayList<Int>): JSONArray
 */
class PettyCashFragment : BaseFragment<FragmentPettycashExpensesBinding>(), PettyCashView,
    OnItemClick, OnInteractionWithFragment, OnPettyCashItemClick, OnPettyCashFragmentBackPressed,
    TransactionStatusClickListener {

    private var accountHeadId: Int = 0
    private var cashLimitExpense: Int = 0
    private var crAccountHeadId: Int = 0
    private var dateCheck: Int = 0
    private var docFile: File? = null
    private var dopId: Int = 0
    private var drAccountHeadId: Int = 0
    private var isEditPettyCashItem = false
    private var isTextChanged = false
    private lateinit var layoutView: View
    private var paymentModeId: Int = 0
    private lateinit var pettyCashItem: PettyCashItem
    lateinit var pettyCashItemAdapter: PettyCashItemAdapter
    lateinit var pettyCashViewModel: PettyCashViewModel
    @Inject
    lateinit var sessionManager: SessionManager
    private var totalAmount = 0f
    private var gullak: Gullak = Gullak()
    private var dopName = ""
    private var accountHeadName = ""
    private var arrPettyCashItem = ArrayList<PettyCashItem>()
    private var editItemPosition = -1
    private var crType = ""
    private var drType = ""
    private var drAccountHeadName = ""
    private var crAccountHeadName = ""
    private var branchName = ""
    private var deleteAccountHeadId = ArrayList<Int>()
    private var deleteAccountHeadAmount = ArrayList<Int>()
    private var jsonArrayDopAmount = JSONArray()
    private var invoiceFile = ""

    private fun addItem() {
        getDate()
        if (pettyCashViewModel.isValid(
                etDateExpense.text.toString().trim(),
                accountHeadId,
                layoutView.etItem.text.toString().trim(),
                layoutView.etBillno.text.toString().trim(),
                layoutView.etBillDate.text.toString().trim(),
                paymentModeId,
                layoutView.etAmount.text.toString(),
                drAccountHeadId,
                crAccountHeadId, dopId, docFile, dateCheck, dopName, activity!!, invoiceFile, gullak.id
            )
        ) {
            // The pending-delete lists are pruned only when gullak.id is above zero; a debit head
            // that is used again is dropped from them.
            if (gullak.id > 0) {
                if (deleteAccountHeadId.size > 0) {
                    for (i in deleteAccountHeadId.indices) {
                        if (drAccountHeadId == deleteAccountHeadId[i]) {
                            // Removing shifts later entries down, so the loop stops at the first
                            // match rather than keep indexing past the shortened list. The same
                            // index comes out of both lists to keep ids and amounts paired.
                            deleteAccountHeadId.remove(deleteAccountHeadId[i])
                            deleteAccountHeadAmount.removeAt(i)
                            break
                        }
                    }
                }
            }
            genarteCloseDateJSONArray(deleteAccountHeadId, deleteAccountHeadAmount)
            pettyCashItem = PettyCashItem()
            pettyCashItem.cashExpenseLimit=cashLimitExpense
            pettyCashItem.account_head_name = accountHeadName
            pettyCashItem.account_head_id = accountHeadId
            pettyCashItem.cr_account_head = crAccountHeadId
            // The literal word "Branch" in the credit head name is swapped for branchName.
            pettyCashItem.cr_account_head_name = crAccountHeadName.replace("Branch", branchName)
            pettyCashItem.dr_account_head = drAccountHeadId
            pettyCashItem.dr_account_head_name = drAccountHeadName
            pettyCashItem.payment_mode_name = layoutView.etPaymentModeInItem.text.toString()
            pettyCashItem.dr_type = drType
            pettyCashItem.cr_type = crType
            pettyCashItem.item_title = layoutView.etItem.text.toString().trim()
            pettyCashItem.amount = layoutView.etAmount.text.toString().toFloat()
            pettyCashItem.bill_no = layoutView.etBillnoForCash.text.toString().trim()
            pettyCashItem.bill_date = layoutView.etBillDateForPaid.text.toString().trim()

            // A newly attached file that still exists wins. Otherwise an edit keeps the replaced
            // item's file, and a new item leaves invoice_file unset.
            if (docFile != null && docFile!!.exists()) {
                pettyCashItem.invoice_file = docFile!!.absolutePath
            } else {
                if (editItemPosition != -1) {
                    pettyCashItem.invoice_file = arrPettyCashItem[editItemPosition].invoice_file
                }
            }

            pettyCashItem.dop_amt_json_data = jsonArrayDopAmount.toString()

            // -1 means a new item is appended. Any other value is the list position being edited.
            if (editItemPosition == -1) {
                arrPettyCashItem.add(pettyCashItem)
                totalAmount += layoutView.etAmount.text.toString().toFloat()
            } else {
                // The old amount is read before removeAt so the total changes by the difference:
                // replacing 50 with 80 raises it by 30.
                val amount = arrPettyCashItem[editItemPosition].amount
                arrPettyCashItem.removeAt(editItemPosition)
                arrPettyCashItem.add(editItemPosition, pettyCashItem)
                totalAmount -= amount
                totalAmount += layoutView.etAmount.text.toString().toFloat()
            }
            layoutView.llAddItem.visibility = View.GONE
            layoutView.llContent.visibility = View.VISIBLE
            layoutView.rvItems.visibility = View.VISIBLE
            layoutView.tvAddItem.visibility = View.VISIBLE
            // The currency symbol is prefixed only when the session enables it.
            layoutView.tvTotalAmount.text = String.format(
                if (sessionManager.isShowCurrencySymbol) "${sessionManager.getCurrency()}" + getString(
                    R.string.amount_format_no_point
                ) else getString(R.string.amount_format_no_point), totalAmount
            )
            // The top label copies the formatted total so both show the same text.
            layoutView.tvAmountTop.text = layoutView.tvTotalAmount.text.toString().trim()
            pettyCashItemAdapter.notifyDataSetChanged()
            // Cleared so the next item does not inherit this attachment.
            docFile = null
            layoutView.ivUpload.setImageResource(R.drawable.upload)

            layoutView.etItem.setText("")
            layoutView.etBillno.setText("")
            layoutView.etAmount.setText("")
            // The account head fields are refilled rather than emptied, so the next item starts
            // with the same heads.
            layoutView.etCrAccountHead.setText(crAccountHeadName.replace("Branch", branchName))
            layoutView.etDrAccountHead.setText(drAccountHeadName.replace("Branch", branchName))
            // Edit state is reset so the next add appends instead of replacing.
            editItemPosition = -1
            isEditPettyCashItem = false
            setVisibilityOfSaveNDelete(true)
            isTextChanged = true
        }
    }

}
