package com.ixravex.viewModel

import android.content.Context
import android.text.TextUtils
import com.ixravex.R
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.GullakView
import com.ixravex.utils.Utils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONArray
import vi.pdfscanner.utils.AppUtility

class CashTransferInterBranchViewModel : BaseViewModel() {

    lateinit var gullakView: GullakView
    var job: Job? = null


    fun addOrEditTransferMMInDB(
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
        oldTransactionSlug: String,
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
        reasonListId: Int,
        reasonName: String,
        dopAmtId: Int,
        dopAmtTypeId: Int,
        drCrAmtFlag: String,
        dopJsonAmount: JSONArray,
        transactionStatusSlug: String,
        context: Context,
        oldCrHeadId: Int,
        oldCrHeadName: String,
        oldDrHeadId: Int,
        oldDrHeadName: String
    ) {
        // Draft balance of the branch left after this transfer
        val netAmountBalEdit = branch.draft_balance.toFloat() - total_amount.toFloat()

        // The draft balance above is parsed from strings, so "500" and "120" give 380.0, stored
        // below as "380.0". A non-numeric balance or amount throws here, before loading starts.
        setIsLoading(true)
        // An id of 0 means a new entry built from the branch's state, city and fiscal year. Any
        // other id edits an entry and keeps those fields, the menu ids, created_at, the open-day
        // fields and the filter ids from oldGullak.
        if (id == 0) {
            // openDate must contain at least one "-", or openDateParts[1] throws. For "05-03-2024"
            // the stored key is "03" + "05" = "0305".
            val openDateParts = openDate.split("-")
            addTransferMMInDB(
                Gullak(
                    0, userId, slug, merchantId, "", senderMerchantName, 0, "", senderMerchantName,
                    0, total_amount, docFile!!.absolutePath, 0, paymentModeId, "", "",
                    branch.state_id, branch.state, branch.city_id, branch.city,
                    transactionStatusName, transactionStatusId, oldGullak.currentDate, currentDate,
                    if (transactionStatusSlug == "draft") 1 else 0,
                    if (transactionStatusSlug == "draft") 1 else 0, "",
                    receiverMerchantId, receiverMerchantName, "", senderMerchantId, senderMerchantName, "",
                    receiverRahebarId, receiverRahebarName, rahebarId, rahebarName, 0, "", date_of_transfer, "", remark,
                    "", reasonListId, reasonName, "", 0, "", "", fiscalYear, "",
                    ArrayList(), !gullakView.isInternetAvailable(), 0, 0, paymentModeName,
                    subMenuId, drAccountHead, crAccountHead, makerRemark, crAccountHeadName, drAccountHeadName,
                    accountHeadId, 0, "", 0, "", drType, crType,
                    netAmountBalEdit.toString(), false, branch.display_net_balance,
                    SimpleDateFormat("MM", Locale.getDefault()).format(currentDate).toString(),
                    netBalance.toFloat(), branch.id,
                    // Amount goes to one of two columns depending on the branch's auto sweep setting
                    if (branch.auto_sweep == 0) total_amount else "",
                    if (branch.auto_sweep == 1) total_amount else "", "",
                    currentTime, 0, openDate, openDateParts[1] + openDateParts[0], oldGullak.mm_received,
                    if (!TextUtils.isEmpty(oldGullak.transfer_status)) oldGullak.transfer_status else "Payment",
                    if (!TextUtils.isEmpty(oldGullak.user_name)) oldGullak.user_name else "",
                    oldGullak.clarification_date,
                    if (!TextUtils.isEmpty(oldGullak.remarks_date)) oldGullak.remarks_date else currentTime,
                    oldGullak.transaction_type_name,
                    // Fall back to a main menu chosen by the sub menu when the old entry has none
                    if (oldGullak.main_menu_id > 0) oldGullak.main_menu_id else if (subMenuId == 111) 70 else 69,
                    dateOrder, paymentModeSlug, dopAmtId, dopAmtTypeId, drCrAmtFlag, dopJsonAmount.toString(),
                    transactionStatusSlug
                ),
                docFile, transactionStatusSlug, draftDb, isSubscribe, hoSubscribe, netBalance, branch, userId,
                oldDate, paymentModeId, currentTime, subMenuId, cbMode, netAmountBal, paymentModeSlug, context,
                oldTransactionSlug, oldAmount
            )
        } else {
            // On edit the amount always goes in the first auto-sweep column whatever the branch
            // setting, and the net balance column is written as 0f. A null docFile keeps the old
            // invoice_file path.
            editTransferMMInDB(
                Gullak(
                    id, userId, slug, merchantId, "", senderMerchantName, 0, "", senderMerchantName,
                    0, total_amount,
                    if (docFile != null) docFile.absolutePath else oldGullak.invoice_file,
                    oldGullak.transaction_type, paymentModeId, "", "",
                    oldGullak.state_id, oldGullak.state, oldGullak.city_id, oldGullak.city,
                    transactionStatusName, transactionStatusId, date_of_transfer, currentDate,
                    if (transactionStatusSlug == "draft") 1 else 0,
                    if (transactionStatusSlug == "draft") 1 else 0, "",
                    receiverMerchantId, receiverMerchantName, "", senderMerchantId, senderMerchantName, "",
                    receiverRahebarId, receiverRahebarName, rahebarId, rahebarName, 0, "", date_of_transfer, "", remark,
                    "", reasonListId, reasonName, "", 0, "", "", oldGullak.fiscal_year, "",
                    ArrayList(), !gullakView.isInternetAvailable(), 0, 0, paymentModeName,
                    oldGullak.menu_id, drAccountHead, crAccountHead, makerRemark, drAccountHeadName, crAccountHeadName,
                    accountHeadId, 0, "", 0, "", drType, crType,
                    netAmountBalEdit.toString(), false, branch.display_net_balance,
                    SimpleDateFormat("MM", Locale.getDefault()).format(currentDate).toString(),
                    0f, oldGullak.filter_merchant_id,
                    total_amount, "", oldGullak.filter_branch_id,
                    oldGullak.created_at, oldGullak.dop_id, oldGullak.open_day_date, oldGullak.openDayYear,
                    oldGullak.mm_received,
                    oldGullak.transfer_status,
                    oldGullak.user_name,
                    oldGullak.clarification_date,
                    if (!TextUtils.isEmpty(oldGullak.remarks_date)) oldGullak.remarks_date else currentTime,
                    oldGullak.transaction_type_name,
                    oldGullak.main_menu_id,
                    oldGullak.date_order, paymentModeSlug, dopAmtId, dopAmtTypeId, drCrAmtFlag,
                    dopJsonAmount.toString(), transactionStatusSlug,
                    old_cr_head_id = oldCrHeadId,
                    old_cr_head_name = oldCrHeadName,
                    old_dr_head_id = oldDrHeadId,
                    old_dr_head_name = oldDrHeadName
                ),
                docFile, oldAmount, oldTransactionSlug, draftDb, isSubscribe, hoSubscribe, netBalance, branch,
                userId, oldDate, paymentModeId, oldGullak.created_at, oldGullak.menu_id, cbMode, netAmountBal,
                paymentModeSlug, context
            )
        }
    }

    private fun addOrEditInterBranchMMInLive(
        id: Int,
        slug: String,
        merchantId: Int,
        senderMerchantId: Int,
        receiverMerchantId: Int,
        rahebarId: Int,
        receiverRahebarId: Int,
        amount: String,
        dateOfTransfer: String,
        docFile: File?,
        remark: String,
        transactionStatusId: Int,
        isSubscribe: Int,
        draftDb: Boolean,
        gullak: Gullak,
        hoSubscribe: Int,
        netBalance: Int,
        ib_status: String,
        netAmountBal: Float,
        netBalEdit: String,
        oldTransactionSlug: String,
        reasonListId: Int,
        dopAmtId: Int,
        dopAmtTypeId: Int,
        drCrAmtFlag: String,
        dopJsonAmount: String,
        transactionStatusSlug: String,
        context: Context,
        currentTime: String,
        subMenuId: Int,
        paymentModeSlug: String,
        userId: Int,
        oldDate: String,
        oldAmount: String,
        branch: Branch,
        oldDrHeadId: Int,
        oldDrHeadName: String,
        oldCrHeadId: Int,
        oldCrHeadName: String
    ) {
        // The launched job is kept in job, and each call overwrites the previous reference. The
        // result is handled on the main dispatcher because it updates gullakView.
        job = GlobalScope.launch(Dispatchers.Main) {
            // Both calls send the same arguments with an empty from. Only the id decides between
            // add and edit.
            val result = if (id == 0) {
                gullakRepository.addGullack(
                    dopJsonAmount,
                    gullak,
                    from = "",
                    oldCrHeadName,
                    oldCrHeadId.toString(),
                    oldDrHeadName,
                    oldDrHeadId.toString()
                )
            } else {
                gullakRepository.editGullack(
                    dopJsonAmount,
                    gullak,
                    from = "",
                    oldCrHeadName,
                    oldCrHeadId.toString(),
                    oldDrHeadName,
                    oldDrHeadId.toString()
                )
            }

            // Loading is cleared before the result is checked, so it ends on success, failure and
            // null alike.
            setIsLoading(false)
            if (result != null) {
                // A zero from compareTo means the status equals STATUS_SUCCESS. Any other status
                // shows the server message.
                if (result.status.compareTo(STATUS_SUCCESS) == 0) {
                    gullakView.editWeightOrAmtSuccess(
                        result,
                        0,
                        "",
                        "",
                        draftDb = draftDb
                    )
                } else {
                    gullakView.showMsg(result.message)
                }
            } else {
                // A null result is reported only when the device is online. Offline it stays
                // silent.
                if (gullakView.isInternetAvailable()) {
                    gullakView.showMsg(result.toString())
                }
            }
        }
    }


    /**
     * Checks run in a fixed order, and only the first failing message is shown. It returns true
     * only when no message was set.
     */
    private fun isValid(
        id: Int,
        rahebarId: Int,
        total_amount: String,
        date_of_transfer: String,
        senderMerchantId: Int,
        receiverMerchantId: Int,
        docFile: File?,
        remark: String,
        transactionStatusId: Int, paymentModeId: Int, drAccountHeadId: Int, crAccountHeadId: Int
    ): Boolean {
        var msg = ""

        // This runs before the zero-id checks, so when both branches are unselected (both 0) the
        // same-branch message is shown instead of the select-branch one.
        if (senderMerchantId == receiverMerchantId) {
            msg = Utils.getMsg("msg_same_branch")

        } else if (rahebarId == 0) {
            msg = Utils.getMsg("msg_empty_rahebar")

        } else if (TextUtils.isEmpty(total_amount)) {
            msg = Utils.getMsg("msg_empty_amount")

        } else if (total_amount.toFloat() == 0F) {
            msg = Utils.getMsg("msg_amount_more_then_zero")

        } else if (TextUtils.isEmpty(date_of_transfer)) {
            msg = Utils.getMsg("msg_empty_date")

        } else if (senderMerchantId == 0) {
            msg = Utils.getMsg("msg_select_sender_branch")

        } else if (receiverMerchantId == 0) {
            msg = Utils.getMsg("msg_select_receiver_branch")

        } else if (id == 0 && docFile == null) {
            msg = Utils.getMsg("msg_select_file")

        } else if (TextUtils.isEmpty(remark)) {
            msg = Utils.getMsg("msg_empty_remark")

        } else if (paymentModeId == 0) {
            msg = Utils.getMsg("msg_select_payment_mode")

        } else if (drAccountHeadId == 0) {
            msg = Utils.getMsg("msg_select_dr_account_head")

        } else if (crAccountHeadId == 0) {
            msg = Utils.getMsg("msg_select_cr_account_head")
        } else if (transactionStatusId == 0) {
            msg = Utils.getMsg("msg_select_transaction_status")
        }
        if (msg.isNotEmpty()) {
            gullakView.showMsg(msg)
        }
        return TextUtils.isEmpty(msg)
    }

    private fun isValidPayment(
        id: Int,
        senderMerchantId: Int,
        rahebarId: Int,
        total_amount: String,
        date_of_transfer: String,
        receiverMerchantId: Int,
        receiverRahebarId: Int,
        docFile: File?,
        remark: String,
        transactionStatusSlug: String, paymentModeId: Int, drAccountHeadId: Int, crAccountHeadId: Int,
        openDate: String,
        context: Context,
        invoiceFile: String
    ): Boolean {
        var msg = ""

        // The byte size is divided by 1024, so 6144 bytes gives 6.0 KB. No file gives 0.0, which
        // passes the size check.
        val fileSizeInKB = if (docFile != null) {
            AppUtility.calculateFileSize(docFile.absolutePath).toLong() / 1024.0
        } else {
            0.0
        }
        // As in isValid, two unselected merchants (both 0) report the same-branch message first.
        if (senderMerchantId == receiverMerchantId) {
            msg = Utils.getMsg("msg_same_branch")
        } else if (senderMerchantId == 0) {
            msg = Utils.getMsg("msg_empty_sender_merchant")
        } else if (rahebarId == 0) {
            msg = Utils.getMsg("msg_empty_rahebar_mm")
        } else if (TextUtils.isEmpty(total_amount)) {
            msg = Utils.getMsg("msg_empty_amount")
        } else if (total_amount.toFloat() == 0F) {
            msg = Utils.getMsg("msg_amount_more_then_zero")
        } else if (TextUtils.isEmpty(date_of_transfer)) {
            msg = Utils.getMsg("msg_empty_date")
        } else if (receiverMerchantId == 0) {
            msg = Utils.getMsg("msg_select_receiver_merchant")
        } else if (receiverRahebarId == 0) {
            msg = Utils.getMsg("msg_select_receiver_rahebar")
        } else if (id == 0 && docFile == null) {
            msg = Utils.getMsg("msg_select_file")
        } else if (id > 0 && TextUtils.isEmpty(invoiceFile)) {
            msg = Utils.getMsg("msg_select_file")
        } else if (fileSizeInKB > 4) {
            // The message from Utils is preferred, and the bundled string resource is used when it
            // comes back empty.
            msg = if (!TextUtils.isEmpty(Utils.getMsg("msg_file_size"))) {
                Utils.getMsg("msg_file_size")
            } else {
                context.resources.getString(R.string.msg_file_size)
            }
        } else if (paymentModeId == 0) {
            msg = Utils.getMsg("msg_select_payment_mode")
        } else if (drAccountHeadId == 0) {
            msg = Utils.getMsg("msg_select_dr_account_head")
        } else if (crAccountHeadId == 0) {
            msg = Utils.getMsg("msg_select_cr_account_head")
        } else if (TextUtils.isEmpty(transactionStatusSlug)) {
            msg = Utils.getMsg("msg_select_transaction_status")
        } else if (id == 0 && !TextUtils.isEmpty(openDate) && transactionStatusSlug == "submitted" && date_of_transfer.compareTo(openDate) > 0) {
            msg = Utils.getMsg("msg_can_not_entry_submitted")
        }

        if (msg.isNotEmpty()) {
            gullakView.showMsg(msg)
        }
        return TextUtils.isEmpty(msg)
    }

    fun deleteGullak(
        slug: String,
        gullak: Gullak,
        branch: Branch,
        oldAmount: String, userId: Int, oldDate: String
    ) {
        setIsLoading(true)
        // The delete work runs on the IO dispatcher. The loading flag is raised on the calling
        // thread before it starts.
        GlobalScope.launch(Dispatchers.IO) {
            deleteGullakWork(gullak, branch, userId, oldAmount, oldDate, slug)
        }
    }

}
