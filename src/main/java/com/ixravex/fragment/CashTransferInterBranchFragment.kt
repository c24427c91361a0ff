/*
 * Form screen for creating, editing, reviewing and deleting one cash transfer record (a Gullak) of
 * kind "Ctfr-IB" or "Ctfr-MM". onViewCreated builds the view model, reads the arguments, registers
 * with the host activity and requests open dates, balances, statuses and account-head assignments.
 * The answers come back through GullakView callbacks that fill the fields and the status chips.
 * Values are picked in DifferentListActivity and return through onActivityResult with request code
 * 111. Saving runs onSaveData, saveTransactions, the view model and, for Ctfr-MM, a balance
 * dialog, then ends in onGullakSuccess or onSuccessUpdate. A gullak id of 0 marks a new entry, and
 * isTextChanged drives the unsaved-changes prompt.
 */
package com.ixravex.fragment

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.LayoutRes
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
import com.ixravex.databinding.FragmentCashTransferInterbranchBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.model.DayOfMonth
import com.ixravex.model.PermissionRole
import com.ixravex.model.SubMenu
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
import com.ixravex.roomDB.entity.ViewTransactionStatus
import com.ixravex.uiView.GullakView
import com.ixravex.utils.Constants
import com.ixravex.utils.CustomAlertDialog
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.CashTransferInterBranchViewModel
import java.io.File
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_cash_transfer_interbranch.*
import kotlinx.android.synthetic.main.fragment_cash_transfer_interbranch.view.*
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Receives `GullakView` callbacks for this screen and also serves as the item-click,
 * fragment-interaction and transaction-status listener.
 *
 * Builds the transfer-status choices for an inter-branch cash transfer, using the branch role
 * (sender, receiver, new sender or other) together with the checker flag and the gullak's current
 * status.
 *
 * Form for inter-branch and merchant-to-merchant (Ctfr-MM) cash transfers. It registers itself
 * with its host activity, which must be FormListActivity, CashbookListActivity, DayCloseActivity
 * or TransactionAllActivity.
 *
 * Fragment for inter-branch cash transfer; it acts as its own item-click, fragment-interaction and
 * transaction-status listener.
 *
 * Form fragment whose Save, Add, Filter and Delete buttons belong to the host activity. Only
 * CashbookListActivity, FormListActivity and DayCloseActivity are recognised as hosts; under any
 * other host the toolbar is never touched.
 *
 * Screen for a cash transfer between branches. All button state lives in the host activity, so
 * this fragment has to check which of the three supported activity types it is attached to.
 *
 * Inter-branch cash transfer form; shows a scanned or stored document and can lock its fields for
 * review.
 *
 * Form for moving cash between branches. It listens for item clicks, fragment interaction and
 * transaction-status clicks, and onResume fills in branch fields for an entry that has no id yet.
 *
 * Form fragment for a cash transfer between branches, shown inside FormListActivity,
 * CashbookListActivity, DayCloseActivity or TransactionAllActivity. Most taps open
 * DifferentListActivity to pick a value.
 *
 * Implements several listener interfaces. Each field below has a matching key in the Bundle that
 * the third getInstance builds.
 */
// Inter-branch cash transfer screen: payment mode, DOP (reason) and amount setup,
// and transaction status handling.
class CashTransferInterBranchFragment : BaseFragment<FragmentCashTransferInterbranchBinding>(),GullakView,
    OnItemClick, OnInteractionWithFragment, TransactionStatusClickListener {
    /**
     * Injected by activityComponent.inject in onCreate. Almost every rule here reads the selected
     * branch, user id, checker role, cb mode or subscription flags from this object. Nothing that
     * touches it may run before onCreate has finished.
     */
    @Inject
    lateinit var sessionManager:  SessionManager

    /**
     * Used only in setupViewModel, where it builds the view model scoped to this fragment.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Holds the extra DOP amount texts in row order. openDopAmountPopUp fills it from
     * jsonArrayDopAmount for a saved entry, and generateJsonDopAmount refills it from the dialog
     * inputs. Position i is paired with the i-th DOPAmount when the JSON is built, so the order of
     * both lists must stay the same.
     */
    private val licenceMsgNew = ArrayList<String>()

    /**
     * Created in setupViewModel during onViewCreated. Callbacks, getViewModel and onDestroy all go
     * through it, so reading it earlier throws the lateinit access error.
     */
    lateinit var cashTransferInterBranchViewModel: CashTransferInterBranchViewModel

    /**
     * Keeps the result code of the latest onActivityResult call. It is stored before the request
     * code is checked, so results for other requests overwrite it too.
     */
    private var resultCode: Int = 0

    /**
     * Category number of the last item returned by DifferentListActivity. For a new entry,
     * onResume fills in the sender and receiver only while this equals 20.
     */
    private var typeCode = 0

    /**
     * True when the current DOP or head assignment has exactly one debit head. The debit head is
     * then fixed, its field is disabled, and the three debit picker targets in onClickFragment do
     * nothing.
     */
    private var isDrSet = false
    /**
     * The same rule for the credit side. enableDrCr gives a side its picker back only while that
     * side's flag is false.
     */
    private var isCrSet = false
    /**
     * Unsaved-changes flag. Text watchers, picker results that change a field's text, and
     * isNewItemSelectedClickListener set it, and onGullakSuccess clears it. onBackPress asks
     * whether to save only while it is true.
     */
    private var isTextChanged = false

    /**
     * Read from the picker result extra. A missing extra and an explicit 0 both end up as 15.
     */
    private var minDaysPerParent = 15

    //variables
    private var fromDayCashBook = false

    /**
     * Parent branch id. initUI resolves it from the PARENT_ID argument, then gullak.merchant_id,
     * then the selected branch. A value of 0 lets the sender merchant picker open, and -1 makes
     * setParentSubBranch show the no-parent-branch hint.
     */
    private var parentId: Int = 0
    /**
     * Name of the chosen payment mode. It is set together with paymentModeId and paymentModeSlug
     * by a single-mode list, by a type 22 picker result, or from the gullak when editing.
     */
    private var paymentModeName: String = ""
    private var paymentModeSlug: String = ""

    //Dr Account head
    private var drAccountHeadName: String = ""

    /**
     * Credit head label. A type 20 receiver pick sets it to a "Cash A/c-" label built from the
     * chosen branch.
     */
    private var crAccountHeadName: String = ""
    /**
     * Credit head type from the assignment. The value "agent_rahebar" makes
     * onGetAccountHeadAssignment use the branch rahebar as credit head, and it makes the next head
     * pick store accountHeadId as 0.
     */
    private var crType: String = ""
    private var drType: String = ""

    //Branch Name
    private var branchName: String = ""

    /**
     * Full label of the receiver merchant chosen through the type 8 picker, built with the same
     * branch_name_id format as branchName.
     */
    private var crDranchName: String = ""
    private var reasonName: String = ""
    /**
     * Debit/credit flag of the mandatory or only DOP amount. clearDopAmountData resets it to an
     * empty string.
     */
    private var drCrAmountFlag: String = ""
    /**
     * Net balance text from onNetBalance. Empty means no value yet: the balance dialog then shows
     * 0 as the old net balance, and a new MM save sends the entered amount instead of a
     * difference.
     */
    private var netAmountBal: String = ""

    /**
     * Set by onIsSubscribeForMenu. onGetTransactionStatus applies the sender/receiver role rules
     * only when this is 1 and the HO is subscribed, and both saves forward it.
     */
    var isNetBalance: Int = 0

    /**
     * Last open date reported through openDate. Wherever a back-date comparison is made, an empty
     * value falls back to the branch effective_date, and the MM save falls back to dayopenDate.
     */
    private var openDate: String = ""

    /**
     * Parent branch code. initUI resolves it from the PARENT_BRANCH_ID argument, then the gullak's
     * merchant_branch_id, then the selected branch's parent_merchant_id.
     */
    var parentBranchId: String = ""

    var parentBranchName: String = ""
    var subBranchId: String = ""
    var subBranchName: String = ""
    /**
     * Earliest allowed transfer date as yyyy-MM-dd text, set by onGetDaysClose. The date picker
     * bounds, setFormDateAsEffectiveDate, setDOBFormat and the MM save all parse it with that
     * pattern.
     */
    var minDate: String = ""
    var maxDate: String = ""

    /**
     * Credit head that was in place before the user picked a different one. onActivityResult
     * records it only when the new id differs, setDataWhenEdit loads it from the gullak, and both
     * save paths forward it with the debit counterparts.
     */
    private var oldCrHeadId = 0

    private var oldDrHeadId = 0
    private var oldCrHeadName = ""
    private var oldDrHeadName = ""

    /**
     * Root view captured in onViewCreated before initUI runs. Most field lookups go through it and
     * the rest through requireView; both point at the same layout.
     */
    private lateinit var layoutView: View

    /**
     * True when only one payment mode applies or the field has been locked. The three payment-mode
     * click targets open the picker only while it is false.
     */
    private var isPaymentModeSingle: Boolean = false
    /**
     * Raised just before the type 9 branch picker opens from a receiver field, so the type 9
     * result knows which side to fill. It is cleared as soon as that result is applied.
     */
    private var isReceiver: Boolean = false

    /**
     * The sender-side counterpart of isReceiver for the type 9 branch picker.
     */
    private var isSender: Boolean = false

    private var paymentModeId: Int = 0
    /**
     * Account head id sent with both saves. Single-head loads set it to the credit head,
     * onGetAccountHeadAssignment may replace it with the debit head, and a head pick sets it to
     * the chosen id, or to 0 when the previous type was agent_rahebar.
     */
    private var accountHeadId: Int = 0
    private var crAccountHeadId: Int = 0
    private var drAccountHeadId: Int = 0

    //Reason ID
    private var reasonListId: Int = 0

    /**
     * Id and type id of the DOP amount the save uses. They come from the only amount, or from the
     * one flagged mandatory when there are several.
     */
    private  var dopAmountId:Int =0
    private var dopAmountTypeId:Int =0

    //TransactionStatusId
    var transactionStatusId: Int = 0

    /**
     * Transfer kind, "Ctfr-IB" or "Ctfr-MM". It chooses the save method, the visible
     * sender/receiver rows and the balance amount format. It comes from the "slug" argument, or
     * otherwise from gullak.slug.
     */
    private var slug = ""

    /**
     * Sender rahebar id. initUI resolves it from the arguments, the gullak or the selected branch,
     * and every branch, merchant or rahebar pick replaces it.
     */
    var rahebarId: Int = 0
    /**
     * Pending-picker flags. Each one is raised right before DifferentListActivity opens for its
     * field and cleared when the result is applied, so one result type can serve two fields.
     */
    private var isSenderMerchant: Boolean = false
    private var isReceiverMerchant: Boolean = false
    private var isReceiverRahebar: Boolean = false

    /**
     * Sender branch or merchant id. onGetTransactionStatus compares it with the selected branch id
     * to decide whether the sender rules apply.
     */
    private var senderMerchantId: Int = 0

    /**
     * Starts as the selected branch id in initUI and follows every sender pick. When it matches
     * the selected branch, onGetTransactionStatus uses the third set of role rules.
     */
    private var newSenderMerchantId: Int = 0

    /**
     * Receiver id. When it matches the selected branch id, the receiver rules apply. The sender
     * branch picker receives it as receiver_merchant_id.
     */
    private var receiverMerchantId: Int = 0

    private var receiverRahebarId: Int = 0
    private var rahebarName: String = ""
    private var receiverRahebarName: String = ""
    var parentMerchantBranchId: String = ""
    var parentMerchantName: String = ""
    var subMerchantBranchId: String = ""
    var subMerchantName: String = ""
    private var receiverMerchantName: String = ""
    private var senderMerchantName: String = ""
    private var parentMerchantId: Int = 0
    private var subMerchantId: Int = 0
    var transactionStatusName: String = ""
    private var transactionStatusSlug = ""
    private var isRahebar: Boolean = false

    /**
     * Statuses shown by transactionStatusAdapter. initUI hands this very list to the adapter, so
     * it is only cleared and refilled, never reassigned, and each change is followed by
     * notifyDataSetChanged.
     */
    private var arrTransactionStatus = ArrayList<TransactionStatus>()

    /**
     * Full status set for the current DOP, kept aside. setDOBFormat rebuilds the visible list from
     * it after a date change, so code that rewrites arrTransactionStatus also resets this copy.
     */
    private var arrTransactionStatusForDraftTemp = ArrayList<TransactionStatus>()
    /**
     * Raw list received by onGetTransactionStatus. The role filters look up the needs-clarity and
     * received entries in it.
     */
    private var arrTransactionStatusAll = ArrayList<TransactionStatus>()
    /**
     * Snapshot of arrTransactionStatus taken by displaySelectedStatus, which iterates the snapshot
     * while it clears and refills the live list.
     */
    private var arrTransactionStatusSlection = ArrayList<TransactionStatus>()
    private var arrDOP = ArrayList<DOP>()
    private var arrPaymentMode = ArrayList<PaymentMode>()
    /**
     * Optional DOP amounts, with mandatory ones left out. They are shown as input rows in the DOP
     * amount dialog.
     */
    private var arrDopAmount = ArrayList<DOPAmount>()
    /**
     * Credit and debit head choices for the pickers. They are filled only when the DOP offers more
     * than one head on that side.
     */
    private var arrCrItem = ArrayList<CrDrItem>()
    private var arrDrItem = ArrayList<CrDrItem>()

    /**
     * Row container of the DOP amount dialog that is currently open. generateJsonDopAmount reads
     * its children, so openDopAmountPopUp must have run first.
     */
    private var linearAddDopAmount:LinearLayout? =null

    /**
     * JSON array of the extra DOP amounts sent with the MM save. Confirming the dialog replaces it
     * rather than appending to it.
     */
    private var jsonArrayDopAmount:JSONArray =JSONArray()

    lateinit var transactionStatusAdapter: TransactionStatusAdapter

    private lateinit var binding: FragmentCashTransferInterbranchBinding

    /**
     * Calendars from Utils.compareBackDate: calOpen for the open or effective date and calCurrent
     * for the entry date. setTransactionStatus sets both and setDOBFormat compares them, so
     * setTransactionStatus must have run before a date is picked.
     */
    private var calCurrent: Calendar? = null

    private var calOpen: Calendar? = null

    /**
     * autoSwipe extras from the sender and receiver branch picks. Only the IB save sends them.
     */
    private var autoSwipe1 = 0

    private var autoSwipe2 = 0
    /**
     * Builder and dialog of the DOP amount popup. They are kept as fields so the button listener
     * can dismiss the dialog later.
     */
    private var dialogBuilder: AlertDialog.Builder? = null
    private var alertDialog: AlertDialog? = null
    /**
     * Menu id from the "id" argument. getAccountHeadAssignments receives 25 when this is 78 and 26
     * otherwise, and both saves forward it.
     */
    var subMenuId: Int = 0
    /**
     * Sub branch id. initUI resolves it from SUB_ID, then the gullak's sub_merchant_id, then the
     * selected branch. A value of 0 lets the branch pickers open, and -1 shows the no-sub-branch
     * hint.
     */
    private var subId: Int = 0

    /**
     * Permissions from the "permission_role" argument. The add, edit, approve and delete values
     * decide which host buttons and fields are enabled. A default instance is used when the
     * argument is absent.
     */
    private var permissionRole: PermissionRole = PermissionRole()

    /**
     * Cash-book-active flags. The arguments win only when positive; otherwise the selected
     * branch's cash_book_active is used.
     */
    private var isSubCashBookActive: Int = 0

    private var isParentCashBookActive: Int = 0

    /**
     * Raised by the first onBackPress. onNoValidData does nothing until it is set.
     */
    private var isBackPresssPopupCalled: Boolean = false

    /**
     * The record being edited; id 0 means a new entry. Nearly every rule reads its id and
     * status_slug. setFormDateAsEffectiveDate and setParentSubBranch write into it before passing
     * it to updateCashTransfer.
     */
    private var gullak: Gullak = Gullak()//gullak from daycashbook

    /**
     * dd-MM-yyyy format for the date field, created in initUI. The date picker and setDOBFormat
     * need it to be initialised.
     */
    private lateinit var sdf: DateFormat
    var arrDayOfMonth: ArrayList<DayOfMonth> = ArrayList<DayOfMonth>()

    /**
     * Attached document. It is set from the scan argument, a chosen file, or an existing local
     * invoice path, and the remove icon clears it. Both saves send it.
     */
    private var docFile : File? = null

    var invoiceFile: String = ""

    /**
     * Set to false by onNoValidData once the back-press prompt has appeared.
     */
    var isDataValis: Boolean = true

    /**
     * Stores the open date reported by the view model. An empty value is replaced with the
     * selected branch's dayopenDate, so later comparisons get the branch date instead of an empty
     * string.
     */
    override fun openDate(openDate: String) {
        this.openDate = if (TextUtils.isEmpty(openDate)) {
            sessionManager.selectedBranch.dayopenDate
        } else {
            openDate.toString()
        }
    }

    // The callback may arrive off the main thread, so the dialog is shown on the UI thread.
    override fun onGetDayOpeningClosingTotalMM(
        dayTotal: Float,
        opening: Float,
        closing: Float,
        netbalance: Float,
        id: Int,
        userId: Int,
        merchantId: Int,
        slug: String,
        senderMerchantId: Int,
        receiverMerchantId: Int,
        receiverRahebarId: Int,
        receiverRahebarName: String,
        senderMerchantName: String,
        receiverMerchantName: String,
        transactionStatusId: Int,
        transactionStatusName: String,
        rahebarId: Int,
        rahebarName: String,
        makerRemark: String,
        total_amount: String,
        currentDate: Date,
        date_of_transfer: String,
        branch: Branch,
        docFile: File?,
        oldAmount: String,
        oldStatusSlug: String,
        oldGullak: Gullak,
        draftDb: Boolean,
        isSubscribe: Int,
        fiscalYear: String,
        paymentModeId: Int,
        paymentModeName: String,
        crAccountHead: Int,
        drAccountHead: Int,
        remark: String,
        accountHeadId: Int,
        drAccountHeadName: String,
        crAccountHeadName: String,
        hoSubscribe: Int,
        netBalance: Int,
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
        reasonName: String,
        dopAmtId: Int,
        dopAmtTypeId: Int,
        drCrAmtFlag: String,
        dopJsonAmount: JSONArray,
        transactionStatusSlug: String

    ) {
        // Passes every argument to openBalancesDialog unchanged and in the same order. Only the
        // receiving names differ: for example, draftDb arrives as isEdit, hoSubscribe as
        // hasSubscribedHo and netAmountBal as netAmountBal1.
        activity!!.runOnUiThread {
            openBalancesDialog(
                dayTotal,
                opening,
                closing,
                netbalance,
                id,
                userId,
                merchantId,
                slug,
                senderMerchantId,
                receiverMerchantId,
                receiverRahebarId,
                receiverRahebarName,
                senderMerchantName,
                receiverMerchantName,
                transactionStatusId,
                transactionStatusName,
                rahebarId,
                rahebarName,
                makerRemark,
                total_amount,
                currentDate,
                date_of_transfer,
                branch,
                docFile,
                oldAmount,
                oldStatusSlug,
                oldGullak,
                draftDb,
                isSubscribe,
                fiscalYear,
                paymentModeId,
                paymentModeName,
                crAccountHead,
                drAccountHead,
                remark,
                accountHeadId,
                drAccountHeadName,
                crAccountHeadName,
                hoSubscribe,
                netBalance,
                drType,
                crType,
                oldDate,
                currentTime,
                subMenuId,
                openDate,
                cbMode,
                netAmountBal,
                dateOrder,
                paymentModeSlug,
                reasonForReceiptId,
                reasonName,
                dopAmtId,
                dopAmtTypeId,
                drCrAmtFlag,
                dopJsonAmount,
                transactionStatusSlug
            )
        }
    }

    /**
     * Shows the opening, day total, transaction, closing and net balances before the transfer
     * is saved; confirming the dialog stores the transfer through the view model.
     */
    private fun openBalancesDialog(
        dayTotal: Float,
        opening: Float,
        closing: Float,
        netbalance: Float,
        id: Int,
        user_id: Int,
        merchantId: Int,
        slug: String,
        sender_merchant_id: Int,
        receiver_merchant_id: Int,
        recevier_rahebar_id: Int,
        receiver_rahebar_name: String,
        sender_merchant_name: String,
        receiver_merchantName: String,
        transaction_status_id: Int,
        transaction_status_name: String,
        rahebar_id: Int,
        rahebar_name: String,
        maker_remark: String,
        total_amount: String,
        currentDate: Date,
        date_of_transfer: String,
        branch: Branch,
        doc_file: File?,
        oldAmount: String,
        oldStatusSlug: String,
        gullak: Gullak,
        isEdit: Boolean,
        isSubscribe: Int,
        fiscalYear: String,
        payment_mode_id: Int,
        payment_mode_name: String,
        crAccountHeadId: Int,
        drAccountHeadId: Int,
        remark: String,
        accountHeadId: Int,
        drAccountHeadName: String,
        crAccountHeadName: String,
        hasSubscribedHo: Int,
        netBalance: Int,
        drType: String,
        crType: String,
        oldDate: String,
        currentTime: String,
        subMenuId: Int,
        openDate: String,
        cbMode: Int,
        netAmountBal1: Float,
        dateOrder: String,
        paymentModeSlug : String,
        reasonForReceiptId: Int,
        reasonName: String,
        dopAmtId: Int,
        dopAmtTypeId: Int,
        drCrAmtFlag: String,
        dopJsonAmount: JSONArray,
        transactionStatusSlug: String

    ) {
        // Any exception while building the dialog, such as a failed cast after findViewById or an
        // amount string that toFloat cannot parse, is printed and no dialog appears. In that case
        // the save behind the OK button never happens either.
        try {
            // Without an attached activity this throws, and the catch below turns that into no
            // dialog.
            val dialog = Dialog(activity ?: throw NullPointerException())
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.open_day_balance_dialog)
            dialog.setCancelable(true)
            // Stretches the dialog to the full screen width; the height follows the content.
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // These casts assume every id exists in open_day_balance_dialog. A missing view yields
            // null, the cast throws, and control ends in the catch.
            val tvOpening = dialog.findViewById(R.id.tvOpeningBal) as TextView
            val tvDayTotal = dialog.findViewById(R.id.tvDayTotalNew) as TextView
            val tvTransactionAmount = dialog.findViewById(R.id.tvTransacrion) as TextView
            val tvClosing = dialog.findViewById(R.id.tvClosing) as TextView
            val tvNetBalance = dialog.findViewById(com.bre.R.id.tvNetBal) as TextView
            val chkDisplayBal = dialog.findViewById(R.id.chkDisplayBal) as CheckBox
            val tvOk = dialog.findViewById(R.id.tvOk) as TextView
            val ivCloseBal = dialog.findViewById(R.id.ivCloseBal) as ImageView
            val tvNetBalOld = dialog.findViewById(R.id.tvNetBalOld) as TextView
            val tvDayTotalOld = dialog.findViewById(R.id.tvDayTotalOld) as TextView
            val tvTransactionAmountOld = dialog.findViewById(R.id.tvTransacrionOld) as TextView
            val tvTransactionAmountDiff = dialog.findViewById(R.id.tvTransactionDiff) as TextView
            val tvThisTrx = dialog.findViewById(R.id.tvThisTrx) as TextView
            val tvThisTrxOld = dialog.findViewById(R.id.tvThisTrxOld) as TextView
            val tvDiff = dialog.findViewById(R.id.tvDiff) as TextView
            val tvDyTotal = dialog.findViewById(R.id.tvDyTotal) as TextView
            val tvYtdOld = dialog.findViewById(R.id.tvYTDOld) as TextView
            val tvYtdNew = dialog.findViewById(R.id.tvYTDNew) as TextView
            val linearDiff = dialog.findViewById(R.id.linearDiff) as LinearLayout
            val linearTrxOld = dialog.findViewById(R.id.linearTrxOld) as LinearLayout

            // diff holds the size of an amount change for an edited entry, and dayNetBalance is
            // the day total after this transaction. Both start at zero.
            var diff = 0f
            var dayNetBalance = 0f
            // A draft leaving draft status counts its whole amount, like a new entry. For example,
            // a day total of 1000 and an amount of 200 give 800.
            if(oldStatusSlug ==  "draft" && transactionStatusSlug !=oldStatusSlug){
                dayNetBalance = dayTotal - total_amount.toFloat()
            }
            else if (gullak.id > 0) {
                if (oldAmount.toFloat() == total_amount.toFloat())
                    dayNetBalance = dayTotal
                else if (oldAmount.toFloat() > total_amount.toFloat()) {
                    dayNetBalance = dayTotal + (oldAmount.toFloat() - total_amount.toFloat())
                    diff = oldAmount.toFloat() - total_amount.toFloat()
                } else if (oldAmount.toFloat() < total_amount.toFloat()) {
                    dayNetBalance = dayTotal - (total_amount.toFloat() - oldAmount.toFloat())
                    diff = total_amount.toFloat() - oldAmount.toFloat()
                }

            } else {
                // New entry: the whole amount leaves the day total, so 1000 and 200 give 800.
                dayNetBalance = dayTotal - total_amount.toFloat()
            }
            // Holds the formatted opening balance, which goes into tvOpening.
            val formattedClosing = String.format(resources.getString(R.string.amount_format_no_point), opening)
            tvOpening.text = formattedClosing

            val formattedDayTotal = String.format(resources.getString(R.string.amount_format_no_point), dayTotal)
            // The day total before this transaction goes in the old column, and dayNetBalance in
            // the new one.
            tvDayTotalOld.text = formattedDayTotal

            val formattedDayTotalNew = String.format(resources.getString(R.string.amount_format_no_point), dayNetBalance)
            tvDayTotal.text = formattedDayTotalNew

            // A saved entry switches the labels to their edit texts and shows the old-amount and
            // difference rows. A new entry hides both rows and uses the plain labels.
            if (gullak.id > 0) {
                tvThisTrx.text = resources.getString(R.string.this_transaction_edit)
                tvDiff.text = resources.getString(R.string.difference)
                tvThisTrxOld.text = resources.getString(R.string.this_transaction_old)
                tvDyTotal.text = resources.getString(R.string.day_total_new_edit)
                tvYtdOld.text = resources.getString(R.string.ytd_old_net_edit)
                tvYtdNew.text = resources.getString(R.string.ytd_net_edit)
                linearDiff.visibility = View.VISIBLE
                linearTrxOld.visibility = View.VISIBLE
                val formattedTransactionAmountOld =
                    String.format(resources.getString(R.string.amount_format_no_point),  oldAmount.toFloat())
                tvTransactionAmountOld.text = formattedTransactionAmountOld

                val formattedTransactionAmountDiff =
                    String.format(resources.getString(R.string.amount_format_no_point), diff)
                tvTransactionAmountDiff.text = formattedTransactionAmountDiff

            } else {
                linearDiff.visibility = View.GONE
                linearTrxOld.visibility = View.GONE
                tvThisTrx.text = resources.getString(R.string.this_transaction)
                tvDyTotal.text = resources.getString(R.string.day_total_new)
                tvYtdOld.text = resources.getString(R.string.ytd_old_net)
                tvYtdNew.text = resources.getString(R.string.ytd_net)
            }

            // Receipt slugs use the incoming amount format, while Ctfr-MM, CDB and the two expense
            // slugs use the outgoing one. Any other slug leaves tvTransactionAmount with its
            // layout text.
            if(slug== "CrcptG" || slug== "CrcptO"){
            val formattedTransactionAmount =
                String.format(resources.getString(R.string.amount_format_no_point_in), total_amount.toFloat())
            tvTransactionAmount.text = formattedTransactionAmount
            }
            else if(slug== "Ctfr-MM" || slug== "CDB" || slug== "CexpPV" || slug== "CexpWB"){
                val formattedTransactionAmount =
                    String.format(resources.getString(R.string.amount_format_no_point_out), total_amount.toFloat())
                tvTransactionAmount.text = formattedTransactionAmount
            }

            // Closing and net balance are taken directly from the callback values.
            val formattedClosingBalance =
                String.format(resources.getString(R.string.amount_format_no_point), closing)
            tvClosing.text = formattedClosingBalance

            val formattedNetBalance =
                String.format(resources.getString(R.string.amount_format_no_point), netbalance)
            tvNetBalance.text = formattedNetBalance

            // The previous net balance comes from the fragment field, not from a parameter; with no
            // net balance known yet, 0 is shown.
            val formattedNetBalanceOld =
                String.format(resources.getString(R.string.amount_format_no_point), if (TextUtils.isEmpty(netAmountBal)) 0F else netAmountBal.toFloat())
            tvNetBalOld.text = formattedNetBalanceOld

            // The opt-out checkbox appears only while the session still asks for balances to be
            // shown.
            if (sessionManager.showBal) {
                chkDisplayBal.visibility = View.VISIBLE
            }
            ivCloseBal.setOnClickListener {
                dialog.dismiss()
            }

            // The net effect is showBal = !checked: ticking the box turns later balance dialogs
            // off, and unticking turns them back on.
            chkDisplayBal.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (chkDisplayBal.isChecked()) {
                        sessionManager.showBal = false
                    } else {
                        sessionManager.showBal = !chkDisplayBal.isChecked()
                    }
                }
            })

            // OK closes the dialog and saves with the values captured when the callback arrived.
            // The old credit/debit head fields, however, are read from the fragment at tap time.
            tvOk.setOnClickListener{
                dialog.dismiss()
                cashTransferInterBranchViewModel.addOrEditTransferMMInDB(id, user_id, merchantId, slug, sender_merchant_id,
                    receiver_merchant_id, recevier_rahebar_id, receiver_rahebar_name, sender_merchant_name,  receiver_merchantName,
                    transaction_status_id, transaction_status_name, rahebar_id, rahebar_name, maker_remark, total_amount,
                    currentDate, date_of_transfer, branch, doc_file, oldAmount,  oldStatusSlug, gullak, isEdit,  isSubscribe,
                    fiscalYear, payment_mode_id, payment_mode_name, crAccountHeadId, drAccountHeadId, remark, accountHeadId,
                    drAccountHeadName, crAccountHeadName, hasSubscribedHo, netBalance, drType,
                    crType, oldDate, currentTime,  subMenuId,  openDate,  cbMode,
                    netAmountBal1,  dateOrder,  paymentModeSlug,  reasonForReceiptId,  reasonName,  dopAmtId,
                    dopAmtTypeId,  drCrAmtFlag,  dopJsonAmount, transactionStatusSlug, activity!!, oldCrHeadId, oldCrHeadName, oldDrHeadId, oldDrHeadName)
            }

            // Skips showing the dialog while the activity is finishing, so no window is attached
            // to an activity that is closing.
            if (!activity!!.isFinishing)
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Keeps the net balance as text. Readers parse it with toFloat and treat an empty string as
     * unknown.
     */
    override fun onNetBalance(netBalance: String) {
            netAmountBal = netBalance
    }

    /**
     * Handles a tap on a status chip: the tapped id, name and slug become the current status that
     * the next save sends.
     */
    override fun onItemClick(transactionStatusId: Int, name: String, slug: String) {
        this.transactionStatusId=transactionStatusId
        transactionStatusName=name
        transactionStatusSlug=slug
        // Selection is by status_id: entries carrying the tapped id are marked and every other
        // entry is cleared before the adapter redraws.
        for (i in 0 until arrTransactionStatus.size) {
            arrTransactionStatus[i].isSelected = arrTransactionStatus[i].status_id == transactionStatusId
        }
        transactionStatusAdapter.notifyDataSetChanged()
        // In DayCloseActivity and CashbookListActivity a visible save button prompts the user to
        // save. Other hosts get no message.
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
        // Replaces the stored day list. The last element supplies minDate, and an empty list falls
        // back to the branch dayopenDate.
        arrDayOfMonth.clear()
        if (days.size > 0) {
            arrDayOfMonth.addAll(days)
            minDate = days.get(if (days.size > 0) days.size - 1 else days.size).dayOfMonth
        } else {
            minDate = sessionManager.selectedBranch.dayopenDate
        }
        // Only a new entry gets its date set from these values; a saved entry keeps its own
        // transfer date.
        if (gullak.getId() == 0) {
            setFormDateAsEffectiveDate()
        }
    }

    override fun onDeleteData() {
        // Asks for confirmation first. Only the positive button deletes, sending the gullak
        // stamped with the current user id, its amount and its transfer date to the view model.
        object : CustomAlertDialog(
            activity!!,
            Utils.getMsg("msg_ask_to_delete"),
            getString(R.string.yes),
            getString(R.string.no)
        ) {
            override fun onBtnClick(id: Int) {
                Log.i("DataData", "CashTransferInterFragment +  gullak.date_of_transfer " + gullak.getDate_of_transfer())
                // The tapped id is compared with the btnPos view inside the dialog, so any other
                // button does nothing here.
                if (id == findViewById<CustomTextView>(R.id.btnPos).id) {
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
            // A draft can be saved offline. Any other status returns early with the no-internet
            // message, and nothing is sent.
            if (transactionStatusSlug!="draft" && !isInternetAvailable()) {
                showMsg(Utils.getMsg("no_internet"))
                return
            }
        }

        // A checker moving a submitted entry to needs-clarity must confirm first; No shows a
        // not-saved message and saves nothing. Every other case saves at once.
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
            // Direct save; the log lines only record the head names afterwards.
            saveTransactions()
            Log.i("accounthead", "" + drAccountHeadName)
            Log.i("accounthead", "" + crAccountHeadName)
        }
    }

    override fun onNoValidData() {
        // Only after a back press has shown the prompt does invalid data mark the form as invalid
        // and dirty, so the next back press asks again.
        if (isBackPresssPopupCalled) {
            isDataValis=false
            isTextChanged = true
        }
    }

    override fun onClickOfFragmentPassReqCode(branchReqCode: Int,branch: Branch, openDAyYear: String, openDayYearFormated: String) {
        // Only request code 112 triggers a reload; any other code is ignored.
        if(branchReqCode == 112){
            // A top-level branch (parent_branch 0) with auto_sweep 1 reads open/close dates by its
            // parent_merchant_id, and any other branch uses its own id. Cash balances are reloaded
            // as well.
            cashTransferInterBranchViewModel.getOpenCloseDateMerchantWise(
                sessionManager.userId,
                if(sessionManager.selectedBranch.parent_branch==0 && sessionManager.selectedBranch.auto_sweep==1 )
                    sessionManager.selectedBranch.parent_merchant_id else
                    sessionManager.selectedBranch.id
            )
            cashTransferInterBranchViewModel.getCashBalances(sessionManager.selectedBranch, sessionManager.userId)
        }
    }

    /**
     * Collects the form values and passes them to the view model for the
     * inter-branch ("Ctfr-IB") or merchant-to-merchant ("Ctfr-MM") transfer.
     */
    private fun saveTransactions() {

        // Logs the cached net balance before the save starts.
        Log.i("netAmountBal", "" + netAmountBal)
        // Time stamp of this save as yyyy-MM-dd HH:mm:ss; sysdate below is the same moment as a
        // Date object.
        val dfOutTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val currentTime = dfOutTime.format(Date())
        val calendar = Calendar.getInstance()
        val timeInMilliseconds = calendar.timeInMillis
        val sysdate = Date(timeInMilliseconds)

        // dd-MM-yyyy is the format of the form's date field and yyyy-MM-dd the stored one. The MM
        // path converts between them in both directions.
        val outputFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val outputFormat1 = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        // Inter-branch save. Form texts are read directly from the views, the gullak supplies the
        // id, old amount, transaction id and draft flag, and the old head values come last.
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
                fiscalYear,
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
            // Merchant-to-merchant save. The status argument after the old amount is the stored
            // slug for a maker (isChecker 0) and the chosen slug for a checker. The fiscal year
            // comes from the gullak's transfer date, and the HO subscription is sent only for a
            // new entry.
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
                    // Net amount for a new entry: cached net balance minus the entered amount, so
                    // 5000 and 1200 give 3800. With no cached balance the amount itself is sent
                    // (1200), and an empty amount counts as 0. A saved entry sends the cached
                    // balance unchanged.
                    if (!TextUtils.isEmpty(netAmountBal))
                        netAmountBal.toFloat() - if (!TextUtils.isEmpty(layoutView.findViewById<CustomEditText>(R.id.etAmount).getText()
                                        .toString())) layoutView.findViewById<CustomEditText>(R.id.etAmount).getText().toString().toFloat() else 0f
                    else if (!TextUtils.isEmpty(layoutView.findViewById<CustomEditText>(R.id.etAmount).getText().toString()))
                        // The date argument that follows turns the dd-MM-yyyy field into
                        // yyyy-MM-dd and appends a space and Utils.getCurrentTimeStamp(). The
                        // minDate argument above goes the other way, from yyyy-MM-dd to
                        // dd-MM-yyyy, falling back to dayopenDate.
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

    /**
     * Called once the view model has stored the gullak. It updates the balance and finishes an
     * offline save.
     */
    override fun onGullakSuccess(merchantId: Int, cashBalance: String, gullak: Gullak, date: String, fromAddEdit: Boolean, currentTime: String, subMenuId: Int, branch: Branch, paymentModeSlug: String, userId: Int, oldDate: String, oldTransactionSlug: String, oldAmount: String, isDelete: Boolean) {
        // The stored data is no longer unsaved, so a later back press does not prompt.
        isTextChanged = false
        // Nothing runs once the fragment is detached. A positive merchant id updates the cached
        // cash balance and, when online, also calls insertDataInGullak with the same values.
        activity?.let {
            if (merchantId > 0) {
                cashTransferInterBranchViewModel.updateCashBalance(sessionManager.userId, merchantId, cashBalance)
                if (isInternetAvailable()) {
                    cashTransferInterBranchViewModel.insertDataInGullak(gullak, date, fromAddEdit, currentTime, subMenuId, branch, paymentModeSlug, userId, oldDate, oldTransactionSlug, oldAmount, isDelete)
                }
            }

            // Sets the global FROM_DAY_CASHBOOK flag on the UI thread before an offline save
            // leaves the screen.
            activity!!.runOnUiThread(object : Runnable {
                override fun run() {
                    Constants.FROM_DAY_CASHBOOK = true
                    // Offline saves finish here; online saves finish in onSuccessUpdate
                    if (!isInternetAvailable()) {
                        refreshAfterSave()
                        activity!!.onBackPressed()
                    }
                }
            })
        }
    }

    /**
     * Returns true when it has shown the save prompt and false otherwise. The prompt appears only
     * for unsaved changes while the host's save button is visible. Yes calls onSaveData; No clears
     * the flag and calls activity.onBackPressed.
     */
    fun onBackPress(): Boolean {
        isBackPresssPopupCalled = true
        if (isTextChanged) {
            val btnSave = activity!!.findViewById<CustomTextView>(R.id.ivSave)
            if (btnSave.visibility == View.VISIBLE) {
                object : CustomAlertDialog(activity!!, getString(R.string.do_you_want_to_save), getString(R.string.yes), getString(R.string.no)) {
                    override fun onBtnClick(id: Int) {
                        var isFinish: Boolean = false
                        if (id == findViewById<CustomTextView>(R.id.btnPos).id) {
                            onSaveData()
                        } else {
                            setTextChanged(false)
                            isFinish = true
                        }

                        // Only the No path leaves the screen here; after Yes the save flow decides
                        // what happens next.
                        if (!isTextChanged() && isFinish) {
                            activity!!.onBackPressed()
                        }
                    }

                }.show()
                // isTextChanged is still true at this point, so this returns true.
                return isTextChanged
            }
        }
        // No unsaved changes, or a hidden save button: the prompt is skipped.
        return false
    }

    fun isTextChanged(): Boolean {
        return isTextChanged
    }

    fun setTextChanged(isTextChanged: Boolean) {
        this.isTextChanged = isTextChanged
    }

    /**
     * Replaces the extra-amounts array. setDopAmount passes an empty one when a DOP has a single
     * amount.
     */
    fun setJsonArrayDopAmount(jsonArrayDopAmount: JSONArray) {
        this.jsonArrayDopAmount = jsonArrayDopAmount
    }

    /**
     * Hides the host's save button and asks the host to refresh: DayCloseActivity receives the
     * gullak's currentDate, and the list hosts receive an empty string. Any host other than the
     * first three is treated as TransactionAllActivity.
     */
    private fun refreshAfterSave() {
        if (activity is FormListActivity) {
            (activity as FormListActivity).setVisibilityOfSave(false)
            (activity as FormListActivity).onRefreshData.onRefreshData("")
        } else if (activity is CashbookListActivity) {
            (activity as CashbookListActivity).setVisibilityOfSave(false)
            (activity as CashbookListActivity).onRefreshData.onRefreshData("")
        } else if (activity is DayCloseActivity) {
            (activity as DayCloseActivity).setVisibilityOfSave(false)
            (activity as DayCloseActivity).onRefreshData.onRefreshData(gullak.currentDate)
        } else {
            (activity as TransactionAllActivity).setVisibilityOfSave(false)
            (activity as TransactionAllActivity).onRefreshData.onRefreshData("")
        }
    }

    /**
     * Completion of an online save: refreshes the host and leaves the form, on the UI thread.
     */
    override fun onSuccessUpdate() {
        activity!!.runOnUiThread(object : Runnable {
            override fun run() {
                refreshAfterSave()
                activity!!.onBackPressed()
            }
        })
    }

    /**
     * Receives the file picked through the host. Its path and type decide which icon and label
     * appear.
     */
    override fun onGetImageFile(file: File) {
        Log.i("onGetImageFile", "" + file.absolutePath)
        // Both the path and the File are kept. The MM save sends invoiceFile, and both saves send
        // docFile.
        invoiceFile = file.absolutePath
        docFile = file
        // Showing the remove icon also stops the upload icon from opening another chooser, because
        // onClickFragment checks that icon's visibility.
        layoutView.findViewById<ImageView>(R.id.ivRemove).visibility = View.VISIBLE
        // A path containing "jpeg" gets the paper icon, and any other path gets the PDF icon.
        if (docFile!!.absolutePath.contains("jpeg")) {
            GlideApp.with(activity!!).load(R.drawable.ic_paper).into(layoutView.findViewById<ImageView>(R.id.ivDocumentRef))
        } else {
            GlideApp.with(activity!!).load(R.drawable.ic_pdf).into(layoutView.findViewById<ImageView>(R.id.ivDocumentRef))
        }
        // For a PDF the preview is hidden and the label shows the last path segment, so
        // /a/b/scan.pdf shows scan.pdf. Other files keep the preview visible and hide the label.
        if (docFile!!.absolutePath.contains(".pdf")) {
            layoutView.findViewById<ImageView>(R.id.ivUpload).visibility = View.GONE
            layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf).visibility = View.VISIBLE
            // Show only the file name of the chosen PDF
            layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf).text = file.absolutePath.split("/").get(file.absolutePath.split("/").size - 1)
            layoutView.findViewById<ImageView>(R.id.ivUpload).setImageResource(R.drawable.upload)
        } else {
            layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf).visibility = View.GONE
            layoutView.findViewById<ImageView>(R.id.ivUpload).visibility = View.VISIBLE
        }
    }

    /**
     * Before routing a click, Ctfr-MM adjusts the save-only button. A top-level branch
     * (parent_branch 0) hides it. A sub branch hides it for a saved entry that is received, or
     * submitted with mm_received 1, and shows it otherwise. Only FormListActivity and
     * TransactionAllActivity hosts are changed.
     */
    override fun onClickOfFragmentView(view: View) {
        if (slug == "Ctfr-MM") {
            if (sessionManager.selectedBranch.parent_branch == 0) {
                if (activity is FormListActivity) {
                    (activity as FormListActivity).setVisibilityOfSaveOnly(false)
                } else if (activity is TransactionAllActivity) {
                    (activity as TransactionAllActivity).setVisibilityOfSaveOnly(false)
                }
            } else {
                if (activity is FormListActivity) {
                    if (gullak.id > 0 && gullak.status_slug == "received") {
                        (activity as FormListActivity).setVisibilityOfSaveOnly(false)
                    } else if (gullak.id > 0 && gullak.status_slug == "submitted" && gullak.mm_received == 1) {
                        (activity as FormListActivity).setVisibilityOfSaveOnly(false)
                    } else {
                        (activity as FormListActivity).setVisibilityOfSaveOnly(true)
                    }
                } else if (activity is TransactionAllActivity) {
                    if (gullak.id > 0 && gullak.status_slug == "received") {
                        (activity as TransactionAllActivity).setVisibilityOfSaveOnly(false)
                    } else if (gullak.id > 0 && gullak.status_slug == "submitted" && gullak.mm_received == 1) {
                        (activity as TransactionAllActivity).setVisibilityOfSaveOnly(false)
                    } else {
                        (activity as TransactionAllActivity).setVisibilityOfSaveOnly(true)
                    }
                }
            }
        }
        // The click itself is handled by onClickFragment.
        onClickFragment(view)
    }

    // Builds the list of statuses offered for the transfer from the gullak, the session and the
    // branch roles, then refreshes the adapter on the UI thread.
    override fun onGetTransactionStatus(arryTransactionStatus: java.util.ArrayList<TransactionStatus>) {

        // Keeps the full list; arrTransactionStatus is rebuilt from it below.
        arrTransactionStatusAll.clear()
        arrTransactionStatusAll.addAll(arryTransactionStatus)
        // Finds the first needs-clarity status. If there is none, the id stays 0 and the names
        // stay empty, and a checker collapse further down then shows that empty entry.
        var tempStatusIdNeedClarity = 0
        var tempStatusNameNeedClarity: String = ""
        var tempStatusNameSlugNeedClarity: String = ""
        for (statusData in arrTransactionStatusAll) {
            if (statusData.slug == "needs-clarity") {
                tempStatusIdNeedClarity = statusData.id
                tempStatusNameNeedClarity = statusData.name
                tempStatusNameSlugNeedClarity = statusData.slug
                break
            }
        }
        // The same lookup for the first received status, used when a received entry collapses to a
        // single chip.
        var tempStatusIdReceived = 0
        var tempStatusNameReceived: String = ""
        var tempStatusSlugReceived: String = ""
        for (statusData in arrTransactionStatusAll) {
            if (statusData.slug == "received") {
                tempStatusIdReceived = statusData.id
                tempStatusNameReceived = statusData.name
                tempStatusSlugReceived = statusData.slug
                break
            }
        }

        // The visible list and its backup both restart empty; the backup is copied from the result
        // at the end.
        arrTransactionStatus.clear()
        arrTransactionStatusForDraftTemp.clear()

        // Each status of the full list runs through the rules below. A rule either adds it, skips
        // it with continue, or collapses the whole list and ends the loop with break.
        for (i in 0 until arrTransactionStatusAll.size) {

            if (gullak.id > 0) {
                // A saved Ctfr-MM entry that is already submitted, opened by a maker, with an
                // open_day_date comparing at or before the transfer date, offers only a copy of
                // the submitted status. continue bypasses every other rule.
                if (gullak.slug == "Ctfr-MM" && gullak.status_slug == "submitted") {

                    if(sessionManager.getIsChecker()==0 && !TextUtils.isEmpty(gullak.open_day_date) && Utils.dateFormate1(gullak.open_day_date).compareTo(gullak.date_of_transfer)<=0) {
                        if ("submitted" == arrTransactionStatusAll[i].slug) {
                            val transData = TransactionStatus()
                            transData.status_id = arrTransactionStatusAll[i].id
                            transData.name = arrTransactionStatusAll[i].name
                            transData.status_slug = arrTransactionStatusAll[i].slug
                            arrTransactionStatus.add(transData)
                        }
                        continue
                    }

                }

            }

            // Only subscribed users get the role rules; everyone else falls through to the generic
            // filter at the end.
            if (sessionManager.isSubscribe() == 1) {

                // Role rules need both HO subscription and net balance 1; without them the generic
                // filter applies.
                if (sessionManager.isHOSubscribe() == 1 && isNetBalance == 1) {
                    // Sender rules apply when the selected branch is the stored sender.
                    if (sessionManager.selectedBranch.id == senderMerchantId) {

                        // Entry in needs-clarity: a maker sees every non-draft status, while a
                        // checker gets a single needs-clarity chip and the loop ends.
                        if (gullak.status_slug == "needs-clarity") {


                            if ("draft" != arrTransactionStatusAll[i].slug) {
                                if (sessionManager.getIsChecker() == 1) {     // checker
                                    arrTransactionStatus.clear()
                                    val tempStatus = TransactionStatus()
                                    tempStatus.status_id = tempStatusIdNeedClarity
                                    tempStatus.name = tempStatusNameNeedClarity
                                    tempStatus.status_slug = tempStatusNameSlugNeedClarity
                                    arrTransactionStatus.add(tempStatus)
                                    // selected is set after the add, on the same object, so the
                                    // chip still shows as selected.
                                    tempStatus.selected = gullak.status_slug == "needs-clarity"
                                    break
                                }
                                arrTransactionStatus.add(arrTransactionStatusAll[i])
                            }

                        }
                        else
                        {

                            if (gullak.id > 0 && gullak.status_slug == "submitted") {

                                if(sessionManager.getIsChecker()==0 && !TextUtils.isEmpty(gullak.open_day_date) && Utils.dateFormate1(gullak.open_day_date).compareTo(gullak.date_of_transfer)<=0) {
                                    if ("submitted" == arrTransactionStatusAll[i].slug) {
                                        val transData = TransactionStatus()
                                        transData.status_id = arrTransactionStatusAll[i].id
                                        transData.name = arrTransactionStatusAll[i].name
                                        transData.status_slug = arrTransactionStatusAll[i].slug
                                        arrTransactionStatus.add(transData)
                                    }
                                    continue
                                }

                            }


                            // A cancelled-and-returned entry shows only that status, selected.
                            // Statuses before it add nothing, and the loop stops at the match.
                            if (gullak.id > 0 && gullak.status_slug == "cancel-and-return") {
                                if ("cancel-and-return" == arrTransactionStatusAll[i].slug) {
                                    val transData = TransactionStatus()
                                    transData.status_id = arrTransactionStatusAll[i].id
                                    transData.name = arrTransactionStatusAll[i].name
                                    transData.status_slug = arrTransactionStatusAll[i].slug
                                    transData.selected = gullak.status_slug == "cancel-and-return"
                                    arrTransactionStatus.add(transData)
                                    break
                                }


                            }
                            else
                            {

                                if (gullak.id > 0 && gullak.status_slug == "submitted") {

                                    // A checker reviewing a submitted entry is offered
                                    // needs-clarity, preselected, and approved. continue skips the
                                    // generic sender filter for every status.
                                    if(sessionManager.getIsChecker()==1) {
                                        if ("needs-clarity" == arrTransactionStatusAll[i].slug) {
                                            val transData = TransactionStatus()
                                            transData.status_id = arrTransactionStatusAll[i].id
                                            transData.name = arrTransactionStatusAll[i].name
                                            transData.status_slug = arrTransactionStatusAll[i].slug
                                            transData.selected = true
                                            arrTransactionStatus.add(transData)
                                        }

                                        if ("approved" == arrTransactionStatusAll[i].slug) {
                                            val transData = TransactionStatus()
                                            transData.status_id = arrTransactionStatusAll[i].id
                                            transData.name = arrTransactionStatusAll[i].name
                                            transData.status_slug = arrTransactionStatusAll[i].slug
                                            arrTransactionStatus.add(transData)
                                        }
                                        continue
                                    }


                                }

                            // Otherwise the sender gets every status except the receiver-side
                            // ones: pending, rejected and received.
                            if ("pending" != arrTransactionStatusAll[i].slug && "rejected" != arrTransactionStatusAll[i].slug && "received" != arrTransactionStatusAll[i].slug) {
                                arrTransactionStatus.add(arrTransactionStatusAll[i])
                            }

                            }
                        }
                    }
                    else
                    {
                        // Receiver rules apply when the selected branch is the stored receiver.
                        if (sessionManager.selectedBranch.id == receiverMerchantId) {

                            if (gullak.status_slug == "needs-clarity") {


                                if ("draft" != arrTransactionStatusAll[i].status_slug) {
                                    if (sessionManager.getIsChecker() == 1) {     // checker
                                        arrTransactionStatus.clear()
                                        val tempStatus = TransactionStatus()
                                        tempStatus.status_id = tempStatusIdNeedClarity
                                        tempStatus.name = tempStatusNameNeedClarity
                                        tempStatus.status_slug = tempStatusNameSlugNeedClarity
                                        arrTransactionStatus.add(tempStatus)
                                        tempStatus.selected = gullak.status_slug == tempStatusNameSlugNeedClarity
                                        break
                                    }
                                    arrTransactionStatus.add(arrTransactionStatusAll[i])
                                }

                            } else {

                                if (gullak.id > 0 && gullak.status_slug == "submitted") {

                                    if(sessionManager.getIsChecker()==1) {
                                        if ("needs-clarity" == arrTransactionStatusAll[i].slug) {
                                            val transData = TransactionStatus()
                                            transData.status_id = arrTransactionStatusAll[i].id
                                            transData.name = arrTransactionStatusAll[i].name
                                            transData.status_slug = arrTransactionStatusAll[i].slug
                                            transData.selected = true
                                            arrTransactionStatus.add(transData)
                                        }

                                        if ("approved" == arrTransactionStatusAll[i].slug) {
                                            val transData = TransactionStatus()
                                            transData.status_id = arrTransactionStatusAll[i].id
                                            transData.name = arrTransactionStatusAll[i].name
                                            transData.status_slug = arrTransactionStatusAll[i].slug
                                            arrTransactionStatus.add(transData)
                                        }
                                        continue
                                    }

                                }

                                if ("pending" != arrTransactionStatusAll[i].slug && "rejected" != arrTransactionStatusAll[i].slug && "received" != arrTransactionStatusAll[i].slug) {
                                    // Among non-receiver statuses only one case acts: an entry
                                    // already received collapses the list to one selected received
                                    // chip and ends the loop. Otherwise those statuses are not
                                    // offered to the receiver.
                                    if (gullak.status_slug == "received" && "received" != arrTransactionStatusAll[i].slug) {

                                        arrTransactionStatus.clear()
                                        val tempStatus = TransactionStatus()
                                        tempStatus.status_id = tempStatusIdReceived
                                        tempStatus.name = tempStatusNameReceived
                                        tempStatus.status_slug = tempStatusSlugReceived
                                        tempStatus.selected = gullak.status_slug == tempStatusSlugReceived
                                        arrTransactionStatus.add(tempStatus)
                                        break
                                    }

                                } else {
                                    // Receiver-side statuses are offered as copies, each selected
                                    // when it equals the stored status. For example, a pending
                                    // entry shows pending, rejected and received with pending
                                    // marked.
                                    if ("pending" == arrTransactionStatusAll[i].slug) {
                                        val transData = TransactionStatus()
                                        transData.status_id = arrTransactionStatusAll[i].id
                                        transData.name = arrTransactionStatusAll[i].name
                                        transData.status_slug = arrTransactionStatusAll[i].slug
                                        transData.selected =
                                            gullak.status_slug == arrTransactionStatusAll[i].slug
                                        arrTransactionStatus.add(transData)
                                    }
                                    if ("rejected" == arrTransactionStatusAll[i].slug) {
                                        val transData = TransactionStatus()
                                        transData.status_id = arrTransactionStatusAll[i].id
                                        transData.name = arrTransactionStatusAll[i].name
                                        transData.status_slug = arrTransactionStatusAll[i].slug
                                        transData.selected =
                                            gullak.status_slug == arrTransactionStatusAll[i].slug
                                        arrTransactionStatus.add(transData)
                                    }
                                    if ("received" == arrTransactionStatusAll[i].slug) {
                                        val transData = TransactionStatus()
                                        transData.status_id = arrTransactionStatusAll[i].id
                                        transData.name = arrTransactionStatusAll[i].name
                                        transData.status_slug = arrTransactionStatusAll[i].slug
                                        transData.selected =
                                            gullak.status_slug == arrTransactionStatusAll[i].slug
                                        arrTransactionStatus.add(transData)
                                    }
                                }
                            }
                        }
                        else
                        {
                            // New-sender rules apply when the selected branch is the sender picked
                            // on this form, or the branch set at start.
                            if (sessionManager.selectedBranch.id == newSenderMerchantId) {

                                if (gullak.status_slug == "needs-clarity") {


                                    if ("draft" != arrTransactionStatusAll[i].status_slug) {
                                        if (sessionManager.getIsChecker() == 1) {     // checker
                                            arrTransactionStatus.clear()
                                            val tempStatus = TransactionStatus()
                                            tempStatus.status_id = tempStatusIdNeedClarity
                                            tempStatus.name = tempStatusNameNeedClarity
                                            tempStatus.status_slug = tempStatusNameSlugNeedClarity
                                            arrTransactionStatus.add(tempStatus)
                                            tempStatus.selected = gullak.status_slug == tempStatusNameSlugNeedClarity
                                            break
                                        }
                                        arrTransactionStatus.add(arrTransactionStatusAll[i])
                                    }

                                } else {

                                    // Entries not in needs-clarity offer every status except the
                                    // receiver-side ones, compared by status_slug.
                                    if ("pending" != arrTransactionStatusAll[i].status_slug && "rejected" != arrTransactionStatusAll[i].status_slug && "received" != arrTransactionStatusAll[i].status_slug) {
                                        arrTransactionStatus.add(arrTransactionStatusAll[i])
                                    }
                                }
                            }
                            else
                            {
                                // Any other branch: a submitted entry gets no chips from this
                                // rule. Any other status collapses the list to the stored status,
                                // selected, and copies its id, slug and name into the current
                                // status fields.
                                if (gullak.status_slug == "submitted") {


                                }
                                else
                                {
                                    arrTransactionStatus.clear()
                                    for(tempTransStatus in arrTransactionStatusAll){
                                        if(gullak.status_slug==tempTransStatus.slug) {
                                            tempTransStatus.selected = true
                                            transactionStatusId = gullak.transaction_id
                                            transactionStatusSlug = gullak.status_slug
                                            transactionStatusName = gullak.transaction_status
                                            arrTransactionStatus.add(tempTransStatus)
                                            break
                                        }
                                    }

                                }
                            }
                        }
                    }

                } else {

                    // Generic filter for branches without role rules: pending, rejected, received,
                    // submitted and needs-clarity are removed, and only the remaining statuses are
                    // offered.
                    if ("pending" != arrTransactionStatusAll[i].slug && "rejected" != arrTransactionStatusAll[i].slug && "received" != arrTransactionStatusAll[i].slug && "submitted" != arrTransactionStatusAll[i].slug && "needs-clarity" != arrTransactionStatusAll[i].slug) {
                        arrTransactionStatus.add(arrTransactionStatusAll[i])
                    }
                }


            } else {
                // The same generic filter for users without a subscription.
                if ("pending" != arrTransactionStatusAll[i].slug && "rejected" != arrTransactionStatusAll[i].slug && "received" != arrTransactionStatusAll[i].slug && "submitted" != arrTransactionStatusAll[i].slug && "needs-clarity" != arrTransactionStatusAll[i].slug) {
                    arrTransactionStatus.add(arrTransactionStatusAll[i])
                }


            }


        }
        // The backup now matches what is shown.
        arrTransactionStatusForDraftTemp.addAll(arrTransactionStatus)
        if (activity != null) {
            // The adapter is refreshed on the UI thread. For a saved entry, displaySelectedStatus
            // then reshapes the list and marks the stored status.
            activity?.runOnUiThread {
                transactionStatusAdapter.notifyDataSetChanged()
                if (gullak.id > 0)
                    displaySelectedStatus(gullak)
            }
        }
    }

    /**
     * Stores the net-balance flag used by the status rules and both saves.
     */
    override fun onIsSubscribeForMenu(isNetBalance: Int) {
        this.isNetBalance = isNetBalance
    }

    /**
     * A single payment mode is fixed: its values are stored, written into the field, and the
     * picker arrow is hidden. With several modes only the arrow is shown and nothing is chosen.
     */
    override fun onGetPaymentMode(arrPaymentMode: ArrayList<PaymentMode>) {
        //call when getPaymentMode is SUCCESS
        if (arrPaymentMode.size == 1) {
            paymentModeId = arrPaymentMode[0].payment_mode_id
            paymentModeName = arrPaymentMode[0].name
            paymentModeSlug = arrPaymentMode[0].payment_modes_slug
            isPaymentModeSingle = true
            requireActivity().runOnUiThread {
                requireView().findViewById<CustomEditText>(R.id.etPaymentMode).setText(paymentModeName)
                requireView().findViewById<ImageView>(R.id.ivPaymentMode).visibility = View.GONE
            }
        } else {
            requireActivity().runOnUiThread {
                requireView().findViewById<ImageView>(R.id.ivPaymentMode).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Applies the DOP (reason) list. There are three cases: exactly one DOP outside the day cash
     * book while Constants.ADD_FORMS is set, several DOPs under the same conditions, or a form
     * opened from the day cash book. Any other combination, such as an empty list, changes
     * nothing.
     */
    override fun onGetAccountHeadAssignmentDOP(accountHeadCrDr: AccountHeadCrDrDOP) {
        Log.i("onGetAccount", accountHeadCrDr.toString())

        requireActivity().runOnUiThread {

            // One DOP: the DOP row is hidden and that DOP becomes the reason.
            if (accountHeadCrDr.dop.size == 1 && !fromDayCashBook && Constants.ADD_FORMS) {
                layoutView.findViewById<LinearLayout>(R.id.llDopMM).visibility = View.GONE

                if (fromDayCashBook && gullak.reason_list_id > 0) {
                    reasonListId = gullak.reason_list_id
                    reasonName = gullak.reason_name
                } else {
                    reasonListId = accountHeadCrDr.dop[0].dop_id
                    reasonName = accountHeadCrDr.dop[0].dop_name
                }
                // Passing the one-element list makes setDrCrData use that DOP's heads; the empty
                // DOP argument is not read in that case.
                setDrCrData(accountHeadCrDr.dop, DOP())
                // A new entry takes this DOP's statuses and preselects a default. A saved entry
                // reloads them only when offline, keeping its stored status marked.
                if (gullak.id == 0) {//normal flow
                    arrTransactionStatus.clear()
                    arrTransactionStatus.addAll(accountHeadCrDr.dop[0].transaction_status)
                    arrTransactionStatusForDraftTemp.clear()
                    arrTransactionStatusForDraftTemp.addAll(accountHeadCrDr.dop[0].transaction_status)
                    if (arrTransactionStatus.size > 0)
                        defaultSelectedTransaction(arrTransactionStatus)
                } else {//set transaction status and payment mode offline
                    //for offline mode
                    if (!isInternetAvailable())
                        addTransactionStatusOffline(accountHeadCrDr.dop[0].transaction_status)
                }
                //set payment modes
                setPaymentMode(accountHeadCrDr.dop[0].payment_modes)
                //set dop amount
                setDopAmount(accountHeadCrDr.dop[0].dop_amt)

            } else if (accountHeadCrDr.dop.size > 1 && !fromDayCashBook && Constants.ADD_FORMS) {
                if (fromDayCashBook && gullak.reason_list_id > 0) {
                    reasonListId = gullak.reason_list_id
                    reasonName = gullak.reason_name
                }
                //show spinner if moe than 1 dop
                layoutView.findViewById<LinearLayout>(R.id.llDopMM).visibility = View.VISIBLE
                //here call for spinner
                arrDOP.clear()
                // Several DOPs: the list is kept for the type 11 picker and the DOP row is shown.
                arrDOP.addAll(accountHeadCrDr.dop)
                // A new entry starts on the first DOP: its heads, modes, amounts and statuses are
                // applied and its name is shown in the field.
                if (gullak.id == 0) {
                    setDataBaseOnDOP(accountHeadCrDr.dop[0].dop_id)
                    reasonListId = accountHeadCrDr.dop[0].dop_id
                    reasonName = accountHeadCrDr.dop[0].dop_name
                    requireView().findViewById<CustomEditText>(R.id.etDopMM).setText(reasonName)
                } else {//set transaction status and payment mode offline
                    //for offline mode
                    if (!isInternetAvailable())
                        addTransactionStatusOffline(accountHeadCrDr.dop[0].transaction_status)
                }
                if (gullak.id == 0)//normal flow
                    // setTransactionStatus clears the current status and reapplies the back-date
                    // rule to the first DOP's statuses.
                    setTransactionStatus(accountHeadCrDr.dop[0].transaction_status)
                //set click false
                if (gullak.id > 0) {
                    // A saved entry cannot change its DOP: the row and picker are locked and the
                    // stored reason is applied again.
                    requireView().findViewById<ImageView>(R.id.ivAddDopMM).visibility = View.GONE
                    setClickFalseLinearLayout(layoutView.findViewById(R.id.llDopMM))
                    setClickFalse(requireView().findViewById<CustomEditText>(R.id.etDopMM), requireView().findViewById<ImageView>(R.id.ivAddDopMM))
                    setDataBaseOnDOP(reasonListId)
                }
            } else if (fromDayCashBook) { //fromDayCashBook
                // From the day cash book the stored reason wins. The DOP row is shown, and it is
                // locked when only one DOP exists.
                arrDOP.clear()
                arrDOP.addAll(accountHeadCrDr.dop)
                reasonListId = gullak.reason_list_id
                reasonName = gullak.reason_name
                requireView().findViewById<CustomEditText>(R.id.etDopMM).setText(reasonName)
                requireView().findViewById<LinearLayout>(R.id.llDopMM).visibility = View.VISIBLE
                if (arrDOP.size == 1)
                    requireView().findViewById<ImageView>(R.id.ivAddDopMM).visibility = View.GONE
                //also set slectionFalse
                if (arrDOP.size == 1) {
                    setClickFalseLinearLayout(requireView().findViewById(R.id.llDopMM))
                    setClickFalse(requireView().findViewById<CustomEditText>(R.id.etDopMM), requireView().findViewById<ImageView>(R.id.ivAddDopMM))
                }
                //set data on DOP or subhread click
                setDataBaseOnDOP(reasonListId)
            }
        }

    }

    /**
     * Offline reload for a saved entry: the DOP's statuses become both the visible list and the
     * backup, and the stored status is then marked.
     */
    private fun addTransactionStatusOffline(transactionStatus: ArrayList<TransactionStatus>) {
        //arrTransactionStatus
        arrTransactionStatus.clear()
        arrTransactionStatus.addAll(transactionStatus)
        //save original transaction status
        arrTransactionStatusForDraftTemp.clear()
        arrTransactionStatusForDraftTemp.addAll(transactionStatus)
        if (arrTransactionStatus.size > 0)
            setTransactionStatusOffline(arrTransactionStatus)
    }

    /**
     * Marks the first status whose status_slug equals the gullak's and refreshes the adapter on
     * the UI thread. No match leaves every chip unmarked.
     */
    private fun setTransactionStatusOffline(arrTransactionStatus: ArrayList<TransactionStatus>) {
        for (i in arrTransactionStatus) {
            if (i.status_slug == gullak.status_slug) {
                i.selected = true
                requireActivity().runOnUiThread {
                    if (transactionStatusAdapter != null)
                        transactionStatusAdapter!!.notifyDataSetChanged()
                }
                break
            }
        }
    }

    /**
     * One mode: it is stored and shown, the arrow is hidden and the picker blocked. Several modes
     * or none: the list is kept for the type 22 picker, and clearPaymentMode decides by the
     * entry's state.
     */
    private fun setPaymentMode(paymentModes: ArrayList<PaymentMode>) {
        if (paymentModes.size == 1) {
            paymentModeId = paymentModes[0].payment_mode_id
            paymentModeName = paymentModes[0].payment_modes_name
            paymentModeSlug = paymentModes[0].payment_modes_slug
            isPaymentModeSingle = true
            requireActivity().runOnUiThread {
                requireView().findViewById<CustomEditText>(R.id.etPaymentMode).setText(if (!TextUtils.isEmpty(paymentModeName)) paymentModeName else "")
                requireView().findViewById<ImageView>(R.id.ivPaymentMode).visibility = View.GONE
                if (transactionStatusAdapter != null)
                    transactionStatusAdapter!!.notifyDataSetChanged()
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
     * Applies a DOP's amounts. One amount supplies the ids and flag and leaves no extras. Several
     * are split into optional rows for the dialog and a mandatory one that supplies the ids. None
     * clears everything.
     */
    private fun setDopAmount(dopAmount: ArrayList<DOPAmount>) {
        if (dopAmount.size == 1) {
            requireActivity().runOnUiThread {
                dopAmountId = dopAmount[0].dop_amt_id
                dopAmountTypeId = dopAmount[0].dop_amt_type_id
                drCrAmountFlag = dopAmount[0].dr_cr_amt_flag
                requireView().findViewById<CustomTextView>(R.id.tvAddMoreAmount).visibility = View.GONE
                setJsonArrayDopAmount(JSONArray())
            }
        } else if (dopAmount.size > 1) {
            requireActivity().runOnUiThread {
                //keep optional amounts, take ids from the mandatory one
                arrDopAmount.clear()
                for (i in dopAmount) {
                    // For example, amounts A (mandatory), B and C give dialog rows B and C with
                    // ids from A. If more than one amount is mandatory, the last one's ids remain.
                    if (i.mandatory_dop_amt != 1) {
                        arrDopAmount.add(i)
                    }
                    if (i.mandatory_dop_amt == 1) {
                        dopAmountId = i.dop_amt_id
                        dopAmountTypeId = i.dop_amt_type_id
                        drCrAmountFlag = i.dr_cr_amt_flag
                    }
                }
                // The add-more link appears for a new entry or a saved draft; other saved entries
                // keep its current visibility.
                if (gullak.id == 0)
                    requireView().findViewById<CustomTextView>(R.id.tvAddMoreAmount).visibility = View.VISIBLE
                else if (gullak.id > 0 && gullak.status_slug == "draft"){
                    requireView().findViewById<CustomTextView>(R.id.tvAddMoreAmount).visibility = View.VISIBLE
                }
            }
        } else {
            clearDopAmountData()
        }
    }

    /**
     * Drops the extra amounts, hides the add-more link, and resets the ids and the flag.
     */
    private fun clearDopAmountData() {
        jsonArrayDopAmount = JSONArray()

        view!!.findViewById<CustomTextView>(R.id.tvAddMoreAmount).visibility = View.GONE
        dopAmountId = 0
        dopAmountTypeId = 0
        drCrAmountFlag = ""
    }

    /**
     * Opens the extra-amount dialog with one input per optional amount. For a saved entry the
     * inputs are read-only and filled from the saved JSON. OK rebuilds the JSON through
     * generateJsonDopAmount.
     */
    private fun openDopAmountPopUp(dopAmount: ArrayList<DOPAmount>) {
        dialogBuilder = AlertDialog.Builder(requireActivity())

        val layoutInflated: View = layoutInflater.inflate(R.layout.dialog_dop_amount, null)

        dialogBuilder?.setView(layoutInflated)
        // The title depends on whether the entry is already saved.
        if (gullak.id > 0) {
            dialogBuilder?.setTitle(resources.getString(R.string.view_dop_amount))
        } else {
            dialogBuilder?.setTitle(resources.getString(R.string.add_dop_amount))
        }

        // A null positive listener still creates the button. Its real handler is attached in the
        // show listener, so the dialog closes only when generateJsonDopAmount dismisses it.
        dialogBuilder?.setPositiveButton(resources.getString(R.string.ok_msg), null)
        dialogBuilder?.setNegativeButton(resources.getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
        alertDialog = dialogBuilder?.create()
        linearAddDopAmount = layoutInflated.findViewById(R.id.linearAddDopAmount)
        var count: Int = 0

        // Removes rows left over from an earlier build before adding new ones.
        if (linearAddDopAmount != null) {
            if (linearAddDopAmount!!.childCount > 0) {
                linearAddDopAmount?.removeAllViews()
            }
        }

        for (amount in dopAmount) {
            val linear1 = layoutInflater.inflate(R.layout.dialog_dop_amount_edit_text, null)
            val linearLayout = linear1 as LinearLayout
            val edtDopAmount = linearLayout.findViewById<CustomEditText>(R.id.edtDopAmount)
            // Each input is tagged with its row index, which matches its DOPAmount's position.
            edtDopAmount.tag = count
            // The hint names the amount through R.string.enter_amount_hint.
            val hintAmountName = String.format(resources.getString(R.string.enter_amount_hint), amount.dop_amt_name)
            edtDopAmount.hint = hintAmountName

            // A saved entry gets read-only inputs. For a new draft entry without saved amounts,
            // the inputs are explicitly enabled.
            if (gullak.id > 0) {
                edtDopAmount.isEnabled = false
                edtDopAmount.isClickable = false
            } else {
                if (gullak.status_slug == "draft" && jsonArrayDopAmount.length() == 0) {
                    edtDopAmount.isEnabled = true
                    edtDopAmount.isClickable = true
                }
            }
            linearAddDopAmount?.addView(linearLayout)
            count++
        }

        // A saved entry: the title shows View or Edit depending on draft status, and the saved
        // dop_amt values are loaded in array order.
        if (gullak.id > 0) {
            if (gullak.status_slug != "draft") {
                dialogBuilder?.setTitle("View DOP Amount")
            } else {
                dialogBuilder?.setTitle("Edit DOP Amount")
            }
            licenceMsgNew.clear()
            for (amtJson in 0 until jsonArrayDopAmount.length()) {
                val jsonObject = jsonArrayDopAmount.getJSONObject(amtJson)

                val gullakAmount = jsonObject.getString("dop_amt")
                licenceMsgNew.add(gullakAmount)
            }
        }
        // Fill the fields with the amounts saved or entered before
        var startCount = 0
        for (i in 0 until linearAddDopAmount!!.childCount) {

            val linearLayout = linearAddDopAmount?.getChildAt(i) as LinearLayout
            val edtDopAmount = linearLayout.findViewById<CustomEditText>(R.id.edtDopAmount)

            // Rows beyond the saved values stay empty, so three rows with two saved amounts leave
            // the third blank.
            if (licenceMsgNew.size > startCount) {
                edtDopAmount.setText(licenceMsgNew[startCount])
            }
            startCount++
        }
        val myListener: View.OnClickListener = object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Resetting first makes OK replace the array instead of appending to it.
                jsonArrayDopAmount = JSONArray()
                generateJsonDopAmount(dopAmount)
            }
        }
        alertDialog?.setOnShowListener(object : DialogInterface.OnShowListener {
            override fun onShow(dialog: DialogInterface?) {
                val b: Button? = alertDialog?.getButton(AlertDialog.BUTTON_POSITIVE)
                b?.setOnClickListener(myListener)
                // For a saved entry, OK is enabled only for a draft with no saved amounts.
                if (gullak.id > 0) {
                    alertDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = (gullak.status_slug == "draft" &&
                            jsonArrayDopAmount.length() == 0)
                }
            }
        })

        dialogBuilder?.setNegativeButton("Cancel", object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                alertDialog?.dismiss()
            }
        })

        alertDialog?.show()
    }

    /**
     * Builds one JSON object per DOPAmount, taking dop_amt from the input at the same index, and
     * then closes the dialog.
     */
    private fun generateJsonDopAmount(dopAmount: ArrayList<DOPAmount>) {
        licenceMsgNew.clear()
        // Collects every input's text in row order, including empty ones.
        for (i in 0 until linearAddDopAmount!!.childCount) {
            val linearLayout: LinearLayout = linearAddDopAmount?.getChildAt(i) as LinearLayout
            val edtDopAmount = linearLayout.findViewById<CustomEditText>(R.id.edtDopAmount)
            licenceMsgNew.add(edtDopAmount.text.toString())
        }

        // With amounts and rows present, each DOPAmount becomes an object; an amount with id 7 and
        // input 250 gives dop_amt_id 7 and dop_amt "250". With none, a message is shown and the
        // array stays empty.
        if (dopAmount.size > 0 && licenceMsgNew.size > 0) {
            var i = 0
            for (amount in dopAmount) {
                val dopAmt = JSONObject()
                dopAmt.put("dop_amt_id", amount.dop_amt_id)
                dopAmt.put("dop_amt_name", amount.dop_amt_name)
                dopAmt.put("dop_amt_slug", amount.dop_amt_slug)
                dopAmt.put("dop_amt_type_id", amount.dop_amt_type_id)
                dopAmt.put("dop_amt_type_name", amount.dop_amt_type_name)
                dopAmt.put("dop_amt_type_slug", amount.dop_amt_type_slug)
                dopAmt.put("dr_cr_amt_flag", amount.dr_cr_amt_flag)
                dopAmt.put("is_mandatory_dop_amt", amount.mandatory_dop_amt)
                dopAmt.put("dop_amt", licenceMsgNew[i])
                jsonArrayDopAmount.put(dopAmt)
                i++
            }
        } else {
            showMsg(requireActivity().resources.getString(R.string.empty_more_amt))
        }
        // The dialog closes in both cases.
        alertDialog?.dismiss()

        Log.i("jsonArrayDopAmount", "$jsonArrayDopAmount")
    }

    /**
     * Applies the DOP with the given id from arrDOP: heads, payment modes and amounts, plus
     * statuses for a new entry or one opened from the day cash book. The first match ends the
     * search, and an unknown id changes nothing.
     */
    private fun setDataBaseOnDOP(dopId: Int) {
        for (dop in arrDOP) {
            if (dopId == dop.dop_id) {
                setDrCrData(arrDOP, dop)
                setPaymentMode(dop.payment_modes)
                setDopAmount(dop.dop_amt)

                if (gullak.id == 0) {
                    setTransactionStatus(dop.transaction_status)
                } else {
                    if (fromDayCashBook) {
                        setTransactionStatus(dop.transaction_status)
                    }
                }
                break
            }
        }
    }

    /**
     * Loads a DOP's statuses: clears the current choice, applies the back-date rule for a new
     * entry, keeps the full list as a backup and preselects a default.
     */
    private fun setTransactionStatus(arrTransactionStatus1: ArrayList<TransactionStatus>) {
        transactionStatusId = 0
        transactionStatusSlug = ""
        transactionStatusName = ""

        arrTransactionStatus.clear()
        // Status list for drafted data
        arrTransactionStatusForDraftTemp.clear()

        // Both calendars come from comparing the open date (or the effective date when it is
        // empty) with the entry's currentDate. They are also kept for setDOBFormat.
        calOpen =
            Utils.compareBackDate(
                if (openDate.isNotEmpty()) openDate else sessionManager.selectedBranch.effective_date,
                gullak.currentDate
            ).first
        calCurrent =
            Utils.compareBackDate(
                if (openDate.isNotEmpty()) openDate else sessionManager.selectedBranch.effective_date,
                gullak.currentDate
            ).second

        if (gullak.id == 0) {
            // A new entry dated before the open date gets only the submitted status; otherwise
            // every status is shown.
            if (calCurrent!! < calOpen!!) {
                addTransactionStatusForBackDate(arrTransactionStatus1)
            } else {
                arrTransactionStatus.addAll(arrTransactionStatus1)
            }
        } else {
            arrTransactionStatus.addAll(arrTransactionStatus1)
        }

        // The backup always holds the full list, so a later date change can restore it.
        arrTransactionStatusForDraftTemp.addAll(arrTransactionStatus1)

        // A non-empty list gets a default selection.
        if (arrTransactionStatus.size > 0) {
            defaultSelectedTransaction(arrTransactionStatus)
        }

        requireActivity().runOnUiThread(Runnable {
            // Refreshes only once initUI has created the adapter.
            if (::transactionStatusAdapter.isInitialized) {
                transactionStatusAdapter.notifyDataSetChanged()
            }
        })


    }

    // Only the submitted status is offered for a back-dated entry
    private fun addTransactionStatusForBackDate(arrTransactionStatus1: ArrayList<TransactionStatus>) {
        // The copy is preselected and becomes the current status. A list without submitted adds
        // nothing and leaves the current status as it was.
        for (status in arrTransactionStatus1) {
            if (status.status_slug == "submitted") {

                val transactionStatus = TransactionStatus()
                transactionStatus.status_id = status.status_id
                transactionStatus.status_slug = status.status_slug
                transactionStatus.status_name = status.status_name
                transactionStatus.isSelected = true
                transactionStatusId = status.status_id
                transactionStatusName = status.status_name
                transactionStatusSlug = status.status_slug
                arrTransactionStatus.add(transactionStatus)
                break

            }
        }
    }

    /**
     * With more than one status the second entry (index 1) is preselected; with one status the
     * first. Callers check that the list is not empty. With three statuses, the second becomes
     * current.
     */
    private fun defaultSelectedTransaction(arrTransactionStatus1: ArrayList<TransactionStatus>) {
        if (arrTransactionStatus1.size > 1) {
            arrTransactionStatus1[1].isSelected = true
            transactionStatusId = arrTransactionStatus1[1].status_id
            transactionStatusSlug = arrTransactionStatus1[1].status_slug
            transactionStatusName = arrTransactionStatus1[1].status_name
        } else {
            arrTransactionStatus1[0].isSelected = true
            transactionStatusId = arrTransactionStatus1[0].status_id
            transactionStatusSlug = arrTransactionStatus1[0].status_slug
            transactionStatusName = arrTransactionStatus1[0].status_name
        }
    }

    /**
     * Applies debit/credit heads. A one-element DOP list uses that DOP; otherwise the chosen
     * dopData is used and also becomes the reason. A side with exactly one head is fixed and
     * locked, with its ids set only for a new entry. A side with several heads keeps them for the
     * pickers.
     */
    private fun setDrCrData(
        dop: ArrayList<DOP>,
        dopData: DOP
    ) {
        // In this branch isCrSet and isDrSet are only set to true, never reset to false, so a true
        // value from an earlier call remains.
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

                if (gullak.id == 0) {
                    // accountHeadId follows the single credit head here.
                    accountHeadId = dop[0].cr[0].id
                    crAccountHeadId = dop[0].cr[0].id
                    crAccountHeadName = dop[0].cr[0].name
                }

                requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility = View.GONE
                requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).isEnabled = false
            } else {
                // Several credit heads: the field is cleared and reopened, and the choices go to
                // arrCrItem.
                requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).setText("")
                requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).isEnabled = true
                arrCrItem.clear()
                arrCrItem.addAll(dop[0].cr)
            }
            if (isDrSet) {

                requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility = View.GONE
                // Only a new entry takes the debit id and label; the field is locked either way.
                if (gullak.id == 0) {
                    drAccountHeadId = dop[0].dr[0].id
                    // "Branch" in the account head name stands for the selected branch name
                    drAccountHeadName =
                        dop[0].dr[0].name.replace("Branch", branchName)

                    // A head named "Cash Branch" is shown as "Cash " followed by branchName.
                    requireView().findViewById<CustomEditText>(R.id.etDrAccountHead)
                        .setText(dop[0].dr[0].name.replace("Branch", branchName))
                }
                requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).isEnabled = false
            } else {
                arrDrItem.clear()
                arrDrItem.addAll(dop[0].dr)

            }
        } else {
            // The chosen DOP becomes the reason, and both sides are recomputed from its head
            // counts.
            reasonListId = dopData.dop_id
            reasonName = dopData.dop_name

            crType = dopData.cr_type
            drType = dopData.dr_type
            isCrSet = dopData.cr.size == 1
            isDrSet = dopData.dr.size == 1

            if (isCrSet) {

                if (gullak.id == 0) {
                    accountHeadId = dopData.cr[0].id
                    crAccountHeadId = dopData.cr[0].id
                    crAccountHeadName = dopData.cr[0].name
                    requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility =
                        View.GONE
                    requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).isEnabled =
                        false
                } else {
                    requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility =
                        View.GONE
                    requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).isEnabled =
                        false
                }
            } else {
                // A side without a fixed head is cleared for a new entry, or both sides are locked
                // for a saved one, before its choices are stored.
                clearDrCrPayModeDopAmtTrxDopChange()
                arrCrItem.clear()
                arrCrItem.addAll(dopData.cr)

            }

            if (isDrSet) {
                // New entry: the debit id and label are set and locked. Saved entry: only the
                // picker is locked, and the stored label stays.
                if (gullak.id == 0) {

                    requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility =
                        View.GONE
                    if (gullak.id == 0) {
                        drAccountHeadId = dopData.dr[0].id
                        drAccountHeadName =
                            dopData.dr[0].name.replace("Branch", branchName)

                        requireView().findViewById<CustomEditText>(R.id.etDrAccountHead)
                            .setText(dopData.dr[0].name.replace("Branch", branchName))
                    }
                    requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).isEnabled =
                        false
                } else {
                    requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility =
                        View.GONE
                    if (gullak.id == 0) {


                        requireView().findViewById<CustomEditText>(R.id.etDrAccountHead)
                            .setText(dopData.dr[0].name.replace("Branch", branchName))
                    }
                    requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).isEnabled =
                        false
                }
            } else {
                clearDrCrPayModeDopAmtTrxDopChange()
                arrDrItem.clear()
                arrDrItem.addAll(dopData.dr)
            }
        }

    }

    /**
     * New entry: each side without a fixed head is cleared and reopened. Saved entry: both head
     * fields are disabled and their icons hidden.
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
            requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).isEnabled =
                false
            requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility =
                View.GONE
            requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).isEnabled =
                false
            requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility =
                View.GONE
        }


    }

    /**
     * Empties and reopens the debit field and forgets its id and name.
     */
    private fun clearDr() {
        requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).isEnabled =
            true
        requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility =
            View.VISIBLE
        requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).setText("")
        drAccountHeadId = 0
        drAccountHeadName = ""
    }

    /**
     * The same reset for the credit field.
     */
    private fun clearCr() {
        requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).isEnabled =
            true
        requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).setText("")
        requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility = View.VISIBLE
        crAccountHeadId = 0
        crAccountHeadName = ""
    }

    /**
     * Several payment modes. A new entry is blanked and made pickable. A saved draft keeps its
     * value, with the field and icon clickable but the surrounding row disabled. Any other saved
     * entry is locked and treated as single, so the pickers stay closed.
     */
    private fun clearPaymentMode() {
        if (gullak.id == 0) {


            isPaymentModeSingle = false
            requireView().findViewById<CustomEditText>(R.id.etPaymentMode).setText("")
            paymentModeId = 0
            paymentModeName = ""
            paymentModeSlug = ""
            requireView().findViewById<ImageView>(R.id.ivPaymentMode).visibility = View.VISIBLE
            setClickTrue(
                requireView().findViewById<CustomEditText>(R.id.etPaymentMode),
                requireView().findViewById(R.id.ivPaymentMode)
            )
        } else if (gullak.id > 0 && gullak.status_slug == "draft") {
            requireView().findViewById<ImageView>(R.id.ivPaymentMode).visibility = View.VISIBLE
            isPaymentModeSingle = false
            setClickTrue(
                requireView().findViewById<CustomEditText>(R.id.etPaymentMode),
                requireView().findViewById(R.id.ivPaymentMode)
            )
            setClickFalseLinearLayout(
                requireView().findViewById<LinearLayout>(R.id.llPaymentMode)
            )

        } else {

            requireView().findViewById<ImageView>(R.id.ivPaymentMode).visibility = View.GONE
            isPaymentModeSingle = true
            setClickFalse(
                requireView().findViewById<CustomEditText>(R.id.etPaymentMode),
                requireView().findViewById(R.id.ivPaymentMode)
            )
            setClickFalseLinearLayout(
                requireView().findViewById<LinearLayout>(R.id.llPaymentMode)
            )
        }

    }

    /**
     * Applies a plain head assignment. A single credit or debit head fixes that side. When both
     * are single, accountHeadId ends as the debit id because that assignment comes last.
     */
    override fun onGetAccountHeadAssignment(accountHeadCrDr: AccountHeadCrDr) {
        if (accountHeadCrDr.cr.size == 1) {
            isCrSet = true
            accountHeadId =accountHeadCrDr.cr[0].id

        }
        if (accountHeadCrDr.dr.size == 1) {
            isDrSet = true
            accountHeadId = accountHeadCrDr.dr[0].id

        }
        // The types are read with !! and applied on the UI thread.
        activity!!.runOnUiThread {
            crType = accountHeadCrDr.cr_type!!
            drType = accountHeadCrDr.dr_type!!


            // For agent_rahebar, the selected branch's rahebar becomes the credit head, unless a
            // single credit head then overwrites it.
            if (crType == "agent_rahebar") {
                crAccountHeadId = sessionManager.getSelectedBranch().rahebar_id.toInt()
                crAccountHeadName = sessionManager.getSelectedBranch().rahebar_name
                crType = "agent_rahebar"
            }
            if (isCrSet) {
                crAccountHeadId = accountHeadCrDr.cr[0].id
                crAccountHeadName = accountHeadCrDr.cr[0].name
                requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility = View.GONE
                requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).isEnabled = false
            }
            if (isDrSet) {
                // The single debit head is stored with its raw name but shown with "Branch"
                // replaced by branchName.
                drAccountHeadId = accountHeadCrDr.dr[0].id
                drAccountHeadName = accountHeadCrDr.dr[0].name
                requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility = View.GONE
                requireView().findViewById<CustomEditText>(R.id.etDrAccountHead)
                    .setText(accountHeadCrDr.dr[0].name.replace("Branch", branchName))
                requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).isEnabled = false


            }
        }

    }

    /**
     * Injection must happen before onViewCreated, which reads the factory and the session.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)
    }

    /**
     * Returns the view model built in setupViewModel.
     */
    override fun getViewModel(): CashTransferInterBranchViewModel {

        return cashTransferInterBranchViewModel

    }

    /**
     * Builds the view model scoped to this fragment and registers this fragment as its view
     * interface, so the GullakView callbacks land here. It then binds the view model to the
     * layout.
     */
    private fun setupViewModel() {
        cashTransferInterBranchViewModel = ViewModelProviders.of(
            this, viewModelFactory
        )[CashTransferInterBranchViewModel::class.java]

        cashTransferInterBranchViewModel.setViewInterface(this)

        binding = viewBinding

        binding.setViewModel(cashTransferInterBranchViewModel)

    }

    /**
     * layoutView must be set before initUI, and the view model must exist before the requests
     * initUI sends.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutView = view
        setupViewModel()
        initUI()
    }

    // Fills labels and hints, reads the arguments, sets up the transaction status list
    // and decides which fields and buttons are shown or editable.
    private fun initUI()
    {
        // Blocks emoji in the two remark fields before any text is loaded.
        disableEmojiInTitle()
        // Requests the last open date and the cash balances; the answers arrive through openDate,
        // onNetBalance and the related callbacks.
        cashTransferInterBranchViewModel.getLastOpenDateBranch(sessionManager.userId, sessionManager.selectedBranch.id)
        cashTransferInterBranchViewModel.getCashBalances(sessionManager.selectedBranch, sessionManager.userId)
        // The selected branch counts as the new sender until a sender is picked.
        newSenderMerchantId = sessionManager.selectedBranch.id
        // Mandatory labels go through getSpannableString.
        requireView().findViewById<CustomTextView>(R.id.tvAmount).text = getSpannableString(getString(R.string.transfer_amount))
        requireView().findViewById<CustomTextView>(R.id.tvDate).text = getSpannableString(getString(R.string.transfer_date))
        requireView().findViewById<CustomTextView>(R.id.tvAmount).text = getSpannableString(getString(R.string.transfer_amount))
        requireView().findViewById<CustomTextView>(R.id.tvSenderBranch).text = getSpannableString(getString(R.string.sender_branch))
        requireView().findViewById<CustomTextView>(R.id.tvReceiverBranch).text = getSpannableString(getString(R.string.receiver_branch))
        requireView().findViewById<CustomTextView>(R.id.tvDocumentRef).text = getSpannableString(getString(R.string.document_reference))
        requireView().findViewById<CustomTextView>(R.id.tvRemark).text = getSpannableString(getString(R.string.remark))
        requireView().findViewById<CustomTextView>(R.id.tvReceiverMerchant).text = getSpannableString(getString(R.string.receiver_branch))
        requireView().findViewById<CustomTextView>(R.id.tvReceiverRahebar).text = getSpannableString(getString(R.string.receiver_rahebar))
        requireView().findViewById<CustomTextView>(R.id.tvSenderMerchant).text = getSpannableString(getString(R.string.sender_branch))



        // Optional flag; when absent it stays false.
        if(requireArguments().containsKey("from_day_cash_book"))
        {
            fromDayCashBook = requireArguments().getBoolean("from_day_cash_book")
        }
        if(requireArguments().containsKey("gullak"))
        {
            // A present gullak argument replaces the empty default.
            gullak = requireArguments().getParcelable("gullak")!!
        }
        // 0 when absent; 78 selects the other assignment variant further down.
        subMenuId = requireArguments().getInt("id", 0)
        Log.i("subMenuId",subMenuId.toString())
        // An explicit slug wins; otherwise the gullak's own slug is used.
        slug = if(requireArguments().containsKey("slug")) requireArguments().getString("slug")!!
        else
            gullak.slug

        if(requireArguments().containsKey("permission_role"))
        {
            permissionRole = requireArguments().getParcelable("permission_role")!!

        }
        Log.i("permissionRole",permissionRole.delete.toString())

        // Each value below is resolved the same way: an explicit argument first, then the saved
        // gullak, then the selected branch. For example, a new entry with no PARENT_ID and
        // merchant_id 0 uses the selected branch id.
        parentId = if(requireArguments().containsKey("PARENT_ID"))
            requireArguments().getInt("PARENT_ID")
        else if(gullak.merchant_id>0)
            gullak.merchant_id
        else
            sessionManager.selectedBranch.id

        parentBranchId = if(requireArguments().containsKey("PARENT_BRANCH_ID"))
            requireArguments().getString("PARENT_BRANCH_ID")!!
        else if(!TextUtils.isEmpty(gullak.merchant_branch_id))
            gullak.merchant_branch_id
        else
            sessionManager.selectedBranch.parent_merchant_id.toString()

        parentBranchName = if(requireArguments().containsKey("PARENT_BRANCH_NAME"))
            requireArguments().getString("PARENT_BRANCH_NAME")!!
        else if(!TextUtils.isEmpty(gullak.merchant_name))
            gullak.merchant_name
        else
            sessionManager.selectedBranch.name

        rahebarId = if(requireArguments().containsKey("rahebar_id"))
            requireArguments().getInt("rahebar_id")
        else if(gullak.rahebar_id >0)
            gullak.rahebar_id.toInt()
        else
            sessionManager.selectedBranch.rahebar_id.toInt()

        rahebarName = if(requireArguments().containsKey("rahebar_name"))
            requireArguments().getString("rahebar_name")!!
        else if(!TextUtils.isEmpty(gullak.rahebar_name))
            gullak.rahebar_name
        else
            sessionManager.selectedBranch.rahebar_name

        subId = if(requireArguments().containsKey("SUB_ID"))
            requireArguments().getInt("SUB_ID")
        else if(gullak.sub_merchant_id>0)
            gullak.sub_merchant_id
        else
            sessionManager.selectedBranch.id

        subBranchId = if(requireArguments().containsKey("SUB_BRANCH_ID"))
            requireArguments().getString("SUB_BRANCH_ID")!!
        else if(!TextUtils.isEmpty(gullak.sub_branch_id))
            gullak.sub_branch_id
        else
            sessionManager.selectedBranch.parent_merchant_id.toString()

        subBranchName = if(requireArguments().containsKey("SUB_BRANCH_NAME"))
            requireArguments().getString("SUB_BRANCH_NAME")!!
        else if(!TextUtils.isEmpty(gullak.sub_branch))
            gullak.sub_branch
        else
            sessionManager.selectedBranch.name

        // A missing or zero argument reads as 0, so the selected branch's cash_book_active is used
        // instead.
        isParentCashBookActive = if(requireArguments().getInt( "is_parent_cash_book_active")>0)
            requireArguments().getInt( "is_parent_cash_book_active")
        else
            sessionManager.selectedBranch.cash_book_active

        isSubCashBookActive = if(requireArguments().getInt( "is_sub_cash_book_active")>0)
            requireArguments().getInt( "is_sub_cash_book_active")
        else
            sessionManager.selectedBranch.cash_book_active

        // Registers for interaction callbacks. A host that is none of the first three is cast to
        // TransactionAllActivity.
        if (activity is FormListActivity) {
            (activity as FormListActivity).setListenerOfInteractionWithFragment(this@CashTransferInterBranchFragment)

        } else if (activity is CashbookListActivity) {
            (activity as CashbookListActivity).setListenerOfInteractionWithFragment(this@CashTransferInterBranchFragment)
        }  else if (activity is DayCloseActivity) {
            (activity as DayCloseActivity).setListenerOfInteractionWithFragment(this@CashTransferInterBranchFragment)
        }  else {
            (activity as TransactionAllActivity).setListenerOfInteractionWithFragment(this@CashTransferInterBranchFragment)
        }
        sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        // Status chips scroll horizontally.
        layoutView.findViewById<RecyclerView>(R.id.rvTransactionStatus).layoutManager =
            LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        // The adapter gets the live status list and this fragment as both of its listeners.
        transactionStatusAdapter = TransactionStatusAdapter(
            arrTransactionStatus, ArrayList<ViewTransactionStatus>(), ArrayList<SubMenu>(),
            false,
            false,
            this,
            this
        )

        layoutView.findViewById<RecyclerView>(R.id.rvTransactionStatus).adapter = transactionStatusAdapter

        // Computed before setDataWhenEdit, which may replace it with the gullak's branch.
        branchName = String.format(
            getString(R.string.branch_name_id),
            sessionManager.shortCode,
            sessionManager.selectedBranch.ashram_id,
            sessionManager.selectedBranch.name, sessionManager.selectedBranch.city
        )
        // Loads a saved entry's values into the fields, or applies the parent/sub branch for a new
        // one.
        setDataWhenEdit()
        // Open/close dates are read by parent merchant for a top-level auto-sweep branch, and by
        // branch id otherwise.
        cashTransferInterBranchViewModel.getOpenCloseDateMerchantWise(sessionManager.userId, if(sessionManager.selectedBranch.parent_branch==0 && sessionManager.selectedBranch.auto_sweep==1) sessionManager.selectedBranch.parent_merchant_id else sessionManager.selectedBranch.id)
        // Only a visible fragment requests its subscription flag, the saved statuses and the
        // account heads.
        if (userVisibleHint && cashTransferInterBranchViewModel != null) {
            cashTransferInterBranchViewModel.isSubscribeForMenu(sessionManager.userId,subMenuId)
            if(gullak.id>0)
                cashTransferInterBranchViewModel.getTransactionStatus(gullak.transaction_id)
            // The assignments depend on the slug, the HO id and a variant number: 25 for menu 78,
            // 26 otherwise.
            cashTransferInterBranchViewModel.getAccountHeadAssignments(slug, sessionManager.HOId, if(subMenuId == 78) 25 else 26)
        }
        // Ctfr-MM shows the merchant and receiver rahebar rows and relabels the rahebar as the
        // sender's; Ctfr-IB shows the sender and receiver branch rows.
        if (slug == "Ctfr-MM") {
            layoutView.findViewById<CustomTextView>(R.id.tvRahebar).text = getSpannableString(getString(R.string.sender_rahebar))
            layoutView.findViewById<CustomEditText>(R.id.etRahebar).hint = getString(R.string.sender_rahebar)
            layoutView.findViewById<LinearLayout>(R.id.llSenderMerchant).visibility = View.VISIBLE
            layoutView.findViewById<LinearLayout>(R.id.llReceiverMerchant).visibility = View.VISIBLE
            layoutView.findViewById<LinearLayout>(R.id.llReceiverRahebar).visibility = View.VISIBLE
            layoutView.findViewById<LinearLayout>(R.id.llReceiverBranch).visibility = View.GONE
            layoutView.findViewById<LinearLayout>(R.id.llSenderBranch).visibility = View.GONE
        } else {
            layoutView.findViewById<LinearLayout>(R.id.llSenderMerchant).visibility = View.GONE
            layoutView.findViewById<LinearLayout>(R.id.llReceiverMerchant).visibility = View.GONE
            layoutView.findViewById<LinearLayout>(R.id.llReceiverRahebar).visibility = View.GONE
            layoutView.findViewById<LinearLayout>(R.id.llReceiverBranch).visibility = View.VISIBLE
            layoutView.findViewById<LinearLayout>(R.id.llSenderBranch).visibility = View.VISIBLE
        }

        // Shows a scanned document if one was passed in.
        getScanData()
        // Submitted, approved, draft, or neither edit nor approve permission: the list hosts use
        // setButtonsFieldsComeFromEdit, and TransactionAllActivity is handled inline. Every other
        // case goes to the else branch.
        if ((gullak.status_slug == "submitted")
            || gullak.status_slug == "approved"
            || gullak.status_slug == "draft"
            || !(permissionRole.edit == 1 || permissionRole.approve == 1)
        ) {
            if (activity is FormListActivity) {

                setButtonsFieldsComeFromEdit()

            } else if (activity is CashbookListActivity) {

                setButtonsFieldsComeFromEdit()

            }
            else if (activity is DayCloseActivity) {

                setButtonsFieldsComeFromEdit()

            }
            else if (activity is TransactionAllActivity) {
                // TransactionAllActivity opened by a maker.
                if (sessionManager.IsChecker == 0)
                {
                    // A draft with edit or approve can be saved and deleted. Without either, the
                    // fields lock but delete stays visible.
                    if (gullak.status_slug == "draft") {
                        if (permissionRole.edit == 1 || permissionRole.approve == 1) {
                            (activity as TransactionAllActivity).setVisibilityOfSave(true)
                            (activity as TransactionAllActivity).setVisibilityOfDelete(true)
                        } else {
                            makeFieldDisable()
                            (activity as TransactionAllActivity).setVisibilityOfDelete(true)
                            (activity as TransactionAllActivity).setVisibilityOfSave(false)
                        }
                        (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                        (activity as TransactionAllActivity).setVisibilityOfFilter(false)

                    } else if (!TextUtils.isEmpty(gullak.open_day_date)) {
                        // Both calendars come from comparing the open (or effective) date with the
                        // expense date.
                        val (firstCal, _) = Utils.compareBackDate(
                            if (!TextUtils.isEmpty(openDate)) openDate else sessionManager.selectedBranch.effective_date,
                            gullak.expense_date
                        )
                        val (_, secondCal) = Utils.compareBackDate(
                            if (!TextUtils.isEmpty(openDate)) openDate else sessionManager.selectedBranch.effective_date,
                            gullak.expense_date
                        )
                        isFormEditable(
                            if (!TextUtils.isEmpty(openDate)) openDate else sessionManager.selectedBranch.effective_date,
                            gullak.date_of_transfer,
                            formEditDays
                        )
                        // A submitted Ctfr-MM entry whose calendars are in order stays partly
                        // editable: remarks are shown read-only, and save depends on mm_received
                        // and the edit permission.
                        if (gullak.id > 0 && gullak.slug == "Ctfr-MM" && gullak.status_slug == "submitted" &&
                            firstCal.compareTo(secondCal) <= 0) {

                            // Evaluated as (saved and needs-clarity) or approved, because && binds
                            // tighter than ||.
                            if (gullak.id > 0 && gullak.status_slug == "needs-clarity" || gullak.status_slug == "approved")
                            {
                                // A non-empty checker remark is shown read-only on one weighted
                                // line; an empty one hides the row.
                                if (!TextUtils.isEmpty(gullak.remark))
                                {
                                    requireView().findViewById<CustomEditText>(R.id.etRemark)
                                        .setText(gullak.remark)
                                    requireView().findViewById<LinearLayout>(R.id.llCheckerRemark).visibility =
                                        View.VISIBLE
                                    setClickFalse(
                                        requireView().findViewById<CustomEditText>(R.id.etRemark),
                                        requireView().findViewById<ImageView>(R.id.ivUpload)
                                    )
                                    requireView().findViewById<CustomEditText>(R.id.etRemark)
                                        .maxLines = 1
                                    requireView().findViewById<CustomEditText>(R.id.etRemark).layoutParams =
                                        LinearLayout.LayoutParams(
                                            0,
                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                            1f
                                        )

                                } else
                                    requireView().findViewById<LinearLayout>(R.id.llCheckerRemark).visibility =
                                        View.GONE
                            }
                            // Once mm_received is 1 on a submitted entry, the fields lock and save
                            // is hidden.
                            if (gullak.id>0 && (gullak.status_slug == "submitted" && gullak.mm_received == 1))
                            {
                                makeFieldDisable()
                                (activity as TransactionAllActivity).setVisibilityOfSave(false)
                            }

                            if (!TextUtils.isEmpty(gullak.remark)) {
                                requireView().findViewById<CustomEditText>(R.id.etRemark)
                                    .setText(gullak.remark)
                                requireView().findViewById<LinearLayout>(R.id.llCheckerRemark).visibility =
                                    View.VISIBLE
                                setClickFalse(
                                    requireView().findViewById<CustomEditText>(R.id.etRemark),
                                    requireView().findViewById<ImageView>(R.id.ivUpload)
                                )
                                requireView().findViewById<CustomEditText>(R.id.etRemark).maxLines =
                                    1
                                requireView().findViewById<CustomEditText>(R.id.etRemark).layoutParams =
                                    LinearLayout.LayoutParams(
                                        0,
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        1f
                                    )

                            } else
                                requireView().findViewById<LinearLayout>(R.id.llCheckerRemark).visibility =
                                    View.GONE

                            // The maker remark is shown when present and locked only for approved
                            // entries.
                            if (!TextUtils.isEmpty(gullak.remark_maker)) {
                                requireView().findViewById<CustomEditText>(R.id.etMakerRemarkIB)
                                    .setText(gullak.remark_maker)
                                requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                                    View.VISIBLE
                                if (gullak.status_slug == "approved") {
                                    setClickFalse(
                                        requireView().findViewById<CustomEditText>(R.id.etMakerRemarkIB),
                                        requireView().findViewById<ImageView>(R.id.ivUpload)
                                    )
                                }


                            } else
                                requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                                    View.GONE
                            if (gullak.id > 0 && (gullak.status_slug == "submitted" && gullak.mm_received == 1))
                            {
                                (activity as TransactionAllActivity).setVisibilityOfSave(false)
                            }
                            else
                            {
                                (activity as TransactionAllActivity).setVisibilityOfSave(permissionRole.edit == 1)
                            }
                            (activity as TransactionAllActivity).setVisibilityOfDelete(permissionRole.delete == 1)
                            (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                            (activity as TransactionAllActivity).setVisibilityOfAdd(false)

                        }else
                        {
                            // Outside that window the entry is read-only apart from what the
                            // remark rows allow; save, filter and add are hidden.
                            if (gullak.id > 0 && gullak.status_slug == "needs-clarity" || gullak.status_slug == "approved")
                            {
                                if (!TextUtils.isEmpty(gullak.remark))
                                {
                                    requireView().findViewById<CustomEditText>(R.id.etRemark)
                                        .setText(gullak.remark)
                                    requireView().findViewById<LinearLayout>(R.id.llCheckerRemark).visibility =
                                        View.VISIBLE
                                    setClickFalse(
                                        requireView().findViewById<CustomEditText>(R.id.etRemark),
                                        requireView().findViewById<ImageView>(R.id.ivUpload)
                                    )
                                    requireView().findViewById<CustomEditText>(R.id.etRemark)
                                        .maxLines = 1
                                    requireView().findViewById<CustomEditText>(R.id.etRemark).layoutParams =
                                        LinearLayout.LayoutParams(
                                            0,
                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                            1f
                                        )

                                } else
                                    requireView().findViewById<LinearLayout>(R.id.llCheckerRemark).visibility =
                                        View.GONE
                            }

                            if (!TextUtils.isEmpty(gullak.remark))
                            {
                                requireView().findViewById<CustomEditText>(R.id.etRemark)
                                    .setText(gullak.remark)
                                requireView().findViewById<LinearLayout>(R.id.llCheckerRemark).visibility =
                                    View.VISIBLE
                                setClickFalse(
                                    requireView().findViewById<CustomEditText>(R.id.etRemark),
                                    requireView().findViewById<ImageView>(R.id.ivUpload)
                                )
                                requireView().findViewById<CustomEditText>(R.id.etRemark).maxLines =
                                    1
                                requireView().findViewById<CustomEditText>(R.id.etRemark).layoutParams =
                                    LinearLayout.LayoutParams(
                                        0,
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        1f
                                    )

                            } else
                                requireView().findViewById<LinearLayout>(R.id.llCheckerRemark).visibility =
                                    View.GONE

                            if (!TextUtils.isEmpty(gullak.remark_maker)) {
                                requireView().findViewById<CustomEditText>(R.id.etMakerRemarkIB)
                                    .setText(gullak.remark_maker)
                                requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                                    View.VISIBLE
                                if (gullak.status_slug == "approved") {
                                    setClickFalse(
                                        requireView().findViewById<CustomEditText>(R.id.etMakerRemarkIB),
                                        requireView().findViewById<ImageView>(R.id.ivUpload)
                                    )
                                }


                            } else
                                requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                                    View.GONE
                            (activity as TransactionAllActivity).setVisibilityOfSave(false)
                            (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                            (activity as TransactionAllActivity).setVisibilityOfAdd(false)

                        }
                    } else {
                        // Without open_day_date: remarks are shown as above and save, filter and
                        // add are hidden.
                        if (gullak.id > 0 && gullak.status_slug == "needs-clarity" || gullak.status_slug == "approved")
                        {
                            if (!TextUtils.isEmpty(gullak.remark))
                            {
                                requireView().findViewById<CustomEditText>(R.id.etRemark)
                                    .setText(gullak.remark)
                                requireView().findViewById<LinearLayout>(R.id.llCheckerRemark).visibility =
                                    View.VISIBLE
                                setClickFalse(
                                    requireView().findViewById<CustomEditText>(R.id.etRemark),
                                    requireView().findViewById<ImageView>(R.id.ivUpload)
                                )
                                requireView().findViewById<CustomEditText>(R.id.etRemark)
                                    .maxLines = 1
                                requireView().findViewById<CustomEditText>(R.id.etRemark).layoutParams =
                                    LinearLayout.LayoutParams(
                                        0,
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        1f
                                    )

                            } else
                                requireView().findViewById<LinearLayout>(R.id.llCheckerRemark).visibility =
                                    View.GONE
                        }

                        if (!TextUtils.isEmpty(gullak.remark))
                        {
                            requireView().findViewById<CustomEditText>(R.id.etRemark)
                                .setText(gullak.remark)
                            requireView().findViewById<LinearLayout>(R.id.llCheckerRemark).visibility =
                                View.VISIBLE
                            setClickFalse(
                                requireView().findViewById<CustomEditText>(R.id.etRemark),
                                requireView().findViewById<ImageView>(R.id.ivUpload)
                            )
                            requireView().findViewById<CustomEditText>(R.id.etRemark).maxLines =
                                1
                            requireView().findViewById<CustomEditText>(R.id.etRemark).layoutParams =
                                LinearLayout.LayoutParams(
                                    0,
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    1f
                                )

                        } else
                            requireView().findViewById<LinearLayout>(R.id.llCheckerRemark).visibility =
                                View.GONE

                        if (!TextUtils.isEmpty(gullak.remark_maker)) {
                            requireView().findViewById<CustomEditText>(R.id.etMakerRemarkIB)
                                .setText(gullak.remark_maker)
                            requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                                View.VISIBLE
                            if (gullak.status_slug == "approved") {
                                setClickFalse(
                                    requireView().findViewById<CustomEditText>(R.id.etMakerRemarkIB),
                                    requireView().findViewById<ImageView>(R.id.ivUpload)
                                )
                            }


                        } else
                            requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                                View.GONE
                        (activity as TransactionAllActivity).setVisibilityOfSave(false)
                        (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                        (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                    }
                } else if (gullak.status_slug == "approved") {
                    // Checker on an approved entry: both remarks read-only, fields locked, and all
                    // four buttons hidden.
                    if (!TextUtils.isEmpty(gullak.remark))
                    {
                        requireView().findViewById<CustomEditText>(R.id.etRemark)
                            .setText(gullak.remark)
                        requireView().findViewById<LinearLayout>(R.id.llCheckerRemark).visibility =
                            View.VISIBLE
                        setClickFalse(
                            requireView().findViewById<CustomEditText>(R.id.etRemark),
                            requireView().findViewById<ImageView>(R.id.ivUpload)
                        )
                        requireView().findViewById<CustomEditText>(R.id.etRemark).maxLines =
                            1
                        requireView().findViewById<CustomEditText>(R.id.etRemark).layoutParams =
                            LinearLayout.LayoutParams(
                                0,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                1f
                            )

                    } else
                        requireView().findViewById<LinearLayout>(R.id.llCheckerRemark).visibility =
                            View.GONE

                    if (!TextUtils.isEmpty(gullak.remark_maker)) {
                        requireView().findViewById<CustomEditText>(R.id.etMakerRemarkIB)
                            .setText(gullak.remark_maker)
                        requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                            View.VISIBLE
                        setClickFalse(
                            requireView().findViewById<CustomEditText>(R.id.etMakerRemarkIB),
                            requireView().findViewById<ImageView>(R.id.ivUpload)
                        )
                        requireView().findViewById<CustomEditText>(R.id.etMakerRemarkIB).maxLines =
                            1
                        requireView().findViewById<CustomEditText>(R.id.etMakerRemarkIB).layoutParams =
                            LinearLayout.LayoutParams(
                                0,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                1f
                            )

                    } else
                        requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                            View.GONE
                    makeFieldDisable()
                    (activity as TransactionAllActivity).setVisibilityOfDelete(false)
                    (activity as TransactionAllActivity).setVisibilityOfSave(false)
                    (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                    (activity as TransactionAllActivity).setVisibilityOfAdd(false)

                } else {
                    // Checker on any other status: the maker remark is read-only and the fields
                    // are locked. The checker remark row is shown and is editable only with edit
                    // or approve, which also controls save.
                    if (!TextUtils.isEmpty(gullak.remark_maker)) {
                        requireView().findViewById<CustomEditText>(R.id.etMakerRemarkIB)
                            .setText(gullak.remark_maker)
                        requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                            View.VISIBLE
                        setClickFalse(
                            requireView().findViewById<CustomEditText>(R.id.etMakerRemarkIB),
                            requireView().findViewById<ImageView>(R.id.ivUpload)
                        )
                        requireView().findViewById<CustomEditText>(R.id.etMakerRemarkIB).maxLines =
                            1
                        requireView().findViewById<CustomEditText>(R.id.etMakerRemarkIB).layoutParams =
                            LinearLayout.LayoutParams(
                                0,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                1f
                            )

                    } else
                        requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                            View.GONE
                    makeFieldDisable()
                    requireView().findViewById<LinearLayout>(R.id.llCheckerRemark).visibility =
                        View.VISIBLE
                    if (permissionRole.edit == 1 || permissionRole.approve == 1) {
                        requireView().findViewById<CustomEditText>(R.id.etRemark).isClickable =
                            true
                        requireView().findViewById<CustomEditText>(R.id.etRemark).isEnabled =
                            true
                        (activity as TransactionAllActivity).setVisibilityOfSave(true)
                        (activity as TransactionAllActivity).setVisibilityOfDelete(false)
                        (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                        (activity as TransactionAllActivity).setVisibilityOfAdd(false)

                    } else {
                        requireView().findViewById<CustomEditText>(R.id.etRemark).isClickable =
                            false
                        requireView().findViewById<CustomEditText>(R.id.etRemark).isEnabled =
                            false
                        (activity as TransactionAllActivity).setVisibilityOfSave(false)
                        (activity as TransactionAllActivity).setVisibilityOfDelete(false)
                        (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                        (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                    }

                    (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                    // Save visibility is set again by the same permission test.
                    if (permissionRole.edit == 1 || permissionRole.approve == 1) {
                        (activity as TransactionAllActivity).setVisibilityOfSave(true)
                    } else {
                        (activity as TransactionAllActivity).setVisibilityOfSave(false)
                    }
                    (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                }
            }
        } else {
            if (activity is FormListActivity) {

                // Other statuses with edit or approve permission: the list hosts use
                // setButtonsFieldsWhenNoSubmitApprove.
                setButtonsFieldsWhenNoSubmitApprove()

            } else if (activity is CashbookListActivity) {

                setButtonsFieldsWhenNoSubmitApprove()

            }
            else if (activity is DayCloseActivity) {

                setButtonsFieldsWhenNoSubmitApprove()

            }
            else {
                // Maker in TransactionAllActivity: the checker remark is read-only when present,
                // and save and delete follow status and permission.
                if (sessionManager.IsChecker == 0) {
                    if (!TextUtils.isEmpty(gullak.remark)) {
                        requireView().findViewById<CustomEditText>(R.id.etRemark).setText(gullak.remark)
                        requireView().findViewById<LinearLayout>(R.id.llCheckerRemark).visibility = View.VISIBLE
                        requireView().findViewById<CustomEditText>(R.id.etRemark).isClickable = false
                        requireView().findViewById<CustomEditText>(R.id.etRemark).isEnabled = false
                    } else
                        requireView().findViewById<LinearLayout>(R.id.llCheckerRemark).visibility = View.GONE
                    // The maker remark row is shown when the checker remark is present.
                    if (gullak.id > 0 && !TextUtils.isEmpty(gullak.remark)) {
                        requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                            View.VISIBLE
                        requireView().findViewById<CustomEditText>(R.id.etMakerRemarkIB).setText(
                            gullak.remark_maker
                        )
                    } else
                        requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                            View.GONE

                    // needs-clarity saves with edit permission; received or cancel-and-return hide
                    // save and add; draft shows save.
                    if (gullak.id > 0 && gullak.status_slug == "needs-clarity") {
                        (activity as TransactionAllActivity).setVisibilityOfSave(
                            gullak.id > 0 && permissionRole.edit == 1
                        )
                    } else if (gullak.id > 0 && gullak.status_slug == "received" || gullak.status_slug == "cancel-and-return") {
                        (activity as TransactionAllActivity).setVisibilityOfSave(false)
                        (activity as TransactionAllActivity).setVisibilityOfAdd(false)

                    } else if (gullak.id > 0 && gullak.status_slug == "draft") {
                        (activity as TransactionAllActivity).setVisibilityOfSave(gullak.id > 0)
                    }
                    (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                    if (gullak.id > 0 && gullak.status_slug == "draft") {
                        (activity as TransactionAllActivity).setVisibilityOfDelete(true)
                    }
                    // Pending follows the edit and delete permissions.
                    if (gullak.id > 0 && gullak.status_slug == "pending") {
                        (activity as TransactionAllActivity).setVisibilityOfSave(
                            gullak.id > 0 && permissionRole.edit == 1
                        )
                        (activity as TransactionAllActivity).setVisibilityOfDelete(
                            gullak.id > 0 && permissionRole.delete == 1
                        )
                    }

                } else {
                    // Checker: the remark row is shown, and it is editable, together with save,
                    // only under edit or approve. Delete follows its own permission.
                    requireView().findViewById<LinearLayout>(R.id.llCheckerRemark).visibility = View.VISIBLE
                    if (permissionRole.edit == 1 || permissionRole.approve == 1) {

                        requireView().findViewById<CustomEditText>(R.id.etRemark).isClickable = true
                        requireView().findViewById<CustomEditText>(R.id.etRemark).isEnabled = true
                        (activity as TransactionAllActivity).setVisibilityOfSave(true)
                        (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                        (activity as TransactionAllActivity).setVisibilityOfAdd(false)

                    } else {
                        requireView().findViewById<CustomEditText>(R.id.etRemark).isClickable = false
                        requireView().findViewById<CustomEditText>(R.id.etRemark).isEnabled = false
                        (activity as TransactionAllActivity).setVisibilityOfSave(false)
                        (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                        (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                    }
                    (activity as TransactionAllActivity).setVisibilityOfDelete(
                        gullak.id > 0 && permissionRole.delete == 1
                    )

                }
            }

        }

        // After the host-specific setup, a maker on a saved non-draft entry is restricted further.
        if (sessionManager.IsChecker == 0 && gullak.id > 0 && gullak.status_slug != "draft") {
            // Any status other than needs-clarity: a submitted Ctfr-MM entry within the date
            // window locks only its date, and anything else locks every field. Head, DOP and
            // payment icons are hidden either way.
            if (gullak.status_slug != "needs-clarity") {
                val (firstCal, _) = Utils.compareBackDate(
                    if (!TextUtils.isEmpty(openDate)) openDate else sessionManager.selectedBranch.effective_date,
                    gullak.date_of_transfer
                )
                val (_, secondCal) = Utils.compareBackDate(
                    if (!TextUtils.isEmpty(openDate)) openDate else sessionManager.selectedBranch.effective_date,
                    gullak.date_of_transfer
                )
                isFormEditable(
                    if (!TextUtils.isEmpty(openDate)) openDate else sessionManager.selectedBranch.effective_date,
                    gullak.date_of_transfer,
                    formEditDays
                )
                if (gullak.id > 0 && gullak.slug == "Ctfr-MM" && gullak.status_slug == "submitted" &&
                    firstCal.compareTo(secondCal) <= 0)
                {
                    requireView().findViewById<CustomEditText>(R.id.etDatePayment).isClickable =
                        false
                    requireView().findViewById<CustomEditText>(R.id.etDatePayment).isEnabled = false
                }
                else
                    makeFieldDisable()

                hideDopDrCrPaymentIcon(false)
            }
            else
            {
                // needs-clarity keeps the fields open except the date.
                requireView().findViewById<CustomEditText>(R.id.etDatePayment).isClickable = false
                requireView().findViewById<CustomEditText>(R.id.etDatePayment).isEnabled = false

            }
        } else if (sessionManager.IsChecker == 1 && gullak.id > 0 && (permissionRole.edit == 1 || permissionRole.approve == 1))
            // A checker with edit or approve on a saved entry gets locked fields; makeFieldDisable
            // leaves the remark open for checkers.
            makeFieldDisable()
        else if (gullak.id == 0) {
            // A new entry shows save on each of the four hosts.
            if (activity is CashbookListActivity) {
                (activity as CashbookListActivity).setVisibilityOfSave(true)
            } else if (activity is FormListActivity) {
                (activity as FormListActivity).setVisibilityOfSave(true)
            } else if (activity is TransactionAllActivity) {
                (activity as TransactionAllActivity).setVisibilityOfSave(true)
            }
            else if (activity is DayCloseActivity) {
                (activity as DayCloseActivity).setVisibilityOfSave(true)
            }
        }
        // Pending: everything is locked except the remark.
        if(gullak.status_slug == "pending"){
            makeFieldDisable()
            requireView().findViewById<CustomEditText>(R.id.etRemark).isClickable = true
            requireView().findViewById<CustomEditText>(R.id.etRemark).isEnabled = true
        }

        // Received: delete follows permission, the scan is reloaded and every field is locked.
        if(gullak.status_slug == "received")
        {
            if (activity is FormListActivity) {
                (activity as FormListActivity).setVisibilityOfDelete(gullak.id > 0 && permissionRole.delete == 1)

            } else if (activity is CashbookListActivity) {
                (activity as CashbookListActivity).setVisibilityOfDelete(gullak.id > 0 && permissionRole.delete == 1)
            }
            else if (activity is DayCloseActivity) {
                (activity as DayCloseActivity).setVisibilityOfDelete(gullak.id > 0 && permissionRole.delete == 1)
            }
            else
            {
                (activity as TransactionAllActivity).setVisibilityOfDelete(gullak.id > 0 && permissionRole.delete == 1)
            }
            getScanData()
            makeFieldDisable()
        }
        // Rejected follows the same rule as received.
        if(gullak.status_slug == "rejected"){
            if (activity is FormListActivity) {
                (activity as FormListActivity).setVisibilityOfDelete(gullak.id > 0 && permissionRole.delete == 1)

            } else if (activity is CashbookListActivity) {
                (activity as CashbookListActivity).setVisibilityOfDelete(gullak.id > 0 && permissionRole.delete == 1)
            }
            else if (activity is DayCloseActivity) {
                (activity as DayCloseActivity).setVisibilityOfDelete(gullak.id > 0 && permissionRole.delete == 1)
            }
            else
            {
                (activity as TransactionAllActivity).setVisibilityOfDelete(gullak.id > 0 && permissionRole.delete == 1)
            }

            getScanData()
            makeFieldDisable()
        }
        // Cancel-and-return: locked, with save and add hidden and delete by permission.
        if(gullak.status_slug == "cancel-and-return")
        {
            getScanData()
            makeFieldDisable()
            if (activity is FormListActivity) {
                (activity as FormListActivity).setVisibilityOfDelete(gullak.id > 0 && permissionRole.delete == 1)
                (activity as FormListActivity).setVisibilityOfSave(false)
                (activity as FormListActivity).setVisibilityOfAdd(false)
            } else if (activity is CashbookListActivity) {
                (activity as CashbookListActivity).setVisibilityOfDelete(gullak.id > 0 && permissionRole.delete == 1)
                (activity as CashbookListActivity).setVisibilityOfSave(false)
                (activity as CashbookListActivity).setVisibilityOfAdd(false)
            }
            else if (activity is DayCloseActivity) {
                (activity as DayCloseActivity).setVisibilityOfDelete(gullak.id > 0 && permissionRole.delete == 1)
                (activity as DayCloseActivity).setVisibilityOfSave(false)
                (activity as DayCloseActivity).setVisibilityOfAdd(false)
            }

            else
            {
                (activity as TransactionAllActivity).setVisibilityOfDelete(gullak.id > 0 && permissionRole.delete == 1)
                (activity as TransactionAllActivity).setVisibilityOfSave(false)
                (activity as TransactionAllActivity).setVisibilityOfAdd(false)
            }
        }


        // Amount and remark are filled before the watchers are attached, so loading them does not
        // mark the form as dirty.
        layoutView.findViewById<CustomEditText>(R.id.etAmount).setText(gullak.amount)
        layoutView.findViewById<CustomEditText>(R.id.etRemark).setText(gullak.remark)
        layoutView.findViewById<CustomEditText>(R.id.etAmount).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Any edit of the amount marks the form as dirty.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setTextChanged(true)
            }

            override fun afterTextChanged(s: Editable?) {}

        })
        layoutView.findViewById<CustomEditText>(R.id.etRemark).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit of the remark marks the form as dirty.
                setTextChanged(true)
            }

            override fun afterTextChanged(s: Editable?) {


            }

        })
        // A saved debit head with both an id and text cannot be picked again.
        if (drAccountHeadId != 0 && !TextUtils.isEmpty(
                requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).text.toString().trim()
            )
        ) {
            requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility = View.GONE
            setClickFalse(
                requireView().findViewById<CustomEditText>(R.id.etDrAccountHead),
                requireView().findViewById<ImageView>(R.id.ivDrAccountHead)
            )
        }
        // The same lock for a saved credit head.
        if (crAccountHeadId != 0 && !TextUtils.isEmpty(
                requireView().findViewById<CustomEditText>(
                    R.id.etCrAccountHead
                ).text.toString().trim()
            )
        ) {
            requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility = View.GONE
            setClickFalse(
                requireView().findViewById<CustomEditText>(R.id.etCrAccountHead),
                requireView().findViewById<ImageView>(R.id.ivCrAccountHead)
            )
        }
    }

    // Shows the account-head, DOP and payment-mode icons, or hides them and disables input on the related fields.
    private fun hideDopDrCrPaymentIcon(isVisible:Boolean){
            // true shows all four icons. false hides them and disables the head, DOP and payment
            // fields together with their rows.
            if (isVisible){
                requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.ivAddDopMM).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.ivPaymentMode).visibility = View.VISIBLE
            }else{
                requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.ivAddDopMM).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.ivPaymentMode).visibility = View.GONE
                setClickFalse(requireView().findViewById<CustomEditText>(R.id.etDrAccountHead), requireView().findViewById<ImageView>(R.id.ivDrAccountHead))
                setClickFalse(requireView().findViewById<CustomEditText>(R.id.etCrAccountHead), requireView().findViewById<ImageView>(R.id.ivCrAccountHead))
                setClickFalse(requireView().findViewById<CustomEditText>(R.id.etDopMM), requireView().findViewById<ImageView>(R.id.ivDrAccountHead))
                setClickFalseRelativeLayout(requireView().findViewById<RelativeLayout>(R.id.rvDOPMM))
                setClickFalseLinearLayout(requireView().findViewById<LinearLayout>(R.id.llDopMM))
                setClickFalseLinearLayout(requireView().findViewById<LinearLayout>(R.id.llPaymentMode))
                setClickFalse(requireView().findViewById<CustomEditText>(R.id.etPaymentMode), requireView().findViewById<ImageView>(R.id.ivPaymentMode))

            }


    }

    private fun setButtonsFieldsComeFromEdit() {
        /* set view permission on current status of cashbook */
        if (sessionManager.getIsChecker() == 0) {
            // Maker on a draft: the checker remark is read-only if present; save and delete are
            // shown, add and filter hidden.
            if (gullak.status_slug == "draft") {
                if (!TextUtils.isEmpty(gullak.remark)) {
                    view!!.etRemark.setText(gullak.remark)
                    view!!.llCheckerRemark.visibility = View.VISIBLE
                    setClickFalse(view!!.etRemark, view!!.ivUpload)
                    view!!.etRemark.maxLines = 1
                    view!!.etRemark.layoutParams =
                        LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                } else
                    view!!.llCheckerRemark.visibility = View.GONE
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
                    (activity as DayCloseActivity).setVisibilityOfFilter(false)
                    (activity as DayCloseActivity).setVisibilityOfDelete(true)
                }
            } else {
                // A non-draft entry with open_day_date: the same window test as in initUI decides
                // whether a submitted Ctfr-MM entry stays editable.
                if (!TextUtils.isEmpty(gullak.open_day_date)) {
                    // These locals shadow the minDate and maxDate fields and are used only for the
                    // test below.
                    val minDate =
                        Utils.compareBackDate(
                            if (TextUtils.isEmpty(openDate)) sessionManager.selectedBranch.effective_date else openDate, gullak.date_of_transfer).first
                    val maxDate =
                        Utils.compareBackDate(
                            if (TextUtils.isEmpty(openDate)) sessionManager.selectedBranch.effective_date else openDate, gullak.date_of_transfer).second
                    isFormEditable(
                        if (TextUtils.isEmpty(openDate)) sessionManager.selectedBranch.effective_date else openDate,
                        gullak.date_of_transfer, formEditDays)
                    // Within the window: remarks are read-only, save depends on mm_received and
                    // edit, delete on permission, and then the head pickers reopen through
                    // enableDrCr.
                    if (gullak.id > 0 && gullak.slug == "Ctfr-MM" && gullak.status_slug == "submitted" && minDate <= maxDate) {
                        if (gullak.id > 0 && gullak.status_slug == "needs-clarity" || gullak.status_slug == "approved") {
                            if (!TextUtils.isEmpty(gullak.remark)) {
                                view!!.etRemark.setText(gullak.remark)
                                view!!.llCheckerRemark.visibility = View.VISIBLE
                                setClickFalse(view!!.etRemark, view!!.ivUpload)
                                view!!.etRemark.maxLines = 1
                                view!!.etRemark.layoutParams =
                                    LinearLayout.LayoutParams(
                                        0,
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        1f
                                    )
                            } else
                                view!!.llCheckerRemark.visibility = View.GONE
                        }
                        /* Once a submitted record has mm_received set, its fields are locked. */
                        if (gullak.id > 0 && gullak.status_slug == "submitted" && gullak.mm_received == 1) {
                            // mm_received 1 locks the fields and hides save on the FormList and
                            // Cashbook hosts.
                            makeFieldDisable()
                            if (activity is FormListActivity)
                                (activity as FormListActivity).setVisibilityOfSave(false)
                            else if (activity is CashbookListActivity)
                                (activity as CashbookListActivity).setVisibilityOfSave(false)
                        }
                        if (!TextUtils.isEmpty(gullak.remark)) {
                            view!!.etRemark.setText(gullak.remark)
                            view!!.llCheckerRemark.visibility = View.VISIBLE
                            setClickFalse(view!!.etRemark, view!!.ivUpload)
                            view!!.etRemark.maxLines = 1
                            view!!.etRemark.layoutParams =
                                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                        } else
                            view!!.llCheckerRemark.visibility = View.GONE
                        if (!TextUtils.isEmpty(gullak.remark_maker)) {
                            view!!.etMakerRemarkIB.setText(gullak.remark_maker)
                            view!!.llMakerRemark.visibility = View.VISIBLE
                            if (gullak.status_slug == "approved")
                                setClickFalse(view!!.etMakerRemarkIB, view!!.ivUpload)
                        } else
                            view!!.llMakerRemark.visibility = View.GONE
                        if (activity is FormListActivity) {
                            if (gullak.id > 0 && gullak.status_slug == "submitted" && gullak.mm_received == 1)
                                (activity as FormListActivity).setVisibilityOfSave(false)
                            else
                                (activity as FormListActivity).setVisibilityOfSave(permissionRole.edit == 1)
                            (activity as FormListActivity).setVisibilityOfDelete(permissionRole.delete == 1)
                            (activity as FormListActivity).setVisibilityOfFilter(false)
                            (activity as FormListActivity).setVisibilityOfAdd(false)
                        } else if (activity is CashbookListActivity) {
                            if (gullak.id > 0 && gullak.status_slug == "submitted" && gullak.mm_received == 1)
                                (activity as CashbookListActivity).setVisibilityOfSave(false)
                            else
                                (activity as CashbookListActivity).setVisibilityOfSave(permissionRole.edit == 1)
                            (activity as CashbookListActivity).setVisibilityOfDelete(permissionRole.delete == 1)
                            (activity as CashbookListActivity).setVisibilityOfFilter(false)
                            (activity as CashbookListActivity).setVisibilityOfAdd(false)
                        } else if (activity is DayCloseActivity) {
                            if (gullak.id > 0 && gullak.status_slug == "submitted" && gullak.mm_received == 1)
                                (activity as DayCloseActivity).setVisibilityOfSave(false)
                            else
                                (activity as DayCloseActivity).setVisibilityOfSave(permissionRole.edit == 1)
                            (activity as DayCloseActivity).setVisibilityOfDelete(permissionRole.delete == 1)
                            (activity as DayCloseActivity).setVisibilityOfFilter(false)
                            (activity as DayCloseActivity).setVisibilityOfAdd(false)
                        }
                        // Reopens the head pickers for sides without a fixed head when editing is
                        // allowed.
                        enableDrCr()
                    } else {
                        // Outside the window the remarks are read-only and save, filter and add
                        // are hidden.
                        if (gullak.id > 0 && gullak.status_slug == "needs-clarity" || gullak.status_slug == "approved") {
                            if (!TextUtils.isEmpty(gullak.remark)) {
                                view!!.etRemark.setText(gullak.remark)
                                view!!.llCheckerRemark.visibility = View.VISIBLE
                                setClickFalse(view!!.etRemark, view!!.ivUpload)
                                view!!.etRemark.maxLines = 1
                                view!!.etRemark.layoutParams =
                                    LinearLayout.LayoutParams(
                                        0,
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        1f
                                    )
                            } else
                                view!!.llCheckerRemark.visibility = View.GONE
                        }
                        if (!TextUtils.isEmpty(gullak.remark)) {
                            view!!.etRemark.setText(gullak.remark)
                            view!!.llCheckerRemark.visibility = View.VISIBLE
                            setClickFalse(view!!.etRemark, view!!.ivUpload)
                            view!!.etRemark.maxLines = 1
                            view!!.etRemark.layoutParams =
                                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                        } else
                            view!!.llCheckerRemark.visibility = View.GONE
                        if (!TextUtils.isEmpty(gullak.remark_maker)) {
                            view!!.etMakerRemarkIB.setText(gullak.remark_maker)
                            view!!.llMakerRemark.visibility = View.VISIBLE
                            if (gullak.status_slug == "approved")
                                setClickFalse(view!!.etMakerRemarkIB, view!!.ivUpload)
                        } else
                            view!!.llMakerRemark.visibility = View.GONE
                        if (activity is FormListActivity) {
                            (activity as FormListActivity).setVisibilityOfSave(false)
                            (activity as FormListActivity).setVisibilityOfFilter(false)
                            (activity as FormListActivity).setVisibilityOfAdd(false)
                        } else if (activity is CashbookListActivity) {
                            (activity as CashbookListActivity).setVisibilityOfSave(false)
                            (activity as CashbookListActivity).setVisibilityOfFilter(false)
                            (activity as CashbookListActivity).setVisibilityOfAdd(false)
                        } else if (activity is DayCloseActivity) {
                            (activity as DayCloseActivity).setVisibilityOfSave(false)
                            (activity as DayCloseActivity).setVisibilityOfFilter(false)
                            (activity as DayCloseActivity).setVisibilityOfAdd(false)
                        }
                    }
                    enableDrCr()
                } else {
                    // No open_day_date: the same read-only remark setup and hidden buttons.
                    if (gullak.id > 0 && gullak.status_slug == "needs-clarity" || gullak.status_slug == "approved") {
                        if (!TextUtils.isEmpty(gullak.remark)) {
                            view!!.etRemark.setText(gullak.remark)
                            view!!.llCheckerRemark.visibility = View.VISIBLE
                            setClickFalse(view!!.etRemark, view!!.ivUpload)
                            view!!.etRemark.maxLines = 1
                            view!!.etRemark.layoutParams =
                                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                        } else
                            view!!.llCheckerRemark.visibility = View.GONE
                    }
                    if (!TextUtils.isEmpty(gullak.remark)) {
                        view!!.etRemark.setText(gullak.remark)
                        view!!.llCheckerRemark.visibility = View.VISIBLE
                        setClickFalse(view!!.etRemark, view!!.ivUpload)
                        view!!.etRemark.maxLines = 1
                        view!!.etRemark.layoutParams =
                            LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                    } else
                        view!!.llCheckerRemark.visibility = View.GONE
                    if (!TextUtils.isEmpty(gullak.remark_maker)) {
                        view!!.etMakerRemarkIB.setText(gullak.remark_maker)
                        view!!.llMakerRemark.visibility = View.VISIBLE
                        if (gullak.status_slug == "approved")
                            setClickFalse(view!!.etMakerRemarkIB, view!!.ivUpload)
                    } else
                        view!!.llMakerRemark.visibility = View.GONE
                    if (activity is FormListActivity) {
                        (activity as FormListActivity).setVisibilityOfSave(false)
                        (activity as FormListActivity).setVisibilityOfFilter(false)
                        (activity as FormListActivity).setVisibilityOfAdd(false)
                    } else if (activity is CashbookListActivity) {
                        (activity as CashbookListActivity).setVisibilityOfSave(false)
                        (activity as CashbookListActivity).setVisibilityOfFilter(false)
                        (activity as CashbookListActivity).setVisibilityOfAdd(false)
                    } else if (activity is DayCloseActivity) {
                        (activity as DayCloseActivity).setVisibilityOfSave(false)
                        (activity as DayCloseActivity).setVisibilityOfFilter(false)
                        (activity as DayCloseActivity).setVisibilityOfAdd(false)
                    }
                }
                enableDrCr()
            }
        } else {
            // Checker on an approved entry: everything read-only and all four buttons hidden.
            if (gullak.status_slug == "approved") {
                if (!TextUtils.isEmpty(gullak.remark)) {
                    view!!.etRemark.setText(gullak.remark)
                    view!!.llCheckerRemark.visibility = View.VISIBLE
                    setClickFalse(view!!.etRemark, view!!.ivUpload)
                    view!!.etRemark.maxLines = 1
                    view!!.etRemark.layoutParams =
                        LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                } else
                    view!!.llCheckerRemark.visibility = View.GONE
                if (!TextUtils.isEmpty(gullak.remark_maker)) {
                    view!!.etMakerRemarkIB.setText(gullak.remark_maker)
                    view!!.llMakerRemark.visibility = View.VISIBLE
                    setClickFalse(view!!.etMakerRemarkIB, view!!.ivUpload)
                    view!!.etMakerRemarkIB.maxLines = 1
                    view!!.etMakerRemarkIB.layoutParams =
                        LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                } else
                    view!!.llMakerRemark.visibility = View.GONE
                makeFieldDisable()
                if (activity is FormListActivity) {
                    (activity as FormListActivity).setVisibilityOfDelete(false)
                    (activity as FormListActivity).setVisibilityOfSave(false)
                    (activity as FormListActivity).setVisibilityOfFilter(false)
                    (activity as FormListActivity).setVisibilityOfAdd(false)
                } else if (activity is CashbookListActivity) {
                    (activity as CashbookListActivity).setVisibilityOfDelete(false)
                    (activity as CashbookListActivity).setVisibilityOfSave(false)
                    (activity as CashbookListActivity).setVisibilityOfFilter(false)
                    (activity as CashbookListActivity).setVisibilityOfAdd(false)
                } else if (activity is DayCloseActivity) {
                    (activity as DayCloseActivity).setVisibilityOfDelete(false)
                    (activity as DayCloseActivity).setVisibilityOfSave(false)
                    (activity as DayCloseActivity).setVisibilityOfFilter(false)
                    (activity as DayCloseActivity).setVisibilityOfAdd(false)
                }
            } else {
                // Checker in any other case: the remark row is shown, and edit or approve makes
                // the remark editable and save visible.
                view!!.llCheckerRemark.visibility = View.VISIBLE
                if (permissionRole.edit == 1 || permissionRole.approve == 1) {
                    view!!.etRemark.isClickable = true
                    view!!.etRemark.isEnabled = true
                    if (activity is FormListActivity) {
                        (activity as FormListActivity).setVisibilityOfSave(true)
                        (activity as FormListActivity).setVisibilityOfDelete(false)
                        (activity as FormListActivity).setVisibilityOfFilter(false)
                        (activity as FormListActivity).setVisibilityOfAdd(false)
                    } else if (activity is CashbookListActivity) {
                        (activity as CashbookListActivity).setVisibilityOfSave(true)
                        (activity as CashbookListActivity).setVisibilityOfDelete(false)
                        (activity as CashbookListActivity).setVisibilityOfFilter(false)
                        (activity as CashbookListActivity).setVisibilityOfAdd(false)
                    } else if (activity is DayCloseActivity) {
                        (activity as DayCloseActivity).setVisibilityOfSave(true)
                        (activity as DayCloseActivity).setVisibilityOfDelete(false)
                        (activity as DayCloseActivity).setVisibilityOfFilter(false)
                        (activity as DayCloseActivity).setVisibilityOfAdd(false)
                    }
                } else {
                    view!!.etRemark.isClickable = false
                    view!!.etRemark.isEnabled = false
                    if (activity is FormListActivity) {
                        (activity as FormListActivity).setVisibilityOfSave(false)
                        (activity as FormListActivity).setVisibilityOfDelete(false)
                        (activity as FormListActivity).setVisibilityOfFilter(false)
                        (activity as FormListActivity).setVisibilityOfAdd(false)
                    } else if (activity is CashbookListActivity) {
                        (activity as CashbookListActivity).setVisibilityOfSave(false)
                        (activity as CashbookListActivity).setVisibilityOfDelete(false)
                        (activity as CashbookListActivity).setVisibilityOfFilter(false)
                        (activity as CashbookListActivity).setVisibilityOfAdd(false)
                    } else if (activity is DayCloseActivity) {
                        (activity as DayCloseActivity).setVisibilityOfSave(false)
                        (activity as DayCloseActivity).setVisibilityOfDelete(false)
                        (activity as DayCloseActivity).setVisibilityOfFilter(false)
                        (activity as DayCloseActivity).setVisibilityOfAdd(false)
                    }
                }
                // A saved maker remark is shown read-only.
                if (gullak.id > 0 && !TextUtils.isEmpty(gullak.remark_maker)) {
                    view!!.llMakerRemark.visibility = View.VISIBLE
                    view!!.etMakerRemarkIB.setText(gullak.remark_maker)
                    setClickFalse(view!!.etMakerRemarkIB, view!!.ivUpload)
                    view!!.etMakerRemarkIB.maxLines = 1
                    view!!.etMakerRemarkIB.layoutParams =
                        LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                } else
                    view!!.llMakerRemark.visibility = View.GONE
                // Finally delete and save are raised by permission; these calls only show buttons
                // and never hide them.
                if (activity is FormListActivity) {
                    if (permissionRole.delete == 1)
                        (activity as FormListActivity).setVisibilityOfDelete(true)
                    if (permissionRole.edit == 1 || permissionRole.approve == 1)
                        (activity as FormListActivity).setVisibilityOfSave(true)
                } else if (activity is CashbookListActivity) {
                    if (permissionRole.delete == 1)
                        (activity as CashbookListActivity).setVisibilityOfDelete(true)
                    if (permissionRole.edit == 1 || permissionRole.approve == 1)
                        (activity as CashbookListActivity).setVisibilityOfSave(true)
                } else if (activity is DayCloseActivity) {
                    if (permissionRole.delete == 1)
                        (activity as DayCloseActivity).setVisibilityOfDelete(true)
                    if (permissionRole.edit == 1 || permissionRole.approve == 1)
                        (activity as DayCloseActivity).setVisibilityOfSave(true)
                }
            }
        }
    }

    // Sets the remark fields and the host activity's buttons for the current entry,
    // depending on whether the user is a checker and on the entry's status.
    private fun setButtonsFieldsWhenNoSubmitApprove() {

        // Runs on the UI thread. Button and field setup for the list hosts in the remaining cases,
        // split between maker and checker.
        activity!!.runOnUiThread(Runnable {

            if (sessionManager.isChecker == 0) {

                // Maker: the checker remark is read-only when present.
                if (!TextUtils.isEmpty(gullak?.remark)) {
                    requireView().findViewById<CustomEditText>(R.id.etRemark).setText(gullak?.remark)
                    requireView().findViewById<LinearLayout>(R.id.llCheckerRemark).visibility =
                        View.VISIBLE

                    requireView().findViewById<CustomEditText>(R.id.etRemark).setClickable(false)
                    requireView().findViewById<CustomEditText>(R.id.etRemark).setEnabled(false)
                } else {
                    requireView().findViewById<LinearLayout>(R.id.llCheckerRemark).visibility =
                        View.GONE
                }

                // The maker remark row is shown when the checker remark is present.
                if (gullak.id > 0 && !TextUtils.isEmpty(gullak?.remark)) {

                    requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                        View.VISIBLE
                    requireView().findViewById<CustomEditText>(R.id.etMakerRemarkIB)
                        .setText(gullak?.remark_maker)
                } else {
                    requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                        View.GONE
                }

                // First pass by status: needs-clarity saves with edit; received or
                // cancel-and-return hide save, add and delete; draft shows save and delete.
                when (activity) {
                    is FormListActivity -> {


                        if (gullak.id > 0 && gullak!!.status_slug.equals("needs-clarity")) {

                            (activity as FormListActivity).setVisibilityOfSave(
                                (gullak.id > 0 && permissionRole.edit == 1)
                            )

                        } else if (gullak.id > 0 && gullak!!.status_slug.equals("received") ||
                            gullak!!.status_slug.equals("cancel-and-return")
                        ) {
                            (activity as FormListActivity).setVisibilityOfSave(false)
                            (activity as FormListActivity).setVisibilityOfAdd(false)
                            (activity as FormListActivity).setVisibilityOfDelete(false)

                        } else if (gullak.id > 0 && gullak.status_slug.equals("draft")) {

                            (activity as FormListActivity).setVisibilityOfSave(true)
                            (activity as FormListActivity).setVisibilityOfDelete(true)

                        }


                    }
                    is CashbookListActivity -> {
                        if (gullak.id > 0 && gullak!!.status_slug.equals("needs-clarity")) {

                            (activity as CashbookListActivity).setVisibilityOfSave(
                                (gullak.id > 0 && permissionRole.edit == 1)
                            )

                        } else if (gullak.id > 0 && gullak!!.status_slug.equals("received") ||
                            gullak!!.status_slug.equals("cancel-and-return")
                        ) {
                            (activity as CashbookListActivity).setVisibilityOfSave(false)
                            (activity as CashbookListActivity).setVisibilityOfAdd(false)
                            (activity as CashbookListActivity).setVisibilityOfDelete(false)

                        } else if (gullak.id > 0 && gullak!!.status_slug.equals("pending") &&
                            !TextUtils.isEmpty(gullak.open_day_date)
                        ) {

                            // Pending with open_day_date on a cash book host: save follows the add
                            // permission when the calendars are in order; otherwise save and add
                            // are hidden.
                            val first = Utils.compareBackDate(
                                if (!TextUtils.isEmpty(openDate))
                                    openDate
                                else sessionManager.getSelectedBranch().effective_date,
                                gullak.date_of_transfer
                            ).first
                            val second = Utils.compareBackDate(
                                if (!TextUtils.isEmpty(openDate))
                                    openDate
                                else sessionManager.getSelectedBranch().effective_date,
                                gullak.date_of_transfer
                            ).second
                            isFormEditable(
                                if (!TextUtils.isEmpty(openDate))
                                    openDate
                                else sessionManager.getSelectedBranch().effective_date,
                                gullak.date_of_transfer,
                                formEditDays
                            )
                            if (first!!.compareTo(second) <= 0)
                                (activity as CashbookListActivity).setVisibilityOfSave(
                                    (permissionRole.add == 1)
                                )
                            else {
                                (activity as CashbookListActivity).setVisibilityOfSave(false)
                                (activity as CashbookListActivity).setVisibilityOfAdd(false)
                            }


                        } else if (gullak.id > 0 && gullak.status_slug.equals("draft")) {

                            (activity as CashbookListActivity).setVisibilityOfSave(true)
                            (activity as CashbookListActivity).setVisibilityOfDelete(true)

                        }





                    }

                    is DayCloseActivity -> {

                        Log.i("DayCloseActivity", "DayCloseActivity")

                        if (gullak.id > 0 && gullak!!.status_slug.equals("needs-clarity")) {

                            (activity as DayCloseActivity).setVisibilityOfSave(
                                (gullak.id > 0 && permissionRole.edit == 1)
                            )
                        } else if (gullak.id > 0 && gullak!!.status_slug.equals("received") ||
                            gullak!!.status_slug.equals("cancel-and-return")
                        ) {
                            (activity as DayCloseActivity).setVisibilityOfSave(false)
                            (activity as DayCloseActivity).setVisibilityOfAdd(false)
                            (activity as DayCloseActivity).setVisibilityOfDelete(false)
                        } else if (gullak.id > 0 && gullak!!.status_slug.equals("pending") &&
                            !TextUtils.isEmpty(gullak.open_day_date)
                        ) {
                            val first = Utils.compareBackDate(
                                if (!TextUtils.isEmpty(openDate))
                                    openDate
                                else sessionManager.getSelectedBranch().effective_date,
                                gullak.date_of_transfer
                            ).first
                            val second = Utils.compareBackDate(
                                if (!TextUtils.isEmpty(openDate))
                                    openDate
                                else sessionManager.getSelectedBranch().effective_date,
                                gullak.date_of_transfer
                            ).second
                            isFormEditable(
                                if (!TextUtils.isEmpty(openDate))
                                    openDate
                                else sessionManager.getSelectedBranch().effective_date,
                                gullak.date_of_transfer,
                                formEditDays
                            )
                            if (first!!.compareTo(second) <= 0) {
                                (activity as DayCloseActivity).setVisibilityOfSave(
                                    (permissionRole.add == 1)
                                )
                            } else {
                                (activity as DayCloseActivity).setVisibilityOfSave(false)
                                (activity as DayCloseActivity).setVisibilityOfAdd(false)

                            }

                        } else if (gullak.id > 0 && gullak!!.status_slug.equals("draft")) {

                            (activity as DayCloseActivity).setVisibilityOfSave(true)
                            (activity as DayCloseActivity).setVisibilityOfDelete(true)

                        } else if (gullak.id == 0) {
                            // new, unsaved entry

                            (activity as DayCloseActivity).setVisibilityOfSave(
                                (permissionRole.add == 1)
                            )
                        }
                    }

                }


                // Second pass: a saved draft shows delete.
                when (activity) {
                    is FormListActivity -> {
                        if (gullak.id > 0 && gullak!!.status_slug.equals("draft")) {

                            (activity as FormListActivity).setVisibilityOfDelete(true)

                        }


                    }
                    is CashbookListActivity -> {
                        if (gullak.id > 0 && gullak!!.status_slug.equals("draft")) {
                            (activity as CashbookListActivity).setVisibilityOfDelete(true)

                        }

                    }

                    is DayCloseActivity -> {

                        if (gullak.id > 0 && gullak!!.status_slug.equals("draft")) {
                            (activity as DayCloseActivity).setVisibilityOfDelete(true)

                        }
                    }

                }


                // Third pass, for pending entries: FormList follows edit and delete. The cash book
                // hosts with open_day_date show save only when isFormEditable returns true and add
                // permission exists.
                when (activity) {
                    is FormListActivity -> {
                        if (gullak.id > 0 && gullak!!.status_slug.equals("pending")) {

                            (activity as FormListActivity).setVisibilityOfSave(
                                (gullak.id > 0 && permissionRole.edit == 1)
                            )
                            (activity as FormListActivity).setVisibilityOfDelete(
                                (gullak.id > 0 && permissionRole.delete == 1)
                            )


                        }

                    }
                    is CashbookListActivity -> {
                        if (gullak.id > 0 && gullak!!.status_slug.equals("pending")) {

                            if (!TextUtils.isEmpty(gullak.open_day_date)) {
                                val first = Utils.compareBackDate(
                                    if (!TextUtils.isEmpty(openDate))
                                        openDate
                                    else sessionManager.getSelectedBranch().effective_date,
                                    gullak.date_of_transfer
                                ).first
                                val second = Utils.compareBackDate(
                                    if (!TextUtils.isEmpty(openDate))
                                        openDate
                                    else sessionManager.getSelectedBranch().effective_date,
                                    gullak.date_of_transfer
                                ).second
                                if (isFormEditable(
                                        if (!TextUtils.isEmpty(openDate))
                                            openDate
                                        else sessionManager.getSelectedBranch().effective_date,
                                        gullak.date_of_transfer,
                                        formEditDays
                                    )
                                )
                                    (activity as CashbookListActivity).setVisibilityOfSave(
                                        (gullak.id > 0 && permissionRole.add == 1)
                                    )
                                else {
                                    (activity as CashbookListActivity).setVisibilityOfSave(false)
                                    (activity as CashbookListActivity).setVisibilityOfAdd(false)

                                }


                            }


                            (activity as CashbookListActivity).setVisibilityOfDelete(
                                (gullak.id > 0 && permissionRole.delete == 1)
                            )


                        }

                    }

                    is DayCloseActivity -> {
                        if (gullak.id > 0 && gullak!!.status_slug.equals("pending")) {

                            if (!TextUtils.isEmpty(gullak.open_day_date)) {
                                val first = Utils.compareBackDate(
                                    if (!TextUtils.isEmpty(openDate))
                                        openDate
                                    else sessionManager.getSelectedBranch().effective_date,
                                    gullak.date_of_transfer
                                ).first
                                val second = Utils.compareBackDate(
                                    if (!TextUtils.isEmpty(openDate))
                                        openDate
                                    else sessionManager.getSelectedBranch().effective_date,
                                    gullak.date_of_transfer
                                ).second
                                if (isFormEditable(
                                        if (!TextUtils.isEmpty(openDate))
                                            openDate
                                        else sessionManager.getSelectedBranch().effective_date,
                                        gullak.date_of_transfer,
                                        formEditDays
                                    )
                                )
                                    (activity as DayCloseActivity).setVisibilityOfSave(
                                        (gullak.id > 0 && permissionRole.add == 1)
                                    )
                                else {
                                    (activity as DayCloseActivity).setVisibilityOfSave(false)
                                    (activity as DayCloseActivity).setVisibilityOfAdd(false)

                                }


                            }

                            (activity as DayCloseActivity).setVisibilityOfDelete(
                                (gullak.id > 0 && permissionRole.delete == 1)
                            )


                        }

                    }

                }
            } else {
                // Checker: the remark row is shown. Edit or approve opens the remark and shows
                // save, with delete, filter and add hidden.
                requireView().findViewById<LinearLayout>(R.id.llCheckerRemark).visibility =
                    View.VISIBLE

                if (permissionRole.edit == 1 || permissionRole.approve == 1) {

                    requireView().findViewById<CustomEditText>(R.id.etRemark).setClickable(true)
                    requireView().findViewById<CustomEditText>(R.id.etRemark).setEnabled(true)

                    when (activity) {
                        is FormListActivity -> {
                            (activity as FormListActivity).setVisibilityOfSave(true)

                            (activity as FormListActivity).setVisibilityOfDelete(false)
                            (activity as FormListActivity).setVisibilityOfFilter(false)
                            (activity as FormListActivity).setVisibilityOfAdd(false)

                        }
                        is CashbookListActivity -> {
                            (activity as CashbookListActivity).setVisibilityOfSave(true)

                            (activity as CashbookListActivity).setVisibilityOfDelete(false)
                            (activity as CashbookListActivity).setVisibilityOfFilter(false)
                            (activity as CashbookListActivity).setVisibilityOfAdd(false)

                        }
                        is DayCloseActivity -> {
                            (activity as DayCloseActivity).setVisibilityOfSave(true)

                            (activity as DayCloseActivity).setVisibilityOfDelete(false)
                            (activity as DayCloseActivity).setVisibilityOfFilter(false)
                            (activity as DayCloseActivity).setVisibilityOfAdd(false)

                        }

                    }

                } else {
                    requireView().findViewById<CustomEditText>(R.id.etRemark).setClickable(false)
                    requireView().findViewById<CustomEditText>(R.id.etRemark).setEnabled(false)

                    when (activity) {
                        is FormListActivity -> {
                            (activity as FormListActivity).setVisibilityOfSave(false)

                            (activity as FormListActivity).setVisibilityOfDelete(false)
                            (activity as FormListActivity).setVisibilityOfFilter(false)
                            (activity as FormListActivity).setVisibilityOfAdd(false)

                        }
                        is CashbookListActivity -> {
                            (activity as CashbookListActivity).setVisibilityOfSave(false)

                            (activity as CashbookListActivity).setVisibilityOfDelete(false)
                            (activity as CashbookListActivity).setVisibilityOfFilter(false)
                            (activity as CashbookListActivity).setVisibilityOfAdd(false)

                        }
                        is DayCloseActivity -> {
                            (activity as DayCloseActivity).setVisibilityOfSave(false)
                            (activity as DayCloseActivity).setVisibilityOfDelete(false)
                            (activity as DayCloseActivity).setVisibilityOfFilter(false)
                            (activity as DayCloseActivity).setVisibilityOfAdd(false)

                        }

                    }

                }

                // A saved maker remark is shown read-only on one weighted line.
                if (gullak.id > 0 && !TextUtils.isEmpty(gullak.remark_maker)) {

                    requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                        View.VISIBLE
                    requireView().findViewById<CustomEditText>(R.id.etMakerRemarkIB)
                        .setText(gullak.remark_maker)
                    setClickFalse(
                        requireView().findViewById<CustomEditText>(R.id.etMakerRemarkIB),
                        requireView().findViewById(R.id.ivUpload)
                    )
                    requireView().findViewById<CustomEditText>(R.id.etMakerRemarkIB).maxLines = 1
                    requireView().findViewById<CustomEditText>(R.id.etMakerRemarkIB)
                        .layoutParams = LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f
                    )

                } else {
                    requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                        View.GONE
                }

                // A received entry with a remark keeps the checker remark row and locks it;
                // otherwise the row made visible above is hidden again.
                if (gullak.id > 0 && gullak!!.status_slug.equals("received") &&
                    !TextUtils.isEmpty(gullak.remark)
                ) {

                    requireView().findViewById<LinearLayout>(R.id.llCheckerRemark).visibility =
                        View.VISIBLE
                    requireView().findViewById<CustomEditText>(R.id.etMakerRemarkIB)
                        .setText(gullak?.remark_maker)
                    setClickFalse(
                        requireView().findViewById<CustomEditText>(R.id.etRemark),
                        requireView().findViewById(R.id.ivUpload)
                    )
                    requireView().findViewById<CustomEditText>(R.id.etRemark).maxLines = 1
                    requireView().findViewById<CustomEditText>(R.id.etRemark)
                        .layoutParams = LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f
                    )

                } else {
                    requireView().findViewById<LinearLayout>(R.id.llCheckerRemark).visibility =
                        View.GONE
                }

                // Final pass: delete and save follow permissions for saved entries, and
                // DayCloseActivity hides both for received.
                when (activity) {
                    is FormListActivity -> {
                        (activity as FormListActivity).setVisibilityOfFilter(false)
                        (activity as FormListActivity).setVisibilityOfDelete(
                            (gullak.id > 0 && permissionRole.delete == 1)
                        )
                        (activity as FormListActivity).setVisibilityOfSave(
                            (gullak.id > 0 && (permissionRole.edit == 1 || permissionRole.approve == 1))
                        )
                    }

                    is CashbookListActivity -> {
                        (activity as CashbookListActivity).setVisibilityOfFilter(false)
                        (activity as CashbookListActivity).setVisibilityOfDelete(
                            (gullak.id > 0 && permissionRole.delete == 1)
                        )
                        (activity as CashbookListActivity).setVisibilityOfSave(
                            (gullak.id > 0 && (permissionRole.edit == 1 || permissionRole.approve == 1))
                        )
                    }

                    is DayCloseActivity -> {
                        (activity as DayCloseActivity).setVisibilityOfFilter(false)
                        if (gullak.status_slug.equals("received")) {
                            (activity as DayCloseActivity).setVisibilityOfDelete(false)
                        } else
                            (activity as DayCloseActivity).setVisibilityOfDelete(
                                (gullak.id > 0 && permissionRole.delete == 1)
                            )

                        if (gullak.status_slug.equals("received")) {
                            (activity as DayCloseActivity).setVisibilityOfSave(false)

                        } else
                            (activity as DayCloseActivity).setVisibilityOfSave(
                                (gullak.id > 0 && (permissionRole.edit == 1 || permissionRole.approve == 1))
                            )
                    }
                }


            }
        })


    }

    // Locks the form fields; the remark stays editable for checkers.
    private fun makeFieldDisable() {
        // Each setClickFalse pairs a field with an icon, and the same icon may appear with several
        // fields.
        setClickFalse(requireView().findViewById(R.id.etRahebar), requireView().findViewById(R.id.ivAddRahebar))
        setClickFalse(requireView().findViewById(R.id.etAmount), requireView().findViewById(R.id.ivAddRahebar))
        setClickFalse(requireView().findViewById(R.id.etDatePayment), requireView().findViewById(R.id.ivAddRahebar))
        setClickFalse(requireView().findViewById(R.id.etDrAccountHead), requireView().findViewById(R.id.ivDrAccountHead))
        setClickFalse(requireView().findViewById(R.id.etCrAccountHead), requireView().findViewById(R.id.ivCrAccountHead))
        setClickFalse(requireView().findViewById(R.id.etSenderBranch), requireView().findViewById(R.id.ivAddSenderSubBranch))
        setClickFalse(requireView().findViewById(R.id.etReceiverBranch), requireView().findViewById(R.id.ivAddReceiverSubBranch))
        setClickFalse(requireView().findViewById(R.id.etReceiverBranch), requireView().findViewById(R.id.ivUpload))

        // Only a maker loses the remark field.
        if(sessionManager.isChecker == 0)
        {
            setClickFalse(requireView().findViewById(R.id.etRemark), requireView().findViewById(R.id.ivUpload))
        }

        setClickFalse(requireView().findViewById(R.id.etPaymentMode), requireView().findViewById(R.id.ivPaymentMode))
        setClickFalse(requireView().findViewById(R.id.etMakerRemarkIB), requireView().findViewById(R.id.ivUpload))
        setClickFalse(requireView().findViewById(R.id.etReceiverRahebar), requireView().findViewById(R.id.ivUpload))
        setClickFalse(requireView().findViewById(R.id.etReceiverRahebar), requireView().findViewById(R.id.ivUpload))
        setClickFalse(requireView().findViewById(R.id.etReceiverMerchant), requireView().findViewById(R.id.ivAddReceiverMerchant))
        setClickFalse(requireView().findViewById(R.id.etSelectMerchant), requireView().findViewById(R.id.ivSenderMerchant))
        setClickFalse(requireView().findViewById(R.id.etPaymentMode), requireView().findViewById(R.id.ivPaymentMode))

        // Picker icons for branches, merchants and rahebar are hidden.
        requireView().findViewById<ImageView>(R.id.ivAddReceiverSubBranch).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.ivAddSenderSubBranch).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.ivAddReceiverMerchant).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.ivSenderMerchant).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.ivAddRahebar).visibility = View.GONE
        // The remove icon shows only while the upload icon is still clickable.
        if (requireView().findViewById<ImageView>(R.id.ivUpload).isClickable) {
            requireView().findViewById<ImageView>(R.id.ivRemove).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.ivRemove).visibility = View.GONE
        }
    }

    // Shows the scanned document passed in the arguments, or a placeholder when there is no invoice file.
    private fun getScanData() {
        // Only a non-empty scan path is shown. The host is used as FormListActivity to hide add
        // and filter and to show save.
        if (arguments!!.containsKey(Constants.SCAN_PATH) && !TextUtils.isEmpty(arguments!!.getString(Constants.SCAN_PATH))) {

            val docUrl = arguments!!.getString(Constants.SCAN_PATH)!!
            docFile = File(arguments!!.getString(Constants.SCAN_PATH))

            (activity as FormListActivity).setVisibilityOfAdd(false)
            (activity as FormListActivity).setVisibilityOfSave(true)
            (activity as FormListActivity).setVisibilityOfFilter(false)

            // The icon follows "jpeg" in the path, as in onGetImageFile.
            if (docUrl.contains("jpeg")) {
                GlideApp.with(activity!!)
                    .load(R.drawable.ic_paper)
                    .into(layoutView.findViewById<ImageView>(R.id.ivDocumentRef))
            }
            else{
                GlideApp.with(activity!!)
                    .load(R.drawable.ic_pdf)
                    .into(layoutView.findViewById<ImageView>(R.id.ivDocumentRef))
            }


            // Non-PDF scans load a preview through Utils.getPrivateUrlFromAWS, scaled to 700 by
            // 500.
            if (!TextUtils.isEmpty(docUrl) && !docUrl.contains("pdf")) {

                requireView().findViewById<CustomTextView>(R.id.tvDocumentPdf).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.ivUpload).visibility = View.VISIBLE

                val url = Utils.getPrivateUrlFromAWS(sessionManager, docUrl)
                GlideApp.with(activity!!)
                    .load(url)
                    .apply(RequestOptions.overrideOf(700, 500))
                    .into(layoutView.findViewById<ImageView>(R.id.ivUpload))

            }else  {
                // PDF scans show their file name and the upload drawable.
                requireView().findViewById<CustomTextView>(R.id.tvDocumentPdf).visibility = View.VISIBLE
                // The label is the last "/"-separated piece, the file name.
                requireView().findViewById<CustomTextView>(R.id.tvDocumentPdf).text = docUrl.split("/").last()
                requireView().findViewById<ImageView>(R.id.ivUpload).setImageResource(R.drawable.upload)

            }


        } else {
            // No scan and no stored invoice: loading an empty model fails, and the error drawable
            // "upload" appears as a placeholder.
            if (TextUtils.isEmpty(gullak.invoice_file)) {
                GlideApp.with(activity!!).load("")
                    .apply(RequestOptions.overrideOf(700, 500))
                    .apply(RequestOptions.errorOf(R.drawable.upload))
                    .into(layoutView.findViewById<ImageView>(R.id.ivUpload))
            }
        }
    }

    // Refreshes the view limits and, for a new inter-branch cash transfer,
    // fills in the sender and receiver branches.
    override fun onResume() {
        // On resume: refresh the view limits, hide the host's summary or day book, and for a new
        // entry apply a type 20 pick.
        super.onResume()
        cashTransferInterBranchViewModel.setPastDayViewLimits()
        if (activity is CashbookListActivity) {
            (activity as CashbookListActivity).setVisibilityOfSummary(false)
        }
        if (activity is DayCloseActivity) {
            (activity as DayCloseActivity).hideDayBook()
        }
        if (gullak!!.id == 0) {
            // Only when the last picker result was type 20.
            if (typeCode == 20) {
                if (slug == "Ctfr-IB") {
                    if (subId > 0) {
                        if (subId > 0 && subId == subId) {
                            showMsg(Utils.getMsg("msg_same_branch"))

                        } else {
                            // Sub branch path: an inactive cash book shows the activation alert. A
                            // host merchant name equal to the sub branch name fills sender and
                            // receiver with it and hides their pickers.
                            if (isSubCashBookActive == 0 && (activity is FormListActivity && (activity as FormListActivity).isCashBookActive == 0 ||
                                        (activity as TransactionAllActivity).isCashBookActive == 0)
                            ) {
                                showCustomAlert(
                                    String.format(
                                        Utils.getMsg("activate_cashbook"),
                                        subBranchName
                                    )
                                )
                            } else if ((activity is FormListActivity && !TextUtils.isEmpty((activity as FormListActivity).merchantName) ||
                                        !TextUtils.isEmpty((activity as TransactionAllActivity).merchantName)) &&
                                (activity is FormListActivity && (activity as FormListActivity).merchantName == subBranchName ||
                                        (activity as TransactionAllActivity).merchantName == subBranchName)
                            ) {

                                isSubCashBookActive = 1
                                layoutView.findViewById<ImageView>(R.id.ivAddSenderSubBranch).visibility =
                                    View.GONE
                                layoutView.findViewById<ImageView>(R.id.ivAddReceiverSubBranch).visibility =
                                    View.GONE
                                layoutView.findViewById<CustomEditText>(R.id.etSenderBranch).setText(subBranchName)
                                layoutView.findViewById<CustomEditText>(R.id.etReceiverBranch).setText(subBranchName)

                                gullak.sub_merchant_id = subId
                                gullak.sub_branch = subBranchName
                                gullak.sub_branch_id = subBranchId
                                senderMerchantId = subId

                                receiverMerchantId = senderMerchantId
                                subMerchantName = subBranchName
                                receiverMerchantName = subMerchantName

                                subMerchantBranchId = subBranchId

                            } else {
                                if (isSubCashBookActive == 0) showCustomAlert(
                                    String.format(
                                        Utils.getMsg("activate_cashbook"),
                                        subBranchName
                                    )
                                )
                            }
                        }
                    }
                } else if (slug == "Ctfr-MM") {
                    // Parent path: the same-branch message appears when the sender and receiver
                    // ids are equal, and then the parent becomes the sender.
                    if (parentId > 0) {
                        if (parentId > 0) {
                            if (senderMerchantId != receiverMerchantId) {
                            } else {
                                showMsg(Utils.getMsg("msg_same_branch"))

                            }
                            senderMerchantId = parentId
                            senderMerchantName = parentBranchName
                            parentMerchantBranchId = parentBranchId
                        } else {
                            if (isParentCashBookActive == 0 && (activity is FormListActivity && (activity as FormListActivity).isCashBookActive == 0 ||
                                        (activity as TransactionAllActivity).isCashBookActive == 0)
                            ) {
                                showCustomAlert(
                                    String.format(
                                        Utils.getMsg("activate_cashbook"),
                                        parentBranchName
                                    )
                                )
                            } else if ((activity is FormListActivity && !TextUtils.isEmpty((activity as FormListActivity).merchantName) ||
                                        !TextUtils.isEmpty((activity as TransactionAllActivity).merchantName)) &&
                                (activity is FormListActivity && (activity as FormListActivity).merchantName == parentBranchName ||
                                        (activity as TransactionAllActivity).merchantName == parentBranchName)
                            ) {

                                isParentCashBookActive = 1
                                layoutView.findViewById<ImageView>(R.id.ivSenderMerchant).visibility =
                                    View.GONE
                                layoutView.findViewById<ImageView>(R.id.ivAddReceiverMerchant).visibility =
                                    View.GONE
                                layoutView.findViewById<CustomEditText>(R.id.etSelectMerchant).setText(parentBranchName)
                                gullak.merchant_id = parentId
                                gullak.merchant_name = parentBranchName
                                gullak.merchant_branch_id = parentBranchId
                                senderMerchantId = parentId
                                senderMerchantName = parentBranchName
                                parentMerchantBranchId = parentBranchId

                            } else {
                                if (isParentCashBookActive == 0) showCustomAlert(
                                    String.format(
                                        Utils.getMsg("activate_cashbook"),
                                        parentBranchName
                                    )
                                )
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Applies the selected sub branch (inter branch transfer) or parent branch
     * (inter merchant transfer) to the sender and receiver views, then saves the transfer.
     */
    private fun setParentSubBranch() {
        // IB: the sub branch name goes into the gullak's sender and receiver names.
        if(slug == "Ctfr-IB"){
            if(subBranchName != "") {
                gullak.sender_merchant_name = subBranchName
                gullak.receiver_merchant_name = subBranchName
            }
            // A positive subId with an active cash book fixes both branch fields. -1 shows the
            // no-sub-branch hint and hides the pickers, and 0 shows the pickers.
            if(subId > 0){
                if(isSubCashBookActive == 1){
                    layoutView.findViewById<ImageView>(R.id.ivAddSenderSubBranch).visibility = View.GONE
                    layoutView.findViewById<ImageView>(R.id.ivAddReceiverSubBranch).visibility = View.GONE
                    layoutView.findViewById<CustomEditText>(R.id.etSenderBranch).setText(subBranchName)
                    layoutView.findViewById<CustomEditText>(R.id.etReceiverBranch).setText(subBranchName)
                    gullak.sub_merchant_id = subId
                    gullak.sub_branch = subBranchName
                    gullak.sub_branch_id = subBranchId
                    receiverMerchantId = subId
                    senderMerchantId = subId
                    receiverMerchantName = subBranchName
                    subMerchantName = subBranchName
                    subMerchantBranchId = subBranchId

                }
            }else if(subId == -1){

                layoutView.findViewById<CustomEditText>(R.id.etSenderBranch).hint = resources.getString(R.string.no_sub_branch)
                layoutView.findViewById<CustomEditText>(R.id.etReceiverBranch).hint = resources.getString(R.string.no_sub_branch)
                layoutView.findViewById<ImageView>(R.id.ivAddSenderSubBranch).visibility = View.GONE
                layoutView.findViewById<ImageView>(R.id.ivAddReceiverSubBranch).visibility = View.GONE
            }
            else{
                layoutView.findViewById<ImageView>(R.id.ivAddSenderSubBranch).visibility = View.VISIBLE
                layoutView.findViewById<ImageView>(R.id.ivAddReceiverSubBranch).visibility = View.VISIBLE
            }
            // Pushes the updated gullak to the view model.
            cashTransferInterBranchViewModel.updateCashTransfer(gullak)
        }else if(slug == "Ctfr-MM"){
            // MM: the parent name and rahebar go into the gullak.
            if(parentBranchName != ""){
                gullak.merchant_name = parentBranchName
                gullak.rahebar_id = rahebarId
                gullak.rahebar_name = rahebarName
            }
            if(parentId > 0){
                if(isParentCashBookActive == 1){
                    layoutView.findViewById<ImageView>(R.id.ivSenderMerchant).visibility = View.GONE
                    layoutView.findViewById<ImageView>(R.id.ivAddReceiverMerchant).visibility = View.VISIBLE
                    // The second setText replaces the first, so the field shows the short code,
                    // ashram id and name of the selected branch.
                    layoutView.findViewById<CustomEditText>(R.id.etSelectMerchant).setText(parentBranchName)
                    layoutView.findViewById<CustomEditText>(R.id.etSelectMerchant).setText("${sessionManager.shortCode}-${sessionManager.selectedBranch.ashram_id}-${sessionManager.selectedBranch.name}")
                    gullak.merchant_id = parentId
                    gullak.merchant_name = parentBranchName
                    gullak.merchant_branch_id = parentBranchId
                    receiverMerchantId = parentId
                    senderMerchantId = parentId
                    receiverMerchantName = parentBranchName
                    senderMerchantName = parentBranchName
                    parentMerchantBranchId = parentBranchId
                    
                }
            }else if(parentId == -1){
                // -1 shows the no-parent-branch hint on both merchant fields and hides their
                // pickers.
                layoutView.findViewById<CustomEditText>(R.id.etSelectMerchant).hint = resources.getString(R.string.no_parent_branch)
                layoutView.findViewById<CustomEditText>(R.id.etReceiverMerchant).hint = resources.getString(R.string.no_parent_branch)
                layoutView.findViewById<ImageView>(R.id.ivSenderMerchant).visibility = View.GONE
                layoutView.findViewById<ImageView>(R.id.ivAddReceiverMerchant).visibility = View.GONE
            }
            else{
                layoutView.findViewById<ImageView>(R.id.ivSenderMerchant).visibility = View.VISIBLE
                layoutView.findViewById<ImageView>(R.id.ivAddReceiverMerchant).visibility = View.VISIBLE
            }
            cashTransferInterBranchViewModel.updateCashTransfer(gullak)

        }
    }

    /**
     * Edit mode copies every stored value into the fields; a new entry applies the parent/sub
     * branch instead.
     */
    private fun setDataWhenEdit() {
        if (gullak.id > 0) {//Edit mode
            // The remove icon follows the clickability of the upload icon.
            if (requireView().findViewById<ImageView>(R.id.ivUpload).isClickable){
                requireView().findViewById<ImageView>(R.id.ivRemove).visibility = View.VISIBLE
            }else{
                requireView().findViewById<ImageView>(R.id.ivRemove).visibility = View.GONE
            }
            // Posted so the scroll happens after layout, showing the bottom of the form.
            layoutView.findViewById<ScrollView>(R.id.scrollCTIB).post {
                layoutView.findViewById<ScrollView>(R.id.scrollCTIB).fullScroll(View.FOCUS_DOWN)
            }
            invoiceFile = gullak.invoice_file
            // Non-PDF invoice: the preview is loaded from its private URL at 700 by 500, falling
            // back to the upload drawable.
            if (!gullak.invoice_file.contains(".pdf")) {
                requireView().findViewById<ImageView>(R.id.ivUpload).visibility = View.VISIBLE
                val invoiceUrl =
                    Utils.getPrivateUrlFromAWS(sessionManager, gullak.invoice_file)
                GlideApp.with(this)
                    .load(invoiceUrl)
                    .apply(RequestOptions.overrideOf(700, 500))
                    .apply(RequestOptions.errorOf(R.drawable.upload))
                    .into(layoutView.findViewById<ImageView>(R.id.ivUpload))
            } else {
                // PDF invoice: a PDF icon plus a white-on-blue view_pdf label, which opens the
                // file when tapped.
                GlideApp.with(requireActivity())
                    .load(R.drawable.ic_pdf)
                    .into(layoutView.findViewById<ImageView>(R.id.ivDocumentRef))

                layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf).visibility =
                    View.VISIBLE
                layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf).background =
                    resources.getDrawable(R.drawable.bg_light_blue, null)
                layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf).setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        android.R.color.white
                    )
                )
                layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf).setPadding(5, 5, 5, 5)
                layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf).text =
                    if (gullak.invoice_file.contains(".pdf")) {
                        resources.getString(R.string.view_pdf)
                    } else {
                        gullak.invoice_file
                    }
                requireView().findViewById<ImageView>(R.id.ivUpload).visibility = View.GONE
            }
            // Current status, reason, parties, rahebars and old heads all come from the record.
            transactionStatusId = gullak.transaction_id
            transactionStatusName = gullak.transaction_status
            transactionStatusSlug = gullak.status_slug
            this.reasonListId = gullak.reason_list_id
            this.reasonName = gullak.reason_name
            requireView().findViewById<CustomEditText>(R.id.etDopMM).setText(reasonName)

            this.parentMerchantId = gullak.merchant_id
            this.parentMerchantBranchId = gullak.merchant_branch_id
            this.parentMerchantName = gullak.merchant_name
            this.subMerchantId = gullak.sub_merchant_id
            this.subMerchantBranchId = gullak.sub_branch_id
            this.subMerchantName = gullak.sub_branch
            this.senderMerchantId = gullak.sender_merchant_id
            this.senderMerchantName = gullak.sender_merchant_name
            this.rahebarId = gullak.rahebar_id
            this.rahebarName = gullak.rahebar_name
            this.receiverRahebarId = gullak.receiver_rahebar_id
            this.receiverMerchantId = gullak.receiver_merchant_id
            this.receiverMerchantName = gullak.receiver_merchant_name
            this.receiverRahebarName = gullak.receiver_rahebar_name
            this.oldCrHeadId = gullak.old_cr_head_id
            this.oldCrHeadName = gullak.old_cr_head_name
            this.oldDrHeadId = gullak.old_dr_head_id
            this.oldDrHeadName = gullak.old_dr_head_name

            layoutView.findViewById<CustomEditText>(R.id.etSelectMerchant)
                .setText(gullak.sender_merchant_name)
            // branchName is rebuilt from the sub branch when sub_merchant_id is positive, and from
            // the merchant otherwise.
            branchName = if (gullak.sub_merchant_id > 0) {
                String.format(
                    this.getString(R.string.branch_name_id),
                    sessionManager.shortCode, gullak.sub_branch_id, gullak.sub_branch, gullak.city
                )
            } else {
                String.format(
                    this.getString(R.string.branch_name_id),
                    sessionManager.shortCode,
                    gullak.merchant_branch_id,
                    gullak.merchant_name,
                    gullak.city
                )
            }
            this.accountHeadId = gullak.account_head_id
            this.drAccountHeadId = gullak.dr_account_head
            this.crAccountHeadId = gullak.cr_account_head
            this.drAccountHeadName = gullak.dr_account_head_name
            this.crAccountHeadName = gullak.cr_account_head_name
            Log.i("accounthead", "" + drAccountHeadName)
            Log.i("accounthead", "" + crAccountHeadName)
            layoutView.findViewById<CustomEditText>(R.id.etCrAccountHead)
                .setText(gullak.cr_account_head_name)
            layoutView.findViewById<CustomEditText>(R.id.etDrAccountHead)
                .setText(gullak.dr_account_head_name)

            layoutView.findViewById<CustomEditText>(R.id.etPaymentMode)
                .setText(gullak.payment_mode_name)

            this.paymentModeId = gullak.payment_mode
            this.paymentModeName = gullak.payment_mode_name
            this.paymentModeSlug = gullak.payment_modes_slug
            this.drType = gullak.dr_type
            this.crType = gullak.cr_type
            this.dopAmountId = gullak.dop_amt_id
            this.dopAmountTypeId = gullak.amt_type_id
            this.drCrAmountFlag = gullak.dr_cr_amt_flag
            // Stored extra amounts: valid JSON fills jsonArrayDopAmount and relabels the link as
            // view, invalid JSON hides the link, and an empty value or "[]" clears the array.
            if (!TextUtils.isEmpty(gullak.dop_amt_json_data) && gullak.dop_amt_json_data != "[]") {
                try {
                    jsonArrayDopAmount = JSONArray(gullak.dop_amt_json_data)
                    requireView().findViewById<CustomTextView>(R.id.tvAddMoreAmount).visibility =
                        View.VISIBLE
                    requireView().findViewById<CustomTextView>(R.id.tvAddMoreAmount).text =
                        resources.getString(R.string.view_more_amount)
                } catch (e: JSONException) {
                    requireView().findViewById<CustomTextView>(R.id.tvAddMoreAmount).visibility =
                        View.GONE
                }
            } else {
                requireView().findViewById<CustomTextView>(R.id.tvAddMoreAmount).visibility =
                    View.GONE
                jsonArrayDopAmount = JSONArray()
            }

            this.drType = gullak.dr_type
            this.crType = gullak.cr_type

            // Pushes the gullak to the view model.
            cashTransferInterBranchViewModel.updateCashTransfer(gullak)
            // A stored invoice path that exists locally becomes the attached file.
            val file = File(gullak.invoice_file)
            if (file.exists()) {
                docFile = file
            }
            // The status label and remark icons follow the stored data.
            changeTransactionStatus()
            isVisibleViewRemark(gullak)

        } else {
            this.setParentSubBranch()
        }
    }

    /**
     * The eye icons appear only for non-empty checker or maker remarks.
     */
    private fun isVisibleViewRemark(gullak:Gullak){
        if (!TextUtils.isEmpty(gullak.remark)) {
            requireView().findViewById<ImageView>(R.id.ivViewRemark).visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.ivViewRemark).visibility =
                View.GONE
        }

        if (!TextUtils.isEmpty(gullak.remark_maker)) {
            requireView().findViewById<ImageView>(R.id.ivViewRemarkMaker).visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.ivViewRemarkMaker).visibility =
                View.GONE
        }
    }

    /**
     * needs-clarity: the status label shows the name, and only makers see the maker remark row.
     */
    private fun changeTransactionStatus(){
        if(transactionStatusSlug == "needs-clarity"){
            requireView().findViewById<CustomTextView>(R.id.tvTransactionStatus).text = String.format(resources.getString(R.string.payment_status_name),transactionStatusName)
        if(sessionManager.isChecker==0){
            requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =View.VISIBLE
        }else{
            requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =View.GONE
        }
    }
    }

    // Rebuilds the list of statuses offered for the given gullak and marks the selected one.
    private fun displaySelectedStatus(gullak: Gullak) {
        // The backup is cleared, and the snapshot is iterated while the live list is rewritten.
        arrTransactionStatusForDraftTemp.clear()
        arrTransactionStatusSlection.clear()
        arrTransactionStatusSlection.addAll(arrTransactionStatus)

        var submitted_id = 0
        var submitted_name = ""
        var submitted_slug = ""

        var approved_id = 0
        var approved_name = ""
        var approved_slug = ""

        var draft_id = 0
        var draft_name = ""
        var draft_slug = ""

        var needs_clarity_id = 0
        var needs_clarity_name = ""
        var needs_clarity_slug = ""

        // Finds the ids and names of four key statuses. Entries with a non-empty slug are matched
        // on slug and id, others on status_slug and status_id. A later match replaces an earlier
        // one.
        for (moduleApproveAndReject in arrTransactionStatusSlection) {
            if (!TextUtils.isEmpty(moduleApproveAndReject.slug)) {
                if (moduleApproveAndReject.slug.equals("needs-clarity")) {
                    needs_clarity_id = moduleApproveAndReject.id
                    needs_clarity_name = moduleApproveAndReject.name
                    needs_clarity_slug = moduleApproveAndReject.slug
                }
            } else if (moduleApproveAndReject.status_slug.equals("needs-clarity")) {
                needs_clarity_id = moduleApproveAndReject.status_id
                needs_clarity_name = moduleApproveAndReject.name
                needs_clarity_slug = moduleApproveAndReject.status_slug
            }

            if (!TextUtils.isEmpty(moduleApproveAndReject.slug)) {
                if (moduleApproveAndReject.slug.equals("submitted")) {
                    submitted_id = moduleApproveAndReject.id
                    submitted_name = moduleApproveAndReject.name
                    submitted_slug = moduleApproveAndReject.slug
                }
            } else if (moduleApproveAndReject.status_slug.equals("submitted")) {
                submitted_id = moduleApproveAndReject.status_id
                submitted_name = moduleApproveAndReject.name
                submitted_slug = moduleApproveAndReject.status_slug
            }

            if (!TextUtils.isEmpty(moduleApproveAndReject.slug)) {
                if (moduleApproveAndReject.slug.equals("approved")) {
                    approved_id = moduleApproveAndReject.id
                    approved_name = moduleApproveAndReject.name
                    approved_slug = moduleApproveAndReject.slug
                }
            } else if (moduleApproveAndReject.status_slug.equals("approved")) {
                approved_id = moduleApproveAndReject.status_id
                approved_name = moduleApproveAndReject.name
                approved_slug = moduleApproveAndReject.status_slug
            }

            if (!TextUtils.isEmpty(moduleApproveAndReject.slug)) {
                if (moduleApproveAndReject.slug.equals("draft")) {
                    draft_id = moduleApproveAndReject.id
                    draft_name = moduleApproveAndReject.name
                    draft_slug = moduleApproveAndReject.slug
                }
            } else if (moduleApproveAndReject.status_slug.equals("draft")) {
                draft_id = moduleApproveAndReject.status_id
                draft_name = moduleApproveAndReject.name
                draft_slug = moduleApproveAndReject.status_slug
            }
        }

        // Reshapes the list by stored status and role; most rules replace it with one or two chips
        // and stop.
        for (moduleApproveAndReject in arrTransactionStatusSlection) {

            // Maker answering needs-clarity: a single submitted chip, selected, becomes the
            // current status.
            if (gullak.status_slug.equals("needs-clarity") && sessionManager.isChecker == 0) {

                arrTransactionStatus.clear()

                transactionStatusId = submitted_id
                transactionStatusName = submitted_name
                transactionStatusSlug = submitted_slug

                val arrTransactionStatusSelection = TransactionStatus()
                arrTransactionStatusSelection.status_id = submitted_id
                arrTransactionStatusSelection.name = submitted_name
                arrTransactionStatusSelection.status_slug = submitted_slug
                arrTransactionStatusSelection.isSelected = gullak.status_slug.equals("needs-clarity")
                arrTransactionStatus.add(arrTransactionStatusSelection)
                break

            } else if (gullak.status_slug.equals("needs-clarity")) {
                // Checker on needs-clarity: the needs-clarity entry is marked on each pass.
                moduleApproveAndReject.isSelected = moduleApproveAndReject.status_slug.equals("needs-clarity")
                transactionStatusId = needs_clarity_id

            } else if (gullak.status_slug.equals("approved")) {

                // Approved: a single approved chip.
                arrTransactionStatus.clear()

                val arrTransactionStatusSelection = TransactionStatus()
                arrTransactionStatusSelection.status_id = approved_id
                arrTransactionStatusSelection.name = approved_name
                arrTransactionStatusSelection.status_slug = approved_slug
                arrTransactionStatusSelection.isSelected = gullak.status_slug.equals("approved")
                arrTransactionStatus.add(arrTransactionStatusSelection)
                break
            } else {
                // Maker on a submitted entry: a single submitted chip. The day-cash-book rule
                // fills the chip's name, the other rule its status_name.
                if (gullak.id > 0 && gullak.status_slug.equals("submitted") && fromDayCashBook && sessionManager.isChecker == 0) {
                    arrTransactionStatus.clear()
                    val arrTransactionStatusSelection = TransactionStatus()
                    arrTransactionStatusSelection.status_id = submitted_id
                    arrTransactionStatusSelection.name = submitted_name
                    arrTransactionStatusSelection.status_slug = submitted_slug
                    arrTransactionStatusSelection.isSelected = gullak.status_slug.equals(submitted_slug)
                    arrTransactionStatus.add(arrTransactionStatusSelection)
                    break
                }

                if (gullak.id > 0 && gullak.status_slug.equals("submitted") && sessionManager.isChecker == 0) {
                    arrTransactionStatus.clear()

                    val arrTransactionStatusSelection = TransactionStatus()
                    arrTransactionStatusSelection.status_id = submitted_id
                    arrTransactionStatusSelection.status_name = submitted_name
                    arrTransactionStatusSelection.status_slug = submitted_slug
                    arrTransactionStatusSelection.isSelected = gullak.status_slug.equals("submitted")
                    arrTransactionStatus.add(arrTransactionStatusSelection)

                    break
                }

                if (gullak.id > 0 && gullak.status_slug.equals("submitted") && sessionManager.isChecker == 1) {
                    // Only the first status in the list is checked.
                    for (arrTransactionStatusSelection in arrTransactionStatus) {
                        if (arrTransactionStatusSelection.status_slug.equals("needs-clarity")) {
                            arrTransactionStatusSelection.isSelected = true
                            transactionStatusId = arrTransactionStatusSelection.id
                            transactionStatusName = arrTransactionStatusSelection.name
                            transactionStatusSlug = arrTransactionStatusSelection.status_slug
                        }
                        break
                    }
                } else if (sessionManager.selectedBranch.id == receiverMerchantId) {
                    // Receiver: the receiver-side statuses are rebuilt as copies, each selected
                    // when it matches the stored status.
                    if ("pending" == moduleApproveAndReject.slug || "rejected" == moduleApproveAndReject.slug || "received" == moduleApproveAndReject.slug) {
                        arrTransactionStatus.clear()
                        if ("pending" == moduleApproveAndReject.slug) {
                            var arrTransactionStatusSelection = TransactionStatus()
                            arrTransactionStatusSelection.status_id = moduleApproveAndReject.id
                            arrTransactionStatusSelection.name = moduleApproveAndReject.name
                            arrTransactionStatusSelection.status_slug = moduleApproveAndReject.slug
                            arrTransactionStatusSelection.isSelected = gullak.status_slug.equals(moduleApproveAndReject.slug)
                            arrTransactionStatus.add(arrTransactionStatusSelection)
                        }
                        if ("rejected" == moduleApproveAndReject.slug) {
                            var arrTransactionStatusSelection = TransactionStatus()
                            arrTransactionStatusSelection.status_id = moduleApproveAndReject.id
                            arrTransactionStatusSelection.name = moduleApproveAndReject.name
                            arrTransactionStatusSelection.status_slug = moduleApproveAndReject.slug
                            arrTransactionStatusSelection.isSelected = gullak.status_slug.equals(moduleApproveAndReject.slug)
                            arrTransactionStatus.add(arrTransactionStatusSelection)
                        }
                        if ("received" == moduleApproveAndReject.slug) {
                            var arrTransactionStatusSelection = TransactionStatus()
                            arrTransactionStatusSelection.status_id = moduleApproveAndReject.id
                            arrTransactionStatusSelection.name = moduleApproveAndReject.name
                            arrTransactionStatusSelection.status_slug = moduleApproveAndReject.slug
                            arrTransactionStatusSelection.isSelected = gullak.status_slug.equals(moduleApproveAndReject.slug)
                            arrTransactionStatus.add(arrTransactionStatusSelection)
                        }
                    }

                } else if (gullak.id > 0 && gullak.status_slug.equals("draft") && sessionManager.isChecker == 0) {
                    // Maker on a draft: submitted and draft chips, with draft selected.
                    arrTransactionStatus.clear()

                    val arrTransactionStatusSelection = TransactionStatus()
                    arrTransactionStatusSelection.status_id = submitted_id
                    arrTransactionStatusSelection.status_name = submitted_name
                    arrTransactionStatusSelection.status_slug = submitted_slug
                    arrTransactionStatus.add(arrTransactionStatusSelection)

                    val arrTransactionStatusSelection1 = TransactionStatus()
                    arrTransactionStatusSelection1.status_id = draft_id
                    arrTransactionStatusSelection1.status_name = draft_name
                    arrTransactionStatusSelection1.status_slug = draft_slug
                    arrTransactionStatusSelection1.isSelected = gullak.status_slug.equals("draft")
                    arrTransactionStatus.add(arrTransactionStatusSelection1)
                } else {
                    // Otherwise each entry is marked when its status_slug, or its slug if that is
                    // empty, equals the stored one.
                    moduleApproveAndReject.isSelected = (if (!TextUtils.isEmpty(moduleApproveAndReject.status_slug)) moduleApproveAndReject.status_slug else moduleApproveAndReject.slug).equals(gullak.status_slug)
                }
            }
        }

        // The backup matches the result. The refresh runs directly because the only caller runs
        // this on the UI thread.
        arrTransactionStatusForDraftTemp.addAll(arrTransactionStatus)
        transactionStatusAdapter.notifyDataSetChanged()

        // A checker on a submitted entry gets needs-clarity as the current status.
        if (sessionManager.isChecker == 1 && gullak.status_slug.equals("submitted")) {
            transactionStatusId = needs_clarity_id
            transactionStatusName = needs_clarity_name
            transactionStatusSlug = needs_clarity_slug
        }
    }

    // Routes taps on the form's views to uploads, pickers, lists and remark dialogs.
    private fun onClickFragment(view: View) {
        // Every tap first hides the cash book summary.
        if (activity is CashbookListActivity) {
            (activity as CashbookListActivity).setVisibilityOfSummary(false)
        }
        // Views are matched by identity, and several views share one action.
        when (view) {
            // Remove: the document is cleared, upload reopened, touch blocking cleared and the
            // upload drawable restored.
            requireView().findViewById<ImageView>(R.id.ivRemove) -> {
                layoutView.findViewById<ImageView>(R.id.ivRemove).visibility = View.GONE
                requireView().findViewById<CustomTextView>(R.id.tvDocumentPdf).visibility =
                    View.GONE
                requireView().findViewById<ImageView>(R.id.ivUpload).visibility = View.VISIBLE
                docFile = null
                invoiceFile = ""


                layoutView.findViewById<ImageView>(R.id.ivUpload).isClickable = true
                activity!!.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                GlideApp.with(this).load(R.drawable.upload)
                    .apply(RequestOptions.errorOf(R.drawable.upload))
                    .into(layoutView.findViewById(R.id.ivUpload))
            }
            // Opens the extra-amount dialog with the optional amounts.
            requireView().findViewById<CustomTextView>(R.id.tvAddMoreAmount) -> {
                openDopAmountPopUp(arrDopAmount)
            }
            layoutView.findViewById<CustomEditText>(R.id.etSelectMerchant) -> {
                // Sender merchant picker (type 8), only without a preset parent.
                if (parentId == 0) {
                    isSenderMerchant = true
                    val bundle = Bundle()
                    bundle.putInt("type", 8)
                    bundle.putString("tag", "CashTransferInterBranchFragment")
                    DifferentListActivity.startActivity(activity!!, bundle)
                }
            }
            layoutView.findViewById<ImageView>(R.id.ivSenderMerchant) -> {
                if (parentId == 0) {
                    isSenderMerchant = true
                    val bundle = Bundle()
                    bundle.putInt("type", 8)
                    bundle.putString("tag", "CashTransferInterBranchFragment")
                    DifferentListActivity.startActivity(activity!!, bundle)
                }
            }
            layoutView.findViewById<CustomEditText>(R.id.etRahebar) -> {
                // Rahebar picker (type 2); the flag routes the result to the sender rahebar.
                isRahebar = true
                val bundle = Bundle()
                bundle.putInt("type", 2)
                bundle.putString("tag", "CashTransferInterBranchFragment")
                DifferentListActivity.startActivity(activity!!, bundle)
            }
            layoutView.findViewById<ImageView>(R.id.ivAddRahebar) -> {
                isRahebar = true
                val bundle = Bundle()
                bundle.putInt("type", 2)
                bundle.putString("tag", "CashTransferInterBranchFragment")
                DifferentListActivity.startActivity(activity!!, bundle)
            }
            layoutView.findViewById<CustomEditText>(R.id.etReceiverRahebar) -> {
                isReceiverRahebar = true
                // The receiver rahebar picker opens only while no receiver rahebar is chosen.
                if (receiverRahebarId == 0) {
                    val bundle = Bundle()
                    bundle.putInt("type", 2)
                    bundle.putString("tag", "CashTransferInterBranchFragment")
                    DifferentListActivity.startActivity(activity!!, bundle)
                }
            }
            layoutView.findViewById<CustomEditText>(R.id.etSenderBranch) -> {
                // Branch pickers (type 9) open only without a preset sub branch, and each sends
                // the other side's id.
                if (subId == 0) {
                    isSender = true
                    val bundle = Bundle()
                    bundle.putInt("type", 9)
                    bundle.putInt("receiver_merchant_id", receiverMerchantId)
                    bundle.putString("tag", "CashTransferInterBranchFragment")
                    DifferentListActivity.startActivity(activity!!, bundle)
                }
            }
            layoutView.findViewById<ImageView>(R.id.ivAddSenderSubBranch) -> {
                if (subId == 0) {
                    isSender = true
                    val bundle = Bundle()
                    bundle.putInt("type", 9)
                    bundle.putInt("receiver_merchant_id", receiverMerchantId)
                    bundle.putString("tag", "CashTransferInterBranchFragment")
                    DifferentListActivity.startActivity(activity!!, bundle)
                }
            }
            layoutView.findViewById<CustomEditText>(R.id.etReceiverBranch) -> {
                if (subId == 0) {
                    isReceiver = true
                    val bundle = Bundle()
                    bundle.putInt("type", 9)
                    bundle.putInt("sender_merchant_id", senderMerchantId)
                    bundle.putString("tag", "CashTransferInterBranchFragment")
                    DifferentListActivity.startActivity(activity!!, bundle)
                }
            }
            layoutView.findViewById<ImageView>(R.id.ivAddReceiverSubBranch) -> {
                if (subId == 0) {
                    isReceiver = true
                    val bundle = Bundle()
                    bundle.putInt("type", 9)
                    bundle.putInt("sender_merchant_id", senderMerchantId)
                    bundle.putString("tag", "CashTransferInterBranchFragment")
                    DifferentListActivity.startActivity(activity!!, bundle)
                }
            }
            layoutView.findViewById<CustomEditText>(R.id.etReceiverMerchant) -> {
                Log.i("etReceiverBranch0000>", "**************")
                // Receiver merchant picker (type 20).
                isReceiverMerchant = true
                val bundle = Bundle()
                bundle.putInt("type", 20)
                bundle.putString("tag", "CashTransferInterBranchFragment")
                DifferentListActivity.startActivity(activity!!, bundle)
            }
            layoutView.findViewById<ImageView>(R.id.ivAddReceiverMerchant) -> {
                Log.i("etReceiverBranch0000>", "**************")
                isReceiverMerchant = true
                val bundle = Bundle()
                bundle.putInt("type", 20)
                bundle.putString("tag", "CashTransferInterBranchFragment")
                DifferentListActivity.startActivity(activity!!, bundle)
            }
            layoutView.findViewById<CustomEditText>(R.id.etDatePayment) -> {
                // The date picker opens for every status except draft.
                if (gullak.status_slug != "draft") showDatePickerDialog()
            }
            layoutView.findViewById<ImageView>(R.id.ivUpload) -> {
                // A new document can be chosen only while none is attached; the host receives the
                // upload view and the label.
                if (requireView().findViewById<ImageView>(R.id.ivRemove).visibility == View.GONE) {
                    if (activity is FormListActivity) {
                        (activity as FormListActivity).selectImage(layoutView.findViewById(R.id.ivUpload))
                        (activity as FormListActivity).setTvDocumentPdf(layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf))
                    } else if (activity is CashbookListActivity) {
                        (activity as CashbookListActivity).setVisibilityOfSummary(false)
                        (activity as CashbookListActivity).selectImage(layoutView.findViewById(R.id.ivUpload))
                        (activity as CashbookListActivity).setTvDocumentPdf(layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf))
                    } else if (activity is DayCloseActivity) {
                        (activity as DayCloseActivity).setVisibilityOfSummary(false)
                        (activity as DayCloseActivity).selectImage(layoutView.findViewById(R.id.ivUpload))
                        (activity as DayCloseActivity).setTvDocumentPdf(layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf))
                    } else {
                        (activity as TransactionAllActivity).selectImage(layoutView.findViewById(R.id.ivUpload))
                        (activity as TransactionAllActivity).setTvDocumentPdf(layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf))
                    }
                }
            }
            layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf) -> {
                // Opens the stored invoice, if there is one.
                if (!TextUtils.isEmpty(gullak.invoice_file)) Utils.openPDF(
                    activity!!,
                    gullak.invoice_file
                )
            }
            // Payment mode picker (type 22) with the stored list, only when several modes exist.
            layoutView.findViewById<LinearLayout>(R.id.llPaymentMode) -> {
                if (!isPaymentModeSingle) {
                    val bundle = Bundle()
                    bundle.putInt("type", 22)
                    bundle.putString("slug", slug)
                    bundle.putParcelableArrayList("payment_mode_arr", arrPaymentMode)
                    bundle.putString("tag", "CashTransferInterBranchFragment")
                    if (activity is FormListActivity) {
                        DifferentListActivity.startActivity((activity as FormListActivity), bundle)
                    } else if (activity is CashbookListActivity) {
                        DifferentListActivity.startActivity(
                            (activity as CashbookListActivity),
                            bundle
                        )
                    } else if (activity is DayCloseActivity) {
                        DifferentListActivity.startActivity(
                            (activity as DayCloseActivity),
                            bundle
                        )
                    } else {
                        DifferentListActivity.startActivity(
                            (activity as TransactionAllActivity),
                            bundle
                        )
                    }
                }
            }
            layoutView.findViewById<ImageView>(R.id.ivPaymentMode) -> {
                if (!isPaymentModeSingle) {
                    val bundle = Bundle()
                    bundle.putInt("type", 22)
                    bundle.putString("slug", slug)
                    bundle.putParcelableArrayList("payment_mode_arr", arrPaymentMode)
                    bundle.putString("tag", "CashTransferInterBranchFragment")
                    if (activity is FormListActivity) {
                        DifferentListActivity.startActivity((activity as FormListActivity), bundle)
                    } else if (activity is CashbookListActivity) {
                        DifferentListActivity.startActivity(
                            (activity as CashbookListActivity),
                            bundle
                        )
                    } else if (activity is DayCloseActivity) {
                        DifferentListActivity.startActivity(
                            (activity as DayCloseActivity),
                            bundle
                        )
                    } else {
                        DifferentListActivity.startActivity(
                            (activity as TransactionAllActivity),
                            bundle
                        )
                    }
                }
            }
            layoutView.findViewById<CustomEditText>(R.id.etPaymentMode) -> {
                if (!isPaymentModeSingle) {
                    val bundle = Bundle()
                    bundle.putInt("type", 22)
                    bundle.putString("slug", slug)
                    bundle.putParcelableArrayList("payment_mode_arr", arrPaymentMode)
                    bundle.putString("tag", "CashTransferInterBranchFragment")
                    if (activity is FormListActivity) {
                        DifferentListActivity.startActivity((activity as FormListActivity), bundle)
                    } else if (activity is CashbookListActivity) {
                        DifferentListActivity.startActivity(
                            (activity as CashbookListActivity),
                            bundle
                        )
                    } else if (activity is DayCloseActivity) {
                        DifferentListActivity.startActivity(
                            (activity as DayCloseActivity),
                            bundle
                        )
                    } else {
                        DifferentListActivity.startActivity(
                            (activity as TransactionAllActivity),
                            bundle
                        )
                    }
                }
            }
            // DOP picker (type 11) with arrDOP.
            layoutView.findViewById<LinearLayout>(R.id.llDopMM) -> {
                val bundle = Bundle()
                bundle.putInt("type", 11)
                bundle.putString("slug", slug)
                bundle.putParcelableArrayList("dop", arrDOP)
                bundle.putString("tag", "CashTransferInterBranchFragment")
                if (activity is FormListActivity) {
                    DifferentListActivity.startActivity((activity as FormListActivity), bundle)
                } else if (activity is CashbookListActivity) {
                    DifferentListActivity.startActivity((activity as CashbookListActivity), bundle)
                } else if (activity is DayCloseActivity) {
                    DifferentListActivity.startActivity((activity as DayCloseActivity), bundle)
                } else {
                    DifferentListActivity.startActivity((activity as TransactionAllActivity), bundle)
                }
            }
            layoutView.findViewById<ImageView>(R.id.ivAddDopMM) -> {
                val bundle = Bundle()
                bundle.putInt("type", 11)
                bundle.putString("slug", slug)
                bundle.putParcelableArrayList("dop", arrDOP)
                bundle.putString("tag", "CashTransferInterBranchFragment")
                if (activity is FormListActivity) {
                    DifferentListActivity.startActivity((activity as FormListActivity), bundle)
                } else if (activity is CashbookListActivity) {
                    DifferentListActivity.startActivity((activity as CashbookListActivity), bundle)
                } else if (activity is DayCloseActivity) {
                    DifferentListActivity.startActivity((activity as DayCloseActivity), bundle)
                } else {
                    DifferentListActivity.startActivity((activity as TransactionAllActivity), bundle)
                }
            }
            layoutView.findViewById<CustomEditText>(R.id.etDopMM) -> {
                val bundle = Bundle()
                bundle.putInt("type", 11)
                bundle.putString("slug", slug)
                bundle.putParcelableArrayList("dop", arrDOP)
                bundle.putString("tag", "CashTransferInterBranchFragment")
                if (activity is FormListActivity) {
                    DifferentListActivity.startActivity((activity as FormListActivity), bundle)
                } else if (activity is CashbookListActivity) {
                    DifferentListActivity.startActivity((activity as CashbookListActivity), bundle)
                } else if (activity is DayCloseActivity) {
                    DifferentListActivity.startActivity((activity as DayCloseActivity), bundle)
                } else {
                    DifferentListActivity.startActivity((activity as TransactionAllActivity), bundle)
                }
            }
            // Debit head picker (type 23, cr_dr false) with the DOP id and branch, only when no
            // single debit head is fixed.
            layoutView.findViewById<CustomEditText>(R.id.etDrAccountHead) -> {
                if (!isDrSet) {
                    val bundle = Bundle()
                    bundle.putInt("type", 23)
                    bundle.putInt("dop_id", reasonListId)
                    bundle.putParcelableArrayList("DR_ARR", arrDrItem)
                    bundle.putInt(
                        "PARENT_BRANCH_ID",
                        sessionManager.selectedBranch.id
                    )
                    bundle.putString("slug", slug)
                    bundle.putBoolean("cr_dr", false)
                    bundle.putString("tag", "CashTransferInterBranchFragment")
                    if (activity is FormListActivity) {
                        DifferentListActivity.startActivity((activity as FormListActivity), bundle)
                    } else if (activity is CashbookListActivity) {
                        DifferentListActivity.startActivity(
                            (activity as CashbookListActivity),
                            bundle
                        )
                    } else if (activity is DayCloseActivity) {
                        DifferentListActivity.startActivity(
                            (activity as DayCloseActivity),
                            bundle
                        )
                    } else {
                        DifferentListActivity.startActivity(
                            (activity as TransactionAllActivity),
                            bundle
                        )
                    }
                }
            }
            layoutView.findViewById<CustomTextView>(R.id.tvDrAccountHead) -> {
                if (!isDrSet) {
                    val bundle = Bundle()
                    bundle.putInt("type", 23)
                    bundle.putInt("dop_id", reasonListId)
                    bundle.putParcelableArrayList("DR_ARR", arrDrItem)
                    bundle.putInt(
                        "PARENT_BRANCH_ID",
                        sessionManager.selectedBranch.id
                    )
                    bundle.putString("slug", slug)
                    bundle.putBoolean("cr_dr", false)
                    bundle.putString("tag", "CashTransferInterBranchFragment")
                    if (activity is FormListActivity) {
                        DifferentListActivity.startActivity((activity as FormListActivity), bundle)
                    } else if (activity is CashbookListActivity) {
                        DifferentListActivity.startActivity(
                            (activity as CashbookListActivity),
                            bundle
                        )
                    } else if (activity is DayCloseActivity) {
                        DifferentListActivity.startActivity(
                            (activity as DayCloseActivity),
                            bundle
                        )
                    } else {
                        DifferentListActivity.startActivity(
                            (activity as TransactionAllActivity),
                            bundle
                        )
                    }
                }
            }
            layoutView.findViewById<ImageView>(R.id.ivDrAccountHead) -> {
                if (!isDrSet) {
                    val bundle = Bundle()
                    bundle.putInt("type", 23)
                    bundle.putInt("dop_id", reasonListId)
                    bundle.putParcelableArrayList("DR_ARR", arrDrItem)
                    bundle.putInt(
                        "PARENT_BRANCH_ID",
                        sessionManager.selectedBranch.id
                    )
                    bundle.putString("slug", slug)
                    bundle.putBoolean("cr_dr", false)
                    bundle.putString("tag", "CashTransferInterBranchFragment")
                    if (activity is FormListActivity) {
                        DifferentListActivity.startActivity((activity as FormListActivity), bundle)
                    } else if (activity is CashbookListActivity) {
                        DifferentListActivity.startActivity(
                            (activity as CashbookListActivity),
                            bundle
                        )
                    } else if (activity is DayCloseActivity) {
                        DifferentListActivity.startActivity(
                            (activity as DayCloseActivity),
                            bundle
                        )
                    } else {
                        DifferentListActivity.startActivity(
                            (activity as TransactionAllActivity),
                            bundle
                        )
                    }
                }
            }
            // Credit head picker (type 23, cr_dr true), with the same rules.
            layoutView.findViewById<CustomEditText>(R.id.etCrAccountHead) -> {
                if (!isCrSet) {
                    val bundle = Bundle()
                    bundle.putInt("type", 23)
                    bundle.putInt("dop_id", reasonListId)
                    bundle.putParcelableArrayList("CR_ARR", arrCrItem)
                    bundle.putInt(
                        "PARENT_BRANCH_ID",
                        sessionManager.selectedBranch.id
                    )
                    bundle.putString("slug", slug)
                    bundle.putBoolean("cr_dr", true)
                    bundle.putString("tag", "CashTransferInterBranchFragment")
                    if (activity is FormListActivity) {
                        DifferentListActivity.startActivity((activity as FormListActivity), bundle)
                    } else if (activity is CashbookListActivity) {
                        DifferentListActivity.startActivity(
                            (activity as CashbookListActivity),
                            bundle
                        )
                    } else if (activity is DayCloseActivity) {
                        DifferentListActivity.startActivity(
                            (activity as DayCloseActivity),
                            bundle
                        )
                    } else {
                        DifferentListActivity.startActivity(
                            (activity as TransactionAllActivity),
                            bundle
                        )
                    }
                }
            }
            layoutView.findViewById<CustomTextView>(R.id.tvCrAccountHead) -> {
                if (!isCrSet) {
                    val bundle = Bundle()
                    bundle.putInt("type", 23)
                    bundle.putInt("dop_id", reasonListId)
                    bundle.putParcelableArrayList("CR_ARR", arrCrItem)
                    bundle.putInt(
                        "PARENT_BRANCH_ID",
                        sessionManager.selectedBranch.id
                    )
                    bundle.putString("slug", slug)
                    bundle.putBoolean("cr_dr", true)
                    bundle.putString("tag", "CashTransferInterBranchFragment")
                    if (activity is FormListActivity) {
                        DifferentListActivity.startActivity((activity as FormListActivity), bundle)
                    } else if (activity is CashbookListActivity) {
                        DifferentListActivity.startActivity(
                            (activity as CashbookListActivity),
                            bundle
                        )
                    } else if (activity is DayCloseActivity) {
                        DifferentListActivity.startActivity(
                            (activity as DayCloseActivity),
                            bundle
                        )
                    } else {
                        DifferentListActivity.startActivity(
                            (activity as TransactionAllActivity),
                            bundle
                        )
                    }
                }
            }
            layoutView.findViewById<ImageView>(R.id.ivCrAccountHead) -> {
                if (!isCrSet) {
                    val bundle = Bundle()
                    bundle.putInt("type", 23)
                    bundle.putInt("dop_id", reasonListId)
                    bundle.putParcelableArrayList("CR_ARR", arrCrItem)
                    bundle.putInt(
                        "PARENT_BRANCH_ID",
                        sessionManager.selectedBranch.id
                    )
                    bundle.putString("slug", slug)
                    bundle.putBoolean("cr_dr", true)
                    bundle.putString("tag", "CashTransferInterBranchFragment")
                    if (activity is FormListActivity) {
                        DifferentListActivity.startActivity((activity as FormListActivity), bundle)
                    } else if (activity is CashbookListActivity) {
                        DifferentListActivity.startActivity(
                            (activity as CashbookListActivity),
                            bundle
                        )
                    } else if (activity is DayCloseActivity) {
                        DifferentListActivity.startActivity(
                            (activity as DayCloseActivity),
                            bundle
                        )
                    } else {
                        DifferentListActivity.startActivity(
                            (activity as TransactionAllActivity),
                            bundle
                        )
                    }
                }
            }
            // The eye icons open the remark dialog.
            requireView().findViewById<ImageView>(R.id.ivViewRemark) -> openRemarkClarifications(
                true,
                false
            )
            requireView().findViewById<ImageView>(R.id.ivViewRemarkMaker) -> openRemarkClarifications(
                false,
                true
            )
        }

    }

    // Shows a dialog with the branch details and the entered remark and clarification.
    private fun openRemarkClarifications(isMakerRemark: Boolean, isCheckerRemark: Boolean) {
        // Remark dialog: a header with the selected branch, and each section shown only when its
        // field has text.
        try {
            val dialog = Dialog(activity!!)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.remark_clarification_dialog)
            dialog.setCancelable(true)
            dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            val tvBranchCode = dialog.findViewById(R.id.tvBranchCode) as TextView
            val tvRemark = dialog.findViewById(R.id.tvRemarks) as TextView
            val tvClarification = dialog.findViewById(R.id.tvClarifications) as TextView
            val ivCloseClarification = dialog.findViewById(R.id.ivCloseRemark) as ImageView
            val lblClarification = dialog.findViewById(R.id.lblClarification) as TextView
            val lblRemark = dialog.findViewById(R.id.lblRemark) as TextView
            tvBranchCode.text = String.format(getString(R.string.branch_name_id), sessionManager.shortCode,
                    sessionManager.getSelectedBranch().ashram_id,
                    sessionManager.getSelectedBranch().name,
                    sessionManager.getSelectedBranch().city)

            // Stored dates are parsed as yyyy-MM-dd hh:mm:ss and shown as dd-MM-yyyy; a parse
            // failure ends in the catch, and no dialog appears.
            val spf = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault())
            val spf2 = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            // Reads the fields through synthetic view access.
            var remark = etRemark.text.toString()

            if (!TextUtils.isEmpty(remark.trim())) {
                lblRemark.text = String.format(resources.getString(R.string.remark_date_user), spf2.format(spf.parse(gullak.remarks_date)), getString(R.string.remark))

                remark = etRemark.text.toString()
                tvRemark.text = remark.trim()
            } else {
                tvRemark.visibility = View.GONE
                lblRemark.visibility = View.GONE
            }
            val makerRemark = etMakerRemarkIB.text.toString()
            // The clarification label also names the gullak's user.
            if (!TextUtils.isEmpty(makerRemark.trim())) {
                lblClarification.text = String.format(resources.getString(R.string.clarification_date_user), spf2.format(spf.parse(gullak.clarification_date)), getString(R.string.clarification), gullak.user_name)

                val clarification = etMakerRemarkIB.text.toString()
                tvClarification.text = clarification.trim()
            } else {
                tvClarification.visibility = View.GONE
                lblClarification.visibility = View.GONE
            }

            ivCloseClarification.setOnClickListener { dialog.dismiss() }
            if (!activity!!.isFinishing) {
                dialog.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Stores the item picked on a selection screen and fills the matching field of the layout
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Applies a picker result.
        super.onActivityResult(requestCode, resultCode, data)
        if (activity is CashbookListActivity) (activity as CashbookListActivity).setVisibilityOfSummary(false)
        if (activity is DayCloseActivity) (activity as DayCloseActivity).hideDayBook()

        this@CashTransferInterBranchFragment.resultCode = resultCode
        // Only request 111 with data is handled.
        if (requestCode == 111 && data != null) {
            val categoryId = data.getIntExtra("type", 0)
            val id = data.getIntExtra("id", 0)
            val name = data.getStringExtra("name")
            val paymentModeSlug = data.getStringExtra("cash")
            val isCredit = data.getBooleanExtra("cr_dr", false)
            val crType = data.getStringExtra("cr_type")
            val drType = data.getStringExtra("dr_type")
            val selectedBranch = data.getParcelableExtra<Branch>("branch")
            // A missing value or 0 becomes 15.
            minDaysPerParent = data.getIntExtra("minDaysPerParent", 15)
            if (minDaysPerParent == 0) minDaysPerParent = 15
            // Recorded for onResume.
            typeCode = categoryId

            when (categoryId) {
                // payment mode
                22 -> {
                    // Each case marks the form as dirty when the shown text changes, ignoring
                    // case.
                    if (!layoutView.findViewById<CustomEditText>(R.id.etPaymentMode).text.toString().equals(name, true)) isTextChanged = true
                    layoutView.findViewById<CustomEditText>(R.id.etPaymentMode).setText(name)
                    paymentModeId = id
                    paymentModeName = name!!
                    this.paymentModeSlug = paymentModeSlug!!
                }

                // sender / receiver branch
                9 -> {
                    // Sender branch: the label is "shortCode-ashramId-name", so AB, 12 and Main
                    // give AB-12-Main. The rahebar follows the branch.
                    if (isSender) {
                        isSender = false
                        layoutView.findViewById<CustomEditText>(R.id.etSenderBranch).setText("${sessionManager.shortCode}-${selectedBranch!!.ashram_id}-$name")
                        senderMerchantId = id
                        newSenderMerchantId = id
                        subMerchantName = "${sessionManager.shortCode}-${selectedBranch.ashram_id}-$name"
                        if (!layoutView.findViewById<CustomEditText>(R.id.etRahebar).text.toString().equals(selectedBranch.rahebar_name, true)) isTextChanged = true
                        layoutView.findViewById<CustomEditText>(R.id.etRahebar).setText(selectedBranch.rahebar_name)
                        rahebarId = selectedBranch.rahebar_id.toInt()
                        rahebarName = selectedBranch.rahebar_name
                        autoSwipe1 = data.getIntExtra("autoSwipe", 0)
                    } else if (isReceiver) {
                        // Receiver branch: shown by plain name, and the rahebar follows.
                        isReceiver = false
                        if (!layoutView.findViewById<CustomEditText>(R.id.etReceiverBranch).text.toString().equals(name, true)) isTextChanged = true
                        layoutView.findViewById<CustomEditText>(R.id.etReceiverBranch).setText(name)
                        receiverMerchantId = id
                        receiverMerchantName = name!!
                        layoutView.findViewById<CustomEditText>(R.id.etRahebar).setText(selectedBranch!!.rahebar_name)
                        rahebarId = selectedBranch.rahebar_id.toInt()
                        rahebarName = selectedBranch.rahebar_name
                        autoSwipe2 = data.getIntExtra("autoSwipe", 0)
                    }
                }

                // sender / receiver merchant picked by name
                8 -> {
                    // Sender merchant by name, and the rahebar follows.
                    if (isSenderMerchant) {
                        isSenderMerchant = false
                        if (!layoutView.findViewById<CustomEditText>(R.id.etSelectMerchant).text.toString().equals(name, true)) isTextChanged = true
                        layoutView.findViewById<CustomEditText>(R.id.etSelectMerchant).setText(name)
                        senderMerchantId = id
                        newSenderMerchantId = id
                        senderMerchantName = name!!
                        layoutView.findViewById<CustomEditText>(R.id.etRahebar).setText(selectedBranch!!.rahebar_name)
                        rahebarId = selectedBranch.rahebar_id.toInt()
                        rahebarName = selectedBranch.rahebar_name
                    } else if (isReceiverMerchant) {
                        // Receiver merchant: a composed label, the rahebar, and the full
                        // crDranchName.
                        isReceiverMerchant = false
                        layoutView.findViewById<CustomEditText>(R.id.etReceiverMerchant).setText("${sessionManager.shortCode}-${selectedBranch!!.ashram_id}-$name")
                        receiverMerchantId = id
                        receiverMerchantName = "${sessionManager.shortCode}-${selectedBranch.ashram_id}-$name"
                        layoutView.findViewById<CustomEditText>(R.id.etRahebar).setText(selectedBranch.rahebar_name)
                        rahebarId = selectedBranch.rahebar_id.toInt()
                        rahebarName = selectedBranch.rahebar_name
                        crDranchName = String.format(
                            getString(R.string.branch_name_id),
                            sessionManager.shortCode,
                            selectedBranch.ashram_id, selectedBranch.name, selectedBranch.city
                        )

                    }
                }

                // sender / receiver merchant taken from the picked branch
                20 -> {
                    // Sender merchant from the branch: the name, plus the receiver rahebar fields
                    // from that branch.
                    if (isSenderMerchant) {
                        isSenderMerchant = false
                        layoutView.findViewById<CustomEditText>(R.id.etSelectMerchant).setText(selectedBranch!!.name)
                        senderMerchantId = selectedBranch.id
                        newSenderMerchantId = selectedBranch.id
                        senderMerchantName = selectedBranch.name
                        layoutView.findViewById<CustomEditText>(R.id.etReceiverRahebar).setText(selectedBranch.rahebar_name)
                        receiverRahebarId = selectedBranch.rahebar_id.toInt()
                        receiverRahebarName = selectedBranch.rahebar_name
                    } else if (isReceiverMerchant) {
                        // Receiver merchant: a composed label, the receiver rahebar, and the
                        // credit head label "Cash A/c-" followed by code, ashram id, name and
                        // city.
                        isReceiverMerchant = false
                        layoutView.findViewById<CustomEditText>(R.id.etReceiverMerchant).setText("${sessionManager.shortCode}-${selectedBranch!!.ashram_id}-${selectedBranch.name}")
                        receiverMerchantId = selectedBranch.id
                        receiverMerchantName = "${sessionManager.shortCode}-${selectedBranch.ashram_id}-${selectedBranch.name}"
                        layoutView.findViewById<CustomEditText>(R.id.etReceiverRahebar).setText(selectedBranch.rahebar_name)
                        receiverRahebarId = selectedBranch.rahebar_id.toInt()
                        receiverRahebarName = selectedBranch.rahebar_name
                        crAccountHeadName = "Cash A/c-${sessionManager.shortCode}-${selectedBranch.ashram_id}-${selectedBranch.name}-${selectedBranch.city}"
                        view!!.findViewById<CustomEditText>(R.id.etCrAccountHead).setText("Cash A/c-${sessionManager.shortCode}-${selectedBranch.ashram_id}-${selectedBranch.name}-${selectedBranch.city}")
                    }
                }

                // reason (DOP)
                11 -> {
                    // New reason: setDataBaseOnDOP reapplies heads, modes, amounts and statuses.
                    if(!layoutView.findViewById<CustomEditText>(R.id.etDopMM).text.toString().equals(name, true))isTextChanged=true
                    layoutView.findViewById<CustomEditText>(R.id.etDopMM).setText(name)
                    reasonListId = id
                    reasonName = name!!
                    setDataBaseOnDOP(reasonListId)
                }

                // rahebar / receiver rahebar
                2 -> {
                    // A rahebar result goes to whichever field raised its flag.
                    if (isRahebar) {
                        if(!layoutView.findViewById<CustomEditText>(R.id.etRahebar).text.toString().equals(name, true))isTextChanged=true
                        isRahebar = false
                        layoutView.findViewById<CustomEditText>(R.id.etRahebar).setText(name)
                        rahebarId = id
                        rahebarName = name!!
                    } else if (isReceiverRahebar) {
                        if(!layoutView.findViewById<CustomEditText>(R.id.etReceiverRahebar).text.toString().equals(name, true))isTextChanged=true
                        isReceiverRahebar = false
                        layoutView.findViewById<CustomEditText>(R.id.etReceiverRahebar).setText(name)
                        receiverRahebarId = id
                        receiverRahebarName = name!!
                    }
                }

                // credit / debit account head
                23 -> {
                    if (isCredit) {
                        // Credit: the label is shown with "Branch" replaced, and the old head is
                        // recorded only if the id changes.
                        layoutView.findViewById<CustomEditText>(R.id.etCrAccountHead).setText(name!!.replace("Branch", branchName))
                        if (crAccountHeadId != id) {
                            oldCrHeadId = crAccountHeadId
                            oldCrHeadName = crAccountHeadName
                        }
                        crAccountHeadId = id
                        if (!crAccountHeadName.equals(name, true)) isTextChanged = true
                        crAccountHeadName = name
                    } else {
                        // Debit: the same rules.
                        layoutView.findViewById<CustomEditText>(R.id.etDrAccountHead).setText(name!!.replace("Branch", branchName))
                        if (drAccountHeadId != id) {
                            oldDrHeadId = drAccountHeadId
                            oldDrHeadName = drAccountHeadName
                        }
                        drAccountHeadId = id
                        if (!drAccountHeadName.equals(name, true)) isTextChanged = true
                        drAccountHeadName = name
                    }
                    // Reads the types held before this pick; the next lines replace them from the
                    // extras.
                    accountHeadId = if(this.crType=="agent_rahebar"||this.drType=="agent_rahebar")0 else id
                    this.crType = crType!!
                    this.drType = drType!!
                }
            }
        }
    }

    /**
     * Sets a new entry's date: currentDate if set, else minDate converted to dd-MM-yyyy, else
     * dayopenDate. It then pushes the gullak to the view model.
     */
    private fun setFormDateAsEffectiveDate() {
        val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        gullak.date_of_transfer = when {
            !TextUtils.isEmpty(gullak.currentDate) -> gullak.currentDate
            !TextUtils.isEmpty(minDate) -> sdf.format(outputFormat.parse(minDate)!!)
            else -> sessionManager.selectedBranch.dayopenDate
        }
        cashTransferInterBranchViewModel.updateCashTransfer(gullak)
    }

    private fun showDatePickerDialog() {
        // Opens a date picker starting on the field's date, or on today.
        hideKeyboard()
        val mCalendar: Calendar
        var date: Date? = null
        // A non-empty field is parsed with sdf.
        if (!TextUtils.isEmpty(layoutView.etDatePayment.text.toString())) {
            try {
                date = sdf.parse(layoutView.etDatePayment.text.toString())
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            mCalendar = Calendar.getInstance()
            mCalendar.time = date!!
        } else {
            mCalendar = Calendar.getInstance()
        }

        val mYear = mCalendar.get(Calendar.YEAR)
        val mMonth = mCalendar.get(Calendar.MONTH)
        val mDay = mCalendar.get(Calendar.DAY_OF_MONTH)
        val dialog = DatePickerDialog(activity!!, DatePickerDialog.OnDateSetListener { view, year, month, day ->
            setDOBFormat(year, month, day)
        }, mYear, mMonth, mDay)

        val cal = Calendar.getInstance()
        val locale = Locale.getDefault()
        val dateFormator = SimpleDateFormat("yyyy-MM-dd", locale)
        try {
            // Bounds apply only once minDate is known: the minimum comes from getMinDate or
            // minDate itself, the maximum from getMaxDate.
            if (!TextUtils.isEmpty(minDate)) {
                cal.time = dateFormator.parse(minDate)

                var minimumDate = getMinDate(
                    minDate,
                    sessionManager.selectedBranch.effective_date,
                    sessionManager.allowDayPastLimitHO
                    , sessionManager.allowDayLimitHO
                )
                dialog.datePicker.minDate = (minimumDate ?: dateFormator.parse(minDate)).time
                val maxDateTxn = getMaxDate(
                    minDate,
                    sessionManager.selectedBranch.effective_date,
                    sessionManager.allowDayPastLimitHO
                    , sessionManager.allowDayLimitHO,date
                )
                dialog.datePicker.maxDate = maxDateTxn!!.time
            }

        } catch (e: ParseException) {
            e.printStackTrace()
        }

        dialog.show()
    }

    /**
     * Writes the picked date and recomputes the status list.
     */
    private fun setDOBFormat(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        try {
            // DatePicker months start at 0, hence the +1. Parsing and formatting pad the text, so
            // day 5 of month index 2 becomes 05-03- followed by the year.
            layoutView.etDatePayment.setText(
                sdf.format(sdf.parse("$dayOfMonth-${monthOfYear + 1}-$year")!!)
            )

            arrTransactionStatus.clear()

            val minDate1 = Utils.sdf3.parse(minDate)
            val selectedDate = Utils.sdf2.parse(layoutView.etDatePayment.text!!.toString())
            // The new date goes into the gullak and calCurrent is recomputed; calOpen stays as
            // setTransactionStatus left it.
            gullak.currentDate = layoutView.etDatePayment.text!!.toString()
            calCurrent = Utils.compareBackDate(
                if (!TextUtils.isEmpty(openDate)) openDate else {
                    sessionManager.selectedBranch.effective_date
                },
                layoutView.etDatePayment.text!!.toString()
            ).second as Calendar?
            // A new entry dated before the open date gets the back-date statuses;
            // a date after the minimum date only allows draft
            if (gullak.id == 0 && calCurrent!!.compareTo(calOpen!!) < 0) {
                Log.i("minDateif", "" + minDate1)
                arrTransactionStatus.clear()
                addTransactionStatusForBackDate(arrTransactionStatusForDraftTemp)
            } else {
                if (minDate1.before(selectedDate)) {
                    arrTransactionStatus.clear()
                    for (status in arrTransactionStatusForDraftTemp)
                        if ("draft" == status.status_slug) {
                            status.isSelected = status.status_slug == "draft"
                            transactionStatusId = status.status_id
                            transactionStatusName = status.status_name
                            transactionStatusSlug = status.status_slug
                            arrTransactionStatus.add(status)
                        }
                } else if (minDate1.after(selectedDate)) {
                    // Dates on or before minDate restore the full backup list with nothing
                    // selected, so a status must be chosen again.
                    arrTransactionStatus.clear()
                    arrTransactionStatus.addAll(arrTransactionStatusForDraftTemp)
                    transactionStatusId = 0
                    transactionStatusName = ""
                    transactionStatusSlug = ""
                } else {
                    arrTransactionStatus.clear()
                    arrTransactionStatus.addAll(arrTransactionStatusForDraftTemp)
                    transactionStatusId = 0
                    transactionStatusName = ""
                    transactionStatusSlug = ""
                }
            }

            // The adapter shows the rebuilt list.
            transactionStatusAdapter.notifyDataSetChanged()

        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    /**
     * View model cleanup runs before the fragment's own destruction.
     */
    override fun onDestroy() {
        cashTransferInterBranchViewModel.onDestroy()
        super.onDestroy()
    }

    /**
     * Marks the form as dirty when the adapter reports a new selection.
     */
    override fun isNewItemSelectedClickListener() {
        isTextChanged = true
    }

    /**
     * The filter rejects the whole inserted text if any character is a surrogate or other-symbol
     * character; returning null keeps the text.
     */
    private fun disableEmojiInTitle() {
        val emojiFilter = InputFilter { source, start, end, dest, dstart, dend ->
            for (i in start until end) {
                val type = Character.getType(source[i])
                // Emoji outside the basic plane arrive as surrogate pairs, so pasting a word with
                // one emoji drops the whole paste.
                if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
                    return@InputFilter ""
                }
            }
            null
        }
        requireView().findViewById<CustomEditText>(R.id.etMakerRemarkIB).filters = arrayOf<InputFilter>(emojiFilter)
        requireView().findViewById<CustomEditText>(R.id.etRemark).filters = arrayOf<InputFilter>(emojiFilter)
    }

    /**
     * With edit permission on a non-approved entry, each side without a fixed head gets its picker
     * back.
     */
    private fun enableDrCr() {
        if (permissionRole.edit == 1 && "approved" != gullak.status_slug) {
            if (!isDrSet) {
                requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility = View.VISIBLE
                setClickTrue(requireView().findViewById(R.id.etDrAccountHead), requireView().findViewById(R.id.ivDrAccountHead))
            }
            if (!isCrSet) {
                requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility = View.VISIBLE
                setClickTrue(requireView().findViewById(R.id.etCrAccountHead), requireView().findViewById(R.id.ivCrAccountHead))
            }
        }
    }

    override fun getBindingVariable(): Int {
        return 1
    }

    /**
     * Layout inflated by the base class.
     */
    @LayoutRes
    override fun getLayoutId(): Int {
        return R.layout.fragment_cash_transfer_interbranch
    }

    /**
     * Left empty; only the MM callback opens the balance dialog.
     */
    override fun onGetDayOpeningClosingTotal(dayTotal: Float, opening: Float, closing: Float, netbalance: Float,
                                             index: Int, userId: Int, slug: String, amount: String, receiptDate: String, transactionStatusId: Int,
                                             TransactionStatusName: String, currentDate: Date, branch: Branch, docFile: File?,
                                             oldAmount: String, oldStatusSlug: String, hoId: Int, oldGullak: Gullak,
                                             draftDb: Boolean, isSubscribe: Int, fiscalYear: String, paymentModeId: Int,
                                             paymentModeName: String, crAccountHead: Int, drAccountHead: Int, makerRemark: String, accountHeadId: Int,
                                             drAccountHeadName: String, crAccountHeadName: String, hoSubscribe: Int, netBalance: Int, drType: String,
                                             crType: String, oldDate: String, checkerRemark: String, currentTime: String, subMenuId: Int, openDate: String,
                                             cbMode: Int, netAmountBal: Float, dateOrder: String, paymentModeSlug: String, reasonForReceiptId: Int,
                                             reasonName: String, dopAmtId: Int, dopAmtTypeId: Int, drCrAmtFlag: String, dopJsonAmount: JSONArray,
                                             transactionStatusSlug: String) { }

    /**
     * Left empty as well.
     */
    override fun onGetDayOpeningClosingTotalCDB(
        dayTotal: Float, opening: Float, closing: Float, netbalance: Float,
        index: Int, userId: Int, slug: String, transactionStatusId: Int,
        transactionStatusName: String, depositeDate: String, amount: String, currentDate: Date, branch: Branch, docFile: File?, oldAmount: String,
        oldStatusSlug: String, hoId: Int, oldGullak: Gullak, draftDb: Boolean, isSubscribe: Int, fiscalYear: String,
        bankId: Int, bankName: String, paymentModeId: Int, paymentModeName: String,
        crAccountHead: Int, drAccountHead: Int, makerRemark: String, accountHeadId: Int, drAccountHeadName: String, crAccountHeadName: String, hoSubscribe: Int,
        netBalance: Int, drType: String, crType: String, oldDate: String, checkerRemark: String, currentTime: String,
        subMenuId: Int, openDate: String, cbMode: Int, netAmountBal: Float, dateOrder: String, paymentModeSlug: String,
        dopId: Int, dopName: String, dopAmtId: Int, dopAmtTypeId: Int, drCrAmtFlag: String, dopJsonAmount: JSONArray,
        transactionStatusSlug: String){

    }

    /**
     * Left empty as well.
     */
    override fun onGetDayOpeningClosingTotalReceipt(
        dayTotal: Float,opening: Float,closing: Float, netbalance: Float,
        index: Int, userId: Int,slug: String,amount: String,reasonForReceiptId: Int,
        reasonName: String, receiptDate: String, transactionStatusId: Int, transactionStatusName: String,
        currentDate: Date, branch: Branch, docFile: File?, oldAmount: String, oldStatusSlug: String,
        hoId: Int, oldGullak: Gullak, draftDb: Boolean, isSubscribe: Int, fiscalYear: String,
        paymentModeId: Int, paymentModeName: String, drAccountHead: Int, crAccountHead: Int, makerRemark: String, accountHeadId: Int,
        drAccountHeadName: String, crAccountHeadName: String, hoSubscribe: Int, netBalance: Int, drType: String,
        crType: String, oldDate: String, checkerRemark: String, currentTime: String, subMenuId: Int, openDate: String,
        cbMode: Int, netAmountBal: Float, dateOrder: String, paymentModeSlug: String, reasonListId: Int, reasonListName: String,
        dopAmtId: Int, dopAmtTypeId: Int, drCrAmtFlag: String, dopJsonAmount: JSONArray, transactionStatusSlug: String) {

        }

    /**
     * Empty: taps of this kind change nothing here.
     */
    override fun onItemClick(position: Int) { }

    override fun onItemClick(position: Int, name: String) {
    }

    override fun onItemClickAccountHead(position: Int, accountOrSubHeadId: Int, name: String) { }

    override fun onViewRemark(
        remark: String,
        clarification: String,
        remarkDate: String,
        clarificationDate: String,
        userName: String
    ) { }

    override fun onItemClick(subBranch: Branch, isEdit: Boolean) { }

    override fun onRegisterTypeClick(
        position: Int,
        name: String,
        merchantId: Int,
        agentTypeId: Int,
        agentTypeSlug: String
    ) { }

    companion object{
        /**
         * Opens an entry with permissions; the slug then comes from the gullak.
         */
        fun getInstance(value: Int, gullak: Gullak, permissionRole: PermissionRole, fromCashBookOrDayBook: Boolean): CashTransferInterBranchFragment {
            val args = Bundle()
            args.putInt("id", value)
            args.putParcelable("gullak",gullak)
            args.putParcelable("permission_role", permissionRole)
            args.putBoolean("from_day_cash_book", fromCashBookOrDayBook)
            val openingBalanceFragment = CashTransferInterBranchFragment()
            openingBalanceFragment.arguments = args
            return openingBalanceFragment
        }

        /**
         * Opens with a scanned document. No permission role is passed, so the default is used.
         */
        fun getInstance(value: Int, gullak: Gullak, slug: String, scanImage: String): CashTransferInterBranchFragment {
            val args = Bundle()
            args.putInt("id", value)
            args.putParcelable("gullak",gullak)
            args.putString("slug",slug)
            args.putString(Constants.SCAN_PATH,scanImage)
            val cashTransferInterBranchFragment = CashTransferInterBranchFragment()
            cashTransferInterBranchFragment.arguments = args
            return cashTransferInterBranchFragment
        }

        /**
         * Full creation: every key is written, and initUI prefers these values over the gullak and
         * the session.
         */
        fun getInstance(value: Int, slug: String, permissionRole: PermissionRole, gullak: Gullak, parentId: Int,
                        parentBranchName: String, parentBranchId: String, subId: Int, subBranchName: String,
                        subBranchId: String, isParentCashBookActive: Int, isSubCashBookActive: Int, rahebarId: Int, rahebarName: String): CashTransferInterBranchFragment {
            val args = Bundle()
            args.putInt("id", value)
            args.putString("slug",slug)
            args.putParcelable("permission_role", permissionRole)
            args.putParcelable("gullak",gullak)
            args.putInt("PARENT_ID", parentId)
            args.putString("PARENT_BRANCH_NAME", parentBranchName)
            args.putString("PARENT_BRANCH_ID", parentBranchId)
            args.putInt("SUB_ID", subId)
            args.putString("SUB_BRANCH_NAME", subBranchName)
            args.putString("SUB_BRANCH_ID", subBranchId)
            args.putInt("is_parent_cash_book_active", isParentCashBookActive)
            args.putInt("is_sub_cash_book_active", isSubCashBookActive)
            args.putInt("rahebar_id", rahebarId)
            args.putString("rahebar_name", rahebarName)
            val cashTransferInterBranchFragment = CashTransferInterBranchFragment()
            cashTransferInterBranchFragment.arguments = args
            return cashTransferInterBranchFragment
        }
    }
}
