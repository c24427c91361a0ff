package com.ixravex.fragment

import android.content.DialogInterface
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import com.ixravex.R
import com.ixravex.adapter.TransactionStatusAdapter
import com.ixravex.customViews.CustomEditText
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.FragmentCashTransferInterbranchBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.roomDB.entity.DOP
import com.ixravex.roomDB.entity.DOPAmount
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.TransactionStatus
import com.ixravex.uiView.GullakView
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import java.util.Calendar
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject

class CashTransferInterBranchFragment : BaseFragment<FragmentCashTransferInterbranchBinding>(),
    GullakView, OnItemClick, OnInteractionWithFragment,
    TransactionStatusClickListener {

    @Inject
    lateinit var sessionManager: SessionManager
    private var gullak = Gullak()

    private lateinit var transactionStatusAdapter: TransactionStatusAdapter
    private var linearAddDopAmount: LinearLayout? = null
    private var dopAmountTypeId: Int = 0
    private var dopAmountId: Int = 0
    private var drCrAmountFlag: String = ""
    private var calOpen: Calendar? = null
    private var calCurrent: Calendar? = null

    private var arrDOP = ArrayList<DOP>()

    var jsonArrayDopAmount: JSONArray = JSONArray()
    private val licenceMsgNew = ArrayList<String>()

    private var openDate: String = ""
    private var dialogBuilder: AlertDialog.Builder? = null
    var alertDialog: AlertDialog? = null

    private var arrTransactionStatus = ArrayList<TransactionStatus>()
    private var arrTransactionStatusForDraftTemp = ArrayList<TransactionStatus>()
    private var transactionStatusId = 0
    private var transactionStatusName = ""
    private var transactionStatusSlug = ""
    private var fromDayCashBook = false

    /**
     * Resets the DOP amounts and their type and flag. Needs the fragment's view to exist, because
     * view!! throws otherwise.
     */
    private fun clearDopAmountData() {
        jsonArrayDopAmount = JSONArray()

        view!!.findViewById<CustomTextView>(R.id.tvAddMoreAmount).visibility = View.GONE
        dopAmountId = 0
        dopAmountTypeId = 0
        drCrAmountFlag = ""
    }

    private fun openDopAmountPopUp(dopAmount: ArrayList<DOPAmount>) {
        dialogBuilder = AlertDialog.Builder(requireActivity())

        val layoutInflated: View = layoutInflater.inflate(R.layout.dialog_dop_amount, null)

        dialogBuilder?.setView(layoutInflated)
        if (gullak.id > 0) {
            dialogBuilder?.setTitle(resources.getString(R.string.view_dop_amount))
        } else {
            dialogBuilder?.setTitle(resources.getString(R.string.add_dop_amount))
        }

        // The null listener stops OK from closing the dialog by itself. The real handler is
        // attached in onShow, and generateJsonDopAmount closes the dialog.
        dialogBuilder?.setPositiveButton(resources.getString(R.string.ok_msg), null)
        dialogBuilder?.setNegativeButton(resources.getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
        alertDialog = dialogBuilder?.create()
        linearAddDopAmount = layoutInflated.findViewById(R.id.linearAddDopAmount)
        var count: Int = 0

        if (linearAddDopAmount != null) {
            if (linearAddDopAmount!!.childCount > 0) {
                linearAddDopAmount?.removeAllViews()
            }
        }

        // Adds one field per DOPAmount, in list order. generateJsonDopAmount pairs field i with
        // dopAmount[i], so the two must stay in step.
        for (amount in dopAmount) {
            val linear1 = layoutInflater.inflate(R.layout.dialog_dop_amount_edit_text, null)
            val linearLayout = linear1 as LinearLayout
            val edtDopAmount = linearLayout.findViewById<CustomEditText>(R.id.edtDopAmount)
            // The tag is the field's position, matching the index of its DOPAmount.
            edtDopAmount.tag = count
            val hintAmountName = String.format(resources.getString(R.string.enter_amount_hint), amount.dop_amt_name)
            edtDopAmount.hint = hintAmountName

            if (gullak.id > 0) {
                edtDopAmount.isEnabled = false
                edtDopAmount.isClickable = false
            } else {
                if (gullak.status_slug == "draft" && jsonArrayDopAmount.length() == 0) {
                    edtDopAmount.isEnabled = true
                    edtDopAmount.isClickable = true
                }
            }
            linearAddDopAmount?.addView(linearLayout)
            count++
        }

        // For a saved entry, the stored amounts replace whatever was last typed. For a new entry,
        // licenceMsgNew still holds the texts from the last OK, so they reappear.
        if (gullak.id > 0) {
            if (gullak.status_slug != "draft") {
                dialogBuilder?.setTitle("View DOP Amount")
            } else {
                dialogBuilder?.setTitle("Edit DOP Amount")
            }
            licenceMsgNew.clear()
            for (amtJson in 0 until jsonArrayDopAmount.length()) {
                val jsonObject = jsonArrayDopAmount.getJSONObject(amtJson)

                val gullakAmount = jsonObject.getString("dop_amt")
                licenceMsgNew.add(gullakAmount)
            }
        }
        // Fill the fields with the amounts saved or entered before
        var startCount = 0
        for (i in 0 until linearAddDopAmount!!.childCount) {

            val linearLayout = linearAddDopAmount?.getChildAt(i) as LinearLayout
            val edtDopAmount = linearLayout.findViewById<CustomEditText>(R.id.edtDopAmount)

            // If there are fewer saved amounts than fields, the remaining fields stay empty.
            if (licenceMsgNew.size > startCount) {
                edtDopAmount.setText(licenceMsgNew[startCount])
            }
            startCount++
        }
        val myListener: View.OnClickListener = object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Starts from an empty array so that pressing OK again rebuilds the amounts rather
                // than appending a second copy.
                jsonArrayDopAmount = JSONArray()
                generateJsonDopAmount(dopAmount)
            }
        }
        alertDialog?.setOnShowListener(object : DialogInterface.OnShowListener {
            override fun onShow(dialog: DialogInterface?) {
                val b: Button? = alertDialog?.getButton(AlertDialog.BUTTON_POSITIVE)
                b?.setOnClickListener(myListener)
                // A saved entry can only be submitted here while it is a draft with no amounts
                // stored yet. Otherwise OK stays disabled.
                if (gullak.id > 0) {
                    alertDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = (gullak.status_slug == "draft" &&
                            jsonArrayDopAmount.length() == 0)
                }
            }
        })

        dialogBuilder?.setNegativeButton("Cancel", object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                alertDialog?.dismiss()
            }
        })

        alertDialog?.show()
    }

    private fun generateJsonDopAmount(dopAmount: ArrayList<DOPAmount>) {
        // Collects one text per field, in child order. Empty fields are kept as "" and are not
        // checked.
        licenceMsgNew.clear()
        for (i in 0 until linearAddDopAmount!!.childCount) {
            val linearLayout: LinearLayout = linearAddDopAmount?.getChildAt(i) as LinearLayout
            val edtDopAmount = linearLayout.findViewById<CustomEditText>(R.id.edtDopAmount)
            licenceMsgNew.add(edtDopAmount.text.toString())
        }

        // With no DOP amounts, nothing is built and jsonArrayDopAmount stays empty. The message is
        // shown, and the dialog still closes.
        if (dopAmount.size > 0 && licenceMsgNew.size > 0) {
            var i = 0
            for (amount in dopAmount) {
                val dopAmt = JSONObject()
                dopAmt.put("dop_amt_id", amount.dop_amt_id)
                dopAmt.put("dop_amt_name", amount.dop_amt_name)
                dopAmt.put("dop_amt_slug", amount.dop_amt_slug)
                dopAmt.put("dop_amt_type_id", amount.dop_amt_type_id)
                dopAmt.put("dop_amt_type_name", amount.dop_amt_type_name)
                dopAmt.put("dop_amt_type_slug", amount.dop_amt_type_slug)
                dopAmt.put("dr_cr_amt_flag", amount.dr_cr_amt_flag)
                dopAmt.put("is_mandatory_dop_amt", amount.mandatory_dop_amt)
                // Indexing by position works because generateJsonDopAmount builds one text per
                // DOPAmount field, so both lists have the same length.
                dopAmt.put("dop_amt", licenceMsgNew[i])
                jsonArrayDopAmount.put(dopAmt)
                i++
            }
        } else {
            showMsg(requireActivity().resources.getString(R.string.empty_more_amt))
        }
        alertDialog?.dismiss()

        Log.i("jsonArrayDopAmount", "$jsonArrayDopAmount")
    }


    /**
     * Only the first DOP whose id matches is applied. A saved entry keeps its current status
     * unless it was opened from the day cash book.
     */
    private fun setDataBaseOnDOP(dopId: Int) {
        for (dop in arrDOP) {
            if (dopId == dop.dop_id) {
                setDrCrData(arrDOP, dop)
                setPaymentMode(dop.payment_modes)
                setDopAmount(dop.dop_amt)

                if (gullak.id == 0) {
                    setTransactionStatus(dop.transaction_status)
                } else {
                    if (fromDayCashBook) {
                        setTransactionStatus(dop.transaction_status)
                    }
                }
                break
            }
        }
    }

    private fun setTransactionStatus(arrTransactionStatus1: ArrayList<TransactionStatus>) {
        // Clears the previous selection. If the new list offers nothing to select, the id stays 0
        // and the name and slug stay empty.
        transactionStatusId = 0
        transactionStatusSlug = ""
        transactionStatusName = ""

        arrTransactionStatus.clear()
        // Status list for drafted data
        arrTransactionStatusForDraftTemp.clear()

        // openDate, when set, takes priority over the branch's effective date. Both calls compare
        // the same two dates, so calOpen and calCurrent come from one comparison.
        calOpen =
            Utils.compareBackDate(
                if (openDate.isNotEmpty()) openDate else sessionManager.selectedBranch.effective_date,
                gullak.currentDate
            ).first
        calCurrent =
            Utils.compareBackDate(
                if (openDate.isNotEmpty()) openDate else sessionManager.selectedBranch.effective_date,
                gullak.currentDate
            ).second

        // A new entry dated before the open date is back-dated and may only be submitted. Saved
        // entries always get the full list.
        if (gullak.id == 0) {
            if (calCurrent!! < calOpen!!) {
                addTransactionStatusForBackDate(arrTransactionStatus1)
            } else {
                arrTransactionStatus.addAll(arrTransactionStatus1)
            }
        } else {
            arrTransactionStatus.addAll(arrTransactionStatus1)
        }

        // The draft list always holds every status, whatever was filtered above.
        arrTransactionStatusForDraftTemp.addAll(arrTransactionStatus1)

        if (arrTransactionStatus.size > 0) {
            defaultSelectedTransaction(arrTransactionStatus)
        }

        requireActivity().runOnUiThread(Runnable {
            // The adapter may not be created yet when statuses arrive, so it is only refreshed
            // once it exists.
            if (::transactionStatusAdapter.isInitialized) {
                transactionStatusAdapter.notifyDataSetChanged()
            }
        })


    }


    // Only the submitted status is offered for a back-dated entry
    private fun addTransactionStatusForBackDate(arrTransactionStatus1: ArrayList<TransactionStatus>) {
        // Copies the status so the caller's item keeps its own isSelected. If there is no
        // "submitted" status, the list stays empty.
        for (status in arrTransactionStatus1) {
            if (status.status_slug == "submitted") {

                val transactionStatus = TransactionStatus()
                transactionStatus.status_id = status.status_id
                transactionStatus.status_slug = status.status_slug
                transactionStatus.status_name = status.status_name
                transactionStatus.isSelected = true
                transactionStatusId = status.status_id
                transactionStatusName = status.status_name
                transactionStatusSlug = status.status_slug
                arrTransactionStatus.add(transactionStatus)
                break

            }
        }
    }


    /**
     * Selects the second status when there are at least two, otherwise the first. The caller must
     * pass a non-empty list.
     */
    private fun defaultSelectedTransaction(arrTransactionStatus1: ArrayList<TransactionStatus>) {
        if (arrTransactionStatus1.size > 1) {
            arrTransactionStatus1[1].isSelected = true
            transactionStatusId = arrTransactionStatus1[1].status_id
            transactionStatusSlug = arrTransactionStatus1[1].status_slug
            transactionStatusName = arrTransactionStatus1[1].status_name
        } else {
            arrTransactionStatus1[0].isSelected = true
            transactionStatusId = arrTransactionStatus1[0].status_id
            transactionStatusSlug = arrTransactionStatus1[0].status_slug
            transactionStatusName = arrTransactionStatus1[0].status_name
        }
    }
}
