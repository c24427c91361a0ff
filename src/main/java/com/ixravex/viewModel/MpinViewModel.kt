/*
 * Runs the MPIN setup screen and the account-group linking that comes after it. A four-character
 * MPIN is checked locally and sent to the server as a plain-text body. Only after a successful
 * response is it stored in the database and the session. The group methods search the last
 * logged-in user's local accounts, ask the server to link two users, and store the returned
 * accounts stamped with this device's details. All work runs in GlobalScope coroutines, with
 * setIsLoading wrapped around each request and results reported through MpinView callbacks.
 */
package com.ixravex.viewModel

import android.text.TextUtils

import com.ixravex.application.PiggycoinApplication
import com.ixravex.model.AppResponse
import com.ixravex.model.MpinData
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.MyAccount
import com.ixravex.uiView.BaseView
import com.ixravex.uiView.MpinView
import com.ixravex.utils.Utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class MpinViewModel(
    internal val networkService: NetworkService,
    private val dbHelper: DBHelper,
    baseView: BaseView
) : BaseViewModel(networkService, dbHelper, baseView) {
    /**
     * The cast throws at construction if the given baseView is not an MpinView.
     */
    internal var mpinView: MpinView = baseView as MpinView

    /**
     * Holds the most recently launched coroutine: onMpinNext(String), addMpinInDB and
     * addUserInGroup each overwrite it, and reading it before any of them has run throws because
     * it is lateinit.
     */
    internal lateinit var job: Job

    fun onMpinNext() {
        mpinView.onMpinNext()
    }

    fun onMpinNext(finalMpin: String) {
        // isValid already shows its own message, so a failed check simply returns without a
        // request.
        if (isValid(finalMpin)) {
            if (mpinView.isInternetAvailable()) {
                setIsLoading(true)
                val codeBody = finalMpin.toRequestBody("text/plain".toMediaTypeOrNull())
                job = GlobalScope.launch(Dispatchers.Main) {
                    try {
                        val response = networkService.requestSetMpin(codeBody)
                        setIsLoading(false)
                        // The MPIN reaches local storage only when the server reports success;
                        // otherwise the server's message goes to the view.
                        if (response.status) {
                            addMpinInDB(finalMpin)
                        } else {
                            mpinView.onFailed(response.message)
                        }
                    } catch (e: Throwable) {
                        // Loading is cleared on the error path too, so the indicator does not stay
                        // on after a failed request.
                        setIsLoading(false)
                        mpinView.onHandleException(e, true)
                    }
                }
            } else mpinView.showMsg(Utils.getMsg("no_internet"))
        }
    }

    private fun isValid(finalMpin: String): Boolean {
        // Only the length is checked: "1234" passes, while "123" or "12345" produce the validation
        // message and false.
        val strError =
            if (finalMpin.length != 4) Utils.getMsg("msg_valid_mpin") else ""
        if (!TextUtils.isEmpty(strError)) {
            mpinView.showMsg(strError)
        }
        return TextUtils.isEmpty(strError)
    }

    fun addMpinInDB(finalMpin: String) {
        val mpinData = MpinData()
        mpinData.id = PiggycoinApplication.appComponent().sessionManager().userId
        // The MPIN is stored as an Int, so leading zeros are dropped, for example "0123" becomes
        // 123.
        mpinData.mpin = finalMpin.toInt()
        job = GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.insertMpinData(mpinData)
                // The session flags are set only after the database insert returns, so a failed
                // insert leaves the session unchanged and goes to onHandleException.
                PiggycoinApplication.appComponent().sessionManager().setMpin(mpinData.mpin)
                PiggycoinApplication.appComponent().sessionManager().setIsMpin(1)
                // This coroutine runs on IO, so the view callbacks switch to Main.
                withContext(Dispatchers.Main) { mpinView.onMpinSuccess() }
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) { mpinView.onHandleException(e, false) }
            }
        }
    }

    /**
     * Checks whether the current user is among the accounts of the last login user
     */
    fun checkAddUserInGroup(
        lastUserId: Int,
        currentUserId: Int
    ) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val lastUserAccount =
                    dbHelper.onGetMyAccountListForLastLoginUser(lastUserId) as ArrayList<MyAccount>
                setIsLoading(false)

                // An empty account list produces no callback at all.
                if (lastUserAccount.isNotEmpty()) {
                    var isUserExist = false
                    for (i in lastUserAccount) {
                        // The result is true if any account's user_id matches; the loop keeps
                        // scanning after a match.
                        if (i.user_id == currentUserId) isUserExist = true
                    }
                    mpinView.onCheckAddUserInGroup(isUserExist)
                }
            }catch (e: Throwable){
                setIsLoading(false)
                mpinView.onHandleException(e, false)
            }
        }
    }

    fun addUserInGroup(
        fromUser: Int,
        toUser: Int
    ) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            // The outer IO launch only starts this Main coroutine, which runs both the network
            // call and the view callbacks.
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response: AppResponse<ArrayList<MyAccount>> =
                        networkService.requestToAddUserInGroupAsync(fromUser, toUser)
                    setIsLoading(false)
                    if (response.status) {
                        mpinView.onAddUserInGroupSuccess(response.data)
                    } else
                        mpinView.onFailed(response.message, response.error)
                } catch (e: Throwable) {
                    setIsLoading(false)
                    mpinView.onHandleException(e, false)
                }
            }
        }
    }

    fun insertMyAccountList(myacoount: ArrayList<MyAccount>) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                for (i in myacoount) {
                    // Each account is stamped with the session's device model and device id before
                    // its own insert, so a failure partway leaves the earlier rows stored.
                    i.device_model_name = PiggycoinApplication.appComponent().sessionManager().deviceModelName
                    i.android_device_id = PiggycoinApplication.appComponent().sessionManager().androidDeviceId
                    dbHelper.insertMyAccountList(i)
                }
                setIsLoading(false)
                // Reached only after every account in the list has been inserted.
                mpinView.onInsertMyAccountDataForInGroup()
            } catch (e: Throwable) {
                setIsLoading(false)
                mpinView.onHandleException(e, false)
            }
        }
    }
}
