/*
 * Runs one cash-entry form. initUI reads a Gullak, a slug, a permission role and an optional scan
 * path from the arguments, registers with the hosting activity and asks GullakViewModel for open
 * dates, balances, account heads and statuses. The view model answers through the GullakView
 * callbacks. These fill shared fields: the DOP list, the status list behind the adapter, the debit
 * and credit heads and the payment mode. Picks made in DifferentListActivity return through
 * onActivityResult and overwrite the same fields. Saving runs onSaveData, then saveTransactions,
 * then the view model, which calls back into a balance dialog whose OK button does the actual
 * write; onGullakSuccess or onSuccessUpdate then refresh the host and go back. setupViewModel must
 * run before initUI, since almost every later step uses gullakViewModel and the inflated view.
 */
package com.ixravex.fragment

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.ixravex.R
import com.ixravex.activity.CashbookListActivity
import com.ixravex.activity.DayCloseActivity
import com.ixravex.activity.DifferentListActivity
import com.ixravex.activity.FormListActivity
import com.ixravex.activity.TransactionAllActivity
import com.ixravex.adapter.TransactionStatusAdapter
import com.ixravex.customViews.CustomEditText
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.FragmentGullakBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.model.DayOfMonth
import com.ixravex.model.PermissionRole
import com.ixravex.module.GlideApp
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.AccountHeadCrDr
import com.ixravex.roomDB.entity.AccountHeadCrDrDOP
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.CrDrItem
import com.ixravex.roomDB.entity.DOP
import com.ixravex.roomDB.entity.DOPAmount
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.PaymentMode
import com.ixravex.roomDB.entity.TransactionStatus
import com.ixravex.uiView.GullakView
import com.ixravex.utils.Constants
import com.ixravex.utils.CustomAlertDialog
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.GullakViewModel
import java.io.File
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlin.text.contains
import kotlin.text.split
import kotlinx.android.synthetic.main.fragment_gullak.*
import kotlinx.android.synthetic.main.fragment_gullak.view.*
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Screen for a Gullak entry that receives the view model's results through GullakView and list and
 * fragment callbacks.
 *
 * This screen adds or edits Gullak entries. Every save goes through a balance preview, and some
 * saves also need a checker confirmation.
 *
 * Holds the state of the gullak form and gathers the form values to hand them
 * to the view model, which saves a gullak entry or a cash receipt.
 *
 * This is the form for a single gullak entry. It is hosted by FormListActivity,
 * CashbookListActivity, DayCloseActivity or TransactionAllActivity, registers itself with the
 * host, and sets the host's Save, Delete, Filter and Add buttons. Those buttons depend on the
 * entry's status, the maker/checker flag and the role rights.
 *
 * Shows one Gullak record and sets how it can be edited inside CashbookListActivity,
 * FormListActivity or DayCloseActivity.
 *
 * Screen for one Gullak entry; its fields are locked or unlocked from permissionRole and the
 * entry's status_slug.
 *
 * Every getInstance overload stores "id" and "gullak" in the arguments, so those two keys are
 * always present; which other keys exist depends on the overload used.
 */
class GullakFragment : BaseFragment<FragmentGullakBinding>(), GullakView,
    OnItemClick, OnInteractionWithFragment, TransactionStatusClickListener {
    /**
     * Set from the "from_day_cash_book" argument in initUI. When true,
     * onGetAccountHeadAssignmentDOP takes its last branch, which restores the saved DOP.
     * setDataBaseOnDOP also reloads the DOP's statuses for an existing entry, which it does not do
     * otherwise.
     */
    private var fromDayCashBook = false
    private var fromAddForms = false
    /**
     * Debit/credit flag of the entry's amount type. It is taken from the single or mandatory DOP
     * amount in setDopAmount, loaded from the stored entry in setDataWhenEdit, emptied by
     * clearDopAmountData, and sent as drCrAmtFlag on every save.
     */
    private var drCrAmountFlag = ""
    /**
     * Filled by activityComponent.inject in onCreate. setupViewModel needs it, so injection must
     * happen before onViewCreated.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Assigned only in setupViewModel, which onViewCreated calls. Any callback or click that
     * reaches it earlier would hit an uninitialised lateinit. This is why initUI checks
     * ::gullakViewModel.isInitialized before its first loads.
     */
    lateinit var gullakViewModel: GullakViewModel

    /**
     * Builder and dialog of the extra DOP amount pop-up. Both are rebuilt on each
     * openDopAmountPopUp call. generateJsonDopAmount dismisses alertDialog once the amounts are
     * collected.
     */
    var dialogBuilder: AlertDialog.Builder? = null
    var alertDialog: AlertDialog? = null

    /**
     * Root view handed to onViewCreated. The form's findViewById calls and the synthetic property
     * lookups go through it, so it must not be read before onViewCreated.
     */
    private lateinit var layoutView: View //layout view of Fragment

    /**
     * Same binding object as viewBinding, copied in setupViewModel.
     * setButtonsFieldsWhenNoSubmitApprove reaches the remark views through it instead of
     * findViewById.
     */
    private lateinit var binding: FragmentGullakBinding
    /**
     * Replaced as a whole by each onGetDaysClose call; it holds the days the view model returned.
     */
    private var arrDayOfMonth = ArrayList<DayOfMonth>()

    /**
     * Earliest open day as a "yyyy-MM-dd" string, taken from the last element of onGetDaysClose's
     * list or from the branch's dayopenDate. saveTransactions reformats it to "dd-MM-yyyy" for
     * openDate. The date picker uses it for its bounds, and setDOBFormat compares picked dates
     * against it. While empty, the picker has no bounds and saves fall back to the branch's
     * dayopenDate.
     */
    private var minDate = ""

    private var maxDate = ""

    /**
     * Open date pushed by the view model through openDate(); an empty value becomes the branch's
     * dayopenDate. It is the first argument of every Utils.compareBackDate call here and is sent
     * as openDt on save.
     */
    private var openDate = ""

    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Built in initUI over the arrTransactionStatus object itself. The status row is refreshed by
     * mutating that same list and calling notifyDataSetChanged. Assigning a new list to
     * arrTransactionStatus would leave the adapter showing the old one.
     */
    lateinit var transactionStatusAdapter: TransactionStatusAdapter
    /**
     * True when the debit side has exactly one head. The head is then fixed: the field is locked,
     * the picker click in onClickFragment is ignored and enableDrCr leaves it disabled.
     * setDrCrData's single-DOP path and onGetAccountHeadAssignment only ever set it to true. The
     * multi-DOP path of setDrCrData sets it both ways.
     */
    private var isDrSet = false

    private var isCrSet = false

    /**
     * Reset to true after a successful save. onNoValidData sets it to false only when the save
     * came from the back-press prompt. Other code reads it through isDataValis()/setDataValis().
     */
    private var isDataValis = true
    /**
     * Id and type id of the amount type sent with the entry. They come from the single or
     * mandatory DOP amount, or from the stored entry when editing, and drop back to 0 in
     * clearDopAmountData.
     */
    private var dopAmountId = 0
    private var dopAmountTypeId = 0
    /**
     * Previous debit and credit heads. onActivityResult records them when the user picks a head
     * with a different id, and setDataWhenEdit loads them from the stored entry. All four values
     * go to the view model on every save, along with the current heads.
     */
    private var oldCrHeadName = ""
    private var oldDrHeadName = ""

    private var oldCrHeadId = 0

    private var oldDrHeadId = 0
    /**
     * Full status list from the last onGetTransactionStatus call. The list the user sees,
     * arrTransactionStatus, is filtered from it.
     */
    private var arrTransactionStatusAll = ArrayList<TransactionStatus>()
    /**
     * Value from onIsSubscribeForMenu, sent as netBalance on save. In onGetTransactionStatus, a
     * value other than 0 or 1 is one of the conditions for the subscription branch of the status
     * filter.
     */
    private var isNetBalance = 0

    /**
     * Net balance string from onNetBalance; empty means none has arrived. For a new entry the
     * amount being saved is added to it, for example "500" with amount "200" sends 700. An empty
     * value with amount "200" sends 200. Both balance dialogs show it as the old net figure, with
     * 0 while empty.
     */
    private var netAmountBal = ""

    /**
     * Extra DOP amounts as a JSON array of objects built by generateJsonDopAmount, or parsed from
     * the stored dop_amt_json_data when editing. It is sent as dopJsonAmount on save. setDopAmount
     * and clearDopAmountData reset it to an empty array.
     */
    var jsonArrayDopAmount: JSONArray = JSONArray()
    /**
     * Scratch list of amount strings, index-aligned with the DOP amount rows of the pop-up. For a
     * new entry nothing clears it between pop-ups, so the amounts typed at the last OK are filled
     * back in when the pop-up opens again.
     */
    val licenceMsgNew: ArrayList<String> = ArrayList()
    /**
     * accountHeadId is the head sent as accountHeadId. It is set to the single credit head in
     * setDrCrData, to the picked head in onActivityResult, or to 0 there when the previous debit
     * or credit type was "agent_rahebar". crAccountHeadId and drAccountHeadId are the chosen heads
     * on each side; 0 means none chosen.
     */
    private var accountHeadId = 0
    private var crAccountHeadId = 0
    private var drAccountHeadId = 0
    /**
     * File attached to the entry. onGetImageFile and getScanData set it, setDataWhenEdit sets it
     * only when the stored path exists on the device, and the remove icon clears it. It goes to
     * the view model unchanged.
     */
    private var docFile: File? = null
    /**
     * Set by onBackPress and cleared after a successful save. onNoValidData checks it so that a
     * failed save started from the back prompt marks the form dirty again.
     */
    private var isBackPresssPopupCalled = false
    /**
     * True when the payment mode cannot be changed: either exactly one mode exists, or
     * clearPaymentMode locked it for a stored non-draft entry. While true, clicks on the payment
     * mode row do not open the picker.
     */
    private var isPaymentModeSingle = false

    /**
     * Dirty flag. The amount and refund-remark watchers, changed picks in onActivityResult, date
     * changes and isNewItemSelectedClickListener set it. onBackPress offers a save only while it
     * is true.
     */
    private var isTextChanged = false

    /**
     * Row container of the DOP amount pop-up currently open. generateJsonDopAmount reads the typed
     * values from its children, so it must refer to the dialog whose OK was pressed.
     */
    var linearAddDopAmount: LinearLayout? = null
    /**
     * calOpen is the first and calCurrent the second Calendar from Utils.compareBackDate, computed
     * in setTransactionStatus. setDOBFormat recomputes calCurrent for the picked date and, for a
     * new entry, compares it with calOpen. calOpen must therefore already be set by
     * setTransactionStatus when a new entry's date changes.
     */
    var calOpen: Calendar? = null
    var calCurrent: Calendar? = null
    /**
     * Chosen payment mode id. It is filled from a single available mode, the picker result or the
     * stored entry, and reset to 0 by clearPaymentMode for a new entry.
     */
    private var paymentModeId = 0
    /**
     * Reason-for-receipt id from the type 6 pick or the stored reason_receipt_id. It is sent as
     * reasonForReceiptId on the non-"CrcptG" save path and as "dop_id" to the head pickers.
     */
    private var reasonId = 0
    /**
     * Chosen DOP id from the type 11 pick, the only or first DOP, or the stored reason_list_id.
     * The "CrcptG" save path sends it as reasonForReceiptId and the other path as reasonListId.
     */
    private var reasonListId = 0
    /**
     * "dd-MM-yyyy" formatter created in initUI, which must run before the date picker or
     * setFormDateAsEffectiveDate can use it.
     */
    private lateinit var sdf: DateFormat
    /**
     * Taken from the "id" argument, where every getInstance overload puts it. The value 74
     * switches the payment mode and DOP labels in initUI. It is sent as subMenuId on save and to
     * isSubscribeForMenu.
     */
    private var subMenuId = 0
    /**
     * Id, name and slug of the selected status. They are overwritten by whichever runs last: a
     * status click, defaultSelectedTransaction, the back-date rule, displaySelectedStatus,
     * setDOBFormat or setDataWhenEdit. They are sent with the save, and onSaveData reads the slug.
     */
    private var transactionStatusId = 0
    private var reasonForReceiptName = ""
    private var reasonName = ""
    private var paymentModeName = ""
    private var paymentModeSlug = ""
    private var drAccountHeadName = ""
    private var crAccountHeadName = ""
    private var crType = ""
    private var drType = ""

    /**
     * Branch label built from the branch_name_id format. Every "Branch" in a head name shown on
     * screen is replaced by it. setDataWhenEdit rebuilds it from the stored entry's sub-branch or
     * merchant branch.
     */
    private var branchName = ""

    private var transactionStatusName = ""

    private var transactionStatusSlug = ""

    /**
     * Statuses shown in the status row. This is the list object the adapter holds, so it is only
     * ever cleared and refilled.
     */
    private var arrTransactionStatus = ArrayList<TransactionStatus>()

    /**
     * Snapshot of arrTransactionStatus taken by displaySelectedStatus. The loop there walks this
     * copy while arrTransactionStatus is cleared and rebuilt.
     */
    private var arrTransactionStatusSlection = ArrayList<TransactionStatus>()

    /**
     * From the "slug" argument when present, otherwise the entry's own slug. "CrcptG" sends saves
     * to addOrEditGullak and every other value to addOrEditCashReceipt. The balance dialogs use it
     * to choose the in or out amount format.
     */
    private var slug = ""

    /**
     * Stays as a default PermissionRole when the arguments lack "permission_role", as with the
     * scan overload of getInstance. Its edit, approve, delete and add values drive most button and
     * field rules.
     */
    private var permissionRole = PermissionRole()

    /**
     * Replaced in initUI by the "gullak" argument. An id of 0 marks a new entry and any other id
     * an existing one. setFormDateAsEffectiveDate and setDOBFormat write dates into it and
     * setDataWhenEdit rewrites its head names.
     */
    private var gullak = Gullak()

    /**
     * Taken from the "minDaysPerParent" result extra in onActivityResult. A missing extra or 0
     * gives 15.
     */
    private var minDaysPerParent = 15
    /**
     * Path of the document sent as invoiceFile. It is a local absolute path after a pick, the
     * stored invoice_file when editing, and "" after removal.
     */
    private var invoiceFile = ""
    /**
     * Copy of the statuses offered for the entry. setDOBFormat rebuilds the visible list from it
     * after a date change, so each place that fills arrTransactionStatus also refreshes this copy.
     */
    private var arrTransactionStatusForDraftTemp = ArrayList<TransactionStatus>()
    /**
     * Lists from the account-head and DOP callbacks. The pickers in onClickFragment pass them on:
     * arrDOP as "dop", arrPaymentMode as "payment_mode_arr", arrCrItem and arrDrItem as "CR_ARR"
     * and "DR_ARR". arrDopAmount feeds the extra amount pop-up.
     */
    private var arrDOP = ArrayList<DOP>()
    private var arrPaymentMode = ArrayList<PaymentMode>()
    private var arrDopAmount = ArrayList<DOPAmount>()
    private var arrCrItem = ArrayList<CrDrItem>()
    private var arrDrItem = ArrayList<CrDrItem>()

    /**
     * Stores the raw string. The dialogs and saveTransactions parse it with toFloat when it is
     * needed.
     */
    override fun onNetBalance(netBalance: String) {
        netAmountBal = netBalance
    }

    /**
     * Adapter callback for a tapped status. The selection flag is moved to the item whose
     * status_id matches.
     */
    override fun onItemClick(transactionStatusId: Int, name: String, slug: String) {
        this.transactionStatusId = transactionStatusId
        transactionStatusName = name
        transactionStatusSlug = slug

        // Selection is matched on status_id only. Records that carry just the other id field keep
        // isSelected false here.
        for (item in arrTransactionStatus) {
            item.isSelected = item.status_id == transactionStatusId
        }
        transactionStatusAdapter.notifyDataSetChanged()

        // Local copy so the "is" checks below can smart-cast. On DayCloseActivity and
        // CashbookListActivity, the save_click message is shown only while the host's Save button
        // is visible.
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

    /**
     * Only request code 112 acts; any other code is ignored. It reloads the open and close dates
     * and the cash balances for the branch now selected in the session, and the view model answers
     * through the GullakView callbacks.
     */
    override fun onClickOfFragmentPassReqCode(
        branchReqCode: Int,
        branch: Branch,
        openDAyYear: String,
        openDayYearFormated: String
    ) {
        if (branchReqCode == 112) {
            // Auto-sweep head branches load dates by their parent merchant
            gullakViewModel.getOpenCloseDateMerchantWise(
                sessionManager.userId,
                if (sessionManager.selectedBranch.parent_branch == 0 && sessionManager.selectedBranch.auto_sweep == 1)
                    sessionManager.selectedBranch.parent_merchant_id
                else sessionManager.selectedBranch.id
            )
            gullakViewModel.getCashBalances(
                sessionManager.selectedBranch,
                sessionManager.userId
            )
        }
    }

    /**
     * Copies the list and takes minDate from its last element, for example days[2].dayOfMonth for
     * three days. An empty list gives the branch's dayopenDate.
     */
    @Throws(ParseException::class)
    override fun onGetDaysClose(days: ArrayList<DayOfMonth>) {
        arrDayOfMonth.clear()
        if (days.size > 0) {
            arrDayOfMonth.addAll(days)
        }
        minDate =
            if (days.size > 0) days[if (days.size > 0) days.size - 1 else days.size].dayOfMonth
            else sessionManager.selectedBranch.dayopenDate

        Log.i("current date1", gullak.currentDate.toString())
        Log.i("current date1", gullak.receipt_date.toString())

        // Only a new entry gets a default date here. An existing entry keeps its stored receipt
        // date.
        if (gullak.id == 0) {
            setFormDateAsEffectiveDate()
        }

    }

    /**
     * Called by the view model after saveTransactions for the general path. It carries every value
     * needed to finish the write, and all of them are handed to the dialog unchanged.
     */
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
        // The dialog is posted through runOnUiThread so it is built on the main thread even if
        // this callback arrives on another thread. activity!! requires the fragment to still be
        // attached.
        activity!!.runOnUiThread {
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

    // Opens the receipt balances dialog on the UI thread; the old amount, status slug and
    // draft flag are taken from oldGullak.
    override fun onGetDayOpeningClosingTotalReceipt(
        dayTotal: Float,
        opening: Float,
        closing: Float,
        netbalance: Float,
        id: Int,
        userId: Int,
        slug: String,
        amount: String,
        reasonForReceiptId: Int,
        reasonForReceiptName: String,
        receiptDate: String,
        transactionStatusId: Int,
        transactionStatusName: String,
        currentDate: Date,
        branch: Branch,
        docFile: File?,
        oldAmount: String,
        oldStatusId: String,
        hoId: Int,
        oldGullak: Gullak,
        draftDb: Boolean,
        isSubscribe: Int,
        fiscalYear: String,
        paymentModeId: Int,
        paymentModeName: String,
        drAccountHead: Int,
        crAccountHead: Int,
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
        reasonListId: Int,
        reasonName: String,
        dopAmtId: Int,
        dopAmtTypeId: Int,
        drCrAmtFlag: String,
        dopJsonAmount: JSONArray,
        transactionStatusSlug: String
    ) {
        // The debit head comes before the credit head in this parameter list. That order matches
        // openBalancesDialogReceipt and addOrEditCashReceiptInDB, and is the reverse of the
        // general path.
        activity!!.runOnUiThread {
            openBalancesDialogReceipt(
                dayTotal,
                opening,
                closing,
                netbalance,
                id,
                userId,
                slug,
                amount,
                reasonForReceiptId,
                reasonForReceiptName,
                receiptDate,
                transactionStatusId,
                transactionStatusName,
                currentDate,
                branch,
                docFile,
                oldGullak.amount,
                oldGullak.status_slug,
                hoId,
                oldGullak,
                oldGullak.draftDB,
                isSubscribe, fiscalYear, paymentModeId,
                paymentModeName, drAccountHead, crAccountHead, makerRemark, accountHeadId,
                drAccountHeadName, crAccountHeadName, hoSubscribe, netBalance, drType, crType, oldDate,
                checkerRemark, currentTime, subMenuId, openDate, cbMode, netAmountBal, dateOrder,
                paymentModeSlug, reasonListId, reasonName, dopAmtId, dopAmtTypeId, drCrAmtFlag,
                dopJsonAmount, transactionStatusSlug
            )
        }
    }

    // Builds the opening balances dialog for a cash receipt, fills its figures, and wires its buttons.
    private fun openBalancesDialogReceipt(
        dayTotal: Float,
        opening: Float,
        closing: Float,
        netbalance: Float,
        id: Int,
        userId: Int,
        slug: String,
        amount: String,
        reasonForReceiptId: Int,
        reasonForReceiptName: String,
        receiptDate: String,
        transactionStatusId: Int,
        transactionStatusName: String,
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
        drAccountHead: Int,
        crAccountHead: Int,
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
        reasonListId: Int,
        reasonName: String,
        dopAmtId: Int,
        dopAmtTypeId: Int,
        drCrAmtFlag: String,
        dopJsonAmount: JSONArray,
        transactionStatusSlug: String
    ){
        // Any exception while the dialog is built is printed and swallowed. Then no dialog is
        // shown and nothing is written, for example when amount or oldAmount cannot be parsed as a
        // number.
        try {
            val dialog = Dialog(activity!!)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.open_day_balance_dialog)
            dialog.setCancelable(true)
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            val tvOpeningBal = dialog.findViewById(R.id.tvOpeningBal) as TextView
            val tvDayTotal = dialog.findViewById(R.id.tvDayTotalNew) as TextView
            val tvTrx = dialog.findViewById(R.id.tvTransacrion) as TextView
            val tvClosing = dialog.findViewById(R.id.tvClosing) as TextView
            val tvNet = dialog.findViewById(com.bre.R.id.tvNetBal) as TextView
            val chkDisplayBal = dialog.findViewById(R.id.chkDisplayBal) as CheckBox
            val tvOk = dialog.findViewById(R.id.tvOk) as TextView
            val ivCloseBal = dialog.findViewById(R.id.ivCloseBal) as ImageView

            val tvNetBalOld = dialog.findViewById(R.id.tvNetBalOld) as TextView
            val tvDayTotalOld = dialog.findViewById(R.id.tvDayTotalOld) as TextView
            val tvTrxOld = dialog.findViewById(R.id.tvTransacrionOld) as TextView

            val tvDiff = dialog.findViewById(R.id.tvTransactionDiff) as TextView
            val tvThisTrx = dialog.findViewById(R.id.tvThisTrx) as TextView
            val tvThisTrxOld = dialog.findViewById(R.id.tvThisTrxOld) as TextView
            val tvDiffInfo = dialog.findViewById(R.id.tvDiff) as TextView
            val tvDyTotal = dialog.findViewById(R.id.tvDyTotal) as TextView
            val tvYTDOld = dialog.findViewById(R.id.tvYTDOld) as TextView
            val tvYTDNew = dialog.findViewById(R.id.tvYTDNew) as TextView
            val linearDiff = dialog.findViewById(R.id.linearDiff) as LinearLayout
            val linearTrxOld = dialog.findViewById(R.id.linearTrxOld) as LinearLayout

            var difF = 0f
            var dayTotalNew = 0f

            // A new total is worked out unless a draft is moving to another status. Editing amount
            // 300 to 250 with dayTotal 1000 gives 950 and difference 50. Raising it to 400 gives
            // 1100 and difference 100. Equal amounts keep 1000 and difference 0.
            if (!oldStatusSlug.equals("draft") || transactionStatusSlug.equals(oldStatusSlug)) {
                if (oldGullak.id > 0) {
                    if (oldAmount.toFloat() == amount.toFloat()) {
                        dayTotalNew = dayTotal
                    } else if (oldAmount.toFloat() > amount.toFloat()) {
                        dayTotalNew = dayTotal - (oldAmount.toFloat() - amount.toFloat())

                        difF = oldAmount.toFloat() - amount.toFloat()
                    } else if (oldAmount.toFloat() < amount.toFloat()) {
                        dayTotalNew = dayTotal + (amount.toFloat() - oldAmount.toFloat())

                        difF = amount.toFloat() - oldAmount.toFloat()
                    }
                } else {
                    // New entry: 1000 plus amount 250 gives 1250.
                    dayTotalNew = dayTotal + amount.toFloat()
                }
            } else {
                // A draft moving to another status adds its whole amount, exactly as a new entry
                // does.
                dayTotalNew = dayTotal + amount.toFloat()
            }

            // tvDayTotalOld shows the total before this entry and tvDayTotal shows the recomputed
            // one.
            tvOpeningBal.text = String.format(resources.getString(R.string.amount_format_no_point), opening)
            tvDayTotalOld.text = String.format(resources.getString(R.string.amount_format_no_point), dayTotal)
            tvDayTotal.text = String.format(resources.getString(R.string.amount_format_no_point), dayTotalNew)

            // An existing entry shows the old amount and the difference rows with the edit
            // wording. A new entry hides both rows.
            if (oldGullak.id > 0) {
                tvThisTrx.text = resources.getString(R.string.this_transaction_edit)
                tvDiffInfo.text = resources.getString(R.string.difference)
                tvThisTrxOld.text = resources.getString(R.string.this_transaction_old)
                tvDyTotal.text = resources.getString(R.string.day_total_new_edit)
                tvYTDOld.text = resources.getString(R.string.ytd_old_net_edit)
                tvYTDNew.text = resources.getString(R.string.ytd_net_edit)

                linearDiff.visibility = View.VISIBLE
                linearTrxOld.visibility = View.VISIBLE

                tvTrxOld.text =
                    String.format(
                        resources.getString(R.string.amount_format_no_point),
                        oldAmount.toFloat()
                    )
                tvDiff.text =
                    String.format(resources.getString(R.string.amount_format_no_point), difF)
            } else {
                linearDiff.visibility = View.GONE
                linearTrxOld.visibility = View.GONE

                tvThisTrx.text = resources.getString(R.string.this_transaction)
                tvDyTotal.text = resources.getString(R.string.day_total_new)
                tvYTDOld.text = resources.getString(R.string.ytd_old_net)
                tvYTDNew.text = resources.getString(R.string.ytd_net)
            }

            // Receipt slugs use the "in" format and the transfer, deposit and expense slugs the
            // "out" format. Any other slug leaves tvTrx with its layout text.
            if (slug.equals("CrcptG") || slug.equals("CrcptO")) {
                tvTrx.text = String.format(
                    resources.getString(R.string.amount_format_no_point_in),
                    amount.toFloat()
                )

            } else if (slug.equals("Ctfr-MM")) {
                tvTrx.text = String.format(
                    resources.getString(R.string.amount_format_no_point_out),
                    amount.toFloat()
                )
            } else if (slug.equals("CDB")) {
                tvTrx.text = String.format(
                    resources.getString(R.string.amount_format_no_point_out),
                    amount.toFloat()
                )
            } else if (slug.equals("CexpPV")) {
                tvTrx.text = String.format(
                    resources.getString(R.string.amount_format_no_point_out),
                    amount.toFloat()
                )
            } else if (slug.equals("CexpWB")) {
                tvTrx.text = String.format(
                    resources.getString(R.string.amount_format_no_point_out),
                    amount.toFloat()
                )
            }

            tvClosing.text = String.format(resources.getString(R.string.amount_format_no_point), closing)
            tvNet.text = String.format(resources.getString(R.string.amount_format_no_point), netbalance)

            // The field, not the netAmountBal parameter; with no net balance known yet, 0 is shown.
            tvNetBalOld.text = String.format(resources.getString(R.string.amount_format_no_point), if (TextUtils.isEmpty(this.netAmountBal)) 0F else this.netAmountBal.toFloat())

            // The checkbox appears only while showBal is true. Ticking it stores false, so later
            // dialogs hide it; unticking stores true again.
            if (sessionManager.showBal) {
                chkDisplayBal.visibility = View.VISIBLE
            }

            chkDisplayBal.setOnClickListener {

                if (chkDisplayBal.isChecked) {
                    sessionManager.showBal = false
                } else {
                    sessionManager.showBal = !chkDisplayBal.isChecked
                }

            }

            // Closing with the icon dismisses without saving; only OK writes the entry.
            ivCloseBal.setOnClickListener {
                dialog.dismiss()
            }

            // The dialog is dismissed before the write is started. Every value goes to
            // addOrEditCashReceiptInDB exactly as it reached this dialog.
            tvOk.setOnClickListener {
                dialog.dismiss()
                gullakViewModel.addOrEditCashReceiptInDB(
                    id,
                    userId,
                    slug,
                    amount,
                    reasonForReceiptId,
                    reasonForReceiptName,
                    receiptDate,
                    transactionStatusId,
                    transactionStatusName,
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
                    drAccountHead,
                    crAccountHead,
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
                    reasonListId,
                    reasonName,
                    dopAmtId, dopAmtTypeId,
                    drCrAmtFlag,
                    dopJsonAmount,
                    transactionStatusSlug,
                    activity!!
                )
            }

            // Showing a dialog on a finishing activity would fail, so it is skipped and no write
            // can follow.
            if (!activity!!.isFinishing) {
                dialog.show()
            }
        } catch (e: Exception) {

            e.printStackTrace()
        }
    }

    // Shows the day balances before saving; the entry is written only after the user confirms with OK.
    private  fun openBalancesDialog(dayTotal: Float, opening: Float, closing: Float, netbalance: Float,
                                    id: Int, userId: Int, slug: String, amount: String, receiptDate: String,
                                    transactionStatusId: Int, transactionStatusName:String,
                                    currentDate: Date, branch: Branch, docFile: File?, oldAmount: String, oldStatusSlug: String,
                                    hoId: Int, oldGullak: Gullak, draftDb: Boolean, isSubscribe: Int, fiscalYear:String,
                                    paymentModeId: Int, paymentModeName: String,
                                    crAccountHead: Int, drAccountHead: Int, makerRemark: String, accountHeadId: Int,
                                    drAccountHeadName: String, crAccountHeadName: String, hoSubscribe: Int, netBalance: Int,
                                    drType: String, crType: String, oldDate: String, checkerRemark: String,
                                    currentTime: String, subMenuId: Int, openDate: String, cbMode: Int,
                                    netAmountBal: Float, dateOrder: String, paymentModeSlug: String,
                                    reasonForReceiptId: Int, reasonForReceiptName: String, dopAmtId: Int,
                                    dopAmtTypeId: Int, drCrAmtFlag: String, dopJsonAmount: JSONArray,
                                    transactionStatusSlug: String ){

        // Same layout and flow as the receipt dialog, for the general save path; an exception
        // leaves no dialog and no write.
        try {

            val dialog = Dialog(activity!!)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.open_day_balance_dialog)
            dialog.setCancelable(true)
            val window = dialog.window
            window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

            // Local names do not match the ids here: tvDayTotal holds the tvOpeningBal view and
            // receives the opening figure.
            val tvDayTotal  = dialog.findViewById<View>(R.id.tvOpeningBal) as TextView
            val tvDayTotalNew  = dialog.findViewById<View>(R.id.tvDayTotalNew) as TextView
            val tvTransacrion  = dialog.findViewById<View>(R.id.tvTransacrion) as TextView
            val tvClosingBal= dialog.findViewById<View>(R.id.tvClosing) as TextView
            val tvNetBal = dialog.findViewById<View>(R.id.tvNetBal) as TextView
            val chkDisplayBal = dialog.findViewById<View>(R.id.chkDisplayBal) as CheckBox
            val tvOk = dialog.findViewById<View>(R.id.tvOk) as TextView
            val ivCloseBal = dialog.findViewById<View>(R.id.ivCloseBal) as ImageView

            val tvNetBalOld = dialog.findViewById<View>(R.id.tvNetBalOld) as TextView
            val tvDayTotalOld = dialog.findViewById<View>(R.id.tvDayTotalOld) as TextView
            val tvTransacrionOld = dialog.findViewById<View>(R.id.tvTransacrionOld) as TextView
            val tvTransactionDiff = dialog.findViewById<View>(R.id.tvTransactionDiff) as TextView

            val tvThisTrx = dialog.findViewById<View>(R.id.tvThisTrx) as TextView
            val tvThisTrxOld = dialog.findViewById<View>(R.id.tvThisTrxOld) as TextView
            val tvDiff = dialog.findViewById<View>(R.id.tvDiff) as TextView
            val tvDyTotal = dialog.findViewById<View>(R.id.tvDyTotal) as TextView
            val tvYTDOld = dialog.findViewById<View>(R.id.tvYTDOld) as TextView
            val tvYTDNew = dialog.findViewById<View>(R.id.tvYTDNew) as TextView

            val linearDiff = dialog.findViewById<View>(R.id.linearDiff) as LinearLayout
            val linearTrxOld = dialog.findViewById<View>(R.id.linearTrxOld) as LinearLayout

            var newDayTotal =0f
            var difference=0f


            // Same three cases as the receipt dialog, tested in another order. A draft moving to
            // another status adds its full amount, an edit adds or subtracts the change, and a new
            // entry adds its amount.
            if(oldStatusSlug =="draft" && transactionStatusSlug != oldStatusSlug) {
                newDayTotal = dayTotal + amount.toFloat()
            }else if(oldGullak.id >0){ // case of edit
                if (oldAmount.toFloat() == amount.toFloat()) {
                    newDayTotal = dayTotal
                }
                else if (oldAmount.toFloat() > amount.toFloat()) {
                    newDayTotal = dayTotal - (oldAmount.toFloat() - amount.toFloat())
                    difference = (oldAmount.toFloat() - amount.toFloat())
                }
                else if (oldAmount.toFloat() < amount.toFloat()) {
                    newDayTotal = dayTotal + (amount.toFloat() - oldAmount.toFloat())
                    difference = (amount.toFloat() - oldAmount.toFloat())

                }

            }else{
                // Example: dayTotal 1000 and amount 250 give 1250.
                newDayTotal = dayTotal + amount.toFloat()
            }


            tvDayTotal.text = String.format(resources.getString(R.string.amount_format_no_point), opening)
            tvDayTotalOld.text = String.format(resources.getString(R.string.amount_format_no_point), dayTotal)
            tvDayTotalNew.text = String.format(resources.getString(R.string.amount_format_no_point), newDayTotal)


            // For an edit, the old amount and the difference, worked out above, are shown in the
            // otherwise hidden rows.
            if(oldGullak.id >0){

                tvThisTrx.text =  resources.getString(R.string.this_transaction_edit)
                tvDiff.text = resources.getString(R.string.difference)
                tvThisTrxOld.text = resources.getString(R.string.this_transaction_old)
                tvDyTotal.text = resources.getString(R.string.day_total_new_edit)
                tvYTDOld.text = resources.getString(R.string.ytd_old_net_edit)
                tvYTDNew.text = resources.getString(R.string.ytd_net_edit)

                linearDiff.visibility = View.VISIBLE
                linearTrxOld.visibility = View.VISIBLE

                tvTransacrionOld.text = String.format(resources.getString(R.string.amount_format_no_point),
                    oldAmount.toFloat())
                tvTransactionDiff.text = String.format(resources.getString(R.string.amount_format_no_point),difference)

            }else{

                linearDiff.visibility = View.GONE
                linearTrxOld.visibility = View.GONE

                tvThisTrx.text =  resources.getString(R.string.this_transaction)
                tvDyTotal.text = resources.getString(R.string.day_total_new)
                tvYTDOld.text = resources.getString(R.string.ytd_old_net)
                tvYTDNew.text = resources.getString(R.string.ytd_net)


            }

            // Slugs outside both groups leave tvTransacrion with its layout text.
            when (slug) {
                "CrcptG", "CrcptO" -> {
                    tvTransacrion.text = String.format(
                        resources.getString(R.string.amount_format_no_point_in),
                        amount.toFloat()
                    )
                }
                "Ctfr-MM", "CDB", "CexpPV", "CexpWB" -> {
                    tvTransacrion.text = String.format(
                        resources.getString(R.string.amount_format_no_point_out),
                        amount.toFloat()
                    )
                }
            }
            tvClosingBal.text = String.format(resources.getString(R.string.amount_format_no_point), closing)
            tvNetBal.text = String.format(resources.getString(R.string.amount_format_no_point), netbalance)

            // This reads the fragment's string field, not the Float parameter of the same name. With
            // no net balance known yet, 0 is shown.
            tvNetBalOld.text = String.format(resources.getString(R.string.amount_format_no_point), if (TextUtils.isEmpty(this.netAmountBal)) 0F else this.netAmountBal.toFloat())


            if (sessionManager.showBal) {
                chkDisplayBal.visibility = View.VISIBLE
            }
            // Same showBal toggle as the receipt dialog.
            chkDisplayBal.setOnClickListener {
                if(chkDisplayBal.isChecked){
                    sessionManager.showBal =  false
                }else{
                    sessionManager.showBal =   !chkDisplayBal.isChecked
                }
            }
            ivCloseBal.setOnClickListener { dialog.dismiss() }
            // Also sends the refund remark, read from the form at click time, and the old head
            // names and ids held in this fragment's fields. These are not among the dialog's
            // parameters.
            tvOk.setOnClickListener {
                dialog.dismiss()
                gullakViewModel.addOrEditInDB(id, userId, slug,amount, receiptDate, transactionStatusId,
                    transactionStatusName, currentDate, branch, docFile, oldAmount, oldStatusSlug, hoId, oldGullak,
                    draftDb, isSubscribe, fiscalYear,
                    paymentModeId, paymentModeName,
                    crAccountHead, drAccountHead, makerRemark, accountHeadId,
                    drAccountHeadName, crAccountHeadName, hoSubscribe,
                    netBalance, drType, crType, oldDate, checkerRemark,
                    currentTime, subMenuId, openDate, cbMode, netAmountBal,
                    dateOrder, paymentModeSlug, reasonForReceiptId, reasonForReceiptName, dopAmtId,
                    dopAmtTypeId, drCrAmtFlag, dopJsonAmount, transactionStatusSlug, activity!!,
                    view!!.findViewById<CustomEditText>(R.id.etRefundRemark).text.toString(),
                    oldDrHeadName, oldDrHeadId, oldCrHeadName, oldCrHeadId
                    )
            }

            // No dialog on a finishing activity, so no write either.
            if (!activity!!.isFinishing)
                dialog.show()

        }
        catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Entry point of the host's Save button.
     */
    override fun onSaveData() {
        // With cBMode 1, any non-draft save needs a connection; a draft can still be saved
        // offline.
        if (sessionManager.cBMode == 1 && transactionStatusSlug != "draft" ) {
            if (!isInternetAvailable()) {
                showMsg(Utils.getMsg("no_internet"))
                return
            }
        }
        // A checker moving a submitted entry to "needs-clarity" must confirm first. Yes saves, and
        // No only shows the changes_not_saved message.
        if(sessionManager.isChecker ==1 && gullak.status_slug =="submitted" && transactionStatusSlug =="needs-clarity") {
            val customAlertDialog = object : CustomAlertDialog(
                activity!!,Utils.getMsg("msg_sure_to_enter_need_clarity"),resources.getString(R.string.yes),
                resources.getString(R.string.no)) {
                override fun onBtnClick(id: Int) {

                    // Button ids are compared with the views inside the custom dialog, so this
                    // code depends on that layout having btnPos and btnNeg.
                    if(id== this.findViewById<CustomTextView>(R.id.btnPos).id){
                        saveTransactions()
                        this.dismiss()
                    }
                    if(id== this.findViewById<CustomTextView>(R.id.btnNeg).id) {
                        showMsg(Utils.getMsg("changes_not_saved"))
                        this.dismiss()
                    }
                }
            }
            customAlertDialog.show()
        }
        else{
            saveTransactions()
        }
    }

    /**
     * Collects the form values and session data and sends them to one of two view model methods.
     * Both answer by calling the matching balance callback, which opens the confirmation dialog.
     */
    private fun saveTransactions() {
        val spfDashDate =
            SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss",
                Locale.getDefault()
            )//for createdAt
        val spfDashDateForDateOnly =
            SimpleDateFormat(
                "dd-MM-yyyy",
                Locale.getDefault()
            )
        val spfyyyymmdd =
            SimpleDateFormat(
                "yyyy-MM-dd",
                Locale.getDefault()
            )
        // Both timestamps are taken now: currentTime as a "yyyy-MM-dd HH:mm:ss" string and
        // currentDate as a Date.
        val createdAtString = spfDashDate.format(Date())
        val cal: Calendar = Calendar.getInstance()
        val createdAt = Date(cal.timeInMillis)

        Log.i("docFile", "$docFile")
        Log.i("mindate", "$minDate")

        // Only "CrcptG" uses addOrEditGullak. It passes the entry id, old amount, draft flag and
        // old status slug explicitly. A maker sends the stored status slug as old slug and a
        // checker the newly chosen one. dateOrder parses etDate as "dd-MM-yyyy", so the field must
        // hold a date in that form.
        if (slug == "CrcptG") {
            gullakViewModel.addOrEditGullak(
                id = gullak.id,
                userId = sessionManager.getUserId(),
                slug = slug,
                amount = layoutView.findViewById<CustomEditText>(R.id.etAmount).text.toString(),
                receiptDate = layoutView.findViewById<CustomEditText>(R.id.etDate).text.toString(),
                transactionStatusId = transactionStatusId,
                TransactionStatusName = transactionStatusName,
                currentDate = createdAt,
                branch = sessionManager.getSelectedBranch(),
                docFile = docFile,//uri path of file/image
                oldAmount = gullak.amount,//invoice amount
                oldTransactionSlug = if (sessionManager.getIsChecker() == 0) gullak.status_slug else transactionStatusSlug,
                hoId = sessionManager.getHOId(),
                oldGullak = gullak,
                draftDb = gullak.draftDB,
                isSubscribe = sessionManager.isSubscribe(),
                fiscalYear = getFiscalYearFromDate(gullak.receipt_date),//FY of entry date,
                paymentModeId = paymentModeId,//payment mode id
                paymentModeName = paymentModeName,
                crAccountHead = crAccountHeadId,
                drAccountHead = drAccountHeadId,
                makerRemark = layoutView.findViewById<CustomEditText>(R.id.etMakerRemark).text.toString(),
                accountHeadId = accountHeadId,
                drAccountHeadName = drAccountHeadName.replace(
                    "Branch",
                    branchName
                ),//"Branch" in the head name is replaced with the branch name
                crAccountHeadName = crAccountHeadName,
                hoSubscribe = if (gullak.id == 0) sessionManager.isHOSubscribe() else 0,//this id only pass at the time of entry not while its from HO
                netBalance = isNetBalance,
                drType = drType,
                crType = crType,
                oldDate = gullak.receipt_date,
                checkerRemark = view!!.findViewById<CustomEditText>(R.id.etRemarkChecker).text.toString().trim(),
                currentTime = createdAtString,
                subMenuId = subMenuId,
                openDate = if (TextUtils.isEmpty(minDate)) sessionManager.getSelectedBranch().dayopenDate
                else spfDashDateForDateOnly.format(spfyyyymmdd.parse(minDate)!!),
                openDt = if (TextUtils.isEmpty(openDate)) sessionManager.getSelectedBranch().dayopenDate
                else openDate,
                cbMode = sessionManager.getCBMode(),
                netAmountBal = if (gullak.id == 0) {
                    // New entry: a known net balance plus the typed amount, for example "500" and
                    // "200" give 700. With no net balance, only the amount, or 0 if the amount is
                    // blank.
                    if (netAmountBal.isNotEmpty())
                        netAmountBal.toFloat() + (if (layoutView.findViewById<CustomEditText>(R.id.etAmount).text.toString()
                                .isNotEmpty()
                        ) layoutView.findViewById<CustomEditText>(R.id.etAmount).text.toString()
                            .toFloat() else 0f) else (if (layoutView.findViewById<CustomEditText>(R.id.etAmount).text.toString()
                        .isNotEmpty()
                ) layoutView.findViewById<CustomEditText>(R.id.etAmount).text.toString().toFloat() else 0f)
                } else {
                    // An existing entry sends the stored net balance unchanged.
                    netAmountBal.toFloat()
                },
                dateOrder = "${spfyyyymmdd.format(layoutView.findViewById<CustomEditText>(R.id.etDate).text.toString()
                    .let { it1 -> spfDashDateForDateOnly.parse(it1) }!!)} ${Utils.getCurrentTimeStamp()}",
                showBalance = sessionManager.getShowBal(),
                paymentModeSlug = paymentModeSlug,
                reasonForReceiptId = reasonListId,
                reasonForReceiptName = reasonName,
                dopAmtId = dopAmountId,
                dopAmtTypeId = dopAmountTypeId,
                drCrAmtFlag = drCrAmountFlag,
                dopJsonAmount = jsonArrayDopAmount,
                transactionStatusSlug = transactionStatusSlug, context = activity!!,
                invoiceFile = invoiceFile, remarkRefund = view!!.findViewById<CustomEditText>(R.id.etRefundRemark).text.toString(),
                oldCrHeadName, oldCrHeadId,
                oldDrHeadName, oldDrHeadId
            )
        } else {
            // Every slug other than "CrcptG" is saved through addOrEditCashReceipt. This path
            // sends reasonId as the reason for receipt and the chosen DOP as reasonListId and
            // reasonName.
            gullakViewModel.addOrEditCashReceipt(
                userId = sessionManager.getUserId(),
                slug = slug,
                amount = layoutView.findViewById<CustomEditText>(R.id.etAmount).text.toString(),
                reasonForReceiptId = reasonId,
                reasonForReceiptName = reasonForReceiptName,
                receiptDate = layoutView.findViewById<CustomEditText>(R.id.etDate).text.toString(),
                transactionStatusId = transactionStatusId,
                transactionStatusName = transactionStatusName,
                currentDate = createdAt,
                branch = sessionManager.getSelectedBranch(),
                docFile = docFile,//uri path of file/image
                hoId = sessionManager.getHOId(),
                oldGullak = gullak,
                isSubscribe = sessionManager.isSubscribe(),
                fiscalYear = getFiscalYearFromDate(gullak.receipt_date),//FY of entry date,
                paymentModeId = paymentModeId,//payment mode id
                paymentModeName = paymentModeName,
                crAccountHead = crAccountHeadId,
                drAccountHead = drAccountHeadId,
                makerRemark = layoutView.findViewById<CustomEditText>(R.id.etMakerRemark).text.toString(),
                accountHeadId = accountHeadId,
                drAccountHeadName = drAccountHeadName.replace(
                    "Branch",
                    branchName
                ),//"Branch" in the head name is replaced with the branch name
                crAccountHeadName = crAccountHeadName,
                hoSubscribe = if (gullak.id == 0) sessionManager.isHOSubscribe() else 0,//this id only pass at the time of entry not while its from HO
                netBalance = isNetBalance,
                drType = drType,
                crType = crType,
                oldDate = gullak.receipt_date,
                checkerRemark = view!!.findViewById<CustomEditText>(R.id.etRemarkChecker).text.toString().trim(),
                currentTime = createdAtString,
                subMenuId = subMenuId,
                openDate = if (TextUtils.isEmpty(minDate)) sessionManager.getSelectedBranch().dayopenDate
                else spfDashDateForDateOnly.format(spfyyyymmdd.parse(minDate)!!),
                openDt = if (TextUtils.isEmpty(openDate)) sessionManager.getSelectedBranch().dayopenDate
                else openDate,
                cbMode = sessionManager.getCBMode(),
                netAmountBal = if (gullak.id == 0) {
                    // Same rule as the other path: for a new entry, net balance plus typed amount,
                    // or the amount alone when no net balance is known.
                    if (netAmountBal.isNotEmpty()) netAmountBal.toFloat() + (if (layoutView.findViewById<CustomEditText>(R.id.etAmount).text.toString()
                            .isNotEmpty()
                    ) layoutView.findViewById<CustomEditText>(R.id.etAmount).text.toString()
                        .toFloat() else 0f) else (if (layoutView.findViewById<CustomEditText>(R.id.etAmount).text.toString()
                        .isNotEmpty()
                ) layoutView.findViewById<CustomEditText>(R.id.etAmount).text.toString().toFloat() else 0f)
                } else {
                    netAmountBal.toFloat()
                },
                dateOrder = "${spfyyyymmdd.format(layoutView.findViewById<CustomEditText>(R.id.etDate).text.toString()
                    .let { it1 -> spfDashDateForDateOnly.parse(it1) }!!)} ${Utils.getCurrentTimeStamp()}",
                showBalance = sessionManager.getShowBal(),
                paymentModeSlug = paymentModeSlug,
                reasonListId = reasonListId,
                reasonName = reasonName,
                dopAmtId = dopAmountId,
                dopAmtTypeId = dopAmountTypeId,
                drCrAmtFlag = drCrAmountFlag,
                dopJsonAmount = jsonArrayDopAmount,
                transactionStatusSlug = transactionStatusSlug, context = activity!!,
                invoiceFile = invoiceFile, toString = view!!.findViewById<CustomEditText>(R.id.etRefundRemark).text.toString(),
                oldCrHeadName, oldCrHeadId,
                oldDrHeadName, oldDrHeadId
            )
        }
    }

    /**
     * Delete needs confirmation. Only the positive button acts.
     */
    override fun onDeleteData() {
        object : CustomAlertDialog(activity!!,
            Utils.getMsg("msg_ask_to_delete"), getString(R.string.yes), getString(R.string.no)) {

            override fun onBtnClick(id: Int) {
                if (id == findViewById<CustomTextView>(R.id.btnPos).id) {
                    // The current user is written into the entry before it goes to deleteGullak
                    // together with the branch, amount and date.
                    gullak.user_id = sessionManager.userId
                    gullakViewModel.deleteGullak(slug, gullak, sessionManager.selectedBranch, gullak.amount,sessionManager.userId,gullak.receipt_date)
                }
            }
        }.show()
    }

    /**
     * Called after a save or delete. It clears the dirty, back-prompt and invalid flags first, so
     * onBackPress no longer prompts for this entry.
     */
    override fun onGullakSuccess(merchantId: Int, cashBalance: String, gullak: Gullak, date: String, fromAddEdit: Boolean, currentTime: String, subMenuId: Int, branch: Branch, paymentModeSlug: String, userId: Int, oldDate: String, oldTransactionSlug: String, oldAmount: String, isDelete: Boolean) {
        isTextChanged=false
        isBackPresssPopupCalled=false
        isDataValis=true
        if(activity!=null) {
            // Balance update and the follow-up insert run only for a positive merchant id. Drafts
            // do not change the cash balance.
            if (merchantId > 0) {
                if (gullak.status_slug != "draft")
                    gullakViewModel.updateCashBalance(sessionManager.userId,merchantId, cashBalance)
                // In cBMode 1 with a connection, the saved entry is also passed to
                // insertDataInGullak with its old date, status and amount.
                if(sessionManager.getCBMode()==1&&isInternetAvailable()){
                    gullakViewModel.insertDataInGullak(gullak,date,fromAddEdit,currentTime,subMenuId,branch,paymentModeSlug,userId,oldDate,oldTransactionSlug,oldAmount,isDelete)
                }
            }
            // Constants.FROM_DAY_CASHBOOK is a global flag other screens can read; it is set on
            // every success.
            activity!!.runOnUiThread(Runnable {
                Constants.FROM_DAY_CASHBOOK = true
                // In cBMode 0 the balances are recomputed from the entry's merchant, date and
                // auto-sweep value.
                if (sessionManager.getCBMode()==0) {
                    gullakViewModel.getGullakDataToUpdateBalance(sessionManager.userId, gullak.filter_merchant_id, gullak.currentDate, gullak.autoSwipe1)
                }
                    // Without a connection, the host list is refreshed and the form closes here.
                    // With one, this method does neither; onSuccessUpdate does both when the view
                    // model calls it.
                    if(!isInternetAvailable()) {
                        refreshAfterSave()
                        activity!!.onBackPressed()
                    }
            })
        }
    }

    /**
     * Accessors for the back-prompt, dirty and validity flags; the dialog in onBackPress uses the
     * dirty ones.
     */
    fun isBackPresssPopupCalled(): Boolean {
        return isBackPresssPopupCalled
    }

    fun setBackPresssPopupCalled(isBackPresssPopupCalled: Boolean) {
        this.isBackPresssPopupCalled = isBackPresssPopupCalled
    }

    fun isTextChanged(): Boolean {
        return isTextChanged
    }

    fun setTextChanged(isTextChanged: Boolean) {
        this.isTextChanged = isTextChanged
    }

    fun isDataValis(): Boolean {
        return isDataValis
    }

    fun setDataValis(isDataValis: Boolean) {
        this.isDataValis = isDataValis
    }

    /**
     * Returns true when it opened the save prompt, meaning the caller should not close the form
     * yet. The prompt appears only while the form is dirty and the host's Save button is visible.
     */
    fun onBackPress(): Boolean {
        isBackPresssPopupCalled=true
        // Otherwise false is returned and the caller goes back normally.
        if(isTextChanged&&activity!!.findViewById<CustomTextView>(R.id.ivSave).visibility==View.VISIBLE){
            object :CustomAlertDialog(activity!!,getString(R.string.do_you_want_to_save),getString(R.string.yes),getString(R.string.no)){

                override fun onBtnClick(id: Int) {
                    var isCanclicked=false
                    // Yes starts a normal save, which closes the form on success. No clears the
                    // dirty flag and calls onBackPressed again; that call reaches here with a
                    // clean form and returns false.
                    if(id==findViewById<CustomTextView>(R.id.btnPos).id) {
                        onSaveData()
                    }else{
                        setTextChanged(false)
                        isCanclicked=true
                    }
                    if(!isTextChanged()&&isCanclicked)
                        activity!!.onBackPressed()

                }

            }.show()
            // Always true here, because the prompt is opened only when isTextChanged is set.
            return isTextChanged
        }
        return false
    }

    /**
     * After a failed save started from the back prompt, the form is marked dirty again so the next
     * back press prompts once more.
     */
    override fun onNoValidData() {
        if(isBackPresssPopupCalled) {
            isDataValis = false
            isTextChanged=true
        }
    }

    /**
     * DayCloseActivity gets the entry's current date and the other hosts get "". Any host that is
     * not one of the first three is cast to TransactionAllActivity.
     */
    private fun refreshAfterSave() {
        if(activity is FormListActivity)
        (activity as FormListActivity).onRefreshData.onRefreshData("")
        else if(activity is CashbookListActivity)
            (activity as CashbookListActivity).onRefreshData.onRefreshData("")
        else if(activity is DayCloseActivity)
            (activity as DayCloseActivity).onRefreshData.onRefreshData(gullak.currentDate)
        else
            (activity as TransactionAllActivity).onRefreshData.onRefreshData("")
    }

    /**
     * Runs on the main thread: refresh the host list, then leave the form.
     */
    override fun onSuccessUpdate() {
        activity!!.runOnUiThread {
            refreshAfterSave()
            activity!!.onBackPressed()
        }
    }

    /**
     * Records the picked file as both docFile and invoiceFile and shows the remove icon.
     */
    override fun onGetImageFile(file: File) {
        docFile=file
        invoiceFile=file.absolutePath
        layoutView.findViewById<ImageView>(R.id.ivRemove).visibility=View.VISIBLE
        when {
            // Only a path containing "jpeg" gets the paper icon; every other path gets the PDF
            // icon.
            docFile!!.absolutePath.contains("jpeg", false) ->
                GlideApp.with(activity!!).load(R.drawable.ic_paper).into(layoutView.findViewById<ImageView>(R.id.ivDocumentRef))
            else -> GlideApp.with(activity!!).load(R.drawable.ic_pdf).into(layoutView.findViewById<ImageView>(R.id.ivDocumentRef))
        }
        // A path containing ".pdf" hides the image preview and shows the file name instead, for
        // example "/x/y/scan.pdf" shows "scan.pdf".
        if(docFile!!.absolutePath.contains(".pdf",false)){
            layoutView.findViewById<ImageView>(R.id.ivUpload).visibility=View.GONE
            layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf).visibility=View.VISIBLE
            // Show only the file name, the last segment of the path
            layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf).text =
                file.absolutePath.split("/")[file.absolutePath.split("/").size-1]
            layoutView.findViewById<ImageView>(R.id.ivUpload).setImageResource(R.drawable.upload)
        }else{
            layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf).visibility=View.GONE
            layoutView.findViewById<ImageView>(R.id.ivUpload).visibility=View.VISIBLE
        }

    }

    /**
     * Only stores the value; it takes effect at the next save or status filter.
     */
    override fun onIsSubscribeForMenu(isNetBalance: Int) {
        this.isNetBalance=isNetBalance
        Log.i("onIsSubscribeForMenu",""+this.isNetBalance)
    }

    /**
     * With exactly one mode, the mode is filled in and locked by hiding the picker icon. Otherwise
     * the icon is shown; this path does not store the list.
     */
    override fun onGetPaymentMode(arrPaymentMode: ArrayList<PaymentMode>) {
        if(arrPaymentMode.size==1){
            paymentModeId =arrPaymentMode[0].payment_mode_id
            paymentModeName =arrPaymentMode[0].name
            paymentModeSlug =arrPaymentMode[0].payment_modes_slug
            isPaymentModeSingle=true
            activity!!.runOnUiThread {
                (view!!.findViewById<CustomEditText>(R.id.etPaymentMode)).setText(if(!TextUtils.isEmpty(paymentModeName)) paymentModeName else "")
                view!!.findViewById<ImageView>(R.id.ivPaymentMode).visibility=View.GONE
            }
        }else{
            // The view updates run on the main thread, since this callback may arrive on another
            // one.
            activity!!.runOnUiThread {view!!.findViewById<ImageView>(R.id.ivPaymentMode).visibility=View.VISIBLE}
        }
    }

    /**
     * Same single-mode rule as onGetPaymentMode, but fed from a DOP. With several modes, or none,
     * the list is kept for the picker and the current choice is reset through clearPaymentMode.
     */
    private fun setPaymentMode(paymentMode: ArrayList<PaymentMode>){
        if(paymentMode.size==1){
            paymentModeId =paymentMode[0].payment_mode_id
            paymentModeName =paymentMode[0].payment_modes_name
            paymentModeSlug =paymentMode[0].payment_modes_slug
            isPaymentModeSingle=true
            activity!!.runOnUiThread {
                (view!!.findViewById<CustomEditText>(R.id.etPaymentMode)).setText(if(!TextUtils.isEmpty(paymentModeName)) paymentModeName else "")
                view!!.findViewById<ImageView>(R.id.ivPaymentMode).visibility=View.GONE
                if(::transactionStatusAdapter.isInitialized)
                    transactionStatusAdapter.notifyDataSetChanged()
            }
        }else{
            // An empty list also lands here, leaving the picker list empty.
            activity!!.runOnUiThread {
                arrPaymentMode.clear()
                arrPaymentMode.addAll(paymentMode);
                clearPaymentMode()
            }
        }
    }

    /**
     * One amount type is taken as the entry's own, with no extra amounts. With several, the
     * mandatory one sets the ids and the others feed the pop-up. With none, all DOP amount data is
     * cleared.
     */
    private fun setDopAmount(dopAmount: ArrayList<DOPAmount>) {
        if (dopAmount.size == 1) {
            activity!!.runOnUiThread {
                // The single type's values are written on the main thread, so they change shortly
                // after this method returns.
                dopAmountId = dopAmount[0].dop_amt_id
                dopAmountTypeId = dopAmount[0].dop_amt_type_id
                drCrAmountFlag = dopAmount[0].dr_cr_amt_flag

                val tvAddMroreAmount = requireView().findViewById<CustomTextView>(R.id.tvAddMoreAmount)
                tvAddMroreAmount.visibility = View.GONE

                // The extra-amount array is emptied because a single type leaves nothing to enter.
                jsonArrayDopAmount = JSONArray()
            }
        } else if (dopAmount.size > 1) {
            // The pop-up list is rebuilt from scratch; its order follows the DOP's list.
            activity!!.runOnUiThread {
                arrDopAmount.clear()
                for (dopAmountData in dopAmount) {
                    // Mandatory types never appear in the pop-up.
                    if (dopAmountData.mandatory_dop_amt != 1) {
                        arrDopAmount.add(dopAmountData)
                    }
                    // If several types are mandatory, the last one in the list supplies the ids.
                    if (dopAmountData.mandatory_dop_amt == 1) {
                        dopAmountId = dopAmountData.dop_amt_id
                        dopAmountTypeId = dopAmountData.dop_amt_type_id
                        drCrAmountFlag = dopAmountData.dr_cr_amt_flag
                    }
                }

                // The add-more link is shown only for a new entry or a stored draft.
                if (gullak.id == 0 || gullak.id>0 && gullak.status_slug=="draft") {
                    val tvAddMroreAmount = requireView().findViewById<CustomTextView>(R.id.tvAddMoreAmount)
                    tvAddMroreAmount.visibility = View.VISIBLE
                }
            }
        } else {
            // No amount types: ids 0, flag "", an empty array and the link hidden.
            clearDopAmountData()
        }
    }

    /**
     * Resets everything the DOP amount step sets. It touches views, so it must run on the main
     * thread with the view created.
     */
    private fun clearDopAmountData() {
        jsonArrayDopAmount = JSONArray()

        val tvAddMroreAmount = requireView().findViewById<CustomTextView>(R.id.tvAddMoreAmount)
        tvAddMroreAmount.visibility = View.GONE

        dopAmountId = 0
        dopAmountTypeId = 0
        drCrAmountFlag = ""
    }

    /**
     * One row per amount type, tagged with its index. OK gets its listener only once the dialog is
     * shown, replacing the builder's null listener, so generateJsonDopAmount decides when the
     * dialog closes.
     */
    private fun openDopAmountPopUp(dopAmount: ArrayList<DOPAmount>) {
        dialogBuilder = AlertDialog.Builder(activity!!)
        val inflater = layoutInflater
        val dialogView: View? = inflater.inflate(R.layout.dialog_dop_amount, null)
        dialogBuilder?.setView(dialogView)

        if (gullak.id>0) {
            dialogBuilder?.setTitle(resources.getString(R.string.view_dop_amount))
        } else {
            dialogBuilder?.setTitle(resources.getString(R.string.add_dop_amount))
        }
        // A null listener here lets the dialog create its OK button; the real handler is attached
        // in onShow below.
        dialogBuilder?.setPositiveButton(resources.getString(R.string.ok_msg), null)
        dialogBuilder?.setNegativeButton(resources.getString(R.string.cancel)) { dialog, _ ->
            dialog.dismiss()
        }
        alertDialog = dialogBuilder?.create()

        // Any rows left from a previous pop-up are removed before this pop-up's rows are added.
        linearAddDopAmount = dialogView?.findViewById(R.id.linearAddDopAmount)

        if (linearAddDopAmount!=null) {
            if (linearAddDopAmount!!.childCount > 0) {
                linearAddDopAmount?.removeAllViews()
            }
        }


        // Row i belongs to dopAmount[i]; generateJsonDopAmount relies on that order.
        for (i in 0..dopAmount.size-1) {
            val layout = layoutInflater.inflate(R.layout.dialog_dop_amount_edit_text, null) as LinearLayout

            val editText = layout.findViewById<CustomEditText>(R.id.edtDopAmount)
            val amount = dopAmount[i]
            editText.setTag(i)
            editText.hint = String.format(resources.getString(R.string.enter_amount_hint), amount.dop_amt_name)
            // Rows of an existing entry cannot be edited. A draft enables them only while no
            // amounts have been saved.
            if (gullak.id>0) {
                editText.isEnabled = false
                editText.isClickable = false
            } else if (gullak.status_slug=="draft") {
                if (jsonArrayDopAmount.length()==0) {
                    editText.isEnabled = true
                    editText.isClickable = true
                }
            }
            linearAddDopAmount?.addView(layout)
        }

        // Load the saved DOP amounts of an existing entry
        if (gullak.id>0) {
            if (gullak.status_slug!="draft") {
                dialogBuilder?.setTitle("View DOP Amount")
            } else {
                dialogBuilder?.setTitle("Edit DOP Amount")
            }

            // Saved amounts are read from "dop_amt" in array order, so saved object i fills row i.
            licenceMsgNew.clear()
            for (i in 0..jsonArrayDopAmount.length()-1) {
                val jsonObject = jsonArrayDopAmount.getJSONObject(i)
                licenceMsgNew.add(jsonObject.getString("dop_amt"))
            }
        }

        // Rows are filled by index from licenceMsgNew, which must then hold at least one value per
        // row. For a new entry it still holds the values typed at the last OK, so they reappear.
        val childCount = linearAddDopAmount!!.childCount
        for (j in 0..childCount-1) {
            val relative = linearAddDopAmount?.getChildAt(j) as LinearLayout
            val editText = relative.findViewById<CustomEditText>(R.id.edtDopAmount)
            if (licenceMsgNew.size > 0) {
                editText.setText(licenceMsgNew[j])
            }
        }

        // Each OK rebuilds the array from scratch, so reopening and confirming replaces the
        // earlier amounts instead of adding to them.
        val myListener = object: View.OnClickListener {
            override fun onClick(v: View) {
                jsonArrayDopAmount = JSONArray()

                generateJsonDopAmount(dopAmount)
            }
        }

        // The handler is attached when the dialog shows, because getButton returns the button only
        // after the dialog exists.
        alertDialog?.setOnShowListener(object:DialogInterface.OnShowListener {
            override fun onShow(dialog: DialogInterface) {
                val button = alertDialog?.getButton(DialogInterface.BUTTON_POSITIVE)

                button?.setOnClickListener(myListener);

                // For an existing entry, OK works only on a draft with no saved amounts; otherwise
                // the pop-up is view-only.
                if (gullak.id>0) {
                    val button = alertDialog?.getButton(DialogInterface.BUTTON_POSITIVE)
                    button?.isEnabled = gullak.status_slug == "draft"
                        && jsonArrayDopAmount.length() == 0
                }
            }
        });

        // setting up Cancel functionalities
        dialogBuilder?.setNegativeButton("Cancel", object: DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                alertDialog?.dismiss()
            }
        })

        // The pop-up has no isFinishing guard, unlike the balance dialogs.
        alertDialog?.show()
    }

    /**
     * Builds one JSON object per amount type from the typed rows, then closes the pop-up.
     */
    private fun generateJsonDopAmount(dopAmount: ArrayList<DOPAmount>) {

        // Row texts are read fresh on each call, so the values are whatever is on screen at OK.
        licenceMsgNew.clear()

        val childCount = linearAddDopAmount!!.childCount
        for (j in 0..childCount-1) {
            val relative = linearAddDopAmount?.getChildAt(j) as LinearLayout
            val editText = relative.findViewById<CustomEditText>(R.id.edtDopAmount)
            licenceMsgNew.add(editText.text.toString())
        }

        // Entry i pairs dopAmount[i] with row i's text. Blank texts are kept as "", for example
        // rows "100" and "" give two objects with dop_amt "100" and "".
        if (dopAmount.size > 0 && licenceMsgNew.size > 0) {
            for (i in 0..dopAmount.size-1) {
                val jsonObject = JSONObject()
                val amount = dopAmount[i]
                jsonObject.put("dop_amt_id", amount.dop_amt_id)
                jsonObject.put("dop_amt_name", amount.dop_amt_name)
                jsonObject.put("dop_amt_slug", amount.dop_amt_slug)
                jsonObject.put("dop_amt_type_id", amount.dop_amt_type_id)
                jsonObject.put("dop_amt_type_name", amount.dop_amt_type_name)
                jsonObject.put("dop_amt_type_slug", amount.dop_amt_type_slug)
                jsonObject.put("dr_cr_amt_flag", amount.dr_cr_amt_flag)
                jsonObject.put("is_mandatory_dop_amt", amount.mandatory_dop_amt)
                // dop_amt stays a string; it is not checked or converted here.
                jsonObject.put("dop_amt", licenceMsgNew[i])

                jsonArrayDopAmount.put(jsonObject)
            }
        } else {
            // Shown when there are no amount types or no rows, and the array stays empty.
            showMsg(activity!!.resources.getString(R.string.empty_more_amt))
        }

        alertDialog?.dismiss()

        Log.i("jsonArrayDopAmount", ""+jsonArrayDopAmount)
    }

    /**
     * Applies the DOP with the given id to heads, payment modes and amount types. An id missing
     * from arrDOP changes nothing.
     */
    private fun setDataBaseOnDOP(dopId: Int) {
        for (dopData in arrDOP) {
            if (dopId == dopData.dop_id) {
                setDrCrData(arrDOP,dopData)
                setPaymentMode(dopData.payment_modes)
                setDopAmount(dopData.dop_amt)
                // Statuses are reloaded from the DOP only for a new entry or one opened from the
                // day cash book. Other edits keep the list built from onGetTransactionStatus.
                if (gullak.id == 0) {
                    setTransactionStatus(dopData.transaction_status)
                } else if (fromDayCashBook) { // opened from the day cash book
                    setTransactionStatus(dopData.transaction_status)
                }
                // Only the first DOP with that id is used.
                break
            }
        }
    }

    /**
     * Rebuilds the status row from a DOP's statuses. A new back-dated entry gets only "submitted";
     * any other entry gets the full list with a default selection. The previous selection is
     * cleared first.
     */
    private fun setTransactionStatus(status: ArrayList<TransactionStatus>) {
        transactionStatusId = 0
        transactionStatusSlug = ""
        transactionStatusName = ""
        arrTransactionStatus.clear()
        arrTransactionStatusForDraftTemp.clear()

        // The open date falls back to the branch's effective_date when the view model has not sent
        // one.
        var effectiveOpenDate = if (!TextUtils.isEmpty(openDate)) {
            openDate
        } else {
            sessionManager.selectedBranch.effective_date
        }

        // calOpen and calCurrent are the two Calendars returned for this open date and the entry's
        // currentDate. setDOBFormat later compares them the same way.
        calOpen = Utils.compareBackDate(effectiveOpenDate, gullak.currentDate).first

        effectiveOpenDate = if (!TextUtils.isEmpty(openDate)) {
            openDate
        } else {
            sessionManager.selectedBranch.effective_date
        }

        calCurrent = Utils.compareBackDate(effectiveOpenDate, gullak.currentDate).second

        // For a new entry, a current date earlier than the open date counts as back-dated.
        if (gullak.id == 0) {
            if (calCurrent!!.compareTo(calOpen!!) < 0) {
                addTransactionStatusForBackDate(status)
            } else {
                arrTransactionStatus.addAll(status)
            }
        } else {
            arrTransactionStatus.addAll(status)
        }

        // The draft copy always gets the full list, so a later date change can offer every status
        // again.
        arrTransactionStatusForDraftTemp.addAll(status)

        // A back-dated list already has "submitted" selected, and this call selects its only
        // element again.
        if (arrTransactionStatus.size > 0) {
            defaultSelectedTransaction(arrTransactionStatus)
        }

        // The adapter is refreshed on the main thread, and only once initUI has created it.
        activity!!.runOnUiThread {
            if (::transactionStatusAdapter.isInitialized) {
                transactionStatusAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Adds a selected copy of the first "submitted" status and makes it the current selection.
     * Without one the list stays empty and the selection stays cleared.
     */
    private fun addTransactionStatusForBackDate(status: ArrayList<TransactionStatus>) {
        for (statusName in status) {
            if (statusName.status_slug == "submitted") {
                val statusDraft = TransactionStatus()
                statusDraft.status_id = statusName.status_id
                statusDraft.status_slug = statusName.status_slug
                statusDraft.status_name = statusName.status_name
                statusDraft.isSelected = true
                transactionStatusId = statusDraft.status_id
                transactionStatusName = statusDraft.status_name
                transactionStatusSlug = statusDraft.status_slug
                arrTransactionStatus.add(statusDraft)
                break
            }
        }
    }

    /**
     * With two or more statuses the second one is selected, for example index 1 of three; with
     * one, that one. The list must not be empty, which is why every caller checks its size first.
     */
    private fun defaultSelectedTransaction(arrTransactionStatus: ArrayList<TransactionStatus>) {
        if (arrTransactionStatus.size > 1) {
            arrTransactionStatus[1].isSelected = true
            transactionStatusId = arrTransactionStatus[1].status_id
            transactionStatusSlug = arrTransactionStatus[1].status_slug
            transactionStatusName = arrTransactionStatus[1].status_name
        } else {
            arrTransactionStatus[0].isSelected = true
            transactionStatusId = arrTransactionStatus[0].status_id
            transactionStatusSlug = arrTransactionStatus[0].status_slug
            transactionStatusName = arrTransactionStatus[0].status_name
        }
    }

    /**
     * Marks the status matching the stored entry as selected. The id, name and slug fields are not
     * changed, and other items keep their isSelected flags.
     */
    private fun setTransactionStatusOffline(arrTransactionStatus: ArrayList<TransactionStatus>) {
        for (statusName in arrTransactionStatus) {
            // Matching is on status_slug only.
            if (statusName.status_slug==gullak.status_slug) {
                statusName.isSelected = true
                activity!!.runOnUiThread {
                    if (::transactionStatusAdapter.isInitialized) {
                        transactionStatusAdapter.notifyDataSetChanged()
                    }
                }
                break
            }
        }
    }

    /**
     * Fills the debit and credit heads from a DOP. When the whole list has one DOP, dop[0] is used
     * and dopData is ignored, which is why onGetAccountHeadAssignmentDOP passes an empty DOP.
     * Otherwise dopData is used and also becomes the chosen reason.
     */
    private fun setDrCrData(dop: ArrayList<DOP>, dopData: DOP) {


        // Single-DOP form: a side with exactly one head is filled and locked. A side with several
        // heads keeps them as picker choices.
        if (dop.size == 1) {
            crType = dop[0].cr_type
            drType = dop[0].dr_type

            if (dop[0].cr.size == 1) {
                isCrSet = true
            }
            if (dop[0].dr.size == 1) {
                isDrSet = true
            }
            // accountHeadId follows the single credit head in this path.
            if (isCrSet) {

                accountHeadId = dop[0].cr[0].id
                crAccountHeadId = dop[0].cr[0].id
                crAccountHeadName = dop[0].cr[0].name
                ivCrAccountHead.visibility = View.GONE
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

            // Multi-DOP form: the DOP itself becomes the reason, and the flags are set both ways
            // from the head counts.
            reasonListId = dopData.dop_id
            reasonName = dopData.dop_name
            crType = dopData.cr_type
            drType = dopData.dr_type

            Log.d("DOP_VALUE"," dopData.cr.size  is = " + dopData.cr.size)
            Log.d("DOP_VALUE"," dopData.dr.size  is = " + dopData.dr.size)
            // For example one credit head and three debit heads give isCrSet true and isDrSet
            // false.
            isCrSet = dopData.cr.size == 1
            isDrSet = dopData.dr.size == 1

            if (isCrSet) {
                // Only a new entry takes ids and names from the DOP. An existing entry shows the
                // DOP's head name but keeps the ids loaded by setDataWhenEdit.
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
                // When this side has several heads: a new entry has any unfixed side cleared, and
                // an existing entry has both sides locked.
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

    /**
     * New entry: each side without a single fixed head is cleared for a fresh pick. Existing
     * entry: both sides are locked without changing their values.
     */
    private fun clearDrCrPayModeDopAmtTrxDopChange() {

        if (gullak.id == 0) {
            if (!isDrSet) {

                clearDr()
            }
            if (!isCrSet) {
                clearCr()

            }

        } else if (gullak.id > 0) {

            // Existing entries keep their heads; only the view state changes.
            etDrAccountHead.isEnabled = false
            ivDrAccountHead.visibility = View.GONE
            etCrAccountHead.isEnabled = false
            ivCrAccountHead.visibility = View.GONE
        }


    }

    /**
     * Makes the debit head pickable again and forgets the current choice. clearCr below does the
     * same for the credit side.
     */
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

    /**
     * New entry: the choice is cleared and the picker enabled. Stored draft: the picker is enabled
     * but the current choice is kept. Any other stored entry: the picker is locked and
     * isPaymentModeSingle set.
     */
    private fun clearPaymentMode() {


        // Only here are the mode id, name and slug reset.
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
            // Drafts keep their mode but may pick another.
            isPaymentModeSingle = false
            setClickTrue(etPaymentMode, ivPaymentMode)
            setClickFalseLinearLayout(llPaymentMode)


        } else {

            // isPaymentModeSingle is set so that clicks on the row no longer open the picker.
            ivPaymentMode.visibility = View.GONE
            isPaymentModeSingle = true
            setClickFalse(etPaymentMode, ivPaymentMode)
            setClickFalseLinearLayout(llPaymentMode)

        }
    }

    /**
     * Account heads grouped by DOP. Nothing happens when Constants.ADD_FORMS is false and the form
     * was not opened from the day cash book.
     */
    override fun onGetAccountHeadAssignmentDOP(accountHeadCrDr: AccountHeadCrDrDOP) {


        Log.i("onGetAccount", "" + accountHeadCrDr)
        // Everything runs on the main thread because views change throughout.
        activity!!.runOnUiThread(java.lang.Runnable {

            // One DOP: the DOP row is hidden and that DOP's heads, modes and amounts are used.
            if (accountHeadCrDr.dop.size == 1 && !fromDayCashBook && Constants.ADD_FORMS) {

                layoutView.llDop.visibility = View.GONE

                if (fromDayCashBook && gullak.reason_list_id > 0) {

                    reasonListId = gullak.reason_list_id
                    reasonName = gullak.reason_name

                } else {
                    // The reason is taken from the single DOP.
                    reasonListId = accountHeadCrDr.dop[0].dop_id
                    reasonName = accountHeadCrDr.dop[0].dop_name

                }

                // The empty DOP argument is ignored because the list has one element.
                setDrCrData(accountHeadCrDr.dop, DOP())


                // A new entry takes the DOP's statuses with the default selection. Online edits
                // keep the list from onGetTransactionStatus. Offline edits use the DOP's list with
                // the stored status marked.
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

                    if (!isInternetAvailable()) {
                        addTransactionStatusOffline(accountHeadCrDr.dop[0].transaction_status)

                    }
                }

                // Payment modes and amount types come from the single DOP in every case of this
                // branch.
                setPaymentMode(accountHeadCrDr.dop[0].payment_modes)
                setDopAmount(accountHeadCrDr.dop[0].dop_amt)


            } else if (accountHeadCrDr.dop.size > 1 && !fromDayCashBook && Constants.ADD_FORMS) {
                //more than 1 DOP


                if (fromDayCashBook && gullak.reason_list_id > 0) {

                    reasonListId = gullak.reason_list_id
                    reasonName = gullak.reason_name

                }

                // Several DOPs: the row stays visible and the list is kept for the picker.
                layoutView.llDop.visibility = View.VISIBLE

                arrDOP.clear()
                arrDOP.addAll(accountHeadCrDr.dop)


                // A new entry starts with the first DOP applied and its name shown.
                if (gullak.id == 0) {

                    setDataBaseOnDOP(accountHeadCrDr.dop[0].dop_id)
                    reasonListId = accountHeadCrDr.dop[0].dop_id
                    reasonName = accountHeadCrDr.dop[0].dop_name


                    etDop.setText(reasonName)


                } else {

                    // Offline edits mark the stored status in the first DOP's status list.
                    if (!isInternetAvailable()) {
                        addTransactionStatusOffline(accountHeadCrDr.dop[0].transaction_status)

                    }

                }


                // For a new entry, setDataBaseOnDOP above has already done this with the same
                // list.
                if (gullak.id == 0) {
                    setTransactionStatus(accountHeadCrDr.dop[0].transaction_status)
                }


                // An existing entry cannot change its DOP; the stored one is applied.
                if (gullak.id > 0) {

                    ivAddDop.visibility = View.GONE
                    setClickFalseLinearLayout(llDop)
                    setClickFalse(etDop, ivAddDop)
                    setDataBaseOnDOP(reasonListId)


                }

            } else {

                //from day cash book

                if (fromDayCashBook) {

                    // From the day cash book the stored DOP is restored and applied. The picker is
                    // locked only when there is just one DOP.
                    arrDOP.clear()
                    arrDOP.addAll(accountHeadCrDr.dop)
                    reasonListId = gullak.reason_list_id
                    reasonName = gullak.reason_name

                    etDop.setText(reasonName)
                    llDop.visibility = View.VISIBLE

                    if (arrDOP.size == 1) {
                        ivAddDop.visibility = View.GONE
                    }

                    if (arrDOP.size == 1) {
                        setClickFalseLinearLayout(llDop)

                    }
                    if (arrDOP.size == 1) {
                        setClickFalse(etDop, ivAddDop)

                    }
                    // A stored reason_list_id missing from the list changes nothing.
                    setDataBaseOnDOP(reasonListId)


                }


            }

        })

    }

    /**
     * Offline form of the status list: the given statuses are shown with the stored status marked,
     * and the draft copy is refreshed.
     */
    private fun addTransactionStatusOffline(transactionStatus: ArrayList<TransactionStatus>) {

        arrTransactionStatus.clear()
        arrTransactionStatus.addAll(transactionStatus)
        arrTransactionStatusForDraftTemp.clear()
        arrTransactionStatusForDraftTemp.addAll(arrTransactionStatus)

        if (arrTransactionStatus.size > 0) {
            setTransactionStatusOffline(arrTransactionStatus)
        }
    }

    /**
     * Heads without DOP grouping. A side with exactly one head is filled and locked; sides with
     * several heads are left as they are.
     */
    override fun onGetAccountHeadAssignment(accountHeadCrDr: AccountHeadCrDr) {
        Log.d("DOP_VALUE"," accountHeadCrDr.cr.size  is = ${accountHeadCrDr.cr.size}")
        Log.d("DOP_VALUE"," accountHeadCrDr.cr.size  is = ${accountHeadCrDr.dr.size}")

       // The flags are set on the calling thread before the view work, and here only to true.
       if(accountHeadCrDr.cr.size==1) {
           isCrSet = true
       }
        if(accountHeadCrDr.dr.size==1) {
            isDrSet = true
        }

        // A null cr_type or dr_type throws on the main thread.
        activity!!.runOnUiThread {
            crType = accountHeadCrDr.cr_type ?: throw NullPointerException()
            drType = accountHeadCrDr.dr_type ?: throw NullPointerException()

            if (isCrSet) {
                crAccountHeadId = accountHeadCrDr.cr[0].id
                crAccountHeadName = accountHeadCrDr.cr[0].name


                view!!.findViewById<ImageView>(R.id.ivCrAccountHead).visibility = View.GONE
                view!!.findViewById<CustomEditText>(R.id.etCrAccountHead).setText(
                    accountHeadCrDr.cr[0].name.replace(
                        "Branch",
                        branchName,
                        false
                    )
                )
                view!!.findViewById<CustomEditText>(R.id.etCrAccountHead).isEnabled = false
            }

            if (isDrSet) {

                drAccountHeadId = accountHeadCrDr.dr[0].id
                drAccountHeadName = accountHeadCrDr.dr[0].name


                view!!.findViewById<ImageView>(R.id.ivDrAccountHead).visibility = View.GONE
                view!!.findViewById<CustomEditText>(R.id.etDrAccountHead).setText(
                    accountHeadCrDr.dr[0].name.replace(
                        "Branch",
                        branchName,
                        false
                    )
                )
                view!!.findViewById<CustomEditText>(R.id.etDrAccountHead).isEnabled = false
            }
        }

    }

    /**
     * Injection has to be done before onViewCreated, where setupViewModel needs viewModelFactory.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)
    }

    /**
     * Before onViewCreated this throws, because gullakViewModel is lateinit.
     */
    override fun getViewModel(): GullakViewModel {
        return gullakViewModel
    }

    /**
     * The view model is scoped to this fragment through the injected factory.
     */
    private fun setupViewModel() {
        gullakViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(GullakViewModel::class.java)
        // This fragment is registered as the GullakView, so every view model callback in this file
        // arrives here.
        gullakViewModel.setViewInterface(this)
        binding = viewBinding
        binding.setViewModel(gullakViewModel)
    }

    /**
     * layoutView must be set before setupViewModel and initUI, which read views through it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        layoutView = view

        // initUI uses gullakViewModel at once, so the view model must be created first.
        setupViewModel()
        initUI()


    }

    /**
     * Called by the view model; an empty value falls back to the branch's dayopenDate.
     */
    override fun openDate(openDate: String) {
        this.openDate = if (TextUtils.isEmpty(openDate))
            sessionManager.selectedBranch.dayopenDate
        else
            openDate
    }

    /**
     * Click handler the host forwards form clicks to; all of them go to onClickFragment.
     */
    override fun onClickOfFragmentView(view: View) {
        onClickFragment(view)

    }

    /**
     * Filters the full status list into the statuses this user may choose for this entry. The
     * first case that matches the entry, the role and the host decides each status. Statuses are
     * added one at a time, except in the cases that replace the whole list.
     */
    override fun onGetTransactionStatus(arryTransactionStatus: ArrayList<TransactionStatus>) {

        arrTransactionStatusAll.clear()
        arrTransactionStatusAll.addAll(arryTransactionStatus)
        var needsCrarityId:Int= 0
        var needsCrarityName:String= ""
        var needsCrarityStatus_slug:String= ""


        // Remember the first "needs-clarity" status, if any
        for (status in arrTransactionStatusAll) {
            // These records are read through slug, id and name, not status_slug and status_id.
            // Only the first "needs-clarity" is kept.
            if(status.slug.equals("needs-clarity")){
                needsCrarityId = status.id
                needsCrarityName = status.name
                needsCrarityStatus_slug = status.slug
                break
            }
        }

         // The visible list and the draft copy are rebuilt from scratch.
         arrTransactionStatus.clear()
        arrTransactionStatusForDraftTemp.clear()
        for (i in 0 until arrTransactionStatusAll.size) {
            // Entry needing clarity: every non-draft status is offered. A checker instead gets a
            // single selected "needs-clarity" status and the loop stops.
            if(gullak.status_slug.equals("needs-clarity")){
                if("draft" != arrTransactionStatusAll[i].status_slug ){
                    // For a checker the list is replaced by one item and the loop ends at the
                    // first non-draft status.
                    if (sessionManager.getIsChecker()==1) {
                        arrTransactionStatus.clear()
                        val data = TransactionStatus()
                        data.status_id = needsCrarityId
                        data.name =  needsCrarityName
                        data.status_slug =  needsCrarityStatus_slug
                        arrTransactionStatus.add(data)
                        data.isSelected = gullak.status_slug == "needs-clarity"
                        break
                    }
                    arrTransactionStatus.add(arrTransactionStatusAll[i])
                }
            }
            else if (gullak.status_slug.equals("submitted")
                && sessionManager.getIsChecker()==0
                && !TextUtils.isEmpty(gullak.open_day_date)
                && Utils.dateFormate1(gullak.open_day_date).compareTo(gullak.receipt_date) <= 0) {
                Log.i("SUBMITTED_SLUG", "SUBMITTED_SLUG")
                // A maker's submitted entry, once its receipt date has reached the open day date,
                // can only stay "submitted".
                if ("submitted" == arrTransactionStatusAll[i].slug) {
                    val data = TransactionStatus()
                    data.status_id = arrTransactionStatusAll[i].id
                    data.name = arrTransactionStatusAll[i].name
                    data.status_slug = arrTransactionStatusAll[i].slug
                    arrTransactionStatus.add(data)
                }
            } else if (gullak.id > 0 && gullak.status_slug.equals("submitted") && sessionManager.getIsChecker()==1) {
                // A checker reviewing a submitted entry gets "needs-clarity", already selected,
                // and "approved".
                if ("needs-clarity" == arrTransactionStatusAll[i].slug) {
                    val data = TransactionStatus()
                    data.status_id = arrTransactionStatusAll[i].id
                    data.name = arrTransactionStatusAll[i].name
                    data.status_slug = arrTransactionStatusAll[i].slug
                    data.isSelected = true
                    arrTransactionStatus.add(data)
                }
                if ("approved" == arrTransactionStatusAll[i].slug) {
                    val data = TransactionStatus()
                    data.status_id = arrTransactionStatusAll[i].id
                    data.name = arrTransactionStatusAll[i].name
                    data.status_slug = arrTransactionStatusAll[i].slug
                    arrTransactionStatus.add(data)
                }
            } else if (sessionManager.isSubscribe==1
                && sessionManager.isHOSubscribe==1
                && !(isNetBalance == 1 || isNetBalance == 0)) {
                // Subscribed branch and HO with isNetBalance other than 0 or 1. A scan drops
                // "pending", "rejected" and "received". A non-submitted entry keeps only its own
                // status, selected. A submitted entry gets the same three statuses dropped.
                if (arguments?.containsKey(Constants.SCAN_PATH) ?: throw NullPointerException()) {
                    if ("pending" != arrTransactionStatusAll[i].slug && "rejected" != arrTransactionStatusAll[i].slug && "received" != arrTransactionStatusAll[i].slug) {
                        arrTransactionStatus.add(arrTransactionStatusAll[i])
                    }
                } else if (gullak.status_slug != "submitted") {
                    // The list is cleared and refilled with the matching status on every pass; the
                    // selection fields are copied from the stored entry.
                    arrTransactionStatus.clear()
                    for(status in arrTransactionStatusAll){
                        if(gullak.status_slug.equals(status.slug)){
                            status.isSelected = true
                            transactionStatusId = gullak.transaction_id
                            transactionStatusSlug = gullak.status_slug
                            transactionStatusName = gullak.transaction_status
                            arrTransactionStatus.add(status)
                            break
                        }
                    }

                } else {
                    // Same rule as for a scan.
                    if ("pending" != arrTransactionStatusAll[i].slug && "rejected" != arrTransactionStatusAll[i].slug && "received" != arrTransactionStatusAll[i].slug) {
                        arrTransactionStatus.add(arrTransactionStatusAll[i])
                    }
                }
            } else if (arguments?.containsKey(Constants.SCAN_PATH) ?: throw NullPointerException()) {
                // A scanned document is offered every status.
                arrTransactionStatus.add(arrTransactionStatusAll[i])
            } else if (sessionManager.getIsChecker()==1
                && transactionStatusSlug == "submitted") {
                // A checker whose current selection is "submitted" is offered every status.
                arrTransactionStatus.add(arrTransactionStatusAll[i])
            } else if ("submitted" != arrTransactionStatusAll[i].slug
                && (activity !is CashbookListActivity
                        && activity !is DayCloseActivity
                        && activity !is FormListActivity)) {
                // Outside the three list hosts, every status but "submitted" is offered.
                arrTransactionStatus.add(arrTransactionStatusAll[i])
            } else if ((activity !is CashbookListActivity
                        && activity !is DayCloseActivity
                        && activity !is FormListActivity)
                || transactionStatusSlug != "draft") {

                // In the three list hosts with a non-draft selection, only the selected status is
                // offered. Other hosts reaching this branch add nothing.
                if ((activity is CashbookListActivity || activity is DayCloseActivity || activity is FormListActivity)
                    && transactionStatusSlug == arrTransactionStatusAll[i].slug) {
                    arrTransactionStatus.add(arrTransactionStatusAll[i])
                }

            } else {
                // The three list hosts with a draft selection get every status.
                arrTransactionStatus.add(arrTransactionStatusAll[i])
            }
        }

        // The draft copy matches the filtered list, so date changes work from it.
        arrTransactionStatusForDraftTemp.addAll(arrTransactionStatus)

        // Skipped when the fragment is detached. An existing entry then has its selection worked
        // out by displaySelectedStatus.
        activity?.runOnUiThread {
            transactionStatusAdapter.notifyDataSetChanged()
            if (gullak.id > 0) {
                displaySelectedStatus(gullak)
            }
        }

    }

    // Fills the labels, reads the arguments, wires the status list and sets the fields
    // and the activity's buttons from the user's role and the gullak's status.
    private fun initUI() {
        // The emoji filter goes on before any remark text is typed.
        disableEmojiInTitle()
        requireView().findViewById<CustomTextView>(R.id.tvAddMoreAmount).paintFlags =
            requireView().findViewById<CustomTextView>(R.id.tvAddMoreAmount).paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // These two loads start before the arguments are read, so their callbacks may arrive while
        // the rest of initUI is still running.
        gullakViewModel.getLastOpenDateBranch(
            sessionManager.getUserId(),
            sessionManager.getSelectedBranch().id
        )
        gullakViewModel.getCashBalances(
            sessionManager.getSelectedBranch(),
            sessionManager.getUserId()
        )

        requireView().findViewById<CustomTextView>(R.id.tvAmount)
            .setText(getSpannableString(getString(R.string.cash_receipt)))
        requireView().findViewById<CustomTextView>(R.id.tvDate)
            .setText(getSpannableString(getString(R.string.receipt_date)))
        requireView().findViewById<CustomTextView>(R.id.tvDocumentRef)
            .setText(getSpannableString(getString(R.string.document_reference)))
        requireView().findViewById<CustomTextView>(R.id.tvReason)
            .setText(getSpannableString(getString(R.string.reason_for_receipt)))
        requireView().findViewById<CustomTextView>(R.id.tvCrAccountHead)
            .setText(getSpannableString(getString(R.string.credit_account_head)))
        requireView().findViewById<CustomTextView>(R.id.tvDrAccountHead)
            .setText(getSpannableString(getString(R.string.debit_account_head)))
        requireView().findViewById<CustomTextView>(R.id.tvRefundRemark)
            .setText(getSpannableString(getString(R.string.refund_remark)))
        // Must be set before any date is parsed or formatted here or in later callbacks.
        sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        // Every getInstance overload stores "gullak", so the !! holds for fragments built through
        // them.
        gullak = arguments!!.getParcelable<Gullak>("gullak")!!
        // The third getInstance overload stores no slug, so the entry's own slug is used.
        slug =
            if (arguments!!.containsKey("slug")) arguments!!.getString("slug")!! else gullak.slug
        // Missing "id" gives 0.
        subMenuId = arguments!!.getInt("id", 0)
        if (arguments!!.containsKey("permission_role")) {
            permissionRole = arguments!!.getParcelable<PermissionRole>("permission_role")!!
        }
        if (arguments!!.containsKey("from_day_cash_book")) {
            fromDayCashBook = arguments!!.getBoolean("from_day_cash_book")
        }
        // Submenu 74 relabels the payment mode and DOP fields.
        if (subMenuId == 74) {
            requireView().findViewById<CustomTextView>(R.id.tvPaymentMode).text =
                resources.getString(R.string.receipt_mode)
            requireView().findViewById<CustomEditText>(R.id.etPaymentMode).hint =
                resources.getString(R.string.select_receipt_mode)
            requireView().findViewById<CustomTextView>(R.id.tvDop).text =
                resources.getString(R.string.reason_for_receipt)
            requireView().findViewById<CustomEditText>(R.id.etDop).hint =
                resources.getString(R.string.select_receipt_mode)
        }
        // Registers this fragment as the host's click and save/delete target. Any host not among
        // the first three is cast to TransactionAllActivity.
        if (activity is FormListActivity) {
            (activity as FormListActivity).setListenerOfInteractionWithFragment(this)
        } else if (activity is CashbookListActivity) {
            (activity as CashbookListActivity).setListenerOfInteractionWithFragment(this)
        } else if (activity is DayCloseActivity) {
            (activity as DayCloseActivity).setListenerOfInteractionWithFragment(this)
        } else {
            (activity as TransactionAllActivity).setListenerOfInteractionWithFragment(this)
        }
        // The status row scrolls horizontally.
        layoutView.findViewById<RecyclerView>(R.id.rvTransactionStatus).layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        // The adapter shares the arrTransactionStatus object and reports clicks back through this
        // fragment's listener interfaces.
        transactionStatusAdapter =
            TransactionStatusAdapter(
                arrTransactionStatus,
                arrayListOf(),
                arrayListOf(),
                false,
                false,
                this,
                this
            )
        layoutView.findViewById<RecyclerView>(R.id.rvTransactionStatus).adapter =
            transactionStatusAdapter

        // Default branch label from the session branch; setDataWhenEdit may replace it for an
        // existing entry.
        branchName = String.format(
            getString(R.string.branch_name_id),
            sessionManager.getShortCode(),
            sessionManager.getSelectedBranch().ashram_id,
            sessionManager.getSelectedBranch().name,
            sessionManager.getSelectedBranch().city
        )

        // These loads run only while the fragment is visible to the user. The status list is
        // fetched only for an existing entry.
        if (userVisibleHint && ::gullakViewModel.isInitialized) {
            if (gullak.id > 0) {
                gullakViewModel.getTransactionStatus(gullak.transaction_id)
            }
            gullakViewModel.isSubscribeForMenu(
                sessionManager.getUserId(),
                subMenuId
            )
            gullakViewModel.getAccountHeadAssignments(
                slug,
                sessionManager.getHOId(),
                sessionManager.getSelectedBranch().id
            )
        }
        // Handles a scanned document before the button rules below run.
        getScanData()
        // Entries not submitted, approved or draft, such as new or needs-clarity ones, with edit
        // or approve rights. The three list hosts use setButtonsFieldsWhenNoSubmitApprove;
        // TransactionAllActivity is handled inline for maker and checker.
        if (gullak.status_slug != "submitted" && gullak.status_slug != "approved" && gullak.status_slug != "draft" && (permissionRole.edit == 1 || permissionRole.approve == 1)) {
            // The three list hosts share one rule set.
            if (activity is FormListActivity) {
                setButtonsFieldsWhenNoSubmitApprove()
            } else if (activity is DayCloseActivity) {
                setButtonsFieldsWhenNoSubmitApprove()
            } else if (activity is CashbookListActivity) {
                setButtonsFieldsWhenNoSubmitApprove()
            } else if (sessionManager.getIsChecker() == 0) {
                // Maker in TransactionAllActivity: a checker remark is shown read-only. The maker
                // remark row appears for an existing entry that has a checker remark.
                if (!TextUtils.isEmpty(gullak.remark)) {
                    requireView().findViewById<CustomEditText>(R.id.etRemarkChecker)
                        .setText(gullak.remark)
                    requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility =
                        View.VISIBLE
                    requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).isClickable =
                        false
                    requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).isEnabled =
                        false

                } else {
                    requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility =
                        View.GONE
                }
                // maker -> when come from edit
                if (gullak.id > 0 && !TextUtils.isEmpty(gullak.remark)) {
                    requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                        View.VISIBLE
                    requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                        .setText(gullak.remark_maker)
                } else {
                    requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                        View.GONE
                }
                if (gullak.id > 0 && !TextUtils.isEmpty(gullak.remark)) {
                    requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                        View.VISIBLE
                    requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                        .setText(gullak.remark_maker)
                } else {
                    requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                        View.GONE
                }
                // Save follows the edit right for an entry needing clarity. Filter is hidden.
                // Delete is always offered on a stored draft, otherwise only with the delete
                // right.
                if (gullak.id > 0 && gullak.status_slug == "needs-clarity") {
                    (activity as TransactionAllActivity).setVisibilityOfSave(
                        gullak.id > 0 && permissionRole.edit == 1
                    )
                } else if (gullak.id > 0 && gullak.status_slug == "draft") {
                    (activity as TransactionAllActivity).setVisibilityOfSave(
                        gullak.id > 0
                    )
                }
                (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                if (gullak.id > 0 && gullak.status_slug == "draft") {
                    (activity as TransactionAllActivity).setVisibilityOfDelete(gullak.id > 0)
                } else {
                    (activity as TransactionAllActivity).setVisibilityOfDelete(gullak.id > 0 && permissionRole.delete == 1)
                }
            } else {
                // Checker in TransactionAllActivity: the remark row is always visible. With
                // rights, most fields are locked but the heads stay pickable and Save is shown.
                // Without rights, the remark is locked and Save hidden.
                requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility =
                    View.VISIBLE
                if (permissionRole.edit == 1 || permissionRole.approve == 1) {
                    makeFieldDisable()

                    requireView().findViewById<CustomEditText>(R.id.etDrAccountHead)
                        .setClickTrue(requireView().findViewById(R.id.ivDrAccountHead))
                    requireView().findViewById<CustomEditText>(R.id.etCrAccountHead)
                        .setClickTrue(requireView().findViewById(R.id.ivCrAccountHead))
                    (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                    (activity as TransactionAllActivity).setVisibilityOfSave(true)
                    (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                } else {
                    // disable checker remark
                    requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).isClickable =
                        false
                    requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).isEnabled =
                        false

                    (activity as TransactionAllActivity).setVisibilityOfSave(false)
                    (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                    (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                }
                (activity as TransactionAllActivity).setVisibilityOfDelete(gullak.id > 0 && permissionRole.delete == 1)
            }
        } else {
            // Draft, submitted or approved entries, or entries without edit or approve rights. The
            // three list hosts use setButtonsFieldsComeFromEdit.
            if (activity is CashbookListActivity) {
                setButtonsFieldsComeFromEdit()
            } else if (activity is DayCloseActivity) {
                setButtonsFieldsComeFromEdit()
            } else if (activity is FormListActivity) {
                setButtonsFieldsComeFromEdit()
            } else if (activity is TransactionAllActivity) {
                // Maker in TransactionAllActivity.
                if (sessionManager.getIsChecker() == 0) {
                    // A maker with rights may save or delete a draft. Without rights the form is
                    // locked and both buttons hidden.
                    if (gullak.status_slug == "draft") {
                        if (permissionRole.edit == 1 || permissionRole.approve == 1) {
                            (activity as TransactionAllActivity).setVisibilityOfSave(true)
                            (activity as TransactionAllActivity).setVisibilityOfDelete(true)
                        } else {
                            makeFieldDisable()
                            (activity as TransactionAllActivity).setVisibilityOfSave(false)
                            (activity as TransactionAllActivity).setVisibilityOfDelete(false)
                        }
                        (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                        (activity as TransactionAllActivity).setVisibilityOfFilter(false)

                    } else {
                        // Non-draft with a known open day: the entry's receipt date is compared
                        // with the open or effective date through compareBackDate.
                        if (!TextUtils.isEmpty(gullak.open_day_date)) {
                            val fromDate = Utils.compareBackDate(
                                if (!TextUtils.isEmpty(openDate)) openDate else sessionManager.getSelectedBranch().effective_date,
                                gullak.receipt_date
                            ).first
                            val toDate = Utils.compareBackDate(
                                if (!TextUtils.isEmpty(openDate)) openDate else sessionManager.getSelectedBranch().effective_date,
                                gullak.receipt_date
                            ).second
                            isFormEditable(
                                if (!TextUtils.isEmpty(openDate)) openDate else sessionManager.getSelectedBranch().effective_date,
                                gullak.receipt_date,
                                formEditDays
                            )
                            // Submitted and within range: remarks shown read-only, Save by the
                            // edit right and Delete by the delete right.
                            if (gullak.id > 0 && gullak.status_slug == "submitted" && fromDate <= toDate) {
                                if (!TextUtils.isEmpty(gullak.remark)) {
                                    requireView().findViewById<CustomEditText>(R.id.etRemarkChecker)
                                        .setText(
                                            gullak.remark
                                        )
                                    requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility =
                                        View.VISIBLE
                                    requireView().findViewById<CustomEditText>(R.id.etRemarkChecker)
                                        .setClickFalse(
                                            requireView().findViewById(
                                                R.id.ivUpload
                                            )
                                        )
                                    requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).maxLines =
                                        1
                                    requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).layoutParams =
                                        LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                                } else {
                                    requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility =
                                        View.GONE
                                }
                                if (!TextUtils.isEmpty(gullak.remark_maker)) {
                                    requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                                        .setText(
                                            gullak.remark_maker
                                        )
                                    requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                                        View.VISIBLE
                                    if (gullak.status_slug == "approved") {
                                        requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                                            .setClickFalse(
                                                requireView().findViewById(R.id.ivUpload)
                                            )
                                    }
                                } else {
                                    requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                                        View.GONE
                                }
                                (activity as TransactionAllActivity).setVisibilityOfSave(permissionRole.edit == 1)
                                (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                                (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                                (activity as TransactionAllActivity).setVisibilityOfDelete(permissionRole.delete == 1)
                            } else {
                                // Needs clarity or approved: remarks read-only and all fields
                                // locked.
                                if (gullak.id > 0 && gullak.status_slug == "needs-clarity" || gullak.status_slug == "approved") {
                                    if (!TextUtils.isEmpty(gullak.remark)) {
                                        requireView().findViewById<CustomEditText>(R.id.etRemarkChecker)
                                            .setText(
                                                gullak.remark
                                            )
                                        requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility =
                                            View.VISIBLE
                                        requireView().findViewById<CustomEditText>(R.id.etRemarkChecker)
                                            .setClickFalse(
                                                requireView().findViewById(
                                                    R.id.ivUpload
                                                )
                                            )
                                        requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).maxLines =
                                            1
                                        requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).layoutParams =
                                            LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                                    } else {
                                        requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility =
                                            View.GONE
                                    }
                                    if (!TextUtils.isEmpty(gullak.remark_maker)) {
                                        requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                                            .setText(
                                                gullak.remark_maker
                                            )
                                        requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                                            View.VISIBLE
                                        if (gullak.status_slug == "approved") {
                                            requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                                                .setClickFalse(
                                                    requireView().findViewById(R.id.ivUpload)
                                                )
                                        }
                                    } else {
                                        requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                                            View.GONE
                                    }
                                    makeFieldDisable()
                                }
                                // Other non-draft entries out of range: remarks read-only and Save
                                // hidden.
                                if (!TextUtils.isEmpty(gullak.remark)) {
                                    requireView().findViewById<CustomEditText>(R.id.etRemarkChecker)
                                        .setText(
                                            gullak.remark
                                        )
                                    requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility =
                                        View.VISIBLE
                                    requireView().findViewById<CustomEditText>(R.id.etRemarkChecker)
                                        .setClickFalse(
                                            requireView().findViewById(
                                                R.id.ivUpload
                                            )
                                        )
                                    requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).maxLines =
                                        1
                                    requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).layoutParams =
                                        LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                                } else {
                                    requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility =
                                        View.GONE
                                }
                                if (!TextUtils.isEmpty(gullak.remark_maker)) {
                                    requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                                        .setText(
                                            gullak.remark_maker
                                        )
                                    requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                                        View.VISIBLE
                                    if (gullak.status_slug == "approved") {
                                        requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                                            .setClickFalse(
                                                requireView().findViewById(R.id.ivUpload)
                                            )
                                    }
                                } else {
                                    requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                                        View.GONE
                                }
                                (activity as TransactionAllActivity).setVisibilityOfSave(false)
                                (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                                (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                            }
                        } else {
                            // No open day date: as out of range, with the fields locked for
                            // needs-clarity and approved entries.
                            if (gullak.id > 0 && gullak.status_slug == "needs-clarity" || gullak.status_slug == "approved") {
                                if (!TextUtils.isEmpty(gullak.remark)) {
                                    requireView().findViewById<CustomEditText>(R.id.etRemarkChecker)
                                        .setText(
                                            gullak.remark
                                        )
                                    requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility =
                                        View.VISIBLE
                                    requireView().findViewById<CustomEditText>(R.id.etRemarkChecker)
                                        .setClickFalse(
                                            requireView().findViewById(
                                                R.id.ivUpload
                                            )
                                        )
                                    requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).maxLines =
                                        1
                                    requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).layoutParams =
                                        LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                                } else {
                                    requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility =
                                        View.GONE
                                }
                                if (!TextUtils.isEmpty(gullak.remark_maker)) {
                                    requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                                        .setText(
                                            gullak.remark_maker
                                        )
                                    requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                                        View.VISIBLE
                                    if (gullak.status_slug == "approved") {
                                        requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                                            .setClickFalse(
                                                requireView().findViewById(R.id.ivUpload)
                                            )
                                    }
                                } else {
                                    requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                                        View.GONE
                                }
                                makeFieldDisable()
                            }
                            if (!TextUtils.isEmpty(gullak.remark)) {
                                requireView().findViewById<CustomEditText>(R.id.etRemarkChecker)
                                    .setText(
                                        gullak.remark
                                    )
                                requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility =
                                    View.VISIBLE
                                requireView().findViewById<CustomEditText>(R.id.etRemarkChecker)
                                    .setClickFalse(
                                        requireView().findViewById(
                                            R.id.ivUpload
                                        )
                                    )
                                requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).maxLines =
                                    1
                                requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).layoutParams =
                                    LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                            } else {
                                requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility =
                                    View.GONE
                            }
                            if (!TextUtils.isEmpty(gullak.remark_maker)) {
                                requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                                    .setText(
                                        gullak.remark_maker
                                    )
                                requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                                    View.VISIBLE
                                if (gullak.status_slug == "approved") {
                                    requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                                        .setClickFalse(
                                            requireView().findViewById(R.id.ivUpload)
                                        )
                                }
                            } else {
                                requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                                    View.GONE
                            }
                            (activity as TransactionAllActivity).setVisibilityOfSave(false)
                            (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                            (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                        }
                    }
                } else {
                    // Checker in TransactionAllActivity: an approved entry is fully read-only with
                    // every button hidden.
                    if (gullak.status_slug == "approved") {
                        if (!TextUtils.isEmpty(gullak.remark)) {
                            requireView().findViewById<CustomEditText>(R.id.etRemarkChecker)
                                .setText(
                                    gullak.remark
                                )
                            requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility =
                                View.VISIBLE
                            requireView().findViewById<CustomEditText>(R.id.etRemarkChecker)
                                .setClickFalse(
                                    requireView().findViewById(R.id.ivUpload)
                                )
                            requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).maxLines =
                                1
                            requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).layoutParams =
                                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility =
                                View.GONE
                        }
                        if (!TextUtils.isEmpty(gullak.remark_maker)) {
                            requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                                .setText(
                                    gullak.remark_maker
                                )
                            requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                                View.VISIBLE
                            requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                                .setClickFalse(
                                    requireView().findViewById(R.id.ivUpload)
                                )
                            requireView().findViewById<CustomEditText>(R.id.etMakerRemark).maxLines =
                                1
                            requireView().findViewById<CustomEditText>(R.id.etMakerRemark).layoutParams =
                                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                                View.GONE
                        }
                        makeFieldDisable()
                        (activity as TransactionAllActivity).setVisibilityOfSave(false)
                        (activity as TransactionAllActivity).setVisibilityOfDelete(false)
                        (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                        (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                    } else {
                        // Checker on any other entry: the fields are locked. Rights enable the
                        // checker remark and Save; without rights both are disabled.
                        requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility =
                            View.VISIBLE
                        if (!TextUtils.isEmpty(gullak.remark_maker)) {
                            requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                                .setText(
                                    gullak.remark_maker
                                )
                            requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                                View.VISIBLE
                            requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                                .setClickFalse(
                                    requireView().findViewById(R.id.ivUpload)
                                )
                            requireView().findViewById<CustomEditText>(R.id.etMakerRemark).maxLines =
                                1
                            requireView().findViewById<CustomEditText>(R.id.etMakerRemark).layoutParams =
                                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                                View.GONE
                        }
                        makeFieldDisable()
                        (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                        // Delete is never offered to a checker in this branch.
                        if (permissionRole.edit == 1 || permissionRole.approve == 1) {
                            // enable checker remark
                            requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).isClickable =
                                true
                            requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).isEnabled =
                                true
                            (activity as TransactionAllActivity).setVisibilityOfSave(true)
                            (activity as TransactionAllActivity).setVisibilityOfDelete(false)
                            (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                            (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                        } else {
                            // disable checker remark
                            requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).isClickable =
                                false
                            requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).isEnabled =
                                false
                            (activity as TransactionAllActivity).setVisibilityOfSave(false)
                            (activity as TransactionAllActivity).setVisibilityOfDelete(false)
                            (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                            (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                        }
                        (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                    }
                }
            }
        }

        // Second pass for a maker's stored non-draft entry. Needing clarity locks only the date. A
        // submitted entry in range locks only the date, while anything else with a known open day
        // is fully locked. The DOP, head and payment icons are then hidden.
        if (sessionManager.getIsChecker() == 0 && gullak.id > 0 && gullak.status_slug != "draft") {
            // Only the date is locked here, so the amount and other fields stay editable.
            if (gullak.status_slug == "needs-clarity") {
                requireView().findViewById<CustomEditText>(R.id.etDate).isClickable = false
                requireView().findViewById<CustomEditText>(R.id.etDate).isEnabled = false
            } else {
                if (!TextUtils.isEmpty(gullak.open_day_date)) {
                    val fromDate = Utils.compareBackDate(
                        if (!TextUtils.isEmpty(openDate)) openDate else sessionManager.getSelectedBranch().effective_date,
                        gullak.receipt_date
                    ).first
                    val toDate = Utils.compareBackDate(
                        if (!TextUtils.isEmpty(openDate)) openDate else sessionManager.getSelectedBranch().effective_date,
                        gullak.receipt_date
                    ).second
                    isFormEditable(
                        if (!TextUtils.isEmpty(openDate)) openDate else sessionManager.getSelectedBranch().effective_date,
                        gullak.receipt_date,
                        formEditDays
                    )
                    // Same range test as above.
                    if (gullak.id > 0 && gullak.status_slug == "submitted" && fromDate <= toDate) {
                        requireView().findViewById<CustomEditText>(R.id.etDate).isClickable = false
                        requireView().findViewById<CustomEditText>(R.id.etDate).isEnabled = false
                    } else {
                        makeFieldDisable()
                    }
                }

                // Runs for every non-needs-clarity entry in this branch, including those without
                // an open day date.
                hideDopDrCrPaymentIcon(false)
            }
        } else if (sessionManager.getIsChecker() == 1 && gullak.id > 0) {
            // A checker with rights on a stored entry has the fields locked here. The head pickers
            // are enabled again at the end of initUI when the edit right is set.
            if (permissionRole.edit == 1 || permissionRole.approve == 1) {
                makeFieldDisable()
            }
        } else if (gullak.id == 0) {
            // new entry: show the save button
            if (activity is CashbookListActivity) {
                (activity as CashbookListActivity).setVisibilityOfSave(true)
            } else if (activity is FormListActivity) {
                (activity as FormListActivity).setVisibilityOfSave(true)
            } else if (activity is DayCloseActivity) {
                (activity as DayCloseActivity).setVisibilityOfSave(true)
            } else if (activity is TransactionAllActivity) {
                (activity as TransactionAllActivity).setVisibilityOfSave(true)
            }
        }
        // Open and close dates come from the parent merchant for an auto-sweep head branch, the
        // same choice as onClickOfFragmentPassReqCode.
        gullakViewModel.getOpenCloseDateMerchantWise(
            sessionManager.getUserId(),
            if (sessionManager.getSelectedBranch().parent_branch == 0 && sessionManager.getSelectedBranch().auto_sweep == 1) sessionManager.getSelectedBranch().parent_merchant_id else sessionManager.getSelectedBranch().id
        )
        // Loads stored values before the amount and date fields are filled below.
        setDataWhenEdit()
        if (!TextUtils.isEmpty(gullak.refund_remark)) {
            requireView().findViewById<CustomEditText>(R.id.etRefundRemark)
                .setText(
                    gullak.refund_remark
                )
        }
        // The refund remark row is hidden on every entry even when a stored remark was filled in.
        requireView().findViewById<LinearLayout>(R.id.llRefundRemark).visibility = View.GONE
        // The amount and date are filled before the watchers are attached, so filling them does
        // not mark the form dirty.
        if (!TextUtils.isEmpty(gullak.amount)) {
            requireView().findViewById<CustomEditText>(R.id.etAmount).setText(
                gullak.amount
            )
        }
        if (!TextUtils.isEmpty(gullak.receipt_date)) {
            requireView().findViewById<CustomEditText>(R.id.etDate)
                .setText(gullak.receipt_date)
        }
        if (!TextUtils.isEmpty(gullak.refund_remark)) {
            requireView().findViewById<CustomEditText>(R.id.etRefundRemark)
                .setText(gullak.refund_remark)
        }

        // From here on any typed change to the amount marks the form dirty.
        requireView().findViewById<CustomEditText>(R.id.etAmount)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    setTextChanged(true)
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

        requireView().findViewById<CustomEditText>(R.id.etRefundRemark)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    setTextChanged(true)
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        // Runs last, so the edit right re-enables both head pickers even where the code above
        // locked them.
        if (permissionRole.edit == 1) {
            requireView().findViewById<CustomEditText>(R.id.etDrAccountHead)
                .setClickTrue(requireView().findViewById(R.id.ivDrAccountHead))
            requireView().findViewById<CustomEditText>(R.id.etCrAccountHead)
                .setClickTrue(requireView().findViewById(R.id.ivCrAccountHead))
        }
    }

    /**
     * Adapter callback for a newly picked item; it only marks the form dirty.
     */
    override fun isNewItemSelectedClickListener() {

        isTextChanged = true

    }

    // Shows or hides the debit, credit, dop and payment-mode icons; hiding them also
    // disables the matching input fields.
    private fun hideDopDrCrPaymentIcon(isVisible: Boolean) {
        // Showing the icons does not re-enable the fields; only hiding them changes clickability.
        if (isVisible) {
            requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.ivAddDop).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.ivPaymentMode).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.ivAddDop).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.ivPaymentMode).visibility = View.GONE
            setClickFalse(requireView().findViewById<CustomEditText>(R.id.etDrAccountHead),
                requireView().findViewById<ImageView>(R.id.ivDrAccountHead))
            setClickFalse(requireView().findViewById<CustomEditText>(R.id.etCrAccountHead),
                requireView().findViewById<ImageView>(R.id.ivCrAccountHead))
            setClickFalse(requireView().findViewById<CustomEditText>(R.id.etDop),
                requireView().findViewById<ImageView>(R.id.ivDrAccountHead))
            setClickFalseRelativeLayout(requireView().findViewById<RelativeLayout>(R.id.rvDop))
            setClickFalseLinearLayout(requireView().findViewById<LinearLayout>(R.id.llDop))
            setClickFalseLinearLayout(requireView().findViewById<LinearLayout>(R.id.llPaymentMode))
            setClickFalse(requireView().findViewById<CustomEditText>(R.id.etPaymentMode),
                requireView().findViewById<ImageView>(R.id.ivPaymentMode))

        }
    }

    // Sets the visibility of the save, delete, filter and add controls and of the remark views,
    // by the hosting activity, the user's checker flag and the gullak's status.
    private fun setButtonsFieldsWhenNoSubmitApprove() {
        // Maker: a checker remark is shown read-only, and the maker remark row shows for an
        // existing entry that has a checker remark.
        if (sessionManager.isChecker == 0) {
            if (!TextUtils.isEmpty(gullak.remark)) {
                binding.etRemarkChecker.setText(gullak.remark)
                binding.llMakerRemarkChecker.visibility = VISIBLE
                binding.etRemarkChecker.isClickable = false
                binding.etRemarkChecker.isEnabled = false
            } else {
                binding.llMakerRemarkChecker.visibility = GONE
            }

            if (gullak.id > 0 && !TextUtils.isEmpty(gullak.remark)) {
                binding.llMakerRemark.visibility = VISIBLE
                binding.etMakerRemark.setText(gullak.remark_maker)
            } else {
                binding.llMakerRemark.visibility = GONE
            }

            // Save per host: always for a stored draft, by the edit right for an entry needing
            // clarity, and for a new entry in DayCloseActivity by the add right. Other cases keep
            // the host's current state. Delete: always for a stored draft, otherwise only with the
            // delete right.
            if (activity is FormListActivity) {
                if (gullak.id > 0 && gullak.status_slug == "draft") {
                    (activity as FormListActivity).setVisibilityOfSave(gullak.id > 0)
                } else if (gullak.id > 0 && gullak.status_slug == "needs-clarity") {
                    (activity as FormListActivity).setVisibilityOfSave(
                        gullak.id > 0 &&
                            permissionRole.edit == 1
                    )
                }
                if (gullak.id > 0 && gullak.status_slug == "draft") {
                    (activity as FormListActivity).setVisibilityOfDelete(gullak.id > 0)
                } else {
                    (activity as FormListActivity).setVisibilityOfDelete(
                        gullak.id > 0 &&
                            permissionRole.delete == 1
                    )
                }
            } else if (activity is CashbookListActivity) {
                if (gullak.id > 0 && gullak.status_slug == "draft") {
                    (activity as CashbookListActivity).setVisibilityOfSave(gullak.id > 0)
                } else if (gullak.id > 0 && gullak.status_slug == "needs-clarity") {
                    (activity as CashbookListActivity).setVisibilityOfSave(
                        gullak.id > 0 &&
                            permissionRole.edit == 1
                    )
                }
                if (gullak.id > 0 && gullak.status_slug == "draft") {
                    (activity as CashbookListActivity).setVisibilityOfDelete(gullak.id > 0)
                } else {
                    (activity as CashbookListActivity).setVisibilityOfDelete(
                        gullak.id > 0 &&
                            permissionRole.delete == 1
                    )
                }
            } else if (activity is DayCloseActivity) {
                if (gullak.id > 0 && gullak.status_slug == "draft") {
                    (activity as DayCloseActivity).setVisibilityOfSave(gullak.id > 0)
                } else if (gullak.id > 0 && gullak.status_slug == "needs-clarity") {
                    (activity as DayCloseActivity).setVisibilityOfSave(
                        gullak.id > 0 &&
                            permissionRole.edit == 1
                    )
                } else if (gullak.id == 0) {
                    (activity as DayCloseActivity).setVisibilityOfSave(permissionRole.add == 1)
                }
                // DayCloseActivity offers Delete on any stored draft.
                if (gullak.id > 0 && gullak.status_slug == "draft") {
                    (activity as DayCloseActivity).setVisibilityOfDelete(true)
                } else {
                    (activity as DayCloseActivity).setVisibilityOfDelete(
                        gullak.id > 0 &&
                            permissionRole.delete == 1
                    )
                }
            }

            if (gullak.id > 0 && gullak.status_slug == "draft") {
                if (activity is CashbookListActivity) {
                    (activity as CashbookListActivity).setVisibilityOfDelete(gullak.id > 0)
                } else if (activity is FormListActivity) {
                    (activity as FormListActivity).setVisibilityOfDelete(gullak.id > 0)
                } else if (activity is DayCloseActivity) {
                    if (gullak.status_slug == "draft") {
                        (activity as DayCloseActivity).setVisibilityOfDelete(true)
                    } else {
                        (activity as DayCloseActivity).setVisibilityOfDelete(gullak.id > 0)
                    }
                }
            } else {
                if (activity is CashbookListActivity) {
                    (activity as CashbookListActivity).setVisibilityOfDelete(
                        gullak.id > 0 &&
                            permissionRole.delete == 1
                    )
                } else if (activity is FormListActivity) {
                    (activity as FormListActivity).setVisibilityOfDelete(
                        gullak.id > 0 &&
                            permissionRole.delete == 1
                    )
                } else if (activity is DayCloseActivity) {
                    if (gullak.status_slug == "draft") {
                        (activity as DayCloseActivity).setVisibilityOfDelete(true)
                    } else {
                        (activity as DayCloseActivity).setVisibilityOfDelete(
                            gullak.id > 0 &&
                                permissionRole.delete == 1
                        )
                    }
                }
            }

            if (activity is CashbookListActivity) {
                (activity as CashbookListActivity).setVisibilityOfFilter(false)
            } else if (activity is FormListActivity) {
                (activity as FormListActivity).setVisibilityOfFilter(false)
            } else if (activity is DayCloseActivity) {
                (activity as DayCloseActivity).setVisibilityOfFilter(false)
            }
        } else {
            // Checker: the remark row is always visible. Edit or approve rights make the checker
            // remark editable and show Save; without them the remark is locked and every button
            // hidden.
            binding.llMakerRemarkChecker.visibility = VISIBLE
            // Delete, Filter and Add are hidden in both cases.
            if (permissionRole.edit == 1 || permissionRole.approve == 1) {
                binding.etRemarkChecker.isClickable = true
                binding.etRemarkChecker.isEnabled = true
                if (activity is CashbookListActivity) {
                    (activity as CashbookListActivity).setVisibilityOfSave(true)
                    (activity as CashbookListActivity).setVisibilityOfDelete(false)
                    (activity as CashbookListActivity).setVisibilityOfFilter(false)
                    (activity as CashbookListActivity).setVisibilityOfAdd(false)
                } else if (activity is FormListActivity) {
                    (activity as FormListActivity).setVisibilityOfSave(true)
                    (activity as FormListActivity).setVisibilityOfDelete(false)
                    (activity as FormListActivity).setVisibilityOfFilter(false)
                    (activity as FormListActivity).setVisibilityOfAdd(false)
                } else if (activity is DayCloseActivity) {
                    (activity as DayCloseActivity).setVisibilityOfSave(true)
                    (activity as DayCloseActivity).setVisibilityOfDelete(false)
                    (activity as DayCloseActivity).setVisibilityOfFilter(false)
                    (activity as DayCloseActivity).setVisibilityOfAdd(false)
                }
            } else {
                binding.etRemarkChecker.isClickable = false
                binding.etRemarkChecker.isEnabled = false
                if (activity is CashbookListActivity) {
                    (activity as CashbookListActivity).setVisibilityOfSave(false)
                    (activity as CashbookListActivity).setVisibilityOfDelete(false)
                    (activity as CashbookListActivity).setVisibilityOfFilter(false)
                    (activity as CashbookListActivity).setVisibilityOfAdd(false)
                } else if (activity is FormListActivity) {
                    (activity as FormListActivity).setVisibilityOfSave(false)
                    (activity as FormListActivity).setVisibilityOfDelete(false)
                    (activity as FormListActivity).setVisibilityOfFilter(false)
                    (activity as FormListActivity).setVisibilityOfAdd(false)
                } else if (activity is DayCloseActivity) {
                    (activity as DayCloseActivity).setVisibilityOfSave(false)
                    (activity as DayCloseActivity).setVisibilityOfDelete(false)
                    (activity as DayCloseActivity).setVisibilityOfFilter(false)
                    (activity as DayCloseActivity).setVisibilityOfAdd(false)
                }
            }

            // The maker's remark is shown read-only on one line.
            if (gullak.id > 0 && !TextUtils.isEmpty(gullak.remark_maker)) {
                binding.llMakerRemark.visibility = VISIBLE
                binding.etMakerRemark.setText(gullak.remark_maker)
                setClickFalse(binding.etMakerRemark, binding.ivUpload)
                binding.etMakerRemark.maxLines = 1
                binding.etMakerRemark.layoutParams =
                    LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        1f
                    )
            } else {
                binding.llMakerRemark.visibility = GONE
            }
            // These calls run last, so they decide the final Save and Delete state for a checker.
            // A new entry (id 0) ends with both hidden.
            if (activity is CashbookListActivity) {
                (activity as CashbookListActivity).setVisibilityOfFilter(false)
                (activity as CashbookListActivity).setVisibilityOfDelete(gullak.id > 0 && permissionRole.delete == 1)
                (activity as CashbookListActivity).setVisibilityOfSave(gullak.id > 0 && (permissionRole.edit == 1 || permissionRole.approve == 1))
            } else if (activity is FormListActivity) {
                (activity as FormListActivity).setVisibilityOfFilter(false)
                (activity as FormListActivity).setVisibilityOfDelete(gullak.id > 0 && permissionRole.delete == 1)
                (activity as FormListActivity).setVisibilityOfSave(gullak.id > 0 && (permissionRole.edit == 1 || permissionRole.approve == 1))
            } else if (activity is DayCloseActivity) {
                (activity as DayCloseActivity).setVisibilityOfFilter(false)
                (activity as DayCloseActivity).setVisibilityOfDelete(gullak.id > 0 && permissionRole.delete == 1)
                (activity as DayCloseActivity).setVisibilityOfSave(gullak.id > 0 && (permissionRole.edit == 1 || permissionRole.approve == 1))
            }
        }
    }

    /**
     * Sets buttons and remark views in the three list hosts for draft, submitted and approved
     * entries, or when edit and approve rights are missing.
     */
    private fun setButtonsFieldsComeFromEdit() {
        if (sessionManager.isChecker==0) {
            // A maker's draft can always be saved and deleted.
            if (gullak.status_slug == "draft") {
                if (activity is CashbookListActivity) {
                    (activity as CashbookListActivity).setVisibilityOfSave(true)
                    (activity as CashbookListActivity).setVisibilityOfAdd(false)
                    (activity as CashbookListActivity).setVisibilityOfFilter(false)
                    (activity as CashbookListActivity).setVisibilityOfDelete(true)
                } else if (activity is FormListActivity) {
                    (activity as FormListActivity).setVisibilityOfSave(true)
                    (activity as FormListActivity).setVisibilityOfAdd(false)
                    (activity as FormListActivity).setVisibilityOfFilter(false)
                    (activity as FormListActivity).setVisibilityOfDelete(true)
                } else if (activity is DayCloseActivity) {
                    (activity as DayCloseActivity).setVisibilityOfSave(true)
                    (activity as DayCloseActivity).setVisibilityOfAdd(false)
                    // A maker's draft gets Delete in every host, as in the other forms.
                    if (gullak.status_slug == "draft"){
                        (activity as DayCloseActivity).setVisibilityOfDelete(true)
                    }else{
                        (activity as DayCloseActivity).setVisibilityOfDelete(false)
                    }
                    (activity as DayCloseActivity).setVisibilityOfFilter(false)
                }
            } else {
                // Non-draft with a known open day: the same range test as in initUI decides
                // whether a submitted entry may still be saved.
                if (!TextUtils.isEmpty(gullak.open_day_date)){
                    Log.i("opendate",""+openDate)
                    val first = Utils.compareBackDate(
                        if(!TextUtils.isEmpty(openDate))openDate else sessionManager.selectedBranch.effective_date,
                        gullak.receipt_date
                    ).first
                    val second = Utils.compareBackDate(
                        if(!TextUtils.isEmpty(openDate))openDate else sessionManager.selectedBranch.effective_date,
                        gullak.receipt_date
                    ).second
                    isFormEditable(
                        if(!TextUtils.isEmpty(openDate))openDate else sessionManager.selectedBranch.effective_date,
                        gullak.receipt_date,
                        formEditDays
                    )
                    // Example: a compareBackDate result whose first Calendar is not after the
                    // second counts as in range.
                    if (gullak.id > 0 && gullak.status_slug == "submitted"&&(first.compareTo(second)<=0)) {
                        if (!TextUtils.isEmpty(gullak.remark)) {
                            requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).setText(gullak.remark)
                            requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility = View.VISIBLE
                            setClickFalse(requireView().findViewById<CustomEditText>(R.id.etRemarkChecker),requireView().findViewById<ImageView>(R.id.ivUpload))
                            requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).maxLines = 1
                            requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).layoutParams =
                                LinearLayout.LayoutParams(
                                    0,
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    1.0f
                                )
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility = View.GONE
                        }
                        if (!TextUtils.isEmpty(gullak.remark_maker)) {
                            requireView().findViewById<CustomEditText>(R.id.etMakerRemark).setText(gullak.remark_maker)
                            requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility = View.VISIBLE
                            if (gullak.status_slug == "approved") {
                                setClickFalse(
                                    requireView().findViewById<CustomEditText>(R.id.etMakerRemark), requireView().findViewById<ImageView>(R.id.ivUpload)
                                )
                            }
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility = View.GONE
                        }
                        if (activity is CashbookListActivity) {
                            (activity as CashbookListActivity).setVisibilityOfSave(permissionRole.edit == 1)
                            (activity as CashbookListActivity).setVisibilityOfFilter(false)
                            (activity as CashbookListActivity).setVisibilityOfAdd(false)
                            (activity as CashbookListActivity).setVisibilityOfDelete(permissionRole.delete == 1)
                        } else if (activity is FormListActivity) {
                            (activity as FormListActivity).setVisibilityOfSave(permissionRole.edit == 1)
                            (activity as FormListActivity).setVisibilityOfFilter(false)
                            (activity as FormListActivity).setVisibilityOfAdd(false)
                            (activity as FormListActivity).setVisibilityOfDelete(permissionRole.delete == 1)
                        } else if (activity is DayCloseActivity) {
                            (activity as DayCloseActivity).setVisibilityOfSave(permissionRole.edit == 1)
                            (activity as DayCloseActivity).setVisibilityOfFilter(false)
                            (activity as DayCloseActivity).setVisibilityOfAdd(false)
                            if (gullak.status_slug == "draft"){
                                (activity as DayCloseActivity).setVisibilityOfDelete(true)
                            }else{
                                (activity as DayCloseActivity).setVisibilityOfDelete(permissionRole.delete == 1)
                            }
                        }
                        // Heads that are not fixed become pickable again, if the edit right is
                        // held.
                        enableDrCr()
                    } else {
                        // Out of range or not submitted: remarks are shown read-only and Save is
                        // hidden, but the heads may still be picked.
                        if (gullak.id > 0 && gullak.status_slug == "needs-clarity" || gullak.status_slug == "approved") {
                            if (!TextUtils.isEmpty(gullak.remark)) {
                                requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).setText(gullak.remark)
                                requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility = View.VISIBLE
                                setClickFalse(
                                    requireView().findViewById<CustomEditText>(R.id.etRemarkChecker)
                                    , requireView().findViewById<ImageView>(R.id.ivUpload)
                                )
                                requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).maxLines = 1
                                requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).layoutParams =
                                    LinearLayout.LayoutParams(
                                        0,
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        1.0f
                                    )
                            } else {
                                requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility = View.GONE
                            }
                        }
                        if (!TextUtils.isEmpty(gullak.remark)) {
                            requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).setText(gullak.remark)
                            requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility = View.VISIBLE
                            setClickFalse(
                                requireView().findViewById<CustomEditText>(R.id.etRemarkChecker)
                                ,requireView().findViewById<ImageView>(R.id.ivUpload)
                            )
                            requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).maxLines = 1
                            requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).layoutParams =
                                LinearLayout.LayoutParams(
                                    0,
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    1.0f
                                )
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility = View.GONE
                        }
                        if (!TextUtils.isEmpty(gullak.remark_maker)) {
                            requireView().findViewById<CustomEditText>(R.id.etMakerRemark).setText(gullak.remark_maker)
                            requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility = View.VISIBLE
                            if (gullak.status_slug == "approved") {
                                setClickFalse(
                                    requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                                    , requireView().findViewById<ImageView>(R.id.ivUpload)
                                )
                            }
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility = View.GONE
                        }
                        if (activity is CashbookListActivity) {
                            (activity as CashbookListActivity).setVisibilityOfSave(false)
                            (activity as CashbookListActivity).setVisibilityOfFilter(false)
                            (activity as CashbookListActivity).setVisibilityOfAdd(false)
                        } else if (activity is FormListActivity) {
                            (activity as FormListActivity).setVisibilityOfSave(false)
                            (activity as FormListActivity).setVisibilityOfFilter(false)
                            (activity as FormListActivity).setVisibilityOfAdd(false)
                        } else if (activity is DayCloseActivity) {
                            (activity as DayCloseActivity).setVisibilityOfSave(false)
                            (activity as DayCloseActivity).setVisibilityOfFilter(false)
                            (activity as DayCloseActivity).setVisibilityOfAdd(false)
                        }
                        // Out-of-range entries still get head picking with the edit right, unless
                        // approved.
                        enableDrCr()
                    }
                }else{
                    // No open day date: remarks read-only and Save hidden. Only needs-clarity and
                    // approved entries reach enableDrCr here.
                    if (gullak.id > 0 && gullak.status_slug == "needs-clarity" || gullak.status_slug == "approved") {
                        if (!TextUtils.isEmpty(gullak.remark)) {
                            requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).setText(gullak.remark)
                            requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility = View.VISIBLE
                            setClickFalse(
                                requireView().findViewById<CustomEditText>(R.id.etRemarkChecker)
                                , requireView().findViewById<ImageView>(R.id.ivUpload)
                            )
                            requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).maxLines = 1
                            requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).layoutParams =
                                LinearLayout.LayoutParams(
                                    0,
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    1.0f
                                )
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility = View.GONE
                        }
                        enableDrCr()
                    }
                    if (!TextUtils.isEmpty(gullak.remark)) {
                        requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).setText(gullak.remark)
                        requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility = View.VISIBLE
                        setClickFalse(
                            requireView().findViewById<CustomEditText>(R.id.etRemarkChecker)
                            ,  requireView().findViewById<ImageView>(R.id.ivUpload)
                        )
                        requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).maxLines = 1
                        requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).layoutParams =
                            LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                1.0f
                            )
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility = View.GONE
                    }
                    if (!TextUtils.isEmpty(gullak.remark_maker)) {
                        requireView().findViewById<CustomEditText>(R.id.etMakerRemark).setText(gullak.remark_maker)
                        requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility = View.VISIBLE
                        if (gullak.status_slug == "approved") {
                            setClickFalse(
                                requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                                , requireView().findViewById<ImageView>(R.id.ivUpload)
                            )
                        }
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility = View.GONE
                    }
                    if (activity is CashbookListActivity) {
                        (activity as CashbookListActivity).setVisibilityOfSave(false)
                        (activity as CashbookListActivity).setVisibilityOfFilter(false)
                        (activity as CashbookListActivity).setVisibilityOfAdd(false)
                    } else if (activity is FormListActivity) {
                        (activity as FormListActivity).setVisibilityOfSave(false)
                        (activity as FormListActivity).setVisibilityOfFilter(false)
                        (activity as FormListActivity).setVisibilityOfAdd(false)
                    } else if (activity is DayCloseActivity) {
                        (activity as DayCloseActivity).setVisibilityOfSave(false)
                        (activity as DayCloseActivity).setVisibilityOfFilter(false)
                        (activity as DayCloseActivity).setVisibilityOfAdd(false)
                    }
                }
            }
        } else {
            // Checker on an approved entry: everything read-only and every button hidden.
            if (gullak.status_slug == "approved") {
                if (!TextUtils.isEmpty(gullak.remark)) {
                    requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).setText(gullak.remark)
                    requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility = View.VISIBLE
                    setClickFalse(
                        requireView().findViewById<CustomEditText>(R.id.etRemarkChecker)
                        , requireView().findViewById<ImageView>(R.id.ivUpload)
                    )
                    requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).maxLines = 1
                    requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).layoutParams =
                        LinearLayout.LayoutParams(
                            0,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            1.0f
                        )
                } else {
                    requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility = View.GONE
                }
                if (!TextUtils.isEmpty(gullak.remark_maker)) {
                    requireView().findViewById<CustomEditText>(R.id.etMakerRemark).setText(gullak.remark_maker)
                    requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility = View.VISIBLE
                    setClickFalse(
                        requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                        , requireView().findViewById<ImageView>(R.id.ivUpload)
                    )
                    requireView().findViewById<CustomEditText>(R.id.etMakerRemark).maxLines = 1
                    requireView().findViewById<CustomEditText>(R.id.etMakerRemark).layoutParams =
                        LinearLayout.LayoutParams(
                            0,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            1.0f
                        )
                } else {
                    requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility = View.GONE
                }
                makeFieldDisable()
                if (activity is CashbookListActivity) {
                    (activity as CashbookListActivity).setVisibilityOfSave(false)
                    (activity as CashbookListActivity).setVisibilityOfDelete(false)
                    (activity as CashbookListActivity).setVisibilityOfFilter(false)
                    (activity as CashbookListActivity).setVisibilityOfAdd(false)
                } else if (activity is FormListActivity) {
                    (activity as FormListActivity).setVisibilityOfSave(false)
                    (activity as FormListActivity).setVisibilityOfDelete(false)
                    (activity as FormListActivity).setVisibilityOfFilter(false)
                    (activity as FormListActivity).setVisibilityOfAdd(false)
                } else if (activity is DayCloseActivity) {
                    (activity as DayCloseActivity).setVisibilityOfSave(false)
                    (activity as DayCloseActivity).setVisibilityOfDelete(false)
                    (activity as DayCloseActivity).setVisibilityOfFilter(false)
                    (activity as DayCloseActivity).setVisibilityOfAdd(false)
                }
            } else {
                // Checker on other entries: the remark row is always visible. Rights enable the
                // checker remark and Save; without them the remark is locked and every button
                // hidden.
                requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker).visibility = View.VISIBLE
                if (permissionRole.edit == 1 || permissionRole.approve == 1) {
                    requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).isClickable = true
                    requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).isEnabled = true
                    if (activity is CashbookListActivity) {
                        (activity as CashbookListActivity).setVisibilityOfSave(true)
                        (activity as CashbookListActivity).setVisibilityOfDelete(false)
                        (activity as CashbookListActivity).setVisibilityOfFilter(false)
                        (activity as CashbookListActivity).setVisibilityOfAdd(false)
                    } else if (activity is FormListActivity) {
                        (activity as FormListActivity).setVisibilityOfSave(true)
                        (activity as FormListActivity).setVisibilityOfDelete(false)
                        (activity as FormListActivity).setVisibilityOfFilter(false)
                        (activity as FormListActivity).setVisibilityOfAdd(false)
                    } else if (activity is DayCloseActivity) {
                        (activity as DayCloseActivity).setVisibilityOfSave(true)
                        (activity as DayCloseActivity).setVisibilityOfDelete(false)
                        (activity as DayCloseActivity).setVisibilityOfFilter(false)
                        (activity as DayCloseActivity).setVisibilityOfAdd(false)
                    }
                } else {
                    requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).isClickable = false
                    requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).isEnabled = false
                    if (activity is CashbookListActivity) {
                        (activity as CashbookListActivity).setVisibilityOfSave(false)
                        (activity as CashbookListActivity).setVisibilityOfDelete(false)
                        (activity as CashbookListActivity).setVisibilityOfFilter(false)
                        (activity as CashbookListActivity).setVisibilityOfAdd(false)
                    } else if (activity is FormListActivity) {
                        (activity as FormListActivity).setVisibilityOfSave(false)
                        (activity as FormListActivity).setVisibilityOfDelete(false)
                        (activity as FormListActivity).setVisibilityOfFilter(false)
                        (activity as FormListActivity).setVisibilityOfAdd(false)
                    } else if (activity is DayCloseActivity) {
                        (activity as DayCloseActivity).setVisibilityOfSave(false)
                        (activity as DayCloseActivity).setVisibilityOfDelete(false)
                        (activity as DayCloseActivity).setVisibilityOfFilter(false)
                        (activity as DayCloseActivity).setVisibilityOfAdd(false)
                    }
                }

                // Maker remark shown read-only on one line.
                if (gullak.id > 0 && !TextUtils.isEmpty(gullak.remark_maker)) {
                    requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility = View.VISIBLE
                    requireView().findViewById<CustomEditText>(R.id.etMakerRemark).setText(gullak.remark_maker)
                    setClickFalse(
                        requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                        ,  requireView().findViewById<ImageView>(R.id.ivUpload)
                    )
                    requireView().findViewById<CustomEditText>(R.id.etMakerRemark).maxLines = 1
                    requireView().findViewById<CustomEditText>(R.id.etMakerRemark).layoutParams =
                        LinearLayout.LayoutParams(
                            0,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            1.0f
                        )
                } else {
                    requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility = View.GONE
                }
                // Runs last: the delete and edit/approve rights may show Delete and Save again,
                // even after they were hidden above.
                if (activity is CashbookListActivity) {
                    if (permissionRole.delete == 1) {
                        (activity as CashbookListActivity).setVisibilityOfDelete(true)
                    }
                    if (permissionRole.edit == 1 || permissionRole.approve == 1) {
                        (activity as CashbookListActivity).setVisibilityOfSave(true)
                    }
                } else if (activity is FormListActivity) {
                    if (permissionRole.delete == 1) {
                        (activity as FormListActivity).setVisibilityOfDelete(true)
                    }
                    if (permissionRole.edit == 1 || permissionRole.approve == 1) {
                        (activity as FormListActivity).setVisibilityOfSave(true)
                    }
                } else if (activity is DayCloseActivity) {
                    if (permissionRole.delete == 1) {
                        (activity as DayCloseActivity).setVisibilityOfDelete(true)
                    }
                    if (permissionRole.edit == 1 || permissionRole.approve == 1) {
                        (activity as DayCloseActivity).setVisibilityOfSave(true)
                    }
                }
            }
        }
    }

    /**
     * Re-enables a head picker only for a side that is not fixed to one head. It needs the edit
     * right and does nothing on approved entries.
     */
    private fun enableDrCr() {
        // Both sides are checked on their own, so one side can be pickable while the other stays
        // fixed.
        if(permissionRole.edit == 1 && "approved" != gullak.status_slug) {

            if (!isDrSet) {
                requireView().findViewById<ImageView>(R.id.ivDrAccountHead)
                    .visibility = View.VISIBLE
                setClickTrue(
                    requireView().findViewById<CustomEditText>(R.id.etDrAccountHead),
                    requireView().findViewById<ImageView>(R.id.ivDrAccountHead)
                )
            }

            if (!isCrSet) {
                requireView().findViewById<ImageView>(R.id.ivCrAccountHead)
                    .visibility = View.VISIBLE
                setClickTrue(
                    requireView().findViewById<CustomEditText>(R.id.etCrAccountHead),
                    requireView().findViewById<ImageView>(R.id.ivCrAccountHead)
                )
            }

        }
    }

    // Receiver forms of BaseFragment.setClickFalse / setClickTrue.
    private fun CustomEditText.setClickFalse(imageView: ImageView) = setClickFalse(this, imageView)
    private fun CustomEditText.setClickTrue(imageView: ImageView) = setClickTrue(this, imageView)

    /**
     * Locks amount, reason, DOP, date, heads and payment mode, plus the reason and DOP rows.
     */
    private fun makeFieldDisable() {
        setClickFalse(
            requireView().findViewById<CustomEditText>(R.id.etAmount),
            requireView().findViewById<ImageView>(R.id.ivUpload)
        )
        setClickFalse(
            requireView().findViewById<CustomEditText>(R.id.etReasonForReceipt),
            requireView().findViewById<ImageView>(R.id.ivReasonForReceipt)
        )
        setClickFalse(
            requireView().findViewById<CustomEditText>(R.id.etDop),
            requireView().findViewById<ImageView>(R.id.ivAddDop)
        )

        setClickFalse(
            requireView().findViewById<CustomEditText>(R.id.etDate),
            requireView().findViewById<ImageView>(R.id.ivUpload)
        )
        setClickFalse(
            requireView().findViewById<CustomEditText>(R.id.etDrAccountHead),
            requireView().findViewById<ImageView>(R.id.ivDrAccountHead)
        )
        setClickFalse(
            requireView().findViewById<CustomEditText>(R.id.etCrAccountHead),
            requireView().findViewById<ImageView>(R.id.ivCrAccountHead)
        )


        setClickFalse(
            requireView().findViewById<CustomEditText>(R.id.etPaymentMode),
            requireView().findViewById<ImageView>(R.id.ivUpload)
        )
        setClickFalse(
            requireView().findViewById<CustomEditText>(R.id.etDate),
            requireView().findViewById<ImageView>(R.id.ivUpload)
        )
        setClickFalseLinearLayout(
            requireView().findViewById<LinearLayout>(R.id.llReasonForReceipt)
        )
        setClickFalseRelativeLayout(
            requireView().findViewById<RelativeLayout>(R.id.rvDop)
        )
        // The remove icon follows whether the upload view is still clickable after the locking
        // above.
        if (requireView().findViewById<ImageView>(R.id.ivUpload).isClickable)
            requireView().findViewById<ImageView>(R.id.ivRemove).visibility = View.VISIBLE
        else
            requireView().findViewById<ImageView>(R.id.ivRemove).visibility = View.GONE
    }

    /**
     * Handles a scan passed through the scan overload of getInstance. It assumes the host is
     * FormListActivity and switches that host to Save-only.
     */
    private fun getScanData() {
        if (requireArguments().containsKey(Constants.SCAN_PATH) &&
            !TextUtils.isEmpty(requireArguments().getString(Constants.SCAN_PATH))) {
            val pathOfImage: String ?= requireArguments().getString(Constants.SCAN_PATH)
            // The scanned path becomes the attached file at once, so a save sends it without a
            // separate pick.
            docFile = File(requireArguments().getString(Constants.SCAN_PATH)!!)
            (requireActivity() as FormListActivity).setVisibilityOfAdd(false)
            (requireActivity() as FormListActivity).setVisibilityOfSave(true)
            (requireActivity() as FormListActivity).setVisibilityOfFilter(false)


            // "jpeg" in the path gives the paper icon; any other path gives the PDF icon.
            if (pathOfImage!!.contains("jpeg")) {
                GlideApp.with(requireActivity())
                    .load(R.drawable.ic_paper)
                    .into(layoutView.findViewById<ImageView>(R.id.ivDocumentRef))
            } else {
                GlideApp.with(requireActivity())
                    .load(R.drawable.ic_pdf)
                    .into(layoutView.findViewById<ImageView>(R.id.ivDocumentRef))
            }

            // A path without "pdf" is loaded as a remote private image at 700 by 500. A path with
            // "pdf" shows its file name instead.
            if (!(TextUtils.isEmpty(pathOfImage) || pathOfImage.contains("pdf"))) {
                requireView().findViewById<CustomTextView>(R.id.tvDocumentPdf).visibility =
                    View.GONE
                requireView().findViewById<ImageView>(R.id.ivUpload).visibility = View.VISIBLE
                GlideApp.with(requireActivity())
                    .load(
                        Utils.getPrivateUrlFromAWS(
                            sessionManager,
                            pathOfImage
                        )
                    )
                    .apply(RequestOptions.overrideOf(700, 500))
                    .into(layoutView.findViewById<ImageView>(R.id.ivUpload))

            } else {
                requireView().findViewById<CustomTextView>(R.id.tvDocumentPdf).visibility =
                    View.VISIBLE
                // Takes the last "/" segment, e.g. "/a/b/c/d/e.pdf" shows "e.pdf".
                requireView().findViewById<CustomTextView>(R.id.tvDocumentPdf).text =
                    pathOfImage.split("/").last()
                requireView().findViewById<ImageView>(R.id.ivUpload)
                    .setImageResource(R.drawable.upload)
            }
        } else if(TextUtils.isEmpty(gullak.invoice_file)) {
            // No scan and no stored file: the empty model fails to load, so Glide shows the upload
            // placeholder through errorOf.
            GlideApp.with(requireActivity())
                .load("")
                .apply(RequestOptions.overrideOf(700, 500))
                .apply(RequestOptions.errorOf(R.drawable.upload))
                .into(layoutView.findViewById<ImageView>(R.id.ivUpload))
        }
    }

    /**
     * Runs on each return to the form, including after a picker closes.
     */
    override fun onResume() {
        super.onResume()
        // The past-day limits are refreshed every time, so the date picker uses current settings.
        gullakViewModel.setPastDayViewLimits()
        when (activity) {
            is CashbookListActivity -> (activity as CashbookListActivity).setVisibilityOfSummary(
                false
            )
            is DayCloseActivity -> (activity as DayCloseActivity).hideDayBook()
        }
    }

    /**
     * Only an existing entry is loaded; a new entry keeps defaults.
     */
    private fun setDataWhenEdit() {
        if (gullak.id > 0) {
            // The remove icon matches whether the upload view can still be clicked.
            if (ivUpload.isClickable) ivRemove.visibility = View.VISIBLE else ivRemove.visibility = View.GONE
            (activity as? FormListActivity)?.setVisibilityOfAdd(false)
            // post waits for layout, so the scroll reaches the real bottom.
            layoutView.scrollGullak.post { layoutView.scrollGullak.fullScroll(View.FOCUS_DOWN) }
            invoiceFile = gullak.invoice_file
            // A stored file without ".pdf" is loaded as a remote image with the upload icon as
            // fallback. A PDF shows the PDF icon and a "view pdf" label instead.
            if (!gullak.invoice_file.contains(".pdf")) {
                ivUpload.visibility = View.VISIBLE
                GlideApp.with(this).load(Utils.getPrivateUrlFromAWS(sessionManager, gullak.invoice_file)).apply(RequestOptions.overrideOf(700, 500)).apply(RequestOptions.errorOf(R.drawable.upload)).into(layoutView.ivUpload)
            } else {
                // The inner check below always takes its second branch here, so the label is
                // view_pdf.
                GlideApp.with(activity!!).load(R.drawable.ic_pdf).into(layoutView.ivDocumentRef)
                layoutView.tvDocumentPdf.visibility = View.VISIBLE
                layoutView.tvDocumentPdf.background = resources.getDrawable(R.drawable.bg_light_blue, null)
                layoutView.tvDocumentPdf.setTextColor(ContextCompat.getColor(activity!!, android.R.color.white))
                layoutView.tvDocumentPdf.setPadding(5, 5, 5, 5)
                layoutView.tvDocumentPdf.text = if (!gullak.invoice_file.contains(".pdf")) gullak.invoice_file else resources.getString(R.string.view_pdf)
                ivUpload.visibility = View.GONE
            }
            // The stored status becomes the current selection until a status callback changes it.
            transactionStatusId = gullak.transaction_id
            transactionStatusName = gullak.transaction_status
            transactionStatusSlug = gullak.status_slug

            // Both reasons are restored, and the DOP name is shown.
            reasonId = gullak.reason_receipt_id
            reasonForReceiptName = gullak.reason_receipt_name
            reasonListId = gullak.reason_list_id
            reasonName = gullak.reason_name
            etDop.setText(reasonName)

            // A stored path counts as an attached file only when it exists on this device.
            val file = File(gullak.invoice_file)
            if (file.exists()) docFile = file

            // A stored sub-merchant entry uses the sub-branch label; others use the merchant
            // branch label.
            branchName = if (gullak.sub_merchant_id > 0)
                String.format(getString(R.string.branch_name_id), sessionManager.shortCode, gullak.sub_branch_id, gullak.sub_branch, gullak.city)
            else String.format(getString(R.string.branch_name_id), sessionManager.shortCode, gullak.merchant_branch_id, gullak.merchant_name, gullak.city)
            etPaymentMode.setText(gullak.payment_mode_name)
            drAccountHeadId = gullak.dr_account_head
            crAccountHeadId = gullak.cr_account_head
            // Account head names carry a "Branch" placeholder that is swapped for the branch label
            drAccountHeadName = gullak.dr_account_head_name.replace("Branch", branchName)
            crAccountHeadName = gullak.cr_account_head_name.replace("Branch", branchName)
            // The replaced names are written back into the entry before updateGullak, so the view
            // model gets the labelled names.
            gullak.dr_account_head_name = drAccountHeadName
            gullak.cr_account_head_name = crAccountHeadName
            accountHeadId = gullak.account_head_id
            paymentModeId = gullak.payment_mode
            paymentModeName = gullak.payment_mode_name
            paymentModeSlug = gullak.payment_modes_slug

            drType = gullak.dr_type
            crType = gullak.cr_type
            // Amount type values come from the stored entry.
            dopAmountId = gullak.dop_amt_id
            dopAmountTypeId = gullak.amt_type_id

            drCrAmountFlag = gullak.dr_cr_amt_flag

            // Old heads from the stored entry go back unchanged on save unless the user picks a
            // different head.
            oldCrHeadId = gullak.old_cr_head_id
            oldCrHeadName = gullak.old_cr_head_name
            oldDrHeadId = gullak.old_dr_head_id
            oldDrHeadName = gullak.old_dr_head_name

            // Saved extra amounts make the link read "view more amount". An empty value or "[]"
            // hides it and clears the array.
            if (!TextUtils.isEmpty(gullak.dop_amt_json_data) && gullak.dop_amt_json_data != "[]") {
                try {
                    jsonArrayDopAmount = JSONArray(gullak.dop_amt_json_data)
                    tvAddMoreAmount.visibility = View.VISIBLE
                    tvAddMoreAmount.text = resources.getString(R.string.view_more_amount)
                } catch (e: JSONException) {
                    // Unparseable JSON hides the link and leaves the array as it was.
                    tvAddMoreAmount.visibility = View.GONE
                }
            } else {
                tvAddMoreAmount.visibility = View.GONE
                jsonArrayDopAmount = JSONArray()
            }
            etDrAccountHead.setText(if (!TextUtils.isEmpty(drAccountHeadName)) drAccountHeadName else "")
            etCrAccountHead.setText(if (!TextUtils.isEmpty(crAccountHeadName)) crAccountHeadName else "")
            // Pushes the updated entry to the view model, then shows the needs-clarity label and
            // the remark icons.
            gullakViewModel.updateGullak(gullak)
            changeTransactionStatus()

            isVisibleViewRemark(gullak)
        }
    }

    /**
     * Each remark icon is shown only when its remark is not empty.
     */
    private fun isVisibleViewRemark(gullak: Gullak) {
        if (!TextUtils.isEmpty(gullak.remark)) ivViewRemark.visibility = View.VISIBLE
        else ivViewRemark.visibility = View.GONE

        if (!TextUtils.isEmpty(gullak.remark_maker)) ivViewRemarkMaker.visibility = View.VISIBLE
        else ivViewRemarkMaker.visibility = View.GONE
    }

    /**
     * Only an entry needing clarity gets its status label; others keep the layout text.
     */
    private fun changeTransactionStatus() {
        if (transactionStatusSlug == "needs-clarity") {
            tvTransactionStatus.text = String.format(resources.getString(R.string.payment_status_name), transactionStatusName)
        }
    }

    /**
     * Works out which transaction statuses are offered for the given gullak entry and which
     * one is selected, then refreshes the status list and the selected status values.
     */
    private fun displaySelectedStatus(gullak: Gullak) {

        // The draft copy is rebuilt at the end from the final list.
        arrTransactionStatusForDraftTemp.clear()

        // Snapshot taken because the loop below clears arrTransactionStatus.
        arrTransactionStatusSlection.clear()
        arrTransactionStatusSlection.addAll(arrTransactionStatus)

        var pendingId = 0
        var statusSubmittedId = 0
        var statusApprovedId = 0
        var statusDraftId = 0

        var pendingSlug: String = ""
        var submittedSlug: String = ""
        var approvedSlug: String = ""
        var statgusDraftSlug: String = ""

        var pendingName: String = ""
        var submittedName: String = ""
        var approvedName: String = ""
        var DraftName: String = ""

        // Records may carry either slug and id or status_slug and status_id, depending on the list
        // they came from. For each of the four slugs the last matching record supplies the values.
        arrTransactionStatusSlection.forEach { transactionStatus ->
            if (!TextUtils.isEmpty(transactionStatus.slug)) {
                if (transactionStatus.slug == "needs-clarity") {
                    pendingId = transactionStatus.id
                    pendingName = transactionStatus.name
                    pendingSlug = transactionStatus.slug
                }
            } else {
                if (transactionStatus.status_slug == "needs-clarity") {
                    pendingId = transactionStatus.status_id
                    pendingName = transactionStatus.name
                    pendingSlug = transactionStatus.status_slug
                }
            }

            if (!TextUtils.isEmpty(transactionStatus.slug)) {
                if (transactionStatus.slug == STATUS_SUBMITTED) {
                    statusSubmittedId = transactionStatus.id
                    submittedName = transactionStatus.name
                    submittedSlug = transactionStatus.slug
                }
            } else {
                if (transactionStatus.status_slug == STATUS_SUBMITTED) {
                    statusSubmittedId = transactionStatus.status_id
                    submittedName = transactionStatus.name
                    submittedSlug = transactionStatus.status_slug
                }
            }

            if (!TextUtils.isEmpty(transactionStatus.slug)) {
                if (transactionStatus.slug == "approved") {
                    statusApprovedId = transactionStatus.id
                    approvedName = transactionStatus.name
                    approvedSlug = transactionStatus.slug
                }
            } else {
                if (transactionStatus.status_slug == "approved") {
                    statusApprovedId = transactionStatus.status_id
                    approvedName = transactionStatus.name
                    approvedSlug = transactionStatus.status_slug
                }
            }

            if (!TextUtils.isEmpty(transactionStatus.slug)) {
                if (transactionStatus.slug == "draft") {
                    statusDraftId = transactionStatus.id
                    DraftName = transactionStatus.name
                    statgusDraftSlug = transactionStatus.slug
                }
            } else {
                if (transactionStatus.status_slug == "draft") {
                    statusDraftId = transactionStatus.status_id
                    DraftName = transactionStatus.name
                    statgusDraftSlug = transactionStatus.status_slug
                }
            }
        }

        // Each iteration can replace the whole list. The first replacement that breaks ends the
        // loop; continue leaves it running.
        for (transactionStatus in arrTransactionStatusSlection) {
            // A maker sees an entry needing clarity as one selected "submitted" status. For a
            // checker, the needs-clarity items are selected and their id kept.
            if (gullak.status_slug == "needs-clarity") {
                if (sessionManager.isChecker == 0) {

                    arrTransactionStatus.clear()
                    transactionStatusSlug = submittedSlug
                    transactionStatusName = submittedName
                    transactionStatusId = statusSubmittedId
                    val status = TransactionStatus()
                    status.status_id = statusSubmittedId
                    status.name = submittedName
                    status.status_slug = submittedSlug
                    status.selected = (gullak.status_slug == "needs-clarity")
                    arrTransactionStatus.add(status)
                    break
                } else {
                    // Only items whose status_slug is "needs-clarity" end up selected; the id is
                    // the one found above.
                    transactionStatus.selected =
                        transactionStatus.status_slug == "needs-clarity"
                    transactionStatusId = pendingId
                }

            } else {
                // An approved entry shows only its approved status, selected.
                if (gullak.status_slug == STATUS_APPROVED) {
                    arrTransactionStatus.clear()
                    val status = TransactionStatus()
                    status.status_id = statusApprovedId
                    status.name = approvedName
                    status.status_slug = approvedSlug
                    status.selected = (gullak.status_slug == STATUS_APPROVED)
                    arrTransactionStatus.add(status)
                    break
                }
                // A maker's submitted entry from the day cash book shows only "submitted".
                if ((gullak.id > 0) && (gullak.status_slug
                        == STATUS_SUBMITTED) && fromDayCashBook
                ) {
                    if (sessionManager.isChecker == 0) {
                        arrTransactionStatus.clear()
                        val status = TransactionStatus()
                        status.status_id = statusSubmittedId
                        status.name = submittedName
                        status.status_slug = submittedSlug
                        status.selected = (gullak.status_slug == submittedSlug)
                        arrTransactionStatus.add(status)
                        break
                    }
                }
                // A maker sees a submitted entry as a single "submitted" item, with the name set
                // through status_name. For a checker, the first item is selected if it needs
                // clarity.
                if ((gullak.id > 0) && gullak.status_slug == STATUS_SUBMITTED) {
                    if (sessionManager.isChecker == 0) {
                        arrTransactionStatus.clear()
                        val status = TransactionStatus()
                        status.status_id = statusSubmittedId
                        status.status_name = submittedName
                        status.status_slug = submittedSlug
                        status.selected = (gullak.status_slug == STATUS_SUBMITTED)
                        arrTransactionStatus.add(status)
                        break
                    } else if (sessionManager.isChecker == 1) {
                        // Only the first status of the current list is checked
                        val firstStatus = arrTransactionStatus.firstOrNull()
                        if (firstStatus != null && firstStatus.status_slug == "needs-clarity") {
                            firstStatus.selected = true
                            transactionStatusId = firstStatus.id
                            transactionStatusName = firstStatus.name
                            transactionStatusSlug = firstStatus.status_slug
                        }
                        // continue keeps the loop running, so the remaining snapshot items are
                        // checked as well.
                        continue
                    }
                }
                // A maker's stored draft gets "submitted" and a selected "draft". Later iterations
                // clear and rebuild the same two items.
                if ((gullak.id > 0) && gullak.status_slug == STATUS_DRAFT) {
                    if (sessionManager.isChecker == 0) {
                        arrTransactionStatus.clear()
                        val status = TransactionStatus()
                        status.status_id = statusSubmittedId
                        status.status_name = submittedName
                        status.status_slug = submittedSlug
                        arrTransactionStatus.add(status)

                        val status_draft = TransactionStatus()
                        status_draft.status_id = statusDraftId
                        status_draft.status_name = DraftName
                        status_draft.status_slug = statgusDraftSlug
                        status_draft.selected = (gullak.status_slug == STATUS_DRAFT)
                        arrTransactionStatus.add(status_draft)
                        continue
                    }
                }
                // Otherwise the item is selected when its slug matches the stored status.
                // status_slug is used when present, slug otherwise.
                val status_slug = if (!TextUtils.isEmpty(transactionStatus.status_slug)) {
                    transactionStatus.status_slug
                } else {
                    transactionStatus.slug
                }
                transactionStatus.selected = (status_slug == gullak.status_slug)
            }
        }

        // The draft copy now matches what is shown.
        arrTransactionStatusForDraftTemp.addAll(arrTransactionStatus)


        // This is called on the main thread from onGetTransactionStatus.
        transactionStatusAdapter.notifyDataSetChanged()

        // A checker reviewing a submitted entry ends with "needs-clarity" as the selection,
        // whatever the loop set.
        if (sessionManager.isChecker == 1) {
            if (gullak.status_slug == STATUS_SUBMITTED) {
                transactionStatusId = pendingId
                transactionStatusName = pendingName
                transactionStatusSlug = pendingSlug
            }
        }
    }

    // Handles clicks on the form's views: opens pop-ups and list screens or resets the document upload
    private fun onClickFragment(view: View) {
        // Any click on the form hides the cash book summary in CashbookListActivity.
        if (activity is CashbookListActivity) {
            (activity as CashbookListActivity).setVisibilityOfSummary(false)
        }
        when (view) {
            // Removing the document clears both the file and its path, makes the upload view
            // clickable again and restores the placeholder.
            ivRemove -> {
                //document file removed
                layoutView.ivRemove.visibility = View.GONE
                tvDocumentPdf.visibility = View.GONE
                ivUpload.visibility = View.VISIBLE
                docFile = null
                layoutView.ivUpload.isClickable = true
                invoiceFile = ""
                activity!!.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) //make the screen touchable again
                GlideApp.with(this)
                    .load(R.drawable.upload)
                    .apply(RequestOptions.errorOf(R.drawable.upload))
                    .into(layoutView.ivUpload)
            }
            // The pop-up lists only the non-mandatory amount types.
            tvAddMoreAmount -> {
                openDopAmountPopUp(arrDopAmount)
            }
            // The picker opens for any entry whose stored status is not "draft", new entries
            // included.
            layoutView.etDate -> {
                if (gullak.status_slug != "draft")
                    showDatePickerDialog()
            }
            // A new document can be picked only while none is attached, that is while the remove
            // icon is hidden.
            ivUpload -> {
                activity!!.runOnUiThread {
                    if (ivRemove.visibility == View.GONE) {
                        uploadImage()
                    }
                }
            }
            // Opens the stored PDF; a newly picked file is not opened here.
            layoutView.tvDocumentPdf -> {
                if (!TextUtils.isEmpty(gullak.invoice_file))
                    Utils.openPDF(
                        activity!!,
                        gullak.invoice_file
                    )
            }
            // Picker type 6 lists the reasons for receipt. The result returns to onActivityResult
            // with the same type.
            layoutView.llReasonForReceipt, layoutView.ivReasonForReceipt, layoutView.etReasonForReceipt -> {
                val bundle = Bundle()
                bundle.putInt("type", 6)
                bundle.putString("tag", "GullakFragment")
                when (activity) {
                    is FormListActivity -> {
                        DifferentListActivity.startActivity(activity as FormListActivity, bundle)
                    }
                    is CashbookListActivity -> {
                        DifferentListActivity.startActivity(
                            activity as CashbookListActivity,
                            bundle
                        )
                    }
                    is DayCloseActivity -> {
                        DifferentListActivity.startActivity(activity as DayCloseActivity, bundle)
                    }
                    else -> {
                        DifferentListActivity.startActivity(
                            activity as TransactionAllActivity,
                            bundle
                        )
                    }
                }
            }

            // Picker type 11 gets the DOP list from the last account-head callback.
            layoutView.llDop, layoutView.ivAddDop, layoutView.etDop -> {
                val bundle = Bundle()
                bundle.putInt("type", 11)
                bundle.putString("slug", slug)
                bundle.putParcelableArrayList("dop", arrDOP)
                bundle.putString("tag", "GullakFragment")
                when (activity) {
                    is FormListActivity -> {
                        DifferentListActivity.startActivity(activity as FormListActivity, bundle)
                    }
                    is CashbookListActivity -> {
                        DifferentListActivity.startActivity(
                            activity as CashbookListActivity,
                            bundle
                        )
                    }
                    is DayCloseActivity -> {
                        DifferentListActivity.startActivity(activity as DayCloseActivity, bundle)
                    }
                    else -> {
                        DifferentListActivity.startActivity(
                            activity as TransactionAllActivity,
                            bundle
                        )
                    }
                }
            }
            // Picker type 22 opens only when the mode is not fixed.
            layoutView.llPaymentMode, layoutView.ivPaymentMode, layoutView.etPaymentMode -> {
                if (!isPaymentModeSingle) {
                    val bundle = Bundle()
                    bundle.putInt("type", 22)
                    bundle.putString("slug", slug)
                    bundle.putParcelableArrayList("payment_mode_arr", arrPaymentMode)
                    bundle.putString("tag", "GullakFragment")
                    when (activity) {
                        is FormListActivity -> {
                            DifferentListActivity.startActivity(
                                activity as FormListActivity,
                                bundle
                            )
                        }
                        is CashbookListActivity -> {
                            DifferentListActivity.startActivity(
                                activity as CashbookListActivity,
                                bundle
                            )
                        }
                        is DayCloseActivity -> {
                            DifferentListActivity.startActivity(
                                activity as DayCloseActivity,
                                bundle
                            )
                        }
                        else -> {
                            DifferentListActivity.startActivity(
                                activity as TransactionAllActivity,
                                bundle
                            )
                        }
                    }
                }
            }
            // Picker type 23 with "cr_dr" false chooses the debit head. It is blocked when the
            // debit side has a single fixed head.
            layoutView.etDrAccountHead, layoutView.tvDrAccountHead, layoutView.ivDrAccountHead -> {
                if (!isDrSet) {
                    val bundle = Bundle()
                    bundle.putInt("type", 23)
                    bundle.putParcelableArrayList("DR_ARR", arrDrItem)
                    bundle.putInt("dop_id", reasonId)
                    bundle.putInt("PARENT_BRANCH_ID", sessionManager.selectedBranch.id)
                    bundle.putString("slug", slug)
                    bundle.putBoolean("cr_dr", false)
                    bundle.putString("tag", "GullakFragment")
                    when (activity) {
                        is FormListActivity -> {
                            DifferentListActivity.startActivity(
                                activity as FormListActivity,
                                bundle
                            )
                        }
                        is CashbookListActivity -> {
                            DifferentListActivity.startActivity(
                                activity as CashbookListActivity,
                                bundle
                            )
                        }
                        is DayCloseActivity -> {
                            DifferentListActivity.startActivity(
                                activity as DayCloseActivity,
                                bundle
                            )
                        }
                        else -> {
                            DifferentListActivity.startActivity(
                                activity as TransactionAllActivity,
                                bundle
                            )
                        }
                    }
                }
            }
            // Same picker with "cr_dr" true for the credit head.
            layoutView.etCrAccountHead, layoutView.tvCrAccountHead, layoutView.ivCrAccountHead -> {
                if (!isCrSet) {
                    val bundle = Bundle()
                    bundle.putInt("type", 23)
                    bundle.putInt("dop_id", reasonId)
                    bundle.putParcelableArrayList("CR_ARR", arrCrItem)
                    bundle.putInt("PARENT_BRANCH_ID", sessionManager.selectedBranch.id)
                    bundle.putString("slug", slug)
                    bundle.putBoolean("cr_dr", true)
                    bundle.putString("tag", "GullakFragment")
                    when (activity) {
                        is FormListActivity -> {
                            DifferentListActivity.startActivity(
                                activity as FormListActivity,
                                bundle
                            )
                        }
                        is CashbookListActivity -> {
                            DifferentListActivity.startActivity(
                                activity as CashbookListActivity,
                                bundle
                            )
                        }
                        is DayCloseActivity -> {
                            DifferentListActivity.startActivity(
                                activity as DayCloseActivity,
                                bundle
                            )
                        }
                        else -> {
                            DifferentListActivity.startActivity(
                                activity as TransactionAllActivity,
                                bundle
                            )
                        }
                    }
                }
            }
            // Both icons open the same dialog; the two flags are passed along.
            ivViewRemark -> {
                openRemarkClarifications(true, false)
            }
            ivViewRemarkMaker -> {
                openRemarkClarifications(false, true)
            }
        }
    }

    /**
     * Lets the host pick a document. Each host receives the preview image and the PDF label view
     * to update.
     */
    private fun uploadImage() {
        if (activity is FormListActivity) {
            (activity as FormListActivity).selectImage((layoutView.findViewById<View>(R.id.ivUpload) as ImageView))
            (activity as FormListActivity).setTvDocumentPdf((layoutView.findViewById<View>(R.id.tvDocumentPdf) as TextView))
        } else if (activity is CashbookListActivity) {
            (activity as CashbookListActivity).setVisibilityOfSummary(false)
            (activity as CashbookListActivity).selectImage((layoutView.findViewById<View>(R.id.ivUpload) as ImageView))
            (activity as CashbookListActivity).setTvDocumentPdf((layoutView.findViewById<View>(R.id.tvDocumentPdf) as TextView))
        } else if (activity is DayCloseActivity){
            (activity as DayCloseActivity).setVisibilityOfSummary(false)
            (activity as DayCloseActivity).selectImage((layoutView.findViewById<View>(R.id.ivUpload) as ImageView))
            (activity as DayCloseActivity).setTvDocumentPdf((layoutView.findViewById<View>(R.id.tvDocumentPdf) as TextView))
        }else {
            (activity as TransactionAllActivity).selectImage((layoutView.findViewById<View>(R.id.ivUpload) as ImageView))
            (activity as TransactionAllActivity).setTvDocumentPdf((layoutView.findViewById<View>(R.id.tvDocumentPdf) as TextView))
        }

    }

    /**
     * Shows the texts now in the checker and maker remark fields, not the stored ones. Dates are
     * parsed with "yyyy-MM-dd hh:mm:ss" and shown as "dd-MM-yyyy". Any parse failure is caught and
     * no dialog appears.
     */
    private fun openRemarkClarifications(remark : Boolean, clarification: Boolean) {
        try {

            val dialogRemark = Dialog(activity!!)
            dialogRemark?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogRemark?.setContentView(R.layout.remark_clarification_dialog)
            dialogRemark?.setCancelable(true)
            dialogRemark.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

            val tvBranchCode : TextView = dialogRemark.findViewById(R.id.tvBranchCode)
            val tvRemark : TextView = dialogRemark.findViewById(R.id.tvRemarks)
            val tvClarifications: TextView = dialogRemark.findViewById(R.id.tvClarifications)
            val ivRemarkClose : ImageView = dialogRemark.findViewById(R.id.ivCloseRemark)
            val tvClarification : TextView = dialogRemark.findViewById(R.id.lblClarification)
            val tvRemarkLbl : TextView = dialogRemark.findViewById(R.id.lblRemark)

            tvBranchCode.text = String.format(this.getString(R.string.branch_name_id),
                sessionManager.shortCode, sessionManager.selectedBranch.ashram_id, sessionManager.selectedBranch.name, sessionManager.selectedBranch.city)
            // "hh" is the 12-hour field, so stored times are read on that clock.
            val simpleDateFormatSend = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault())
            val simpleDateFormatReceive = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

            // An empty checker remark hides its label and text.
            if (!TextUtils.isEmpty(requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).text.toString().trim())) {
                tvRemarkLbl.text = String.format(resources.getString(R.string.remark_date_user), simpleDateFormatReceive.format(simpleDateFormatSend.parse(gullak.remarks_date)), this.getString(R.string.remark))
                tvRemark.text = requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).text.toString().trim()
            } else {
                tvRemark.visibility = View.GONE
                tvRemarkLbl.visibility = View.GONE
            }

            // The clarification label also shows the stored entry's user name.
            if(!TextUtils.isEmpty(requireView().findViewById<CustomEditText>(R.id.etMakerRemark).text.toString().trim())){
                tvClarification.text = String.format(resources.getString(R.string.clarification_date_user), simpleDateFormatReceive.format(simpleDateFormatSend.parse(gullak.clarification_date)), this.getString(R.string.clarification), gullak.user_name)
                tvClarifications.text = requireView().findViewById<CustomEditText>(R.id.etMakerRemark).text.toString().trim()
            } else {
                tvClarifications.visibility = View.GONE
                tvClarification.visibility = View.GONE
            }


            ivRemarkClose.setOnClickListener { dialogRemark.dismiss() }

            if (!activity!!.isFinishing) {
                dialogRemark.show()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Handles picker results. Whatever the result, the cash book summary and day book are hidden
     * first.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (activity is CashbookListActivity)
            (activity as CashbookListActivity).setVisibilityOfSummary(false)
        if(activity is DayCloseActivity){
            (activity as DayCloseActivity).hideDayBook()
        }
        // Only request code 111 with data is handled. "type" says which picker answered, and an
        // unknown type is ignored.
        if (requestCode == 111 && data != null) {
            val type = data.getIntExtra("type", 0)
            val selectedId = data.getIntExtra("id", 0)
            val selectedName = data.getStringExtra("name")
            val selectedCash = data.getStringExtra("cash")
            val selectedBRId = data.getStringExtra("branchId")
            val crDr = data.getBooleanExtra("cr_dr", false)
            val crType1 = data.getStringExtra("cr_type")
            val drType1 = data.getStringExtra("dr_type")
            val dr_id = data.getIntExtra("DR_ID", 0)
            val cr_id = data.getIntExtra("CR_ID", 0)
            // A missing extra or 0 gives 15.
            minDaysPerParent = data.getIntExtra("minDaysPerParent", 15)

            if(minDaysPerParent == 0){
                minDaysPerParent = 15;
            }
            // The result fields are shared: "id" and "name" in every case, "cash" as the payment
            // slug, and "CR_ID", "DR_ID", "cr_type" and "dr_type" for heads.
            when (type) {

                // reason for receipt
                6 -> {

                    layoutView.findViewById<CustomEditText>(R.id.etReasonForReceipt).setText(selectedName)
                    reasonId = selectedId
                    reasonForReceiptName = selectedName!!
                }

                // payment mode
                22 -> {

                    // Picking the same mode again, ignoring case, does not mark the form dirty.
                    if (!layoutView.findViewById<CustomEditText>(R.id.etPaymentMode).text.toString().equals(selectedName, true))
                        isTextChanged = true
                    layoutView.findViewById<CustomEditText>(R.id.etPaymentMode).setText(selectedName)
                    paymentModeId = selectedId
                    paymentModeName = selectedName!!
                    // For payment modes, the "cash" extra carries the mode slug.
                    paymentModeSlug = selectedCash!!
                }

                // date of payment
                11 -> {

                    // A new DOP hides the refund remark row, then reapplies heads, modes, amounts
                    // and, where allowed, statuses.
                    layoutView.findViewById<CustomEditText>(R.id.etDop).setText(selectedName)
                    reasonListId = selectedId
                    reasonName = selectedName!!
                    Log.d("DOP_VALUE", "selected dop is ${reasonName}, seleced id : $reasonListId")
                    val llRefundRemarks = requireView().findViewById<LinearLayout>(R.id.llRefundRemark)
                    llRefundRemarks.visibility = View.GONE
                    // A DOP id missing from arrDOP leaves the earlier DOP's values in place.
                    setDataBaseOnDOP(reasonListId)

                }

                // accounting head
                23 ->  {
                    // The field shows the name with "Branch" replaced by the branch label, while
                    // the stored name keeps "Branch". For example "Branch Cash" shows as the label
                    // followed by "Cash".
                    if (crDr) {
                        if (!crAccountHeadName.equals(selectedName, true))
                            isTextChanged = true
                        layoutView.findViewById<CustomEditText>(R.id.etCrAccountHead).setText(selectedName?.replace("Branch", branchName))
                        // The previous head is remembered only when the id actually changes.
                        if (crAccountHeadId != cr_id) {
                            oldCrHeadId = crAccountHeadId
                            oldCrHeadName = crAccountHeadName
                        }
                        crAccountHeadId = cr_id
                        crAccountHeadName = selectedName!!
                    }
                    else{
                        if (!drAccountHeadName.equals(selectedName, true))
                            isTextChanged = true
                        layoutView.findViewById<CustomEditText>(R.id.etDrAccountHead).setText(selectedName?.replace("Branch", branchName))
                        if (drAccountHeadId != dr_id){
                            oldDrHeadId = drAccountHeadId
                            oldDrHeadName = drAccountHeadName
                        }
                        drAccountHeadId = dr_id
                        drAccountHeadName = selectedName!!
                    }

                    // This reads the types from before this pick, since crType and drType are
                    // updated only on the next lines.
                    accountHeadId = if (crType == "agent_rahebar" || drType == "agent_rahebar") 0 else selectedId
                    // Both types are overwritten from the result, whichever side was picked.
                    crType = crType1!!
                    drType = drType1!!
                }
            }
        }

    }

    /**
     * Picks the default date of a new entry. The entry's currentDate comes first, then minDate
     * reformatted to "dd-MM-yyyy", then the branch's dayopenDate.
     */
    private fun setFormDateAsEffectiveDate() {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        Log.i("current date", "" + gullak.currentDate)
        // A currentDate set earlier, for example by setDOBFormat, is kept as the receipt date.
        if (!TextUtils.isEmpty(gullak.currentDate)) {
            gullak.receipt_date = gullak.currentDate
        } else if (!TextUtils.isEmpty(minDate)) {
            gullak.receipt_date = sdf.format(format.parse(minDate)!!)
        } else
            gullak.receipt_date = sessionManager.selectedBranch.dayopenDate


        Log.i("current", "" + getFiscalYearFromDate(gullak.receipt_date))

        // The view model receives the entry with its new date.
        gullakViewModel.updateGullak(gullak)

    }

    /**
     * Show Date picker dialog
     */
    private fun showDatePickerDialog() {

        // The keyboard is hidden so it does not cover the dialog.
        hideKeyboard()
        var date: Date? = null
        var dob = layoutView.etDate.text.toString()
        var calendar: Calendar? = null
        // The picker opens on the date in the field, or on today when the field is empty.
        if (!TextUtils.isEmpty(dob)) {
            try {
                date = sdf.parse(layoutView.etDate.text.toString())
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            calendar = Calendar.getInstance()
            calendar!!.time = date!!
        } else {

            calendar = Calendar.getInstance()
        }

        // The chosen date goes through setDOBFormat, which rewrites the field and rebuilds the
        // status list.
        val datePickerDialog = DatePickerDialog(activity!!,
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                setDOBFormat(year, monthOfYear, dayOfMonth)
                if (!etDate.text.toString().equals(
                        "$dayOfMonth-$monthOfYear-$year", true)){
                    setTextChanged(true)
                }
            },
            calendar!!.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        val cal = Calendar.getInstance()
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // Bounds are set only once minDate is known; before that any date can be picked.
        if (!TextUtils.isEmpty(minDate)) {
            try {
                cal.time = sdf.parse(minDate)!!
                cal.add(Calendar.DAY_OF_MONTH, -sessionManager.allowDayLimitHO)
                var fromDate = getMinDate(minDate,
                    sessionManager.selectedBranch.effective_date,
                    sessionManager.allowDayPastLimitHO,
                    sessionManager.allowDayLimitHO
                )
                // getMinDate bounds the range from minDate, the branch's effective date and the HO
                // day limits. If it returns null, minDate itself is the lower bound.
                datePickerDialog.datePicker.minDate =
                    if (fromDate != null) fromDate.time else sdf.parse(minDate)!!.time
                // The upper bound comes from getMaxDate with the same inputs plus the parsed field
                // date.
                datePickerDialog.datePicker.maxDate = getMaxDate(minDate,
                    sessionManager.selectedBranch.effective_date,
                    sessionManager.allowDayPastLimitHO,
                    sessionManager.allowDayLimitHO,date)!!.time

                cal.add(
                    Calendar.DAY_OF_MONTH,
                    sessionManager.allowDayPastLimitHO + sessionManager.allowDayLimitHO
                )
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }

        // Shown whether or not bounds could be set.
        datePickerDialog.show()
    }

    /**
     * Writes the picked date into the field and rebuilds the statuses for it. The picker's month
     * is zero-based, so 1 is added: day 5 of month 0 becomes "5-1-" plus the year, then "05-01-"
     * plus the year through sdf.
     */
    private fun setDOBFormat(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        try {
            layoutView.etDate.setText(
                sdf.format(
                    sdf.parse(
                        dayOfMonth.toString() + "-" + (monthOfYear + 1) + "-" + year
                    )!!
                )
            )

            // The visible status list is rebuilt from the draft copy below.
            arrTransactionStatus.clear()

            // minDate and the field text are parsed with the shared formats in Utils.
            var minDate1 = Utils.sdf3.parse(minDate)
            var currentDate = Utils.sdf2.parse(layoutView.etDate.text!!.toString())
            gullak.currentDate = layoutView.etDate.text!!.toString()

            var closedOpeningDate = if (!TextUtils.isEmpty(openDate))
                openDate
            else
                sessionManager.selectedBranch.effective_date

            // The picked date is compared with the open date in the same way setTransactionStatus
            // compared the entry's date.
            calCurrent = Utils.compareBackDate(closedOpeningDate, layoutView.etDate.text!!.toString()).second as Calendar

            Log.i("minDate", "" + minDate1)

            // New back-dated entry: "submitted" only. A date after minDate gets only the draft
            // status, selected. Dates before or on minDate get every offered status with nothing
            // selected.
            when {
                (gullak.id==0&&(calCurrent!! < calOpen!!)) -> {
                    Log.i("minDateif", "" + minDate1)
                    arrTransactionStatus.clear()
                    addTransactionStatusForBackDate(arrTransactionStatusForDraftTemp)
                }
                // A date after minDate keeps only the status whose slug is "draft" and selects it.
                minDate1.before(currentDate) ->  {
                    Log.i("minDateif1", "" + minDate1)
                    arrTransactionStatus.clear()
                    for (transactionStatus in arrTransactionStatusForDraftTemp)  {
                        if ("draft" == transactionStatus.status_slug) {
                            transactionStatus.isSelected="draft" == transactionStatus.status_slug
                            transactionStatusId = transactionStatus.status_id
                            transactionStatusName = transactionStatus.status_name
                            transactionStatusSlug = transactionStatus.status_slug
                            arrTransactionStatus.add(transactionStatus)
                        }
                        Log.i("minDateelseif", "" + arrTransactionStatus.size)
                    }
                }

                // A date before minDate offers every status again and clears the selection.
                minDate1.after(currentDate) -> {
                    Log.i("minDateelseif", "" + minDate1)
                    arrTransactionStatus.clear()
                    arrTransactionStatus.addAll(arrTransactionStatusForDraftTemp)
                    transactionStatusId=0
                    transactionStatusName=""
                    transactionStatusSlug=""

                }
                else -> {
                    // A date equal to minDate is treated like an earlier one.
                    Log.i("minDateelse", "" + minDate1)
                    arrTransactionStatus.clear()
                    arrTransactionStatus.addAll(arrTransactionStatusForDraftTemp)
                    transactionStatusId=0
                    transactionStatusName=""
                    transactionStatusSlug=""
                }
            }

            // A ParseException leaves the field already written but the list unchanged.
            transactionStatusAdapter.notifyDataSetChanged()
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    /**
     * The view model is released before the fragment's own teardown.
     */
    override fun onDestroy() {
        gullakViewModel.onDestroy()
        super.onDestroy()
    }

    /**
     * Assigning the array replaces any filters the remark fields had, so any further filter must
     * go in this same array.
     */
    private fun disableEmojiInTitle() {
        // Rejects typed text that contains emoji characters
        val emojiFilter = InputFilter { source, start, end, dest, dstart, dend ->
            for (index in start until end) {
                // Returning "" drops the whole inserted text when any character in it is a
                // surrogate or other-symbol; returning null keeps the input.
                val type = Character.getType(source[index])
                if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
                    return@InputFilter ""
                }
            }
            null
        }
        // Only the checker and maker remarks are filtered.
        etRemarkChecker.filters = arrayOf(emojiFilter)
        etMakerRemark.filters = arrayOf(emojiFilter)
    }

    override fun getBindingVariable(): Int {
        return 1
    }

    /**
     * Layout inflated by BaseFragment.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_gullak
    }

    /**
     * Does nothing here; only the general and receipt variants open a balance dialog in this
     * fragment.
     */
    override fun onGetDayOpeningClosingTotalCDB(
        dayTotal: Float, opening: Float, closing: Float, netbalance: Float, index: Int,
        userId: Int, slug: String, transactionStatusId: Int, transactionStatusName: String, depositeDate: String,
        amount: String, currentDate: Date, branch: Branch, docFile: File?, oldAmount: String, oldStatusSlug: String,
        hoId: Int, oldGullak: Gullak, draftDb: Boolean, isSubscribe: Int, fiscalYear: String, bankId: Int,
        bankName: String, paymentModeId: Int, paymentModeName: String, crAccountHead: Int, drAccountHead: Int,
        makerRemark: String, accountHeadId: Int, drAccountHeadName: String, crAccountHeadName: String, hoSubscribe: Int,
        netBalance: Int, drType: String, crType: String, oldDate: String, checkerRemark: String, currentTime: String,
        subMenuId: Int, openDate: String, cbMode: Int, netAmountBal: Float, dateOrder: String, paymentModeSlug: String,
        reasonForReceiptId: Int, reasonForReceiptName: String, dopAmtId: Int, dopAmtTypeId: Int, drCrAmtFlag: String,
        dopJsonAmount: JSONArray, transactionStatusSlug: String
    ) {
    }

    /**
     * Does nothing here, like the CDB variant.
     */
    override fun onGetDayOpeningClosingTotalMM(
        dayTotal: Float,
        opening: Float,
        closing: Float,
        netbalance: Float,
        index : Int,
        userId : Int,
        merchantId : Int,
        slug : String,
        senderMerchantId : Int,
        receiverMerchantId : Int,
        receiverRahebarId : Int,
        receiverRahebarName : String,
        senderMerchantName : String,
        receiverMerchantName : String,
        transactionStatusId : Int,
        transactionStatusName : String,
        rahebarId : Int,
        rahebarName : String,
        makerRemark : String,
        total_amount : String,
        currentDate : Date,
        date_of_transfer : String,
        branch : Branch,
        docFile : File?,
        oldAmount : String,
        oldStatusSlug: String,
        oldGullak: Gullak,
        draftDb: Boolean,
        isSubscribe: Int,
        fiscalYear: String,
        paymentModeId : Int,
        paymentModeName : String,
        crAccountHead : Int,
        drAccountHead : Int,
        remark : String,
        accountHeadId : Int,
        drAccountHeadName : String,
        crAccountHeadName : String,
        hoSubscribe : Int,
        netBalance : Int,
        drType: String,
        crType: String,
        oldDate: String,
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
        transactionStatusSlug: String,
    ) {
    }

    /**
     * These listener methods are empty, so clicks of these kinds do not affect the form.
     */
    override fun onItemClick(position: Int) {

    }

    override fun onItemClickAccountHead(id: Int, position: Int, name: String) {

    }

    override fun onItemClick(position: Int, name: String) {

    }

    override fun onItemClick(branch: Branch, isEdit: Boolean) {
    }

    override fun onViewRemark(remark: String, clarification: String, remarkDate: String,clarificationDate: String, userName: String) {

    }

    override fun onRegisterTypeClick(
        status: Int,
        name: String,
        merchantId: Int,
        agentTypeId: Int,
        agentTypeSlug: String
    ) {

    }

    /**
     * Every overload stores "id" and "gullak". The rest differ: slug, permission role, parent and
     * sub-branch keys, the cash book flag, or a scan path.
     */
    companion object {
        /**
         * Basic form with slug and permission role.
         */
        @JvmStatic
        fun getInstance(id: Int, slug: String, permissionRole: PermissionRole, gullak: Gullak): GullakFragment {
            return GullakFragment().apply {
                arguments = Bundle().apply {
                    putInt("id", id)
                    putString("slug", slug)
                    putParcelable("permission_role", permissionRole)
                    putParcelable("gullak", gullak)
                }
            }
        }

        /**
         * Same as the first form plus parent and sub-branch names, ids and cash-book-active
         * values.
         */
        @JvmStatic
        fun getInstance(id: Int, slug: String, permissionRole: PermissionRole, gullak: Gullak, parentId: Int,
                        parentBranchName: String, parentBranchId : String, subId : Int, subBranchName: String,
                        subBranchId : String, isParentCashBookActive: Int, isSubCashBookActive: Int
        ): GullakFragment {
            return GullakFragment().apply {
                arguments = Bundle().apply {
                    putInt("id", id)
                    putString("slug", slug)
                    putParcelable("permission_role", permissionRole)
                    putParcelable("gullak", gullak)
                    putInt("PARENT_ID", parentId)
                    putString("PARENT_BRANCH_NAME", parentBranchName)
                    putString("PARENT_BRANCH_ID", parentBranchId)
                    putInt("SUB_ID", subId)
                    putString("SUB_BRANCH_NAME", subBranchName)
                    putString("SUB_BRANCH_ID", subBranchId)
                    putInt("is_parent_cash_book_active", isParentCashBookActive)
                    putInt("is_sub_cash_book_active", isSubCashBookActive)
                }
            }
        }

        /**
         * No slug, so initUI takes the entry's own slug. The flag makes the form restore the
         * stored DOP and statuses.
         */
        @JvmStatic // it allows companion object functions to be called from java
        fun getInstance(id: Int, gullak: Gullak, permissionRole: PermissionRole, fromCashBookOrDayBook : Boolean): GullakFragment {
            return GullakFragment().apply {
                arguments = Bundle().apply {
                    putInt("id", id)
                    putParcelable("gullak", gullak)
                    putParcelable("permission_role", permissionRole)
                    putBoolean("from_day_cash_book", fromCashBookOrDayBook)
                }
            }
        }

        /**
         * No permission role, so every right stays at PermissionRole's defaults. The scan path
         * drives getScanData and the scan cases of the status filter, and getScanData expects
         * FormListActivity as host.
         */
        @JvmStatic
        fun getInstance(id: Int, gullak: Gullak,slug: String,scanImage:String): GullakFragment {
            return GullakFragment().apply {
                arguments = Bundle().apply {
                    putInt("id", id)
                    putParcelable("gullak", gullak)
                    putString("slug", slug)
                    putString(Constants.SCAN_PATH, scanImage)
                }
            }
        }
    }
}

/**
 * Used only by displaySelectedStatus; the rest of the file writes the same slugs as literals, so a
 * change must cover both.
 */
private const val STATUS_SUBMITTED = "submitted"
private const val STATUS_APPROVED = "approved"
private const val STATUS_DRAFT = "draft"
