package com.ixravex.fragment

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import com.ixravex.adapter.TransactionStatusAdapter
import com.ixravex.databinding.FragmentCashTransferInterbranchBinding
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
import com.ixravex.viewModel.CashTransferInterBranchViewModel
import java.io.File
import java.text.DateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import org.json.JSONArray

/**
 * Receives `GullakView` callbacks for this screen and also serves as the item-click,
 * fragment-interaction and transaction-status listener.
 */
class CashTransferInterBranchFragment : BaseFragment<FragmentCashTransferInterbranchBinding>(),GullakView,
    OnItemClick, OnInteractionWithFragment, TransactionStatusClickListener {


    /**
     * Set by injection. Reading it earlier throws `UninitializedPropertyAccessException`.
     */
    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Set by injection, like `sessionManager`.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val licenceMsgNew = ArrayList<String>()

    private lateinit var cashTransferInterBranchViewModel: CashTransferInterBranchViewModel


    private var resultCode: Int = 0
    private var typeCode = 0
    private var isDrSet = false
    private var isCrSet = false
    private var isTextChanged = false
    /**
     * Holds 15 until it is reassigned.
     */
    private var minDaysPerParent = 15
    private var fromDayCashBook = false
    private var parentId: Int = 0

    private var paymentModeName: String = ""
    private var paymentModeSlug: String = ""
    private var drAccountHeadName: String = ""
    private var crAccountHeadName: String = ""

    private var crType: String = ""
    private var drType: String = ""
    private var branchName: String = ""
    private var crDranchName: String = ""
    private var reasonName: String = ""
    private var drCrAmountFlag: String = ""
    private var netAmountBal: String = ""
    /**
     * Left public and mutable, so other classes can read and change it directly.
     */
    var isNetBalance: Int = 0
    private var openDate: String = ""
    var parentBranchId: String = ""
    var parentBranchName: String = ""
    var subBranchId: String = ""
    var subBranchName: String = ""

    var minDate: String = ""
    var maxDate: String = ""


    private var oldCrHeadId = 0
    private var oldDrHeadId = 0

    private var oldCrHeadName = ""
    private var oldDrHeadName = ""

    private lateinit var layoutView: View
    private var isPaymentModeSingle: Boolean = false
    private var isReceiver: Boolean = false
    private var isSender: Boolean = false
    private var paymentModeId: Int = 0
    private var accountHeadId: Int = 0
    private var crAccountHeadId: Int = 0
    private var drAccountHeadId: Int = 0
    private var reasonListId: Int = 0
    private  var dopAmountId:Int =0
    private var dopAmountTypeId:Int =0


    var transactionStatusId: Int = 0
    private var slug = ""
    var rahebarId: Int = 0
    private var isSenderMerchant: Boolean = false
    private var isReceiverMerchant: Boolean = false
    private var isReceiverRahebar: Boolean = false
    private var senderMerchantId: Int = 0
    private var newSenderMerchantId: Int = 0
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
     * The four status lists are separate instances, so changing one does not change the others.
     */
    private var arrTransactionStatus = ArrayList<TransactionStatus>()
    private var arrTransactionStatusForDraftTemp = ArrayList<TransactionStatus>()
    private var arrTransactionStatusAll = ArrayList<TransactionStatus>()
    private var arrTransactionStatusSlection = ArrayList<TransactionStatus>()

    private var arrDOP = ArrayList<DOP>()
    private var arrPaymentMode = ArrayList<PaymentMode>()
    private var arrDopAmount = ArrayList<DOPAmount>()
    private var arrCrItem = ArrayList<CrDrItem>()
    private var arrDrItem = ArrayList<CrDrItem>()
    /**
     * Null until a layout is assigned. Callers must check before adding views.
     */
    private var linearAddDopAmount:LinearLayout? =null
    /**
     * Starts as an empty array rather than null, so callers can pass it on without a null check.
     */
    private var jsonArrayDopAmount:JSONArray =JSONArray()
    private lateinit var transactionStatusAdapter: TransactionStatusAdapter

    /**
     * Must be assigned before first use, or access throws `UninitializedPropertyAccessException`.
     */
    private lateinit var binding: FragmentCashTransferInterbranchBinding

    /**
     * Null until a date is set. Callers must check before use.
     */
    private var calCurrent: Calendar? = null
    /**
     * Null until a date is set, like `calCurrent`.
     */
    private var calOpen: Calendar? = null

    private var autoSwipe1 = 0
    private var autoSwipe2 = 0

    private var dialogBuilder: AlertDialog.Builder? = null
    private var alertDialog: AlertDialog? = null

    var subMenuId: Int = 0
    private var subId: Int = 0

    private var permissionRole: PermissionRole = PermissionRole()

    private var isSubCashBookActive: Int = 0
    private var isParentCashBookActive: Int = 0
    private var isBackPresssPopupCalled: Boolean = false

    private var gullak: Gullak = Gullak()


    private var sdf: DateFormat? = null

    var arrDayOfMonth: ArrayList<DayOfMonth> = ArrayList<DayOfMonth>()
    private var docFile: File? = null
    var invoiceFile: String = ""
    var isDataValis: Boolean = true


    /**
     * Reads `sessionManager`, so injection must have completed before this callback is delivered.
     */
    override fun openDate(openDate: String) {
        // `TextUtils.isEmpty` treats both null and "" as empty. Here that means the blank date is
        // replaced by the selected branch's day-open date, so `openDate` never stays blank unless
        // that fallback is blank too.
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
        // The `!!` throws if the fragment is no longer attached when the callback fires, so this
        // path relies on the fragment still being attached. `runOnUiThread` runs the block
        // immediately when already on the UI thread and posts it otherwise.
        activity!!.runOnUiThread {
            // Every callback argument is forwarded unchanged and by position. A parameter added to
            // or reordered in the callback must be mirrored here, or values of the same type
            // (several Int and String ids and names) shift silently into the wrong slots.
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

}
