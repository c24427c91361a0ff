package com.ixravex.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.AccountHeadCrDrDOP
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.PaymentMode
import com.ixravex.uiView.BaseView
import com.ixravex.uiView.GullakView
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CashDepositBankViewModel(private val networkService: NetworkService, private val dbHelper: DBHelper, baseView: BaseView) : BaseViewModel(networkService, dbHelper, baseView) {

    var count: Int = 0
    private var startCashBook = 0
    private lateinit var job: Job

    var sdf: DateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
    var sdfDD: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    /**
     * Throws ClassCastException at construction unless baseView is a GullakView.
     */
    private var gullakView: GullakView = baseView as GullakView

    private val mutableGullak = MutableLiveData<Gullak>()

    val liveDataGullak: LiveData<Gullak> = mutableGullak

    fun isSubscribeForMenu(userId:Int,subMenuId:Int){
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Reports the net balance flag of the first sub menu matching subMenuId.
                var user =dbHelper.getUser(userId)
                // When no sub menu matches, the view is never called.
                loop@ for (subSub in user.menu){
                    // A null sub_menu throws here and goes to onHandleException instead of being
                    // skipped.
                    for(sub in subSub.sub_menu!!){
                        if(subMenuId == sub.sub_menu_id){
                            gullakView.onIsSubscribeForMenu( sub.is_net_balance)
                            break@loop
                        }
                    }
                }
            } catch (e: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(e, false)
            }
        }
    }

    fun getPaymentModeFromDB(slug: String){
        GlobalScope.launch(Dispatchers.IO) {
            try {

                val result =  dbHelper.getPaymentModeBySlug(slug)
                setIsLoading(false)
                // A result that is not an ArrayList fails the cast and is reported through
                // onHandleException.
                gullakView.onGetPaymentMode(result as ArrayList<PaymentMode> )
            } catch (e: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(e, false)
            }
        }
    }
    private fun getAccountHeadAssignmentFromDB(slug: String){
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val result =  dbHelper.getAccountHeadAssignmentBySlugDOP(slug)
                setIsLoading(false)
                gullakView.onGetAccountHeadAssignmentDOP(result )
            } catch (e: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(e, false)
            }
        }
    }
    fun getAccountHeadAssignments(slug: String, hoId: Int, merchantId: Int){
        setIsLoading(true)
        // Inside launch, this is the CoroutineScope receiver, so the ViewModel is captured here.
        val viewModel = this
        GlobalScope.launch(Dispatchers.IO) {
            try {
                var dbCount = dbHelper.getAllAccountHeadAssignmentDOPCount()
                // Any cached row at all skips the network, so hoId and merchantId only matter on
                // an empty table, and the cached rows are not filtered by head office.
                if (dbCount == 0) {
                    val response = networkService.getAccountHeadAssignment(userData, true, hoId, slug ?: "")
                    // The view gets the network list before it is stored; the save runs in its own
                    // coroutine, which this one does not wait for.
                    gullakView.onGetAccountHeadAssignmentDOP(response[0].datax as ArrayList<AccountHeadCrDrDOP>?)
                    viewModel.saveAccountHeadAssignmentInDB(response[0].datax as ArrayList<AccountHeadCrDrDOP>)
                } else {
                    viewModel.getAccountHeadAssignmentFromDB(slug )
                }

            } catch (e: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(e, false)
            }
        }
    }
    private fun saveAccountHeadAssignmentInDB(arrAccountHead:ArrayList<AccountHeadCrDrDOP>){
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The whole table is cleared first, so it holds only the latest response; a
                // failing insert leaves just the rows inserted before it.
                dbHelper.deleteAccountHeadAssignmentDOP()
                for(i in arrAccountHead){
                    dbHelper.insertAccountHeadAssignmentDOP(i)
                }

            } catch (e: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(e, false)
            }
        }
    }
}
