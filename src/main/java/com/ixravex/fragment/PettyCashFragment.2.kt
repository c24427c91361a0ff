package com.ixravex.fragment

import android.app.Dialog
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ixravex.R
import com.ixravex.customViews.CustomEditText
import com.ixravex.databinding.FragmentPettycashExpensesBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.OnPettyCashFragmentBackPressed
import com.ixravex.listerners.OnPettyCashItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.model.PettyCashItem
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.PettyCashView
import com.ixravex.utils.SessionManager
import java.util.ArrayList
import java.util.Date
import javax.inject.Inject
import org.json.JSONArray

class PettyCashFragment : BaseFragment<FragmentPettycashExpensesBinding>(), PettyCashView, OnItemClick,
    OnInteractionWithFragment, OnPettyCashItemClick, OnPettyCashFragmentBackPressed, TransactionStatusClickListener {


    @Inject
    lateinit var sessionManager: SessionManager

    private var gullak = Gullak()

    private var netAmountBal = ""

    private var openDate = ""

    /**
     * An empty openDate falls back to the selected branch's day-open date, so this field is never
     * left empty unless that date is empty too.
     */
    override fun openDate(openDate: String) {
        this.openDate = if (TextUtils.isEmpty(openDate)) {
            sessionManager.selectedBranch.dayopenDate
        } else {
            openDate
        }
    }

    /**
     * This is kept as a raw string. It is parsed with toFloat() only when the balances dialog
     * opens, so a non-numeric or empty value makes that parse throw.
     */
    override fun onNetBalance(netBalance: String) {
        netAmountBal = netBalance
    }

    /**
     * Shows the opening, day-total, closing and net balances for a pending transaction. The
     * transaction is written through addOrEditInDB only when the user taps OK. Every argument is
     * passed through unchanged to that call.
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
        // Any exception here, such as a failed toFloat() or a null activity, is caught at the end
        // of this method, and the dialog is never shown.
        try {
            // If the fragment is detached, activity is null and dialog!! throws.
            val dialog = activity?.let { Dialog(it) }
            dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.open_day_balance_dialog)
            dialog.setCancelable(true)
            val window = dialog.window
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

            var dayTotalFinal = 0f
            var transacionDiff = 0f

            // A transaction leaving draft status is counted as a new amount: its full total is
            // taken off dayTotal, and transacionDiff stays 0.
            if (oldStatusSlug == "draft" && transactionStatusSlug != oldStatusSlug) {
                dayTotalFinal = dayTotal - totalAmount.toFloat()
            } else {
                // In edit mode only the change is applied. With dayTotal 1000, old 300 and new
                // 200, dayTotalFinal is 1100. With old 200 and new 300, it is 900. In both cases
                // transacionDiff is 100, because it always holds the size of the change, never its
                // sign.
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
                    // For a new entry, the full amount is subtracted. With dayTotal 1000 and a
                    // total of 250, dayTotalFinal is 750.
                    dayTotalFinal = dayTotal - totalAmount.toFloat()
                }
            }
            var formattedNumber: String? = null


            formattedNumber = String.format(resources.getString(R.string.amount_format_no_point), opening)
            tvOpeningBal.text = formattedNumber

            formattedNumber = String.format(resources.getString(R.string.amount_format_no_point), dayTotal)
            tvDayTotalOld!!.text = formattedNumber

            formattedNumber = String.format(resources.getString(R.string.amount_format_no_point), dayTotalFinal)
            tvDayTotal!!.text = formattedNumber

            // The edit rows stay hidden for a new entry, so the old amount and the difference are
            // only filled in here.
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

            // These slugs use the "in" format and the next four use the "out" format. Any other
            // slug leaves tvTransaction with its layout text.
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

            // This uses the field set by onNetBalance, not the Float parameter of the same name.
            // If the field is still empty, toFloat() throws and the dialog is skipped.
            formattedNumber = String.format(resources.getString(R.string.amount_format_no_point), this.netAmountBal.toFloat())
            tvOldNetBal.text = formattedNumber

            // The checkbox stays as laid out unless showBal is set.
            if (sessionManager!!.showBal) {
                chkDisplayBal.visibility = View.VISIBLE
            }

            ivClose.setOnClickListener { dialog.dismiss() }

            chkDisplayBal.setOnClickListener {
                if (chkDisplayBal.isChecked) {
                    sessionManager!!.showBal = false
                } else {
                    sessionManager!!.showBal = chkDisplayBal.isChecked

                }
            }

            // The dialog is dismissed before saving. The bill date and bill number are read from
            // the fragment's own view at tap time, not when the dialog opened. This lambda runs
            // outside the try, so its exceptions are not caught here.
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
            // Showing a dialog on a finishing activity fails because its window token is no longer
            // valid, so the dialog is only shown while the activity is alive.
            if (!activity!!.isFinishing) {
                dialogItem.show()
            }
        }catch (e: Exception){e.printStackTrace()}
    }


}
