package com.ixravex.viewModel

import androidx.lifecycle.MutableLiveData
import com.ixravex.application.PiggycoinApplication
import com.ixravex.model.MenuData
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.Branch
import com.ixravex.roomDB.entity.Gullak
import com.ixravex.uiView.HomeView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Loads merchant, menu, transaction and gullak data in the background and reports the results to the view.
class HomeViewModel(
    private val networkService: NetworkService,
    private val dbHelper: DBHelper
) : BaseViewModel() {


    /**
     * Must be assigned before any loader runs; callbacks on it are made from background
     * coroutines, not the main thread.
     */
    lateinit var homeView: HomeView
    private lateinit var branch: Branch

    /**
     * Progress percentage, posted with postValue because it is written from background threads;
     * 100 marks the load as finished.
     */
    private val mutableData = MutableLiveData<Int>()
    private var job: Job? = null

    fun getMerchantFromDB(
        selectedBranchSession: Branch,
        userId: Int,
        enterpriseId: Int,
        isSubscribe: Int,
        is_hide_show_dashboard: Int,
        fiscalYear: String,
        isChecker: Int,
        user_status: Int,
        branchAuthorize: Int,
        default_enin_icon: String,
        fromRange: Int,
        toRange: Int,
        is_update_push_noti_recode: Int,
        isShowVoucher: Int,
        tagLimit: Int,
        s3Slug: String,
        s3Key: String,
        s3Secret: String,
        trustCode: String
    ) {
        // Runs on the IO dispatcher because the database reads below must stay off the main
        // thread.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val merchantList = dbHelper.getBranchMerchant(userId)
                if (merchantList != null) {
                    // Becomes 1 when any parent branch is active
                    var sublist = 0
                    // sublist stays 0 when there are no parent branches or none has status 1.
                    if (merchantList.parent_branch.size > 0) {
                        for (parentBranch in merchantList.parent_branch) {
                            if (parentBranch.status == 1) {
                                sublist = parentBranch.status
                            }
                        }
                    }
                    homeView.onMerchantList(
                        dbHelper.getBranchMerchant(userId),
                        enterpriseId, isSubscribe, is_hide_show_dashboard, selectedBranchSession,
                        sublist, isChecker, user_status, branchAuthorize, default_enin_icon,
                        is_update_push_noti_recode, isShowVoucher, tagLimit.toString(),
                        s3Slug, s3Key, s3Secret
                    )
                    PiggycoinApplication.appComponent().sessionManager().setUserStatus(user_status)
                    setLoginInDB(PiggycoinApplication.appComponent().sessionManager().userId)
                    updateMenu(userId, dbHelper.getUser(userId).menu)
                } else {
                    // updateMenu starts its own coroutine, so onUpdateMenu can arrive before or
                    // after onMerchantFailed.
                    updateMenu(userId, dbHelper.getUser(userId).menu)
                    homeView.onMerchantFailed(
                        "", 0, enterpriseId, isSubscribe, is_hide_show_dashboard, fromRange,
                        toRange, isChecker, is_update_push_noti_recode,
                        isShowVoucher, tagLimit.toString(), s3Slug, s3Key, s3Secret, trustCode
                    )
                }
            } catch (e: Throwable) {
                // Any failure clears the loading flag so the view does not stay in a loading
                // state.
                setIsLoading(false)
                homeView.onHandleException(e, false)
            }
        }
    }

    /**
     * The menu is written back onto the user row and then passed to the view. The loading flag is
     * cleared before the database work starts.
     */
    private fun updateMenu(userId: Int, menu: ArrayList<MenuData>) {
        GlobalScope.launch(Dispatchers.IO) {
            setIsLoading(false)
            try {
                val user = dbHelper.getUser(userId)
                user.menu = menu
                dbHelper.updateUser(user)
                homeView.onUpdateMenu(user.menu)
            } catch (e: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(e, false)
            }
        }
    }

    private fun insertMenu(userId: Int, menu: ArrayList<MenuData>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val user = dbHelper.getUser(userId)
                user.menu_origional = menu
                dbHelper.updateMenu(user)
            } catch (e: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(e, false)
            }
        }
    }

    fun getMaxMonth(userId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val monthList = dbHelper.getGullakByMaxMonth(userId)
                // An empty result sends no callback. A month that does not parse as an integer
                // throws and is reported through onHandleException.
                if (monthList.size > 0) {
                    homeView.getMaxMonth(monthList[0].month.toInt())
                }
            } catch (e: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(e, false)
            }
        }
    }

    fun logout() {
        GlobalScope.launch(Dispatchers.IO) {
            // Room does not allow clearAllTables on the main thread, so it runs on IO.
            dbHelper.getAppDB().clearAllTables()
        }
    }

    private fun getNInsertTransaction(enterpriseId: Int, userId: Int, branchId: Int) {
        // Only isChecker == 0 goes on to fetch transactions; any other value finishes at 100
        // straight away.
        if (PiggycoinApplication.appComponent().sessionManager().isChecker == 0) {
            mutableData.postValue(40)
            deleteTransaction(enterpriseId, userId, branchId)
        } else {
            mutableData.postValue(100)
            setIsLoading(false)
            setIsLoadingProgressbar(false)
        }
    }

    private fun deleteTransaction(enterpriseId: Int, userId: Int, branchId: Int) {
        mutableData.postValue(50)
        GlobalScope.launch(Dispatchers.IO) {
            getTransaction(enterpriseId, userId, branchId)
        }
    }

    private fun getTransaction(enterpriseId: Int, userId: Int, branchId: Int) {
        mutableData.postValue(70)
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = networkService.requestToGetTransaction(
                    "",
                    enterpriseId,
                    branchId,
                    "",
                    0
                )
                // status is compared with true, so a null status is handled as a failure.
                if (response.status == true) {
                    insertGullakInDB(enterpriseId, userId, response.data as ArrayList<Gullak>)

                } else {
                    if (PiggycoinApplication.appComponent().sessionManager().isChecker == 1) {
                        getMutableData().postValue(60)
                    } else {
                        getMutableData().postValue(100)
                        setIsLoading(false)
                        setIsLoadingProgressbar(false)
                    }
                }
            } catch (e: Throwable) {
                setIsLoading(false)
                setIsLoadingProgressbar(false)
                homeView.onHandleException(e, false)
            }


        }
    }
}
