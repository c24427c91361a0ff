package com.ixravex.fragment

import android.text.TextUtils
import com.ixravex.adapter.TransactionStatusAdapter
import com.ixravex.databinding.FragmentCashDepositInbankBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.TransactionStatus
import com.ixravex.uiView.GullakView
import com.ixravex.utils.SessionManager
import javax.inject.Inject

class CashDepositBankFragment : BaseFragment<FragmentCashDepositInbankBinding>(), GullakView,
    OnItemClick, OnInteractionWithFragment, TransactionStatusClickListener {

    private var fromDayCashBook = false

    @Inject
    lateinit var sessionManager: SessionManager

    private var arrTransactionStatus = ArrayList<TransactionStatus>()

    lateinit var transactionStatusAdapter: TransactionStatusAdapter

    private var transactionStatusId = 0
    private var transactionStatusName = ""
    private var transactionStatusSlug = ""


    private var arrTransactionStatusSlection = ArrayList<TransactionStatus>()

    private var arrTransactionStatusForDraftTemp = ArrayList<TransactionStatus>()

    private fun displaySelectedStatus(gullak: Gullak) {
        arrTransactionStatusForDraftTemp.clear()
        arrTransactionStatusSlection.clear()
        // The loop below clears and refills arrTransactionStatus, so it walks this copy instead.
        // The copy holds the same element objects, so setting selected on them also changes the
        // adapter's items.
        arrTransactionStatusSlection.addAll(arrTransactionStatus)
        // A status missing from the list leaves its id at 0 and its name and slug empty. Those
        // values then go into the entries built below.
        var needClarityId = 0
        var needClarityName = ""
        var needClaritySlug = ""
        var submittedId = 0
        var submittedName = ""
        var submittedSlug = ""
        var approvedId = 0
        var approvedName = ""
        var approvedSlug = ""
        var draftId = 0
        var draftName = ""
        var draftSlug = ""
        // Collect id, name and slug of the known statuses; the slug is held either in slug or in status_slug
        for (arrTransactionStatus in arrTransactionStatusSlection) {
            // When slug is empty the record is read through status_slug and status_id instead of
            // slug and id.
            if (!TextUtils.isEmpty(arrTransactionStatus.slug)) {
                if (arrTransactionStatus.slug == "needs-clarity") {
                    needClarityId = arrTransactionStatus.id
                    needClarityName = arrTransactionStatus.name
                    needClaritySlug = arrTransactionStatus.slug
                }
            } else {
                if (arrTransactionStatus.status_slug == "needs-clarity") {
                    needClarityId = arrTransactionStatus.status_id
                    needClarityName = arrTransactionStatus.name
                    needClaritySlug = arrTransactionStatus.status_slug
                }
            }

            if (!TextUtils.isEmpty(arrTransactionStatus.slug)) {
                if (arrTransactionStatus.slug == "submitted") {
                    submittedId = arrTransactionStatus.id
                    submittedName = arrTransactionStatus.name
                    submittedSlug = arrTransactionStatus.slug
                }
            } else {
                if (arrTransactionStatus.status_slug == "submitted") {
                    submittedId = arrTransactionStatus.status_id
                    submittedName = arrTransactionStatus.name
                    submittedSlug = arrTransactionStatus.status_slug
                }
            }

            if (!TextUtils.isEmpty(arrTransactionStatus.slug)) {
                if (arrTransactionStatus.slug == "approved") {
                    approvedId = arrTransactionStatus.id
                    approvedName = arrTransactionStatus.name
                    approvedSlug = arrTransactionStatus.slug
                }
            } else {
                if (arrTransactionStatus.status_slug == "approved") {
                    approvedId = arrTransactionStatus.status_id
                    approvedName = arrTransactionStatus.name
                    approvedSlug = arrTransactionStatus.status_slug
                }
            }

            if (!TextUtils.isEmpty(arrTransactionStatus.slug)) {
                if (arrTransactionStatus.slug == "draft") {
                    draftId = arrTransactionStatus.id
                    draftName = arrTransactionStatus.name
                    draftSlug = arrTransactionStatus.slug
                }
            } else {
                if (arrTransactionStatus.status_slug == "draft") {
                    draftId = arrTransactionStatus.status_id
                    draftName = arrTransactionStatus.name
                    draftSlug = arrTransactionStatus.status_slug
                }
            }
        }

        // Inside this loop the name refers to the current element, not the field with the same
        // name. The branch taken depends only on gullak and the session, so the branches that
        // break run once.
        for (arrTransactionStatusForDraftTemp in arrTransactionStatusSlection) {
            if (gullak.status_slug == "needs-clarity") {
                // isChecker 0 is the non-checker case, matching the comments on the branches
                // below.
                if (sessionManager.isChecker == 0) {
                    arrTransactionStatus.clear() // a non-checker only gets the submitted status
                    transactionStatusSlug = submittedSlug
                    transactionStatusName = submittedName
                    transactionStatusId = submittedId

                    val transactionStatus = TransactionStatus()
                    transactionStatus.status_id = submittedId
                    transactionStatus.name = submittedName
                    transactionStatus.status_slug = submittedSlug
                    // This is always true, since the enclosing branch only runs for needs-clarity.
                    transactionStatus.selected = (gullak.status_slug == "needs-clarity")

                    arrTransactionStatus.add(transactionStatus)
                    break
                }
                if (arrTransactionStatusForDraftTemp.status_slug == "needs-clarity") {
                    arrTransactionStatusForDraftTemp.selected = true
                } else {
                    arrTransactionStatusForDraftTemp.selected = false
                }
                // A checker keeps the full list with needs-clarity selected. Only the id is set
                // here, so name and slug keep their earlier values.
                transactionStatusId = needClarityId
            } else if (gullak.status_slug == "approved") {
                arrTransactionStatus.clear()
                val transactionStatus = TransactionStatus()
                transactionStatus.status_id = approvedId
                transactionStatus.name = approvedName
                transactionStatus.status_slug = approvedSlug
                transactionStatus.selected = (gullak.status_slug == "approved")
                arrTransactionStatus.add(transactionStatus)
                break
            } else if (gullak.id > 0 && gullak.status_slug == "submitted" && fromDayCashBook && sessionManager.isChecker == 0) {
                arrTransactionStatus.clear()
                val transactionStatus = TransactionStatus()
                transactionStatus.status_id = submittedId
                transactionStatus.name = submittedName
                transactionStatus.status_slug = submittedSlug
                // If no submitted status was found, submittedSlug is empty and the entry is left
                // unselected.
                transactionStatus.selected = (gullak.status_slug == submittedSlug)
                arrTransactionStatus.add(transactionStatus)
                break
            } else if (gullak.id > 0 && gullak.status_slug == "submitted" && sessionManager.isChecker == 0) { // Non-checker
                arrTransactionStatus.clear()
                val transactionStatus = TransactionStatus()
                transactionStatus.status_id = submittedId
                transactionStatus.status_name = submittedName
                transactionStatus.status_slug = submittedSlug
                transactionStatus.selected = (gullak.status_slug == "submitted")
                arrTransactionStatus.add(transactionStatus)
                break
            } else if (gullak.id > 0 && gullak.status_slug == "submitted" && sessionManager.isChecker == 1) { // Checker
                // Only the first status in the list is looked at
                val firstStatus = arrTransactionStatus.firstOrNull()
                if (firstStatus != null && firstStatus.status_slug == "needs-clarity") {
                    firstStatus.selected = true
                    transactionStatusId = firstStatus.id
                    transactionStatusName = firstStatus.name
                    transactionStatusSlug = firstStatus.status_slug
                }
            } else if (gullak.id > 0 && gullak.status_slug == "draft" && sessionManager.isChecker == 0) { // Non-checker
                arrTransactionStatus.clear()
                val transactionStatus = TransactionStatus()
                transactionStatus.status_id = submittedId
                transactionStatus.status_name = submittedName
                transactionStatus.status_slug = submittedSlug
                arrTransactionStatus.add(transactionStatus)

                val transactionStatus1 = TransactionStatus()
                transactionStatus1.status_id = draftId
                transactionStatus1.status_name = draftName
                transactionStatus1.status_slug = draftSlug
                transactionStatus1.selected = gullak.status_slug == "draft"
                arrTransactionStatus.add(transactionStatus1)
            } else {
                // Here status_slug is preferred and slug is the fallback, the opposite order to
                // the collecting loop above.
                arrTransactionStatusForDraftTemp.selected =
                    (if (!TextUtils.isEmpty(
                            arrTransactionStatusForDraftTemp.status_slug
                        ))
                        arrTransactionStatusForDraftTemp.status_slug
                    else
                        arrTransactionStatusForDraftTemp.slug) == gullak.status_slug
            }
        }
        // This takes references to the final entries, not copies.
        arrTransactionStatusForDraftTemp.addAll(arrTransactionStatus)
        transactionStatusAdapter.notifyDataSetChanged()

        // This runs after the loop, so for a checker on a submitted record these needs-clarity
        // values replace any set from the first element.
        if (sessionManager.isChecker == 1 && gullak.status_slug == "submitted") {
            transactionStatusId = needClarityId
            transactionStatusName = needClarityName
            transactionStatusSlug = needClaritySlug
        }
    }


}
