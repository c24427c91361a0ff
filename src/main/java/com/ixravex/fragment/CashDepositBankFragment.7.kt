package com.ixravex.fragment

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.ixravex.R
import com.ixravex.adapter.TransactionStatusAdapter
import com.ixravex.customViews.CustomEditText
import com.ixravex.databinding.FragmentCashDepositInbankBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.roomDB.entity.CrDrItem
import com.ixravex.roomDB.entity.DOP
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.TransactionStatus
import com.ixravex.uiView.GullakView
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import java.util.Calendar
import javax.inject.Inject

class CashDepositBankFragment : BaseFragment<FragmentCashDepositInbankBinding>(),
    GullakView, OnItemClick, OnInteractionWithFragment,TransactionStatusClickListener {

    @Inject
    lateinit var sessionManager: SessionManager
    private var arrTransactionStatus = ArrayList<TransactionStatus>()
    private var arrTransactionStatusForDraftTemp = ArrayList<TransactionStatus>()
    private var openDate: String = ""
    private var transactionStatusId: Int = 0
    private var transactionStatusName: String = ""
    private var transactionStatusSlug: String = ""
    private var gullak = Gullak()
    private var accountHeadId: Int = 0
    private var crAccountHeadId: Int = 0
    private var crAccountHeadName: String = ""
    private var drAccountHeadId: Int = 0
    private var drAccountHeadName: String = ""
    private var dopId: Int = 0
    private var paymentModeId: Int = 0
    private var paymentModeName: String = ""
    private var paymentModeSlug: String = ""
    private var isCrSet = false
    private var isDrSet = false
    private var isPaymentModeSingle = false
    private var crType = ""
    private var drType = ""
    private var calOpen: Calendar? = null
    private var calCurrent: Calendar? = null
    private var dopName = ""
    private var branchName = ""
    private var arrCrItem = ArrayList<CrDrItem>()
    private var arrDrItem = ArrayList<CrDrItem>()
    lateinit var transactionStatusAdapter: TransactionStatusAdapter

    private fun setTransactionStatus(lsTransactionStatus: ArrayList<TransactionStatus>) {
        // The selection is cleared first, so if the back-date path finds no "submitted" status the
        // list stays empty and the id stays 0 with no default picked.
        transactionStatusId = 0
        transactionStatusSlug = ""
        transactionStatusName = ""
        arrTransactionStatus.clear()
        arrTransactionStatusForDraftTemp.clear()
        // openDate wins when set; otherwise the selected branch's effective date is the reference
        // date compared against the entry's current date.
        calOpen = Utils.compareBackDate(
            if (!TextUtils.isEmpty(openDate)) openDate else sessionManager.selectedBranch.effective_date,
            gullak.currentDate
        ).first
        // This repeats the same compareBackDate call for the second value, so both calendars come
        // from identical inputs.
        calCurrent = Utils.compareBackDate(
            if (!TextUtils.isEmpty(openDate)) openDate else sessionManager.selectedBranch.effective_date,
            gullak.currentDate
        ).second
        // gullak.id == 0 marks an entry not yet saved; only such entries get the back-date
        // restriction, and saved ones always see the full status list.
        if (gullak.id == 0) {
            // A current date earlier than the open date means the entry is back-dated.
            if (calCurrent!!.compareTo(calOpen!!) < 0) {
                addTransactionStatusForBackDate(lsTransactionStatus)
            } else {
                arrTransactionStatus.addAll(lsTransactionStatus)
            }
        } else {
            arrTransactionStatus.addAll(lsTransactionStatus)
        }
        // This list always holds the full incoming list, whatever arrTransactionStatus was
        // narrowed to. For the non-back-date path it shares the same objects, so isSelected set by
        // defaultSelectedTransaction shows here too.
        arrTransactionStatusForDraftTemp.addAll(lsTransactionStatus)
        // defaultSelectedTransaction indexes [0] without a check, so it must never get an empty
        // list.
        if (arrTransactionStatus.size > 0)
            defaultSelectedTransaction(arrTransactionStatus)

        // activity!! throws if the fragment is detached when this runs.
        activity!!.runOnUiThread {
            // The adapter may not exist yet on the first call; the data is still kept for when it
            // is built.
            if (::transactionStatusAdapter.isInitialized)
                transactionStatusAdapter.notifyDataSetChanged()
        }
    }

    // A back-dated entry only offers the "submitted" status, already selected.
    private fun addTransactionStatusForBackDate(arrTransactionStatus: ArrayList<TransactionStatus>) {
        // The parameter shadows the field, so this loop reads the incoming list while
        // this.arrTransactionStatus below is the field being filled.
        arrTransactionStatus.forEach {
            if (it.status_slug == "submitted") {
                // A copy is made so the isSelected flag does not leak into the shared incoming
                // objects held by the draft list.
                val newTransactionStatus = TransactionStatus()
                newTransactionStatus.status_id = it.status_id
                newTransactionStatus.status_slug = it.status_slug
                newTransactionStatus.status_name = it.status_name
                newTransactionStatus.isSelected = true
                transactionStatusId = it.status_id
                transactionStatusName = it.status_name
                transactionStatusSlug = it.status_slug
                this.arrTransactionStatus.add(newTransactionStatus)
                // This return leaves the whole function, because forEach is inline, so at most one
                // status is added.
                return
            }
        }
    }

    private fun defaultSelectedTransaction(arrTransactionStatus: java.util.ArrayList<TransactionStatus>) {
        // With two or more statuses the second one is the default (e.g. [draft, submitted] picks
        // index 1); a single status picks index 0.
        if (arrTransactionStatus.size > 1) {
            arrTransactionStatus[1].isSelected = true
            transactionStatusId = arrTransactionStatus[1].status_id
            transactionStatusSlug = arrTransactionStatus[1].status_slug
            transactionStatusName = arrTransactionStatus[1].status_name
        } else {
            arrTransactionStatus[0].isSelected = true
            transactionStatusId = arrTransactionStatus[0].status_id
            transactionStatusSlug = arrTransactionStatus[0].status_slug
            transactionStatusName = arrTransactionStatus[0].status_name
        }
    }

    private fun setDrCrData(lsDOP: ArrayList<DOP>, dop: DOP) {
        // With exactly one DOP in the list, that DOP drives the fields and the dop argument is
        // ignored, including its id and name.
        if (lsDOP.size == 1) {
            crType = lsDOP[0].cr_type
            drType = lsDOP[0].dr_type
            if (lsDOP[0].cr.size == 1)
                isCrSet = true

            if (lsDOP[0].dr.size == 1)
                isDrSet = true

            // A side with exactly one account head is filled in and locked. A "Branch" in the head
            // name is shown as the current branch name.
            if (isCrSet) {
                // accountHeadId always follows the Cr head, not the Dr head.
                accountHeadId = lsDOP[0].cr[0].id
                crAccountHeadId = lsDOP[0].cr[0].id
                crAccountHeadName = lsDOP[0].cr[0].name
                requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility = View.GONE
                requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).setText(
                    lsDOP[0].cr[0].name.replace(
                        "Branch",
                        branchName
                    )
                )
                requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).isEnabled = false
            } else {
                requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).setText("")
                requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).isEnabled = true
                arrCrItem.clear()
                arrCrItem.addAll(lsDOP[0].cr)
            }

            if (isDrSet) {
                drAccountHeadId = lsDOP[0].dr[0].id
                drAccountHeadName = lsDOP[0].dr[0].name
                requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility = View.GONE
                requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).setText(
                    lsDOP[0].dr[0].name.replace(
                        "Branch",
                        branchName
                    )
                )
                requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).isEnabled = false
            } else {
                arrDrItem.clear()
                arrDrItem.addAll(lsDOP[0].dr)
            }
        } else {
            dopId = dop.dop_id
            dopName = dop.dop_name
            crType = dop.cr_type
            drType = dop.dr_type
            // Both flags are set before either clear call below, so clearing one side can see that
            // the other side is fixed and leave it alone.
            isCrSet = dop.cr.size == 1
            isDrSet = dop.dr.size == 1

            if (isCrSet) {
                // For a saved entry only the shown text changes; the stored Cr id and name are
                // kept, not overwritten from the DOP.
                if (gullak.id == 0) {
                    accountHeadId = dop.cr[0].id
                    crAccountHeadId = dop.cr[0].id
                    crAccountHeadName = dop.cr[0].name
                    requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility =
                        View.GONE
                    requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).setText(
                        dop.cr[0].name.replace(
                            "Branch",
                            branchName
                        )
                    )
                    requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).isEnabled =
                        false
                } else {
                    requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility =
                        View.GONE
                    requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).setText(
                        dop.cr[0].name.replace(
                            "Branch",
                            branchName
                        )
                    )
                    requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).isEnabled =
                        false
                }
            } else {
                // This runs before the choice list is refilled, so a stale selection never sits
                // beside the new options.
                clearDrCrPayModeDopAmtTrxDopChange()
                arrCrItem.clear()
                arrCrItem.addAll(dop.cr)
            }

            if (isDrSet) {
                if (gullak.id == 0) {
                    drAccountHeadId = dop.dr[0].id
                    drAccountHeadName = dop.dr[0].name
                    requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility =
                        View.GONE
                    requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).setText(
                        dop.dr[0].name.replace(
                            "Branch",
                            branchName
                        )
                    )
                    requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).isEnabled =
                        false
                } else {
                    requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility =
                        View.GONE
                    requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).setText(
                        dop.dr[0].name.replace(
                            "Branch",
                            branchName
                        )
                    )
                    requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).isEnabled =
                        false
                }
            } else {
                clearDrCrPayModeDopAmtTrxDopChange()
                arrDrItem.clear()
                arrDrItem.addAll(dop.dr)
            }
        }
    }

    private fun clearDrCrPayModeDopAmtTrxDopChange() {
        // For a new entry only the side without a fixed head is reset. A saved entry (id > 0)
        // instead locks both heads, and a negative id does nothing.
        if (gullak.id == 0) {
            if (!isDrSet)
                clearDr()
            if (!isCrSet)
                clearCr()
        } else if (gullak.id > 0) {
            requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).isEnabled = false
            requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility = View.GONE
            requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).isEnabled = false
            requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility = View.GONE
        }
    }

    // Makers may still edit the account head of a saved submitted or draft entry
    // while its deposit date is not before the open day date.
    private fun makeDRCRFieldHideShow(isDr: Boolean) {
        if (sessionManager.getIsChecker() == 0 && gullak.id > 0
            && (gullak.status_slug == "submitted" || gullak.status_slug == "draft")
            && !TextUtils.isEmpty(gullak.open_day_date) && gullak.id > 0 && Utils.dateFormate1(
                gullak.open_day_date
            ) <= gullak.deposit_date
        ) {
            if (isDr) {
                requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility =
                    View.VISIBLE
                setClickTrue(
                    requireView().findViewById<CustomEditText>(R.id.etDrAccountHead),
                    requireView().findViewById<ImageView>(R.id.ivDrAccountHead)
                )
            } else {
                requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility =
                    View.VISIBLE
                setClickTrue(
                    requireView().findViewById<CustomEditText>(R.id.etCrAccountHead),
                    requireView().findViewById<ImageView>(R.id.ivCrAccountHead)
                )
            }
        }
    }

    private fun clearDr() {
        requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).isEnabled = true
        requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility = View.VISIBLE
        requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).setText("")
        // An id of 0 and an empty name mean no Dr head has been chosen.
        drAccountHeadId = 0
        drAccountHeadName = ""
    }

    private fun clearCr() {
        requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).isEnabled = true
        requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).setText("")
        requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility = View.VISIBLE
        // An id of 0 and an empty name mean no Cr head has been chosen.
        crAccountHeadId = 0
        crAccountHeadName = ""
    }

    private fun clearPaymentMode() {
        // A new entry gets a full reset and an editable field.
        if (gullak.id == 0) {
            isPaymentModeSingle = false
            requireView().findViewById<CustomEditText>(R.id.etPaymentMode).setText("")
            paymentModeId = 0
            paymentModeName = ""
            paymentModeSlug = ""
            requireView().findViewById<ImageView>(R.id.ivPaymentMode).visibility = View.VISIBLE
            setClickTrue(
                requireView().findViewById<CustomEditText>(R.id.etPaymentMode),
                requireView().findViewById<ImageView>(R.id.ivPaymentMode)
            )
        } else if (gullak.id > 0 && gullak.status_slug == "draft") {
            requireView().findViewById<ImageView>(R.id.ivPaymentMode).visibility = View.VISIBLE
            isPaymentModeSingle = false
            setClickTrue(
                requireView().findViewById<CustomEditText>(R.id.etPaymentMode),
                requireView().findViewById<ImageView>(R.id.ivPaymentMode)
            )
            setClickFalseLinearLayout(requireView().findViewById<LinearLayout>(R.id.llPaymentModeDop))
        } else {
            // Any other entry has its payment mode locked and treated as single.
            requireView().findViewById<ImageView>(R.id.ivPaymentMode).visibility = View.GONE
            isPaymentModeSingle = true
            setClickFalse(
                requireView().findViewById<CustomEditText>(R.id.etPaymentMode),
                requireView().findViewById<ImageView>(R.id.ivPaymentMode)
            )
            setClickFalseLinearLayout(requireView().findViewById<LinearLayout>(R.id.llPaymentModeDop))
        }
    }

}
