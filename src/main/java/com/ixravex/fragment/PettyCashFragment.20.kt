package com.ixravex.fragment

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import com.ixravex.R
import com.ixravex.adapter.TransactionStatusAdapter
import com.ixravex.customViews.CustomEditText
import com.ixravex.databinding.FragmentPettycashExpensesBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnPettyCashFragmentBackPressed
import com.ixravex.listerners.OnPettyCashItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.roomDB.entity.AccountHeadCrDr
import com.ixravex.roomDB.entity.CrDrItem
import com.ixravex.roomDB.entity.DOP
import com.ixravex.roomDB.entity.DOPAmount
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.TransactionStatus
import com.ixravex.uiView.PettyCashView
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import java.util.Calendar
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject

class PettyCashFragment : BaseFragment<FragmentPettycashExpensesBinding>(), PettyCashView,
    OnItemClick, OnInteractionWithFragment, OnPettyCashItemClick, OnPettyCashFragmentBackPressed,
    TransactionStatusClickListener {

    @Inject
    lateinit var sessionManager: SessionManager
  private var linearAddDopAmount: LinearLayout? = null
    private var arrTransactionStatus = ArrayList<TransactionStatus>()
    private var transactionStatusId: Int = 0
    private var transactionStatusSlug: String = ""
    private var transactionStatusName: String = ""
    private lateinit var transactionStatusAdapter: TransactionStatusAdapter
    private var alertDialog: AlertDialog? = null
    private var etCrAccountHeadAmt: EditText? = null
    private var etDrAccountHeadAmt: EditText? = null
    private var drAccountHeadId: Int = 0
    private var crAccountHeadId: Int = 0
    private var gullak: Gullak = Gullak()
    private var crType: String = ""
    private var drType: String = ""
    private var drAccountHeadName: String = ""
    private var crAccountHeadName: String = ""
    private var branchName: String = ""
    private var openDate: String = ""
    private var fromDayCashBook = false
    private var calOpen: Calendar? = null
    private var calCurrent: Calendar? = null

    private var arrTransactionStatusForDraftTemp = ArrayList<TransactionStatus>()
    private var isCrSet: Boolean = false
    private var isDrSet: Boolean = false

    private var arrDOP = ArrayList<DOP>()
    private var jsonArrayDopAmount = JSONArray()

     private val licenceMsgNew: ArrayList<String> = ArrayList()

    private fun generateJsonDopAmount(
        dopAmount: ArrayList<DOPAmount>,
        crAccountHeadId: Int,
        drAccountHeadId: Int
    ) {
        var i = 0
        licenceMsgNew.clear()
        // The first row holds the Cr and Dr amounts, every further row one DOP amount
        for (index in 0 until linearAddDopAmount!!.childCount) {
            val linearLayout = linearAddDopAmount?.getChildAt(index) as LinearLayout
            if (index != 0) {
                val edtDopAmount = linearLayout
                    .findViewById<View>(R.id.edtDopAmount) as CustomEditText
                licenceMsgNew.add(edtDopAmount.text.toString())
            } else {
                val etCrAccountHeadAmt = linearLayout
                    .findViewById<View>(R.id.etCrAccountHeadAmt) as CustomEditText
                licenceMsgNew.add(etCrAccountHeadAmt.text.toString())
                val etDrAccountHeadAmt = linearLayout
                    .findViewById<View>(R.id.etDrAccountHeadAmt) as CustomEditText
                licenceMsgNew.add(etDrAccountHeadAmt.text.toString())
            }
        }
        // With no DOP amounts or no rows, nothing is appended and only the message is shown. The
        // dialog is dismissed either way.
        if (dopAmount.size > 0 && licenceMsgNew.size > 0) {
            for (items in dopAmount) {
                val jsonObjectDopAmount = JSONObject()
                jsonObjectDopAmount.put("dop_amt_id", items.dop_amt_id)
                jsonObjectDopAmount.put("dop_amt_name", items.dop_amt_name)
                jsonObjectDopAmount.put("dop_amt_slug", items.dop_amt_slug)
                jsonObjectDopAmount.put("dop_amt_type_id", items.dop_amt_type_id)
                jsonObjectDopAmount.put("dop_amt_type_name", items.dop_amt_type_name)
                jsonObjectDopAmount.put("dop_amt_type_slug", items.dop_amt_type_slug)
                jsonObjectDopAmount.put("dr_cr_amt_flag", items.dr_cr_amt_flag)
                jsonObjectDopAmount.put("is_mandatory_dop_amt", items.mandatory_dop_amt)
                jsonObjectDopAmount.put("dr_account_head", drAccountHeadId)
                jsonObjectDopAmount.put("cr_account_head", crAccountHeadId)
                // These name fields read the fragment-level edit texts, not the row-0 locals found
                // in the loop above. When a field is null, the text put here is the string "null".
                jsonObjectDopAmount.put(
                    "dr_account_head_name",
                    etDrAccountHeadAmt?.text.toString().trim()
                )
                jsonObjectDopAmount.put(
                    "cr_account_head_name",
                    etCrAccountHeadAmt?.text.toString().trim()
                )

                // DOP amounts start after the Cr and Dr amounts of the first row
                jsonObjectDopAmount.put("dop_amt", licenceMsgNew.get(i + 2))
                jsonArrayDopAmount.put(jsonObjectDopAmount)
                i += 1
            }
        }else{
             showMsg(activity!!.resources.getString(R.string.empty_more_amt))

          }
        alertDialog?.dismiss()
        Log.i("jsonArrayDopAmount", "" + jsonArrayDopAmount)
    }

    /**
     * Only the first DOP with a matching id is applied. When nothing matches, no field is changed.
     */
    private fun setDataBaseOnDOP(dopId: Int) {
        for (dopData in arrDOP) {
            if (dopId == dopData.dop_id) {
                setDrCrData(arrDOP, dopData)
                setPaymentMode(dopData.payment_modes)
                setDopAmount(dopData.dop_amt)
                // The status list is reset only for a new gullak (id 0) or when opened from the
                // day cash book. Otherwise the existing status selection is left as it is.
                if (gullak.id == 0)
                    setTransactionStatus(dopData.transaction_status)
                else {
                    if (fromDayCashBook)
                        setTransactionStatus(dopData.transaction_status)
                }
                break
            }
        }
    }

    private fun setTransactionStatus(arrTransactionStatus: ArrayList<TransactionStatus>) {
        // The selection is cleared first, so it stays at 0 and "" if no status ends up in the
        // list.
        transactionStatusId = 0
        transactionStatusSlug = ""
        transactionStatusName = ""

        this.arrTransactionStatus.clear()
        arrTransactionStatusForDraftTemp.clear()
        // openDate takes precedence over the branch effective date. The first calendar of the pair
        // is treated as the open date and the second as the current date.
        calOpen = if (!TextUtils.isEmpty(openDate)) Utils.compareBackDate(
            openDate,
            gullak.currentDate
        ).first else Utils.compareBackDate(
            sessionManager.selectedBranch.effective_date,
            gullak.currentDate
        ).first

        calCurrent = if (!TextUtils.isEmpty(openDate)) Utils.compareBackDate(
            openDate,
            gullak.currentDate
        ).second else Utils.compareBackDate(
            sessionManager.selectedBranch.effective_date,
            gullak.currentDate
        ).second

        if (gullak.id == 0) {
            // For a new gullak dated before the open date, only the "submitted" status is offered.
            if (calCurrent!! < calOpen!!) addTransactionStatusForBackDate(arrTransactionStatus) else {
                this.arrTransactionStatus.addAll(arrTransactionStatus)
            }
        } else {
            this.arrTransactionStatus.addAll(arrTransactionStatus)
        }

        // The draft copy always holds the full incoming list, even when the back-date filter
        // applies.
        arrTransactionStatusForDraftTemp.addAll(arrTransactionStatus)

        if (this.arrTransactionStatus.size > 0) defaultSelectedTransaction(this.arrTransactionStatus)
        // The adapter may not be built yet when this runs, so it is refreshed only if initialized.
        // The refresh is posted to the UI thread.
        activity!!.runOnUiThread {
            if (::transactionStatusAdapter.isInitialized) {
                transactionStatusAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun addTransactionStatusForBackDate(arrTransactionStatus: ArrayList<TransactionStatus>) {
        for (items in arrTransactionStatus) {
            // Only the first "submitted" entry is copied, already selected, and it becomes the
            // current selection.
            if (items.status_slug == "submitted") {
                val transaction = TransactionStatus()
                transaction.status_id = items.status_id
                transaction.status_slug = items.status_slug
                transaction.status_name = items.status_name
                transaction.isSelected = true
                transactionStatusId = items.status_id
                transactionStatusName = items.status_name
                transactionStatusSlug = items.status_slug
                this.arrTransactionStatus.add(transaction)
                break
            }
        }
    }

    private fun defaultSelectedTransaction(arrTransactionStatus: ArrayList<TransactionStatus>) {
        // With two or more statuses the second one is the default, otherwise the only one. An
        // empty list throws here, so callers check the size first.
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

    override fun onGetAccountHeadAssignment(accountHeadCrDr: AccountHeadCrDr) {
        // A side counts as fixed only when exactly one account head is assigned to it.
        if (accountHeadCrDr.cr.size == 1)
            isCrSet = true
        if (accountHeadCrDr.dr.size == 1)
            isDrSet = true
        activity!!.runOnUiThread {
            // Both types must be non-null here, or this throws.
            crType = accountHeadCrDr.cr_type!!
            drType = accountHeadCrDr.dr_type!!

            // Fills the Cr side from the selected branch. If the Cr side is also fixed below, the
            // single assigned item overwrites this id and name.
            if (crType == "agent_rahebar") {
                view!!.findViewById<CustomEditText>(R.id.etCrAccountHead).setText(sessionManager.selectedBranch.rahebar_name)
                this.crAccountHeadId = sessionManager.selectedBranch.rahebar_id.toInt()
                this.crAccountHeadName = sessionManager.selectedBranch.rahebar_name
                this.crType = "agent_rahebar"
            }

            if (isCrSet) {
                crAccountHeadId = (accountHeadCrDr.cr.get(0) as CrDrItem).id
                crAccountHeadName = (accountHeadCrDr.cr.get(0) as CrDrItem).name
                // The layout may lack the picker icon, so it is hidden only when present.
                if (view!!.findViewById<ImageView>(R.id.ivCrAccountHead) != null) {
                    view!!.findViewById<ImageView>(R.id.ivCrAccountHead).visibility = View.GONE
                }

                // Any "Branch" in the head name is replaced by the branch name. The field is then
                // locked because no other choice exists.
                view!!.findViewById<CustomEditText>(R.id.etCrAccountHead).setText(
                    (accountHeadCrDr.cr.get(0) as CrDrItem).name.replace(
                        "Branch",
                        branchName
                    )
                )
                view!!.findViewById<CustomEditText>(R.id.etCrAccountHead).isEnabled = false
            }

            if (isDrSet) {
                drAccountHeadId = (accountHeadCrDr.dr.get(0) as CrDrItem).id
                drAccountHeadName = (accountHeadCrDr.dr.get(0) as CrDrItem).name
                if (view!!.findViewById<ImageView>(R.id.ivDrAccountHead) != null) {
                    view!!.findViewById<ImageView>(R.id.ivDrAccountHead).visibility = View.GONE
                }

                view!!.findViewById<CustomEditText>(R.id.etDrAccountHead).setText(
                    (accountHeadCrDr.dr.get(0) as CrDrItem).name.replace(
                        "Branch",
                        branchName
                    )
                )
                view!!.findViewById<CustomEditText>(R.id.etDrAccountHead).isEnabled = false
            }

        }
    }
 }
