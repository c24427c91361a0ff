package com.ixravex.viewModel

import android.app.Application
import android.content.Context
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.GullakView
import com.ixravex.utils.Utils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CashTransferInterBranchViewModel(application: Application) : BaseViewModel(application) {
    val dbHelper = DBHelper(application)
    lateinit var gullakView: GullakView

    private fun editTransferMMInDB(gullak: Gullak, mainFile: File, oldAmount: String, oldStatusSlug: String, draftAppLevel: Boolean, isSubscribe: Int, hoSubscribe: Int, netBalance: Int, gullakData: Branch, userId: Int, oIaDate: String, amountId: Int, myDate: String, menuId: Int, cbMode: Int, netAmountBal: Float,paymentModeSlug: String, mContext: Context) {
        // All work below, including the gullakView callbacks, runs on an IO thread.
        GlobalScope.launch(Dispatchers.IO) {

            try {
                var transferStatus=""
                if(oldStatusSlug == "draft" && gullak.status_slug != oldStatusSlug){
                    // Moving out of draft deducts the whole new amount from netAmountBal, e.g.
                    // 1000 with amount 200 gives "800.0". The branches below shift it by the
                    // amount change: 1000 with an edit from 300 to 200 gives "1100.0", and from
                    // 300 to 500 gives "800.0".
                    transferStatus=(netAmountBal- gullak.amount.toFloat()).toString()
                }else if(oldAmount.toFloat() == gullak.amount.toFloat()){
                    transferStatus=netAmountBal.toString()
                }else if(oldAmount.toFloat() > gullak.amount.toFloat()){
                    transferStatus=(netAmountBal+(oldAmount.toFloat()- gullak.amount.toFloat())).toString()
                }else if(oldAmount.toFloat() < gullak.amount.toFloat()){
                    transferStatus=(netAmountBal-(gullak.amount.toFloat()-oldAmount.toFloat())).toString()
                }


                // An offline draft is stamped with the local date and menu, and dr is set to the
                // amount, before it is saved locally.
                if (gullak.status_slug == "draft" && !gullakView.isInternetAvailable()) {
                    gullak.created_at = myDate //draft saved offline gets a local created_at
                    gullak.menu_id = menuId             //and menu id
                    gullak.dr=gullak.amount
                    gullak.transfer_status=gullak.transfer_status
                }

                // The cash-book open/close entry is written both when a cash entry is saved as
                // draft and when it leaves draft. Both calls pass the old amount.
                if(gullak.status_slug== "draft" && paymentModeSlug == "cash") {

                    insertCashBookOpenClose(
                        gullakData,
                        gullak,
                        userId,
                        oldAmount,
                        false,
                        oIaDate
                    )
                }
                else if(oldStatusSlug == "draft" && gullak.status_slug != oldStatusSlug && paymentModeSlug=="cash"){
                    insertCashBookOpenClose(
                        gullakData,
                        gullak,
                        userId,
                        oldAmount,
                        false,
                        oIaDate
                    )
                }

                var isBalanceSufficient = true
                if(paymentModeSlug== "cash") {

                    if(oldStatusSlug == "draft" && gullak.status_slug != oldStatusSlug){

                        // On leaving draft, the sender's cash balance must cover the new amount
                        // before the draft balance is credited back.
                        isBalanceSufficient = dbHelper.getBalance(gullak.sender_merchant_id,gullak.user_id).cashBalance.toFloat() >= gullak.amount.toFloat()
                        if (isBalanceSufficient) {
                            if(oldAmount.toFloat() == gullak.amount.toFloat()){
                                // All three branches add back the old amount. In the equal case
                                // gullak.amount holds the same value.
                                dbHelper.addDraftBalance(gullak.sender_merchant_id,gullak.user_id,"${gullak.amount}")
                            }else if(oldAmount.toFloat() > gullak.amount.toFloat()){
                                dbHelper.addDraftBalance(gullak.sender_merchant_id,gullak.user_id,oldAmount)
                            }else if(oldAmount.toFloat() < gullak.amount.toFloat()){
                                dbHelper.addDraftBalance(gullak.sender_merchant_id,gullak.user_id,oldAmount)
                            }
                        }
                    }else {
                        if(oldStatusSlug==gullak.status_slug) {
                            if (oldAmount.toFloat() > gullak.amount.toFloat()) {
                                if (gullak.status_slug == "draft") {
                                    // A draft edited without a status change adds the size of the
                                    // amount change, e.g. 500 to 300 adds 200 and 300 to 500 also
                                    // adds 200.
                                    dbHelper.addDraftBalance(
                                        gullak.sender_merchant_id,
                                        gullak.user_id,
                                        "${oldAmount.toFloat() - gullak.amount.toFloat()}"
                                    )
                                }
                            } else if (oldAmount.toFloat() < gullak.amount.toFloat()) {
                                if (gullak.status_slug == "draft") {
                                    dbHelper.addDraftBalance(
                                        gullak.sender_merchant_id,
                                        gullak.user_id,
                                        "${gullak.amount.toFloat() - oldAmount.toFloat()}"
                                    )
                                }
                            }
                        }
                    }
                }
                // && binds tighter than ||, so cbMode == 1 gates only the "submitted" and "draft"
                // cases. The other listed statuses go live whenever the internet is available,
                // whatever cbMode is.
                if (cbMode == 1 && (gullakView.isInternetAvailable() && gullak.status_slug=="submitted" || gullakView.isInternetAvailable() && gullak.status_slug=="draft") || gullakView.isInternetAvailable() && gullak.status_slug== "needs-clarity"
                    || gullakView.isInternetAvailable() && gullak.status_slug=="received" || gullakView.isInternetAvailable() && gullak.status_slug=="rejected" || gullakView.isInternetAvailable() && gullak.status_slug=="pending"
                    || gullakView.isInternetAvailable() && gullak.status_slug=="approved"){
                    // Only "submitted" waits on isBalanceSufficient. That flag can only become
                    // false when a cash entry leaves draft.
                    if ((isBalanceSufficient && gullak.status_slug=="submitted") || gullak.status_slug=="draft" || gullak.status_slug== "needs-clarity" || gullak.status_slug=="received"
                        || gullak.status_slug=="rejected" || gullak.status_slug=="pending" || gullak.status_slug=="approved") {

                        addOrEditInterBranchMMInLive(gullak.id, gullak.slug, gullak.merchant_id,
                            gullak.sender_merchant_id, gullak.receiver_merchant_id, gullak.rahebar_id, gullak.receiver_rahebar_id,
                            gullak.amount, gullak.date_of_transfer, mainFile, gullak.remark, gullak.transaction_id, isSubscribe,draftAppLevel,gullak
                            ,hoSubscribe,netBalance,gullak.transfer_status,netAmountBal,transferStatus, gullak.status_slug, gullak.reason_list_id,
                            gullak.dop_amt_id, gullak.amt_type_id,gullak.dr_cr_amt_flag,gullak.dop_amt_json_data,gullak.status_slug,mContext,myDate,menuId,
                            paymentModeSlug,userId,oIaDate, oldAmount,gullakData,gullak.old_dr_head_id,gullak.old_dr_head_name,gullak.old_cr_head_id,gullak.old_cr_head_name)
                    } else {
                        setIsLoading(false)
                        gullakView.showMsg(Utils.getMsg("msg_not_enough_balance"))
                    }
                }else if(cbMode == 0 || gullak.status_slug=="draft") {
                    dbHelper.updateGullakData(gullak)
                    setIsLoading(false)
                    gullakView.onGullakSuccess(0, "", Gullak(), "",false,myDate,menuId,gullakData,paymentModeSlug,userId,oIaDate,oldStatusSlug,oldAmount,false)
                }else {
                    setIsLoading(false)
                    gullakView.showMsg(Utils.getMsg("no_internet"))
                }
            } catch (exception: Throwable) {
                gullakView.onHandleException(
                    exception, false )
            }
        }

    }

    /**
     * Mirrors editTransferMMInDB, but keys on transaction_id codes (1, 7, 10) compared with
     * oldStatusId instead of status slugs. It uses only the sub-branch balance, and it skips the
     * cash-book insert and the payment-mode check.
     */
    private fun editInterBranchIBInDB(gullak: Gullak, mainFile: File, oldAmount: String, oldStatusId: Int, mDropToDraft: Boolean, isSubscribe: Int, merchantId: Int, hoSubscribe: Int, netBalance: Int, myDate: String, mMenuId: Int) {

        GlobalScope.launch(Dispatchers.IO) {


            try {
                if (gullak.status_slug == "draft" && !gullakView.isInternetAvailable()) {
                    gullak.created_at = myDate //draft saved offline gets a local created_at
                    gullak.menu_id = mMenuId             //and menu id
                    gullak.dr=gullak.amount

                }

                var isBalanceSufficient = true

                // The balance check and draft credit-back run when the old code was 10 and the new
                // code differs. If the codes match, only the amount difference is added, and only
                // when the code is 10.
                if(oldStatusId == 10 && gullak.transaction_id != oldStatusId){

                    isBalanceSufficient = dbHelper.getSubBranchBalance(gullak.sender_merchant_id,gullak.user_id).cashBalance.toFloat() >= gullak.amount.toFloat()
                    if (isBalanceSufficient) {
                        if(oldAmount.toFloat() == gullak.amount.toFloat()){
                            dbHelper.addSubBranchDraftBalance(gullak.sender_merchant_id,gullak.user_id,"${gullak.amount}")
                        }else if(oldAmount.toFloat() > gullak.amount.toFloat()){
                            dbHelper.addSubBranchDraftBalance(gullak.sender_merchant_id,gullak.user_id,oldAmount)
                        }else if(oldAmount.toFloat() < gullak.amount.toFloat()){
                            dbHelper.addSubBranchDraftBalance(gullak.sender_merchant_id,gullak.user_id,oldAmount)
                        }
                    }
                }else {
                    if(oldStatusId == gullak.transaction_id) {
                        if (oldAmount.toFloat() > gullak.amount.toFloat()) {
                            if (gullak.transaction_id == 10) {
                                dbHelper.addSubBranchDraftBalance(
                                    gullak.sender_merchant_id,
                                    gullak.user_id,
                                    "${oldAmount.toFloat() - gullak.amount.toFloat()}"
                                )
                            }
                        } else if (oldAmount.toFloat() < gullak.amount.toFloat()) {
                            if (gullak.transaction_id == 10) {
                                dbHelper.addSubBranchDraftBalance(
                                    gullak.sender_merchant_id,
                                    gullak.user_id,
                                    "${gullak.amount.toFloat() - oldAmount.toFloat()}"
                                )
                            }
                        }
                    }
                }
                // A live update needs internet and code 1, 10 or 7. Code 1 also needs the balance
                // check to have passed.
                if (gullakView.isInternetAvailable() && gullak.transaction_id==1 || gullakView.isInternetAvailable() && gullak.transaction_id==10 || gullakView.isInternetAvailable() && gullak.transaction_id==7) {
                    if ((isBalanceSufficient && gullak.transaction_id==1) || gullak.transaction_id==10 || gullak.transaction_id==7) {
                        addOrEditInterBranchIBInLive(gullak.id, gullak.slug, gullak.sender_merchant_id,
                            gullak.receiver_merchant_id, gullak.transaction_id, gullak.rahebar_id, gullak.remark, gullak.amount,
                            gullak.date_of_transfer, mainFile, isSubscribe,mDropToDraft,gullak,merchantId,hoSubscribe ,netBalance)
                    } else {
                        setIsLoading(false)
                        gullakView.showMsg(Utils.getMsg("msg_not_enough_balance"))
                    }
                }else if(gullak.transaction_id==10) {
                    dbHelper.updateGullakData(gullak)
                    setIsLoading(false)
                    gullakView.onGullakSuccess(0, "", Gullak(), "",false,"",0,Branch(),"",0,"","","",false)

                }else {
                    setIsLoading(false)
                    gullakView.showMsg(Utils.getMsg("no_internet"))
                }
            } catch (exception: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(
                    exception, false )
            }
        }
    }



}
