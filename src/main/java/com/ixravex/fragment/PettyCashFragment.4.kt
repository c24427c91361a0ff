package com.ixravex.fragment

import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import com.ixravex.databinding.FragmentPettycashExpensesBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnPettyCashFragmentBackPressed
import com.ixravex.listerners.OnPettyCashItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.model.DayOfMonth
import com.ixravex.module.ViewModelFactory
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.PettyCashView
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.PettyCashViewModel
import java.text.ParseException
import java.util.Calendar
import javax.inject.Inject
import org.json.JSONArray

/**
 * Petty cash expense screen. Most dialog, view and form state sits in fields behind plain getters
 * and setters, so other classes can read and replace it.
 */
class PettyCashFragment : BaseFragment<FragmentPettycashExpensesBinding>(), PettyCashView,
    OnItemClick, OnInteractionWithFragment, OnPettyCashItemClick, OnPettyCashFragmentBackPressed,
    TransactionStatusClickListener {

    private var alertDialog: AlertDialog? = null
    private var calCurrent: Calendar? = null
    private var calOpen: Calendar? = null
    private var dateCheck = 0
    private var dialogBuilder: AlertDialog.Builder? = null
    private var drPos = 0
    private var etCrAccountHeadAmt: EditText? = null
    private var etDrAccountHeadAmt: EditText? = null
    private var isRegister = 0
    private var ivCrAccountHeadAmt: ImageView? = null
    private var ivDrAccountHeadAmt: ImageView? = null
    private var linearAddDopAmount: LinearLayout? = null
    private lateinit var pettyCashViewModel: PettyCashViewModel

    @Inject
    lateinit var sessionManager: SessionManager

    private var supplierTypeId = 0

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private var arrDayOfMonth = ArrayList<DayOfMonth>()
    private var minDate = ""

    private var gullak = Gullak()
    private var oldAmount = ""

    private var deleteAccountHeadId = ArrayList<Int>()
    private var deleteAccountHeadAmount = ArrayList<Int>()

    private val licenceMsgNew = ArrayList<String>()

    private var gst: String = ""

    override fun onItemClickInvoice(pos: Int, name: String) {
        // Matches ".pdf" anywhere in the name and is case-sensitive. Any other name opens as an
        // image. activity!! throws if the fragment is detached.
        if (name.contains(".pdf"))
            Utils.openPDF(activity!!, name)
        else {
            showInvoiceImageFileView(name)
        }
    }

    override fun onClickOfFragmentPassReqCode(
        branchReqCode: Int,
        branch: Branch,
        openDAyYear: String,
        openDayYearFormated: String
    ) {
        // Only request code 112 reloads dates and balances. Every other code is ignored.
        if (branchReqCode == 112) {
            // Auto-sweep child branches use their parent merchant's open/close dates
            pettyCashViewModel.getOpenCloseDateMerchantWise(
                sessionManager.userId,
                if (sessionManager.selectedBranch.parent_branch == 0 && sessionManager.selectedBranch.auto_sweep == 1) sessionManager.selectedBranch.parent_merchant_id else sessionManager.selectedBranch.id
            )
            // Cash balances always use the selected branch itself, even when the dates above come
            // from the parent merchant. Both requests go out together without waiting on each
            // other.
            pettyCashViewModel.getCashBalances(
                sessionManager.selectedBranch,
                sessionManager.userId
            )
        }
    }

    /**
     * Declared so Java callers see the checked exception.
     */
    @Throws(ParseException::class)
    override fun onGetDaysClose(arrDays: ArrayList<DayOfMonth>) {
        // Cleared first so each callback replaces the previous days rather than adding to them.
        arrDayOfMonth.clear()
        if (arrDays.size > 0) {
            arrDayOfMonth.addAll(arrDays)
            // Inside this branch the index is always size - 1, so minDate is the last entry's day.
            // For example, 3 days gives index 2.
            minDate = arrDays.get(if (arrDays.size > 0) arrDays.size - 1 else arrDays.size)
                .dayOfMonth
        } else {
            // With no days returned, the earliest allowed date falls back to the branch's day-open
            // date.
            minDate = sessionManager.selectedBranch.dayopenDate
        }
        // The effective date is reset only while gullak.id is 0. A non-zero id keeps its current
        // date.
        if (gullak.id == 0) {
            setFormDateAsEffectiveDate()
        }
    }

    /**
     * The response text is not inspected. Any result clears oldAmount and then adds the item.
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
     * Stores the caller's list itself, so later changes on either side are shared.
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

    private var jsonArrayDopAmount = JSONArray()

    fun setJsonArrayDopAmount(jsonArrayDopAmount: JSONArray) {
        this.jsonArrayDopAmount = jsonArrayDopAmount
    }

    fun getJsonArrayDopAmount(): JSONArray {
        return this.jsonArrayDopAmount
    }

    /**
     * Returns the live list. The field is never reassigned, so callers can add to it directly.
     */
    fun getLicenceMsgNew(): ArrayList<String> {
        return licenceMsgNew
    }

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


}
