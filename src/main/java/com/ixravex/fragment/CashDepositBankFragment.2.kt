package com.ixravex.fragment

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ixravex.R
import com.ixravex.databinding.FragmentCashDepositInbankBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.GullakView
import com.ixravex.utils.SessionManager
import java.io.File
import java.util.Date
import javax.inject.Inject
import org.json.JSONArray

class CashDepositBankFragment : BaseFragment<FragmentCashDepositInbankBinding>(), GullakView,
    OnItemClick, OnInteractionWithFragment, TransactionStatusClickListener {

    private var oldDrHeadId = 0
    private var oldDrHeadName = ""
    private var oldCrHeadId = 0
    private var oldCrHeadName = ""
    private var netAmountBal: String = ""

    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Shows a preview of how this deposit changes the day and net balances, and saves it only when
     * OK is tapped. Every parameter except the display values is passed through unchanged to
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
        try {
            val mContext: Context = activity!!
            val openDayDialog = Dialog(mContext)
            openDayDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            openDayDialog.setContentView(R.layout.open_day_balance_dialog)

            // Back press or an outside tap dismisses the dialog without saving, just like the
            // close icon.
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
            // A draft moving to another status counts as a new entry even if it has a saved id, so
            // its whole amount is taken off. Example: dayTotal 2000, amount 300 gives newDayTotal
            // 1700.
            if (oldStatusSlug == "draft" && transactionStatusSlug != oldStatusSlug) {
                newDayTotal = dayTotal - amount.toFloat()
                difference = 0f
            } else if (oldGullak.id > 0) {
                // Amounts are compared after parsing as Float, so "100" and "100.0" count as
                // equal. In that case difference stays 0.
                if (oldAmount.toFloat() == amount.toFloat()) {
                    newDayTotal = dayTotal
                } else if (oldAmount.toFloat() > amount.toFloat()) {
                    // Lowering the amount works like this: old 500, new 300, dayTotal 2000 gives
                    // newDayTotal 2200 and difference 200.
                    newDayTotal = dayTotal + (oldAmount.toFloat() - amount.toFloat())
                    oldAmt = oldAmount.toFloat()
                    newAmt = amount.toFloat()
                    difference = oldAmt - newAmt
                } else if (oldAmount.toFloat() < amount.toFloat()) {
                    // Raising the amount works like this: old 300, new 500, dayTotal 2000 gives
                    // newDayTotal 1800 and difference 200. The difference is always non-negative,
                    // and which branch ran decides the direction.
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
            // A positive oldGullak id means edit mode, which switches the labels to their edit
            // wording. It also reveals the old-amount and difference rows.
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
                // For a new entry, the difference and old-amount rows are removed from the layout
                // entirely.
                linearDiff.setVisibility(View.GONE)
                linearTrxOld.setVisibility(View.GONE)
                tvThisTrx.setText(context!!.resources.getString(R.string.this_transaction))
                tvDyTotal.setText(context!!.resources.getString(R.string.day_total_new))
                tvYTDOld.setText(context!!.resources.getString(R.string.ytd_old_net))
                tvYTDNew.setText(context!!.resources.getString(R.string.ytd_net))
            }

            // Receipt slugs use the "in" format and outgoing slugs use the "out" format. Any other
            // slug leaves tvTransacrion with its layout text.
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
            // This requires onNetBalance to have stored a numeric string first. An empty or
            // non-numeric value throws here, and the catch ends the method before the dialog
            // shows.
            tvNetBalOld.text = String.format(
                resources.getString(R.string.amount_format_no_point),
                netAmountBal.toFloat()
            )

            // The checkbox is made visible only while showBal is set. Otherwise it keeps its
            // layout visibility.
            if (sessionManager.showBal) {
                chkDisplay.visibility = View.VISIBLE
            }
            ivCloseBal.setOnClickListener(View.OnClickListener {
                openDayDialog.dismiss()
            })
            chkDisplay.setOnClickListener(View.OnClickListener {
                if (chkDisplay.isChecked) {
                    sessionManager.showBal = false
                } else {
                    sessionManager.showBal = chkDisplay.isChecked
                }
            })
            // The dialog closes first, then the save runs. The fragment's stored old debit and
            // credit head ids and names are appended to the caller's values.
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
            // Showing a dialog on a finishing activity can fail with a bad window token, so it is
            // skipped. No save can follow, because OK is never tapped.
            if (!activity!!.isFinishing) {
                openDayDialog.show()
            }
        } catch (ex: Exception) {
            // Any exception ends the method after only being logged, so neither the dialog nor the
            // save happens. Causes include a detached fragment or an amount string that cannot be
            // parsed.
            ex.printStackTrace()
        }
    }

    /**
     * Keeps the latest net balance text, which is shown as the old net figure the next time the
     * dialog opens.
     */
    override fun onNetBalance(netBalance: String) {
        netAmountBal = netBalance
    }

}
