package com.ixravex.fragment

import android.app.Dialog
import android.view.View
import android.view.Window
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ixravex.R
import com.ixravex.customViews.CustomEditText
import com.ixravex.customViews.CustomTextView
import com.ixravex.databinding.FragmentGullakBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.GullakView
import com.ixravex.utils.CustomAlertDialog
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import java.io.File
import java.util.Date
import javax.inject.Inject
import org.json.JSONArray

/**
 * This screen adds or edits Gullak entries. Every save goes through a balance preview, and some
 * saves also need a checker confirmation.
 */
class GullakFragment : BaseFragment<FragmentGullakBinding>()
    , GullakView, OnItemClick, OnInteractionWithFragment, TransactionStatusClickListener{

    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * This is the target status of the current save. onSaveData checks it to decide whether a
     * connection or a confirmation is needed.
     */
    var transactionStatusSlug = ""
    /**
     * This is kept as text and shown in the balances dialog as the previous net balance.
     */
    var netAmountBal=""
    var gullak = Gullak()


    /**
     * These hold the account heads from before an edit. They are passed unchanged to addOrEditInDB
     * when the user confirms.
     */
    var oldCrHeadId =0
    var oldDrHeadId =0
    var oldCrHeadName=""
    var oldDrHeadName=""

    // Shows the day balances before saving; the entry is written only after the user confirms with OK.
    private  fun openBalancesDialog(dayTotal: Float, opening: Float, closing: Float, netbalance: Float,
                                    id: Int, userId: Int, slug: String, amount: String, receiptDate: String,
                                    transactionStatusId: Int, transactionStatusName:String,
                                    currentDate: Date, branch: Branch, docFile: File?, oldAmount: String, oldStatusSlug: String,
                                    hoId: Int, oldGullak: Gullak, draftDb: Boolean, isSubscribe: Int, fiscalYear:String,
                                    paymentModeId: Int, paymentModeName: String,
                                    crAccountHead: Int, drAccountHead: Int, makerRemark: String, accountHeadId: Int,
                                    drAccountHeadName: String, crAccountHeadName: String, hoSubscribe: Int, netBalance: Int,
                                    drType: String, crType: String, oldDate: String, checkerRemark: String,
                                    currentTime: String, subMenuId: Int, openDate: String, cbMode: Int,
                                    netAmountBal: Float, dateOrder: String, paymentModeSlug: String,
                                    reasonForReceiptId: Int, reasonForReceiptName: String, dopAmtId: Int,
                                    dopAmtTypeId: Int, drCrAmtFlag: String, dopJsonAmount: JSONArray,
                                    transactionStatusSlug: String ){

        try {

            val dialog = Dialog(activity!!)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.open_day_balance_dialog)
            dialog.setCancelable(true)
            val window = dialog.window
            window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

            val tvDayTotal  = dialog.findViewById<View>(R.id.tvOpeningBal) as TextView
            val tvDayTotalNew  = dialog.findViewById<View>(R.id.tvDayTotalNew) as TextView
            val tvTransacrion  = dialog.findViewById<View>(R.id.tvTransacrion) as TextView
            val tvClosingBal= dialog.findViewById<View>(R.id.tvClosing) as TextView
            val tvNetBal = dialog.findViewById<View>(R.id.tvNetBal) as TextView
            val chkDisplayBal = dialog.findViewById<View>(R.id.chkDisplayBal) as CheckBox
            val tvOk = dialog.findViewById<View>(R.id.tvOk) as TextView
            val ivCloseBal = dialog.findViewById<View>(R.id.ivCloseBal) as ImageView

            val tvNetBalOld = dialog.findViewById<View>(R.id.tvNetBalOld) as TextView
            val tvDayTotalOld = dialog.findViewById<View>(R.id.tvDayTotalOld) as TextView
            val tvTransacrionOld = dialog.findViewById<View>(R.id.tvTransacrionOld) as TextView
            val tvTransactionDiff = dialog.findViewById<View>(R.id.tvTransactionDiff) as TextView

            val tvThisTrx = dialog.findViewById<View>(R.id.tvThisTrx) as TextView
            val tvThisTrxOld = dialog.findViewById<View>(R.id.tvThisTrxOld) as TextView
            val tvDiff = dialog.findViewById<View>(R.id.tvDiff) as TextView
            val tvDyTotal = dialog.findViewById<View>(R.id.tvDyTotal) as TextView
            val tvYTDOld = dialog.findViewById<View>(R.id.tvYTDOld) as TextView
            val tvYTDNew = dialog.findViewById<View>(R.id.tvYTDNew) as TextView

            val linearDiff = dialog.findViewById<View>(R.id.linearDiff) as LinearLayout
            val linearTrxOld = dialog.findViewById<View>(R.id.linearTrxOld) as LinearLayout

            var newDayTotal =0f
            var difference=0f


            // A draft moving to any other status was not counted in the day total before, so the
            // whole amount is added rather than a difference.
            if(oldStatusSlug =="draft" && transactionStatusSlug != oldStatusSlug) {
                newDayTotal = dayTotal + amount.toFloat()
            }else if(oldGullak.id >0){ // case of edit
                // Only the change is applied on edit. For example, dayTotal 2000, old 500, new 300
                // gives newDayTotal 1800 and difference 200. The difference is always the absolute
                // gap, so a decrease and an increase of the same size show the same figure.
                if (oldAmount.toFloat() == amount.toFloat()) {
                    newDayTotal = dayTotal
                }
                else if (oldAmount.toFloat() > amount.toFloat()) {
                    newDayTotal = dayTotal - (oldAmount.toFloat() - amount.toFloat())
                    difference = (oldAmount.toFloat() - amount.toFloat())
                }
                else if (oldAmount.toFloat() < amount.toFloat()) {
                    newDayTotal = dayTotal + (amount.toFloat() - oldAmount.toFloat())
                    difference = (amount.toFloat() - oldAmount.toFloat())

                }

            }else{
                // A new entry adds its full amount to the day total.
                newDayTotal = dayTotal + amount.toFloat()
            }


            tvDayTotal.text = String.format(resources.getString(R.string.amount_format_no_point), opening)
            tvDayTotalOld.text = String.format(resources.getString(R.string.amount_format_no_point), dayTotal)
            tvDayTotalNew.text = String.format(resources.getString(R.string.amount_format_no_point), newDayTotal)


            // In edit mode, the old amount and difference rows are shown with edit captions. For a
            // new entry, those rows are hidden.
            if(oldGullak.id >0){

                tvThisTrx.text =  resources.getString(R.string.this_transaction_edit)
                tvDiff.text = resources.getString(R.string.difference)
                tvThisTrxOld.text = resources.getString(R.string.this_transaction_old)
                tvDyTotal.text = resources.getString(R.string.day_total_new_edit)
                tvYTDOld.text = resources.getString(R.string.ytd_old_net_edit)
                tvYTDNew.text = resources.getString(R.string.ytd_net_edit)

                linearDiff.visibility = View.VISIBLE
                linearTrxOld.visibility = View.VISIBLE

                tvTransacrionOld.text = String.format(resources.getString(R.string.amount_format_no_point),
                    oldAmount.toFloat())
                tvTransactionDiff.text = String.format(resources.getString(R.string.amount_format_no_point),difference)

            }else{

                linearDiff.visibility = View.GONE
                linearTrxOld.visibility = View.GONE

                tvThisTrx.text =  resources.getString(R.string.this_transaction)
                tvDyTotal.text = resources.getString(R.string.day_total_new)
                tvYTDOld.text = resources.getString(R.string.ytd_old_net)
                tvYTDNew.text = resources.getString(R.string.ytd_net)


            }

            // Any slug not listed here leaves the transaction line with whatever text the layout
            // sets.
            when (slug) {
                "CrcptG", "CrcptO" -> {
                    tvTransacrion.text = String.format(
                        resources.getString(R.string.amount_format_no_point_in),
                        amount.toFloat()
                    )
                }
                "Ctfr-MM", "CDB", "CexpPV", "CexpWB" -> {
                    tvTransacrion.text = String.format(
                        resources.getString(R.string.amount_format_no_point_out),
                        amount.toFloat()
                    )
                }
            }
            tvClosingBal.text = String.format(resources.getString(R.string.amount_format_no_point), closing)
            tvNetBal.text = String.format(resources.getString(R.string.amount_format_no_point), netbalance)

            // This reads the fragment's string field, not the Float parameter of the same name. If
            // the text is not numeric, toFloat throws, the catch below prints the trace, and no
            // dialog is shown.
            tvNetBalOld.text = String.format(resources.getString(R.string.amount_format_no_point), this.netAmountBal.toFloat())


            // The checkbox becomes visible only while showBal is set. Otherwise its visibility
            // comes from the layout.
            if (sessionManager.showBal) {
                chkDisplayBal.visibility = View.VISIBLE
            }
            chkDisplayBal.setOnClickListener {
                if(chkDisplayBal.isChecked){
                    sessionManager.showBal =  false
                }else{
                    sessionManager.showBal =   chkDisplayBal.isChecked
                }
            }
            ivCloseBal.setOnClickListener { dialog.dismiss() }
            // The dialog is dismissed before the save starts. The refund remark is read from the
            // fragment's own view, so that view must exist when OK is tapped.
            tvOk.setOnClickListener {
                dialog.dismiss()
                gullakViewModel.addOrEditInDB(id, userId, slug,amount, receiptDate, transactionStatusId,
                    transactionStatusName, currentDate, branch, docFile, oldAmount, oldStatusSlug, hoId, oldGullak,
                    draftDb, isSubscribe, fiscalYear,
                    paymentModeId, paymentModeName,
                    crAccountHead, drAccountHead, makerRemark, accountHeadId,
                    drAccountHeadName, crAccountHeadName, hoSubscribe,
                    netBalance, drType, crType, oldDate, checkerRemark,
                    currentTime, subMenuId, openDate, cbMode, netAmountBal,
                    dateOrder, paymentModeSlug, reasonForReceiptId, reasonForReceiptName, dopAmtId,
                    dopAmtTypeId, drCrAmtFlag, dopJsonAmount, transactionStatusSlug, activity!!,
                    view!!.findViewById<CustomEditText>(R.id.etRefundRemark).text.toString(),
                    oldDrHeadName, oldDrHeadId, oldCrHeadName, oldCrHeadId
                    )
            }

            // This avoids showing a dialog on an activity that is closing.
            if (!activity!!.isFinishing)
                dialog.show()

        }
        catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * This checks the connection first and then the checker confirmation. Only after both pass
     * does it call saveTransactions.
     */
    override fun onSaveData() {
        // With cBMode 1, only non-draft saves need a connection, so drafts can still be saved
        // offline.
        if (sessionManager.cBMode == 1 && transactionStatusSlug != "draft" ) {
            if (!isInternetAvailable()) {
                showMsg(Utils.getMsg("no_internet"))
                return
            }
        }
        // A checker sending a submitted entry back to needs-clarity must confirm first. Choosing
        // No saves nothing and only shows a message.
        if(sessionManager.isChecker ==1 && gullak.status_slug =="submitted" && transactionStatusSlug =="needs-clarity") {
            val customAlertDialog = object : CustomAlertDialog(
                activity!!,Utils.getMsg("msg_sure_to_enter_need_clarity"),resources.getString(R.string.yes),
                resources.getString(R.string.no)) {
                override fun onBtnClick(id: Int) {

                    if(id== this.findViewById<CustomTextView>(R.id.btnPos).id){
                        saveTransactions()
                        this.dismiss()
                    }
                    if(id== this.findViewById<CustomTextView>(R.id.btnNeg).id) {
                        showMsg(Utils.getMsg("changes_not_saved"))
                        this.dismiss()
                    }
                }
            }
            customAlertDialog.show()
        }
        else{
            saveTransactions()
        }
    }

}
