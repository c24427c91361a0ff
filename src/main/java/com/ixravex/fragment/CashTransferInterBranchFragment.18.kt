package com.ixravex.fragment

import android.text.TextUtils
import com.ixravex.adapter.TransactionStatusAdapter
import com.ixravex.databinding.FragmentCashTransferInterbranchBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.TransactionStatus
import com.ixravex.uiView.GullakView
import com.ixravex.utils.SessionManager
import javax.inject.Inject

class CashTransferInterBranchFragment : BaseFragment<FragmentCashTransferInterbranchBinding>(), GullakView, OnItemClick,
    OnInteractionWithFragment, TransactionStatusClickListener {

    @Inject
    lateinit var sessionManager: SessionManager

    lateinit var transactionStatusAdapter: TransactionStatusAdapter
    private var arrTransactionStatus = ArrayList<TransactionStatus>()
    private var arrTransactionStatusForDraftTemp = ArrayList<TransactionStatus>()
    private var arrTransactionStatusSlection = ArrayList<TransactionStatus>()
    private var transactionStatusId: Int = 0
    private var transactionStatusSlug = ""
    private var transactionStatusName = ""
    private var fromDayCashBook = false
    private var receiverMerchantId: Int = 0

    // Rebuilds the list of statuses offered for the given gullak and marks the selected one.
    private fun displaySelectedStatus(gullak: Gullak) {
        arrTransactionStatusForDraftTemp.clear()
        arrTransactionStatusSlection.clear()
        // The loops below iterate over this copy because arrTransactionStatus is cleared and
        // refilled inside the second loop. Iterating it directly while doing that would throw
        // ConcurrentModificationException.
        arrTransactionStatusSlection.addAll(arrTransactionStatus)

        // These stay 0 and "" when no entry matches, and such blanks can still be added as options
        // below.
        var submitted_id = 0
        var submitted_name = ""
        var submitted_slug = ""

        var approved_id = 0
        var approved_name = ""
        var approved_slug = ""

        var draft_id = 0
        var draft_name = ""
        var draft_slug = ""

        var needs_clarity_id = 0
        var needs_clarity_name = ""
        var needs_clarity_slug = ""

        // First pass finds the id, name and slug for each of the four known statuses. An entry
        // with a non-empty slug is matched on slug/id, otherwise on status_slug/status_id. A later
        // match overwrites an earlier one.
        for (moduleApproveAndReject in arrTransactionStatusSlection) {
            if (!TextUtils.isEmpty(moduleApproveAndReject.slug)) {
                if (moduleApproveAndReject.slug.equals("needs-clarity")) {
                    needs_clarity_id = moduleApproveAndReject.id
                    needs_clarity_name = moduleApproveAndReject.name
                    needs_clarity_slug = moduleApproveAndReject.slug
                }
            } else if (moduleApproveAndReject.status_slug.equals("needs-clarity")) {
                needs_clarity_id = moduleApproveAndReject.status_id
                needs_clarity_name = moduleApproveAndReject.name
                needs_clarity_slug = moduleApproveAndReject.status_slug
            }

            if (!TextUtils.isEmpty(moduleApproveAndReject.slug)) {
                if (moduleApproveAndReject.slug.equals("submitted")) {
                    submitted_id = moduleApproveAndReject.id
                    submitted_name = moduleApproveAndReject.name
                    submitted_slug = moduleApproveAndReject.slug
                }
            } else if (moduleApproveAndReject.status_slug.equals("submitted")) {
                submitted_id = moduleApproveAndReject.status_id
                submitted_name = moduleApproveAndReject.name
                submitted_slug = moduleApproveAndReject.status_slug
            }

            if (!TextUtils.isEmpty(moduleApproveAndReject.slug)) {
                if (moduleApproveAndReject.slug.equals("approved")) {
                    approved_id = moduleApproveAndReject.id
                    approved_name = moduleApproveAndReject.name
                    approved_slug = moduleApproveAndReject.slug
                }
            } else if (moduleApproveAndReject.status_slug.equals("approved")) {
                approved_id = moduleApproveAndReject.status_id
                approved_name = moduleApproveAndReject.name
                approved_slug = moduleApproveAndReject.status_slug
            }

            if (!TextUtils.isEmpty(moduleApproveAndReject.slug)) {
                if (moduleApproveAndReject.slug.equals("draft")) {
                    draft_id = moduleApproveAndReject.id
                    draft_name = moduleApproveAndReject.name
                    draft_slug = moduleApproveAndReject.slug
                }
            } else if (moduleApproveAndReject.status_slug.equals("draft")) {
                draft_id = moduleApproveAndReject.status_id
                draft_name = moduleApproveAndReject.name
                draft_slug = moduleApproveAndReject.status_slug
            }
        }

        // Second pass rebuilds arrTransactionStatus from the copy. Branches that end in break
        // decide the whole list on the first entry, so the order of the checks below matters.
        for (moduleApproveAndReject in arrTransactionStatusSlection) {

            // A maker (isChecker == 0) answering needs-clarity can only resubmit. The sole option
            // is "submitted", preselected, and it becomes the current choice.
            if (gullak.status_slug.equals("needs-clarity") && sessionManager.isChecker == 0) {

                arrTransactionStatus.clear()

                transactionStatusId = submitted_id
                transactionStatusName = submitted_name
                transactionStatusSlug = submitted_slug

                val arrTransactionStatusSelection = TransactionStatus()
                arrTransactionStatusSelection.status_id = submitted_id
                arrTransactionStatusSelection.name = submitted_name
                arrTransactionStatusSelection.status_slug = submitted_slug
                arrTransactionStatusSelection.isSelected = gullak.status_slug.equals("needs-clarity")
                arrTransactionStatus.add(arrTransactionStatusSelection)
                break

            } else if (gullak.status_slug.equals("needs-clarity")) {
                moduleApproveAndReject.isSelected = moduleApproveAndReject.status_slug.equals("needs-clarity")
                transactionStatusId = needs_clarity_id

            } else if (gullak.status_slug.equals("approved")) {

                arrTransactionStatus.clear()

                val arrTransactionStatusSelection = TransactionStatus()
                arrTransactionStatusSelection.status_id = approved_id
                arrTransactionStatusSelection.name = approved_name
                arrTransactionStatusSelection.status_slug = approved_slug
                arrTransactionStatusSelection.isSelected = gullak.status_slug.equals("approved")
                arrTransactionStatus.add(arrTransactionStatusSelection)
                break
            } else {
                if (gullak.id > 0 && gullak.status_slug.equals("submitted") && fromDayCashBook && sessionManager.isChecker == 0) {
                    arrTransactionStatus.clear()
                    val arrTransactionStatusSelection = TransactionStatus()
                    arrTransactionStatusSelection.status_id = submitted_id
                    arrTransactionStatusSelection.name = submitted_name
                    arrTransactionStatusSelection.status_slug = submitted_slug
                    arrTransactionStatusSelection.isSelected = gullak.status_slug.equals(submitted_slug)
                    arrTransactionStatus.add(arrTransactionStatusSelection)
                    break
                }

                // Reached only when fromDayCashBook is false, because the same case with it true
                // broke out above. Either way a maker editing a submitted gullak is offered only
                // "submitted".
                if (gullak.id > 0 && gullak.status_slug.equals("submitted") && sessionManager.isChecker == 0) {
                    arrTransactionStatus.clear()

                    val arrTransactionStatusSelection = TransactionStatus()
                    arrTransactionStatusSelection.status_id = submitted_id
                    arrTransactionStatusSelection.status_name = submitted_name
                    arrTransactionStatusSelection.status_slug = submitted_slug
                    arrTransactionStatusSelection.isSelected = gullak.status_slug.equals("submitted")
                    arrTransactionStatus.add(arrTransactionStatusSelection)

                    break
                }

                if (gullak.id > 0 && gullak.status_slug.equals("submitted") && sessionManager.isChecker == 1) {
                    // Only the first status in the list is checked.
                    for (arrTransactionStatusSelection in arrTransactionStatus) {
                        if (arrTransactionStatusSelection.status_slug.equals("needs-clarity")) {
                            arrTransactionStatusSelection.isSelected = true
                            transactionStatusId = arrTransactionStatusSelection.id
                            transactionStatusName = arrTransactionStatusSelection.name
                            transactionStatusSlug = arrTransactionStatusSelection.status_slug
                        }
                        break
                    }
                } else if (sessionManager.selectedBranch.id == receiverMerchantId) {
                    if ("pending" == moduleApproveAndReject.slug || "rejected" == moduleApproveAndReject.slug || "received" == moduleApproveAndReject.slug) {
                        arrTransactionStatus.clear()
                        if ("pending" == moduleApproveAndReject.slug) {
                            var arrTransactionStatusSelection = TransactionStatus()
                            arrTransactionStatusSelection.status_id = moduleApproveAndReject.id
                            arrTransactionStatusSelection.name = moduleApproveAndReject.name
                            arrTransactionStatusSelection.status_slug = moduleApproveAndReject.slug
                            arrTransactionStatusSelection.isSelected = gullak.status_slug.equals(moduleApproveAndReject.slug)
                            arrTransactionStatus.add(arrTransactionStatusSelection)
                        }
                        if ("rejected" == moduleApproveAndReject.slug) {
                            var arrTransactionStatusSelection = TransactionStatus()
                            arrTransactionStatusSelection.status_id = moduleApproveAndReject.id
                            arrTransactionStatusSelection.name = moduleApproveAndReject.name
                            arrTransactionStatusSelection.status_slug = moduleApproveAndReject.slug
                            arrTransactionStatusSelection.isSelected = gullak.status_slug.equals(moduleApproveAndReject.slug)
                            arrTransactionStatus.add(arrTransactionStatusSelection)
                        }
                        if ("received" == moduleApproveAndReject.slug) {
                            var arrTransactionStatusSelection = TransactionStatus()
                            arrTransactionStatusSelection.status_id = moduleApproveAndReject.id
                            arrTransactionStatusSelection.name = moduleApproveAndReject.name
                            arrTransactionStatusSelection.status_slug = moduleApproveAndReject.slug
                            arrTransactionStatusSelection.isSelected = gullak.status_slug.equals(moduleApproveAndReject.slug)
                            arrTransactionStatus.add(arrTransactionStatusSelection)
                        }
                    }

                } else if (gullak.id > 0 && gullak.status_slug.equals("draft") && sessionManager.isChecker == 0) {
                    arrTransactionStatus.clear()

                    val arrTransactionStatusSelection = TransactionStatus()
                    arrTransactionStatusSelection.status_id = submitted_id
                    arrTransactionStatusSelection.status_name = submitted_name
                    arrTransactionStatusSelection.status_slug = submitted_slug
                    arrTransactionStatus.add(arrTransactionStatusSelection)

                    val arrTransactionStatusSelection1 = TransactionStatus()
                    arrTransactionStatusSelection1.status_id = draft_id
                    arrTransactionStatusSelection1.status_name = draft_name
                    arrTransactionStatusSelection1.status_slug = draft_slug
                    arrTransactionStatusSelection1.isSelected = gullak.status_slug.equals("draft")
                    arrTransactionStatus.add(arrTransactionStatusSelection1)
                } else {
                    // Fallback for every other case: selection follows whichever slug field the
                    // entry fills, preferring status_slug.
                    moduleApproveAndReject.isSelected = (if (!TextUtils.isEmpty(moduleApproveAndReject.status_slug)) moduleApproveAndReject.status_slug else moduleApproveAndReject.slug).equals(gullak.status_slug)
                }
            }
        }

        // Snapshot of the final options. If arrTransactionStatus was empty, both loops are skipped
        // and this stays empty.
        arrTransactionStatusForDraftTemp.addAll(arrTransactionStatus)
        // Needed because arrTransactionStatus may have been cleared and refilled rather than
        // edited in place.
        transactionStatusAdapter.notifyDataSetChanged()

        // Runs after the loop and overrides whatever the loop chose. A checker on a submitted
        // gullak always ends with the needs-clarity id, name and slug from the first pass, or 0
        // and "" if there was none.
        if (sessionManager.isChecker == 1 && gullak.status_slug.equals("submitted")) {
            transactionStatusId = needs_clarity_id
            transactionStatusName = needs_clarity_name
            transactionStatusSlug = needs_clarity_slug
        }
    }
}
