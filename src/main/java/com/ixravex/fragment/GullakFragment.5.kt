package com.ixravex.fragment

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.ixravex.R
import com.ixravex.customViews.CustomEditText
import com.ixravex.databinding.FragmentGullakBinding
import com.ixravex.listerners.OnInteractionWithFragment
import com.ixravex.listerners.OnItemClick
import com.ixravex.listerners.TransactionStatusClickListener
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.GullakView
import com.ixravex.utils.SessionManager
import com.ixravex.utils.Utils
import com.ixravex.viewModel.GullakViewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import org.json.JSONArray

/**
 * Holds the state of the gullak form and gathers the form values to hand them
 * to the view model, which saves a gullak entry or a cash receipt.
 */
class GullakFragment : BaseFragment<FragmentGullakBinding>(), GullakView, OnItemClick,
    OnInteractionWithFragment,
    TransactionStatusClickListener {

    /**
     * Not injected; it must be assigned before `saveTransactions` runs or the lateinit access
     * throws.
     */
    lateinit var gullakViewModel: GullakViewModel

    /**
     * Supplies user, branch, checker and subscription values read at save time.
     */
    @Inject
    lateinit
    var sessionManager: SessionManager
    private var paymentModeId = 0
    private var paymentModeName = ""
    private var paymentModeSlug = ""

    private var crAccountHeadId = 0
    private var drAccountHeadId = 0
    private var drAccountHeadName = ""
    private var crAccountHeadName = ""
    private var crType = ""
    private var drType = ""
    private var reasonId = 0
    private var accountHeadId = 0
    /**
     * Replaces "Branch" in the debit head name before saving.
     */
    private var branchName = ""
    /**
     * The previous credit and debit heads are passed along with the current ones.
     */
    private var oldCrHeadId = 0
    private var oldCrHeadName = ""
    private var oldDrHeadId = 0
    private var oldDrHeadName = ""
    private var isNetBalance = 0
    /**
     * Kept as text and parsed to Float only when saving.
     */
    private var netAmountBal = ""
    /**
     * Expected as yyyy-MM-dd; it is sent as dd-MM-yyyy, and an empty value means the branch
     * day-open date is used.
     */
    private var minDate = ""
    private var openDate = ""
    private var slug = ""
    private var transactionStatusId = 0
    private var transactionStatusName = ""
    private var transactionStatusSlug = ""
    private var subMenuId = 0
    private var reasonListId = 0
    private var reasonName = ""
    private var dopAmountTypeId = 0
    private var dopAmountId = 0
    private var drCrAmountFlag = ""
    private var jsonArrayDopAmount = JSONArray()
    /**
     * A default `Gullak()` with id 0 is treated as a new entry when saving.
     */
    private var gullak = Gullak()
    /**
     * Holds the amount, date and maker remark fields read when saving.
     */
    private lateinit var layoutView: View
    private var reasonForReceiptName = ""
    private var invoiceFile = ""

    private var docFile: File? = null

    /**
     * Reads the form and hands it to one of two view model calls. It needs an attached fragment
     * with a created view: `view!!` and `activity!!` throw otherwise, and `layoutView` must
     * already be assigned.
     */
    private fun saveTransactions() {
        val spfDashDate =
            SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss",
                Locale.getDefault()
            )//for createdAt
        // Day-first format used to read `etDate` and to write `minDate`.
        val spfDashDateForDateOnly =
            SimpleDateFormat(
                "dd-MM-yyyy",
                Locale.getDefault()
            )
        // Year-first format used to read `minDate` and to build `created_at_base`.
        val spfyyyymmdd =
            SimpleDateFormat(
                "yyyy-MM-dd",
                Locale.getDefault()
            )
        // Both creation stamps come from the same save call, one as text and one as a Date.
        val createdAtString = spfDashDate.format(Date())
        val cal: Calendar = Calendar.getInstance()
        val createdAt = Date(cal.timeInMillis)

        Log.i("docFile", "$docFile")
        Log.i("mindate", "$minDate")

        // Only the slug "CrcptG" goes to the gullak save; every other slug is saved as a cash
        // receipt.
        if (slug == "CrcptG") {
            // For non-checkers the stored status slug is kept; checkers send the selected one.
            // `subscriberId` is sent only for a new entry. An empty `minDate` or `openDate` falls
            // back to the branch day-open date. `etDate` must be dd-MM-yyyy or parsing throws; it
            // is rewritten as yyyy-MM-dd plus the current time stamp.
            gullakViewModel.addOrEditGullak(
                gullakId = gullak.id,
                userId = sessionManager.getUserId(),
                slug = slug,
                amount = layoutView.findViewById<CustomEditText>(R.id.etAmount).text.toString(),
                receipt_date = layoutView.findViewById<CustomEditText>(R.id.etDate).text.toString(),
                transactionStatusId = transactionStatusId,
                transactionStatusName = transactionStatusName,
                createdAt = createdAt,
                selectedBranchDB = sessionManager.getSelectedBranch(),
                docFile = docFile,//uri path of file/image
                invoice_amount = gullak.amount,//invoice amount
                status_slug = if (sessionManager.getIsChecker() == 0) gullak.status_slug else transactionStatusSlug,
                hoId = sessionManager.getHOId(),
                gullakDB = gullak,
                draftDB = gullak.draftDB,
                isSubscribe = sessionManager.isSubscribe(),
                fiscalyear = getFiscalYearFromDate(gullak.receipt_date),//FY of entry date,
                paymentModeId = paymentModeId,//payment mode id
                paymentModeName = paymentModeName,
                crAccountHeadId = crAccountHeadId,
                drAccountHeadId = drAccountHeadId,
                makerRemark = layoutView.findViewById<CustomEditText>(R.id.etMakerRemark).text.toString(),
                accountHeadId = accountHeadId,
                drAccountHeadName = drAccountHeadName.replace(
                    "Branch",
                    branchName
                ),//"Branch" in the head name is replaced with the branch name
                crAccountHeadName = crAccountHeadName,
                subscriberId = if (gullak.id == 0) sessionManager.isHOSubscribe() else 0,//this id only pass at the time of entry not while its from HO
                isNetBalance = isNetBalance,
                dr_type = drType,
                cr_type = crType,
                original_receipt_date = gullak.receipt_date,
                checkerRemark = view!!.findViewById<CustomEditText>(R.id.etRemarkChecker).text.toString().trim(),
                currentTime = createdAtString,
                subMenuId = subMenuId,
                minDate = if (TextUtils.isEmpty(minDate)) sessionManager.getSelectedBranch().dayopenDate
                else spfDashDateForDateOnly.format(spfyyyymmdd.parse(minDate)!!),
                openDate = if (TextUtils.isEmpty(openDate)) sessionManager.getSelectedBranch().dayopenDate
                else openDate,
                cbMode = sessionManager.getCBMode(),
                nw_valuation = if (gullak.id == 0) {
                    // A new entry (`gullak.id == 0`) adds the typed amount to `netAmountBal`, e.g.
                    // "500" plus "250" gives 750.0. An empty amount counts as 0, and an empty
                    // `netAmountBal` yields the amount alone. Non-numeric text throws
                    // NumberFormatException.
                    if (netAmountBal.isNotEmpty())
                        netAmountBal.toFloat() + (if (layoutView.findViewById<CustomEditText>(R.id.etAmount).text.toString()
                                .isNotEmpty()
                        ) layoutView.findViewById<CustomEditText>(R.id.etAmount).text.toString()
                            .toFloat() else 0f) else (if (layoutView.findViewById<CustomEditText>(R.id.etAmount).text.toString()
                        .isNotEmpty()
                ) layoutView.findViewById<CustomEditText>(R.id.etAmount).text.toString().toFloat() else 0f)
                } else {
                    // An existing entry sends `netAmountBal` without adding the amount, so it must
                    // hold a number here; an empty string throws NumberFormatException.
                    netAmountBal.toFloat()
                },
                created_at_base = "${spfyyyymmdd.format(layoutView.findViewById<CustomEditText>(R.id.etDate).text.toString()
                    .let { it1 -> spfDashDateForDateOnly.parse(it1) }!!)} ${Utils.getCurrentTimeStamp()}",
                isShowBal = sessionManager.getShowBal(),
                paymentModeSlug = paymentModeSlug,
                reasonListId = reasonListId,
                reasonName = reasonName,
                dopAmountId = dopAmountId,
                dopAmountTypeId = dopAmountTypeId,
                drCrAmountFlag = drCrAmountFlag,
                jsonArrayDopAmount = jsonArrayDopAmount,
                transactionStatusSlug = transactionStatusSlug, context = activity!! as Context,
                invoiceFile = invoiceFile, refundRemark = view!!.findViewById<CustomEditText>(R.id.etRefundRemark).text.toString(),
                oldCrHeadName, oldCrHeadId,
                oldDrHeadName, oldDrHeadId
            )
        } else {
            // Unlike the gullak call, `reasonName` carries `reasonForReceiptName` and the gullak
            // reason goes in `reasonNameGullak`. No gullak id or draft is passed.
            gullakViewModel.addOrEditCashReceipt(
                userId = sessionManager.getUserId(),
                slug = slug,
                amount = layoutView.findViewById<CustomEditText>(R.id.etAmount).text.toString(),
                reasonId = reasonId,
                reasonName = reasonForReceiptName,
                receipt_date = layoutView.findViewById<CustomEditText>(R.id.etDate).text.toString(),
                transactionStatusId = transactionStatusId,
                transactionStatusName = transactionStatusName,
                createdAt = createdAt,
                selectedBranchDB = sessionManager.getSelectedBranch(),
                docFile = docFile,//uri path of file/image
                hoId = sessionManager.getHOId(),
                cashReceiptDB = gullak,
                isSubscribe = sessionManager.isSubscribe(),
                fiscalyear = getFiscalYearFromDate(gullak.receipt_date),//FY of entry date,
                paymentModeId = paymentModeId,//payment mode id
                paymentModeName = paymentModeName,
                crAccountHeadId = crAccountHeadId,
                drAccountHeadId = drAccountHeadId,
                makerRemark = layoutView.findViewById<CustomEditText>(R.id.etMakerRemark).text.toString(),
                accountHeadId = accountHeadId,
                drAccountHeadName = drAccountHeadName.replace(
                    "Branch",
                    branchName
                ),//"Branch" in the head name is replaced with the branch name
                crAccountHeadName = crAccountHeadName,
                subscriberId = if (gullak.id == 0) sessionManager.isHOSubscribe() else 0,//this id only pass at the time of entry not while its from HO
                isNetBalance = isNetBalance,
                dr_type = drType,
                cr_type = crType,
                original_receipt_date = gullak.receipt_date,
                checkerRemark = view!!.findViewById<CustomEditText>(R.id.etRemarkChecker).text.toString().trim(),
                currentTime = createdAtString,
                subMenuId = subMenuId,
                minDate = if (TextUtils.isEmpty(minDate)) sessionManager.getSelectedBranch().dayopenDate
                else spfDashDateForDateOnly.format(spfyyyymmdd.parse(minDate)!!),
                openDate = if (TextUtils.isEmpty(openDate)) sessionManager.getSelectedBranch().dayopenDate
                else openDate,
                cbMode = sessionManager.getCBMode(),
                nw_valuation = if (gullak.id == 0) {
                    // Same rule as the gullak branch: a new entry adds the typed amount to
                    // `netAmountBal`, and empty fields count as 0.
                    if (netAmountBal.isNotEmpty()) netAmountBal.toFloat() + (if (layoutView.findViewById<CustomEditText>(R.id.etAmount).text.toString()
                            .isNotEmpty()
                    ) layoutView.findViewById<CustomEditText>(R.id.etAmount).text.toString()
                        .toFloat() else 0f) else (if (layoutView.findViewById<CustomEditText>(R.id.etAmount).text.toString()
                        .isNotEmpty()
                ) layoutView.findViewById<CustomEditText>(R.id.etAmount).text.toString().toFloat() else 0f)
                } else {
                    // An existing entry sends `netAmountBal` alone, so it must not be empty here.
                    netAmountBal.toFloat()
                },
                created_at_base = "${spfyyyymmdd.format(layoutView.findViewById<CustomEditText>(R.id.etDate).text.toString()
                    .let { it1 -> spfDashDateForDateOnly.parse(it1) }!!)} ${Utils.getCurrentTimeStamp()}",
                isShowBal = sessionManager.getShowBal(),
                paymentModeSlug = paymentModeSlug,
                reasonListId = reasonListId,
                reasonNameGullak = reasonName,
                dopAmountId = dopAmountId,
                dopAmountTypeId = dopAmountTypeId,
                drCrAmountFlag = drCrAmountFlag,
                jsonArrayDopAmount = jsonArrayDopAmount,
                transactionStatusSlug = transactionStatusSlug, context = activity!! as Context,
                invoiceFile = invoiceFile, refundRemark = view!!.findViewById<CustomEditText>(R.id.etRefundRemark).text.toString(),
                oldCrHeadName, oldCrHeadId,
                oldDrHeadName, oldDrHeadId
            )
        }
    }

}
