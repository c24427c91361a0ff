package com.ixravex.fragment

import android.view.View
import android.widget.ImageView
import com.ixravex.R
import com.ixravex.customViews.CustomEditText
import com.ixravex.databinding.FragmentCashTransferInterbranchBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.GullakView
import com.ixravex.utils.SessionManager
import com.ixravex.viewModel.CashTransferInterBranchViewModel
import javax.inject.Inject

class CashTransferInterBranchFragment : BaseFragment<FragmentCashTransferInterbranchBinding>(),
    GullakView, OnItemClick,OnInteractionWithFragment, TransactionStatusClickListener {

    private lateinit var layoutView : View

    /**
     * Set to 1 when the cash book is active; any other value counts as inactive.
     */
    private var  isParentCashBookActive = 0
    private var isSubCashBookActive = 0
    private var parentId = 0
    private var subId = 0
    private var parentBranchName = ""
    private var parentBranchId = ""
    private var subBranchName = ""
    private var subBranchId = ""
    private var slug = ""
    private var rahebarName = ""
    private var rahebarId = 0
    private var parentMerchantBranchId = ""
    private var subMerchantBranchId = ""
    private var subMerchantName = ""
    private var receiverMerchantId = 0
    private var receiverMerchantName = ""
    private var senderMerchantId = 0
    private var senderMerchantName = ""
    /**
     * Record passed to updateCashTransfer on every handled slug.
     */
    private var gullak = Gullak()


    @Inject
    lateinit var sessionManager: SessionManager

    lateinit var cashTransferInterBranchViewModel: CashTransferInterBranchViewModel


    /**
     * Applies the selected sub branch (inter branch transfer) or parent branch
     * (inter merchant transfer) to the sender and receiver views, then saves the transfer.
     */
    private fun setParentSubBranch() {
        // A slug other than the two handled ones changes nothing and saves nothing.
        if(slug == "Ctfr-IB"){
            // Names are copied before the subId and cash book checks, so gullak can carry a branch
            // name while sub_merchant_id keeps its earlier value.
            if(subBranchName != "") {
                gullak.sender_merchant_name = subBranchName
                gullak.receiver_merchant_name = subBranchName
            }
            // Only a positive subId is a selected sub branch; -1 means the branch has none, and
            // any other value (such as 0) leaves the pickers open.
            if(subId > 0){
                // Nothing is copied or hidden unless the sub cash book flag is exactly 1.
                if(isSubCashBookActive == 1){
                    layoutView.findViewById<ImageView>(R.id.ivAddSenderSubBranch).visibility = View.GONE
                    layoutView.findViewById<ImageView>(R.id.ivAddReceiverSubBranch).visibility = View.GONE
                    layoutView.findViewById<CustomEditText>(R.id.etSenderBranch).setText(subBranchName)
                    layoutView.findViewById<CustomEditText>(R.id.etReceiverBranch).setText(subBranchName)
                    gullak.sub_merchant_id = subId
                    gullak.sub_branch = subBranchName
                    gullak.sub_branch_id = subBranchId
                    // Sender and receiver point to the same sub branch for an inter branch
                    // transfer.
                    receiverMerchantId = subId
                    senderMerchantId = subId
                    receiverMerchantName = subBranchName
                    subMerchantName = subBranchName
                    subMerchantBranchId = subBranchId

                }
            }else if(subId == -1){

                layoutView.findViewById<CustomEditText>(R.id.etSenderBranch).hint = resources.getString(R.string.no_sub_branch)
                layoutView.findViewById<CustomEditText>(R.id.etReceiverBranch).hint = resources.getString(R.string.no_sub_branch)
                layoutView.findViewById<ImageView>(R.id.ivAddSenderSubBranch).visibility = View.GONE
                layoutView.findViewById<ImageView>(R.id.ivAddReceiverSubBranch).visibility = View.GONE
            }
            else{
                layoutView.findViewById<ImageView>(R.id.ivAddSenderSubBranch).visibility = View.VISIBLE
                layoutView.findViewById<ImageView>(R.id.ivAddReceiverSubBranch).visibility = View.VISIBLE
            }
            // Runs for every subId outcome, so gullak is saved even when no sub branch was copied
            // in.
            cashTransferInterBranchViewModel.updateCashTransfer(gullak)
        }else if(slug == "Ctfr-MM"){
            // The rahebar fields travel with the parent name even when the parent id is not yet
            // valid.
            if(parentBranchName != ""){
                gullak.merchant_name = parentBranchName
                gullak.rahebar_id = rahebarId
                gullak.rahebar_name = rahebarName
            }
            if(parentId > 0){
                // Only the sender picker is hidden here; the receiver picker stays available.
                if(isParentCashBookActive == 1){
                    layoutView.findViewById<ImageView>(R.id.ivSenderMerchant).visibility = View.GONE
                    layoutView.findViewById<ImageView>(R.id.ivAddReceiverMerchant).visibility = View.VISIBLE
                    layoutView.findViewById<CustomEditText>(R.id.etSelectMerchant).setText(parentBranchName)
                    layoutView.findViewById<CustomEditText>(R.id.etSelectMerchant).setText("${sessionManager.shortCode}-${sessionManager.selectedBranch.ashram_id}-${sessionManager.selectedBranch.name}")
                    gullak.merchant_id = parentId
                    gullak.merchant_name = parentBranchName
                    gullak.merchant_branch_id = parentBranchId
                    receiverMerchantId = parentId
                    senderMerchantId = parentId
                    receiverMerchantName = parentBranchName
                    senderMerchantName = parentBranchName
                    parentMerchantBranchId = parentBranchId
                    
                }
            }else if(parentId == -1){
                layoutView.findViewById<CustomEditText>(R.id.etSelectMerchant).hint = resources.getString(R.string.no_parent_branch)
                layoutView.findViewById<CustomEditText>(R.id.etReceiverMerchant).hint = resources.getString(R.string.no_parent_branch)
                layoutView.findViewById<ImageView>(R.id.ivSenderMerchant).visibility = View.GONE
                layoutView.findViewById<ImageView>(R.id.ivAddReceiverMerchant).visibility = View.GONE
            }
            else{
                layoutView.findViewById<ImageView>(R.id.ivSenderMerchant).visibility = View.VISIBLE
                layoutView.findViewById<ImageView>(R.id.ivAddReceiverMerchant).visibility = View.VISIBLE
            }
            cashTransferInterBranchViewModel.updateCashTransfer(gullak)

        }
    }

}
