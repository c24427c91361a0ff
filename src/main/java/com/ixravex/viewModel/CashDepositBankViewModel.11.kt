package com.ixravex.viewModel

import com.ixravex.application.PiggycoinApplication
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.GullakView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CashDepositBankViewModel(private val dbHelper: DBHelper) : BaseViewModel() {

    lateinit var gullakView: GullakView
    lateinit var job: Job

    fun deleteFromGullak(gullak: Gullak, branch: Branch, userId: Int, oldDate: String, oldAmount: String) {
        if (gullak.status_slug == "draft") {
            insertCashBookOpenClose(branch, gullak, userId, oldAmount, true, oldDate)
            // Entries without a sub-branch always reduce the main branch's draft balance
            if (gullak.sub_merchant_id == 0 || gullak.sub_branch_auto_sweep == 1)
             // Only when sub_merchant_id is non-zero and sub_branch_auto_sweep is neither 0 nor 1
             // is the sub-branch draft balance reduced; every other draft reduces the merchant's.
             dbHelper.deductDraftBalance(gullak.merchant_id, gullak.user_id, gullak.amount)
            else if (gullak.sub_branch_auto_sweep == 0)
                    dbHelper.deductDraftBalance(gullak.merchant_id, gullak.user_id, gullak.amount)
                else
                    dbHelper.deductSubBranchDraftBalance(gullak.sub_merchant_id, gullak.user_id, gullak.amount)
        } else gullakView.onSuccessUpdate()
        dbHelper.deleteGullakData(gullak)
        gullakView.onSuccessUpdate()
    }

    fun onDestroy() {
        // job is assigned only in setPastDayViewLimits, so cancelling without this check would
        // throw UninitializedPropertyAccessException.
        if (::job.isInitialized) job.cancel()
    }

    fun setPastDayViewLimits() {
        // GlobalScope is not bound to this view model, so the job is kept for onDestroy to cancel.
        job = GlobalScope.launch(Dispatchers.IO) {
            try {
                val merchant = dbHelper.getMerchant(PiggycoinApplication.appComponent().sessionManager().userId)
                PiggycoinApplication.appComponent().sessionManager().allowDayLimitHO = merchant.allow_past_day_limit
                PiggycoinApplication.appComponent().sessionManager().allowDayPastLimitHO = merchant.allow_past_day_after_open_day
            } catch (e: Throwable) {
                // This runs on the IO dispatcher, not the main thread.
                setIsLoading(false)
                gullakView.onHandleException(e, false)
            }
        }
    }
}
