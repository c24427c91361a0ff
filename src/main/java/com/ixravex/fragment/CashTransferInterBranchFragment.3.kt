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
import com.ixravex.databinding.FragmentCashTransferInterbranchBinding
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
import com.ixravex.utils.Utils
import com.ixravex.viewModel.CashTransferInterBranchViewModel
import java.text.ParseException
import java.util.Calendar
import javax.inject.Inject
import org.json.JSONArray

class CashTransferInterBranchFragment : BaseFragment<FragmentCashTransferInterbranchBinding>(), OnItemClick,
    GullakView, TransactionStatusClickListener,
    OnInteractionWithFragment {
    var alertDialog: AlertDialog? = null
    var linearAddDopAmount: LinearLayout? = null
    var dialogBuilder: AlertDialog.Builder? = null
    var calOpen: Calendar? = null

    var calCurrent: Calendar? = null

    lateinit var transactionStatusAdapter: TransactionStatusAdapter
    var transactionStatusId = 0
    var isBackPresssPopupCalled = false
    val licenceMsgNew = ArrayList<String>()
    private lateinit var cashTransferInterBranchViewModel : CashTransferInterBranchViewModel
    @Inject
    lateinit var sessionManager: SessionManager

    var netAmountBal: String = ""
    var drAccountHeadName: String = ""
    var crAccountHeadName: String = ""
    var arrTransactionStatus = ArrayList<TransactionStatus>()
    var minDate: String = ""
    var slug: String = ""
    var transactionStatusName: String = ""
    var transactionStatusSlug: String = ""
    var jsonArrayDopAmount = JSONArray()
    var gullak: Gullak = Gullak()

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private var arrDayOfMonth= ArrayList<DayOfMonth>()
    public var isTextChanged = false
    var isDataValis = true

    override fun onNetBalance(netBalance: String) {
            netAmountBal = netBalance
    }

    override fun onItemClick(transactionStatusId: Int, name: String, slug: String) {
        this.transactionStatusId=transactionStatusId
        transactionStatusName=name
        transactionStatusSlug=slug
        // Keeps the status list single-select: only the entry whose status_id matches is marked
        // selected.
        for (i in 0 until arrTransactionStatus.size) {
            arrTransactionStatus[i].isSelected = arrTransactionStatus[i].status_id == transactionStatusId
        }
        transactionStatusAdapter.notifyDataSetChanged()
        // When either host activity shows its save button, the user is reminded to save the new
        // status.
        if (activity is DayCloseActivity) {
            val view: CustomTextView = (activity as DayCloseActivity).findViewById(R.id.ivSave)
            if (view.visibility == View.VISIBLE) {
                showMsg(resources.getString(R.string.save_click))
            }
        } else {
            if (activity is CashbookListActivity) {
                val view: CustomTextView = (activity as CashbookListActivity).findViewById(R.id.ivSave)
                if (view.visibility == View.VISIBLE) {
                    showMsg(resources.getString(R.string.save_click))
                }
            }

        }
    }
    @Throws(ParseException::class)
    override fun onGetDaysClose(days: ArrayList<DayOfMonth>) {
        arrDayOfMonth.clear()
        if (days.size > 0) {
            arrDayOfMonth.addAll(days)
            // Takes the last entry of days as minDate, so the caller's ordering decides which day
            // is the earliest allowed date.
            minDate = days.get(if (days.size > 0) days.size - 1 else days.size).dayOfMonth
        } else {
            // With no closed days reported, the branch's day-open date is the lower bound instead.
            minDate = sessionManager.selectedBranch.dayopenDate
        }
        // Only an unsaved entry (id 0) has its date reset; an existing transfer keeps its stored
        // date.
        if (gullak.getId() == 0) {
            setFormDateAsEffectiveDate()
        }
    }

    override fun onDeleteData() {
        object : CustomAlertDialog(
            activity!!,
            Utils.getMsg("msg_ask_to_delete"),
            getString(R.string.yes),
            getString(R.string.no)
        ) {
            override fun onBtnClick(id: Int) {
                Log.i("DataData", "CashTransferInterFragment +  gullak.date_of_transfer " + gullak.getDate_of_transfer())
                // Only the positive button deletes; any other click leaves the entry untouched.
                if (id == findViewById<CustomTextView>(R.id.btnPos).id) {
                    // The current user is stamped on the entry before it is passed for deletion.
                    gullak.setUser_id(sessionManager.userId)
                    cashTransferInterBranchViewModel.deleteGullak(
                        slug,
                        gullak,
                        sessionManager.selectedBranch,
                        gullak.getAmount(),
                        sessionManager.userId,
                        gullak.getDate_of_transfer()
                    )
                }
            }
        }.show()
    }
    override fun onSaveData() {
        // CB mode 1 needs a connection for anything but a draft
        if (sessionManager.cbMode == 1) {
            // Drafts may still be saved offline in this mode.
            if (transactionStatusSlug!="draft" && !isInternetAvailable()) {
                showMsg(Utils.getMsg("no_internet"))
                return
            }
        }

        // A checker moving a submitted entry to needs-clarity must confirm first; declining saves
        // nothing and reports that changes were not saved.
        if (sessionManager.isChecker == 1 && gullak.status_slug == "submitted"
            && transactionStatusSlug == "needs-clarity"
        ) {
            object : CustomAlertDialog(
                activity!!,
                Utils.getMsg("msg_sure_to_enter_need_clarity"),
                getString(R.string.yes),
                getString(R.string.no)
            ) {
                override fun onBtnClick(id: Int) {
                    if (id == findViewById<CustomTextView>(R.id.btnPos).id) {
                        Log.i("accounthead", "" + drAccountHeadName)
                        Log.i("accounthead", "" + crAccountHeadName)
                        saveTransactions()
                        dismiss()
                    }
                    if (id == findViewById<CustomTextView>(R.id.btnNeg).id) {
                        showMsg(Utils.getMsg("changes_not_saved"))
                        dismiss()
                    }
                }
            }.show()
        } else {
            saveTransactions()
            Log.i("accounthead", "" + drAccountHeadName)
            Log.i("accounthead", "" + crAccountHeadName)
        }
    }

    override fun onNoValidData() {
        // Outside the back-press popup flow, invalid data is ignored here; inside it, the form is
        // flagged invalid and changed so leaving can be stopped.
        if (isBackPresssPopupCalled) {
            isDataValis=false
            isTextChanged = true
        }
    }
    override fun onClickOfFragmentPassReqCode(branchReqCode: Int,branch: Branch, openDAyYear: String, openDayYearFormated: String) {
        // Request code 112 reloads the open/close dates and the cash balances for the selected
        // branch.
        if(branchReqCode == 112){
            // A top-level branch (parent_branch 0) with auto_sweep set is looked up by its parent
            // merchant id; every other branch uses its own id.
            cashTransferInterBranchViewModel.getOpenCloseDateMerchantWise(
                sessionManager.userId,
                if(sessionManager.selectedBranch.parent_branch==0 && sessionManager.selectedBranch.auto_sweep==1 )
                    sessionManager.selectedBranch.parent_merchant_id else
                    sessionManager.selectedBranch.id
            )
            cashTransferInterBranchViewModel.getCashBalances(sessionManager.selectedBranch, sessionManager.userId)
        }
    }
}
