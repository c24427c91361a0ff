package com.ixravex.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixravex.application.PiggycoinApplication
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

class GullakViewModel(
        private val networkService: NetworkService,
        private val dbHelper: DBHelper,
        baseView: BaseView
) : BaseViewModel(networkService, dbHelper, baseView) {
    var sdf: DateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
    var sdfDD: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    private lateinit var job: Job
    /**
     * Throws ClassCastException at construction if baseView is not a GullakView.
     */
    private var gullakView: GullakView = baseView as GullakView
    var count = 0
    private var startCashBook = 0
    private val mutableGullak = MutableLiveData<Gullak>()
    val liveDataGullak: LiveData<Gullak> = mutableGullak

    /**
     * Reports is_net_balance of the first sub-menu whose id matches; if none matches, the view is
     * never called.
     */
    fun isSubscribeForMenu(userId: Int, subMenuId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val user = dbHelper.getUser(userId)
                var isFound = false
                for (menu in user.menu) {
                    // A null sub_menu throws here and is reported through onHandleException with
                    // true.
                    for (menu in menu.sub_menu!!) {
                        if (subMenuId == menu.sub_menu_id) {
                            gullakView.onIsSubscribeForMenu(menu.is_net_balance)
                            isFound = true
                            break
                        }
                    }
                    // Leaves the outer loop once the inner loop has reported a match.
                    if (isFound) {
                        break
                    }
                }
            } catch (ex: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(ex, true)
            }
        }
    }

    fun getPaymentMode(slug: String) {
        GlobalScope.launch(Dispatchers.IO) {
            fetchPaymentMode(this@GullakViewModel, slug)
        }
    }


    internal fun savePaymentModeInDB(paymentModeList: ArrayList<PaymentMode>, slug: String) {
        val helper: DBHelper = PiggycoinApplication.appComponent().dbHelper()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Clears the table first so it holds only this list.
                helper.deletePaymentMode()
                var count = 0
                val size = paymentModeList.size
                for (obj in paymentModeList) {
                    val insertResult = helper.insertPaymentMode(obj)
                    if (!insertResult.isEmpty()) {
                        count++
                    }
                    // Fires once, after the last insert, and only when every insert returned a
                    // non-empty result; an empty list or any empty result skips the reload.
                    if (size == count) {
                        getPaymentModeFromDB(slug)
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }

        }
    }


    internal fun getPaymentModeFromDB(slug: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val paymentModeList = dbHelper.getPaymentModeBySlug(slug) as ArrayList<PaymentMode>
                setIsLoading(false)
                gullakView.onGetPaymentMode(paymentModeList)
            } catch (ex: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(ex, false)
            }
        }
    }

    internal fun getAccountHeadAssignmentFromDB(slug: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val accountHeadAssignment = dbHelper.getAccountHeadAssignmentBySlugDOP(slug)
                // Clears the loading flag that getAccountHeadAssignments set.
                setIsLoading(false)
                gullakView.onGetAccountHeadAssignmentDOP(accountHeadAssignment)
            } catch (ex: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(ex, false)
            }
        }
    }


    fun getAccountHeadAssignments(slug: String, hoId: Int, merchantId: Int) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            fetchAccountHeadAssignments(this@GullakViewModel, slug, hoId)
        }
    }

    internal fun saveAccountHeadAssignmentInDB(arrAccountHead: ArrayList<AccountHeadCrDrDOP>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Replaces the whole table; rows inserted before an exception stay, and the error
                // is reported without a reload.
                dbHelper.deleteAccountHeadAssignmentDOP()
                for (accountHeadCrDr in arrAccountHead) {
                    dbHelper.insertAccountHeadAssignmentDOP(accountHeadCrDr)
                }
            } catch (ex: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(ex, false)
            }
        }
    }


}
