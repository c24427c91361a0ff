package com.ixravex.viewModel

import android.text.TextUtils
import com.ixravex.application.PiggycoinApplication
import com.ixravex.model.MenuData
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.roomDB.entity.User
import com.ixravex.service.UpdatedDataService
import com.ixravex.uiView.HomeView
import com.ixravex.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HomeViewModel : BaseViewModel() {

    private val networkService: NetworkService = PiggycoinApplication.appComponent().networkService()
    private val dbHelper: DBHelper = PiggycoinApplication.appComponent().roomDb()
    private lateinit var homeView: HomeView

    private var job: Job? = null

    private fun saveUserToDB(user: User, token: String, provider: String, isChecker: Int) {

        // This runs on the IO dispatcher, so the homeView callbacks below are called off the main
        // thread.
        GlobalScope.launch(Dispatchers.IO) {
            try {

                // This starts as the stored session user id and is replaced only when the incoming
                // user is already in the table.
                var userIdIfIsThere: Int = dbHelper.userId
                val dbUser = dbHelper.allUser

                // This is read before setLoggedInUser so the last onLoginSuccess argument shows
                // whether the id was 0 before this login.
                val userIdINDBBeforeInsertion = dbHelper.userId

                var deviceModelNameFromDB = ""
                var androidDeviceIdFromDB = ""

                // If several rows share the user id, the last one's device values win.
                for (dbUserData in dbUser) {
                    if (dbUserData.userId == user.userId) {
                        userIdIfIsThere = user.userId
                        deviceModelNameFromDB = dbUserData.device_model_name
                        androidDeviceIdFromDB = dbUserData.android_device_id
                    }
                }

                // The same user is already stored but was registered on another device
                if (userIdIfIsThere != 0 && userIdIfIsThere == user.userId && !TextUtils.isEmpty(
                        deviceModelNameFromDB
                    ) && deviceModelNameFromDB != PiggycoinApplication.appComponent()
                        .sessionManager().deviceModelName && !TextUtils.isEmpty(
                        androidDeviceIdFromDB
                    ) && androidDeviceIdFromDB != PiggycoinApplication.appComponent()
                        .sessionManager().androidDeviceId
                ) {
                    // This is reached only when the stored model name and the stored device id are
                    // both non-empty and both differ. If either one matches, the login proceeds.
                    homeView.onLoginWithDifferentDevice()
                } else {

                    //set device that is being logged in presently
                    user.device_model_name =
                        PiggycoinApplication.appComponent().sessionManager().deviceModelName
                    // The current device is stamped onto the user before saving, so the next login
                    // compares against this device.
                    user.android_device_id =
                        PiggycoinApplication.appComponent().sessionManager().androidDeviceId

                    // create user
                    dbHelper.setLoggedInUser(user)


                    homeView.onLoginSuccess(
                        token,
                        user,
                        provider,
                        isChecker,
                        userIdIfIsThere,
                        userIdINDBBeforeInsertion == 0
                    )
                }
            } catch (t: Throwable) {
                homeView.onHandleException(t, false)
            }
        }
    }


    fun logoutAllUser() {

        GlobalScope.launch(Dispatchers.IO) {
            dbHelper.appDB.clearAllTables()
            homeView.onLogoutAllUserSuccess()
        }
    }


    fun getSettings() {

        // Each launch overwrites job, so only the most recent request is kept.
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = networkService.requestToGetSettingsAsync()
                try {
                    setIsLoading(false)
                    if (response.status) {
                        homeView.onGetSettings(response.data)
                    } else {
                        homeView.onFailed(response.message, response.error)
                    }
                } catch (t: Throwable) {
                    homeView.onHandleException(t)
                }
            } catch (t: Throwable) {
                // The outer catch handles failure of the request itself. The inner catch handles
                // errors thrown while passing the result to the view.
                homeView.onHandleException(t)
            }
        }
    }


    fun createOfflineBranch(userId: Int, hoId: Int, asramId: String, name: String, trustCode: String) {

        GlobalScope.launch(Dispatchers.IO) {
            try {
                branch.ashram_id = asramId
                branch.parent_branch = 1
                branch.parent_merchant_name = name
                branch.trust_code = trustCode

                branchArr.add(branch)
                dbHelper.insertOfflineBranchInHO(userId, hoId, branchArr)
                homeView.onSuccessOflineBranchCreated(branch)

            } catch (t: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(t, false)
            }
        }
    }

    fun getMerchantForUserActive(userId: Int) {

        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = networkService.requestGetMerchant()
                try {

                    // Only the first entry of data is used. A false status or empty list leaves
                    // the database and session unchanged.
                    if (response.status && response.data.size > 0) {

                        addBranchMerchantInDBUserActive(
                            Utils.setHOData(
                                hoBrchData = response.data[0],
                                userId = userId
                            ), response.is_subscribe, userId, response.menu
                        )

                        PiggycoinApplication.appComponent().sessionManager().setUserStatus(response.user_status)
                    }
                } catch (t: Throwable) {
                    // Errors here are only printed, and the view is never notified.
                    t.printStackTrace()
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    private fun addBranchMerchantInDBUserActive(
        hoBranch: HOBranch,
        isSubscribe: Int,
        userId: Int,
        menus: ArrayList<MenuData>
    ) {

        GlobalScope.launch(Dispatchers.IO) {
            try {

                // The delete uses the session's userId, not the userId parameter, and must run
                // before the insert.
                dbHelper.deleteHoBranch(PiggycoinApplication.appComponent().sessionManager().userId)
                dbHelper.insertBranchMerchantData(hoBranch)
                // This starts its own coroutine without waiting for it, so its errors are not
                // caught here.
                updateMenuUserActive(userId, menus)

            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    private fun updateMenuUserActive(userId: Int, menus: ArrayList<MenuData>) {

        GlobalScope.launch(Dispatchers.IO) {

            try {
                val user = dbHelper.getUser(userId)
                user.menu = menus

                dbHelper.updateUser(user)
                // The listener is notified only after updateUser succeeds, and nothing happens
                // when no listener is set.
                UpdatedDataService.onInteractionWithFormFragment?.onUserActive("", 0)
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }
}
