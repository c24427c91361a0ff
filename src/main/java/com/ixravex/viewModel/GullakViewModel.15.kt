package com.ixravex.viewModel

import android.content.Context
import android.text.TextUtils
import android.util.Log

import com.ixravex.R
import com.ixravex.application.PiggycoinApplication
import com.ixravex.model.DayOfMonth
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.uiView.GullakView
import com.ixravex.utils.Utils

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import vi.pdfscanner.utils.AppUtility

class GullakViewModel : BaseViewModel() {

  lateinit var gullakView: GullakView
  lateinit var dbHelper: DBHelper
  lateinit var job: Job


  fun getCashBalances(branch: Branch, userId: Int) {
    var balanceCash: String = ""
    GlobalScope.launch(Dispatchers.IO) {
      try {
        // When auto_sweep and parent_branch are both 1, no branch matches and the view gets an
        // empty balance.
        if (branch.auto_sweep == 0 && branch.parent_branch == 1) {//HO

          balanceCash = dbHelper.getBalance(branch.id, userId).cashBalance
        } else if (branch.auto_sweep == 0 && branch.parent_branch == 0) {//Gullak
          balanceCash = dbHelper.getSubBranchBalance(branch.id, userId).cashBalance
        } else if (branch.auto_sweep == 1 && branch.parent_branch == 0) {//Cash Book
          balanceCash =
            dbHelper.getBalance(branch.parent_merchant_id, userId).cashBalance
        }
        // Runs on an IO thread, not the main thread.
        gullakView.onNetBalance(cashNetBalance = balanceCash)
      } catch (e: Throwable) {
        setIsLoading(false)
        gullakView.onHandleException(e,false)
      }
    }
  }





     fun getOpenCloseDateMerchantWise(userId: Int, merchantId: Int) {
    GlobalScope.launch(Dispatchers.IO) {
      try {
        var date: Int = 0
        val arrDayOpenClose = ArrayList<DayOfMonth>()
        val arrDayOpen = ArrayList<DayOfMonth>()
        arrDayOpenClose.clear()
        arrDayOpen.clear()
        for (openCloseDayBookDate in dbHelper.getOpenCloseDayBookDate(userId, merchantId)) {

          for (dateOpneClose in openCloseDayBookDate.date_close_cashbook) {
            arrDayOpen.add(dateOpneClose)
          }
        }
        Log.i("arrDayOpenClose=>",""+arrDayOpen.size)
        // collect closed days up to and including the first day that is not closed
        for (d in arrDayOpen) {
              if (d.isClose != 1) {
                // date is the index of d, so this adds the first day that is not closed, and then
                // the loop stops.
                arrDayOpenClose.add(arrDayOpen.get(date))
                break
              } else {
                arrDayOpenClose.add(d)
              }
          date++
        }
       // Holds every closed day up to the first open one; if all days are closed, it holds the
       // whole list.
       Log.i("arrDayOpenClose=>",""+arrDayOpenClose.size)
        gullakView.onGetDaysClose(arrDayOpenClose)
      } catch (e: Throwable) {
        setIsLoading(false)
        gullakView.onHandleException(e,false)
      }
    }
  }


  private fun isValidCashReceipt(
    id: Int,
    amount: String?,
    date: String?,
    reasonForReceipt: Int,
    docFile: File?,
    transactionStatusSlug: String?,
    drAccountHeadId: Int,
    crAccountHeadId: Int,
    openDate: String?,
    context: Context,
    invoiceFile: String?
  ): Boolean {
    // Only new entries (id 0) have their file measured; edited entries skip the size check.
    val imageSize = if (id==0&&docFile!=null) {
      ((AppUtility.calculateFileSize(docFile!!.absolutePath)).toLong()) / 1024.0
    } else {
      0.0
    }
    // Rules are checked in order, and only the first failing rule's message is shown.
    val msg = if(TextUtils.isEmpty(amount)) Utils.getMsg("msg_empty_amount")
    else if(amount!!.toFloat()==0.0F)Utils.getMsg("msg_amount_more_then_zero")
    else if(TextUtils.isEmpty(date)) Utils.getMsg("msg_empty_date")

    else if (id==0&&docFile==null) Utils.getMsg("msg_select_file")
    else if  (id>0&&TextUtils.isEmpty(invoiceFile))
      Utils.getMsg("msg_select_file")
    else if(imageSize > 4){
      // Falls back to the bundled string when no message is stored under this key.
      if(!TextUtils.isEmpty(Utils.getMsg("msg_file_size")))
        Utils.getMsg("msg_file_size")
      else context.resources!!.getString(R.string.msg_file_size)
    }
    else if(TextUtils.isEmpty(transactionStatusSlug))Utils.getMsg("msg_select_transaction_status")
    else if(drAccountHeadId==0) Utils.getMsg("msg_select_dr_account_head")
    else if(crAccountHeadId==0) Utils.getMsg("msg_select_cr_account_head")
    else if(id==0&&!TextUtils.isEmpty(openDate)&&transactionStatusSlug=="submitted"&&(date!!.compareTo(openDate!!))>0)
       Utils.getMsg("msg_can_not_entry_submitted")
    else ""
   if(!TextUtils.isEmpty(msg))gullakView.showMsg(msg)
    // Valid only when no rule produced a message.
    return TextUtils.isEmpty(msg)
  }

  /**
   * Recalculates the running balance of the gullak entries from the first day of the entry's month.
   */

  fun getGullakDataToUpdateBalance(userId: Int, merchantId: Int, formEntryDate:String, autoSweepe:Int) {
    GlobalScope.launch(Dispatchers.IO) {
      try {
        val date=formEntryDate.split("-")
        // Replaces the whole day part with "01-", so "dd-MM-yyyy" becomes "01-MM-yyyy", the first
        // day of the entry's month.
        val firstDate =  date[0].replace(date[0], "01-")

        val toDate = date[1]+"-"+date[2]
        val openBalDate=  firstDate+toDate


        // Year followed by month, e.g. "yyyy" + "MM" gives "yyyyMM", the key for that month's
        // opening balance.
        val fmonth = date[2] +date[1]
        //get Gullak data from the first day of the month
        var i = 0;
        val listSelectedDateGullak:List<Gullak> = dbHelper.getGullakByDateOrder(userId,merchantId,openBalDate)
        //get opening balance of the month
        var openingBal = dbHelper.getOpeningLive(userId,merchantId,fmonth)

        // The balance carries from entry to entry, so the order returned by getGullakByDateOrder
        // decides each stored running balance.
        listSelectedDateGullak.forEach {

          if(it.slug=="CrcptG"||(it.slug=="CrcptO"))     openingBal =  openingBal + it.amount.toFloat()

          else if(it.slug=="CDB"||it.slug=="CexpPV"||it.slug=="CexpWB")
             openingBal = openingBal - it.amount.toFloat()
          else if(it.slug=="Ctfr-IB"&&it.cashinout=="in")  openingBal =  openingBal + it.amount.toFloat()
          else if(it.slug=="Ctfr-IB"&&it.cashinout=="out") openingBal =  openingBal - it.amount.toFloat()

          else if(it.slug=="Ctfr-MM"&&it.transfer_status=="Payment")  openingBal = openingBal - it.amount.toFloat()
          else if(it.slug=="Ctfr-MM"&&it.transfer_status=="Received")  openingBal = openingBal + it.amount.toFloat()
          else if(it.slug=="Ctfr-MM"&&it.transfer_status=="Return")  openingBal =  openingBal + it.amount.toFloat()
          Log.i("openingBal",""+openingBal)
          // Rounds to a whole number before storing it as text.
          var outputString = java.lang.String.format("%.0f", openingBal)

          dbHelper.updateGullakRunningBal(userId,it.filter_merchant_id,outputString,it.id)

         i++

        }
        if (i==listSelectedDateGullak.size){
          setIsLoading(false)
          gullakView.onSuccessUpdate()
        }

      } catch (e: Throwable) {
        setIsLoading(false)
        gullakView.onHandleException(e,false)
      }
    }
  }

  fun setPastDayViewLimits() {
    // The job is kept so that onDestroy can cancel it; other launches here are not tracked.
    job = GlobalScope.launch(Dispatchers.IO) {
      try {
        val mHOBranch: HOBranch = dbHelper.getMerchant(PiggycoinApplication.appComponent().sessionManager().userId)
        PiggycoinApplication.appComponent().sessionManager().allowDayLimitHO = mHOBranch.allow_past_day_limit
        PiggycoinApplication.appComponent().sessionManager().allowDayPastLimitHO = mHOBranch.allow_past_day_after_open_day

      } catch (e: Throwable) {
        setIsLoading(false)
        gullakView.onHandleException(e,false)
      }
    }


  }

  fun onDestroy() {
    // Guards against onDestroy running before setPastDayViewLimits has ever assigned job.
    if (::job.isInitialized)  job.cancel()
  }
}
