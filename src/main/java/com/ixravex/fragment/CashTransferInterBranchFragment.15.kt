package com.ixravex.fragment

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.ixravex.R
import com.ixravex.activity.CashbookListActivity
import com.ixravex.activity.DayCloseActivity
import com.ixravex.activity.FormListActivity
import com.ixravex.activity.TransactionAllActivity
import com.ixravex.customViews.CustomEditText
import com.ixravex.databinding.FragmentCashTransferInterbranchBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.GullakView
import com.ixravex.utils.Utils
import com.ixravex.viewModel.CashTransferInterBranchViewModel

/**
 * Form for moving cash between branches. It listens for item clicks, fragment interaction and
 * transaction-status clicks, and onResume fills in branch fields for an entry that has no id yet.
 */
class CashTransferInterBranchFragment : BaseFragment<FragmentCashTransferInterbranchBinding>(),
    GullakView,
    OnItemClick, OnInteractionWithFragment, TransactionStatusClickListener {
    lateinit var cashTransferInterBranchViewModel: CashTransferInterBranchViewModel
    /**
     * Defaults to empty, which matches neither "Ctfr-IB" nor "Ctfr-MM", so onResume fills in no
     * branches until a slug is set.
     */
    private var slug = ""

    /**
     * Stays 0 until set; onResume only fills in branches when this is 20.
     */
    private var typeCode = 0
    /**
     * The entry being edited. An id of 0 is what lets onResume fill in its branch fields.
     */
    private var gullak: Gullak = Gullak()
    private var parentId: Int = 0
    private var parentBranchId: String = ""
    private var parentBranchName: String = ""
    private var parentMerchantBranchId: String = ""
    private var subId: Int = 0
    private var subBranchId: String = ""
    private var subBranchName: String = ""
    /**
     * 0 means the parent branch's cashbook is not yet known to be active, and the
     * activate-cashbook alert may show. 1 stops that alert.
     */
    private var isParentCashBookActive = 0
    /**
     * Same flag as isParentCashBookActive, kept for the sub branch.
     */
    private var isSubCashBookActive = 0
    private lateinit var layoutView: View
    private var subMerchantName: String = ""
    private var subMerchantBranchId: String = ""
    private var senderMerchantId: Int = 0
    private var receiverMerchantId: Int = 0
    private var senderMerchantName: String = ""
    private var receiverMerchantName: String = ""

    // Refreshes the view limits and, for a new inter-branch cash transfer,
    // fills in the sender and receiver branches.
    override fun onResume() {
        super.onResume()
        // Runs on every resume, before any entry checks, so the limits also apply to entries that
        // already have an id.
        cashTransferInterBranchViewModel.setPastDayViewLimits()
        // The host activity can be of several kinds; only these two have a summary or day book
        // that this form hides.
        if (activity is CashbookListActivity) {
            (activity as CashbookListActivity).setVisibilityOfSummary(false)
        }
        if (activity is DayCloseActivity) {
            (activity as DayCloseActivity).hideDayBook()
        }
        // An entry that already has an id keeps its stored branches; nothing below runs for it.
        if (gullak!!.id == 0) {
            if (typeCode == 20) {
                // The slug picks which fields get defaults. "Ctfr-IB" uses the sub branch;
                // "Ctfr-MM" uses the parent branch.
                if (slug == "Ctfr-IB") {
                    // A subId of 0 means no sub branch was passed in, so no message or alert is
                    // shown.
                    if (subId > 0) {
                        if (subId > 0 && subId == subId) {
                            showMsg(Utils.getMsg("msg_same_branch"))

                        } else {
                            if (isSubCashBookActive == 0 && (activity is FormListActivity && (activity as FormListActivity).isCashBookActive() == 0 ||
                                        (activity as TransactionAllActivity).isCashBookActive() == 0)
                            ) {
                                showCustomAlert(
                                    String.format(
                                        Utils.getMsg("activate_cashbook"),
                                        subBranchName
                                    )
                                )
                            } else if ((activity is FormListActivity && !TextUtils.isEmpty((activity as FormListActivity).getMerchantName()) ||
                                        !TextUtils.isEmpty((activity as TransactionAllActivity).getMerchantName())) &&
                                (activity is FormListActivity && (activity as FormListActivity).getMerchantName() == subBranchName ||
                                        (activity as TransactionAllActivity).getMerchantName() == subBranchName)
                            ) {

                                isSubCashBookActive = 1
                                layoutView.findViewById<ImageView>(R.id.ivAddSenderSubBranch).visibility =
                                    View.GONE
                                layoutView.findViewById<ImageView>(R.id.ivAddReceiverSubBranch).visibility =
                                    View.GONE
                                layoutView.findViewById<CustomEditText>(R.id.etSenderBranch).setText(subBranchName)
                                layoutView.findViewById<CustomEditText>(R.id.etReceiverBranch).setText(subBranchName)

                                gullak.sub_merchant_id = subId
                                gullak.sub_branch = subBranchName
                                gullak.sub_branch_id = subBranchId
                                senderMerchantId = subId

                                receiverMerchantId = senderMerchantId
                                subMerchantName = subBranchName
                                receiverMerchantName = subMerchantName

                                subMerchantBranchId = subBranchId

                            } else {
                                if (isSubCashBookActive == 0) showCustomAlert(
                                    String.format(
                                        Utils.getMsg("activate_cashbook"),
                                        subBranchName
                                    )
                                )
                            }
                        }
                    }
                } else if (slug == "Ctfr-MM") {
                    // A parentId of 0 means no parent branch was passed in, so the sender fields
                    // keep their current values.
                    if (parentId > 0) {
                        if (parentId > 0) {
                            if (senderMerchantId != receiverMerchantId) {
                            } else {
                                showMsg(Utils.getMsg("msg_same_branch"))

                            }
                            // Overwrites the sender on every resume while parentId is above 0. The
                            // sender then always comes from the parent branch passed in, even if
                            // it was changed earlier.
                            senderMerchantId = parentId
                            senderMerchantName = parentBranchName
                            parentMerchantBranchId = parentBranchId
                        } else {
                            if (isParentCashBookActive == 0 && (activity is FormListActivity && (activity as FormListActivity).isCashBookActive() == 0 ||
                                        (activity as TransactionAllActivity).isCashBookActive() == 0)
                            ) {
                                showCustomAlert(
                                    String.format(
                                        Utils.getMsg("activate_cashbook"),
                                        parentBranchName
                                    )
                                )
                            } else if ((activity is FormListActivity && !TextUtils.isEmpty((activity as FormListActivity).getMerchantName()) ||
                                        !TextUtils.isEmpty((activity as TransactionAllActivity).getMerchantName())) &&
                                (activity is FormListActivity && (activity as FormListActivity).getMerchantName() == parentBranchName ||
                                        (activity as TransactionAllActivity).getMerchantName() == parentBranchName)
                            ) {

                                isParentCashBookActive = 1
                                layoutView.findViewById<ImageView>(R.id.ivSenderMerchant).visibility =
                                    View.GONE
                                layoutView.findViewById<ImageView>(R.id.ivAddReceiverMerchant).visibility =
                                    View.GONE
                                layoutView.findViewById<CustomEditText>(R.id.etSelectMerchant).setText(parentBranchName)
                                gullak.merchant_id = parentId
                                gullak.merchant_name = parentBranchName
                                gullak.merchant_branch_id = parentBranchId
                                senderMerchantId = parentId
                                senderMerchantName = parentBranchName
                                parentMerchantBranchId = parentBranchId

                            } else {
                                if (isParentCashBookActive == 0) showCustomAlert(
                                    String.format(
                                        Utils.getMsg("activate_cashbook"),
                                        parentBranchName
                                    )
                                )
                            }
                        }
                    }
                }
            }

        }
    }
}
