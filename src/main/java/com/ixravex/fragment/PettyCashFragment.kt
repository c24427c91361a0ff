package com.ixravex.fragment

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import com.ixravex.adapter.PettyCashItemAdapter
import com.ixravex.adapter.TransactionStatusAdapter
import com.ixravex.databinding.FragmentPettycashExpensesBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnPettyCashFragmentBackPressed
import com.ixravex.listerners.OnPettyCashItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.model.DayOfMonth
import com.ixravex.model.PermissionRole
import com.ixravex.model.PettyCashItem
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.CrDrItem
import com.ixravex.roomDB.entity.DOP
import com.ixravex.roomDB.entity.DOPAmount
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.PaymentMode
import com.ixravex.roomDB.entity.TransactionStatus
import com.ixravex.uiView.PettyCashView
import com.ixravex.utils.SessionManager
import com.ixravex.viewModel.PettyCashViewModel

import java.io.File
import java.text.DateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import org.json.JSONArray

/**
 * The fragment is its own listener for the view contract, item clicks, adapter callbacks, back
 * presses and status selection, so every callback below reads and writes this fragment's fields
 * directly.
 */
class PettyCashFragment : BaseFragment<FragmentPettycashExpensesBinding>(), PettyCashView,
    OnItemClick, OnInteractionWithFragment, OnPettyCashItemClick,
    OnPettyCashFragmentBackPressed, TransactionStatusClickListener {

    /**
     * This is a lateinit field, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentPettycashExpensesBinding

    private var isEdit = false

    private var sdf: DateFormat? = null

    private lateinit var layoutView: View

    private var etDrAccountHeadAmt: EditText? = null
    private var etCrAccountHeadAmt: EditText? = null
    private var ivDrAccountHeadAmt: ImageView? = null
    private var ivCrAccountHeadAmt: ImageView? = null

    private var isTextChanged = false
    private var dateCheck = 0

    private var slug = ""
    /**
     * It starts at -1, which is never a valid list index.
     */
    private var editItemPosition = -1
    private var alertDialog: AlertDialog? = null

    /**
     * The injector fills this field. Until injection has run, any read throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    internal lateinit var pettyCashViewModel: PettyCashViewModel

    internal lateinit var pettyCashItemAdapter: PettyCashItemAdapter

    @Inject
    lateinit var sessionManager: SessionManager

    private var userType = ""
    var oldAmount = ""
    var oldAmountForCheckHeadLimit = ""
    private var arrPettyCashItem = ArrayList<PettyCashItem>()

    var supplierTypeId =0
    var supplierId = -1
    private var supplierName = ""
    var newSupplierName = ""
    var dopId = 0
    var dopName = ""
    var accountHeadId: Int = 0
    var accountHeadName = ""
    var accountHeadIdAmt = 0
    var accountHeadNameAmt = ""
    var minDaysPerParent = 15
    var docFile: File? = null

    var paymentModeId: Int = 0
    private var paymentModeName: String = ""
    var paymentModeSlug: String = ""

    var isPaymentModeSingle: Boolean = false

    private var crAccountHeadIdItemAmt = 0
    var crAccountHeadNameItemAmt = ""
    private var drAccountHeadIdItemAmt = 0
    var drAccountHeadNameItemAmt = ""

    var transactionStatusId = 0
    /**
     * This is a Float, so amounts kept here carry binary rounding. For example, 0.1f + 0.2f is not
     * exactly 0.3f.
     */
    var totalAmount = 0f
    var openDateEdit = false
    var subMenuId = 0

    private var arrTransactionStatus = ArrayList<TransactionStatus>()
    var arrTransactionStatusAll: ArrayList<TransactionStatus> = ArrayList()
    private lateinit var transactionStatusAdapter: TransactionStatusAdapter

    private var transactionStatusName = ""
    var transactionStatusSlug = ""

    var minDate = ""
    var maxDate = ""

    var arrTransactionStatusSlection: ArrayList<TransactionStatus> = ArrayList()

    var permissionRole = PermissionRole()

    private var isNetBalance = 0

    var crType = ""
    private var drType = ""

    private var drAccountHeadId: Int = 0
    private var crAccountHeadId: Int = 0

    private var drAccountHeadName = ""
    private var crAccountHeadName = ""

    private var isDrSet = false
    private var isCrSet = false

    var crTypeAmt = ""
    var drTypeAmt = ""

    private var branchName: String = ""

    var cashLimitExpense:Int = 0

    var dialogBuilder: AlertDialog.Builder? = null

    var netAmountBal: String = ""

    private var gullak: Gullak = Gullak()

    var openDate: String = ""

    private var calCurrent: Calendar? = null
    private var calOpen: Calendar? = null
    var drPos: Int = 0
    private var dopAmountId: Int = 0
    private var dopAmountTypeId: Int = 0
    var deleteAccountHeadId: ArrayList<Int> = ArrayList()
    var deleteAccountHeadAmount: ArrayList<Int> = ArrayList()
    var isRegister: Int = 0
    var linearAddDopAmount: LinearLayout? = null

    var isBackPresssPopupCalled: Boolean = false

    private var isEditPettyCashItem = false
    var pettyCashItem: PettyCashItem? = null
    private var fromDayCashBook = false

    private var arrTransactionStatusForDraftTemp = ArrayList<TransactionStatus>()
    private var arrDOP = ArrayList<DOP>()
    var arrDayOfMonth = ArrayList<DayOfMonth>()

    var arrCrItem = ArrayList<CrDrItem>()
    var arrDrItem = ArrayList<CrDrItem>()
    private var arrPaymentMode = ArrayList<PaymentMode>()
    private var arrDopAmount = ArrayList<DOPAmount>()
    private var drCrAmountFlag: String = ""
    /**
     * This is a mutable JSON array, so entries put into it stay there until the field is replaced
     * with a new array.
     */
    var jsonArrayDopAmount = JSONArray()
    val licenceMsgNew = ArrayList<String>()
    var gst = ""
    var invoiceFile = ""
    var isDataValis= true
    /**
     * Receives a day's totals together with the whole state of the entry being saved, and hands
     * them to openBalancesDialog in the same order. The only change is that TransactionStatusName
     * is replaced by the fragment's own field.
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
        // Without an attached activity there is nothing to post the dialog to, so this throws
        // rather than quietly dropping the result.
        if (activity == null) {
            throw NullPointerException()
        } else {
            // The callback may arrive off the main thread. The dialog and its views must be built
            // on the UI thread, so the work is posted through the activity.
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

}
