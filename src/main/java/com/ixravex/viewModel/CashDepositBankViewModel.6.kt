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

class CashDepositBankViewModel:BaseViewModel()
{
 lateinit var job: Job
 lateinit var gullakView: GullakView

 fun addOrEditCashDepositInDB(  id: Int,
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
                                oldTransactionSlug: String,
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
                                subMenuId:Int,
                                openDate:String,
                                cbMode:Int,
                                netAmountBal:Float,
                                dateOrder: String,
                                paymentModeSlug:String,
                                reasonListId:Int,
                                reasonName:String,
                                dopAmtId: Int,
                                dopAmtTypeId: Int,
                                drCrAmtFlag: String,
                                dopJsonAmount: JSONArray,
                                transactionStatusSlug: String,

                                //for old credit and debit head
                                oldCrHeadId: Int,
                                oldCrHeadName: String,
                                oldDrHeadId: Int,
                                oldDrHeadName: String

 )
 {
  // Computed before the insert/update split so both paths store the same draftBalance. For
  // example, draft_balance "1000" and amount "250" give 750.0, stored as "750.0". A non-numeric
  // amount throws NumberFormatException here.
  val netBalEdit:Float = branch.draft_balance.toFloat() - amount.toFloat()
  setIsLoading(true)

  // An id of 0 builds a new record. Any other id rebuilds the existing record, keeping most fields
  // from oldGullak.
  if (id == 0) {
   //for insert data

    val parentMerchantId = if (branch.parent_branch == 1) {
     branch.id
    } else {
     branch.parent_merchant_id
    }

    val parentMerchantAshramId = if (branch.parent_branch == 1) {
     branch.ashram_id
    } else {
     branch.parent_merchant_ashram_id
    }

    val parentMerchantName = if (branch.parent_branch == 1) {
     branch.name
    } else {
     branch.parent_merchant_name
    }

   // Sub-merchant fields are filled only when parent_branch is exactly 0. Otherwise they stay 0 or
   // "", so a value other than 0 or 1 leaves them empty.
   val subMerchantId = if (branch.parent_branch == 0) {
    branch.id
   } else {
    0
   }

   val subMerchantAshramId = if (branch.parent_branch == 0) {
    branch.ashram_id
   } else {
    ""
   }

   val subMerchantName = if (branch.parent_branch == 0) {
    branch.name
   } else {
    ""
   }

   // A parent branch always gets sub-merchant auto sweep 1, whatever its own auto_sweep holds.
   val subMerchantAutoSweep = if (branch.parent_branch == 1) {
    1
   } else {
    branch.auto_sweep
   }

   // Inserting requires a file. A null docFile throws NullPointerException here; isValid reports
   // msg_select_file for that case.
   val invoiceFile= docFile!!.absolutePath
   val stateId= if (branch.parent_branch == 1) {
    branch.state_id
   } else {
    branch.parent_merchant_state_id
   }

   val stateName= if (branch.parent_branch == 1) {
    branch.state
   } else {
    branch.parent_merchant_state
   }

   val cityId= if (branch.parent_branch == 1) {
    branch.city_id
   } else {
    branch.parent_merchant_city_id
   }

   val cityName= if (branch.parent_branch == 1) {
    branch.city
   } else {
    branch.parent_merchant_city
   }
   val draftBalance = netBalEdit.toString()
   // Even on insert, oldGullak supplies currentDate and the fields from mm_received to
   // main_menu_id. A Gullak must be passed for new records too.
   val currentdate = oldGullak.currentDate;
   // Both flags are 1 only for the exact, case-sensitive slug "draft".
   val draftValue = if(transactionStatusSlug == "draft") 1 else 0
   val isOnlineDraft = if(transactionStatusSlug == "draft") 1 else 0
   val menuId = ""
   val filterMerchantId = 0
   val filterBranchId = ""
   val filterBranchName = ""
   val hohubId = 0
   val hohubAshramId = ""
   val hohubName = ""
   val transferredTo = 0
   val transferrerName = ""
   val bankAccNumber = ""
   val lastClosingBalance = 0
   val fiscalYearBalance = ""
   // Connectivity is sampled once, when the record is built, not when it is saved.
   val offline = !gullakView.isInternetAvailable()
   val autoSweep = branch.auto_sweep
   val openDayDate = ""
   val subMenuSlug = ""
   val netBalanceInt: Int = branch.display_net_balance
   // Two-digit month of currentDate, e.g. March gives "03".
   val month = SimpleDateFormat("MM", Locale.getDefault()).format(currentDate).toString()
   val balance = netBalance.toFloat()
   val parentMerchantIdAuth = branch.id
   // The amount goes into autoSweepTrue when auto_sweep is 0 and into autoSweepFalse when it is 1.
   // Any other value leaves both empty.
   val autoSweepTrue = if(branch.auto_sweep == 0) amount else ""
   val autoSweepFalse =  if(branch.auto_sweep == 1) amount else ""
   val cbkNumber = ""
   val createdAt = currentTime
   val errorType =  0
   val filter_open_date = openDate
   // Puts the second dash-separated segment before the first, e.g. "x-y-z" gives "yx". An openDate
   // without a dash, including "", throws IndexOutOfBoundsException.
   val dateOrderValue = openDate.split("-")[1]+openDate.split("-")[0]
   val mmReceived = oldGullak.mm_received
   val transferStatus = oldGullak.transfer_status
   val userName = oldGullak.user_name
   val clarificationDate = oldGullak.clarification_date
   // TextUtils.isEmpty also covers null, so a missing remarks date falls back to currentTime.
   val remarksDate = if(TextUtils.isEmpty(oldGullak.remarks_date)) currentTime else oldGullak.remarks_date
   val transactionTypeName = oldGullak.transaction_type_name
   // A main_menu_id that is zero or negative is replaced by 69 on insert only.
   val mainMenuIdValue = if(oldGullak.main_menu_id > 0) oldGullak.main_menu_id else 69
   // Arguments are positional, so their order must follow Gullak's constructor exactly. The id is
   // 0 here, matching the insert branch.
   val savedGullakItem = Gullak(
    0,
    userId,
      slug,
    parentMerchantId,
    parentMerchantAshramId,
    parentMerchantName,
    subMerchantId,
    subMerchantAshramId,
    subMerchantName,
    subMerchantAutoSweep,
    amount,
    invoiceFile,
    0,
    paymentModeId,
    cbkNumber,
    bankAccNumber,
    stateId,
    stateName,
    cityId,
      cityName,
      transactionStatusName,
      transactionStatusId,
      currentdate,
      currentDate,
      draftValue,
      isOnlineDraft,
      menuId,
      filterMerchantId,
      filterBranchId,
      filterBranchName,
      hohubId,
      hohubAshramId,
      hohubName,
      transferredTo,
      transferrerName,
      lastClosingBalance,
      fiscalYearBalance,
      0,
      openDayDate,
      subMenuSlug,
      depositeDate,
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
      ArrayList(),
      offline,
      autoSweep,
      0,
      paymentModeName,
      subMenuId,
      drAccountHead,
      crAccountHead,
      makerRemark,
      drAccountHeadName,
      crAccountHeadName,
    accountHeadId,
    bankId,
    bankName,
    0,
    "",
    drType,
      crType,
      draftBalance,
      false,
      netBalanceInt,
      month,
      balance,
      parentMerchantIdAuth,
      autoSweepTrue,
      autoSweepFalse,
      cbkNumber,
      createdAt,
      errorType,
      filter_open_date,
      dateOrderValue,
      mmReceived,
      transferStatus,
      userName,
      clarificationDate,
      remarksDate,
      transactionTypeName,
      mainMenuIdValue,
    dateOrder,
      paymentModeSlug,
      dopAmtId, dopAmtTypeId, drCrAmtFlag, dopJsonAmount.toString(), transactionStatusSlug
    )

    addInDB(savedGullakItem,docFile,oldTransactionSlug,hoId,draftDb,isSubscribe,hoSubscribe,netBalance,branch,userId,oldDate,paymentModeId,currentTime,subMenuId,cbMode,netAmountBal,paymentModeSlug,transactionStatusSlug,oldAmount)
  } else {

    /*for update data*/
    val draftBalance = netBalEdit.toString()
    val draftValue = if(transactionStatusSlug == "draft") 1 else 0
    val isOnlineDraft = if(transactionStatusSlug == "draft") 1 else 0
    val netBalanceInt: Int = branch.display_net_balance

    // Merchant, branch and location fields come from the stored record, not from branch. Editing
    // never moves a record to another branch.
    val merchantId = oldGullak.merchant_id
    val merchantBranchId = oldGullak.merchant_branch_id
    val merchantName = oldGullak.merchant_name
    val subMerchantId = oldGullak.sub_merchant_id
    val subMerchantAshramId = oldGullak.sub_branch_id
    val subMerchantName = oldGullak.sub_branch

    val subMerchantAutoSweep = oldGullak.sub_branch_auto_sweep
    // The stored invoice path is replaced only when a new file is supplied.
    val invoiceFile = if(docFile != null) docFile.absolutePath  else oldGullak.invoice_file
    val transactionTypeId = oldGullak.transaction_type
    val stateId = oldGullak.state_id;
    val stateName = oldGullak.state
    val cityId = oldGullak.city_id
    val cityName = oldGullak.city
    // The fiscalYear parameter is not used on update; the record keeps its original fiscal year.
    val fiscalYearVal = oldGullak.fiscal_year
    val offline = !gullakView.isInternetAvailable()

    val autoSweepValue = branch.auto_sweep
    val filterBranchId = oldGullak.filter_branch_id
   val createdAt = oldGullak.created_at
   val openDate = oldGullak.open_day_date
   val monthStr = oldGullak.openDayYear
   val mmReceived = oldGullak.mm_received
   val transferStatus = oldGullak.transfer_status
   val userName = oldGullak.user_name
   val clarificationDate = oldGullak.clarification_date
   val remarksDate = if(TextUtils.isEmpty(oldGullak.remarks_date)) currentTime else oldGullak.remarks_date
   val transactionTypeName = oldGullak.transaction_type_name
   // Unlike insert, no 69 default is applied; the stored value is kept even if it is 0.
   val mainMenuIdValue = oldGullak.main_menu_id
   // depositeDate fills both date slots, where insert uses oldGullak.currentDate for the first.
   // Month is "" and balance is 0.0F.
   val savedGullakItem =
    Gullak(
     id,
     userId,
      slug,
     merchantId,
     merchantBranchId,
     merchantName,
     subMerchantId,
     subMerchantAshramId,
     subMerchantName,
     subMerchantAutoSweep,
     amount,
      invoiceFile,
      transactionTypeId,
      paymentModeId,
      "",
      "",
      stateId,
      stateName,
      cityId,
      cityName,
      transactionStatusName,
      transactionStatusId,
      depositeDate,
      currentDate,
      draftValue,
      isOnlineDraft,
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
      0,
      "",
      "",
      depositeDate,
      checkerRemark,
      "",
      reasonListId,
      reasonName,
      "",
      0,
      "",
      "",
      fiscalYearVal,
      "",
      ArrayList(),
      offline,
      autoSweepValue,
      0,
      paymentModeName,
      oldGullak.menu_id,
      drAccountHead,
      crAccountHead,
      makerRemark,
      drAccountHeadName,
      crAccountHeadName,
      accountHeadId,
      bankId,
      bankName,
      0,
      "",
      drType,
      crType,
      draftBalance,
      false,
      netBalanceInt,
      "",
      0.0F,
      oldGullak.filter_merchant_id,
      amount,
      "",
      filterBranchId,
      createdAt,
      oldGullak.dop_id,
       openDate,
      monthStr,
      mmReceived,
      transferStatus,
      userName,
      clarificationDate,
      remarksDate,
      transactionTypeName,
      mainMenuIdValue,
     oldGullak.date_order,
      paymentModeSlug,
      dopAmtId, dopAmtTypeId, drCrAmtFlag, dopJsonAmount.toString(), transactionStatusSlug,null,null,null,0,null,null,null,null, oldCrHeadId,oldCrHeadName,oldDrHeadId,oldDrHeadName
    )

    // Passes the record's original created_at and menu_id rather than currentTime and subMenuId.
    editInDB(savedGullakItem,docFile,oldAmount,oldTransactionSlug,hoId,draftDb,isSubscribe,hoSubscribe,netBalance,branch,userId,oldDate,paymentModeId,oldGullak.created_at,oldGullak.menu_id,cbMode,netAmountBal,paymentModeSlug)
  }
 }

    //for live db
    private fun addCashDepositInLive(  id: Int,
                                       slug: String,
                                       parentMerchantId: Int,
                                       subMerchantId: Int,
                                       transactionStatusId: Int,
                                       depositDate: String,
                                       amount: String,
                                       bankId: Int,
                                       docFile: File?,
                                       hoId: Int,
                                       isSubscribe: Int,
                                       draftDb: Boolean,
                                       gullak: Gullak,
                                       hoSubscribe: Int,
                                       netBalance: Int,
                                       netAmountBal: Float,
                                       netBalEdit: String,
                                       oldTransactionSlug: String,
                                       reasonId: Int,
                                       dopAmtId: Int,
                                       dopAmtTypeId: Int,
                                       drCrAmtFlag: String,
                                       dopJsonAmount: String,
                                       transactionStatusSlug: String,
                                       currentTime: String,
                                       subMenuId: Int,
                                       paymentModeSlug: String,
                                       userId:Int,
                                        oldDate: String,
                                        oldAmount: String,
                                        branch: Branch,
                                       oldDrHeadId: Int,
                                       oldDrHeadName: String,
                                       oldCrHeadId: Int,
                                       oldCrHeadName: String) {

        job = GlobalScope.launch(Dispatchers.Main) {
        }
    }

    /**
     * Checks run in order and only the first failure is shown. Returns true only when every check
     * passes.
     */
    private fun isValid(
        id: Int,
        amount: String,
        depositeDate: String,
        bankId: Int,
        docFile: File?,
        transactionStatusSlug: String,
        paymentModeId: Int,
        drAccountHeadId: Int,
        crAccountHeadId: Int,
        openDate:String,
        context: Context,
        invoiceFile:String
    ):Boolean
    {
        var fileSize:Double = 0.0
        if(docFile != null){
            // The size is truncated to a Long, then divided by 1024.0 with the fraction kept. A
            // raw 5120 gives 5.0 and is rejected; 4096 gives 4.0 and passes.
            fileSize  = AppUtility.calculateFileSize(docFile.absolutePath).toLong() / 1024.0
        }

        val err_msg = when {

            TextUtils.isEmpty(amount) -> Utils.getMsg("msg_empty_amount")
            // Reached only for a non-empty amount. Text that is not a number throws
            // NumberFormatException, and negative amounts pass this check.
            amount.toFloat() == 0.0f -> Utils.getMsg("msg_amount_more_then_zero")
            TextUtils.isEmpty(depositeDate) -> Utils.getMsg("msg_empty_date")
            // A new record needs a freshly picked file. An edit only needs the stored invoice
            // path.
            id == 0 && docFile == null -> Utils.getMsg("msg_select_file")
            id > 0 && TextUtils.isEmpty(invoiceFile) -> Utils.getMsg("msg_select_file")
            // Uses the message from Utils.getMsg when it is non-empty, otherwise the bundled
            // string resource.
            fileSize > 4 ->
                if(!TextUtils.isEmpty(Utils.getMsg("msg_file_size")))
                    Utils.getMsg("msg_file_size")
                else
                    context.resources.getString(R.string.msg_file_size)
            paymentModeId == 0 -> Utils.getMsg("msg_select_payment_mode")
            drAccountHeadId == 0 -> Utils.getMsg("msg_select_dr_account_head")
            crAccountHeadId == 0 -> Utils.getMsg("msg_select_cr_account_head")
            TextUtils.isEmpty(transactionStatusSlug) -> Utils.getMsg("msg_select_transaction_status")
            // compareTo orders the dates as text. Only new records with status "submitted" dated
            // after a non-empty openDate are rejected.
            id == 0 && !TextUtils.isEmpty(openDate) && transactionStatusSlug == "submitted" && depositeDate.compareTo(openDate) > 0 -> Utils.getMsg("msg_can_not_entry_submitted")
            else -> ""
        }

        // An empty message means valid, so nothing is shown.
        if (!TextUtils.isEmpty(err_msg)) {
            gullakView.showMsg(err_msg)
        }
        return TextUtils.isEmpty(err_msg)
    }

    fun deleteGullak(
            slug: String,
            gullak: Gullak,
            branch: Branch,
            oldAmount: String,
            userId:Int,
            oldDate: String
    ) {
       setIsLoading(true)

        GlobalScope.launch(Dispatchers.IO) {
        }
    }

}
