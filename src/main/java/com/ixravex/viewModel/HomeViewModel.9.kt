package com.ixravex.viewModel

import com.ixravex.application.PiggycoinApplication
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.roomDB.entity.MerchantDayCashIO
import com.ixravex.roomDB.entity.Messages
import com.ixravex.roomDB.entity.MyAccount
import com.ixravex.roomDB.entity.OpeningBalance
import com.ixravex.uiView.HomeView
import com.ixravex.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class HomeViewModel(private val networkService: NetworkService,
                    private val dbHelper: DBHelper) : BaseViewModel() {

    /**
     * Must be assigned before any loader runs. The GlobalScope coroutines call it from IO threads
     * and can outlive this view model.
     */
    private lateinit var homeView: HomeView
    private lateinit var job: Job

    private fun insertMerchantCashDayIO(cashIO: ArrayList<MerchantDayCashIO>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val success: Long = dbHelper.insertMerchantCashDayIO(cashIO)
                // Loading is cleared only when the insert returns a positive value. A zero result
                // leaves it set.
                if (success > 0) {
                    setIsLoading(false)
                }
            } catch (t: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(t, false)
            }
        }
    }

    private fun insertMessages(msgs: ArrayList<Messages>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.insertMessages(msgs)
                // This runs only after the DB insert returns, and a JSONException from it reaches
                // the catch below.
                makeJSON(msgs)
            } catch (t: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(t, false)
            }
        }
    }

    @Throws(JSONException::class)
    private fun makeJSON(msgs: ArrayList<Messages>) {
        val jsonArrayWelcomeMsg = JSONArray()
        val jsonArrayConsecutiveSettlementMsg = JSONArray()
        for (messages in msgs) {
            val jsonObject = JSONObject()
            // Each message becomes its own one-key object, so duplicate keywords stay as separate
            // array entries.
            jsonObject.put(messages.keyword, messages.value)
            jsonArrayWelcomeMsg.put(jsonObject)

            val jsonObject1 = JSONObject()
            // The second array keys by message value and maps to unique_number.
            jsonObject1.put(messages.value, messages.unique_number)
            jsonArrayConsecutiveSettlementMsg.put(jsonObject1)
        }
        Utils.setMessages(jsonArrayWelcomeMsg, jsonArrayConsecutiveSettlementMsg)
    }

    fun getAllDraftData(userId: Int, merchantId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val draftList: List<Gullak> = dbHelper.getGullakByTransactionIdDraft("draft", userId)
                // This is true when no open/close day-book rows exist for this user and merchant.
                val dayCloseStatusDraft = dbHelper.getOpenCloseDayBookDate(userId, merchantId).isEmpty()
                setIsLoading(false)
                homeView.onGetDataFromDB(draftList, dayCloseStatusDraft)
            } catch (t: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(t, false)
            }
        }
    }

    fun getOpeningBalanceFromDB(userId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val openingBalance = dbHelper.getOpeningBalance(userId) as ArrayList<OpeningBalance>
                // Cleared before the view gets the balances.
                getArrDayOpenClose().clear()
                homeView.onGetOpeningBalance(openingBalance)
            }catch (t:Throwable){
                homeView.onHandleException(t, false)
            }
        }
    }

    fun onDestroy(){
        // job is lateinit, and reading it before getMyAccountList assigns it would throw
        // UninitializedPropertyAccessException.
        if (::job.isInitialized){
            job.cancel()
        }
    }

    private fun getMyAccountList() {
        // Only this network coroutine is kept in job. The insert it starts is a separate
        // GlobalScope coroutine, so onDestroy does not cancel it.
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = networkService.requestGetMyAccountList()
                if (response.status) {
                    insertMyAccountList(response.data as ArrayList<MyAccount>)
                } else {
                    setIsLoading(false)
                    setIsLoadingProgressbar(false)
                    homeView.onFailed(response.message, response.error)
                }
            } catch (t: Throwable) {
                setIsLoading(false)
                setIsLoadingProgressbar(false)
                homeView.onHandleException(t, false)
            }
        }
    }

    private fun insertMyAccountList(myaccount: ArrayList<MyAccount>) {
        GlobalScope.launch(Dispatchers.IO) {
            // The stored list is read once, before the loop, so rows inserted during this loop are
            // not compared against later accounts.
            val accountList = dbHelper.onGetMyAccountList() as ArrayList<MyAccount>
            try {
                for (account in myaccount) {
                    account.device_model_name = PiggycoinApplication.appComponent().sessionManager().getDeviceModelName()
                    account.android_device_id = PiggycoinApplication.appComponent().sessionManager().getAndroidDeviceId()
                    if (accountList.size > 0) {
                        for (accountLis in accountList) {
                            // An account is inserted once for each stored row whose user_id and
                            // login_user_id both differ from its own, so with three unrelated
                            // stored rows it is inserted three times.
                            if (accountLis.user_id != account.user_id && accountLis.login_user_id != (account.login_user_id)) {
                                dbHelper.insertMyAccountList(account)
                            }
                        }
                    } else {
                        dbHelper.insertMyAccountList(account)
                    }
                }
                // This starts its own coroutine and is not awaited, so the list read below may not
                // reflect it yet.
                setLoginInDB(PiggycoinApplication.appComponent().sessionManager().getUserId())
                val list = dbHelper.onGetAllMyAccountList() as ArrayList<MyAccount>
                // Mark every account flagged as logged in as logged in again
                for (accountList in list){
                    for (accounts in list){
                        if (accountList.user_login == 1){
                            if (accountList.user_id == accounts.user_id) {
                                setLoginInDB(accounts.user_id)
                            }
                        }
                    }
                }
            } catch (t: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(t, false)
            }
        }
    }

    fun setLoginInDB(userId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.onSetisLogin(userId, true)
                setIsLoading(false)
            } catch (t: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(t, false)
            }
        }
    }

    fun getMyAccountListFormDB() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val list = dbHelper.onGetLogoutAccountList() as ArrayList<MyAccount>
                setIsLoading(false)
                homeView.onGetMyAccountList(list)
            } catch (t: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(t, false)
            }
        }
    }

}
