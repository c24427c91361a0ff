/*
 * Runs the OTP screen's login steps. Each public method sets the base loading flag, does one
 * network or database call in a GlobalScope coroutine, clears the flag and reports the result
 * through the OtpView cast from the given BaseView. A successful OTP check goes straight on to
 * saving the user locally, and the view then gets the access token and group flag. The
 * group-account methods look up stored accounts, ask the server to link two users and store
 * returned accounts stamped with this device's details. onDestroy cancels only the coroutine most
 * recently stored in job.
 */
package com.ixravex.viewModel

import com.ixravex.application.PiggycoinApplication
import com.ixravex.model.Merchant
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.MyAccount
import com.ixravex.roomDB.entity.User
import com.ixravex.uiView.BaseView
import com.ixravex.uiView.OtpView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OtpViewModel(
    private val networkService: NetworkService,
    private val dbHelper: DBHelper,
    baseView: BaseView
) : BaseViewModel(networkService, dbHelper, baseView) {
    /**
     * Every launch that assigns this overwrites the previous job, and checkAddUserInGroup and
     * insertMyAccountList never assign it.
     */
    private lateinit var job: Job

    /**
     * Construction throws ClassCastException if the supplied BaseView does not also implement
     * OtpView.
     */
    private var otpView: OtpView = baseView as OtpView

    //Check entered OTP is correct or not
    fun verifyOTP(user: User, otp: String) {
        super.setIsLoading(true)
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = networkService.requestToCheckOTP(user.userId, otp)
                super.setIsLoading(false)
                when (response.status) {
                    // Success chains into saveUserToDB, which sets the loading flag again before
                    // the database write.
                    true -> saveUserToDB(user, response.accessToken, response.data.is_group_account)
                    false -> otpView.onFailed(response.message, response.error)
                }
            } catch (e: Throwable) {
                super.setIsLoading(false)
                // Network methods pass true as the second argument, while the database and group
                // methods pass false.
                otpView.onHandleException(e, true)
            }
        }
    }

    //Resend OTP to user
    fun resendOTP(userId: Int) {
        super.setIsLoading(true)
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = networkService.requestToResendOTP(userId)
                super.setIsLoading(false)
                when (response.status) {
                    true -> otpView.onOTPResend()
                    false -> otpView.onFailed(response.message, response.error)
                }
            } catch (e: Throwable) {
                super.setIsLoading(false)
                otpView.onHandleException(e, true)
            }
        }
    }

    //Save current user to DB
    fun saveUserToDB(user: User, accessToken : String, isGroupAccount:Int) {
        super.setIsLoading(true)
        // This coroutine runs on Dispatchers.IO, so the view callbacks below are called from an IO
        // thread.
        job = GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.setLoggedInUser(user)
                super.setIsLoading(false)
                otpView.onOTPComplete(accessToken, isGroupAccount)
            } catch (e: Throwable) {
                super.setIsLoading(false)
                otpView.onHandleException(e, false)
            }
        }
    }

    //Tell the view whether the current user is already among the last user's accounts
    fun checkAddUserInGroup(lastUserId: Int, currentUserId: Int) {
        super.setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The cast throws if the DAO returns any other List type, and the catch below
                // handles that.
                val myAccountList = dbHelper.onGetMyAccountListForLastLoginUser(lastUserId) as ArrayList<MyAccount>
                super.setIsLoading(false)
                var skipAddAccount = false
                // With an empty list the view is never called back, only the loading flag is
                // cleared. For example, with stored user_ids [7, 9] and currentUserId 9, the view
                // gets true.
                if (myAccountList.isNotEmpty()) {
                    for (myAccount in myAccountList) {
                        if (myAccount.user_id == currentUserId) {
                            skipAddAccount = true
                        }
                    }
                    otpView.onCheckAddUserInGroup(skipAddAccount)
                }
            } catch (e: Throwable) {
                super.setIsLoading(false)
                otpView.onHandleException(e, false)
            }
        }
    }

    fun addUserInGroup(fromUser:Int, toUser : Int) {
        super.setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            // The outer IO coroutine only starts this Main coroutine, so the request and callbacks
            // run on Main, and job holds this inner coroutine.
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response = networkService.requestToAddUserInGroupAsync(fromUser, toUser)
                    super.setIsLoading(false)
                    when (response.status) {
                        true -> otpView.onAddUserInGroupSuccess(response.data)

                        false -> otpView.onFailed(response.message, response.error)
                    }
                } catch (e: Throwable) {
                    super.setIsLoading(false)
                    otpView.onHandleException(e, false)
                }
            }
        }
    }


    fun insertMyAccountList(myacoount:ArrayList<MyAccount>){
        super.setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                for (myAccount in myacoount) {
                    // Each account is stamped with this device's model name and Android id and
                    // inserted one at a time. An empty list inserts nothing but still notifies the
                    // view.
                    myAccount.device_model_name = PiggycoinApplication.appComponent().sessionManager().deviceModelName
                    myAccount.android_device_id = PiggycoinApplication.appComponent().sessionManager().androidDeviceId
                    dbHelper.insertMyAccountList(myAccount)
                }

                // Only the success path switches to Main, and the catch block below stays on IO.
                withContext(Dispatchers.Main) {
                    super.setIsLoading(false)
                    otpView.onInsertMyAccountDataForInGroup()
                }
            } catch (e: Throwable) {
                super.setIsLoading(false)
                otpView.onHandleException(e, false)
            }
        }
    }


    fun onDestroy() {
        // This check avoids UninitializedPropertyAccessException when no assigning method has run.
        if (::job.isInitialized) {
            job.cancel()
        }
    }
}
