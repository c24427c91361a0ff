package com.ixravex.fragment

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.ixravex.R
import com.ixravex.adapter.TransactionStatusAdapter
import com.ixravex.customViews.CustomEditText
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.FragmentCashDepositInbankBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.module.GlideApp
import com.ixravex.roomDB.entity.AccountHeadCrDrDOP
import com.ixravex.roomDB.entity.DOP
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.PaymentMode
import com.ixravex.roomDB.entity.TransactionStatus
import com.ixravex.uiView.GullakView
import com.ixravex.utils.Constants
import java.io.File

class CashDepositBankFragment : BaseFragment<FragmentCashDepositInbankBinding>(), GullakView, OnItemClick, OnInteractionWithFragment,
    TransactionStatusClickListener {
    private lateinit var layoutView: View
    private var dopName = ""
    private var dopId = 0
    private var paymentModeId = 0
    private var paymentModeName = ""
    private var paymentModeSlug = ""
    private lateinit var transactionStatusAdapter: TransactionStatusAdapter
    private var arrTransactionStatus = ArrayList<TransactionStatus>()
    private var arrTransactionStatusForDraftTemp = ArrayList<TransactionStatus>()
    private var isPaymentModeSingle = false
    private var fromDayCashBook =false
    private var gullak : Gullak= Gullak()
    private var invoiceFile = ""
    private var isNetBalance = 0
    private var docFile : File?=null
    private var arrDOP = ArrayList<DOP>()
    private var arrPaymentMode = ArrayList<PaymentMode>()

    override fun onSuccessUpdate() {
        // View changes and back navigation must run on the UI thread. The list refresh happens
        // before leaving the screen.
        activity!!.runOnUiThread {
            refreshAfterSave()
            activity!!.onBackPressed()
        }
    }

    override fun onGetImageFile(file: File) {
        docFile = file
        invoiceFile = docFile!!.absolutePath
        layoutView.findViewById<ImageView>(R.id.ivRemove).visibility = View.VISIBLE
        // Any path containing "jpeg" shows the paper icon. Every other file, not only PDFs, shows
        // the PDF icon.
        if (docFile!!.absolutePath.contains("jpeg")) {
            GlideApp.with(activity!!).load(R.drawable.ic_paper)
                .into(layoutView.findViewById<ImageView>(R.id.ivDocumentRef))
        } else {
            GlideApp.with(activity!!).load(R.drawable.ic_pdf)
                .into(layoutView.findViewById<ImageView>(R.id.ivDocumentRef))
        }
        // The file-name label is shown only for ".pdf" paths. The upload icon is visible in both
        // branches.
        if (docFile!!.absolutePath.contains(".pdf")) {
            layoutView.findViewById<ImageView>(R.id.ivUpload).visibility =
                View.VISIBLE
            layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf).visibility =
                View.VISIBLE
            layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf).text =
                file.absolutePath.split("/")[file.absolutePath.split("/").size - 1]
            layoutView.findViewById<ImageView>(R.id.ivUpload)
                .setImageResource(R.drawable.upload)
        } else {
            layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf).visibility =
                View.GONE
            layoutView.findViewById<ImageView>(R.id.ivUpload).visibility =
                View.VISIBLE
        }
    }



    override fun onIsSubscribeForMenu(isNetBalance: Int) {
        // The qualified this is needed because the parameter shadows the field.
        this@CashDepositBankFragment.isNetBalance = isNetBalance
    }

    override fun onGetPaymentMode(arrPaymentMode: ArrayList<PaymentMode>) {
        // With exactly one mode there is nothing to choose, so the mode is prefilled and the
        // picker icon hidden. With zero or several modes, the picker icon is shown.
        if(arrPaymentMode.size == 1){
            paymentModeId = arrPaymentMode[0].payment_mode_id
            paymentModeName = arrPaymentMode[0].name
            paymentModeSlug = arrPaymentMode[0].payment_modes_slug
            this@CashDepositBankFragment.isPaymentModeSingle = true
            activity!!.runOnUiThread {
                requireView().findViewById<CustomEditText>(R.id.etPaymentMode).setText(paymentModeName)
                requireView().findViewById<ImageView>(R.id.ivPaymentMode).visibility =
                    View.GONE
            }
        }else{
            activity!!.runOnUiThread {
                requireView().findViewById<ImageView>(R.id.ivPaymentMode).visibility =
                    View.VISIBLE
            }

        }
    }

    override fun onGetAccountHeadAssignmentDOP(accountHeadCrDr: AccountHeadCrDrDOP) {
        Log.i("onGetAccount", "" + accountHeadCrDr)

        activity!!.runOnUiThread {
            // Only one DOP applies, so its row is hidden and the first DOP supplies the status,
            // payment modes and amount.
            if(accountHeadCrDr.dop.size == 1 && !fromDayCashBook && Constants.ADD_FORMS){
                layoutView.findViewById<LinearLayout>(R.id.llDopCDB).visibility = View.GONE
                if(fromDayCashBook && gullak.reason_list_id >0){
                    dopId = gullak.reason_list_id
                    dopName = gullak.reason_name
                }else{
                    dopId = accountHeadCrDr.dop[0].dop_id
                    dopName = accountHeadCrDr.dop[0].dop_name
                }

                setDrCrData(accountHeadCrDr.dop, DOP())
                // An id of 0 marks a new entry: the status lists are rebuilt and the default
                // status is selected.
                if(gullak.id==0){
                    arrTransactionStatus.clear()
                    arrTransactionStatus.addAll(accountHeadCrDr.dop[0].transaction_status)
                    arrTransactionStatusForDraftTemp.clear()
                    arrTransactionStatusForDraftTemp.addAll(accountHeadCrDr.dop[0].transaction_status)
                    if(arrTransactionStatus.size>0){
                        defaultSelectedTransaction(arrTransactionStatus)
                    }
                }else{
                    // Only the next call is guarded. For a saved entry, statuses are reloaded only
                    // when offline, to reselect the saved status.
                    if(!isInternetAvailable())
                    addTransactionStatusOffline(accountHeadCrDr.dop[0].transaction_status)
                }

               setPaymentMode(accountHeadCrDr.dop[0].payment_modes)
               setDopAmount(accountHeadCrDr.dop[0].dop_amt)

            }
            else if(accountHeadCrDr.dop.size > 1 && !fromDayCashBook && Constants.ADD_FORMS){
                if(fromDayCashBook && gullak.reason_list_id >0){
                    dopId = gullak.reason_list_id
                    dopName = gullak.reason_name
                }
                layoutView.findViewById<LinearLayout>(R.id.llDopCDB).visibility = View.VISIBLE
                arrDOP.clear()
                arrDOP.addAll(accountHeadCrDr.dop)
                if(gullak.id==0){
                    setDataBaseOnDOP(accountHeadCrDr.dop[0].dop_id)
                    dopId = accountHeadCrDr.dop[0].dop_id
                    dopName = accountHeadCrDr.dop[0].dop_name
                    requireView().findViewById<CustomEditText>(R.id.etDop).setText(dopName)
                }else{

                    if(!isInternetAvailable())
                        addTransactionStatusOffline(accountHeadCrDr.dop[0].transaction_status)
                }
                if(gullak.id==0){
                    setTransactionStatus(accountHeadCrDr.dop[0].transaction_status)
                }

                // A saved entry keeps its DOP, so the row is locked and data is loaded for the
                // current dopId.
                if(gullak.id > 0){
                    requireView().findViewById<ImageView>(R.id.ivAddDopCDB).visibility = View.GONE

                    setClickFalseLinearLayout(requireView().findViewById<LinearLayout>(R.id.llDopCDB))
                    setClickFalse(requireView().findViewById<CustomEditText>(R.id.etDopCDB), requireView().findViewById<ImageView>(R.id.ivAddDopCDB))
                    setDataBaseOnDOP(dopId)

                }


            }else if(fromDayCashBook){
                arrDOP.clear()
                arrDOP.addAll(accountHeadCrDr.dop)
                dopId = gullak.reason_list_id
                dopName = gullak.reason_name
                requireView().findViewById<CustomEditText>(R.id.etDopCDB).setText(dopName)
                requireView().findViewById<LinearLayout>(R.id.llDopCDB).visibility = View.VISIBLE

                if(arrDOP.size ==1){

                    requireView().findViewById<ImageView>(R.id.ivAddDopCDB).visibility = View.GONE
                }

                if(arrDOP.size ==1){
                setClickFalseLinearLayout(requireView().findViewById<LinearLayout>(R.id.llDopCDB))
                }
                if(arrDOP.size ==1){
                setClickFalse(requireView().findViewById<CustomEditText>(R.id.etDopCDB), requireView().findViewById<ImageView>(R.id.ivAddDopCDB))
                }

                setDataBaseOnDOP(dopId)
            }

        }
    }


    private fun addTransactionStatusOffline(transactionStatus: ArrayList<TransactionStatus>) {

        // Both lists receive the same TransactionStatus objects, so a selected flag set through
        // one is seen through the other.
        arrTransactionStatus.clear()
        arrTransactionStatus.addAll(transactionStatus)
        arrTransactionStatusForDraftTemp.clear()
        arrTransactionStatusForDraftTemp.addAll(transactionStatus)

        // An empty status list selects nothing.
        if(arrTransactionStatus.size>0){
            setTransactionStatusOffline(arrTransactionStatus)
        }

    }

    // Selects the status matching the saved entry's status slug
    private fun setTransactionStatusOffline(arrTransactionStatus: ArrayList<TransactionStatus>) {

        // Only the first status whose slug matches is selected. Flags already set on other items
        // are left as they are.
        for(i in arrTransactionStatus.indices){
            if(arrTransactionStatus[i].status_slug == gullak.status_slug){
                arrTransactionStatus[i].selected = true
                activity!!.runOnUiThread {
                    // The adapter may not exist yet. In that case, the refresh is skipped and the
                    // flag is applied when the adapter is built from this list.
                    if (this::transactionStatusAdapter.isInitialized) {
                        transactionStatusAdapter.notifyDataSetChanged()
                    }
                }
                break
            }
        }
    }



}
