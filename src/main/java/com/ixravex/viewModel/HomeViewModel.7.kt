package com.ixravex.viewModel

import androidx.lifecycle.MutableLiveData
import com.ixravex.application.PiggycoinApplication
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.CashBookOfflineOpenClose
import com.ixravex.roomDB.entity.OpeningBalance
import com.ixravex.roomDB.entity.UserList
import com.ixravex.uiView.HomeView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HomeViewModel : BaseViewModel() {

    /**
     * Reassigned on each launch, so only the most recent job is kept.
     */
    private lateinit var job: Job
    private val networkService: NetworkService = PiggycoinApplication.appComponent().networkService()
    private val dbHelper: DBHelper = PiggycoinApplication.appComponent().dbHelper()

    lateinit var homeView: HomeView

    private val mutableData: MutableLiveData<Int> = MutableLiveData()

    private fun insertOpeningBalanceInDBNewSub(arrOpeningBalance: OpeningBalance, userId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Overwrites userId on the caller's object before it is stored.
                arrOpeningBalance.apply {
                    this.userId = userId
                }
                dbHelper.insertOpeningBalanceNew(arrOpeningBalance)
                setIsLoading(false)
            } catch (e: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(e, false)
            }
        }
    }

    private fun getNInsertOpeningBalanceNew(userId: Int, opening: ArrayList<OpeningBalance>) {
        deleteOpeningBalanceNew(userId, opening)
    }

    /**
     * Only forwards to insertOpeningBalanceInDBNew and deletes nothing.
     */
    private fun deleteOpeningBalanceNew(userId: Int, opening: ArrayList<OpeningBalance>) {
        insertOpeningBalanceInDBNew(opening, userId)
    }

    private fun getNInsertOpeningBalanceNewSub(userId: Int, opening: OpeningBalance) {
        deleteOpeningBalanceNewSub(userId, opening)
    }

    private fun deleteOpeningBalanceNewSub(userId: Int, opening: OpeningBalance) {
        if (PiggycoinApplication.appComponent().sessionManager().isChecker == 1) {
            // Posts 75 when the session's isChecker is 1 and 80 otherwise; the user-list sync
            // later posts 90 and then 100.
            mutableData.postValue(75)
        } else {
            mutableData.postValue(80)
        }
        // The delete runs in its own IO coroutine, and the insert below starts its own, so nothing
        // here orders the two.
        GlobalScope.launch(Dispatchers.IO) {
            dbHelper.deleteOpeningBalance()
        }
        insertOpeningBalanceInDBNewSub(opening, userId)
    }

    private fun getUserList() {
        setIsLoading(true)
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = networkService.requestToGetUserList()
                setIsLoading(false)
                if (response.status) {
                    getMutableData().postValue(90)
                    // This cast is inside the try, so a failed cast goes to the catch below.
                    insertUserInDB(response.data as ArrayList<UserList>)
                } else {
                    setIsLoadingProgressbar(false)
                }
            } catch (e: Throwable) {
                setIsLoading(false)
                setIsLoadingProgressbar(false)
                homeView.onHandleException(e, true)
            }
        }
    }

    private fun insertUserInDB(userList: ArrayList<UserList>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The local user table is cleared and refilled from the server list. If an insert
                // throws, the table is left partly filled and the error is only printed.
                dbHelper.deleteUserList()
                for (list in userList) {
                    dbHelper.insertUserList(list)
                }
                setIsLoading(false)
                getMutableData().postValue(100)
                setIsLoadingProgressbar(false)
                homeView.onCompleteSync()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    fun logout(userId: Int) {
        setIsLoading(true)
        if (homeView.isInternetAvailable()) {
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response = networkService.requestLogout(userId)
                    setIsLoading(false)
                    // A false status still ends in a logout callback, the single-user variant, not
                    // an error.
                    if (response.status) {
                        homeView.onLogout()
                    } else {
                        homeView.onLogoutSingleUserSuccess()
                    }
                } catch (e: Throwable) {
                    // A positive result from onHandleException falls back to the local logout, so
                    // the user is still marked logged out after a network failure.
                    if (homeView.onHandleException(e) > 0) {
                        offlineLogout(userId)
                    } else {
                        setIsLoading(false)
                    }
                }
            }
        } else {
            offlineLogout(userId)
        }
    }

    fun logoutAllExit(userId: Int) {
        setIsLoading(true)
        if (homeView.isInternetAvailable()) {
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response = networkService.requestLogout(userId)
                    setIsLoading(false)
                    if (response.status) {
                        homeView.onLogoutAllExit()
                    } else {
                        homeView.onLogoutSingleUserSuccessAllExit()
                    }
                } catch (e: Throwable) {
                    if (homeView.onHandleException(e) > 0) {
                        offlineLogout(userId)
                    } else {
                        setIsLoading(false)
                    }
                }
            }
        } else {
            offlineLogout(userId)
        }
    }

    private fun offlineLogout(userId: Int) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            val user = dbHelper.getUser(userId)
            // The user is marked logged out only by setting logout to 1 and saving the row;
            // nothing is deleted.
            user.logout = 1
            dbHelper.updateUser(user)
            setIsLoading(false)
            homeView.onLogout(userId)
        }
    }

    fun getMerchantCashInOut() {
        // Without internet this does nothing and the loading flag is not set.
        if (homeView.isInternetAvailable()) {
            setIsLoading(true)
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response = networkService.requestToGetMerchantCashIoAsync()

                    if (response.status) {
                        insertMerchantCashIO(response.data as ArrayList<CashBookOfflineOpenClose>)
                        insertDayOpenCloseBook(response.data as ArrayList<CashBookOfflineOpenClose>)
                    } else {
                        setIsLoading(false)
                        homeView.onFailed(response.message, response.error)
                    }
                } catch (e: Throwable) {
                    setIsLoading(false)
                    homeView.onHandleException(e, false)
                }
            }
        }
    }
}
