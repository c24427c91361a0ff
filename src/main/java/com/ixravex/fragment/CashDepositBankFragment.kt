/*
 * Runs the cash-deposit-in-bank entry form. It reads a Gullak record and options from its
 * arguments, asks CashDepositBankViewModel for branch dates, balances, account-head assignments
 * and transaction statuses, and receives the answers through GullakView callbacks that fill the
 * fields and the status list. The host activity's Save, Delete, Filter and Add controls are set
 * from the user's role (isChecker), the entry's status slug and the PermissionRole flags, by
 * casting activity to its host type. On save, saveTransactions passes the form values to
 * addOrEditCashDepositInBank. The view model answers with onGetDayOpeningClosingTotalCDB, whose
 * balance dialog commits through addOrEditCashDepositInDB; onSuccessUpdate, or onGullakSuccess
 * when offline, then refreshes the host and leaves the form. Picker results come back through
 * onActivityResult, told apart by a "type" extra, and most fields are state shared between these
 * callbacks, so their values depend on the order the answers arrive.
 */
package com.ixravex.fragment

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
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
import com.ixravex.databinding.FragmentCashDepositInbankBinding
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
import com.ixravex.viewModel.CashDepositBankViewModel
import java.io.File
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_cash_deposit_inbank.*
import kotlinx.android.synthetic.main.fragment_cash_deposit_inbank.view.*
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// Fragment for cash deposits in bank: selecting a transaction status,
// saving and deleting a deposit, and the fragment's state.
/**
 * Screen for recording a cash deposit into a bank. Balance results arrive through the GullakView
 * callbacks and are shown in a dialog.
 *
 * Form for a cash deposit into a bank. It saves through cashDepositBankViewModel and reports back
 * through the GullakView callbacks.
 *
 * Form for a cash deposit into a bank account for the selected branch, used for both new and saved
 * records; the host activity supplies the Save, Delete, Filter and Add actions.
 *
 * Screen bound to FragmentCashDepositInbankBinding that also acts as its own GullakView and as the
 * item-click, fragment-interaction and transaction-status listener.
 *
 * Fragment for the cash-deposit-in-bank form, hosted by CashbookListActivity, FormListActivity or
 * DayCloseActivity. Host controls are reached by casting activity, so any other host gets none of
 * them changed.
 *
 * This form fragment can sit inside FormListActivity, CashbookListActivity, DayCloseActivity or
 * TransactionAllActivity and opens DifferentListActivity pickers tagged "CashDepositBankFragment".
 *
 * Each getInstance overload below writes a different subset of argument keys, so code reading the
 * arguments must handle missing ones.
 */
class CashDepositBankFragment : BaseFragment<FragmentCashDepositInbankBinding>(), GullakView, OnItemClick,
        OnInteractionWithFragment, TransactionStatusClickListener{

    /**
     * Assigned in setupViewModel during onViewCreated. onDestroy and every callback use it, so any
     * use before the view is created throws UninitializedPropertyAccessException.
     */
    lateinit var cashDepositBankViewModel: CashDepositBankViewModel
    /**
     * Set from BaseFragment's viewBinding in setupViewModel; only its viewModel variable is
     * written here.
     */
    private lateinit var binding: FragmentCashDepositInbankBinding
    /**
     * Must be injected before setButtonsFieldsWhenNoSubmitApprove runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    // This must be injected before setButtonsFieldsComeFromEdit runs. Reading a lateinit property
    // before assignment throws UninitializedPropertyAccessException.
    @Inject
    lateinit var sessionManager: SessionManager
    /**
     * Attachment for the deposit. onGetImageFile, getScanData, and setDataWhenEdit (only when the
     * saved path exists on the device) set it; removing the attachment sets it to null. It is
     * passed unchanged to the view model when saving.
     */
    private var docFile: File? = null

    /**
     * The chosen status is held as id, name and slug, always changed together. onItemClick,
     * defaultSelectedTransaction, addTransactionStatusForBackDate, setDOBFormat, setDataWhenEdit
     * and displaySelectedStatus write them; saveTransactions and onSaveData read them.
     */
    private var transactionStatusId: Int = 0
    private var transactionStatusName =""
    private var transactionStatusSlug =""
    /**
     * True when the chosen DOP or assignment offers exactly one debit head. The head is then
     * filled in and locked, and taps on the debit field do not open the picker.
     */
    private var isDrSet: Boolean = false
    /**
     * Built in initUI over arrTransactionStatus. Callbacks that may run before initUI check
     * isInitialized before notifying it.
     */
    lateinit var transactionStatusAdapter: TransactionStatusAdapter
    /**
     * The list the status adapter shows. Methods change it in place (clear, add) and then call
     * notifyDataSetChanged, so the adapter stays on this same list.
     */
    private var arrTransactionStatus = ArrayList<TransactionStatus>()
    /**
     * The unfiltered status list from onGetTransactionStatus. The filtered arrTransactionStatus is
     * rebuilt from it.
     */
    private var arrTransactionStatusAll = ArrayList<TransactionStatus>()
    /**
     * Snapshot taken by displaySelectedStatus, so that method can clear and rebuild
     * arrTransactionStatus while it loops over the snapshot.
     */
    private var arrTransactionStatusSlection = ArrayList<TransactionStatus>()
    /**
     * First and second calendars returned by Utils.compareBackDate for the reference day and the
     * entry date. A new entry counts as back-dated when calCurrent is before calOpen.
     */
    private var calOpen: Calendar? = null
    private var calCurrent: Calendar? = null
    /**
     * Closed days delivered by onGetDaysClose. Only its last element is used, to set minDate.
     */
    private var arrDayOfMonth = ArrayList<DayOfMonth>()
    /**
     * Earliest allowed day for the date picker and for saving. saveTransactions and
     * showDatePickerDialog parse it with a yyyy-MM-dd pattern. It is empty until onGetDaysClose
     * runs.
     */
    private var minDate = ""
    private var maxDate = ""
    /**
     * Credit-side counterpart of isDrSet: true when exactly one credit head is offered, which
     * locks the credit field and blocks its picker.
     */
    private var isCrSet: Boolean = false
    /**
     * Net balance text from onNetBalance, empty until that callback arrives. It is shown as the
     * old net balance in the dialog and used in the balance that saveTransactions sends.
     */
    private var netAmountBal =""
    /**
     * Head id sent with the save. It comes from a single offered credit or debit head, from the
     * saved entry, or from the head picker; the picker sets it to 0 while either side is of type
     * agent_rahebar.
     */
    private var accountHeadId = 0
    /**
     * An empty value makes every date comparison fall back to the selected branch effective date.
     */
    // An empty value means the branch effective date is used as the reference day for the edit
    // check.
    private var openDate = ""
    /**
     * The DOP amount dialog. It is kept as a field so the positive-button listener and
     * generateJsonDopAmount can dismiss it.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Read from each picker result. A missing extra gives 15, and a returned 0 is also turned into
     * 15.
     */
    private var minDaysPerParent = 15
    /**
     * Builder for the DOP amount dialog, recreated each time openDopAmountPopUp runs.
     */
    private var dialogBuilder: AlertDialog.Builder? = null

    /**
     * Unsaved-change flag that makes onBackPress ask whether to save. The amount watcher, the
     * pickers, the date picker and isNewItemSelectedClickListener set it; onGullakSuccess and a
     * "No" answer clear it.
     */
    private var isTextChanged : Boolean= false
    /**
     * Sub-menu id from the "id" argument. It is sent with the save and used for the menu
     * subscription lookup.
     */
    private var subMenuId = 0
    /**
     * Bank chosen through the type 21 picker, or loaded from a saved entry in setDataWhenEdit.
     */
    private var bankId = 0
    /**
     * Payment mode id, with its name and slug kept in paymentModeName and paymentModeSlug. They
     * are set when only one mode is offered, from the type 22 picker, or from a saved entry.
     */
    private var paymentModeId = 0
    /**
     * Debit and credit account-head ids sent with the save. Their names are kept in
     * drAccountHeadName and crAccountHeadName.
     */
    private var drAccountHeadId = 0
    private var crAccountHeadId = 0
    /**
     * Path or key of the attachment sent with the save. It is empty after the attachment is
     * removed.
     */
    private var invoiceFile = ""
    /**
     * Form slug from the "slug" argument or from gullak.slug. saveTransactions sends data only
     * when it is "CDB", and the pickers receive it in their bundles.
     */
    private var slug = ""
    /**
     * Role flags are compared against 1. Any other value counts as not granted.
     */
    // edit, approve and delete count as granted only when equal to 1. Any other value hides the
    // matching action.
    private var permissionRole = PermissionRole()
    /**
     * An id above 0 marks a saved entry. DayCloseActivity treats id 0 as a new entry, and a
     * negative id matches none of the save branches.
     */
    // Its id, status_slug, remark and remark_maker drive every branch of
    // setButtonsFieldsComeFromEdit.
    private var gullak = Gullak()
    /**
     * Value from onIsSubscribeForMenu. It is sent with the save, and onGetTransactionStatus takes
     * its subscription filter only when this is neither 0 nor 1.
     */
    private var isNetBalance = 0
    /**
     * Bank name shown in etBankAccount and sent with the save.
     */
    private var bankName = ""
    private var paymentModeName = ""
    private var paymentModeSlug = ""
    private var drAccountHeadName = ""
    /**
     * Debit and credit type strings from the assignment, the chosen DOP, the saved entry or the
     * head picker. A value of "agent_rahebar" changes how the head and accountHeadId are filled.
     */
    private var drType = ""
    private var crType = ""
    private var crAccountHeadName = ""
    /**
     * Formatted branch label from R.string.branch_name_id. Head names have the word "Branch"
     * replaced by it before display and saving.
     */
    private var branchName = ""
    /**
     * When true, taps on the payment-mode row do not open the picker: either only one mode exists,
     * or clearPaymentMode has locked the field.
     */
    private var isPaymentModeSingle = false
    /**
     * Copy of the statuses currently offered. setDOBFormat rebuilds arrTransactionStatus from it
     * after the date changes, since that list may have been narrowed to a single status.
     */
    private var arrTransactionStatusForDraftTemp = ArrayList<TransactionStatus>()
    /**
     * Set the first time onBackPress runs. From then on, onNoValidData marks the form as changed,
     * so a failed save keeps the save prompt alive.
     */
    private var isBackPresssPopupCalled = false
    /**
     * Head ids and names held before the user picked a different head. onActivityResult fills
     * them, setDataWhenEdit loads them, and both the save and the dialog commit pass them on.
     */
    private var oldDrHeadId = 0
    private var oldCrHeadId = 0
    /**
     * DOP options from the assignment. They are given to the type 11 picker and searched by
     * setDataBaseOnDOP.
     */
    private var arrDOP = ArrayList<DOP>()
    /**
     * Chosen DOP id and name. They come from the only DOP, the first of several, the saved entry's
     * reason, or the type 11 picker.
     */
    private var dopId: Int = 0
    private var dopName: String = ""
    private var oldCrHeadName: String = ""
    private var oldDrHeadName: String = ""
    /**
     * Container of the DOP amount inputs. generateJsonDopAmount reads its children in order, so
     * child position i belongs to the i-th DOPAmount.
     */
    private var linearAddDopAmount : LinearLayout?= null
    /**
     * Payment modes offered when there are several; passed to the type 22 picker.
     */
    private var arrPaymentMode = ArrayList<PaymentMode>()
    /**
     * DOP amounts that are not mandatory. They appear as extra inputs in the DOP amount dialog.
     */
    private var arrDopAmount = ArrayList<DOPAmount>()
    /**
     * Id, type id and debit/credit flag of the main DOP amount. That is the only amount when one
     * exists, otherwise the mandatory one; all are cleared when none exists.
     */
    private var dopAmountId = 0
    private var dopAmountTypeId = 0
    /**
     * Candidate heads for the credit and debit pickers, filled only when a side has more than one
     * option.
     */
    private var arrCrItem = ArrayList<CrDrItem>()
    private var arrDrItem = ArrayList<CrDrItem>()
    private var drCrAmountFlag = ""
    /**
     * From the "from_day_cash_book" argument. When true, the saved entry's reason stays the DOP
     * and statuses are reloaded for saved entries too.
     */
    private var fromDayCashBook = false
    /**
     * Extra DOP amounts as a JSON array of objects. It is built by generateJsonDopAmount or parsed
     * from gullak.dop_amt_json_data, and sent with the save.
     */
    private var jsonArrayDopAmount = JSONArray()

    /**
     * Injected in onCreate; setupViewModel needs it to build the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Root view passed to onViewCreated. It is stored before initUI, which looks up many views
     * through it.
     */
    private lateinit var layoutView: View
    /**
     * dd-MM-yyyy format created in initUI. The date picker, setDOBFormat and
     * setFormDateAsEffectiveDate use it, so they must run after initUI.
     */
    private lateinit var sdf: DateFormat
    /**
     * Text of each DOP amount input, in position order. It is shared between filling the dialog
     * and building the JSON.
     */
    private val licenceMsgNew: ArrayList<String> = ArrayList()
    /**
     * Set to false by onNoValidData once the back-press prompt has been used.
     */
    private var isDataValis = true


    /**
     * Stores the open date the view model reports. If that is empty, the selected branch's
     * dayopenDate is stored instead, so the field stays empty only when both are empty.
     */
    override fun openDate(openDate: String) {
        var openDate = openDate
        if (TextUtils.isEmpty(openDate))
            openDate = sessionManager.selectedBranch.dayopenDate
        this.openDate = openDate
    }


    /**
     * View-model answer to a save request. It moves to the UI thread because the balance dialog
     * creates and changes views; every argument is passed through unchanged.
     */
    override fun onGetDayOpeningClosingTotalCDB(dayTotal: Float, opening: Float, closing: Float, netbalance: Float, id: Int, userId: Int, slug: String, transactionStatusId: Int, transactionStatusName: String, depositeDate: String, amount: String, currentDate: Date, branch: Branch, docFile: File?, oldAmount: String, oldStatusSlug: String, hoId: Int, oldGullak: Gullak, draftDb: Boolean, isSubscribe: Int, fiscalYear: String, bankId: Int, bankName: String, paymentModeId: Int, paymentModeName: String, crAccountHead: Int, drAccountHead: Int, makerRemark: String, accountHeadId: Int, drAccountHeadName: String, crAccountHeadName: String, hoSubscribe: Int, netBalance: Int, drType: String, crType: String, oldDate : String, checkerRemark : String, currentTime: String,subMenuId: Int, openDate: String, cbMode : Int, netAmountBal: Float, dateOrder: String, paymentModeSlug: String, dopId: Int, dopName: String, dopAmtId: Int, dopAmtTypeId: Int, drCrAmtFlag: String,dopJsonAmount: JSONArray, transactionStatusSlug: String) {
        activity!!.runOnUiThread { openBalancesDialog(dayTotal, opening, closing, netbalance, id, userId, slug, transactionStatusId, transactionStatusName, depositeDate, amount, currentDate, branch, docFile, oldAmount, oldStatusSlug, hoId, oldGullak, draftDb, isSubscribe, fiscalYear, bankId, bankName, paymentModeId, paymentModeName, crAccountHead, drAccountHead, makerRemark, accountHeadId, drAccountHeadName, crAccountHeadName, hoSubscribe, netBalance, drType, crType, oldDate,checkerRemark,currentTime,subMenuId,openDate, cbMode, netAmountBal,dateOrder,paymentModeSlug, dopId, dopName, dopAmtId, dopAmtTypeId, drCrAmtFlag,dopJsonAmount, transactionStatusSlug) }

    }

    /**
     * Shows the opening, day total, this transaction, closing and net balances for review. Nothing
     * is written until the user presses OK, which sends the same arguments back to
     * addOrEditCashDepositInDB.
     */
    private fun openBalancesDialog(
        dayTotal: Float,
        opening: Float,
        closing: Float,
        netBal: Float,
        id: Int,
        userId: Int,
        slug: String,
        transactionStatusId: Int,
        transactionStatusName: String,
        depositeDate: String,
        amount: String,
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
        bankId: Int,
        bankName: String,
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
        netAmountBalance: Float,
        dateOrder: String,
        paymentModeSlug: String,
        dopId: Int,
        dopName: String,
        dopAmtId: Int,
        dopAmtTypeId: Int,
        drCrAmtFlag: String,
        dopJsonAmount: JSONArray,
        transactionStatusSlug: String
    ) {
        // Any exception while building the dialog, such as a blank amount failing toFloat, is only
        // printed, so no dialog appears and nothing is committed.
        try {
            val mContext: Context = activity!!
            val openDayDialog = Dialog(mContext)
            openDayDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            openDayDialog.setContentView(R.layout.open_day_balance_dialog)

            // Closing the dialog with back, outside touch or the close icon does not save; only
            // the OK button commits.
            openDayDialog.setCancelable(true)
            val window: Window? = openDayDialog.window
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            val tvOpeningBal = openDayDialog.findViewById(R.id.tvOpeningBal) as TextView
            val tvDayTotalNew = openDayDialog.findViewById(R.id.tvDayTotalNew) as TextView
            val tvTransacrion = openDayDialog.findViewById(R.id.tvTransacrion) as TextView
            val tvClosing = openDayDialog.findViewById(R.id.tvClosing) as TextView
            val tvNetBal = openDayDialog.findViewById(com.bre.R.id.tvNetBal) as TextView
            val chkDisplay =
                openDayDialog.findViewById(R.id.chkDisplayBal) as CheckBox
            val tvOkBal = openDayDialog.findViewById(R.id.tvOk) as TextView
            val ivCloseBal = openDayDialog.findViewById(R.id.ivCloseBal) as ImageView
            val tvNetBalOld = openDayDialog.findViewById(R.id.tvNetBalOld) as TextView
            val tvDayTotalOld = openDayDialog.findViewById(R.id.tvDayTotalOld) as TextView
            val tvTransacrionOld = openDayDialog.findViewById(R.id.tvTransacrionOld) as TextView
            val tvTransactionDiff = openDayDialog.findViewById(R.id.tvTransactionDiff) as TextView
            val tvThisTrx = openDayDialog.findViewById(R.id.tvThisTrx) as TextView
            val tvThisTrxOld = openDayDialog.findViewById(R.id.tvThisTrxOld) as TextView
            val tvDiff = openDayDialog.findViewById(R.id.tvDiff) as TextView
            val tvDyTotal = openDayDialog.findViewById(R.id.tvDyTotal) as TextView
            val tvYTDOld = openDayDialog.findViewById(R.id.tvYTDOld) as TextView
            val tvYTDNew = openDayDialog.findViewById(R.id.tvYTDNew) as TextView
            val linearDiff = openDayDialog.findViewById(R.id.linearDiff) as LinearLayout
            val linearTrxOld = openDayDialog.findViewById(R.id.linearTrxOld) as LinearLayout
            val oldAmt: Float
            val newAmt: Float
            // Day total before this transaction, and the change against the old amount when editing
            var newDayTotal: Float = 0f
            var difference: Float = 0f
            // Draft moving to another status: the new day total drops by the amount. For example,
            // a day total of 5000 and an amount of 1200 show 3800, with no difference row value.
            if (oldStatusSlug == "draft" && transactionStatusSlug != oldStatusSlug) {
                newDayTotal = dayTotal - amount.toFloat()
                difference = 0f
            } else if (oldGullak.id > 0) {
                if (oldAmount.toFloat() == amount.toFloat()) {
                    newDayTotal = dayTotal
                } else if (oldAmount.toFloat() > amount.toFloat()) {
                    newDayTotal = dayTotal + (oldAmount.toFloat() - amount.toFloat())
                    oldAmt = oldAmount.toFloat()
                    newAmt = amount.toFloat()
                    difference = oldAmt - newAmt
                } else if (oldAmount.toFloat() < amount.toFloat()) {
                    newDayTotal = dayTotal - (amount.toFloat() - oldAmount.toFloat())
                    oldAmt = amount.toFloat()
                    newAmt = oldAmount.toFloat()
                    difference = oldAmt - newAmt
                }

            } else {
                newDayTotal = dayTotal - amount.toFloat()
                difference = 0f
            }

            tvOpeningBal.setText(
                String.format(
                    resources.getString(R.string.amount_format_no_point),
                    opening
                )
            )

            tvDayTotalOld.setText(
                String.format(
                    resources.getString(R.string.amount_format_no_point),
                    dayTotal
                )
            )

            tvDayTotalNew.setText(
                String.format(
                    resources.getString(R.string.amount_format_no_point),
                    newDayTotal
                )
            )
            // Saved entries use the edit labels and show the old-amount and difference rows; new
            // entries hide both rows.
            if (oldGullak.id > 0) {
                tvThisTrx.setText(context!!.resources.getString(R.string.this_transaction_edit))
                tvDiff.setText(context!!.resources.getString(R.string.difference))
                tvThisTrxOld.setText(context!!.resources.getString(R.string.this_transaction_old))
                tvDyTotal.setText(context!!.resources.getString(R.string.day_total_new_edit))
                tvYTDOld.setText(context!!.resources.getString(R.string.ytd_old_net_edit))
                tvYTDNew.setText(context!!.resources.getString(R.string.ytd_net_edit))
                linearDiff.setVisibility(View.VISIBLE)
                linearTrxOld.setVisibility(View.VISIBLE)
                tvTransacrionOld.text = String.format(
                    resources.getString(R.string.amount_format_no_point),
                    oldAmount.toFloat()
                )
                tvTransactionDiff.text = String.format(
                    resources.getString(R.string.amount_format_no_point),
                    difference
                )
            } else {
                linearDiff.setVisibility(View.GONE)
                linearTrxOld.setVisibility(View.GONE)
                tvThisTrx.setText(context!!.resources.getString(R.string.this_transaction))
                tvDyTotal.setText(context!!.resources.getString(R.string.day_total_new))
                tvYTDOld.setText(context!!.resources.getString(R.string.ytd_old_net))
                tvYTDNew.setText(context!!.resources.getString(R.string.ytd_net))
            }

            // The slug picks the inward or outward amount format. A slug outside both lists leaves
            // the transaction text at its layout default; saveTransactions only reaches this with
            // "CDB", which is in the outward list.
            if (slug == "CrcptG" || slug == "CrcptO") {
                tvTransacrion.text =
                    String.format(
                        resources.getString(R.string.amount_format_no_point_in),
                        amount.toFloat()
                    )
            } else if (slug == "Ctfr-MM" || slug == "CDB" || slug == "CexpPV" || slug == "CexpWB") {
                tvTransacrion.text =
                    String.format(
                        resources.getString(R.string.amount_format_no_point_out),
                        amount.toFloat()
                    )
            }
            tvClosing.setText(
                String.format(
                    resources.getString(R.string.amount_format_no_point),
                    closing
                )
            )
            tvNetBal.setText(
                String.format(
                    resources.getString(R.string.amount_format_no_point),
                    netBal
                )
            )
            // With no net balance known yet (onNetBalance stored none), 0 is shown.
            tvNetBalOld.text = String.format(
                resources.getString(R.string.amount_format_no_point),
                if (TextUtils.isEmpty(netAmountBal)) 0F else netAmountBal.toFloat()
            )

            // The "display balance" box appears only while showBal is on. Once the user ticks it,
            // it is not offered in later dialogs.
            if (sessionManager.showBal) {
                chkDisplay.visibility = View.VISIBLE
            }
            ivCloseBal.setOnClickListener(View.OnClickListener {
                openDayDialog.dismiss()
            })
            // Both branches store the opposite of the box: ticking it turns showBal off, and
            // unticking it in the same dialog turns showBal back on.
            chkDisplay.setOnClickListener(View.OnClickListener {
                if (chkDisplay.isChecked) {
                    sessionManager.showBal = false
                } else {
                    sessionManager.showBal = !chkDisplay.isChecked
                }
            })
            // The dialog is dismissed before the commit. The old head ids and names are read from
            // fragment fields at click time, not from the arguments.
            tvOkBal.setOnClickListener(View.OnClickListener {
                openDayDialog.dismiss()
                cashDepositBankViewModel.addOrEditCashDepositInDB(
                    id,
                    userId,
                    slug,
                    transactionStatusId,
                    transactionStatusName,
                    depositeDate,
                    amount,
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
                    bankId,
                    bankName,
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
                    netAmountBalance,
                    dateOrder,
                    paymentModeSlug,
                    dopId,
                    dopName,
                    dopAmtId,
                    dopAmtTypeId,
                    drCrAmtFlag,
                    dopJsonAmount,
                    transactionStatusSlug,
                    oldCrHeadId,
                    oldCrHeadName,
                    oldDrHeadId,
                    oldDrHeadName
                )
            })
            // The dialog is not shown while the host activity is finishing.
            if (!activity!!.isFinishing) {
                openDayDialog.show()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Kept as text. The balance dialog and saveTransactions convert it when needed, treating empty
     * as "not known yet".
     */
    override fun onNetBalance(netBalance: String) {
        netAmountBal = netBalance
    }


    /**
     * Status chip tap: only the tapped status keeps selected set. In DayCloseActivity and
     * CashbookListActivity, a hint to press Save appears when the host's Save control is visible.
     */
    override fun onItemClick(transactionStatusId: Int, name: String, slug: String) {
        this.transactionStatusId = transactionStatusId
        transactionStatusName = name
        transactionStatusSlug = slug
        for (status in arrTransactionStatus) {
            status.selected = status.status_id == transactionStatusId
        }
        transactionStatusAdapter.notifyDataSetChanged()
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

    /**
     * Only request code 112 reacts, by reloading the open/close dates and cash balances for the
     * selected branch.
     */
    override fun onClickOfFragmentPassReqCode(branchReqCode: Int, branch: Branch,openDAyYear:String,openDayYearFormated:String) {
        if (branchReqCode ==112)
        {
         val userId=   sessionManager.userId
            // The merchant id depends on the branch. A top-level branch (parent_branch 0) with
            // auto_sweep 1 uses parent_merchant_id; any other uses its own id. For example,
            // parent_merchant_id 40 and id 7 give 40 with auto_sweep 1 and 7 otherwise.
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

    /**
     * Closed-day answer: minDate becomes the dayOfMonth of the last element, or the branch
     * dayopenDate when the list is empty. New entries (id 0) then get a default deposit date.
     */
    override fun onGetDaysClose(days: ArrayList<DayOfMonth>) {
        arrDayOfMonth.clear()
        if (days.size >0)
        {
            arrDayOfMonth.addAll(days)
            // Inside this branch the size is above 0, so the index is always size - 1, the last
            // element. For three days, index 2 is used.
            minDate = days.get(if (days.size >0) (days.size - 1) else (days.size)).dayOfMonth
        }
        else
        {
            minDate = sessionManager.selectedBranch.dayopenDate
        }

       if (gullak.id ==0) setFormDateAsEffectiveDate()
    }

    /**
     * Asks before deleting. Only the positive button deletes, with the entry's current amount and
     * deposit date and with user_id first set to the signed-in user.
     */
    override fun onDeleteData() {
        object : CustomAlertDialog(
            activity!!,
            getString(R.string.msg_ask_to_delete),
            getString(R.string.yes), getString(R.string.no)
        ) {
            override fun onBtnClick(i: Int) {
                if (i == findViewById<CustomTextView>(R.id.btnPos).id) {
                    Log.i("DataData","CashDepositebankFragment +  gullak.deposit_date ${gullak.deposit_date}")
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

    /**
     * A non-draft save in cbMode 1 requires a connection; drafts can still be saved offline. A
     * checker moving a submitted entry to needs-clarity must confirm first.
     */
    override fun onSaveData() {
        if (sessionManager.cbMode==1 && transactionStatusSlug!="draft" && !isInternetAvailable()) {
            showMsg(getString(R.string.no_internet))
        }
        else
        {
            if (sessionManager.isChecker == 1 && gullak.status_slug == "submitted" && transactionStatusSlug == "needs-clarity") {
                object : CustomAlertDialog(
                    activity!!,
                    getString(R.string.msg_sure_to_enter_need_clarity),
                    getString(R.string.yes), getString(R.string.no)
                ) {
                    override fun onBtnClick(i: Int) {
                        if (i == findViewById<CustomTextView>(R.id.btnPos).id) {
                            saveTransactions()
                            // The dialog is dismissed only after the positive path. A negative
                            // answer shows that nothing was saved.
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

    /**
     * Only after the back-press prompt has appeared does a failed validation set isTextChanged
     * again, so the next back press prompts once more.
     */
    override fun onNoValidData() {
        if (isBackPresssPopupCalled) {
            isDataValis = false
            isTextChanged=true
        }
    }

    /**
     * Sends the form to the view model, but only for slug "CDB"; any other slug does nothing. The
     * answer comes back through onGetDayOpeningClosingTotalCDB.
     */
    private fun saveTransactions() {
        val currentTimeStamp =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
        val calendar = Calendar.getInstance()
        val date = Date(calendar.timeInMillis)
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val sdf2 = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // Argument rules: a maker sends the stored status slug and a checker the chosen one; HO
        // subscription is sent only for new entries; the head names have "Branch" replaced by
        // branchName.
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
                    // Net balance for a new entry: when no net balance is known, just the typed
                    // amount (0 if blank); otherwise net balance minus amount, so 10000 and 2500
                    // give 7500. Saved entries send the stored net balance unchanged.
                    if (TextUtils.isEmpty(layoutView.findViewById<CustomEditText>(R.id.etAmountCDB).text.toString())) 0F else layoutView.findViewById<CustomEditText>(R.id.etAmountCDB).text.toString()
                        .toFloat()
                } else {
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
     * Save or delete finished. The unsaved flag is cleared first so the back press that follows
     * does not ask to save again.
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
        isTextChanged = false
        if (activity != null) {
            // A positive merchantId stores the new cash balance locally. With a connection, the
            // entry is also written through insertDataInGullak with the same arguments it arrived
            // with.
            if (merchantId > 0) {
                cashDepositBankViewModel.updateCashBalance(
                    sessionManager.userId,
                    merchantId,
                    cashBalance
                )
                if (isInternetAvailable()) {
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
            // The host refresh and closing happen here only when offline. With a connection this
            // callback leaves the form open.
            activity!!.runOnUiThread {
                run {
                    Constants.FROM_DAY_CASHBOOK = true

                    if (isInternetAvailable().not()){// runs only when offline
                        refreshAfterSave()
                        activity!!.onBackPressed()
                    }

                }
            }
        }
    }

    /**
     * Host back handler. It returns false, letting the host go back, when nothing changed or Save
     * is hidden. Otherwise it shows a save prompt and returns true so the host stays.
     */
    fun onBackPress(): Boolean {
        isBackPresssPopupCalled = true
        if (!isTextChanged || activity!!.findViewById<CustomTextView>(R.id.ivSave).visibility != View.VISIBLE) return false
        object : CustomAlertDialog(
            activity!!,
            getString(R.string.do_you_want_to_save),
            getString(R.string.yes), getString(R.string.no)
        ) {
            public override fun onBtnClick(status: Int) {
                var isFinish = false
                // "Yes" starts a save and stays until a save callback closes the form. "No" clears
                // the flag and calls onBackPressed again, which now passes the first check and
                // returns false.
                if (status == findViewById<CustomTextView>(R.id.btnPos).id) {
                    onSaveData()
                } else {
                    isTextChanged = false
                    isFinish = true
                }
                if (!isTextChanged && isFinish) activity!!.onBackPressed()
            }
        }.show()
        return isTextChanged
    }





    /**
     * Hides Save and asks the host to reload its list. DayCloseActivity reloads for the entry's
     * currentDate and the others for an empty value. A host outside the first three is treated as
     * TransactionAllActivity.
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

    /**
     * Called after an update succeeds. It refreshes the host and leaves the form on the UI thread.
     */
    override fun onSuccessUpdate() {
        activity!!.runOnUiThread {
            refreshAfterSave()
            activity!!.onBackPressed()
        }
    }

    /**
     * New attachment picked. Its path becomes invoiceFile and the remove icon is shown. A path
     * containing "jpeg" gets the paper icon, anything else the pdf icon.
     */
    override fun onGetImageFile(file: File) {
        docFile = file
        invoiceFile = docFile!!.absolutePath
        layoutView.findViewById<ImageView>(R.id.ivRemove).visibility = View.VISIBLE
        if (docFile!!.absolutePath.contains("jpeg")) {
            GlideApp.with(activity!!).load(R.drawable.ic_paper)
                .into(layoutView.findViewById<ImageView>(R.id.ivDocumentRef))
        } else {
            GlideApp.with(activity!!).load(R.drawable.ic_pdf)
                .into(layoutView.findViewById<ImageView>(R.id.ivDocumentRef))
        }
        // For a ".pdf" path the file name is the last "/" segment, so "/a/b/bill.pdf" shows
        // "bill.pdf"; other paths hide the name label.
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



    /**
     * Stores the subscription value used by onGetTransactionStatus and sent with the save.
     */
    override fun onIsSubscribeForMenu(isNetBalance: Int) {
        this@CashDepositBankFragment.isNetBalance = isNetBalance
    }

    /**
     * A single payment mode is chosen automatically and its picker icon hidden. With several, only
     * the icon is shown and the current choice is kept.
     */
    override fun onGetPaymentMode(arrPaymentMode: ArrayList<PaymentMode>) {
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

    /**
     * Applies the DOP assignment on the UI thread, in three cases. One DOP (not from day cash
     * book, ADD_FORMS on): that DOP is used and its row hidden. Several DOPs: the row is shown,
     * with the first DOP for new entries. From day cash book: the saved reason stays the DOP.
     */
    override fun onGetAccountHeadAssignmentDOP(accountHeadCrDr: AccountHeadCrDrDOP) {
        Log.i("onGetAccount", "" + accountHeadCrDr)

        activity!!.runOnUiThread {
            if(accountHeadCrDr.dop.size == 1 && !fromDayCashBook && Constants.ADD_FORMS){
                layoutView.findViewById<LinearLayout>(R.id.llDopCDB).visibility = View.GONE
                if(fromDayCashBook && gullak.reason_list_id >0){
                    dopId = gullak.reason_list_id
                    dopName = gullak.reason_name
                }else{
                    dopId = accountHeadCrDr.dop[0].dop_id
                    dopName = accountHeadCrDr.dop[0].dop_name
                }

                // With a single DOP, setDrCrData reads the list's only element, so the second
                // argument is only a placeholder DOP().
                setDrCrData(accountHeadCrDr.dop, DOP())
                // New entries take the DOP's statuses with a default selection. A saved entry
                // offline marks its stored status in that list instead of waiting for the server
                // list.
                if(gullak.id==0){
                    arrTransactionStatus.clear()
                    arrTransactionStatus.addAll(accountHeadCrDr.dop[0].transaction_status)
                    arrTransactionStatusForDraftTemp.clear()
                    arrTransactionStatusForDraftTemp.addAll(accountHeadCrDr.dop[0].transaction_status)
                    if(arrTransactionStatus.size>0){
                        defaultSelectedTransaction(arrTransactionStatus)
                    }
                }else{
                    if(!isInternetAvailable())
                    addTransactionStatusOffline(accountHeadCrDr.dop[0].transaction_status)
                }

               // Payment modes and DOP amounts come from the same DOP, so they reset whenever the
               // DOP changes.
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
                // New entries start with the first DOP. Its heads, modes and amounts are applied
                // and its name shown.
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

                // Saved entries lock the DOP row and reapply the saved dopId, so the saved DOP's
                // heads and modes are shown.
                if(gullak.id > 0){
                    requireView().findViewById<ImageView>(R.id.ivAddDopCDB).visibility = View.GONE

                    setClickFalseLinearLayout(requireView().findViewById<LinearLayout>(R.id.llDopCDB))
                    setClickFalse(requireView().findViewById<CustomEditText>(R.id.etDopCDB), requireView().findViewById<ImageView>(R.id.ivAddDopCDB))
                    setDataBaseOnDOP(dopId)

                }


            }else if(fromDayCashBook){
                // Coming from the day cash book, the saved reason id and name become the DOP. The
                // picker is locked only when exactly one DOP exists.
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


    /**
     * Offline path for saved entries: it replaces both status lists with the DOP's statuses and
     * marks the stored one.
     */
    private fun addTransactionStatusOffline(transactionStatus: ArrayList<TransactionStatus>) {

        arrTransactionStatus.clear()
        arrTransactionStatus.addAll(transactionStatus)
        arrTransactionStatusForDraftTemp.clear()
        arrTransactionStatusForDraftTemp.addAll(transactionStatus)

        if(arrTransactionStatus.size>0){
            setTransactionStatusOffline(arrTransactionStatus)
        }

    }

    // Selects the status matching the saved entry's status slug
    private fun setTransactionStatusOffline(arrTransactionStatus: ArrayList<TransactionStatus>) {

        // Only the first status whose slug matches the saved entry is marked; other flags are left
        // as they were. The adapter check avoids UninitializedPropertyAccessException if this runs
        // before initUI builds the adapter.
        for(i in arrTransactionStatus.indices){
            if(arrTransactionStatus[i].status_slug == gullak.status_slug){
                arrTransactionStatus[i].selected = true
                activity!!.runOnUiThread {
                    if (this::transactionStatusAdapter.isInitialized) {
                        transactionStatusAdapter.notifyDataSetChanged()
                    }
                }
                break
            }
        }
    }


    /**
     * One mode: it is chosen and shown, and the picker icon is hidden. Several: the list is kept
     * for the picker, and clearPaymentMode decides from the entry's state whether the field is
     * cleared, open or locked.
     */
    private fun setPaymentMode(paymentModes: ArrayList<PaymentMode>) {
        if (paymentModes.size == 1) {
            paymentModeId = paymentModes[0].payment_mode_id
            paymentModeName = paymentModes[0].payment_modes_name
            paymentModeSlug = paymentModes[0].payment_modes_slug
            isPaymentModeSingle = true
            activity!!.runOnUiThread {
                requireView().findViewById<CustomEditText>(R.id.etPaymentMode)
                    .setText(if (!TextUtils.isEmpty(paymentModeName)) paymentModeName else "")
                requireView().findViewById<ImageView>(R.id.ivPaymentMode).visibility = View.GONE
                if (transactionStatusAdapter != null) transactionStatusAdapter?.notifyDataSetChanged()
            }

        } else {
            activity!!.runOnUiThread {
                arrPaymentMode.clear()
                arrPaymentMode.addAll(paymentModes)
                clearPaymentMode()
            }
        }
    }



    /**
     * One amount: it becomes the main amount and the "add more" link is hidden. Several: the
     * mandatory one becomes the main amount and the others go to arrDopAmount; with three amounts
     * and one mandatory, two are listed. None: everything is cleared.
     */
    private fun setDopAmount(dopAmount: ArrayList<DOPAmount>) {
        if (dopAmount.size == 1) {
            activity!!.runOnUiThread {
                dopAmountId = dopAmount[0].dop_amt_id
                dopAmountTypeId = dopAmount[0].dop_amt_type_id
                drCrAmountFlag = dopAmount[0].dr_cr_amt_flag
                requireView().findViewById<CustomTextView>(R.id.tvAddMoreAmount).visibility = View.GONE
                jsonArrayDopAmount = JSONArray()
            }

        } else if (dopAmount.size > 1) {
            activity!!.runOnUiThread {
                arrDopAmount.clear()
                dopAmount.forEach {
                    // If more than one amount is mandatory, the last one in the list supplies the
                    // main amount fields.
                    if (it.mandatory_dop_amt != 1) arrDopAmount.add(it)
                    if (it.mandatory_dop_amt == 1) {
                        dopAmountId = it.dop_amt_id
                        dopAmountTypeId = it.dop_amt_type_id
                        drCrAmountFlag = it.dr_cr_amt_flag
                    }
                }

                // The "add more" link appears for new entries and for saved drafts only.
                if (gullak.id == 0) {
                    requireView().findViewById<CustomTextView>(R.id.tvAddMoreAmount).visibility = View.VISIBLE
                } else if (gullak.id > 0 && gullak.status_slug == "draft") {
                    requireView().findViewById<CustomTextView>(R.id.tvAddMoreAmount).visibility = View.VISIBLE

                }

            }
        } else {
            clearDopAmountData()
        }
    }


    /**
     * Clears the extra amounts and the main-amount fields and hides the link. It does not switch
     * threads, so it is meant for the UI thread.
     */
    private fun clearDopAmountData() {
        jsonArrayDopAmount = JSONArray()
        requireView().findViewById<CustomTextView>(R.id.tvAddMoreAmount).visibility = View.GONE
        dopAmountId = 0
        dopAmountTypeId = 0
        drCrAmountFlag = ""
    }

    /**
     * Builds one input per DOPAmount, each tagged with its position. Saved entries see disabled
     * inputs filled from jsonArrayDopAmount, and their title reads View or Edit depending on the
     * status.
     */
    private fun openDopAmountPopUp(dopAmount: ArrayList<DOPAmount>) {
        dialogBuilder = AlertDialog.Builder(activity!!)
        val inflater: LayoutInflater = layoutInflater
        val dialogView: View? = inflater.inflate(R.layout.dialog_dop_amount, null)
        dialogBuilder?.setView(dialogView)

        if (gullak.id > 0) {
            if (dialogBuilder != null) dialogBuilder?.setTitle(resources.getString(R.string.view_dop_amount))
        } else {
            if (dialogBuilder != null) dialogBuilder?.setTitle(resources.getString(R.string.add_dop_amount))
        }
        // The positive button gets a null listener here and its own click listener in the show
        // listener. That way a tap does not dismiss the dialog by itself; generateJsonDopAmount
        // dismisses it.
        if (dialogBuilder != null) dialogBuilder?.setPositiveButton(resources.getString(R.string.ok_msg), null)
        if (dialogBuilder != null) dialogBuilder?.setNegativeButton(
            resources.getString(R.string.cancel),
            DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
        )
        alertDialog = dialogBuilder?.create()
        linearAddDopAmount = dialogView?.findViewById<LinearLayout>(R.id.linearAddDopAmount)

        if (linearAddDopAmount != null) {
            if (linearAddDopAmount!!.childCount > 0) linearAddDopAmount?.removeAllViews()
        }

        var index = 0
        dopAmount.forEach {
            val card = layoutInflater.inflate(R.layout.dialog_dop_amount_edit_text, null) as LinearLayout
            val etInput = card.findViewById<View>(R.id.edtDopAmount) as CustomEditText
            etInput.tag = index
            etInput.hint = String.format(resources.getString(R.string.enter_amount_hint), it.dop_amt_name)

            if (gullak.id > 0) {
                etInput.isEnabled = false
                etInput.isClickable = false
            } else {
                if (gullak.status_slug == "draft" && jsonArrayDopAmount.length() == 0) {
                    etInput.isEnabled = true
                    etInput.isClickable = true
                }
            }
            linearAddDopAmount?.addView(card)
            index++
        }

        if (gullak.id > 0) {

            if (dialogBuilder != null) dialogBuilder?.apply {
                if (gullak.status_slug != "draft") setTitle("View DOP Amount")
                else setTitle("Edit DOP Amount")
            }

            // Stored amounts are read in array order and later written into the inputs by
            // position, so the JSON order must match the DOPAmount order.
            licenceMsgNew.clear()
            for (i in 0 until jsonArrayDopAmount.length()) {
                val jsonObject = jsonArrayDopAmount.getJSONObject(i)
                licenceMsgNew.add(jsonObject.getString("dop_amt"))
            }
        }


        for (i in 0 until linearAddDopAmount!!.childCount) {
            val card = linearAddDopAmount?.getChildAt(i) as LinearLayout
            val etInput = card.findViewById<View>(R.id.edtDopAmount) as CustomEditText

            if (licenceMsgNew.size > 0) {
                etInput.setText(licenceMsgNew[i])
            }
        }

        // Each OK press starts from an empty array, so pressing it again replaces the amounts
        // instead of appending duplicates.
        val myListener: View.OnClickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                jsonArrayDopAmount = JSONArray()
                generateJsonDopAmount(dopAmount)
            }
        }
        alertDialog?.setOnShowListener { alertDialog?.apply {
            this.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener(myListener)
            // For saved entries the OK button is enabled only for a draft that has no extra
            // amounts yet.
            if (gullak.id > 0) {
                alertDialog?.apply {
                    getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled =
                        gullak.status_slug == "draft" && jsonArrayDopAmount.length() == 0
                }

            }
        } }

        if (dialogBuilder != null) dialogBuilder?.apply {
            setNegativeButton("Cancel") { dialog, which ->
                alertDialog?.dismiss()
            }

        }
        alertDialog?.show()
    }

    /**
     * Turns the inputs into JSON by position: amount i gets the text of input i. Two amounts with
     * inputs "100" and "" give two objects with dop_amt "100" and "". With no amounts or no
     * inputs, a message is shown and the array stays empty.
     */
    private fun generateJsonDopAmount(dopAmount: ArrayList<DOPAmount>) {
        licenceMsgNew.clear()
        for (i in 0 until linearAddDopAmount!!.childCount) {
            val card = linearAddDopAmount?.getChildAt(i) as LinearLayout
            val etInput = card.findViewById<View>(R.id.edtDopAmount) as CustomEditText
            licenceMsgNew.add(etInput.text.toString())
        }
        var indexAmt = 0
        if (dopAmount.size > 0 && licenceMsgNew.size > 0) {
            dopAmount.forEach {
                val jsonObjDopAmt = JSONObject()
                jsonObjDopAmt.put("dop_amt_id", it.dop_amt_id)
                jsonObjDopAmt.put("dop_amt_name", it.dop_amt_name)
                jsonObjDopAmt.put("dop_amt_slug", it.dop_amt_slug)
                jsonObjDopAmt.put("dop_amt_type_id", it.dop_amt_type_id)
                jsonObjDopAmt.put("dop_amt_type_name", it.dop_amt_type_name)
                jsonObjDopAmt.put("dop_amt_type_slug", it.dop_amt_type_slug)
                jsonObjDopAmt.put("dr_cr_amt_flag", it.dr_cr_amt_flag)
                jsonObjDopAmt.put("is_mandatory_dop_amt", it.mandatory_dop_amt)
                jsonObjDopAmt.put("dop_amt", licenceMsgNew[indexAmt])
                jsonArrayDopAmount.put(jsonObjDopAmt)
                indexAmt++
            }
        } else {
            showMsg(activity!!.resources.getString(R.string.empty_more_amt))
        }
        // The dialog closes in every case, including when the message was shown.
        alertDialog?.dismiss()
        Log.i("jsonArrayDopAmount", "" + jsonArrayDopAmount)
    }

    /**
     * Finds the DOP with this id and applies its heads, payment modes and amounts. Statuses are
     * reset only for new entries or when coming from the day cash book. An unknown id changes
     * nothing.
     */
    private fun setDataBaseOnDOP(dopId: Int) {
        for (dop in arrDOP) {
            if (dopId == dop.dop_id) {
                setDrCrData(arrDOP, dop)
                setPaymentMode(dop.payment_modes)
                setDopAmount(dop.dop_amt)

                when (gullak.id) {
                    0 -> {
                        setTransactionStatus(dop.transaction_status)
                    }
                    else -> {
                        when (fromDayCashBook) {
                            true ->  setTransactionStatus(dop.transaction_status)
                            else -> {}
                        }
                    }
                }
                break
            }
        }
    }

    /**
     * Clears the current selection and fills the status list from the DOP. A back-dated new entry
     * gets only the submitted status. The copy for later date changes always receives the full
     * list.
     */
    private fun setTransactionStatus(lsTransactionStatus: ArrayList<TransactionStatus>) {
        transactionStatusId = 0
        transactionStatusSlug = ""
        transactionStatusName = ""
        arrTransactionStatus.clear()
        arrTransactionStatusForDraftTemp.clear()
        // With openDate empty, the branch effective date is the reference day compared against the
        // entry's currentDate.
        calOpen = Utils.compareBackDate(
            if (!TextUtils.isEmpty(openDate)) openDate else sessionManager.selectedBranch.effective_date,
            gullak.currentDate
        ).first
        calCurrent = Utils.compareBackDate(
            if (!TextUtils.isEmpty(openDate)) openDate else sessionManager.selectedBranch.effective_date,
            gullak.currentDate
        ).second
        if (gullak.id == 0) {
            if (calCurrent!!.compareTo(calOpen!!) < 0) {
                addTransactionStatusForBackDate(lsTransactionStatus)
            } else {
                arrTransactionStatus.addAll(lsTransactionStatus)
            }
        } else {
            arrTransactionStatus.addAll(lsTransactionStatus)
        }
        arrTransactionStatusForDraftTemp.addAll(lsTransactionStatus)
        // A default status is chosen only when the list is not empty, because
        // defaultSelectedTransaction reads index 0 or 1.
        if (arrTransactionStatus.size > 0)
            defaultSelectedTransaction(arrTransactionStatus)

        activity!!.runOnUiThread {
            if (::transactionStatusAdapter.isInitialized)
                transactionStatusAdapter.notifyDataSetChanged()
        }
    }

    // A back-dated entry only offers the "submitted" status, already selected.
    private fun addTransactionStatusForBackDate(arrTransactionStatus: ArrayList<TransactionStatus>) {
        // The parameter hides the field, so the added copy goes to this.arrTransactionStatus. A
        // new object is built so selecting it does not change the source item. Only the first
        // submitted status is used; with none, the list stays empty and no status is chosen.
        arrTransactionStatus.forEach {
            if (it.status_slug == "submitted") {
                val newTransactionStatus = TransactionStatus()
                newTransactionStatus.status_id = it.status_id
                newTransactionStatus.status_slug = it.status_slug
                newTransactionStatus.status_name = it.status_name
                newTransactionStatus.isSelected = true
                transactionStatusId = it.status_id
                transactionStatusName = it.status_name
                transactionStatusSlug = it.status_slug
                this.arrTransactionStatus.add(newTransactionStatus)
                return
            }
        }
    }

    /**
     * With two or more statuses the second one is preselected, and with one the only one: three
     * statuses select index 1, a single status index 0. Callers ensure the list is not empty.
     */
    private fun defaultSelectedTransaction(arrTransactionStatus: java.util.ArrayList<TransactionStatus>) {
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
     * Fills the heads for the chosen DOP. A fixed head (exactly one option) is written, shown with
     * "Branch" replaced by branchName and locked. A side with several options gets its candidate
     * list for the picker.
     */
    private fun setDrCrData(lsDOP: ArrayList<DOP>, dop: DOP) {
        // For a single DOP its fields come from lsDOP[0], and only true is written to isCrSet and
        // isDrSet on this path.
        if (lsDOP.size == 1) {
            crType = lsDOP[0].cr_type
            drType = lsDOP[0].dr_type
            if (lsDOP[0].cr.size == 1)
                isCrSet = true

            if (lsDOP[0].dr.size == 1)
                isDrSet = true

            if (isCrSet) {
                // A fixed credit head also becomes accountHeadId on this path.
                accountHeadId = lsDOP[0].cr[0].id
                crAccountHeadId = lsDOP[0].cr[0].id
                crAccountHeadName = lsDOP[0].cr[0].name
                requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility = View.GONE
                // For a name such as "Branch Cash", "Branch" is replaced by the branchName label
                // followed by " Cash".
                requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).setText(
                    lsDOP[0].cr[0].name.replace(
                        "Branch",
                        branchName
                    )
                )
                requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).isEnabled = false
            } else {
                requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).setText("")
                requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).isEnabled = true
                arrCrItem.clear()
                arrCrItem.addAll(lsDOP[0].cr)
            }

            if (isDrSet) {
                drAccountHeadId = lsDOP[0].dr[0].id
                drAccountHeadName = lsDOP[0].dr[0].name
                requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility = View.GONE
                requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).setText(
                    lsDOP[0].dr[0].name.replace(
                        "Branch",
                        branchName
                    )
                )
                requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).isEnabled = false
            } else {
                arrDrItem.clear()
                arrDrItem.addAll(lsDOP[0].dr)
            }
        } else {
            // With several DOPs the chosen dop supplies everything, and both flags are set from
            // its head counts.
            dopId = dop.dop_id
            dopName = dop.dop_name
            crType = dop.cr_type
            drType = dop.dr_type
            isCrSet = dop.cr.size == 1
            isDrSet = dop.dr.size == 1

            if (isCrSet) {
                // New entries take the fixed head's id and name. Saved entries only show it,
                // because their ids were already loaded by setDataWhenEdit.
                if (gullak.id == 0) {
                    accountHeadId = dop.cr[0].id
                    crAccountHeadId = dop.cr[0].id
                    crAccountHeadName = dop.cr[0].name
                    requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility =
                        View.GONE
                    requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).setText(
                        dop.cr[0].name.replace(
                            "Branch",
                            branchName
                        )
                    )
                    requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).isEnabled =
                        false
                } else {
                    requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility =
                        View.GONE
                    requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).setText(
                        dop.cr[0].name.replace(
                            "Branch",
                            branchName
                        )
                    )
                    requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).isEnabled =
                        false
                }
            } else {
                // A side with several options is reset for new entries or locked for saved ones
                // before its candidate list is stored.
                clearDrCrPayModeDopAmtTrxDopChange()
                arrCrItem.clear()
                arrCrItem.addAll(dop.cr)
            }

            if (isDrSet) {
                if (gullak.id == 0) {
                    drAccountHeadId = dop.dr[0].id
                    drAccountHeadName = dop.dr[0].name
                    requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility =
                        View.GONE
                    requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).setText(
                        dop.dr[0].name.replace(
                            "Branch",
                            branchName
                        )
                    )
                    requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).isEnabled =
                        false
                } else {
                    requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility =
                        View.GONE
                    requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).setText(
                        dop.dr[0].name.replace(
                            "Branch",
                            branchName
                        )
                    )
                    requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).isEnabled =
                        false
                }
            } else {
                clearDrCrPayModeDopAmtTrxDopChange()
                arrDrItem.clear()
                arrDrItem.addAll(dop.dr)
            }
        }
    }

    /**
     * New entry: clears each side that is not fixed so the user must pick again. Saved entry:
     * locks both head fields and hides their icons.
     */
    private fun clearDrCrPayModeDopAmtTrxDopChange() {
        if (gullak.id == 0) {
            if (!isDrSet)
                clearDr()
            if (!isCrSet)
                clearCr()
        } else if (gullak.id > 0) {
            requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).isEnabled = false
            requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility = View.GONE
            requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).isEnabled = false
            requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility = View.GONE
        }
    }

    // Makers may still edit the account head of a saved submitted or draft entry
    // while its deposit date is not before the open day date.
    private fun makeDRCRFieldHideShow(isDr: Boolean) {
        if (sessionManager.getIsChecker() == 0 && gullak.id > 0
            && (gullak.status_slug == "submitted" || gullak.status_slug == "draft")
            && !TextUtils.isEmpty(gullak.open_day_date) && gullak.id > 0 && Utils.dateFormate1(
                gullak.open_day_date
            ) <= gullak.deposit_date
        ) {
            if (isDr) {
                requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility =
                    View.VISIBLE
                setClickTrue(
                    requireView().findViewById<CustomEditText>(R.id.etDrAccountHead),
                    requireView().findViewById<ImageView>(R.id.ivDrAccountHead)
                )
            } else {
                requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility =
                    View.VISIBLE
                setClickTrue(
                    requireView().findViewById<CustomEditText>(R.id.etCrAccountHead),
                    requireView().findViewById<ImageView>(R.id.ivCrAccountHead)
                )
            }
        }
    }

    /**
     * Reopens the debit field for picking and clears its id and name.
     */
    private fun clearDr() {
        requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).isEnabled = true
        requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility = View.VISIBLE
        requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).setText("")
        drAccountHeadId = 0
        drAccountHeadName = ""
    }

    /**
     * Reopens the credit field for picking and clears its id and name.
     */
    private fun clearCr() {
        requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).isEnabled = true
        requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).setText("")
        requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility = View.VISIBLE
        crAccountHeadId = 0
        crAccountHeadName = ""
    }

    /**
     * Three states. New entry: the mode is cleared and the picker opened. Saved draft: the picker
     * opens but the row itself stays unclickable. Otherwise: locked, with isPaymentModeSingle set
     * so taps are ignored.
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
                requireView().findViewById<ImageView>(R.id.ivPaymentMode)
            )
        } else if (gullak.id > 0 && gullak.status_slug == "draft") {
            requireView().findViewById<ImageView>(R.id.ivPaymentMode).visibility = View.VISIBLE
            isPaymentModeSingle = false
            setClickTrue(
                requireView().findViewById<CustomEditText>(R.id.etPaymentMode),
                requireView().findViewById<ImageView>(R.id.ivPaymentMode)
            )
            setClickFalseLinearLayout(requireView().findViewById<LinearLayout>(R.id.llPaymentModeDop))
        } else {
            requireView().findViewById<ImageView>(R.id.ivPaymentMode).visibility = View.GONE
            isPaymentModeSingle = true
            setClickFalse(
                requireView().findViewById<CustomEditText>(R.id.etPaymentMode),
                requireView().findViewById<ImageView>(R.id.ivPaymentMode)
            )
            setClickFalseLinearLayout(requireView().findViewById<LinearLayout>(R.id.llPaymentModeDop))
        }
    }


    @SuppressLint("SetTextI18n")
    override fun onGetAccountHeadAssignment(accountHeadCrDr: AccountHeadCrDr) {
        // The flags and accountHeadId are set before switching threads. When both sides have one
        // head, accountHeadId ends as the debit head's id, because that assignment runs second.
        if (accountHeadCrDr.cr.size == 1) {
            isCrSet = true

            accountHeadId = accountHeadCrDr.cr[0].id
        }

        if (accountHeadCrDr.dr.size == 1) {
            isDrSet = true
            accountHeadId = accountHeadCrDr.dr[0].id
        }


        activity!!.runOnUiThread {


            // Both type strings are asserted non-null; a null type throws on the UI thread.
            crType = accountHeadCrDr.cr_type!!
            drType = accountHeadCrDr.dr_type!!

            // An agent_rahebar credit type fills the credit head from the selected branch's
            // rahebar id and name. A single offered credit head, applied next, replaces those
            // values.
            if (crType == "agent_rahebar") {
                requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).setText(sessionManager.selectedBranch.rahebar_name)
                crAccountHeadId = sessionManager.selectedBranch.rahebar_id.toInt()
                crAccountHeadName = sessionManager.selectedBranch.rahebar_name
                crType = "agent_rahebar"

            }

            if (isCrSet) {
                crAccountHeadId = accountHeadCrDr.cr[0].id
                crAccountHeadName = accountHeadCrDr.cr[0].name

                requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility = View.GONE
                requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).setText(
                    accountHeadCrDr.cr[0].name.replace(
                        "Branch",
                        branchName,
                        false
                    )
                )
                requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).isEnabled = false
            }

            if (isDrSet) {
                drAccountHeadId = accountHeadCrDr.dr[0].id
                drAccountHeadName = accountHeadCrDr.dr[0].name

                requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility = View.GONE
                requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).setText(
                    accountHeadCrDr.dr[0].name.replace(
                        "Branch",
                        branchName,
                        false
                    )
                )
                requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).isEnabled = false
            }
        }
    }

    /**
     * In FormListActivity and TransactionAllActivity the save-only control is hidden for top-level
     * branches (parent_branch 0) and shown for others, before the tap is routed.
     */
    override fun onClickOfFragmentView(view: View) {
        if (activity is FormListActivity) {
            if (sessionManager.selectedBranch.parent_branch == 0) {
                (activity as FormListActivity).setVisibilityOfSaveOnly(false)

            } else {

                (activity as FormListActivity).setVisibilityOfSaveOnly(true)
            }
        }else if (activity is TransactionAllActivity) {
            if (sessionManager.selectedBranch.parent_branch == 0) {
                (activity as TransactionAllActivity).setVisibilityOfSaveOnly(false)

            } else {
                (activity as TransactionAllActivity).setVisibilityOfSaveOnly(true)
            }
        }
        onClickFragment(view!!)
    }

    /**
     * Builds the offered statuses from the full server list, depending on the entry's status, the
     * role, the subscription flags, the scan argument and the host. It then copies the result for
     * date changes and, for saved entries, marks the current status.
     */
    override fun onGetTransactionStatus(arryTransactionStatus: ArrayList<TransactionStatus>) {


        arrTransactionStatusAll.clear()
        arrTransactionStatusAll.addAll(arryTransactionStatus)

        // ----   Find "needs-clarity" Transaction Status from list  --- ///

        var transactionIdNeeds = 0
        var statusSlugNeeds = ""
        var statusNameNeeds = ""

        // Items from this source carry slug, id and name. The needs-clarity entry is looked up
        // once so the checker case below can offer it alone.
        for (item in arrTransactionStatusAll) {
            if (item.slug == "needs-clarity")
            {
                transactionIdNeeds = item.id
                statusNameNeeds = item.name
                statusSlugNeeds = item.slug
                break
            }
        }

        arrTransactionStatus.clear()

        arrTransactionStatusForDraftTemp.clear()

        for (i in 0 until arrTransactionStatusAll.size) {

            // Needs-clarity entry: draft is never offered. A checker gets only needs-clarity,
            // preselected, and the loop stops. A maker gets every non-draft status.
            if (gullak.status_slug == "needs-clarity") {
                if ("draft" == arrTransactionStatusAll[i].status_slug) {

                }
                else {
                    if(sessionManager.isChecker==1)
                    {
                        arrTransactionStatus.clear()
                        // Copies built here fill status_id and status_slug, the fields the adapter
                        // callbacks and the later selection code read.
                        val transactionStatus = TransactionStatus()
                        transactionStatus.status_id = transactionIdNeeds
                        transactionStatus.name = statusNameNeeds
                        transactionStatus.status_slug = statusSlugNeeds
                        arrTransactionStatus.add(transactionStatus)
                        transactionStatus.selected = gullak.status_slug == "needs-clarity"
                        break
                    }
                    arrTransactionStatus.add(arrTransactionStatusAll[i])
                }
            }
            else if (gullak.id > 0 && gullak.status_slug == "submitted" && sessionManager.isChecker==0 && Utils.dateFormate1(gullak.open_day_date).compareTo(
                    gullak.deposit_date
                ) <=0
            ) {
                if ("submitted" == arrTransactionStatusAll[i].slug) {
                    val transactionStatus = TransactionStatus()
                    transactionStatus.status_id = arrTransactionStatusAll[i].id
                    transactionStatus.name = arrTransactionStatusAll[i].name
                    transactionStatus.status_slug = arrTransactionStatusAll[i].slug
                    arrTransactionStatus.add(transactionStatus)
                }
            }

            else if (gullak.id > 0 && gullak.status_slug == "submitted" && sessionManager.isChecker == 1)
            {

                // Saved submitted entry for a checker: needs-clarity (preselected) and approved
                // are offered.
                if ("needs-clarity" == arrTransactionStatusAll[i].slug )
                {
                    val transactionStatus = TransactionStatus()
                    transactionStatus.status_id = arrTransactionStatusAll[i].id
                    transactionStatus.name = arrTransactionStatusAll[i].name
                    transactionStatus.status_slug = arrTransactionStatusAll[i].slug
                    transactionStatus.selected=true
                    arrTransactionStatus.add(transactionStatus)
                }

                if ( "approved" == arrTransactionStatusAll[i].slug )
                {
                    val transactionStatus = TransactionStatus()
                    transactionStatus.status_id = arrTransactionStatusAll[i].id
                    transactionStatus.name = arrTransactionStatusAll[i].name
                    transactionStatus.status_slug = arrTransactionStatusAll[i].slug
                    arrTransactionStatus.add(transactionStatus)
                }


            }
            else if(sessionManager.isSubscribe()==1
                && sessionManager.isHOSubscribe()==1
                && !(isNetBalance==1)
                && !(isNetBalance==0)) {

                if (arguments!!.containsKey(Constants.SCAN_PATH)) {
                    if ("rejected" == arrTransactionStatusAll[i].slug || "pending" == arrTransactionStatusAll[i].slug || "received" == arrTransactionStatusAll[i].slug   ) {
                    } else {
                        arrTransactionStatus.add(arrTransactionStatusAll[i])
                    }
                }

                else if (gullak.status_slug != "submitted")
                {
                    arrTransactionStatus.clear()
                    for (status in arrTransactionStatusAll)
                    {
                        if (gullak.status_slug == status.slug) {
                            status.selected=true
                            transactionStatusId = gullak.transaction_id
                            transactionStatusSlug = gullak.status_slug
                            transactionStatusName = gullak.transaction_status

                            arrTransactionStatus.add(status)

                            break;
                        }
                    }
                }

                else
                {
                    if ("rejected" == arrTransactionStatusAll[i].slug || "pending" == arrTransactionStatusAll[i].slug || "received" == arrTransactionStatusAll[i].slug   ) {
                    } else {
                        arrTransactionStatus.add(arrTransactionStatusAll[i])
                    }
                }

            }
            else if (arguments!!.containsKey(Constants.SCAN_PATH)){
                arrTransactionStatus.add(arrTransactionStatusAll[i])
            } else {
                // Default case. A checker whose current slug is submitted gets all statuses. Other
                // hosts get every non-submitted status. The three list hosts get all statuses for
                // a draft, otherwise only the current one.
                if(sessionManager.isChecker == 1 && transactionStatusSlug == "submitted") {

                    arrTransactionStatus.add(arrTransactionStatusAll[i])

                }else if ("submitted" != arrTransactionStatusAll[i].slug && (activity !is CashbookListActivity && activity !is DayCloseActivity && activity !is FormListActivity)) {

                    arrTransactionStatus.add(arrTransactionStatusAll[i])

                } else {
                    if ((activity is CashbookListActivity || activity is DayCloseActivity  || activity is FormListActivity)  && "draft" == transactionStatusSlug) {
                        arrTransactionStatus.add(arrTransactionStatusAll[i])
                    }
                    else  if ((activity is CashbookListActivity || activity is DayCloseActivity || activity is FormListActivity)  && transactionStatusSlug == arrTransactionStatusAll[i].slug) {

                        arrTransactionStatus.add(arrTransactionStatusAll[i])

                    }
                }

            }

        }


        // The copy used by setDOBFormat is refilled from the filtered list, not the full one.
        arrTransactionStatusForDraftTemp.addAll(arrTransactionStatus)


        // The adapter is notified on the UI thread. Saved entries then have their status marked by
        // displaySelectedStatus, which may narrow the list further.
        if (activity != null)
        activity?.runOnUiThread {
            transactionStatusAdapter.notifyDataSetChanged()
            if (gullak.id > 0) {
                displaySelectedStatus(gullak)
            }
        }


    }


    /**
     * On create fragment method that add dependency from component to this fragment
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dependencies are injected here, so sessionManager and viewModelFactory can be used from
        // this point on.
        this.activityComponent.inject(this)
    }


    override fun getViewModel(): CashDepositBankViewModel {
        return cashDepositBankViewModel
    }


    /**
     * Builds the view model through the injected factory and registers this fragment as its view,
     * so the GullakView callbacks arrive here. It must run before initUI, which starts requests on
     * it.
     */
    private fun setupViewModel() {
        cashDepositBankViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(CashDepositBankViewModel::class.java)
        cashDepositBankViewModel.setViewInterface(this)
        binding = viewBinding
        binding.viewModel = cashDepositBankViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stored first because initUI and the helpers look views up through layoutView.
        this.layoutView = view



        setupViewModel()


        initUI()
    }

    private fun initUI() {

        // Requests for the last open date and the cash balances start before the arguments are
        // read. Their answers arrive later through callbacks.
        disableEmojiInTitle()

        tvAddMoreAmount.paintFlags = tvAddMoreAmount.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        cashDepositBankViewModel.getLastOpenDateBranch(
            sessionManager.userId,
            sessionManager.selectedBranch.id
        )
        cashDepositBankViewModel.getCashBalances(sessionManager.selectedBranch, sessionManager.userId)

        // Every getInstance overload writes "gullak". An id of 0 marks a new entry.
        gullak = arguments!!.getParcelable<Parcelable>("gullak")!! as Gullak

        subMenuId = arguments!!.getInt("id", 0)

        // The day-cash-book overload does not write "slug", so the entry's own slug is used then.
        slug = if (arguments!!.containsKey("slug")) arguments!!.getString(
            "slug"
        )!! else gullak.slug

        if (arguments!!.containsKey("permission_role"))
            permissionRole =
                arguments!!.getParcelable<Parcelable>("permission_role")!! as PermissionRole

        if (arguments!!.containsKey("from_day_cash_book"))
            fromDayCashBook = arguments!!.getBoolean("from_day_cash_book")

        tvCDBAccount.text = getSpannableString(getString(R.string.bank_account_ho))
        tvAmount.text = getSpannableString(getString(R.string.cash_deposit))
        tvDate.text = getSpannableString(getString(R.string.date_of_deposit))

        tvDocumentRefCDB.text = getSpannableString(getString(R.string.document_reference))

        // Registers this fragment for Save, Delete and the other host actions. A host outside the
        // first three is cast to TransactionAllActivity.
        if (activity is FormListActivity) {
            (activity as FormListActivity).setListenerOfInteractionWithFragment(this)
        } else if (activity is CashbookListActivity) {
            (activity as CashbookListActivity).setListenerOfInteractionWithFragment(this)
        } else if (activity is DayCloseActivity) {
            (activity as DayCloseActivity).setListenerOfInteractionWithFragment(this)
        } else {
            (activity as TransactionAllActivity).setListenerOfInteractionWithFragment(this)
        }

        // Saved entries load the statuses for their transaction id; the answer comes back in
        // onGetTransactionStatus.
        if (gullak.id > 0) {
            cashDepositBankViewModel.getTransactionStatus(gullak.transaction_id)
        }

        sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

        layoutView.rvTransactionStatus.layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        // The adapter is built over arrTransactionStatus itself, so later in-place edits show up
        // after notifyDataSetChanged.
        transactionStatusAdapter =
            TransactionStatusAdapter(
                arrTransactionStatus,
                ArrayList(),
                ArrayList(),
                false,
                false,
                this,
                this
            )
        layoutView.rvTransactionStatus.adapter = transactionStatusAdapter

        branchName = String.format(
            getString(R.string.branch_name_id),
            sessionManager.shortCode, sessionManager.selectedBranch.ashram_id,
            sessionManager.selectedBranch.name,
            sessionManager.selectedBranch.city
        )

        // The menu subscription and account-head assignments are requested only while the fragment
        // is visible to the user.
        if (userVisibleHint) {
            if (this::cashDepositBankViewModel.isInitialized) {
                cashDepositBankViewModel.isSubscribeForMenu(
                    sessionManager.userId,
                    subMenuId
                )
                cashDepositBankViewModel.getAccountHeadAssignments(slug
                    , sessionManager.HOId, sessionManager.selectedBranch.id)
            }

        }

        getScanData()

        // Entries not in submitted, approved or draft state (for example needs-clarity, or a new
        // entry with no slug) whose user may edit or approve take the first layout path. All
        // others take the edit path.
        if (gullak.status_slug != "submitted"
            &&
            gullak.status_slug != "approved"
            &&
            gullak.status_slug != "draft"
            && (permissionRole.edit == 1 || permissionRole.approve == 1)
        ) {
            if (activity is FormListActivity) {
                setButtonsFieldsWhenNoSubmitApprove()
            } else if ((activity is CashbookListActivity)) {
                setButtonsFieldsWhenNoSubmitApprove()
            } else if (activity is DayCloseActivity) {
                setButtonsFieldsWhenNoSubmitApprove()
            } else {
                // TransactionAllActivity path for makers. The checker remark is shown read-only
                // when present. Save follows the status and edit permission, and Delete is always
                // shown for drafts, otherwise it follows the delete permission.
                if (sessionManager.isChecker == 0) {
                    if (!TextUtils.isEmpty(gullak.remark)) {
                        etRemarkChecker.setText(gullak.remark)
                        llMakerRemarkChecker.visibility = View.VISIBLE

                        etRemarkChecker.isClickable = false
                        etRemarkChecker.isEnabled = false
                    } else {
                        llMakerRemarkChecker.visibility = View.GONE
                    }

                    if (gullak.id > 0 && !TextUtils.isEmpty(gullak.remark)) {
                        llMakerRemark.visibility = View.VISIBLE
                        etMakerRemark.setText(gullak.remark_maker)
                    } else {
                        llMakerRemark.visibility = View.GONE
                    }

                    if (gullak.id > 0 && gullak.status_slug == "needs-clarity") {
                        (activity as TransactionAllActivity).setVisibilityOfSave(gullak.id > 0 && permissionRole.edit == 1)
                    } else if (gullak.id > 0 && gullak.status_slug == "draft") {
                        (activity as TransactionAllActivity).setVisibilityOfSave(gullak.id > 0)
                        (activity as TransactionAllActivity).setVisibilityOfDelete(true)
                    }

                    (activity as TransactionAllActivity).setVisibilityOfFilter(false)

                    if (gullak.id > 0 && gullak.status_slug == "draft") {
                        (activity as TransactionAllActivity).setVisibilityOfDelete(true)
                    } else {
                        (activity as TransactionAllActivity).setVisibilityOfDelete(gullak.id > 0 && permissionRole.delete == 1)
                    }
                } else {
                    // TransactionAllActivity path for checkers: the remark field and Save are
                    // enabled only with edit or approve permission, and Delete follows the delete
                    // permission.
                    llMakerRemarkChecker.visibility = View.VISIBLE
                    if (permissionRole.edit == 1 || permissionRole.approve == 1) {
                        etRemarkChecker.isClickable = true
                        etRemarkChecker.isEnabled = true

                        (activity as TransactionAllActivity).setVisibilityOfSave(true)
                        (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                        (activity as TransactionAllActivity).setVisibilityOfAdd(false)

                    } else {
                        etRemarkChecker.isClickable = false
                        etRemarkChecker.isEnabled = false

                        (activity as TransactionAllActivity).setVisibilityOfSave(false)
                        (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                        (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                    }

                    (activity as TransactionAllActivity).setVisibilityOfDelete(gullak.id > 0 && permissionRole.delete == 1)
                }
            }
        } else {
            if ((activity is CashbookListActivity)) {
                setButtonsFieldsComeFromEdit()
            } else if ((activity is FormListActivity)) {
                setButtonsFieldsComeFromEdit()
            } else if (activity is DayCloseActivity) {
                setButtonsFieldsComeFromEdit()
            } else if ((activity is TransactionAllActivity)) {

                // Maker in TransactionAllActivity. A draft gets Delete, and Save only with edit or
                // approve permission, otherwise its fields are locked. Entries with an open day
                // date are checked for the edit window; entries without one are read-only.
                if (sessionManager.isChecker == 0) {

                    if (gullak.status_slug == "draft") {

                        if (permissionRole.edit != 1 && permissionRole.approve != 1) {

                            makeFieldDisable()
                            (activity as TransactionAllActivity).setVisibilityOfSave(false)
                            (activity as TransactionAllActivity).setVisibilityOfDelete(true)
                        } else {
                            (activity as TransactionAllActivity).setVisibilityOfSave(true)
                            (activity as TransactionAllActivity).setVisibilityOfDelete(true)
                        }

                        (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                        (activity as TransactionAllActivity).setVisibilityOfFilter(false)

                    } else if (!TextUtils.isEmpty(gullak.open_day_date)) {

                        val startCalendarCal =
                            Utils.compareBackDate(
                                if (!TextUtils.isEmpty(openDate))
                                    openDate
                                else sessionManager.selectedBranch.effective_date,
                                gullak.deposit_date
                            ).first

                        val endCalendarCal: Calendar =
                            Utils.compareBackDate(
                                if (!TextUtils.isEmpty(openDate)) openDate
                                else
                                    sessionManager.selectedBranch.effective_date,
                                gullak.deposit_date
                            ).second

                        // Editable only when the entry is saved, submitted and the first compared
                        // date is not after the second. Then Save follows edit permission and
                        // Delete follows delete permission.
                        if (gullak.id > 0 && gullak.status_slug == "submitted" && startCalendarCal <= endCalendarCal) {

                            // Kotlin reads this as (id > 0 and needs-clarity) or approved, so an
                            // approved entry passes whatever its id.
                            if (gullak.id > 0 && gullak.status_slug == "needs-clarity" || gullak.status_slug == "approved") {
                                if (!TextUtils.isEmpty(gullak.remark)) {
                                    etRemarkChecker.setText(gullak.remark)
                                    llMakerRemarkChecker.visibility = View.VISIBLE

                                    setClickFalse(etRemarkChecker, ivUpload)
                                    etRemarkChecker.setMaxLines(1)
                                    etRemarkChecker.layoutParams =
                                        LinearLayout.LayoutParams(
                                            0,
                                            ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f
                                        )
                                } else {
                                    llMakerRemarkChecker.visibility = View.GONE

                                }
                            }

                            if (!TextUtils.isEmpty(gullak.remark)) {
                                etRemarkChecker.setText(gullak.remark)
                                llMakerRemarkChecker.visibility = View.VISIBLE

                                setClickFalse(etRemarkChecker, ivUpload)
                                etRemarkChecker.setMaxLines(1)
                                etRemarkChecker.layoutParams =
                                    LinearLayout.LayoutParams(
                                        0,
                                        ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f
                                    )
                            } else {
                                llMakerRemarkChecker.visibility = View.GONE

                            }

                            if (!TextUtils.isEmpty(
                                    gullak.remark_maker
                                )
                            ) {
                                etMakerRemark.setText(gullak.remark_maker)
                                llMakerRemark.visibility = View.VISIBLE

                                if (gullak.status_slug == "approved") {
                                    setClickFalse(etMakerRemark, ivUpload)
                                }

                            } else {
                                llMakerRemark.visibility = View.GONE
                            }

                            (activity as TransactionAllActivity).setVisibilityOfSave(permissionRole.edit == 1)
                            if (gullak.status_slug == "draft") {
                                (activity as TransactionAllActivity).setVisibilityOfDelete(true)
                            } else {
                                (activity as TransactionAllActivity).setVisibilityOfDelete(
                                    permissionRole.delete == 1
                                )
                            }
                            (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                            (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                        } else {
                            if (gullak.id > 0 && gullak.status_slug == "needs-clarity" || gullak.status_slug == "approved") {
                                if (!TextUtils.isEmpty(gullak.remark)) {
                                    etRemarkChecker.setText(gullak.remark)
                                    llMakerRemarkChecker.visibility = View.VISIBLE

                                    setClickFalse(etRemarkChecker, ivUpload)
                                    etRemarkChecker.setMaxLines(1)
                                    etRemarkChecker.layoutParams =
                                        LinearLayout.LayoutParams(
                                            0,
                                            ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f
                                        )
                                } else {
                                    llMakerRemarkChecker.visibility = View.GONE

                                }
                            }

                            if (!TextUtils.isEmpty(gullak.remark)) {
                                etRemarkChecker.setText(gullak.remark)
                                llMakerRemarkChecker.visibility = View.VISIBLE

                                setClickFalse(etRemarkChecker, ivUpload)
                                etRemarkChecker.setMaxLines(1)
                                etRemarkChecker.layoutParams =
                                    LinearLayout.LayoutParams(
                                        0,
                                        ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f
                                    )
                            } else {
                                llMakerRemarkChecker.visibility = View.GONE

                            }

                            if (!TextUtils.isEmpty(
                                    gullak.remark_maker
                                )
                            ) {
                                etMakerRemark.setText(gullak.remark_maker)
                                llMakerRemark.visibility = View.VISIBLE

                                if (gullak.status_slug == "approved") {
                                    setClickFalse(etMakerRemark, ivUpload)
                                }

                            } else {
                                llMakerRemark.visibility = View.GONE
                            }

                            (activity as TransactionAllActivity).setVisibilityOfSave(false)
                            (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                            (activity as TransactionAllActivity).setVisibilityOfAdd(false)

                        }
                    } else {

                        if (gullak.id > 0 && gullak.status_slug == "needs-clarity" || gullak.status_slug == "approved") {
                            if (!TextUtils.isEmpty(gullak.remark)) {
                                etRemarkChecker.setText(gullak.remark)
                                llMakerRemarkChecker.visibility = View.VISIBLE

                                setClickFalse(etRemarkChecker, ivUpload)
                                etRemarkChecker.setMaxLines(1)
                                etRemarkChecker.layoutParams =
                                    LinearLayout.LayoutParams(
                                        0,
                                        ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f
                                    )
                            } else {
                                llMakerRemarkChecker.visibility = View.GONE

                            }
                        }

                        if (!TextUtils.isEmpty(gullak.remark)) {
                            etRemarkChecker.setText(gullak.remark)
                            llMakerRemarkChecker.visibility = View.VISIBLE

                            setClickFalse(etRemarkChecker, ivUpload)
                            etRemarkChecker.setMaxLines(1)
                            etRemarkChecker.layoutParams =
                                LinearLayout.LayoutParams(
                                    0,
                                    ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f
                                )
                        } else {
                            llMakerRemarkChecker.visibility = View.GONE

                        }

                        if (!TextUtils.isEmpty(
                                gullak.remark_maker
                            )
                        ) {
                            etMakerRemark.setText(gullak.remark_maker)
                            llMakerRemark.visibility = View.VISIBLE

                            if (gullak.status_slug == "approved") {
                                setClickFalse(etMakerRemark, ivUpload)
                            }

                        } else {
                            llMakerRemark.visibility = View.GONE
                        }

                        (activity as TransactionAllActivity).setVisibilityOfSave(false)
                        (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                        (activity as TransactionAllActivity).setVisibilityOfAdd(false)

                    }
                } else {
                    // Checker in TransactionAllActivity. An approved entry shows both remarks
                    // read-only, locks all fields and hides every action. Any other status locks
                    // the fields but opens the checker remark and Save when edit or approve is
                    // granted.
                    if (gullak.status_slug == "approved") {
                        if (!TextUtils.isEmpty(gullak.remark)) {
                            etRemarkChecker.setText(gullak.remark)
                            llMakerRemarkChecker.visibility = View.VISIBLE

                            setClickFalse(etRemarkChecker, ivUpload)
                            etRemarkChecker.setMaxLines(1)
                            etRemarkChecker.layoutParams =
                                LinearLayout.LayoutParams(
                                    0,
                                    ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f
                                )
                        } else {
                            llMakerRemarkChecker.visibility = View.GONE

                        }

                        if (!TextUtils.isEmpty(gullak.remark_maker)) {
                            etMakerRemark.setText(gullak.remark_maker)
                            llMakerRemark.visibility = View.VISIBLE

                            setClickFalse(etMakerRemark, ivUpload)
                            etMakerRemark.setMaxLines(1)
                            etMakerRemark.layoutParams =
                                LinearLayout.LayoutParams(
                                    0,
                                    ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f
                                )
                        } else {
                            llMakerRemark.visibility = View.GONE

                        }

                        makeFieldDisable()

                        (activity as TransactionAllActivity).setVisibilityOfSave(false)
                        (activity as TransactionAllActivity).setVisibilityOfDelete(false)
                        (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                        (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                    } else {
                        if (!TextUtils.isEmpty(gullak.remark_maker)) {
                            etMakerRemark.setText(gullak.remark_maker)
                            llMakerRemark.visibility = View.VISIBLE

                            setClickFalse(etMakerRemark, ivUpload)
                            etMakerRemark.setMaxLines(1)
                            etMakerRemark.layoutParams =
                                LinearLayout.LayoutParams(
                                    0,
                                    ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f
                                )
                        } else {
                            llMakerRemark.visibility = View.GONE
                        }

                        makeFieldDisable()

                        llMakerRemarkChecker.visibility = View.VISIBLE
                        if (permissionRole.edit == 1 || permissionRole.approve == 1) {
                            etRemarkChecker.isClickable = true
                            etRemarkChecker.isEnabled = true

                            (activity as TransactionAllActivity).setVisibilityOfSave(true)
                            (activity as TransactionAllActivity).setVisibilityOfDelete(false)
                            (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                            (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                        } else {
                            etRemarkChecker.isClickable = false
                            etRemarkChecker.isEnabled = false

                            (activity as TransactionAllActivity).setVisibilityOfSave(false)
                            (activity as TransactionAllActivity).setVisibilityOfDelete(false)
                            (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                            (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                        }

                        (activity as TransactionAllActivity).setVisibilityOfFilter(false)

                        // This repeats the Save rule set just above, so both give the same result.
                        if (permissionRole.edit == 1 || permissionRole.approve == 1) {
                            (activity as TransactionAllActivity).setVisibilityOfSave(true)
                        } else {
                            (activity as TransactionAllActivity).setVisibilityOfSave(false)
                        }
                        (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                    }
                }
            }
        }

        // Final field locks. For a saved non-draft entry, a maker may change only non-date fields
        // of a submitted entry that is still within its edit window; everything else is locked.
        // Head, DOP and mode icons are hidden in either case. A needs-clarity entry locks only the
        // date.
        if (sessionManager.isChecker == 0
            && gullak.id > 0 && gullak.status_slug != "draft"
        ) {
            if (gullak.status_slug != "needs-clarity") {
                if (!TextUtils.isEmpty(gullak.open_day_date)) {
                    val startCalendarCal =
                        Utils.compareBackDate(
                            if (!TextUtils.isEmpty(openDate))
                                openDate
                            else sessionManager.selectedBranch.effective_date,
                            gullak.deposit_date
                        ).first

                    val endCalendarCal: Calendar =
                        Utils.compareBackDate(
                            if (!TextUtils.isEmpty(openDate)) openDate
                            else
                                sessionManager.selectedBranch.effective_date,
                            gullak.deposit_date
                        ).second

                    val isFormEditable =
                        isFormEditable(
                            if (!TextUtils.isEmpty(openDate)) openDate
                            else
                                sessionManager.selectedBranch.effective_date,
                            gullak.deposit_date, formEditDays
                        )

                    if (gullak.id > 0 && gullak.status_slug == "submitted" && isFormEditable) {
                        etDateBank.isClickable = false
                        etDateBank.isEnabled = false
                    } else {
                        makeFieldDisable()
                    }
                }
                hideDopDrCrPaymentIcon(false)
            } else {
                etDateBank.isClickable = false
                etDateBank.isEnabled = false
            }
        } else if (sessionManager.isChecker == 1
            && gullak.id > 0
            && (permissionRole.edit == 1 || permissionRole.approve == 1)
        ) {
            // A checker with edit or approve permission gets all entry fields locked, leaving only
            // the checker remark.
            makeFieldDisable()
        } else if (gullak.id == 0) {
            if (activity is CashbookListActivity) {
                (activity as CashbookListActivity).setVisibilityOfSave(true)
            } else if (activity is FormListActivity) {
                (activity as FormListActivity).setVisibilityOfSave(true)
            } else if (activity is TransactionAllActivity) {
                (activity as TransactionAllActivity).setVisibilityOfSave(true)
            } else if (activity is DayCloseActivity) {
                (activity as DayCloseActivity).setVisibilityOfSave(true)
            }
        }

        setDataWhenEdit()

        // The stored amount is filled in before the watcher is attached, so this prefill does not
        // count as a user change.
        if (!TextUtils.isEmpty(gullak.amount)) {
            etAmountCDB.setText(gullak.amount)
        }

        etAmountCDB.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                isTextChanged = true
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // Reloads the open/close dates with the same merchant rule as the request-code handler:
        // parent_merchant_id for top-level auto-sweep branches, the branch id otherwise.
        cashDepositBankViewModel.getOpenCloseDateMerchantWise(
            sessionManager.userId,
            if (sessionManager.selectedBranch.parent_branch == 0 && sessionManager.selectedBranch.auto_sweep == 1) {
                sessionManager.selectedBranch.parent_merchant_id
            } else {
                sessionManager.selectedBranch.id
            }
        )
    }

    // Shows the account head, date and payment mode icons, or hides them and makes the related fields non-clickable.
    private fun hideDopDrCrPaymentIcon(isTrue: Boolean) {
        // true shows the picker icons; false hides them and makes the head, DOP and payment-mode
        // fields and rows non-clickable.
        if (isTrue) {
            requireView().findViewById<ImageView>(R.id.ivDrAccountHead).run {
                visibility = View.VISIBLE
            }
            requireView().findViewById<ImageView>(R.id.ivCrAccountHead).run {
                visibility = View.VISIBLE
            }
            requireView().findViewById<ImageView>(R.id.ivAddDopCDB).run {
                visibility = View.VISIBLE
            }
            requireView().findViewById<ImageView>(R.id.ivPaymentMode).run {
                visibility = View.VISIBLE
            }
        } else {
            requireView().findViewById<ImageView>(R.id.ivDrAccountHead).run {
                visibility = View.GONE
            }
            requireView().findViewById<ImageView>(R.id.ivCrAccountHead).run {
                visibility = View.GONE
            }
            requireView().findViewById<ImageView>(R.id.ivAddDopCDB).run {
                visibility = View.GONE
            }
            requireView().findViewById<ImageView>(R.id.ivPaymentMode).run {
                visibility = View.GONE
            }

            requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).run {
                setClickFalse(this,requireView().findViewById<ImageView>(R.id.ivDrAccountHead))
            }
            requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).run {
                setClickFalse(this,requireView().findViewById<ImageView>(R.id.ivCrAccountHead))
            }

            requireView().findViewById<CustomEditText>(R.id.etDopCDB).run {
                setClickFalse(this,requireView().findViewById<ImageView>(R.id.ivDrAccountHead))
            }

            requireView().findViewById<RelativeLayout>(R.id.rvDOPCDB).run {
                setClickFalseRelativeLayout(this)
            }
            requireView().findViewById<LinearLayout>(R.id.llDopCDB).run {
                setClickFalseLinearLayout(this)
            }
            requireView().findViewById<LinearLayout>(R.id.llPaymentModeDop).run {
                setClickFalseLinearLayout(this)
            }

            requireView().findViewById<CustomEditText>(R.id.etPaymentMode).run {
                setClickFalse(this,requireView().findViewById<ImageView>(R.id.ivPaymentMode))
            }
        }

    }

    // Arranges the remark fields and the host activity's save, delete, filter and add controls
    // according to the session role (maker or checker) and the state of the gullak entry.
    private fun setButtonsFieldsWhenNoSubmitApprove() {
        // Maker path. A checker remark is shown read-only on one line. The maker remark row
        // appears only for saved entries that have a checker remark.
        if (sessionManager.getIsChecker() == 0) {
            if (!TextUtils.isEmpty(gullak.remark)) {
                requireView().findViewById<CustomEditText>(R.id.etRemarkChecker)
                    .setText(gullak.remark)
                requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker)
                    .visibility = View.VISIBLE
                requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).isClickable = false
                requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).isEnabled = false
                requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).maxLines = 1
                requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).layoutParams =
                    LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            } else {
                requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker)
                    .visibility = View.GONE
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

            // Save: needs-clarity follows edit permission and drafts always show it; in
            // DayCloseActivity a new entry follows add permission. Delete: always for drafts,
            // otherwise only for saved entries with delete permission.
            when (activity) {
                is CashbookListActivity -> {
                    if (gullak.id > 0 && gullak.status_slug == "needs-clarity") {
                        (activity as CashbookListActivity).setVisibilityOfSave(
                            gullak.id > 0 && permissionRole.edit == 1
                        )
                    } else if (gullak.id > 0 && gullak.status_slug == "draft") {
                        (activity as CashbookListActivity).setVisibilityOfSave(gullak.id > 0)
                    }
                    if (gullak.id > 0 && gullak.status_slug == "draft") {
                        (activity as CashbookListActivity).setVisibilityOfDelete(true)
                    } else {
                        (activity as CashbookListActivity).setVisibilityOfDelete(
                            gullak.id > 0 && permissionRole.delete == 1
                        )
                    }
                }

                is FormListActivity -> {
                    if (gullak.id > 0 && gullak.status_slug == "needs-clarity") {
                        (activity as FormListActivity).setVisibilityOfSave(
                            gullak.id > 0 && permissionRole.edit == 1
                        )
                    } else if (gullak.id > 0 && gullak.status_slug == "draft") {
                        (activity as FormListActivity).setVisibilityOfSave(gullak.id > 0)
                    }
                    if (gullak.id > 0 && gullak.status_slug == "draft") {
                        (activity as FormListActivity).setVisibilityOfDelete(true)
                    } else {
                        (activity as FormListActivity).setVisibilityOfDelete(
                            gullak.id > 0 && permissionRole.delete == 1
                        )
                    }
                }

                is DayCloseActivity -> {
                    if (gullak.id > 0 && gullak.status_slug == "needs-clarity") {
                        (activity as DayCloseActivity).setVisibilityOfSave(
                            gullak.id > 0 && permissionRole.edit == 1
                        )
                    } else if (gullak.id > 0 && gullak.status_slug == "draft") {
                        (activity as DayCloseActivity).setVisibilityOfSave(true)
                    } else if (gullak.id == 0) {
                        (activity as DayCloseActivity).setVisibilityOfSave(
                            permissionRole.add == 1
                        )
                    }
                    if (gullak.id > 0 && gullak.status_slug == "draft") {
                        (activity as DayCloseActivity).setVisibilityOfDelete(true)
                    } else {
                        (activity as DayCloseActivity).setVisibilityOfDelete(
                            gullak.id > 0 && permissionRole.delete == 1
                        )
                    }

                }
            }

            when (activity) {
                is CashbookListActivity -> {

                    if (gullak.id > 0 && gullak.status_slug == "draft") {
                        (activity as CashbookListActivity).setVisibilityOfDelete(true)
                    } else {
                        (activity as CashbookListActivity).setVisibilityOfDelete(
                            gullak.id > 0 && permissionRole.delete == 1
                        )
                    }
                }
                is FormListActivity -> {
                    if (gullak.id > 0 && gullak.status_slug == "draft") {
                        (activity as FormListActivity).setVisibilityOfDelete(true)
                    } else {
                        (activity as FormListActivity).setVisibilityOfDelete(
                            gullak.id > 0 && permissionRole.delete == 1
                        )
                    }
                }
                is DayCloseActivity -> {
                    if (gullak.id > 0 && gullak.status_slug == "draft") {
                        (activity as DayCloseActivity).setVisibilityOfDelete(true)
                    } else {
                        (activity as DayCloseActivity).setVisibilityOfDelete(
                            gullak.id > 0 && permissionRole.delete == 1
                        )
                    }
                }
            }

            when (activity) {
                is CashbookListActivity -> {
                    (activity as CashbookListActivity).setVisibilityOfFilter(false)
                }
                is FormListActivity -> {
                    (activity as FormListActivity).setVisibilityOfFilter(false)
                }
                is DayCloseActivity -> {
                    (activity as DayCloseActivity).setVisibilityOfFilter(false)
                }
            }

        }
        else {
            // Checker path: the checker remark row is always shown, and it is editable, with Save
            // visible, only with edit or approve permission. Delete, Filter and Add are hidden.
            requireView().findViewById<LinearLayout>(R.id.llMakerRemarkChecker)
                .visibility = View.VISIBLE
            if (permissionRole.edit == 1 || permissionRole.approve == 1)
            {
                requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).isClickable = true
                requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).isEnabled = true
                when (activity)
                {
                    is CashbookListActivity -> {
                        (activity as CashbookListActivity).setVisibilityOfSave(
                            true
                        )
                        (activity as CashbookListActivity).setVisibilityOfDelete(false)
                        (activity as CashbookListActivity).setVisibilityOfFilter(false)
                        (activity as CashbookListActivity).setVisibilityOfAdd(false)
                    }

                    is FormListActivity -> {
                        (activity as FormListActivity).setVisibilityOfSave(
                            true
                        )
                        (activity as FormListActivity).setVisibilityOfDelete(false)
                        (activity as FormListActivity).setVisibilityOfFilter(false)
                        (activity as FormListActivity).setVisibilityOfAdd(false)
                    }

                    is DayCloseActivity -> {
                        (activity as DayCloseActivity).setVisibilityOfSave(
                            true
                        )
                        (activity as DayCloseActivity).setVisibilityOfDelete(false)
                        (activity as DayCloseActivity).setVisibilityOfFilter(false)
                        (activity as DayCloseActivity).setVisibilityOfAdd(false)
                    }
                }
            }
            else
            {
                requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).isClickable = false
                requireView().findViewById<CustomEditText>(R.id.etRemarkChecker).isEnabled = false
                when (activity) {
                    is CashbookListActivity -> {
                        (activity as CashbookListActivity).setVisibilityOfSave(
                            false
                        )
                        (activity as CashbookListActivity).setVisibilityOfDelete(false)
                        (activity as CashbookListActivity).setVisibilityOfFilter(false)
                        (activity as CashbookListActivity).setVisibilityOfAdd(false)
                    }

                    is FormListActivity -> {
                        (activity as FormListActivity).setVisibilityOfSave(
                            false
                        )
                        (activity as FormListActivity).setVisibilityOfDelete(false)
                        (activity as FormListActivity).setVisibilityOfFilter(false)
                        (activity as FormListActivity).setVisibilityOfAdd(false)
                    }

                    is DayCloseActivity -> {
                        (activity as DayCloseActivity).setVisibilityOfSave(
                            false
                        )
                        (activity as DayCloseActivity).setVisibilityOfDelete(false)
                        (activity as DayCloseActivity).setVisibilityOfFilter(false)
                        (activity as DayCloseActivity).setVisibilityOfAdd(false)
                    }
                }
            }
            // A saved entry's maker remark is shown read-only on one line; without one the row is
            // hidden.
            if (gullak.id > 0 && !TextUtils.isEmpty(gullak.remark_maker)) {
                requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                    View.VISIBLE
                requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                    .setText(gullak.remark_maker)
                setClickFalse(requireView().findViewById<CustomEditText>(R.id.etMakerRemark),
                    requireView().findViewById<ImageView>(R.id.ivUpload))
                requireView().findViewById<CustomEditText>(R.id.etMakerRemark).maxLines = 1
                requireView().findViewById<CustomEditText>(R.id.etMakerRemark).layoutParams =
                    LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            } else
            {
                requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                    View.GONE
            }

            // These calls run last and override Save and Delete from above. Save is shown only for
            // saved entries with edit or approve permission, Delete only for saved entries with
            // delete permission.
            when (activity) {
                is CashbookListActivity -> {
                    (activity as CashbookListActivity).setVisibilityOfFilter(
                        false
                    )
                    (activity as CashbookListActivity).setVisibilityOfDelete(
                        gullak.id > 0 && permissionRole.delete == 1
                    )
                    (activity as CashbookListActivity).setVisibilityOfSave(
                        gullak.id > 0 &&
                                (permissionRole.edit == 1 || permissionRole.approve == 1)
                    )
                }

                is FormListActivity -> {
                    (activity as FormListActivity).setVisibilityOfFilter(
                        false
                    )
                    (activity as FormListActivity).setVisibilityOfDelete(
                        gullak.id > 0 && permissionRole.delete == 1
                    )
                    (activity as FormListActivity).setVisibilityOfSave(
                        gullak.id > 0 &&
                                (permissionRole.edit == 1 || permissionRole.approve == 1)
                    )
                }

                is DayCloseActivity -> {
                    (activity as DayCloseActivity).setVisibilityOfFilter(
                        false
                    )
                    (activity as DayCloseActivity).setVisibilityOfDelete(
                        gullak.id > 0 && permissionRole.delete == 1
                    )
                    (activity as DayCloseActivity).setVisibilityOfSave(
                        gullak.id > 0 &&
                                (permissionRole.edit == 1 || permissionRole.approve == 1)
                    )
                }
            }
        }
    }

    // Shows the remarks and sets the screen's action buttons for an opened entry,
    // based on its status and the user's permissions
   private fun setButtonsFieldsComeFromEdit() {


        // Maker (isChecker 0): drafts get Save and Delete regardless of permissions. Other
        // statuses depend on the edit window.
        when (sessionManager.isChecker) {
            0 -> {
                when {
                    gullak.status_slug.equals("draft") -> {
                        when (activity) {

                            is CashbookListActivity -> {
                                (activity as CashbookListActivity).setVisibilityOfSave(true)
                                (activity as CashbookListActivity).setVisibilityOfAdd(false)
                                (activity as CashbookListActivity).setVisibilityOfFilter(false)
                                (activity as CashbookListActivity).setVisibilityOfDelete(true)

                            }
                            is FormListActivity -> {
                                (activity as FormListActivity).setVisibilityOfSave(true)
                                (activity as FormListActivity).setVisibilityOfAdd(false)
                                (activity as FormListActivity).setVisibilityOfFilter(false)
                                (activity as FormListActivity).setVisibilityOfDelete(true)

                            }
                            is DayCloseActivity -> {
                                (activity as DayCloseActivity).setVisibilityOfSave(true)
                                (activity as DayCloseActivity).setVisibilityOfAdd(false)
                                (activity as DayCloseActivity).setVisibilityOfFilter(false)
                                (activity as DayCloseActivity).setVisibilityOfDelete(true)

                            }
                        }
                    }

                    else -> {
                        // A submitted entry stays editable only while the first date
                        // returned by compareBackDate is not after the second one
                        var canEdit = false
                        // Without an open day date, canEdit stays false and the read-only branch
                        // runs. The reference day is openDate, or the branch effective date when
                        // openDate is empty.
                        if (!TextUtils.isEmpty(gullak.open_day_date)) {
                            val dayDate = if (!TextUtils.isEmpty(openDate)) openDate else sessionManager.selectedBranch.effective_date
                            val first: Calendar = Utils.compareBackDate(dayDate, gullak.deposit_date).first
                            val second: Calendar = Utils.compareBackDate(dayDate, gullak.deposit_date).second
                            // All three checks must hold together with a saved, submitted entry:
                            // the date order from compareBackDate and the isFormEditable window
                            // over formEditDays.
                            val isFormEditable = isFormEditable(dayDate, gullak.deposit_date, formEditDays)
                            canEdit = gullak.id > 0 && gullak.status_slug.equals("submitted") &&
                                    first.compareTo(second) <= 0 && isFormEditable
                        }

                        when {
                            canEdit -> {

                                // Kotlin reads this as (id > 0 and needs-clarity) or approved.
                                if (gullak.id > 0 && gullak.status_slug.equals("needs-clarity") || gullak.status_slug.equals("approved")) {
                                    when {
                                        TextUtils.isEmpty(gullak.remark) -> {
                                            requireView().llMakerRemarkChecker.visibility = View.GONE
                                        }
                                        else -> {
                                            requireView().run {

                                                    etRemarkChecker.setText(gullak.remark)
                                                    llMakerRemarkChecker.visibility = View.VISIBLE
                                                    setClickFalse(etRemarkChecker, ivUpload)
                                                    etRemarkChecker.setMaxLines(1)
                                                    etRemarkChecker.layoutParams = LinearLayout.LayoutParams(
                                                            0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                                            }

                                        }
                                    }

                                }


                                when {
                                    !TextUtils.isEmpty(gullak.remark) -> {
                                        requireView().run {

                                                etRemarkChecker.setText(gullak.remark)
                                                llMakerRemarkChecker.visibility = View.VISIBLE
                                                setClickFalse(etRemarkChecker, ivUpload)
                                                etRemarkChecker.setMaxLines(1)
                                                etRemarkChecker.layoutParams = LinearLayout.LayoutParams(
                                                        0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                                        }
                                    }

                                    else -> {
                                        requireView().llMakerRemarkChecker.visibility = View.GONE
                                    }
                                }

                                when {
                                    !TextUtils.isEmpty(gullak.remark_maker)
                                    -> {
                                        requireView().run {

                                                etMakerRemark.setText(gullak.remark_maker)
                                                llMakerRemark.visibility = View.VISIBLE
                                                if (gullak.status_slug.equals("approved")) {
                                                    setClickFalse(etMakerRemark, ivUpload)
                                                }
                                        }

                                    }

                                    else -> {
                                        requireView().llMakerRemark.visibility = View.GONE
                                    }

                                }

                                // Inside the window Save follows edit permission and Delete
                                // follows delete permission; Add and Filter are hidden.
                                when (activity) {
                                    is CashbookListActivity -> {
                                        (activity as CashbookListActivity).setVisibilityOfAdd(false)
                                        (activity as CashbookListActivity).setVisibilityOfSave(permissionRole.edit == 1)
                                        if (gullak.status_slug.equals("draft")) {
                                            (activity as CashbookListActivity).setVisibilityOfDelete(true)
                                        } else {
                                            (activity as CashbookListActivity).setVisibilityOfDelete(permissionRole.delete == 1)

                                        }
                                        (activity as CashbookListActivity).setVisibilityOfFilter(false)
                                    }
                                    is FormListActivity -> {
                                        (activity as FormListActivity).setVisibilityOfAdd(false)
                                        (activity as FormListActivity).setVisibilityOfSave(permissionRole.edit == 1)
                                        if (gullak.status_slug.equals("draft")) {
                                            (activity as FormListActivity).setVisibilityOfDelete(true)
                                        } else {
                                            (activity as FormListActivity).setVisibilityOfDelete(permissionRole.delete == 1)

                                        }
                                        (activity as FormListActivity).setVisibilityOfFilter(false)
                                    }
                                    is DayCloseActivity -> {
                                        (activity as DayCloseActivity).setVisibilityOfAdd(false)
                                        (activity as DayCloseActivity).setVisibilityOfSave(permissionRole.edit == 1)
                                        if (gullak.status_slug.equals("draft")) {
                                            (activity as DayCloseActivity).setVisibilityOfDelete(true)
                                        } else {
                                            (activity as DayCloseActivity).setVisibilityOfDelete(permissionRole.delete == 1)

                                        }
                                        (activity as DayCloseActivity).setVisibilityOfFilter(false)
                                    }
                                }

                            }
                            else -> {
                                if (gullak.id > 0 && gullak.status_slug.equals("needs-clarity") || gullak.status_slug.equals("approved")) {
                                    when {
                                        TextUtils.isEmpty(gullak.remark) -> {
                                            requireView().llMakerRemarkChecker.visibility = View.GONE
                                        }
                                        else -> {
                                            requireView().run {

                                                etRemarkChecker.setText(gullak.remark)
                                                llMakerRemarkChecker.visibility = View.VISIBLE
                                                setClickFalse(etRemarkChecker, ivUpload)
                                                etRemarkChecker.setMaxLines(1)
                                                etRemarkChecker.layoutParams = LinearLayout.LayoutParams(
                                                        0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                                            }

                                        }
                                    }

                                }


                                when {
                                    !TextUtils.isEmpty(gullak.remark) -> {
                                        requireView().run {

                                            etRemarkChecker.setText(gullak.remark)
                                            llMakerRemarkChecker.visibility = View.VISIBLE
                                            setClickFalse(etRemarkChecker, ivUpload)
                                            etRemarkChecker.setMaxLines(1)
                                            etRemarkChecker.layoutParams = LinearLayout.LayoutParams(
                                                    0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                                        }

                                    }

                                    else -> {
                                        requireView().llMakerRemarkChecker.visibility = View.GONE
                                    }
                                }

                                when {
                                    !TextUtils.isEmpty(gullak.remark_maker)
                                    -> {
                                        requireView().run {

                                            etMakerRemark.setText(gullak.remark_maker)
                                            llMakerRemark.visibility = View.VISIBLE
                                            if (gullak.status_slug.equals("approved")) {
                                                setClickFalse(etMakerRemark, ivUpload)
                                            }
                                        }

                                    }

                                    else -> {
                                        requireView().llMakerRemark.visibility = View.GONE
                                    }

                                }

                                // Outside the window Save, Add and Filter are hidden. Delete keeps
                                // whatever state the host had.
                                when (activity) {
                                    is CashbookListActivity -> {
                                        (activity as CashbookListActivity).setVisibilityOfAdd(false)
                                        (activity as CashbookListActivity).setVisibilityOfSave(false)
                                        (activity as CashbookListActivity).setVisibilityOfFilter(false)
                                    }
                                    is FormListActivity -> {
                                        (activity as FormListActivity).setVisibilityOfAdd(false)
                                        (activity as FormListActivity).setVisibilityOfSave(false)
                                        (activity as FormListActivity).setVisibilityOfFilter(false)

                                    }
                                    is DayCloseActivity -> {
                                        (activity as DayCloseActivity).setVisibilityOfAdd(false)
                                        (activity as DayCloseActivity).setVisibilityOfSave(false)
                                        (activity as DayCloseActivity).setVisibilityOfFilter(false)

                                    }
                                }
                            }
                        }
                        // After either branch, heads that are not fixed get their pickers reopened
                        // when edit is granted and the entry is not approved.
                        enableDrCr()
                    }
                }
            }
            else -> {
                when {
                    // Checker with an approved entry: both remarks are read-only, all fields
                    // locked and every host action hidden.
                    gullak.status_slug.equals("approved") -> {
                        when {
                            !TextUtils.isEmpty(gullak.remark) -> {
                                requireView().run {

                                    etRemarkChecker.setText(gullak.remark)
                                    llMakerRemarkChecker.visibility = View.VISIBLE
                                    setClickFalse(etRemarkChecker, ivUpload)
                                    etRemarkChecker.setMaxLines(1)
                                    etRemarkChecker.layoutParams = LinearLayout.LayoutParams(
                                            0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                                }

                            }

                            else -> {
                                requireView().llMakerRemarkChecker.visibility = View.GONE
                            }
                        }

                        when {
                            !TextUtils.isEmpty(gullak.remark_maker) -> {
                                requireView().run {

                                    etMakerRemark.setText(gullak.remark_maker)
                                    llMakerRemark.visibility = View.VISIBLE
                                    setClickFalse(etMakerRemark, ivUpload)
                                    etMakerRemark.setMaxLines(1)
                                    etMakerRemark.layoutParams = LinearLayout.LayoutParams(
                                            0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                                }

                            }

                            else -> {
                                requireView().llMakerRemark.visibility = View.GONE
                            }
                        }
                        makeFieldDisable()
                        when (activity) {
                            is CashbookListActivity -> {
                                (activity as CashbookListActivity).setVisibilityOfAdd(false)
                                (activity as CashbookListActivity).setVisibilityOfDelete(false)
                                (activity as CashbookListActivity).setVisibilityOfSave(false)
                                (activity as CashbookListActivity).setVisibilityOfFilter(false)
                            }
                            is FormListActivity -> {
                                (activity as FormListActivity).setVisibilityOfAdd(false)
                                (activity as FormListActivity).setVisibilityOfSave(false)
                                (activity as FormListActivity).setVisibilityOfDelete(false)
                                (activity as FormListActivity).setVisibilityOfFilter(false)

                            }
                            is DayCloseActivity -> {
                                (activity as DayCloseActivity).setVisibilityOfAdd(false)
                                (activity as DayCloseActivity).setVisibilityOfDelete(false)
                                (activity as DayCloseActivity).setVisibilityOfSave(false)
                                (activity as DayCloseActivity).setVisibilityOfFilter(false)

                            }
                        }
                    }
                    else -> {
                        requireView().run {
                            llMakerRemarkChecker.visibility = View.VISIBLE
                        }

                        when {
                            !TextUtils.isEmpty(gullak.remark_maker) -> {
                                requireView().run {

                                    etMakerRemark.setText(gullak.remark_maker)
                                    llMakerRemark.visibility = View.VISIBLE
                                    setClickFalse(etMakerRemark, ivUpload)
                                    etMakerRemark.setMaxLines(1)
                                    etMakerRemark.layoutParams = LinearLayout.LayoutParams(
                                            0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                                }

                            }

                            else -> {
                                requireView().llMakerRemark.visibility = View.GONE
                            }
                        }

                        when {
                            // Checker with any other status: the remark field and Save follow edit
                            // or approve permission. Delete is hidden first.
                            permissionRole.edit == 1 || permissionRole.approve == 1 -> {

                                requireView().etRemarkChecker.isClickable = true
                                requireView().etRemarkChecker.isEnabled = true
                                when (activity) {
                                    is CashbookListActivity -> {
                                        (activity as CashbookListActivity).setVisibilityOfAdd(false)
                                        (activity as CashbookListActivity).setVisibilityOfDelete(false)
                                        (activity as CashbookListActivity).setVisibilityOfSave(true)
                                        (activity as CashbookListActivity).setVisibilityOfFilter(false)
                                    }
                                    is FormListActivity -> {
                                        (activity as FormListActivity).setVisibilityOfAdd(false)
                                        (activity as FormListActivity).setVisibilityOfSave(true)
                                        (activity as FormListActivity).setVisibilityOfDelete(false)
                                        (activity as FormListActivity).setVisibilityOfFilter(false)

                                    }
                                    is DayCloseActivity -> {
                                        (activity as DayCloseActivity).setVisibilityOfAdd(false)
                                        (activity as DayCloseActivity).setVisibilityOfDelete(false)
                                        (activity as DayCloseActivity).setVisibilityOfSave(true)
                                        (activity as DayCloseActivity).setVisibilityOfFilter(false)

                                    }
                                }
                            }
                            else -> {
                                requireView().etRemarkChecker.isClickable = false
                                requireView().etRemarkChecker.isEnabled = false
                                when (activity) {
                                    is CashbookListActivity -> {
                                        (activity as CashbookListActivity).setVisibilityOfAdd(false)
                                        (activity as CashbookListActivity).setVisibilityOfDelete(false)
                                        (activity as CashbookListActivity).setVisibilityOfSave(false)
                                        (activity as CashbookListActivity).setVisibilityOfFilter(false)
                                    }
                                    is FormListActivity -> {
                                        (activity as FormListActivity).setVisibilityOfAdd(false)
                                        (activity as FormListActivity).setVisibilityOfDelete(false)
                                        (activity as FormListActivity).setVisibilityOfSave(false)
                                        (activity as FormListActivity).setVisibilityOfFilter(false)

                                    }
                                    is DayCloseActivity -> {
                                        (activity as DayCloseActivity).setVisibilityOfAdd(false)
                                        (activity as DayCloseActivity).setVisibilityOfDelete(false)
                                        (activity as DayCloseActivity).setVisibilityOfSave(false)
                                        (activity as DayCloseActivity).setVisibilityOfFilter(false)

                                    }
                                }
                            }
                        }

                        when {
                            gullak.id > 0 && !TextUtils.isEmpty(gullak.remark_maker) -> {

                                requireView().run {
                                    llMakerRemark.visibility = View.VISIBLE
                                    etMakerRemark.setText(gullak.remark_maker)
                                    setClickFalse(etMakerRemark, ivUpload)
                                    etMakerRemark.setMaxLines(1)
                                    etMakerRemark.layoutParams = LinearLayout.LayoutParams(
                                            0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                                }
                            }
                            else -> {
                                requireView().llMakerRemark.visibility = View.GONE
                            }
                        }

                        // These calls only switch actions on, never off. Delete ends up shown
                        // exactly when delete permission is granted, and Save stays as set above.
                        when (activity) {
                            is CashbookListActivity -> {
                                if (permissionRole.delete == 1) (activity as CashbookListActivity).setVisibilityOfDelete(
                                        true)
                                if (permissionRole.edit == 1 || permissionRole.approve == 1) (activity as CashbookListActivity).setVisibilityOfSave(
                                        true)
                            }
                            is FormListActivity -> {
                                if (permissionRole.delete == 1) (activity as FormListActivity).setVisibilityOfDelete(
                                        true)
                                if (permissionRole.edit == 1 || permissionRole.approve == 1) (activity as FormListActivity).setVisibilityOfSave(
                                        true)
                            }
                            is DayCloseActivity -> {
                                if (permissionRole.delete == 1) (activity as DayCloseActivity).setVisibilityOfDelete(
                                        true)
                                if (permissionRole.edit == 1 || permissionRole.approve == 1) (activity as DayCloseActivity).setVisibilityOfSave(
                                        true)
                            }
                        }
                    }

                }
                // Checkers also get non-fixed head pickers reopened, under the same
                // edit-permission rule.
                enableDrCr()
            }
        }


    }

    /**
     * Locks the amount, date, bank, head and payment-mode inputs and the bank row. The remove icon
     * then follows whatever clickable state ivUpload is left in by the calls above.
     */
    private fun makeFieldDisable() {
        setClickFalse(
            requireView().findViewById<CustomEditText>(R.id.etAmountCDB),
            requireView().findViewById<ImageView>(R.id.ivUpload)
        )
        setClickFalse(
            requireView().findViewById<CustomEditText>(R.id.etDateBank),
            requireView().findViewById<ImageView>(R.id.ivUpload)
        )

        setClickFalse(
            requireView().findViewById<CustomEditText>(R.id.etBankAccount),
            requireView().findViewById<ImageView>(R.id.ivAddBankAccount)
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
            requireView().findViewById<ImageView>(R.id.ivPaymentMode)
        )
        setClickFalseLinearLayout(requireView().findViewById<LinearLayout>(R.id.llBankAccount))

        if (requireView().findViewById<ImageView>(R.id.ivUpload).isClickable) {
            requireView().findViewById<ImageView>(R.id.ivRemove).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.ivRemove).visibility = View.GONE
        }
    }


    /*
    * get scanned data if already taken while adding transaction data
    * */
    @SuppressLint("CheckResult")
    private fun getScanData() {
        // The scan overload of getInstance writes this key, and this path casts the host to
        // FormListActivity to show Save and hide Add and Filter.
        if(arguments!!.containsKey(Constants.SCAN_PATH)){
            if (!TextUtils.isEmpty(arguments!!.getString(Constants.SCAN_PATH))) {
                val string = arguments!!.getString(Constants.SCAN_PATH)
                docFile = File(arguments!!.getString(Constants.SCAN_PATH)!!)
                (activity as FormListActivity).setVisibilityOfAdd(false)
                (activity as FormListActivity).setVisibilityOfSave(true)
                (activity as FormListActivity).setVisibilityOfFilter(false)

                val urlType = string!! as CharSequence
                // A path containing "jpeg" gets the paper icon, anything else the pdf icon.
                if (urlType.contains("jpeg")) {
                    GlideApp.with(activity!!)
                        .load(R.drawable.ic_paper).into(layoutView.findViewById<ImageView>(R.id.ivDocumentRef))
                } else {
                    GlideApp.with(activity!!)
                        .load(R.drawable.ic_pdf).into(layoutView.findViewById<ImageView>(R.id.ivDocumentRef))
                }

                // A non-pdf path is loaded as an image through Utils.getPrivateUrlFromAWS at 700
                // by 500. A pdf path shows its file name and the upload icon instead.
                if(!TextUtils.isEmpty(urlType) && !urlType.contains("pdf")){
                    requireView().findViewById<CustomTextView>(R.id.tvDocumentPdf).visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.ivUpload).visibility = View.VISIBLE
                    val imagePath = Utils.getPrivateUrlFromAWS(sessionManager, string)
                    GlideApp.with(activity!!)
                        .load(imagePath)
                        .apply(RequestOptions.overrideOf(700, 500))
                        .into(layoutView.findViewById<ImageView>(R.id.ivUpload))
                }else{
                    requireView().findViewById<CustomTextView>(R.id.tvDocumentPdf).visibility = View.VISIBLE

                    // Shows the last "/"-separated segment as the file name, e.g.
                    // "a/b/c/d/e/x.pdf" gives "x.pdf".
                    requireView().findViewById<CustomTextView>(R.id.tvDocumentPdf).text = urlType.split("/").last()

                    requireView().findViewById<ImageView>(R.id.ivUpload).setImageResource(R.drawable.upload)
                }
            } else {
                // Without a scan, an empty model is loaded, so Glide falls back to the error
                // drawable and the upload placeholder appears.
                GlideApp.with(activity!!)
                    .load("").apply(RequestOptions.overrideOf(700, 500))
                    .apply(RequestOptions.errorOf(R.drawable.upload)).into(layoutView.findViewById<ImageView>(R.id.ivUpload))
            }
        }else{
            GlideApp.with(activity!!)
                .load("").apply(RequestOptions.overrideOf(700, 500))
                .apply(RequestOptions.errorOf(R.drawable.upload)).into(layoutView.findViewById<ImageView>(R.id.ivUpload))
        }
    }

    /**
     * Each time the form returns to the foreground, the past-day limits are refreshed and the
     * host's summary or day book is hidden.
     */
    override fun onResume() {
        super.onResume()
        (cashDepositBankViewModel as CashDepositBankViewModel).setPastDayViewLimits()

        if(activity is CashbookListActivity){
            (activity as CashbookListActivity).setVisibilityOfSummary(false)
        }

        if(activity is DayCloseActivity){
            (activity as DayCloseActivity).hideDayBook()
        }

    }


    private fun setDataWhenEdit() {
        // Only saved entries are loaded. New entries keep their empty fields.
        if (gullak.id > 0) {
            // Set scroll position in scroll view
            layoutView.findViewById<ScrollView>(R.id.scrollCDB).post {
                layoutView.findViewById<ScrollView>(R.id.scrollCDB).fullScroll(ScrollView.FOCUS_DOWN)
            }

            if (view?.findViewById<ImageView>(R.id.ivUpload)?.isClickable!!) {
                view?.findViewById<ImageView>(R.id.ivRemove)?.visibility = View.VISIBLE
            } else {
                view?.findViewById<ImageView>(R.id.ivRemove)?.visibility = View.GONE
            }

            // A saved invoice without ".pdf" is treated as an image and loaded from its private
            // URL. A pdf gets the pdf icon and a "view pdf" label that opens it on tap.
            invoiceFile = gullak.invoice_file
            if (!gullak.invoice_file.contains(".pdf")) {
                view?.findViewById<ImageView>(R.id.ivUpload)?.visibility = View.VISIBLE
                val img = Utils.getPrivateUrlFromAWS(sessionManager, gullak.invoice_file)

                GlideApp.with(this)
                    .load(img)
                    .apply(RequestOptions.overrideOf(700, 500))
                    .apply(RequestOptions.errorOf(R.drawable.upload))
                    .into(layoutView.findViewById(R.id.ivUpload))
            } else {
                GlideApp.with(requireActivity())
                    .load(R.drawable.ic_pdf)
                    .into(layoutView.findViewById(R.id.ivDocumentRef))
                layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf).visibility = View.VISIBLE
                //set background color
                layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf)
                    .background = resources.getDrawable(R.drawable.bg_light_blue, null)

                //Set text color
                layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf).setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        android.R.color.white
                    )
                )
                layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf).setPadding(5, 5, 5, 5)
                //Set text data
                layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf).text =
                    if (!gullak.invoice_file.contains(".pdf")) gullak.invoice_file else resources.getString(
                        R.string.view_pdf
                    )
                view?.findViewById<ImageView>(R.id.ivUpload)?.visibility = View.GONE
            }

            // All form state is copied from the saved entry, so a save with no changes sends the
            // stored values.
            transactionStatusId = gullak.transaction_id
            transactionStatusName = gullak.transaction_status
            transactionStatusSlug = gullak.status_slug

            dopId = gullak.reason_list_id
            dopName = gullak.reason_name

            view?.findViewById<CustomEditText>(R.id.etDopCDB)?.setText(dopName)

            bankId = gullak.bank_id
            bankName = gullak.bank_name
            layoutView.findViewById<CustomEditText>(R.id.etBankAccount).setText(gullak.bank_name)

            // An entry with a sub merchant (sub_merchant_id > 0) labels heads with the sub branch;
            // otherwise the merchant branch is used.
            branchName =
                if (gullak.sub_merchant_id > 0) String.format(
                    getString(R.string.branch_name_id),
                    sessionManager.shortCode,
                    gullak.sub_branch_id,
                    gullak.sub_branch,
                    gullak.city
                ) else String.format(
                    getString(R.string.branch_name_id), sessionManager.shortCode,
                    gullak.merchant_branch_id, gullak.merchant_name, gullak.city
                )
            drAccountHeadId = gullak.dr_account_head
            crAccountHeadId = gullak.cr_account_head

            drAccountHeadName = gullak.dr_account_head_name.replace("Branch", branchName)
            crAccountHeadName = gullak.cr_account_head_name.replace("Branch", branchName)

            dopId = gullak.reason_list_id
            dopName = gullak.reason_name
            accountHeadId = gullak.account_head_id

            paymentModeId = gullak.payment_mode
            paymentModeName = gullak.payment_mode_name
            paymentModeSlug = gullak.payment_modes_slug
            drType = gullak.dr_type
            crType = gullak.cr_type

            dopAmountId = gullak.dop_amt_id
            dopAmountTypeId = gullak.amt_type_id
            drCrAmountFlag = gullak.dr_cr_amt_flag
            oldCrHeadId = gullak.old_cr_head_id
            oldCrHeadName = gullak.old_cr_head_name
            oldDrHeadId = gullak.old_dr_head_id
            oldDrHeadName = gullak.old_dr_head_name

            try {
                // Extra amounts are parsed unless the stored text is empty or "[]". Malformed JSON
                // only hides the link and leaves jsonArrayDopAmount as it was.
                if (!TextUtils.isEmpty(gullak.dop_amt_json_data) && gullak.dop_amt_json_data != "[]") {
                    jsonArrayDopAmount = JSONArray(gullak.dop_amt_json_data)
                    view?.findViewById<CustomTextView>(R.id.tvAddMoreAmount)?.visibility =
                        View.VISIBLE
                    view?.findViewById<CustomTextView>(R.id.tvAddMoreAmount)?.text =
                        resources.getString(R.string.view_more_amount)
                } else {
                    view?.findViewById<CustomTextView>(R.id.tvAddMoreAmount)?.visibility =
                        View.GONE
                    jsonArrayDopAmount = JSONArray()
                }
            } catch (ex: JSONException) {
                view?.findViewById<CustomTextView>(R.id.tvAddMoreAmount)?.visibility = View.GONE
            }

            view?.findViewById<CustomEditText>(R.id.etDrAccountHead)
                ?.setText(if (!TextUtils.isEmpty(drAccountHeadName)) drAccountHeadName else "")
            view?.findViewById<CustomEditText>(R.id.etCrAccountHead)
                ?.setText(if (!TextUtils.isEmpty(crAccountHeadName)) crAccountHeadName else "")
            layoutView.findViewById<CustomEditText>(R.id.etPaymentMode)
                .setText(gullak.payment_mode_name)
            cashDepositBankViewModel.updateCashDepositBank(gullak)
            // The saved invoice path becomes docFile only when it exists on the device.
            val file = File(gullak.invoice_file)
            if (file.exists())
                docFile = file

            changeTransactionStatus()
            isVisibleViewRemark(gullak)
        }
    }

    /**
     * Each remark icon appears only when its remark text is present.
     */
    private fun isVisibleViewRemark(gullak: Gullak) {
        // Handle visibility of remark icon
        if (!TextUtils.isEmpty(gullak.remark))
            view?.findViewById<ImageView>(R.id.ivViewRemark)?.visibility = View.VISIBLE
        else
            view?.findViewById<ImageView>(R.id.ivViewRemark)?.visibility = View.GONE

        if (!TextUtils.isEmpty(gullak.remark_maker))
            view?.findViewById<ImageView>(R.id.ivViewRemarkMaker)?.visibility = View.VISIBLE
        else
            view?.findViewById<ImageView>(R.id.ivViewRemarkMaker)?.visibility = View.GONE
    }

    /**
     * Only needs-clarity changes the status caption; other statuses keep the layout text.
     */
    private fun changeTransactionStatus() {
        if (transactionStatusSlug == "needs-clarity") {
            view?.findViewById<CustomTextView>(R.id.tvTransactionStatus)?.text =
                String.format(resources.getString(R.string.payment_status_name), transactionStatusName)
        }

    }

    private fun displaySelectedStatus(gullak: Gullak) {
        arrTransactionStatusForDraftTemp.clear()
        // The loop runs over this snapshot, so arrTransactionStatus can be cleared and rebuilt
        // inside it.
        arrTransactionStatusSlection.clear()
        arrTransactionStatusSlection.addAll(arrTransactionStatus)
        var needClarityId = 0
        var needClarityName = ""
        var needClaritySlug = ""
        var submittedId = 0
        var submittedName = ""
        var submittedSlug = ""
        var approvedId = 0
        var approvedName = ""
        var approvedSlug = ""
        var draftId = 0
        var draftName = ""
        var draftSlug = ""
        // Collect id, name and slug of the known statuses; the slug is held either in slug or in status_slug
        for (arrTransactionStatus in arrTransactionStatusSlection) {
            // A known status's id, name and slug are taken from slug and id when slug is filled,
            // else from status_slug and status_id. If a slug occurs twice, the last occurrence
            // wins.
            if (!TextUtils.isEmpty(arrTransactionStatus.slug)) {
                if (arrTransactionStatus.slug == "needs-clarity") {
                    needClarityId = arrTransactionStatus.id
                    needClarityName = arrTransactionStatus.name
                    needClaritySlug = arrTransactionStatus.slug
                }
            } else {
                if (arrTransactionStatus.status_slug == "needs-clarity") {
                    needClarityId = arrTransactionStatus.status_id
                    needClarityName = arrTransactionStatus.name
                    needClaritySlug = arrTransactionStatus.status_slug
                }
            }

            if (!TextUtils.isEmpty(arrTransactionStatus.slug)) {
                if (arrTransactionStatus.slug == "submitted") {
                    submittedId = arrTransactionStatus.id
                    submittedName = arrTransactionStatus.name
                    submittedSlug = arrTransactionStatus.slug
                }
            } else {
                if (arrTransactionStatus.status_slug == "submitted") {
                    submittedId = arrTransactionStatus.status_id
                    submittedName = arrTransactionStatus.name
                    submittedSlug = arrTransactionStatus.status_slug
                }
            }

            if (!TextUtils.isEmpty(arrTransactionStatus.slug)) {
                if (arrTransactionStatus.slug == "approved") {
                    approvedId = arrTransactionStatus.id
                    approvedName = arrTransactionStatus.name
                    approvedSlug = arrTransactionStatus.slug
                }
            } else {
                if (arrTransactionStatus.status_slug == "approved") {
                    approvedId = arrTransactionStatus.status_id
                    approvedName = arrTransactionStatus.name
                    approvedSlug = arrTransactionStatus.status_slug
                }
            }

            if (!TextUtils.isEmpty(arrTransactionStatus.slug)) {
                if (arrTransactionStatus.slug == "draft") {
                    draftId = arrTransactionStatus.id
                    draftName = arrTransactionStatus.name
                    draftSlug = arrTransactionStatus.slug
                }
            } else {
                if (arrTransactionStatus.status_slug == "draft") {
                    draftId = arrTransactionStatus.status_id
                    draftName = arrTransactionStatus.name
                    draftSlug = arrTransactionStatus.status_slug
                }
            }
        }

        // Marks or rebuilds the list for the entry's status. Several branches replace the list
        // with a single status and break. The draft branch rebuilds the same two items on each
        // pass, so the result matches one pass.
        for (arrTransactionStatusForDraftTemp in arrTransactionStatusSlection) {
            if (gullak.status_slug == "needs-clarity") {
                if (sessionManager.isChecker == 0) {
                    arrTransactionStatus.clear() // a non-checker only gets the submitted status
                    transactionStatusSlug = submittedSlug
                    transactionStatusName = submittedName
                    transactionStatusId = submittedId

                    val transactionStatus = TransactionStatus()
                    transactionStatus.status_id = submittedId
                    transactionStatus.name = submittedName
                    transactionStatus.status_slug = submittedSlug
                    transactionStatus.selected = (gullak.status_slug == "needs-clarity")

                    arrTransactionStatus.add(transactionStatus)
                    break
                }
                // Checker on a needs-clarity entry: only needs-clarity items are marked and the id
                // is set to needs-clarity, while the name and slug stay as they were.
                if (arrTransactionStatusForDraftTemp.status_slug == "needs-clarity") {
                    arrTransactionStatusForDraftTemp.selected = true
                } else {
                    arrTransactionStatusForDraftTemp.selected = false
                }
                transactionStatusId = needClarityId
            } else if (gullak.status_slug == "approved") {
                arrTransactionStatus.clear()
                val transactionStatus = TransactionStatus()
                transactionStatus.status_id = approvedId
                transactionStatus.name = approvedName
                transactionStatus.status_slug = approvedSlug
                transactionStatus.selected = (gullak.status_slug == "approved")
                arrTransactionStatus.add(transactionStatus)
                break
            } else if (gullak.id > 0 && gullak.status_slug == "submitted" && fromDayCashBook && sessionManager.isChecker == 0) {
                arrTransactionStatus.clear()
                val transactionStatus = TransactionStatus()
                transactionStatus.status_id = submittedId
                transactionStatus.name = submittedName
                transactionStatus.status_slug = submittedSlug
                transactionStatus.selected = (gullak.status_slug == submittedSlug)
                arrTransactionStatus.add(transactionStatus)
                break
            } else if (gullak.id > 0 && gullak.status_slug == "submitted" && sessionManager.isChecker == 0) { // Non-checker
                arrTransactionStatus.clear()
                val transactionStatus = TransactionStatus()
                transactionStatus.status_id = submittedId
                transactionStatus.status_name = submittedName
                transactionStatus.status_slug = submittedSlug
                transactionStatus.selected = (gullak.status_slug == "submitted")
                arrTransactionStatus.add(transactionStatus)
                break
            } else if (gullak.id > 0 && gullak.status_slug == "submitted" && sessionManager.isChecker == 1) { // Checker
                // Only the first status in the list is looked at
                val firstStatus = arrTransactionStatus.firstOrNull()
                if (firstStatus != null && firstStatus.status_slug == "needs-clarity") {
                    firstStatus.selected = true
                    transactionStatusId = firstStatus.id
                    transactionStatusName = firstStatus.name
                    transactionStatusSlug = firstStatus.status_slug
                }
            } else if (gullak.id > 0 && gullak.status_slug == "draft" && sessionManager.isChecker == 0) { // Non-checker
                arrTransactionStatus.clear()
                val transactionStatus = TransactionStatus()
                transactionStatus.status_id = submittedId
                transactionStatus.status_name = submittedName
                transactionStatus.status_slug = submittedSlug
                arrTransactionStatus.add(transactionStatus)

                val transactionStatus1 = TransactionStatus()
                transactionStatus1.status_id = draftId
                transactionStatus1.status_name = draftName
                transactionStatus1.status_slug = draftSlug
                transactionStatus1.selected = gullak.status_slug == "draft"
                arrTransactionStatus.add(transactionStatus1)
            } else {
                arrTransactionStatusForDraftTemp.selected =
                    (if (!TextUtils.isEmpty(
                            arrTransactionStatusForDraftTemp.status_slug
                        ))
                        arrTransactionStatusForDraftTemp.status_slug
                    else
                        arrTransactionStatusForDraftTemp.slug) == gullak.status_slug
            }
        }
        // The copy cleared at the start is refilled from the final list, so date changes work from
        // these statuses.
        arrTransactionStatusForDraftTemp.addAll(arrTransactionStatus)
        transactionStatusAdapter.notifyDataSetChanged()

        // A checker on a submitted entry always ends with needs-clarity as the chosen status,
        // whatever the list shows.
        if (sessionManager.isChecker == 1 && gullak.status_slug == "submitted") {
            transactionStatusId = needClarityId
            transactionStatusName = needClarityName
            transactionStatusSlug = needClaritySlug
        }
    }

    // Routes taps on the form's views to the matching picker, list screen or pop-up.
    private fun onClickFragment(view: View) {
        // Any tap hides the cash book summary first.
        if (activity is CashbookListActivity) {
            (activity as CashbookListActivity).setVisibilityOfSummary(false)
        }
        when (view) {
            // Removing the attachment clears docFile and invoiceFile and makes upload tappable
            // again. It also clears FLAG_NOT_TOUCHABLE from the host window in case it was left
            // set.
            ivRemove -> {
                layoutView.ivRemove.visibility = View.GONE
                tvDocumentPdf.visibility = View.GONE
                ivUpload.visibility = View.VISIBLE
                docFile = null
                invoiceFile = ""
                layoutView.ivUpload.isClickable = true
                activity!!.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                GlideApp.with(this).load(R.drawable.upload)
                    .apply(RequestOptions.errorOf(R.drawable.upload))
                    .into(layoutView.ivUpload)
            }
            layoutView.etDateBank -> {
                // The date picker does not open for drafts.
                if (gullak.status_slug != "draft")
                    showDatePickerDialog()
            }
            // The bank row, field and icon all open the same type 21 list; its choice sets bankId
            // and bankName in onActivityResult.
            layoutView.llBankAccount ->
                DifferentListActivity.startActivity(
                    activity!!,
                    Bundle().apply {
                        putInt("type", 21)
                        putString("tag", "CashDepositBankFragment")
                    })
            layoutView.etBankAccount ->
                DifferentListActivity.startActivity(
                    activity!!,
                    Bundle().apply {
                        putInt("type", 21)
                        putString("tag", "CashDepositBankFragment")
                    })
            layoutView.ivAddBankAccount ->
                DifferentListActivity.startActivity(
                    activity!!,
                    Bundle().apply {
                        putInt("type", 21)
                        putString("tag", "CashDepositBankFragment")
                    })
            layoutView.ivUpload -> {
                // A new file can be picked only while no attachment is shown (remove icon hidden).
                // The host's selectImage does the picking.
                if (ivRemove.visibility == View.GONE) {
                    when (activity) {
                        is FormListActivity -> {
                            (activity as FormListActivity).selectImage(layoutView.ivUpload)
                            (activity as FormListActivity).setTvDocumentPdf(layoutView.tvDocumentPdf)
                        }
                        is CashbookListActivity -> {
                            (activity as CashbookListActivity).setVisibilityOfSummary(false)
                            (activity as CashbookListActivity).selectImage(layoutView.ivUpload)
                            (activity as CashbookListActivity).setTvDocumentPdf(layoutView.tvDocumentPdf)
                        }
                        is DayCloseActivity -> {
                            (activity as DayCloseActivity).setVisibilityOfSummary(false)
                            (activity as DayCloseActivity).selectImage(layoutView.ivUpload)
                            (activity as DayCloseActivity).setTvDocumentPdf(layoutView.tvDocumentPdf)
                        }
                        else -> {
                            (activity as TransactionAllActivity).selectImage(layoutView.ivUpload)
                            (activity as TransactionAllActivity).setTvDocumentPdf(layoutView.tvDocumentPdf)
                        }
                    }
                }
            }
            layoutView.tvDocumentPdf -> {
                // Only a saved invoice can be opened, through Utils.openPDF.
                if (!TextUtils.isEmpty(gullak.invoice_file))
                    Utils.openPDF(
                        activity!!,
                        gullak.invoice_file
                    )
            }
            layoutView.llDopCDB,
            layoutView.ivAddDopCDB,
            layoutView.etDopCDB,
            -> {
                // Opens the DOP list (type 11) with the available DOPs; the choice comes back as
                // type 11 in onActivityResult.
                val bundle = Bundle().apply {
                    putInt("type", 11)
                    putString("slug", slug)
                    putParcelableArrayList("dop", arrDOP)
                    putString("tag", "CashDepositBankFragment")
                }
                when (activity) {
                    is FormListActivity ->
                        DifferentListActivity.startActivity(activity as FormListActivity, bundle)
                    is CashbookListActivity ->
                        DifferentListActivity.startActivity(activity as CashbookListActivity, bundle)
                    is DayCloseActivity ->
                        DifferentListActivity.startActivity(activity as DayCloseActivity, bundle)
                    else ->
                        DifferentListActivity.startActivity(activity as TransactionAllActivity, bundle)
                }
            }
            layoutView.llPaymentModeDop,
            layoutView.ivPaymentMode,
            layoutView.etPaymentMode,
            -> {
                // The payment-mode list (type 22) opens only when the mode is not fixed or locked.
                if (!isPaymentModeSingle) {
                    val bundle = Bundle().apply {
                        putInt("type", 22)
                        putString("slug", slug)
                        putParcelableArrayList("payment_mode_arr", arrPaymentMode)
                        putString("tag", "CashDepositBankFragment")
                    }
                    when (activity) {
                        is FormListActivity ->
                            DifferentListActivity.startActivity(activity as FormListActivity, bundle)
                        is CashbookListActivity ->
                            DifferentListActivity.startActivity(activity as CashbookListActivity, bundle)
                        is DayCloseActivity ->
                            DifferentListActivity.startActivity(activity as DayCloseActivity, bundle)
                        else ->
                            DifferentListActivity.startActivity(activity as TransactionAllActivity, bundle)
                    }
                }
            }
            layoutView.etDrAccountHead, layoutView.tvDrAccountHead, layoutView.ivDrAccountHead -> {
                // The debit head list (type 23, cr_dr false) opens only when the debit head is not
                // fixed, with dopId and the debit candidates.
                if (!isDrSet) {
                    val bundle = Bundle().apply {
                        putInt("type", 23)
                        putInt("dop_id", dopId)
                        putParcelableArrayList("DR_ARR", arrDrItem)
                        putInt("PARENT_BRANCH_ID", sessionManager.selectedBranch.id)
                        putString("slug", slug)
                        putBoolean("cr_dr", false)
                        putString(
                            "tag",
                            "CashDepositBankFragment"
                        )
                    }
                    when (activity) {
                        is FormListActivity ->
                            DifferentListActivity.startActivity(activity as FormListActivity, bundle)
                        is CashbookListActivity ->
                            DifferentListActivity.startActivity(activity as CashbookListActivity, bundle)
                        is DayCloseActivity ->
                            DifferentListActivity.startActivity(activity as DayCloseActivity, bundle)
                        else ->
                            DifferentListActivity.startActivity(activity as TransactionAllActivity, bundle)
                    }
                }
            }
            layoutView.etCrAccountHead, layoutView.tvCrAccountHead, layoutView.ivCrAccountHead -> {
                // The credit head list (type 23, cr_dr true) opens only when the credit head is
                // not fixed.
                if (!isCrSet) {
                    val bundle = Bundle().apply {
                        putInt("type", 23)
                        putInt("dop_id", dopId)
                        putParcelableArrayList("CR_ARR", arrCrItem)
                        putInt("PARENT_BRANCH_ID", sessionManager.selectedBranch.id)
                        putString("slug", slug)
                        putBoolean("cr_dr", true)
                        putString(
                            "tag",
                            "CashDepositBankFragment"
                        )
                    }
                    when (activity) {
                        is FormListActivity ->
                            DifferentListActivity.startActivity(activity as FormListActivity, bundle)
                        is CashbookListActivity ->
                            DifferentListActivity.startActivity(activity as CashbookListActivity, bundle)
                        is DayCloseActivity ->
                            DifferentListActivity.startActivity(activity as DayCloseActivity, bundle)
                        else ->
                            DifferentListActivity.startActivity(activity as TransactionAllActivity, bundle)
                    }
                }
            }
            ivViewRemark -> {
                openRemarkClarifications(true, false)
            }
            ivViewRemarkMaker -> {
                openRemarkClarifications(false, true)
            }
            tvAddMoreAmount -> {
                // The dialog lists only the non-mandatory amounts.
                openDopAmountPopUp(arrDopAmount)
            }
        }
    }

    /**
     * Shows the checker remark and the maker clarification as currently typed in the form, each
     * dated from the entry. Sections with empty text are hidden. Any failure, such as a date that
     * does not parse, is printed and no dialog is shown.
     */
    private fun openRemarkClarifications(remark: Boolean, clarification: Boolean) {
        try {
            val dialog = Dialog(activity!!)

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.remark_clarification_dialog)
            dialog.setCancelable(true)
            dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

            val tvBranchCode = dialog.findViewById<View>(R.id.tvBranchCode) as TextView
            val tvRemarks = dialog.findViewById<View>(R.id.tvRemarks) as TextView
            val tvClarifications = dialog.findViewById<View>(R.id.tvClarifications) as TextView
            val closeButton = dialog.findViewById<View>(R.id.ivCloseRemark) as ImageView
            val lblClarification = dialog.findViewById<View>(R.id.lblClarification) as TextView
            val lblRemark = dialog.findViewById<View>(R.id.lblRemark) as TextView

            val branch_code_id = String.format(getString(R.string.branch_name_id), sessionManager.shortCode,
                    sessionManager.selectedBranch.ashram_id, sessionManager.selectedBranch.name, sessionManager.selectedBranch.city)
            tvBranchCode.setText(branch_code_id)

            // Stored remark dates are read as yyyy-MM-dd hh:mm:ss and shown as dd-MM-yyyy.
            val sdf = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault())
            val sdf_date = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

            val etRemarkChecker = view!!.findViewById<CustomEditText>(R.id.etRemarkChecker)
            if (!TextUtils.isEmpty(etRemarkChecker.text.toString().trim())) {
                val remarkDt = String.format(
                        resources.getString(R.string.remark_date_user), sdf_date.format(sdf.parse(gullak.remarks_date)),
                        getString(R.string.remark)
                )
                lblRemark.text = remarkDt

                val etRemarkChecker = view!!.findViewById<CustomEditText>(R.id.etRemarkChecker)
                tvRemarks.text = etRemarkChecker.text.toString().trim()
            } else {
                tvRemarks.visibility = View.GONE
                lblRemark.visibility = View.GONE
            }

            val etClarifications = view!!.findViewById<CustomEditText>(R.id.etMakerRemark)
            if (!TextUtils.isEmpty(etClarifications.text.toString().trim())) {
                val clarificationDt = String.format(
                        resources.getString(R.string.clarification_date_user), sdf_date.format(sdf.parse(gullak.clarification_date)),
                        getString(R.string.clarification), gullak.user_name
                )
                lblClarification.text = clarificationDt

                val etRemarkChecker = view!!.findViewById<CustomEditText>(R.id.etMakerRemark)
                tvClarifications.text = etRemarkChecker.text.toString().trim()
            } else {
                tvClarifications.visibility = View.GONE
                lblClarification.visibility = View.GONE
            }

            closeButton.setOnClickListener {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }

            if (!activity!!.isFinishing)
            //show dialog
                dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (activity is CashbookListActivity) {
            (activity as CashbookListActivity).setVisibilityOfSummary(false)
        }

        if (activity is DayCloseActivity) {
            (activity as DayCloseActivity).hideDayBook()
        }

        // Only results with request code 111 and data are handled; the "type" extra says which
        // list answered.
        if (requestCode == 111 && data != null) {
            val type = data.getIntExtra("type", 0)
            val id = data.getIntExtra("id", 0)
            val name = data.getStringExtra("name")
            val cash = data.getStringExtra("cash")
            val branchId = data.getStringExtra("branchId")
            val cr_dr = data.getBooleanExtra("cr_dr", false)
            val crTypeName = data.getStringExtra("cr_type")
            val drTypeName = data.getStringExtra("dr_type")
            val drHeadId = data.getIntExtra("DR_ID", 0)
            val crHeadId = data.getIntExtra("CR_ID", 0)
            minDaysPerParent = data.getIntExtra("minDaysPerParent", 15)
            if (minDaysPerParent == 0) {
                minDaysPerParent = 15
            }
            // Type 11 reapplies the chosen DOP's heads, modes, amounts and statuses. Type 21 sets
            // the bank. Type 22 sets the payment mode, taking its slug from the "cash" extra.
            when (type) {
                11 -> {
                    val bankAccount = layoutView.findViewById<CustomEditText>(R.id.etDopCDB)
                    bankAccount.setText(name)

                    dopId = id
                    dopName = name!!
                    setDataBaseOnDOP(dopId)
                }

                21 -> {

                    bankId = id
                    bankName = name!!
                    val etBankAccount = layoutView.findViewById<CustomEditText>(R.id.etBankAccount)
                    etBankAccount.setText(name)
                }

                22 -> {

                    // The change flag is set only when the name differs ignoring case, so picking
                    // the same mode again does not prompt on back.
                    if (!paymentModeName.equals(name, ignoreCase = true))
                        isTextChanged = true

                    val etPaymentMode = layoutView.findViewById<CustomEditText>(R.id.etPaymentMode)
                    etPaymentMode.setText(name)

                    paymentModeId = id
                    paymentModeName = name!!
                    paymentModeSlug = cash!!

                }

                23 -> {

                    if (cr_dr) {

                        if (!crAccountHeadName.equals(name, ignoreCase = true))
                            isTextChanged = true

                        val crHeadBase = layoutView.findViewById<CustomEditText>(R.id.etCrAccountHead)
                        crHeadBase.setText(name!!.replace("Branch", branchName))

                        // The previous head is remembered only when the id changes: credit head 10
                        // replaced by 12 stores 10 as old. Picking 10 again keeps the earlier old
                        // values.
                        if (crAccountHeadId != id) {
                            oldCrHeadId = crAccountHeadId
                            oldCrHeadName = crAccountHeadName
                        }
                        crAccountHeadId = id
                        crAccountHeadName = name

                    } else {

                        if (!drAccountHeadName.equals(name, ignoreCase = true))
                            isTextChanged = true

                        val drHeadBase = layoutView.findViewById<CustomEditText>(R.id.etDrAccountHead)
                        drHeadBase.setText(name!!.replace("Branch", branchName))
                        if (drAccountHeadId != id) {
                            oldDrHeadId = drAccountHeadId
                            oldDrHeadName = drAccountHeadName
                        }
                        drAccountHeadId = id
                        drAccountHeadName = name
                    }
                    // The check uses the types in effect before this pick, because crType and
                    // drType are overwritten afterwards. Both result types must be present, or the
                    // assertions throw.
                    accountHeadId = if (crType == "agent_rahebar" || drType == "agent_rahebar") 0 else id
                    crType = crTypeName!!
                    drType = drTypeName!!
                }
            }
        }
    }

    /**
     * Sets a new entry's deposit date: its currentDate if set, else minDate converted from
     * yyyy-MM-dd to dd-MM-yyyy, else the branch dayopenDate. The entry is then passed to
     * updateCashDepositBank.
     */
    @Throws(ParseException::class)
    private fun setFormDateAsEffectiveDate() {

        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val dateString = if (!TextUtils.isEmpty(gullak.currentDate))
            gullak.currentDate
        else
            if (!TextUtils.isEmpty(minDate)) {
                val v_date = dateFormat.parse(minDate)
                sdf.format(v_date!!)
            } else
                sessionManager.selectedBranch.dayopenDate

        gullak.deposit_date = dateString
        cashDepositBankViewModel.updateCashDepositBank(gullak)

    }

    /**
     * Opens a date picker starting on the field's date, or today when it is empty. Minimum and
     * maximum dates are applied only when minDate is known.
     */
    private fun showDatePickerDialog() {
        hideKeyboard()
        val calendar: Calendar
        var dateFormat: Date? = null

        val etReceiptDate = layoutView.findViewById<CustomEditText>(R.id.etDateBank)

        if (TextUtils.isEmpty(etReceiptDate.text.toString())) {
            calendar = Calendar.getInstance()
        } else {
            try {
                dateFormat = sdf.parse(layoutView.findViewById<CustomEditText>(R.id.etDateBank).text.toString())
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            calendar = Calendar.getInstance()
            calendar.time = dateFormat!!
        }

        val datePickerDialog = DatePickerDialog(activity!!, { view1, year, month, day ->
            val etReceiptDate = requireView().findViewById<CustomEditText>(R.id.etDateBank)

            // The change flag is set only when the picked date differs from the field text.
            if (!etReceiptDate.text.toString().equals(sdf.format(Calendar.getInstance().apply { set(year, month, day) }.time), true))
                isTextChanged = true
            setDOBFormat(year, month, day)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))

        val calendar2 = Calendar.getInstance()
        val sdf2 = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        if (!TextUtils.isEmpty(minDate)) {
            try {
                val dateTemp = sdf2.parse(minDate)
                calendar2.time = dateTemp!!

                //min date
                val effectiveData = sessionManager.selectedBranch.effective_date
                val allowDatePastHO = sessionManager.allowDayPastLimitHO
                val allowDateHO = sessionManager.allowDayLimitHO
                // The minimum comes from getMinDate with the branch effective date and the HO
                // past-day limits, falling back to minDate itself when that returns null.
                val minDatePastDays = getMinDate(minDate, effectiveData, allowDatePastHO, allowDateHO)
                datePickerDialog.datePicker.minDate = minDatePastDays?.time ?: sdf2.parse(minDate)!!.time

                //max date
                val maxDatePastDays = getMaxDate(minDate, effectiveData, allowDatePastHO, allowDateHO, dateFormat)

                datePickerDialog.datePicker.maxDate = maxDatePastDays?.time!!
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }

        datePickerDialog.show()
    }

    /**
     * Formats the picked day and rebuilds the status list for the new date.
     */
    private fun setDOBFormat(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        try {
            val etReceiptDate = layoutView.findViewById<CustomEditText>(R.id.etDateBank)
            // The picker's month counts from 0, so 1 is added. Day 5 with month index 2 becomes
            // "5-3-" plus the year, then "05-03-" plus the year.
            etReceiptDate.setText(sdf.format(sdf.parse("$dayOfMonth-${(monthOfYear + 1)}-$year")))
            arrTransactionStatus.clear()
            val minDateTemp = Utils.sdf3.parse(minDate)
            val currentDateTemp = Utils.sdf2.parse(etReceiptDate.text!!.toString())
            gullak.currentDate = etReceiptDate.text!!.toString()
            // The reference day is openDate, or the branch effective date when that is empty.
            var backDate = if(openDate.isNotEmpty()){
                openDate
            }else {
                sessionManager.getSelectedBranch().effective_date
            }
            calCurrent = Utils.compareBackDate(backDate, etReceiptDate.text!!.toString()).second
            calOpen = Utils.compareBackDate(backDate, etReceiptDate.text!!.toString()).first
            // Only a new entry (id 0) dated before calOpen gets the back-date status list. Both
            // calendars come from the same reference date.
            if (gullak.id == 0 && calCurrent!!.compareTo(calOpen!!) < 0) {
                //backDate
                arrTransactionStatus.clear()
                addTransactionStatusForBackDate(arrTransactionStatusForDraftTemp)
            } else if (minDateTemp.before(currentDateTemp)) {
                // only the draft status is offered
                arrTransactionStatus.clear()
                for (i in arrTransactionStatusForDraftTemp.indices) {
                    val transactionStatusObj = arrTransactionStatusForDraftTemp[i]

                    if ("draft" == transactionStatusObj.status_slug) {
                        transactionStatusObj.isSelected = transactionStatusObj.status_slug == "draft"

                        transactionStatusId = transactionStatusObj.status_id
                        transactionStatusName = transactionStatusObj.status_name
                        transactionStatusSlug = transactionStatusObj.status_slug
                        arrTransactionStatus.add(transactionStatusObj)
                    }
                }
            } else if (minDateTemp.after(currentDateTemp)) {
                arrTransactionStatus.clear()
                arrTransactionStatus.addAll(arrTransactionStatusForDraftTemp)
            } else {
                arrTransactionStatus.clear()
                arrTransactionStatus.addAll(arrTransactionStatusForDraftTemp)
            }
            // A parse failure is printed and leaves the list as it was cleared.
            transactionStatusAdapter.notifyDataSetChanged()
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    /**
     * The view model is released before the fragment's own teardown.
     */
    override fun onDestroy() {
        cashDepositBankViewModel.onDestroy()
        super.onDestroy()
    }

    /**
     * Adapter callback: any new item selection counts as an unsaved change.
     */
    override fun isNewItemSelectedClickListener() {
        isTextChanged = true
    }

    /**
     * Drops the whole inserted text when any character is a surrogate (emoji use surrogate pairs
     * in UTF-16) or an OTHER_SYMBOL. Returning null keeps input unchanged.
     */
    private fun disableEmojiInTitle() {
        // rejects input that contains emoji characters
        val emojiFilter = InputFilter { source, start, end, _, _, _ ->
            for (index in start until end) {
                val type = Character.getType(source[index])
                if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
                    return@InputFilter ""
                }
            }
            null
        }
        val filter = emojiFilter
        val remarkCheckerField = requireView().findViewById<CustomEditText>(R.id.etRemarkChecker)
        // Setting filters replaces any filters the field already had.
        remarkCheckerField.filters = arrayOf(filter)
        val makerRemarkField = requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
        makerRemarkField.filters = arrayOf(filter)
    }

    /**
     * Reopens pickers for the heads that are not fixed, only when edit is granted and the entry is
     * not approved.
     */
    private fun enableDrCr() {
        //permission
        if (permissionRole.edit == 1 && gullak.status_slug != "approved") {
            //dr
            if (!isDrSet) {
                val ivDrAccountHead = requireView().findViewById<ImageView>(R.id.ivDrAccountHead)
                ivDrAccountHead.visibility = View.VISIBLE
                setClickTrue(requireView().findViewById(R.id.etDrAccountHead), requireView().findViewById(R.id.ivDrAccountHead))
            }

            //cr
            if (!isCrSet) {
                val ivCrAccountHead = requireView().findViewById<ImageView>(R.id.ivCrAccountHead)
                ivCrAccountHead.visibility = View.VISIBLE
                setClickTrue(requireView().findViewById(R.id.etCrAccountHead), requireView().findViewById(R.id.ivCrAccountHead))
            }
        }
    }

    override fun getBindingVariable(): Int = 1

    override fun getLayoutId(): Int = R.layout.fragment_cash_deposit_inbank

    /**
     * The receipt, transfer and list-item callbacks below are part of the shared interfaces and do
     * nothing on this form.
     */
    override fun onGetDayOpeningClosingTotal(dayTotal: Float, opening: Float, closing: Float, netbalance: Float, totalJVTransaction: Int, userId: Int, slug: String, amount: String, receiptDate: String, transactionStatusId: Int, TransactionStatusName: String, currentDate: Date, branch: Branch, docFile: File?, oldAmount: String, oldStatusSlug: String, hoId: Int, oldGullak: Gullak, draftDb: Boolean, isSubscribe: Int, fiscalYear: String, paymentModeId: Int, paymentModeName: String, crAccountHead: Int, drAccountHead: Int, makerRemark: String, accountHeadId: Int, drAccountHeadName: String, crAccountHeadName: String, hoSubscribe: Int, netBalance: Int, drType: String, crType: String, oldDate: String, checkerRemark: String, currentTime: String, subMenuId: Int, openDate: String, cbMode: Int, netAmountBal: Float, dateOrder: String, paymentModeSlug: String, reasonForReceiptId: Int, dopName: String, dopAmtId: Int, dopAmtTypeId: Int, drCrAmtFlag: String, dopJsonAmount: JSONArray, transactionStatusSlug: String) {
    }

    override fun onGetDayOpeningClosingTotalMM(dayTotal: Float, opening: Float, closing: Float, netbalance: Float, id: Int, userId: Int, merchantId: Int, slug: String, senderMerchantId: Int, receiverMerchantId: Int, receiverRahebarId: Int, receiverRahebarName: String, senderMerchantName: String, receiverMerchantName: String, transactionStatusId: Int, transactionStatusName: String, rahebarId: Int, rahebarName: String, makerRemark: String, total_amount: String, currentDate: Date, date_of_transfer: String, branch: Branch, docFile: File?, oldAmount: String, oldStatusId: String, oldGullak: Gullak, draftDb: Boolean, isSubscribe: Int, fiscalYear: String, paymentModeId: Int, paymentModeName: String, crAccountHead: Int, drAccountHead: Int, remark: String, accountHeadId: Int, drAccountHeadName: String, crAccountHeadName: String, hoSubscribe: Int, netBalance: Int, drType: String, crType: String, oldDate: String, currentTime: String, subMenuId: Int, openDate: String, cbMode: Int, netAmountBal: Float, dateOrder: String, paymentModeSlug: String, reasonListId: Int, reasonName: String, dopAmtId: Int, dopAmtTypeId: Int, drCrAmtFlag: String, dopJsonAmount: JSONArray, transactionStatusSlug: String) {

    }

    override fun onGetDayOpeningClosingTotalReceipt(dayTotal: Float, opening: Float, closing: Float, netbalance: Float, id: Int, userId: Int, slug: String, amount: String, reasonForReceiptId: Int, dopName: String, receiptDate: String, transactionStatusId: Int, transactionStatusName: String, currentDate: Date, branch: Branch, docFile: File?, oldAmount: String, oldStatusSlug: String, hoId: Int, oldGullak: Gullak, draftDb: Boolean, isSubscribe: Int, fiscalYear: String, paymentModeId: Int, paymentModeName: String, drAccountHead: Int, crAccountHead: Int, makerRemark: String, accountHeadId: Int, drAccountHeadName: String, crAccountHeadName: String, hoSubscribe: Int, netBalance: Int, drType: String, crType: String, oldDate: String, checkerRemark: String, currentTime: String, subMenuId: Int, openDate: String, cbMode: Int, netAmountBal: Float, dateOrder: String, paymentModeSlug: String, reasonListId: Int, reasonName: String, dopAmtId: Int, dopAmtTypeId: Int, drCrAmtFlag: String, dopJsonAmount: JSONArray, transactionStatusSlug: String) {

    }

    override fun onItemClick(subBranch: Branch, isEdit: Boolean) {

    }

    override fun onItemClick(id: Int) {

    }

    override fun onRegisterTypeClick(id: Int, name: String, merchantId: Int, agentTypeId: Int, agentTypeSlug: String) {

    }

    override fun onViewRemark(remark: String, clarification: String, remarkDate: String, clarificationDate: String, userName: String) {
    }

    override fun onItemClick(id: Int, name: String) {

    }

    override fun onItemClickAccountHead(id: Int, subId: Int, name: String) {

    }

    companion object {

        /**
         * Full overload. Besides id, slug, permission_role and gullak it writes parent and sub
         * branch keys and cash book flags, which initUI does not read.
         */
        fun getInstance(
            id: Int,
            slug: String,
            permissionRole: PermissionRole,
            gullak: Gullak,
            parentId: Int,
            parentBranchName: String,
            parentBranchId: String,
            subId: Int,
            subBranchName: String,
            subBranchId: String,
            isParentCashBookActive: Int,
            isSubCashBookActive: Int
        ): CashDepositBankFragment {
            val fragment = CashDepositBankFragment()
            val bundle = Bundle()
            bundle.putInt("id", id)
            bundle.putString("slug", slug)
            bundle.putParcelable("permission_role", permissionRole)
            bundle.putParcelable("gullak", gullak)
            bundle.putInt("PARENT_ID", parentId)
            bundle.putString("PARENT_BRANCH_NAME", parentBranchName)
            bundle.putString("PARENT_BRANCH_ID", parentBranchId)
            bundle.putInt("SUB_ID", subId)
            bundle.putString("SUB_BRANCH_NAME", subBranchName)
            bundle.putString("SUB_BRANCH_ID", subBranchId)
            bundle.putInt("is_parent_cash_book_active", isParentCashBookActive)
            bundle.putInt("is_sub_cash_book_active", isSubCashBookActive)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Basic overload with id, slug, permissions and the entry.
         */
        fun getInstance(
            id: Int,
            slug: String,
            permissionRole: PermissionRole,
            gullak: Gullak
        ): CashDepositBankFragment {
            val fragment = CashDepositBankFragment()
            val args = Bundle()
            args.putInt("id", id)
            args.putString("slug", slug)
            args.putParcelable("permission_role", permissionRole)
            args.putParcelable("gullak", gullak)
            fragment.arguments = args
            return fragment
        }

        /**
         * Day-cash-book overload. It writes no slug, so initUI uses gullak.slug, and it sets
         * from_day_cash_book.
         */
        fun getInstance(
            id: Int,
            gullak: Gullak,
            permissionRole: PermissionRole,
            fromCashBookOrDayBook: Boolean
        ): CashDepositBankFragment {
            val fragment = CashDepositBankFragment()
            val args = Bundle()
            args.putInt("id", id)
            args.putParcelable("gullak", gullak)
            args.putParcelable("permission_role", permissionRole)
            args.putBoolean("from_day_cash_book", fromCashBookOrDayBook)
            fragment.arguments = args
            return fragment
        }

        /**
         * Scan overload. It writes no permission_role, so the default PermissionRole is kept. It
         * adds the scan path, and getScanData then expects a FormListActivity host.
         */
        fun getInstance(
            id: Int,
            gullak: Gullak,
            slug: String,
            scanImage: String
        ): CashDepositBankFragment {
            val fragment = CashDepositBankFragment()
            val args = Bundle()
            args.putInt("id", id)
            args.putParcelable("gullak", gullak)
            args.putString("slug", slug)
            args.putString(Constants.SCAN_PATH, scanImage)

            fragment.arguments = args
            return fragment
        }
    }
}
