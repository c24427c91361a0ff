/*
 * Runs the login screen's work: it validates the credentials, asks NetworkService to sign in by
 * email or phone and password or through a social provider, and then either sends the user to an
 * OTP step or stores the logged-in user through DBHelper and calls LoginView.onLoginSuccess. The
 * credential and social paths first refuse a sign-in whose email differs from the user already
 * tied to the session. Network requests run in coroutines on the main dispatcher and database work
 * on the IO dispatcher. Results reach the screen through LoginView callbacks and setIsLoading. The
 * class also caches server messages into Utils as JSON, handles group-account membership and
 * stored accounts, and fetches help and settings data, while the job field lets onDestroy cancel
 * the coroutine stored last.
 */
package com.ixravex.viewModel

import android.text.TextUtils
import android.util.Patterns

import com.ixravex.R
import com.ixravex.application.PiggycoinApplication
import com.ixravex.model.MenuData
import com.ixravex.model.MpinData
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.Messages
import com.ixravex.roomDB.entity.MyAccount
import com.ixravex.roomDB.entity.User
import com.ixravex.uiView.BaseView
import com.ixravex.uiView.LoginView
import com.ixravex.utils.Utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

/**
 * Binds the shared BaseViewModel plumbing to a screen that must also implement LoginView, because
 * every callback here goes through that interface.
 */
class LoginViewModel(private val networkService: NetworkService, private val dbHelper: DBHelper, baseView: BaseView) : BaseViewModel(networkService, dbHelper, baseView) {

    /**
     * Each launch that assigns it overwrites the previous one, so it only ever refers to the job
     * stored most recently.
     */
    private lateinit var job: Job
    /**
     * The cast happens at construction, so a baseView that is not a LoginView throws a
     * ClassCastException before any method can run.
     */
    private var loginView: LoginView = baseView as LoginView

    /**
     * Finds the stored record with the same userId and takes its saved device model and Android
     * id, then checks the device before it stores the user as logged in and reports success. The
     * last argument to onLoginSuccess is true when dbHelper.getUserId() returned 0.
     */
    private fun saveUserToDB(user: User, accessToken: String, provider: String, isChecker: Int, isGroupAccount: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                var li = dbHelper.getAllUser()
                var user_id: Int = 0
                var deviceModelName = ""
                var androidDeviceId = ""
                var userId = dbHelper.getUserId()

                for (users in li) {
                    if (users.userId == user.userId) {
                        user_id = user.userId
                        deviceModelName = users.device_model_name
                        androidDeviceId = users.android_device_id
                    }
                }
                // A user already stored on another device may not log in here
                if (user_id != 0) {
                    if (user_id == user.userId) {
                        // Blocks only when both stored device values are present and both differ
                        // from the session's values. For example, stored model "A" with id "x"
                        // against current model "A" with id "y" still proceeds, because the model
                        // matches.
                        if (!TextUtils.isEmpty(deviceModelName) && deviceModelName != PiggycoinApplication.appComponent().sessionManager().deviceModelName && !TextUtils.isEmpty(androidDeviceId) && androidDeviceId != PiggycoinApplication.appComponent().sessionManager().androidDeviceId)
                            loginView.onLoginWithDifferentDevice()
                        else {
                            // Stamps the current device onto the user before saving, so the next
                            // login on this device passes the check above.
                            user.device_model_name = PiggycoinApplication.appComponent().sessionManager().deviceModelName
                            user.android_device_id = PiggycoinApplication.appComponent().sessionManager().androidDeviceId
                            dbHelper.setLoggedInUser(user)
                            loginView.onLoginSuccess(accessToken, user, provider, isChecker, user_id, (userId == 0), isGroupAccount)

                        }
                    } else {
                        user.device_model_name = PiggycoinApplication.appComponent().sessionManager().deviceModelName
                        user.android_device_id = PiggycoinApplication.appComponent().sessionManager().androidDeviceId
                        dbHelper.setLoggedInUser(user)
                        loginView.onLoginSuccess(accessToken, user, provider, isChecker, user_id, (userId == 0), isGroupAccount)
                    }
                } else {
                    user.device_model_name = PiggycoinApplication.appComponent().sessionManager().deviceModelName
                    user.android_device_id = PiggycoinApplication.appComponent().sessionManager().androidDeviceId
                    dbHelper.setLoggedInUser(user)
                    loginView.onLoginSuccess(accessToken, user, provider, isChecker, user_id, (userId == 0), isGroupAccount)
                }
            } catch (e: Throwable) {
                loginView.onHandleException(e, false)
            }
        }
    }

    fun login() {
        loginView.onLogin()
    }

    /**
     * Validation runs on the caller's thread before any coroutine starts, so invalid input never
     * reaches the database or the network.
     */
    fun login(email: String, pass: String, firebaseToken: String) {
        if (checkValidation(email, pass)) {
            GlobalScope.launch(Dispatchers.IO) {

                // If a user is already stored for the session's userId, only a login with that
                // user's email may continue. With no stored user, any account may log in.
                var user = dbHelper.getUser(PiggycoinApplication.appComponent().sessionManager().userId)
                if (user != null) {
                    if (user.email == email) {
                        doLogin(email, pass, firebaseToken)
                    } else {
                        loginView.onFailed("Do not allow with different user")
                    }
                } else {
                    doLogin(email, pass, firebaseToken)
                }
            }
        }
    }

    /**
     * Email login passes an empty provider to both saveUserToDB and onLoginWithOTP, while
     * doSocialLogin passes the social provider's name.
     */
    private fun doLogin(email: String, pass: String, firebaseToken: String) {
        setIsLoading(true)
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val it = networkService.requestLogin(email, pass, firebaseToken)
                setIsLoading(false)
                if (it.status) {
                    // A required_otp of 0 means login finishes right away. Any other value hands
                    // the returned user to the OTP screen and saves nothing yet.
                    if (it.data.required_otp == 0) {
                        saveUserToDB(it.data, it.accessToken, "", it.data.checker, it.data.is_group_account)
                    } else {
                        loginView.onLoginWithOTP(it.data, "")
                    }
                } else {
                    loginView.onFailed(it.message, it.error)
                }
            } catch (e: Throwable) {
                setIsLoading(false)
                loginView.onHandleException(e, true)
            }
        }
    }

    fun socialLogin(profileImage: String, email: String, firstName: String, lastName: String, provider: String, providerId: String, firebaseToken: String) {
        GlobalScope.launch(Dispatchers.IO) {

            var user = dbHelper.getUser(PiggycoinApplication.appComponent().sessionManager().userId)
            if (user != null) {
                if (user.email == email) {
                    doSocialLogin(profileImage, email, firstName, lastName, provider, providerId, firebaseToken)
                } else {
                    loginView.onFailed("Do not allow with different user")
                }
            } else {
                doSocialLogin(profileImage, email, firstName, lastName, provider, providerId, firebaseToken)
            }
        }
    }

    /**
     * Follows the same flow as doLogin, with one added branch: a successful response whose error
     * equals 209 goes to onRegisterWithSocial with the returned userId, and no user is saved.
     */
    fun doSocialLogin(profileImage: String, email: String, firstName: String, lastName: String, provider: String, providerId: String, firebaseToken: String) {
        setIsLoading(true)
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val it = networkService.requestSocialLogin(profileImage, email, firstName, lastName, firebaseToken, provider, providerId)
                setIsLoading(false)
                if (it.status) {
                    if (it.error == 209) {
                        loginView.onRegisterWithSocial(it.data.userId, provider)
                    } else {
                        if (it.data.required_otp == 0) {
                            saveUserToDB(it.data, it.accessToken, provider, it.data.checker, it.data.is_group_account)
                        } else {
                            loginView.onLoginWithOTP(it.data, provider)
                        }
                    }
                } else {
                    loginView.onFailed(it.message, it.error)
                }
            } catch (e: Throwable) {
                setIsLoading(false)
                loginView.onHandleException(e, true)
            }
        }
    }

    /**
     * Sets the session's skip flag only when the request fails or throws. A successful response
     * calls only onSkip and leaves the flag as it was.
     */
    fun skipVisitor(firebaseToken: String, imei: String, osVersion: String) {
        setIsLoading(true)
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val it = networkService.requestSkipVisitor(firebaseToken, imei, osVersion)
                setIsLoading(false)
                if (it.status) {
                    loginView.onSkip()
                } else {
                    PiggycoinApplication.appComponent().sessionManager().skip = true
                    loginView.onFailed(it.message, it.error)
                }
            } catch (e: Throwable) {
                setIsLoading(false)
                PiggycoinApplication.appComponent().sessionManager().skip = true
                loginView.onHandleException(e, true)
            }
        }
    }


    /**
     * Checks, in order, for an empty email, an email that fails the pattern and an empty password.
     * It shows the message for the first rule that fails and returns true only when none fails,
     * using the empty message as the pass value.
     */
    private fun isValid(email: String, pass: String): Boolean {
        var msg: String = when {
            email.isEmpty() -> Utils.getMsg("msg_empty_email_name")
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> Utils.getMsg("msg_invalid_email")
            TextUtils.isEmpty(pass) -> Utils.getMsg("msg_empty_password")
            else -> ""


        }

        if (!TextUtils.isEmpty(msg))
            loginView.showMsg(msg)

        return TextUtils.isEmpty(msg)
    }

    /**
     * Accepts either an email or a mobile number in the same field. Input containing "@" must
     * match the email pattern. Input without "@" must match Patterns.PHONE and be exactly 10
     * characters long, so "123456789" (9 characters) gets msg_invalid_phone. The password is
     * checked only after the identifier passes.
     */
    private fun checkValidation(email: String, pass: String): Boolean {
        val msg: Int
        msg = when {
            TextUtils.isEmpty(email) -> R.string.msg_empty_email_or_mobile
            (email.contains("@")) && (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) -> R.string.msg_invalid_email
            (!(email.contains("@")) && !(Patterns.PHONE.matcher(email).matches())) || (!(email.contains("@")) && email.length < 10) || (!(email.contains("@")) && email.length > 10) -> R.string.msg_invalid_phone
            TextUtils.isEmpty(pass) -> R.string.msg_empty_password
            else -> 0
        }

        // 0 means no error. Any other value is the string resource id to show.
        if (msg > 0)
            loginView.showMsg(msg)

        return msg == 0
    }

    /**
     * The isInitialized check avoids an UninitializedPropertyAccessException when no request has
     * been started. Only the job stored most recently is cancelled, and coroutines never assigned
     * to job keep running.
     */
    fun onDestroy() {
        if (this::job.isInitialized) {
            job.cancel()
        }
    }

    /**
     * Saves the MPIN and then forwards the menu list and flags to onMpinSuccess unchanged, so the
     * screen sees success only after the insert has returned.
     */
    fun addMpinInDB(mpinData: MpinData, menuDataList: java.util.ArrayList<MenuData>, fromLogin: Boolean, fromWhere: Int, isGroupAccount: Int) {
        job = GlobalScope.launch(Dispatchers.IO) {

            try {
                dbHelper.insertMpinData(mpinData)
                loginView.onMpinSuccess(menuDataList, fromLogin, fromWhere, isGroupAccount)
            } catch (e: Throwable) {
                loginView.onHandleException(e, false)
            }
        }
    }

    /**
     * Clears the loading state before the read and passes the view a copy of the stored users. A
     * failure is only printed, and the view gets no callback.
     */
    fun getUserFromDB() {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                setIsLoading(false)
                var li = this@LoginViewModel.dbHelper.user
                loginView.onSkipButton(ArrayList(li))
            } catch (e: Throwable) {

                setIsLoading(false)
                e.printStackTrace()
            }
        }
    }

    /**
     * Unlike getUserFromDB, it clears the loading state only after the view callback has returned.
     */
    fun privacyPolicyAndContactUs() {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val li = this@LoginViewModel.dbHelper.user
                loginView.privacyPolicyAndContactUs(ArrayList(li))
                setIsLoading(false)
            } catch (e: Throwable) {
                setIsLoading(false)
                e.printStackTrace()
            }
        }
    }

    /**
     * Fetches messages from the server only when the internet is available and the local message
     * table is empty. Otherwise it loads them from the database.
     */
    fun getMessages(isShowAlert: Boolean, tagLimit: String) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            if (loginView.isInternetAvailable() && dbHelper.messages.isEmpty()) {
                job = GlobalScope.launch(Dispatchers.Main) {
                    try {
                        val it = networkService.requestToGetMessagesAsync()
                        setIsLoading(false)
                        if (it.status) {
                            // On the network path the server's tag_limit is passed on, and the
                            // caller's tagLimit is ignored. The database path passes on the
                            // caller's tagLimit instead.
                            insertMessages(it.data, isShowAlert, it.tag_limit)
                        } else {
                            loginView.onFailed(it.message, it.error)
                        }
                    } catch (e: Throwable) {
                        setIsLoading(false)
                        loginView.onHandleException(e, false)
                    }
                }
            } else {
                getMessagesFromDB(isShowAlert, tagLimit)
            }
        }
    }

    /**
     * Loads the stored messages into Utils through makeJSON and then gives the view the message
     * for the key "available_on_sign_up_only".
     */
    private fun getMessagesFromDB(isShowAlert: Boolean, tagLimit: String) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                var li = this@LoginViewModel.dbHelper.messages
                makeJSON(ArrayList(li))
                setIsLoading(false)
                loginView.ongetErrorMsg(Utils.getMsg("available_on_sign_up_only"), isShowAlert, tagLimit)
            } catch (e: Throwable) {
                setIsLoading(false)
                loginView.onHandleException(e, false)
            }
        }
    }

    /**
     * Saves the fetched messages before loading them into Utils. If the insert throws, makeJSON
     * and the view message are skipped and onHandleException runs instead.
     */
    private fun insertMessages(msgs: ArrayList<Messages>, isShowAlert: Boolean, tagLimit: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.insertMessages(msgs)
                makeJSON(msgs)
                setIsLoading(false)
                loginView.ongetErrorMsg(Utils.getMsg("available_on_sign_up_only"), isShowAlert, tagLimit)

            } catch (e: Throwable) {
                setIsLoading(false)
                loginView.onHandleException(e, false)
            }
        }
    }

    /**
     * Builds two parallel arrays of one-entry objects, one mapping keyword to value and one
     * mapping value to unique_number. A message with keyword "k", value "v" and unique_number 5
     * adds {"k":"v"} and {"v":5}. Because each message gets its own object, repeated values do not
     * overwrite one another.
     */
    private fun makeJSON(msgs: java.util.ArrayList<Messages>) {
        var jsonValueArray = JSONArray()
        var jsonHashCodeArray = JSONArray()
        for (msg in msgs) {
            var jsonObjectValue = JSONObject()
            jsonObjectValue.put(msg.keyword, msg.value)
            jsonValueArray.put(jsonObjectValue)

            var jsonObjectHashCode = JSONObject()
            jsonObjectHashCode.put(msg.value, msg.unique_number)
            jsonHashCodeArray.put(jsonObjectHashCode)
        }
        Utils.setMessages(jsonValueArray, jsonHashCodeArray)
    }


    /**
     * Reports true if any account stored for lastUserId has currentUserId as its user_id. When
     * that list is empty, onCheckAddUserInGroup is not called at all.
     */
    fun checkAddUserInGroup(lastUserId: Int, currentUserId: Int) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {

            try {
                // A result that is not an ArrayList makes this cast throw, and that exception is
                // sent to onHandleException.
                var myAccounts = dbHelper.onGetMyAccountListForLastLoginUser(lastUserId) as ArrayList<MyAccount>
                setIsLoading(false)
                var isInGroup = false
                if (myAccounts.isNotEmpty()) {
                    for (account in myAccounts) {
                        if (account.user_id == currentUserId) {
                            isInGroup = true
                        }
                    }
                    loginView.onCheckAddUserInGroup(isInGroup)
                }
            } catch (e: Throwable) {
                setIsLoading(false)
                loginView.onHandleException(e, false)
            }
        }
    }

    /**
     * The outer IO coroutine only starts the main-dispatcher request. The server's data goes to
     * onAddUserInGroupSuccess as it is.
     */
    fun addUserInGroup(fromUser: Int, toUser: Int) {

        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {

            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val it = networkService.requestToAddUserInGroupAsync(fromUser, toUser)
                    setIsLoading(false)
                    if (it.status) {

                        loginView.onAddUserInGroupSuccess(it.data)
                    } else {
                        loginView.onFailed(it.message, it.error)
                    }
                } catch (e: Throwable) {
                    setIsLoading(false)
                    loginView.onHandleException(e, false)
                }
            }
        }
    }

    /**
     * Stamps each account with the current device model and Android id, then inserts the accounts
     * one at a time. If an insert throws, the accounts already inserted stay in the database.
     */
    fun insertMyAccountList(myacoount: java.util.ArrayList<MyAccount>) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {

            try {
                for (myacc in myacoount) {

                    myacc.device_model_name = PiggycoinApplication.appComponent().sessionManager().deviceModelName
                    myacc.android_device_id = PiggycoinApplication.appComponent().sessionManager().androidDeviceId

                    this@LoginViewModel.dbHelper.insertMyAccountList(myacc)
                }

                setIsLoading(false)
                loginView.onInsertMyAccountDataForInGroup()
            } catch (e: Throwable) {
                setIsLoading(false)
                loginView.onHandleException(e, false)
            }
        }
    }

    fun getHelpRegistration() {
        setIsLoading(true)
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val it = networkService.requestGetHelpRegAsync()
                setIsLoading(false)
                if (it.status) {
                    // A successful response with null data throws at the non-null assertion, and
                    // the catch block reports it to onHandleException.
                    loginView.onSuccessHelpReg(it.data!!)
                } else {
                    // Only the message is passed here, without the error code that the other
                    // failure branches include.
                    loginView.onFailed(it.message)
                }
            } catch (e: Throwable) {
                setIsLoading(false)
                loginView.onHandleException(e, true)
            }
        }
    }

    /**
     * Never sets the loading state to true, but clears it when a response arrives. The exception
     * path uses the one-argument onHandleException and leaves the loading state alone.
     */
    fun getSettings() {
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                val it = networkService.requestToGetSettingsAsync()
                setIsLoading(false)
                if (it.status) {
                    loginView.onGetSettings(it.data)
                } else {
                    loginView.onFailed(it.message, it.error)
                }
            } catch (e: Throwable) {
                loginView.onHandleException(e)
            }
        }
    }

}
