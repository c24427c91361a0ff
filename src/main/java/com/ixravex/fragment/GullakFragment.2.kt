package com.ixravex.fragment

import com.ixravex.databinding.FragmentGullakBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.GullakView
import org.json.JSONArray
import java.io.File
import java.util.Date

class GullakFragment : BaseFragment<FragmentGullakBinding>(), GullakView, OnItemClick,
    OnInteractionWithFragment, TransactionStatusClickListener {
    /**
     * Starts as an empty Gullak rather than null, so reads never need a null check.
     */
    private var gullak = Gullak()



    // Opens the receipt balances dialog on the UI thread; the old amount, status slug and
    // draft flag are taken from oldGullak.
    override fun onGetDayOpeningClosingTotalReceipt(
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
        currentDate: Date,
        branch: Branch,
        docFile: File?,
        oldAmount: String,
        oldStatusId: String,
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
        dopJsonAmount: JSONArray,
        transactionStatusSlug: String
    ) {
        // activity!! throws a NullPointerException if the fragment is no longer attached when this
        // callback arrives. runOnUiThread runs the block at once when already on the main thread,
        // and otherwise posts it there, because the dialog must be built on the main thread.
        activity!!.runOnUiThread {
            // Arguments are passed by position in openBalancesDialogReceipt's order. Many
            // neighbours share a type (Int, String, Float), so a swapped pair still compiles. Both
            // netbalance (Float) and netBalance (Int) are forwarded, each in its own slot.
            openBalancesDialogReceipt(
                dayTotal,
                opening,
                closing,
                netbalance,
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
                oldGullak.amount,
                oldGullak.status_slug,
                hoId,
                oldGullak,
                oldGullak.draftDB,
                isSubscribe, fiscalYear, paymentModeId,
                paymentModeName, drAccountHead, crAccountHead, makerRemark, accountHeadId,
                drAccountHeadName, crAccountHeadName, hoSubscribe, netBalance, drType, crType, oldDate,
                checkerRemark, currentTime, subMenuId, openDate, cbMode, netAmountBal, dateOrder,
                paymentModeSlug, reasonListId, reasonName, dopAmtId, dopAmtTypeId, drCrAmtFlag,
                dopJsonAmount, transactionStatusSlug
            )
        }
    }



}
