package com.ixravex.fragment

import android.content.Intent
import android.view.View
import com.ixravex.R
import com.ixravex.activity.CashbookListActivity
import com.ixravex.activity.DayCloseActivity
import com.ixravex.customViews.CustomEditText
import com.ixravex.databinding.FragmentCashTransferInterbranchBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.roomDB.entity.Branch
import com.ixravex.uiView.GullakView
import com.ixravex.utils.SessionManager
import javax.inject.Inject

class CashTransferInterBranchFragment : BaseFragment<FragmentCashTransferInterbranchBinding>(), GullakView, OnItemClick, OnInteractionWithFragment, TransactionStatusClickListener {

    private lateinit var layoutView: View

    @Inject
    lateinit var sessionManager: SessionManager

    private var crAccountHeadId = 0
    private var drAccountHeadId = 0
    private var paymentModeId = 0
    private var resultCode = 0
    private var autoSwipe1 = 0
    private var autoSwipe2 = 0
    private var rahebarId = 0
    private var typeCode = 0
    private var paymentModeName = ""
    private var paymentModeSlug = ""
    private var drAccountHeadName = ""
    private var crAccountHeadName = ""
    private var senderMerchantName = ""
    private var receiverMerchantName = ""
    private var rahebarName = ""
    private var crType = ""
    private var drType = ""
    private var branchName = ""

    private var isSender = false
    private var isReceiver = false
    private var isRahebar = false
    private var isSenderMerchant = false
    private var isReceiverMerchant = false
    private var crDranchName = ""
    private var isReceiverRahebar = false
    private var receiverRahebarName = ""
    private var subMerchantName = ""
    private var senderMerchantId = 0
    private var accountHeadId = 0
    private var newSenderMerchantId = 0
    private var receiverMerchantId = 0
    private var receiverRahebarId = 0
    private var reasonListId = 0
    private var reasonName = ""
    private var minDaysPerParent = 15
    private var isTextChanged = false
    private var oldCrHeadId = 0
    private var oldDrHeadId = 0
    private var oldCrHeadName = ""
    private var oldDrHeadName = ""

    // Stores the item picked on a selection screen and fills the matching field of the layout
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This runs for every returning screen, before the request code is checked, so the summary
        // and day book are hidden even when the result is ignored.
        if (activity is CashbookListActivity) (activity as CashbookListActivity).setVisibilityOfSummary(false)
        if (activity is DayCloseActivity) (activity as DayCloseActivity).hideDayBook()

        // The parameter shadows the field of the same name, so the qualified receiver is needed to
        // store it.
        this@CashTransferInterBranchFragment.resultCode = resultCode
        // Only request 111 carries a selection; a cancelled or empty return records resultCode and
        // changes nothing else.
        if (requestCode == 111 && data != null) {
            val categoryId = data.getIntExtra("type", 0)
            val id = data.getIntExtra("id", 0)
            val name = data.getStringExtra("name")
            val paymentModeSlug = data.getStringExtra("cash")
            val isCredit = data.getBooleanExtra("cr_dr", false)
            val crType = data.getStringExtra("cr_type")
            val drType = data.getStringExtra("dr_type")
            val selectedBranch = data.getParcelableExtra<Branch>("branch")
            minDaysPerParent = data.getIntExtra("minDaysPerParent", 15)
            // A missing extra and an explicit 0 both end up as 15, so this value is never 0 after
            // a pick.
            if (minDaysPerParent == 0) minDaysPerParent = 15
            // Records which kind of item was picked last, whether or not a branch below handles
            // it.
            typeCode = categoryId

            when (categoryId) {
                // payment mode
                22 -> {
                    if (!layoutView.findViewById<CustomEditText>(R.id.etPaymentMode).text.toString().equals(name, true)) isTextChanged = true
                    layoutView.findViewById<CustomEditText>(R.id.etPaymentMode).setText(name)
                    paymentModeId = id
                    // The name and slug extras must be present for this category; a missing one
                    // throws here, after the field and id are already updated.
                    paymentModeName = name!!
                    this.paymentModeSlug = paymentModeSlug!!
                }

                // sender / receiver branch
                9 -> {
                    // The flags are one-shot: the one set before the picker opened decides which
                    // field gets the result, and it is cleared once used. With neither set, a
                    // category 9 result changes no field.
                    if (isSender) {
                        isSender = false
                        // The display text is shortCode-ashram_id-name, e.g. "AB-12-Main" for
                        // short code AB, ashram 12 and name Main.
                        layoutView.findViewById<CustomEditText>(R.id.etSenderBranch).setText("${sessionManager.shortCode}-${selectedBranch!!.ashram_id}-$name")
                        senderMerchantId = id
                        // Both sender ids get the same value here.
                        newSenderMerchantId = id
                        subMerchantName = "${sessionManager.shortCode}-${selectedBranch.ashram_id}-$name"
                        if (layoutView.findViewById<CustomEditText>(R.id.etRahebar).text.toString().equals(selectedBranch.rahebar_name, true)) isTextChanged = true
                        layoutView.findViewById<CustomEditText>(R.id.etRahebar).setText(selectedBranch.rahebar_name)
                        rahebarId = selectedBranch.rahebar_id.toInt()
                        rahebarName = selectedBranch.rahebar_name
                        autoSwipe1 = data.getIntExtra("autoSwipe", 0)
                    } else if (isReceiver) {
                        isReceiver = false
                        if (layoutView.findViewById<CustomEditText>(R.id.etReceiverBranch).text.toString().equals(name, true)) isTextChanged = true
                        layoutView.findViewById<CustomEditText>(R.id.etReceiverBranch).setText(name)
                        receiverMerchantId = id
                        receiverMerchantName = name!!
                        layoutView.findViewById<CustomEditText>(R.id.etRahebar).setText(selectedBranch!!.rahebar_name)
                        rahebarId = selectedBranch.rahebar_id.toInt()
                        rahebarName = selectedBranch.rahebar_name
                        autoSwipe2 = data.getIntExtra("autoSwipe", 0)
                    }
                }

                // sender / receiver merchant picked by name
                8 -> {
                    if (isSenderMerchant) {
                        isSenderMerchant = false
                        if (layoutView.findViewById<CustomEditText>(R.id.etSelectMerchant).text.toString().equals(name, true)) isTextChanged = true
                        layoutView.findViewById<CustomEditText>(R.id.etSelectMerchant).setText(name)
                        senderMerchantId = id
                        newSenderMerchantId = id
                        senderMerchantName = name!!
                        layoutView.findViewById<CustomEditText>(R.id.etRahebar).setText(selectedBranch!!.rahebar_name)
                        rahebarId = selectedBranch.rahebar_id.toInt()
                        rahebarName = selectedBranch.rahebar_name
                    } else if (isReceiverMerchant) {
                        isReceiverMerchant = false
                        layoutView.findViewById<CustomEditText>(R.id.etReceiverMerchant).setText("${sessionManager.shortCode}-${selectedBranch!!.ashram_id}-$name")
                        receiverMerchantId = id
                        receiverMerchantName = "${sessionManager.shortCode}-${selectedBranch.ashram_id}-$name"
                        layoutView.findViewById<CustomEditText>(R.id.etRahebar).setText(selectedBranch.rahebar_name)
                        rahebarId = selectedBranch.rahebar_id.toInt()
                        rahebarName = selectedBranch.rahebar_name
                        // The branch_name_id resource is filled with short code, ashram id, name
                        // and city, in that order.
                        crDranchName = String.format(
                            getString(R.string.branch_name_id),
                            sessionManager.shortCode,
                            selectedBranch.ashram_id, selectedBranch.name, selectedBranch.city
                        )

                    }
                }

                // sender / receiver merchant taken from the picked branch
                20 -> {
                    if (isSenderMerchant) {
                        isSenderMerchant = false
                        layoutView.findViewById<CustomEditText>(R.id.etSelectMerchant).setText(selectedBranch!!.name)
                        // This category takes its id and name from the parcelled branch, not from
                        // the "id" and "name" extras.
                        senderMerchantId = selectedBranch.id
                        newSenderMerchantId = selectedBranch.id
                        senderMerchantName = selectedBranch.name
                        // Here the branch's rahebar goes to the receiver rahebar field even on the
                        // sender path, unlike categories 8 and 9.
                        layoutView.findViewById<CustomEditText>(R.id.etReceiverRahebar).setText(selectedBranch.rahebar_name)
                        receiverRahebarId = selectedBranch.rahebar_id.toInt()
                        receiverRahebarName = selectedBranch.rahebar_name
                    } else if (isReceiverMerchant) {
                        isReceiverMerchant = false
                        layoutView.findViewById<CustomEditText>(R.id.etReceiverMerchant).setText("${sessionManager.shortCode}-${selectedBranch!!.ashram_id}-${selectedBranch.name}")
                        receiverMerchantId = selectedBranch.id
                        receiverMerchantName = "${sessionManager.shortCode}-${selectedBranch.ashram_id}-${selectedBranch.name}"
                        layoutView.findViewById<CustomEditText>(R.id.etReceiverRahebar).setText(selectedBranch.rahebar_name)
                        receiverRahebarId = selectedBranch.rahebar_id.toInt()
                        receiverRahebarName = selectedBranch.rahebar_name
                        crAccountHeadName = "Cash A/c-${sessionManager.shortCode}-${selectedBranch.ashram_id}-${selectedBranch.name}-${selectedBranch.city}"
                        view!!.findViewById<CustomEditText>(R.id.etCrAccountHead).setText("Cash A/c-${sessionManager.shortCode}-${selectedBranch.ashram_id}-${selectedBranch.name}-${selectedBranch.city}")
                    }
                }

                // reason (DOP)
                11 -> {
                    if(layoutView.findViewById<CustomEditText>(R.id.etDopMM).text.toString().equals(name, true))isTextChanged=true
                    layoutView.findViewById<CustomEditText>(R.id.etDopMM).setText(name)
                    reasonListId = id
                    reasonName = name!!
                    // reasonListId is assigned first so the call sees the new reason.
                    setDataBaseOnDOP(reasonListId)
                }

                // rahebar / receiver rahebar
                2 -> {
                    if (isRahebar) {
                        if(layoutView.findViewById<CustomEditText>(R.id.etRahebar).text.toString().equals(name, true))isTextChanged=true
                        isRahebar = false
                        layoutView.findViewById<CustomEditText>(R.id.etRahebar).setText(name)
                        rahebarId = id
                        rahebarName = name!!
                    } else if (isReceiverRahebar) {
                        if(layoutView.findViewById<CustomEditText>(R.id.etReceiverRahebar).text.toString().equals(name, true))isTextChanged=true
                        isReceiverRahebar = false
                        layoutView.findViewById<CustomEditText>(R.id.etReceiverRahebar).setText(name)
                        receiverRahebarId = id
                        receiverRahebarName = name!!
                    }
                }

                // credit / debit account head
                23 -> {
                    if (isCredit) {
                        // "Branch" is swapped for the branch name on screen only; the stored name
                        // keeps the raw text, and the comparison below uses that raw text.
                        layoutView.findViewById<CustomEditText>(R.id.etCrAccountHead).setText(name!!.replace("Branch", branchName))
                        // The previous head is kept only when the id really changes, so picking
                        // the same head twice does not overwrite the saved old head with the
                        // current one.
                        if (crAccountHeadId != id) {
                            oldCrHeadId = crAccountHeadId
                            oldCrHeadName = crAccountHeadName
                        }
                        crAccountHeadId = id
                        if (!crAccountHeadName.equals(name, true)) isTextChanged = true
                        crAccountHeadName = name
                    } else {
                        layoutView.findViewById<CustomEditText>(R.id.etDrAccountHead).setText(name!!.replace("Branch", branchName))
                        if (drAccountHeadId != id) {
                            oldDrHeadId = drAccountHeadId
                            oldDrHeadName = drAccountHeadName
                        }
                        drAccountHeadId = id
                        if (!drAccountHeadName.equals(name, true)) isTextChanged = true
                        drAccountHeadName = name
                    }
                    // This reads the types saved by the earlier pick, because they are replaced
                    // only on the next two lines. Moving those assignments above this line changes
                    // which pick decides whether the id is cleared to 0.
                    accountHeadId = if(this.crType=="agent_rahebar"||this.drType=="agent_rahebar")0 else id
                    // cr_type and dr_type must both be sent with every account head result; either
                    // one missing throws here.
                    this.crType = crType!!
                    this.drType = drType!!
                }
            }
        }
    }


}
