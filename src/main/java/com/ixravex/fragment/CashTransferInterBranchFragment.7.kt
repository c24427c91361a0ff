package com.ixravex.fragment

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.ixravex.R
import com.ixravex.adapter.TransactionStatusAdapter
import com.ixravex.customViews.CustomEditText
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.FragmentCashTransferInterbranchBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.roomDB.entity.AccountHeadCrDrDOP
import com.ixravex.roomDB.entity.DOP
import com.ixravex.roomDB.entity.DOPAmount
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.PaymentMode
import com.ixravex.roomDB.entity.TransactionStatus
import com.ixravex.uiView.GullakView
import com.ixravex.utils.Constants
import java.util.ArrayList
import org.json.JSONArray

// Inter-branch cash transfer screen: payment mode, DOP (reason) and amount setup,
// and transaction status handling. Members used here but declared elsewhere in the class:
//   layoutView: View
//   fun setJsonArrayDopAmount(jsonArrayDopAmount: JSONArray)
//   fun clearDopAmountData()
//   fun setDataBaseOnDOP(dopId: Int)
//   fun setTransactionStatus(status: ArrayList<TransactionStatus>)
//   fun defaultSelectedTransaction(arrTransactionStatus: ArrayList<TransactionStatus>)
//   fun setDrCrData(dop: ArrayList<DOP>, dopData: DOP)
//   fun clearPaymentMode()
class CashTransferInterBranchFragment : BaseFragment<FragmentCashTransferInterbranchBinding>(),
        GullakView, OnItemClick, OnInteractionWithFragment, TransactionStatusClickListener {

    //variables
    private var fromDayCashBook = false
    private var paymentModeId = 0
    private var reasonListId = 0
    private var isPaymentModeSingle = false
    private var paymentModeName = ""
    private var paymentModeSlug = ""
    private var reasonName = ""
    private var dopAmountTypeId = 0
    private var dopAmountId = 0
    private var drCrAmountFlag = ""
    private var arrTransactionStatus = arrayListOf<TransactionStatus>()
    private var arrTransactionStatusForDraftTemp = arrayListOf<TransactionStatus>()
    var transactionStatusAdapter: TransactionStatusAdapter? = null
    private var arrDOP = arrayListOf<DOP>()
    private var arrPaymentMode = arrayListOf<PaymentMode>()
    private var arrDopAmount = arrayListOf<DOPAmount>()
    private var gullak = Gullak()//gullak from daycashbook

    override fun onGetPaymentMode(arrPaymentMode: ArrayList<PaymentMode>) {
        //call when getPaymentMode is SUCCESS
        if (arrPaymentMode.size == 1) {
            paymentModeId = arrPaymentMode[0].payment_mode_id
            paymentModeName = arrPaymentMode[0].name
            paymentModeSlug = arrPaymentMode[0].payment_modes_slug
            isPaymentModeSingle = true
            // View changes go through runOnUiThread, so this callback can arrive on any thread.
            requireActivity().runOnUiThread {
                requireView().findViewById<CustomEditText>(R.id.etPaymentMode).setText(paymentModeName)
                requireView().findViewById<ImageView>(R.id.ivPaymentMode).visibility = View.GONE
            }
        } else {
            requireActivity().runOnUiThread {
                requireView().findViewById<ImageView>(R.id.ivPaymentMode).visibility = View.VISIBLE
            }
        }
    }

    override fun onGetAccountHeadAssignmentDOP(accountHeadCrDr: AccountHeadCrDrDOP) {
        Log.i("onGetAccount", accountHeadCrDr.toString())

        requireActivity().runOnUiThread {

            // Only new-form flows reach the first two branches. An empty DOP list outside the day
            // cash book flow, or ADD_FORMS being false, leaves every field and view unchanged.
            if (accountHeadCrDr.dop.size == 1 && !fromDayCashBook && Constants.ADD_FORMS) {
                layoutView.findViewById<LinearLayout>(R.id.llDopMM).visibility = View.GONE

                if (fromDayCashBook && gullak.reason_list_id > 0) {
                    reasonListId = gullak.reason_list_id
                    reasonName = gullak.reason_name
                } else {
                    reasonListId = accountHeadCrDr.dop[0].dop_id
                    reasonName = accountHeadCrDr.dop[0].dop_name
                }
                setDrCrData(accountHeadCrDr.dop, DOP())
                // A gullak id of 0 means a new entry. A positive id means a saved entry whose
                // stored status is restored below.
                if (gullak.id == 0) {//normal flow
                    arrTransactionStatus.clear()
                    arrTransactionStatus.addAll(accountHeadCrDr.dop[0].transaction_status)
                    arrTransactionStatusForDraftTemp.clear()
                    arrTransactionStatusForDraftTemp.addAll(accountHeadCrDr.dop[0].transaction_status)
                    if (arrTransactionStatus.size > 0)
                        // A default status is picked only when the DOP has statuses, so an empty
                        // list leaves nothing selected.
                        defaultSelectedTransaction(arrTransactionStatus)
                } else {//set transaction status and payment mode offline
                    //for offline mode
                    if (!isInternetAvailable())
                        // A saved entry gets its status list only when there is no connection.
                        // Online, the status list is left as it was.
                        addTransactionStatusOffline(accountHeadCrDr.dop[0].transaction_status)
                }
                //set payment modes
                setPaymentMode(accountHeadCrDr.dop[0].payment_modes)
                //set dop amount
                setDopAmount(accountHeadCrDr.dop[0].dop_amt)

            } else if (accountHeadCrDr.dop.size > 1 && !fromDayCashBook && Constants.ADD_FORMS) {
                if (fromDayCashBook && gullak.reason_list_id > 0) {
                    reasonListId = gullak.reason_list_id
                    reasonName = gullak.reason_name
                }
                //show spinner if moe than 1 dop
                layoutView.findViewById<LinearLayout>(R.id.llDopMM).visibility = View.VISIBLE
                //here call for spinner
                arrDOP.clear()
                arrDOP.addAll(accountHeadCrDr.dop)
                // New entry: the first DOP is preselected and its data loaded, so the form is
                // never left without a reason.
                if (gullak.id == 0) {
                    setDataBaseOnDOP(accountHeadCrDr.dop[0].dop_id)
                    reasonListId = accountHeadCrDr.dop[0].dop_id
                    reasonName = accountHeadCrDr.dop[0].dop_name
                    requireView().findViewById<CustomEditText>(R.id.etDopMM).setText(reasonName)
                } else {//set transaction status and payment mode offline
                    //for offline mode
                    if (!isInternetAvailable())
                        addTransactionStatusOffline(accountHeadCrDr.dop[0].transaction_status)
                }
                if (gullak.id == 0)//normal flow
                    setTransactionStatus(accountHeadCrDr.dop[0].transaction_status)
                //set click false
                if (gullak.id > 0) {
                    requireView().findViewById<ImageView>(R.id.ivAddDopMM).visibility = View.GONE
                    setClickFalseLinearLayout(layoutView.findViewById(R.id.llDopMM))
                    setClickFalse(requireView().findViewById<CustomEditText>(R.id.etDopMM), requireView().findViewById<ImageView>(R.id.ivAddDopMM))
                    setDataBaseOnDOP(reasonListId)
                }
            } else if (fromDayCashBook) { //fromDayCashBook
                arrDOP.clear()
                arrDOP.addAll(accountHeadCrDr.dop)
                reasonListId = gullak.reason_list_id
                reasonName = gullak.reason_name
                requireView().findViewById<CustomEditText>(R.id.etDopMM).setText(reasonName)
                requireView().findViewById<LinearLayout>(R.id.llDopMM).visibility = View.VISIBLE
                // With a single DOP there is nothing to choose, so the picker icon is hidden and
                // the field locked.
                if (arrDOP.size == 1)
                    requireView().findViewById<ImageView>(R.id.ivAddDopMM).visibility = View.GONE
                //also set slectionFalse
                if (arrDOP.size == 1) {
                    setClickFalseLinearLayout(requireView().findViewById(R.id.llDopMM))
                    setClickFalse(requireView().findViewById<CustomEditText>(R.id.etDopMM), requireView().findViewById<ImageView>(R.id.ivAddDopMM))
                }
                //set data on DOP or subhread click
                setDataBaseOnDOP(reasonListId)
            }
        }

    }

    private fun addTransactionStatusOffline(transactionStatus: ArrayList<TransactionStatus>) {
        //arrTransactionStatus
        arrTransactionStatus.clear()
        arrTransactionStatus.addAll(transactionStatus)
        //save original transaction status
        arrTransactionStatusForDraftTemp.clear()
        // Both lists hold the same element objects, so the selected flag set in
        // setTransactionStatusOffline shows in both.
        arrTransactionStatusForDraftTemp.addAll(transactionStatus)
        if (arrTransactionStatus.size > 0)
            setTransactionStatusOffline(arrTransactionStatus)
    }

    private fun setTransactionStatusOffline(arrTransactionStatus: ArrayList<TransactionStatus>) {
        for (i in arrTransactionStatus) {
            // Statuses are matched by slug to the saved gullak status. Only the first match is
            // selected, and none is selected if no slug matches.
            if (i.status_slug == gullak.status_slug) {
                i.selected = true
                requireActivity().runOnUiThread {
                    // The adapter may not exist yet. The flag is still set on the item, so it
                    // shows once the adapter is built.
                    if (transactionStatusAdapter != null)
                        transactionStatusAdapter!!.notifyDataSetChanged()
                }
                break
            }
        }
    }

    private fun setPaymentMode(paymentModes: ArrayList<PaymentMode>) {
        // A single payment mode is filled in and its picker hidden. With several, or none, the
        // list is kept for choosing and any current choice is cleared.
        if (paymentModes.size == 1) {
            paymentModeId = paymentModes[0].payment_mode_id
            paymentModeName = paymentModes[0].payment_modes_name
            paymentModeSlug = paymentModes[0].payment_modes_slug
            isPaymentModeSingle = true
            requireActivity().runOnUiThread {
                // TextUtils.isEmpty treats null as empty, so a missing name shows as a blank
                // field.
                requireView().findViewById<CustomEditText>(R.id.etPaymentMode).setText(if (!TextUtils.isEmpty(paymentModeName)) paymentModeName else "")
                requireView().findViewById<ImageView>(R.id.ivPaymentMode).visibility = View.GONE
                if (transactionStatusAdapter != null)
                    transactionStatusAdapter!!.notifyDataSetChanged()
            }
        } else {
            requireActivity().runOnUiThread {
                arrPaymentMode.clear()
                arrPaymentMode.addAll(paymentModes)
                clearPaymentMode()
            }
        }
    }

    private fun setDopAmount(dopAmount: ArrayList<DOPAmount>) {
        if (dopAmount.size == 1) {
            requireActivity().runOnUiThread {
                // These ids are assigned only when the posted block runs, not when setDopAmount
                // returns.
                dopAmountId = dopAmount[0].dop_amt_id
                dopAmountTypeId = dopAmount[0].dop_amt_type_id
                drCrAmountFlag = dopAmount[0].dr_cr_amt_flag
                requireView().findViewById<CustomTextView>(R.id.tvAddMoreAmount).visibility = View.GONE
                // One amount row needs no extra amounts, so the extra-amount array is reset to
                // empty.
                setJsonArrayDopAmount(JSONArray())
            }
        } else if (dopAmount.size > 1) {
            requireActivity().runOnUiThread {
                //keep optional amounts, take ids from the mandatory one
                arrDopAmount.clear()
                // Rows with mandatory_dop_amt == 1 supply the ids. With several such rows the last
                // one wins. With none, the previous ids stay. Example: rows flagged 1, 0, 0 give
                // ids from the first row and keep the other two as optional amounts.
                for (i in dopAmount) {
                    if (i.mandatory_dop_amt != 1) {
                        arrDopAmount.add(i)
                    }
                    if (i.mandatory_dop_amt == 1) {
                        dopAmountId = i.dop_amt_id
                        dopAmountTypeId = i.dop_amt_type_id
                        drCrAmountFlag = i.dr_cr_amt_flag
                    }
                }
                // Extra amounts can be added only to a new entry or to a saved draft.
                if (gullak.id == 0)
                    requireView().findViewById<CustomTextView>(R.id.tvAddMoreAmount).visibility = View.VISIBLE
                else if (gullak.id > 0 && gullak.status_slug == "draft"){
                    requireView().findViewById<CustomTextView>(R.id.tvAddMoreAmount).visibility = View.VISIBLE
                }
            }
        } else {
            // An empty amount list clears all amount data.
            clearDopAmountData()
        }
    }
}
