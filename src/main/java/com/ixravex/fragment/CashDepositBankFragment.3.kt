package com.ixravex.fragment

import android.util.Log
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import com.ixravex.R
import com.ixravex.activity.CashbookListActivity
import com.ixravex.activity.DayCloseActivity
import com.ixravex.adapter.TransactionStatusAdapter
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.FragmentCashDepositInbankBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.model.DayOfMonth
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.TransactionStatus
import com.ixravex.uiView.GullakView
import com.ixravex.utils.CustomAlertDialog
import com.ixravex.utils.SessionManager
import com.ixravex.viewModel.CashDepositBankViewModel
import java.util.Calendar

import javax.inject.Inject

import org.json.JSONArray

// Fragment for cash deposits in bank: selecting a transaction status,
// saving and deleting a deposit, and the fragment's state.
class CashDepositBankFragment : BaseFragment<FragmentCashDepositInbankBinding>(), GullakView, OnItemClick, OnInteractionWithFragment,
    TransactionStatusClickListener {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var cashDepositBankViewModel: CashDepositBankViewModel
    private var transactionStatusId: Int = 0
    private var transactionStatusName: String=""
    private var transactionStatusSlug : String=""
private var arrTransactionStatus = ArrayList<TransactionStatus>()
     private var arrDayOfMonth = ArrayList<DayOfMonth>()
    private var minDate: String = ""
    @Inject
    lateinit var sessionManager: SessionManager
    private var slug:String=""
    private lateinit var transactionStatusAdapter: TransactionStatusAdapter
    private var gullak: Gullak = Gullak()
    var jsonArrayDopAmount = JSONArray()
    val licenceMsgNew = ArrayList<String>()
    var linearAddDopAmount: LinearLayout? = null
    var calOpen: Calendar? = null
    var calCurrent: Calendar? = null
    var isTextChanged = false


    override fun onItemClick(transactionStatusId: Int, name: String, slug: String) {
        this.transactionStatusId = transactionStatusId
        transactionStatusName = name
        transactionStatusSlug = slug
        // Exactly the status with the matching id ends up selected, which keeps the list
        // single-select.
        for (status in arrTransactionStatus) {
            status.selected = status.status_id == transactionStatusId
        }
        transactionStatusAdapter.notifyDataSetChanged()
        // The save reminder appears only when the host's save button is visible. Other hosts get
        // no message.
        if(activity is DayCloseActivity) {
            val ivSave: CustomTextView = (activity as DayCloseActivity).findViewById(R.id.ivSave)
            if (ivSave.visibility == View.VISIBLE) {
                showMsg(resources.getString(R.string.save_click))
            }
        }else if (activity is CashbookListActivity) {
            val ivSave: CustomTextView = (activity as CashbookListActivity).findViewById(R.id.ivSave)
            if (ivSave.visibility == View.VISIBLE) {
                showMsg(resources.getString(R.string.save_click))
            }
        }


    }

    override fun onClickOfFragmentPassReqCode(branchReqCode: Int, branch: Branch,openDAyYear:String,openDayYearFormated:String) {
        // Only request code 112 reloads the open/close dates and cash balances. Other codes are
        // ignored.
        if (branchReqCode ==112)
        {
         val userId=   sessionManager.userId
            // The parent merchant id is used only for a top-level branch (parent_branch 0) with
            // auto_sweep 1. Any other branch queries by its own id.
            val parentmerchantid=if(sessionManager.selectedBranch.parent_branch==0 && sessionManager.selectedBranch.auto_sweep==1){
                sessionManager.selectedBranch.parent_merchant_id
            } else{
                sessionManager.selectedBranch.id
            }

            cashDepositBankViewModel.getOpenCloseDateMerchantWise(userId,parentmerchantid )
            cashDepositBankViewModel.getCashBalances(
                sessionManager.selectedBranch,
                sessionManager.userId
            )
        }

    }

    override fun onGetDaysClose(days: ArrayList<DayOfMonth>) {
        // Clearing first stops repeated callbacks from piling up days.
        arrDayOfMonth.clear()
        if (days.size >0)
        {
            arrDayOfMonth.addAll(days)
            // minDate takes the dayOfMonth of the last entry in days. With no days, it falls back
            // to the selected branch's day-open date.
            minDate = days.get(if (days.size >0) (days.size - 1) else (days.size)).dayOfMonth
        }
        else
        {
            minDate = sessionManager.selectedBranch.dayopenDate
        }

       // The form date is defaulted only for a new record (id 0), so an edited record keeps its
       // date.
       if (gullak.id ==0) setFormDateAsEffectiveDate()
    }

    override fun onDeleteData() {
        object : CustomAlertDialog(
            activity!!,
            getString(R.string.msg_ask_to_delete),
            getString(R.string.yes), getString(R.string.no)
        ) {
            override fun onBtnClick(i: Int) {
                if (i == findViewById<CustomTextView>(R.id.btnPos).id) {
                    Log.i("DataData","CashDepositebankFragment +  gullak.deposit_date ${gullak.deposit_date}")
                    // The record is stamped with the current session user before the delete
                    // request is sent.
                    gullak.user_id = sessionManager.userId
                    cashDepositBankViewModel.deleteGullak(
                        slug,
                        gullak,
                        sessionManager.selectedBranch,
                        gullak.amount,
                        sessionManager.userId,
                        gullak.deposit_date
                    )

                }
            }
        }.show()
    }

    override fun onSaveData() {
        // In cbMode 1, saving needs connectivity unless the chosen status is draft, so drafts can
        // still be saved offline.
        if (sessionManager.cbMode==1 && transactionStatusSlug!="draft" && !isInternetAvailable()) {
            showMsg(getString(R.string.no_internet))
        }
        else
        {
            // A checker moving a submitted entry to needs-clarity must confirm first. Choosing the
            // negative button saves nothing and shows the not-saved message.
            if (sessionManager.isChecker == 1 && gullak.status_slug == "submitted" && transactionStatusSlug == "needs-clarity") {
                object : CustomAlertDialog(
                    activity!!,
                    getString(R.string.msg_sure_to_enter_need_clarity),
                    getString(R.string.yes), getString(R.string.no)
                ) {
                    override fun onBtnClick(i: Int) {
                        if (i == findViewById<CustomTextView>(R.id.btnPos).id) {
                            saveTransactions()
                            dismiss()
                        }
                        if (i == findViewById<CustomTextView>(R.id.btnNeg).id) {
                            showMsg(resources.getString(R.string.changes_not_saved))
                        }
                    }
                }.show()
            }
            else{
                saveTransactions()
            }
        }



    }


    var dialogBuilder: AlertDialog.Builder? = null
    var alertDialog: AlertDialog? = null
    var isBackPresssPopupCalled = false
    var isDataValis = true
    override fun onNoValidData() {
        // These flags change only while the back-press popup is active. Outside it, invalid data
        // is not recorded here.
        if (isBackPresssPopupCalled) {
            isDataValis = false
            isTextChanged=true
        }
    }


}
