/*
 * Runs the form for one petty-cash record (a Gullak) and its list of items. The host activity
 * passes the record, permissions and options as arguments, and initUI uses them to set up the
 * adapters, lock or open fields and toggle the host's Save, Delete, Add and Filter buttons. initUI
 * also asks PettyCashViewModel for dates, balances, account head assignments and statuses, and the
 * answers return through the PettyCashView callbacks, which fill the DOP, heads, payment modes and
 * status chips. Picker screens started through DifferentListActivity send their choices back to
 * onActivityResult. Items are edited in an inline item form that keeps totalAmount and
 * arrPettyCashItem in step. Save goes through saveTransactions to the view model, and the balances
 * dialog's OK calls addOrEditInDB.
 */
package com.ixravex.fragment

import android.annotation.SuppressLint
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
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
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
import com.ixravex.adapter.PettyCashItemAdapter
import com.ixravex.adapter.TransactionStatusAdapter
import com.ixravex.customViews.CustomButton
import com.ixravex.customViews.CustomEditText
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.FragmentPettycashExpensesBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnPettyCashFragmentBackPressed
import com.ixravex.listerners.OnPettyCashItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.model.DayOfMonth
import com.ixravex.model.PermissionRole
import com.ixravex.model.PettyCashItem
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
import com.ixravex.uiView.PettyCashView
import com.ixravex.utils.Constants
import com.ixravex.utils.CustomAlertDialog
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.PettyCashViewModel
import java.io.File
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_pettycash_expenses.*
import kotlinx.android.synthetic.main.fragment_pettycash_expenses.view.*
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The fragment is its own listener for the view contract, item clicks, adapter callbacks, back
 * presses and status selection, so every callback below reads and writes this fragment's fields
 * directly.
 *
 * Petty cash expense screen. Most dialog, view and form state sits in fields behind plain getters
 * and setters, so other classes can read and replace it.
 *
 * Form for a petty-cash record (`Gullak`) and its items. Field locks and the host's Save, Delete,
 * Add and Filter buttons depend on status, the maker or checker role, and permissions.
 *
 * Acts as the petty cash screen inside three host activities and picks its host by runtime type. A
 * host that is none of those three gets none of the toolbar updates below.
 *
 * Fragment for a petty cash form. The host may be CashbookListActivity, FormListActivity or
 * DayCloseActivity, and toolbar buttons are set by casting to whichever of these hosts it. Under
 * any other host, no toolbar button is changed.
 *
 * Form for a petty cash entry. A DOP decides which credit and debit account heads, payment modes
 * and amounts apply. A gullak id of 0 leaves the fields open for choice; a positive id locks or
 * keeps them by status_slug.
 *
 * Every branch reads or writes widget state through layoutView or requireView(), so clicks must
 * only arrive while the fragment's view exists.
 *
 * Form for entering petty cash expenses. Picker screens return their choices through
 * onActivityResult, and the picked ids and names are kept in the fields below.
 *
 * Petty-cash expense form hosted by FormListActivity, CashbookListActivity, DayCloseActivity or
 * TransactionAllActivity. Every host not matched by an earlier type check is cast to
 * TransactionAllActivity, so attaching it anywhere else throws ClassCastException.
 */
class PettyCashFragment : BaseFragment<FragmentPettycashExpensesBinding>(), PettyCashView,
    OnItemClick, OnInteractionWithFragment, OnPettyCashItemClick,
    OnPettyCashFragmentBackPressed, TransactionStatusClickListener {
    /**
     * Assigned from viewBinding in setupViewModel. Only the viewModel variable is set on it; every
     * widget in this class is reached through findViewById or the synthetic view accessors
     * instead.
     */
    private lateinit var binding: FragmentPettycashExpensesBinding

    /**
     * Read from the is_edit argument, which is false when the key is absent. It is passed
     * unchanged to addOrEditPettyCash in saveTransactions, and nothing else in the class branches
     * on this field.
     */
    private var isEdit = false
    /**
     * Day-month-year formatter, created in initUI. The date picker, setDOBFormat and
     * setFormDateAsEffectiveDate all use it, so none of them may run before initUI: the lateinit
     * access would throw.
     */
    private lateinit var sdf: DateFormat

    /**
     * The fragment's root view, stored in onViewCreated before initUI runs. Almost every widget
     * lookup goes through it, so it only reflects the screen while the view exists; callbacks that
     * arrive after the view is destroyed still point at the old view.
     */
    private lateinit var layoutView: View

    // Dr. and cr account head business related declaration
    private var etDrAccountHeadAmt: EditText? = null

    /**
     * Points at the credit field in the first row of the DOP amount dialog, like the debit field
     * declared above it. It stays null until openDopAmountPopUp inflates that row, which is why
     * showHideDrCr and onActivityResult reach it only through safe calls.
     */
    private var etCrAccountHeadAmt: EditText? = null
    /**
     * Changed only through its setter. showHideDrCr hides it through a safe call, so while it is
     * null that step is skipped without error.
     */
    private var ivDrAccountHeadAmt: ImageView? = null
    private var ivCrAccountHeadAmt: ImageView? = null
    /**
     * Unsaved-change flag. Pickers, the date picker, the bill-number watcher, addItem and
     * onNoValidData set it. onPettyCashSuccess and the discard choice in onBackPress clear it.
     * onBackPress offers the save prompt only while it is true.
     */
    private var isTextChanged = false
    /**
     * Result of getDate's comparison of the expense date with the bill date: negative or 0 when
     * the expense date is on or before the bill date. It is passed to isValid. When the expense
     * date is later, getDate leaves the previous value in place.
     */
    private var dateCheck = 0
    /**
     * Form slug: the slug argument when present, otherwise gullak.slug. The balance dialog uses it
     * to choose the incoming or outgoing amount format, and the DOP, payment mode and head pickers
     * receive it in their bundles.
     */
    private var slug = ""

    /**
     * Index of the item open in the item form, or -1 when the form holds a new item. addItem
     * appends at -1 and replaces at any other index. The tvAddItem click and addItem itself reset
     * it to -1.
     */
    private var editItemPosition = -1

    /**
     * Dialog built by openDopAmountPopUp. Its positive button is wired inside the show listener,
     * so clicking OK runs generateJsonDopAmount, which dismisses this dialog itself.
     */
    private var alertDialog: AlertDialog? = null

    /**
     * Filled by activityComponent.inject in onCreate, which runs before setupViewModel reads it in
     * onViewCreated.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created in setupViewModel. Every data request goes through it, and its answers come back
     * through the PettyCashView overrides of this class; several of those wrap their view work in
     * runOnUiThread.
     */
    internal lateinit var pettyCashViewModel: PettyCashViewModel

    /**
     * Built near the end of initUI over arrPettyCashItem. Every place that adds, removes or
     * replaces items calls notifyDataSetChanged on it afterwards.
     */
    internal lateinit var pettyCashItemAdapter: PettyCashItemAdapter

    /**
     * Injected in onCreate. It supplies the user, selected branch, role (isChecker), subscription
     * flags and currency settings that most rules below read.
     */
    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Supplier kind sent with the save. setDataWhenEdit copies it from gullak.user_type.
     */
    private var userType = ""

    /**
     * Amount of the item opened for edit, as text such as 250.0. The head-limit reply, the cancel
     * button and the in-form back press all clear it.
     */
    var oldAmount = ""

    /**
     * Saved amount of the edited item, taken from gullak's own items. btnAdd subtracts it from the
     * newly typed amount so the head-limit check sees only the increase: a new amount of 800 with
     * 500.0 stored sends 300. While it is empty the full amount is checked.
     */
    var oldAmountForCheckHeadLimit = ""

    /**
     * Items shown in the list. The adapter holds this same list object, so after initUI the list
     * is cleared and refilled in place rather than reassigned.
     */
    private var arrPettyCashItem = ArrayList<PettyCashItem>()

    /**
     * Taken from the supplier picker result and sent with the save.
     */
    private var supplierTypeId =0
    /**
     * Starts at -1. The supplier picker maps -1 to 0. saveTransactions sends the typed supplier
     * name for an id of 0 or above, and an empty name for a negative id such as the starting -1.
     */
    var supplierId = -1
    private var supplierName = ""
    var newSupplierName = ""
    /**
     * DOP chosen for the record; 0 means none yet. Once items exist, onActivityResult refuses to
     * switch to a different DOP id.
     */
    var dopId = 0
    /**
     * Name of the chosen DOP. The exact text Cash Bill - Paid shows the bill number, bill date and
     * supplier rows in several places.
     */
    var dopName = ""
    /**
     * Account head id passed to isValid. It is set from the single credit head of a DOP, the item
     * under edit or the head picker. A pick is stored as 0 whenever either side's type is
     * agent_rahebar.
     */
    var accountHeadId: Int = 0
    var accountHeadName = ""
    /**
     * Account head chosen inside the DOP amount dialog. The head picker fills it when the result
     * is marked for that dialog; it is 0 for agent_rahebar types.
     */
    var accountHeadIdAmt = 0
    var accountHeadNameAmt = ""

    /**
     * Refreshed from every picker result. It becomes 15 when the result omits the extra or sends
     * 0.
     */
    var minDaysPerParent = 15

    /**
     * Attachment of the item being edited. addItem uses its path only when the file exists on this
     * device. Otherwise an edited item keeps its earlier invoice path.
     */
    var docFile: File? = null
    /**
     * Selected payment mode id. setPaymentMode, onGetPaymentMode and the payment picker set it;
     * clearPaymentMode resets it to 0 for new records. isValid receives it.
     */
    var paymentModeId: Int = 0
    private var paymentModeName: String = ""
    /**
     * Slug of the selected payment mode, sent with the save. The payment picker result requires it
     * to be present.
     */
    var paymentModeSlug: String = ""

    var isPaymentModeSingle: Boolean = false    // if there is only single Payment Name in Petty Cash

    /**
     * Debit and credit heads chosen inside the DOP amount dialog. When still 0 they default to the
     * form's heads, and generateJsonDopAmount writes them into every DOP amount object.
     */
    private var crAccountHeadIdItemAmt = 0
    var crAccountHeadNameItemAmt = ""
    private var drAccountHeadIdItemAmt = 0
    var drAccountHeadNameItemAmt = ""
    /**
     * Currently selected status. onItemClick, setTransactionStatus, defaultSelectedTransaction,
     * displaySelectedStatus and setDOBFormat each overwrite it together with the name and slug
     * fields, so the three always describe one status.
     */
    var transactionStatusId = 0

    /**
     * Sum of item amounts. addItem adds the new amount or swaps old for new, item delete
     * subtracts, and setDataWhenEdit loads it from gullak.amount.
     */
    var totalAmount = 0f

    var openDateEdit = false
    /**
     * Read from the id argument, which every getInstance variant fills with its balAmount
     * parameter. It is passed to isSubscribeForMenu and to the save.
     */
    var subMenuId = 0
    /**
     * Statuses the chip adapter shows. The adapter was built on this very list, so every method
     * clears and refills it and then calls notifyDataSetChanged.
     */
    private var arrTransactionStatus = ArrayList<TransactionStatus>()
    /**
     * Full status list from the last onGetTransactionStatus reply; the filtered list above is
     * built from it.
     */
    var arrTransactionStatusAll: ArrayList<TransactionStatus> = ArrayList()
    lateinit var transactionStatusAdapter: TransactionStatusAdapter
    /**
     * Name of the selected status. saveTransactions sends it, and changeTransactionStatus shows it
     * for needs-clarity records.
     */
    private var transactionStatusName = ""
    var transactionStatusSlug = ""
    /**
     * Earliest date for the record. It comes from the last day in onGetDaysClose or from the
     * branch day open date. saveTransactions, the date picker and setFormDateAsEffectiveDate parse
     * it as yyyy-MM-dd.
     */
    var minDate = ""
    var maxDate = ""
    /**
     * Working copy of arrTransactionStatus. displaySelectedStatus iterates it so it can clear and
     * rebuild the shown list during the loop. The copy shares its entries with the shown list.
     */
    var arrTransactionStatusSlection: ArrayList<TransactionStatus> = ArrayList()

    /**
     * Both fields start as empty defaults. The code below treats an id of 0 as a new entry and an
     * id above 0 as a saved one. A negative id matches none of the status branches.
     */
    //region private variables
    var permissionRole = PermissionRole()

    /**
     * Net balance setting from onIsSubscribeForMenu. onGetTransactionStatus applies its subscriber
     * rules only when this is neither 0 nor 1, and saveTransactions forwards the value.
     */
    private var isNetBalance = 0
    /**
     * Credit side type from the account head assignment or the DOP. The value agent_rahebar makes
     * the credit head the branch's rahebar and zeroes account head ids taken from the picker.
     */
    var crType = ""
    private var drType = ""
    private var drAccountHeadId: Int = 0
    private var crAccountHeadId: Int = 0
    private var drAccountHeadName = ""
    private var crAccountHeadName = ""

    /**
     * True once the DOP or the assignment allows exactly one debit head. The debit picker is then
     * hidden, and DrCrClick does nothing for the debit side. Only the multi-DOP path of
     * setDrCrData can set it back to false.
     */
    private var isDrSet = false

    /**
     * Credit counterpart of isDrSet: true when exactly one credit head is allowed, which hides the
     * credit picker and makes DrCrClick ignore the credit side.
     */
    private var isCrSet = false

    var crTypeAmt = ""
    var drTypeAmt = ""
    private var branchName: String = ""

    /**
     * Expense limit from the account head picker, a loaded item or the record. Any value above 0
     * sends btnAdd down the path that runs the head-limit check only for submitted entries while
     * online.
     */
    var cashLimitExpense:Int = 0

    private var dialogBuilder: AlertDialog.Builder? = null
    /**
     * Net balance text from onNetBalance. saveTransactions and the balance dialog parse it with
     * toFloat.
     */
    var netAmountBal: String = ""

    /**
     * Record being edited, taken from the gullak argument. An id of 0 means a new record, and
     * status_slug drives most of the locking and button rules. setDataWhenEdit rewrites its head
     * names in place.
     */
    private var gullak: Gullak = Gullak()

    /**
     * Open date from the openDate callback, which falls back to the branch day open date. Date
     * comparisons prefer it over the branch effective date when it is not empty.
     */
    var openDate: String = ""

    /**
     * Set by setTransactionStatus and setDOBFormat from compareBackDate. calCurrent earlier than
     * calOpen marks a back-dated new record, which is offered only the submitted status.
     */
    private var calCurrent: Calendar? = null
    private var calOpen: Calendar? = null
    private var drPos: Int = 0
    /**
     * Ids of the mandatory DOP amount. setDopAmount chooses them, or setDataWhenEdit loads them
     * from gullak, and they are sent with the save.
     */
    private var dopAmountId: Int = 0
    private var dopAmountTypeId: Int = 0
    /**
     * Debit heads and whole amounts of saved items deleted in this session, kept in matching
     * order. genarteCloseDateJSONArray pairs them by index, and addItem removes a pair when the
     * same debit head is added back.
     */
    private var deleteAccountHeadId: ArrayList<Int> = ArrayList()
    private var deleteAccountHeadAmount: ArrayList<Int> = ArrayList()
    /**
     * Registration flag from the supplier picker, sent with the save.
     */
    private var isRegister: Int = 0
    /**
     * Container of the DOP amount dialog. Row 0 holds the debit and credit fields, and every later
     * row holds one amount field.
     */
    private var linearAddDopAmount: LinearLayout? = null
    /**
     * Set by onBackPress and never reset in this class. onNoValidData acts only once it is set.
     */
    var isBackPresssPopupCalled: Boolean = false
    /**
     * Marks pending edits to the open item. saveTransactions refuses to save while an item is open
     * with this flag set. The tvAddItem click, the edit path and addItem reset it to false.
     */
    private var isEditPettyCashItem = false
    /**
     * Item built by addItem; it must not be read before addItem has run once.
     */
    private lateinit var pettyCashItem: PettyCashItem

    /**
     * From the from_day_cash_book argument. It changes how the DOP assignment reply is applied and
     * which statuses a saved record shows.
     */
    private var fromDayCashBook = false

    /**
     * Snapshot of the last full status list. setDOBFormat rebuilds the shown list from it after
     * the expense date changes, so it must be refilled whenever a new list arrives.
     */
    private var arrTransactionStatusForDraftTemp = ArrayList<TransactionStatus>()

    /**
     * DOPs from the assignment reply. They are passed to the DOP picker and searched by
     * setDataBaseOnDOP.
     */
    private var arrDOP = ArrayList<DOP>()
    var arrDayOfMonth = ArrayList<DayOfMonth>()
    /**
     * Credit and debit head choices that DrCrClick sends to the picker when a side is not fixed.
     */
    var arrCrItem = ArrayList<CrDrItem>()
    var arrDrItem = ArrayList<CrDrItem>()
    /**
     * Payment modes handed to the payment picker when a DOP offers more than one.
     */
    private var arrPaymentMode = ArrayList<PaymentMode>()
    /**
     * Optional DOP amounts, meaning those not marked mandatory. Each one becomes an amount row in
     * the DOP amount dialog.
     */
    private var arrDopAmount = ArrayList<DOPAmount>()
    /**
     * Debit or credit flag of the mandatory DOP amount, sent with the save.
     */
    private var drCrAmountFlag: String = ""

    /**
     * DOP amount JSON for the item being edited. addItem stores its text in the item,
     * generateJsonDopAmount rebuilds it, and choosing a DOP with at most one amount empties it.
     */
    private var jsonArrayDopAmount = JSONArray()

    /**
     * Scratch list of dialog values. When an item is read it holds the debit name, the credit name
     * and then each amount. When amounts are generated it holds the credit text, the debit text
     * and then each amount.
     */
    private val licenceMsgNew = ArrayList<String>()
    /**
     * GST number from the supplier picker, sent with the save; the picker result must contain it.
     */
    private var gst = ""
    /**
     * Path of the attachment for the open item, passed to isValid. onGetImageFile and the edit
     * path set it; the remove icon clears it.
     */
    var invoiceFile = ""
    /**
     * Set to false by onNoValidData once a back-press flow has started.
     */
    var isDataValis= true

    /**
     * Receives the balances and the complete save payload from the view model and shows the
     * confirmation dialog. Every argument is passed through to openBalancesDialog.
     */
    override fun onGetDayOpeningClosingTotalExpense(
        dayTotal: Float,
        opening: Float,
        closing: Float,
        netbalance: Float,
        id: Int,
        userId: Int,
        slug: String,
        expenseDate: String,
        transactionStatusId: Int,
        TransactionStatusName: String,
        currentDate: Date,
        userType: String,
        supplierId: Int,
        supplierName: String,
        supplierPAN: String,
        totalAmount: String,
        dopId: Int,
        dopName: String,
        branch: Branch,
        itemList: ArrayList<PettyCashItem>,
        oldAmount: String,
        oldStatusSlug: String,
        HOId: Int,
        oldGullak: Gullak,
        draftDb: Boolean,
        isEdit: Boolean,
        isSubscribe: Int,
        fiscalYear: String,
        paymentModeId: Int,
        paymentModeName: String,
        makerRemark: String,
        hoSubscribe: Int,
        netBalance: Int,
        oldDate: String,
        checkerRemark: String,
        currentTime: String,
        subMenuId: Int,
        delete_account_head_id: JSONArray,
        openDate: String,
        cbMode: Int,
        netAmountBal: Float,
        addEdit: Boolean,
        dateOrder: String,
        paymentModeSlug: String,
        dopAmtId: Int,
        dopAmtTypeId: Int,
        drCrAmtFlag: String,
        transactionStatusSlug: String,
        isRegister: Int,
        supplierTypeId: Int,
        gst: String
    ) {
        // Without a host activity there is nowhere to show the dialog, so this throws instead of
        // saving.
        if (activity == null) {
            throw NullPointerException()
        } else {
            // The dialog is built inside runOnUiThread, so it is always created on the main
            // thread.
            activity!!.runOnUiThread {
                // The dialog gets the status name currently held by the fragment, not the passed one
                openBalancesDialog(
                    dayTotal,
                    opening,
                    closing,
                    netbalance,
                    id,
                    userId,
                    slug,
                    expenseDate,
                    transactionStatusId,
                    this.transactionStatusName,
                    currentDate,
                    userType,
                    supplierId,
                    supplierName,
                    supplierPAN,
                    totalAmount,
                    dopId,
                    dopName,
                    branch,
                    itemList,
                    oldAmount,
                    oldStatusSlug,
                    HOId,
                    oldGullak,
                    draftDb,
                    isEdit,
                    isSubscribe,
                    fiscalYear,
                    paymentModeId,
                    paymentModeName,
                    makerRemark,
                    hoSubscribe,
                    netBalance,
                    oldDate,
                    checkerRemark,
                    currentTime,
                    subMenuId,
                    delete_account_head_id,
                    openDate,
                    cbMode,
                    netAmountBal,
                    addEdit,
                    dateOrder,
                    paymentModeSlug,
                    dopAmtId,
                    dopAmtTypeId,
                    drCrAmtFlag,
                    transactionStatusSlug,
                    isRegister,
                    supplierTypeId,
                    gst
                )
            }
        }
    }

    /**
     * An empty open date falls back to the branch day open date, so this field stays empty only
     * when that value is empty too.
     */
    override fun openDate(openDate: String) {
        this.openDate = if (TextUtils.isEmpty(openDate)) {
            sessionManager.selectedBranch.dayopenDate
        } else {
            openDate
        }
    }

    /**
     * Stored as text; saveTransactions and the balance dialog parse it later with toFloat.
     */
    override fun onNetBalance(netBalance: String) {
        netAmountBal = netBalance
    }

    /**
     * Shows the opening, day total, this transaction, closing and net balances. Its OK button
     * writes the entry by calling addOrEditInDB with every argument unchanged, plus the cash bill
     * date and number read from the form. Any exception while the dialog is built is printed, and
     * then the dialog is not shown and nothing is written.
     */
    private fun openBalancesDialog(
        dayTotal: Float,
        opening: Float,
        closing: Float,
        netbalance: Float,
        id: Int,
        userId: Int,
        slug: String,
        expenseDate: String,
        transactionStatusId: Int,
        transactionStatusName: String,
        currentDate: Date,
        userType: String,
        supplierId: Int,
        supplierName: String,
        supplierPAN: String,
        totalAmount: String,
        dopId: Int,
        dopName: String,
        branch: Branch,
        itemList: ArrayList<PettyCashItem>,
        oldAmount: String,
        oldStatusSlug: String,
        hoId: Int,
        oldGullak: Gullak,
        draftDb: Boolean,
        isEdit: Boolean,
        isSubscribe: Int,
        fiscalYear: String,
        paymentModeId: Int,
        paymentModeName: String,
        makerRemark: String,
        hoSubscribe: Int,
        netBalance: Int,
        oldDate: String,
        checkerRemark: String,
        currentTime: String,
        subMenuId: Int,
        deleteAccountHeadId: JSONArray,
        openDate: String,
        cbMode: Int,
        netAmountBal: Float,
        addEdit: Boolean,
        dateOrder: String,
        paymentModeSlug: String,
        dopAmtId: Int,
        dopAmtTypeId: Int,
        drCrAmtFlag: String,
        transactionStatusSlug: String,
        isRegister: Int,
        supplierTypeId: Int,
        gst: String
    ) {
        try {
            // With no activity, dialog is null and the !! right after it throws into the catch
            // below, so nothing is shown.
            val dialog = activity?.let { Dialog(it) }
            dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.open_day_balance_dialog)
            dialog.setCancelable(true)
            val window = dialog.window
            // Full screen width, with the height wrapped to the content.
            window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

            val tvOpeningBal = dialog.findViewById<TextView>(R.id.tvOpeningBal)
            val tvDayTotal = dialog.findViewById<TextView>(R.id.tvDayTotalNew)
            val tvTransaction = dialog.findViewById<TextView>(R.id.tvTransacrion)
            val tvClosing = dialog.findViewById<TextView>(R.id.tvClosing)
            val tvNetBal = dialog.findViewById<TextView>(com.bre.R.id.tvNetBal)
            val chkDisplayBal = dialog.findViewById<CheckBox>(R.id.chkDisplayBal)
            val tvOk = dialog.findViewById<TextView>(R.id.tvOk)
            val ivClose = dialog.findViewById<ImageView>(R.id.ivCloseBal)
            val tvOldNetBal = dialog.findViewById<TextView>(R.id.tvNetBalOld)

//            views used when editing a transaction

            val tvDayTotalOld = dialog.findViewById<TextView>(R.id.tvDayTotalOld)
            val tvTransactionOld = dialog.findViewById<TextView>(R.id.tvTransacrionOld)
            val tvTransactionDiff = dialog.findViewById<TextView>(R.id.tvTransactionDiff)
            val tvThisTrx = dialog.findViewById<TextView>(R.id.tvThisTrx)
            val tvThisTrxOld = dialog.findViewById<TextView>(R.id.tvThisTrxOld)
            val tvDiff = dialog.findViewById<TextView>(R.id.tvDiff)
            val tvDyTotal = dialog.findViewById<TextView>(R.id.tvDyTotal)
            val tvYTDOld = dialog.findViewById<TextView>(R.id.tvYTDOld)
            val tvYTDNew = dialog.findViewById<TextView>(R.id.tvYTDNew)
            val linearDiff = dialog.findViewById<LinearLayout>(R.id.linearDiff)
            val linearTrxOld = dialog.findViewById<LinearLayout>(R.id.linearTrxOld)

            // dayTotalFinal is the day total after this entry. transacionDiff is the size of the
            // change for an edit and stays 0 otherwise.
            var dayTotalFinal = 0f
            var transacionDiff = 0f

            // An entry moving out of draft to another status counts in full, like a new one: with
            // a day total of 1000 and an amount of 300, the new day total shown is 700.
            if (oldStatusSlug == "draft" && transactionStatusSlug != oldStatusSlug) {
                dayTotalFinal = dayTotal - totalAmount.toFloat()
            } else {
                // An edit counts only the change. Old 500 and new 300 gives 1000 + 200 = 1200 with
                // a difference of 200. Old 300 and new 500 gives 1000 - 200 = 800, again with a
                // difference of 200. Equal amounts leave the total unchanged.
                if (oldGullak.id > 0) {//edit mode
                    if (oldAmount.toFloat() == totalAmount.toFloat()) {
                        dayTotalFinal = dayTotal
                        transacionDiff = 0f
                    } else if (oldAmount.toFloat() > totalAmount.toFloat()) {
                        // old greater -> +
                        // value
                        dayTotalFinal = dayTotal + (oldAmount.toFloat() - totalAmount.toFloat())
                        transacionDiff = oldAmount.toFloat() - totalAmount.toFloat()
                    } else if (oldAmount.toFloat() < totalAmount.toFloat()) {
                        dayTotalFinal = dayTotal - (totalAmount.toFloat() - oldAmount.toFloat())
                        transacionDiff = totalAmount.toFloat() - oldAmount.toFloat()
                    }
                } else {
                    // New entry: the whole amount comes off the day total.
                    dayTotalFinal = dayTotal - totalAmount.toFloat()
                }
            }
            var formattedNumber: String? = null


            // Every amount in the dialog is written with the same no-decimal format string, except
            // the transaction line below.
            formattedNumber = String.format(resources.getString(R.string.amount_format_no_point), opening)
            tvOpeningBal.text = formattedNumber

            formattedNumber = String.format(resources.getString(R.string.amount_format_no_point), dayTotal)
            tvDayTotalOld!!.text = formattedNumber

            formattedNumber = String.format(resources.getString(R.string.amount_format_no_point), dayTotalFinal)
            tvDayTotal!!.text = formattedNumber

            // Edit mode shows the old amount and difference rows with edit labels. Add mode hides
            // those rows and uses the add labels.
            if (oldGullak.id > 0) {// edit
                tvThisTrx!!.text = resources.getString(R.string.this_transaction_edit)
                tvDiff!!.text = resources.getString(R.string.difference)
                tvThisTrxOld!!.text = resources.getString(R.string.this_transaction_old)
                tvDyTotal!!.text = resources.getString(R.string.day_total_new_edit)
                tvYTDOld!!.text = resources.getString(R.string.ytd_old_net_edit)
                tvYTDNew!!.text = resources.getString(R.string.ytd_net_edit)
                linearDiff!!.visibility = View.VISIBLE
                linearTrxOld!!.visibility = View.VISIBLE

                formattedNumber = String.format(resources.getString(R.string.amount_format_no_point), oldAmount.toFloat())
                tvTransactionOld!!.text = formattedNumber

                formattedNumber = String.format(resources.getString(R.string.amount_format_no_point), transacionDiff)
                tvTransactionDiff!!.text = formattedNumber
            } else {// just add
                linearDiff!!.visibility = View.GONE
                linearTrxOld!!.visibility = View.GONE

                tvThisTrx!!.text = resources.getString(R.string.this_transaction)
                tvDyTotal!!.text = resources.getString(R.string.day_total_new)
                tvYTDOld!!.text = resources.getString(R.string.ytd_old_net)
                tvYTDNew!!.text = resources.getString(R.string.ytd_net)
            }

            // The two receipt slugs use the incoming format and the four listed slugs the outgoing
            // one. For any other slug the transaction row keeps its text from the layout.
            if (slug == "CrcptG" || slug == "CrcptO") {
                formattedNumber = String.format(resources.getString(R.string.amount_format_no_point_in), totalAmount.toFloat())
                tvTransaction.text = formattedNumber
            } else if (slug == "Ctfr-MM" ||
                slug == "CDB" ||
                slug == "CexpPV" ||
                slug == "CexpWB") {
                formattedNumber = String.format(resources.getString(R.string.amount_format_no_point_out), totalAmount.toFloat())

                tvTransaction.text = formattedNumber
            }

            formattedNumber = String.format(resources.getString(R.string.amount_format_no_point), closing)
            tvClosing.text = formattedNumber

            formattedNumber = String.format(resources.getString(R.string.amount_format_no_point), netbalance.toFloat())
            tvNetBal.text = formattedNumber

            // The stored net balance text is parsed here. An empty or non-numeric value throws,
            // the outer catch absorbs it, and the dialog does not appear.
            formattedNumber = String.format(resources.getString(R.string.amount_format_no_point), this.netAmountBal.toFloat())
            tvOldNetBal.text = formattedNumber

            // The checkbox is only shown while showBal is true. Ticking it sets showBal to false,
            // so later dialogs hide it until something sets the flag again.
            if (sessionManager!!.showBal) {
                chkDisplayBal.visibility = View.VISIBLE
            }

            ivClose.setOnClickListener { dialog.dismiss() }

            // Each click writes the opposite of the checked state into showBal.
            chkDisplayBal.setOnClickListener {
                if (chkDisplayBal.isChecked) {
                    sessionManager!!.showBal = false
                } else {
                    sessionManager!!.showBal = true

                }
            }

            // The dialog is dismissed before the write. The bill date and number are read from the
            // fragment's view at click time, so the view must still exist.
            tvOk.setOnClickListener {
                dialog.dismiss()
                pettyCashViewModel.addOrEditInDB(
                    id,
                    userId,
                    slug,
                    expenseDate,
                    transactionStatusId,
                    transactionStatusName,
                    currentDate,
                    userType,
                    supplierId,
                    supplierName,
                    supplierPAN,
                    totalAmount,
                    dopId,
                    dopName,
                    branch,
                    itemList,
                    oldAmount,
                    oldStatusSlug,
                    hoId,
                    oldGullak,
                    draftDb,
                    isEdit,
                    isSubscribe,
                    fiscalYear,
                    paymentModeId,
                    paymentModeName,
                    makerRemark,
                    hoSubscribe,
                    netBalance,
                    oldDate,
                    checkerRemark,
                    currentTime,
                    subMenuId,
                    deleteAccountHeadId,
                    openDate,
                    cbMode,
                    netAmountBal,
                    addEdit,
                    dateOrder,
                    paymentModeSlug,
                    dopAmtId,
                    dopAmtTypeId,
                    drCrAmtFlag,
                    transactionStatusSlug,
                    isRegister,
                    supplierTypeId,
                    gst,
                    activity!!,
                    view!!.findViewById<CustomEditText>(R.id.etBillDateForPaid).getText().toString(),
                    view!!.findViewById<CustomEditText>(R.id.etBillnoForCash).getText().toString()
                )
            }
            val dialogItem = dialog
            // No dialog is shown while the host is finishing.
            if (!activity!!.isFinishing) {
                dialogItem.show()
            }
        }catch (e: Exception){e.printStackTrace()}
    }

    /**
     * Called when a status chip is tapped. It stores the chosen status, marks only the entry with
     * the same status_id as selected, refreshes the chips, and on two hosts reminds the user to
     * press Save.
     */
    override fun onItemClick(transactionStatusId: Int, name: String, slug: String) {
        this.transactionStatusId = transactionStatusId
        this.transactionStatusName = name
        this.transactionStatusSlug = slug

        for (i in 0 until arrTransactionStatus.size) {
            run {
                arrTransactionStatus[i].isSelected = arrTransactionStatus[i].status_id == transactionStatusId
            }
        }

        transactionStatusAdapter.notifyDataSetChanged()

        // Only DayCloseActivity and CashbookListActivity show the hint, and only while their Save
        // icon is visible.
        if (activity is DayCloseActivity) {
            if ((activity as DayCloseActivity).findViewById<CustomTextView>(R.id.ivSave).visibility == View.VISIBLE) {
                showMsg(resources.getString(R.string.save_click))
            }
        } else if (activity is CashbookListActivity) {
            if ((activity as CashbookListActivity).findViewById<CustomTextView>(R.id.ivSave).visibility == View.VISIBLE) {
                showMsg(resources.getString(R.string.save_click))
            }
        }
    }

    /**
     * Opens the item at position read-only. The item fields and the add button are locked, the
     * host's Save, Delete and Add (and Summary on two hosts) are hidden, and the item's heads,
     * text, amount, attachment and DOP amounts are filled in. A host that is none of the first
     * three is cast to TransactionAllActivity.
     */
    override fun onItemView(position: Int) {
        // Sets the shared Constants.IS_VIEW flag to true; the edit and add-item paths set it the
        // same way.
        Constants.IS_VIEW = true
        editItemPosition = position

        // The remove icon is hidden, so the attachment cannot be cleared in this view.
        val ivRemove = (layoutView.findViewById(R.id.ivRemove) as ImageView)
        ivRemove.visibility = View.GONE

        makeFieldDisableItems()

        if (activity is FormListActivity) {
            (activity as FormListActivity).setVisibilityOfSave(false)
            (activity as FormListActivity).setVisibilityOfDelete(false)
            (activity as FormListActivity).setVisibilityOfAdd(false)
        } else if (activity is CashbookListActivity) {
            (activity as CashbookListActivity).setVisibilityOfSummary(false)
            (activity as CashbookListActivity).setVisibilityOfSave(false)
            (activity as CashbookListActivity).setVisibilityOfDelete(false)
            (activity as CashbookListActivity).setVisibilityOfAdd(false)
        } else if (activity is DayCloseActivity) {
            (activity as DayCloseActivity).setVisibilityOfSummary(false)
            (activity as DayCloseActivity).setVisibilityOfSave(false)
            (activity as DayCloseActivity).setVisibilityOfDelete(false)
            (activity as DayCloseActivity).setVisibilityOfAdd(false)
        } else {
            (activity as TransactionAllActivity).setVisibilityOfSave(false)
            (activity as TransactionAllActivity).setVisibilityOfDelete(false)
            (activity as TransactionAllActivity).setVisibilityOfAdd(false)
        }

        // The bill rows show only for the Cash Bill - Paid DOP.
        val llBillNo = layoutView.findViewById(R.id.llBillNo) as LinearLayout
        llBillNo.visibility = if (dopName != "Cash Bill - Paid") View.GONE else View.VISIBLE

        val llBillDate = layoutView.findViewById(R.id.llBillDate) as LinearLayout
        llBillDate.visibility = if (dopName != "Cash Bill - Paid") View.GONE else View.VISIBLE

        // position indexes gullak's saved items as well as arrPettyCashItem. While gullak has
        // saved items, the position must be valid in that list too.
        if (gullak.getPetty_cash_items().size > 0) {

            // JSON that is not empty and not [] is parsed into jsonArrayDopAmount, and a view-more
            // link appears. Unparsable JSON only hides the link and leaves jsonArrayDopAmount as
            // it was.
            if (!TextUtils.isEmpty(gullak.getPetty_cash_items()[position].dop_amt_json_data) && gullak.getPetty_cash_items()[position].dop_amt_json_data != "[]") {
                try {
                    jsonArrayDopAmount =
                        JSONArray(gullak.getPetty_cash_items().get(position).dop_amt_json_data);
                    (requireView().findViewById(R.id.tvAddMoreAmountPetty) as CustomTextView).visibility =
                        View.VISIBLE
                    (requireView().findViewById(R.id.tvAddMoreAmountPetty) as CustomTextView).text =
                        resources.getString(R.string.view_more_amount)
                } catch (e: JSONException) {
                    (requireView().findViewById(R.id.tvAddMoreAmountPetty) as CustomTextView).visibility =
                        View.GONE
                }
            } else {
                (requireView().findViewById(R.id.tvAddMoreAmountPetty) as CustomTextView).visibility =
                    View.GONE
                // With no DOP amounts the link is hidden and the array emptied.
                jsonArrayDopAmount = JSONArray()
            }

        }


        (layoutView.findViewById(R.id.llAddItem) as View).visibility = View.VISIBLE
        (layoutView.findViewById(R.id.llContent) as LinearLayout).visibility = View.GONE

        (layoutView.findViewById(R.id.etCrAccountHead) as CustomEditText).setText(
            arrPettyCashItem[position].cr_account_head_name.replace(
                "Branch", branchName
            )
        )
        (layoutView.findViewById(R.id.etDrAccountHead) as CustomEditText).setText(
            arrPettyCashItem[position].dr_account_head_name.replace(
                "Branch", branchName
            )
        )

        // An item without its own payment mode shows the header's payment mode.
        if (!TextUtils.isEmpty(arrPettyCashItem[position].payment_mode_name)) {
            (layoutView.findViewById(R.id.etPaymentModeInItem) as CustomEditText).setText(
                arrPettyCashItem[position].payment_mode_name
            )
        } else {
            (layoutView.findViewById(R.id.etPaymentModeInItem) as CustomEditText).setText(
                (requireView().findViewById(R.id.etPaymentMode) as CustomEditText).text
            )
        }

        (layoutView.findViewById(R.id.etItem) as CustomEditText).setText(
            arrPettyCashItem[position].item_title.replace(
                "\"", ""
            )
        )
        (layoutView.findViewById(R.id.etBillno) as CustomEditText).setText(
            arrPettyCashItem[position].bill_no.replace(
                "\"", ""
            )
        )

        // Both branches show the bill date with double quotes removed.
        if (gullak.getId() == 0) {
            (layoutView.findViewById(R.id.etBillDate) as CustomEditText).setText(
                arrPettyCashItem[position]!!.bill_date.replace(
                    "\"", ""
                )
            )
        } else
            (layoutView.findViewById(R.id.etBillDate) as CustomEditText).setText(
                arrPettyCashItem[position]!!.bill_date.replace(
                    "\"", ""
                )
            )

        (layoutView.findViewById(R.id.etAmount) as CustomEditText).setText(
            String.format(
                "%.0f", arrPettyCashItem[position].amount.toFloat()
            )
        )

        // A path without .pdf is treated as an image and loaded through a private URL at 700x500,
        // with the upload drawable on error. A path with .pdf shows a PDF icon and a highlighted
        // label, and hides the image preview.
        if (!arrPettyCashItem[position].invoice_file.contains(".pdf")) {
            (requireView().findViewById(R.id.ivUpload) as ImageView).setVisibility(
                View.VISIBLE
            )
            val imageUri =
                Utils.getPrivateUrlFromAWS(sessionManager, arrPettyCashItem[position].invoice_file)
            GlideApp.with(this)
                .load(imageUri)
                .apply(RequestOptions.overrideOf(700, 500))
                .apply(RequestOptions.errorOf(R.drawable.upload))
                .into((layoutView.findViewById(R.id.ivUpload) as ImageView))
        } else {
            GlideApp.with(
                activity!!
            ).load(R.drawable.ic_pdf)
                .into((layoutView.findViewById(R.id.ivDocumentRef) as ImageView))
            layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf).visibility = View.VISIBLE

            layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf)
                .setBackground(resources.getDrawable(R.drawable.bg_light_blue, null))
            layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf)
                .setTextColor(ContextCompat.getColor(activity!!, android.R.color.white))
            layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf)
                .setPadding(5, 5, 5, 5)

            // This branch only runs for paths containing .pdf, so the label always becomes the
            // view_pdf string.
            layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf).text =
                if (!arrPettyCashItem[position].invoice_file.contains(
                        ".pdf"
                    )
                ) arrPettyCashItem[position].invoice_file else resources.getString(R.string.view_pdf)

            (requireView().findViewById(R.id.ivUpload) as ImageView).setVisibility(
                View.GONE
            )
        }

        (layoutView.findViewById(R.id.btnAdd) as CustomButton).text =
            getString(R.string.save_item)

        (requireView()
            .findViewById(R.id.nestedScroll) as NestedScrollView).post {
            (requireView()
                .findViewById(R.id.nestedScroll) as NestedScrollView).pageScroll(
                (requireView()
                    .findViewById(R.id.nestedScroll) as NestedScrollView).top
            )
        }
    }

    /**
     * PDF names open through Utils.openPDF. Any other name is shown as an image in a full-screen
     * dialog.
     */
    override fun onItemClickInvoice(pos: Int, name: String) {
        if (name.contains(".pdf"))
            Utils.openPDF(activity!!, name)
        else {
            showInvoiceImageFileView(name)
        }
    }

    /**
     * Only request code 112 does anything: it reloads the open and close dates and the cash
     * balances for the selected branch.
     */
    override fun onClickOfFragmentPassReqCode(
        branchReqCode: Int,
        branch: Branch,
        openDAyYear: String,
        openDayYearFormated: String
    ) {
        if (branchReqCode == 112) {
            // Auto-sweep child branches use their parent merchant's open/close dates
            pettyCashViewModel.getOpenCloseDateMerchantWise(
                sessionManager.userId,
                if (sessionManager.selectedBranch.parent_branch == 0 && sessionManager.selectedBranch.auto_sweep == 1) sessionManager.selectedBranch.parent_merchant_id else sessionManager.selectedBranch.id
            )
            // Balances are reloaded for the selected branch itself, whatever its auto-sweep
            // setting.
            pettyCashViewModel.getCashBalances(
                sessionManager.selectedBranch,
                sessionManager.userId
            )
        }
    }

    /**
     * Replaces the day list and takes minDate from its last entry: with three days, minDate is the
     * third entry's dayOfMonth. The inner size check always picks size - 1, because the outer
     * branch already requires a non-empty list.
     */
    @Throws(ParseException::class)
    override fun onGetDaysClose(arrDays: ArrayList<DayOfMonth>) {
        arrDayOfMonth.clear()
        if (arrDays.size > 0) {
            arrDayOfMonth.addAll(arrDays)
            minDate = arrDays.get(if (arrDays.size > 0) arrDays.size - 1 else arrDays.size)
                .dayOfMonth
        } else {
            // An empty reply makes the branch's day open date the minimum.
            minDate = sessionManager.selectedBranch.dayopenDate
        }
        // Only a new record has its expense date reset from these dates; a saved record keeps its
        // own.
        if (gullak.id == 0) {
            setFormDateAsEffectiveDate()
        }
    }

    /**
     * The reply text is not checked here. Once the limit check answers, the pending old amount is
     * cleared and addItem runs, and addItem validates the item again before adding it.
     */
    override fun onCheckAccountHeadLimit(res: String) {
        oldAmount = ""
        addItem()
    }

    fun getDateCheck(): Int {
        return dateCheck
    }

    fun setDateCheck(dateCheck: Int) {
        this.dateCheck = dateCheck
    }

    /**
     * Replaces the whole list. Keep the amount list at the same length, because
     * genarteCloseDateJSONArray reads both lists by the same index.
     */
    fun setDeleteAccountHeadId(deleteAccountHeadId: ArrayList<Int>) {
        this.deleteAccountHeadId = deleteAccountHeadId
    }

    fun getDeleteAccountHeadId(): ArrayList<Int> {
        return this.deleteAccountHeadId
    }

    fun setDeleteAccountHeadAmount(deleteAccountHeadAmount: ArrayList<Int>) {
        this.deleteAccountHeadAmount = deleteAccountHeadAmount
    }

    fun getDeleteAccountHeadAmount(): ArrayList<Int> {
        return this.deleteAccountHeadAmount
    }

    /**
     * Replacing the array changes what addItem writes into the next saved item's
     * dop_amt_json_data.
     */
    fun setJsonArrayDopAmount(jsonArrayDopAmount: JSONArray) {
        this.jsonArrayDopAmount = jsonArrayDopAmount
    }

    fun getJsonArrayDopAmount(): JSONArray {
        return this.jsonArrayDopAmount
    }

    fun isTextChanged(): Boolean {
        return isTextChanged
    }

    fun setTextChanged(isTextChanged: Boolean) {
        this.isTextChanged = isTextChanged
    }

    fun getLicenceMsgNew(): ArrayList<String> {
        return licenceMsgNew
    }

    /**
     * openDopAmountPopUp and generateJsonDopAmount read rows from this container with !!, so it
     * must be set whenever they run.
     */
    fun getLinearAddDopAmount(): LinearLayout? {
        return linearAddDopAmount
    }

    fun setLinearAddDopAmount(linearAddDopAmount: LinearLayout?) {
        this.linearAddDopAmount = linearAddDopAmount
    }

    fun getDialogBuilder(): AlertDialog.Builder? {
        return dialogBuilder
    }

    fun setDialogBuilder(dialogBuilder: AlertDialog.Builder?) {
        this.dialogBuilder = dialogBuilder
    }

    fun getAlertDialog(): AlertDialog? {
        return alertDialog
    }

    fun setAlertDialog(alertDialog: AlertDialog?) {
        this.alertDialog = alertDialog
    }

    fun getEtDrAccountHeadAmt(): EditText? {
        return etDrAccountHeadAmt
    }

    fun setEtDrAccountHeadAmt(etDrAccountHeadAmt: EditText?) {
        this.etDrAccountHeadAmt = etDrAccountHeadAmt
    }

    fun getEtCrAccountHeadAmt(): EditText? {
        return etCrAccountHeadAmt
    }

    fun setEtCrAccountHeadAmt(etCrAccountHeadAmt: EditText?) {
        this.etCrAccountHeadAmt = etCrAccountHeadAmt
    }

    fun getIvCrAccountHeadAmt(): ImageView? {
        return ivCrAccountHeadAmt
    }

    fun setIvCrAccountHeadAmt(ivCrAccountHeadAmt: ImageView?) {
        this.ivCrAccountHeadAmt = ivCrAccountHeadAmt
    }

    fun getIvDrAccountHeadAmt(): ImageView? {
        return ivDrAccountHeadAmt
    }

    fun setIvDrAccountHeadAmt(ivDrAccountHeadAmt: ImageView?) {
        this.ivDrAccountHeadAmt = ivDrAccountHeadAmt
    }

    fun isRegister(): Int {
        return isRegister
    }

    fun setRegister(isRegister: Int) {
        this.isRegister = isRegister
    }

    fun getSupplierTypeId(): Int {
        return supplierTypeId
    }

    fun setSupplierTypeId(supplierTypeId: Int) {
        this.supplierTypeId = supplierTypeId
    }

    fun setGst(gst: String) {
        this.gst = gst
    }

    fun getGst(): String {
        return gst
    }

    fun getDrPos(): Int {
        return drPos
    }

    fun setDrPos(drPos: Int) {
        this.drPos = drPos
    }

    fun getCalOpen(): Calendar? {
        return calOpen
    }

    fun setCalOpen(calOpen: Calendar?) {
        this.calOpen = calOpen
    }

    fun getCalCurrent(): Calendar? {
        return calCurrent
    }

    fun setCalCurrent(calCurrent: Calendar?) {
        this.calCurrent = calCurrent
    }

    /**
     * Handles item click for edit or delete
     * @param position
     * @param isEdit,if isEdit is true then go for edit otherwise go for delete
     */

    override fun onItemClick(position: Int, isEdit: Boolean) {
        // Edit path. It opens the item form with fields unlocked and copies the item's heads,
        // types, amount and attachment into the fields that addItem reads back when the item is
        // saved. The other path deletes the item after confirmation.
        if (isEdit) {
            Constants.IS_VIEW = true
            // Save, Delete and Add are hidden while an item is open, so the record cannot be saved
            // in the middle of an item edit.
            setVisibilityOfSaveNDelete(false)
            setVisibilityOfAdd(false)
            requireView().ivRemove.visibility = View.VISIBLE
            makeFieldEnableItems()
            // An item limit of 0 leaves the current cashLimitExpense in place.
            if (arrPettyCashItem[position].CashExpenseLimit > 0)
                cashLimitExpense = arrPettyCashItem[position].CashExpenseLimit
            invoiceFile = arrPettyCashItem[position].invoice_file
            accountHeadId = arrPettyCashItem[position].account_head_id
            accountHeadName = arrPettyCashItem[position].account_head_name
            crAccountHeadId = arrPettyCashItem[position].cr_account_head
            crAccountHeadName = arrPettyCashItem[position].cr_account_head_name
            drAccountHeadId = arrPettyCashItem[position].dr_account_head
            drAccountHeadName = arrPettyCashItem[position].dr_account_head_name
            crType = arrPettyCashItem[position].cr_type
            drType = arrPettyCashItem[position].dr_type
            editItemPosition = position
            layoutView.llBillNo.visibility = if (dopName == "Cash Bill - Paid") View.VISIBLE else View.GONE
            layoutView.llBillDate.visibility =
                if (dopName == "Cash Bill - Paid") View.VISIBLE else View.GONE
            layoutView.llAddItem.visibility = View.VISIBLE
            layoutView.llContent.visibility = View.GONE
            // The text Branch inside a head name is replaced by the formatted branch name before
            // display.
            layoutView.etCrAccountHead.setText(arrPettyCashItem[position].cr_account_head_name.replace("Branch", branchName))
            layoutView.etDrAccountHead.setText(arrPettyCashItem[position].dr_account_head_name.replace("Branch", branchName))
            // As in onItemView, the position also indexes gullak's saved items while that list is
            // non-empty.
            if (gullak.petty_cash_items.size > 0) {
                if (!TextUtils.isEmpty(gullak.petty_cash_items[position].dop_amt_json_data) && gullak.petty_cash_items[position].dop_amt_json_data != "[]"
                ) {
                    try {
                        jsonArrayDopAmount = JSONArray(gullak.petty_cash_items[position].dop_amt_json_data)
                        requireView().tvAddMoreAmountPetty.visibility = View.VISIBLE
                        requireView().tvAddMoreAmountPetty.text = resources.getString(R.string.view_more_amount)
                    } catch (e: JSONException) {
                        requireView().tvAddMoreAmountPetty.visibility = View.GONE
                    }
                } else {
                    requireView().tvAddMoreAmountPetty.visibility = View.GONE
                    jsonArrayDopAmount = JSONArray()
                }

            }
            if (!TextUtils.isEmpty(arrPettyCashItem[position].payment_mode_name)) {
                layoutView.etPaymentModeInItem.setText(arrPettyCashItem[position].payment_mode_name)
            } else {
                layoutView.etPaymentModeInItem.setText(requireView().etPaymentMode.text)
            }
            layoutView.etItem.setText(arrPettyCashItem[position].item_title.replace("\"", ""))
            layoutView.etBillno.setText(arrPettyCashItem[position].bill_no.replace("\"", ""))
            // A new record shows the bill date with double quotes removed; a saved record shows it
            // exactly as stored.
            if (gullak.id == 0)
                layoutView.etBillDate.setText(arrPettyCashItem[position].bill_date.replace("\"", ""))
            else
                layoutView.etBillDate.setText(arrPettyCashItem[position].bill_date)
            // %.0f rounds to a whole number, so 249.6 is shown as 250.
            layoutView.etAmount.setText(String.format("%.0f", arrPettyCashItem[position].amount))
            // Kept as text, for example 250.0.
            oldAmount = arrPettyCashItem[position].amount.toString()
            // Only saved records fill the head-limit baseline from gullak's saved item at the same
            // position. For a new record the field stays empty, so btnAdd checks the full amount.
            if (gullak.id > 0)
                oldAmountForCheckHeadLimit = gullak.petty_cash_items[position].amount.toString()
            if (!arrPettyCashItem[position].invoice_file.contains(".pdf")) {
                requireView().ivUpload.visibility = View.VISIBLE
                GlideApp.with(this).load(
                    Utils.getPrivateUrlFromAWS(
                        sessionManager,
                        arrPettyCashItem[position].invoice_file
                    )
                ).apply(RequestOptions.overrideOf(700, 500))
                    .apply(RequestOptions.errorOf(R.drawable.upload))
                    .into(layoutView.ivUpload)

            } else {
                GlideApp.with(requireActivity()).load(R.drawable.ic_pdf).into(layoutView.ivDocumentRef)
                layoutView.tvDocumentPdf.visibility = View.VISIBLE
                layoutView.tvDocumentPdf.background = resources.getDrawable(R.drawable.bg_light_blue, null)
                layoutView.tvDocumentPdf.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), android.R.color.white
                    )
                )
                layoutView.tvDocumentPdf.setPadding(5, 5, 5, 5)
                layoutView.tvDocumentPdf.text =
                    if (!arrPettyCashItem[position].invoice_file.contains(".pdf")) arrPettyCashItem[position].invoice_file else resources.getString(
                        R.string.view_pdf
                    )
                requireView().ivUpload.visibility = View.GONE
            }
            // docFile is built from the stored invoice path. addItem uses it only when that file
            // exists on this device and otherwise keeps the item's stored path.
            docFile = File(arrPettyCashItem[position].invoice_file)
            layoutView.btnAdd.text = getString(R.string.save_item)
            // Loading an item's values is not an edit, so the pending-edit flag starts false and
            // saveTransactions is not blocked.
            isEditPettyCashItem = false
            // The scroll is posted so it runs after the item form has been laid out, bringing it
            // into view.
            requireView().nestedScroll.post {
                requireView().nestedScroll.pageScroll(requireView().nestedScroll.top)
            }
        } else {
            // The delete path asks for confirmation before anything is removed.
            onDeletePettyCashItem(position)
        }
    }

    /**
     * Asks for confirmation, then removes the item and lowers totalAmount by its amount: a total
     * of 1000 with an item of 250 becomes 750. For a saved record the item's debit head and whole
     * amount are also queued in the delete lists, so the save can report them.
     */
    private fun onDeletePettyCashItem(position: Int) {
        object : CustomAlertDialog(
            activity!!, Utils.getMsg("msg_ask_to_delete_item"), getString(R.string.yes), getString(R.string.no)
        ) {
            override fun onBtnClick(button: Int) {
                // Only the positive button acts; the negative one leaves the list untouched.
                if (button == findViewById<CustomTextView>(R.id.btnPos).id) {
                    if (gullak.id > 0) {
                        deleteAccountHeadId.add(arrPettyCashItem.get(position).dr_account_head)
                        // toInt drops the fraction, so 250.75 is queued as 250.
                        deleteAccountHeadAmount.add(arrPettyCashItem.get(position).amount.toInt())

                        // The returned array is discarded. The two lists themselves carry the
                        // deletions to saveTransactions, which builds the array again.
                        genarteCloseDateJSONArray(deleteAccountHeadId, deleteAccountHeadAmount)

                        totalAmount = totalAmount - arrPettyCashItem.get(position).amount
                        // The currency prefix is added only when the session asks for it. The top
                        // amount then copies the same text.
                        layoutView.tvTotalAmount.text = String.format(
                            if (sessionManager.isShowCurrencySymbol()) sessionManager.currency + getString(R.string.amount_format_no_point) else getString(
                                R.string.amount_format_no_point
                            ), totalAmount
                        )
                        layoutView.tvAmountTop.text = layoutView.tvTotalAmount.text.toString().trim()
                        arrPettyCashItem.removeAt(position)
                        pettyCashItemAdapter.notifyDataSetChanged()
                    } else {
                        // New record: the same removal, without queueing deleted heads, because
                        // nothing has been saved yet.
                        totalAmount = totalAmount - arrPettyCashItem.get(position).amount
                        layoutView.tvTotalAmount.setText(
                            String.format(
                                if (sessionManager.isShowCurrencySymbol()) sessionManager.currency + getString(R.string.amount_format_no_point) else getString(
                                    R.string.amount_format_no_point
                                ), totalAmount
                            )
                        )
                        layoutView.tvAmountTop.setText(layoutView.tvTotalAmount.text.toString().trim())
                        arrPettyCashItem.removeAt(position)
                        pettyCashItemAdapter.notifyDataSetChanged()
                    }
                }
            }
        }.show()
    }

    /**
     * After confirmation it stamps the session user on the record and asks the view model to
     * delete it, passing the slug, the selected branch, the record's amount, the user and the
     * expense date.
     */
    override fun onDeleteData() {
        object : CustomAlertDialog(
            activity!!, Utils.getMsg("msg_ask_to_delete"), getString(R.string.yes), getString(R.string.no)
        ) {
            override fun onBtnClick(button: Int) {
                if (button == findViewById<CustomTextView>(R.id.btnPos).id) {
                    gullak.user_id = sessionManager.userId
                    pettyCashViewModel.deletePettyCash(        slug,
                        gullak,
                        sessionManager.selectedBranch,
                        gullak.amount,sessionManager.userId,
                        gullak.expense_date)
                }
            }
        }.show()
    }

    /**
     * Offline saves in cash-book mode 1 are refused unless the chosen status is draft. A checker
     * moving a submitted record to needs-clarity must confirm first; every other case saves at
     * once.
     */
    override fun onSaveData() {
        if (sessionManager.cbMode == 1 && transactionStatusSlug != "draft" && !isInternetAvailable()) {
            showMsg(Utils.getMsg("no_internet"))
        } else {
            // Both dialog buttons dismiss it. The positive one saves, and the negative one only
            // reports that changes were not saved.
            if (sessionManager.isChecker == 1 && gullak.status_slug == "submitted" && transactionStatusSlug == "needs-clarity") {
                object : CustomAlertDialog(
                    activity!!,
                    Utils.getMsg("msg_sure_to_enter_need_clarity"),
                    getString(R.string.yes),
                    getString(R.string.no)
                ) {
                    override fun onBtnClick(button: Int) {
                        if (button == findViewById<CustomTextView>(R.id.btnPos).id) {
                            saveTransactions()
                            dismiss()
                        }
                        if (button == findViewById<CustomTextView>(R.id.btnNeg).id) {
                            showMsg(Utils.getMsg("changes_not_saved"))
                            dismiss()
                        }
                    }
                }.show()
            } else {
                saveTransactions()
            }
        }
    }

    /**
     * Matters only after onBackPress has run. The record is then flagged as invalid and as
     * changed, so the next back press can offer the save prompt again.
     */
    override fun onNoValidData() {
        if (isBackPresssPopupCalled) {
            isDataValis = false
            isTextChanged = true
        }
    }

    /**
     * Collects the header, items, status, dates, remarks and deleted heads into one
     * addOrEditPettyCash call. It refuses while an item is open with pending edits.
     */
    private fun saveTransactions() {
        // Time in 24-hour yyyy-MM-dd HH:mm:ss form, passed on as the current time.
        val currentTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
        Log.i("transactionStatusId", transactionStatusId.toString())
        // Logs the net balance that will be sent. For a new record it is netAmountBal minus
        // totalAmount (5000 - 1200 = 3800), or totalAmount alone when netAmountBal is empty. For a
        // saved record it is netAmountBal unchanged.
        Log.i(
            "netNew",
            if (gullak.id == 0) {
                if (!TextUtils.isEmpty(netAmountBal)) (netAmountBal.toFloat() - totalAmount).toString()
                else {
                    totalAmount.toString()
                }
            } else {
                netAmountBal.toFloat().toString()
            }
        )
        // An open item with pending edits blocks the save with a message, so unsaved item values
        // are not lost silently.
        if (editItemPosition != -1 && isEditPettyCashItem) {
            showMsg(getString(R.string.msg_save_edit_item))
        } else {
            val cal = Calendar.getInstance()
            val date = Date(cal.timeInMillis)
            // sdf reads and writes day-first dates and sdf2 year-first dates; the arguments below
            // convert between the two.
            val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            val sdf2 = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            pettyCashViewModel.addOrEditPettyCash(
                gullak.id,
                sessionManager.getUserId(),
                slug,
                sessionManager.getHOId(),
                layoutView.findViewById<CustomEditText>(R.id.etDateExpense).text.toString(),
                transactionStatusId,
                transactionStatusName,
                date,
                userType,
                supplierId,
                if (supplierId == 0) {
                    // Ids of 0 and above both send the typed supplier name. A negative id, such as
                    // the starting -1, sends an empty name.
                    layoutView.findViewById<CustomEditText>(R.id.etSupplierName).text.toString()
                } else if (supplierId > 0) {
                    layoutView.findViewById<CustomEditText>(R.id.etSupplierName).text.toString()
                } else {
                    ""
                },
                layoutView.findViewById<CustomEditText>(R.id.etSupplierPAN).text.toString(),
                totalAmount.toString(), dopId, dopName,
                arrPettyCashItem,
                sessionManager.getSelectedBranch(),
                gullak.amount,
                gullak.status_slug,
                gullak,
                gullak.draftDB,
                isEdit,
                sessionManager.isSubscribe(),
                getFiscalYearFromDate(gullak.expense_date),
                paymentModeId,
                paymentModeName,
                layoutView.findViewById<CustomEditText>(R.id.etMakerRemark).text.toString(),
                if (gullak.id == 0) { //new only need for HO
                    // Only new records send the HO subscription flag; saved ones send 0.
                    sessionManager.isHOSubscribe()
                } else {
                    0
                },
                isNetBalance,
                gullak.expense_date,
                view!!.findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).text.toString().trim(),
                currentTime,
                subMenuId,
                genarteCloseDateJSONArray(
                    deleteAccountHeadId,
                    deleteAccountHeadAmount
                ),
                if (!TextUtils.isEmpty(minDate)) {
                    // minDate is stored year-first and sent day-first. With no minDate, the branch
                    // day open date is sent as stored.
                    sdf.format(sdf2.parse(minDate)!!)
                } else {
                    sessionManager.getSelectedBranch().dayopenDate
                },
                if (!TextUtils.isEmpty(openDate)) {
                    openDate
                } else {
                    sessionManager.getSelectedBranch().dayopenDate
                },
                sessionManager.getCBMode(),
                if (gullak.id == 0) {
                    // The same net balance as logged above, now sent as a Float.
                    if (!TextUtils.isEmpty(netAmountBal)) (netAmountBal.toFloat() - totalAmount)
                    else {
                        totalAmount
                    }
                } else netAmountBal.toFloat(),
                gullak.id != 0,
                sdf2.format(sdf.parse(layoutView.findViewById<CustomEditText>(R.id.etDateExpense).text.toString())) + " " + Utils.getCurrentTimeStamp(),
                sessionManager.getShowBal(),
                paymentModeSlug,
                transactionStatusSlug,
                dopAmountId,
                dopAmountTypeId,
                drCrAmountFlag,
                isRegister,
                supplierTypeId,
                gst,
                activity!!,
                view!!.findViewById<CustomEditText>(R.id.etBillDateForPaid).text.toString(),
                view!!.findViewById<CustomEditText>(R.id.etBillnoForCash).text.toString()
            )
        }
    }

    /**
     * After a save it clears the changed flag. For a positive merchant id it updates the cached
     * balance and, when online, inserts the saved record locally. Offline, it refreshes the host
     * list and closes the form on the main thread; online, this method does not close the form.
     */
    override fun onPettyCashSuccess(// refresh list of Petty Cash
        merchantId: Int,
        cashBalance: String,
        gullak: Gullak,
        date : String,
        fromAddEdit: Boolean
    ) {
        isTextChanged = false
        activity?.let {
            if (merchantId > 0) {
                pettyCashViewModel.updateCashBalance(
                    sessionManager.getUserId(),
                    merchantId,
                    cashBalance
                )
                if(isInternetAvailable()) {
                    pettyCashViewModel.insertDataInGullak(
                        gullak,
                        date,
                        fromAddEdit
                    )
                }
            }
            it.runOnUiThread {
                // FROM_DAY_CASHBOOK is set after every successful save, online or not.
                Constants.FROM_DAY_CASHBOOK = true
                if(!isInternetAvailable()){
                    refreshAfterSave()
                    activity!!.onBackPressed()
                }
            }
        }
    }

    /** call this method in on backPressed from activity and get info of edit entry are there
     * or not
     * returns true if the entry has unsaved changes
     * */
    fun onBackPress(): Boolean {
        // Recorded so that onNoValidData knows a back-press flow has started.
        isBackPresssPopupCalled = true
        // The prompt appears only when there are unsaved changes and the host's Save icon is
        // visible. Otherwise the method returns false and the host goes back as usual.
        if (isTextChanged && activity!!.findViewById<CustomTextView>(R.id.ivSave).visibility == View.VISIBLE) {
            object : CustomAlertDialog(
                activity!!, getString(R.string.do_you_want_to_save),
                getString(R.string.yes), getString(R.string.no)
            ) {
                override fun onBtnClick(id: Int) {
                    var isBackPressCall = false
                    if (id == findViewById<CustomTextView>(
                            R.id.btnPos
                        ).id
                    ) {
                        // Yes starts the save without leaving. Leaving is left to the save
                        // callbacks, because isBackPressCall stays false here.
                        onSaveData()

                    } else {
                        // No discards the changes: the flag is cleared and the back press is
                        // replayed.
                        isBackPressCall = true
                        setTextChanged(false)
                    }
                    if (!isTextChanged() && isBackPressCall) { // Back-press only if no more changes in screen
                        activity.onBackPressed()
                    }
                }
            }.show()
            // The dialog has not been answered yet, and this branch needs isTextChanged to be
            // true, so the method returns true here to tell the caller that changes are pending.
            return isTextChanged
        }
        return false
    }

    /**
     * Tells the host's onRefreshData listener to reload. DayCloseActivity also hides Save and
     * passes the record's current date; the other hosts pass an empty string. A host that is none
     * of the first three is cast to TransactionAllActivity.
     */
    private fun refreshAfterSave() {//refresh data of all listing after add or edit
        if (activity is FormListActivity) {
            (activity as FormListActivity).onRefreshData.onRefreshData("")
        } else if (activity is CashbookListActivity) {
            (activity as CashbookListActivity).onRefreshData.onRefreshData("")
        }else if (activity is DayCloseActivity){
            (activity as DayCloseActivity).setVisibilityOfSave(false)
            (activity as DayCloseActivity).onRefreshData.onRefreshData(gullak.currentDate)
        } else {
            (activity as TransactionAllActivity).onRefreshData.onRefreshData("")
        }
    }

    override fun onSuccessUpdate() {//refresh the listing and close the screen
        // Runs on the main thread and refreshes the list before closing the form.
        activity!!.runOnUiThread {
            refreshAfterSave()
            activity!!.onBackPressed()
        }
    }

    /**
     * Keeps the picked file as docFile and its absolute path as invoiceFile, shows the remove icon
     * and previews the file.
     */
    override fun onGetImageFile(file: File) {
        docFile = file
        invoiceFile = file.absolutePath

        layoutView.ivRemove.visibility = View.VISIBLE
        layoutView.ivRemove.visibility = View.VISIBLE
        // Paths containing jpeg get the paper icon; every other path gets the PDF icon.
        if (docFile!!.absolutePath.contains("jpeg"))
            GlideApp.with(activity!!).load(R.drawable.ic_paper)
                .into(layoutView.ivDocumentRef)
        else
            GlideApp.with(activity!!).load(R.drawable.ic_pdf)
                .into(layoutView.ivDocumentRef)

        // A PDF hides the image preview and shows the file name, the text after the last slash:
        // /x/y/bill.pdf shows bill.pdf.
        if (docFile!!.absolutePath.contains(".pdf")) {
            layoutView.ivUpload.visibility = View.GONE

            layoutView.tvDocumentPdf.apply {
                visibility = View.VISIBLE
                text = file.absolutePath.split("/")[file.absolutePath.split("/").size - 1]
            }
            layoutView.ivUpload.setImageResource(R.drawable.upload)
        }
        else {

            layoutView.tvDocumentPdf.visibility = View.GONE
            layoutView.ivUpload.run {
                visibility = View.VISIBLE
                var imageUrl = docFile!!.absolutePath;
                // The local path goes through getPrivateUrlFromAWS before Glide loads it into
                // ivUpload.
                val actualImage = Utils.getPrivateUrlFromAWS(sessionManager, imageUrl)
                GlideApp.with(this@PettyCashFragment).load(actualImage)
                    .apply(RequestOptions.overrideOf(700, 500))
                    .into(view!!.findViewById<ImageView>(R.id.ivUpload))

            }

        }
    }

    /**
     * Clicks the host forwards to the fragment end up in onClickFragment.
     */
    override fun onClickOfFragmentView(view: View) {
        onClickFragment(view)
    }

    // Builds the list of statuses offered for the entry, depending on its current status,
    // the user's role and the subscription settings.
    override fun onGetTransactionStatus(arryTransactionStatus: ArrayList<TransactionStatus>) {
        // The incoming list replaces the full list, and the needs-clarity entry is looked up first
        // so that a checker can be offered that single status.
        arrTransactionStatusAll.clear()
        arrTransactionStatusAll.addAll(arryTransactionStatus)
        var name = ""
        var slug = ""
        var id = 0
        for (status in arrTransactionStatusAll) {
            if (status.slug == "needs-clarity") {
                id = status.id
                name = status.name
                slug = status.slug
                break
            }
        }
        arrTransactionStatus.clear()
            // Both working lists start empty; the filtered result is copied into the draft
            // snapshot at the end.
            arrTransactionStatusForDraftTemp.clear()
        for (i in arrTransactionStatusAll.indices) {
            // Record in needs-clarity: a checker gets one selected needs-clarity entry and the
            // loop stops; a maker gets every status except draft.
            if (gullak.status_slug == "needs-clarity") {
                if ("draft" != arryTransactionStatus[i].status_slug) {
                    if (sessionManager.isChecker == 1) {
                        arrTransactionStatus.clear()
                        arrTransactionStatus.add(TransactionStatus()
                            .apply {
                                status_id = id
                                this.name = name
                                status_slug = slug
                                isSelected = gullak.status_slug == "needs-clarity"
                            })
                        break
                    } else {
                        arrTransactionStatus.add(arryTransactionStatus[i])
                    }
                }
            } else {
                // Saved submitted record opened by a maker, with an open day date whose text is
                // not after the expense date: only submitted is offered. The dates are compared as
                // text, so the result follows string order.
                if (gullak.id > 0 && gullak.status_slug == "submitted") {
                    if (sessionManager.isChecker == 0 && !TextUtils.isEmpty(gullak.open_day_date)
                        && Utils.dateFormate1(gullak.open_day_date).compareTo(gullak.expense_date) <= 0) {
                        if ("submitted" == arrTransactionStatusAll[i].slug) {
                            arrTransactionStatus.add(TransactionStatus()
                                .apply {
                                    status_id = arrTransactionStatusAll[i].id
                                    this.name = arrTransactionStatusAll[i].name
                                    status_slug = arrTransactionStatusAll[i].slug
                                })
                        }
                        continue
                    }
                }
                // Saved submitted record opened by a checker: only needs-clarity, preselected, and
                // approved are offered.
                if (gullak.id > 0 && gullak.status_slug == "submitted") {
                    if (sessionManager.isChecker == 1) {
                        if ("needs-clarity" == arrTransactionStatusAll[i].slug) {
                            arrTransactionStatus.add(TransactionStatus()
                                .apply {
                                    status_id = arrTransactionStatusAll[i].id
                                    this.name = arrTransactionStatusAll[i].name
                                    status_slug = arrTransactionStatusAll[i].slug
                                    isSelected = true
                                })
                        }
                        if ("approved" == arrTransactionStatusAll[i].slug) {
                            arrTransactionStatus.add(TransactionStatus()
                                .apply {
                                    status_id = arrTransactionStatusAll[i].id
                                    this.name = arrTransactionStatusAll[i].name
                                    status_slug = arrTransactionStatusAll[i].slug
                                })
                        }
                        continue
                    }
                }
                // Subscriber rules apply only when both subscription flags are 1 and isNetBalance
                // is neither 0 nor 1. Scanned entries and submitted records drop pending, rejected
                // and received. Any other record is cut down to its own current status,
                // preselected, and the fragment's status fields are set to it.
                if (sessionManager.isSubscribe() == 1) {
                    if (sessionManager.isHOSubscribe() == 1 && (isNetBalance != 1 && isNetBalance != 0)) {
                        if (arguments!!.containsKey(Constants.SCAN_PATH))    {
                            if ("pending" != arrTransactionStatusAll[i].slug &&
                                "rejected" != arrTransactionStatusAll[i].slug &&
                                "received" != arrTransactionStatusAll[i].slug) {
                                arrTransactionStatus.add(arrTransactionStatusAll[i])
                            }
                            continue
                        } else {
                            if (gullak.status_slug == "submitted") {
                                if ("pending" != arrTransactionStatusAll[i].slug &&
                                    "rejected" != arrTransactionStatusAll[i].slug &&
                                    "received" != arrTransactionStatusAll[i].slug) {
                                    arrTransactionStatus.add(arrTransactionStatusAll[i])
                                }
                            } else {
                                arrTransactionStatus.clear()
                                for (status in arrTransactionStatusAll) {
                                    if (gullak.status_slug == status.slug) {
                                        status.isSelected = true
                                        transactionStatusId = gullak.transaction_id
                                        transactionStatusSlug = gullak.status_slug
                                        transactionStatusName = gullak.transaction_status
                                        arrTransactionStatus.add(status)
                                        break
                                    }
                                }
                            }
                            continue
                        }
                    }
                }
                // Default rules. Scanned entries are offered every status.
                if (arguments!!.containsKey(Constants.SCAN_PATH)) {
                    arrTransactionStatus.add(arrTransactionStatusAll[i])
                } else {
                    // A checker whose current status is submitted is offered every status.
                    if (sessionManager.isChecker == 1 && transactionStatusSlug == "submitted") {
                        arrTransactionStatus.add(arrTransactionStatusAll[i])
                    } else if ("submitted" != arrTransactionStatusAll[i].slug &&
                        (activity !is CashbookListActivity
                                && activity !is DayCloseActivity
                                && activity !is FormListActivity)
                    ) {
                        // Hosts other than the three list activities get every status except
                        // submitted.
                        arrTransactionStatus.add(arrTransactionStatusAll[i])
                    } else if (activity !is CashbookListActivity
                        && activity !is DayCloseActivity
                        && activity !is FormListActivity
                        || "draft" != transactionStatusSlug) {
                        // Because && binds tighter than ||, this branch runs on other hosts for
                        // submitted, or for any current status other than draft. It keeps only the
                        // entry matching the current status, and only on the three list hosts.
                        if ((activity is CashbookListActivity
                                    || activity is DayCloseActivity
                                    || activity is FormListActivity)
                            && transactionStatusSlug == arrTransactionStatusAll[i].slug) {
                            arrTransactionStatus.add(arrTransactionStatusAll[i])
                        }
                    } else {
                        // Reached on the three list hosts while the current status is draft: every
                        // status is offered.
                        arrTransactionStatus.add(arrTransactionStatusAll[i])
                    }
                }
            }
        }
        arrTransactionStatusForDraftTemp.addAll(arrTransactionStatus)
        activity?.runOnUiThread {
            transactionStatusAdapter.notifyDataSetChanged()
            // For saved records, displaySelectedStatus then adjusts the list and selection on the
            // main thread.
            if (gullak.id > 0) {

                displaySelectedStatus(gullak)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here, so sessionManager and viewModelFactory are ready before
        // onViewCreated uses them.
        activityComponent.inject(this)
    }

    override fun getViewModel(): PettyCashViewModel {
        return pettyCashViewModel
    }

    private fun setupViewModel() {
        // ViewModelProviders.of(this, ...) scopes the view model to this fragment.
        // setViewInterface then sends its replies to this fragment, which implements
        // PettyCashView.
        pettyCashViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(PettyCashViewModel::class.java)
        pettyCashViewModel.setViewInterface(this)
        binding = viewBinding
        binding.viewModel = pettyCashViewModel

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // layoutView must be set before initUI, and setupViewModel must run first because initUI
        // sends view model requests right away.
        layoutView = view
        setupViewModel()
        initUI()
    }

    /**
     * Sets up the form from its arguments: labels, record values, host listeners, adapters and the
     * first data requests. It then uses the status, role and permissions to decide which fields
     * are locked and which host buttons show.
     */
    private fun initUI() {
        Log.i("merchant", "" + sessionManager.selectedBranch.id)

        // The emoji filters are installed before any text is written into those fields.
        disableEmojiInTitle()
        // A new list is created here, and the item adapter is built on it further down.
        arrPettyCashItem = ArrayList()
        // Both requests are asynchronous; their results reach the fragment later through its
        // PettyCashView callbacks.
        pettyCashViewModel.getLastOpenDateBranch(sessionManager.userId, sessionManager.selectedBranch.id)
        pettyCashViewModel.getCashBalances(sessionManager.selectedBranch, sessionManager.userId)

        // Labels of mandatory fields get their styled text from getSpannableString.
        requireView().findViewById<CustomTextView>(R.id.tvDateExpense)
            .setText(getSpannableString(getString(R.string.bill_datestar)))
        requireView().findViewById<CustomTextView>(R.id.tvSupplierUser)
            .setText(getSpannableString(getString(R.string.supplier_user)))
        requireView().findViewById<CustomTextView>(R.id.tvDop)
            .setText(getSpannableString(getString(R.string.dop)))
        requireView().findViewById<CustomTextView>(R.id.tvAmount)
            .setText(getSpannableString(getString(R.string.amount)))
        requireView().findViewById<CustomTextView>(R.id.tvSupplierPan)
            .setText(getSpannableString(getString(R.string.supplier_pan)))
        requireView().findViewById<CustomTextView>(R.id.tvSupplier)
            .setText(getSpannableString(getString(R.string.supplier_name_star)))
        requireView().findViewById<CustomTextView>(R.id.tvDrAccountHead)
            .setText(getSpannableString(getString(R.string.debit_account_head)))
        requireView().findViewById<CustomTextView>(R.id.tvCrAccountHead)
            .setText(getSpannableString(getString(R.string.credit_account_head)))
        requireView().findViewById<CustomTextView>(R.id.tvItem)
            .setText(getSpannableString(getString(R.string.item)))
        requireView().findViewById<CustomTextView>(R.id.tvBillNo)
            .setText(getSpannableString(getString(R.string.bill_no)))
        requireView().findViewById<CustomTextView>(R.id.tvAmountItem)
            .setText(getSpannableString(getString(R.string.amount)))
        requireView().findViewById<CustomTextView>(R.id.tvBillNoForCash)
            .setText(getSpannableString(getString(R.string.bill_no)))
        requireView().findViewById<CustomTextView>(R.id.tvBillDateForPaid)
            .setText(getSpannableString(getString(R.string.bill_date)))


        var bundle = arguments
        // Every getInstance variant puts a gullak parcelable in the arguments; without one this
        // line throws.
        var gullakBundle = bundle!!.getParcelable<Gullak>("gullak") as Gullak
        gullak = gullakBundle

        // Cash bill number: the record's bills_no, otherwise the first item's bill number when
        // items exist.
        if (!gullak.bills_no.isNullOrEmpty()) {
            layoutView.findViewById<CustomEditText>(R.id.etBillnoForCash)
                .setText(gullak.bills_no)
        } else {
            if (gullak.petty_cash_items.isNotEmpty()) {
                layoutView.findViewById<CustomEditText>(R.id.etBillnoForCash)
                    .setText(gullak.petty_cash_items[0].bill_no)
            }
        }
        if (!gullak.bills_date.isNullOrEmpty()) {
            layoutView.findViewById<CustomEditText>(R.id.etBillDateForPaid)
                .setText(gullak.bills_date)
        }

        // The id argument holds the balAmount that was passed to getInstance.
        subMenuId = bundle.getInt("id", 0)

        // The getInstance variant without a slug falls back to the record's own slug.
        slug = if (bundle.containsKey("slug")) {
            bundle.getString("slug") as String
        } else
            gullak.slug
        if (bundle.containsKey("permission_role")) {
            permissionRole =
                bundle.getParcelable<PermissionRole>("permission_role") as PermissionRole
        }
        // A missing is_edit key reads as false.
        isEdit = bundle.getBoolean("is_edit")
        if (bundle.containsKey("from_day_cash_book")) {
            fromDayCashBook = bundle.getBoolean("from_day_cash_book")
        }
        // The host forwards back presses and clicks to this fragment. A host that is none of the
        // first three is cast to TransactionAllActivity.
        if (activity is FormListActivity)
            (activity as FormListActivity).setListenerOfOnPettyCashFragmentBackPressed(this)
        else if (activity is CashbookListActivity)
            (activity as CashbookListActivity).setListenerOfOnPettyCashFragmentBackPressed(this)
        else if (activity is DayCloseActivity)
            (activity as DayCloseActivity).setListenerOfOnPettyCashFragmentBackPressed(this)
        else
            (activity as TransactionAllActivity).setListenerOfOnPettyCashFragmentBackPressed(this)

        if (activity is FormListActivity)
            (activity as FormListActivity).setListenerOfInteractionWithFragment(this)
        else if (activity is CashbookListActivity)
            (activity as CashbookListActivity).setListenerOfInteractionWithFragment(this)
        else if (activity is DayCloseActivity)
            (activity as DayCloseActivity).setListenerOfInteractionWithFragment(this)
        else
            (activity as TransactionAllActivity).setListenerOfInteractionWithFragment(this)
        sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        layoutView.findViewById<RecyclerView>(R.id.rvTransactionStatus)
            .setLayoutManager(
                LinearLayoutManager(
                    requireActivity(), LinearLayoutManager.HORIZONTAL, false
                )
            )

        layoutView.findViewById<RecyclerView>(R.id.rvItems).layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)

        // The adapter keeps arrTransactionStatus itself, so later status changes are made in place
        // on that list and then notified.
        transactionStatusAdapter = TransactionStatusAdapter(
            arrTransactionStatus, ArrayList(), ArrayList(), false, false,
            this, this
        )

        layoutView.findViewById<RecyclerView>(R.id.rvTransactionStatus)
            .setAdapter(transactionStatusAdapter)
        // branchName fills the word Branch in account head names. setDataWhenEdit may replace it
        // with the record's own branch.
        branchName = String.format(
            getString(R.string.branch_name_id),
            sessionManager.shortCode,
            sessionManager.selectedBranch.ashram_id, sessionManager.selectedBranch.name, sessionManager.selectedBranch.city
        )


        // The initialized check always passes on this path because setupViewModel has already run.
        // The requests go out only while the fragment is marked visible to the user.
        if (userVisibleHint) {
            if (this::pettyCashViewModel.isInitialized) {
                pettyCashViewModel.isSubscribeForMenu(sessionManager.userId, subMenuId)
                // The status list is fetched only for saved records. New records get their
                // statuses from the DOP assignment reply.
                if (gullak.id > 0) {
                    pettyCashViewModel.getTransactionStatus(gullak.transaction_id)
                }

                pettyCashViewModel.getAccountHeadAssignments(
                    slug,
                    sessionManager.HOId,
                    sessionManager.selectedBranch.id
                )
            }
        }

        // Shows the starting total of 0 until setDataWhenEdit or addItem changes it.
        layoutView.findViewById<CustomTextView>(R.id.tvTotalAmount)
            .setText(
                java.lang.String.format(
                    if (sessionManager.isShowCurrencySymbol)
                        sessionManager.currency + getString(R.string.amount_format_no_point) else getString(
                        R.string.amount_format_no_point
                    ), totalAmount
                )
            )

        layoutView.findViewById<CustomTextView>(R.id.tvAmountTop)
            .setText(layoutView.findViewById<CustomTextView>(R.id.tvTotalAmount).text.toString().trim())
        // A scan argument may open the item form right away.
        getScanData()

        // Records already submitted, approved or drafted, or without edit/approve rights, are shown in edit mode
        if (gullak.status_slug == "submitted" || gullak.status_slug == "approved" || gullak.status_slug == "draft" || !(permissionRole.edit == 1 || permissionRole.approve == 1)) {
            // The three list hosts hand off to setButtonsFieldsComeFromEdit;
            // TransactionAllActivity is handled inline below.
            if (activity is CashbookListActivity) {
                setButtonsFieldsComeFromEdit()
            } else if (activity is FormListActivity) {
                setButtonsFieldsComeFromEdit()
            } else if (activity is DayCloseActivity) {
                setButtonsFieldsComeFromEdit()
            } else if (activity is TransactionAllActivity) {
                // Maker on TransactionAllActivity.
                if (sessionManager.isChecker == 0) {
                    // Draft: Save and Delete follow the edit or approve right. Without either
                    // right the form is locked and both buttons are hidden.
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
                        // Records with an open day date. A submitted record whose open day date
                        // text is not after its expense date shows Save by edit right and Delete
                        // by delete right. Any other record loses Save.
                        if (!gullak.open_day_date.isNullOrEmpty()) {
                            if (gullak.id > 0 && (gullak.status_slug == "submitted" && Utils.dateFormate1(gullak.open_day_date).compareTo(gullak.expense_date) <= 0)) {
                                if ((gullak.id > 0 && gullak.status_slug == "needs-clarity") || gullak.status_slug == "approved") {
                                    if (!gullak.remark.isNullOrEmpty()) {
                                        requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty)
                                            .setText(gullak.remark)
                                        requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty)
                                            .visibility = View.VISIBLE
                                        setClickFalse(
                                            requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty),
                                            requireView().findViewById<ImageView>(R.id.ivAddDop)
                                        )
                                        requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty)
                                            .setMaxLines(1)
                                        requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).layoutParams =
                                            LinearLayout.LayoutParams(
                                                0,
                                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                                1.0f
                                            )
                                    } else {
                                        requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty)
                                            .visibility = View.GONE

                                    }
                                }
                                // A checker remark, when present, is shown read-only on one line
                                // sharing the row by weight. Otherwise its row is hidden.
                                if (!gullak.remark.isNullOrEmpty()) {
                                    requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty)
                                        .setText(gullak.remark)
                                    requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty)
                                        .visibility = View.VISIBLE
                                    setClickFalse(
                                        requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty),
                                        requireView().findViewById<ImageView>(R.id.ivAddDop)
                                    )
                                    requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty)
                                        .setMaxLines(1)
                                    requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).layoutParams =
                                        LinearLayout.LayoutParams(
                                            0,
                                            LinearLayout.LayoutParams.WRAP_CONTENT,
                                            1.0f
                                        )
                                } else {
                                    requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty)
                                        .visibility = View.GONE

                                }
                                // A maker remark is shown when present and is locked as well for
                                // approved records.
                                if (!gullak.remark_maker.isNullOrEmpty()) {
                                    requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                                        .setText(gullak.remark_maker)
                                    requireView().findViewById<LinearLayout>(R.id.llMakerRemark)
                                        .visibility = View.VISIBLE
                                    if (gullak.status_slug == "approved") {
                                        setClickFalse(
                                            requireView().findViewById<CustomEditText>(R.id.etMakerRemark),
                                            requireView().findViewById<ImageView>(R.id.ivUpload)
                                        )
                                    }
                                } else {
                                    requireView().findViewById<LinearLayout>(R.id.llMakerRemark)
                                        .visibility = View.GONE

                                }
                                (activity as TransactionAllActivity).setVisibilityOfSave(if (gullak.id > 0 && permissionRole.edit == 1) true else false)
                                (activity as TransactionAllActivity).setVisibilityOfDelete(if (permissionRole.delete == 1) true else false)
                                (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                                (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                            } else {
                                if ((gullak.id > 0 && gullak.status_slug == "needs-clarity") || gullak.status_slug == "approved") {
                                    if (!gullak.remark.isNullOrEmpty()) {
                                        requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty)
                                            .setText(gullak.remark)
                                        requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty)
                                            .visibility = View.VISIBLE
                                        setClickFalse(
                                            requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty),
                                            requireView().findViewById<ImageView>(R.id.ivAddDop)
                                        )
                                        requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty)
                                            .setMaxLines(1)
                                        requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).layoutParams =
                                            LinearLayout.LayoutParams(
                                                0,
                                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                                1.0f
                                            )
                                    } else {
                                        requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty)
                                            .visibility = View.GONE

                                    }
                                }
                                if (!gullak.remark.isNullOrEmpty()) {
                                    requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty)
                                        .setText(gullak.remark)
                                    requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty)
                                        .visibility = View.VISIBLE
                                    setClickFalse(
                                        requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty),
                                        requireView().findViewById<ImageView>(R.id.ivAddDop)
                                    )
                                    requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty)
                                        .setMaxLines(1)
                                    requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).layoutParams =
                                        LinearLayout.LayoutParams(
                                            0,
                                            LinearLayout.LayoutParams.WRAP_CONTENT,
                                            1.0f
                                        )
                                } else {
                                    requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty)
                                        .visibility = View.GONE

                                }
                                if (!gullak.remark_maker.isNullOrEmpty()) {
                                    requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                                        .setText(gullak.remark_maker)
                                    requireView().findViewById<LinearLayout>(R.id.llMakerRemark)
                                        .visibility = View.VISIBLE
                                    if (gullak.status_slug == "approved") {
                                        setClickFalse(
                                            requireView().findViewById<CustomEditText>(R.id.etMakerRemark),
                                            requireView().findViewById<ImageView>(R.id.ivUpload)
                                        )
                                    }
                                } else {
                                    requireView().findViewById<LinearLayout>(R.id.llMakerRemark)
                                        .visibility = View.GONE

                                }
                                (activity as TransactionAllActivity).setVisibilityOfSave(false)
                                (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                                (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                            }
                        } else {
                            // No open day date: the remarks are shown as above and Save is hidden.
                            if ((gullak.id > 0 && gullak.status_slug == "needs-clarity") || gullak.status_slug == "approved") {
                                if (!gullak.remark.isNullOrEmpty()) {
                                    requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty)
                                        .setText(gullak.remark)
                                    requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty)
                                        .visibility = View.VISIBLE
                                    setClickFalse(
                                        requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty),
                                        requireView().findViewById<ImageView>(R.id.ivAddDop)
                                    )
                                    requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty)
                                        .setMaxLines(1)
                                    requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).layoutParams =
                                        LinearLayout.LayoutParams(
                                            0,
                                            LinearLayout.LayoutParams.WRAP_CONTENT,
                                            1.0f
                                        )
                                } else {
                                    requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty)
                                        .visibility = View.GONE

                                }
                            }
                            if (!gullak.remark.isNullOrEmpty()) {
                                requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty)
                                    .setText(gullak.remark)
                                requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty)
                                    .visibility = View.VISIBLE
                                setClickFalse(
                                    requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty),
                                    requireView().findViewById<ImageView>(R.id.ivAddDop)
                                )
                                requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty)
                                    .setMaxLines(1)
                                requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).layoutParams =
                                    LinearLayout.LayoutParams(
                                        0,
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        1.0f
                                    )
                            } else {
                                requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty)
                                    .visibility = View.GONE

                            }
                            if (!gullak.remark_maker.isNullOrEmpty()) {
                                requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                                    .setText(gullak.remark_maker)
                                requireView().findViewById<LinearLayout>(R.id.llMakerRemark)
                                    .visibility = View.VISIBLE
                                if (gullak.status_slug == "approved") {
                                    setClickFalse(
                                        requireView().findViewById<CustomEditText>(R.id.etMakerRemark),
                                        requireView().findViewById<ImageView>(R.id.ivUpload)
                                    )
                                }
                            } else {
                                requireView().findViewById<LinearLayout>(R.id.llMakerRemark)
                                    .visibility = View.GONE

                            }
                            (activity as TransactionAllActivity).setVisibilityOfSave(false)
                            (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                            (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                        }
                    }
                } else {
                    // Checker on TransactionAllActivity viewing an approved record: both remarks
                    // read-only, the form locked and every host button hidden.
                    if (gullak.status_slug == "approved") {
                        if (!gullak.remark.isNullOrEmpty()) {
                            requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty)
                                .setText(gullak.remark)
                            requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty)
                                .visibility = View.VISIBLE
                            setClickFalse(
                                requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty),
                                requireView().findViewById<ImageView>(R.id.ivAddDop)
                            )
                            requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty)
                                .setMaxLines(1)
                            requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).layoutParams =
                                LinearLayout.LayoutParams(
                                    0,
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    1.0f
                                )
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty)
                                .visibility = View.GONE

                        }
                        if (!gullak.remark_maker.isNullOrEmpty()) {
                            requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                                .setText(gullak.remark_maker)
                            requireView().findViewById<LinearLayout>(R.id.llMakerRemark)
                                .visibility = View.VISIBLE
                            setClickFalse(
                                requireView().findViewById<CustomEditText>(R.id.etMakerRemark),
                                requireView().findViewById<ImageView>(R.id.ivUpload)
                            )
                            requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                                .setMaxLines(1)
                            requireView().findViewById<CustomEditText>(R.id.etMakerRemark).layoutParams =
                                LinearLayout.LayoutParams(
                                    0,
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    1.0f
                                )
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.llMakerRemark)
                                .visibility = View.GONE

                        }
                        makeFieldDisable()
                        (activity as TransactionAllActivity).setVisibilityOfSave(false)
                        (activity as TransactionAllActivity).setVisibilityOfDelete(false)
                        (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                        (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                    } else {
                        // Checker on any other status: the checker remark row is shown, and the
                        // edit or approve right decides whether it is editable and whether Save
                        // appears.
                        requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty)
                            .visibility = View.VISIBLE
                        if (!gullak.remark_maker.isNullOrEmpty()) {
                            requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                                .setText(gullak.remark_maker)
                            requireView().findViewById<LinearLayout>(R.id.llMakerRemark)
                                .visibility = View.VISIBLE
                            setClickFalse(
                                requireView().findViewById<CustomEditText>(R.id.etMakerRemark),
                                requireView().findViewById<ImageView>(R.id.ivUpload)
                            )
                            requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                                .setMaxLines(1)
                            requireView().findViewById<CustomEditText>(R.id.etMakerRemark).layoutParams =
                                LinearLayout.LayoutParams(
                                    0,
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    1.0f
                                )
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.llMakerRemark)
                                .visibility = View.GONE

                        }
                        // The form fields stay locked for the checker either way; only the remark
                        // can be opened.
                        makeFieldDisable()
                        (activity as TransactionAllActivity).setVisibilityOfFilter(false)

                        if (permissionRole.edit == 1 || permissionRole.approve == 1) {
                            requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty)
                                .setClickable(true)
                            requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty)
                                .setEnabled(true)
                            (activity as TransactionAllActivity).setVisibilityOfSave(true)
                            (activity as TransactionAllActivity).setVisibilityOfDelete(false)
                            (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                            (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                        } else {
                            requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty)
                                .setClickable(false)
                            requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty)
                                .setEnabled(false)
                            (activity as TransactionAllActivity).setVisibilityOfSave(false)
                            (activity as TransactionAllActivity).setVisibilityOfDelete(false)
                            (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                            (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                        }
                    }
                }
            }
        } else {
            // Reached when the record is not submitted, approved or draft and the user has edit or
            // approve rights.
            if (activity is CashbookListActivity) {
                setButtonsFieldsWhenNoSubmitApprove()
            } else if (activity is FormListActivity) {
                setButtonsFieldsWhenNoSubmitApprove()
            } else if (activity is DayCloseActivity) {
                setButtonsFieldsWhenNoSubmitApprove()
            } else {
                // Maker on TransactionAllActivity: the checker remark is read-only, and the maker
                // remark row shows for saved records only when a checker remark exists.
                if (sessionManager.isChecker == 0) {
                    if (!gullak.remark.isNullOrEmpty()) {
                        requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty)
                            .setText(gullak.remark)
                        requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty)
                            .visibility = View.VISIBLE
                        requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty)
                            .setClickable(false)
                        requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty)
                            .setEnabled(false)
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty)
                            .visibility = View.GONE
                    }
                    if (gullak.id > 0 && !gullak.remark.isNullOrEmpty()) {
                        requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                            View.VISIBLE
                        requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
                            .setText(gullak.remark_maker)
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility =
                            View.GONE
                    }
                    // Save: needs-clarity requires the edit right, and a saved draft can always be
                    // saved. Other statuses leave Save as it was.
                    if (gullak.id > 0 && gullak.status_slug == "needs-clarity") {
                        (activity as TransactionAllActivity).setVisibilityOfSave(if (gullak.id > 0 && permissionRole.edit == 1) true else false)
                    } else if (gullak.id > 0 && gullak.status_slug == "draft") {
                        (activity as TransactionAllActivity).setVisibilityOfSave(if (gullak.id > 0) true else false)
                    }
                    (activity as TransactionAllActivity).setVisibilityOfFilter(false)

                    // Delete: always shown for saved drafts, otherwise for saved records with the
                    // delete right.
                    if (gullak.id > 0 && gullak.status_slug == "draft") {
                        (activity as TransactionAllActivity).setVisibilityOfDelete(true)
                    } else {
                        (activity as TransactionAllActivity).setVisibilityOfDelete(
                            if (gullak.id > 0 && permissionRole.delete == 1) true else false
                        )
                    }
                } else {
                    // Checker: the remark is editable with edit or approve rights, and the same
                    // rights decide Save.
                    requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty).visibility =
                        View.VISIBLE

                    if (permissionRole.edit == 1 || permissionRole.approve == 1) {
                        requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty)
                            .setClickable(true)
                        requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty)
                            .setEnabled(true)
                        (activity as TransactionAllActivity).setVisibilityOfSave(true)
                        (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                        (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                    } else {
                        requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty)
                            .setClickable(false)
                        requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty)
                            .setEnabled(false)
                        (activity as TransactionAllActivity).setVisibilityOfSave(false)
                        (activity as TransactionAllActivity).setVisibilityOfFilter(false)
                        (activity as TransactionAllActivity).setVisibilityOfAdd(false)
                    }
                    (activity as TransactionAllActivity).setVisibilityOfDelete(
                        if (gullak.id > 0 && permissionRole.delete == 1) true else false
                    )
                }
            }
        }
        // The adapter receives the current transactionStatusSlug and openDate strings. Later
        // reassignment of those fields does not reach it.
        pettyCashItemAdapter = PettyCashItemAdapter(
            arrPettyCashItem,
            transactionStatusSlug,
            this,
            gullak,
            openDate
        )
        layoutView.findViewById<RecyclerView>(R.id.rvItems).setAdapter(pettyCashItemAdapter)

        // Maker viewing a record that is not a draft. For needs-clarity only the expense date is
        // locked. Other statuses with an open day date are checked against the open date.
        if (sessionManager.isChecker == 0 && gullak.status_slug != "draft") {
            if (gullak.status_slug != "needs-clarity") {
                if (!gullak.open_day_date.isNullOrEmpty()) {
                    // The fetched open date is preferred over the branch effective date.
                    var strDate = if(!openDate.isNullOrEmpty()) openDate else sessionManager.selectedBranch.effective_date
                    var openLocalDate = Utils.compareBackDate(
                        strDate,
                        gullak.expense_date
                    ).first
                    var todayLocalDate = Utils.compareBackDate(
                        strDate,
                        gullak.expense_date
                    ).second

                    // The result is not used here; the lock decision below relies on
                    // compareBackDate alone.
                    isFormEditable(
                        strDate,
                        gullak.expense_date,
                        formEditDays
                    )
                    // A submitted record in range locks only the expense date; in every other case
                    // the whole header is locked.
                    if ((gullak.id > 0 && gullak.status_slug == "submitted" && openLocalDate.compareTo(
                            todayLocalDate
                        ) <= 0)
                    ) {
                        requireView().findViewById<CustomEditText>(R.id.etDateExpense)
                            .setClickable(false)
                        requireView().findViewById<CustomEditText>(R.id.etDateExpense)
                            .setEnabled(false)
                    } else {
                        makeFieldDisable()
                    }
                    // The DOP, head and payment mode pickers are hidden and locked in both cases.
                    hideDopDrCrPaymentIcon(false)
                }
            } else {
                requireView().findViewById<CustomEditText>(R.id.etDateExpense)
                    .setClickable(false)
                requireView().findViewById<CustomEditText>(R.id.etDateExpense)
                    .setEnabled(false)
            }
        } else {
            // A checker with rights on a saved record cannot edit header fields. A new record
            // shows Save on whichever of the four hosts holds the form.
            if (sessionManager.isChecker == 1 && gullak.id > 0 && (permissionRole.edit == 1 || permissionRole.approve == 1)) {
                makeFieldDisable()
            } else {
                if (gullak.id == 0) {
                    if (activity is CashbookListActivity) {
                        (activity as CashbookListActivity).setVisibilityOfSave(true)
                    } else if (activity is DayCloseActivity) {
                        (activity as DayCloseActivity).setVisibilityOfSave(true)
                    } else if (activity is FormListActivity) {
                        (activity as FormListActivity).setVisibilityOfSave(true)
                    } else if (activity is TransactionAllActivity) {
                        (activity as TransactionAllActivity).setVisibilityOfSave(true)
                    }
                }
            }
        }

        // The adapter refresh is posted to the main thread.
        activity!!.runOnUiThread(java.lang.Runnable { pettyCashItemAdapter?.notifyDataSetChanged() })
        var userId = sessionManager.userId
        // Auto-sweep root branches use the parent merchant's open/close dates
        var parentId =
            if (sessionManager.selectedBranch.parent_branch == 0 && sessionManager.selectedBranch.auto_sweep == 1) sessionManager.selectedBranch.parent_merchant_id else sessionManager.selectedBranch.id
        // Open and close dates are fetched for the merchant chosen above.
        pettyCashViewModel.getOpenCloseDateMerchantWise(userId, parentId)

        // Runs after the adapter exists, so the refresh inside setDataWhenEdit takes effect.
        setDataWhenEdit()

        // setListener
        requireView().findViewById<CustomEditText>(R.id.etBillnoForCash).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Any edit to the cash bill number counts as an unsaved change.
            override fun afterTextChanged(s: Editable?) {
                setTextChanged(true)
            }
        })
    }

    /**
     * Shows or hides the debit, credit, add-DOP and payment-mode icons; when hiding them,
     * also disables the related input fields and their layouts.
     */
    private fun hideDopDrCrPaymentIcon(click: Boolean) {
        // The only call in this class passes false.
        if (click) {
            requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.ivAddDop).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.ivPaymentMode).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.ivAddDop).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.ivPaymentMode).visibility = View.GONE
            setClickFalse(requireView().findViewById<CustomEditText>(R.id.etDrAccountHead), requireView().findViewById<ImageView>(R.id.ivDrAccountHead))
            setClickFalse(requireView().findViewById<CustomEditText>(R.id.etCrAccountHead), requireView().findViewById<ImageView>(R.id.ivCrAccountHead))
            setClickFalse(requireView().findViewById<CustomEditText>(R.id.etDop), requireView().findViewById<ImageView>(R.id.ivDrAccountHead))
            setClickFalseLinearLayout(requireView().findViewById<LinearLayout>(R.id.llDopPetty))
            setClickFalseLinearLayout(requireView().findViewById<LinearLayout>(R.id.llPaymentMode))
            setClickFalse(requireView().findViewById<CustomEditText>(R.id.etPaymentMode), requireView().findViewById<ImageView>(R.id.ivPaymentMode))
        }

    }

    /*
     * Sets the remark fields and the save/delete/filter/add buttons of the host activity
     * according to the checker/maker role, the permissions and the entry's status.
     */
    private fun setButtonsFieldsWhenNoSubmitApprove() {

        // Maker rules; the checker rules follow the else.
        if(sessionManager.getIsChecker() == 0){

            // For makers the checker remark is read-only and laid out on one line, sharing the row
            // by weight.
            if(!TextUtils.isEmpty(gullak.remark)){
                requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).setText(gullak.remark)
                requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty).visibility = View.VISIBLE

                requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).isClickable = false
                requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).isEnabled = false
                requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).maxLines = 1
                requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).layoutParams =
                    LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        1f
                    )
            }else{
                requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty).visibility = View.GONE
            }


            // The maker remark row depends on a checker remark being present, and then shows
            // remark_maker.
            if(gullak != null && gullak.id > 0 && !TextUtils.isEmpty(gullak.remark)){
                requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility = View.VISIBLE
                requireView().findViewById<CustomEditText>(R.id.etMakerRemark).setText(gullak.remark_maker)
            }else{
                requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility = View.GONE
            }

            // DayCloseActivity: needs-clarity saves with the edit right, a saved draft shows Save
            // and Delete, and a new record saves with the add right.
            if(activity is DayCloseActivity){
                if(gullak != null && gullak.id > 0  && gullak.status_slug == "needs-clarity"){
                    (activity as DayCloseActivity).setVisibilityOfSave(gullak.id > 0 && permissionRole.edit == 1)
                }else if(gullak != null && gullak.id > 0  && gullak.status_slug == "draft"){
                    (activity as DayCloseActivity).setVisibilityOfSave(gullak.id > 0)
                    (activity as DayCloseActivity).setVisibilityOfDelete(true)
                }else if(gullak != null &&  gullak.id == 0){
                    (activity as DayCloseActivity).setVisibilityOfSave(permissionRole.add == 1)
                }

                // Delete is set again afterwards: always for saved drafts, by delete right for
                // other saved records, never for new ones.
                if(gullak != null && gullak.id > 0 && gullak.status_slug == "draft"){
                    (activity as DayCloseActivity).setVisibilityOfDelete(true)
                }else{
                    (activity as DayCloseActivity).setVisibilityOfDelete(gullak.id > 0 && permissionRole.delete == 1)
                }


                (activity as DayCloseActivity).setVisibilityOfFilter(false)
            }else if(activity is CashbookListActivity){

                // CashbookListActivity and FormListActivity have no Save rule for new records
                // here, so Save keeps its earlier state for them.
                if(gullak != null && gullak.id > 0  && gullak.status_slug == "needs-clarity"){
                    (activity as CashbookListActivity).setVisibilityOfSave(gullak.id > 0 && permissionRole.edit == 1)
                }else if(gullak != null && gullak.id > 0  && gullak.status_slug == "draft"){
                    (activity as CashbookListActivity).setVisibilityOfSave(gullak.id > 0)
                }

                if(gullak != null && gullak.id > 0  && gullak.status_slug == "draft"){
                    (activity as CashbookListActivity).setVisibilityOfDelete(true)
                }else{
                    (activity as CashbookListActivity).setVisibilityOfDelete(gullak.id > 0 && permissionRole.delete == 1)
                }

                (activity as CashbookListActivity).setVisibilityOfFilter(false)
            }else if(activity is FormListActivity){

                if(gullak != null&& gullak.id > 0  && gullak.status_slug == "needs-clarity"){
                    (activity as FormListActivity).setVisibilityOfSave(gullak.id > 0 && permissionRole.edit == 1)
                }else if(gullak != null && gullak.id > 0  && gullak.status_slug == "draft"){
                    (activity as FormListActivity).setVisibilityOfSave(gullak.id > 0)
                }

                if(gullak != null && gullak.id > 0  && gullak.status_slug == "draft"){
                    (activity as FormListActivity).setVisibilityOfDelete(true)
                }else{
                    (activity as FormListActivity).setVisibilityOfDelete(gullak.id > 0 && permissionRole.delete == 1)
                }

                (activity as FormListActivity).setVisibilityOfFilter(false)
            }

        }else{
            // Checker: the remark row is always shown.
            requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty).visibility = View.VISIBLE
            if (permissionRole.edit == 1 || permissionRole.approve == 1) {
                requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).isClickable = true
                requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).isEnabled = true

                if(activity is CashbookListActivity){
                    (activity as CashbookListActivity).setVisibilityOfSave(true)
                    (activity as CashbookListActivity).setVisibilityOfDelete(false)
                    (activity as CashbookListActivity).setVisibilityOfFilter(false)
                    (activity as CashbookListActivity).setVisibilityOfAdd(false)
                }else if(activity is FormListActivity){
                    (activity as FormListActivity).setVisibilityOfSave(true)
                    (activity as FormListActivity).setVisibilityOfDelete(false)
                    (activity as FormListActivity).setVisibilityOfFilter(false)
                    (activity as FormListActivity).setVisibilityOfAdd(false)
                }else if(activity is DayCloseActivity){
                    (activity as DayCloseActivity).setVisibilityOfSave(true)
                    (activity as DayCloseActivity).setVisibilityOfDelete(false)
                    (activity as DayCloseActivity).setVisibilityOfFilter(false)
                    (activity as DayCloseActivity).setVisibilityOfAdd(false)
                }


            } else {

                requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).isClickable = false
                requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).isEnabled = false

                if(activity is CashbookListActivity){
                    (activity as CashbookListActivity).setVisibilityOfSave(false)
                    (activity as CashbookListActivity).setVisibilityOfDelete(false)
                    (activity as CashbookListActivity).setVisibilityOfFilter(false)
                    (activity as CashbookListActivity).setVisibilityOfAdd(false)
                }else if(activity is FormListActivity){
                    (activity as FormListActivity).setVisibilityOfSave(false)
                    (activity as FormListActivity).setVisibilityOfDelete(false)
                    (activity as FormListActivity).setVisibilityOfFilter(false)
                    (activity as FormListActivity).setVisibilityOfAdd(false)
                }else if(activity is DayCloseActivity){
                    (activity as DayCloseActivity).setVisibilityOfSave(false)
                    (activity as DayCloseActivity).setVisibilityOfDelete(false)
                    (activity as DayCloseActivity).setVisibilityOfFilter(false)
                    (activity as DayCloseActivity).setVisibilityOfAdd(false)
                }
            }
            // A saved record's maker remark is shown read-only when present.
            if(gullak != null && gullak.id > 0 && !TextUtils.isEmpty(gullak.remark_maker)){
                requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility = View.VISIBLE
                requireView().findViewById<CustomEditText>(R.id.etMakerRemark).setText(gullak.remark_maker)

                setClickFalse(
                    requireView().findViewById(R.id.etMakerRemark), requireView().findViewById(R.id.ivAddDop)
                )
                requireView().findViewById<CustomEditText>(R.id.etMakerRemark).setMaxLines(1)
                requireView().findViewById<CustomEditText>(R.id.etMakerRemark).layoutParams =
                    LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        1f
                    )
            }else{
                requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility = View.GONE
            }

            // These calls override the Save set above: Save shows only for saved records with edit
            // or approve rights. A checker with rights on a new record therefore ends with Save
            // hidden.
            if(activity is CashbookListActivity){
                (activity as CashbookListActivity).setVisibilityOfFilter(false)
                (activity as CashbookListActivity).setVisibilityOfDelete(gullak.id > 0 && permissionRole.delete == 1)
                (activity as CashbookListActivity).setVisibilityOfSave(
                    if (gullak.id > 0
                        && (permissionRole.edit == 1 || permissionRole.approve == 1)
                    ) true else false
                )
            }else if(activity is FormListActivity){
                (activity as FormListActivity).setVisibilityOfFilter(false)
                (activity as FormListActivity).setVisibilityOfDelete(gullak.id > 0 && permissionRole.delete == 1)
                (activity as FormListActivity).setVisibilityOfSave(
                    if (gullak.id > 0
                        && (permissionRole.edit == 1 || permissionRole.approve == 1)
                    ) true else false
                )
            }else if(activity is DayCloseActivity){
                (activity as DayCloseActivity).setVisibilityOfFilter(false)
                (activity as DayCloseActivity).setVisibilityOfDelete(gullak.id > 0 && permissionRole.delete == 1)
                (activity as DayCloseActivity).setVisibilityOfSave(
                    if (gullak.id > 0
                        && (permissionRole.edit == 1 || permissionRole.approve == 1)
                    ) true else false
                )
            }

        }
    }

    //endregion

    // Sets which action buttons and remark fields are shown, hidden, clickable or enabled,
    // based on the form status, the user's permissions and the selected branch's dates.
    private fun setButtonsFieldsComeFromEdit(){
        // Maker rules; the checker rules follow the else.
        if(sessionManager.getIsChecker()==0){
            //——— Maker ———
            if (gullak.status_slug == "draft") {
                // Draft: Save and Delete are shown, Add and Filter hidden.
                if(activity is CashbookListActivity) {
                    (activity as CashbookListActivity).setVisibilityOfSave(true)
                    (activity as CashbookListActivity).setVisibilityOfAdd(false)
                    (activity as CashbookListActivity).setVisibilityOfFilter(false)
                    (activity as CashbookListActivity).setVisibilityOfDelete(true)
                } else if(activity is FormListActivity) {
                    (activity as FormListActivity).setVisibilityOfSave(true)
                    (activity as FormListActivity).setVisibilityOfAdd(false)
                    (activity as FormListActivity).setVisibilityOfFilter(false)
                    (activity as FormListActivity).setVisibilityOfDelete(true)
                }else if(activity is DayCloseActivity) {
                    (activity as DayCloseActivity).setVisibilityOfSave(true)
                    (activity as DayCloseActivity).setVisibilityOfAdd(false)
                    (activity as DayCloseActivity).setVisibilityOfFilter(false)
                    (activity as DayCloseActivity).setVisibilityOfDelete(true)
                }
            }
            else if (!TextUtils.isEmpty(gullak.open_day_date)) {

                // The same open date value is chosen three times, and first and second come from
                // the same compareBackDate inputs.
                val openDAte1 = if (!TextUtils.isEmpty(openDate)) {
                    openDate
                } else sessionManager.selectedBranch.effective_date

                val first = Utils.compareBackDate(openDAte1, gullak.expense_date).first
                val openDAte2 = if (!TextUtils.isEmpty(openDate)){
                    openDate
                }else sessionManager.selectedBranch.effective_date

                val second = Utils.compareBackDate(openDAte2, gullak.expense_date).second

                val openDAte = if (!TextUtils.isEmpty(openDate)) {
                    openDate
                } else sessionManager.selectedBranch.effective_date

                // The result is not used; the visibility below depends on first and second.
                isFormEditable(openDAte, gullak.expense_date, formEditDays)

                // A submitted record with first not after second shows Save by edit right and
                // Delete by delete right; a draft cannot reach this branch.
                if (gullak.id > 0 && gullak.status_slug == "submitted" && first.compareTo(second) <= 0) {

                    Log.i("openDAte1","${gullak.expense_date}")

                    if (gullak.id > 0 && gullak.status_slug == "needs-clarity" || gullak.status_slug == "approved") {
                        when {
                            !TextUtils.isEmpty(gullak.remark) ->{
                                requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).setText(gullak.remark)
                                requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty).visibility= View.VISIBLE
                                setClickFalse(requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty), requireView().findViewById<ImageView>(R.id.ivAddDop))
                                requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).setMaxLines(1)
                                requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).layoutParams = LinearLayout.LayoutParams(
                                    0,
                                    ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f
                                )
                            }
                            else ->
                                requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty).visibility= View.GONE
                        }
                    }
                    when {
                        !TextUtils.isEmpty(gullak.remark) ->{
                            requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).setText(gullak.remark)
                            requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty).visibility= View.VISIBLE
                            setClickFalse(requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty), requireView().findViewById<ImageView>(R.id.ivAddDop))
                            requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).setMaxLines(1)
                            requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).layoutParams = LinearLayout.LayoutParams(
                                0,
                                ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f
                            )
                        }
                        else->
                            requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty).visibility= View.GONE
                    }
                    when {
                        !TextUtils.isEmpty(gullak.remark_maker) ->{
                            requireView().findViewById<CustomEditText>(R.id.etMakerRemark).setText(gullak.remark_maker)
                            requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility= View.VISIBLE
                            if (gullak.status_slug == "approved")
                                setClickFalse(requireView().findViewById<CustomEditText>(R.id.etMakerRemark), requireView().findViewById<ImageView>(R.id.ivUpload))
                        }

                        else ->
                            requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility= View.GONE
                    }
                    if(activity is CashbookListActivity) {
                        (activity as CashbookListActivity).setVisibilityOfSave(permissionRole.edit==1)
                        if(gullak.status_slug == "draft"){
                            (activity as CashbookListActivity).setVisibilityOfDelete(true)
                        }else((activity as CashbookListActivity).setVisibilityOfDelete(permissionRole.delete==1))
                        (activity as CashbookListActivity).setVisibilityOfFilter(false)
                        (activity as CashbookListActivity).setVisibilityOfAdd(false)
                    } else if(activity is FormListActivity) {
                        (activity as FormListActivity).setVisibilityOfSave(permissionRole.edit==1)
                        if(gullak.status_slug == "draft"){
                            (activity as FormListActivity).setVisibilityOfDelete(true)
                        }else((activity as FormListActivity).setVisibilityOfDelete(permissionRole.delete==1))
                        (activity as FormListActivity).setVisibilityOfFilter(false)
                        (activity as FormListActivity).setVisibilityOfAdd(false)
                    }else if(activity is DayCloseActivity){
                        Log.i("openDAte2","${permissionRole.edit}")
                        (activity as DayCloseActivity).setVisibilityOfSave(permissionRole.edit==1)
                        if(gullak.status_slug == "draft"){
                            (activity as DayCloseActivity).setVisibilityOfDelete(true)
                        }else((activity as DayCloseActivity).setVisibilityOfDelete(permissionRole.delete==1))
                        (activity as DayCloseActivity).setVisibilityOfFilter(false)
                        (activity as DayCloseActivity).setVisibilityOfAdd(false)
                    }
                }else {
                    // Reads as (saved and needs-clarity) or approved, because && binds tighter
                    // than ||.
                    if (gullak.id > 0 && gullak.status_slug == "needs-clarity" || gullak.status_slug == "approved") {
                        when {
                            !TextUtils.isEmpty(gullak.remark) ->{
                                requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).setText(gullak.remark)
                                requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty).visibility= View.VISIBLE
                                setClickFalse(requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty), requireView().findViewById<ImageView>(R.id.ivAddDop))
                                requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).setMaxLines(1)
                                requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).layoutParams = LinearLayout.LayoutParams(
                                    0,
                                    ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f
                                )
                            }
                            else ->
                                requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty).visibility= View.GONE
                        }
                    }
                    when {
                        !TextUtils.isEmpty(gullak.remark) ->{
                            requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).setText(gullak.remark)
                            requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty).visibility= View.VISIBLE
                            setClickFalse(requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty), requireView().findViewById<ImageView>(R.id.ivAddDop))
                            requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).setMaxLines(1)
                            requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).layoutParams = LinearLayout.LayoutParams(
                                0,
                                ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f
                            )
                        }
                        else->
                            requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty).visibility= View.GONE
                    }
                    when {
                        !TextUtils.isEmpty(gullak.remark_maker) ->{
                            requireView().findViewById<CustomEditText>(R.id.etMakerRemark).setText(gullak.remark_maker)
                            requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility= View.VISIBLE
                            if (gullak.status_slug == "approved")
                                setClickFalse(requireView().findViewById<CustomEditText>(R.id.etMakerRemark), requireView().findViewById<ImageView>(R.id.ivUpload))
                        }

                        else ->
                            requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility= View.GONE
                    }
                    // Out of range: Save, Filter and Add are hidden, and Delete is left as it was.
                    if(activity is CashbookListActivity) {
                        (activity as CashbookListActivity).setVisibilityOfSave(false)
                        (activity as CashbookListActivity).setVisibilityOfFilter(false)
                        (activity as CashbookListActivity).setVisibilityOfAdd(false)
                    } else if(activity is FormListActivity) {
                        (activity as FormListActivity).setVisibilityOfSave(false)
                        (activity as FormListActivity).setVisibilityOfFilter(false)
                        (activity as FormListActivity).setVisibilityOfAdd(false)
                    }else if(activity is DayCloseActivity){
                        (activity as DayCloseActivity).setVisibilityOfSave(false)
                        (activity as DayCloseActivity).setVisibilityOfFilter(false)
                        (activity as DayCloseActivity).setVisibilityOfAdd(false)
                    }
                }
            } else {
                // No open day date: the remarks are handled as above and Save is hidden.
                if (gullak.id > 0 && gullak.status_slug == "needs-clarity" || gullak.status_slug == "approved") {
                    when {
                        !TextUtils.isEmpty(gullak.remark) ->{
                            requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).setText(gullak.remark)
                            requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty).visibility= View.VISIBLE
                            setClickFalse(requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty), requireView().findViewById<ImageView>(R.id.ivAddDop))
                            requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).setMaxLines(1)
                            requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).layoutParams = LinearLayout.LayoutParams(
                                0,
                                ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f)
                        }
                        else ->
                            requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty).visibility= View.GONE
                    }
                }
                when {
                    !TextUtils.isEmpty(gullak.remark) ->{
                        requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).setText(gullak.remark)
                        requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty).visibility= View.VISIBLE
                        setClickFalse(requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty), requireView().findViewById<ImageView>(R.id.ivAddDop))
                        requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).setMaxLines(1)
                        requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).layoutParams = LinearLayout.LayoutParams(
                            0,
                            ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f)
                    }
                    else->
                        requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty).visibility= View.GONE
                }
                when {
                    !TextUtils.isEmpty(gullak.remark_maker) ->{
                        requireView().findViewById<CustomEditText>(R.id.etMakerRemark).setText(gullak.remark_maker)
                        requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility= View.VISIBLE
                        if (gullak.status_slug == "approved")
                            setClickFalse(requireView().findViewById<CustomEditText>(R.id.etMakerRemark), requireView().findViewById<ImageView>(R.id.ivUpload))
                    }

                    else ->
                        requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility= View.GONE
                }
                if(activity is CashbookListActivity) {
                    (activity as CashbookListActivity).setVisibilityOfSave(false)
                    (activity as CashbookListActivity).setVisibilityOfFilter(false)
                    (activity as CashbookListActivity).setVisibilityOfAdd(false)
                } else if(activity is FormListActivity) {
                    (activity as FormListActivity).setVisibilityOfSave(false)
                    (activity as FormListActivity).setVisibilityOfFilter(false)
                    (activity as FormListActivity).setVisibilityOfAdd(false)
                }else if(activity is DayCloseActivity){
                    (activity as DayCloseActivity).setVisibilityOfSave(false)
                    (activity as DayCloseActivity).setVisibilityOfFilter(false)
                    (activity as DayCloseActivity).setVisibilityOfAdd(false)
                }
            }
        }else{
            //——— Checker ———
            if (gullak.status_slug == "approved") {
                // Checker on an approved record: both remarks read-only, the form locked and every
                // host button hidden.
                when {
                    !TextUtils.isEmpty(gullak.remark) ->{
                        requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).setText(gullak.remark)
                        requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty).visibility= View.VISIBLE
                        setClickFalse(requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty), requireView().findViewById<ImageView>(R.id.ivAddDop))
                        requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).setMaxLines(1)
                        requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).layoutParams = LinearLayout.LayoutParams(
                            0,
                            ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f)
                    }
                    else ->
                        requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty).visibility= View.GONE
                }
                when {
                    !TextUtils.isEmpty(gullak.remark_maker) ->{
                        requireView().findViewById<CustomEditText>(R.id.etMakerRemark).setText(gullak.remark_maker)
                        requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility= View.VISIBLE
                        setClickFalse(requireView().findViewById<CustomEditText>(R.id.etMakerRemark), requireView().findViewById<ImageView>(R.id.ivUpload))
                        requireView().findViewById<CustomEditText>(R.id.etMakerRemark).setMaxLines(1)
                        requireView().findViewById<CustomEditText>(R.id.etMakerRemark).layoutParams = LinearLayout.LayoutParams(
                            0,
                            ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f)
                    }
                    else ->
                        requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility= View.GONE
                }
                makeFieldDisable()
                if(activity is CashbookListActivity) {
                    (activity as CashbookListActivity).setVisibilityOfDelete(false)
                    (activity as CashbookListActivity).setVisibilityOfSave(false)
                    (activity as CashbookListActivity).setVisibilityOfFilter(false)
                    (activity as CashbookListActivity).setVisibilityOfAdd(false)
                } else if(activity is FormListActivity) {
                    (activity as FormListActivity).setVisibilityOfDelete(false)
                    (activity as FormListActivity).setVisibilityOfSave(false)
                    (activity as FormListActivity).setVisibilityOfFilter(false)
                    (activity as FormListActivity).setVisibilityOfAdd(false)
                }else if(activity is DayCloseActivity){
                    (activity as DayCloseActivity).setVisibilityOfDelete(false)
                    (activity as DayCloseActivity).setVisibilityOfSave(false)
                    (activity as DayCloseActivity).setVisibilityOfFilter(false)
                    (activity as DayCloseActivity).setVisibilityOfAdd(false)
                }
            } else {
                // Any other status: the checker remark is editable only with edit or approve
                // rights, and the host buttons follow those rights.
                requireView().findViewById<LinearLayout>(R.id.llRemarkCheckerPetty).visibility= View.VISIBLE
                if(permissionRole.edit == 1 || permissionRole.approve == 1) {
                    requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).setClickable(true)
                    requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).setEnabled(true)
                    if(activity is CashbookListActivity) {
                        (activity as CashbookListActivity).setVisibilityOfSave(true)
                        (activity as CashbookListActivity).setVisibilityOfDelete(false)
                        (activity as CashbookListActivity).setVisibilityOfFilter(false)
                        (activity as CashbookListActivity).setVisibilityOfAdd(false)
                    } else if(activity is FormListActivity) {
                        (activity as FormListActivity).setVisibilityOfSave(true)
                        (activity as FormListActivity).setVisibilityOfDelete(false)
                        (activity as FormListActivity).setVisibilityOfFilter(false)
                        (activity as FormListActivity).setVisibilityOfAdd(false)
                    }else if(activity is DayCloseActivity){
                        (activity as DayCloseActivity).setVisibilityOfSave(true)
                        (activity as DayCloseActivity).setVisibilityOfDelete(false)
                        (activity as DayCloseActivity).setVisibilityOfFilter(false)
                        (activity as DayCloseActivity).setVisibilityOfAdd(false)
                    }
                } else {
                    requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).setClickable(false)
                    requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).setEnabled(false)
                    if(activity is CashbookListActivity) {
                        (activity as CashbookListActivity).setVisibilityOfSave(false)
                        (activity as CashbookListActivity).setVisibilityOfDelete(false)
                        (activity as CashbookListActivity).setVisibilityOfFilter(false)
                        (activity as CashbookListActivity).setVisibilityOfAdd(false)
                    } else if(activity is FormListActivity) {
                        (activity as FormListActivity).setVisibilityOfSave(false)
                        (activity as FormListActivity).setVisibilityOfDelete(false)
                        (activity as FormListActivity).setVisibilityOfFilter(false)
                        (activity as FormListActivity).setVisibilityOfAdd(false)
                    }else if(activity is DayCloseActivity){
                        (activity as DayCloseActivity).setVisibilityOfSave(false)
                        (activity as DayCloseActivity).setVisibilityOfDelete(false)
                        (activity as DayCloseActivity).setVisibilityOfFilter(false)
                        (activity as DayCloseActivity).setVisibilityOfAdd(false)
                    }
                }

                when {
                    // A saved record's maker remark is shown read-only when present.
                    gullak.id > 0 && !TextUtils.isEmpty(gullak.remark_maker) -> {
                        requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility= View.VISIBLE
                        requireView().findViewById<CustomEditText>(R.id.etMakerRemark).setText(gullak.remark_maker)
                        setClickFalse(requireView().findViewById<CustomEditText>(R.id.etMakerRemark), requireView().findViewById<ImageView>(R.id.ivAddDop))
                        requireView().findViewById<CustomEditText>(R.id.etMakerRemark).setMaxLines(1)
                        requireView().findViewById<CustomEditText>(R.id.etMakerRemark).layoutParams = LinearLayout.LayoutParams(
                            0,
                            ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f)
                    }
                    else -> requireView().findViewById<LinearLayout>(R.id.llMakerRemark).visibility= View.GONE
                }

                // These calls can only turn Delete and Save on; they never hide them.
                if(activity is CashbookListActivity) {
                    if (permissionRole.delete == 1) (activity as CashbookListActivity).setVisibilityOfDelete(true)
                    if (permissionRole.edit == 1 || permissionRole.approve == 1)
                        (activity as CashbookListActivity).setVisibilityOfSave(true)
                } else if(activity is FormListActivity) {
                    if (permissionRole.delete == 1) (activity as FormListActivity).setVisibilityOfDelete(true)
                    if (permissionRole.edit == 1 || permissionRole.approve == 1)
                        (activity as FormListActivity).setVisibilityOfSave(true)
                }else if(activity is DayCloseActivity){
                    if (permissionRole.delete == 1) (activity as DayCloseActivity).setVisibilityOfDelete(true)
                    if (permissionRole.edit == 1 || permissionRole.approve == 1)
                        (activity as DayCloseActivity).setVisibilityOfSave(true)
                }
            }
        }
    }

    /**
     * Locks the item form for viewing. The head pickers are hidden, the head, item, amount, bill
     * number and bill date fields each go through setClickFalse, and the add button is hidden.
     */
    private fun makeFieldDisableItems() {
        val ivDrAccountHead = requireView().findViewById<ImageView>(R.id.ivDrAccountHead)
        ivDrAccountHead.visibility = View.GONE

        val ivCrAccountHead = requireView().findViewById<ImageView>(R.id.ivCrAccountHead)
        ivCrAccountHead.visibility = View.GONE

        val etDrAccountHead = requireView().findViewById<CustomEditText>(R.id.etDrAccountHead)
        setClickFalse(etDrAccountHead, requireView().findViewById<ImageView>(R.id.ivDrAccountHead))

        val etCrAccountHead = requireView().findViewById<CustomEditText>(R.id.etCrAccountHead)
        setClickFalse(etCrAccountHead, requireView().findViewById<ImageView>(R.id.ivCrAccountHead))

        val etItem = requireView().findViewById<CustomEditText>(R.id.etItem)
        setClickFalse(etItem, requireView().findViewById<ImageView>(R.id.ivCrAccountHead))

        val aount = layoutView.findViewById<CustomEditText>(R.id.etAmount)
        setClickFalse(aount, layoutView.findViewById<ImageView>(R.id.ivUpload))

        val etBillno = requireView().findViewById<CustomEditText>(R.id.etBillno)
        setClickFalse(etBillno, layoutView.findViewById<ImageView>(R.id.ivUpload))

        val etBillDate = requireView().findViewById<CustomEditText>(R.id.etBillDate)
        setClickFalse(etBillDate, layoutView.findViewById<ImageView>(R.id.ivUpload))

        val btnAdd = requireView().findViewById<CustomButton>(R.id.btnAdd)
        btnAdd.visibility = View.GONE
    }

    /**
     * Unlocks the item fields and shows the add button. The head pickers are then set by
     * showHideDrCr, except on approved saved records.
     */
    private fun makeFieldEnableItems() {
        val etDrAccountHead = requireView().findViewById<CustomEditText>(R.id.etDrAccountHead)
        setClickTrue(etDrAccountHead, requireView().findViewById<ImageView>(R.id.ivDrAccountHead))

        val etCrAccountHead = requireView().findViewById<CustomEditText>(R.id.etCrAccountHead)
        setClickTrue(etCrAccountHead, requireView().findViewById<ImageView>(R.id.ivCrAccountHead))

        val etItem = requireView().findViewById<CustomEditText>(R.id.etItem)
        setClickTrue(etItem, requireView().findViewById<ImageView>(R.id.ivCrAccountHead))

        val aount = layoutView.findViewById<CustomEditText>(R.id.etAmount)
        setClickTrue(aount, layoutView.findViewById<ImageView>(R.id.ivUpload))

        val etBillno = requireView().findViewById<CustomEditText>(R.id.etBillno)
        setClickTrue(etBillno, layoutView.findViewById<ImageView>(R.id.ivUpload))

        val etBillDate = requireView().findViewById<CustomEditText>(R.id.etBillDate)
        setClickTrue(etBillDate, layoutView.findViewById<ImageView>(R.id.ivUpload))

        /// set btnAdd visible
        val btnAdd = requireView().findViewById<CustomButton>(R.id.btnAdd)
        btnAdd.visibility = View.VISIBLE

        // showHideDrCr runs for new records and for saved ones that are not approved.
        if (gullak.id == 0) {
            showHideDrCr()
        } else if (gullak.id > 0) {
            if (gullak.status_slug != "approved") {
                showHideDrCr()
            }
        }
    }

    /**
     * A fixed side hides its picker and locks both its form field and its field in the DOP amount
     * dialog. A free side shows its form picker. The dialog's picker icons stay hidden either way.
     */
    private fun showHideDrCr() {
        if (isDrSet) {
            val ivDrAccountHead = requireView().findViewById<ImageView>(R.id.ivDrAccountHead)
            ivDrAccountHead.visibility = View.GONE

            val etDrDropDown = requireView().findViewById<CustomEditText>(R.id.etDrAccountHead)
            etDrDropDown?.isClickable = false
            etDrDropDown?.isEnabled = false

            ivDrAccountHeadAmt?.let { view ->
                view.visibility = View.GONE
            }

            etDrAccountHeadAmt?.isClickable = false
            etDrAccountHeadAmt?.isEnabled = false
        } else {
            val ivDrAccountHead = requireView().findViewById<ImageView>(R.id.ivDrAccountHead)
            ivDrAccountHead.visibility = View.VISIBLE

            ivDrAccountHeadAmt?.let { view ->
                view.visibility = View.GONE
            }

        }

        if (isCrSet) {
            val ivCrAccountHead = requireView().findViewById<ImageView>(R.id.ivCrAccountHead)
            ivCrAccountHead.visibility = View.GONE

            val etCrDropDown = requireView().findViewById<CustomEditText>(R.id.etCrAccountHead)
            etCrDropDown?.isClickable = false
            etCrDropDown?.isEnabled = false

            ivCrAccountHeadAmt?.let { view ->
                view.visibility = View.GONE
            }

            etCrAccountHeadAmt?.isClickable = false
            etCrAccountHeadAmt?.isEnabled = false
        } else {
            val ivCrAccountHead = requireView().findViewById<ImageView>(R.id.ivCrAccountHead)
            ivCrAccountHead.visibility = View.VISIBLE

            ivCrAccountHeadAmt?.let { view ->
                view.visibility = View.GONE
            }
        }

    }

    /**
     * Locks the header fields: expense date, DOP, supplier name and PAN, payment mode, the
     * add-item link, the maker remark and both payment mode rows. The add-supplier icon is hidden.
     */
    private fun makeFieldDisable() {
        val etDate = requireView().findViewById<CustomEditText>(R.id.etDateExpense)
        setClickFalse(etDate, requireView().findViewById<ImageView>(R.id.ivAddDop))

        val etDop = requireView().findViewById<CustomEditText>(R.id.etDop)
        setClickFalse(etDop, requireView().findViewById<ImageView>(R.id.ivAddDop))

        val etSUpplierName = requireView().findViewById<CustomEditText>(R.id.etSupplierName)
        setClickFalse(etSUpplierName, requireView().findViewById<ImageView>(R.id.ivAddSupplier))

        val etSUpplierPAN = requireView().findViewById<CustomEditText>(R.id.etSupplierPAN)
        setClickFalse(etSUpplierPAN, requireView().findViewById<ImageView>(R.id.ivAddDop))

        val etPaymentMode = requireView().findViewById<CustomEditText>(R.id.etPaymentMode)
        setClickFalse(etPaymentMode, requireView().findViewById<ImageView>(R.id.ivPaymentMode))

        val tvAddItem = requireView().findViewById<CustomTextView>(R.id.tvAddItem)
        setClickFalseTextView(tvAddItem, requireView().findViewById<RecyclerView>(R.id.rvItems))

        val etRemark = requireView().findViewById<CustomEditText>(R.id.etMakerRemark)
        setClickFalse(etRemark, requireView().findViewById<ImageView>(R.id.ivAddDop))

        val llPaymentMode = requireView().findViewById<LinearLayout>(R.id.llPaymentMode)
        setClickFalseLinearLayout(llPaymentMode)

        val llPaymentModeINNUMBER =
            requireView().findViewById<LinearLayout>(R.id.llPaymentModeInItem)
        setClickFalseLinearLayout(llPaymentModeINNUMBER)

        val ivAddSUpplier = requireView().findViewById<ImageView>(R.id.ivAddSupplier)
        ivAddSUpplier.visibility = View.GONE
    }

    /**
     * With a non-empty scan path the item form opens with that file attached. The host must be
     * FormListActivity, because it is cast without a check.
     */
    private fun getScanData() {

        val scanImage = arguments!!.containsKey(Constants.SCAN_PATH)
        if (scanImage) {
            if (!TextUtils.isEmpty(arguments!!.getString(Constants.SCAN_PATH))) {
                Log.i("SCAN_PATH", "SCAN_PATH")
                var path = arguments!!.getString(Constants.SCAN_PATH)
                var fileName = arguments!!.getString(Constants.SCAN_PATH)
                docFile = File(fileName)
                (activity as FormListActivity).setVisibilityOfAdd(false)
                (activity as FormListActivity).setVisibilityOfSave(true)
                (activity as FormListActivity).setVisibilityOfFilter(false)

                // A simulated tap on the add-item link opens a blank item form through
                // onClickFragment.
                layoutView.findViewById<CustomTextView>(R.id.tvAddItem).performClick()
                if (path!!.contains("jpeg")) {
                    GlideApp.with(activity!!).load(R.drawable.ic_paper).into(layoutView.findViewById(R.id.ivDocumentRef))
                } else {
                    GlideApp.with(activity!!).load(R.drawable.ic_pdf).into(layoutView.findViewById(R.id.ivDocumentRef))
                }
                // Paths containing pdf show their file name; other paths are previewed as images
                // through a private URL.
                if (TextUtils.isEmpty(path) || path.contains("pdf")) {
                    view!!.findViewById<CustomTextView>(R.id.tvDocumentPdf).visibility = View.VISIBLE
                    // Takes the last element after splitting on "/", e.g. "/a/b/c/d/scan.pdf"
                    // gives "scan.pdf".
                    fileName = path.split("/").last()
                    view!!.findViewById<CustomTextView>(R.id.tvDocumentPdf).text = fileName
                    view!!.findViewById<ImageView>(R.id.ivUpload)
                            .setImageResource(R.drawable.upload)
                } else {
                    view!!.findViewById<CustomTextView>(R.id.tvDocumentPdf).visibility = View.GONE
                    view!!.findViewById<ImageView>(R.id.ivUpload).visibility = View.VISIBLE
                    val privateS3url = Utils.getPrivateUrlFromAWS(sessionManager, path)
                    GlideApp.with(activity!!).load(privateS3url).apply(RequestOptions.overrideOf(700, 500)).into(layoutView.findViewById(R.id.ivUpload))
                }
            } else {
                Log.i("SCAN_PATH", "SCAN_PATH_ELE")
                var path = ""
                // With no scan, an empty path is loaded with the upload drawable set as its error
                // image.
                GlideApp.with(activity!!).load(path).apply(RequestOptions.overrideOf(700, 500)).apply(RequestOptions.errorOf(R.drawable.upload)).into(layoutView.findViewById(R.id.ivUpload))
            }
        } else {
            Log.i("SCAN_PATH", "SCAN_PATH_ELE")
            var path = ""
            GlideApp.with(activity!!).load(path).apply(RequestOptions.overrideOf(700, 500)).apply(RequestOptions.errorOf(R.drawable.upload)).into(layoutView.findViewById(R.id.ivUpload))
        }
    }

    private fun addTextWatcherOfPettyCashItem() {
        layoutView.findViewById<CustomEditText>(R.id.etDrAccountHead).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                isEditPettyCashItem = true
                setTextChanged(true)
            }
        })
        layoutView.findViewById<CustomEditText>(R.id.etCrAccountHead).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                isEditPettyCashItem = true
                setTextChanged(true)
            }
        })
        layoutView.findViewById<CustomEditText>(R.id.etItem).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                isEditPettyCashItem = true
                setTextChanged(true)
            }
        })
        layoutView.findViewById<CustomEditText>(R.id.etBillno).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                isEditPettyCashItem = true
                setTextChanged(true)
            }
        })
        layoutView.findViewById<CustomEditText>(R.id.etAmount).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                isEditPettyCashItem = true
                setTextChanged(true)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Past-day limits are refreshed every time the form returns to the foreground.
        pettyCashViewModel.setPastDayViewLimits()
        // While the form shows, the cash book summary and the day book are hidden.
        if (activity is CashbookListActivity) {
            (activity as CashbookListActivity).setVisibilityOfSummary(false)
        }
        if (activity is DayCloseActivity) {
            (activity as DayCloseActivity).hideDayBook()
        }
    }

    /**
     * Use to set data for update petty cash
     * <p>
     */
    private fun setDataWhenEdit(){
        // Only saved records are loaded into the form.
        if (gullak.id > 0) {
            // The remove icon follows whether the upload image can be clicked.
            if (layoutView.ivUpload.isClickable) {
                requireView().ivRemove.visibility = View.VISIBLE
            }else{
                requireView().ivRemove.visibility = View.GONE
            }

            // A positive saved limit replaces the starting value of 0.
            if (gullak.CashExpenseLimit > 0) {
                cashLimitExpense = gullak.CashExpenseLimit
            }

            // Scrolls to the bottom once layout is done.
            layoutView.nestedScroll.post {
                layoutView.nestedScroll.fullScroll(NestedScrollView.FOCUS_DOWN)
            }
            transactionStatusId = gullak.transaction_id
            transactionStatusName = gullak.transaction_status
            transactionStatusSlug = gullak.status_slug
            paymentModeId = gullak.payment_mode
            paymentModeSlug = gullak.payment_modes_slug
            paymentModeName = gullak.payment_mode_name
            drType = gullak.dr_type
            crType = gullak.cr_type

            dopAmountId = gullak.dop_amt_id
            dopAmountTypeId = gullak.amt_type_id
            drCrAmountFlag = gullak.dr_cr_amt_flag

            // A record for a sub-merchant uses its sub-branch id and name; otherwise the merchant
            // branch id and name.
            branchName = if (gullak.sub_merchant_id > 0) {
                String.format(getString(R.string.branch_name_id), sessionManager.shortCode,gullak.sub_branch_id,gullak.sub_branch, gullak.city)
            } else {
                String.format(getString(R.string.branch_name_id), sessionManager.shortCode,gullak.merchant_branch_id,gullak.merchant_name, gullak.city)
            }

            requireView().etPaymentMode.setText(gullak.payment_mode_name)
            requireView().etPaymentModeInItem.setText(gullak.payment_mode_name)

            drAccountHeadId = gullak.dr_account_head
            crAccountHeadId = gullak.cr_account_head
            // The head names are rewritten in gullak as well, so later reads see the branch name
            // filled in.
            drAccountHeadName = gullak.dr_account_head_name.replace("Branch", branchName)
            crAccountHeadName = gullak.cr_account_head_name.replace("Branch", branchName)
            gullak.dr_account_head_name = drAccountHeadName
            gullak.cr_account_head_name = crAccountHeadName

            accountHeadId = gullak.account_head_id
            drType = gullak.dr_type
            crType = gullak.cr_type

            dopId = gullak.reason_list_id
            dopName = gullak.reason_name

            requireView().etDop.setText(dopName)

            userType = gullak.user_type
            supplierId = gullak.payer_id
            supplierName = gullak.payer_name

            // The adapter's list is cleared and refilled in place, so the adapter keeps the same
            // list.
            arrPettyCashItem.clear()
            arrPettyCashItem.addAll(gullak.petty_cash_items)
            layoutView.llAddItem.visibility = View.GONE

            layoutView.llContent.visibility = View.VISIBLE
            layoutView.rvItems.visibility = View.VISIBLE
            layoutView.tvAddItem.visibility = View.VISIBLE

            // gullak.amount must parse as a number here.
            totalAmount = gullak.amount.toFloat()
            // The view model receives the loaded record.
            pettyCashViewModel.updatePettyCash(gullak)

            layoutView.llSupplierName.visibility =
                if (gullak.reason_name == "Cash Bill - Paid") View.VISIBLE else View.GONE
            layoutView.llBillForCash.visibility =
                if (gullak.reason_name == "Cash Bill - Paid") View.VISIBLE else View.GONE
            layoutView.tvTotalAmount.text = String.format(
                if (sessionManager.isShowCurrencySymbol) sessionManager.currency + getString(R.string.amount_format_no_point) else getString(
                    R.string.amount_format_no_point
                ), totalAmount
            )
            layoutView.tvAmountTop.text = layoutView.tvTotalAmount.text.toString().trim()
            // The status label changes only for needs-clarity records.
            changeTransactionStatus()
            isVisibleViewRemark(gullak)
            if (::pettyCashItemAdapter.isInitialized) {
                pettyCashItemAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Shows the remark icons when the entry has remarks
     */
    private fun isVisibleViewRemark(gullak: Gullak) {
        if (!TextUtils.isEmpty(gullak.remark)) {
            requireView().ivViewRemark.visibility = View.VISIBLE
        } else {
            requireView().ivViewRemark.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(gullak.remark_maker)) {
            requireView().ivViewRemarkMaker.visibility = View.VISIBLE
        } else {
            requireView().ivViewRemarkMaker.visibility = View.GONE
        }
    }

    private fun changeTransactionStatus() {
        if (transactionStatusSlug == "needs-clarity") {
            requireView().tvTransactionStatus.text = String.format(
                resources.getString(R.string.payment_status_name),
                transactionStatusName
            )
        }
    }

    /**
     * Use to changed new supplier name
     * <p>
     */
    private fun setSupplierNameTextWatcher(){
        layoutView.etSupplierName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (layoutView.rbNewSupplier.isChecked) {
                    newSupplierName = layoutView.etSupplierName.text.toString()
                }
            }
        })
    }

    private fun setRbListener() {
        layoutView.findViewById<RadioButton>(R.id.rbNewSupplier).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    layoutView.findViewById<LinearLayout>(R.id.llSupplierPAN).visibility = View.VISIBLE
                    layoutView.findViewById<ImageView>(R.id.ivAddSupplier).visibility = View.GONE
                    layoutView.findViewById<LinearLayout>(R.id.llSupplierName).visibility = View.VISIBLE
                    layoutView.findViewById<LinearLayout>(R.id.llBillForCash).visibility = View.VISIBLE
                    layoutView.findViewById<CustomEditText>(R.id.etSupplierName).isFocusable = true
                    layoutView.findViewById<CustomEditText>(R.id.etSupplierName).isFocusableInTouchMode = true
                    layoutView.findViewById<RadioButton>(R.id.rbExistingSupplier).isChecked = false
                    userType = "N"
                    layoutView.findViewById<CustomEditText>(R.id.etSupplierName).hint = getString(R.string.enter_supplier_name)
                    layoutView.findViewById<CustomEditText>(R.id.etSupplierName).setText(newSupplierName)
                }
            }

        })
        layoutView.findViewById<RadioButton>(R.id.rbExistingSupplier).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    layoutView.findViewById<LinearLayout>(R.id.llSupplierPAN).visibility = View.GONE
                    layoutView.findViewById<LinearLayout>(R.id.llSupplierName).visibility = View.VISIBLE
                    layoutView.findViewById<LinearLayout>(R.id.llBillForCash).visibility = View.VISIBLE
                    layoutView.findViewById<ImageView>(R.id.ivAddSupplier).visibility = View.VISIBLE
                    layoutView.findViewById<CustomEditText>(R.id.etSupplierName).isFocusable = false
                    layoutView.findViewById<CustomEditText>(R.id.etSupplierName).isFocusableInTouchMode = false
                    layoutView.findViewById<RadioButton>(R.id.rbNewSupplier).isChecked = false
                    userType = "E"
                    layoutView.findViewById<CustomEditText>(R.id.etSupplierName).hint = getString(R.string.select_supplier)
                    layoutView.findViewById<CustomEditText>(R.id.etSupplierName).setText(supplierName)
                }
            }

        })
    }

    /**
     * For a saved record, adjusts which statuses show and which one is selected, based on the
     * record's status and the user's role. It first collects the id, name and slug of submitted,
     * approved, needs-clarity and draft, then rewrites arrTransactionStatus while iterating a
     * separate copy, and finally refreshes the adapter.
     */
    private fun displaySelectedStatus(gullak: Gullak) {
        // The copy shares its entries with the shown list, so setting selected on a copy entry
        // changes the shown one too.
        arrTransactionStatusForDraftTemp.clear()
        arrTransactionStatusSlection.clear()
        arrTransactionStatusSlection.addAll(arrTransactionStatus)

        var submittedStatusId = 0
        var submittedStatusName: String = ""
        var submittedStatusSlug: String = ""

        var approvedStatusId = 0
        var approvedStatusName: String = ""
        var approvedStatusSlug: String = ""

        var needClarityStatusId = 0
        var needClarityStatusName: String = ""
        var needClarityStatusSlug: String = ""

        var draftStatusId = 0
        var draftStatusName: String = ""
        var draftStatusSlug: String = ""

        for (transaction: TransactionStatus in arrTransactionStatusSlection) {
            // Entries fill either slug and id or status_slug and status_id; slug is used when it
            // is not empty.
            if (!TextUtils.isEmpty(transaction.slug)) {
                if (transaction.slug.equals("needs-clarity")) {
                    needClarityStatusId = transaction.id
                    needClarityStatusName = transaction.name
                    needClarityStatusSlug = transaction.slug
                }
            } else {
                if (transaction.status_slug.equals("needs-clarity")) {
                    needClarityStatusId = transaction.status_id
                    needClarityStatusName = transaction.name
                    needClarityStatusSlug = transaction.status_slug
                }
            }

            if (!TextUtils.isEmpty(transaction.slug)) {
                if (transaction.slug.equals("submitted")) {
                    submittedStatusId = transaction.id
                    submittedStatusName = transaction.name
                    submittedStatusSlug = transaction.slug

                }
            } else {
                if (transaction.status_slug.equals("submitted")) {
                    submittedStatusId = transaction.status_id
                    submittedStatusName = transaction.name
                    submittedStatusSlug = transaction.status_slug

                }
            }

            if (!TextUtils.isEmpty(transaction.slug)) {
                if (transaction.slug.equals("approved")) {
                    approvedStatusId = transaction.id
                    approvedStatusName = transaction.name
                    approvedStatusSlug = transaction.slug

                }
            } else {
                if (transaction.status_slug.equals("approved")) {
                    approvedStatusId = transaction.status_id
                    approvedStatusName = transaction.name
                    approvedStatusSlug = transaction.status_slug
                }
            }

            if (!TextUtils.isEmpty(transaction.slug)) {
                if (transaction.slug.equals("draft")) {
                    draftStatusId = transaction.id
                    draftStatusName = transaction.name
                    draftStatusSlug = transaction.slug
                }
            } else {
                if (transaction.status_slug.equals("draft")) {
                    draftStatusId = transaction.status_id
                    draftStatusName = transaction.name
                    draftStatusSlug = transaction.status_slug
                }
            }
        }

        for (transaction: TransactionStatus in arrTransactionStatusSlection) {
            // Maker on a needs-clarity record: only submitted is offered, shown selected, and it
            // becomes the current status.
            if (gullak.status_slug.equals("needs-clarity") && (sessionManager.isChecker == 0)) {
                arrTransactionStatus.clear()
                transactionStatusSlug = submittedStatusSlug
                transactionStatusName = submittedStatusName
                transactionStatusId = submittedStatusId
                val tempTS = TransactionStatus()
                tempTS.status_id = submittedStatusId
                tempTS.name = submittedStatusName
                tempTS.status_slug = submittedStatusSlug
                tempTS.selected = gullak.status_slug.equals("needs-clarity")
                arrTransactionStatus.add(tempTS)
                break
            } else if (gullak.status_slug.equals("needs-clarity")) {
                transaction.selected = transaction.status_slug.equals("needs-clarity")
                transactionStatusId = needClarityStatusId
            } else if (gullak.status_slug.equals("approved")) {
                arrTransactionStatus.clear()
                val tempTS = TransactionStatus()
                tempTS.status_id = approvedStatusId
                tempTS.name = approvedStatusName
                tempTS.status_slug = approvedStatusSlug
                tempTS.selected = gullak.status_slug.equals("approved")
                arrTransactionStatus.add(tempTS)
                break
            } else if (gullak.id > 0 && gullak.status_slug.equals("submitted")
                    && fromDayCashBook && sessionManager.isChecker == 0) {
                // Maker on a submitted record: one selected submitted entry, whether or not the
                // form was opened from the day cash book.
                arrTransactionStatus.clear()
                val tempTS = TransactionStatus()
                tempTS.status_id = submittedStatusId
                tempTS.name = submittedStatusName
                tempTS.status_slug = submittedStatusSlug
                tempTS.selected = gullak.status_slug.equals(submittedStatusSlug)
                arrTransactionStatus.add(tempTS)
                break
            } else if (gullak.id > 0 && gullak.status_slug.equals("submitted") && sessionManager.isChecker == 0) {
                arrTransactionStatus.clear()
                val tempTS = TransactionStatus()
                tempTS.status_id = submittedStatusId
                tempTS.status_name = submittedStatusName
                tempTS.status_slug = submittedStatusSlug
                tempTS.selected = gullak.status_slug.equals("submitted")
                arrTransactionStatus.add(tempTS)
                break
            } else if (gullak.id > 0 && gullak.status_slug.equals("submitted") && sessionManager.isChecker == 1) {
                // only the first status in the list is looked at
                val transactionStatus = arrTransactionStatus.firstOrNull()
                // When that first entry is needs-clarity it becomes the selection and the current
                // status.
                if (transactionStatus != null && transactionStatus.status_slug.equals("needs-clarity")) {
                    transactionStatus.selected = true
                    transactionStatusId = transactionStatus.id
                    transactionStatusName = transactionStatus.name
                    transactionStatusSlug = transactionStatus.status_slug
                }
            } else if (gullak.id > 0 && gullak.status_slug.equals("draft") && sessionManager.isChecker == 0) {
                // Maker on a saved draft: the list becomes submitted then draft, with draft
                // selected. Each pass rebuilds the same two entries.
                arrTransactionStatus.clear()
                val tempTS = TransactionStatus()
                tempTS.status_id = submittedStatusId
                tempTS.status_name = submittedStatusName
                tempTS.status_slug = submittedStatusSlug
                arrTransactionStatus.add(tempTS)

                val tempTS1 = TransactionStatus()
                tempTS1.status_id = draftStatusId
                tempTS1.status_name = draftStatusName
                tempTS1.status_slug = draftStatusSlug
                tempTS1.selected = gullak.status_slug.equals("draft")
                arrTransactionStatus.add(tempTS1)
            } else {
                // All other cases: each entry is selected when its slug matches the record's.
                transaction.selected = (if (!TextUtils.isEmpty(transaction.status_slug)) transaction.status_slug else transaction.slug).equals(gullak.status_slug)
            }
        }

        arrTransactionStatusForDraftTemp.addAll(arrTransactionStatus)
        transactionStatusAdapter.notifyDataSetChanged()

        // A checker on a submitted record ends with needs-clarity as the current status, whatever
        // the loop chose.
        if (sessionManager.isChecker == 1 && gullak.status_slug.equals("submitted")) {
            transactionStatusId = needClarityStatusId
            transactionStatusName = needClarityStatusName
            transactionStatusSlug = needClarityStatusSlug
        }
    }

    // to get the Net Balance is on/off
    override fun onIsSubscribeForMenu(isNetBalance: Int) {
        // Stored for onGetTransactionStatus, which reads it whenever a status reply arrives.
        this.isNetBalance = isNetBalance
    }

    // a single payment mode is filled in directly and its picker icon is hidden
    override fun onGetPaymentMode(arrPaymentMode: ArrayList<PaymentMode>) {
        if (arrPaymentMode.size == 1) {
            paymentModeId = arrPaymentMode[0].payment_mode_id
            paymentModeName = arrPaymentMode[0].name
            paymentModeSlug = arrPaymentMode[0].payment_modes_slug
            isPaymentModeSingle = true
            // The view work is posted to the main thread, and view must still exist when it runs.
            activity!!.runOnUiThread(object : Runnable {
                override fun run() {
                    view!!.findViewById<CustomEditText>(R.id.etPaymentMode).setText(paymentModeName)
                    view!!.findViewById<CustomEditText>(R.id.etPaymentModeInItem).setText(paymentModeName)
                    view!!.findViewById<ImageView>(R.id.ivPaymentMode).visibility = View.GONE
                }
            })
        } else {
            activity!!.runOnUiThread(object : Runnable {
                override fun run() {
                    view!!.findViewById<ImageView>(R.id.ivPaymentMode).visibility = View.VISIBLE
                }
            })
        }
    }

    // Handles the response that carries the account head's DOP list: it shows or hides the
    // DOP and bill fields and fills in the selected DOP, its transaction statuses and its
    // related data.
    override fun onGetAccountHeadAssignmentDOP(accountHeadCrDr: AccountHeadCrDrDOP) {
        Log.i("onGetAccount","$accountHeadCrDr")
        // All DOP handling below runs on the main thread.
        activity!!.runOnUiThread {
            // A single DOP outside the day cash book, with ADD_FORMS on: the DOP row is hidden and
            // that DOP is taken. If none of the three branches matches, for example with ADD_FORMS
            // off and not from the day cash book, nothing changes.
            if (accountHeadCrDr.dop.size == 1 && !fromDayCashBook && Constants.ADD_FORMS) {
                val layout = layoutView.findViewById<LinearLayout>(R.id.llDopPetty)
                layout.visibility = View.GONE
                if (fromDayCashBook) {
                    if (gullak.reason_list_id > 0) {
                        val ivAddDop = layoutView.findViewById<ImageView>(R.id.ivAddDop)
                        ivAddDop.visibility = View.GONE

                        val etDop = layoutView.findViewById<CustomEditText>(R.id.etDop)
                        etDop.isClickable = false

                        val etDop1 = layoutView.findViewById<CustomEditText>(R.id.etDop)
                        etDop1.isEnabled = false

                        dopId = gullak.reason_list_id
                        dopName = gullak.reason_name

                        requireView().findViewById<CustomEditText>(R.id.etDop).setText(dopName)

                        if (accountHeadCrDr.dop[0].dop_name == "Cash Bill - Paid") {
                            val llBillDate = requireView().findViewById<LinearLayout>(R.id.llBillDate)
                            llBillDate.visibility = View.VISIBLE

                            val llSupplierName =
                                requireView().findViewById<LinearLayout>(R.id.llSupplierName)
                            llSupplierName.visibility = View.VISIBLE

                            val llBillForCash =
                                requireView().findViewById<LinearLayout>(R.id.llBillForCash)
                            llBillForCash.visibility = View.VISIBLE

                        } else {
                            val llBillDate = requireView().findViewById<LinearLayout>(R.id.llBillDate)
                            llBillDate.visibility = View.GONE

                            val llSupplierName =
                                requireView().findViewById<LinearLayout>(R.id.llSupplierName)
                            llSupplierName.visibility = View.GONE

                            val llBillForCash =
                                requireView().findViewById<LinearLayout>(R.id.llBillForCash)
                            llBillForCash.visibility = View.GONE
                        }

                    } else {
                        dopId = accountHeadCrDr.dop[0].dop_id
                        dopName = accountHeadCrDr.dop[0].dop_name
                    }
                } else {
                    dopId = accountHeadCrDr.dop[0].dop_id
                    dopName = accountHeadCrDr.dop[0].dop_name
                }

                // setDrCrData gets the one-DOP list, so it reads the heads from that DOP; the
                // empty DOP() argument is not read on that path.
                setDrCrData(accountHeadCrDr.dop, DOP())
                // New records take that DOP's statuses and preselect the default. Saved records
                // reload them only while offline.
                if (gullak.id == 0) {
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
                // Payment mode and DOP amounts follow the same DOP.
                setPaymentMode(accountHeadCrDr.dop[0].payment_modes)
                setDopAmount(accountHeadCrDr.dop[0].dop_amt)
            } else if (accountHeadCrDr.dop.size > 1 && !fromDayCashBook && Constants.ADD_FORMS) {
                if (fromDayCashBook) {
                    if (gullak.reason_list_id > 0) {
                        dopId = gullak.reason_list_id
                        dopName = gullak.reason_name
                    }
                }

                // Several DOPs: the row is shown and the list stored for the picker.
                val layout = layoutView.findViewById<LinearLayout>(R.id.llDopPetty)
                layout.visibility = View.VISIBLE

                arrDOP.clear()
                arrDOP.addAll(accountHeadCrDr.dop)

                // New records load the first DOP. setTransactionStatus then runs again below with
                // that DOP's list, which resets and reselects the default.
                if (gullak.id == 0) {
                    setDataBaseOnDOP(accountHeadCrDr.dop[0].dop_id)
                    dopId = accountHeadCrDr.dop[0].dop_id
                    dopName = accountHeadCrDr.dop[0].dop_name

                    requireView().findViewById<CustomEditText>(R.id.etDop).setText(dopName)

                } else {
                    if (!isInternetAvailable()) {
                        addTransactionStatusOffline(accountHeadCrDr.dop[0].transaction_status)
                    }
                }
                if (gullak.id == 0) {
                    setTransactionStatus(accountHeadCrDr.dop[0].transaction_status)
                }
                // Saved records lock the DOP picker and load their own DOP.
                if (gullak.id > 0) {
                    val ivAddDop = requireView().findViewById<ImageView>(R.id.ivAddDop)
                    ivAddDop.visibility = View.GONE

                    setClickFalseLinearLayout(requireView().findViewById<LinearLayout>(R.id.llDopPetty))
                    setClickFalse(requireView().findViewById<CustomEditText>(R.id.etDop),requireView().findViewById<ImageView>(R.id.ivAddDop))

                    setDataBaseOnDOP(dopId)
                }
            } else if (fromDayCashBook) {
                // Opened from the day cash book: the record's DOP is kept, the bill rows show for
                // Cash Bill - Paid, and the picker is locked when only one DOP exists.
                arrDOP.clear()
                arrDOP.addAll(accountHeadCrDr.dop)

                dopId = gullak.reason_list_id
                dopName = gullak.reason_name

                if (dopName == "Cash Bill - Paid") {
                    val llBillDate = requireView().findViewById<LinearLayout>(R.id.llBillDate)
                    llBillDate.visibility = View.VISIBLE

                    val llSupplierName = requireView().findViewById<LinearLayout>(R.id.llSupplierName)
                    llSupplierName.visibility = View.VISIBLE

                    val llBillForCash = requireView().findViewById<LinearLayout>(R.id.llBillForCash)
                    llBillForCash.visibility = View.VISIBLE

                }

                requireView().findViewById<CustomEditText>(R.id.etDop).setText(dopName)


                val layout = requireView().findViewById<LinearLayout>(R.id.llDopPetty)
                layout.visibility = View.VISIBLE
                if (arrDOP.size == 1) {
                    val ivAddDop = requireView().findViewById<ImageView>(R.id.ivAddDop)
                    ivAddDop.visibility = View.GONE
                }
                if (arrDOP.size == 1) {
                    setClickFalseLinearLayout(requireView().findViewById<LinearLayout>(R.id.llDopPetty))
                }
                if (arrDOP.size == 1) {
                    setClickFalse(requireView().findViewById<CustomEditText>(R.id.etDop),requireView().findViewById<ImageView>(R.id.ivAddDop))
                }
                setDataBaseOnDOP(dopId)
            }
        }
    }

    /**
     * Offline, the DOP's statuses replace the shown list and the snapshot, and the record's own
     * status is then marked.
     */
    private fun addTransactionStatusOffline(transactionStatus: ArrayList<TransactionStatus>) {
        arrTransactionStatus.clear()
        arrTransactionStatus.addAll(transactionStatus)

        arrTransactionStatusForDraftTemp.clear()
        arrTransactionStatusForDraftTemp.addAll(transactionStatus)
        if (arrTransactionStatus.size > 0) {
            setTransactionStatusOffline(arrTransactionStatus)
        }

    }

    /**
     * Marks the first entry whose status_slug equals the record's, refreshes on the main thread
     * and stops. No match leaves nothing selected.
     */
    private fun setTransactionStatusOffline(arrTransactionStatus: ArrayList<TransactionStatus>) {
            for (item in arrTransactionStatus) {
                if (item.status_slug == gullak.status_slug) {
                    item.selected = true

                    activity!!.runOnUiThread {
                        if (transactionStatusAdapter != null)
                            transactionStatusAdapter!!.notifyDataSetChanged()
                    }
                    break
                }
            }
    }

    /**
     * With a one-DOP list the heads come from that DOP and the flags are only ever set to true.
     * With a longer list the heads, DOP id and name come from dopData, and both flags are
     * recomputed. A fixed side fills and locks its field; a free side stores its choices for
     * DrCrClick.
     */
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
                // The single credit head also becomes accountHeadId and the default credit head of
                // the amount dialog.
                accountHeadId = dop[0].cr[0].id
                crAccountHeadId = dop[0].cr[0].id
                crAccountHeadName = dop[0].cr[0].name
                requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility = View.GONE
                crAccountHeadIdItemAmt = crAccountHeadId
                requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).setText(dop[0].cr[0].name.replace("Branch", branchName, false))
                requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).isEnabled = false
            } else {
                // Free credit side on a one-DOP list: the field is cleared for a fresh pick.
                requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).setText("")
                requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).isEnabled = true
                arrCrItem.clear()
                arrCrItem.addAll(dop[0].cr)
            }

            if (isDrSet) {
                drAccountHeadId = dop[0].dr[0].id
                drAccountHeadName = dop[0].dr[0].name
                requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility = View.GONE
                drAccountHeadIdItemAmt = drAccountHeadId
                requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).setText(dop[0].dr[0].name.replace("Branch", branchName, false))
                requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).isEnabled = false
            } else {
                arrDrItem.clear()
                arrDrItem.addAll(dop[0].dr)
            }

        } else {
            dopId = dopData.dop_id
            dopName = dopData.dop_name
            crType = dopData.cr_type
            drType = dopData.dr_type
            isCrSet = dopData.cr.size == 1
            isDrSet = dopData.dr.size == 1

            if (isCrSet) {
                // New records take the head ids and names. Saved ones only show the name and keep
                // their loaded ids.
                if (gullak.id == 0) {
                    accountHeadId = dopData.cr[0].id
                    crAccountHeadId = dopData.cr[0].id
                    crAccountHeadName = dopData.cr[0].name
                    requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility = View.GONE
                    requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).setText(dopData.cr[0].name.replace("Branch", branchName, false))
                    requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).isEnabled = false
                } else {
                    requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility = View.GONE
                    requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).setText(dopData.cr[0].name.replace("Branch", branchName, false))
                    requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).isEnabled = false
                }
            } else {
                // A free side clears unset fields on new records and locks both head fields on
                // saved ones.
                clearDrCrPayModeDopAmtTrxDopChange()
                arrCrItem.clear()
                arrCrItem.addAll(dopData.cr)

            }

            if (isDrSet) {
                if (gullak.id == 0) {
                    drAccountHeadId = dopData.dr[0].id
                    drAccountHeadName = dopData.dr[0].name
                    requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility = View.GONE
                    requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).setText(dopData.dr[0].name.replace("Branch", branchName, false))
                    requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).isEnabled = false
                } else {
                    requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility = View.GONE
                    requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).setText(dopData.dr[0].name.replace("Branch", branchName, false))
                    requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).isEnabled = false
                }
            } else {
                clearDrCrPayModeDopAmtTrxDopChange()
                arrDrItem.clear()
                arrDrItem.addAll(dopData.dr)

            }
        }
    }

    /**
     * New record: only the sides that are not fixed are cleared and reopened. Saved record: both
     * head fields are locked and their pickers hidden.
     */
    private fun clearDrCrPayModeDopAmtTrxDopChange() {
        if (gullak.id == 0) {
            if (!isDrSet) {
                clearDr()
            }
            if (!isCrSet) {
                clearCr()
            }

        } else if(gullak.id > 0){
            requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).isEnabled = false
            requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility = View.GONE

            requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).isEnabled = false
            requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility = View.GONE
        }
    }

    /**
     * Reopens the debit field and zeroes its id and name, so isValid sees no debit head until one
     * is picked.
     */
    private fun clearDr() {
        requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).isEnabled = true
        requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility = View.VISIBLE
        requireView().findViewById<CustomEditText>(R.id.etDrAccountHead).setText("")
        drAccountHeadId = 0
        drAccountHeadName = ""
    }

    private fun clearCr() {
        requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).isEnabled = true
        requireView().findViewById<CustomEditText>(R.id.etCrAccountHead).setText("")
        requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility = View.VISIBLE
        crAccountHeadId = 0
        crAccountHeadName = ""
    }

    /**
     * A single mode is filled into both fields and its picker hidden. Several modes are stored for
     * the picker, and clearPaymentMode decides whether the field is editable.
     */
    private fun setPaymentMode(paymentModes: ArrayList<PaymentMode>) {
        if (paymentModes.size == 1) {
            paymentModeId = paymentModes[0].payment_mode_id
            paymentModeName = paymentModes[0].payment_modes_name
            paymentModeSlug = paymentModes[0].payment_modes_slug
            isPaymentModeSingle = true
            requireActivity().runOnUiThread {
                requireView().findViewById<CustomEditText>(R.id.etPaymentMode).setText(if (!TextUtils.isEmpty(paymentModeName)) paymentModeName else "")
                requireView().findViewById<CustomEditText>(R.id.etPaymentModeInItem).setText(if (!TextUtils.isEmpty(paymentModeName)) paymentModeName else "")
                requireView().findViewById<ImageView>(R.id.ivPaymentMode).visibility = View.GONE
                transactionStatusAdapter?.let {
                    it.notifyDataSetChanged()
                }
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
     * New record: emptied and opened. Saved draft: picker opened with the value kept. Anything
     * else: locked, with isPaymentModeSingle set true so a tap opens no picker.
     */
    private fun clearPaymentMode() {
        if(gullak.id == 0){
            isPaymentModeSingle = false
            requireView().findViewById<CustomEditText>(R.id.etPaymentMode).setText("")
            requireView().findViewById<CustomEditText>(R.id.etPaymentModeInItem).setText("")
            paymentModeId = 0
            paymentModeName = ""
            paymentModeSlug = ""
            requireView().findViewById<ImageView>(R.id.ivPaymentMode).visibility = View.VISIBLE
            setClickTrue(requireView().findViewById<CustomEditText>(R.id.etPaymentMode), requireView().findViewById(R.id.ivPaymentMode))
        } else if(gullak.id > 0 && gullak.status_slug == "draft") {
            requireView().findViewById<ImageView>(R.id.ivPaymentMode).visibility = View.VISIBLE
            isPaymentModeSingle = false
            setClickTrue(requireView().findViewById<CustomEditText>(R.id.etPaymentMode), requireView().findViewById(R.id.ivPaymentMode))
            setClickTrueLinearLayout(requireView().findViewById<LinearLayout>(R.id.llPaymentMode))
        } else {
            requireView().findViewById<ImageView>(R.id.ivPaymentMode).visibility = View.GONE
            isPaymentModeSingle = true
            setClickFalse(requireView().findViewById<CustomEditText>(R.id.etPaymentMode), requireView().findViewById(R.id.ivPaymentMode))
            setClickFalseLinearLayout(requireView().findViewById<LinearLayout>(R.id.llPaymentMode))
        }
    }

    /**
     * One DOP amount: its ids are taken and the more-amounts link hidden. Several: the
     * non-mandatory ones go to arrDopAmount for the dialog and the mandatory one's ids are taken,
     * the last one winning when several are mandatory. None: the amount data is cleared.
     */
    private fun setDopAmount(dopAmount: ArrayList<DOPAmount>) {

        if (dopAmount.size == 1) {
            requireActivity().runOnUiThread {
                this.dopAmountId = dopAmount[0].dop_amt_id
                this.dopAmountTypeId = dopAmount[0].dop_amt_type_id
                this.drCrAmountFlag = dopAmount[0].dr_cr_amt_flag
                requireView().findViewById<CustomTextView>(R.id.tvAddMoreAmountPetty).visibility = View.GONE
                setJsonArrayDopAmount(JSONArray())
            }
        } else if (dopAmount.size > 1) {
            requireActivity().runOnUiThread {
                arrDopAmount.clear()
                for (amount in dopAmount) {
                    if (amount.mandatory_dop_amt != 1) {
                        arrDopAmount.add(amount)
                    }
                    if (amount.mandatory_dop_amt == 1) {
                        this.dopAmountId = amount.dop_amt_id
                        this.dopAmountTypeId = amount.dop_amt_type_id
                        this.drCrAmountFlag = amount.dr_cr_amt_flag
                    }
                }
                // The link shows only for new records and saved drafts.
                if(gullak.id == 0){
                    requireView().findViewById<CustomTextView>(R.id.tvAddMoreAmountPetty).visibility = View.VISIBLE
                } else if(gullak.id > 0 && gullak.status_slug == "draft"){
                    requireView().findViewById<CustomTextView>(R.id.tvAddMoreAmountPetty).visibility = View.VISIBLE
                }
            }
        } else {
            clearDopAmountData()
        }
    }

    private fun clearDopAmountData() {
        jsonArrayDopAmount = JSONArray()
        requireView().findViewById<CustomTextView>(R.id.tvAddMoreAmountPetty).visibility = View.GONE
        this.dopAmountId = 0
        this.dopAmountTypeId = 0
        this.drCrAmountFlag = ""
    }

    /**
     * Builds the DOP amount dialog: row 0 holds the debit and credit heads, followed by one amount
     * row per entry in dopAmount. Values of the item under edit are read back from its JSON, and
     * OK turns the rows into jsonArrayDopAmount through generateJsonDopAmount.
     */
    private fun openDopAmountPopUp(dopAmount: ArrayList<DOPAmount>) {
        this.dialogBuilder = AlertDialog.Builder(getActivity()!!)
        val inflater: LayoutInflater = this.layoutInflater
        val view: View? = inflater.inflate(R.layout.dialog_dop_amount, null as ViewGroup?)
        this.dialogBuilder?.setView(view)

        if (gullak.id > 0) {
            this.dialogBuilder?.setTitle(this.resources.getString(R.string.view_dop_amount))
        } else {
            this.dialogBuilder?.setTitle(this.resources.getString(R.string.add_dop_amount))
        }
        // A null listener here; the real handler is attached when the dialog shows, so a click
        // runs generateJsonDopAmount instead of the builder's automatic dismiss.
        this.dialogBuilder?.setPositiveButton(this.resources.getString(R.string.ok_msg), null as DialogInterface.OnClickListener?)
        this.dialogBuilder?.setNegativeButton(
            this.resources.getString(R.string.cancel)
        ) { dialogInterface, _ -> dialogInterface.dismiss() }
        this.alertDialog = this.dialogBuilder?.create()
        this.linearAddDopAmount = view?.findViewById(R.id.linearAddDopAmount)
        // Leftover rows in the inflated container are removed.
        if (this.linearAddDopAmount != null) {
            if (this.linearAddDopAmount!!.childCount > 0) {
                this.linearAddDopAmount?.removeAllViews()
            }
        }

        //first DR CR
        val layout = this.layoutInflater.inflate(R.layout.dop_amount_dr_cr, null) as LinearLayout
        this.etCrAccountHeadAmt = layout.findViewById(R.id.etCrAccountHeadAmt)
        this.etDrAccountHeadAmt = layout.findViewById(R.id.etDrAccountHeadAmt)
        val ivCrAccountHead = layout.findViewById<ImageView>(R.id.ivCrAccountHeadAmt)
        val ivDrAccountHead = layout.findViewById<ImageView>(R.id.ivDrAccountHeadAmt)

        this.linearAddDopAmount?.addView(layout)
        // New record: fixed sides are locked, the dialog's head ids default to the form's heads
        // while still 0, and the form's head names are copied in.
        if (gullak.id == 0) {
            if (this.isDrSet) {
                ivDrAccountHead.visibility = View.GONE
                this.etDrAccountHeadAmt?.isClickable = false
                this.etDrAccountHeadAmt?.isEnabled = false
            }
            if (this.isCrSet) {
                ivCrAccountHead.visibility = View.GONE
                this.etCrAccountHeadAmt?.isClickable = false
                this.etCrAccountHeadAmt?.isEnabled = false
            }

            //fetching dr cr head id
            drAccountHeadIdItemAmt =
                if (drAccountHeadIdItemAmt == 0) drAccountHeadId else drAccountHeadIdItemAmt
            crAccountHeadIdItemAmt =
                if (crAccountHeadIdItemAmt == 0) crAccountHeadId else crAccountHeadIdItemAmt
            if (this.etDrAccountHeadAmt != null) {
                etDrAccountHeadAmt!!.setText((this.getView()!!.findViewById(R.id.etDrAccountHead) as CustomEditText).text.toString())
            }
            if ((this.etCrAccountHeadAmt != null)) {
                etCrAccountHeadAmt!!.setText((this.getView()!!.findViewById(R.id.etCrAccountHead) as CustomEditText).text.toString())
            }
        } else if (gullak.id > 0 && this.editItemPosition >= 0) {
            // Saved record with an item open: both heads are locked and taken from that item.
            ivDrAccountHead.visibility = View.GONE
            this.etDrAccountHeadAmt?.isClickable = false
            this.etDrAccountHeadAmt?.isEnabled = false
            ivCrAccountHead.visibility = View.GONE
            this.etCrAccountHeadAmt?.isClickable = false
            this.etCrAccountHeadAmt?.isEnabled = false

            //fetching dr cr head id
            drAccountHeadIdItemAmt = arrPettyCashItem[this.editItemPosition].dr_account_head
            crAccountHeadIdItemAmt = arrPettyCashItem[this.editItemPosition].cr_account_head
            this.etDrAccountHeadAmt?.setText(
                arrPettyCashItem[this.editItemPosition].dr_account_head_name
            )
            this.etCrAccountHeadAmt?.setText(
                arrPettyCashItem[this.editItemPosition].cr_account_head_name
            )
        } else if (gullak.id > 0) {
            // Saved record with no item open: handled the same way as a new record.
            if (this.isDrSet) {
                ivDrAccountHead.visibility = View.GONE
                this.etDrAccountHeadAmt?.isClickable = false
                this.etDrAccountHeadAmt?.isEnabled = false
            }
            if (this.isCrSet) {
                ivCrAccountHead.visibility = View.GONE
                this.etCrAccountHeadAmt?.isClickable = false
                this.etCrAccountHeadAmt?.isEnabled = false
            }

            //fetching dr cr head id
            drAccountHeadIdItemAmt =
                if (drAccountHeadIdItemAmt == 0) drAccountHeadId else drAccountHeadIdItemAmt
            crAccountHeadIdItemAmt =
                if (crAccountHeadIdItemAmt == 0) crAccountHeadId else crAccountHeadIdItemAmt
            if (this.etDrAccountHeadAmt != null) {
                etDrAccountHeadAmt!!.setText((this.getView()!!.findViewById(R.id.etDrAccountHead) as CustomEditText).text.toString())
            }
            if ((this.etCrAccountHeadAmt != null)) {
                etCrAccountHeadAmt!!.setText((this.getView()!!.findViewById(R.id.etCrAccountHead) as CustomEditText).text.toString())
            }
        }

        // Each amount row is tagged with its index in dopAmount.
        for ((i, dopAmt) in dopAmount.withIndex()) {
            val amountLayout = this.layoutInflater.inflate(
                R.layout.dialog_dop_amount_edit_text,
                null
            ) as LinearLayout //cast explicity required
            val etDopAmount = amountLayout.findViewById<View>(R.id.edtDopAmount) as CustomEditText
            etDopAmount.tag = i
            etDopAmount.hint =
                java.lang.String.format(
                    this.resources.getString(R.string.enter_amount_hint),
                    dopAmt.dop_amt_name
                )
            // Saved records lock the amount fields.
            if (gullak.id > 0) {
                etDopAmount.isEnabled = false
                etDopAmount.isClickable = false

                etCrAccountHeadAmt?.isClickable = false
                etDrAccountHeadAmt?.isClickable = false
            } else if (gullak.status_slug == "draft" && jsonArrayDopAmount.length() == 0) {
                etDopAmount.isEnabled = true
                etDopAmount.isClickable = true
            }
            this.linearAddDopAmount?.addView(amountLayout)
        }

        // Saved records get a View title unless they are drafts, which get Edit.
        if (this.gullak.id > 0) {
            this.dialogBuilder?.setTitle(
                if ((this.gullak.status_slug != "draft")
                ) "View DOP Amount" else "Edit DOP Amount"
            )
        }

        licenceMsgNew.clear()
        // For the item being edited, its JSON is read: heads from the first object, then every
        // dop_amt. The JSON must hold at least one object, or getJSONObject(0) throws.
        if (arrPettyCashItem.size > 0) {
            for (i in 0 until arrPettyCashItem.size) {
                if (editItemPosition == i) {
                    jsonArrayDopAmount = JSONArray(arrPettyCashItem[i].dop_amt_json_data)

                    val jsonObjects = jsonArrayDopAmount.getJSONObject(0)
                    drAccountHeadIdItemAmt =
                        if (!TextUtils.isEmpty(jsonObjects.getString("dr_account_head"))) jsonObjects.getString(
                            "dr_account_head"
                        ).toInt() else 0
                    crAccountHeadIdItemAmt =
                        if (!TextUtils.isEmpty(jsonObjects.getString("cr_account_head"))) jsonObjects.getString(
                            "cr_account_head"
                        ).toInt() else 0

                    licenceMsgNew.add(jsonObjects.getString("dr_account_head_name"))
                    licenceMsgNew.add(jsonObjects.getString("cr_account_head_name"))
                    for (i1 in 0 until jsonArrayDopAmount.length()) {
                        val jsonObject = jsonArrayDopAmount.getJSONObject(i1)
                        licenceMsgNew.add(jsonObject.getString("dop_amt"))
                    }
                    break
                }
            }
        }

        //setting result to drCr and dopAmount
        for (i in 0 until linearAddDopAmount!!.childCount) {
            val amountLayout = linearAddDopAmount?.getChildAt(i) as LinearLayout
            // Row 0 gets licenceMsgNew[0] and [1]; row i gets [i + 1]. With [dr, cr, 100, 50], row
            // 1 shows 100 and row 2 shows 50.
            if (licenceMsgNew.size > 0) {
                if (i != 0) {
                    val etDopAmount =
                        amountLayout.findViewById<View>(R.id.edtDopAmount) as CustomEditText
                    etDopAmount.setText(licenceMsgNew[i + 1])
                } else {
                    val edtDrAccountHead =
                        amountLayout.findViewById<View>(R.id.etDrAccountHeadAmt) as CustomEditText
                    edtDrAccountHead.setText(licenceMsgNew[0])

                    val edtCrAccountHead =
                        amountLayout.findViewById<View>(R.id.etCrAccountHeadAmt) as CustomEditText
                    edtCrAccountHead.setText(licenceMsgNew[1])
                }
            }
        }

        // The dialog's head fields and icons open the head picker marked as coming from the amount
        // dialog.
        if (ivCrAccountHead != null) {
            ivCrAccountHead.setOnClickListener { view1: View? -> DrCrClick(true, true) }
        }
        if (ivDrAccountHead != null) {
            ivDrAccountHead.setOnClickListener { view1: View? -> DrCrClick(false, true) }
        }
        etCrAccountHeadAmt?.setOnClickListener { view1: View? -> DrCrClick(true, true) }

        etDrAccountHeadAmt?.setOnClickListener { view1: View? -> DrCrClick(false, true) }

        // OK rebuilds the array from scratch.
        val myListener = View.OnClickListener { view1: View? ->
            jsonArrayDopAmount = JSONArray()
            generateJsonDopAmount(dopAmount, crAccountHeadIdItemAmt, drAccountHeadIdItemAmt)
        }

        // For saved records OK stays enabled only for drafts with no stored amounts.
        this.alertDialog?.setOnShowListener { dialog: DialogInterface? ->
            val b = this.alertDialog
                ?.getButton(AlertDialog.BUTTON_POSITIVE)
            b?.setOnClickListener(myListener)
            if (gullak.id > 0) {
                this.alertDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled =
                    (gullak.status_slug == "draft") && this.jsonArrayDopAmount.length() == 0
            }
        }

        dialogBuilder?.setNegativeButton("Cancel") { dialog, which -> alertDialog?.dismiss() }
        alertDialog?.show()
    }

    /**
     * Reads the dialog rows into licenceMsgNew as the credit text, the debit text and then one
     * value per amount row. It then writes one JSON object per DOP amount, with the given head ids
     * and the dialog's head names.
     */
    private fun generateJsonDopAmount(
        dopAmount: ArrayList<DOPAmount>,
        crAccountHeadId: Int,
        drAccountHeadId: Int
    ) {
        var i = 0
        licenceMsgNew.clear()
        // The first row holds the Cr and Dr amounts, every further row one DOP amount
        for (index in 0 until linearAddDopAmount!!.childCount) {
            val linearLayout = linearAddDopAmount?.getChildAt(index) as LinearLayout
            if (index != 0) {
                val edtDopAmount = linearLayout
                    .findViewById<View>(R.id.edtDopAmount) as CustomEditText
                licenceMsgNew.add(edtDopAmount.text.toString())
            } else {
                val etCrAccountHeadAmt = linearLayout
                    .findViewById<View>(R.id.etCrAccountHeadAmt) as CustomEditText
                licenceMsgNew.add(etCrAccountHeadAmt.text.toString())
                val etDrAccountHeadAmt = linearLayout
                    .findViewById<View>(R.id.etDrAccountHeadAmt) as CustomEditText
                licenceMsgNew.add(etDrAccountHeadAmt.text.toString())
            }
        }
        // With two DOP amounts entered as 100 and 50, licenceMsgNew is [cr, dr, 100, 50] and the
        // objects get 100 and 50. The dialog adds one row per entry of the same list, so index i +
        // 2 always exists.
        if (dopAmount.size > 0 && licenceMsgNew.size > 0) {
            for (items in dopAmount) {
                val jsonObjectDopAmount = JSONObject()
                jsonObjectDopAmount.put("dop_amt_id", items.dop_amt_id)
                jsonObjectDopAmount.put("dop_amt_name", items.dop_amt_name)
                jsonObjectDopAmount.put("dop_amt_slug", items.dop_amt_slug)
                jsonObjectDopAmount.put("dop_amt_type_id", items.dop_amt_type_id)
                jsonObjectDopAmount.put("dop_amt_type_name", items.dop_amt_type_name)
                jsonObjectDopAmount.put("dop_amt_type_slug", items.dop_amt_type_slug)
                jsonObjectDopAmount.put("dr_cr_amt_flag", items.dr_cr_amt_flag)
                jsonObjectDopAmount.put("is_mandatory_dop_amt", items.mandatory_dop_amt)
                jsonObjectDopAmount.put("dr_account_head", drAccountHeadId)
                jsonObjectDopAmount.put("cr_account_head", crAccountHeadId)
                jsonObjectDopAmount.put(
                    "dr_account_head_name",
                    etDrAccountHeadAmt?.text.toString().trim()
                )
                jsonObjectDopAmount.put(
                    "cr_account_head_name",
                    etCrAccountHeadAmt?.text.toString().trim()
                )

                // DOP amounts start after the Cr and Dr amounts of the first row
                jsonObjectDopAmount.put("dop_amt", licenceMsgNew.get(i + 2))
                jsonArrayDopAmount.put(jsonObjectDopAmount)
                i += 1
            }
        }else{
             // Shown when there are no DOP amounts; the dialog still closes below.
             showMsg(activity!!.resources.getString(R.string.empty_more_amt))

          }
        alertDialog?.dismiss()
        Log.i("jsonArrayDopAmount", "" + jsonArrayDopAmount)
    }

    /**
     * Applies the first DOP in arrDOP with this id; an id that is not in the list changes nothing.
     * Statuses are reset only for new records or when the form was opened from the day cash book.
     */
    private fun setDataBaseOnDOP(dopId: Int) {
        for (dopData in arrDOP) {
            if (dopId == dopData.dop_id) {
                setDrCrData(arrDOP, dopData)
                setPaymentMode(dopData.payment_modes)
                setDopAmount(dopData.dop_amt)
                if (gullak.id == 0)
                    setTransactionStatus(dopData.transaction_status)
                else {
                    if (fromDayCashBook)
                        setTransactionStatus(dopData.transaction_status)
                }
                break
            }
        }
    }

    /**
     * Clears the current status and recomputes calOpen and calCurrent from the open date (or the
     * branch effective date) and the record's current date. It then refills the shown list and
     * selects a default.
     */
    private fun setTransactionStatus(arrTransactionStatus: ArrayList<TransactionStatus>) {
        transactionStatusId = 0
        transactionStatusSlug = ""
        transactionStatusName = ""

        this.arrTransactionStatus.clear()
        arrTransactionStatusForDraftTemp.clear()
        calOpen = if (!TextUtils.isEmpty(openDate)) Utils.compareBackDate(
            openDate,
            gullak.currentDate
        ).first else Utils.compareBackDate(
            sessionManager.selectedBranch.effective_date,
            gullak.currentDate
        ).first

        calCurrent = if (!TextUtils.isEmpty(openDate)) Utils.compareBackDate(
            openDate,
            gullak.currentDate
        ).second else Utils.compareBackDate(
            sessionManager.selectedBranch.effective_date,
            gullak.currentDate
        ).second

        if (gullak.id == 0) {
            // A new record whose current date is before the open date is offered only submitted.
            if (calCurrent!! < calOpen!!) addTransactionStatusForBackDate(arrTransactionStatus) else {
                this.arrTransactionStatus.addAll(arrTransactionStatus)
            }
        } else {
            this.arrTransactionStatus.addAll(arrTransactionStatus)
        }

        // The snapshot keeps the full incoming list, even when only submitted is shown.
        arrTransactionStatusForDraftTemp.addAll(arrTransactionStatus)

        // A default is selected only when the list has at least one entry.
        if (this.arrTransactionStatus.size > 0) defaultSelectedTransaction(this.arrTransactionStatus)
        activity!!.runOnUiThread {
            if (::transactionStatusAdapter.isInitialized) {
                transactionStatusAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Adds a selected copy of the first submitted status and makes it current. With no submitted
     * entry, nothing is added.
     */
    private fun addTransactionStatusForBackDate(arrTransactionStatus: ArrayList<TransactionStatus>) {
        for (items in arrTransactionStatus) {
            if (items.status_slug == "submitted") {
                val transaction = TransactionStatus()
                transaction.status_id = items.status_id
                transaction.status_slug = items.status_slug
                transaction.status_name = items.status_name
                transaction.isSelected = true
                transactionStatusId = items.status_id
                transactionStatusName = items.status_name
                transactionStatusSlug = items.status_slug
                this.arrTransactionStatus.add(transaction)
                break
            }
        }
    }

    /**
     * Selects the second entry when there are two or more, otherwise the only one: with three
     * entries, the one at index 1 is chosen. The list must not be empty.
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
     * The flags are set before the main-thread work and are never cleared here. Both types must be
     * non-null, or the !! throws.
     */
    override fun onGetAccountHeadAssignment(accountHeadCrDr: AccountHeadCrDr) {
        if (accountHeadCrDr.cr.size == 1)
            isCrSet = true
        if (accountHeadCrDr.dr.size == 1)
            isDrSet = true
        activity!!.runOnUiThread {
            crType = accountHeadCrDr.cr_type!!
            drType = accountHeadCrDr.dr_type!!

            // agent_rahebar takes the credit head from the selected branch's rahebar fields.
            if (crType == "agent_rahebar") {
                view!!.findViewById<CustomEditText>(R.id.etCrAccountHead).setText(sessionManager.selectedBranch.rahebar_name)
                this.crAccountHeadId = sessionManager.selectedBranch.rahebar_id.toInt()
                this.crAccountHeadName = sessionManager.selectedBranch.rahebar_name
                this.crType = "agent_rahebar"
            }

            // A single credit head then overrides that and locks the field.
            if (isCrSet) {
                crAccountHeadId = (accountHeadCrDr.cr.get(0) as CrDrItem).id
                crAccountHeadName = (accountHeadCrDr.cr.get(0) as CrDrItem).name
                if (view!!.findViewById<ImageView>(R.id.ivCrAccountHead) != null) {
                    view!!.findViewById<ImageView>(R.id.ivCrAccountHead).visibility = View.GONE
                }

                view!!.findViewById<CustomEditText>(R.id.etCrAccountHead).setText(
                    (accountHeadCrDr.cr.get(0) as CrDrItem).name.replace(
                        "Branch",
                        branchName
                    )
                )
                view!!.findViewById<CustomEditText>(R.id.etCrAccountHead).isEnabled = false
            }

            if (isDrSet) {
                drAccountHeadId = (accountHeadCrDr.dr.get(0) as CrDrItem).id
                drAccountHeadName = (accountHeadCrDr.dr.get(0) as CrDrItem).name
                if (view!!.findViewById<ImageView>(R.id.ivDrAccountHead) != null) {
                    view!!.findViewById<ImageView>(R.id.ivDrAccountHead).visibility = View.GONE
                }

                view!!.findViewById<CustomEditText>(R.id.etDrAccountHead).setText(
                    (accountHeadCrDr.dr.get(0) as CrDrItem).name.replace(
                        "Branch",
                        branchName
                    )
                )
                view!!.findViewById<CustomEditText>(R.id.etDrAccountHead).isEnabled = false
            }

        }
    }

    /**
     * Runs the action that belongs to the clicked view of the fragment.
     *
     * @param view the clicked view
     */
    private fun onClickFragment(view: View?) {
        // Any click hides the cash book summary. The when below then compares the clicked view
        // with each looked-up view in order, and the first match wins.
        if (activity is CashbookListActivity)
            (requireActivity() as CashbookListActivity).setVisibilityOfSummary(false)

        when (view) {

            // Remove clears the attachment and restores the clickable upload placeholder.
            requireView().findViewById<ImageView>(R.id.ivRemove) -> {

                layoutView.findViewById<ImageView>(R.id.ivRemove).visibility = View.GONE

                requireView().findViewById<CustomTextView>(R.id.tvDocumentPdf).visibility =
                    View.GONE
                requireView().findViewById<ImageView>(R.id.ivUpload).visibility = View.VISIBLE
                docFile = null
                invoiceFile = ""
                layoutView.findViewById<ImageView>(R.id.ivUpload).isClickable = true

                layoutView.findViewById<ImageView>(R.id.ivUpload)
                    .setImageResource(R.drawable.upload)

            }

            // DOP picker of type 11, given the DOP list.
            layoutView.findViewById<CustomEditText>(R.id.etDop),
            layoutView.findViewById<ImageView>(R.id.ivAddDop) -> {

                val bundle = Bundle()
                bundle.putInt("type", 11)
                bundle.putParcelableArrayList("dop", arrDOP)
                bundle.putString("tag", "PettyCashExpenseFragment")
                bundle.putString("slug", slug)

                DifferentListActivity.startActivity(requireActivity(), bundle)
            }

            // The expense date picker does not open for drafts.
            layoutView.findViewById<CustomTextView>(R.id.tvDateExpense),
            layoutView.findViewById<CustomEditText>(R.id.etDateExpense) -> {
                if (gullak.status_slug != "draft")
                    showDatePickerDialog(true)
            }

            layoutView.findViewById<CustomTextView>(R.id.tvBillDate),
            layoutView.findViewById<CustomEditText>(R.id.etBillDate) -> {
                if (gullak.status_slug != "draft") {
                    showDatePickerDialog(false)
                }
            }

            // The upload image opens the host's image picker only when no attachment is shown,
            // that is, while the remove icon is hidden.
            layoutView.findViewById<ImageView>(R.id.ivUpload) -> {
                if (requireView().findViewById<ImageView>(R.id.ivRemove).visibility == View.GONE) {
                    if (activity is FormListActivity) {
                        (requireActivity() as FormListActivity).selectImage(
                            layoutView.findViewById(
                                R.id.ivUpload
                            )
                        )
                        (requireActivity() as FormListActivity).setTvDocumentPdf(
                            layoutView.findViewById(
                                R.id.tvDocumentPdf
                            )
                        )
                    } else if (activity is CashbookListActivity) {

                        (requireActivity() as CashbookListActivity).setVisibilityOfSummary(false)

                        (requireActivity() as CashbookListActivity).selectImage(
                            layoutView.findViewById(
                                R.id.ivUpload
                            )
                        )
                        (requireActivity() as CashbookListActivity).setTvDocumentPdf(
                            layoutView.findViewById(
                                R.id.tvDocumentPdf
                            )
                        )
                    } else if (activity is DayCloseActivity) {
                        (requireActivity() as DayCloseActivity).setVisibilityOfSummary(false)

                        (requireActivity() as DayCloseActivity).selectImage(
                            layoutView.findViewById(
                                R.id.ivUpload
                            )
                        )
                        (requireActivity() as DayCloseActivity).setTvDocumentPdf(
                            layoutView.findViewById(
                                R.id.tvDocumentPdf
                            )
                        )
                    }
                    else {
                        (requireActivity() as TransactionAllActivity).selectImage(
                            layoutView.findViewById(R.id.ivUpload),
                        )
                        (requireActivity() as TransactionAllActivity).setTvDocumentPdf(
                            layoutView.findViewById(R.id.tvDocumentPdf)
                        )
                    }
                }
            }

            // Opens the edited item's PDF when the index is valid and a path exists.
            layoutView.findViewById<CustomTextView>(R.id.tvDocumentPdf) -> {
                if (arrPettyCashItem.size > 0 && editItemPosition in arrPettyCashItem.indices && !TextUtils.isEmpty(arrPettyCashItem[editItemPosition].invoice_file))
                    Utils.openPDF(
                        requireActivity(),
                        arrPettyCashItem[editItemPosition].invoice_file
                    )
            }

            // Supplier picker of type 12.
            layoutView.findViewById<CustomEditText>(R.id.etSupplierName),
            layoutView.findViewById<ImageView>(R.id.ivAddSupplier) -> {

                val bundle = Bundle()
                bundle.putInt("type", 12)
                bundle.putString("tag", "PettyCashExpenseFragment")

                DifferentListActivity.startActivity(requireActivity(), bundle)
            }

            // Debit head picker; DrCrClick ignores the tap when the debit side is fixed.
            layoutView.findViewById<CustomEditText>(R.id.etDrAccountHead), layoutView.findViewById<CustomTextView>(R.id.tvDrAccountHead), layoutView.findViewById<ImageView>(R.id.ivDrAccountHead) -> {
                DrCrClick(false, false)
            }

            // The payment mode picker (type 22) opens only when several modes exist.
            layoutView.findViewById<LinearLayout>(R.id.llPaymentMode),
            layoutView.findViewById<ImageView>(R.id.ivPaymentMode),
            layoutView.findViewById<CustomEditText>(R.id.etPaymentMode) -> {
                if (!isPaymentModeSingle) {
                    val bundle = Bundle()
                    bundle.putInt("type", 22)
                    bundle.putString("slug", slug)
                    bundle.putParcelableArrayList("payment_mode_arr", arrPaymentMode)
                    bundle.putString("tag", "PettyCashExpenseFragment")
                    DifferentListActivity.startActivity(requireActivity()!!, bundle)
                }
            }

            layoutView.findViewById<CustomEditText>(R.id.etCrAccountHead), layoutView.findViewById<CustomTextView>(R.id.tvCrAccountHead), layoutView.findViewById<ImageView>(R.id.ivCrAccountHead) -> {
                DrCrClick(true, false)
            }

            // The extra DOP amount dialog, filled with the optional amounts.
            layoutView.findViewById<CustomTextView>(R.id.tvAddMoreAmountPetty)
            -> {
                openDopAmountPopUp(arrDopAmount)
            }

            // Saves the item. Both paths validate and compute the amount change for the head-limit
            // check. With a cash limit, the check runs only for submitted entries while online;
            // without one, it always runs online. Offline, submitted and draft entries are added
            // directly.
            layoutView.findViewById<CustomButton>(R.id.btnAdd) -> {
                Log.i(
                    "merchantId2===>",
                    "${sessionManager.getSelectedBranch().id}"
                )
                Log.i(
                    "invoicefile===>",
                    "$invoiceFile"
                )
                // IS_VIEW is cleared when an item is saved.
                Constants.IS_VIEW = false
                if (cashLimitExpense > 0) {
                    // dateCheck is refreshed before validation.
                    getDate()
                    val date = requireView().findViewById<CustomEditText>(R.id.etDateExpense).text.toString().trim()
                    val accountHeadId = accountHeadId
                    val nature = layoutView.findViewById<CustomEditText>(R.id.etItem).text.toString().trim()
                    val invoiceNo = layoutView.findViewById<CustomEditText>(R.id.etBillno).text.toString().trim()
                    val invoiceDate = layoutView.findViewById<CustomEditText>(R.id.etBillDate).text.toString().trim()
                    val paymentModeId = paymentModeId
                    val amount = layoutView.findViewById<CustomEditText>(R.id.etAmount).text.toString()
                    val dr = drAccountHeadId
                    val cr = crAccountHeadId
                    val dopId = dopId
                    val invoice = docFile
                    val dateCheck = dateCheck
                    val dop = dopName
                    if (pettyCashViewModel.isValid(
                            date,
                            accountHeadId,
                            nature,
                            invoiceNo,
                            invoiceDate,
                            paymentModeId,
                            amount,
                            dr,
                            cr,
                            dopId,
                            invoice,
                            dateCheck, dop, requireActivity()!!, invoiceFile, gullak.id
                        )
                    ) {

                        // A new amount of 800 with 500.0 stored sends 300; with no stored amount
                        // the full 800 is sent.
                        val oldAmount = if (!TextUtils.isEmpty(oldAmountForCheckHeadLimit)) {
                            val difference = layoutView.findViewById<CustomEditText>(R.id.etAmount).text.toString().toInt() - oldAmountForCheckHeadLimit.toDouble()
                                .toInt()
                            Log.i("DataData", "oldAmount " + oldAmountForCheckHeadLimit.toDouble().toInt())
                            difference
                        } else {
                            layoutView.findViewById<CustomEditText>(R.id.etAmount).text.toString().toInt() - 0
                        }

                        // Limited heads: submitted online asks the view model, whose reply calls
                        // addItem; draft online adds directly; anything else online shows the
                        // no-internet message.
                        if (transactionStatusSlug == "submitted" && isInternetAvailable()) {
                            pettyCashViewModel.checkAccountHeadLimit(
                                sessionManager.getHOId(),
                                sessionManager.getSelectedBranch().id,
                                layoutView.findViewById<CustomEditText>(R.id.etDateExpense).text.toString(),
                                this.drAccountHeadId,
                                oldAmount.toString(),
                                this.dopId
                            )
                        } else if ((transactionStatusSlug == "submitted" || transactionStatusSlug == "draft") && !isInternetAvailable()) {
                            addItem()
                        } else if (transactionStatusSlug == "draft") {
                            addItem()
                        } else {
                            showMsg(Utils.getMsg("no_internet"))
                        }

                    }
                } else {
                    getDate()
                    val date = requireView().findViewById<CustomEditText>(R.id.etDateExpense).text.toString().trim()
                    val accountHeadId = accountHeadId
                    val nature = layoutView.findViewById<CustomEditText>(R.id.etItem).text.toString().trim()
                    val invoiceNo = layoutView.findViewById<CustomEditText>(R.id.etBillno).text.toString().trim()
                    val invoiceDate = layoutView.findViewById<CustomEditText>(R.id.etBillDate).text.toString().trim()
                    val paymentModeId = paymentModeId
                    val amount = layoutView.findViewById<CustomEditText>(R.id.etAmount).text.toString()
                    val dr = drAccountHeadId
                    val cr = crAccountHeadId
                    val dopId = dopId
                    val invoice = docFile
                    val dateCheck = dateCheck
                    val dop = dopName
                    if (pettyCashViewModel.isValid(
                            date,
                            accountHeadId,
                            nature,
                            invoiceNo,
                            invoiceDate,
                            paymentModeId,
                            amount,
                            dr,
                            cr,
                            dopId,
                            invoice,
                            dateCheck, dop, requireActivity()!!, invoiceFile, gullak.id
                        )
                    ) {
                        val oldAmount = if (!TextUtils.isEmpty(oldAmountForCheckHeadLimit)) {
                            val difference = layoutView.findViewById<CustomEditText>(R.id.etAmount).text.toString().toInt() - oldAmountForCheckHeadLimit.toDouble()
                                .toInt()
                            Log.i("DataData", "oldAmount " + oldAmountForCheckHeadLimit.toDouble().toInt())
                            difference
                        } else {
                            layoutView.findViewById<CustomEditText>(R.id.etAmount).text.toString().toInt() - 0
                        }

                        // No cash limit: online always checks the head limit first.
                        if (isInternetAvailable()) {
                            pettyCashViewModel.checkAccountHeadLimit(
                                sessionManager.getHOId(),
                                sessionManager.getSelectedBranch().id,
                                layoutView.findViewById<CustomEditText>(R.id.etDateExpense).text.toString(),
                                this.drAccountHeadId,
                                oldAmount.toString(),
                                this.dopId
                            )
                        } else if ((transactionStatusSlug == "submitted" || transactionStatusSlug == "draft") && !isInternetAvailable()) {
                            addItem()
                        } else {
                            showMsg(Utils.getMsg("no_internet"))
                        }

                    }
                }

            }

            // Cancel clears the attachment and the old amount and replays a back press on the
            // host.
            layoutView.findViewById<CustomButton>(R.id.btnCancelItem) -> {
                Constants.IS_VIEW = true
                docFile = null
                oldAmount = ""
                requireActivity()!!.onBackPressed()
            }

            // Add item: opens a blank item form with the fields unlocked and the host's Save,
            // Delete and Add hidden.
            layoutView.findViewById<CustomTextView>(R.id.tvAddItem) -> {
                requireView().findViewById<ImageView>(R.id.ivRemove).visibility = View.GONE
                Constants.IS_VIEW = true
                docFile = null

                requireView().findViewById<ImageView>(R.id.ivRemove).visibility = View.GONE

                makeFieldEnableItems()
                setVisibilityOfSaveNDelete(false)
                setVisibilityOfAdd(false)

                requireView().findViewById<CustomTextView>(R.id.tvAddMoreAmountPetty).text =
                    resources.getString(R.string.add_more_amount)

                // The credit head keeps its current value.
                layoutView.findViewById<CustomEditText>(R.id.etCrAccountHead).setText(
                    crAccountHeadName.replace(
                        "Branch", branchName
                    )
                )
                // Debit head: the first item gets the current head. On saved records a fixed side
                // is copied from the first item. On a new record that already has items, the debit
                // head is cleared.
                if (arrPettyCashItem.size == 0) {
                    layoutView.findViewById<CustomEditText>(R.id.etDrAccountHead).setText(
                        drAccountHeadName.replace(
                            "Branch", branchName
                        )
                    )
                } else if (gullak.id > 0 && arrPettyCashItem.size > 0) {
                    if (isDrSet) {

                        requireView().findViewById<ImageView>(R.id.ivDrAccountHead).visibility =
                            View.GONE
                        etDrAccountHeadAmt?.isClickable = false
                        etDrAccountHeadAmt?.isEnabled = false
                        layoutView.findViewById<CustomEditText>(R.id.etDrAccountHead)
                            .setText(
                                arrPettyCashItem[0].dr_account_head_name.replace(
                                    "Branch",
                                    branchName
                                )
                            )
                        drAccountHeadId = arrPettyCashItem[0].dr_account_head
                        drAccountHeadName = arrPettyCashItem[0].dr_account_head_name
                    }
                    if (isCrSet) {

                        requireView().findViewById<ImageView>(R.id.ivCrAccountHead).visibility =
                            View.GONE
                        etCrAccountHeadAmt?.isClickable = false
                        etCrAccountHeadAmt?.isEnabled = false
                        layoutView.findViewById<CustomEditText>(R.id.etCrAccountHead)
                            .setText(
                                arrPettyCashItem[0].cr_account_head_name.replace(
                                    "Branch",
                                    branchName
                                )
                            )
                        crAccountHeadId = arrPettyCashItem[0].cr_account_head
                        crAccountHeadName = arrPettyCashItem[0].cr_account_head_name
                    }
                } else {
                    layoutView.findViewById<CustomEditText>(R.id.etDrAccountHead).setText("")
                    drAccountHeadId = 0
                    drAccountHeadName = ""
                }

                layoutView.findViewById<CustomEditText>(R.id.etItem).setText("")
                layoutView.findViewById<CustomEditText>(R.id.etBillno).setText("")
                layoutView.findViewById<CustomEditText>(R.id.etAmount).setText("")

                // A scan preview is kept; otherwise the placeholder comes back.
                if (TextUtils.isEmpty(requireArguments().getString(Constants.SCAN_PATH))) {
                    layoutView.findViewById<ImageView>(R.id.ivUpload)
                        .setImageResource(R.drawable.upload)
                }

                layoutView.findViewById<CustomButton>(R.id.btnAdd).text = getString(R.string.save_item)

                layoutView.findViewById<View>(R.id.llAddItem).visibility = View.VISIBLE
                layoutView.findViewById<LinearLayout>(R.id.llContent).visibility = View.GONE
                layoutView.findViewById<CustomTextView>(R.id.tvAddItem).visibility = View.GONE
                // The more-amounts link follows the first saved item's JSON, and only when saved
                // items exist.
                if (gullak.petty_cash_items.size > 0) {
                    if (!TextUtils.isEmpty(gullak.petty_cash_items[0].dop_amt_json_data) && gullak.petty_cash_items[0].dop_amt_json_data != "[]") {

                        requireView().findViewById<CustomTextView>(R.id.tvAddMoreAmountPetty).visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<CustomTextView>(R.id.tvAddMoreAmountPetty).visibility = View.GONE

                    }
                }
                requireView().findViewById<CustomEditText>(R.id.etItem).requestFocus()
                requireView().findViewById<CustomEditText>(R.id.etItem).setSelection(0)
                requireView().findViewById<CustomEditText>(R.id.etItem).setCursorVisible(true)
                requireView().findViewById<NestedScrollView>(R.id.nestedScroll).scrollTo(0, 0)

                // The form starts as a new item with no pending edits.
                isEditPettyCashItem = false
                editItemPosition = -1
            }

            layoutView.findViewById<LinearLayout>(R.id.llPaymentMode), layoutView.findViewById<ImageView>(R.id.ivPaymentMode), layoutView.findViewById<CustomEditText>(
                R.id.etPaymentMode
            ) -> {
                if (!isPaymentModeSingle) {
                    val bundle = Bundle()
                    bundle.putInt("type", 22)
                    bundle.putString("slug", slug)
                    bundle.putString("tag", "GullakFragment")
                    if (activity is FormListActivity)
                        DifferentListActivity.startActivity(
                            requireActivity()!!,
                            bundle
                        )
                    else if (activity is CashbookListActivity)
                        DifferentListActivity.startActivity(
                            requireActivity()!!,
                            bundle
                        )
                    else if (activity is DayCloseActivity)
                        DifferentListActivity.startActivity(
                            requireActivity()!!,
                            bundle
                        )
                    else
                        DifferentListActivity.startActivity(
                            requireActivity()!!,
                            bundle
                        )
                }
            }

            // The remark icons open the remark dialog, for the checker remark or the maker
            // clarification.
            requireView().findViewById<ImageView>(R.id.ivViewRemark) -> {
                openRemarkClarifications(remark = true, clarification = false)
            }

            requireView().findViewById<ImageView>(R.id.ivViewRemarkMaker) -> {
                openRemarkClarifications(remark = false, clarification = true)
            }
        }
    }

    /**
     * Does nothing once the chosen side is fixed (isDrSet for debit, isCrSet for credit). isDrCr
     * false sends the debit list under DR_ARR, true
     * sends the credit list under CR_ARR; only one list is passed per call.
     */
    private fun DrCrClick(isDrCr: Boolean, fromMoreAmt: Boolean) {
     if (if (isDrCr) !isCrSet else !isDrSet) {
            val bundle = Bundle()
            bundle.putInt("type", 23)
            bundle.putInt("dop_id", dopId)
            if (!isDrCr) bundle.putParcelableArrayList("DR_ARR", arrDrItem)
            else bundle.putParcelableArrayList("CR_ARR", arrCrItem)
            // Tells the picker whether to fill the amount dialog's head fields or the form's. The
            // choice comes back to onActivityResult as type 23.
            bundle.putBoolean("cr_dr_item_amt", fromMoreAmt)
            bundle.putInt("PARENT_BRANCH_ID", sessionManager.selectedBranch.id!!)
            bundle.putString("slug", slug)
            bundle.putBoolean("cr_dr", isDrCr)
            bundle.putString("tag", "PettyCashExpenseFragment")

            // A host that is none of the first three is cast to TransactionAllActivity.
            if (activity is FormListActivity)
                DifferentListActivity.startActivity(activity as FormListActivity, bundle)
            else if (activity is CashbookListActivity)
                DifferentListActivity.startActivity(activity as CashbookListActivity, bundle)
            else if (activity is DayCloseActivity)
                DifferentListActivity.startActivity(activity as DayCloseActivity, bundle)
            else DifferentListActivity.startActivity(activity as TransactionAllActivity, bundle)
        }
    }

    /**
     * Shows the checker remark and the maker clarification from the current field texts, each
     * headed by its date from the record, converted to day-month-year. A date that cannot be
     * parsed throws into the catch, and no dialog appears.
     */
    private fun openRemarkClarifications(remark: Boolean, clarification: Boolean) {
        try {
            val dialog = Dialog(activity!!)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.remark_clarification_dialog)
            dialog.setCancelable(true)
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            val tvBranchCode: TextView = dialog.findViewById(R.id.tvBranchCode)
            val tvRemarks: TextView = dialog.findViewById(R.id.tvRemarks)
            val tvClarifications: TextView = dialog.findViewById(R.id.tvClarifications)
            val ivClose: ImageView = dialog.findViewById(R.id.ivCloseRemark)
            val tvLblClarification: TextView = dialog.findViewById(R.id.lblClarification)
            val tvLblRemark: TextView = dialog.findViewById(R.id.lblRemark)

            tvBranchCode.text = String.format(getString(R.string.branch_name_id),
                sessionManager.shortCode, sessionManager.selectedBranch.ashram_id,
                sessionManager.selectedBranch.name, sessionManager.selectedBranch.city)
            val format1 = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault())
            val format = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

            if (requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).text.toString().trim().isNotEmpty()) {
                tvLblRemark.text = String.format(resources.getString(R.string.remark_date_user),
                    format.format(format1.parse(gullak.remarks_date)), getString(R.string.remark))
                tvRemarks.text = requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).text.toString().trim()
            } else {
                tvRemarks.visibility = View.GONE
                tvLblRemark.visibility = View.GONE
            }

            if (requireView().findViewById<CustomEditText>(R.id.etMakerRemark).text.toString().trim().isNotEmpty()) {
                tvLblClarification.text = String.format(resources.getString(R.string.clarification_date_user),
                    format.format(format1.parse(gullak.clarification_date)), getString(R.string.clarification), gullak.user_name)
                tvClarifications.text = requireView().findViewById<CustomEditText>(R.id.etMakerRemark).text.toString().trim()
            } else {
                tvClarifications.visibility = View.GONE
                tvLblClarification.visibility = View.GONE
            }
            ivClose.setOnClickListener { dialog.dismiss() }
            if (!activity!!.isFinishing) {
                dialog.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets Save to isVisible on the host. For saved records Delete is set too: while the item form
     * is closed, drafts always show it and other records need isVisible and the delete right;
     * while the form is open, Delete is hidden. On DayCloseActivity the test is the debit field's
     * visibility instead. New records leave Delete alone.
     */
    private fun setVisibilityOfSaveNDelete(isVisible: Boolean) {
        if (activity is FormListActivity) {
            (activity as FormListActivity).setVisibilityOfSave(isVisible)
            if ((gullak?.id!!) > 0)
                if (layoutView.findViewById<View>(R.id.llAddItem).visibility == View.GONE) {
                    if (gullak.status_slug == "draft") (activity as FormListActivity).setVisibilityOfDelete(true)
                    else (activity as FormListActivity).setVisibilityOfDelete(isVisible && permissionRole?.delete == 1)
                } else (activity as FormListActivity).setVisibilityOfDelete(false)
        } else if (activity is CashbookListActivity) {
            (activity as CashbookListActivity).setVisibilityOfSave(isVisible)
            if ((gullak?.id!!) > 0)
                if (layoutView.findViewById<View>(R.id.llAddItem).visibility == View.GONE) {
                    if (gullak.status_slug == "draft") (activity as CashbookListActivity).setVisibilityOfDelete(true)
                    else (activity as CashbookListActivity).setVisibilityOfDelete(isVisible && permissionRole?.delete == 1)
                } else (activity as CashbookListActivity).setVisibilityOfDelete(false)
        } else if (activity is DayCloseActivity) {
            (activity as DayCloseActivity).setVisibilityOfSave(isVisible)

            if ((gullak?.id!!) > 0)
                if (layoutView.findViewById<CustomEditText>(R.id.etDrAccountHead).visibility == View.GONE) {
                    if (gullak.status_slug == "draft") (activity as DayCloseActivity).setVisibilityOfDelete(true)
                    else (activity as DayCloseActivity).setVisibilityOfDelete(isVisible && permissionRole?.delete == 1)
                } else (activity as DayCloseActivity).setVisibilityOfDelete(false)
        } else {
            (activity as TransactionAllActivity).setVisibilityOfSave(isVisible)
            if ((gullak?.id!!) > 0)
                if (layoutView.findViewById<View>(R.id.llAddItem).visibility == View.GONE) {
                    if (gullak.status_slug == "draft") (activity as TransactionAllActivity).setVisibilityOfDelete(true)
                    else (activity as TransactionAllActivity).setVisibilityOfDelete(isVisible && permissionRole?.delete == 1)
                } else (activity as TransactionAllActivity).setVisibilityOfDelete(false)
        }
    }

    /**
     * A host that is none of the first three is cast to TransactionAllActivity.
     */
    private fun setVisibilityOfAdd(isVisible: Boolean) {
        if (activity is FormListActivity)
            (activity as FormListActivity).setVisibilityOfAdd(isVisible)
        else if (activity is CashbookListActivity)
            (activity as CashbookListActivity).setVisibilityOfAdd(isVisible)
        else if (activity is DayCloseActivity)
            (activity as DayCloseActivity).setVisibilityOfAdd(isVisible)
        else (activity as TransactionAllActivity).setVisibilityOfAdd(isVisible)
    }

    /**
     * Runs only when both dates are filled. It parses them day-first and sets dateCheck to
     * negative or 0 when the expense date is on or before the bill date; a later expense date
     * leaves dateCheck unchanged.
     */
    private fun getDate() {
        if (!requireView().findViewById<CustomEditText>(R.id.etDateExpense).text.toString().isNullOrEmpty() && !layoutView.findViewById<CustomEditText>(R.id.etBillDate).text.toString().isNullOrEmpty()) {
            val expenseDate = requireView().findViewById<CustomEditText>(R.id.etDateExpense).text.toString()
            val billDate = layoutView.findViewById<CustomEditText>(R.id.etBillDate).text.toString()
            val format = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            var parsedExpenseDate : Date? = null
            var parsedBillDate : Date?= null
            try {
                parsedExpenseDate = format.parse(expenseDate)
                parsedBillDate = format.parse(billDate)
            } catch (e : ParseException) {e.printStackTrace()}
            if (parsedExpenseDate!! < parsedBillDate!! || parsedExpenseDate.compareTo(parsedBillDate) == 0) dateCheck = parsedExpenseDate.compareTo(parsedBillDate)
        }
    }

    /**
     * Validates the item, then appends it or replaces the one at editItemPosition. It updates the
     * total, refreshes the list, resets the item form and shows Save again.
     */
    private fun addItem() {
        getDate()
        if (pettyCashViewModel.isValid(
                etDateExpense.text.toString().trim(),
                accountHeadId,
                layoutView.etItem.text.toString().trim(),
                layoutView.etBillno.text.toString().trim(),
                layoutView.etBillDate.text.toString().trim(),
                paymentModeId,
                layoutView.etAmount.text.toString(),
                drAccountHeadId,
                crAccountHeadId, dopId, docFile, dateCheck, dopName, activity!!, invoiceFile, gullak.id
            )
        ) {
            // When a saved record adds back a head that was deleted in this session, the first
            // matching id and amount are dropped from the delete lists.
            if (gullak.id > 0) {
                if (deleteAccountHeadId.size > 0) {
                    for (i in deleteAccountHeadId.indices) {
                        if (drAccountHeadId == deleteAccountHeadId[i]) {
                            deleteAccountHeadId.remove(deleteAccountHeadId[i])
                            deleteAccountHeadAmount.removeAt(i)
                            break
                        }
                    }
                }
            }
            genarteCloseDateJSONArray(deleteAccountHeadId, deleteAccountHeadAmount)
            pettyCashItem = PettyCashItem()
            // The item's values come from the fragment fields that the pickers and the item form
            // have filled.
            pettyCashItem.CashExpenseLimit=cashLimitExpense
            pettyCashItem.account_head_name = accountHeadName
            pettyCashItem.account_head_id = accountHeadId
            pettyCashItem.cr_account_head = crAccountHeadId
            pettyCashItem.cr_account_head_name = crAccountHeadName.replace("Branch", branchName)
            pettyCashItem.dr_account_head = drAccountHeadId
            pettyCashItem.dr_account_head_name = drAccountHeadName
            pettyCashItem.payment_mode_name = layoutView.etPaymentModeInItem.text.toString()
            pettyCashItem.dr_type = drType
            pettyCashItem.cr_type = crType
            pettyCashItem.item_title = layoutView.etItem.text.toString().trim()
            pettyCashItem.amount = layoutView.etAmount.text.toString().toFloat()
            // The bill number and date are taken from the header's cash bill fields.
            pettyCashItem.bill_no = layoutView.etBillnoForCash.text.toString().trim()
            pettyCashItem.bill_date = layoutView.etBillDateForPaid.text.toString().trim()

            // An existing local file is used. Otherwise an edited item keeps its old path, and a
            // new item gets none.
            if (docFile != null && docFile!!.exists()) {
                pettyCashItem.invoice_file = docFile!!.absolutePath
            } else {
                if (editItemPosition != -1) {
                    pettyCashItem.invoice_file = arrPettyCashItem[editItemPosition].invoice_file
                }
            }

            pettyCashItem.dop_amt_json_data = jsonArrayDopAmount.toString()

            // New item: a total of 1000 plus 250 gives 1250. Edit: a total of 1000 with old 300
            // and new 450 gives 1000 - 300 + 450 = 1150.
            if (editItemPosition == -1) {
                arrPettyCashItem.add(pettyCashItem)
                totalAmount += layoutView.etAmount.text.toString().toFloat()
            } else {
                val amount = arrPettyCashItem[editItemPosition].amount
                arrPettyCashItem.removeAt(editItemPosition)
                arrPettyCashItem.add(editItemPosition, pettyCashItem)
                totalAmount -= amount
                totalAmount += layoutView.etAmount.text.toString().toFloat()
            }
            layoutView.llAddItem.visibility = View.GONE
            layoutView.llContent.visibility = View.VISIBLE
            layoutView.rvItems.visibility = View.VISIBLE
            layoutView.tvAddItem.visibility = View.VISIBLE
            layoutView.tvTotalAmount.text = String.format(
                if (sessionManager.isShowCurrencySymbol) "${sessionManager.getCurrency()}" + getString(
                    R.string.amount_format_no_point
                ) else getString(R.string.amount_format_no_point), totalAmount
            )
            layoutView.tvAmountTop.text = layoutView.tvTotalAmount.text.toString().trim()
            pettyCashItemAdapter.notifyDataSetChanged()
            docFile = null
            layoutView.ivUpload.setImageResource(R.drawable.upload)

            layoutView.etItem.setText("")
            layoutView.etBillno.setText("")
            layoutView.etAmount.setText("")
            // The head fields are reset to the current heads, so the next item starts with them.
            layoutView.etCrAccountHead.setText(crAccountHeadName.replace("Branch", branchName))
            layoutView.etDrAccountHead.setText(drAccountHeadName.replace("Branch", branchName))
            editItemPosition = -1
            isEditPettyCashItem = false
            // Save comes back; Delete follows the rules in setVisibilityOfSaveNDelete.
            setVisibilityOfSaveNDelete(true)
            isTextChanged = true
        }
    }

    /**
     * Every picker result arrives with request code 111 and carries a type, an id and a name. The
     * other extras depend on the type.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (activity is CashbookListActivity) {
            (activity as CashbookListActivity).setVisibilityOfSummary(false)
        }
        if (activity is DayCloseActivity) {
            (activity as DayCloseActivity).hideDayBook()
        }
        if (requestCode == 111) {
            if (data != null) {
                val type: Int = data.getIntExtra("type", 0)
                val id: Int = data.getIntExtra("id", 0)
                val name: String? = data.getStringExtra("name")
                val slug: String? = data.getStringExtra("cash")
                val cashLimitExpense: Int =
                    data.getIntExtra("cash_limit_expense", 0)
                data.getStringExtra("branchId")
                val crDr: Boolean = data.getBooleanExtra("cr_dr", false)
                val crDrItemAmt: Boolean = data.getBooleanExtra("cr_dr_item_amt", false)
                val drAccountHeadId: Int = data.getIntExtra("DR_ID", 0)
                val crAccountHeadId: Int = data.getIntExtra("CR_ID", 0)
                val isRegistered: Int = data.getIntExtra("is_registered", 0)
                val supplierTypeId: Int = data.getIntExtra("supplier_type_id", 0)
                val gstNo: String? = data.getStringExtra("gst")
                // A missing value or 0 becomes 15.
                minDaysPerParent = data.getIntExtra("minDaysPerParent", 15)
                if (minDaysPerParent == 0) {
                    minDaysPerParent = 15
                }

                // Picker result types: 11 day opening, 12 supplier, 13 account head,
                // 22 payment mode, 23 credit/debit account head
                when (type) {
                    11 -> {
                        // The DOP cannot change once items exist, and the message names the
                        // current DOP. Picking the same id again is accepted.
                        if (arrPettyCashItem.size > 0 && dopId != id) {
                            val alertMsg = resources.getString(R.string.dop_item_already_added)
                            showMsg(String.format(alertMsg, dopName))
                        } else {
                            dopId = id
                            dopName = name!!
                            // Any DOP containing Cash Bill shows the cash bill row, but the exact
                            // Cash Bill - Paid check below sets its final visibility.
                            val isCashBillForSelfAgr = dopName.contains("Cash Bill", true)
                            requireView().findViewById<LinearLayout>(R.id.llBillForCash).visibility =
                                if (isCashBillForSelfAgr) View.VISIBLE else View.GONE
                            if (!layoutView.findViewById<CustomEditText>(R.id.etDop).text.toString().equals(name, true)) {
                                isTextChanged = true
                            }
                            layoutView.findViewById<CustomEditText>(R.id.etDop).setText(name)
                            requireView().findViewById<LinearLayout>(R.id.llSupplierName).visibility =
                                if (dopName == "Cash Bill - Paid") View.VISIBLE else View.GONE
                            requireView().findViewById<LinearLayout>(R.id.llBillForCash).visibility =
                                if (dopName == "Cash Bill - Paid") View.VISIBLE else View.GONE
                            // Loads the heads, payment modes, amounts and statuses for the new
                            // DOP.
                            setDataBaseOnDOP(dopId)
                            pettyCashItemAdapter.notifyDataSetChanged()
                        }
                    }
                    12 -> {
                        if (!layoutView.findViewById<CustomEditText>(R.id.etSupplierName).text.toString().equals(name, true)) {
                            isTextChanged = true
                        }
                        layoutView.findViewById<CustomEditText>(R.id.etSupplierName).setText(name)
                        // -1 from the picker becomes 0.
                        supplierId = if (id == -1) 0 else id
                        supplierName = name!!
                        isRegister = isRegistered
                        this.supplierTypeId = supplierTypeId
                        gst = gstNo!!
                    }
                    13 -> {
                        accountHeadId = id
                        accountHeadName = name!!
                        this.cashLimitExpense = cashLimitExpense
                    }
                    23 -> {
                        // Type 23 is a credit or debit head, filled into the amount dialog or the
                        // form depending on cr_dr_item_amt.
                        if (crDr) {
                            if (crDrItemAmt) {
                                etCrAccountHeadAmt?.setText(name!!.replace("Branch", branchName))
                                crAccountHeadIdItemAmt = crAccountHeadId
                                crAccountHeadNameItemAmt = name!!
                            } else {
                                layoutView.findViewById<CustomEditText>(R.id.etCrAccountHead).setText(name!!.replace("Branch", branchName))
                                this.crAccountHeadId = crAccountHeadId
                                this.crAccountHeadName = name
                            }
                        } else {
                            if (crDrItemAmt) {
                                etDrAccountHeadAmt?.setText(name!!.replace("Branch", branchName))
                                if (!drAccountHeadNameItemAmt.equals(name, true)) {
                                    isTextChanged = true
                                }
                                drAccountHeadIdItemAmt = drAccountHeadId
                                drAccountHeadNameItemAmt = name!!
                            } else {
                                if (!drAccountHeadName.equals(name, true)) {
                                    isTextChanged = true
                                }
                                layoutView.findViewById<CustomEditText>(R.id.etDrAccountHead).setText(name!!.replace("Branch", branchName))
                                this.drAccountHeadId = drAccountHeadId
                                this.drAccountHeadName = name
                            }
                        }
                        if (crDrItemAmt) {
                            // agent_rahebar on either side stores 0 as the account head id.
                            accountHeadIdAmt = if (crType == "agent_rahebar" || drType == "agent_rahebar") {
                                0
                            } else {
                                id
                            }
                            accountHeadNameAmt = name
                            crTypeAmt = if (TextUtils.isEmpty(crType)) {
                                crType
                            } else {
                                crType
                            }
                            drTypeAmt = if (TextUtils.isEmpty(drType)) {
                                drType
                            } else {
                                drType
                            }
                        } else {
                            accountHeadId = if (crType == "agent_rahebar" || drType == "agent_rahebar") {
                                0
                            } else {
                                id
                            }
                            if (!accountHeadName.equals(name, true)) {
                                isTextChanged = true
                            }
                            accountHeadName = name
                        }
                    }
                    // Type 22 fills both payment mode fields and the slug; the result must include
                    // the slug.
                    22 -> {
                        if (!layoutView.findViewById<CustomEditText>(R.id.etPaymentMode).text.toString().equals(name, true)) {
                            isTextChanged = true
                        }
                        layoutView.findViewById<CustomEditText>(R.id.etPaymentMode).setText(name)
                        requireView().findViewById<CustomEditText>(R.id.etPaymentModeInItem).setText(name)
                        paymentModeId = id
                        paymentModeName = name!!
                        paymentModeSlug = slug!!
                    }
                }
            }
        }
    }

    @Throws(ParseException::class)
    private fun setFormDateAsEffectiveDate() {
        // Expense date: the record's current date; otherwise minDate turned day-first; otherwise
        // the day open date. The view model then receives the updated record.
        val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        Log.i("current date", "" + gullak.currentDate)
        gullak.expense_date = if (!TextUtils.isEmpty(gullak.currentDate)) {
            gullak.currentDate!!
        } else {
            if (!TextUtils.isEmpty(minDate)) {
                sdf.format(outputFormat.parse(minDate)!!)
            } else {
                sessionManager.selectedBranch.dayopenDate
            }
        }
        pettyCashViewModel.updatePettyCash(gullak)
    }

    /**
     * Opens a date picker seeded from the field. When minDate is known it is bounded by getMinDate
     * and getMaxDate, and the pick goes to setDOBFormat.
     */
    private fun showDatePickerDialog(isExpenseDate: Boolean) {

        hideKeyboard()

        var date: Date? = null
        // The expense picker starts from the expense date. Otherwise, including an empty expense
        // date, it starts from the bill date, and with neither from today.
        val calendar: Calendar = if (isExpenseDate && !TextUtils.isEmpty(layoutView.findViewById<CustomEditText>(R.id.etDateExpense).text.toString())) {
            try {
                date = sdf.parse(layoutView.findViewById<CustomEditText>(R.id.etDateExpense).text.toString())
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            val calendar1 = Calendar.getInstance()
            calendar1.time = date!!
            calendar1
        } else if (!TextUtils.isEmpty(layoutView.findViewById<CustomEditText>(R.id.etBillDate).text.toString())) {
            // The bill date only seeds the picker; it is not passed on as the max date reference
            var billDate: Date? = null
            try {
                billDate = sdf.parse(layoutView.findViewById<CustomEditText>(R.id.etBillDate).text.toString())
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            val calendar1 = Calendar.getInstance()
            calendar1.time = billDate!!
            calendar1
        } else {
            Calendar.getInstance()
        }
        val datePickerDialog = DatePickerDialog(
            activity!!,
            DatePickerDialog.OnDateSetListener { _: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int ->
                if (!String.format(
                        "%s",
                        view!!.findViewById<CustomEditText>(R.id.etDateExpense).text.toString()
                    ).equals(dayOfMonth.toString() + "-" + monthOfYear + "-" + year, true)
                ) {
                    // The field text is compared with the day, the raw zero-based month and the
                    // year joined by dashes; any difference marks the form changed.
                    setTextChanged(true)
                }
                setDOBFormat(year, monthOfYear, dayOfMonth, isExpenseDate)
            },
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
        val calendar1 = Calendar.getInstance()
        val minDate: Date?
        val maxDate: Date?
        val s = "yyyy-MM-dd"
        // This local year-first formatter shadows the field.
        val sdf = SimpleDateFormat(s, Locale.getDefault())
        // Without minDate the picker has no limits.
        if (!TextUtils.isEmpty(this.minDate)) {
            try {
                minDate = getMinDate(
                    this.minDate,

                    sessionManager.selectedBranch.effective_date,
                    sessionManager.allowDayPastLimitHO,
                    sessionManager.allowDayLimitHO,
                )
                // getMinDate may return null; minDate itself is then the lower limit.
                minDate?.time?.let {
                    datePickerDialog.datePicker.minDate = it
                } ?: run {
                    datePickerDialog.datePicker.minDate = sdf.parse(this.minDate)!!.time
                }
                maxDate = getMaxDate(
                    this.minDate,
                    sessionManager.selectedBranch.effective_date,
                    sessionManager.allowDayPastLimitHO,
                    sessionManager.allowDayLimitHO,
                    date
                )
                datePickerDialog.datePicker.maxDate = (maxDate!!.time)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        datePickerDialog.show()
    }

    /**
     * The picker's month is zero-based, so 1 is added. An expense date is also copied to the cash
     * bill date, and the status list is rebuilt; a bill date only fills its own field.
     */
    private fun setDOBFormat(
        year: Int, monthOfYear: Int, dayOfMonth: Int,
        isExpenseDate: Boolean
    ) {

        try {
            if (isExpenseDate) {
                layoutView.findViewById<CustomEditText>(R.id.etDateExpense)
                    .setText(sdf.format(sdf.parse(dayOfMonth.toString() + "-" + (monthOfYear + 1) + "-" + year)!!))
                layoutView.findViewById<CustomEditText>(R.id.etBillDateForPaid)
                    .setText(sdf.format(sdf.parse(dayOfMonth.toString() + "-" + (monthOfYear + 1) + "-" + year)!!))
                // region Code to show Draft if back date
                arrTransactionStatus.clear()
                // The picked date becomes the record's current date.
                gullak.currentDate = layoutView.findViewById<CustomEditText>(R.id.etDateExpense)
                    .text!!.toString()
                val openDate: String = when (this.openDate.isNotEmpty()) {
                    true -> this.openDate
                    else -> sessionManager.selectedBranch.effective_date
                }

                calCurrent = Utils.compareBackDate(
                    openDate,
                    layoutView.findViewById<CustomEditText>(R.id.etDateExpense).text!!.toString()
                ).second
                val curDateForCom = Utils.sdf3.parse(minDate)
                val expDateForCom =
                    Utils.sdf2.parse(layoutView.findViewById<CustomEditText>(R.id.etDateExpense).text!!.toString())
                // A new, back-dated record (calCurrent before calOpen, which setTransactionStatus
                // must already have set) gets only submitted. An expense date after minDate gets
                // only draft, selected. Otherwise every status is offered with none selected.
                when {
                    (gullak.id == 0 && (calCurrent!! < calOpen!!)) -> {
                        arrTransactionStatus.clear()

                        addTransactionStatusForBackDate(arrTransactionStatusForDraftTemp)
                    }
                    curDateForCom!!.before(expDateForCom) -> {
                        arrTransactionStatus.clear()

                        arrTransactionStatusForDraftTemp.forEach {
                            if ("draft" == it.status_slug) {
                                it.selected = "draft" == it.status_slug
                                transactionStatusId = it.status_id
                                transactionStatusName = it.status_name
                                transactionStatusSlug = it.status_slug
                                arrTransactionStatus.add(it)
                            }

                        }
                    }
                    curDateForCom.after(expDateForCom) -> {
                        arrTransactionStatus.clear()

                        arrTransactionStatus.addAll(arrTransactionStatusForDraftTemp)
                        transactionStatusId = 0
                        transactionStatusName = ""
                        transactionStatusSlug = ""

                    }

                    else -> {
                        arrTransactionStatus.clear()

                        arrTransactionStatus.addAll(arrTransactionStatusForDraftTemp)
                        transactionStatusId = 0
                        transactionStatusName = ""
                        transactionStatusSlug = ""

                    }


                }
                transactionStatusAdapter.notifyDataSetChanged()

            } else {
                layoutView.findViewById<CustomEditText>(R.id.etBillDate).setText(
                    sdf.format(sdf.parse(dayOfMonth.toString() + "-" + (monthOfYear + 1) + "-" + year)!!)
                )
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Forwards the fragment's destruction to the view model.
        pettyCashViewModel.onDestroy()
    }

    /**
     * Throws when the view no longer exists.
     */
    fun getAddItemVisibility(): Int = view?.findViewById<View>(R.id.llAddItem)!!.visibility

    /**
     * Back press inside the form. An open item form is closed and the host buttons are restored by
     * status; otherwise the host's own back handler runs. Add is hidden afterwards in both cases.
     */
    override fun onPettyCashFragmentBackPressed() {
        var date = ""
        Constants.IS_VIEW = false
        oldAmount = ""
        if (requireView().findViewById<View>(R.id.llAddItem).visibility == View.VISIBLE) {
            requireView().findViewById<View>(R.id.llAddItem).visibility =
                View.GONE
            requireView().findViewById<LinearLayout>(R.id.llContent).visibility = View.VISIBLE
            requireView().findViewById<CustomTextView>(R.id.tvAddItem).visibility = View.VISIBLE
            // FormListActivity: a submitted record whose open day date text is not after its
            // expense date shows Save and Delete by rights. Otherwise a checker gets them by
            // rights and a maker loses Save, because gullak.id == 0 is false here.
            if (activity is FormListActivity) {
                if (gullak.id > 0) {
                    if (gullak.status_slug == "submitted") {
                        if (gullak.id > 0 && gullak.status_slug == "submitted" && !TextUtils.isEmpty(gullak.open_day_date) && Utils.dateFormate1(
                                if (!TextUtils.isEmpty(gullak.open_day_date)) gullak.open_day_date else date
                            ).compareTo(
                                gullak.expense_date
                            ) <= 0
                        ) {
                            (activity as FormListActivity).setVisibilityOfSave(if (permissionRole.edit == 1) true else false)
                            (activity as FormListActivity).setVisibilityOfDelete(if (permissionRole.delete == 1) true else false)
                        } else {
                            if (gullak.id > 0) {
                                if (sessionManager.isChecker == 1) {
                                    (activity as FormListActivity).setVisibilityOfSave(
                                        if (permissionRole.edit == 1) true else false
                                    )
                                    (activity as FormListActivity).setVisibilityOfDelete(
                                        if (permissionRole.delete == 1) true else false
                                    )
                                } else {
                                    (activity as FormListActivity).setVisibilityOfSave(
                                        if (gullak.id == 0 && permissionRole.edit == 1) true else false)
                                }
                            } else {
                                (activity as FormListActivity).setVisibilityOfSave(
                                    if (gullak.id == 0 && permissionRole.edit == 1) true else false)
                            }
                        }
                    } else if (gullak.status_slug == "approved") {
                        (activity as FormListActivity).setVisibilityOfSave(if (gullak.id > 0 && permissionRole.edit == 1) true else false)
                    } else if (gullak.status_slug == "draft") {
                        (activity as FormListActivity).setVisibilityOfSave(if (gullak.id > 0) true else false)
                        (activity as FormListActivity).setVisibilityOfDelete(true)
                    } else {
                        (activity as FormListActivity).setVisibilityOfSave(
                            if (gullak.id > 0 && permissionRole.edit == 1) true else false
                        )
                    }

                } else if (gullak.id == 0) {
                    (activity as FormListActivity).setVisibilityOfSave(true)

                } else {
                    (activity as FormListActivity).setVisibilityOfSave(
                        if (gullak.id == 0 && permissionRole.edit == 1) true else false)
                }
            } else if (activity is CashbookListActivity) {
                // CashbookListActivity decides with compareBackDate; the isFormEditable result is
                // not used.
                if (gullak.id > 0) {
                    if (gullak.status_slug == "submitted") {
                        if (!TextUtils.isEmpty(gullak.open_day_date)) {
                            val dayStartDate: Calendar =
                                Utils.compareBackDate(
                                    if (!TextUtils.isEmpty(openDate)) openDate else sessionManager.selectedBranch.effective_date,
                                    (gullak.expense_date)
                                ).first
                            val dayEndDate: Calendar =
                                Utils.compareBackDate(
                                    if (!TextUtils.isEmpty(openDate)) openDate else sessionManager.selectedBranch.effective_date,
                                    (gullak.expense_date)
                                ).second
                            isFormEditable(
                                if (!TextUtils.isEmpty(openDate)) openDate else sessionManager.selectedBranch.effective_date,
                                (gullak.expense_date),
                                formEditDays
                            )
                            if (gullak.id > 0 && gullak.status_slug == "submitted" && dayStartDate.compareTo(
                                    dayEndDate
                                ) <= 0
                            ) {
                                (activity as CashbookListActivity).setVisibilityOfSave(if (permissionRole.edit == 1) true else false)
                                (activity as CashbookListActivity).setVisibilityOfDelete(if (permissionRole.delete == 1) true else false)
                            } else {
                                (activity as CashbookListActivity).setVisibilityOfSave(false)
                                (activity as CashbookListActivity).setVisibilityOfDelete(false)
                            }
                        } else {
                            if (gullak.id > 0) {
                                if (sessionManager.isChecker == 1) {
                                    (activity as CashbookListActivity).setVisibilityOfSave(
                                        if (permissionRole.edit == 1) true else false
                                    )
                                    (activity as CashbookListActivity).setVisibilityOfDelete(
                                        if (permissionRole.delete == 1) true else false
                                    )
                                } else {
                                    (activity as CashbookListActivity).setVisibilityOfSave(
                                        if (gullak.id == 0 && permissionRole.edit == 1) true else false)
                                }
                            } else {
                                (activity as CashbookListActivity).setVisibilityOfSave(
                                    if (gullak.id == 0 && permissionRole.edit == 1) true else false)
                            }
                        }
                    } else if (gullak.status_slug == "approved") {
                        (activity as CashbookListActivity).setVisibilityOfSave(false)
                    } else if (gullak.status_slug == "draft") {
                        (activity as CashbookListActivity).setVisibilityOfSave(if (gullak.id > 0) true else false)
                        (activity as CashbookListActivity).setVisibilityOfDelete(true)
                    } else {
                        (activity as CashbookListActivity).setVisibilityOfDelete(
                            if (gullak.id > 0 && permissionRole.delete == 1) true else false)
                        (activity as CashbookListActivity).setVisibilityOfSave(
                            if (gullak.id > 0 && permissionRole.edit == 1) true else false
                        )
                    }

                } else if (gullak.id == 0) {
                    (activity as CashbookListActivity).setVisibilityOfSave(true)
                } else {
                    (activity as CashbookListActivity).setVisibilityOfSave(
                        if (gullak.id == 0 && permissionRole.edit == 1) true else false
                    )
                }
            } else if (activity is DayCloseActivity) {
                // DayCloseActivity uses the isFormEditable result to decide Save and Delete.
                if (gullak.id > 0) {
                    if (gullak.status_slug == "submitted") {
                        if (!TextUtils.isEmpty(gullak.open_day_date)) {
                            val dayStartDate: Calendar =
                                Utils.compareBackDate(
                                    if (!TextUtils.isEmpty(openDate)) openDate else sessionManager.selectedBranch.effective_date,
                                    (gullak.expense_date)
                                ).first
                            val dayEndDate: Calendar =
                                Utils.compareBackDate(
                                    if (!TextUtils.isEmpty(openDate)) openDate else sessionManager.selectedBranch.effective_date,
                                    (gullak.expense_date)
                                ).second
                            val formEditable: Boolean = isFormEditable(
                                if (!TextUtils.isEmpty(openDate)) openDate else sessionManager.selectedBranch.effective_date,
                                (gullak.expense_date),
                                formEditDays
                            )
                            if (gullak.id > 0 && gullak.status_slug == "submitted" && formEditable) {
                                (activity as DayCloseActivity).setVisibilityOfSave(if (permissionRole.edit == 1) true else false)
                                (activity as DayCloseActivity).setVisibilityOfDelete(if (permissionRole.delete == 1) true else false)
                            } else {
                                (activity as DayCloseActivity).setVisibilityOfSave(false)
                                (activity as DayCloseActivity).setVisibilityOfDelete(false)
                            }
                        } else {
                            if (gullak.id > 0) {
                                if (sessionManager.isChecker == 1) {
                                    (activity as DayCloseActivity).setVisibilityOfSave(
                                        if (permissionRole.edit == 1) true else false
                                    )
                                    (activity as DayCloseActivity).setVisibilityOfDelete(
                                        if (permissionRole.delete == 1) true else false
                                    )
                                } else {
                                    (activity as DayCloseActivity).setVisibilityOfSave(
                                        if (gullak.id == 0 && permissionRole.edit == 1) true else false)
                                }
                            } else {
                                (activity as DayCloseActivity).setVisibilityOfSave(
                                    if (gullak.id == 0 && permissionRole.edit == 1) true else false)
                            }
                        }
                    } else if (gullak.status_slug == "approved") {
                        (activity as DayCloseActivity).setVisibilityOfSave(false)
                    } else if (gullak.status_slug == "draft") {
                        (activity as DayCloseActivity).setVisibilityOfSave(if (gullak.id > 0) true else false)
                        (activity as DayCloseActivity).setVisibilityOfDelete(true)
                    } else {
                        (activity as DayCloseActivity).setVisibilityOfDelete(
                            if (gullak.id > 0 && permissionRole.delete == 1) true else false)
                        (activity as DayCloseActivity).setVisibilityOfSave(
                            if (gullak.id > 0 && permissionRole.edit == 1) true else false
                        )
                    }

                } else if (gullak.id == 0) {
                    (activity as DayCloseActivity).setVisibilityOfSave(true)
                } else {
                    (activity as DayCloseActivity).setVisibilityOfSave(
                        if (gullak.id == 0 && permissionRole.edit == 1) true else false
                    )
                }
            } else {
                // Other hosts: a submitted record outside that range keeps its current buttons.
                if (gullak.id > 0) {
                    if (gullak.status_slug == "submitted") {
                        if (gullak.id > 0 && gullak.status_slug == "submitted" && Utils.dateFormate1(
                                gullak.open_day_date
                            ).compareTo(
                                gullak.expense_date
                            ) <= 0
                        ) {
                            (activity as TransactionAllActivity).setVisibilityOfSave(if (permissionRole.edit == 1) true else false)
                            (activity as TransactionAllActivity).setVisibilityOfDelete(if (permissionRole.delete == 1) true else false)
                        }
                    } else if (gullak.status_slug == "approved") {
                        (activity as TransactionAllActivity).setVisibilityOfSave(if (gullak.id > 0 && permissionRole.edit == 1) true else false)
                    } else {
                        (activity as TransactionAllActivity).setVisibilityOfSave(
                            if (gullak.id > 0 && permissionRole.edit == 1) true else false
                        )
                    }

                } else {
                    (activity as TransactionAllActivity).setVisibilityOfSave(
                        if (gullak.id == 0 && permissionRole.edit == 1) true else false
                    )
                }
            }
        } else {
            if (activity is FormListActivity) {
                (activity as FormListActivity).getOnFragmentBackPressed()!!.onFragmentBackPressed()
            } else if (activity is CashbookListActivity) {
                (activity as CashbookListActivity).getOnFragmentBackPressed()!!.onFragmentBackPressed()
            } else if (activity is DayCloseActivity) {
                (activity as DayCloseActivity).getOnFragmentBackPressed()!!.onFragmentBackPressed()
            } else {
                (activity as TransactionAllActivity).getOnFragmentBackPressed()!!.onFragmentBackPressed()
            }
        }
        if (activity is FormListActivity) {
            (activity as FormListActivity).setVisibilityOfAdd(false)
        } else if (activity is CashbookListActivity) {
            (activity as CashbookListActivity).setVisibilityOfAdd(false)
        } else if (activity is DayCloseActivity) {
            (activity as DayCloseActivity).setVisibilityOfAdd(false)
        } else {
            (activity as TransactionAllActivity).setVisibilityOfAdd(false)
        }
    }

    override fun isNewItemSelectedClickListener() {
        // Selecting a new item counts as an unsaved change.
        isTextChanged = true
    }

    /**
     * Shows the invoice full screen through a private URL. Exceptions are printed, and the dialog
     * may then not appear.
     */
    private fun showInvoiceImageFileView(invoice: String) {
        try {
            val dialog = Dialog(activity!!, R.style.CustomDialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_profile_image)
            dialog.setCancelable(true)
            val profileIm = dialog.findViewById<ImageView>(R.id.imgProfileDialog)
            val img_close = dialog.findViewById<ImageView>(R.id.imgClose)
            Utils.loadPrivateAwsUrl(activity!!, sessionManager, profileIm, invoice)
            dialog.window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            dialog.window?.setGravity(Gravity.CENTER)
            if (!activity!!.isFinishing) {
                dialog.show()
            }
            img_close.setOnClickListener { dialog.dismiss() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Builds one JSON object per deleted account head, pairing its id with its amount
    private fun genarteCloseDateJSONArray(
        deleteAccountHeadId: ArrayList<Int>,
        deleteAccountHeadAmount: ArrayList<Int>
    ): JSONArray {
        // The lists are read by the same index: ids [7, 9] with amounts [250, 100] give two
        // objects. The amount list must be at least as long as the id list.
        val accountItemAmountList = JSONArray()
        for (i in 0 until deleteAccountHeadId.size) {
            val jsonObject = JSONObject().apply {
                put("account_head_id", deleteAccountHeadId[i])
                put("amount", deleteAccountHeadAmount[i])
            }
            accountItemAmountList.put(jsonObject)
        }
        return accountItemAmountList
    }

    /**
     * Disables emoji input in specific fields by applying an input filter that rejects emoji characters.
     * **/
    @SuppressLint("ClickableViewAccessibility")
    private fun disableEmojiInTitle() {
        // Drops any input containing surrogate pairs or other symbols, which covers emoji
        val emojiFilter = InputFilter { source, start, end, _, _, _ ->
            for (index in start until end) {
                // Any surrogate or OTHER_SYMBOL character rejects the whole inserted chunk;
                // returning null keeps the input as typed.
                val type = Character.getType(source[index])
                if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
                    return@InputFilter ""
                }
            }
            null
        }
        // Assigning filters replaces any filters these fields already had, such as a length limit
        // from the layout.
        val filters = arrayOfNulls<InputFilter>(1)
        filters[0] = emojiFilter

        requireView().findViewById<CustomEditText>(R.id.etBillnoForCash).filters = filters
        requireView().findViewById<CustomEditText>(R.id.etItem).filters = filters
        requireView().findViewById<CustomEditText>(R.id.etRemarkCheckerPetty).filters = filters
        requireView().findViewById<CustomEditText>(R.id.etMakerRemark).filters = filters

    }

    override fun getBindingVariable(): Int = 1

    override fun getLayoutId(): Int = R.layout.fragment_pettycash_expenses

    /**
     * These callbacks have empty bodies, so the matching events are ignored on this screen.
     */
    override fun onRegisterTypeClick(
        position: Int,
        name: String,
        merchantId: Int,
        agentTypeId: Int,
        agentTypeSlug: String
    ) {
    }

    override fun onDeleteAccountHeadLimit(position: Int) {
    }

    override fun onItemClick(subBranch: Branch, isEdit: Boolean) {}

    override fun onItemClick(position: Int) {}

    override fun onItemClickAccountHead(
        type: Int,
        id: Int,
        name: String
    ) {
    }

    override fun onItemClick(id: Int, name: String) {}

    override fun onViewRemark(
        remark: String,
        clarification: String,
        remarkDate: String,
        clarificationDate: String,
        userName: String,
    ) {
    }

    companion object {
        /**
         * Full variant with parent and sub-branch details. balAmount is stored under id, which
         * initUI reads as subMenuId.
         */
        fun getInstance(
            balAmount: Int,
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
            isSubCashBookActive: Int,
            isEdit: Boolean
        ): PettyCashFragment {
            val b = Bundle()
            val fragment = PettyCashFragment()
            b.putInt("id", balAmount)
            b.putString("slug", slug)
            b.putParcelable("permission_role", permissionRole)
            b.putParcelable("gullak", gullak)
            b.putInt("PARENT_ID", parentId)
            b.putString(
                "PARENT_BRANCH_NAME",
                parentBranchName
            )
            b.putString(
                "PARENT_BRANCH_ID",
                parentBranchId
            )
            b.putInt("SUB_ID", subId)
            b.putString(
                "SUB_BRANCH_NAME",
                subBranchName
            )
            b.putString(
                "SUB_BRANCH_ID",
                subBranchId
            )
            b.putInt("is_parent_cash_book_active", isParentCashBookActive)
            b.putInt("is_sub_cash_book_active", isSubCashBookActive)
            b.putBoolean("is_edit", isEdit)
            fragment.arguments = b
            return fragment
        }

        /**
         * Minimal variant holding the record, slug and permissions.
         */
        fun getInstance(
            balAmount: Int,
            slug: String,
            permissionRole: PermissionRole,
            gullak: Gullak
        ): PettyCashFragment {
            val b = Bundle()
            val fragment = PettyCashFragment()
            b.putInt("id", balAmount)
            b.putString("slug", slug)
            b.putParcelable("permission_role", permissionRole)
            b.putParcelable("gullak", gullak)
            fragment.arguments = b
            return fragment
        }

        /**
         * No slug, so initUI falls back to gullak.slug; from_day_cash_book sets fromDayCashBook.
         */
        fun getInstance(
            balAmount: Int,
            gullak: Gullak,
            isEdit: Boolean,
            permissionRole: PermissionRole,
            fromCashBookOrDayBook: Boolean
        ): PettyCashFragment {
            val b = Bundle()
            val fragment = PettyCashFragment()
            b.putInt("id", balAmount)
            b.putParcelable("gullak", gullak)
            b.putBoolean("is_edit", isEdit)
            b.putParcelable("permission_role", permissionRole)
            b.putBoolean("from_day_cash_book", fromCashBookOrDayBook)
            fragment.arguments = b
            return fragment
        }

        /**
         * Scan variant with no permission role, so permissionRole keeps its defaults. The scan
         * path makes getScanData open the item form, and the host must be FormListActivity.
         */
        fun getInstance(
            balAmount: Int,
            gullak: Gullak,
            slug: String,
            scanImage: String
        ): PettyCashFragment {
            val b = Bundle()
            val fragment = PettyCashFragment()
            b.putInt("id", balAmount)
            b.putParcelable("gullak", gullak)
            b.putString("slug", slug)
            b.putString(Constants.SCAN_PATH, scanImage)
            fragment.arguments = b
            return fragment
        }
    }
}
