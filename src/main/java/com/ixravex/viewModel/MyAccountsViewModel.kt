/*
 * Loads branch and account lists, logs users in by password or social provider, and records the
 * logged-in user in the local Room database, reporting every result to the MyAccountsView. Each
 * method launches its own GlobalScope coroutine, using Dispatchers.IO for database work and
 * Dispatchers.Main around network requests. The branch and account loaders call the server only
 * when the device is online and the cached table is empty; they store the returned rows stamped
 * with the session's device model name and Android device id, and otherwise read the table. Login
 * requests either save the user, which first checks whether that user is stored with other device
 * details, or hand the user to the OTP flow.
 */
package com.ixravex.viewModel

import android.text.TextUtils
import android.util.Patterns

import com.ixravex.R
import com.ixravex.application.PiggycoinApplication
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.roomDB.entity.MyAccount
import com.ixravex.roomDB.entity.MyBranch
import com.ixravex.roomDB.entity.User
import com.ixravex.uiView.BaseView
import com.ixravex.uiView.MyAccountsView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MyAccountsViewModel constructor(private val networkService: NetworkService, private val dbHelper: DBHelper, view: BaseView) : BaseViewModel(networkService, dbHelper, view) {
    /**
     * The cast runs at construction, so a view that does not implement MyAccountsView throws
     * ClassCastException there.
     */
    private val myAccountsView: MyAccountsView = view as MyAccountsView
    /**
     * Each network launch reassigns this, so it holds only the latest one; reading it before any
     * launch throws UninitializedPropertyAccessException.
     */
    private lateinit var job: Job

    fun getAllHO() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // If the returned list is not an ArrayList the cast throws, and the catch below
                // reports it to the view.
                val hoList = dbHelper.getAllHO() as ArrayList<HOBranch>
                myAccountsView.onGetHO(hoList)
                setIsLoading(false)
            } catch (exception: Throwable) {
                setIsLoading(false)
                myAccountsView.onHandleException(exception, false)
            }
        }
    }

    fun getMyBranchList() {
        // Raised on the caller's thread before launching, so the view can show progress before the
        // IO coroutine starts.
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            setIsLoading(true)
            // Fetch from the server only when online and nothing is cached yet
            if (myAccountsView.isInternetAvailable() && dbHelper.onGetMyBranchList().isEmpty()) {
                // The request runs in a coroutine on the Main dispatcher, so the view callbacks in
                // this block are invoked on that dispatcher.
                job = GlobalScope.launch(Dispatchers.Main) {
                    try {
                        val response = networkService.requestGetMyBranchList()
                        if (response.status) {
                            setIsLoading(false)
                            // insertMyBranchList launches its own IO coroutine and returns at
                            // once, so the view gets the server list before the rows are written;
                            // an insert failure is reported separately.
                            insertMyBranchList(response.data!!)
                            myAccountsView.onGetMyBranchList(response.data!!)
                        } else {
                            setIsLoading(false)
                            myAccountsView.onFailed(response.message, response.error)
                        }
                    } catch (exception: Throwable) {
                        setIsLoading(false)
                        myAccountsView.onHandleException(exception, false)
                    }
                }
            } else {
                // Reached when offline or when rows are already cached; offline with an empty
                // cache ends with only the loading flag cleared.
                getMyBranchListFormDB()
            }
        }
    }

    /**
     * Stamps each row with the current device values before inserting it; the loop stops at the
     * first failure and does not remove rows already inserted.
     */
    internal fun insertMyBranchList(bookByForm: ArrayList<MyBranch>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                for (myBranch in bookByForm) {
                    myBranch.device_model_name = PiggycoinApplication.appComponent().sessionManager().deviceModelName
                    myBranch.android_device_id = PiggycoinApplication.appComponent().sessionManager().androidDeviceId
                    dbHelper.insertMyBranchList(myBranch)
                }
            } catch (exception: Throwable) {
                setIsLoading(false)
                myAccountsView.onHandleException(exception, false)
            }

        }
    }

    internal fun getMyBranchListFormDB() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val myBranchList = dbHelper.onGetMyBranchList() as ArrayList<MyBranch>
                setIsLoading(false)
                // An empty table sends no list callback, only the cleared loading flag.
                if (myBranchList.isNotEmpty()) {
                    myAccountsView.onGetMyBranchList(myBranchList)
                }
            } catch (exception: Throwable) {
                setIsLoading(false)
                myAccountsView.onHandleException(exception, false)
            }
        }
    }


    /**
     * Same cache-or-server flow as getMyBranchList, applied to MyAccount rows.
     */
    fun getMyAccountList() {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            setIsLoading(true)
            // Fetch from the server only when online and nothing is cached yet
            if (myAccountsView.isInternetAvailable() && dbHelper.onGetMyAccountList().isEmpty()) {
                job = GlobalScope.launch(Dispatchers.Main) {
                    try {
                        val response = networkService.requestGetMyAccountList()
                        if (response.status) {
                            setIsLoading(false)
                            // Like the branch case, storing runs in a separate coroutine and may
                            // finish after onGetMyAccountList.
                            insertMyAccountList(response.data!!)
                            myAccountsView.onGetMyAccountList(response.data!!)
                        } else {
                            setIsLoading(false)
                            myAccountsView.onFailed(response.message, response.error)
                        }
                    } catch (exception: Throwable) {
                        setIsLoading(false)
                        myAccountsView.onHandleException(exception, false)
                    }
                }
            } else {
                getMyAccountListFormDB()
            }
        }
    }

    internal fun insertMyAccountList(bookByForm: ArrayList<MyAccount>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                for (myAccount in bookByForm) {
                    myAccount.device_model_name = PiggycoinApplication.appComponent().sessionManager().deviceModelName
                    myAccount.android_device_id = PiggycoinApplication.appComponent().sessionManager().androidDeviceId
                    dbHelper.insertMyAccountList(myAccount)
                }
            } catch (exception: Throwable) {
                setIsLoading(false)
                myAccountsView.onHandleException(exception, false)
            }

        }
    }

    internal fun getMyAccountListFormDB() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val myAccountList = dbHelper.onGetMyAccountList() as ArrayList<MyAccount>
                setIsLoading(false)
                if (myAccountList.isNotEmpty()) {
                    myAccountsView.onGetMyAccountList(myAccountList)
                }
            } catch (exception: Throwable) {
                setIsLoading(false)
                myAccountsView.onHandleException(exception, false)
            }
        }
    }

    /**
     * Only clears the loading flag and never raises it.
     */
    fun setLoginInDB(userId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.onSetisLogin(userId, true)
                setIsLoading(false)
            } catch (exception: Throwable) {
                setIsLoading(false)
                myAccountsView.onHandleException(exception, false)
            }
        }
    }

    fun login(email: String, pass: String, firebaseToken: String) {
        // When validation fails, checkValidation has already shown the message, and no request is
        // made.
        if (checkValidation(email, pass)) {
            setIsLoading(true)
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response = networkService.requestLogin(email, pass, firebaseToken)
                    setIsLoading(false)
                    if (response.status) {
                        // A required_otp of 0 saves the user at once; any other value passes the
                        // user to the OTP flow with an empty provider string.
                        if (response.data!!.required_otp == 0) {
                            saveUserToDB(response.data!!, response.accessToken!!, "", response.data!!.checker)
                        } else {
                            myAccountsView.onLoginWithOTP(response.data!!, "")
                        }
                    } else {
                        myAccountsView.onFailed(response.message, response.error)
                    }
                } catch (exception: Throwable) {
                    setIsLoading(false)
                    // The login paths pass true as the second argument of onHandleException, while
                    // the list loaders pass false.
                    myAccountsView.onHandleException(exception, true)
                }
            }
        }
    }


    private fun saveUserToDB(user: User, accessToken: String, provider: String, isChecker: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val userList = dbHelper.getAllUser()
                // Read before setLoggedInUser runs, so index == 0 in onLoginSuccess reflects the
                // table state before this login.
                val index = dbHelper.getUserId()
                var userId: Int = 0
                var device_model_name = ""
                var android_device_id = ""
                // userId stays 0 when no stored user matches; with duplicate matches, the last one
                // supplies the device fields.
                userList.forEach {
                    if (it.userId == user.userId) {
                        userId = user.userId
                        device_model_name = it.device_model_name
                        android_device_id = it.android_device_id
                    }
                }
                // All conditions must hold: the stored user exists, both stored device fields are
                // non-empty, and both differ from the session values. For example, stored model A
                // with id x against current model B with id y blocks the login, but stored A/x
                // against current B/x proceeds and overwrites the stored values.
                if (userId != 0 && userId == user.userId && !TextUtils.isEmpty(device_model_name) && device_model_name != PiggycoinApplication.appComponent().sessionManager().deviceModelName && !TextUtils.isEmpty(android_device_id) && android_device_id != PiggycoinApplication.appComponent().sessionManager().androidDeviceId) {
                    myAccountsView.onLoginWithDifferentDevice()
                } else {
                    // The user is saved with the current device values, and onLoginSuccess
                    // receives userId, which is 0 for a user not stored before.
                    user.device_model_name = PiggycoinApplication.appComponent().sessionManager().deviceModelName
                    user.android_device_id = PiggycoinApplication.appComponent().sessionManager().androidDeviceId
                    dbHelper.setLoggedInUser(user)
                    myAccountsView.onLoginSuccess(accessToken, user, provider, isChecker, userId, index == 0)
                }
            } catch (exception: Throwable) {
                // The loading flag is not touched here; the callers already cleared it before
                // calling this method.
                myAccountsView.onHandleException(exception, false)
            }

        }
    }

    /**
     * The first matching branch wins. An identifier containing @ must match
     * Patterns.EMAIL_ADDRESS; any other identifier must match Patterns.PHONE and be exactly 10
     * characters, so 98765 fails the length check. The password is checked only after the
     * identifier passes.
     */
    fun checkValidation(email: String, pass: String): Boolean {
        val msgId = when {
            TextUtils.isEmpty(email) -> R.string.msg_empty_email_or_mobile
            email.contains("@") && !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> R.string.msg_invalid_email
            !email.contains("@") && !Patterns.PHONE.matcher(email).matches() -> R.string.msg_invalid_phone
            !email.contains("@") && email.length < 10 -> R.string.msg_invalid_phone
            !email.contains("@") && email.length > 10 -> R.string.msg_invalid_phone
            TextUtils.isEmpty(pass) -> R.string.msg_empty_password
            else -> 0
        }
        // String resource ids are positive, so 0 means no message and the check passes.
        if (msgId > 0) {
            myAccountsView.showMsg(msgId)
        }
        return msgId == 0
    }


    /**
     * position is only passed back through onIsNotLoginFound; userId selects the rows that mark
     * this user as logged in.
     */
    fun checkIsLoginInDB(position: Int, userId: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val myaccountList = dbHelper.onGetIsLoginData(userId) as ArrayList<MyAccount>
                setIsLoading(false)
                if (myaccountList.isNotEmpty()) {
                    // A non-empty result continues to getUserFromDB, which loads the user and
                    // raises the loading flag again.
                    getUserFromDB(userId, myaccountList)
                } else {
                    myAccountsView.onIsNotLoginFound(position)
                }
            } catch (exception: Throwable) {
                setIsLoading(false)
                myAccountsView.onHandleException(exception, false)
            }
        }
    }

    private fun getUserFromDB(userId: Int, myaccountList: java.util.ArrayList<MyAccount>) {
        // Called from checkIsLoginInDB's IO coroutine, right after that coroutine cleared the
        // flag.
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val user = dbHelper.getUser(userId)
                // Only the first matching row supplies the token and checker value, and an empty
                // list would throw here, though checkIsLoginInDB only calls this with a non-empty
                // list.
                myAccountsView.onIsLoginFound(user, myaccountList[0].user_token, myaccountList[0].checker)
                setIsLoading(false)
            } catch (e: Throwable) {
                e.printStackTrace()
                setIsLoading(false)
                myAccountsView.onHandleException(e, false)
            }
        }
    }

    /**
     * No local validation runs; every value is sent to requestSocialLogin as given.
     */
    fun socialLogin(profileImage: String, email: String, firstName: String, lastName: String, provider: String, providerId: String, firebaseToken: String) {
        setIsLoading(true)
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = networkService.requestSocialLogin(profileImage, email, firstName, lastName, firebaseToken, provider, providerId)
                setIsLoading(false)
                if (response.status) {
                    // Error code 209 on a successful status is checked before required_otp and
                    // routes to social registration with the returned userId.
                    if (response.error == 209) {
                        myAccountsView.onRegisterWithSocial(response.data!!.userId, provider)
                    } else {
                        if (response.data!!.required_otp == 0) {
                            // Unlike the password login, the provider name is passed through to
                            // saveUserToDB and on to onLoginSuccess.
                            saveUserToDB(response.data!!, response.accessToken!!, provider, response.data!!.checker)
                        } else {
                            myAccountsView.onLoginWithOTP(response.data!!, provider)
                        }
                    }
                } else {
                    myAccountsView.onFailed(response.message, response.error)
                }
            } catch (exception: Throwable) {
                setIsLoading(false)
                myAccountsView.onHandleException(exception, true)
            }
        }
    }
}
