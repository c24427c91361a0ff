package com.ixravex.fragment

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.ixravex.R
import com.ixravex.customViews.CustomEditText
import com.ixravex.databinding.FragmentGullakBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.roomDB.entity.AccountHeadCrDrDOP
import com.ixravex.roomDB.entity.CrDrItem
import com.ixravex.roomDB.entity.DOP
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.TransactionStatus
import com.ixravex.uiView.GullakView
import com.ixravex.utils.Constants
import kotlinx.android.synthetic.main.fragment_gullak.*
import kotlinx.android.synthetic.main.fragment_gullak.view.*

class GullakFragment : BaseFragment<FragmentGullakBinding>(),
    GullakView, OnItemClick, OnInteractionWithFragment, TransactionStatusClickListener {


    private var accountHeadId = 0
    private var crAccountHeadId = 0
    private var drAccountHeadId = 0
    private var reasonListId = 0
    private var paymentModeId = 0
    private var fromDayCashBook = false
    private var isCrSet = false
    private var isDrSet = false
    private var isPaymentModeSingle = false
    private var reasonName = ""
    private var paymentModeName = ""
    private var paymentModeSlug = ""
    private var drAccountHeadName = ""
    private var crAccountHeadName = ""
    private var crType = ""
    private var drType = ""
    private var branchName = ""
    private var arrTransactionStatus = arrayListOf<TransactionStatus>()
    private var gullak = Gullak()
    private var arrTransactionStatusForDraftTemp = arrayListOf<TransactionStatus>()
    private var arrDOP = arrayListOf<DOP>()
    private var arrCrItem = arrayListOf<CrDrItem>()
    private var arrDrItem = arrayListOf<CrDrItem>()

    // With one DOP in the list, its entry is used and dopData is ignored; otherwise dopData, the
    // chosen DOP, supplies the Cr and Dr heads.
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

                // accountHeadId follows the Cr head whenever a single Cr head is filled in.
                accountHeadId = dop[0].cr[0].id
                crAccountHeadId = dop[0].cr[0].id
                crAccountHeadName = dop[0].cr[0].name
                ivCrAccountHead.visibility = View.GONE
                // The stored name keeps the raw text; only the shown text swaps "Branch" for
                // branchName, e.g. "Branch Cash" with branchName "Main" shows "Main Cash".
                etCrAccountHead.setText(dop[0].cr[0].name.replace("Branch",branchName))
                etCrAccountHead.isEnabled = false

            } else {
                etCrAccountHead.setText("")
                etCrAccountHead.isEnabled = true
                arrCrItem.clear()
                arrCrItem.addAll(dop[0].cr)

            }

            if (isDrSet) {

                drAccountHeadId = dop[0].dr[0].id
                drAccountHeadName = dop[0].dr[0].name
                ivDrAccountHead.visibility = View.GONE
                etDrAccountHead.setText(dop[0].dr[0].name.replace("Branch",branchName))
                etDrAccountHead.isEnabled = false

            } else {
                arrDrItem.clear()
                arrDrItem.addAll(dop[0].dr)

            }

        } else {

            reasonListId = dopData.dop_id
            reasonName = dopData.dop_name
            crType = dopData.cr_type
            drType = dopData.dr_type

            Log.d("DOP_VALUE"," dopData.cr.size  is = " + dopData.cr.size)
            Log.d("DOP_VALUE"," dopData.dr.size  is = " + dopData.dr.size)
            // Both flags are set before either branch below runs, so when the Cr branch calls the
            // clear helper, a single Dr head is already known and is not cleared.
            isCrSet = dopData.cr.size == 1
            isDrSet = dopData.dr.size == 1

            if (isCrSet) {
                if (gullak.id == 0) {

                    accountHeadId = dopData.cr[0].id
                    crAccountHeadId = dopData.cr[0].id
                    crAccountHeadName = dopData.cr[0].name
                    ivCrAccountHead.visibility = View.GONE
                    etCrAccountHead.setText(dopData.cr[0].name.replace("Branch",branchName))
                    etCrAccountHead.isEnabled = false

                } else {
                    //when gullak.id > 0
                    ivCrAccountHead.visibility = View.GONE
                    etCrAccountHead.setText(dopData.cr[0].name.replace("Branch",branchName))
                    etCrAccountHead.isEnabled = false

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
                    ivDrAccountHead.visibility = View.GONE
                    etDrAccountHead.setText(dopData.dr[0].name.replace("Branch",branchName))
                    etDrAccountHead.isEnabled = false

                } else {
                    //when gullak.id > 0

                    ivDrAccountHead.visibility = View.GONE
                    etDrAccountHead.setText(dopData.dr[0].name.replace("Branch",branchName))
                    etDrAccountHead.isEnabled = false

                }

            } else {
                clearDrCrPayModeDopAmtTrxDopChange()

                arrDrItem.clear()
                arrDrItem.addAll(dopData.dr)

            }

        }

    }

    // A new record (id 0) resets whichever side has no single head so the user must pick one; an
    // existing record instead locks both account head fields.
    private fun clearDrCrPayModeDopAmtTrxDopChange() {

        if (gullak.id == 0) {
            if (!isDrSet) {

                clearDr()
            }
            if (!isCrSet) {
                clearCr()

            }

        } else if (gullak.id > 0) {

            etDrAccountHead.isEnabled = false
            ivDrAccountHead.visibility = View.GONE
            etCrAccountHead.isEnabled = false
            ivCrAccountHead.visibility = View.GONE
        }


    }

    private fun clearDr() {

        etDrAccountHead.isEnabled = true
        ivDrAccountHead.visibility = View.VISIBLE
        etDrAccountHead.setText("")
        drAccountHeadId = 0
        drAccountHeadName = ""

    }

    private fun clearCr() {
        etCrAccountHead.isEnabled = true
        etCrAccountHead.setText("")
        ivCrAccountHead.visibility = View.VISIBLE
        crAccountHeadId = 0
        crAccountHeadName = ""
    }



    // New records get an empty editable payment mode; drafts stay editable but their container is
    // disabled; other saved records are fully locked.
    private fun clearPaymentMode() {


        if (gullak.id == 0) {


            isPaymentModeSingle = false
            etPaymentMode.setText("")
            paymentModeId = 0
            paymentModeName = ""
            paymentModeSlug = ""
            ivPaymentMode.visibility = View.VISIBLE
            setClickTrue(etPaymentMode, ivPaymentMode)

        } else if (gullak.id > 0 && gullak.status_slug == "draft") {
            // for draft

            ivPaymentMode.visibility = View.VISIBLE
            isPaymentModeSingle = false
            setClickTrue(etPaymentMode, ivPaymentMode)
            setClickFalseLinearLayout(llPaymentMode)


        } else {

            ivPaymentMode.visibility = View.GONE
            isPaymentModeSingle = true
            setClickFalse(etPaymentMode, ivPaymentMode)
            setClickFalseLinearLayout(llPaymentMode)

        }
    }

    // Views are changed here, so all the work is posted to the UI thread; the fragment must still
    // be attached or activity!! throws.
    override fun onGetAccountHeadAssignmentDOP(accountHeadCrDr: AccountHeadCrDrDOP) {


        Log.i("onGetAccount", "" + accountHeadCrDr)
        activity!!.runOnUiThread(java.lang.Runnable {

            if (accountHeadCrDr.dop.size == 1 && !fromDayCashBook && Constants.ADD_FORMS) {

                layoutView.llDop.visibility = View.GONE

                if (fromDayCashBook && gullak.reason_list_id > 0) {

                    reasonListId = gullak.reason_list_id
                    reasonName = gullak.reason_name

                } else {
                    reasonListId = accountHeadCrDr.dop[0].dop_id
                    reasonName = accountHeadCrDr.dop[0].dop_name

                }

                // An empty DOP() is enough here because, with exactly one DOP in the list,
                // setDrCrData reads dop[0] and never touches dopData.
                setDrCrData(accountHeadCrDr.dop, DOP())


                // A new record takes its status lists from the only DOP, keeping a second copy for
                // drafts; a default is picked only when the list is non-empty.
                if (gullak.id == 0) {
                    //Creating new one

                    arrTransactionStatus.clear()
                    arrTransactionStatus.addAll(accountHeadCrDr.dop[0].transaction_status)
                    arrTransactionStatusForDraftTemp.clear()
                    arrTransactionStatusForDraftTemp.addAll(accountHeadCrDr.dop[0].transaction_status)

                    if (arrTransactionStatus.size > 0) {
                        defaultSelectedTransaction(arrTransactionStatus)
                    }

                } else {

                    // For a saved record, statuses are taken from the DOP only when offline.
                    if (!isInternetAvailable()) {
                        addTransactionStatusOffline(accountHeadCrDr.dop[0].transaction_status)

                    }
                }

                setPaymentMode(accountHeadCrDr.dop[0].payment_modes)
                setDopAmount(accountHeadCrDr.dop[0].dop_amt)


            } else if (accountHeadCrDr.dop.size > 1 && !fromDayCashBook && Constants.ADD_FORMS) {
                //more than 1 DOP


                if (fromDayCashBook && gullak.reason_list_id > 0) {

                    reasonListId = gullak.reason_list_id
                    reasonName = gullak.reason_name

                }

                layoutView.llDop.visibility = View.VISIBLE

                arrDOP.clear()
                arrDOP.addAll(accountHeadCrDr.dop)


                // A new record defaults to the first DOP in the list.
                if (gullak.id == 0) {

                    setDataBaseOnDOP(accountHeadCrDr.dop[0].dop_id)
                    reasonListId = accountHeadCrDr.dop[0].dop_id
                    reasonName = accountHeadCrDr.dop[0].dop_name


                    etDop.setText(reasonName)


                } else {

                    if (!isInternetAvailable()) {
                        addTransactionStatusOffline(accountHeadCrDr.dop[0].transaction_status)

                    }

                }


                if (gullak.id == 0) {
                    setTransactionStatus(accountHeadCrDr.dop[0].transaction_status)
                }


                // A saved record cannot change its DOP; its data is rebuilt from the current
                // reasonListId.
                if (gullak.id > 0) {

                    ivAddDop.visibility = View.GONE
                    setClickFalseLinearLayout(llDop)
                    setClickFalse(etDop, ivAddDop)
                    setDataBaseOnDOP(reasonListId)


                }

            } else {

                //from day cash book

                if (fromDayCashBook) {

                    arrDOP.clear()
                    arrDOP.addAll(accountHeadCrDr.dop)
                    // Here the DOP always comes from the saved record rather than from the list.
                    reasonListId = gullak.reason_list_id
                    reasonName = gullak.reason_name

                    etDop.setText(reasonName)
                    llDop.visibility = View.VISIBLE

                    // The DOP picker is locked only when there is nothing else to choose.
                    if (arrDOP.size == 1) {
                        ivAddDop.visibility = View.GONE
                    }

                    if (arrDOP.size == 1) {
                        setClickFalseLinearLayout(llDop)

                    }
                    if (arrDOP.size == 1) {
                        setClickFalse(etDop, ivAddDop)

                    }
                    setDataBaseOnDOP(reasonListId)


                }


            }

        })

    }

}
