package com.ixravex.viewModel

import android.text.TextUtils
import android.util.Patterns

import com.ixravex.R
import com.ixravex.application.PiggycoinApplication
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.MyAccount
import com.ixravex.roomDB.entity.User
import com.ixravex.uiView.HomeView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HomeViewModel(
    private val networkService: NetworkService,
    private val dbHelper: DBHelper
) : BaseViewModel() {
    private var job: Job? = null

    /**
     * Must be assigned before any method below runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var homeView: HomeView

    // set logout in db
    fun setLogOutInDB(userId: Int, otherUser: Boolean) {
        setIsLoading(true)
        // Runs on the IO dispatcher, so the homeView callbacks in these database methods arrive
        // off the main thread.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                dbHelper.onSetisLogin(userId, false)
                setIsLoading(false)
                // Only a logout of another user notifies the view.
                if (otherUser)
                    homeView.onMultipalLogoutSuccess()
            } catch (e: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(e, false)
            }
        }
    }

    // set logout in db
    fun setLogOutInDBChangeUser(userId: Int, position: Int) {
        setIsLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            try {

                dbHelper.onSetisLogin(userId, false)
                setIsLoading(false)

                getNewMyAccountListFormDB()
            } catch (e: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(e, false)
            }
        }
    }


    // get next available account form db
    fun getNewMyAccountListFormDB() {
        setIsLoading(true)

        GlobalScope.launch(Dispatchers.IO) {
            try {
                val data = dbHelper.onGetLogoutAccountList(1) as ArrayList<MyAccount>
                setIsLoading(false)
                // Only the first returned account is used to switch user; with none, the
                // no-argument onLogoutSuccess is called.
                if (data.size > 0) {

                    val user = dbHelper.getUser(data[0].user_id)
                    homeView.onLogoutSuccess(user, data[0].user_token, data[0].checker)
                } else {
                    homeView.onLogoutSuccess()
                }
            } catch (e: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(e, false)
            }
        }
    }


    // get user details
    fun privacyPolicyAndContactUs() {
        setIsLoading(true)

        GlobalScope.launch(Dispatchers.IO) {
            try {
                val data = dbHelper.getUser()
                homeView.privacyPolicyAndContactUs(ArrayList<User>(data))
                setIsLoading(false)
            } catch (e: Throwable) {
                // Failures are only printed and the view is not told.
                e.printStackTrace()
            }
        }
    }


    // check user in db
    fun checkIsLoginInDB(position: Int, userId: Int) {

        GlobalScope.launch(Dispatchers.IO) {
            try {
                val data = dbHelper.onGetIsLoginData(userId) as ArrayList<MyAccount>
                setIsLoading(false)


                // Only a non-empty list is passed on, since getUserFromDB reads element 0.
                if (!data.isEmpty()) {
                    getUserFromDB(userId, data);
                } else {
                    homeView.onIsNotLoginFound(position)
                }


            } catch (e: Throwable) {
                setIsLoading(false)
                homeView.onHandleException(e, false)
            }
        }
    }

    private fun getUserFromDB(userId: Int, myaccountList: ArrayList<MyAccount>) {
        setIsLoading(true)

        GlobalScope.launch(Dispatchers.IO) {
            try {
                var isLoginTempUserAccessToken = "";
                var isLoginTempUserIsChecker = 0;
                // prefer the last account that does not belong to the current session user
                for (item in myaccountList) {
                    if (item.login_user_id != PiggycoinApplication.appComponent().sessionManager().getUserId()) {
                        isLoginTempUserAccessToken = item.user_token
                        isLoginTempUserIsChecker = item.checker
                    }
                }

                // With no account outside the session user, the token falls back to the first list
                // entry.
                if (TextUtils.isEmpty(isLoginTempUserAccessToken)) {
                    isLoginTempUserAccessToken = myaccountList[0].user_token
                }
                // A checker of 0 is also taken from the first entry, even when the token came from
                // a later one.
                if (isLoginTempUserIsChecker == 0) {
                    isLoginTempUserIsChecker = myaccountList[0].checker
                }

                val udata = dbHelper.getUser(userId)
                homeView.onIsLoginFound(udata, isLoginTempUserAccessToken, isLoginTempUserIsChecker)

                setIsLoading(false)

            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * validate the required fields
     */
    fun checkValidation(email: String, pass: String): Boolean {
        // Input that fails every branch below is reported as an invalid phone number.
        var message = R.string.msg_invalid_phone
        if (TextUtils.isEmpty(email)) {
            message = R.string.msg_empty_email_or_mobile
        } else if (email.contains("@") && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            message = R.string.msg_invalid_email
        } else if ((email.contains("@") || Patterns.PHONE.matcher(email).matches())
            && (email.contains("@") || email.length >= 10)
            && (email.contains("@") || email.length <= 10)
        ) {
            // Reached for a well-formed email, or for input without "@" that matches
            // Patterns.PHONE and is exactly 10 characters long. For example, "9876543210" passes,
            // while "98765432101" keeps msg_invalid_phone. Only then is the password checked, and
            // 0 means valid.
            message = if (TextUtils.isEmpty(pass)) R.string.msg_empty_password else 0
        }
        if (message > 0) {
            homeView.showMsg(message)
        }

        return message == 0;
    }

    /**
     *api login
     *
     * @param email
     * @param pass
     */
    fun login(email: String, pass: String, firebaseToken: String) {

        if (checkValidation(email, pass)) {
            setIsLoading(true)
            // Launched on Main, so view callbacks run on the main thread; the job is kept in job.
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    val response = networkService.requestLogin(email, pass, firebaseToken)
                    setIsLoading(false)
                    if (response.status) {
                        // A required_otp of 0 logs in directly with the returned access token; any
                        // other value sends the user to the OTP flow.
                        if (response.data.required_otp == 0) {
                            saveUserToDB(response.data, response.accessToken, "", response.data.checker)
                        } else {
                            homeView.onLoginWithOTP((response.data))
                        }
                    } else {
                        homeView.onFailed(response.message, response.error)
                    }
                } catch (e: Throwable) {
                    setIsLoading(false)
                    homeView.onHandleException(e, true)
                }
            }
        }
    }

}
