/*
 * Drives an add-user screen: it checks the entered fields, sends them as text/plain multipart
 * parts to create a user, and loads default form data, a branch list and the locally stored
 * merchant branch. Every result goes back through one AddUserView, taken from the BaseView in
 * init. The network methods share one pattern: check connectivity, raise the loading flag with
 * setIsLoading, launch on the IO dispatcher, run the request in a Main-dispatcher coroutine kept
 * in job, then clear the flag. A true response status goes to a success callback, a false one to
 * onFailed, and a thrown error to onHandleException.
 */
package com.ixravex.viewModel

import android.text.TextUtils
import android.util.Patterns

import com.ixravex.application.PiggycoinApplication
import com.ixravex.model.AddUser
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.roomDB.entity.HOBranch
import com.ixravex.uiView.AddUserView
import com.ixravex.uiView.BaseView
import com.ixravex.utils.Utils

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONArray

class AddUserViewModel(networkService: NetworkService, dbHelper: DBHelper, baseView: BaseView) : BaseViewModel(networkService, dbHelper, baseView) {
    @JvmField
    val networkService: NetworkService
    private val dbHelper: DBHelper
    /**
     * Holds the Main coroutine launched most recently. Because it is lateinit, reading it before
     * any request has started throws UninitializedPropertyAccessException.
     */
    private lateinit var job: Job
    /**
     * Set in init by casting baseView, so building this class with a view that is not an
     * AddUserView throws ClassCastException.
     */
    private var addUserView: AddUserView

    /**
     * Only hands control to the view's onCreateUser and does no validation or networking itself.
     */
    fun addUser() {
        addUserView.onCreateUser()
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, so at most one message is
     * shown. For example, firstName "Ann" with an empty lastName yields msg_empty_lastname and
     * returns false. The result is true only when msg stays empty.
     */
    fun isValid(firstName: String, lastName: String, phoneNumber: String, email: String, password: String, selectedTransactionTypes: ArrayList<Int>, selecteddefaultAppMenu: ArrayList<Int>): Boolean {
        var msg = ""
        if (TextUtils.isEmpty(firstName)) {
            msg = Utils.getMsg("msg_empty_firstname")
        } else if (TextUtils.isEmpty(lastName)) {
            msg = Utils.getMsg("msg_empty_lastname")
        } else if (TextUtils.isEmpty(phoneNumber)) {
            // An empty phone number is reported as an error
            msg = Utils.getMsg("msg_empty_phonenumber")
        } else if (phoneNumber.length < 10) {
            msg = Utils.getMsg("msg_invalid_phone")
        } else if (TextUtils.isEmpty(email)) {
            msg = Utils.getMsg("msg_empty_email")
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            msg = Utils.getMsg("msg_invalid_email")
        } else if (TextUtils.isEmpty(password)) {
            msg = Utils.getMsg("msg_empty_password")
        } else if (password.length < 4) {
            msg = Utils.getMsg("msg_password_validation")
        } else if (selectedTransactionTypes.size == 0) {
            msg = Utils.getMsg("select_transactionType")
        } else if (selecteddefaultAppMenu.size == 0) {
            msg = Utils.getMsg("select_default_menu")
        }
        // The view call is guarded so that an exception while showing the message still lets the
        // method return its result.
        try {
            if (!TextUtils.isEmpty(msg)) addUserView.showMsg(msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return TextUtils.isEmpty(msg)
    }

    /**
     * Every argument becomes a text/plain RequestBody part. Ints and the JSONArray are sent
     * through toString, so branch ids [3,7] travel as the text "[3,7]".
     */
    fun createNEditUser(firstName: String, lastName: String, phoneNumber: String, email: String, password: String, selectedTransactionTypes: String, selecteddefaultAppMenu: String, branch_id: JSONArray, onlyShowYourTransaction: Int, instruction: String, help: String, switchOTP: Int, switchStatus: Int, firebaseToken: String, selectedTransactionStatus: String) {
        GlobalScope.launch(Dispatchers.IO) {
            // Here connectivity is checked inside the IO coroutine, whereas the two fetch methods
            // check it on the caller's thread before launching.
            if (addUserView.isInternetAvailable()) {
                setIsLoading(true)
                val rbFirstName = firstName.toRequestBody("text/plain".toMediaTypeOrNull())
                val rbLastName = lastName.toRequestBody("text/plain".toMediaTypeOrNull())
                val rbPhoneNumber = phoneNumber.toRequestBody("text/plain".toMediaTypeOrNull())
                val rbEmail = email.toRequestBody("text/plain".toMediaTypeOrNull())
                val rbPassword = password.toRequestBody("text/plain".toMediaTypeOrNull())
                val rbSelectedTransactionTypes = selectedTransactionTypes.toRequestBody("text/plain".toMediaTypeOrNull())
                val rbSelecteddefaultAppMenu = selecteddefaultAppMenu.toRequestBody("text/plain".toMediaTypeOrNull())
                val rbBranchId = branch_id.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val rbOnlyShowYourTransaction = onlyShowYourTransaction.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val rbInstruction = instruction.toRequestBody("text/plain".toMediaTypeOrNull())
                val rbHelp = help.toRequestBody("text/plain".toMediaTypeOrNull())
                val rbSwitchOTP = switchOTP.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val rbSwitchStatus = switchStatus.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                val rbFirebaseToken = firebaseToken.toRequestBody("text/plain".toMediaTypeOrNull())
                // The device type is not a parameter and is always sent as the text "1".
                val rbDeviceType = "1".toRequestBody("text/plain".toMediaTypeOrNull())
                val rbSelectedTransactionStatus = selectedTransactionStatus.toRequestBody("text/plain".toMediaTypeOrNull())
                // The request and its callbacks run in this Main-dispatcher coroutine, which
                // replaces any earlier value of job.
                job = GlobalScope.launch(Dispatchers.Main) {
                    try {
                        val response = networkService.requestCreateUser(rbFirstName, rbLastName, rbPhoneNumber,
                                rbEmail, rbPassword, rbSelectedTransactionTypes, rbSelecteddefaultAppMenu, rbBranchId, rbOnlyShowYourTransaction,
                                rbInstruction, rbHelp, rbSwitchOTP, rbSwitchStatus, rbFirebaseToken, rbDeviceType, rbSelectedTransactionStatus)
                        // The loading flag is cleared before branching, so it is off on both the
                        // success and the failure path.
                        setIsLoading(false)
                        if (response.status) {
                            addUserView.createUserSuccess(response.message)
                        } else {
                            addUserView.onFailed(response.message, response.error)
                        }
                    } catch (e: Throwable) {
                        setIsLoading(false)
                        addUserView.onHandleException(e, false)
                    }
                }
            } else {
                // The offline path calls the one-argument onFailed, which carries no error
                // payload.
                setIsLoading(false)
                addUserView.onFailed("Make you sure you are connected with internet")
            }
        }
    }

    /**
     * Makes no network call: it reads branchMerchant from DBHelper on the IO dispatcher and passes
     * it to showBranch from that same coroutine.
     */
    fun getBranch() {
        GlobalScope.launch(Dispatchers.IO) {
            val merchantBranchTable: HOBranch = dbHelper.branchMerchant
            addUserView.showBranch(merchantBranchTable)
        }
    }

    /**
     * Raises the loading flag before launching, then passes response.data to useByCreateUser when
     * the status is true.
     */
    fun getUserDefaultData() {
        if (addUserView.isInternetAvailable()) {
            setIsLoading(true)
            GlobalScope.launch(Dispatchers.IO) {
                job = GlobalScope.launch(Dispatchers.Main) {
                    try {
                        val userId = PiggycoinApplication.appComponent().sessionManager().userId
                        val rbUserId = userId.toString().toRequestBody("text/plain".toMediaTypeOrNull())

                        val response = networkService.requestAddUserDefaultData()
                        setIsLoading(false)
                        if (response.status) {
                            addUserView.useByCreateUser(response.data)
                        } else {
                            addUserView.onFailed(response.message, response.error)
                        }
                    } catch (e: Throwable) {
                        setIsLoading(false)
                        addUserView.onHandleException(e, false)
                    }
                }
            }
        } else {
            setIsLoading(false)
            addUserView.onFailed("Make you sure you are connected with internet")
        }
    }

    /**
     * Follows the same flow as getUserDefaultData but calls requestAddBranchListData and passes
     * the data to getBranchListByUser.
     */
    fun getBranchListData() {
        if (addUserView.isInternetAvailable()) {

            setIsLoading(true)
            GlobalScope.launch(Dispatchers.IO) {
                job = GlobalScope.launch(Dispatchers.Main) {
                    try {

                        val userId = PiggycoinApplication.appComponent().sessionManager().userId

                        val rbuserId = userId.toString().toRequestBody("text/plain".toMediaTypeOrNull())

                        val response = networkService.requestAddBranchListData()

                        setIsLoading(false)
                        if (response.status) {
                            addUserView.getBranchListByUser(response.data)
                        } else {
                            addUserView.onFailed(response.message, response.error)
                        }
                    } catch (e: Throwable) {

                        setIsLoading(false)
                        addUserView.onHandleException(e, false)
                    }
                }
            }
        } else {

            setIsLoading(false)
            addUserView.onFailed("Make you sure you are connected with internet")
        }
    }

    /**
     * Assigns the vals that are declared without initializers, so these assignments must stay in
     * init.
     */
    init {
        this.networkService = networkService
        this.dbHelper = dbHelper
        addUserView = baseView as AddUserView
    }
}
