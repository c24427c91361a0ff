package com.ixravex.fragment

import android.content.DialogInterface
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import com.ixravex.R
import com.ixravex.adapter.TransactionStatusAdapter
import com.ixravex.customViews.CustomEditText
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.FragmentCashDepositInbankBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.roomDB.entity.DOP
import com.ixravex.roomDB.entity.DOPAmount
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.PaymentMode
import com.ixravex.uiView.GullakView
import org.json.JSONArray
import org.json.JSONObject
import java.util.ArrayList

class CashDepositBankFragment : BaseFragment<FragmentCashDepositInbankBinding>(), GullakView, OnItemClick,
    OnInteractionWithFragment, TransactionStatusClickListener {

    var alertDialog: AlertDialog? = null
    private var dialogBuilder: AlertDialog.Builder? = null
    private var dopAmountId = 0
    private var dopAmountTypeId = 0
    private var fromDayCashBook = false
    private var isPaymentModeSingle = false
    private var paymentModeId = 0
    private var paymentModeName = ""
    private var paymentModeSlug = ""
    private var gullak = Gullak()
    private var arrDOP = ArrayList<DOP>()
    private var arrPaymentMode = ArrayList<PaymentMode>()
    private var arrDopAmount = ArrayList<DOPAmount>()
    private var drCrAmountFlag = ""
    private var linearAddDopAmount: LinearLayout? = null
    var transactionStatusAdapter: TransactionStatusAdapter? = null
    var jsonArrayDopAmount = JSONArray()


    private fun setPaymentMode(paymentModes: ArrayList<PaymentMode>) {
        // A single payment mode is auto-selected and its picker icon hidden. Otherwise the choice
        // list is replaced and the current selection cleared.
        if (paymentModes.size == 1) {
            paymentModeId = paymentModes[0].payment_mode_id
            paymentModeName = paymentModes[0].payment_modes_name
            paymentModeSlug = paymentModes[0].payment_modes_slug
            isPaymentModeSingle = true
            activity!!.runOnUiThread {
                requireView().findViewById<CustomEditText>(R.id.etPaymentMode)
                    .setText(if (!TextUtils.isEmpty(paymentModeName)) paymentModeName else "")
                requireView().findViewById<ImageView>(R.id.ivPaymentMode).visibility = View.GONE
                if (transactionStatusAdapter != null) transactionStatusAdapter?.notifyDataSetChanged()
            }

        } else {
            activity!!.runOnUiThread {
                arrPaymentMode.clear()
                arrPaymentMode.addAll(paymentModes)
                clearPaymentMode()
            }
        }
    }



    private fun setDopAmount(dopAmount: ArrayList<DOPAmount>) {
        // With exactly one amount it is taken as the primary amount, extras are not offered and
        // any previously built extras JSON is dropped.
        if (dopAmount.size == 1) {
            activity!!.runOnUiThread {
                dopAmountId = dopAmount[0].dop_amt_id
                dopAmountTypeId = dopAmount[0].dop_amt_type_id
                drCrAmountFlag = dopAmount[0].dr_cr_amt_flag
                requireView().findViewById<CustomTextView>(R.id.tvAddMoreAmount).visibility = View.GONE
                jsonArrayDopAmount = JSONArray()
            }

        } else if (dopAmount.size > 1) {
            activity!!.runOnUiThread {
                arrDopAmount.clear()
                // The mandatory amount becomes the primary amount and is left out of arrDopAmount,
                // the optional extras. If several are mandatory, the last one wins.
                dopAmount.forEach {
                    if (it.mandatory_dop_amt != 1) arrDopAmount.add(it)
                    if (it.mandatory_dop_amt == 1) {
                        dopAmountId = it.dop_amt_id
                        dopAmountTypeId = it.dop_amt_type_id
                        drCrAmountFlag = it.dr_cr_amt_flag
                    }
                }

                // Extra amounts can be added only to a new record (id 0) or to one still in draft.
                if (gullak.id == 0) {
                    requireView().findViewById<CustomTextView>(R.id.tvAddMoreAmount).visibility = View.VISIBLE
                } else if (gullak.id > 0 && gullak.status_slug == "draft") {
                    requireView().findViewById<CustomTextView>(R.id.tvAddMoreAmount).visibility = View.VISIBLE

                }

            }
        } else {
            clearDopAmountData()
        }
    }


    private fun clearDopAmountData() {
        jsonArrayDopAmount = JSONArray()
        requireView().findViewById<CustomTextView>(R.id.tvAddMoreAmount).visibility = View.GONE
        dopAmountId = 0
        dopAmountTypeId = 0
        drCrAmountFlag = ""
    }


    private val licenceMsgNew = ArrayList<String>()

    private fun openDopAmountPopUp(dopAmount: ArrayList<DOPAmount>) {
        dialogBuilder = AlertDialog.Builder(activity!!)
        val inflater: LayoutInflater = layoutInflater
        val dialogView: View? = inflater.inflate(R.layout.dialog_dop_amount, null)
        dialogBuilder?.setView(dialogView)

        if (gullak.id > 0) {
            if (dialogBuilder != null) dialogBuilder?.setTitle(resources.getString(R.string.view_dop_amount))
        } else {
            if (dialogBuilder != null) dialogBuilder?.setTitle(resources.getString(R.string.add_dop_amount))
        }
        if (dialogBuilder != null) dialogBuilder?.setPositiveButton(resources.getString(R.string.ok_msg), null)
        if (dialogBuilder != null) dialogBuilder?.setNegativeButton(
            resources.getString(R.string.cancel),
            DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
        )
        alertDialog = dialogBuilder?.create()
        linearAddDopAmount = dialogView?.findViewById<LinearLayout>(R.id.linearAddDopAmount)

        if (linearAddDopAmount != null) {
            if (linearAddDopAmount!!.childCount > 0) linearAddDopAmount?.removeAllViews()
        }

        var index = 0
        dopAmount.forEach {
            val card = layoutInflater.inflate(R.layout.dialog_dop_amount_edit_text, null) as LinearLayout
            val etInput = card.findViewById<View>(R.id.edtDopAmount) as CustomEditText
            // The tag records the field's position, which matches the index of its DOPAmount in
            // dopAmount.
            etInput.tag = index
            etInput.hint = String.format(resources.getString(R.string.enter_amount_hint), it.dop_amt_name)

            // Amounts of an already saved record are shown read-only.
            if (gullak.id > 0) {
                etInput.isEnabled = false
                etInput.isClickable = false
            } else {
                if (gullak.status_slug == "draft" && jsonArrayDopAmount.length() == 0) {
                    etInput.isEnabled = true
                    etInput.isClickable = true
                }
            }
            linearAddDopAmount?.addView(card)
            index++
        }

        if (gullak.id > 0) {

            if (dialogBuilder != null) dialogBuilder?.apply {
                if (gullak.status_slug != "draft") setTitle("View DOP Amount")
                else setTitle("Edit DOP Amount")
            }

            licenceMsgNew.clear()
            for (i in 0 until jsonArrayDopAmount.length()) {
                val jsonObject = jsonArrayDopAmount.getJSONObject(i)
                licenceMsgNew.add(jsonObject.getString("dop_amt"))
            }
        }


        // Prefill pairs field i with licenceMsgNew[i], so stored values must be in the same order
        // as dopAmount. For a new record licenceMsgNew is not cleared above, so fields show the
        // text typed at the last OK.
        for (i in 0 until linearAddDopAmount!!.childCount) {
            val card = linearAddDopAmount?.getChildAt(i) as LinearLayout
            val etInput = card.findViewById<View>(R.id.edtDopAmount) as CustomEditText

            if (licenceMsgNew.size > 0) {
                etInput.setText(licenceMsgNew[i])
            }
        }

        val myListener: View.OnClickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Rebuilt from scratch on every OK press so that pressing OK again replaces the
                // amounts instead of appending a second set.
                jsonArrayDopAmount = JSONArray()
                generateJsonDopAmount(dopAmount)
            }
        }
        // Positive-button listener is attached here because getButton returns null until the
        // dialog is shown. The OK click then goes through myListener and not the builder's null
        // listener.
        alertDialog?.setOnShowListener { alertDialog?.apply {
            this.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener(myListener)
            // For a saved record, OK stays enabled only while it is still a draft with no amounts
            // stored yet.
            if (gullak.id > 0) {
                alertDialog?.apply {
                    getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled =
                        gullak.status_slug == "draft" && jsonArrayDopAmount.length() == 0
                }

            }
        } }

        if (dialogBuilder != null) dialogBuilder?.apply {
            setNegativeButton("Cancel") { dialog, which ->
                alertDialog?.dismiss()
            }

        }
        alertDialog?.show()
    }

    /**
     * Builds one JSON object per DOPAmount, pairing each with the text of the field at the same
     * position. Values stay raw strings and may be empty.
     */
    private fun generateJsonDopAmount(dopAmount: ArrayList<DOPAmount>) {
        licenceMsgNew.clear()
        for (i in 0 until linearAddDopAmount!!.childCount) {
            val card = linearAddDopAmount?.getChildAt(i) as LinearLayout
            val etInput = card.findViewById<View>(R.id.edtDopAmount) as CustomEditText
            licenceMsgNew.add(etInput.text.toString())
        }
        var indexAmt = 0
        // licenceMsgNew is empty only when the dialog has no fields. In that case a message is
        // shown and nothing is added.
        if (dopAmount.size > 0 && licenceMsgNew.size > 0) {
            dopAmount.forEach {
                val jsonObjDopAmt = JSONObject()
                jsonObjDopAmt.put("dop_amt_id", it.dop_amt_id)
                jsonObjDopAmt.put("dop_amt_name", it.dop_amt_name)
                jsonObjDopAmt.put("dop_amt_slug", it.dop_amt_slug)
                jsonObjDopAmt.put("dop_amt_type_id", it.dop_amt_type_id)
                jsonObjDopAmt.put("dop_amt_type_name", it.dop_amt_type_name)
                jsonObjDopAmt.put("dop_amt_type_slug", it.dop_amt_type_slug)
                jsonObjDopAmt.put("dr_cr_amt_flag", it.dr_cr_amt_flag)
                jsonObjDopAmt.put("is_mandatory_dop_amt", it.mandatory_dop_amt)
                jsonObjDopAmt.put("dop_amt", licenceMsgNew[indexAmt])
                jsonArrayDopAmount.put(jsonObjDopAmt)
                indexAmt++
            }
        } else {
            showMsg(activity!!.resources.getString(R.string.empty_more_amt))
        }
        // The dialog closes whether or not any JSON was produced.
        alertDialog?.dismiss()
        Log.i("jsonArrayDopAmount", "" + jsonArrayDopAmount)
    }

    /**
     * Only the first DOP with a matching id is applied. Dr/Cr, payment mode and amounts are set
     * before the transaction status.
     */
    private fun setDataBaseOnDOP(dopId: Int) {
        for (dop in arrDOP) {
            if (dopId == dop.dop_id) {
                setDrCrData(arrDOP, dop)
                setPaymentMode(dop.payment_modes)
                setDopAmount(dop.dop_amt)

                // Transaction status is loaded for new records, and for saved ones only when
                // opened from the day cash book.
                when (gullak.id) {
                    0 -> {
                        setTransactionStatus(dop.transaction_status)
                    }
                    else -> {
                        when (fromDayCashBook) {
                            true ->  setTransactionStatus(dop.transaction_status)
                        }
                    }
                }
                break
            }
        }
    }

}
