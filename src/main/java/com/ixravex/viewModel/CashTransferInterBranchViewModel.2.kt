package com.ixravex.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.AccountHeadCrDrDOP
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.PaymentMode
import com.ixravex.uiView.BaseView
import com.ixravex.uiView.GullakView
import com.ixravex.utils.DashBoardConstantsHelper
import com.ixravex.utils.Status
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The view passed in must be a GullakView, or the cast on the next property fails when the view
 * model is built.
 */
class CashTransferInterBranchViewModel(networkService: NetworkService, dbHelper: DBHelper, baseView: BaseView) : BaseViewModel(networkService, dbHelper, baseView) {

    var count = 0
    private var startCashBook = 0
    private val networkService: NetworkService = networkService
    private val dbHelper: DBHelper = dbHelper
    private var gullakView: GullakView = baseView as GullakView
    private lateinit var job: Job
    private val mutableGullak = MutableLiveData<Gullak>()
    val liveDataGullak: LiveData<Gullak> = mutableGullak
    var sdf: DateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
    var sdfDD: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    fun isSubscribeForMenu(userId: Int, subMenuId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                var isSubMenu = false
                // Stops at the first sub menu that matches
                for (menuMain in dbHelper.getUser(userId).menu) {
                    // A null sub_menu throws here. The catch below then reports it to the view,
                    // and the remaining menus are not checked.
                    for (submenu in menuMain.sub_menu!!) {
                        if (subMenuId == submenu.sub_menu_id) {
                            isSubMenu = true
                            gullakView.onIsSubscribeForMenu(submenu.is_net_balance)
                            break
                        }
                    }
                    // This leaves the outer loop too, so the view is notified at most once.
                    if (isSubMenu) {
                        break
                    }
                }
            } catch (throwable: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(throwable, false)
            }
        }
    }

    fun getPaymentModeFromDB(slug: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // If the result is not an ArrayList, the cast throws and the view gets the
                // exception instead of a list.
                val arrPaymentModeList = dbHelper.getPaymentModeBySlug(slug) as java.util.ArrayList<PaymentMode>
                setIsLoading(false)
                gullakView.onGetPaymentMode(arrPaymentModeList)
            } catch (throwable: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(throwable, false)
            }
        }
    }

    private fun getAccountHeadAssignmentFromDB(trxId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val defaultAmt = dbHelper.getAccountHeadAssignmentByTrxId(trxId)
                setIsLoading(false)
                gullakView.onGetAccountHeadAssignmentDOP(defaultAmt)
            } catch (throwable: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(throwable, false)
            }
        }
    }

    fun getAccountHeadAssignments(slug: String, hoId: Int, trxId: Int) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val requestParam = JSONObject()
                requestParam.put("slug", slug)

                // The request uses hoId unless it is -1, in which case it falls back to the
                // device's stored branch id.
                var deviceBranchId = sp.branchId
                if (hoId != -1) {
                    deviceBranchId = hoId
                }
                requestParam.put("ho_id", deviceBranchId)
                networkService.getAccountHeadAssignments(requestParam) {
                    when (it.status) {
                        Status.SUCCESS -> {
                            try {
                                val arrAccountHead = Gson().fromJson<java.util.ArrayList<AccountHeadCrDrDOP>>(it.data!!.optString(DashBoardConstantsHelper.PAGINATION_DATA), object : TypeToken<java.util.ArrayList<AccountHeadCrDrDOP>>() {}.type)

                                // Amounts are reset to zero before storing, so the cached heads
                                // never carry a server amount.
                                for (accountHead in arrAccountHead) {
                                    accountHead.crdrAmount = 0.0
                                }
                                // The save runs in its own coroutine, so this callback returns
                                // before the rows are written.
                                saveAccountHeadAssignmentInDB(arrAccountHead)
                            } catch (throwable: Throwable) {
                                setIsLoading(false)
                                gullakView.onHandleException(throwable, false)
                            }
                        }
                        Status.FAILED -> {
                            try {
                                setIsLoading(false)
                                // On a failed request, the heads cached for trxId are shown
                                // instead, and no exception reaches the view.
                                getAccountHeadAssignmentFromDB(trxId)
                            } catch (throwable: Throwable) {
                                setIsLoading(false)
                                gullakView.onHandleException(throwable, false)
                            }
                        }
                    }
                }
            } catch (throwable: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(throwable, false)
            }
        }
    }

    private fun saveAccountHeadAssignmentInDB(arrAccountHead: ArrayList<AccountHeadCrDrDOP>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Old rows are cleared before the inserts, so the table holds only the latest
                // list. If an insert throws, the rows already inserted stay and the cleared rows
                // are not restored.
                dbHelper.deleteAccountHeadAssignmentDOP()
                arrAccountHead.forEach {
                    dbHelper.insertAccountHeadAssignmentDOP(it)
                }
            } catch (throwable: Throwable) {
                setIsLoading(false)
                gullakView.onHandleException(throwable, false)
            }
        }
    }

}
