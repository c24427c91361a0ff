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
import com.ixravex.databinding.FragmentGullakBinding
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

class GullakFragment : BaseFragment<FragmentGullakBinding>(), GullakView, OnItemClick, OnInteractionWithFragment, TransactionStatusClickListener {
    @Inject
    lateinit var sessionManager: SessionManager
    private var gullak = Gullak()
    /**
     * Kept as text and parsed as a Float when the old net balance is shown in the dialog.
     */
    private var netAmountBal = ""

    // Builds the opening balances dialog for a cash receipt, fills its figures, and wires its buttons.
    private fun openBalancesDialogReceipt(
        dayTotal: Float,
        opening: Float,
        closing: Float,
        netbalance: Float,
        id: Int,
        userId: Int,
        slug: String,
        amount: String,
        reasonForReceiptId: Int,
        reasonForReceiptName: String,
        receiptDate: String,
        transactionStatusId: Int,
        transactionStatusName: String,
        currentDate: Date?,
        branch: Branch?,
        docFile: File?,
        oldAmount: String,
        oldStatusSlug: String,
        hoId: Int,
        oldGullak: Gullak,
        draftDb: Boolean,
        isSubscribe: Int,
        fiscalYear: String,
        paymentModeId: Int,
        paymentModeName: String,
        drAccountHead: Int,
        crAccountHead: Int,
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
        netAmountBal: Float,
        dateOrder: String,
        paymentModeSlug: String,
        reasonListId: Int,
        reasonName: String,
        dopAmtId: Int,
        dopAmtTypeId: Int,
        drCrAmtFlag: String,
        dopJsonAmount: JSONArray?,
        transactionStatusSlug: String
    ){
        // Any failure while building or filling the dialog, including a detached fragment at
        // activity!!, is only printed, and nothing is shown.
        try {
            val dialog = Dialog(activity!!)
            // The title feature has to be requested before setContentView, or Android throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.open_day_balance_dialog)
            dialog.setCancelable(true)
            // The window size is set after the content so the dialog spans the full width and
            // wraps its height.
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            val tvOpeningBal = dialog.findViewById(R.id.tvOpeningBal) as TextView
            val tvDayTotal = dialog.findViewById(R.id.tvDayTotalNew) as TextView
            val tvTrx = dialog.findViewById(R.id.tvTransacrion) as TextView
            val tvClosing = dialog.findViewById(R.id.tvClosing) as TextView
            val tvNet = dialog.findViewById(com.bre.R.id.tvNetBal) as TextView
            val chkDisplayBal = dialog.findViewById(R.id.chkDisplayBal) as CheckBox
            val tvOk = dialog.findViewById(R.id.tvOk) as TextView
            val ivCloseBal = dialog.findViewById(R.id.ivCloseBal) as ImageView

            val tvNetBalOld = dialog.findViewById(R.id.tvNetBalOld) as TextView
            val tvDayTotalOld = dialog.findViewById(R.id.tvDayTotalOld) as TextView
            val tvTrxOld = dialog.findViewById(R.id.tvTransacrionOld) as TextView

            val tvDiff = dialog.findViewById(R.id.tvTransactionDiff) as TextView
            val tvThisTrx = dialog.findViewById(R.id.tvThisTrx) as TextView
            val tvThisTrxOld = dialog.findViewById(R.id.tvThisTrxOld) as TextView
            val tvDiffInfo = dialog.findViewById(R.id.tvDiff) as TextView
            val tvDyTotal = dialog.findViewById(R.id.tvDyTotal) as TextView
            val tvYTDOld = dialog.findViewById(R.id.tvYTDOld) as TextView
            val tvYTDNew = dialog.findViewById(R.id.tvYTDNew) as TextView
            val linearDiff = dialog.findViewById(R.id.linearDiff) as LinearLayout
            val linearTrxOld = dialog.findViewById(R.id.linearTrxOld) as LinearLayout

            var difF = 0f
            var dayTotalNew = 0f

            // A draft moving to a different status adds its whole amount to the day total, the
            // same as a new entry. Only a non-draft edit, or one that keeps its status, goes
            // through the old-versus-new difference below.
            if (!oldStatusSlug.equals("draft") || transactionStatusSlug.equals(oldStatusSlug)) {
                // An id above zero marks an edit of a stored entry, so only the change in amount
                // moves the day total. For example, a day total of 1000 with the old amount 300
                // and the new 250 gives 950 and a difference of 50.
                if (oldGullak.id > 0) {
                    // Each toFloat call throws on text that is not a number. The catch at the end
                    // then swallows it and the dialog is never shown.
                    if (oldAmount.toFloat() == amount.toFloat()) {
                        dayTotalNew = dayTotal
                    } else if (oldAmount.toFloat() > amount.toFloat()) {
                        dayTotalNew = dayTotal - (oldAmount.toFloat() - amount.toFloat())

                        // difF holds the size of the change, never its sign. Whether the day total
                        // went up or down shows only in dayTotalNew.
                        difF = oldAmount.toFloat() - amount.toFloat()
                    } else if (oldAmount.toFloat() < amount.toFloat()) {
                        dayTotalNew = dayTotal + (amount.toFloat() - oldAmount.toFloat())

                        difF = amount.toFloat() - oldAmount.toFloat()
                    }
                } else {
                    dayTotalNew = dayTotal + amount.toFloat()
                }
            } else {
                dayTotalNew = dayTotal + amount.toFloat()
            }

            tvOpeningBal.text = String.format(resources.getString(R.string.amount_format_no_point), opening)
            tvDayTotalOld.text = String.format(resources.getString(R.string.amount_format_no_point), dayTotal)
            tvDayTotal.text = String.format(resources.getString(R.string.amount_format_no_point), dayTotalNew)

            // An edit shows the old amount and the difference rows and uses the edit captions. A
            // new entry hides those rows.
            if (oldGullak.id > 0) {
                tvThisTrx.text = resources.getString(R.string.this_transaction_edit)
                tvDiffInfo.text = resources.getString(R.string.difference)
                tvThisTrxOld.text = resources.getString(R.string.this_transaction_old)
                tvDyTotal.text = resources.getString(R.string.day_total_new_edit)
                tvYTDOld.text = resources.getString(R.string.ytd_old_net_edit)
                tvYTDNew.text = resources.getString(R.string.ytd_net_edit)

                linearDiff.visibility = View.VISIBLE
                linearTrxOld.visibility = View.VISIBLE

                tvTrxOld.text =
                    String.format(
                        resources.getString(R.string.amount_format_no_point),
                        oldAmount.toFloat()
                    )
                tvDiff.text =
                    String.format(resources.getString(R.string.amount_format_no_point), difF)
            } else {
                linearDiff.visibility = View.GONE
                linearTrxOld.visibility = View.GONE

                tvThisTrx.text = resources.getString(R.string.this_transaction)
                tvDyTotal.text = resources.getString(R.string.day_total_new)
                tvYTDOld.text = resources.getString(R.string.ytd_old_net)
                tvYTDNew.text = resources.getString(R.string.ytd_net)
            }

            // The slug decides whether the amount shows as money in or money out. Any other slug
            // leaves the transaction figure unset.
            if (slug.equals("CrcptG") || slug.equals("CrcptO")) {
                tvTrx.text = String.format(
                    resources.getString(R.string.amount_format_no_point_in),
                    amount.toFloat()
                )

            } else if (slug.equals("Ctfr-MM")) {
                tvTrx.text = String.format(
                    resources.getString(R.string.amount_format_no_point_out),
                    amount.toFloat()
                )
            } else if (slug.equals("CDB")) {
                tvTrx.text = String.format(
                    resources.getString(R.string.amount_format_no_point_out),
                    amount.toFloat()
                )
            } else if (slug.equals("CexpPV")) {
                tvTrx.text = String.format(
                    resources.getString(R.string.amount_format_no_point_out),
                    amount.toFloat()
                )
            } else if (slug.equals("CexpWB")) {
                tvTrx.text = String.format(
                    resources.getString(R.string.amount_format_no_point_out),
                    amount.toFloat()
                )
            }

            tvClosing.text = String.format(resources.getString(R.string.amount_format_no_point), closing)
            tvNet.text = String.format(resources.getString(R.string.amount_format_no_point), netbalance)

            // The field, not the netAmountBal parameter
            tvNetBalOld.text = String.format(resources.getString(R.string.amount_format_no_point), this.netAmountBal.toFloat())

            // The checkbox stays in its layout default state unless the session flag is set.
            if (sessionManager.showBal) {
                chkDisplayBal.visibility = View.VISIBLE
            }

            chkDisplayBal.setOnClickListener {

                if (chkDisplayBal.isChecked) {
                    sessionManager.showBal = false
                } else {
                    sessionManager.showBal = chkDisplayBal.isChecked
                }

            }

            ivCloseBal.setOnClickListener {
                dialog.dismiss()
            }

            // The dialog closes first, and only this button saves. Closing through the icon or by
            // cancelling saves nothing.
            tvOk.setOnClickListener {
                dialog.dismiss()
                // This passes the netAmountBal parameter, not the field shown as the old net
                // balance.
                gullakViewModel.addOrEditCashReceiptInDB(
                    id,
                    userId,
                    slug,
                    amount,
                    reasonForReceiptId,
                    reasonForReceiptName,
                    receiptDate,
                    transactionStatusId,
                    transactionStatusName,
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
                    paymentModeId,
                    paymentModeName,
                    drAccountHead,
                    crAccountHead,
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

                    netAmountBal,
                    dateOrder,
                    paymentModeSlug,
                    reasonListId,
                    reasonName,
                    dopAmtId, dopAmtTypeId,
                    drCrAmtFlag,
                    dopJsonAmount,
                    transactionStatusSlug,
                    activity!!
                )
            }

            // Showing a dialog on a finishing activity can fail with a window token error, so it
            // is skipped then.
            if (!activity!!.isFinishing) {
                dialog.show()
            }
        } catch (e: Exception) {

            e.printStackTrace()
        }
    }

}
