package com.ixravex.fragment

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.ixravex.R
import com.ixravex.adapter.TransactionStatusAdapter
import com.ixravex.customViews.CustomEditText
import com.ixravex.databinding.FragmentPettycashExpensesBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnPettyCashFragmentBackPressed
import com.ixravex.listerners.OnPettyCashItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.roomDB.entity.AccountHeadCrDrDOP
import com.ixravex.roomDB.entity.DOP
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.TransactionStatus
import com.ixravex.uiView.PettyCashView
import com.ixravex.utils.Constants

// Handles the response that carries the account head's DOP list: it shows or hides the
// DOP and bill fields and fills in the selected DOP, its transaction statuses and its
// related data.
class PettyCashFragment : BaseFragment<FragmentPettycashExpensesBinding>(),PettyCashView, OnItemClick, OnInteractionWithFragment,
    OnPettyCashItemClick, OnPettyCashFragmentBackPressed, TransactionStatusClickListener {

    private var arrDOP =  ArrayList<DOP>()
    private var dopId: Int = 0
    private var fromDayCashBook: Boolean = false
    var transactionStatusAdapter: TransactionStatusAdapter? = null
    private var arrTransactionStatus = ArrayList<TransactionStatus>()
    private var gullak = Gullak()
    private var dopName: String = ""
    private var arrTransactionStatusForDraftTemp = ArrayList<TransactionStatus>()
    override fun onGetAccountHeadAssignmentDOP(accountHeadCrDr: AccountHeadCrDrDOP) {
        Log.i("onGetAccount","$accountHeadCrDr")
        // The views are changed only on the UI thread, and the activity must still be attached
        // when this runs.
        activity!!.runOnUiThread {
            // Branches are checked in order, so a single DOP wins over several, and the
            // day-cash-book branch runs only when ADD_FORMS is off or the DOP list has fewer or
            // more than one entry. If the list is empty and the fragment did not come from the day
            // cash book, nothing changes.
            if (accountHeadCrDr.dop.size == 1 && !fromDayCashBook && Constants.ADD_FORMS) {
                val layout = layoutView.findViewById<LinearLayout>(R.id.llDopPetty)
                layout.visibility = View.GONE
                if (fromDayCashBook) {
                    if (gullak.reason_list_id > 0) {
                        val ivAddDop = layoutView.findViewById<ImageView>(R.id.ivAddDop)
                        ivAddDop.visibility = View.GONE

                        val etDop = layoutView.findViewById<CustomEditText>(R.id.etDop)
                        etDop.isClickable = false

                        val etDop1 = layoutView.findViewById<CustomEditText>(R.id.etDop)
                        etDop1.isEnabled = false

                        dopId = gullak.reason_list_id
                        dopName = gullak.reason_name

                        requireView().findViewById<CustomEditText>(R.id.etDop).setText(dopName)

                        // The bill date, supplier and bill-for-cash rows are shown only for this
                        // DOP name and hidden for every other one.
                        if (accountHeadCrDr.dop[0].dop_name == "Cash Bill - Paid") {
                            val llBillDate = requireView().findViewById<LinearLayout>(R.id.llBillDate)
                            llBillDate.visibility = View.VISIBLE

                            val llSupplierName =
                                requireView().findViewById<LinearLayout>(R.id.llSupplierName)
                            llSupplierName.visibility = View.VISIBLE

                            val llBillForCash =
                                requireView().findViewById<LinearLayout>(R.id.llBillForCash)
                            llBillForCash.visibility = View.VISIBLE

                        } else {
                            val llBillDate = requireView().findViewById<LinearLayout>(R.id.llBillDate)
                            llBillDate.visibility = View.GONE

                            val llSupplierName =
                                requireView().findViewById<LinearLayout>(R.id.llSupplierName)
                            llSupplierName.visibility = View.GONE

                            val llBillForCash =
                                requireView().findViewById<LinearLayout>(R.id.llBillForCash)
                            llBillForCash.visibility = View.GONE
                        }

                    } else {
                        dopId = accountHeadCrDr.dop[0].dop_id
                        dopName = accountHeadCrDr.dop[0].dop_name
                    }
                } else {
                    dopId = accountHeadCrDr.dop[0].dop_id
                    dopName = accountHeadCrDr.dop[0].dop_name
                }

                setDrCrData(accountHeadCrDr.dop, DOP())
                // A gullak id of 0 means a new entry, so the statuses of the first DOP fill both
                // the working list and the draft copy.
                if (gullak.id == 0) {
                    arrTransactionStatus.clear()
                    arrTransactionStatus.addAll(accountHeadCrDr.dop[0].transaction_status)

                    arrTransactionStatusForDraftTemp.clear()
                    arrTransactionStatusForDraftTemp.addAll(accountHeadCrDr.dop[0].transaction_status)
                    // Skipping the default selection on an empty list keeps the helper from
                    // running with nothing to pick.
                    if (arrTransactionStatus.size > 0) {
                        defaultSelectedTransaction(arrTransactionStatus)
                    }
                } else {
                    // For a saved entry, the response statuses are used only when offline, where
                    // the saved status slug is marked instead of a default.
                    if (!isInternetAvailable()) {
                        addTransactionStatusOffline(accountHeadCrDr.dop[0].transaction_status)
                    }
                }
                setPaymentMode(accountHeadCrDr.dop[0].payment_modes)
                setDopAmount(accountHeadCrDr.dop[0].dop_amt)
            } else if (accountHeadCrDr.dop.size > 1 && !fromDayCashBook && Constants.ADD_FORMS) {
                if (fromDayCashBook) {
                    if (gullak.reason_list_id > 0) {
                        dopId = gullak.reason_list_id
                        dopName = gullak.reason_name
                    }
                }

                val layout = layoutView.findViewById<LinearLayout>(R.id.llDopPetty)
                layout.visibility = View.VISIBLE

                arrDOP.clear()
                arrDOP.addAll(accountHeadCrDr.dop)

                if (gullak.id == 0) {
                    // The id is passed directly, so loading the data before dopId is assigned
                    // gives the same result.
                    setDataBaseOnDOP(accountHeadCrDr.dop[0].dop_id)
                    dopId = accountHeadCrDr.dop[0].dop_id
                    dopName = accountHeadCrDr.dop[0].dop_name

                    requireView().findViewById<CustomEditText>(R.id.etDop).setText(dopName)

                } else {
                    if (!isInternetAvailable()) {
                        addTransactionStatusOffline(accountHeadCrDr.dop[0].transaction_status)
                    }
                }
                if (gullak.id == 0) {
                    setTransactionStatus(accountHeadCrDr.dop[0].transaction_status)
                }
                // For a saved entry, the DOP picker is locked and the data is reloaded for dopId,
                // which this branch does not reassign.
                if (gullak.id > 0) {
                    val ivAddDop = requireView().findViewById<ImageView>(R.id.ivAddDop)
                    ivAddDop.visibility = View.GONE

                    setClickFalseLinearLayout(requireView().findViewById<LinearLayout>(R.id.llDopPetty))
                    setClickFalse(requireView().findViewById<CustomEditText>(R.id.etDop),requireView().findViewById<ImageView>(R.id.ivAddDop))

                    setDataBaseOnDOP(dopId)
                }
            } else if (fromDayCashBook) {
                arrDOP.clear()
                arrDOP.addAll(accountHeadCrDr.dop)

                dopId = gullak.reason_list_id
                dopName = gullak.reason_name

                // There is no else here, so the bill rows keep whatever visibility they already
                // had for any other name.
                if (dopName == "Cash Bill - Paid") {
                    val llBillDate = requireView().findViewById<LinearLayout>(R.id.llBillDate)
                    llBillDate.visibility = View.VISIBLE

                    val llSupplierName = requireView().findViewById<LinearLayout>(R.id.llSupplierName)
                    llSupplierName.visibility = View.VISIBLE

                    val llBillForCash = requireView().findViewById<LinearLayout>(R.id.llBillForCash)
                    llBillForCash.visibility = View.VISIBLE

                }

                requireView().findViewById<CustomEditText>(R.id.etDop).setText(dopName)


                val layout = requireView().findViewById<LinearLayout>(R.id.llDopPetty)
                layout.visibility = View.VISIBLE
                // With only one DOP there is nothing to choose, so the add icon is hidden and the
                // picker is locked.
                if (arrDOP.size == 1) {
                    val ivAddDop = requireView().findViewById<ImageView>(R.id.ivAddDop)
                    ivAddDop.visibility = View.GONE
                }
                if (arrDOP.size == 1) {
                    setClickFalseLinearLayout(requireView().findViewById<LinearLayout>(R.id.llDopPetty))
                }
                if (arrDOP.size == 1) {
                    setClickFalse(requireView().findViewById<CustomEditText>(R.id.etDop),requireView().findViewById<ImageView>(R.id.ivAddDop))
                }
                setDataBaseOnDOP(dopId)
            }
        }
    }

    /**
     * Both lists hold the same element objects, so setting selected on one item shows in both.
     */
    private fun addTransactionStatusOffline(transactionStatus: ArrayList<TransactionStatus>) {
        arrTransactionStatus.clear()
        arrTransactionStatus.addAll(transactionStatus)

        arrTransactionStatusForDraftTemp.clear()
        arrTransactionStatusForDraftTemp.addAll(transactionStatus)
        if (arrTransactionStatus.size > 0) {
            setTransactionStatusOffline(arrTransactionStatus)
        }

    }

    /**
     * Only the first status whose slug matches the gullak's is marked. If nothing matches, nothing
     * is marked, and earlier selected flags are left as they are.
     */
    private fun setTransactionStatusOffline(arrTransactionStatus: ArrayList<TransactionStatus>) {
            for (item in arrTransactionStatus) {
                if (item.status_slug == gullak.status_slug) {
                    item.selected = true

                    activity!!.runOnUiThread {
                        // The refresh is skipped while the adapter has not been built yet.
                        if (transactionStatusAdapter != null)
                            transactionStatusAdapter!!.notifyDataSetChanged()
                    }
                    break
                }
            }
    }

}
