package com.ixravex.viewModel

import android.text.TextUtils
import android.util.Log
import com.ixravex.application.PiggycoinApplication
import com.ixravex.model.SubMenu
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.FragmentFormListView
import com.ixravex.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// Coroutine-based loaders that read opening and closing balances, gullak entries and menu data
// from the database and pass the results to the fragment view.
class FragmentFormListViewModel : BaseViewModel() {


    private val dbHelper = DBHelper()

    lateinit var fragmentListView: FragmentFormListView

    fun getOpeningClosingOffline(userId:Int,yearMonth:String,merchantId: Int){


        GlobalScope.launch(Dispatchers.IO) {


            try{
                var openingBal = ""
                var closingBal = ""
                // Each row overwrites the previous one, so the last row returned wins.
                dbHelper.getMonthFRomCashBookOpenClose(userId,merchantId,yearMonth).forEach {cashOpenClose->

                    openingBal = cashOpenClose.opening_cash_balance_Sys.toString()

                    closingBal = cashOpenClose.closing_cash_balance_sys.toString()

                }

                setIsLoading(false)
                // This runs on the IO dispatcher, so the view receives the callback off the main
                // thread.
                fragmentListView.onGetOpeningBalanceOfMonth(
                    if (TextUtils.isEmpty(openingBal))"0" else "$openingBal",
                    if (TextUtils.isEmpty(closingBal))"0" else "$closingBal", arrayListOf()
                )
            }catch ( throwable:Throwable){
                setIsLoading(false)
                fragmentListView.onHandleException(throwable, false)
            }
        }

    }

    private fun insertOpeningClosingBalBranchYearMonth(merchantId:Int,yearMonth:String,openingBal:String,closingBal:String){

        GlobalScope.launch(Dispatchers.IO) {


            try{
                insertOpClBal.merchantId = merchantId
                insertOpClBal.yearMonth = yearMonth
                insertOpClBal.openingBal = openingBal
                insertOpClBal.closingBal = closingBal
                insertOpClBal.user_id = PiggycoinApplication.appComponent().sessionManager().userId
                dbHelper.insertOpeningClosingBranchWiseYearMonth(insertOpClBal)
                // Reads the row back only to log its closing balance.
                Log.i("insertOpClBal",
                    "${dbHelper.getOpeningClosingBal(merchantId, yearMonth).closingBal}")

            }catch ( throwable:Throwable){
                setIsLoading(false)
                fragmentListView.onHandleException(throwable, false)
            }
        }
    }

    fun getOpeningClosingBal(merchantId: Int, yearMonth: String){
        // Loading is set before the launch, and each exit path clears it.
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {

            try{

                var openingBal = ""
                var closingBal = ""
               // If several entries match the merchant and month, the last one wins. With no
               // match, both values fall back to "0".
               Utils.insertOpClBalArr.forEach { month->
                   if (merchantId == month.merchantId && yearMonth == month.yearMonth){
                       openingBal = month.openingBal
                       closingBal = month.closingBal
                   }
               }
                Log.i("onGetOpening12",
                    "${Utils.insertOpClBalArr.getOrNull(0)?.closingBal}")
                Log.i("onGetOpening12",
                    "${Utils.insertOpClBalArr.getOrNull(1)?.openingBal}")


                setIsLoading(false)
                fragmentListView.onGetOpeningBalanceOfMonth(
                    if (TextUtils.isEmpty(openingBal))"0" else "$openingBal",
                    if (TextUtils.isEmpty(closingBal))"0" else "$closingBal", arrayListOf()
                )

            }catch ( throwable:Throwable){
                setIsLoading(false)
                fragmentListView.onHandleException(throwable, false)
            }
        }
    }

    fun getGullakFromOrderId(orderId :Int){

        GlobalScope.launch(Dispatchers.IO) {


            try{
                val gullak = dbHelper.getGullakByOrderIdChecker(orderId)
                setIsLoading(false)
                // An empty result throws on index 0, and the exception goes to onHandleException.
                fragmentListView.onGetData(gullak[0])

            }catch ( throwable:Throwable){
                setIsLoading(false)
                fragmentListView.onHandleException(throwable, false)
            }
        }

    }

    fun getMenuFromCashBookItem(userId: Int,subMenuId:Int,orderId: Int) {

        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {


                val menu = dbHelper.getUser(userId).menu
                // A menu with a null sub_menu throws on the non-null assertion, and the exception
                // goes to onHandleException.
                menu.forEach { menuData ->

                    for (subMenu in menuData.sub_menu!!) {
                       if (subMenuId == subMenu.sub_menu_id){
                           fragmentListView.onGetMenuFromCashBookItem(menuData.sub_menu!!,menuData.id,subMenuId,menuData.master_menu,orderId)
                           // This break leaves only the inner loop, so the callback fires once for
                           // every menu whose sub menus contain subMenuId.
                           break
                       }
                    }

                }
                setIsLoading(false)



            } catch (throwable: Throwable) {
                setIsLoading(false)
                fragmentListView.onHandleException(throwable,false)
            }
        }

    }

    fun getLastMonthData(
        cashBookDraft:ArrayList<Gullak>,
        subMenuListMonth:ArrayList<SubMenu>,
        currentSelectedMonth:Int,
        userId: Int,
        parentMerchantId: Int,
        subMerchantId: Int
    ){
        if (cashBookDraft.size > 0){
            // Starts one independent coroutine per month up to currentSelectedMonth, so results
            // can arrive in any order and some months may send no callback.
            subMenuListMonth.forEach {subMenu->
                if (subMenu.sub_menu_id <= currentSelectedMonth){
                    getLastMonthDataFromDb(subMenu.sub_menu_id,userId,parentMerchantId,subMerchantId)
                }
            }

        }else{
            // With no drafts, both previous-month values are reported as "0" right away, on the
            // calling thread.
            fragmentListView.onGetOpeningClosingPreviousMonth(
                 0.toString(),  0.toString())
        }
    }

    private fun getLastMonthDataFromDb(
        monthNumber:Int,
        userId: Int,
        merchantId: Int,
        subMerchantId: Int
    ){

        GlobalScope.launch(Dispatchers.IO) {


            try{
                val newArrayList = arrayListOf<Gullak>()
                // The parent query runs only when subMerchantId is 0, and the sub query only when
                // merchantId is 0; any other pairing yields an empty list.
                val cashBookItem = if (merchantId > 0 && subMerchantId == 0)
                    dbHelper.getGullakByTransactionIdDrafForMonthParent(
                        "draft",
                        userId,
                        monthNumber,
                        merchantId
                    )
                else if (subMerchantId > 0 && merchantId == 0)
                    dbHelper.getGullakByTransactionIdDrafForMonthSub(
                        "draft",
                        userId,
                        monthNumber,
                        subMerchantId
                    )
                else newArrayList

                // Sends no callback for an empty result. Otherwise it reports the first row's
                // closing as opening and the last row's closing as closing.
                if (cashBookItem.size > 0)
                    fragmentListView.onGetOpeningClosingPreviousMonth(cashBookItem[0].closing,  cashBookItem[cashBookItem.size - 1].closing)
            }catch ( throwable:Throwable){
                fragmentListView.onHandleException(throwable, false)
            }
        }


    }


    fun getOpeningClosingBalanceForDraftMonthYear(userId: Int, yearMonth: String, merchantId: String){

        GlobalScope.launch(Dispatchers.IO) {


            try{
                    // A non-numeric merchantId throws NumberFormatException here, which goes to
                    // onHandleException.
                    val openingBal = dbHelper.getOpeningRowClose(userId, merchantId.toInt(),yearMonth).toString()

                    val closingBal = dbHelper.getClosingRowClose(userId, merchantId.toInt(),yearMonth).toString()

                fragmentListView.onGetOpeningClosingDraft(openingBal, closingBal)
            }catch ( throwable:Throwable){
                fragmentListView.onHandleException(throwable, false)
            }
        }
    }








}
