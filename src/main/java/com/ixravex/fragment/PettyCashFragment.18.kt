package com.ixravex.fragment

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.ixravex.R
import com.ixravex.adapter.TransactionStatusAdapter
import com.ixravex.customViews.CustomEditText
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.FragmentPettycashExpensesBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnPettyCashFragmentBackPressed
import com.ixravex.listerners.OnPettyCashItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.roomDB.entity.CrDrItem
import com.ixravex.roomDB.entity.DOP
import com.ixravex.roomDB.entity.DOPAmount
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.PaymentMode
import com.ixravex.uiView.PettyCashView
import org.json.JSONArray

/**
 * Form for a petty cash entry. A DOP decides which credit and debit account heads, payment modes
 * and amounts apply. A gullak id of 0 leaves the fields open for choice; a positive id locks or
 * keeps them by status_slug.
 */
class PettyCashFragment : BaseFragment<FragmentPettycashExpensesBinding>(), PettyCashView, OnItemClick,
    OnInteractionWithFragment, OnPettyCashItemClick, OnPettyCashFragmentBackPressed,TransactionStatusClickListener {

    var transactionStatusAdapter: TransactionStatusAdapter? = null
    private var accountHeadId = 0
    private var arrDopAmount = ArrayList<DOPAmount>()
    private var drAccountHeadId = 0
    private var drCrAmountFlag = ""
    private var crAccountHeadId = 0
    private var paymentModeId = 0
    private var dopId = 0
    private var dopAmountId = 0
    private var dopAmountTypeId = 0
    /**
     * True when the DOP offers exactly one head on that side, which is then filled in and locked.
     * In the single-DOP path of setDrCrData these are only ever set to true, never back to false.
     */
    private var isDrSet = false
    private var isCrSet = false

    /**
     * Also forced to true by clearPaymentMode for a non-draft gullak, so it can hold even when
     * several modes exist.
     */
    private var isPaymentModeSingle = false
    private var gullak = Gullak()
    private var dopName = ""
    private var paymentModeName= ""
    private var paymentModeSlug = ""
    private var crType = ""
    private var drType = ""
    private var drAccountHeadName= ""
    private var crAccountHeadName= ""
    private var branchName= ""
    private var arrCrItem = ArrayList<CrDrItem>()
    private var arrDrItem = ArrayList<CrDrItem>()
    private var arrPaymentMode = ArrayList<PaymentMode>()
    private var crAccountHeadIdItemAmt = 0
    private var drAccountHeadIdItemAmt = 0
    private var jsonArrayDopAmount = JSONArray()

    /**
     * With exactly one DOP in the list its heads are used and dopId and dopName are left as they
     * were. Otherwise dopData is used. When gullak.id is not 0, a single head is only shown and
     * locked; the head ids and names are not assigned.
     */
    private fun setDrCrData(dop: ArrayList<DOP>, dopData: DOP) {
        if (dop.size == 1) {
            crType = dop[0].cr_type
            drType = dop[0].dr_type
            if (dop[0].cr.size == 1) {
                isCrSet = true
            }
            if (dop[0].dr.size == 1) {
                isDrSet = true
            }

            if (isCrSet) {
                accountHeadId = dop[0].cr[0].id
                crAccountHeadId = dop[0].cr[0].id
                crAccountHeadName = dop[0].cr[0].name
                requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility = View.GONE
                crAccountHeadIdItemAmt = crAccountHeadId
                // "Branch" in the head name is replaced by branchName, case-sensitively. For
                // example, "Branch Cash" becomes "<branchName> Cash".
                requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).setText(dop[0].cr[0].name.replace("Branch", branchName, false))
                requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).isEnabled = false
            } else {
                requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).setText("")
                requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).isEnabled = true
                arrCrItem.clear()
                arrCrItem.addAll(dop[0].cr)
            }

            if (isDrSet) {
                drAccountHeadId = dop[0].dr[0].id
                drAccountHeadName = dop[0].dr[0].name
                requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility = View.GONE
                drAccountHeadIdItemAmt = drAccountHeadId
                requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).setText(dop[0].dr[0].name.replace("Branch", branchName, false))
                requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).isEnabled = false
            } else {
                arrDrItem.clear()
                arrDrItem.addAll(dop[0].dr)
            }

        } else {
            dopId = dopData.dop_id
            dopName = dopData.dop_name
            crType = dopData.cr_type
            drType = dopData.dr_type
            // Both flags are set before either side is handled, because
            // clearDrCrPayModeDopAmtTrxDopChange reads both and may clear the other side as well.
            isCrSet = dopData.cr.size == 1
            isDrSet = dopData.dr.size == 1

            if (isCrSet) {
                if (gullak.id == 0) {
                    accountHeadId = dopData.cr[0].id
                    crAccountHeadId = dopData.cr[0].id
                    crAccountHeadName = dopData.cr[0].name
                    requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility = View.GONE
                    requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).setText(dopData.cr[0].name.replace("Branch", branchName, false))
                    requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).isEnabled = false
                } else {
                    requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility = View.GONE
                    requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).setText(dopData.cr[0].name.replace("Branch", branchName, false))
                    requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).isEnabled = false
                }
            } else {
                clearDrCrPayModeDopAmtTrxDopChange()
                arrCrItem.clear()
                arrCrItem.addAll(dopData.cr)

            }

            if (isDrSet) {
                if (gullak.id == 0) {
                    drAccountHeadId = dopData.dr[0].id
                    drAccountHeadName = dopData.dr[0].name
                    requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility = View.GONE
                    requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).setText(dopData.dr[0].name.replace("Branch", branchName, false))
                    requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).isEnabled = false
                } else {
                    requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility = View.GONE
                    requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).setText(dopData.dr[0].name.replace("Branch", branchName, false))
                    requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).isEnabled = false
                }
            } else {
                clearDrCrPayModeDopAmtTrxDopChange()
                arrDrItem.clear()
                arrDrItem.addAll(dopData.dr)

            }
        }
    }

    /**
     * When gullak.id is 0, only sides without a single fixed head are reset. A positive id locks
     * both head fields instead. A negative id changes nothing.
     */
    private fun clearDrCrPayModeDopAmtTrxDopChange() {
        if (gullak.id == 0) {
            if (!isDrSet) {
                clearDr()
            }
            if (!isCrSet) {
                clearCr()
            }

        } else if(gullak.id > 0){
            requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).isEnabled = false
            requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility = View.GONE

            requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).isEnabled = false
            requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility = View.GONE
        }
    }

    private fun clearDr() {
        requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).isEnabled = true
        requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility = View.VISIBLE
        requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).setText("")
        drAccountHeadId = 0
        drAccountHeadName = ""
    }

    private fun clearCr() {
        requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).isEnabled = true
        requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).setText("")
        requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility = View.VISIBLE
        crAccountHeadId = 0
        crAccountHeadName = ""
    }

    /**
     * Fields are assigned on the calling thread, but all view and list work is posted to the UI
     * thread. An empty list takes the clearing path.
     */
    private fun setPaymentMode(paymentModes: ArrayList<PaymentMode>) {
        if (paymentModes.size == 1) {
            paymentModeId = paymentModes[0].payment_mode_id
            paymentModeName = paymentModes[0].payment_modes_name
            paymentModeSlug = paymentModes[0].payment_modes_slug
            isPaymentModeSingle = true
            requireActivity().runOnUiThread {
                requireView().findViewById<CustomEditText>(R.id.etPaymentMode).setText(if (!TextUtils.isEmpty(paymentModeName)) paymentModeName else "")
                requireView().findViewById<CustomEditText>(R.id.etPaymentModeInItem).setText(if (!TextUtils.isEmpty(paymentModeName)) paymentModeName else "")
                requireView().findViewById<ImageView>(R.id.ivPaymentMode).visibility = View.GONE
                transactionStatusAdapter?.let {
                    it.notifyDataSetChanged()
                }
            }
        } else {
            requireActivity().runOnUiThread {
                arrPaymentMode.clear()
                arrPaymentMode.addAll(paymentModes)
                clearPaymentMode()
            }
        }
    }

    /**
     * Three states. An id of 0 drops the selection and reopens the picker. A positive draft id
     * keeps the selection but allows changing it. Any other id locks the field and treats the mode
     * as single.
     */
    private fun clearPaymentMode() {
        if(gullak.id == 0){
            isPaymentModeSingle = false
            requireView().findViewById<CustomEditText>(R.id.etPaymentMode).setText("")
            requireView().findViewById<CustomEditText>(R.id.etPaymentModeInItem).setText("")
            paymentModeId = 0
            paymentModeName = ""
            paymentModeSlug = ""
            requireView().findViewById<ImageView>(R.id.ivPaymentMode).visibility = View.VISIBLE
            requireView().findViewById<CustomEditText>(R.id.etPaymentMode).setClickTrue(requireView().findViewById(R.id.ivPaymentMode))
        } else if(gullak.id > 0 && gullak.status_slug == "draft") {
            requireView().findViewById<ImageView>(R.id.ivPaymentMode).visibility = View.VISIBLE
            isPaymentModeSingle = false
            requireView().findViewById<CustomEditText>(R.id.etPaymentMode).setClickTrue(requireView().findViewById(R.id.ivPaymentMode))
            requireView().findViewById<LinearLayout>(R.id.llPaymentMode).setClickTrueLinearLayout()
        } else {
            requireView().findViewById<ImageView>(R.id.ivPaymentMode).visibility = View.GONE
            isPaymentModeSingle = true
            requireView().findViewById<CustomEditText>(R.id.etPaymentMode).setClickFalse(requireView().findViewById(R.id.ivPaymentMode))
            requireView().findViewById<LinearLayout>(R.id.llPaymentMode).setClickFalseLinearLayout()
        }
    }

    /**
     * One amount becomes the main amount and extra amounts are reset. With several, the
     * mandatory_dop_amt == 1 entry becomes the main amount and the rest can be added through "add
     * more". If several are mandatory, the last one wins. If none are, the previous ids stay.
     */
    private fun setDopAmount(dopAmount: ArrayList<DOPAmount>) {

        if (dopAmount.size == 1) {
            requireActivity().runOnUiThread {
                this.dopAmountId = dopAmount[0].dop_amt_id
                this.dopAmountTypeId = dopAmount[0].dop_amt_type_id
                this.drCrAmountFlag = dopAmount[0].dr_cr_amt_flag
                requireView().findViewById<CustomTextView>(R.id.tvAddMoreAmountPetty).visibility = View.GONE
                // Clears any extra amounts left from a DOP that had several.
                setJsonArrayDopAmount(JSONArray())
            }
        } else if (dopAmount.size > 1) {
            requireActivity().runOnUiThread {
                arrDopAmount.clear()
                for (amount in dopAmount) {
                    if (amount.mandatory_dop_amt != 1) {
                        arrDopAmount.add(amount)
                    }
                    if (amount.mandatory_dop_amt == 1) {
                        this.dopAmountId = amount.dop_amt_id
                        this.dopAmountTypeId = amount.dop_amt_type_id
                        this.drCrAmountFlag = amount.dr_cr_amt_flag
                    }
                }
                // For a non-draft gullak the "add more" visibility is left unchanged.
                if(gullak.id == 0){
                    requireView().findViewById<CustomTextView>(R.id.tvAddMoreAmountPetty).visibility = View.VISIBLE
                } else if(gullak.id > 0 && gullak.status_slug == "draft"){
                    requireView().findViewById<CustomTextView>(R.id.tvAddMoreAmountPetty).visibility = View.VISIBLE
                }
            }
        } else {
            // This branch is not posted through runOnUiThread, so it touches the view on the
            // calling thread.
            clearDopAmountData()
        }
    }

    private fun clearDopAmountData() {
        // Assigns the field directly, unlike the single-amount path, which goes through
        // setJsonArrayDopAmount.
        jsonArrayDopAmount = JSONArray()
        requireView().findViewById<CustomTextView>(R.id.tvAddMoreAmountPetty).visibility = View.GONE
        this.dopAmountId = 0
        this.dopAmountTypeId = 0
        this.drCrAmountFlag = ""
    }

}
