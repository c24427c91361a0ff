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
import com.ixravex.databinding.FragmentGullakBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.model.DayOfMonth
import com.ixravex.model.PermissionRole
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.CrDrItem
import com.ixravex.roomDB.entity.DOP
import com.ixravex.roomDB.entity.DOPAmount
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.PaymentMode
import com.ixravex.roomDB.entity.TransactionStatus
import com.ixravex.uiView.GullakView
import com.ixravex.utils.SessionManager
import com.ixravex.viewModel.GullakViewModel
import java.io.File
import java.text.DateFormat
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import org.json.JSONArray

/**
 * Screen for a Gullak entry that receives the view model's results through GullakView and list and
 * fragment callbacks.
 */
class GullakFragment : BaseFragment<FragmentGullakBinding>(), GullakView,
    OnItemClick, OnInteractionWithFragment, TransactionStatusClickListener {

    private var fromDayCashBook = false
    private var fromAddForms = false
    private var drCrAmountFlag = ""

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var gullakViewModel: GullakViewModel
    var dialogBuilder: AlertDialog.Builder? = null
    var alertDialog: AlertDialog? = null
    private lateinit var layoutView: View
    private var binding: FragmentGullakBinding? = null
    private var arrDayOfMonth = ArrayList<DayOfMonth>()
    private var minDate = ""
    private var maxDate = ""
    private var openDate = ""

    @Inject
    lateinit var sessionManager: SessionManager

    private lateinit var transactionStatusAdapter: TransactionStatusAdapter
    private var isDrSet = false
    private var isCrSet = false
    private var isDataValis = true
    private var dopAmountId = 0
    private var dopAmountTypeId = 0

    private var oldCrHeadName = ""
    private var oldDrHeadName = ""
    private var oldCrHeadId = 0
    private var oldDrHeadId = 0
    private var arrTransactionStatusAll = ArrayList<TransactionStatus>()

    private var isNetBalance = 0
    private var netAmountBal = ""
    var jsonArrayDopAmount: JSONArray = JSONArray()
    val licenceMsgNew: ArrayList<String> = ArrayList()

    private var accountHeadId = 0
    private var crAccountHeadId = 0
    private var drAccountHeadId = 0
    private var docFile: File? = null
    private var isBackPresssPopupCalled = false
    private var isPaymentModeSingle = false
    var isTextChanged = false
    var linearAddDopAmount: LinearLayout? = null
    var calOpen: Calendar? = null
    var calCurrent: Calendar? = null
    private var paymentModeId = 0
    private var reasonId = 0
    private var reasonListId = 0
    private var sdf: DateFormat? = null
    private var subMenuId = 0
    private var transactionStatusId = 0
    private var reasonForReceiptName = ""
    private var reasonName = ""
    private var paymentModeName = ""
    private var paymentModeSlug = ""
    private var drAccountHeadName = ""
    private var crAccountHeadName = ""
    private var crType = ""
    private var drType = ""
    private var branchName = ""
    private var transactionStatusName = ""
    private var transactionStatusSlug = ""
    private var arrTransactionStatus = ArrayList<TransactionStatus>()
    private var arrTransactionStatusSlection = ArrayList<TransactionStatus>()
    private var slug = ""
    private var permissionRole = PermissionRole()
    private var gullak = Gullak()
    private var minDaysPerParent = 15
    private var invoiceFile = ""
    private var arrTransactionStatusForDraftTemp = ArrayList<TransactionStatus>()
    private var arrDOP = ArrayList<DOP>()
    private var arrPaymentMode = ArrayList<PaymentMode>()
    private var arrDopAmount = ArrayList<DOPAmount>()
    private var arrCrItem = ArrayList<CrDrItem>()
    private var arrDrItem = ArrayList<CrDrItem>()

    /**
     * Kept as the raw string; nothing here parses it.
     */
    override fun onNetBalance(netBalance: String) {
        netAmountBal = netBalance
    }

    /**
     * Records the chosen transaction status and marks it in the list before prompting to save.
     */
    override fun onItemClick(transactionStatusId: Int, name: String, slug: String) {
        this.transactionStatusId = transactionStatusId
        transactionStatusName = name
        transactionStatusSlug = slug

        // Single selection: every row is reset, so only rows whose status_id equals the clicked id
        // stay selected.
        for (item in arrTransactionStatus) {
            item.isSelected = item.status_id == transactionStatusId
        }
        // A full refresh is used because both the old and the new selected rows change.
        transactionStatusAdapter.notifyDataSetChanged()

        // The save prompt appears only while the host's ivSave view is visible; hosts other than
        // these two activities get no prompt.
        var activity = activity
        if (activity is DayCloseActivity) {
            if (activity.findViewById<CustomTextView>(R.id.ivSave).visibility == View.VISIBLE) {
                val msg = resources.getString(R.string.save_click)
                showMsg(msg)
            }
        } else if (activity is CashbookListActivity) {
            if (activity.findViewById<CustomTextView>(R.id.ivSave).visibility == View.VISIBLE) {
                val msg = resources.getString(R.string.save_click)
                showMsg(msg)
            }
        }

    }

    override fun onClickOfFragmentPassReqCode(
        branchReqCode: Int,
        branch: Branch,
        openDAyYear: String,
        openDayYearFormated: String
    ) {
        // Only request code 112 reloads dates and balances; any other code is ignored.
        if (branchReqCode == 112) {
            // Auto-sweep head branches load dates by their parent merchant
            gullakViewModel.getOpenCloseDateMerchantWise(
                sessionManager.userId,
                if (sessionManager.selectedBranch.parent_branch == 0 && sessionManager.selectedBranch.auto_sweep == 1)
                    sessionManager.selectedBranch.parent_merchant_id
                else sessionManager.selectedBranch.id
            )
            // Balances are always fetched for the selected branch itself, even when dates above
            // were loaded by the parent merchant.
            gullakViewModel.getCashBalances(
                sessionManager.selectedBranch,
                sessionManager.userId
            )
        }
    }

    /**
     * Declared so Java callers see the ParseException that date handling in this callback may
     * raise.
     */
    @Throws(ParseException::class)
    override fun onGetDaysClose(days: ArrayList<DayOfMonth>) {
        // Cleared first so repeated callbacks replace the list instead of appending to it.
        arrDayOfMonth.clear()
        if (days.size > 0) {
            arrDayOfMonth.addAll(days)
        }
        // With no closed days the lower bound falls back to the branch's day-open date; otherwise
        // it is the last entry's day, e.g. three entries give index 2.
        minDate =
            if (days.size > 0) days[if (days.size > 0) days.size - 1 else days.size].dayOfMonth
            else sessionManager.selectedBranch.dayopenDate

        // Both dates share one tag, so the two lines are told apart only by order.
        Log.i("current date1", gullak.currentDate.toString())
        Log.i("current date1", gullak.receipt_date.toString())

        // Only a new entry (id 0) has its form date reset to the effective date; a saved entry
        // keeps its own date.
        if (gullak.id == 0) {
            setFormDateAsEffectiveDate()
        }

    }


    override fun onGetDayOpeningClosingTotal(
        dayTotal: Float,
        opening: Float,
        closing: Float,
        netbalance: Float,
        id: Int,
        userId: Int,
        slug: String,
        amount: String,
        receiptDate: String,
        transactionStatusId: Int,
        TransactionStatusName: String,
        currentDate: Date,
        branch: Branch,
        docFile: File?,
        oldAmount: String,
        oldStatusSlug: String,
        hoId: Int,
        oldGullak: Gullak,
        draftDb: Boolean,
        isSubscribe: Int,
        fiscalYear: String,
        paymentModeId: Int,
        paymentModeName: String,
        crAccountHead: Int,
        drAccountHead: Int,
        makerRemark: String,
        accountHeadId: Int,
        drAccountHeadName: String,
        crAccountHeadName: String,
        hoSubscribe: Int,
        netBalance: Int,
        drType: String,
        crType: String,
        oldDate: String,
        checkerRemark: String,
        currentTime: String,
        subMenuId: Int,
        openDate: String,
        cbMode: Int,
        netAmountBal: Float,
        dateOrder: String,
        paymentModeSlug: String,
        reasonForReceiptId: Int,
        reasonForReceiptName: String,
        dopAmtId: Int,
        dopAmtTypeId: Int,
        drCrAmtFlag: String,
        dopJsonAmount: JSONArray,
        transactionStatusSlug: String
    ) {
        // The dialog must be built on the main thread. activity!! throws a NullPointerException if
        // the fragment is no longer attached when the result arrives.
        activity!!.runOnUiThread {
            // Every value is passed through unchanged; the dialog uses these arguments rather than
            // the fragment's own fields of the same names.
            openBalancesDialog(
                dayTotal,
                opening,
                closing,
                netbalance,
                id,
                userId,
                slug,
                amount,
                receiptDate,
                transactionStatusId,
                TransactionStatusName,
                currentDate,
                branch,
                docFile,
                oldAmount,
                oldStatusSlug,
                hoId,
                oldGullak,
                draftDb,
                isSubscribe,
                fiscalYear,
                paymentModeId,
                paymentModeName,
                crAccountHead,
                drAccountHead,
                makerRemark,
                accountHeadId,
                drAccountHeadName,
                crAccountHeadName,
                hoSubscribe,
                netBalance,
                drType,
                crType,
                oldDate,
                checkerRemark,
                currentTime,
                subMenuId,
                openDate,
                cbMode,
                netAmountBal,
                dateOrder,
                paymentModeSlug,
                reasonForReceiptId,
                reasonForReceiptName,
                dopAmtId,
                dopAmtTypeId,
                drCrAmtFlag,
                dopJsonAmount,
                transactionStatusSlug
            )
        }
    }


}
