package com.ixravex.fragment

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import com.ixravex.adapter.TransactionStatusAdapter
import com.ixravex.databinding.FragmentCashDepositInbankBinding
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
import com.ixravex.viewModel.CashDepositBankViewModel

import java.io.File
import java.text.DateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import org.json.JSONArray

/**
 * Screen for recording a cash deposit into a bank. Balance results arrive through the GullakView
 * callbacks and are shown in a dialog.
 */
class CashDepositBankFragment : BaseFragment<FragmentCashDepositInbankBinding>(), GullakView, OnItemClick,
        OnInteractionWithFragment, TransactionStatusClickListener{

    internal lateinit var cashDepositBankViewModel: CashDepositBankViewModel
    private var binding: FragmentCashDepositInbankBinding? = null
    @Inject
    lateinit var sessionManager: SessionManager
    private var docFile: File? = null

    private var transactionStatusId: Int = 0
    private var transactionStatusName =""
    private var transactionStatusSlug =""
    private var isDrSet: Boolean = false
    lateinit var transactionStatusAdapter: TransactionStatusAdapter
    private var arrTransactionStatus = ArrayList<TransactionStatus>()
    private var arrTransactionStatusAll = ArrayList<TransactionStatus>()
    private var arrTransactionStatusSlection = ArrayList<TransactionStatus>()
    /**
     * Both stay null until assigned, so readers must handle null.
     */
    private var calOpen: Calendar? = null
    private var calCurrent: Calendar? = null
    private var arrDayOfMonth = ArrayList<DayOfMonth>()
    private var minDate = ""
    private var maxDate = ""
    private var isCrSet: Boolean = false
    private var netAmountBal =""
    private var accountHeadId = 0
    private var openDate = ""
    private var alertDialog: AlertDialog? = null
    private var minDaysPerParent = 15
    private var dialogBuilder: AlertDialog.Builder? = null

    private var isTextChanged : Boolean= false
    private var subMenuId = 0
    private var bankId = 0
    private var paymentModeId = 0
    private var drAccountHeadId = 0
    private var crAccountHeadId = 0
    private var invoiceFile = ""
    private var slug = ""
    private var permissionRole = PermissionRole()
    private var gullak = Gullak()
    private var isNetBalance = 0
    private var bankName = ""
    private var paymentModeName = ""
    private var paymentModeSlug = ""
    private var drAccountHeadName = ""
    private var drType = ""
    private var crType = ""
    private var crAccountHeadName = ""
    private var branchName = ""
    private var isPaymentModeSingle = false
    private var arrTransactionStatusForDraftTemp = ArrayList<TransactionStatus>()
    private var isBackPresssPopupCalled = false
    private var oldDrHeadId = 0
    private var oldCrHeadId = 0
    private var arrDOP = ArrayList<DOP>()
    private var dopId: Int = 0
    private var dopName: String = ""
    private var oldCrHeadName: String = ""
    private var oldDrHeadName: String = ""
    private var linearAddDopAmount : LinearLayout?= null
    private var arrPaymentMode = ArrayList<PaymentMode>()
    private var arrDopAmount = ArrayList<DOPAmount>()
    private var dopAmountId = 0
    private var dopAmountTypeId = 0
    private var arrCrItem = ArrayList<CrDrItem>()
    private var arrDrItem = ArrayList<CrDrItem>()
    private var drCrAmountFlag = ""
    private var fromDayCashBook = false
    private var jsonArrayDopAmount = JSONArray()

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var layoutView: View
    /**
     * Null until a format is assigned, so date formatting must check for null first.
     */
    private var sdf: DateFormat? = null
    private val licenceMsgNew: ArrayList<String> = ArrayList()
    private var isDataValis = true


    override fun openDate(openDate: String) {
        // Local copy shadows the parameter so it can be replaced by the fallback below.
        var openDate = openDate
        // An empty date falls back to the selected branch's day-open date. The field is then set
        // whether or not the fallback was used.
        if (TextUtils.isEmpty(openDate))
            openDate = sessionManager.selectedBranch.dayopenDate
        this.openDate = openDate
    }


    /**
     * Parameters such as slug, bankId, openDate and subMenuId shadow the fields of the same name,
     * so inside this method those names mean the arguments and the fields are left untouched.
     */
    override fun onGetDayOpeningClosingTotalCDB(dayTotal: Float, opening: Float, closing: Float, netbalance: Float, id: Int, userId: Int, slug: String, transactionStatusId: Int, transactionStatusName: String, depositeDate: String, amount: String, currentDate: Date, branch: Branch, docFile: File?, oldAmount: String, oldStatusSlug: String, hoId: Int, oldGullak: Gullak, draftDb: Boolean, isSubscribe: Int, fiscalYear: String, bankId: Int, bankName: String, paymentModeId: Int, paymentModeName: String, crAccountHead: Int, drAccountHead: Int, makerRemark: String, accountHeadId: Int, drAccountHeadName: String, crAccountHeadName: String, hoSubscribe: Int, netBalance: Int, drType: String, crType: String, oldDate : String, checkerRemark : String, currentTime: String,subMenuId: Int, openDate: String, cbMode : Int, netAmountBal: Float, dateOrder: String, paymentModeSlug: String, dopId: Int, dopName: String, dopAmtId: Int, dopAmtTypeId: Int, drCrAmtFlag: String,dopJsonAmount: JSONArray, transactionStatusSlug: String) {
        // Runs the dialog on the UI thread, so this callback may be invoked from any thread.
        // activity!! throws if the fragment is not attached when it fires, so this must only be
        // called while attached. Arguments are passed by position; many neighbours share a type
        // (crAccountHead/drAccountHead, bankId/paymentModeId), so a swapped pair still compiles
        // and silently shows the wrong values.
        activity!!.runOnUiThread { openBalancesDialog(dayTotal, opening, closing, netbalance, id, userId, slug, transactionStatusId, transactionStatusName, depositeDate, amount, currentDate, branch, docFile, oldAmount, oldStatusSlug, hoId, oldGullak, draftDb, isSubscribe, fiscalYear, bankId, bankName, paymentModeId, paymentModeName, crAccountHead, drAccountHead, makerRemark, accountHeadId, drAccountHeadName, crAccountHeadName, hoSubscribe, netBalance, drType, crType, oldDate,checkerRemark,currentTime,subMenuId,openDate, cbMode, netAmountBal,dateOrder,paymentModeSlug, dopId, dopName, dopAmtId, dopAmtTypeId, drCrAmtFlag,dopJsonAmount, transactionStatusSlug) }

    }

}
