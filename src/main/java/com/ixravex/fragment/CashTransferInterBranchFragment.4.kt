package com.ixravex.fragment

import android.text.TextUtils
import android.util.Log
import android.view.View
import com.ixravex.R
import com.ixravex.customViews.CustomEditText
import com.ixravex.databinding.FragmentCashTransferInterbranchBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.GullakView
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.CashTransferInterBranchViewModel

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import org.json.JSONArray

class CashTransferInterBranchFragment : BaseFragment<FragmentCashTransferInterbranchBinding?>(),
        GullakView, OnItemClick, OnInteractionWithFragment, TransactionStatusClickListener {

    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Must be assigned before saveTransactions runs, or the lateinit access throws.
     */
    internal lateinit var cashTransferInterBranchViewModel: CashTransferInterBranchViewModel
    private var senderMerchantId = 0
    private var receiverMerchantId = 0
    private var rahebarId = 0
    private var paymentModeId = 0
    private var drAccountHeadId = 0
    private var crAccountHeadId = 0
    private var receiverRahebarId = 0
    private var transactionStatusId = 0
    private var subMenuId = 0
    private var reasonListId = 0
    private var dopAmountId = 0
    private var dopAmountTypeId = 0
    /**
     * The earlier credit and debit heads are sent on both paths alongside the current ones.
     */
    private var oldCrHeadId = 0
    private var oldDrHeadId = 0

    /**
     * Passed only on the inter-branch (IB) path.
     */
    private var autoSwipe1 = 0
    private var autoSwipe2 = 0

    /**
     * Every form value in saveTransactions is read from this view, so it must be assigned before
     * saving.
     */
    private lateinit var layoutView: View
    private var docFile: File? = null


    private var isNetBalance = 0

    private var paymentModeName = ""
    private var paymentModeSlug = ""
    private var drAccountHeadName = ""
    private var crAccountHeadName = ""
    private var crType = ""
    private var drType = ""
    private var reasonName = ""
    private var drCrAmountFlag = ""
    private var netAmountBal = ""

    private var openDate = ""
    private var minDate = ""
    private var slug = ""

    private var receiverRahebarName = ""
    private var receiverMerchantName = ""
    private var senderMerchantName = ""
    private var transactionStatusName = ""
    private var transactionStatusSlug = ""
    private var oldCrHeadName = ""
    private var oldDrHeadName = ""

    /**
     * Passed only on the merchant-to-merchant (MM) path.
     */
    private var jsonArrayDopAmount: JSONArray = JSONArray()
    private var accountHeadId = 0

    private var gullak: Gullak = Gullak()
    private var invoiceFile=""



    /**
     * Collects the form values and passes them to the view model for the
     * inter-branch ("Ctfr-IB") or merchant-to-merchant ("Ctfr-MM") transfer.
     */
    private fun saveTransactions() {

        Log.i("netAmountBal", "" + netAmountBal)
        // Current time in the device's default locale, sent with both transfer types.
        val dfOutTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val currentTime = dfOutTime.format(Date())
        // sysdate is the moment of saving, taken from the calendar in milliseconds.
        val calendar = Calendar.getInstance()
        val timeInMilliseconds = calendar.timeInMillis
        val sysdate = Date(timeInMilliseconds)

        // outputFormat is the dd-MM-yyyy form shown in the date fields, and outputFormat1 is the
        // yyyy-MM-dd form used for storage. They convert in both directions below.
        val outputFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val outputFormat1 = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        // The slug picks the save path: "Ctfr-IB" and "Ctfr-MM" each call their own view-model
        // method, and any other slug saves nothing.
        if (slug == "Ctfr-IB") {
            cashTransferInterBranchViewModel.addOrEditInterBranchIB(
                gullak.getId(),
                sessionManager.userId,
                slug,
                senderMerchantId,
                receiverMerchantId,
                senderMerchantName,
                receiverMerchantName,
                transactionStatusId,
                transactionStatusName,
                rahebarId,
                layoutView.findViewById<CustomEditText>(R.id.etRahebar).getText().toString(),
                layoutView.findViewById<CustomEditText>(R.id.etRemark).getText().toString()
                    .trim(),
                layoutView.findViewById<CustomEditText>(R.id.etAmount).getText().toString()
                    .trim(),
                sysdate,
                layoutView.findViewById<CustomEditText>(R.id.etDatePayment).getText()
                    .toString().trim(),
                sessionManager.getSelectedBranch(),
                docFile,
                gullak.getAmount(),
                gullak.getTransaction_id(),
                autoSwipe1,
                autoSwipe2,
                gullak,
                gullak.getDraftDB(),
                sessionManager.isSubscribe(),
                getFiscalYear(),
                paymentModeId,
                paymentModeName,
                crAccountHeadId,
                drAccountHeadId,
                layoutView.findViewById<CustomEditText>(R.id.etMakerRemarkIB).getText()
                    .toString(),
                accountHeadId,
                drAccountHeadName,
                crAccountHeadName,
                sessionManager.isHOSubscribe(),
                isNetBalance,
                drType,
                crType,currentTime,
                subMenuId,
                oldCrHeadId, oldCrHeadName,oldDrHeadId, oldDrHeadName
            )

        } else if (slug == "Ctfr-MM") {
            // For an existing entry (id other than 0), the HO-subscribe flag is sent as 0 and
            // netAmountBal is converted as it stands. The fiscal year comes from the entry's own
            // transfer date, not the current one.
            cashTransferInterBranchViewModel.addOrEditInterBranchMM(
                gullak.getId(), sessionManager.userId, sessionManager.selectedBranch.getId(), slug,
                senderMerchantId, receiverMerchantId, receiverRahebarId, receiverRahebarName,
                senderMerchantName, receiverMerchantName, transactionStatusId, transactionStatusName,
                rahebarId, layoutView.findViewById<CustomEditText>(R.id.etRahebar).getText().toString(),
                layoutView.findViewById<CustomEditText>(R.id.etMakerRemarkIB).getText().toString(),
                layoutView.findViewById<CustomEditText>(R.id.etAmount).getText().toString(), sysdate,
                layoutView.findViewById<CustomEditText>(R.id.etDatePayment).getText().toString(),
                sessionManager.selectedBranch,
                docFile, gullak.getAmount(),
                if (sessionManager.isChecker == 0) gullak.getStatus_slug() else transactionStatusSlug, gullak, gullak.getDraftDB(), sessionManager.isSubscribe(),
                getFiscalYearFromDate(gullak.getDate_of_transfer()),
                paymentModeId,
                paymentModeName,
                crAccountHeadId,
                drAccountHeadId,
                layoutView.findViewById<CustomEditText>(R.id.etRemark).getText().toString(),
                accountHeadId,
                drAccountHeadName,
                crAccountHeadName, if (gullak.getId() == 0) sessionManager.isHOSubscribe() else 0,
                isNetBalance,
                drType,
                crType, gullak.getDate_of_transfer(), currentTime,
                subMenuId,
                if (!TextUtils.isEmpty(minDate)) outputFormat.format(outputFormat1.parse(minDate)!!) else sessionManager.selectedBranch.getDayopenDate(),
                if (!TextUtils.isEmpty(openDate)) openDate else sessionManager.selectedBranch.getDayopenDate(),
                sessionManager.cbMode,
                if (gullak.getId() == 0) {
                    if (!TextUtils.isEmpty(netAmountBal))
                        // For a new entry the entered amount is subtracted from the net balance.
                        // For example, netAmountBal "500" and amount "120" give 380.0. With no
                        // balance the amount itself (120.0) is passed, and with neither it is 0.
                        netAmountBal.toFloat() - if (!TextUtils.isEmpty(layoutView.findViewById<CustomEditText>(R.id.etAmount).getText()
                                        .toString())) layoutView.findViewById<CustomEditText>(R.id.etAmount).getText().toString().toFloat() else 0f
                    else if (!TextUtils.isEmpty(layoutView.findViewById<CustomEditText>(R.id.etAmount).getText().toString()))
                        layoutView.findViewById<CustomEditText>(R.id.etAmount).getText().toString().toFloat()
                    else 0f
                } else netAmountBal.toFloat(),
                outputFormat1.format(outputFormat.parse(layoutView.findViewById<CustomEditText>(R.id.etDatePayment).getText().toString())!!) + " " + Utils.getCurrentTimeStamp(),
                sessionManager.showBal,
                paymentModeSlug, reasonListId,
                reasonName,
                dopAmountId,
                dopAmountTypeId,
                drCrAmountFlag,
                jsonArrayDopAmount,transactionStatusSlug
                ,activity!!, invoiceFile,oldCrHeadId, oldCrHeadName,oldDrHeadId, oldDrHeadName)

        }

    }
}
