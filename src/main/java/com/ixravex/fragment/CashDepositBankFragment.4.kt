package com.ixravex.fragment

import android.text.TextUtils
import android.view.View
import com.ixravex.R
import com.ixravex.activity.CashbookListActivity
import com.ixravex.activity.DayCloseActivity
import com.ixravex.activity.FormListActivity
import com.ixravex.activity.TransactionAllActivity
import com.ixravex.customViews.CustomEditText
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.FragmentCashDepositInbankBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.GullakView
import com.ixravex.utils.Constants
import com.ixravex.utils.CustomAlertDialog
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.CashDepositBankViewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import org.json.JSONArray

/**
 * Form for a cash deposit into a bank. It saves through cashDepositBankViewModel and reports back
 * through the GullakView callbacks.
 */
class CashDepositBankFragment : BaseFragment<FragmentCashDepositInbankBinding>(), GullakView,
    OnItemClick, OnInteractionWithFragment, TransactionStatusClickListener {
    var isTextChanged = false
    private var invoiceFile = ""
    private var openDate = ""
    private var gullak = Gullak()
    private var slug = ""
    private var transactionStatusId = 0
    private var transactionStatusName = ""
    private lateinit var layoutView: View

    private var oldDrHeadName: String = ""
    private var oldCrHeadName: String = ""

    private var accountHeadId = 0
    private var bankId = 0
    lateinit var cashDepositBankViewModel: CashDepositBankViewModel
    private var crAccountHeadId = 0
    private var docFile: File? = null
    private var dopAmountId = 0
    private var dopAmountTypeId = 0
    private var dopId = 0
    private var drAccountHeadId = 0
    private var isBackPresssPopupCalled = false
    private var isNetBalance = 0
    private var oldCrHeadId = 0
    private var oldDrHeadId = 0
    private var paymentModeId = 0
    @Inject
    lateinit var sessionManager: SessionManager
    private var subMenuId = 0
    private var transactionStatusSlug = ""
    private var minDate = ""
    private var netAmountBal = ""
    private var bankName = ""
    private var paymentModeName = ""
    private var paymentModeSlug = ""
    private var drAccountHeadName = ""
    private var crType = ""
    private var drType = ""
    private var crAccountHeadName = ""
    private var branchName = ""
    private var dopName = ""
    private var drCrAmountFlag = ""
    private var jsonArrayDopAmount = JSONArray()

    /**
     * Builds the save request from the form fields. Dates cross formats: the screen uses
     * dd-MM-yyyy and storage uses yyyy-MM-dd.
     */
    private fun saveTransactions() {
        val currentTimeStamp =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
        val calendar = Calendar.getInstance()
        val date = Date(calendar.timeInMillis)
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val sdf2 = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // Only the "CDB" slug saves; any other slug makes this a no-op.
        if (slug == "CDB") {
            cashDepositBankViewModel.addOrEditCashDepositInBank(
                gullak.id,
                sessionManager.userId, slug, transactionStatusId, transactionStatusName,
                layoutView.findViewById<CustomEditText>(R.id.etDateBank).text.toString(),
                layoutView.findViewById<CustomEditText>(R.id.etAmountCDB).text.toString(),
                date,
                sessionManager.selectedBranch,
                docFile, gullak.amount,
                if (sessionManager.isChecker == 0) gullak.status_slug else transactionStatusSlug,
                sessionManager.HOId,
                gullak,
                gullak.draftDB,
                sessionManager.isSubscribe,
                getFiscalYearFromDate(gullak.deposit_date),
                bankId,
                bankName,
                paymentModeId,
                paymentModeName,
                crAccountHeadId,
                drAccountHeadId,
                layoutView.findViewById<CustomEditText>(R.id.etMakerRemark).text.toString(),
                accountHeadId,
                drAccountHeadName, crAccountHeadName.replace("Branch", branchName),
                if (gullak.id == 0) sessionManager.isHOSubscribe else 0,
                isNetBalance,
                drType,
                crType,
                gullak.deposit_date,
                view!!.findViewById<CustomEditText>(R.id.etRemarkChecker).text.toString().trim(),
                currentTimeStamp,
                subMenuId,
                if (!TextUtils.isEmpty(minDate)) sdf.format(sdf2.parse(minDate)!!) else sessionManager.selectedBranch.dayopenDate,
                if (!TextUtils.isEmpty(openDate)) openDate else sessionManager.selectedBranch.dayopenDate,
                sessionManager.CBMode,
                if (gullak.id == 0) if (TextUtils.isEmpty(netAmountBal)) {
                    // With no net balance known, the entered amount itself is sent as the balance.
                    if (TextUtils.isEmpty(layoutView.findViewById<CustomEditText>(R.id.etAmountCDB).text.toString())) 0F else layoutView.findViewById<CustomEditText>(R.id.etAmountCDB).text.toString()
                        .toFloat()
                } else {
                    // For a new entry the balance sent is netAmountBal minus the entered amount,
                    // with an empty amount counted as 0. For example, netAmountBal "1000" and
                    // amount "250" send 750. Existing entries send netAmountBal unchanged.
                    netAmountBal.toFloat() - if (TextUtils.isEmpty(layoutView.findViewById<CustomEditText>(R.id.etAmountCDB).text.toString())) 0F else layoutView.findViewById<CustomEditText>(R.id.etAmountCDB).text.toString()
                        .toFloat()
                } else netAmountBal.toFloat(),
                sdf2.format(sdf.parse(layoutView.findViewById<CustomEditText>(R.id.etDateBank).text.toString())!!) + " " + Utils.currentTimeStamp,
                sessionManager.showBal,
                paymentModeSlug,
                dopId,
                dopName,
                dopAmountId,
                dopAmountTypeId,
                drCrAmountFlag, jsonArrayDopAmount,
                transactionStatusSlug, activity!!, invoiceFile,
                oldCrHeadId, oldCrHeadName, oldDrHeadId, oldDrHeadName
            )
        }
    }


    /**
     * Called after a save. It syncs the cash balance and the gullak record, then returns to the
     * list.
     */
    override fun onGullakSuccess(
        merchantId: Int,
        cashBalance: String,
        gullak: Gullak,
        date: String,
        fromAddEdit: Boolean,
        currentTime: String,
        subMenuId: Int,
        branch: Branch,
        paymentModeSlug: String,
        userId: Int,
        oldDate: String,
        oldTransactionSlug: String,
        oldAmount: String,
        isDelete: Boolean
    ) {
        // Cleared first, so a back press after a successful save does not show the save prompt
        // again.
        isTextChanged = false
        if (activity != null) {
            // The cash balance is updated and the entry inserted only for a positive merchantId.
            // The insert also needs a connection.
            if (merchantId > 0) {
                cashDepositBankViewModel.updateCashBalance(
                    sessionManager.userId,
                    merchantId,
                    cashBalance
                )
                if (isInternetAvailable) {
                    cashDepositBankViewModel.insertDataInGullak(
                        gullak,
                        date,
                        fromAddEdit,
                        currentTime,
                        subMenuId,
                        branch,
                        paymentModeSlug,
                        userId,
                        oldDate,
                        oldTransactionSlug,
                        oldAmount,
                        isDelete
                    )
                }
            }
            // Refreshing and closing touch views, so they are posted to the UI thread.
            activity!!.runOnUiThread {
                run {
                    Constants.FROM_DAY_CASHBOOK = true

                    // Only offline saves refresh the host and close the screen in this callback.
                    if (isInternetAvailable.not()){// runs only when offline
                        refreshAfterSave()
                        activity!!.onBackPressed()
                    }

                }
            }
        }
    }

    /**
     * Decides whether a back press is consumed. Unsaved edits ask before leaving.
     */
    fun onBackPress(): Boolean {
        isBackPresssPopupCalled = true
        // Returns false so the back press proceeds when nothing was edited or the save button is
        // hidden.
        if (!isTextChanged || activity!!.findViewById<CustomTextView>(R.id.ivSave).visibility != View.VISIBLE) return false
        object : CustomAlertDialog(
            activity!!,
            getString(R.string.do_you_want_to_save),
            getString(R.string.yes), getString(R.string.no)
        ) {
            public override fun onBtnClick(status: Int) {
                var isFinish = false
                if (status == findViewById<CustomTextView>(R.id.btnPos).id) {
                    onSaveData()
                } else {
                    isTextChanged = false
                    isFinish = true
                }
                // Only the "no" branch sets isFinish, so only that choice leaves the screen here.
                // "Yes" stays and runs onSaveData.
                if (!isTextChanged && isFinish) activity!!.onBackPressed()
            }
        }.show()
        // isTextChanged is true at this point, so the caller keeps the back press while the dialog
        // is open.
        return isTextChanged
    }





    /**
     * The host must be one of these four activities; any other host fails the final cast. Only
     * DayCloseActivity refreshes with the entry's current date. The others pass an empty string.
     */
    private fun refreshAfterSave() {
        if (getActivity() is FormListActivity)
        {
            (getActivity() as FormListActivity).setVisibilityOfSave(false)
            (getActivity() as FormListActivity).getOnRefreshData().onRefreshData("")
        }else if (getActivity() is CashbookListActivity)
        {
            (getActivity() as CashbookListActivity).setVisibilityOfSave(false)
            (getActivity() as CashbookListActivity).getOnRefreshData().onRefreshData("")
        }else if (getActivity() is DayCloseActivity)
        {
            (getActivity() as DayCloseActivity).setVisibilityOfSave(false)
            (getActivity() as DayCloseActivity).getOnRefreshData().onRefreshData(gullak.currentDate)
        }else
        {
            (getActivity() as TransactionAllActivity).setVisibilityOfSave(false)
            (getActivity() as TransactionAllActivity).getOnRefreshData().onRefreshData("")
        }

    }


}
