package com.ixravex.viewModel

import android.content.Context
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
 * Builds, validates and saves cash receipts as Gullak rows, reporting through gullakView.
 */
class GullakViewModel : BaseViewModel() {

    /**
     * Must be assigned before any save path runs, because the connectivity checks read it.
     * Otherwise UninitializedPropertyAccessException is thrown.
     */
    lateinit var gullakView: GullakView
    private var job: Job? = null

    // Validates a cash receipt, then either works out the day-open balances first
    // (submitted receipt with the balance shown) or saves it to the local database.
    fun addOrEditCashReceipt(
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
        hoId: Int,
        oldGullak: Gullak,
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
        openDt: String,
        cbMode: Int,
        netAmountBal: Float,
        dateOrder: String,
        showBalance: Boolean,
        paymentModeSlug: String,
        reasonListId: Int,
        reasonName: String,
        dopAmtId: Int,
        dopAmtTypeId: Int,
        drCrAmtFlag: String,
        dopJsonAmount: JSONArray,
        transactionStatusSlug: String,
        context: Context,
        invoiceFile: String,
        toString: String,
        oldCrHeadName: String,
        oldCrHeadId: Int,
        oldDrHeadName: String,
        oldDrHeadId: Int
    ) {
        // oldGullak.id is 0 for a new receipt, which decides insert versus edit further down.
        if (isValidCashReceipt(
                oldGullak.id, amount, receiptDate, reasonForReceiptId, docFile, transactionStatusSlug,
                drAccountHead, crAccountHead, openDate, context, invoiceFile
            )
        ) {
            // The loading state is set only after validation passes. An invalid receipt returns
            // without changing it.
            setIsLoading(true)
            // Only a submitted receipt with the balance shown goes through the day-open balance
            // calculation first. Drafts and hidden-balance receipts are saved directly.
            if (showBalance && transactionStatusSlug == "submitted") {
                calculateDayOpenBalancesReceipt(
                    branch.id, oldGullak.id, userId, slug, amount, reasonForReceiptId, reasonForReceiptName,
                    receiptDate, transactionStatusId, transactionStatusName, currentDate, branch, docFile,
                    oldGullak.amount, oldGullak.status_slug, hoId, oldGullak, oldGullak.draftDB,
                    isSubscribe, fiscalYear, paymentModeId, paymentModeName, drAccountHead, crAccountHead, makerRemark,
                    accountHeadId, drAccountHeadName, crAccountHeadName,
                    hoSubscribe, netBalance, drType, crType, oldDate, checkerRemark, currentTime,
                    subMenuId, openDt, cbMode, netAmountBal, dateOrder, paymentModeSlug,
                    reasonListId, reasonName, dopAmtId, dopAmtTypeId, drCrAmtFlag, dopJsonAmount, transactionStatusSlug
                )

            } else {
                addOrEditCashReceiptInDB(
                    oldGullak.id, userId, slug, amount, reasonForReceiptId, reasonForReceiptName, receiptDate,
                    transactionStatusId, transactionStatusName,
                    currentDate, branch, docFile, oldGullak.amount, oldGullak.status_slug, hoId, oldGullak,
                    oldGullak.draftDB, isSubscribe, fiscalYear, paymentModeId, paymentModeName, drAccountHead,
                    crAccountHead, makerRemark, accountHeadId, drAccountHeadName, crAccountHeadName,
                    hoSubscribe, netBalance, drType, crType, oldDate, checkerRemark, currentTime,
                    subMenuId, openDt, cbMode, netAmountBal, dateOrder, paymentModeSlug,
                    reasonListId, reasonName, dopAmtId, dopAmtTypeId, drCrAmtFlag, dopJsonAmount, transactionStatusSlug,
                    context
                )
            }
        }
    }

    /**
     * Builds a Gullak row from the form values and the branch. Inserts it when id is 0, otherwise
     * updates it with fields kept from oldGullak.
     */
    fun addOrEditCashReceiptInDB(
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
        oldTransactionSlug: String,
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
        transactionStatusSlug: String,
        context: Context
    ) {

        // The branch's draft balance plus this amount, computed for both insert and edit. For
        // example, "100.5" and "20" give 120.5, stored as "120.5". Both strings must parse as
        // floats, or NumberFormatException is thrown.
        val newA = branch.draft_balance.toFloat() + amount.toFloat()

        // An id of 0 means a new receipt and inserts a fresh row. Any other id edits the existing
        // row with that id.
        if (id == 0) {
            // A parent branch (parent_branch == 1) fills the merchant fields from itself.
            // Otherwise they come from the parent merchant.
            val tid = if (branch.parent_branch == 1) branch.id else branch.parent_merchant_id
            val oid = if (branch.parent_branch == 1) branch.ashram_id else branch.parent_merchant_ashram_id
            val oname = if (branch.parent_branch == 1) branch.name else branch.parent_merchant_name
            // The sub-branch fields are filled only when parent_branch is 0. Any other value
            // leaves them as 0 and empty strings.
            val tid1 = if (branch.parent_branch == 0) branch.id else 0
            val oid1 = if (branch.parent_branch == 0) branch.ashram_id else ""
            val oname1 = if (branch.parent_branch == 0) branch.name else ""
            // A parent branch can always push. A sub-branch follows its own auto_sweep setting.
            val canPush = if (branch.parent_branch == 1) 1 else branch.auto_sweep
            // A new receipt must come with a document file. docFile!! throws NullPointerException
            // when it is null.
            val aq = docFile!!.absolutePath

            // State and city follow the same parent-or-merchant choice as the merchant fields.
            val stId = if (branch.parent_branch == 1) branch.state_id else branch.parent_merchant_state_id
            val st = if (branch.parent_branch == 1) branch.state else branch.parent_merchant_state
            val ctId = if (branch.parent_branch == 1) branch.city_id else branch.parent_merchant_city_id
            val ct = if (branch.parent_branch == 1) branch.city else branch.parent_merchant_city

            // A new receipt copies the old record's currentDate into this slot. An edit stores
            // receiptDate in the same position.
            val ss = oldGullak.currentDate

            // The flag is 1 only for the "draft" status slug and 0 for every other status.
            val ch = if (transactionStatusSlug == "draft") 1 else 0
            val ch1 = if (transactionStatusSlug == "draft") 1 else 0

            val dts = arrayListOf<Gullak>()
            // True when there is no internet connection at the moment of saving. The flag is
            // stored with the row.
            val os = !gullakView.isInternetAvailable()
            val autoSweep = if (branch.auto_sweep == 1) 1 else branch.auto_sweep

            val menuId = oldGullak.menu_id

            val draftBalance = newA.toString()
            val cb = branch.display_net_balance

            // Two-digit month of currentDate in the default locale, for example "03" for March.
            val month =
                SimpleDateFormat("MM", Locale.getDefault()).format(currentDate).toString()
            // The integer net balance is stored as a float in the row.
            val netBal = netBalance.toFloat()
            val sToId = branch.id
            // When auto_sweep is 0 or 1, exactly one of bal and manualAmt carries the amount and
            // the other is empty. Any other value leaves both empty.
            val bal =
                if (branch.auto_sweep == 1) amount
                else ""
            val manualAmt = if (branch.auto_sweep == 0) amount else ""
            // Swaps the first two dash-separated fields of openDate, so "12-03-2024" gives "0312".
            // Throws IndexOutOfBoundsException if openDate contains no dash.
            val openDayYear = openDate.split("-")[1] + openDate.split("-")[0]

            // The row id is passed as 0 for the insert. The main menu id falls back to 70 when the
            // old record's value is not positive.
            addGullakInDB(
                Gullak(
                    0,
                    userId,
                    slug,
                    tid,
                    oid,
                    oname,
                    tid1,
                    oid1,
                    oname1,
                    canPush,
                    amount,
                    aq,
                    0,
                    paymentModeId,
                    "",
                    receiptDate,
                    stId,
                    st,
                    ctId,
                    ct,
                    transactionStatusName,
                    transactionStatusId,
                    ss,
                    currentDate,
                    ch,
                    ch1,
                    "",
                    0,
                    "",
                    "",
                    0,
                    "",
                    "",
                    0,
                    "",
                    0,
                    "",
                    reasonForReceiptId,
                    reasonForReceiptName,
                    "",
                    "",
                    checkerRemark,
                    "",
                    reasonListId,
                    reasonName,
                    "",
                    0,
                    "",
                    "",
                    fiscalYear,
                    "",
                    dts,
                    os,
                    autoSweep,
                    0,
                    paymentModeName,
                    menuId,
                    drAccountHead,
                    crAccountHead,
                    makerRemark,
                    drAccountHeadName,
                    crAccountHeadName,
                    accountHeadId,
                    0,
                    "",
                    0,
                    "",
                    drType,
                    crType,
                    draftBalance,
                    false,
                    cb,
                    month,
                    netBal,
                    sToId,
                    bal,
                    manualAmt,
                    "",
                    currentTime,
                    0,
                    openDate,
                    openDayYear,
                    oldGullak.mm_received,
                    oldGullak.transfer_status,
                    oldGullak.user_name,
                    oldGullak.clarification_date,
                    oldGullak.remarks_date,
                    oldGullak.transaction_type_name,
                    if (oldGullak.main_menu_id > 0) oldGullak.main_menu_id else 70,
                    dateOrder,
                    paymentModeSlug,
                    dopAmtId,
                    dopAmtTypeId,
                    drCrAmtFlag,
                    dopJsonAmount.toString(),
                    transactionStatusSlug
                ),
                docFile,
                hoId,
                draftDb,
                isSubscribe,
                accountHeadId,
                hoSubscribe,
                netBalance,
                branch,
                userId,
                oldDate,
                paymentModeId,
                currentTime,
                subMenuId,
                cbMode,
                netAmountBal,
                paymentModeSlug,
                transactionStatusSlug,
                context,
                oldAmount,
                oldTransactionSlug
            )
        } else {
            // An edit keeps the merchant, branch, location and fiscal-year fields from the stored
            // record. Changing the branch argument does not move an existing receipt.
            val merchant_id = oldGullak.merchant_id
            val merchant_branch_id = oldGullak.merchant_branch_id
            val merchant_name = oldGullak.merchant_name
            val sub_merchant_id = oldGullak.sub_merchant_id
            val sub_branch_id = oldGullak.sub_branch_id
            val sub_branch = oldGullak.sub_branch
            val sub_branch_auto_sweep = oldGullak.sub_branch_auto_sweep
            // With no new document the stored invoice path is kept. Otherwise it is replaced by
            // the new file's path.
            val invoice_file = if (docFile == null) oldGullak.invoice_file else docFile.absolutePath
            val transaction_type = oldGullak.transaction_type
            val state_id = oldGullak.state_id
            val state = oldGullak.state
            val city_id = oldGullak.city_id
            val city = oldGullak.city
            // The flag is 1 only for the "draft" status slug.
            val draft = if (transactionStatusSlug == "draft") 1 else 0
            val reject = if (transactionStatusSlug == "draft") 1 else 0
            val fiscal_year = oldGullak.fiscal_year
            val available_merchants = arrayListOf<Gullak>()
            // The same no-connection flag as on insert, taken at the time of the edit.
            val rejectable = !gullakView.isInternetAvailable()
            val displayable = branch.auto_sweep
            val menu_id = oldGullak.menu_id
            val draftBalance = newA.toString()
            val cb = branch.display_net_balance

            // The creation time and open-day year are carried over unchanged, so an edit keeps the
            // receipt in its original period.
            val created_at = oldGullak.created_at
            val openDayYear = oldGullak.openDayYear

            editGullakDB(
                Gullak(
                    id,
                    userId,
                    slug,
                    merchant_id,
                    merchant_branch_id,
                    merchant_name,
                    sub_merchant_id,
                    sub_branch_id,
                    sub_branch,
                    sub_branch_auto_sweep,
                    amount,
                    invoice_file,
                    transaction_type,
                    paymentModeId,
                    "",
                    receiptDate,
                    state_id,
                    state,
                    city_id,
                    city,
                    transactionStatusName,
                    transactionStatusId,
                    receiptDate,
                    currentDate,
                    draft,
                    reject,
                    "",
                    0,
                    "",
                    "",
                    0,
                    "",
                    "",
                    0,
                    "",
                    0,
                    "",
                    reasonForReceiptId,
                    reasonForReceiptName,
                    "",
                    "",
                    checkerRemark,
                    "",
                    reasonListId,
                    reasonName,
                    "",
                    0,
                    "",
                    "",
                    fiscal_year,
                    "",
                    available_merchants,
                    rejectable,
                    displayable,
                    1,
                    paymentModeName,
                    menu_id,
                    drAccountHead,
                    crAccountHead,
                    makerRemark,
                    drAccountHeadName,
                    crAccountHeadName,
                    accountHeadId,
                    0,
                    "",
                    0,
                    "",
                    drType,
                    crType,
                    draftBalance,
                    false,
                    cb,
                    "",
                    0f,
                    oldGullak.filter_merchant_id,
                    "",
                    amount,
                    oldGullak.filter_branch_id,
                    created_at,
                    oldGullak.dop_id,
                    oldGullak.open_day_date,
                    openDayYear,
                    oldGullak.mm_received,
                    oldGullak.transfer_status,
                    oldGullak.user_name,
                    oldGullak.clarification_date,
                    oldGullak.remarks_date,
                    oldGullak.transaction_type_name,
                    oldGullak.main_menu_id,
                    oldGullak.date_order,
                    paymentModeSlug,
                    dopAmtId,
                    dopAmtTypeId,
                    drCrAmtFlag,
                    dopJsonAmount.toString(),
                    transactionStatusSlug
                ),
                docFile,
                oldAmount,
                oldTransactionSlug,
                hoId,
                draftDb,
                isSubscribe,
                accountHeadId,
                hoSubscribe,
                netBalance,
                branch,
                userId,
                oldDate,
                paymentModeId,
                oldGullak.created_at,
                oldGullak.menu_id,
                cbMode,
                netAmountBal,
                paymentModeSlug,
                context
            )
        }
    }

    /**
     * Sends the receipt through a coroutine rather than the local database path. merchantId
     * defaults to 0 when omitted.
     */
    private fun addOrEditCashReceiptInLive(
        id: Int,
        slug: String,
        merchantId: Int = 0,
        subBranchId: Int,
        amount: String,
        receiptDate: String,
        transactionStatusId: Int,
        reasonForReceiptId: Int,
        docFile: File?,
        hoId: Int,
        gullak: Gullak,
        draftDb: Boolean,
        isSubscribe: Int,
        paymentModeId: Int,
        accountHeadId: Int,
        hoSubscribe: Int,
        netBalance: Int,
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
        refundRemark: String,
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

        // Launched in GlobalScope on the main dispatcher, so the coroutine is not tied to this
        // ViewModel's lifetime. job holds only the most recent launch.
        job = GlobalScope.launch(Dispatchers.Main, block = addOrEditCashReceiptInLiveBlock(this, id,
            slug, merchantId, subBranchId, amount, receiptDate, transactionStatusId, reasonForReceiptId,
            reasonListId, hoId, paymentModeId, gullak, accountHeadId, dopAmtId, dopAmtTypeId, drCrAmtFlag,
            dopJsonAmount, oldDrHeadId, oldDrHeadName, oldCrHeadId, oldCrHeadName, docFile, context,
            isSubscribe, netAmountBal, netBalEdit, refundRemark, hoSubscribe, netBalance, currentTime,
            subMenuId, branch, paymentModeSlug, userId, oldDate, oldTransactionSlug, oldAmount, draftDb,
            transactionStatusSlug))
    }

}
