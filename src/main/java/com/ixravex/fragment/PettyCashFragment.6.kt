package com.ixravex.fragment

import android.app.Activity
import com.ixravex.R
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.FragmentPettycashExpensesBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnPettyCashFragmentBackPressed
import com.ixravex.listerners.OnPettyCashItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.model.PettyCashItem
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.PettyCashView
import com.ixravex.utils.CustomAlertDialog
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_pettycash_expenses.view.*

class PettyCashFragment : BaseFragment<FragmentPettycashExpensesBinding>(), PettyCashView,
    OnItemClick, OnInteractionWithFragment, OnPettyCashItemClick, OnPettyCashFragmentBackPressed,
    TransactionStatusClickListener {
    private var arrPettyCashItem = ArrayList<PettyCashItem>()
    private var gullak = Gullak()
    private var slug = ""
    var isBackPresssPopupCalled = false
    private var totalAmount = 0f
    @Inject
    lateinit var sessionManager : SessionManager
    private var transactionStatusSlug:String = ""

    private fun onDeletePettyCashItem(position: Int) {
        object : CustomAlertDialog(
            activity!! as Activity, Utils.getMsg("msg_ask_to_delete_item"), getString(R.string.yes), getString(R.string.no)
        ) {
            override fun onBtnClick(button: Int) {
                if (button == findViewById<CustomTextView>(R.id.btnPos).id) {
                    // A record with a positive id is already stored, so the removed head and
                    // amount are queued and the close-date JSON is rebuilt. An unsaved record only
                    // needs the local list and total updated.
                    if (gullak.id > 0) {
                        deleteAccountHeadId.add(arrPettyCashItem.get(position).dr_account_head)
                        // The queued amount is truncated to whole units, so 12.75 is queued as 12
                        // while the total still drops by 12.75.
                        deleteAccountHeadAmount.add(arrPettyCashItem.get(position).amount.toInt())

                        genarteCloseDateJSONArray(deleteAccountHeadId, deleteAccountHeadAmount)

                        // The total is reduced before removeAt because both read the item at this
                        // position, and removing it first would shift the list.
                        totalAmount = totalAmount - arrPettyCashItem.get(position).amount
                        layoutView.tvTotalAmount.text = String.format(
                            if (sessionManager.isShowCurrencySymbol()) sessionManager.currency + getString(R.string.amount_format_no_point) else getString(
                                R.string.amount_format_no_point
                            ), totalAmount
                        )
                        // The top label copies the trimmed total text so both labels always show
                        // the same formatted amount.
                        layoutView.tvAmountTop.text = layoutView.tvTotalAmount.text.toString().trim()
                        arrPettyCashItem.removeAt(position)
                        pettyCashItemAdapter.notifyDataSetChanged()
                    } else {
                        totalAmount = totalAmount - arrPettyCashItem.get(position).amount
                        layoutView.tvTotalAmount.setText(
                            String.format(
                                if (sessionManager.isShowCurrencySymbol()) sessionManager.currency + getString(R.string.amount_format_no_point) else getString(
                                    R.string.amount_format_no_point
                                ), totalAmount
                            )
                        )
                        layoutView.tvAmountTop.setText(layoutView.tvTotalAmount.text.toString().trim())
                        arrPettyCashItem.removeAt(position)
                        pettyCashItemAdapter.notifyDataSetChanged()
                    }
                }
            }
        }.show()
    }

    override fun onDeleteData() {
        object : CustomAlertDialog(
            activity!! as Activity, Utils.getMsg("msg_ask_to_delete"), getString(R.string.yes), getString(R.string.no)
        ) {
            override fun onBtnClick(button: Int) {
                if (button == findViewById<CustomTextView>(R.id.btnPos).id) {
                    // The current user is stamped on the record before the delete request is sent.
                    gullak.user_id = sessionManager.userId
                    pettyCashViewModel.deletePettyCash(        slug,
                        gullak,
                        sessionManager.selectedBranch,
                        gullak.amount,sessionManager.userId,
                        gullak.expense_date)
                }
            }
        }.show()
    }

    override fun onSaveData() {
        // Saving offline is refused only when cbMode is 1 and the new status is not draft.
        if (sessionManager.cbMode == 1 && transactionStatusSlug != "draft" && !isInternetAvailable()) {
            showMsg(Utils.getMsg("no_internet"))
        } else {
            // A checker moving a submitted entry to needs-clarity must confirm first. Choosing no
            // only reports that changes were not saved.
            if (sessionManager.isChecker == 1 && gullak.status_slug == "submitted" && transactionStatusSlug == "needs-clarity") {
                object : CustomAlertDialog(
                    activity!! as Activity,
                    Utils.getMsg("msg_sure_to_enter_need_clarity"),
                    getString(R.string.yes),
                    getString(R.string.no)
                ) {
                    override fun onBtnClick(button: Int) {
                        if (button == findViewById<CustomTextView>(R.id.btnPos).id) {
                            saveTransactions()
                            dismiss()
                        }
                        if (button == findViewById<CustomTextView>(R.id.btnNeg).id) {
                            showMsg(Utils.getMsg("changes_not_saved"))
                            dismiss()
                        }
                    }
                }.show()
            } else {
                saveTransactions()
            }
        }
    }

    var isDataValis = true
    // Invalid data is flagged only while the back-press popup is active. Otherwise this call
    // changes nothing.
    override fun onNoValidData() {
        if (isBackPresssPopupCalled) {
            isDataValis = false
            isTextChanged = true
        }
    }

    var isTextChanged = false
}
