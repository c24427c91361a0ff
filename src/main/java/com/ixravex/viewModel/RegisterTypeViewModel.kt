/*
 * Drives a register-type screen: it fetches the list, adds or edits a type, and deletes one
 * through the network service, then reports each result to the view's callbacks. Each request
 * first asks the view whether internet is available, raises the loading flag, then runs the call
 * in a main-dispatcher coroutine stored in job, so onDestroy cancels the most recently started
 * request. Two observable flags expose visibility and editability to data binding.
 */
package com.ixravex.viewModel

import androidx.databinding.ObservableBoolean
import com.ixravex.networking.NetworkService
import com.ixravex.roomDB.DBHelper
import com.ixravex.uiView.BaseView
import com.ixravex.uiView.RegisterTypeView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RegisterTypeViewModel(private val networkService: NetworkService, private val dbHelper: DBHelper, baseView: BaseView) : BaseViewModel(networkService, dbHelper, baseView) {

    lateinit var job: Job
    /**
     * The constructor's base view is cast here, so a BaseView that is not a RegisterTypeView
     * throws ClassCastException when the view model is built.
     */
    private var registerTypeView: RegisterTypeView = baseView as RegisterTypeView
    /**
     * Starts hidden and editable until the setters change these flags.
     */
    private val mIsVisible = ObservableBoolean(false)
    private val mIsEditable = ObservableBoolean(true)

    fun setIsVisible(isVisible: Boolean) {
        mIsVisible.set(isVisible)
    }

    fun getIsVisible(): ObservableBoolean {
        return mIsVisible
    }

    fun setIsEditable(isVisible: Boolean) {
        mIsEditable.set(isVisible)
    }

    fun getIsEditable(): ObservableBoolean {
        return mIsEditable
    }

    //Get Register Types
    fun getRegisterTypes() {
        // When the view reports no internet, nothing is launched and no callback fires, so the
        // loading flag is left as it was.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                if (registerTypeView.isInternetAvailable()) {
                    setIsLoading(true)
                    job = GlobalScope.launch(Dispatchers.Main) {
                        try {
                            val response = networkService.requestGetRegisterTypeByHO()
                            // Loading is cleared before branching so both the success and failure
                            // callbacks run with it already off.
                            setIsLoading(false)
                            if (response.status) {
                                registerTypeView.onGetRegisterTypeList(response.data)
                            } else {
                                registerTypeView.onFailed(response.message, response.error)
                            }
                        } catch (t: Throwable) {
                            // Errors thrown by the request go to the view, and loading is reset so
                            // the indicator does not stay on.
                            registerTypeView.onHandleException(t)
                            setIsLoading(false)
                        }
                    }
                }
            } catch (t: Throwable) {
                // Catches failures from the connectivity check or from launching the inner
                // coroutine.
                setIsLoading(false)
                registerTypeView.onHandleException(t)
            }
        }
    }

    /**
     * cancel the running job
     */
    fun onDestroy() {
        // job is lateinit, so this guard avoids an exception when no request was ever started.
        if (this::job.isInitialized)
            job.cancel()
    }

    fun addEditRegisterType(isEdit: Boolean, title: String, registerTypeId: Int, status: Int, id: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            if (registerTypeView.isInternetAvailable()) {

                setIsLoading(true)
                job = GlobalScope.launch(Dispatchers.Main) {

                    try {
                        // isEdit selects the endpoint, and only the edit call sends id; for
                        // example, an add with id 7 ignores the 7.
                        val response = if (isEdit)
                            networkService.requestEditRegisterType(title, registerTypeId, status, id)
                        else
                            networkService.requestAddRegisterType(title, registerTypeId, status)
                        setIsLoading(false)
                        if (response.status) {
                            registerTypeView.onAddEditSuccess(response.message)
                        } else {
                            registerTypeView.onFailed(response.message, response.error)
                        }
                    } catch (t: Throwable) {
                        registerTypeView.onHandleException(t)
                        setIsLoading(false)
                    }
                }
            }
        }
    }


    /**
     * id defaults to 0 and is sent with the fixed action string "delete".
     */
    fun deleteRegisterType(id: Int = 0) {
        GlobalScope.launch(Dispatchers.IO) {
            if (registerTypeView.isInternetAvailable()) {

                setIsLoading(true)
                job = GlobalScope.launch(Dispatchers.Main) {

                    try {
                        val response = networkService.requestDeleteRegisterType(id, "delete")
                        setIsLoading(false)
                        if (response.status) {
                            registerTypeView.onDeleteSuccess(response.message)
                        } else {
                            registerTypeView.onFailed(response.message, response.error)
                        }
                    } catch (t: Throwable) {
                        registerTypeView.onHandleException(t)
                        setIsLoading(false)
                    }
                }
            }
        }
    }
}
