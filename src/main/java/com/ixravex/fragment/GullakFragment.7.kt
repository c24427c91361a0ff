package com.ixravex.fragment

import android.content.DialogInterface
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import com.ixravex.R
import com.ixravex.adapter.TransactionStatusAdapter
import com.ixravex.customViews.CustomEditText
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.FragmentGullakBinding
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

class GullakFragment : BaseFragment<FragmentGullakBinding>()
    , GullakView, OnItemClick, OnInteractionWithFragment
    , TransactionStatusClickListener {

    var alertDialog: AlertDialog? = null
        private set

    private var dialogBuilder: AlertDialog.Builder? = null

    private var dopAmountId: Int = 0
    private var dopAmountTypeId: Int = 0

    private var fromDayCashBook: Boolean = false

    @Inject
    lateinit var sessionManager: SessionManager

    private lateinit var transactionStatusAdapter: TransactionStatusAdapter

    private var calCurrent: Calendar? = null
    private var calOpen: Calendar? = null

    private var openDate:String = ""
    private var transactionStatusId:Int = 0
    private var transactionStatusSlug:String = ""
    private var transactionStatusName:String = ""

    private var arrTransactionStatus = ArrayList<TransactionStatus>()

    private var gullak: Gullak = Gullak()

    private var arrTransactionStatusForDraftTemp = ArrayList<TransactionStatus>()

    private var arrDOP = ArrayList<DOP>()

    private var arrDopAmount = ArrayList<DOPAmount>()

    private var drCrAmountFlag: String = ""

    var jsonArrayDopAmount = JSONArray()

    private var linearAddDopAmount: LinearLayout? = null

    private val licenceMsgNew = ArrayList<String>()


    private fun setDopAmount(dopAmount: ArrayList<DOPAmount>) {
        if (dopAmount.size == 1) {
            // Fields are set inside the UI-thread block together with the view change, so with a
            // single amount they only update once that block runs. That amount becomes the primary
            // one and "add more" stays hidden.
            activity!!.runOnUiThread {
                dopAmountId = dopAmount[0].dop_amt_id
                dopAmountTypeId = dopAmount[0].dop_amt_type_id
                drCrAmountFlag = dopAmount[0].dr_cr_amt_flag

                val tvAddMroreAmount = requireView().findViewById<CustomTextView>(R.id.tvAddMoreAmount)
                tvAddMroreAmount.visibility = View.GONE

                jsonArrayDopAmount = JSONArray()
            }
        } else if (dopAmount.size > 1) {
            activity!!.runOnUiThread {
                arrDopAmount.clear()
                for (dopAmountData in dopAmount) {
                    // Only optional amounts are listed for "add more". The mandatory one becomes
                    // the primary id, type and Dr/Cr flag; if several are mandatory, the last one
                    // wins.
                    if (dopAmountData.mandatory_dop_amt != 1) {
                        arrDopAmount.add(dopAmountData)
                    }
                    if (dopAmountData.mandatory_dop_amt == 1) {
                        dopAmountId = dopAmountData.dop_amt_id
                        dopAmountTypeId = dopAmountData.dop_amt_type_id
                        drCrAmountFlag = dopAmountData.dr_cr_amt_flag
                    }
                }

                // && binds tighter than ||, so this means a new entry, or a saved entry that is
                // still a draft.
                if (gullak.id == 0 || gullak.id>0 && gullak.status_slug=="draft") {
                    val tvAddMroreAmount = requireView().findViewById<CustomTextView>(R.id.tvAddMoreAmount)
                    tvAddMroreAmount.visibility = View.VISIBLE
                }
            }
        } else {
            clearDopAmountData()
        }
    }


    private fun clearDopAmountData() {
        jsonArrayDopAmount = JSONArray()

        val tvAddMroreAmount = requireView().findViewById<CustomTextView>(R.id.tvAddMoreAmount)
        tvAddMroreAmount.visibility = View.GONE

        dopAmountId = 0
        dopAmountTypeId = 0
        drCrAmountFlag = ""
    }

    private fun openDopAmountPopUp(dopAmount: ArrayList<DOPAmount>) {
        dialogBuilder = AlertDialog.Builder(activity!!)
        val inflater = layoutInflater
        val dialogView: View? = inflater.inflate(R.layout.dialog_dop_amount, null)
        dialogBuilder?.setView(dialogView)

        if (gullak.id>0) {
            dialogBuilder?.setTitle(resources.getString(R.string.view_dop_amount))
        } else {
            dialogBuilder?.setTitle(resources.getString(R.string.add_dop_amount))
        }
        // A null listener here; the real OK handler is attached in onShow, because getButton
        // returns null until the dialog is shown.
        dialogBuilder?.setPositiveButton(resources.getString(R.string.ok_msg), null)
        dialogBuilder?.setNegativeButton(resources.getString(R.string.cancel)) { dialog, _ ->
            dialog.dismiss()
        }
        alertDialog = dialogBuilder?.create()

        linearAddDopAmount = dialogView?.findViewById(R.id.linearAddDopAmount)

        if (linearAddDopAmount!=null) {
            if (linearAddDopAmount!!.childCount > 0) {
                linearAddDopAmount?.removeAllViews()
            }
        }


        for (i in 0..dopAmount.size-1) {
            val layout = layoutInflater.inflate(R.layout.dialog_dop_amount_edit_text, null) as LinearLayout

            val editText = layout.findViewById<CustomEditText>(R.id.edtDopAmount)
            val amount = dopAmount[i]
            // The tag is the row's index in dopAmount, the same index generateJsonDopAmount uses
            // to pair text with amounts.
            editText.setTag(i)
            var str = resources.getString(R.string.enter_amount_hint)
            editText.hint = String.format(str, amount.dop_amt_name)
            // Saved entries get read-only fields.
            if (gullak.id>0) {
                editText.isEnabled = false
                editText.isClickable = false
            } else if (gullak.status_slug=="draft") {
                if (jsonArrayDopAmount.length()==0) {
                    editText.isEnabled = true
                    editText.isClickable = true
                }
            }
            linearAddDopAmount?.addView(layout)
        }

        // Load the saved DOP amounts of an existing entry
        if (gullak.id>0) {
            if (gullak.status_slug!="draft") {
                dialogBuilder?.setTitle("View DOP Amount")
            } else {
                dialogBuilder?.setTitle("Edit DOP Amount")
            }

            // Saved values are read in array order, so row j shows the j-th saved "dop_amt". The
            // array needs at least as many entries as there are rows, or the lookup below throws.
            licenceMsgNew.clear()
            for (i in 0..jsonArrayDopAmount.length()-1) {
                val jsonObject = jsonArrayDopAmount.getJSONObject(i)
                licenceMsgNew.add(jsonObject.getString("dop_amt"))
            }
        }

        val childCount = linearAddDopAmount!!.childCount
        for (j in 0..childCount-1) {
            val relative = linearAddDopAmount?.getChildAt(j) as LinearLayout
            val editText = relative.findViewById<CustomEditText>(R.id.edtDopAmount)
            // For a new entry licenceMsgNew is not cleared above, so it still holds the texts from
            // the last confirm and reopening the dialog refills them.
            if (licenceMsgNew.size > 0) {
                editText.setText(licenceMsgNew[j])
            }
        }

        val myListener = object: View.OnClickListener {
            override fun onClick(v: View) {
                // Rebuilt from scratch on every confirm, so confirming twice replaces the amounts
                // instead of appending duplicates.
                jsonArrayDopAmount = JSONArray()

                generateJsonDopAmount(dopAmount)
            }
        }

        alertDialog?.setOnShowListener(object:DialogInterface.OnShowListener {
            override fun onShow(dialog: DialogInterface) {
                val button = alertDialog?.getButton(DialogInterface.BUTTON_POSITIVE)

                button?.setOnClickListener(myListener);

                // For a saved entry, OK works only while it is a draft with no amounts stored yet.
                if (gullak.id>0) {
                    val button = alertDialog?.getButton(DialogInterface.BUTTON_POSITIVE)
                    button?.isEnabled = gullak.status_slug == "draft"
                        && jsonArrayDopAmount.length() == 0
                }
            }
        });

        // setting up Cancel functionalities
        dialogBuilder?.setNegativeButton("Cancel", object: DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                alertDialog?.dismiss()
            }
        })

        alertDialog?.show()
    }

    // Builds one JSON object per DOPAmount, pairing it by index with the text of the same row.
    // Empty texts are kept as "". The dialog closes whether or not anything was built.
    private fun generateJsonDopAmount(dopAmount: ArrayList<DOPAmount>) {

        licenceMsgNew.clear()

        val childCount = linearAddDopAmount!!.childCount
        for (j in 0..childCount-1) {
            val relative = linearAddDopAmount?.getChildAt(j) as LinearLayout
            val editText = relative.findViewById<CustomEditText>(R.id.edtDopAmount)
            licenceMsgNew.add(editText.text.toString())
        }

        // Rows are created one per amount, so licenceMsgNew is empty only when dopAmount is; that
        // case shows the empty-amount message.
        if (dopAmount.size > 0 && licenceMsgNew.size > 0) {
            for (i in 0..dopAmount.size-1) {
                val jsonObject = JSONObject()
                val amount = dopAmount[i]
                jsonObject.put("dop_amt_id", amount.dop_amt_id)
                jsonObject.put("dop_amt_name", amount.dop_amt_name)
                jsonObject.put("dop_amt_slug", amount.dop_amt_slug)
                jsonObject.put("dop_amt_type_id", amount.dop_amt_type_id)
                jsonObject.put("dop_amt_type_name", amount.dop_amt_type_name)
                jsonObject.put("dop_amt_type_slug", amount.dop_amt_type_slug)
                jsonObject.put("dr_cr_amt_flag", amount.dr_cr_amt_flag)
                jsonObject.put("is_mandatory_dop_amt", amount.mandatory_dop_amt)
                jsonObject.put("dop_amt", licenceMsgNew[i])

                jsonArrayDopAmount.put(jsonObject)
            }
        } else {
            showMsg(activity!!.resources.getString(R.string.empty_more_amt))
        }

        alertDialog?.dismiss()

        Log.i("jsonArrayDopAmount", ""+jsonArrayDopAmount)
    }

    // Only the first DOP with a matching id is applied. A saved entry keeps its own status unless
    // it was opened from the day cash book.
    private fun setDataBaseOnDOP(dopId: Int) {
        for (dopData in arrDOP) {
            if (dopId == dopData.dop_id) {
                setDrCrData(arrDOP,dopData)
                setPaymentMode(dopData.payment_modes)
                setDopAmount(dopData.dop_amt)
                if (gullak.id == 0) {
                    setTransactionStatus(dopData.transaction_status)
                } else if (fromDayCashBook) { // opened from the day cash book
                    setTransactionStatus(dopData.transaction_status)
                }
                break
            }
        }
    }

    // Clears the previous selection first, so a DOP with no statuses leaves id 0 and empty slug
    // and name.
    private fun setTransactionStatus(status: ArrayList<TransactionStatus>) {
        transactionStatusId = 0
        transactionStatusSlug = ""
        transactionStatusName = ""
        arrTransactionStatus.clear()
        arrTransactionStatusForDraftTemp.clear()

        // A set openDate takes precedence over the branch's effective date.
        var effectiveOpenDate = if (!TextUtils.isEmpty(openDate)) {
            openDate
        } else {
            sessionManager.selectedBranch.effective_date
        }

        calOpen = Utils.compareBackDate(effectiveOpenDate, gullak.currentDate).first

        effectiveOpenDate = if (!TextUtils.isEmpty(openDate)) {
            openDate
        } else {
            sessionManager.selectedBranch.effective_date
        }

        calCurrent = Utils.compareBackDate(effectiveOpenDate, gullak.currentDate).second

        if (gullak.id == 0) {
            // A new entry dated before the open date is back-dated. Only the "submitted" status is
            // offered, already selected; if there is none, the list stays empty and nothing is
            // selected.
            if (calCurrent!!.compareTo(calOpen!!) < 0) {
                addTransactionStatusForBackDate(status)
            } else {
                arrTransactionStatus.addAll(status)
            }
        } else {
            arrTransactionStatus.addAll(status)
        }

        // The draft copy always keeps the full status list, even when the back-date rule narrowed
        // the shown one.
        arrTransactionStatusForDraftTemp.addAll(status)

        if (arrTransactionStatus.size > 0) {
            defaultSelectedTransaction(arrTransactionStatus)
        }

        // The adapter may not exist yet when this runs before the list is set up.
        activity!!.runOnUiThread {
            if (::transactionStatusAdapter.isInitialized) {
                transactionStatusAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun addTransactionStatusForBackDate(status: ArrayList<TransactionStatus>) {
        for (statusName in status) {
            if (statusName.status_slug == "submitted") {
                val statusDraft = TransactionStatus()
                statusDraft.status_id = statusName.status_id
                statusDraft.status_slug = statusName.status_slug
                statusDraft.status_name = statusName.status_name
                statusDraft.isSelected = true
                transactionStatusId = statusDraft.status_id
                transactionStatusName = statusDraft.status_name
                transactionStatusSlug = statusDraft.status_slug
                arrTransactionStatus.add(statusDraft)
                break
            }
        }
    }

    // The caller guarantees at least one element. With two or more statuses, index 1 is
    // preselected; with one, that one is.
    private fun defaultSelectedTransaction(arrTransactionStatus: ArrayList<TransactionStatus>) {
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

    // Marks only the status whose slug matches the saved entry. Other isSelected flags are left as
    // they are.
    private fun setTransactionStatusOffline(arrTransactionStatus: ArrayList<TransactionStatus>) {
        for (statusName in arrTransactionStatus) {
            if (statusName.status_slug==gullak.status_slug) {
                statusName.isSelected = true
                activity!!.runOnUiThread {
                    if (::transactionStatusAdapter.isInitialized) {
                        transactionStatusAdapter.notifyDataSetChanged()
                    }
                }
                break
            }
        }
    }
}
