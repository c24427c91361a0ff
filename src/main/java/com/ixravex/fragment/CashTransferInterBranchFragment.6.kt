package com.ixravex.fragment

import android.text.TextUtils
import com.ixravex.databinding.FragmentCashTransferInterbranchBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.TransactionStatus
import com.ixravex.uiView.GullakView
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import javax.inject.Inject

/**
 * Builds the transfer-status choices for an inter-branch cash transfer, using the branch role
 * (sender, receiver, new sender or other) together with the checker flag and the gullak's current
 * status.
 */
class CashTransferInterBranchFragment : BaseFragment<FragmentCashTransferInterbranchBinding>(), GullakView,
    OnItemClick, OnInteractionWithFragment, TransactionStatusClickListener {
    /**
     * Compared with sessionManager.selectedBranch.id to pick the role rules, and stays 0 until
     * assigned.
     */
    private var senderMerchantId = 0
    private var receiverMerchantId = 0
    private var newSenderMerchantId = 0

    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Must be set through onIsSubscribeForMenu before statuses arrive, because only the value 1
     * enables the branch-role rules.
     */
    private var isNetBalance = 0

    private var transactionStatusId = 0
    private var transactionStatusSlug: String? = ""
    private var transactionStatusName: String? = ""

    /**
     * Final choices bound to transactionStatusAdapter, rebuilt in full on every
     * onGetTransactionStatus call.
     */
    private var arrTransactionStatus = ArrayList<TransactionStatus>()
    private var arrTransactionStatusForDraftTemp = ArrayList<TransactionStatus>()
    private var arrTransactionStatusAll = ArrayList<TransactionStatus>()
    private var gullak = Gullak()


    // Builds the list of statuses offered for the transfer from the gullak, the session and the
    // branch roles, then refreshes the adapter on the UI thread.
    override fun onGetTransactionStatus(arryTransactionStatus: java.util.ArrayList<TransactionStatus>) {

        // The incoming list is copied so that clearing and rebuilding the shown list never touches
        // the caller's list.
        arrTransactionStatusAll.clear()
        arrTransactionStatusAll.addAll(arryTransactionStatus)
        // Looked up once before the scan so a checker branch can swap in a single needs-clarity
        // entry. If no status has that slug, the entry keeps id 0 and empty strings.
        var tempStatusIdNeedClarity = 0
        var tempStatusNameNeedClarity: String? = ""
        var tempStatusNameSlugNeedClarity: String? = ""
        for (statusData in arrTransactionStatusAll) {
            if (statusData.slug == "needs-clarity") {
                tempStatusIdNeedClarity = statusData.id
                tempStatusNameNeedClarity = statusData.name
                tempStatusNameSlugNeedClarity = statusData.slug
                break
            }
        }
        // Same as above for "received", which the receiver branch uses once the gullak is already
        // received.
        var tempStatusIdReceived = 0
        var tempStatusNameReceived: String? = ""
        var tempStatusSlugReceived: String? = ""
        for (statusData in arrTransactionStatusAll) {
            if (statusData.slug == "received") {
                tempStatusIdReceived = statusData.id
                tempStatusNameReceived = statusData.name
                tempStatusSlugReceived = statusData.slug
                break
            }
        }

        // Both lists are cleared first, so repeated callbacks replace the choices instead of
        // appending to them.
        arrTransactionStatus.clear()
        arrTransactionStatusForDraftTemp.clear()

        // Inside this loop, continue moves to the next status, while break ends the whole scan and
        // keeps only what was added so far.
        for (i in 0 until arrTransactionStatusAll.size) {

            if (gullak.id > 0) {
                // A submitted Ctfr-MM entry seen by a non-checker, with an open-day date not after
                // the transfer date, can only stay submitted. The continue skips every
                // subscription rule for every status.
                if (gullak.slug == "Ctfr-MM" && gullak.status_slug == "submitted") {

                    if(sessionManager.getIsChecker()==0 && !TextUtils.isEmpty(gullak.open_day_date) && Utils.dateFormate1(gullak.open_day_date).compareTo(gullak.date_of_transfer)<=0) {
                        if ("submitted" == arrTransactionStatusAll[i].slug) {
                            // A new object is built instead of adding the shared entry, so
                            // selection flags on arrTransactionStatusAll are not changed. Its id
                            // goes into status_id.
                            val transData = TransactionStatus()
                            transData.status_id = arrTransactionStatusAll[i].id
                            transData.name = arrTransactionStatusAll[i].name
                            transData.status_slug = arrTransactionStatusAll[i].slug
                            arrTransactionStatus.add(transData)
                        }
                        continue
                    }

                }

            }

            // A session that is not subscribed falls through to the generic filter at the bottom.
            if (sessionManager.isSubscribe() == 1) {

                if (sessionManager.isHOSubscribe() == 1 && isNetBalance == 1) {
                    // The selected branch's role decides the rules: sender here, then receiver,
                    // then new sender, then any other branch.
                    if (sessionManager.selectedBranch.id == senderMerchantId) {

                        if (gullak.status_slug == "needs-clarity") {


                            if ("draft" != arrTransactionStatusAll[i].slug) {
                                // The first non-draft status met by a checker replaces the whole
                                // list with one preselected needs-clarity entry and ends the scan.
                                if (sessionManager.getIsChecker() == 1) {     // checker
                                    arrTransactionStatus.clear()
                                    val tempStatus = TransactionStatus()
                                    tempStatus.status_id = tempStatusIdNeedClarity
                                    tempStatus.name = tempStatusNameNeedClarity
                                    tempStatus.status_slug = tempStatusNameSlugNeedClarity
                                    arrTransactionStatus.add(tempStatus)
                                    tempStatus.selected = gullak.status_slug == "needs-clarity"
                                    break
                                }
                                // A non-checker keeps every non-draft status.
                                arrTransactionStatus.add(arrTransactionStatusAll[i])
                            }

                        }
                        else
                        {

                            if (gullak.id > 0 && gullak.status_slug == "submitted") {

                                if(sessionManager.getIsChecker()==0 && !TextUtils.isEmpty(gullak.open_day_date) && Utils.dateFormate1(gullak.open_day_date).compareTo(gullak.date_of_transfer)<=0) {
                                    if ("submitted" == arrTransactionStatusAll[i].slug) {
                                        val transData = TransactionStatus()
                                        transData.status_id = arrTransactionStatusAll[i].id
                                        transData.name = arrTransactionStatusAll[i].name
                                        transData.status_slug = arrTransactionStatusAll[i].slug
                                        arrTransactionStatus.add(transData)
                                    }
                                    continue
                                }

                            }


                            // A cancelled-and-returned transfer offers only that one status,
                            // preselected. Statuses before it in the scan add nothing, because
                            // this branch is taken for each of them.
                            if (gullak.id > 0 && gullak.status_slug == "cancel-and-return") {
                                if ("cancel-and-return" == arrTransactionStatusAll[i].slug) {
                                    val transData = TransactionStatus()
                                    transData.status_id = arrTransactionStatusAll[i].id
                                    transData.name = arrTransactionStatusAll[i].name
                                    transData.status_slug = arrTransactionStatusAll[i].slug
                                    transData.selected = gullak.status_slug == "cancel-and-return"
                                    arrTransactionStatus.add(transData)
                                    break
                                }


                            }
                            else
                            {

                                if (gullak.id > 0 && gullak.status_slug == "submitted") {

                                    // A checker reviewing a submitted transfer may only send it
                                    // back (needs-clarity, preselected) or approve it.
                                    if(sessionManager.getIsChecker()==1) {
                                        if ("needs-clarity" == arrTransactionStatusAll[i].slug) {
                                            val transData = TransactionStatus()
                                            transData.status_id = arrTransactionStatusAll[i].id
                                            transData.name = arrTransactionStatusAll[i].name
                                            transData.status_slug = arrTransactionStatusAll[i].slug
                                            transData.selected = true
                                            arrTransactionStatus.add(transData)
                                        }

                                        if ("approved" == arrTransactionStatusAll[i].slug) {
                                            val transData = TransactionStatus()
                                            transData.status_id = arrTransactionStatusAll[i].id
                                            transData.name = arrTransactionStatusAll[i].name
                                            transData.status_slug = arrTransactionStatusAll[i].slug
                                            arrTransactionStatus.add(transData)
                                        }
                                        continue
                                    }


                                }

                            // For the sender, pending, rejected and received are left out.
                            if ("pending" != arrTransactionStatusAll[i].slug && "rejected" != arrTransactionStatusAll[i].slug && "received" != arrTransactionStatusAll[i].slug) {
                                arrTransactionStatus.add(arrTransactionStatusAll[i])
                            }

                            }
                        }
                    }
                    else
                    {
                        if (sessionManager.selectedBranch.id == receiverMerchantId) {

                            if (gullak.status_slug == "needs-clarity") {


                                if ("draft" != arrTransactionStatusAll[i].status_slug) {
                                    if (sessionManager.getIsChecker() == 1) {     // checker
                                        arrTransactionStatus.clear()
                                        val tempStatus = TransactionStatus()
                                        tempStatus.status_id = tempStatusIdNeedClarity
                                        tempStatus.name = tempStatusNameNeedClarity
                                        tempStatus.status_slug = tempStatusNameSlugNeedClarity
                                        arrTransactionStatus.add(tempStatus)
                                        tempStatus.selected = gullak.status_slug == tempStatusNameSlugNeedClarity
                                        break
                                    }
                                    arrTransactionStatus.add(arrTransactionStatusAll[i])
                                }

                            } else {

                                if (gullak.id > 0 && gullak.status_slug == "submitted") {

                                    if(sessionManager.getIsChecker()==1) {
                                        if ("needs-clarity" == arrTransactionStatusAll[i].slug) {
                                            val transData = TransactionStatus()
                                            transData.status_id = arrTransactionStatusAll[i].id
                                            transData.name = arrTransactionStatusAll[i].name
                                            transData.status_slug = arrTransactionStatusAll[i].slug
                                            transData.selected = true
                                            arrTransactionStatus.add(transData)
                                        }

                                        if ("approved" == arrTransactionStatusAll[i].slug) {
                                            val transData = TransactionStatus()
                                            transData.status_id = arrTransactionStatusAll[i].id
                                            transData.name = arrTransactionStatusAll[i].name
                                            transData.status_slug = arrTransactionStatusAll[i].slug
                                            arrTransactionStatus.add(transData)
                                        }
                                        continue
                                    }

                                }

                                if ("pending" != arrTransactionStatusAll[i].slug && "rejected" != arrTransactionStatusAll[i].slug && "received" != arrTransactionStatusAll[i].slug) {
                                    // Once the gullak is received, the first status outside
                                    // pending, rejected and received replaces the list with a
                                    // single preselected received entry and ends the scan.
                                    if (gullak.status_slug == "received" && "received" != arrTransactionStatusAll[i].slug) {

                                        arrTransactionStatus.clear()
                                        val tempStatus = TransactionStatus()
                                        tempStatus.status_id = tempStatusIdReceived
                                        tempStatus.name = tempStatusNameReceived
                                        tempStatus.status_slug = tempStatusSlugReceived
                                        tempStatus.selected = gullak.status_slug == tempStatusSlugReceived
                                        arrTransactionStatus.add(tempStatus)
                                        break
                                    }

                                } else {
                                    // The receiver is offered pending, rejected and received, and
                                    // the one matching the gullak's status is preselected.
                                    if ("pending" == arrTransactionStatusAll[i].slug) {
                                        val transData = TransactionStatus()
                                        transData.status_id = arrTransactionStatusAll[i].id
                                        transData.name = arrTransactionStatusAll[i].name
                                        transData.status_slug = arrTransactionStatusAll[i].slug
                                        transData.selected =
                                            gullak.status_slug == arrTransactionStatusAll[i].slug
                                        arrTransactionStatus.add(transData)
                                    }
                                    if ("rejected" == arrTransactionStatusAll[i].slug) {
                                        val transData = TransactionStatus()
                                        transData.status_id = arrTransactionStatusAll[i].id
                                        transData.name = arrTransactionStatusAll[i].name
                                        transData.status_slug = arrTransactionStatusAll[i].slug
                                        transData.selected =
                                            gullak.status_slug == arrTransactionStatusAll[i].slug
                                        arrTransactionStatus.add(transData)
                                    }
                                    if ("received" == arrTransactionStatusAll[i].slug) {
                                        val transData = TransactionStatus()
                                        transData.status_id = arrTransactionStatusAll[i].id
                                        transData.name = arrTransactionStatusAll[i].name
                                        transData.status_slug = arrTransactionStatusAll[i].slug
                                        transData.selected =
                                            gullak.status_slug == arrTransactionStatusAll[i].slug
                                        arrTransactionStatus.add(transData)
                                    }
                                }
                            }
                        }
                        else
                        {
                            // The new sender follows the sender rules but has no checker rule for
                            // a submitted gullak. It matches on status_slug instead of slug.
                            if (sessionManager.selectedBranch.id == newSenderMerchantId) {

                                if (gullak.status_slug == "needs-clarity") {


                                    if ("draft" != arrTransactionStatusAll[i].status_slug) {
                                        if (sessionManager.getIsChecker() == 1) {     // checker
                                            arrTransactionStatus.clear()
                                            val tempStatus = TransactionStatus()
                                            tempStatus.status_id = tempStatusIdNeedClarity
                                            tempStatus.name = tempStatusNameNeedClarity
                                            tempStatus.status_slug = tempStatusNameSlugNeedClarity
                                            arrTransactionStatus.add(tempStatus)
                                            tempStatus.selected = gullak.status_slug == tempStatusNameSlugNeedClarity
                                            break
                                        }
                                        arrTransactionStatus.add(arrTransactionStatusAll[i])
                                    }

                                } else {

                                    if ("pending" != arrTransactionStatusAll[i].status_slug && "rejected" != arrTransactionStatusAll[i].status_slug && "received" != arrTransactionStatusAll[i].status_slug) {
                                        arrTransactionStatus.add(arrTransactionStatusAll[i])
                                    }
                                }
                            }
                            else
                            {
                                if (gullak.status_slug == "submitted") {


                                }
                                else
                                {
                                    // Any other branch sees only the gullak's current status. The
                                    // selected flag is set on the shared entry in
                                    // arrTransactionStatusAll, and the fragment's
                                    // transactionStatus fields are filled from the gullak.
                                    arrTransactionStatus.clear()
                                    for(tempTransStatus in arrTransactionStatusAll){
                                        if(gullak.status_slug==tempTransStatus.slug) {
                                            tempTransStatus.selected = true
                                            transactionStatusId = gullak.transaction_id
                                            transactionStatusSlug = gullak.status_slug
                                            transactionStatusName = gullak.transaction_status
                                            arrTransactionStatus.add(tempTransStatus)
                                            break
                                        }
                                    }

                                }
                            }
                        }
                    }

                } else {

                    // Without HO subscription or net balance, only statuses outside pending,
                    // rejected, received, submitted and needs-clarity remain.
                    if ("pending" != arrTransactionStatusAll[i].slug && "rejected" != arrTransactionStatusAll[i].slug && "received" != arrTransactionStatusAll[i].slug && "submitted" != arrTransactionStatusAll[i].slug && "needs-clarity" != arrTransactionStatusAll[i].slug) {
                        arrTransactionStatus.add(arrTransactionStatusAll[i])
                    }
                }


            } else {
                if ("pending" != arrTransactionStatusAll[i].slug && "rejected" != arrTransactionStatusAll[i].slug && "received" != arrTransactionStatusAll[i].slug && "submitted" != arrTransactionStatusAll[i].slug && "needs-clarity" != arrTransactionStatusAll[i].slug) {
                    arrTransactionStatus.add(arrTransactionStatusAll[i])
                }


            }


        }
        // Snapshot of the final choices. It holds the same objects, not copies.
        arrTransactionStatusForDraftTemp.addAll(arrTransactionStatus)
        // If the fragment is no longer attached, the adapter is not refreshed. runOnUiThread keeps
        // adapter access on the main thread.
        if (activity != null) {
            activity?.runOnUiThread {
                transactionStatusAdapter.notifyDataSetChanged()
                // A preselection is shown only for a saved gullak, meaning one with an id above 0.
                if (gullak.id > 0)
                    displaySelectedStatus(gullak)
            }
        }
    }

    /**
     * This value decides, on the next status callback, whether the branch-role rules at the
     * subscription check apply.
     */
    override fun onIsSubscribeForMenu(isNetBalance: Int) {
        this.isNetBalance = isNetBalance
    }

}
