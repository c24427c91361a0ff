package com.ixravex.fragment

import android.text.TextUtils
import com.ixravex.adapter.TransactionStatusAdapter
import com.ixravex.databinding.FragmentGullakBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.TransactionStatus
import com.ixravex.uiView.GullakView
import com.ixravex.utils.SessionManager
import javax.inject.Inject

class GullakFragment : BaseFragment<FragmentGullakBinding>(), GullakView, OnItemClick,
    OnInteractionWithFragment, TransactionStatusClickListener {

    @Inject
    lateinit var sessionManager: SessionManager
    lateinit var transactionStatusAdapter: TransactionStatusAdapter
    private var transactionStatusId: Int = 0
    private var transactionStatusName: String? = ""
    private var transactionStatusSlug: String? = ""

    private var arrTransactionStatus: ArrayList<TransactionStatus> = ArrayList()
    private var arrTransactionStatusSlection: ArrayList<TransactionStatus> = ArrayList()
    private var arrTransactionStatusForDraftTemp: ArrayList<TransactionStatus> = ArrayList()
    private var fromDayCashBook = false

    /**
     * Works out which transaction statuses are offered for the given gullak entry and which
     * one is selected, then refreshes the status list and the selected status values.
     */
    private fun displaySelectedStatus(gullak: Gullak) {

        // This is refilled at the end of every call, so it only ever holds the list from the most
        // recent call.
        arrTransactionStatusForDraftTemp.clear()

        arrTransactionStatusSlection.clear()
        // Looping over this copy lets the branches below clear and refill arrTransactionStatus
        // without breaking the iteration. The copy shares the same objects, so changes to
        // `selected` show up in both lists.
        arrTransactionStatusSlection.addAll(arrTransactionStatus)

        var pendingId = 0
        var statusSubmittedId = 0
        var statusApprovedId = 0
        var statusDraftId = 0

        var pendingSlug: String? = ""
        var submittedSlug: String? = ""
        var approvedSlug: String? = ""
        var statgusDraftSlug: String? = ""

        var pendingName: String? = ""
        var submittedName: String? = ""
        var approvedName: String? = ""
        var DraftName: String? = ""

        // An entry is matched on `slug` and `id` when `slug` is non-empty, and otherwise on
        // `status_slug` and `status_id`. If a slug appears more than once, the last match wins. A
        // slug not found leaves id 0 and name "" from the defaults above.
        arrTransactionStatusSlection.forEach { transactionStatus ->
            if (!TextUtils.isEmpty(transactionStatus.slug)) {
                if (transactionStatus.slug == "needs-clarity") {
                    pendingId = transactionStatus.id
                    pendingName = transactionStatus.name
                    pendingSlug = transactionStatus.slug
                }
            } else {
                if (transactionStatus.status_slug == "needs-clarity") {
                    pendingId = transactionStatus.status_id
                    pendingName = transactionStatus.name
                    pendingSlug = transactionStatus.status_slug
                }
            }

            if (!TextUtils.isEmpty(transactionStatus.slug)) {
                if (transactionStatus.slug == STATUS_SUBMITTED) {
                    statusSubmittedId = transactionStatus.id
                    submittedName = transactionStatus.name
                    submittedSlug = transactionStatus.slug
                }
            } else {
                if (transactionStatus.status_slug == STATUS_SUBMITTED) {
                    statusSubmittedId = transactionStatus.status_id
                    submittedName = transactionStatus.name
                    submittedSlug = transactionStatus.status_slug
                }
            }

            if (!TextUtils.isEmpty(transactionStatus.slug)) {
                if (transactionStatus.slug == "approved") {
                    statusApprovedId = transactionStatus.id
                    approvedName = transactionStatus.name
                    approvedSlug = transactionStatus.slug
                }
            } else {
                if (transactionStatus.status_slug == "approved") {
                    statusApprovedId = transactionStatus.status_id
                    approvedName = transactionStatus.name
                    approvedSlug = transactionStatus.status_slug
                }
            }

            if (!TextUtils.isEmpty(transactionStatus.slug)) {
                if (transactionStatus.slug == "draft") {
                    statusDraftId = transactionStatus.id
                    DraftName = transactionStatus.name
                    statgusDraftSlug = transactionStatus.slug
                }
            } else {
                if (transactionStatus.status_slug == "draft") {
                    statusDraftId = transactionStatus.status_id
                    DraftName = transactionStatus.name
                    statgusDraftSlug = transactionStatus.status_slug
                }
            }
        }

        // gullak.status_slug is the same on every pass, so a branch that ends in break runs only
        // once, for the first entry. Branches that continue run once per entry.
        for (transactionStatus in arrTransactionStatusSlection) {
            if (gullak.status_slug == "needs-clarity") {
                // A maker answering a needs-clarity entry can only resubmit, so the list is cut
                // down to the single submitted entry and preselected.
                if (sessionManager.isChecker == 0) {

                    arrTransactionStatus.clear()
                    transactionStatusSlug = submittedSlug
                    transactionStatusName = submittedName
                    transactionStatusId = statusSubmittedId
                    val status = TransactionStatus()
                    status.status_id = statusSubmittedId
                    status.name = submittedName
                    status.status_slug = submittedSlug
                    // Inside this branch this condition is always true.
                    status.selected = (gullak.status_slug == "needs-clarity")
                    arrTransactionStatus.add(status)
                    break
                } else {
                    // Only entries matched on `status_slug` can be selected here. Entries that
                    // carry just `slug` are left unselected.
                    transactionStatus.selected =
                        transactionStatus.status_slug == "needs-clarity"
                    transactionStatusId = pendingId
                }

            } else {
                // An approved entry is locked to the single approved status, whatever the role.
                if (gullak.status_slug == STATUS_APPROVED) {
                    arrTransactionStatus.clear()
                    val status = TransactionStatus()
                    status.status_id = statusApprovedId
                    status.name = approvedName
                    status.status_slug = approvedSlug
                    status.selected = (gullak.status_slug == STATUS_APPROVED)
                    arrTransactionStatus.add(status)
                    break
                }
                // `selected` is compared with submittedSlug, so it stays false when no "submitted"
                // entry was found and submittedSlug is still "".
                if ((gullak.id > 0) && (gullak.status_slug
                        == STATUS_SUBMITTED) && fromDayCashBook
                ) {
                    if (sessionManager.isChecker == 0) {
                        arrTransactionStatus.clear()
                        val status = TransactionStatus()
                        status.status_id = statusSubmittedId
                        status.name = submittedName
                        status.status_slug = submittedSlug
                        status.selected = (gullak.status_slug == submittedSlug)
                        arrTransactionStatus.add(status)
                        break
                    }
                }
                if ((gullak.id > 0) && gullak.status_slug == STATUS_SUBMITTED) {
                    if (sessionManager.isChecker == 0) {
                        arrTransactionStatus.clear()
                        val status = TransactionStatus()
                        status.status_id = statusSubmittedId
                        status.status_name = submittedName
                        status.status_slug = submittedSlug
                        status.selected = (gullak.status_slug == STATUS_SUBMITTED)
                        arrTransactionStatus.add(status)
                        break
                    } else if (sessionManager.isChecker == 1) {
                        // Only the first status of the current list is checked
                        val firstStatus = arrTransactionStatus.firstOrNull()
                        if (firstStatus != null && firstStatus.status_slug == "needs-clarity") {
                            firstStatus.selected = true
                            transactionStatusId = firstStatus.id
                            transactionStatusName = firstStatus.name
                            transactionStatusSlug = firstStatus.status_slug
                        }
                        continue
                    }
                }
                // A maker editing a saved draft is offered exactly two entries, submitted then
                // draft, with draft preselected. The list is rebuilt on each pass, so the result
                // stays the same no matter how many entries there are.
                if ((gullak.id > 0) && gullak.status_slug == STATUS_DRAFT) {
                    if (sessionManager.isChecker == 0) {
                        arrTransactionStatus.clear()
                        val status = TransactionStatus()
                        status.status_id = statusSubmittedId
                        status.status_name = submittedName
                        status.status_slug = submittedSlug
                        arrTransactionStatus.add(status)

                        val status_draft = TransactionStatus()
                        status_draft.status_id = statusDraftId
                        status_draft.status_name = DraftName
                        status_draft.status_slug = statgusDraftSlug
                        status_draft.selected = (gullak.status_slug == STATUS_DRAFT)
                        arrTransactionStatus.add(status_draft)
                        continue
                    }
                }
                // This step prefers `status_slug` over `slug`, the reverse of the order used in
                // the lookup loop above. An entry is marked selected when it matches the gullak's
                // status.
                val status_slug = if (!TextUtils.isEmpty(transactionStatus.status_slug)) {
                    transactionStatus.status_slug
                } else {
                    transactionStatus.slug
                }
                transactionStatus.selected = (status_slug == gullak.status_slug)
            }
        }

        arrTransactionStatusForDraftTemp.addAll(arrTransactionStatus)


        // This runs once, after every change to the lists above.
        transactionStatusAdapter.notifyDataSetChanged()

        // For a checker on a submitted entry, this overrides any values set in the loop, so
        // needs-clarity is always the resulting status.
        if (sessionManager.isChecker == 1) {
            if (gullak.status_slug == STATUS_SUBMITTED) {
                transactionStatusId = pendingId
                transactionStatusName = pendingName
                transactionStatusSlug = pendingSlug
            }
        }
    }

}


private const val STATUS_SUBMITTED = "submitted"
private const val STATUS_APPROVED = "approved"
private const val STATUS_DRAFT = "draft"
