package com.ixravex.viewModel

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.GullakView
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONArray

/**
 * Builds Gullak rows from form input and writes them through dbHelper. gullakView is lateinit, so
 * it must be set before addOrEditInDB or insertDataInGullak runs, or the first access throws.
 */
class GullakViewModel(private val dbHelper: DBHelper) : BaseViewModel() {
    private var job: Job? = null
    private lateinit var gullakView: GullakView

    fun addOrEditInDB(
        id: Int,
        userId: Int,
        slug: String,
        amount: String,
        receiptDate: String,
        transactionStatusId: Int,
        TransactionStatusName: String,
        currentDate: Date,
        branch: Branch,
        docFile: File?,
        oldAmount: String,
        oldTransactionSlug: String,
        hoId: Int,
        oldGullak: Gullak,
        draftDb: Boolean,
        isSubscribe: Int,
        fiscalYear: String,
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
        remarkRefund: String,
        oldDrHeadName: String,
        oldDrHeadId: Int,
        oldCrHeadName: String,
        oldCrHeadId: Int
    ) {
        setIsLoading(true)
        Log.i("transactionStatusId", "" + transactionStatusId)
        // Both values are parsed with toFloat, so an empty or non-numeric amount or draft_balance
        // throws NumberFormatException before anything is saved. For example, a draft_balance of
        // "150.5" and an amount of "49.5" give 200.0.
        val netBalanceDraft = branch.draft_balance.toFloat() + amount.toFloat()

        // new
        if (id == 0) {
            // For a new row, parent_branch == 1 means the branch itself fills the merchant columns
            // and the sub-merchant columns get 0 or "". Otherwise the parent merchant's fields
            // fill the merchant columns and this branch goes into the sub-merchant columns. The
            // offline flag is the negation of isInternetAvailable() at save time. The amount lands
            // in the first of the two split columns when auto_sweep is 1, in the second when it is
            // 0, and in neither for any other value. The openDay value joins the second
            // dash-separated segment of openDate with the first, so "x-y-z" gives "yx". openDate
            // needs at least one dash or this throws. A main_menu_id that is not positive is
            // replaced with 70. Both draft flags are 1 only when transactionStatusSlug is exactly
            // "draft".
            val gullaks = Gullak(
                0, userId, slug,
                if (branch.parent_branch == 1) branch.id else branch.parent_merchant_id,
                if (branch.parent_branch == 1) branch.ashram_id else branch.parent_merchant_ashram_id,
                if (branch.parent_branch == 1) branch.name else branch.parent_merchant_name,
                if (branch.parent_branch == 0) branch.id else 0,
                if (branch.parent_branch == 0) branch.ashram_id else "",
                if (branch.parent_branch == 0) branch.name else "",
                if (branch.parent_branch == 1) 1 else branch.auto_sweep,
                amount,
                if (docFile == null) "" else docFile.absolutePath,
                0, paymentModeId, "", receiptDate,
                if (branch.parent_branch == 1) branch.state_id else branch.parent_merchant_state_id,
                if (branch.parent_branch == 1) branch.state else branch.parent_merchant_state,
                if (branch.parent_branch == 1) branch.city_id else branch.parent_merchant_city_id,
                if (branch.parent_branch == 1) branch.city else branch.parent_merchant_city,
                TransactionStatusName, transactionStatusId, oldGullak.currentDate,
                currentDate, if (transactionStatusSlug == "draft") 1 else 0,
                if (transactionStatusSlug == "draft") 1 else 0,
                netAmountBal.toString(),
                0, "", "", 0, "", "", 0, "",
                0, "", 0, "", "", "", checkerRemark, "", reasonListId, reasonName, "", 0, "", "", fiscalYear, "", ArrayList(),
                !gullakView.isInternetAvailable(),
                if (branch.auto_sweep == 1) 1 else branch.auto_sweep, 0, paymentModeName, subMenuId,
                drAccountHead, crAccountHead, makerRemark, drAccountHeadName, crAccountHeadName,
                accountHeadId, 0, "", 0, "", drType, crType, netBalanceDraft.toString(), false,
                branch.display_net_balance, SimpleDateFormat("MM", Locale.getDefault()).format(currentDate).toString(), netBalance.toFloat(),
                branch.id, if (branch.auto_sweep == 1) amount else "", if (branch.auto_sweep == 0) amount else "",
                "", currentTime, 0, openDate, openDate.split("-")[1] + openDate.split("-")[0],
                oldGullak.mm_received, oldGullak.transfer_status, oldGullak.user_name, oldGullak.clarification_date,
                if (!TextUtils.isEmpty(oldGullak.remarks_date)) oldGullak.remarks_date else currentTime, oldGullak.transaction_type_name,
                if (oldGullak.main_menu_id > 0) oldGullak.main_menu_id else 70,
                dateOrder, paymentModeSlug, dopAmtId, dopAmtTypeId, drCrAmtFlag, dopJsonAmount.toString(), transactionStatusSlug, null, null, null, 0, null, null, null, remarkRefund, oldCrHeadId, oldCrHeadName, oldDrHeadId, oldDrHeadName
            )

            // The old amount and old slug are passed along with the new row so the insert path
            // receives the prior values.
            addGullakInDB(
                gullaks, docFile, hoId, draftDb, isSubscribe, accountHeadId, hoSubscribe, netBalance, branch,
                userId, oldDate, paymentModeId, currentTime, subMenuId, cbMode, netAmountBal, paymentModeSlug, transactionStatusSlug,
                context, oldAmount, oldTransactionSlug
            )

        }

        // update
        else {
            // An update keeps the merchant, sub-branch, location, fiscal year, menu, creation and
            // open-day fields from oldGullak. Only form-editable values come from the arguments.
            // The stored invoice file is kept unless a new docFile is given.
            val gullaks = Gullak(
                id, userId, slug,
                oldGullak.merchant_id,
                oldGullak.merchant_branch_id,
                oldGullak.merchant_name,
                oldGullak.sub_merchant_id,
                oldGullak.sub_branch_id,
                oldGullak.sub_branch,
                oldGullak.sub_branch_auto_sweep,
                amount,
                if (docFile == null) oldGullak.invoice_file else docFile.absolutePath,
                oldGullak.transaction_type,
                paymentModeId, "", receiptDate,
                oldGullak.state_id,
                oldGullak.state,
                oldGullak.city_id,
                oldGullak.city,
                TransactionStatusName, transactionStatusId,
                receiptDate, currentDate, if (transactionStatusSlug == "draft") 1 else 0, if (transactionStatusSlug == "draft") 1 else 0,
                "",
                0, "", "", 0, "", "", 0, "", 0, "", 0, "", "", "", checkerRemark, "", reasonListId, reasonName, "", 0, "", "", oldGullak.fiscal_year, "", ArrayList(),
                !gullakView.isInternetAvailable(),
                branch.auto_sweep, 0, paymentModeName, oldGullak.menu_id,
                drAccountHead, crAccountHead, makerRemark, drAccountHeadName, crAccountHeadName,
                accountHeadId, 0, "", 0, "", drType, crType, netBalanceDraft.toString(), false,
                branch.display_net_balance, SimpleDateFormat("MM", Locale.getDefault()).format(currentDate).toString(), 0.0f,
                oldGullak.filter_merchant_id, "",
                amount, oldGullak.filter_branch_id,
                oldGullak.created_at, oldGullak.dop_id, oldGullak.open_day_date, oldGullak.openDayYear, oldGullak.mm_received, oldGullak.transfer_status, oldGullak.user_name,
                oldGullak.clarification_date,
                if (!TextUtils.isEmpty(oldGullak.remarks_date)) oldGullak.remarks_date else currentTime, oldGullak.transaction_type_name,
                oldGullak.main_menu_id,
                oldGullak.date_order, paymentModeSlug, dopAmtId, dopAmtTypeId, drCrAmtFlag, dopJsonAmount.toString(), transactionStatusSlug, null, null, null, 0, null, null, null, remarkRefund
            )

            // The menu is passed as oldGullak.menu_id instead of subMenuId, so the edit goes to
            // the row's original menu.
            editGullakDB(
                gullaks, docFile, oldAmount, oldTransactionSlug, hoId, draftDb, isSubscribe,
                accountHeadId, hoSubscribe, netBalance, branch, userId, oldDate,
                paymentModeId, oldGullak.created_at, oldGullak.menu_id, cbMode, netAmountBal, paymentModeSlug, context
            )
        }
    }

    private fun addOrEditGullakInLive(
        id: Int,
        slug: String,
        merchantId: Int,
        subMerchantId: Int,
        amount: String,
        date: String,
        statusId: Int,
        partialReceipt: File?,
        hoId: Int,
        gullak: Gullak,
        draftDb: Boolean,
        isSubscribe: Int,
        paymentModeId: Int,
        accountHeadId: Int,
        hoSubscribe: Int,
        netBalance: Int,
        branch: Branch,
        netBalEdit: Float,
        netBalEditString: String,
        oldTransactionSlug: String,
        clarificationNo: Int,
        dopAmtId: Int,
        dopAmtTypeId: Int,
        dopFile: String,
        dopJsonAmount: String,
        transactionStatusSlug: String,
        context: Context,
        refundRemark: String,
        currentTime: String,
        subMenuId: Int,
        paymentModeSlug: String,
        userId: Int,
        oldDate: String,
        oldAmount: String,
        oldDrHeadId: Int,
        oldDrHeadName: String,
        oldCrHeadId: Int,
        oldCrHeadName: String
    ) {
        // The handle is kept in job because GlobalScope is not tied to this ViewModel. The block
        // runs on the main dispatcher.
        job =
            GlobalScope.launch(Dispatchers.Main, block = addOrEditGullakInLive1(this, id, slug, merchantId, subMerchantId, amount, date, statusId, hoId, clarificationNo, oldDrHeadId, oldDrHeadName, oldCrHeadId, oldCrHeadName, paymentModeId, gullak, accountHeadId, dopAmtId, dopAmtTypeId, dopFile, dopJsonAmount, refundRemark, context, partialReceipt, isSubscribe, netBalEdit, netBalEditString, hoSubscribe, netBalance, currentTime, subMenuId, branch, paymentModeSlug, userId, oldDate, oldTransactionSlug, oldAmount, draftDb, transactionStatusSlug))
    }

    fun insertDataInGullak(
        gullak: Gullak,
        date: String,
        fromAddEdit: Boolean,
        currentTime: String,
        subMenuId: Int,
        branch: Branch,
        paymentModeSlug: String,
        userId: Int,
        oldDate: String,
        oldTransactionSlug: String,
        oldAmount: String,
        isDelete: Boolean
    ) {
        // Runs on the IO dispatcher so the dbHelper calls stay off the main thread.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                var value: String
                // fromAddEdit selects an insert when true and an update of the existing row when
                // false. The result is only checked for a non-empty string before the follow-up
                // call.
                if (fromAddEdit) {
                    Log.i("fromAddEdit1", "" + fromAddEdit)
                    value = dbHelper.insertGullakData(gullak).toString()
                } else {
                    Log.i("fromAddEdit2", "" + fromAddEdit)
                    value = dbHelper.updateGullakData(gullak).toString()
                }
                if (value.isNotEmpty()) {
                    getTransaction(
                        gullak.slug, gullak.merchant_id, date, fromAddEdit, gullak, currentTime, subMenuId,
                        branch, paymentModeSlug, userId, oldDate, oldTransactionSlug, oldAmount, isDelete
                    )
                }
            } catch (e: Throwable) {
                // Any Throwable from the database call or from getTransaction goes to the view
                // with false, so none escapes the coroutine.
                gullakView.onHandleException(e, false)
            }
        }

    }
}
