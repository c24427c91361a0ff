package com.ixravex.fragment

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ixravex.R
import com.ixravex.databinding.FragmentCashTransferInterbranchBinding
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

class CashTransferInterBranchFragment : BaseFragment<FragmentCashTransferInterbranchBinding>(), GullakView,
    OnItemClick, OnInteractionWithFragment, TransactionStatusClickListener {
    @Inject
    lateinit var sessionManager: SessionManager
    private var netAmountBal = ""
    /**
     * This is replaced with the record being edited. An id of zero or less means a new transfer.
     */
    private var gullak = Gullak()
    /**
     * These hold the account heads before an edit, and they are sent with the new heads when the
     * transfer is saved.
     */
    private var oldCrHeadId = 0
    private var oldDrHeadId = 0
    private var oldCrHeadName = ""
    private var oldDrHeadName = ""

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
        // Any failure below, including a missing activity or an amount string that is not a
        // number, is caught here. The dialog is then never shown and nothing is saved.
        try {
            val dialog = Dialog(activity ?: throw NullPointerException())
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.open_day_balance_dialog)
            dialog.setCancelable(true)
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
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

            var diff = 0f
            var dayNetBalance = 0f
            // A draft moving to another status counts for the first time, so its full amount comes
            // off the day total, even when the record is being edited.
            if(oldStatusSlug ==  "draft" && transactionStatusSlug !=oldStatusSlug){
                dayNetBalance = dayTotal - total_amount.toFloat()
            }
            else if (gullak.id > 0) {
                if (oldAmount.toFloat() == total_amount.toFloat())
                    dayNetBalance = dayTotal
                else if (oldAmount.toFloat() > total_amount.toFloat()) {
                    // For example, with a day total of 1000, an old amount of 500 and a new amount
                    // of 300, the new day total is 1200 and diff is 200.
                    dayNetBalance = dayTotal + (oldAmount.toFloat() - total_amount.toFloat())
                    diff = oldAmount.toFloat() - total_amount.toFloat()
                } else if (oldAmount.toFloat() < total_amount.toFloat()) {
                    // For example, with a day total of 1000, an old amount of 300 and a new amount
                    // of 500, the new day total is 800 and diff is 200.
                    dayNetBalance = dayTotal - (total_amount.toFloat() - oldAmount.toFloat())
                    diff = total_amount.toFloat() - oldAmount.toFloat()
                }

            } else {
                // A new record takes its whole amount off the day total.
                dayNetBalance = dayTotal - total_amount.toFloat()
            }
            val formattedClosing = String.format(resources.getString(R.string.amount_format_no_point), opening)
            tvOpening.text = formattedClosing

            val formattedDayTotal = String.format(resources.getString(R.string.amount_format_no_point), dayTotal)
            tvDayTotalOld.text = formattedDayTotal

            val formattedDayTotalNew = String.format(resources.getString(R.string.amount_format_no_point), dayNetBalance)
            tvDayTotal.text = formattedDayTotalNew

            // The old-amount and difference rows are only shown when editing, and the labels
            // switch to their edit wording.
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

            // These slugs use the incoming amount format and the next group uses the outgoing one.
            // Any other slug leaves the transaction amount text as it is in the layout.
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

            val formattedClosingBalance =
                String.format(resources.getString(R.string.amount_format_no_point), closing)
            tvClosing.text = formattedClosingBalance

            val formattedNetBalance =
                String.format(resources.getString(R.string.amount_format_no_point), netbalance)
            tvNetBalance.text = formattedNetBalance

            // The previous net balance comes from the fragment field, not from a parameter, so it
            // must be set to a number before this dialog opens.
            val formattedNetBalanceOld =
                String.format(resources.getString(R.string.amount_format_no_point), netAmountBal.toFloat())
            tvNetBalOld.text = formattedNetBalanceOld

            // The checkbox stays as the layout defines it unless the session says balances are
            // shown.
            if (sessionManager.showBal) {
                chkDisplayBal.visibility = View.VISIBLE
            }
            ivCloseBal.setOnClickListener {
                dialog.dismiss()
            }

            chkDisplayBal.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (chkDisplayBal.isChecked()) {
                        sessionManager.showBal = false
                    } else {
                        sessionManager.showBal = chkDisplayBal.isChecked()
                    }
                }
            })

            // The dialog is dismissed before saving, so the save runs whether or not the dialog is
            // still on screen. The old credit and debit heads held by the fragment are passed
            // along with the new ones.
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

            // Showing a dialog on an activity that is finishing can fail because its window is
            // going away, so the dialog is only shown while the activity is still live.
            if (!activity!!.isFinishing)
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
